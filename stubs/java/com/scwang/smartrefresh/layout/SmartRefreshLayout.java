// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh:SmartRefreshLayout, not served on Maven Central).
// A FrameLayout around the content that keeps the refresh / load-more switches and listeners; a refresh is
// started by autoRefresh() (no drag gesture). The shrunk 1.x names the code calls: a(listener) sets a
// listener, e(b) = setEnableRefresh, d(b) = setEnableLoadMore, c()/c(b) = finishRefresh, b() = finishLoadMore.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.a.i;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.b.b_2;
import com.scwang.smartrefresh.layout.b.d_2;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements i {
    /**
     * The creators are only kept: no header or footer is ever made from them, unlike the library.
     */
    static DefaultRefreshHeaderCreator sHeaderCreator;
    static DefaultRefreshFooterCreator sFooterCreator;

    private d_2 refreshListener;
    private b_2 loadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean refreshing;

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    public SmartRefreshLayout a(d_2 listener) {
        refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout a(b_2 listener) {
        loadMoreListener = listener;
        enableLoadMore = enableLoadMore || listener != null;
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(final OnRefreshListener listener) {
        refreshListener = listener == null ? null : new d_2() {
            @Override
            public void onRefresh(i layout) {
                listener.onRefresh(layout);
            }
        };
        return this;
    }

    public SmartRefreshLayout e(boolean enable) {
        enableRefresh = enable;
        return this;
    }

    public SmartRefreshLayout d(boolean enable) {
        enableLoadMore = enable;
        return this;
    }

    public boolean autoRefresh() {
        if (!enableRefresh || refreshing) return false;
        refreshing = true;
        // The listener runs at once on the caller's thread, without the library's header animation
        // first.
        if (refreshListener != null) refreshListener.onRefresh(this);
        return true;
    }

    public SmartRefreshLayout c() {
        return c(true);
    }

    /**
     * success is ignored here; only the refreshing flag clears.
     */
    public SmartRefreshLayout c(boolean success) {
        refreshing = false;
        return this;
    }

    public SmartRefreshLayout b() {
        return this;
    }

}
