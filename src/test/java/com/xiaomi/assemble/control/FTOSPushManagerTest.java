/*
 * Feeds state code 1003 to the manager's private unregister listener, waits for its retry
 * controller to count a retry, and then checks that the push client reports no registration id.
 */
package com.xiaomi.assemble.control;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class FTOSPushManagerTest {

    @Test
    public void unbindRetryTurnsOffPushAgain() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Set before newInstance so that anything the manager reads from Build during creation
        // sees this manufacturer.
        ShadowBuild.setManufacturer("vivo");
        FTOSPushManager manager = FTOSPushManager.newInstance(context);
        IPushActionListener unbind = ReflectionHelpers.getField(manager, "unregisterListener");
        unbind.onStateChanged(1003);
        // Retries happen off the test thread, so the loop polls the private field every 50 ms for
        // up to ten seconds instead of asserting at once.
        long end = System.currentTimeMillis() + 10000;
        FTOSPushManager.RetryController retry;
        while ((retry = ReflectionHelpers.getField(manager, "retryController")).retryCount == 0
                && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        // If the deadline passes with no retry, retryCount is still 0 and this assertion fails.
        assertTrue(retry.retryCount > 0);
        assertNull(PushClient.getInstance(context).getRegId());
    }
}
