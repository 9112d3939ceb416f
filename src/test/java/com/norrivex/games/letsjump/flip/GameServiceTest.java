package com.norrivex.games.letsjump.flip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Service;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameServiceTest {
    @Test
    public void startedServiceTicksAndAsksForRedelivery() throws Exception {
        GameService service = Robolectric.buildService(GameService.class, new Intent()).create().get();
        assertEquals(Service.START_REDELIVER_INTENT, service.onStartCommand(new Intent(), 0, 1));
        for (int wait = 0; wait < 50 && !UnityPlayerActivityTest.logs("---------->").contains("draw"); wait++) {
            Thread.sleep(100);
        }
        assertTrue(UnityPlayerActivityTest.logs("---------->").contains("draw"));
    }
}
