/*
 * Holds the retry state and endpoint choice for log uploads. canUpload refuses while switchState
 * is "off"; otherwise it compares the current time with retryTime plus intervalMillis, first
 * computing retryTime from failCount through calculateRetryTime when it is not positive. The
 * static environment selects the URLs returned by getUploadUrl and getRealtimeUrl. setEnvironment
 * updates it and, in the main process, persists the choice in LogMmkvStore under xlog_env.
 */
package com.ximalaya.ting.android.xmlogmanager.uploadlog;

import android.content.Context;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import com.ximalaya.ting.android.xmutil.ProcessUtil;

import java.util.Random;

/**
 * Xlog数据上传失败策略
 */

public class UploadFailStrategy {


    public static String switchHeader = "x-a1-xlog-switch";

    public @interface Environment {
        int ENVIRONMENT_ON_LINE = 1; // 线上环境
        int ENVIRONMENT_TEST = 4; // 测试环境
        int ENVIRONMENT_UAT = 6; // uat环境
        int ENVIRONMENT_DEBUG = 100; // 调试环境
    }

    /**
     * Starts as the online environment; once it holds ENVIRONMENT_DEBUG, setEnvironment no longer
     * changes it, though configuredEnvironment still records each request.
     */
    protected static int environment = Environment.ENVIRONMENT_ON_LINE;

    private static int configuredEnvironment;

    //失败次数
    protected int failCount;
    //最短时间间隔
    protected long intervalMillis;

    //下次重试的时间或者最早上传时间
    protected long retryTime = 0;
    //上传开关：   on 打开  off 关闭，默认打开
    protected String switchState = "on";

    public UploadFailStrategy() {

    }

    /**
     * 判断是否可以重试
     */
    protected boolean canUpload() {
        AppMethodBeat.i(52236);
        if ("off".equals(switchState)) {
            AppMethodBeat.o(52236);
            return false;
        }
        // With failCount 0 the recomputed retryTime stays 0, so the test reduces to the current
        // time being at least intervalMillis.
        if (retryTime <= 0) {
            calculateRetryTime();
        }
        long intervalRetry = retryTime + intervalMillis;
        if (System.currentTimeMillis() >= intervalRetry) {
            AppMethodBeat.o(52236);
            return true;
        }
        AppMethodBeat.o(52236);
        return false;
    }

    /**
     * 计算下次重试时间：
     * 第一次失败：2分钟之后（加随机数）；
     * 第二次失败：4分钟之后（加随机数）；
     * 失败三次以上：8分钟之后（加随机数）；
     * 随机数：900秒以内；
     */
    protected void calculateRetryTime() {
        AppMethodBeat.i(52243);
        // Example: failCount 2 gives 240000 ms plus the random delay, and any count of 3 or more
        // gives 480000 ms plus the delay; a negative failCount matches no branch and leaves
        // retryTime unchanged.
        if (failCount == 0) {
            retryTime = 0;
        } else if (failCount == 1) {
            retryTime = 2 * 60 * 1000 + randomDelay();
        } else if (failCount == 2) {
            retryTime = 4 * 60 * 1000 + randomDelay();
        } else if (failCount >= 3) {
            retryTime = 8 * 60 * 1000 + randomDelay();
        }
        AppMethodBeat.o(52243);
    }

    protected String getUploadUrl() {
        // Any value other than the four constants falls through to the online URL, and only the
        // online case can be redirected through the xlog.upload.url system property.
        if (environment == Environment.ENVIRONMENT_ON_LINE) {
            // The setting xlog.upload.url points the online collector elsewhere (a local stand-in).
            return System.getProperty("xlog.upload.url", "https://log.example/collector/xl/v2?v=v3");
        } else if (environment == Environment.ENVIRONMENT_TEST) {
            return "https://test.log.example/collector/xl/v2?v=v3";
        } else if (environment == Environment.ENVIRONMENT_DEBUG) {
            return "http://test.collector.example/collector/xy-xld/v1";
        } else if (environment == Environment.ENVIRONMENT_UAT) {
            return "http://uat.collector.example/collector/xl/v2?v=v3";
        }
        return "https://log.example/collector/xl/v2?v=v3";
    }

    protected long randomDelay() {
        AppMethodBeat.i(52244);
        // Seeded with the current time, so calls within the same millisecond produce the same
        // delay; nextInt(900) gives 0 to 899 and the modulo turns 899 into 0, so the delay is a
        // whole number of seconds from 0 to 898, e.g. 450 gives 450000 ms.
        Random random = new Random(System.currentTimeMillis());
        int value = random.nextInt(900);
        long delay = value % 899 * 1000;
        AppMethodBeat.o(52244);
        return delay;
    }

    protected String getRealtimeUrl() {
        // Debug shares the test realtime URL, and unknown values fall back to the online one.
        if (environment == Environment.ENVIRONMENT_ON_LINE) {
            return "https://log.example/xrc/rt/v1?v=v3";
        } else if (environment == Environment.ENVIRONMENT_TEST) {
            return "https://test.log.example/xrc/rt/v1?v=v3";
        } else if (environment == Environment.ENVIRONMENT_DEBUG) {
            return "https://test.log.example/xrc/rt/v1?v=v3";
        } else if (environment == Environment.ENVIRONMENT_UAT) {
            return "http://uat.log.example/xrc/rt/v1?v=v3";
        }
        return "https://log.example/xrc/rt/v1?v=v3";
    }


    protected void resetRetryTime() {
        // Clearing retryTime makes the next canUpload recompute it from failCount.
        retryTime = 0;
    }

    /**
     * environment changle API
     *
     * @param context  Context
     * @param mEnvironmental env
     */
    public static void setEnvironment(Context context, int mEnvironmental) {
        AppMethodBeat.i(52240);
        // The requested value is always recorded, but the active environment changes only while it
        // is not ENVIRONMENT_DEBUG.
        configuredEnvironment = mEnvironmental;
        if (environment != Environment.ENVIRONMENT_DEBUG) {
            environment = configuredEnvironment;
        }
        // Only the main process writes xlog_env, so other processes change their in-memory
        // environment without persisting it.
        if (ProcessUtil.isMainProcess(context)) {
            LogMmkvStore.getInstance(context).putInt("xlog_env", mEnvironmental);
        }
        AppMethodBeat.o(52240);
    }
}
