/*
 * Shows the skill catalog as a two-column grid with pull-to-refresh, and opens a skill's detail
 * screen when an item is tapped. Pull-to-refresh and every resume both call loadData, which sends
 * two independent requests: one returns the skill list, which is filtered before it reaches the
 * adapter, and the other returns the styled data used for banners. initView must run before any
 * response arrives, since both callbacks use mAdapter and mRefreshLayout. A click either redraws
 * the list or opens the skill, through a registered fragment or the default skill activity.
 */
package com.sdk.orion.lib.skillbase.fragment;

import android.app.Activity;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sdk.orion.bean.SkillListBean;
import com.sdk.orion.bean.SkillListWithStyleBean;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.lib.skillbase.OrionSkillActivity;
import com.sdk.orion.lib.skillbase.OrionSkillRecord;
import com.sdk.orion.lib.skillbase.OrionSkillRegister;
import com.sdk.orion.lib.skillbase.R;
import com.sdk.orion.lib.skillbase.adapter.OrionSkillAdapter;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.BaseApp;
import com.sdk.orion.ui.baselibrary.activity.ContainsFragmentActivity;
import com.sdk.orion.ui.baselibrary.fragment.BaseFragment;
import com.sdk.orion.ui.baselibrary.infoc.FunctionReporter;
import com.sdk.orion.ui.baselibrary.utils.NetUtil;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

public class OrionSkillFragment extends BaseFragment implements OrionSkillAdapter.OnItemClickListener {

    private SmartRefreshLayout mRefreshLayout;
    private GridLayoutManager mGridLayoutManager;
    private OrionSkillAdapter mAdapter;
    /**
     * Created in the constructor but only attached to mRefreshLayout in initView, so pulling
     * before initView has no effect.
     */
    private OnRefreshListener mOnRefreshListener;

    @Override
    protected int getLayoutId() {
        return R.layout.orion_sdk_fragment_skill;
    }

