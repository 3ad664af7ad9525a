/*
 * Decides whether the connected speaker can be powered off and, when it cannot, tells the user
 * with a blocking dialog. isSupportPowerOff reads the speaker version string and compares its
 * three dot-separated numbers with a threshold chosen by build and speaker mode. checkSupport
 * calls it first and falls through to the dialog only when it returns false.
 */
package com.sdk.orion.ui.baselibrary.miniplayer.ui.fullscreen.support;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.sdk.orion.ui.baselibrary.BaseApp;
import com.sdk.orion.ui.baselibrary.R;
import com.sdk.orion.ui.baselibrary.config.OrionResConfig;
import com.sdk.orion.ui.baselibrary.utils.ApplyPermissionUtils;
import com.sdk.orion.ui.baselibrary.utils.DialogUtil;
import com.sdk.orion.ui.baselibrary.utils.SepeakerSupportUtils;
import com.sdk.orion.utils.Constant;
import com.sdk.orion.utils.OrionSpeakerMode;

public class SupportMgr {

    /**
     * 判断当前 speaker 版本号是否支持关机
     *
     * @return true 支持
     */
    public static boolean isSupportPowerOff() {
        // Stays false and is returned whenever parsing throws, so a malformed version counts as
        // unsupported.
        boolean result = false;
        try {
            String version = Constant.getSpeakerVersion();
            if (TextUtils.isEmpty(version)) {
                return false;
            }

            int major, minor, patch;
            int compareMajorVersion = 1;
            int compareMinorVersion = 9;
            int comparePatchVersion = 0;
            // Builds that are not EvtaRia keep the default 1.9.0 threshold.
            if (OrionResConfig.isEvtaRia()) {//小雅
                // Screen-mode speakers skip the version comparison entirely.
                if (OrionSpeakerMode.isModeScreen()) {//小雅全闭环speaker
                    return true;
                }

                if (OrionSpeakerMode.isModeXy()) {//小雅半闭环speaker
                    compareMajorVersion = 1;
                    compareMinorVersion = 9;
                } else if (OrionSpeakerMode.isModeYami() || OrionSpeakerMode.isModeTD()) { //YAMI TD speaker
                    // Lowers the threshold to 0.4.0; for example a Yami or TD speaker reporting
                    // "0.4.2" ties on major and minor, then patch 2 >= 0 gives true.
                    compareMajorVersion = 0;
                    compareMinorVersion = 4;
                } else {//未知
                    return false;
                }
            }

            // Needs at least three numeric parts: "1.9" makes the third index throw
            // ArrayIndexOutOfBoundsException and "1.9.0-beta" makes parseInt throw
            // NumberFormatException, and both are caught and give false. Parts after the third are
            // ignored.
            String[] versionElements = version.split("\\.");//拆分src-version字符串

            major = Integer.parseInt(versionElements[0]);//第一个数字
            minor = Integer.parseInt(versionElements[1]);//第二个数字
            patch = Integer.parseInt(versionElements[2]);//第三个数字

            // Compares major, then minor, then patch, stopping at the first difference; with the
            // default 1.9.0, "1.8.5" fails on minor 8 < 9 while "2.0.0" passes on major alone.
            if (major > compareMajorVersion) {
                return true;
            } else if (major < compareMajorVersion) {
                return false;
            } else {//src-version的第一个数字和对应目标版本第一个数字相等
                if (minor > compareMinorVersion) {//如果src-version的第二个数字比较大就 return true
                    return true;
                } else if (minor < compareMinorVersion) {//如果src-version的第二个数字比较小就 return false
                    return false;
                } else {
                    //1.如果src-version的第二个数字等于目标版本第二个数字
                    // 1.1 然后比较第三个数字，如果src-version的第三位数字大或者两个数字是完全相等的，就return true
                    if (patch >= comparePatchVersion) {
                        return true;
                    } else if (patch < comparePatchVersion) {
                        //1.2 然后比较第三个数字如果patch小于comparePatchVersion就return false
                        return false;
                    }
                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 检查是否支持speaker
     */
    public static boolean checkSupport(Activity activity) {
        // Returns true without any dialog when power-off is supported; every other path returns
        // false.
        if (SupportMgr.isSupportPowerOff()) {
            return true;
        }
        // The dialog is shown only when the read/write permission helper reports success;
        // otherwise false is returned with nothing shown.
        if (ApplyPermissionUtils.applyOfReadAndWrite(activity)) {
            try {
                String dialogTitle = BaseApp.mContext.getResources().getString(R.string.dialog_text_inverse_control_version_compare_not_support_title);
                int dialogMessageRes = R.string.dialog_text_inverse_control_version_compare_not_support;
                String negative = "";
                String positive = BaseApp.mContext.getString(R.string.orion_sdk_ok);
                // When SepeakerSupportUtils.isSpeakerSupport("19") holds, the message switches to
                // the upgrade variant and the buttons become cancel and upgrade; otherwise there
                // is one OK button and an empty negative label.
                if (SepeakerSupportUtils.isSpeakerSupport("19")) {
                    dialogMessageRes = R.string.dialog_text_inverse_control_version_compare_not_support_but_upgrade;
                    negative = BaseApp.mContext.getString(R.string.orion_sdk_cancel);
                    positive = BaseApp.mContext.getString(R.string.orion_sdk_click_upgrade);
                }
                Dialog dialog = DialogUtil.createAlertDialog(activity,
                        dialogTitle,
                        BaseApp.mContext.getString(dialogMessageRes),
                        positive,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Repeats the same check at click time, so only the upgrade
                                // variant sends the host to the speaker upgrade page before the
                                // dialog is dismissed.
                                if (SepeakerSupportUtils.isSpeakerSupport("19")) {
                                    BaseApp.getInstance().getHostJumpListener().onClick("ovs://speakerSetting/checkUpgrade");
                                }
                                dialog.dismiss();
                            }
                        },
                        negative, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {}
                        });
                // Neither an outside tap nor the back key closes the dialog, so the user must
                // press a button.
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                dialog.show();
            } catch (Exception e) {
                // Any failure while building or showing the dialog is only printed; the method
                // still returns false.
                e.printStackTrace();
            }

            return false;
        }
        return false;
    }
}
