/*
 * Application entry point with multidex support; after the superclass setup it starts Firebase,
 * the analytics SDKs and the alarm service, in that order, once per process start.
 */
package com.norrivex.games.letsjump.flip;

import android.support.multidex.MultiDexApplication;
import android.util.Log;

import com.plugin.analytics.AnalyticsManager;
import com.plugin.notification.alarmservice.AlarmScheduler;
import com.plugins.lib.firebase.FirebaseInit;

public class MultiCenter extends MultiDexApplication {
    @Override
    public void onCreate(){
        super.onCreate();
        Log.i("UnitySDK--->", "Application onCreate");

        FirebaseInit.init(getApplicationContext());
        AnalyticsManager.initSdks(this);
        AlarmScheduler.startAlarmService(getApplicationContext());
    }
}
