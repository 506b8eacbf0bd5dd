package app.adsdk;

import android.os.Handler;
import android.os.Looper;

/** An action for the main thread, and the handler of that thread. */
public interface HandlerAction {
    Handler handler = new Handler(Looper.getMainLooper());

    void execute();
}
