/*
 * Builds and fills a history list item that shows a reply text, a title and an optional action
 * button. create gets its view from inflate, which routes LayoutInflater.inflate through the
 * LayoutInflaterAgent aspect's around advice. That call uses a closure and a join point built from
 * the static part prepared in the class initializer. bindViews must then look up the child views
 * before bind fills them from the first UI entry of a card. A button click reaches handleHostJump
 * through performHostJump, which hands a URL to the application's host jump listener if one is
 * registered.
 */
package com.aldazo.evtaria.speakerclient.ui.home.history;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.aldazo.evtaria.speakerclient.R;
import com.sdk.orion.bean.XYSpeakerHistory;
import com.sdk.orion.ui.baselibrary.BaseApp;
import com.sdk.orion.utils.Constant;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import layout.inflate.LayoutInflaterAgent;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * 历史记录 文字+按钮
 */
public class HistoryTextButtonViewHolder {

    private Context context;
    private LinearLayout buttonLayout;
    private TextView titleView;
    private Button actionButton;
    private View divider;
    private ImageView iconView;
    private TextView textView;
    private View itemView;

    /**
     * Only records the view and its context; child lookups wait for bindViews, so a fresh holder's
     * widget fields stay null until then.
     */
    protected HistoryTextButtonViewHolder(View v) {
        AppMethodBeat.i(88884);
        this.context = v.getContext();
        this.itemView = v;
        AppMethodBeat.o(88884);
    }

    /**
     * Static; set by inflate. create clears it again, so each holder keeps its own view.
     */
    private static View cachedView;

    /**
     * Each call returns a new holder over the view inflate cached. Call bindViews before bind, because
     * bind uses the fields that bindViews sets.
     */
    public static HistoryTextButtonViewHolder create(ViewGroup parent) throws Throwable {
        AppMethodBeat.i(88888);
        // A view left in cachedView by an earlier direct inflate call is reused here rather than
        // inflating another.
        if (cachedView == null) {
            cachedView = inflate(parent);
        }
        HistoryTextButtonViewHolder vh = new HistoryTextButtonViewHolder(cachedView);
        cachedView = null;
        AppMethodBeat.o(88888);
        return vh;
    }

    /**
     * Static part describing the intercepted inflate call; the static initializer fills it before
     * any static method can run, so makeJP is not handed a null static part.
     */
    private static JoinPoint.StaticPart joinPoint = null;

    static {
        AppMethodBeat.i(88915);
        initJoinPoints();
        AppMethodBeat.o(88915);
    }

    // Prepares the static join point of the woven inflate call
    private static void initJoinPoints() {
        AppMethodBeat.i(88921);
        final Factory factory = new Factory("OrionHistoryTextButtonVHome.java", HistoryTextButtonViewHolder.class);
        // The signature recorded here is LayoutInflater.inflate(int, ViewGroup, boolean) returning
        // View, with parameter names resource, root and attachToRoot, as a method-call join point.
        joinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup:boolean", "resource:root:attachToRoot", "", "android.view.View"), 56);
        AppMethodBeat.o(88921);
    }

    public static View inflate(ViewGroup parent) throws Throwable {
        AppMethodBeat.i(88892);
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The join point has no this object, the inflater as target, and the same three arguments
        // the closure carries, so the advice sees the call as made.
        final JoinPoint jp = Factory.makeJP(joinPoint, null, inflater, new Object[]{Conversions.intObject(R.layout.orion_sdk_history_item_text_button), parent, Conversions.booleanObject(false)});

        // The advice receives the closure and decides how the view is produced; its result is cast
        // to View, kept in cachedView for create and returned. With attachToRoot false the parent
        // only supplies layout parameters and the view comes back unattached.
        cachedView = (View) LayoutInflaterAgent.aspectOf().aroundInflate(new CardViewInflater(new Object[]{inflater, Conversions.intObject(R.layout.orion_sdk_history_item_text_button), parent, Conversions.booleanObject(false), jp}).linkClosureAndJoinPoint(16));
        AppMethodBeat.o(88892);
        return cachedView;
    }

