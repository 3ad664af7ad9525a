/*
 * A WebView that forwards scroll and over-scroll callbacks to one legacy listener and then to a
 * list of added listeners in insertion order. Both run before the base class handles the event. It
 * also drives an optional Scroller from computeScroll and removes itself from its parent before
 * being destroyed. On finger lift it lets parents intercept touch events again.
 */
package com.ximalaya.ting.android.hybridview;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Scroller;

import com.tencent.smtt.sdk.WebView;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

/**
 * WebView 添加onOverScrolled回调
 */
public class ScrollWebView extends WebView {

    /**
     * Single listener set through the deprecated setter; each call replaces it, and null clears
     * it.
     */
    private ScrollListener scrollListener;
    /**
     * Created lazily on the first add and never holds null or duplicate entries.
     */
    private List<ScrollListener> scrollListeners;
    private boolean touching;

    private Scroller scroller;

    public ScrollWebView(Context context) {
        super(context);
    }

    public ScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @deprecated 这个还是继续保留，但是尽量不要调用
     */
    @Deprecated
    public void setOnScrollListener(ScrollListener listener) {
        scrollListener = listener;
    }

    public void addOnScrollListener(ScrollListener listener) {
        AppMethodBeat.i(36991);
        if (null == listener) {
            AppMethodBeat.o(36991);
            return;
        }

        // Null and already-registered listeners are ignored, so adding the same one twice still
        // gives one callback per event.
        if (scrollListeners != null && scrollListeners.contains(listener)) {
            AppMethodBeat.o(36991);
            return;
        }

        if (scrollListeners == null) {
            scrollListeners = new ArrayList<>();
        }

        scrollListeners.add(listener);
        AppMethodBeat.o(36991);
    }

    @Override
    public void computeScroll() {
        AppMethodBeat.i(37002);

        // While the scroller is still running, its position is applied to the view from getView()
        // and a redraw is posted, so computeScroll runs again next frame. The base implementation
        // is skipped in that case.
        if (null != scroller && scroller.computeScrollOffset()) {
            getView().scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidate();
            AppMethodBeat.o(37002);
        } else {
            super.computeScroll();
            AppMethodBeat.o(37002);
        }
    }

    @Override
    public void destroy() {
        AppMethodBeat.i(36995);
        // Detaching first keeps the destroyed WebView out of the view tree; the cast requires the
        // parent to be a ViewGroup.
        ViewParent parent = getParent();
        if (null != parent) {
            ViewGroup viewGroup = (ViewGroup) parent;
            viewGroup.removeView(this);
        }

        super.destroy();
        AppMethodBeat.o(36995);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        AppMethodBeat.i(37001);
        int action = event.getAction();
        // Down or move marks a touch in progress; the event itself is passed on unchanged.
        if (action == MotionEvent.ACTION_DOWN
                || action == MotionEvent.ACTION_MOVE) {
            touching = true;
        }
        boolean result = super.onInterceptTouchEvent(event);
        AppMethodBeat.o(37001);
        return result;
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        AppMethodBeat.i(36985);
        // Listeners see the new offsets before the base class handles the over-scroll.
        if (null != scrollListener) {
            scrollListener.onOverScrolled2(scrollX, scrollY, clampedX, clampedY);
        }

        if (scrollListeners != null) {
            // The list is iterated directly, so adding a listener from inside a callback would
            // throw ConcurrentModificationException.
            for (ScrollListener listener : scrollListeners) {
                if (null != listener) {
                    listener.onOverScrolled2(scrollX, scrollY, clampedX, clampedY);
                }
            }
        }
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        AppMethodBeat.o(36985);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        AppMethodBeat.i(36988);
        if (null != scrollListener) {
            scrollListener.onScrollChanged(l, t, oldl, oldt);
        }

        if (scrollListeners != null) {
            for (ScrollListener listener : scrollListeners) {
                if (null != listener) {
                    listener.onScrollChanged(l, t, oldl, oldt);
                }
            }
        }
        super.onScrollChanged(l, t, oldl, oldt);
        AppMethodBeat.o(36988);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        AppMethodBeat.i(36997);
        // On ACTION_UP, any earlier request that blocked parent interception is lifted, so parents
        // can handle the next gesture.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            requestDisallowInterceptTouchEvent(false);
        }
        boolean result = super.onTouchEvent(event);
        AppMethodBeat.o(36997);
        return result;
    }

    @Override
    public boolean requestChildRectangleOnScreen(View child, Rect rect, boolean immediate) {
        AppMethodBeat.i(36989);
        // Passes the request to the base class unchanged.
        boolean result = super.requestChildRectangleOnScreen(child, rect, immediate);
        AppMethodBeat.o(36989);
        return result;
    }

    /**
     * onOverScrolled2 receives onOverScrolled's arguments, and onScrollChanged receives the new
     * origin (l, t) and the old origin (oldl, oldt).
     */
    public interface ScrollListener {

        public void onOverScrolled2(int scrollX, int scrollY, boolean clampedX, boolean clampedY);

        public void onScrollChanged(int l, int t, int oldl, int oldt);

    }
}
