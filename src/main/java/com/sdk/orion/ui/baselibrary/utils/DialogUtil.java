/*
 * Static factory methods that build the library's dialog types through each type's Builder and
 * hand back the dialog unshown, leaving show() to the caller. Overloads taking int arguments pass
 * resource ids for title, message and button labels, and those taking String or CharSequence pass
 * the text itself. Each factory adds a button only under a condition: a non-null listener in most
 * cases, or non-empty label text for the negative button in several String overloads. Some
 * overloads delegate to others and then adjust the returned dialog. Each method wraps its body in
 * AppMethodBeat.i and AppMethodBeat.o with the same number, calling o before every return.
 */
package com.sdk.orion.ui.baselibrary.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.LayoutRes;

import com.sdk.orion.ui.baselibrary.R;
import com.sdk.orion.ui.baselibrary.widget.dialog.CommonDialog;
import com.sdk.orion.ui.baselibrary.widget.dialog.CommonRoundAngleDialog;
import com.sdk.orion.ui.baselibrary.widget.dialog.CustomProgressDialog;
import com.sdk.orion.ui.baselibrary.widget.dialog.HintAlertDialog;
import com.sdk.orion.ui.baselibrary.widget.dialog.HintDialog;
import com.sdk.orion.ui.baselibrary.widget.dialog.ScrollVIewCommonDialog;
import com.sdk.orion.ui.baselibrary.widget.dialog.StartDialog;
import com.sdk.orion.ui.baselibrary.widget.dialog.UpgradeDialog;
import com.sdk.orion.ui.baselibrary.widget.dialog.WeixinAgreementAlertDialog;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * Dialog工具类
 */
public class DialogUtil {

    /**
     * 创建提示Dialog
     */
    public static HintDialog createHintDialog(Context context, CharSequence messageId,
                                              String positiveTextId,
                                              DialogInterface.OnClickListener onPositiveListener) {
        // Builds a message-only hint dialog. When onPositiveListener is null, no positive button
        // is requested and positiveTextId is ignored, so the dialog shows just the message and can
        // only be closed by cancelling or by the caller.
        AppMethodBeat.i(77624);
        HintDialog.Builder builder = new HintDialog.Builder(context);
        builder.setMessage(messageId)
                .setCancelable(true);

        if (onPositiveListener != null) {
            builder.setPositiveButton(positiveTextId, onPositiveListener);
        }

        // The dialog must be created before the outside-touch flag is set, because that flag is
        // set on the built dialog and not on the builder.
        HintDialog dialog = builder.create();
        // 默认点击弹框之外的地方退出
        dialog.setCanceledOnTouchOutside(true);

        AppMethodBeat.o(77624);
        return dialog;
    }

    /**
     * 创建提示Dialog
     */
    public static HintAlertDialog createHintAlertDialog(Context context, CharSequence messageId,
                                                        String positiveTextId,
                                                        DialogInterface.OnClickListener onPositiveListener) {
        // Same steps as createHintDialog, but builds a HintAlertDialog. The button rule is the
        // same: no listener means no positive button, whatever positiveTextId holds.
        AppMethodBeat.i(77630);
        HintAlertDialog.Builder builder = new HintAlertDialog.Builder(context);
        builder.setMessage(messageId)
                .setCancelable(true);

        if (onPositiveListener != null) {
            builder.setPositiveButton(positiveTextId, onPositiveListener);
        }

        HintAlertDialog dialog = builder.create();
        // 默认点击弹框之外的地方退出
        dialog.setCanceledOnTouchOutside(true);

        AppMethodBeat.o(77630);
        return dialog;
    }

