/*
 * Supplies the list row for discount floors on the VIP page. It inflates the discount layout,
 * wraps it in a holder that finds the VIPDiscountView, and binds a FloorModel to it. createView
 * packs the inflate arguments into a DiscountInflateClosure and hands it to LayoutInflaterAgent's
 * around advice, which can run the closure to reach inflateDiscountView. Unlike the audiobook
 * provider, it keeps no context or fragment and leaves the model's pull-to-refresh flag untouched.
 */
package com.aldazo.evtaria.speakerclient.ui.menu.lecture;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.menu.homepage.EmptyPlaceholder;
import com.aldazo.evtaria.speakerclient.ui.menu.homepage.ItemWrapper;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip.VIPFloorModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view.VIPDiscountView;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import layout.inflate.LayoutInflaterAgent;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class VIPDiscountAdapterProvider implements com.aldazo.evtaria.speakerclient.ui.menu.homepage.ItemViewDelegate {
    /**
     * Describes the LayoutInflater.inflate(int, ViewGroup, boolean) call for the join points made
     * in createView; it is built once by the static initializer before any row is created.
     */
    private static JoinPoint.StaticPart aspectFactory = null;

    static {
        AppMethodBeat.i(103935);
        VIPDiscountAdapterProvider.initAspectFactory();
        AppMethodBeat.o(103935);
    }

    private static void initAspectFactory() {
        AppMethodBeat.i(103940);
        Factory factory = new Factory("DiscountAdapterProvider.java", VIPDiscountAdapterProvider.class);
        aspectFactory = factory.makeSJP("method-call", factory.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup:boolean", "resource:root:attachToRoot", "", "android.view.View"), 26);
        AppMethodBeat.o(103940);
    }

    @Override
    public void bindView(EmptyPlaceholder emptyPlaceholder, ItemWrapper itemWrapper, View view, int i) {
        AppMethodBeat.i(103934);
        // The holder is cast without a check, so it must come from this provider's
        // createViewHolder.
        bindData((DiscountViewHolder) emptyPlaceholder, itemWrapper, view, i);
        AppMethodBeat.o(103934);
    }

    @Override
    public EmptyPlaceholder createViewHolder(View view) {
        AppMethodBeat.i(103931);
        DiscountViewHolder holder = createHolder(view);
        AppMethodBeat.o(103931);
        return holder;
    }

    public void bindData(DiscountViewHolder discountHolder, ItemWrapper<VIPFloorModel.FloorModel> item, View view, int position) {
        AppMethodBeat.i(103922);
        // A null holder, item or model leaves the row unchanged.
        if (discountHolder == null || item == null || item.getModel() == null) {
            AppMethodBeat.o(103922);
            return;
        }
        com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip.VIPFloorModel.FloorModel model = item.getModel();
        // Only the view is updated; any pull-to-refresh flag the floor callback set stays in place
        // across rebinds.
        discountHolder.discountView.setValue(model);
        AppMethodBeat.o(103922);
    }

    @Override
    public View createView(LayoutInflater layoutInflater, int i, ViewGroup viewGroup) {
        try {
            AppMethodBeat.i(103927);
            JoinPoint makeJP = Factory.makeJP(aspectFactory, this, layoutInflater, new Object[]{Conversions.intObject(R.layout.layout_adapter_provider_discount), viewGroup, Conversions.booleanObject(false)});
            LayoutInflaterAgent instance = LayoutInflaterAgent.aspectOf();
            // The slot order here (provider, inflater, boxed layout id, parent, boxed false, join
            // point) must match the indices DiscountInflateClosure reads. Passing false keeps the
            // row detached for the list to attach.
            Object[] state = {this, layoutInflater, Conversions.intObject(R.layout.layout_adapter_provider_discount), viewGroup, Conversions.booleanObject(false), makeJP};
            DiscountInflateClosure discountInflateClosure = new DiscountInflateClosure(state);
            View aroundInflate = (View) instance.aroundInflate(discountInflateClosure.linkClosureAndJoinPoint(4112));
            AppMethodBeat.o(103927);
            return aroundInflate;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    static final View inflateDiscountView(VIPDiscountAdapterProvider $this, LayoutInflater layoutInflater, int i, ViewGroup viewGroup, boolean z, JoinPoint joinPoint) {
        AppMethodBeat.i(103936);
        View inflate = layoutInflater.inflate(i, viewGroup, z);
        AppMethodBeat.o(103936);
        return inflate;
    }

    public DiscountViewHolder createHolder(View view) {
        AppMethodBeat.i(103930);
        DiscountViewHolder discountViewHolder = new DiscountViewHolder(view);
        AppMethodBeat.o(103930);
        return discountViewHolder;
    }

    static class DiscountViewHolder extends EmptyPlaceholder {
        VIPDiscountView discountView;

        public DiscountViewHolder(View view) {
            AppMethodBeat.i(103911);
            // Looks up discount_welfare_view once per inflated row, so binding does not search the
            // view tree again.
            this.discountView = (VIPDiscountView) view.findViewById(R.id.discount_welfare_view);
            AppMethodBeat.o(103911);
        }
    }

    /**
     * Rethrows any Throwable unchanged, checked ones included, because the cast to the type
     * parameter is unchecked; the return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
        throw (T) x;
    }
}
