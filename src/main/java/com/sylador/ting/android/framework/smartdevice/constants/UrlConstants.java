/*
 * Builds the request URLs the app sends to its backend services, nearly all as a host prefix
 * joined to a fixed path. The environment lives in the shared static BaseConstants.environmentId.
 * Value 1 selects production hosts, and any other value selects the test hosts;
 * switchOnline(false) writes 4. Environment-aware getters read that field on every call, so a
 * switch takes effect on the next URL built, without recreating the singleton from getInstanse. A
 * few builders also splice in arguments, the current epoch milliseconds or a query string. Some
 * hosts, such as getServerNetAddressHost, getSearchHost and getARHost, never consult the
 * environment.
 */
package com.sylador.ting.android.framework.smartdevice.constants;

import android.text.TextUtils;

import com.sylador.ting.android.framework.opensdk.constants.BaseConstants;
import com.sylador.ting.android.framework.smartdevice.util.BaseUtil;

import java.util.Map;

/**
 * Keeps no mutable state of its own. The instance fields are constant strings and the environment
 * comes from BaseConstants.environmentId, so one instance serves both environments and can be
 * shared across threads.
 */
public class UrlConstants {
    /**
     * Share type keys that getShareContent compares against. They are public and not final, so
     * reassigning one elsewhere changes which branch getShareContent takes for that type.
     */
    public static String SHARE_ACTIVITY = "activity";
    public static String SHARE_ACTIVITY_TRACK = "activity/track";
    public static String SHARE_ACTIVITY_VOTE = "activity/vote";
    public static String SHARE_SPECIAL = "special";
    public static String SHARE_TRACK = "track";
    public static String SHARE_ALBUM = "album";
    public static String SHARE_USER = "user";
    public static String SHARE_MEMBER = "member";
    public static String SHARE_LINK = "link";
    public static String SHARE_PERSONALLIVE = "personallive";//直播
    public static String SHARE_RANK = "rank";//排行榜


    /**
     * These collector hosts are public and non-final, and getXDCSCollectAddressHost reads them at
     * call time. Reassigning either one redirects every collector URL built afterwards, including
     * error, statistics and ad reporting URLs.
     */
    public static String XDCS_COLLECT_ADDRESS = "https://xdcs-collector.audiohub.example/";
    public static String XDCS_COLLECT_ADDRESS_DEBUG = "https://xdcs-collector.test.audiohub.example/";

    private final String SERVER_NET_PUpushReceiveSH = "https://pns.audiohub.example/";
    private final String SERVER_NET_PUSH_TEST = "https://pns.test.audiohub.example/";
    /**
     * Returned by getServerPushHost when environmentId is 1; SERVER_NET_PUSH_TEST is returned for
     * every other value.
     */
    private final String SERVER_NET_PUSH = "https://pns.audiohub.example/";
    /**
     * The main host. getServerNetAddressHost returns it whatever the environment. getCommentHost,
     * getServerSkinHost and getSkinAndSuperGiftHost return it only when environmentId is 1.
     */
    private final String SERVER_NET_ADDRESS = "https://mobile.audiohub.example/";
    private final String SERVER_NET_ADDRESS_M = "https://m.audiohub.example/";
    private final String SERVER_XIMALAYA_AD = "https://adse.audiohub.example/";
    private final String SERVER_XIMALAYA_ACT = "https://ad.audiohub.example/";
    private final String SERVER_ACTIVITY_ADDRESS = "https://activity.audiohub.example/";
    private final String SERVER_USERINFO_ADDRESS = "https://hybrid.audiohub.example/";
    private final String UPLOAD_NET_ADDRESS = "https://upload.audiohub.example/";
    private final String SERVER_NET_PASSPORT_S = "https://passport.audiohub.example/";
    private final String SEARCH = "https://search.audiohub.example/";
    private final String URL_LOCATION_SERVICE = "https://location.audiohub.example/";
    private final String SERVER_NET_ADDRESS_AR = "https://ar.audiohub.example/";
    private final String SERVER_NET_HOST = "https://www.audiohub.example/";
    private final String SERVER_MP_ADDRESS = "https://mp.audiohub.example/";
    private final String SERVER_ADWELFARE = "https://adwelfare.audiohub.example/";
    private final String SERVER_HOTLINE_ADDRESS = "https://hotline.audiohub.example/";
    private final String SERVER_RECOMMEND_STREAM = "https://ifm.audiohub.example/recsys-stream-query/";
    private final String SERVER_RECOMMEND_NEGATIVE = "https://ifm.audiohub.example/recsys-negative-service/";

    /**
     * Test-environment hosts, picked by the matching getters when environmentId is not 1. For
     * example, with environmentId 4, getMpAddressHost returns SERVER_MP_ADDRESS_DEBUG and
     * getHotLineHost returns this hotline host.
     */
    private final String SERVER_HOTLINE_ADDRESS_DEBUG = "https://hotline.test.audiohub.example/";
    private final String SERVER_NET_HOST_DEBUG = "https://test.audiohub.example/";
    private final String SERVER_NET_ADDRESS_DEBUG = "https://mobile.test.audiohub.example/";
    private final String SERVER_NET_ADDRESS_M_DEBUG = "https://m.test.audiohub.example/";
    private final String SERVER_XIMALAYA_AD_DEBUG = "https://adse.test.audiohub.example/";
    private final String SERVER_XIMALAYA_ACT_DEBUG = "https://ad.test.audiohub.example/";
    private final String SERVER_ACTIVITY_ADDRESS_DEBUG = "https://activity.test.audiohub.example/";
    private final String SERVER_USERINFO_ADDRESS_DEBUG = "https://hybrid.test.audiohub.example/";
    private final String UPLOAD_NET_ADDRESS_DEBUG = "https://upload.test.audiohub.example/";
    private final String SEARCH_DEBUG = "https://search.test.audiohub.example/";
    private final String SERVER_MP_ADDRESS_DEBUG = "https://mp.test.audiohub.example/";
    private final String SERVER_COMMENT_DEBUG = "https://comment.test.audiohub.example/";
    private final String SERVER_ADWELFARE_DEBUG = "https://adwelfare.test.audiohub.example/";
    private final String URL_LOCATION_SERVICE_DEBUG = "https://location.test.audiohub.example/";

    /**
     * Static live hosts that the private getLiveServerHost chooses between using the same
     * environmentId == 1 test as the other getters.
     */
    private static final String LIVE_SERVER_ADDRESS = "https://live.audiohub.example/";
    private static final String LIVE_SERVER_ADDRESS_DEBUG = "https://live.test.audiohub.example/";

    //直播的央广api接口
    private final String HOME_PAGE_RADIO_V1 = "https://live.audiohub.example/live-web/v1/";
    private final String HOME_PAGE_RADIO_DEBUG_V1 = "https://live.test.audiohub.example/live-web/v1/";
    /**
     * Versioned live-web prefixes that include their path and a trailing slash. getServerRadioHost
     * serves v1, getRadioHostV2 serves v2 and getRadioHostV4 serves v4, each with its debug twin
     * for non-production.
     */
    private final String HOME_PAGE_RADIO_V2 = "https://live.audiohub.example/live-web/v2/";
    private final String HOME_PAGE_RADIO_DEBUG_V2 = "https://live.test.audiohub.example/live-web/v2/";
    private final String HOME_PAGE_RADIO_V4 = "https://live.audiohub.example/live-web/v4/";
    private final String HOME_PAGE_RADIO_DEBUG_V4 = "https://live.test.audiohub.example/live-web/v4/";

    /**
     * Static, so it can be called without the singleton. It reads environmentId on every call
     * rather than caching a host, and its two literals match PLAY_RECORD and PLAY_RECORD_TEST
     * without reading those fields.
     */
    public static String getPlayRecordHost() {
        if (BaseConstants.environmentId == 1) {
            return "https://play.audiohub.example/";
        } else {
            return "https://play.test.audiohub.example/";
        }
    }

    /**
     * With environmentId 1 this is the production play host followed by mobile/tracks/record/t.
     * With 4 the same path follows the test play host.
     */
    public static String getPlayRecordUrl() {
        return getPlayRecordHost() + "mobile/tracks/record/t";
    }

    /**
     * Shares the environment choice of getPlayRecordHost; only the appended live/listened/record
     * path differs from getPlayRecordUrl.
     */
    public static String getPlayLiveRecordUrl() {
        return getPlayRecordHost() + "live/listened/record";
    }

    private final static String PLAY_RECORD = "https://play.audiohub.example/";
    private final static String PLAY_RECORD_TEST = "https://play.test.audiohub.example/";

    //主播直播的h5
    private final static String CHECK_MIC = "https://live.audiohub.example/mic_login";
    private final static String CHECK_MIC_DEBUG = "https://192.168.62.24:13001/mic_login";

    /**
     * Pair of production gateway hosts. getCheckPersonalLiveHost returns the first and
     * getCheckPersonalLiveHost2 returns the second, and the debug pair below are their
     * non-production results.
     */
    private final static String CHECK_PERSONAL_LIVE_BY_GATEWAP = "https://203.0.113.114:2900/";
    private final static String CHECK_PERSONAL_LIVE_BY_GATEWAP2 = "https://203.0.113.115:2900/";

    private final static String CHECK_PERSONAL_LIVE_BY_GATEWAP_DEBUG = "https://192.168.3.131:2900/";
    private final static String CHECK_PERSONAL_LIVE_BY_GATEWAP_DEBUG2 = "https://192.168.3.131:2910/";

    /**
     * These two hosts have no trailing slash, unlike most hosts in this class, so any path
     * appended to getThirdPartHost needs its own leading slash.
     */
    private final static String THIRD_PARTY_ADDRESS = "https://3rd.audiohub.example";
    private final static String THIRD_PARTY_ADDRESS_DEBUG = "https://3rd.test.audiohub.example";

    /**
     * volatile makes a non-null reference seen in getInstanse's unlocked first check point to a
     * fully constructed instance, as double-checked locking requires.
     */
    private static volatile UrlConstants singleton;

    /**
     * Fixed to the production DNS list whatever the environment. getHttpDnsConfigUrl returns this
     * constant unchanged.
     */
    public final static String HTTP_DNS_CONFIG = "https://dns.audiohub.example/xdns/iplist";
    public final static String HTTP_DNS_CONFIG_HOST = "https://dns.audiohub.example/";

    /**
     * Request outcome codes: four distinct ints from 1 to 4, compared by value. Renumbering them
     * changes the meaning of any code already stored or compared elsewhere.
     */
    public static final int REQUEST_ERROR = 1;
    public static final int ANALYSIS_ERROR = 2;
    public static final int REQUEST_SUCCESS = 3;
    public static final int REQUEST_FAIL = 4;

    /**
     * Without a trailing slash, so paths appended to getPersonalLivePlayStatisticsHost must begin
     * with one.
     */
    private static final String PERSONAL_LIVE_PLAY_STATISTICS = "https://play.audiohub.example";
    private static final String PERSONAL_LIVE_PLAY_STATISTICS_DEBUG = "https://play.test.audiohub.example";

    private static final String SCENE_LIVE_ADDRESS = "https://live.audiohub.example/live-activity-web/";

    private static final String SERVER_LINK_EYE = "https://linkeye.audiohub.example/";
    private static final String SERVER_LINK_EYE_DEBUG = "https://linkeye.test.audiohub.example/";

    private static final String SERVER_SKIN = "https://mobile.audiohub.example/";
    private static final String SERVER_SKIN_DEBUG = "https://test.audiohub.example/";