    /**
     * 创建Dialog，没有中间按钮
     */
    public static CommonDialog createAlertDialog(Context context, int titleId, int messageId,
                                                 int negativeTextId, DialogInterface.OnClickListener
                                                         onNegativeListener,
                                                 int positiveTextId, DialogInterface.OnClickListener
                                                         onPositiveListener) {
        // Resource-id overload with no title text arguments. Each button depends only on its
        // listener, not on its id. For example, passing a null onNegativeListener with a real
        // negativeTextId gives a dialog with only the positive button.
        AppMethodBeat.i(77621);
        CommonDialog.Builder builder = new CommonDialog.Builder(context);
        builder.setTitle(titleId)
                .setMessage(messageId)
                .setCancelable(true);

        if (onNegativeListener != null) {
            builder.setNegativeButton(negativeTextId, onNegativeListener);
        }

        if (onPositiveListener != null) {
            builder.setPositiveButton(positiveTextId, onPositiveListener);
        }

        CommonDialog dialog = builder.create();
        // 默认点击弹框之外的地方退出
        dialog.setCanceledOnTouchOutside(true);

        AppMethodBeat.o(77621);
        return dialog;
    }

    /**
     * 创建Dialog，有中间按钮
     */
    public static CommonDialog createAlertDialog(Context context, int titleId, int messageId,
                                                 int negativeTextId, DialogInterface.OnClickListener
                                                         onNegativeListener,
                                                 int positiveTextId, DialogInterface.OnClickListener
                                                         onPositiveListener,
                                                 int neutralTextId, DialogInterface.OnClickListener
                                                         onNeutralListener) {
        // Three-button form of the resource-id overload. The neutral button follows the same rule
        // as the other two: it is added only when onNeutralListener is non-null, so passing null
        // for all three listeners leaves a dialog with title and message only.
        AppMethodBeat.i(77623);
        CommonDialog.Builder builder = new CommonDialog.Builder(context);
        builder.setTitle(titleId)
                .setMessage(messageId)
                .setCancelable(true);

        if (onNegativeListener != null) {
            builder.setNegativeButton(negativeTextId, onNegativeListener);
        }

        if (onPositiveListener != null) {
            builder.setPositiveButton(positiveTextId, onPositiveListener);
        }

        if (onNeutralListener != null) {
            builder.setNeutralButton(neutralTextId, onNeutralListener);
        }

        CommonDialog dialog = builder.create();
        // 默认点击弹框之外的地方退出
        dialog.setCanceledOnTouchOutside(true);

        AppMethodBeat.o(77623);
        return dialog;
    }

    /**
     * @param cancel 是否可以取消
     */
    public static UpgradeDialog createUpgradeDialog(Context context, String title,
                                                    String subtitle,
                                                    String messageId,
                                                    String positiveId,
                                                    DialogInterface.OnClickListener onPositiveListener, boolean cancel) {
        // Builds an upgrade prompt whose cancelable flag comes from the caller rather than being
        // fixed to true. Unlike most factories here, it never calls setCanceledOnTouchOutside, so
        // outside-touch behaviour is whatever UpgradeDialog itself sets.
        AppMethodBeat.i(77679);
        UpgradeDialog.Builder builder = new UpgradeDialog.Builder(context);
        builder.setTitle(title)
                .setSubTitle(subtitle)
                .setMessage(messageId);

        builder.setCancelable(cancel);
        // positiveId is only used when a listener is given. A null listener yields a dialog with
        // no positive button.
        if (onPositiveListener != null) {
            builder.setPositiveButton(positiveId, onPositiveListener);
        }

        UpgradeDialog dialog = builder.create();

        AppMethodBeat.o(77679);
        return dialog;
    }

    /**
     * 协议弹框
     */
    public static WeixinAgreementAlertDialog createAgreementDialog(Context context,
                                                                   CharSequence messageId,
                                                                   String positiveTextId,
                                                                   DialogInterface.OnClickListener onPositiveListener) {
        // Builds the agreement dialog with the same message, button and outside-touch steps as
        // createHintDialog, applied to WeixinAgreementAlertDialog.
        AppMethodBeat.i(77638);

        WeixinAgreementAlertDialog.Builder builder = new WeixinAgreementAlertDialog.Builder(context);
        builder.setMessage(messageId)
                .setCancelable(true);

        if (onPositiveListener != null) {
            builder.setPositiveButton(positiveTextId, onPositiveListener);
        }

        WeixinAgreementAlertDialog dialog = builder.create();
        // 默认点击弹框之外的地方退出
        dialog.setCanceledOnTouchOutside(true);

        AppMethodBeat.o(77638);
        return dialog;
    }


