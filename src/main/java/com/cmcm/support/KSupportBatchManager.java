/*
 * Schedules and runs batch uploads of cached report files. init stores the client, control, config
 * and paths. requestReport checks readiness and network, then onStartReport uses needBatchReport
 * to decide whether elapsed time or cache size calls for an upload. reportBatchData uploads up to
 * two cache directories on a background thread. Each pass re-arms a one-shot Timer whose task
 * calls requestReport again. mIsReporting is shared between caller threads and the upload thread
 * under mSyncObj, while the timer fields are guarded by mTimerSync.
 */
package com.cmcm.support;

import android.content.Context;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.io.File;
import java.util.Comparator;
import java.util.PriorityQueue;
import java.util.Timer;
import java.util.TimerTask;

public class KSupportBatchManager {
    /**
     * Orders entries by ascending create time, so a PriorityQueue built with it polls the oldest
     * file first; Long.compare avoids the overflow a subtraction could cause.
     */
    public static Comparator<CacheFile> CacheFileComparator = new Comparator<CacheFile>() {
        public int compare(CacheFile cacheFile, CacheFile cacheFile2) {
            AppMethodBeat.i(96363);
            int order = Long.compare(cacheFile.getCreateTime(), cacheFile2.getCreateTime());
            AppMethodBeat.o(96363);
            return order;
        }
    };
    /**
     * A cache directory holding at least this many files triggers an upload on its own, whatever
     * the time since the last batch.
     */
    public static int MIN_BATCH_REPORT_FILE_COUNT = 30;
    /**
     * Milliseconds added to the remaining wait in getInterval, so the timer fires just after the
     * interval has fully passed.
     */
    public static int ADD_INTERVAL = 5000;
    private int mExpireDay;
    private int mProduceId = -1;
    private Timer mReportTimer;
    private TimerTask mReportTask;
    private String mKfmtPath;
    private String mDataPublic;
    private KSupportClient mClient = null;
    private KSupportControl mControl = null;
    private KSupportBatchReporter mBatchRep = new KSupportBatchReporter();
    private KSupportConfig mConfig = null;
    /**
     * True from reportBatchData until the upload thread's finally block, so a second upload cannot
     * start while one is running.
     */
    private volatile boolean mIsReporting = false;
    private final Object mSyncObj = new Object();
    private final Object mTimerSync = new Object();
    private Context mContext = null;

    /**
     * Product id and validity days are read once here, and mKfmtPath becomes the files dir, a
     * slash and the env's format path. The method always returns true and must run before
     * requestReport does anything, because until then mClient is null.
     */
    public boolean init(KSupportClient kSupportClient, Context context, KSupportControl kSupportControl, String dataPublic, KSupportConfig kSupportConfig) {
        AppMethodBeat.i(96400);
        this.mContext = context;
        this.mControl = kSupportControl;
        this.mClient = kSupportClient;
        this.mProduceId = this.mControl.getProductID();
        this.mExpireDay = this.mControl.getValidityDays();
        this.mKfmtPath = KSupportUtil.getFilesDir(context).getAbsolutePath() + "/";
        this.mKfmtPath += this.mClient.getEnv().getFmtDstFilePath();
        this.mDataPublic = dataPublic;
        this.mConfig = kSupportConfig;
        AppMethodBeat.o(96400);
        return true;
    }

    /**
     * Also called from the timer thread. On each early return (client missing or not inited,
     * upload running, no network), no new timer is armed. The in-progress check drops the lock
     * before onStartReport, so that method checks the flag again.
     */
    public void requestReport() {
        try {
            AppMethodBeat.i(96402);
            if (this.mClient == null || !this.mClient.isInited()) {
                return;
            }
            synchronized (this.mSyncObj) {
                if (this.mIsReporting) {
                    return;
                }
            }
            if (!KSupportCommon.isNetworkActive(this.mContext)) {
                return;
            }
            onStartReport();
        } finally {
            AppMethodBeat.o(96402);
        }
    }

    /**
     * Both branches clear and then re-arm the timer, so each call leaves at most one pending
     * timer.
     */
    protected void onStartReport() {
        AppMethodBeat.i(96403);
        if (needBatchReport()) {
            synchronized (this.mSyncObj) {
                if (!this.mIsReporting) {
                    if (this.mConfig != null) {
                        // The time is stamped before the upload thread starts, so the next
                        // interval counts from the start of this upload, not from its end.
                        this.mConfig.setLastBatchReportTime(System.currentTimeMillis());
                    }
                    reportBatchData();
                }
            }
            clearTimer();
            setNextReportTimer();
        } else {
            clearTimer();
            setNextReportTimer();
        }
        AppMethodBeat.o(96403);
    }

