/*
 * Helpers for push handling. checkPushPermission asks the Orion client for start-up settings only
 * for a logged-in user whose notifications are off, and PushPermissionCallback may then show a
 * dialog whose positive button calls openNotificationSettings. onNotificationClicked parses a
 * tapped notification's JSON and routes it by push type to a scheme link or to player events, with
 * a loading indicator shown around the work. Other helpers report the notification grant to
 * tracing and parse MQTT payloads into Gson trees.
 */
package com.aldazo.evtaria.speakerclient.push.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationManagerCompat;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.aldazo.evtaria.speakerclient.diagnostics.AppLogger;
import com.aldazo.evtaria.speakerclient.push.MediaPlayerInfoEvent;
import com.aldazo.evtaria.speakerclient.push.PlayerStateEvent;
import com.aldazo.evtaria.speakerclient.ui.account.AccountManager;
import com.aldazo.evtaria.speakerclient.utils.AnalyticsTracker;
import com.aldazo.evtaria.speakerclient.utils.PushLoadingIndicator;
import com.aldazo.evtaria.speakerclient.utils.SchemeRouter;
import com.aldazo.evtaria.speakerclient.utils.bean.PushNotificationBean;
import com.sdk.orion.orion.OrionClient;
import com.tencent.liteav.trtcvideocalldemo.TrtcManager;
import com.ximalaya.ting.android.xmtrace.XMTraceApi;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;
import org.greenrobot.eventbus.EventBus;

public class PushUtils {
    static {
        AppMethodBeat.i(65582);
        initJoinPoints();
        AppMethodBeat.o(65582);

    }

    // CommonDialog show() 调用的切点
    private static JoinPoint.StaticPart dialogShowPointOne;
    private static JoinPoint.StaticPart dialogShowPointTwo;

    /**
     * Runs once from the static initializer, building both join points.
     */
    private static void initJoinPoints() {
        AppMethodBeat.i(65583);
        Factory factory = new Factory("PushUtils.java", PushUtils.class);
        dialogShowPointOne = factory.makeSJP("method-call", factory.makeMethodSig("1", "show", "com.aldazo.evtaria.speakerclient.widget.CommonDialog", "", "", "", "void"), 154);
        dialogShowPointTwo = factory.makeSJP("method-call", factory.makeMethodSig("1", "show", "com.aldazo.evtaria.speakerclient.widget.CommonDialog", "", "", "", "void"), 180);
        AppMethodBeat.o(65583);
    }

    public static boolean areNotificationsEnabled2(Context mContext){
        AppMethodBeat.i(65573);
        boolean isOpened = NotificationManagerCompat.from(mContext).areNotificationsEnabled();
        AppMethodBeat.o(65573);
        return isOpened;
    }

