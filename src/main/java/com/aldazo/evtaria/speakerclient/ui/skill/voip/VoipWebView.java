package com.aldazo.evtaria.speakerclient.ui.skill.voip;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.basefw.BaseFragment;
import com.sdk.orion.orion.OrionClient;

import org.json.JSONObject;

/**
 * Phone-call (VoIP) skill page, ovs://skill/call: asks the cloud for the H5 address and the speaker
 * that can call, then shows that page; the page reads the speaker through getDeviceInfo.
 */
public class VoipWebView extends BaseFragment {

    private static final int REQUEST_CHOOSE_IMAGE = 1001;

    Context context;
    WebView contentWebView;
    JSONObject deviceInfo;
    boolean loadFailed;
    ValueCallback<Uri[]> filePathCallback;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_voip_e2;
    }

    @Override
    protected void initView() {
        context = getActivity();
        contentWebView = findViewById(R.id.voip_webview);
        WebSettings settings = contentWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        contentWebView.setWebViewClient(new ErrorWebViewClient(this));
        contentWebView.setWebChromeClient(new VoipWebChromeClient(this));
        contentWebView.addJavascriptInterface(this, "voip");
        initLoadingHelper(contentWebView);
    }

    @Override
    protected void loadData() {
        OrionClient.getInstance().getVoipH5urlAndDeviceList(new DeviceInfoCallback(this));
    }

    @JavascriptInterface
    public String getDeviceInfo() {
        return deviceInfo == null ? "" : deviceInfo.toString();
    }

    /**
     * Opens the system picker for the page's file input; the result goes back in onActivityResult.
     */
    void setImageChooser() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, null), REQUEST_CHOOSE_IMAGE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CHOOSE_IMAGE || filePathCallback == null) {
            return;
        }
        Uri uri = resultCode == Activity.RESULT_OK && data != null ? data.getData() : null;
        // The page waits on the callback, so it is always answered, with null when nothing was chosen.
        filePathCallback.onReceiveValue(uri == null ? null : new Uri[]{uri});
        filePathCallback = null;
    }
}
