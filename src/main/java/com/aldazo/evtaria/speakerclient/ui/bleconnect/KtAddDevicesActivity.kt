/*
 * Lets the user choose how to set up a speaker and routes each choice to a Wi-Fi or Bluetooth
 * connect screen. Each choice becomes a type string handed to dispatchConfigType, which checks
 * Bluetooth state first and otherwise shows a prompt dialog or asks the system to enable
 * Bluetooth. The back key and the left header button share handleExit, which leaves directly only
 * when the account has at least one speaker. Clicks, dialog shows and back presses are reported to
 * aspects through join points built once in the companion object, and most methods are bracketed
 * by paired AppMethodBeat.i and AppMethodBeat.o calls using the same id.
 */
package com.aldazo.evtaria.speakerclient.ui.bleconnect

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.DefaultItemAnimator
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import com.aldazo.evtaria.speakerclient.R
import com.aldazo.evtaria.speakerclient.log.LogUtils
import com.aldazo.evtaria.speakerclient.ui.basefw.BaseActivity
import com.aldazo.evtaria.speakerclient.ui.bleconnect.adapter.DeviceAdapter
import com.aldazo.evtaria.speakerclient.ui.account.AccountManager
import com.aldazo.evtaria.speakerclient.ui.connect.WifiConnectActivity
import com.aldazo.evtaria.speakerclient.ui.home.HomeActivity
import com.aldazo.evtaria.speakerclient.utils.DeviceUtils
import com.aldazo.evtaria.speakerclient.utils.DialogUtils
import com.aldazo.evtaria.speakerclient.widget.CommonPicTipsDialog
import com.aldazo.evtaria.speakerclient.widget.dialog.PowerSwitchDialog
import com.scwang.smartrefresh.layout.b.d_2
import com.sdk.orion.bean.SpeakerInfo
import com.sdk.orion.orion.OrionClient
import com.ximalaya.ting.android.firework.FireworkAspect
import com.ximalaya.ting.android.xmtrace.PluginAgent
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat

import common.aspect.click.ClickAspect
import kotlinx.android.synthetic.main.activity_kt_add_device.*

import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory

class KtAddDevicesActivity : BaseActivity(), DeviceAdapter.OnItemClickListener, View.OnClickListener {

