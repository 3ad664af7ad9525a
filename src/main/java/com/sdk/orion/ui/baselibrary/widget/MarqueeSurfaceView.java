/*
 * Scrolls a single line of text horizontally across a transparent SurfaceView, drawing on a
 * background thread. setText measures the string and picks the starting x, and startScroll
 * launches a worker that loops: move currentX by sepX, clear and redraw the canvas, then sleep.
 * When the text runs off an edge it wraps to the opposite edge; without repeat it also posts
 * ROLL_OVER to a handler, which stops the worker, paints one still frame and calls the listener.
 * currentX, margueeString and textWidth are shared between the UI thread and the worker, and the
 * surface callbacks stop the worker or start a new one.
 */
package com.sdk.orion.ui.baselibrary.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.os.Message;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;

import com.sdk.orion.ui.baselibrary.R;

import java.lang.ref.WeakReference;

/**
 * 字幕滚动
 */
public class MarqueeSurfaceView extends SurfaceView implements SurfaceHolder.Callback {

    /**
     * Held weakly so the view does not keep its context alive; checkAlive reads it to skip drawing
     * once the context is gone or its activity is finishing.
     */
    private WeakReference<Context> mContextRef;

    public static final int ROLL_OVER = 100;
    private SurfaceHolder holder;
    private String margueeString;
    private MarqueeViewThread mThread;
    private float mTextSize = 100;
    private int mTextColor = 0xffff0000;
    private TextPaint mTextPaint;
    private int textWidth = 0;
    private int textHeight = 0;
    private int ShadowColor = 0xFF000000;
    private int mStartPoint;
    private int mDirection;
    private boolean mIsRepeat;
    /**
     * Left x of the text in pixels, relative to the padded area; negative while the text is
     * entering or leaving on the left.
     */
    public int currentX = 0;
    /**
     * Pixels moved per frame.
     */
    public int sepX = 5;
    /**
     * Speed attribute, default 20, used as the numerator of the per-frame sleep in onDraw.
     */
    private int mSpeed;

    OnMargueeListener mOnMargueeListener;

    public MarqueeSurfaceView(Context context) {
        this(context, null);
        initWeak(context);
    }

