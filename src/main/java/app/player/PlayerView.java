/*
 * Generic contract for the view behind a player: it binds a value of type T with a weak context
 * reference, can be paused, muted and released, and exposes its View.
 */
package app.player;

import android.content.Context;
import android.view.View;

import java.lang.ref.WeakReference;

public interface PlayerView<T> {

    /**
     * The context arrives as a WeakReference, so the view does not keep it reachable.
     */
    void bind(T value, WeakReference<Context> weakReference, boolean z);

    void release();

    void pause();

    void setMuted(boolean z);

    View getView();

    /**
     * Named display options for the player view's buttons, media view and size.
     */
    public enum ViewFlag {
        hideCloseBtn,
        alwayShowBackBtn,
        alwayShowMediaView,
        fixedSize,
        hideBackBtn,
        hideTopMoreBtn
    }
}
