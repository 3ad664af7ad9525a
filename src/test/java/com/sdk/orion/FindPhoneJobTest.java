package com.sdk.orion;

import static org.junit.Assert.assertEquals;

import com.sdk.orion.bean.XYOpenPlatform.XYStatusBesn;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.utils.ParamsUtils.Slots;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 19: set the number the speaker rings for "find my phone"; a bad number is refused with a message. */
@RunWith(RobolectricTestRunner.class)
public class FindPhoneJobTest extends CloudTestBase {

    private XYStatusBesn set(String phone) {
        Call<XYStatusBesn> call = new Call<XYStatusBesn>() {};
        OrionClient.getInstance().setFindPhoneNumberXY(phone, call);
        return await(call).value;
    }

    @Test
    public void setNumberThenReadIt() {
        assertEquals("success", set("13900001111").getStatus());
        XYStatusBesn bad = set("0755-1234");
        assertEquals("fail", bad.getStatus());
        assertEquals("手机号格式不正确", bad.getMessage());

        Call<Slots.CellphoneBean> phone = new Call<Slots.CellphoneBean>() {};
        OrionClient.getInstance().getFindPhoneNumber(phone);
        assertEquals("13900001111", await(phone).value.cellphone);
    }
}