    public MarqueeSurfaceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        initWeak(context);
    }


    /**
     * Created with no looper argument, so it handles messages on the thread that constructs the
     * view, not on the drawing thread.
     */
    @SuppressLint("HandlerLeak")
    private class MyHandler extends Handler {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case ROLL_OVER:
                    // Stops the worker before notifying, so the listener sees the scroll already
                    // halted.
                    stopScroll();
                    if (mOnMargueeListener != null) {
                        mOnMargueeListener.onRollOver();
                    }
                    break;
            }
        }
    }

    Handler mHandler = new MyHandler();
    public Context mContext;

    public MarqueeSurfaceView(Context context, AttributeSet attrs,
                              int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;

        init(attrs, defStyle);
        initWeak(context);
    }

    private void initWeak(Context context) {
        mContextRef = new WeakReference<>(context);
    }


    /**
     * Clearing isRun ends the loop, and the interrupt cuts short any pending sleep; the resulting
     * InterruptedException is caught inside onDraw.
     */
    public void stopScroll() {
        if (mThread != null) {
            mThread.isRun = false;
            mThread.interrupt();
        }
        mThread = null;
        // Resets to minus the horizontal padding, then drawText paints one frame at that position.
        currentX = 0 - getPaddingLeft() - getPaddingRight();
        drawText();
    }

    private boolean checkAlive() {
        Context context = mContextRef.get();
        return context != null && !(context instanceof Activity && ((Activity) context).isFinishing());
    }

    /**
     * Rounds to the nearest integer: density 2.0 and 10 give 0.5 + 20 = 20.5, cast to 20.
     */
    public static int dip2px(Context context, float paramFloat) {
        float f = context.getResources().getDisplayMetrics().density;
        return (int) (0.5F + f * paramFloat);
    }

    class MarqueeViewThread extends Thread {
        private SurfaceHolder holder;
        public volatile boolean isRun;

        public MarqueeViewThread(SurfaceHolder holder) {
            this.holder = holder;
            isRun = true;
        }


        public void onDraw() {
            // Skips the frame when the context is gone or finishing; the run loop calls onDraw
            // again at once while isRun stays true.
            if (!checkAlive()) {
                return;
            }

            try {
                synchronized (holder) {

                    // With no text the worker idles for a second on each pass instead of drawing.
                    if (TextUtils.isEmpty(margueeString)) {
                        Thread.sleep(1000L);
                        return;
                    }

                    Canvas canvas = holder.lockCanvas();
                    int paddingLeft = getPaddingLeft();
                    int paddingTop = getPaddingTop();
                    int paddingRight = getPaddingRight();
                    int paddingBottom = getPaddingBottom();
                    int viewWidth = getWidth() - paddingLeft - paddingRight;
                    int viewHeight = getHeight() - paddingTop - paddingBottom;
                    int y = paddingTop + (viewHeight) / 2;

                    // Direction 0 moves the text leftward: with textWidth 300 the x drops by sepX
                    // each frame until it reaches -300, then jumps to the right edge of the padded
                    // area.
                    if (mDirection == 0) {
                        if (currentX <= -textWidth) {
                            if (!mIsRepeat) {
                                // 100 equals ROLL_OVER; the message is sent each time an edge is
                                // crossed, and the wrap below still happens.
                                mHandler.sendEmptyMessage(100);
                            }
                            currentX = viewWidth;
                        } else {
                            currentX -= sepX;
                        }
                    } else {
                        // Any other direction moves rightward, wrapping to -textWidth once the
                        // left x reaches the padded width.
                        if (currentX >= viewWidth) {
                            if (!mIsRepeat) {
                                mHandler.sendEmptyMessage(100);
                            }
                            currentX = -textWidth;
                        } else {
                            currentX += sepX;
                        }

                    }

                    if (canvas != null) {
                        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR); //擦除上一次的绘图痕迹
                        // The baseline sits below the vertical centre by half of textHeight after
                        // scaling it by display density.
                        canvas.drawText(margueeString, currentX, y + dip2px(getContext(), textHeight) / 2, mTextPaint);
                        holder.unlockCanvasAndPost(canvas);
                    }


                    // Average character width divides textWidth by the trimmed length; an
                    // all-space string falls back to the full length so the count is not zero.
                    int count = margueeString.trim().length();
                    if (count == 0) {
                        count = margueeString.length();
                    }
                    int len = textWidth / count;
                    int speed = len / sepX;
                    // Sleep is mSpeed divided by frames per character: textWidth 400 over 4
                    // characters gives 100, 100 / 5 = 20 frames, and 20 / 20 = 1 ms; a quotient of
                    // 0 is raised to 1.
                    Thread.sleep(mSpeed / speed == 0 ? 1 : mSpeed / speed);// 睡眠时间为滚动的帧间隔
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void run() {
            // isRun is volatile, so a false written from the UI thread ends this loop after the
            // current frame.
            while (isRun) {
                onDraw();
            }
        }

    }

    public boolean isRunning() {
        return mThread != null && mThread.isRun;
    }

    public void startScroll() {
        // The position resets even when a worker is already running, which sends the text back to
        // the left.
        currentX = 0 - getPaddingLeft() - getPaddingRight();

        if (mThread != null && mThread.isRun) {
            return;
        }

        mThread = new MarqueeViewThread(holder);
        mThread.start();
    }

    private void init(AttributeSet attrs, int defStyle) {
        // Load attributes
        final TypedArray a = getContext().obtainStyledAttributes(attrs,
                R.styleable.MarqueeSurfaceView, defStyle, 0);

        mTextColor = a.getColor(R.styleable.MarqueeSurfaceView_surface_textcolor,
                0xffff0000);
        // getDimension returns pixels; the fallback of 48 is used as raw pixels.
        mTextSize = a.getDimension(R.styleable.MarqueeSurfaceView_surface_textSize, 48f);
        mIsRepeat = a.getBoolean(R.styleable.MarqueeSurfaceView_surface_isRepeat, false);
        mStartPoint = a.getInt(R.styleable.MarqueeSurfaceView_surface_startPoint, 0);
        mDirection = a.getInt(R.styleable.MarqueeSurfaceView_surface_direction, 0);
        mSpeed = a.getInt(R.styleable.MarqueeSurfaceView_surface_speed, 20);
        a.recycle();

        holder = getHolder();
        holder.addCallback(this);

        mTextPaint = new TextPaint();
        mTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setTextAlign(Paint.Align.LEFT);

        //设置透明
        this.setZOrderOnTop(true);//设置画布 背景透明
        // The surface is placed above the window and given a translucent format, so cleared pixels
        // show the views beneath.
        getHolder().setFormat(PixelFormat.TRANSLUCENT);
    }


    public void setOnMargueeListener(OnMargueeListener listener) {
        this.mOnMargueeListener = listener;
    }

    /**
     * Empty or null text is ignored, keeping the previous string and measurements.
     */
    public void setText(String txt){
        if(!TextUtils.isEmpty(txt)){
            measurementsText(txt);
        }
    }

    protected void measurementsText(String text) {
        this.margueeString = text;
        mTextPaint.setTextSize(mTextSize);
        mTextPaint.setColor(mTextColor);
        mTextPaint.setStrokeWidth(0.5f);
        mTextPaint.setFakeBoldText(true);
        textWidth = (int) mTextPaint.measureText(margueeString);
        // The font-metrics bottom is the descent below the baseline, used later to lower the
        // baseline.
        textHeight = (int) mTextPaint.getFontMetrics().bottom;

        // Uses the width of the default display, not of this view, so a nonzero start point begins
        // the text at the right edge of the screen minus padding.
        int width = ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
        if (mStartPoint == 0) {
            currentX = 0;
        } else {
            currentX = width - getPaddingLeft() - getPaddingRight();
        }
    }

    private void drawText() {
        // lockCanvas returns null when no surface exists, and then nothing is drawn.
        if (holder == null) return;
        Canvas canvas = holder.lockCanvas();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();
        int viewHeight = getHeight() - paddingTop - paddingBottom;
        int y = paddingTop + (viewHeight) / 2;

        if (canvas != null) {
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR); //擦除上一次的绘图痕迹
            if (margueeString != null) {
                canvas.drawText(margueeString, currentX, y + dip2px(getContext(), textHeight) / 2, mTextPaint);
            }
            holder.unlockCanvasAndPost(canvas);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {
        // Only restarts a worker that was stopped but not cleared, as surfaceDestroyed leaves it;
        // after stopScroll mThread is null and nothing restarts.
        if (mThread != null && !mThread.isRun) {
            mThread = new MarqueeViewThread(holder);
            mThread.start();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The worker keeps the holder it was built with; this new reference is used by later
        // startScroll and drawText calls.
        this.holder = holder;
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Only clears the flag; the thread exits after its current frame without being
        // interrupted.
        if (mThread != null) {
            mThread.isRun = false;
        }
    }

    public interface OnMargueeListener {
        void onRollOver();
    }

}
