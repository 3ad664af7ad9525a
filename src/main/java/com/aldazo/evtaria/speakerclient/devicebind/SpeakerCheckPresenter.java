/*
 * Checks whether the selected speaker, or this device's serial, is in the account's fetched device
 * list, and shows a blocking dialog when neither is found. queryDeviceList asks OrionClient for
 * the list through SpeakerListCallback, and a response comes back into handleDeviceList. That
 * method stores the list and speaker names in preferences, then calls showModeUnbindDialog when
 * there is no match. The dialog's wording depends on the speaker mode. Each dialog.show call here
 * is wrapped with a join point built from static descriptors, and each dialog method ends by
 * posting PushMarkerD on the EventBus.
 */
package com.aldazo.evtaria.speakerclient.devicebind;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.aldazo.evtaria.speakerclient.push.PushMarkerD;
import com.aldazo.evtaria.speakerclient.storage.PreferenceFactory;
import com.aldazo.evtaria.speakerclient.ui.account.AccountManager;
import com.aldazo.evtaria.speakerclient.ui.bleconnect.AddDevicesActivity;
import com.aldazo.evtaria.speakerclient.utils.DialogUtils;
import com.sdk.orion.bean.SpeakerInfo;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.utils.OrionSpeakerMode;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.reflect.Factory;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.greenrobot.eventbus.EventBus;

/**
 * Its only instance state is speakerName; the join-point descriptors are static and shared by all
 * instances.
 */
public class SpeakerCheckPresenter implements SpeakerCheckView {


    private String speakerName = "";

    @Override
    public void showConflictDialog(Context context) {
        AppMethodBeat.i(60461);
        // Passes speakerName as the speakerId argument, so the name in the dialog is whatever
        // preferences hold under that key, or the default label when nothing is stored there.
        showBoundElsewhereDialog(context, speakerName);
        AppMethodBeat.o(60461);
    }

    /** 请求设备列表 */
    public void queryDeviceList(Activity activity) {
        AppMethodBeat.i(60462);
        // AppMethodBeat.o is called on this early return too, so every path that calls
        // AppMethodBeat.i here also calls o; a null activity sends no request and shows nothing.
        if (activity == null) {
            AppMethodBeat.o(60462);
            return;
        }
        // The callback keeps this presenter and the activity. A response is routed to
        // handleDeviceList, while a failure is only logged, so no dialog follows a failed request.
        OrionClient.getInstance().getDeviceList(new SpeakerListCallback(SpeakerCheckPresenter.this, activity));
        AppMethodBeat.o(60462);
    }

    /** 查询设备列表返回 */
    public void handleDeviceList(List<SpeakerInfo> list, Activity activity) {
        AppMethodBeat.i(60464);
        String selectedSpeakerId = AccountManager.getSelectedSpeakerId();
        String selectedMode = AccountManager.getSelectedSpeakerMode();
        String deviceSn = AccountManager.getDeviceSn();
        List<SpeakerInfo> speakers = list;
        // The fetched list is stored before the check runs, whether or not the selected speaker
        // turns up in it.
        AccountManager.setSpeakerList(list);
        boolean deviceExist = false;
        for (SpeakerInfo info : speakers) {
            // Saves each visited speaker's name under its speakerId so that later dialogs can show
            // it; because of the break, speakers after the first match are not visited.
            PreferenceFactory.getService().deviceName().setKey(info.speakerId).put(info.name);
            // A speaker matches by id or by serial. Example: the list holds ids 1 and 2 and the
            // selected id is 2, so the names for 1 and 2 are saved, 2 matches, and no dialog
            // appears. If the selected id is 3 and no serial matches, both names are saved and
            // showModeUnbindDialog runs for id 3. An empty list never sets deviceExist, so the
            // dialog is shown.
            if (info.speakerId.equals(selectedSpeakerId) || info.sn.equals(deviceSn)) {
                deviceExist = true;
                break;
            }
        }
        if (!deviceExist) {
            // Uses the selected id and mode read before the loop; the name the dialog shows is
            // whatever preferences hold for that id.
            showModeUnbindDialog(activity, selectedSpeakerId, selectedMode);
        }
        AppMethodBeat.o(60464);
    }

