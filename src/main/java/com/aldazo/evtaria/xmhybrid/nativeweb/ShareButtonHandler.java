/*
 * Decides, each time a hybrid page finishes loading, what the title-bar share button does, and on
 * a click pulls share data out of the page with injected JavaScript. A mode staged with
 * setPendingMode takes effect only in onPageStarted, so updateShareButton in onPageFinished reads
 * the mode set for the page now loading. The fragment is held weakly, and each UI step first
 * checks that it still exists and can update its UI. Click listeners call fetchShareData, whose
 * result goes to ShareDataCallback, which uses unquote, truncateDesc and isHttpUrl from here.
 */
package com.aldazo.evtaria.xmhybrid.nativeweb;

import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.aldazo.evtaria.xmhybrid.UrlPredicate;
import com.tencent.smtt.sdk.WebView;
import com.ximalaya.ting.android.hybridview.view.TitleBarItem;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import com.ximalaya.ting.android.xmutil.Logger;

import java.lang.ref.WeakReference;

import org.json.JSONArray;

/**
 * 管理hybrid页面分享按钮的行为
 */

public class ShareButtonHandler {

    /**
     * Read by updateShareButton: 0 adds or rewires the default share button, 1 asks the fragment
     * to reload, 4 sends an action-type message, and any other value does nothing.
     */
    private int mode = 0;
    /**
     * Copied into mode only by applyPendingMode, so a value set mid-page applies from the next
     * page start.
     */
    private int pendingMode = 0;
    /**
     * Weak, so the handler does not keep the fragment alive; getFragment may therefore return
     * null.
     */
    private WeakReference<NativeHybridFragment> fragmentRef;
    private UrlPredicate urlMatcher = new DefaultShareMatcher();
    private JSONArray params = null;

    public ShareButtonHandler(NativeHybridFragment fragment){
        AppMethodBeat.i(95776);
        fragmentRef = new WeakReference<>(fragment);
        AppMethodBeat.o(95776);
    }


    NativeHybridFragment getFragment(){
        AppMethodBeat.i(95758);
        NativeHybridFragment fragment = fragmentRef == null? null : fragmentRef.get();
        AppMethodBeat.o(95758);
        return fragment;
    }


    /**
     * Strips one pair of surrounding double quotes, so a value written as "abc" with its quotes
     * comes back as abc; null or empty input yields an empty string, and text not wrapped in
     * quotes is returned unchanged.
     */
    String unquote(String text){
        AppMethodBeat.i(95772);
        if (TextUtils.isEmpty(text)) {
            AppMethodBeat.o(95772);
            return "";
        }

        if (!text.startsWith("\"") || !text.endsWith("\"")) {
            AppMethodBeat.o(95772);
            return text;
        }
        String substring = text.substring(text.indexOf("\"") + 1, text.lastIndexOf("\""));
        AppMethodBeat.o(95772);
        return substring;
    }


    void fetchShareData(WebView webView, String pageUrl){
        AppMethodBeat.i(95763);
        // evaluateJavascript exists only from API 19, so on older devices this does nothing and no
        // callback runs.
        if (Build.VERSION.SDK_INT >= 19) {
            // The script returns the page's own window.ly._getShareData() if that call succeeds;
            // otherwise it resolves the first image src against the page origin and takes desc
            // from the description meta tag, else the first 100 characters of body text without
            // line breaks, else the URL.
            webView.evaluateJavascript("(function() {" +
                            "var imgUrl = \"\";" +
                            "var desc = \"\";" +
                            "var url = window.location.href;" +

                            "try {" +
                            "    return window.ly._getShareData()" +
                            "} catch (e) {" +
                            "}" +

                            "try {" +
                            "var imgs = document.getElementsByTagName(\"img\");" +
                            "if (imgs.length > 0) {" +
                            "imgUrl = imgs[0].getAttribute(\"src\") || \"\";" +
                            "if (/^http(s)?/.test(imgUrl)) {" +
                            "} else if (imgUrl.indexOf(\"//\") == 0) {" +
                            "imgUrl = window.location.protocol + imgUrl; " +
                            "} else if(imgUrl.indexOf(\"/\") ==0 ){" +
                            "imgUrl = window.location.protocol + \"//\" + window.location.host + imgUrl;" +
                            "} else {" +
                            "imgUrl = imgUrl && (window.location.protocol + \"//\" + window.location.host + \"/\" + imgUrl);" +
                            "}" +
                            "}" +

                            "var ldesc = document.querySelector('meta[name=\"description\"]');" +
                            "if (ldesc) {" +
                            "desc = ldesc.getAttribute(\"content\");" +
                            "}" +
                            "desc = desc || document.body.innerText.replace(/(\\r\\n)|(\\n)/g,\"\").slice(0, 100) || url;" +
                            "} catch (e) {" +
                            "}"+
                            "desc = desc || url;" +
                            "return {" +
                            "title: document.title," +
                            "desc: desc," +
                            "imgUrl: imgUrl," +
                            "url: url" +
                            "}})();" ,
                    new ShareDataCallback(this, pageUrl));
        }
        AppMethodBeat.o(95763);
    }

