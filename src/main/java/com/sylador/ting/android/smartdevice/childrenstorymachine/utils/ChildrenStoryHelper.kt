/*
 * Decides what happens after the phone connects to a story-machine device by checking the network,
 * login, the account's child list and the child bound to the device. Without network it drops the
 * BLE connection, restarts scanning, refreshes the dialog and shows a toast on the calling thread.
 * Otherwise the work runs on a background thread through HandlerManager, and every UI step is
 * posted back to the main thread: opening AddChildFirstActivity or ChangeChildActivity, dismissing
 * the dialog, and toasts. Only when the device maps to a non-empty child id is keepConnect called,
 * and it then runs on the background thread.
 */
package com.sylador.ting.android.smartdevice.childrenstorymachine.utils

import android.app.Activity
import android.text.TextUtils
import com.sylador.ting.android.framework.BaseApplication
import com.sylador.ting.android.framework.smartdevice.manager.handler.HandlerManager
import com.sylador.ting.android.framework.smartdevice.util.NetUtil
import com.sylador.ting.android.framework.smartdevice.util.XYLogger
import com.sylador.ting.android.framework.smartdevice.util.toast.ToastManager
import com.sylador.ting.android.smartdevice.R
import com.sylador.ting.android.smartdevice.bleconnect.account.XYAccountManager
import com.sylador.ting.android.smartdevice.childrenstorymachine.activity.AddChildFirstActivity
import com.sylador.ting.android.smartdevice.childrenstorymachine.activity.ChangeChildActivity
import com.sylador.ting.android.smartdevice.childrenstorymachine.ble.BleChildStoryManager
import com.sylador.ting.android.smartdevice.childrenstorymachine.dialog.ChildMachineListDialog
import com.sylador.ting.android.smartdevice.childrenstorymachine.http.ServerError
import com.sylador.ting.android.smartdevice.childrenstorymachine.http.XYChildStoryRequest
import com.sylador.ting.android.smartdevice.childrenstorymachine.http.XYRequestManager
import com.sylador.ting.android.smartdevice.childrenstorymachine.bean.XYThirdInfo
import com.sylador.ting.android.smartdevice.childrenstorymachine.bean.ChildrenBean
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat

object ChildrenStoryHelper {

