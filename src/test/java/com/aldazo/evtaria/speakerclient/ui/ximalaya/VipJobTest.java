package com.aldazo.evtaria.speakerclient.ui.ximalaya;

import static com.aldazo.evtaria.speakerclient.ui.ximalaya.ContentScreens.find;
import static com.aldazo.evtaria.speakerclient.ui.ximalaya.ContentScreens.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.aldazo.evtaria.speakerclient.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import host.SignedIn;
import standin.content.ContentServer;

/** Jobs 14 and 15: the VIP tab shows the member card from the content stand-in; its buy button opens the member purchase page. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class VipJobTest {

    @Test
    public void theVipTabsBuyButtonOpensThePurchasePage() throws Exception {
        ContentServer.start(0);
        Activity home = SignedIn.openHome();
        ViewPager tabs = home.findViewById(R.id.vp);
        tabs.setCurrentItem(1, false);
        settle(2000);
        View vip = null;
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if (tabs.getChildAt(i).getLeft() == tabs.getScrollX()) vip = tabs.getChildAt(i);
        }
        View buy = null;
        for (View v : vip.getTouchables()) if (v.getId() == R.id.tv_vip_buy) buy = v;
        // not a member yet: the card offers membership
        assertNotNull(find(vip, "开通会员，畅听会员内容"));
        buy.performClick();
        Intent next = SignedIn.awaitNextStarted(home);
        assertEquals("会员购买", next.getStringExtra("title"));
        Activity pay = SignedIn.build(next);
        assertTrue(pay.getWindow().getDecorView().isShown());
    }
}
