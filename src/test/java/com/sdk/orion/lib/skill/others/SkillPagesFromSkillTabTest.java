package com.sdk.orion.lib.skill.others;

import static host.Screens.await;
import static host.Screens.find;
import static host.Screens.shows;
import static host.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.aldazo.evtaria.speakerclient.ui.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import host.SignedIn;
import standin.cloud.AccountIntents;
import standin.cloud.CloudServer;
import standin.cloud.PlatformIntents;
import standin.cloud.ScreenIntents;
import standin.cloud.XiaoWeiIntents;

/**
 * The skill pages the skill centre opens by type: 私人电台 (36) shows what the cloud says of it;
 * 有问必答 (38) turns the speaker's ask-free mode on, and off only after the user confirms; QQ音乐 (34)
 * shows the account link state the cloud gives; an EQ lessons page (30) lists its lessons; the content
 * platform (33) and Qingting (37) pages show whether the user linked the platform's account, and unlink it.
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

    @Test
    public void qqMusicShowsItsLinkState() {
        Activity qq = FindPhoneFromSkillTabTest.openSkill("QQ音乐");
        TextView button = qq.findViewById(R.id.bt_action);
        await(() -> qq.getString(R.string.orion_sdk_skill_others_login).contentEquals(button.getText()));
        assertTrue(button.isEnabled());   // not linked: the button logs in
    }

    /** A linked account without membership: 管理我的设备 opens its account page, 0 days left (no count, the grey mark). */
    @Test
    public void linkedQqMusicOpensItsAccountPage() {
        SignedIn.signIn();
        XiaoWeiIntents.link(CloudServer.start().speaker(SignedIn.SN), "qq-token", "open-1");
        Activity qq = FindPhoneFromSkillTabTest.openSkill(SignedIn.launch(), "QQ音乐");
        TextView button = qq.findViewById(R.id.bt_action);
        await(() -> qq.getString(R.string.orion_sdk_skill_others_manage_my_device).contentEquals(button.getText()));
        button.performClick();
        Activity account = SignedIn.build(SignedIn.awaitNextStarted(qq));
        await(() -> shows(account.getWindow().getDecorView(), account.getString(R.string.orion_sdk_skill_others_logout)));
        assertEquals("", ((TextView) account.findViewById(R.id.tv_days_left)).getText().toString());
    }

    @Test
    public void eqPageListsItsLessons() {
        Activity eq = FindPhoneFromSkillTabTest.openSkill("儿童情商课");
        View page = eq.getWindow().getDecorView();
        await(() -> shows(page, "儿童情商课") && shows(page, "情绪管理") && shows(page, "打开情绪管理"));   // the first lesson open
        ExpandableListView list = eq.findViewById(com.sdk.orion.lib.eq.R.id.expand_listview);
        View row = find(page, "情绪管理");
        while (row.getParent() != list) row = (View) row.getParent();
        list.performItemClick(row, list.getPositionForView(row), 0);   // folded, the next lesson shows
        await(() -> shows(page, "沟通表达"));
    }

    @Test
    public void contentPlatformsShowTheirAccountLink() {
        SignedIn.signIn();
        PlatformIntents.link(SignedIn.TOKEN, "orion.ovs.platform.content");   // linked before on the platform's page
        HomeActivity home = SignedIn.launch();
        Activity content = FindPhoneFromSkillTabTest.openSkill(home, "有声平台");
        TextView button = content.findViewById(R.id.bt_action);
        await(() -> content.getString(R.string.orion_sdk_skill_others_logout).contentEquals(button.getText()));
        button.performClick();
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), content.getString(R.string.orion_sdk_dialog_logout_sure));
        await(() -> content.getString(R.string.orion_sdk_skill_others_login).contentEquals(button.getText()));
        assertFalse(PlatformIntents.linked(SignedIn.TOKEN, "orion.ovs.platform.content"));
        content.finish();

        Activity qingTing = FindPhoneFromSkillTabTest.openSkill(home, "蜻蜓FM");
        TextView login = qingTing.findViewById(R.id.bt_action);
        await(() -> qingTing.getString(R.string.orion_sdk_skill_others_login).contentEquals(login.getText()));
    }
}
