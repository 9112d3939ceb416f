/*
 * Checks GameService's start contract and the worker it starts. onStartCommand must ask for
 * redelivery, "draw" must appear under the "---------->" tag within five seconds, and none may
 * appear after destroy.
 */
package com.norrivex.games.letsjump.flip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Service;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GameServiceTest {
    @Test
    public void startedServiceTicksAndAsksForRedeliveryUntilDestroyed() throws Exception {
        ServiceController<GameService> controller = Robolectric.buildService(GameService.class, new Intent()).create();
        GameService service = controller.get();
        assertEquals(Service.START_REDELIVER_INTENT, service.onStartCommand(new Intent(), 0, 1));
        // Polls up to 50 times at 100 ms each, five seconds in all, because the drawing runs on
        // another thread.
        for (int wait = 0; wait < 50 && !UnityPlayerActivityTest.logs("---------->").contains("draw"); wait++) {
            Thread.sleep(100);
        }
        assertTrue(UnityPlayerActivityTest.logs("---------->").contains("draw"));
        controller.destroy();
        // Clearing first means only messages written after destroy can fail the check during the
        // 3.5 second wait.
        ShadowLog.clear();
        Thread.sleep(3500);
        assertFalse(UnityPlayerActivityTest.logs("---------->").contains("draw"));
    }
}
