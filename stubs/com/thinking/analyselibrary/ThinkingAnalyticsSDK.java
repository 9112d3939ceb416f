// Stand-in for the ThinkingData SDK: each record is logged, not sent.
package com.thinking.analyselibrary;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

public final class ThinkingAnalyticsSDK {
    private static final String TAG = "ThinkingData";
    private static ThinkingAnalyticsSDK instance;

    public static synchronized ThinkingAnalyticsSDK sharedInstance(Context context, String appId, String serverUrl) {
        Log.i(TAG, "init " + appId + " " + serverUrl);
        if (instance == null) {
            instance = new ThinkingAnalyticsSDK();
        }
        return instance;
    }

    public static synchronized ThinkingAnalyticsSDK sharedInstance(Context context) {
        return instance;
    }

    public void track(String eventName, JSONObject properties) {
        Log.i(TAG, "track " + eventName + " " + properties);
    }

    public void user_set(JSONObject properties) {
        Log.i(TAG, "user_set " + properties);
    }

    public void user_setOnce(JSONObject properties) {
        Log.i(TAG, "user_setOnce " + properties);
    }

    public void user_add(String key, Number amount) {
        Log.i(TAG, "user_add " + key + " " + amount);
    }

    /**
     * Unlike ThinkingData, which attaches this account ID to the events that follow, this stub
     * only logs it.
     */
    public void login(String accountId) {
        Log.i(TAG, "login " + accountId);
    }
}
