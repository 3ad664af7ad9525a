/*
 * Builds and binds the order card row of the history list. from() takes the view in the static
 * rootView slot, inflating one through createView when the slot is empty, then wraps it in a new
 * holder and empties the slot. createView routes LayoutInflater.inflate through
 * LayoutInflaterAgent's around-advice by packing its arguments into an OrderViewInflater closure
 * whose run() reaches inflateView. Callers must call bindViews before bindCard, because bindCard
 * writes to views that bindViews looks up.
 */
package com.aldazo.evtaria.speakerclient.ui.home.history;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * View holder for the order card in the history list. Each instance keeps its own inflated view.
 */
public class OrderViewHolder {
    /**
     * Describes the inflate(int, ViewGroup, boolean) call for join points. It is built once in the
     * static initializer and shared by every createView call.
     */
    private static JoinPoint.StaticPart ajc$staticPart = null;
    private ImageView boxIcon;
    private TextView boxText;
    private Context context;
    private ImageView competitiveIcon;
    private RelativeLayout contentLayout;
    private ImageView payIcon;
    private TextView payCount;
    private RelativeLayout payLayout;
    private Button payNowButton;
    private TextView payTip;
    private TextView payTitle;
    private ImageView payedIcon;
    private Typeface typeface;
    private TextView payMoney;
    private View itemView;
    /**
     * Set by createView; from() hands it to the new holder and clears it.
     */
    private static View rootView;

    static {
        AppMethodBeat.i(88724);
        // Runs at class load, so the static part exists before any createView makes a join point.
        ajc$preClinit();
        AppMethodBeat.o(88724);
    }

    /**
     * rootView and its Context are kept. The light font is loaded from assets on every
     * construction.
     */
    protected OrderViewHolder(View rootView) {
        AppMethodBeat.i(88703);
        this.itemView = rootView;
        this.context = rootView.getContext();
        this.typeface = Typeface.createFromAsset(this.context.getAssets(), "fonts/Roboto-Light.ttf");
        AppMethodBeat.o(88703);
    }

    public static OrderViewHolder from(ViewGroup viewGroup) throws Throwable {
        AppMethodBeat.i(88705);
        // A view left in the slot by a direct createView call is reused here instead of inflating
        // a second one.
        if(rootView == null){
            rootView = createView(viewGroup);
        }
        OrderViewHolder orderViewHolder = new OrderViewHolder(rootView);
        // Clearing the slot keeps the next from() from handing the same view to a second holder.
        rootView = null;
        AppMethodBeat.o(88705);
        return orderViewHolder;
    }

    private static void ajc$preClinit() {
        AppMethodBeat.i(88729);
        Factory factory = new Factory("OrionHistoryOrderVHome.java", OrderViewHolder.class);
        // Parameter types and names are colon-separated lists matching inflate(resource, root,
        // attachToRoot), which returns a View.
        ajc$staticPart = factory.makeSJP("method-call", factory.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup:boolean", "resource:root:attachToRoot", "", "android.view.View"), 77);
        AppMethodBeat.o(88729);
    }

    public static View createView(ViewGroup viewGroup) throws Throwable {
        AppMethodBeat.i(88709);
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        // attachToRoot is false, so the layout gets the parent's layout params but is not added to
        // it.
        JoinPoint joinPoint = Factory.makeJP(ajc$staticPart, null, from, new Object[]{Conversions.intObject(R.layout.orion_sdk_history_item_order), viewGroup, Conversions.booleanObject(false)});
        // The view comes back only through the closure's run(), which calls inflateView. It is
        // also stored in the static slot for from().
        rootView = (View) LayoutInflaterAgent.aspectOf().aroundInflate(
                new OrderViewInflater(new Object[]{from, Conversions.intObject(R.layout.orion_sdk_history_item_order), viewGroup, Conversions.booleanObject(false), joinPoint}).linkClosureAndJoinPoint(16));
        View view = rootView;
        AppMethodBeat.o(88709);
        return view;
    }

    /**
     * A plain inflate; the join point is accepted only to match the closure's argument list.
     */
    static final View inflateView(LayoutInflater layoutInflater, int i, ViewGroup viewGroup, boolean z, JoinPoint joinPoint) {
        AppMethodBeat.i(88726);
        View inflate = layoutInflater.inflate(i, viewGroup, z);
        AppMethodBeat.o(88726);
        return inflate;
    }

    public void bindViews(){
        AppMethodBeat.i(88715);
        // Each lookup below assumes the order layout holds that id; a missing one leaves its field
        // null.
        View rootView = this.itemView;
        this.contentLayout = rootView.findViewById(R.id.rl_content);
        payIcon = rootView.findViewById(R.id.pay_icon);
        competitiveIcon = rootView.findViewById(R.id.iv_competitive);
        payedIcon = rootView.findViewById(R.id.iv_payed);
        payTitle = rootView.findViewById(R.id.pay_title);
        payCount = rootView.findViewById(R.id.pay_count);
        payMoney = rootView.findViewById(R.id.pay_money);
        payNowButton = rootView.findViewById(R.id.pay_now_btn);
        payLayout = rootView.findViewById(R.id.rl_pay);
        payTip = rootView.findViewById(R.id.pay_tip);
        boxIcon = rootView.findViewById(R.id.box_icon);
        boxText = rootView.findViewById(R.id.box_text);
        // Set the card background transparent.
        rootView.findViewById(R.id.response_text_layout).setBackgroundResource(R.color.transparent);
        // Hide the user voice part.
        rootView.findViewById(R.id.history_item_user_voice_id).setVisibility(View.GONE);
        AppMethodBeat.o(88715);
    }

    public void bindCard(@Nullable XYSpeakerHistory.ListBean item, @Nullable XYSpeakerHistory.ListBean.ResponseBean.CardBean cardBean) {
        AppMethodBeat.i(88719);
        // A null card clears the text rather than keeping the text of an earlier binding.
        boxText.setText(cardBean != null ? cardBean.getText() : null);
        payMoney.setTypeface(typeface);
        // The icon loads only when a personality name exists; otherwise boxIcon keeps whatever it
        // showed before. Glide shows the launcher drawable when the load fails or the icon source
        // is null.
        if ( Constant.getPersonalityName() != null ){
            Glide.with(context).load( Constant.getPersonalityIcon() ).error(R.drawable.ic_launcher_xy).fallback(R.drawable.ic_launcher_xy).into(boxIcon);
        }
        AppMethodBeat.o(88719);
    }

}
