/*
 * Routes and prepares URLs for the SDK's web views. canJumpForWeb and checkUrl decide whether a
 * URL is left to the web view, handed to the host app through BaseApp's jump listener, or dialled
 * as a phone number. getUserInfo serializes the current account, speaker and audio-platform
 * identifiers into one JSON string. syncWebCookies writes the user id, access token, client id and
 * an encoded secret into the WebView cookie store, but only after isTrustedUrl has matched the
 * page's host, and synCookies performs each single write. A lazily created singleton also holds an
 * OperateListener that callers set and read.
 */
package com.sdk.orion.ui.baselibrary.web;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.URLUtil;
import android.webkit.WebResourceError;

import com.google.gson.Gson;
import com.sdk.orion.lib.taskcloud.utils.TaskCloudParams;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.BaseApp;
import com.sdk.orion.ui.baselibrary.config.OrionResConfig;
import com.sdk.orion.ui.baselibrary.listener.account.UserCenterManager;
import com.sdk.orion.utils.Constant;
import com.sdk.orion.utils.GrabLogUtils;
import com.sdk.orion.utils.PublicMethod;

import java.io.UnsupportedEncodingException;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

public class OrionWebViewUtil {

    private static final String TAG = "OrionWebViewUtil";
    /**
     * Custom-scheme links that pages use to ask the host app to open a native screen; each begins
     * with ovs, which is the first thing canJumpForWeb tests.
     */
    public static final String ALARM_CODE = "ovs://mine/alarm";
    public static final String SET_ALARM_CODE = "ovs://alarm/setalarm";
    public static final String AI_CODE = "ovs://skill/ai";
    public static final String AI_MARKET_CODE = "ovs://skill/aimarket";
    public static final String SAY_BED_CODE = "ovs://skill/saybed";
    public static final String FIND_MY_PHONE_CODE = "ovs://skill/findmyphone";
    public static final String FIND_MY_PHONE_SETPHONE_CODE = "ovs://findmyphone/setphone";
    public static final String DELIVERY_CODE = "ovs://skill/delivery";
    public static final String DELIVERY_DETAIL_CODE = "ovs://delivery/detail";
    public static final String DELIVERY_BIND_PHONE_CODE = "ovs://delivery/bindphone";
    public static final String NEW_ALARM_CODE = "ovs://mine/newalarm";
    public static final String PRIVATE_STATION_CODE = "ovs://skill/privatestation";
    public static final String BBS = "ovs://community";
    public static final String CHAT_CODE = "ovs://chat";
    public static final String CONTENT_CODE = "ovs://content";
    public static final String AI_CHAIN_CODE = "ovs://aichain";
    public static final String SKILL_CODE = "ovs://skill";
    public static final String MINE_CODE = "ovs://mine";
    public static final String HELP_CODE = "ovs://mine/help";
    public static final String FEEDBACK_CODE = "ovs://mine/feedback";/*意见反馈*/
    public static final String NOTIFY_CODE = "ovs://mine/notify";/*通知设置*/
    public static final String SUBSCRIBE_CODE = "ovs://content/subscribe";/*精选*/
    public static final String SMART_DEVICE_CODE = "ovs://smartdevice";
    public static final String URL_KEY = "url";
    public static final String HTTP_PROTOCOL = "http://";
    public static final String HTTPS_PROTOCOL = "https://";
    public static final String BACK_CALLBACK_SUCCESS = "200";

    /** title bar样式: 黑色 */
    public static final int TITLE_BAR_BLACK = 2;
    public static final int TITLE_BAR_EFAULT = 1;	//默认使用原先样式


    /**
     * Pieces for assembling a query string, e.g. base + "?" + "appId" + "=" + 7 + "&" + "time" +
     * "=" + 100 gives base?appId=7&time=100.
     */
    public static final String CONTENT_PARAM_APP_ID = "appId";
    public static final String CONTENT_PARAM_TIME = "time";
    public static final String CONTENT_PARAM_USER_ID = "userId";
    public static final String CONTENT_URL_DIVIDE = "?";
    public static final String CONTENT_PARAM_DIVIDE = "&";
    public static final String CONTENT_PARAM_EQUAL = "=";


    /**
     * Created on the first getInstance call; its only instance state is the operate listener.
     */
    private static OrionWebViewUtil mOrionWebViewUtil;


