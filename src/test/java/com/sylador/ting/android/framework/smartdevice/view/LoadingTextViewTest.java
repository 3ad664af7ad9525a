/*
 * Drives LoadingTextView on a real activity with the paused main looper advanced by hand. Once
 * start2Loading runs, the view's text reads 正在获取. Calling stopLoading with the earlier text puts
 * that text back and clears the loading flag.
 */
package com.sylador.ting.android.framework.smartdevice.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LoadingTextViewTest {

    @Test
    public void stopWithTheEarlierTextEndsTheLoading() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LoadingTextView view = new LoadingTextView(activity);
        // The view is attached to the activity's window so that work it posts to the main looper
        // actually runs.
        activity.setContentView(view);
        view.setText("刷新");
        view.start2Loading();
        // Advancing the looper clock by 600 ms lets the view's delayed updates run, and by then
        // the text reads 正在获取.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals("正在获取", view.getText().toString());

        view.stopLoading("刷新");
        // Idling a further 2000 ms lets any delayed main-looper work left from loading finish
        // before the text and flag are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals("刷新", view.getText().toString());
        assertFalse(view.isLoading());
    }
}
