package com.sdk.orion.lib.skillbase;

import static host.Screens.await;
import static host.Screens.shows;
import static host.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.aldazo.evtaria.speakerclient.ui.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import host.SignedIn;
import java.util.Map;

import standin.cloud.CloudServer;
import standin.cloud.SkillCenterIntents;

/**
 * The Skill tab lists the skill centre; a skill opens its detail (and its versions), and the user scores it from there.
 */
@RunWith(RobolectricTestRunner.class)
public class SkillCenterJobTest {

    @Test
    public void openASkillAndScoreIt() {
        HomeActivity home = SignedIn.openHome();
        ViewPager tabs = home.findViewById(com.aldazo.evtaria.speakerclient.R.id.vp);
        tabs.setCurrentItem(2);
        View root = home.getWindow().getDecorView();
        await(() -> shows(root, "天气"));
        tap(root, "天气");
        Activity detail = SignedIn.build(SignedIn.awaitNextStarted(home));
        // the detail the cloud holds for it: its version and its rank
        View page = detail.getWindow().getDecorView();
        await(() -> shows(page, detail.getString(R.string.orion_sdk_skill_detail_version, "1.2")));
        assertTrue(shows(page, detail.getString(R.string.orion_sdk_skill_detail_ranking, "1")));
        // the catalogue's skills need no account
        assertEquals(View.GONE, detail.findViewById(R.id.btn_bind_account).getVisibility());

        // its versions, newest first, each with its notes
        tap(page, detail.getString(R.string.orion_sdk_b2_update_history));
        Activity history = SignedIn.build(SignedIn.awaitNextStarted(detail));
        View versions = history.getWindow().getDecorView();
        await(() -> shows(versions, "1.2") && shows(versions, "加上空气质量和穿衣建议"));
        assertTrue(shows(versions, "1.0"));

        tap(page, detail.getString(R.string.orion_sdk_b2_feedback));
        Activity feedback = SignedIn.build(SignedIn.awaitNextStarted(detail));
        ViewGroup stars = feedback.findViewById(R.id.tb_score);
        stars.getChildAt(3).performClick();
        ((EditText) feedback.findViewById(R.id.et_content)).setText("很准");
        tap(feedback.getWindow().getDecorView(), feedback.getString(R.string.orion_sdk_skill_feedback_title));
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                        feedback.getString(R.string.orion_sdk_skill_feedback_success_msg)));
        Map<String, Object> given = SkillCenterIntents.given(CloudServer.start().speaker(SignedIn.SN), "101").get(0);
        assertEquals(4, given.get("score"));
        assertEquals("很准", given.get("feedback"));
    }
}
