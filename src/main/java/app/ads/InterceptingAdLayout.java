/*
 * Relative layout that owns a zzad built from the context and first string, configured with the
 * second string through zzu. It passes each intercepted touch to that object unless
 * interceptTouches is set.
 */
package app.ads;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.internal.util.zzad;

public final class InterceptingAdLayout extends RelativeLayout {
    public boolean interceptTouches;
    public zzad adView;

    public InterceptingAdLayout(Context context, String str, String str2){
        super(context);
        zzad adView2 = new zzad(context,str);
        this.adView = adView2;
        adView2.zzu(str2);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        if (!this.interceptTouches) {
            this.adView.zzd(motionEvent);
        }
        // Returning false means touches are only observed here and still reach the child views.
        return false;
    }
}