    /**
     * Track pay hosts. The static getTrackPayUrl and getTrackPayDownloadUrl write equivalent hosts
     * inline with their paths instead of reading these fields.
     */
    private static final String TRACK_AUDIO_PAY_URI = "https://audio.pay.audiocdn.example/";
    private static final String TRACK_AUDIO_PAY_URI_DEBUG = "https://audio.pay.test.audiocdn.example/";
    private static final String TRACK_PAY_URI = "https://mpay.audiohub.example/";
    private static final String TRACK_PAY_URI_DEBUG = "https://mpay.dev.test.audiohub.example/";

    /**
     * Public and non-final. getDuiBaUrl returns the same literal inline, so reassigning this field
     * does not change what that method returns.
     */
    public static String URL_GET_DUIBAURL = "https://3rd.audiohub.example/point-thirdparty/duiba/url/create";


    /**
     * 单例的实现
     */

    public static UrlConstants getInstanse() {
        // The unlocked check skips synchronization once the singleton exists, which is the common
        // path after the first call.
        if (singleton == null) {
            // Locks on the class object, so concurrent first callers are serialized here.
            synchronized (UrlConstants.class) {
                // Checked again under the lock, because another thread may have created the
                // instance between the first check and acquiring the lock. Without it, two threads
                // could each construct one.
                if (singleton == null) {
                    singleton = new UrlConstants();
                }
            }
        }
        // Returns the single shared instance. Because it holds no per-environment state, switching
        // environments later needs no new instance.
        return singleton;
    }

    /**
     * Static and independent of environmentId; it returns the production DNS config URL in every
     * environment.
     */
    public static String getHttpDnsConfigUrl() {
        return HTTP_DNS_CONFIG;
    }

    /**
     * Built on getServerNetAddressHost, so the upload category URL stays on the production main
     * host even after switchOnline(false).
     */
    public String getSoundCategories() {
        return getServerNetAddressHost() + "mobile/category/upload";
    }

    /**
     * Hands the production passport host to BaseUtil.chooseEnvironmentUrl for the environment
     * choice instead of testing environmentId here; logout builds on this result.
     */
    public String getPassportAddressHosts() {
        return BaseUtil.chooseEnvironmentUrl(SERVER_NET_PASSPORT_S);
    }

    /**
     * Unlike the other getters, it passes a full endpoint, path included, to
     * BaseUtil.chooseEnvironmentUrl rather than a bare host.
     */
    public String getCheckJsApiHost() {
        return BaseUtil.chooseEnvironmentUrl("https://api.audiohub.example/v2/app/check_js_api");
    }

    /**
     * Returns the production main host regardless of environmentId. Most builders below start from
     * it, so their URLs stay on production when switchOnline(false) has set 4.
     */
    public String getServerNetAddressHost() {
        return SERVER_NET_ADDRESS;
    }

    /**
     * Private and used by getCommentBaseUrl. Environment 1 maps to the main host and any other
     * value to the dedicated comment test host.
     */
    private String getCommentHost() {
        if (BaseConstants.environmentId == 1) {
            return SERVER_NET_ADDRESS;
        } else {
            return SERVER_COMMENT_DEBUG;
        }
    }

    /**
     * Environment 1 maps to the main host and other values to SERVER_NET_HOST_DEBUG.
     * getPrivateSettingUrl, getSetPrivateUrl and skinInfo build on it.
     */
    public String getServerSkinHost() {
        if (BaseConstants.environmentId == 1) {
            return SERVER_NET_ADDRESS;
        } else {
            return SERVER_NET_HOST_DEBUG;
        }
    }

    /**
     * 访问正式环境还是测试环境的url
     */
    public void switchOnline(boolean isOnline) {
        // true writes 1, which every environment check in this class treats as production. false
        // writes 4, though any value other than 1 would select the same test hosts. The field is
        // static and shared, so the change is visible to any other reader of
        // BaseConstants.environmentId.
        if (isOnline) {
            BaseConstants.environmentId = 1;
        } else {
            BaseConstants.environmentId = 4;
        }
    }

    /**
     * 分享内容 排行榜、会员单独处理
     */
    public String getShareContent(String type) {
        // Matched ignoring case, so "RANK" or "Rank" also reach the ranking share endpoint.
        if (SHARE_RANK.equalsIgnoreCase(type)) {//排行榜
            return getShareContentFromRank();
        }

        // Matched with equals, so only the exact lower-case "member" takes this branch. "Member"
        // falls through to the generic path and is placed into it as given.
        if (SHARE_MEMBER.equals(type)) {//会员
            return getShareContentFromMember();
        }

        // Case-insensitive like the rank check, so "PersonalLive" reaches the live share endpoint.
        if (SHARE_PERSONALLIVE.equalsIgnoreCase(type)) {
            return getShareContentFromPersonal();
        }

        // Generic case: the type becomes a path segment. For "album" the result is the main host
        // followed by mobile/v1/album/share/content. A null type fails all three comparisons and
        // is concatenated as the text "null".
        return getServerNetAddressHost() + "mobile/v1/" + type + "/share/content";
    }

    /**
     * 分享内容(排行榜分享内容)
     */
    public String getShareContentFromRank() {
        return getServerNetAddressHost() + "mobile/discovery/v3/rankingList/shareContent";
    }

    /**
     * 分享内容(会员分享内容)
     */
    public String getShareContentFromMember() {
        return getServerNetAddressHost() + "thirdparty-portal/v1/document/memberFind";
    }

    /**
     * 分享内容(直播分享内容)
     */
    public String getShareContentFromPersonal() {
        return getServerNetAddressHost() + "thirdparty-portal/v1/document/liveFind";
    }

    /**
     * 分享内容(排行榜分组分享内容)
     */
    public String getShareContentFromGroupRank() {
        // Not reachable through getShareContent, which routes "rank" to getShareContentFromRank;
        // group ranking share content has to be requested through this method directly.
        return getServerNetAddressHost() + "mobile/discovery/v1/rankGroup/shareContent";
    }

    /**
     * 分享数统计
     */
    public String startShare() {
        // Share statistics endpoint on the main host; it takes no type, unlike getShareContent.
        return getServerNetAddressHost() + "mobile/v1/share/client/stat";
    }


    /**
     * 排行榜大分类标签列表
     */
    public String getRankList() {
        return getServerNetAddressHost() + "mobile/discovery/v2/rankingList/group";
    }

    /**
     * 精品听单
     */
    public String getSubjectAlbums() {
        return getServerNetAddressHost() + "mobile/discovery/v2/category/subjects";
    }

    /**
     * 单品排行榜
     */
    public String getRankTrackList() {
        return getServerNetAddressHost() + "mobile/discovery/v2/rankingList/track";
    }

    /**
     * V3 sibling of getRankTrackList. Both use the main host, and only the version segment
     * differs.
     */
    public String getRankTrackListV3() {
        return getServerNetAddressHost() + "mobile/discovery/v3/rankingList/track";
    }

    /**
     * 推荐的主播
     */
    public String getRecommendAnchorList() {
        return getServerNetAddressHost() + "mobile/discovery/v1/anchor/recommend";
    }

    /**
     * 加v的大V的主播
     */
    public String getFamousList() {
        return getServerNetAddressHost() + "mobile/discovery/v1/anchor/famous";
    }

    /**
     * 普通主播
     */
    public String getCommonAnchorList() {
        return getServerNetAddressHost() + "mobile/discovery/v1/anchor/normal";
    }

    /**
     * 主播排行榜
     */
    public String getRankAnchorList() {
        return getServerNetAddressHost() + "mobile/discovery/v2/rankingList/anchor";
    }

    /**
     * V3 sibling of getRankAnchorList, differing from it in the version segment and the
     * rankingList path.
     */
    public String getRankAnchorListV3() {
        return getServerNetAddressHost() + "mobile/discovery/v3/rankingList/anchor";
    }

    /**
     * 专辑排行榜
     */
    public String getRankAlbumList() {
        // getRankGroupAlbumList builds exactly the same string as this method.
        return getServerNetAddressHost() + "mobile/discovery/v1/rank/album";
    }

    /**
     * Uses the v3 rankingList/album path, unlike getRankAlbumList, which uses v1 rank/album.
     */
    public String getRankAlbumListV3() {
        return getServerNetAddressHost() + "mobile/discovery/v3/rankingList/album";
    }

    public String getRankGroupAlbumList() {
        return getServerNetAddressHost() + "mobile/discovery/v1/rank/album";
    }

    /**
     * Group ranking endpoints here use the v1 rank/... paths on the main host, parallel to the
     * album and track variants around them.
     */
    public String getRankGroupAnchorList() {
        return getServerNetAddressHost() + "mobile/discovery/v1/rank/anchor";
    }

    public String getRankGroupInfo() {
        return getServerNetAddressHost() + "mobile/discovery/v1/rankGroup/info";
    }

    public String getRankGroupTrackList() {
        return getServerNetAddressHost() + "mobile/discovery/v1/rank/track";
    }

    /**
     * Category list for ranking groups, on the main host like the other discovery endpoints.
     */
    public String getSimpleCategoryUrl() {
        return getServerNetAddressHost() + "mobile/discovery/v1/rankGroup/categories";
    }

    /**
     * 国家区域
     */
    public String getInternationalCode() {
        // Built on getLocationHost, so it follows the environment, unlike the main-host builders
        // around it.
        return getLocationHost() + "v1/locateCallNum";
    }

    /**
     * 大家都在听分类(TA也在听声音，在播放页显示)
     */
    public String getPlayingSoundDetail() {
        // Path starts at v1/ directly under the main host, without the mobile/ prefix most
        // neighbours use.
        return getServerNetAddressHost() + "v1/track/extendInfo";
    }

    /**
     * 音频贴片的广告
     */
    public String getAudioPlusHost() {
        // With environmentId 1 it returns the production audio ad host; any other value returns a
        // test host whose name differs by more than a test suffix.
        if (BaseConstants.environmentId == 1) {
            return "https://ma.audiohub.example/";
        }
        return "https://ma2.test.audiohub.example/";
    }

    /**
     * app数据端和运营后台有大量交换数据，都需要用如下Host
     */
    public String getBusinessHost() {
        // Same environment choice as the other host getters; production and test differ only by
        // the test label in the host name.
        if (BaseConstants.environmentId == 1) {
            return "https://e.audiohub.example/";
        }
        return "https://e.test.audiohub.example/";
    }

    /**
     * 用户信息相关的Hybrid接口
     */
    public String getHybridHost() {
        // Hybrid host for user information pages and bind APIs. getBindPhoneUrl,
        // getForgetPassword, getPswReset and the email and phone reset pages all build on it.
        if (BaseConstants.environmentId == 1) {
            return SERVER_USERINFO_ADDRESS;
        }
        return SERVER_USERINFO_ADDRESS_DEBUG;
    }

    public String getBuyedWithoutDownloadTracksV1() {
        // Versioned v1 counterpart of getBuyedWithoutDownloadTracks; both use the main host.
        return getServerNetAddressHost() + "mobile/download/v1/album/paid";
    }

    public String getAlbumBatchDownloadInfoV1() {
        // Ends with a slash, leaving the path open for a further segment after album/.
        return getServerNetAddressHost() + "mobile/download/v1/album/";
    }

    public String getAlbumTracksOrderNum() {
        // Appends ts- plus System.currentTimeMillis(), so two calls in different milliseconds
        // return different URLs.
        return getServerNetAddressHost() + "mobile/download/v1/order/sync/ts-" + System.currentTimeMillis();
    }

