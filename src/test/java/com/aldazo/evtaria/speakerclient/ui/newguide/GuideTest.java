package com.aldazo.evtaria.speakerclient.ui.newguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aldazo.evtaria.speakerclient.SplashActivity;
import com.aldazo.evtaria.speakerclient.ui.home.HomeActivity;
import com.sylador.ting.android.smartdevice.R;
import com.sylador.ting.android.smartdevice.bleconnect.account.XYAccountManager;
import com.sylador.ting.android.smartdevice.bleconnect.newguide.GuideVipActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import host.Screens;
import host.SignedIn;
import standin.cloud.CloudServer;
import standin.cloud.MeIntents;

/** A freshly bound speaker with a VIP gift: the launcher shows the VIP page, "next" goes on to the interest guide; the guide's pages. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class GuideTest {

    @Test
    public void freshSpeakerShowsItsVipGiftThenTheInterestGuide() {
        CloudServer cloud = signIn();
        MeIntents.vipGift(cloud.speaker(SignedIn.SN), 1, "一年", "小明");
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Activity vip = SignedIn.build(SignedIn.awaitNextStarted(splash));
        assertTrue(vip instanceof GuideVipActivity);
        assertEquals("一年", ((TextView) vip.findViewById(R.id.tv_vip_msg)).getText().toString());
        Dialog gift = ShadowDialog.getLatestDialog();
        gift.findViewById(R.id.img_start_use).performClick();
        SignedIn.idle();
        assertTrue(!gift.isShowing());

        vip.findViewById(R.id.next).performClick();
        Intent next = SignedIn.awaitNextStarted(vip);
        assertEquals(NewGuideActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(MeIntents.vipGuideShowed(cloud.speaker(SignedIn.SN)));
    }

    /** The gift dialog's message: the words before and after the gift are each drawn at their small size. */
    @Test
    public void vipGiftDialogSizesTheWordsAroundTheGift() {
        MeIntents.vipGift(signIn().speaker(SignedIn.SN), 1, "一年", "小明");
        SignedIn.build(SignedIn.awaitNextStarted(Robolectric.buildActivity(SplashActivity.class).setup().get()));
        Spanned msg = (Spanned) ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_vip_guide_msg)).getText();
        assertEquals("您的 一年 已到账", msg.toString());
        assertEquals(1, msg.getSpans(0, 1, AbsoluteSizeSpan.class).length);
        assertEquals(1, msg.getSpans(msg.length() - 1, msg.length(), AbsoluteSizeSpan.class).length);
    }

    /** A speaker just set up: its guide's singers page shows the chosen styles' singers a style at a time, the last page a phrase from the choices. */
    @Test
    public void setUpSpeakersGuideShowsTheChosenStylesSingersAndAPhraseFromTheChoices() {
        MeIntents.setUp(signIn().speaker(SignedIn.SN));
        Activity guide = SignedIn.build(SignedIn.awaitNextStarted(Robolectric.buildActivity(SplashActivity.class).setup().get()));
        View screen = guide.getWindow().getDecorView();
        Screens.await(() -> Screens.shows(screen, "流行"));
        touch(screen, "流行");
        touch(screen, "摇滚");
        touch(screen, "下一步");
        assertTrue(Screens.shows(screen, "林俊杰") && !Screens.shows(screen, "汪峰"));
        touch(screen, "iv_exchange");
        assertTrue(Screens.shows(screen, "汪峰") && !Screens.shows(screen, "林俊杰"));
        touch(screen, "五月天");
        touch(screen, "下一步");
        touch(screen, "跳过"); // the programmes
        touch(screen, "跳过"); // the child's age: the choices are sent
        Screens.await(() -> Screens.shows(screen, "播放五月天的歌”"));
        touch(screen, "开始体验");
        assertEquals(HomeActivity.class.getName(), SignedIn.awaitNextStarted(guide).getComponent().getClassName());
    }

    /** Signed in, the app login having also handed the speaker OS token to the device module (XimalayaApiClient -> SmartDeviceTokenManager). */
    private static CloudServer signIn() {
        CloudServer cloud = SignedIn.signIn();
        XYAccountManager.saveAccessToken(SignedIn.TOKEN);
        XYAccountManager.saveRefreshToken("os-refresh-1");
        XYAccountManager.saveExpiresTime(System.currentTimeMillis() / 1000 + 86400);
        return cloud;
    }

    /** Touches the text (or the view of that id name) where it shows, as a finger: the guide's other pages hold the same off screen. */
    private static void touch(View root, String what) {
        List<View> found = new ArrayList<>();
        collect(root, what, root.getResources().getIdentifier(what, "id", root.getContext().getPackageName()), found);
        for (View v : found) if (v.getGlobalVisibleRect(new Rect())) Screens.touch(v);
        SignedIn.idle();
    }

    private static void collect(View v, String text, int id, List<View> found) {
        if (id != 0 ? v.getId() == id : v instanceof TextView && text.contentEquals(((TextView) v).getText())) found.add(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), text, id, found);
    }
}
