/*
 * Turns an iting Uri into navigation: the Uri is parsed into a message model, and its message type
 * picks a branch. Type 278 uses the model's target to start a device activity, call a router
 * check, or open the QR scanner through ITingActionManager. Type 275 passes the model's url to the
 * router's getScanUrl. Any other type or target, and a null activity, leaves the screen unchanged.
 */
package com.sylador.ting.android.smartdevice.iting

import android.app.Activity
import android.content.Intent
import android.net.Uri

import com.aldazo.evtaria.xmhybrid.message.UriMessageParser
import com.sylador.ting.android.framework.smartdevice.bundleframework.route.router.SmartDeviceActionRouter
import com.sylador.ting.android.smartdevice.R
import com.aldazo.evtaria.speakerclient.ui.bleconnect.BleWifiConnectActivity
import com.sylador.ting.android.smartdevice.childrenstorymachine.activity.ChildMachineActivity
import com.sylador.ting.android.smartdevice.listener.ITingActionManager
import com.sylador.ting.android.smartdevice.tws.TwsBaseSetActivity
import com.sylador.ting.android.smartdevice.tws.TwsBindActivity
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat

import kotlin.jvm.JvmStatic

object SmartDeviceITingHandler {

    /**
     * 处理itingUri，跳转到对应的界面*/
    @JvmStatic
    fun jumpToSmartDeviceByITing(iTingUri: Uri, activity: Activity?) {
        AppMethodBeat.i(66869)
        // A null activity returns before the Uri is parsed, since every branch needs it to start
        // screens.
        if (activity == null) {
            AppMethodBeat.o(66869)
            return
        }
        val model = UriMessageParser.parseUri(iTingUri)
        when (model.messageType) {
            278 -> {
                // A missing target skips the whole 278 branch, and unknown target strings fall
                // into the empty else.
                if (model.target != null) {
                    // Both values are read for every target, but only the nano and twslitedetail
                    // branches use them.
                    val nanoType = model.nanoType
                    val twsId = model.twsId
                    when (model.target) {
                        "nano" -> {
                            val intent = Intent(
                                activity,
                                BleWifiConnectActivity::class.java
                            )
                            // BleWifiConnectActivity receives the nano type under the key
                            // nano_type, so the key must match what that screen reads.
                            intent.putExtra("nano_type", nanoType)
                            activity.startActivity(intent)
                            // Called right after startActivity so the new screen slides in from
                            // the right; 0 means the current screen gets no exit animation.
                            activity.overridePendingTransition(
                                R.anim.smart_framework_host_slide_in_right,
                                0
                            )
                        }
                        "suicheting" -> {
                            activity.startActivity(
                                Intent(
                                    activity,
                                    ChildMachineActivity::class.java
                                )
                            )
                            activity.overridePendingTransition(
                                R.anim.smart_framework_host_slide_in_right,
                                0
                            )
                        }
                        "twslistenmode" -> SmartDeviceActionRouter.getInstance().functionAction_2.judgeGoToTwsListenMode(
                            activity
                        )
                        "twsautolisten" -> SmartDeviceActionRouter.getInstance().functionAction_2.judgeGoToTwsBaseSetPage(
                            activity
                        )
                        "twslite" -> {
                            //jump to LiteBind Home
                            activity.startActivity(
                                Intent(
                                    activity,
                                    TwsBindActivity::class.java
                                )
                            )
                            activity.overridePendingTransition(
                                R.anim.smart_framework_host_slide_in_right,
                                0
                            )
                        }
                        "twslitedetail" -> {
                            //jump to LiteBaseSet
                            val intent = Intent(
                                activity,
                                TwsBaseSetActivity::class.java
                            )
                            // The tws id travels to TwsBaseSetActivity under the key tws_id.
                            intent.putExtra("tws_id", twsId)
                            activity.startActivity(intent)
                            activity.overridePendingTransition(
                                R.anim.smart_framework_host_slide_in_right,
                                0
                            )
                        }
                        "xiaoyalibrary" -> {
                            //开启二维码扫描界面
                            ITingActionManager.openQRCode(activity)
                        }
                        else -> {
                        }
                    }
                }
            }
            275 -> {
                val url = model.url
                // This is the branch reached by links built by EvtaRiaSmartDeviceUtil.url2ITing,
                // which carry msg_type=275.
                SmartDeviceActionRouter.getInstance().functionAction_2.getScanUrl(url)
            }
            else -> {}
        }
        AppMethodBeat.o(66869)
    }

}
