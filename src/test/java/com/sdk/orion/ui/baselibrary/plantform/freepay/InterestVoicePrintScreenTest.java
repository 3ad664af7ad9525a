package com.sdk.orion.ui.baselibrary.plantform.freepay;

import static host.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;
import android.widget.GridView;

import com.google.gson.JsonObject;
import com.sdk.orion.ui.baselibrary.BaseApp;
import com.sdk.orion.ui.baselibrary.R;
import com.sdk.orion.ui.baselibrary.activity.ContainsFragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import host.SignedIn;
import standin.cloud.CloudServer;

/** The voiceprint form (name, sex, age) the voice list opens to add a voiceprint. */
@RunWith(RobolectricTestRunner.class)
public class InterestVoicePrintScreenTest {

    /**
     * The user fills the form, adds, and goes back before the cloud answers, the phone losing its network meanwhile:
     * the answer finds the form gone and the app goes on.
     */
    @Test
    public void backWhileAddingLeavesTheFormQuietly() {
        SignedIn.openHome();
        CloudServer cloud = CloudServer.start();
        // as the voice list opens it
        Bundle bundle = new Bundle();
        bundle.putString("PREVIOUS_NAME", "声纹列表");
        bundle.putString("PREVIOUS_CODE", "1");
        Intent intent = ContainsFragmentActivity.getStartIntent(BaseApp.getAppContext(), OrionInterestVoicePrintFragment.class,
                "我的声纹", false, false, bundle);
        ActivityController<ContainsFragmentActivity> controller = Robolectric.buildActivity(ContainsFragmentActivity.class, intent).setup();
        Activity form = controller.get();
        SignedIn.idle();

        ((EditText) form.findViewById(R.id.name_textView)).setText("妈妈");
        form.findViewById(R.id.girl_imageView).performClick();
        GridView ages = form.findViewById(R.id.grid_view);
        ages.performItemClick(ages.getChildAt(0), 0, 0);
        form.findViewById(R.id.btn_add).performClick();
        form.findViewById(R.id.iv_left).performClick();
        controller.pause().stop().destroy();
        ConnectivityManager network = (ConnectivityManager) BaseApp.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(network).setActiveNetworkInfo(null);

        JsonObject sent = await(() -> cloud.lastIntent(SignedIn.SN));
        assertEquals("accountAdd", sent.get("intent").getAsString());
        // the cloud's answer comes back to the main thread
        long end = System.currentTimeMillis() + 1500;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertNull(shadowOf(form).getNextStartedActivity());
    }
}
