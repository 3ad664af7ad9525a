/*
 * Tracks one page's load timeline and a blank-screen check, then reports the outcome. Lifecycle
 * hooks stamp times into a PageLoadModel, and startMonitor or startCheck submits a
 * BlankScreenChecker to a shared executor, giving it this monitor as its MonitorCallback. HTTP and
 * monitor errors are recorded only when their URL matches the tag set by startCheck, and the first
 * recorded error wins. requestUpload and the debug paths snapshot the model and run LoadNotifyTask
 * on the main thread, while the static listener list fans each outcome out to further callbacks.
 */
package com.ximalaya.ting.android.pagemonitor;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import com.ximalaya.ting.android.xmutil.log.LogManager;

import java.lang.ref.WeakReference;
import java.net.URLDecoder;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 网页加载监控
 */
public class PageMonitor implements MonitorCallback {

    static {
        AppMethodBeat.i(1866);
        // checkCount is handed to each checker as its interval and checkTimeout (10 * 1000 =
        // 10000) as its timeout; both are public statics, so a change affects every checker
        // started afterwards.
        checkCount = 100;
        checkTimeout = 10 * 1000;
        // A single-thread executor serves every PageMonitor, so checks from different pages run
        // one after another rather than in parallel.
        executor = Executors.newSingleThreadExecutor(new MonitorThreadFactory());
        AppMethodBeat.o(1866);
    }

    /**
     * 是否开启检测
     */
    private boolean enabled = true;

    /**
     * 检测次数,同一个PageMonitor某个阶段只允许有一次检测
     */
    private int checkDepth = 0;

    /**
     * 上传锁，保证上报的唯一性
     */
    private volatile boolean uploading = false;

    /**
     * 统计实体
     */
    private final PageLoadModel model = new PageLoadModel();

    /**
     * 保存弱引用
     */
    WeakReference<PageInfo> urlRef = null;
    /**
     * 全局监听回调
     */
    static List<PageLoadListener> observers;
    /**
     * Fed by notifyError, notifyResult and notifyListenersTimeout; while it is null, each of those
     * returns at once.
     */
    private static List<MonitorCallback> listeners;

    /**
     * 黑屏检测的间隔
     */
    public static int checkCount;

    /**
     * 检测耗时
     */
    public static int checkTimeout;

    /**
     * 线程池：整个app公用
     */
    public static ExecutorService executor;

    /**
     * Used by uploadData to move upload tasks onto the main thread when it is called from another
     * thread; the same handler is passed to each BlankScreenChecker.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Latches in onPageLoadFinished once the pixel check or an error has already ended, so that
     * path shows the debug report at most once.
     */
    private boolean loadFinished;

    /**
     * 白屏检测
     */
    private BlankScreenChecker checkTask;

    public PageMonitor() {
        AppMethodBeat.i(1675);
        AppMethodBeat.o(1675);
    }

    /**
     * 初时化各项时间戳
     */
    private void ensureTimestamps() {
        AppMethodBeat.i(1801);
        // Any timestamp a lifecycle hook did not set is filled with the current time, so durations
        // are never measured from zero; each gap is logged as an error.
        if (model.pageCreateTime == 0) {
            model.pageCreateTime = System.currentTimeMillis();
            LogManager.getInstance().error("XmPageMonitor", "need call onPageCreate ");
        }
        if (model.viewCreateTime == 0) {
            model.viewCreateTime = System.currentTimeMillis();
            LogManager.getInstance().error("XmPageMonitor", "need call viewCreateTime ");
        }
        if (model.loadStartTime == 0) {
            model.loadStartTime = System.currentTimeMillis();
            LogManager.getInstance().error("XmPageMonitor", "need call viewCreateTime ");
        }
        AppMethodBeat.o(1801);
    }

    private boolean isCheckInProgress() {
        // The first startCheck that passes its gates sets checkDepth to 1, so this becomes true
        // only after a second such call. From then on, errors, extra info and new monitors are
        // ignored.
        return checkDepth > 1;
    }

