/*
 * Before each test, starts a PassportStandIn server and initialises LoginManager with a
 * RequestSigner that sends requests over OkHttp. sendCode first fetches a nonce, then posts the
 * mobile number with it to the send-code URL. login calls loginWithSms from a fresh activity and
 * waits until the Result callback sets done. The tests compare the callback's model or error with
 * the account the passport server holds for that number.
 */
package com.ximalaya.ting.android.loginservice;

import static host.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.ximalaya.ting.android.host.manager.login.model.LoginInfoModelNew;
import com.ximalaya.ting.android.loginservice.base.LoginError;
import com.ximalaya.ting.android.loginservice.base.LoginException;
import com.ximalaya.ting.android.loginservice.base.RequestSigner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import standin.passport.PassportStandIn;

/** SMS login through the login service against the passport stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SmsLoginTest {
    private PassportStandIn passport;
    /**
     * One client is shared by every request the signer makes.
     */
    private final OkHttpClient http = new OkHttpClient();

    /** The app's signer sends the (already signed) parameters: POST as a form, GET as a query. */
    private final RequestSigner signer = new RequestSigner() {
        @Override
        public Context getContext() {
            return RuntimeEnvironment.getApplication();
        }

        @Override
        public String sign(String url, Map<String, String> params) throws LoginException {
            FormBody.Builder form = new FormBody.Builder();
            if (params != null) params.forEach(form::add);
            return call(new Request.Builder().url(url).post(form.build()).build());
        }

        @Override
        public String signSecure(String url, Map<String, String> params) throws LoginException {
            HttpUrl.Builder b = HttpUrl.get(url).newBuilder();
            if (params != null) params.forEach(b::addQueryParameter);
            return call(new Request.Builder().url(b.build()).get().build());
        }

        // Runs the call synchronously and returns the body text. Try-with-resources closes the
        // response, and an IOException becomes a LoginException with code -1.
        private String call(Request r) throws LoginException {
            try (okhttp3.Response resp = http.newCall(r).execute()) {
                return resp.body().string();
            } catch (java.io.IOException e) {
                throw new LoginException(-1, e.getMessage());
            }
        }
    };

    /**
     * Records the outcome of the callback; success and failure set done, but onCancel sets
     * nothing, so done stays false on cancel.
     */
    private static class Result extends InfoLoginCallback {
        LoginInfoModelNew model;
        LoginError error;
        boolean done;

        @Override
        public void onLoginSuccess(LoginInfoModelNew m, XmLoginInfo info) {
            model = m;
            done = true;
        }

        @Override
        public void onFailure(LoginError e) {
            error = e;
            done = true;
        }

        @Override
        public void onCancel() {
        }
    }

    @Before
    public void setUp() throws Exception {
        passport = new PassportStandIn();
        passport.start();
        LoginManager.getInstance().init(RuntimeEnvironment.getApplication(), signer);
    }

    @After
    public void tearDown() {
        passport.stop();
        // Removes the passport.url system property after the server stops, so later tests start
        // without it.
        System.clearProperty("passport.url");
    }

    private void sendCode(String mobile) throws Exception {
        // the SMS sent by the send-code step (its risk check is a separate service)
        String nonce = new org.json.JSONObject(signer.signSecure(PassportUrls.getInstance().getNonceUrl(), null)).getString("nonce");
        signer.sign(PassportUrls.getInstance().getSmsSendUrl(), Map.of("mobile", mobile, "nonce", nonce));
    }

    private Result login(String mobile, String code) throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Result r = new Result();
        LoginManager.getInstance().loginWithSms(activity, mobile, code, r);
        // Blocks until one of the callbacks sets done.
        await(() -> r.done, 0);
        return r;
    }

    @Test
    public void rightCodeLogsInAndMakesTheAccount() throws Exception {
        sendCode("13800000000");
        // This test expects 123456 to be accepted as the code for the number just sent a code.
        Result r = login("13800000000", "123456");
        assertNull(r.error);
        assertEquals(0, r.model.getRet());
        assertNotNull(passport.account("13800000000"));
        // The uid in the login reply must equal the uid of the account the server created for this
        // number.
        assertEquals(passport.account("13800000000").uid, r.model.getUid());
    }

    @Test
    public void wrongCodeFailsWithTheServerMessage() throws Exception {
        sendCode("13800000001");
        Result r = login("13800000001", "000000");
        assertNull(r.model);
        // Both the 1003 code and the message text must reach the callback unchanged from the
        // server's failure reply.
        assertEquals(1003, r.error.getCode());
        assertEquals("验证码错误", r.error.getMsg());
    }
}
