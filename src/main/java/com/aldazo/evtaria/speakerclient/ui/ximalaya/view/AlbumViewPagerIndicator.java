/*
 * Draws a two-tab header strip for an album page, with an underline that follows a ViewPager and a
 * sort toggle on the track-list tab. setTitles must run first: it inflates the tab layout and
 * fills gapView, trackListTab and sortView, which dispatchDraw, updateIndicatorPosition and
 * setSortDescending all dereference. The pager's scroll is turned into a pixel offset by
 * updateIndicatorPosition, and dispatchDraw then paints the underline there on top of the
 * children. setSelectedTab and setSortDescending only restyle the inflated views: text colours,
 * the sort view's visibility and its icon.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.util.BaseUtil;

import java.util.ArrayList;

public class AlbumViewPagerIndicator extends LinearLayout {
    private int tabCount = 3;
    /**
     * Opaque ARGB colour for the underline; setIndicatorColor replaces it and repaints.
     */
    private int indicatorColor = 0xFFF86442;
    private final Paint indicatorPaint;
    private ViewPager viewPager;
    private TextView trackListTab;
    private View gapView;
    TextView sortView;
    boolean sortDescending = false;
    private float indicatorOffset;
    OnTabClickListener tabClickListener;
    private ArrayList<TextView> tabViews = new ArrayList<>();
    private ArrayList<String> titles;

    public AlbumViewPagerIndicator(Context context) {
        this(context, null);
    }

    public AlbumViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        indicatorPaint = new Paint();
        indicatorPaint.setColor(indicatorColor);
        // The underline is 3 dp thick; dispatchDraw places its centre 2 dp above the bottom edge,
        // so the stroke ends about 0.5 dp above it.
        indicatorPaint.setStrokeWidth(BaseUtil.dp2px(context, 3));
        if (tabCount == 0) {
            tabCount = 2;
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        canvas.save();
        canvas.translate(indicatorOffset, getHeight() - BaseUtil.dp2px(getContext(), 2));
        // The line is as wide as the track-list tab's measured width, whichever tab is selected.
        canvas.drawLine(0, 0, trackListTab.getMeasuredWidth(), 0, indicatorPaint);
        canvas.restore();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int tabWidth = w / tabCount;
    }

    public void setIndicatorColor(int indicatorColor) {
        this.indicatorColor = indicatorColor;
        indicatorPaint.setColor(indicatorColor);
        invalidate();
    }

    public void setViewPager(ViewPager viewpager) {
        viewPager = viewpager;
    }

    public void setOnTabClickListener(OnTabClickListener listener) {
        tabClickListener = listener;
    }

    public void setTitles(ArrayList<String> titles) {
        this.titles = titles;
        // titles must be non-null; only its size is used here, so the inflated layout is the same
        // for any titles.
        tabCount = titles.size();
        initViews();
    }

    private void initViews() {
        // Clearing first stops repeated setTitles calls from stacking copies of the layout.
        if (getChildCount() > 0) {
            removeAllViews();
        }
        View view = LayoutInflater.from(getContext()).inflate(R.layout.album_detail_tab_layout, this, false);
        view.findViewById(R.id.v_tag_left).setOnClickListener(new IndicatorFirstClickListener(this));
        view.findViewById(R.id.v_tag_right).setOnClickListener(new IndicatorSecondClickListener(this));
        addView(view);
        gapView = view.findViewById(R.id.v_gap);
        trackListTab = view.findViewById(R.id.tv_tab_track_list);
        sortView = view.findViewById(R.id.tv_sort);
        // The tag starts as "asc", which setSortDescending compares against.
        sortView.setTag("asc");
        sortView.setOnClickListener(new IndicatorSortClickListener(this));
    }

    // Moves the underline to follow the pager's scroll position.
    public void updateIndicatorPosition(int position, float positionOffset) {
        // Offset is one gap, plus one gap-and-tab step per page scrolled. With a 20 px gap and a
        // 100 px tab, page 0 gives 20, page 1 gives 140, and halfway between them gives 80.
        indicatorOffset = gapView.getMeasuredWidth() + (gapView.getMeasuredWidth() + trackListTab.getMeasuredWidth()) * (position + positionOffset);
        invalidate();
    }

    public interface OnTabClickListener {
        void onTabClick(View selectedView, int position);
        void onTabSelected(String tag);
    }

    public void setSortDescending(boolean sortDescending) {
        this.sortDescending = sortDescending;
        // Shows the positive-sort icon when the tag and the flag agree ("asc" with false, or
        // "desc" with true), and the reverse icon otherwise. With the initial "asc" tag, true
        // shows the reverse icon.
        sortView.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(("asc".equals(sortView.getTag()) && !this.sortDescending) || ("desc".equals(sortView.getTag()) && this.sortDescending) ? R.drawable.album_voice_positive_sort : R.drawable.album_voice_sort_reverse), null);
    }

    /**
     * Page 0 darkens the track-list title and shows the sort view. Any other page darkens the
     * introduce title and hides the sort view.
     */
    public void setSelectedTab(int page) {
        if (page == 0) {
            findViewById(R.id.tv_sort).setVisibility(VISIBLE);
            ((TextView) findViewById(R.id.tv_tab_track_list)).setTextColor(getResources().getColor(R.color.color_333333));
            ((TextView) findViewById(R.id.tv_introduce)).setTextColor(getResources().getColor(R.color.color_999999));
        }else {
            ((TextView) findViewById(R.id.tv_introduce)).setTextColor(getResources().getColor(R.color.color_333333));
            ((TextView) findViewById(R.id.tv_tab_track_list)).setTextColor(getResources().getColor(R.color.color_999999));
            findViewById(R.id.tv_sort).setVisibility(GONE);
        }
    }
}
