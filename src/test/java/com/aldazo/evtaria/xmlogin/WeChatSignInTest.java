/*
 * Robolectric test that, with WXAPIFactory replaced by ShadowWXAPIFactory, taps the WeChat button
 * on the login screen and captures the auth request the SDK was asked to send. It then replays a
 * cancelled SendAuth response into the callback activity.
 */
package com.aldazo.evtaria.xmlogin;

import static host.Screens.await;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.aldazo.evtaria.xmlogin.account.LoginManager;
import com.aldazo.evtaria.xmlogin.activity.XmLoginActivity;
import com.ximalaya.ting.android.wxcallback.wxsharelogin.XMWXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** WeChat sign-in from the login screen, cancelled in WeChat (its own test JVM: the shadowed SDK needs another sandbox). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowWXAPIFactory.class, instrumentedPackages = "com.tencent.mm.opensdk.openapi")
public class WeChatSignInTest extends LoginScreenBase {
    @Test
    public void weChatSignInCancelledInWeChat() throws Exception {
        XmLoginActivity activity = openLogin();
        click(activity, R.id.login_login_hint_state);
        click(activity, R.id.login_login_weixin);
        // The shadow keeps the last request in a static field, so the test can copy its
        // transaction into the answer.
        assertTrue(ShadowWXAPIFactory.lastRequest instanceof SendAuth.Req);

        // the user backs out in WeChat: WeChat answers the app's callback activity with "cancelled"
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        resp.transaction = ShadowWXAPIFactory.lastRequest.transaction;
        android.os.Bundle answer = new android.os.Bundle();
        // toBundle writes the response in the layout the shadow's handleIntent reads back through
        // the SendAuth.Resp constructor.
        resp.toBundle(answer);
        XMWXEntryActivity callback = Robolectric.buildActivity(XMWXEntryActivity.class,
                new Intent(app, XMWXEntryActivity.class).putExtras(answer)).create().get();
        // The callback activity must finish as soon as it is created with the answer.
        assertTrue(callback.isFinishing());

        // Cancelling must show the login-cancelled toast and leave the login screen open, with no
        // one logged in.
        await(() -> "登录取消！".equals(toastText()), 100);
        assertFalse(LoginManager.isLoggedIn());
        assertFalse(activity.isFinishing());
    }
}
