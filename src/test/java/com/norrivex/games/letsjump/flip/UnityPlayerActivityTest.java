/*
 * Robolectric tests for UnityPlayerActivity's public game bridge, plus helpers shared with the
 * other test classes. Most checks read what the activity and its SDKs write to ShadowLog by tag:
 * "Unity" for messages to the engine, and "AdControler", "GoogleWrapper", "Flurry", "ThinkingData"
 * and "Bugly" for the SDKs. launch starts the activity and waits for its background thread, so
 * tests call it first and usually InitGameSDK next. ShadowLog.clear drops setup output before the
 * step under test.
 */
package com.norrivex.games.letsjump.flip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.anysdk.framework.GoogleWrapper;
import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class UnityPlayerActivityTest {
    /**
     * The app's package name, which appears in store links, in billing logs and in the pn event
     * property.
     */
    static final String PACKAGE = "com.norrivex.games.letsjump.flip";

    /** Starts the activity as Android does and waits for the analytics thread that it starts. */
    public static ActivityController<UnityPlayerActivity> launch(Intent intent) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // A fixed ANDROID_ID keeps device-based ids in the logs predictable; the Flurry and event
        // checks below expect "device-1".
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        // A snapshot of live threads, used to tell which ones setup starts.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        // setup runs create, start, postCreate, resume and visible, as a real launch does.
        ActivityController<UnityPlayerActivity> controller = Robolectric.buildActivity(UnityPlayerActivity.class, intent).setup();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // Only new threads with default "Thread-" names are joined, each for up to 5 seconds,
            // so the work they log is complete before any assertion.
            if (!before.contains(thread) && thread.getName().startsWith("Thread-")) {
                thread.join(5000);
            }
        }
        return controller;
    }

    public static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        // Returns the messages only, in logging order; the tag filter drops everything else.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    static boolean sentToUnity(String method, String arg) {
        // A message to the engine is logged as "(singleton)SDKManager", the method and the
        // argument, separated by spaces. An empty arg still leaves the trailing space.
        return logs("Unity").contains("(singleton)SDKManager " + method + " " + arg);
    }

    static void idle() {
        // Runs everything posted to the main looper, for work the activity hands to the main
        // thread.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void launchStartsSdksUnityViewAndPush() throws Exception {
        UnityPlayerActivity activity = launch(null).get();
        assertTrue(logs("Flurry").contains("logEvent Launch {Launch Game=Suc} user device-1"));
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The content view holds the engine view at 0, the ad layer at 1 and an ImageView of
        // ic_launcher at 2, in that order.
        assertTrue(content.getChildAt(0) instanceof UnityPlayer);
        assertTrue(content.getChildAt(1) instanceof RelativeLayout);
        ImageView dot = (ImageView) content.getChildAt(2);
        assertEquals(R.drawable.ic_launcher, shadowOf(dot.getDrawable()).getCreatedFromResId());
        assertTrue(logs("ThinkingData").contains("init YOUR_THINKINGDATA_APP_ID YOUR_THINKINGDATA_SERVER_URL"));
        assertTrue(logs("Bugly").get(0).startsWith("initCrashReport YOUR_BUGLY_APP_ID"));
        // Push starts switched on, with exactly one alarm armed.
        assertTrue(activity.GetPushState());
        assertEquals(1, shadowOf(activity.getSystemService(AlarmManager.class)).getScheduledAlarms().size());
    }

    @Test
    public void pushLaunchOrNewIntentIsReportedByInitGameSdk() throws Exception {
        // 10086 under "tag" is what a tapped push notification carries.
        Intent pushTap = new Intent().putExtra("tag", 10086);
        ActivityController<UnityPlayerActivity> plain = launch(null);
        plain.get().InitGameSDK();
        // A plain launch has no tap to report.
        assertFalse(sentToUnity("SendReturnGameByPullMsg", ""));
        launch(pushTap).get().InitGameSDK();
        assertTrue(sentToUnity("SendReturnGameByPullMsg", ""));
        // Clearing drops the report from the second activity, so the next check sees only the
        // plain activity's report.
        ShadowLog.clear();
        // The plain activity must take the new intent's tag and report it on the next InitGameSDK.
        plain.newIntent(pushTap);
        plain.get().InitGameSDK();
        assertTrue(sentToUnity("SendReturnGameByPullMsg", ""));
    }

    @Test
    public void lifecycleAndInputReachUnity() throws Exception {
        ActivityController<UnityPlayerActivity> controller = launch(null);
        UnityPlayerActivity activity = controller.get();
        ShadowLog.clear();
        // Each lifecycle and input call below must reach the engine once, in order: pause, resume,
        // configurationChanged, windowFocusChanged, then one injectEvent each for the key, touch
        // and generic events.
        controller.pause().resume();
        activity.onConfigurationChanged(new Configuration());
        activity.onWindowFocusChanged(true);
        // dispatchKeyEvent must return true for ACTION_MULTIPLE after injecting it.
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_MULTIPLE, KeyEvent.KEYCODE_A, 1)));
        activity.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        activity.onGenericMotionEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_HOVER_MOVE, 0, 0, 0));
        controller.pause().stop().destroy();
        List<String> unity = logs("Unity");
        assertEquals(Arrays.asList("pause", "resume"), unity.subList(0, 2));
        assertTrue(unity.get(2).startsWith("configurationChanged"));
        assertEquals("windowFocusChanged true", unity.get(3));
        assertTrue(unity.get(4).startsWith("injectEvent KeyEvent { action=ACTION_MULTIPLE"));
        assertTrue(unity.get(5).startsWith("injectEvent MotionEvent { action=ACTION_DOWN"));
        assertTrue(unity.get(6).startsWith("injectEvent MotionEvent { action=ACTION_HOVER_MOVE"));
        // Teardown logs pause and quit at indices 7 and 8, so stop adds nothing between them.
        assertEquals(Arrays.asList("pause", "quit"), unity.subList(7, 9));
    }

    @Test
    public void initGameSdkReportsEveryStep() throws Exception {
        // Each of the five init steps reports its number, and the numbers are joined by commas.
        assertEquals("1,2,3,4,5", launch(null).get().InitGameSDK());
    }

    @Test
    public void adLifeCycleReachesAdControllerForOneToFive() throws Exception {
        UnityPlayerActivity activity = launch(null).get();
        // 0 and 6 log nothing. 1 to 5 map in order to onStart, onStop, onPause, onResume and
        // onDestroy.
        for (int index = 0; index <= 6; index++) {
            activity.AdLifeCycle(index);
        }
        assertEquals(Arrays.asList("onStart", "onStop", "onPause", "onResume", "onDestroy"), logs("AdControler"));
    }

    @Test
    public void bannersShowInAdLayerAndHide() throws Exception {
        UnityPlayerActivity activity = launch(null).get();
        activity.InitGameSDK();
        // After InitGameSDK the ad layer holds the native banner at 0 and the bottom banner at 1.
        RelativeLayout layer = (RelativeLayout) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(1);
        View nativeBanner = layer.getChildAt(0);
        View bottomBanner = layer.getChildAt(1);
        activity.ShowNativeADBannar("top");
        activity.ShowBottomADBannar("bottom");
        assertEquals(View.VISIBLE, nativeBanner.getVisibility());
        // A "top" position aligns the native banner to the parent's top, and "bottom" aligns the
        // bottom banner to the parent's bottom.
        assertEquals(RelativeLayout.TRUE, ((RelativeLayout.LayoutParams) nativeBanner.getLayoutParams()).getRule(RelativeLayout.ALIGN_PARENT_TOP));
        assertEquals(RelativeLayout.TRUE, ((RelativeLayout.LayoutParams) bottomBanner.getLayoutParams()).getRule(RelativeLayout.ALIGN_PARENT_BOTTOM));
        activity.HiddenNativeADBannar();
        // Hiding one banner sets it GONE and leaves the other one visible.
        assertEquals(View.GONE, nativeBanner.getVisibility());
        assertEquals(View.VISIBLE, bottomBanner.getVisibility());
        activity.HiddenBottomADBannar();
        assertEquals(View.GONE, bottomBanner.getVisibility());
        activity.ShowBottomADBannar("bottom");
        // HiddenAllAds must also hide the bottom banner.
        activity.HiddenAllAds();
        assertEquals(View.GONE, bottomBanner.getVisibility());
        activity.ShowInterstitialAD();
        assertTrue(logs("AdControler").contains("interstitial shown"));
    }

    @Test
    public void rewardVideoCompletesWhenReadyAndFailsWhenNot() throws Exception {
        UnityPlayerActivity activity = launch(null).get();
        activity.InitGameSDK();
        activity.ShowRewardVideo();
        // Right after InitGameSDK no video is ready, so the first show fails.
        assertTrue(sentToUnity("onVideoFailed", ""));
        // Idling lets the posted video work finish, after which OnRewaredVideoCompleted must have
        // been sent. A second show then reports onVideoComplete.
        idle();
        assertTrue(sentToUnity("OnRewaredVideoCompleted", ""));
        activity.ShowRewardVideo();
        assertTrue(sentToUnity("onVideoComplete", ""));
    }

    @Test
    public void adServerConfigIsSentOnlyWhenNotEmpty() throws Exception {
        UnityPlayerActivity activity = launch(null).get();
        activity.InitGameSDK();
        idle();
        // The config system property is unset here, so no GetAdServerConfig message may be sent.
        assertTrue(logs("Unity").stream().noneMatch(message -> message.contains("GetAdServerConfig")));
        System.setProperty("adcontroler.config", "{\"interval\":30}");
        try {
            activity.InitGameSDK();
            idle();
        } finally {
            // Runs in finally, so the property cannot carry over into other tests in the same JVM.
            System.clearProperty("adcontroler.config");
        }
        assertTrue(sentToUnity("GetAdServerConfig", "{\"interval\":30}"));
    }

    @Test
    public void purchaseFailsUnpaidAndPaidOrderIsConsumedOnce() throws Exception {
        UnityPlayerActivity activity = launch(null).get();
        activity.InitGameSDK();
        // Without payment the purchase fails, with the product id as the argument.
        activity.PurchaseProductWithIndentifier("gold");
        assertTrue(sentToUnity("PayFailed", "gold"));
        // setPaid is static, so the try/finally restores it for later tests.
        GoogleWrapper.setPaid(true);
        try {
            activity.PurchaseProductWithIndentifier("gold");
        } finally {
            GoogleWrapper.setPaid(false);
        }
        String prefix = "(singleton)SDKManager PaySuc ";
        // The text after "PaySuc " is the purchase data the game passes back to DoOrder.
        String purchase = logs("Unity").stream().filter(message -> message.startsWith(prefix)).findFirst().get().substring(prefix.length());
        activity.DoOrder(purchase);
        // The same purchase is ordered twice: the first consumes it, and the second must fail.
        activity.DoOrder(purchase);
        List<String> billing = logs("GoogleWrapper");
        assertEquals("consumed gold for " + PACKAGE, billing.get(billing.size() - 2));
        assertTrue(billing.get(billing.size() - 1).startsWith("consume failed"));
        // -1 is Activity.RESULT_OK, and the call must be forwarded to billing with both codes.
        activity.onActivityResult(7, -1, null);
        assertTrue(logs("GoogleWrapper").contains("onActivityResult 7 -1"));
    }

    @Test
    public void rateOpensMarketOrElseTheWebPage() throws Exception {
        UnityPlayerActivity activity = launch(null).get();
        activity.TurnToRate();
        // Robolectric starts any intent by default, so the market link is taken.
        assertEquals("market://details?id=" + PACKAGE, shadowOf(activity).getNextStartedActivity().getDataString());
        String web = "https://play.google.com/store/apps/details?id=" + PACKAGE;
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        // With only the web page resolvable and activity checks on, starting the market intent
        // fails, and the activity must fall back to the web link.
        shadowOf(activity.getApplication()).checkActivities(true);
        activity.TurnToRate();
        assertEquals(web, shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void mailChooserCarriesAddressSubjectAndText() throws Exception {
        UnityPlayerActivity activity = launch(null).get();
        activity.SendAndroidEMail("a@b.c", "Hi", "Text");
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the mail intent under EXTRA_INTENT.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:a@b.c", mail.getDataString());
        assertEquals("Hi", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Text", mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void versionsAreReported() throws Exception {
        UnityPlayerActivity activity = launch(null).get();
        assertEquals(Build.VERSION.RELEASE, activity.GetOSVersion());
        // GetAppVersion must return the app's version name, here 1.3.0.
        assertEquals("1.3.0", activity.GetAppVersion());
    }

    @Test
    public void flurryEventGoesToFlurryAndAnalyticsAndOddFieldsAreRejected() throws Exception {
        UnityPlayerActivity activity = launch(null).get();
        ShadowLog.clear();
        // The first field is skipped, the second is the event name, and the fields "id" and "abc"
        // become the property id=abc. The event goes to Flurry with the device id, and to
        // analytics with pn and uId added.
        activity.SendFlurryEvent("early,levelup,id,abc");
        assertTrue(logs("Flurry").contains("logEvent levelup {id=abc} user device-1"));
        assertTrue(logs("ThinkingData").contains("track levelup {\"id\":\"abc\",\"pn\":\"" + PACKAGE + "\",\"uId\":\"device-1\"}"));
        ShadowLog.clear();
        // With three fields the event is rejected, and neither log gets anything.
        activity.SendFlurryEvent("early,levelup,id");
        assertTrue(logs("Flurry").isEmpty() && logs("ThinkingData").isEmpty());
    }

    @Test
    public void userPropertiesAreSetOnceOrAddedAndOddFieldsAreRejected() throws Exception {
        UnityPlayerActivity activity = launch(null).get();
        ShadowLog.clear();
        // Each call takes "key,value", and they become user_set, user_setOnce and user_add in
        // turn. The add logs 3 as a number.
        activity.SendSetUserProperty("level,5");
        activity.SendSetOnceProperty("first,yes");
        activity.SendSetAddedProperty("coins,3");
        // The one-field forms are rejected, each logging "FlurryEvent args error" under the
        // activity's log tag, three times in all.
        activity.SendSetUserProperty("level");
        activity.SendSetOnceProperty("first");
        activity.SendSetAddedProperty("coins");
        assertEquals(Arrays.asList("user_set {\"level\":\"5\"}", "user_setOnce {\"first\":\"yes\"}", "user_add coins 3"), logs("ThinkingData"));
        assertEquals(3, logs(UnityPlayerActivity.mLogTag).stream().filter("FlurryEvent args error"::equals).count());
    }
}
