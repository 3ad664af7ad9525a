/*
 * Shows the user's command list, seeded with example commands from OrionCommandParamsUtil and
 * refreshed from OrionClient on resume, page selection, pull-to-refresh and load-more. Each
 * successful non-empty fetch rebuilds mCommandList as the example items followed by the server
 * items, then pushes it to the adapter. Positions from taps and swipe-menu clicks index
 * mCommandList directly, so the list must keep the same order as the adapter rows. Deleting an
 * example item that is not yet flagged only records a flag in SpUtils; every other delete goes to
 * the server and the row is removed when the server confirms. stopLoad decides between the empty
 * view and the content and, on the first load only, may call the listener, so setCommandListener
 * must be called before loading finishes.
 */
package com.sdk.orion.lib.command.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evlavo.swipe.SwipeMenu;
import com.evlavo.swipe.SwipeMenuRecyclerView;
import com.evlavo.swipe.SwipeItemClickListener;
import com.evlavo.swipe.SwipeMenuBridge;
import com.evlavo.swipe.SwipeMenuCreator;
import com.evlavo.swipe.SwipeMenuItem;
import com.evlavo.swipe.SwipeMenuItemClickListener;
import com.sdk.orion.bean.CommandBean;
import com.sdk.orion.bean.CommandDeleteResponse;
import com.sdk.orion.bean.CommandListBean;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.lib.command.OrionCommandPreviewActivity;
import com.sdk.orion.lib.command.R;
import com.sdk.orion.lib.command.adapter.OrionCommandListAdapter;
import com.sdk.orion.lib.command.utils.OrionCommandParamsUtil;
import com.sdk.orion.lib.command.utils.OrionCommandUtils;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.fragment.BaseFragment;
import com.sdk.orion.ui.baselibrary.infoc.CommandReport;
import com.sdk.orion.ui.baselibrary.utils.AttrUtils;
import com.sdk.orion.ui.baselibrary.utils.NetUtil;
import com.sdk.orion.ui.baselibrary.utils.SpUtils;
import com.sdk.orion.ui.baselibrary.utils.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrionCommandListFragment extends BaseFragment implements OrionCommandListAdapter.OnDataChangeListener {

    private static final String HAS_SHOW_COMMAND_GUIDE = "sp_key_has_show_command_guide";
    private SwipeMenuRecyclerView mRecyclerView;
    private SwipeRefreshLayout mRefreshLayout;
    private OrionCommandListAdapter mAdapter;
    private OrionCommandListener mCommandListener;
    /**
     * Holds the rows the adapter shows; the click and delete handlers read it by adapter position.
     */
    private List<CommandBean> mCommandList;

    /**
     * True only until the first stopLoad, so dataEmpty is sent at most once, and only if that
     * first finished load leaves the adapter empty.
     */
    private boolean shouldChangeTab = true;
    private View mRlContainer;
    private ImageView mIvPic, mIvAnim;
    private TextView mTvDes, mTvDes2;

    @Override
    protected int getLayoutId() {
        return R.layout.orion_sdk_fragment_command_list;
    }

    @Override
    public boolean showPlayer() {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        mRecyclerView = mContentView.findViewById(R.id.recycler_view);
        mRefreshLayout = mContentView.findViewById(R.id.refresh_layout);

        // 设置MenuCreator。
        mRecyclerView.setSwipeMenuCreator(mSwipeMenuCreator);
        mRecyclerView.setSwipeMenuItemClickListener(mMenuItemClickListener);
        mRecyclerView.setSwipeItemClickListener(mSwipeItemClickListener);
        mRefreshLayout.setOnRefreshListener(mRefreshListener);
        mRecyclerView.setLoadMoreListener(mLoadMoreListener);

        initData();
    }

    private void initData() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new OrionCommandListAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnDataChangeListener(this);
        mCommandList = new ArrayList<>();
        // Example items always come first, both here and when a fetch rebuilds the list.
        mCommandList.addAll(OrionCommandParamsUtil.getExampleData());
        mAdapter.putData(mCommandList);

        initLoadingHelper(R.id.refresh_layout);
    }

    /**
     * Returns 0 while the adapter does not exist yet, before initView has run.
     */
    public int getItemCount() {
        int ret = 0;
        if (mAdapter != null) {
            ret = mAdapter.getItemCount();
        }
        return ret;
    }

    @Override
    public void onResume() {
        super.onResume();
        loadData(false);
    }

    public void onPageSelected() {
        loadData(false);
    }

    @Override
    protected void loadData(boolean isLoadDada) {
        OrionClient.getInstance().getCommandList(new JsonXYCallback<CommandListBean>() {

            @Override
            public void onSucceed(CommandListBean result) {
                showContentView();
                // A null or empty response keeps the current rows, such as the examples and
                // earlier server items, and only ends the refresh state.
                if (result == null || result.getData() == null || result.getData().size() == 0) {
                    stopLoad();
                } else {
                    // The list is rebuilt rather than appended to: if getExampleData returns 2
                    // items and the server returns 5, the adapter gets 7 rows, with server items
                    // at positions 2 to 6.
                    mCommandList.clear();
                    mCommandList.addAll(OrionCommandParamsUtil.getExampleData());
                    mCommandList.addAll(result.getData());
                    mAdapter.putData(mCommandList);
                    stopLoad();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                stopLoad();
                // The retry view appears only when offline; the error code is passed to showErr in
                // both cases.
                if (!NetUtil.isNetworkConnected()){
                    showRetryView();
                }
                OrionCommandUtils.showErr(code);
            }
        });
    }

    /**
     * 设置Item的按钮菜单
     */
    private SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {

        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            final int width = getResources().getDimensionPixelSize(R.dimen.swipe_menu_width);

            SwipeMenuItem deleteItem = new SwipeMenuItem(getContext());
            deleteItem.setBackground(R.drawable.orion_sdk_selector_purple);
            deleteItem.setText("删除");
            deleteItem.setTextColor(Color.WHITE);
            deleteItem.setWidth(width);
            deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            // Every row, whatever its viewType, gets this single delete item on its right-hand
            // menu.
            rightMenu.addMenuItem(deleteItem);
        }
    };

    /**
     * 菜单点击监听。
     */
    private SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            menuBridge.closeMenu();

            int direction = menuBridge.getDirection();
            // This adapter position is used directly as an index into mCommandList.
            int menuPosition = menuBridge.getAdapterPosition();

            // Only a click that reports direction -1 deletes; any other direction does nothing.
            if (direction == -1) {
                deleteData(menuPosition);
            }
        }
    };

    /**
     * Item点击监听。
     */
    private SwipeItemClickListener mSwipeItemClickListener = new SwipeItemClickListener() {
        /**
         * Item的点击。
         */
        @Override
        public void onItemClick(View itemView, int position) {
            CommandBean commandBean = mCommandList.get(position);
            // Example items get the full row count; other items count down from the end. With 7
            // rows, position 2 gives 5 and position 6 gives 1.
            int commandNum = commandBean.getIs_example()
                    == OrionCommandParamsUtil.commandISExample[2] ?
                    mAdapter.getItemCount() : mAdapter.getItemCount() - position;
            // Example items go to the host's addCommand; all other items are reported and opened
            // in the preview screen.
            if (commandBean.getIs_example()
                    == OrionCommandParamsUtil.commandISExample[2]) {
                mCommandListener.addCommand(commandNum, commandBean);
            } else {
                CommandReport.report("1", mCommandList.get(position).getCommand_text(), mCommandList.get(position).getIntent(), mCommandList.get(position).getText(), "1",
                        mCommandList.get(position).getMarket_command_id() == 0 ? "1" : "2");

                Intent intent = new Intent(getActivity(), OrionCommandPreviewActivity.class);
                Bundle bundle = new Bundle();
                // The cast throws ClassCastException unless CommandBean implements Serializable.
                bundle.putSerializable(OrionCommandParamsUtil.COMMAND_INFO_KEY, (Serializable) mCommandList.get(position));
                // EDIT_MODE is what the preview screen receives from this list.
                bundle.putInt(OrionCommandParamsUtil.COMMAND_OPERATION_MODE, OrionCommandParamsUtil.EDIT_MODE);
                // The preview screen gets the number computed above, not the list position.
                bundle.putInt(OrionCommandParamsUtil.COMMAND_NUM_KEY, commandNum);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        }
    };

    /**
     * 删除。
     */
    private void deleteData(int position) {
        CommandBean commandBean = mCommandList.get(position);
        // An example item not yet flagged is deleted only on this device. An item that is already
        // flagged, or any non-example item, is sent to the server.
        if (commandBean.getIs_example() == OrionCommandParamsUtil.commandISExample[2]){
            if (!SpUtils.getBoolean(OrionCommandParamsUtil.COMMAND_EXAMPLE_KEY+commandBean.getCommand_id())){
                ToastUtils.showToast("删除成功");
                // The flag key is COMMAND_EXAMPLE_KEY followed by the command id, so each example
                // is tracked separately.
                SpUtils.saveBoolean(OrionCommandParamsUtil.COMMAND_EXAMPLE_KEY+commandBean.getCommand_id(),true);
                // The stored command count drops by one for each example removed this way.
                SpUtils.saveInt(OrionCommandParamsUtil.COMMAND_NUM_KEY, SpUtils.getInt(OrionCommandParamsUtil.COMMAND_NUM_KEY)-1);

                deleteHandle(position);
            }else {
                deleteCommandById(position, commandBean);
            }
        } else {
            deleteCommandById(position, commandBean);
        }
    }

    /**
     * 根据id删除指令。
     *
     * @param position    下标。
     * @param commandBean 指令信息。
     */
    private void deleteCommandById(final int position, final CommandBean commandBean) {
        OrionClient.getInstance()
                .deleteCommandById(commandBean.getCommand_id(), new JsonXYCallback<CommandDeleteResponse>() {
                    @Override
                    public void onSucceed(CommandDeleteResponse result) {
                        if (result.isDeleteSuccess()) {
                            // The position is looked up again because a reload during the request
                            // may have rebuilt the list. If the item is gone, only the success
                            // toast is shown.
                            int current = findCommandPosition(commandBean);
                            if (current >= 0) {
                                deleteHandle(current);
                            } else {
                                ToastUtils.showToast("删除成功");
                            }
                        } else {
                            ToastUtils.showToast("删除失败");
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        // The network toast appears only when offline; showErr runs for every
                        // failure.
                        if (!NetUtil.isNetworkConnected()){
                            ToastUtils.showToast(R.string.orion_sdk_network_not_good);
                        }
                        OrionCommandUtils.showErr(code);
                    }
                });
    }

    private int findCommandPosition(CommandBean commandBean) {
        // indexOf matches with equals. If that fails, the loop takes the first row whose
        // command_id compares equal with ==, and -1 means no match.
        int index = mCommandList.indexOf(commandBean);
        if (index >= 0) {
            return index;
        }
        for (int i = 0; i < mCommandList.size(); i++) {
            if (mCommandList.get(i).getCommand_id() == commandBean.getCommand_id()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 删除的处理。
     *
     * @param position 下标。
     */
    private void deleteHandle(int position) {
        // The report reads mCommandList at this position, so it must run before the row is
        // removed.
        setCommandReport(position);
        // The adapter and mCommandList each drop the same index, which keeps positions aligned for
        // later clicks.
        mAdapter.removeItem(position);

        mCommandList.remove(position);
        ToastUtils.showToast("删除成功");
    }

    /**
     * 刷新。
     */
    private SwipeRefreshLayout.OnRefreshListener mRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            loadData(false);
        }
    };

    /**
     * 加载更多。
     */
    private SwipeMenuRecyclerView.LoadMoreListener mLoadMoreListener = new SwipeMenuRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore() {
            loadData(true);
        }
    };

    /**
     * 停止刷新
     */
    private void stopLoad() {
        // Returns early when called before initView has found the views.
        if (mRefreshLayout == null) {
            return;
        }
        mRefreshLayout.setRefreshing(false);
        // With no rows, the refresh layout is hidden, the empty view is shown and, on the first
        // load only, the host is told through dataEmpty.
        if (mAdapter.getItemCount() == 0) {
            mRefreshLayout.setVisibility(View.GONE);
            showNoContent();
            if (shouldChangeTab){
                mCommandListener.dataEmpty();
            }
        } else {
            hideHintView();
        }
        // Cleared after any stopLoad, empty or not, so later empty states never call dataEmpty.
        shouldChangeTab = false;
    }

    /**
     * 通知RecyclerView移动到最前面。
     */
    public void notifyToTop() {
        mRecyclerView.scrollToPosition(0);
    }

    /**
     * Returns this so calls can be chained. The listener must be set before an example item is
     * tapped or the first load ends empty, since both paths call it.
     */
    public OrionCommandListFragment setCommandListener(@NonNull OrionCommandListener listener) {
        mCommandListener = listener;
        return this;
    }

    @Override
    public void onDataChanged() {
        // Adapter changes, such as removing the last row, run stopLoad again so the empty view can
        // appear without a new fetch.
        stopLoad();
    }

    /**
     * 设置指令的上报数据。
     */
    private void setCommandReport(int position) {
        // Uses "2" codes where the tap report uses "1", with a fixed "1" as the last value.
        CommandReport.report("2", mCommandList.get(position).getCommand_text(), mCommandList.get(position).getIntent(), mCommandList.get(position).getText(), "2", "1");
    }

    /**
     * 显示无数据
     */
    public void showNoContent() {
        // The stub is inflated on the calling thread; only the view updates are posted to the UI
        // thread.
        inflateViewStub();
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mRlContainer.setVisibility(View.VISIBLE);
                    mRlContainer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Tapping the empty view reloads only when online; otherwise it just
                            // shows a toast.
                            if (!NetUtil.isNetworkConnected()) {
                                showToast(getString(R.string.orion_sdk_network_not_good));
                                return;
                            }
                            loadData(false);
                        }
                    });
                    mIvPic.setVisibility(View.VISIBLE);
                    mIvAnim.setVisibility(View.GONE);

                    mIvPic.setImageDrawable(AttrUtils.getDrawableAttr(OrionCommandListFragment.this.getActivity(), R.attr.orion_sdk_collect_empty_image));

                    mTvDes.setText("暂无数据");
                }
            });
        }
    }

    /**
     * 隐藏view 图片，动效 不可点击
     */
    public void hideHintView() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // mRlContainer is still null if the stub was never inflated, so there is
                    // nothing to hide.
                    if (mRlContainer != null) {
                        mRlContainer.setVisibility(View.GONE);
                        mRlContainer.setOnClickListener(null);
                    }
                }
            });
        }
    }

    /**
     * 扩展viewStub
     */
    private void inflateViewStub() {
        // mRlContainer being non-null marks the stub as inflated. The ViewStub leaves the
        // hierarchy after inflating, so it is inflated only once.
        if (mRlContainer == null) {
            ViewStub viewStub = (ViewStub) findViewById(R.id.view_hint);
            viewStub.inflate();
            mRlContainer = findViewById(R.id.rl_container);
            mTvDes = mRlContainer.findViewById(R.id.tv_des);
            mTvDes2 = mRlContainer.findViewById(R.id.tv_des2);
            mIvPic = mRlContainer.findViewById(R.id.iv_pic);
            mIvAnim = mRlContainer.findViewById(R.id.iv_anim);
            // The second description line is hidden here once; showNoContent sets only the first.
            mTvDes2.setVisibility(View.GONE);
        }
    }
}
