/*
 * Receives attribution callbacks and keeps only install conversion data, copying each key and
 * value into the preference store named DeepLink. The other three callbacks do nothing.
 */
package com.google.analytics;

import android.app.Application;

import com.appsflyer.AppsFlyerConversionListener;
import com.plugins.lib.base.PreferenceStore;

import java.util.Map;

public final class DeepLinkListener implements AppsFlyerConversionListener {
    final Application application;

    public DeepLinkListener(Application application) {
        this.application = application;
    }

    @Override
    public final void onAppOpenAttribution(Map<String, String> attributionData) {
    }

    @Override
    public final void onAttributionFailure(String error) {
    }

    @Override
    public final void onInstallConversionDataLoaded(Map<String, String> conversionData) {
        PreferenceStore preferenceStore = new PreferenceStore(this.application, "DeepLink");
        for (Map.Entry<String, String> entry : conversionData.entrySet()) {
            preferenceStore.put(entry.getKey(), entry.getValue());
        }
        // Called once after all entries are put, not once per entry.
        preferenceStore.applyChanges();
    }

    @Override
    public final void onInstallConversionFailure(String error) {
    }
}
