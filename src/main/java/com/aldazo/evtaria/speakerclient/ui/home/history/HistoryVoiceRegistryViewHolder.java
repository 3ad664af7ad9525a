/*
 * Builds and fills a history list item showing an order card below the reply text: an image, a
 * title, an optional subtitle and a pay button. create takes a view from inflate, which sends
 * LayoutInflater.inflate through the LayoutInflaterAgent around advice. That call uses a
 * VoiceRegistryInflateAction closure that ends in inflateItem. bindViews looks up the child views
 * and must run before bind, which resets the card's visibility state and then fills it from the
 * card's first UI entry. The static joinPoint is prepared once in the class initializer, and
 * cachedView passes each freshly inflated view to the next holder.
 */
package com.aldazo.evtaria.speakerclient.ui.home.history;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.aldazo.evtaria.speakerclient.R;
import com.sdk.orion.bean.XYSpeakerHistory;
import com.sdk.orion.ui.baselibrary.utils.ImageLoader;
import com.sdk.orion.utils.Constant;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import layout.inflate.LayoutInflaterAgent;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * 历史记录 订单卡片
 */
public class HistoryVoiceRegistryViewHolder {

    private Context context;
    private Typeface typeface;
    private TextView payCount, payMoney, payTitle;
    private Button payButton;
    private RelativeLayout payLayout;
    private ImageView payIcon, payedIcon, competitiveIcon, boxIcon;
    private TextView boxText;


    protected HistoryVoiceRegistryViewHolder(View v) {
        AppMethodBeat.i(88952);
        this.context = v.getContext();
        this.itemView = v;
        // Each holder loads the light Roboto font from the app assets; bind applies it to
        // payMoney.
        this.typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Light.ttf");
        AppMethodBeat.o(88952);
    }

    /**
     * Static; set by inflate. create hands it to the new holder and clears it.
     */
    private static View cachedView;
    /**
     * Root item view that every lookup in bindViews searches.
     */
    private View itemView;

    /**
     * Returns a new holder over the cached view. bindViews must run before bind, because bind uses
     * the fields set there.
     */
    public static HistoryVoiceRegistryViewHolder create(ViewGroup parent) throws Throwable {
        AppMethodBeat.i(88955);
        // Reuses a view that an earlier direct inflate call left in cachedView instead of
        // inflating another.
        if (cachedView == null) {
            cachedView = inflate(parent);
        }
        HistoryVoiceRegistryViewHolder vh = new HistoryVoiceRegistryViewHolder(cachedView);
        cachedView = null;
        AppMethodBeat.o(88955);
        return vh;
    }

    private static JoinPoint.StaticPart joinPoint = null;

    static {
        AppMethodBeat.i(88988);
        initJoinPoints();
        AppMethodBeat.o(88988);
    }

    // Prepares the static join point of the woven inflate call
    private static void initJoinPoints() {
        AppMethodBeat.i(88995);
        final Factory factory = new Factory("OrionHistoryVoiceRegistryViewHome.java", HistoryVoiceRegistryViewHolder.class);
        joinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup:boolean", "resource:root:attachToRoot", "", "android.view.View"), 67);
        AppMethodBeat.o(88995);
    }

    public static View inflate(ViewGroup parent) throws Throwable {
        AppMethodBeat.i(88960);
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The join point records the inflater as target and the order layout, parent and false as
        // arguments, matching the closure's state.
        final JoinPoint jp = Factory.makeJP(joinPoint, null, inflater, new Object[]{Conversions.intObject(R.layout.orion_sdk_history_item_order), parent, Conversions.booleanObject(false)});

        // The closure's state array holds the inflater, boxed layout id, parent, boxed attach flag
        // and join point in that order, and VoiceRegistryInflateAction unboxes them by position.
        // The advice's result becomes both cachedView and the return value.
        cachedView = (View) LayoutInflaterAgent.aspectOf().aroundInflate(new VoiceRegistryInflateAction(new Object[]{inflater, Conversions.intObject(R.layout.orion_sdk_history_item_order), parent, Conversions.booleanObject(false), jp}).linkClosureAndJoinPoint(16));
        AppMethodBeat.o(88960);
        return cachedView;
    }

