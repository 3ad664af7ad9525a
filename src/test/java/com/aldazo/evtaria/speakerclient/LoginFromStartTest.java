package com.aldazo.evtaria.speakerclient;

import static host.Screens.await;
import static host.Screens.shows;
import static host.Screens.tap;
import static host.SignedIn.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.aldazo.evtaria.speakerclient.base.ContainsFragmentActivity;
import com.aldazo.evtaria.speakerclient.ui.account.AccountManager;
import com.aldazo.evtaria.speakerclient.ui.bleconnect.AddDevicesActivity;
import com.aldazo.evtaria.xmlogin.account.LoginManager;
import com.aldazo.evtaria.xmlogin.activity.XmForgetPwdActivity;
import com.aldazo.evtaria.xmlogin.activity.XmLoginActivity;
import com.aldazo.evtaria.xmlogin.fragment.SmsVerificationCodeFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import standin.cloud.AccountIntents;
import standin.cloud.CloudServer;
import standin.passport.PassportStandIn;

/** Login from the app's start: a logged-out user signs in by SMS code, the app registers with the cloud and goes on to add a speaker; a forgotten password is reset. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LoginFromStartTest {

    @After
    public void tearDown() {
        // the app's toast queue is static: let its on-screen timer run out, or the next test's toasts wait behind it
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    @Test
    public void loggedOutUserSignsInBySmsCodeAndGoesOnToAddASpeaker() throws Exception {
        PassportStandIn passport = new PassportStandIn();
        passport.start();
        ContainsFragmentActivity start = openAppLoggedOut();
        // getNextStartedActivity removes the intent from the queue, so it is captured once and
        // reused both to build the login screen and to deliver its result.
        Intent toLogin = shadowOf(start).getNextStartedActivity();
        XmLoginActivity login = Robolectric.buildActivity(XmLoginActivity.class, toLogin).setup().get();
        idle();
        // the third-party sign-in (WeChatSignInTest) is on this screen too
        assertTrue(login.findViewById(com.aldazo.evtaria.xmlogin.R.id.login_login_weixin).isShown());

        // Switches the screen to SMS-code login before the phone number is entered.
        login.findViewById(com.aldazo.evtaria.xmlogin.R.id.login_sms_verification).performClick();
        // a first login is titled as one, not as an expired login
        assertEquals("登录", ((TextView) login.findViewById(com.aldazo.evtaria.xmlogin.R.id.login_title)).getText().toString());
        ((EditText) login.findViewById(com.aldazo.evtaria.xmlogin.R.id.login_username)).setText("13800000000");
        // This control is tapped before the login button in every login path here.
        login.findViewById(com.aldazo.evtaria.xmlogin.R.id.login_login_hint_state).performClick();
        login.findViewById(com.aldazo.evtaria.xmlogin.R.id.login_login).performClick();
        // The code box exists only once the SMS verification fragment has a view, which codeBox
        // checks.
        await(() -> codeBox(login) != null, 100);
        // A wrong code must raise a toast saying the verification code is wrong and leave the user
        // logged out.
        codeBox(login).setText("000000");
        await(() -> ShadowToast.getLatestToast() != null && text(ShadowToast.getLatestToast().getView()).contains("验证码错误"), 100);
        assertFalse(LoginManager.isLoggedIn());
        codeBox(login).setText("123456");
        // The correct code finishes the login screen.
        await(login::isFinishing, 100);
        assertTrue(LoginManager.isLoggedIn());

        // back on the app's login screen: content-platform token, cloud sign-in and registration, device list
        shadowOf(start).receiveResult(toLogin, Activity.RESULT_OK, null);
        // The start screen's work after the result runs asynchronously, so the test waits for a
        // started activity before taking it.
        await(() -> shadowOf(start).peekNextStartedActivity() != null, 100);
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(AddDevicesActivity.class.getName(), next.getComponent().getClassName());
        String uid = String.valueOf(passport.account("13800000000").uid);
        assertEquals(AccountIntents.accessToken(uid), AccountManager.getAccessToken());
        assertFalse(AccountManager.getMobileId().isEmpty());
        passport.stop();
    }

    /** A logged-out user opens the app, agrees to the privacy terms and taps the login screen's button. */
    private static ContainsFragmentActivity openAppLoggedOut() {
        CloudServer.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_PHONE_STATE");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle();
        // Agrees to the privacy terms in the splash screen's dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree).performClick();
        idle();
        View prompt = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        if (shows(prompt, "我知道了")) tap(prompt, "我知道了");
        idle();
        // The start screen is built from the intent the splash screen started.
        ContainsFragmentActivity start = Robolectric.buildActivity(ContainsFragmentActivity.class,
                shadowOf(splash).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the button takes one tap per 500 ms of uptime
        start.findViewById(R.id.login_button).performClick();
        idle();
        return start;
    }

    /** Forgotten password: reset by SMS code from the login screen (a pure-digit password is not sent), then the new one logs in. */
    @Test
    public void forgottenPasswordIsResetAndTheNewOneLogsIn() throws Exception {
        PassportStandIn passport = new PassportStandIn();
        passport.start();
        // The account exists with an old password so the reset can be seen to change it.
        passport.addAccount("13800000000", "oldpass1");
        ContainsFragmentActivity start = openAppLoggedOut();
        XmLoginActivity login = Robolectric.buildActivity(XmLoginActivity.class, shadowOf(start).getNextStartedActivity()).setup().get();
        idle();
        login.findViewById(com.aldazo.evtaria.xmlogin.R.id.login_forget_password).performClick();
        XmForgetPwdActivity forget = Robolectric.buildActivity(XmForgetPwdActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        ((EditText) forget.findViewById(com.aldazo.evtaria.xmlogin.R.id.login_username)).setText("13800000000");
        forget.findViewById(com.aldazo.evtaria.xmlogin.R.id.login_next_step).performClick();
        // The reset button appears only after the next step, so the test waits for it.
        await(() -> forget.findViewById(com.aldazo.evtaria.xmlogin.R.id.login_btn_reset_pwd) != null, 100);
        ((EditText) forget.findViewById(com.aldazo.evtaria.xmlogin.R.id.et_verification_code)).setText(passport.sentCode("13800000000"));
        EditText newPassword = forget.findViewById(com.aldazo.evtaria.xmlogin.R.id.login_set_new_pwd);
        newPassword.setText("12345678");
        forget.findViewById(com.aldazo.evtaria.xmlogin.R.id.login_btn_reset_pwd).performClick();
        // One second of main-looper time is given for a reset request that, for an all-digit
        // password, must not happen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("oldpass1", passport.account("13800000000").password);   // refused on the phone, nothing sent
        newPassword.setText("newpass88");
        forget.findViewById(com.aldazo.evtaria.xmlogin.R.id.login_btn_reset_pwd).performClick();
        await(() -> "newpass88".equals(passport.account("13800000000").password), 100);

        login.findViewById(com.aldazo.evtaria.xmlogin.R.id.login_assistant_center).performClick(); // password login
        ((EditText) login.findViewById(com.aldazo.evtaria.xmlogin.R.id.login_username)).setText("13800000000");
        ((EditText) login.findViewById(com.aldazo.evtaria.xmlogin.R.id.login_password)).setText("newpass88");
        login.findViewById(com.aldazo.evtaria.xmlogin.R.id.login_login_hint_state).performClick();
        login.findViewById(com.aldazo.evtaria.xmlogin.R.id.login_login).performClick();
        await(LoginManager::isLoggedIn, 100);
        assertEquals(passport.account("13800000000").uid, LoginManager.getUid2());
        passport.stop();
    }

    /** The login's steps are recorded one after another in the log on the phone's storage. */
    @Test
    public void theLoginsStepsAreAllKeptInTheRecordedLog() throws Exception {
        // With storage mounted the app can write its log file to external storage.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        PassportStandIn passport = new PassportStandIn();
        passport.start();
        passport.addAccount("13800000000", "pass1234");
        ContainsFragmentActivity start = openAppLoggedOut();
        Intent toLogin = shadowOf(start).getNextStartedActivity();
        XmLoginActivity login = Robolectric.buildActivity(XmLoginActivity.class, toLogin).setup().get();
        idle();
        login.findViewById(com.aldazo.evtaria.xmlogin.R.id.login_assistant_center).performClick(); // password login
        ((EditText) login.findViewById(com.aldazo.evtaria.xmlogin.R.id.login_username)).setText("13800000000");
        ((EditText) login.findViewById(com.aldazo.evtaria.xmlogin.R.id.login_password)).setText("pass1234");
        login.findViewById(com.aldazo.evtaria.xmlogin.R.id.login_login_hint_state).performClick();
        login.findViewById(com.aldazo.evtaria.xmlogin.R.id.login_login).performClick();
        await(LoginManager::isLoggedIn, 100);
        shadowOf(start).receiveResult(toLogin, Activity.RESULT_OK, null);
        // Waiting for the next started activity makes sure the steps after login ran before the
        // log is read.
        await(() -> shadowOf(start).peekNextStartedActivity() != null, 100);
        // The log is the file ".log" in the external storage root, read as UTF-8.
        String log = new String(Files.readAllBytes(new File(Environment.getExternalStorageDirectory(), ".log").toPath()), StandardCharsets.UTF_8);
        // Passing the log as the message prints it when a step is missing; these two lines are the
        // user-registration step and the empty speaker-list check.
        assertTrue(log, log.contains("注册XMLY的用户信息"));
        assertTrue(log, log.contains("检查音响设备列表成功但list为空"));
        passport.stop();
    }

    private static EditText codeBox(XmLoginActivity login) {
        // The SMS code fragment sits in the activity's content view; any other fragment, or one
        // without a view yet, gives null so an await keeps waiting.
        androidx.fragment.app.Fragment f = login.getSupportFragmentManager().findFragmentById(android.R.id.content);
        // The first child of the code container is the box that takes the code.
        return f instanceof SmsVerificationCodeFragment && f.getView() != null ? (EditText)
                ((ViewGroup) f.getView().findViewById(com.aldazo.evtaria.xmlogin.R.id.login_verification_code1)).getChildAt(0) : null;
    }

    /**
     * Collects the text of a toast's view tree: a TextView gives its text, a ViewGroup the
     * concatenation of its children's texts in order, anything else "".
     */
    private static String text(View v) {
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            sb.append(text(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }
}
