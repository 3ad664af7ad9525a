/*
 * Covers the skill centre reached from the Skill tab, plus two of its parts run in isolation. The
 * first test goes from home to the 天气 detail, then its version history, then its feedback page,
 * and reads back the score and text the cloud received. The second registers its own
 * BizApp/skillsList handler on the shared CloudServer. That handler counts calls and always
 * answers with an empty list, and the handler is removed again in finally. The third lays out
 * OrionSkillItemAdapter directly in a bare RecyclerView.
 */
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
        // The skill grid loads asynchronously, so the test waits for 天气 to appear before tapping
        // it.
        await(() -> shows(root, "天气"));
        tap(root, "天气");
        Activity detail = SignedIn.build(SignedIn.awaitNextStarted(home));
        // the detail the cloud holds for it: its version and its rank
        View page = detail.getWindow().getDecorView();
        // "1.2" and rank "1" are the version and ranking the cloud holds for this skill, formatted
        // through the page's own strings.
        await(() -> shows(page, detail.getString(R.string.orion_sdk_skill_detail_version, "1.2")));
        assertTrue(shows(page, detail.getString(R.string.orion_sdk_skill_detail_ranking, "1")));
        // the catalogue's skills need no account
        assertEquals(View.GONE, detail.findViewById(R.id.btn_bind_account).getVisibility());

        // its versions, newest first, each with its notes
        tap(page, detail.getString(R.string.orion_sdk_b2_update_history));
        // The detail stays open underneath, so its page view can still be tapped once the history
        // is checked.
        Activity history = SignedIn.build(SignedIn.awaitNextStarted(detail));
        View versions = history.getWindow().getDecorView();
        // The newest version and its note load asynchronously; the older "1.0" should then already
        // be listed.
        await(() -> shows(versions, "1.2") && shows(versions, "加上空气质量和穿衣建议"));
        assertTrue(shows(versions, "1.0"));

        tap(page, detail.getString(R.string.orion_sdk_b2_feedback));
        Activity feedback = SignedIn.build(SignedIn.awaitNextStarted(detail));
        ViewGroup stars = feedback.findViewById(R.id.tb_score);
        // Child 3 is the fourth star, which is why the cloud's score is expected to be 4.
        stars.getChildAt(3).performClick();
        ((EditText) feedback.findViewById(R.id.et_content)).setText("很准");
        tap(feedback.getWindow().getDecorView(), feedback.getString(R.string.orion_sdk_skill_feedback_title));
        // Success is reported in a dialog, so the test waits until the latest dialog is showing
        // and carries the success message.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                        feedback.getString(R.string.orion_sdk_skill_feedback_success_msg)));
        // The first feedback entry the cloud recorded for the skill keyed "101".
        Map<String, Object> given = SkillCenterIntents.given(CloudServer.start().speaker(SignedIn.SN), "101").get(0);
        assertEquals(4, given.get("score"));
        assertEquals("很准", given.get("feedback"));
    }

    /** A pull on the skill grid that brings the same (empty) list as shown still ends, so the next pull is taken. */
    @Test
    @SuppressWarnings("unchecked")
    public void aPullThatBringsNoChangeStillEnds() throws Exception {
        CloudServer cloud = SignedIn.signIn();
        // The counter is a one-element array so that the handler's lambda can increment it.
        int[] asked = {0};
        // Each skillsList call is counted and answered with an empty list, which matches the
        // grid's empty content, so no pull changes anything.
        cloud.register("BizApp", "skillsList", call -> {
            asked[0]++;
            return new java.util.ArrayList<>();
        });
        try {
            Activity grid = SignedIn.build(com.sdk.orion.ui.baselibrary.activity.ContainsFragmentActivity.getStartIntent(
                    org.robolectric.RuntimeEnvironment.getApplication(),
                    com.sdk.orion.lib.skillbase.fragment.OrionSkillFragment.class, "", true, true));
            // The first call is the grid's own initial load.
            await(() -> asked[0] >= 1);
            com.scwang.smartrefresh.layout.SmartRefreshLayout pull = grid.findViewById(R.id.refresh_layout);
            // autoRefresh reports whether it started a new refresh.
            assertTrue(pull.autoRefresh());
            // the pull's answer ends it, and a pull is taken again
            assertTrue(await(() -> asked[0] >= 2 && pull.autoRefresh()));
        } finally {
            // The handler map is private and CloudServer is shared, so the entry is removed by
            // reflection; finally ensures later tests get the default answer even if an assertion
            // fails.
            java.lang.reflect.Field field = CloudServer.class.getDeclaredField("handlers");
            field.setAccessible(true);
            ((Map<String, ?>) field.get(cloud)).remove("BizApp/skillsList");
        }
    }

    /** A hot-query category (style 4) holding more queries than skills lays out one row per skill it has, without a crash. */
    @Test
    public void aHotQueryCategoryWithFewerSkillsLaysOut() {
        // A plain Activity gives the RecyclerView a context; no skill screen is involved.
        Activity screen = org.robolectric.Robolectric.buildActivity(Activity.class).setup().get();
        androidx.recyclerview.widget.RecyclerView list = new androidx.recyclerview.widget.RecyclerView(screen);
        list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(screen));
        com.sdk.orion.lib.skillbase.adapter.OrionSkillItemAdapter adapter =
                new com.sdk.orion.lib.skillbase.adapter.OrionSkillItemAdapter(screen, 2);
        list.setAdapter(adapter);
        com.sdk.orion.bean.SkillCenterBean category = new com.sdk.orion.bean.SkillCenterBean();
        category.setCategory_style(4);
        java.util.List<com.sdk.orion.bean.SkillCenterBean.QueryCollect> queries = new java.util.ArrayList<>();
        // Five queries but only one skill.
        for (String q : new String[] {"今天天气", "讲个故事", "播放儿歌", "定个闹钟", "查快递"}) {
            queries.add(new com.sdk.orion.bean.SkillCenterBean.QueryCollect(q));
        }
        category.setQueryCollect(queries);
        com.sdk.orion.bean.SkillCenterBean.SkillCollect skill = new com.sdk.orion.bean.SkillCenterBean.SkillCollect();
        skill.setSkill_name("天气");
        category.setSkillCollect(java.util.Collections.singletonList(skill));
        adapter.setData(category);
        // The list has no window, so it is measured and laid out by hand at an exact 1080x1920 to
        // make it create its rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // One row for the one skill, not one per query.
        assertEquals(1, list.getChildCount());
    }
}
