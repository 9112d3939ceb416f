package com.google.analytics;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.plugins.lib.base.DeviceInfo;
import com.thinking.analyselibrary.ThinkingAnalyticsSDK;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public final class Analytics {
    private static WeakReference activityRef;
    private static String channel = "";
    static String advertisingId = "";
    static String manufacturer = "";
    static String deviceModel = "";

    static int networkType = 0;

    static String countryCode = "";
    static String language = "";

    static int screenWidth = 0;
    static int screenHeight = 0;

    private static volatile long lastPauseTime = 0;

    public static void init(Activity activity, String appId, String token) {
        ThinkingAnalyticsSDK.sharedInstance(activity, appId, token);
        activityRef = new WeakReference(activity);
        userId = DeviceInfo.getUserId(activity);
        channel = DeviceInfo.getDeviceId(activity);
        // Device fields are filled on a background thread, so events sent right after init may
        // still carry empty values.
        new Thread(new InitTask(activity)).start();
    }

    public static void setCustomData(Activity activity, JSONObject jSONObject) {
        ThinkingAnalyticsSDK.sharedInstance(activity).user_set(jSONObject);
    }

    public static void logNumber(String key, Number number) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(key, number);
            // Before init or after onDestroy, activityRef is null; the exception is caught and the
            // value is dropped.
            ThinkingAnalyticsSDK b = ThinkingAnalyticsSDK.sharedInstance((Context) activityRef.get());
            if (b != null) {
                b.user_add(key, number);
            }
        } catch (Exception unused) {
        }
    }

    public static void logString(String key, String value) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(key, value);
            ThinkingAnalyticsSDK b = ThinkingAnalyticsSDK.sharedInstance((Context) activityRef.get());
            if (b != null) {
                b.user_setOnce(jSONObject);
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
        // 1800000 ms is 30 minutes. lastPauseTime starts at 0, so a resume without a prior pause
        // also starts a session.
        if (System.currentTimeMillis() - lastPauseTime >= 1800000) {
            sendEvent("new_session", null);
        }
    }

    public static void sendEvent(String eventName, String serialized) {
        // Events with a null or empty name, or sent before init or after onDestroy, are dropped.
        if (!TextUtils.isEmpty(eventName) && activityRef != null) {
            JSONObject jSONObject;
            // A null or unparsable payload falls back to an empty object.
            try {
                jSONObject = new JSONObject(serialized);
            } catch (Exception unused) {
                jSONObject = new JSONObject();
            }
            // new_session carries language and advertising id, and every other event carries
            // package name and user id. Each field stays empty until InitTask sets it.
            if (eventName.equals("new_session")) {
                try {
                    jSONObject.put("lan", language);
                    jSONObject.put("idfa", advertisingId);
                } catch (Exception unused2) {
                }
            } else {
                try {
                    jSONObject.put("pn", packageName);
                    jSONObject.put("uId", userId);
                } catch (Exception unused3) {
                }
            }
            try {
                ThinkingAnalyticsSDK b = ThinkingAnalyticsSDK.sharedInstance((Context) activityRef.get());
                if (b != null) {
                    b.track(eventName, jSONObject);
                }
            } catch (Exception unused4) {
            }
        }
    }

    public static void setUserId(Activity activity, String userId) {
        ThinkingAnalyticsSDK.sharedInstance(activity).login(userId);
        Analytics.userId = userId;
    }

    public static void setUserProperty(String key, String value) {
        try {
            JSONObject obj = new JSONObject();
            obj.put(key, value);
            ThinkingAnalyticsSDK b = ThinkingAnalyticsSDK.sharedInstance((Context) activityRef.get());
            if (b != null) {
                b.user_set(obj);
            }
        } catch (Exception unused) {
        }
    }

    private static String userId = "";
    static String packageName = "";
    static String version = "";
}
