/*
 * Builds an OrionBaseSettingViewHolder on a plain activity and binds it twice, as a recycled list
 * row would be. The first item carries setting data and the second carries none. The subclass only
 * sets the title, so the setting layout's visibility comes from the base class's binding.
 */
package com.sdk.orion.lib.history.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.sdk.orion.bean.XYSpeakerHistory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A history row with a setting card, bound again when the list recycles it. */
@RunWith(RobolectricTestRunner.class)
public class OrionBaseSettingViewHolderTest {

    /**
     * Builds a history item from JSON. said becomes both the request and the response text, and
     * the card says 好的. data is spliced raw into the response object, so passing "" leaves out the
     * data field entirely.
     */
    private static XYSpeakerHistory.ListBean item(String said, String data) {
        return new Gson().fromJson("{\"historyId\":\"h\",\"request\":{\"text\":\"" + said + "\"},"
                + "\"response\":{\"text\":\"" + said + "\",\"card\":{\"text\":\"好的\"}" + data + "}}", XYSpeakerHistory.ListBean.class);
    }

    /** A recycled row bound to an item without setting data shows none of the previous item's setting. */
    @Test
    public void aRowWithoutSettingDataHidesThePreviousSetting() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        OrionBaseSettingViewHolder row = new OrionBaseSettingViewHolder(OrionBaseSettingViewHolder.getItemView(new FrameLayout(screen))) {
            @Override
            protected void onBindView(XYSpeakerHistory.ListBean.ResponseBean responseBean) {
                mTitleTv.setText(responseBean.getText());
            }
        };
        // The first bind has a data array with one empty object and sets the title; the second
        // bind has no data at all, and the setting layout must be GONE after it.
        row.onBindView(item("打开蓝牙", ",\"data\":[{}]"));
        assertEquals("打开蓝牙", row.mTitleTv.getText().toString());
        row.onBindView(item("今天天气", ""));
        assertEquals(View.GONE, row.mSettingLayout.getVisibility());
    }
}
