/*
 * Checks that InterceptingAdLayout hands each touch both to its ad view and to its child views,
 * and that once interceptTouches is set, later events reach the child but not the ad view. The ad
 * view is an anonymous subclass whose zzd records every event it is given, so the sizes of the two
 * lists show who saw each event.
 */
package app.ads;

import static org.junit.Assert.*;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.ads.internal.util.zzad;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InterceptingAdLayoutTest {

    @Test
    public void adViewSeesTouchesWhileChildrenKeepThem() {
        Context app = RuntimeEnvironment.getApplication();
        List<MotionEvent> ad = new ArrayList<>();
        List<MotionEvent> child = new ArrayList<>();
        InterceptingAdLayout layout = new InterceptingAdLayout(app, "unit", "key");
        layout.adView = new zzad(app, "unit") {
            @Override
            public void zzd(MotionEvent event) {
                ad.add(event);
            }
        };
        View button = new View(app);
        button.setOnTouchListener((v, e) -> child.add(e));
        layout.addView(button, -1, -1);
        // Measuring and laying out at 100 by 100 gives the button, which was added with -1 (match
        // parent) sizes, the whole area, so the touch at 10,10 lands on it.
        int exactly = View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY);
        layout.measure(exactly, exactly);
        layout.layout(0, 0, 100, 100);
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0);
        // dispatchTouchEvent returns true because the button's listener returns the result of
        // List.add, which is true.
        assertTrue(layout.dispatchTouchEvent(down));
        assertEquals(1, ad.size());
        assertEquals(1, child.size());

        // With the flag set, the move still reaches the button as its second event, while zzd is
        // not called again.
        layout.interceptTouches = true;
        assertTrue(layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 20, 20, 0)));
        assertEquals(1, ad.size());
        assertEquals(2, child.size());
    }
}
