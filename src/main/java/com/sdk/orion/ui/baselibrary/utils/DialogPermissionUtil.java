/*
 * Builds the library's dialogs from either string resource ids or plain strings: progress dialogs,
 * alert dialogs of type CommonPermissionDialog, a message-only hint dialog, custom-view dialogs
 * and an upgrade dialog. Each factory creates a dialog or builder and adds a button only when that
 * button's listener is present. The one exception is the negative button of the string alert
 * overload, which depends on its text. Each factory then sets how the dialog may be cancelled and
 * returns it. The longer createAlertDialog overloads wrap the seven-argument string version and
 * adjust the finished dialog, so their settings override its defaults. Every method pairs
 * AppMethodBeat.i with AppMethodBeat.o using the same id on its single return path.
 */
package com.sdk.orion.ui.baselibrary.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.sdk.orion.ui.baselibrary.R;
import com.sdk.orion.ui.baselibrary.widget.dialog.CommonPermissionDialog;
import com.sdk.orion.ui.baselibrary.widget.dialog.CustomProgressDialog;
import com.sdk.orion.ui.baselibrary.widget.dialog.HintDialog;
import com.sdk.orion.ui.baselibrary.widget.dialog.UpgradeDialog;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * 创建统一样式的Dialog
 */
public class DialogPermissionUtil {

    /**
     * 创建进度条
     */
    public static ProgressDialog createProgressDialog(Context context,
                                                      @StringRes int titleId,
                                                      @StringRes int msgId,
                                                      @Nullable DialogInterface.OnCancelListener cancelListener) {
        // Resolves the message through context.getString, so msgId must name an existing string
        // resource or the call throws before any dialog is returned; the title id is passed on
        // unresolved. Both back and an outside touch cancel this dialog, and cancelListener, when
        // given, runs in either case.
        AppMethodBeat.i(77587);
        CustomProgressDialog dialog = new CustomProgressDialog(context);
        dialog.setTitle(titleId);
        dialog.setMessage(context.getString(msgId));
        if (cancelListener != null) {
            dialog.setOnCancelListener(cancelListener);
        }
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        AppMethodBeat.o(77587);
        return dialog;
    }

    /**
     * 创建进度条
     */
    public static ProgressDialog createProgressDialog(Context context,
                                                      String title,
                                                      String msg,
                                                      @Nullable DialogInterface.OnCancelListener cancelListener) {
        // Unlike the resource-id overload, this dialog ignores both back and outside touches, so
        // cancelListener runs only if code cancels the dialog. A null or empty title leaves the
        // title unset, while msg is passed on as given.
        AppMethodBeat.i(77589);
        CustomProgressDialog dialog = new CustomProgressDialog(context);
        if (!TextUtils.isEmpty(title)) {
            dialog.setTitle(title);
        }
        dialog.setMessage(msg);
        if (cancelListener != null) {
            dialog.setOnCancelListener(cancelListener);
        }
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        AppMethodBeat.o(77589);
        return dialog;
    }


    /**
     * 创建提醒窗
     */
    public static CommonPermissionDialog createAlertDialog(Context context,
                                               @StringRes int titleId,
                                               @StringRes int msgId,
                                               @StringRes int negativeId,
                                               @Nullable DialogInterface.OnClickListener negativeListener,
                                               @StringRes int positiveId,
                                               @Nullable DialogInterface.OnClickListener positiveListener) {
        // Buttons depend on their listeners, not on their text ids: with negativeListener null and
        // positiveListener set, only the positive button is added and negativeId is ignored. The
        // dialog is cancellable by back and by outside touch.
        AppMethodBeat.i(77590);
        CommonPermissionDialog.Builder builder = new CommonPermissionDialog.Builder(context);
        builder.setTitle(titleId)
               .setMessage(msgId)
               .setCancelable(true);
        if (negativeListener != null) {
            builder.setNegativeButton(negativeId, negativeListener);
        }
        if (positiveListener != null) {
            builder.setPositiveButton(positiveId, positiveListener);
        }
        CommonPermissionDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        AppMethodBeat.o(77590);
        return dialog;
    }

