/*
 * Mijia skill of the smart-home base skill: login and device connection both open the bind page,
 * logout shows a progress dialog and asks the cloud to unbind, and each resume reads the bound
 * device id. Package-visible fields hold the dialog, a main-thread handler, a start time and the
 * check runnable for the unbind flow.
 */
package com.cmcm.xiaobao.phone.smarthome.mijia;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;

import com.cmcm.xiaobao.phone.smarthome.SmartHomeStrings;
import com.cmcm.xiaobao.phone.smarthome.base.BaseSmartHomeSkill;
import com.cmcm.xiaobao.phone.smarthome.http2.RequestActions;
import com.sdk.orion.orion.OrionClient;

/**
 * Mijia (Xiaomi IoT) skill page: the account is bound in MijiaAuthFragment; logging out unbinds
 * it and then polls the bind state until it reads unbound (UnbindCallback, UnbindCheckCallback).
 */
public class MijiaSkill extends BaseSmartHomeSkill {
    ProgressDialog mProgressDialog;
    /**
     * Bound to the main looper, so posted checks run on the UI thread, where the dialog can be
     * dismissed.
     */
    final Handler mHandler = new Handler(Looper.getMainLooper());
    long mStartUnbindTime;
    final Runnable mCheckUnbindRunnable = new Runnable() {
        @Override
        public void run() {
            // Each run queries the same bind-check endpoint as onResume, but its answer goes to
            // the unbind checker rather than to the device-id callback.
            OrionClient.getInstance().getSmartHomeSdk("/SmartHome/checkBindMijia", null, new UnbindCheckCallback(MijiaSkill.this));
        }
    };

    public MijiaSkill() {
        LOG_TAG = "MiJiaSkill";
    }

    @Override
    protected void goLogin(Activity activity) {
        MijiaAuthFragment.start(activity, mSkill);
    }

    @Override
    protected String getPlatFormId() {
        return mSkill.getOvs_platform_id();
    }

    @Override
    protected String getLogoutAction() {
        // trim() drops any spaces around the action constant before it is used.
        return RequestActions.SMARTHOME_UN_BIND_MIJIA.trim();
    }

    @Override
    protected int getSupportDevicesText() {
        return SmartHomeStrings.orion_sdk_smart_mi_support;
    }

    @Override
    protected void connectDevice(Activity activity) {
        goLogin(activity);
    }

    @Override
    protected void logout(Activity activity) {
        mProgressDialog = ProgressDialog.show(activity, null, "正在退出登录");
        OrionClient.getInstance().unbindMiot(new UnbindCallback(this));
    }

    @Override
    public void onResume(Activity activity) {
        super.onResume(activity);
        OrionClient.getInstance().getSmartHomeSdk("/SmartHome/checkBindMijia", null, new MijiaDeviceIdCallback(this));
    }

    void onUnbindSuccess(Activity activity) {
        logoutSuccess(activity);
    }
}
