/*
 * Top-level configuration parsed from JSON: plans, locations, global frequency limits and the
 * daily show count. parseData deserializes with Gson, rebuilds an argument map from the raw JSON
 * and accepts the result only if dialogInfo's key equals the embedded signature. It also sets the
 * static interval for repeating the same resource and landing page. At runtime, inLimit and
 * inTimeLimit gate popups on lastPopupTime, the interval and the daily count. setShowCount and
 * setLastPopupTime raise the static changed flag, which callers clear with setChanged; that flag
 * and the day anchor date are shared by all instances.
 */
package com.ximalaya.ting.android.firework.model;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ximalaya.ting.android.firework.base.FireworkDialogInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 传递的json数据的结构
 */
public class FireworkData extends Model {
    /**
     * 3,600,000 ms; replaces intervalMilliseconds whenever that is zero or negative.
     */
    public static final long GLOBAL_INTERVAL = 1000 * 60 * 60;//全局默认间隔一个小时
    private static boolean changed;
    public List<Plan> plans;
    public List<Location> locations;
    /**
     * Stored form of the daily count as "<date>:<showCount>", parsed back by initDayShowCount.
     */
    private String dayCount;
    private int showCount;
    public int limitCount;
    public long intervalMilliseconds = GLOBAL_INTERVAL;
    public static final long ONE_DAY = 24 * 60 * 60 * 1_000L;//一天的毫秒数

    public String signature;//签名值
    public int ret;
    public String msg;
    /**
     * Defaults to 90 days (7,776,000,000 ms). It joins the signed arguments only when the JSON
     * contains the key.
     */
    public long resourceIntervals=90*ONE_DAY;//同一资源重复展示的间隔时间
    /**
     * Static, so the value set by the most recent parseData call applies to every instance.
     */
    private static long resAndDestPageIntervals=90*ONE_DAY;//同一资源 并且落地页重复展示的间隔时间
    private long lastPopupTime = 0L;


    public static boolean isChanged() {
        return changed;
    }


    public long getIntervalMilliseconds() {
        return intervalMilliseconds;
    }

    public long getLastPopupTime() {
        return lastPopupTime;
    }

    public int getShowCount() {
        return showCount;
    }


    /**
     * 是否在限制范围内
     */
    @Override
    public boolean inLimit(long now) {
        // Returns true when a popup may show. A non-positive interval is overwritten in the field
        // itself, so a configured 0 stays one hour afterwards.
        if (intervalMilliseconds <= 0) intervalMilliseconds = GLOBAL_INTERVAL;
        // Example: lastPopupTime 1,000 with interval 3,600,000 blocks any now below 3,601,000.
        if (lastPopupTime + intervalMilliseconds > now) {
            return false;
        }
        // A non-positive limitCount means no daily cap once the interval has passed.
        if (limitCount <= 0) {
            return true;
        }
        // More than a day past the shared anchor: move the anchor, reset the count (which also
        // sets changed) and allow.
        if (now > date + ONE_DAY) {
            date = getOneDayOriginTime();
            setShowCount(0);
            return true;
        } else if (now >= date && now <= date + ONE_DAY) {
            // Within the current day this allows only while the count is below the cap; limitCount
            // 3 allows showCount 0 to 2. A now earlier than date falls through to false.
            if (showCount < limitCount) {
                return true;
            }
        }
        return false;
    }

    /**
     * 是否在时间间隔内.资源校验时间间隔不在此处处理
     */
    public boolean inTimeLimit(long now) {
        // Same interval check as inLimit without the daily count; true once now reaches
        // lastPopupTime plus the interval.
        if (intervalMilliseconds <= 0) intervalMilliseconds = GLOBAL_INTERVAL;
        if (lastPopupTime + intervalMilliseconds <= now) {
            return true;
        }
        return false;
    }

    /**
     * Restores showCount from dayCount. "D:3" with D equal to the current date gives 3; a
     * different day, a malformed string or a non-numeric part gives 0. dayCount is then rewritten
     * with the current date.
     */
    public void initDayShowCount() {
        if (TextUtils.isEmpty(dayCount)) showCount = 0;
        else {
            String[] ss = dayCount.split(":");
            if (ss.length != 2) showCount = 0;
            else try {
                long oldDay = Long.valueOf(ss[0]);
                if (oldDay != date) showCount = 0;
                else showCount = Integer.valueOf(ss[1]);
            } catch (Exception e) {
                showCount = 0;
            }
        }
        dayCount = date + ":" + showCount;
    }

    public void setIntervalMilliseconds(long intervalMilliseconds) {
        this.intervalMilliseconds = intervalMilliseconds;
    }

