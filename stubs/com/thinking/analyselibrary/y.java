// Stand-in for the ThinkingData SDK, under the names its callers use: each record is logged, not sent.
package com.thinking.analyselibrary;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

public final class y {
    private static final String TAG = "ThinkingData";
    private static y instance;

    public static synchronized y a(Context context, String appId, String serverUrl) {
        Log.i(TAG, "init " + appId + " " + serverUrl);
        if (instance == null) {
            instance = new y();
        }
        return instance;
    }

    public static synchronized y a(Context context) {
        return instance;
    }

    /** Tracks an event. */
    public void a(String eventName, JSONObject properties) {
        Log.i(TAG, "track " + eventName + " " + properties);
    }

    /** Sets user properties. */
    public void b(JSONObject properties) {
        Log.i(TAG, "user_set " + properties);
    }

    /** Sets user properties once. */
    public void a(JSONObject properties) {
        Log.i(TAG, "user_setOnce " + properties);
    }

    /** Adds to a numeric user property. */
    public void a(String key, Number amount) {
        Log.i(TAG, "user_add " + key + " " + amount);
    }

    /** Sets the account id. */
    public void b(String accountId) {
        Log.i(TAG, "login " + accountId);
    }
}
