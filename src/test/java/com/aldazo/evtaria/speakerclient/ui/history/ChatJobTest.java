package com.aldazo.evtaria.speakerclient.ui.history;

import static host.Screens.await;
import static host.Screens.shows;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import host.SignedIn;
import standin.cloud.CloudServer;
import standin.cloud.HistoryIntents;
import standin.cloud.Speaker;

/**
 * Job 16: the conversation with the speaker, opened from the Content tab's chat icon: the newest exchanges
 * show, scrolling up pages in older ones, and a typed query goes to the speaker, which answers it.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatJobTest {

    @Test
    public void scrollOlderAndTypeAQuery() {
        HomeActivity home = SignedIn.openHome();
        Speaker speaker = CloudServer.start().speaker(SignedIn.SN);
        speaker.answers("播放儿歌", "好的，为你播放儿歌");
        for (int i = 1; i <= 12; i++) speaker.say("问题" + i);
        home.findViewById(R.id.img_information_flow).performClick();
        Activity chat = SignedIn.build(shadowOf(home.getApplication()).getNextStartedActivity());
        View root = chat.getWindow().getDecorView();
        await(() -> shows(root, "问题12"));

        // the first page holds the newest ten; scrolling to the top pages in the older ones
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView list = chat.findViewById(R.id.home_list_view);
        list.smoothScrollToPosition(0);
        await(() -> list.getAdapter().getItemCount() > 12);
        list.scrollToPosition(2); // below the greeting card that heads the history
        await(() -> shows(root, "问题1"));

        EditText query = chat.findViewById(R.id.et_input_query);
        query.setText("播放儿歌");
        chat.findViewById(R.id.iv_send).performClick();
        await(() -> query.getText().length() == 0);
        java.util.Map<String, Object> said = HistoryIntents.latest(speaker);
        assertEquals("播放儿歌", ((java.util.Map<?, ?>) said.get("request")).get("text"));
        assertEquals("好的，为你播放儿歌", ((java.util.Map<?, ?>) said.get("response")).get("text"));
    }
}
