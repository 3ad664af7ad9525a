package com.sdk.orion.ui.baselibrary.widget.countdown;

/**
 * A countdown of whole seconds split into hour, minute and second; tick() takes one second off
 * and tells the listener once when it reaches zero.
 */
public class CountdownTime extends BaseCountdownTime {

    public interface OnTimeCountdownOverListener {
        void onTimeCountdownOver();
    }

    private OnTimeCountdownOverListener listener;

    public CountdownTime(int seconds) {
        setSeconds(seconds);
    }

    public void setSeconds(int seconds) {
        seconds = Math.max(0, seconds);
        hour = seconds / 3600;
        minute = seconds % 3600 / 60;
        second = seconds % 60;
    }

    public int getSeconds() {
        return hour * 3600 + minute * 60 + second;
    }

    public void setOnTimeCountdownOverListener(OnTimeCountdownOverListener listener) {
        this.listener = listener;
    }

    /** Takes one second off; returns false once the time is over. */
    public boolean tick() {
        int left = getSeconds();
        if (left <= 0) {
            return false;
        }
        setSeconds(left - 1);
        if (left - 1 == 0) {
            if (listener != null) {
                listener.onTimeCountdownOver();
            }
            return false;
        }
        return true;
    }

    @Override
    String getTimeText() {
        return hour > 0 ? String.format("%d:%02d:%02d", hour, minute, second) : String.format("%02d:%02d", minute, second);
    }
}
