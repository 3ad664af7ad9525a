package com.aldazo.evtaria.xmlogin;

import static org.junit.Assert.assertNotNull;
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
import com.aldazo.evtaria.xmlogin.activity.XmLoginActivity;
import com.aldazo.evtaria.xmlogin.manager.login.LoginHelper2;
import com.aldazo.evtaria.xmlogin.manager.request.CommonRequestM;
import com.aldazo.evtaria.xmlogin.opensdk.httputil.XimalayaException;
import com.ximalaya.ting.android.loginservice.base.LoginException;
import com.ximalaya.ting.android.loginservice.base.RequestSigner;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

import standin.passport.PassportStandIn;

/** The login screens as the app opens them (xmlogin LoginManager.login), against the passport stand-in. */
public abstract class LoginScreenBase {
    protected final PassportStandIn passport = new PassportStandIn();
    protected Application app;

    /** The app's passport requester (speakerclient XimalayaLoginRequester): JSON POST and GET through xmlogin CommonRequestM. */
    protected final RequestSigner requester = new RequestSigner() {
        @Override
        public String sign(String url, Map<String, String> params) throws LoginException {
            try {
                return CommonRequestM.postJsonSync(LoginHelper2.toSecureUrl(url), params);
            } catch (XimalayaException e) {
                throw new LoginException(e.getErrorCode(), e.getErrorMessage());
            }
        }

        @Override
        public String signSecure(String url, Map<String, String> params) throws LoginException {
            try {
                return CommonRequestM.getSync(LoginHelper2.toSecureUrl(url), params);
            } catch (XimalayaException e) {
                throw new LoginException(e.getErrorCode(), e.getErrorMessage());
            }
        }

        @Override
        public Context getContext() {
            return app;
        }
    };

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // the installed app's version (BuildConfig 2.0.2), sent with every request; the manifest does not carry it yet
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "2.0.2";
        passport.start();
        // what the app's start (AppInitializer) sets up for these screens: the device framework, the request layer, the login service
        com.sylador.ting.android.framework.BaseApplication.getInstance().init(app);
        CommonRequestM.getInstance().init(app);
        com.ximalaya.ting.android.loginservice.LoginManager.getInstance().init(app, requester);
        LoginManager.init(app);
    }

    @After
    public void tearDown() {
        // the app's toast queue is static: let its on-screen timer run out, or the next test's toasts wait behind it
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        passport.stop();
        System.clearProperty("passport.url");
    }

    /** Opens the login screen the way the app does and returns it resumed. */
    protected XmLoginActivity openLogin() {
        LoginManager.login(app, 2);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull("login screen not started", started);
        return Robolectric.buildActivity(XmLoginActivity.class, started).setup().get();
    }

    protected static void click(FragmentActivity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull(view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(FragmentActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static <T extends Fragment> T top(FragmentActivity activity, Class<T> type) {
        Fragment f = activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        return type.isInstance(f) ? type.cast(f) : null;
    }

    /** The text of the last toast shown (the app's toasts carry their own view). */
    protected static String toastText() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        return toast == null || toast.getView() == null ? null : findText(toast.getView());
    }

    protected static String findText(View view) {
        if (view instanceof android.widget.TextView && ((android.widget.TextView) view).getText().length() > 0) {
            return ((android.widget.TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = findText(((ViewGroup) view).getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }
}
