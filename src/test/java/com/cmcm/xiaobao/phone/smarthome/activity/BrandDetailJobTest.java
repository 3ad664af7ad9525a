package com.cmcm.xiaobao.phone.smarthome.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.cmcm.xiaobao.phone.smarthome.mijia.MijiaSkill;
import com.cmcm.xiaobao.phone.smarthome.sdk.SmartHomeSDK;
import com.sdk.orion.bean.SkillListBean;
import com.sdk.orion.lib.skillbase.OrionSkillRegister;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;

/**
 * Job 41: a smart-home brand opens its detail page with the brand, and the brand's skill type
 * (Mijia, 31) is served by the smart-home skill page once the skills are registered.
 */
@RunWith(RobolectricTestRunner.class)
public class BrandDetailJobTest {

    @Test
    public void brandOpensItsSkillPage() {
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        SkillListBean.DataBean brand = new SkillListBean.DataBean();
        BrandDetailActivity.start(app, brand);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(BrandDetailActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.hasExtra("data"));
        SmartHomeSDK.setInitRegistSkill();
        assertTrue(OrionSkillRegister.getInstance().getSubSkill(31) instanceof MijiaSkill);
    }

    @Test
    public void noBrandOpensNothing() {
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        BrandDetailActivity.start(app, null);
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }
}
