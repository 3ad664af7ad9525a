/*
 * Sends the list and switch requests through OrionClient against the cloud set up by
 * CloudTestBase, and waits on each reply with await(call). The list test then feeds the raw reply
 * into WakeWordListsAdapter to check which entries the adapter keeps. The switch test empties the
 * access token first, so the request ends signed out.
 */
package com.aldazo.sdk.lib.wakeupword.ui;

import static org.junit.Assert.assertEquals;

import com.aldazo.sdk.lib.wakeupword.adapter.WakeWordListsAdapter;
import com.sdk.orion.CloudTestBase;
import com.sdk.orion.bean.WakeWordBean;
import com.sdk.orion.bean.WakeWordOperateRspBean;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.utils.Constant;
import com.sdk.orion.utils.OrionRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import standin.cloud.WakeWordIntents;

/**
 * The custom wake word screen's list (the request WakeWordFragment.loadData sends, read
 * into its adapter): the speaker's words are shown, one still being made is not.
 */
@RunWith(RobolectricTestRunner.class)
public class WakeWordJobTest extends CloudTestBase {

    @Test
    public void listsTheSpeakersWakeWords() {
        WakeWordIntents.install(cloud);
        WakeWordIntents.add(speaker, "小明同学", "xiao3 ming2 tong2 xue2");
        Call<List<WakeWordBean>> call = new Call<List<WakeWordBean>>() {};
        OrionClient.getInstance().getWakeWordList(call);
        // The reply holds two entries while the adapter keeps only one. The entry still being made
        // is dropped by the adapter, so its count is 1.
        assertEquals(2, await(call).value.size());
        WakeWordListsAdapter adapter = new WakeWordListsAdapter(RuntimeEnvironment.getApplication());
        adapter.putData(call.value);
        assertEquals(1, adapter.getItemCount());
        assertEquals("小明同学", adapter.getData().get(0).getWake_word());
        assertEquals(1, adapter.getData().get(0).getId());
    }

    @Test
    public void switchSignedOutReachesOnFailed() {
        Constant.saveAccessToken("");
        Call<WakeWordOperateRspBean> call = new Call<WakeWordOperateRspBean>() {};
        OrionClient.getInstance().switchWakeWord(1, call);
        // With an empty token the call reports OrionRequest.NOT_LOGIN as its failure code.
        assertEquals(Integer.valueOf(OrionRequest.NOT_LOGIN), await(call).code);
    }
}
