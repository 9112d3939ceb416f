/*
 * Hosts the Unity player in an Android activity and bridges it to ad, billing, analytics,
 * crash-report and local-alarm SDKs. onCreate builds the view stack (the Unity view, a full-screen
 * overlay given to the ad SDK, and a tiny blinking image) and starts Flurry, analytics, crash
 * reporting and the alarm. InitGameSDK later starts ads and billing. Both steps append to the
 * shared result field, which InitGameSDK returns as a comma-separated status string. The
 * capitalized public methods wrap SDK calls. The listener callbacks forward SDK results to the
 * Unity object named by mUnityReceiveObj through UnitySendMessage. A launch or new intent carrying
 * the push tag sets LaunchType, which InitGameSDK reads.
 */
package com.norrivex.games.letsjump.flip;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.adControler.AdControler;
import com.adListener.BannerAdListener;
import com.adListener.ConfigConstantListener;
import com.adListener.RewardedVideoListener;
import com.anysdk.framework.GoogleWrapper;
import com.anysdk.framework.onPayListener;
import com.flurry.android.FlurryAgent;
import com.flurry.android.FlurryAgentListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.plugin.analytics.AnalyticsManager;
import com.plugin.notification.alarmservice.AlarmScheduler;
import com.tencent.bugly.crashreport.CrashReport;
import com.unity3d.player.UnityPlayer;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;

/**
 * Implements the ad, config, reward, payment and Flurry listener interfaces so each SDK reports
 * back to this one activity, which relays the news to Unity.
 */
