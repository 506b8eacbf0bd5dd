/*
 * Runs the whole package query and the callback on the thread that calls run. A callback that
 * touches views therefore needs this task to run on the main thread, or must post back to it
 * itself.
 */
package startup;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.application.MyApplication;

import java.util.ArrayList;
import java.util.List;

import callbacks.BoosterCallback;
import model.MyPackageInfo;

/**
 * Lists the installed, launchable, non-system apps other than this one, each unchosen, and hands
 * the list to the callback.
 */
public class AppInitTask implements Runnable {

    public final MyApplication application;
    public final BoosterCallback callback;

    public AppInitTask(MyApplication application, BoosterCallback callback) {
        this.application = application;
        this.callback = callback;
    }

    @Override
    public void run() {
        PackageManager pm = application.getPackageManager();
        List<MyPackageInfo> apps = new ArrayList<>();
        for (ApplicationInfo info : pm.getInstalledApplications(0)) {
            // FLAG_SYSTEM is a single bit of flags, so masking it and comparing with 0 keeps only
            // apps without it. Updated system apps keep that bit and are dropped as well.
            if ((info.flags & ApplicationInfo.FLAG_SYSTEM) == 0
                    && !info.packageName.equals(application.getPackageName())
                    && pm.getLaunchIntentForPackage(info.packageName) != null) {
                apps.add(new MyPackageInfo(false, info.packageName));
            }
        }
        // This is called even when nothing matched, in which case the list is empty.
        callback.onAppsLoaded(apps);
    }
}
