/*
 * Progress dialog that starts a device sync when it is built and advances its bar on a timer until
 * DeviceSyncCallback ends it. A message with what 100 is posted each second through a WeakHandler;
 * each tick adds 8 and posts the next one, while any other message dismisses the dialog with a
 * failure toast.
 */
package com.cmcm.xiaobao.phone.smarthome.widget;

import android.content.Context;
import android.os.Message;
import android.widget.ProgressBar;

import app.support.ToastUtils;
import com.cmcm.xiaobao.phone.smarthome.LayoutIds;
import com.cmcm.xiaobao.phone.smarthome.ViewIds;
import com.cmcm.xiaobao.phone.smarthome.base.MessageHandler2;
import com.cmcm.xiaobao.phone.smarthome.base.WeakHandler;
import com.cmcm.xiaobao.phone.smarthome.sync.SpeakerSdkSyncTask;
import com.sdk.orion.bean.SkillListBean;

/**
 * 同步状态对话框
 */
public class SyncDialog extends CustomDialog2 implements MessageHandler2 {

    private WeakHandler<SyncDialog> handler;
    private SkillListBean.DataBean dataBean;

    ProgressBar progressBar;

    public SyncDialog(Context context, String title, SkillListBean.DataBean bean) {
        super(context, title);
        dataBean = bean;

        initViews();
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.sh_sdk_bl_sync_dialog;
    }

    @Override
    protected void initViews() {
        // The base constructor calls initViews before dataBean is set, so that first call returns
        // here; the call in this class's constructor does the work.
        if (dataBean == null) {
            return;
        }

        handler = new WeakHandler<>(this);
        progressBar = findView(ViewIds.pb);

        new SpeakerSdkSyncTask(title, dataBean.getAuth_type()).execute(new DeviceSyncCallback(this));
        handler.sendEmptyMessageDelayed(100, 1000);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Dropping pending messages stops further ticks once the dialog has closed.
        handler.removeCallbacksAndMessages(null);
        handler = null;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 100) {
            final int step = 8;

            int progress = progressBar.getProgress();
            progress += step;
            // A tick that would pass the maximum ends the timer without posting another: with a
            // maximum of 100, the bar stops at 96.
            if (progress > progressBar.getMax()) {
                return;
            }

            progressBar.setProgress(progress);
            handler.sendEmptyMessageDelayed(100, 1000);
        } else {
            dismiss();
            ToastUtils.show("设备信息同步失败，请重试");
        }
    }
}
