/*
 * Builds and binds the plain-text row of the speaker history list. create does not call the
 * inflater directly: it hands a closure plus a join point to LayoutInflaterAgent.aroundInflate,
 * and the closure calls back into inflateAroundBody, which does the real inflate without attaching
 * the row to its parent. The static initializer sets the join point's static part once per class
 * load, so every create relies on it being ready. onBindView runs the base bind, then fills the
 * inherited request-text and reply views.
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
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import layout.inflate.LayoutInflaterAgent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class OrionHistorySimpleVHolder extends OrionHistoryBaseVHolder {
    private ImageView mBoxImg;


    protected OrionHistorySimpleVHolder(View itemView) {
        super(itemView);
    }

    /**
     * Shared by every create call; stays null until the static block below has run.
     */
    private static JoinPoint.StaticPart inflateJoinPoint = null;

    static {
        AppMethodBeat.i(62751);
        // Runs at class load, before any create call, so inflateJoinPoint is set when create
        // builds its join point.
        initJoinPoints();
        AppMethodBeat.o(62751);
    }

    private static  void initJoinPoints() {
        AppMethodBeat.i(62762);
        Factory aspectFactory = new Factory("OrionHistorySimpleVHolder.java", OrionHistorySimpleVHolder.class);
        // Describes the intercepted call as LayoutInflater.inflate(int, ViewGroup, boolean)
        // returning View, with parameter names resource, root and attachToRoot, so the agent sees
        // this signature through the join point.
        inflateJoinPoint = aspectFactory.makeSJP("method-call", aspectFactory.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup:boolean", "resource:root:attachToRoot", "", "android.view.View"), 29);
        AppMethodBeat.o(62762);
    }

    public static OrionHistorySimpleVHolder create(ViewGroup parent) {
        try {
            AppMethodBeat.i(62735);
            LayoutInflater from = LayoutInflater.from(parent.getContext());
            // The join point records a null this, the inflater as target, and the same three boxed
            // arguments as the closure state below; both must carry the same layout id and parent.
            JoinPoint joinPoint = Factory.makeJP(inflateJoinPoint, (Object) null, from, new Object[]{Conversions.intObject((int) R.layout.orion_sdk_history_item_text), parent, Conversions.booleanObject(false)});
            // attachToRoot is false, so the row comes back as its own root and is not added to
            // parent; the agent's result is cast to View, so anything else it returns fails here.
            View view = (View) LayoutInflaterAgent.getInstance().aroundInflate(new OrionHistorySimpleInflateClosure(new Object[]{from, Conversions.intObject((int) R.layout.orion_sdk_history_item_text), parent, Conversions.booleanObject(false), joinPoint}).linkClosureAndJoinPoint(16));
            OrionHistorySimpleVHolder orionHistorySimpleVHolder = new OrionHistorySimpleVHolder(view);
            AppMethodBeat.o(62735);
            return orionHistorySimpleVHolder;
        } catch (Throwable throwable) {
            // Checked throwables from the agent pass through unchanged; rethrow never returns, so
            // the throw keyword only gives the catch block a valid exit.
            throw rethrow(throwable);
        }
    }

    /**
     * Does the actual inflate with the unpacked arguments; it is reached through
     * OrionHistorySimpleInflateClosure.run.
     */
    static final View inflateAroundBody(LayoutInflater from, int layout, ViewGroup parent, boolean attachToRoot, JoinPoint proceedingJoinPoint) {
        AppMethodBeat.i(62759);
        View inflate = from.inflate(layout, parent, attachToRoot);
        AppMethodBeat.o(62759);
        return inflate;
    }

    @Override
    public void initView() {
        AppMethodBeat.i(62738);
        super.initView();
        mBoxImg = itemView.findViewById(R.id.box_icon);
        AppMethodBeat.o(62738);
    }



    @Override
    public void onBindView(@Nullable XYSpeakerHistory.ListBean item) {
        AppMethodBeat.i(62745);
        // The base bind runs before the null check, so it also receives null items.
        super.onBindView(item);
        if (item == null) {
            // Repeats the closing call so the early return keeps the i and o calls paired, as on
            // the normal exit.
            AppMethodBeat.o(62745);
            return;
        } else {
            // The request text is written only if both inherited views exist; if either is null,
            // the request is not shown.
            if (itemVoiceText != null && voiceSucess != null) {
                itemVoiceText.setText(item.getRequest().getText());
                voiceSucess.setVisibility(View.VISIBLE);
            }
            // The reply is shown only when the response has a card whose text is non-empty; for
            // example, a card with text "" takes the else branch.
            if (item.getResponse().getCard() != null && !TextUtils.isEmpty(item.getResponse().getCard().getText())) {
                boxText.setText(item.getResponse().getCard().getText());
                responseLayout.setVisibility(View.VISIBLE);
            } else {
                // GONE instead of INVISIBLE, so the row collapses; this also resets a row that
                // showed a reply in an earlier bind.
                responseLayout.setVisibility(View.GONE);
            }
        }
        AppMethodBeat.o(62745);
    }

    // Rethrows the advice's Throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
