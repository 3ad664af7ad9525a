/*
 * Supplies the list-item view for a VIP rights floor. createView inflates a fixed layout,
 * unattached, through LayoutInflaterAgent's around advice: the inflate arguments and a join point
 * go into a VIPRightsInflateClosure, whose run calls inflateView to do the inflate itself.
 * createViewHolder locates the VIPRightsView in the inflated view, and bindView passes it the
 * floor model. The join point is built from inflateStaticPart, which the static initializer sets
 * up once for the class.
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
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view.VIPRightsView;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import layout.inflate.LayoutInflaterAgent;

public class VIPRightsAdapterProvider implements ItemViewDelegate<VIPRightsAdapterProvider.VIPRightsHolder, VIPFloorModel.FloorModel> {
    /**
     * Null until the class's static initializer runs initStaticParts; after that, every createView
     * call reads it to build a join point.
     */
    private static JoinPoint.StaticPart inflateStaticPart = null;
    private XYBaseActivityLikeFragment fragment;
    private Context context;

    static {
        AppMethodBeat.i(104159);
        initStaticParts();
        AppMethodBeat.o(104159);
    }

    public VIPRightsAdapterProvider(Context context, XYBaseActivityLikeFragment fragment) {
        this.context = context;
        this.fragment = fragment;
    }

    /**
     * Creates the static part for a method-call to LayoutInflater.inflate taking int, ViewGroup
     * and boolean and returning View.
     */
    private static void initStaticParts() {
        AppMethodBeat.i(104164);
        Factory factory = new Factory("VIPRightsAdapterProvider.java", VIPRightsAdapterProvider.class);
        inflateStaticPart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup:boolean",
                        "resource:root:attachToRoot", "", "android.view.View"), 36);
        AppMethodBeat.o(104164);
    }

    @Override
    public void bindView(VIPRightsHolder holder, ItemWrapper<VIPFloorModel.FloorModel> model, View view, int position) {
        AppMethodBeat.i(104147);
        // A null holder, wrapper or wrapped model returns early, after closing the AppMethodBeat
        // bracket so the i and o calls stay paired.
        if (holder == null || model == null || model.getModel() == null) {
            AppMethodBeat.o(104147);
            return;
        }
        VIPFloorModel.FloorModel resourceModel = model.getModel();
        holder.rightsView.setValue(resourceModel);
        AppMethodBeat.o(104147);
    }

    @Override
    public VIPRightsHolder createViewHolder(View view) {
        AppMethodBeat.i(104152);
        VIPRightsHolder holder = new VIPRightsHolder(view);
        AppMethodBeat.o(104152);
        return holder;
    }

    @Override
    public View createView(LayoutInflater inflater, int viewType, ViewGroup root) {
        try {
            AppMethodBeat.i(104150);
            // This provider is recorded as caller and the inflater as target, with the layout id,
            // parent and false attach flag boxed as arguments.
            JoinPoint joinPoint = Factory.makeJP(inflateStaticPart, this, inflater,
                    new Object[]{Conversions.intObject(R.layout.layout_adapter_provider_vip_rights), root,
                            Conversions.booleanObject(false)});
            LayoutInflaterAgent agent = LayoutInflaterAgent.aspectOf();
            // VIPRightsInflateClosure.run reads this array by index in exactly this order:
            // provider, inflater, layout id, parent, attach flag, join point.
            Object[] args = {this, inflater, Conversions.intObject(R.layout.layout_adapter_provider_vip_rights), root,
                    Conversions.booleanObject(false), joinPoint};
            View view = (View) agent.aroundInflate(new VIPRightsInflateClosure(args).linkClosureAndJoinPoint(4112));
            AppMethodBeat.o(104150);
            return view;
        } catch (Throwable throwable) {
            // The around advice may throw any Throwable; pass it on unchecked.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Called from VIPRightsInflateClosure.run; the inflate uses only inflater, resource, root and
     * attachToRoot.
     */
    static final View inflateView(VIPRightsAdapterProvider provider, LayoutInflater inflater, int resource,
            ViewGroup root, boolean attachToRoot, JoinPoint joinPoint) {
        AppMethodBeat.i(104162);
        View view = inflater.inflate(resource, root, attachToRoot);
        AppMethodBeat.o(104162);
        return view;
    }

    /**
     * The unchecked cast to a type variable is erased, so any Throwable passes through createView
     * without a throws clause; the return type allows the throw statement at the call site.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static class VIPRightsHolder extends EmptyPlaceholder {
        VIPRightsView rightsView;

        VIPRightsHolder(View itemView) {
            AppMethodBeat.i(104140);
            // The layout has to contain vip_rights_view, since bindView calls setValue on this
            // field without checking it for null.
            rightsView = itemView.findViewById(R.id.vip_rights_view);
            AppMethodBeat.o(104140);
        }
    }
}
