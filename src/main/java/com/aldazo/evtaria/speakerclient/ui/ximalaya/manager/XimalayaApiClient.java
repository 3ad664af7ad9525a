/*
 * Builds and sends HTTP requests to the Ximalaya content, account and VIP services, and turns
 * their JSON replies into the app's model objects. Each public request method fills a query map,
 * adds a path to a base URL and hands both to CommonRequest or CommonRequestM, together with a
 * wrapper around the caller's ResultCallback and a parser that turns the raw reply text into a
 * model. Most paths hang off getBaseUrl, which picks the host from Constant.getEnvironment on
 * every call. The package-level parse helpers map a numeric module type to a Gson TypeToken, so
 * one JSON field can be read into whichever model that module uses. The channel-floor and
 * VIP-floor requests also queue a worker task that shares the network request's parser. Login runs
 * in two steps: requestXmlyLogin swaps the SSO code for an XmlyAuth2SsoTokenBean, and
 * fetchOsAccessToken takes that bean and stores the OS token it gets back in
 * SmartDeviceTokenManager.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.manager;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.aldazo.evtaria.speakerclient.SpeakerApp;
import com.aldazo.evtaria.speakerclient.ui.account.AccountManager;
import com.aldazo.evtaria.speakerclient.ui.menu.VIPFragment;
import com.aldazo.evtaria.speakerclient.ui.menu.homepage.ContentFloorData;
import com.aldazo.evtaria.speakerclient.ui.menu.homepage.HomePageContentFragment;
import com.aldazo.evtaria.speakerclient.ui.menu.homepage.HomePageTabModel;
import com.aldazo.evtaria.speakerclient.ui.search.model.SearchResultModel;
import com.aldazo.evtaria.speakerclient.ui.search.model.SearchingModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.AlbumListModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.AlbumPayDiscountInfo;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.AlbumPayListModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.AlbumPayModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.HistoryPlayDeleteRecord;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.RecommendListModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.SubscribeListModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.TrackListBean;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.UserInfo;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.UserInfoData;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.UserPersonalServiceSetModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.UserPersonalServiceSwitchModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.onekeylisten.OneKeyChannel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip.BigCoffeeOrAudiobookModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip.BigCoffeeOrAudiobookQueryModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip.NewesWelfareModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip.NewestQueryModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip.RankListQueryModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip.VIPFloorModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip.XimaLectureBookList;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip.XimaLectureBookQueryModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.model.DefaultRecommendModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.model.VoicePromptWordModel;
import com.aldazo.evtaria.speakerclient.utils.DeviceUtils2;
import com.aldazo.evtaria.xmlogin.account.LoginManager;
import com.aldazo.evtaria.xmlogin.constants.AppConfig2;
import com.sylador.ting.android.framework.smartdevice.manager.request.CommonRequestM;
import com.sylador.ting.android.framework.smartdevice.data.bean.XmlyAuth2SsoTokenBean;
import com.sylador.ting.android.framework.opensdk.datatrasfer.IDataCallBack;
import com.aldazo.evtaria.xmlogin.opensdk.util.MmkvCommonUtil;
import com.sdk.orion.bean.SpeakerInfo;
import com.sdk.orion.bean.XYOpenPlatform.XMRequestBean;
import com.sdk.orion.bean.XYOpenPlatform.XMResponseBean;
import com.sdk.orion.utils.AsyncUtil;
import com.sdk.orion.utils.Constant;
import com.sdk.orion.utils.GsonSingleton;
import com.sdk.orion.utils.PublicMethod;
import com.sdk.orion.utils.Urls;
import com.sylador.ting.android.smartdevice.SmartDeviceTokenManager;
import com.ximalaya.ting.android.encryptservice.EncryptUtil;
import com.ximalaya.ting.android.opensdk.datatrasfer.AccessTokenManager;
import com.ximalaya.ting.android.opensdk.datatrasfer.BaseRequest;
import com.ximalaya.ting.android.opensdk.datatrasfer.CommonRequest;
import com.ximalaya.ting.android.opensdk.httputil.BaseCall;
import com.sylador.ting.android.framework.smartdevice.util.sign.SignatureUtil;
import com.ximalaya.ting.android.opensdk.model.PostResponse;
import com.ximalaya.ting.android.opensdk.model.history.PlayHistoryList;
import com.ximalaya.ting.android.opensdk.model.ranks.RankAlbumList;
import com.ximalaya.ting.android.opensdk.util.SharedPreferencesUtil;
import com.ximalaya.ting.android.xdeviceframework.BaseApplication;
import com.ximalaya.ting.android.xdeviceframework.util.DeviceInfoUtil;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import app.device.ByteUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Requests to the Ximalaya content, account and VIP APIs used by the speaker client.
 */
public class XimalayaApiClient {
    /**
     * apiBaseUrl and iotBaseUrl are used directly and ignore the environment. xyBaseUrl and
     * opsTestBaseUrl are reached only through getBaseUrl and have no trailing slash, so paths
     * appended to them start with "/".
     */
    // content.url (a setting) points every content host at another server, e.g. a local stand-in.
    private static String apiBaseUrl = System.getProperty("content.url", "https://api.ximalaya.com") + "/";
    private static String xyBaseUrl = System.getProperty("content.url", "https://xyapi.ximalaya.com");
    /**
     * The gateway suffix sits inside the default value, so setting content.url to some value X
     * replaces the whole string and gives X with no gateway path. iotBaseUrl, by contrast, becomes
     * X plus "/iot/openapi-smart-device-api/". All four fields are read once, when the class
     * loads.
     */
    private static String opsTestBaseUrl = System.getProperty("content.url", "https://ops.test.ximalaya.com" + "/ihardware-evtaria-gateway");
    private static String iotBaseUrl = System.getProperty("content.url", "https://api.ximalaya.com") + "/iot/openapi-smart-device-api/";


    /**
     * Sends the token argument as the "uid" query parameter to the profile path under apiBaseUrl.
     * UserProfileCallback wraps the caller's callback, and the lambda parses the reply into
     * UserInfo.
     */
    public static void getUserInfo(String token, @NonNull ResultCallback<UserInfo> callback) {
        // Every exit path of each method ends with AppMethodBeat.o carrying the same number as its
        // opening AppMethodBeat.i. A new early return needs its own matching o call, as the
        // guarded returns below show.
        AppMethodBeat.i(120971);
        String path = "profile/user_info";
        String url = apiBaseUrl + path;
        Map<String, String> param = new HashMap<>();
        param.put("uid", token);
        CommonRequest.baseGetRequest(url, param
                , new UserProfileCallback(callback),
                originResponse -> {
                    AppMethodBeat.i(121027);
                    // Logs the whole raw reply under the tag "XMLYApi" before it is parsed.
                    Log.d("XMLYApi", "success: " + originResponse);
                    Gson gsonTest = new Gson();
                    // The lambda's return value is the object passed on to UserProfileCallback. A
                    // reply that does not match UserInfo's fields leaves those fields at their
                    // defaults.
                    UserInfo userInfo = gsonTest.fromJson(originResponse, UserInfo.class);
                    AppMethodBeat.o(121027);
                    return userInfo;
                });
        AppMethodBeat.o(120971);
    }

