/*
 * Shows a swipeable list of commands: local example entries first, then the commands the server
 * returns through OrionClient. The list reloads on resume, on page selection, on pull-to-refresh,
 * on load-more and on a tap on the empty hint, and each reload rebuilds mCommandList from the
 * examples plus the response. Swiping right shows a delete item. Unflagged example entries are
 * deleted locally through SharedPreferences flags, and all others through the server. After a
 * delete, the row is removed from both the adapter and mCommandList. stopLoad decides between
 * showing content and showing the inflated hint view, and it reports an empty first result to the
 * listener.
 */
package com.sdk.orion.lib.xb.fragment;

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

import com.evlavo.swipe.SwipeItemClickListener;
import com.evlavo.swipe.SwipeMenu;
import com.evlavo.swipe.SwipeMenuBridge;
import com.evlavo.swipe.SwipeMenuCreator;
import com.evlavo.swipe.SwipeMenuItem;
import com.evlavo.swipe.SwipeMenuItemClickListener;
import com.evlavo.swipe.SwipeMenuRecyclerView;
import com.sdk.orion.bean.CommandBean;
import com.sdk.orion.bean.CommandDeleteResponse;
import com.sdk.orion.bean.CommandListBean;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.lib.xb.OrionCommandPreviewActivity;
import com.sdk.orion.lib.xb.R;
import com.sdk.orion.lib.xb.adapter.OrionCommandListAdapter;
import com.sdk.orion.lib.xb.utils.OrionCommandParamsUtil;
import com.sdk.orion.lib.xb.utils.OrionCommandUtils;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.fragment.BaseFragment;
import com.sdk.orion.ui.baselibrary.infoc.CommandReport;
import com.sdk.orion.ui.baselibrary.utils.AttrUtils;
import com.sdk.orion.ui.baselibrary.utils.NetUtil;
import com.sdk.orion.ui.baselibrary.utils.SpUtils;
import com.sdk.orion.ui.baselibrary.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 指令列表
 */
public class OrionCommandListFragment extends BaseFragment implements OrionCommandListAdapter.OnDataChangeListener {

    private SwipeMenuRecyclerView mRecyclerView;
    private OrionCommandListAdapter mAdapter;
    private SwipeRefreshLayout mRefreshLayout;

    private OrionCommandListener mCommandListener;
    /**
     * Stays true only until the first stopLoad call, so dataEmpty fires only if the first finished
     * load leaves the adapter empty.
     */
    private boolean shouldChangeTab = true;

    private View mRlContainer;//这里显示的布局layout
    private TextView mTvDes, mTvDes2;
    private ImageView mIvPic, mIvAnim;

    /**
     * Positions that come from the RecyclerView are used directly as indices into this list, so it
     * must stay in step with the adapter's rows.
     */
    private List<CommandBean> mCommandList;//列表数据

    private static final String HAS_SHOW_COMMAND_GUIDE = "sp_key_has_show_command_guide";//是否显示过新手引导的标识

