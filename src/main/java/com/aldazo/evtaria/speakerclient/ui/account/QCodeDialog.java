/*
 * A full-screen dialog built from layout_qcode_fullscreen whose confirm button forwards clicks to
 * a DialogInterface.OnClickListener. Builder creates the dialog in its constructor, and setButton
 * stores the listener. The view is inflated only in onCreate, through
 * LayoutInflaterAgent.aroundInflate with a closure whose state mirrors inflateView's parameters.
 * initView then wires the confirm button, and a listener must be set before that button is tapped.
 */
package com.aldazo.evtaria.speakerclient.ui.account;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import com.aldazo.evtaria.speakerclient.R;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import layout.inflate.LayoutInflaterAgent;
import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

public class QCodeDialog extends Dialog {
    /**
     * Both descriptors are built once by ajc$preClinit: one for the inflate call in onCreate and
     * one for the confirm-button lambda.
     */
    private static JoinPoint.StaticPart inflateJoinPoint = null;
    private static JoinPoint.StaticPart confirmClickJoinPoint = null;

    /**
     * Kept only to look up the window service in onCreate.
     */
    private Context context;
    private View dialogView;
    /**
     * The click lambda reads this field at click time, not at bind time, so the listener may be
     * set after the dialog is created or shown.
     */
    private DialogInterface.OnClickListener confirmListener;

    static {
        AppMethodBeat.i(67272);
        ajc$preClinit();
        AppMethodBeat.o(67272);
    }

    public QCodeDialog(Context context) {
        this(context, 0);
    }

    /**
     * 初始化Diaog
     *
     * @param context
     * @param themeResId
     */
    public QCodeDialog(Context context, int themeResId) {
        // themeResId is not used; every instance gets common_dialog_style.
        super(context, R.style.common_dialog_style);
        this.context = context;
    }

    private static void ajc$preClinit() {
        AppMethodBeat.i(67278);
        Factory factory = new Factory("QCodeDialog.java", QCodeDialog.class);
        inflateJoinPoint = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup", "resource:root", "",
                "android.view.View"), 43);
        confirmClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda$initView$0", "com.aldazo.evtaria.speakerclient.ui.account.QCodeDialog",
                "android.view.View", "v", "", "void"), 59);
        AppMethodBeat.o(67278);
    }

    // Called from the inflate closure that the layout aspect runs.
    static final View inflateView(QCodeDialog dialog, LayoutInflater inflater, int resource, ViewGroup root,
            JoinPoint joinPoint) {
        AppMethodBeat.i(67273);
        // With a null root the inflated layout is returned on its own, and setContentView later
        // attaches it to the dialog window.
        View view = inflater.inflate(resource, root);
        AppMethodBeat.o(67273);
        return view;
    }

    private void setup() {
    }

    public void setMessage(CharSequence message) {
    }

    /**
     * 设置按钮监听
     */
    private void initView() {
        AppMethodBeat.i(67257);
        ImageView closeView = (ImageView) dialogView.findViewById(R.id.upgrade_close);
        Button confirmButton = (Button) dialogView.findViewById(R.id.btn_save);
        // On click the lambda reports a join point, then calls confirmListener with this dialog
        // and BUTTON_POSITIVE.
        confirmButton.setOnClickListener(v -> {
            AppMethodBeat.i(67270);
            JoinPoint joinPoint = Factory.makeJP(confirmClickJoinPoint, this, this, v);
            PluginAgent.aspectOf().onClickLambda(joinPoint);
            confirmListener.onClick(QCodeDialog.this, DialogInterface.BUTTON_POSITIVE);
            AppMethodBeat.o(67270);
        });
        AppMethodBeat.o(67257);
    }

    /**
     * 初始化DialogView
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            AppMethodBeat.i(67255);
            super.onCreate(savedInstanceState);
            LayoutInflater inflater = getLayoutInflater();
            // The join point records the inflater as target, the boxed layout id and a null root,
            // matching the inflate(int, ViewGroup) signature in inflateJoinPoint.
            JoinPoint joinPoint = Factory.makeJP(inflateJoinPoint, this, inflater,
                    org.aspectj.runtime.internal.Conversions.intObject(R.layout.layout_qcode_fullscreen), null);
            LayoutInflaterAgent agent = LayoutInflaterAgent.aspectOf();
            // The closure state runs dialog, inflater, layout id, root, join point, which is the
            // parameter order of inflateView, so the two must change together.
            Object[] args = {this, inflater, org.aspectj.runtime.internal.Conversions.intObject(R.layout.layout_qcode_fullscreen), null, joinPoint};
            dialogView = (View) agent.aroundInflate(new ViewCreateAdvice(args).linkClosureAndJoinPoint(4112));
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Point size = new Point();
            windowManager.getDefaultDisplay().getSize(size);
            int width = size.x;
            int height = size.y;
            // initView has to run after dialogView is assigned, because it looks its child views
            // up by id there.
            setContentView(dialogView);
            initView();
            setup();
            AppMethodBeat.o(67255);
        } catch (Throwable throwable) {
            // Any throwable, checked ones included, reaches the caller unchanged; rethrow only
            // declares a RuntimeException so this line can be written as a throw.
            throw rethrow(throwable);
        }
    }

    public void setConfirmListener(DialogInterface.OnClickListener listener) {
        this.confirmListener = listener;
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        // The cast to T is unchecked and erased at run time, so the original throwable is thrown
        // as is and the method never returns.
        throw (T) throwable;
    }

    /**
     * The dialog exists as soon as the Builder is constructed; getDialog hands back that same
     * instance, and setButton returns the Builder for chaining.
     */
    public static class Builder {
        private QCodeDialog dialog;
        private Context context;

        public Builder(Context context) {
            AppMethodBeat.i(67233);
            this.context = context;
            this.dialog = new QCodeDialog(this.context);
            AppMethodBeat.o(67233);
        }

        public QCodeDialog getDialog() {
            return this.dialog;
        }

        public Builder setButton(CharSequence text, DialogInterface.OnClickListener listener) {
            AppMethodBeat.i(67239);
            this.dialog.setMessage(text);
            this.dialog.setConfirmListener(listener);
            AppMethodBeat.o(67239);
            return this;
        }
    }
}
