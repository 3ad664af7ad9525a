/*
 * Drives the find-phone skill from the Skill tab and checks that the number the speaker rings is
 * validated and then saved. The two openSkill helpers are public and are reused by the other
 * skill-tab tests: each one brings up the Skill tab, taps a skill by its name, and returns the
 * skill's page, built and laid out. The test opens the modify page for a result. A landline-shaped
 * number is refused with a toast. A mobile number typed with spaces reaches the cloud without
 * them. The modify page's result is then handed back by hand, so the skill page shows the new
 * number.
 */
package com.sdk.orion.lib.skill.others;

import static host.Screens.await;
import static host.Screens.shows;
import static host.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.aldazo.evtaria.speakerclient.ui.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import host.SignedIn;
import standin.cloud.CloudServer;
import standin.cloud.FindPhoneIntents;

/** Skill tab -> 寻找手机 -> set the number the speaker rings; a number the cloud refuses keeps the page as it was. */
@RunWith(RobolectricTestRunner.class)
public class FindPhoneFromSkillTabTest {

    /** Signs in, opens the Skill tab and taps the named skill; its page, laid out. */
    public static Activity openSkill(String name) {
        return openSkill(SignedIn.openHome(), name);
    }

    /** Opens the home's Skill tab and taps the named skill; its page, laid out. */
    public static Activity openSkill(HomeActivity home, String name) {
        ViewPager tabs = home.findViewById(com.aldazo.evtaria.speakerclient.R.id.vp);
        // Page 2 of the home pager is the Skill tab; SkillCenterJobTest uses the same index.
        tabs.setCurrentItem(2);
        View root = home.getWindow().getDecorView();
        // The skill list fills in asynchronously, so the name must be on screen before tap can
        // find it.
        await(() -> shows(root, name));
        tap(root, name);
        // The tap only records an intent; awaitNextStarted takes that intent and build turns it
        // into a live screen.
        return SignedIn.build(SignedIn.awaitNextStarted(home));
    }

    @Test
    public void setTheNumberFromTheSkillPage() {
        Activity page = openSkill("寻找手机");
        View root = page.getWindow().getDecorView();
        await(() -> shows(root, page.getString(R.string.orion_sdk_find_phone_set)));
        page.findViewById(R.id.bt_action).performClick();
        // The modify page is started for a result; asked keeps the intent so the result can be
        // delivered to the skill page later.
        ShadowActivity.IntentForResult asked = shadowOf(page).getNextStartedActivityForResult();
        Activity modify = SignedIn.build(asked.intent);
        EditText number = modify.findViewById(R.id.et_num);
        number.setText("0755-123456");
        modify.findViewById(R.id.tv_confirm).performClick();
        // The modify page rejects "0755-123456" itself, so the only sign of the rejection is this
        // toast.
        await(() -> "手机号格式不正确".equals(ShadowToast.getTextOfLatestToast()));

        number.setText("139 0000 1111");
        modify.findViewById(R.id.tv_confirm).performClick();
        await(() -> modify.findViewById(R.id.sv).isShown());
        // The spaced input "139 0000 1111" is held by the cloud as "13900001111".
        assertEquals("13900001111", FindPhoneIntents.phone(CloudServer.start().speaker(SignedIn.SN)));
        modify.findViewById(com.sdk.orion.ui.baselibrary.R.id.tv_right).performClick();
        // Robolectric does not route a finished screen's result to its caller, so the modify
        // page's code and intent are passed in with receiveResult.
        shadowOf(page).receiveResult(asked.intent, shadowOf(modify).getResultCode(), shadowOf(modify).getResultIntent());
        await(() -> shows(root, page.getString(R.string.orion_sdk_find_phone_current_num, "13900001111")));
    }
}
