/*
 * Builds parameter beans and URLs for authorization, token refresh, platform and WeChat binding,
 * and HTTP DNS lookups. Each builder reads client ids, tokens and the current timestamp from
 * Constant and PublicMethod at call time, so it reflects the latest stored credentials.
 */
package com.sdk.orion.utils.ParamsUtils;

import android.util.Log;

import com.sdk.orion.bean.AuthorizeParamsBean;
import com.sdk.orion.bean.BindWeiXinParamsBean;
import com.sdk.orion.bean.HttpDnsBean;
import com.sdk.orion.bean.PlatformLoginBean;
import com.sdk.orion.bean.PlatformParamsBean;
import com.sdk.orion.bean.RefreshTokenParamsBean;
import com.sdk.orion.utils.Constant;
import com.sdk.orion.utils.PublicMethod;
import com.sdk.orion.utils.SignUtil;

public class ParamsUtil {

    /**
     * Authorization-code request for the "ovs:device" scope, signed with the current access token.
     */
    public static AuthorizeParamsBean getAuthorizeParams() {
        AuthorizeParamsBean bean = new AuthorizeParamsBean();
        bean.setResponse_type("code");
        bean.setClient_id(Constant.getUClientId());
        bean.setAccess_token(Constant.getAccessToken());
        bean.setScope("ovs:device");
        bean.setFormat("json");
        bean.setTimestamp(PublicMethod.getSystemTimeString());
        return bean;
    }

    /**
     * Refresh-token grant; it needs the stored client secret and refresh token to be present in
     * Constant.
     */
    public static RefreshTokenParamsBean getRefreshParams() {
        RefreshTokenParamsBean bean = new RefreshTokenParamsBean();
        bean.setClient_id(Constant.getUClientId());
        bean.setClient_secret(Constant.getUSecret());
        bean.setTimestamp(PublicMethod.getSystemTimeString());
        bean.setGrant_type("refresh_token");
        bean.setRefresh_token(Constant.getRefreshToken());
        return bean;
    }

    public static PlatformParamsBean getPlatformParams() {
        PlatformParamsBean bean = new PlatformParamsBean();
        bean.setClient_id(Constant.getUClientId());
        bean.setTimestamp(PublicMethod.getSystemTimeString());
        return bean;
    }

    public static BindWeiXinParamsBean getBindWeiXinParams() {
        BindWeiXinParamsBean bean = new BindWeiXinParamsBean();
        bean.setClient_id(Constant.getUClientId());
        bean.setTimestamp(PublicMethod.getSystemTimeString());
        return bean;
    }


    public static String createPlatformLoginRequestUrl(String baseUrl, PlatformLoginBean bean) {
        Log.d("test", "网络加载成功，更新Cache缓存0000");
        // The timestamp is read once and used both in the query and in the signature, so the two
        // always agree.
        String timestamp = String.valueOf(PublicMethod.getSystemTimeString());
        StringBuilder sb = new StringBuilder(baseUrl);
        // The sign is computed over device id, client id, access token, skill id, platform id,
        // timestamp and source flag, in that order, which differs from the order of the query
        // parameters.
        sb.append("?client_id=").append(bean.getClientId()).
                append("&device_id=").append(bean.getDeviceId()).
                append("&skill_id=").append(bean.getSkillId()).
                append("&platform_id=").append(bean.getPlatformId()).
                append("&access_token=").append(bean.getAccessToken()).
                append("&timestamp=").append(timestamp).
                append("&source_flag=").append(bean.getSource_flag()).
                append("&sign=").
                append(SignUtil.createSign(SignUtil.getPlatformBindSign(bean.getDeviceId(), bean.getClientId(), bean.getAccessToken(), bean.getSkillId(), bean.getPlatformId(), timestamp, bean.getSource_flag())));
        return sb.toString();
    }

    /**
     * Pairs a domain name with its resolved IP in an HttpDnsBean.
     */
    public static HttpDnsBean getHttpDnsBean(String domain, String ip) {
        HttpDnsBean bean = new HttpDnsBean();
        bean.setDn(domain);
        bean.setIp(ip);
        return bean;
    }

}
