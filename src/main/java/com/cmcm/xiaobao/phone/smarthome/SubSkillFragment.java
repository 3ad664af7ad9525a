/*
 * Shows a two-column grid of skills with an optional banner header, loaded when the lazy-load base
 * calls loadData. allRefresh starts two independent requests. The skill-list request drops
 * smart-home category entries before handing the rest to NewSkillAdapter. The banner request turns
 * its result into a header in the HeaderAndFooterWrapper, which also carries a fixed footer. Each
 * response is serialized with Gson and compared with the last one applied, so identical data does
 * not rebuild the views. initView must have run before either response arrives, since both
 * callbacks use the adapters it creates.
 */
package com.cmcm.xiaobao.phone.smarthome;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.cmcm.xiaobao.phone.infoc.reporter.FunctionReport;
import com.cmcm.xiaobao.phone.smarthome.activity.BrandDetailActivity;
import com.cmcm.xiaobao.phone.smarthome.adapter.NewSkillAdapter;
import com.cmcm.xiaobao.phone.smarthome.base.AbstractLazyLoadFragment;
import com.cmcm.xiaobao.phone.smarthome.sdk.SmartHomeSDK;
import com.cmcm.xiaobao.phone.smarthome.widget.HeaderAndFooterWrapper;
import com.cmcm.xiaobao.phone.smarthome.widget.SkillBannerView;
import com.sdk.orion.bean.BannerListBean;
import com.sdk.orion.bean.SkillListBean;
import com.sdk.orion.callback.JsonCallback;
import com.sdk.orion.lib.skillbase.OrionSkillRecord;
import com.sdk.orion.lib.skillbase.OrionSkillRegister;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.BaseApp;
import com.sdk.orion.ui.baselibrary.activity.ContainsFragmentActivity;
import com.sdk.orion.ui.baselibrary.listener.ModelCommUtil;
import com.sdk.orion.ui.baselibrary.plantform.freepay.listener.OrionSkillQqDetailActivityListener;
import com.sdk.orion.ui.baselibrary.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SubSkillFragment extends AbstractLazyLoadFragment {


    private static final String TAG = SubSkillFragment.class.getSimpleName();
    private SkillBannerView mSkillBannerView;
    private List<BannerListBean> mBannerList;
    private List<SkillListBean> mSkillList;
    /**
     * Inner adapter holding the skill items; both span lookups read their view types from it.
     */
    private NewSkillAdapter mSkillAdapter;
    /**
     * Wraps mSkillAdapter so a banner header and the footer can sit around its items; this is the
     * adapter set on the RecyclerView.
     */
    private HeaderAndFooterWrapper skillAdapter;
    /**
     * Gson JSON of the last non-empty skill list applied, used to skip identical responses; it
     * stays null until the first one.
     */
    private String oldData;
    /**
     * Initial list handed to NewSkillAdapter; later data reaches the adapter through
     * notifySkillDataChanged, not through this field.
     */
    private List<SkillListBean> mOtherList = new ArrayList<>();

    public static SubSkillFragment newInstance( ) {
        SubSkillFragment fragment = new SubSkillFragment();
        return fragment;
    }

    @Override
    protected void loadData() {
        allRefresh();
    }

    @Override
    protected int getLayoutId() {
        return  R.layout.sh_sdk_fragment_smarthome_device_list_1;
    }

    @Override
    protected void initView() {
        RecyclerView mRecyclerView = (RecyclerView) mContentView.findViewById(R.id.skill_list);
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 2);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        // Items with an even view type take one column and odd types span both. This lookup uses
        // raw positions, which match the inner adapter only while no header is present;
        // resetGridLayoutManager replaces it once a banner exists.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return (mSkillAdapter.getItemViewType(position) % 2 == 0) ? 1 : 2;
            }
        });
        initSkillAdapter();
        skillAdapter = new HeaderAndFooterWrapper( mSkillAdapter);
        // The footer is added once here, before the wrapper is set on the RecyclerView.
        View view = View.inflate(mActivity, R.layout.orion_sdk_view_footer, null);
        skillAdapter.addFooterView(view);
        mRecyclerView.setAdapter(skillAdapter);
        initLoadingHelper( mRecyclerView);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                // The cast holds because GridLayoutManager extends LinearLayoutManager.
                final int first = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                LogUtils.d(TAG + " setBannerShow child count: " + layoutManager.getChildCount() + ", firstVisibleItemPosition " + first);
                // Passes true only while at least two children are laid out and the first visible
                // position is 0 or 1. For example, first = 1 with 6 children gives true, and first
                // = 2 gives false.
                setBannerShow(layoutManager.getChildCount() >= 2 && first <= 1);
            }
        });


    }

    @Override
    public void onResume() {
        super.onResume();
        // The banner view exists only after a non-empty banner list has arrived, so loop control
        // is skipped until then.
        if (mSkillBannerView != null) {
            mSkillBannerView.startLoop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mSkillBannerView != null) {
            mSkillBannerView.stopLoop();
        }
    }


    public void allRefresh() {
        // The two requests run independently; either may finish first and neither waits for the
        // other.
        getSkillList();
        getSkillBanner();
    }

    private void initSkillAdapter() {
        mSkillAdapter = new NewSkillAdapter(getActivity(), mOtherList);
        mSkillAdapter.setOnClickListener(new NewSkillAdapter.OnClickListener() {
            @Override
            public void onItemClick(View itemView, SkillListBean.DataBean dataBean, int position) {

                // Taps on category rows and null items are ignored.
                if (dataBean != null && !dataBean.isCategory()) {
                    FunctionReport.report(dataBean.getSkill_name() , dataBean.getSkill_id());


                    int type = dataBean.getSkill_type();
                    // If the record for this skill type supplies a fragment, that fragment opens
                    // inside ContainsFragmentActivity with the record's bundle. Otherwise the auth
                    // type picks the screen: an empty value goes to the listener's detail
                    // activity, and any other value to BrandDetailActivity.
                    OrionSkillRecord record = OrionSkillRegister.getInstance().getSkillRecord(type);
                    if (record.getFragment() == null) {
                        if (TextUtils.isEmpty(dataBean.getAuth_type())) {
                            OrionSkillQqDetailActivityListener mLister = ModelCommUtil.getOrionSkillQqDetailActivityListener();
                            mLister.openSkillQqDetailActivity(getActivity(), dataBean);
                        } else {
                            BrandDetailActivity.startBrandDetailActivity(getActivity(), dataBean);
                        }
                    } else {
                        getActivity().startActivity(ContainsFragmentActivity.getStartIntent(getActivity(), record.getFragment(), "", true, true, record.getBundle()));
                    }
                }
            }
        });
    }

    public void resetGridLayoutManager() {
        final RecyclerView mRecyclerView = (RecyclerView) mContentView.findViewById(R.id.skill_list);
        final GridLayoutManager gridLayoutManager = (GridLayoutManager) mRecyclerView.getLayoutManager();
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Position 0 is the banner header and spans both columns. Every later position is
                // shifted back by one to reach the inner adapter, so position 3 asks for the view
                // type at 2.
                if (position == 0) {
                    return 2;
                }
                return mSkillAdapter.getItemViewType(position - 1) % 2 == 0 ? 1 : 2;
            }
        });
    }

    public void getSkillList() {
        List<SkillListBean> bannerList = new ArrayList<>();
        OrionClient.getInstance().getSkillList(new JsonCallback<List<SkillListBean>>() {
            @Override
            public void onSucceed(List<SkillListBean> skillListBeans) {
                // A null or empty response shows the retry view even when earlier data is on
                // screen.
                if (skillListBeans != null && !skillListBeans.isEmpty()) {
                    String tempData = new Gson().toJson(skillListBeans);
                    // The first response, or any JSON that differs from the last one applied,
                    // rebuilds the list; an identical response only shows the content view again.
                    if (TextUtils.isEmpty(oldData) || !tempData.equals(oldData)) {
                        oldData = tempData;
                        mSkillList = skillListBeans;

                        // Entries whose category name matches the smart-home skill string are left
                        // out, and each one calls SmartHomeSDK.setInitRegistSkill; the remaining
                        // entries keep their order.
                        List<SkillListBean> mOtherList = new ArrayList<>();
                            for (SkillListBean b : mSkillList) {
                                if (BaseApp.getAppContext().getString(R.string.smarthome_skill).equals(b.getCategory_name())) {
                                    SmartHomeSDK.setInitRegistSkill();
                                    continue;
                                }
                                mOtherList.add(b);
                            }

                        notifySkillDataChanged(mOtherList);
                    }
                    showContentView();
                } else {
                    showRetryView();
                }

            }


            @Override
            public void onFailed(int errorCode, String e) {
                // A failure after any successful load keeps the current content instead of
                // switching to the retry view.
                if (TextUtils.isEmpty(oldData)) {
                    showRetryView();
                }
            }
        });
    }

    /**
     * JSON of the last banner list applied; because it starts empty, the first response is never
     * skipped.
     */
    String oldBanner = "";

    public void getSkillBanner() {
        OrionClient.getInstance().getBannerList(new JsonCallback<List<BannerListBean>>() {
            @Override
            public void onSucceed(List<BannerListBean> bannerListBeans) {
                String tempData = new Gson().toJson(bannerListBeans);
                // Skips only when a banner list was applied before and the new JSON matches it
                // exactly.
                if (!"".equals(oldBanner) && tempData.equals(oldBanner)) {
                    return;
                }
                oldBanner = tempData;
                mBannerList = bannerListBeans;
                addSkillHeaderView();
            }

            @Override
            public void onFailed(int i, String s) {
                // Failures are only logged; the current banner stays as it is.
                Log.d(TAG, "onFailed() called with: i = [" + i + "], s = [" + s + "]");
            }
        });
    }

    public void addSkillHeaderView() {
        if (mBannerList != null && !mBannerList.isEmpty()) {
            // The header is created and added only once, and later lists refresh the same banner
            // view. The span lookup is reset to account for the header at position 0, then the
            // wrapper is notified of the change.
            if (mSkillBannerView == null) {
                mSkillBannerView = new SkillBannerView(this);
                skillAdapter.addHeaderView(mSkillBannerView.getContentView(mActivity, mBannerList));
                resetGridLayoutManager();
                skillAdapter.notifyDataSetChanged();
            } else {
                resetGridLayoutManager();
                mSkillBannerView.refresh(mBannerList);
            }
        } else {
            // A null or empty list leaves an existing header in place and refreshes it with that
            // list. With no header the grid keeps its header-less spans.
            if (mSkillBannerView != null) {
                resetGridLayoutManager();
                mSkillBannerView.refresh(mBannerList);
            }
        }
    }


    public void notifySkillDataChanged(List<SkillListBean> list1) {
        // Only the inner adapter is notified here, not the wrapper.
        mSkillAdapter.setData(list1);
        mSkillAdapter.notifyDataSetChanged();
    }

}
