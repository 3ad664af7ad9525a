/*
 * Builds one history list item that shows an image-and-text card. create reuses a view cached by
 * inflateItemView or inflates one, and wraps it in a holder. bindViews must run before bindData,
 * because bindData writes into the view fields that bindViews looks up. bindData fills in the
 * title, subtitle and reply text, picks a placeholder image from the request domain, starts the
 * image loads and sets the personality icon. Every method body is bracketed by AppMethodBeat.i and
 * AppMethodBeat.o calls that carry the same number, and the early return in bindData also calls o.
 */
package com.aldazo.evtaria.speakerclient.ui.home.history;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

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

public class HistoryImageTextHolder {

    // Item view this holder binds into
    private View rootView;
    // Set by inflateItemView; create() hands it to the new holder and clears it
    private static View cachedView;

    /**
     * Taken from the item view in the constructor; bindData hands it to Glide for the icon load.
     */
    private Context context;
    /**
     * Looked up by bindViews and null before it runs.
     */
    private TextView titleView;
    private TextView subTitleView;
    private TextView boxTextView;
    private ImageView boxIconView;

    /**
     * Package-private, unlike the other views; bindViews sets it and bindData loads the attribute
     * image into it.
     */
    ImageView attrImage;
    ImageView cardBgView;

    /**
     * Only keeps the view and its context; nothing else is looked up here.
     */
    protected HistoryImageTextHolder(View itemView) {
        AppMethodBeat.i(87676);
        rootView = itemView;
        context = itemView.getContext();
        AppMethodBeat.o(87676);
    }

    public static HistoryImageTextHolder create(ViewGroup parent) throws Throwable {
        AppMethodBeat.i(87678);
        // The item view is inflated only when none is cached. Otherwise the holder takes the view
        // inflateItemView cached, which the caller has already added to the parent.
        if (cachedView == null) {
            cachedView = inflateItemView(parent);
        }
        // The constructor keeps the item view and reads the context. The other view fields stay
        // null until bindViews runs.
        HistoryImageTextHolder vh = new HistoryImageTextHolder(cachedView);
        // Clearing the cache makes the next create inflate a fresh view, so two holders never
        // share one view.
        cachedView = null;
        AppMethodBeat.o(87678);
        return vh;
    }

    /**
     * Describes the LayoutInflater.inflate(int, ViewGroup, boolean) call; the static block builds
     * it so it is ready before inflateItemView passes it to makeJP.
     */
    private static JoinPoint.StaticPart inflateJoinPoint = null;

    static {
        AppMethodBeat.i(87703);
        // Runs once, when the class loads, so no inflate can see a null static part.
        initJoinPoints();
        AppMethodBeat.o(87703);
    }

