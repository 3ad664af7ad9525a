package com.aldazo.evtaria.speakerclient.ui.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

/** The home shell: four tabs, and an ovs:// link that arrives later switches to its tab. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HomeTabsTest {

    @Test
    public void homeHasFourTabsAndALinkSwitchesToItsTab() {
        // The user agrees to the privacy terms on the launcher first: that starts the account services.
        Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Created and resumed, not laid out: the tabs' own pages are not what this checks.
        ActivityController<HomeActivity> c = Robolectric.buildActivity(HomeActivity.class).create().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = c.get().findViewById(R.id.vp);
        assertEquals(4, pager.getAdapter().getCount());
        c.newIntent(new Intent().putExtra("url", "ovs://vip"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
        c.newIntent(new Intent().putExtra("url", "ovs://mine"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, pager.getCurrentItem());
    }
}