    /**
     * 创建圆角Dialog
     */
    public static CommonRoundAngleDialog createRoundAngleAlertDialog(Context context, int messageId,
                                                                     int negativeTextId, DialogInterface.OnClickListener
                                                                             onNegativeListener,
                                                                     int positiveTextId, DialogInterface.OnClickListener
                                                                             onPositiveListener) {
        // Rounded-corner variant taking resource ids. There is no title. Each button is added only
        // when its listener is non-null.
        AppMethodBeat.i(77622);
        CommonRoundAngleDialog.Builder builder = new CommonRoundAngleDialog.Builder(context);
        builder.setMessage(messageId)
                .setCancelable(true);

        if (onNegativeListener != null) {
            builder.setNegativeButton(negativeTextId, onNegativeListener);
        }

        if (onPositiveListener != null) {
            builder.setPositiveButton(positiveTextId, onPositiveListener);
        }

        CommonRoundAngleDialog dialog = builder.create();
        // 默认点击弹框之外的地方退出
        dialog.setCanceledOnTouchOutside(true);

        AppMethodBeat.o(77622);
        return dialog;
    }

    /**
     * 创建圆角Dialog
     */
    public static CommonRoundAngleDialog createRoundAngleAlertDialog(Context context, CharSequence messageId,
                                                                     String negativeTextId, DialogInterface.OnClickListener
                                                                             onNegativeListener,
                                                                     String positiveTextId, DialogInterface.OnClickListener
                                                                             onPositiveListener) {
        // Text overload of the rounded-corner factory with a different rule for the negative
        // button: it depends on the label, not the listener. The positive button still depends on
        // its listener.
        AppMethodBeat.i(77654);
        CommonRoundAngleDialog.Builder builder = new CommonRoundAngleDialog.Builder(context);
        builder.setMessage(messageId)
                .setCancelable(true);

        // TextUtils.isEmpty treats null and "" alike, so either value hides the negative button. A
        // non-empty label such as "Cancel" with a null listener still adds the button, with no
        // listener attached.
        if (!TextUtils.isEmpty(negativeTextId)) {
            builder.setNegativeButton(negativeTextId, onNegativeListener);
        }

        if (onPositiveListener != null) {
            builder.setPositiveButton(positiveTextId, onPositiveListener);
        }

        CommonRoundAngleDialog dialog = builder.create();
        // 默认点击弹框之外的地方退出
        dialog.setCanceledOnTouchOutside(true);

        AppMethodBeat.o(77654);
        return dialog;
    }

    /**
     * 创建支持scrollView的Dialog
     */
    public static ScrollVIewCommonDialog createScrollVIewCommonDialog(Context context, String title, CharSequence message,
                                                                      int negativeTextId, DialogInterface.OnClickListener
                                                                              onNegativeListener,
                                                                      int positiveTextId, DialogInterface.OnClickListener
                                                                              onPositiveListener) {
        // Scrollable variant for long messages: title and message are passed as text, while button
        // labels are resource ids. Each button is added only when its listener is non-null.
        AppMethodBeat.i(77641);
        ScrollVIewCommonDialog.Builder builder = new ScrollVIewCommonDialog.Builder(context);
        builder.setTitle(title)
                .setMessage(message)
                .setCancelable(true);

        if (onNegativeListener != null) {
            builder.setNegativeButton(negativeTextId, onNegativeListener);
        }

        if (onPositiveListener != null) {
            builder.setPositiveButton(positiveTextId, onPositiveListener);
        }

        ScrollVIewCommonDialog dialog = builder.create();
        // 默认点击弹框之外的地方退出
        dialog.setCanceledOnTouchOutside(true);

        AppMethodBeat.o(77641);
        return dialog;
    }

