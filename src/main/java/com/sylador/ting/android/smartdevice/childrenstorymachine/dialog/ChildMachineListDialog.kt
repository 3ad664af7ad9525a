/*
 * Scans for nearby BLE story machines, shows the matching ones in a bottom dialog and drives the
 * connection to the one the user picks. Scan results arrive in onLeScan, are filtered by name and
 * throttled per address, then added to the adapter on the main thread, which switches between a
 * single-device card and a scrolling list. A 60-second timer bounds scanning, a 10-second runnable
 * bounds each connection attempt, and a 5.5-second runnable closes the dialog when only one device
 * is shown. Connection and serial-number results go to an external callback when one is set;
 * otherwise this dialog handles them itself and finally opens ChildMachineActivity.
 */
package com.sylador.ting.android.smartdevice.childrenstorymachine.dialog

import android.app.Activity
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.sylador.ting.android.framework.smartdevice.manager.handler.HandlerManager
import com.sylador.ting.android.framework.smartdevice.util.DimenUtils
import com.sylador.ting.android.framework.smartdevice.util.XYLogger
import com.sylador.ting.android.framework.smartdevice.util.toast.ToastManager
import com.sylador.ting.android.smartdevice.R
import com.sylador.ting.android.smartdevice.bleconnect.callback.ExternalBleCallback
import com.sylador.ting.android.smartdevice.bleconnect.dialog.CustomDialog
import com.sylador.ting.android.smartdevice.childrenstorymachine.activity.ChildMachineActivity
import com.sylador.ting.android.smartdevice.childrenstorymachine.adapter.ChildMachineListAdapter
import com.sylador.ting.android.smartdevice.childrenstorymachine.ble.BleChildCallback
import com.sylador.ting.android.smartdevice.childrenstorymachine.ble.BleChildStoryManager
import com.sylador.ting.android.smartdevice.childrenstorymachine.ble.ChildStoryProtocol
import com.sylador.ting.android.smartdevice.childrenstorymachine.model.SnModel
import com.sylador.ting.android.smartdevice.childrenstorymachine.utils.ChildrenStoryHelper
import com.sylador.ting.android.smartdevice.util.BluetoothUtil
import com.sylador.ting.android.smartdevice.util.XYDeviceUtils
import com.ximalaya.ting.android.xmtrace.XMTraceApi as TraceApi

import app.bluetooth.listener.ConnectStateListener

/**
 * Description: BLE搜索列表对话框 , 它控制如何搜索, 
 * 它持有 ExternalBleCallback 对象用于处理外部需要关心的状态, 比如连接中, 连接成功, 连接失败
 */
