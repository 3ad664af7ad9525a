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
        OrionClient.getInstance().getQueryHistoryList(offset, 2, timeLine, "speaker-1", "", call);
        return await(call).value;
    }

    @Test
    public void olderPagesStayPutWhenNewTalkArrives() {
        speaker.answers("播放儿歌", "好的，为你播放儿歌");
        speaker.say("今天天气");
        speaker.say("讲个故事");
        speaker.say("播放儿歌");
        XYSpeakerHistory first = query(0, 0);
        assertEquals("播放儿歌", first.getList().get(0).getRequest().getText());
        assertEquals("好的，为你播放儿歌", first.getList().get(0).getResponse().getText());
        assertTrue(first.getPageInfo().isHasMore());

        speaker.say("再来一首");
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
        assertEquals(Integer.valueOf(404004), bad.code);
    }
}
