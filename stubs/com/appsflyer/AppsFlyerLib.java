// Stand-in for the AppsFlyer SDK, which needs its server: every install is reported as organic.
package com.appsflyer;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public final class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();
    private AppsFlyerConversionListener listener;

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener listener, Context context) {
        this.listener = listener;
        Log.i("AppsFlyer", "init " + devKey);
        return this;
    }

    public void startTracking(Application application) {
        Map<String, String> conversionData = new HashMap<>();
        conversionData.put("af_status", "Organic");
        // The listener is called at once on the calling thread, while AppsFlyer passes conversion
        // data only after its server replies.
        listener.onInstallConversionDataLoaded(conversionData);
    }
}
