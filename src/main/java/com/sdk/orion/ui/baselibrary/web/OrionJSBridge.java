/*
 * Exposes native operations to a web page in a WebView. Each @JavascriptInterface method can be
 * called from page script and logs its arguments through GrabLogUtils. It then either acts
 * directly or forwards to a public method ending in Js, whose body is empty in this class. Replies
 * go back to the page as a javascript: URL loaded on the activity's UI thread, because interface
 * methods are not invoked on that thread. Storing and reading SpUtils values and reading user info
 * are gated by isTrustedPageJs, which returns false here, so those calls do nothing or return null
 * unless it is overridden.
 */
package com.sdk.orion.ui.baselibrary.web;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.sdk.orion.bean.XYSpeakerHistory;
import com.sdk.orion.ui.baselibrary.BaseApp;
import com.sdk.orion.ui.baselibrary.activity.BaseActivity;
import com.sdk.orion.ui.baselibrary.infoc.H5Report;
import com.sdk.orion.ui.baselibrary.utils.DensityUtil;
import com.sdk.orion.ui.baselibrary.utils.LogUtils;
import com.sdk.orion.ui.baselibrary.utils.SpUtils;
import com.sdk.orion.utils.GrabLogUtils;

import java.util.Iterator;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 此类是h5和原生相互调用接口
 */

public class OrionJSBridge {

    public static final String TAG = OrionJSBridge.class.getSimpleName();

    private final Context mContext;
    private final Activity mActivity;
    /**
     * Set only in the constructor and checked for null before each use, so a bridge built without
     * a WebView still accepts calls but sends no replies.
     */
    private WebView mWebView;

    /**
     * Type codes placed in the type field of getPayStatus output; the order callbacks below use
     * STATUS_ORDER.
     */
    public static final String STATUS_PLACE_ORDER = "1";
    public static final String STATUS_ORDER = "2";

    /**
     * The activity runs UI-thread work, is finished by closeWebView, supplies the clipboard
     * service and receives margin updates; each of those paths checks it for null first.
     */
    public OrionJSBridge(Context context, Activity activity, WebView webView) {
        this.mContext = context;
        this.mActivity = activity;
        this.mWebView = webView;
    }

