package com.aldazo.evtaria.speakerclient.ui.history;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.function.BooleanSupplier;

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

    /** Runs the app (its clock too) until done, at most 20 s. */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("not within 20 s");
            // the app's clock keeps pace with the real one, so the cloud's answers arrive within its time-outs
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Whether the screen shows this text. */
    public static boolean shows(View v, String text) {
        return find(v, text) != null;
    }

    /** The shown view with this text, or null. */
    public static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the row or button that shows this text, as a finger would (the nearest clickable view). */
    public static void tap(View root, String text) {
        View v = find(root, text);
        while (v != null && !v.hasOnClickListeners()) v = v.getParent() instanceof View ? (View) v.getParent() : null;
        if (v == null) throw new AssertionError("nothing to tap shows " + text);
        v.performClick();
    }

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
