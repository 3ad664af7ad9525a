package com.sdk.orion.bean;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * 第三方授权登录接口请求参数
 */
public class PlatformLoginRequestBean {

    /**
     * 客户端 ID
     */
    private String client_id;

    /**
     * 设备ID
     */
    private String device_id;

    /**
     * 技能ID
     */
    private String skill_id;

    /**
     * 厂商ID
     */
    private String platform_id;

    /**
     * 第三方平台 accessToken
     */
    private String access_token;

    /**
     * 签名
     */
    private String sign;

    /**
     * 请求时间
     */
    private String timestamp;

    /**
     * 构建一个 Builder 类的实例
     *
     * @return Builder实例
     */
    public static Builder newBuilder() {
        // Builder's constructor is private, so this is the only way to obtain one.
        AppMethodBeat.i(59802);

        Builder builder = new Builder();

        AppMethodBeat.o(59802);
        return builder;
    }

    /**
     * 构建请求 Url
     *
     * @param host 请求地址
     * @return 完整Url
     */
    public String createRequestUrl(String host) {
        AppMethodBeat.i(59801);

        // Values are appended as given, so each one must already be fit for a query string. Any
        // field that was never set appears as the text "null". host must not already carry a
        // query. Example: host "H" with client_id "c" and nothing else set gives
        // "H?client_id=c&device_id=null&skill_id=null&platform_id=null&access_token=null&timestamp=null&sign=null".
        String url = host
            + "?client_id=" + client_id
            + "&device_id=" + device_id
            + "&skill_id=" + skill_id
            + "&platform_id=" + platform_id
            + "&access_token=" + access_token
            + "&timestamp=" + timestamp
            + "&sign=" + sign;

        AppMethodBeat.o(59801);
        return url;
    }

    /**
     * 用于构造 {@link PlatformLoginRequestBean} 实例的构造器
     */
    public static final class Builder {

        // 客户端 ID
        private String client_id;

        // 设备 ID
        private String device_id;

        // 技能 ID
        private String skill_id;

        // 第三方平台 ID
        private String platform_id;

        // 第三方平台 accessToken
        private String access_token;

        // 签名
        private String sign;

        // 当前时间
        private String timestamp;

        /**
         * Private, so builders come only from newBuilder().
         */
        private Builder() {
        }

        /**
         * 设置客户端 ID
         *
         * @param clientId 客户端 ID
         * @return Builder
         */
        public Builder clientId(String clientId) {
            this.client_id = clientId;
            return this;
        }

        /**
         * 设置设备 ID
         *
         * @param deviceId 设备 ID
         * @return Builder
         */
        public Builder deviceId(String deviceId) {
            this.device_id = deviceId;
            return this;
        }

        /**
         * 设置技能 ID
         *
         * @param skillId 技能 ID
         * @return Builder
         */
        public Builder skillId(String skillId) {
            this.skill_id = skillId;
            return this;
        }

        /**
         * 设置第三方平台 ID
         *
         * @param platformId 第三方平台 ID
         * @return Builder
         */
        public Builder platformId(String platformId) {
            this.platform_id = platformId;
            return this;
        }

        /**
         * 设置第三方平台 accessToken
         *
         * @param accessToken 第三方平台 accessToken
         * @return Builder
         */
        public Builder accessToken(String accessToken) {
            this.access_token = accessToken;
            return this;
        }

        /**
         * 签名
         *
         * @param sign 签名
         * @return Builder
         */
        public Builder sign(String sign) {
            this.sign = sign;
            return this;
        }

        /**
         * 当前时间
         *
         * @param timestamp 当前时间
         * @return Builder
         */
        public Builder timestamp(String timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        /**
         * 构造一个 {@link PlatformLoginRequestBean} 实例
         *
         * @return PlatformLoginRequestBean
         */
        public PlatformLoginRequestBean build() {
            AppMethodBeat.i(59783);

            // Each call makes a new bean, so the builder can be reused. Beans already built keep
            // their values.
            PlatformLoginRequestBean loginRequestBean = new PlatformLoginRequestBean(this);

            AppMethodBeat.o(59783);
            return loginRequestBean;
        }
    }

    /**
     * Copies every builder field unchanged; no field is checked for null or empty.
     */
    private PlatformLoginRequestBean(Builder builder) {
        AppMethodBeat.i(59797);

        client_id = builder.client_id;
        device_id = builder.device_id;
        skill_id = builder.skill_id;
        platform_id = builder.platform_id;
        access_token = builder.access_token;
        sign = builder.sign;
        timestamp = builder.timestamp;

        AppMethodBeat.o(59797);
    }
}
