/*
 * Round-trips headset frames in memory: TWSSender builds a 0x85 frame, and TWSReceiver parses it
 * back into TWSDataHelper and the OnManagerListener. Setup resets the shared TWSDataHelper, fixes
 * a 16-byte key and IV so both sides match, and installs a proxy listener that records the serial
 * numbers. Each test first registers 0x85 as sent, because the receiver only accepts answers whose
 * message id matches the one it expects. The tests cover an encrypted frame, an answer with a
 * stale id, and a payload split over two unencrypted packets.
 */
package com.sylador.ting.android.smartdevice.tws.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sylador.ting.android.smartdevice.tws.model.HeadsetAbility;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * The headset protocol's framing, both ways: the orders TWSSender frames are the answers
 * TWSReceiver parses (header, message id, encryption, split packets) on to TWSController.
 */
@RunWith(RobolectricTestRunner.class)
public class TWSFramingTest {
    /**
     * Holds the left and right serial numbers reported through onGetHeadsetSn; null means the
     * callback never ran.
     */
    private final String[] sn = new String[2];

    @Before
    public void setUp() {
        // Resetting the shared singleton first stops message ids and parsed data from other tests
        // affecting this one.
        TWSDataHelper.getInstance().resetData();
        // Key bytes run 1 to 16 and IV bytes 0x40 to 0x4F; sender and receiver read the same
        // arrays.
        for (int i = 0; i < 16; i++) {
            TWSDataHelper.getInstance().mEncryptKey[i] = (byte) (i + 1);
            TWSDataHelper.getInstance().mIV[i] = (byte) (0x40 + i);
        }
        // The dynamic proxy answers every listener method with null and records only the two
        // serial-number arguments.
        TWSController.getInstance().setOnManagerListener((OnManagerListener) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class[]{OnManagerListener.class}, (p, m, a) -> {
                    if (m.getName().equals("onGetHeadsetSn")) {
                        sn[0] = (String) a[0];
                        sn[1] = (String) a[1];
                    }
                    return null;
                }));
    }

    @After
    public void tearDown() {
        // Removing the listener stops this test's array from receiving callbacks fired by later
        // tests.
        TWSController.getInstance().setOnManagerListener(null);
    }

    /** The 0x85 answer: ability, codec, protocol version, mac, two 19-byte serial numbers, colour. */
    private static byte[] payload85() {
        // 50 bytes: the ability flags at 0, the codec at 2, the serials at 11 and 30, and the
        // colour at 49.
        byte[] p = new byte[50];
        p[0] = 0b0010_1001; // wake words, low noise, HFP
        p[2] = 1; // ADPCM
        // Each serial string has 20 characters but only 19 bytes are copied, so the last digit is
        // dropped and the receiver reports "XM-L-00000000000000".
        System.arraycopy("XM-L-000000000000001".getBytes(StandardCharsets.UTF_8), 0, p, 11, 19);
        System.arraycopy("XM-R-000000000000002".getBytes(StandardCharsets.UTF_8), 0, p, 30, 19);
        p[49] = 0x04; // purple
        return p;
    }

    @Test
    public void encryptedAnswerRoundTripsToSerialNumbersAndAbility() {
        TWSDataHelper.getInstance().addSendMessageId((byte) 0x85);
        // This is the id the receiver will accept for the 0x85 answer just registered.
        int msgId = TWSDataHelper.getInstance().getSendMsgId();
        byte[] frame = new TWSSender().createSingEncrypt(msgId, (byte) 0x85, payload85());

        // Byte 0 combines the encrypt flag with the message id, and byte 1 is the command.
        assertEquals(TWSConstants.VERSION_ENCRYPT | msgId, frame[0]);
        assertEquals((byte) 0x85, frame[1]);
        // Byte 3 holds the length of everything after the 4-byte header.
        assertEquals(frame.length - 4, frame[3] & 0xFF);
        // Not finding the plain "XM-L" bytes anywhere in the frame shows the payload was
        // encrypted.
        assertTrue("payload is not sent in the clear", indexOf(frame, "XM-L".getBytes()) < 0);

        new TWSReceiver().parseReceiveData(frame, false);

        assertEquals("XM-L-00000000000000", sn[0]);
        assertEquals("XM-R-00000000000000", sn[1]);
        // Ability byte 0b0010_1001 sets wake words and HFP, codec value 1 maps to ADPCM, and
        // colour 0x04 maps to PURPLE.
        HeadsetAbility ability = TWSDataHelper.getInstance().getHeadsetAbility();
        assertTrue(ability.isSupportWakeWords());
        assertTrue(ability.isSupportHFP());
        assertEquals("ADPCM", ability.getDeviceCodeFormat());
        assertEquals(TWSConstants.HeadsetColor.PURPLE, ability.getHeadsetColor());
    }

    @Test
    public void answerWithAnotherMessageIdIsDropped() {
        TWSDataHelper.getInstance().addSendMessageId((byte) 0x85);
        // An id one past the expected one must be ignored, and the assertion checks that the
        // listener never hears of it.
        int stale = TWSDataHelper.getInstance().getSendMsgId() + 1;
        new TWSReceiver().parseReceiveData(new TWSSender().createSingEncrypt(stale, (byte) 0x85, payload85()), false);
        assertNull(sn[0]);
    }

    @Test
    public void splitPacketsAreJoinedBeforeParsing() {
        TWSDataHelper.getInstance().addSendMessageId((byte) 0x85);
        int msgId = TWSDataHelper.getInstance().getSendMsgId();
        byte[] plain = payload85();
        // The 50-byte payload is split into 20 and 30 bytes and sent unencrypted.
        byte[] first = new TWSSender().createSingNoEncrypt(msgId, (byte) 0x85, Arrays.copyOf(plain, 20));
        // Byte 2 is overwritten with the packet marker, the total of 2 in the high nibble and the
        // index in the low nibble, giving 0x21 and then 0x22.
        first[2] = 0x21; // two packets, this is the first
        byte[] second = new TWSSender().createSingNoEncrypt(msgId, (byte) 0x85,
                Arrays.copyOfRange(plain, 20, plain.length));
        second[2] = 0x22;
        // One receiver is reused for both packets, because it holds the first part until the last
        // one arrives.
        TWSReceiver receiver = new TWSReceiver();
        receiver.parseReceiveData(first, false);
        assertNull("nothing is parsed before the last packet", sn[0]);
        receiver.parseReceiveData(second, false);
        assertEquals("XM-L-00000000000000", sn[0]);
    }

    private static int indexOf(byte[] data, byte[] part) {
        // A brute-force search that returns the first offset where part occurs in data, or -1 if
        // it does not.
        for (int i = 0; i + part.length <= data.length; i++) {
            if (Arrays.equals(Arrays.copyOfRange(data, i, i + part.length), part)) {
                return i;
            }
        }
        return -1;
    }
}
