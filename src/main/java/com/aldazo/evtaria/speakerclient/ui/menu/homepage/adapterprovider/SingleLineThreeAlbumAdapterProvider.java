/*
 * Supplies the home-page list with a single-line, three-album row. createView inflates the row
 * layout, createViewHolder finds the album view once per row, and bindView gives that view the
 * floor bean and the fragment passed at construction. Inflation is routed through the
 * LayoutInflaterAgent aspect: createView builds a join point for the inflate call plus a call
 * object carrying the same arguments, and uses whatever View the around advice returns. The static
 * part describing the call site is created when the class initializes.
 */
package com.aldazo.evtaria.speakerclient.ui.menu.homepage.adapterprovider;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.SpeakerApp;
import com.aldazo.evtaria.speakerclient.base.XYBaseActivityLikeFragment;
import com.aldazo.evtaria.speakerclient.ui.menu.homepage.BaseRecycleViewHolder;
import com.aldazo.evtaria.speakerclient.ui.menu.homepage.ContentFloorData;
import com.aldazo.evtaria.speakerclient.ui.menu.homepage.ItemAdapterDelegate;
import com.aldazo.evtaria.speakerclient.ui.menu.homepage.ModelItem;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view.SingleLineThreeAlbumView;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import layout.inflate.LayoutInflaterAgent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class SingleLineThreeAlbumAdapterProvider implements ItemAdapterDelegate {

    /**
     * Describes the inflate(int, ViewGroup, boolean) call site on LayoutInflater; it is assigned
     * once in initStaticParts and reused by every createView.
     */
    private static JoinPoint.StaticPart inflateStaticPart = null;
    private Context context;
    /**
     * The fragment handed to every album view on bind; unlike the other providers here, this one
     * keeps it. context comes from SpeakerApp.mAppInstance.
     */
    private XYBaseActivityLikeFragment fragment;

    static {
        // initStaticParts runs during class initialization, so inflateStaticPart is already set
        // when the first instance calls createView.
        AppMethodBeat.i(99758);
        initStaticParts();
        AppMethodBeat.o(99758);
    }

    public SingleLineThreeAlbumAdapterProvider(XYBaseActivityLikeFragment fragment) {
        this.fragment = fragment;
        context = SpeakerApp.mAppInstance;
    }

    private static void initStaticParts() {
        AppMethodBeat.i(99764);
        Factory factory = new Factory("SingleLineThreeAlbumAdapterProvider.java",
                SingleLineThreeAlbumAdapterProvider.class);
        // The signature lists the parameter types, their names resource, root and attachToRoot,
        // and the View return type of the intercepted inflate call.
        inflateStaticPart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "inflate", "android.view.LayoutInflater",
                        "int:android.view.ViewGroup:boolean", "resource:root:attachToRoot", "",
                        "android.view.View"), 46);
        AppMethodBeat.o(99764);
    }

    /**
     * Goes through newHolder, so the album view lookup happens only when a row view is created,
     * not on every bind.
     */
    @Override
    public BaseRecycleViewHolder createViewHolder(View view) {
        AppMethodBeat.i(99751);
        SingleLineThreeAlbumViewHolder holder = newHolder(view);
        AppMethodBeat.o(99751);
        return holder;
    }

    /**
     * The cast requires the holder made by createViewHolder; any other holder type throws
     * ClassCastException.
     */
    @Override
    public void bindView(BaseRecycleViewHolder holder, ModelItem data, View view, int position) {
        AppMethodBeat.i(99755);
        bindHolder((SingleLineThreeAlbumViewHolder) holder, data, view, position);
        AppMethodBeat.o(99755);
    }

    /**
     * viewType is not used: the same layout is always inflated, with attachToRoot false, so parent
     * only provides layout params and the view comes back detached.
     */
    @Override
    public View createView(LayoutInflater inflater, int viewType, ViewGroup parent) {
        try {
            AppMethodBeat.i(99741);
            // The join point takes this provider as the caller, the inflater as the target and the
            // boxed layout id, parent and false flag as arguments, mirroring the state array
            // below.
            JoinPoint joinPoint = Factory.makeJP(inflateStaticPart, this, inflater,
                    new Object[]{Conversions.intObject(R.layout.layout_provider_single_line_three_album_view), parent,
                    Conversions.booleanObject(false)});
            LayoutInflaterAgent agent = LayoutInflaterAgent.aspectOf();
            // The slots must stay in the order provider, inflater, layout id, parent, attach flag,
            // join point, the order the package's closure classes unpack.
            Object[] state = {this, inflater,
                    Conversions.intObject(R.layout.layout_provider_single_line_three_album_view), parent,
                    Conversions.booleanObject(false), joinPoint};
            // The around advice's result is used as the row view; a non-View result throws
            // ClassCastException.
            View view = (View) agent.aroundInflate(
                    new SingleLineThreeAlbumAdapterProviderCall(state).linkClosureAndJoinPoint(4112));
            AppMethodBeat.o(99741);
            return view;
        } catch (Throwable throwable) {
            // The around advice may throw checked exceptions; pass them through unchanged.
            throw rethrow(throwable);
        }
    }

    /**
     * Inflates with exactly the arguments given; provider and joinPoint are part of the parameter
     * list only.
     */
    static final View inflateItemView(SingleLineThreeAlbumAdapterProvider provider, LayoutInflater inflater,
            int resource, ViewGroup root, boolean attachToRoot, JoinPoint joinPoint) {
        AppMethodBeat.i(99761);
        View view = inflater.inflate(resource, root, attachToRoot);
        AppMethodBeat.o(99761);
        return view;
    }

    /**
     * Binding is skipped when the holder, the item or its model is null, leaving the album view
     * showing its previous content.
     */
    public void bindHolder(SingleLineThreeAlbumViewHolder itemHolder,
            ModelItem<ContentFloorData.FloorBean> itemModel, View convertView, int position) {
        AppMethodBeat.i(99735);
        if (itemHolder != null
            && itemModel != null
            && itemModel.getModel() != null) {

            // The item arrives as a raw ModelItem from bindView, so a non-FloorBean model throws
            // ClassCastException here.
            ContentFloorData.FloorBean modelListBean = itemModel.getModel();
            itemHolder.albumView.setValue(modelListBean);
            // The fragment is set on every bind, so a reused holder always gets this provider's
            // fragment.
            itemHolder.albumView.setFragment(fragment);
        }
        AppMethodBeat.o(99735);
    }

    public SingleLineThreeAlbumViewHolder newHolder(View convertView) {
        AppMethodBeat.i(99746);
        SingleLineThreeAlbumViewHolder holder = new SingleLineThreeAlbumViewHolder(convertView);
        AppMethodBeat.o(99746);
        return holder;
    }

    /**
     * Throws any Throwable, checked or not, without declaring it: the cast to T is unchecked, and
     * the throw rethrow(...) form in createView needs no return after the catch. The declared
     * RuntimeException is never returned.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Holds the album view looked up once by id in the inflated row layout.
     */
    public static class SingleLineThreeAlbumViewHolder extends BaseRecycleViewHolder {

        private SingleLineThreeAlbumView albumView;

        public SingleLineThreeAlbumViewHolder(@NonNull View itemView) {
            super(itemView);
            AppMethodBeat.i(99711);
            // A null result here, when the layout lacks this id, would make bindHolder fail on
            // setValue.
            albumView = itemView.findViewById(R.id.view_single_line_three_album);
            AppMethodBeat.o(99711);
        }
    }
}
