package com.sdk.orion.lib.skill.traffic;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.sdk.orion.CloudTestBase;
import com.sdk.orion.bean.TrafficInfo;
import com.sdk.orion.lib.skill.traffic.fragment.OrionTrafficSetAddressFragment;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.BaseApp;
import com.sdk.orion.ui.baselibrary.activity.ContainsFragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 21: the commute page shows the saved addresses; switching to driving and saving stores it. */
@RunWith(RobolectricTestRunner.class)
public class TrafficAddressScreenTest extends CloudTestBase {

    private TrafficInfo saved() {
        Call<TrafficInfo> get = new Call<TrafficInfo>() {};
        OrionClient.getInstance().getTrafficAddress(get);
        return await(get).value;
    }

    @Test
    public void savedAddressesShowAndModeIsSaved() {
        TrafficInfo info = new TrafficInfo();
        info.setHome_name("家");
        info.setHome_address("朝阳区望京街1号");
        info.setHome_lat(39.99);
        info.setHome_lon(116.47);
        info.setCompany_name("公司");
        info.setCompany_address("海淀区中关村大街2号");
        info.setCompany_lat(39.98);
        info.setCompany_lon(116.31);
        info.setMode(TrafficInfo.MODE_BUS);
        await(new Call<Object>() {
            { OrionClient.getInstance().setTrafficAddress(info, this); }
        });
        BaseApp.getInstance().init(RuntimeEnvironment.getApplication(), false);

        Activity skillPage = Robolectric.buildActivity(Activity.class).setup().get();
        OrionTrafficSetAddressFragment.startTrafficActivity(skillPage);   // the traffic skill card's button
        Intent started = shadowOf(skillPage).getNextStartedActivity();
        ContainsFragmentActivity page = Robolectric.buildActivity(ContainsFragmentActivity.class, started).setup().get();
        TextView home = page.findViewById(R.id.tv_home_address);
        long end = System.currentTimeMillis() + 20000;
        while (!"家".contentEquals(home.getText()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("家", home.getText().toString());
        assertEquals("公司", ((TextView) page.findViewById(R.id.tv_company_address)).getText().toString());

        page.findViewById(R.id.rb_drive).performClick();
        page.findViewById(R.id.tv_right).performClick();   // save
        end = System.currentTimeMillis() + 20000;
        while (!page.isFinishing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(TrafficInfo.MODE_DRIVE, saved().getMode());
    }
}
