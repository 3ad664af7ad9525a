/*
 * Factories that set up one of several dialog types through its builder and return it unshown, so
 * the caller decides when to call show. Each method maps its arguments onto builder setters and
 * sometimes skips a button whose text or listener is missing. createTypedDialog reuses
 * createTwoButtonDialog and only adds a gravity, while createResourceDialog resolves string
 * resources through the given Context before building.
 */
package com.aldazo.evtaria.speakerclient.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.aldazo.evtaria.speakerclient.devicebind.PushPermissionDialog;
import com.aldazo.evtaria.speakerclient.devicebind.PrivacyAgreementDialog;
import com.aldazo.evtaria.speakerclient.devicebind.StartDialog2;
import com.aldazo.evtaria.speakerclient.update.UpgradeDialog2;
import com.aldazo.evtaria.speakerclient.widget.CommonDialog2;
import com.aldazo.evtaria.speakerclient.widget.CommonPicTipsDialog2;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class DialogUtils {

    /**
     * Builds a cancelable CommonDialog2 that is also cancelled by a touch outside it.
     */
    public static CommonDialog2 createTwoButtonDialog(Context context, String title, CharSequence message,
                                                      String negativeText, DialogInterface.OnClickListener negativeListener,
                                                      String positiveText, DialogInterface.OnClickListener positiveListener) {
        AppMethodBeat.i(126524);
        CommonDialog2.Builder builder = new CommonDialog2.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setCancelable(true);
        // The negative button is added only for non-empty text, so null or empty text leaves it
        // out even when a listener is given.
        if (!TextUtils.isEmpty(negativeText)) {
            builder.setNegativeButton(negativeText, negativeListener);
        }
        // The positive button depends on the listener instead, so a null listener drops it even
        // when positiveText is set.
        if (positiveListener != null) {
            builder.setPositiveButton(positiveText, positiveListener);
        }
        CommonDialog2 dialog = builder.build();
        // Applied to the built dialog, so an outside touch cancels it, in line with
        // setCancelable(true) above.
        dialog.setCanceledOnTouchOutside(true);
        AppMethodBeat.o(126524);
        return dialog;
    }

    /**
     * Same dialog and button rules as createTwoButtonDialog, after which setGravity is called with
     * the given value.
     */
    public static CommonDialog2 createTypedDialog(Context context, String title, CharSequence message, String negativeText,
                                                  DialogInterface.OnClickListener negativeListener,
                                                  String positiveText, DialogInterface.OnClickListener positiveListener,
                                                  int gravity) {
        AppMethodBeat.i(126525);
        CommonDialog2 dialog = createTwoButtonDialog(context, title, message, negativeText, negativeListener,
                positiveText, positiveListener);
        dialog.setGravity(gravity);
        AppMethodBeat.o(126525);
        return dialog;
    }

    /**
     * Builds an UpgradeDialog2 whose cancelability the caller chooses; the confirm button is added
     * only for a non-null confirmListener, so a null listener leaves no confirm button whatever
     * confirmText holds.
     */
    public static UpgradeDialog2 createConfirmDialog(Context context, String title, String subTitle, String content,
                                                     String confirmText,
                                                     DialogInterface.OnClickListener confirmListener, boolean cancelable) {
        AppMethodBeat.i(126532);
        UpgradeDialog2.UpgradeDialogBuilder builder = new UpgradeDialog2.UpgradeDialogBuilder(context);
        builder.setTitle3(title);
        builder.setSubTitle(subTitle);
        builder.setContent(content);
        builder.setCancelable(cancelable);
        if (confirmListener != null) {
            builder.setConfirmButton(confirmText, confirmListener);
        }
        UpgradeDialog2 dialog = builder.create();
        AppMethodBeat.o(126532);
        return dialog;
    }

    /**
     * Passes imageUrl and clickListener to the StartDialog2 builder unchanged, with no null
     * checks.
     */
    public static StartDialog2 createSingleButtonDialog(Context context, String imageUrl,
                                                        DialogInterface.OnClickListener clickListener) {
        AppMethodBeat.i(126534);
        StartDialog2.StartDialogBuilder startDialogBuilder = new StartDialog2.StartDialogBuilder(context);
        startDialogBuilder.setImageUrl(imageUrl);
        startDialogBuilder.setClickListener(clickListener);
        StartDialog2 dialog = startDialogBuilder.build();
        AppMethodBeat.o(126534);
        return dialog;
    }

    /**
     * knowListener and skipListener go straight to the PushPermissionDialog builder, with no null
     * checks.
     */
    public static PushPermissionDialog createDoubleButtonDialog(Context context, String imageUrl,
                                                                DialogInterface.OnClickListener knowListener,
                                                                DialogInterface.OnClickListener skipListener) {
        AppMethodBeat.i(126535);
        PushPermissionDialog.PushPermissionDialogBuilder pushPermissionDialogBuilder = new PushPermissionDialog.PushPermissionDialogBuilder(context);
        pushPermissionDialogBuilder.setImageUrl(imageUrl);
        pushPermissionDialogBuilder.setKnowListener(knowListener);
        pushPermissionDialogBuilder.setSkipListener(skipListener);
        PushPermissionDialog dialog = pushPermissionDialogBuilder.build();
        AppMethodBeat.o(126535);
        return dialog;
    }

    /**
     * The agree and disagree listeners go straight to the PrivacyAgreementDialog builder; no title
     * or text is set here.
     */
    public static PrivacyAgreementDialog createChoiceDialog(Context context,
                                                            DialogInterface.OnClickListener agreeListener,
                                                            DialogInterface.OnClickListener disagreeListener) {
        AppMethodBeat.i(126536);
        PrivacyAgreementDialog.Builder builder = new PrivacyAgreementDialog.Builder(context);
        builder.setAgreeListener(agreeListener);
        builder.setDisagreeListener(disagreeListener);
        PrivacyAgreementDialog dialog = builder.build();
        AppMethodBeat.o(126536);
        return dialog;
    }

    /**
     * Takes resource ids instead of strings; titleRes and messageRes are resolved in every call,
     * so both must be valid ids or getString throws Resources.NotFoundException.
     */
    public static CommonPicTipsDialog2 createResourceDialog(Context context, @StringRes int titleRes, @StringRes int negativeRes,
                                                            DialogInterface.OnClickListener negativeListener,
                                                            @StringRes int positiveRes,
                                                            DialogInterface.OnClickListener positiveListener,
                                                            @DrawableRes int iconRes, @StringRes int messageRes) {
        AppMethodBeat.i(126538);
        CommonPicTipsDialog2.CommonPicTipsDialogBuilder builder = new CommonPicTipsDialog2.CommonPicTipsDialogBuilder(context);
        builder.setTitle5(context.getString(titleRes));
        builder.setCancelable(true);
        // A button id is resolved only when its listener is non-null, so negativeRes or
        // positiveRes may be 0 when that button is not wanted.
        if (negativeListener != null) {
            builder.setNegativeButton(context.getString(negativeRes), negativeListener);
        }
        if (positiveListener != null) {
            builder.setPositiveButton(context.getString(positiveRes), positiveListener);
        }
        builder.setMessage(context.getString(messageRes));
        builder.setIconRes(iconRes);
        CommonPicTipsDialog2 picDialog = builder.build();
        // Overrides the builder's setCancelable(true) on the built dialog, so neither the back key
        // nor an outside touch cancels it.
        picDialog.setCanceledOnTouchOutside(false);
        picDialog.setCancelable(false);
        AppMethodBeat.o(126538);
        return picDialog;
    }
}
