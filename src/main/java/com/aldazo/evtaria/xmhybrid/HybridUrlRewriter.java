/*
 * Rewrites each URL a HybridView is about to load. While the fragment is still alive, it first
 * syncs the fragment's cookies for URLs starting with "http", then upgrades plain http URLs to
 * https unless they match the shared whitelist. The fragment is held weakly, so once it is
 * collected both steps are skipped and the URL comes back unchanged.
 */
package com.aldazo.evtaria.xmhybrid;

import android.net.Uri;
import android.text.TextUtils;

import com.ximalaya.ting.android.hybridview.HybridView;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.lang.ref.WeakReference;

public class HybridUrlRewriter implements HybridView.UrlRewriter {
    /**
     * Comma-separated list shared by all instances; when it is null or empty nothing is
     * whitelisted, so every http URL is upgraded.
     */
    public static String whitelistedHosts;
    WeakReference<HybridFragment> fragmentRef;

    public HybridUrlRewriter(HybridFragment fragment) {
        AppMethodBeat.i(90692);
        fragmentRef = new WeakReference<>(fragment);
        AppMethodBeat.o(90692);
    }

    @Override
    public String rewrite(String url) {
        AppMethodBeat.i(90696);
        if (fragmentRef != null && fragmentRef.get() != null && !TextUtils.isEmpty(url) && url.startsWith("http")) {
            Uri uri = Uri.parse(url);
            final HybridFragment fragment = fragmentRef.get();
            fragment.syncCookies(uri);
        }
        String result = toHttps(url);
        AppMethodBeat.o(90696);
        return result;
    }

    private String toHttps(String url) {
        AppMethodBeat.i(90701);
        if (TextUtils.isEmpty(url)) {
            AppMethodBeat.o(90701);
            return url;
        }

        if (fragmentRef == null) {
            AppMethodBeat.o(90701);
            return url;
        }

        HybridFragment fragment = fragmentRef.get();
        if (fragment == null) {
            AppMethodBeat.o(90701);
            return url;
        }

        String newUrl = url;
        if (newUrl.startsWith("http://")) {
            if (!isWhitelisted(newUrl)) {
                newUrl = newUrl.replaceFirst("http", "https");
            }
        }
        AppMethodBeat.o(90701);
        return newUrl;
    }


    private boolean isWhitelisted(String url) {
        AppMethodBeat.i(90707);
        if (TextUtils.isEmpty(whitelistedHosts)) {
            AppMethodBeat.o(90707);
            return false;
        }
        String[] whitelisted = whitelistedHosts.split(",");
        if (whitelisted == null || whitelisted.length == 0) {
            AppMethodBeat.o(90707);
            return false;
        }
        for (String host : whitelisted) {
            if (!TextUtils.isEmpty(host) && url.contains(host)) {
                AppMethodBeat.o(90707);
                return true;
            }
        }
        AppMethodBeat.o(90707);
        return false;
    }
}