    /**
     * Inserts a ts-<millis> path segment while keeping a trailing "?" or "/" at the end. Static
     * and independent of the environment.
     */
    public static String addTimeStampOnUrl(String url) {
        // TextUtils.isEmpty is true for null and for zero length, so both return "" instead of
        // throwing.
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        // A trailing "?" is removed and put back after the new segment. "x?" becomes "x/ts-T?",
        // where T is the current epoch milliseconds.
        if (url.endsWith("?")) {
            return url.substring(0, url.length() - 1) + "/ts-" + System.currentTimeMillis() + "?";
        } else if (url.endsWith("/")) {
            // A trailing slash is kept at the end: "x/" becomes "x/ts-T/".
            return url + "ts-" + System.currentTimeMillis() + "/";
        } else {
            // No trailing marker: "x" becomes "x/ts-T" with no slash after it.
            return url + "/ts-" + System.currentTimeMillis();
        }
    }

    public String getAlbumBatchDownloadInfo() {
        // Older api1 form of the album download info path; getAlbumBatchDownloadInfoV1 uses
        // mobile/download/v1/album/ instead.
        return getServerNetAddressHost() + "mobile/api1/download/album/";
    }

    /**
     * 支付宝／微信预授权充值支付接口
     */
    public String getAlbumPayParamsUrl() {
        // Built on getMpAddressHost, so it switches between the production and test payment hosts
        // with environmentId.
        return getMpAddressHost() + "payable/order/thirdpartypay/native/prepare/album/v1";
    }

    /**
     * 账号绑定手机号接口
     */
    public String getBindPhoneUrl() {
        return getHybridHost() + "api/bind/bind_phone";
    }


    /**
     * 强制绑定手机号接口
     */
    public String getForceBindPhoneUrl() {
        // The trailing "?" lets a query string be appended directly without adding a separator.
        return getHybridHost() + "api/bind/force_bind_phone?";
    }

    public String getForgetPassword() {
        return getHybridHost() + "api/bind/forget_password";
    }

    /**
     * 获取行为得分
     */
    public String getBehaviorScore() {
        // The point endpoints here and in getUserPointsUrl and earnIntegral share the
        // mobile/api1/point prefix on the main host.
        return getServerNetAddressHost() + "mobile/api1/point/config";
    }

    /**
     * 获取用户积分
     */
    public String getUserPointsUrl() {
        return getServerNetAddressHost() + "mobile/api1/point/query";
    }

    public String earnIntegral() {
        return getServerNetAddressHost() + "mobile/api1/point/query/multi/earn/rest";
    }

    public String getAdvertiseHost() {
        if (BaseConstants.environmentId == 1) {
            // Returns a complete page URL including its path rather than a bare host; only the
            // host part changes with the environment.
            return "https://adweb.audiohub.example/broadcaster/getAdTipPage";
        }
        return "https://adweb.test.audiohub.example/broadcaster/getAdTipPage";
    }

    /**
     * 位置服务
     */
    public String getLocationHost() {
        // Appends location-web/ to the chosen host. getLocation, getInternationalCode and
        // postUserLocationInfo all add their paths after it.
        if (BaseConstants.environmentId == 1) {
            return URL_LOCATION_SERVICE + "location-web/";
        } else {
            return URL_LOCATION_SERVICE_DEBUG + "location-web/";
        }
    }


    public String getLocation() {
        return getLocationHost() + "location";
    }

    /**
     * 获取央广首页直播列表接口(直播央广)
     */
    public String getRadioHostV2() {
        // V2 radio prefix. The radio category, national, province, network, hot and favorite list
        // builders use it.
        if (BaseConstants.environmentId == 1) {
            return HOME_PAGE_RADIO_V2;
        }
        return HOME_PAGE_RADIO_DEBUG_V2;
    }

    /**
     * 获取直播央广首页接口
     */
    public String getRadioHostV4() {
        // V4 prefix, used only by getHomePageRadioUrl among the shown builders.
        if (BaseConstants.environmentId == 1) {
            return HOME_PAGE_RADIO_V4;
        }
        return HOME_PAGE_RADIO_DEBUG_V4;
    }

    /**
     * V1 prefix. getRadioReccomendUrl, getRadioDetail, getProgressSchedules and
     * getCurrentRadioProgramUrl build on it.
     */
    public String getServerRadioHost() {
        if (BaseConstants.environmentId == 1) {
            return HOME_PAGE_RADIO_V1;
        }
        return HOME_PAGE_RADIO_DEBUG_V1;
    }

    /**
     * Homepage path on the v4 prefix; with environmentId 1 that is the production live-web/v4/
     * prefix plus homepage.
     */
    public String getHomePageRadioUrl() {
        return getRadioHostV4() + "homepage";
    }

    /**
     * 直播的h5页主页
     */
    private String getLiveServerHost() {
        // Private live host chooser following the same environmentId == 1 rule as the public
        // getters.
        if (BaseConstants.environmentId == 1) {
            return LIVE_SERVER_ADDRESS;
        }
        return LIVE_SERVER_ADDRESS_DEBUG;
    }

    /**
     * 主播检查麦是否空闲
     */
    public final String getCheckMicUrl() {
        // final, so subclasses cannot override the choice. It returns CHECK_MIC for environment 1
        // and the debug entry otherwise.
        if (BaseConstants.environmentId == 1) {
            return CHECK_MIC;
        }
        return CHECK_MIC_DEBUG;
    }

    /**
     * 听友检查听众申请已经通过
     */
    public final String getCheckPersonalLiveHost() {
        // Returns the first gateway of the production pair. getCheckPersonalLiveHost2 makes the
        // same choice for the second gateway.
        if (BaseConstants.environmentId == 1) {
            return CHECK_PERSONAL_LIVE_BY_GATEWAP;
        }

        return CHECK_PERSONAL_LIVE_BY_GATEWAP_DEBUG;
    }

    public final String getCheckPersonalLiveHost2() {
        if (BaseConstants.environmentId == 1) {
            return CHECK_PERSONAL_LIVE_BY_GATEWAP2;
        }

        return CHECK_PERSONAL_LIVE_BY_GATEWAP_DEBUG2;
    }

    /**
     * The returned host has no trailing slash, unlike most hosts here.
     */
    public final String getPersonalLivePlayStatisticsHost() {
        if (BaseConstants.environmentId == 1) {
            return PERSONAL_LIVE_PLAY_STATISTICS;
        }
        return PERSONAL_LIVE_PLAY_STATISTICS_DEBUG;
    }

    /**
     * Picks the same pair of hosts as getMNetAddressHost, with production and test m hosts.
     */
    public final String getLiveReportHost() {
        if (BaseConstants.environmentId == 1) {
            return SERVER_NET_ADDRESS_M;
        }
        return SERVER_NET_ADDRESS_M_DEBUG;
    }

    /**
     * 举报主播链接
     */
    public String getReportPersonalLiveUrl() {
        // Built on getLiveReportHost, so the live report URL follows the environment.
        return getLiveReportHost() + "message-put/report/message/live/report";
    }

    /**
     * 第三方域名
     */
    public final String getThirdPartHost() {
        if (BaseConstants.environmentId == 1) {
            return THIRD_PARTY_ADDRESS;
        }
        return THIRD_PARTY_ADDRESS_DEBUG;
    }

    /**
     * 创建专辑的录音名guide
     */
    public String getCreateAlbumTitleGuideUrl() {
        // Differs from getCreateAlbumCoverGuideUrl only in the final numeric path segment; both
        // use the hybrid host.
        return getHybridHost() + "api/datacenter/guide_article/8";
    }

    /**
     * 创建专辑的封面规范
     */
    public String getCreateAlbumCoverGuideUrl() {
        return getHybridHost() + "api/datacenter/guide_article/9";
    }

    /**
     * 错误日志上报
     */
    public String uploadErrorInfo() {
        // collectError builds the same collector URL. Both follow the XDCS collector host chosen
        // by environment.
        return getXDCSCollectAddressHost() + "api/v1/frontEnd";
    }

    /**
     * The payable/ and xmacc/ payment builders from here down sit on getMpAddressHost, so unlike
     * the main-host builders they follow environmentId.
     */
    public String getXiOrderPrice() {
        return getMpAddressHost() + "payable/order/context/v1/";
    }

    public String getMyBuyedSounds() {
        return getMpAddressHost() + "payable/myprivilege/v2/";
    }

    public String noticeServerAfterPay() {
        return getMpAddressHost() + "xmacc/recharge/place/v1";
    }

    public String getMyDifference() {
        return getMpAddressHost() + "xmacc/mysubaccount/v1";
    }

    public String queryOrderStatus() {
        return getMpAddressHost() + "payable/order/context/orderstatus/v1/";
    }

    public String getCouponList() {
        return getMpAddressHost() + "payable/order/coupon/list/v2/";
    }

    public String buyTrack() {
        return getMpAddressHost() + "payable/order/placeorder/v1";
    }

    public String buyAlbum() {
        return getMpAddressHost() + "payable/order/placeorder/album/v1";
    }

    /**
     * getSimpleMemberInfo builds exactly the same string. The trailing slash after ownerid/ leaves
     * the path open for a segment after it.
     */
    public String checkIsMemberAuthorized() {
        return getMpAddressHost() + "membership/memberinfo/card/v1/ownerid/";
    }

    public String getSimpleMemberInfo() {
        return getMpAddressHost() + "membership/memberinfo/card/v1/ownerid/";
    }

    public String buyWholeAlbum() {
        return getMpAddressHost() + "payable/order/placeorder/whole/album/v2";
    }

    public String getRechargeProducts() {
        return getMpAddressHost() + "xmacc/recharge/products/v2";
    }

    public String recharge() {
        return getMpAddressHost() + "xmacc/recharge/prepare/v1";
    }

    /**
     * 获取充值状态
     */
    public String getRechargeStatus() {
        // Ends with a slash, leaving room for a further path segment after status/v1/.
        return getMpAddressHost() + "xmacc/recharge/status/v1/";
    }

    public String getBuyOrConsume() {
        return getMpAddressHost() + "xmacc/traderecord/v2/";
    }

    public String getWebProblem() {
        return getMpAddressHost() + "xmacc/help/index/android";
    }

    public String batchBuyTrackList() {
        return getMpAddressHost() + "payable/order/context/v1";
    }

    public String getWholeAlbumPrice() {
        return getMpAddressHost() + "payable/order/context/whole/v2";
    }

    public String xiPay() {
        return getMpAddressHost() + "xmacc/xipay";
    }

    /**
     * Favorite and purchase counts sit on the main host, not the payment host used by the builders
     * around it.
     */
    public String getFavoriteAndPurchasedCountUrl() {
        return getServerNetAddressHost() + "subscribe/v1/subscribe/paylike/statcount";
    }


    /**
     * Static, so callable without the singleton. It embeds host and path in one literal per
     * environment instead of reading TRACK_PAY_URI or TRACK_PAY_URI_DEBUG.
     */
    public static String getTrackPayUrl() {
        if (BaseConstants.environmentId == 1) {
            return "https://mpay.audiohub.example/mobile/track/pay/";
        }
        return "https://mpay.dev.test.audiohub.example/mobile/track/pay/";
    }

    /**
     * Static and inline like getTrackPayUrl. Environment 1 selects the production CDN download
     * prefix and any other value selects the test one.
     */
    public static String getTrackPayDownloadUrl() {
        if (BaseConstants.environmentId == 1) {
            return "https://audio.pay.audiocdn.example/download/";
        }
        return "https://audio.pay.test.audiocdn.example/download/";
    }

    public String getReWardList() {
        // Reward list path on the hybrid host, ending with a slash after track/.
        return getHybridHost() + "ting-shang-mobile-web/v1/rewardOrders/track/";
    }

    /**
     * Query and update variants of the album auto-buy setting differ only in the query/ segment;
     * both end with albumid/.
     */
    public String getAlbumAutoBuyTip() {
        return getMpAddressHost() + "payable/autobuy/query/v1/albumid/";
    }

