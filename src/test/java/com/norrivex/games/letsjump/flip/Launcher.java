/*
 * Replays earlier log output, then streams every later log line to standard output while a
 * Robolectric activity runs a scripted list of calls. Each call is looked up by name and argument
 * count, and its arguments are converted to the parameter types. After each call returns, the main
 * looper is drained and any activities it started are printed, so the output reads as the full
 * effect of each call in order. Teardown at the end prints the shutdown logging too.
 */
package com.norrivex.games.letsjump.flip;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;

import java.lang.reflect.Method;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * Not a test: starts the app as Android does, then plays the game's part by calling the activity's
 * public methods named in the system property "calls", e.g. "InitGameSDK;ShowBottomADBannar bottom".
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    @Test
    public void run() throws Exception {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Prints what was logged before streaming began. type is an android.util.Log priority
            // from VERBOSE 2 to ASSERT 7, so subtracting 2 indexes the level letter.
            System.out.println("VDIWEA".charAt(item.type - 2) + "/" + item.tag + ": " + item.msg);
        }
        ShadowLog.stream = System.out;
        // A device has an ANDROID_ID and the time the app was installed; Robolectric leaves both unset.
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        // Setting firstInstallTime to now makes the run look like a first start after install.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).firstInstallTime = System.currentTimeMillis();
        ActivityController<UnityPlayerActivity> controller = Robolectric.buildActivity(UnityPlayerActivity.class).create().start().resume();
        UnityPlayerActivity activity = controller.get();
        String calls = System.getProperty("calls", "");
        // The empty check is needed because splitting "" yields one empty name, which find would
        // reject.
        for (String call : calls.isEmpty() ? new String[0] : calls.split(";")) {
            String[] parts = call.trim().split(" ", 2);
            // Arguments are split on '|', and -1 keeps trailing empty ones, so "Foo a||" gives the
            // three arguments "a", "", "". A call without a space has no arguments.
            String[] args = parts.length > 1 ? parts[1].split("\\|", -1) : new String[0];
            Method method = find(parts[0], args.length);
            Object[] values = new Object[args.length];
            for (int i = 0; i < args.length; i++) {
                // Only int and String parameters are handled: an int parameter is parsed, and
                // every other parameter gets the raw text.
                values[i] = method.getParameterTypes()[i] == int.class ? (Object) Integer.parseInt(args[i]) : args[i];
            }
            System.out.println(">> " + call + " returned " + method.invoke(activity, values));
            // Runs the work the call posted to the main thread before its effects are reported.
            shadowOf(Looper.getMainLooper()).idle();
            // Drains the queue of started activities, so each is printed once under the call that
            // started it.
            for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
                System.out.println(">> started " + describe(started));
            }
        }
        controller.pause().stop().destroy();
    }

    private static Method find(String name, int argCount) throws NoSuchMethodException {
        // getMethods covers public methods, inherited ones included. The first match by name and
        // count wins, so overloads with equal counts are not told apart.
        for (Method method : UnityPlayerActivity.class.getMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == argCount) {
                return method;
            }
        }
        throw new NoSuchMethodException(name + " with " + argCount + " arguments");
    }

    private static String describe(Intent intent) {
        StringBuilder text = new StringBuilder(intent.getAction() + " " + intent.getData() + " {");
        Bundle extras = intent.getExtras();
        for (String key : extras == null ? new TreeSet<String>() : extras.keySet()) {
            Object value = extras.get(key);
            // Nested Intents, such as a chooser's target, are described recursively.
            text.append(' ').append(key).append('=').append(value instanceof Intent ? describe((Intent) value) : value);
        }
        return text.append(" }").toString();
    }
}
