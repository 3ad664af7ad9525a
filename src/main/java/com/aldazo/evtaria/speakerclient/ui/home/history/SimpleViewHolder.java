/*
 * Builds and binds plain text card rows of the history list. from() takes the view in the static
 * cachedView slot, inflating one through createView when the slot is empty, then wraps it and
 * clears the slot. createView routes LayoutInflater.inflate through LayoutInflaterAgent's
 * around-advice with a SimpleViewInflater closure that calls inflateView. bindViews looks up views
 * and hides decorations, and it must come before bindItem, which shows or hides the response text.
 */
package com.aldazo.evtaria.speakerclient.ui.home.history;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.aldazo.evtaria.speakerclient.R;
import com.sdk.orion.bean.XYSpeakerHistory;
import com.sdk.orion.utils.Constant;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import layout.inflate.LayoutInflaterAgent;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * View holder for plain text cards. Each instance holds its own rootView and boxIcon.
 */
public class SimpleViewHolder {
    /**
     * The inflate-call signature, built once at class load and shared by every join point.
     */
    private static JoinPoint.StaticPart ajc$staticPart = null;

    private ImageView boxIcon;
    private Context context;
    protected TextView boxText;
    protected RelativeLayout responseLayout;
    /**
     * The view this holder binds.
     */
    private View rootView;
    /**
     * Set by createView; from() hands it to the new holder and clears it.
     */
    private static View cachedView;


    static {
        AppMethodBeat.i(88851);
        // Runs at class load, so the static part is set before any createView.
        ajc$preClinit();
        AppMethodBeat.o(88851);
    }

    protected SimpleViewHolder(View rootView) {
        AppMethodBeat.i(88833);
        this.rootView = rootView;
        this.context = rootView.getContext();
        AppMethodBeat.o(88833);
    }

    public static SimpleViewHolder from(ViewGroup viewGroup) throws Throwable {
        AppMethodBeat.i(88837);
        // Reuses a view left in the slot by a direct createView call instead of inflating again.
        if(cachedView == null){
            cachedView = createView(viewGroup);
        }
        SimpleViewHolder simpleViewHolder = new SimpleViewHolder(cachedView);
        // Clearing the slot keeps the next holder from binding the same view.
        cachedView = null;
        AppMethodBeat.o(88837);
        return simpleViewHolder;
    }

    private static void ajc$preClinit() {
        AppMethodBeat.i(88856);
        Factory factory = new Factory("OrionHistorySimpleVHome.java", SimpleViewHolder.class);
        ajc$staticPart = factory.makeSJP("method-call", factory.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup:boolean", "resource:root:attachToRoot", "", "android.view.View"), 49);
        AppMethodBeat.o(88856);
    }

    /**
     * Inflates the text item layout through LayoutInflaterAgent without attaching it to viewGroup.
     * The result also replaces the static cachedView.
     */
    public static View createView(ViewGroup viewGroup) throws Throwable {
        AppMethodBeat.i(88841);
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        // attachToRoot is false, so the parent supplies layout params but the view is not added to
        // it.
        JoinPoint joinPoint = Factory.makeJP(ajc$staticPart, null, from, new Object[]{Conversions.intObject(R.layout.orion_sdk_history_item_text), viewGroup, Conversions.booleanObject(false)});
        // The view arrives only through the closure's run(), which calls inflateView.
        cachedView = (View) LayoutInflaterAgent.aspectOf().aroundInflate(new SimpleViewInflater(new Object[]{from, Conversions.intObject(R.layout.orion_sdk_history_item_text), viewGroup, Conversions.booleanObject(false), joinPoint}).linkClosureAndJoinPoint(16));
        View view = cachedView;
        AppMethodBeat.o(88841);
        return view;
    }

    /**
     * A plain inflate; the join point is accepted only to match the closure's argument order.
     */
    static final View inflateView(LayoutInflater layoutInflater, int i, ViewGroup viewGroup, boolean z, JoinPoint joinPoint) {
        AppMethodBeat.i(88853);
        View inflate = layoutInflater.inflate(i, viewGroup, z);
        AppMethodBeat.o(88853);
        return inflate;
    }

    public void bindViews(){
        AppMethodBeat.i(88843);
        boxIcon = rootView.findViewById(R.id.box_icon);
        boxText = rootView.findViewById(R.id.box_text);
        responseLayout = rootView.findViewById(R.id.response_layout);
        // Each tweak below sits in its own try, so a layout lacking an id only logs the failure
        // and the remaining tweaks still run. The three lookups above are not guarded.
        try {
            // Set the card background transparent.
            rootView.findViewById(R.id.response_text_layout).setBackgroundResource(R.color.transparent);
        }catch (Exception e){
            e.printStackTrace();
        }

        try {
            // Hide the user voice part.
            rootView.findViewById(R.id.history_item_user_voice_id).setVisibility(View.GONE);
        }catch (Exception e){
            e.printStackTrace();
        }

        // Both error views share one try, so if the first is missing the second is not hidden.
        try {
            rootView.findViewById(R.id.response_error).setVisibility(View.GONE);
            rootView.findViewById(R.id.response_error_img).setVisibility(View.GONE);
        }catch (Exception e){
            e.printStackTrace();
        }
        AppMethodBeat.o(88843);
    }

    public void bindItem(@Nullable XYSpeakerHistory.ListBean item) {
        AppMethodBeat.i(88847);
        // A null item leaves the row exactly as an earlier bind left it.
        if( item == null ){
            AppMethodBeat.o(88847);
            return;
        }

        // Assumes a non-null response. A missing card, or text that is null or empty, hides the
        // whole response layout; old text then stays in boxText but is not shown.
        if (item.getResponse().getCard() == null || TextUtils.isEmpty(item.getResponse().getCard().getText())){
            responseLayout.setVisibility(View.GONE);
        }else {
            boxText.setText(item.getResponse().getCard().getText());
            responseLayout.setVisibility(View.VISIBLE);
        }

        // The icon loads only when a personality name exists. The launcher drawable stands in when
        // the load fails or the source is null.
        if ( Constant.getPersonalityName() != null ){
            Glide.with(context).load( Constant.getPersonalityIcon() ).error(R.drawable.ic_launcher_xy).fallback(R.drawable.ic_launcher_xy).into(boxIcon);
        }
        AppMethodBeat.o(88847);
    }

}
