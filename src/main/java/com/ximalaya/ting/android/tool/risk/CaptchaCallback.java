/*
 * Handles the asynchronous reply to the check request that RiskVerifyManager.verify enqueues.
 * OkHttp calls onFailure or onResponse on one of its worker threads. Each outcome goes to the
 * static resultDispatcher as a failure or a token, unless the server asks for a captcha. In that
 * case it becomes a signed page URL that a PostUrlTask carries to the main handler. The fields
 * keep the request's own parameters, so the page URL carries the same bizType, bpId, sessionId and
 * uid as the check request.
 */
package com.ximalaya.ting.android.tool.risk;

import android.text.TextUtils;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.io.IOException;
import java.lang.ref.WeakReference;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * 验证服务回调，获取token或者获取验证码
 */
class CaptchaCallback implements Callback {

    final RiskVerifyManager manager;

    final VerifyCallback resultCallback;

    final String bizType;

    final long bpId;

    final String sessionId;

    final long uid;

    /**
     * Weak so that a pending request does not keep the activity alive; showDialog reports failure
     * code 1 if it has been cleared by the time the reply arrives.
     */
    final WeakReference activityRef;

    CaptchaCallback(RiskVerifyManager manager, VerifyCallback resultCallback, String bizType, long bpId, String sessionId, long uid,
                    WeakReference activityRef) {
        this.manager = manager;
        this.resultCallback = resultCallback;
        this.bizType = bizType;
        this.bpId = bpId;
        this.sessionId = sessionId;
        this.uid = uid;
        this.activityRef = activityRef;
    }

    //回调代表请求失败
    @Override
    public void onFailure(Call call, IOException e) {
        AppMethodBeat.i(12324);
        // Connection errors, timeouts and cancellation all land here, with code 1 and the same
        // message a non-2xx reply gets.
        RiskVerifyManager.resultDispatcher.dispatchFailure(1, "网络请求出错了", resultCallback);
        AppMethodBeat.o(12324);
    }

    /**
     * 可能会有两种结果，1，直接返回token；2，返回h5验证地址
     *
     * 当前返回的结果是json
     * {
     *    "needCaptcha":boolean,字符串类型
     *    "h5CaptchaUrl":"",滑块验证的h5页面地址,后端返回
     *    "token":"", 无需验证时返回的token
     * }
     */
    @Override
    public void onResponse(Call call, Response response) throws IOException {

        AppMethodBeat.i(12326);
        // isSuccessful holds only for HTTP status 200 to 299; any other status skips parsing and
        // reports failure.
        if (response.isSuccessful()) {
            String responseStr;
            try {
                responseStr = response.body().string();
            } catch (IOException e) {
                RiskVerifyManager.resultDispatcher.dispatchFailure(1, "网络请求出错了", resultCallback);
                // Closed here because this early return skips the close at the end of the method.
                response.body().close();
                AppMethodBeat.o(12326);
                return;
            }
            try {
                // Throws JSONException unless the body is a JSON object, for example on an empty
                // body. In the no-captcha branch a missing token key gives an empty string, which
                // is still dispatched as success.
                JSONObject object = new JSONObject(responseStr);
                //为true代表需要展示验证页
                if (Boolean.parseBoolean(object.optString("needCaptcha"))) {
                    // The URL is posted to the main handler instead of shown here because this
                    // method runs on an OkHttp thread, while showing a dialog fragment needs the
                    // UI thread.
                    String captchaUrl = object.optString("h5CaptchaUrl");
                    if (TextUtils.isEmpty(captchaUrl)) {
                        //默认验证地址
                        if (manager.config.production) {
                            captchaUrl = "https://static2.test.risk-service" +
                                    ".example/sr012018/captcha-html/1.0.0/dist/index.html";
                        } else {
                            captchaUrl = "http://static2.test.risk-service" +
                                    ".example/yx/captcha-html/1.0.0/dist/index.html";
                        }
                    }

                    //当前生成的链接需要带上业务类型，资源id，sessionId，uid
                    String signedUrl = manager.buildCaptchaPageUrl(captchaUrl, bizType, bpId, sessionId, uid);
                    //分发链接
                    RiskVerifyManager.mainHandler.post(new PostUrlTask(this, signedUrl));
                } else {
                    //可直接获取token
                    String token = object.optString("token");
                    //分发token
                    RiskVerifyManager.resultDispatcher.dispatchSuccess(resultCallback, token);
                }
            } catch (JSONException E) {
                E.printStackTrace();
                //结果包解析失败
                RiskVerifyManager.resultDispatcher.dispatchFailure(1, "请求结果解析出错了", resultCallback);
            }
        } else {
            //回调代表请求失败
            RiskVerifyManager.resultDispatcher.dispatchFailure(1, "网络请求出错了", resultCallback);
        }
        //此处需要关闭请求体，能回收资源
        response.body().close();
        AppMethodBeat.o(12326);
    }
}
