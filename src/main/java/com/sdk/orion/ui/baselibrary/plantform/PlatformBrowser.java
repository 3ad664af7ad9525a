/*
 * Web page that runs either a platform login binding or a payment, chosen by a type flag in its
 * launch extras. The static starters put the type, the title, the request bean and a
 * CallbackManager key into the intent, while the listener itself stays in CallbackManager.
 * initDataFromIntent reads these back, and getUrl picks the page to load. parseOrionUrl reads
 * action and data from a URL it is given and reports a login result to the listener on the UI
 * thread. Leaving goes through a confirm dialog, and closeBrowser asks a running page to finish.
 */
package com.sdk.orion.ui.baselibrary.plantform;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.sdk.orion.bean.PlatformLoginBean;
import com.sdk.orion.bean.PlatformLoginResponseBean;
import com.sdk.orion.ui.baselibrary.R;
import com.sdk.orion.ui.baselibrary.base.QQMusicPayBean;
import com.sdk.orion.ui.baselibrary.plantform.listener.CallbackManager;
import com.sdk.orion.ui.baselibrary.plantform.listener.ResponseCallBackListener;
import com.sdk.orion.ui.baselibrary.utils.DialogUtil;
import com.sdk.orion.ui.baselibrary.utils.UrlUtil;
import com.sdk.orion.ui.baselibrary.web.BaseBrowserComponent;
import com.sdk.orion.ui.baselibrary.widget.dialog.CommonDialog;
import com.sdk.orion.utils.ParamsUtils.ParamsUtil;
import com.sdk.orion.utils.Urls;

import java.util.HashMap;

/**
 * **************功能描述：浏览器页面**************.
 */
public class PlatformBrowser extends BaseBrowserComponent {

    /**
     * Extras key for the CallbackManager key under which the caller's listener is stored; the
     * listener itself never goes into the bundle.
     */
    private static final String PARAMS_KEY_LISTENER = "key_listener";

    public static final String BROWSER_TITLE = "browser_title";

    public static final String ACTION_PAY = "pay";
    public static final String ACTION_LOGIN = "login";
    private static final String PARAMS_LOGIN = "params_login";
    private static final String PARAMS_PAY = "params_pay";

    public static final String BROWSER_TYPE = "browser_type";
    public static final int BROWSER_TYPE_BIND = 0;
    public static final int BROWSER_TYPE_PAY = 1;


    /**
     * Launch extras, kept so the mode checks and getUrl can read them later; null when the intent
     * carried none.
     */
    private Bundle mBundle;
    private ResponseCallBackListener mListener;
    private PlatformLoginBean mLoginBean;
    private QQMusicPayBean mPayBean;

    private Gson mGson = new Gson();
    private static final String ACTION_EXIT = "exit";

