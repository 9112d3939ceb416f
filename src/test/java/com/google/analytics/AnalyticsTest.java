/*
 * Robolectric tests that drive Analytics through a launched game activity and read what it records
 * under the "ThinkingData" log tag. launch and logs come from UnityPlayerActivityTest.
 * ShadowLog.clear keeps setup output apart from the calls under test, and two helpers count
 * new_device events and move the package's first install time back.
 */
package com.google.analytics;

import static com.norrivex.games.letsjump.flip.UnityPlayerActivityTest.launch;
import static com.norrivex.games.letsjump.flip.UnityPlayerActivityTest.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;

import com.norrivex.games.letsjump.flip.UnityPlayerActivity;
import com.plugins.lib.base.DeviceInfo;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {
    private static long newDeviceEvents() {
        return logs("ThinkingData").stream().filter(message -> message.startsWith("track new_device ")).count();
    }

    private static void installedAgo(long millis) {
        Application app = RuntimeEnvironment.getApplication();
        // Backdates firstInstallTime on the shadow package manager, which the new_device test uses
        // to make an install look fresh or old.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).firstInstallTime = System.currentTimeMillis() - millis;
    }

    @Test
    public void newSessionAfterThirtyMinutesAwayOnly() throws Exception {
        ActivityController<UnityPlayerActivity> controller = launch(null);
        ShadowLog.clear();
        // A quick pause and resume must not start a new session.
        controller.pause().resume();
        assertTrue(logs("ThinkingData").isEmpty());
        controller.pause();
        Field lastPauseTime = Analytics.class.getDeclaredField("lastPauseTime");
        lastPauseTime.setAccessible(true);
        // lastPauseTime is private static, so reflection moves it back exactly 1,800,000 ms, which
        // is 30 minutes. The next resume must then log new_session.
        lastPauseTime.setLong(null, System.currentTimeMillis() - 1800000);
        controller.resume();
        JSONObject session = new JSONObject(logs("ThinkingData").get(0).substring("track new_session ".length()));
        assertEquals("en", session.getString("lan"));
        // 36 is the length of a UUID string: 32 hex digits plus 4 hyphens.
        assertEquals(36, session.getString("idfa").length());
    }

    @Test
    public void newDeviceOncePerInstallAndNotForOldInstalls() throws Exception {
        installedAgo(0);
        launch(null);
        launch(null);
        // The second launch of the same install must not add a second event.
        assertEquals(1, newDeviceEvents());
        // Clearing the "analysis" file forgets that the event was sent, and commit makes the clear
        // finish before the next launch.
        RuntimeEnvironment.getApplication().getSharedPreferences("analysis", Context.MODE_PRIVATE).edit().clear().commit();
        // 43,200,001 ms is 12 hours plus 1 ms, so the install counts as old and no second event
        // appears.
        installedAgo(43200001);
        launch(null);
        assertEquals(1, newDeviceEvents());
    }

    @Test
    public void eventRulesAndLibraryCalls() throws Exception {
        ActivityController<UnityPlayerActivity> controller = launch(null);
        ShadowLog.clear();
        // An empty name is dropped. A body that is not JSON is still sent as "bad", carrying only
        // pn and uId.
        Analytics.sendEvent("", "{}");
        Analytics.sendEvent("bad", "not json");
        Analytics.setCustomData(controller.get(), new JSONObject().put("vip", true));
        Analytics.logNumber("coins", 2.5);
        Analytics.logString("first", "yes");
        Analytics.setUserProperty("level", "7");
        String userId = DeviceInfo.getUserId(controller.get());
        Analytics.setUserId(controller.get(), "u-7");
        // The "late" event comes after the activity is destroyed and must record nothing, which is
        // why it is absent from the expected list.
        controller.pause().stop().destroy();
        Analytics.sendEvent("late", "{}");
        assertEquals(Arrays.asList(
                "track bad {\"pn\":\"com.norrivex.games.letsjump.flip\",\"uId\":\"" + userId + "\"}",
                "user_set {\"vip\":true}", "user_add coins 2.5", "user_setOnce {\"first\":\"yes\"}",
                "user_set {\"level\":\"7\"}", "login u-7"), logs("ThinkingData"));
    }

    @Test
    public void multiCenterStoresInstallConversionData() {
        // No activity is launched here, so the application's own start must leave exactly this
        // entry.
        assertEquals(Collections.singletonMap("af_status", "Organic"),
                RuntimeEnvironment.getApplication().getSharedPreferences("DeepLink", Context.MODE_PRIVATE).getAll());
    }
}
