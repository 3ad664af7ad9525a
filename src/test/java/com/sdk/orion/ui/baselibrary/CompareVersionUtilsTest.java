package com.sdk.orion.ui.baselibrary;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sdk.orion.bean.SpeakerInfo;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.utils.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Which features the current speaker's version allows. */
@RunWith(RobolectricTestRunner.class)
public class CompareVersionUtilsTest {

    /** The speaker the user picked, with this app version, made the current one. */
    private static void currentSpeaker(String appVersion) {
        Constant.saveTempSpeakerInfo(new SpeakerInfo("os.client.1", "prod-1", 1, appVersion, "10", "speaker-1", "2.1.0", "2.1.0",
                "客厅", "aa:bb", "SN-TEST-0001", "home", 1, 0, 0));
        Constant.saveSpeakerInfo();
    }

    /** Bluetooth is offered from the speaker's version 1.6.74 on. */
    @Test
    public void bluetoothFollowsTheCurrentSpeakersVersion() {
        OrionClient.getInstance().init(RuntimeEnvironment.getApplication());
        currentSpeaker("1.7.0");
        assertTrue(CompareVersionUtils.isSupportBluetooth());
        currentSpeaker("1.6.74");
        assertTrue(CompareVersionUtils.isSupportBluetooth());
        currentSpeaker("1.6.9");
        assertFalse(CompareVersionUtils.isSupportBluetooth());
    }
}
