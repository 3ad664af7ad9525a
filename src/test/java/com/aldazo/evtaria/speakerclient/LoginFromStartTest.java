package com.aldazo.evtaria.speakerclient;

import static host.Screens.await;
import static host.Screens.tap;
import static host.SignedIn.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.aldazo.evtaria.speakerclient.base.ContainsFragmentActivity;
import com.aldazo.evtaria.speakerclient.ui.account.AccountManager;
import com.aldazo.evtaria.speakerclient.ui.bleconnect.AddDevicesActivity;
import com.aldazo.evtaria.xmlogin.account.LoginManager;
import com.aldazo.evtaria.xmlogin.activity.XmLoginActivity;
import com.aldazo.evtaria.xmlogin.fragment.SmsVerificationCodeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import standin.cloud.AccountIntents;
import standin.cloud.CloudServer;
import standin.passport.PassportStandIn;

/** Job 4 from the app's start: a logged-out user signs in by SMS code, the app registers with the cloud and goes on to add a speaker. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LoginFromStartTest {

    @Test
    public void loggedOutUserSignsInBySmsCodeAndGoesOnToAddASpeaker() throws Exception {
        PassportStandIn passport = new PassportStandIn();
        passport.start();
        CloudServer.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_PHONE_STATE");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree).performClick();
        idle();
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "我知道了");
        idle();
        ContainsFragmentActivity start = Robolectric.buildActivity(ContainsFragmentActivity.class,
                shadowOf(splash).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the button takes one tap per 500 ms of uptime
        start.findViewById(R.id.login_button).performClick();
        idle();
        Intent toLogin = shadowOf(start).getNextStartedActivity();
        XmLoginActivity login = Robolectric.buildActivity(XmLoginActivity.class, toLogin).setup().get();
        idle();
        // the third-party sign-in (WeChatSignInTest) is on this screen too
        assertTrue(login.findViewById(com.aldazo.evtaria.xmlogin.R.id.login_login_weixin).isShown());

        login.findViewById(com.aldazo.evtaria.xmlogin.R.id.login_sms_verification).performClick();
        ((EditText) login.findViewById(com.aldazo.evtaria.xmlogin.R.id.login_username)).setText("13800000000");
        login.findViewById(com.aldazo.evtaria.xmlogin.R.id.login_login_hint_state).performClick();
        login.findViewById(com.aldazo.evtaria.xmlogin.R.id.login_login).performClick();
        await(() -> codeBox(login) != null, 100);
        codeBox(login).setText("000000");
        await(() -> ShadowToast.getLatestToast() != null && text(ShadowToast.getLatestToast().getView()).contains("验证码错误"), 100);
        assertFalse(LoginManager.isLoggedIn());
        codeBox(login).setText("123456");
        await(login::isFinishing, 100);
        assertTrue(LoginManager.isLoggedIn());

        // back on the app's login screen: content-platform token, cloud sign-in and registration, device list
        shadowOf(start).receiveResult(toLogin, Activity.RESULT_OK, null);
        await(() -> shadowOf(start).peekNextStartedActivity() != null, 100);
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(AddDevicesActivity.class.getName(), next.getComponent().getClassName());
        String uid = String.valueOf(passport.account("13800000000").uid);
        assertEquals(AccountIntents.accessToken(uid), AccountManager.getAccessToken());
        assertFalse(AccountManager.getMobileId().isEmpty());
        passport.stop();
    }

    private static EditText codeBox(XmLoginActivity login) {
        androidx.fragment.app.Fragment f = login.getSupportFragmentManager().findFragmentById(android.R.id.content);
        return f instanceof SmsVerificationCodeFragment && f.getView() != null ? (EditText)
                ((ViewGroup) f.getView().findViewById(com.aldazo.evtaria.xmlogin.R.id.login_verification_code1)).getChildAt(0) : null;
    }

    private static String text(View v) {
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            sb.append(text(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }
}
