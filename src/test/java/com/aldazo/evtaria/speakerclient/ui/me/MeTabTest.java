package com.aldazo.evtaria.speakerclient.ui.me;

import static host.Screens.await;
import static host.Screens.find;
import static host.Screens.shows;
import static host.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.account.AccountManager;
import com.aldazo.evtaria.speakerclient.ui.account.XYLoginFragment;
import com.aldazo.evtaria.speakerclient.ui.home.HomeActivity;
import com.aldazo.evtaria.speakerclient.ui.videocall.VideoCallPreActivity;
import com.aldazo.evtaria.speakerclient.ui.web.HelpWebView;

import com.sdk.orion.ui.baselibrary.miniplayer.api.OrionSpeakerStatusManager;
import com.sylador.ting.android.permission.XPermission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import host.SignedIn;
import standin.cloud.AccountIntents;
import standin.cloud.CloudServer;
import standin.cloud.MeIntents;
import standin.cloud.ScreenIntents;
import standin.cloud.Speaker;

/** The Me tab's own jobs, from the launcher as a signed-in user taps them. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MeTabTest {

    static HomeActivity openMeTab() {
        HomeActivity home = SignedIn.openHome();
        ((ViewPager) home.findViewById(R.id.vp)).setCurrentItem(3);
        SignedIn.idle();
        return home;
    }

    /** Log out asks first; cancel keeps the user in, confirm signs the phone out and opens the login screen. */
    @Test
    public void logOutAsksThenSignsOutToTheLoginScreen() {
        HomeActivity home = openMeTab();
        home.findViewById(R.id.view_logout).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        tap(ask.getWindow().getDecorView(), "取消");
        SignedIn.idle();
        assertFalse(ask.isShowing());
        assertTrue(AccountManager.isLoggedIn());

        home.findViewById(R.id.view_logout).performClick();
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定退出");
        Intent login = await(() -> shadowOf(home).getNextStartedActivity(), 100);
        assertEquals(XYLoginFragment.class.getName(), login.getStringExtra("class"));
        assertTrue(home.isFinishing());
        assertFalse(AccountManager.isLoggedIn());
        await(() -> MeIntents.signedOut(SignedIn.TOKEN), 0);
        assertTrue(MeIntents.signedOut(SignedIn.TOKEN) != null);
    }

    /** Logging out forgets the signed-out user's speakers. */
    @Test
    public void logOutForgetsTheSpeakers() {
        // the Me tab loads the speakers when home opens and again when it is shown; each reply comes before the log-out,
        // as one after it would store them again: the second load is told apart by a speaker bound in between
        HomeActivity home = SignedIn.openHome();
        ViewPager2 cards = home.findViewById(R.id.vp_speaker_list);
        await(() -> cards.getAdapter().getItemCount() == 2, 50);
        AccountIntents.bind(SignedIn.TOKEN, "SN-HOME-0002", "卧室", "prod-1", "speaker");
        ((ViewPager) home.findViewById(R.id.vp)).setCurrentItem(3);
        await(() -> cards.getAdapter().getItemCount() == 3, 50);
        assertFalse(AccountManager.getSpeakerList2().isEmpty());
        home.findViewById(R.id.view_logout).performClick();
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定退出");
        await(() -> shadowOf(home).getNextStartedActivity(), 100);
        assertTrue(AccountManager.getSpeakerList2() == null || AccountManager.getSpeakerList2().isEmpty());
    }

    /** Help lists the cloud's help entries and opens one's page; about shows the app's version. */
    @Test
    public void helpListOpensAnEntryAndAboutShowsTheVersion() {
        HomeActivity home = openMeTab();
        home.findViewById(R.id.view_accounts_help).performClick();
        Activity help = SignedIn.build(shadowOf(home).getNextStartedActivity());
        await(() -> shows(help.getWindow().getDecorView(), "如何连接网络"), 50);
        find(help.getWindow().getDecorView(), "如何连接网络").performClick();
        Intent page = shadowOf(help).getNextStartedActivity();
        assertEquals(HelpWebView.class.getName(), page.getStringExtra("class"));
        assertTrue(page.getStringExtra("url").endsWith("/help/network"));

        home.findViewById(R.id.view_contact_us).performClick();
        Activity about = SignedIn.build(shadowOf(home).getNextStartedActivity());
        assertEquals("V2.0.2", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
    }

    /** Empty feedback is refused; sent feedback reaches the cloud, and the desk's reply shows in the list. */
    @Test
    public void feedbackIsSentAndItsReplyShowsInTheList() {
        HomeActivity home = openMeTab();
        ScreenIntents.install(CloudServer.start());
        home.findViewById(R.id.view_feedback).performClick();
        Activity form = SignedIn.build(shadowOf(home).getNextStartedActivity());
        form.findViewById(R.id.btn_feedback_submit).performClick();
        assertEquals("请填写反馈内容", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_feedback_content)).setText("唤醒后没有回应");
        form.findViewById(R.id.btn_feedback_submit).performClick();
        await(form::isFinishing, 50);
        Speaker speaker = CloudServer.start().speaker(SignedIn.SN);
        assertEquals(Arrays.asList("唤醒后没有回应"), ScreenIntents.sentFeedback(speaker));

        ScreenIntents.reply(speaker, 1, "已收到，我们会尽快处理");
        home.findViewById(R.id.tv_right).performClick();
        Activity list = SignedIn.build(shadowOf(home).getNextStartedActivity());
        await(() -> shows(list.getWindow().getDecorView(), "已收到，我们会尽快处理"), 50);
    }

    /** The video-call row opens the pre-call screen; a denied camera is prompted for, and with no minutes left a call is refused. */
    @Test
    public void videoCallOpensThePreCallScreenAndRefusesWithNoMinutes() throws InterruptedException {
        SignedIn.signIn();
        // The user's speaker takes video calls (the cloud lists the ability); the app is opened from its launcher.
        MeIntents.ability(SignedIn.TOKEN, SignedIn.SN, "showVideoCall");
        HomeActivity home = SignedIn.launch();
        ((ViewPager) home.findViewById(R.id.vp)).setCurrentItem(3);
        await(() -> OrionSpeakerStatusManager.getInstance().getLastSpeakerStatus() != null, 50);
        // the row shows once the speaker list brings the ability (the status above may be the class's last test's)
        ((View) await(() -> find(home.findViewById(R.id.rv_user_setting), home.getString(R.string.me_accounts_video)), 50).getParent()).performClick();
        Intent next = await(() -> shadowOf(home).getNextStartedActivity(), 0);
        assertEquals(VideoCallPreActivity.class.getName(), next.getComponent().getClassName());
        shadowOf(home.getApplication()).grantPermissions("android.permission.RECORD_AUDIO");
        Activity pre = SignedIn.build(next);
        TextView left = pre.findViewById(R.id.tv_remaining_time);
        await(() -> left.getText().toString().equals("本月剩余通话时长0分钟"), 50);
        // The camera is asked for and denied: the settings prompt names it.
        Thread.sleep(600); // taps within 500 ms count as one
        pre.findViewById(R.id.iv_call).performClick();
        SignedIn.idle();
        String[] camera = {"android.permission.CAMERA"};
        ((XPermission.RequestFragment) pre.getFragmentManager().findFragmentByTag("xpermission_request"))
                .onRequestPermissionsResult(0x5850, camera, new int[] {PackageManager.PERMISSION_DENIED});
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), pre.getString(R.string.pem_apply_and_camera_msg)));
        shadowOf(home.getApplication()).grantPermissions(camera);
        Thread.sleep(600); // taps within 500 ms count as one
        pre.findViewById(R.id.iv_call).performClick();
        assertEquals("本月通话时长已用尽", ShadowToast.getTextOfLatestToast());
    }

    /** Paging the Me tab's cards to the second speaker makes it the one the phone controls. */
    @Test
    public void pagingToTheSecondSpeakerSwitchesToIt() {
        HomeActivity home = SignedIn.openHome();
        AccountIntents.bind(SignedIn.TOKEN, "SN-HOME-0002", "卧室", "prod-1", "speaker");
        ((ViewPager) home.findViewById(R.id.vp)).setCurrentItem(3);
        ViewPager2 cards = home.findViewById(R.id.vp_speaker_list);
        await(() -> cards.getAdapter().getItemCount() == 3, 50);
        cards.setCurrentItem(2, false);
        await(() -> "SN-HOME-0002".equals(MeIntents.controlSpeaker(SignedIn.TOKEN)), 50);
        assertEquals("SN-HOME-0002", AccountManager.getSelectedSpeaker().sn);
        assertEquals("音箱切换到\"卧室\"", ShadowToast.getTextOfLatestToast());
    }

    /** The Me tab's card shows the signed-in speaker's name, visible and inside the card (fl_parent). */
    @Test
    public void theCardShowsTheSpeakersName() {
        HomeActivity home = openMeTab();
        View name = await(() -> find(home.findViewById(R.id.vp_speaker_list), "客厅"), 50);
        assertEquals(R.id.tv_name, name.getId());
        View card = name;
        while (card.getId() != R.id.fl_parent) card = (View) card.getParent();
        Rect box = new Rect(0, 0, name.getWidth(), name.getHeight());
        ((android.view.ViewGroup) card).offsetDescendantRectToMyCoords(name, box);
        assertFalse(box.isEmpty());
        assertTrue(box + " outside the card", new Rect(0, 0, card.getWidth(), card.getHeight()).contains(box));
    }
}
