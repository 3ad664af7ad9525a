/*
 * Shows a bottom-anchored, non-cancelable dialog built on CustomDialog, with the cannot-support
 * layout and a close icon. The constructor sets gravity and cancelability. getResId supplies the
 * layout, and initView wires the close icon. The icon's listener reports each click to PluginAgent
 * and then dismisses the dialog.
 */
package com.sdk.orion.ui.baselibrary.widget.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.sdk.orion.ui.baselibrary.R;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

public class CannotSupportDialog extends CustomDialog {

    public CannotSupportDialog(Context context) {
        super(context);
        AppMethodBeat.i(94630);
        setGravity(Gravity.BOTTOM);
        // setCancelable(false) stops back-key and outside-touch dismissal, so the close icon
        // listener is the way out shown here.
        setCancelable(false);
        AppMethodBeat.o(94630);
    }

    @Override
    protected int getResId() {
        return R.layout.orion_sdk_dialog_cannot_support;
    }

    @Override
    protected void initView() {
        AppMethodBeat.i(94702);
        findView(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            // Each listener instance has its own descriptor, filled in by the instance initializer
            // before any click can arrive.
            private JoinPoint.StaticPart staticPart;

            {
                AppMethodBeat.i(94006);
                initStaticPart();
                AppMethodBeat.o(94006);
            }

            // 点击埋点所用的切点信息
            private void initStaticPart() {
                AppMethodBeat.i(94608);
                // getClass() here is the anonymous listener class, which matches the "$1" type
                // named in the signature.
                Factory factory = new Factory("CannotSupportDialog.java", getClass());
                staticPart = factory.makeSJP("method-execution",
                        factory.makeMethodSig("1", "onClick", "com.sdk.orion.ui.baselibrary.widget.dialog.CannotSupportDialog$1",
                                "android.view.View", "v", "", "void"), 32);
                AppMethodBeat.o(94608);
            }

            @Override
            public void onClick(View v) {
                AppMethodBeat.i(94005);
                JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
                PluginAgent.aspectOf().onClick(joinPoint);
                // Resolves to the enclosing dialog's dismiss, since the listener has no dismiss of
                // its own.
                dismiss();
                AppMethodBeat.o(94005);
            }
        });
        AppMethodBeat.o(94702);
    }
}
