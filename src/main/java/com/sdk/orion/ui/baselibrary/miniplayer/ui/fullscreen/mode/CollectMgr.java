/*
 * Decides whether the connected speaker can favourite the current play item and, when its firmware
 * is too old, shows a blocking dialog that can lead to the speaker's upgrade page. checkSupport is
 * the entry point for callers that hold an Activity. It first asks isSupportCollect, which parses
 * the speaker version from Constant, and builds the dialog only when that check fails.
 * isItemTypeSupport separately checks the item type in the last play info held by
 * OrionMediaPlayerInfoManager. Each method pairs AppMethodBeat.i and AppMethodBeat.o with one id,
 * and dialog.show is reported to PluginAgent through a join point built once in the static
 * initializer.
 */
package com.sdk.orion.ui.baselibrary.miniplayer.ui.fullscreen.mode;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.sdk.orion.bean.MediaPlayerInfoBean;
import com.sdk.orion.ui.baselibrary.BaseApp;
import com.sdk.orion.ui.baselibrary.R;
import com.sdk.orion.ui.baselibrary.miniplayer.api.OrionMediaPlayerInfoManager;
import com.sdk.orion.ui.baselibrary.miniplayer.ui.fullscreen.support.ContentTypeMgr;
import com.sdk.orion.ui.baselibrary.utils.ApplyPermissionUtils;
import com.sdk.orion.ui.baselibrary.utils.DialogUtil;
import com.sdk.orion.ui.baselibrary.utils.SepeakerSupportUtils;
import com.sdk.orion.ui.baselibrary.utils.ToastUtils;
import com.sdk.orion.utils.Constant;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CollectMgr {

    public static final int NOT_SUPPORT_COLLECT = -1;
    public static final int NOT_COLLECT = 0;
    public static final int COLLECTED = 1;

    /**
     * 判断是否支持收藏
     * 标准固件版本1.8.90以上才支持
     */
    public static boolean isSupportCollect() {
        // Every return path below calls AppMethodBeat.o with this same id, so each i call is
        // matched by one o call.
        AppMethodBeat.i(68383);
        String speaktVersion = Constant.getSpeakerVersion();
        if (TextUtils.isEmpty(speaktVersion)) {
            AppMethodBeat.o(68383);
            return false;
        }

        try {
            String[]versions = speaktVersion.split("\\.");
            int tempMainVision = Integer.parseInt(versions[0]);
            int tempSubVision = Integer.parseInt(versions[1]);
            int tempSubSubVision = Integer.parseInt(versions[2]);
            //支持主版本1 大于1
            if(tempMainVision > 1) {
                AppMethodBeat.o(68383);
                return true;
            }
            if(tempMainVision < 1) {
                 AppMethodBeat.o(68383);
                 return false;
            }
            if(tempSubVision >8) {
                 AppMethodBeat.o(68383);
                 return true;
            }
            if(tempSubVision<8) {
                 AppMethodBeat.o(68383);
                 return false;
            }
            if(tempSubSubVision>= 90) {
                 AppMethodBeat.o(68383);
                 return true;
            }
            if(tempSubSubVision<90) {
                 AppMethodBeat.o(68383);
                 return false;
            }
        } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
            AppMethodBeat.o(68383);
            return false;
        }
        // Not reached at runtime, since the two sub-sub-version tests cover every value.
        AppMethodBeat.o(68383);
        return false;
    }

    /**
     * 判断当前type是否支持收藏
     */
    public static boolean isItemTypeSupport() {
        AppMethodBeat.i(68376);
        // When the last play info, its info or its play item is missing, the type is not checked
        // and true is returned.
        MediaPlayerInfoBean mediaPlayerInfoBean = OrionMediaPlayerInfoManager.getInstance().getLastMediaPlayInfo();
        if (mediaPlayerInfoBean != null && mediaPlayerInfoBean.getInfo() != null
                && mediaPlayerInfoBean.getInfo().getPlay_item() != null) {
            String playItemType = mediaPlayerInfoBean.getInfo().getPlay_item().getItemType();
            if (!ContentTypeMgr.isSupportCollection(playItemType)) {
                // In the unsupported case the user is also told by a toast, so callers only need
                // to act on the false result.
                ToastUtils.showToast(R.string.orion_sdk_toast_inverse_control_not_support_collect);
                AppMethodBeat.o(68376);
                return false;
            }
        }
        AppMethodBeat.o(68376);
        return true;
    }

    /**
     * 是否支持收藏,如果不支持则显示不支持dialog
     */
    public static boolean checkSupport(Activity activity) {
        // Returns true only when the firmware check passes; every other path returns false,
        // whether or not a dialog was shown.
        AppMethodBeat.i(68382);
        //只需要判断小于1.8.90的版本
        if (CollectMgr.isSupportCollect()) {
            AppMethodBeat.o(68382);
            return true;
        }
        //未获得读写权限时不弹出对话框
        if (ApplyPermissionUtils.applyOfReadAndWrite(activity)) {
            try {
                String title = BaseApp.mContext.getResources().getString(R.string.dialog_text_inverse_control_version_compare_not_support_title);
                int messageRes = R.string.dialog_text_inverse_control_version_compare_not_support;
                // An empty cancel text gives the single-button form; the upgrade branch below
                // fills it in and relabels OK as an upgrade action.
                String cancelText = "";
                String okText = BaseApp.mContext.getString(R.string.orion_sdk_ok);
                //音箱支持升级时提示升级
                if (ApplyPermissionUtils.applyOfReadAndWrite(activity)
                        && SepeakerSupportUtils.isSpeakerSupport("19")) {
                    messageRes = R.string.dialog_text_inverse_control_version_compare_not_support_but_upgrade;
                    cancelText = BaseApp.mContext.getString(R.string.orion_sdk_cancel);
                    okText = BaseApp.mContext.getString(R.string.orion_sdk_click_upgrade);
                }
                // The OK listener opens the host's check-upgrade page when isSpeakerSupport("19")
                // holds and then dismisses the dialog; the cancel listener does nothing itself.
                final Dialog dialog = DialogUtil.createAlertDialog(activity,
                        title,
                        BaseApp.mContext.getString(messageRes),
                        okText,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                AppMethodBeat.i(68362);
                                //音箱支持时跳转到检查升级页面
                                if (SepeakerSupportUtils.isSpeakerSupport("19")) {
                                    BaseApp.getInstance().getHostJumpListener().onClick("ovs://speakerSetting/checkUpgrade");
                                }
                                dialog.dismiss();
                                AppMethodBeat.o(68362);
                            }
                        }, cancelText, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                // The dialog can only be closed through its buttons, not by the back key or a
                // touch outside it.
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                // PluginAgent is told after show both when it succeeds and when it throws, and in
                // the throwing case AppMethodBeat.o is called before the rethrow.
                JoinPoint joinPoint = Factory.makeJP(showDialogJoinPoint, null, dialog);
                try {
                    dialog.show();
                } catch (Throwable t) {
                    PluginAgent.aspectOf().afterDialogShow(joinPoint);
                    AppMethodBeat.o(68382);
                    throw t;
                }
                PluginAgent.aspectOf().afterDialogShow(joinPoint);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        AppMethodBeat.o(68382);
        return false;
    }
    /**
     * Set by initJoinPoints from the static initializer when the class is initialized, so it is
     * ready before checkSupport can run.
     */
    private static JoinPoint.StaticPart showDialogJoinPoint;
    private static void initJoinPoints() {
        AppMethodBeat.i(68386);
        Factory factory = new Factory("CollectMgr.java", CollectMgr.class);
        showDialogJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "show","com.sdk.orion.ui.baselibrary.widget.dialog.CommonDialog", "", "", "", "void"), 80);
        AppMethodBeat.o(68386);
    }
    static {
        AppMethodBeat.i(68384);
        initJoinPoints();
        AppMethodBeat.o(68384);
    }
}
