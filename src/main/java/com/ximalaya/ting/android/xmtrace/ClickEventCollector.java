/*
 * Keeps process-wide counters and recent samples of clicks, list touches and list scrolls in one
 * lazily created singleton. Each sample list is created with size 5. Positions are stored as "x,y"
 * screen coordinates. recordScrollStart stamps a start time and recordScrollEnd turns it into a
 * duration. So a duration is recorded only for an end that has a start since the previous end.
 */
package com.ximalaya.ting.android.xmtrace;

import android.view.View;

import com.ximalaya.ting.android.xmtrace.utils.FixSizeLinkedList;

/**
 * Description: 采集点击事件统计数据
 */
public class ClickEventCollector {

    /**
     * The holder class is initialised on the first call, and the JVM runs that once even under
     * concurrent callers.
     */
    public static ClickEventCollector getInstance() {
        return SingletonHolder.instance;
    }

    private long clickCount;//点击事件的次数
    private long touchCount;//滑动次数
    private long intervalCount;//停止滑动次数
    private FixSizeLinkedList<String> clickPositions;//点击的位置
    private FixSizeLinkedList<String> touchPositions;//滑动的位置
    private FixSizeLinkedList<Integer> startTypes;//开始滑动状态
    private FixSizeLinkedList<Integer> endTypes;//结束滑动状态
    private FixSizeLinkedList<Long> durations;//从开始滑动到停止滑动的时长
    private long pendingStartTime;//上次开始滑动的时间

    private ClickEventCollector() {
        clickCount = 0;
        touchCount = 0;
        intervalCount = 0;
        clickPositions = new FixSizeLinkedList(5);
        touchPositions = new FixSizeLinkedList(5);
        startTypes = new FixSizeLinkedList(5);
        endTypes = new FixSizeLinkedList(5);
        durations = new FixSizeLinkedList(5);
    }

    /**
     * For example, a view whose top-left corner is at 40,300 on screen gives "40,300". A null view
     * gives an empty string, which the callers still add as a sample.
     */
    private static String getLocationString(View view) {
        if (view == null) {
            return "";
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location[0] + "," + location[1];
    }

    private static class SingletonHolder {
        public static ClickEventCollector instance = new ClickEventCollector();
    }

    /**
     * Synchronized so the count and the position list change together when clicks come from
     * several threads.
     */
    public synchronized void onClick(View view) {
        clickCount++;
        clickPositions.add(getLocationString(view));
    }

    /**
     * 记录列表滑动事件
     */
    public void recordTouch(View view) {
        touchCount++;
        touchPositions.add(getLocationString(view));
    }

    /**
     * 记录列表停止滑动事件
     */
    public synchronized void recordScrollEnd(View view, int state) {
        intervalCount++;
        endTypes.add(state);
        long stopTime = System.currentTimeMillis();
        // When no recordScrollStart came since the last end, pendingStartTime is 0, so no
        // duration is recorded.
        if (pendingStartTime != 0) {
            // For example, a start at 1000 ms and an end at 1350 ms record a duration of 350.
            long interval = stopTime - pendingStartTime;
            durations.add(interval);
        }
        // Reset so a second end with no new start does not measure from the old start time.
        pendingStartTime = 0;
    }

    public synchronized void recordScrollStart(View view, int state) {
        startTypes.add(state);
        // A later start before any end overwrites this, so only the latest start is measured.
        pendingStartTime = System.currentTimeMillis();
    }
}
