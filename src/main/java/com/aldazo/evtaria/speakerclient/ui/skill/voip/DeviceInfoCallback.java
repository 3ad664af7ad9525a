/*
 * Handles the device-info response that decides what the VoIP web view shows. On success it reads
 * the page address and device fields from the JSON body, stores the device fields on the
 * VoipWebView as a new deviceInfo object, and loads the page. An empty device_id brings up a
 * blocking dialog instead, and both of its buttons close the activity. A failed request or
 * malformed JSON sets loadFailed and shows the retry view, which keeps the chrome client from
 * revealing the content.
 */
package com.aldazo.evtaria.speakerclient.ui.skill.voip;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.aldazo.evtaria.speakerclient.R;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.ui.baselibrary.utils.DialogUtil;
import com.sdk.orion.ui.baselibrary.widget.dialog.CommonDialog;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;
import org.json.JSONException;
import org.json.JSONObject;

class DeviceInfoCallback extends JsonXYCallback<String> {
    /**
     * The static block below assigns this through initJoinPoints. The null initializer comes
     * earlier in the text, so it runs first and the later assignment survives.
     */
    private static JoinPoint.StaticPart dialogShowJoinPoint = null;
    final VoipWebView webView;

    static {
        AppMethodBeat.i(109531);
        initJoinPoints();
        AppMethodBeat.o(109531);
    }

    DeviceInfoCallback(VoipWebView voipWebView) {
        this.webView = voipWebView;
    }

    private static void initJoinPoints() {
        AppMethodBeat.i(109533);
        Factory factory = new Factory("VoipWebView.java", DeviceInfoCallback.class);
        dialogShowJoinPoint = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "show", "com.sdk.orion.ui.baselibrary.widget.dialog.CommonDialog", "", "", "", "void"), 186);
        AppMethodBeat.o(109533);
    }

    @Override
    public void onFailed(int errorCode, String errorInfo) {
        AppMethodBeat.i(109527);
        // Setting loadFailed before showing the retry view stops later progress callbacks from
        // switching back to the content view.
        webView.loadFailed = true;
        webView.showRetryView();
        AppMethodBeat.o(109527);
    }

    @Override
    public void onSucceed(String response) {
        AppMethodBeat.i(109525);
        try {
            JSONObject responseObject = new JSONObject(response);
            // getString throws JSONException when h5_url is absent, which lands in the catch below
            // and shows the retry view; optString for the other keys returns an empty string
            // instead.
            String url2Load = responseObject.getString("h5_url");
            String deviceId = responseObject.optString("device_id");
            if (!TextUtils.isEmpty(deviceId)) {

                // deviceInfo is replaced with a new object rather than updated, so fields from an
                // earlier response do not carry over.
                webView.deviceInfo = new JSONObject();
                webView.deviceInfo.put("deviceId", deviceId);
                webView.deviceInfo.put("deviceName", responseObject.optString("device_name"));
                webView.deviceInfo.put("deviceType", responseObject.optString("device_type"));

                // Cleared before loadUrl so that progress reports for this load can reveal the
                // content view.
                webView.loadFailed = false;
                webView.contentWebView.loadUrl(url2Load);
            } else {
                CommonDialog dialog = DialogUtil.createAlertDialog(webView.context, R.layout.cm_common_upgrade_dialog_layout, webView.getString(R.string.voip_not_support_title), webView.getString(R.string.voip_not_support_content),
                        "", (dialog1, which) -> {
                            AppMethodBeat.i(109530);
                            webView.getActivity().finish();
                            AppMethodBeat.o(109530);
                        }, webView.getString(R.string.voip_not_support_positive), (dialog1, which) -> {
                            AppMethodBeat.i(109529);
                            webView.getActivity().finish();
                            AppMethodBeat.o(109529);
                        });
                dialog.setButtonColor(DialogInterface.BUTTON_NEGATIVE, R.color.color_328cfd);
                dialog.setButtonColor(DialogInterface.BUTTON_POSITIVE, R.color.color_328cfd);
                // With both cancel paths off, only the two buttons can close the dialog, and each
                // one finishes the activity.
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                // The join point pairs the static part with this callback and the dialog, and
                // PluginAgent receives it after show() whether show returns or throws.
                JoinPoint joinPoint = Factory.makeJP(dialogShowJoinPoint, this, dialog);
                try {
                    dialog.show();
                } catch (Throwable throwable) {
                    PluginAgent.aspectOf().afterDialogShow(joinPoint);
                    AppMethodBeat.o(109525);
                    throw throwable;
                }
                PluginAgent.aspectOf().afterDialogShow(joinPoint);
            }

        } catch (JSONException e) {
            webView.loadFailed = true;
            webView.showRetryView();
        }
        AppMethodBeat.o(109525);
    }

}