    public String postAlbumAutoBuyTip() {
        return getMpAddressHost() + "payable/autobuy/v1/albumid/";
    }

    /**
     * Adds ts- plus the current epoch milliseconds, so each call made in a different millisecond
     * yields a distinct URL.
     */
    public String getAlbumCommentList() {
        return getCommentBaseUrl() + "album/ts-" + System.currentTimeMillis();
    }

    /**
     * Same comment base as getAlbumCommentList but with a fixed v2 path and no timestamp.
     */
    public String getAnchorAlbumCommentList() {
        return getCommentBaseUrl() + "album/v2";
    }

    public String postAlbumComment() {
        return getCommentBaseUrl() + "create/album/comment";
    }

    public String likeComment() {
        return getCommentBaseUrl() + "album/like";
    }

    public String dislikeComment() {
        return getCommentBaseUrl() + "album/dislike";
    }

    public String createReply() {
        return getCommentBaseUrl() + "create/album/comment/reply";
    }

    /**
     * Timestamped like getAlbumCommentList, appending ts-<millis> after album/reply/.
     */
    public String getCommentReplies() {
        return getCommentBaseUrl() + "album/reply/ts-" + System.currentTimeMillis();
    }

    public String deleteAlbumComment() {
        return getCommentBaseUrl() + "delete/album/comment";
    }

    public String deleteReply() {
        return getCommentBaseUrl() + "delete/album/comment/reply";
    }

    /**
     * The message box paths out and in, plus their delete variants, all hang off
     * getCommentBaseUrl.
     */
    public String getSendMsgBox() {
        return getCommentBaseUrl() + "out";
    }

    public String getReceiveMsgBox() {
        return getCommentBaseUrl() + "in";
    }

    public String deleteReceiveBox() {
        return getCommentBaseUrl() + "in/delete/album/comment/reply";
    }

    public String deleteSendBox() {
        return getCommentBaseUrl() + "out/delete/album/comment/reply";
    }

    /**
     * Appends comment-mobile/ to getCommentHost. In environment 1 it starts with the main host,
     * and otherwise with the comment test host. Every album comment builder above starts here.
     */
    public String getCommentBaseUrl() {
        return getCommentHost() + "comment-mobile/";
    }

    /**
     * Uses getServerNetAddressHost, not getCommentHost, so this comment path stays on the
     * production main host in the test environment.
     */
    public String clickCommentAlert() {
        return getServerNetAddressHost() + "comment-mobile/comment/clickAlert";
    }

    /**
     * Returns the AR host without checking environmentId. getRelaComment and
     * getRelaCommentByAlbumId build on it.
     */
    public String getARHost() {
        return SERVER_NET_ADDRESS_AR;
    }

    /**
     * Payment host: SERVER_MP_ADDRESS for environment 1, SERVER_MP_ADDRESS_DEBUG otherwise.
     * getMemberAddressHost makes the identical choice.
     */
    public String getMpAddressHost() {
        if (BaseConstants.environmentId == 1) {
            return SERVER_MP_ADDRESS;
        }
        return SERVER_MP_ADDRESS_DEBUG;
    }

    /**
     * Ad welfare host chosen by environment; adSyncpromo and getAdWelfare build on it.
     */
    public String getAdWelfAreHost() {
        if (BaseConstants.environmentId == 1) {
            return SERVER_ADWELFARE;
        }
        return SERVER_ADWELFARE_DEBUG;
    }

    public String adSyncpromo() {
        return getAdWelfAreHost() + "syncpromo";
    }

    /**
     * Hotline host chosen by environment. payForQuora, both getAnchorHotLine overloads,
     * getHotLineMessage and getQuoraDetail build on it.
     */
    public String getHotLineHost() {
        if (BaseConstants.environmentId == 1) {
            return SERVER_HOTLINE_ADDRESS;
        }
        return SERVER_HOTLINE_ADDRESS_DEBUG;
    }

    /**
     * Returns the production search host whatever the environment. getSearchHint,
     * getSearchHotWordUrl, searchActivity and searchByCouponId inherit that.
     */
    public String getSearchHost() {
        return SEARCH;
    }

    /**
     * 设置广告投放接口host
     */
    public String getSERVER_XIMALAYA_AD() {
        // Ad delivery host chosen by environment. The welcome, feed, home, popup, quit and other
        // ting/ ad builders below start from it.
        if (BaseConstants.environmentId == 1) {
            return SERVER_XIMALAYA_AD;
        }
        return SERVER_XIMALAYA_AD_DEBUG;
    }

    /**
     * 发起激活请求接口host
     */
    public String getSERVER_XIMALAYA_ACT() {
        // Activation host chosen by environment, used by getActiveToken and activateApp.
        if (BaseConstants.environmentId == 1) {
            return SERVER_XIMALAYA_ACT;
        }
        return SERVER_XIMALAYA_ACT_DEBUG;
    }

    public String getUploadNetAddress() {
        // Computes the environment test once into a local and then chooses between the two upload
        // hosts.
        boolean b = BaseConstants.environmentId == 1;
        return b ? UPLOAD_NET_ADDRESS : UPLOAD_NET_ADDRESS_DEBUG;
    }

    public String getDomainString() {
        boolean b = BaseConstants.environmentId == 1;
        // Returns a bare domain without scheme or trailing slash, unlike the host getters, so it
        // cannot be used as a URL prefix as is.
        return b ? "nupload.audiohub.example" : "nupload.test.audiohub.example";
    }

    public String getDispatcherNetAddress() {
        // Appends the dispatcher path to the environment-chosen upload host, so the dispatcher URL
        // follows environmentId.
        return getUploadNetAddress() + "nupload-dispatcher/ticket/";
    }

    public String getActivitiesHost() {
        // Activity host chosen by environment. getActivity and getActivities append activity-web/
        // paths to it.
        if (BaseConstants.environmentId == 1) {
            return SERVER_ACTIVITY_ADDRESS;
        } else {
            return SERVER_ACTIVITY_ADDRESS_DEBUG;
        }
    }

    public String getDanMu() {
        // Timestamped with ts-<millis> after comment-mobile/bullet/, on the production main host.
        return getServerNetAddressHost() + "comment-mobile/bullet/ts-" + System.currentTimeMillis();
    }

    public String getHotAlbum() {
        return getServerNetAddressHost() + "m/explore_album_list";
    }

    public String getFollowStatu() {
        return getServerNetAddressHost() + "m/follow_status";
    }

    public String getAlbumCollect() {
        return getServerNetAddressHost() + "m/album_subscribe_status";
    }

    public String recommentTrack() {
        return getServerNetAddressHost() + "m/explore_track_list";
    }

    public String getFocusData() {
        return getServerNetAddressHost() + "m/focus_list";
    }

    public String getAnchorTempTracks() {
        return getServerNetAddressHost() + "m/prelisten";
    }

    public String getDownloadRecordBatchStart() {
        return getServerNetAddressHost() + "mobile/api1/download/record/start";
    }

    public String getDownloadStop() {
        return getServerNetAddressHost() + "mobile/v1/download/record";
    }

    public String getSubscribeAlbumList() {
        return getServerNetAddressHost() + "subscribe/v3/subscribe/list";
    }

    public String getSubscribeAlbumListV4() {
        return getServerNetAddressHost() + "subscribe/v5/subscribe/list";
    }

    public String getSubscribeRecommend(boolean isMemberLogin) {
        // true selects the logged-in recommend path; false selects the same path with /unlogin
        // appended.
        return isMemberLogin == true ? getServerNetAddressHost() + "subscribe/v2/subscribe/recommend" :
                getServerNetAddressHost() + "subscribe/v2/subscribe/recommend/unlogin";
    }

    public String getSubscribeComprehensive() {
        return getServerNetAddressHost() + "subscribe/v1/subscribe/comprehensive/rank";
    }

    public String getPlayListInAlbum() {
        return getServerNetAddressHost() + "mobile/playlist/album";
    }

    public String getFeedEvents() {
        return getServerNetAddressHost() + "feed/v1/feed/event";
    }

    public String getFeedRecommend() {
        return getServerNetAddressHost() + "feed/v1/recommend/classic";
    }

    public String getFeedRecommendUnlogin() {
        return getServerNetAddressHost() + "feed/v1/recommend/classic/unlogin";
    }

    public String getDelAllPrivateMsgByUid() {
        return getServerNetAddressHost() + "mobile/letter/delete/linkman";
    }

    public String getMobileLoginNew() {
        return getServerNetAddressHost() + "passport-sign-mobile/signin/password";
    }

    public String loginAccess(int loginType) {
        // 类型5走11的登录接口
        return loginType == 5 ? getServerNetAddressHost() + "passport-sign-mobile/11/access"
                : getServerNetAddressHost() + "passport-sign-mobile/" + loginType + "/access";
    }

    public String logout() {
        // Built on getPassportAddressHosts, so the environment choice is made by
        // BaseUtil.chooseEnvironmentUrl rather than by environmentId here.
        return getPassportAddressHosts() + "mobile/logout";
    }

    public String getLoginToken() {
        return getServerNetAddressHost() + "passport/token/login";
    }

    public String getAlbumListByTag() {
        return getServerNetAddressHost() + "mobile/discovery/m/tags/get_albums";
    }

    public String getPlayHistory() {
        return getServerNetAddressHost() + "mobile/playlist/album/page";
    }

    public String getDeleteMyTrack() {
        return getServerNetAddressHost() + "mobile/track/delete";
    }

    public String getMyFollowing() {
        return getServerNetAddressHost() + "mobile/following";
    }

    public String getMyFans() {
        return getServerNetAddressHost() + "mobile/follower";
    }

    public String getCarePersons() {
        return getServerNetAddressHost() + "mobile/following/user";
    }

    public String follow() {
        return getServerNetAddressHost() + "mobile/follow";
    }

    /**
     * Builds exactly the same string as follow.
     */
    public String AnchorFollowUrl() {
        return getServerNetAddressHost() + "mobile/follow";
    }

    public String getProductData() {
        return getServerNetAddressHost() + "mobile/mall/products";
    }

    public String getFindTabModel() {
        return getServerNetAddressHost() + "mobile/discovery/v1/tabs";
    }

    public String getFindTabModelV2() {
        return getServerNetAddressHost() + "mobile/discovery/v2/tabs";
    }

    public String getCategorySubfields() {
        return getServerNetAddressHost() + "mobile/discovery/v1/category/subfield/albums";
    }

    public String getSubjectDetail() {
        return getServerNetAddressHost() + "m/subject_detail";
    }

    /**
     * The v2 radio list builders here append radio/... paths to getRadioHostV2, so they follow the
     * environment.
     */
    public String getRadioByCategoryUrl() {
        return getRadioHostV2() + "radio/category";
    }

    public String getRadioNationalUrl() {
        return getRadioHostV2() + "radio/national";
    }

    public String getRadioProvinceUrl() {
        return getRadioHostV2() + "radio/province";
    }

    public String getRadioNetUrl() {
        return getRadioHostV2() + "radio/network";
    }

    public String getRadioRankUrl() {
        return getRadioHostV2() + "radio/hot";
    }

    /**
     * Uses the v1 radio host, unlike the surrounding v2 list builders.
     */
    public String getRadioReccomendUrl() {
        return getServerRadioHost() + "radio/local";
    }

    public String getRadioFavoriteUrl() {
        return getRadioHostV2() + "radio/favoritelist";
    }

    public String getRadioDetail() {
        return getServerRadioHost() + "getProgramDetail";
    }

    public String getProgressSchedules() {
        return getServerRadioHost() + "getProgramSchedules";
    }

