/*
 * Factory methods that build, configure and return dialogs without showing them; the caller must
 * call show. CommonDialog builders make the alert and custom-view dialogs, CommonPicTipsDialog
 * builders make the picture and tip dialogs, and CustomProgressDialog or the platform
 * ProgressDialog make the progress spinners. Resource-ID variants resolve their strings from the
 * Context. Several String overloads delegate to one another, each adding one more setting to the
 * dialog that the simpler overload returns.
 */
package com.sylador.ting.android.smartdevice.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.sylador.ting.android.smartdevice.R;
import com.sdk.orion.ui.baselibrary.utils.CompatUtils;
import com.sdk.orion.ui.baselibrary.widget.dialog.CommonDialog;
import com.sylador.ting.android.smartdevice.bleconnect.dialog.CommonPicTipsDialog;
import com.sylador.ting.android.smartdevice.bleconnect.dialog.CustomProgressDialog;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class DialogUtil {
    /**
     * Builds a cancelable alert from string resources. Each button is added only when its listener
     * is non-null, so passing null omits that button and its text resource is never used. Touching
     * outside the dialog dismisses it.
     */
    public static CommonDialog createAlertDialog(Context context, int titleRes, int messageRes, int negativeTextRes, DialogInterface.OnClickListener negativeListener, int positiveTextRes, DialogInterface.OnClickListener positiveListener) {
        AppMethodBeat.i(86465);
        CommonDialog.Builder builder = new CommonDialog.Builder(context);
        builder.setTitle(titleRes).setMessage(messageRes).setCancelable(true);
        if (negativeListener != null) {
            builder.setNegativeButton(negativeTextRes, negativeListener);
        }

        if (positiveListener != null) {
            builder.setPositiveButton(positiveTextRes, positiveListener);
        }

        CommonDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        AppMethodBeat.o(86465);
        return dialog;
    }

    /**
     * The dialog is made non-cancelable after creation, which overrides the builder's
     * setCancelable(true), so neither back press nor an outside touch closes it. picRes supplies
     * the picture shown with the message.
     */
    public static CommonPicTipsDialog createConnectPicDialog(Context context, @StringRes int titleRes, @StringRes int negativeTextRes, DialogInterface.OnClickListener negativeListener, @StringRes int positiveTextRes, DialogInterface.OnClickListener positiveListener, @DrawableRes int picRes, @StringRes int messageRes) {
        AppMethodBeat.i(88615);
        com.sylador.ting.android.smartdevice.bleconnect.dialog.CommonPicTipsDialog.Builder builder = new com.sylador.ting.android.smartdevice.bleconnect.dialog.CommonPicTipsDialog.Builder(context);
        builder.setTitle(context.getString(titleRes)).setCancelable(true);
        if (negativeListener != null) {
            builder.setNegativeButton(context.getString(negativeTextRes), negativeListener);
        }

        if (positiveListener != null) {
            builder.setPositiveButton(context.getString(positiveTextRes), positiveListener);
        }

        builder.setMessage(context.getString(messageRes));
        builder.setPicTips(picRes);
        CommonPicTipsDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        AppMethodBeat.o(88615);
        return dialog;
    }

    /**
     * Uses the same button rule as the resource alert, but there is no message. A null view is
     * simply not passed to the builder.
     */
    public static CommonDialog createCustomViewDialog(Context context, int titleRes, int negativeTextRes, DialogInterface.OnClickListener negativeListener, int positiveTextRes, DialogInterface.OnClickListener positiveListener, View view) {
        AppMethodBeat.i(86485);
        CommonDialog.Builder builder = new CommonDialog.Builder(context);
        builder.setTitle(titleRes).setCancelable(true);
        if (negativeListener != null) {
            builder.setNegativeButton(negativeTextRes, negativeListener);
        }

        if (positiveListener != null) {
            builder.setPositiveButton(positiveTextRes, positiveListener);
        }

        if (view != null) {
            builder.setView(view);
        }

        CommonDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        AppMethodBeat.o(86485);
        return dialog;
    }

    /**
     * Uses the same non-cancelable setup as createConnectPicDialog but sets no picture. Instead it
     * styles the title typeface, color and size, the message color, and both button text colors,
     * passing each value to the builder unchanged.
     */
    public static CommonPicTipsDialog createPicTipsDialog(Context context, @StringRes int titleRes, Typeface titleTypeface, int titleTextColor, int titleTextSize, int messageTextColor, @StringRes int negativeTextRes, DialogInterface.OnClickListener negativeListener, int negativeTextColor, @StringRes int positiveTextRes, DialogInterface.OnClickListener positiveListener, int positiveTextColor, @StringRes int messageRes) {
        AppMethodBeat.i(88624);
        com.sylador.ting.android.smartdevice.bleconnect.dialog.CommonPicTipsDialog.Builder builder = new com.sylador.ting.android.smartdevice.bleconnect.dialog.CommonPicTipsDialog.Builder(context);
        builder.setTitle(context.getString(titleRes)).setCancelable(true);
        if (negativeListener != null) {
            builder.setNegativeButton(context.getString(negativeTextRes), negativeListener);
        }

        if (positiveListener != null) {
            builder.setPositiveButton(context.getString(positiveTextRes), positiveListener);
        }

        builder.setMessage(context.getString(messageRes));
        builder.setMessageTextColor(messageTextColor);
        builder.setTitleTextType(titleTypeface);
        builder.setTitleTextColor(titleTextColor);
        builder.setTitleTextSize(titleTextSize);
        builder.setNegativeBtnTextColor(negativeTextColor);
        builder.setPositiveBtnTextColor(positiveTextColor);
        CommonPicTipsDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        AppMethodBeat.o(88624);
        return dialog;
    }

    /**
     * The title resource is always applied, unlike the String overload below, which skips an empty
     * title. Back press and outside touch cancel the dialog and invoke cancelListener when one is
     * given.
     */
    public static ProgressDialog createProgressDialog(Context context, int titleRes, int messageRes, DialogInterface.OnCancelListener cancelListener) {
        AppMethodBeat.i(86459);
        CustomProgressDialog dialog = new CustomProgressDialog(context);
        dialog.setTitle(titleRes);
        dialog.setMessage(context.getString(messageRes));
        if (cancelListener != null) {
            dialog.setOnCancelListener(cancelListener);
        }

        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        AppMethodBeat.o(86459);
        return dialog;
    }

    public static ProgressDialog createProgressDialog(Context context, String title, String message, DialogInterface.OnCancelListener cancelListener) {
        AppMethodBeat.i(86463);
        CustomProgressDialog dialog = new CustomProgressDialog(context);
        if (!TextUtils.isEmpty(title)) {
            dialog.setTitle(title);
        }

        dialog.setMessage(message);
        if (cancelListener != null) {
            dialog.setOnCancelListener(cancelListener);
        }

        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        AppMethodBeat.o(86463);
        return dialog;
    }

    /**
     * Unlike the other progress factories, this uses the platform ProgressDialog and reports
     * through a dismiss listener instead of a cancel listener. The user cannot cancel it. The
     * loading drawable replaces its indeterminate spinner.
     */
    public static ProgressDialog createProgressDialog1(Context context, String title, String message, DialogInterface.OnDismissListener dismissListener) {
        AppMethodBeat.i(86492);
        ProgressDialog dialog = new ProgressDialog(context);
        if (!TextUtils.isEmpty(title)) {
            dialog.setTitle(title);
        }

        dialog.setMessage(message);
        if (dismissListener != null) {
            dialog.setOnDismissListener(dismissListener);
        }

        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setIndeterminateDrawable(CompatUtils.getDrawable(context, R.drawable.smart_device_connect_loading));
        AppMethodBeat.o(86492);
        return dialog;
    }

    /**
     * Three-button variant; the neutral button follows the same rule as the other two and appears
     * only with a non-null listener.
     */
    public static CommonDialog createAlertDialog(Context context, int titleRes, int messageRes, int negativeTextRes, DialogInterface.OnClickListener negativeListener, int positiveTextRes, DialogInterface.OnClickListener positiveListener, int neutralTextRes, DialogInterface.OnClickListener neutralListener) {
        AppMethodBeat.i(86471);
        CommonDialog.Builder builder = new CommonDialog.Builder(context);
        builder.setTitle(titleRes).setMessage(messageRes).setCancelable(true);
        if (negativeListener != null) {
            builder.setNegativeButton(negativeTextRes, negativeListener);
        }

        if (positiveListener != null) {
            builder.setPositiveButton(positiveTextRes, positiveListener);
        }

        if (neutralListener != null) {
            builder.setNeutralButton(neutralTextRes, neutralListener);
        }

        CommonDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        AppMethodBeat.o(86471);
        return dialog;
    }

    /**
     * The two buttons follow different rules in this String variant. The negative button is added
     * whenever negativeText is non-empty, even with a null listener, while the positive button is
     * added only with a non-null listener.
     */
    public static CommonDialog createAlertDialog(Context context, String title, CharSequence message, String negativeText, DialogInterface.OnClickListener negativeListener, String positiveText, DialogInterface.OnClickListener positiveListener) {
        AppMethodBeat.i(86475);
        CommonDialog.Builder builder = new CommonDialog.Builder(context);
        builder.setTitle(title).setMessage(message).setCancelable(true);
        if (!TextUtils.isEmpty(negativeText)) {
            builder.setNegativeButton(negativeText, negativeListener);
        }

        if (positiveListener != null) {
            builder.setPositiveButton(positiveText, positiveListener);
        }

        CommonDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        AppMethodBeat.o(86475);
        return dialog;
    }

    public static CommonDialog createAlertDialog(Context context, String title, CharSequence message, String negativeText, DialogInterface.OnClickListener negativeListener, String positiveText, DialogInterface.OnClickListener positiveListener, int messageGravity) {
        AppMethodBeat.i(86478);
        // Delegates to the seven-argument String overload, then applies messageGravity to the
        // built dialog.
        CommonDialog dialog = createAlertDialog(context, title, message, negativeText, negativeListener, positiveText, positiveListener);
        dialog.setMessageGravity(messageGravity);
        AppMethodBeat.o(86478);
        return dialog;
    }

    public static CommonDialog createAlertDialog(Context context, String title, CharSequence message, String negativeText, DialogInterface.OnClickListener negativeListener, String positiveText, DialogInterface.OnClickListener positiveListener, int messageGravity, boolean autoClose, boolean cancelable) {
        AppMethodBeat.i(88610);
        // Chains through the gravity overload. cancelable here replaces the true set by the base
        // builder, and autoClose is passed to CommonDialog unchanged.
        CommonDialog dialog = createAlertDialog(context, title, message, negativeText, negativeListener, positiveText, positiveListener, messageGravity);
        dialog.setAutoClose(autoClose);
        dialog.setCancelable(cancelable);
        AppMethodBeat.o(88610);
        return dialog;
    }

    /**
     * String counterpart of the resource custom-view dialog. Unlike the String alert overload,
     * both buttons here require a non-null listener.
     */
    public static CommonDialog createCustomViewDialog(Context context, String title, String negativeText, DialogInterface.OnClickListener negativeListener, String positiveText, DialogInterface.OnClickListener positiveListener, View view) {
        AppMethodBeat.i(86488);
        CommonDialog.Builder builder = new CommonDialog.Builder(context);
        builder.setTitle(title).setCancelable(true);
        if (negativeListener != null) {
            builder.setNegativeButton(negativeText, negativeListener);
        }

        if (positiveListener != null) {
            builder.setPositiveButton(positiveText, positiveListener);
        }

        if (view != null) {
            builder.setView(view);
        }

        CommonDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        AppMethodBeat.o(86488);
        return dialog;
    }
}
