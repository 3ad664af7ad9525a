package com.sdk.orion.lib.skill.traffic;

import static host.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.sdk.orion.bean.TrafficInfo;
import com.sdk.orion.lib.skill.others.FindPhoneFromSkillTabTest;
import com.sdk.orion.lib.skill.traffic.fragment.OrionTrafficMapFragment;
import com.sdk.orion.ui.baselibrary.activity.ContainsFragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import host.SignedIn;
import standin.cloud.CloudServer;
import standin.cloud.TrafficIntents;

/**
 * Skill tab -> 路况 (skill type 14) -> set the commute addresses: saving without a home is refused;
 * home and work picked on the map page (AMap is not served here: the test hands back the place the map
 * page returns) and driving are saved in the cloud.
 */
@RunWith(RobolectricTestRunner.class)
public class TrafficFromSkillTabTest {

    @Test
    public void setHomeAndWorkFromTheSkillPage() {
        Activity skill = FindPhoneFromSkillTabTest.openSkill("路况");
        skill.findViewById(R.id.bt_action).performClick();
        Activity set = SignedIn.build(SignedIn.awaitNextStarted(skill));
        await(() -> set.findViewById(R.id.rg_mode).isShown());
        set.findViewById(R.id.tv_right).performClick();   // save, nothing set yet
        await(() -> set.getString(R.string.orion_sdk_traffic_set_home_address).equals(ShadowToast.getTextOfLatestToast()));

        pick(set, R.id.tv_modify_home, new TrafficInfo.SimpleTrafficInfo("家", "朝阳区望京街1号", 39.99, 116.47));
        pick(set, R.id.tv_modify_company, new TrafficInfo.SimpleTrafficInfo("公司", "海淀区中关村大街2号", 39.98, 116.31));
        set.findViewById(R.id.rb_drive).performClick();
        set.findViewById(R.id.tv_right).performClick();
        await(set::isFinishing);
        Map<String, Object> held = TrafficIntents.held(CloudServer.start().speaker(SignedIn.SN));
        assertEquals("海淀区中关村大街2号", held.get("company_address"));
        assertEquals("家", held.get("home_name"));
        assertEquals(1.0, ((Number) held.get("mode")).doubleValue(), 0);
    }

    /** Taps the row's 设置; the map page it opens answers with this place. */
    private static void pick(Activity set, int row, TrafficInfo.SimpleTrafficInfo place) {
        set.findViewById(row).performClick();
        ShadowActivity.IntentForResult map = shadowOf(set).getNextStartedActivityForResult();
        assertEquals(OrionTrafficMapFragment.class.getName(), map.intent.getStringExtra(ContainsFragmentActivity.CLAZZ));
        shadowOf(set).receiveResult(map.intent, Activity.RESULT_OK, new Intent().putExtra("traffic_info", place));
        SignedIn.idle();
    }
}
