/*
 * Sends commute addresses through setTrafficAddress and checks the cloud's refusals by code or by
 * message. homeAndWork builds a complete home-and-work pair, so each case can break just one field
 * of it.
 */
package com.sdk.orion;

import static org.junit.Assert.assertEquals;

import com.sdk.orion.bean.TrafficInfo;
import com.sdk.orion.orion.OrionClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Commute addresses: the cloud's rules; setting them from the Skill tab is TrafficFromSkillTabTest. */
@RunWith(RobolectricTestRunner.class)
public class TrafficJobTest extends CloudTestBase {

    private Call<Object> set(TrafficInfo info) {
        Call<Object> call = new Call<Object>() {};
        OrionClient.getInstance().setTrafficAddress(info, call);
        return await(call);
    }

    /**
     * Gives both places a name, an address and non-zero coordinates, so only the part a test
     * changes, or the mode passed in, can make the request invalid.
     */
    private static TrafficInfo homeAndWork(int mode) {
        TrafficInfo info = new TrafficInfo();
        info.setHome_name("家");
        info.setHome_address("朝阳区望京街1号");
        info.setHome_lat(39.99);
        info.setHome_lon(116.47);
        info.setCompany_name("公司");
        info.setCompany_address("海淀区中关村大街2号");
        info.setCompany_lat(39.98);
        info.setCompany_lon(116.31);
        info.setMode(mode);
        return info;
    }

    @Test
    public void withoutModeOrCoordinatesIsRefused() {
        // Mode 0 is refused with 422008 even though both addresses are complete.
        assertEquals(Integer.valueOf(422008), set(homeAndWork(0)).code);
        TrafficInfo noPlace = homeAndWork(TrafficInfo.MODE_DRIVE);
        // Zeroing only the home point, with a valid drive mode, brings the coordinate message
        // rather than the mode code.
        noPlace.setHome_lat(0);
        noPlace.setHome_lon(0);
        assertEquals("地址坐标无效", set(noPlace).msg);
    }
}