    public OrionSkillFragment() {
        AppMethodBeat.i(40690);
        mOnRefreshListener = new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                AppMethodBeat.i(40627);
                loadData(false);
                AppMethodBeat.o(40627);
            }
        };
        AppMethodBeat.o(40690);
    }

    @Override
    protected void initView() {
        AppMethodBeat.i(40693);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refresh_layout);
        mGridLayoutManager = new GridLayoutManager(mActivity, 2);
        recyclerView.setLayoutManager(mGridLayoutManager);
        // Item view type 2 takes one of the two spans, so two such items share a row. Every other
        // type takes both spans and fills a full row, for example a header or banner row.
        mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                AppMethodBeat.i(40616);
                int size = 2;
                // getSpanSize runs during layout, and by then mAdapter has been assigned further
                // down.
                if (mAdapter.getItemViewType(position) == 2) {
                    size = 1;
                }
                AppMethodBeat.o(40616);
                return size;
            }
        });
        recyclerView.setHasFixedSize(true);
        mAdapter = new OrionSkillAdapter(getActivity());
        mAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(mAdapter);
        initLoadingHelper(mRefreshLayout);
        mRefreshLayout.setOnRefreshListener(mOnRefreshListener);
        mRefreshLayout.e(true);
        mRefreshLayout.d(false);
        AppMethodBeat.o(40693);
    }

    @Override
    protected void loadData(boolean isRefresh) {
        AppMethodBeat.i(40704);
        // The two requests are independent, so their callbacks can arrive in either order.
        OrionClient.getInstance().getSkillList(new JsonXYCallback<List<SkillListBean>>() {
            @Override
            public void onSucceed(List<SkillListBean> skillList) {
                AppMethodBeat.i(40631);
                Activity activity = getActivity();
                // If the host activity is gone or finishing, the response is dropped and no view
                // is touched.
                if (activity == null || activity.isFinishing()) {
                    AppMethodBeat.o(40631);
                    return;
                }
                OrionSkillFragment.this.showContentView();
                List<SkillListBean> originData = mAdapter.getOriginData();
                // The list is rebuilt only when it differs from the adapter's current data. An
                // equal list skips setData, but the refresh is still finished.
                if (originData == null || !originData.equals(skillList)) {
                    // 筛选掉智能家居
                    List<SkillListBean> mSkillListBeans = new ArrayList<>();
                    // A skill is dropped only when its category name equals the localized
                    // smarthome_skill string. A bean whose category is null is kept, because
                    // equals returns false for null.
                    for (SkillListBean bean : skillList) {
                        if (!BaseApp.getAppContext().getString(R.string.smarthome_skill).equals(bean.getCategory_name())) {
                            mSkillListBeans.add(bean);
                        }
                    }
                    mAdapter.setData(mSkillListBeans);
                }
                mRefreshLayout.c(true);
                AppMethodBeat.o(40631);
            }

            @Override
            public void onFailed(int code, String errorMsg) {
                AppMethodBeat.i(40634);
                Activity activity = getActivity();
                if (activity == null || activity.isFinishing()) {
                    AppMethodBeat.o(40634);
                    return;
                }
                OrionSkillFragment.this.showRetryView();
                mRefreshLayout.c(true);
                AppMethodBeat.o(40634);
            }
        });
        // A failed banner request is ignored: the skill list stays as it is and no retry view is
        // shown.
        OrionClient.getInstance().getSkillListWithStyle(new JsonXYCallback<SkillListWithStyleBean>() {
            @Override
            public void onSucceed(SkillListWithStyleBean skillList) {
                AppMethodBeat.i(40680);
                mAdapter.setBanners(skillList);
                AppMethodBeat.o(40680);
            }

            @Override
            public void onFailed(int code, String errorMsg) {

            }
        });
        AppMethodBeat.o(40704);
    }

    @Override
    public void onItemClick(int pos) {
        AppMethodBeat.i(40701);
        // A position of -1 opens nothing and only asks the adapter to redraw every item.
        if (pos == -1) {
            mAdapter.notifyDataSetChanged();
        } else {
            // 打开技能详情
            SkillListBean.DataBean bean = (SkillListBean.DataBean) mAdapter.getDataList().get(pos);
            if (bean == null) {
                AppMethodBeat.o(40701);
                return;
            }
            int type = bean.getSkill_type();
            // The skill type selects the registered record. With no fragment registered, the bean
            // goes to OrionSkillActivity. Otherwise a container activity hosts the record's
            // fragment with its bundle, an empty string and two true flags.
            OrionSkillRecord skillRecord = OrionSkillRegister.getInstance().getSkillRecord(type);
            if(skillRecord.getFragment() == null){
                OrionSkillActivity.start(getActivity(),bean);
            }else {
                getActivity().startActivity(ContainsFragmentActivity.getStartIntent(getActivity(),skillRecord.getFragment(),"",true,true,skillRecord.getBundle()));
            }
            //埋点上报
            FunctionReporter.report(bean.getSkill_name(),bean.getSkill_id());
        }
        AppMethodBeat.o(40701);
    }

    @Override
    public void onResume() {
        AppMethodBeat.i(40696);
        super.onResume();
        // Each resume schedules a fetch one second later on this thread's looper. The network is
        // checked when the fetch runs, not when it is scheduled. Repeated fetches with unchanged
        // data skip setData because of the equality check in onSucceed.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                AppMethodBeat.i(40623);
                if (NetUtil.checkNetWrokAvailable(getActivity())) {
                    loadData(false);
                }
                AppMethodBeat.o(40623);
            }
        }, 1000);
        AppMethodBeat.o(40696);
    }

    public void scrollToBottom() {
        AppMethodBeat.i(40708);
        // Does nothing before initView has run or when the list is empty. Otherwise it scrolls to
        // the last index: 10 items scroll to position 9.
        if (mGridLayoutManager != null && mAdapter != null && mAdapter.getItemCount() > 0) {
            mGridLayoutManager.scrollToPosition(mAdapter.getItemCount() - 1);
        }
        AppMethodBeat.o(40708);
    }
}
