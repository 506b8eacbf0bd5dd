/*
 * Click listener on a custom toast that opens SplashActivity with the toast's two type codes and
 * then closes the toast.
 */
package app.overlay;

import android.content.Intent;
import android.view.View;

import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.ui.activity.SplashActivity;

public class SplashClickListener implements View.OnClickListener {
    public final Object handler;
    public final int from;
    public final int otherType;

    public SplashClickListener(int from, int otherType, Object handler) {
        this.from = from;
        this.otherType = otherType;
        this.handler = handler;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(view.getContext(), SplashActivity.class);
        // FLAG_ACTIVITY_NEW_TASK is needed because the toast view's context need not be an
        // Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("fromWho", this.from);
        intent.putExtra("otherType", this.otherType);
        // clickType is always 2000 for this listener.
        intent.putExtra("clickType", 2000);
        view.getContext().startActivity(intent);
        ToastHelper.hideToastWindow(this.handler);
    }
}