    /**
     * deviceSn is both the argument of the third-party info request and the key used to find this
     * device's child id in the response.
     */
    fun checkDeviceBindBabyStats(
        activity: Activity, dialog: ChildMachineListDialog?, deviceSn: String,
        keepConnect: (String) -> Unit
    ) {
        // AppMethodBeat.i and AppMethodBeat.o with matching ids bracket this method and each
        // Runnable, and every early return calls o first so the pairs stay balanced.
        AppMethodBeat.i(66559)
        // 首先查看网络是否正常
        if (!NetUtil.isNetworkConnected()) {
            // 断开连接
            BleChildStoryManager.getInstance().disconnect()
            // 重新搜索
            BleChildStoryManager.getInstance().startLeScan()
            dialog?.refreshUI()
            ToastManager.showToastInCenter("现在没有网了哦，请检查一下")
            AppMethodBeat.o(66559)
            return
        }
        //检查是否登陆
        HandlerManager.postOnBackgroundThread(object : Runnable {
            override fun run() {
                AppMethodBeat.i(66523)
                // A null or empty token triggers loginXY first; its outcome is not inspected, and
                // the flow goes on to the child list request either way.
                var token = XYAccountManager.getAccessToken()
                if (token == null || token.isEmpty()) {
                    val xyRequestManager = XYRequestManager()
                    xyRequestManager.loginXY()
                }
                // 查询宝宝列表
                var listBean: List<ChildrenBean.ChidrenItemBean>?
                try {
                    // A null or empty list means the account has no child yet, so the user is sent
                    // to create one and the binding lookup below is skipped.
                    listBean = XYChildStoryRequest.getChildrenList()
                    if (listBean == null || listBean.isEmpty()) {
                        //当前不存在宝宝，所以需要配网，然后创建宝宝
                        HandlerManager.postOnMainAuto(object : Runnable {
                            override fun run() {
                                AppMethodBeat.i(66457)
                                // Started with the application instance rather than the passed
                                // activity, with the serial and a true flag.
                                AddChildFirstActivity.startIntent(BaseApplication.mAppInstance, deviceSn, true)
                                dialog?.dismiss()
                                AppMethodBeat.o(66457)
                            }
                        })
                        AppMethodBeat.o(66523)
                        return
                    }
                } catch (e: Exception) {
                    // 表示当前有网，但是不能请求到接口，所以需要断开当前连接
                    HandlerManager.postOnMainAuto(object : Runnable {
                        override fun run() {
                            AppMethodBeat.i(66433)
                            // code stays 0 unless the exception is a ServerError, whose server
                            // code is then logged; the user sees only the generic request-error
                            // toast.
                            var code = 0
                            var msg = e.message.toString()
                            if (e is ServerError) {
                                val ex = e as ServerError
                                code = ex.code
                                msg = e.message.toString()
                            }
                            // 断开连接
                            BleChildStoryManager.getInstance().disconnect()
                            // 重新搜索
                            BleChildStoryManager.getInstance().startLeScan()
                            dialog?.refreshUI()
                            ToastManager.showToastInCenter(R.string.smart_request_error_toast)
                            XYLogger.e("ChildMachine", "ChildrenStoryHelper-连接设备异常：${code}，msg:${msg}")
                            AppMethodBeat.o(66433)
                        }
                    })
                    // Returning after posting skips the binding lookup below when the list request
                    // failed.
                    AppMethodBeat.o(66523)
                    return
                }
                try {
                    // Requests third-party binding info for this serial, passing the fixed
                    // argument 6.
                    val baseClient =
                        XYChildStoryRequest.getChildrenThirdInfo(deviceSn, 6)
                    // Maps each deviceId to its first sub id, or to an empty string when it has no
                    // sub entries; for example, [{deviceId "A", sub [{id 12}]}, {deviceId "B", sub
                    // []}] gives {A: "12", B: ""}. A repeated deviceId keeps its last value.
                    val babyThird: MutableMap<String, String?> = LinkedHashMap()
                    for (ote: XYThirdInfo.ListBean in baseClient.list) {
                        if (ote.sub != null && ote.sub.size > 0) {
                            // Only sub[0] is used; any further sub entries are ignored.
                            babyThird[ote.deviceId] = ote.sub[0].id.toString() + ""
                        } else {
                            babyThird[ote.deviceId] = ""
                        }
                    }
                    // A null id means the serial is absent from the response, and an empty one
                    // means it had no sub entry; both send the user to choose a child with request
                    // code 1001.
                    val id = babyThird[deviceSn]
                    if (id == null || TextUtils.isEmpty(id)) {
                        // 当前设备没有被选择，所以需要进行二次选择
                        HandlerManager.postOnMainAuto(object : Runnable {
                            override fun run() {
                                AppMethodBeat.i(66479)
                                ChangeChildActivity.startIntentForResult(
                                    activity, deviceSn,
                                    "", 1001
                                )
                                dialog?.dismiss()
                                AppMethodBeat.o(66479)
                            }
                        })
                        AppMethodBeat.o(66523)
                        return
                    } else {
                        // Runs on the background thread, so any UI work inside keepConnect must be
                        // posted to the main thread by the caller.
                        keepConnect(id)
                    }
                } catch (e: Exception) {
                    //请求接口出错
                    HandlerManager.postOnMainAuto(object : Runnable {
                        override fun run() {
                            AppMethodBeat.i(66496)
                            // Unlike a failure of the child list request, a failure here does not
                            // disconnect or rescan; it falls back to the same child-selection
                            // screen with request code 1001.
                            ChangeChildActivity.startIntentForResult(
                                activity, deviceSn, "",
                                1001
                            )
                            dialog?.dismiss()
                            AppMethodBeat.o(66496)
                        }
                    })
                }
                AppMethodBeat.o(66523)
            }
        })
        // Reached as soon as the background task is posted, before any of its results are known.
        AppMethodBeat.o(66559)
    }

}
