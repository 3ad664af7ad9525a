/*
 * Turns one stage of a request (start, response or finish) into a message and delivers it to the
 * caller's listener. prepare wraps the listener in a PostOnResponseListener, then start, response
 * or finish stores a command code (-1, -2 or -3) and returns the same object, so post can be
 * chained onto it. For a response, post decides success from the flag and the HTTP code, parses or
 * passes through the body depending on the request kind (what) and the listener's type, and turns
 * parse errors and failed responses into onFailed calls. Each user callback is paired with a
 * ForLog call carrying the request URL whenever a request is present.
 */
package com.zalrovo.rest;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.zalrovo.tools.NetUtils;
import com.sdk.orion.bean.ErrorBean;
import com.sdk.orion.bean.UCenterErrorBean;
import com.sdk.orion.callback.ContentCallBack;
import com.sdk.orion.callback.JsonCallback;
import com.sdk.orion.callback.JsonUCenterCallback;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.callback.JsonXYFlutterCallback;
import com.sdk.orion.callback.PlatformCallback;
import com.sdk.orion.callback.PlatformRemoveCallback;
import com.sdk.orion.callback.SignCallBack;
import com.sdk.orion.callback.SkillDataCallBack;
import com.sdk.orion.callback.SpeakerUpgradeCallback;
import com.sdk.orion.callback.VoidCallBack;
import com.sdk.orion.callback.XiaoWeiJsonCallback;
import com.sdk.orion.utils.Constant;
import com.sdk.orion.utils.GrabLogUtils;
import com.sdk.orion.utils.UrlDecodeUtils;
import com.sdk.orion.utils.UrlPathUtils;

/**
 * Only response, request, and request hair.
 *
 */
class Messenger<T> {

    /**
     * Values of what that post compares against; in the response dispatch what == -1 is handled
     * together with U_CENTER_REQUEST.
     */
    private final int OVS_REQUEST = 0;
    private final int U_CENTER_REQUEST = 1;
    private final int SIGN_REQUEST = 2;
    private final int REFRESH = -1;


    /**
     * Identified as a response, the request.
     */
    private final int what;

    /**
     * Post the response Callback Listener.
     */
    private final PostOnResponseListener<T> listener;

    /**
     * Which instruction.
     */
    private int command;

    /**
     * Reply the message content.
     */
    private Response<T> response;

    /**
     * Log content
     */
    private StringBuffer logContent;

    /**
     * Initialize news players.
     */
    private Messenger(int what, OnResponseListener<T> listener, Request<?> request) {
        logContent = new StringBuffer();
        this.what = what;
        // Wrapping means every callback except parseNetworkResponse is posted through
        // HandlerDelivery instead of running on the thread that calls post.
        this.listener = new PostOnResponseListener<T>(listener);
        this.request = request;
    }

    /**
     * Prepare a new message.
     *
     * @param what     Which request.
     * @param listener response the monitor.
     * @return returns the message.
     */
    static <T> Messenger<T> prepare(int what, OnResponseListener<T> listener, Request<?> request) {
        // command starts at 0, so calling post before start, response or finish hits the default
        // case and delivers nothing.
        return new Messenger<T>(what, listener, request);
    }

    private Request<?> request;

    /**
     * The end request instruction.
     */
    Messenger<T> finish() {
        // -3 selects the finish branch in post; the value must stay in step with that switch.
        command = -3;
        return this;
    }

