/*
 * Shows a dialog with a tappable image and a close control, configured through StartDialogBuilder.
 * onCreate inflates the layout through LayoutInflaterAgent, with StartDialogInflateClosure calling
 * back into inflateView, then binds the views and loads the image. A tap on the image passes a
 * one-second repeat filter before it reaches the listener. The close control dismisses the dialog
 * directly. Both clicks are reported to PluginAgent with join points prepared once in the static
 * initialiser.
 */
package com.aldazo.evtaria.speakerclient.devicebind;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.aldazo.evtaria.speakerclient.R;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import layout.inflate.LayoutInflaterAgent;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class StartDialog2 extends Dialog {

    private ImageView imageView;
    /**
     * Time of the last accepted image tap in epoch milliseconds. It is 0 until the first tap, so
     * the first tap is always accepted.
     */
    private long lastClickTime;
    /**
     * Used only by loadImage during onCreate, so it must be set before the dialog is first shown.
     */
    private String imageUrl;
    private Context context;
    private DialogInterface.OnClickListener clickListener;
    private View rootView;

    public StartDialog2(@NonNull Context context) {
        this(context, 0);
    }

    public StartDialog2(@NonNull Context context, @StyleRes int themeResId) {
        // The themeResId argument is not used; every instance gets R.style.OnStartDialog.
        super(context, R.style.OnStartDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppMethodBeat.i(60574);
        super.onCreate(savedInstanceState);

        LayoutInflater layoutInflater = getLayoutInflater();
        View view;
        // The state array order (dialog, inflater, boxed layout id, null root, join point) must
        // match what StartDialogInflateClosure unpacks; a Throwable from the agent is rethrown as
        // RuntimeException.
        try { view = (View)LayoutInflaterAgent.aspectOf().aroundInflate(new StartDialogInflateClosure(
                new Object[] { this, layoutInflater, Conversions.intObject(R.layout.layout_start_dialog), null, Factory.makeJP(inflateJoinPoint, this, layoutInflater, Conversions.intObject(R.layout.layout_start_dialog), null) }).linkClosureAndJoinPoint(4112)); } catch (Throwable t) { throw new RuntimeException(t); }
        rootView = view;
        setContentView(rootView);

        // initView needs the rootView set above, and loadImage needs the imageView that initView
        // finds.
        initView();
        loadImage();
        AppMethodBeat.o(60574);
    }

    static final View inflateView (StartDialog2 dialog, LayoutInflater layoutInflater, int resource, ViewGroup root, JoinPoint joinPoint) {
        AppMethodBeat.i(60591);
        View view = layoutInflater.inflate(resource, root);
        AppMethodBeat.o(60591);
        return view;
    }

    private void initView() {
        AppMethodBeat.i(60576);
        ImageView close = rootView.findViewById(R.id.close);
        imageView = rootView.findViewById(R.id.image);

        //关闭按钮事件
        close.setOnClickListener(v -> {
            AppMethodBeat.i(60585);
            JoinPoint joinPoint = Factory.makeJP(closeClickJoinPoint, this, this, v);
            PluginAgent.aspectOf().onClickLambda(joinPoint);
            // Dismissal here bypasses clickListener, so closing never reaches it.
            this.dismiss();
            AppMethodBeat.o(60585);
        });

        //图片点击事件
        imageView.setOnClickListener(v -> {
            AppMethodBeat.i(60583);
            JoinPoint joinPoint = Factory.makeJP(imageClickJoinPoint, this, this, v);
            PluginAgent.aspectOf().onClickLambda(joinPoint);
            // With no clickListener set, a tap on the image does nothing.
            if (!isDoubleClick() && clickListener != null) {
                // Reached only for an accepted tap. isDoubleClick ran before the null check, so
                // lastClickTime moved even if no listener is set.
                clickListener.onClick(this, DialogInterface.BUTTON_POSITIVE);
            }
            AppMethodBeat.o(60583);
        });
        AppMethodBeat.o(60576);
    }

    /**
     * Rejects a tap that comes less than one second after the last accepted tap. Example: taps at
     * 10000, 10500 and 11200 ms give gaps of 500 (rejected, lastClickTime stays 10000) and 1200
     * (accepted, lastClickTime becomes 11200). A gap of 0, or a negative gap after a clock change,
     * counts as a new tap.
     */
    private boolean isDoubleClick() {
        AppMethodBeat.i(60580);
        long currentTimeMillis = System.currentTimeMillis();
        long timeD = currentTimeMillis - lastClickTime;
        if (0 < timeD && timeD < 1000) {
            AppMethodBeat.o(60580);
            return true;
        }
        lastClickTime = currentTimeMillis;
        AppMethodBeat.o(60580);
        return false;
    }

    private void loadImage() {
        AppMethodBeat.i(60577);
        // TextUtils.isEmpty covers both null and empty strings, so no request is made for either.
        if (!TextUtils.isEmpty(imageUrl)) {
            try {
                // Unlike PushPermissionDialog, no placeholder is set; exceptions raised while
                // starting the load are printed so onCreate still completes.
                Glide.with(context)
                        .load(imageUrl)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(imageView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        AppMethodBeat.o(60577);
    }

    private void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    private void setClickListener(DialogInterface.OnClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * Creates the dialog at once; setters return the builder for chaining, and build returns that
     * same instance.
     */
    public static class StartDialogBuilder {
        private StartDialog2 dialog;
        private Context context;

        public StartDialogBuilder(Context context) {
            AppMethodBeat.i(60558);
            this.context = context;
            dialog = new StartDialog2(this.context);
            AppMethodBeat.o(60558);
        }

        public StartDialog2 build() {
            return dialog;
        }

        public StartDialogBuilder setImageUrl(String imageUrl) {
            AppMethodBeat.i(60561);
            dialog.setImageUrl(imageUrl);
            AppMethodBeat.o(60561);
            return this;
        }

        public StartDialogBuilder setClickListener(DialogInterface.OnClickListener listener) {
            AppMethodBeat.i(60562);
            dialog.setClickListener(listener);
            AppMethodBeat.o(60562);
            return this;
        }
    }


    // aop代码
    private static JoinPoint.StaticPart inflateJoinPoint;
    /**
     * Set once by initJoinPoints from the static initialiser, before any click lambda can read it.
     */
    private static JoinPoint.StaticPart imageClickJoinPoint;
    private static JoinPoint.StaticPart closeClickJoinPoint;
    static {
        AppMethodBeat.i(60590);
        initJoinPoints();
        AppMethodBeat.o(60590);
    }

    private static void initJoinPoints () {
        AppMethodBeat.i(60595);
        Factory factory = new Factory("StartDialog.java", StartDialog2.class);
        inflateJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup", "resource:root", "", "android.view.View"), 44);
        imageClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda$initView$1", "com.aldazo.evtaria.speakerclient.pop.StartDialog", "android.view.View", "v", "", "void"), 56);
        closeClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda$initView$0", "com.aldazo.evtaria.speakerclient.pop.StartDialog", "android.view.View", "v", "", "void"), 54);
        AppMethodBeat.o(60595);
    }

}
