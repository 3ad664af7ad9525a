/*
 * Inflates, binds and handles clicks for the single-image history card. inflateCardView inflates
 * the layout through the inflater aspect and leaves the view in a static slot, which create then
 * takes over and clears. The two calls must run in that order with no other inflate in between, so
 * the holder gets the view that was attached. bindViews must run before bindData, which shows
 * either a fixed or an auto-scaling image and wires it to one click listener. A click tries
 * tryHandleLink first and, if that declines, openLink.
 */
package com.aldazo.evtaria.speakerclient.ui.home.history;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.utils.SchemeRouter;
import com.sdk.orion.bean.XYSpeakerHistory;
import com.sdk.orion.lib.history.event.MaskLayerGoneEvent;
import com.sdk.orion.ui.baselibrary.BaseApp;
import com.sdk.orion.ui.baselibrary.base.AbstractOnSingleClickListener;
import com.sdk.orion.ui.baselibrary.utils.ImageLoader;
import com.sdk.orion.utils.Constant;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

import layout.inflate.LayoutInflaterAgent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;

/**
 * Builds and binds the single-image history card. The inflated view sits in the static cachedView
 * until create hands it to an instance, which binds to it.
 */
public class ImageCardHolder {
    /**
     * Built once in the static initializer. It describes the three-argument LayoutInflater.inflate
     * call that inflateCardView records in its join point.
     */
    private static JoinPoint.StaticPart inflateJoinPointA = null;
    private static JoinPoint.StaticPart inflateJoinPointB = null;
    /**
     * Hand-off slot shared by all instances: inflateCardView sets it, and create consumes it and
     * sets it back to null.
     */
    private static View cachedView;
    private View itemView;
    /**
     * The entry last accepted by bindData; CardClickListener reads it when the image is clicked.
     */
    XYSpeakerHistory.ListBean boundItem;
    private ImageView imageView;
    private RelativeLayout responseBox;
    private TextView textView;
    private Context context;
    /**
     * Per-holder formatter with minute precision, using the device's default locale and time zone.
     */
    private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private TextView timeText;
    private View timeContainer;
    /**
     * One listener per holder, attached in bindData to whichever image view is visible.
     */
    AbstractOnSingleClickListener clickListener = new CardClickListener(this);
    private ImageView autoScaleView;
    private ImageView iconView;

    static {
        AppMethodBeat.i(88625);
        initJoinPoints();
        AppMethodBeat.o(88625);
    }

    protected ImageCardHolder(View cardView) {
        AppMethodBeat.i(87735);
        // The context comes from the card view, so the Glide avatar load in bindData is tied to
        // it.
        this.context = cardView.getContext();
        this.itemView = cardView;
        AppMethodBeat.o(87735);
    }

    private static void initJoinPoints() {
        AppMethodBeat.i(88631);
        Factory aspectFactory = new Factory("OrionHistoryImageVHome.java", ImageCardHolder.class);
        // The signature strings describe LayoutInflater.inflate(int, ViewGroup, boolean) returning
        // View, the call whose join point is built here.
        inflateJoinPointA = aspectFactory.makeSJP("method-call",
                aspectFactory.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup:boolean", "resource:root:attachToRoot", "", "android.view.View"),
                73);
        inflateJoinPointB = aspectFactory.makeSJP("method-call",
                aspectFactory.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup", "resource:root", "", "android.view.View"),
                79);
        AppMethodBeat.o(88631);
    }

    public static View inflateCardView(ViewGroup parent) throws Throwable {
        AppMethodBeat.i(88603);
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        LayoutInflaterAgent instance = LayoutInflaterAgent.aspectOf();
        // The join point records the inflater as target and the layout id, the parent and
        // attachToRoot=false as arguments. The same values go into the closure state in the order
        // CardInflateTask unpacks them.
        JoinPoint makeJP = Factory.makeJP(inflateJoinPointA, null, from, new Object[]{Conversions.intObject(R.layout.orion_sdk_history_item_image), parent, Conversions.booleanObject(false)});
        Object[] state = {from, Conversions.intObject(R.layout.orion_sdk_history_item_image), parent, Conversions.booleanObject(false), makeJP};
        // The closure is linked to its join point before it reaches the agent's aroundInflate, and
        // that method's result is taken as the inflated view.
        Object arroundJP = instance.aroundInflate(new CardInflateTask(state).linkClosureAndJoinPoint(16));
        // attachToRoot is false, so the caller still has to add the view to parent, as
        // HistoryItemRenderer does.
        cachedView = (View) arroundJP;
        View view = cachedView;
        AppMethodBeat.o(88603);
        return view;
    }

    public static ImageCardHolder create(ViewGroup parent) throws Throwable {
        AppMethodBeat.i(88601);
        // If inflateCardView was not called first, create inflates a detached view itself. Either
        // way the slot is cleared afterwards, so no later holder reuses this view.
        if (cachedView == null) {
            cachedView = inflateCardView(parent);
        }
        ImageCardHolder holder = new ImageCardHolder(cachedView);
        cachedView = null;
        AppMethodBeat.o(88601);
        return holder;
    }

    /**
     * Called from CardInflateTask.run with the values unpacked from its state.
     */
    static final View inflateItem(LayoutInflater inflater, int resource, ViewGroup parent, boolean attachToRoot, JoinPoint jp) {
        AppMethodBeat.i(88628);
        View inflate = inflater.inflate(resource, parent, attachToRoot);
        AppMethodBeat.o(88628);
        return inflate;
    }

