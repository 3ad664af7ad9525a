/*
 * Keeps a list of scanned Bluetooth devices whose names pass the kid-device check and shows them
 * in a RecyclerView, where a tap starts a BLE connection. addDevice and updateDeviceState merge
 * scan results into mDevices while holding that list's lock. They drop records that have gone
 * unseen for more than 3 seconds while still in scan state, then post a copy of the list into
 * mShownDevices on the main handler. Binding and item counts read only that copy. A tap that
 * passes the debounce and connection checks calls BleChildStoryManager.connect, spins the row's
 * arrow, marks the record as connecting and hands the device to the click callback.
 * resetDeviceState stops the spin and returns every record to scan state.
 */
package com.sylador.ting.android.smartdevice.childrenstorymachine.adapter

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.sylador.ting.android.framework.smartdevice.manager.handler.HandlerManager
import com.sylador.ting.android.framework.smartdevice.util.OneClickHelper
import com.sylador.ting.android.framework.smartdevice.util.XYLogger
import com.sylador.ting.android.framework.smartdevice.util.toast.ToastManager
import com.sylador.ting.android.smartdevice.R
import com.sylador.ting.android.smartdevice.childrenstorymachine.ble.BleChildStoryManager
import com.sylador.ting.android.smartdevice.util.BluetoothUtil
import com.sylador.ting.android.smartdevice.util.XYDeviceUtils
import com.ximalaya.ting.android.xmtrace.XMTraceApi

class ChildMachineListAdapter(val context: Context) : RecyclerView.Adapter<ChildMachineListAdapter.GlobalSpeakerListViewHolder>() {
    private val TAG = "ChildrenStoryListDialog"

    /**
     * Counted in seconds, because it is compared with currentTimeMillis() / 1000.
     */
    private var mLastUpdate: Long = 0// 上次刷新界面的时间
    /**
     * Holds the one rotation started by the last connect tap. While it is running, further taps
     * are refused. resetDeviceState ends it and sets it back to null.
     */
    private var mConnectAnimator: ObjectAnimator? = null
    /**
     * Set to true while addDevice or updateDeviceState holds the lock, and row clicks are ignored
     * while it is true. It is volatile so the click handler reads the latest value.
     */
    @Volatile
    private var refreshDeviceIng = false

    // onItemClickListener 用于设备连接的逻辑
    private var onItemClick: ((BluetoothDevice?) -> Unit)? = null

    /**
     * The callback receives the device when a connect tap goes through, or null when Bluetooth is
     * off.
     */
    fun setOnItemClick(onItemClick: ((BluetoothDevice?) -> Unit)?) {
        this.onItemClick = onItemClick
    }

    /**
     * 设备数据
     * 1.SCAN 搜索状态
     * 2.device 设备
     * 3.CONNECTING 连接中状态
     * 3.CONNECTED 已连接状态
     * 3.CONNECT_ERROR 连接出错状态
     */
    class DeviceRecord(
        var device: BluetoothDevice,
        val deviceName: String,
        var rssi: Int,
        var state: Int,      // 0搜索，2连接
        var connectState: Int// 1初始，3连接中，4连接成功，5出错
    ) {
        /**
         * Time in seconds. It is refreshed on each add, update and reset, and isDeviceOutdated
         * compares against it.
         */
        var lastScannedTime: Long = 0 // 最近一次搜索到设备的时间

        init {
            lastScannedTime = System.currentTimeMillis() / 1000
        }
    }

    class GlobalSpeakerListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var mIvSpeaker: ImageView
        var mIvArrow: ImageView
        var mTvName: TextView

