/*
 * Builds the URLs the app uses to reach its servers: each getter joins a host and a fixed path and
 * returns a new String on every call. The host comes from comparing AppConstants.environmentId
 * with 1, where 1 picks the non-DEBUG constant and any other value picks the DEBUG or test one.
 * Static getters read static constants. Instance getters read private final fields and are usually
 * reached through the lazily created singleton from getInstanse. Nothing is cached, so every call
 * re-reads environmentId and a change to it shows up in the next URL built. Most URLs are layered:
 * a base helper such as getPersonLiveBaseUrl, getCommentBaseUrl or getTingAddressHost is extended
 * by many endpoint methods, and a few methods also add a millisecond timestamp or caller values.
 */
package com.ximalaya.evtaria.UrlConstants;

import android.text.TextUtils;

import com.sylador.ting.android.framework.opensdk.constants.AppConstants;

import java.util.Iterator;
import java.util.Map;

/**
 * Every instance field is a final constant string, so the singleton and any object made through
 * the public constructor return identical URLs. The only mutable state is in the public non-final
 * static strings below, and it is shared by all instances.
 */
public class UrlConstants {
    /**
     * Read only by getThirdPartHost. Unlike most hosts here, neither value ends with a slash, so
     * anything appended to that getter's result must start with its own slash.
     */
    private static final String THIRD_PARTY_ADDRESS = "http://3rd.audiohost.example";
    private static final String THIRD_PARTY_ADDRESS_DEBUG = "http://3rd.test.audiohost.example";

    /**
     * Read only by the static getTrackPayUrl, which appends its own path to whichever of the two
     * values environmentId selects.
     */
    private static final String TRACK_PAY_URI = "http://mpay.audiohost.example/";
    private static final String TRACK_PAY_URI_DEBUG = "http://mpay.dev.test.audiohost.example/";
    /**
     * Host pair for getTrackPayDownloadUrl. The trailing slash lets "download/" be joined without
     * a separator.
     */
    private static final String TRACK_AUDIO_PAY_URI = "http://audio.pay.audiocdn.example/";
    private static final String TRACK_AUDIO_PAY_URI_DEBUG = "http://audio.pay.test.audiocdn.example/";
    /**
     * Read by getPlayRecordHost, which is the single place that chooses between these two. Both
     * play-record URLs are built on top of that choice.
     */
    private static final String PLAY_RECORD = "http://play.audiohost.example/";
    private static final String PLAY_RECORD_TEST = "http://play.test.audiohost.example/";
    /**
     * Read only by getLiveServerHost. That choice feeds getServerRadioHost, the v2 and v4 radio
     * hosts, the scene-live base and the live authorize base, so changing one value here moves all
     * of them.
     */
    private static final String LIVE_SERVER_ADDRESS = "http://live.audiohost.example/";
    private static final String LIVE_SERVER_ADDRESS_DEBUG = "http://live.test.audiohost.example/";
    private static final String SCENE_LIVE_ADDRESS = "http://live.audiohost.example/live-activity-web/";
    private static final String SCENE_LIVE_ADDRESS_DEBUG = "http://live.test.audiohost.example/live-activity-web/";
    /**
     * Coupon host pair chosen by getServerCouponRpc. It is the base for the coupon-count and
     * red-envelope endpoints.
     */
    private static final String SERVER_COUPON_RPC = "http://adcouponrpc.audiohost.example/";
    private static final String SERVER_COUPON_RPC_DEBUG = "http://adcouponrpc.test.audiohost.example/";
    /**
     * Host pair for getServerLinkEyeHost, which getLinkeyeUrl extends with its path.
     */
    private static final String SERVER_LINK_EYE = "http://linkeye.audiohost.example/";
    private static final String SERVER_LINK_EYE_DEBUG = "http://linkeye.test.audiohost.example/";
    private static final String SERVER_SKIN = "http://mobile.audiohost.example/";
    private static final String SERVER_SKIN_DEBUG = "http://test.audiohost.example/";
    /**
     * Chosen by getVipNetAddressHost. Nothing else in this class reads these two constants.
     */
    private static final String SERVER_VIP_URL = "http://vip.audiohost.example/";
    private static final String SERVER_VIP_URL_DEBUG = "http://vip.test.audiohost.example/";

    //请求地址 正常、2为解析异常、1为请求异常(没能访问，异常地址等）、4为请求接口异常(404,502等)，3为请求成功
    public static final int REQUEST_SUCCESS = 3;
    public static final int REQUEST_ERROR = 1;
    public static final int ANALYSIS_ERROR = 2;
    public static final int REQUEST_FAIL = 4;//请求失败

    public static final String HTTP_DNS_CONFIG_HOST = "http://dns.audiohost.example/";// 针对 httpdns 线上地址

    /**
     * Joined once during class initialization from two compile-time constants. It does not depend
     * on environmentId, so every environment gets the same DNS config address.
     */
    public static final String HTTP_DNS_CONFIG = HTTP_DNS_CONFIG_HOST + "xdns/iplist";//httpdns 线上地址路径

    /**
     * Returns the constant unchanged. Unlike almost every other getter here, it has no environment
     * switch.
     */
    public static String getHttpDnsConfigUrl() {
        return HTTP_DNS_CONFIG;
    }

    /**
     * Static, so it can be called without the singleton. An environmentId of exactly 1 selects the
     * production pay host; 0, 2, negatives and every other value select the debug host. In both
     * cases the result ends in a slash.
     */
    public static String getTrackPayUrl() {
        String url = "";
        if (1 == AppConstants.environmentId) {
            url = TRACK_PAY_URI + "mobile/track/pay/";
        } else {
            url = TRACK_PAY_URI_DEBUG + "mobile/track/pay/";
        }
        return url;
    }

    /**
     * Follows the same pattern as getTrackPayUrl but uses the audio-pay host pair. For example,
     * environmentId 1 yields the production host followed by "download/".
     */
    public static String getTrackPayDownloadUrl() {
        String url = "";
        if (1 == AppConstants.environmentId) {
            url = TRACK_AUDIO_PAY_URI + "download/";
        } else {
            url = TRACK_AUDIO_PAY_URI_DEBUG + "download/";
        }
        return url;
    }

    /**
     * Single switch point for the play-record host. Both getPlayRecordUrl and getPlayLiveRecordUrl
     * call it, so they always agree on the environment.
     */
    public static String getPlayRecordHost() {
        String url = "";
        if (1 == AppConstants.environmentId) {
            url = PLAY_RECORD;
        } else {
            url = PLAY_RECORD_TEST;
        }
        return url;
    }

    /**
     * Because it calls getPlayRecordHost on each invocation, the path is joined to whichever host
     * environmentId selects at that moment.
     */
    public static String getPlayRecordUrl() {
        return getPlayRecordHost() + "mobile/tracks/record/t";
    }

    public static String getPlayLiveRecordUrl() {
        return getPlayRecordHost() + "live/listened/record";
    }

    /**
     * The main mobile API host. Most endpoint methods below are built on it, so its environment
     * choice decides where nearly all requests go. The production value uses https.
     */
    public String getServerNetAddressHost() {
        return 1 == AppConstants.environmentId ? SERVER_NET_ADDRESS : SERVER_NET_ADDRESS_DEBUG;
    }

    /**
     * Reads the VIP host pair. This is the only place that pair is used.
     */
    public String getVipNetAddressHost() {
        return 1 == AppConstants.environmentId ? SERVER_VIP_URL : SERVER_VIP_URL_DEBUG;
    }

    /**
     * Push-service host. Only pushReceive and pushClick build on it; getPushSet and setPushSet use
     * the main host instead.
     */
    public String getServerPushHost() {
        return 1 == AppConstants.environmentId ? SERVER_NET_PUSH : SERVER_NET_PUSH_TEST;
    }

    /**
     * Ad-serving host. The ting/... ad endpoints, soundPatch, focusPicture and
     * adrecord/offlineAdRecord all join their paths to this result.
     */
    public String getSERVER_XIMALAYA_AD() {
        return 1 == AppConstants.environmentId ? SERVER_XIMALAYA_AD : SERVER_XIMALAYA_AD_DEBUG;
    }

    /**
     * Second ad host. It is used only by getActiveToken and activateApp, which place their
     * adrecord paths under it.
     */
    public String getSERVER_XIMALAYA_ACT() {
        return 1 == AppConstants.environmentId ? SERVER_XIMALAYA_ACT : SERVER_XIMALAYA_ACT_DEBUG;
    }

    public String getUploadNetAddress() {
        return 1 == AppConstants.environmentId ? UPLOAD_NET_ADDRESS : UPLOAD_NET_ADDRESS_DEBUG;
    }

    /**
     * Activity host. Both getActivities and getActivity add "activity-web/activity" paths to it.
     */
    public String getActivitiesHost() {
        return 1 == AppConstants.environmentId ? SERVER_ACTIVITY_ADDRESS : SERVER_ACTIVITY_ADDRESS_DEBUG;
    }

    /**
     * Reads the USERINFO constant pair. The phone-binding, password-reset, email pages, reward
     * list, batch subscribe and guide-article URLs are built on this result.
     */
    public String getHybridHost() {
        return 1 == AppConstants.environmentId ? SERVER_USERINFO_ADDRESS : SERVER_USERINFO_ADDRESS_DEBUG;
    }

    public String getServerLinkEyeHost() {
        return 1 == AppConstants.environmentId ? SERVER_LINK_EYE : SERVER_LINK_EYE_DEBUG;
    }

    /**
     * Chains two layers: getLiveServerHost picks the environment, then "live-web/v1/" is added.
     * Every v1 radio endpoint inherits both parts.
     */
    public String getServerRadioHost() {
        return getLiveServerHost() + "live-web/v1/";
    }

    /**
     * Appends "location-web/" in both branches, so callers always get a host already inside that
     * path. getLocation, postUserLocationInfo and getInternationalCode extend it.
     */
    public String getLocationHost() {
        return 1 == AppConstants.environmentId ? URL_LOCATION_SERVICE + "location-web/" : URL_LOCATION_SERVICE_DEBUG + "location-web/";
    }

    /**
     * Search host pair. Suggest, hot word, hint, activity, coupon-template and A/B-test URLs are
     * formed from it.
     */
    public String getSearchHost() {
        return 1 == AppConstants.environmentId ? SEARCH : SEARCH_DEBUG;
    }

    /**
     * Returns the same constant whatever environmentId is, so the rec-association URLs never
     * switch to a test host.
     */
    public String getARHost() {
        return SERVER_NET_ADDRESS_AR;
    }

    /**
     * The "m." host pair. It backs the coupon list, the record/read guide pages and the voice
     * detection page.
     */
    public String getMNetAddressHost() {
        return 1 == AppConstants.environmentId ? SERVER_NET_ADDRESS_M : SERVER_NET_ADDRESS_M_DEBUG;
    }

    /**
     * Reads the public static XDCS fields on each call. Reassigning those fields elsewhere
     * therefore redirects every collector URL built afterwards.
     */
    public String getXDCSCollectAddressHost() {
        return 1 == AppConstants.environmentId ? XDCS_COLLECT_ADDRESS : XDCS_COLLECT_ADDRESS_DEBUG;
    }

    /**
     * Reads the same constant pair as getMpAddressHost, so member and payment endpoints always
     * resolve to the same host.
     */
    public String getMemberAddressHost() {
        return 1 == AppConstants.environmentId ? SERVER_MP_ADDRESS : SERVER_MP_ADDRESS_DEBUG;
    }

    /**
     * Hotline host pair. It is the base for the question, payment, answerer and message URLs.
     */
    public String getHotLineHost() {
        return 1 == AppConstants.environmentId ? SERVER_HOTLINE_ADDRESS : SERVER_HOTLINE_ADDRESS_DEBUG;
    }

    public String getMpAddressHost() {
        return 1 == AppConstants.environmentId ? SERVER_MP_ADDRESS : SERVER_MP_ADDRESS_DEBUG;
    }

    /**
     * In production it returns the recommend-stream base. For any other environmentId it returns
     * an empty string, so for example getRecommendFlowListByLoad then returns just
     * "recsys/stream/load".
     */
    public String getRecommendFlowHost() {
        return 1 == AppConstants.environmentId ? SERVER_RECOMMEND_STREAM : "";
    }

    /**
     * Shows the same environment behaviour as getRecommendFlowHost: outside environment 1 the
     * result is an empty string.
     */
    public String getRecommendNegative() {
        return 1 == AppConstants.environmentId ? SERVER_RECOMMEND_NEGATIVE : "";
    }

    /**
     * Base for every album comment endpoint below. It ends with "comment-mobile/", so paths such
     * as "album/like" join without a leading slash.
     */
    public String getCommentBaseUrl() {
        return getCommentHost() + "comment-mobile/";
    }

    /**
     * Production reuses the main mobile host, but other environments use a dedicated comment test
     * host. The two branches therefore differ in host family, not just in a test subdomain.
     */
    private String getCommentHost() {
        return 1 == AppConstants.environmentId ? SERVER_NET_ADDRESS : SERVER_COMMENT_DEBUG;
    }

    /**
     * Ad-welfare host pair. Both adSyncpromo and getAdWelfare append to it.
     */
    public String getAdWelfAreHost() {
        return 1 == AppConstants.environmentId ? SERVER_ADWELFARE : SERVER_ADWELFARE_DEBUG;
    }

    /**
     * Coupon RPC host chosen per environment. getCouponsCount and getRedEnvelopeList append their
     * paths directly after its trailing slash.
     */
    public String getServerCouponRpc() {
        return 1 == AppConstants.environmentId ? SERVER_COUPON_RPC : SERVER_COUPON_RPC_DEBUG;
    }

    /**
     * volatile ensures that a thread seeing a non-null reference also sees a fully constructed
     * object. Double-checked locking in getInstanse relies on this.
     */
    private static volatile UrlConstants singleton;

    /**
     * The first null check skips locking once the instance exists. The second check, inside the
     * class lock, stops two threads that both passed the first check from creating two instances.
     */
    public static UrlConstants getInstanse() {
        if (singleton == null) {
            synchronized (UrlConstants.class) {
                if (singleton == null) {
                    singleton = new UrlConstants();
                }
            }
        }
        return singleton;
    }

    /**
     * Public, so instances can be created apart from the singleton. They return the same URLs
     * because all instance state is constant.
     */
    public UrlConstants() {
    }

