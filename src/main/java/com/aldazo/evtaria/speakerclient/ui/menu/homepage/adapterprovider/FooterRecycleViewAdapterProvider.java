/*
 * Supplies the list's footer row. It inflates the footer layout, wraps the view in a holder that
 * finds its one text view, and writes either a loading message or an end-of-list message into it.
 * The choice comes from the loading flag, which starts true and is changed through setLoading.
 * Binding remembers the last bound holder, so setLoading can rewrite the text at once. If
 * setLoading is called before any bind, the new text only appears on the next bind. Layout
 * inflation goes through the AspectJ inflater agent rather than calling LayoutInflater directly.
 */
package com.aldazo.evtaria.speakerclient.ui.menu.homepage.adapterprovider;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.SpeakerApp;
import com.aldazo.evtaria.speakerclient.base.XYBaseActivityLikeFragment;
import com.aldazo.evtaria.speakerclient.ui.menu.homepage.BaseRecycleViewHolder;
import com.aldazo.evtaria.speakerclient.ui.menu.homepage.ContentFloorData;
import com.aldazo.evtaria.speakerclient.ui.menu.homepage.ItemAdapterDelegate;
import com.aldazo.evtaria.speakerclient.ui.menu.homepage.ModelItem;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import layout.inflate.LayoutInflaterAgent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class FooterRecycleViewAdapterProvider implements ItemAdapterDelegate {
    private static final String TAG = FooterRecycleViewAdapterProvider.class.getSimpleName();

    private XYBaseActivityLikeFragment fragment;
    private Context context;


    /**
     * Starts true, so a footer bound before any setLoading call shows the loading message.
     */
    private boolean loading = true;

    /**
     * The last holder passed to bindFooterHolder with a non-null model, or null before that. Only
     * one is kept, so a footer bound later replaces it.
     */
    private FooterRecycleViewHolder footerHolder;

    public FooterRecycleViewAdapterProvider(XYBaseActivityLikeFragment fragment) {
        this.fragment = fragment;
        // The context comes from the application-wide instance, not from the fragment.
        this.context = SpeakerApp.mAppInstance;
    }

    @Override
    public void bindView(BaseRecycleViewHolder holder, ModelItem modelItem,
                               View view, int position) {
        // Each i call is paired with an o call that carries the same id, on every path out of the
        // method.
        AppMethodBeat.i(99199);
        // The cast assumes the list hands this provider only holders made by createViewHolder; any
        // other holder type throws ClassCastException. The raw ModelItem is passed on unchecked.
        bindFooterHolder((FooterRecycleViewHolder) holder, modelItem, view, position);
        AppMethodBeat.o(99199);
    }

    @Override
    public BaseRecycleViewHolder createViewHolder(View view) {
        AppMethodBeat.i(99196);
        FooterRecycleViewHolder holder = createFooterHolder(view);
        AppMethodBeat.o(99196);
        return holder;
    }

    public void bindFooterHolder(FooterRecycleViewHolder holder, ModelItem<ContentFloorData.FloorBean> item,
                                 View view, int position) {
        AppMethodBeat.i(99185);
        // A null holder, item or model leaves the row as it was and does not cache the holder.
        if (holder == null || item == null || item.getModel() == null) {
            // The early return still makes the matching o call, so the pair stays balanced.
            AppMethodBeat.o(99185);
            return;
        }

        ContentFloorData.FloorBean floorBean = item.getModel();

        // The holder is cached before its text is set, so setLoading can later update this same
        // row.
        this.footerHolder = holder;

        // These are the same two messages setLoading writes, so the two places must stay in step.
        // For example, loading true gives the loading message and false gives the end-of-list
        // message.
        if (loading) {
            holder.loadMoreText.setText("正在努力加载中...");
        } else {
            holder.loadMoreText.setText("别拉啦！已经到底啦~");
        }
        AppMethodBeat.o(99185);
    }

    // Inflation is routed through the layout inflater aspect.
    @Override
    public View createView(LayoutInflater inflater, int type, ViewGroup parent) {
        try {
            AppMethodBeat.i(99189);
            // Describes the inflate call (layout id, parent, attachToRoot false) as a join point
            // built from the static part set up in initJoinPoints.
            JoinPoint joinPoint = Factory.makeJP(inflateJoinPoint, this, inflater, new Object[]{Conversions.intObject(R.layout.smart_framework_layout_home_page_list_view_fotter), parent, Conversions.booleanObject(false)});
            LayoutInflaterAgent agent = LayoutInflaterAgent.aspectOf();
            // The argument order matches inflateItemView's parameters: provider, inflater, layout
            // id, parent, attachToRoot, then the join point.
            Object[] args = {this, inflater, Conversions.intObject(R.layout.smart_framework_layout_home_page_list_view_fotter), parent, Conversions.booleanObject(false), joinPoint};
            // The agent's around advice gets the closure over these arguments, and its result is
            // the inflated item view.
            View view = (View) agent.aroundInflate(new FooterRecycleViewAdapterProviderClosure(args).linkClosureAndJoinPoint(4112));
            AppMethodBeat.o(99189);
            return view;
        } catch (Throwable throwable) {
            // rethrow lets a checked Throwable from the advice leave this method, which declares
            // none, without wrapping it.
            throw rethrow(throwable);
        }
    }

    static final View inflateItemView(FooterRecycleViewAdapterProvider provider, LayoutInflater inflater, int xmlRecouseId, ViewGroup parent, boolean attachToRoot, JoinPoint joinPoint) {
        AppMethodBeat.i(99207);
        // With attachToRoot false, the view takes its layout params from parent but is not added
        // to it; adding the view is left to the list.
        View view = inflater.inflate(xmlRecouseId, parent, attachToRoot);
        AppMethodBeat.o(99207);
        return view;
    }

    public FooterRecycleViewHolder createFooterHolder(View view) {
        AppMethodBeat.i(99190);
        FooterRecycleViewHolder holder = new FooterRecycleViewHolder(view);
        AppMethodBeat.o(99190);
        return holder;
    }

    public static class FooterRecycleViewHolder extends BaseRecycleViewHolder {

        private TextView loadMoreText;

        public FooterRecycleViewHolder(@NonNull View itemView) {
            super(itemView);
            AppMethodBeat.i(99156);
            // If tv_load_more is missing from the item view, loadMoreText is null and the first
            // bind or setLoading throws.
            this.loadMoreText = (TextView) itemView.findViewById(R.id.tv_load_more);
            AppMethodBeat.o(99156);
        }

    }

    public void setLoading(boolean loading) {
        AppMethodBeat.i(99193);
        this.loading = loading;
        // This is null before the first successful bind; then only the flag is stored, and the
        // next bind shows the matching text.
        if (footerHolder != null) {
            if (this.loading) {
                footerHolder.loadMoreText.setText("正在努力加载中...");
            } else {
                footerHolder.loadMoreText.setText("别拉啦！已经到底啦~");
            }
        }
        AppMethodBeat.o(99193);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast throws the original object unchanged. The RuntimeException return
        // type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }



    /**
     * This must sit above the static block. Field initializers and static blocks run in text
     * order, so a null assignment placed after the block would undo initJoinPoints.
     */
    private static JoinPoint.StaticPart inflateJoinPoint = null;

    private static void initJoinPoints() {
        AppMethodBeat.i(99212);
        Factory factory;
        // The static part records a method-call join point for LayoutInflater.inflate(int,
        // ViewGroup, boolean), with its parameter names and its View return type.
        inflateJoinPoint = (factory = new Factory("FooterRecycleViewAdapterProvider.java", FooterRecycleViewAdapterProvider.class))
                .makeSJP("method-call",
                factory.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup:boolean",
                "resource:root:attachToRoot", "", "android.view.View"), 51);
        AppMethodBeat.o(99212);
    }

    static {
        AppMethodBeat.i(99202);
        // Runs once at class initialization, so inflateJoinPoint is set before any createView call
        // can read it.
        initJoinPoints();
        AppMethodBeat.o(99202);
    }
}
