/*
 * Presents a speaker's conversation history list and keeps its paging state. Loading is driven by
 * the host: loadData, requestRefresh and requestLoadMore forward to the listener's onLoadInit,
 * onLoadBottom and onLoadTop. The host's results come back through loadFirstData, loadBottomData,
 * loadTopData and the on*LoadFail methods. Each list is cleaned, sorted by numeric history id and
 * has close timestamps cleared before the view gets it, while mOffSet and mTimeLine track paging.
 * Records can also be cached through OrionSpeakerHistoryLocal, with the timeline kept in SPUtil.
 * StatusHandler can poll the newest page, and HistoryDownloadTask fetches a record's voice file
 * and plays it through OrionAudioManager.
 */
package com.sdk.orion.lib.history.mvp;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.sdk.orion.bean.SpeakerStatus;
import com.sdk.orion.bean.XYSpeakerHistory;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.callback.VoidCallBack;
import com.sdk.orion.lib.history.OrionAudioManager;
import com.sdk.orion.lib.history.OrionHistoryListItemFactory;
import com.sdk.orion.lib.history.OrionSpeakerHistoryView;
import com.sdk.orion.lib.history.R;
import com.sdk.orion.lib.history.bean.OrionFeedbackBean;
import com.sdk.orion.lib.history.widgets.audioplay.OrionAudioPlayer;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.config.OrionConstant;
import com.sdk.orion.ui.baselibrary.db.OrionSpeakerHistoryLocal;
import com.sdk.orion.ui.baselibrary.db.base.LocalListener;
import com.sdk.orion.ui.baselibrary.infoc.FeedBackReport;
import com.sdk.orion.ui.baselibrary.utils.DateUtils;
import com.sdk.orion.ui.baselibrary.utils.DownloadTask;
import com.sdk.orion.utils.Constant;
import com.sdk.orion.utils.SPUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class OrionHistoryPresenter extends OrionHistoryContract.Presenter {

    /**
     * SPUtil key for the timeline. saveHistoryToDb writes it, and every cache reader passes it to
     * the view together with the cached list.
     */
    private static final String HISTORY_TIME_LINE = "history_time_line";

    private static final String SPEAKER_UPGRADE_MARK = "speakerUpdateVersion";

    private static final String CONTROL_SPEAKER_DEVICE_ID = "control_speaker_device_id";

    /**
     * Step added to mOffSet after a first or top load, and the record count asked for by each
     * poll.
     */
    static final int PAGE_SIZE = 10;

    /**
     * Passed to the view's onGetHistoryFailed: APPEND for a failed load-more (top), REFRESH for a
     * failed bottom load.
     */
    public static final int APPEND = 1;
    public static final int REFRESH = 2;

    public static final int PAY_SUCCESS = 1; //支付返回成功
    public static final int PAY_FAIL = 2;    //支付返回失败
    public static final int PAY_CANCEL = 3;  //支付返回取消

    /**
     * Timeline taken from the page info of the last load. saveHistoryToDb persists it, and
     * getLastTimeLine exposes it.
     */
    private long mTimeLine = 0L;
    /**
     * Paging offset. First loads set it to PAGE_SIZE, each top load adds PAGE_SIZE, and bottom
     * loads reset it to the result size. For example, first load gives 10, two load-mores give 30,
     * then a bottom load of 7 records gives 7.
     */
    private int mOffSet = 0;

    private StatusHandler mStatusHandler = new StatusHandler();
    /**
     * Poll period in milliseconds. setIsUpdateData replaces it, and StatusHandler reads it on each
     * reschedule.
     */
    private int updateTime = 3000;
    private boolean isUpdateData = false;

    private boolean mHorizontalVoiceLayout = false; //是否使用横向布局的语音交互区
    private boolean mUsingSpeakerHistoryLocal = true;   //是否使用SpeakerHistoryLocal缓存历史数据

    /**
     * Host listener that actually fetches data. It must be non-null, since sendRequestForHistory
     * calls it directly.
     */
    OrionSpeakerHistoryView.OnOperateListener mOnOperateListener;

    public static final int STATUS_UPDATE_TIME = 3 * 1000;

    public OrionHistoryPresenter(@NonNull OrionHistoryContract.View view,
            OrionSpeakerHistoryView.OnOperateListener onOperateListener) {
        super(view, onOperateListener);
        this.mOnOperateListener = onOperateListener;
    }

    @Override
    public void init(Context context) {
        mContext = context;
        mOrionAudioManager = new OrionAudioManager();
        // The first poll runs 3 s after init. Polling only continues if setIsUpdateData(true, …)
        // was called before that tick. If it was off then, a later setIsUpdateData(true, …)
        // schedules it again.
        mStatusHandler.sendEmptyMessageDelayed(0, STATUS_UPDATE_TIME);
    }

    /**
     * With caching on, a non-empty cached list is shown through view.loadFirstData and sets
     * mLocalHistoryDataExisted. A null or empty list only clears the flag. With caching off,
     * nothing happens.
     */
    public void startLoadFirstData(String localHistoryData) {
        if (mUsingSpeakerHistoryLocal) {
            new OrionSpeakerHistoryLocal().get(new LocalListener<List<XYSpeakerHistory.ListBean>>() {
                @Override
                public void onLocal(List<XYSpeakerHistory.ListBean> data) {
                    if (data != null && data.size() != 0) {
                        mLocalHistoryDataExisted = true;
                        OrionHistoryContract.View view = getView();
                        view.loadFirstData(SPUtil.getLong(HISTORY_TIME_LINE), data);
                    } else {
                        mLocalHistoryDataExisted = false;
                    }
                }
            });
        }
    }

    /**
     * Fallback run by startLoadLocalWhenRequestFail when no cache exists; it has no effect in this
     * presenter.
     */
    public void firstLoadFail(String errorMsg) {
    }

    /**
     * 请求失败时加载本地缓存的历史数据
     *
     * @param errorMsg 请求的错误提示文本
     *                 若无本地缓存则交给 firstLoadFail 处理
     */
    public void startLoadLocalWhenRequestFail(final String errorMsg) {
        // With caching off, neither the view nor firstLoadFail is reached, so the failure produces
        // no output here.
        if (mUsingSpeakerHistoryLocal) {
            new OrionSpeakerHistoryLocal().get(new LocalListener<List<XYSpeakerHistory.ListBean>>() {
                @Override
                public void onLocal(List<XYSpeakerHistory.ListBean> data) {
                    if (data != null && data.size() != 0) {
                        mLocalHistoryDataExisted = true;
                        OrionHistoryContract.View view = getView();
                        view.loadFirstData(SPUtil.getLong(HISTORY_TIME_LINE), data);
                    } else {
                        mLocalHistoryDataExisted = false;
                        //無歷史缓存
                        firstLoadFail(errorMsg);
                    }
                }
            });
        }
    }

    /**
     * Like startLoadFirstData, but cached records go through loadBottomListData. They are appended
     * at the bottom and may scroll the list, instead of replacing it.
     */
    private void startLoadBottomData() {
        if (mUsingSpeakerHistoryLocal) {
            new OrionSpeakerHistoryLocal().get(new LocalListener<List<XYSpeakerHistory.ListBean>>() {
                @Override
                public void onLocal(List<XYSpeakerHistory.ListBean> data) {
                    if (data != null && data.size() != 0) {
                        mLocalHistoryDataExisted = true;
                        loadBottomListData(SPUtil.getLong(HISTORY_TIME_LINE), data);
                    } else {
                        mLocalHistoryDataExisted = false;
                    }
                }
            });
        }
    }

    /** First load (and the retry button): the local cache, then the host's onLoadInit. */
    @Override
    public void loadData() {
        // initData=true takes the only branch that reads the cache and then returns before
        // onLoadBottom.
        sendRequestForHistory(false, true);
    }

    @Override
    public void requestRefresh() {
        sendRequestForHistory(false, false);
        // The refresh indicator is stopped right away. A later loadBottomData or onBottomLoadFail
        // calls stopRefresh(false) again.
        getView().onStopRefresh();
    }

    @Override
    public void requestLoadMore() {
        // A load-more maps to the host's onLoadTop. Its result returns through loadTopData or
        // onTopLoadFail.
        sendRequestForHistory(true, false);
    }

    /**
     * 语音播报
     *
     * @param data 历史记录
     */
    @Override
    public void downLoadTts(XYSpeakerHistory.ListBean data) {
        if (data == null) return;
        // The task holds the presenter only weakly. Its onPlayVoice and onFailed callbacks do
        // nothing once the presenter is gone or its activity is finishing.
        new HistoryDownloadTask(this).execute(data);
    }

    /**
     * 保存历史记录到本地缓存，并把timeline保存到sp
     */
    @Override
    public void saveHistoryToDb(final List<XYSpeakerHistory.ListBean> data) {
        if (mUsingSpeakerHistoryLocal) {
            // The list is stored only with caching on, but the timeline is saved either way. It is
            // the current mTimeLine, not a value read from data.
            new OrionSpeakerHistoryLocal().set(data);
        }
        SPUtil.saveLong(HISTORY_TIME_LINE, mTimeLine);
    }

    @Override
    public void onDestroy() {
        // Clears both handlers so no queued view update or poll runs after destruction.
        mHandler.removeCallbacksAndMessages(null);
        mStatusHandler.removeCallbacksAndMessages(null);
    }

    /**
     * 显示错误布局
     *
     * @param errorMsg 错误提示信息
     * @param data     列表数据
     */
    @Override
    public void showRequestErrView(String errorMsg, OrionHistoryContract.ListItemInfo data) {
        // A null or empty message shows nothing. The view call is reached only with text to
        // display.
        if (TextUtils.isEmpty(errorMsg)) {
            return;
        }

        getView().showRequestErrView(errorMsg, data, 1);
    }

    @Override
    public void showResponseErrView(View view, String domain, String intent, OrionHistoryContract.ListItemInfo data) {
        // Returns null only when Feedbacks.json could not be loaded or has no data list, and then
        // no view is shown.
        String[] answerList = getResponseText(domain, intent);
        if (answerList == null) return;
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int x = location[0], y = location[1];
        // The popup is anchored at the horizontal centre of the clicked view's top edge on screen.
        // For example, x=100 and width 200 give posX 200.
        int posX = x + view.getMeasuredWidth() / 2;
        getView().showResponseErrView(posX, y, answerList, data);
    }

    /**
     * 显示纠错选项列表
     *
     * @param view     所在View
     * @param response 历史记录
     */
    @Override
    public void showFeedBackOptionView(View view, XYSpeakerHistory.ListBean response) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Type 1 marks this item for feedbackCorrectText, which sends "2" for any type other than
        // 0.
        OrionHistoryContract.ListItemInfo data = new OrionHistoryContract.ListItemInfo(1,
                getHistoryPosition(response), response.historyId);
        FeedBackReport.ContentBean contentBean = new FeedBackReport.ContentBean(response.historyId, response.getResponse().getText(), response.request.getDomain());
        getView().showFeedBackOptionView(location, response.response.feedbackOption, data, contentBean);
    }

    /**
     * 记录发起订单的历史项Id
     */
    @Override
    public void createOrder(JsonElement jsonElement, String payType, final String clickWho) {

        // Only the id of the clicked item is kept; no order request is sent from this method.
        historyId = clickWho;
    }

    private String historyId;

    @Override
    public void onPaySuccess(String tradeNo) {
        getView().onPaySuccess(tradeNo);
    }

    @Override
    public void onPlatformLoginSuccess(String loginPlatformId) {
        getView().onPlatformLoginSuccess(loginPlatformId);
    }

    /**
     * 完成支付后刷新列表
     */
    @Override
    public void onPayFinish() {
        // Routes through sendRequestForHistory(false, false), so the host's onLoadBottom refetches
        // the newest records.
        requestRefresh();
    }

    /**
     * 反馈接口
     * 1:正确；2:错误
     *
     * @param info 被反馈的项
     */
    @Override
    public void feedBackCorrectText(OrionHistoryContract.ListItemInfo info, String text) {
        // Type 0 is sent as "1" and any other type as "2". Both callbacks are empty, so the server
        // reply never reaches the view.
        OrionClient.getInstance().feedbackHistoryXY(info.getHistoryId(), info.getType() == 0 ? "1" : "2", text, new VoidCallBack() {
            @Override
            public void onResponse() { }
            @Override
            public void onFailed(int errCode, String errMsg) { }
        });
    }

    /**
     * 完成了正确反馈的请求
     *
     * @param info 被反馈的项
     */
    @Override
    public void doneFeedbackRequest(OrionHistoryContract.ListItemInfo info) {
        // The view is told the feedback is done right after the request is sent, without waiting
        // for the server.
        String text = mContext.getString(R.string.orion_sdk_history_had_feedback);
        feedBackCorrectText(info, text);
        getView().onDoneFeedbackRequest(info);
    }

    /**
     * 更新指定项的数据
     *
     * @param id 更新项的Id
     */
    @Override
    public void replaceItemData(final String id) {
        getView().replaceItemData(id);
    }

    /**
     * 根据加载类型通知监听方加载历史数据
     *
     * @param isLoadMore 是否执行加载更多
     * @param initData   是否執行初始化加载
     */
    private void sendRequestForHistory(final boolean isLoadMore, final boolean initData) {
        // Flag pairs: (false, true) shows the cache, then calls onLoadInit and returns. (false,
        // false) calls onLoadBottom, and (true, false) calls onLoadTop. (true, true) matches no
        // branch and does nothing.
        if (!isLoadMore && initData) {
            //初始化执行请求
            startLoadFirstData("");
            mOnOperateListener.onLoadInit();
            return;
        } else if (!isLoadMore && !initData) {
            //使用下拉刷新，取得最新数据
            mOnOperateListener.onLoadBottom();
        } else if (isLoadMore && !initData) {
            mOnOperateListener.onLoadTop();
        }
    }

    public void loadTopData(XYSpeakerHistory speakerHistory) {
        // Ends the load-more indicator before the list is changed.
        stopRefresh(true);
        // mapList works in place, so the appended list is filtered, sorted and timestamp-thinned.
        mapList(speakerHistory.getList());
        OrionHistoryContract.View view = getView();
        view.appendHistoryList(speakerHistory.getList());
        // The offset grows by PAGE_SIZE whatever the page size was. For example, a page of 4
        // records still moves 20 to 30.
        mOffSet = mOffSet + PAGE_SIZE;
        long timeline = speakerHistory.getPageInfo().getTimeline();
        mTimeLine = timeline;
        getView().showContentView();
    }

    public void loadFirstData(long timeLine, List<XYSpeakerHistory.ListBean> data) {
        putInitData(timeLine, data);
    }

    public void loadBottomData(XYSpeakerHistory speakerHistory) {
        // The refresh indicator stops even when speakerHistory is null and nothing else happens.
        stopRefresh(false);
        if (speakerHistory == null) {
            return;
        }
        // Same three steps as mapList, done inline on the bottom page before it is appended.
        filterList(speakerHistory.getList());
        sortList(speakerHistory.getList());
        filterTime(speakerHistory.getList());

        long timeline = speakerHistory.getPageInfo().getTimeline();

        loadBottomListData(timeline, speakerHistory.getList());
    }

    private void loadBottomListData(long timeline, List<XYSpeakerHistory.ListBean> data) {
        // Read before the append, so it is the id of the last item the view held before this page.
        String lastHistoryId = getView().getLastHistoryId();
        // The offset is reset to this page's size, not advanced.
        mOffSet = data.size();
        mTimeLine = timeline;
        OrionHistoryContract.View view = getView();
        view.appendBottomHistoryList(data);
        getView().showContentView();
        // The list is asked to scroll when the new page's first record differs from the previous
        // last item. For example, previous last "105" and new first "101" trigger it.
        // getLastHistoryId must not return null when data is non-empty.
        if (data != null && data.size() > 0 && !lastHistoryId.equals(data.get(0).getHistoryId())) {
            getView().notifyToBottom();
        }
    }

    public void onFirstLoadFail(String errorMsg) {
        onLoadFail(false, true, errorMsg);
    }

    public void onTopLoadFail(String errorMsg) {
        onLoadFail(true, false, errorMsg);
    }

    public void onBottomLoadFail(String errorMsg) {
        onLoadFail(false, false, errorMsg);
    }

    private void onLoadFail(boolean isLoadMore, boolean isFirstLoad, String errorMsg) {
        stopRefresh(isLoadMore);
        // A failed first load shows the retry view. Later failures go to onGetHistoryFailed with
        // APPEND for load-more and REFRESH for bottom loads.
        if (isFirstLoad) {
            getView().showRetryView();
        } else {
            getView().onGetHistoryFailed(isLoadMore ? OrionHistoryPresenter.APPEND : OrionHistoryPresenter.REFRESH, errorMsg);
        }
    }

    /**
     * 首次请求结束后，更新timeline和offset
     */

    private void putInitData(long timeLine, List<XYSpeakerHistory.ListBean> data) {
        // Resetting to 0 and then adding PAGE_SIZE makes the offset exactly 10 after any first
        // load, whatever the list size.
        mOffSet = 0;
        stopRefresh(false);
        mapList(data);
        OrionHistoryContract.View view = getView();
        view.setHistoryList(data);
        mOffSet = mOffSet + PAGE_SIZE;
        mTimeLine = timeLine;
        getView().showContentView();
    }

    private void mapList(List<XYSpeakerHistory.ListBean> list) {
        filterList(list);
        sortList(list);
        filterTime(list);
    }

    private void filterList(List<XYSpeakerHistory.ListBean> list) {
        // Matches are collected first and removed afterwards, because removing from the list
        // inside the for-each loop would throw ConcurrentModificationException. The list must be
        // mutable.
        List<XYSpeakerHistory.ListBean> removeList = new ArrayList<>();
        for (XYSpeakerHistory.ListBean bean : list) {
            // Records with no request or no response are dropped, along with null entries.
            if (bean == null || bean.getRequest() == null || bean.getResponse() == null) {
                removeList.add(bean);
            }
        }
        list.removeAll(removeList);
    }

    private void sortList(List<XYSpeakerHistory.ListBean> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        // Ascending numeric order of historyId, so "9" comes before "10", unlike string order.
        // Long.parseLong throws NumberFormatException for a null or non-numeric id. A pair
        // containing null compares as equal.
        Collections.sort(list, new Comparator<XYSpeakerHistory.ListBean>() {
            @Override
            public int compare(XYSpeakerHistory.ListBean o1, XYSpeakerHistory.ListBean o2) {
                if (o1 != null && o2 != null) {
                    long o1HistoryId = Long.parseLong(o1.getHistoryId());
                    long o2HistoryId = Long.parseLong(o2.getHistoryId());
                    return o1HistoryId > o2HistoryId ? 1 : (o1HistoryId < o2HistoryId ? -1 : 0);
                } else {
                    return 0;
                }
            }
        });
    }

    private void filterTime(List<XYSpeakerHistory.ListBean> list) {
        if (list == null || list.isEmpty()) {
            return;
        }

        long preTime = 0L;
        for (XYSpeakerHistory.ListBean bean : list) {
            // createTs is multiplied by 1000 for DateUtils, and that value is in seconds.
            long ts = bean.getCreateTs();
            // A record within 300 seconds of the previous record on the same day gets createTs 0.
            // The comparison uses the previous record's original time saved in ts, so in a chain
            // 1000, 1120, 1240 both later records are zeroed.
            if (bean.getCreateTs() - preTime < 300 && DateUtils.isSameDay(bean.getCreateTs() * 1000, preTime * 1000)) {
                bean.setCreateTs(0);
            }
            preTime = ts;
        }
    }

    /**
     * Paging state for the host's next request.
     */
    public int getLastOffset() {
        return mOffSet;
    }

    public long getLastTimeLine() {
        return mTimeLine;
    }

    /**
     * true ends the load-more indicator, false ends the pull-to-refresh indicator.
     */
    private void stopRefresh(boolean isLoadMore) {
        if (isLoadMore) {
            getView().onStopLoadMore();
        } else {
            getView().onStopRefresh();
        }
    }

    /**
     * A failed poll only stops the refresh indicator and shows no error.
     */
    private void onAutoLoadFail() {
        stopRefresh(false);
    }

    /**
     * 获取Fragment
     *
     * @return parent Fragment
     */
    @Override
    public Fragment getFragment() {
        // Fragment, history lookups, position and click state are all delegated to the view.
        return getView().getFragment();
    }

    /**
     * 获取 历史实体
     *
     * @param position adapter 位置
     * @return history
     */
    @Override
    public XYSpeakerHistory.ListBean getHistory(int position) {
        return getView().getHistory(position);
    }

    /**
     * 获取历史列表正常顺序 的position
     *
     * @return 列表的positon
     */
    @Override
    public int getHistoryPosition(XYSpeakerHistory.ListBean bean) {
        return getView().getHistoryPosition(bean);
    }

    @Override
    public void canClick(String historyId) {
        getView().canClick(historyId);
    }

    @Override
    public OrionSpeakerHistoryView.OnOperateListener getOperateListener() {
        return mOnOperateListener;
    }

    @Override
    public void setSpeakerStatus(SpeakerStatus status) {

    }

    /**
     * 属性
     */
    private Context mContext;
    /**
     * Created in init, so playVoice requires init to have run first.
     */
    private OrionAudioManager mOrionAudioManager;

    /**
     * Feedback answer table, parsed from the asset once and then reused.
     */
    private OrionFeedbackBean mOrionFeedbackBean;
    private String mSpeakerUpgradeVersion;
    private String mHi;
    private int resultCode;

    /**
     * The no-argument Handler binds to the Looper of the constructing thread, so the presenter
     * must be built on a thread with a Looper (normally the main thread). StatusHandler has the
     * same rule.
     */
    Handler mHandler = new Handler();

    /**
     * Set by each cache read: true when the cache returned at least one record.
     */
    private boolean mLocalHistoryDataExisted;

    /**
     * 把一条语音文件从网络上下载下来
     */
    private static class HistoryDownloadTask extends DownloadTask {

        private WeakReference<OrionHistoryPresenter> reference;

        private HistoryDownloadTask(OrionHistoryPresenter presenter) {
            reference = new WeakReference<>(presenter);
        }

        private OrionHistoryPresenter getObjAlive() {
            OrionHistoryPresenter presenter = reference.get();
            // Treated as gone when the presenter was collected, or its context is missing, not an
            // Activity, or finishing. With an application context, every callback is dropped.
            if (presenter == null || presenter.mContext == null || !(presenter.mContext instanceof Activity) || ((Activity) presenter.mContext).isFinishing()) {
                return null;
            }
            return presenter;
        }

        @Override
        public void onPlayVoice(XYSpeakerHistory.ListBean data, String path) {
            OrionHistoryPresenter presenter = getObjAlive();
            if (presenter != null) {
                // The incoming path is replaced by decodePath plus the history id, so the played
                // file is located by id.
                path = OrionConstant.decodePath + data.getHistoryId();
                presenter.playVoice(data, path);
            }
        }

        @Override
        public void onFailed(String errorMsg) {
            final OrionHistoryPresenter presenter = getObjAlive();
            if (presenter != null) {
                // Posted to mHandler so the view call runs on that handler's Looper thread.
                presenter.mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        OrionHistoryContract.View view = presenter.getView();
                        view.onDownloadFailed();
                    }
                });
            }
        }
    }

    private void playVoice(final XYSpeakerHistory.ListBean data, String path) {
        // Start and finish are posted to mHandler so the view is updated on its Looper thread,
        // whatever thread the player calls from.
        mOrionAudioManager.playVoice(path, new OrionAudioPlayer.AudioPlayListener() {
            @Override
            public void onStart() {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        getView().onStartVoice(data);
                    }
                });
            }

            @Override
            public void onFinish() {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        getView().onStopVoice(data);
                    }
                });
            }
        });
    }

    private String[] getResponseText(String domain, String intent) {
        if (mOrionFeedbackBean == null) {
            InputStream in = null;
            try {
                in = mContext.getAssets().open("Feedbacks.json");
                mOrionFeedbackBean = new Gson().fromJson(new InputStreamReader(in), OrionFeedbackBean.class);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        if (mOrionFeedbackBean == null) {
            return null;
        }
        List<OrionFeedbackBean.DataBean> dataBeanList = mOrionFeedbackBean.getData();
        if (dataBeanList == null) {
            return null;
        }
        for (OrionFeedbackBean.DataBean dataBean : dataBeanList) {
            // An entry matches when its domain string contains the given domain. For example,
            // "music,radio" matches "music".
            if (!dataBean.getDomain().contains(domain)) {
                continue;
            }
            // The intent check is skipped when the given intent is empty or the entry's intent is
            // empty. Otherwise the entry's intent must contain it, so domain "music" with intent
            // "play" matches an entry with intent "".
            if (!TextUtils.isEmpty(intent) && !dataBean.getIntent().contains(intent) && !dataBean.getIntent().isEmpty()) {
                continue;
            }

            // Texts of the first matching entry in file order are returned, converted to an array.
            String[] answerList = new String[dataBean.getTexts().size()];
            return dataBean.getTexts().toArray(answerList);
        }
        // No matching entry yields one default answer string instead of null.
        String[] answerList = {mContext.getString(R.string.orion_sdk_history_answer_bad)};
        return answerList;
    }

    /**
     * 是否使用语音交互横向布局
     *
     * @return true 使用，false 不使用
     */
    @Override
    public boolean useHorizontalVoiceLayout() {
        return mHorizontalVoiceLayout;
    }

    @Override
    public void setUsingHorizontalVoiceLayout() {
        // One-way switch: nothing here turns the horizontal layout back off.
        this.mHorizontalVoiceLayout = true;
    }

    @Override
    public boolean useSpeakerHistoryLocal() {
        return mUsingSpeakerHistoryLocal;
    }

    @Override
    public void setUsingSpeakerHistoryLocal(boolean using) {
        this.mUsingSpeakerHistoryLocal = using;
    }

    @Override
    public OrionHistoryListItemFactory getItemFactory() {
        // No item factory is supplied by this presenter.
        return null;
    }


    public void setIsUpdateData(boolean update, int timer) {
        this.isUpdateData = update;
        this.updateTime = timer;
        // Both pending message kinds are removed first so only one poll chain runs. For example,
        // (true, 5000) polls at 5 s, 10 s, and so on. Passing false only clears the flag, and the
        // chain stops at its next tick. A timer of 0 reschedules with no delay.
        if (update) {
            mStatusHandler.removeMessages(0);
            mStatusHandler.removeMessages(1);
            mStatusHandler.sendEmptyMessageDelayed(1, updateTime);
        }
    }

    @SuppressLint("HandlerLeak")
    private class StatusHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            // Message 0 comes from init and 1 from setIsUpdateData or a reschedule. Both run the
            // same poll.
            switch (msg.what) {
                case 0:
                    loopUpdateHistory();
                    break;
                case 1:
                    loopUpdateHistory();
                    break;
            }

        }

        private void loopUpdateHistory() {
            if (isUpdateData) {
                // The next tick is scheduled before the request, so the period does not depend on
                // response time and a slow request can overlap the next one.
                sendEmptyMessageDelayed(1, updateTime);
                updateHistoryData();
            }
        }
    }

    /**
     * 更新历史十条的数据
     */
    private void updateHistoryData() {
        // Asks for PAGE_SIZE records with zero for the other numeric arguments. The result goes
        // through loadBottomData, so each poll resets mOffSet to the result size and may scroll
        // the list to the bottom.
        OrionClient.getInstance().getQueryHistoryList(0, PAGE_SIZE, 0L, Constant.getSpeakerId(), Constant.getSpeakerDeviceId(), new JsonXYCallback<XYSpeakerHistory>() {
            @Override
            public void onSucceed(final XYSpeakerHistory speakerHistory) {
                loadBottomData(speakerHistory);
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                onAutoLoadFail();
            }
        });
    }
}
