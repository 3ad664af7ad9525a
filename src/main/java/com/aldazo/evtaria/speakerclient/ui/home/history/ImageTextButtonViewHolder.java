/*
 * Builds and binds the history list item that shows a response text above a stack of image-text
 * cards, each of which can carry an action button. create obtains the item view, inflating it
 * through the LayoutInflaterAgent aspect when nothing is cached. findViews must run before bind,
 * because bind and bindCardUi write to the views it looks up. bindCardUi rebuilds the card
 * container on each bind and wires each button to onButtonClick, which debounces taps and either
 * opens an alarm's detail or passes the link to the host app.
 */
package com.aldazo.evtaria.speakerclient.ui.home.history;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.aldazo.evtaria.speakerclient.R;
import com.sdk.orion.bean.XYSpeakerHistory;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.BaseApp;
import com.sdk.orion.ui.baselibrary.utils.DimenUtils;
import com.sdk.orion.utils.Constant;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import layout.inflate.LayoutInflaterAgent;

public class ImageTextButtonViewHolder {
    /**
     * The item view this holder binds to; each holder built by create gets its own.
     */
    private View sharedView;
    /**
     * Set by inflateView; create hands it to the new holder and clears it.
     */
    private static View cachedView;
    /**
     * Join-point descriptors for the two inflate call sites; the static initializer fills them
     * once, before any holder inflates.
     */
    private static JoinPoint.StaticPart inflateViewPart = null;
    private static JoinPoint.StaticPart inflateItemPart = null;
    /**
     * Time in ms of the last accepted button tap; it starts at 0, so the first tap always passes
     * the 500 ms check.
     */
    private long lastClickTime;
    private TextView boxText;
    private LinearLayout cardContainer;
    private RelativeLayout responseLayout;
    private ImageView boxIcon;
    /**
     * Taken from the item view in the constructor; used to inflate card items, build spacer views,
     * read dimensions and start the Glide request.
     */
    Context context;

    static {
        AppMethodBeat.i(87599);
        initStaticParts();
        AppMethodBeat.o(87599);
    }

    protected ImageTextButtonViewHolder(View view) {
        AppMethodBeat.i(87560);
        lastClickTime = 0;
        sharedView = view;
        context = view.getContext();
        AppMethodBeat.o(87560);
    }

