/*
 * Handles the start-up check result. It stores the grey value, and if the first permission popup
 * entry is present and its show time has come, it shows a two-button dialog inviting the user to
 * open notification settings. The popup's times value is an interval in days: after a show, the
 * next allowed time is saved as now plus that interval, and a changed interval shifts the saved
 * time. The pushPermissionDialogShown preference is true while the dialog is up, and either button
 * resets it to false.
 */
package com.aldazo.evtaria.speakerclient.push.utils;

import android.app.Dialog;
import android.content.Context;

import com.aldazo.evtaria.speakerclient.SpeakerApp;
import com.aldazo.evtaria.speakerclient.storage.PreferenceFactory;
import com.aldazo.evtaria.speakerclient.utils.DialogUtils;
import com.sdk.orion.bean.OnStartBean;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.utils.Constant;
import com.sylador.ting.android.framework.opensdk.util.SharedPreferencesUtil;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.reflect.Factory;

import java.util.List;

import org.aspectj.lang.JoinPoint;

class PushPermissionCallback extends JsonXYCallback<OnStartBean> {
    // 推送权限弹框 show() 调用的切点，供 PluginAgent 埋点使用
    private static JoinPoint.StaticPart dialogShowPoint;
    final Context context;

    static {
        AppMethodBeat.i(65552);
        // Built once at class load, so every dialog shown reuses the same static join point.
        initJoinPoints();
        AppMethodBeat.o(65552);
    }

    PushPermissionCallback(Context context_) {
        context = context_;
    }

    private static void initJoinPoints() {
        AppMethodBeat.i(65553);
        Factory factory = new Factory("PushUtils.java", PushPermissionCallback.class);
        dialogShowPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "show", "com.aldazo.evtaria.speakerclient.pop.PushPermissionDialog", "", "", "", "void"), 224);
        AppMethodBeat.o(65553);
    }

    @Override
    public void onSucceed(OnStartBean object) {
        AppMethodBeat.i(65546);
        handleOnStart(object);
        AppMethodBeat.o(65546);
    }

    @Override
    public void onFailed(int code, String message) {

    }

    public void handleOnStart(OnStartBean bean) {
        AppMethodBeat.i(65545);
        if (bean != null) {
            SharedPreferencesUtil.getInstance(SpeakerApp.getAppContext()).saveInt("grey", bean.getGrey());
        }
        // Only the first popup entry is used; a null bean, null list or empty list skips the
        // dialog, though grey is still saved for a non-null bean.
        List<OnStartBean.PushPermissionBean> permsions = bean != null ? bean.getPermission_popups() : null;
        if (permsions != null && permsions.size() > 0) {
            OnStartBean.PushPermissionBean permission = permsions.get(0);
            if (permission != null) {
                long nowTime = System.currentTimeMillis();
                long lastTime = Constant.getPushLastTime();
                // Days to milliseconds: times 3 gives 3 × 86,400,000 = 259,200,000 ms.
                long times = 1000L * 60 * 60 * 24 * permission.getTimes(); //转为毫秒

                // The dialog shows once the current time reaches the saved next-allowed time; a
                // saved time still in the future suppresses it.
                if (nowTime >= lastTime) {
                    Dialog dialog = DialogUtils.createDoubleButtonDialog(
                            context,
                            permission.getImage_url(),
                            (dialogInterface, i) -> {
                                AppMethodBeat.i(65549);
                                PushUtils.openNotificationSettings(context);
                                dialogInterface.dismiss();
                                PreferenceFactory.getService().pushPermissionDialogShown().put(false);
                                AppMethodBeat.o(65549);
                            },
                            (dialogInterface, i) -> {
                                AppMethodBeat.i(65548);
                                dialogInterface.dismiss();
                                PreferenceFactory.getService().pushPermissionDialogShown().put(false);
                                AppMethodBeat.o(65548);
                            }
                    );

                    // The join point carries this callback and the dialog, and PluginAgent
                    // receives it after show() whether show() returns or throws.
                    JoinPoint joinPoint = Factory.makeJP(dialogShowPoint, this, dialog);
                    try {
                        dialog.show();
                    } catch (Throwable e) {
                        PluginAgent.aspectOf().afterDialogShow(joinPoint);
                        AppMethodBeat.o(65545);
                        throw e;
                    }
                    PluginAgent.aspectOf().afterDialogShow(joinPoint);
                    PreferenceFactory.getService().pushPermissionDialogShown().put(true);
                    Constant.savePushPemTimes(permission.getTimes());
                    // Example: shown at time T with times 3, the next allowed time becomes T +
                    // 259,200,000 ms.
                    Constant.savePushLastTime(System.currentTimeMillis() + times);
                }
                // If the server's interval differs from the stored one, the saved time is rebased.
                // A saved T + 3 days with stored 3 and new 7 becomes T + 3 - 3 + 7 = T + 7 days.
                // This uses lastTime as read before the dialog block, and the stored interval is
                // not updated here.
                if (Constant.getPushPemTimes() != 0 && permission.getTimes() != Constant.getPushPemTimes()) {
                    lastTime = lastTime - 1000L * 60 * 60 * 24 * Constant.getPushPemTimes();
                    lastTime += times;
                    Constant.savePushLastTime(lastTime);
                }
            }
        }
        AppMethodBeat.o(65545);
    }

}
