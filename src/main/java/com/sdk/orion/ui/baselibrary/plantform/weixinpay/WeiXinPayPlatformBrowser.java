/*
 * Shows a third-party music payment page in a WebView and hands WeChat and QQ payment links off to
 * those apps. startPayBrowser packs the title, the pay bean and a callback key into the intent;
 * initDataFromIntent reads them back and looks the listener up in CallbackManager, and getUrl
 * supplies the bean's pay URL as the page to load. getInterceptUrl watches each navigated URL,
 * remembers the last QQ pay page, reloads it when a WeChat or QQ jump link appears and opens that
 * link in the matching app if it is installed. The back key, the left button and the right text
 * all report an error code to the listener and then finish; closeBrowser starts the activity with
 * an exit flag that onNewIntent answers by finishing.
 */
package com.sdk.orion.ui.baselibrary.plantform.weixinpay;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.sdk.orion.bean.PlatformLoginBean;
import com.sdk.orion.ui.baselibrary.R;
import com.sdk.orion.ui.baselibrary.base.QQMusicPayBean;
import com.sdk.orion.ui.baselibrary.plantform.bean.OrionSdkResponseBean;
import com.sdk.orion.ui.baselibrary.plantform.listener.CallbackManager;
import com.sdk.orion.ui.baselibrary.plantform.listener.ResponseCallBackListener;
import com.sdk.orion.ui.baselibrary.utils.AttrUtils;
import com.sdk.orion.ui.baselibrary.utils.DensityUtil;
import com.sdk.orion.ui.baselibrary.utils.ToastUtils;
import com.sdk.orion.ui.baselibrary.utils.keyboardvisibilityevent.KeyboardVisibilityEvent;
import com.sdk.orion.ui.baselibrary.utils.keyboardvisibilityevent.KeyboardVisibilityEventListener;
import com.sdk.orion.ui.baselibrary.web.BaseBrowserComponent;

import java.util.HashMap;
import java.util.List;

public class WeiXinPayPlatformBrowser extends BaseBrowserComponent {
    private TextView mRightTextView;
    // 请求参数Bundle
    private Bundle mBundle;
    /**
     * Bundle keys shared by startPayBrowser, which writes the extras, and initDataFromIntent,
     * which reads them back.
     */
    public static final String BROWSER_TYPE = "browser_type";
    public static final String BROWSER_TITLE = "browser_title";

    public static final int BROWSER_TYPE_BIND = 0; // 绑定
    public static final int BROWSER_TYPE_PAY = 1;  // 支付

    /**
     * Bundle key for the string that CallbackManager maps back to the caller's listener.
     */
    private static final String PARAMS_KEY_LISTENER = "key_listener";
    private static final String PARAMS_PAY = "params_pay";
    private static final String ACTION_EXIT = "exit";
    public static final String ACTION_PAY = "pay";//音乐支付

    /**
     * handlePayCallback treats this code as success and passes any other code to onError as a
     * string.
     */
    private static final int PAY_BACK = 800; // 返回的状态码

    /**
     * Reported by backAction whenever the user leaves through the back key or the left button.
     */
    public static final String ERROR_CODE_USER_CANCEL = "902";

    // 回调
    private ResponseCallBackListener mListener;
    private int mScreenHeight = 0;
    private int mKeyHeight = 0;

    private ScrollView mScrollView;
    private View mViewHolder;
    //安装微信的包名
    private static final String WEIXIN_INSTALL_URL = "com.tencent.mm";
    /**
     * Package name compared against every installed package in isQQClientAvailable.
     */
    private static final String QQ_INSTALL_URL = "com.tencent.mobileqq";
    //需要拦截到的微信支付链接
    private static final String WEIXIN_PAY_URL = "weixin://wap/pay";
    //需要拦截到的qq支付链接前段url
    private static final String QQ_PAY_HOST = "https://y.qq.com/m/act/cloudvip/index.html";//获取真实的qq支付链接
    //需要拦截到的qq支付页面
    private static final String QQ_PAY_URL = "https://pay.qq.com/h5/index.shtml";
    /**
     * QQ jump scheme; a URL containing it makes the saved pay page reload and opens the URL in QQ.
     */
    private static final String QQ_JUMP_URL = "mqqapi://forward";
    // 第三方音乐支付信息
    private QQMusicPayBean mPayBean;
    private PlatformLoginBean mLoginBean;

    private Gson mGson = new Gson();
    private LinearLayout mRootLayout;
    /**
     * Last URL seen that contained QQ_PAY_URL; it is reloaded in the WebView whenever a WeChat or
     * QQ jump link appears, and stays null until such a page has been navigated.
     */
    private String mWeixinUrl;
    /**
     * Counts navigations to a QQ pay page; once it is 1 or more, a back press in the WebView ends
     * the activity instead of stepping back through history.
     */
    private int mCount = 0;

