/*
 * Shows the command market as a pull-to-refresh list fetched from OrionClient, and opens a preview
 * screen when an item is tapped. initView binds the views and listeners, then initData connects
 * the adapter to one list instance that every later load refills in place. Loads start from
 * onResume, pull-to-refresh, load-more and onPageSelected, all through loadData, whose callback
 * either replaces the list or shows failure feedback. A preview that returns RESULT_OK with a
 * collected-success flag is passed on to the listener supplied through setCommandListener.
 */
package com.sdk.orion.lib.xb.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evlavo.swipe.SwipeItemClickListener;
import com.evlavo.swipe.SwipeMenuRecyclerView;
import com.sdk.orion.bean.CommandMarketListBean;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.lib.xb.OrionCommandPreviewActivity;
import com.sdk.orion.lib.xb.R;
import com.sdk.orion.lib.xb.adapter.OrionCommandMarketListAdapter;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.fragment.BaseFragment;
import com.sdk.orion.ui.baselibrary.infoc.CommandReport;
import com.sdk.orion.ui.baselibrary.utils.NetUtil;
import com.sdk.orion.ui.baselibrary.utils.ToastUtils;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

/**
 * 指令市场
 */

public class OrionCommandMarketFragment extends BaseFragment {

    /**
     * Request code that ties the preview screen's result back to this fragment in
     * onActivityResult.
     */
    private static final int REQUEST_CODE_OPEN_MARKET_DETAIL = 1001;

    private SwipeMenuRecyclerView mRecyclerView;
    private SwipeRefreshLayout    mRefreshLayout;
    private OrionCommandMarketListAdapter mAdapter;
    /**
     * Shared with the adapter through putData, so loads clear and refill this same instance rather
     * than replacing it; item clicks also read their bean from it by position.
     */
    private List<CommandMarketListBean.DetailsBean>  mCommandList;
    private OrionCommandListener mCommandListener;

    @Override
    protected int getLayoutId() {
        return R.layout.orion_sdk_fragment_command_market;
    }

    @Override
    protected void initView() {
        AppMethodBeat.i(60450);
        mRecyclerView = mContentView.findViewById(R.id.recycler_view);
        mRefreshLayout = mContentView.findViewById(R.id.refresh_layout);

        mRecyclerView.setSwipeItemClickListener(mSwipeItemClickListener);
        mRefreshLayout.setOnRefreshListener(mRefreshListener);
        mRecyclerView.setLoadMoreListener(mLoadMoreListener);

        // initData has to run after the views are bound, because it sets the layout manager and
        // adapter on mRecyclerView.
        initData();
        AppMethodBeat.o(60450);
    }

    private void initData() {
        AppMethodBeat.i(60451);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new OrionCommandMarketListAdapter();
        mRecyclerView.setAdapter(mAdapter);
        // The listener is read only here, so setCommandListener must be called before the view is
        // created for the adapter to receive it.
        mAdapter.setCommandListener(mCommandListener);

        mCommandList = new ArrayList<>();
        // The adapter starts with an empty list, so it has data to show before the first response
        // arrives.
        mAdapter.putData(mCommandList);
        initLoadingHelper(R.id.refresh_layout);
        AppMethodBeat.o(60451);
    }

    @Override
    public void onResume() {
        AppMethodBeat.i(60452);
        super.onResume();
        // Reloading on every resume also refreshes the list when the user comes back from the
        // preview screen.
        loadData(false);
        AppMethodBeat.o(60452);
    }

    /**
     * Returns this so the call can be chained after construction; the stored listener is used both
     * by the adapter and by onActivityResult.
     */
    public OrionCommandMarketFragment setCommandListener(@NonNull OrionCommandListener listener) {
        mCommandListener = listener;
        return this;
    }

    @Override
    protected void loadData(boolean isLoadMore) {
        AppMethodBeat.i(60456);
        OrionClient.getInstance().getCommandMarketList(new JsonXYCallback<CommandMarketListBean>() {
            @Override
            public void onSucceed(CommandMarketListBean data) {
                AppMethodBeat.i(60437);
                showContentView();
                // A missing or empty details list keeps the current items and only stops the
                // spinner; a non-empty one replaces the whole list, so the adapter shows exactly
                // the latest server list.
                if (data != null && data.getDetails() != null && data.getDetails().size() != 0) {
                    mCommandList.clear();
                    mCommandList.addAll(data.getDetails());
                    mAdapter.putData(mCommandList);
                    stopLoad();
                } else {
                    stopLoad();
                }
                AppMethodBeat.o(60437);
            }

            @Override
            public void onFailed(int code, String msg) {
                AppMethodBeat.i(60440);
                stopLoad();
                // The retry view appears only when the device is offline; any other failure keeps
                // the current content, and the server message is shown as a toast in both cases.
                if (!NetUtil.isNetworkConnected()) {
                    showRetryView();
                }
                ToastUtils.showToast(msg);
                AppMethodBeat.o(60440);
            }
        });
        AppMethodBeat.o(60456);
    }

    private void stopLoad() {
        AppMethodBeat.i(60457);
        // Guards calls that arrive before initView has bound the refresh layout.
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(false);
        }
        AppMethodBeat.o(60457);
    }

    /**
     * 条目点击监听
     */
    private SwipeItemClickListener mSwipeItemClickListener = new SwipeItemClickListener() {
        @Override
        public void onItemClick(View itemView, int position) {
            AppMethodBeat.i(60424);
            // Taps are ignored while the list is empty.
            if (mCommandList == null || mCommandList.size() == 0) {
                AppMethodBeat.o(60424);
                return;
            }
            CommandMarketListBean.DetailsBean commandListBean = mCommandList.get(position);
            // A null bean at the tapped position opens nothing and reports nothing.
            if (commandListBean == null) {
                AppMethodBeat.o(60424);
                return;
            }

            // 指令预览
            Intent intent = OrionCommandPreviewActivity.getIntent(mActivity,11, commandListBean.getMarket_command_id());
            // Starting for a result with this code routes the preview's answer to onActivityResult
            // below.
            startActivityForResult(intent, REQUEST_CODE_OPEN_MARKET_DETAIL);

            // 指令点击埋点
            CommandReport.report("", commandListBean.getCommand_text(), "", commandListBean.getText(), "1", "2");
            AppMethodBeat.o(60424);
        }
    };

    private SwipeRefreshLayout.OnRefreshListener mRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            AppMethodBeat.i(60428);
            // Pull-to-refresh runs the same full reload that onResume does.
            loadData(false);
            AppMethodBeat.o(60428);
        }
    };

    private SwipeMenuRecyclerView.LoadMoreListener mLoadMoreListener = new SwipeMenuRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore() {
            AppMethodBeat.i(60432);
            loadData(true);
            AppMethodBeat.o(60432);
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        AppMethodBeat.i(60454);
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data are dropped before the request code is
        // checked.
        if (resultCode != Activity.RESULT_OK || data == null) {
            AppMethodBeat.o(60454);
            return;
        }
        // 指令市场中【保存】成功
        if (requestCode == REQUEST_CODE_OPEN_MARKET_DETAIL) {
            boolean collectedSuccess = data.getBooleanExtra("param_collected_success", false);
            if (collectedSuccess) {
                // Only a true "param_collected_success" extra triggers the callback; a missing
                // extra reads as false.
                mCommandListener.onCollectedSuccess();
            }
        }
        AppMethodBeat.o(60454);
    }

    /**
     * 用于页面被选中时，刷新页面数据
     */
    public void onPageSelected() {
        AppMethodBeat.i(60455);
        loadData(false);
        AppMethodBeat.o(60455);
    }
}
