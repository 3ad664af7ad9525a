package com.ximalaya.ting.android.xdeviceframework.view.refreshload;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * The home page's list: tells a home scroll listener where the list stands (with the top row's scroll offset)
 * and a load listener when the last row comes into view.
 */
public class MyListView extends ListView implements AbsListView.OnScrollListener {

    public interface OnHomeScrollListener {
        void onScroll(AbsListView view, int firstItemPosition, int visibleItemCount, int totalItemCount, int scrollY);
    }

    public interface OnLoadListener {
        void onLoad();
    }

    private OnHomeScrollListener homeScrollListener;
    private OnLoadListener loadListener;
    private boolean hasMore = true;
    private boolean loading;

    public MyListView(Context context) {
        this(context, null);
    }

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnScrollListener(this);
    }

    public void setOnHomeScrollListener(OnHomeScrollListener listener) {
        homeScrollListener = listener;
    }

    public void setOnLoadListener(OnLoadListener listener) {
        loadListener = listener;
    }

    /** A refresh finished; hasMore says whether a later page may be loaded. */
    public void onRefreshComplete(boolean hasMore) {
        this.hasMore = hasMore;
        loading = false;
    }

    /** A page load finished; hasMore says whether another page may be loaded. */
    public void onLoadMoreComplete(boolean hasMore) {
        onRefreshComplete(hasMore);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_IDLE && loadListener != null && hasMore && !loading && getCount() > 0
                && getLastVisiblePosition() == getCount() - 1) {
            loading = true;
            loadListener.onLoad();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (homeScrollListener != null) {
            int scrollY = getChildCount() > 0 ? -getChildAt(0).getTop() : 0;
            homeScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount, scrollY);
        }
    }

    /** Inflate body of the aspect-woven inflate closure; the join point is not used. */
    static View inflateAroundBody(MyListView listView, LayoutInflater inflater, int resId, android.view.ViewGroup root, org.aspectj.lang.JoinPoint joinPoint) {
        return inflater.inflate(resId, root);
    }
}