    /**
     * 启动支付窗口
     * @param context 上下文对象
     * @param title 标题
     * @param payBean 请求参数
     * @param listener 回调接口
     */
    public static void startPayBrowser(Context context, String title, QQMusicPayBean payBean,
            final ResponseCallBackListener listener) {
        Intent intent = new Intent(context, WeiXinPayPlatformBrowser.class);
        // FLAG_ACTIVITY_NEW_TASK lets callers start this activity from a context that is not an
        // Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        Bundle bundle = new Bundle();
        bundle.putInt(BROWSER_TYPE, BROWSER_TYPE_PAY);
        bundle.putString(BROWSER_TITLE, title);
        bundle.putParcelable(PARAMS_PAY, payBean);

        // A listener object cannot travel in a Bundle, so only a lookup key is stored; a null
        // listener adds no key at all.
        createRequestParamBundle(bundle, listener);
        intent.putExtras(bundle);

        context.startActivity(intent);
    }

    //关闭浏览器
    public static void closeBrowser(Context context) {
        Intent intent = new Intent(context, WeiXinPayPlatformBrowser.class);
        // Carries no pay data; onNewIntent only checks this flag and finishes.
        intent.putExtra(ACTION_EXIT, true);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Views are looked up and listeners attached on every resume, not only on first creation.
        mRootLayout= (LinearLayout) findViewById(R.id.root_layout);
        mRightTextView = (TextView) findView(R.id.right_text);
        mRightTextView.setVisibility(View.VISIBLE);
        mRightTextView.setTextColor(AttrUtils.getColorAttr(this, R.attr.orion_sdk_activity_top_bar_right_color));
        mRightTextView.setText(AttrUtils.getStringAttr(this, R.attr.orion_sdk_wechat_tab_bar_right_text));

        mScrollView = (ScrollView) findViewById(R.id.scroll_view);
        mScreenHeight = this.getWindowManager().getDefaultDisplay().getHeight();
        mKeyHeight = mScreenHeight / 3;

        mViewHolder = findViewById(R.id.view_holder);
        // Runs after the lookups above because both listener setups use mRightTextView,
        // mScrollView and mViewHolder.
        setButtonAction();
        setKeyAction();
    }