    /**
     * 创建进度Dialog
     */
    public static ProgressDialog createProgressDialog(Context context,
                                                      int titleId, int messageId,
                                                      DialogInterface.OnCancelListener onCancelListener) {
        // Resource-id progress dialog built on the CustomProgressDialog subclass. The title goes
        // in as an id, while the message id is resolved to a string at once through
        // context.getString.
        AppMethodBeat.i(77618);
        // 使用自定义的Dialog
        ProgressDialog dialog = new CustomProgressDialog(context);
        dialog.setTitle(titleId);
        // getString throws Resources.NotFoundException for an id that does not exist, so messageId
        // must be a real string resource.
        dialog.setMessage(context.getString(messageId));
        if (onCancelListener != null) {
            dialog.setOnCancelListener(onCancelListener);
        }

        // 默认点击弹框之外的地方退出
        dialog.setCanceledOnTouchOutside(true);
        // With cancelable true, both the back key and an outside touch cancel the dialog, and
        // cancelling triggers onCancelListener when one was set.
        dialog.setCancelable(true);
        AppMethodBeat.o(77618);
        return dialog;
    }

    /**
     * 创建进度Dialog
     */
    public static ProgressDialog createProgressDialog(Context context,
                                                      String title, String message,
                                                      DialogInterface.OnCancelListener onCancelListener) {
        // Text form of the resource-id progress dialog. An empty or null title is skipped, so the
        // title keeps the dialog's default. The message is set as given.
        AppMethodBeat.i(77619);
        // 使用自定义的Dialog
        ProgressDialog dialog = new CustomProgressDialog(context);
        if (!TextUtils.isEmpty(title)) {
            dialog.setTitle(title);
        }
        dialog.setMessage(message);
        if (onCancelListener != null) {
            dialog.setOnCancelListener(onCancelListener);
        }

        // 默认点击弹框之外的地方退出
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        AppMethodBeat.o(77619);
        return dialog;
    }

    /**
     * 创建进度Dialog
     */
    public static ProgressDialog createProgressDialog1(Context context,
                                                       String title, String message,
                                                       DialogInterface.OnDismissListener onDismissListener) {
        // Non-cancellable progress dialog built on the platform ProgressDialog rather than the
        // custom subclass. It reports closing through a dismiss listener, which fires on every
        // dismissal, including dismiss() calls from code.
        AppMethodBeat.i(77660);
        ProgressDialog dialog = new ProgressDialog(context);
        if (!TextUtils.isEmpty(title)) {
            dialog.setTitle(title);
        }

        dialog.setMessage(message);
        if (onDismissListener != null) {
            dialog.setOnDismissListener(onDismissListener);
        }

        // Both flags are false, so neither an outside touch nor the back key closes it. The caller
        // must dismiss it explicitly, which then triggers onDismissListener.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        // Replaces the spinner with the library's loading drawable. This call resolves the
        // drawable from the context's resources on each creation.
        dialog.setIndeterminateDrawable(context.getResources().getDrawable(R.drawable.orion_sdk_loading));
        AppMethodBeat.o(77660);
        return dialog;
    }

    /**
     * 创建Dialog，没有中间按钮
     */
    public static CommonDialog createAlertDialog(Context context, String titleId, CharSequence messageId,
                                                 String negativeTextId, DialogInterface.OnClickListener
                                                         onNegativeListener,
                                                 String positiveTextId, DialogInterface.OnClickListener
                                                         onPositiveListener) {
        // Base text overload that the gravity overloads build on. The negative button appears when
        // its label is non-empty; the positive button appears when its listener is non-null. For
        // example, ("", listenerA) for negative and ("OK", null) for positive gives no buttons at
        // all.
        AppMethodBeat.i(77645);
        CommonDialog.Builder builder = new CommonDialog.Builder(context);
        builder.setTitle(titleId)
                .setMessage(messageId)
                .setCancelable(true);
        if (!TextUtils.isEmpty(negativeTextId)) {
            builder.setNegativeButton(negativeTextId, onNegativeListener);
        }

        if (onPositiveListener != null) {
            builder.setPositiveButton(positiveTextId, onPositiveListener);
        }

        CommonDialog dialog = builder.create();
        // 默认点击弹框之外的地方退出
        dialog.setCanceledOnTouchOutside(true);

        AppMethodBeat.o(77645);
        return dialog;
    }