    /**
     * 创建提醒窗
     */
    public static CommonPermissionDialog createAlertDialog(Context context,
                                               @StringRes int titleId,
                                               @StringRes int msgId,
                                               @StringRes int negativeId,
                                               @Nullable DialogInterface.OnClickListener negativeListener,
                                               @StringRes int positiveId,
                                               @Nullable DialogInterface.OnClickListener positiveListener,
                                               @StringRes int neutralId,
                                               @Nullable DialogInterface.OnClickListener neutralListener) {
        // Same rules as the two-button resource overload, extended to a neutral button, which
        // likewise appears only when neutralListener is non-null.
        AppMethodBeat.i(77592);
        CommonPermissionDialog.Builder builder = new CommonPermissionDialog.Builder(context);
        builder.setTitle(titleId)
               .setMessage(msgId)
               .setCancelable(true);
        if (negativeListener != null) {
            builder.setNegativeButton(negativeId, negativeListener);
        }
        if (positiveListener != null) {
            builder.setPositiveButton(positiveId, positiveListener);
        }
        if (neutralListener != null) {
            builder.setNeutralButton(neutralId, neutralListener);
        }
        CommonPermissionDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        AppMethodBeat.o(77592);
        return dialog;
    }

    /**
     * 创建提醒窗
     */
    public static CommonPermissionDialog createAlertDialog(Context context,
                                               String title,
                                               CharSequence msg,
                                               @Nullable String negative,
                                               @Nullable DialogInterface.OnClickListener negativeListener,
                                               String positive,
                                               @Nullable DialogInterface.OnClickListener positiveListener) {
        // Here the negative button depends on its text, not its listener: a non-empty negative
        // string adds the button even when negativeListener is null, while a null or empty string
        // drops it whatever the listener. The positive button still needs positiveListener.
        // Because msg is a CharSequence, styled text can be handed to setMessage.
        AppMethodBeat.i(77597);
        CommonPermissionDialog.Builder builder = new CommonPermissionDialog.Builder(context);
        builder.setTitle(title)
                .setMessage(msg)
                .setCancelable(true);
        if (!TextUtils.isEmpty(negative)) {
            builder.setNegativeButton(negative, negativeListener);
        }
        if (positiveListener != null) {
            builder.setPositiveButton(positive, positiveListener);
        }
        CommonPermissionDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        AppMethodBeat.o(77597);
        return dialog;
    }

    /**
     * 创建自定义的提醒窗
     */
    public static HintDialog createHintDialog(Context context,
                                              CharSequence msg,
                                              @Nullable String positive,
                                              @Nullable DialogInterface.OnClickListener positiveListener) {
        // Builds a HintDialog with a message and no title. It has at most one button, the positive
        // one, added only when positiveListener is non-null, so a null listener leaves no button
        // at all. Back and outside touch are both enabled for cancelling.
        AppMethodBeat.i(77594);
        HintDialog.Builder builder = new HintDialog.Builder(context);
        builder.setMessage(msg).setCancelable(true);
        if (positiveListener != null) {
            builder.setPositiveButton(positive, positiveListener);
        }
        HintDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        AppMethodBeat.o(77594);
        return dialog;
    }

    /**
     * 创建自定义View样式的对话框
     */
    public static CommonPermissionDialog createCustomViewDialog(Context context,
                                                    @StringRes int titleId,
                                                    @StringRes int negativeId,
                                                    @Nullable DialogInterface.OnClickListener negativeListener,
                                                    @StringRes int positiveId,
                                                    @Nullable DialogInterface.OnClickListener positiveListener,
                                                    @Nullable View view) {
        // Sets a title and, when view is non-null, a custom content view in place of a message.
        // With view null the dialog shows only the title and whichever buttons have listeners.
        AppMethodBeat.i(77602);
        CommonPermissionDialog.Builder builder = new CommonPermissionDialog.Builder(context);
        builder.setTitle(titleId).setCancelable(true);
        if (negativeListener != null) {
            builder.setNegativeButton(negativeId, negativeListener);
        }
        if (positiveListener != null) {
            builder.setPositiveButton(positiveId, positiveListener);
        }
        if (view != null) {
            builder.setView(view);
        }
        CommonPermissionDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        AppMethodBeat.o(77602);
        return dialog;
    }

    /**
     * 创建自定义View样式的对话框
     */
    public static CommonPermissionDialog createCustomViewDialog(Context context,
                                                    String title,
                                                    @Nullable String negativeStr,
                                                    @Nullable DialogInterface.OnClickListener negativeListener,
                                                    String positiveStr,
                                                    @Nullable DialogInterface.OnClickListener positiveListener,
                                                    @Nullable View view) {
        // String counterpart of the previous method. A button is added only when its listener is
        // non-null, so a non-empty negativeStr alone never creates a button, unlike in the string
        // createAlertDialog.
        AppMethodBeat.i(77604);
        CommonPermissionDialog.Builder builder = new CommonPermissionDialog.Builder(context);
        builder.setTitle(title).setCancelable(true);
        if (negativeListener != null) {
            builder.setNegativeButton(negativeStr, negativeListener);
        }
        if (positiveListener != null) {
            builder.setPositiveButton(positiveStr, positiveListener);
        }
        if (view != null) {
            builder.setView(view);
        }
        CommonPermissionDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        AppMethodBeat.o(77604);
        return dialog;
    }

