/*
 * Supplies the discount-benefit item type for a list of floors: createView inflates a fixed
 * layout, createViewHolder caches the VIPDiscountBenefitView inside it, and bindViewHolder passes
 * the floor model to that view. The inflate goes through an AspectJ around advice: createView
 * packs a join point and the arguments into a closure, and running that closure reaches the static
 * inflateView, which makes the real LayoutInflater call. The static initializer sets the shared
 * join point part before any call to createView.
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
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view.VIPDiscountBenefitView;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import layout.inflate.LayoutInflaterAgent;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * 优惠福利的adapter provider
 */
public class DiscountWelfareAdapterProvider implements ItemViewDelegate {

    /**
     * Describes the LayoutInflater.inflate(int, ViewGroup, boolean) call site; it stays null until
     * the static block runs initStaticParts, and every instance shares it.
     */
    private static JoinPoint.StaticPart inflateStaticPart = null;

    private Context context;
    private XYBaseActivityLikeFragment fragment;

    static {
        AppMethodBeat.i(103978);
        initStaticParts();
        AppMethodBeat.o(103978);
    }

    public DiscountWelfareAdapterProvider(Context context, XYBaseActivityLikeFragment fragment) {
        this.context = context;
        this.fragment = fragment;
    }

    /**
     * Prepares the static join point of the woven LayoutInflater.inflate call.
     */
    private static void initStaticParts() {
        AppMethodBeat.i(103986);
        Factory factory = new Factory("DiscountWelfareAdapterProvider.java", DiscountWelfareAdapterProvider.class);
        inflateStaticPart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup:boolean",
                        "resource:root:attachToRoot", "", "android.view.View"), 36);
        AppMethodBeat.o(103986);
    }

    @Override
    public View createView(LayoutInflater inflater, int viewType, ViewGroup parent) {
        try {
            AppMethodBeat.i(103969);
            // Caller is this provider and target is the inflater; with attachToRoot false, parent
            // only supplies layout params and the returned view is the layout's own root, not yet
            // added to parent.
            JoinPoint joinPoint = Factory.makeJP(inflateStaticPart, this, inflater,
                    new Object[]{Conversions.intObject(R.layout.layout_adapter_provider_discount_welfare), parent,
                            Conversions.booleanObject(false)});
            LayoutInflaterAgent agent = LayoutInflaterAgent.aspectOf();
            // The closure's run reads these slots by index, so reordering them breaks its casts.
            Object[] args = {this, inflater, Conversions.intObject(R.layout.layout_adapter_provider_discount_welfare), parent,
                    Conversions.booleanObject(false), joinPoint};
            View view = (View) agent.aroundInflate(new VipInflateClosure(args).linkClosureAndJoinPoint(4112));
            AppMethodBeat.o(103969);
            return view;
        } catch (Throwable throwable) {
            // Any throwable from the advice, checked or not, is rethrown unchanged, so createView
            // needs no throws clause.
            throw sneakyThrow(throwable);
        }
    }

    static final View inflateView(DiscountWelfareAdapterProvider provider, LayoutInflater inflater, int resource,
            ViewGroup root, boolean attachToRoot, JoinPoint joinPoint) {
        AppMethodBeat.i(103980);
        View view = inflater.inflate(resource, root, attachToRoot);
        AppMethodBeat.o(103980);
        return view;
    }

    /**
     * Returns the holder under the interface type, while the typed variant below gives
     * DiscountWelfareViewHolder to callers in the package.
     */
    @Override
    public EmptyPlaceholder createViewHolder(View view) {
        AppMethodBeat.i(103975);
        DiscountWelfareViewHolder viewHolder = createViewHolder2(view);
        AppMethodBeat.o(103975);
        return viewHolder;
    }

    public DiscountWelfareViewHolder createViewHolder2(View parent) {
        AppMethodBeat.i(103973);
        DiscountWelfareViewHolder viewHolder = new DiscountWelfareViewHolder(parent);
        AppMethodBeat.o(103973);
        return viewHolder;
    }

    @Override
    public void bindView(EmptyPlaceholder viewHolder, ItemWrapper model, View itemView, int position) {
        AppMethodBeat.i(103977);
        // The cast expects a holder made by createViewHolder; a holder of any other type throws
        // ClassCastException.
        bindViewHolder((DiscountWelfareViewHolder) viewHolder, model, itemView, position);
        AppMethodBeat.o(103977);
    }

    public void bindViewHolder(DiscountWelfareViewHolder viewHolder, ItemWrapper<VIPFloorModel.FloorModel> model, View itemView, int position) {
        AppMethodBeat.i(103964);
        // Binding is skipped when the holder, wrapper or floor model is null.
        if (viewHolder == null || model == null || model.getModel() == null) {
            AppMethodBeat.o(103964);
            return;
        }
        VIPFloorModel.FloorModel floorModel = model.getModel();
        viewHolder.discountBenefitView.setValue(floorModel);
        AppMethodBeat.o(103964);
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so no checked exception has to be
        // declared; the method never returns normally, and its return type only lets callers write
        // throw.
        throw (T) thrown;
    }

    /**
     * 优惠福利的ViewHolder
     */
    static class DiscountWelfareViewHolder extends EmptyPlaceholder {

        VIPDiscountBenefitView discountBenefitView;

        public DiscountWelfareViewHolder(View itemView) {
            AppMethodBeat.i(103954);
            // The inflated layout must contain discount_welfare_view; otherwise the field is null
            // and bindViewHolder fails on setValue.
            discountBenefitView = itemView.findViewById(R.id.discount_welfare_view);
            AppMethodBeat.o(103954);
        }

    }

}