    /**
     * 创建Dialog，没有中间按钮
     */
    public static CommonDialog createAlertDialog(Context context, String titleId, CharSequence messageId,
                                                 String negativeTextId, DialogInterface.OnClickListener
                                                         onNegativeListener,
                                                 String positiveTextId, DialogInterface.OnClickListener
                                                         onPositiveListener, boolean cancel) {
        // Variant whose boolean controls only outside-touch dismissal. The builder is still always
        // made cancelable, so cancel=false blocks outside taps but not the path that
        // setCancelable(true) enables.
        AppMethodBeat.i(77648);
        CommonDialog.Builder builder = new CommonDialog.Builder(context);
        builder.setTitle(titleId)
                .setMessage(messageId)
                .setCancelable(true);

        if (!TextUtils.isEmpty(negativeTextId)) {
            builder.setNegativeButton(negativeTextId, onNegativeListener);
        }

        // The positive button is requested unconditionally, unlike the other overloads, so it is
        // added even when onPositiveListener is null.
        builder.setPositiveButton(positiveTextId, onPositiveListener);

        CommonDialog dialog = builder.create();

        // This overload skips the fixed setCanceledOnTouchOutside(true) used elsewhere and applies
        // the caller's flag instead.
        dialog.setCanceledOnTouchOutside(cancel);
        AppMethodBeat.o(77648);
        return dialog;
    }

    /**
     * 创建Dialog，没有中间按钮
     */
    public static CommonDialog createAlertDialog(Context context, String titleId, CharSequence messageId,
                                                 String negativeTextId, DialogInterface.OnClickListener
                                                         onNegativeListener,
                                                 String positiveTextId, DialogInterface.OnClickListener
                                                         onPositiveListener, int messageGravity) {
        // Builds through the base text overload, so that overload's button rules apply, then sets
        // the message gravity on the finished dialog. The messageGravity int is passed through
        // unchanged.
        AppMethodBeat.i(77656);
        CommonDialog dialog = createAlertDialog(context, titleId, messageId, negativeTextId, onNegativeListener, positiveTextId, onPositiveListener);
        dialog.setMessageGravity(messageGravity);
        AppMethodBeat.o(77656);
        return dialog;
    }

    public static CommonDialog createAlertDialog(Context context, String titleId, CharSequence messageId,
                                                 String negativeTextId, DialogInterface.OnClickListener
                                                         onNegativeListener,
                                                 String positiveTextId, DialogInterface.OnClickListener
                                                         onPositiveListener, int messageGravity, boolean isAutoClose, boolean cancelable) {
        // Delegates in two steps, to the gravity overload and from there to the base text
        // overload. It then applies setAutoClose and setCancelable to the built dialog. Because
        // these run after creation, cancelable here is set after the builder's
        // setCancelable(true).
        AppMethodBeat.i(77676);
        CommonDialog dialog = createAlertDialog(context, titleId, messageId, negativeTextId, onNegativeListener, positiveTextId, onPositiveListener, messageGravity);
        dialog.setAutoClose(isAutoClose);
        dialog.setCancelable(cancelable);
        AppMethodBeat.o(77676);
        return dialog;
    }

