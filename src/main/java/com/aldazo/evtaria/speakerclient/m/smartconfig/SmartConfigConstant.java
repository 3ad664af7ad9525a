/*
 * String keys for entries in the smart-config ContentValues map, naming the Wi-Fi settings, the
 * connection result and error code, and socket and address details read and written by the
 * processors.
 */
package com.aldazo.evtaria.speakerclient.m.smartconfig;

public interface SmartConfigConstant {

    /** 发现结果处理的key **/
    String KEY_CONNECTSUCCEED = "connectSucceed";
    /** 处理结果的错误码 **/
    String KEY_ERRORCODE = "errorCode";
    /** wifi类型 **/
    String KEY_KEYMGMT = "security";
    String KEY_IP = "ip";
    /** wifi ssid **/
    String KEY_SSID = "ssid";
    /** 是否隐藏Wifi **/
    String KEY_HIDDEN = "Hidden";
    /** wifi密码 **/
    String KEY_PASSWORD = "password";
    String KEY_UNITOKEN = "unitoken";
    /** 端口 **/
    String KEY_PORT = "port";
    String KEY_IPADDRESS = "ipAddress";
    String KEY_SOCKET_TIMEOUT = "socketTimeout";
}
