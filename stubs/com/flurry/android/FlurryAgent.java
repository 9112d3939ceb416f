// Stand-in for the Flurry analytics agent: sessions and events are logged, not sent.
package com.flurry.android;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public final class FlurryAgent {
    private static final String TAG = "Flurry";
    private static String userId;

    public static void setUserId(String id) {
        userId = id;
    }

    public static void logEvent(String name, Map<String, String> params, boolean timed) {
        Log.i(TAG, "logEvent " + name + " " + params + " user " + userId);
    }

    public static final class Builder {
        private FlurryAgentListener listener;

        /**
         * These settings are ignored here, while Flurry applies them to logging, crash capture,
         * session length and log level.
         */
        public Builder withLogEnabled(boolean enabled) {
            return this;
        }

        public Builder withCaptureUncaughtExceptions(boolean capture) {
            return this;
        }

        public Builder withContinueSessionMillis(long millis) {
            return this;
        }

        public Builder withLogLevel(int level) {
            return this;
        }

        public Builder withListener(FlurryAgentListener listener) {
            this.listener = listener;
            return this;
        }

        public void build(Context context, String apiKey) {
            Log.i(TAG, "session started for " + apiKey);
            if (listener != null) {
                listener.onSessionStarted();
            }
        }
    }
}
