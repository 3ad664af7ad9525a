/*
 * Builds a Toast whose view is an inflated layout holding an ImageView, and shows a chosen
 * drawable in it. The inflate goes through LayoutInflaterAgent's around-inflate hook. The static
 * initializer prepares an AspectJ static part describing the inflate call. init packs the inflater
 * arguments and a join point into an ImageToastInflateClosure, and the agent runs that closure,
 * which calls back into inflateView to do the real inflate. Call show(int) after construction to
 * set the image and display the toast.
 */
package com.sylador.ting.android.framework.smartdevice.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.sylador.ting.android.framework.R;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import layout.inflate.LayoutInflaterAgent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class ImageToast extends Toast {
    ImageView mImgShow;

    /**
     * Set once by preClinit when the class loads; each join point built in init refers to it.
     */
    private static JoinPoint.StaticPart staticPart = null;

    static {
        AppMethodBeat.i(39882);
        preClinit();
        AppMethodBeat.o(39882);
    }

    public ImageToast(Context context) throws Throwable {
        super(context);
        AppMethodBeat.i(39877);
        init(context);
        AppMethodBeat.o(39877);
    }

    /**
     * Describes the intercepted call as a method-call to LayoutInflater.inflate(int, ViewGroup)
     * returning View, which is the call inflateView carries out.
     */
    private static void preClinit() {
        AppMethodBeat.i(39885);
        Factory factory = new Factory("ImageToast.java", ImageToast.class);
        staticPart = factory.makeSJP(
                "method-call",
                factory.makeMethodSig(
                        "1",
                        "inflate",
                        "android.view.LayoutInflater",
                        "int:android.view.ViewGroup",
                        "resource:root",
                        "",
                        "android.view.View"),
                28);
        AppMethodBeat.o(39885);
    }

    /**
     * Called from the closure with the captured arguments. init passes a null root, so the
     * inflated view is returned unattached to any parent.
     */
    static final View inflateView(ImageToast imageToast, LayoutInflater layoutInflater, int i, ViewGroup viewGroup, JoinPoint joinPoint) {
        AppMethodBeat.i(39884);
        View inflate = layoutInflater.inflate(i, viewGroup);
        AppMethodBeat.o(39884);
        return inflate;
    }

    private void init(Context context) throws Throwable {
        AppMethodBeat.i(39880);
        LayoutInflater from = LayoutInflater.from(context);
        int i = R.layout.smart_framework_smartdevice_view_image_toast;
        // The inflate call is routed through the around advice of the inflater aspect
        View view = (View) LayoutInflaterAgent.getInstance().aroundInflate(new ImageToastInflateClosure(new Object[]{this, from, Conversions.intObject(i), null, Factory.makeJP(staticPart, this, from, Conversions.intObject(i), null)}).linkClosureAndJoinPoint(4112));
        // The layout must contain an ImageView with this id, because show(int) relies on mImgShow
        // being set here.
        mImgShow = (ImageView) view.findViewById(R.id.smartdevice_iv_toast_img);
        setView(view);
        setGravity(17, 0, -200);
        setDuration(Toast.LENGTH_SHORT);
        AppMethodBeat.o(39880);
    }

    /**
     * Replaces the drawable before showing, so one instance can be reused for different images.
     */
    public void show(int resId) {
        AppMethodBeat.i(39881);
        mImgShow.setImageResource(resId);
        show();
        AppMethodBeat.o(39881);
    }
}
