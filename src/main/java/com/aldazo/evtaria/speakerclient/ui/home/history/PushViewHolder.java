/*
 * Builds and binds image push card rows of the history list. from() takes the view in the static
 * rootView slot, inflating one through createView when the slot is empty, then wraps it and clears
 * the slot. createView sends LayoutInflater.inflate through LayoutInflaterAgent's around-advice
 * using a PushViewInflater closure that calls inflateView. bindViews must run before bindItem,
 * which shows the image, reports the item and attaches a PushItemClickListener carrying it.
 */
package com.aldazo.evtaria.speakerclient.ui.home.history;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.aldazo.evtaria.speakerclient.R;
import com.sdk.orion.bean.XYSpeakerHistory;
import com.sdk.orion.ui.baselibrary.infoc.EduUserReport;
import com.sdk.orion.utils.Constant;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

import layout.inflate.LayoutInflaterAgent;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * View holder for image push cards in the history list. Each instance binds its own inflated
 * view.
 */
public class PushViewHolder {
    /**
     * The signature of the inflate call, built once in the static initializer and reused for each
     * join point.
     */
    private static JoinPoint.StaticPart ajc$staticPart = null;

    private ImageView autoScaleIcon;
    private ImageView boxIcon;
    private TextView boxText;
    private Context context;

    private ImageView imageView;
    private TextView voiceTime;
    private DateFormat dateFormat;
    /**
     * Holds the view most recently inflated by createView until from() hands it to a holder.
     */
    private static View rootView;
    private View itemView;

    static {
        AppMethodBeat.i(88807);
        // Runs at class load, so the static part exists before createView makes a join point.
        ajc$preClinit();
        AppMethodBeat.o(88807);
    }

    /**
     * rootView and its Context are kept. The date pattern is "yyyy-MM-dd HH:mm".
     */
    protected PushViewHolder(View rootView) {
        AppMethodBeat.i(88782);
        this.dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        this.context = rootView.getContext();
        this.itemView = rootView;
        AppMethodBeat.o(88782);
    }

    // Gives PushItemClickListener access to the private card check.
    static boolean performCheckCard(PushViewHolder holder, XYSpeakerHistory.ListBean item) {
        AppMethodBeat.i(88804);
        boolean checked = holder.checkCard(item);
        AppMethodBeat.o(88804);
        return checked;
    }

    private boolean checkCard(XYSpeakerHistory.ListBean item) {
        AppMethodBeat.i(88801);
        item.getResponse().getCard();
        AppMethodBeat.o(88801);
        return false;
    }

    public static PushViewHolder from(ViewGroup viewGroup) throws Throwable {
        AppMethodBeat.i(88784);
        // A view left in the slot by a direct createView call is taken here instead of inflating
        // another.
        if(rootView == null){
            rootView = createView(viewGroup);
        }
        PushViewHolder pushViewHolder = new PushViewHolder(rootView);
        // Emptying the slot stops the next holder from sharing this view.
        rootView = null;
        AppMethodBeat.o(88784);
        return pushViewHolder;
    }

    private static void ajc$preClinit() {
        AppMethodBeat.i(88812);
        Factory factory = new Factory("OrionHistoryPushVHome.java", PushViewHolder.class);
        ajc$staticPart = factory.makeSJP("method-call", factory.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup:boolean", "resource:root:attachToRoot", "", "android.view.View"), 61);
        AppMethodBeat.o(88812);
    }

    public static View createView(ViewGroup viewGroup) throws Throwable {
        AppMethodBeat.i(88787);
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        // attachToRoot is false, so the layout gets the parent's layout params but is not added to
        // it.
        JoinPoint joinPoint = Factory.makeJP(ajc$staticPart, null, from, new Object[]{Conversions.intObject(R.layout.orion_sdk_history_item_image), viewGroup, Conversions.booleanObject(false)});
        // The view comes back only through the closure's run(), which calls inflateView. It is
        // also parked in the static slot for from().
        rootView = (View) LayoutInflaterAgent.aspectOf().aroundInflate(new PushViewInflater(new Object[]{from, Conversions.intObject(R.layout.orion_sdk_history_item_image), viewGroup, Conversions.booleanObject(false), joinPoint}).linkClosureAndJoinPoint(16));
        View view = rootView;
        AppMethodBeat.o(88787);
        return view;
    }

    /**
     * A plain inflate; the join point is accepted only to match the closure's argument order.
     */
    static final View inflateView(LayoutInflater layoutInflater, int i, ViewGroup viewGroup, boolean z, JoinPoint joinPoint) {
        AppMethodBeat.i(88810);
        View inflate = layoutInflater.inflate(i, viewGroup, z);
        AppMethodBeat.o(88810);
        return inflate;
    }

    public void bindViews(){
        AppMethodBeat.i(88793);
        // Each lookup assumes the image layout holds that id; a missing one leaves its field null,
        // and later use of it throws.
        this.imageView = itemView.findViewById(R.id.image);
        boxText = itemView.findViewById(R.id.box_text);
        voiceTime = itemView.findViewById(R.id.user_voice_time);
        autoScaleIcon = itemView.findViewById(R.id.iv_autoscale);
        boxIcon = itemView.findViewById(R.id.box_icon);
        // Set the card background transparent.
        itemView.findViewById(R.id.response_text_layout).setBackgroundResource(R.color.transparent);
        // Hide the user voice part.
        itemView.findViewById(R.id.history_item_user_voice_id).setVisibility(View.GONE);
        AppMethodBeat.o(88793);
    }

    public void bindItem(@Nullable XYSpeakerHistory.ListBean item) {
        AppMethodBeat.i(88796);
        // Visibility is reset before the early returns, so even an empty item shows the image and
        // hides the auto-scale icon.
        this.imageView.setVisibility(View.VISIBLE);
        this.autoScaleIcon.setVisibility(View.GONE);
        XYSpeakerHistory.ListBean.ResponseBean responseBean = item == null ? null : item.getResponse();
        // A null item, null response or null response data ends binding here. No report is sent,
        // and any listener from an earlier bind stays in place.
        if (responseBean == null || responseBean.data == null) {
            AppMethodBeat.o(88796);
            return;
        }

        // This check needs a non-null card. An empty UI list also stops binding before the report.
        if (item.getResponse().getCard().getUi().size() == 0){
            AppMethodBeat.o(88796);
            return;
        }
        // The report arguments are type "1", the current time in milliseconds as text, and the
        // item's history id. It is sent on every bind that gets this far.
        EduUserReport.report("1", String.valueOf(System.currentTimeMillis()), item.getHistoryId());
        // The listener captures this item, so a later bind replaces it with the new item.
        this.imageView.setOnClickListener(new PushItemClickListener(this, item));

        // The icon loads only when a personality name exists. The launcher drawable stands in when
        // the load fails or the source is null.
        if ( Constant.getPersonalityName() != null ){
            Glide.with(context).load( Constant.getPersonalityIcon() ).error(R.drawable.ic_launcher_xy).fallback(R.drawable.ic_launcher_xy).into(boxIcon);
        }
        AppMethodBeat.o(88796);
    }

}
