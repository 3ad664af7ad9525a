/*
 * Supplies the home-page list with the voice-hint board row. createView inflates the row layout,
 * createViewHolder finds the prompt-word view once, and bindView gives that view the floor bean
 * plus a word-click listener built from the bean's style list. As in the sibling providers,
 * inflation passes through the LayoutInflaterAgent aspect's around advice, using a join point
 * built from a static part created once at class initialization.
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
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view.VoicePromptWordView;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.List;

import layout.inflate.LayoutInflaterAgent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class VoiceHintBoardAdapterProvider implements ItemAdapterDelegate {

    /**
     * Static part for the LayoutInflater.inflate(int, ViewGroup, boolean) call; assigned only in
     * initStaticParts and shared by all createView calls.
     */
    private static JoinPoint.StaticPart inflateStaticPart = null;

    static {
        // Class initialization runs initStaticParts, so the static part exists before any instance
        // can inflate.
        AppMethodBeat.i(103850);
        initStaticParts();
        AppMethodBeat.o(103850);
    }

    /**
     * The fragment is not stored, and the context local is never used, so instances hold no state.
     */
    public VoiceHintBoardAdapterProvider(XYBaseActivityLikeFragment fragment) {
        AppMethodBeat.i(103836);
        Context context = SpeakerApp.mAppInstance;
        AppMethodBeat.o(103836);
    }

    private static void initStaticParts() {
        AppMethodBeat.i(103856);
        Factory factory = new Factory("VoiceHintBoardAdapterProvider.java", VoiceHintBoardAdapterProvider.class);
        // The signature names inflate on LayoutInflater with parameters resource, root and
        // attachToRoot returning View, matching the call createView hands to the aspect.
        inflateStaticPart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "inflate", "android.view.LayoutInflater",
                        "int:android.view.ViewGroup:boolean", "resource:root:attachToRoot", "",
                        "android.view.View"), 69);
        AppMethodBeat.o(103856);
    }

    /**
     * Uses newHolder, so the prompt-word view lookup happens once per row view, not on each bind.
     */
    @Override
    public BaseRecycleViewHolder createViewHolder(View view) {
        AppMethodBeat.i(103847);
        VoicePromptHolder holder = newHolder(view);
        AppMethodBeat.o(103847);
        return holder;
    }

    /**
     * Only a VoicePromptHolder, as made by createViewHolder, passes this cast; any other holder
     * throws ClassCastException.
     */
    @Override
    public void bindView(BaseRecycleViewHolder holder, ModelItem data, View view, int position) {
        AppMethodBeat.i(103849);
        bindHolder((VoicePromptHolder) holder, data, view, position);
        AppMethodBeat.o(103849);
    }

    /**
     * viewType is ignored; the same layout is always inflated with attachToRoot false, so parent
     * only lends layout params and the returned view is unattached.
     */
    @Override
    public View createView(LayoutInflater inflater, int viewType, ViewGroup parent) {
        try {
            AppMethodBeat.i(103843);
            // The join point carries this provider as caller, the inflater as target and the boxed
            // layout id, parent and false flag as arguments, the same values stored in the state
            // array.
            JoinPoint joinPoint = Factory.makeJP(inflateStaticPart, this, inflater,
                    new Object[]{Conversions.intObject(R.layout.voice_hint_view_layout), parent,
                    Conversions.booleanObject(false)});
            LayoutInflaterAgent agent = LayoutInflaterAgent.aspectOf();
            // The slot order provider, inflater, layout id, parent, attach flag, join point is the
            // one the closure classes in this package unpack.
            Object[] state = {this, inflater, Conversions.intObject(R.layout.voice_hint_view_layout), parent,
                    Conversions.booleanObject(false), joinPoint};
            // Whatever the around advice returns is cast to View and used as the row; a non-View
            // result throws ClassCastException.
            View view = (View) agent.aroundInflate(
                    new VoiceHintBoardAdapterProviderCall(state).linkClosureAndJoinPoint(4112));
            AppMethodBeat.o(103843);
            return view;
        } catch (Throwable throwable) {
            // The around advice may throw checked exceptions; pass them through unchanged.
            throw rethrow(throwable);
        }
    }

    /**
     * Inflates with the given resource, root and flag; provider and joinPoint are accepted but not
     * read.
     */
    static final View inflateItemView(VoiceHintBoardAdapterProvider provider, LayoutInflater inflater,
            int resource, ViewGroup root, boolean attachToRoot, JoinPoint joinPoint) {
        AppMethodBeat.i(103852);
        View view = inflater.inflate(resource, root, attachToRoot);
        AppMethodBeat.o(103852);
        return view;
    }

    /**
     * With a null holder, item or model nothing is bound, so the prompt-word view keeps its old
     * value and listener.
     */
    public void bindHolder(VoicePromptHolder itemHolder, ModelItem<ContentFloorData.FloorBean> itemModel,
            View convertView, int position) {
        AppMethodBeat.i(103840);
        if (itemHolder != null
            && itemModel != null
            && itemModel.getModel() != null) {

            // A model that is not a FloorBean throws ClassCastException here, because bindView
            // passes the item as a raw ModelItem.
            ContentFloorData.FloorBean bean = itemModel.getModel();
            // getStyle's result is cast to a raw List: a non-List value throws ClassCastException,
            // while null passes through to the listener.
            List style = (List) bean.getStyle();

            itemHolder.promptWordView.setValue(bean);

            // The listener is built on each bind from this provider, the current bean, its style
            // list and the holder.
            itemHolder.promptWordView.setOnClickWordListener(new VoiceHintItemListener(this, style, bean, itemHolder));
        }
        AppMethodBeat.o(103840);
    }

    public VoicePromptHolder newHolder(View convertView) {
        AppMethodBeat.i(103844);
        VoicePromptHolder holder = new VoicePromptHolder(convertView);
        AppMethodBeat.o(103844);
        return holder;
    }

    /**
     * Rethrows any Throwable, checked ones included, without declaring it: the cast to T is
     * unchecked, and because createView writes throw rethrow(...) no return is needed after the
     * catch.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Caches the prompt-word view found by id in the inflated row layout.
     */
    public static class VoicePromptHolder extends BaseRecycleViewHolder {

        VoicePromptWordView promptWordView;

        public VoicePromptHolder(@NonNull View itemView) {
            super(itemView);
            AppMethodBeat.i(103826);
            // If the layout has no view with this id, findViewById returns null and bindHolder
            // would then fail on setValue.
            promptWordView = itemView.findViewById(R.id.voice_prompt_word_view);
            AppMethodBeat.o(103826);
        }
    }
}
