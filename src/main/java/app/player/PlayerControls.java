/*
 * Contract for a media player: transport calls (play, pause, stop, seek), the media items it
 * plays, listeners for progress, state, video and playback events, and getters for position,
 * duration and flags. Nested interfaces of an interface are implicitly public, so all four
 * listener types can be used outside this package.
 */
package app.player;

import app.media.MediaItem;
import app.playback.PlaybackInfo;

import java.util.Map;

public interface PlayerControls {

    public interface ProgressListener {

        /**
         * Receives the current progress together with its total.
         */
        void onProgress(int progress, int total);

        void onFinished();
    }

    interface StateListener {
        void onStateChanged(boolean state);
    }

    public interface VideoListener {
        void onReady();
        void onBuffering(long time, int code);
        void onSeeked(long from, long to);
        void onError(long time, int code);
    }

    interface PlaybackListener {
        void onStarted();
        void onPlayed(long position, long duration);
        void onPaused();
        void onResumed();
        void onStopped();
    }

    void play();
    void resume();
    void pause();
    void reset();
    void stop();

    /**
     * Returns a boolean result for the add, unlike removePlayerItem.
     */
    boolean addPlayerItem(MediaItem media);
    void removePlayerItem(MediaItem media);

    void setFlag(VideoListener listener);
    void setStateListener(StateListener listener);
    void setProgressListener(ProgressListener listener);
    void setAutoPlay(boolean autoPlay);
    void setLooping(boolean looping);
    void setPlaying(boolean playing);
    void setFullscreen(boolean fullscreen);
    void setDuration(long duration);
    void seekTo(long position);
    void setPosition(long position);
    void setVisible(boolean visible,int i);
    void setMuteState(boolean muted);
    void setExtras(Map<String, Object> extras);

    /**
     * The raw PlayerView type leaves the bound value type unchecked.
     */
    PlayerView getPlayerView();
    long getCurrentPosition();
    long getDuration();
    long getBufferedPosition();
    long getVideoDuration();

    int getState();

    boolean isPrepared();
    boolean isCompleted();
    boolean isMuted();
    boolean isPlaying();
    boolean isFullscreen();

    PlaybackInfo getPlayerInfo();
}
