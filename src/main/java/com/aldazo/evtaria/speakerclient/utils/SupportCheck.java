/*
 * Decides whether the connected speaker supports a feature and, when it does not, shows a blocking
 * dialog saying whether an upgrade can help. isSupport asks the speaker SDK about the hourly
 * report and compares the speaker version for the other two features. checkSupport calls isSupport
 * and builds a dialog only when support is missing. compareVersion reads the version string from
 * the SDK's Constant and checks it part by part.
 */
package com.aldazo.evtaria.speakerclient.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.aldazo.evtaria.speakerclient.R;
import com.sdk.orion.ui.baselibrary.utils.SepeakerSupportUtils;
import com.sdk.orion.ui.baselibrary.widget.dialog.CommonDialog;
import com.sdk.orion.utils.Constant;
import com.sdk.orion.utils.OrionSpeakerMode;

/**
 * 用于检测小雅音箱是否支持特定功能
 */

public class SupportCheck {

    /**
     * Each value maps to one case in isSupport; a value without a case falls into the default
     * branch and reports unsupported.
     */
    public enum FUNCTIONS {
        HOUR_REPORT,
        CHILD_MODE,
        ASKFREE
    }

    public static boolean isSupport(FUNCTIONS function) {
        boolean result = true;
        switch (function) {
            case HOUR_REPORT:
                result = SepeakerSupportUtils.isSpeakerSupportHour();
                break;
            case CHILD_MODE:
                // In Yami mode CHILD_MODE and ASKFREE keep the initial true without any version
                // check. Otherwise CHILD_MODE needs at least 1.9.50.
                if (!OrionSpeakerMode.isModeYami()) {
                    result = compareVersion(1, 9, 50);
                }
                break;
            case ASKFREE:
                if (!OrionSpeakerMode.isModeYami()) {
                    // ASKFREE needs at least 1.9.26, so a speaker on 1.9.30 passes here but fails
                    // the CHILD_MODE check.
                    result = compareVersion(1, 9, 26);
                }
                break;
            default:
                result = false;
                break;

        }

        return result;
    }


    /**
     * Returns true at once when the feature is supported. Otherwise it shows one of two dialogs
     * and returns false, which tells the caller the feature is unavailable. isInSetting changes
     * only the text and buttons of the upgrade-available dialog.
     */
    public static boolean checkSupport(Activity mContext, FUNCTIONS function, boolean isInSetting) {
        if (isSupport(function)) {
            //支持的情况
            return true;
        } else {
            // When the speaker cannot be upgraded, the dialog only explains that: the first label
            // is empty and both buttons just dismiss it.
            if (!SepeakerSupportUtils.isSpeakerSupportUpgrade()) {
                CommonDialog commonDialog = com.sdk.orion.ui.baselibrary.utils.DialogUtil.createAlertDialog(mContext,
                        R.layout.cm_common_upgrade_dialog_layout,
                        mContext.getString(R.string.hour_upgrade_tips),
                        mContext.getString(R.string.hour_warn_not_support_speaker_upgrade),
                        "", (dialog, which) -> dialog.dismiss(),
                        mContext.getString(R.string.hour_ok),
                        (dialog, which) -> {
                            dialog.dismiss();
                        });
                commonDialog.setButtonColor(DialogInterface.BUTTON_NEGATIVE, R.color.color_328cfd);
                commonDialog.setButtonColor(DialogInterface.BUTTON_POSITIVE, R.color.color_328cfd);
                // Touching outside the dialog and pressing back both leave it open, so it closes
                // only through a button.
                commonDialog.setCanceledOnTouchOutside(false);
                commonDialog.setCancelable(false);
                commonDialog.show();
            } else {
                // Inside settings this dialog shows only an OK label and every button just
                // dismisses it. Outside settings the first button opens the speaker upgrade-check
                // page and the second reads cancel.
                if (SepeakerSupportUtils.isSpeakerSupportUpgrade()) {
                    CommonDialog commonDialog = com.sdk.orion.ui.baselibrary.utils.DialogUtil.createAlertDialog(mContext,
                            R.layout.cm_common_upgrade_dialog_layout,
                            mContext.getString(R.string.hour_upgrade_tips),
                            mContext.getString(isInSetting ? R.string.hour_warn_support_speaker_upgrade_on_setting
                                    : R.string.hour_warn_support_speaker_upgrade),
                            isInSetting ? "" : mContext.getString(R.string.hour_go_upgrade),
                            (dialog, which) -> {
                                if (!isInSetting) {
                                    JumpUtil.goToWhere("ovs://speakerSetting/checkUpgrade");
                                }
                                dialog.dismiss();
                            },
                            isInSetting ? mContext.getString(R.string.hour_ok) : mContext.getString(R.string.cancel),
                            (dialog, which) -> dialog.dismiss());
                    commonDialog.setButtonColor(DialogInterface.BUTTON_NEGATIVE, R.color.color_328cfd);
                    commonDialog.setButtonColor(DialogInterface.BUTTON_POSITIVE, R.color.color_328cfd);
                    commonDialog.setCanceledOnTouchOutside(false);
                    commonDialog.setCancelable(false);
                    commonDialog.show();
                }
            }
        }
        return false;
    }


    /**
     * True when the speaker version "a.b.c" is at least minFirst.minSecond.minThird. For example, against (1,9,26),
     * "1.9.26" and "2.0.0" pass while "1.8.99" fails. An empty version gives false. The version
     * needs at least three dot-separated integer parts, or parsing throws.
     */
    public static boolean compareVersion(int minFirst, int minSecond, int minThird) {

        boolean result = false;

        String speakerVersion = Constant.getSpeakerVersion();


        if (TextUtils.isEmpty(speakerVersion)) {
            result = false;
        } else {
            // The dot is escaped because split takes a regular expression.
            String[] sVersions = speakerVersion.split("\\.");

            // Parts are compared as numbers, so "1.10.0" counts as newer than 1.9.x, which a plain
            // string comparison would not do.
            int first = Integer.parseInt(sVersions[0]);
            int second = Integer.parseInt(sVersions[1]);
            int third = Integer.parseInt(sVersions[2]);

            // Trace against (1,9,50): "1.9.30" has equal first and second parts, then 30 < 50
            // gives false. "1.8.99" has a second part below 9, so result stays false.
            if (first > minFirst) {
                return true;
            } else if (first >= minFirst) {
                if (second > minSecond) {
                    return true;
                } else if (second >= minSecond) {
                    // With equal first and second parts the third decides, and equality counts as
                    // supported.
                    if (third < minThird) {
                        result = false;
                    } else {
                        result = true;
                    }
                }
            }
        }
        return result;

    }
}
