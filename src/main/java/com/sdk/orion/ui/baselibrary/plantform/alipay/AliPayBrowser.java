/*
 * Hosts an Alipay WAP payment page in a web view and turns its callback redirect into a success or
 * error call on a ResponseCallBackListener. startPayBrowserALiPay puts the pay bean, title and
 * browser type in the intent. Because the listener cannot travel in a Bundle, it is stored in
 * CallbackManager under a generated key, and initDataFromIntent looks it up again by that key.
 * getUrl builds the payment URL from the bean. getInterceptUrl sends alipays links to the
 * installed app and routes callback URLs into parseOrionUrl. A "close" callback becomes a
 * ResponseBean and is reported, after which the activity finishes. Pressing back or the left
 * button opens a confirm dialog that reports codes 901 or 902 before finishing.
 */
package com.sdk.orion.ui.baselibrary.plantform.alipay;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.sdk.orion.ui.baselibrary.R;
import com.sdk.orion.ui.baselibrary.base.OrionAliPayBean;
import com.sdk.orion.ui.baselibrary.plantform.listener.CallbackManager;
import com.sdk.orion.ui.baselibrary.plantform.listener.ResponseCallBackListener;
import com.sdk.orion.ui.baselibrary.utils.DialogUtil;
import com.sdk.orion.ui.baselibrary.utils.UrlUtil;
import com.sdk.orion.ui.baselibrary.web.BaseBrowserComponent;
import com.sdk.orion.ui.baselibrary.widget.dialog.CommonDialog;
import com.sdk.orion.utils.Urls;

import java.util.HashMap;

public class AliPayBrowser extends BaseBrowserComponent {

    private static final String ACTION_EXIT = "close";
    private static final String PARAMS_KEY_LISTENER = "key_listener";
    //唤起APP跳转
    private static final String ALI_PLATFORM_JUMP = "alipays://platformapi";

    public static final String BROWSER_TYPE = "browser_type";
    public static final String BROWSER_TITLE = "browser_title";
    public static final int BROWSER_TYPE_PAY = 1;
    public static final int BROWSER_TYPE_BIND = 0;