    // Describes the two LayoutInflater.inflate call sites that are routed through the inflate aspect
    private static void initStaticParts() {
        AppMethodBeat.i(87611);
        Factory factory = new Factory("OrionHistoryImageTextButtonVHome.java", ImageTextButtonViewHolder.class);
        inflateViewPart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup:boolean",
                        "resource:root:attachToRoot", "", "android.view.View"), 64);
        inflateItemPart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup:boolean",
                        "resource:root:attachToRoot", "", "android.view.View"), 136);
        AppMethodBeat.o(87611);
    }

    /**
     * Inflates the item layout against parent without attaching it, so parent only supplies layout
     * params. The view goes through LayoutInflaterAgent.aroundInflate with a join point describing
     * the original inflate call, and is both stored in cachedView and returned.
     */
    public static View inflateView(ViewGroup parent) throws Throwable {
        AppMethodBeat.i(87564);
        LayoutInflater layoutInflater = LayoutInflater.from(parent
                .getContext());

        JoinPoint joinPoint = Factory.makeJP(inflateViewPart, null, layoutInflater,
                new Object[]{Conversions.intObject(R.layout.orion_sdk_history_item_image_text_button), parent,
                        Conversions.booleanObject(false)});
        LayoutInflaterAgent aspect = LayoutInflaterAgent.aspectOf();
        // The layout id and flag are boxed with Conversions because the closure state is an Object
        // array.
        Object[] args = {layoutInflater, Conversions.intObject(R.layout.orion_sdk_history_item_image_text_button), parent,
                Conversions.booleanObject(false), joinPoint};
        cachedView = (View) aspect.aroundInflate(new ViewInflateClosure2(args).linkClosureAndJoinPoint(16));
        View view = cachedView;
        AppMethodBeat.o(87564);
        return view;
    }

    /**
     * Inflates only when no view is cached, using parent for layout params. Otherwise the holder
     * takes the view inflateView cached.
     */
    public static ImageTextButtonViewHolder create(ViewGroup parent) throws Throwable {
        AppMethodBeat.i(87562);
        // inflateView already sets cachedView, so assigning its return value leaves the same view
        // in place.
        if (cachedView == null) {
            cachedView = inflateView(parent);
        }

        ImageTextButtonViewHolder holder = new ImageTextButtonViewHolder(cachedView);
        // Clearing the cache makes the next create inflate a fresh view instead of handing this
        // one to a second holder.
        cachedView = null;
        AppMethodBeat.o(87562);
        return holder;
    }

    /**
     * Must run before bind, since it caches the four views bind writes to. It also makes the
     * response text background transparent and removes the user voice view from the layout of this
     * item.
     */
    public void findViews() {
        AppMethodBeat.i(87566);
        boxText = sharedView.findViewById(R.id.box_text);
        cardContainer = sharedView.findViewById(R.id.card_container);
        responseLayout = sharedView.findViewById(R.id.rl_box_response);
        boxIcon = sharedView.findViewById(R.id.box_icon);
        sharedView.findViewById(R.id.response_text_layout).setBackgroundResource(R.color.transparent);
        sharedView.findViewById(R.id.history_item_user_voice_id).setVisibility(View.GONE);
        AppMethodBeat.o(87566);
    }

    /**
     * Does nothing when bean is null; AppMethodBeat.o is also called on that path, so each i call
     * stays paired with an o.
     */
    protected void bind(
            @Nullable XYSpeakerHistory.ListBean bean,
            @Nullable XYSpeakerHistory.ListBean.ResponseBean.CardBean card) throws Throwable {
        AppMethodBeat.i(87567);
        if (bean == null){
            AppMethodBeat.o(87567);
            return;
        }

        this.boxText.setText(card.getText());
        // Clearing first keeps a rebind from appending a second set of cards after the old ones.
        cardContainer.removeAllViews();
        bindCardUi(bean, card);
        findLastUi(card);

        // boxIcon is reloaded only when a personality name is set; Glide shows the launcher icon
        // when the icon value is null or fails to load. Without a name, boxIcon keeps its earlier
        // image.
        if (Constant.getPersonalityName() != null){
            Glide.with(context)
                    .load(Constant.getPersonalityIcon())
                    .error(R.drawable.ic_launcher_xy)
                    .fallback(R.drawable.ic_launcher_xy)
                    .into(boxIcon);
        }
        AppMethodBeat.o(87567);
    }

    /**
     * Adds one child per ui entry that has attr, with a 10 dp transparent spacer before every
     * entry after the first, then sets the response layout's alignment and the container's top
     * margin by whether anything was added. For three entries where only the middle one has attr,
     * the container holds spacer, item, spacer.
     */
    private void bindCardUi(@Nullable XYSpeakerHistory.ListBean bean, @Nullable XYSpeakerHistory.ListBean.ResponseBean.CardBean card) throws Throwable {
        AppMethodBeat.i(87582);
        for (int i = 0; i < card.getUi().size(); i++){
            if (i >= 1){
                View view = new View(context);
                cardContainer.addView(view, new LinearLayout
                        .LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DimenUtils.dp2px(10)));
                view.setBackgroundColor(Color.parseColor("#00FFFFFF"));
            }
            if (card.getUi().get(i).getAttr() != null){
                LayoutInflater inflater = LayoutInflater.from(context);
                // Inflated with a null parent and attachToRoot false, so the item gets default
                // layout params and is added to the container afterwards.
                JoinPoint joinPoint = Factory.makeJP(inflateItemPart, this, inflater,
                        new Object[]{Conversions.intObject(R.layout.orion_sdk_history_item_image_text_button_item), null,
                                Conversions.booleanObject(false)});
                LayoutInflaterAgent aspect = LayoutInflaterAgent.aspectOf();
                Object[] args = {this, inflater, Conversions.intObject(R.layout.orion_sdk_history_item_image_text_button_item),
                        null, Conversions.booleanObject(false), joinPoint};
                View layout = (View) aspect.aroundInflate(new ViewInflateClosure3(args).linkClosureAndJoinPoint(4112));

                // The divider and the button row are shown or hidden together, depending on
                // whether this entry has a button.
                if (card.getUi().get(i).getAttr().getButton() == null){
                    layout.findViewById(R.id.divider).setVisibility(View.GONE);
                    layout.findViewById(R.id.layout_button).setVisibility(View.GONE);
                } else {
                    layout.findViewById(R.id.divider).setVisibility(View.VISIBLE);
                    layout.findViewById(R.id.layout_button).setVisibility(View.VISIBLE);
                }

                cardContainer.addView(layout);
                TextView textTitle = layout.findViewById(R.id.attr_title);
                textTitle.setText(card.getUi().get(i).getAttr().getTitle());

                TextView textSubTitle = layout.findViewById(R.id.attr_sub_title);
                // A null or empty subtitle hides the view so it takes no space.
                if (!TextUtils.isEmpty(card.getUi().get(i).getAttr().getSubTitle())){
                    textSubTitle.setVisibility(View.VISIBLE);
                    textSubTitle.setText(card.getUi().get(i).getAttr().getSubTitle());
                } else {
                    textSubTitle.setVisibility(View.GONE);
                }

                Button button = layout.findViewById(R.id.attr_button);

                if (card.getUi().get(i).getAttr().getButton() != null){
                    button.setText(card.getUi().get(i).getAttr().getButton().text);
                    // i changes on every pass, so the listener gets this entry's index through a
                    // final copy.
                    final int position = i;
                    button.setOnClickListener(new DayBookClickListener(this, bean, card, position));
                }
            }
        }

        // Spacers count as children, so two entries that both lack attr still take this branch
        // with a single spacer inside.
        if (cardContainer.getChildCount() > 0){
            RelativeLayout.LayoutParams layoutParams
                    = (RelativeLayout.LayoutParams) responseLayout.getLayoutParams();
            // With cards, the response layout aligns its right edge to remind_container and the
            // cards get the dimension's top margin; with none, it aligns to the box layout and the
            // margin drops to 0.
            layoutParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.remind_container);
            responseLayout.setLayoutParams(layoutParams);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) cardContainer.getLayoutParams();
            params.setMargins(params.leftMargin, context.getResources()
                            .getDimensionPixelSize(R.dimen.orion_sdk_history_card_margin_top),
                    params.rightMargin, params.bottomMargin);
        } else {
            RelativeLayout.LayoutParams layoutParams
                    = (RelativeLayout.LayoutParams) responseLayout.getLayoutParams();
            layoutParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.home_item_box_evtaria_layout_id);
            responseLayout.setLayoutParams(layoutParams);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) cardContainer.getLayoutParams();
            params.setMargins(params.leftMargin, 0,
                    params.rightMargin, params.bottomMargin);
        }
        AppMethodBeat.o(87582);
    }

    private void findLastUi(@Nullable XYSpeakerHistory.ListBean.ResponseBean.CardBean card) {
        AppMethodBeat.i(87568);
        XYSpeakerHistory.ListBean.ResponseBean.CardBean.UiBean lastUi = null;
        if (card.getUi() != null && card.getUi().size() > 0){
            lastUi = card.getUi().get(card.getUi().size() - 1);
        }
        AppMethodBeat.o(87568);
    }

    /**
     * Accepts a tap only when more than 500 ms have passed since the last accepted one: of taps at
     * 1000 and 1300 ms only the first counts, and one at 1600 ms passes because it is compared
     * with 1000. An accepted tap with an empty link still updates lastClickTime but does nothing
     * else.
     */
    final void onButtonClick( @Nullable XYSpeakerHistory.ListBean bean, @Nullable XYSpeakerHistory.ListBean.ResponseBean.CardBean card, int position) {
        AppMethodBeat.i(87587);
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime > 500) {
            lastClickTime = currentTime;
            if (!TextUtils.isEmpty(card.getUi().get(position).getAttr().getButton().link)){
                String link = card.getUi().get(position).getAttr().getButton().link;
                // Alarm links open the alarm's detail; any other link goes to the host jump
                // listener and is dropped if none is registered.
                if (link.contains("ovs://alarm/setalarm")){
                    try {
                        // Takes the text after the last '=': a link ending in ?id=42 gives 42.
                        // With no '=' lastIndexOf returns -1, the whole link is parsed, and the
                        // NumberFormatException is caught and printed.
                        int alarmId = Integer.parseInt(link.substring(link.lastIndexOf("=") + 1));
                        openAlarmDetail(alarmId);
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                }else {
                    BaseApp.HostJumpListener hostJumpListener = BaseApp.getInstance().getHostJumpListener();
                    if (hostJumpListener != null) {
                        hostJumpListener.onClick(link);
                    }
                }
            }

        }
        AppMethodBeat.o(87587);
    }

    private void openAlarmDetail(int alarmId){
        AppMethodBeat.i(87595);
        // The result goes to AlarmDetailCallback, which is given this holder and the id.
        OrionClient.getInstance().getAlarmDetailXY(alarmId, new AlarmDetailCallback(this, alarmId));
        AppMethodBeat.o(87595);
    }

    /**
     * Plain LayoutInflater.inflate with the caller's parent and attach flag; when attachToRoot is
     * true the result is parent rather than the new view.
     */
    static final View inflateHolderView(LayoutInflater inflater, int resource, ViewGroup parent, boolean attachToRoot, JoinPoint joinPoint) {
        AppMethodBeat.i(87606);
        View view = inflater.inflate(resource, parent, attachToRoot);
        AppMethodBeat.o(87606);
        return view;
    }

    /**
     * Same inflate as inflateHolderView, taking the holder first to match the argument order
     * bindCardUi builds for card items.
     */
    static final View inflateItem(ImageTextButtonViewHolder holder, LayoutInflater inflater, int resource, ViewGroup parent, boolean attachToRoot, JoinPoint joinPoint) {
        AppMethodBeat.i(87609);
        View view = inflater.inflate(resource, parent, attachToRoot);
        AppMethodBeat.o(87609);
        return view;
    }
    
}
