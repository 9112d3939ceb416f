/*
 * Static entry points that forward analytics calls straight to Analytics and start AppsFlyer
 * tracking. initSdks works on the Application: it runs the AppsFlyer init with a DeepLinkListener
 * built on that Application, then starts tracking. Every other method forwards one call and keeps
 * no state of its own.
 */
package com.plugin.analytics;

import android.app.Activity;
import android.app.Application;

import com.appsflyer.AppsFlyerLib;
import com.google.analytics.Analytics;
import com.google.analytics.DeepLinkListener;

/**
 * The static front of Analytics, plus the AppsFlyer start that feeds DeepLinkListener.
 */
public final class AnalyticsManager {
    private static final String KEY_APPSFLYER = "YOUR_APPSFLYER_DEV_KEY";
    private static final String THINKINGDATA_SERVER_URL = "YOUR_THINKINGDATA_SERVER_URL";

    public static void initSdks(Application application) {
        // init registers the key and the listener on the AppsFlyerLib singleton, and startTracking
        // follows it on the same instance.
        AppsFlyerLib.getInstance().init(KEY_APPSFLYER, new DeepLinkListener(application), application);
        AppsFlyerLib.getInstance().startTracking(application);
    }

    public static void initialize(Activity activity, String appId) {
        Analytics.init(activity, appId, THINKINGDATA_SERVER_URL);
    }

    public static void reset() {
        Analytics.onDestroy();
    }

    public static void onPause() {
        Analytics.onPause();
    }

    public static void onResume() {
        Analytics.onResume();
    }

    public static void setUserId(Activity activity, String userId) {
        Analytics.setUserId(activity, userId);
    }

    public static void logEvent(String eventName, String serialized) {
        // serialized is the event's properties as JSON text. AnalyticsTest shows that an empty
        // name records nothing, and text that is not JSON is sent carrying only the added pn and
        // uId properties.
        Analytics.sendEvent(eventName, serialized);
    }

    public static void setUserProperty(Activity activity, String key, String value) {
        Analytics.setUserProperty(key, value);
    }

    /** Sets the property only if it has no value yet. */
    public static void sendProperty(Activity activity, String key, String value) {
        Analytics.logString(key, value);
    }

    /** Adds the amount to the property. */
    public static void sendMetric(Activity activity, String key, int amount) {
        Analytics.logNumber(key, amount);
    }
}
