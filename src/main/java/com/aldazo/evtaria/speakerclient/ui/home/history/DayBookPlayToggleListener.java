/*
 * Toggles day-book playback from the card's button. The card's dayBookStatus picks the branch:
 * status 11 leads to sendInverseControl with "3" and a play report, and status 13 leads to "0" and
 * a pause report. Each branch runs only if the owner's network and speaker check passes, and it
 * sets the button to state 12 first. Any other status only passes the click to the PluginAgent
 * aspect. All state read and written belongs to the owning DayBookViewHolder.
 */
package com.aldazo.evtaria.speakerclient.ui.home.history;

import android.view.View;

import com.sdk.orion.ui.baselibrary.infoc.CardReport;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;

/**
 * 按钮的点击播放和暂停
 */
class DayBookPlayToggleListener implements View.OnClickListener {
    // onClick 执行的织入切点
    private static JoinPoint.StaticPart clickStaticPart = null;
    final DayBookViewHolder owner;

    static {
        AppMethodBeat.i(86137);
        initJoinPoints();
        AppMethodBeat.o(86137);
    }

    DayBookPlayToggleListener(DayBookViewHolder owner) {
        this.owner = owner;
    }

    private static void initJoinPoints() {
        AppMethodBeat.i(86139);
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("OrionHistoryImageDayBookVHome.java", DayBookPlayToggleListener.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.aldazo.evtaria.speakerclient.ui.home.view.OrionHistoryImageDayBookVHome$2",
                        "android.view.View", "v", "", "void"), 132);
        AppMethodBeat.o(86139);
    }

    @Override
    public void onClick(View v) {
        AppMethodBeat.i(86136);
        JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(clickStaticPart, this, this, v);
        PluginAgent.aspectOf().onClick(joinPoint);

        if (owner.card.dayBookStatus == 11) {
            // 当前状态是已经选中, 需要我们去点击播放
            owner.dayBookStatus = owner.card.dayBookStatus;
            if (!owner.checkNetworkAndSpeaker()) {
                AppMethodBeat.o(86136);
                return;
            }
            // Both branches set the button to 12 before the command goes out. The card's own
            // dayBookStatus is not changed here.
            owner.updateButtonState(12);
            // The action value comes from the holder. The day-book id used in the report comes
            // from the card's first UI entry.
            owner.sendInverseControl(owner.buildActionValue(), "3", DayBookViewHolder.context);

            //日历绘本播放点击上报
            CardReport.reportClick(owner.historyBean.historyId,
                    CardReport.CARD_TYPE,
                    CardReport.AD_TYPE_DAY_BOOK,
                    owner.card.ui.get(0).custom.getDay_book_id(),
                    CardReport.NOT_NEED_BUY,
                    CardReport.FUNCTION_PLAY);
        } else if (owner.card.dayBookStatus == 13) {
            // 当前状态是播放, 需要我们去暂停
            owner.dayBookStatus = owner.card.dayBookStatus;
            if (!owner.checkNetworkAndSpeaker()) {
                AppMethodBeat.o(86136);
                return;
            }
            owner.updateButtonState(12);
            owner.sendInverseControl(owner.buildActionValue(), "0", DayBookViewHolder.context);

            //日历绘本暂停点击上报
            CardReport.reportClick(owner.historyBean.historyId,
                    CardReport.CARD_TYPE,
                    CardReport.AD_TYPE_DAY_BOOK,
                    owner.card.ui.get(0).custom.getDay_book_id(),
                    CardReport.NOT_NEED_BUY,
                    CardReport.FUNCTION_PAUSE);
        }

        AppMethodBeat.o(86136);
    }
}