    public String getCheckUpdateUrl() {
        return getServerNetAddressHost() + "v1/mobile/version";
    }

    public String getBindAppXiaomi() {
        return getServerNetAddressHost() + "mobile/pns/xiaomi/bind";
    }

    public String getBindAppGetui() {
        return getServerNetAddressHost() + "mobile/pns/gt/bind";
    }

    /**
     * Push host chosen by environment. pushClick and pushReceive build on it, while getPushSet and
     * setPushSet use the production main host instead.
     */
    public String getServerPushHost() {
        if (BaseConstants.environmentId == 1) {
            return SERVER_NET_PUSH;
        }
        return SERVER_NET_PUSH_TEST;
    }

    public String pushClick() {
        return getServerPushHost() + "pns-portal/push/click";
    }

    public String pushReceive() {
        return getServerPushHost() + "pns-portal/push/receive";
    }

    public String getPushSet() {
        return getServerNetAddressHost() + "pns-portal/mobile/apn/v1/get";
    }

    public String setPushSet() {
        return getServerNetAddressHost() + "pns-portal/mobile/apn/v1/set";
    }

    public String getTrackInfo() {
        // Appends the current epoch milliseconds directly after baseInfo/, without the ts- prefix
        // used elsewhere.
        return getServerNetAddressHost() + "mobile/track/v2/baseInfo/" + System.currentTimeMillis();
    }

    public String getTrackStatisticsUrl() {
        return getServerNetAddressHost() + "nyx/v1/track/statistic/android";
    }

    public String getRequestRecordUrl() {
        return getServerNetAddressHost() + "mobile/studio/track/edit";
    }

    public String getUpdateRecordUrl() {
        return getServerNetAddressHost() + "mobile/studio/track/update";
    }

    public String getDeleteRecordUrl() {
        return getServerNetAddressHost() + "mobile/studio/album/delete";
    }

    public String getUpdateAlbumUrl() {
        return getServerNetAddressHost() + "mobile/studio/album/update";
    }

    public String getRequestAlbumUrl() {
        return getServerNetAddressHost() + "mobile/studio/album/edit";
    }

    /**
     * Same baseInfo resource as getTrackInfo, but under v1/ with no timestamp.
     */
    public String getTrackInfoForCar() {
        return getServerNetAddressHost() + "v1/track/baseInfo";
    }

    public String TrackRelay() {
        return getServerNetAddressHost() + "mobile/track/relay";
    }

    public String getAccountBindStatus() {
        return getServerNetAddressHost() + "mobile/auth/bindStatus";
    }

    public String getHomePage() {
        return getServerNetAddressHost() + "mobile/v1/homePage";
    }

    public String getNoRead() {
        return getServerNetAddressHost() + "mobile/home/unread";
    }

    public String getTrackUploadAlbums() {
        return getServerNetAddressHost() + "mobile/api1/upload/albums";
    }

    /**
     * The cloud history builders share the nyx/v1/history/ prefix and the android suffix on the
     * main host.
     */
    public String deleteCloudHistoryUrl() {
        return getServerNetAddressHost() + "nyx/v1/history/delete/android";
    }

    public String batchDeleteCloudHistoryUrl() {
        return getServerNetAddressHost() + "nyx/v1/history/batchDelete/android";
    }

    public String addOfflineCloudHistoryUrl() {
        return getServerNetAddressHost() + "nyx/v1/history/offlineAdd/android";
    }

    public String getCloudHistoryUrl() {
        return getServerNetAddressHost() + "nyx/v1/history/query/android";
    }

    public String mergeCloudHistoryUrl() {
        return getServerNetAddressHost() + "nyx/v1/history/merge/android";
    }

    public String clearCloudHistoryUrl() {
        return getServerNetAddressHost() + "nyx/v1/history/clear/android";
    }

    public String getAlbumsByMetadata() {
        return getServerNetAddressHost() + "mobile/discovery/v2/category/metadata/albums";
    }

    /**
     * 最新标签（专门供最新界面子标签用）
     */
    public String getCategoryMetadatas() {
        return getServerNetAddressHost() + "mobile/discovery/v2/category/metadatas";
    }

    /**
     * 最热标签
     */
    public String getCategoryFilterMetadatas() {
        return getServerNetAddressHost() + "mobile/discovery/v1/category/filter/albums";
    }

    /**
     * 精品标签推荐
     */
    public String getEditorRecommend() {
        return getServerNetAddressHost() + "mobile/discovery/v2/recommend/editor";
    }

    public String getGuessYouLikeLogin() {
        return getServerNetAddressHost() + "mobile/discovery/v1/recommend/guessYouLike";
    }

    public String getGuessYouLikeRefresh() {
        return getServerNetAddressHost() + "mobile/discovery/v2/guessYouLike/firstpage";
    }

    public String getGuessYouLikeUnlogin() {
        return getServerNetAddressHost() + "mobile/discovery/v1/recommend/guessYouLike/unlogin";
    }

    public String getPrivateMsg() {
        return getServerNetAddressHost() + "mobile/letter";
    }

    public String getSystemLetter() {
        return getServerNetAddressHost() + "mobile/letter/system";
    }

    public String playSoundByTrackId() {
        return getServerNetAddressHost() + "mobile/track";
    }

    public String getCollectionUrl() {
        // Builds the same string as getSubscribeAlbumList.
        return getServerNetAddressHost() + "subscribe/v3/subscribe/list";
    }

    public String getSendCommentUrl() {
        return getServerNetAddressHost() + "comment-mobile/v1/create";
    }

    public String getRelaComment() {
        // AR host plus the recommendation path; getRelaCommentByAlbumId adds /by_album to the same
        // path.
        return getARHost() + "rec-association/recommend/album";
    }

    public String getRelaCommentByAlbumId() {
        return getARHost() + "rec-association/recommend/album/by_album";
    }

    public String shareContent() {
        return getServerNetAddressHost() + "mobile/v1/auth/feed";
    }

    public String shareContentUrl() {
        return getServerNetAddressHost() + "thirdparty-portal/v1/document/query";
    }

    public String shareApp() {
        return getServerNetAddressHost() + "thirdparty-portal/v1/document/inviteFind";
    }

    public String getShareSetting() {
        return getServerNetAddressHost() + "mobile/sync/get";
    }

    /**
     * Ends with a slash after mobile/sync/, leaving the path open for a further segment.
     */
    public String syncTrackLikeOrUnLick() {
        return getServerNetAddressHost() + "mobile/sync/";
    }

    public String getCustomFeed() {
        return getServerNetAddressHost() + "subscribe/v5/subscribe/dynamic";
    }

    public String getAllTalkSettingInfoUrl() {
        return getServerNetAddressHost() + "mobile/chatlist/infos";
    }

    public String getAnchorRankFansTotal() {
        // getAnchorRankBaseUrl has no trailing slash, so this path starts with one. The result is
        // the main host followed by gift-rank/v1/gift/rank/fans/total.
        return getAnchorRankBaseUrl() + "/v1/gift/rank/fans/total";
    }

    public String getAnchorRankBaseUrl() {
        // Main host plus gift-rank with no trailing slash. Every gift rank builder appends a path
        // beginning with "/".
        return getServerNetAddressHost() + "gift-rank";
    }

    public String getTalkSettingInfoUrl() {
        return getServerNetAddressHost() + "mobile/user/infos";
    }

    public String setTalkSettingUrl() {
        return getServerNetAddressHost() + "mobile/settings/switch/set";
    }

    public String getTalkMsg() {
        return getServerNetAddressHost() + "mobile/letter/detail";
    }

    public String getSendPrivateMsg() {
        return getServerNetAddressHost() + "mobile/letter/send";
    }

    public String collectAlbum() {
        return getServerNetAddressHost() + "mobile/album/subscribe/create";
    }

    public String unCollectAlbum() {
        return getServerNetAddressHost() + "mobile/album/favorite/destroy";
    }

    public String getPushCallBackUrl() {
        return getServerNetAddressHost() + "mobile/pns/cb";
    }

    public String loadReportProperty() {
        return getServerNetAddressHost() + "mobile/report/content/query";
    }

    public String reportAlbum() {
        return getServerNetAddressHost() + "mobile/report/album/create";
    }

    public String getUnfollow() {
        return getServerNetAddressHost() + "mobile/friendship/unfollow";
    }

    public String getUnRegister() {
        return getServerNetAddressHost() + "mobile/friendship/unregister";
    }

    public String collectAlbumAdd() {
        // Builds the same string as collectAlbum.
        return getServerNetAddressHost() + "mobile/album/subscribe/create";
    }

    public String collectAlbumDel() {
        return getServerNetAddressHost() + "mobile/album/subscribe/delete";
    }

    public String uploadContacts() {
        return getServerNetAddressHost() + "mobile/friendship/uploadphone";
    }

    public String checkCode() {
        return getServerNetAddressHost() + "passport/register/checkcode";
    }

    public String setPassword() {
        return getServerNetAddressHost() + "passport/register/password";
    }

    public String modifyPassword() {
        return getServerNetAddressHost() + "passport/mobile/security/modifyPwd";
    }

    public String registerPhone() {
        return getServerNetAddressHost() + "passport/register/mPhone";
    }

    public String mobileResume() {
        return getServerNetAddressHost() + "mobile/resume";
    }

    public String getAlbumData() {
        return getServerNetAddressHost() + "mobile/others/ca/album/track";
    }

    public String postUserLocationInfo() {
        // Built on getLocationHost, so it follows the environment: location-web/collectPosInfo on
        // the chosen location host.
        return getLocationHost() + "collectPosInfo";
    }

    public String updateAppConfig() {
        return getServerNetAddressHost() + "mobile/switch/app_set";
    }


    public String getXDCSCollect() {
        // getPostCDN builds the same string. Both follow the XDCS collector host chosen by
        // environment.
        return getXDCSCollectAddressHost() + "api/v1/cdnAndroid";
    }

    public String getPostIting() {
        return getXDCSCollectAddressHost() + "api/v1/statistics";
    }

    public String getPostOnlineAd() {
        return getXDCSCollectAddressHost() + "api/v1/adRealTime";
    }

    public String getPostCDN() {
        return getXDCSCollectAddressHost() + "api/v1/cdnAndroid";
    }

    public String getPostErrorInfo() {
        // uploadAdPlayData builds the same realtime collector URL.
        return getXDCSCollectAddressHost() + "api/v1/realtime";
    }

    public String getPostOfflineData() {
        return getXDCSCollectAddressHost() + "api/v1/offline";
    }

    public String getPostRegisterFlow() {
        return getXDCSCollectAddressHost() + "api/info/registerFlow";
    }

    public String collectError() {
        return getXDCSCollectAddressHost() + "api/v1/frontEnd";
    }

    public String isPostLikeTag() {
        return getServerNetAddressHost() + "csrv/coldboot/v1/posted";
    }

    public String userLikeInfo() {
        return getServerNetAddressHost() + "csrv/coldboot/v1/lovedTags";
    }

    public String getWelcomeAd() {
        // Ad host plus ting/loading, switching between production and test with environmentId.
        return getSERVER_XIMALAYA_AD() + "ting/loading";
    }

    public String getAdStat() {
        return getSERVER_XIMALAYA_AD() + "ting/implant";
    }

    public String getAdUrlPlayView() {
        // getPlayFragmentDirectAd builds the same ting/direct URL; getPlayCenterAd uses
        // ting/direct_v2 instead.
        return getSERVER_XIMALAYA_AD() + "ting/direct";
    }

    public String getPlayFragmentDirectAd() {
        return getSERVER_XIMALAYA_AD() + "ting/direct";
    }

