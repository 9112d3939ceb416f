/*
 * Static helpers that read device and install facts for the plugins: an id generated once and kept
 * in private preferences, the system ANDROID_ID, the connection kind, build strings, and the
 * display size in pixels. The class keeps no state, and only getUserId writes anything.
 */
package com.plugins.lib.base;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;

import java.util.UUID;

public final class DeviceInfo {
    /** A random id made on the first call and kept for the install. */
    public static synchronized String getUserId(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("device_info", Context.MODE_PRIVATE);
        String userId = preferences.getString("user_id", null);
        // synchronized stops two first calls in this process from each storing a different id.
        // apply updates the in-memory value at once and writes the file later.
        if (userId == null) {
            userId = UUID.randomUUID().toString();
            preferences.edit().putString("user_id", userId).apply();
        }
        return userId;
    }

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** 0 without a connection, 1 on Wi-Fi, 2 on any other network. */
    public static int getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service and the lack of an active network both end in 0.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return 0;
        }
        // Every connected type other than TYPE_WIFI gives 2, mobile or ethernet alike.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? 1 : 2;
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static ScreenSize getScreenSize(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // The values are the current display metrics in pixels, so they follow the orientation at
        // the time of the call.
        return new ScreenSize(metrics.widthPixels, metrics.heightPixels);
    }
}
