/*
 * Service that only logs: a timer writes a message one second after creation and then every three
 * seconds until the service is destroyed.
 */
package com.norrivex.games.letsjump.flip;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.util.Log;

import java.util.Timer;
import java.util.TimerTask;

public class GameService extends Service {
    public final static String TAG = "XXXXX: ";
    private Timer mTimer = new Timer();

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind to it.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.i("---------->", "hello");
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                Log.i("---------->", "draw");
            }
        };
        // Delay 1000 ms and period 3000 ms, so messages fall at about 1 s, 4 s and 7 s after
        // creation.
        mTimer.schedule(timerTask, 1000, 3000);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        mTimer.cancel();

        Log.d(TAG, "onDestroy() executed");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d(TAG, "++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++onStartCommand() executed");

        // Asks the system to restart the service and redeliver the last intent if its process is
        // killed.
        return START_REDELIVER_INTENT;
    }
}
