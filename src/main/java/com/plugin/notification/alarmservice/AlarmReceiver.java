/*
 * Runs when an armed alarm's broadcast arrives and, if AlarmScheduler allows it, posts one
 * notification for that alarm id. The id comes from the extra AlarmScheduler put on the intent and
 * is checked against AlarmScheduler's shared suspended flag and enabled table. The same id is then
 * reused as the PendingIntent request code and as the notification id.
 */
package com.plugin.notification.alarmservice;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;

/**
 * Shows a fired alarm as a notification, unless it is disabled or the game is in front. Its tap
 * opens the launch activity with the extra "tag" set to the alarm's id.
 */
public class AlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // A broadcast without the extra reads -1, which is enabled only if an alarm was created
        // with that id.
        int id = intent.getIntExtra(AlarmScheduler.EXTRA_ID, -1);
        if (AlarmScheduler.suspended || !AlarmScheduler.isEnabled(id)) {
            return;
        }
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        launch.putExtra("tag", id);
        ApplicationInfo app = context.getApplicationInfo();
        // Using id as the request code keeps each alarm's tap intent separate, and
        // FLAG_UPDATE_CURRENT refreshes the "tag" extra on an existing one. notify with the same
        // id replaces an earlier notification of that alarm.
        Notification notification = new Notification.Builder(context)
                .setSmallIcon(app.icon)
                .setContentTitle(context.getPackageManager().getApplicationLabel(app))
                .setContentIntent(PendingIntent.getActivity(context, id, launch, PendingIntent.FLAG_UPDATE_CURRENT))
                .setAutoCancel(true)
                .build();
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(id, notification);
    }
}
