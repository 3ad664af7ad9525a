/*
 * Counts seconds down in the view's own text. setCountdownTime loads the count into the shared
 * CountdownTime and posts the ticker, which calls tick() once a second and shows getTimeText()
 * after each call. The over-listener is passed straight to that CountdownTime. Detaching stops the
 * ticker and forgets the tag, so the next bind starts a fresh count.
 */
package com.sdk.orion.ui.baselibrary.widget.countdown;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Shows a running countdown (the power-off timer of the full-screen player). The tag names the
 * timer it shows: binding the same tag again keeps the running count, another tag starts anew.
 */
public class CountdownView extends TextView {

    private final CountdownTime time = new CountdownTime(0);
    private String tag;

    /**
     * Reposts itself one second later for as long as tick() returns true. The text is refreshed on
     * every run, including the run where tick() returns false and the chain ends.
     */
    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            if (time.tick()) {
                postDelayed(this, 1000);
            }
            setText(time.getTimeText());
        }
    };

    public CountdownView(Context context) {
        super(context);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCountdownTime(int seconds, String tag) {
        // A count that has already reached 0 restarts even under the same tag. A null tag never
        // matches, so it restarts every time.
        if (tag != null && tag.equals(this.tag) && time.getSeconds() > 0) {
            return;
        }
        this.tag = tag;
        // Removing the pending ticker first keeps a single chain of one-second posts. Without it,
        // a rebind would make the count drop twice per second.
        removeCallbacks(ticker);
        time.setSeconds(seconds);
        setText(time.getTimeText());
        postDelayed(ticker, 1000);
    }

    public void setOnTimeCountdownOverListener(CountdownTime.OnTimeCountdownOverListener listener) {
        time.setOnTimeCountdownOverListener(listener);
    }

    public void removeOnTimeCountdownOverListener() {
        setOnTimeCountdownOverListener(null);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Clearing the tag here means the early return in setCountdownTime cannot keep a count
        // whose ticker is no longer running.
        removeCallbacks(ticker);
        tag = null;
        super.onDetachedFromWindow();
    }
}
