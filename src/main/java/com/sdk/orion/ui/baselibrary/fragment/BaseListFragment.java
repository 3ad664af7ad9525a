/*
 * Abstract list screen combining a pull-to-refresh frame, a ListView and a lazily inflated hint
 * overlay for loading, network-error and empty states. The parent class inflates
 * lib_basefra_base_list and calls initView. initView wires the refresh handler to checkCanRefresh
 * and onRefresh, installs getAdapter's result with this fragment as item listener, and hooks
 * load-more into loadMoreData and initListFooter when the list is a LoadMoreListView. The first
 * load starts from the parent's loadData through initData. Subclasses report results through
 * refreshComplete and notifyAdapter and switch the overlay; these post their view work to the
 * activity's UI thread and do nothing when no activity is attached.
 */
package com.sdk.orion.ui.baselibrary.fragment;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.github.ybq.android.spinkit.b.r;
import com.github.ybq.android.spinkit.c.f_2;
import com.sdk.orion.ui.baselibrary.R;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.LoadMoreListView;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.reflect.Factory;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;

public abstract class BaseListFragment<T> extends BaseFragmentLib implements AdapterView.OnItemClickListener {

    /**
     * Status codes accepted by notifyAdapter; STATUS_NO_MORE is 3 here but is passed to the list
     * as load-more code 4.
     */
    public static final int STATUES_OK = 0;
    public static final int STATUS_NO_MORE = 3;
    public static final int STATUES_NETWORK_ERROR = 1;
    public static final int STATUES_NO_CONTENT = 2;

    protected PtrFrameLayout mPtrFrameLayout;
    protected ListView mListView;
    protected BaseAdapter mAdapter;
    /**
     * Backing data filled by subclasses; in this class only notifyAdapter with STATUES_NO_CONTENT
     * clears it.
     */
    protected List<T> mDataList = new ArrayList<>();


    /**
     * Footer animation kept so onDestroyView can stop it; it is replaced each time initListFooter
     * runs.
     */
    private f_2 mCg;

    /**
     * True only while the fragment is added, not being removed and not detached; useful before
     * touching views from asynchronous callbacks.
     */
    public boolean canUpdateUi() {
        return isAdded() && !isRemoving() && !isDetached();
    }

    @Override
    public abstract void onItemClick(AdapterView<?> parent, View view, int position, long id);

