/*
 * Walks the firmware upgrade for a speaker on 1.9.0 whose ability lists showEveryHourAlarm,
 * reached through the Me tab's hourly-chime cell. That cell's dialog button 去升级 starts the upgrade
 * page. The first test reads the page before and after a rom release is published, then confirms
 * the download. The second test sets the speaker's mark to upgrade_done and reopens the page from
 * the same intent. SettingsRoute.settle follows each action so the cloud's replies reach the
 * screen before it is read.
 */
package com.aldazo.evtaria.speakerclient.ui.setting;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import host.Screens;
import host.SignedIn;
import standin.cloud.CloudServer;
import standin.cloud.DeviceIntents;
import standin.cloud.Speaker;
import standin.cloud.SpeakerOta;

/**
 * A speaker too old for the hourly chime; the Me tab's prompt leads to its upgrade page, which finds no
 * new version, then (once one is published) finds it and has the speaker download it.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class FirmwareUpgradeJobTest {

    @Test
    public void noneThenNewVersionDownloads() {
        HomeActivity home = SettingsRoute.home("N_PROD1_XY", "1.9.0", Collections.singletonMap("showEveryHourAlarm", 1));
        SettingsRoute.tapMeItem(home, "整点报时");
        SettingsRoute.settle();
        Screens.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "去升级");
        Activity upgrade = SettingsRoute.next(home);
        TextView state = upgrade.findViewById(R.id.tv_tip_title);
        // Nothing has been published yet, so the first check reports the latest version.
        assertEquals("已是最新版本", state.getText().toString());

        Speaker speaker = CloudServer.start().speaker(SignedIn.SN);
        SpeakerOta.release(speaker, "rom", "2.0.0", "修复了一些问题");
        // The same tv_check button checks again now that 2.0.0 is published, and the page shows
        // the release's notes.
        upgrade.findViewById(R.id.tv_check).performClick();
        SettingsRoute.settle();
        assertEquals("发现新版本", state.getText().toString());
        assertEquals("修复了一些问题", ((TextView) upgrade.findViewById(R.id.tv_upgrade_msg)).getText().toString());
        // With a version found, tv_check leads to a dialog; its 确定 starts the download, which the
        // cloud records as the mark downloading.
        upgrade.findViewById(R.id.tv_check).performClick();
        Screens.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        SettingsRoute.settle();
        assertEquals("downloading", DeviceIntents.upgradeMark(speaker));
    }

    @Test
    public void anUpgradeDoneAfterTheDownloadShowsTheNewestVersion() {
        HomeActivity home = SettingsRoute.home("N_PROD1_XY", "1.9.0", Collections.singletonMap("showEveryHourAlarm", 1));
        SettingsRoute.tapMeItem(home, "整点报时");
        SettingsRoute.settle();
        Screens.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "去升级");
        Activity upgrade = SettingsRoute.next(home);
        Speaker speaker = CloudServer.start().speaker(SignedIn.SN);
        SpeakerOta.release(speaker, "rom", "2.0.0", "修复了一些问题");
        upgrade.findViewById(R.id.tv_check).performClick();
        SettingsRoute.settle();
        upgrade.findViewById(R.id.tv_check).performClick();
        Screens.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        SettingsRoute.settle();
        // the speaker finishes on its own; the page opened again reads its mark
        DeviceIntents.upgradeMark(speaker, "upgrade_done");
        // Built from the first page's intent, so the new page loads fresh and shows what it reads
        // from the upgrade_done mark rather than the first page's state.
        Activity again = SignedIn.build(upgrade.getIntent());
        SettingsRoute.settle();
        assertEquals("已是最新版本", ((TextView) again.findViewById(R.id.tv_tip_title)).getText().toString());
    }
}
