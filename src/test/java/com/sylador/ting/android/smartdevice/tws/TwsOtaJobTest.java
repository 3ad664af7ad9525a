/*
 * Covers two parts of the TWS upgrade. The first launches TwsOtaActivity and taps upgrade with no
 * headset connected, then searches the resulting dialog's text for the insufficient-conditions
 * message. The second starts an upgrade on the TWSController singleton with a small firmware file,
 * then has a new TWSSender build the 0x92 payload from that shared state.
 */
package com.sylador.ting.android.smartdevice.tws;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.sylador.ting.android.smartdevice.R;
import com.sylador.ting.android.smartdevice.tws.control.TWSController;
import com.sylador.ting.android.smartdevice.tws.control.TWSDataHelper;
import com.sylador.ting.android.smartdevice.tws.control.TWSSender;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import static org.robolectric.Shadows.shadowOf;

/**
 * TWS earbuds, the upgrade page: opened as the headset settings page opens it, with no
 * authenticated headset it refuses to upgrade and says why; the upgrade order (0x92) carries the
 * firmware's version, size and checksum as the headset reads them.
 */
@RunWith(RobolectricTestRunner.class)
public class TwsOtaJobTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Collects the text of every TextView under v, depth first, with one line per view, so a
     * dialog's whole content can be searched as a single string; other leaf views add nothing.
     */
    private static String texts(View v) {
        // Buttons are TextViews, so their labels are included, and a TextView's children are never
        // walked because it is not a ViewGroup.
        if (v instanceof TextView) return ((TextView) v).getText() + "\n";
        StringBuilder sb = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    @Test
    public void upgradeWithoutHeadsetShowsConditionsDialog() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TwsOtaActivity.startActivity(host);
        Intent started = shadowOf(host).getNextStartedActivity();
        TwsOtaActivity page = Robolectric.buildActivity(TwsOtaActivity.class, started).setup().get();

        // With no authenticated headset, tapping upgrade shows a dialog instead of starting an
        // upgrade.
        page.findViewById(R.id.lin_upgrade_button).performClick();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        String shown = texts(dialog.getWindow().getDecorView());
        // Passing the collected text as the message prints everything the dialog showed if the
        // assertion fails.
        assertTrue(shown, shown.contains(page.getString(R.string.tws_update_insufficient_conditions_tips)));
    }

    @Test
    public void upgradeOrderCarriesVersionSizeAndChecksum() throws Exception {
        File firmware = tmp.newFile("fw.bin");
        // The standard CRC check string gives a known size of 9 and a known checksum.
        Files.write(firmware.toPath(), "123456789".getBytes("US-ASCII"));

        // startOTA records the file and version "1.2.3" in the shared singletons that
        // generate92Payload reads, so it must run first.
        TWSController.getInstance().startOTA(firmware.getPath(), "1.2.3", 1);
        byte[] payload = new TWSSender().generate92Payload();

        // [0] 0, version patch.minor.major.0, size low byte first, CRC-16/CCITT-FALSE (0x29B1) low byte first, 0
        assertArrayEquals(new byte[]{0, 3, 2, 1, 0, 9, 0, 0, 0, (byte) 0xB1, 0x29, 0}, payload);
        // The helper also stores the length 9, which the payload carries in bytes 5 to 8 as 9, 0,
        // 0, 0, after the version "1.2.3" written as 3, 2, 1, 0.
        assertEquals(9, TWSDataHelper.getInstance().mFirmwareLength);
        // The controller is a singleton, so the upgrade started here is stopped before the test
        // ends.
        TWSController.getInstance().stopOTA();
    }
}
