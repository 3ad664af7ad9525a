/*
 * Shows text as a continuous horizontal ticker: three identical TextViews sit side by side inside
 * a HorizontalScrollView, which a main-thread Handler scrolls step by step. setText fills all
 * three copies and, after layout, either shows the first copy alone at full width when it fits, or
 * schedules scrolling to begin after 500 ms. Each run step moves 2 pixels, resets to 0 after two
 * text widths, and reposts itself after mDelay ms until the context is gone or its activity
 * finishes. Touches are intercepted so the user cannot scroll it.
 */
package com.sdk.orion.ui.baselibrary.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.sdk.orion.ui.baselibrary.R;
import com.sdk.orion.ui.baselibrary.utils.DimenUtils;

import java.lang.ref.WeakReference;

public class MarqueeText extends FrameLayout implements Runnable {


    /**
     * Held weakly so pending scroll callbacks do not keep the context alive; run reads it to
     * decide whether to stop.
     */
    private WeakReference<Context> mContextRef;

    private int mTextColor = Color.parseColor("#ffffff");
    /**
     * Pixel size applied with COMPLEX_UNIT_PX; when the attribute is present it is read as a
     * dimension in pixels.
     */
    private int mTextSize = 28;

    private HorizontalScrollView mScrollView;
    private TextView mTv1;
    private TextView mTv2;
    private TextView mTv3;

    private String mText;

    /**
     * 记录滚动位置
     */
    private int mCurrentScrollX = 0;

    /**
     * Milliseconds between scroll steps; the setter's IntRange is a lint annotation, so values
     * outside 20 to 80 are still stored.
     */
    private int mDelay = 16;

    /**
     * Bound to the main looper so run touches the views on the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    public MarqueeText(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public MarqueeText(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public MarqueeText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        mContextRef = new WeakReference<>(context);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.orion_sdk_MarqueeText);

        mTextColor = typedArray.getColor(R.styleable.orion_sdk_MarqueeText_textColor, mTextColor);
        mTextSize = typedArray.getDimensionPixelSize(R.styleable.orion_sdk_MarqueeText_textSize, mTextSize);

        typedArray.recycle();

        initView(context);
    }

    private void initView(Context context) {
        // The scroll view is fixed at 24 dp high whatever the text size.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, DimenUtils.dp2px(24));
        mScrollView = new HorizontalScrollView(context);
        mScrollView.setLayoutParams(layoutParams);
        mScrollView.setHorizontalScrollBarEnabled(false);

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);

        mTv1 = createTv(context);
        mTv2 = createTv(context);
        mTv3 = createTv(context);

        linearLayout.addView(mTv1);
        linearLayout.addView(mTv2);
        linearLayout.addView(mTv3);

        mScrollView.addView(linearLayout);
        addView(mScrollView);
    }

    /**
     * 创建TextView
     */
    private TextView createTv(Context context) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        TextView textView = new TextView(context);
        textView.setLayoutParams(layoutParams);
        textView.setGravity(Gravity.CENTER);
        textView.setSingleLine();
        // Copies start hidden so nothing shows until applyTv or run decides which ones to display.
        textView.setVisibility(INVISIBLE);
        textView.setTextColor(mTextColor);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
        return textView;
    }

    /**
     * 设置滚动的时间间隔 范围 20 - 80
     */
    public void setDelay(@IntRange(from = 20, to = 80) int delay) {
        mDelay = delay;
    }

    public void setText(@StringRes int text) {
        setText(getContext().getResources().getString(text));
    }

    /**
     * 设置文字内容
     */
    public void setText(String text) {
        mText = text;
        applyTv();
    }

    /**
     * 应用内容和滚动
     */
    private void applyTv() {
        mTv1.setText(mText);
        mTv2.setText(mText);
        mTv3.setText(mText);
        // Resets the first copy to wrap its content, undoing a fixed width left by an earlier
        // short text, so its width is measured again.
        mTv1.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));

        // Posting defers the width check until after the new text has been laid out.
        mTv1.post(new Runnable() {
            @Override
            public void run() {
                // Compares the first copy's width with this container's width; an equal width
                // still counts as fitting.
                if (mTv1.getWidth() <= getWidth()) {
                    mHandler.removeCallbacks(MarqueeText.this);
                    mCurrentScrollX = 0;
                    mScrollView.scrollTo(0, 0);
                    mTv2.setVisibility(INVISIBLE);
                    mTv3.setVisibility(INVISIBLE);
                    // Fixes the only visible copy to the container width; its centre gravity then
                    // centres the text.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(getWidth(), LinearLayout.LayoutParams.MATCH_PARENT);
                    mTv1.setLayoutParams(layoutParams);
                    mTv1.setVisibility(VISIBLE);
                } else {
                    startScroll();
                }
            }
        });
    }

    /**
     * 开启滚动
     */
    private void startScroll() {
        // Removing first keeps at most one pending step.
        mHandler.removeCallbacks(this);
        mHandler.postDelayed(this, 500);
    }

    private boolean checkAlive() {
        Context context = mContextRef.get();
        return context != null && !(context instanceof Activity && ((Activity) context).isFinishing());
    }

    @Override
    public void run() {
        // Ends the loop without reposting once the context is gone or its activity is finishing.
        if (!checkAlive()) {
            return;
        }
        // Removing first keeps at most one pending step even if startScroll has also posted one.
        mHandler.removeCallbacks(this);
        mTv1.setVisibility(VISIBLE);
        mTv2.setVisibility(VISIBLE);
        mTv3.setVisibility(VISIBLE);

        mCurrentScrollX += 2;
        mScrollView.scrollTo(mCurrentScrollX, 0);

        // Three identical copies make the wrap seamless: with a 300-pixel copy the reset happens
        // at 600, where the third copy sits at the left edge exactly as the first does at 0.
        if (mCurrentScrollX >= (mTv1.getWidth() * 2)) {
            mScrollView.scrollTo(0, 0);
            mCurrentScrollX = 0;
        }
        mHandler.postDelayed(this, mDelay);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true for every event keeps the children and the scroll view from receiving
        // touches, so manual scrolling cannot disturb mCurrentScrollX.
        return true;
    }
}
