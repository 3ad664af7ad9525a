/*
 * Holds one launch's timings, which Gson turns to and from JSON by reflection on every field,
 * private ones included. The setters fill the item in. serialize, the AbsStatData hook, returns
 * the same JSON as toJsonString, so the logged line and a manual dump match. fromJson rebuilds an
 * item from such a line.
 */
package com.ximalaya.ting.android.apm.startup;

import com.google.gson.Gson;
import com.ximalaya.ting.android.apmbase.statistic.AbsStatData;

import java.util.ArrayList;
import java.util.List;

/** The launch timings of one start (ms), sent as JSON by the startup module. */
public class StartUpUploadItem extends AbsStatData {
    /**
     * It is public and has no setter, so it is written directly; Gson still includes it in the
     * JSON like the private fields.
     */
    public long hotPatchLoadTime;
    /**
     * It stays null until set, and Gson by default leaves null fields out of the JSON, so an unset
     * value is simply absent.
     */
    private String startupRecords;
    private int startUpType;
    /**
     * It starts empty so addMethodMonitorItem works on a fresh item; each entry is written with
     * its name, cost and start time.
     */
    private List<MethodMonitorItem> methodMonitorItems = new ArrayList<>();
    private long adShowTime;
    private long adApiLoadTime;
    private long adResLoadTime;
    private long adSdkLoadTime;
    private long applicationEndTime;
    private long adFragmentOnCreateTime;
    private long adApiBackTime;
    private long adRealShow;
    private long adBeginShowTime;
    private long mainFocusTime;
    private long startTime;
    private long applicationStartCost;
    private long firstActivityStartCost;
    private long secondActivityStartCost;
    private long totalStartCost;
    private long mainActivityOnCreateTime;
    private long adLoadTime;
    private long totalTime;

    /**
     * Returns null instead of throwing when the text is not valid JSON for this shape, so callers
     * must check the result.
     */
    public static StartUpUploadItem fromJson(String json) {
        try {
            return new Gson().fromJson(json, StartUpUploadItem.class);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public String serialize() {
        return toJsonString();
    }

    public String toJsonString() {
        // A new Gson per call shares no state between items; numeric fields that were never set
        // still appear as 0.
        return new Gson().toJson(this);
    }

    public void setStartupRecords(String startupRecords) {
        this.startupRecords = startupRecords;
    }

    public void setStartUpType(int startUpType) {
        this.startUpType = startUpType;
    }

    public void setMethodMonitorItems(List<MethodMonitorItem> items) {
        // Copies the given list, so later changes to the caller's list do not reach this item; a
        // null list throws.
        this.methodMonitorItems = new ArrayList<>(items);
    }

    public void addMethodMonitorItem(MethodMonitorItem item) {
        // Appends to whichever list is current: the initial one, or the copy made by
        // setMethodMonitorItems.
        methodMonitorItems.add(item);
    }

    public void setAdShowTime(long adShowTime) {
        this.adShowTime = adShowTime;
    }

    public void setAdApiLoadTime(long adApiLoadTime) {
        this.adApiLoadTime = adApiLoadTime;
    }

    public void setAdResLoadTime(long adResLoadTime) {
        this.adResLoadTime = adResLoadTime;
    }

    public void setAdSdkLoadTime(long adSdkLoadTime) {
        this.adSdkLoadTime = adSdkLoadTime;
    }

    public void setApplicationEndTime(long applicationEndTime) {
        this.applicationEndTime = applicationEndTime;
    }

    public void setAdFragmentOnCreateTime(long adFragmentOnCreateTime) {
        this.adFragmentOnCreateTime = adFragmentOnCreateTime;
    }

    public void setAdApiBackTime(long adApiBackTime) {
        this.adApiBackTime = adApiBackTime;
    }

    public void setAdRealShow(long adRealShow) {
        this.adRealShow = adRealShow;
    }

    public void setAdBeginShowTime(long adBeginShowTime) {
        this.adBeginShowTime = adBeginShowTime;
    }

    public void setMainFocusTime(long mainFocusTime) {
        this.mainFocusTime = mainFocusTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setApplicationStartCost(long applicationStartCost) {
        this.applicationStartCost = applicationStartCost;
    }

    public long getApplicationStartCost() {
        return applicationStartCost;
    }

    public void setFirstActivityStartCost(long firstActivityStartCost) {
        this.firstActivityStartCost = firstActivityStartCost;
    }

    public long getFirstActivityStartCost() {
        return firstActivityStartCost;
    }

    public void setSecondActivityStartCost(long secondActivityStartCost) {
        this.secondActivityStartCost = secondActivityStartCost;
    }

    public long getSecondActivityStartCost() {
        return secondActivityStartCost;
    }

    public void setTotalStartCost(long totalStartCost) {
        this.totalStartCost = totalStartCost;
    }

    public void setMainActivityOnCreateTime(long mainActivityOnCreateTime) {
        this.mainActivityOnCreateTime = mainActivityOnCreateTime;
    }

    public void setAdLoadTime(long adLoadTime) {
        this.adLoadTime = adLoadTime;
    }

    public long getAdLoadTime() {
        return adLoadTime;
    }

    public void setTotalTime(long totalTime) {
        this.totalTime = totalTime;
    }

    public long getTotalTime() {
        return totalTime;
    }
}
