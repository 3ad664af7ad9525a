/*
 * Makes Bluetooth and location features wait on runtime permission checks, calling the listener's
 * onEnable only once the feature is usable. checkBluetoothEnable first checks the two Bluetooth
 * permissions. If they are missing, it requests them and, on success, calls itself again so the
 * adapter-state check runs next. If the adapter is off, a picture dialog offers to launch the
 * system enable request, and that path does not call onEnable. checkLocationEnable requests coarse
 * location and, on denial, offers a dialog that leads to the app's settings page.
 */
package com.sylador.ting.android.smartdevice

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import com.sylador.ting.android.framework.smartdevice.util.DeviceUtil
import com.sylador.ting.android.framework.smartdevice.util.toast.ToastManager
import com.sylador.ting.android.framework.smartdevice.view.dialog.DialogBuilder
import com.sylador.ting.android.permission.OnPermissionRequestCallback
import com.sylador.ting.android.permission.XPermission
import com.sylador.ting.android.permission.ui.PermissionTips
import com.sylador.ting.android.smartdevice.util.BluetoothUtil
import com.sylador.ting.android.smartdevice.util.DialogUtil
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat

class SmartPermissionHelper {
    companion object {
        // 检查BLE蓝牙是否可用,不可用唤起可用的弹框提示
        @JvmStatic
        fun checkBluetoothEnable(mCurActivity: Activity, listener: OnCheckEnableListener) {
            AppMethodBeat.i(45194)
            if (XPermission.hasPermissions(
                    mCurActivity,
                    Manifest.permission.BLUETOOTH,
                    Manifest.permission.BLUETOOTH_ADMIN
                )
            ) {
                // Permissions are granted at this point, so only the adapter state decides between
                // onEnable and the dialog.
                val mEnabled = BluetoothUtil.isEnabled()
                if (mEnabled) {
                    //可用
                    listener.onEnable()
                } else {
                    // 未开启蓝牙
                    val commonTwoBtnDialog = DialogUtil.createConnectPicDialog(
                        mCurActivity,
                        R.string.ble_connect_title,
                        R.string.ble_connect_cancel,
                        DialogInterface.OnClickListener { dialog, which ->  //取消按钮
                            dialog.dismiss()
                        },
                        R.string.smartdevice_open,
                        DialogInterface.OnClickListener { dialog, which ->  //开启按钮点击
                            //打开 bt
                            dialog.dismiss()
                            // The result of request code 100 goes to the activity's own
                            // onActivityResult. This helper never calls onEnable after the user
                            // turns Bluetooth on.
                            val enableBtIntent =
                                Intent("android.bluetooth.adapter.action.REQUEST_ENABLE")
                            mCurActivity.startActivityForResult(enableBtIntent, 100)
                        },
                        R.drawable.smart_device_tips_ble_need_open,
                        R.string.smartdevice_open_ble_msg
                    )
                    // Auto-close is turned off, and each button handler calls dismiss itself.
                    commonTwoBtnDialog.setAutoClose(false)
                    commonTwoBtnDialog.show()
                }
            } else {
                XPermission.get(mCurActivity)
                    .permissions(
                        Manifest.permission.BLUETOOTH,
                        Manifest.permission.BLUETOOTH_ADMIN
                    )
                    .request(object : OnPermissionRequestCallback {
                        override fun onRequest(isSuccess: Boolean, allPermissions: List<String>, misPermissions: List<String>) {
                            if (isSuccess) {
                                // Re-entering the method reaches the granted branch. It would ask
                                // again only if hasPermissions still reports a missing permission.
                                checkBluetoothEnable(mCurActivity, listener)
                            } else {
                                // A denial ends the flow with a toast, and the listener is never
                                // called.
                                ToastManager.showToastInCenter(R.string.permission_deny_perm_blue)
                            }
                        }
                    })
            }
            AppMethodBeat.o(45194)
        }

        // 检查定位是否可用,不可用唤起可用的弹框提示
        @JvmStatic
        fun checkLocationEnable(
            mCurActivity: Activity,
            permissionTips: String,
            listener: OnCheckEnableListener
        ) {
            AppMethodBeat.i(45201)
            // Unlike the Bluetooth check, there is no hasPermissions pre-check here. Every call
            // goes through XPermission.request, with the caller's text wrapped as location overlay
            // tips.
            XPermission.get(mCurActivity)
                .permissions(Manifest.permission.ACCESS_COARSE_LOCATION)
                .overlayPermissionTips(PermissionTips.getLocationPermissionTips(permissionTips))
                .request(object : OnPermissionRequestCallback {
                    override fun onRequest(isSuccess: Boolean, allPermissions: List<String>, misPermissions: List<String>) {
                        if (isSuccess) {
                            listener.onEnable()
                        } else {
                            // On denial, the listener is not called. The user can only open the
                            // app details screen from this dialog.
                            val icmPopDialog = DialogBuilder(mCurActivity)
                            icmPopDialog.setTitle("申请权限")
                                .setMessage("定位权限已被禁用，请前往设置中心开启")
                                .setOkBtn(object : DialogBuilder.DialogCallback {
                                    override fun onExecute() {
                                        // A failure to open the settings page is printed and
                                        // swallowed, so the OK handler does not throw.
                                        try {
                                            DeviceUtil.showInstalledAppDetails(mCurActivity)
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                        }
                                    }
                                })
                                .setCancelBtn(object : DialogBuilder.DialogCallback {
                                    override fun onExecute() {
                                        // Only the cancel handler dismisses explicitly. The OK
                                        // handler has no dismiss call of its own.
                                        icmPopDialog.dismiss()
                                    }
                                })
                                .showConfirm()
                        }
                    }
                })
            AppMethodBeat.o(45201)
        }
    }
}
