/*
 * Builds Wi-Fi provisioning data into BLE packets and decodes packets the device sends back, each
 * with a three-byte header of total packet count, packet index and payload length. Incoming
 * payloads are read as one TLV, and its type selects serial number, server error or bind status.
 * parseData hands results to whichever WiFiConnectedCallback and DeviceInfoCallback were last set,
 * so they must be registered before replies arrive or events are only logged. sendWifiInfoBleData
 * splits the joined text into packets of at most mtuLength bytes and queues them on
 * BleChildStoryManager in index order.
 */
package com.sylador.ting.android.smartdevice.childrenstorymachine.ble

import android.text.TextUtils
import com.sylador.ting.android.framework.smartdevice.util.XYLogger
import com.sylador.ting.android.smartdevice.util.ByteUtil
import java.net.URLEncoder
import java.util.Arrays

/**
 * 协议解析
 *
 */
object ChildStoryProtocol {

    private const val TAG = "BleChildStoryManager"

    // 蓝牙MTU长度
    var mtuLength = 20

    /**
     * Each call handles one packet on its own: the count and index bytes are only logged, and only
     * the first TLV in the payload is read.
     */
    fun parseData(receiveData: ByteArray) {
        XYLogger.i(TAG, "parseData-receiveData=" + ByteUtil.bytesToHexString(receiveData))

        if (receiveData.size < 3) {
            XYLogger.e(TAG, "parseData-invalid packet size=${receiveData.size}")
            return
        }

        val totalPackage = receiveData[0] // 总包数
        val curPackage = receiveData[1] // 包序号
        val payloadLength = receiveData[2] // 包长度
        XYLogger.i(TAG, "parseData-Header-totalPackage=$totalPackage,curPackage=$curPackage")

        // The payload must hold at least the TLV type and length bytes and fit after the header;
        // for example, a 10-byte packet allows payload lengths from 2 to 7.
        if (payloadLength < 2 || payloadLength > receiveData.size - 3) {
            XYLogger.e(TAG, "parseData-invalid payloadLength=$payloadLength")
            return
        }

        // 获取有效载荷
        val payloadTLV = ByteArray(payloadLength.toInt())
        System.arraycopy(receiveData, 3, payloadTLV, 0, payloadLength.toInt())

        val T = payloadTLV[0]
        val L = payloadTLV[1]
        // The value must fit after the two TLV header bytes, so a 6-byte payload allows L from 0
        // to 4.
        if (L < 0 || L > payloadTLV.size - 2) {
            XYLogger.e(TAG, "parseData-invalid tlv length=$L")
            return
        }
        val value = payloadTLV.copyOfRange(2, 2 + L)

        XYLogger.i(TAG, "parseData-tlvPayLoadData=" + ByteUtil.bytesToHexString(payloadTLV))
        when (T) {
            2.toByte() -> {
                val sn = String(value, Charsets.UTF_8)
                XYLogger.i(TAG, "音箱连接成功，获取SN sn=$sn")
                //获取SN
                if (mDeviceCallback != null) {
                    mDeviceCallback?.fetchDeviceSn(sn)
                }
            }
            1.toByte() -> {
                if (L < 2) {
                    XYLogger.e(TAG, "parseData-invalid error tlv length=$L")
                    return
                }
                // The first two value bytes are the error code text, and the rest up to L is the
                // sid; for example, L = 6 gives a 2-byte code and a 4-byte sid.
                val errorCode = Arrays.copyOf(value, 2)
                val sidString = value.copyOfRange(2, L.toInt())
                val errCallback = String(errorCode, Charsets.UTF_8)  // 响应号
                val sidCallback = String(sidString, Charsets.UTF_8)  // sid
                XYLogger.e(TAG, "服务端请求错误 errorCodeStr=$errCallback,sidString:$sidCallback")
                if (mCallbackWiFi != null) {
                    mCallbackWiFi?.onNetError(errCallback, sidCallback)
                }
            }
            0.toByte() -> {
                // 获取绑定结果或WiFi连接的状态
                if (value.isEmpty()) {
                    XYLogger.e(TAG, "parseData-empty status value")
                    return
                }
                // Only the first value byte is read; codes 0 to 3 map to SpeakerBindState values,
                // and any other code is ignored.
                val result = value[0]
                XYLogger.i(TAG, "parseData-value=$result")
                when (result) {
                    0.toByte() -> {
                        XYLogger.d(TAG, "绑定成功")
                        if (mCallbackWiFi != null) {
                            mCallbackWiFi?.onBindStatus(SpeakerBindState.BIND_SUCCESS)
                        }
                    }
                    1.toByte() -> {
                        XYLogger.d(TAG, "已连接wifi")
                        if (mCallbackWiFi != null) {
                            mCallbackWiFi?.onBindStatus(SpeakerBindState.IS_CONNECTED_WIFI)
                        }
                    }
                    2.toByte() -> {
                        XYLogger.d(TAG, "正在绑定")
                        if (mCallbackWiFi != null) {
                            mCallbackWiFi?.onBindStatus(SpeakerBindState.IS_BINGING)
                        }
                    }
                    3.toByte() -> {
                        XYLogger.d(TAG, "密码错误")
                        if (mCallbackWiFi != null) {
                            mCallbackWiFi?.onBindStatus(SpeakerBindState.WIFI_PWS_ERROR)
                        }
                    }
                    else -> {

                    }
                }
            }
            else -> {

            }
        }
    }