    /**
     * Returns true if the time since the last batch is at least the Wi-Fi interval, whatever the
     * current network, or if either cache directory has reached MIN_BATCH_REPORT_FILE_COUNT files.
     * Example: with an interval of 3600000 ms and a last report 4000000 ms ago, it returns true.
     * With mConfig null the elapsed time is 0, so only the file-count test can succeed.
     */
    private boolean needBatchReport() {
        AppMethodBeat.i(96408);
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - (this.mConfig != null ? this.mConfig.getLastBatchReportTime() : currentTimeMillis) >= this.mClient.getEnv().getIntervalWifiNet()) {
            AppMethodBeat.o(96408);
            return true;
        }
        for (int i = 0; i < 2; i++) {
            if (KSupportUtil.getIchCount_CACHE_DIR(this.mContext, i, this.mClient.getEnv().getCacheDirectoryName()) >= MIN_BATCH_REPORT_FILE_COUNT) {
                AppMethodBeat.o(96408);
                return true;
            }
        }
        AppMethodBeat.o(96408);
        return false;
    }

    /**
     * Does nothing if a timer already exists, so callers clear it first. A negative interval
     * leaves no timer at all, and reporting then resumes only when requestReport is called from
     * outside.
     */
    private void setNextReportTimer() {
        long interval;
        try {
            AppMethodBeat.i(96412);
            if (this.mReportTimer != null || (interval = getInterval()) < 0) {
                return;
            }
            synchronized (this.mTimerSync) {
                this.mReportTimer = new Timer();
                this.mReportTask = new TimerTask() {
                    @Override
                    public void run() {
                        AppMethodBeat.i(96147);
                        KSupportBatchManager.this.requestReport();
                        AppMethodBeat.o(96147);
                    }
                };
                // The Timer runs the task once on its own thread, and requestReport there arms the
                // next timer.
                this.mReportTimer.schedule(this.mReportTask, interval);
            }
        } finally {
            AppMethodBeat.o(96412);
        }
    }

    /**
     * Network type 2 takes the Wi-Fi interval and types 4, 8 and 16 take the mobile interval; any
     * other type yields -1. Delay = interval − time since the last batch + ADD_INTERVAL. Example:
     * a 600000 interval with 200000 elapsed gives 405000. With 700000 elapsed the sum is −95000,
     * which is not positive, so the full 600000 is returned.
     */
    private long getInterval() {
        AppMethodBeat.i(96413);
        int networkType = KSupportCommon.getNetworkType(this.mContext);
        long intervalMobileNet = 0;
        if (networkType == 2) {
            intervalMobileNet = this.mClient.getEnv().getIntervalWifiNet();
        } else if (networkType == 4 || networkType == 8 || networkType == 16) {
            intervalMobileNet = this.mClient.getEnv().getIntervalMobileNet();
        } else {
            AppMethodBeat.o(96413);
            return -1;
        }
        long lastBatchReportTime = (intervalMobileNet - (System.currentTimeMillis() - this.mConfig.getLastBatchReportTime())) + ADD_INTERVAL;
        if (lastBatchReportTime <= 0) {
            AppMethodBeat.o(96413);
            return intervalMobileNet;
        }
        AppMethodBeat.o(96413);
        return lastBatchReportTime;
    }

    /**
     * Nulls both fields so setNextReportTimer will build a new timer. Cancelling the Timer ends
     * its thread, and the method is harmless when nothing is scheduled.
     */
    private void clearTimer() {
        try {
            AppMethodBeat.i(96415);
            if (this.mClient.getKLog() != null) {
                this.mClient.getKLog().D("KSupport", "clear batch timer");
            }
            synchronized (this.mTimerSync) {
                if (this.mReportTask != null) {
                    this.mReportTask.cancel();
                    this.mReportTask = null;
                }
                if (this.mReportTimer != null) {
                    this.mReportTimer.purge();
                    this.mReportTimer.cancel();
                    this.mReportTimer = null;
                }
            }
        } finally {
            AppMethodBeat.o(96415);
        }
    }

    /**
     * Returns at once, and the upload runs on a new thread. Clearing the flag in finally lets
     * later reports start even if the upload throws.
     */
    private void reportBatchData() {
        try {
            AppMethodBeat.i(96422);
            synchronized (this.mSyncObj) {
                this.mIsReporting = true;
            }
            new Thread() {
                @Override
                public void run() {
                    AppMethodBeat.i(96149);
                    try {
                        if (KSupportBatchManager.this.mClient.getKLog() != null) {
                            KSupportBatchManager.this.mClient.getKLog().D("KSupport", " BATCH REPORTER STARTED ........");
                        }
                        // Directory 0 is always uploaded. Directory 1 is trimmed first but
                        // uploaded only while Wi-Fi is active.
                        for (int i = 0; i < 2; i++) {
                            KSupportBatchManager.this.removeOvermuchCache(i);
                            if (i != 0 && !KSupportCommon.isWiFiActive(KSupportBatchManager.this.mContext)) {
                                break;
                            }
                            File existed_CACHE_DIR = KSupportUtil.getExisted_CACHE_DIR(KSupportBatchManager.this.mContext, i, KSupportBatchManager.this.mClient.getEnv().getCacheDirectoryName());
                            if (existed_CACHE_DIR != null) {
                                File[] listFiles = existed_CACHE_DIR.listFiles();
                                if (listFiles != null && listFiles.length != 0) {
                                    if (KSupportBatchManager.this.mClient.getKLog() != null) {
                                        KSupportBatchManager.this.mClient.getKLog().D("KSupport", " -> ICH DIR : " + existed_CACHE_DIR.getAbsolutePath());
                                    }
                                    // A client that is missing or not inited, or a startReport
                                    // result of -1, stops the loop before directory 1. Debug mode
                                    // sends both directories to the fixed debug address, and
                                    // otherwise getServerUrl picks an address for each directory.
                                    if ((KSupportBatchManager.this.mClient == null || !KSupportBatchManager.this.mClient.isInited() ? -1 : KSupportBatchManager.this.mClient.isDebugMode().booleanValue() ? KSupportBatchManager.this.mBatchRep.startReport("http://recv.stats.example:8088/c/", listFiles, KSupportBatchManager.this.mControl.getPublicTable(), KSupportBatchManager.this.mDataPublic, KSupportBatchManager.this.mProduceId, KSupportBatchManager.this.mKfmtPath, KSupportBatchManager.this.mExpireDay, KSupportBatchManager.this.mClient.getKLog(), KSupportBatchManager.this.mClient.getEncryptKey(), KSupportBatchManager.this.mClient.getAutoPublicData()) : KSupportBatchManager.this.mBatchRep.startReport(KSupportBatchManager.this.getServerUrl(i), listFiles, KSupportBatchManager.this.mControl.getPublicTable(), KSupportBatchManager.this.mDataPublic, KSupportBatchManager.this.mProduceId, KSupportBatchManager.this.mKfmtPath, KSupportBatchManager.this.mExpireDay, KSupportBatchManager.this.mClient.getKLog(), KSupportBatchManager.this.mClient.getEncryptKey(), KSupportBatchManager.this.mClient.getAutoPublicData())) == -1) {
                                        break;
                                    }
                                }
                            }
                        }
                    } finally {
                        synchronized (KSupportBatchManager.this.mSyncObj) {
                            KSupportBatchManager.this.mIsReporting = false;
                        }
                        AppMethodBeat.o(96149);
                    }
                }
            }.start();
        } finally {
            AppMethodBeat.o(96422);
        }
    }

    /**
     * Returns null when mControl is missing, and callers pass that value on unchanged.
     */
    private String getServerUrl(int i) {
        AppMethodBeat.i(96417);
        if (this.mControl == null) {
            AppMethodBeat.o(96417);
            return null;
        }
        String serverUrl = this.mControl.getServerUrl(i);
        AppMethodBeat.o(96417);
        return serverUrl;
    }

    /**
     * Acts only when the directory listing has at least the maximum cache count of entries. It
     * then deletes up to getDeleteCacheNum regular files, oldest first, by the create time parsed
     * from each file name. Example: with a maximum of 100, a delete count of 20 and 120 files, the
     * 20 oldest go and 100 are left.
     */
    void removeOvermuchCache(int i) {
        AppMethodBeat.i(96428);
        File existed_CACHE_DIR = KSupportUtil.getExisted_CACHE_DIR(this.mContext, i, this.mClient.getEnv().getCacheDirectoryName());
        if (existed_CACHE_DIR == null) {
            AppMethodBeat.o(96428);
            return;
        }
        File[] listFiles = existed_CACHE_DIR.listFiles();
        if (listFiles != null && listFiles.length >= this.mClient.getEnv().getMaxCacheCount()) {
            // The capacity given here is only the starting size, and the queue grows to hold every
            // file.
            PriorityQueue priorityQueue = new PriorityQueue(this.mClient.getEnv().getMaxCacheCount(), CacheFileComparator);
            for (File file : listFiles) {
                if (file.isFile()) {
                    priorityQueue.add(new CacheFile(KSupportBatchReporter.getCreateTime(file.getName()), file));
                }
            }
            // Delete the oldest cache files first
            for (int deleteCacheNum = this.mClient.getEnv().getDeleteCacheNum(); deleteCacheNum > 0; deleteCacheNum--) {
                CacheFile cacheFile = (CacheFile) priorityQueue.poll();
                // Stops early when there are fewer files than the delete count.
                if (cacheFile == null) {
                    break;
                }
                cacheFile.getFile().delete();
            }
            AppMethodBeat.o(96428);
            return;
        }
        AppMethodBeat.o(96428);
    }

    /**
     * Pairs a cache file with its parsed create time so the comparator can order files without
     * parsing names again.
     */
    public class CacheFile {
        private long createTime;
        private File ichd;

        public CacheFile(long createTime, File file) {
            this.createTime = createTime;
            this.ichd = file;
        }

        public long getCreateTime() {
            return this.createTime;
        }

        public File getFile() {
            return this.ichd;
        }
    }
}
