/*
 * Robolectric tests for the push switch and its alarm. They use the activity's OpenPush, ClosePush
 * and GetPushState, AlarmScheduler's saved table, and the shadow alarm and notification managers.
 * Alarms are fired by sending their captured PendingIntent directly, and the main looper is idled
 * so AlarmReceiver runs before notifications are checked.
 */
package com.norrivex.games.letsjump.flip;

import static com.norrivex.games.letsjump.flip.UnityPlayerActivityTest.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContextWrapper;
import android.content.Intent;

import com.plugin.notification.alarmservice.AlarmScheduler;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
    /** Loads the saved alarms as a new process would. */
    private static void reload(UnityPlayerActivity activity) {
        // A fresh ContextWrapper is needed because startAlarmService ignores a call with the
        // context it already holds. Given a new object, it clears its table and rereads the
        // preferences file.
        AlarmScheduler.startAlarmService(new ContextWrapper(activity.getApplicationContext()));
    }

    @Test
    public void openAndClosePushAreKept() throws Exception {
        UnityPlayerActivity activity = launch(null).get();
        ShadowAlarmManager alarms = shadowOf(activity.getSystemService(AlarmManager.class));
        long now = System.currentTimeMillis();
        activity.OpenPush();
        List<ShadowAlarmManager.ScheduledAlarm> scheduled = alarms.getScheduledAlarms();
        assertEquals(1, scheduled.size());
        // OpenPush must arm one alarm 86,400,000 ms (24 hours) ahead, within 5,000 ms to allow for
        // the time the call takes.
        assertEquals(now + 86400000L, scheduled.get(0).getTriggerAtMs(), 5000);
        assertTrue(activity.GetPushState());
        activity.ClosePush();
        assertTrue(alarms.getScheduledAlarms().isEmpty());
        assertFalse(activity.GetPushState());
        // Reloading discards the in-memory table, so GetPushState must reflect what was saved to
        // the file.
        reload(activity);
        assertFalse(activity.GetPushState());
        activity.OpenPush();
        reload(activity);
        assertTrue(activity.GetPushState());
    }

    @Test
    public void alarmNotifiesOnlyWhileGameIsInBackgroundAndEnabled() throws Exception {
        ActivityController<UnityPlayerActivity> controller = launch(null);
        UnityPlayerActivity activity = controller.get();
        // launch already arms the push alarm, so index 0 is that alarm.
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(activity.getSystemService(AlarmManager.class)).getScheduledAlarms().get(0);
        NotificationManager notifications = activity.getSystemService(NotificationManager.class);
        // While the activity is resumed, the receiver finds the scheduler suspended and posts
        // nothing.
        alarm.operation.send();
        UnityPlayerActivityTest.idle();
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
        controller.pause();
        alarm.operation.send();
        UnityPlayerActivityTest.idle();
        // 10086 is the alarm id, which AlarmReceiver reuses as the notification id and as the
        // "tag" extra.
        Notification notification = shadowOf(notifications).getNotification(10086);
        assertEquals(activity.getApplicationInfo().icon, notification.getSmallIcon().getResId());
        // The title is the application label.
        assertEquals("Let's Jump Flip", notification.extras.getString(Notification.EXTRA_TITLE));
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(UnityPlayerActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals(10086, tap.getIntExtra("tag", -1));
        // cancelAll empties the list, so the final check sees only new notifications.
        notifications.cancelAll();
        activity.ClosePush();
        // The captured PendingIntent still delivers after ClosePush, so only the receiver's
        // enabled check keeps this notification away.
        alarm.operation.send();
        UnityPlayerActivityTest.idle();
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
    }
}
