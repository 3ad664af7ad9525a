/*
 * Supplies the home-page list with its secondary-classification row. createView inflates the row
 * layout, createViewHolder wraps the view in a holder that finds the classification view once, and
 * bindView passes the row's floor bean to that view. Inflation goes through the
 * LayoutInflaterAgent aspect: createView builds a join point for the inflate call and hands the
 * aspect's around advice a call object carrying the same arguments. The join point's static part
 * is built once, when the class is initialized, before any createView call.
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
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view.SecondaryClassificationView;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import layout.inflate.LayoutInflaterAgent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * 二级分类item Provider
 */
public class SecondaryClassificationAdapterProvider implements ItemAdapterDelegate {

    /**
     * Describes the LayoutInflater.inflate(int, ViewGroup, boolean) call site; it is set only by
     * initStaticParts and shared by every createView call.
     */
    private static JoinPoint.StaticPart inflateStaticPart = null;

    static {
        // Running initStaticParts during class initialization guarantees inflateStaticPart is
        // non-null before any instance exists to call createView.
        AppMethodBeat.i(99681);
        initStaticParts();
        AppMethodBeat.o(99681);
    }

    /**
     * Neither the fragment nor the application context is kept, so instances carry no state of
     * their own.
     */
    public SecondaryClassificationAdapterProvider(XYBaseActivityLikeFragment fragment) {
        AppMethodBeat.i(99660);
        Context context = SpeakerApp.mAppInstance;
        AppMethodBeat.o(99660);
    }

    private static void initStaticParts() {
        AppMethodBeat.i(99686);
        Factory factory = new Factory("SecondaryClassificationAdapterProvider.java",
                SecondaryClassificationAdapterProvider.class);
        // The signature names the inflate method of LayoutInflater with parameters resource, root
        // and attachToRoot and a View return type, matching the call that createView routes
        // through the aspect.
        inflateStaticPart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "inflate", "android.view.LayoutInflater",
                        "int:android.view.ViewGroup:boolean", "resource:root:attachToRoot", "",
                        "android.view.View"), 47);
        AppMethodBeat.o(99686);
    }

    /**
     * Delegates to newHolder, so the findViewById lookup runs once per created row view instead of
     * on every bind.
     */
    @Override
    public BaseRecycleViewHolder createViewHolder(View view) {
        AppMethodBeat.i(99675);
        SecondaryClassificationHolder holder = newHolder(view);
        AppMethodBeat.o(99675);
        return holder;
    }

    /**
     * The holder must be the one createViewHolder produced; any other BaseRecycleViewHolder
     * subtype throws ClassCastException in the cast below.
     */
    @Override
    public void bindView(BaseRecycleViewHolder holder, ModelItem data, View view, int position) {
        AppMethodBeat.i(99677);
        bindHolder((SecondaryClassificationHolder) holder, data, view, position);
        AppMethodBeat.o(99677);
    }

    /**
     * viewType is ignored: this provider always inflates the same layout, and attachToRoot is
     * false, so the parent only supplies layout params and the returned view is not yet attached.
     */
    @Override
    public View createView(LayoutInflater inflater, int viewType, ViewGroup parent) {
        try {
            AppMethodBeat.i(99669);
            // The join point records this provider as the caller and the inflater as the target,
            // with the boxed layout id, parent and false flag as arguments, the same values that
            // go into the state array below.
            JoinPoint joinPoint = Factory.makeJP(inflateStaticPart, this, inflater,
                    new Object[]{Conversions.intObject(R.layout.secondary_classification_view_layout), parent,
                    Conversions.booleanObject(false)});
            LayoutInflaterAgent agent = LayoutInflaterAgent.aspectOf();
            // The six slots follow the order the closure classes in this package read: provider,
            // inflater, layout id, parent, attach flag, join point.
            Object[] state = {this, inflater, Conversions.intObject(R.layout.secondary_classification_view_layout),
                    parent, Conversions.booleanObject(false), joinPoint};
            // The advice's return value becomes the row view; a result that is not a View throws
            // ClassCastException here.
            View view = (View) agent.aroundInflate(
                    new SecondaryClassificationAdapterProviderCall(state).linkClosureAndJoinPoint(4112));
            AppMethodBeat.o(99669);
            return view;
        } catch (Throwable throwable) {
            // The around advice may throw checked exceptions; pass them through unchanged.
            throw rethrow(throwable);
        }
    }

    /**
     * Performs the real inflation with the given arguments; provider and joinPoint are accepted
     * alongside them but not read.
     */
    static final View inflateItemView(SecondaryClassificationAdapterProvider provider, LayoutInflater inflater,
            int resource, ViewGroup root, boolean attachToRoot, JoinPoint joinPoint) {
        AppMethodBeat.i(99682);
        View view = inflater.inflate(resource, root, attachToRoot);
        AppMethodBeat.o(99682);
        return view;
    }

    /**
     * When the holder, the item or its model is null, nothing is set, so the classification view
     * keeps whatever it last displayed.
     */
    public void bindHolder(SecondaryClassificationHolder itemHolder,
            ModelItem<ContentFloorData.FloorBean> itemModel, View convertView, int position) {
        AppMethodBeat.i(99666);
        if (itemHolder != null
            && itemModel != null
            && itemModel.getModel() != null) {

            // bindView passes a raw ModelItem, so a model that is not a FloorBean is only caught
            // here, as a ClassCastException.
            ContentFloorData.FloorBean bean = itemModel.getModel();
            itemHolder.classificationView.setValue(bean);
        }
        AppMethodBeat.o(99666);
    }

    public SecondaryClassificationHolder newHolder(View convertView) {
        AppMethodBeat.i(99670);
        SecondaryClassificationHolder holder = new SecondaryClassificationHolder(convertView);
        AppMethodBeat.o(99670);
        return holder;
    }

    /**
     * Lets createView rethrow any Throwable, checked ones included, without declaring it: the cast
     * to T is unchecked and does nothing at run time, and writing throw rethrow(...) means no
     * return is needed after the catch. No RuntimeException is ever actually returned.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Caches the classification view found by id in the inflated row layout.
     */
    public static class SecondaryClassificationHolder extends BaseRecycleViewHolder {

        SecondaryClassificationView classificationView;

        public SecondaryClassificationHolder(@NonNull View itemView) {
            super(itemView);
            AppMethodBeat.i(99651);
            // findViewById returns null if the layout lacks this id, and bindHolder would then
            // fail on setValue.
            classificationView = itemView.findViewById(R.id.secondaryClassificationView);
            AppMethodBeat.o(99651);
        }
    }
}
