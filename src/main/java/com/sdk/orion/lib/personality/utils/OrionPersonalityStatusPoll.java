/*
 * Polls the server for the state of a personality-change request until it succeeds, fails or times
 * out, showing a loading dialog meanwhile. startPoll records the start time and request id and
 * queues the first message. The handler then calls getPersonalitySetStatus, and each non-final
 * reply queues another message one second later. Every ending path goes through finishHandle,
 * which drops queued messages and dismisses the dialog before the listener is told.
 */
package com.sdk.orion.lib.personality.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.sdk.orion.bean.PersonalitySetStatusBean;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.widget.dialog.OrionLoadingDialog;
import com.sdk.orion.utils.ToastUtil;

import java.lang.ref.WeakReference;

/**
 * 去查询任务是否完成状态
 */
public class OrionPersonalityStatusPoll {

    /**
     * onResponse fires for every non-null reply before its status is judged. onFailed gets 0 for a
     * server or network failure and 1 for a timeout.
     */
    public interface PersonalitySetStatusListener {
        void onResponse(int code, String msg);

        void onSuccess();

        void onFailed(int type);
    }


    private PersonalitySetStatusListener mPersonalityListener;
    private OrionLoadingDialog mOrionLoadingDialog;
    private Context mContext;
    private StatusHandler mStatusHandler;
    /**
     * 轮询开始时间
     */
    private long mStartTime;
    /**
     * 消息
     */
    private static final int MSG_STUTAS_GET = 16;

    private LinearLayout mView;

    /**
     * Static, so it is shared by every instance: a startPoll on one instance changes the id that
     * every other instance's handler sends.
     */
    private static long mRequestId;
    /**
     * 间隔时间
     */
    private static final long GET_STATUTAS_TIME = 1000;

    /**
     * 15 秒
     */
    private static final long MAX_TIME = 1000 * 15;

    public OrionPersonalityStatusPoll(@NonNull Context context) {
        mStatusHandler = new StatusHandler(this);
        this.mContext = context;
        mOrionLoadingDialog = new OrionLoadingDialog(mContext);
    }

    public void setPersonalitySetStatusListener(PersonalitySetStatusListener listener) {
        this.mPersonalityListener = listener;
    }


    /**
     * Holds the poller only weakly, so a queued message does not keep it alive, and a message that
     * arrives after it is collected is dropped.
     */
    private static class StatusHandler extends Handler {
        private WeakReference<OrionPersonalityStatusPoll> reference;

        private StatusHandler(OrionPersonalityStatusPoll pageView) {
            reference = new WeakReference<>(pageView);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            OrionPersonalityStatusPoll pageView = reference.get();
            if (pageView == null) {
                return;
            }

            switch (msg.what) {
                case MSG_STUTAS_GET: {
                    // Uses the static request id set by the last startPoll, not an id carried in
                    // the message.
                    pageView.getPersonalitySetStatus(mRequestId);

                }
                break;
            }

        }
    }


    private void failedHandle() {
        finishHandle();
        mPersonalityListener.onFailed(0);
    }


    private void successHandle() {
        finishHandle();
        mPersonalityListener.onSuccess();
    }


    private void overTimeHandle() {
        //删除消息队列
        finishHandle();
        mPersonalityListener.onFailed(1);
    }

    /**
     * Stops future polls and hides the dialog. A request already in flight still calls back when
     * it returns.
     */
    private void finishHandle() {
        mStatusHandler.removeMessages(MSG_STUTAS_GET);
        mOrionLoadingDialog.dismiss();
    }

    /**
     * 移除消息
     */
    public void removeHandle() {
        // Clears every queued message but leaves the dialog open. It is meant for teardown, when
        // the screen goes away.
        mStatusHandler.removeCallbacksAndMessages(null);
    }

    /**
     * 个性化查询任务状态
     */
    private void getPersonalitySetStatus(long requestId) {
        // Taken before the request is sent, so the timeout is checked against when the request
        // left, not when the reply came back.
        final long currentTime = System.currentTimeMillis();

        OrionClient.getInstance().getPersonalitySetStatus(requestId,
                new JsonXYCallback<PersonalitySetStatusBean>() {
                    @Override
                    public void onSucceed(PersonalitySetStatusBean data) {
                        if (data != null) {
                            int status = data.getStatus();
                            String errMsg = data.getUserMsg();
                            // The listener is used without a null check, so
                            // setPersonalitySetStatusListener must be called before startPoll.
                            mPersonalityListener.onResponse(status, data.getUserMsg());
                            if (status == OrionPersonalityParams.STATUS_SUCCESS) {
                                //完成
                                successHandle();
                                return;

                            } else if (status == OrionPersonalityParams.STATUS_806
                                    || status == OrionPersonalityParams.STATUS_807
                                    || status == OrionPersonalityParams.STATUS_808) {
                                // These statuses end the poll with only a toast; neither onSuccess
                                // nor onFailed is called.
                                ToastUtil.showToast(errMsg);
                                finishHandle();
                                return;

                            } else if (status == OrionPersonalityParams.STATUS_802
                                    || status == OrionPersonalityParams.STATUS_804
                                    || status == OrionPersonalityParams.STATUS_805
                                    || status == OrionPersonalityParams.STATUS_809) {
                                failedHandle();
                                return;
                            }


                        }
                        // Reached for null data and for any status not handled above. For example,
                        // with a start at 0 a request sent at 15000 ms still schedules another
                        // poll at about 16000 ms, and that next reply times out.
                        if (currentTime - mStartTime <= MAX_TIME) {
                            mStatusHandler.sendEmptyMessageDelayed(MSG_STUTAS_GET, GET_STATUTAS_TIME);
                        } else {
                            overTimeHandle();
                        }

                    }

                    @Override
                    public void onFailed(int errCode, String errMsg) {
                        // A network or server error ends the poll at once, with no retry.
                        failedHandle();
                    }
                });
    }


    /**
     * Sets the start time and request id before queueing the first message, because the handler
     * reads both. The dialog is made non-cancelable, so only an ending path can dismiss it.
     */
    public void startPoll(long requestId) {
        mStartTime = System.currentTimeMillis();
        mRequestId = requestId;
        mStatusHandler.sendEmptyMessage(MSG_STUTAS_GET);
        mOrionLoadingDialog.show();
        mOrionLoadingDialog.setCancelable(false);
    }


}
