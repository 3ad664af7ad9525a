/*
 * Shows the skill center list in a pull-to-refresh RecyclerView and fetches its content from
 * OrionClient. Each resume schedules a load one second later if the network is up, and pulling to
 * refresh starts the same load. A response fills the adapter's skills and banners and shows the
 * content, while a failure shows the retry view. Scrolling sets banner visibility from the visible
 * row positions. An item click either passes the skill's wake-up string to the host or opens the
 * skill's own activity.
 */
package com.sdk.orion.lib.skillbase.fragment;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sdk.orion.bean.SkillCenterBean;
import com.sdk.orion.bean.SkillCenterDetailBean;
import com.sdk.orion.bean.SkillCenterListBean;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.callback.SkillCenterListCallBack;
import com.sdk.orion.lib.skillbase.OrionSkillCenterActivity;
import com.sdk.orion.lib.skillbase.R;
import com.sdk.orion.lib.skillbase.adapter.OrionSkillCenterAdapter;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.BaseApp;
import com.sdk.orion.ui.baselibrary.fragment.BaseFragment;
import com.sdk.orion.ui.baselibrary.infoc.SkillCenterReport;
import com.sdk.orion.ui.baselibrary.utils.LogUtils;
import com.sdk.orion.ui.baselibrary.utils.NetUtil;

/**
 * Orion技能中心
 */
public class OrionSkillCenterFragment extends BaseFragment implements OrionSkillCenterAdapter.OnItemClickListener {

    private static final String TAG = "OrionSkillCenter";

    private SmartRefreshLayout mRefreshLayout;
    private OrionSkillCenterAdapter mAdapter;
    /**
     * Kept as a field so that scrollToBottom can move the list later. It stays null until initView
     * has run.
     */
    private LinearLayoutManager mLinearLayoutManager;

    /**
     * Pull-to-refresh uses the same load path as resume. The refresh flag is passed as false, and
     * loadData never reads it.
     */
    private OnRefreshListener mOnRefreshListener = new OnRefreshListener() {

        @Override
        public void onRefresh(@NonNull RefreshLayout refreshlayout) {
            loadData(false);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.orion_sdk_fragment_skill;
    }

    @Override
    protected void initView() {
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refresh_layout);
        mLinearLayoutManager = new LinearLayoutManager(mActivity);
        recyclerView.setLayoutManager(mLinearLayoutManager);
        recyclerView.setHasFixedSize(true);
        mAdapter = new OrionSkillCenterAdapter(getActivity(), this);
        mAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(mAdapter);
        initLoadingHelper(mRefreshLayout);
        mRefreshLayout.setOnRefreshListener(mOnRefreshListener);
        mRefreshLayout.e(true);
        mRefreshLayout.d(false);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int state) {
                super.onScrollStateChanged(recyclerView, state);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                // This cast always succeeds because initView installed a LinearLayoutManager on
                // this RecyclerView.
                LinearLayoutManager lm = (LinearLayoutManager) layoutManager;
                int visibleItemPosition = lm.findFirstVisibleItemPosition();
                LogUtils.d(TAG + " setBannerShow child count: " + layoutManager.getChildCount() +
                        ", firstVisibleItemPosition " + visibleItemPosition);
                // The banner counts as shown while at least two rows are attached and the first
                // visible position is 0 or 1. For example, 5 children with first visible 1 gives
                // true, and first visible 2 gives false.
                boolean isBannerShow = layoutManager.getChildCount() >= 2 && visibleItemPosition <= 1;
                setBannerShow(isBannerShow);
            }

        });
    }

    /**
     * The Handler is created on the calling thread, which is the main thread when called from
     * onResume, so the load runs there after 1000 ms. With no network nothing is loaded and the
     * current view stays as it is.
     */
    public void delayLoadData() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (NetUtil.checkNetWrokAvailable(getActivity())) {
                    loadData(false);
                }
            }
        }, 1000);
    }

    @Override
    public void onResume() {
        super.onResume();
        delayLoadData();
    }

    @Override
    protected void loadData(boolean refresh) {
        // Both callbacks return early once the activity is gone or finishing. The adapter and the
        // content or retry views are therefore only updated while the host is alive.
        OrionClient.getInstance().getSkillCenterXY(new SkillCenterListCallBack() {
            @Override
            public void onFailed(int errorCode, String s) {
                mRefreshLayout.c(true);
                Activity activity = getActivity();
                Log.d(TAG, "s:" + s);
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                showRetryView();
            }

            @Override
            public void onResponse(SkillCenterListBean skillCenterListBean) {
                Activity activity = getActivity();
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                // Skills and banners are both set before showContentView, so the content appears
                // already filled.
                mAdapter.setData(skillCenterListBean.getSkillList());
                mAdapter.setBanners(skillCenterListBean.getBannerList());
                showContentView();
                mRefreshLayout.c(true);
            }
        });
    }

    private void getSkillDetail(String skillId, String currentVId) {
        OrionClient.getInstance().getSkillCenterDetailTest(skillId, currentVId, "",
                new JsonXYCallback<SkillCenterDetailBean>() {
                    @Override
                    public void onSucceed(SkillCenterDetailBean detailBean) {

                    }

                    @Override
                    public void onFailed(int code, String msg) {

                    }
                });
    }

    @Override
    public void onItemClick(SkillCenterBean.SkillCollect skillCollect, SkillCenterBean skillCenterBean) {
        // Clicks that lack either bean are ignored. Otherwise the click is reported with the
        // skill's id and name and the category's id and name.
        if (skillCollect == null || skillCenterBean == null) {
            return;
        }
        SkillCenterReport.report("click", skillCollect.getSkillId(), skillCollect.getSkillName(),
                skillCenterBean.getCategoryId(), skillCenterBean.getCategoryName());

        // A non-empty wake-up string launches the skill through the host's jump listener with that
        // string. Otherwise OrionSkillCenterActivity opens for the clicked skill.
        if (!TextUtils.isEmpty(skillCollect.getSkillWake_up())) {
            getSkillDetail(skillCollect.getSkillId(), skillCollect.getSkillVersion());
            BaseApp.getInstance().getHostJumpListener().onClick(skillCollect.getSkillWake_up());
        } else {
            OrionSkillCenterActivity.start(getActivity(), skillCollect);
        }
    }

    public void scrollToBottom() {
        // Requires that initView has run and the list is non-empty, since an empty adapter would
        // give position -1. With 10 items it scrolls to position 9.
        if (mLinearLayoutManager != null && mAdapter != null && mAdapter.getItemCount() > 0) {
            mLinearLayoutManager.scrollToPosition(mAdapter.getItemCount() - 1);
        }
    }
}
