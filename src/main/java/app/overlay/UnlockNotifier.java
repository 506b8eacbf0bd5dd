/*
 * Creates the high-importance unlock notification channel and checks whether a timestamp saved
 * under a preference key is more than two hours old.
 */
package app.overlay;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import utils.AppPrefs;

import java.util.Calendar;

public class UnlockNotifier {
    /**
     * Not assigned anywhere in this class.
     */
    public static UnlockNotifier instance;

    public UnlockNotifier(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Notification channels exist only from API 26, so older versions skip the call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel(
                    "UnLockNotificationChannel", "UnLockNotificationName", NotificationManager.IMPORTANCE_HIGH));
        }
    }

    public final boolean isCooldownExpired(Context context, String str) {
        // A key that was never saved reads as 0, so the check counts as expired.
        long savedTime = AppPrefs.getInstance(context).preferences.getLong(str, 0);
        Calendar instance = Calendar.getInstance();
        // two hours
        return instance.getTimeInMillis() - savedTime > 7200000L;
    }
}
