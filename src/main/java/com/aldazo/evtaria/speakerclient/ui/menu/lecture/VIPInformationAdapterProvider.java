/*
 * Supplies the list-item view for a VIP information floor. createView inflates a fixed layout
 * without attaching it, but rather than calling inflate directly it packs the arguments and a join
 * point into a VIPInformationInflateClosure and passes that to LayoutInflaterAgent's around
 * advice; when the closure runs, it calls inflateView, which does the real inflate.
 * createViewHolder finds the VIPInformationView in the result, and bindView gives it the floor
 * model. inflateStaticPart is set by the static initializer before any instance exists.
 */
package com.aldazo.evtaria.speakerclient.ui.menu.lecture;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.base.XYBaseActivityLikeFragment;
import com.aldazo.evtaria.speakerclient.ui.menu.homepage.EmptyPlaceholder;
import com.aldazo.evtaria.speakerclient.ui.menu.homepage.ItemViewDelegate;
import com.aldazo.evtaria.speakerclient.ui.menu.homepage.ItemWrapper;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip.VIPFloorModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view.VIPInformationView;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import layout.inflate.LayoutInflaterAgent;

public class VIPInformationAdapterProvider implements ItemViewDelegate<VIPInformationAdapterProvider.VIPInformationHolder, VIPFloorModel.FloorModel> {
    /**
     * Static part for the inflate call site, filled once by initStaticParts and reused by every
     * createView call to build a fresh join point.
     */
    private static JoinPoint.StaticPart inflateStaticPart = null;
    private XYBaseActivityLikeFragment fragment;
    private Context context;

    static {
        AppMethodBeat.i(104122);
        initStaticParts();
        AppMethodBeat.o(104122);
    }

    public VIPInformationAdapterProvider(Context context, XYBaseActivityLikeFragment fragment) {
        this.context = context;
        this.fragment = fragment;
    }

    /**
     * Describes LayoutInflater.inflate(int, ViewGroup, boolean) returning View, with parameter
     * names resource, root and attachToRoot, as a method-call join point.
     */
    private static void initStaticParts() {
        AppMethodBeat.i(104126);
        Factory factory = new Factory("VIPInformationAdapterProvider.java", VIPInformationAdapterProvider.class);
        inflateStaticPart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup:boolean",
                        "resource:root:attachToRoot", "", "android.view.View"), 36);
        AppMethodBeat.o(104126);
    }

    @Override
    public void bindView(VIPInformationHolder holder, ItemWrapper<VIPFloorModel.FloorModel> model, View view, int position) {
        AppMethodBeat.i(104106);
        // Every early return first calls AppMethodBeat.o with the same id, keeping the i/o pair
        // balanced; a null holder, wrapper or model skips binding.
        if (holder == null || model == null || model.getModel() == null) {
            AppMethodBeat.o(104106);
            return;
        }
        VIPFloorModel.FloorModel resourceModel = model.getModel();
        holder.informationView.setValue(resourceModel);
        AppMethodBeat.o(104106);
    }

    @Override
    public VIPInformationHolder createViewHolder(View view) {
        AppMethodBeat.i(104116);
        VIPInformationHolder holder = new VIPInformationHolder(view);
        AppMethodBeat.o(104116);
        return holder;
    }

    @Override
    public View createView(LayoutInflater inflater, int viewType, ViewGroup root) {
        try {
            AppMethodBeat.i(104112);
            // The join point carries this provider, the inflater as target, and the boxed layout
            // id, parent and false as the inflate arguments.
            JoinPoint joinPoint = Factory.makeJP(inflateStaticPart, this, inflater,
                    new Object[]{Conversions.intObject(R.layout.layout_adapter_provider_vip_informaition), root,
                            Conversions.booleanObject(false)});
            LayoutInflaterAgent agent = LayoutInflaterAgent.aspectOf();
            // The slot order must match what VIPInformationInflateClosure.run reads: provider,
            // inflater, layout id, parent, attach flag, join point.
            Object[] args = {this, inflater, Conversions.intObject(R.layout.layout_adapter_provider_vip_informaition), root,
                    Conversions.booleanObject(false), joinPoint};
            View view = (View) agent.aroundInflate(new VIPInformationInflateClosure(args).linkClosureAndJoinPoint(4112));
            AppMethodBeat.o(104112);
            return view;
        } catch (Throwable throwable) {
            // The around advice may throw any Throwable; pass it on unchecked.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Reached from VIPInformationInflateClosure.run; only inflater, resource, root and
     * attachToRoot are used, and provider and joinPoint are ignored.
     */
    static final View inflateView(VIPInformationAdapterProvider provider, LayoutInflater inflater, int resource,
            ViewGroup root, boolean attachToRoot, JoinPoint joinPoint) {
        AppMethodBeat.i(104125);
        View view = inflater.inflate(resource, root, attachToRoot);
        AppMethodBeat.o(104125);
        return view;
    }

    /**
     * Because of erasure the cast to T does nothing at runtime, so the caught Throwable is
     * rethrown as is without being declared; returning RuntimeException lets createView write
     * throw in front of the call.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static class VIPInformationHolder extends EmptyPlaceholder {
        VIPInformationView informationView;

        VIPInformationHolder(View itemView) {
            AppMethodBeat.i(104100);
            // bindView calls setValue on this field unchecked, so the inflated layout must contain
            // vip_information_view.
            informationView = itemView.findViewById(R.id.vip_information_view);
            AppMethodBeat.o(104100);
        }
    }
}
