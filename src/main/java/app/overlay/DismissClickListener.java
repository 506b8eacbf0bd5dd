/*
 * Click listener that closes a custom toast by handing its stored handler to
 * ToastHelper.hideToastWindow.
 */
package app.overlay;

import android.view.View;

public class DismissClickListener implements View.OnClickListener {
    public final Object handler;

    public DismissClickListener(Object handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View view) {
        ToastHelper.hideToastWindow(this.handler);
    }
}
