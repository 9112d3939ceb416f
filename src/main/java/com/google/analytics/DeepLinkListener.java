package com.google.analytics;

import android.app.Application;

import com.appsflyer.AppsFlyerConversionListener;
import com.plugins.lib.base.PreferenceStore;

import java.util.Map;
import java.util.Set;

/**
 * Only install conversion data is kept; the other attribution callbacks do nothing.
 */
public final class DeepLinkListener implements AppsFlyerConversionListener {
    final Application application;

    public DeepLinkListener(Application application) {
        this.application = application;
    }

    @Override
    public final void onAppOpenAttribution(Map map) {
    }

    @Override
    public final void onAttributionFailure(String str) {
    }

    @Override
    public final void onInstallConversionDataLoaded(Map map) {
        // Every conversion-data entry is copied into the "DeepLink" store, and nothing is saved
        // until applyChanges runs below.
        PreferenceStore preferenceStore = new PreferenceStore(this.application, "DeepLink");
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            preferenceStore.put((String) entry.getKey(), entry.getValue());
        }
        preferenceStore.applyChanges();
    }

    @Override
    public final void onInstallConversionFailure(String str) {
    }
}
