/*
 * Seeds the cloud so the speaker's model offers the parent-child feature and the content-platform
 * profile has a masked phone number and no child. Then it opens the fourth page of home's
 * ViewPager, the Me tab, and taps its children's row. The page that opens shows the phone number
 * and a create tip. Confirming logs the children skill in for the session token and quitting logs
 * it out; each step is checked both on screen and in the cloud.
 */
package com.aldazo.evtaria.speakerclient.ui.account;

import static host.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.home.HomeActivity;
import com.aldazo.evtaria.speakerclient.utils.MarketingUrls;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import host.SignedIn;
import standin.cloud.AccountIntents;

/** The children's account from the Me tab's row: log it in with the content-platform account, then log it out. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ChildrenAccountFromMeTest {

    @Test
    public void childrenAccountLogsInAndOutFromTheMeTab() throws Exception {
        // the speaker's model has the parent-child feature; the user's content-platform account has no child yet
        AccountIntents.ability(SignedIn.SN, "showParentChildHima", 1);
        AccountIntents.thirdProfile(SignedIn.TOKEN, "138****0000", 0);
        HomeActivity home = SignedIn.openHome();
        ((ViewPager) home.findViewById(R.id.vp)).setCurrentItem(3);
        // findViewById returns null until the tab's views exist, so the row is null-checked before
        // isShown.
        await(() -> home.findViewById(R.id.tv_xm_children) != null && home.findViewById(R.id.tv_xm_children).isShown(), 100);
        home.findViewById(R.id.tv_xm_children).performClick();
        Activity page = SignedIn.build(SignedIn.awaitNextStarted(home));

        // The phone text is filled after the page opens, so the wait covers both it and the
        // confirm button.
        await(() -> page.findViewById(R.id.tv_confirm).isShown() && !text(page, R.id.tv_phone_num).isEmpty(), 100);
        assertEquals("138****0000", text(page, R.id.tv_phone_num));
        assertEquals(page.getString(R.string.menu_xm_children_create), text(page, R.id.tv_tips));
        page.findViewById(R.id.tv_confirm).performClick();
        await(() -> page.findViewById(R.id.tv_quit).isShown(), 100);
        assertEquals(page.getString(R.string.menu_xm_children_logined), text(page, R.id.tv_tips));
        // skillLoggedIn checks the login by session token and the children-mode skill tag.
        assertTrue(AccountIntents.skillLoggedIn(SignedIn.TOKEN, MarketingUrls.skillTagErtongmoshi));

        page.findViewById(R.id.tv_quit).performClick();
        await(() -> page.findViewById(R.id.tv_confirm).isShown(), 100);
        assertFalse(AccountIntents.skillLoggedIn(SignedIn.TOKEN, MarketingUrls.skillTagErtongmoshi));
    }

    private static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }
}
