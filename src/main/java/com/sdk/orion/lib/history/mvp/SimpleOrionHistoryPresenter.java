/*
 * Extends the history Presenter and only holds on to the operate listener given at construction,
 * returning it from getOperateListener. Every other override does nothing or returns null, 0 or
 * false. Callers therefore get no history, factory or fragment from it, and its setters leave no
 * trace.
 */
package com.sdk.orion.lib.history.mvp;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonElement;
import com.sdk.orion.bean.SpeakerStatus;
import com.sdk.orion.bean.XYSpeakerHistory;
import com.sdk.orion.lib.history.OrionHistoryListItemFactory;
import com.sdk.orion.lib.history.OrionSpeakerHistoryView;

import java.util.List;

public class SimpleOrionHistoryPresenter extends OrionHistoryContract.Presenter {

    /**
     * The base constructor drops the listener, so this field is the only place it is kept. It may
     * be null, since nothing checks it.
     */
    private OrionSpeakerHistoryView.OnOperateListener mOnOperateListener;

    /**
     * view must be non-null by annotation, and listener is taken as given.
     */
    public SimpleOrionHistoryPresenter(@NonNull OrionHistoryContract.View view, OrionSpeakerHistoryView.OnOperateListener listener) {
        super(view, listener);
        mOnOperateListener = listener;
    }

    @Override
    public OrionSpeakerHistoryView.OnOperateListener getOperateListener() {
        return mOnOperateListener;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void requestLoadMore() {

    }

    @Override
    public void requestRefresh() {

    }

    @Override
    public void init(Context context) {

    }

    @Override
    public void onPlatformLoginSuccess(String userId) {

    }

    @Override
    public void onPaySuccess(String historyId) {

    }

    @Override
    public void doneFeedbackRequest(OrionHistoryContract.ListItemInfo info) {

    }

    @Override
    public void feedBackCorrectText(OrionHistoryContract.ListItemInfo info, String orionCommand) {

    }

    @Override
    public void replaceItemData(String historyId) {

    }

    @Override
    public void showResponseErrView(View rootView, String content, String defaultContent, OrionHistoryContract.ListItemInfo info) {

    }

    @Override
    public void showRequestErrView(String historyId, OrionHistoryContract.ListItemInfo info) {

    }

    @Override
    public XYSpeakerHistory.ListBean getHistory(int position) {
        // Returns null for any position, including in-range ones, so callers must null-check
        // before using the result.
        return null;
    }

    @Override
    public void downLoadTts(XYSpeakerHistory.ListBean item) {

    }

    @Override
    public void saveHistoryToDb(List<XYSpeakerHistory.ListBean> orderId) {

    }

    @Override
    public void onPayFinish() {

    }

    @Override
    public void createOrder(JsonElement responseBean, String oid, String sourceType) {

    }

    @Override
    public void canClick(String historyId) {

    }

    @Override
    public int getHistoryPosition(XYSpeakerHistory.ListBean item) {
        // Returns 0 for every item, including null, which is the same value as the first row's
        // index.
        return 0;
    }

    @Override
    public OrionHistoryListItemFactory getItemFactory() {
        // Callers receive null and must not build list items from it.
        return null;
    }

    @Override
    public void setSpeakerStatus(SpeakerStatus speakerStatus) {

    }

    /**
     * Releases nothing, and the listener reference remains set after destruction.
     */
    @Override
    protected void onDestroy() {

    }

    @Override
    public Fragment getFragment() {
        return null;
    }

    @Override
    public void showFeedBackOptionView(View itemView, XYSpeakerHistory.ListBean item) {

    }

    @Override
    public void setUsingHorizontalVoiceLayout() {

    }

    @Override
    public boolean useHorizontalVoiceLayout() {
        // Always false, because setUsingHorizontalVoiceLayout stores nothing.
        return false;
    }

    @Override
    public void setUsingSpeakerHistoryLocal(boolean ifUseLocal) {

    }

    @Override
    public boolean useSpeakerHistoryLocal() {
        // Always false whatever setUsingSpeakerHistoryLocal was given, since that setter ignores
        // ifUseLocal.
        return false;
    }
}
