/*
 * A ViewPagerInScroll is created in code and filled by the whole view. PageChangeDispatcher is its
 * page listener and TouchPauseListener its touch listener, both given this view. Attaching to a
 * window posts autoScrollTask after 5000 ms, and detaching removes it. The package-private fields
 * such as isTouching, currentItem and pageChangeListeners are the state that these helper classes
 * share with this view.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.focusimage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.adapter.FocusImageAdapter;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.model.BannerModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.focusimage.ViewPagerInScroll;

import org.aspectj.lang.JoinPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner carousel: a pager of FocusImageAdapter pages that moves on by itself every 5 s
 * (AutoScrollTask) unless a finger is on it (TouchPauseListener).
 */
public class FocusImageView extends RelativeLayout {
    ViewPagerInScroll viewPager;
    FocusImageAdapter adapter;
    boolean isTouching;
    int currentItem;
    List<ViewPager.OnPageChangeListener> pageChangeListeners = new ArrayList<>();
    List<BannerModel> bannerList;
    Object bannerListener;
    /**
     * One task instance for the view's lifetime, so removeCallbacks can find and cancel it.
     */
    private final Runnable autoScrollTask = new AutoScrollTask(this);

    public FocusImageView(Context context) {
        super(context);
        init(context);
    }

    public FocusImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FocusImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        viewPager = new ViewPagerInScroll(context);
        // The pager is built in code without an id, so it gets one that is unique at run time.
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.addOnPageChangeListener(new PageChangeDispatcher(this));
        viewPager.setOnTouchListener(new TouchPauseListener(this));
    }

    /** The plain inflate the layout aspect wraps (see FocusImageViewInflateCall). */
    static View inflateAroundBody(FocusImageView view, LayoutInflater inflater, int resource, ViewGroup root,
            boolean attachToRoot, JoinPoint joinPoint) {
        return inflater.inflate(resource, root, attachToRoot);
    }

    public void setAdapter(FocusImageAdapter adapter) {
        this.adapter = adapter;
        // The banner list is cached from the adapter; a null adapter clears it.
        this.bannerList = adapter != null ? adapter.getBanners() : null;
        viewPager.setAdapter(adapter);
        // Starts counting from the first page again for the new adapter.
        currentItem = 0;
    }

    public void setTouchCallback(ViewPagerInScroll.ScrollListener listener) {
        // The listener is handed to the pager itself, not stored here.
        viewPager.setScrollListener(listener);
    }

    public void addOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        // Listeners are kept in pageChangeListeners rather than added to the pager, whose own
        // listener is the PageChangeDispatcher from init.
        pageChangeListeners.add(listener);
    }

    /** Called before each automatic move; keeps currentItem inside the adapter's range. */
    void beforeAutoScroll() {
        // Wraps to the first page once the index passes the end, e.g. with 4 banners an index of 4
        // becomes 0. A null adapter leaves it unchanged.
        if (adapter != null && currentItem >= adapter.getCount()) {
            currentItem = 0;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing first keeps repeated attach calls from queueing the task twice.
        removeCallbacks(autoScrollTask);
        postDelayed(autoScrollTask, 5000L);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelled before the view leaves the window, so the task does not run on a detached
        // view.
        removeCallbacks(autoScrollTask);
        super.onDetachedFromWindow();
    }
}