    /**
     * Public and non-final, unlike the other hosts. Any code can reassign it, and
     * getXDCSCollectAddressHost picks up the new value on its next call.
     */
    public static String XDCS_COLLECT_ADDRESS = "http://xdcs-collector.audiohost.example/";
    public static String XDCS_COLLECT_ADDRESS_DEBUG = "http://xdcs-collector.test.audiohost.example/";

    //线上正式环境

    private final String SERVER_NET_PUpushReceiveSH = "http://pns.audiohost.example/";
    //测试环境
    private final String SERVER_NET_PUSH_TEST = "http://pns.test.audiohost.example/";

    /**
     * Production push host. getServerPushHost returns it when environmentId is 1.
     */
    private final String SERVER_NET_PUSH = "http://pns.audiohost.example/";

    //线上正式环境
    private final String SERVER_NET_ADDRESS = "https://mobile.audiohost.example/";

    /**
     * Production "m." host returned by getMNetAddressHost.
     */
    private final String SERVER_NET_ADDRESS_M = "http://m.audiohost.example/";//正式

    /**
     * Production ad host behind getSERVER_XIMALAYA_AD.
     */
    private final String SERVER_XIMALAYA_AD = "http://adse.audiohost.example/";

    private final String SERVER_XIMALAYA_ACT = "http://ad.audiohost.example/";

    private final String SERVER_ACTIVITY_ADDRESS = "http://activity.audiohost.example/";

    /**
     * Production value for getHybridHost, despite the USERINFO name.
     */
    private final String SERVER_USERINFO_ADDRESS = "http://hybrid.audiohost.example/";

    private final String UPLOAD_NET_ADDRESS = "http://upload.audiohost.example/";//正式地址

    private final String SEARCH = "http://search.audiohost.example/";//正式地址

    private final String URL_LOCATION_SERVICE = "http://location.audiohost.example/";

    /**
     * Used in every environment through getARHost; there is no debug counterpart.
     */
    private final String SERVER_NET_ADDRESS_AR = "http://ar.audiohost.example/";

    // 相关域名
    private final String SERVER_NET_HOST = "http://www.audiohost.example/";

    private final String SERVER_MP_ADDRESS = "http://mp.audiohost.example/";

    private final String SERVER_ADWELFARE = "http://adwelfare.audiohost.example/";

    private final String SERVER_HOTLINE_ADDRESS = "http://hotline.audiohost.example/";

    // 推荐流
    private final String SERVER_RECOMMEND_STREAM = "http://ifm.audiohost.example/recsys-stream-query/";

    /**
     * Production base for recommendation feedback. getRecommendNegative has no test value and
     * returns an empty string outside environment 1.
     */
    private final String SERVER_RECOMMEND_NEGATIVE = "http://ifm.audiohost.example/recsys-negative-service/";

    //服务器地址  测试地址

    private final String SERVER_HOTLINE_ADDRESS_DEBUG = "http://hotline.test.audiohost.example/";


    //h5域名
    private final String SERVER_NET_HOST_DEBUG = "http://test.audiohost.example/";

    /**
     * Debug counterpart of the main mobile host. Like the production value, it uses https.
     */
    private final String SERVER_NET_ADDRESS_DEBUG = "https://mobile.test.audiohost.example/";//Debug测试服务器地址

    private final String SERVER_NET_ADDRESS_M_DEBUG = "http://m.test.audiohost.example/";//Debug测试服务器地址

    private final String SERVER_XIMALAYA_AD_DEBUG = "http://adse.test.audiohost.example/";

    private final String SERVER_XIMALAYA_ACT_DEBUG = "http://ad.test.audiohost.example/";

    private final String SERVER_ACTIVITY_ADDRESS_DEBUG = "http://activity.test.audiohost.example/";

    private final String SERVER_USERINFO_ADDRESS_DEBUG = "http://hybrid.test.audiohost.example/";

    private final String UPLOAD_NET_ADDRESS_DEBUG = "http://upload.test.audiohost.example/";//测试地址

    private final String SEARCH_DEBUG = "http://search.test.audiohost.example/";//测试地址

    private final String SERVER_MP_ADDRESS_DEBUG = "http://mp.test.audiohost.example/";

    /**
     * Used only outside production, through getCommentHost. In production, comments go to the main
     * mobile host instead.
     */
    private final String SERVER_COMMENT_DEBUG = "http://comment.test.audiohost.example/";

    private final String SERVER_ADWELFARE_DEBUG = "http://adwelfare.test.audiohost.example/";

    private final String URL_LOCATION_SERVICE_DEBUG = "http://location.test.audiohost.example/";

    /**
     * Returned whole, not as a host, by getCheckMicUrl. The path is already included, so callers
     * add nothing.
     */
    private static final String CHECK_MIC = "http://live.audiohost.example/mic_login";
    private static final String CHECK_MIC_DEBUG = "http://192.168.62.24:13001/mic_login";


    /**
     * The radio getters build their v1, v2 and v4 bases from getLiveServerHost. They do not read
     * these fields.
     */
    private final String HOME_PAGE_RADIO_V1 = "http://live.audiohost.example/live-web/v1/";
    private final String HOME_PAGE_RADIO_DEBUG_V1 = "http://live.test.audiohost.example/live-web/v1/";

    private final String HOME_PAGE_RADIO_V2 = "http://live.audiohost.example/live-web/v2/";
    private final String HOME_PAGE_RADIO_DEBUG_V2 = "http://live.test.audiohost.example/live-web/v2/";

    private final String HOME_PAGE_RADIO_V4 = "http://live.audiohost.example/live-web/v4/";
    private final String HOME_PAGE_RADIO_DEBUG_V4 = "http://live.test.audiohost.example/live-web/v4/";

    /**
     * Chosen by getCheckPersonalLiveHost. Both values give an explicit port and end with a slash,
     * so checkPersonLiveByGateWay can append "fly" directly.
     */
    private static final String CHECK_PERSONAL_LIVE_BY_GATEWAP = "http://203.0.113.114:2900/";
    private static final String CHECK_PERSONAL_LIVE_BY_GATEWAP_DEBUG = "http://192.168.3.131:2900/";

    /**
     * Neither value has a trailing slash. Paths added to getPersonalLivePlayStatisticsHost must
     * therefore start with "/".
     */
    private static final String PERSONAL_LIVE_PLAY_STATISTICS = "http://play.audiohost.example";
    private static final String PERSONAL_LIVE_PLAY_STATISTICS_DEBUG = "http://play.test.audiohost.example";

    /**
     * Second gateway host pair, read by getCheckPersonalLiveHost2 and extended with "fly" by
     * checkPersonLiveByGateWay2.
     */
    private static final String CHECK_PERSONAL_LIVE_BY_GATEWAP2 = "http://203.0.113.115:2900/";
    private static final String CHECK_PERSONAL_LIVE_BY_GATEWAP_DEBUG2 = "http://192.168.3.131:2910/";
    /**
     * Ends with "?" so query parameters can follow. getMeiZuTokenUrl returns it unchanged in every
     * environment.
     */
    private final String MEIZU_TOKEN_URL = "https://open-api.flyme.cn/oauth/token?";

    /**
     * Production uses the main https mobile host; other environments use the test www-style host.
     * skinInfo and the private-settings URLs depend on this choice.
     */
    public String getServerSkinHost() {
        return 1 == AppConstants.environmentId ? SERVER_NET_ADDRESS : SERVER_NET_HOST_DEBUG;
    }

    //分享页面Model
    //声音
    public static String SHARE_TRACK = "track";
    //专辑
    public static String SHARE_ALBUM = "album";
    //用户
    public static String SHARE_USER = "user";
    //会员
    public static String SHARE_MEMBER = "member";
    //活动
    public static String SHARE_ACTIVITY = "activity";
    //活动投票
    public static String SHARE_ACTIVITY_VOTE = "activity/vote";
    //活动声音
    public static String SHARE_ACTIVITY_TRACK = "activity/track";
    //每日专题
    public static String SHARE_SPECIAL = "special";
    //链接
    public static String SHARE_LINK = "link";
    //排行榜
    public static String SHARE_RANK = "rank";
    //专属电台--对应我的电台
    public static String SHARE_PERSONALLIVE = "personallive";

    /**
     * Public and non-final. getDuiBaUrl returns its own literal rather than reading this field, so
     * reassigning the field does not change that getter's result.
     */
    public static String URL_GET_DUIBAURL = "http://3rd.audiohost.example/point-thirdparty/duiba/url/create";

    /**
     * Private single switch for the live host. All live-web and live-activity-web bases call it,
     * so they always agree on environment.
     */
    private String getLiveServerHost() {
        return 1 == AppConstants.environmentId ? LIVE_SERVER_ADDRESS : LIVE_SERVER_ADDRESS_DEBUG;
    }

    /*********** 正式环境V2页面的域名 ***********/
    public String getRadioHostV2() {
        // Shares its host choice with the v1 and v4 bases and differs only in the version segment.
        // For example, in production it gives the live host plus "live-web/v2/".
        return getLiveServerHost() + "live-web/v2/";
    }

    public String getRadioHostV4() {
        return getLiveServerHost() + "live-web/v4/";
    }

    /**
     * Ends with "?" so that query parameters can be appended directly.
     */
    public String getForceBindPhoneUrl() {
        return getHybridHost() + "api/bind/force_bind_phone?";
    }

    public String getBindPhoneUrl() {
        return getHybridHost() + "api/bind/bind_phone";
    }

    /**
     * Under the main host, like most endpoints. Its path starts at "v1/" rather than "mobile/".
     */
    public String getCheckUpdateUrl() {
        return getServerNetAddressHost() + "v1/mobile/version";
    }

    public String getLocation() {
        return getLocationHost() + "location";
    }

    public String getUserPointsUrl() {
        return getServerNetAddressHost() + "mobile/api1/point/query";
    }

    /*************************新的接口专辑详情  begin******************************/
    public String getPostCollectAlbumsCollect() {
        // Built on the hybrid host rather than the main mobile host, although the path starts with
        // "mobile/".
        return getHybridHost() + "mobile/album/subscribe/batch";
    }

    public String getBehaviorScore() {
        return getServerNetAddressHost() + "mobile/api1/point/config";
    }

    public String getAlbumData() {
        return getServerNetAddressHost() + "mobile/others/ca/album/track";
    }

    public String getAlbumDataForCount() {
        return getServerNetAddressHost() + "mobile/others/album/track";
    }

    public String getAlbumMyData() {
        return getServerNetAddressHost() + "mobile/my/album/track";
    }


    /**
     * 获取专辑主页
     *
     * @return url
     */
    public String getAlbumHomePage() {
        return getServerNetAddressHost() + "mobile/v1/album";
    }

    /**
     * 获取专辑声音列表
     *
     * @return url
     */
    public String getAlbumTrackList() {
        return getServerNetAddressHost() + "mobile/v1/album/track";
    }

    public String getAlbumTrackListV2() {
        return getServerNetAddressHost() + "mobile/v1/album/track/v2";
    }

    public String getAlbumDetail() {
        return getServerNetAddressHost() + "mobile/v1/album/detail";
    }

    /*************************新的接口专辑详情  end******************************/

    //使用新的登陆接口
    public String getMobileLoginNew() {
        // Login path under passport-sign-mobile on the main host. loginAccess uses the same
        // service prefix.
        return getServerNetAddressHost() + "passport-sign-mobile/signin/password";
    }

    public String getActivities() {
        return getActivitiesHost() + "activity-web/activity/activityList";
    }

    public String getActivity() {
        return getActivitiesHost() + "activity-web/activity";
    }

    /**
     * 新的搜索接口
     */
    public String getSearchSuggestUrl() {
        return getSearchHost() + "suggest/v2";
    }

    public String getSearchUrl() {
        return getSearchHost() + "front/v1";
    }

    public String getSearchHotWordUrl() {
        return getSearchHost() + "hotWordV2";
    }

    public String getRadioTopListUrl() {
        // Each v1 radio endpoint is getServerRadioHost plus a method-name segment. Environment
        // changes therefore reach all of them through getLiveServerHost.
        return getServerRadioHost() + "getTopRadiosList";
    }

    public String getRadioListByTypeUrl() {
        return getServerRadioHost() + "getRadiosListByType";
    }

    public String getRadioProvinceListUrl() {
        return getServerRadioHost() + "getProvinceList";
    }

    public String getRadioHomePageListUrl() {
        return getServerRadioHost() + "getHomePageRadiosList";
    }

    /**
     * Adds "ts-" and the current millisecond clock as the last path segment, so calls made in
     * different milliseconds return different URLs. For example, a clock of 12345 gives
     * ".../comment-mobile/bullet/ts-12345".
     */
    public String getDanMu() {
        return getServerNetAddressHost() + "comment-mobile/bullet/ts-" + System.currentTimeMillis();
    }

    /**
     * The millisecond timestamp follows "baseInfo/" directly, with no "ts-" prefix. For example, a
     * clock of 12345 gives ".../mobile/track/v2/baseInfo/12345".
     */
    public String getTrackInfo() {
        return getServerNetAddressHost() + "mobile/track/v2/baseInfo/" + System.currentTimeMillis();
    }

    public String getTrackInfoForCar() {
        return getServerNetAddressHost() + "v1/track/baseInfo";
    }

    public String getPlayPageInfo() {
        return getServerNetAddressHost() + "v1/track/ca/playpage";
    }

    public String getReWardList() {
        return getHybridHost() + "ting-shang-mobile-web/v1/rewardOrders/track/";
    }

    /**
     * 排行榜URL。
     */
    public String getRankList() {
        return getServerNetAddressHost() + "mobile/discovery/v2/rankingList/group";
    }

    public String getRecommendAnchorList() {
        return getServerNetAddressHost() + "mobile/discovery/v1/anchor/recommend";
    }

    public String getRankTrackList() {
        return getServerNetAddressHost() + "mobile/discovery/v2/rankingList/track";
    }

    public String getRankTrackListV3() {
        return getServerNetAddressHost() + "mobile/discovery/v3/rankingList/track";
    }

    public String getRankAlbumList() {
        return getServerNetAddressHost() + "mobile/discovery/v1/rank/album";
    }