    /**
     * 启动手机系统通知设置页面
     * @param context
     */
    public static void openNotificationSettings(Context context) {
        AppMethodBeat.i(65575);
        // A null context returns before any intent is built, so the fallback never runs without a
        // package name.
        if (null == context) {
            AppMethodBeat.o(65575);
            return;
        }
        try {
            Intent intent = new Intent();
            // API 21 and above opens the app notification page, with version-specific extras,
            // and below 21 the intent stays empty.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // android 8.0引导
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                // From API 26 the package goes in the android.provider.extra.APP_PACKAGE extra;
                // API 21 to 25 use the app_package and app_uid extras.
                intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
                intent.putExtra("android.provider.extra.CHANNEL_ID", context.getApplicationInfo().uid);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // android 5.0-7.1
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                intent.putExtra("app_package", context.getPackageName());
                intent.putExtra("app_uid", context.getApplicationInfo().uid);
            }
            // If this launch throws, for example because no activity handles the intent, the catch
            // opens the app details settings page instead.
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            // 出现异常则跳转到应用设置界面
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", context.getPackageName(), null);
            intent.setData(uri);
            // This second launch sits outside the try, so an exception here reaches the caller.
            context.startActivity(intent);
        }
        AppMethodBeat.o(65575);
    }


    public static void reportPushGrant(Context context){
        AppMethodBeat.i(65579);
        // The event sends pushGrant as the string "true" or "false", not as a boolean.
        boolean isOpened = areNotificationsEnabled2(context);
        XMTraceApi.EventBuilder event = new XMTraceApi.EventBuilder();
        event.setMetaId(14189);
        event.setServiceId("bootup");
        event.put("pushGrant", isOpened? "true" : "false");
        event.send();
        AppMethodBeat.o(65579);

    }

    private static void requestOnStartCheck(Context context){
        AppMethodBeat.i(65572);
        // The result arrives in PushPermissionCallback, which decides whether the permission
        // dialog appears; this method does not.
        OrionClient.getInstance().checkOnStart(new PushPermissionCallback(context));
        AppMethodBeat.o(65572);
    }
    
    public static JsonElement parseMqttData(String dataStr) {
        AppMethodBeat.i(65571);
        Log.i("PushUtils", "handleMQTTMsg：dataStr=" + dataStr);
        JsonParser jsonParser = new JsonParser();
        try {
            // The string is parsed twice, once for the log line and once for the return value. A
            // parse exception from either call is logged by its message, and the method returns
            // null.
            Log.i("PushUtils", "handleMQTTMsg：jsonParser.parse dataStr =" + jsonParser.parse(dataStr));
            AppMethodBeat.o(65571);
            return jsonParser.parse(dataStr);
        } catch (Exception e) {
            Log.i("PushUtils", "dataToJsonElement：e=" + e.getMessage());
            AppMethodBeat.o(65571);
            return null;
        }
    }

    public static void checkPushPermission(Context context){
        AppMethodBeat.i(65574);
        if (null == context) {
            AppMethodBeat.o(65574);
            return;
        }
        // Nothing is requested when notifications are already enabled or no user is logged in.
        if(AccountManager.isLoggedIn() && !areNotificationsEnabled2(context)){
            requestOnStartCheck(context);
        }
        AppMethodBeat.o(65574);
    }

    private static boolean handleImOfflineMsg2(String imExtContent) {
        AppMethodBeat.i(65577);
        // Null or empty content means the tap is not an IM offline message, and normal handling
        // continues.
        if (TextUtils.isEmpty(imExtContent)) {
            AppMethodBeat.o(65577);
            return false;
        }
        AppLogger.debug("PushUtils",
                "handleImOfflineMsg(): imExtContent = " + imExtContent);
        // Any non-empty content counts as handled: it is only logged, and onNotificationClicked
        // then returns without reading the notification content.
        AppMethodBeat.o(65577);
        return true;
    }


    public static void onNotificationClicked(Context context, String content, String imExtContent) {

        AppMethodBeat.i(65576);
        PushLoadingIndicator.show();
        AppLogger.debug("PushUtils", "onNotificationMessageClicked(): content = " + content
                + ", imExtContent = " + imExtContent);

        if (handleImOfflineMsg2(imExtContent)) {
            PushLoadingIndicator.hide();
            AppMethodBeat.o(65576);
            return;
        }

        // While TrtcManager reports a call in progress, the tap is ignored; IM content has already
        // been checked by this point.
        if(TrtcManager.getInstance().isCalling()){
            AppLogger.debug("PushUtils", "onNotificationMessageClicked(): 在视频通话页面，点击通知栏消息不处理");
            PushLoadingIndicator.hide();
            AppMethodBeat.o(65576);
            return;
        }

        PushNotificationBean pushNotificationBean = null;
        try {
            Gson gson = new Gson();
            // Malformed JSON is logged and leaves the bean null, which skips routing; Gson also
            // returns null for a null content string.
            pushNotificationBean = gson.fromJson(content, PushNotificationBean.class);
        } catch (Exception e) {
            AppLogger.debug("PushUtils", "onNotificationMessageClicked(), parse json error." + e.getMessage());
        }
        if (pushNotificationBean != null) {
            PushNotificationBean.DataBean data = pushNotificationBean.getData();
            if (data != null) {
                // Routing: type 3 always opens the link. Type 5 opens it for history scene 1 and
                // posts MediaPlayerInfoEvent then PlayerStateEvent for scene 0. Any other type or
                // scene does nothing.
                if(data.getPushType() == 3){
                    Log.i("PushUtils","收到通知栏消息3："+content);
                    PushUtils.openPushLink(context ,data);
                }else if(data.getPushType() == 5){
                    if(data.getHistorySceneType() == 1){
                        PushUtils.openPushLink(context ,data); //推送的消息直接打开推送的连接
                    }
                    if(data.getHistorySceneType() == 0){
                        EventBus.getDefault().post(new MediaPlayerInfoEvent());
                        EventBus.getDefault().post(new PlayerStateEvent());
                    }
                }
            }
        }
        // Hidden on every path, even if the bean or data is null or the type is not handled.
        PushLoadingIndicator.hide();

        AppMethodBeat.o(65576);
    }


    private static void openPushLink(Context context , PushNotificationBean.DataBean data){
        AppMethodBeat.i(65578);
        // data must be non-null. The exposure is reported before SchemeRouter opens the url, so it
        // is recorded first.
        String url = data.getLinkUrl();
        AnalyticsTracker.getInstance().reportPushExposed(data);
        SchemeRouter.openScheme(url);
        AppMethodBeat.o(65578);
    }

}
