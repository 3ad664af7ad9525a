/*
 * Shows a list of strings one at a time in a vertically sliding TextSwitcher, advancing on a
 * repeating handler timer. setText(float, int, int) styles the TextViews that makeView builds,
 * setAnimTime installs the factory and slide animations, setTextStillTime creates the handler,
 * setTextList loads the strings, and startScroll/stopScroll drive the loop. Because setFactory
 * builds the child views immediately, styling must be set before setAnimTime. Both setAnimTime and
 * setTextStillTime must run before startScroll, which otherwise returns without doing anything.
 * After each text change the visible view gets a plus icon when its text has no digit.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.util.TextFormatUtil;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.ArrayList;

public class VerticalTextview extends TextSwitcher implements ViewSwitcher.ViewFactory {
    private Context context;

    OnItemClickListener listener;
    ArrayList<String> textList;
    /**
     * Index of the last shown string; it starts at -1 so the first tick shows element 0. It only
     * grows, and reads take it modulo the list size.
     */
    int currentIndex = -1;

    private float textSize = 16;
    private int padding = 5;
    private int textColor = Color.BLACK;

    private Handler handler;

    @SuppressLint("HandlerLeak")
    private class MessageHandler2 extends Handler {
        /**
         * Milliseconds each text stays on screen before the next message 0 fires.
         */
        private long stillTime;

        public MessageHandler2(long time) {
            stillTime = time;
        }

        // 0: show the next text and schedule the following one; 1: stop scrolling
        @Override
        public void handleMessage(Message msg) {
            AppMethodBeat.i(123739);
            switch (msg.what) {
                case 0:
                    // With an empty list the index is left alone but the timer keeps rescheduling,
                    // so texts appear once setTextList supplies some.
                    if (textList.size() > 0) {
                        currentIndex++;
                        // The modulo wraps the growing index: with 3 strings, successive ticks
                        // show elements 0, 1, 2, 0 and so on.
                        setText(textList.get(currentIndex % textList.size()));
                        updateSubscribeIcon();
                    }
                    handler.sendEmptyMessageDelayed(0, stillTime);
                    break;
                case 1:
                    handler.removeMessages(0);
                    break;
            }
            AppMethodBeat.o(123739);
        }

    }

    public interface OnItemClickListener {
        void onItemClick(int position);

        void onCycleComplete();
    }

    public VerticalTextview(Context context) {
        this(context, null);
        this.context = context;
    }

    public VerticalTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        AppMethodBeat.i(123744);
        this.context = context;
        textList = new ArrayList<String>();
        AppMethodBeat.o(123744);
    }

    /**
     * 设置文字切换动画
     */
    public void setAnimTime(long animDuration) {
        AppMethodBeat.i(123745);
        this.setFactory(this);
        // The same number is both the duration in ms and the slide distance in pixels: 300 slides
        // the new text up from 300 px below over 300 ms while the old text leaves 300 px upward.
        Animation in = new TranslateAnimation(0, 0, animDuration, 0);
        in.setDuration(animDuration);
        in.setInterpolator(new AccelerateInterpolator());
        Animation out = new TranslateAnimation(0, 0, 0, -animDuration);
        out.setDuration(animDuration);
        out.setInterpolator(new AccelerateInterpolator());
        this.setInAnimation(in);
        this.setOutAnimation(out);
        AppMethodBeat.o(123745);
    }

    public void setTextStillTime(long time) {
        AppMethodBeat.i(123746);
        // Creates a new handler on each call; startScroll and stopScroll act only on the latest
        // one.
        handler = new MessageHandler2(time);
        AppMethodBeat.o(123746);
    }

    @Override
    public View makeView() {
        AppMethodBeat.i(123757);
        TextView t = new TextView(context);
        t.setGravity(Gravity.CENTER);
        t.setMaxLines(1);
        t.setPadding(padding, padding, padding, padding);
        t.setTextColor(textColor);
        t.setTextSize(textSize);
        t.setBackgroundResource(R.drawable.bg_no_subscribe);
        t.setClickable(true);
        t.setOnClickListener(new VerticalTextViewClickListener(this));

        AppMethodBeat.o(123757);
        return t;
    }

    public void setText(float textSize, int padding, int color) {
        this.textSize = textSize;
        this.padding = padding;
        this.textColor = color;
    }

    // 设置数据
    public void setTextList(ArrayList<String> list) {
        AppMethodBeat.i(123748);
        // Copies the items, so later changes to the caller's list are not seen; the index reset
        // makes the next tick start from the first string.
        textList.clear();
        textList.addAll(list);
        currentIndex = -1;

        AppMethodBeat.o(123748);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    private void updateSubscribeIcon() {
        AppMethodBeat.i(123751);
        // Runs right after setText, so getCurrentView is the view now showing the new text.
        TextView currentView = (TextView) getCurrentView();
        if (!TextFormatUtil.containsDigit(currentView.getText().toString())) {
            Drawable iconPlus = context.getResources().getDrawable(R.drawable.subscribe_plus);
            // These fixed pixel bounds give a 27 x 22 px icon.
            iconPlus.setBounds(36, 2, 63, 24);
            currentView.setCompoundDrawables(iconPlus, null, null, null);
            currentView.setCompoundDrawablePadding(10);
        } else {
            currentView.setCompoundDrawables(null, null, null, null);
        }
        AppMethodBeat.o(123751);
    }

    public void startScroll() {
        AppMethodBeat.i(123753);
        if (handler == null) {
            AppMethodBeat.o(123753);
            return;
        }
        // Clearing first keeps a repeated call from running two message-0 chains at once.
        handler.removeCallbacksAndMessages(null);
        handler.sendEmptyMessage(0);
        AppMethodBeat.o(123753);
    }

    public void stopScroll() {
        AppMethodBeat.i(123755);
        if (handler == null) {
            AppMethodBeat.o(123755);
            return;
        }
        handler.sendEmptyMessage(1);
        // Removes every pending message, including the next scheduled 0, which ends the loop even
        // before message 1 runs.
        handler.removeCallbacksAndMessages(null);
        AppMethodBeat.o(123755);
    }

}
