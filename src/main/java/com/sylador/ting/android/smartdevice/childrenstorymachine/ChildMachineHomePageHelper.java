/*
 * Routes a host page's lifecycle and Bluetooth connection results to a child-machine list dialog,
 * which it creates up front and owns. startAutoSearch starts the dialog's timed BLE search with
 * this helper as the connection listener, so results come back through onConnectState. onResume
 * and onStop restart or pause scanning around that search. onDestroy tears the dialog down and
 * clears the reference, after which every other method does nothing.
 */
package com.sylador.ting.android.smartdevice.childrenstorymachine;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;

import androidx.annotation.Nullable;

import app.bluetooth.listener.ConnectStateListener;

import com.sylador.ting.android.framework.BaseApplication;
import com.sylador.ting.android.framework.smartdevice.util.XYLogger;
import com.sylador.ting.android.smartdevice.childrenstorymachine.dialog.ChildMachineListDialog;

/**
 * Description：添加儿童机管理类
 */
public class ChildMachineHomePageHelper implements ConnectStateListener {
    private static final String TAG = "ChildMachineManager";
    private ChildMachineListDialog mChildMachineListDialog;
    private final Activity mCurActivity;

    public ChildMachineHomePageHelper(Activity activity) {
        mCurActivity = activity;
        mChildMachineListDialog = new ChildMachineListDialog(mCurActivity, true);
    }

    /**
     * 蓝牙链接状态的回调
     *
     * @param device         device
     * @param connectedState 是否连接成功，true：连接成功；false：连接失败
     */
    @Override
    public void onConnectState(@Nullable BluetoothDevice device, boolean connectedState) {
        // Skips callbacks that arrive after the activity is destroyed or after onDestroy has
        // cleared the dialog; each result is forwarded only while the dialog's matching flag is
        // still false.
        if (mCurActivity != null && !mCurActivity.isDestroyed() && mChildMachineListDialog != null) {
            if (connectedState && !mChildMachineListDialog.getMHasToastSuccess()) {
                mChildMachineListDialog.bleConnectSuccess(device);
            }
            if (!connectedState && !mChildMachineListDialog.getMHasToastBleFailed()) {
                mChildMachineListDialog.bleConnectFault();
            }
        }
    }

    public void onDestroy() {
        if (mChildMachineListDialog != null) {
            mChildMachineListDialog.destroyDialog();
            mChildMachineListDialog = null;
        }
    }

    public void onResume() {
        // Scanning resumes only when updateFlag is true and the dialog's timer has not finished,
        // so a search whose timer already ran out is not started again.
        if (BaseApplication.getInstance().updateFlag()) {
            if (mChildMachineListDialog != null && !mChildMachineListDialog.timerIsFinished()) {
                XYLogger.i(TAG, "onResume-startBleScan");
                mChildMachineListDialog.startBleScan();
            }
        }
    }

    public void onStop() {
        if (mChildMachineListDialog != null) {
            XYLogger.i(TAG, "onStop—stopBleScan");
            // The scan is always stopped here; only the countdown timer depends on backGroundFlag.
            mChildMachineListDialog.stopBleScan();
            // 退到后台不停了
            if (!BaseApplication.getInstance().backGroundFlag()) {
                XYLogger.i(TAG, "onStop—stopCountDownTimer");
                mChildMachineListDialog.stopCountDownTimer();
            }
        }
    }

    public void startAutoSearch() {
        if (mChildMachineListDialog != null) {
            // Passing this helper makes it the listener, so connection results reach
            // onConnectState.
            mChildMachineListDialog.startBleSearchWithTimer(this);
        }
    }
}
