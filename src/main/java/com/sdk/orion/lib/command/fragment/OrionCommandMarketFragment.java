/*
 * Shows a pull-to-refresh, swipeable list of market commands fetched through OrionClient, opens a
 * preview screen when an item is tapped, and passes a successful collect result on to the host's
 * listener. The base class drives setup: initView binds the views and listeners, then initData
 * builds the adapter around one shared list. The resume, page-selection, pull-down and load-more
 * paths all call loadData. Its callback refills that same list and stops the spinner.
 * setCommandListener must be called before the view is created, because initData hands the
 * listener to the adapter at that point.
 */
package com.sdk.orion.lib.command.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evlavo.swipe.SwipeMenuRecyclerView;
import com.evlavo.swipe.SwipeItemClickListener;
import com.sdk.orion.bean.CommandMarketListBean;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.lib.command.OrionCommandPreviewActivity;
import com.sdk.orion.lib.command.R;
import com.sdk.orion.lib.command.adapter.OrionCommandMarketListAdapter;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.fragment.BaseFragment;
import com.sdk.orion.ui.baselibrary.infoc.CommandReport;
import com.sdk.orion.ui.baselibrary.utils.NetUtil;
import com.sdk.orion.ui.baselibrary.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class OrionCommandMarketFragment extends BaseFragment {

    /**
     * Request code that ties the preview screen's result back to onActivityResult; results with
     * any other code are ignored there.
     */
    private final static int REQUEST_CODE_OPEN_MARKET_DETAIL = 1001;

    private SwipeMenuRecyclerView mRecyclerView;
    private SwipeRefreshLayout mRefreshLayout;
    private OrionCommandMarketListAdapter mAdapter;
    /**
     * A single list instance shared with the adapter through putData; loadData clears and refills
     * it in place rather than replacing the object.
     */
    private List<CommandMarketListBean.DetailsBean> mCommandList;

    private OrionCommandListener mCommandListener;


    /**
     * Recycler item的点击事件
     */
    private SwipeItemClickListener mSwipeItemClickListener = new SwipeItemClickListener() {

        @Override
        public void onItemClick(View itemView, int position) {
            // Skips the tap when the list is null or empty or the tapped entry is null, so no
            // preview opens and nothing is reported.
            if (mCommandList != null && mCommandList.size() != 0
                    && mCommandList.get(position) != null) {
                CommandMarketListBean.DetailsBean bean = mCommandList.get(position);
                startActivityForResult(OrionCommandPreviewActivity.getIntent
                        (mActivity, 11, bean.getMarket_command_id()), REQUEST_CODE_OPEN_MARKET_DETAIL);
                // Records the tap using the bean's command text and text; the other arguments are
                // fixed values.
                CommandReport.report("", bean.getCommand_text(), "", bean.getText(), "1", "2");
            }
        }
    };

    /**
     * Recycler下拉响应的动作，重新请求数据
     */
    private SwipeRefreshLayout.OnRefreshListener mRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {

        @Override
        public void onRefresh() {
            loadData(false);

        }
    };

    /**
     * Recycler的load more监听
     */
    private SwipeMenuRecyclerView.LoadMoreListener mLoadMoreListener = new SwipeMenuRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore() {
            loadData(true);
        }
    };

    private void initData() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new OrionCommandMarketListAdapter();
        mRecyclerView.setAdapter(mAdapter);
        // The listener is read here, once, so a listener set after initView does not reach the
        // adapter.
        mAdapter.setCommandListener(mCommandListener);

        mCommandList = new ArrayList<>();

        mAdapter.putData(mCommandList);
        initLoadingHelper(R.id.refresh_layout);
    }

    public OrionCommandMarketFragment() {
    }


    @Override
    protected int getLayoutId() {
        return R.layout.orion_sdk_fragment_command_market;
    }

    @Override
    protected void initView() {
        mRecyclerView = mContentView.findViewById(R.id.recycler_view);
        mRefreshLayout = mContentView.findViewById(R.id.refresh_layout);
        mRecyclerView.setSwipeItemClickListener(mSwipeItemClickListener);
        mRefreshLayout.setOnRefreshListener(mRefreshListener);
        mRecyclerView.setLoadMoreListener(mLoadMoreListener);
        initData();
    }

    @Override
    protected void loadData(final boolean isLoadMore) {
        OrionClient.getInstance().getCommandMarketList(new JsonXYCallback<CommandMarketListBean>(){
            @Override
            public void onSucceed(CommandMarketListBean content) {
                showContentView();
                // A null body, null details or an empty details list leaves the current entries on
                // screen and only stops the refresh spinner.
                if (content == null || content.getDetails() == null || content.getDetails().size() == 0) {
                    stopLoad();
                    return;
                }

                // A non-empty response replaces the whole list: it is cleared first, then the new
                // details are added, then the list is handed back to the adapter.
                mCommandList.clear();
                mCommandList.addAll(content.getDetails());
                mAdapter.putData(mCommandList);
                stopLoad();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                stopLoad();

                // The retry view appears only when the device is offline; otherwise the list stays
                // as it was and only the error toast shows.
                if (!NetUtil.isNetworkConnected()) {
                    showRetryView();
                }
                ToastUtils.showToast(errorMsg);
            }

        });

    }

    private void stopLoad() {
        // Guards against the layout not yet being bound by initView when this is called.
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK carrying a result Intent is handled; a cancelled preview or a missing
        // Intent returns early.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }

        switch (requestCode) {
            case REQUEST_CODE_OPEN_MARKET_DETAIL:
                // The preview reports a collect through this boolean extra; when it is absent it
                // defaults to false and the listener is not called.
                final boolean success = data.getBooleanExtra("param_collected_success", false);
                if (success) {
                    mCommandListener.onCollectedSuccess();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 切换到该模块时加载数据
     */
    public void onPageSelected() {
        loadData(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches again every time the fragment resumes, which includes returning from the preview
        // screen.
        loadData(false);
    }

    public OrionCommandMarketFragment setCommandListener(@NonNull OrionCommandListener commandListener) {
        mCommandListener = commandListener;
        return this;
    }

    @Override
    public boolean showPlayer() {
        return false;
    }
}
