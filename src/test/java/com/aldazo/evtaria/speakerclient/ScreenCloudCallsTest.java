/*
 * Each test starts one cloud request from app code rather than from a tapped view, then waits with
 * await for its effect, because the answers arrive asynchronously. Four tests begin with
 * SignedIn.openHome. The update-notice test signs in, seeds the release and only then launches
 * home, so the first home load already sees the release. Where a callback or subscriber delivers
 * the result, await hands back that value once it is there.
 */
package com.aldazo.evtaria.speakerclient;

import static host.Screens.await;
import static host.Screens.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.aldazo.evtaria.speakerclient.sharedpref.SimpleSharedPref;
import com.aldazo.evtaria.speakerclient.ui.guide.GuideUtils;
import com.aldazo.evtaria.speakerclient.ui.history.hi.HiUtils;
import com.aldazo.evtaria.speakerclient.ui.home.HomeActivity;
import com.aldazo.evtaria.speakerclient.utils.XmlyTokenUtil;
import com.aldazo.evtaria.speakerclient.utils.callback.AbstractJsonFixedCallback;
import com.aldazo.evtaria.speakerclient.m.home.SpeakerHistory;
import com.sdk.orion.bean.XYSpeakerHistory;
import com.sdk.orion.lib.order.OrionOrderDetailActivity;
import com.sdk.orion.lib.order.push.PushStartPay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;

import host.SignedIn;
import okhttp3.Call;
import okhttp3.Response;
import standin.cloud.CloudServer;
import standin.cloud.ContentToken;
import standin.cloud.HistoryIntents;
import standin.cloud.MusicHistoryIntents;
import standin.cloud.Speaker;
import standin.cloud.SpeakerOta;

/**
 * What the screens ask the cloud besides their lists, as the app asks it: whether the first-boot guide
 * is still to show (after a setup, until the guide is done), a fresh content token for a pay, the exchange a
 * pushed order opens, the greeting's recommendations and the speaker's update notice on the home screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenCloudCallsTest {

    /**
     * The argument says whether the guide was finished. false, as after a setup, must turn the
     * stored guideShow flag on; true, as on the guide's last page, must turn it off. Each state is
     * awaited rather than read once, because the flag is written asynchronously.
     */
    @Test
    public void firstBootGuideShowsUntilItIsDone() {
        SignedIn.openHome();
        GuideUtils.getIfGuide(false);   // a Wi-Fi setup ended
        await(() -> SimpleSharedPref.getService().guideShow().get());
        GuideUtils.getIfGuide(true);    // the guide's last page
        await(() -> !SimpleSharedPref.getService().guideShow().get());
    }

    @Test
    public void payGetsAFreshContentToken() {
        SignedIn.openHome();
        // A one-element array lets the anonymous callback pass its result out, since a local
        // captured by an inner class must be effectively final.
        XmlyTokenUtil.XmlyTokenBean[] got = {null};
        XmlyTokenUtil.getXmlyAccessToken(new AbstractJsonFixedCallback<XmlyTokenUtil.XmlyTokenBean>() {
            @Override
            public void onSuccess(XmlyTokenUtil.XmlyTokenBean token, Call call, Response response) {
                got[0] = token;
            }
        });
        XmlyTokenUtil.XmlyTokenBean token = await(() -> got[0]);
        // The token's user id must be the one ContentToken derives from the session token, which
        // ties it to the signed-in account. A positive expiry and a non-empty access token show
        // that a token was actually issued.
        assertEquals(ContentToken.uidOf(SignedIn.TOKEN), token.getXmlyUserId());
        assertTrue(token.getExpiresIn() > 0 && !token.getAccessToken().isEmpty());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void pushedOrderOpensFromItsExchange() {
        HomeActivity home = SignedIn.openHome();
        Speaker speaker = CloudServer.start().speaker(SignedIn.SN);
        // Records an exchange, a request and its reply text, in the speaker's history and keeps
        // its id; the push below passes only this id and a null.
        String id = HistoryIntents.record(speaker, "买这本书", "请支付");
        // This order goes into the recorded exchange's response map, so the app can reach it only
        // by fetching that exchange by id.
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("orderNo", "order-7");
        order.put("subject", "小王子");
        ((Map<String, Object>) HistoryIntents.find(speaker, id).get("response")).put("order", order);
        PushStartPay.pushStartPay(home, id, null);
        Intent detail = SignedIn.awaitNextStarted(home);
        assertEquals(OrionOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The extra arrives as the SDK's order bean, so orderNo "order-7" must survive the trip
        // from the cloud's map into that bean.
        assertEquals("order-7", ((XYSpeakerHistory.ListBean.ResponseBean.OrderBean) detail.getSerializableExtra(OrionOrderDetailActivity.KEY_DATA)).getOrderNo());
    }

    @Test
    public void greetingRecommendsThePlayedAlbums() {
        SignedIn.openHome();
        MusicHistoryIntents.played(CloudServer.start().speaker(SignedIn.SN), "BizMusic", "m-1", "晨曲", "乐队甲", "专辑甲");
        SpeakerHistory.Recommands[] got = {null};
        HiUtils.getHiRecommand().subscribe(r -> got[0] = r);
        SpeakerHistory.Recommands recommands = await(() -> got[0]);
        assertEquals("专辑甲", recommands.getRecommand().get(0).getAlbums_title());
        // The order text is the album title after 播放, so 专辑甲 gives 播放专辑甲.
        assertEquals("播放专辑甲", recommands.getRecommand().get(0).getOrder_text());
    }

    @Test
    public void homeShowsTheSpeakerUpdateNotice() {
        // Signs in without opening home, so the release below exists before home's first load.
        SignedIn.signIn();
        SpeakerOta.release(CloudServer.start().speaker(SignedIn.SN), "rom", "2.2.0", "唤醒更灵敏");
        HomeActivity home = SignedIn.launch();
        // Expected text: the fixed prefix, then the version 2.2.0 from the release, then the app's
        // string resource appended.
        await(() -> shows(home.getWindow().getDecorView(),
                "音箱系统有新版本2.2.0" + home.getString(R.string.orion_sdk_update_h5_click_look)));
    }
}