class ChildMachineListDialog @JvmOverloads constructor(
        context: Context?,
        // 是否主动调用了搜索接口
        private var mIsAutoSearch: Boolean = false
) : CustomDialog(context), BleChildCallback, ChildStoryProtocol.DeviceInfoCallback {

    /**
     * Set once a successful connection has been handled internally, so repeated connected
     * callbacks don't run bleConnectSuccess again; onLeScan clears it on every scan result.
     */
    var mHasToastSuccess = false
    /**
     * Records whether onLeScan has already called show(), so the dialog is shown only for the
     * first matching device; mAutoDismiss clears it.
     */
    private var isShowDialog = false
    /**
     * Failure guard set by bleConnectFault and cleared by onLeScan and by the connect button, so
     * each attempt reports its failure once.
     */
    var mHasToastBleFailed = false
    private var mLlParent: LinearLayout? = null
    private var mIvClose: ImageView? = null
    private var mRecyclerView: RecyclerView? = null
    private var mAdapter: ChildMachineListAdapter? = null
    private var mCountDownTimer: CountDownTimer? = null
    private var mWebExternalCallback: ConnectStateListener? = null
    private var mExternalBleCallback: ExternalBleCallback? = null
    private var lastSize = 0 //用于判断是否要调整Recyclerview的布局参数


    /**
     * 用于搜索到只有一个设备的情况
     */
    private var mOneDeviceContainer: LinearLayout? = null
    private var mDeviceNameText: TextView? = null
    private var mStartConnectText: TextView? = null
    private var mConnectingLayout: LinearLayout? = null
    /**
     * The device in the single-device card that the start button connects to; it is null while the
     * list holds two or more devices and after destroyDialog.
     */
    private var mCurrentDevice: BluetoothDevice? = null

    /**
     * Written from the CountDownTimer callback and from UI calls; while true, onLeScan doesn't
     * schedule the auto-dismiss.
     */
    @Volatile
    private var timerIsFinish = false

    /**
     * 记录一个设备发现的时间
     */
    private val mBlockDeviceMap = HashMap<String, Long>()

    /**
     * Serialized with Gson into the trace event sent after each device is added in onLeScan.
     */
    private val mSnList = ArrayList<SnModel>()

    private lateinit var mAutoDismiss: Runnable
    private lateinit var mConnectTimeOut: Runnable

    /**
     * Both runnables are built once so the same instances can later be passed to removeCallbacks;
     * a fresh lambda on each post could never be cancelled.
     */
    init {
        mAutoDismiss = Runnable {
            isShowDialog = false
            dismiss()
        }
        // Posted when a connection starts and removed in onConnectState, so it runs only if no
        // connection state arrives within CONNECT_TIME_OUT; when an external callback is set, that
        // callback handles the timeout.
        mConnectTimeOut = Runnable {
            if (mExternalBleCallback != null) {
                mExternalBleCallback?.onConnectTimeOut()
            } else {
                bleConnectTimeOut()
            }
        }
    }

    /**
     * 蓝牙连接超时
     */
    private fun bleConnectTimeOut() {
        // Drops the pending connection before the UI is reset and scanning restarts, so the retry
        // begins from a disconnected state.
        BleChildStoryManager.getInstance().disconnect()
        refreshUI()
        // If Bluetooth is off, checkBluetoothEnable has already destroyed the dialog, so no rescan
        // is started.
        if (checkBluetoothEnable()) {
            ToastManager.showToastInCenter("蓝牙连接超时，请重试")
            startBleScan()
            startCountDownTimer()
        }
    }

    /**
     * 是否拦截设备。过滤时间。
     */
    private fun blockDevice(device: BluetoothDevice): Boolean {
        // Times are whole seconds, so the check below lets a device through only when its last
        // accepted sighting is at least 2 seconds old: last 100, now 101 gives 1 < 1.5 and is
        // blocked; now 102 gives 2, which is accepted and recorded.
        val nowTime = System.currentTimeMillis() / 1000
        if (mBlockDeviceMap.containsKey(device.address)) {
            val lastTime = mBlockDeviceMap[device.address]!!
            if ((nowTime - lastTime) < 1.5) {
                XYLogger.d(TAG_SCAN, "blockDevice")
                return true
            } else {
                // Only accepted sightings update the stored time, so a device reported every
                // second is still accepted every other second rather than blocked for good.
                mBlockDeviceMap[device.address] = nowTime
            }
        } else {
            mBlockDeviceMap[device.address] = nowTime
        }
        return false
    }

    /**
     * 蓝牙是否被打开
     */
    private fun checkBluetoothEnable(): Boolean {
        val enable = BluetoothUtil.isEnabled()
        if (!enable) {
            ToastManager.showToast("蓝牙已断开")
            // Bluetooth being off tears down the whole dialog as a side effect, so callers that
            // ignore the result still stop scanning.
            destroyDialog()
        }
        return enable
    }

    /**
     * 打印设备详情
     */
    private fun printDevice(tag: String, device: BluetoothDevice?) {
        if (device != null) {
            XYLogger.v(
                    TAG_SCAN,
                    tag + " printDevice device name:" + device.name +
                            ", address:" + device.address +
                            ", uuid:" + device.uuids +
                            ", bondState:" + device.bondState
            )
        }
    }

    /**
     * 蓝牙可搜有效时长定时器
     */
    private fun startCountDownTimer() {
        // Cancels any earlier timer first, so restarting a scan never leaves two timers running.
        stopCountDownTimer()
        timerIsFinish = false
        // Runs 60 s; the 1 s ticks do nothing and only onFinish acts.
        mCountDownTimer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                timerIsFinish = true
                BleChildStoryManager.getInstance().stopLeScan()
                // Once scanning stops, a pending auto-dismiss is dropped so the dialog stays open.
                HandlerManager.obtainMainHandler().removeCallbacks(mAutoDismiss)
                mExternalBleCallback?.onScanTimerFinish()
            }
        }
        mCountDownTimer?.start()
    }

    /**
     * 停止蓝牙可搜时长定时器
     */
    fun stopCountDownTimer() {
        // Marking the timer finished also keeps onLeScan from scheduling an auto-dismiss
        // afterwards.
        timerIsFinish = true
        mCountDownTimer?.cancel()
        mCountDownTimer = null
    }

    fun timerIsFinished(): Boolean {
        return timerIsFinish
    }

    /**
     * 带Timer的搜索
     */
    fun startBleSearchWithTimer(externalBleCallback: ExternalBleCallback?) {
        // The two overloads differ only in which listener they store; onConnectState checks
        // ExternalBleCallback first, so if both are set the ConnectStateListener receives no
        // states.
        mExternalBleCallback = externalBleCallback
        startBleScan()
        startCountDownTimer()
    }

    /**
     * 带Timer的搜索
     */
    fun startBleSearchWithTimer(externalBleCallback: ConnectStateListener?) {
        mWebExternalCallback = externalBleCallback
        startBleScan()
        startCountDownTimer()
    }

    /**
     * 停止带Timer的搜索
     */
    fun stopBleSearchWithTimer() {
        stopBleScan()
        stopCountDownTimer()
    }

    /**
     * 启动Ble搜索
     */
    fun startBleScan() {
        // Stopping first means a scan that is already running is restarted rather than doubled.
        BleChildStoryManager.getInstance().stopLeScan()
        BleChildStoryManager.getInstance().startLeScan()
    }

    /**
     * 停止Ble搜索
     */
    fun stopBleScan() {
        BleChildStoryManager.getInstance().stopLeScan()
    }

    /**
     * 连接成功重置状态
     */
    fun connectedWithDismiss() {
        // Clears the adapter so the dialog starts with an empty list the next time it is shown.
        mAdapter?.resetList()
        dismiss()
    }

    /**
     * 重设状态
     */
    fun refreshUI() {
        // After a failed or timed-out attempt, restores the connect button on the single-device
        // card or resets item states in the list, whichever view is visible.
        if (mOneDeviceContainer != null && mOneDeviceContainer?.visibility == View.VISIBLE) {
            mStartConnectText?.visibility = View.VISIBLE
            mConnectingLayout?.visibility = View.GONE
        }
        if (mRecyclerView != null && mRecyclerView?.visibility == View.VISIBLE) {
            mAdapter?.resetDeviceState()
        }
    }

    fun destroyDialog() {
        // Releases the callbacks, scan, timer, connection and both pending runnables, so nothing
        // fires into the dismissed dialog.
        timerIsFinish = false
        mCurrentDevice = null
        mWebExternalCallback = null
        mExternalBleCallback = null
        stopBleScan()
        stopCountDownTimer()
        BleChildStoryManager.getInstance().disconnect()
        HandlerManager.obtainMainHandler().removeCallbacks(mAutoDismiss)
        HandlerManager.obtainMainHandler().removeCallbacks(mConnectTimeOut)
        dismiss()
    }

    /**
     * BleChildCallback Start
     */
    override fun onAddDevices(device: BluetoothDevice?) {
        printDevice("onAddDevices", device)
        // Devices from this callback are added with rssi 0, while onLeScan passes the measured
        // rssi.
        mAdapter?.addDevice(device, 0, 0, 1)
    }

    override fun onConnectState(device: BluetoothDevice?, isConnect: Boolean) {
        XYLogger.i(TAG, "ChildrenStoryListDialog-onConnectState:isConnect=$isConnect, deviceName=${device?.name}")
        //移除连接超时runnable
        HandlerManager.obtainMainHandler().removeCallbacks(mConnectTimeOut)
        /**
         * 如果外部连接Ble, 需要由它来处理连接状态, 否则内部处理
         */
        if (mExternalBleCallback != null) {
            // ExternalBleCallback takes precedence, then ConnectStateListener; only with neither
            // set does the dialog run its own success and failure handling.
            mExternalBleCallback?.onConnectState(device, isConnect)
        } else if (mWebExternalCallback != null) {
            mWebExternalCallback?.onConnectState(device, isConnect)
        } else {

            if (isConnect) {
                if (!mHasToastSuccess) {
                    bleConnectSuccess(device)
                }
            }
            if (!isConnect && !mHasToastBleFailed) {
                bleConnectFault()
            }
        }
    }

    /**
     * 蓝牙连接失败
     */
    fun bleConnectFault() {
        mHasToastBleFailed = true
        BleChildStoryManager.getInstance().disconnect()
        refreshUI()
        if (checkBluetoothEnable()) {
            ToastManager.showToastInCenter("蓝牙连接失败，请重试")
            startBleScan()
            startCountDownTimer()
        }
    }

    /**
     * 蓝牙连接成功
     */
    fun bleConnectSuccess(device: BluetoothDevice?) {
        // Scanning stops once connected, so later results no longer change the list.
        mHasToastSuccess = true
        BleChildStoryManager.getInstance().stopLeScan()
        mAdapter?.updateDeviceState(device, 2, 4)
    }

    /**
     * BleChildCallback End
     */

    /**
     * DeviceInfoCallback Start
     * 设备SN码的回调
     */
    override fun fetchDeviceSn(deviceSN: String) {
        //外部Listener处理SN码
        mExternalBleCallback?.let {
            it.onFetchDeviceSn(deviceSN)
        }  ?: kotlin.run {
            //内部处理SN码
            stopBleSearchWithTimer()
            // With no external callback, searching stops and the binding check runs; its result is
            // posted to the main thread, where the dialog is dismissed and the activity is started
            // with the returned babyId.
            ChildrenStoryHelper.checkDeviceBindBabyStats(
                    mContext as Activity,
                    this,
                    deviceSN
            ) { babyId: String ->
                HandlerManager.postOnMainAuto(Runnable {
                    connectedWithDismiss()
                    ChildMachineActivity.startIntent(context, babyId, mIsAutoSearch)
                })
            }
        }
    }

    /**
     * DeviceInfoCallback End
     */
    override fun getResId(): Int {
        return R.layout.smartdevice_dialog_global_speaker_list
    }

    override fun initView() {
        // Registers this dialog as the scan/connection callback and as the device-info callback;
        // mContext must be an Activity or these casts throw ClassCastException.
        BleChildStoryManager.getInstance().init(mContext as Activity, this)
        BleChildStoryManager.getInstance().addDevices(mContext as Activity)
        ChildStoryProtocol.setDeviceInfoCallback(this)
        setGravity(Gravity.BOTTOM)
        setCanceledOnTouchOutside(false)
        // Back presses and outside touches are ignored, so the dialog closes only through code
        // paths such as the close button, the auto-dismiss or a connection.
        setCancelable(false)
        //初始化控件
        mRecyclerView = findViewById(R.id.rv_speaker_list)
        mLlParent = findViewById(R.id.ll_parent)
        mIvClose = findViewById(R.id.img_close)
        //设备信息
        mOneDeviceContainer = findViewById(R.id.dialog_speaker_one_container)
        mDeviceNameText = findViewById(R.id.tv_device_name)
        mStartConnectText = findViewById(R.id.tv_start_connect)
        mConnectingLayout = findViewById(R.id.ll_connecting)
        //获取 adapter 对象
        mAdapter = ChildMachineListAdapter(mContext)

        // An item tap cancels the auto-dismiss and arms the connection timeout; the Bluetooth
        // check destroys the dialog if Bluetooth is off.
        mAdapter?.setOnItemClick {
            HandlerManager.obtainMainHandler().removeCallbacks(mAutoDismiss)
            HandlerManager.obtainMainHandler().postDelayed(mConnectTimeOut, CONNECT_TIME_OUT)
            checkBluetoothEnable()
        }
        //初始化 recycview
        mRecyclerView?.adapter = mAdapter
        (mRecyclerView as RecyclerView).layoutManager = LinearLayoutManager(mContext)
        //设置父布局的边距
        val lp = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT)
        lp.setMargins(DimenUtils.dp2px(0f), DimenUtils.dp2px(22f), 0, DimenUtils.dp2px(20f))
        mLlParent?.layoutParams = lp
        mStartConnectText?.setOnClickListener(this)
        mIvClose?.setOnClickListener(this)
    }

    override fun onLeScan(device: BluetoothDevice?, rssi: Int, scanRecord: ByteArray?) {
        // Every scan result re-arms both toast guards, including results that are filtered out
        // below.
        mHasToastSuccess = false
        mHasToastBleFailed = false
        // Only named devices that pass XYDeviceUtils.isKidName reach the dialog.
        if (device == null || TextUtils.isEmpty(device.name) || device.name == null || !XYDeviceUtils.isKidName(device.name)) {
            return
        }
        // The dialog is shown before throttling, so the first matching device opens it even when
        // that result is blocked.
        if (!isShowDialog) {
            show()
            isShowDialog = true
        }
        if (blockDevice(device)) {
            return
        }

        // All adapter and view changes for the result happen in this block posted to the main
        // thread.
        HandlerManager.obtainMainHandler().post {
            mAdapter?.addDevice(device, rssi, 0, 1)
            //根据搜索到的结果动态调整 recyclerview 的布局
            val set: Int = mAdapter?.deviceList?.size!!
            //获取到的size和上次不一致才会调整，避免频繁调用setlayoutparameter
            if (lastSize != set) {
                var size: LinearLayout.LayoutParams? = null
                // Up to three devices wrap their content; from four on, the height is fixed at
                // 3.85 rows of 89dp, so with dp2px(89f) = 267 px the list is (267 * 3.85).toInt()
                // = 1027 px tall.
                if (set <= 3) {
                    size = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT)
                } else if (set > 3) {
                    size = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                            ((DimenUtils.dp2px(89f) * 3.85).toInt()))
                }
                mRecyclerView?.layoutParams = size
            }
            lastSize = set
            // With exactly one device, the card replaces the list and the dialog closes itself
            // after DISMISS_TIME unless scanning time has run out; removing the runnable first
            // keeps at most one dismiss pending.
            if (set == 1) {
                HandlerManager.obtainMainHandler().removeCallbacks(mAutoDismiss)
                if (!timerIsFinish) {
                    HandlerManager.obtainMainHandler().postDelayed(mAutoDismiss, DISMISS_TIME)
                }
                mCurrentDevice = device
                val name = device.name
                // The name prefix is swapped for the display name shown in the card.
                mDeviceNameText?.text = name?.replace("XMKD", "好习惯早教机")
                mRecyclerView?.visibility = View.GONE
                mOneDeviceContainer?.visibility = View.VISIBLE
                mStartConnectText?.isClickable = true
            } else {
                // With two or more devices, the auto-dismiss is cancelled and the card's start
                // button is disabled, so the connection goes through a list item.
                HandlerManager.obtainMainHandler().removeCallbacks(mAutoDismiss)
                mCurrentDevice = null
                mRecyclerView?.visibility = View.VISIBLE
                mOneDeviceContainer?.visibility = View.GONE
                mStartConnectText?.isClickable = false
            }
            // Sent for every accepted device, with the SN list and whether the search was started
            // automatically or by hand.
            TraceApi.EventBuilder()
                    .setMetaId(14579)
                    .put("pageName", "dialogView")
                    .put("currPage", "")
                    .put("snList", Gson().toJson(mSnList, object : TypeToken<List<SnModel>>() {

                    }.type))
                    .put("triggerSource", if (mIsAutoSearch) "auto" else "manual")
                    .send()
        }
    }

    /**
     * 对话框装饰
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Assumes the window exists once super.onCreate has run; otherwise the !! throws.
        window!!.setWindowAnimations(R.style.PopupWindowFromButtomAnimation)
    }

    override fun onClick(v: View) {
        when (v.id) {
        /**
         * 点击连接设备
         */
            R.id.tv_start_connect -> if (checkBluetoothEnable() && mCurrentDevice != null) {
                // Clears the failure guard so this attempt can report its own failure; the timeout
                // is armed before connect so it covers the whole attempt.
                mHasToastBleFailed = false
                //建立连接需要时间,如果检测不到连接状态,超时后按连接超时处理
                HandlerManager.obtainMainHandler().removeCallbacks(mAutoDismiss)
                HandlerManager.obtainMainHandler().postDelayed(mConnectTimeOut, CONNECT_TIME_OUT)
                BleChildStoryManager.getInstance().connect(mCurrentDevice)
                // Swaps the start button for the connecting indicator; refreshUI swaps them back
                // on failure or timeout.
                mStartConnectText?.visibility = View.GONE
                mConnectingLayout?.visibility = View.VISIBLE
            }

            R.id.img_close -> {
                // The external callback is notified before destroyDialog clears it.
                timerIsFinish = true
                mExternalBleCallback?.onCloseDeviceDialog()
                BleChildStoryManager.getInstance().removeMtuCallback()
                destroyDialog()
            }
        }
    }

    companion object {
        private const val TAG = "ChildMachine"
        private const val TAG_SCAN = "BleChildScan"
        /**
         * Connection timeout is 10 s and single-device auto-dismiss is 5.5 s, both in milliseconds
         * for Handler.postDelayed.
         */
        private const val CONNECT_TIME_OUT = 10 * 1000L
        private const val DISMISS_TIME = 5500L
    }
}
