/*
 * Pull-to-refresh grid that turns a pull-down into onRefresh and reaching the last item into
 * onMore on a RefreshLoadMoreListener. isLoading blocks further load-more calls while one is
 * pending, and hasMore stops them once the caller reports the end. The caller resets both through
 * onRefreshComplete(boolean) after each load.
 */
package com.ximalaya.ting.android.xdeviceframework.view.refreshload;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;

public class RefreshLoadMoreGridView extends PullToRefreshGridView implements  PullToRefreshBase.OnLastItemVisibleListener
  , PullToRefreshBase.OnRefreshListener2<GridView>{

    private RefreshLoadMoreListener refreshLoadMoreListener;
    /**
     * Both load paths set this to true, and it stays true until onRefreshComplete(boolean) runs.
     */
    public boolean isLoading = false;
    private boolean hasMore = true;

    public RefreshLoadMoreGridView(Context context, Mode mode, AnimationStyle style) {
        super(context, mode, style);
        init();
    }

    public RefreshLoadMoreGridView(Context context, Mode mode) {
        super(context, mode);
        init();
    }

    public RefreshLoadMoreGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RefreshLoadMoreGridView(Context context) {
        super(context);
        init();
    }

    /**
     * Registers itself for both callbacks and starts in pull-from-start mode.
     * onRefreshComplete(boolean) enables the end mode later.
     */
    private void init(){
        this.setOnLastItemVisibleListener(this);
        this.setOnRefreshListener(this);
        this.setMode(Mode.PULL_FROM_START);
        this.setPullToRefreshOverScrollEnabled(false);
        this.setScrollingWhileRefreshingEnabled(true);
    }

    public void setOnRefreshLoadMoreListener(RefreshLoadMoreListener refreshLoadMoreListener) {
        this.refreshLoadMoreListener = refreshLoadMoreListener;
    }

    @Override
    public void onLastItemVisible() {
        if(isEmpty()){
            return;
        }
        if(hasMore && !isLoading){
            if(null != refreshLoadMoreListener){
                this.setRefreshing(Mode.PULL_FROM_END);
                isLoading = true;
                refreshLoadMoreListener.onMore();
            }
        }
    }

    /**
     * For example, hasMore true with 20 items gives BOTH, while hasMore true with 0 items, or
     * hasMore false, gives PULL_FROM_START.
     */
    public void onRefreshComplete(boolean hasMore) {
        this.onRefreshComplete();

        isLoading = false;
        this.hasMore = hasMore;

        if(hasMore){
            if(isEmpty()){
                this.setMode(Mode.PULL_FROM_START);
            }else{
                this.setMode(Mode.BOTH);
            }
        }else{
            this.setMode(Mode.PULL_FROM_START);
        }
    }

    @Deprecated
    @Override
    public void onRefreshComplete() {
        super.onRefreshComplete();
    }

    private boolean isEmpty(){
        if(this.getRefreshableView().getAdapter() == null){
            return true;
        }else{
            if(this.getRefreshableView().getAdapter().getCount() == 0){
                return true;
            }
        }
        return false;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
        // A pull-down resets hasMore so that load-more can resume after a fresh first page.
        this.hasMore = true;
        isLoading = true;
        if(this.refreshLoadMoreListener != null){
            this.refreshLoadMoreListener.onRefresh();
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
        // Routed through onLastItemVisible so that a pull-up obeys the same empty, hasMore and
        // isLoading checks.
        onLastItemVisible();
    }

}
