/*
 * Wraps a report client so that callers can queue report requests instead of sending them on their
 * own thread. The async methods turn each request into an item and add it to an AsyncConsumerTask,
 * whose consumer callback hands every item to reportData, which sends it to the client by item
 * type. The sync methods skip the queue and call the client on the caller's thread. init must run
 * first: until it succeeds the task is null and every queued report is dropped silently.
 */
package com.cmcm.support;

import com.cmcm.support.base.AsyncConsumerTask;

/**
 * 数据云客户端包装，在KSupportClient基础上加一层异步线程处理业务， 保证所有数据均由后台线程串行调用KSupportClient，不阻塞业务主线程和UI线程
 */
public class KSupportClientWrap {

    /**
     * Created only when the client's init succeeds. A null value marks the wrapper as not ready
     * for async reporting.
     */
    private AsyncConsumerTask<KSupportItem> mAsyncTask = null;
    private KSupportClient mClient = null;

    /**
     * Item types that reportData uses to pick which client call to make.
     */
    private static final int REPORT_DATA = 0;
    private static final int REPORT_EVENT_ACTIVE = 1;
    private static final int REPORT_SERVICE_ACTIVE = 2;

    /**
     * 初始化
     * @param context 环境参数接口
     * @return 是否初始化成功
     */
    public boolean init(ISupportContext context) {
        return init(context, null);
    }

    /**
     * 初始化
     * @param context 环境参数接口
     * @param callback 上报回调接口
     * @return 是否初始化成功
     */
    public boolean init(ISupportContext context, ISupportCallback callback) {
        // The client is assigned before its init runs, so it stays set even if init returns false.
        mClient = new KSupportClient();
        if (mClient != null && mClient.init(context, callback)) {
            // The consumer callback is the single route from the queue to the client. Every queued
            // item ends up in reportData.
            mAsyncTask = new AsyncConsumerTask.Builder<KSupportItem>().mWaitTime(
                    10000).mCallback(
                    new AsyncConsumerTask.ConsumerCallback<KSupportItem>() {
                        @Override
                        public void consumeProduct(KSupportItem item) {
                            reportData(item);
                        }
                    }).build();
            // This must come after the task is built, because reportActive returns early while
            // mAsyncTask is null. The constant 2 is passed as the active-type value and queued
            // like any other item.
            reportActive(REPORT_SERVICE_ACTIVE);
            return true;
        }
        return false;
    }

    /**
     * 反初始化
     */
    public void uninit() {
        if (mClient != null) {
            mClient.uninit();
        }
    }

    /**
     * 更新公共数据
     */
    public void updatePublicData() {
        if (mClient != null) {
            mClient.updatePublicData();
        }
    }

    /**
     * 获取product_id
     * @return product_id
     */
    public int getProductId() {
        if (mClient != null) {
            return mClient.getProductId();
        }
        // Returned when init has never been called.
        return -1;
    }

    /**
     * 上报数据，异步调用，不阻塞的保证先进先出
     * @param data 数据
     * @param tableName 数据对应的表名
     */
    public void report(String data, String tableName) {
        report(data, tableName, false);
    }

    /**
     * 上报数据，异步调用，不阻塞的保证先进先出
     * @param data          数据
     * @param tableName     数据对应的表名
     * @param forceReport   是否已原子上报方式运行
     */
    public void report(String data, String tableName, boolean forceReport) {
        // Before a successful init the request is dropped with no error and no callback.
        if (mAsyncTask == null) {
            return;
        }

        KSupportItem item = new KSupportItem(data, tableName);
        item.mItemType = REPORT_DATA;
        item.mForceReport = forceReport;
        mAsyncTask.addProduct(item);
    }

    /**
     * 上报数据，异步调用，不阻塞的保证先进先出
     * @param data                   数据
     * @param tableName              数据对应的表名
     * @param forceReport            是否已原子上报方式运行
     * @param reportResultCallback  上报结果回调
     */
    public void report(String data, String tableName, boolean forceReport,
                       IReportResultCallback reportResultCallback) {
        if (mAsyncTask == null) {
            return;
        }

        KSupportItem item = new KSupportItem(data, tableName);
        item.mItemType = REPORT_DATA;
        item.mForceReport = forceReport;
        // This is the only place in the shown code where an item gets a result callback. It runs
        // later on the consumer's thread, not on the caller's.
        item.mReportResultCallback = reportResultCallback;
        mAsyncTask.addProduct(item);
    }

