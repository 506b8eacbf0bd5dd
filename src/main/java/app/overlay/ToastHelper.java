/*
 * Shows a full-width custom toast at the top of the screen and closes it early on click. Both use
 * reflection into Toast's internal handler object. showCustomToast reads that handler from the
 * field mTN and passes it to both click listeners. Those listeners later call hideToastWindow with
 * it, which invokes its private handleHide method.
 */
package app.overlay;

import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.R;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.application.MyApplication;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ToastHelper {
    // Calls the toast handler's hidden handleHide() to close the toast window.
    public static void hideToastWindow(Object obj) {
        try {
            // getDeclaredMethod searches only the handler's own class. If the method is missing or
            // fails, the stack trace is printed and the toast stays up.
            Method declaredMethod = obj.getClass().getDeclaredMethod("handleHide", null);
            declaredMethod.setAccessible(true);
            declaredMethod.invoke(obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showCustomToast(int i, View view, int i2, int i3) {
        // Views that are null or already attached to a parent are ignored, and no toast is shown.
        if (view != null && view.getParent() == null) {
            try {
                // The empty text is never shown because setView replaces the toast's content
                // below.
                Toast makeText = Toast.makeText(view.getContext(), "", Toast.LENGTH_LONG);
                // Reach the toast's internal window params through reflection to change its layout.
                Field declaredField = makeText.getClass().getDeclaredField("mTN");
                declaredField.setAccessible(true);
                Object obj = declaredField.get(makeText);
                Field declaredField2 = obj.getClass().getDeclaredField("mParams");
                declaredField2.setAccessible(true);
                // The params object is changed in place, so the toast uses these values when it
                // shows.
                WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) declaredField2.get(obj);
                layoutParams.windowAnimations = 2131689711;
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                // Plain assignment replaces every flag the toast had set.
                layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                LinearLayout linearLayout = view.findViewById(R.id.toast_layout_root);
                FrameLayout frameLayout = view.findViewById(R.id.toast_clean_cancel);
                ImageView imageView = view.findViewById(R.id.toast_issuelogo);
                TextView textView = view.findViewById(R.id.toast_button_title);
                TextView textView2 = view.findViewById(R.id.toast_button_content);
                // i2 values 9 to 12 each pick an icon, title and content; any other value keeps
                // the layout's own contents.
                if (i2 == 10) {
                    imageView.setImageResource(2131492896);
                    textView.setText(MyApplication.appContext.getResources().getString(2131624011));
                    textView2.setText(MyApplication.appContext.getResources().getString(2131624010));
                } else if (i2 == 9) {
                    imageView.setImageResource(2131492897);
                    textView.setText(MyApplication.appContext.getResources().getString(2131624020));
                    textView2.setText(MyApplication.appContext.getResources().getString(2131624019));
                } else if (i2 == 12) {
                    imageView.setImageResource(2131492898);
                    textView.setText(MyApplication.appContext.getResources().getString(2131624025));
                    textView2.setText(MyApplication.appContext.getResources().getString(2131624024));
                } else if (i2 == 11) {
                    imageView.setImageResource(2131492893);
                    textView.setText(MyApplication.appContext.getResources().getString(2131624009));
                    textView2.setText(MyApplication.appContext.getResources().getString(2131624008));
                }
                // i3 is applied after i2, so a match here wins. Example: with i2 10 and i3 222,
                // the toast shows the 222 icon and texts.
                if (i3 == 111) {
                    imageView.setImageResource(2131492895);
                    textView.setText(MyApplication.appContext.getResources().getString(2131624041));
                    textView2.setText(MyApplication.appContext.getResources().getString(2131624040));
                } else if (i3 == 222) {
                    imageView.setImageResource(2131492894);
                    textView.setText(MyApplication.appContext.getResources().getString(2131624017));
                    textView2.setText(MyApplication.appContext.getResources().getString(2131624016));
                } else if (i3 == 333) {
                    imageView.setImageResource(2131492899);
                    textView.setText(MyApplication.appContext.getResources().getString(2131624233));
                    textView2.setText(MyApplication.appContext.getResources().getString(2131624232));
                }
                // Both listeners receive the internal handler, so either click closes the toast
                // through hideToastWindow.
                linearLayout.setOnClickListener(new SplashClickListener(i2, i3, obj));
                frameLayout.setOnClickListener(new DismissClickListener(obj));
                makeText.setView(view);
                makeText.setGravity(Gravity.TOP, 0, 0);
                makeText.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
