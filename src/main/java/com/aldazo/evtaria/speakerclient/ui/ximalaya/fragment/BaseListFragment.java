/*
 * Base for pull-to-refresh list screens. initView wires the PtrFrameLayout header and handler, the
 * ListView with the subclass's adapter, and a load-more callback when the list is a
 * LoadMoreListView. Subclasses supply the adapter, data loading and refresh. They keep rows in the
 * shared items list and report results through notifyAdapter, refreshComplete and the hint
 * methods. The hint overlay for loading, network error and no content is inflated from a ViewStub
 * on first use. Each UI change is posted to the activity's UI thread and skipped when the fragment
 * has no activity, and tapping the error or empty hint calls refresh.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment;

import android.view.View;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.github.ybq.android.spinkit.b.r;
import com.github.ybq.android.spinkit.c.f_2;
import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.basefw.BaseFragment;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.LoadMoreListView;
import com.ximalaya.ting.android.xmtrace.PluginAgent;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 封装了一个常用的下拉刷新的ListView界面
 */
public abstract class BaseListFragment<T> extends BaseFragment implements AdapterView.OnItemClickListener {

    /**
     * Static join point descriptors for the two hint-click lambdas. ajc$preClinit builds them
     * once, and they are handed to PluginAgent when a hint is tapped.
     */
    private static JoinPoint.StaticPart networkErrorClickJoinPoint = null;
    private static JoinPoint.StaticPart noContentClickJoinPoint = null;

    protected PtrFrameLayout ptrFrame;
    protected ListView listView;
    /**
     * Row data the subclass adapter is built on; notifyAdapter may clear it before redrawing.
     */
    protected List<T> items = new ArrayList<>();
    /**
     * getAdapter is expected to assign this, because notifyAdapter calls notifyDataSetChanged on
     * it.
     */
    protected BaseAdapter adapter;

