package host;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.SplashActivity;
import com.aldazo.evtaria.speakerclient.ui.account.AccountManager;
import com.aldazo.evtaria.speakerclient.ui.home.HomeActivity;
import com.aldazo.evtaria.xmlogin.account.LoginManager;
import com.sdk.orion.utils.Constant;
import com.ximalaya.ting.android.host.manager.login.model.LoginInfoModelNew;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import standin.cloud.AccountIntents;
import standin.cloud.CloudServer;

/**
 * A user who agreed to the privacy terms, finished logging in and has one speaker bound in the cloud stand-in,
 * opening the app from its launcher: SplashActivity's signed-in route (client secret, speaker list, guide) ends
 * on HomeActivity, laid out. The login itself is the login screens' job; this leaves the state it leaves.
 */
public final class SignedIn {
    public static final String TOKEN = "os-token-home-1";
    public static final String SN = "SN-HOME-0001";
    public static final long UID = 1001L;

    private SignedIn() {
    }

    /**
     * Taps agree on the privacy dialog, not on whatever dialog is on top: a reply to the last test's home page (its
     * history card) can land now, and that page shows its card dialog on the foreground activity, this splash.
     */
    private static void agreeToPrivacy() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            View agree = shown.get(i).findViewById(R.id.tv_agree);
            if (agree != null) {
                agree.performClick();
                return;
            }
        }
        throw new AssertionError("no privacy dialog");
    }

    /** The cloud stand-in with this user's speaker, and the app as a finished login leaves it. */
    public static CloudServer signIn() {
        CloudServer cloud = CloudServer.start();
        cloud.reset();
        AccountIntents.unbindAll(TOKEN);
        AccountIntents.bind(TOKEN, SN, "客厅", "prod-1", "speaker");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.READ_PHONE_STATE");
        // First launch: the user agrees to the privacy terms (this starts the account services).
        Robolectric.buildActivity(SplashActivity.class).setup();
        idle();
        agreeToPrivacy();
        idle();
        // What the login screens leave: the passport session, the speaker cloud's token and its expiry.
        LoginInfoModelNew info = new LoginInfoModelNew();
        info.setUid(UID);
        info.setToken("passport-token-" + UID);
        LoginManager.getInstance().setLoginInfo(info);
        AccountManager.setAccessToken(TOKEN);
        Constant.saveAccessToken(TOKEN);
        Constant.saveXMLYAccessTokenExpiresTime(System.currentTimeMillis() / 1000 + 86400);
        return cloud;
    }

    /** Signs in, opens the app again from its launcher and follows its screens to HomeActivity. */
    public static HomeActivity openHome() {
        signIn();
        return launch();
    }

    /** Opens the app again from its launcher (after signIn and any cloud state a test sets) and follows its screens to HomeActivity. */
    public static HomeActivity launch() {
        touchMode();
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        for (int i = 0; i < 5 && !(screen instanceof HomeActivity); i++) {
            Intent next = awaitNextStarted(screen);
            screen = build(next);
        }
        assertTrue("the launcher's route did not reach home: " + screen, screen instanceof HomeActivity);
        idle();
        return (HomeActivity) screen;
    }

    /** The activity the screen starts next, waiting (at most 20 s) for the cloud's answers that lead to it. */
    public static Intent awaitNextStarted(Activity screen) {
        return Screens.await(() -> shadowOf(screen).getNextStartedActivity(), 0);
    }

    /** Opens the screen this intent names, as the system would, laid out. */
    @SuppressWarnings("unchecked")
    public static Activity build(Intent intent) {
        try {
            Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(c, intent);
            Activity a = controller.setup().get();
            idle();
            return a;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** A phone's windows start in touch mode (the host's do not): lists keep no selected row in view. */
    public static void touchMode() {
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
