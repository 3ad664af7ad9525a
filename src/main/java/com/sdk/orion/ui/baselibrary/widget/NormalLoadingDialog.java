/*
 * Shows a non-cancelable loading dialog, centred, with a hint text and no dimming behind it. The
 * constructor inflates the loading layout through LayoutInflaterAgent's around advice. It builds a
 * join point from the static part set up in the static initializer and packs the call arguments
 * into NormalLoadingDialog$AjcClosure1, and the agent calls back into the static inflate method.
 * The hint starts empty, and setLoadText changes it.
 */
package com.sdk.orion.ui.baselibrary.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.sdk.orion.ui.baselibrary.R;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import layout.inflate.LayoutInflaterAgent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class NormalLoadingDialog extends Dialog {
    /**
     * Describes the inflate call site; preClinit sets it once in the static initializer, before
     * any constructor reads it.
     */
    private static JoinPoint.StaticPart inflateStaticPart = null;
    private TextView loadtext;

    static {
        AppMethodBeat.i(88219);
        preClinit();
        AppMethodBeat.o(88219);
    }

    public NormalLoadingDialog(Context context) {
        super(context, R.style.Orion_sdk_ActionSheetDialogStyle_Without_Anim);
        AppMethodBeat.i(88214);
        LayoutInflater inflater = LayoutInflater.from(context);
        // inflate 调用经由布局加载切面执行
        JoinPoint joinPoint = Factory.makeJP(inflateStaticPart, this, inflater, Conversions.intObject(R.layout.orion_sdk_loading_layout), null);
        View view;
        // Any Throwable from the advice is rethrown wrapped in RuntimeException, so construction
        // fails instead of going on without a view.
        try { view = (View) LayoutInflaterAgent.getInstance().aroundInflate(
                new NormalLoadingDialog$AjcClosure1(
                        new Object[]{this, inflater, Conversions.intObject(R.layout.orion_sdk_loading_layout), null, joinPoint}
                ).linkClosureAndJoinPoint(4112)); } catch (Throwable t) { throw new RuntimeException(t); }

        loadtext = view.findViewById(R.id.tv_loading_hint);
        view.setBackgroundColor(ContextCompat.getColor(context, R.color.orion_sdk_transparent));//设置dialog 背景为透明
        setContentView(view);
        if (getWindow() != null) {
            WindowManager.LayoutParams attr = getWindow().getAttributes();
            attr.gravity = Gravity.CENTER;
            // No dimming of what lies behind, and the dialog window stays fully opaque.
            attr.dimAmount = 0.0f;
            attr.alpha = 1.0f;
            getWindow().setAttributes(attr);
        }
        loadtext.setText("");
        AppMethodBeat.o(88214);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppMethodBeat.i(88210);
        super.onCreate(savedInstanceState);
        // The back key cannot cancel the dialog, so code must dismiss it.
        setCancelable(false);
        AppMethodBeat.o(88210);
    }

    public void setLoadText(String text) {
        AppMethodBeat.i(88216);
        loadtext.setText(text);
        AppMethodBeat.o(88216);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        AppMethodBeat.i(88217);
        boolean handled = super.onKeyDown(keyCode, event);
        AppMethodBeat.o(88217);
        return handled;
    }

    private static void preClinit() {
        AppMethodBeat.i(88223);
        Factory factory = new Factory("NormalLoadingDialog.java", NormalLoadingDialog.class);
        inflateStaticPart = factory.makeSJP("method-call", factory.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup", "resource:root", "", "android.view.View"), 34);
        AppMethodBeat.o(88223);
    }

    static final View inflate(NormalLoadingDialog dialog, LayoutInflater layoutInflater, int i, ViewGroup viewGroup, JoinPoint joinPoint) {
        AppMethodBeat.i(88221);
        // Inflated with a null root, so the view is not attached until setContentView.
        View view = layoutInflater.inflate(i, viewGroup);
        AppMethodBeat.o(88221);
        return view;
    }
}
