/*
 * Shows a dialog with an optional remote image and two actions, configured through
 * PushPermissionDialogBuilder. onCreate inflates the layout through LayoutInflaterAgent, with
 * PushDialogInflateClosure calling back into inflateView, then looks up the views and starts the
 * image load. Each button click is first reported to PluginAgent with a prebuilt join point and
 * then forwarded to the listener set through the builder. The dialog does not dismiss itself on
 * these clicks. The static join point descriptors are created once, when the class is initialised.
 */
package com.aldazo.evtaria.speakerclient.devicebind;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.device.ByteUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.aldazo.evtaria.speakerclient.R;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import layout.inflate.LayoutInflaterAgent;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class PushPermissionDialog extends Dialog {

    private TextView skipButton;
    private ImageView imageView;
    private Button knowButton;
    private DialogInterface.OnClickListener skipListener;
    private DialogInterface.OnClickListener knowListener;
    /**
     * Read only once, by loadImage during onCreate, so it must be set before the dialog is first
     * shown.
     */
    private String imageUrl;
    private Context context;
    private View rootView;

    public PushPermissionDialog(@NonNull Context context) {
        // Theme id 0 makes Dialog fall back to the context's default dialog theme.
        this(context, 0);
    }

    public PushPermissionDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppMethodBeat.i(60538);
        super.onCreate(savedInstanceState);

        LayoutInflater layoutInflater = getLayoutInflater();
        View view;
        // The state array must hold the dialog, inflater, boxed layout id, null root and join
        // point in exactly this order; any Throwable from the agent is rethrown unchecked.
        try { view = (View)LayoutInflaterAgent.aspectOf().aroundInflate(new PushDialogInflateClosure(
                new Object[] { this, layoutInflater, Conversions.intObject(R.layout.dialog_push_permission), null, Factory.makeJP(inflateJoinPoint, this, layoutInflater, Conversions.intObject(R.layout.dialog_push_permission), null) }).linkClosureAndJoinPoint(4112)); } catch (Throwable t) { throw new RuntimeException(t); }
        // rootView must be assigned before initView, which finds every child view through it.
        rootView = view;
        setContentView(rootView);

        initView();
        // Runs after initView because the image is loaded into the imageView found there.
        loadImage();
        AppMethodBeat.o(60538);
    }

    static final View inflateView (PushPermissionDialog dialog, LayoutInflater layoutInflater, int resource, ViewGroup root, JoinPoint joinPoint) {
        AppMethodBeat.i(60550);
        // With a null root the view is created without a parent; setContentView attaches it
        // afterwards.
        View view = layoutInflater.inflate(resource, root);
        AppMethodBeat.o(60550);
        return view;
    }

    private void initView() {
        AppMethodBeat.i(60539);
        imageView = rootView.findViewById(R.id.img_push);

        knowButton = rootView.findViewById(R.id.btn_push_know);

        skipButton = rootView.findViewById(R.id.tv_push_skip);

        //我知道了
        knowButton.setOnClickListener(v -> {
            AppMethodBeat.i(60543);
            JoinPoint joinPoint = Factory.makeJP(knowClickJoinPoint, this, this, v);
            PluginAgent.aspectOf().onClickLambda(joinPoint);
            // Without a knowListener the tap is only reported; BUTTON_POSITIVE tells a shared
            // listener which action fired.
            if (knowListener != null)
                knowListener.onClick(this, DialogInterface.BUTTON_POSITIVE);
            AppMethodBeat.o(60543);
        });

        //跳过
        skipButton.setOnClickListener(v -> {
            AppMethodBeat.i(60542);
            JoinPoint joinPoint = Factory.makeJP(skipClickJoinPoint, this, this, v);
            PluginAgent.aspectOf().onClickLambda(joinPoint);
            // Same as the know button, but the listener receives BUTTON_NEGATIVE.
            if (skipListener != null)
                skipListener.onClick(this, DialogInterface.BUTTON_NEGATIVE);
            AppMethodBeat.o(60542);
        });
        AppMethodBeat.o(60539);
    }

    private void loadImage() {
        AppMethodBeat.i(60541);
        // An empty URL leaves imageView as laid out, and no request is made.
        if (!ByteUtil.isEmpty(imageUrl)) {
            try {
                // The placeholder colour shows until the image arrives; exceptions thrown while
                // starting the request are printed and do not abort onCreate.
                Glide.with(context)
                        .load(imageUrl)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .placeholder(R.color.color_f4f5f6)
                        .into(imageView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        AppMethodBeat.o(60541);
    }

    private void setSkipListener(DialogInterface.OnClickListener listener) {
        this.skipListener = listener;
    }

    private void setKnowListener(DialogInterface.OnClickListener listener) {
        this.knowListener = listener;
    }
    private void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * The dialog is created in the constructor, so every setter acts on one instance and build
     * returns it as is; calling build twice gives the same dialog.
     */
    public static class PushPermissionDialogBuilder {
        private PushPermissionDialog dialog;
        private Context context;

        public PushPermissionDialogBuilder(Context context) {
            AppMethodBeat.i(60527);
            this.context = context;
            dialog = new PushPermissionDialog(context);
            AppMethodBeat.o(60527);
        }

        public PushPermissionDialog build() {
            return dialog;
        }
        public PushPermissionDialogBuilder setSkipListener(DialogInterface.OnClickListener listener) {
            AppMethodBeat.i(60535);
            dialog.setSkipListener(listener);
            AppMethodBeat.o(60535);
            return this;
        }

        public PushPermissionDialogBuilder setImageUrl(String imageUrl) {
            AppMethodBeat.i(60531);
            dialog.setImageUrl(imageUrl);
            AppMethodBeat.o(60531);
            return this;
        }

        public PushPermissionDialogBuilder setKnowListener(DialogInterface.OnClickListener listener) {
            AppMethodBeat.i(60533);
            dialog.setKnowListener(listener);
            AppMethodBeat.o(60533);
            return this;
        }
    }


    // aop代码
    private static JoinPoint.StaticPart inflateJoinPoint;
    /**
     * Static parts used to build per-click join points; initJoinPoints sets them from the static
     * block before any instance exists.
     */
    private static JoinPoint.StaticPart skipClickJoinPoint;
    private static JoinPoint.StaticPart knowClickJoinPoint;
    static {
        AppMethodBeat.i(60548);
        initJoinPoints();
        AppMethodBeat.o(60548);
    }

    /**
     * Creates the three static join point descriptors from one Factory: one for the inflate call
     * and one for each click lambda reported to the agents.
     */
    private static void initJoinPoints () {
        AppMethodBeat.i(60551);
        Factory factory = new Factory("PushPermissionDialog.java", PushPermissionDialog.class);
        inflateJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup", "resource:root", "", "android.view.View"), 47);
        skipClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda$initView$1", "com.aldazo.evtaria.speakerclient.pop.PushPermissionDialog", "android.view.View", "v", "", "void"), 64);
        knowClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda$initView$0", "com.aldazo.evtaria.speakerclient.pop.PushPermissionDialog", "android.view.View", "v", "", "void"), 59);
        AppMethodBeat.o(60551);
    }

}
