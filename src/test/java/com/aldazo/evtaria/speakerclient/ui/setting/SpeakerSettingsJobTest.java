/*
 * Covers the speaker-settings screen reached from the Me tab: renaming, turning the microphone off
 * and unbinding, and a rename the cloud refuses. Each test opens home through SettingsRoute with a
 * speaker of model speaker at 2.1.0 and showChildMode 0. It then changes the cloud's record
 * through AccountIntents, acts on the screens, and reads back both the cloud and the views.
 * Robolectric does not hand an activity's result back on its own, so the rename screen's result is
 * passed to the settings with receiveResult.
 */
package com.aldazo.evtaria.speakerclient.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import host.Screens;
import host.SignedIn;
import standin.cloud.AccountIntents;
import standin.cloud.CloudServer;
import standin.cloud.DeviceIntents;

/** From the Me tab's speaker settings, rename the speaker, turn its microphone off and unbind it. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SpeakerSettingsJobTest {

    @Test
    public void renameMicOffAndUnbind() {
        HomeActivity home = SettingsRoute.home("speaker", "2.1.0", Collections.singletonMap("showChildMode", 0));
        // Set after home opened but before the settings screen is built, so the settings read 书房
        // when they load.
        AccountIntents.attr(SignedIn.TOKEN, SignedIn.SN, "name", "书房");
        Activity settings = SettingsRoute.settings(home);
        assertEquals("书房", ((TextView) settings.findViewById(R.id.speaker_name)).getText().toString());

        settings.findViewById(R.id.chang_box_name_layout).performClick();
        Intent renameIntent = shadowOf(settings).getNextStartedActivity();
        Activity rename = SignedIn.build(renameIntent);
        EditText name = rename.findViewById(R.id.et_name);
        // A name of a single space counts as empty and is refused with a toast before any reply is
        // awaited.
        name.setText(" ");
        rename.findViewById(R.id.tv_right).performClick();
        assertEquals("音箱名称不能为空", ShadowToast.getTextOfLatestToast());
        name.setText("客厅");
        rename.findViewById(R.id.tv_right).performClick();
        SettingsRoute.settle();
        assertTrue(rename.isFinishing());
        assertEquals("客厅", AccountIntents.name(SignedIn.TOKEN, SignedIn.SN));
        // Hands the rename screen's result code and intent to the settings, which then show the
        // new name.
        shadowOf(settings).receiveResult(renameIntent, shadowOf(rename).getResultCode(), shadowOf(rename).getResultIntent());
        assertEquals("客厅", ((TextView) settings.findViewById(R.id.speaker_name)).getText().toString());

        ViewGroup mic = settings.findViewById(R.id.civ_micro_phone);
        // The child at index 3 of the microphone row takes the tap, so reordering that row's
        // children breaks this line.
        mic.getChildAt(3).performClick();
        Screens.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        SettingsRoute.settle();
        assertFalse(DeviceIntents.micOn(CloudServer.start().speaker(SignedIn.SN)));
        assertEquals("麦克风已关闭", ShadowToast.getTextOfLatestToast());

        settings.findViewById(R.id.cancel_match_layout).performClick();
        Screens.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认解绑");
        SettingsRoute.settle();
        // Unbinding removes the speaker from the account in the cloud, so its name reads null.
        assertNull(AccountIntents.name(SignedIn.TOKEN, SignedIn.SN));
        // With no speaker left, the settings send the user home to add one.
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("connect_wifi", false));
    }

    @Test
    public void aRefusedRenameGivesTheNameFieldBack() {
        HomeActivity home = SettingsRoute.home("speaker", "2.1.0", Collections.singletonMap("showChildMode", 0));
        Activity settings = SettingsRoute.settings(home);
        settings.findViewById(R.id.chang_box_name_layout).performClick();
        Activity rename = SignedIn.build(shadowOf(settings).getNextStartedActivity());
        // the speaker is unbound elsewhere while the rename screen is open, so the cloud refuses the new name
        AccountIntents.unbindAll(SignedIn.TOKEN);
        ((EditText) rename.findViewById(R.id.et_name)).setText("客厅");
        rename.findViewById(R.id.tv_right).performClick();
        // Waits long enough for the refusal to arrive; without it, isFinishing would be false
        // whatever the cloud answered.
        SettingsRoute.settle();
        assertFalse(rename.isFinishing());
        assertTrue(rename.findViewById(R.id.et_name).isShown());
    }
}