    /**
     * 上报数据，在调用线程中直接执行上报
     * @param data 数据
     * @param tableName 数据对应的表名
     */
    public void reportSync(String data, String tableName) {
        if (mClient != null) {
            mClient.report(data, tableName);
        }
    }

    /**
     * 上报数据，在调用线程中直接执行上报
     * @param data 数据
     * @param tableName 数据对应的表名
     * @param forceReport 是否已原子上报方式运行
     */
    public void reportSync(String data, String tableName, boolean forceReport) {
        if (mClient != null) {
            mClient.report(data, tableName, forceReport);
        }
    }

    /**
     * 数据保存到缓存中，由数据云定时上报，在调用线程中直接执行
     *
     * @param data 数据
     * @param tableName 数据对应的表名
     * @param forceReport 是否已原子上报方式运行
     */
    public boolean saveToCacheSync(String data, String tableName, boolean forceReport) {
        if (mClient != null) {
            return mClient.saveToCacheSync(data, tableName, forceReport);
        }
        return false;
    }

    /**
     * 激活事件上报
     * @param activeType 激活类型
     */
    public void reportActive(int activeType) {
        if (mAsyncTask == null) {
            return;
        }

        // Data and table are left empty. The active type travels in mValue.
        KSupportItem item = new KSupportItem("", "");
        item.mValue = activeType;
        item.mItemType = REPORT_SERVICE_ACTIVE;
        mAsyncTask.addProduct(item);
    }

    /**
     * 事件上报
     * @param eventId   事件id
     * @param actionId  动作id
     * @param data      数据
     */
    public void reportEvent(int eventId, int actionId, String data) {
        if (mAsyncTask == null) {
            return;
        }

        // The numeric event id is kept in the table-name slot as text and parsed back at send
        // time. For example, 12 becomes "12" and then 12 again.
        KSupportItem item = new KSupportItem(data, String.valueOf(eventId));
        item.mValue = actionId;
        item.mItemType = REPORT_EVENT_ACTIVE;
        mAsyncTask.addProduct(item);
    }

    /**
     * The consumer callback ignores the returned boolean. Results reach callers only through an
     * item's callback, which runs after the client call returns.
     */
    private boolean reportData(KSupportItem item) {
        boolean result = false;
        switch (item.mItemType) {
            case REPORT_DATA:
                result = mClient.report(item.mData, item.mTableName, item.mForceReport);
                if (item.mReportResultCallback != null) {
                    item.mReportResultCallback.onResult(result);
                }
                break;
            case REPORT_EVENT_ACTIVE:
                result = mClient.reportEvent(Integer.parseInt(item.mTableName), item.mValue, item.mData);
                if (item.mReportResultCallback != null) {
                    item.mReportResultCallback.onResult(result);
                }
                break;
            case REPORT_SERVICE_ACTIVE:
                result = mClient.reportActive(item.mValue);
                if (item.mReportResultCallback != null) {
                    item.mReportResultCallback.onResult(result);
                }
                break;
            // An unknown item type sends nothing and reports false without calling any callback.
            default:
                break;
        }
        return result;
    }

    /**
     * One queued request. The meaning of mData, mTableName and mValue depends on mItemType.
     */
    private static class KSupportItem {
        String mData = null;
        String mTableName = null;
        int mValue = 0;
        int mItemType = REPORT_DATA;
        boolean mForceReport = false;
        IReportResultCallback mReportResultCallback;

        public KSupportItem(String data, String tableName) {
            this.mData = data;
            this.mTableName = tableName;
        }
    }

    /**
     * Receives the boolean returned by the client call that handled the item.
     */
    public interface IReportResultCallback {
        void onResult(boolean allSuccess);
    }
}