    public void onHttpError(String url, int httpErrorCode, String msg) {
        AppMethodBeat.i(1738);
        if (isCheckInProgress()) {
            AppMethodBeat.o(1738);
            return;
        }
        LogManager.getInstance().debug("XmPageMonitor", "onHttpError:" + url + ",httpErrorCode:" + httpErrorCode + ",msg:" + msg);

        // Before any check, the tag is null and the error is dropped. Otherwise, only an error for
        // exactly the tagged URL is recorded, with code -1000.
        String tag = model.tag;
        if (tag != null) {
            if (TextUtils.equals(url, tag)) {
                showDebugReport();
                notifyError(-1000, msg);
                markError(-1000, "onHttpError:" + url + ",httpErrorCode:" + httpErrorCode + ",msg:" + msg);
            }
        }
        AppMethodBeat.o(1738);
    }

    public void onPageCreate() {
        AppMethodBeat.i(1706);
        LogManager.getInstance().debug("XmPageMonitor", "onPageCreate");
        if (model.pageCreateTime == 0) {
            model.pageCreateTime = System.currentTimeMillis();
        }
        AppMethodBeat.o(1706);
    }

    /**
     * 页面结束时终止正在进行的检测并上报
     */
    public void onPageFinish() {
        AppMethodBeat.i(1734);
        LogManager.getInstance().debug("XmPageMonitor", "onPageFinish");
        // The checker is stopped before uploading with reason 3. The uploading latch lets only the
        // first requestUpload per monitor take effect.
        if (checkTask != null && checkTask.isRunning()) {
            checkTask.cancel();
        }
        requestUpload(3);
        AppMethodBeat.o(1734);
    }

    /**
     * 页面加载完成的时候，页面有高度了，内容可能还在loading
     */
    public void onPageLoadFinished() {
        AppMethodBeat.i(1732);
        if (loadFinished) {
            AppMethodBeat.o(1732);
            return;
        }
        LogManager.getInstance().debug("XmPageMonitor", "onPageLoadFinished");
        model.pageFinishedTime = System.currentTimeMillis();

        // Both halves are needed before the report is shown. If neither the pixel check nor an
        // error has ended yet, onSuccess shows the report later, because it sees pageFinishedTime
        // already set.
        if (model.pixelCheckEndTime != 0 || model.pageErrorTime != 0) {
            loadFinished = true;
            showDebugReport();
        }
        AppMethodBeat.o(1732);
    }

    public void onPageLoadStart() {
        AppMethodBeat.i(1722);
        LogManager.getInstance().debug("XmPageMonitor", "onPageLoadStart");
        if (model.loadStartTime == 0) {
            model.loadStartTime = System.currentTimeMillis();
        }
        AppMethodBeat.o(1722);
    }

    public void onPageStop() {
        AppMethodBeat.i(1725);
        LogManager.getInstance().debug("XmPageMonitor", "onPageStop");
        if (checkTask != null && checkTask.isRunning()) {
            checkTask.cancel();
        }
        // Reason 0 reaches the model only if checkOverReason still holds -1 and no upload has run
        // yet.
        requestUpload(0);
        AppMethodBeat.o(1725);
    }

    public void onViewCreate() {
        AppMethodBeat.i(1717);
        LogManager.getInstance().debug("XmPageMonitor", "onViewCreate");
        if (model.viewCreateTime == 0) {
            model.viewCreateTime = System.currentTimeMillis();
        }
        AppMethodBeat.o(1717);
    }