    /**
     * Must run before bindData, which uses every field looked up here.
     */
    public void bindViews() {
        AppMethodBeat.i(88606);
        View cachedView = itemView;
        imageView = (ImageView) cachedView.findViewById(R.id.image);
        LinearLayout linearLayout = (LinearLayout) cachedView.findViewById(R.id.response_text_layout);
        // This card clears the background of the shared item layout's text area and hides its
        // user-voice row.
        linearLayout.setBackgroundResource(R.color.transparent);
        cachedView.findViewById(R.id.history_item_user_voice_id).setVisibility(View.GONE);
        // 回复框
        responseBox = (RelativeLayout) cachedView.findViewById(R.id.rl_box_response);
        textView = (TextView) cachedView.findViewById(R.id.box_text);
        timeText = (TextView) cachedView.findViewById(R.id.user_voice_time);
        timeContainer = cachedView.findViewById(R.id.time_view_push);
        autoScaleView = cachedView.findViewById(R.id.iv_autoscale);
        iconView = (ImageView) cachedView.findViewById(R.id.box_icon);
        AppMethodBeat.o(88606);
    }

    public void bindData(@Nullable XYSpeakerHistory.ListBean item, @Nullable XYSpeakerHistory.ListBean.ResponseBean.CardBean card) {
        AppMethodBeat.i(88609);
        if (item == null || card == null || item.getResponse().getCard() == null) {
            AppMethodBeat.o(88609);
            return;
        }

        boundItem = item;

        // The push time shows only for BizPush entries with a non-zero creation time; getRequest()
        // must be non-null here.
        boolean shouldShowPushTime = item.getCreateTs() != 0 && "BizPush".equals(item.getRequest().getDomain());
        if (shouldShowPushTime) {
            timeContainer.setVisibility(View.VISIBLE);
            // createTs is in seconds, and the long literal keeps the product in long arithmetic.
            // For example 3,000,000 s becomes 3,000,000,000 ms, which is beyond the int range.
            String showTime = dateFormat.format(item.getCreateTs() * 1000L);

            timeText.setText(showTime);
        } else {
            timeContainer.setVisibility(View.GONE);
        }

        // When the passed card has no text, the text of the entry's own response card is used.
        // With HistoryItemRenderer the two are the same object.
        if (TextUtils.isEmpty(card.getText())) {
            textView.setText(item.getResponse().getCard().getText());
        } else {
            textView.setText(card.getText());
        }
        // The first UI element's autosize flag makes exactly one of the two image views visible
        // and hides the other.
        autoScaleView.setVisibility(card.getUi().get(0).getAttr().autosize ? View.VISIBLE : View.GONE);
        imageView.setVisibility(card.getUi().get(0).getAttr().autosize ? View.GONE : View.VISIBLE);

        if (card.getUi().get(0).getAttr().autosize) {
            // Autosize images load with a default placeholder. Fixed images go through pushImage
            // with no placeholder argument, and only the visible view gets the click listener.
            ImageLoader.loadImage(card.getUi().get(0).getBg().getImage(), R.drawable.orion_sdk_base_pic_image_default, autoScaleView);

            autoScaleView.setOnClickListener(clickListener);
        } else {
            ImageLoader.pushImage(card.getUi().get(0).getBg().getImage(), imageView);

            imageView.setOnClickListener(clickListener);
        }

        // responseBox全部隐藏
        responseBox.setVisibility(View.GONE);

        // 显示当前人设头像
        if (Constant.getPersonalityName() != null) {
            // The avatar is loaded only when a personality name is set. Glide shows the launcher
            // icon when the icon is null or the load fails.
            Glide.with(context)
                    .load(Constant.getPersonalityIcon())
                    .error(R.drawable.ic_launcher_xy)
                    .fallback(R.drawable.ic_launcher_xy)
                    .into(iconView);
        }

        AppMethodBeat.o(88609);
    }

    void openLink(XYSpeakerHistory.ListBean.ResponseBean.CardBean card) {
        AppMethodBeat.i(88612);
        // Reached from CardClickListener only after tryHandleLink declined, which means the link
        // is empty or SchemeRouter does not route it.
        String link = card.getUi().get(0).getAttr().getLink();

        BaseApp.HostJumpListener jumpListener = BaseApp.getInstance().getHostJumpListener();
        // Without a host jump listener the click does nothing. The mask-layer event is posted only
        // after the host has received the link.
        if (jumpListener != null) {
            jumpListener.onClick(link);

            EventBus.getDefault().post(new MaskLayerGoneEvent());
        }
        AppMethodBeat.o(88612);
    }

    /**
     * Returns true only when SchemeRouter accepted and opened the link. A null card, an empty link
     * or an unroutable link returns false, so the caller falls back to openLink.
     */
    boolean tryHandleLink(XYSpeakerHistory.ListBean item) {
        AppMethodBeat.i(88614);
        XYSpeakerHistory.ListBean.ResponseBean.CardBean card = item.getResponse().getCard();
        if (card == null) {
            AppMethodBeat.o(88614);
            return false;
        }

        String scheme = card.getUi().get(0).getAttr().getLink();
        if (TextUtils.isEmpty(scheme)) {
            AppMethodBeat.o(88614);
            return false;
        }

        if (SchemeRouter.isRoutableScheme(scheme)) {
            SchemeRouter.openScheme(scheme);
            AppMethodBeat.o(88614);
            return true;
        }

        AppMethodBeat.o(88614);
        return false;
    }
}