    /**
     * Reads a tab layout stored as a JSON file in the app's assets and parses it into
     * HomePageTabModel. An IOException from open or read is printed and the method returns null.
     * Gson's unchecked parse exceptions are not caught and reach the caller.
     */
    static HomePageTabModel loadHomePageTabsFromAssets(String fileName) {
        AppMethodBeat.i(120996);
        InputStream is = null;
        HomePageTabModel tabModel = null;
        try {
            is = SpeakerApp.getAppContext().getAssets().open(fileName);
            // InputStreamReader is built without a charset, so the asset is decoded with the
            // platform default.
            tabModel = new Gson().fromJson(new InputStreamReader(is), HomePageTabModel.class);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            AppMethodBeat.o(120996);
        }
        return tabModel;
    }

    // Environment 0 uses the test gateway, every other environment the production API.
    private static String getBaseUrl() {
        AppMethodBeat.i(120967);
        int environment = Constant.getEnvironment();
        String url;
        switch (environment) {
            case 0:
                url = opsTestBaseUrl;
                AppMethodBeat.o(120967);
                return url;
            case 2:
                url = xyBaseUrl;
                AppMethodBeat.o(120967);
                return url;
            default:
                url = xyBaseUrl;
                AppMethodBeat.o(120967);
                return url;
        }
    }

    /**
     * Reads a VIP module's optional "cookie" value. opt returns null only when the key is absent,
     * and then the method returns null. A JSON null value is JSONObject.NULL, not null, so it
     * passes the check.
     */
    static Object parseCookie(int type, JSONObject dataJson) throws JSONException {
        AppMethodBeat.i(121012);
        Object cookie = dataJson.opt("cookie");
        if (cookie == null) {
            AppMethodBeat.o(121012);
            return null;
        }
        Gson gson = new Gson();
        // The module type is offset by two from the VIPFragment tab constants. A type of n is
        // compared as n - 2.
        int tabType = type - 2;
        if (tabType == VIPFragment.TAB_TYPE_1) {
            // Tab types 1 to 6 never parse the cookie. Each returns a fresh Object, so callers
            // only get a non-null marker for them.
            Object placeholder = new Object();
            AppMethodBeat.o(121012);
            return placeholder;
        }
        if (tabType == VIPFragment.TAB_TYPE_2) {
            Object placeholder = new Object();
            AppMethodBeat.o(121012);
            return placeholder;
        }
        if (tabType == VIPFragment.TAB_TYPE_3) {
            Object placeholder = new Object();
            AppMethodBeat.o(121012);
            return placeholder;
        }
        if (tabType == VIPFragment.TAB_TYPE_4) {
            Object placeholder = new Object();
            AppMethodBeat.o(121012);
            return placeholder;
        }
        if (tabType == VIPFragment.TAB_TYPE_5) {
            Object placeholder = new Object();
            AppMethodBeat.o(121012);
            return placeholder;
        }
        if (tabType == VIPFragment.TAB_TYPE_6) {
            Object placeholder = new Object();
            AppMethodBeat.o(121012);
            return placeholder;
        }
        if (tabType == VIPFragment.TAB_TYPE_8) {
            // The anonymous TypeToken subclass carries the full generic type, so Gson can build a
            // parameterised model rather than a raw map.
            Object everyoneListenCookie = gson.fromJson(cookie.toString(), new VipEveryoneListenCookieTypeToken().getType());
            AppMethodBeat.o(121012);
            return everyoneListenCookie;
        }
        if (tabType == VIPFragment.TAB_TYPE_7) {
            Object ximaLectureCookie = gson.fromJson(cookie.toString(), new VipXimaLectureCookieTypeToken().getType());
            AppMethodBeat.o(121012);
            return ximaLectureCookie;
        }
        AppMethodBeat.o(121012);
        // A type with no branch returns an empty string rather than null. Null is kept for the
        // case where the "cookie" key is missing.
        return "";
    }

    /**
     * Fetches the VIP page module list. The same VipFloorRequest object parses the network reply
     * and is handed both to the worker task and to VipFloorCallback, so loadCallback is reachable
     * from both paths.
     */
    public static void getVipFloorList(@NonNull ResultCallback<VIPFloorModel> loadCallback) {
        AppMethodBeat.i(121008);
        Map<String, String> param = new HashMap<>();
        String url = getBaseUrl() + "/app/vip-page/module-list";
        // version_code and version come from the installed package through DeviceInfoUtil, so the
        // server sees the running client version.
        param.put("version_code", "" + DeviceInfoUtil.getVersionCode(SpeakerApp.getAppContext()));
        param.put("version", "" + DeviceInfoUtil.getVersionName(SpeakerApp.getAppContext()));
        SpeakerInfo sData = AccountManager.getSelectedSpeaker();
        // With no selected speaker, product_id, client_id and sn are sent as empty strings and the
        // request still goes out.
        param.put("product_id", sData != null ? sData.productId : "");
        param.put("client_id", sData != null ? sData.osClientId : "");
        param.put("sn", sData != null ? sData.sn : "");
        // A fresh random UUID is sent as sid on every call, so two calls never share one.
        param.put("sid", UUID.randomUUID().toString());
        VipFloorRequest requestCallback = new VipFloorRequest();
        // The worker task is queued before the network request starts. The two run independently
        // after that.
        runVipFloorAsync(requestCallback, loadCallback);
        CommonRequest.baseGetRequest(url, param
                , new VipFloorCallback(loadCallback, requestCallback),
                requestCallback);

        AppMethodBeat.o(121008);
    }

    /**
     * Loads play history for one category. The callback may be null. When the access-token uid is
     * empty, the callback, if present, gets onFail("invalid uid") and no request is sent.
     */
    public static void getPlayHistory(String categoryId, @Nullable ResultCallback<PlayHistoryList> callback) {
        AppMethodBeat.i(121000);
        String uid = AccessTokenManager.getInstanse().getUid();
        if (TextUtils.isEmpty(uid)) {
            if (callback != null) {
                callback.onFail("invalid uid");
            }
            AppMethodBeat.o(121000);
            return;
        }
        Map<String, String> param = new HashMap<>();
        // categoryId is sent as given. A null value is put into the map unchanged.
        param.put("category_id", categoryId);
        param.put("uid", uid);
        String url = getBaseUrl() + "/app/child/play_history/get_by_uid";
        CommonRequest.baseGetRequest(url, param, new PlayHistoryCallback(callback), new PlayHistoryRequestCallback());
        AppMethodBeat.o(121000);
    }