    @JavascriptInterface
    public void putExtraInfo(String info) {
        AppMethodBeat.i(1844);
        LogManager.getInstance().debug("XmPageMonitor", "putExtraInfo call:" + info);
        if (TextUtils.isEmpty(info) || isCheckInProgress()) {
            AppMethodBeat.o(1844);
            return;
        }
        Uri uri = Uri.parse(info);
        String queryStr = uri.getEncodedQuery();
        if (TextUtils.isEmpty(queryStr)) {
            AppMethodBeat.o(1844);
            return;
        }
        LogManager.getInstance().debug("XmPageMonitor", "useble queryStr:" + queryStr);
        try {
            model.putExtraInfo(URLDecoder.decode(queryStr));
        } catch (IllegalArgumentException e) {
            LogManager.getInstance().error("XmPageMonitor", "decode queryStr error:" + queryStr);
        }
        AppMethodBeat.o(1844);
    }

    private void notifyError(int errorCode, String errorMsg) {
        AppMethodBeat.i(1751);
        if (listeners == null) {
            AppMethodBeat.o(1751);
            return;
        }
        for (MonitorCallback observer : listeners) {
            observer.onError(errorCode, errorMsg);
        }
        AppMethodBeat.o(1751);
    }

    /**
     * 发生错误时记录错误信息，终止正在进行的检测并上报，只记录第一次错误
     */
    private void markError(int errorCode, String errorMsg) {
        AppMethodBeat.i(1766);
        // The errorCode == 0 check keeps only the first error. Setting pixelCheckEndTime and
        // pageErrorTime together lets onPageLoadFinished and onSuccess treat the load as ended.
        // checkOverReason is forced to 4 first, so the reason given to requestUpload cannot
        // override it.
        if (model.errorCode == 0) {
            model.checkOverReason = 4;
            model.errorCode = errorCode;
            model.errorMsg = errorMsg;

            model.pixelCheckEndTime = System.currentTimeMillis();
            model.pageErrorTime = System.currentTimeMillis();
            if (checkTask != null && checkTask.isRunning()) {
                checkTask.cancel();
            }

            requestUpload(4);
        }
        AppMethodBeat.o(1766);
    }

    public void onMonitorFail(int errorCode, String message) {
        AppMethodBeat.i(1743);
        LogManager.getInstance().debug("XmPageMonitor", "onMonitorError:" + errorCode + ",msg:" + message);
        if (isCheckInProgress()) {
            AppMethodBeat.o(1743);
            return;
        }
        // The URL is read through the weak reference set by startMonitor. If that PageInfo is gone
        // or startMonitor never ran, url stays empty and cannot equal the non-empty tag, so
        // nothing is recorded. The caller's code survives only in the message, while the model
        // gets -1001.
        String url = "";
        if (urlRef != null && urlRef.get() != null) {
            url = urlRef.get().getUrl();
        }
        String tag = model.tag;
        if (tag != null) {
            if (TextUtils.equals(url, tag)) {
                showDebugReport();
                notifyError(errorCode, message);
                markError(-1001, "code:" + errorCode + ",msg:" + message);
            }
        }
        AppMethodBeat.o(1743);
    }

    public void onLogError(String log) {
        AppMethodBeat.i(1740);
        if (isCheckInProgress()) {
            LogManager.getInstance().warn("XmPageMonitor", "onLogError:" + log);
            AppMethodBeat.o(1740);
            return;
        }
        LogManager.getInstance().error("XmPageMonitor", "onLogError:" + log);
        // A log error fills only errorCode and errorMsg; it neither ends the check nor uploads.
        // Because it takes the first-error slot, later markError calls record nothing and request
        // no upload.
        if (model.errorCode == 0) {
            model.errorCode = -999;
            model.errorMsg = log;
        }
        AppMethodBeat.o(1740);
    }

    private void notifyResult(TimeSource result) {
        AppMethodBeat.i(1812);
        if (listeners == null) {
            AppMethodBeat.o(1812);
            return;
        }
        for (MonitorCallback observer : listeners) {
            observer.onSuccess(result);
        }
        AppMethodBeat.o(1812);
    }

    private void notifyListenersTimeout() {
        AppMethodBeat.i(1807);
        if (listeners == null) {
            AppMethodBeat.o(1807);
            return;
        }
        for (MonitorCallback observer : listeners) {
            observer.onTimeout();
        }
        AppMethodBeat.o(1807);
    }

