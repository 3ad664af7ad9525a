/*
 * Builds and binds a history row whose card carries a title and an optional link button. create
 * inflates the row through LayoutInflaterAgent.aroundInflate with a closure and join point, not
 * attached to the parent, and the closure calls back into inflateAroundBody for the real inflate.
 * initView caches the button row, title, button and divider. The two-argument onBindView reads
 * everything from the card's first UI entry and shows the button only when it has both text and a
 * link. A click hands that link to the host jump listener registered on BaseApp.
 */
package com.sdk.orion.lib.history.vh;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.sdk.orion.bean.XYSpeakerHistory;
import com.sdk.orion.lib.history.R;
import com.sdk.orion.ui.baselibrary.BaseApp;
import com.sdk.orion.ui.baselibrary.base.AbstractOnSingleClickListener;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import layout.inflate.LayoutInflaterAgent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class OrionHistoryTextButtonVHolder extends OrionHistoryBaseCardVHolder {
    /**
     * Container of the button; shown and hidden together with mDivider.
     */
    private LinearLayout mButtonLayout;
    private TextView mAttrTitle;
    private Button mAttrButton;
    private View mDivider;
    private ImageView mBoxImg;

    protected OrionHistoryTextButtonVHolder(View view) {
        super(view);
    }

    /**
     * Set once by the static block and shared by every create call.
     */
    private static JoinPoint.StaticPart inflateJoinPoint = null;

    static {
        AppMethodBeat.i(62824);
        // Runs at class load, so inflateJoinPoint is ready before create uses it.
        initJoinPoints();
        AppMethodBeat.o(62824);
    }

    private static  void initJoinPoints() {
        AppMethodBeat.i(62827);
        Factory aspectFactory = new Factory("OrionHistoryTextButtonVHolder.java", OrionHistoryTextButtonVHolder.class);
        // Signature of the intercepted call: LayoutInflater.inflate(int resource, ViewGroup root,
        // boolean attachToRoot) returning View.
        inflateJoinPoint = aspectFactory.makeSJP("method-call", aspectFactory.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup:boolean", "resource:root:attachToRoot", "", "android.view.View"), 41);
        AppMethodBeat.o(62827);
    }

    public static OrionHistoryTextButtonVHolder create(ViewGroup parent) {
        try {
            AppMethodBeat.i(62800);
            LayoutInflater from = LayoutInflater.from(parent.getContext());
            // Built with a null this, the inflater as target and the same three boxed arguments as
            // the closure state; the layout id and parent must agree in both places.
            JoinPoint joinPoint = Factory.makeJP(inflateJoinPoint, (Object) null, from, new Object[]{Conversions.intObject((int) R.layout.orion_sdk_history_item_text_button), parent, Conversions.booleanObject(false)});
            // attachToRoot false returns the row as its own root; the agent's result is cast to
            // View.
            View view = (View) LayoutInflaterAgent.getInstance().aroundInflate(new OrionHistoryTextButtonInflateClosure(new Object[]{from, Conversions.intObject((int) R.layout.orion_sdk_history_item_text_button), parent, Conversions.booleanObject(false), joinPoint}).linkClosureAndJoinPoint(16));
            OrionHistoryTextButtonVHolder orionHistoryTextButtonVHolder = new OrionHistoryTextButtonVHolder(view);
            AppMethodBeat.o(62800);
            return orionHistoryTextButtonVHolder;
        } catch (Throwable throwable) {
            // Checked throwables from the agent are rethrown as they are; rethrow never returns,
            // so this throw only gives the catch block an exit.
            throw rethrow(throwable);
        }
    }

    /**
     * Does the real inflate; it is reached through OrionHistoryTextButtonInflateClosure.run.
     */
    static final View inflateAroundBody(LayoutInflater from, int layout, ViewGroup parent, boolean attachToRoot, JoinPoint proceedingJoinPoint) {
        AppMethodBeat.i(62826);
        View inflate = from.inflate(layout, parent, attachToRoot);
        AppMethodBeat.o(62826);
        return inflate;
    }

    @Override
    public void initView() {
        AppMethodBeat.i(62802);
        // The base lookups run first, then the views specific to this layout are looked up.
        super.initView();
        mButtonLayout = (LinearLayout)itemView.findViewById(R.id.layout_button);
        mAttrTitle = (TextView)itemView.findViewById(R.id.attr_title);
        mAttrButton = (Button)itemView.findViewById(R.id.attr_button);
        mDivider = itemView.findViewById(R.id.divider);
        mBoxImg =itemView.findViewById(R.id.box_icon);
        AppMethodBeat.o(62802);
    }

    @Override
    protected void onBindView(@Nullable XYSpeakerHistory.ListBean item, @Nullable XYSpeakerHistory.ListBean.ResponseBean.CardBean bean) {
        AppMethodBeat.i(62813);
        // The title is always taken from UI entry 0; later entries are ignored.
        mAttrTitle.setText(bean.getUi().get(0).getAttr().title);
        // The button row is hidden when the button is missing, or when its text or link is empty.
        // For example, text "Open" with link "" hides both the row and the divider, so no button
        // appears without a target.
        if (bean.getUi().get(0).getAttr().getButton() == null
                || TextUtils.isEmpty(bean.getUi().get(0).getAttr().getButton().text)
                || TextUtils.isEmpty(bean.getUi().get(0).getAttr().getButton().link)) {
            // The row and divider are hidden together, so no separator is left above an absent
            // button.
            mButtonLayout.setVisibility(View.GONE);
            mDivider.setVisibility(View.GONE);
        } else {
            // Visibility is set explicitly in both branches, so a row hidden by an earlier bind
            // shows again.
            mButtonLayout.setVisibility(View.VISIBLE);
            mDivider.setVisibility(View.VISIBLE);
            mAttrButton.setText(bean.getUi().get(0).getAttr().getButton().text);
            // Each bind installs a new single-click listener that replaces the previous one; it
            // captures bean and reads the link again at click time.
            mAttrButton.setOnClickListener(new AbstractOnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    AppMethodBeat.i(62775);
                    handleClick(bean.getUi().get(0).getAttr().getButton().link);
                    AppMethodBeat.o(62775);
                }
            });
        }
        AppMethodBeat.o(62813);
    }

    private void handleClick(String link) {
        AppMethodBeat.i(62819);
        BaseApp.HostJumpListener callback = BaseApp.getInstance().getHostJumpListener();
        // With no host listener registered, the click does nothing.
        if (callback != null){
            callback.onClick(link);
        }
        AppMethodBeat.o(62819);
    }

    // Rethrows the advice's Throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