    public String getPlayCenterAd() {
        return getSERVER_XIMALAYA_AD() + "ting/direct_v2";
    }

    public String getFeedAd() {
        return getSERVER_XIMALAYA_AD() + "ting/feed";
    }

    public String getHomeAd() {
        return getSERVER_XIMALAYA_AD() + "ting/home";
    }

    public String getRecordOffAd() {
        // Offline ad record path on the ad delivery host, outside the ting/ prefix used by most ad
        // builders.
        return getSERVER_XIMALAYA_AD() + "adrecord/offlineAdRecord";
    }

    public String getAnchorDetail() {
        return getServerNetAddressHost() + "mobile/others/ca/homePage";
    }

    public String getAlbumDataForCount() {
        return getServerNetAddressHost() + "mobile/others/album/track";
    }

    public String getCreateAlbum() {
        return getServerNetAddressHost() + "mobile/api1/upload/album_form";
    }

    public String getAlbumMyData() {
        return getServerNetAddressHost() + "mobile/my/album/track";
    }

    public String getAlbumDetail() {
        return getServerNetAddressHost() + "mobile/v1/album/detail";
    }

    public String getAlbumPageNewContents() {
        return getServerNetAddressHost() + "mobile/v1/album/rich";
    }

    public String getActivity() {
        // Activity host plus activity-web/activity; getActivities adds /activityList to the same
        // path.
        return getActivitiesHost() + "activity-web/activity";
    }

    public String getActivities() {
        return getActivitiesHost() + "activity-web/activity/activityList";
    }

    public String getAnchorRadio() {
        return getServerNetAddressHost() + "mobile/others/live";
    }

    public String getMyAlbumData() {
        return getServerNetAddressHost() + "mobile/my/albums";
    }

    public String getMyTracks() {
        return getServerNetAddressHost() + "mobile/my_tracks";
    }

    public String getAlbumTrackList() {
        return getServerNetAddressHost() + "mobile/v1/album/track";
    }

    public String getAlbumTrackListV2() {
        return getServerNetAddressHost() + "mobile/v1/album/track/v2";
    }

    public String getAlbumHomePage() {
        return getServerNetAddressHost() + "mobile/v1/album";
    }

    public String getMyTracksNew() {
        return getServerNetAddressHost() + "mobile/v1/my/tracks";
    }

    public String getTrackDownloadInfo(String quality, String trackId) {
        // Both arguments are inserted as given. quality "q" and trackId "42" give the main host
        // followed by mobile/download/q/track/42, and a null argument appears as "null".
        return getServerNetAddressHost() + "mobile/download/" + quality + "/track/" + trackId;
    }

    public String getTrackDownloadInfoV1(String quality, String trackId) {
        // Like getTrackDownloadInfo under a v1 segment, with ts-<millis> appended after the track
        // id.
        return getServerNetAddressHost() + "mobile/download/v1/" + quality + "/track/" + trackId + "/ts-" + System.currentTimeMillis();
    }

    public String getBuyedWithoutDownloadTracks() {
        // Path lacks the mobile/ prefix used by the V1 variant, getBuyedWithoutDownloadTracksV1.
        return getServerNetAddressHost() + "v1/download/album/paid";
    }

    public String getUserFavoritTrack() {
        return getServerNetAddressHost() + "mobile/v1/artist/favorites/track";
    }

    public String getUserFollowPeople() {
        return getServerNetAddressHost() + "mobile/others/following";
    }

    public String getUserFensPeople() {
        return getServerNetAddressHost() + "mobile/others/follower";
    }

    public String getAnchorAllAlbum() {
        return getServerNetAddressHost() + "mobile/v1/artist/albums";
    }

    public String getAnchorAlbum() {
        // Builds the same string as getAnchorAllAlbum.
        return getServerNetAddressHost() + "mobile/v1/artist/albums";
    }

    public String getMyAllAlbum() {
        return getServerNetAddressHost() + "mobile/v1/my/albums";
    }

    public String getAnchorAllTrack() {
        return getServerNetAddressHost() + "mobile/v1/artist/tracks";
    }

    public String getAlbumNotice() {
        // Album notice and anchor banner ads use the ad delivery host, so they follow the
        // environment.
        return getSERVER_XIMALAYA_AD() + "ting/album";
    }

    public String getAnchorBannerAd() {
        return getSERVER_XIMALAYA_AD() + "ting/broadcaster";
    }

    public String uploadAdPlayData() {
        return getXDCSCollectAddressHost() + "api/v1/realtime";
    }

    public String getAlbumSimpleInfo() {
        return getServerNetAddressHost() + "mobile/album/paid/info";
    }

    public String getAlbumSimpleInfoForDownload() {
        return getServerNetAddressHost() + "mobile/v1/album/info";
    }

    public String getSystemMsg() {
        return getServerNetAddressHost() + "mobile/message/notice";
    }

    public String getInviteThird() {
        return getServerNetAddressHost() + "mobile/v1/auth/invite";
    }

    public String getVerifyCode() {
        return getServerNetAddressHost() + "passport/mobile/getVerifyCode";
    }

    public String getPswReset() {
        // Returns an HTML page path on the hybrid host rather than an API endpoint; the email set
        // and reset pages follow the same pattern.
        return getHybridHost() + "pages/profile/reset_password.html";
    }

    public String getChangeAccountInfo() {
        return getServerNetAddressHost() + "mobile/user/account";
    }

    public String doModifyNicknameAndIntro() {
        return getServerNetAddressHost() + "mobile/user/profile";
    }

    public String getEmailSet() {
        return getHybridHost() + "pages/profile/set_email.html";
    }

    public String getEmailReset() {
        return getHybridHost() + "pages/profile/reset_email.html";
    }

    public String getPhoneReset() {
        // Hybrid host plus the bind API path, next to the HTML profile pages above.
        return getHybridHost() + "api/bind/replace_phone";
    }

    public String getReceiveComment() {
        return getServerNetAddressHost() + "mobile/message/in";
    }

    public String getSendComment() {
        return getServerNetAddressHost() + "mobile/message/out";
    }

    public String uploadTrack() {
        return getServerNetAddressHost() + "mobile/api1/upload/track_form";
    }

    public String uploadSubmit() {
        return getServerNetAddressHost() + "mobile/api1/upload/submit";
    }

    public String reportTrack() {
        return getServerNetAddressHost() + "mobile/report/track/create";
    }

    public String getAnchorInfo() {
        return getServerNetAddressHost() + "mobile-user/artist/intro";
    }

    public String getTracksIsLike() {
        return getServerNetAddressHost() + "mobile/track/relation";
    }

    public String commentDel() {
        return getServerNetAddressHost() + "mobile/comment/delete";
    }

    public String getContentMsg() {
        return getServerNetAddressHost() + "mobile/message/invite/content";
    }

    public String commentLike() {
        return getServerNetAddressHost() + "comment-mobile/like";
    }

    public String reportAlbumComment() {
        return getServerNetAddressHost() + "mobile/report/album/commentAndReply";
    }

    public String deductIntegral() {
        return getServerNetAddressHost() + "mobile/api1/point/query/deduct/rest";
    }

    public String likeSound() {
        return getServerNetAddressHost() + "mobile/favorite/track";
    }

    public String setNickname() {
        return getServerNetAddressHost() + "passport/register/nickname";
    }

    public String getSinaWeiboUrl() {
        // Fixed external endpoints returned as literals. environmentId has no effect on them.
        return "https://api.weibo.com/2/statuses/update.json";
    }

    public String getSinaWeiboUrlWithPic() {
        return "https://api.weibo.com/2/statuses/upload_url_text.json";
    }

    public String getQQAccessTokenSecond() {
        return "https://graph.qq.com/oauth2.0/me";
    }

    /**
     * Token exchange path on the production main host, independent of the environment.
     */
    public String getAccessToken() {//获取第三方token
        return getServerNetAddressHost() + "thirdparty-portal/v1/xm/auth/login";
    }

    public String changeCity() {
        return getServerNetAddressHost() + "mobile/discovery/v1/city/change";
    }

    public String getCityList() {
        return getServerNetAddressHost() + "mobile/discovery/v1/city/list";
    }

    public String getCityTabs() {
        return getServerNetAddressHost() + "mobile/discovery/v1/city/tab";
    }

    public String getRecommendItemRefresh() {
        return getServerNetAddressHost() + "mobile/discovery/v1/albums";
    }

    public String getRecommendMoreData() {
        return getServerNetAddressHost() + "mobile/discovery/v1/recommend/albums";
    }

    public String getHomeData() {
        return getServerNetAddressHost() + "mobile/discovery/v3/recommend";
    }

    public String getRecommendCityRefreshData() {
        return getServerNetAddressHost() + "mobile/discovery/v2/city/albums";
    }

    public String getRecommendPaidRefreshData() {
        return getServerNetAddressHost() + "mobile/discovery/v1/guessYouLike/paidCategory";
    }

    public String getCityRecommendAlbum() {
        return getServerNetAddressHost() + "mobile/discovery/v1/city/recommendContent";
    }

    public String getCityAlbumList() {
        return getServerNetAddressHost() + "mobile/discovery/v1/city/album";
    }

    public String getAllCategories() {
        return getServerNetAddressHost() + "mobile/discovery/v1/categories";
    }

    public String getCityRadioList() {
        return getServerNetAddressHost() + "mobile/discovery/v1/city/radio";
    }

    public String getCityAlbumByMetadata() {
        return getServerNetAddressHost() + "mobile/discovery/v1/city/metadataAlbum";
    }

    public String getCurrentRadioProgramUrl() {
        // Appends radio to the v1 radio prefix, so it follows the environment.
        return getServerRadioHost() + "radio";
    }

    public String getTrackImages() {
        return getServerNetAddressHost() + "mobile/track/images";
    }

    public String getTrackCountUrl() {
        return getServerNetAddressHost() + "nyx/v1/track/count/android";
    }

    public String getPrivateSettingUrl() {
        // Built on getServerSkinHost, so it uses the main host in production and
        // SERVER_NET_HOST_DEBUG otherwise.
        return getServerSkinHost() + "m/get_common_private_settings";
    }

    public String getSetPrivateUrl() {
        return getServerSkinHost() + "m/set_common_private_settings";
    }

    /**
     * The radio, anchor live and activity live statistics and count URLs share the nyx/v1/ prefix
     * and android suffix on the main host.
     */
    public String getRadioStatisticsUrl() {
        return getServerNetAddressHost() + "nyx/v1/radio/statistic/android";
    }

    public String getLiveStatisticsUrl() {
        return getServerNetAddressHost() + "nyx/v1/anchorlive/statistic/android";
    }

    public String getActivityStatisticsUrl() {
        return getServerNetAddressHost() + "nyx/v1/activitylive/statistic/android";
    }

    public String getActivityCountUrl() {
        return getServerNetAddressHost() + "nyx/v1/activitylive/count/android";
    }

    public String getRadioCountUrl() {
        return getServerNetAddressHost() + "nyx/v1/radio/count/android";
    }


    public String getCategoryKeywords() {
        return getServerNetAddressHost() + "mobile/discovery/v1/category/keywords";
    }

    public String getCategoryRecommends() {
        // Uses the v4 category recommends path; the other category builders here use v1 or v2.
        return getServerNetAddressHost() + "mobile/discovery/v4/category/recommends";
    }

    public String getCategorySpecail() {
        return getServerNetAddressHost() + "mobile/discovery/v2/categories";
    }

    public String getCategoryAlbums() {
        return getServerNetAddressHost() + "mobile/discovery/v2/category/keyword/albums";
    }

    public String getSpecialListenList() {
        return getServerNetAddressHost() + "mobile/discovery/v1/special/list";
    }

