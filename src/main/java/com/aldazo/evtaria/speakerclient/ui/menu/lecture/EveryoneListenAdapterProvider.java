/*
 * Supplies the everyone-listening item type: createView inflates its layout through an AspectJ
 * around advice, createViewHolder caches the VIPEveryoneListeningView, and bindViewHolder fills
 * that view from a floor model and wires paging. The inflate arguments travel as a join point plus
 * an array read by EveryoneListenInflateJoinPoint.run, which calls the static inflateView for the
 * real LayoutInflater call. Paging runs from the view to EveryoneListenLoadMoreListener, then to
 * DataFetcher, then to RankListCallback, which writes the new albums into the same style object
 * and sets the floor on the view again.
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
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip.NewestWelfareStyleModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip.VIPEveryoneListenCookieModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip.VIPFloorModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view.VIPEveryoneListeningView;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import layout.inflate.LayoutInflaterAgent;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * 大家都在听的 adapter provider
 */
public class EveryoneListenAdapterProvider implements ItemViewDelegate {

    /**
     * Signature of the LayoutInflater.inflate(int, ViewGroup, boolean) call; the static block sets
     * it once, before any createView, and all instances share it.
     */
    private static JoinPoint.StaticPart inflateStaticPart = null;

    private Context context;
    private XYBaseActivityLikeFragment fragment;

    static {
        AppMethodBeat.i(104036);
        initStaticParts();
        AppMethodBeat.o(104036);
    }

    public EveryoneListenAdapterProvider(Context context, XYBaseActivityLikeFragment fragment) {
        this.context = context;
        this.fragment = fragment;
    }

    /**
     * Prepares the static join point of the woven LayoutInflater.inflate call.
     */
    private static void initStaticParts() {
        AppMethodBeat.i(104039);
        Factory factory = new Factory("EveryoneListenAdapterProvider.java", EveryoneListenAdapterProvider.class);
        inflateStaticPart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup:boolean",
                        "resource:root:attachToRoot", "", "android.view.View"), 83);
        AppMethodBeat.o(104039);
    }

    @Override
    public View createView(LayoutInflater inflater, int viewType, final ViewGroup parent) {
        try {
            AppMethodBeat.i(104030);
            // Caller is this provider and target is the inflater; attachToRoot false means parent
            // only supplies layout params, and the view comes back detached for the list to add.
            JoinPoint joinPoint = Factory.makeJP(inflateStaticPart, this, inflater,
                    new Object[]{Conversions.intObject(R.layout.layout_adapter_provider_everyone_listen), parent,
                            Conversions.booleanObject(false)});
            LayoutInflaterAgent agent = LayoutInflaterAgent.aspectOf();
            // This order must match the indices read in EveryoneListenInflateJoinPoint.run:
            // provider, inflater, layout id, parent, attach flag, join point.
            Object[] args = {this, inflater, Conversions.intObject(R.layout.layout_adapter_provider_everyone_listen), parent,
                    Conversions.booleanObject(false), joinPoint};
            View view = (View) agent.aroundInflate(new EveryoneListenInflateJoinPoint(args).linkClosureAndJoinPoint(4112));
            AppMethodBeat.o(104030);
            return view;
        } catch (Throwable throwable) {
            // Rethrows whatever the advice throws, unchanged and undeclared.
            throw sneakyThrow(throwable);
        }
    }

    static final View inflateView(EveryoneListenAdapterProvider provider, LayoutInflater inflater, int resource,
            ViewGroup root, boolean attachToRoot, JoinPoint joinPoint) {
        AppMethodBeat.i(104038);
        View view = inflater.inflate(resource, root, attachToRoot);
        AppMethodBeat.o(104038);
        return view;
    }

    @Override
    public EmptyPlaceholder createViewHolder(View view) {
        AppMethodBeat.i(104033);
        EveryoneListenViewHolder viewHolder = createViewHolder3(view);
        AppMethodBeat.o(104033);
        return viewHolder;
    }

    public EveryoneListenViewHolder createViewHolder3(View parent) {
        AppMethodBeat.i(104032);
        EveryoneListenViewHolder viewHolder = new EveryoneListenViewHolder(parent);
        AppMethodBeat.o(104032);
        return viewHolder;
    }

    @Override
    public void bindView(EmptyPlaceholder viewHolder, ItemWrapper model, View itemView, int position) {
        AppMethodBeat.i(104034);
        // Only holders made by createViewHolder fit this cast; any other type throws
        // ClassCastException.
        bindViewHolder((EveryoneListenViewHolder) viewHolder, model, itemView, position);
        AppMethodBeat.o(104034);
    }

    public void bindViewHolder(EveryoneListenViewHolder viewHolder, ItemWrapper<VIPFloorModel.FloorModel> model, View itemView, int position) {
        AppMethodBeat.i(104029);
        // A null holder, wrapper or floor model leaves the view as it was.
        if (viewHolder == null || model == null || model.getModel() == null) {
            AppMethodBeat.o(104029);
            return;
        }
        VIPFloorModel.FloorModel floorModel = model.getModel();
        // Both casts expect the floor to carry these concrete types; a null style or cookie passes
        // the cast, and the listener and callback check for null themselves.
        NewestWelfareStyleModel style = (NewestWelfareStyleModel) floorModel.getStyle();
        VIPEveryoneListenCookieModel cookie = (VIPEveryoneListenCookieModel) floorModel.getCookie();
        viewHolder.everyoneListeningView.setValue(floorModel);
        floorModel.setPullToRefresh(false);
        // Each bind makes a new listener that captures this floor and holder, so a recycled holder
        // loads pages for the floor it was last bound to.
        viewHolder.everyoneListeningView.setOnLoadMoreListener(new EveryoneListenLoadMoreListener(this, cookie, style, floorModel, viewHolder));
        AppMethodBeat.o(104029);
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException where called, so checked throwables need no
        // declaration; the method never returns normally.
        throw (T) thrown;
    }


    /**
     * 大家都在听的ViewHolder
     */
    static class EveryoneListenViewHolder extends EmptyPlaceholder {

        VIPEveryoneListeningView everyoneListeningView;

        EveryoneListenViewHolder(View itemView) {
            AppMethodBeat.i(104025);
            // everyone_listen_view must exist in the inflated layout, or the field stays null and
            // binding fails.
            everyoneListeningView = itemView.findViewById(R.id.everyone_listen_view);
            AppMethodBeat.o(104025);
        }

    }





}
