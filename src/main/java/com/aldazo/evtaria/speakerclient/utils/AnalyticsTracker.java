package com.aldazo.evtaria.speakerclient.utils;

import android.text.TextUtils;

import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.model.ContentBannerModel;
import com.aldazo.evtaria.speakerclient.utils.bean.PushNotificationBean;
import com.ximalaya.ting.android.xmtrace.S;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * Singleton. Each report builds one S.i event, adds string fields, and ends with the no-argument
 * a() call; field values are passed on unchanged.
 */
public class AnalyticsTracker {
    /**
     * volatile lets a thread that sees a non-null instance in the unlocked check also see it fully
     * constructed.
     */
    private static volatile AnalyticsTracker instance;

    private AnalyticsTracker() {
    }

    public static AnalyticsTracker getInstance() {
        AppMethodBeat.i(127489);
        if (instance == null) {
            synchronized (AnalyticsTracker.class) {
                // Rechecked under the lock so two threads that both passed the first check still
                // create only one instance.
                if (instance == null) {
                    instance = new AnalyticsTracker();
                }
            }
        }
        AnalyticsTracker analyticsTracker = instance;
        AppMethodBeat.o(127489);
        return analyticsTracker;
    }

    public void reportPushReceived(PushNotificationBean.DataBean dataBean) {
        AppMethodBeat.i(127491);
        S.i event = new S.i();
        event.e(26247);
        event.b("recieve");
        // dataBean must not be null; its getters are called without a check. pushID is always sent
        // as an empty string.
        event.a("taskID", dataBean.getTaskId());
        event.a("pushID", "");
        // Type and title are joined with a comma: type "1" and title "Hi" give "1,Hi". A null
        // title becomes the text "null".
        event.a("content", dataBean.getPushType() + "," + dataBean.getTitle());
        event.a();
        AppMethodBeat.o(127491);
    }

    public void reportPushSlipped(PushNotificationBean.DataBean dataBean) {
        AppMethodBeat.i(127490);
        S.i event = new S.i();
        event.e(26248);
        event.b("slipPage");
        // The two slipPage reports differ by exploreType: "3" here and "2" in reportBannerSlipped.
        event.a("exploreType", "3");
        event.a("taskID", dataBean.getTaskId());
        event.a("pushID", "");
        event.a("content", dataBean.getPushType() + "," + dataBean.getTitle());
        event.a();
        AppMethodBeat.o(127490);
    }

    public void reportPushExposed(PushNotificationBean.DataBean dataBean) {
        AppMethodBeat.i(127492);
        S.i event = new S.i();
        // Event ids reach S.i in one of two ways: e(int) followed by b(String), or b(int) alone as
        // here. Each report keeps the form it already uses.
        event.b(26249);
        event.a("currPage", "homePage");
        event.a("taskID", dataBean.getTaskId());
        event.a("pushID", "");
        event.a("content", dataBean.getPushType() + "," + dataBean.getTitle());
        event.a();
        AppMethodBeat.o(127492);
    }

    public void reportVipDialogClick() {
        AppMethodBeat.i(127495);
        S.i event = new S.i();
        event.e(26246);
        event.b("dialogClick");
        event.a("currPage", "vipChannel");
        event.a();
        AppMethodBeat.o(127495);
    }

    public void reportVipDialogView(String content, String h5Url, String contentId) {
        AppMethodBeat.i(127493);
        S.i event = new S.i();
        event.e(26245);
        event.b("dialogView");
        event.a("currPage", "vipChannel");
        // No null or empty substitution here, so missing values are passed on as they are.
        event.a("content", content);
        event.a("contentId", contentId);
        event.a("h5_url", h5Url);
        event.a();
        AppMethodBeat.o(127493);
    }

    public void reportBannerSlipped(ContentBannerModel contentBannerModel) {
        AppMethodBeat.i(127505);
        S.i event = new S.i();
        event.e(26250);
        event.b("slipPage");
        event.a("exploreType", "2");
        event.a("currPage", "homePage");
        // contentBannerModel must not be null. TextUtils.isEmpty treats null and "" alike, so an
        // absent URL or name is sent as "".
        event.a("id", String.valueOf(contentBannerModel.getId()));
        event.a("h5_url", TextUtils.isEmpty(contentBannerModel.getH5_url()) ? "" : contentBannerModel.getH5_url());
        event.a("bannerContent", !TextUtils.isEmpty(contentBannerModel.getName()) ? contentBannerModel.getName() : "");
        event.a();
        AppMethodBeat.o(127505);
    }

    /**
     * The caller picks the event id and type. currPage is always homePage, and contentId is sent
     * as decimal text, e.g. 7 becomes "7".
     */
    public void reportContentEvent(int eventId, String eventType, String content, String h5Url, int contentId) {
        AppMethodBeat.i(127497);
        S.i event = new S.i();
        event.e(eventId);
        event.b(eventType);
        event.a("currPage", "homePage");
        event.a("content", content);
        event.a("contentId", String.valueOf(contentId));
        event.a("h5_url", h5Url);
        event.a();
        AppMethodBeat.o(127497);
    }

    public void reportItemClick(String itemName, long itemId, String itemType, String location, String tabName) {
        AppMethodBeat.i(127498);
        S.i event = new S.i();
        event.b(26256);
        event.a("currPage", "homePage");
        event.a("itemName", itemName);
        event.a("itemID", String.valueOf(itemId));
        event.a("itemType", itemType);
        event.a("location", location);
        event.a("tabName", tabName);
        event.a();
        AppMethodBeat.o(127498);
    }

    public void reportTabItemClick(String itemName, long itemId, String itemType, String tabName) {
        AppMethodBeat.i(127501);
        S.i event = new S.i();
        event.b(26258);
        event.a("currPage", "homePage");
        event.a("itemName", itemName);
        event.a("itemID", String.valueOf(itemId));
        event.a("itemType", itemType);
        event.a("tabName", tabName);
        event.a();
        AppMethodBeat.o(127501);
    }

    public void reportTabClick(String tabName, String location) {
        AppMethodBeat.i(127502);
        S.i event = new S.i();
        event.b(26257);
        event.a("currPage", "homePage");
        event.a("location", location);
        event.a("tabName", tabName);
        event.a();
        AppMethodBeat.o(127502);
    }

    public void reportBannerExposed(ContentBannerModel contentBannerModel) {
        AppMethodBeat.i(127503);
        S.i event = new S.i();
        event.b(26251);
        event.a("currPage", "homePage");
        event.a("id", String.valueOf(contentBannerModel.getId()));
        // Uses the H5 URL if it is non-empty, otherwise the evoke code, otherwise "". With no URL
        // and evoke code "abc", "abc" is sent under h5_url.
        event.a("h5_url", TextUtils.isEmpty(contentBannerModel.getH5_url()) ? TextUtils.isEmpty(contentBannerModel.getEvoke_code()) ? "" : contentBannerModel.getEvoke_code() : contentBannerModel.getH5_url());
        event.a("bannerContent", !TextUtils.isEmpty(contentBannerModel.getName()) ? contentBannerModel.getName() : "");
        event.a();
        AppMethodBeat.o(127503);
    }

    /**
     * Sends only the event id and currPage=homePage.
     */
    public void reportPageEvent(int eventId) {
        AppMethodBeat.i(127506);
        S.i event = new S.i();
        event.b(eventId);
        event.a("currPage", "homePage");
        event.a();
        AppMethodBeat.o(127506);
    }
}
