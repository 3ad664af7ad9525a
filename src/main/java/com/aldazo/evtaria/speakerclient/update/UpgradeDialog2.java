/*
 * Upgrade dialog whose text, button and close visibility are stored by setters or
 * UpgradeDialogBuilder and only applied to views in onCreate, so they must be set before the
 * dialog is first shown. onCreate inflates layout_upgrade_dialog through
 * LayoutInflaterAgent.aroundInflate, which runs an InflateViewJoinPoint closure that calls back
 * into inflateView; it then binds views in initView and copies the stored values in updateViews.
 * After that, setProgress and showProgress change the views directly while a download runs. Both
 * button clicks report a JoinPoint to PluginAgent before doing their own work.
 */
package com.aldazo.evtaria.speakerclient.update;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.aldazo.evtaria.speakerclient.R;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.reflect.Factory;
import layout.inflate.LayoutInflaterAgent;

/**
 * 升级弹窗
 */
public class UpgradeDialog2 extends Dialog {

    /**
     * Static join-point descriptors, built once in the static initializer and reused for every
     * inflate and click report.
     */
    private static JoinPoint.StaticPart inflateJoinPoint = null;
    private Context context;
    private TextView titleView, subTitleView, messageView, progressText;
    private ImageView closeButton;
    private Button upgradeButton;
    private ProgressBar progressBar;
    private LinearLayout progressLayout;
    private CharSequence title, subTitle, content, buttonText;
    private DialogInterface.OnClickListener confirmListener;
    /**
     * Read by DismissClickListener at click time; the constructor sets it to true.
     */
    boolean dismissOnClick;
    /**
     * Time of the last accepted upgrade-button click; it is 0 until the first one, so the first
     * click always passes isDoubleClick.
     */
    private long lastClickTime;
    private DialogInterface.OnClickListener dismissListener = new DismissClickListener(this);
    /**
     * True makes the close button VISIBLE; false makes it INVISIBLE, so it keeps its layout space.
     */
    private boolean closeVisible;
    /**
     * Inflated root view; it is null until onCreate, so initView and the view-changing methods
     * depend on onCreate having run.
     */
    private View contentView;


    private static JoinPoint.StaticPart upgradeClickJoinPoint = null;
    private static JoinPoint.StaticPart closeClickJoinPoint = null;

    static {
        AppMethodBeat.i(126020);
        initJoinPoints();
        AppMethodBeat.o(126020);
    }

    public UpgradeDialog2(Context context) {
        this(context, 0);
    }

    private static void initJoinPoints() {
        AppMethodBeat.i(126023);
        Factory factory = new Factory("UpgradeDialog.java", UpgradeDialog2.class);
        // Describes the inflate(int, ViewGroup) call reported around layout inflation in onCreate;
        // the next two describe the upgrade and close click handlers installed by initView.
        inflateJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup", "resource:root", "", "android.view.View"), 66);
        upgradeClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda$initView$1", "com.aldazo.evtaria.speakerclient.update.UpgradeDialog", "android.view.View", "v", "", "void"), 90);
        closeClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda$initView$0", "com.aldazo.evtaria.speakerclient.update.UpgradeDialog", "android.view.View", "v", "", "void"), 88);
        AppMethodBeat.o(126023);
    }

    private void initView() {

        AppMethodBeat.i(126010);
        closeButton = contentView.findViewById(R.id.upgrade_close);
        titleView = contentView.findViewById(R.id.dialog_title);
        subTitleView = contentView.findViewById(R.id.dialog_sub_title);
        messageView = contentView.findViewById(R.id.upgrade_content);
        upgradeButton = contentView.findViewById(R.id.btn_upgrade);
        progressBar = contentView.findViewById(R.id.progress_bar);
        progressLayout = contentView.findViewById(R.id.ll_progress_bar);
        progressText = contentView.findViewById(R.id.progress_text);

        // Close always dismisses, regardless of dismissOnClick and of the confirm listener.
        closeButton.setOnClickListener(v -> {

            AppMethodBeat.i(126019);
            JoinPoint makeJoinPoint = Factory.makeJP(closeClickJoinPoint, this, this, v);
            PluginAgent.aspectOf().onClickLambda(makeJoinPoint);
            dismiss();
            AppMethodBeat.o(126019);
        });

        upgradeButton.setOnClickListener(v -> {

            AppMethodBeat.i(126018);
            JoinPoint makeJoinPoint = Factory.makeJP(upgradeClickJoinPoint, this, this, v);
            PluginAgent.aspectOf().onClickLambda(makeJoinPoint);

            // A click within a second of the last accepted one is dropped, so the confirm listener
            // fires once per burst and receives BUTTON_POSITIVE.
            if (!isDoubleClick()) {
                confirmListener.onClick(this, DialogInterface.BUTTON_POSITIVE);
            }
            AppMethodBeat.o(126018);

        });

        AppMethodBeat.o(126010);
    }

