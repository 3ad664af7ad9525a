package com.cmcm.xiaobao.phone.smarthome.socket;

import static host.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cmcm.xiaobao.phone.smarthome.socket.encrypt.EncryptMgr;
import com.cmcm.xiaobao.phone.smarthome.socket.encrypt.SignUtils;
import com.cmcm.xiaobao.phone.smarthome.socket.protocol.ISocket;
import com.cmcm.xiaobao.phone.smarthome.socket.protocol.SpeakerSocketTransfer;
import com.cmcm.xiaobao.phone.smarthome.socket.transmission.OnSendCallBack;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.smarthome.SpeakerLanPeer;

/**
 * LAN socket to the speaker: requests go out signed, DES-encrypted, one Base64 line each,
 * and the speaker's ack and answer come back to the caller (against a loopback speaker).
 */
@RunWith(RobolectricTestRunner.class)
public class SpeakerLanSocketTest {
    private static final String SN = "SN7-TEST";
    private SpeakerLanPeer peer;
    private SpeakerSocketTransfer transfer;

    static class Result implements OnSendCallBack, ISocket.OnSocketListener {
        volatile boolean acked, connected, done;
        /**
         * Integer.MIN_VALUE marks "no code reported yet", which keeps it apart from the success
         * code 0.
         */
        volatile int code = Integer.MIN_VALUE;
        volatile String content;

        public void onAck() { acked = true; }
        public void onSend(int c, String s) { code = c; content = s; done = true; }
        public void onFailed(int c, Exception e) { code = c; done = true; }
        public void onSocketGetMessage(String m) { }
        public void onSocketConnectSuccess() { connected = true; }
        /**
         * A failed connect also sets done, so a wait on done ends early instead of running to its
         * timeout.
         */
        public void onSocketConnectFail() { done = true; }
    }

    private Result connect(String signKey) throws Exception {
        // The peer always verifies against "sign-key"; each test chooses whether the client's key
        // matches it.
        peer = new SpeakerLanPeer("ENCRYPT_KEY_PLACEHOLDER", SN, "sign-key");
        // Keys encryption to the same SN the peer was built with, and does so before create so
        // that every request uses that key.
        EncryptMgr.getIns().updateKey(SN);
        SignUtils.setSignKey(signKey);
        transfer = new SpeakerSocketTransfer();
        Result r = new Result();
        transfer.create("127.0.0.1", r);
        await(() -> r.connected, 0);
        assertTrue("connected to the speaker", r.connected);
        return r;
    }

    @After
    public void tearDown() throws Exception {
        if (transfer != null) transfer.destroy();
        if (peer != null) peer.close();
    }

    @Test
    public void signedRequestIsAckedAndAnswered() throws Exception {
        connect("sign-key");
        Result r = new Result();
        transfer.send(7, "{\"account\":\"a\"}", r);
        await(() -> r.done, 0);
        assertTrue(r.acked);
        assertEquals(0, r.code);
        assertEquals("ok:{\"account\":\"a\"}", r.content);
        // The peer records each decoded request; the first one must carry the command number
        // passed to send.
        assertEquals(7, peer.requests().get(0).get("cmd").getAsInt());
    }

    @Test
    public void wrongSignKeyIsRefusedWithMinus10() throws Exception {
        connect("other-key");
        Result r = new Result();
        transfer.send(7, "x", r);
        await(() -> r.done, 0);
        // The peer refuses a request whose signature does not verify, and the refusal reaches
        // onFailed as code -10.
        assertEquals(-10, r.code);
    }

    @Test
    public void sendBeforeCreateFailsWith104() {
        Result r = new Result();
        // This transfer was never created, so send fails without touching the network.
        new SpeakerSocketTransfer().send(1, "x", r);
        // Checked immediately with no wait, so the 104 failure must be reported on the calling
        // thread.
        assertEquals(104, r.code);
    }
}
