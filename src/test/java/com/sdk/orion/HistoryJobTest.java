/*
 * Tests conversation history through OrionClient. query asks for two items at an offset, pinned to
 * a timeline, for device "speaker-1". The first test shows newest-first paging and that an older
 * page stays fixed to the first page's timeline even when newer talk arrives. The second test
 * bridges VoidCallBack into a Call to wait on feedback, checks the stored feedback, then checks
 * that an unknown id fails with 404004. The third test sends a SpeakerHistory through a Bundle and
 * a Parcel and expects it back equal.
 */
package com.sdk.orion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sdk.orion.bean.XYSpeakerHistory;
import com.sdk.orion.callback.VoidCallBack;
import com.sdk.orion.orion.OrionClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.cloud.HistoryIntents;

/** Conversation history, newest first, paged against a timeline; feedback per item. */
@RunWith(RobolectricTestRunner.class)
public class HistoryJobTest extends CloudTestBase {

    private XYSpeakerHistory query(int offset, long timeLine) {
        Call<XYSpeakerHistory> call = new Call<XYSpeakerHistory>() {};
        // Page size is always 2 here, so three utterances make one full page and one partial page.
        OrionClient.getInstance().getQueryHistoryList(offset, 2, timeLine, "speaker-1", "", call);
        return await(call).value;
    }

    @Test
    public void olderPagesStayPutWhenNewTalkArrives() {
        // Sets the reply the speaker gives for this text, which the first history item must then
        // carry.
        speaker.answers("播放儿歌", "好的，为你播放儿歌");
        speaker.say("今天天气");
        speaker.say("讲个故事");
        speaker.say("播放儿歌");
        // Offset 0 with timeline 0 asks for the newest page.
        XYSpeakerHistory first = query(0, 0);
        assertEquals("播放儿歌", first.getList().get(0).getRequest().getText());
        assertEquals("好的，为你播放儿歌", first.getList().get(0).getResponse().getText());
        // Three items with a page size of 2 leave more to fetch.
        assertTrue(first.getPageInfo().isHasMore());

        speaker.say("再来一首");
        // Pinned to the first page's timeline, offset 2 still finds the original third item;
        // without the pin, the newer "再来一首" would push the items along by one.
        XYSpeakerHistory older = query(2, first.getPageInfo().getTimeline());
        assertEquals(1, older.getList().size());
        assertEquals("今天天气", older.getList().get(0).getRequest().getText());
        assertFalse(older.getPageInfo().isHasMore());
    }

    @Test
    public void feedbackIsStoredAndUnknownItemFails() {
        String id = HistoryIntents.record(speaker, "你好", "你好呀");
        final boolean[] ok = {false};
        final Integer[] failed = {null};
        Call<String> done = new Call<String>() {};
        // VoidCallBack carries no value, so each outcome is forwarded into a Call and the usual
        // await can be used.
        OrionClient.getInstance().feedbackHistoryXY(id, "dislike", "答非所问", new VoidCallBack() {
            @Override
            public void onResponse() {
                ok[0] = true;
                done.onSucceed("");
            }

            @Override
            public void onFailed(int code, String msg) {
                failed[0] = code;
                done.onFailed(code, msg);
            }
        });
        await(done);
        assertTrue(ok[0]);
        // The stored record's response map must now carry the feedback value that was sent.
        assertEquals("dislike", ((java.util.Map<?, ?>) HistoryIntents.find(speaker, id).get("response")).get("feedback"));

        Call<String> bad = new Call<String>() {};
        OrionClient.getInstance().feedbackHistoryXY("nope", "like", "", new VoidCallBack() {
            @Override
            public void onResponse() {
                bad.onSucceed("");
            }

            @Override
            public void onFailed(int code, String msg) {
                bad.onFailed(code, msg);
            }
        });
        await(bad);
        // An id that does not exist fails instead of being ignored.
        assertEquals(Integer.valueOf(404004), bad.code);
    }

    /** A history with its exchange, answer data and card goes into a bundle and comes back out whole. */
    @Test
    public void historyGoesThroughABundle() {
        com.sdk.orion.bean.SpeakerHistory history = new com.sdk.orion.bean.SpeakerHistory();
        history.data = new com.sdk.orion.bean.SpeakerHistory.History();
        history.data.request = new com.sdk.orion.bean.SpeakerHistory.Request();
        history.data.request.text = "播放儿歌";
        history.data.response = new com.sdk.orion.bean.SpeakerHistory.Response();
        history.data.response.text = "好的，为你播放儿歌";
        com.sdk.orion.bean.SpeakerHistory.ResponseData song = new com.sdk.orion.bean.SpeakerHistory.ResponseData();
        song.title = "小星星";
        // Includes a parsed JSON tree so the round trip covers this field as well as the plain
        // text fields.
        song.orderContent = new com.google.gson.JsonParser().parse("{\"price\":1.5}");
        history.data.response.data = java.util.Collections.singletonList(song);
        history.data.card = new com.sdk.orion.bean.SpeakerHistory.Card();
        history.data.card.text = "儿歌";
        history.items = java.util.Collections.singletonList(history.data);

        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putSerializable("history", history);
        android.os.Parcel parcel = android.os.Parcel.obtain();
        parcel.writeBundle(bundle);
        // Rewinds to the start; reading from the write position would find nothing.
        parcel.setDataPosition(0);
        // Uses the test's class loader to resolve the bean classes while reading the bundle back.
        android.os.Bundle back = parcel.readBundle(getClass().getClassLoader());
        parcel.recycle();
        com.sdk.orion.bean.SpeakerHistory read = (com.sdk.orion.bean.SpeakerHistory) back.getSerializable("history");
        // Equality on the data and the item list shows request, response, answer data and card all
        // survived.
        assertEquals(history.data, read.data);
        assertEquals(history.items, read.items);
    }
}
