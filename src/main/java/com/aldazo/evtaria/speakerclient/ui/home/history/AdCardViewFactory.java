/*
 * Builds and fills the history list card that shows an ad. create gets the ad layout from
 * inflateView, which routes LayoutInflater.inflate through the LayoutInflaterAgent around-advice
 * with an AdInflateClosure, and wraps that view in a new instance. bindViews must then look up the
 * child views. After that, bind fills them from a history entry and its card, using only the first
 * ad, and installs an AdCardClickListener on the content area. Instances share the static
 * cachedView, which create takes over and clears.
 */
package com.aldazo.evtaria.speakerclient.ui.home.history;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.aldazo.evtaria.speakerclient.R;
import com.sdk.orion.bean.XYSpeakerHistory;
import com.sdk.orion.ui.baselibrary.utils.ImageLoader;
import com.sdk.orion.utils.Constant;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.List;

import org.aspectj.lang.JoinPoint;

public class AdCardViewFactory {
    private Context context;
    private View itemView;

    // Views
    private ImageView coverImage;
    private RelativeLayout contentLayout;
    private TextView titleView;
    private TextView descView;


    /**
     * Separate from the weather card's cache. Set by inflateView() and cleared by create() once
     * the view is handed to the new instance.
     */
    private static View cachedView;
    // 布局 inflate 调用的织入切点
    private static JoinPoint.StaticPart inflateStaticPart = null;

    static {
        AppMethodBeat.i(86121);
        initJoinPoints();
        AppMethodBeat.o(86121);
    }

    private ImageView boxIcon;
    private TextView boxText;

    /**
     * The constructor keeps only the inflated root, so every child-view field stays null until
     * bindViews runs. Call bindViews before bind.
     */
    protected AdCardViewFactory(View view) {
        AppMethodBeat.i(86107);
        context = view.getContext();
        itemView = view;
        AppMethodBeat.o(86107);
    }


    /**
     * Inflates only when nothing is cached, then hands the view to the new instance.
     */
    public static AdCardViewFactory create(ViewGroup root) throws Throwable {
        AppMethodBeat.i(86108);
        // Since create clears cachedView after each use, this branch inflates a new view on every
        // call. The exception is a direct inflateView call made beforehand: that view is taken
        // instead.
        if (cachedView == null) {
            cachedView = inflateView(root);
        }
        AdCardViewFactory factory = new AdCardViewFactory(cachedView);
        // Clearing the cache means a later create never wraps this same view again.
        cachedView = null;
        AppMethodBeat.o(86108);
        return factory;
    }

