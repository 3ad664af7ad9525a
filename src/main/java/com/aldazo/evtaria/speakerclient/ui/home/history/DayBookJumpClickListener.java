/*
 * Opens the day-book detail page on click. Each click is first passed to the PluginAgent aspect.
 * When the UI bean's background URL is non-empty, a card click report goes out with the history
 * id, the day-book id and the buy type given at construction, and the URL is handed to the host
 * jump listener. The UI bean, history entry and buy type are fixed for the listener's life.
 */
package com.aldazo.evtaria.speakerclient.ui.home.history;

import android.view.View;

import com.sdk.orion.bean.XYSpeakerHistory;
import com.sdk.orion.ui.baselibrary.BaseApp;
import com.sdk.orion.ui.baselibrary.infoc.CardReport;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;

/**
 * 查看日历详情页面跳转
 */
class DayBookJumpClickListener implements View.OnClickListener {
    // onClick 执行的织入切点
    private static JoinPoint.StaticPart clickStaticPart = null;
    final XYSpeakerHistory.ListBean.ResponseBean.CardBean.UiBean uiBean;
    final XYSpeakerHistory.ListBean listBean;
    final DayBookViewHolder owner;
    /**
     * Holds the constructor's hasBuy value, which is used only as the buy argument of the click
     * report.
     */
    final String buyType;

    static {
        AppMethodBeat.i(86148);
        initJoinPoints();
        AppMethodBeat.o(86148);
    }

    DayBookJumpClickListener(DayBookViewHolder owner, XYSpeakerHistory.ListBean.ResponseBean.CardBean.UiBean uiBean, XYSpeakerHistory.ListBean listBean, String hasBuy) {
        this.uiBean = uiBean;
        this.listBean = listBean;
        this.owner = owner;
        this.buyType = hasBuy;
    }

    private static void initJoinPoints() {
        AppMethodBeat.i(86150);
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("OrionHistoryImageDayBookVHome.java", DayBookJumpClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.aldazo.evtaria.speakerclient.ui.home.view.OrionHistoryImageDayBookVHome$4",
                        "android.view.View", "view", "", "void"), 284);
        AppMethodBeat.o(86150);
    }

    @Override
    public void onClick(View view) {
        AppMethodBeat.i(86147);
        JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(clickStaticPart, this, this, view);
        PluginAgent.aspectOf().onClick(joinPoint);
        // An empty background URL ends the click after the aspect call: no report is sent and no
        // page opens.
        if (!uiBean.attr.getBg_url().isEmpty()) {
            //日历绘本巡礼详情页点击上报
            CardReport.reportClick(listBean.historyId,
                    CardReport.CARD_TYPE,
                    CardReport.AD_TYPE_DAY_BOOK,
                    uiBean.custom.getDay_book_id(),
                    buyType,
                    CardReport.FUNCTION);
            // The report is sent before this lookup, so a click is reported even when no host jump
            // listener is set and nothing opens.
            BaseApp.HostJumpListener hostJumpListener = BaseApp.getInstance().getHostJumpListener();
            if (hostJumpListener != null) {
                hostJumpListener.onClick(uiBean.attr.getBg_url());
            }
        }
        AppMethodBeat.o(86147);
    }
}