    public String getRankAlbumListV3() {
        return getServerNetAddressHost() + "mobile/discovery/v3/rankingList/album";
    }

    public String getRankAnchorList() {
        return getServerNetAddressHost() + "mobile/discovery/v2/rankingList/anchor";
    }

    public String getRankAnchorListV3() {
        return getServerNetAddressHost() + "mobile/discovery/v3/rankingList/anchor";
    }

    public String getCommonAnchorList() {
        return getServerNetAddressHost() + "mobile/discovery/v1/anchor/normal";
    }

    public String getFamousList() {
        return getServerNetAddressHost() + "mobile/discovery/v1/anchor/famous";
    }

    public String getAnchorAllTrack() {
        return getServerNetAddressHost() + "mobile/v1/artist/tracks";
    }

    public String getAnchorDetail() {
        return getServerNetAddressHost() + "mobile/others/ca/homePage";
    }

    public String getAnchorRadio() {
        return getServerNetAddressHost() + "mobile/others/live";
    }

    public String getAnchorAlbum() {
        return getServerNetAddressHost() + "mobile/v1/artist/albums";
    }

    public String getAnchorAllAlbum() {
        return getServerNetAddressHost() + "mobile/v1/artist/albums";
    }

    public String getMyAllAlbum() {
        return getServerNetAddressHost() + "mobile/v1/my/albums";
    }

    public String getUserFollowPeople() {
        return getServerNetAddressHost() + "mobile/others/following";
    }

    public String getUserFensPeople() {
        return getServerNetAddressHost() + "mobile/others/follower";
    }

    public String getUserFavoritTrack() {
        return getServerNetAddressHost() + "mobile/v1/artist/favorites/track";
    }

    public String collectAlbumAdd() {
        return getServerNetAddressHost() + "mobile/album/subscribe/create";
    }

    public String collectAlbumDel() {
        return getServerNetAddressHost() + "mobile/album/subscribe/delete";
    }

    public String commentLike() {
        return getServerNetAddressHost() + "comment-mobile/like";
    }

    public String commentDel() {
        return getServerNetAddressHost() + "mobile/comment/delete";
    }

    public String getHomePage() {
        return getServerNetAddressHost() + "mobile/v1/homePage";
    }

    public String getNoRead() {
        return getServerNetAddressHost() + "mobile/home/unread";
    }

    public String getCustomFeed() {
        return getServerNetAddressHost() + "subscribe/v5/subscribe/dynamic";
    }

    public String follow() {
        return getServerNetAddressHost() + "mobile/follow";
    }

    public String getShareSetting() {
        return getServerNetAddressHost() + "mobile/sync/get";
    }

    public String getSendCommentUrl() {
        return getServerNetAddressHost() + "comment-mobile/v1/create";
    }

    public String AnchorFollowUrl() {
        return getServerNetAddressHost() + "mobile/follow";
    }

    public String getCollectionUrl() {
        return getServerNetAddressHost() + "subscribe/v3/subscribe/list";
    }

    public String unCollectAlbum() {
        return getServerNetAddressHost() + "mobile/album/favorite/destroy";
    }

    public String collectAlbum() {
        return getServerNetAddressHost() + "mobile/album/subscribe/create";
    }

    /**
     * Uses the fixed AR host, so this recommendation URL does not change with environmentId.
     */
    public String getRelaComment() {
        return getARHost() + "rec-association/recommend/album";
    }

    public String getAlbumListByTag() {
        return getServerNetAddressHost() + "mobile/discovery/m/tags/get_albums";
    }

    public String syncTrackLikeOrUnLick() {
        return getServerNetAddressHost() + "mobile/sync/";
    }

    public String likeSound() {
        return getServerNetAddressHost() + "mobile/favorite/track";
    }

    public String startShare() {
        return getServerNetAddressHost() + "mobile/v1/share/client/stat";
    }

    /**
     * "rank" and "personallive" match case-insensitively, while "member" must match exactly. So
     * "RANK" gets the rank share URL, but "MEMBER" falls through to the generic branch.
     */
    public String getShareContent(String type) {
        if (SHARE_RANK.equalsIgnoreCase(type)) {
            return getShareContentFromRank();
        } else if (SHARE_MEMBER.equals(type)) {
            return getShareContentFromMember();
        } else if (SHARE_PERSONALLIVE.equalsIgnoreCase(type)) {
            return getShareContentFromPersonal();
        } else {
            // The type string becomes a path segment. For example, "album" gives
            // "mobile/v1/album/share/content". A null type passes all three checks and produces
            // the segment "null", because string concatenation renders null that way.
            return getServerNetAddressHost() + "mobile/v1/" + type + "/share/content";
        }
    }

    public String earnIntegral() {
        return getServerNetAddressHost() + "mobile/api1/point/query/multi/earn/rest";
    }

    public String deductIntegral() {
        return getServerNetAddressHost() + "mobile/api1/point/query/deduct/rest";
    }

    public String shareContent() {
        return getServerNetAddressHost() + "mobile/v1/auth/feed";
    }

    public String getSinaAccessToken() {
        return "https://api.weibo.com/oauth2/access_token";
    }

    public String getSinaWeiboUrlWithPic() {
        return "https://api.weibo.com/2/statuses/upload_url_text.json";
    }

    public String getSinaWeiboUrl() {
        return "https://api.weibo.com/2/statuses/update.json";
    }

    public String getQQAccessTokenSecond() {
        return "https://graph.qq.com/oauth2.0/me";
    }

    /**
     * Any id other than 5 is placed in the path unchanged. For example, 3 gives
     * "passport-sign-mobile/3/access" and -1 gives "passport-sign-mobile/-1/access".
     */
    public String loginAccess(int thirdPartyId) {
        // type 5 is sent to the server under path id 11
        if (5 == thirdPartyId) {
            return getServerNetAddressHost() + "passport-sign-mobile/11/access";
        } else {
            return getServerNetAddressHost() + "passport-sign-mobile/" + thirdPartyId + "/access";

        }
    }


    public String playSoundByTrackId() {
        return getServerNetAddressHost() + "mobile/track";
    }

    /**
     * 获取私信列表
     */
    public String getPrivateMsg() {
        return getServerNetAddressHost() + "mobile/letter";
    }

    /**
     * 获取系统消息
     */
    public String getSystemLetter() {
        return getServerNetAddressHost() + "mobile/letter/system";
    }

    public String getFollowStatu() {
        return getServerNetAddressHost() + "m/follow_status";
    }

    public String getAnchorTempTracks() {
        return getServerNetAddressHost() + "m/prelisten";
    }

    public String getFeedEvents() {
        return getServerNetAddressHost() + "feed/v1/feed/event";
    }

    public String getRelaCommentByAlbumId() {
        return getARHost() + "rec-association/recommend/album/by_album";
    }

    public String getEditorRecommend() {
        return getServerNetAddressHost() + "mobile/discovery/v2/recommend/editor";
    }

    public String getGuessYouLikeLogin() {
        return getServerNetAddressHost() + "mobile/discovery/v1/recommend/guessYouLike";
    }

    public String getGuessYouLikeRefresh() {
        return getServerNetAddressHost() + "mobile/discovery/v2/guessYouLike/firstpage";
    }

    public String getUseFollowStatue() {
        return getServerNetAddressHost() + "mobile/user/relation";
    }

    public String getLiveActivityDetail() {
        return getServerRadioHost() + "getLiveActivityDetail";
    }

    /*
     * 根据id删除会话
     */
    public String getDelAllPrivateMsgByUid() {
        return getServerNetAddressHost() + "mobile/letter/delete/linkman";
    }

    /**
     * Both arguments are concatenated as given. uid "7" and trackId "9" give
     * "mobile/download/7/track/9", and a null argument appears as the text "null".
     */
    public String getTrackDownloadInfo(String uid, String trackId) {  //获取下载信息
        return getServerNetAddressHost() + "mobile/download/" + uid + "/track/" + trackId;
    }

    public String getSystemMsg() {
        return getServerNetAddressHost() + "mobile/message/notice";
    }

    public String getAlbumBatchDownloadInfo() {  //获取专辑中其他声音下载信息
        return getServerNetAddressHost() + "mobile/api1/download/album/";
    }

    public String getRadioDetail() {//电台详情
        return getServerRadioHost() + "getProgramDetail";
    }

    public String getProgressSchedules() {
        return getServerRadioHost() + "getProgramSchedules";
    }

    public String getAccountBindStatus() {  //获取第三方绑定状态
        return getServerNetAddressHost() + "mobile/auth/bindStatus";
    }

    /*
     * 用户聊天页消息
     */
    public String getTalkMsg() {
        return getServerNetAddressHost() + "mobile/letter/detail";
    }

    /**
     * 注销
     */
    public String logout() {
        return getServerNetAddressHost() + "mobile/logout";
    }

    /**
     * 发送私信
     *
     * @return
     */
    public String getSendPrivateMsg() {
        return getServerNetAddressHost() + "mobile/letter/send";
    }

    /**
     * 修改密码
     *
     * @return
     */
    public String modifyPassword() {
        return getServerNetAddressHost() + "passport/mobile/security/modifyPwd";
    }

    /**
     * 获取所收评论
     */
    public String getReceiveComment() {
        return getServerNetAddressHost() + "mobile/message/in";
    }

    /**
     * 获取所发的评论
     */
    public String getSendComment() {
        return getServerNetAddressHost() + "mobile/message/out";
    }

    /**
     * 是否喜欢
     */
    public String getTracksIsLike() {
        return getServerNetAddressHost() + "mobile/track/relation";
    }

    /**
     * 我关注的用户
     */
    public String getCarePersons() {
        return getServerNetAddressHost() + "mobile/following/user";
    }


    /**
     * 广告轮播位
     *
     * @return
     */
    public String getXimalayaADs() {
        // Uses the ad host, not the main host. The same applies to every method below that calls
        // getSERVER_XIMALAYA_AD.
        return getSERVER_XIMALAYA_AD() + "ting";
    }

    /**
     * 分类推荐位
     *
     * @return
     */
    public String getXimalayaCateADs() {
        return getSERVER_XIMALAYA_AD() + "ting/category";
    }

    /**
     * 上传单个声音->获取专辑列表
     *
     * @return
     */
    public String getTrackUploadAlbums() {
        return getServerNetAddressHost() + "mobile/api1/upload/albums";
    }

    /**
     * 上传单个声音->创建专辑
     *
     * @return
     */
    public String getCreateAlbum() {
        return getServerNetAddressHost() + "mobile/api1/upload/album_form";
    }


    /**
     * Returns a literal URL and ignores environmentId.
     */
    public String getCollegeHost() {
        return "http://blog.audiohost.example/college/";
    }


    /**
     * 上传单个声音 -> 创建声音
     *
     * @return
     */
    public String uploadTrack() {
        return getServerNetAddressHost() + "mobile/api1/upload/track_form";
    }

    /**
     * 上传单个声音->提交
     */
    public String uploadSubmit() {
        return getServerNetAddressHost() + "mobile/api1/upload/submit";
    }

    public String getBusinessHost() {
        // Chooses between two inline literals instead of constant fields. The result still ends
        // with a slash like the other hosts.
        return 1 == AppConstants.environmentId ? "http://e.audiohost.example/" : "http://e.test.audiohost.example/";
    }

    public String getAudioPlusHost() {
        return 1 == AppConstants.environmentId ? "http://ma.audiohost.example/" : "http://ma2.test.audiohost.example/";
    }

    public String getAdvertiseHost() {//广告 html
        // Despite the "Host" name, it returns a full page URL including its path, so nothing needs
        // to be appended.
        return 1 == AppConstants.environmentId ? "http://adweb.audiohost.example/broadcaster/getAdTipPage" : "http://adweb.test.audiohost.example/broadcaster/getAdTipPage";
    }

    public String TrackRelay() {
        return getServerNetAddressHost() + "mobile/track/relay";
    }

    public String loadReportProperty() {
        return getServerNetAddressHost() + "mobile/report/content/query";
    }

    public String reportTrack() {
        return getServerNetAddressHost() + "mobile/report/track/create";
    }

    public String reportAlbum() {
        return getServerNetAddressHost() + "mobile/report/album/create";
    }

    public String getPhoneReset() {
        return getHybridHost() + "api/bind/replace_phone";
    }

    public String getEmailSet() {
        return getHybridHost() + "pages/profile/set_email.html";
    }

    public String getEmailReset() {
        return getHybridHost() + "pages/profile/reset_email.html";
    }

    public String getPswReset() {
        return getHybridHost() + "pages/profile/reset_password.html";
    }

    public String getVerifyCode() {
        return getServerNetAddressHost() + "passport/mobile/getVerifyCode";
    }

    public String getChangeAccountInfo() {
        return getServerNetAddressHost() + "mobile/user/account";
    }

    public String getDuiBaUrl() {
        // Returns a literal identical in content to URL_GET_DUIBAURL, but independent of it.
        return "http://3rd.audiohost.example/point-thirdparty/duiba/url/create";
    }

    public String getUnfollow() {
        return getServerNetAddressHost() + "mobile/friendship/unfollow";
    }

    public String getSoundCategories() {
        return getServerNetAddressHost() + "mobile/category/upload";
    }

    // 分享邀请
    public String getInviteThird() {
        return getServerNetAddressHost() + "mobile/v1/auth/invite";
    }


    public String getContentMsg() {
        return getServerNetAddressHost() + "mobile/message/invite/content";
    }

    // 取消注册用户
    public String getUnRegister() {
        return getServerNetAddressHost() + "mobile/friendship/unregister";
    }

    /**
     * 获取我的专辑
     *
     * @return
     */
    public String getMyAlbumData() {
        return getServerNetAddressHost() + "mobile/my/albums";
    }

    /**
     * 获取我的声音tracks
     *
     * @return
     */
    public String getMyTracks() {
        return getServerNetAddressHost() + "mobile/my_tracks";
    }

    /**
     * 获取我的声音tracks
     *
     * @return
     */
    public String getMyTracksNew() {
        return getServerNetAddressHost() + "mobile/v1/my/tracks";
    }


    /**
     * 获取广告
     */
    public String getAdStat() {
        return getSERVER_XIMALAYA_AD() + "ting/implant";
    }

    /**
     * 离线广告记录
     *
     * @return
     */
    public String getRecordOffAd() {
        return getSERVER_XIMALAYA_AD() + "adrecord/offlineAdRecord";
    }

