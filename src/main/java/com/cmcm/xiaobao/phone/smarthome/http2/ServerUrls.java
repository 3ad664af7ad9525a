/*
 * Chooses the backend base address from the current environment and the SDK flag. Both addresses
 * are built once in the static initializer and returned as cached strings.
 */
package com.cmcm.xiaobao.phone.smarthome.http2;

import app.support.Environment2;
import com.cmcm.xiaobao.phone.smarthome.sdk.SmartHomeSdk;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * 功能描述:  APP后台服务器地址
 */
public class ServerUrls {

    private static String testUrl;
    private static String prodUrl;

    static {
        AppMethodBeat.i(18436);
        testUrl = buildTestUrl();
        prodUrl = buildProdUrl();
        AppMethodBeat.o(18436);
    }

    /**
     * 获取根路径：环境为0时使用正式服，为altValue时使用测试服，
     * 其余情况在sdkEnabled为true时使用测试服，否则使用正式服
     */
    public static String getBaseUrl() {
        AppMethodBeat.i(18430);
        // The order of these checks matters: environment 0 gets the production address even when
        // sdkEnabled is true. Only an environment that is neither 0 nor altValue looks at
        // sdkEnabled, for example falling to prodUrl when the flag is false.
        if (Environment2.getEnvironment() == 0) {
            String url = prodUrl;
            AppMethodBeat.o(18430);
            return url;
        } else if (Environment2.getEnvironment() == Environment2.altValue) {
            String url = testUrl;
            AppMethodBeat.o(18430);
            return url;
        } else if (SmartHomeSdk.sdkEnabled) {
            String url = testUrl;
            AppMethodBeat.o(18430);
            return url;
        } else {
            String url = prodUrl;
            AppMethodBeat.o(18430);
            return url;
        }
    }

    private static String buildProdUrl() {
        return "https://api.vendor.example/smarthome";
    }

    private static String buildTestUrl() {
        return "https://smarthome-test.vendor.example";
    }

}
