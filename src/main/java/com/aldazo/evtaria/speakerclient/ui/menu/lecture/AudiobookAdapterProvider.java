/*
 * Supplies the list row for audiobook floors on the VIP page. It inflates the audiobook layout,
 * wraps it in a holder that finds the VIPAudiobookView, and binds a FloorModel to that view.
 * createView does not call inflate directly: it packs the arguments into an
 * AudiobookInflateClosure and passes it to LayoutInflaterAgent's around advice, which can run the
 * closure to reach inflateAudiobookView. The static join-point description is built at class load,
 * so it already exists when createView runs.
 */
package com.aldazo.evtaria.speakerclient.ui.menu.lecture;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.base.XYBaseActivityLikeFragment;
import com.aldazo.evtaria.speakerclient.ui.menu.homepage.EmptyPlaceholder;
import com.aldazo.evtaria.speakerclient.ui.menu.homepage.ItemWrapper;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip.VIPFloorModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view.VIPAudiobookView;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import layout.inflate.LayoutInflaterAgent;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class AudiobookAdapterProvider implements com.aldazo.evtaria.speakerclient.ui.menu.homepage.ItemViewDelegate {
    private Context context;
    private XYBaseActivityLikeFragment fragment;
    /**
     * Describes the LayoutInflater.inflate(int, ViewGroup, boolean) call for the join points made
     * in createView; it is set once by initAspectFactory.
     */
    private static JoinPoint.StaticPart aspectFactory = null;

    static {
        AppMethodBeat.i(103895);
        AudiobookAdapterProvider.initAspectFactory();
        AppMethodBeat.o(103895);
    }

    private static void initAspectFactory() {
        AppMethodBeat.i(103899);
        Factory factory = new Factory("AudiobookAdapterProvider.java", AudiobookAdapterProvider.class);
        aspectFactory = factory.makeSJP("method-call", factory.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup:boolean", "resource:root:attachToRoot", "", "android.view.View"), 37);
        AppMethodBeat.o(103899);
    }

    public AudiobookAdapterProvider(Context context2, XYBaseActivityLikeFragment xYBaseActivityLikeFragment) {
        this.context = context2;
        this.fragment = xYBaseActivityLikeFragment;
    }

    @Override
    public void bindView(EmptyPlaceholder emptyPlaceholder, ItemWrapper itemWrapper, View view, int i) {
        AppMethodBeat.i(103894);
        // The holder is cast without a check, so it must come from this provider's
        // createViewHolder.
        bindData((AudiobookViewHolder) emptyPlaceholder, itemWrapper, view, i);
        AppMethodBeat.o(103894);
    }

    @Override
    public EmptyPlaceholder createViewHolder(View view) {
        AppMethodBeat.i(103893);
        AudiobookViewHolder holder = createHolder(view);
        AppMethodBeat.o(103893);
        return holder;
    }

    public void bindData(AudiobookViewHolder audiobookHolder, ItemWrapper<VIPFloorModel.FloorModel> itemWrapper, View view, int i) {
        AppMethodBeat.i(103884);
        // A null holder, wrapper or model leaves the row unchanged.
        if (audiobookHolder == null || itemWrapper == null || itemWrapper.getModel() == null) {
            AppMethodBeat.o(103884);
            return;
        }
        com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip.VIPFloorModel.FloorModel model = itemWrapper.getModel();
        audiobookHolder.audiobookView.setValue(model);
        // The pull-to-refresh flag set by VipFloorCallback is cleared after setValue has received
        // the model. Only the first bind after a refresh sees true; later rebinds while scrolling
        // see false.
        model.setPullToRefresh(false);
        AppMethodBeat.o(103884);
    }

    @Override
    public View createView(LayoutInflater layoutInflater, int i, ViewGroup viewGroup) {
        try {
            AppMethodBeat.i(103887);
            JoinPoint makeJP = Factory.makeJP(aspectFactory, this, layoutInflater, new Object[]{Conversions.intObject(R.layout.layout_adapter_provider_audiobook), viewGroup, Conversions.booleanObject(false)});
            LayoutInflaterAgent instance = LayoutInflaterAgent.aspectOf();
            // The slot order here (provider, inflater, boxed layout id, parent, boxed false, join
            // point) must match the indices AudiobookInflateClosure reads. Passing false keeps the
            // inflated row detached so the list can attach it itself.
            Object[] state = {this, layoutInflater, Conversions.intObject(R.layout.layout_adapter_provider_audiobook), viewGroup, Conversions.booleanObject(false), makeJP};
            AudiobookInflateClosure audiobookInflateClosure = new AudiobookInflateClosure(state);
            View aroundInflate = (View) instance.aroundInflate(audiobookInflateClosure.linkClosureAndJoinPoint(4112));
            AppMethodBeat.o(103887);
            return aroundInflate;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    static final View inflateAudiobookView(AudiobookAdapterProvider $this, LayoutInflater layoutInflater, int i, ViewGroup viewGroup, boolean z, JoinPoint joinPoint) {
        AppMethodBeat.i(103898);
        View inflate = layoutInflater.inflate(i, viewGroup, z);
        AppMethodBeat.o(103898);
        return inflate;
    }

    public AudiobookViewHolder createHolder(View view) {
        AppMethodBeat.i(103891);
        AudiobookViewHolder audiobookViewHolder = new AudiobookViewHolder(view);
        AppMethodBeat.o(103891);
        return audiobookViewHolder;
    }

    /**
     * Rethrows any Throwable unchanged, checked ones included, because the cast to the type
     * parameter is unchecked; the RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
        throw (T) x;
    }

    static class AudiobookViewHolder extends com.aldazo.evtaria.speakerclient.ui.menu.homepage.EmptyPlaceholder {
        VIPAudiobookView audiobookView;

        AudiobookViewHolder(View view) {
            AppMethodBeat.i(103872);
            // Looks up vip_audiobook_view once per inflated row, so bindData does not search the
            // view tree again.
            this.audiobookView = (VIPAudiobookView) view.findViewById(R.id.vip_audiobook_view);
            AppMethodBeat.o(103872);
        }
    }
}
