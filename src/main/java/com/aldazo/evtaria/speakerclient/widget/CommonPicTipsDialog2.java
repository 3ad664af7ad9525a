/*
 * Builds a fixed-width tip dialog with an optional title, message, icon and up to three buttons.
 * Setters, called directly or through CommonPicTipsDialogBuilder, only store values in fields.
 * onCreate inflates common_pic_dialog_layout, bindViews looks up the child views, and refreshViews
 * copies the stored values into them, hiding any part whose value is empty. The fields are read
 * only during onCreate, so values set after the dialog has been created do not reach the views.
 * Button clicks go to onClick, which calls the matching user listener and then the shared
 * clickListener.
 */
package com.aldazo.evtaria.speakerclient.widget;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.utils.DensityUtils;
import com.aldazo.evtaria.speakerclient.utils.ScreenUtil;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import layout.inflate.LayoutInflaterAgent;

import org.aspectj.lang.JoinPoint;

/**
 * 对话框，可配置是否显示标题，信息，及按钮。
 */
public class CommonPicTipsDialog2 extends Dialog implements View.OnClickListener {

    /**
     * Static join-point descriptors for the inflate call and for onClick, filled once by
     * initJoinPoints and handed to Factory.makeJP on every inflate and click.
     */
    private static JoinPoint.StaticPart inflateJoinPoint = null;
    private static JoinPoint.StaticPart onClickJoinPoint = null;

    static {
        AppMethodBeat.i(127933);
        initJoinPoints();
        AppMethodBeat.o(127933);
    }

    private CharSequence title;
    private ImageView tipsImage;
    @DrawableRes
    private int iconRes;
    private CharSequence message;
    private CharSequence okText;
    private CharSequence cancelText;
    private CharSequence middleText;
    private DialogInterface.OnClickListener okListener;
    private DialogInterface.OnClickListener cancelListener;
    private DialogInterface.OnClickListener middleListener;
    private View customContent;
    /**
     * -1 marks a color as unset. Any other value is passed to getResources().getColor, so it must
     * be a color resource id, not an ARGB value.
     */
    private int cancelTextColor = -1;
    private int middleTextColor = -1;
    private int okTextColor = -1;
    /**
     * Applied to messageView on every refreshViews; the default centers the message.
     */
    private int messageGravity = Gravity.CENTER;

    /**
     * Root of the inflated layout, assigned in onCreate; bindViews searches this view rather than
     * its argument, so it must be set first.
     */
    private View contentView;
    /**
     * These public view references stay null until onCreate has run bindViews, that is until the
     * dialog is first created or shown.
     */
    public TextView titleView;
    public TextView messageView;
    public FrameLayout contentLayout;
    public Button okButton;
    public Button cancelButton;
    public Button middleButton;

    /**
     * Delegates with theme 0.
     */
    public CommonPicTipsDialog2(Context context) {
        this(context, 0);
    }

