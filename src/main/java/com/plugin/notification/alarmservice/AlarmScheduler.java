/*
 * Keeps a process-wide table of alarms by id, arms one-shot AlarmManager alarms for them, and
 * saves or reloads the table through one private preferences file. startAlarmService loads the
 * file and records the context that clearAll later needs, so it must run before clearAll.
 * scheduleAlarm arms an alarm, setAlarmEnabled only flips the flag AlarmReceiver reads at fire
 * time, and saveAll writes the table back. Table access is synchronized on the class; suspended is
 * volatile because the receiver reads it without the lock.
 */
package com.plugin.notification.alarmservice;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * Alarms kept by id, each with its delay in seconds and whether it is enabled. A scheduled alarm
 * fires once through AlarmManager; AlarmReceiver turns it into a notification.
 */
public final class AlarmScheduler {
    static final String EXTRA_ID = "alarm_id";
    private static final String PREFERENCES = "alarm_scheduler";
    private static final Map<Integer, Alarm> alarms = new HashMap<>();
    private static Context context;
    /** True while the game is in front, when a firing alarm shows nothing. */
    static volatile boolean suspended;

    private static final class Alarm {
        int delaySeconds;
        boolean enabled = true;
    }

    /** Loads the saved alarms once for this application context and keeps it for clearAll. */
    public static synchronized void startAlarmService(Context appContext) {
        // The identity check makes a repeat call with the same object a no-op. Any other object,
        // even one wrapping the same application, clears the table and reloads it from the file.
        if (context == appContext) {
            return;
        }
        context = appContext;
        alarms.clear();
        for (Map.Entry<String, ?> entry : appContext.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getAll().entrySet()) {
            // Each value has the form "delaySeconds,enabled" that saveAll writes, and each key
            // must parse as an int. For example, key "10086" with value "86400,false" gives alarm
            // 10086 with 86400 seconds, disabled.
            String[] fields = String.valueOf(entry.getValue()).split(",");
            Alarm alarm = alarm(Integer.parseInt(entry.getKey()));
            alarm.delaySeconds = Integer.parseInt(fields[0]);
            alarm.enabled = Boolean.parseBoolean(fields[1]);
        }
    }

    /**
     * Returns the alarm for id, creating it with delay 0 and enabled when absent, so a setter on
     * an unknown id adds an entry.
     */
    private static Alarm alarm(int id) {
        Alarm alarm = alarms.get(id);
        if (alarm == null) {
            alarm = new Alarm();
            alarms.put(id, alarm);
        }
        return alarm;
    }

    private static PendingIntent pendingIntent(Context context, int id) {
        Intent intent = new Intent(context, AlarmReceiver.class).putExtra(EXTRA_ID, id);
        // The same receiver class and request code give an equal PendingIntent every time. That
        // lets set replace an earlier alarm for the id and lets clearAll's cancel find it.
        return PendingIntent.getBroadcast(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public static synchronized void scheduleAlarm(Context context, int id, int delaySeconds) {
        alarm(id).delaySeconds = delaySeconds;
        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Multiplying by 1000L does the math in long. For example, 3,000,000 seconds is
        // 3,000,000,000 ms, which is past the int range. The trigger is wall-clock time and wakes
        // the device.
        manager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + delaySeconds * 1000L, pendingIntent(context, id));
    }

    public static synchronized void setAlarmEnabled(Context context, int id, boolean enabled) {
        // Arms and cancels nothing; a disabled alarm still fires, and AlarmReceiver drops it.
        alarm(id).enabled = enabled;
    }

    public static synchronized void saveAll(Context context) {
        // clear() runs first, so ids missing from the table also vanish from the file; apply
        // writes in the background.
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().clear();
        for (Map.Entry<Integer, Alarm> entry : alarms.entrySet()) {
            editor.putString(String.valueOf(entry.getKey()), entry.getValue().delaySeconds + "," + entry.getValue().enabled);
        }
        editor.apply();
    }

    /** Cancels every armed alarm and forgets them all. */
    public static synchronized void clearAll() {
        // Uses the context stored by startAlarmService, which must have run first. The file is
        // left untouched, so a later reload brings the alarms back unless saveAll runs in between.
        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        for (int id : alarms.keySet()) {
            manager.cancel(pendingIntent(context, id));
        }
        alarms.clear();
    }

    public static synchronized boolean isEnabled(int id) {
        Alarm alarm = alarms.get(id);
        // An unknown id counts as disabled.
        return alarm != null && alarm.enabled;
    }

    public static void suspend() {
        suspended = true;
    }

    public static void resume() {
        suspended = false;
    }
}