    public String getAdUrlPlayView() {
        return getSERVER_XIMALAYA_AD() + "ting/direct";
    }

    public String doModifyNicknameAndIntro() {
        return getServerNetAddressHost() + "mobile/user/profile";
    }

    public String getPushCallBackUrl() {
        return getServerNetAddressHost() + "mobile/pns/cb";
    }

    public String getPostIting() {
        // The statistics, CDN, front-end, real-time, register-flow and offline URLs all come from
        // getXDCSCollectAddressHost. They follow any reassignment of the static XDCS fields.
        return getXDCSCollectAddressHost() + "api/v1/statistics";
    }

    public String getPostCDN() {
        return getXDCSCollectAddressHost() + "api/v1/cdnAndroid";
    }

    public String collectError() {
        return getXDCSCollectAddressHost() + "api/v1/frontEnd";
    }

    //实时广告上报
    public String getPostOnlineAd() {
        return getXDCSCollectAddressHost() + "api/v1/adRealTime";
    }

    //error info
    public String getPostErrorInfo() {
        return getXDCSCollectAddressHost() + "api/v1/realtime";
    }

    //注册埋点
    public String getPostRegisterFlow() {
        return getXDCSCollectAddressHost() + "api/info/registerFlow";
    }

    // offline
    public String getPostOfflineData() {
        return getXDCSCollectAddressHost() + "api/v1/offline";
    }

    public String updataHead() {
        return getServerNetAddressHost() + "mobile/header/upload";
    }

    public String updataBackground() {
        return getServerNetAddressHost() + "mobile/appBackground/upload";
    }

    /*
    上传通讯录
     */
    public String uploadContacts() {
        return getServerNetAddressHost() + "mobile/friendship/uploadphone";
    }


    /**
     * 获取开屏广告
     *
     * @return WelcomeAd
     */
    public String getWelcomeAd() {
        return getSERVER_XIMALAYA_AD() + "ting/loading";
    }

    public String getWelcomeMadAd() {//开屏广告
        // A fixed external endpoint that is the same in every environment.
        return "http://ad.madserving.com/adcall/bidrequest";
    }

    /**
     * 提交guid获取推荐的专辑
     *
     * @return
     */
    public String sendGiuid() {
        // The host is hard-coded in the literal, so environmentId has no effect on this URL.
        return "http://mobile.audiohost.example/persona-web/addTags";
    }

    /**
     * 获取推荐的兴趣标签
     *
     * @return
     */
    public String userLikeInfo() {
        return getServerNetAddressHost() + "csrv/coldboot/v1/lovedTags";
    }

    /**
     * 检查是否提交过guid
     *
     * @return
     */
    public String isPostLikeTag() {
        return getServerNetAddressHost() + "csrv/coldboot/v1/posted";
    }

    /**
     * 获取配置的接口地址
     *
     * @return
     */
    public String updateAppConfig() {
        return getServerNetAddressHost() + "mobile/switch/app_set";
    }


    /**
     * CDN质量反馈接口
     *
     * @return
     */
    public String getXDCSCollect() {
        return getXDCSCollectAddressHost() + "api/v1/cdnAndroid";
    }

    public String mobileResume() {
        return getServerNetAddressHost() + "mobile/resume";
    }

    /**
     * 推荐声音
     *
     * @return
     */
    public String recommentTrack() {
        return getServerNetAddressHost() + "m/explore_track_list";
    }

    public String skinInfo() {
        // Built on getServerSkinHost, so in production it points at the main mobile host and
        // elsewhere at the test www-style host.
        return getServerSkinHost() + "appskin/skinUrl";
    }

    public String getRewardStatus() {
        return getServerNetAddressHost() + "mobile/anchor_backend";
    }

    public String postUserLocationInfo() {
        return getLocationHost() + "collectPosInfo";
    }

    /**
     * 查询专辑收藏接口
     *
     * @return
     */
    public String getAlbumCollect() {
        return getServerNetAddressHost() + "m/album_subscribe_status";
    }

    /**
     * 忘记密码
     *
     * @return
     */
    public String getForgetPassword() {
        return getHybridHost() + "api/bind/forget_password";
    }

    /**
     * 注册手机号
     *
     * @return
     */
    public String registerPhone() {
        return getServerNetAddressHost() + "passport/register/mPhone";
    }

    /**
     * 验证注册验证码
     *
     * @return
     */
    public String checkCode() {
        return getServerNetAddressHost() + "passport/register/checkcode";
    }

    /**
     * 手机注册——设置密码
     *
     * @return
     */
    public String setPassword() {
        return getServerNetAddressHost() + "passport/register/password";
    }

    /**
     * 手机注册——验证昵称
     *
     * @return
     */
    public String checkNickname() {
        return getServerNetAddressHost() + "passport/register/check-nickname";
    }

    /**
     * 手机注册——完善资料
     *
     * @return
     */
    public String setNickname() {
        return getServerNetAddressHost() + "passport/register/nickname";
    }

    /**
     * 置顶动态
     *
     * @return
     */
    public String feedTop() {
        return getServerNetAddressHost() + "feed/v1/feed/top/create";
    }

    /**
     * 取消置顶动态
     *
     * @return
     */
    public String feedTopCancel() {
        return getServerNetAddressHost() + "feed/v1/feed/top/delete";
    }

    /**
     * 获取专辑的历史记录声音分页
     *
     * @return
     */
    public String getPlayListInAlbum() {
        return getServerNetAddressHost() + "mobile/playlist/album";
    }


    /**
     * 动态流广告
     */
    public String getFeedAd() {
        return getSERVER_XIMALAYA_AD() + "ting/feed";
    }

    /**
     * 获取订阅专辑列表
     *
     * @return
     */
    public String getSubscribeAlbumList() {
        return getServerNetAddressHost() + "subscribe/v3/subscribe/list";
    }

    public String getSubscribeAlbumListV4() {
        return getServerNetAddressHost() + "subscribe/v5/subscribe/list";
    }
    /**
     * 推荐首页
     *
     * @return
     */
    public String getSubscribeRecommend(boolean isLogin) {
        // isLogin true selects the v3 recommend path. false selects the separate v2 "unlogin"
        // path, which differs in both version and suffix.
        return isLogin ? getServerNetAddressHost() + "subscribe/v3/subscribe/recommend" : getServerNetAddressHost() + "subscribe/v2/subscribe/recommend/unlogin";
    }

    public String getSubscribeComprehensive() {
        return getServerNetAddressHost() + "subscribe/v1/subscribe/comprehensive/rank";
    }

    /*
    删除动态
     */
    public String deleteFeed() {
        return getServerNetAddressHost() + "feed/v1/feed/event/delete";
    }

    /**
     * 小米推送注册别名
     *
     * @return
     */

    public String getBindAppXiaomi() {
        // Push-binding endpoints sit on the main host, not on getServerPushHost.
        return getServerNetAddressHost() + "mobile/pns/xiaomi/bind";
    }

    public String getBindAppGetui() {
        return getServerNetAddressHost() + "mobile/pns/gt/bind";
    }

    /**
     * 关注声音发布者
     *
     * @return
     */
    public String getEndPoint() {
        // A fixed external API endpoint that does not depend on environmentId.
        return "https://api.weibo.com/2/friendships/create.json";
    }

    /**
     * 上报收到推送消息
     *
     * @return
     */
    public String pushReceive() {
        // One of only two URLs built on getServerPushHost. The push host's environment switch
        // affects only this method and pushClick.
        return getServerPushHost() + "pns-portal/push/receive";
    }

    /**
     * 上报点击推送消息
     *
     * @return
     */
    public String pushClick() {
        return getServerPushHost() + "pns-portal/push/click";
    }

    /**
     * 获取热门专辑
     *
     * @return
     */
    public String getHotAlbum() {
        return getServerNetAddressHost() + "m/explore_album_list";
    }

    /**
     * 获取push开关
     */
    public String getPushSet() {
        // Uses the main host even though the path starts with pns-portal. It does not follow
        // getServerPushHost.
        return getServerNetAddressHost() + "pns-portal/mobile/apn/v1/get";
    }

    /**
     * 设置push开关
     */
    public String setPushSet() {
        return getServerNetAddressHost() + "pns-portal/mobile/apn/v1/set";
    }

    /**
     * item广告
     */
    public String getAdsData() {
        return getSERVER_XIMALAYA_AD() + "soundPatch";
    }

    /**
     * 弹幕区推荐声音
     */
    public String getBulletTrackList() {
        return getServerNetAddressHost() + "mobile/discovery/v1/recommend/bulletArea";
    }

    /**
     * 上报广告数据
     */
    public String uploadAdPlayData() {
        return getXDCSCollectAddressHost() + "api/v1/realtime";
    }

    /**
     * 推荐流
     */

    public String getFeedRecommend() {
        return getServerNetAddressHost() + "feed/v1/recommend/classic";
    }

    public String getFeedRecommendUnlogin() {
        return getServerNetAddressHost() + "feed/v1/recommend/classic/unlogin";
    }

    /**
     * 商城推荐位
     */
    public String getProductData() {
        return getServerNetAddressHost() + "mobile/mall/products";
    }

    /*
    发现页Tab
     */
    public String getFindTabModel() {
        return getServerNetAddressHost() + "mobile/discovery/v1/tabs";
    }

    public String getFindTabModelV2() {
        return getServerNetAddressHost() + "mobile/discovery/v2/tabs";
    }

    /**
     * 获取精选分类数据
     */
    public String getCategorySubfields() {
        return getServerNetAddressHost() + "mobile/discovery/v1/category/subfield/albums";
    }

    /**
     * 添加token登陆
     */
    public String getLoginToken() {
        return getServerNetAddressHost() + "passport/token/login";
    }

    /**
     * 批量下载声音
     */
    public String getDownloadRecordBatchStart() {
        return getServerNetAddressHost() + "mobile/api1/download/record/start";
    }

    /**
     * 下载任务记录
     */
    public String getDownloadStop() {
        return getServerNetAddressHost() + "mobile/v1/download/record";
    }

    /**
     * 我关注的用户
     */
    public String getMyFollowing() {
        return getServerNetAddressHost() + "mobile/following";
    }

    /**
     * 查询自己的粉丝
     */
    public String getMyFans() {
        return getServerNetAddressHost() + "mobile/follower";
    }

    /**
     * 精品专辑
     */
    public String getSubjectAlbums() {
        return getServerNetAddressHost() + "mobile/discovery/v2/category/subjects";
    }

    /**
     * 删除自己的声音
     */
    public String getDeleteMyTrack() {
        return getServerNetAddressHost() + "mobile/track/delete";
    }

    /**
     * 焦点图列表
     */
    public String getFocusData() {
        return getServerNetAddressHost() + "m/focus_list";
    }

    /**
     * 获取历史记录
     */
    public String getPlayHistory() {
        return getServerNetAddressHost() + "mobile/playlist/album/page";
    }

    /**
     * 调起充值
     */
    public String recharge() {
        // Payment URLs use getMpAddressHost. Since getMemberAddressHost reads the same constants,
        // payment and membership always share a host.
        return getMpAddressHost() + "xmacc/recharge/prepare/v1";
    }

    /**
     * 充值钻石
     */
    public String rechargeDiamond() {
        // The clock is read once into a local variable and appended as the final path segment. For
        // example, 12345 gives ".../placeorderandmakepayment/12345".
        long time = System.currentTimeMillis();
        return getMpAddressHost() + "business-xi-bean-mobile-web/xi/bean/recharge/placeorderandmakepayment/" + time;
    }

    public String getMyDifference() {
        return getMpAddressHost() + "xmacc/mysubaccount/v1";
    }

    public String getBuyOrConsume() {
        return getMpAddressHost() + "xmacc/traderecord/v2/";
    }

    //  充值打点上报
    public String noticeServerAfterPay() {
        return getMpAddressHost() + "xmacc/recharge/place/v1";
    }

    // 充值帮助页
    public String getWebProblem() {
        return getMpAddressHost() + "xmacc/help/index/android";
    }

    // 获取订单价格
    public String getXiOrderPrice() {
        return getMpAddressHost() + "payable/order/context/v1/";
    }

    public String getMyBuyedSounds() {
        return getMpAddressHost() + "payable/myprivilege/v2/";
    }

    // 购买单声音统一接口
    public String buyTrack() {
        return getMpAddressHost() + "payable/order/placeorder/v1";
    }

    public String buyAlbum() {
        return getMpAddressHost() + "payable/order/placeorder/album/v1";
    }

    public String queryOrderStatus() {
        return getMpAddressHost() + "payable/order/context/orderstatus/v1/";
    }

    public String getCouponList() {
        return getMpAddressHost() + "payable/order/coupon/list/v2/";
    }

    public String getRechargeProducts() {
        return getMpAddressHost() + "xmacc/recharge/products/v2";
    }

    public String getRechargeDiamondProducts() {
        // Adds the same millisecond suffix as rechargeDiamond, so each call made in a new
        // millisecond yields a distinct product-list URL.
        long time = System.currentTimeMillis();
        return getMpAddressHost() + "business-xi-bean-mobile-web/xi/bean/recharge/product/v1/" + time;
    }

    public String batchBuyTrackList() {
        return getMpAddressHost() + "payable/order/context/v1";
    }

    /*
    分类
     */
    public String getCategoryMetadatas() {
        return getServerNetAddressHost() + "mobile/discovery/v2/category/metadatas";
    }

    public String getCategoryFilterMetadatas() {
        return getServerNetAddressHost() + "mobile/discovery/v1/category/filter/albums";
    }

    public String getAlbumsByMetadata() {
        return getServerNetAddressHost() + "mobile/discovery/v2/category/metadata/albums";
    }

    // 查询充值状态
    public String getRechargeStatus() {
        return getMpAddressHost() + "xmacc/recharge/status/v1/";
    }

    public String getRechargeDiamondStatus() {
        return getMpAddressHost() + "business-xi-bean-mobile-web/xi/bean/recharge/order/status/";
    }

    // 查询专辑自动购买设置
    public String getAlbumAutoBuyTip() {
        return getMpAddressHost() + "payable/autobuy/query/v1/albumid/";
    }

    // 上报自动购买接口
    public String postAlbumAutoBuyTip() {
        return getMpAddressHost() + "payable/autobuy/v1/albumid/";
    }