    /**
     * Debug only. It opens MonitorConfig.hostClass with the sampled bitmap in
     * MonitorConfig.snapshot and a load_time text, then uploads a model snapshot through
     * uploadData, bypassing the uploading latch. It expects checkTask to be set, which means
     * startCheck has run.
     */
    private void showDebugReport() {
        AppMethodBeat.i(1837);
        if (MonitorConfig.debug) {
            View view = checkTask.getView();
            if (view != null && view.getContext() != null && MonitorConfig.hostClass != null) {
                MonitorConfig.snapshot = checkTask.getSampledBitmap();
                // Measured from loadStartTime: a start at 1000 and a report at 3500 gives 2500.
                long loadTime = System.currentTimeMillis() - model.loadStartTime;
                Intent intent = new Intent(view.getContext(), MonitorConfig.hostClass);
                intent.putExtra("load_time", "页面加载=" + loadTime + ";\n白屏检测=" + checkTask.getElapsed() + ";\n"
                        + checkTask.getLog());
                view.getContext().startActivity(intent);
            }
            uploadData();
        }
        AppMethodBeat.o(1837);
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        AppMethodBeat.i(1747);
        LogManager.getInstance().debug("XmPageMonitor", "onMonitorError:" + errorCode + ",msg:" + errorMsg);
        // Unlike onHttpError, markError runs before the listeners are told, so the upload request
        // comes before their onError calls.
        showDebugReport();
        markError(errorCode, errorMsg);
        notifyError(errorCode, errorMsg);
        AppMethodBeat.o(1747);
    }

    @Override
    public void onTimeout() {
        AppMethodBeat.i(1806);
        // Reason 2 is stored, but outside debug mode no upload is requested here. Since
        // requestUpload only replaces -1, the 2 survives a later onPageStop or onPageFinish.
        model.checkOverReason = 2;
        LogManager.getInstance().debug("XmPageMonitor", "onTimeOut");
        if (MonitorConfig.debug) {
            View view = checkTask.getView();
            if (view != null && view.getContext() != null && MonitorConfig.hostClass != null) {
                MonitorConfig.snapshot = checkTask.getSampledBitmap();
                long loadTime = System.currentTimeMillis() - model.loadStartTime;
                Intent intent = new Intent(view.getContext(), MonitorConfig.hostClass);
                intent.putExtra("load_time", "检测超时=" + loadTime + ";\n" + checkTask.getLog());
                view.getContext().startActivity(intent);
            }
        }

        notifyListenersTimeout();
        // The report screen is started above; only the debug upload is left to do.
        if (MonitorConfig.debug) {
            uploadData();
        }
        AppMethodBeat.o(1806);
    }

    @Override
    public void onSuccess(TimeSource result) {
        AppMethodBeat.i(1810);
        LogManager.getInstance().debug("XmPageMonitor", "onResult");
        // result.getTime() becomes the pixel-check end. The report is shown now only if the page
        // already finished or errored; otherwise onPageLoadFinished shows it.
        model.checkOverReason = 1;
        model.pixelCheckEndTime = result.getTime();
        notifyResult(result);
        if (model.pageFinishedTime != 0 || model.pageErrorTime != 0) {
            showDebugReport();
        }
        AppMethodBeat.o(1810);
    }

    public void requestUpload(@CheckOverReason int reason) {
        AppMethodBeat.i(1833);
        // The volatile latch lets only the first call per monitor upload, and later reasons are
        // dropped. The reason fills checkOverReason only while it still holds -1; for example,
        // after onSuccess sets 1, onPageStop's 0 is ignored.
        if (uploading) {
            AppMethodBeat.o(1833);
            return;
        }

        LogManager.getInstance().debug("XmPageMonitor", "doUpload");
        uploading = true;
        if (model.checkOverReason == -1) {
            model.checkOverReason = reason;
        }
        uploadData();
        AppMethodBeat.o(1833);
    }

