/*
 * Process-wide singleton that decides when the firework popup is shown or hidden for a page.
 * tryShowPopup runs a chain of checks and then posts message 9 to handler, delayed 1500 ms when
 * delayEnabled. dismissPopup and onActivityPaused post message 4 instead. canShowNativeDialog
 * gates native dialogs against the loaded configuration. traceFirework and addCommonParams report
 * through host.trackEvent. Most entry points return early until initialized is true and popup is
 * non-null.
 */
package com.ximalaya.ting.android.firework;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.google.gson.Gson;
import com.ximalaya.ting.android.firework.base.FireworkActivityPage;
import com.ximalaya.ting.android.firework.base.FireworkDialog;
import com.ximalaya.ting.android.firework.base.FireworkDialogInfo;
import com.ximalaya.ting.android.firework.base.FireworkPage;
import com.ximalaya.ting.android.firework.model.FireworkData;
import com.ximalaya.ting.android.firework.model.FireworkShowInfo;
import com.ximalaya.ting.android.firework.model.Location;
import com.ximalaya.ting.android.firework.model.NativeDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import time.server.clock.api.base.ServerClock;

public class FireworkManager {

    /**
     * Holder idiom: the JVM creates the instance once, on the first getInstance call.
     */
    private static class InstanceHolder {
        static final FireworkManager instance = new FireworkManager();
    }

    private FireworkManager() {
    }

    public static FireworkManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * 最后一次检测页面是否存在的弹窗的时间
     */
    private long lastShowTime;
    /**
     * The last page tag that passed host.canShow in tryShowPopup; resolvePageTag falls back to it.
     */
    private String currentPageTag;
    private FireworkHandler handler;
    private FireworkHandler popupHandler;

    FireworkActivityPage popup;
    /**
     * key = pageTag
     * 存储页面对应的弹窗信息
     */
    private ConcurrentHashMap<String, PopupEntry> popupEntries = new ConcurrentHashMap<>();
    private com.ximalaya.ting.android.firework.base.FireworkHandler host;
    private FireworkData fireworkData;
    private List<NativeDialog> nativeDialogs;
    private FireworkRequest pendingRequest;
    /**
     * 环境，
     * 1是线上
     * 4是测试
     * 6是UAT
     */
    @UrlConstants$Environment
    private int environment = UrlConstants$Environment.ENVIRONMENT_ON_LINE;
    private AtomicBoolean initialized = new AtomicBoolean(false);
    private boolean enabled = false;
    private boolean suspended = false;
    private boolean delayEnabled = false;
    private boolean resetPending = false;
    private boolean disabled = false;
    private FireworkDialogInfo deviceInfo;
    /**
     * The dispatcher handed out by getCallback; it reads externalCallback and popup from this
     * manager on every call.
     */
    private FireworkPage callbackProxy = new FireworkCallbackDispatcher(this);
    ArrayMap<String, Long> lastShownTimes = new ArrayMap<>(5);
    private ArrayList<Map<String,String>> traceLogs = new ArrayList<>();
    FireworkPage externalCallback;

    public static class PopupEntry {
        public FireworkShowInfo showInfo;
        /**
         * dismissPopup sets this after removing the entry, so a holder of the entry can see that
         * the page was left.
         */
        public AtomicBoolean dismissed;
    }

    private class FireworkHandler extends Handler {
    }

    public void tryShowPopup(Object visibleInstance) {
        if (popup == null || !initialized.get()) return;
        //这里过滤弹窗不会展示在弹窗上
        if (visibleInstance instanceof FireworkDialog) {
            return;
        }
        // The page key is computed before any check, so getPageKey runs even when the popup is
        // closed.
        String pageTag = FireworkUtils.getPageKey(visibleInstance);
        //检测弹窗fragment是否存在
        if (!popup.isOpen()) {
            return;
        }
        //检测弹窗fragment是否显示
        if (popup.isShowing()) {
            return;
        }
        //如果该页面被屏蔽，不弹窗
        if (!host.canShow(pageTag)) {
            return;
        }
        // The tag becomes current once host.canShow passes, even if the data check below then
        // aborts.
        currentPageTag = pageTag;
        if (fireworkData == null || fireworkData.locations == null || fireworkData.locations.size() <= 0
                || fireworkData.plans == null || fireworkData.plans.size() <= 0) {
            return;
        }
        // TextUtils.isEmpty already returns true for null, so this returns for both null and "".
        if (TextUtils.isEmpty(pageTag) || pageTag == null) return;
        //如果该页面不能展示，不弹窗
        lastShowTime = ServerClock.currentTimeMillis();
        if (pendingRequest != null) {
            // A pending request for the same page suppresses a second show message.
            if (pendingRequest.matchesTag(pageTag)) {
                return;
            }
        }
        // A weak reference keeps a queued or delayed message from holding the page alive.
        WeakReference<Object> reference = new WeakReference<>(visibleInstance);
        // 9：展示弹窗
        if (delayEnabled) {
            handler.sendMessageDelayed(handler.obtainMessage(9, new Object[]{reference, pageTag}), 1500);
        } else {
            handler.sendMessage(handler.obtainMessage(9, new Object[]{reference, pageTag}));
        }
    }

    @Nullable
    public String resolvePageTag(Context context) {
        // Returns null before initialization. Otherwise the host's page id wins, and
        // currentPageTag is used only when the host returns null.
        if (!initialized.get()) return null;
        String pageTag = host.getPageId(context);
        if (pageTag == null) {
            return currentPageTag;
        }
        return pageTag;
    }

