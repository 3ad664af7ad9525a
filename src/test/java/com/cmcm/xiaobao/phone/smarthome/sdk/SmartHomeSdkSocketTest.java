package com.cmcm.xiaobao.phone.smarthome.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.cmcm.xiaobao.phone.smarthome.socket.SocketMgr;
import com.cmcm.xiaobao.phone.smarthome.socket.transmission.OnSendCallBack;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.utils.Constant;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import standin.smarthome.SmartHomeServer;
import standin.smarthome.SpeakerLanPeer;

/**
 * The smart-home LAN link from the SDK entry: SmartHomeSDK.init asks the smart-home cloud for the selected
 * speaker's LAN address and sign key, connects to the speaker and a command sent through SocketMgr
 * gets the speaker's answer; an address the cloud gives without a dot is not connected to.
 */
@RunWith(RobolectricTestRunner.class)
public class SmartHomeSdkSocketTest {
    private static final String SN = "SN5-HOME";
    private SmartHomeServer cloud;
    private SpeakerLanPeer speaker;

    /**
     * Polls cond until it holds or ms milliseconds pass, sleeping 5 ms between checks. On timeout
     * it returns quietly, so the caller's own assertion reports the failure. An interrupt is
     * turned into an AssertionError.
     */
    private static void waitFor(BooleanSupplier cond, long ms) {
        long end = System.currentTimeMillis() + ms;
        while (!cond.getAsBoolean() && System.currentTimeMillis() < end) {
            // Runs whatever is queued on the paused main looper; without this, callbacks posted to
            // the main thread would never run while the test thread waits.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    @Before
    public void setUp() throws Exception {
        cloud = new SmartHomeServer().start();
        // Set before anything asks the cloud, so the speaker lookup goes to the local server.
        System.setProperty("speaker.cloud.url", cloud.baseUrl());
        // Built with the same SN the client saves below and with sign key "key-1", which matches
        // the key the first test has the cloud hand out.
        speaker = new SpeakerLanPeer("ENCRYPT_KEY_PLACEHOLDER", SN, "key-1");
        Context app = RuntimeEnvironment.getApplication();
        OrionClient.getInstance().init(app);
        // The access token and the selected speaker's device id identify whose speaker the cloud
        // is asked about.
        Constant.saveAccessToken("token-1");
        Constant.saveSpeakerDeviceId(SN);
    }

    @After
    public void tearDown() throws Exception {
        // The socket is reached through SocketMgr.getIns(), so it is torn down explicitly before
        // the peer it was talking to is closed.
        SocketMgr.getIns().destroySocket();
        speaker.close();
        cloud.stop();
        System.clearProperty("speaker.cloud.url");
    }

    private void init() {
        // The OptInterface's page opener does nothing because no page is opened in these tests.
        SmartHomeSDK.getInstance().init(RuntimeEnvironment.getApplication(), false, "", "app", "client", "secret",
                new OptInterface() {
                    @Override
                    public void openAddSmartHomeSkillPage(Context context) {
                    }
                });
    }

    @Test
    public void commandReachesTheSpeakerTheCloudNames() {
        // The loopback address contains dots and the key equals the peer's sign key, so the peer
        // accepts the signed command.
        cloud.setSpeaker("127.0.0.1", "key-1");
        init();
        waitFor(() -> SocketMgr.getIns().isConnected(), 20000);
        assertTrue(SocketMgr.getIns().isConnected());

        // A one-element array lets the anonymous callback store its result; null means no answer
        // has arrived yet.
        final String[] answer = new String[1];
        SocketMgr.getIns().sendData(3, "{\"type\":1}", new OnSendCallBack() {
            public void onAck() { }
            public void onSend(int code, String content) { answer[0] = code + ":" + content; }
            public void onFailed(int code, Exception e) { answer[0] = "failed " + code; }
        });
        waitFor(() -> answer[0] != null, 20000);
        // Built as code + ":" + content: code 0, and content "ok:" followed by the payload the
        // peer echoes back.
        assertEquals("0:ok:{\"type\":1}", answer[0]);
        // besides the heartbeat pings (cmd 4), the speaker got the command once
        assertEquals(1, speaker.requests().stream().filter(r -> r.get("cmd").getAsInt() == 3).count());
    }

    @Test
    public void addressWithoutDotIsNotConnectedTo() {
        // "localhost" has no dot, which is the case under test.
        cloud.setSpeaker("localhost", "key-1");
        // Rebuilds the socket directly instead of going through init; the short 1.5 s wait is
        // enough because the expected outcome is that no connection ever appears.
        SocketMgr.getIns().reconstructSocket();
        waitFor(() -> SocketMgr.getIns().isConnected(), 1500);
        assertFalse(SocketMgr.getIns().isConnected());
        // An empty request list shows nothing ever reached the peer, not merely that the
        // connection dropped.
        assertTrue(speaker.requests().isEmpty());
    }
}