    /**
     * Inflates the order layout without attaching it, so the parent only supplies layout
     * parameters.
     */
    static final View inflateItem(LayoutInflater inflater, int resource, ViewGroup parent, boolean attachToParent, JoinPoint jp) {
        AppMethodBeat.i(88991);
        View v = inflater.inflate(resource, parent, attachToParent);
        AppMethodBeat.o(88991);
        return v;
    }

    public void bindViews() {
        AppMethodBeat.i(88975);
        // This local name shadows the static cachedView; the lookups here use this holder's own
        // itemView.
        View cachedView = itemView;
        payIcon = cachedView.findViewById(R.id.pay_icon);
        competitiveIcon = cachedView.findViewById(R.id.iv_competitive);
        payedIcon = cachedView.findViewById(R.id.iv_payed);
        payTitle = cachedView.findViewById(R.id.pay_title);
        payCount = cachedView.findViewById(R.id.pay_count);
        payMoney = cachedView.findViewById(R.id.pay_money);
        payButton = cachedView.findViewById(R.id.pay_now_btn);
        payLayout = cachedView.findViewById(R.id.rl_pay);
        boxIcon = cachedView.findViewById(R.id.box_icon);
        boxText = cachedView.findViewById(R.id.box_text);
        View linearLayout = cachedView.findViewById(R.id.response_text_layout);
        // Clears the response text background and hides the user-voice bubble, leaving only the
        // reply part visible; a layout missing either id makes these calls throw
        // NullPointerException.
        linearLayout.setBackgroundResource(R.color.transparent);
        View userVoiceBubble = cachedView.findViewById(R.id.history_item_user_voice_id);
        userVoiceBubble.setVisibility(View.GONE);
        AppMethodBeat.o(88975);
    }

    protected void bind(@Nullable XYSpeakerHistory.ListBean listBean, @Nullable XYSpeakerHistory.ListBean.ResponseBean.CardBean card) {
        AppMethodBeat.i(88986);
        // These resets run before the null check, so a reused view does not keep the paid icon, a
        // hidden pay area or a subtitle from an earlier card.
        payedIcon.setVisibility(View.INVISIBLE);
        payLayout.setVisibility(View.VISIBLE);
        payCount.setVisibility(View.GONE);
        // Attaches a VoiceRegistryClickListener bound to this holder on every bind, replacing any
        // earlier one.
        payButton.setOnClickListener(new VoiceRegistryClickListener(this));

        // With no card, the reply text is cleared while the title and image keep their earlier
        // content.
        if (card == null) {
            boxText.setText(null);
            AppMethodBeat.o(88986);
            return;
        }
        boxText.setText(card.getText());

        payButton.setTextColor(ContextCompat.getColor(context, R.color.orion_sdk_white));

        // There is no emptiness check on the UI list here, so the card must carry at least one UI
        // entry or get(0) throws. The default card drawable is passed to ImageLoader together with
        // the image address.
        ImageLoader.loadRoundImage(card.getUi().get(0).getAttr().getImage(), R.drawable.orion_sdk_history_pic_card_default, 6,
          payIcon);
        payTitle.setText(card.getUi().get(0).getAttr().getTitle());
        payMoney.setTypeface(typeface);

        // The subtitle shows in payCount only when non-empty; for example, "2 items" makes it
        // visible with that text, while null keeps it hidden.
        if (!TextUtils.isEmpty(card.getUi().get(0).getAttr().getSubTitle())) {
            payCount.setVisibility(View.VISIBLE);
            payCount.setText(card.getUi().get(0).getAttr().getSubTitle());
        } else {
            payCount.setVisibility(View.GONE);
        }

        // The personality icon is loaded only when a name is set, with the launcher drawable on a
        // load error or a null address.
        if (Constant.getPersonalityName() != null) {
            Glide.with(context)
                    .load(Constant.getPersonalityIcon())
                    .error(R.drawable.ic_launcher_xy).
                    fallback(R.drawable.ic_launcher_xy)
                    .into(boxIcon);
        }
        AppMethodBeat.o(88986);
    }
}