    /**
     * Called once from the static block. Each descriptor records a method signature, with
     * parameter types and parameter names each joined by colons, plus the number passed as given.
     */
    private static void initJoinPoints() {
        AppMethodBeat.i(127935);
        Factory factory = new Factory("CommonPicTipsDialog.java", CommonPicTipsDialog2.class);
        inflateJoinPoint = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup", "resource:root", "",
                "android.view.View"), 85);
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.aldazo.evtaria.speakerclient.widget.CommonPicTipsDialog", "android.view.View",
                "view", "", "void"), 212);
        AppMethodBeat.o(127935);
    }

    /**
     * The constructor creates the dialog at once and every setter forwards to it. build therefore
     * returns the same instance on each call, and setter calls made after build still change that
     * dialog.
     */
    public static class CommonPicTipsDialogBuilder{
        private CommonPicTipsDialog2 dialog;
        private Context context;

        public CommonPicTipsDialogBuilder(Context context){
            AppMethodBeat.i(127904);
            this.context = context;
            dialog = new CommonPicTipsDialog2(this.context);
            AppMethodBeat.o(127904);
        }

        public CommonPicTipsDialogBuilder setMessage(CharSequence message) {
            AppMethodBeat.i(127908);
            dialog.setMessage(message);
            AppMethodBeat.o(127908);
            return this;
        }

        /**
         * Goes through the overridden setTitle, so the text ends up in titleView and not in the
         * window title.
         */
        public CommonPicTipsDialogBuilder setTitle5(CharSequence title) {
            AppMethodBeat.i(127906);
            dialog.setTitle(title);
            AppMethodBeat.o(127906);
            return this;
        }

        /**
         * The negative button maps to the cancel button, and setPositiveButton below maps to the
         * ok button.
         */
        public CommonPicTipsDialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            AppMethodBeat.i(127912);
            dialog.setCancelText(text);
            dialog.setCancelListener(listener);
            AppMethodBeat.o(127912);
            return this;
        }

        public CommonPicTipsDialogBuilder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            AppMethodBeat.i(127910);
            dialog.setOkText(text);
            dialog.setOkListener(listener);
            AppMethodBeat.o(127910);
            return this;
        }

        /**
         * Calls Dialog.setCancelable directly, not setAllowCancel, so the cancelable field keeps
         * its previous value.
         */
        public CommonPicTipsDialogBuilder setCancelable(boolean cancelable) {
            AppMethodBeat.i(127916);
            dialog.setCancelable(cancelable);
            AppMethodBeat.o(127916);
            return this;
        }

        public CommonPicTipsDialogBuilder setIconRes(@DrawableRes int iconRes) {
            AppMethodBeat.i(127918);
            dialog.setIconRes(iconRes);
            AppMethodBeat.o(127918);
            return this;
        }

        /**
         * Only returns the dialog; the caller still has to call show.
         */
        public CommonPicTipsDialog2 build(){
            return dialog;
        }
    }


    /**
     * The style is always R.style.common_dialog_style, whatever theme is passed.
     */
    public CommonPicTipsDialog2(Context context, int theme) {
        super(context, R.style.common_dialog_style);
        AppMethodBeat.i(127925);
        AppMethodBeat.o(127925);
    }

    public void setIconRes(@DrawableRes int iconRes) {
        this.iconRes = iconRes;
    }

    public void setMessage(CharSequence message) {
        this.message = message;
    }

    /**
     * Only stores the text; refreshViews shows it in titleView, or hides titleView when it is
     * empty.
     */
    @Override
    public void setTitle(CharSequence title) {
        this.title = title;
    }

    public void setOkText(CharSequence okText) {
        this.okText = okText;
    }

    public void setCancelListener(OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    /**
     * Keeps the cancelable field and the Dialog's own cancelable behavior in step.
     */
    public void setAllowCancel(boolean allowCancel) {
        this.cancelable = allowCancel;
        setCancelable(allowCancel);
    }

    public void setCancelText(CharSequence cancelText) {
        this.cancelText = cancelText;
    }

    public void setOkListener(OnClickListener okListener) {
        this.okListener = okListener;
    }

    /**
     * Created per dialog instance; onClick calls it after any user listener, with the same button
     * constant.
     */
    private OnClickListener clickListener = new DismissClickListener(this);

    /**
     * Reports the click to PluginAgent first, then dispatches by view id. The user listener
     * receives BUTTON_POSITIVE, BUTTON_NEGATIVE or BUTTON_NEUTRAL, and a null listener is skipped.
     * A view with any other id gets only the report.
     */
    @Override
    public void onClick(View v) {
        AppMethodBeat.i(127932);
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
        PluginAgent.aspectOf().onClick(joinPoint);
        switch (v.getId()) {
            case R.id.common_dialog_btn_ok:
                if (okListener != null) {
                    okListener.onClick(this, AlertDialog.BUTTON_POSITIVE);
                }
                clickListener.onClick(CommonPicTipsDialog2.this, AlertDialog.BUTTON_POSITIVE);
                break;

            case R.id.common_dialog_btn_cancel:
                if (cancelListener != null) {
                    cancelListener.onClick(this, AlertDialog.BUTTON_NEGATIVE);
                }
                clickListener.onClick(CommonPicTipsDialog2.this, AlertDialog.BUTTON_NEGATIVE);
                break;

            case R.id.common_dialog_btn_middle:
                if (middleListener != null) {
                    middleListener.onClick(this, AlertDialog.BUTTON_NEUTRAL);
                }
                clickListener.onClick(CommonPicTipsDialog2.this, AlertDialog.BUTTON_NEUTRAL);
                break;

            default:
                break;
        }
        AppMethodBeat.o(127932);
    }

    /**
     * Written by setAllowCancel; the Dialog's cancelable state is set separately through
     * setCancelable.
     */
    boolean cancelable = true;

    /**
     * The inflate goes through LayoutInflaterAgent.aroundInflate. It receives a closure holding
     * the dialog, the inflater, the boxed layout id, a null root and the join point, in the order
     * the closure expects. A null root leaves the view without layout params, which is why
     * setContentView gets explicit ones.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            AppMethodBeat.i(127926);
            super.onCreate(savedInstanceState);
            LayoutInflater layoutInflater = getLayoutInflater();
            JoinPoint joinPoint = Factory.makeJP(inflateJoinPoint, this, layoutInflater,
                    Conversions.intObject(R.layout.common_pic_dialog_layout), null);
            LayoutInflaterAgent agent = LayoutInflaterAgent.getInstance();
            Object[] args = {this, layoutInflater, Conversions.intObject(R.layout.common_pic_dialog_layout), null, joinPoint};
            contentView = (View) agent.aroundInflate(new CommonPicTipsDialogInflateClosure(args).linkClosureAndJoinPoint(4112));
            // Width is 262dp converted to pixels (524 px at density 2.0), and height wraps the
            // content.
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(DensityUtils.dpToPx(getContext(), 262.0F), ViewGroup.LayoutParams.WRAP_CONTENT);
            setContentView(contentView, layoutParams);
            DisplayMetrics displayMetrics = ScreenUtil.getDisplayMetrics();
            View d = getWindow().getDecorView(); // 获取DecorView实例
            // Top and bottom padding are each 5% of the screen height, truncated to int: a 1920 px
            // screen gets 96 px on each side.
            d.findViewById(android.R.id.content).setPadding(0, (int) (displayMetrics.heightPixels * 0.05f), 0, (int)(displayMetrics.heightPixels *0.05f)); // 通过DecorView获取内部的View设置Padding属性，也可以设置该View的Margin
            // bindViews needs contentView assigned above, and refreshViews needs the views bound
            // here, so this order must hold.
            bindViews(contentView);
            refreshViews();
            AppMethodBeat.o(127926);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }


    private void refreshViews() {
        AppMethodBeat.i(127928);
        // TextUtils.isEmpty treats null and "" alike. With no title, the content area gets
        // margin_large as its top margin, changed in place before the first layout pass.
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) contentLayout.getLayoutParams();
            params.topMargin = getContext().getResources().getDimensionPixelSize(R.dimen.margin_large);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        }
        messageView.setGravity(messageGravity);
        // The message is parsed as HTML after converting red tags, so characters such as < and &
        // in plain text are read as markup.
        if (TextUtils.isEmpty(message)) {
            messageView.setVisibility(View.GONE);
        } else {
            messageView.setVisibility(View.VISIBLE);
            String value = convertRedTags(message.toString());
            messageView.setText(Html.fromHtml(value));
            messageView.setVisibility(View.VISIBLE);
        }
        // A resource id of 0 means no icon, and the image is hidden.
        if (iconRes == 0) {
            tipsImage.setVisibility(View.GONE);
        } else {
            tipsImage.setVisibility(View.VISIBLE);
            tipsImage.setImageResource(iconRes);
        }
        // Each button is hidden when its text is null or empty, so a dialog with no button texts
        // shows no buttons.
        if (TextUtils.isEmpty(okText)) {
            okButton.setVisibility(View.GONE);
        } else {
            okButton.setVisibility(View.VISIBLE);
            okButton.setText(okText);
        }
        if (TextUtils.isEmpty(cancelText)) {
            cancelButton.setVisibility(View.GONE);
        } else {
            cancelButton.setVisibility(View.VISIBLE);
            cancelButton.setText(cancelText);
        }
        if (TextUtils.isEmpty(middleText)) {
            middleButton.setVisibility(View.GONE);
        } else {
            middleButton.setVisibility(View.VISIBLE);
            middleButton.setText(middleText);
        }
        if (middleTextColor != -1) {
            middleButton.setTextColor(getContext().getResources().getColor(middleTextColor));
        }
        // Giving the ok or cancel button a color also makes it bold; the middle button only
        // changes color.
        if (cancelTextColor != -1) {
            cancelButton.setTextColor(getContext().getResources().getColor(cancelTextColor));
            cancelButton.setTypeface(null, Typeface.BOLD);
        }
        if (okTextColor != -1) {
            okButton.setTextColor(getContext().getResources().getColor(okTextColor));
            okButton.setTypeface(null, Typeface.BOLD);
        }
        // customContent replaces whatever contentLayout held from the inflated layout.
        if (customContent != null) {
            contentLayout.removeAllViews();
            contentLayout.addView(customContent);
        }
        AppMethodBeat.o(127928);
    }

    /**
     * Performs the actual inflate for the intercepted call. With a non-null root, inflate(res,
     * root) would also attach the view, but onCreate passes null.
     */
    static final View inflateContent(CommonPicTipsDialog2 object, LayoutInflater argInflater, int argRes, ViewGroup argRoot, JoinPoint joinPoint) {
        AppMethodBeat.i(127934);
        View view = argInflater.inflate(argRes, argRoot);
        AppMethodBeat.o(127934);
        return view;
    }

    /**
     * All three buttons share this dialog as their listener, so every click goes through onClick.
     */
    private void bindViews(View view) {
        AppMethodBeat.i(127927);
        titleView = (TextView) contentView.findViewById(R.id.common_dialog_title_tv);
        messageView = (TextView) contentView.findViewById(R.id.common_dialog_message_tv);
        contentLayout = (FrameLayout) contentView.findViewById(R.id.common_dialog_content_flayout);
        okButton = (Button) contentView.findViewById(R.id.common_dialog_btn_ok);
        cancelButton = (Button) contentView.findViewById(R.id.common_dialog_btn_cancel);
        middleButton = (Button) contentView.findViewById(R.id.common_dialog_btn_middle);
        tipsImage = (ImageView) contentView.findViewById(R.id.iv_tips);

        okButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        middleButton.setOnClickListener(this);
        AppMethodBeat.o(127927);
    }

    /**
     * 将{@code<red>}和{@code </red>}替换成font标签。
     */
    private String convertRedTags(String value) {
        AppMethodBeat.i(127929);
        // Example: "Pay <red>5</red>" becomes Pay "<font color='#ff0000'>5</font>", which
        // Html.fromHtml shows as Pay "5" with 5 colored and the quote marks visible.
        String result = value.replace("<red>", "\"<font color='#ff0000'>").replace("</red>", "</font>\"");
        AppMethodBeat.o(127929);
        return result;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
