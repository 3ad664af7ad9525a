/*
 * Extends the history View and gives every declared callback an empty body. Its query methods
 * return fixed defaults: null for getHistory, getLastHistoryId and getFragment, 0 for
 * getHistoryPosition and getDataItemCount, and false for isHelloOnTop and isVisible. A presenter
 * wired to it sees an empty, invisible list and gets nothing drawn.
 */
package com.sdk.orion.lib.history.mvp;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.sdk.orion.bean.FeedBackBean;
import com.sdk.orion.bean.XYSpeakerHistory;
import com.sdk.orion.lib.history.OrionSpeakerHistoryView;
import com.sdk.orion.ui.baselibrary.infoc.FeedBackReport;

import java.util.List;

/**
 * No constructor is declared, so the implicit no-argument one is used.
 */
public class SimpleOrionHistoryView extends OrionHistoryContract.View {

    @Override
    public void loadData() {

    }

    @Override
    public void init(View rootView, OrionSpeakerHistoryView.OnOperateListener listener) {

    }

    @Override
    public void showResponseErrView(int type, int position, String[] uniqueFlag, OrionHistoryContract.ListItemInfo info) {

    }

    @Override
    public void showRequestErrView(String content, OrionHistoryContract.ListItemInfo info, int position) {

    }

    @Override
    public void onDoneFeedbackRequest(OrionHistoryContract.ListItemInfo info) {

    }

    @Override
    public void appendHistoryList(List<XYSpeakerHistory.ListBean> list) {

    }

    @Override
    public void replaceItemData(String historyId) {

    }

    @Override
    public void loadFirstData(long incSyncTime, List<XYSpeakerHistory.ListBean> list) {

    }

    @Override
    public XYSpeakerHistory.ListBean getHistory(int position) {
        // Null for every position, so a caller dereferencing the result throws
        // NullPointerException.
        return null;
    }

    @Override
    public int getHistoryPosition(XYSpeakerHistory.ListBean item) {
        // Returns 0 for any item, the same value as the first row.
        return 0;
    }

    @Override
    public void setHistoryList(List<XYSpeakerHistory.ListBean> list) {

    }

    @Override
    public void addHelloListItem(List<XYSpeakerHistory.ListBean> list) {

    }

    @Override
    public void onPlatformLoginSuccess(String userId) {

    }

    @Override
    public void onPaySuccess(String historyId) {

    }

    @Override
    public void onStartVoice(XYSpeakerHistory.ListBean item) {

    }

    @Override
    public void onStopVoice(XYSpeakerHistory.ListBean item) {

    }

    @Override
    public void onSelfPaySuccess(XYSpeakerHistory.ListBean item) {

    }

    @Override
    public void onGetHistoryFailed(int position, String errorMsg) {

    }

    @Override
    public void onGetHistoryNoMore() {

    }

    @Override
    public void onStopRefresh() {

    }

    @Override
    public void onStopLoadMore() {

    }

    @Override
    public boolean isHelloOnTop() {
        // False, so any branch taken when a hello item sits on top is never entered through this
        // class.
        return false;
    }

    @Override
    public void updateVideoRecommands(XYSpeakerHistory.ListBean.ResponseBean.CardBean.UiBean.AttrBean attrBean) {

    }

    @Override
    public void appendBottomHistoryList(List<XYSpeakerHistory.ListBean> list) {

    }

    @Override
    public String getLastHistoryId() {
        // Null even when list items were appended, since appendHistoryList and
        // appendBottomHistoryList keep nothing.
        return null;
    }

    @Override
    public void onDownloadFailed() {

    }

    @Override
    public void canClick(String historyId) {

    }

    @Override
    public int getDataItemCount() {
        // Reports 0 items however many lists were passed to setHistoryList or the append methods.
        return 0;
    }

    @Override
    public void handlePopup() {

    }

    @Override
    public void onVipPaySuccess() {

    }

    @Override
    public boolean isVisible() {
        // Always false, so a caller gating work on visibility skips it here.
        return false;
    }

    @Override
    public void setShowStatusInfo(boolean isShowStatusInfo) {

    }

    @Override
    public void setShowCorrectGuide(boolean show) {

    }

    @Override
    public Fragment getFragment() {
        // Null, so fragment-based calls such as starting activities or reading arguments cannot be
        // made through this view.
        return null;
    }

    @Override
    public void notifyToBottom() {

    }

    @Override
    public void showFeedBackOptionView(int[] location,
                                       FeedBackBean feedBackBean,
                                       OrionHistoryContract.ListItemInfo info,
                                       FeedBackReport.ContentBean reportContentBean) {

    }

    @Override
    public void showContentView() {

    }

    /**
     * Like showContentView, this switches no state, so neither the retry nor the content view ever
     * appears.
     */
    @Override
    public void showRetryView() {

    }
}
