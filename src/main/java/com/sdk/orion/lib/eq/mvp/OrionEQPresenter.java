/*
 * Prepares a loaded EQDetailBean for display and fetches order details for payment. The host
 * passes in the bean, and each topic gets a leading title session and, when topic_pay is 0, a
 * trailing type-3 session. The presenter then picks the group to expand and hands the bean to the
 * view. getOrderDetailMessage asks OrionClient for an order by id, using the skill type set
 * through setSkillType. It forwards a successful result to the operate listener's onOrderPay. init
 * must be called with an Activity before any order request returns.
 */
package com.sdk.orion.lib.eq.mvp;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.sdk.orion.bean.EQDetailBean;
import com.sdk.orion.bean.EQOrderBean;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.utils.UIUtil;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.ArrayList;

public class OrionEQPresenter extends OrionEQContract.Presenter  {

    private Context context;
    /**
     * True when no order-detail request is in flight; getOrderDetailMessage clears it and its
     * callbacks set it back.
     */
    private boolean isPass = true;
    /**
     * Sent with every order-detail request; stays 0 until setSkillType is called.
     */
    private int skillTypeValue;
    private OrionEQOperateListener onOperateListener;

    private void putInitData(EQDetailBean bean) {
        AppMethodBeat.i(2182);
        getView().setEQDetail(bean);
        AppMethodBeat.o(2182);
    }

    /**
     * 加载数据失败
     */
    private void onLoadFail(String msg) {
        AppMethodBeat.i(2184);
        stopRefresh();
        AppMethodBeat.o(2184);
    }

    /**
     * 停止刷新
     */
    private void stopRefresh() {

    }

    @Override
    public OrionEQOperateListener getOperateListener() {
        return onOperateListener;
    }

    public OrionEQPresenter(@NonNull OrionEQContract.View mainView, OrionEQOperateListener operateListener) {
        super(mainView, operateListener);
        this.onOperateListener = operateListener;
    }

    public void setSkillType(int skillType) {
        this.skillTypeValue = skillType;
    }

    public void loadFirstData(EQDetailBean value) {
        AppMethodBeat.i(2173);
        setUpdateData(value); // 设置更新
        AppMethodBeat.o(2173);
    }

    /**
     * 第一次加载失败
     */
    public void onFirstLoadFail(String errorMsg) {
        AppMethodBeat.i(2171);
        onLoadFail(errorMsg);
        AppMethodBeat.o(2171);
    }

    /**
     * 设置更新数据
     */
    private void setUpdateData(EQDetailBean value) {
        AppMethodBeat.i(2180);
        // value.data and its intro list must be non-null; the topics are changed in place, so
        // passing the same bean twice adds the extra sessions again.
        ArrayList<EQDetailBean.EQDetailTopic> intro = value.data.intro;
        // Index of the group to expand; stays 0 when no topic is underway.
        int extandGroup = 0;

        EQDetailBean.EQDetailTopic detailTopic;
        EQDetailBean.EQDetailSession detailSession;
        for (int i = 0; i < intro.size(); i++) {
            detailTopic = intro.get(i);
            // A type-1 session carrying the topic's command is inserted at index 0 as the group's
            // title row.
            detailSession = new EQDetailBean.EQDetailSession();
            detailSession.title = detailTopic.command;
            detailSession.type = 1;
            detailTopic.sessions.add(0, detailSession);

            // 展开进行中的分组
            if (detailTopic.status != null) {
                switch (detailTopic.status) {
                    case "finish":
                        break;
                    case "underway":
                        // A later underway topic overwrites an earlier one, e.g. statuses finish,
                        // underway, underway give 2.
                        extandGroup = i;
                        break;
                    case "not_started":
                        break;
                }
            }

            if (detailTopic.topic_pay == 0) {
                // Appended after all existing sessions, so it is always the last row of the group.
                detailSession = new EQDetailBean.EQDetailSession();
                detailSession.type = 3;
                detailTopic.sessions.add(detailSession);
            }
        }

        value.data.extandGroup = extandGroup;

        putInitData(value); // 设置数据
        AppMethodBeat.o(2180);

    }

    public void startLoadFirstData() {

    }

    public void getOrderDetailMessage(String orderId) {
        AppMethodBeat.i(2185);
        // Drops the call while a previous request is still pending, so only one order request runs
        // at a time.
        if (!isPass) {
            AppMethodBeat.o(2185);
            return;
        }
        isPass = false;

        OrionClient.getInstance().getOrderDetailMessage(skillTypeValue, orderId, new JsonXYCallback<EQOrderBean>() {
            @Override
            public void onSucceed(final EQOrderBean result) {
                AppMethodBeat.i(2157);
                // Casts the Context from init, so init must have received an Activity; if it has
                // finished, the callback returns early and isPass stays false.
                if (UIUtil.isActivityFinish((Activity) context)) {
                    AppMethodBeat.o(2157);
                    return;
                }
                onOperateListener.onOrderPay(result.data);
                // Reset only after the listener has been handed the order.
                isPass = true;
                AppMethodBeat.o(2157);
            }

            @Override
            public void onFailed(int error, final String msg) {
                AppMethodBeat.i(2158);
                if (UIUtil.isActivityFinish((Activity) context)) {
                    AppMethodBeat.o(2158);
                    return;
                }
                // A failed request only re-enables further requests; the error is not passed on.
                isPass = true;
                AppMethodBeat.o(2158);
            }
        });
        AppMethodBeat.o(2185);
    }

    @Override
    public void init(Context context) {
        this.context = context;
    }

    @Override
    public void loadData() {

    }

    @Override
    protected void onDestroy() {

    }
}
