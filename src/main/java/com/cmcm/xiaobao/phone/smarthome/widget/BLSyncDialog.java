/*
 * Shows a non-cancelable progress dialog while a speaker SDK sync task runs for a platform,
 * advancing the bar on a one-second timer. When the task ends it closes the dialog, opens a device
 * list and finishes the hosting activity. Progress ticks are MSG_PROGRESS messages posted to
 * mHandler and handled in handleMessage; dismiss removes pending messages, so the timer stops when
 * the dialog closes. The context must be an Activity because both outcomes cast it to finish it.
 */
package com.cmcm.xiaobao.phone.smarthome.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Message;
import android.support.annotation.NonNull;
import android.widget.ProgressBar;

import com.cmcm.xiaobao.phone.commons.utils.ToastUtils;
import com.cmcm.xiaobao.phone.smarthome.BLDeviceListFragment;
import com.cmcm.xiaobao.phone.smarthome.R;
import com.cmcm.xiaobao.phone.smarthome.SmartHomeCommon;
import com.cmcm.xiaobao.phone.smarthome.SmartHomeDataBean;
import com.cmcm.xiaobao.phone.smarthome.SmartHomeDeviceListFragment;
import com.cmcm.xiaobao.phone.smarthome.base.TaskCallback;
import com.cmcm.xiaobao.phone.smarthome.base.MessageHandler2;
import com.cmcm.xiaobao.phone.smarthome.base.WeakHandler;
import com.cmcm.xiaobao.phone.smarthome.sync.SpeakerSdkSyncTask;
import com.sdk.orion.bean.SkillListBean;

import java.util.List;

/**
 * Description :
 * 鸿外同步弹框
 */

public class BLSyncDialog extends CustomDialog implements MessageHandler2 {
    /**
     * Progress added on each one-second tick.
     */
    private static final int STEP = 8;
    private static final int MSG_PROGRESS = 100;

    private ProgressBar mProgressBar;
    private WeakHandler<BLSyncDialog> mHandler;
    private SkillListBean.DataBean mDataBean;

    /**
     * The superclass constructor already calls initView while mDataBean is still null, so that
     * call returns early; this later call starts the sync.
     */
    public BLSyncDialog(Context context, String platformId, SkillListBean.DataBean dataBean) {
        super(context, platformId);
        mDataBean = dataBean;
        initView();
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected int getResId() {
        return R.layout.sh_sdk_bl_sync_dialog;
    }

    @Override
    protected void initView() {
        if (mDataBean == null) {
            return;
        }

        mHandler = new WeakHandler<>(this);
        mProgressBar = findView(R.id.pb);

        SpeakerSdkSyncTask speakerSdkSyncTask = new SpeakerSdkSyncTask(mPlatformId, mDataBean.getAuth_type());
        speakerSdkSyncTask.execute(new TaskCallback<List<SmartHomeDataBean>>() {
            @Override
            public void onSuccess(List<SmartHomeDataBean> dataBeans) {
                // Fills the bar before closing, then opens BLDeviceListFragment when
                // isContainHongWai matches the synced list and the general device list otherwise.
                mProgressBar.setProgress(mProgressBar.getMax());
                BLSyncDialog.this.dismiss();

                if (SmartHomeCommon.isContainHongWai(dataBeans)) {
                    BLDeviceListFragment.startFragment(mContext, mPlatformId);
                } else {
                    SmartHomeDeviceListFragment.startDeviceList(mContext);
                }

                ((Activity) mContext).finish();
            }

            @Override
            public void onFailure(@NonNull Exception error) {
                // Dismisses only if still showing; on any failure the general device list still
                // opens and the activity finishes.
                if (BLSyncDialog.this.isShowing()) {
                    BLSyncDialog.this.dismiss();
                }

                ToastUtils.showToast("设备信息同步失败，请重试");
                SmartHomeDeviceListFragment.startDeviceList(mContext);
                ((Activity) mContext).finish();
            }
        });

        mHandler.sendEmptyMessageDelayed(MSG_PROGRESS, 1000);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == MSG_PROGRESS) {
            // With a max of 100 the bar reads 8, 16, up to 96; the next value, 104, exceeds the
            // max, so no tick is posted and the bar stays at 96 until the task ends.
            int progress = mProgressBar.getProgress() + STEP;

            if (progress <= mProgressBar.getMax()) {
                mProgressBar.setProgress(progress);
                mHandler.sendEmptyMessageDelayed(MSG_PROGRESS, 1000);
            }
        } else {
            // Any other message code closes the dialog and reports a sync failure.
            dismiss();
            ToastUtils.showToast("设备信息同步失败，请重试");
        }
    }
}
