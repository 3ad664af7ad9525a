/*
 * Header for the pull-to-refresh frame, driven entirely through the PtrUIHandler callbacks.
 * onUIRefreshPrepare restores the arrow and its prompt and shows the last refresh time. While
 * pulling, onUIPositionChange switches to the release prompt and rotates the arrow.
 * onUIRefreshBegin replaces the arrow with a spinning background drawable, and onUIRefreshComplete
 * sets the done text and records the time. State shared between the callbacks is lastUpdateTime
 * and arrowImage's rotation and background.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Animatable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.util.DateTimeUtil;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

public class PtrHeader extends FrameLayout implements PtrUIHandler {
    private TextView titleText;
    private TextView lastTimeText;
    private ImageView arrowImage;
    private long lastUpdateTime;

    public PtrHeader(Context context) {
        this(context, null);
    }

    public PtrHeader(final Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PtrHeader(final Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Inflated with this as the root, so the findViewById calls below search the inflated
        // children.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_content_ptr_header_simple, this);
        titleText = findViewById(R.id.tv_refresh);
        lastTimeText = findViewById(R.id.tv_last_time);
        arrowImage = findViewById(R.id.iv_animate);
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        titleText.setText("正在刷新");
        arrowImage.setImageDrawable(null);
        // The spinner is built and started inside a post, after this callback has returned.
        arrowImage.post(() -> {
            arrowImage.setImageDrawable(null);
            com.github.ybq.android.spinkit.b.r wp = new com.github.ybq.android.spinkit.c.b_2();
            wp.b(getResources().getColor(R.color.color_999999));
            // The spinner goes on the background, so onUIRefreshPrepare has to clear the background, not just the
            // image, to remove it.
            arrowImage.setBackgroundDrawable(wp);
            wp.start();
        });
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        titleText.setText("刷新完成");
        // Wall-clock milliseconds; onUIRefreshPrepare formats this into the last-refresh label.
        lastUpdateTime = System.currentTimeMillis();
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator indicator) {
        if (indicator.crossRefreshLineFromTopToBottom()) {
            titleText.setText("释放刷新");
            // Each call with indicator.crossRefreshLineFromTopToBottom() true starts a fresh 500 ms rotation from 0 to 180
            // degrees. onUIRefreshPrepare sets the rotation back to 0.
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 180);
            valueAnimator.setDuration(500);
            valueAnimator.addUpdateListener(animation -> {
                float value = (float) animation.getAnimatedValue();
                arrowImage.setRotation(value);
            });
            valueAnimator.start();
        }
    }

    /**
     * Left empty because onUIRefreshPrepare does all the visual resetting.
     */
    @Override
    public void onUIReset(PtrFrameLayout frame) {
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
        titleText.setText("下拉可以刷新");
        arrowImage.setImageResource(R.drawable.icon_arrow_up);
        // Undoes the rotation from onUIPositionChange and the spinner background from onUIRefreshBegin.
        arrowImage.setRotation(0f);
        // Stops a running spinner before detaching it.
        if (arrowImage.getBackground() instanceof Animatable) {
            ((Animatable) arrowImage.getBackground()).stop();
        }
        arrowImage.setBackgroundDrawable(null);
        StringBuilder builder = new StringBuilder();
        builder.append("上次刷新：");
        // Zero means onUIRefreshComplete has not run yet for this header.
        if (lastUpdateTime == 0) {
            builder.append("未知");
        } else {
            // Numbers are appended without zero padding. If the getters return 2, 7, 9 and 5, the
            // label reads "上次刷新：3-7 9:5".
            builder.append(DateTimeUtil.getMonthOfYear(lastUpdateTime) + 1)
                    .append("-").append(DateTimeUtil.getDayOfMonth(lastUpdateTime))
                    .append(" ").append(DateTimeUtil.getHourOfDay(lastUpdateTime))
                    .append(":").append(DateTimeUtil.getMinuteOfHour(lastUpdateTime));
        }
        lastTimeText.setText(builder.toString());
    }
}
