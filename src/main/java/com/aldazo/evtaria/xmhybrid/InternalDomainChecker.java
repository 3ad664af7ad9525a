/*
 * Decides whether a URL belongs to an internal domain by comparing its lowercased host against a
 * fixed trusted list, then a list loaded from the config center, and in debug builds a
 * local-address list. The configured list starts empty and is filled only by onUpdateSuccess,
 * which clears it and reloads the domains array from the config JSON, so checks before the first
 * update see only the fixed lists. Because the configured list is a CopyOnWriteArrayList,
 * isInternalUrl can iterate it while a reload replaces its contents.
 */
package com.aldazo.evtaria.xmhybrid;

import android.net.Uri;
import android.text.TextUtils;

import com.sylador.ting.android.framework.opensdk.constants.ConstantsOpenSdk;
import com.ximalaya.ting.android.configurecenter.base.IConfigureCenter;
import config.center.ConfigCenter;
import com.ximalaya.ting.android.configurecenter.exception.NonException;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import com.ximalaya.ting.android.xmutil.Logger;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description: 内部域名列表，可以重复添加，重复无意义，不影响。
 */
public class InternalDomainChecker implements IConfigureCenter.ConfigUpdateListener {

    private static class InternalDomainCheckerHolder {
        private static InternalDomainChecker instance = new InternalDomainChecker();
    }

    public static InternalDomainChecker getInstance() {
        AppMethodBeat.i(90777);
        InternalDomainChecker inst = InternalDomainCheckerHolder.instance;
        AppMethodBeat.o(90777);
        return inst;
    }


    private static final List<String> localHosts = Arrays.asList(
        "127.0.0.1"
    );

    /**
     * 信任域名列表，不可动态配置
     */
    private List<String> trustedDomains = Arrays.asList(
        "media-one.example",
        "cdn-one.example",
        "speaker-one.example"
    );

    /**
     * 内部域名列表，可动态配置。
     */
    private List<String> internalDomains;

    private InternalDomainChecker() {
        AppMethodBeat.i(90775);
        internalDomains = new CopyOnWriteArrayList<>();
        AppMethodBeat.o(90775);
    }

    private void loadInternalDomains() {
        AppMethodBeat.i(90780);
        if (internalDomains != null && internalDomains.size() > 0) {
            //如果重新拉取，清空之前的内部域名。
            internalDomains.clear();
        }
        String jsonStr = null;
        try {
            // A NonException leaves jsonStr null, so the list stays empty after the clear above.
            jsonStr = ConfigCenter.getInstance().getString("sys", "hybrid_internal_domain");
        } catch (NonException e) {
            e.printStackTrace();
        }
        if(!TextUtils.isEmpty(jsonStr)) {
            Logger.d("InternalDomainCheck", "InternalDomainCheck " + jsonStr);
            try {
                JSONObject jsonObject = new JSONObject(jsonStr);
                // The config value must be an object holding a "domains" array; a missing array or
                // malformed JSON throws a JSONException, caught below, and the list stays empty.
                JSONArray jsonArray = jsonObject.getJSONArray("domains");
                if(null != jsonArray && jsonArray.length() > 0) {
                    for(int i = 0; i < jsonArray.length(); i ++){
                        String url = jsonArray.optString(i);
                        // Emptiness is checked before trimming, so a blank entry such as " " is
                        // stored as an empty string, which hostMatches then rejects.
                        if (!TextUtils.isEmpty(url)) {
                            internalDomains.add(url.trim());
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        AppMethodBeat.o(90780);
    }

    /**
     * 判断是否为内部域名
     */
    public boolean isInternalUrl(String url) {
        AppMethodBeat.i(90783);
        if (TextUtils.isEmpty(url)) {
            AppMethodBeat.o(90783);
            return false;
        }

        // getHost can return null, and then both domain lists are skipped and only the debug local
        // check can match.
        String host = getHost(url);

        if (!TextUtils.isEmpty(host) && trustedDomains.size() > 0) {
            for (String domain : trustedDomains) {
                if (hostMatches(host, domain)) {
                    AppMethodBeat.o(90783);
                    return true;
                }
            }
        }

        if (!TextUtils.isEmpty(host) && internalDomains.size() > 0) {
            for (String domain : internalDomains) {
                if (hostMatches(host, domain)) {
                    AppMethodBeat.o(90783);
                    return true;
                }
            }
        }
        if (ConstantsOpenSdk.isDebug) {
            //测试环境 本地url
            if (localHosts != null) {
                for (int i = 0; i < localHosts.size(); i++) {
                    if (url.startsWith(localHosts.get(i)) || localHosts.get(i).equals(host)) {
                        AppMethodBeat.o(90783);
                        return true;
                    }
                }
            }
        }
        AppMethodBeat.o(90783);
        return false;
    }

    private static String getHost(String url) {
        String trimmed = url.trim();
        Uri uri = Uri.parse(trimmed);
        String host = uri.getHost();
        if (TextUtils.isEmpty(host) && uri.getScheme() == null) {
            host = Uri.parse("http://" + trimmed).getHost();
        }
        // Lowercasing with Locale.ROOT keeps the comparison independent of the device locale.
        return host == null ? null : host.toLowerCase(Locale.ROOT);
    }

    private static boolean hostMatches(String host, String domain) {
        if (TextUtils.isEmpty(domain)) {
            return false;
        }
        String d = domain.trim().toLowerCase(Locale.ROOT);
        if (d.startsWith(".")) {
            d = d.substring(1);
        }
        if (d.isEmpty()) {
            return false;
        }
        // A leading dot is dropped and the match must be exact or end at a dot boundary: domain
        // ".cdn.example" matches "cdn.example" and "m.cdn.example" but not "xcdn.example".
        return host.equals(d) || host.endsWith("." + d);
    }

    @Override
    public void onUpdateSuccess() {
        AppMethodBeat.i(90776);
        loadInternalDomains();
        AppMethodBeat.o(90776);
    }
}
