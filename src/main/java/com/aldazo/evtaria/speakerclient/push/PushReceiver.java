/*
 * Receives the MiPush SDK callbacks for pass-through messages, notification arrival and click,
 * command results and registration results. Message content is parsed with Gson into
 * PushNotificationBean, and its pushType picks the action. Types 3, and 5 with historySceneType 1,
 * are reported to AnalyticsTracker, and pass-through messages of those types are also shown
 * through PushNotifier. Type 9 posts a sticky SerialNumberEvent, and other types post refresh
 * events on EventBus. A click opens HomeActivity when no usable activity is on the stack and
 * otherwise goes to PushUtils. Command results store the registration id, alias and topic, and a
 * failed registration calls PushManager.init again.
 */
package com.aldazo.evtaria.speakerclient.push;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.zalrovo.rest.LogFile;
import com.aldazo.evtaria.speakerclient.SpeakerApp;
import com.aldazo.evtaria.speakerclient.push.utils.PushUtils;
import com.aldazo.evtaria.speakerclient.ui.home.HomeActivity;
import com.aldazo.evtaria.speakerclient.ui.videocall.videolayout.FloatingWindowManager;
import com.aldazo.evtaria.speakerclient.utils.ActivityStack;
import com.aldazo.evtaria.speakerclient.utils.AnalyticsTracker;
import com.aldazo.evtaria.speakerclient.utils.PushLoadingIndicator;
import com.aldazo.evtaria.speakerclient.utils.PushNotifier;
import com.aldazo.evtaria.speakerclient.utils.PushManager;
import com.aldazo.evtaria.speakerclient.utils.bean.PushNotificationBean;
import com.sdk.orion.ui.baselibrary.utils.EventTag;
import com.sdk.orion.utils.GrabLogUtils;
import com.tencent.liteav.trtcvideocalldemo.push.TRTCThirdPushTokenMgr;
import com.xiaomi.assemble.control.DistributeActivity;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import app.device.ByteUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class PushReceiver extends PushMessageReceiver {

    /**
     * Value of the bean's intent field that asks for media player info, checked before the
     * pushType.
     */
    private static final String GET_MEDIA_PLAYER_INFO = "getMediaPlayerInfo";

    private static final String TAG = "PushReceiver";
    /**
     * pushType code for messages whose handling depends on historySceneType: 1 is reported and
     * shown, 0 posts player refresh events.
     */
    private static final int PAY_TYPE = 5;
    /**
     * pushType code that is reported to analytics, and shown as a notification when it arrives as
     * pass-through.
     */
    private static final int THROUGHT_TYPE = 3;
    /**
     * pushType code whose serial number is posted as a sticky SerialNumberEvent.
     */
    private static final int UPGRADE_SUCCESS = 9;
    public static final String VIDEO_PUSH_TYPE = "video_push_type";
    public static final String VIDEO_PUSH_DATA = "video_push_data";
    /**
     * Intent extra key under which HomeActivity receives the clicked message content.
     */
    public static final String MI_PUSH_MESSAGE = "MI_PUSH_MESSAGE";
    /**
     * Intent extra key under which HomeActivity receives the clicked message's "ext" extra, never
     * null.
     */
    public static final String MI_PUSH_MESSAGE_IM_EXT = "MI_PUSH_MESSAGE_IM_EXT";
    /**
     * Last values seen by the callbacks. Each callback overwrites them, and this class uses them
     * only for logging and, in the case of mRegId, for the push token.
     */
    private String mRegId;
    private String mMessage;
    private String mAlias;
    private String mTopic;
    private String mUserAccount;

    /**
     * PushSDK收到透传消息后的回调方法。
     */
    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        // Shows the loading indicator, parses the content and acts on it; both normal exits hide
        // the indicator again.
        AppMethodBeat.i(60805);
        String content = message.getContent();
        //record push
        GrabLogUtils.write("PUSH: " + content);

        // Also kept in the push log file, stamped with the current time in milliseconds.
        LogFile.writePushLogToFile(System.currentTimeMillis() + "   收到透传消息：" + content + "\r\n  \r\n");

        PushLoadingIndicator.show();
        Log.d(TAG, "content=" + content);
        Gson gson = new Gson();
        // Gson returns null for empty content, and the null check then skips all handling.
        PushNotificationBean pushNotificationBean = gson.fromJson(content, PushNotificationBean.class);
        if (pushNotificationBean != null) {
            String intent = pushNotificationBean.getIntent();
            // A media player info request short-circuits: its GetMediaPlayerInfo event is posted
            // and the pushType is never looked at.
            if (!ByteUtil.isEmpty(intent) && intent.equals(GET_MEDIA_PLAYER_INFO)) {
                EventBus.getDefault().post(new EventTag.GetMediaPlayerInfo());
                PushLoadingIndicator.hide();
                AppMethodBeat.o(60805);
                return;
            }
            PushNotificationBean.DataBean dataBean = pushNotificationBean.getData();

            if (dataBean != null) {
                // Example: content with pushType 3 is reported as received and its full JSON is
                // handed to PushNotifier to build a notification.
                if (dataBean.getPushType() == THROUGHT_TYPE) {
                    Log.i(TAG, "收到透传消息" + THROUGHT_TYPE + "：" + content);
                    AnalyticsTracker.getInstance().reportPushReceived(dataBean);
                    PushNotifier.showPushNotification(content);
                }
                else if (dataBean.getPushType() == PAY_TYPE) {
                    // historySceneType 1 behaves like type 3. A value of 0 posts both refresh
                    // events instead, and any other value does nothing.
                    if (dataBean.getHistorySceneType() == 1) {
                        AnalyticsTracker.getInstance().reportPushReceived(dataBean);
                        PushNotifier.showPushNotification(content);
                    }

                    if (dataBean.getHistorySceneType() == 0) {
                        EventBus.getDefault().post(new MediaPlayerInfoEvent());
                        EventBus.getDefault().post(new PlayerStateEvent());
                    }
                } else if (dataBean.getPushType() == UPGRADE_SUCCESS) {
                    // A sticky post keeps the latest SerialNumberEvent, so a subscriber that
                    // registers later still gets it on registration.
                    EventBus.getDefault().postSticky(new SerialNumberEvent(dataBean.getSn()));
                } else {
                    // For every other pushType, a media player refresh is posted and the message's
                    // routing data is recorded.
                    Log.i(TAG, "收到透传消息else：");
                    EventBus.getDefault().post(new MediaPlayerInfoEvent());
                    mMessage = message.getContent();
                    Log.i(TAG, "mMessage：" + mMessage);
                    // Only the first non-empty of topic, alias and user account is stored, checked
                    // in that order.
                    if (!TextUtils.isEmpty(message.getTopic())) {
                        mTopic = message.getTopic();
                        Log.i(TAG, "mTopic：" + mTopic);
                    } else if (!TextUtils.isEmpty(message.getAlias())) {
                        mAlias = message.getAlias();
                    } else if (!TextUtils.isEmpty(message.getUserAccount())) {
                        mUserAccount = message.getUserAccount();
                    }
                }
            }
        }
        PushLoadingIndicator.hide();
        AppMethodBeat.o(60805);
    }


    /**
     * 通知栏消息到达后的回调方法。
     */
    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        // The floating window manager is set up for this context the first time a notification
        // arrives.
        AppMethodBeat.i(60811);
        if (!FloatingWindowManager.getInstance().isInitialized(context)) {
            FloatingWindowManager.getInstance().init(context);
        }
        Log.d(TAG, "onNotificationMessageArrived()：" + message.getContent());
        mMessage = message.getContent();
        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
        } else if (!TextUtils.isEmpty(message.getUserAccount())) {
            mUserAccount = message.getUserAccount();
        }

        PushLoadingIndicator.show();
        PushNotificationBean pushNotificationBean = null;
        // Here a malformed payload only logs and leaves the bean null, so the method still reaches
        // the hide call.
        try {
            Gson gson = new Gson();
            pushNotificationBean = gson.fromJson(mMessage, PushNotificationBean.class);

        } catch (Exception e) {
            Log.d(TAG, "onNotificationMessageArrived(), parse json error." + e.getMessage());
        }

        if (pushNotificationBean != null) {
            PushNotificationBean.DataBean dataBean = pushNotificationBean.getData();

            if (dataBean != null) {
                // Only type 3, and type 5 with historySceneType 1, are reported, each as both
                // received and slipped; all other arrivals are only recorded.
                if (dataBean.getPushType() == THROUGHT_TYPE) {
                    AnalyticsTracker.getInstance().reportPushReceived(dataBean);
                    AnalyticsTracker.getInstance().reportPushSlipped(dataBean);
                } else if (dataBean.getPushType() == PAY_TYPE) {
                    if (dataBean.getHistorySceneType() == 1) {
                        AnalyticsTracker.getInstance().reportPushReceived(dataBean);
                        AnalyticsTracker.getInstance().reportPushSlipped(dataBean);
                    }
                }
            }
        }
        PushLoadingIndicator.hide();
        AppMethodBeat.o(60811);
    }

    /**
     * PushSdK收到通知栏消息点击事件后的回调方法。
     */
    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        AppMethodBeat.i(60810);
        Log.d(TAG, "onNotificationMessageClicked()：message.getContent()=" + message.getContent() + ". messageId=" + message.getMessageId());
        mMessage = message.getContent();
        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
        } else if (!TextUtils.isEmpty(message.getUserAccount())) {
            mUserAccount = message.getUserAccount();
        }

        // The "ext" extra is normalised to "" so HomeActivity and PushUtils never receive null.
        String extContent = (String) message.getExtra().get("ext");
        if (extContent == null) {
            extContent = "";
        }
        Log.d(TAG, "onNotificationMessageClicked()：im push extContent = " + extContent);

        // Example: with no activities, or with DistributeActivity as the only one, HomeActivity is
        // started. With any other single activity, or with two or more, PushUtils handles the
        // click inside the running UI.
        if (ActivityStack.getInstance().getActivityCount() == 0
                || (ActivityStack.getInstance().getActivityCount() == 1 && ActivityStack.getInstance().containsActivity(DistributeActivity.class))) {
            String data = message.getContent();
            Intent mHomeIntent = new Intent(context, HomeActivity.class);
            mHomeIntent.putExtra(MI_PUSH_MESSAGE, data);
            mHomeIntent.putExtra(MI_PUSH_MESSAGE_IM_EXT, extContent);
            // NEW_TASK is required because the receiver's context is not an Activity. CLEAR_TOP
            // reuses a HomeActivity that is already on the task.
            mHomeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(mHomeIntent);
        } else {
            PushUtils.onNotificationClicked(context, message.getContent(), extContent);
        }
        AppMethodBeat.o(60810);

    }

    /**
     * PushSdK对服务器请求command后的响应。
     */
    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        AppMethodBeat.i(60817);
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // cmdArg1 is null when the SDK gives no arguments, so a successful command may store null
        // into the fields below.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        if ("register".equals(command)) {
            // A result code of 0 means success. Any other value counts as a failure.
            if (message.getResultCode() == 0L) {
                mRegId = cmdArg1;
                Log.i(TAG, "COMMAND_REGISTER SUCCESS=" + mRegId);
                LogFile.writePushLogToFile(System.currentTimeMillis() + "   初始化成功\r\n  \r\n");
            } else {
                LogFile.writePushLogToFile(System.currentTimeMillis() + "   初始化失败，重新初始化\r\n  \r\n");
                // Every failed register result starts another PushManager.init with the
                // application context.
                PushManager.init(SpeakerApp.getAppContext());
            }
        } else if ("set-alias".equals(command)) {
            if (message.getResultCode() == 0L) {
                mAlias = cmdArg1;
                Log.i(TAG, "COMMAND_SET_ALIAS=" + mAlias);
                // Push counts as set up only once the alias is set, not after registration alone.
                PushManager.markPushRegistered();
                LogFile.writePushLogToFile(System.currentTimeMillis() + "   注册别名成功\r\n  \r\n");
            } else {
                LogFile.writePushLogToFile(System.currentTimeMillis() + "   注册别名失败\r\n  \r\n");
            }
        } else if ("unset-alias".equals(command)) {
            if (message.getResultCode() == 0L) {
                mAlias = cmdArg1;
                Log.i(TAG, "COMMAND_UNSET_ALIAS");
            } else {
                Log.i(TAG, "COMMAND_UNSET_ALIAS--FAIL");
            }
        } else if ("subscribe-topic".equals(command)) {
            if (message.getResultCode() == 0L) {
                mTopic = cmdArg1;
                Log.i(TAG, "COMMAND_SUBSCRIBE_TOPIC");
            }
        } else if ("unsubscibe-topic".equals(command)) {
            if (message.getResultCode() == 0L) {
                mTopic = cmdArg1;
                Log.i(TAG, "COMMAND_UNSUBSCRIBE_TOPIC");
            } else {
                Log.i(TAG, "COMMAND_UNSUBSCRIBE_TOPIC--FAIL");
            }
        } else if ("accept-time".equals(command)) {
            if (message.getResultCode() == 0L) {
                Log.i(TAG, "COMMAND_SET_ACCEPT_TIME");
            } else {
                Log.i(TAG, "COMMAND_SET_ACCEPT_TIME--FAIL");
            }
        }
        AppMethodBeat.o(60817);
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        AppMethodBeat.i(60814);
        Log.d(TAG, "onReceiveRegisterResult()");
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        // On a successful registration the id is stored with setThirdPushToken, and only after
        // that is setPushTokenToTIM called.
        if ("register".equals(command)) {
            if (message.getResultCode() == 0L) {
                mRegId = cmdArg1;
                Log.d(TAG, "mRegId=" + mRegId);
                TRTCThirdPushTokenMgr.getInstance().setThirdPushToken(mRegId, 0);
                TRTCThirdPushTokenMgr.getInstance().setPushTokenToTIM();
            }
        }
        AppMethodBeat.o(60814);
    }
}