    /**
     * Sends an intent carrying the exit extra, which onNewIntent checks before finishing the page.
     * FLAG_ACTIVITY_NEW_TASK lets a context that is not an Activity start it.
     */
    public static void closeBrowser(Context context) {
        Intent intent = new Intent(context, PlatformBrowser.class);
        intent.putExtra(ACTION_EXIT, true);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startLoginBrowser(Context context, String title, PlatformLoginBean loginBean, ResponseCallBackListener listener) {
        Intent intent = new Intent(context, PlatformBrowser.class);
        Bundle bundle = new Bundle();
        bundle.putInt(BROWSER_TYPE, BROWSER_TYPE_BIND);
        bundle.putString(BROWSER_TITLE, title);
        Log.d("test", "网络加载成功，更新Cache缓存1111");
        bundle.putParcelable(PARAMS_LOGIN, loginBean);
        createRequestParamBundle(bundle, listener);
        intent.putExtras(bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Unlike the login starter, this sets no FLAG_ACTIVITY_NEW_TASK, so the context passed in
     * needs to be an Activity.
     */
    public static void startPayBrowser(Context context, String title, QQMusicPayBean payBean, ResponseCallBackListener listener) {
        Intent intent = new Intent(context, PlatformBrowser.class);
        Bundle bundle = new Bundle();
        bundle.putInt(BROWSER_TYPE, BROWSER_TYPE_PAY);
        bundle.putString(BROWSER_TITLE, title);
        bundle.putParcelable(PARAMS_PAY, payBean);
        createRequestParamBundle(bundle, listener);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Stores the listener under a newly generated key and puts only the key in the bundle. With a
     * null listener, no key is written.
     */
    private static void createRequestParamBundle(Bundle bundle, ResponseCallBackListener listener) {
        if (listener != null) {
            CallbackManager callbackManager = CallbackManager.getInstance();
            String key = callbackManager.genCallbackKey();
            callbackManager.setResponseCallBackListener(key, listener);
            bundle.putString(PARAMS_KEY_LISTENER, key);
        }
    }

    /**
     * The positive button finishes the page and the negative one only dismisses the dialog.
     * Neither an outside touch nor back can cancel it, so the user must choose.
     */
    private void exitDialog() {
        final CommonDialog dlg = DialogUtil.createAlertDialog(mActivity, R.string.orion_sdk_dialog_logout_prop, R.string.orion_sdk_dialog_logout_is_logout,
                R.string.orion_sdk_dialog_logout_sure,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                }, R.string.orion_sdk_dialog_logout_cancel,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        dlg.setButtonColor(DialogInterface.BUTTON_NEGATIVE, R.color.orion_sdk_red);
        dlg.setCanceledOnTouchOutside(false);
        dlg.setCancelable(false);
        dlg.show();
    }

    /**
     * Splits after the first '?' on '&', with the key before each first '='; e.g.
     * "cb?action=login&data=x" gives action=login, data=x. Pairs without an '=' are skipped;
     * values stay encoded.
     */
    private HashMap<String, String> getParams(String param) {
        HashMap<String, String> map = new HashMap<>(2);
        // Without a '?', indexOf gives -1 and the whole string is split; when a key appears twice,
        // the last value wins.
        String[] params = param.substring(param.indexOf("?") + 1).split("&");
        for (int i = 0; i < params.length; ++i) {
            int eq = params[i].indexOf("=");
            if (eq < 0) {
                continue;
            }
            map.put(params[i].substring(0, eq), params[i].substring(eq + 1));
        }
        return map;
    }

    @Override
    protected boolean getInterceptUrl(WebView view, String url) {
        // Loads the URL into this same view and returns true only for a non-empty URL when
        // getHitTestResult() is null; every other case returns false.
        if (!TextUtils.isEmpty(url) && view.getHitTestResult() == null) {
            view.loadUrl(url);
            return true;
        }
        return false;
    }

    /**
     * In login mode this returns the platform id followed by "/callback", so an id of 7 yields
     * "7/callback". mLoginBean is assigned only in getUrl, so getUrl must have run first.
     */
    @Override
    protected String getOrionUrl() {
        if (loginIntent()) {
            return new StringBuffer().append(mLoginBean.getPlatformId()).append("/callback").toString();
        } else if (payIntent()) {
            return "";
        } else {
            return "";
        }
    }

    @Override
    protected String getSpecifyTitle() {
        return mSpecifyTitle;
    }

    @Override
    protected String getUrl() {
        // Login mode builds the request URL from the login bean, pay mode loads the bean's own pay
        // URL, and any other mode gives an empty URL. Each branch keeps the bean it reads from the
        // bundle.
        if (loginIntent()) {
            Log.d("test", "网络加载成功，更新Cache缓存3333");
            mLoginBean = mBundle.getParcelable(PARAMS_LOGIN);
            return ParamsUtil.createPlatformLoginRequestUrl(Urls.getOrionPlatformLoginUrl(),mLoginBean);

        } else if (payIntent()) {
            Log.d("test", "网络加载成功，更新Cache缓存4444");
            mPayBean = mBundle.getParcelable(PARAMS_PAY);
            return "" + mPayBean.getPayUrl();
        } else {
            return "";
        }
    }

    private boolean loginIntent() {
        return null != mBundle && mBundle.getInt(BROWSER_TYPE, -1) == BROWSER_TYPE_BIND;
    }

    private boolean payIntent() {
        return null != mBundle && mBundle.getInt(BROWSER_TYPE, -1) == BROWSER_TYPE_PAY;
    }

    @Override
    protected boolean initDataFromIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            mBundle = intent.getExtras();
            if (mBundle != null) {
                mListener = CallbackManager.getInstance().getResponseCallBackListener(mBundle.getString(PARAMS_KEY_LISTENER));
                mSpecifyTitle = mBundle.getString(BROWSER_TITLE);
            }
        }
        return super.initDataFromIntent();
    }

    @Override
    protected String getJSName() {
        return "";
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens the confirm dialog and super is skipped, so the default back handling never
        // runs for this key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitDialog();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (null != intent && intent.getBooleanExtra(ACTION_EXIT, false)) {
            PlatformBrowser.this.finish();
        }
    }

    @Override
    protected void parseOrionUrl(String url) {
        // Without a listener there is no one to tell, so the URL is not parsed at all.
        if (mListener == null) {
            return;
        }

        HashMap<String, String> map = getParams(url);
        String action = map.get("action");
        String data = map.get("data");
        if (!TextUtils.isEmpty(data)) {
            if (ACTION_LOGIN.equals(action)) {
                // data is URL-decoded, then parsed as JSON into the login response; a null parse
                // result is dropped.
                PlatformLoginResponseBean response = mGson.fromJson(UrlUtil.getURLDecoderString(data), PlatformLoginResponseBean.class);
                if (null != response) {
                    handleLoginCallback(response);
                }

            } else if (ACTION_PAY.equals(action)) {
                handlePayCallback();
            }
        }
    }

    private void handleLoginCallback(final PlatformLoginResponseBean platformLoginResponseBean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only the code string "200" counts as success. Any other code, including null,
                // goes to onError with the response's code and description.
                if ("200".equals(platformLoginResponseBean.getCode())) {
                    mListener.onSuccess(platformLoginResponseBean);
                } else {
                    mListener.onError(platformLoginResponseBean.getCode(), platformLoginResponseBean.getDesc());
                }
            }
        });
    }

    private void handlePayCallback() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Set on each resume, this replaces any earlier listener on the left button so that it
        // opens the confirm dialog.
        mBtnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitDialog();
            }
        });
    }

}
