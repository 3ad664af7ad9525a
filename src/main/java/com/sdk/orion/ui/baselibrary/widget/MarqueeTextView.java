/*
 * Scrolls single-line text to the left by calling scrollTo from a background thread. MarqueeThread
 * posts message 1 to a main-looper Handler about every 10 ms while isRunning is true and the
 * context is alive. Each message runs left(), which moves the offset 2 px and wraps once the whole
 * text has passed. stopScroll clears the flag and posts message 3, which drops queued step
 * messages and returns the offset to 0. textWidth, the wrap bound, is measured again in onDraw
 * after each setText.
 */
package com.sdk.orion.ui.baselibrary.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.lang.ref.WeakReference;

@SuppressLint("AppCompatCustomView")
public class MarqueeTextView extends TextView {

    private MarqueeThread mThread;
    /**
     * False after every setText until the next onDraw measures the new text into textWidth.
     */
    private boolean isMeasure = false;
    /**
     * Pixel width of the current text as measured with the view's Paint; left() wraps once
     * getScrollX() reaches it.
     */
    private int textWidth;
    /**
     * Starts true, so isRunning() reports true before startScroll is called if the context is
     * still alive.
     */
    private boolean isRunning = true;
    private int currentScrollX;// 滚动到的位置
    /**
     * Held weakly; checkAlive treats a cleared reference as dead, which ends the scroll loop.
     */
    private WeakReference<Context> mContextRef;

    /**
     * True while the context is still referenced and, if it is an Activity, not finishing; a
     * context that is not an Activity counts as alive while it is referenced.
     */
    private boolean checkAlive() {
        AppMethodBeat.i(88165);
        Context context = mContextRef.get();
        boolean alive = null != context && (!(context instanceof Activity) || !((Activity) context).isFinishing());
        AppMethodBeat.o(88165);
        return alive;
    }

    public class MarqueeThread extends Thread {
        @Override
        public void run() {
            AppMethodBeat.i(88142);
            // Both conditions are checked again on every pass, so stopScroll or a finishing
            // Activity ends the thread within about one sleep; an interrupt is swallowed, and the
            // loop goes on only if the conditions still hold.
            while (isRunning && checkAlive()) {
                mHandler.sendEmptyMessage(1);
                try {
                    sleep(10);
                } catch (InterruptedException e) {
                }
            }
            AppMethodBeat.o(88142);
        }
    }

    /**
     * Bound to the main looper so scrollTo runs on the UI thread even though MarqueeThread sends
     * the messages; what 1 steps, 2 stops, 3 resets.
     */
    Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            AppMethodBeat.i(88138);
            switch (msg.what) {
                case 1:
                    left();
                    break;
                case 2:
                    stopScroll();
                    break;
                case 3:
                    // Drops step and stop messages already queued, so none of them moves the text
                    // after the reset below.
                    mHandler.removeMessages(1);
                    mHandler.removeMessages(2);
                    reset();
                    break;
            }
            AppMethodBeat.o(88138);
        }
    };

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        AppMethodBeat.i(88149);
        init(context);
        AppMethodBeat.o(88149);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        AppMethodBeat.i(88147);
        init(context);
        AppMethodBeat.o(88147);
    }

    public MarqueeTextView(Context context) {
        super(context);
        AppMethodBeat.i(88146);
        init(context);
        AppMethodBeat.o(88146);
    }

    private void init(Context context) {
        AppMethodBeat.i(88151);
        mContextRef = new WeakReference<>(context);
        // Keeps the text on one line, so its horizontal extent is the measured textWidth.
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        AppMethodBeat.o(88151);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        AppMethodBeat.i(88158);
        // The requested buffer type is ignored and NORMAL is always used; clearing isMeasure makes
        // the next draw measure the new text.
        super.setText(text, BufferType.NORMAL);
        isMeasure = false;
        AppMethodBeat.o(88158);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        AppMethodBeat.i(88154);
        super.onDraw(canvas);
        // textWidth is measured on the first draw after the text is set. Text set afterwards is
        // measured again on the next draw.
        if (!isMeasure) {
            getTextWidth();
            isMeasure = true;
        }
        AppMethodBeat.o(88154);
    }

    private void getTextWidth() {
        AppMethodBeat.i(88156);
        Paint paint = this.getPaint();
        String text = this.getText().toString();
        // measureText returns a float, and the cast truncates it, so 120.7 becomes 120.
        textWidth = (int) paint.measureText(text);
        AppMethodBeat.o(88156);
    }

    /**
     * 是否正在滚动
     */
    public boolean isRunning() {
        AppMethodBeat.i(88160);
        boolean running = isRunning && checkAlive();
        AppMethodBeat.o(88160);
        return running;
    }

    /**
     * 向左滚动
     */
    private void left() {
        AppMethodBeat.i(88164);
        // Scrolls to the current counter and then advances it, so the applied offset lags one step
        // behind. With width 300 and textWidth 120, offsets run 0, 2, …, 120, then the view jumps
        // to -300 and the text comes in again from the right edge.
        this.scrollTo(currentScrollX, 0);
        currentScrollX += 2;// 滚动速度
        if (getScrollX() >= textWidth) {
            scrollTo(-this.getWidth(), 0);
            currentScrollX = -this.getWidth();
        }
        AppMethodBeat.o(88164);
    }

    /**
     * 向右滚动
     */
    private void right() {
        AppMethodBeat.i(88169);
        // Mirror of left(): decrements first, and after passing -width it jumps to textWidth.
        currentScrollX -= 2;// 滚动速度
        this.scrollTo(currentScrollX, 0);
        if (this.getScrollX() <= -this.getWidth()) {
            scrollTo(textWidth, 0);
            currentScrollX = textWidth;
        }
        AppMethodBeat.o(88169);
    }

    void reset() {
        AppMethodBeat.i(88162);
        currentScrollX = 0;
        scrollTo(0, 0);
        AppMethodBeat.o(88162);
    }

    /**
     * 开始滚动
     */
    public void startScroll() {
        AppMethodBeat.i(88166);
        // Always restarts from offset 0; if a thread already exists it returns here, so repeated
        // calls never start a second thread.
        currentScrollX = 0;
        isRunning = true;
        if ((mThread != null) && isRunning) {
            AppMethodBeat.o(88166);
            return;
        }

        // No thread is started for a cleared or finishing context.
        if (!checkAlive()) {
            AppMethodBeat.o(88166);
            return;
        }

        mThread = new MarqueeThread();
        mThread.start();
        AppMethodBeat.o(88166);
    }

    /**
     * 停止滚动
     */
    public void stopScroll() {
        AppMethodBeat.i(88167);
        isRunning = false;
        if (mThread != null && isRunning) {
            mThread.interrupt();
        }
        // Dropping the reference lets the next startScroll create a new thread; the old one leaves
        // its loop at the next check because isRunning is false.
        mThread = null;
        // The reset goes through the Handler so it runs on the main thread and clears queued step
        // messages first.
        mHandler.sendEmptyMessage(3);
        AppMethodBeat.o(88167);
    }
}
