/*
 * Before each test, registers a PushMessageReceiver for the MiPush receive action. Messages then
 * go in through HmsPushService or as a broadcast on the vivo receive action, and each test checks
 * which callback got the content. The anonymous receiver only copies the last message of each
 * callback into a field. Tests read those fields after idling the main looper, where broadcasts
 * are delivered.
 */
package com.xiaomi.assemble.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.huawei.hms.push.HmsMessageService;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A push message that arrives through a vendor channel (HMS, vivo) reaches the MiPush receiver. */
@RunWith(RobolectricTestRunner.class)
public class VendorPushArrivalTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Both stay null unless their callback fires, so assertNull on them means no message of that
     * kind arrived.
     */
    private MiPushMessage passThrough;
    private MiPushMessage clicked;

    @Before
    public void listen() {
        // Registered at run time so the test can capture callbacks; overriding both callbacks
        // keeps pass-through delivery apart from click delivery.
        context.registerReceiver(new PushMessageReceiver() {
            @Override
            public void onReceivePassThroughMessage(Context c, MiPushMessage message) {
                passThrough = message;
            }

            @Override
            public void onNotificationMessageClicked(Context c, MiPushMessage message) {
                clicked = message;
            }
        }, new IntentFilter(PushMessageReceiver.ACTION_RECEIVE_MESSAGE));
    }

    private void startHms(Bundle extras) {
        // The intent carries the MESSAGING_EVENT action, with the given extras as the message
        // fields.
        Intent intent = new Intent(HmsMessageService.MESSAGING_EVENT).putExtras(extras);
        // create followed by startCommand runs one service start the way the system would, with
        // start id 1.
        Robolectric.buildService(HmsPushService.class, intent).create().startCommand(0, 1);
        // Idling the main looper delivers any broadcast the service sent before the assertions
        // read the fields.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void hmsDataMessageArrivesAsPassThrough() {
        Bundle extras = new Bundle();
        extras.putString("message_id", "m1");
        extras.putString("data", "{\"data\":{\"pushType\":3,\"linkUrl\":\"ovs://mine/alarm\"}}");
        startHms(extras);
        assertEquals("{\"data\":{\"pushType\":3,\"linkUrl\":\"ovs://mine/alarm\"}}", passThrough.getContent());
    }

    @Test
    public void hmsMessageWithoutDataIsDropped() {
        Bundle extras = new Bundle();
        extras.putString("message_id", "m2");
        // Only a body and no data extra: such a message must produce no pass-through callback.
        extras.putString("body", "shown by the system only");
        startHms(extras);
        assertNull(passThrough);
    }

    @Test
    public void vivoNotificationClickArrivesAsClickedMessage() {
        Bundle params = new Bundle();
        params.putString("content", "{\"data\":{\"pushType\":9}}");
        // setPackage makes the broadcast explicit to this app; the message id and the params
        // bundle travel as extras.
        context.sendBroadcast(new Intent(OpenClientPushMessageReceiver.ACTION_RECEIVE)
                .setPackage(context.getPackageName())
                .putExtra(OpenClientPushMessageReceiver.EXTRA_MSG_ID, 7L)
                .putExtra(OpenClientPushMessageReceiver.EXTRA_PARAMS, params));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("{\"data\":{\"pushType\":9}}", clicked.getContent());
    }
}
