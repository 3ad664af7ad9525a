/*
 * Chrome client for the hybrid fragment's web view that layers native handling over an optional
 * delegate client. Progress and title events run the superclass handler, then this class's work,
 * then the delegate; a title change also updates the fragment's title bar and may open its error
 * page. Both file chooser entry points funnel into chooseFile, which goes through
 * requestStorageAndRun and then hands a numeric accept code to the fragment. JavaScript alerts
 * become a native dialog whose OK and dismiss handlers settle the JsResult.
 */
package com.aldazo.evtaria.xmhybrid.nativeweb;

import android.Manifest;
import android.app.Activity;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.WindowManager;

import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.sylador.ting.android.framework.smartdevice.util.CustomToast;
import com.sylador.ting.android.framework.smartdevice.view.dialog.DialogBuilder;
import com.ximalaya.ting.android.hybridview.HybridCallback;
import com.ximalaya.ting.android.hybridview.HybridManager2;
import com.ximalaya.ting.android.hybridview.HybridView;
import com.ximalaya.ting.android.hybridview.view.TitleBar2;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class NativeWebChromeClient extends HybridView.HybridChromeClient {

    /**
     * May be null; every use in this class checks it first.
     */
    private NativeHybridFragment fragment;
    /**
     * Receives progress and title events after this class has handled them; null turns forwarding
     * off.
     */
    private HybridView.HybridChromeClient delegate;

    NativeWebChromeClient(NativeHybridFragment fragment, HybridView.HybridChromeClient delegate) {
        this.fragment = fragment;
        this.delegate = delegate;
    }

    @Override
    public void onProgressChanged(WebView webView, int newProgress) {
        AppMethodBeat.i(93825);
        super.onProgressChanged(webView, newProgress);
        if (delegate != null) {
            delegate.onProgressChanged(webView, newProgress);
        }
        AppMethodBeat.o(93825);
    }

    @Override
    public void onReceivedTitle(WebView webView, String title) {
        AppMethodBeat.i(93829);
        super.onReceivedTitle(webView, title);
        if (fragment != null) {
            TitleBar2 titleBar2 = fragment.getHybridViewProvider();
            if (titleBar2 != null) {
                titleBar2.setTitle(title);
            }
            // Plain substring checks: a title such as "Error loading page" or "HTTP 500" opens the
            // error page, but only if the fragment reports that it can show one.
            if (title.contains("404") || title.contains("500") || title.contains("Error")) {
                if (fragment.canShowErrorPage()) {
                    fragment.showErrorPage();
                }
            }
        }
        if (delegate != null) {
            delegate.onReceivedTitle(webView, title);
        }
        AppMethodBeat.o(93829);
    }

    /**
     * Older entry point: accept is the accept type, and a non-empty capture turns capture on.
     */
    @Override
    public void openFileChooser(ValueCallback<Uri> valueCallback, String accept, String capture) {
        AppMethodBeat.i(93831);
        // No WebView argument arrives here, so the fragment's web view is used, or null when there
        // is no fragment; the result of chooseFile is dropped.
        WebView webView = fragment != null ? fragment.getWebView2() : null;
        chooseFile(webView, accept, !TextUtils.isEmpty(capture), valueCallback);
        AppMethodBeat.o(93831);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        AppMethodBeat.i(93832);
        String[] acceptList = null;
        if (fileChooserParams != null) {
            acceptList = fileChooserParams.getAcceptTypes();
        }
        String accept = null;
        if (acceptList == null || acceptList.length == 0) {
            accept = "";
        } else {
            accept = acceptList[0];
        }
        boolean captureEnabled = fileChooserParams != null && fileChooserParams.isCaptureEnabled();
        boolean handle = chooseFile(webView, accept, captureEnabled, filePathCallback);
        AppMethodBeat.o(93832);
        return handle;
    }

    /**
     * webView上传文件/拍照的兼容方法
     *
     * @param accept          传入webview的文件类型
     * @param captureEnabled  传入webview的是否启用拍照
     * @param filePathCallback 传入webview的filePathCallback
     * @return 返回是否请求有效
     */
    @SuppressWarnings("unchecked")
    public boolean chooseFile(WebView webView, final String accept, final boolean captureEnabled, ValueCallback filePathCallback) {
        AppMethodBeat.i(93834);
        // The lambda is never null, so requestStorageAndRun, and with it this method, returns
        // true; the lambda is invoked directly or through HybridManager2.dispatchCallback
        // depending on the branch taken there.
        boolean res = requestStorageAndRun((isSuccess, extra) -> {
            AppMethodBeat.i(93840);
            // A failed permission result or a missing fragment ends the request with a toast and
            // no fragment call.
            if (!isSuccess) {
                CustomToast.showFailToast("请授予相关权限后重试");
                AppMethodBeat.o(93840);
                return;
            }

            if (fragment == null) {
                CustomToast.showFailToast("内部参数错误，请重试");
                AppMethodBeat.o(93840);
                return;
            }

            // 将 accept 转为统一的数字类型
            boolean isCaptureToImage = "image/capture".equals(accept) || (captureEnabled && "image/*".equals(accept));
            boolean isCaptureToVideo = "video/capture".equals(accept) || (captureEnabled && "video/*".equals(accept));

            int acceptType;
            if (isCaptureToImage) {
                acceptType = 3; // 拍照
            } else if (isCaptureToVideo) { // 录像
                acceptType = 4;
            } else if ("image/*".equals(accept)) { // 从相册中选择照片
                acceptType = 1;
            } else if ("video/*".equals(accept)) { // 从相册中选择视频
                acceptType = 2;
            } else if ("*/*".equals(accept)) { // 从相册中选择文件
                acceptType = 5;
            } else { // 弹出选择列表
                acceptType = 0;
            }

            // 类型为拍照/录像
            if (isCaptureToImage) {
                fragment.addCallback(filePathCallback, acceptType);
                AppMethodBeat.o(93840);
                return;
            }
            if (isCaptureToVideo) {
                fragment.addCallback(filePathCallback, acceptType);
                AppMethodBeat.o(93840);
                return;
            }

            // 启动文件
            if ("image/*".equals(accept) || "video/*".equals(accept) || "*/*".equals(accept)) {
                fragment.addScriptCallback(filePathCallback, acceptType);
                AppMethodBeat.o(93840);
                return;
            }
            fragment.addScriptCallback(filePathCallback, 0);
            AppMethodBeat.o(93840);
        });
        AppMethodBeat.o(93834);
        return res;
    }

    @Override
    public boolean onJsAlert(WebView webView, String url, String message, JsResult jsResult) {
        AppMethodBeat.i(93837);
        // The alert is shown only when the context is an Activity that is not finishing; otherwise
        // the JsResult is cancelled at once and true keeps the WebView from showing its own alert.
        if (webView == null || webView.getContext() == null || !(webView.getContext() instanceof Activity)
                || ((Activity) webView.getContext()).isFinishing()) { // 判断 webView 状态
            jsResult.cancel();
            StringBuilder sb = new StringBuilder();
            if (webView != null) {
                sb.append("view != null");
                if (webView.getContext() != null) {
                    sb.append("context " + webView.getContext().getClass().getCanonicalName());
                } else {
                    sb.append("context == null");
                }
            } else {
                sb.append("view == null");
            }
            if (fragment != null) {
                if (fragment.getActivity() != null) {
                    sb.append("mFragment getActivity " + fragment.getActivity().getClass().getCanonicalName() + " isFinishing " + fragment.getActivity().isFinishing());
                } else {
                    sb.append("mFragment getActivity == null");
                }
            } else {
                sb.append("mFragment == null");
            }
            AppMethodBeat.o(93837);
            return true;
        }
        // OK confirms the JsResult through ConfirmDialogCallback; the dismiss listener set below
        // cancels it.
        DialogBuilder dialogBuilder = new DialogBuilder(webView.getContext())
                .setOkBtn("确定", new ConfirmDialogCallback(this, jsResult));
        dialogBuilder.setMessage(message);

        // The title names the page's host; a null url, or one without a host, leaves the host part
        // of the title empty.
        String host = "";
        if (url != null) {
            Uri uri = Uri.parse(url);
            if (uri != null && uri.getHost() != null) {
                host = uri.getHost();
            }
        }
        String title = "网址为" + host + "的页面显示";
        dialogBuilder.setTitle(title);

        dialogBuilder.setOnDismissListener(new CancelDismissListener(this, jsResult));
        try {
            dialogBuilder.showWarning();
        } catch (WindowManager.BadTokenException exception) {
            exception.printStackTrace();
            jsResult.cancel();
        }
        AppMethodBeat.o(93837);
        return true;
    }

    /**
     * 统一申请权限逻辑
     */
    private boolean requestStorageAndRun(HybridCallback callback) {
        AppMethodBeat.i(93835);
        // A null callback is the only case that returns false; every other path returns true,
        // whether or not the callback has run yet.
        if (callback == null) {
            AppMethodBeat.o(93835);
            return false;
        }
        // From API 22 up, a false result from shouldIntercept for READ_EXTERNAL_STORAGE routes the
        // callback through dispatchCallback and a true result runs it directly with success; API
        // 21 and below always get direct success.
        if (Build.VERSION.SDK_INT > 21) {
            boolean hasPermission = !HybridManager2.shouldIntercept(Manifest.permission.READ_EXTERNAL_STORAGE);
            if (hasPermission) {
                HybridManager2.dispatchCallback(callback);
            } else {
                callback.onResult(true, null); // 让系统继续执行对应的逻辑
            }
        } else {
            callback.onResult(true, null); // 让系统继续执行对应的逻辑
        }
        AppMethodBeat.o(93835);
        return true;
    }
}
