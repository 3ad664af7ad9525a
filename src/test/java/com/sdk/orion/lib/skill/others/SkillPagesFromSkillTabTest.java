package com.sdk.orion.lib.skill.others;

import static host.Screens.await;
import static host.Screens.shows;
import static host.Screens.tap;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.aldazo.evtaria.speakerclient.ui.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import host.SignedIn;
import standin.cloud.AccountIntents;
import standin.cloud.CloudServer;
import standin.cloud.ScreenIntents;

/**
 * Job 24, the skill pages the skill centre opens by type: 私人电台 (36) shows what the cloud says of it;
 * 有问必答 (38) turns the speaker's ask-free mode on, and off only after the user confirms.
 */
@RunWith(RobolectricTestRunner.class)
public class SkillPagesFromSkillTabTest {

    @Test
    public void privateStationShowsAndAskFreeSwitches() {
        SignedIn.signIn();
        AccountIntents.attr(SignedIn.TOKEN, SignedIn.SN, "model", "N_PROD1_XY");
        HomeActivity home = SignedIn.launch();
        Activity station = FindPhoneFromSkillTabTest.openSkill(home, "私人电台");
        await(() -> shows(station.getWindow().getDecorView(), "按你的口味连续播放"));
        station.finish();

        Activity askFree = FindPhoneFromSkillTabTest.openSkill(home, "有问必答");
        View button = askFree.findViewById(R.id.bt_action);
        await(button::isShown);
        button.performClick();
        await(() -> "1".equals(ScreenIntents.askFree(CloudServer.start().speaker(SignedIn.SN))));
        await(() -> askFree.getString(R.string.orion_sdk_btn_click_close).contentEquals(((android.widget.TextView) button).getText()));
        button.performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("1", ScreenIntents.askFree(CloudServer.start().speaker(SignedIn.SN)));   // not before the user confirms
        tap(dialog, askFree.getString(R.string.orion_sdk_dialog_logout_sure));
        await(() -> "0".equals(ScreenIntents.askFree(CloudServer.start().speaker(SignedIn.SN))));
    }
}