    /**
     * Exchanges the logged-in SSO code for a Ximalaya access token. The token comes back through
     * callBack as an XmlyAuth2SsoTokenBean, which is the type fetchOsAccessToken takes.
     */
    public static void requestXmlyLogin(IDataCallBack<XmlyAuth2SsoTokenBean> callBack) {
        AppMethodBeat.i(120968);
        // The nonce is a random UUID with its hyphens removed, so it is 32 hexadecimal characters
        // and differs on each call.
        String nonce = UUID.randomUUID().toString().replace("-", "");
        Map<String, String> param = new HashMap<>();
        param.put("client_id", AppConfig2.getInstance().getClientId());
        param.put("device_id", DeviceUtils2.getDeviceId(SpeakerApp.getAppContext()));
        param.put("grant_type", "mobile_exchange");
        param.put("sso_code", LoginManager.getUidAndToken());
        // The timestamp is epoch milliseconds, taken when the request is built.
        param.put("timestamp", String.valueOf(System.currentTimeMillis()));
        param.put("nonce", nonce);
        // The signature is computed over the map as it stands at this point, covering all six
        // entries put above. sig must be the last entry added, or a later parameter would go out
        // unsigned.
        param.put("sig", SignatureUtil.generateSignature(AppConfig2.getInstance().getAppSecret(), param));

        // The request is a form-encoded POST with the default timeout, sent to the configured
        // token-exchange URL rather than to a getBaseUrl path.
        CommonRequestM.basePostRequest(AppConfig2.getTokenExchangeUrl(), param, callBack,
                originResponse -> {
                    AppMethodBeat.i(121030);
                    // XmlyAuth2SsoTokenBean.parseAccessToken turns the raw reply into the bean
                    // handed to callBack.
                    XmlyAuth2SsoTokenBean parseAccessToken = XmlyAuth2SsoTokenBean.parseAccessToken(originResponse);
                    AppMethodBeat.o(121030);
                    return parseAccessToken;
                }, null, BaseCall.DEFAULT_TIMEOUT, "application/x-www-form-urlencoded");
        AppMethodBeat.o(120968);
    }

    /**
     * Reads a VIP module's "css" value into the model chosen by its type, using the same type - 2
     * offset as parseCookie. JSONObject.get throws JSONException when the key is absent, so a
     * module without css fails the whole call instead of returning null.
     */
    static Object parseCssStyle(int type, JSONObject dataJson) throws JSONException {
        AppMethodBeat.i(121011);
        Object css = dataJson.get("css");
        if (css == null) {
            AppMethodBeat.o(121011);
            return null;
        }
        Gson gson = new Gson();
        // For example, a module whose type equals VIPFragment.TAB_TYPE_3 + 2 is parsed with
        // VipRightsCssTypeToken.
        int tabType = type - 2;
        if (tabType == VIPFragment.TAB_TYPE_1) {
            Object cssObj = gson.fromJson(css.toString(), new VipBannerCssTypeToken().getType());
            AppMethodBeat.o(121011);
            return cssObj;
        }
        if (tabType == VIPFragment.TAB_TYPE_2) {
            Object cssObj2 = gson.fromJson(css.toString(), new VipInformationCssTypeToken().getType());
            AppMethodBeat.o(121011);
            return cssObj2;
        }
        if (tabType == VIPFragment.TAB_TYPE_3) {
            Object cssObj3 = gson.fromJson(css.toString(), new VipRightsCssTypeToken().getType());
            AppMethodBeat.o(121011);
            return cssObj3;
        }
        if (tabType == VIPFragment.TAB_TYPE_4) {
            Object cssObj4 = gson.fromJson(css.toString(), new NewestWelfareCssTypeToken().getType());
            AppMethodBeat.o(121011);
            return cssObj4;
        }
        if (tabType == VIPFragment.TAB_TYPE_5) {
            Object cssObj5 = gson.fromJson(css.toString(), new VipAudiobookCssTypeToken().getType());
            AppMethodBeat.o(121011);
            return cssObj5;
        }
        if (tabType == VIPFragment.TAB_TYPE_6) {
            Object cssObj6 = gson.fromJson(css.toString(), new NewestWelfareCssModelToken().getType());
            AppMethodBeat.o(121011);
            return cssObj6;
        }
        if (tabType == VIPFragment.TAB_TYPE_7) {
            Object cssObj7 = gson.fromJson(css.toString(), new VipAudiobookCssModelToken().getType());
            AppMethodBeat.o(121011);
            return cssObj7;
        }
        // TAB_TYPE_8 and TAB_TYPE_11 are the only branches past 7. Any other offset type falls
        // through to null.
        if (tabType == VIPFragment.TAB_TYPE_8) {
            Object cssObj9 = gson.fromJson(css.toString(), new EveryoneListenCssTypeToken().getType());
            AppMethodBeat.o(121011);
            return cssObj9;
        }
        if (tabType == VIPFragment.TAB_TYPE_11) {
            Object cssModel = gson.fromJson(css.toString(), new NewestWelfareCssModelTypeToken().getType());
            AppMethodBeat.o(121011);
            return cssModel;
        }
        AppMethodBeat.o(121011);
        return null;
    }

    /**
     * Maps a VIP exchange reply to the callback. ret 0 and ret 4 both count as success and pass
     * their code as a string, so onSuccess("4") lets the caller tell the two apart. ret 1 to 3
     * each fail with their own message. Any other code, or a null response such as exchangeVipSn's
     * parser returns for an empty reply, fails with the generic network-error message.
     */
    static void dispatchExchangeResult(CommonResult response, @NonNull ResultCallback<String> callback) {
        AppMethodBeat.i(120979);
        if (response != null) {
            switch (response.getRet()) {
                case 0:
                    callback.onSuccess(String.valueOf(0));
                    break;
                case 1:
                    callback.onFail("会员兑换失败");
                    break;
                case 2:
                    callback.onFail("没有兑换权限");
                    break;
                case 3:
                    callback.onFail("该序列号已经兑换过了");
                    break;
                case 4:
                    callback.onSuccess(String.valueOf(4));
                    break;
                default:
                    callback.onFail("网络请求错误");
                    break;
            }
        } else {
            callback.onFail("网络请求错误");
        }
        AppMethodBeat.o(120979);
    }

    /**
     * Requests the current user's info with no query parameters of its own.
     * UserInfoDataRequestCallback parses the reply, and UserInfoDataCallback delivers it.
     */
    public static void getUserInfoData(@NonNull ResultCallback<UserInfoData> callback) {
        AppMethodBeat.i(121013);
        Map<String, String> param = new HashMap<>();
        String url = getBaseUrl() + "/app/user/info";
        CommonRequest.baseGetRequest(url, param, new UserInfoDataCallback(callback), new UserInfoDataRequestCallback());
        AppMethodBeat.o(121013);
    }