    /**
     * Performs the real LayoutInflater.inflate with the given resource, parent and attach flag and
     * returns its result.
     */
    static final View inflateItem(LayoutInflater inflater, int resource, ViewGroup parent, boolean attachToParent, JoinPoint jp) {
        AppMethodBeat.i(88916);
        View v = inflater.inflate(resource, parent, attachToParent);
        AppMethodBeat.o(88916);
        return v;
    }

    /**
     * Looks up children in this holder's view. It also clears the response background and hides
     * the user-voice bubble, so only the reply part shows.
     */
    public void bindViews() {
        AppMethodBeat.i(88897);
        buttonLayout = itemView.findViewById(R.id.layout_button);
        titleView = itemView.findViewById(R.id.attr_title);
        actionButton = itemView.findViewById(R.id.attr_button);
        divider = itemView.findViewById(R.id.divider);
        iconView = itemView.findViewById(R.id.box_icon);
        textView = itemView.findViewById(R.id.box_text);
        View linearLayout = itemView.findViewById(R.id.response_text_layout);
        // If the layout lacks either of these ids, findViewById returns null and these calls throw
        // NullPointerException.
        linearLayout.setBackgroundResource(R.color.transparent);
        View userVoiceBubble = itemView.findViewById(R.id.history_item_user_voice_id);
        userVoiceBubble.setVisibility(View.GONE);
        AppMethodBeat.o(88897);
    }

    protected void bind(@Nullable XYSpeakerHistory.ListBean listBean, @Nullable XYSpeakerHistory.ListBean.ResponseBean.CardBean card) {
        AppMethodBeat.i(88906);
        // Leaves every widget as it was when there is no card or its UI list is empty; getUi()
        // itself must not return null, since it is dereferenced here.
        if (card == null || card.getUi().isEmpty()) {
            AppMethodBeat.o(88906);
            return;
        }
        // Only the first UI entry is read; any later entries are ignored.
        titleView.setText(card.getUi().get(0).getAttr().getTitle());

        // The button and divider appear only when the button exists with both a non-empty text and
        // a non-empty link; for example, text "Open" with an empty link hides both.
        if (card.getUi().get(0).getAttr().getButton() != null && !TextUtils.isEmpty(card.getUi().get(0).getAttr().getButton().text) &&
                !TextUtils.isEmpty(card.getUi().get(0).getAttr().getButton().link)) {
            buttonLayout.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
            actionButton.setText(card.getUi().get(0).getAttr().getButton().text);
            // Each bind installs a new listener that replaces the previous one, so a reused view
            // acts on the latest card.
            actionButton.setOnClickListener(new TextButtonCardClickListener(this, card));
        } else {
            buttonLayout.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        }

        // Empty card text falls back to the list item's response card text; in that case listBean
        // must be non-null despite its annotation.
        if (TextUtils.isEmpty(card.getText())) {
            textView.setText(listBean.getResponse().getCard().getText());
        } else {
            textView.setText(card.getText());
        }
        // The personality icon is loaded only when a personality name is set. Glide shows the
        // launcher drawable on a load error or a null icon address; with no name, iconView keeps
        // its previous image.
        if (Constant.getPersonalityName() != null) {
            Glide.with(context)
                    .load(Constant.getPersonalityIcon())
                    .error(R.drawable.ic_launcher_xy).
                    fallback(R.drawable.ic_launcher_xy)
                    .into(iconView);
        }
        AppMethodBeat.o(88906);
    }

    // Lets the button click listener reach the private host jump
    static void performHostJump(HistoryTextButtonViewHolder holder, String hostJumpUrl) {
        AppMethodBeat.i(88913);
        holder.handleHostJump(hostJumpUrl);
        AppMethodBeat.o(88913);
    }

    /**
     * Looks up the host jump listener on the BaseApp singleton at click time and does nothing when
     * none is registered.
     */
    void handleHostJump(String hostJumpUrl) {
        AppMethodBeat.i(88910);
        BaseApp app = BaseApp.getInstance();
        BaseApp.HostJumpListener MyListener = app.getHostJumpListener();
        if (MyListener != null) {
            MyListener.onClick(hostJumpUrl);
        }
        AppMethodBeat.o(88910);
    }
}
