package com.sdk.orion;

import static org.junit.Assert.assertEquals;

import com.sdk.orion.orion.OrionClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


/** The greetings' refusal (setting and switching off is SayBedFromSkillTabTest): a greeting with no time cannot be switched on. */
@RunWith(RobolectricTestRunner.class)
public class WakeUpJobTest extends CloudTestBase {

    @Test
    public void switchingOnAGreetingWithoutTimeFails() {
        Call<String> on = new Call<String>() {};
        OrionClient.getInstance().switchWakeUp("2", 0, "dev-1", 0, on);
        await(on);
        assertEquals("请先设置时间", on.msg);
    }
}