    /**
     * Reads a VIP module's "style" value into the list or style model for its type, with the same
     * type - 2 offset as the other VIP parsers. As with parseCssStyle, get throws when "style" is
     * missing instead of returning null.
     */
    static Object parseStyleModel(int type, JSONObject dataJson) throws JSONException {
        AppMethodBeat.i(121010);
        Object style = dataJson.get("style");
        if (style == null) {
            AppMethodBeat.o(121010);
            return null;
        }
        Gson gson = new Gson();
        int tabType = type - 2;
        // Even when it is unused, the style must be present, because get has already run before
        // any branch is chosen.
        if (tabType == VIPFragment.TAB_TYPE_1) {
            Object listConfig = gson.fromJson(style.toString(), new VipBannerStyleType().getType());
            AppMethodBeat.o(121010);
            return listConfig;
        }
        if (tabType == VIPFragment.TAB_TYPE_2) {
            Object listConfig2 = gson.fromJson(style.toString(), new VipInformationStyleType().getType());
            AppMethodBeat.o(121010);
            return listConfig2;
        }
        if (tabType == VIPFragment.TAB_TYPE_3) {
            Object listConfig3 = gson.fromJson(style.toString(), new VipRightsStyleType().getType());
            AppMethodBeat.o(121010);
            return listConfig3;
        }
        if (tabType == VIPFragment.TAB_TYPE_4) {
            Object listConfig4 = gson.fromJson(style.toString(), new NewestWelfareStyleType().getType());
            AppMethodBeat.o(121010);
            return listConfig4;
        }
        if (tabType == VIPFragment.TAB_TYPE_5) {
            Object listConfig5 = gson.fromJson(style.toString(), new VipAudiobookStyleType().getType());
            AppMethodBeat.o(121010);
            return listConfig5;
        }
        if (tabType == VIPFragment.TAB_TYPE_6) {
            Object listConfig6 = gson.fromJson(style.toString(), new NewestWelfareStyleListType().getType());
            AppMethodBeat.o(121010);
            return listConfig6;
        }
        if (tabType == VIPFragment.TAB_TYPE_7) {
            Object listConfig7 = gson.fromJson(style.toString(), new XimaLectureStyleType().getType());
            AppMethodBeat.o(121010);
            return listConfig7;
        }
        if (tabType == VIPFragment.TAB_TYPE_8) {
            Object listConfig8 = gson.fromJson(style.toString(), new NewestWelfareStyleTypeToken().getType());
            AppMethodBeat.o(121010);
            return listConfig8;
        }
        if (tabType == VIPFragment.TAB_TYPE_11) {
            Object listConfig11 = gson.fromJson(style.toString(), new NewestWelfareStyleModelToken().getType());
            AppMethodBeat.o(121010);
            return listConfig11;
        }
        AppMethodBeat.o(121010);
        return null;
    }


    /**
     * Turns the Ximalaya token from requestXmlyLogin into an OS-level token. It fills an
     * XMRequestBean with the third-party uid, tokens, scope and expiry plus device parameters,
     * signs it, and posts the same values as form fields with the bean's sig. The reply's data is
     * returned through callback and also stored in SmartDeviceTokenManager.
     */
    public static void fetchOsAccessToken(XmlyAuth2SsoTokenBean authToken, final IDataCallBack<XMResponseBean.ResponseBean.DataBean> callback) {
        AppMethodBeat.i(120969);
        // The OS client secret is produced at run time by EncryptUtil from the app instance and is
        // only ever set on the request bean.
        String osClientSecret = EncryptUtil.getInstance(SpeakerApp.mAppInstance).processString(SpeakerApp.mAppInstance, "OsClientSecret");
        XMRequestBean xmRequestBean = new XMRequestBean();
        xmRequestBean.setThirdUid(authToken.getUid());
        xmRequestBean.setThirdAccessToken(authToken.getToken());
        xmRequestBean.setThirdRefreshToken(authToken.getRefreshToken());
        xmRequestBean.setSsoToken(LoginManager.getToken2());
        xmRequestBean.setThirdScope(authToken.getScope());
        // The cast keeps only the low 32 bits of the long expiry. The form field
        // "thirdAccessTokenExpiresTime" uses the full long value, so for 7200 both are 7200, but
        // they would differ for a value past Integer.MAX_VALUE.
        xmRequestBean.setThirdAccessTokenExpiresTime((int) authToken.getExpiresIn());
        xmRequestBean.setOsClientSecret(osClientSecret);
        XMRequestBean.ParamsBean paramsBean = new XMRequestBean.ParamsBean();
        paramsBean.setOs_client_id("os.client.000001");
        // The OS access token is sent empty, as are speaker version, ROM version and sn below,
        // because this request is what creates the token.
        paramsBean.setOs_access_token("");
        paramsBean.setDevice_type(1);
        paramsBean.setDevice_id(DeviceUtils2.getDeviceId(SpeakerApp.getAppContext()));
        paramsBean.setSysType(1);
        paramsBean.setAppVersion(DeviceInfoUtil.getVersionName(BaseApplication.mAppInstance));
        paramsBean.setSysVersion(Build.VERSION.RELEASE);
        // dt is the current time from PublicMethod and becomes part of the signed parameters.
        paramsBean.setDt(PublicMethod.getSystemTimelong());
        paramsBean.setSpeakerVersion("");
        paramsBean.setRomVersion("");
        paramsBean.setSn("");
        xmRequestBean.setParams(paramsBean);
        // sign() runs after setParams and every setter, so the signature covers the final field
        // values. Changing the bean after this line would make the sig disagree with the data
        // sent.
        xmRequestBean.sign();
        // The params bean is serialised separately and sent as the JSON string field "params",
        // next to the flat token fields.
        String data = GsonSingleton.get().toJson(paramsBean);
        Map<String, String> params = new HashMap<>();
        params.put("thirdUid", authToken.getUid());
        params.put("ssoToken", LoginManager.getToken2());
        params.put("thirdAccessToken", authToken.getToken());
        params.put("thirdRefreshToken", authToken.getRefreshToken());
        params.put("thirdScope", authToken.getScope());
        params.put("thirdAccessTokenExpiresTime", "" + authToken.getExpiresIn());
        params.put("params", data);
        // The form carries the signature computed on the bean, not one computed over this map.
        params.put("sig", xmRequestBean.getSig());
        CommonRequestM.basePostRequest(Urls.getXMAppLogin(), params,
                callback, jsonData -> {
                    AppMethodBeat.i(121029);
                    com.sylador.ting.android.framework.smartdevice.data.bean.XMResponseBean xmResponseBean2;
                    // The reply is parsed twice, into two different XMResponseBean classes. This
                    // one supplies the DataBean returned to callback.
                    XMResponseBean xmResponseBean = new Gson().fromJson(jsonData, XMResponseBean.class);
                    // A reply with no "response" object returns null before anything is stored, so
                    // SmartDeviceTokenManager keeps its old token.
                    if (xmResponseBean.getResponse() == null) {
                        AppMethodBeat.o(121029);
                        return null;
                    }
                    // The second parse feeds the framework's token store. The store is updated
                    // only when this copy also has a response.
                    xmResponseBean2 = new Gson().fromJson(jsonData, com.sylador.ting.android.framework.smartdevice.data.bean.XMResponseBean.class);
                    if (xmResponseBean2.getResponse() != null) {
                        SmartDeviceTokenManager.INSTANCE.setXyOsToken(xmResponseBean2.getResponse().getData());
                    }
                    XMResponseBean.ResponseBean.DataBean dataBeans = xmResponseBean.getResponse().getData();
                    AppMethodBeat.o(121029);
                    return dataBeans;
                });
        AppMethodBeat.o(120969);
    }


    /**
     * Fetches one sample track of an album. The album id goes into the path and the query map
     * stays empty.
     */
    public static void getAlbumSampleTrack(long albumId, @NonNull ResultCallback<TrackListBean.Track> callback) {
        AppMethodBeat.i(120981);
        Map<String, String> param = new HashMap<>();
        String url = getBaseUrl() + "/app/album/" + albumId + "/sample-track";
        CommonRequest.baseGetRequest(url, param, new TrackCallback(callback), new TrackParser());
        AppMethodBeat.o(120981);
    }