    public void setLastPopupTime(long lastPopupTime) {
        changed = true;
        this.lastPopupTime = lastPopupTime;
    }

    public void setShowCount(int showCount) {
        changed = true;
        this.showCount = showCount;
        dayCount = date + ":" + showCount;
    }

    public static void setChanged(boolean changed) {
        FireworkData.changed = changed;
    }

    /**
     * Copies only configuration, and by reference; counts, lastPopupTime and signature stay as
     * they were.
     */
    public void copy(FireworkData data) {
        plans = data.plans;
        locations = data.locations;
        limitCount = data.limitCount;
        intervalMilliseconds = data.intervalMilliseconds;
    }


    /**
     * 解析数据并校验签名，签名不一致时返回null
     */
    @Nullable
    public static FireworkData parseData(String json, FireworkDialogInfo dialogInfo) {
        // Returns null on empty input, a null Gson result or a signature mismatch.
        if (TextUtils.isEmpty(json)) return null;
        Gson gson = new Gson();
        FireworkData data = gson.fromJson(json, FireworkData.class);
        if (data == null) return null;
        JsonObject jsonObject = new JsonParser().parse(json).getAsJsonObject();
        if (jsonObject == null) return null;
        // plans and locations must both be present as JSON arrays, or these calls throw; they are
        // re-serialized from the raw tree to form the signed text.
        String plansJson = jsonObject.get("plans").getAsJsonArray().toString();
        String locationsJson = jsonObject.get("locations").getAsJsonArray().toString();
        Map<String, String> args = new HashMap<>();
        args.put("limitCount", "" + data.limitCount);
        args.put("intervalMilliseconds", "" + data.intervalMilliseconds);
        args.put("plans", plansJson);
        args.put("locations", locationsJson);
        if (jsonObject.has("resourceIntervals")) {
            args.put("resourceIntervals", "" + data.resourceIntervals);
        }


        // Values below 30 minutes (1,800,000 ms) fall back to 90 days, e.g. 600,000 gives
        // 7,776,000,000. This runs before the signature check, so it takes effect even when null
        // is returned.
        if (data.resourceIntervals>=30*60*1000){
            resAndDestPageIntervals=data.resourceIntervals;
        }else {
            resAndDestPageIntervals= 90 * ONE_DAY;
        }



        // A null signature in the JSON also yields null, since equals is called on the computed
        // key.
        if (!dialogInfo.getDialogKey(args).equals(data.signature)) return null;
        return data;
    }

    @Nullable
    public static FireworkData parseEventFireworkData(String json) {
        // Unlike parseData, no signature is checked here.
        if (TextUtils.isEmpty(json)) return null;
        Gson gson = new Gson();
        FireworkData data = gson.fromJson(json, FireworkData.class);
        return data;
    }



    public static class WrapNativeDialog {
        public List<NativeDialog> natives;
        public String signature;


        /**
         * Uses the same signature scheme as parseData, with the natives array as the only
         * argument.
         */
        public static WrapNativeDialog parse(String json, FireworkDialogInfo dialogInfo) {
            if (TextUtils.isEmpty(json)) return null;
            Gson gson = new Gson();
            WrapNativeDialog data = gson.fromJson(json, WrapNativeDialog.class);
            if (data == null) return null;
            JsonObject jsonObject = new JsonParser().parse(json).getAsJsonObject();
            if (jsonObject == null) return null;
            String nativesJson = null;
            // When natives is absent, the argument is stored as null rather than omitted.
            if (data.natives != null) {
                nativesJson = jsonObject.get("natives").getAsJsonArray().toString();
            }
            Map<String, String> args = new HashMap<>();
            args.put("natives", nativesJson);
            if (!dialogInfo.getDialogKey(args).equals(data.signature)) {
                return null;
            }
            return data;
        }
    }

    private static final long MAX_KEEP_SHOW_INFO_TIME = 90 * 24 * 3_600_000L;
    /**
     * Static day anchor read and moved by inLimit, initDayShowCount and setShowCount; it starts at
     * todayOriginTime.
     */
    private static long date = todayOriginTime;


    public static long getResAndDestPageIntervals() {
        return resAndDestPageIntervals;
    }

    /**
     * 检查距上次展示是否已超过同一资源并且落地页再次显示的间隔
     * @return  boolean
     */
    public static boolean inResAndDestPageLimit(long currentTime,AdShowInfo adShowInfo){
        // Without a show record the check reports false.
        if(adShowInfo==null){
            return false;
        }
        // Example: with the 90-day default, a show 91 days ago passes and one 89 days ago does
        // not.
        return currentTime-adShowInfo.showTime>=getResAndDestPageIntervals();
    }


}