    /**
     * Postal delivery.
     */
    void post() {
        OnResponseListener<T> realListener = listener.getRealListener();
        // Without a real listener nothing is delivered and no parsing is attempted, because the
        // instanceof checks below need the unwrapped listener.
        if (realListener == null) return;
        switch (command) {
            case -3: {
                listener.onFinish(what);
                if (request != null)
                    listener.onFinishForLog(what, new LogData(request.url()));
                break;
            }
            case -2: {
                // Both conditions are needed, so a response that reports success with, for
                // example, code 204 takes the failure branch below.
                if (response.isSucceed() && response.responseCode() == 200) {
                    try {
                        if (what == OVS_REQUEST) {
                            // Only these callback types get a parsed result; any other listener
                            // gets the body's toString through an unchecked cast, so no type check
                            // happens at this point.
                            if (realListener instanceof JsonCallback || realListener instanceof JsonXYCallback
                                    || realListener instanceof JsonXYFlutterCallback || realListener instanceof VoidCallBack
                                    || realListener instanceof SkillDataCallBack || realListener instanceof XiaoWeiJsonCallback
                                    || realListener instanceof PlatformCallback) {
                                T parsed = listener.parseNetworkResponse(response);
                                listener.onSucceed(parsed);
                                if (request != null)
                                    listener.onSucceedForLog(parsed, new LogData(request.url()));
                            } else {
                                listener.onSucceed((T) response.get().toString());
                                if (request != null)
                                    listener.onSucceedForLog((T) response.get().toString(), new LogData(request.url()));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        GrabLogUtils.write(e);
                        // The exception message is tried as an ErrorBean JSON so that a parser can
                        // surface the server's code and message; a null result or a
                        // JsonSyntaxException falls back to code 701432 with the raw message.
                        String result = e.getMessage();
                        Gson gson = new Gson();
                        try {
                            ErrorBean msgBean = gson.fromJson(result, ErrorBean.class);
                            if (msgBean != null) {
                                listener.onFailed(msgBean.getCode(), msgBean.getMsg());
                                if (request != null)
                                    listener.onFailedForLog(msgBean.getCode(), msgBean.getMsg(), new LogData(request.url()));
                            } else {
                                listener.onFailed(701432, e.getMessage());
                                if (request != null)
                                    listener.onFailedForLog(701432, e.getMessage(), new LogData(request.url()));
                            }
                        } catch (JsonSyntaxException e1) {
                            listener.onFailed(701432, e.getMessage());
                            if (request != null)
                                listener.onFailedForLog(701432, e.getMessage(), new LogData(request.url()));
                        }
                    }
                    // Runs after the OVS block but only for these what values, so at most one of
                    // the three what-specific blocks delivers for a given message.
                    if (what == U_CENTER_REQUEST || what == -1) {
                        try {
                            if (realListener instanceof JsonUCenterCallback) {
                                T parsed = listener.parseNetworkResponse(response);
                                listener.onSucceed(parsed);
                                if (request != null)
                                    listener.onSucceedForLog(parsed, new LogData(request.url()));
                            } else if (realListener instanceof PlatformCallback) {
                                T parsed = listener.parseNetworkResponse(response);
                                listener.onSucceed(parsed);
                                if (request != null)
                                    listener.onSucceedForLog(parsed, new LogData(request.url()));
                            } else if (realListener instanceof PlatformRemoveCallback) {
                                T parsed = listener.parseNetworkResponse(response);
                                listener.onSucceed(parsed);
                                if (request != null)
                                    listener.onSucceedForLog(parsed, new LogData(request.url()));
                            } else if (realListener instanceof ContentCallBack) {
                                T parsed = listener.parseNetworkResponse(response);
                                listener.onSucceed(parsed);
                                if (request != null)
                                    listener.onSucceedForLog(parsed, new LogData(request.url()));
                            } else if (realListener instanceof SpeakerUpgradeCallback) {
                                T parsed = listener.parseNetworkResponse(response);
                                listener.onSucceed(parsed);
                                if (request != null)
                                    listener.onSucceedForLog(parsed, new LogData(request.url()));
                            } else {
                                listener.onSucceed((T) response.get().toString());
                                if (request != null)
                                    listener.onSucceedForLog((T) response.get().toString(), new LogData(request.url()));
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            GrabLogUtils.write(e);
                            // Unlike the OVS path, a parse failure here reports a fixed message
                            // instead of the exception text.
                            listener.onFailed(701432, "数据解析异常");
                            if (request != null)
                                listener.onFailedForLog(701432, "数据解析异常", new LogData(request.url()));
                        }
                    }
                    // Only a SignCallBack listener receives a success call for this request kind;
                    // any other listener gets no success or failure callback.
                    if (what == SIGN_REQUEST) {
                        try {
                            if (realListener instanceof SignCallBack) {
                                T parsed = listener.parseNetworkResponse(response);
                                listener.onSucceed(parsed);
                                if (request != null)
                                    listener.onSucceedForLog(parsed, new LogData(request.url()));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            GrabLogUtils.write(e);
                            listener.onFailed(701432, "数据解析异常");
                            if (request != null)
                                listener.onFailedForLog(701432, "数据解析异常", new LogData(request.url()));
                        }
                    }
                } else {
                    // The failure path first logs the network type, Wi-Fi and DNS details, the
                    // intent taken from the decoded URL and the device identifiers.
                    String intent = UrlPathUtils.getIntent(UrlDecodeUtils.getDecodeUrl(request.url()));

                    GrabLogUtils.write("current network status = " + NetUtils.getNetworkType() + NetUtils.getWiFiNameMsg() + "  getDnsServers = " + NetUtils.getDnsServers() + "   " +
                            "intent = " + intent + "  " + "   speakerSn: " + Constant.speakerSn + "  "
                            + "   speakerid: " + Constant.getSpeakerId() + "  "
                            + "   romVersion: " + Constant.getRomVersion() + "  "
                            + "   speakerVersion: " + Constant.getSpeakerVersion() + "  "
                            + (response.getException() == null ? "" : response.getException().getMessage()));//记录net状态
                    if (response.responseCode() == 0) { //responseCode为0视为网络超时
                        listener.onFailed(701411, "网络好像不好");
                        if (request != null)
                            listener.onFailedForLog(701411, "网络好像不好", new LogData(request.url()));
                    } else if (response != null) {
                        // A body is tried as a UCenterErrorBean; any exception, including one from
                        // a null bean, falls back to the HTTP code and the raw text, so a 500 with
                        // a non-JSON body reports 500 and that body.
                        if (response.get() != null) {
                            String result = response.get().toString();
                            try {
                                UCenterErrorBean msgBean = new Gson().fromJson(result, UCenterErrorBean.class);
                                listener.onFailed(msgBean.getError_code(), msgBean.getError());
                                if (request != null)
                                    listener.onFailedForLog(msgBean.getError_code(), msgBean.getError(), new LogData(request.url()));
                            } catch (Exception e) {
                                listener.onFailed(response.responseCode(), result);
                                if (request != null)
                                    listener.onFailedForLog(response.responseCode(), result, new LogData(request.url()));
                            }
                        } else {
                            // No body with code 200 means the success flag was false, so the
                            // message is taken from the response's exception.
                            if (response.responseCode() == 200) {
                                listener.onFailed(701404, "请求失败，错误为：  " + response.getException().getMessage());
                                if (request != null)
                                    listener.onFailedForLog(701404, "请求失败，错误为：  " + response.getException().getMessage(), new LogData(request.url()));
                            } else {
                                // Any other code without a body reports 701404 with the HTTP code
                                // appended to the message.
                                listener.onFailed(701404, "请求失败，HTTP错误码为：" + response.responseCode());
                                if (request != null)
                                    listener.onFailedForLog(701404, "请求失败，HTTP错误码为：" + response.responseCode(), new LogData(request.url()));
                            }
                        }
                    }
                }
            }
            break;
            case -1: {
                // Start and finish report only what, not the response, so they do not depend on
                // the response field being set.
                listener.onStart(what);
                if (request != null)
                    listener.onStartForLog(what, new LogData(request.url()));
                break;
            }
            default:
                break;
        }
    }

    /**
     * Responding to instruction.
     */
    Messenger<T> response(Response<T> response) {
        // -2 selects the response branch in post; the response must be stored here because that
        // branch reads it unconditionally.
        command = -2;
        this.response = response;
        GrabLogUtils.write(" responseTime =   " + response.getNetworkMillis() + "\n\r"
                + "exception =  " + (response.getException() == null ? " null" : response.getException().getMessage()) + "\n\r"
                + "responseCode = " + response.responseCode() + "\n\r"
                + "responseContent = " + response.get() + "\n\r"
                + "currentTime = " + System.currentTimeMillis() + "\n\r"
                + "requestUrl =  " + UrlDecodeUtils.getDecodeUrl(request.url()));
        return this;
    }


    /**
     * Start request instruction.
     */
    Messenger<T> start() {
        // -1 selects the start branch in post.
        command = -1;
        return this;
    }
}
