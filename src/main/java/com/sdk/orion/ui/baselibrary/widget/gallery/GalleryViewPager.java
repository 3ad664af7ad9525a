/*
 * Runs a looping banner pager. Setter only gathers values; apply() copies them onto the pager,
 * loads the banner list into GalleryAdapter and selects its starting item. Auto-scroll is a
 * delayed message on GalleryHandler that startAutoScroll queues and stopAutoScroll removes. A
 * touch-down, detaching or a new apply() stops it; a touch-up or cancel, attaching or the end of
 * apply() starts it again. Shown pages reach OnPageShowListener as banner indices from
 * getRealPosition.
 */
package com.sdk.orion.ui.baselibrary.widget.gallery;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sdk.orion.bean.SkillBannerBean;
import com.sdk.orion.ui.baselibrary.utils.ReflectUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Endless banner carousel: getSetter() configures the pictures, gaps, scroll speed, auto-scroll
 * and listeners, apply() shows them. Pages wrap around (GalleryAdapter); auto-scroll moves one
 * page every AUTO_SCROLL_MILLIS while the pager is attached and not touched.
 */
public class GalleryViewPager extends ViewPager {
    /**
     * Delay before each automatic page move, in milliseconds.
     */
    static final long AUTO_SCROLL_MILLIS = 3000;

    private final GalleryAdapter mAdapter;
    /**
     * Holds the pending auto-scroll message. Auto-scroll is stopped only by removing that message.
     */
    private final GalleryHandler mHandler = new GalleryHandler(this);
    private boolean mAutoScroll;
    private boolean mAlwaysScroll;
    private OnPageShowListener mOnPageShowListener;

    public GalleryViewPager(Context context) {
        this(context, null);
    }

    public GalleryViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mAdapter = new GalleryAdapter(context);
        // Reports every newly selected page, mapped from the pager position to the banner index.
        // An empty adapter reports nothing.
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (mOnPageShowListener != null && mAdapter.getCount() > 0) {
                    mOnPageShowListener.onPageShow(mAdapter.getRealPosition(position));
                }
            }
        });
    }

    /**
     * Each call returns a new Setter with default values, so apply() resets every setting the
     * caller did not set again.
     */
    public Setter getSetter() {
        return new Setter();
    }

    /**
     * Clears any queued message first, so repeated calls never stack moves. Nothing is queued when
     * auto-scroll is off or there are fewer than two pages. Unless mAlwaysScroll is set, the pager
     * must also be shown on screen.
     */
    void startAutoScroll() {
        mHandler.removeMessages(GalleryHandler.MSG_AUTO_SCROLL);
        if (mAutoScroll && mAdapter.getCount() > 1 && (mAlwaysScroll || isShown())) {
            mHandler.sendEmptyMessageDelayed(GalleryHandler.MSG_AUTO_SCROLL, AUTO_SCROLL_MILLIS);
        }
    }

    void stopAutoScroll() {
        mHandler.removeMessages(GalleryHandler.MSG_AUTO_SCROLL);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Holding a finger on the pager pauses auto-scroll. Lifting it, or a cancelled gesture,
        // restarts the full 3000 ms wait.
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            stopAutoScroll();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            startAutoScroll();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        // Resumes auto-scroll when the pager comes back on screen. The checks in startAutoScroll
        // still apply.
        super.onAttachedToWindow();
        startAutoScroll();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops the pending message so no page move is queued while the pager is off the window.
        stopAutoScroll();
        super.onDetachedFromWindow();
    }

    /** Stretches page changes: a factor of 2.5 makes a swipe's settle 2.5 times slower. */
    private void setScrollDuration(final double factor) {
        // An ease-out curve (t - 1)^5 + 1: t = 0 gives 0, t = 0.5 gives 0.96875 and t = 1 gives 1,
        // so most of the movement happens early in the settle.
        Scroller scroller = new Scroller(getContext(), new Interpolator() {
            @Override
            public float getInterpolation(float t) {
                t -= 1.0f;
                return t * t * t * t * t + 1.0f;
            }
        }) {
            @Override
            public void startScroll(int startX, int startY, int dx, int dy, int duration) {
                // Every scroll ViewPager starts gets its duration stretched. For example, 400 ms
                // with a factor of 2.5 becomes 1000 ms.
                super.startScroll(startX, startY, dx, dy, (int) (duration * factor));
            }
        };
        // Replaces ViewPager's private mScroller by reflection, so the stretched scroller drives
        // all later page changes.
        ReflectUtils.setField(this, ViewPager.class, "mScroller", scroller);
    }

    /** Collects the carousel's settings; apply() shows them. */
    public class Setter {
        private final List<SkillBannerBean> mBanners = new ArrayList<>();
        private int mMargin;
        /**
         * A factor of 1 makes apply() skip setScrollDuration, so any scroller installed by an
         * earlier apply() stays in place.
         */
        private double mScrollFactor = 1;
        private boolean mAuto;
        private boolean mAlways;
        private OnPageClickListener mClickListener;
        private OnPageShowListener mShowListener;

        public Setter setGalleryMargin(int margin) {
            mMargin = margin;
            return this;
        }

        public Setter setScrollFactor(double factor) {
            mScrollFactor = factor;
            return this;
        }

        /**
         * Replaces any earlier list. Gson turns each URL into a SkillBannerBean whose only input
         * is the "pic" property. The list must not be null, or the for-each throws
         * NullPointerException.
         */
        public Setter setUrls(List<String> urls) {
            mBanners.clear();
            Gson gson = new Gson();
            for (String url : urls) {
                JsonObject banner = new JsonObject();
                banner.addProperty("pic", url);
                mBanners.add(gson.fromJson(banner, SkillBannerBean.class));
            }
            return this;
        }

        public Setter setAlwaysScroll(boolean always) {
            mAlways = always;
            return this;
        }

        public Setter setAutoScroll(boolean auto) {
            mAuto = auto;
            return this;
        }

        public Setter setOnPagerClickListener(OnPageClickListener listener) {
            mClickListener = listener;
            return this;
        }

        public Setter setOnPageShowListener(OnPageShowListener listener) {
            mShowListener = listener;
            return this;
        }

        public void apply() {
            // Auto-scroll is stopped before the adapter changes, so no queued move runs against
            // stale data.
            stopAutoScroll();
            mAutoScroll = mAuto;
            mAlwaysScroll = mAlways;
            mOnPageShowListener = mShowListener;
            // Only a factor other than 1 installs a new scroller.
            if (mScrollFactor != 1) {
                setScrollDuration(mScrollFactor);
            }
            mAdapter.initData(mBanners);
            mAdapter.setInnerPadding(mMargin);
            mAdapter.setPageClickListener(mClickListener);
            // The adapter is filled and prepared before setAdapter, so the pager reads the new
            // page count.
            mAdapter.prepare();
            setAdapter(mAdapter);
            int first = mAdapter.currentItem(0);
            // setCurrentItem reports through the page-change listener only when the item actually
            // changes. When it is already the first item, the page is reported directly below, so
            // the first banner is still announced once.
            boolean selectsPage = getCurrentItem() != first;
            setCurrentItem(first, false);
            if (!selectsPage && mOnPageShowListener != null && mAdapter.getCount() > 0) {
                mOnPageShowListener.onPageShow(mAdapter.getRealPosition(first));
            }
            // Restarts auto-scroll under the new settings.
            startAutoScroll();
        }
    }
}
