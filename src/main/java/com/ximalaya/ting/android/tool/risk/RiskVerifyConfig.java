/*
 * Holds the check endpoint, environment flags and two pluggable hooks that RiskVerifyManager reads
 * on each verify call. Values are collected in RiskVerifyConfigBuilder and copied once by the
 * constructor; build fills in a default endpoint first when none was set. HttpClientProvider
 * supplies the OkHttpClient and may edit each request, while DeviceClientProxy supplies the device
 * id and uid that go into every request.
 */
package com.ximalaya.ting.android.tool.risk;

import android.text.TextUtils;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 *
 * 通过此类保存滑块服务的地址以及请求的必要参数，设备id参数，可以提供一个返回当前设备uid的方法
 */
public class RiskVerifyConfig {

    /**
     * 滑动验证的服务地址
     */
    String baseUrl;

    /**
     * Required: verify fails with code 1 and sends nothing while this is null.
     */
    DeviceClientProxy deviceProxy;

    /**
     * 生产环境标识
     */
    boolean production;

    /**
     * 调试环境标识
     */
    boolean debugMode;

    /**
     * http client 提供者
     */
    HttpClientProvider httpClientProvider;

    /**
     * Copies the builder's values as they are at this call; builder changes made afterwards do not
     * reach this config.
     */
    public RiskVerifyConfig(RiskVerifyConfigBuilder builder) {
        this.production = builder.production;
        this.debugMode = builder.debugMode;
        this.httpClientProvider = builder.httpClientProvider;
        this.baseUrl = builder.baseUrl;
        this.deviceProxy = builder.deviceProxy;
    }

    /**
     * 此类通过builder模式创建，若需要设置高级参数，则通过此类配置
     */
    public static final class RiskVerifyConfigBuilder {

        /**
         * 服务地址，为空时按环境取默认地址
         */
        String baseUrl;

        /**
         * Defaults to production, so the production endpoint is used unless setProduction(false)
         * is called before build.
         */
        boolean production = true;
        boolean debugMode = false;
        HttpClientProvider httpClientProvider;
        DeviceClientProxy deviceProxy;

        public RiskVerifyConfigBuilder setDebugMode(boolean debugMode) {
            this.debugMode = debugMode;
            return this;
        }

        public RiskVerifyConfigBuilder setProduction(boolean production) {
            this.production = production;
            return this;
        }

        /**
         * 设置http client 提供者
         *
         * @param httpClientProvider http client provider
         * @return this
         */
        public RiskVerifyConfigBuilder setHttpClientProvider(HttpClientProvider httpClientProvider) {
            this.httpClientProvider = httpClientProvider;
            return this;
        }

        public RiskVerifyConfigBuilder setDeviceProxy(DeviceClientProxy deviceProxy) {
            this.deviceProxy = deviceProxy;
            return this;
        }

        public RiskVerifyConfig build() {
            AppMethodBeat.i(12235);
            // The builder has no public setter for baseUrl, so callers outside the package always
            // get one of these defaults; an empty string counts as unset.
            if (TextUtils.isEmpty(baseUrl)) {
                baseUrl = production ? "https://mobile.risk-service.example/captcha-web/check/slide/get"
                        : "https://ops.test.risk-service.example/captcha-web/check/slide/get";
            }
            // build stores the default in the builder's own baseUrl, so calling setProduction and
            // build again on the same builder keeps the first default.
            RiskVerifyConfig riskVerifyConfig = new RiskVerifyConfig(this);
            AppMethodBeat.o(12235);
            return riskVerifyConfig;
        }
    }

    /**
     * http client 提供接口
     */
    public interface HttpClientProvider {

        /**
         * 此方法用于获取主客户端的http client
         *
         * @return OkHttpClient
         */
        OkHttpClient getHttpClient();

        /**
         * 此方法会在发出验证请求前回调，可用于配置请求
         *
         * @param builder 请求的builder
         */
        void configureRequest(Request.Builder builder);
    }

    /**
     * verify calls getDeviceId and getUid once per request: the device id begins the session id,
     * and a uid of -1 keeps uid out of both the check URL and the page URL.
     */
    public interface DeviceClientProxy {

        /**
         * 获取当前设备id
         *
         * @return String
         */
        String getDeviceId();

        String getDeviceIdFor(String deviceId);

        /**
         * 获取当前登录用户uid
         *
         * @return long
         */
        long getUid();
    }
}
