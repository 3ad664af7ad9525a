/*
 * Supplies the guess-you-like floor row. createView inflates its layout through the AspectJ
 * inflater agent, and createViewHolder wraps the view in a Holder that looks up the floor view.
 * bindView then casts the holder and hands the row's FloorBean model to that view. The provider
 * keeps no instance state, so one instance can bind any number of rows; all per-row data lives in
 * the holder and the model.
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
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view.GuessYouLikeView;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import layout.inflate.LayoutInflaterAgent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class GuessYouLikeAdapterProvider implements ItemAdapterDelegate {
    public GuessYouLikeAdapterProvider(XYBaseActivityLikeFragment fragment) {
        AppMethodBeat.i(99246);
        Context context = SpeakerApp.mAppInstance;
        AppMethodBeat.o(99246);
    }

    @Override
    public void bindView(BaseRecycleViewHolder holder, ModelItem modelItem, View view, int position) {
        AppMethodBeat.i(99266);
        // The cast assumes only holders from createViewHolder reach this provider; another holder
        // type throws ClassCastException. The raw ModelItem goes on unchecked.
        bindHolder((Holder) holder, modelItem, view, position);
        AppMethodBeat.o(99266);
    }

    @Override
    public BaseRecycleViewHolder createViewHolder(View view) {
        AppMethodBeat.i(99261);
        Holder holder = createHolder(view);
        AppMethodBeat.o(99261);
        return holder;
    }

    public void bindHolder(Holder holder, ModelItem<ContentFloorData.FloorBean> item,
                           View view, int position) {
        AppMethodBeat.i(99251);
        // A null holder, item or model leaves the row untouched. The o call before returning keeps
        // it paired with the i call above.
        if (holder == null || item == null || item.getModel() == null) {
            AppMethodBeat.o(99251);
            return;
        }
        ContentFloorData.FloorBean model = item.getModel();
        // The whole FloorBean goes to the view's setValue, which decides how it is drawn. Unlike
        // the footer provider, no holder is cached, so rows change only when they are bound.
        holder.floorView.setValue(model);
        AppMethodBeat.o(99251);
    }

    // Inflation is routed through the layout inflater aspect.
    @Override
    public View createView(LayoutInflater inflater, int type, ViewGroup parent) {
        try {
            AppMethodBeat.i(99256);
            // The join point describes inflating home_guess_like_view_layout into parent with
            // attachToRoot false, using the static part from initJoinPoints.
            JoinPoint joinPoint = Factory.makeJP(inflateJoinPoint, this, inflater, new Object[]{Conversions.intObject(R.layout.home_guess_like_view_layout), parent, Conversions.booleanObject(false)});
            LayoutInflaterAgent agent = LayoutInflaterAgent.aspectOf();
            // Same order as inflateItemView's parameters, with the join point last.
            Object[] args = {this, inflater, Conversions.intObject(R.layout.home_guess_like_view_layout), parent, Conversions.booleanObject(false), joinPoint};
            // The inflater agent's around advice gets the closure over these arguments and returns
            // the item view.
            View view = (View) agent.aroundInflate(new GuessYouLikeAdapterProviderClosure(args).linkClosureAndJoinPoint(4112));
            AppMethodBeat.o(99256);
            return view;
        } catch (Throwable throwable) {
            // Any Throwable, checked or not, is passed on unwrapped.
            throw rethrow(throwable);
        }
    }

    static final View inflateItemView(GuessYouLikeAdapterProvider provider, LayoutInflater inflater, int xmlRecouseId, ViewGroup parent, boolean attachToRoot, JoinPoint joinPoint) {
        AppMethodBeat.i(99274);
        // With attachToRoot false, the view takes parent's layout params but is not added to
        // parent.
        View view = inflater.inflate(xmlRecouseId, parent, attachToRoot);
        AppMethodBeat.o(99274);
        return view;
    }

    public Holder createHolder(View view) {
        AppMethodBeat.i(99258);
        Holder holder = new Holder(view);
        AppMethodBeat.o(99258);
        return holder;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast throws the original object; the return type only lets callers write
        // throw rethrow(...).
        throw (T) thrown;
    }

    public static class Holder extends BaseRecycleViewHolder {

        GuessYouLikeView floorView;

        public Holder(@NonNull View itemView) {
            super(itemView);
            AppMethodBeat.i(99234);
            // The cast needs layout_floor in the item view to be a GuessYouLikeView; any other
            // type fails here, when the holder is created rather than at bind time.
            this.floorView = (GuessYouLikeView) itemView.findViewById(R.id.layout_floor);
            AppMethodBeat.o(99234);
        }
    }


    /**
     * This is declared before the static block so that its null initializer runs first and
     * initJoinPoints then sets it.
     */
    private static JoinPoint.StaticPart inflateJoinPoint = null;

    private static void initJoinPoints() {
        AppMethodBeat.i(99279);
        Factory factory;
        // The static part describes a method-call join point for LayoutInflater.inflate with int,
        // ViewGroup and boolean parameters.
        inflateJoinPoint = (factory = new Factory("GuessYouLikeAdapterProvider.java", GuessYouLikeAdapterProvider.class))
                .makeSJP("method-call",
                factory.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup:boolean",
                "resource:root:attachToRoot", "", "android.view.View"), 45);
        AppMethodBeat.o(99279);
    }

    static {
        AppMethodBeat.i(99269);
        // Runs once when the class is initialized, before any instance can call createView.
        initJoinPoints();
        AppMethodBeat.o(99269);
    }
}
