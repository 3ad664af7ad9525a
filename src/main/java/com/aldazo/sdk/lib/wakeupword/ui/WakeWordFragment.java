/*
 * Lists the user's wake words in a swipe list and switches the active word when the adapter
 * reports a selection. The constructor builds the item-click, refresh and load-more listeners, and
 * initView attaches them before initData sets up the adapter and progress controller. loadData
 * requests the list from OrionClient through WakeWordListCallback. It runs on each fragment show
 * and again after a successful switch, so the list reflects the active word. Switch results arrive
 * through the progress controller's onSuccess and onFailed, which clear the switching flag.
 */
package com.aldazo.sdk.lib.wakeupword.ui;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.resource.LayoutRes2;
import app.resource.StringIds;
import app.resource.ViewIds;

import com.aldazo.sdk.lib.wakeupword.adapter.WakeWordListsAdapter;
import com.aldazo.sdk.lib.wakeupword.widget.HorizontalProgressBar;
import com.aldazo.sdk.lib.wakeupword.widget.WakeWordProgressController;
import com.aldazo.sdk.lib.wakeupword.widget.WakeWordRollbackHelper;
import com.evlavo.swipe.SwipeItemClickListener;
import com.evlavo.swipe.SwipeMenuRecyclerView;
import com.sdk.orion.bean.WakeWordBean;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.fragment.BaseFragment;
import com.sdk.orion.ui.baselibrary.infoc.ClickReport;
import com.sdk.orion.ui.baselibrary.infoc.PageViewReport;
import com.sdk.orion.ui.baselibrary.utils.ToastUtils;

/**
 * 唤醒词列表
 */
public class WakeWordFragment extends BaseFragment implements View.OnClickListener,
        WakeWordListsAdapter.OnSelectListener, WakeWordProgressController.ProgressResultListener {

    private SwipeMenuRecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    WakeWordListsAdapter adapter;
    private SwipeRefreshLayout refreshLayout;
    private HorizontalProgressBar progressBar;
    WakeWordProgressController wakeWordHelper;
    private TextView addView;
    LinearLayout shadeLayout;
    /**
     * When true, back opens the rollback dialog instead of finishing; both progress results reset
     * it to false.
     */
    boolean switching = false;
    /**
     * Id handed to the rollback dialog when back is pressed while switching.
     */
    int wakeWordId;

    /**
     * 加载更多监听器，加载更多调用
     */
    private SwipeMenuRecyclerView.LoadMoreListener loadMoreListener;
    /**
     * item点击监听器
     */
    private SwipeItemClickListener swipeItemClickListener;
    /**
     * 刷新监听器
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener;

    @Override
    protected int getLayoutId() {
        return LayoutRes2.orion_sdk_fragment_wake_word;
    }

    /**
     * The listeners are created before any view exists, so initView only has to attach them.
     */
    public WakeWordFragment() {
        swipeItemClickListener = new WakeWordItemClickListener(this);
        refreshListener = new WakeWordRefreshListener(this);
        loadMoreListener = new WakeWordLoadMoreListener(this);
    }

    @Override
    protected void initView() {
        // The back icon is looked up through mActivity rather than the fragment's own view.
        mActivity.findViewById(ViewIds.iv_left).setOnClickListener(new BackClickListener(this));

        addView = (TextView) findViewById(ViewIds.tv_wake_word_add);

        recyclerView = (SwipeMenuRecyclerView) getView().findViewById(ViewIds.recycler_view);
        refreshLayout = (SwipeRefreshLayout) getView().findViewById(ViewIds.refresh_layout);
        progressBar = (HorizontalProgressBar) getView().findViewById(ViewIds.pb_progress_bar);
        shadeLayout = getView().findViewById(ViewIds.layout_shade);

        recyclerView.setSwipeItemClickListener(swipeItemClickListener);
        refreshLayout.setOnRefreshListener(refreshListener);
        recyclerView.setLoadMoreListener(loadMoreListener);
        addView.setOnClickListener(this);

        // initData must run after the views are found, because it uses recyclerView and
        // progressBar.
        initData();
    }

    private void initData() {
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new WakeWordListsAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        adapter.setOnSelectListener(this);

        // The controller drives the progress bar and reports back through this fragment's
        // ProgressResultListener methods.
        wakeWordHelper = new WakeWordProgressController(getActivity(), progressBar);
        wakeWordHelper.setResultListener(this);

        initLoadingHelper(ViewIds.refresh_layout);
    }

    final void stopLoad() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    protected void loadData(boolean refresh) {
        // The refresh flag is not used; every call makes the same request.
        OrionClient.getInstance().getWakeWordList(new WakeWordListCallback(this));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds.tv_wake_word_add) {
            Intent intent = new Intent(getActivity(), WakeWordBuildActivity.class);
            startActivity(intent);
            ClickReport.report("我的唤醒词页", "", "添加");
        }
    }

    @Override
    public boolean showPlayer() {
        return false;
    }

    private void switchWakeWord2(int id) {
        OrionClient.getInstance().switchWakeWord(id, new WakeWordSwitchCallback(this));
    }

    /**
     * Clears the switching flag, confirms with a toast, and reloads so the list shows the new
     * active word.
     */
    @Override
    public void onSuccess() {
        switching = false;
        ToastUtils.showToast(StringIds.orion_sdk_wake_word_switch_success);
        loadData(false);
    }

    @Override
    public void onCancel() {

    }

    /**
     * On failure only the flag and a toast change; the list is not reloaded.
     */
    @Override
    public void onFailed() {
        switching = false;
        ToastUtils.showToast(StringIds.orion_sdk_wake_word_switch_fail);
    }

    @Override
    public void onFragmentShow() {
        super.onFragmentShow();
        // Reloading on each show lets a word added through WakeWordBuildActivity appear on return.
        loadData(false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (switching) {
                WakeWordRollbackHelper.showRollbackDialog(getActivity(), wakeWordId);
            } else {
                getActivity().finish();
            }
            // Back is handled in both branches and returns false, so super.onKeyDown never sees
            // the back key.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        PageViewReport.report("native", "我的唤醒词页", "", "", "",
                "", "", "", "");
    }

    @Override
    public void onWakeWordSelected(WakeWordBean wakeWordBean) {
        // A selection from the adapter starts the switch using the bean's id.
        switchWakeWord2(wakeWordBean.getId());
    }
}
