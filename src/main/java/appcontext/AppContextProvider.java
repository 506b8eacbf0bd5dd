/*
 * Gives static access to the application context kept in MyApplication.
 */
package appcontext;

import android.content.Context;

import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.application.MyApplication;

/** The application's context. */
public final class AppContextProvider {
    public static Context getContext() {
        // Reads the static field on each call and does not cache it here.
        return MyApplication.appContext;
    }
}
