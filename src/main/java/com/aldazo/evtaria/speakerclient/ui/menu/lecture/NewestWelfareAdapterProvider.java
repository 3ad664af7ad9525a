/*
 * Supplies the newest-welfare item type, whose view is a VIPBigCoffeeColumnView: createView
 * inflates a fixed layout, createViewHolder caches that view, and bindViewHolder gives it the
 * floor model. Inflation is routed through an AspectJ around advice: createView packs a join point
 * and the inflate arguments into NewestWelfareInflateJoinPoint, and its run calls the static
 * inflateView, which makes the actual LayoutInflater call. The static initializer fills the shared
 * join point part before any instance can call createView.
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
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view.VIPBigCoffeeColumnView;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import layout.inflate.LayoutInflaterAgent;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * 最新福利的adapter provider
 */
public class NewestWelfareAdapterProvider implements ItemViewDelegate {

    /**
     * Describes the inflate(int, ViewGroup, boolean) call site for the advice; it is null until
     * class initialization finishes.
     */
    private static JoinPoint.StaticPart inflateStaticPart = null;

    private Context context;
    private XYBaseActivityLikeFragment fragment;

    static {
        AppMethodBeat.i(104061);
        initStaticParts();
        AppMethodBeat.o(104061);
    }

    public NewestWelfareAdapterProvider(Context context, XYBaseActivityLikeFragment fragment) {
        this.context = context;
        this.fragment = fragment;
    }

    /**
     * Prepares the static join point of the woven LayoutInflater.inflate call.
     */
    private static void initStaticParts() {
        AppMethodBeat.i(104066);
        Factory factory = new Factory("NewestWelfareAdapterProvider.java", NewestWelfareAdapterProvider.class);
        inflateStaticPart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup:boolean",
                        "resource:root:attachToRoot", "", "android.view.View"), 36);
        AppMethodBeat.o(104066);
    }

    @Override
    public View createView(LayoutInflater inflater, int viewType, ViewGroup parent) {
        try {
            AppMethodBeat.i(104054);
            // The arguments match the plain call inflater.inflate(layout, parent, false): parent
            // gives layout params, but the view is not attached to it.
            JoinPoint joinPoint = Factory.makeJP(inflateStaticPart, this, inflater,
                    new Object[]{Conversions.intObject(R.layout.layout_adapter_provider_newest_welfare), parent,
                            Conversions.booleanObject(false)});
            LayoutInflaterAgent agent = LayoutInflaterAgent.aspectOf();
            // Slot order is fixed by the indexed casts in NewestWelfareInflateJoinPoint.run.
            Object[] args = {this, inflater, Conversions.intObject(R.layout.layout_adapter_provider_newest_welfare), parent,
                    Conversions.booleanObject(false), joinPoint};
            View view = (View) agent.aroundInflate(new NewestWelfareInflateJoinPoint(args).linkClosureAndJoinPoint(4112));
            AppMethodBeat.o(104054);
            return view;
        } catch (Throwable throwable) {
            // Checked throwables from the advice pass through unchanged without a throws clause.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Reached through the closure's run; it performs the inflate with the unpacked values.
     */
    static final View inflateView(NewestWelfareAdapterProvider provider, LayoutInflater inflater, int resource,
            ViewGroup root, boolean attachToRoot, JoinPoint joinPoint) {
        AppMethodBeat.i(104064);
        View view = inflater.inflate(resource, root, attachToRoot);
        AppMethodBeat.o(104064);
        return view;
    }

    @Override
    public EmptyPlaceholder createViewHolder(View view) {
        AppMethodBeat.i(104057);
        // Delegates to the typed factory, so the interface method returns EmptyPlaceholder while
        // callers in the package can get NewestWelfareViewHolder.
        NewestWelfareViewHolder viewHolder = createViewHolder4(view);
        AppMethodBeat.o(104057);
        return viewHolder;
    }

    public NewestWelfareViewHolder createViewHolder4(View parent) {
        AppMethodBeat.i(104056);
        NewestWelfareViewHolder viewHolder = new NewestWelfareViewHolder(parent);
        AppMethodBeat.o(104056);
        return viewHolder;
    }

    @Override
    public void bindView(EmptyPlaceholder viewHolder, ItemWrapper model, View itemView, int position) {
        AppMethodBeat.i(104059);
        // The raw ItemWrapper goes to the generic parameter unchecked; the holder cast fails for
        // holders this delegate did not create.
        bindViewHolder((NewestWelfareViewHolder) viewHolder, model, itemView, position);
        AppMethodBeat.o(104059);
    }

    public void bindViewHolder(NewestWelfareViewHolder viewHolder, ItemWrapper<VIPFloorModel.FloorModel> model, View itemView, int position) {
        AppMethodBeat.i(104053);
        // Any null among holder, wrapper and floor model skips binding.
        if (viewHolder == null || model == null || model.getModel() == null) {
            AppMethodBeat.o(104053);
            return;
        }
        VIPFloorModel.FloorModel floorModel = model.getModel();
        viewHolder.bigCoffeeColumnView.setValue(floorModel);
        AppMethodBeat.o(104053);
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T, inferred as RuntimeException by the caller, lets any throwable escape
        // without a declaration; the return type only lets callers write throw.
        throw (T) thrown;
    }

    /**
     * 最新福利的ViewHolder
     */
    static class NewestWelfareViewHolder extends EmptyPlaceholder {

        VIPBigCoffeeColumnView bigCoffeeColumnView;

        NewestWelfareViewHolder(View itemView) {
            AppMethodBeat.i(104047);
            // The layout must contain big_coffee_column_view, or bindViewHolder meets a null
            // field.
            bigCoffeeColumnView = itemView.findViewById(R.id.big_coffee_column_view);
            AppMethodBeat.o(104047);
        }

    }
}