    /**
     * 右侧创建函数，动态往最右边创建条目
     */
    private SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            // The dimension is read in pixels and used as the width of the single delete item.
            int width = getResources().getDimensionPixelSize(R.dimen.swipe_menu_width);
            // 添加右侧的，如果不添加，则右侧不会出现菜单。
            {
                SwipeMenuItem deleteItem = new SwipeMenuItem(getContext());
                deleteItem.setBackground(R.drawable.orion_sdk_selector_purple); //背景图片
                deleteItem.setText(getString(R.string.orion_sdk_music_delete_select)); //字体
                deleteItem.setTextColor(Color.WHITE); //字体颜色
                deleteItem.setWidth(width); //宽度
                deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT); //高度
                // Only the right menu gets an item, so swiping exposes just this delete action.
                swipeRightMenu.addMenuItem(deleteItem);
            }
        }
    };

    /**
     * 菜单点击监听,手动。
     */
    private SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // 任何操作必须先关闭菜单。
            menuBridge.closeMenu();

            int menuPosition = menuBridge.getDirection();
            int adapterPosition = menuBridge.getAdapterPosition();

            // The direction value -1 is the only one this listener acts on, and it treats it as
            // the delete item.
            if (menuPosition == -1) { // 删除。
                deleteData(adapterPosition);
            }
        }
    };

    /**
     * 条目点击事件
     */
    private SwipeItemClickListener mSwipeItemClickListener = new SwipeItemClickListener() {
        @Override
        public void onItemClick(View itemView, int position) {
            final CommandBean bean = mCommandList.get(position);
            //记录指令的条目号
            final int commandNum = (bean.getIs_example() == OrionCommandParamsUtil.commandISExample[2]) ? mAdapter.getItemCount() : (mAdapter.getItemCount() - position);

            if (bean.getIs_example() == OrionCommandParamsUtil.commandISExample[2]) {
                // Example entries are handed to the listener to be added as real commands instead
                // of being previewed; the listener must already be set.
                mCommandListener.addCommand(commandNum, bean);
            } else {
                //进入预览页面
                CommandReport.report("1", bean.getCommand_text(), bean.getIntent(), bean.getText(), "1", (bean.getMarket_command_id() == 0) ? "1" : "2");
                Intent intent = new Intent(getActivity(), OrionCommandPreviewActivity.class);
                Bundle bundle = new Bundle();
                // The bean travels as a Serializable extra, so CommandBean must be serializable
                // for the preview to start.
                bundle.putSerializable(OrionCommandParamsUtil.COMMAND_INFO_KEY, mCommandList.get(position));
                bundle.putInt(OrionCommandParamsUtil.COMMAND_OPERATION_MODE, OrionCommandParamsUtil.EDIT_MODE);
                bundle.putInt(OrionCommandParamsUtil.COMMAND_NUM_KEY, commandNum);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.orion_sdk_fragment_command_list;
    }

    /**
     * 下拉刷新
     */
    private SwipeRefreshLayout.OnRefreshListener mRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // A pull-to-refresh reloads the whole list and replaces the current rows.
            loadData(false);
        }
    };

    /**
     * 加载更多
     */
    private SwipeMenuRecyclerView.LoadMoreListener mLoadMoreListener = new SwipeMenuRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore() {
            // Load-more goes through the same loadData path, which fetches the full list again
            // rather than appending a page.
            loadData(true);
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        mRecyclerView = (SwipeMenuRecyclerView) mContentView.findViewById(R.id.recycler_view);
        mRefreshLayout = (SwipeRefreshLayout) mContentView.findViewById(R.id.refresh_layout);
        // The swipe menu, item click, refresh and load-more listeners are attached before initData
        // sets the adapter, so the first rows are interactive at once.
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
        // The examples are put in before any server response arrives, so the list shows them even
        // when offline or while the first load is pending.
        mCommandList = new ArrayList<>();
        //先确保例子能正常显示
        mCommandList.addAll(OrionCommandParamsUtil.getExampleData());
        mAdapter.putData(mCommandList);

        initLoadingHelper(R.id.refresh_layout);
    }

    public int getItemCount() {
        // Returns 0 before initView has created the adapter.
        return mAdapter != null ? mAdapter.getItemCount() : 0;
    }

    /**
     * 删除
     */
    private void deleteData(final int position) {
        final CommandBean bean = mCommandList.get(position);
        //在删除需要考虑如果的例子的情况，不需要与服务交互
        if (bean.getIs_example() == OrionCommandParamsUtil.commandISExample[2] &&
                !SpUtils.getBoolean(OrionCommandParamsUtil.COMMAND_EXAMPLE_KEY + bean.getCommand_id())) {
            ToastUtils.showToast(getString(R.string.orion_sdk_command_delete_success));
            String commandTempKey = OrionCommandParamsUtil.COMMAND_EXAMPLE_KEY + bean.getCommand_id();
            SpUtils.saveBoolean(commandTempKey, true);
            SpUtils.saveInt(OrionCommandParamsUtil.COMMAND_NUM_KEY,
                    SpUtils.getInt(OrionCommandParamsUtil.COMMAND_NUM_KEY) - 1);
            deleteHandle(position);
            return;
        }
        // Every other entry, including an example whose flag is already set, is deleted through
        // the server.
        deleteCommandById(position, bean);
    }

    /**
     * 删除命令
     */
    private void deleteCommandById(final int position, final CommandBean bean) {
        // The callback can run after the list has been reloaded, so the row is found again with
        // findCommandPosition instead of using the captured position.
        OrionClient.getInstance().deleteCommandById(bean.getCommand_id(), new JsonXYCallback<CommandDeleteResponse>() {
            @Override
            public void onSucceed(CommandDeleteResponse response) {
                if (response.isDeleteSuccess()) {
                    int current = findCommandPosition(bean);
                    if (current >= 0) {
                        deleteHandle(current);
                    } else {
                        ToastUtils.showToast(getString(R.string.orion_sdk_command_delete_success));
                    }
                } else {
                    ToastUtils.showToast(getString(R.string.orion_sdk_command_delete_failure));
                }
            }

            @Override
            public void onFailed(int errno, String message) {
                // When offline, the network toast is shown in addition to the error display for
                // errno.
                if (!NetUtil.isNetworkConnected()) {
                    ToastUtils.showToast(R.string.orion_sdk_network_not_good);
                }
                OrionCommandUtils.showErr(errno);
            }
        });
    }

    private int findCommandPosition(CommandBean bean) {
        // Tries equals first, then falls back to matching command ids, because a reload replaces
        // the bean objects. Returns -1 when neither match succeeds.
        int index = mCommandList.indexOf(bean);
        if (index >= 0) {
            return index;
        }
        for (int i = 0; i < mCommandList.size(); i++) {
            if (mCommandList.get(i).getCommand_id() == bean.getCommand_id()) {
                return i;
            }
        }
        return -1;
    }

    private void deleteHandle(int position) {
        //加入统计信息
        setCommandReport(position);
        mAdapter.removeItem(position);
        mCommandList.remove(position);
        ToastUtils.showToast(getString(R.string.orion_sdk_command_delete_success));
    }

    /**
     * 用来填入ViewStub，id为view_hint
     */
    private void inflateViewStub() {
        // A ViewStub can be inflated only once, and it leaves the hierarchy afterwards, so the
        // null check keeps later calls from looking it up again.
        if (mRlContainer == null) {
            ViewStub viewStub = (ViewStub) findViewById(R.id.view_hint);
            viewStub.inflate();

            mRlContainer = findViewById(R.id.rl_container);
            mTvDes = (TextView) mRlContainer.findViewById(R.id.tv_des);
            mTvDes2 = (TextView) mRlContainer.findViewById(R.id.tv_des2);
            mIvPic = (ImageView) mRlContainer.findViewById(R.id.iv_pic);
            mIvAnim = (ImageView) mRlContainer.findViewById(R.id.iv_anim);
            // The second description line is kept hidden in the empty-state hint.
            mTvDes2.setVisibility(View.GONE);
        }
    }

    public void notifyToTop() {
        mRecyclerView.scrollToPosition(0);
    }

    /**
     * Returns this so calls can be chained. The listener must be set before an example row is
     * tapped or the first empty stopLoad runs, since both call it without a null check.
     */
    public OrionCommandListFragment setCommandListener(@NonNull OrionCommandListener listener) {
        mCommandListener = listener;
        return this;
    }

    @Override
    protected void loadData(boolean loadMore) {
        OrionClient.getInstance().getCommandList(new JsonXYCallback<CommandListBean>() {
            @Override
            public void onSucceed(CommandListBean response) {
                // The content view is shown even for an empty response. A null or empty response
                // leaves the current rows, the examples or earlier data, untouched.
                showContentView();
                if (response == null || response.getData() == null || response.getData().size() == 0) {
                    stopLoad();
                    return;
                }

                //先是例子，然后是接口返回的指令
                mCommandList.clear();
                mCommandList.addAll(OrionCommandParamsUtil.getExampleData());
                mCommandList.addAll(response.getData());
                mAdapter.putData(mCommandList);
                stopLoad();
            }

            @Override
            public void onFailed(int errno, String message) {
                stopLoad();
                // The retry view appears only when offline; other errors leave the current rows on
                // screen.
                if (!NetUtil.isNetworkConnected()) {
                    showRetryView();
                }
                OrionCommandUtils.showErr(errno);
            }

        });
    }


    /**
     * 删除指令的统计上报
     */
    private void setCommandReport(int position) {
        CommandBean bean = mCommandList.get(position);
        // Action code "2" marks a deletion, while item taps report "1".
        CommandReport.report("2", bean.getCommand_text(), bean.getIntent(),
                bean.getText(), "2", "1");
    }

    private void stopLoad() {
        mRefreshLayout.setRefreshing(false);
        // When the adapter has no rows, the refresh layout is hidden and the hint is shown. With
        // rows, only the hint is hidden.
        if (mAdapter.getItemCount() == 0) {
            mRefreshLayout.setVisibility(View.GONE);
            showNoContent();
            if (shouldChangeTab) {
                mCommandListener.dataEmpty();
            }
        } else {
            hideHintView();
        }
        // Cleared on every call, so only the first completed load can trigger dataEmpty.
        shouldChangeTab = false;
    }

    @Override
    public boolean showPlayer() {
        return false;
    }

    public void hideHintView() {
        // Does nothing once the fragment is detached from its activity, because the work is posted
        // through getActivity().runOnUiThread.
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mRlContainer != null) {
                        mRlContainer.setVisibility(View.GONE);
                        mRlContainer.setOnClickListener(null);
                    }
                }
            });
        }
    }

    public void showNoContent() {
        // The stub is inflated on the calling thread before the view updates are posted.
        inflateViewStub();
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mRlContainer.setVisibility(View.VISIBLE);
                    // A tap on the empty hint retries the load, but only when the network is
                    // connected; otherwise it shows a toast.
                    mRlContainer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!NetUtil.isNetworkConnected()) {
                                showToast(getString(R.string.orion_sdk_network_not_good));
                                return;
                            }
                            loadData(false);
                        }
                    });
                    mIvPic.setVisibility(View.VISIBLE);
                    mIvAnim.setVisibility(View.GONE);
                    mIvPic.setImageDrawable(AttrUtils.getDrawableAttr(getActivity(), R.attr.orion_sdk_collect_empty_image));
                    mTvDes.setText(getString(R.string.orion_sdk_empty_data));
                }
            });
        }
    }

    /**
     * 获取界面数据
     */
    public void onPageSelected() {
        // Selecting this page always triggers a fresh full load.
        loadData(false);
    }

    /**
     * 在Resume时刷新数据
     */
    @Override
    public void onResume() {
        super.onResume();
        loadData(false);
    }

    /**
     * 数据适配器通知刷新数据
     */
    @Override
    public void onDataChanged() {
        // After the adapter changes, e.g. when its last row is removed, stopLoad re-evaluates
        // whether to show the empty hint.
        stopLoad();
    }
}