    private static void initJoinPoints() {
        AppMethodBeat.i(86125);
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("OrionHistoryAdVHome.java", AdCardViewFactory.class);
        inflateStaticPart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup:boolean",
                        "resource:root:attachToRoot", "", "android.view.View"), 56);
        AppMethodBeat.o(86125);
    }

    public static View inflateView(ViewGroup root) throws Throwable {
        AppMethodBeat.i(86111);
        LayoutInflater inflater = LayoutInflater.from(root.getContext());
        // The join point records the static call site, a null this, the inflater as target, and
        // the three boxed inflate arguments, matching the signature built in initJoinPoints.
        JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(inflateStaticPart, null, inflater,
                new Object[]{org.aspectj.runtime.internal.Conversions.intObject(R.layout.orion_sdk_history_item_ad), root, org.aspectj.runtime.internal.Conversions.booleanObject(false)});
        layout.inflate.LayoutInflaterAgent inflateAspect = layout.inflate.LayoutInflaterAgent.aspectOf();
        // AdInflateClosure.run reads this array by position, so keep the order: inflater, layout
        // id, root, attach flag, join point.
        Object[] state = {inflater, org.aspectj.runtime.internal.Conversions.intObject(R.layout.orion_sdk_history_item_ad), root, org.aspectj.runtime.internal.Conversions.booleanObject(false),
                joinPoint};
        // Inflation goes through the aspect's aroundInflate, and the closure's run reaches the
        // real inflate in inflateLayout. With attachToRoot false, LayoutInflater returns the view
        // unattached and uses root only for its layout params.
        View view = (View) inflateAspect.aroundInflate(new AdInflateClosure(state).linkClosureAndJoinPoint(16));

        // Because the view is stored here, a direct call leaves it for the next create to take
        // over.
        cachedView = view;
        AppMethodBeat.o(86111);
        return view;
    }

    /**
     * Runs the real LayoutInflater.inflate with exactly the arguments given. With attachToRoot
     * false, the returned view is the inflated layout itself, not root.
     */
    static final View inflateLayout(LayoutInflater inflater, int id, ViewGroup viewGroup, boolean attachToRoot, JoinPoint joinPoint){
        AppMethodBeat.i(86123);
        View view = inflater.inflate(id , viewGroup , attachToRoot);
        AppMethodBeat.o(86123);
        return view;
    }


    public void bindViews() {
        AppMethodBeat.i(86113);
        // This local shadows the static cachedView, so every lookup below searches this instance's
        // itemView.
        View cachedView = itemView;
        contentLayout = (RelativeLayout) cachedView.findViewById(R.id.rl_content);
        coverImage = (ImageView) cachedView.findViewById(R.id.iv_cover);
        ImageView coverShadow = (ImageView) cachedView.findViewById(R.id.iv_cover_shadow);
        titleView = (TextView) cachedView.findViewById(R.id.tv_title);
        descView = (TextView) cachedView.findViewById(R.id.tv_desc);
        TextView playContent = (TextView) cachedView.findViewById(R.id.tv_goto_play);
        boxIcon = cachedView.findViewById(R.id.box_icon);
        boxText = cachedView.findViewById(R.id.box_text);
        cachedView.findViewById(R.id.response_text_layout).setBackgroundResource(R.color.transparent);
        cachedView.findViewById(R.id.history_item_user_voice_id).setVisibility(View.GONE);
        AppMethodBeat.o(86113);
    }

    protected void bind(@Nullable XYSpeakerHistory.ListBean list,
                        @Nullable XYSpeakerHistory.ListBean.ResponseBean.CardBean card) {
        AppMethodBeat.i(86119);
        // A null list, card or ad list returns before any view is touched, so the card keeps
        // whatever it showed before.
        if (list == null || card == null || card.ad == null) {
            AppMethodBeat.o(86119);
            return;
        }
        /**
         * 左边图片和文本内容填充
         */
        if (TextUtils.isEmpty(card.getText())) {
            // When the card's own text is null or empty, the text of the card held in
            // list.response is shown instead.
            boxText.setText(list.response.getCard().getText());
        } else {
            boxText.setText(card.getText());
        }

        //banner处理
        List<XYSpeakerHistory.ListBean.ResponseBean.CardBean.AdBean> ad = card.ad;
        // Only the first ad is shown. An empty list leaves the title, description, cover and click
        // listener unchanged.
        if (ad.size() > 0) {
            XYSpeakerHistory.ListBean.ResponseBean.CardBean.AdBean.AdBodyBean adBodyBean = ad.get(0).getBody();
            if (adBodyBean != null) {
                titleView.setText(adBodyBean.getTitle());
                descView.setText(adBodyBean.getDesc());

                //加载默认图片...
                ImageLoader.loadRoundImage(R.drawable.ic_ad_default_audio_content, 7, coverImage);

                // With a cover URL, the cover replaces the default image loaded just above. With
                // an empty one, the default is requested again.
                if (TextUtils.isEmpty(adBodyBean.getcoverPic())) {
                    //加载默认图片..
                    ImageLoader.loadRoundImage(R.drawable.ic_ad_default_audio_content, 7, coverImage);
                } else {
                    //加载封面图片
                    ImageLoader.loadRoundImage(adBodyBean.getcoverPic(), 7, coverImage);
                }
                // A new listener is created on each bind and carries this ad body, so a tap opens
                // the link of the ad currently bound.
                contentLayout.setOnClickListener(new AdCardClickListener(this, adBodyBean));

                // With no personality name set, the box icon keeps whatever image it already had.
                if (Constant.getPersonalityName() != null) {
                    Glide.with(context)
                            .load(Constant.getPersonalityIcon()) //图片地址
                            .error(R.drawable.ic_launcher_xy) //图片加载失败显示的图片
                            .fallback(R.drawable.ic_launcher_xy) //当url = null，显示的图片
                            .into(boxIcon);           //图片展示控件
                }
            }
        }
        AppMethodBeat.o(86119);
    }

}