    /**
     * Picks one of four non-cancelable dialogs by mode and then posts PushMarkerD. The two mobile
     * modes and the two Unicom modes show messages that point to another app and pass an empty
     * positive label. The screen mode asks the user to scan the QR code on the screen. Any other
     * mode asks the user to long-press the speaker's top button. In every branch the positive
     * listener opens AddDevicesActivity, and the delete button switches to the last speaker of the
     * stored list.
     */
    public void showModeUnbindDialog(Context context, String speakerId, String mode) {
        AppMethodBeat.i(60472);
        String name = PreferenceFactory.getService().deviceName().setKey(speakerId).get();
        // A missing or empty stored name falls back to a fixed default speaker label.
        if (TextUtils.isEmpty(name)) {
            name = "小雅音箱";
        }
        // Modes are tested in this order: mobile, then Unicom, then screen. A mode that none of
        // these checks accepts gets the last dialog.
        if (OrionSpeakerMode.isModeNanoMobile(mode) || OrionSpeakerMode.isModeHomeMobile(mode)) {
            Dialog dialog = DialogUtils.createTypedDialog(context, "提示",
                    String.format("您的\"%s\"已在和家亲 app 解绑，如需重新绑定您的账号，请在和家亲app中重新添加设备。", name), "",
                    (DialogInterface.OnClickListener) (dialog1, which) -> {
                        AppMethodBeat.i(60499);
                        // Only starts AddDevicesActivity; context is not finished here, unlike the
                        // empty-list path of the delete button.
                        context.startActivity(new Intent(context, AddDevicesActivity.class));
                        AppMethodBeat.o(60499);
                    },
                    "删除这个设备", (DialogInterface.OnClickListener) (dialog1, which) -> {
                        // Selects the last speaker of the stored list and posts it on the EventBus.
                        // When the list is null or empty, it opens AddDevicesActivity and finishes
                        // context. In that case context must be an Activity, or the cast throws.
                        AppMethodBeat.i(60498);
                        List<SpeakerInfo> speakerList = AccountManager.getSpeakerList2();
                        if (speakerList != null && !speakerList.isEmpty()) {
                            // Index size minus one takes the last entry; with three stored
                            // speakers this is index 2, the third one. The same object is passed
                            // to saveSelectedSpeaker and posted, so subscribers receive exactly
                            // the speaker that was just saved.
                            AccountManager.saveSelectedSpeaker(speakerList.get(speakerList.size() - 1));
                            EventBus.getDefault().post(speakerList.get(speakerList.size() - 1));
                        } else {
                            context.startActivity(new Intent(context, AddDevicesActivity.class));
                            ((Activity) context).finish();
                        }
                        AppMethodBeat.o(60498);
                    }, 3);
            // Back presses and taps outside cannot dismiss it, so the user has to answer through
            // one of its buttons.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            try {
                // The join point is built from this branch's static descriptor before show;
                // afterDialogShow sits in finally, so it runs even when show throws.
                JoinPoint ajc$tjp_0 = Factory.makeJP(mobileBoundPoint, this, dialog);
                try {
                    dialog.show();
                } finally {
                    PluginAgent.aspectOf().afterDialogShow(ajc$tjp_0);
                }
            } catch (Exception e) {
                // Any Exception from building the join point, from showing, or from
                // afterDialogShow is printed and swallowed, so the method still goes on to post
                // PushMarkerD.
                e.printStackTrace();
            }
        } else if (OrionSpeakerMode.isModeNanoUnicom(mode) || OrionSpeakerMode.isModeHomeUnicom(mode)) {
            // Same structure as the mobile branch, including the delete handling; only the message
            // text and the join-point descriptor differ.
            Dialog dialog = DialogUtils.createTypedDialog(context, "提示",
                    String.format("您的\"%s\"已在智慧沃家 app 解绑，如需重新绑定您的账号，请在和家亲app中重新添加设备。", name), "",
                    (DialogInterface.OnClickListener) (dialog1, which) -> {
                        AppMethodBeat.i(60495);
                        context.startActivity(new Intent(context, AddDevicesActivity.class));
                        AppMethodBeat.o(60495);
                    },
                    "删除这个设备", (DialogInterface.OnClickListener) (dialog1, which) -> {
                        AppMethodBeat.i(60493);
                        List<SpeakerInfo> speakerList = AccountManager.getSpeakerList2();
                        if (speakerList != null && !speakerList.isEmpty()) {
                            AccountManager.saveSelectedSpeaker(speakerList.get(speakerList.size() - 1));
                            EventBus.getDefault().post(speakerList.get(speakerList.size() - 1));
                        } else {
                            context.startActivity(new Intent(context, AddDevicesActivity.class));
                            ((Activity) context).finish();
                        }
                        AppMethodBeat.o(60493);
                    }, 3);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            try {
                JoinPoint ajc$tjp_0 = Factory.makeJP(unicomBoundPoint, this, dialog);
                try {
                    dialog.show();
                } finally {
                    PluginAgent.aspectOf().afterDialogShow(ajc$tjp_0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (OrionSpeakerMode.isModeScreen(mode)) {
            // Screen mode: the message points to the QR code on the screen, and the positive
            // button is labelled for re-pairing.
            Dialog dialog = DialogUtils.createTypedDialog(context, "提示",
                    String.format("您的\"%s\"已被其他用户绑定，如需重新绑定您的账号，请扫描小雅图书馆屏幕上的二维码。", name), "重新配对",
                    (DialogInterface.OnClickListener) (dialog1, which) -> {
                        AppMethodBeat.i(60491);
                        context.startActivity(new Intent(context, AddDevicesActivity.class));
                        AppMethodBeat.o(60491);
                    },
                    "删除这个设备", (DialogInterface.OnClickListener) (dialog1, which) -> {
                        AppMethodBeat.i(60488);
                        List<SpeakerInfo> speakerList = AccountManager.getSpeakerList2();
                        if (speakerList != null && !speakerList.isEmpty()) {
                            AccountManager.saveSelectedSpeaker(speakerList.get(speakerList.size() - 1));
                            EventBus.getDefault().post(speakerList.get(speakerList.size() - 1));
                        } else {
                            context.startActivity(new Intent(context, AddDevicesActivity.class));
                            ((Activity) context).finish();
                        }
                        AppMethodBeat.o(60488);
                    }, 3);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            try {
                JoinPoint ajc$tjp_0 = Factory.makeJP(screenBoundPoint, this, dialog);
                try {
                    dialog.show();
                } finally {
                    PluginAgent.aspectOf().afterDialogShow(ajc$tjp_0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Fallback for every other mode: the message asks for a long press on the top button,
            // the same text that showBoundElsewhereDialog uses.
            Dialog dialog = DialogUtils.createTypedDialog(
                    context, "提示",
                    String.format("您的\"%s\"已被其他用户绑定，如需重新绑定您的账号，请长按音箱顶部按钮重新配对", name), "重新配对",
                    (DialogInterface.OnClickListener) (dialog1, which) -> {
                        AppMethodBeat.i(60487);
                        context.startActivity(new Intent(context, AddDevicesActivity.class));
                        AppMethodBeat.o(60487);
                    },
                    "删除这个设备", (DialogInterface.OnClickListener) (dialog1, which) -> {
                        AppMethodBeat.i(60485);
                        List<SpeakerInfo> speakerList = AccountManager.getSpeakerList2();
                        if (speakerList != null && !speakerList.isEmpty()) {
                            AccountManager.saveSelectedSpeaker(speakerList.get(speakerList.size() - 1));
                            EventBus.getDefault().post(speakerList.get(speakerList.size() - 1));
                        } else {
                            context.startActivity(new Intent(context, AddDevicesActivity.class));
                            ((Activity) context).finish();
                        }
                        AppMethodBeat.o(60485);
                    }, 3);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            try {
                JoinPoint ajc$tjp_0 = Factory.makeJP(speakerBoundPoint, this, dialog);
                try {
                    dialog.show();
                } finally {
                    PluginAgent.aspectOf().afterDialogShow(ajc$tjp_0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Posted after whichever branch ran, including when showing the dialog failed and the
        // exception was caught.
        EventBus.getDefault().post(new PushMarkerD());
        AppMethodBeat.o(60472);
    }

    /**
     * Shows the same dialog as the fallback branch of showModeUnbindDialog without checking any
     * mode, then posts PushMarkerD. speakerId is only used as the key for the stored name.
     */
    public void showBoundElsewhereDialog(Context context, String speakerId) {
        AppMethodBeat.i(60476);
        String name = PreferenceFactory.getService().deviceName().setKey(speakerId).get();
        if (TextUtils.isEmpty(name)) {
            name = "小雅音箱";
        }
        Dialog dialog = DialogUtils.createTypedDialog(context, "提示",
                String.format("您的\"%s\"已被其他用户绑定，如需重新绑定您的账号，请长按音箱顶部按钮重新配对", name), "重新配对",
                (DialogInterface.OnClickListener) (dialog1, which) -> {
                    AppMethodBeat.i(60482);
                    context.startActivity(new Intent(context, AddDevicesActivity.class));
                    AppMethodBeat.o(60482);
                },
                "删除这个设备", (DialogInterface.OnClickListener) (dialog1, which) -> {
                    AppMethodBeat.i(60479);
                    List<SpeakerInfo> speakerList = AccountManager.getSpeakerList2();
                    if (speakerList != null && !speakerList.isEmpty()) {
                        AccountManager.saveSelectedSpeaker(speakerList.get(speakerList.size() - 1));
                        EventBus.getDefault().post(speakerList.get(speakerList.size() - 1));
                    } else {
                        context.startActivity(new Intent(context, AddDevicesActivity.class));
                        ((Activity) context).finish();
                    }
                    AppMethodBeat.o(60479);
                }, 3);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        try {
            // Uses its own descriptor, so this call site is reported apart from the four in
            // showModeUnbindDialog.
            JoinPoint ajc$tjp_0 = Factory.makeJP(elsewhereBoundPoint, this, dialog);
            try {
                dialog.show();
            } finally {
                PluginAgent.aspectOf().afterDialogShow(ajc$tjp_0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Posted even when showing the dialog threw, because that exception is caught above.
        EventBus.getDefault().post(new PushMarkerD());
        AppMethodBeat.o(60476);
    }

    /**
     * These start as null and are filled by initJoinPoints from the static block below. Static
     * initialization runs in source order, so the block runs after these null initializers. If the
     * block were moved above these fields, the initializers would reset the fields to null.
     */
    private static JoinPoint.StaticPart mobileBoundPoint = null;
    private static JoinPoint.StaticPart unicomBoundPoint = null;
    private static JoinPoint.StaticPart screenBoundPoint = null;
    private static JoinPoint.StaticPart speakerBoundPoint = null;
    private static JoinPoint.StaticPart elsewhereBoundPoint = null;

    static {
        AppMethodBeat.i(60500);
        initJoinPoints();
        AppMethodBeat.o(60500);
    }

    /**
     * Builds the five descriptors once, when the class is initialized. All five describe the same
     * method call, a void CommonDialog.show with no parameters, and differ only in the final
     * argument passed to makeSJP.
     */
    private static void initJoinPoints() {
        AppMethodBeat.i(60501);
        Factory factory = new Factory("CheckSpeakerPop.java", SpeakerCheckPresenter.class);
        mobileBoundPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "show", "com.aldazo.evtaria.speakerclient.widget.CommonDialog", "", "", "", "void"), 146);
        unicomBoundPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "show", "com.aldazo.evtaria.speakerclient.widget.CommonDialog", "", "", "", "void"), 175);
        screenBoundPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "show", "com.aldazo.evtaria.speakerclient.widget.CommonDialog", "", "", "", "void"), 205);
        speakerBoundPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "show", "com.aldazo.evtaria.speakerclient.widget.CommonDialog", "", "", "", "void"), 236);
        elsewhereBoundPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "show", "com.aldazo.evtaria.speakerclient.widget.CommonDialog", "", "", "", "void"), 275);
        AppMethodBeat.o(60501);
    }

    @Override
    public void setResultCallback(@NonNull ResultCallback callback) {

    }
}
