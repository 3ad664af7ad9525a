package com.cmcm.xiaobao.phone.smarthome.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;

/** No brand opens no detail page (SmartHomeJobTest binds a brand from the app's start). */
@RunWith(RobolectricTestRunner.class)
public class BrandDetailJobTest {

    @Test
    public void noBrandOpensNothing() {
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        BrandDetailActivity.start(app, null);
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }
}