    private void uploadData() {
        AppMethodBeat.i(1835);
        // createUploadData yields the snapshot that is sent. LoadNotifyTask runs at once on the
        // main thread and is otherwise posted there, for example when called from the checker's
        // executor thread.
        final PageLoadModel uploadData = model.createUploadData();
        Runnable task = new LoadNotifyTask(this, uploadData);
        if (Looper.getMainLooper() == Looper.myLooper()) {
            task.run();
        } else {
            mainHandler.post(task);
        }
        AppMethodBeat.o(1835);
    }

    public void putExtra(String tag, String value) {
        AppMethodBeat.i(1850);
        if (isCheckInProgress()) {
            AppMethodBeat.o(1850);
            return;
        }
        // An empty key or value is ignored.
        if (TextUtils.isEmpty(value) || TextUtils.isEmpty(tag)) {
            AppMethodBeat.o(1850);
            return;
        }
        LogManager.getInstance().debug("XmPageMonitor", "key:" + tag + ",value:" + value);
        model.putExtraInfo(tag, value);
        AppMethodBeat.o(1850);
    }

    public void startCheck(@CheckPageType int pageType, View view, String tag, int mode, float threshold) {
        AppMethodBeat.i(1800);
        LogManager.getInstance().debug("XmPageMonitor", "checkBitmap");
        // Three gates return before checkDepth is counted: an H5 check (pageType 1) while
        // MonitorConfig.enabled is off, Android below API 21, and an empty tag.
        if (pageType == 1 && !MonitorConfig.enabled) {
            // h5的加载检测
            LogManager.getInstance().info("XmPageMonitor", "h5 view load check close");
            AppMethodBeat.o(1800);
            return;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            LogManager.getInstance().info("XmPageMonitor", "os version < 21");
            AppMethodBeat.o(1800);
            return;
        }
        if (TextUtils.isEmpty(tag)) { // 没有tag
            AppMethodBeat.o(1800);
            return;
        }
        ensureTimestamps();

        // A repeat call only raises checkDepth and keeps the first tag and checker. The second
        // repeat makes isCheckInProgress true and freezes the monitor.
        if (checkDepth > 0) {
            checkDepth++;
            AppMethodBeat.o(1800);
            return;
        }

        checkDepth++;
        model.tag = tag;
        model.pageType = pageType;
        // Each checker gets this monitor as its callback and the shared main handler. It is fully
        // configured, and its start time stamped, before it is queued, so any wait behind other
        // pages' checks falls after that start time.
        checkTask = new BlankScreenChecker(view, this, mainHandler);
        checkTask.setDebugMode(MonitorConfig.debug);
        checkTask.setMode(mode);
        checkTask.setThreshold(threshold);
        checkTask.setInterval(checkCount);
        checkTask.setTimeout(checkTimeout);
        checkTask.setStartTime(System.currentTimeMillis());
        executor.submit(checkTask);
        AppMethodBeat.o(1800);
    }

    public void startMonitor(PageInfo pageInfo) {
        AppMethodBeat.i(1803);
        if (pageInfo == null) {
            AppMethodBeat.o(1803);
            return;
        }
        // The origin URL is preferred as the tag, and the current URL is used only when the origin
        // is empty. onMonitorFail compares against getUrl, so its errors match only when both URLs
        // are equal or the origin is empty.
        String standardUrl = pageInfo.getOriginUrl();
        if (TextUtils.isEmpty(standardUrl)) {
            standardUrl = pageInfo.getUrl();
        }

        if (isCheckInProgress()) {
            LogManager.getInstance().warn("XmPageMonitor", "has monitor one before");
            AppMethodBeat.o(1803);
            return;
        }
        // A weak reference, so the monitor does not keep the PageInfo alive.
        urlRef = new WeakReference<>(pageInfo);
        startCheck(1, pageInfo.getView(), standardUrl, MonitorConfig.checkMode,
            MonitorConfig.blankThreshold);
        AppMethodBeat.o(1803);
    }

}
