package app.playback;

/** What a player reports about its playback. */
public interface PlaybackInfo {
}