    /**
     * 创建Dialog，没有中间按钮
     */
    public static CommonDialog createAlertDialog(Context context, @LayoutRes int resId, String titleId, CharSequence messageId,
                                                 String negativeTextId, DialogInterface.OnClickListener
                                                         onNegativeListener,
                                                 String positiveTextId, DialogInterface.OnClickListener
                                                         onPositiveListener) {
        // Same as the base text overload, except that the builder is constructed with a layout
        // resource id, so CommonDialog.Builder receives a caller-chosen layout.
        AppMethodBeat.i(77684);
        CommonDialog.Builder builder = new CommonDialog.Builder(context, resId);
        builder.setTitle(titleId)
                .setMessage(messageId)
                .setCancelable(true);

        // 显示取消按钮
        if (!TextUtils.isEmpty(negativeTextId)) {
            builder.setNegativeButton(negativeTextId, onNegativeListener);
        }

        // 显示确定按钮
        if (onPositiveListener != null) {
            builder.setPositiveButton(positiveTextId, onPositiveListener);
        }


        CommonDialog dialog = builder.create();
        // 默认点击弹框之外的地方退出
        dialog.setCanceledOnTouchOutside(true);

        AppMethodBeat.o(77684);
        return dialog;
    }

    /**
     * 创建自定义view Dialog，没有中间按钮
     */
    public static CommonDialog createCustomViewDialog(Context context, int titleId,
                                                      int negativeTextId, DialogInterface.OnClickListener
                                                              onNegativeListener,
                                                      int positiveTextId, DialogInterface.OnClickListener
                                                              onPositiveListener, View customView) {
        // Custom-view variant with a resource-id title and no message. A null customView simply
        // skips setView. Both buttons depend on their listeners.
        AppMethodBeat.i(77657);
        CommonDialog.Builder builder = new CommonDialog.Builder(context);
        builder.setTitle(titleId)
                .setCancelable(true);

        if (onNegativeListener != null) {
            builder.setNegativeButton(negativeTextId, onNegativeListener);
        }

        if (onPositiveListener != null) {
            builder.setPositiveButton(positiveTextId, onPositiveListener);
        }

        if (customView != null) {
            builder.setView(customView);
        }

        CommonDialog dialog = builder.create();
        // 默认点击弹框之外的地方退出
        dialog.setCanceledOnTouchOutside(true);

        AppMethodBeat.o(77657);
        return dialog;
    }

    /**
     * 创建自定义view Dialog，没有中间按钮
     */
    public static CommonDialog createCustomViewDialog(Context context, String titleId,
                                                      String negativeTextId, DialogInterface.OnClickListener
                                                              onNegativeListener,
                                                      String positiveTextId, DialogInterface.OnClickListener
                                                              onPositiveListener, View customView) {
        // Text form of the custom-view dialog. Unlike the text alert overloads, the negative
        // button here depends on onNegativeListener, not on whether negativeTextId is empty.
        AppMethodBeat.i(77658);
        CommonDialog.Builder builder = new CommonDialog.Builder(context);
        builder.setTitle(titleId)
                .setCancelable(true);

        if (onNegativeListener != null) {
            builder.setNegativeButton(negativeTextId, onNegativeListener);
        }

        if (onPositiveListener != null) {
            builder.setPositiveButton(positiveTextId, onPositiveListener);
        }

        if (customView != null) {
            builder.setView(customView);
        }

        CommonDialog dialog = builder.create();
        // 默认点击弹框之外的地方退出
        dialog.setCanceledOnTouchOutside(true);

        AppMethodBeat.o(77658);
        return dialog;
    }


    /**
     * 创建启动页Dialog
     */
    public static StartDialog createStartDialog(Context context, String imageUrl, DialogInterface.OnClickListener onClickListener) {
        // Passes the image URL and click listener straight to StartDialog.Builder. No cancelable
        // or outside-touch settings are applied, so StartDialog's own behaviour governs them.
        AppMethodBeat.i(77681);
        StartDialog dialog = new StartDialog.Builder(context)
                .setImageUrl(imageUrl)
                .setOnClickListener(onClickListener)
                .create();
        AppMethodBeat.o(77681);
        return dialog;
    }

}