    private boolean isDoubleClick() {
        AppMethodBeat.i(126011);
        long currentTime = System.currentTimeMillis();
        // Time elapsed since the last accepted click. Example: a click accepted at t=5000, then
        // clicks at 5400 (400 ms, dropped) and 6100 (1100 ms, accepted, and the new base). A zero
        // or negative gap, such as the same millisecond or a clock moved back, counts as a new
        // click.
        long instance = currentTime - lastClickTime;
        if (0 < instance && instance < 1000) {
            AppMethodBeat.o(126011);
            return true;
        }
        lastClickTime = currentTime;
        AppMethodBeat.o(126011);
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            AppMethodBeat.i(126009);
            super.onCreate(savedInstanceState);


            LayoutInflater from = getLayoutInflater();
            // The JoinPoint and the closure state carry the same inflater, layout id and null
            // root, so the agent gets both a description of the call and a closure that performs
            // it.
            JoinPoint makeJoinPoint = Factory.makeJP(inflateJoinPoint, (Object) this, (Object) from, org.aspectj.runtime.internal.Conversions.intObject(R.layout.layout_upgrade_dialog), (Object) null);
            // Inflating with a null root returns the layout's own root view, which becomes the
            // dialog content.
            contentView = (View) LayoutInflaterAgent.getInstance().aroundInflate(new InflateViewJoinPoint(new Object[]{this, from, org.aspectj.runtime.internal.Conversions.intObject(R.layout.layout_upgrade_dialog), null, makeJoinPoint}).linkClosureAndJoinPoint(4112));
            WindowManager windowManager = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
            windowManager.getDefaultDisplay().getWidth();
            windowManager.getDefaultDisplay().getHeight();

            // 设置内容布局
            setContentView(contentView);
            // initView must run before updateViews, because updateViews writes into the view
            // fields that initView binds.
            initView();
            updateViews();
            AppMethodBeat.o(126009);
        } catch (Throwable t) {
            // Any Throwable, checked ones included, propagates unchanged through rethrow.
            throw rethrow(t);
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        // Overrides Dialog.setTitle to store the text for titleView in the custom layout; after
        // onCreate, a call no longer changes what is shown.
        this.title = title;
    }


    public UpgradeDialog2(Context context, int themeResId) {
        // The theme is always R.style.UpgradeDialog; themeResId is not used.
        super(context, R.style.UpgradeDialog);
        AppMethodBeat.i(126006);
        dismissOnClick = true;
        this.context = context;
        AppMethodBeat.o(126006);

    }

    /**
     * Target of InflateViewJoinPoint.run; the join point argument is accepted but not read.
     */
    static final View inflateView(UpgradeDialog2 upgradeDialog2, LayoutInflater inflater, int layoutResId, ViewGroup root, JoinPoint joinPoint) {
        AppMethodBeat.i(126022);
        View inflate = inflater.inflate(layoutResId, root);
        AppMethodBeat.o(126022);
        return inflate;
    }

    private void updateViews() {

        AppMethodBeat.i(126013);

        titleView.setText(title);
        subTitleView.setText(subTitle);

        // Empty content hides the message view entirely, and an empty buttonText likewise hides
        // the upgrade button.
        if (TextUtils.isEmpty(content)) {
            messageView.setVisibility(View.GONE);
        } else {
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(content);
            messageView.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(buttonText)) {
            upgradeButton.setVisibility(View.GONE);
        } else {
            upgradeButton.setVisibility(View.VISIBLE);
            upgradeButton.setText(buttonText);
        }
        if (closeVisible) {
            closeButton.setVisibility(View.VISIBLE);
        } else {
            closeButton.setVisibility(View.INVISIBLE);
        }
        AppMethodBeat.o(126013);
    }