public class UnityPlayerActivity extends Activity  implements BannerAdListener, ConfigConstantListener
        , RewardedVideoListener, onPayListener, FlurryAgentListener {

    /**
     * Created in onCreate; every lifecycle and input forward below dereferences it, so those paths
     * assume onCreate has run.
     */
    protected UnityPlayer mUnityPlayer;
    public static final String mLogTag = "UnitySDK--->";
    /**
     * Receiver of every UnitySendMessage call in this class; each method name passed in those
     * calls must exist on this Unity object.
     */
    private String mUnityReceiveObj = "(singleton)SDKManager";
    /**
     * Full-screen overlay stacked above the Unity view and handed to AdControler.init as the
     * container for ad views.
     */
    private RelativeLayout mSDKRelativeLayout;
    private FirebaseAnalytics mFirebaseAnalytics;

    //bugly
    private final String KEY_TENCENT_BUGLY = "YOUR_BUGLY_APP_ID";
    //flurry
    private final String KEY_FLURRY = "YOUR_FLURRY_API_KEY";
    //Thinking
    private final String KEY_THINKINGDATA = "YOUR_THINKINGDATA_APP_ID";

    /**
     * Used when scheduling, enabling and querying the alarm and when matching the "tag" intent
     * extra on launch, so all these uses must agree.
     */
    private final int PUSH_MESSAGE_ID = 10086;
    /**
     * Delay passed to scheduleAlarm, equal to 60*60*24; its unit is whatever AlarmScheduler
     * expects.
     */
    private final int PUSH_DELAY_TIME = 86400;//60*60*24

    /**
     * Filled from ANDROID_ID in onCreate and sent as the user id to both Flurry and
     * AnalyticsManager.
     */
    private String UserID = "";

    // setup activity layout
    @Override protected void onCreate (Bundle savedInstanceState)
    {
        // Read first so the Flurry launch event below already carries the id.
        UserID = Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);

        // Window features must be requested before any content is set, so this precedes
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        getWindow().setFormat(PixelFormat.RGBX_8888);

        //捕获方式
        Map<String, String> params = new HashMap<>();
        // A Flurry failure is caught so the activity still starts; the outcome becomes the first
        // field of result ("1" or "-1") and the value of the Launch event parameter.
        try {
            FlurryAgent.Builder builder = new FlurryAgent.Builder();
            builder.withLogEnabled(true) // Enable/disable logs.
                    .withCaptureUncaughtExceptions(true)
                    .withContinueSessionMillis(10)
                    .withLogEnabled(true)
                    .withLogLevel(1)
                    .withListener(UnityPlayerActivity.this)
                    .build(this, KEY_FLURRY); // Pass in app key
            result += "1";
            params.put("Launch Game", "Suc");
            Log.i(mLogTag, "init flurry suc~");
        } catch (Exception ex) {
            result += "-1";
            params.put("Launch Game", "Failed");
            Log.i(mLogTag, "init flurry error: " + ex.toString());
        }

        // Runs whether or not the builder threw, so the launch event is always attempted.
        FlurryAgent.setUserId(UserID);
        FlurryAgent.logEvent("Launch", params, true);
        // Closes the first status field; InitGameSDK appends the remaining fields after it.
        result +=",";

        mUnityPlayer = new UnityPlayer(this);
        setContentView(mUnityPlayer);

        // Added after setContentView, so the overlay sits on top of the Unity view and matches its
        // size.
        mSDKRelativeLayout = new RelativeLayout(mUnityPlayer.getContext());
        RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        addContentView(mSDKRelativeLayout, lp1);

        //闪动的点
        final ImageView imageView = new ImageView(this);
        imageView.setImageResource(R.drawable.ic_launcher);
        imageView.setAlpha(mCurrentAlpha);
        // A 10x10 view pinned to the bottom-right corner; its alpha is toggled below.
        FrameLayout.LayoutParams lps = new FrameLayout.LayoutParams(10,10);
        lps.gravity = Gravity.RIGHT|Gravity.BOTTOM;
        addContentView(imageView,lps);
        handler = new Handler();

        final Runnable runnableUi=new Runnable(){
            @Override
            public void run() {
                // Flips between 0.004 and 0.0. The exact float comparison holds because this field
                // is only ever assigned these two literals. For example, 0.004 becomes 0.0, then
                // 0.004 on the next tick.
                mCurrentAlpha = mCurrentAlpha == 0.004f ? 0.0f : 0.004f;
                imageView.setAlpha(mCurrentAlpha);
            }
        };

        // Timer tasks run on a background thread, and views may only be changed on the main
        // thread, so the task posts through the handler made in onCreate. mPause starts true, so
        // nothing is posted until onResume.
        TimerTask timerTask = new TimerTask(){
            @Override
            public void run() {
                if(!mPause){
                    handler.post(runnableUi);
                }
            }
        };
        // The first run comes after 100 ms, then every 100 ms, so one full blink cycle lasts 200
        // ms.
        mTimer.schedule(timerTask,100,100);

        AnalyticsManager.initialize(this, KEY_THINKINGDATA);
        InitBugly();

        //启动推送服务
        try {
            // The whole alarm setup shares one try block; a failure at any step is only logged,
            // and the later steps are skipped.
            AlarmScheduler.startAlarmService(getApplicationContext());
            AlarmScheduler.scheduleAlarm(getApplicationContext(),PUSH_MESSAGE_ID,PUSH_DELAY_TIME);
            AlarmScheduler.setAlarmEnabled(getApplicationContext(),PUSH_MESSAGE_ID,true);
            AlarmScheduler.saveAll(getApplicationContext());
        } catch (Exception ex) {
            Log.i(mLogTag, "init ad error: " + ex.toString());
        }

        // A launch from the alarm's notification carries "tag" equal to PUSH_MESSAGE_ID; any other
        // value, or a missing extra (-1), keeps LaunchType at 1.
        Intent mIntent = getIntent();
        if(mIntent!=null){
            int tag = mIntent.getIntExtra("tag",-1);
            if(tag==PUSH_MESSAGE_ID){
                LaunchType = 0;
                Log.i(UnityPlayerActivity.mLogTag, "1 recive tag " + tag);
            }
        }
    }

    /**
     * Sets up crash reporting with a strategy that limits uploads to one process.
     */
    public void InitBugly(){
        Context app = getApplicationContext();
        String packageName = app.getPackageName();
        String processName = getProcessName(android.os.Process.myPid());
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(app);
        // Uploads only when the current process name equals the package name (the main process),
        // or when the name could not be read.
        strategy.setUploadProcess(processName == null || processName.equals(packageName));
        CrashReport.initCrashReport(getApplicationContext(), KEY_TENCENT_BUGLY, false, strategy);
        Log.i(mLogTag, "Bugly 初始化完成: ");
    }

    @Override protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        // Handles an intent sent to the running instance with the same tag check; the flag only
        // matters to a later InitGameSDK call.
        int tag = intent.getIntExtra("tag",-1);
        if(tag==PUSH_MESSAGE_ID){
            LaunchType = 0;
            Log.i(UnityPlayerActivity.mLogTag, "2 recive tag " + tag);
        }
    }

    /**
     * Returns the name of the process with this pid, or null on any read failure.
     */
    private static String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            // cmdline holds NUL-separated arguments with no newline, so readLine returns them all,
            // and trim strips the trailing NULs because they sort below space. For example,
            // "com.a.b\0" becomes "com.a.b".
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        // Reached only after the catch block, so any error yields null.
        return null;
    }

    //region 生命周期管理

    private Timer mTimer = new Timer();
    /**
     * True until the first onResume, and set again on each pause; it gates the blink posts.
     */
    private boolean mPause = true;//应用是否已暂停
    private float mCurrentAlpha = 0.004f;//闪动点的当前透明度
    private Handler handler=null;

    @Override protected void onDestroy ()
    {
        mUnityPlayer.quit();
        // Stops further blink ticks after Unity has quit.
        mTimer.cancel();
        mTimer = null;
        AnalyticsManager.reset();
        super.onDestroy();
    }

    // onPause()/onResume() must be sent to UnityPlayer to enable pause and resource recreation on resume.
    @Override protected void onPause()
    {
        super.onPause();
        mPause = true;
        mUnityPlayer.pause();
        AlarmScheduler.resume();
        AnalyticsManager.onPause();
        Log.i(mLogTag, "pause unity");
    }
    @Override protected void onResume()
    {
        super.onResume();
        mPause = false;
        mUnityPlayer.resume();
        AlarmScheduler.suspend();
        AnalyticsManager.onResume();
        Log.i(mLogTag, "resume unity");
    }
    @Override public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        mUnityPlayer.configurationChanged(newConfig);
    }
    @Override public void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);
        mUnityPlayer.windowFocusChanged(hasFocus);
    }
    @Override public boolean dispatchKeyEvent(KeyEvent event)
    {
        // ACTION_MULTIPLE events (repeats or character strings) go straight to Unity; all others
        // take normal dispatch, which reaches onKeyDown and onKeyUp below.
        if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
            return mUnityPlayer.injectEvent(event);
        return super.dispatchKeyEvent(event);
    }
    /**
     * Key, touch and generic-motion input is handed to Unity, whose injectEvent result decides
     * whether the event is consumed.
     */
    @Override public boolean onKeyDown(int keyCode, KeyEvent event) { return mUnityPlayer.injectEvent(event); }
    @Override public boolean onKeyUp(int keyCode, KeyEvent event)   { return mUnityPlayer.injectEvent(event); }
    @Override public boolean onTouchEvent(MotionEvent event)        { return mUnityPlayer.injectEvent(event); }
    /*API12*/ @Override public boolean onGenericMotionEvent(MotionEvent event) { return mUnityPlayer.injectEvent(event); }
    //endregion

    //region SDK对外方法
    private int LaunchType = 1;//0 为通知启动游戏
    /**
     * Status string shared by onCreate and InitGameSDK; each call appends to it.
     */
    private String result = "";
    /**
     * Each SDK block appends its number, or the negated number on failure, followed by a comma. If
     * everything succeeds after a good Flurry start, this returns "1,2,3,4,5"; if ad init throws,
     * it returns "1,-2,3,4,5". Blocks 4 and 5 contain nothing but the append.
     */
    public String InitGameSDK(){
        Log.i(mLogTag, "InitGameSDK: " );


        // Ad init uses the overlay created in onCreate, so it must follow onCreate. Each block
        // catches on its own, so later SDKs still start.
        try {
            //init ad
            AdControler.init(this, mSDKRelativeLayout, true,this);
            AdControler.start();
            AdControler.setRewardedAdListener(this);
            AdControler.setConfigConstantListener(this);
            result += "2";
        } catch (Exception ex) {
            result += "-2";
            Log.i(mLogTag, "init ad error: " + ex.toString());
        }

        result +=",";
        //google pay
        try {
            GoogleWrapper.initPaySDK(mUnityPlayer.getContext());
            GoogleWrapper.setPayLisenter(this);
            result += "3";
        } catch (Exception ex) {
            result += "-3";
            Log.i(mLogTag, "init google pay error: " + ex.toString());
        }

        result +=",";
        //Facebook
        try {
            result += "4";
        } catch (Exception ex) {
            result += "-4";
            Log.i(mLogTag, "init facebook error: " + ex.toString());
        }

        result +=",";
        //test
        try {

            result += "5";
        } catch (Exception ex) {
            result += "-5";
            Log.i(mLogTag, "init other error: " + ex.toString());
        }

        Log.i(mLogTag, "init sdk result: " + result);

        // Tells Unity after SDK setup when the game was opened from the notification.
        if(LaunchType == 0){
            UnityPlayer.UnitySendMessage(mUnityReceiveObj, "SendReturnGameByPullMsg", "");
        }

        return result;
    }
    //广告生命周期
    public void AdLifeCycle(int index){
        // Codes 1 to 5 map to start, stop, pause, resume and destroy; any other value does
        // nothing.
        switch (index){
            case 1:
                AdControler.onStart();
                break;
            case 2:
                AdControler.onStop();
                break;
            case 3:
                AdControler.onPause();
                break;
            case 4:
                AdControler.onResume();
                break;
            case 5:
                AdControler.onDestroy();
                break;
        }
    }
    /**
     * The pay listener registered in InitGameSDK is this activity, whose onPaySuccess and
     * onPayFailed relay the outcome to Unity.
     */
    public void PurchaseProductWithIndentifier(String payIndex) throws JSONException {
        GoogleWrapper.purchaseProductWithIndentifier(payIndex);
        Log.i(mLogTag, "Pay msg: " + payIndex);
    }

    public void DoOrder(String msg){
        GoogleWrapper.consumePurchase(msg,getPackageName());
    }

    /**
     * Clears existing alarms, then repeats onCreate's schedule, enable and save sequence for the
     * single push id.
     */
    public void OpenPush(){
        AlarmScheduler.clearAll();
        AlarmScheduler.scheduleAlarm(getApplicationContext(),PUSH_MESSAGE_ID,PUSH_DELAY_TIME);
        AlarmScheduler.setAlarmEnabled(getApplicationContext(),PUSH_MESSAGE_ID,true);
        AlarmScheduler.saveAll(getApplicationContext());
        Log.i(mLogTag, "Open push");
    }
    /**
     * Clears alarms and saves a disabled flag, which GetPushState then reads back as false.
     */
    public void ClosePush(){
        AlarmScheduler.clearAll();
        AlarmScheduler.setAlarmEnabled(getApplicationContext(),PUSH_MESSAGE_ID,false);
        AlarmScheduler.saveAll(getApplicationContext());
        Log.i(mLogTag, "Close push");
    }
    public boolean GetPushState(){return AlarmScheduler.isEnabled(PUSH_MESSAGE_ID);}
    //--------------广告控制方法-------------------
    public void HiddenNativeADBannar(){
        AdControler.hiddenNativeADBannar();
    }
    public void ShowNativeADBannar(String gravity){
        AdControler.showNativeADBannar(gravity);
        Log.i(mLogTag, "Show NativeBanner!");
    }
    public void HiddenBottomADBannar(){
        AdControler.hiddenBottomADBannar();
    }
    public void ShowBottomADBannar(String gravity){
        AdControler.showBottomADBannar(gravity);
        Log.i(mLogTag, "Show Banner!");
    }
    public void HiddenAllAds(){
        AdControler.hiddenAllAds();
    }
    public void ShowInterstitialAD(){
        AdControler.showInterstitialAD();
        Log.i(mLogTag, "Show InterstitialAD!");
    }
    public void ShowRewardVideo(){
        AdControler.showRewardVideo();
        Log.i(mLogTag, "Show RewardVideo!");
    }

    //------------广告回调-----------------
    @Override
    public void adLoadSuccess() {}
    @Override
    public void adLoadFailed() {}
    @Override
    public void onConfigConstantReceived() {
        // An empty config is not forwarded, so Unity only hears when the server sent something.
        String serverConfig = AdControler.getConfigConstant();
        if(!serverConfig.isEmpty()){
            UnityPlayer.UnitySendMessage(mUnityReceiveObj, "GetAdServerConfig", serverConfig);
            Log.i(mLogTag, "Have server config!");
        }
    }
    @Override
    public void rewaredVideoReady() {
        UnityPlayer.UnitySendMessage(mUnityReceiveObj, "OnRewaredVideoCompleted", "");
        Log.i(mLogTag, "load rewared video suc");
    }
    @Override
    public void rewaredVideoCompleted() {
        UnityPlayer.UnitySendMessage(mUnityReceiveObj, "onVideoComplete", "");
        Log.i(mLogTag, "play rewared video complete");
    }
    @Override
    public void rewardVideoFailed() {
        UnityPlayer.UnitySendMessage(mUnityReceiveObj, "onVideoFailed", "");
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes the activity result to GoogleWrapper, after super, so the billing flow can
        // finish.
        super.onActivityResult(requestCode,resultCode,data);
        GoogleWrapper.onActivityResult(requestCode, resultCode, data);
        Log.i(mLogTag, "Init Pay");
    }
    @Override
    public void onPaySuccess(String msg) {
        UnityPlayer.UnitySendMessage(mUnityReceiveObj, "PaySuc", msg);
        Log.i(mLogTag, "Pay suc: "+msg);
    }
    @Override
    public void onPayFailed(String msg) {
        UnityPlayer.UnitySendMessage(mUnityReceiveObj, "PayFailed", msg);
        Log.i(mLogTag, "Pay failed: "+msg);
    }

    @Override
    public void onSessionStarted() {
        Log.i(mLogTag, "Flurry Seesion Start");
    }

    //引导评星
    public void TurnToRate(){
        String packageName = getPackageName();
        try {
            // Tries the store app's market scheme first; if no activity handles it, opens the web
            // URL instead.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        }catch(ActivityNotFoundException anfe){
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
        Log.i(mLogTag, "Turn to: "+packageName);
    }
    //发送邮件
    public void SendAndroidEMail(String targetEmail, String title, String content){
        // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle mailto. The
        // subject and body travel as extras.
        Uri uri = Uri.parse("mailto:"+targetEmail);
        Intent it = new Intent(Intent.ACTION_SENDTO, uri);
        it.putExtra(Intent.EXTRA_SUBJECT, title);
        it.putExtra(Intent.EXTRA_TEXT, content);
        startActivity(Intent.createChooser(it, "Please select a mail type"));
        Log.i(mLogTag, "Send E-Mail Suc! content: "+content);
    }
    //获取系统版本
    public String GetOSVersion(){
        return Build.VERSION.RELEASE;
    }
    //获取客户端版本
    public String GetAppVersion(){
        // A literal string that is not read from the package info, so it must be changed by hand
        // with each release.
        return "1.3.0";
    }

    /*  分析事件
        事件参数，首个参数为“时期”、事件名称
        示例: "早期，升级，成就ID,abc"
        ......
    */
    public void SendFlurryEvent(final String msg){
        // Parts are comma-separated: part 0 is the period, part 1 is the event name, and key/value
        // pairs follow. An odd part count is rejected. An empty message splits to one part and is
        // rejected too.
        String[] strs = msg.split(",");
        if(strs.length%2!= 0){
            Log.i(mLogTag, "FlurryEvent args error");
        }else {
            Map<String, String> mlist = new HashMap<>();
            String jsonMsg = "{";
            // Pairs start at index 2. Part 0 counts toward the even check but is sent nowhere. For
            // example, "early,levelUp,id,abc" logs event levelUp with {id: abc}.
            for(int i = 2;i<strs.length;){
                String key = strs[i];
                i+=1;
                String value = strs[i];
                i+=1;
                mlist.put(key,value);
                // Builds the JSON text by concatenation, adding a separator only when another pair
                // follows. The example above gives {"id":"abc"}.
                jsonMsg+="\"" + key + "\":\"" + value + "\"";
                if(i<strs.length) {
                    jsonMsg+=", ";
                }
            }
            jsonMsg+="}";
            FlurryAgent.setUserId(UserID);
            // The true flag logs a timed Flurry event; the same name and pairs also go to
            // AnalyticsManager as JSON.
            FlurryAgent.logEvent(strs[1], mlist, true);
            AnalyticsManager.setUserId(this,UserID);
            AnalyticsManager.logEvent(strs[1],jsonMsg);
            Log.i(mLogTag, "Event: " + msg);
            Log.i(mLogTag, "Event: " + jsonMsg);
        }
    }

    /*  设置属性
        事件参数，属性名、属性值
        示例: "设置属性,abc"
    */
    public void SendSetUserProperty(final String msg){
        // Only the first two parts are used, so "level,5" sets level to "5", and "a,b,c,d" sets a
        // to "b" and ignores the rest.
        String[] strs = msg.split(",");
        if(strs.length%2!= 0){
            Log.i(mLogTag, "FlurryEvent args error");
        }else {
            AnalyticsManager.setUserProperty(this,strs[0],strs[1]);
            Log.i(mLogTag, "SendSetUserProperty:" +strs[0]);
        }
    }

    /*  一次属性
        事件参数，属性名、属性值
        示例: "一次属性,abc"
    */
    public void SendSetOnceProperty(final String msg){
        String[] strs = msg.split(",");
        if(strs.length%2!= 0){
            Log.i(mLogTag, "FlurryEvent args error");
        }else {
            // Same parsing as SendSetUserProperty, but the pair goes through sendProperty.
            AnalyticsManager.sendProperty(this,strs[0],strs[1]);
            Log.i(mLogTag, "SendSetOnceProperty:" +strs[0]);
        }
    }

    /*  计数属性
    事件参数，属性名、计数
    示例: "计时,123"
    */
    public void SendSetAddedProperty(final String msg){
        String[] strs = msg.split(",");
        if(strs.length%2!= 0){
            Log.i(mLogTag, "FlurryEvent args error");
        }else {
            // Integer.valueOf throws NumberFormatException for a non-numeric count such as "abc",
            // and nothing here catches it.
            int sum = Integer.valueOf(strs[1]);
            AnalyticsManager.sendMetric(this,strs[0], sum);
            Log.i(mLogTag, "SendSetAddedProperty:" + strs[0]);
        }
    }


    //endregion
}