    public boolean canShowNativeDialog(NativeDialog nativeDialog) {
        // Any missing precondition yields true; only a configured dialog that is off, or out of
        // its time limit, blocks.
        if (host == null || !host.isActive()) return true;
        if (nativeDialog == null || !initialized.get() || fireworkData == null) return true;
        if (TextUtils.isEmpty(nativeDialog.dialogId) || TextUtils.isEmpty(nativeDialog.nativeId))
            return true;
        if (nativeDialogs == null) return true;
        NativeDialog existDialog = null;

        // The first configured dialog with the same nativeId is used.
        for (NativeDialog dialog : nativeDialogs) {
            if (nativeDialog.nativeId.equals(dialog.nativeId)) {
                existDialog = dialog;
                break;
            }
        }
        //如果不存在，初始化一下
        if (existDialog == null) {
            if (handler != null) {
                // An unknown dialog is posted as message 6 and is allowed to show this time.
                handler.sendMessage(handler.obtainMessage(6, nativeDialog));
            }
        } else {
            // Configured and on with inFrequency: the incoming dialog is marked inFrequency, and
            // the result is fireworkData.inTimeLimit(now). On without inFrequency gives true; off
            // gives false.
            if (existDialog.isOn()) {
                if (existDialog.inFrequency) {
                    nativeDialog.setInFrequency(true);
                    return fireworkData.inTimeLimit(ServerClock.currentTimeMillis());
                }
                return true;
            }
            return false;
        }
        return true;
    }

    FireworkPage getCallback() {
        return callbackProxy;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void dismissPopup(Object visibleInstance) {
        if (popup == null || !initialized.get()) return;
        String pageTag = FireworkUtils.getPageKey(visibleInstance);
        if (pendingRequest != null && pageTag.equals(pendingRequest.tag)) {
            pendingRequest.setActive(true);
        }
        // The entry is removed before it is flagged, so later lookups miss it while existing
        // holders still see dismissed=true.
        PopupEntry entry = popupEntries.remove(pageTag);
        if (entry != null) {
            entry.dismissed.set(true);
        }
        // 4：隐藏弹窗
        handler.sendMessage(handler.obtainMessage(4));
    }

    public void onActivityPaused(Activity activity) {
        if (popup == null || !initialized.get()) return;
        // If the popup cannot show in this activity, the container added by FireworkAgent is
        // hidden. Message 4 is posted in either case.
        if (!popup.tryShow(activity)) {
            ViewGroup decorView = FireworkUtils.getDecorViewGroup(activity);
            if (decorView != null) {
                View container = decorView.findViewById(FireworkIds.firework_container_id);
                if (container != null && popupHandler != null) {
                    container.setVisibility(View.GONE);
                }
            }
        }
        handler.sendMessage(handler.obtainMessage(4));
    }

    public void setLastPopupTime(long interval) {
        if (fireworkData != null) {
            fireworkData.setLastPopupTime(interval);
        }
    }

    public void addCommonParams(Map<String, String> additions) {
        // Nothing is tracked without a map or device info; "uid" is turned into a string by
        // concatenating it with "".
        if (additions == null || deviceInfo == null) return;
        if (host == null || !host.isActive()) return;
        additions.put("uid", deviceInfo.getUid() + "");
        additions.put("deviceId", deviceInfo.getDeviceId());
        host.trackEvent("firework", "native", additions);
    }

    public void traceFirework(String step, String planId, String planName, String fireworkId, String adId, String type,
                              boolean result, String reason, String des, Location location) {
        // Without a host, no trace is built or sent.
        if (host == null) return;
        Map<String, String> trackMap = new HashMap<>();
        trackMap.put("step", step);
        trackMap.put("planId", planId);
        trackMap.put("planName", planName);
        trackMap.put("fireworkId", fireworkId);
        trackMap.put("adId", adId);
        trackMap.put("type", type);
        trackMap.put("result", String.valueOf(result));
        trackMap.put("reason", reason);
        // The detail is built in its own try, so a serialization failure still sends the event,
        // just without "detail".
        try {
            trackMap.put("detail", buildTraceDetail(location));
        } catch (Throwable e) {
            e.printStackTrace();
        }
        trackMap.put("des", des);
        // The last tryShowPopup time, or 0 if no call has reached that step.
        trackMap.put("timestamp", lastShowTime + "");
        if (location != null) {
            trackMap.put("locationId", location.getLocationId() + "");
        }
        host.trackEvent("firework", "fTrace", trackMap);
    }

    private String buildTraceDetail(Location location) throws Throwable {
        Map<String, String> detailMap = new HashMap<>();
        // Null data produces {"data":"null"}, so the trace still carries a detail field.
        if (fireworkData == null) {
            detailMap.put("data", "null");
            return new Gson().toJson(detailMap);
        }
        detailMap.put("totalLimit", fireworkData.limitCount + "");
        detailMap.put("lastShowTime", fireworkData.getLastPopupTime() + "");
        detailMap.put("showCount", fireworkData.getShowCount() + "");
        detailMap.put("tInterval", fireworkData.getIntervalMilliseconds() + "");
        // Per-location limit, count and interval are added only when a location is given.
        if (location != null) {
            detailMap.put("pLimit", location.limitCount + "");
            detailMap.put("pShowCount", location.getShowCount() + "");
            detailMap.put("pInterval", location.getIntervalMilliSeconds() + "");
        }
        return new Gson().toJson(detailMap);
    }
}
