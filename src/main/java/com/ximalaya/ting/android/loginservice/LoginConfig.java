/*
 * Process-wide static login settings shared by the login classes: the environment value that
 * PassportUrls reads to pick a host prefix, client credentials set through the setters,
 * third-party scope strings, and a table that remaps party ids. The setters must run before the
 * values are needed, since nothing here checks for null.
 */
package com.ximalaya.ting.android.loginservice;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.HashMap;
import java.util.Map;

public class LoginConfig {
    /**
     * 1 leaves passport URLs unchanged; PassportUrls maps 2 and 3 to the prefixes "test" and
     * "uat".
     */
    public static int environment = 1;

    public static String redirectUri;
    public static String appKey;
    public static String clientId;
    public static String clientSecret;

    /**
     * Static and never cleared, so mappings added by any caller stay for the life of the process.
     */
    public static final Map<Integer, Integer> partyIdMapping = new HashMap<>();

    /**
     * A null map is ignored; keys already present are overwritten, so the last mapping added for
     * an id wins.
     */
    public static void addPartyIdMappings(Map<Integer, Integer> mappings) {
        AppMethodBeat.i(1404);
        if (mappings != null) {
            partyIdMapping.putAll(mappings);
        }
        AppMethodBeat.o(1404);
    }

    /**
     * Returns the mapped id if one exists, else the id itself; after addPartyIdMappings({4: 12}),
     * mapPartyId(4) gives 12 and mapPartyId(5) gives 5. A key mapped to null would fail when
     * unboxed.
     */
    public static int mapPartyId(int originId) {
        AppMethodBeat.i(1405);
        if (partyIdMapping.containsKey(originId)) {
            int mappedId = partyIdMapping.get(originId);
            AppMethodBeat.o(1405);
            return mappedId;
        }
        AppMethodBeat.o(1405);
        return originId;
    }

    /**
     * Scope strings are comma-separated lists in a single String each, as the weiboScopes
     * concatenation shows.
     */
    public static String wechatScope = "snsapi_userinfo";
    public static String qqScopes = "get_simple_userinfo,get_user_info,add_share,get_fanslist,check_page_fans,add_t,add_pic_t";
    public static String weiboScopes = "email,direct_messages_read,direct_messages_write,"
            + "friendships_groups_read,friendships_groups_write,statuses_to_me_read,"
            + "follow_app_official_microblog," + "invitation_write";

    public static String emptyValue = "";
    /**
     * The standard OAuth 2.0 grant type for exchanging an authorization code.
     */
    public static String grantTypeAuthCode = "authorization_code";

    public static String ucScope = "uc_basic_info";

    /**
     * Ends with "?" so query parameters can be appended directly.
     */
    public static String flymeTokenUrl = "https://open-api.flyme.cn/oauth/token?";

    /**
     * 设置回调的Uri
     */
    public static void setRedirectUri(String redirectUri) {
        LoginConfig.redirectUri = redirectUri;
    }

    /**
     * 设置AppKey
     */
    public static void setAppKey(String appKey) {
        LoginConfig.appKey = appKey;
    }

    /**
     * 设置clientId和ClientSecret
     */
    public static void setClientCredentials(String clientId, String clientSecret) {
        LoginConfig.clientId = clientId;
        LoginConfig.clientSecret = clientSecret;
    }
}
