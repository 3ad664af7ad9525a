/*
 * Measures app cold-start time and reports it once through the APM module logger. A static path
 * listens to AppMethodBeat activity onCreate and focus events, checks them against
 * StartUpActivities.startUpActivities, and derives application, first-activity and second-activity
 * costs. logStartup stores these costs in the shared StartUpUploadItem and schedules
 * uploadStartupLogRunnable to run ten seconds later on the UI thread. Static setters collect ad
 * timings and a text timeline; the runnable adds them to the item, then hands it to an optional
 * listener and to the logger. The IStartupRecord instance methods, reached through
 * getSingleInstance, write begin, ad-load, stage and total times into the same item until
 * onStartupEnd closes them.
 */
package com.ximalaya.ting.android.apm.startup;

import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import com.ximalaya.ting.android.apmbase.ModuleConfig;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import com.ximalaya.ting.android.xmuimonitorbase.listeners.IAppMethodBeatListener;
import com.ximalaya.ting.android.xmutil.Logger;
import com.ximalaya.ting.android.xmutil.app.XmAppHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class StartUpRecord implements IStartupRecord {
    /**
     * Set by onStartupEnd and returned by isStartupEnded; once it is true, every instance callback
     * returns without recording.
     */
    private volatile boolean mIsStarted;
    private long mApplicationInitEnd;
    private long mAdLoadEndTime;
    private long mAdLoadBeginTime;
    /**
     * uptimeMillis base for the main-activity offset, the stage offsets and the total time; it
     * stays 0 until onStartupBegin or onAdLoadBegin sets it.
     */
    private long mStartupBeginTime;
    /**
     * Maps a stage key to the uptime when that stage began; onStageEnd removes the entry, so each
     * begin is matched by at most one end.
     */
    private ConcurrentHashMap<String, Long> mStageTimeMap = new ConcurrentHashMap<>();

    public static String sFirstActivityName;
    public static long sFirstActivityFocusTime = 0L;
    public static long sHotPatchLoadTime = 0L;
    public static boolean notUploadData = false;
    /**
     * Shared result record, built by the private constructor or by logStartup if still null, and
     * filled by both the static and the instance paths.
     */
    private static StartUpUploadItem mStartUpUploadItem;
    private static boolean sFirstActivityFocusCalled = false;
    /**
     * Once true, activity onCreate and focus events are ignored; it is set when tracking completes
     * or a start cannot be measured.
     */
    private static boolean sStartUpFinished = false;
    /**
     * Uptime when startup was declared finished; startupFinish or logStartup sets it only while it
     * is not positive, so the first value is kept.
     */
    private static long sStartupFinishTime = 0;
    private static StartUpRecord sSingleInstance;
    private static boolean isFirstStarUp = false;
    private static boolean isNewVersionStart = false; // 是否新版本启动
    private static long sAdLoadTime = 0; // 广告加载时间
    private static long sAdApiLoadTime = 0; // 广告api加载时间
    private static long sAdResLoadTime = 0; // 广告资源加载时间
    private static long sAdSdkLoadTime = 0; // 广告sdk加载时间
    private static boolean sStopMethodMonitor = false; // 停止方法监控
    private static long sAdFinishShowTime = 0; // 广告结束显示
    private static long sAdBeginShowTime = 0; // 开始显示广告
    /**
     * Timeline text made of message:offset; entries, built by addRecord and copied into the item
     * by the runnable.
     */
    private static StringBuilder sStartupRecord = new StringBuilder();
    private static long sApplicationEndTime = 0;
    private static long sMainActivityOnCreateTime = 0;
    private static long sAdFragmentOnCreateTime = 0; // 广告fragment加载时间
    private static long sAdApiBackTime = 0;
    private static long sAdRealShow = 0;
    private static int sCalculateWay = 0; // 如何计算计入启动耗时
    private static boolean isEnable = true;
    /**
     * Maps an activity name to the uptime of its onCreate, only for startup activities accepted by
     * activityOnCreate.
     */
    private static Map<String, Long> sActivityStartTime = new HashMap<>();
    /**
     * Activities that have lost window focus; if one of them gains focus again, tracking closes
     * without logging.
     */
    private static Set<String> sActivityOnWindowFocusedFlase = new HashSet<>();
    /**
     * Cap on the summed cost in logStartup; only setBadTotalTime changes it.
     */
    private static long sBadTotalTime = 60000;
    private static IOnStartupFinshListener sOnStartupFinshListener = null;
    private static List<MethodMonitorItem> sMethodMonitorList = new ArrayList<>();
    /**
     * Guards the logger call so the item is reported at most once per process.
     */
    static boolean hasReportData = false;
    public static final long BAD_TOTALTIME_DURATION = 60 * 1000;

    // 耗时阈值1分钟
    public final static long BAD_TIME_DURATION = 60 * 1000L;
    /**
     * Runs ten seconds after logStartup. It first stops method monitoring, then copies the ad
     * timings into the item. An ad show time over 60 s, or an ad API, resource or SDK time outside
     * 0 to 60 s, ends the run before the listener or the logger sees the item.
     */
    private static Runnable uploadStartupLogRunnable = new Runnable() {
        @Override
        public void run() {
            sStopMethodMonitor = true;

            // Show time counts only when both marks exist and finish is after begin; for example,
            // begin 4000 and finish 6500 give 2500 ms.
            if (sAdFinishShowTime > 0 && sAdBeginShowTime > 0 && sAdFinishShowTime > sAdBeginShowTime) {
                long showTime = sAdFinishShowTime - sAdBeginShowTime;
                if (showTime > 60 * 1000) {
                    return;
                }
                mStartUpUploadItem.setAdShowTime(showTime);
            }

            if (sAdApiLoadTime > 60 * 1000 || sAdApiLoadTime < 0) {
                SLog.e("startup", "startUpUploadItem :  sAdApiLoadTime is " + sAdApiLoadTime);
                return;
            }
            mStartUpUploadItem.setAdApiLoadTime(sAdApiLoadTime);

            if (sAdResLoadTime > 60 * 1000 || sAdResLoadTime < 0) {
                SLog.e("startup", "startUpUploadItem :  sAdResLoadTime is " + sAdResLoadTime);
                return;
            }
            mStartUpUploadItem.setAdResLoadTime(sAdResLoadTime);

            if (sAdSdkLoadTime > 60 * 1000 || sAdSdkLoadTime < 0) {
                Logger.e("startup", "startUpUploadItem :  sAdResLoadTime is " + sAdSdkLoadTime);
                return;
            }
            mStartUpUploadItem.setAdSdkLoadTime(sAdSdkLoadTime);
            if (sStartupRecord != null) {
                mStartUpUploadItem.setStartupRecords(sStartupRecord.toString());
            }
            mStartUpUploadItem.setApplicationEndTime(sApplicationEndTime);
            mStartUpUploadItem.setAdFragmentOnCreateTime(sAdFragmentOnCreateTime);
            SLog.d("startup", "startUpUploadItem: ____" + sAdFragmentOnCreateTime);
            mStartUpUploadItem.setAdApiBackTime(sAdApiBackTime);
            mStartUpUploadItem.setAdRealShow(sAdRealShow);
            mStartUpUploadItem.setAdBeginShowTime(sAdBeginShowTime);
            // The listener receives the item once and is then cleared.
            if (sOnStartupFinshListener != null) {
                sOnStartupFinshListener.onStartupFinsh(mStartUpUploadItem);
                sOnStartupFinshListener = null;
            }
            SLog.d("startup", "startUpUploadItem: ____" + sAdFragmentOnCreateTime);
            // 只上报一次
            ModuleConfig config = ApmStartUpModule.sModuleConfig;
            // The listener call above runs even when the module config is missing or disabled;
            // only the logger call depends on the config.
            if (config == null || !config.isEnable() || hasReportData) {
                return;
            }
            hasReportData = true;
            Logger.d("startup",
                    "startUpUploadItem:" + (mStartUpUploadItem != null ? mStartUpUploadItem.serialize() :
                            "startUpUploadItem is null"));
            if (ApmStartUpModule.mIModuleLogger != null) {
                // On API levels below 21, first-install and new-version starts are not logged.
                if ((isFirstStarUp || isNewVersionStart) && Build.VERSION.SDK_INT < 21) {
                    return;
                }
                if (!notUploadData) {
                    ApmStartUpModule.mIModuleLogger.log("startup", "apm",
                            "startup", mStartUpUploadItem);
                    Logger.d("startup",
                            "startUpUploadItem: ____" + mStartUpUploadItem.toJsonString());
                } else {
                    Logger.d("startup",
                            "startUpUploadItem:  notUploadData is true");
                }
            }
        }
    };

    /**
     * Replaces the shared item with a fresh one, so this must run before any instance callback
     * dereferences the item.
     */
    private StartUpRecord() {
        mStartUpUploadItem = new StartUpUploadItem();

    }

    /**
     * Forwards AppMethodBeat activity events into the static tracking methods.
     */
    private static IAppMethodBeatListener sIAppMethodBeatListener = new IAppMethodBeatListener() {
        @Override
        public void onActivityFocused(String canonicalName, boolean isFocus) {
            activityHasFocus(canonicalName, isFocus);
        }

        @Override
        public void onActivityOnCreate(String canonicalName) {
            activityOnCreate(canonicalName);
        }
    };

    private static boolean hasInit = false;

    /**
     * Registers the listener on the first call only; later calls do nothing.
     */
    public static void init() {
        if (!hasInit) {
            AppMethodBeat.getInstance().addListener(sIAppMethodBeatListener);
            hasInit = true;
        }
    }

    private static void activityHasFocus(String activityOfCanonicalName, boolean isFocus) {
        // Focus events count only while tracking is open, after application onCreate has ended,
        // and when startup activities are configured.
        if (sStartUpFinished ||
                AppMethodBeat.applicationOnCreateEndTime == 0 ||
                StartUpActivities.startUpActivities.size() == 0) {
            return;
        }

        try {
            // A focus loss is remembered. If the same activity later regains focus, the start is
            // treated as interrupted and tracking closes without logging.
            if (!isFocus) {
                sActivityOnWindowFocusedFlase.add(activityOfCanonicalName);
                return;
            }

            if (isFocus && sActivityOnWindowFocusedFlase.contains(activityOfCanonicalName)) {
                sStartUpFinished = true;
                return;
            }

            // -1 marks a cost that could not be measured; it fails the later < 0 range checks and
            // stops logging.
            long applicationStartCost = -1L;
            long firstActivityStartCost = -1L;
            long secondActivityStartCost = -1L;
            // With exactly one configured startup activity, the first focus event closes tracking.
            // Example: attachBaseContext at 1000 and application onCreate end at 1800 give 800;
            // first activity onCreate at 2000 and startupFinish at 3500 give 1500. Without
            // startupFinish, the current time replaces 3500.
            if (StartUpActivities.startUpActivities.size() == 1) {
                sStartUpFinished = true;
                if (null != sFirstActivityName && sFirstActivityName.equals(activityOfCanonicalName)) {
                    applicationStartCost = AppMethodBeat.applicationOnCreateEndTime - AppMethodBeat.attachBaseContextStartTime;
                    if (applicationStartCost > BAD_TIME_DURATION || applicationStartCost < 0) {
                        return;
                    }

                    Long sActivityStartTiming = sActivityStartTime.get(sFirstActivityName);
                    if (sActivityStartTiming != null) {
                        if (sStartupFinishTime > 0 && sStartupFinishTime > sActivityStartTiming) {
                            firstActivityStartCost = sStartupFinishTime - sActivityStartTiming;
                        } else {
                            firstActivityStartCost = SystemClock.uptimeMillis() - sActivityStartTiming;
                        }

                    }

                    if (firstActivityStartCost > BAD_TIME_DURATION || firstActivityStartCost < 0) {
                        return;
                    }
                    // 只有一个启动页面，没有第二个页面的耗时
                    logStartup(applicationStartCost, firstActivityStartCost, 0L);
                }
                return;
            }
            // 有两个启动页面
            if (null != sFirstActivityName && sFirstActivityName.equals(activityOfCanonicalName)) {
                // 第一个启动页面
                if (sFirstActivityFocusCalled) {
                    return;
                }
                sFirstActivityFocusCalled = true;
                sFirstActivityFocusTime = SystemClock.uptimeMillis();
            } else {
                // 第二个启动页面.
                sStartUpFinished = true;
                // If the first activity never gained focus, the second activity's onCreate time
                // serves as the end of the first activity's cost.
                if (sFirstActivityFocusTime == 0) {
                    if (sActivityStartTime.get(activityOfCanonicalName) != null) {
                        sFirstActivityFocusTime = sActivityStartTime.get(activityOfCanonicalName);
                    } else {
                        return;
                    }
                }
                // Example: first activity created at 2000 and focused at 2600 gives 600; second
                // activity created at 2700 and focused at 3900, with no startupFinish, gives 1200.
                applicationStartCost = AppMethodBeat.applicationOnCreateEndTime - AppMethodBeat.attachBaseContextStartTime;
                if (applicationStartCost > BAD_TIME_DURATION || applicationStartCost < 0) {
                    return;
                }
                if (sActivityStartTime.get(sFirstActivityName) != null) {
                    firstActivityStartCost = sFirstActivityFocusTime - sActivityStartTime.get(sFirstActivityName);

                }
                if (firstActivityStartCost > BAD_TIME_DURATION || firstActivityStartCost < 0) {
                    return;
                }

                Long sSecondActivityStartTiming = sActivityStartTime.get(activityOfCanonicalName);
                if (sSecondActivityStartTiming != null) {
                    if (sStartupFinishTime > 0 && sStartupFinishTime > sSecondActivityStartTiming) {
                        secondActivityStartCost = sStartupFinishTime - sSecondActivityStartTiming;
                    } else {
                        secondActivityStartCost = SystemClock.uptimeMillis() - sSecondActivityStartTiming;
                    }

                }

                logStartup(applicationStartCost, firstActivityStartCost, secondActivityStartCost);
            }

        } catch (Throwable e) {
            // Any exception, including one from logStartup, is printed here and not rethrown to
            // the listener's caller.
            e.printStackTrace();
        }

    }

    private static void activityOnCreate(String activityOfCanonicalName) {
        SLog.d("startup", "activityOnCreate " + activityOfCanonicalName);
        // Uses the same gate as activityHasFocus, but here a failed gate also closes tracking.
        if (sStartUpFinished ||
                AppMethodBeat.applicationOnCreateEndTime == 0 ||
                StartUpActivities.startUpActivities.size() == 0 ||
                TextUtils.isEmpty(activityOfCanonicalName)) {
            sStartUpFinished = true;
            return;
        }
        boolean isRightStartUp = false;
        // Every configured name must be non-empty and the created activity must match one of them;
        // otherwise tracking closes.
        for (String name : StartUpActivities.startUpActivities) {
            if (TextUtils.isEmpty(name)) {
                sStartUpFinished = true;
                return;
            }
            if (TextUtils.equals(activityOfCanonicalName, name)) {
                isRightStartUp = true;
            }
        }
        if (!isRightStartUp) {
            // 启动的不是启动页面
            sStartUpFinished = true;
            return;
        }

        // The first accepted activity must be the first configured one, so a start that opens on a
        // later startup page is not measured.
        if (sFirstActivityName == null) {
            sFirstActivityName = activityOfCanonicalName;
            if (!sFirstActivityName.equals(StartUpActivities.startUpActivities.get(0))) {
                SLog.d("startup",
                        "canonicalName " + activityOfCanonicalName + " not equal " + StartUpActivities.startUpActivities.get(0));
                sStartUpFinished = true;
                return;
            }
        }
        // Creating an accepted activity again overwrites its earlier time.
        sActivityStartTime.put(activityOfCanonicalName, SystemClock.uptimeMillis());
    }


    /**
     * Called at most once, because both callers set sStartUpFinished first. Each part must be
     * within 60 s, and the sum must be in (0, sBadTotalTime] ms.
     */
    private static void logStartup(long applicationStartCost, long firstActivityStartCost, long secondActivityStartCost) throws Exception {
        // The callers have already range-checked the first two costs; only the second-activity
        // cost is checked here.
        if (secondActivityStartCost > BAD_TIME_DURATION || secondActivityStartCost < 0) {
            return;
        }

        if (mStartUpUploadItem == null) {
            mStartUpUploadItem = new StartUpUploadItem();
        }
        // Offset of this focus event from attachBaseContext, kept separate from the summed cost.
        mStartUpUploadItem.setMainFocusTime(SystemClock.uptimeMillis() - AppMethodBeat.attachBaseContextStartTime);
        // 加载补丁的时间
        if (sHotPatchLoadTime > 0) {
            mStartUpUploadItem.hotPatchLoadTime = sHotPatchLoadTime;
        }

        mStartUpUploadItem.setStartTime(System.currentTimeMillis());
        mStartUpUploadItem.setApplicationStartCost(applicationStartCost);
        mStartUpUploadItem.setFirstActivityStartCost(firstActivityStartCost);
        mStartUpUploadItem.setSecondActivityStartCost(secondActivityStartCost);
        // Example: 800 + 1500 + 0 = 2300 ms passes the default 60000 cap, while a sum of 0 is
        // rejected. The start and cost fields above are already written even when this check
        // returns.
        long totalStartCost = mStartUpUploadItem.getApplicationStartCost() + mStartUpUploadItem.getFirstActivityStartCost() + mStartUpUploadItem.getSecondActivityStartCost();
        if (totalStartCost > sBadTotalTime || totalStartCost <= 0) {
            return;
        }
        mStartUpUploadItem.setTotalStartCost(totalStartCost);
        mStartUpUploadItem.setStartUpType(getStartType());
        if (sMethodMonitorList.size() > 0) {
            mStartUpUploadItem.setMethodMonitorItems(sMethodMonitorList);
        }
        // Keeps an earlier startupFinish time; otherwise this moment becomes the finish time.
        if (sStartupFinishTime <= 0) {
            sStartupFinishTime = SystemClock.uptimeMillis();
        }
        // The delay lets later ad marks and timeline entries arrive before the runnable reads
        // those statics.
        XmAppHelper.runOnUiThreadDelayed(uploadStartupLogRunnable, 10000L); // 10秒后执行

    }

    /**
     * Start type code: 2 for a first install, 3 for a new version, 1 otherwise; first install wins
     * if both flags are set.
     */
    private static int getStartType() {
        if (isFirstStarUp) {
            return 2;
        } else if (isNewVersionStart) {
            return 3;
        } else {
            return 1;
        }
    }

    public static void startupFinish() {
        // Only the first positive time counts; activityHasFocus uses it as the end of the activity
        // costs.
        if (sStartupFinishTime <= 0) {
            sStartupFinishTime = SystemClock.uptimeMillis();
        }
    }

    public static void startupAdFinish() {
        // Adds a timeline entry on every call, but only the first call sets the ad finish time.
        addRecord("ad-finish");
        if (sAdFinishShowTime <= 0) {
            sAdFinishShowTime = SystemClock.uptimeMillis();
        }
    }

    public static void startupAdBegin() {
        // Only the first call sets the ad begin time that the runnable uses for show time.
        if (sAdBeginShowTime <= 0) {
            sAdBeginShowTime = SystemClock.uptimeMillis();
        }
    }

    /**
     * 增加启动时间线
     *
     * @param message
     */
    public static void addRecord(final String message) {
        if (!TextUtils.isEmpty(message)) {
            // The offset is measured from attachBaseContext; for example, addRecord("ad-finish")
            // 3200 ms after it appends ad-finish:3200;. Null or empty messages are skipped.
            long curr = SystemClock.uptimeMillis() - AppMethodBeat.attachBaseContextStartTime;
            sStartupRecord.append(message).append(":").append(curr).append(";");
        }
    }

    public static void setApplicationEnd() {
        // Milliseconds from attachBaseContext to this call.
        sApplicationEndTime = SystemClock.uptimeMillis() - AppMethodBeat.attachBaseContextStartTime;
    }

    public static void setMainOnCreate() {
        sMainActivityOnCreateTime = SystemClock.uptimeMillis() - AppMethodBeat.attachBaseContextStartTime;
    }


    public static void setAdFragmentOnCreate() {
        if (sAdFragmentOnCreateTime > 0) {
            return;
        }
        // Reads the singleton's begin time, so getSingleInstance must have run. Nothing is stored
        // until onStartupBegin or onAdLoadBegin has set that time, and only the first stored value
        // is kept.
        if (sSingleInstance.mStartupBeginTime <= 0) {
            return;
        }
        sAdFragmentOnCreateTime = SystemClock.uptimeMillis() - sSingleInstance.mStartupBeginTime;
    }

    public static void setAdApiBackTime(long adApiBackTime) {
        // Non-positive values are ignored, so an earlier positive value is kept; the setters below
        // follow the same rule.
        if (adApiBackTime > 0) {
            sAdApiBackTime = adApiBackTime;
        }
    }

    public static void setAdRealShow(long adRealShow) {
        if (adRealShow > 0) {
            sAdRealShow = adRealShow;
        }
    }

    public static void setAdLoadTime(long mAdLoadTime) {
        if (mAdLoadTime > 0) {
            sAdLoadTime = mAdLoadTime;
        }
    }

    public static void setAdApiLoadTime(long sAdApiLoadTime) {
        if (sAdApiLoadTime > 0) {
            StartUpRecord.sAdApiLoadTime = sAdApiLoadTime;
        }
    }

    public static void setAdResLoadTime(long sAdResLoadTime) {
        if (sAdResLoadTime > 0) {
            StartUpRecord.sAdResLoadTime = sAdResLoadTime;
        }
    }

    public static void setAdSdkLoadTime(long sAdSdkLoadTime) {
        if (sAdSdkLoadTime > 0) {
            StartUpRecord.sAdSdkLoadTime = sAdSdkLoadTime;
        }
    }

    public static void setIsFirstStarUp(final boolean isFirstStarUp, final boolean isNewVersionStart) {
        StartUpRecord.isFirstStarUp = isFirstStarUp;
        StartUpRecord.isNewVersionStart = isNewVersionStart;
    }

    public static void setHotPatchLoadTime(long hotPatchLoadTime) {
        // logStartup copies this into the item only when it is positive.
        StartUpRecord.sHotPatchLoadTime = hotPatchLoadTime;
    }

    public static StartUpRecord getSingleInstance() {
        // Double-checked creation under the class lock, so only one instance is made and the
        // constructor resets the item only once.
        if (sSingleInstance == null) {
            synchronized (StartUpRecord.class) {
                if (sSingleInstance == null) {
                    sSingleInstance = new StartUpRecord();
                }
            }
        }
        return sSingleInstance;
    }

    public static void setIsEnable(boolean isEnable) {
        StartUpRecord.isEnable = isEnable;
    }

    public static boolean isIsFirstStarUp() {
        return isFirstStarUp;
    }

    public static boolean isIsNewVersionStart() {
        return isNewVersionStart;
    }

    /**
     * 设置计算的方式
     *
     * @param sCalculateWay
     */
    public static void setCalculateWay(int sCalculateWay) {
        StartUpRecord.sCalculateWay = sCalculateWay;
    }

    /**
     * 设置坏的启动时间的范围，不大于50000时忽略
     *
     * @param sBadTotalTime
     */
    public static void setBadTotalTime(long sBadTotalTime) {
        // Values above 50000 replace the 60000 default; for example, 90000 lets logStartup accept
        // a 75000 ms total.
        if (sBadTotalTime <= 50000) {
            return;
        }
        StartUpRecord.sBadTotalTime = sBadTotalTime;
    }

    public static void setOnStartupFinshListener(IOnStartupFinshListener sOnStartupFinshListener) {
        StartUpRecord.sOnStartupFinshListener = sOnStartupFinshListener;
    }

    /**
     * Called from the runnable with the filled item, before the item is logged.
     */
    public interface IOnStartupFinshListener {
        void onStartupFinsh(StartUpUploadItem startUpUploadItem);
    }

    public static boolean saveStartUpTraceMethod(String methodName, long methodCostTime, long startTime) {
        // Refused once the runnable has stopped monitoring; the size check allows an add while the
        // list holds 30 or fewer items.
        if (sStopMethodMonitor) {
            return false;
        }
        if (sMethodMonitorList.size() > 30) { // 最多监控30个方法
            SLog.e("startup", "监控方法数不能超过30个 ");
            return false;
        }
        sMethodMonitorList.add(new MethodMonitorItem(methodName, methodCostTime, startTime));
        return true;
    }

    /**
     * May be null before getSingleInstance or logStartup has created the item.
     */
    public static StartUpUploadItem getStartUpUploadItem() {
        return mStartUpUploadItem;
    }

    public @interface CalculateWay {
        int AD_START_WAY = 0;
        int TOTAL_WAY = 1;
    }

    @Override
    public synchronized boolean isStartupEnded() {
        return mIsStarted;
    }

    @Override
    public void onAdLoadBegin() {
        if (isStartupEnded()) {
            return;
        }
        long curTime = SystemClock.uptimeMillis();
        // If ad loading begins more than 500 ms after onApplicationInitEnd, or that method was
        // never called, the begin base moves to now. Example: with base 5000 and init end 5000, an
        // ad begin at 5300 keeps the base and stores 300, while 5800 resets the base and stores 0.
        if (curTime - mApplicationInitEnd > 500) {
            mStartupBeginTime = curTime;
        }
        mAdLoadBeginTime = curTime;
        mStartUpUploadItem.setMainActivityOnCreateTime(mAdLoadBeginTime - mStartupBeginTime);
        SLog.e("startup", "onAdLoadBegin:  " + mAdLoadBeginTime);
        SLog.e("startup", "MainActivityOnCreateTime:  " + (mAdLoadBeginTime - mStartupBeginTime));
    }

    @Override
    public void onAdLoadEnd() {
        if (isStartupEnded()) {
            return;
        }
        mAdLoadEndTime = SystemClock.uptimeMillis();
        // Measured from onAdLoadBegin's time, which stays 0 if that method was never called.
        mStartUpUploadItem.setAdLoadTime(mAdLoadEndTime - mAdLoadBeginTime);
        SLog.e("startup", "onAdLoadEnd:  " + mStartUpUploadItem.getAdLoadTime());
    }

    @Override
    public void onApplicationInitEnd() {
        if (isStartupEnded()) {
            return;
        }
        // Read only by the 500 ms rule in onAdLoadBegin.
        mApplicationInitEnd = SystemClock.uptimeMillis();
        Logger.e("startup", "onStartupBegin:  " + mStartupBeginTime);
    }

    @Override
    public void onStageBegin(String stageKey) {
        if (isStartupEnded()) {
            return;
        }
        mStageTimeMap.put(stageKey, SystemClock.uptimeMillis());
    }

    @Override
    public void onStageEnd(String stageKey) {
        if (isStartupEnded()) {
            return;
        }
        Long startTime = mStageTimeMap.get(stageKey);
        // An end without a matching begin is ignored; because the entry is removed, a second end
        // for the same key is ignored too.
        if (startTime != null && startTime > 0) {
            mStageTimeMap.remove(stageKey);
            long curTIme = SystemClock.uptimeMillis();
            // The third argument is the stage end's offset from mStartupBeginTime, and the cost
            // runs from the stage's own begin. Example: base 1000, stage begin 1200 and end 1500
            // give offset 500 and cost 300.
            long startTimeInterval = curTIme - mStartupBeginTime;
            long costTime = curTIme - startTime;
            MethodMonitorItem methodMonitorItem = new MethodMonitorItem(stageKey, costTime, startTimeInterval);
            mStartUpUploadItem.addMethodMonitorItem(methodMonitorItem);
            SLog.e("startup", "stageName:  ____" + stageKey + "_____" + methodMonitorItem.getMethodCostTime());
        }
    }


    @Override
    public void onStartupBegin() {
        if (isStartupEnded()) {
            return;
        }
        // Base for stage offsets, ad timing and the total time.
        mStartupBeginTime = SystemClock.uptimeMillis();
        SLog.e("startup", "onStartupBegin:  " + mStartupBeginTime);
    }

    @Override
    public void onStartupEnd() {
        if (isStartupEnded()) {
            return;
        }
        synchronized (this) {
            // After this flag is set, later instance callbacks return early.
            mIsStarted = true;
        }

        // The total is measured from the current begin base, which onAdLoadBegin may have moved.
        long totalTime = SystemClock.uptimeMillis() - mStartupBeginTime;
        mStartUpUploadItem.setTotalTime(totalTime);
        SLog.e("startup", "onStartupEnd:  " + mStartUpUploadItem.getTotalTime());
    }

}
