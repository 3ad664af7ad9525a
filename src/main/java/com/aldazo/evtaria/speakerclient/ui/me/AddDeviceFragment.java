/*
 * A fragment that shows an add-device card. newInstance stores the SpeakerInfo in the arguments
 * under "deviceinfo", where onCreate reads it back. onCreateView inflates fragment_add_device
 * through the layout inflation aspect, using a join point that the static block builds when the
 * class loads. onViewCreated then wraps fl_parent in a rounded shadow and attaches a click
 * listener to the add-device image.
 */
package com.aldazo.evtaria.speakerclient.ui.me;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.utils.ColorCompat;
import com.aldazo.evtaria.speakerclient.utils.DensityUtils;
import com.sdk.orion.bean.SpeakerInfo;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import layout.inflate.LayoutInflaterAgent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import com.hitomi.cslibrary.CrazyShadow;

public class AddDeviceFragment extends Fragment {

    /**
     * SpeakerInfo is stored with putSerializable, and the key must match the one onCreate reads.
     */
    public static AddDeviceFragment newInstance(SpeakerInfo deviceinfo) {
        AppMethodBeat.i(89108);
        AddDeviceFragment fragment = new AddDeviceFragment();
        Bundle args = new Bundle();
        args.putSerializable("deviceinfo", deviceinfo);
        fragment.setArguments(args);
        AppMethodBeat.o(89108);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppMethodBeat.i(89110);
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is built without newInstance.
        if (getArguments() != null) {
            SpeakerInfo deviceinfo = (SpeakerInfo) getArguments().getSerializable("deviceinfo");
        }
        AppMethodBeat.o(89110);
    }

    /**
     * Set once in the static block before any onCreateView builds a join point from it.
     */
    private static JoinPoint.StaticPart joinPoint = null;

    static {
        AppMethodBeat.i(89126);
        ajc$preClinit();
        AppMethodBeat.o(89126);
    }

    /**
     * Does the plain inflate; the fragment and the join point parameters are not read here.
     */
    static final View inflateLayout(AddDeviceFragment xmly_xy_fb_user_home
            , LayoutInflater inflater, int RESID, ViewGroup root,
                                    boolean attachToRoot, JoinPoint inflateCall) {
        AppMethodBeat.i(89127);
        View view=inflater.inflate(RESID,root,attachToRoot);
        AppMethodBeat.o(89127);
        return view;
    }

    private static void ajc$preClinit(){
        AppMethodBeat.i(89133);
        Factory xmly_xy_fb_user_home =new Factory("AddDeviceFragment.java",AddDeviceFragment.class);
        joinPoint = xmly_xy_fb_user_home.makeSJP("method-call",xmly_xy_fb_user_home.makeMethodSig("1","inflate",
                "android.view.LayoutInflater","int:android.view.ViewGroup:boolean","resource:root:attachToRoot",
                "","android.view.View"),60);
        AppMethodBeat.o(89133);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // aroundInflate declares Throwable, so it is caught and rethrown unchanged through
        // rethrow, keeping the overridden signature.
        try {
            AppMethodBeat.i(89115);
            // Inflates through the layout inflation aspect
            JoinPoint inflateCall=Factory.makeJP(joinPoint,this,inflater,new Object[]{
                    Conversions.intObject(R.layout.fragment_add_device),container,
                    Conversions.booleanObject(false)});
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            View view=(View) LayoutInflaterAgent.aspectOf()
                    .aroundInflate(new AddDeviceViewInvoker(new Object[]{
                            this,inflater,Conversions.intObject(R.layout.fragment_add_device),container,
                            Conversions.booleanObject(false),inflateCall}).linkClosureAndJoinPoint(4112));
            AppMethodBeat.o(89115);
            return view;
        } catch (Throwable throwable) {
            // rethrow never returns, and the throw keyword lets the compiler accept that this path
            // ends.
            throw rethrow(throwable);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        AppMethodBeat.i(89123);
        super.onViewCreated(view, savedInstanceState);
        CrazyShadow.Builder builder = new CrazyShadow.Builder();
        builder.setContext(view.getContext());
        builder.setDirection(4096);
        // The 8dp radius is converted to pixels for the current screen density before the shadow
        // is built.
        builder.setShadowRadius((float) DensityUtils.dpToPx(view.getContext().getApplicationContext(), 8f));
        builder.setBaseShadowColor(ColorCompat.getColor(view.getContext(),R.color.card_shadow));
        builder.setImpl("wrapper");
        builder.setCorner(14f);
        // The shadow is applied to fl_parent with corner radius 14.
        builder.action(view.findViewById(R.id.fl_parent));
        ImageView ivAddDevice= (ImageView) view.findViewById(R.id.iv_add_device);
        // The listener is given this fragment.
        ivAddDevice.setOnClickListener(new AddDeviceClickListener(this));
        AppMethodBeat.o(89123);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so no ClassCastException occurs and the original
        // throwable propagates; at the call site T is inferred as RuntimeException, so no throws
        // clause is needed.
        throw (T) thrown;
    }
}
