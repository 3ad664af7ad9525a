/*
 * Draws a centered row of dots for a ViewPager, one per real page, and lights the dot of the
 * current page. setViewPager registers the indicator as the pager's page listener. onPageSelected
 * stores the raw position and redraws, and onDraw folds that position into the real page range
 * with modulo. Every page event is also handed on to the listener given to
 * setOnPageChangeListener.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Row of dots under a banner pager, one per real page (a looping pager has more positions than
 * pages: position % realCount picks the dot). It listens to the pager and hands every page event on
 * to the listener set with setOnPageChangeListener.
 */
public class CirclePageIndicator extends View implements PageIndicator {
    /**
     * Reused for every dot; only its color changes per dot in onDraw.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener listener;
    private int realCount;
    /**
     * Raw pager position, which can exceed realCount on a looping pager; it is reduced with modulo
     * only when drawing.
     */
    private int current;
    private boolean circle;

    public CirclePageIndicator(Context context) {
        super(context);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCircle(boolean circle) {
        this.circle = circle;
        invalidate();
    }

    public void setViewPager(ViewPager pager) {
        // Setting the same pager again returns early, so the indicator is never added twice as its
        // listener.
        if (viewPager == pager) {
            return;
        }
        // Detaches from the previous pager first, or that pager would keep moving this indicator's
        // dots.
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = pager;
        if (pager != null) {
            pager.addOnPageChangeListener(this);
            // Takes the pager's current item now, because onPageSelected only fires on later
            // changes.
            current = pager.getCurrentItem();
        }
        invalidate();
    }

    /**
     * Until this is set above 1, onDraw draws no dots.
     */
    public void setPagerRealCount(int count) {
        realCount = count;
        invalidate();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (listener != null) {
            listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        current = position;
        invalidate();
        if (listener != null) {
            listener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (listener != null) {
            listener.onPageScrollStateChanged(state);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Zero or one page needs no dots, and this early return also keeps the modulo below from
        // dividing by zero.
        if (realCount <= 1) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        float radius = 3 * density;
        float gap = 8 * density;
        // Worked example at density 2 with 3 pages: radius 6 and gap 16 give width = 3*12 + 2*16 =
        // 68 px. In a 200 px wide view, the first dot's center is (200-68)/2+6 = 72, and the next
        // ones follow at 100 and 128.
        float width = realCount * 2 * radius + (realCount - 1) * gap;
        float x = (getWidth() - width) / 2 + radius;
        float y = getHeight() / 2f;
        // Position 7 of a looping pager with 3 real pages lights dot 1.
        int selected = current % realCount;
        for (int i = 0; i < realCount; i++) {
            // The selected dot is opaque white; the others are white at about half alpha.
            paint.setColor(i == selected ? Color.WHITE : 0x80FFFFFF);
            if (circle) {
                canvas.drawCircle(x, y, radius, paint);
            } else {
                // Without circle mode each dot is a bar 2*radius wide and radius tall, centered on
                // the same point.
                canvas.drawRect(x - radius, y - radius / 2, x + radius, y + radius / 2, paint);
            }
            x += 2 * radius + gap;
        }
    }
}