    /**
     * Fetches the home page voice prompt words. Only the client version code is sent, so the
     * server can choose words per client version.
     */
    public static void getVoicePromptWords(@NonNull ResultCallback<List<VoicePromptWordModel>> callback) {
        AppMethodBeat.i(120982);
        String url = getBaseUrl() + "/app/floor-prompt/list";
        Map<String, String> param = new HashMap<>();
        param.put("version_code", "" + DeviceInfoUtil.getVersionCode(SpeakerApp.getAppContext()));
        CommonRequest.baseGetRequest(url, param, new VoicePromptWordCallback(callback), new VoicePromptWordRequestCallback());
        AppMethodBeat.o(120982);
    }

    /**
     * Pages through an album-list floor using the id, limit and page held by the caller's model.
     * The parsed reply reaches callback as a new AlbumListModel through AlbumListDataCallback.
     */
    public static void getAlbumFloorList(AlbumListModel model, ResultCallback<AlbumListModel> callback) {
        AppMethodBeat.i(120986);
        String url = getBaseUrl() + "/app/floor/album-list";
        Map<String, String> param = new HashMap<>();
        param.put("album_list_id", "" + model.getAlbum_list_id());
        param.put("limit", "" + model.getLimit());
        param.put("page", "" + model.getPage());
        param.put("version_code", "" + DeviceInfoUtil.getVersionCode(SpeakerApp.getAppContext()));
        CommonRequest.baseGetRequest(url, param, new AlbumListDataCallback(callback), new AlbumListRequest());
        AppMethodBeat.o(120986);
    }

    /**
     * Fetches one page of a paid ranking. category_id is always "0", and only the rank key and
     * page vary.
     */
    public static void getRankAlbumsPay(String rankKey, int page, @Nullable ResultCallback<AlbumPayListModel> callback) {
        AppMethodBeat.i(120993);
        Map<String, String> param = new HashMap<>();
        param.put("category_id", "0");
        param.put("rank_key", rankKey);
        param.put("page", String.valueOf(page));
        String url = getBaseUrl() + "/app/child/open_pay/rank_albums";
        CommonRequest.baseGetRequest(url, param, new AlbumPayListCallback(callback), new AlbumPayListParser());
        AppMethodBeat.o(120993);
    }

    /**
     * Loads the content floors of one home page channel. It first queues a worker task through
     * loadChannelFloorsAsync, then sends the network request. Both share the same
     * ContentFloorParser, and FloorListCallback also gets the channel id.
     */
    public static void getChannelFloors(String channelId, @NonNull ResultCallback<ContentFloorData> callback) {
        AppMethodBeat.i(120997);
        String uid = AccessTokenManager.getInstanse().getUid();
        if (TextUtils.isEmpty(uid)) {
            // When the access-token uid is empty, the uid saved under "auth2uid" in shared
            // preferences is sent instead.
            uid = SharedPreferencesUtil.getInstance(SpeakerApp.getAppContext()).getString("auth2uid");
        }
        Map<String, String> param = new HashMap<>();
        String url = getBaseUrl() + "/app/channel/" + channelId + "/floors";
        param.put("version_code", "" + DeviceInfoUtil.getVersionCode(SpeakerApp.getAppContext()));
        param.put("uid", uid);
        param.put("version", "" + DeviceInfoUtil.getVersionName(SpeakerApp.getAppContext()));
        SpeakerInfo sData = AccountManager.getSelectedSpeaker();
        param.put("product_id", sData != null ? sData.productId : "");
        param.put("client_id", sData != null ? sData.osClientId : "");
        param.put("sn", sData != null ? sData.sn : "");
        param.put("sid", UUID.randomUUID().toString());
        ContentFloorParser requestCallback = new ContentFloorParser();
        // The worker task is queued before the request, so it holds the same parser and callback
        // the network path uses.
        loadChannelFloorsAsync(channelId, requestCallback, callback);
        CommonRequest.baseGetRequest(url, param
                , new FloorListCallback(callback, channelId, requestCallback),
                requestCallback);
        AppMethodBeat.o(120997);
    }

    public static void getUserServiceSwitch(@NonNull ResultCallback<UserPersonalServiceSwitchModel> callback) {
        AppMethodBeat.i(121016);
        Map<String, String> param = new HashMap<>();
        String url = getBaseUrl() + "/app/user/query_switch";
        CommonRequest.baseGetRequest(url, param, new UserServiceSwitchCallback(callback), new UserServiceSwitchParser());
        AppMethodBeat.o(121016);
    }

    // Requests at most once a day; the request itself refreshes the Ximalaya token.
    public static void refreshXmToken() {
        // The last refresh time is kept in MMKV, so the once-a-day limit holds across app
        // restarts.
        AppMethodBeat.i(120970);
        long lastTime = MmkvCommonUtil.getInstance(BaseApplication.mAppInstance).getLong("last_refresh_token_time");
        // 86400000 ms is 24 hours. The current time is saved only after this check, so a skipped
        // call does not start a new 24-hour window.
        if (System.currentTimeMillis() - lastTime <= 86400000L) {
            AppMethodBeat.o(120970);
            return;
        }
        // The new time is saved before the request is sent, so a request that fails still uses up
        // the day. For example, saved at T, a call at T plus 23 hours returns at once, and a call
        // at T plus 25 hours saves that time and sends.
        MmkvCommonUtil.getInstance(BaseApplication.mAppInstance).saveLong("last_refresh_token_time", System.currentTimeMillis());
        String url = "https://m.ximalaya.com/xmkp-cpb-web/front/vip/hasBought";
        Map<String, String> param = new HashMap<>();
        // EmptyDataCallback receives the result. The parser only logs the reply and returns null,
        // so nothing from the body is kept.
        CommonRequestM.baseGetRequest(url, param, new EmptyDataCallback(),
                content -> {
                    AppMethodBeat.i(121028);
                    Log.d("XMLYApi", "refreshXmToken: content = " + content);
                    AppMethodBeat.o(121028);
                    return null;
                });
        AppMethodBeat.o(120970);
    }

    /**
     * Sends the typed query and its category for search suggestions. The reply is parsed into a
     * new SearchingModel, not written into the model passed in.
     */
    public static void searchSuggest(SearchingModel model, @NonNull ResultCallback<SearchingModel> callback) {
        AppMethodBeat.i(120973);
        String url = getBaseUrl() + "/app/search/suggest";
        Map<String, String> param = new HashMap<>();
        param.put("q", model.getQ());
        param.put("category_id", "" + model.getCategory_id());
        CommonRequest.baseGetRequest(url, param, new SearchCallback(callback),
                originResponse -> {
                    AppMethodBeat.i(121025);
                    SearchingModel searchingModel = new Gson().fromJson(originResponse, SearchingModel.class);
                    AppMethodBeat.o(121025);
                    return searchingModel;
                });
        AppMethodBeat.o(120973);
    }

    /**
     * Wraps the channel id, parser and callback in a FloorListCacheRunnable and queues it on a
     * worker thread through AsyncUtil. The method returns without waiting for it.
     */
    static void loadChannelFloorsAsync(String channelId, BaseRequest.IRequestCallBack<ContentFloorData> requestCallback, @NonNull ResultCallback<ContentFloorData> callback) {
        AppMethodBeat.i(120998);
        AsyncUtil.runOnWorker(new FloorListCacheRunnable(channelId, requestCallback, callback));
        AppMethodBeat.o(120998);
    }