        /**
         * Each lookup uses !!, so inflating a layout that lacks one of these ids throws here.
         */
        init {
            mIvSpeaker = itemView.findViewById<ImageView>(R.id.img_speaker_global_dialog_item)!!
            mIvArrow = itemView.findViewById<ImageView>(R.id.img_arrow_global_dialog_item)!!
            mTvName = itemView.findViewById<TextView>(R.id.tv_name_global_dialog_item)!!
        }
    }

    /**
     * The master list written by scan updates. It is also the lock object for every synchronized
     * block in this adapter.
     */
    private var mDevices = ArrayList<DeviceRecord>()

    /**
     * The snapshot the adapter displays. Only showDevices replaces it.
     */
    private var mShownDevices = ArrayList<DeviceRecord>()

    private fun showDevices() {
        // Copying under the lock gives the RecyclerView a list that later scan updates cannot
        // change while it lays out rows. The method must run on the main thread, which is why
        // updateUi and resetDeviceState post it there.
        mShownDevices = synchronized(mDevices) { ArrayList(mDevices) }
        notifyDataSetChanged()
    }

    /**
     * Returns the live master list, not the displayed snapshot.
     */
    val deviceList: ArrayList<DeviceRecord>
        get() = mDevices

    /**
     * 主线程更新UI
     */
    private fun updateUi(force: Boolean) {
        Log.i(TAG, "updateUi force=$force   devices size:${mDevices.size}")
        val now = System.currentTimeMillis() / 1000
        // Unforced calls redraw at most once per second. For example, if the last call was stamped
        // 100, a call at 100 is skipped and a call at 101 redraws.
        if (force || now - mLastUpdate >= 1) {
            // Pruning runs on the caller's thread before the redraw is posted. Callers already
            // hold the mDevices lock, and the JVM lets the same thread take it again.
            removeOutdated()
            HandlerManager.obtainMainHandler().post {
                showDevices()
            }
        }
        // The stamp is updated on every call, including calls that were skipped.
        mLastUpdate = now
    }

    /**
     * 移除超时未搜索到的设备
     */
    private fun removeOutdated() {
        val now = System.currentTimeMillis() / 1000
        synchronized(mDevices) {
            // Removing through the iterator lets entries be dropped mid-loop without a concurrent
            // modification error.
            val iterator = mDevices.iterator()
            while (iterator.hasNext()) {
                val device = iterator.next()
                if (isDeviceOutdated(now, device)) {
                    Log.i(TAG, "removeOutdated:" + device.device.address)
                    iterator.remove()
                }
            }
        }

    }

    /**
     * 比较两个设备是否相等
     * 由于不同手机获取name、address可能会出现null的情况，，，
     * 因此只判断了一个相等就都相等，可能存在证伪的情况
     */
    private fun isSameDevice(oldDevice: BluetoothDevice, newDevice: BluetoothDevice?): Boolean {
        if (newDevice != null) {
            // A record counts as the same device if the objects are equal, the names match or the
            // addresses match. The first record that matches is the one that gets updated.
            return oldDevice == newDevice || oldDevice.name == newDevice.name || oldDevice?.address == newDevice?.address
        } else {
            XYLogger.e(TAG, "isSameDevice：newDevice is null")
        }
        return false
    }

    @SuppressLint("LongLogTag")
    fun addDevice(device: BluetoothDevice?, rssi: Int, state: Int, connectState: Int) {

        // 判断是否是儿童早教机设备
        if (device == null || TextUtils.isEmpty(device.name) || !XYDeviceUtils.isKidName(device.name)) {
            XYLogger.i(TAG, "不是儿童早教机设备")
            return
        }
        XYLogger.i(TAG, "addDevice----------deviceName=${device.name}")
        synchronized(mDevices) {
            refreshDeviceIng = true
            val iterator = mDevices.iterator()
            while (iterator.hasNext()) {
                val record = iterator.next()
                if (isSameDevice(record.device, device)) {
                    XYLogger.i(TAG, "命中设备------：" + record.device.name + " addDevice device equal:" + device)
                    // The new object replaces the stored one, because a match on name or address
                    // alone may come from a different BluetoothDevice instance.
                    record.device = device
                    record.rssi = rssi
                    record.state = state
                    record.connectState = connectState
                    record.lastScannedTime = System.currentTimeMillis() / 1000                    // 更新设备的最近扫描的时间
                    updateUi(false)
                    refreshDeviceIng = false
                    return
                }
            }
            XYLogger.i(TAG, "添加新设备：" + device.name)
            // deviceName is fixed here, and it is what the row shows. Later updates replace device
            // but never change this text.
            mDevices.add(DeviceRecord(device, device.name, rssi, state, connectState))
            if (mDevices.size > 1) {
                // The strongest signal comes first, so an rssi of -40 sorts before -70. Sorting
                // happens only when a device is added, so rssi changes on existing records do not
                // reorder the list.
                mDevices.sortByDescending { it.rssi }
            }
            // Forced so that a new row appears without waiting for the one-second throttle.
            updateUi(true)
            XYLogger.i(TAG, "addDevice----------refreshDeviceIng ok")
            refreshDeviceIng = false
        }
    }

    /**
     * 更新设备状态
     *
     * @param device       要更新的设备
     * @param state        要更新的状态
     * @param connectState 设备连接状态
     */
    fun updateDeviceState(device: BluetoothDevice?, state: Int, connectState: Int) {
        // 判断是否是儿童早教机设备
        if (device == null || TextUtils.isEmpty(device.name) || !XYDeviceUtils.isKidName(device.name)) {
            XYLogger.i(TAG, "不是儿童早教机设备")
            return
        }
        XYLogger.i(TAG, "updateDeviceState----------deviceName=${device.name}")
        synchronized(mDevices) {
            refreshDeviceIng = true
            val iterator = mDevices.iterator()
            while (iterator.hasNext()) {
                val record = iterator.next()
                if (isSameDevice(record.device, device)) {
                    XYLogger.i(TAG, "命中设备------：" + record.device.name + " addDevice device equal:" + device)
                    record.device = device
                    record.state = state
                    record.connectState = connectState
                    record.lastScannedTime = System.currentTimeMillis() / 1000
                    updateUi(false)
                    refreshDeviceIng = false
                    return
                }
            }
            // When no record matches, nothing is added, but the list is still pruned and redrawn.
            updateUi(true)
            XYLogger.i(TAG, "addDevice----------refreshDeviceIng ok")
            refreshDeviceIng = false
        }
    }

    fun resetDeviceState() {
        synchronized(mDevices) {
            for (record in mDevices) {
                // Every record is put back to scan and initial state with a fresh timestamp, so
                // each one can age out again after 3 seconds.
                record.state = DEVICE_STATE_SCAN
                record.connectState = DEVICE_SOURCE_INIT
                record.lastScannedTime = System.currentTimeMillis() / 1000
            }
        }
        // The animator and notifyDataSetChanged touch views, so this part runs on the main
        // handler.
        HandlerManager.obtainMainHandler().post {
            mConnectAnimator?.end()
            mConnectAnimator = null
            showDevices()
        }
    }

    fun getDevice(position: Int): BluetoothDevice? {
        // Indexes mDevices rather than the shown copy. It returns null when position is past the
        // end of that list.
        if (position < mDevices.size) {
            return mDevices[position].device
        }
        return null
    }

    private fun isDeviceOutdated(timeNow: Long?, record: DeviceRecord): Boolean {
        // A record is outdated after more than 3 seconds without being seen, but only while it is
        // in scan state. For example, a record last seen at 100 is removed at 104 and kept at 103.
        // Connecting and connected records never age out.
        return timeNow!! - record.lastScannedTime > 3 && record.state == DEVICE_STATE_SCAN
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GlobalSpeakerListViewHolder {
        return GlobalSpeakerListViewHolder(LayoutInflater.from(context).inflate(R.layout.smartdevice_layout_adapter_global_speaker_list_item, parent, false))
    }

    override fun onBindViewHolder(holder: GlobalSpeakerListViewHolder, position: Int) {
        val device = mShownDevices[position]
        // The arrow image is set here only for records still in the initial connect state and scan
        // state.
        if (device.connectState == DEVICE_SOURCE_INIT) {
            if (device.state == DEVICE_STATE_SCAN) {
                holder.mIvArrow.setImageResource(R.drawable.smartdevice_dialog_global_speaker_arrow)
            }
        }
        holder.mTvName.text = device.deviceName.replace("XMKD", "好习惯早教机", false)
        holder.itemView.setOnClickListener {
            // The tap is handled only if OneClickHelper accepts it as a fresh click and no scan
            // update is holding the list.
            if (OneClickHelper.getInstance().onClick(it) && !refreshDeviceIng) {
                // 来唤起开启蓝牙的dialog，或者蓝牙一直处于连接的过程中，就弹窗提示不能点击
                if (BluetoothUtil.isEnabled()) {
                    // A running spin, a connect in progress and an existing connection each refuse
                    // the tap with the same toast.
                    if (mConnectAnimator?.isRunning == true) {
                        ToastManager.showToastInCenter("正在连接中，请稍后")
                        return@setOnClickListener
                    }
                    if (BleChildStoryManager.getInstance().isConnecting()) {
                        ToastManager.showToastInCenter("正在连接中，请稍后")
                        return@setOnClickListener
                    }
                    if (BleChildStoryManager.getInstance().isConnected()) {
                        ToastManager.showToastInCenter("正在连接中，请稍后")
                        return@setOnClickListener
                    }
                    // The record bound to this row is used, so a row that has since gone away
                    // does nothing.
                    device.device.takeIf { synchronized(mDevices) { mDevices.contains(device) } }?.let {
                        // DeviceRecord does not override equals, so the contains check above
                        // matches this exact record instance.
                        BleChildStoryManager.getInstance().connect(it)
                        holder.mIvArrow.setImageResource(R.drawable.smartdevice_story_ble_connecting)
                        mConnectAnimator = ObjectAnimator.ofFloat(holder.mIvArrow, "rotation", 0f, 360f)
                        mConnectAnimator?.apply {
                            repeatCount = ValueAnimator.INFINITE
                            duration = 1500
                            interpolator = LinearInterpolator()
                            start()
                        }
                        // This re-enters the lock and moves the record to connect state, which
                        // exempts it from aging out while the connection runs.
                        updateDeviceState(it, DEVICE_STATE_CONNECT, DEVICE_SOURCE_CONNECTING)
                        onItemClick?.invoke(it)
                    }
                } else {
                    // With Bluetooth off, the callback gets null instead of a device.
                    onItemClick?.invoke(null)
                }
            }
        }

        // This analytics event is sent every time a row is bound, not only when it is clicked.
        XMTraceApi.EventBuilder()
            .setMetaId(14582)
            .setServiceId("dialogClick")
            .put("currPage", "snList")
            .put("sn", device.deviceName)
            .put("prodId", "2")
            .send()
    }

    override fun getItemCount(): Int {
        return mShownDevices.size
    }

    companion object {
        /**
         * The DEVICE_STATE_* values go into DeviceRecord.state, and the DEVICE_SOURCE_* values go
         * into connectState.
         */
        const val DEVICE_SOURCE_INIT = 1
        const val DEVICE_STATE_SCAN = 0
        const val DEVICE_STATE_CONNECT = 2
        const val DEVICE_SOURCE_CONNECTING = 3
        const val DEVICE_SOURCE_CONNECT_SUCCESS = 4
        const val DEVICE_SOURCE_CONNECT_ERROR = 5
    }



    fun resetList() {
        // This takes the mDevices lock, like the scan-side updates.
        synchronized(mDevices) {
            mDevices.clear()
        }
        // Unlike updateUi, this calls showDevices directly, so resetList must be called on the
        // main thread.
        showDevices()
    }
}