    public static void startPayBrowserALiPay(Activity context,  String browserTitle, OrionAliPayBean alipay, ResponseCallBackListener listener) {
        Intent intent = new Intent(context, AliPayBrowser.class);
        Bundle bundle = new Bundle();
        bundle.putInt(BROWSER_TYPE, BROWSER_TYPE_PAY);
        bundle.putString(BROWSER_TITLE, browserTitle);
        bundle.putParcelable(PARAMS_PAY, alipay);
        // Only the key string goes into the bundle; the listener object stays in CallbackManager.
        createRequestParamBundle(bundle, listener);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static final String ACTION_LOGIN = "login";
    public static final String ACTION_PAY = "pay";


    private Bundle mBundle;
    private boolean mIsPush;
    private ResponseCallBackListener mListener;

    private static final String PARAMS_LOGIN = "params_login";
    private static final String PARAMS_PAY = "params_pay";
    private OrionAliPayBean mPayBean;

    private static void createRequestParamBundle(Bundle bundle, ResponseCallBackListener listener) {
        if(listener != null) {
            CallbackManager manager = CallbackManager.getInstance();
            String callbackKey = manager.genCallbackKey();
            manager.setResponseCallBackListener(callbackKey, listener);
            bundle.putString(PARAMS_KEY_LISTENER, callbackKey);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // For pay launches, the bean and its push-start flag are reloaded from the extras on every
        // resume.
        if (payIntent()) {
            mBundle = getIntent().getExtras();
            mPayBean = mBundle.getParcelable(PARAMS_PAY);
            mIsPush = mPayBean.getPush_start();
        }
        // The left button is rebound to the exit dialog, so leaving always reports a 901 or 902
        // result to the listener.
        mBtnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitDialog();
            }
        });
    }

    @Override
    protected boolean initDataFromIntent() {
        Intent intent = getIntent();
        if(intent != null) {
            mBundle = intent.getExtras();
            if(mBundle != null) {
                // Recovers the listener registered by createRequestParamBundle, using the key
                // string carried in the extras.
                mListener = CallbackManager.getInstance().getResponseCallBackListener(mBundle.getString(PARAMS_KEY_LISTENER));
                mSpecifyTitle = mBundle.getString(BROWSER_TITLE);
            }
        }
        return super.initDataFromIntent();
    }


    private boolean payIntent() {
        // A missing type defaults to -1, so only intents explicitly marked BROWSER_TYPE_PAY count;
        // BROWSER_TYPE_BIND (0) does not.
        return mBundle != null && mBundle.getInt(BROWSER_TYPE, -1) == BROWSER_TYPE_PAY;
    }

    @Override
    protected String getSpecifyTitle() {
        return mSpecifyTitle;
    }

    @Override
    protected String getUrl() {
        // Pay launches give base?pay_access_token=T&out_trade_no=N&pay_client_id=C, with each
        // value appended exactly as the bean returns it. Other launches give an empty string.
        String url = "";
        if (payIntent()) {
            mPayBean = mBundle.getParcelable(PARAMS_PAY);
            StringBuilder sb = new StringBuilder();
            sb.append(Urls.getOrionPlatformAliPayUrl())
                    .append("?")
                    .append("pay_access_token")
                    .append("=")
                    .append(mPayBean.getPay_access_token())
                    .append("&")
                    .append("out_trade_no")
                    .append("=")
                    .append(mPayBean.getOut_trade_no())
                    .append("&")
                    .append("pay_client_id")
                    .append("=")
                    .append(mPayBean.getPay_client_id());
            url = sb.toString();
        }
        return url;
    }

    /**
     * 检测支付宝是否安装
     */
    public static boolean checkAliPayInstalled(Context context) {

        Uri uri = Uri.parse(ALI_PLATFORM_JUMP + "/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        return componentName != null;
    }

    @Override
    protected String getOrionUrl() {
        String url = "";
        if (payIntent()) {
            url = "https://www.payment-callback.example/alipay_wap/callback";
        }
        return url;
    }

    @Override
    protected boolean getInterceptUrl(WebView webView, String mUrl) {

        // Matches the scheme prefix anywhere in the URL. The app is started only if it resolves,
        // and false is returned either way.
        if (mUrl.contains(ALI_PLATFORM_JUMP)) {
            boolean visit = checkAliPayInstalled(this);
            if (visit) {
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(mUrl));
                startActivity(intent);
            }
        } else if (matchesCallback(Uri.parse(mUrl), getOrionUrl())
                || matchesCallback(Uri.parse(mUrl), "http://www.payment-callback.example/alipay_wap/callback")) {
            parseOrionUrl(mUrl);
            return true;
        } else if (!TextUtils.isEmpty(mUrl)) {
            // A URL is loaded in this same web view and consumed only when the view reports no
            // hit-test result. Otherwise the base handling decides.
            if (webView.getHitTestResult() == null) {
                webView.loadUrl(mUrl);
                return true;
            }
        }

        return false;
    }

    private static boolean matchesCallback(Uri uri, String callbackUrl) {
        if (TextUtils.isEmpty(callbackUrl)) {
            return false;
        }
        Uri callback = Uri.parse(callbackUrl);
        return callback.getScheme().equalsIgnoreCase(uri.getScheme())
                && callback.getHost().equalsIgnoreCase(uri.getHost())
                && callback.getPath().equals(uri.getPath());
    }

    @Override
    protected void parseOrionUrl(String url) {
        // With no registered listener there is no one to report to, so callback URLs are consumed
        // and then ignored.
        if (mListener == null) {
            return;
        }
        //执行相应的操作
        HashMap<String, String> params = getParams(url);
        String action = params.get("action");
        String data = params.get("data");
        if (!TextUtils.isEmpty(data)) {
            // In effect only action "close" with non-empty data is handled; "pay" and any other
            // action are dropped.
            if (!ACTION_PAY.equals(action)) {
                if (ACTION_EXIT.equals(action)) {
                    // The data parameter is URL-decoded here, because getParams leaves values
                    // undecoded.
                    ResponseBean payResult = new Gson().fromJson(UrlUtil.getURLDecoderString(data), ResponseBean.class);
                    handlePayCallback(payResult);
                }
            }
        }
    }

    private void handlePayCallback(final ResponseBean responseBean) {
        // Listener calls and the delayed finish run on the UI thread. The Handler is created
        // inside run(), so it posts to the main looper.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mListener != null && responseBean != null) {
                    // Code 800 reports success, but only when data.user_message is present. Any
                    // other code goes to onError with the code as a string and desc.
                    if (responseBean.getCode() == ALI_RESPONSE_CALLBACK) {
                        if(responseBean.getData() != null && responseBean.getData().getUser_message() != null) {
                            if (mListener != null) {
                                mListener.onSuccess(responseBean.getData().getUser_message());
                            }
                        }
                    } else {
                        if (mListener != null && responseBean != null) {
                            mListener.onError(responseBean.getCode() + "", responseBean.getDesc());
                        }
                    }
                    Handler handler = new Handler(new Handler.Callback() {
                        @Override
                        public boolean handleMessage(Message msg) {
                            finish();
                            return false;
                        }
                    });
                    // The activity finishes 2.5 s after either result. A null bean reports nothing
                    // and does not finish.
                    handler.sendEmptyMessageDelayed(0, 2500);
                }
            }
        });
    }


    private HashMap<String, String> getParams(String url) {
        // For "…?action=close&data=abc" the result is {action=close, data=abc}. Without "?",
        // indexOf gives -1 and the whole URL is split.
        HashMap<String, String> params = new HashMap<>(2);
        String paramsStr = url.substring(url.indexOf("?") + 1);
        String[] paramsArray = paramsStr.split("&");
        for (int i = 0; i < paramsArray.length; i++) {
            int index = paramsArray[i].indexOf("=");
            // skip parts that are not key=value pairs
            if (index < 0) {
                continue;
            }
            // Splits at the first "=", so a value may itself contain "=". A repeated key keeps its
            // last value.
            String key = paramsArray[i].substring(0, index);
            String value = paramsArray[i].substring(index + 1);
            params.put(key, value);
        }
        return params;
    }


    @Override
    protected String getJSName() {
        // An empty name registers no JavaScript interface name for this browser.
        return "";
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Replaces the stored intent so later getIntent calls and onResume see the new extras. It
        // then opens a URL built in the same way as getUrl.
        super.onNewIntent(intent);
        setIntent(intent);
        mBundle = intent.getExtras();
        if (mBundle != null) {
            mPayBean = mBundle.getParcelable(PARAMS_PAY);
            StringBuilder sb = new StringBuilder();
            sb.append(Urls.getOrionPlatformAliPayUrl())
                    .append("?")
                    .append("pay_access_token")
                    .append("=")
                    .append(mPayBean.getPay_access_token())
                    .append("&")
                    .append("out_trade_no")
                    .append("=")
                    .append(mPayBean.getOut_trade_no())
                    .append("&")
                    .append("pay_client_id")
                    .append("=")
                    .append(mPayBean.getPay_client_id());
            openUrl(sb.toString());
        }
    }

    @Override
    public boolean showPlayer() {
        return false;
    }



    private void exitDialog() {

        // The dialog cannot be dismissed by touching outside it or by back. The user must pick the
        // first button (901) or the second (902), and both then finish the activity.
        CommonDialog dialog = DialogUtil.createAlertDialog(this,
                R.string.orion_sdk_pay_dialog_prompting,
                R.string.orion_sdk_pay_dialog_title,
                R.string.orion_sdk_pay_dialog_success, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (mListener != null) {
                            mListener.onError("901", getResources().getString(R.string.orion_sdk_pay_dialog_operation_success));
                        }
                        finish();
                    }
                }, R.string.orion_sdk_pay_dialog_back, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (mListener != null) {
                            mListener.onError("902", getResources().getString(R.string.orion_sdk_pay_dialog_operation_back));
                        }
                        finish();
                    }
                });

        dialog.setButtonColor(DialogInterface.BUTTON_NEGATIVE, R.color.orion_sdk_red);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens the exit dialog and does not reach super, so the page is never left without a
        // result.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//点击返回退出支付
            exitDialog();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Gson target for the decoded callback data, with the shape {code, desc, data:{user_message}}.
     */
    public static class ResponseBean {
        private int code;
        private String desc;
        private ResponseMessage data;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public ResponseMessage getData() {
            return data;
        }

        public void setData(ResponseMessage data) {
            this.data = data;
        }
    }

    public static class ResponseMessage {
        private String user_message;

        public String getUser_message() {
            return user_message;
        }

        public void setUser_message(String user_message) {
            this.user_message = user_message;
        }
    }
    /**
     * The only code that handlePayCallback treats as success.
     */
    private static final int ALI_RESPONSE_CALLBACK = 800;
}
