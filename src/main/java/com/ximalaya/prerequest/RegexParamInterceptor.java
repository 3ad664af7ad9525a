/*
 * First chain step: it fills ${name} placeholders in the request URL with values taken from the
 * page URL, then hands the request on. Values come from three maps built lazily on first use:
 * groups that the config's regexp captures from the page path, a timestamp, and the page's query
 * parameters. A placeholder with no non-empty value ends the chain with code -1 "miss".
 */
package com.ximalaya.prerequest;

import android.net.Uri;
import android.text.TextUtils;

import com.ximalaya.prerequest.log.PreRequestLogger;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegexParamInterceptor implements Interceptor2 {
    /**
     * Page URL that was loaded, not the request URL; every placeholder value comes from it.
     */
    private final String url;
    Map<String, String> regexParams;
    Map<String, String> queryParams;
    Map<String, String> extraParams;
    Pattern placeholderPattern;

    public RegexParamInterceptor(String url) {
        AppMethodBeat.i(46083);
        this.url = url;
        placeholderPattern = Pattern.compile("\\$\\{([\\w\\d-_]+)\\}");
        AppMethodBeat.o(46083);
    }

    /**
     * Each map is built once per instance, so the regexp passed on the first call is the only one
     * used and __ts__ keeps the time of that first call.
     */
    private void initParams(String appointRegex) {
        AppMethodBeat.i(46092);
        if (regexParams == null) {
            int i = 0;
            regexParams = new HashMap<>();
            PreRequestLogger.getInstance().writeLine("appointRegex:" + appointRegex);
            if (!TextUtils.isEmpty(appointRegex) && !TextUtils.isEmpty(url)) {
                Pattern pattern = Pattern.compile(appointRegex);
                //处理一下斜杠
                String path = Uri.parse(url).getPath().replaceFirst("/", "");
                Matcher matcher = pattern.matcher(path);
                while (matcher.find()) {
                    if (matcher.groupCount() > 0) {
                        String group = matcher.group(1);
                        // Only group 1 of each match is kept, numbered by match order: the first
                        // match becomes __reg1__, the second __reg2__.
                        String name = String.format(Locale.US, "__reg%d__", ++i);
                        PreRequestLogger.getInstance().writeLine("name:" + name + ",value:" + group);
                        regexParams.put(name, group);
                    }
                }
            }
        }
        if (queryParams == null) {
            queryParams = new HashMap<>();
            if (!TextUtils.isEmpty(url)) {
                Uri uri = Uri.parse(url);
                Set<String> queryParameterNames = uri.getQueryParameterNames();
                PreRequestLogger.getInstance().writeLine("query params");
                for (String name : queryParameterNames) {
                    String value = uri.getQueryParameter(name);
                    PreRequestLogger.getInstance().writeLine("name:" + name + ",value:" + value);
                    queryParams.put(name, value);
                }
            }
        }
        if (extraParams == null) {
            extraParams = new HashMap<>();
            extraParams.put("__ts__", String.valueOf(System.currentTimeMillis()));
        }
        AppMethodBeat.o(46092);
    }

    @Override
    public PreResponse intercept(RequestChain chain) {
        AppMethodBeat.i(46120);
        PreRequest preRequest = chain.request;
        String preUrl = preRequest.url;
        PreRequestLogger.getInstance().writeLine("parse start:" + preUrl);
        Matcher matcher = placeholderPattern.matcher(preUrl);
        initParams(preRequest.regexp);
        while (matcher.find()) {
            if (matcher.groupCount() > 0) {
                String group = matcher.group(1);
                // Lookup order is regex groups, then extra values, then query parameters, so a
                // page query parameter named __ts__ never overrides the timestamp.
                String param = regexParams.get(group);
                if (TextUtils.isEmpty(param)) {
                    param = extraParams.get(group);
                }
                if (TextUtils.isEmpty(param)) {
                    param = queryParams.get(group);
                }
                if (TextUtils.isEmpty(param)) {
                    PreResponse missResponse = new PreResponse(-1, "miss", chain.request);
                    AppMethodBeat.o(46120);
                    return missResponse;
                }
                // Every occurrence of this placeholder is replaced at once, and quoteReplacement
                // keeps $ or \ in the value literal. Example: template ?id=${__reg1__}&x=${x} with
                // page /album/123?x=5 gives ?id=123&x=5.
                preUrl = preUrl.replaceAll(String.format(Locale.getDefault(), "\\$\\{%s\\}", group),
                        Matcher.quoteReplacement(param));
            }
        }
        // Stores the substituted URL on the shared request so the next step requests the real
        // address.
        preRequest.url = preUrl;
        PreRequestLogger.getInstance().writeLine("parse end:" + preUrl);
        if (preRequest.cancelled) {
            PreRequestLogger.getInstance().writeLine("preRequest cancel");
            PreResponse cancelResponse = new PreResponse(-1, "preRequest cancel", chain.request);
            AppMethodBeat.o(46120);
            return cancelResponse;
        }
        try {
            // An exception from later steps becomes a -1 response, so the task sees a result
            // rather than a throw.
            PreResponse result = chain.proceed();
            AppMethodBeat.o(46120);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            PreResponse errorResponse = new PreResponse(-1, e.getMessage(), chain.request);
            AppMethodBeat.o(46120);
            return errorResponse;
        }
    }
}
