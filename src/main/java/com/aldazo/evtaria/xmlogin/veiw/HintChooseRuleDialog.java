/*
 * Dialog whose title asks for agreement and contains two clickable spans, built by
 * LoginUtil.createUserAgreementSpan and createPrivacyPolicySpan. onCreate sets up the window,
 * builds the spanned title and routes both buttons to this dialog's onClick. Cancel only
 * dismisses, while ok first runs the optional ReadyCallback and then dismisses. onClick reads the
 * callback at click time, so setReadyCallback must be called before the user presses ok.
 */
package com.aldazo.evtaria.xmlogin.veiw;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aldazo.evtaria.xmlogin.R;
import com.aldazo.evtaria.xmlogin.account.LoginUtil;
import com.ximalaya.ting.android.xdeviceframework.download.ReadyCallback;
import com.ximalaya.ting.android.xdeviceframework.view.dialog.SafeShowDialog;
import com.ximalaya.ting.android.xmtrace.AutoTraceHelper;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;

public class HintChooseRuleDialog extends SafeShowDialog implements View.OnClickListener {
    private TextView titleView;
    private @Nullable
    ImageView cancelView;
    private @Nullable
    TextView okView;
    /**
     * Optional; when it is null, pressing ok only dismisses.
     */
    private @Nullable
    ReadyCallback readyCallback;

    public HintChooseRuleDialog(@NonNull Context context) {
        super(context);
    }

    public void setReadyCallback(@Nullable ReadyCallback readyCallback) {
        this.readyCallback = readyCallback;
    }

    @Override
    public void onClick(View v) {
        AppMethodBeat.i(31794);
        // Reports the click to PluginAgent, using the static part prepared in the class
        // initializer, before acting on the view id.
        JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_0, this, this, v);
        PluginAgent.aspectOf().onClick(joinPoint);
        // Clicks from any view other than the two buttons do nothing.
        int id = v.getId();
        if (id == R.id.login_cancel) {
            dismiss();
        } else if (id == R.id.login_ok) {
            if (readyCallback != null) {
                readyCallback.onReady();
            }
            dismiss();
        }
        AppMethodBeat.o(31794);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppMethodBeat.i(31791);
        super.onCreate(savedInstanceState);
        // Makes the window transparent, full width, as tall as its content and centered; this step
        // is skipped when there is no window.
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            attributes.gravity = Gravity.CENTER;
            getWindow().setAttributes(attributes);
        }
        // Android requires window features to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.login_layout_hint_choose_rule);
        titleView = findViewById(R.id.login_title);
        SpannableStringBuilder text = new SpannableStringBuilder("\u8bf7\u5148\u4ed4\u7ec6\u9605\u8bfb");
        text.append("\u300a\u7528\u6237\u670d\u52a1\u534f\u8bae\u300b");
        // The span covers the last 8 characters, which is exactly the 8-character bracketed
        // literal just appended, so the range is [length-8, length). This offset must be changed
        // if that literal changes.
        text.setSpan(LoginUtil.createUserAgreementSpan(getContext()), text.length() - 8, text.length(), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.append("\u548c");
        text.append("\u300a\u9690\u79c1\u653f\u7b56\u300b");
        // Likewise covers the 6 characters of the second bracketed literal appended just before.
        text.setSpan(LoginUtil.createPrivacyPolicySpan(getContext()), text.length() - 6, text.length(), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.append("\uff0c\u786e\u8ba4\u662f\u5426\u540c\u610f");
        titleView.setText(text);
        // LinkMovementMethod lets the spans receive taps, and the transparent highlight hides the
        // press color.
        titleView.setMovementMethod(LinkMovementMethod.getInstance());
        titleView.setHighlightColor(Color.TRANSPARENT);
        cancelView = findViewById(R.id.login_cancel);
        okView = findViewById(R.id.login_ok);
        // Each button is bound only if the layout contains it, and gets empty trace data.
        if (cancelView != null) {
            cancelView.setOnClickListener(this);
            AutoTraceHelper.bindTraceData(cancelView, "");
        }
        if (okView != null) {
            okView.setOnClickListener(this);
            AutoTraceHelper.bindTraceData(okView, "");
        }
        // Back presses and outside taps dismiss the dialog without running the ReadyCallback.
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        AppMethodBeat.o(31791);
    }

    /**
     * Describes onClick for PluginAgent; filled once by ajc$preClinit during class initialization.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        AppMethodBeat.i(31797);
        ajc$preClinit();
        AppMethodBeat.o(31797);
    }

    private static void ajc$preClinit() {
        AppMethodBeat.i(31799);
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("LoginHintChooseRuleDialog.java", HintChooseRuleDialog.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.aldazo.evtaria.xmlogin.veiw.LoginHintChooseRuleDialog", "android.view.View", "v", "", "void"), 99);
        AppMethodBeat.o(31799);
    }
}