    /**
     * Requests one page of album search results, with query, page, limit and category taken from
     * the model. The reply is parsed into a new SearchResultModel.
     */
    public static void searchAlbums(SearchResultModel model, @NonNull ResultCallback<SearchResultModel> callback) {
        AppMethodBeat.i(120974);
        String url = getBaseUrl() + "/app/search/albums";
        Map<String, String> param = new HashMap<>();
        param.put("q", model.getQ());
        param.put("page", "" + model.getPage());
        param.put("limit", "" + model.getLimit());
        param.put("category_id", "" + model.getCategory_id());
        CommonRequest.baseGetRequest(url, param, new SearchResultCallback(callback),
                originResponse -> {
                    AppMethodBeat.i(121024);
                    SearchResultModel searchResultModel = new Gson().fromJson(originResponse, SearchResultModel.class);
                    AppMethodBeat.o(121024);
                    return searchResultModel;
                });
        AppMethodBeat.o(120974);
    }

    /**
     * Reads a home page module's "style" into the model for its layout type. moduleStyle is offset
     * by one from HomePageContentFragment's constants, so a moduleStyle of TYPE_RANK_LIST + 1 is
     * parsed with RankListModelTypeToken. get throws when "style" is missing, so even a
     * conversation module must carry a style key.
     */
    static Object parseHomePageStyle(JSONObject modelJson, int moduleStyle) throws Exception {
        AppMethodBeat.i(120999);
        Object style = modelJson.get("style");
        if (style == null) {
            AppMethodBeat.o(120999);
            return null;
        }
        Gson gson = new Gson();
        int styleType = moduleStyle - 1;
        if (styleType == HomePageContentFragment.TYPE_CONVERSATION) {
            // A conversation module never parses its style. It returns a fresh Object as a
            // non-null marker.
            Object config = new Object();
            AppMethodBeat.o(120999);
            return config;
        }
        if (styleType == HomePageContentFragment.TYPE_VOICE_HINT_BOARD) {
            Object config2 = gson.fromJson(style.toString(), new VoicePromptWordListTypeToken().getType());
            AppMethodBeat.o(120999);
            return config2;
        }
        if (styleType == HomePageContentFragment.TYPE_RECOMMEND_FOCUS) {
            Object tabListConfig = gson.fromJson(style.toString(), new BannerListTypeToken().getType());
            AppMethodBeat.o(120999);
            return tabListConfig;
        }
        if (styleType == HomePageContentFragment.TYPE_SECONDARY_BANNER) {
            Object config3 = gson.fromJson(style.toString(), new SecondaryBannerListTypeToken().getType());
            AppMethodBeat.o(120999);
            return config3;
        }
        if (styleType == HomePageContentFragment.TYPE_QUICK_ENTRY) {
            Object config4 = gson.fromJson(style.toString(), new QuickEntryListTypeToken().getType());
            AppMethodBeat.o(120999);
            return config4;
        }
        if (styleType == HomePageContentFragment.TYPE_CUSTOMIZE_RECOMMEND) {
            Object config5 = gson.fromJson(style.toString(), new CustomizeRecommendTypeToken().getType());
            AppMethodBeat.o(120999);
            return config5;
        }
        if (styleType == HomePageContentFragment.TYPE_SECONDARY_CLASSIFICATION) {
            Object config6 = gson.fromJson(style.toString(), new SecondaryClassificationListTypeToken().getType());
            AppMethodBeat.o(120999);
            return config6;
        }
        if (styleType == HomePageContentFragment.TYPE_DEFAULT_RECOMMEND) {
            Object config7 = gson.fromJson(style.toString(), new DefaultRecommendModelToken().getType());
            AppMethodBeat.o(120999);
            return config7;
        }
        if (styleType == HomePageContentFragment.TYPE_GUESS_YOU_LIKE) {
            Object config8 = gson.fromJson(style.toString(), new GuessYouLikeModelToken().getType());
            AppMethodBeat.o(120999);
            return config8;
        }
        if (styleType == HomePageContentFragment.TYPE_HOME_RECOMMEND) {
            Object config9 = gson.fromJson(style.toString(), new AlbumListTypeToken().getType());
            AppMethodBeat.o(120999);
            return config9;
        }
        if (styleType == HomePageContentFragment.TYPE_SINGLE_LINE_THREE_ALBUM) {
            Object config10 = gson.fromJson(style.toString(), new PlayHistoryStyleTypeToken().getType());
            AppMethodBeat.o(120999);
            return config10;
        }
        if (styleType == HomePageContentFragment.TYPE_SINGLE_LINE_THREE_ALBUM_ALT) {
            Object config11 = gson.fromJson(style.toString(), new MySubscribeStyleTypeToken().getType());
            AppMethodBeat.o(120999);
            return config11;
        }
        if (styleType == HomePageContentFragment.TYPE_RANK_LIST) {
            Object config12 = gson.fromJson(style.toString(), new RankListModelTypeToken().getType());
            AppMethodBeat.o(120999);
            return config12;
        }
        if (styleType == HomePageContentFragment.TYPE_DISCOUNT) {
            Object config13 = gson.fromJson(style.toString(), new DiscountModelTypeToken().getType());
            AppMethodBeat.o(120999);
            return config13;
        }
        // A moduleStyle whose offset value matches none of the fourteen types returns null.
        AppMethodBeat.o(120999);
        return null;
    }

    /**
     * Fetches an album's total-pay details. The album id goes into the path and the reply is
     * parsed straight into AlbumPayModel.
     */
    public static void getAlbumTotalPay(long albumId, @NonNull ResultCallback<AlbumPayModel> callback) {
        AppMethodBeat.i(120977);
        Map<String, String> param = new HashMap<>();
        String url = getBaseUrl() + "/app/search/album/" + albumId + "/total-pay";
        CommonRequest.baseGetRequest(url, param, new AlbumPayCallback(callback),
                originResponse -> {
                    AppMethodBeat.i(121021);
                    AlbumPayModel albumPayModel = new Gson().fromJson(originResponse, AlbumPayModel.class);
                    AppMethodBeat.o(121021);
                    return albumPayModel;
                });
        AppMethodBeat.o(120977);
    }

    /**
     * Redeems a VIP serial number with a POST under apiBaseUrl. That base already ends in "/", so
     * the path has no leading slash.
     */
    public static void exchangeVipSn(String sn, @NonNull ResultCallback<String> callback) {
        AppMethodBeat.i(120980);
        String url = apiBaseUrl + "xiaoyavip/exchange";
        Map<String, String> param = new HashMap<>();
        param.put("sn", sn);
        CommonRequest.basePostRequest(url, param, new ExchangeVipCallback(callback),
                originResponse -> {
                    AppMethodBeat.i(121019);
                    // An empty reply gives null instead of a parse attempt. A null CommonResult is
                    // reported by dispatchExchangeResult as a network error.
                    CommonResult parse = !TextUtils.isEmpty(originResponse) ? new Gson().fromJson(originResponse, CommonResult.class) : null;
                    AppMethodBeat.o(121019);
                    return parse;
                });
        AppMethodBeat.o(120980);
    }