    @Override
    protected void initView() {
        mPtrFrameLayout = mContentView.findViewById(R.id.ptr_frame);
        MaterialHeader header = new MaterialHeader(getActivity());
        // Padding is in pixels: 32 px below the header.
        header.setPadding(0, 0, 0, 32);
        // The header takes 1500 ms to close after a refresh completes.
        mPtrFrameLayout.setDurationToCloseHeader(1500);
        mPtrFrameLayout.setHeaderView(header);
        mPtrFrameLayout.addPtrUIHandler(header);
        mPtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                AppMethodBeat.i(56210);
                boolean canRefresh = checkCanRefresh(frame, content, header);
                AppMethodBeat.o(56210);
                return canRefresh;
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                AppMethodBeat.i(56211);
                onRefresh(frame);
                AppMethodBeat.o(56211);
            }

        });

        mListView = findViewById(R.id.list);
        // getAdapter is called once here and its result is not stored, so mAdapter must be
        // assigned separately for notifyAdapter to work.
        mListView.setAdapter(getAdapter());
        mListView.setOnItemClickListener(this);

        // Load-more is wired only when the layout provides a LoadMoreListView; a plain ListView
        // gets pull-to-refresh only.
        if (mListView instanceof LoadMoreListView) {
            ((LoadMoreListView) mListView).setLoadMoreCallback(new LoadMoreListView.Callback() {

                /**
                 * 加载更多
                 */
                @Override
                public void loadMore() {
                    AppMethodBeat.i(56215);
                    loadMoreData();
                    AppMethodBeat.o(56215);
                }

                /**
                 * 初始化footer
                 *
                 * @param footer {@link View}
                 */
                @Override
                public void initFooter(View footer) {
                    AppMethodBeat.i(56216);
                    initListFooter(footer);
                    AppMethodBeat.o(56216);
                }
            });
        }
    }

    protected void initListFooter(View view) {
        SpinKitView iv_home_anim = (SpinKitView) view.findViewById(R.id.iv_anim);
        mCg = new f_2();
        // The footer animation takes the theme colour from resources.
        int color = getResources().getColor(R.color.main_theme_color);
        mCg.b(color);
        iv_home_anim.setBackgroundDrawable(mCg);
        mCg.start();
    }

    protected boolean checkCanRefresh(PtrFrameLayout frame, View content, View header) {
        // Allows a pull only at the very top of the list: when it has no children, or when the
        // first visible position is 0 and the first child's top is at or below the top padding.
        // With padding 8, a first child at top 8 allows a refresh, while one at top -5 (partly
        // scrolled off) does not.
        int count = mListView.getChildCount();
        if (count > 0) {
            if (mListView.getFirstVisiblePosition() <= 0
                    && mListView.getChildAt(0).getTop() >= mListView.getPaddingTop()) {
                return true;
            }
        } else {
            return true;
        }
        return false;
    }

    protected abstract void onRefresh(PtrFrameLayout frame);

    @Override
    protected void loadData() {
        initData();
    }

    protected abstract void initData();

    protected abstract ListAdapter getAdapter();

    @Override
    public int getLayoutId() {
        return R.layout.lib_basefra_base_list;

    }


    /**
     * 刷新整个列表
     */
    protected abstract void refresh();

    /**
     * 加载更多回调
     */
    public abstract void loadMoreData();

    protected void refreshComplete() {
        if (getActivity() != null) {
            // Posted to the UI thread so it can be called from a background callback; skipped when
            // the fragment has no activity.
            getActivity().runOnUiThread(() -> mPtrFrameLayout.refreshComplete());
        }
    }

    public void notifyAdapter(final int status) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                // Only STATUES_NO_CONTENT changes the data, clearing it before the adapter is
                // notified; every status, unknown ones included, triggers notifyDataSetChanged.
                if (status == STATUES_OK) {
                } else if (status == STATUES_NETWORK_ERROR) {
                } else if (status == STATUES_NO_CONTENT) {
                    mDataList.clear();
                }
                mAdapter.notifyDataSetChanged();
                if (mListView instanceof LoadMoreListView) {
                    // Maps statuses to load-more completion codes: OK to 0, network error to 1, no
                    // content to 2 and STATUS_NO_MORE (3) to 4. Other values leave the footer
                    // untouched.
                    switch (status) {
                        case STATUES_OK:
                            ((LoadMoreListView) mListView).onLoadMoreComplete(0);
                            break;
                        case STATUES_NETWORK_ERROR:
                            ((LoadMoreListView) mListView).onLoadMoreComplete(1);
                            break;
                        case STATUES_NO_CONTENT:
                            ((LoadMoreListView) mListView).onLoadMoreComplete(2);
                            break;
                        case STATUS_NO_MORE:
                            ((LoadMoreListView) mListView).onLoadMoreComplete(4);
                            break;
                    }
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the footer animation when the view is torn down; mCg is null if no footer was ever
        // set up.
        if (mCg != null) {
            mCg.stop();
        }
    }

    /**
     * Overlay views, null until inflateViewStub first runs.
     */
    private View mRlContainer;
    private TextView mTvDes;
    private ImageView mIvPic;
    private ImageView mIvAnim;

    public void hideHintView() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                // Does nothing if the overlay was never inflated. Clearing the listener stops a
                // hidden overlay from triggering refresh.
                if (mRlContainer != null) {
                    mRlContainer.setVisibility(View.GONE);
                    mRlContainer.setOnClickListener(null);
                }
            });
        }
    }

    private void inflateViewStub() {
        // Inflates the ViewStub only once. After inflation the stub is no longer in the layout, so
        // the null check on mRlContainer prevents a second lookup that would find nothing. This
        // runs on the calling thread, before the UI post.
        if (mRlContainer == null) {
            ViewStub protVS = findViewById(R.id.view_hint);
            protVS.inflate();
            mRlContainer = findViewById(R.id.rl_container);
            mTvDes = mRlContainer.findViewById(R.id.tv_des);
            mIvPic = mRlContainer.findViewById(R.id.iv_pic);
            mIvAnim = mRlContainer.findViewById(R.id.iv_anim);
        }
    }

    public void showLoading() {
        inflateViewStub();
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                mRlContainer.setVisibility(View.VISIBLE);
                // Clears any retry listener left by the error or empty state, so taps while
                // loading do nothing.
                mRlContainer.setOnClickListener(null);

                mIvPic.setVisibility(View.GONE);
                mIvAnim.setVisibility(View.VISIBLE);
                // A new animation drawable is created and started on every call.
                r threeBounce = new com.github.ybq.android.spinkit.c.b_2();
                int color = getResources().getColor(R.color.main_theme_color);
                threeBounce.b(color);
                mIvAnim.setBackgroundDrawable(threeBounce);
                threeBounce.start();

                mTvDes.setText("加载中");
            });
        }
    }

    public void showNetworkError() {
        inflateViewStub();
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                mRlContainer.setVisibility(View.VISIBLE);
                // A tap reports the click to PluginAgent with a join point built from
                // networkErrorClickPoint, then calls refresh.
                mRlContainer.setOnClickListener(view -> {
                    JoinPoint joinPoint = Factory.makeJP(networkErrorClickPoint, this, this, view);
                    PluginAgent.aspectOf().onClickLambda(joinPoint);
                    refresh();
                });

                mIvPic.setVisibility(View.VISIBLE);
                mIvAnim.setVisibility(View.GONE);
                mIvPic.setImageResource(R.drawable.orion_sdk_base_img_no_network);
                mTvDes.setText("网络好像不好,点击重试");
            });
        }
    }

    /**
     * Static descriptions of the two click lambdas, set in preClinit during class initialization.
     */
    private static JoinPoint.StaticPart networkErrorClickPoint;
    private static JoinPoint.StaticPart noContentClickPoint;

    /**
     * @param msg 提示内容
     */
    public void showNoContent(final String msg) {
        inflateViewStub();
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                mRlContainer.setVisibility(View.VISIBLE);
                mRlContainer.setOnClickListener(view -> {
                    JoinPoint joinPoint = Factory.makeJP(noContentClickPoint, this, this, view);
                    PluginAgent.aspectOf().onClickLambda(joinPoint);
                    refresh();
                });

                mIvPic.setVisibility(View.VISIBLE);
                mIvAnim.setVisibility(View.GONE);
                mIvPic.setImageResource(R.drawable.no_content);
                // A null or empty msg falls back to the default empty-state text.
                if (TextUtils.isEmpty(msg)) {
                    mTvDes.setText("暂无内容");
                } else {
                    mTvDes.setText(msg);
                }
            });
        }
    }


    /**
     * Builds both static parts once. The static block below calls it during class initialization,
     * before any click can create a join point.
     */
    private static void preClinit() {
        Factory factory = new Factory("BaseListFragment.java", BaseListFragment.class);
        networkErrorClickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda$showNetworkError$5", "com.sdk.orion.ui.baselibrary.fragment.BaseListFragment", "android.view.View", "v", "", "void"), 231);
        noContentClickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda$showNoContent$2", "com.sdk.orion.ui.baselibrary.fragment.BaseListFragment", "android.view.View", "v", "", "void"), 184);
    }

    static {
        preClinit();
    }
}
