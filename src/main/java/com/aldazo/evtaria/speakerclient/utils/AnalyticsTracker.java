/*
 * Sends analytics events through XMTraceApi from one shared instance. Each report method builds a
 * new EventBuilder, sets a numeric event id and sometimes a service id, puts string fields, then
 * calls send. No state is kept between calls. The three push reports share one field layout. The
 * banner reports replace missing URLs and names with empty strings. reportContentEvent and
 * reportPageEvent take their event id from the caller. Every method wraps its body in
 * AppMethodBeat.i and AppMethodBeat.o calls that use one number per method.
 */
package com.aldazo.evtaria.speakerclient.utils;

import android.text.TextUtils;

import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.model.ContentBannerModel;
import com.aldazo.evtaria.speakerclient.utils.bean.PushNotificationBean;
import com.ximalaya.ting.android.xmtrace.XMTraceApi;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class AnalyticsTracker {
    /**
     * volatile makes the double-checked locking in getInstance safe: other threads see the
     * instance only once it is fully built.
     */
    private static volatile AnalyticsTracker instance;

    private AnalyticsTracker() {
    }

    /**
     * Creates the instance on first use. The second null check inside the lock matters when two
     * threads both pass the first check: the one that enters second finds the instance already set
     * and creates no other.
     */
    public static AnalyticsTracker getInstance() {
        AppMethodBeat.i(127489);
        if (instance == null) {
            synchronized (AnalyticsTracker.class) {
                if (instance == null) {
                    instance = new AnalyticsTracker();
                }
            }
        }
        AnalyticsTracker analyticsTracker = instance;
        AppMethodBeat.o(127489);
        return analyticsTracker;
    }

    /**
     * dataBean must be non-null because its getters are called directly. content joins type and
     * title with a comma: type "1" and title "News" give "1,News". A null title gives "1,null"
     * through string concatenation.
     */
    public void reportPushReceived(PushNotificationBean.DataBean dataBean) {
        AppMethodBeat.i(127491);
        XMTraceApi.EventBuilder event = new XMTraceApi.EventBuilder();
        event.setMetaId(26247);
        event.setServiceId("recieve");
        event.put("taskID", dataBean.getTaskId());
        // All three push reports send pushID as an empty string.
        event.put("pushID", "");
        event.put("content", dataBean.getPushType() + "," + dataBean.getTitle());
        event.send();
        AppMethodBeat.o(127491);
    }

    /**
     * Sends the same fields as reportPushReceived plus exploreType "3". reportBannerSlipped uses
     * the same service id "slipPage" but exploreType "2".
     */
    public void reportPushSlipped(PushNotificationBean.DataBean dataBean) {
        AppMethodBeat.i(127490);
        XMTraceApi.EventBuilder event = new XMTraceApi.EventBuilder();
        event.setMetaId(26248);
        event.setServiceId("slipPage");
        event.put("exploreType", "3");
        event.put("taskID", dataBean.getTaskId());
        event.put("pushID", "");
        event.put("content", dataBean.getPushType() + "," + dataBean.getTitle());
        event.send();
        AppMethodBeat.o(127490);
    }

    public void reportPushExposed(PushNotificationBean.DataBean dataBean) {
        AppMethodBeat.i(127492);
        XMTraceApi.EventBuilder event = new XMTraceApi.EventBuilder();
        // This report sets only the event id, without a service id.
        event.setMetaId(26249);
        event.put("currPage", "homePage");
        event.put("taskID", dataBean.getTaskId());
        event.put("pushID", "");
        event.put("content", dataBean.getPushType() + "," + dataBean.getTitle());
        event.send();
        AppMethodBeat.o(127492);
    }

    /**
     * Takes no arguments; every field value is fixed.
     */
    public void reportVipDialogClick() {
        AppMethodBeat.i(127495);
        XMTraceApi.EventBuilder event = new XMTraceApi.EventBuilder();
        event.setMetaId(26246);
        event.setServiceId("dialogClick");
        event.put("currPage", "vipChannel");
        event.send();
        AppMethodBeat.o(127495);
    }

    /**
     * The three values are put exactly as passed, with no empty-string replacement, unlike the
     * banner reports.
     */
    public void reportVipDialogView(String content, String h5Url, String contentId) {
        AppMethodBeat.i(127493);
        XMTraceApi.EventBuilder event = new XMTraceApi.EventBuilder();
        event.setMetaId(26245);
        event.setServiceId("dialogView");
        event.put("currPage", "vipChannel");
        event.put("content", content);
        event.put("contentId", contentId);
        event.put("h5_url", h5Url);
        event.send();
        AppMethodBeat.o(127493);
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so a missing URL or name is sent as "".
     */
    public void reportBannerSlipped(ContentBannerModel contentBannerModel) {
        AppMethodBeat.i(127505);
        XMTraceApi.EventBuilder event = new XMTraceApi.EventBuilder();
        event.setMetaId(26250);
        event.setServiceId("slipPage");
        event.put("exploreType", "2");
        event.put("currPage", "homePage");
        event.put("id", String.valueOf(contentBannerModel.getId()));
        event.put("h5_url", TextUtils.isEmpty(contentBannerModel.getH5_url()) ? "" : contentBannerModel.getH5_url());
        event.put("bannerContent", !TextUtils.isEmpty(contentBannerModel.getName()) ? contentBannerModel.getName() : "");
        event.send();
        AppMethodBeat.o(127505);
    }

    /**
     * The caller supplies both the event id and the service id. contentId is sent as its decimal
     * string, so 42 becomes "42".
     */
    public void reportContentEvent(int eventId, String eventType, String content, String h5Url, int contentId) {
        AppMethodBeat.i(127497);
        XMTraceApi.EventBuilder event = new XMTraceApi.EventBuilder();
        event.setMetaId(eventId);
        event.setServiceId(eventType);
        event.put("currPage", "homePage");
        event.put("content", content);
        event.put("contentId", String.valueOf(contentId));
        event.put("h5_url", h5Url);
        event.send();
        AppMethodBeat.o(127497);
    }

    /**
     * itemId is converted with String.valueOf, so 1001L is sent as "1001".
     */
    public void reportItemClick(String itemName, long itemId, String itemType, String location, String tabName) {
        AppMethodBeat.i(127498);
        XMTraceApi.EventBuilder event = new XMTraceApi.EventBuilder();
        event.setMetaId(26256);
        event.put("currPage", "homePage");
        event.put("itemName", itemName);
        event.put("itemID", String.valueOf(itemId));
        event.put("itemType", itemType);
        event.put("location", location);
        event.put("tabName", tabName);
        event.send();
        AppMethodBeat.o(127498);
    }

    /**
     * Has the same fields as reportItemClick without location, under a different event id.
     */
    public void reportTabItemClick(String itemName, long itemId, String itemType, String tabName) {
        AppMethodBeat.i(127501);
        XMTraceApi.EventBuilder event = new XMTraceApi.EventBuilder();
        event.setMetaId(26258);
        event.put("currPage", "homePage");
        event.put("itemName", itemName);
        event.put("itemID", String.valueOf(itemId));
        event.put("itemType", itemType);
        event.put("tabName", tabName);
        event.send();
        AppMethodBeat.o(127501);
    }

    /**
     * Sends only the page, location and tab name.
     */
    public void reportTabClick(String tabName, String location) {
        AppMethodBeat.i(127502);
        XMTraceApi.EventBuilder event = new XMTraceApi.EventBuilder();
        event.setMetaId(26257);
        event.put("currPage", "homePage");
        event.put("location", location);
        event.put("tabName", tabName);
        event.send();
        AppMethodBeat.o(127502);
    }

    public void reportBannerExposed(ContentBannerModel contentBannerModel) {
        AppMethodBeat.i(127503);
        XMTraceApi.EventBuilder event = new XMTraceApi.EventBuilder();
        event.setMetaId(26251);
        event.put("currPage", "homePage");
        event.put("id", String.valueOf(contentBannerModel.getId()));
        // Falls back from the H5 URL to the evoke code. An empty URL with a non-empty evoke code
        // sends the evoke code; if both are empty, "" is sent.
        event.put("h5_url", TextUtils.isEmpty(contentBannerModel.getH5_url()) ? TextUtils.isEmpty(contentBannerModel.getEvoke_code()) ? "" : contentBannerModel.getEvoke_code() : contentBannerModel.getH5_url());
        event.put("bannerContent", !TextUtils.isEmpty(contentBannerModel.getName()) ? contentBannerModel.getName() : "");
        event.send();
        AppMethodBeat.o(127503);
    }

    /**
     * The event carries only currPage; the caller chooses the event id.
     */
    public void reportPageEvent(int eventId) {
        AppMethodBeat.i(127506);
        XMTraceApi.EventBuilder event = new XMTraceApi.EventBuilder();
        event.setMetaId(eventId);
        event.put("currPage", "homePage");
        event.send();
        AppMethodBeat.o(127506);
    }
}