    /**
     * The album_list_id argument is sent as the category_id query parameter, together with page
     * and limit.
     */
    public static void getGuessLikeAlbums(int album_list_id, int page, int limit, @NonNull ResultCallback<AlbumListModel> callback) {
        AppMethodBeat.i(120984);
        String url = getBaseUrl() + "/app/album/guess-like";
        Map<String, String> param = new HashMap<>();
        param.put("category_id", "" + album_list_id);
        param.put("page", "" + page);
        param.put("limit", "" + limit);
        CommonRequest.baseGetRequest(url, param, new AlbumListModelCallback(callback), new AlbumListRequestCallback());
        AppMethodBeat.o(120984);
    }

    /**
     * Requests recommended albums, sending only the limit as a string.
     */
    public static void getRecommendAlbums(int limit, ResultCallback<RecommendListModel> callback) {
        AppMethodBeat.i(120985);
        String url = getBaseUrl() + "/app/album/recommend";
        Map<String, String> param = new HashMap<>();
        param.put("limit", "" + limit);
        CommonRequest.baseGetRequest(url, param, new RecommendListCallback(callback), new RecommendListRequestCallback());
        AppMethodBeat.o(120985);
    }

    /**
     * Pages through the albums of a discount activity, using the activity id, limit and page from
     * the model plus the client version code.
     */
    public static void getActivityAlbumList(AlbumListModel model, ResultCallback<AlbumListModel> callback) {
        AppMethodBeat.i(120987);
        String url = getBaseUrl() + "/app/activity/ablum/list";
        Map<String, String> param = new HashMap<>();
        param.put("discounts_activity_id", "" + model.getDiscounts_activity_id());
        param.put("limit", "" + model.getLimit());
        param.put("page", "" + model.getPage());
        param.put("version_code", "" + DeviceInfoUtil.getVersionCode(SpeakerApp.getAppContext()));
        CommonRequest.baseGetRequest(url, param, new AlbumListDataCallbackAlt(callback), new AlbumListPageRequest());
        AppMethodBeat.o(120987);
    }

    /**
     * Requests a page of recommended albums by category and calc dimension. The parser returns
     * null when ByteUtil.isEmpty reports the reply empty, and parses it otherwise.
     */
    public static void getRecommendAlbumsV2(DefaultRecommendModel model, ResultCallback<DefaultRecommendModel> callback) {
        AppMethodBeat.i(120988);
        String url = getBaseUrl() + "/app/child/v2/albums/list";
        Map<String, String> param = new HashMap<>();
        param.put("category_id", "" + model.getCategory_id());
        param.put("calc_dimension", "" + model.getCalc_dimension());
        param.put("page", "" + model.getPage());
        param.put("count", "" + model.getCount());
        CommonRequest.baseGetRequest(url, param, new DefaultRecommendCallback(callback),
                originResponse -> {
                    AppMethodBeat.i(121018);
                    DefaultRecommendModel parse = !ByteUtil.isEmpty(originResponse) ? new Gson().fromJson(originResponse, DefaultRecommendModel.class) : null;
                    AppMethodBeat.o(121018);
                    return parse;
                });
        AppMethodBeat.o(120988);
    }

    /**
     * Pages through an album's tracks in the given sort order. An empty uid fails at once with
     * "invalid uid", and no request is made. The device serial from AccountManager is sent as sn.
     */
    public static void getAlbumBrowseTracks(long albumId, int page, String sort, @NonNull ResultCallback<TrackListBean> callback) {
        AppMethodBeat.i(120989);
        String url = getBaseUrl() + "/app/search/album/" + albumId + "/browse";
        String uid = AccessTokenManager.getInstanse().getUid();
        if (TextUtils.isEmpty(uid)) {
            callback.onFail("invalid uid");
            AppMethodBeat.o(120989);
            return;
        }
        Map<String, String> param = new HashMap<>();
        param.put("uid", uid);
        param.put("page", String.valueOf(page));
        param.put("sort", sort);
        param.put("sn", AccountManager.getDeviceSn());
        CommonRequest.baseGetRequest(url, param, new TrackListCallback(callback), new TrackListParser());
        AppMethodBeat.o(120989);
    }

    /**
     * Queries discount details for an album under a given activity and coupon. callback has no
     * null check here, so it must be non-null whenever the uid may be empty, because onFail is
     * called on it directly.
     */
    public static void getAlbumDiscounts(long albumId, long discountsActivityId, long discountsCouponId, ResultCallback<AlbumPayDiscountInfo> callback) {
        AppMethodBeat.i(120990);
        String url = getBaseUrl() + "/app/activity/ablum/discounts";
        String uid = AccessTokenManager.getInstanse().getUid();
        if (TextUtils.isEmpty(uid)) {
            callback.onFail("invalid uid");
            AppMethodBeat.o(120990);
            return;
        }
        Map<String, String> param = new HashMap<>();
        param.put("uid", uid);
        param.put("album_id", String.valueOf(albumId));
        param.put("discounts_activity_id", String.valueOf(discountsActivityId));
        param.put("discounts_coupon_id", String.valueOf(discountsCouponId));
        CommonRequest.baseGetRequest(url, param, new DiscountInfoCallback(callback), new DiscountInfoParser());
        AppMethodBeat.o(120990);
    }

    /**
     * Pages through virtual-together albums by type, page and size taken from the query model.
     */
    public static void getVirtualTogetherAlbums(BigCoffeeOrAudiobookQueryModel model, @NonNull ResultCallback<BigCoffeeOrAudiobookModel> callback) {
        AppMethodBeat.i(121005);
        Map<String, String> param = new HashMap<>();
        String url = getBaseUrl() + "/app/business/virtual/together/albums";
        param.put("type", "" + model.getType());
        param.put("page", "" + model.getPage());
        param.put("size", "" + model.getSize());
        CommonRequest.baseGetRequest(url, param, new BigCoffeeDataCallback(callback), new BigCoffeeRequest());
        AppMethodBeat.o(121005);
    }


    /**
     * Queues a VipFloorTask holding the parser and callback on a worker thread, and returns
     * without waiting for it.
     */
    static void runVipFloorAsync(BaseRequest.IRequestCallBack<VIPFloorModel> requestCallback, @NonNull ResultCallback<VIPFloorModel> callback) {
        AppMethodBeat.i(121009);
        AsyncUtil.runOnWorker(new VipFloorTask(requestCallback, callback));
        AppMethodBeat.o(121009);
    }

    /**
     * Adds or removes a subscription. The operation type is sent as a number string, and
     * CommonRequest.AddOrDelSubscribe supplies the endpoint.
     */
    public static void addOrDeleteSubscribe(int operationType, String albumId, @NonNull ResultCallback<PostResponse> callback) {
        AppMethodBeat.i(120991);
        Map<String, String> param = new HashMap<>();
        param.put("operation_type", String.valueOf(operationType));
        param.put("album_id", albumId);
        CommonRequest.AddOrDelSubscribe(param, new GuessLikeCallback(callback));
        AppMethodBeat.o(120991);
    }

