/*
 * Builds and binds a history row showing a tappable VIP help card. create inflates the row through
 * LayoutInflaterAgent.aroundInflate with a closure and join point, not attached to the parent, and
 * the closure calls back into inflateAroundBody for the real inflate. initView caches the card's
 * background image view. When both the item and the card are present, onBindView takes the card's
 * first UI entry: it loads that entry's background image into the card, makes the card open the
 * entry's link through BaseApp's host jump listener, and shows the user's request text.
 */
package com.sdk.orion.lib.history.vh;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.sdk.orion.bean.XYSpeakerHistory;
import com.sdk.orion.lib.history.R;
import com.sdk.orion.ui.baselibrary.BaseApp;
import com.sdk.orion.ui.baselibrary.base.AbstractOnSingleClickListener;
import com.sdk.orion.ui.baselibrary.utils.ImageLoader;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import layout.inflate.LayoutInflaterAgent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class OrionHistoryVipHelpVHolder extends OrionHistoryBaseCardVHolder {
    /**
     * Shows the card background and also serves as the click target that opens the link.
     */
    private ImageView mCardBg;

    protected OrionHistoryVipHelpVHolder(View view) {
        super(view);
    }

    /**
     * Set once by the static block and shared by every create call.
     */
    private static JoinPoint.StaticPart inflateJoinPoint = null;

    static {
        AppMethodBeat.i(62879);
        // Runs at class load, before any create call can need inflateJoinPoint.
        initJoinPoints();
        AppMethodBeat.o(62879);
    }

    private static  void initJoinPoints() {
        AppMethodBeat.i(62884);
        Factory aspectFactory = new Factory("OrionHistoryVipHelpVHolder.java", OrionHistoryVipHelpVHolder.class);
        // Signature of the intercepted call: LayoutInflater.inflate(int resource, ViewGroup root,
        // boolean attachToRoot) returning View.
        inflateJoinPoint = aspectFactory.makeSJP("method-call", aspectFactory.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup:boolean", "resource:root:attachToRoot", "", "android.view.View"), 32);
        AppMethodBeat.o(62884);
    }

    public static OrionHistoryVipHelpVHolder create(ViewGroup parent) {
        try {
            AppMethodBeat.i(62865);
            LayoutInflater from = LayoutInflater.from(parent.getContext());
            // Uses a null this, the inflater as target and the same three boxed arguments as the
            // closure state, which must agree in layout id and parent.
            JoinPoint joinPoint = Factory.makeJP(inflateJoinPoint, (Object) null, from, new Object[]{Conversions.intObject((int) R.layout.orion_sdk_history_item_vip_help), parent, Conversions.booleanObject(false)});
            // attachToRoot false returns the row as its own root; the agent's result is cast to
            // View.
            View view = (View) LayoutInflaterAgent.getInstance().aroundInflate(new OrionHistoryVipHelpInflateClosure(new Object[]{from, Conversions.intObject((int) R.layout.orion_sdk_history_item_vip_help), parent, Conversions.booleanObject(false), joinPoint}).linkClosureAndJoinPoint(16));
            OrionHistoryVipHelpVHolder orionHistoryVipHelpVHolder = new OrionHistoryVipHelpVHolder(view);
            AppMethodBeat.o(62865);
            return orionHistoryVipHelpVHolder;
        } catch (Throwable throwable) {
            // Checked throwables from the agent are rethrown as they are; rethrow never returns.
            throw rethrow(throwable);
        }
    }

    /**
     * Does the real inflate; it is reached through OrionHistoryVipHelpInflateClosure.run.
     */
    static final View inflateAroundBody(LayoutInflater from, int layout, ViewGroup parent, boolean attachToRoot, JoinPoint proceedingJoinPoint) {
        AppMethodBeat.i(62881);
        View inflate = from.inflate(layout, parent, attachToRoot);
        AppMethodBeat.o(62881);
        return inflate;
    }

    @Override
    public void initView() {
        AppMethodBeat.i(62869);
        super.initView();
        mCardBg = (ImageView)itemView.findViewById(R.id.card_bg);
        AppMethodBeat.o(62869);
    }

    @Override
    protected void onBindView(@Nullable XYSpeakerHistory.ListBean item, @Nullable XYSpeakerHistory.ListBean.ResponseBean.CardBean bean) {
        AppMethodBeat.i(62876);
        // If either item or bean is null, nothing is rebound and the views keep what they showed
        // before.
        if (item != null && bean != null){
            // Only the first UI entry drives the row; its attr supplies the link and its bg
            // supplies the image.
            XYSpeakerHistory.ListBean.ResponseBean.CardBean.UiBean ui = bean.getUi().get(0);
            XYSpeakerHistory.ListBean.ResponseBean.CardBean.UiBean.AttrBean attr = ui.getAttr();
            XYSpeakerHistory.ListBean.ResponseBean.CardBean.UiBean.BgBean bg = ui.getBg();
            // Without a bg the image load is skipped.
            if (bg != null){
                // The bundled mipmap is passed as the default image for the card.
                ImageLoader.loadCenterCropRoundImage(bg.getImage(), 4, mCardBg, R.mipmap.orion_sdk_vip_help_bg_default);
            }
            if (attr != null){
                // The listener is attached only when attr exists; the link is read when the card
                // is clicked, not at bind time.
                mCardBg.setOnClickListener(new AbstractOnSingleClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        AppMethodBeat.i(62837);
                        BaseApp.HostJumpListener callback = BaseApp.getInstance().getHostJumpListener();
                        // The click is ignored when no host listener is registered or the link is
                        // empty; for example, attr with link "" does nothing.
                        if (callback != null && !TextUtils.isEmpty(attr.getLink())){
                            callback.onClick(attr.getLink());
                        }
                        AppMethodBeat.o(62837);
                    }
                });
            }
            //展示用户语音
            itemVoiceText.setText(item.getRequest().getText());
            voiceSucess.setVisibility(View.VISIBLE);
        }
        AppMethodBeat.o(62876);
    }

    // Rethrows the advice's Throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