    /**
     * 专辑评论相关接口
     */
    public String postAlbumComment() {
        // The album comment endpoints all extend getCommentBaseUrl. In non-production environments
        // they go to the separate comment test host.
        return getCommentBaseUrl() + "create/album/comment";
    }

    public String deleteAlbumComment() {
        return getCommentBaseUrl() + "delete/album/comment";
    }

    public String getSendMsgBox() {
        return getCommentBaseUrl() + "out";
    }

    public String getReceiveMsgBox() {
        return getCommentBaseUrl() + "in";
    }

    public String getCommentReplies() {
        // Puts "ts-" and the current millisecond clock after "album/reply/", for example
        // ".../comment-mobile/album/reply/ts-12345".
        return getCommentBaseUrl() + "album/reply/ts-" + System.currentTimeMillis();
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

    public String deleteReply() {
        return getCommentBaseUrl() + "delete/album/comment/reply";
    }

    public String deleteReceiveBox() {
        return getCommentBaseUrl() + "in/delete/album/comment/reply";
    }

    public String deleteSendBox() {
        return getCommentBaseUrl() + "out/delete/album/comment/reply";
    }

    public String getAlbumCommentList() {
        // Adds a timestamp like getCommentReplies does. The result is the comment base plus
        // "album/ts-" and the current clock.
        return getCommentBaseUrl() + "album/ts-" + System.currentTimeMillis();
    }

    public String getAnchorAlbumCommentList() {
        return getCommentBaseUrl() + "album/v2";
    }

    /**
     * 获取未下载的已购声音
     */
    public String getBuyedWithoutDownloadTracks() {
        return getServerNetAddressHost() + "v1/download/album/paid";
    }

    /**
     * 上报启动程序错误信息
     */
    public String uploadErrorInfo() {
        return getXDCSCollectAddressHost() + "api/v1/frontEnd";
    }

    /**
     * Reached through getShareContent when the type matches "rank" in any letter case.
     */
    public String getShareContentFromRank() {
        return getServerNetAddressHost() + "mobile/discovery/v3/rankingList/shareContent";
    }

    /**
     * 分组排行榜分享
     * */
    public String getShareContentFromGroupRank() {
        return getServerNetAddressHost() + "mobile/discovery/v1/rankGroup/shareContent";
    }

    public String getShareContentFromMember() {
        // Returned by getShareContent only when the type exactly equals "member".
        return getServerNetAddressHost() + "thirdparty-portal/v1/document/memberFind";
    }

    public String getShareContentFromPersonal() {
        // Returned by getShareContent for "personallive" in any letter case.
        return getServerNetAddressHost() + "thirdparty-portal/v1/document/liveFind";
    }

    public String getUids2NicknameUrl() {
        return getServerNetAddressHost() + "mobile/user/infos";
    }

    /**
     * 举报专辑评论
     */
    public String reportAlbumComment() {
        return getServerNetAddressHost() + "mobile/report/album/commentAndReply";
    }

    /**
     * 城市相关的接口地址
     */
    public String getCityList() {
        return getServerNetAddressHost() + "mobile/discovery/v1/city/list";
    }

    public String changeCity() {
        return getServerNetAddressHost() + "mobile/discovery/v1/city/change";
    }

    public String getCityTabs() {
        return getServerNetAddressHost() + "mobile/discovery/v1/city/tab";
    }

    public String getCityRecommendAlbum() {
        return getServerNetAddressHost() + "mobile/discovery/v1/city/recommendContent";
    }

    public String getCityAlbumByMetadata() {
        return getServerNetAddressHost() + "mobile/discovery/v1/city/metadataAlbum";
    }

    public String getCityRadioList() {
        return getServerNetAddressHost() + "mobile/discovery/v1/city/radio";
    }

    public String getSearchHint() {//搜索提示词
        return getSearchHost() + "searchGuideWord";
    }

    // 个推上报
    public String ginsightReceive() {
        return "http://openapi.gi.igexin.com/getTag";
    }


    public String getCurrentRadioProgramUrl() {
        return getServerRadioHost() + "radio";
    }

    //广告接口
    public String adSyncpromo() {
        return getAdWelfAreHost() + "syncpromo";
    }

    public String getWholeAlbumPrice() {
        return getMpAddressHost() + "payable/order/context/whole/v2";
    }

    public String buyWholeAlbum() {
        return getMpAddressHost() + "payable/order/placeorder/whole/album/v2";
    }

    public String getHomePageRadioUrl() {
        // Combines the v4 radio base with "homepage". getRadioRankUrl below uses the v2 base
        // instead.
        return getRadioHostV4() + "homepage";
    }

    public String getRadioRankUrl() {
        return getRadioHostV2() + "radio/hot";
    }

    /**
     * 获取声音的所有的图片列表
     */
    public String getTrackImages() {
        return getServerNetAddressHost() + "mobile/track/images";
    }

    public String getGuessYouLikeUnlogin() {
        return getServerNetAddressHost() + "mobile/discovery/v1/recommend/guessYouLike/unlogin";
    }

    public String getAllCategories() {
        return getServerNetAddressHost() + "mobile/discovery/v1/categories";
    }

    /**
     * 获取单个声音的扩展信息
     */
    public String getPlayingSoundDetail() {
        return getServerNetAddressHost() + "v1/track/extendInfo";
    }

    /**
     * 获取分类关键字
     */
    public String getCategoryKeywords() {
        return getServerNetAddressHost() + "mobile/discovery/v1/category/keywords";
    }

    /**
     * 分类页标签专辑列表
     */
    public String getCategoryAlbums() {
        return getServerNetAddressHost() + "mobile/discovery/v2/category/keyword/albums";
    }

    /*分类推荐
    */
    public String getCategoryRecommends() {
        return getServerNetAddressHost() + "mobile/discovery/v4/category/recommends";
    }

    /**
     * 听单列表
     */
    public String getSpecialListenList() {
        return getServerNetAddressHost() + "mobile/discovery/v1/special/list";
    }

    // 专题详情
    public String getSubjectDetail() {
        return getServerNetAddressHost() + "m/subject_detail";
    }

    /**
     * 获取主播的分类列表
     */
    public String getAnchorCategory() {
        return getServerNetAddressHost() + "mobile/discovery/v1/anchor/categoryWithFamous";
    }

    /**
     * 按分类获取电台
     */
    public String getRadioByCategoryUrl() {
        return getRadioHostV2() + "radio/category";
    }

    /**
     * 本地电台
     */
    public String getRadioReccomendUrl() {
        return getServerRadioHost() + "radio/local";
    }

    /**
     * 收藏的电台列表
     */
    public String getRadioFavoriteUrl() {
        return getRadioHostV2() + "radio/favoritelist";
    }

    /**
     * 获取国家台下电台信息
     */
    public String getRadioNationalUrl() {
        return getRadioHostV2() + "radio/national";
    }

    /**
     * 根据省份获取此省份下的电台
     */
    public String getRadioProvinceUrl() {
        return getRadioHostV2() + "radio/province";
    }

    /**
     * 获取网络电台
     */
    public String getRadioNetUrl() {
        return getRadioHostV2() + "radio/network";
    }


    /*****************************************************个人电台**************************************************/

    /**
     * 个人电台申请接口
     */
    final public String personalLiveApply() {
        // Starts with "/" because getPersonLiveBaseUrl ends in "lamia" with no trailing slash.
        // Every lamia endpoint below follows this rule.
        return getPersonLiveBaseUrl() + "/v1/live/room/create";
    }


    /*********************** 场景化电台部分开始 ************************/
    private String getSceneLiveBaseUrl() {
        // Unlike the lamia base, this base ends with a slash. The scene-live paths therefore start
        // with a version segment such as "v3/".
        return getLiveServerHost() + "live-activity-web/";
    }

    public String getSceneLiveRecommendList() {//首页场景化电台推荐位+场景化推荐tab
        // The local variable only holds the joined string before it is returned; it adds no other
        // logic.
        String api = getSceneLiveBaseUrl() + "v3/activity/recommend";
        return api;
    }

    public String getSceneLiveList() {//场景化电台tab列表不带推荐位
        String api = getSceneLiveBaseUrl() + "v3/activity/list";
        return api;
    }

    public String getSceneLiveDetailV4() { //场景化电台详情
        String api = getSceneLiveBaseUrl() + "v4/activity/detail";
        return api;
    }

    public String getSceneLiveRealTime() { //场景化电台实时计数统计
        String api = getSceneLiveBaseUrl() + "v3/activity/stat/realtime";
        return api;
    }

    public String getSceneLiveChatRoomUserInfo() { //获取场景化聊天室用户信息
        String api = getSceneLiveBaseUrl() + "v3/activity/userinfo";
        return api;
    }

    /*********************** 场景化电台部分结束 ************************/


    /****************************** 个人电台部分开始 ************************/
    final public String getPersonLiveBaseUrl() {
        // Returns the main host plus "lamia" with no trailing slash. Every path joined to it must
        // begin with "/", or the result becomes "...lamiav1/...".
        return getServerNetAddressHost() + "lamia";
    }

    final public String getPersonLiveAuthorizeBaseUrl() {
        // Built on the live host, not the main host, and also has no trailing slash. The push and
        // play authorization paths therefore begin with "/".
        return getLiveServerHost() + "lamia-authorize-web";
    }

    final public String getLiveReportHost() {
        // Inline literals pick the "m." host per environment. Live report reasons, live reports
        // and personal-live reports all extend it.
        return 1 == AppConstants.environmentId ? "http://m.audiohost.example/" : "http://m.test.audiohost.example/";
    }

    final public String getCheckPersonalLiveHost() {
        // Chooses between the gateway constants. Only checkPersonLiveByGateWay appends to it.
        return 1 == AppConstants.environmentId ? CHECK_PERSONAL_LIVE_BY_GATEWAP : CHECK_PERSONAL_LIVE_BY_GATEWAP_DEBUG;
    }

    final public String getCheckMicUrl() {
        // Returns a complete URL in both branches, so callers use it as is.
        return 1 == AppConstants.environmentId ? CHECK_MIC : CHECK_MIC_DEBUG;
    }

    final public String getCheckPersonalLiveHost2() {
        return 1 == AppConstants.environmentId ? CHECK_PERSONAL_LIVE_BY_GATEWAP2 : CHECK_PERSONAL_LIVE_BY_GATEWAP_DEBUG2;
    }

    final public String getPersonalLivePlayStatisticsHost() {
        // Neither constant has a trailing slash, so any path added to this host must start with
        // "/".
        return 1 == AppConstants.environmentId ? PERSONAL_LIVE_PLAY_STATISTICS : PERSONAL_LIVE_PLAY_STATISTICS_DEBUG;
    }

    final public String getReportToServerHost() {
        // Includes the report app path and a trailing slash. getReportReasonUrl and
        // getReportSendReportUrl add only their last segments.
        return 1 == AppConstants.environmentId ? "http://m.audiohost.example/ops-audit-report-app/" : "http://m.test.audiohost.example/ops-audit-report-app/";
    }

    final public String getReportReasonUrl() {
        return getReportToServerHost() + "report/reasons";
    }

    final public String getReportSendReportUrl() {
        return getReportToServerHost() + "report";
    }

    /*****************************************以下为当前个人电台具体功能的请求地址************************************************/
    /**
     * 查询我的直播间信息
     */
    final public String queryMyRoomInfo() {
        // Resolves to the main host plus "lamia/v1/live/room/query". The environment is decided by
        // getServerNetAddressHost.
        return getPersonLiveBaseUrl() + "/v1/live/room/query";
    }

    /**
     * 查询正在进行的直播
     */
    final public String queryMyLivingLive() {
        return getPersonLiveBaseUrl() + "/v2/record/living";
    }

    /**
     * 创建个人电台接口
     */
    final public String createPersonLive() {
        return getPersonLiveBaseUrl() + "/v1/live/record/create";
    }

    /**
     * 直播协议接口
     */
    final public String createLiveRuleAgreement() {
        return getPersonLiveBaseUrl() + "/v1/live/agreement";
    }

    /**
     * 检查直播是否存在
     */
    final public String getLivingExistOrNot() {
        return getPersonLiveBaseUrl() + "/v1/live/checkliving";
    }

    /**
     * 更新个人电台接口
     */
    final public String updatePersonLiveById() {
        return getPersonLiveBaseUrl() + "/v1/live/record/update";
    }

    /**
     * 删除个人电台接口
     */
    final public String deletePersonLiveById() {
        return getPersonLiveBaseUrl() + "/v1/live/record/delete";
    }

    /**
     * 开始个人电台接口
     */
    final public String startPersonLiveById() {
        return getPersonLiveBaseUrl() + "/v1/live/record/start";
    }

    /**
     * 停止个人电台接口
     */
    final public String stopPersonLiveById() {
        return getPersonLiveBaseUrl() + "/v1/live/record/stop";
    }

    /**
     * 查询个人电台接口
     */
    final public String queryPersonLiveDetailById() {
        return getPersonLiveBaseUrl() + "/v1/live/record/detail";
    }

    /**
     * 查询个人电台接口V2
     */
    final public String queryPersonLiveDetailByIdV2() {
        return getPersonLiveBaseUrl() + "/v2/live/record/detail";
    }

    /**
     * 查询个人电台接口V4
     */
    final public String queryPersonLiveDetailByIdV4() {
        return getPersonLiveBaseUrl() + "/v4/live/record/detail";
    }

    /**
     * 根据roomId查询房间详情
     */
    final public String queryPersonLiveRoomDetailByRoomId() {
        return getPersonLiveBaseUrl() + "/v4/live/room";
    }


    /**
     * 创建全局推送前检查主播是不是可以发送
     */
    final public String checkAnchorCanSendGlobalPushOrNot() {
        return getPersonLiveBaseUrl() + "/v1/live/cannotify";
    }

    /**
     * 创建全局推送
     */
    final public String sendGlobalPushToAllFans() {
        return getPersonLiveBaseUrl() + "/v1/live/sendnotify";
    }

    /**
     * 检查是否建议重新启动直播
     */
    final public String suggestRestartLiveOrNot() {
        return getPersonLiveBaseUrl() + "/v1/live/record/checkstop";
    }

    /**
     * 检查IP接口，验证
     */
    final public String checkPersonLiveByGateWay() {
        // "fly" is joined directly because the chosen gateway host already ends with a slash.
        return getCheckPersonalLiveHost() + "fly";
    }


    /**
     * 创建个人电台获取推流地址
     */
    final public String getPersonLivePushUrls() {
        // Goes to the live host rather than the main host because it is built on
        // getPersonLiveAuthorizeBaseUrl.
        return getPersonLiveAuthorizeBaseUrl() + "/v2/broadcast";
    }


    /**
     * 个人电台播放鉴权
     */
    final public String getPersonLivePullPlayUrls() {
        return getPersonLiveAuthorizeBaseUrl() + "/play";
    }

    /**
     * 检查IP接口，验证
     */
    final public String checkPersonLiveByGateWay2() {
        // Uses the same "fly" path as checkPersonLiveByGateWay, but on the second gateway host
        // pair.
        return getCheckPersonalLiveHost2() + "fly";
    }

    /**
     * 获取我的直播录制历史
     */
    final public String getMyLiveRecordList() {
        return getPersonLiveBaseUrl() + "/v2/live/record/mine";
    }

    /**
     * 主播控制页获取自己录制的列表
     */
    final public String getLiveRecordListByStatus() {
        return getPersonLiveBaseUrl() + "/v2/live/record/status";
    }

    /**
     * 其他电台底部信息流
     */
    final public String getOtherLivesByRoomId() {
        return getPersonLiveBaseUrl() + "/v4/live/record/other";
    }

    /**
     * 获取电台首页信息流
     */
    final public String getPersonLivesHomePage() {
        return getPersonLiveBaseUrl() + "/v1/live/homepage";
    }

    /**
     * 主动切换Slide号，代表切换PPT
     */
    final public String switchPersonLivePPT() {
        return getPersonLiveBaseUrl() + "/v1/live/switch/slide";
    }


    /**
     * 获取当前分类下的个人电台列表。
     */
    final public String getPersonLivesByCategoryId() {
        return getPersonLiveBaseUrl() + "/v1/live/record/category";
    }


    /**
     * 热播推荐
     */
    final public String getHotRecommendPersonLives() {
        return getPersonLiveBaseUrl() + "/v1/live/record/hot";
    }

    /**
     * 获取主播个人空间展示的个人电台列表信息
     */
    final public String getAnchorSpacePersonLives() {
        return getPersonLiveBaseUrl() + "/v1/live/record/personal_page";
    }

    /**
     * 根据给出的UID和房间详情，获取此用户的详细信息。
     */
    final public String getUserDetailByUidAndRoomId() {
        return getPersonLiveBaseUrl() + "/v1/live/userinfo";
    }

    /**
     * 根据给出的UID和房间详情，获取此用户的详细信息。
     */
    final public String getUserDetailByUidAndRoomIdV3() {
        return getPersonLiveBaseUrl() + "/v4/live/userinfo";
    }


    /**
     * 根据用户id禁言某些用户
     */
    final public String forbiddenUserByUidAndRecordId() {
        return getPersonLiveBaseUrl() + "/v2/live/chat/forbidden";
    }

    /**
     * 恢复某些用户
     */
    final public String unForbiddenUserByUidAndRecord() {
        return getPersonLiveBaseUrl() + "/v2/live/chat/unforbidden";
    }


    /**
     * 获取电台的举报原因
     */
    final public String getLiveReportReasons() {
        // Built on getLiveReportHost, so live report URLs follow the "m." host rather than the
        // main mobile host.
        return getLiveReportHost() + "message-put/report/message/reason";
    }

    /**
     * 举报直播间接口
     */
    final public String reportLive() {
        return getLiveReportHost() + "message-put/report/message/live/report";
    }

    /*
     * 根据房间号全体禁言
     */
    final public String forbiddenAllUsersByRoomId() {
        return getPersonLiveBaseUrl() + "/v2/live/chat/forbiddenall/create";
    }

    /**
     * 关闭全体禁言接口
     */
    final public String activateAllForbiddenUsersByRoomId() {
        return getPersonLiveBaseUrl() + "/v2/live/chat/forbiddenall/delete";
    }

    /**
     * 获取个人电台的全部分类。
     */
    final public String getAllPersonLivesCategory() {
        return getPersonLiveBaseUrl() + "/v1/live/category";
    }


    /**
     * 创建个人电台管理员
     */
    final public String createPersonLiveAdminsByUidAndRoomId() {
        return getPersonLiveBaseUrl() + "/v2/live/admin/create";
    }

    /**
     * 删除个人电台管理员
     */
    final public String deletePersonLiveAdminsByUidAndRoomId() {
        return getPersonLiveBaseUrl() + "/v2/live/admin/delete";
    }

    /**
     * 获取全部电台管理员信息
     */
    final public String getAllPersonLivesAdminsByRoomId() {
        return getPersonLiveBaseUrl() + "/v2/live/admin/list";
    }

    /**
     * 电台分享
     */
    final public String shareToWeiBoAndChatGroup() {
        return getPersonLiveBaseUrl() + "/v1/live/record/share";
    }


    /**
     * 获取目标用户权限
     */
    final public String getTargetUserPermission() {
        return getPersonLiveBaseUrl() + "/v2/live/admin/user/permission";
    }


    /**
     * 查询我的关注用户
     */
    final public String queryMyFollowings() {
        return getPersonLiveBaseUrl() + "/v2/following/search";
    }

    /**
     * 个人电台保存到声音
     */
    final public String saveLiveToAlbum() {
        return getPersonLiveBaseUrl() + "/v1/live/record/demand/save";
    }

    /**
     * 电台实时计数统计接口
     */
    final public String queryPersonalLiveRealtime() {
        return getPersonLiveBaseUrl() + "/v1/live/stat/realtime";
    }

    /******************公告 开始********************/
    /**
     * 发布公告
     */
    public String getLiveSendAnnouncementUrl() {
        return getPersonLiveBaseUrl() + "/v2/live/billboard/publish";
    }

    /**
     * 删除公告
     */
    public String getLiveCloseAnnouncementUrl() {
        return getPersonLiveBaseUrl() + "/v2/live/billboard/delete";
    }

    /**
     * 查询公告详情
     */
    public String getLiveQueryAnnouncementUrl() {
        return getPersonLiveBaseUrl() + "/v1/live/billboard/detail";
    }
    /******************公告 结束********************/


    /**
     * 个人电台获取当前礼物排行榜单
     */
    public String getLiveQueryGiftRankUrl() {
        // Gives the same URL as getLiveGiftTopInfoUrl, since both join "/v2/live/gift/top" to the
        // lamia base.
        return getPersonLiveBaseUrl() + "/v2/live/gift/top";
    }

    /**
     * 第三方服务域名
     */
    final public String getThirdPartHost() {
        // Returns the third-party host without a trailing slash.
        return 1 == AppConstants.environmentId ? THIRD_PARTY_ADDRESS : THIRD_PARTY_ADDRESS_DEBUG;
    }

    public final String getThirdPartShareContent() {
        // Placed under the lamia base, so the result is the main host plus
        // "lamia/thirdparty-portal/v1/document/liveFind". That differs from
        // getShareContentFromPersonal, which omits "lamia".
        return getPersonLiveBaseUrl() + "/thirdparty-portal/v1/document/liveFind";
    }
    /***************************** 个人电台部分接口 结束 **********************************/
    public final String getLiveHomePageFocusImage() { //直播聚焦图
        return getServerNetAddressHost() + "mobile/discovery/v1/focus/list";
    }

    /**
     * 本地频道
     */
    public String getCityAlbumList() {
        return getServerNetAddressHost() + "mobile/discovery/v1/city/album";
    }
   /**
     * 新版的分类
     */

    public String getCategorySpecail() {
        return getServerNetAddressHost() + "mobile/discovery/v2/categories";
    }

    /**
     * 分类中新闻列表
     *
     * @return
     */

    public String getNewsContentCategory() {
        return getServerNetAddressHost() + "mobile/discovery/v1/news/tab";
    }

    public String getMeiZuRedirectUrl() {
        // Switches between two inline literal hosts and returns only a host, not a path.
        return 1 == AppConstants.environmentId ? "http://www.audiohost.example/" : "http://test.audiohost.example/";
    }

    /**
     * 获取token的URL
     */

    public String getMeiZuTokenUrl() {
        // Returns the fixed token URL, ending in "?", in every environment.
        return MEIZU_TOKEN_URL;
    }

    /**
     * 编辑录音的接口
     */
    public String getRequestRecordUrl() {
        return getServerNetAddressHost() + "mobile/studio/track/edit";
    }

    public String getAlbumPageNewContents() {
        // 专辑页面
        return getServerNetAddressHost() + "mobile/v1/album/rich";
    }

    public String getAlbumSimpleInfo() {
        //专辑页面简单信息
        return getServerNetAddressHost() + "mobile/album/paid/info";
    }

    public String getAlbumSimpleInfoForDownload() {
        //专辑简单信息（下载用）
        return getServerNetAddressHost() + "mobile/v1/album/info";
    }


    /**
     * 获取专辑下面的文字
     */
    public String getAlbumNotice() {
        return getSERVER_XIMALAYA_AD() + "ting/album";
    }


    /**
     * 更新录音的接口
     */
    public String getUpdateRecordUrl() {
        return getServerNetAddressHost() + "mobile/studio/track/update";
    }

    /**
     * 删除专辑的接口
     */
    public String getDeleteRecordUrl() {
        return getServerNetAddressHost() + "mobile/studio/album/delete";
    }

    /**
     * 编辑专辑的接口
     */
    public String getRequestAlbumUrl() {
        return getServerNetAddressHost() + "mobile/studio/album/edit";
    }

    /**
     * 更新专辑的接口
     */
    public String getUpdateAlbumUrl() {
        return getServerNetAddressHost() + "mobile/studio/album/update";
    }

    /**
     * 获取会员卡列表
     */
    public String getMemberCardListUrl() {
        // Membership URLs use getMemberAddressHost, which reads the same constants as
        // getMpAddressHost.
        return getMemberAddressHost() + "membership/membercard/v1/";
    }

    /**
     * 获取nonce
     */

    public String getNonceUrl() {
        return getServerNetAddressHost() + "mobile/nonce/app";
    }

    /**
     * 会员发现列表
     */

    public String getMemberListUrl() {
        return getServerNetAddressHost() + "mobile/discovery/v1/member/list";
    }


    /**
     * 广场列表
     */

    public String getSquareListUrl() {
        return getServerNetAddressHost() + "mobile/discovery/v1/square/list";
    }

    /**
     * 广场红点
     */

    public String updateSquareTabTimeUrl() {
        return getServerNetAddressHost() + "mobile/v1/no_read";
    }

    /**
     * 是否展示会员信息
     */

    public String getIsShowMemberInfoUrl() {
        // Ends with a slash, so an owner id can be appended as the next path segment.
        return getMemberAddressHost() + "membership/memberproduct/show/v1/owner/";
    }

    /**
     * 会员支付详情
     */

    public String getMemberPayDetailUrl() {
        return getMemberAddressHost() + "membership/memberorder/context/confirmation/v1/memberproductid/";
    }

    /**
     * 下单支付接口
     */

    public String getMemberPayUrl() {
        return getMemberAddressHost() + "membership/order/placeorder/v1";
    }

    /**
     * 会员卡详情
     *
     * @return
     */

    public String getMemberCardDetailUrl() {
        return getMemberAddressHost() + "membership/memberinfo/card/detail/v1/id/";
    }

    /**
     * 会员卡详情（按产品id）
     */

    public String getMemberProductIdUrl() {
        return getMemberAddressHost() + "membership/memberinfo/card/detail/v1/productid/";
    }

    /**
     * 支付成功页
     */

    public String getMemberPaySuccessUrl() {
        return getMemberAddressHost() + "membership/memberorder/context/succeed/v1/memberproductid/";
    }

    /**
     * 会员详情页（会员成功跳转）
     *
     * @return
     */
    public String getMemberPageDetailUrl() {
        return getMemberAddressHost() + "membership/memberinfo/v1/owner/";
    }

    /*****************************************以下为动态相关接口************************************************/
    private String getTingAddressHost() {
        // The empty initial value is always overwritten. The result is the main host plus
        // "chaos/", with a trailing slash, so the feed paths below start with a version segment.
        String url = "";
        url = getServerNetAddressHost() + "chaos/";
        return url;
    }

    /**
     * 查询关注动态
     */
    public String getFansDynamicUrl() {
        // Every dynamic feed URL here inherits the main host's environment through
        // getTingAddressHost.
        return getTingAddressHost() + "v2/feed/list/followings";
    }

    /**
     * 创建动态
     */
    public String createDynamicUrl() {
        return getTingAddressHost() + "v1/feed/create";
    }

    /**
     * 删除动态
     */
    public String delDynamicUrl() {
        return getTingAddressHost() + "v1/feed/delete";
    }

    /**
     * 动态点赞
     */
    public String zanDynamicUrl() {
        return getTingAddressHost() + "v1/feed/praise/create";
    }

    /**
     * 动态取消点赞
     */
    public String cancleZanDynamicUrl() {
        return getTingAddressHost() + "v1/feed/praise/delete";
    }

    /**
     * 获取用户动态
     * 需要传参数 uid
     */
    public String getUserDynamicListUrl() {
        // Builds only the path. The uid named in the doc comment is not added here.
        return getTingAddressHost() + "v2/feed/list/user";
    }

    /**
     * 获取其他人的用户动态
     * 需要传参数 uid
     */
    public String getOtherUserDynamicListUrl() {
        return getTingAddressHost() + "v2/feed/list/other";
    }

    /**
     * 获取动态详情
     */
    public String dynamicDetailUrl() {
        return getTingAddressHost() + "v2/feed/detail";
    }

    /**
     * 动态评论
     */
    public String dynamicRequestCommentUrl() {
        return getTingAddressHost() + "v1/feed/comment/list";
    }

    /**
     * 动态点赞列表
     */
    public String dynamicUpVoteUrl() {
        return getTingAddressHost() + "v1/feed/praise/list";
    }

    public String dynamicReplyCommentUrl() {
        return getTingAddressHost() + "v1/feed/comment/create";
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

    /**
     * 获取主播动态评论接口
     */
    public String dynamicMessageCommentUrl() {
        return getTingAddressHost() + "v2/notice/comment/rec";
    }

    /**
     * 获取点赞消息列表
     */
    public String dynamicMessageUpvoteUrl() {
        return getTingAddressHost() + "v2/notice/praise/rec";
    }

    /*获取主播简介*/
    public String getAnchorInfo() {
        return getServerNetAddressHost() + "mobile/v1/artist/intro";
    }

    /**
     * 获取主播未读消息接口
     */
    public String dynamicMessageNumUrl() {
        return getTingAddressHost() + "v1/notice/unread/rec";
    }

    public String shareApp() {
        // Under the main host's thirdparty-portal path, like the other share-document URLs.
        return getServerNetAddressHost() + "thirdparty-portal/v1/document/inviteFind";
    }

    /**
     * 喜点支付
     */

    public String xiPay() {
        return getMpAddressHost() + "xmacc/xipay";
    }


    public String getSimpleMemberInfo() {
        // Produces the same URL as checkIsMemberAuthorized, since both join the same path to
        // getMpAddressHost.
        return getMpAddressHost() + "membership/memberinfo/card/v1/ownerid/";
    }

    /**
     * 热线问答详情页
     * @return
     */
    public String getQuoraDetail(int questionId, boolean playNow) {
        String url = "";
        // playNow adds the fixed query "?audition=play". For example, questionId 42 with playNow
        // true gives ".../hotline/question/42?audition=play", and with false gives
        // ".../hotline/question/42".
        if (playNow) {
            url = getHotLineHost() + "hotline/question/" + questionId + "?audition=play";
        } else {
            url = getHotLineHost() + "hotline/question/" + questionId;
        }
        return url;
    }

    public String payForQuora(int answerID, double price) {
        // The double is turned into text by Java concatenation. A price of 9.9 appears as "9.9"
        // and a price of 10 as "10.0". answerID 5 with price 10 gives "...answerId=5&price=10.0".
        String url = getHotLineHost() + "hotline/pay/answer?answerId=" + answerID + "&price=" + price;
        return url;
    }

    public String getRecommendUsers() {
        String url = getServerNetAddressHost() + "fans/user/recommend";
        return url;
    }

    // 请求列表接口
    public String getRecommendFlowListByLoad() {
        // Inherits getRecommendFlowHost's behaviour: outside environment 1 the result is only
        // "recsys/stream/load", with no host.
        String url = getRecommendFlowHost() + "recsys/stream/load";
        return url;
    }

    // 支付相关的接口
    public String getAlbumPayParamsUrl() {
        return getMpAddressHost() + "payable/order/thirdpartypay/native/prepare/album/v1";
    }

    public String getMemberPayParamsUrl() {
        return getMpAddressHost() + "membership/order/thirdpartypay/prepare/membership/v2";
    }

    // 检查是否已经授权了会员
    public String checkIsMemberAuthorized() {
        return getMpAddressHost() + "membership/memberinfo/card/v1/ownerid/";
    }


    public String getRecommendFlowListByMore() {
        // Follows the same host rule as getRecommendFlowListByLoad, with the "query" path.
        String url = getRecommendFlowHost() + "recsys/stream/query";
        return url;
    }

    public String getRecommendFlowListByFeed() {
        String url = getRecommendFlowHost() + "recsys/stream/feed";
        return url;
    }


    public String hateRecommendFlow() {
        // Built on the recommend-stream host. Outside environment 1 it is only the relative path
        // "recsys/stream/dislike".
        String url = getRecommendFlowHost() + "recsys/stream/dislike";
        return url;
    }

    public String getRecordPaperUrl() {
        // Each environment gets a complete literal URL, and the two use different host families.
        return 1 == AppConstants.environmentId ? "http://a.audiohost.example/m/all/people/list" : "http://hybrid.test.audiohost.example/m/all/people/list";
    }

    /**
     * 直播礼物体系接口
     */
    public String getLiveGiftBaseUrl() {
        // Ends with a slash, unlike the lamia and gift-rank bases, so the gift paths start with
        // "v1/".
        return getServerNetAddressHost() + "gift/";
    }

    //    礼物详情列表
    public String getLiveGiftDetailListUrl() {
        return getLiveGiftBaseUrl() + "v1/gift/default";
    }
    //    根据场景获取礼物列表
    public String getLiveGiftListBySendTypeUrl() {
        return getLiveGiftBaseUrl() + "v1/gift/category";
    }

    //   获取送礼token
    public String getLiveGiftTokenUrl() {
        return getLiveGiftBaseUrl() + "v1/token/fetch";
    }

    //调用直播送礼
    public String getSendLiveGiftUrl() {
        return getLiveGiftBaseUrl() + "v1/sendGift/live";
    }

    //声音页送礼
    public String getSendTrackGiftUrl() {
        return getLiveGiftBaseUrl() + "v1/sendGift/track";
    }
    //   首页送礼
    public String getSendHomePageGiftUrl() {
        return getLiveGiftBaseUrl() + "v1/sendGift/common";
    }
    public String getLiveGiftTopInfoUrl() {
        return getPersonLiveBaseUrl() + "/v2/live/gift/top";
    }

    // 获取直播间对应主播排位
    public String getChatRoomAnchorRank() {
        // Relies on getAnchorRankBaseUrl ending in "gift-rank" with no slash, which is why this
        // path starts with "/".
        return getAnchorRankBaseUrl() + "/v1/gift/rank/anchor/live";
    }

    /**
     * 获取已购未下载的专辑的声音
     */
    public String getBuyedWithoutDownloadTracksV1() {
        return getServerNetAddressHost() + "mobile/download/v1/album/paid";
    }

    /**
     * 批量下载声音
     */
    public String getAlbumBatchDownloadInfoV1() {
        // Ends with a slash so that an album identifier can be appended as the next segment.
        return getServerNetAddressHost() + "mobile/download/v1/album/";
    }

    /**
     * 下载单条声音
     */
    public String getTrackDownloadInfoV1(String uid, String trackId) {  //获取下载信息
        // Joins uid and trackId as given and then adds "/ts-" and the current millisecond clock.
        // For example, uid "7", trackId "9" and clock 12345 give
        // "mobile/download/v1/7/track/9/ts-12345".
        return getServerNetAddressHost() + "mobile/download/v1/" + uid + "/track/" + trackId + "/ts-" + System.currentTimeMillis();
    }

    public String getAlbumTracksOrderNum(){
        // Adds the same timestamp suffix, so the order-sync URL changes from one millisecond to
        // the next.
        return getServerNetAddressHost() + "mobile/download/v1/order/sync"  + "/ts-" + System.currentTimeMillis();
    }

    /**
     * 获取激活token
     */
    public String getActiveToken() {
        // Uses the second ad host through getSERVER_XIMALAYA_ACT. It is separate from the host
        // used by getPopAd and the other ting ad URLs.
        return getSERVER_XIMALAYA_ACT() + "adrecord/nonce/active";
    }

    /**
     * 应用激活接口
     */
    public String activateApp() {
        return getSERVER_XIMALAYA_ACT() + "adrecord/signature/channel";
    }

    /**
     * 获取弹窗广告
     */
    public String getPopAd() {
        return getSERVER_XIMALAYA_AD() + "ting/popup";
    }

    /**
     * 退出广告接口
     */
    public String getQuitAd() {
        return getSERVER_XIMALAYA_AD() + "ting/quit";
    }

    /**
     * 获取可用优惠券个数
     */
    public String getCouponsCount() {
        // Joined directly after the coupon RPC host's trailing slash.
        return getServerCouponRpc() + "getUsableCouponCount/v2";
    }

    /**
     * 获取可用红包
     */
    public String getRedEnvelopeList() {
        return getServerCouponRpc() + "getUsableRedEnvelope";
    }

    /**
     * 支付页广告
     */
    public String getPayPopAd() {
        return getSERVER_XIMALAYA_AD() + "ting/paypop";
    }

    /**
     * 获取我的优惠券列表
     */
    public String getMyCouponList() {
        // Built on the "m." host, not the main host.
        return getMNetAddressHost() + "coupons/all_valid_list";
    }

    /**
     * 分享专辑优惠券
     */
    public String shareCouponForAlbum() {
        return getServerNetAddressHost() + "thirdparty-portal/v1/document/coupon/album";
    }

    /**
     * 分享活动优惠券
     */
    public String shareCouponForActivity() {
        return getServerNetAddressHost() + "thirdparty-portal/v1/document/coupon/activity";
    }

    /**
     * 分享红包
     */
    public String shareRedEnvelop() {
        return getServerNetAddressHost() + "thirdparty-portal/v1/document/coupon/redenvelope";
    }

    /**
     * 搜索活动
     */
    public String searchActivity() {
        return getSearchHost() + "activity";
    }

    /**
     * 查询可用插件信息
     */
    public String getLastestPluginInfoListUrl() {
        // Ends with a slash so the caller can add a further segment. getLastestCompInfoUrl uses
        // the same nuwa-portal prefix with an h5 path.
        return getServerNetAddressHost() + "nuwa-portal/check/plugin/";
    }


    /**
     * 插件下载结束后上传下载结果
     */
    public String getPluginDownloadStatisticsUrl() {
        return getServerNetAddressHost() + "nuwa-portal/collect/";
    }

    public String searchByCouponId() {
        return getSearchHost() + "template/search/coupon";
    }

    /**
     * 评论提醒点击上报
     */
    public String clickCommentAlert() {
        return getServerNetAddressHost() + "comment-mobile/comment/clickAlert";
    }

    /**
     * 获取历史记录
     */
    public String getCloudHistoryUrl() {
        return getServerNetAddressHost() + "nyx/v1/history/query/android";
    }


    /**
     * 合并历史记录
     */
    public String mergeCloudHistoryUrl() {
        return getServerNetAddressHost() + "nyx/v1/history/merge/android";
    }

    /**
     * 删除历史记录
     */
    public String deleteCloudHistoryUrl() {
        return getServerNetAddressHost() + "nyx/v1/history/delete/android";
    }

    /**
     * 批量删除历史记录
     */
    public String batchDeleteCloudHistoryUrl() {
        return getServerNetAddressHost() + "nyx/v1/history/batchDelete/android";
    }

    /**
     * 清空历史记录
     */
    public String clearCloudHistoryUrl() {
        return getServerNetAddressHost() + "nyx/v1/history/clear/android";
    }
    /**
     * 离线模式添加历史记录
     */
    public String addOfflineCloudHistoryUrl() {
        return getServerNetAddressHost() + "nyx/v1/history/offlineAdd/android";
    }




    /**
     * 私密设置 Private setting
    */
    public String getPrivateSettingUrl(){
        // Uses the skin host, so in production this goes to the main mobile host and elsewhere to
        // the test www-style host.
        return getServerSkinHost() + "m/get_common_private_settings";
    }

    public String getSetPrivateUrl(){
        return getServerSkinHost() + "m/set_common_private_settings";
    }


    /**
     * 获取声音的次数属性
     */
    public String getTrackCountUrl() {
        // All the nyx statistics and count URLs below sit on the main host and end with
        // "/android".
        return getServerNetAddressHost() + "nyx/v1/track/count/android";
    }

    /**
     * 获取声音的统计属性
     */
    public String getTrackStatisticsUrl() {
        return getServerNetAddressHost() + "nyx/v1/track/statistic/android";
    }

    /**
     * 获取直播的统计属性
     */
    public String getLiveStatisticsUrl() {
        return getServerNetAddressHost() + "nyx/v1/anchorlive/statistic/android";
    }

    /**
     * 获取电台的次数属性
     */
    public String getRadioCountUrl() {
        return getServerNetAddressHost() + "nyx/v1/radio/count/android";
    }

    //我的付费专辑
    public String getPayCommentAlbum() {
        return getServerNetAddressHost() + "mobile/v1/artist/myPayAlbums";
    }
    /**
     * 获取电台的统计属性
     */
    public String getRadioStatisticsUrl() {
        return getServerNetAddressHost() + "nyx/v1/radio/statistic/android";
    }

    /**
     * 获取专场活动的次数属性
     */
    public String getActivityCountUrl() {
        return getServerNetAddressHost() + "nyx/v1/activitylive/count/android";
    }

    /**
     * 获取专场活动的统计属性
     */
    public String getActivityStatisticsUrl() {
        return getServerNetAddressHost() + "nyx/v1/activitylive/statistic/android";
    }

    /**
     * 获取分组信息
     * 排行榜聚合
     */
    public String getRankGroupInfo() {
        return getServerNetAddressHost() + "mobile/discovery/v1/rankGroup/info";
    }
    /**
     * 获取简单分类
    * 排行榜聚合
    */
    public String getSimpleCategoryUrl() {
        return getServerNetAddressHost() + "mobile/discovery/v1/rankGroup/categories";
    }

    /**
     * 获取专辑分组
     * 排行榜聚合
     */
    public String getRankGroupAlbumList() {
        return getServerNetAddressHost() + "mobile/discovery/v1/rank/album";
    }

    public String getHomeAd() {
        return getSERVER_XIMALAYA_AD() + "ting/home";
    }

    /**
     * 设置私信接口
     */
    public String setTalkSettingUrl(){
        return getServerNetAddressHost()+ "mobile/settings/switch/set";
    }
    /**
    * 获取私信设置
     */
    public String getTalkSettingInfoUrl() {
        // Produces the same path as getUids2NicknameUrl, because both join "mobile/user/infos" to
        // the main host.
        return getServerNetAddressHost() + "mobile/user/infos";
    }

    /**
     * 获取全局私信设置
     */
    public String getAllTalkSettingInfoUrl() {
        return getServerNetAddressHost() + "mobile/chatlist/infos";
    }
    /**
     * 获取声音分组
     * 排行榜聚合
     */
    public String getRankGroupTrackList() {
        return getServerNetAddressHost() + "mobile/discovery/v1/rank/track";
    }
    /**
     * 获取主播分组
     * 排行榜聚合
     */
    public String getRankGroupAnchorList() {
        return getServerNetAddressHost() + "mobile/discovery/v1/rank/anchor";
    }


    public String getFreeListenList() {
        // Free-listen URLs are on the payment host through getMpAddressHost.
        return getMpAddressHost() + "payable/wiretap/records";
    }
    /**
     * 免费试听回传
     */
    public String shareFreeListenSuccess() {
        return getMpAddressHost() + "payable/wiretap";
    }

    public String shareContentUrl(){
        return getServerNetAddressHost()+"thirdparty-portal/v1/document/query";
    }


    public String listenCalendarUrl() {
        // Built on the member host, although the path begins with "payable/". Because that host
        // shares its constants with getMpAddressHost, the result matches an MP-host URL with the
        // same path.
        return getMemberAddressHost() + "payable/expertbook";
    }

    /**
     * 获取播放页广告
     */
    public String getPlayFragmentDirectAd() {
        return getSERVER_XIMALAYA_AD() + "ting/direct";
    }

    /**
     * 举报个人直播
     */
    public String getReportPersonalLiveUrl() {
        return getLiveReportHost() + "message-put/report/message/live/report";
    }

    /**
     * 获取皮肤和全局礼物的host
     */
    public String getSkinAndSuperGiftHost() {
        // Chooses exactly the same pair as getServerSkinHost, so the skin and super-gift URLs
        // always share a host.
        return 1 == AppConstants.environmentId ? SERVER_NET_ADDRESS : SERVER_NET_HOST_DEBUG;
    }


    /**
     * 获取皮肤信息和全局礼物接口
     */
    public String getSkinAndSuperGiftUrl() {
        return getSkinAndSuperGiftHost() + "appskin/sync";
    }

    /**
     * 上传分发地址
     */
    public String getDispatcherNetAddress() {
        // Adds the dispatcher ticket path after the upload host, ending with a slash so a ticket
        // segment can follow.
        return getUploadNetAddress() + "nupload-dispatcher/ticket/";
    }

    public String getRecordGuideUrl() {
        return getMNetAddressHost() + "third/android/record.html";
    }

    public String getReadGuideUrl() {
        return getMNetAddressHost() + "third/android/read.html";
    }

    /**
     * 域名解析地址
     */
    public String getLinkeyeUrl() {
        // Extends the link-eye host chosen per environment with the DNS lookup path.
        return getServerLinkEyeHost() + "xmdns/get";
    }

    public String getDomainString() {
        // Returns bare host names with no scheme and no trailing slash, unlike the host getters
        // that return full URL prefixes.
        return 1 == AppConstants.environmentId ? "nupload.audiohost.example" : "nupload.test.audiohost.example";
    }

    /**************************************************排行榜相关接口********************************************/
    public String getAnchorRankBaseUrl() {
        // Main host plus "gift-rank" with no trailing slash. Every rank path joined to it must
        // start with "/", as all those below do.
        return getServerNetAddressHost() + "gift-rank";
    }

    //发送者总榜 /v1/gift/rank/fans/total
    public String getAnchorRankFansTotal() {
        return getAnchorRankBaseUrl() + "/v1/gift/rank/fans/total";
    }

    //发送者周榜  /v1/gift/rank/fans/week
    public String getAnchorRanFansWeek() {
        return getAnchorRankBaseUrl() + "/v1/gift/rank/fans/week";
    }

    //   获取直播间单个发送者排位  /v1/gift/rank/fans/live
    public String getAnchorRankLiveSingle() {
        return getAnchorRankBaseUrl() + "/v1/gift/rank/fans/live";
    }

    //   获取声音页粉丝流水榜 /v1/gift/rank/fans/track
    public String getAnchorRankTrackSingle() {
        return getAnchorRankBaseUrl() + "/v1/gift/rank/fans/track";
    }

    //  主播总榜  /v1/gift/rank/anchor/total
    public String getAnchorRankTotal() {
        return getAnchorRankBaseUrl() + "/v1/gift/rank/anchor/total";
    }

    // 主播周榜  /v1/gift/rank/anchor/week
    public String getAnchorRankWeek() {
        return getAnchorRankBaseUrl() + "/v1/gift/rank/anchor/week";
    }


    //    主播日榜  /v1/gift/rank/anchor/daily
    public String getAnchorRankDaily() {
        return getAnchorRankBaseUrl() + "/v1/gift/rank/anchor/daily";
    }

    /*************************************V4********************************/
    public String getLiveHomeRecordList() {
        // A v4 lamia endpoint. Like the others, it starts with "/" because of the slashless base.
        return getPersonLiveBaseUrl() + "/v4/live/homepage";
    }


    public String getChatRoomAd() {//直播间
        // Returns the same URL as getAnchorBannerAd, since both append "ting/broadcaster" to the
        // ad host.
        return getSERVER_XIMALAYA_AD() + "ting/broadcaster";
    }

    public String getSoftProgrammonitor() {// 上报程序化广告
        return getSERVER_XIMALAYA_AD() + "ting/softprogrammonitor";
    }
    /**
     * 根据订单号获取退款详情
     *
     */
    public String getRefundDataByOrderNo() {
        // The returned string still contains the literal "{orderNo}" segment. Nothing in this
        // method fills it in.
        return getMpAddressHost() + "rfd/order/{orderNo}/refund";
    }

/**
 *根据退款id获取退款详情
 */

    public String getRefundDataByRefundId() {
        // Keeps "{refundId}" as literal text in the path, just as getRefundDataByOrderNo keeps its
        // placeholder.
        return getMpAddressHost() + "rfd/refund/{refundId}";
    }

    /**
     * 订单退款申请
     */
    public String getRefundRequestUrl() {
        // Contains the literal placeholder "{merchantOrderNo}". It is returned unreplaced.
        return getMpAddressHost() + "rfd/order/{merchantOrderNo}/refund";
    }

    /**
     * 取消订单退款
     */

    public String getRefundCancelUrl() {
        // Contains "{refundId}" followed by "/cancel". The braces stay in the returned string.
        return getMpAddressHost() + "rfd/refund/{refundId}/cancel";
    }

    /**
     * 推荐列表实验
     */
    public String getRecommendItemRefresh() {
        return getServerNetAddressHost() + "mobile/discovery/v1/albums";
    }

    /**
     * 推荐列表实验
     */
    public String getRecommendMoreData() {
        return getServerNetAddressHost() + "mobile/discovery/v1/recommend/albums";
    }

    public String getRecommendCityRefreshData() {
        return getServerNetAddressHost() + "mobile/discovery/v2/city/albums";
    }

    public String getRecommendPaidRefreshData() {
        return getServerNetAddressHost() + "mobile/discovery/v1/guessYouLike/paidCategory";
    }


    /**
     * 查看直播广场的付费tab下的付费直播的列表
     */
    public String getLivePayList() {
        return getPersonLiveBaseUrl() + "/v4/live/paylist";
    }

    /**
     * 已购门票的直播列表
     */
    public String getPaidLiveList() {
        return getPersonLiveBaseUrl() + "/v1/live/ticket/list/self";
    }


    /**
     * 获取国际区号
     */

    public String getInternationalCode() {
        // The location host already ends with "location-web/", so this resolves to that prefix
        // plus "v1/locateCallNum".
        return getLocationHost() + "v1/locateCallNum";
    }

    /**
     * 拉取每日推荐列表
     */
    public String getDailyRecommendLoadUrl() {
        // Depends on getRecommendFlowHost. Outside environment 1 it is only
        // "recsys/daily/rec/load".
        return getRecommendFlowHost() + "recsys/daily/rec/load";
    }

    /**
     * 拉取每日推荐反馈列表
     */
    public String getDailyRecommendDislikeFeedbackUrl() {
        return getRecommendFlowHost() + "recsys/daily/rec/dislike";
    }

    /**
     * 创建专辑标题建议
     */
    public String getCreateAlbumTitleGuideUrl() {
        // The final numeric path segment is fixed in the literal. getCreateAlbumCoverGuideUrl
        // differs from this method only in that segment.
        return getHybridHost() + "api/datacenter/guide_article/8";
    }

    /**
     * 创建专辑封面建议
     */
    public String getCreateAlbumCoverGuideUrl() {
        return getHybridHost() + "api/datacenter/guide_article/9";
    }

    /**
     * 嗓音报告
     */
    public String getSoundReportUrl() {
        return getMNetAddressHost() + "carnival/voice_detection/index";
    }

    /**
     * 获取收藏和已购声音数量
     */
    public String getFavoriteAndPurchasedCountUrl() {
        return getServerNetAddressHost() + "subscribe/v2/subscribe/paylike/statcount";
    }

    /**
     * 搜索标签AB测地址
     */
    public String getSearchAbTest() {
        return getSearchHost() + "front/v1/abtest";
    }

    /**
     * 获取播放页广告
     */
    public String getPlayCenterAd() {
        // A v2 direct ad path on the ad host, separate from the "ting/direct" URL used by
        // getPlayFragmentDirectAd.
        return getSERVER_XIMALAYA_AD() + "ting/direct_v2";
    }

    public String getAdWelfare() {
        return getAdWelfAreHost() + "coupon";
    }

    //直播banner广告
    public String getAnchorBannerAd() {
        return getSERVER_XIMALAYA_AD() + "ting/broadcaster";
    }

    //热线消息地址
    public String getHotLineMessage() {
        return getHotLineHost() + "message";
    }

    //拉取最新的动态组件的信息,添加了一个时间戳
    public String getLastestCompInfoUrl() {
        // The millisecond clock follows "nuwa-portal/check/h5/" directly, with no "ts-" prefix. A
        // clock of 12345 gives ".../check/h5/12345".
        String url = getServerNetAddressHost() + "nuwa-portal/check/h5/" + System.currentTimeMillis();
        return url;
    }

    //热线
    //获取主播信息
    public String getAnchorHotLine(long uid) {
        // Single-argument overload. The uid becomes the last path segment, for example uid 100
        // gives "hotline/answerer/100".
        return getHotLineHost() + "hotline/answerer/" + uid;
    }
    //获取主播信息
    public String getAnchorHotLine(long uid, long trackId) {
        // Two-argument overload. It keeps the uid path and adds a trackId query, for example uid
        // 100 and trackId 7 give "hotline/answerer/100?trackId=7".
        return getHotLineHost() + "hotline/answerer/" + uid + "?trackId=" + trackId;
    }
    /**
     * 通过xdcs上报网络错误日志
     */
    public String postXdcsNetWorkError() {
        // Placed under the XDCS collector host, so a reassigned static XDCS field redirects this
        // URL as well.
        return getXDCSCollectAddressHost() + "neterror/feedback";
    }

    public String getQRTransfer() {
        return getServerNetAddressHost() +"thirdparty-share/transfer";
    }


    /**
     * 根据 token 初始化有赞用户认证数据
     */
    public String getYouzanAuthInfoNoLogin() {
        // The three third-party auth URLs here share the main host's thirdparty-portal prefix and
        // differ only in the last segment.
        return getServerNetAddressHost() + "thirdparty-portal/v1/youzan/initToken";
    }
    /**
     * 有赞登录，根据登陆态换取 access_key
     */
    public String getYouzanAuthInfoLogin() {
        return getServerNetAddressHost() + "thirdparty-portal/v1/youzan/login";
    }

    /**
       有赞登出
     */
    public String logoutYouzan() {
        return getServerNetAddressHost() + "thirdparty-portal/v1/youzan/logout";
    }

    /**
     * 设置全量同步
     */
    public String getSyncSettings() {
        return getServerNetAddressHost() + "football-portal/sync";
    }

    /**
     * 设置增量同步
     */
    public String getDiffSettings(Map<String, String> params) {
        // Collects the query string separately from the base URL. A null or empty map leaves the
        // builder empty, so the method returns just ".../football-portal/diff".
        StringBuilder urlExtend = new StringBuilder();
        if (params != null && params.size() > 0) {
            Iterator<Map.Entry<String, String>> iter = params.entrySet().iterator();
            // Entries are visited in the map's own iteration order, which decides the order of
            // parameters in the query.
            while (iter.hasNext()) {
                Map.Entry<String, String> entry = iter.next();
                String key = entry.getKey();
                String value = entry.getValue();
                // Passing the builder as a CharSequence tests whether anything has been appended
                // yet. The first entry therefore gets "?" and every later entry gets "&". For
                // example, entries a=1 then b=2 give "?a=1&b=2".
                if (TextUtils.isEmpty(urlExtend)) {
                    // Keys and values are appended as given. A null value shows up as the text
                    // "null", because StringBuilder.append renders a null String that way.
                    urlExtend.append("?").append(key).append("=").append(value);
                } else {
                    urlExtend.append("&").append(key).append("=").append(value);
                }
            }
        }
        // With no parameters the suffix is empty, and the result equals the base diff URL.
        return getServerNetAddressHost() + "football-portal/diff" + urlExtend.toString();
    }

    /**
     * 焦点图广告
     */
    public String getFocusAd() {
        // Uses the ad host. Unlike most ad endpoints here, its path has no "ting/" prefix.
        return getSERVER_XIMALAYA_AD() + "focusPicture";
    }

    /**
     * 给url添加时间戳
     */
    public static String addTimeStampOnUrl(String oldUrl) {
        // Static, so it can stamp any URL without the singleton. A null or empty input returns an
        // empty string before any other check runs.
        String newUrl = "";
        if (TextUtils.isEmpty(oldUrl)) {
            return "";
        }

        // A trailing "?" is moved after the stamp. For example, "a/b?" with clock 12345 becomes
        // "a/b/ts-12345?", so the query marker stays last.
        if (oldUrl.endsWith("?")) {
            newUrl = oldUrl.substring(0, oldUrl.length() - 1) + "/ts-" + System.currentTimeMillis() + "?";
        } else if (oldUrl.endsWith("/")) {
            newUrl = oldUrl + "ts-" + System.currentTimeMillis() + "/";
        } else {
            newUrl = oldUrl + "/" + "ts-" + System.currentTimeMillis();
        }
        return newUrl;
    }

    public String getBlacklist() {
        // Built on the main host, so the blacklist URL follows the same environment switch as most
        // endpoints.
        return getServerNetAddressHost()+"mobile/settings/blacklist";
    }


    public String getOfficeSessionListUrl() {
        // Uses a chaos-notice-web prefix directly on the main host, not the "chaos/" base from
        // getTingAddressHost.
        return getServerNetAddressHost() + "chaos-notice-web/v1/message/preview/list";
    }


    public String getOfficeIdListUrl() {
        // Another main-host endpoint. Its path comes straight after the host's trailing slash.
        return getServerNetAddressHost() + "mobile/user/official/list";
    }

}
