/*
 * Runs on the thread started by Analytics.init and fills the package, version, advertising id,
 * device, locale and screen fields that Analytics attaches to events. It then decides whether to
 * send a one-time new_device event, using a flag kept in the analysis preferences.
 */
package com.google.analytics;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.plugins.lib.base.DeviceInfo;
import com.plugins.lib.base.ScreenSize;

import java.util.Locale;

final class InitTask implements Runnable {
    final Activity activity;

    InitTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Analytics.packageName = this.activity.getPackageName();
        try {
            Analytics.version = this.activity.getPackageManager().getPackageInfo(Analytics.packageName, 0).versionName;
        } catch (Exception unused) {
        }
        try {
            AdvertisingIdClient.Info advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(this.activity);
            // Becomes null when the client returns no info, and keeps its previous value if the
            // lookup throws.
            Analytics.advertisingId = advertisingIdInfo == null ? null : advertisingIdInfo.getId();
        } catch (Exception unused) {
        }
        Analytics.networkType = DeviceInfo.getNetworkType(this.activity);
        Analytics.manufacturer = DeviceInfo.getManufacturer();
        Analytics.deviceModel = DeviceInfo.getDeviceModel();
        String language = Locale.getDefault().getLanguage();
        String country = Locale.getDefault().getCountry();
        Analytics.countryCode = country;
        // Only zh gets the country appended, so zh with CN gives zh_CN, while en with US stays en.
        if (language.equals("zh")) {
            language = language + "_" + country;
        }
        Analytics.language = language;
        ScreenSize screenSize = DeviceInfo.getScreenSize(this.activity);
        Analytics.screenWidth = screenSize.width;
        Analytics.screenHeight = screenSize.height;
        SharedPreferences sharedPreferences = this.activity.getSharedPreferences("analysis", Context.MODE_PRIVATE);
        // Defaults to true, so a fresh install or cleared app data starts as a candidate new
        // device.
        boolean isNewDevice = sharedPreferences.getBoolean("new_device", true);
        if (isNewDevice) {
            try {
                PackageInfo packageInfo = this.activity.getPackageManager().getPackageInfo(this.activity.getPackageName(), 0);
                // Installs older than 12 hours are not reported as new devices.
                if (System.currentTimeMillis() - packageInfo.firstInstallTime > 43200000) {
                    isNewDevice = false;
                    sharedPreferences.edit().putBoolean("new_device", false).apply();
                }
            } catch (Exception unused) {
            }
        }
        // Reached when the install is at most 12 hours old or its package info could not be read;
        // clearing the flag afterwards stops later runs from sending the event again.
        if (isNewDevice) {
            Analytics.sendEvent("new_device", null);
            sharedPreferences.edit().putBoolean("new_device", false).apply();
        }
    }
}
