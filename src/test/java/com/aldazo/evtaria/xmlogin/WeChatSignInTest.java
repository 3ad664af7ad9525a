package com.aldazo.evtaria.xmlogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.aldazo.evtaria.xmlogin.account.LoginManager;
import com.aldazo.evtaria.xmlogin.activity.XmForgetPwdActivity;
import com.aldazo.evtaria.xmlogin.activity.XmLoginActivity;
import com.aldazo.evtaria.xmlogin.fragment.forgetpwd.XmVerifySmsResetPwdFragment;
import com.aldazo.evtaria.xmlogin.fragment.SmsVerificationCodeFragment;
import com.aldazo.evtaria.xmlogin.manager.login.LoginHelper2;
import com.aldazo.evtaria.xmlogin.manager.request.CommonRequestM;
import com.aldazo.evtaria.xmlogin.opensdk.httputil.XimalayaException;
import com.aldazo.evtaria.xmlogin.veiw.gridedittext.GridPasswordView;
import com.ximalaya.ting.android.loginservice.base.LoginException;
import com.ximalaya.ting.android.loginservice.base.RequestSigner;
import com.ximalaya.ting.android.wxcallback.wxsharelogin.XMWXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;
import java.util.concurrent.Callable;

import standin.passport.PassportStandIn;

/** Job 5: WeChat sign-in from the login screen, cancelled in WeChat (its own test JVM: the shadowed SDK needs another sandbox). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowWXAPIFactory.class, instrumentedPackages = "com.tencent.mm.opensdk.openapi")
public class WeChatSignInTest extends LoginScreenBase {
    @Test
    public void weChatSignInCancelledInWeChat() throws Exception {
        XmLoginActivity activity = openLogin();
        click(activity, R.id.login_login_hint_state);
        click(activity, R.id.login_login_weixin);
        assertTrue(ShadowWXAPIFactory.lastRequest instanceof SendAuth.Req);

        // the user backs out in WeChat: WeChat answers the app's callback activity with "cancelled"
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        resp.transaction = ShadowWXAPIFactory.lastRequest.transaction;
        android.os.Bundle answer = new android.os.Bundle();
        resp.toBundle(answer);
        XMWXEntryActivity callback = Robolectric.buildActivity(XMWXEntryActivity.class,
                new Intent(app, XMWXEntryActivity.class).putExtras(answer)).create().get();
        assertTrue(callback.isFinishing());

        await("the cancel notice", () -> "登录取消！".equals(toastText()));
        assertFalse(LoginManager.isLoggedIn());
        assertFalse(activity.isFinishing());
    }
}