    public String getPlayPageInfo() {
        return getServerNetAddressHost() + "v1/track/ca/playpage";
    }

    public String getNewsContentCategory() {
        return getServerNetAddressHost() + "mobile/discovery/v1/news/tab";
    }


    public String getNonceUrl() {
        return getServerNetAddressHost() + "mobile/nonce/app";
    }

    public String getMemberListUrl() {
        return getServerNetAddressHost() + "mobile/discovery/v1/member/list";
    }

    public String getSquareListUrl() {
        return getServerNetAddressHost() + "mobile/discovery/v1/square/list";
    }

    public String getMemberCardListUrl() {
        // The membership builders here start from getMemberAddressHost, which returns the same
        // hosts as getMpAddressHost.
        return getMemberAddressHost() + "membership/membercard/v1/";
    }

    public String getIsShowMemberInfoUrl() {
        return getMemberAddressHost() + "membership/memberproduct/show/v1/owner/";
    }

    public String getMemberPageDetailUrl() {
        return getMemberAddressHost() + "membership/memberinfo/v1/owner/";
    }

    public String getMemberProductIdUrl() {
        return getMemberAddressHost() + "membership/memberinfo/card/detail/v1/productid/";
    }

    public String getMemberCardDetailUrl() {
        return getMemberAddressHost() + "membership/memberinfo/card/detail/v1/id/";
    }

    public String getMemberPaySuccessUrl() {
        return getMemberAddressHost() + "membership/memberorder/context/succeed/v1/memberproductid/";
    }

    public String getMemberPayDetailUrl() {
        return getMemberAddressHost() + "membership/memberorder/context/confirmation/v1/memberproductid/";
    }

    public String getMemberPayUrl() {
        return getMemberAddressHost() + "membership/order/placeorder/v1";
    }

    public String getMemberAddressHost() {
        // Same choice as getMpAddressHost: SERVER_MP_ADDRESS for environment 1 and
        // SERVER_MP_ADDRESS_DEBUG otherwise.
        if (BaseConstants.environmentId == 1) {
            return SERVER_MP_ADDRESS;
        }
        return SERVER_MP_ADDRESS_DEBUG;
    }

    public String getMemberPayParamsUrl() {
        // Membership prepay parameters are built on getMpAddressHost rather than
        // getMemberAddressHost, which yields the same host.
        return getMpAddressHost() + "membership/order/thirdpartypay/prepare/membership/v2";
    }

    public String getUseFollowStatue() {
        return getServerNetAddressHost() + "mobile/user/relation";
    }

    public String getAnchorCategory() {
        return getServerNetAddressHost() + "mobile/discovery/v1/anchor/categoryWithFamous";
    }

    public String getXDCSCollectAddressHost() {
        // Reads the public, non-final XDCS_COLLECT_ADDRESS fields at call time. Collector URLs
        // therefore reflect both the environment and any reassignment of those fields.
        if (BaseConstants.environmentId == 1) {
            return XDCS_COLLECT_ADDRESS;
        }
        return XDCS_COLLECT_ADDRESS_DEBUG;
    }

    /**
     * 搜索热词
     */
    public String getSearchHint() {
        // Built on the search host, which ignores the environment.
        return getSearchHost() + "searchGuideWord";
    }

    public String getSearchHotWordUrl() {
        return getSearchHost() + "hotWordV2";
    }

    public String deleteFeed() {
        return getServerNetAddressHost() + "feed/v1/feed/event/delete";
    }

    public String getEndPoint() {
        return "https://api.weibo.com/2/friendships/create.json";
    }

    public String getSinaAccessToken() {
        return "https://api.weibo.com/oauth2/access_token";
    }

    public String getMeiZuRedirectUrl() {
        // Inline ternary: environment 1 gives the production www host and any other value gives
        // the test host, both with a trailing slash.
        return BaseConstants.environmentId == 1 ? "https://www.audiohub.example/" : "https://test.audiohub.example/";
    }

    public String getMeiZuTokenUrl() {
        // The trailing "?" lets query parameters follow directly. MEIZU_TOKEN_URL holds the same
        // literal, but this method does not read it.
        return "https://open-api.flyme.cn/oauth/token?";
    }

    public String getSoundReportUrl() {
        // Built on getMNetAddressHost, so the report page follows the environment.
        return getMNetAddressHost() + "carnival/voice_detection/index";
    }

    public String getLinkeyeUrl() {
        // LinkEye host chosen by environment, plus xmdns/get.
        return getServerLinkEyeHost() + "xmdns/get";
    }

    public String getServerLinkEyeHost() {
        if (BaseConstants.environmentId == 1) {
            return SERVER_LINK_EYE;
        }
        return SERVER_LINK_EYE_DEBUG;
    }

    public String getCollegeHost() {
        return "https://blog.audiohub.example/college/";
    }

    public String getFocusAd() {
        return getSERVER_XIMALAYA_AD() + "focusPicture";
    }

    public String getFreeListenList() {
        return getMpAddressHost() + "payable/wiretap/records";
    }

    public String shareFreeListenSuccess() {
        return getMpAddressHost() + "payable/wiretap";
    }

    public String getMyCouponList() {
        return getMNetAddressHost() + "coupons/all_valid_list";
    }

    public String getMNetAddressHost() {
        // m host chosen by environment. getSoundReportUrl, getMyCouponList and the read and record
        // guide pages build on it.
        if (BaseConstants.environmentId == 1) {
            return SERVER_NET_ADDRESS_M;
        }
        return SERVER_NET_ADDRESS_M_DEBUG;
    }

    public String getVipNetAddressHost() {
        // Refers to SERVER_VIP_URL and its debug twin declared just below; Java allows this
        // because the reference sits inside a method body.
        if (BaseConstants.environmentId == 1) {
            return SERVER_VIP_URL;
        }
        return SERVER_VIP_URL_DEBUG;
    }

    private static final String SERVER_VIP_URL = "https://vip.audiohub.example/";
    private static final String SERVER_VIP_URL_DEBUG = "https://vip.test.audiohub.example/";

    private final String MEIZU_TOKEN_URL = "https://open-api.flyme.cn/oauth/token?";

    public String getReadGuideUrl() {
        return getMNetAddressHost() + "third/android/read.html";
    }

    public String getRecordGuideUrl() {
        return getMNetAddressHost() + "third/android/record.html";
    }

    public String getRecordPaperUrl() {
        // Production and test hosts here differ in more than a test label: production uses an a
        // host, test uses the hybrid test host.
        if (BaseConstants.environmentId == 1) {
            return "https://a.audiohub.example/m/all/people/list";
        }
        return "https://hybrid.test.audiohub.example/m/all/people/list";
    }

    public final String getReportReasonUrl() {
        return getReportToServerHost() + "report/reasons";
    }

    public final String getReportSendReportUrl() {
        return getReportToServerHost() + "report";
    }

    public final String getReportToServerHost() {
        // Returns a host plus the ops-audit-report-app/ prefix; getReportReasonUrl and
        // getReportSendReportUrl append to it.
        if (BaseConstants.environmentId == 1) {
            return "https://m.audiohub.example/ops-audit-report-app/";
        }
        return "https://m.test.audiohub.example/ops-audit-report-app/";
    }


    private static final String SERVER_COUPON_RPC = "https://adcouponrpc.audiohub.example/";
    private static final String SERVER_COUPON_RPC_DEBUG = "https://adcouponrpc.test.audiohub.example/";

    /**
     * Built on getServerCouponRpc, which writes its hosts inline instead of reading
     * SERVER_COUPON_RPC or SERVER_COUPON_RPC_DEBUG.
     */
    public String getCouponsCount() {
        return getServerCouponRpc() + "getUsableCouponCount/v2";
    }

    public String getRedEnvelopeList() {
        return getServerCouponRpc() + "getUsableRedEnvelope";
    }

    public String feedTop() {
        return getServerNetAddressHost() + "feed/v1/feed/top/create";
    }

    public String feedTopCancel() {
        return getServerNetAddressHost() + "feed/v1/feed/top/delete";
    }

    public String getServerCouponRpc() {
        // Environment 1 yields the production coupon RPC host and any other value the test one;
        // both are literals equal to the constants above.
        if (BaseConstants.environmentId == 1) {
            return "https://adcouponrpc.audiohub.example/";
        }
        return "https://adcouponrpc.test.audiohub.example/";
    }

    public String getXimalayaADs() {
        return getSERVER_XIMALAYA_AD() + "ting";
    }

    public String getXimalayaCateADs() {
        return getSERVER_XIMALAYA_AD() + "ting/category";
    }

    public String getRewardStatus() {
        return getServerNetAddressHost() + "mobile/anchor_backend";
    }

    public String shareCouponForAlbum() {
        return getServerNetAddressHost() + "thirdparty-portal/v1/document/coupon/album";
    }

    public String shareCouponForActivity() {
        return getServerNetAddressHost() + "thirdparty-portal/v1/document/coupon/activity";
    }

    public String shareRedEnvelop() {
        return getServerNetAddressHost() + "thirdparty-portal/v1/document/coupon/redenvelope";
    }

    public String getWelcomeMadAd() {
        // Fixed external ad endpoint returned as a literal, unaffected by environmentId.
        return "https://ad.madserving.com/adcall/bidrequest";
    }

    public String updateSquareTabTimeUrl() {
        return getServerNetAddressHost() + "mobile/v1/no_read";
    }

    public String skinInfo() {
        // Skin URL on getServerSkinHost, so it follows the environment like the private settings
        // builders.
        return getServerSkinHost() + "appskin/skinUrl";
    }

    public String updataHead() {
        return getServerNetAddressHost() + "mobile/header/upload";
    }

    public String updataBackground() {
        return getServerNetAddressHost() + "mobile/appBackground/upload";
    }

    public String getRefundDataByOrderNo() {
        // The returned string still contains the literal {orderNo} placeholder; nothing in this
        // method fills it in.
        return getMpAddressHost() + "rfd/order/{orderNo}/refund";
    }

    public String getRefundDataByRefundId() {
        // Keeps the literal {refundId} placeholder in the path, as getRefundCancelUrl does before
        // its /cancel suffix.
        return getMpAddressHost() + "rfd/refund/{refundId}";
    }

    public String getPayPopAd() {
        return getSERVER_XIMALAYA_AD() + "ting/paypop";
    }

    public String getRefundRequestUrl() {
        // Keeps the literal {merchantOrderNo} placeholder, a different name from the {orderNo}
        // used by getRefundDataByOrderNo.
        return getMpAddressHost() + "rfd/order/{merchantOrderNo}/refund";
    }

    public String getRefundCancelUrl() {
        return getMpAddressHost() + "rfd/refund/{refundId}/cancel";
    }

    public String getYouzanAuthInfoNoLogin() {
        return getServerNetAddressHost() + "thirdparty-portal/v1/youzan/initToken";
    }

    /**
     * 获有赞的token
     */
    public String getYouzanAuthInfoLogin() {
        return getServerNetAddressHost() + "thirdparty-portal/v1/youzan/login";
    }

    public String logoutYouzan() {
        return getServerNetAddressHost() + "thirdparty-portal/v1/youzan/logout";
    }

    public String getQRTransfer() {
        return getServerNetAddressHost() + "thirdparty-share/transfer";
    }

    public String getSyncSettings() {
        return getServerNetAddressHost() + "football-portal/sync";
    }