    /**
     * 创建系统样式的进度条，使用自定义的加载图标
     */
    public static ProgressDialog createProgressDialog1(Context context,
                                                       String title,
                                                       String msg,
                                                       @Nullable DialogInterface.OnDismissListener listener) {
        // Uses the platform ProgressDialog rather than CustomProgressDialog and replaces its
        // spinner with the library's loading drawable. It takes a dismiss listener instead of a
        // cancel listener, so the listener runs on every dismissal. Back and outside touch are
        // both disabled, so the dialog closes only when code dismisses or cancels it.
        AppMethodBeat.i(77605);
        ProgressDialog dialog = new ProgressDialog(context);
        if (!TextUtils.isEmpty(title)) {
            dialog.setTitle(title);
        }
        dialog.setMessage(msg);
        if (listener != null) {
            dialog.setOnDismissListener(listener);
        }
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setIndeterminateDrawable(ContextCompat.getDrawable(context, R.drawable.orion_sdk_base_ic_loading));
        AppMethodBeat.o(77605);
        return dialog;
    }

    /**
     * forceUpgrade is inverted into the cancelable flag: true makes the dialog ignore back, and
     * false lets back close it. Outside-touch behaviour is left to UpgradeDialog's own default.
     * There is no negative button, and with positiveListener null no button is added at all.
     */
    public static UpgradeDialog createUpgradeDialog(Context context,
                                                    String title,
                                                    String subTitle,
                                                    String msg,
                                                    String positive,
                                                    DialogInterface.OnClickListener positiveListener,
                                                    boolean forceUpgrade) {
        AppMethodBeat.i(77608);
        UpgradeDialog.Builder builder = new UpgradeDialog.Builder(context);
        builder.setTitle(title)
                .setSubTitle(subTitle)
                .setMessage(msg);
        builder.setCancelable(!forceUpgrade);
        if (positiveListener != null) {
            builder.setPositiveButton(positive, positiveListener);
        }
        UpgradeDialog dialog = builder.create();
        AppMethodBeat.o(77608);
        return dialog;
    }

    /**
     * 创建提醒窗
     */
    public static CommonPermissionDialog createAlertDialog(Context context,
                                               String title,
                                               CharSequence msg,
                                               @Nullable String negative,
                                               @Nullable DialogInterface.OnClickListener negativeListener,
                                               String positive,
                                               @Nullable DialogInterface.OnClickListener positiveListener,
                                               int gravity) {
        // Builds the dialog through the seven-argument string overload, so all of its button rules
        // apply, then sets the message gravity on the finished dialog.
        AppMethodBeat.i(77600);
        CommonPermissionDialog commonPermissionDialog = createAlertDialog(context, title, msg, negative, negativeListener, positive, positiveListener);
        commonPermissionDialog.setMessageGravity(gravity);
        AppMethodBeat.o(77600);
        return commonPermissionDialog;
    }

    /**
     * 创建提醒窗
     */
    public static CommonPermissionDialog createAlertDialog(Context context,
                                               String title,
                                               CharSequence msg,
                                               @Nullable String negative,
                                               @Nullable DialogInterface.OnClickListener negativeListener,
                                               String positive,
                                               @Nullable DialogInterface.OnClickListener positiveListener,
                                               int gravity,
                                               boolean isAutoShow,
                                               boolean canCancelled) {
        // Calls the gravity overload, then overrides the cancellable flag that the builder had
        // fixed at true; canCancelled false stops back from closing the dialog. isAutoShow is
        // passed to setAutoClose as it stands.
        AppMethodBeat.i(77606);
        CommonPermissionDialog commonPermissionDialog = createAlertDialog(context, title, msg, negative, negativeListener, positive, positiveListener,gravity);
        commonPermissionDialog.setAutoClose(isAutoShow);
        commonPermissionDialog.setCancelable(canCancelled);
        AppMethodBeat.o(77606);
        return commonPermissionDialog;
    }

}
