package com.aldazo.evtaria.speakerclient.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.account.AccountManager;
import com.aldazo.evtaria.speakerclient.ui.account.XYLoginFragment;
import com.aldazo.evtaria.speakerclient.ui.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import host.SignedIn;
import standin.cloud.MeIntents;

/** The Me tab's own jobs, from the launcher as a signed-in user taps them. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MeTabTest {

    static HomeActivity openMeTab() {
        HomeActivity home = SignedIn.openHome();
        ((ViewPager) home.findViewById(R.id.vp)).setCurrentItem(3);
        SignedIn.idle();
        return home;
    }

    /** Job 7: log out asks first; cancel keeps the user in, confirm signs the phone out and opens the login screen. */
    @Test
    public void logOutAsksThenSignsOutToTheLoginScreen() {
        HomeActivity home = openMeTab();
        home.findViewById(R.id.view_logout).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(click(ask.getWindow().getDecorView(), "取消"));
        SignedIn.idle();
        assertFalse(ask.isShowing());
        assertTrue(AccountManager.isLoggedIn());

        home.findViewById(R.id.view_logout).performClick();
        assertTrue(click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定退出"));
        Intent login = null;
        for (int i = 0; i < 200 && login == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            login = shadowOf(home).getNextStartedActivity();
        }
        assertEquals(XYLoginFragment.class.getName(), login.getStringExtra("class"));
        assertTrue(home.isFinishing());
        assertFalse(AccountManager.isLoggedIn());
        long end = System.currentTimeMillis() + 20000;
        while (MeIntents.signedOut(SignedIn.TOKEN) == null && System.currentTimeMillis() < end) SignedIn.idle();
        assertTrue(MeIntents.signedOut(SignedIn.TOKEN) != null);
    }

    static boolean click(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) return v.performClick();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (click(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }
}
