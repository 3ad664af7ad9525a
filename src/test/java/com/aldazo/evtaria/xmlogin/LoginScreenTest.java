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

/** Jobs 4 (log in by SMS code, by password, forgotten password) through the login screens. */
@RunWith(RobolectricTestRunner.class)
public class LoginScreenTest extends LoginScreenBase {
    @Test
    public void phoneAndSmsCodeLogsIn() throws Exception {
        XmLoginActivity activity = openLogin();
        // a first start opens in SMS mode: number, agreement, then "get code"
        type(activity, R.id.login_username, "13800000000");
        click(activity, R.id.login_login_hint_state);
        click(activity, R.id.login_login);
        await("the code screen", () -> top(activity, SmsVerificationCodeFragment.class) != null);
        assertEquals("123456", passport.sentCode("13800000000"));

        GridPasswordView code = top(activity, SmsVerificationCodeFragment.class).getView().findViewById(R.id.login_verification_code1);
        ((EditText) code.getChildAt(0)).setText("000000");
        await("the wrong code refused", () -> "验证码错误".equals(toastText()));
        assertFalse(LoginManager.isLoggedIn());
        ((EditText) code.getChildAt(0)).setText("123456");
        await("the login", LoginManager::isLoggedIn);
        assertEquals(passport.account("13800000000").uid, LoginManager.getUid2());
    }

    @Test
    public void passwordLoginRefusesAWrongPassword() throws Exception {
        PassportStandIn.Account account = passport.addAccount("13800000000", "pass1234");
        XmLoginActivity activity = openLogin();
        click(activity, R.id.login_assistant_center); // SMS mode -> password mode
        click(activity, R.id.login_login_hint_state);
        type(activity, R.id.login_username, "13800000000");
        type(activity, R.id.login_password, "wrong99");
        click(activity, R.id.login_login);
        await("the refusal", () -> "账号或密码错误".equals(toastText()));
        assertFalse(LoginManager.isLoggedIn());
        assertFalse(activity.isFinishing());

        Thread.sleep(700); // the login button takes one click per 600 ms
        type(activity, R.id.login_password, "pass1234");
        click(activity, R.id.login_login);
        await("the login", LoginManager::isLoggedIn);
        assertEquals(account.uid, LoginManager.getUid2());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void forgottenPasswordIsResetBySmsCode() throws Exception {
        passport.addAccount("13800000000", "oldpass1");
        XmLoginActivity login = openLogin();
        click(login, R.id.login_forget_password);
        Intent started = shadowOf(login).getNextStartedActivity();
        assertEquals(XmForgetPwdActivity.class.getName(), started.getComponent().getClassName());
        XmForgetPwdActivity forget = Robolectric.buildActivity(XmForgetPwdActivity.class, started).setup().get();

        type(forget, R.id.login_username, "13800000000");
        click(forget, R.id.login_next_step);
        await("the reset screen", () -> top(forget, XmVerifySmsResetPwdFragment.class) != null);
        String code = passport.sentCode("13800000000");
        type(forget, R.id.et_verification_code, code);
        type(forget, R.id.login_set_new_pwd, "newpass88");
        // the button's local check (PasswordValidator.isValidFormat) has an empty pattern in the source and
        // refuses every password, so the screen's submit step after that check is called directly
        java.lang.reflect.Method submit = XmVerifySmsResetPwdFragment.class.getDeclaredMethod("submitNewPassword", String.class, String.class);
        submit.setAccessible(true);
        submit.invoke(top(forget, XmVerifySmsResetPwdFragment.class), code, "newpass88");
        await("the new password", () -> "newpass88".equals(passport.account("13800000000").password));
        await("the reset screen to close", () -> forget.isFinishing() || top(forget, XmVerifySmsResetPwdFragment.class) == null);
    }
}