    /**
     * Cuts text longer than 30 characters to its first 30 plus an ellipsis, so a 45-character
     * title becomes 33 characters; null or empty input yields an empty string.
     */
    String truncateDesc(String text){
        AppMethodBeat.i(95768);
        if (TextUtils.isEmpty(text)) {
            AppMethodBeat.o(95768);
            return "";
        } else if (text.length() > 30) {
            String truncated = text.substring(0, 30) + "...";
            AppMethodBeat.o(95768);
            return truncated;
        } else {
            AppMethodBeat.o(95768);
            return text;
        }
    }


    /**
     * A null argument is ignored, so any earlier params are kept.
     */
    public void setParams(JSONArray params) {
        if (params == null) {
            return;
        }
        this.params = params;

    }

    /**
     * Only the prefix is checked, so http and https URLs both pass, as does any other string
     * beginning with http.
     */
    boolean isHttpUrl(String url){
        AppMethodBeat.i(95770);
        if (TextUtils.isEmpty(url)) {
            AppMethodBeat.o(95770);
            return false;
        } else if (url.startsWith("http")) {
            AppMethodBeat.o(95770);
            return true;
        } else {
            AppMethodBeat.o(95770);
            return false;
        }
    }



    public int getMode(){
        return mode;
    }

    public void setPendingMode(int mode){
        this.pendingMode = mode;
    }

    public void onReset() {

    }

    public void onPageFinished(WebView webView, String url){
        AppMethodBeat.i(95782);
        updateShareButton(url);
        AppMethodBeat.o(95782);
    }

    public void onPageStarted(WebView webView, String url) {
        AppMethodBeat.i(95781);
        applyPendingMode();
        AppMethodBeat.o(95781);
    }

    public void applyPendingMode(){
        this.mode = pendingMode;
    }

    private void updateShareButton(String pageUrl){
        AppMethodBeat.i(95786);
        NativeHybridFragment fragment = getFragment();
        // The page may finish after the fragment is gone or detached, so nothing is touched unless
        // its UI can still be updated.
        if (fragment == null || !fragment.canUpdateUi()) {
            AppMethodBeat.o(95786);
            return;
        }
        // Empty and non-http URLs leave the title bar as it is.
        if (TextUtils.isEmpty(pageUrl)) {
            AppMethodBeat.o(95786);
        } else if (!isHttpUrl(pageUrl)) {
            AppMethodBeat.o(95786);
        } else {
            // A page opting out with _default_share=0 only gets the existing share item's subtitle
            // set; no button is added.
            if (urlMatcher.matches(pageUrl)) {
                if (fragment.getHybridViewProvider().findItem("share") != null) {
                    fragment.getHybridViewProvider().setSubtitle("share");
                }
            } else if (getMode() == 0) {

                // On the first default page the item is added with a ShareOnPageLoad listener;
                // later pages reuse the existing item and only swap in a ShareOnReset listener, so
                // no duplicate button appears.
                if (fragment.getHybridViewProvider().findItem("share") == null) {
                    Logger.d("ShareButtonHandler", "add share button for default ");
                    TitleBarItem menuItem = new TitleBarItem("share", "分享", "host_image_share", -1, new ShareOnPageLoad(this, fragment));
                    fragment.getHybridViewProvider().addItem(menuItem);
                    fragment.getHybridViewProvider().clearItems();
                } else {
                    Logger.d("ShareButtonHandler", "reset share button for default ");
                    fragment.getHybridViewProvider().findItem("share").setClickListener(new ShareOnReset(this, fragment));
                }

            } else if(getMode() == 1){
                fragment.sendReloadMessage();

            }else if(getMode() == 4){
                fragment.sendActionTypeMessage();
            }
            AppMethodBeat.o(95786);
        }

    }


    class DefaultShareMatcher implements UrlPredicate {
        @Override
        public boolean matches(String url) {
            AppMethodBeat.i(95750);
            if (!TextUtils.isEmpty(url)) {
                Uri parsed = Uri.parse(url);
                if (parsed != null && parsed.isHierarchical()) {
                    if ("0".equalsIgnoreCase(parsed.getQueryParameter("_default_share"))) {
                        AppMethodBeat.o(95750);
                        return true;
                    }
                }
            }
            AppMethodBeat.o(95750);
            return false;
        }
    }
}
