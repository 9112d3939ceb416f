// Stand-in for Google Play billing: it answers unpaid unless a test calls setPaid(true).
package com.anysdk.framework;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public final class GoogleWrapper {
    private static final String TAG = "GoogleWrapper";
    private static final Map<String, String> owned = new HashMap<>();
    private static onPayListener listener;
    private static boolean paid;

    /** Only tests call this. */
    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public static void initPaySDK(Context context) {
        Log.i(TAG, "init " + context.getPackageName());
    }

    public static void setPayLisenter(onPayListener payListener) {
        listener = payListener;
    }

    public static void purchaseProductWithIndentifier(String productId) throws JSONException {
        if (!paid) {
            listener.onPayFailed(productId);
            return;
        }
        String token = UUID.randomUUID().toString();
        owned.put(token, productId);
        listener.onPaySuccess(new JSONObject().put("productId", productId).put("purchaseToken", token).toString());
    }

    public static void consumePurchase(String purchase, String packageName) {
        String token = "";
        try {
            token = new JSONObject(purchase).optString("purchaseToken");
        } catch (JSONException ignored) {
        }
        String productId = owned.remove(token);
        Log.i(TAG, productId == null ? "consume failed: not owned " + purchase : "consumed " + productId + " for " + packageName);
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i(TAG, "onActivityResult " + requestCode + " " + resultCode);
    }
}