    /**
     * Fetches one page of a free ranking by rank key. The callback may be null.
     */
    public static void getRankAlbums(String rankKey, int page, @Nullable ResultCallback<RankAlbumList> callback) {
        AppMethodBeat.i(120992);
        Map<String, String> param = new HashMap<>();
        param.put("rank_key", rankKey);
        param.put("page", String.valueOf(page));
        String url = getBaseUrl() + "/app/child/ranks/albums";
        CommonRequest.baseGetRequest(url, param, new RankAlbumCallback(callback), new RankAlbumListParser());
        AppMethodBeat.o(120992);
    }

    /**
     * Pages through the user's subscribed albums. updated_at and offset are passed through as the
     * caller gave them, and contains_paid is always "true".
     */
    public static void getSubscribeAlbums(String category, String timestamp, String offset, @Nullable ResultCallback<SubscribeListModel> callback) {
        AppMethodBeat.i(120994);
        Map<String, String> param = new HashMap<>();
        param.put("category_id", category);
        param.put("updated_at", timestamp);
        param.put("offset", offset);
        param.put("contains_paid", "true");
        String url = getBaseUrl() + "/app/child/subscribe/get_albums_by_uid";
        CommonRequest.baseGetRequest(url, param, new SubscribeListCallback(callback), new SubscribeListParser());
        AppMethodBeat.o(120994);
    }

    /**
     * Loads the home page channel tabs. The uid is sent as read, even when empty, together with
     * the client version and the selected speaker's ids or empty strings.
     */
    public static void getChannelList(@NonNull ResultCallback<HomePageTabModel> callback) {
        AppMethodBeat.i(120995);
        String uid = AccessTokenManager.getInstanse().getUid();
        Map<String, String> param = new HashMap<>();
        String url = getBaseUrl() + "/app/channel/list";
        param.put("version_code", "" + DeviceInfoUtil.getVersionCode(SpeakerApp.getAppContext()));
        param.put("uid", uid);
        param.put("version", "" + DeviceInfoUtil.getVersionName(SpeakerApp.getAppContext()));
        SpeakerInfo sData = AccountManager.getSelectedSpeaker();
        param.put("product_id", sData != null ? sData.productId : "");
        param.put("client_id", sData != null ? sData.osClientId : "");
        param.put("sn", sData != null ? sData.sn : "");
        param.put("sid", UUID.randomUUID().toString());
        CommonRequest.baseGetRequest(url, param, new HomePageTabCallback(callback), new HomePageTabParser());
        AppMethodBeat.o(120995);
    }

    /**
     * Deletes one play-history record. The record is wrapped in a one-element list, so
     * play_records is a JSON array such as "[{...}]" even for a single item.
     */
    public static void deletePlayHistory(HistoryPlayDeleteRecord record, @Nullable ResultCallback<PostResponse> callback) {
        AppMethodBeat.i(121001);
        String url = getBaseUrl() + "/app/play-history/delete";
        Map<String, String> param = new HashMap<>();
        List<HistoryPlayDeleteRecord> records = Arrays.asList(record);
        String json = new Gson().toJson(records);
        param.put("play_records", json);
        CommonRequest.basePostRequest(url, param, new PostResponseCallback(callback), new PostResponseRequestCallback());
        AppMethodBeat.o(121001);
    }

    /**
     * Pages through lecture books by category, page and size taken from the query model.
     */
    public static void getBookList(XimaLectureBookQueryModel model, @NonNull ResultCallback<XimaLectureBookList> callback) {
        AppMethodBeat.i(121002);
        Map<String, String> param = new HashMap<>();
        String url = getBaseUrl() + "/app/business/books";
        param.put("category_id", "" + model.getCategory_id());
        param.put("page", "" + model.getPage());
        param.put("size", "" + model.getSize());
        CommonRequest.baseGetRequest(url, param, new LectureBookListCallback(callback), new LectureBookListRequestCallback());
        AppMethodBeat.o(121002);
    }

    /**
     * Pages through the latest welfare albums. Only page and size are sent.
     */
    public static void getLatestWelfareAlbums(NewestQueryModel model, @NonNull ResultCallback<NewesWelfareModel> callback) {
        AppMethodBeat.i(121003);
        Map<String, String> param = new HashMap<>();
        param.put("page", "" + model.getPage());
        param.put("size", "" + model.getSize());
        CommonRequest.baseGetRequest(getBaseUrl() + "/app/business/latest/albums", param, new NewesWelfareCallback(callback), new NewesWelfareRequestCallback());
        AppMethodBeat.o(121003);
    }

    /**
     * Pages through albums for a hot word of a given type, identified by keywordid.
     */
    public static void getAlbumsByHotword(BigCoffeeOrAudiobookQueryModel model, @NonNull ResultCallback<BigCoffeeOrAudiobookModel> callback) {
        AppMethodBeat.i(121004);
        Map<String, String> param = new HashMap<>();
        String url = getBaseUrl() + "/app/business/virtual/category/albums-by-hotword";
        param.put("type", "" + model.getType());
        param.put("keywordid", "" + model.getKeywordid());
        param.put("page", "" + model.getPage());
        param.put("size", "" + model.getSize());
        CommonRequest.baseGetRequest(url, param, new BigCoffeeCallback(callback), new BigCoffeeRequestCallback());
        AppMethodBeat.o(121004);
    }

    /**
     * Pages through one ranking list by its id. The result type is NewesWelfareModel, the same as
     * the latest-welfare list.
     */
    public static void getRankList(RankListQueryModel model, @NonNull ResultCallback<NewesWelfareModel> callback) {
        AppMethodBeat.i(121006);
        Map<String, String> param = new HashMap<>();
        String url = getBaseUrl() + "/app/rank/list";
        param.put("ranking_list_id", "" + model.getRanking_list_id());
        param.put("page", "" + model.getPage());
        param.put("size", "" + model.getSize());
        CommonRequest.baseGetRequest(url, param, new NewesWelfareDataCallback(callback), new NewesWelfareRequest());
        AppMethodBeat.o(121006);
    }

    /**
     * Fetches one-key-listen channels under iotBaseUrl. The caller's IDataCallBack is passed
     * straight through without a ResultCallback wrapper.
     */
    public static void getOneKeyChannels(String channelProperty,
            com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack<OneKeyChannel.ListWrap> callback) {
        AppMethodBeat.i(121014);
        Map<String, String> param = new HashMap<>();
        // channel_property is left out entirely when it is null or empty, rather than sent as an
        // empty value.
        if (!TextUtils.isEmpty(channelProperty)) {
            param.put("channel_property", channelProperty);
        }
        CommonRequest.baseGetRequest(iotBaseUrl + "one_key_listen/channels", param, callback, new OneKeyChannelListCallback());
        AppMethodBeat.o(121014);
    }

    /**
     * Sets the personal recommendation switch with a GET request. The boolean is sent as "true" or
     * "false" in show_recommend.
     */
    public static void setRecommendSwitch(boolean boo, @NonNull ResultCallback<UserPersonalServiceSetModel> callback) {
        AppMethodBeat.i(121017);
        Map<String, String> param = new HashMap<>();
        param.put("show_recommend", "" + boo);
        CommonRequest.baseGetRequest(getBaseUrl() + "/app/user/set_switch", param, new UserServiceSetCallback(callback), new UserServiceSetParser());
        AppMethodBeat.o(121017);
    }

}
