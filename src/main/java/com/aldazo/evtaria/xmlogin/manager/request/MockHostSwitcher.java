/*
 * Process-wide switch that redirects requests to a mock host when a stored preference is on. The
 * flag is read from SharedPreferences on first use and cached for the life of the instance. Both
 * rewrite methods return their input unchanged while the flag is off. rewriteUrl edits a URL
 * string, and rewriteRequest edits an OkHttp Request and records the original host in a header.
 */
package com.aldazo.evtaria.xmlogin.manager.request;

import android.net.Uri;

import com.ximalaya.ting.android.opensdk.util.SharedPreferencesUtil;
import com.ximalaya.ting.android.xdeviceframework.BaseApplication;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import okhttp3.Request;

/**
 * mock开关，开启后将请求的域名替换为mock域名
 */
public class MockHostSwitcher {

    /**
     * Null until the first read, and a Boolean so that "not loaded" differs from false. Later
     * changes to the preference are not seen.
     */
    private Boolean mockEnabled;

    public static MockHostSwitcher getInstance() {
        AppMethodBeat.i(24591);
        MockHostSwitcher instance = SingletonHolder.INSTANCE;
        AppMethodBeat.o(24591);
        return instance;
    }

    /**
     * 从SP中读取开关状态，读取后缓存
     *
     * @return -
     */
    public boolean isMockEnabled() {
        AppMethodBeat.i(24598);
        // 先从SP中取值
        if (mockEnabled == null) {
            mockEnabled = SharedPreferencesUtil.getInstance(BaseApplication.mAppInstance)
                    .getBoolean("key_is_open_mock");
            boolean returnMockEnabled = mockEnabled;
            AppMethodBeat.o(24598);
            return returnMockEnabled;
        } else {
            boolean returnMockEnabled = mockEnabled;
            AppMethodBeat.o(24598);
            return returnMockEnabled;
        }
    }

    private MockHostSwitcher() {
    }

    /**
     * Holder class: the instance is created when getInstance first touches this class.
     */
    private static class SingletonHolder {
        private static final MockHostSwitcher INSTANCE = new MockHostSwitcher();
    }

    public String rewriteUrl(String orgUrl) {
        AppMethodBeat.i(24604);
        if (!isMockEnabled()) {
            AppMethodBeat.o(24604);
            return orgUrl;
        }
        try {
            Uri uri = Uri.parse(orgUrl);
            if (uri != null && uri.getHost() != null) {
                orgUrl = orgUrl.replaceFirst(uri.getHost(), "mobile.mock.example");
            }
        } catch (Exception e) {
            // A parse failure is printed, and the URL is returned unchanged.
            e.printStackTrace();
        }

        AppMethodBeat.o(24604);
        return orgUrl;
    }

    public Request rewriteRequest(Request originalRequest) {
        AppMethodBeat.i(24610);
        if (!isMockEnabled() || originalRequest == null) {
            AppMethodBeat.o(24610);
            return originalRequest;
        }

        String originalHost = originalRequest.url().host();

        // Unlike rewriteUrl, replace changes every occurrence of the host text. The
        // X-Host-Original header carries the real host.
        Request result = originalRequest.newBuilder()
                .url(originalRequest.url().toString()
                        .replace(originalHost, "mobile.mock.example"))
                .header("X-Host-Original", originalHost)
                .build();
        AppMethodBeat.o(24610);
        return result;
    }
}
