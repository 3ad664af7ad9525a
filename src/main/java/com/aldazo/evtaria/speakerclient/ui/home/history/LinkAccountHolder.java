/*
 * Inflates and binds the account-linking history card using the same static hand-off as the image
 * card. inflateView inflates the layout through the inflater aspect with attachToRoot false and
 * parks the view in cachedView. create wraps that view and clears the slot, inflating its own
 * detached view when none is parked. bindViews must run before bindData, which puts the card into
 * a logged-out state with an enabled login button and the card's text, and shows the current
 * personality avatar.
 */
package com.aldazo.evtaria.speakerclient.ui.home.history;

import android.content.Context;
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
import com.sdk.orion.ui.baselibrary.utils.CompatUtils;
import com.sdk.orion.utils.Constant;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import layout.inflate.LayoutInflaterAgent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Builds the link-account card. The inflated view is held in the static cachedView until create
 * hands it to an instance, which binds to it.
 */
public class LinkAccountHolder {
    /**
     * Holds a view only between inflateView and the next create; it is null otherwise.
     */
    private static View cachedView;
    /**
     * Describes the three-argument LayoutInflater.inflate call. The static initializer builds it
     * before any inflateView runs.
     */
    private static JoinPoint.StaticPart inflateJoinPoint = null;
    private Context context;
    private View itemView;
    private RelativeLayout loginLayout;
    private ImageView iconView;
    private TextView boxText;
    private ImageView attrImage;
    private ImageView loggedImage;
    private TextView attrTitle;
    private TextView attrSubTitle;
    private Button loginButton;

    static {
        AppMethodBeat.i(88651);
        initJoinPoints();
        AppMethodBeat.o(88651);
    }

    /**
     * Protected, so callers go through create, which consumes the parked view.
     */
    protected LinkAccountHolder(View cardView) {
        AppMethodBeat.i(88644);
        this.context = cardView.getContext();
        this.itemView = cardView;
        AppMethodBeat.o(88644);
    }

    public static LinkAccountHolder create(ViewGroup parent) throws Throwable {
        AppMethodBeat.i(88646);
        if (cachedView == null) {
            cachedView = inflateView(parent);
        }
        LinkAccountHolder holder = new LinkAccountHolder(cachedView);
        // Clearing the slot after wrapping hands each inflated view to one holder only.
        cachedView = null;
        AppMethodBeat.o(88646);
        return holder;
    }

    private static void initJoinPoints() {
        AppMethodBeat.i(88653);
        Factory aspectFactory = new Factory("OrionHistoryLinkAccountVHome.java", LinkAccountHolder.class);
        inflateJoinPoint = aspectFactory.makeSJP("method-call", aspectFactory.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup:boolean", "resource:root:attachToRoot", "", "android.view.View"), 71);
        AppMethodBeat.o(88653);
    }

    public static View inflateView(ViewGroup parent) throws Throwable {
        AppMethodBeat.i(88647);
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        LayoutInflaterAgent instance = LayoutInflaterAgent.aspectOf();
        // The layout id, the parent and attachToRoot=false appear both as join-point arguments and
        // in the closure state. In that state the inflater comes first and the join point last,
        // which is the order LinkAccountInflateTask reads.
        JoinPoint makeJP = Factory.makeJP(inflateJoinPoint, null, from, new Object[]{Conversions.intObject(R.layout.orion_sdk_history_item_link_account), parent, Conversions.booleanObject(false)});
        Object[] state = {from, Conversions.intObject(R.layout.orion_sdk_history_item_link_account), parent, Conversions.booleanObject(false), makeJP};
        // The agent's result is cast to View and becomes the parked view; the caller must add it
        // to the parent itself.
        Object arroundJP = instance.aroundInflate(new LinkAccountInflateTask(state).linkClosureAndJoinPoint(16));
        cachedView = (View) arroundJP;
        View view = cachedView;
        AppMethodBeat.o(88647);
        return view;
    }

    /**
     * Called from LinkAccountInflateTask.run with the unpacked state values.
     */
    static final View inflateItem(LayoutInflater inflater, int resource, ViewGroup parent, boolean attachToRoot, JoinPoint jp) {
        AppMethodBeat.i(88652);
        View inflate = inflater.inflate(resource, parent, attachToRoot);
        AppMethodBeat.o(88652);
        return inflate;
    }

    public void bindViews() {
        AppMethodBeat.i(88649);
        // Looks up every widget that bindData touches. As in the image card, the response text
        // area is then made transparent and the user-voice row hidden.
        attrImage = itemView.findViewById(R.id.attr_image);
        loggedImage = itemView.findViewById(R.id.iv_logged);
        attrTitle = itemView.findViewById(R.id.attr_title);
        attrSubTitle = itemView.findViewById(R.id.attr_sub_title);
        loginButton = itemView.findViewById(R.id.login_now_btn);
        loginLayout = itemView.findViewById(R.id.rl_login);
        iconView = (ImageView) itemView.findViewById(R.id.box_icon);
        boxText = (TextView) itemView.findViewById(R.id.box_text);

        View responseTextLayout = itemView.findViewById(R.id.response_text_layout);
        responseTextLayout.setBackgroundResource(R.color.transparent);

        itemView.findViewById(R.id.history_item_user_voice_id).setVisibility(View.GONE);
        AppMethodBeat.o(88649);
    }

    protected void bindData(@Nullable XYSpeakerHistory.ListBean item, @Nullable XYSpeakerHistory.ListBean.ResponseBean.CardBean card) {
        AppMethodBeat.i(88650);
        // Only null item and card are rejected; item.getResponse() is not read here, and the card
        // supplies only its text.
        if (item == null|| card == null) {
            AppMethodBeat.o(88650);
            return;
        }

        // Each bind resets the login widgets to the same logged-out state. INVISIBLE hides the
        // logged badge while keeping its layout space.
        loggedImage.setVisibility(View.INVISIBLE);
        loginLayout.setVisibility(View.VISIBLE);
        loginButton.setEnabled(true);
        loginButton.setText(R.string.orion_sdk_login_now);
        loginButton.setTextColor(CompatUtils.getColor(context, R.color.orion_sdk_white));
        boxText.setText(card.getText());
        // The subtitle is always hidden for this card.
        attrSubTitle.setVisibility(View.GONE);

        // 显示当前人设头像
        if (Constant.getPersonalityName() != null) {
            // Same avatar rule as the image card: it loads only when a personality name exists,
            // and the launcher icon is shown when the icon is null or the load fails.
            Glide.with(context)
                    .load(Constant.getPersonalityIcon())
                    .error(R.drawable.ic_launcher_xy)
                    .fallback(R.drawable.ic_launcher_xy)
                    .into(iconView);
        }
        AppMethodBeat.o(88650);
    }
}