    companion object {
        private var onClickJoinPoint: JoinPoint.StaticPart? = null
        private var showExitDialogJoinPoint: JoinPoint.StaticPart? = null
        private var showPowerSwitchJoinPoint: JoinPoint.StaticPart? = null
        private var showBleDialogJoinPoint: JoinPoint.StaticPart? = null
        private var onBackPressedJoinPoint: JoinPoint.StaticPart? = null
        /**
         * Runs once when the class is first loaded, so every static part exists before any
         * instance method wraps one with Factory.makeJP.
         */
        init {
            AppMethodBeat.i(4511)
            preClinit()
            AppMethodBeat.o(4511)
        }

        // Builds the static join points reported to the click and dialog aspects
        private fun preClinit() {
            AppMethodBeat.i(4516)
            val factory = Factory("KtAddDevicesActivity.kt", KtAddDevicesActivity::class.java)
            onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.aldazo.evtaria.speakerclient.ui.bleconnect.KtAddDevicesActivity", "android.view.View", "v", "", "void"), 91)
            showExitDialogJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "show", "com.aldazo.evtaria.speakerclient.widget.CommonPicTipsDialog", "", "", "", "void"), 124)
            showPowerSwitchJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "show", "com.aldazo.evtaria.speakerclient.widget.dialog.PowerSwitchDialog", "", "", "", "void"), 198)
            showBleDialogJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "show", "com.aldazo.evtaria.speakerclient.widget.CommonPicTipsDialog", "", "", "", "void"), 240)
            onBackPressedJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onBackPressed", "com.aldazo.evtaria.speakerclient.ui.bleconnect.KtAddDevicesActivity", "", "", "", "void"), 280)
            AppMethodBeat.o(4516)
        }

    }
    /**
     * Used as the log tag by logoutAccount.
     */
    val tag: String = "KtAddDevicesActivity"
    /**
     * Readable from outside but assigned only in onCreate, so it stays null until the activity is
     * created.
     */
    var deviceAdapter: DeviceAdapter? = null
        private set
    private var bleDialog: CommonPicTipsDialog? = null
    private var connecting = false
    private var nanoConnectStarted = false
    private val refreshListener : d_2 = RefreshListener(this)

    /**
     * Request code 1 is the value onActivityResult checks, so a successful enable leads on to the
     * cost-down connect screen.
     */
    private fun requestEnableBluetooth() {
        AppMethodBeat.i(4492)
        val intent = Intent("android.bluetooth.adapter.action.REQUEST_ENABLE")
        startActivityForResult(intent, 1)
        AppMethodBeat.o(4492)
    }

    /**
     * False both when the device has no Bluetooth adapter (getDefaultAdapter returns null) and
     * when the adapter is switched off.
     */
    private val isBluetoothEnabled: Boolean
        private get() {
            AppMethodBeat.i(4488)
            val bluetoothOpen: Boolean
            val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
            bluetoothOpen = bluetoothAdapter != null && bluetoothAdapter.isEnabled
            AppMethodBeat.o(4488)
            return bluetoothOpen
        }

    /**
     * With two saved speakers this calls finish; with a null or empty list it shows the exit
     * dialog instead of leaving.
     */
    private fun handleExit() {
        AppMethodBeat.i(4459)
        val speakers: List<SpeakerInfo>?
        if (AccountManager.getSpeakerList() != null) {
            speakers = AccountManager.getSpeakerList()
            if (speakers!!.size != 0) {
                finish()
            } else {
                showExitDialog()
            }
        } else {
            showExitDialog()
        }
        AppMethodBeat.o(4459)
    }

    /**
     * Clears the stored login and opens the home screen with the "logout" extra set to true, then
     * finishes so this screen is not left on the back stack.
     */
    private fun logoutAndGoHome() {
        AppMethodBeat.i(4468)
        showToast("退出登录成功")
        AccountManager.clearLoginInfo()
        val intent = HomeActivity.newIntent(mActivity)
        intent.putExtra("logout", true)
        startActivity(intent)
        finish()
        AppMethodBeat.o(4468)
    }

    /**
     * Sends the current token and device id to logoutXY; the outcome is handled by LogoutCallback,
     * which receives this activity.
     */
    private fun logoutAccount() {
        AppMethodBeat.i(4466)
        LogUtils.d(tag,"退出登录")
        OrionClient.getInstance().logoutXY(AccountManager.getToken(), DeviceUtils.getDeviceId(),
            LogoutCallback(this)
        )
        AppMethodBeat.o(4466)
    }

    private fun showExitDialog() {
        AppMethodBeat.i(4463)
        val dialog =
            DialogUtils.createPicTipsDialog(
            this,
            R.string.connect_exit_title,
            R.string.connect_exit_cancel,
            ExitCancelClick(this),
            R.string.connect_exit_confirm,
            ExitConfirmClick(this),
            R.drawable.tips_exit_accout,
            R.string.connect_exit_msg
        )
        val joinPoint = Factory.makeJP(showExitDialogJoinPoint, this, dialog)

        // Show is wrapped in try/finally so afterDialogShow and the closing AppMethodBeat call
        // still run if show throws.
        try {
            dialog.show()
        } finally {
            PluginAgent.aspectOf().afterDialogShow(joinPoint)
            AppMethodBeat.o(4463)
        }

    }

    private fun showBleConnectDialog() {
        AppMethodBeat.i(4490)
        // The dialog is kept in bleDialog, and each call replaces the previous instance.
        bleDialog = DialogUtils.createPicTipsDialog(this,
            R.string.ble_connect_title,
            R.string.ble_connect_cancel,
            BleCancelClick(this),
            R.string.ble_connect_confirm,
            BleConfirmClick(this),
            R.drawable.tips_ble_need_open,
            R.string.ble_connect_msg
        )
        if (bleDialog != null) {
            val joinPoint = Factory.makeJP(showBleDialogJoinPoint, this, bleDialog!!)

            // Catching, reporting and rethrowing gives the same guarantee as try/finally: the
            // aspect hears about the show whether or not it throws.
            try {
                bleDialog!!.show()
            } catch (e: Throwable) {
                PluginAgent.aspectOf().afterDialogShow(joinPoint)
                AppMethodBeat.o(4490)
                throw e
            }
            PluginAgent.aspectOf().afterDialogShow(joinPoint)

        }
        AppMethodBeat.o(4490)
    }

    private fun startWifiConnect() {
        AppMethodBeat.i(4475)
        startActivity(Intent(this, WifiConnectActivity::class.java))
        AppMethodBeat.o(4475)
    }

    private fun startBleWifiConnect() {
        AppMethodBeat.i(4483)
        // Unlike the second call to connectNano, this start passes nano_type 1.
        startActivity(Intent(this, BleWifiConnectActivity::class.java).putExtra("nano_type", 1))
        AppMethodBeat.o(4483)
    }
    private fun startBleWifiConnectCostDown() {
        AppMethodBeat.i(4485)
        startActivity(Intent(this, BleWifiConnectCostDownActivity::class.java))
        AppMethodBeat.o(4485)
    }

    // The first call shows the power switch dialog, whose callback calls this again to open the connect screen
    private fun connectNano() {
        AppMethodBeat.i(4479)
        if (!nanoConnectStarted) {
            nanoConnectStarted = true
            val activity = mActivity
            val powerSwitchDialog = PowerSwitchDialog(activity, ::connectNano)
            powerSwitchDialog.setImageResource(R.drawable.power_alert_dialog)
            val joinPoint = Factory.makeJP(showPowerSwitchJoinPoint, this, powerSwitchDialog)

            try {
                powerSwitchDialog.show()
            } finally {
                PluginAgent.aspectOf().afterDialogShow(joinPoint)
                AppMethodBeat.o(4479)
            }

        } else {
            startActivity(Intent(this, BleWifiConnectActivity::class.java))
            AppMethodBeat.o(4479)
        }
    }

    /**
     * The result goes to NetListCallback, which holds this activity; the call is made before
     * deviceAdapter is assigned in onCreate.
     */
    fun loadSpeakerNetList() {
        AppMethodBeat.i(4454)
        OrionClient.getInstance().getSpeakerNetList(NetListCallback(this))
        AppMethodBeat.o(4454)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        AppMethodBeat.i(4493)
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1 from requestEnableBluetooth counts, and only when the user accepted;
        // a refusal leaves the user on this screen.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            startBleWifiConnectCostDown()
        }
        AppMethodBeat.o(4493)
    }

    /**
     * super.onBackPressed is never called, so leaving is decided entirely by handleExit, after the
     * Firework aspect has been told about the press.
     */
    override fun onBackPressed() {
        AppMethodBeat.i(4495)
        val joinPoint = Factory.makeJP(onBackPressedJoinPoint, this, this)
        FireworkAspect.aspectOf().onBackPressed(joinPoint)
        handleExit()
        AppMethodBeat.o(4495)
    }

    override fun onClick(v: View?) {
        AppMethodBeat.i(4457)
        // The activity, the view and the join point are packed into a ClickClosure and handed to
        // ClickAspect's around advice, which decides what runs next.
        val joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v)
        val ktAddDevicesActivityClickAspectJ = ClickAspect.aspectOf()
        val closureAndJoinPoint = ClickClosure(arrayOf<Any?>(this, v, joinPoint))
            .linkClosureAndJoinPoint(69648)
        ktAddDevicesActivityClickAspectJ.aroundClick(closureAndJoinPoint)
        AppMethodBeat.o(4457)
    }

    /**
     * 单击事件监听处理
     */
    fun handleClick(view: View?, joinPoint: JoinPoint) {
        AppMethodBeat.i(4513)
        PluginAgent.aspectOf().onClick(joinPoint)
        if (view == iv_left) {
            handleExit()
        }
        AppMethodBeat.o(4513)
    }

    override fun onCreate(bundle: Bundle?) {
        AppMethodBeat.i(4453)
        AppMethodBeat.create(this)
        super.onCreate(bundle)
        setContentView(R.layout.activity_kt_add_device)
        // Clicks on the left button go through onClick and its aspect rather than straight to
        // handleExit.
        iv_left.setOnClickListener(this)
        loadSpeakerNetList()
        deviceAdapter = DeviceAdapter(this)
        // Item clicks come back through onItemClick, which uses only the type string.
        deviceAdapter!!.setOnItemClickListener(this)
        rl_add_devices.setLayoutManager(LinearLayoutManager(this))
        rl_add_devices.setItemAnimator(DefaultItemAnimator())
        // The listener is created once per activity instance when the field is initialised and
        // holds a reference to it.
        refresh_layout.a(refreshListener)
        refresh_layout.e(false)
        refresh_layout.d(false)
        AppMethodBeat.o(4453)
    }

    override fun showPlayer(): Boolean {
        return false
    }

    override fun onItemClick(view: View, `object`: Int, type: String) {
        AppMethodBeat.i(4469)
        // The view and the position are ignored; only the type decides the route.
        dispatchConfigType(type)
        AppMethodBeat.o(4469)
    }

    /**
     * For example, "config-custom" with Bluetooth off calls requestEnableBluetooth, and a
     * RESULT_OK in onActivityResult then opens BleWifiConnectCostDownActivity. "config-ble" and
     * "config-battery" instead show the Bluetooth prompt dialog when Bluetooth is off. Any
     * unlisted type falls back to the Wi-Fi connect screen, the same as "config-screen" and
     * "config-smart".
     */
    private fun dispatchConfigType(type: String) {
        AppMethodBeat.i(4474)
        when (type) {
            "config-screen", "config-smart" ->
            startWifiConnect()

            "config-ble" -> if (isBluetoothEnabled) {
                connectNano()
            } else {
                showBleConnectDialog()
            }
            "config-battery" -> if (isBluetoothEnabled) {
                startBleWifiConnect()
            } else {
                showBleConnectDialog()
            }
            "config-custom" -> if (isBluetoothEnabled) {
                startBleWifiConnectCostDown()
            } else {
                requestEnableBluetooth()
            }
            else -> startWifiConnect()
        }
        AppMethodBeat.o(4474)
    }
}
