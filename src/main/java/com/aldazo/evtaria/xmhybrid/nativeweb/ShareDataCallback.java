/*
 * Receives the script result requested by ShareButtonHandler.fetchShareData and turns it into
 * share fields. Gaps are filled from the page URL given at construction and from the title bar's
 * current text. A ShareInfo is then built when the final URL is http. The owning handler supplies
 * the unquoting, URL checks and truncation.
 */
package com.aldazo.evtaria.xmhybrid.nativeweb;

import android.text.TextUtils;
import android.widget.TextView;

import com.tencent.smtt.sdk.ValueCallback;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.json.JSONException;
import org.json.JSONObject;

class ShareDataCallback implements ValueCallback {
    final ShareButtonHandler owner;
    final String fallbackUrl;


    ShareDataCallback(ShareButtonHandler owner, String fallbackUrl) {
        this.owner = owner;
        this.fallbackUrl = fallbackUrl;
    }

    @Override
    public void onReceiveValue(Object value) {
        AppMethodBeat.i(95717);
        handleShareData((String) value);
        AppMethodBeat.o(95717);
    }

    public void handleShareData(String rawValue){
        AppMethodBeat.i(95714);
        NativeHybridFragment fragment = owner.getFragment();
        if (fragment == null || !fragment.canUpdateUi()) {
            AppMethodBeat.o(95714);
            return;
        }
        // The visible title is the default when the page returns nothing; the title view is
        // assumed to be a TextView.
        String title = ((TextView) fragment.getHybridViewProvider().getTitleView()).getText().toString();
        String desc = "";
        String imgUrl = "";
        String url = "";
        com.aldazo.evtaria.xmhybrid.ShareInfo.ShareParams shareParams = null;
        String jsonData = owner.unquote(rawValue);
        if (!TextUtils.isEmpty(jsonData)) {
            JSONObject shareData = null;
            try {
                shareData = new JSONObject(jsonData);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Non-empty data that fails to parse ends the whole share instead of falling back to
            // defaults.
            if (shareData == null) {
                AppMethodBeat.o(95714);
                return;
            }
            title = shareData.optString("title");
            desc = shareData.optString("desc");
            imgUrl = shareData.optString("imgUrl");
            url = shareData.optString("url");
            // Image URLs that are not http are dropped rather than passed on.
            if (!owner.isHttpUrl(imgUrl)) {
                imgUrl = "";
            }
            if (shareData.has("params")) {
                JSONObject paramsObj = shareData.optJSONObject("params");
                if (paramsObj != null) {
                    String srcId = paramsObj.optString("srcId", "");
                    String srcType = paramsObj.optString("srcType", "");
                    String subType = paramsObj.optString("subType", "");
                    // Share params are attached only when srcId is non-empty; srcType and subType
                    // default to empty strings.
                    if (!TextUtils.isEmpty(srcId)) {
                        shareParams = new com.aldazo.evtaria.xmhybrid.ShareInfo.ShareParams(srcId, srcType, subType);
                    }
                }
            }
        }

        // Both url and desc fall back to the page URL, so a page that returns only a title still
        // gets a shareable link.
        if (TextUtils.isEmpty(url)) {
            url = fallbackUrl;
        }
        if (TextUtils.isEmpty(desc)) {
            desc = fallbackUrl;
        }
        if (TextUtils.isEmpty(title)) {
            title = "来自示例应用的分享";
        }
        String finalTitle = owner.truncateDesc(title);
        String finalDesc = owner.truncateDesc(desc);
        // A url field such as about:blank is non-empty, so it skips the fallback, fails the http
        // check and yields no ShareInfo.
        if (!TextUtils.isEmpty(url) && owner.isHttpUrl(url)) {
            com.aldazo.evtaria.xmhybrid.ShareInfo shareInfo = new com.aldazo.evtaria.xmhybrid.ShareInfo(url, imgUrl, finalTitle, finalDesc, "");
            if (shareParams != null) {
                shareInfo.setShareParams(shareParams);
            }
        }
        AppMethodBeat.o(95714);
    }
}
