package com.sylador.ting.android.smartdevice.bleconnect.connect.http;

import java.util.HashMap;

/**
 * Answer of the token check: the signed base parameters of a speaker-OS request, or why none
 * could be had (1111: no valid token, log in again).
 */
public interface XYRequestCallBack {

    void onResponse(HashMap<String, String> params);

    void onFailed(int code, String message);
}