    /**
     * Every call after the first returns the same object, so a listener set through one caller is
     * seen by all others.
     */
    public static OrionWebViewUtil getInstance() {
        if (mOrionWebViewUtil == null) {
            mOrionWebViewUtil = new OrionWebViewUtil();
        }
        return mOrionWebViewUtil;
    }



    /**
     * Null until setOperateListener is called; the class itself never invokes it.
     */
    private OperateListener mOperateListener;

    public OperateListener getOperateListener() {
        return mOperateListener;
    }

    public void setOperateListener(OperateListener operateListener) {
        mOperateListener = operateListener;
    }


    public static boolean canJumpForWeb(String url) {

        if(!TextUtils.isEmpty(url) && url.startsWith("ovs")){
            return true;
        }
        switch (url) {
            case ALARM_CODE:
            case SET_ALARM_CODE:
            case SAY_BED_CODE:
            case AI_MARKET_CODE:
            case AI_CODE:
            case FIND_MY_PHONE_CODE:
            case FIND_MY_PHONE_SETPHONE_CODE:
            case DELIVERY_CODE:
            case DELIVERY_DETAIL_CODE:
            case DELIVERY_BIND_PHONE_CODE:
            case NEW_ALARM_CODE:
            case PRIVATE_STATION_CODE:
            case BBS:
            case CHAT_CODE:
            case CONTENT_CODE:
            case AI_CHAIN_CODE:
            case SKILL_CODE:
            case MINE_CODE:
            case HELP_CODE:
            case FEEDBACK_CODE:
            case NOTIFY_CODE:
            case SUBSCRIBE_CODE:
            case SMART_DEVICE_CODE:
                return true;
        }
        return false;
    }

    /**
     * Passes a tel: URL such as tel:123 to PublicMethod.call and reports it handled; anything else
     * returns false so checkUrl can try its last branch.
     */
    private static boolean checkCallUp(final Context context, String url) {
        if (url.startsWith("tel:")) {   //过滤电话方式处理拨打电话
            PublicMethod.call(context, url);
            return true;
        }
        return false;
    }

    /**
     * Returns true when the URL was dealt with outside the web view and false when the web view
     * should load it itself.
     */
    public static boolean checkUrl(final Context context, String url) {
        boolean handle = true;
        // http and https addresses stay in the web view, so handle becomes false.
        if (URLUtil.isNetworkUrl(url)) {   //过滤URL地址
            handle = false;
        } else if (canJumpForWeb(url)) {   //H页面跳转控件界面
            // The URL still counts as handled when no host listener is registered, so in that case
            // it is neither opened natively nor loaded.
            BaseApp.HostJumpListener hostJumpListener = BaseApp.getInstance().getHostJumpListener();
            if(null != hostJumpListener){
                hostJumpListener.onClick(url);
            }
        } else if (checkCallUp(context, url)) {
            return true;
        } else {
            // Unknown schemes that are not tel: links are also left to the web view.
            handle = false;
        }
        return handle;
    }


    /**
     * Collects fourteen identifiers into a map sized for them and returns a JSON object string;
     * when no user center listener is registered, xmly_user_id and xmly_token become empty
     * strings.
     */
    public static String getUserInfo(){
        Map<String, Object> map = new HashMap<>(14);
        map.put("ovsClientId", Constant.ovsClientId);
        map.put("uClientId", Constant.uClientId);
        map.put("speakerId", Constant.getSpeakerId());
        map.put("speakerVersion", Constant.speakerVersion);
        map.put("mobileOsType", Constant.mobile_os_type);
        map.put("mobileVersion", PublicMethod.getVersion(BaseApp.mContext));
        map.put("platformType", OrionResConfig.isXiaobao() ? 1 : 2);
        map.put("token",Constant.accessToken);
        map.put("user_id", "" + (Constant.getUserID()));
        map.put("xmly_user_id", "" + (UserCenterManager.getIns().getUserCenterListener() == null ? "" : UserCenterManager.getIns().getUserCenterListener().getXmlyUid()));
        map.put("xmly_app_key", "" + (Constant.getXMLYAppKey()));
        map.put("xmly_app_secret", "" + (Constant.getXMLYAppSecret()));
        map.put("xmly_token", "" + (UserCenterManager.getIns().getUserCenterListener() == null ? "" : UserCenterManager.getIns().getUserCenterListener().getXmlyToken()));
        map.put("sn", Constant.getSpeakerSn());

        Gson gson = new Gson();
        return gson.toJson(map);
    }
    /**
     * WebResourceError.getDescription exists from API 23, hence the annotation; a null error or
     * null description counts as no time-out.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public static boolean isTimeOut(WebResourceError error) {
        if (null != error && null != error.getDescription()) {
            return isTimeOut(error.getDescription().toString());
        }
        return false;
    }

    /**
     * Looks for two net error names anywhere in the text, e.g. "net::ERR_CONNECTION_TIMED_OUT"
     * gives true, while a null or empty string gives false.
     */
    public static boolean isTimeOut(String error) {
        return !TextUtils.isEmpty(error) && (error.contains("ERR_CONNECTION_TIMED_OUT") || error.contains("ERR_PROXY_CONNECTION_FAILED"));
    }