    public String getDiffSettings(Map<String, String> params) {
        // Accumulates the query string separately so that an empty or null map adds nothing to the
        // base path.
        StringBuilder sb = new StringBuilder();
        // A null or empty map skips the loop, so the result is just the main host plus
        // football-portal/diff.
        if (null != params && params.size() > 0) {
            // Entries come out in the map's own iteration order, which sets the order of
            // parameters in the query.
            for (Map.Entry<String, String> entry : params.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                // An empty builder means this is the first entry, so it starts the query with "?".
                // StringBuilder.append writes a null key or value as the text "null".
                if (TextUtils.isEmpty(sb)) {
                    sb.append("?");
                    sb.append(key);
                    sb.append("=");
                    sb.append(value);
                } else {
                    // Later entries are joined with "&". Two entries a=1 and b=2, in that order,
                    // give football-portal/diff?a=1&b=2.
                    sb.append("&");
                    sb.append(key);
                    sb.append("=");
                    sb.append(value);
                }
            }
        }
        return getServerNetAddressHost() + "football-portal/diff" + sb.toString();
    }

    public String getMobileSettings() {
        return getServerNetAddressHost() + "mobile-settings/get";
    }

    public String setMobileSettings() {
        return getServerNetAddressHost() + "mobile-settings/v2/set";
    }

    public String getLastestPluginInfoListUrl() {
        // Ends with a slash after plugin/, leaving the path open for a further segment.
        return getServerNetAddressHost() + "nuwa-portal/check/plugin/";
    }

    public String getLastestCompInfoUrl() {
        // Appends the current epoch milliseconds directly after check/h5/, without a ts- prefix.
        return getServerNetAddressHost() + "nuwa-portal/check/h5/" + System.currentTimeMillis();
    }

    public String getPluginDownloadStatisticsUrl() {
        return getServerNetAddressHost() + "nuwa-portal/collect/";
    }

    public String getBlacklist() {
        return getServerNetAddressHost() + "mobile/settings/blacklist";
    }

    public String postXdcsNetWorkError() {
        // Network error feedback goes to the XDCS collector host, following the environment.
        return getXDCSCollectAddressHost() + "neterror/feedback";
    }

    public String getOfficeSessionListUrl() {
        return getServerNetAddressHost() + "chaos-notice-web/v1/message/preview/list";
    }

    public String getOfficeIdListUrl() {
        return getServerNetAddressHost() + "mobile/user/official/list";
    }

    public String getUids2NicknameUrl() {
        return getServerNetAddressHost() + "mobile/user/infos";
    }

    public String getDailyRecommendLoadUrl() {
        // Prefixed by getRecommendFlowHost, so outside environment 1 the result is just the
        // relative path recsys/daily/rec/load.
        return getRecommendFlowHost() + "recsys/daily/rec/load";
    }

    public String getDailyRecommendDislikeFeedbackUrl() {
        return getRecommendFlowHost() + "recsys/daily/rec/dislike";
    }

    public String getRecommendFlowListByLoad() {
        return getRecommendFlowHost() + "recsys/stream/load";
    }

    public String getRecommendFlowListByMore() {
        return getRecommendFlowHost() + "recsys/stream/query";
    }

    public String getRecommendFlowListByFeed() {
        return getRecommendFlowHost() + "recsys/stream/feed";
    }

    public String hateRecommendFlow() {
        return getRecommendFlowHost() + "recsys/stream/dislike";
    }

    public String getRecommendFlowHost() {
        // Environment 1 returns the recommend stream host. Any other value returns an empty
        // string, leaving every stream builder above with a path and no host.
        if (BaseConstants.environmentId == 1) {
            return SERVER_RECOMMEND_STREAM;
        } else {
            return "";
        }
    }

    public String getRecommendNegative() {
        // Same environment rule as getRecommendFlowHost, but returning the negative-feedback
        // service host in production.
        if (BaseConstants.environmentId == 1) {
            return SERVER_RECOMMEND_NEGATIVE;
        } else {
            return "";
        }
    }

    public String getRecommendUsers() {
        return getServerNetAddressHost() + "fans/user/recommend";
    }

    public String payForQuora(int answerId, double price) {
        // Both values are concatenated into the query. The double uses Double.toString, so a price
        // of 10 prints as 10.0, 9.9 as 9.9, and ten million as 1.0E7.
        return getHotLineHost() + "hotline/pay/answer?answerId=" + answerId + "&price=" + price;
    }

    public String getAnchorHotLine(long answerId, long trackId) {
        // Adds trackId as a query parameter; the single-argument overload further down builds the
        // same path without it.
        return getHotLineHost() + "hotline/answerer/" + answerId + "?trackId=" + trackId;
    }

    public String getHotLineMessage() {
        return getHotLineHost() + "message";
    }

    public String getQuoraDetail(int answerId, boolean b) {
        // true appends ?audition=play to the question path; false returns the bare path ending in
        // the id.
        if (b) {
            return getHotLineHost() + "hotline/question/" + answerId + "?audition=play";
        } else {
            return getHotLineHost() + "hotline/question/" + answerId;
        }
    }

    public String searchActivity() {
        // Built on the search host, which ignores the environment.
        return getSearchHost() + "activity";
    }

    public String searchByCouponId() {
        return getSearchHost() + "template/search/coupon";
    }

    public String getAdWelfare() {
        return getAdWelfAreHost() + "coupon";
    }

    public String getSkinAndSuperGiftUrl() {
        // Built on getSkinAndSuperGiftHost, which chooses hosts exactly as getServerSkinHost does.
        return getSkinAndSuperGiftHost() + "appskin/sync";
    }

    public String getSoftProgrammonitor() {
        return getSERVER_XIMALAYA_AD() + "ting/softprogrammonitor";
    }

    public String getSkinAndSuperGiftHost() {
        if (BaseConstants.environmentId == 1) {
            return SERVER_NET_ADDRESS;
        } else {
            return SERVER_NET_HOST_DEBUG;
        }
    }

    /**
     * 动态（电台）
     */
    public String createDynamicUrl() {
        // The dynamic feed builders all start from getTingAddressHost, which is the production
        // main host plus chaos/, so they do not follow the environment.
        return getTingAddressHost() + "v1/feed/create";
    }

    public String delDynamicUrl() {
        return getTingAddressHost() + "v1/feed/delete";
    }

    public String dynamicUpVoteUrl() {
        return getTingAddressHost() + "v1/feed/praise/list";
    }

    public String dynamicReplyCommentUrl() {
        return getTingAddressHost() + "v1/feed/comment/create";
    }

    public String dynamicRequestCommentUrl() {
        return getTingAddressHost() + "v1/feed/comment/list";
    }

    public String dynamicDetailUrl() {
        // Uses v2 for feed detail while create, delete, praise and comment use v1 under the same
        // chaos/ prefix.
        return getTingAddressHost() + "v2/feed/detail";
    }


    public String zanDynamicUrl() {
        return getTingAddressHost() + "v1/feed/praise/create";
    }

    public String cancleZanDynamicUrl() {
        return getTingAddressHost() + "v1/feed/praise/delete";
    }

    public String dynamicDeleteCommentUrl() {
        return getTingAddressHost() + "v1/feed/comment/delete";
    }

    public String dynamicReportCommentUrl() {
        return getTingAddressHost() + "v1/feed/comment/report";
    }

    public String dynamicReportUrl() {
        return getTingAddressHost() + "v1/feed/report";
    }

    public String dynamicMessageNumUrl() {
        return getTingAddressHost() + "v1/notice/unread/rec";
    }

    public String dynamicMessageUpvoteUrl() {
        return getTingAddressHost() + "v2/notice/praise/rec";
    }

    public String dynamicMessageCommentUrl() {
        return getTingAddressHost() + "v2/notice/comment/rec";
    }

    /**
     * 关注界面动态列表  (电台)
     */
    public String getFansDynamicUrl() {
        // The v2 feed list variants followings, user and other share the chaos/ prefix and differ
        // only in the last segment.
        return getTingAddressHost() + "v2/feed/list/followings";
    }

    /**
     * 用户个人页面的动态列表
     */
    public String getUserDynamicListUrl() {
        return getTingAddressHost() + "v2/feed/list/user";
    }

    /**
     * 他人个人页面的动态列表
     */
    public String getOtherUserDynamicListUrl() {
        return getTingAddressHost() + "v2/feed/list/other";
    }

    private String getTingAddressHost() {
        // Private. It appends chaos/ to getServerNetAddressHost and so ignores environmentId.
        return getServerNetAddressHost() + "chaos/";
    }

    public String getQuitAd() {
        return getSERVER_XIMALAYA_AD() + "ting/quit";
    }

    public String getActiveToken() {
        // The activation builders use getSERVER_XIMALAYA_ACT, so they follow the environment.
        return getSERVER_XIMALAYA_ACT() + "adrecord/nonce/active";
    }

    public String activateApp() {
        return getSERVER_XIMALAYA_ACT() + "adrecord/signature/channel";
    }

    public String getPayCommentAlbum() {
        return getServerNetAddressHost() + "mobile/v1/artist/myPayAlbums";
    }

    public String getAdsData() {
        return getSERVER_XIMALAYA_AD() + "soundPatch";
    }

    public String getPopAd() {
        return getSERVER_XIMALAYA_AD() + "ting/popup";
    }

    public String getAnchorHotLine(long answerId) {
        // Overload without trackId: the hotline host plus hotline/answerer/ and the id, with no
        // query string.
        return getHotLineHost() + "hotline/answerer/" + answerId;
    }

    public String checkNickname() {
        return getServerNetAddressHost() + "passport/register/check-nickname";
    }

    public String getBulletTrackList() {
        return getServerNetAddressHost() + "mobile/discovery/v1/recommend/bulletArea";
    }

    public final String getLiveHomePageFocusImage() {
        return getServerNetAddressHost() + "mobile/discovery/v1/focus/list";
    }

    private final String SERVER_API_ADDRESS_S = "https://api.audiohub.example/";


    public String getAnchorRankDaily() {
        // Gift rank builders append paths that start with "/" because getAnchorRankBaseUrl ends
        // without one.
        return getAnchorRankBaseUrl() + "/v1/gift/rank/anchor/daily";
    }

    public String getAnchorRankWeek() {
        return getAnchorRankBaseUrl() + "/v1/gift/rank/anchor/week";
    }

    public String getAnchorRankTotal() {
        return getAnchorRankBaseUrl() + "/v1/gift/rank/anchor/total";
    }

    public String getAnchorRanFansWeek() {
        return getAnchorRankBaseUrl() + "/v1/gift/rank/fans/week";
    }

    public String getAnchorRankTrackSingle() {
        return getAnchorRankBaseUrl() + "/v1/gift/rank/fans/track";
    }

    public String getAnchorRankLiveSingle() {
        return getAnchorRankBaseUrl() + "/v1/gift/rank/fans/live";
    }

    public String getPostCollectAlbumsCollect() {
        // Puts a mobile/ path on the hybrid host rather than on the main host used by the other
        // subscribe endpoints.
        return getHybridHost() + "mobile/album/subscribe/batch";
    }

    public String ginsightReceive() {
        // Fixed external endpoint returned as a literal, unaffected by environmentId.
        return "https://openapi.gi.igexin.com/getTag";
    }

    public String sendGiuid() {
        // Writes the production main host inline rather than calling getServerNetAddressHost,
        // though both give the same prefix.
        return "https://mobile.audiohub.example/persona-web/addTags";
    }

    public String getDuiBaUrl() {
        // Same literal as URL_GET_DUIBAURL, but returned inline, so reassigning that field does
        // not change this result.
        return "https://3rd.audiohub.example/point-thirdparty/duiba/url/create";
    }

    public String listenCalendarUrl() {
        // Puts a payable/ path on getMemberAddressHost, which resolves to the same host as
        // getMpAddressHost in both environments.
        return getMemberAddressHost() + "payable/expertbook";
    }
}