    /**
     * The hint views are null until inflateViewStub first runs.
     */
    private View hintView;
    private TextView hintText;
    private ImageView hintImage;
    /**
     * Footer spinner drawable, started by initListFooter and stopped in onDestroyView.
     */
    private f_2 footerDrawable;
    private ImageView hintAnimView;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        // Builds the descriptors for the lambdas behind showNetworkError and showNoContent; the
        // trailing numbers are passed through as given.
        Factory factory = new Factory("BaseListFragment.java", BaseListFragment.class);
        networkErrorClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda$showNetworkError$5",
                "com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment.BaseListFragment", "android.view.View", "v", "",
                "void"), 227);
        noContentClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda$showNoContent$2",
                "com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment.BaseListFragment", "android.view.View", "v", "",
                "void"), 184);
    }

    protected abstract ListAdapter getAdapter();

    protected abstract void loadMoreData();

    abstract void refresh();

    protected abstract void onRefresh(PtrFrameLayout frame);

    protected abstract void initData();

    @Override
    protected void initView() {
        ptrFrame = rootView.findViewById(R.id.ptr_frame);
        MaterialHeader header = new MaterialHeader(getActivity());
        // Adds 32 px of bottom padding under the header; the header then takes 1500 ms to close
        // after a refresh ends.
        header.setPadding(0, 0, 0, 32);
        ptrFrame.setDurationToCloseHeader(1500);
        ptrFrame.setHeaderView(header);
        // The header is also registered as a UI handler so it receives pull state changes, not
        // just display as the header view.
        ptrFrame.addPtrUIHandler(header);
        // Pull gestures are decided by ListPtrRefreshHandler, which holds this fragment.
        ptrFrame.setPtrHandler(new ListPtrRefreshHandler(this));

        listView = (ListView) findViewById(R.id.list);
        // getAdapter is called once here, and its result becomes the list's adapter.
        listView.setAdapter(getAdapter());
        listView.setOnItemClickListener(this);
        // Only a LoadMoreListView gets the load-more callback; a plain ListView from the layout
        // gets no paging.
        if (listView instanceof LoadMoreListView) {
            LoadMoreListView listView1 = (LoadMoreListView) listView;
            listView1.setLoadMoreCallback(new ListLoadMoreCallback(this));
        }
    }

    @Override
    protected void loadData() {
        // Initial loading is left entirely to the subclass.
        initData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fra_base_list;
    }

    private void inflateViewStub() {
        // A ViewStub can be inflated only once, so the null check makes later calls reuse the same
        // hint views.
        if (hintView == null) {
            ViewStub viewStub = (ViewStub) findViewById(R.id.view_hint);
            viewStub.inflate();
            // rl_container, tv_des, iv_pic and iv_anim all come from the inflated hint layout.
            hintView = findViewById(R.id.rl_container);
            hintText = (TextView) hintView.findViewById(R.id.tv_des);
            hintImage = (ImageView) hintView.findViewById(R.id.iv_pic);
            hintAnimView = (ImageView) hintView.findViewById(R.id.iv_anim);
        }
    }

    /**
     * 给list的footer设置加载动画
     */
    protected void initListFooter(View listFooterImg) {
        // The footer's iv_anim view is a SpinKitView. footerDrawable receives the theme color
        // through b, becomes its background and is started; onDestroyView stops it.
        ProgressBar footerProgress = (SpinKitView) listFooterImg.findViewById(R.id.iv_anim);
        footerDrawable = new f_2();
        int color = this.getResources().getColor(R.color.main_theme_color);
        footerDrawable.b(color);
        footerProgress.setBackgroundDrawable(footerDrawable);
        footerDrawable.start();
    }

    public void showLoading() {
        inflateViewStub();
        // A detached fragment has no activity to post to, so no loading hint is shown.
        if (getActivity() == null) {
            return;
        }

        getActivity().runOnUiThread(() -> {
            hintView.setVisibility(View.VISIBLE);
        // Clearing the listener makes taps during loading do nothing.
        hintView.setOnClickListener(null);

        hintImage.setVisibility(View.GONE);

        hintAnimView.setVisibility(View.VISIBLE);
            // A fresh b_2 drawable is created on each call, given the theme color through b, and
            // started in iv_anim.
            r loadingView = new com.github.ybq.android.spinkit.c.b_2();
        int mainColor = getResources().getColor(R.color.main_theme_color);
        loadingView.b(mainColor);
        hintAnimView.setBackgroundDrawable(loadingView);
            loadingView.start();
        hintText.setText("加载中");
        });

    }

    /**
     * 显示网络错误，提示点击可进行重试
     */
    public void showNetworkError() {
        inflateViewStub();
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(() -> {

        hintView.setVisibility(View.VISIBLE);
        // A tap reports the click to PluginAgent with its join point, then calls the subclass
        // refresh to retry.
        hintView.setOnClickListener(v -> {
            JoinPoint joinPoint = Factory.makeJP(networkErrorClickJoinPoint, this, this, v);
            PluginAgent.aspectOf().onClickLambda(joinPoint);
            refresh();
        });

        hintImage.setVisibility(View.VISIBLE);

        // The loading animation view is hidden so only the static no-network image shows.
        hintAnimView.setVisibility(View.GONE);
            hintImage.setImageResource(R.drawable.no_net);
        hintText.setText("网络好像不好");
        });
    }

    /**
     * 显示无内容，提示点击可进行刷新
     */
    public void showNoContent() {
        inflateViewStub();
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(() -> {

        hintView.setVisibility(View.VISIBLE);
        // Same retry path as the network error hint, reported under its own join point.
        hintView.setOnClickListener(v -> {
            JoinPoint joinPoint = Factory.makeJP(noContentClickJoinPoint, this, this, v);
            PluginAgent.aspectOf().onClickLambda(joinPoint);
            refresh();
        });

        hintImage.setVisibility(View.VISIBLE);

        hintAnimView.setVisibility(View.GONE);
            hintImage.setImageResource(R.drawable.no_content);
        hintText.setText("暂无内容");
        });
    }

    /**
     * 隐藏hintView
     */
    public void hideHintView() {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(() -> {

        // If the stub was never inflated, hintView is null and there is nothing to hide.
        if (hintView != null) {
            hintView.setVisibility(View.GONE);
            // Drops the retry listener together with the hidden view.
            hintView.setOnClickListener(null);
        }
        });
    }

    /**
     * 上拉加载更多结束(成功或者失败等状态)
     */
    public void notifyAdapter(int status) {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(() -> {

        // Statuses 0, 1 and 3 keep items, and 2 clears them before the redraw. For example,
        // notifyAdapter(2) empties the list, redraws it and sets load state 2.
        switch (status) {
            case 0:
                break;
            case 1:
                break;
            /*
             * 清空旧数据
             */
            case 2:
                items.clear();
                break;
            case 3:
                break;
        }

        adapter.notifyDataSetChanged();

            // Load state passes through unchanged for 0, 1 and 2, but status 3 maps to load state
            // 4. Any other status only redraws the adapter.
            if (listView instanceof LoadMoreListView) {
                // This local shadows the field; it is the same list, cast to LoadMoreListView.
                LoadMoreListView listView = (LoadMoreListView) BaseListFragment.this.listView;
                switch (status) {
                    case 0:
                        listView.setLoadState(0);
                        break;
                    case 1:
                        listView.setLoadState(1);
                        break;
                    case 2:
                        listView.setLoadState(2);
                        break;
                    /*
                     * 加载结束，没有更多
                     */
                    case 3:
                        listView.setLoadState(4);
                        break;
                }
            }
        });
    }

    public boolean canUpdateUi() {
        // True only while the fragment is added and is neither being removed nor detached.
        return isAdded() && !isRemoving() && !isDetached();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // footerDrawable is null when initListFooter never ran.
        if (footerDrawable != null) {
            footerDrawable.stop();
        }
    }

    protected boolean checkCanRefresh(PtrFrameLayout frame, View content, View header) {
        ListView listView = this.listView;
        // Pull is allowed when the list has no children, or when the first item is shown and its
        // top has not scrolled above the top padding. For example, position 0 with child top 0 and
        // padding 0 gives true, while first visible position 3 gives false.
        if (listView.getChildCount() <= 0 || (listView.getFirstVisiblePosition() <= 0 && listView.getChildAt(0).getTop() >= listView.getPaddingTop())) {
            return true;
        }
        return false;
    }

    protected void refreshComplete() {
        if (getActivity() == null) {
            return;
        }
        // Ends the pull-to-refresh animation, touching ptrFrame only on the UI thread.
        getActivity().runOnUiThread(() -> ptrFrame.refreshComplete());
    }
}