    /**
     * CookieSyncManager.createInstance must run before CookieSyncManager.getInstance, which
     * otherwise throws; each call stores one cookie string for the URL and then flushes the store.
     */
    public static void synCookies(Context context, String url, String cookie) {
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setCookie(url, cookie);
        CookieSyncManager.getInstance().sync();
    }

    /**
     * Only the ximalaya site, where the SDK's own pages are (URLS), and the task pages the SDK opens
     * itself (TaskUrls, TaskCloudParams) are trusted with the user's secrets.
     */
    public static boolean isTrustedUrl(String url) {
        // A null or empty URL, or one without a host such as a relative path, yields a null host
        // and is rejected. The suffix test matches subdomains such as the host of
        // URLS.getEvtariaH5BaseUrl(); the two task hosts must match exactly.
        String host = TextUtils.isEmpty(url) ? null : Uri.parse(url).getHost();
        return host != null && (host.endsWith(".ximalaya.com")
                || host.equals(Uri.parse(TaskUrls.getBaseTaskUrl()).getHost())
                || host.equals(Uri.parse(TaskCloudParams.URL_TASK_H5).getHost()));
    }

    /**
     * 同步cookie
     *
     */
    public static void syncWebCookies(Context context, String url) {
        // Untrusted pages get no cookies, so none of the values below are written for them.
        if (!isTrustedUrl(url)) {
            return;
        }
        try {
            // Each cookie gets its own call because setCookie takes one name=value pair at a time.
            synCookies(context, url, String.format("USERID=%s", Constant.getUserID()));
            synCookies(context, url, String.format("UNION_ACCESS_TOKEN=%s", Constant.getAccessToken()));
            synCookies(context, url, String.format("APP_VERSION=%s", com.sdk.orion.utils.PublicMethod.getVersion(OrionClient.getOrionContext())));
            synCookies(context, url, String.format("OS_TYPE=%s", Constant.os_type));
            synCookies(context, url, String.format("CLIENT_ID=%s", Constant.getUClientId()));
            // The user secret's bytes are Base64-encoded and turned back into text; naming the
            // charset is what can throw UnsupportedEncodingException, caught below.
            synCookies(context, url, String.format("EXTEND_VAL=%s", new String(Base64.getEncoder().encode(Constant.getUSecret().getBytes()), "utf8")));
            android.util.Log.d("syncWebCookies","syncWebCookies url: "+url);
            android.util.Log.d("syncWebCookies","syncWebCookies userId: "+Constant.getUserID());
            android.util.Log.d("syncWebCookies","syncWebCookies version: "+com.sdk.orion.utils.PublicMethod.getVersion(OrionClient.getOrionContext()));

            // The file log joins the user id, app version, OS type and client id without
            // separators, and leaves out the token and the encoded secret.
            GrabLogUtils.write("OrionWebViewUtil  syncWebCookiessyncWebCookies url: "+url+"  Cookies= "+
                    String.format("USERID=%s", Constant.getUserID())+
                            String.format("APP_VERSION=%s", com.sdk.orion.utils.PublicMethod.getVersion(OrionClient.getOrionContext()))+
                            String.format("OS_TYPE=%s", Constant.os_type)+
                            String.format("CLIENT_ID=%s", Constant.getUClientId())

            );

        } catch (UnsupportedEncodingException e) {
            // Reached only from the EXTEND_VAL line: the five cookies written before it stay set,
            // while EXTEND_VAL and the log lines are skipped.
            e.printStackTrace();
            GrabLogUtils.write(e);
        }
    }
}
