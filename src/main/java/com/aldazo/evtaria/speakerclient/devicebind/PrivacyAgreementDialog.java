/*
 * Shows a non-cancelable consent dialog with agree and disagree buttons and a text line whose two
 * links open web pages. Callers configure it through Builder, which creates the dialog and stores
 * the two listeners before it is shown. In onCreate the layout is inflated through
 * LayoutInflaterAgent by way of InflateClosure, then the buttons are wired and the link text is
 * filled. The static join point parts are built once in the class initializer and passed to
 * Factory.makeJP for the inflate call and for each click.
 */
package com.aldazo.evtaria.speakerclient.devicebind;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.web.bridge.BaseWebViewFragment;
import com.aldazo.evtaria.speakerclient.utils.SpannableUtil;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import layout.inflate.LayoutInflaterAgent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class PrivacyAgreementDialog extends Dialog {


    private TextView endText;
    private TextView agreeButton;
    private TextView disagreeButton;

    private DialogInterface.OnClickListener disagreeListener;
    private DialogInterface.OnClickListener agreeListener;
    /**
     * Kept for starting the web view activity when a link in the agreement text is tapped.
     */
    private Context context;

    public PrivacyAgreementDialog(@NonNull Context context) {
        this(context, R.style.OnStartDialog);
    }

    /**
     * Root of the inflated layout; set in onCreate and read by initView to find the buttons and
     * the text view.
     */
    private View rootView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            AppMethodBeat.i(60704);
            super.onCreate(savedInstanceState);
            LayoutInflater layoutInflater = getLayoutInflater();
            // The join point records this dialog as target and the inflater, boxed layout id and
            // null root as arguments; the same values fill the closure state in the slot order
            // InflateClosure.run reads them.
            JoinPoint makeJP = Factory.makeJP(inflateJoinPoint, this, layoutInflater,
                    Conversions.intObject(R.layout.layout_dialog_user_privacy_agreement), null);
            LayoutInflaterAgent instance = LayoutInflaterAgent.getInstance();
            this.rootView = (View) instance.aroundInflate(new InflateClosure(new Object[]{this, layoutInflater,
                    Conversions.intObject(R.layout.layout_dialog_user_privacy_agreement),
                    null, makeJP})
                    .linkClosureAndJoinPoint(4112));
            // initView must run before setupAgreementText, because it assigns endText, which the
            // link setup writes into.
            setContentView(this.rootView);
            initView();
            setupAgreementText();
            AppMethodBeat.o(60704);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public PrivacyAgreementDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;

    }


    private void initView() {
        AppMethodBeat.i(60705);
        agreeButton = rootView.findViewById(R.id.tv_agree);
        disagreeButton = rootView.findViewById(R.id.tv_disagree);
        endText = rootView.findViewById(R.id.tv_end);


        agreeButton.setOnClickListener(view -> {
            AppMethodBeat.i(60710);
            JoinPoint joinPoint = Factory.makeJP(agreeJoinPoint, this, this, view);
            PluginAgent.aspectOf().onClickLambda(joinPoint);

            // The listener is called with this dialog and BUTTON_POSITIVE before the dialog is
            // dismissed; with no listener the click changes nothing and the dialog stays open.
            if (agreeListener != null) {
                agreeListener.onClick(this,
                        DialogInterface.BUTTON_POSITIVE);
                dismiss();
            }
            AppMethodBeat.o(60710);
        });

        disagreeButton.setOnClickListener(view -> {
            AppMethodBeat.i(60709);
            JoinPoint joinPoint = Factory.makeJP(disagreeJoinPoint, this, this, view);
            PluginAgent.aspectOf().onClickLambda(joinPoint);
            if (disagreeListener != null) {
                disagreeListener.onClick(this, DialogInterface.BUTTON_NEGATIVE);
                dismiss();
            }
            AppMethodBeat.o(60709);
        });
        // With both flags off, neither back nor an outside touch closes the dialog, so within this
        // class it closes only through a button whose listener is set.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        AppMethodBeat.o(60705);
    }


    private static JoinPoint.StaticPart inflateJoinPoint;
    private static JoinPoint.StaticPart disagreeJoinPoint;
    private static JoinPoint.StaticPart agreeJoinPoint;

    static {
        AppMethodBeat.i(60713);
        initJoinPoints();
        AppMethodBeat.o(60713);
    }

    /**
     * Builds the static parts for the inflate call and the two click lambdas; the class
     * initializer runs it before any instance can pass them to Factory.makeJP.
     */
    private static void initJoinPoints() {
        AppMethodBeat.i(60716);
        Factory aspectFactory = new Factory("UserPrivacyAgreementDialog.java", PrivacyAgreementDialog.class);
        inflateJoinPoint = aspectFactory.makeSJP("method-call", aspectFactory.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup", "resource:root", "", "android.view.View"), 42);
        disagreeJoinPoint = aspectFactory.makeSJP("method-execution", aspectFactory.makeMethodSig("1002", "lambda$initView$1", "com.aldazo.evtaria.speakerclient.pop.UserPrivacyAgreementDialog", "android.view.View", "v", "", "void"), 60);
        agreeJoinPoint = aspectFactory.makeSJP("method-execution", aspectFactory.makeMethodSig("1002", "lambda$initView$0", "com.aldazo.evtaria.speakerclient.pop.UserPrivacyAgreementDialog", "android.view.View", "v", "", "void"), 54);
        AppMethodBeat.o(60716);
    }

    /**
     * Target of InflateClosure.run: inflates layoutId under root, which is null here, so the
     * layout's own root view is returned unattached; the dialog and join point arguments are not
     * used.
     */
    static final View inflateView(PrivacyAgreementDialog privacyAgreementDialog, LayoutInflater layoutInflater, int layoutId, ViewGroup root, JoinPoint joinPoint) {
        AppMethodBeat.i(60715);
        View inflate = layoutInflater.inflate(layoutId, root);
        AppMethodBeat.o(60715);
        return inflate;
    }

    /**
     * Setup the agreement text with clickable links
     */
    private void setupAgreementText() {
        AppMethodBeat.i(60706);
        // The two %s placeholders are filled in order, first with the user agreement address and
        // then with the privacy policy address, giving HTML with two anchors.
        String agreementTemplate = "请您阅读完整版 <a href=\"%s\">《用户服务协议》</a> 和 <a href=\"%s\">《隐私政策》</a>，点击“同意”即表示您已阅读并同意全部条款。";
        String userAgreementUrl = "https://m.speakerco.example/marketing/activity2/4870/ts-1595490851829?use_lottie=false";
        String privacyPolicyUrl = "https://pages.speakerco.example/mkt/act/5455908ce925bf69";
        
        SpannableUtil.setLinkedHtml(endText,
                String.format(agreementTemplate, userAgreementUrl, privacyPolicyUrl), url -> {
            AppMethodBeat.i(60708);
            if (url.equals(userAgreementUrl)) {
                BaseWebViewFragment.startWebViewActivity(context, "小雅用户协议", url);
            } else if (url.equals(privacyPolicyUrl)) {
                BaseWebViewFragment.startWebViewActivity(context, "小雅隐私政策", url);
            }
            AppMethodBeat.o(60708);
        }, false);
        AppMethodBeat.o(60706);
    }

    /**
     * Reached only through Builder; the stored listener is read at click time, so setting it after
     * the views exist still takes effect.
     */
    private void setDisagreeListener(DialogInterface.OnClickListener onClickListener) {
        this.disagreeListener = onClickListener;
    }

    private void setAgreeListener(DialogInterface.OnClickListener onClickListener) {
        this.agreeListener = onClickListener;
    }

    // Rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }


    /**
     * Holds one dialog created in the constructor with the OnStartDialog theme; build returns that
     * same instance on every call, so later setter calls still change it.
     */
    public static class Builder {


        private PrivacyAgreementDialog dialog;

        public Builder(Context context) {
            AppMethodBeat.i(60687);
            dialog = new PrivacyAgreementDialog(context);
            AppMethodBeat.o(60687);

        }

        public PrivacyAgreementDialog build() {
            return this.dialog;
        }

        public Builder setDisagreeListener(DialogInterface.OnClickListener onClickListener) {
            AppMethodBeat.i(60691);
            dialog.setDisagreeListener(onClickListener);
            AppMethodBeat.o(60691);
            return this;
        }

        public Builder setAgreeListener(DialogInterface.OnClickListener onClickListener) {
            AppMethodBeat.i(60689);
            dialog.setAgreeListener(onClickListener);
            AppMethodBeat.o(60689);
            return this;
        }

    }
}
