package com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment;

import static host.Screens.await;
import static host.Screens.find;
import static host.Screens.shows;
import static host.Screens.tap;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.SignedIn;
import standin.content.ContentServer;

/** Job 13: the Me tab's "我的订阅" lists the albums the user subscribed to; deleting one unsubscribes it. */
@RunWith(RobolectricTestRunner.class)
public class SubscribeFromMeJobTest {

    @Test
    public void unsubscribeAnAlbumFromMySubscriptions() throws Exception {
        ContentServer content = ContentServer.running() != null ? ContentServer.running() : ContentServer.start(0);
        String uid = standin.cloud.ContentToken.uidOf(SignedIn.TOKEN); // the user's content account, as the cloud links it
        content.subscriptions(uid).add(103L);
        content.subscriptions(uid).add(101L);
        HomeActivity home = SignedIn.openHome();
        ((ViewPager) home.findViewById(R.id.vp)).setCurrentItem(3);
        View me = home.getWindow().getDecorView();
        await(() -> shows(me, "我的订阅"));
        tap(me, "我的订阅");
        Activity subs = SignedIn.build(SignedIn.awaitNextStarted(home));
        View root = subs.getWindow().getDecorView();
        await(() -> shows(root, "经典相声集") && shows(root, "儿歌大全"));
        View row = find(root, "经典相声集");
        while (row.getId() != R.id.sml_layout) row = (View) row.getParent();
        row.findViewById(R.id.tv_delete).performClick();
        await(() -> !content.subscriptions(uid).contains(103L));
        await(() -> !shows(root, "经典相声集"));
        assertFalse(content.subscriptions(uid).contains(103L));
    }
}
