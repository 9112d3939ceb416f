// Stand-in for the ad networks' controller: banners are plain coloured views, videos play at once,
// and the server config is the system property adcontroler.config.
package com.adControler;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.adListener.BannerAdListener;
import com.adListener.ConfigConstantListener;
import com.adListener.RewardedVideoListener;

public final class AdControler {
    private static final String TAG = "AdControler";
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static RelativeLayout container;
    private static BannerAdListener bannerListener;
    private static RewardedVideoListener rewardedListener;
    private static ConfigConstantListener configListener;
    private static View nativeBanner;
    private static View bottomBanner;
    private static boolean videoReady;

    public static void init(Activity activity, RelativeLayout adContainer, boolean debug, BannerAdListener listener) {
        bannerListener = listener;
        if (container != adContainer) {
            container = adContainer;
            nativeBanner = banner(activity, Color.BLUE);
            bottomBanner = banner(activity, Color.GREEN);
        }
        videoReady = false;
    }

    private static View banner(Activity activity, int color) {
        View view = new View(activity);
        view.setBackgroundColor(color);
        view.setVisibility(View.GONE);
        container.addView(view, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 150));
        return view;
    }

    public static void start() {
        handler.post(() -> {
            bannerListener.adLoadSuccess();
            videoReady = true;
            rewardedListener.rewaredVideoReady();
            configListener.onConfigConstantReceived();
        });
    }

    public static void setRewardedAdListener(RewardedVideoListener listener) {
        rewardedListener = listener;
    }

    public static void setConfigConstantListener(ConfigConstantListener listener) {
        configListener = listener;
    }

    public static String getConfigConstant() {
        return System.getProperty("adcontroler.config", "");
    }

    public static void onStart() {
        Log.i(TAG, "onStart");
    }

    public static void onStop() {
        Log.i(TAG, "onStop");
    }

    public static void onPause() {
        Log.i(TAG, "onPause");
    }

    public static void onResume() {
        Log.i(TAG, "onResume");
    }

    public static void onDestroy() {
        Log.i(TAG, "onDestroy");
    }

    private static void show(View banner, String gravity) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) banner.getLayoutParams();
        params.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
        params.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule("top".equals(gravity) ? RelativeLayout.ALIGN_PARENT_TOP : RelativeLayout.ALIGN_PARENT_BOTTOM);
        banner.setLayoutParams(params);
        banner.setVisibility(View.VISIBLE);
        Log.i(TAG, "banner shown at " + gravity);
    }

    public static void showNativeADBannar(String gravity) {
        show(nativeBanner, gravity);
    }

    public static void hiddenNativeADBannar() {
        nativeBanner.setVisibility(View.GONE);
    }

    public static void showBottomADBannar(String gravity) {
        show(bottomBanner, gravity);
    }

    public static void hiddenBottomADBannar() {
        bottomBanner.setVisibility(View.GONE);
    }

    public static void hiddenAllAds() {
        hiddenNativeADBannar();
        hiddenBottomADBannar();
    }

    public static void showInterstitialAD() {
        Log.i(TAG, "interstitial shown");
    }

    public static void showRewardVideo() {
        if (!videoReady) {
            rewardedListener.rewardVideoFailed();
            return;
        }
        videoReady = false;
        rewardedListener.rewaredVideoCompleted();
        handler.post(() -> {
            videoReady = true;
            rewardedListener.rewaredVideoReady();
        });
    }
}
