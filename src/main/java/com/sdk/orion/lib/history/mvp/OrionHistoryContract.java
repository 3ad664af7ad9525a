/*
 * Declares the MVP contract for a speaker history list as paired abstract classes and a small data
 * holder. View extends BaseView typed by Presenter, and Presenter extends BasePresenter typed by
 * View and receives its View in the constructor. Presenter declares loading, refresh and
 * load-more, feedback, ordering, TTS download and layout-flag operations. View declares matching
 * display callbacks, plus queries such as getHistory, getHistoryPosition and getDataItemCount that
 * read list state back. ListItemInfo carries a row's type, position and history id through the
 * feedback and error methods of both sides.
 */
package com.sdk.orion.lib.history.mvp;

import android.content.Context;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonElement;
import com.sdk.orion.bean.FeedBackBean;
import com.sdk.orion.bean.SpeakerStatus;
import com.sdk.orion.bean.XYSpeakerHistory;
import com.sdk.orion.lib.history.OrionHistoryListItemFactory;
import com.sdk.orion.lib.history.OrionSpeakerHistoryView;
import com.sdk.orion.ui.baselibrary.base.BasePresenter;
import com.sdk.orion.ui.baselibrary.base.BaseView;
import com.sdk.orion.ui.baselibrary.infoc.FeedBackReport;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public interface OrionHistoryContract {

    /**
     * TYPE_REQUEST and TYPE_RESPONSE are the only two values ListItemType admits, but ListItemInfo
     * stores type as a plain int, so any int can still be held there.
     */
    int TYPE_REQUEST = 0x00;
    int TYPE_RESPONSE = 0x01;

    /**
     * SimpleOrionHistoryView in this package extends this class; getHistory, getHistoryPosition,
     * getDataItemCount and getLastHistoryId are the View's read-back side, the rest are display
     * callbacks.
     */
    abstract class View extends BaseView<Presenter> {

        public abstract void loadData();

        public abstract void init(android.view.View rootView,
                                  OrionSpeakerHistoryView.OnOperateListener listener);

        /**
         * Only this type parameter carries ListItemType, so lint flags values other than 0 or 1
         * here. The int fields inside info get no such check.
         */
        public abstract void showResponseErrView(
                @ListItemType int type,
                int position,
                String[] uniqueFlag,
                ListItemInfo info);

        public abstract void showRequestErrView(String content, ListItemInfo info, int position);

        public abstract void onDoneFeedbackRequest(ListItemInfo info);

        public abstract void appendHistoryList(List<XYSpeakerHistory.ListBean> list);

        public abstract void replaceItemData(String historyId);

        /**
         * Unlike appendHistoryList and appendBottomHistoryList, the first load also receives
         * incSyncTime alongside the list.
         */
        public abstract void loadFirstData(long incSyncTime, List<XYSpeakerHistory.ListBean> list);

        public abstract XYSpeakerHistory.ListBean getHistory(int position);

        public abstract int getHistoryPosition(XYSpeakerHistory.ListBean item);

        public abstract void setHistoryList(List<XYSpeakerHistory.ListBean> list);

        public abstract void addHelloListItem(List<XYSpeakerHistory.ListBean> list);

        public abstract void onPlatformLoginSuccess(String userId);

        public abstract void onPaySuccess(String historyId);

        public abstract void onStartVoice(XYSpeakerHistory.ListBean item);

        public abstract void onStopVoice(XYSpeakerHistory.ListBean item);

        public abstract void onSelfPaySuccess(XYSpeakerHistory.ListBean item);

        public abstract void onGetHistoryFailed(int position, String errorMsg);

        public abstract void onGetHistoryNoMore();

        public abstract void onStopRefresh();

        public abstract void onStopLoadMore();

        public abstract boolean isHelloOnTop();

        public abstract void updateVideoRecommands(XYSpeakerHistory.ListBean.ResponseBean.CardBean.UiBean.AttrBean attrBean);

        public abstract void appendBottomHistoryList(List<XYSpeakerHistory.ListBean> list);

        public abstract String getLastHistoryId();

        public abstract void onDownloadFailed();

        public abstract void canClick(String historyId);

        public abstract int getDataItemCount();

        public abstract void handlePopup();

        public abstract void onVipPaySuccess();

        public abstract boolean isVisible();

        public abstract void setShowStatusInfo(boolean isShowStatusInfo);

        public abstract void setShowCorrectGuide(boolean show);

        public abstract Fragment getFragment();

        public abstract void notifyToBottom();

        /**
         * The Presenter method of the same name takes an android View and a ListBean. This one
         * takes an int array, a FeedBackBean, the ListItemInfo and a report bean instead.
         */
        public abstract void showFeedBackOptionView(int[] location,
                                                    FeedBackBean feedBackBean,
                                                    ListItemInfo info,
                                                    FeedBackReport.ContentBean reportContentBean);

        public abstract void showContentView();

        public abstract void showRetryView();
    }

    /**
     * SimpleOrionHistoryPresenter in this package extends this class.
     */
    abstract class Presenter extends BasePresenter<View> {

        /**
         * The listener is neither passed to super nor stored here. A subclass that must answer
         * getOperateListener has to keep its own reference, as SimpleOrionHistoryPresenter does.
         */
        public Presenter(@NonNull View view, OrionSpeakerHistoryView.OnOperateListener listener) {
            super(view);
        }

        public abstract void loadData();

        public abstract void requestLoadMore();

        public abstract void requestRefresh();

        public abstract void init(Context context);

        public abstract void onPlatformLoginSuccess(String userId);

        public abstract void onPaySuccess(String historyId);

        public abstract void doneFeedbackRequest(ListItemInfo info);

        public abstract void feedBackCorrectText(ListItemInfo info, String orionCommand);

        public abstract void replaceItemData(String historyId);

        /**
         * The presenter variant takes a root view and two strings, while View.showResponseErrView
         * takes a type, position and uniqueFlag array. Both take the same ListItemInfo.
         */
        public abstract void showResponseErrView(
                android.view.View rootView,
                String content,
                String defaultContent,
                ListItemInfo info);

        public abstract void showRequestErrView(String content, ListItemInfo info);

        public abstract XYSpeakerHistory.ListBean getHistory(int position);

        public abstract void downLoadTts(XYSpeakerHistory.ListBean item);

        public abstract void saveHistoryToDb(List<XYSpeakerHistory.ListBean> orderId);

        public abstract void onPayFinish();

        public abstract void createOrder(JsonElement uiObj,
                                         String orionHistoryId,
                                         String cardType);

        public abstract void canClick(String historyId);

        public abstract int getHistoryPosition(XYSpeakerHistory.ListBean item);

        public abstract OrionHistoryListItemFactory getItemFactory();

        public abstract void setSpeakerStatus(SpeakerStatus speakerStatus);

        public abstract OrionSpeakerHistoryView.OnOperateListener getOperateListener();

        public abstract Fragment getFragment();

        public abstract void showFeedBackOptionView(android.view.View itemView,
                                                    XYSpeakerHistory.ListBean item);

        /**
         * This setter takes no argument, unlike setUsingSpeakerHistoryLocal, which takes a
         * boolean. Each setter pairs with a use… getter declared after it.
         */
        public abstract void setUsingHorizontalVoiceLayout();

        public abstract boolean useHorizontalVoiceLayout();

        public abstract void setUsingSpeakerHistoryLocal(boolean ifUseLocal);

        public abstract boolean useSpeakerHistoryLocal();
    }

    /**
     * A mutable row descriptor, and every field has a setter, so one instance can be re-pointed at
     * another row. Nothing here keeps position in step with later list changes.
     */
    class ListItemInfo {
        private int type; // type    历史记录的类型
        private int position;   //发的哪一条
        /**
         * Stored as given: null or duplicate ids are accepted without a check.
         */
        private String history_id;

        public ListItemInfo(int type, int position, String id) {
            this.type = type;
            this.position = position;
            this.history_id = id;
        }

        public void setHistoryId(String history_id) {
            this.history_id = history_id;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getHistoryId() {
            return history_id;
        }

        public int getPosition() {
            return position;
        }

        public int getType() {
            return type;
        }
    }

    /**
     * SOURCE retention keeps the annotation out of the class file, so it only drives compile-time
     * lint checks and gives no runtime validation.
     */
    @IntDef({TYPE_REQUEST, TYPE_RESPONSE})
    @Retention(RetentionPolicy.SOURCE)
    @interface ListItemType {
    }
}
