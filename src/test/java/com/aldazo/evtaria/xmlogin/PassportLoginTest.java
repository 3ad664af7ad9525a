/*
 * Robolectric test of LoginRequest's sendSms and verifySms calls against a passport started and
 * stopped around each test, with requests sent through the module's BaseCall client. The callbacks
 * are asynchronous, so a small Result class records the value or error code plus a done flag, and
 * await polls that flag. The test sends a code, then checks that a wrong code fails, the right one
 * succeeds, and reusing it fails.
 */
package com.aldazo.evtaria.xmlogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.aldazo.evtaria.xmlogin.opensdk.httputil.BaseBuilder;
import com.aldazo.evtaria.xmlogin.opensdk.httputil.BaseCall;
import com.aldazo.evtaria.xmlogin.opensdk.httputil.BaseResponse;

import com.ximalaya.ting.android.loginservice.LoginRequest;
import com.ximalaya.ting.android.loginservice.base.LoginException;
import com.ximalaya.ting.android.loginservice.base.RequestSigner;
import com.ximalaya.ting.android.loginservice.base.ResultCallback;
import com.ximalaya.ting.android.loginservice.model.VerifySmsResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import standin.passport.PassportStandIn;
import host.Screens;

/** Log in: the SMS code rule of the passport calls (a code is good once), against the passport stand-in; the logins themselves run through the screens in LoginScreenTest. */
@RunWith(RobolectricTestRunner.class)
public class PassportLoginTest {
    private final PassportStandIn passport = new PassportStandIn();
    private FragmentActivity activity;

    /** Sends the passport calls the way the app's requester does: form POST, GET with query. */
    private final RequestSigner signer = new RequestSigner() {
        @Override
        public Context getContext() {
            return RuntimeEnvironment.getApplication();
        }

        @Override
        public String sign(String url, Map<String, String> params) throws LoginException {
            // Any failure, network or parsing, becomes LoginException 604 with the message as
            // text; String.valueOf turns a null message into "null".
            try {
                return new BaseResponse(BaseCall.getInstanse().doSync(BaseBuilder.urlPost(url, params).build())).getResponseBodyToString();
            } catch (Exception e) {
                throw new LoginException(604, String.valueOf(e.getMessage()));
            }
        }

        @Override
        public String signSecure(String url, Map<String, String> params) throws LoginException {
            try {
                // Differs from sign only in sending the parameters as a GET query instead of a
                // form POST.
                return new BaseResponse(BaseCall.getInstanse().doSync(BaseBuilder.urlGet(url, params).build())).getResponseBodyToString();
            } catch (Exception e) {
                throw new LoginException(604, String.valueOf(e.getMessage()));
            }
        }
    };

    /**
     * Collects one callback; errorCode stays null on success, which is how the test tells the
     * outcomes apart.
     */
    static class Result<T> implements ResultCallback<T> {
        T value;
        Integer errorCode;
        boolean done;

        @Override
        public void onSuccess(@Nullable T t) {
            value = t;
            done = true;
        }

        @Override
        public void onError(int code, String message) {
            errorCode = code;
            done = true;
        }

        /**
         * Returns itself so the wait can be chained onto a request's result, as verify does.
         */
        Result<T> await() {
            Screens.await(() -> done, 0);
            return this;
        }
    }

    @Before
    public void setUp() throws Exception {
        passport.start();
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        passport.stop();
        // passport.url is a JVM-wide system property, so it is cleared to keep it from reaching
        // later tests in the same JVM.
        System.clearProperty("passport.url");
    }

    @Test
    public void smsCodeVerifiesOnceAndWrongCodeFails() {
        Map<String, String> send = new HashMap<>();
        send.put("mobile", "13800000000");
        send.put("sendType", "1");
        Result<com.ximalaya.ting.android.loginservice.BaseResponse> sent = new Result<>();
        LoginRequest.sendSms(activity, 1, signer, send, sent);
        sent.await();
        // Success leaves errorCode null, and the passport must record 123456 as the code sent to
        // that number.
        assertNull(sent.errorCode);
        assertEquals("123456", passport.sentCode("13800000000"));

        Result<VerifySmsResponse> wrong = verify("000000");
        // 1003 is the code expected for a rejected code, whether wrong or already used.
        assertEquals(Integer.valueOf(1003), wrong.errorCode);
        Result<VerifySmsResponse> right = verify("123456");
        assertNull(right.errorCode);
        assertFalse(right.value.getBizKey().isEmpty());
        // a code is good once
        assertEquals(Integer.valueOf(1003), verify("123456").errorCode);
    }

    /**
     * Sends the fixed number with the given code and waits for the callback, so each call sees the
     * passport's state after the one before.
     */
    private Result<VerifySmsResponse> verify(String code) {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", "13800000000");
        params.put("code", code);
        Result<VerifySmsResponse> result = new Result<>();
        LoginRequest.verifySms(signer, params, result);
        return result.await();
    }
}