    public void setContent(CharSequence content) {
        this.content = content;
    }

    public void setConfirmListener(DialogInterface.OnClickListener upgradeButtonClickListener) {
        this.confirmListener = upgradeButtonClickListener;
    }

    public void setDismissOnClick(boolean dismissOnClick) {
        this.dismissOnClick = dismissOnClick;
    }

    public void setProgress(int upgradeProgress) {
        AppMethodBeat.i(126015);
        // Values outside 0 to 100 are ignored.
        if (upgradeProgress < 0 || upgradeProgress > 100) {
            AppMethodBeat.o(126015);
            return;
        }
        // Progress mode hides the button and shows the bar. Example: 45 sets the bar to 45 with
        // the downloading title; 100 switches back to the button, relabelled for install, with the
        // complete title.
        showProgress(true);
        progressBar.setProgress(upgradeProgress);

        if (upgradeProgress == 100) {
            showProgress(false);
            upgradeButton.setText(context.getString(R.string.upgrade_install));
            titleView.setText(context.getString(R.string.upgrade_complete));
        } else {
            progressText.setText(R.string.upgrade_downloading);
            titleView.setText(context.getString(R.string.upgrade_dialog_title_downloading));
        }
        AppMethodBeat.o(126015);
    }

    public void setSubTitle(CharSequence subTitle) {
        this.subTitle = subTitle;
    }

    public void showProgress(boolean visible) {
        AppMethodBeat.i(126016);
        // The button and the progress layout are always toggled in opposite directions.
        upgradeButton.setVisibility(visible ? View.GONE : View.VISIBLE);
        progressLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        AppMethodBeat.o(126016);
    }

    public void setButtonText(CharSequence buttonText) {
        this.buttonText = buttonText;
    }

    public void setCloseVisible(boolean closeVisible) {
        this.closeVisible = closeVisible;
    }

    // 原样抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Generics are erased, so the cast performs no check and the original Throwable is thrown
        // as is; the RuntimeException return type only lets callers write throw rethrow(t).
        throw (T) thrown;
    }

    /**
     * Fluent builder that creates the dialog in its constructor and has each setter write straight
     * into it. create returns that same instance, so calling create twice yields one dialog.
     */
    public static class UpgradeDialogBuilder {
        private Context context;
        private UpgradeDialog2 dialog;

        public UpgradeDialogBuilder(Context context) {
            AppMethodBeat.i(125982);
            this.context = context;
            dialog = new UpgradeDialog2(this.context);
            AppMethodBeat.o(125982);
        }

        public UpgradeDialog2 create() {

            return dialog;
        }

        public UpgradeDialogBuilder setSubTitle(CharSequence subTitle) {
            AppMethodBeat.i(125990);
            dialog.setSubTitle(subTitle);
            AppMethodBeat.o(125990);
            return this;
        }

        /**
         * Goes through the overridden setTitle, so it must be called before the dialog is shown.
         */
        public UpgradeDialogBuilder setTitle3(CharSequence title) {

            AppMethodBeat.i(125987);
            dialog.setTitle(title);
            AppMethodBeat.o(125987);
            return this;
        }

        public UpgradeDialogBuilder setContent(CharSequence content) {

            AppMethodBeat.i(125994);
            dialog.setContent(content);
            AppMethodBeat.o(125994);
            return this;
        }


        /**
         * Button text and click handler are set together; an empty text hides the button in
         * updateViews.
         */
        public UpgradeDialogBuilder setConfirmButton(CharSequence buttonText, DialogInterface.OnClickListener upgradeButtonClickListener) {
            AppMethodBeat.i(125997);
            dialog.setButtonText(buttonText);
            dialog.setConfirmListener(upgradeButtonClickListener);
            AppMethodBeat.o(125997);
            return this;
        }

        /**
         * Ties Dialog cancelability to the close button: a non-cancelable dialog also gets an
         * invisible close button.
         */
        public UpgradeDialogBuilder setCancelable(boolean cancelable) {
            AppMethodBeat.i(125998);
            dialog.setCancelable(cancelable);
            dialog.setCloseVisible(cancelable);
            AppMethodBeat.o(125998);
            return this;
        }


    }
}
