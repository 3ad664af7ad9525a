/*
 * Shows a row of equal-width clickable tab titles for a ViewPager, with a sliding underline.
 * setTitles builds one TextView per title and resets the tab count. onSizeChanged derives the tab
 * width from that count, scroll moves the underline, and dispatchDraw paints it. Clicking a title
 * switches the bound pager page, but the underline and title colors change only when a caller
 * invokes scroll and setTitleUnselectedColor.
 */
package com.sylador.ting.android.smartdevice.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.ximalaya.ting.android.xmtrace.AutoTraceHelper;

public class AlbumViewPagerIndicator extends LinearLayout {
    private static final int
            COLOR_TEXT_NORMAL = 0xFFFC5832;//默认字体颜色
    private static final int
            COLOR_INDICATOR_COLOR = 0xFFFA593B;//指引线颜色

    private Paint mPaint;//画线的画笔
    private float mTranslationX;//指引线横坐标

    private int mTabCount = 2;//tab个数

    private int mIndicatorColor = COLOR_INDICATOR_COLOR;//指引线颜色
    private String[] mTitles;//tab的内容

    private int mTabWidth;//tab宽度
    private ViewPager mViewPager;//绑定的ViewPager
    private TextView[] textViews = new TextView[2];

    /**
     * Only called from setTitles, after mTitles is set; it clears earlier views so repeated calls
     * replace tabs rather than append them.
     */
    private void generateTitleView() {
        if (getChildCount() > 0) {
            this.removeAllViews();
        }
        final int tabCount = mTitles.length;
        textViews = new TextView[tabCount];
        this.setWeightSum(tabCount);//权重总和为tabCount,这样每个 tab才能均分

        //根据生成的Titles循环创建TextView
        for (int i = 0; i < tabCount; i++) {
            TextView tv = new TextView(getContext());
            // Zero width with weight 1, plus a weight sum equal to the tab count, gives every tab
            // the same share, e.g. 3 tabs on 900px get 300px each.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);

            lp.weight = 1;//权重为1，均分剩余的空间
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(COLOR_TEXT_NORMAL);
            tv.setText(mTitles[i]);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
            tv.setLayoutParams(lp);//设置布局属性
            // textViews is sized to the number of titles.
            textViews[i]=tv;
            // Each tab's listener keeps its own copy of the loop index, so each tab switches to
            // its own page.
            final int index = i;
            tv.setOnClickListener(new OnClickListener() {//添加点击事件
                @Override
                public void onClick(View v) {
                    if (mViewPager != null && index < tabCount) {
                        mViewPager.setCurrentItem(index);//切换子页
                    }
                }
            });
            this.addView(tv);//添加子元素
            AutoTraceHelper.bindTraceData(tv, new AutoTraceHelper.DataWrap(i, ""));//绑定埋点数据
        }
    }

    public AlbumViewPagerIndicator(Context context) {
        this(context, null);
    }

    public AlbumViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint = new Paint();
        mPaint.setColor(mIndicatorColor);
        mPaint.setStrokeWidth(9);
        if (mTabCount == 0) {
            mTabCount = 2;
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Drawing after super puts the line over the children; save/restore keeps the translation
        // from affecting later drawing.
        canvas.save();
        canvas.translate(mTranslationX, getHeight() - 2);//画布移动指定距离
        // The line is half a tab wide, starting at mTranslationX, just above the bottom edge.
        canvas.drawLine(0, 0, mTabWidth / 2, 0, mPaint);
        canvas.restore();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean flag = super.dispatchTouchEvent(ev);
        return flag;
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);//在此获得平分后的tab宽度
        // Uses whatever mTabCount holds at resize time, which is 2 until setTitles changes it.
        mTabWidth = w / mTabCount;

    }

    public void scroll(int position, float offset) {//offset 0~1
        //position为位移的初位置,offset为位移的偏移值
        mTranslationX = getWidth() / mTabCount * (position + offset) + mTabWidth/4;
        invalidate();
    }

    public void setIndicatorColor(int color) {
        this.mIndicatorColor = color;
        mPaint.setColor(color);
        invalidate();
    }

    public void setTitleUnselectedColor() {
        // Acts only with a bound pager and exactly two tabs. The current page's title gets the
        // normal text color and the other title gets 0xFF666666; any other page index leaves the
        // colors unchanged.
        if (mViewPager != null && textViews != null && textViews.length == 2) {
            if (mViewPager.getCurrentItem() == 0) {
                textViews[1].setTextColor(0xFF666666);
                textViews[0].setTextColor(0xFFFC5832);
            } else if (mViewPager.getCurrentItem() == 1) {
                textViews[1].setTextColor(0xFFFC5832);
                textViews[0].setTextColor(0xFF666666);
            }
        }
    }

    public void setTitles(String[] titles) {
        this.mTitles = titles;
        // The tab count follows the array length, which later feeds onSizeChanged and scroll.
        mTabCount = titles.length;
        generateTitleView();
    }

    public void setViewPager(ViewPager viewPager) {
        // Only stored for the click handlers and setTitleUnselectedColor; no page listener is
        // registered here.
        this.mViewPager = viewPager;
    }
}