    /**
     * 绑定数据的发送规则，数据超过单包有效载荷长度(mtuLength - 3)时按包拆分发送
     * @param ssid SSID
     * @param password 密码
     * @param checkData 验证码
     * @param hideNet 是否隐藏网络
     * @param babyId 宝宝id
     */
    fun sendWifiInfoBleData(ssid: String, password: String, checkData: String, hideNet: String, babyId: String) {
        XYLogger.i(TAG, "sendWifiInfoBleData-ssid=$ssid,password=******,checkData=$checkData,hideNet=$hideNet,babyId=$babyId")

        // An empty password marks the network as open; any other password is sent as WPA-PSK.
        val encryptType = if (TextUtils.isEmpty(password)) "NONE" else "WPA-PSK"
        // Fields are joined with '&' as password, SSID, check code, hide flag, encryption type and
        // baby id. The first three are URL-encoded, so an '&' inside them is escaped and cannot
        // split a field, while hideNet and babyId go in as given.
        val sendData = "${URLEncoder.encode(password)}&${URLEncoder.encode(ssid)}&${URLEncoder.encode(checkData)}&${hideNet}&${encryptType}&${babyId}"
        val sendTotalLength = sendData.length

        if (sendTotalLength > (mtuLength - 3)) {
            val sendDataBytes = sendData.toByteArray()
            // With mtuLength 20, each packet carries 17 payload bytes. So 40 bytes give 2 full
            // packets plus a remainder of 6, making number 3; the packets are 20, 20 and 9 bytes
            // long, copied from offsets 0, 17 and 34.
            var number = sendTotalLength / (mtuLength - 3) // 总包数
            val mod = sendTotalLength % (mtuLength - 3)
            if (mod > 0) {
                number += 1
            }
            for (i in 0 until number) {
                var packageData: ByteArray; // 数据包
                // Only a final remainder gets a shorter packet of mod + 3 bytes; when the length
                // divides evenly, every packet is full size.
                if (i == number - 1 && mod > 0) {
                    packageData = ByteArray(mod + 3);
                } else {
                    packageData = ByteArray(mtuLength);
                }
                val payloadLength = packageData.size - 3;
                XYLogger.d(TAG, "index = $i,payloadLength = $payloadLength")
                // 添加数据包的HEADER
                packageData[0] = number.toByte()// 总包数量
                // The count, index and payload length are each stored as one byte, and this loop
                // queues the packets in increasing index order.
                packageData[1] = i.toByte()// 包序号
                packageData[2] = payloadLength.toByte()// 有效载荷的长度

                //(i * (mtuLength -3) + 0)为sendDataBytes的截取起始点
                val startpos = (mtuLength - 3) * i;
                XYLogger.d(TAG, "startPos = $startpos")

                // 每次分类的时候均要移动到指定的位置开始分包
                // 也就是数组的 index * （MTU长度减3）为本次拆包起始位置，(i * (mtuLength -3) + payloadLength)为本次拆包的结束点
                System.arraycopy(sendDataBytes, startpos, packageData, 3, payloadLength)

                XYLogger.d(TAG, "send protocolData = " + ByteUtil.bytesToHexString(packageData))

                // 放到发送队列中
                BleChildStoryManager.getInstance().addBleSendData(packageData)
            }
        } else {
            //将String的wifi的账号信息，转成byu的报文
            val httpDataBytes = sendData.toByteArray()
            val length = sendTotalLength
            val header = ByteArray(3)
            // 数据包是否需要合并到一起 一帧总包数
            header[0] = 1
            // 当前数据包所在总包数的为第几包
            header[1] = 0
            // The length fits in one header byte here because this branch only runs when it is at
            // most mtuLength - 3.
            header[2] = length.toByte()
            // 拼接成结果
            val sendPackData = ByteArray(header.size + length)
            // header的赋值
            System.arraycopy(header, 0, sendPackData, 0, header.size)
            // httpDataBytes的完整赋值
            System.arraycopy(httpDataBytes, 0, sendPackData, header.size, length)

            XYLogger.i(TAG, "sendWifiInfoBleData-sendPackData=" + ByteUtil.bytesToHexString(sendPackData))
            BleChildStoryManager.getInstance().addBleSendData(sendPackData)
        }
    }

    /**
     * Kept in this singleton until replaced; setting null stops bind-status and server-error
     * results from being delivered.
     */
    private var mCallbackWiFi: WiFiConnectedCallback? = null
    fun setConnectedCallback(wifiCallback: WiFiConnectedCallback?) {
        mCallbackWiFi = wifiCallback
    }

    /**
     * Replaced by each setter call; with null, a received serial number is only logged.
     */
    private var mDeviceCallback: DeviceInfoCallback? = null
    fun setDeviceInfoCallback(deviceCallback: DeviceInfoCallback?) {
        mDeviceCallback = deviceCallback
    }

    interface WiFiConnectedCallback {
        fun onBindStatus(bindStatus: SpeakerBindState)

        /**
         * 网络请求异常
         * @param errorCode 响应码
         * @param errorMsg 错误信息
         */
        fun onNetError(errorCode: String, errorMsg: String)
    }

    interface DeviceInfoCallback {
        fun fetchDeviceSn(deviceSN: String)
    }
}
