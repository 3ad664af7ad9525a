/*
 * Shows a skill page for the skill type passed in the fragment arguments, fetches its detail
 * through OrionClient and hands the result to OrionEQPresenter. initView must run first: it reads
 * the type and builds the view and presenter, and loadData returns early while the presenter is
 * null. The fragment is also the operate listener, so pay and refresh actions come back here and
 * reload the data. Skill type 30 alone gets a tip text and a page-view report.
 */
package com.sdk.orion.lib.eq;

import android.os.Bundle;
import android.view.View;

import com.sdk.orion.bean.EQDetailBean;
import com.sdk.orion.bean.XYSpeakerHistory;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.lib.eq.mvp.OrionEQOperateListener;
import com.sdk.orion.lib.eq.mvp.OrionEQPresenter;
import com.sdk.orion.lib.eq.mvp.OrionEQView;
import com.sdk.orion.lib.order.OrionOrderDetailActivity;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.config.OrionResConfig;
import com.sdk.orion.ui.baselibrary.fragment.BaseFragment;
import com.sdk.orion.ui.baselibrary.infoc.record.ZhangYiYunEQSkillReport;
import com.sdk.orion.ui.baselibrary.plantform.listener.ResponseCallBackListener;
import com.sdk.orion.utils.ToastUtil;

/**
 * 情商课技能页
 */

public class OrionEQFragment extends BaseFragment implements OrionEQOperateListener {

    private OrionEQPresenter mPresenter;

    private int mSkillType;

    @Override
    protected int getLayoutId() {
        return R.layout.orion_sdk_fragment_skill_eq;
    }

    @Override
    protected void initView() {
        // The type sits in a nested bundle under "frag_bundle". If that bundle or its "args_type"
        // key is missing, the activity closes and the presenter is never built.
        Bundle bundleArg = getArguments().getBundle("frag_bundle");
        if (null == bundleArg || !bundleArg.containsKey("args_type")) {

            getActivity().finish();

            return;

        }
        mSkillType = bundleArg.getInt("args_type");
        OrionResConfig.handleTitleBar(this, R.id.rl_top, false);
        findViewById(R.id.iv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        OrionEQView orionEQView = new OrionEQView();
        orionEQView.initSkillType(mSkillType);

        mPresenter = new OrionEQPresenter(orionEQView, this);
        mPresenter.setSkillType(mSkillType);
        initLoadingHelper(R.id.expand_listview);

        orionEQView.init(mContentView, this);
    }



    @Override
    protected void loadData(boolean showProgress) {
        // This covers the case where initView closed the activity before creating the presenter.
        if (mPresenter == null) return;
        OrionClient.getInstance().getEQDetail(mSkillType, new JsonXYCallback<EQDetailBean>() {
            @Override
            public void onSucceed(EQDetailBean detail) {
                // Each outcome first switches the loading state, to content or to retry, then
                // passes the detail or the error message to the presenter.
                showContentView();
                mPresenter.loadFirstData(detail);
            }

            @Override
            public void onFailed(int code, String msg) {
                showRetryView();
                mPresenter.onFirstLoadFail(msg);
            }
        });
    }

    // 下单-支付
    @Override
    public void onOrderPay(XYSpeakerHistory.ListBean.ResponseBean.OrderBean bean) {
        // For skill type 30 the tip is a fixed page label; any other type passes an empty string.
        String tip = "";
        if (mSkillType == 30) {
            tip = "情商课技能页";
        }
        // 继续支付
        OrionOrderDetailActivity.start(mActivity, bean, new ResponseCallBackListener() {
            @Override
            public void onError(String code, String message) {
                // Errors and successes both show the message and reload without a progress
                // indicator, so the page shows the order's new state.
                ToastUtil.showToast(message);
                //刷新页面
                loadData(false);
            }

            @Override
            public void onSuccess(Object result) {
                // Casts the result to String and forwards it to the overload below.
                onSuccess((String) result);
            }

            public void onSuccess(String message) {
                ToastUtil.showToast(message);
                //刷新页面
                loadData(false);
            }
        }, tip);
    }

    @Override
    public void onRefreshData() {
        loadData(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The report is sent every time the fragment starts, not only on first display.
        if (mSkillType == 30) {
            ZhangYiYunEQSkillReport.pageViewReport();
        }
    }
}
