/*
 * Builds the app's dialogs for screens. The two alert forms hand their arguments straight on to
 * DialogUtils. The picture-tips dialog is assembled here through its builder from string and
 * drawable resources. The start dialog is one picture with a click listener.
 */
package com.aldazo.evtaria.speakerclient.utils;

import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.aldazo.evtaria.speakerclient.pop.StartDialog;
import com.aldazo.evtaria.speakerclient.widget.CommonDialog;
import com.aldazo.evtaria.speakerclient.widget.CommonPicTipsDialog;

/** The app's dialogs under the names most screens use; the common ones are built by DialogUtils. */
public class DialogUtil {

    /**
     * Two-button alert; the texts and listeners are passed to DialogUtils.createTwoButtonDialog as
     * given.
     */
    public static CommonDialog createAlertDialog(Context context, String title, CharSequence message,
                                                 String negativeText, DialogInterface.OnClickListener negativeListener,
                                                 String positiveText, DialogInterface.OnClickListener positiveListener) {
        return DialogUtils.createTwoButtonDialog(context, title, message, negativeText, negativeListener,
                positiveText, positiveListener);
    }

    /**
     * Same alert, with a gravity value passed on to DialogUtils.createTypedDialog.
     */
    public static CommonDialog createAlertDialog(Context context, String title, CharSequence message,
                                                 String negativeText, DialogInterface.OnClickListener negativeListener,
                                                 String positiveText, DialogInterface.OnClickListener positiveListener,
                                                 int gravity) {
        return DialogUtils.createTypedDialog(context, title, message, negativeText, negativeListener,
                positiveText, positiveListener, gravity);
    }

    /** A dialog with a picture, title and message; only the buttons close it. */
    public static CommonPicTipsDialog createConnectPicDialog(Context context, @StringRes int titleRes,
                                                             @StringRes int negativeTextRes,
                                                             DialogInterface.OnClickListener negativeListener,
                                                             @StringRes int positiveTextRes,
                                                             DialogInterface.OnClickListener positiveListener,
                                                             @DrawableRes int picRes, @StringRes int messageRes) {
        // Title, buttons, message and picture are all set on the builder before create(), so the
        // built dialog carries them.
        CommonPicTipsDialog.Builder builder = new CommonPicTipsDialog.Builder(context);
        // The builder is marked cancelable, but the built dialog is made non-cancelable further
        // down, so the back key and outside taps do nothing.
        builder.setTitle(context.getString(titleRes)).setCancelable(true);
        // A button appears only when its listener is non-null. Without a listener, its text
        // resource is never read, so any value may be passed.
        if (negativeListener != null) {
            builder.setNegativeButton(context.getString(negativeTextRes), negativeListener);
        }
        if (positiveListener != null) {
            builder.setPositiveButton(context.getString(positiveTextRes), positiveListener);
        }
        builder.setMessage(context.getString(messageRes));
        builder.setPicTips(picRes);
        CommonPicTipsDialog dialog = builder.create();
        // Both calls act on the built dialog after create(), so they override the builder's
        // cancelable setting.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        return dialog;
    }

    /** The start-up pop: one picture that opens its link when tapped. */
    public static StartDialog createStartDialog(Context context, String imageUrl,
                                                DialogInterface.OnClickListener onClickListener) {
        return new StartDialog.Builder(context).setImageUrl(imageUrl).setOnClickListener(onClickListener).create();
    }
}