    private static void initJoinPoints() {
        AppMethodBeat.i(87709);
        Factory xmly_xy_fb_user_home = new Factory("OrionHistoryImageTextVHome.java", HistoryImageTextHolder.class);
        inflateJoinPoint = xmly_xy_fb_user_home.makeSJP("method-call", xmly_xy_fb_user_home.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup:boolean", "resource:root:attachToRoot", "", "android.view.View"), 65);
        AppMethodBeat.o(87709);
    }

    // Inflates the item layout through the layout inflation aspect
    public static View inflateItemView(ViewGroup parent) throws Throwable {
        AppMethodBeat.i(87681);
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Target is the inflater and there is no this object, as the method is static; the
        // arguments are the boxed layout id, the parent and false.
        JoinPoint joinPoint = Factory.makeJP(inflateJoinPoint, null, inflater, new Object[]{Conversions.intObject(R.layout.orion_sdk_history_item_image_text), parent, Conversions.booleanObject(false)});
        // This also replaces the static cachedView. attachToRoot is false, so the view is not
        // added to parent here.
        cachedView = (View) LayoutInflaterAgent.aspectOf().aroundInflate(new ImageTextButtonInflater(new Object[]{inflater, Conversions.intObject(R.layout.orion_sdk_history_item_image_text), parent, Conversions.booleanObject(false), joinPoint}).linkClosureAndJoinPoint(16));
        View view = cachedView;
        AppMethodBeat.o(87681);
        return view;
    }

    /**
     * Does the plain inflate with the given arguments; the joinPoint parameter is not read here.
     */
    static final View inflateLayout(LayoutInflater inflater, int RESID, ViewGroup root, boolean attachToRoot, JoinPoint joinPoint) {
        AppMethodBeat.i(87705);
        View view = inflater.inflate(RESID, root, attachToRoot);
        AppMethodBeat.o(87705);
        return view;
    }

    /**
     * rootView is the item view passed to the constructor. The layout must contain every
     * id looked up here.
     */
    public void bindViews() {
        AppMethodBeat.i(87684);
        attrImage = rootView.findViewById(R.id.attr_image);
        titleView = rootView.findViewById(R.id.attr_title);
        subTitleView = rootView.findViewById(R.id.attr_sub_title);
        cardBgView = rootView.findViewById(R.id.card_bg);
        boxIconView = rootView.findViewById(R.id.box_icon);
        boxTextView = rootView.findViewById(R.id.box_text);
        View contentLayout = rootView.findViewById(R.id.response_text_layout);
        // Clears the text block's own background so the card behind it shows through.
        contentLayout.setBackgroundResource(R.color.transparent);

        // Hides the user's voice row, so the item shows only the response card.
        rootView.findViewById(R.id.history_item_user_voice_id).setVisibility(View.GONE);
        AppMethodBeat.o(87684);
    }

    /**
     * Returns early only when datas is null; otherwise it reads the first element of
     * response.getUi() for the title, subtitle and images.
     */
    protected void bindData(@Nullable XYSpeakerHistory.ListBean datas, @Nullable XYSpeakerHistory.ListBean.ResponseBean.CardBean response) {
        AppMethodBeat.i(87699);
        if (datas == null) {
            AppMethodBeat.o(87699);
            return;
        }
        titleView.setText(response.getUi().get(0).getAttr().getTitle());
        String subTitle = response.getUi().get(0).getAttr().getSubTitle();
        // TextUtils.isEmpty treats null and "" alike, and GONE also removes the space the subtitle
        // would take.
        if (!TextUtils.isEmpty(subTitle)) {
            subTitleView.setVisibility(View.VISIBLE);
            subTitleView.setText(subTitle);
        } else {
            subTitleView.setVisibility(View.GONE);
        }
        if ("BizPush".equals(datas.getRequest().getDomain())) {
            rootView.findViewById(R.id.history_item_user_voice_id).setVisibility(View.GONE);
        }
        // Placeholder image chosen by the request domain
        int defaultRes = 0;
        // For example, "fm" and "nature_sound" share the book placeholder, while "BizPush" or any
        // unknown domain gets the generic one.
        switch (datas.getRequest().getDomain()) {
            case "nature_sound":
            case "fm":
                defaultRes = R.mipmap.orion_sdk_history_pic_book_default;
                break;
            case "music":
                defaultRes = R.mipmap.orion_sdk_base_pic_music_default;
                break;
            case "children_song":
                defaultRes = R.mipmap.orion_sdk_history_pic_child_default;
                break;
            default:
                defaultRes = R.mipmap.orion_sdk_history_pic_all_default;
                break;
        }
        // When the card's own text is empty, the text from the request's stored response card is
        // shown instead.
        if (TextUtils.isEmpty(response.getText())) {
            boxTextView.setText(datas.getResponse().getCard().getText());
        } else {
            boxTextView.setText(response.getText());
        }
        // Passed to each load listener along with this holder.
        int finalDefaultRes = defaultRes;
        // With no attribute image, both the card background and the round image show the domain
        // placeholder, and no listeners are attached.
        if (TextUtils.isEmpty(response.getUi().get(0).getAttr().getImage())) {
            ImageLoader.loadBlueRoundImage(defaultRes, defaultRes, 240, 86, 5, defaultRes, cardBgView);
            ImageLoader.loadCircleImage(defaultRes, attrImage);
        } else {
            if (!response.getUi().get(0).getBg().getImage().isEmpty()) {
                // The virtual flag on the background picks the blue rounded loader; otherwise a
                // plain rounded load with its own listener is used.
                if (response.getUi().get(0).getBg().virtual) {
                    ImageLoader.loadBlueRoundImage(response.getUi().get(0).getBg().getImage(), 240, 86, 5, defaultRes, cardBgView, new BlueRoundImageLoadListener(this, finalDefaultRes));
                } else {
                    ImageLoader.loadRoundImage(response.getUi().get(0).getBg().getImage(), defaultRes, 5, cardBgView, new CardBgImageLoadListener(this, response, finalDefaultRes));
                }
            } else {
                // An empty background URL loads the placeholder as the rounded background.
                ImageLoader.loadRoundImage(defaultRes, 5, cardBgView, new RoundImageLoadListener(this, finalDefaultRes));
            }
            ImageLoader.loadCircleImage(response.getUi().get(0).getAttr().getImage(), attrImage, new CircleImageLoadListener(this, finalDefaultRes));
        }
        // The icon is set only when a personality name exists; error and fallback both give the
        // launcher icon, so a failed load or null URL still shows one.
        if (Constant.getPersonalityName() != null) {
            Glide.with(context).load(Constant.getPersonalityIcon()).
                    error(R.drawable.ic_launcher_xy).fallback(R.drawable.ic_launcher_xy).into(boxIconView);
        }
        AppMethodBeat.o(87699);
    }
}
