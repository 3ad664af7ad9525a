package com.sdk.orion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.utils.ParamsUtils.Slots;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.cloud.ExpostIntents;

/** Job 20: bind a phone with an SMS code, then see its parcels. */
@RunWith(RobolectricTestRunner.class)
public class ExpostJobTest extends CloudTestBase {

    private static final String PHONE = "13800138000";

    private Call<String> bind(String code) {
        Call<String> call = new Call<String>() {};
        OrionClient.getInstance().setExpostPhoneNumber(PHONE, code, call);
        return await(call);
    }

    @Test
    public void bindWithCodeThenListParcels() {
        ExpostIntents.parcel(PHONE, "顺丰", "SF", "TRANSPORT", "快件已到达驿站", "2026-12-16", "18:20");
        Call<String> send = new Call<String>() {};
        OrionClient.getInstance().sendExpostVerifyCode(PHONE, send);
        await(send);
        String code = ExpostIntents.sentCode(speaker, PHONE);
        String wrong = code.equals("000000") ? "111111" : "000000";
        assertEquals(Integer.valueOf(422005), bind(wrong).code);
        assertEquals(null, bind(code).code);

        Call<Slots.CellphoneBean> phone = new Call<Slots.CellphoneBean>() {};
        OrionClient.getInstance().getExpostPhoneNumber(phone);
        await(phone);
        assertEquals(PHONE, phone.value.cellphone);

        Call<String> list = new Call<String>() {};
        OrionClient.getInstance().getExpostList(list);
        await(list);
        assertTrue(list.value.contains("快件已到达驿站"));
    }

    @Test
    public void badNumberAndNoBindingFail() {
        Call<String> send = new Call<String>() {};
        OrionClient.getInstance().sendExpostVerifyCode("12345", send);
        await(send);
        assertEquals("手机号格式不正确", send.msg);
        Call<String> list = new Call<String>() {};
        OrionClient.getInstance().getExpostList(list);
        await(list);
        assertEquals(Integer.valueOf(412001), list.code);
    }
}