    /**
     * 存储数据到本地
     *
     * @param saveLocalJson json格式字符串，第一个值为intention，其余键值对保存到本地
     */
    @JavascriptInterface
    public void saveDataToNative(String saveLocalJson) {
        Log.d(TAG, "saveDataToNative saveLocalJson:" + saveLocalJson);
        GrabLogUtils.write(TAG + "saveDataToNative saveLocalJson:" + saveLocalJson);
        // Checked after logging, so rejected calls still appear in the log; with the default
        // false, nothing is stored and no reply is sent.
        if (!isTrustedPageJs()) {
            return;
        }
        try {
            // Malformed input throws JSONException, caught below, so nothing is stored and no
            // reply is sent.
            JSONObject jsonObject = new JSONObject(saveLocalJson);
            Iterator<String> iterator = jsonObject.keys();
            String intention = "";
            // The value of the first key from keys() is taken as the intention and is not stored;
            // the remaining pairs are saved as strings. For {"intention":"a","k1":"v1"} this saves
            // k1=v1 and replies with "a". This relies on keys() yielding the page's first key
            // first. An empty object leaves the intention empty and saves nothing.
            if (iterator.hasNext()) {
                intention = jsonObject.getString(iterator.next());
            }
            while (iterator.hasNext()) {
                String key = iterator.next();
                String value = jsonObject.getString(key);
                SpUtils.saveString(key, value);
            }

            if (mWebView != null && mActivity != null) {
                // Copied into an effectively final local so the anonymous Runnable can capture it.
                String finalIntention = intention;
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mWebView != null) {
                            // The intention is wrapped in double quotes, so
                            // hybrid.saveDicToNativeComplete receives it as a string; the reply is
                            // sent even when there were no pairs to save.
                            mWebView.loadUrl("javascript:hybrid.saveDicToNativeComplete(\"" + finalIntention + "\")");
                            Log.d(TAG, "saveDataToNative load url = javascript:hybrid.saveDicToNativeComplete(\"" + finalIntention + "\")");
                            GrabLogUtils.write(TAG + "saveDataToNative load url = javascript:hybrid.saveDicToNativeComplete(\"" + finalIntention + "\")");
                        }
                    }
                });
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * native根据key值,返回对应的保存的数据,回调给js
     *
     * @param keyJson 逗号分隔的字符串，第一个是意图，后面是key值
     */
    @JavascriptInterface
    public void getValuesFromNativeByKeys(String keyJson) {
        Log.d(TAG, "getValuesFromNativeByKeys keyJson:" + keyJson);
        GrabLogUtils.write(TAG + "getValuesFromNativeByKeys keyJson:" + keyJson);
        // An empty argument or a false isTrustedPageJs skips everything, including the callback.
        if (!TextUtils.isEmpty(keyJson) && isTrustedPageJs()) {
            try {
                //以逗号来进行分割，第一个是意图，后面是key值
                String[] strings = keyJson.split(",");
                if (strings.length > 1) {
                    final JSONObject jsonObject = new JSONObject();
                    //拼接JSON
                    jsonObject.put("intention", strings[0]);
                    for (int i = 1; i < strings.length; i++) {
                        String value = SpUtils.getString(strings[i]);
                        // If SpUtils returns null for a key, org.json's put removes that key
                        // instead of storing null, so the page sees the key missing.
                        jsonObject.put(strings[i], value);
                    }
                    final String result = jsonObject.toString();
                    if (mWebView != null && mActivity != null) {
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (mWebView != null) {
                                    // The JSON text is inserted unquoted, so the page callback
                                    // receives an object rather than a string.
                                    mWebView.loadUrl("javascript:hybrid.getValuesFromNativeCallback(" + result + ")");
                                    Log.d(TAG, "getValuesFromNativeByKeys load url = javascript:hybrid.getValuesFromNativeCallback(" + result + ")");
                                    GrabLogUtils.write(TAG + "getValuesFromNativeByKeys load url = javascript:hybrid.getValuesFromNativeCallback(" + result + ")");
                                }
                            }
                        });
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * js设置标题栏的左侧按钮是否显示
     *
     * @param isVisible h5的js给原生传的参数
     */
    @JavascriptInterface
    public void setTitleBarLeft(boolean isVisible) {
        GrabLogUtils.write(TAG + "setTitleBarLeft  isVisible =  " + isVisible);
        setTitleBarLeftJs(isVisible);
    }

    /**
     * Empty here, so setTitleBarLeft only logs unless this is overridden; the same holds for each
     * other empty Js method below.
     */
    public void setTitleBarLeftJs(boolean isVisible) {

    }

    /**
     * js设置标题栏的右侧按钮是否展示、文字
     *
     * @param isVisible h5的js给原生传的参数，true表示显示，false表示不显示
     * @param tx10      h5的js给原生传的参数，文字内容
     * @param colour    h5的js给原生传的参数，文字颜色
     * @param url       h5的js给原生传的参数，url
     */
    @JavascriptInterface
    public void setTitleBarRight(boolean isVisible, String tx10, String colour, String url) {
        GrabLogUtils.write(TAG + " setTitleBarRight isVisible:" + isVisible + ", tx:" + tx10 + ", colour:" + colour + ", url:" + url);
        setTitleBarRightJs(isVisible, tx10, colour, url);
    }

    /**
     * Hook for the four-argument setTitleBarRight only; the three-argument form calls a separate
     * overload, so overriding one does not change the other.
     */
    public void setTitleBarRightJs(boolean isVisible, String tx10, String colour, String url) {
    }

    /**
     * js设置标题栏的右侧按钮是否展示、文字
     *
     * @param isVisible h5的js给原生传的参数，true表示显示，false表示不显示
     * @param tx10      h5的js给原生传的参数，文字内容
     * @param colour    h5的js给原生传的参数，文字颜色
     */
    @JavascriptInterface
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void setTitleBarRight(boolean isVisible, String tx10, String colour) {
        GrabLogUtils.write(TAG + " setTitleBarRight isVisible:" + isVisible + ", tx:" + tx10 + ", colour:" + colour);
        setTitleBarRightJs(isVisible, tx10, colour);
    }

    public void setTitleBarRightJs(boolean isVisible, String tx10, String colour) {

    }

    /**
     * js设置标题栏的标题以及文字颜色
     *
     * @param title  h5的js给原生传的参数，文字内容
     * @param colour h5的js给原生传的参数，文字颜色
     */
    @JavascriptInterface
    public void setTitle(String title, String colour) {
        GrabLogUtils.write(TAG + " setTitle title:" + title + ", colour:" + colour);
        setTitleJs(title, colour);
    }

    public void setTitleJs(String title, String colour) {

    }

    /**
     * js设置标题栏的标题
     *
     * @param title h5的js给原生传的参数，文字内容
     */
    @JavascriptInterface
    public void setTitle(String title) {
        GrabLogUtils.write(TAG + " setTitle =  " + title);
        // An empty title is dropped. A non-empty one goes through setTitle(title, colour) with an
        // empty colour, so overriding setTitleJs covers both forms.
        if (TextUtils.isEmpty(title)) {
            return;
        }
        setTitle(title, "");
    }

    /**
     * js关闭h5页面，回到native的最后一个页面
     */
    @JavascriptInterface
    public void closeWebView() {
        GrabLogUtils.write(TAG + " closeWebView");
        // Finishing the activity closes the page and returns to the activity below it in the task.
        if (mActivity != null) {
            mActivity.finish();
        }
    }

    /**
     * js加载指定页面区域的播放器
     *
     * @param LocalViewHide h5的js给原生传的参数
     */
    @JavascriptInterface
    public void vodService(String LocalViewHide) {
        GrabLogUtils.write(TAG + " vodService vodJson:" + LocalViewHide);
        vodServiceJs(LocalViewHide);
    }

    public void vodServiceJs(String localViewHide) {
    }

    /**
     * js控制播放器margin
     *
     * @param margin 非0表示页面有按钮
     */
    @JavascriptInterface
    public void setPlayerMargin(int margin) {
        GrabLogUtils.write(TAG + " setPlayerMargin margin:" + margin);
        setPlayerMarginJs(margin);
    }

    public void setPlayerMarginJs(int margin) {
        // Any non-zero margin counts as a button being present, and the value is used for nothing
        // else: 0 gives 15dp, any other value gives 70dp, converted to pixels by
        // DensityUtil.dip2px.
        final boolean hasButton = margin != 0;
        GrabLogUtils.write(TAG + " updatePlayerMargin  hasButton= " + hasButton);
        // Only BaseActivity has updateMargin, so with any other activity the call does nothing;
        // the update is posted to the UI thread because it changes views.
        if (mActivity != null && mActivity instanceof BaseActivity) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Exceptions from the margin update are caught and logged so they do not
                    // escape the posted Runnable.
                    try {
                        ((BaseActivity) mActivity).updateMargin(hasButton
                                ? DensityUtil.dip2px(mActivity, 70.0F)
                                : DensityUtil.dip2px(mActivity, 15.0F));
                    } catch (Exception e) {
                        e.printStackTrace();
                        GrabLogUtils.write(e);
                    }
                }
            });
        }
    }

    /**
     * js设置标题栏的背景颜色
     *
     * @param colour h5的js给原生传的参数，背景颜色
     */
    @JavascriptInterface
    public void setTitleBarBgColour(String colour) {
        GrabLogUtils.write(TAG + " setTitleBarBgColour  colour =  " + colour);
        setTitleBarBgColourJs(colour);
    }

    public void setTitleBarBgColourJs(String colour) {

    }

    /**
     * js设置标题栏的样式
     *
     * @param type h5的js给原生传的参数，样式类型
     */
    @JavascriptInterface
    public void setTitleBarStyle(int type) {
        GrabLogUtils.write(TAG + " setTitleBarStyle  styleType =  " + type);
        setTitleBarStyleJs(type);
    }

    public void setTitleBarStyleJs(int type) {

    }

    /**
     * js获取用户信息
     *
     * @return 用户信息
     */
    @JavascriptInterface
    public String getUserInfo() {
        // With the default false from isTrustedPageJs, the page receives null instead of the user
        // info.
        if (!isTrustedPageJs()) {
            return null;
        }
        String userInfo = OrionWebViewUtil.getUserInfo();
        GrabLogUtils.write(TAG + " getUserInfo");
        return userInfo;
    }

    /**
     * 当前显示的页面是否可信（可拿到用户信息和本地保存的数据），由页面重写
     */
    public boolean isTrustedPageJs() {
        // Gates saveDataToNative, getValuesFromNativeByKeys and getUserInfo together; returning
        // true opens all three at once.
        return false;
    }

    /**
     * js跳转下个页面
     *
     * @param url h5的js给原生传的参数，跳转路由
     */
    @JavascriptInterface
    public void loadURL(final String url) {
        GrabLogUtils.write(TAG + " loadURL  url =  " + url);
        loadURLJs(url);
    }

    public void loadURLJs(String url) {
        final String finalUrl = url;
        Log.d(TAG, "loadURL url = " + finalUrl);
        GrabLogUtils.write(TAG + "loadURL url = " + finalUrl);
        if (TextUtils.isEmpty(finalUrl)) {
            return;
        }
        // The URL is loaded in this WebView only when OrionWebViewUtil.checkUrl returns false;
        // when it returns true, this method does nothing further with it. syncWebCookies is called
        // for the URL before the load is posted.
        if (!OrionWebViewUtil.checkUrl(mActivity, finalUrl)) {
            OrionWebViewUtil.syncWebCookies(mActivity, finalUrl);
            if (mActivity != null) {
                //需要在ui线程中去执行
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mWebView != null) {
                            // reportWalletPage only writes the URL to the log before the load.
                            OrionJSHandler.reportWalletPage(finalUrl);
                            mWebView.loadUrl(finalUrl);
                        }
                    }
                });
            }
        }
    }

    /**
     * js显示loading
     */
    @JavascriptInterface
    public void showLoading() {
        GrabLogUtils.write(TAG + " showLoading");
        showLoadingJs();
    }

    public void showLoadingJs() {

    }

    /**
     * js关闭loading
     */
    @JavascriptInterface
    public void dismissLoading() {
        GrabLogUtils.write(TAG + " dismissLoading");
        dismissLoadingJs();
    }

    public void dismissLoadingJs() {

    }

    /***
     * 复制到剪贴板
     * @param text 需要复制的文字
     */
    @JavascriptInterface
    public void copyToClipboard(final String text) {
        GrabLogUtils.write(TAG + " copyToClipboard  cppyText =  " + text);
        // The clipboard service is fetched from the activity, so without one the text is not
        // copied.
        if (mActivity == null) {
            return;
        }
        // 得到剪贴板管理器
        ClipboardManager cmb = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Uses the setText API of android.content.ClipboardManager, which replaces the current
        // clipboard text.
        cmb.setText(text);
    }

    /***
     * 对外分享
     * @param shareMsg 分享参数
     */
    @JavascriptInterface
    public void share(String shareMsg) {
        Log.d(TAG, "share jsonMsg = " + shareMsg);
        GrabLogUtils.write(TAG + " share jsonMsg = " + shareMsg);
        // Sharing is delegated to the host listener with request code 2 and the raw message; with
        // no listener registered, the call does nothing.
        BaseApp.HostJumpListener listener = BaseApp.getInstance().getHostJumpListener();
        if (listener != null) {
            listener.onWeChatReq(2, shareMsg);
        }
    }

    /***
     * 生成返回给h5的支付状态
     * @param type 状态类型
     * @param code 状态码
     * @param orderJson 原生状态数据
     * @return 状态json字符串
     */
    public String getPayStatus(final String type, final String code, final String orderJson) {
        LogUtils.d("getPayStatus type:" + type + ",code:" + code + ",message:" + orderJson);
        GrabLogUtils.write(TAG + "getPayStatus type:" + type + ",code:" + code + ",message:" + orderJson);

        // Builds a JavaScript object literal rather than strict JSON: keys are unquoted, and each
        // value is quoted and escaped by JSONObject.quote. For type "2", code "200" and message
        // "ok" the result is {type:"2",code:"200",message:"ok"}, which works as a script argument
        // to payStatusCallBack.
        String jsonResult = String.format(Locale.getDefault(), "{type:%s,code:%s,message:%s}", JSONObject.quote(type), JSONObject.quote(code), JSONObject.quote(orderJson));
        return jsonResult;
    }

    /***
     * 下单
     * @param data 下单参数
     */
    @JavascriptInterface
    public void goPay(String data){
        Log.d("test_pay", "goPay:" + data);
        GrabLogUtils.write(TAG + "JavascriptInterface test_pay ， goPay:" + data);
        PlaceOrderSlotsBean orderSlotsBean = new Gson().fromJson(data, PlaceOrderSlotsBean.class);
    }

    /**
     * Passes the order to the host listener's onOrder. Its callback replies to the page's
     * payStatusCallBack with type STATUS_ORDER: on success with code "200" and the order JSON, on
     * failure with the error code and message. With no listener, nothing happens and no reply is
     * sent.
     */
    private void startOrderPage(XYSpeakerHistory.ListBean.ResponseBean.OrderBean orderBean) {
        BaseApp.HostJumpListener listener = BaseApp.getInstance().getHostJumpListener();
        if (listener != null) {
            listener.onOrder(mActivity, orderBean, new WebOrderCallback() {
                @Override
                public void onSuccess(String orderJson) {
                    Log.d("test_pay", "placeOrder msg:" + orderJson);
                    GrabLogUtils.write(TAG + "test_pay ，placeOrder msg:" + orderJson);
                    if (null != mWebView){
                        mWebView.loadUrl("javascript:payStatusCallBack(" + getPayStatus(STATUS_ORDER, "200", orderJson) + ")");
                        GrabLogUtils.write(TAG + "placeOrder，onFailed load url =  javascript:payStatusCallBack(" + getPayStatus(STATUS_ORDER, "200", orderJson) + ")");
                    }
                }

                @Override
                public void onError(String errorCode, String errorMsg) {
                    Log.d("test_pay", "placeOrder code:" + errorCode + ", msg:" + errorMsg);
                    GrabLogUtils.write(TAG + "test_pay ，placeOrder code:" + errorCode + ", msg:" + errorMsg);
                    if (null != mWebView){
                        mWebView.loadUrl("javascript:payStatusCallBack(" + getPayStatus(STATUS_ORDER, errorCode, errorMsg) + ")");
                        GrabLogUtils.write(TAG + "placeOrder，onFailed load url =  javascript:payStatusCallBack(" + getPayStatus(STATUS_ORDER, errorCode, errorMsg) + ")");
                    }
                }
            });
        }
    }

    /***
     * 微信授权登录
     * @param loginScope 登录类型
     */
    @JavascriptInterface
    public void weChatAuthLogin(String loginScope){
        GrabLogUtils.write(TAG + " weChatAuthLogin  loginType =  " + loginScope);
        // Uses the same listener as share, with request code 1, and passes the scope string
        // through unparsed.
        BaseApp.HostJumpListener listener = BaseApp.getInstance().getHostJumpListener();
        if (listener != null) {
            listener.onWeChatReq(1, loginScope);
        }

    }

    /**
     * js显示原生对话框
     */
    @JavascriptInterface
    public void dialog(String json) {
        Log.d(TAG, "dialog json = " + json);
        GrabLogUtils.write(TAG + "dialog json = " + json);
        // Both are required, since the dialog is shown on the activity and button scripts run in
        // the WebView.
        if (mActivity == null || mWebView == null) {
            return;
        }
        OrionJSHandler.dialog(mActivity, mWebView, json);
    }

    /**
     * 上报埋点信息
     *
     * @param jsonData 埋点数据
     */
    @JavascriptInterface
    public void reportWebInfo(String jsonData) {
        GrabLogUtils.write(TAG + " JavascriptInterface  reportWebInfo,jsonData = " + jsonData);
        LogUtils.d("testReport reportWebInfo from H5:" + jsonData);
        // The JSON is forwarded unparsed; H5Report decides how to read it.
        H5Report.report(jsonData);
    }

    /**
     * H5-Native交互 h5页面中ViewPager的位置信息
     */
    @JavascriptInterface
    public void getH5ViewPagerInfo(int titleBarHeight, int viewHeight, int top, int left) {
        GrabLogUtils.write(TAG + " getH5ViewPagerInfo x = " + titleBarHeight + ", y = " + viewHeight + ", width = " + top + ", height = " + left);
        getH5ViewPagerInfoJs(titleBarHeight, viewHeight, top, left);
    }

    public void getH5ViewPagerInfoJs(int titleBarHeight, int viewHeight, int top, int left) {

    }
}
