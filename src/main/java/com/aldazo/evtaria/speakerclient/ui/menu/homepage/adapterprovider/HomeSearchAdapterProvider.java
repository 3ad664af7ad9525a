/*
 * Supplies the search-bar row of the list. createView inflates the search layout through the
 * AspectJ inflater agent, and createViewHolder wraps the view in a holder that finds the
 * HomeSearchView. bindHolder gives that view the row's SearchModel and then its view type. The
 * provider holds no per-row state, so each bind depends only on the holder and item passed in.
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
import com.aldazo.evtaria.speakerclient.ui.menu.homepage.ItemAdapterDelegate;
import com.aldazo.evtaria.speakerclient.ui.menu.homepage.ModelItem;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.model.SearchModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view.HomeSearchView;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import layout.inflate.LayoutInflaterAgent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class HomeSearchAdapterProvider implements ItemAdapterDelegate {
    public HomeSearchAdapterProvider(XYBaseActivityLikeFragment fragment) {
        AppMethodBeat.i(99389);
        Context context = SpeakerApp.mAppInstance;
        AppMethodBeat.o(99389);
    }

    @Override
    public void bindView(BaseRecycleViewHolder holder, ModelItem modelItem,
                               View view, int position) {
        AppMethodBeat.i(99410);
        // The cast assumes only holders from createViewHolder reach here; another holder type
        // throws ClassCastException. The raw ModelItem goes on unchecked.
        bindHolder((HomeSearchHolder) holder, modelItem, view, position);
        AppMethodBeat.o(99410);
    }

    @Override
    public BaseRecycleViewHolder createViewHolder(View view) {
        AppMethodBeat.i(99406);
        HomeSearchHolder holder = createHolder(view);
        AppMethodBeat.o(99406);
        return holder;
    }

    public void bindHolder(HomeSearchHolder holder, ModelItem<SearchModel> item,
                           View view, int position) {
        AppMethodBeat.i(99393);
        // A null holder, item or model leaves the search view unchanged. The o call keeps the pair
        // balanced on this path.
        if (holder == null || item == null || item.getModel() == null) {
            AppMethodBeat.o(99393);
            return;
        }
        SearchModel itemModel = item.getModel();
        // The type is set after the value on every bind, so a recycled view always ends up with
        // type 1, whatever it showed before.
        holder.searchView.setValue(itemModel);
        holder.searchView.setSearchViewType(1);
        AppMethodBeat.o(99393);
    }

    // Inflation is routed through the layout inflater aspect.
    @Override
    public View createView(LayoutInflater inflater, int type, ViewGroup parent) {
        try {
            AppMethodBeat.i(99400);
            // The join point describes inflating layout_privider_home_search_view into parent with
            // attachToRoot false, built from the static part in initJoinPoints.
            JoinPoint joinPoint = Factory.makeJP(inflateJoinPoint, this, inflater, new Object[]{Conversions.intObject(R.layout.layout_privider_home_search_view), parent, Conversions.booleanObject(false)});
            LayoutInflaterAgent agent = LayoutInflaterAgent.aspectOf();
            // Same order as inflateItemView's parameters, with the join point appended last.
            Object[] args = {this, inflater, Conversions.intObject(R.layout.layout_privider_home_search_view), parent, Conversions.booleanObject(false), joinPoint};
            // The inflater agent's around advice takes the closure over these arguments and
            // returns the row view.
            View view = (View) agent.aroundInflate(new HomeSearchAdapterProviderCall(args).linkClosureAndJoinPoint(4112));
            AppMethodBeat.o(99400);
            return view;
        } catch (Throwable throwable) {
            // Lets any Throwable from the advice leave unwrapped, though this method declares
            // none.
            throw rethrow(throwable);
        }
    }

    static final View inflateItemView(HomeSearchAdapterProvider provider, LayoutInflater inflater, int xmlRecouseId, ViewGroup parent, boolean attachToRoot, JoinPoint joinPoint) {
        AppMethodBeat.i(99418);
        // With attachToRoot false, the view takes parent's layout params but is not added to
        // parent.
        View view = inflater.inflate(xmlRecouseId, parent, attachToRoot);
        AppMethodBeat.o(99418);
        return view;
    }

    public HomeSearchHolder createHolder(View view) {
        AppMethodBeat.i(99404);
        HomeSearchHolder holder = new HomeSearchHolder(view);
        AppMethodBeat.o(99404);
        return holder;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast throws the original object; the return type only lets callers write
        // throw rethrow(...).
        throw (T) thrown;
    }

    public static class HomeSearchHolder extends BaseRecycleViewHolder {

        HomeSearchView searchView;

        public HomeSearchHolder(@NonNull View itemView) {
            super(itemView);
            AppMethodBeat.i(99381);
            // The cast needs home_search_view in the item view to be a HomeSearchView; another
            // type fails when the holder is created.
            this.searchView = (HomeSearchView) itemView.findViewById(R.id.home_search_view);
            AppMethodBeat.o(99381);
        }
    }


    /**
     * This is declared before the static block, so its null initializer runs first and
     * initJoinPoints then sets it.
     */
    private static JoinPoint.StaticPart inflateJoinPoint = null;

    private static void initJoinPoints() {
        AppMethodBeat.i(99425);
        Factory factory;
        // The static part describes a method-call join point for LayoutInflater.inflate with int,
        // ViewGroup and boolean parameters, returning View.
        inflateJoinPoint = (factory = new Factory("HomeSearchAdapterProvider.java", HomeSearchAdapterProvider.class))
                .makeSJP("method-call",
                factory.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup:boolean",
                "resource:root:attachToRoot", "", "android.view.View"), 46);
        AppMethodBeat.o(99425);
    }

    static {
        AppMethodBeat.i(99414);
        // Runs once at class initialization, so createView never sees a null static part.
        initJoinPoints();
        AppMethodBeat.o(99414);
    }
}
