/*
 * Keeps process-wide analytics state in static fields and forwards events and user properties to
 * the ThinkingAnalyticsSDK instance tied to a weakly held activity. init must run first: it sets
 * up the SDK, stores the activity and starts InitTask, which fills the device fields on a
 * background thread, so events sent before it finishes carry the empty defaults. onPause and
 * onResume time the gap between sessions, and after onDestroy clears the reference, sendEvent does
 * nothing.
 */
package com.google.analytics;

import android.app.Activity;
import android.text.TextUtils;

import com.plugins.lib.base.DeviceInfo;
import com.thinking.analyselibrary.ThinkingAnalyticsSDK;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public final class Analytics {
    /**
     * Weak so the static state does not keep a destroyed activity alive; it is null before init
     * and after onDestroy.
     */
    private static WeakReference<Activity> activityRef;
    private static String deviceId = "";
    static String advertisingId = "";
    static String manufacturer = "";
    static String deviceModel = "";

    static int networkType = 0;

    static String countryCode = "";
    static String language = "";

    static int screenWidth = 0;
    static int screenHeight = 0;

    /**
     * Starts at 0, so an onResume with no earlier onPause always counts as a new session.
     */
    private static volatile long lastPauseTime = 0;

    public static void init(Activity activity, String appId, String serverUrl) {
        ThinkingAnalyticsSDK.sharedInstance(activity, appId, serverUrl);
        activityRef = new WeakReference<>(activity);
        userId = DeviceInfo.getUserId(activity);
        deviceId = DeviceInfo.getDeviceId(activity);
        new Thread(new InitTask(activity)).start();
    }

    public static void setCustomData(Activity activity, JSONObject properties) {
        ThinkingAnalyticsSDK.sharedInstance(activity).user_set(properties);
    }

    public static void logNumber(String key, Number number) {
        JSONObject properties = new JSONObject();
        try {
            properties.put(key, number);
            ThinkingAnalyticsSDK instance = ThinkingAnalyticsSDK.sharedInstance(activityRef.get());
            if (instance != null) {
                // Sends key and number through user_add, unlike the string setters, which pass a
                // one-key JSON object.
                instance.user_add(key, number);
            }
        } catch (Exception unused) {
        }
    }

    public static void logString(String key, String value) {
        JSONObject properties = new JSONObject();
        try {
            properties.put(key, value);
            ThinkingAnalyticsSDK instance = ThinkingAnalyticsSDK.sharedInstance(activityRef.get());
            if (instance != null) {
                // Uses user_setOnce, whereas setUserProperty sends the same kind of object through
                // user_set.
                instance.user_setOnce(properties);
            }
        } catch (Exception unused) {
        }
    }

    public static void onDestroy() {
        activityRef = null;
    }

    public static void onPause() {
        lastPauseTime = System.currentTimeMillis();
    }

    public static void onResume() {
        // 1800000 ms is 30 minutes: a pause of 31 minutes sends new_session, one of 29 minutes
        // does not.
        if (System.currentTimeMillis() - lastPauseTime >= 1800000) {
            sendEvent("new_session", null);
        }
    }

    public static void sendEvent(String eventName, String serialized) {
        if (!TextUtils.isEmpty(eventName) && activityRef != null) {
            JSONObject properties;
            try {
                // Input that fails to parse falls back to an empty object, so the event is still
                // sent with only the fields added below.
                properties = new JSONObject(serialized);
            } catch (Exception unused) {
                properties = new JSONObject();
            }
            // Session events carry language and advertising id; every other event carries package
            // name and user id instead.
            if (eventName.equals("new_session")) {
                try {
                    properties.put("lan", language);
                    properties.put("idfa", advertisingId);
                } catch (Exception unused) {
                }
            } else {
                try {
                    properties.put("pn", packageName);
                    properties.put("uId", userId);
                } catch (Exception unused) {
                }
            }
            try {
                ThinkingAnalyticsSDK instance = ThinkingAnalyticsSDK.sharedInstance(activityRef.get());
                if (instance != null) {
                    instance.track(eventName, properties);
                }
            } catch (Exception unused) {
            }
        }
    }

    public static void setUserId(Activity activity, String userId) {
        ThinkingAnalyticsSDK.sharedInstance(activity).login(userId);
        // Also changes the uId attached to later non-session events.
        Analytics.userId = userId;
    }

    public static void setUserProperty(String key, String value) {
        try {
            JSONObject properties = new JSONObject();
            properties.put(key, value);
            ThinkingAnalyticsSDK instance = ThinkingAnalyticsSDK.sharedInstance(activityRef.get());
            if (instance != null) {
                instance.user_set(properties);
            }
        } catch (Exception unused) {
        }
    }

    private static String userId = "";
    static String packageName = "";
    static String version = "";
}
