package com.sdk.orion;

import static org.junit.Assert.assertEquals;

import com.sdk.orion.orion.OrionClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Parcel notifications' refusals (the bind and list path is ExpostFromSkillTabTest): a bad number gets no code; no list before binding. */
@RunWith(RobolectricTestRunner.class)
public class ExpostJobTest extends CloudTestBase {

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