    /**
     * 设置返回键监听
     */
    private void setKeyAction() {
        // Back presses delivered to the WebView go through webViewBackAction instead of the
        // activity's onKeyDown.
        mWebView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                return webViewBackAction(keyCode, event);
            }
        });

        // When the soft keyboard opens, the placeholder view is shown and the page scrolled down
        // 250dp; on close it is hidden and scrolled to -250dp, which ScrollView clamps to its top.
        KeyboardVisibilityEvent.setEventListener(this, new KeyboardVisibilityEventListener() {
            @Override
            public void onVisibilityChanged(boolean isOpen) {
                if (isOpen) {
                    mViewHolder.setVisibility(View.VISIBLE);
                    scrollToPosition(250);
                } else {
                    mViewHolder.setVisibility(View.GONE);
                    scrollToPosition(-250);
                }
            }
        });
    }

    /**
     * 设置监听
     */
    private void setButtonAction() {
        mBtnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backAction();
            }
        });
        mRightTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Leaving through the right text reports code 901 with the operation-success
                // string through onError, not onSuccess.
                if (mListener != null) {
                    mListener.onError("901",
                            getResources().getString(R.string.orion_sdk_pay_dialog_operation_success));
                }
                finish();
            }
        });
    }

    /**
     * WebView返回按钮回退
     */
    private boolean webViewBackAction(int keyCode, KeyEvent event) {
        // Only the ACTION_DOWN of the back key is handled; for example with history present and
        // mCount 0 the WebView goes back, but with mCount 1 the user's cancel is reported and the
        // activity closes.
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK)) {
            if (mWebView.canGoBack()) {
                if (mCount >= 1) {
                    backAction();
                } else {
                    mWebView.goBack();
                }
            } else {
                backAction();
            }
            // Consuming the down event stops it from reaching the activity's onKeyDown, which
            // would call backAction a second time.
            return true;
        }
        return false;
    }

    private Handler mHandler = new Handler();

    private void scrollToPosition(final int value) {
        // Posted instead of run directly so the scroll happens after the current callback returns;
        // the dp value is converted to pixels with DensityUtil.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mScrollView.scrollTo(0, DensityUtil.dip2px(WeiXinPayPlatformBrowser.this, value));
            }
        });
    }

    /**
     * 创建请求参数的Bundle
     */
    private static void createRequestParamBundle(Bundle bundle, ResponseCallBackListener listener) {
        if (listener != null) {
            // The listener is kept in the CallbackManager singleton under a freshly generated key
            // so the new activity can fetch it by that key.
            CallbackManager manager = CallbackManager.getInstance();
            String key = manager.genCallbackKey();
            manager.setResponseCallBackListener(key, listener);
            bundle.putString(PARAMS_KEY_LISTENER, key);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (null != intent) {
            // Only the exit flag is acted on; any other new intent is ignored and getIntent keeps
            // returning the original one.
            if (intent.getBooleanExtra(ACTION_EXIT, false)) {
                finish();
            }
        }
    }

    @Override
    protected boolean initDataFromIntent() {
        Intent intent = getIntent();
        if (null != intent) {
            mBundle = intent.getExtras();
            if (null != mBundle) {
                // Resolves the caller's listener from the key written by createRequestParamBundle,
                // before the base class initialises; the base implementation's result decides the
                // return value.
                mListener = CallbackManager.getInstance().getResponseCallBackListener(
                        mBundle.getString(PARAMS_KEY_LISTENER));

                mSpecifyTitle = mBundle.getString(BROWSER_TITLE);
            }
        }
        return super.initDataFromIntent();
    }

    /**
     * 是否为支付请求
     */
    private boolean payIntent() {
        return mBundle != null && mBundle.getInt(BROWSER_TYPE, -1) == BROWSER_TYPE_PAY;
    }

    @Override
    protected String getSpecifyTitle() {
        return mSpecifyTitle;
    }

    @Override
    protected String getUrl() {
        // Assumes the activity was started by startPayBrowser, so both the bundle and the pay bean
        // are present.
        mPayBean = (QQMusicPayBean) mBundle.getParcelable(PARAMS_PAY);
        return mPayBean.getPayUrl()+ "";
    }

    @Override
    protected String getOrionUrl() {
        return "";
    }

    @Override
    protected boolean getInterceptUrl(WebView webView, String url) {
        // Checked first so that a QQ pay page is recorded before the jump checks below reload it;
        // the three tests run independently on the same URL.
        if(url!=null&&url.contains(QQ_PAY_URL)){
            mCount++;
            mWeixinUrl = url;
        }
        if (url != null && url.contains(WEIXIN_PAY_URL)) {
            // 重新加载支付页面，再跳转到微信客户端
            webView.loadUrl(mWeixinUrl);
            if (isWeixinAvilible(this)) {
                Intent intent1 = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent1);
            }else{
                ToastUtils.showToast(getResources().getString(R.string.orion_sdk_no_weixin_install));
            }
        }
        if (url != null && url.contains(QQ_JUMP_URL)) {
            webView.loadUrl(mWeixinUrl);
            if (isQQClientAvailable(this)) {
                Intent intent1 = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent1);
            }else {
                ToastUtils.showToast(getResources().getString(R.string.orion_sdk_no_qq_install));
            }
        }
        // Returns false for every URL, including the jump links handled above.
        return false;
    }

    @Override
    protected void parseOrionUrl(String url) {
    }

    private void handlePayCallback(final OrionSdkResponseBean responseBean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (responseBean.getCode() == PAY_BACK) {
                    mListener.onSuccess(responseBean);
                } else {
                    mListener.onError(responseBean.getCode() + "", responseBean.getDesc());
                }
            }
        });
    }

    /**
     * 获取请求参数
     */
    private HashMap<String, String> getParams(String url) {
        HashMap<String, String> paramMap = new HashMap<String, String>(2);
        String[] paramsPair = url.substring(url.indexOf("?") + 1).split("&");
        for (int i = 0; i < paramsPair.length; i++) {
            String key = paramsPair[i].substring(0, paramsPair[i].indexOf("="));
            String value = paramsPair[i].substring(paramsPair[i].indexOf("=") + 1);
            paramMap.put(key, value);
        }
        return paramMap;
    }

    @Override
    protected String getJSName() {
        return "";
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back key that reaches the activity always cancels, without consulting WebView history.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backAction();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void backAction() {
        // mListener is null when no listener was registered, so the cancel is then only a finish.
        if (mListener != null) {
            mListener.onError(ERROR_CODE_USER_CANCEL,
                    getResources().getString(R.string.orion_sdk_pay_dialog_operation_back));
        }
        finish();
    }

    // 判断是否安装微信
    public static boolean isWeixinAvilible(Context context) {
        final PackageManager packageManager = context.getPackageManager();
        // Scans every installed package and compares names one by one; the first match returns
        // true, no match or a null list returns false.
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals(WEIXIN_INSTALL_URL)) {
                    return true;
                }
            }
        }
        return false;
    }
    // 判断是否安装QQ
    public static boolean isQQClientAvailable(Context context) {
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals(QQ_INSTALL_URL)) {
                    return true;
                }
            }
        }
        return false;
    }
}
