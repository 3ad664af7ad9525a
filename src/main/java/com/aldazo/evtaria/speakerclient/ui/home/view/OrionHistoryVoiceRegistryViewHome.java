/*
 * Binds one history entry whose first card UI item describes a product for sale into the order
 * item layout. A caller gets an instance from create(), which wraps the view left by createView()
 * or inflates one. The caller must then call initView() to look up the child views, and only after
 * that call onBindView(). onBindView fills in the image, title, price, optional subtitle and reply
 * text, and sets up a button that opens the card's link. The static cachedView is the only state
 * shared between instances, and each create() call empties it.
 */
package com.aldazo.evtaria.speakerclient.ui.home.view;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sdk.orion.bean.SpeakerHistory;
import com.sdk.orion.lib.history.R;
import com.sdk.orion.lib.history.utils.OrionJumpUtil;
import com.sdk.orion.ui.baselibrary.base.AbstractOnSingleClickListener;
import com.sdk.orion.ui.baselibrary.utils.ImageLoader;
import com.sdk.orion.utils.Constant;

public class OrionHistoryVoiceRegistryViewHome {

    /**
     * onBindView shows the mCompetitiveIv badge only when attr.quality equals this value exactly;
     * null or any other string hides it.
     */
    private static final String TYPE_QUALITY = "1"; // 品质

    /**
     * Static, so it holds at most one pending inflated view for the whole class, whichever
     * instance or caller produced it.
     */
    private static View cachedView;
    private View itemView;

    private Context mContext;
    private Typeface mFontFace;
    private ImageView mPayIcon;
    private ImageView mCompetitiveIv;
    private ImageView mIvPayed;
    private TextView mPayTitle;
    private TextView mPayCount;
    private TextView mPayMoney;
    private Button mPayBtn;
    private RelativeLayout mLayoutPayBtn;
    private ImageView mBoxImg;
    private TextView mBoxText;

    protected OrionHistoryVoiceRegistryViewHome(View itemView) {
        this.itemView = itemView;
        mContext = itemView.getContext();
        // The font is loaded from assets once per instance and only applied to the price text.
        mFontFace = Typeface.createFromAsset(mContext.getAssets(), "fonts/Roboto-Light.ttf");
    }

    /**
     * Wraps the view createView cached, inflating only when there is none, then clears the cache.
     */
    public static OrionHistoryVoiceRegistryViewHome create(ViewGroup parent) {
        if (cachedView == null) {
            cachedView = createView(parent);
        }
        OrionHistoryVoiceRegistryViewHome vHome = new OrionHistoryVoiceRegistryViewHome(cachedView);
        // Clearing the cache makes the next create() without a fresh createView() inflate its own
        // view instead of wrapping one that an earlier instance already owns.
        cachedView = null;
        return vHome;
    }

    /**
     * Always inflates anew and replaces the cached view that the next create() wraps.
     */
    public static View createView(ViewGroup parent) {
        // attachToRoot is false, so the parent supplies layout params but the view is not added to
        // it here.
        cachedView = LayoutInflater.from(parent.getContext()).inflate(R.layout.orion_sdk_history_item_order, parent, false);
        return cachedView;
    }

    /**
     * Must run before onBindView, which dereferences every field assigned here without null
     * checks.
     */
    public void initView() {
        mPayIcon = itemView.findViewById(R.id.pay_icon);
        mCompetitiveIv = itemView.findViewById(R.id.iv_competitive);
        mIvPayed = itemView.findViewById(R.id.iv_payed);
        mPayTitle = itemView.findViewById(R.id.pay_title);
        mPayCount = itemView.findViewById(R.id.pay_count);
        mPayMoney = itemView.findViewById(R.id.pay_money);
        mPayBtn = itemView.findViewById(R.id.pay_now_btn);
        mLayoutPayBtn = itemView.findViewById(R.id.rl_pay);
        mBoxImg = itemView.findViewById(R.id.box_icon);
        mBoxText = itemView.findViewById(R.id.box_text);
        /*去除响应框背景色*/
        itemView.findViewById(R.id.response_text_layout).setBackgroundResource(com.aldazo.evtaria.speakerclient.R.color.transparent);
        itemView.findViewById(com.aldazo.evtaria.speakerclient.R.id.history_item_user_voice_id).setVisibility(View.GONE);
    }

    /**
     * Only card.ui.get(0) is ever read; the guard leaves the view untouched unless history, card,
     * that first item, its attr and attr.button are all present.
     */
    protected void onBindView(@Nullable final SpeakerHistory.History history, @Nullable final SpeakerHistory.Card card) {
        if (history == null || card == null || card.ui == null || card.ui.size() == 0
                || card.ui.get(0) == null || card.ui.get(0).attr == null || card.ui.get(0).attr.button == null) {
            return;
        }
        mCompetitiveIv.setVisibility(TYPE_QUALITY.equals(card.ui.get(0).attr.quality)
                ? View.VISIBLE
                : View.GONE);
        String buttonText = card.ui.get(0).attr.button.text;
        // An empty button text keeps whatever label the button already shows, from the layout or
        // from an earlier bind.
        if (!TextUtils.isEmpty(buttonText)) {
            mPayBtn.setText(buttonText);
        }
        // 隐藏已支付图标
        mIvPayed.setVisibility(View.INVISIBLE);
        // 展示购买按钮
        mLayoutPayBtn.setVisibility(View.VISIBLE);
        // Hidden here first, then shown again below only if attr.subTitle is non-empty.
        mPayCount.setVisibility(View.GONE);
        // The listener is replaced on every bind and captures this card, so a tap always follows
        // the link of the last bound card.
        mPayBtn.setOnClickListener(new AbstractOnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                OrionJumpUtil.goToWhere(card.ui.get(0).attr.button.link, "\u6d88\u606f\u9875");
            }
        });
        if (TextUtils.isEmpty(card.text)) {
            // This fallback reads history.response.data.get(0), so it relies on the response
            // having at least one data entry, which the guard above does not check.
            mBoxText.setText(history.response.data.get(0).ttsContent);
        } else {
            mBoxText.setText(card.text);
        }
        mPayBtn.setTextColor(ContextCompat.getColor(mContext, R.color.orion_sdk_white));
        // Loads the image with rounded corners of radius 6, showing the default card picture while
        // loading or on failure.
        ImageLoader.loadRoundImage(card.ui.get(0).attr.image,
                R.drawable.orion_sdk_history_pic_card_default, 6, mPayIcon);
        mPayTitle.setText(card.ui.get(0).attr.title);
        // For example, a price of "9.9" is shown as the currency sign, a space, then "9.9".
        String money = "\u00a5 " + card.ui.get(0).attr.price;
        mPayMoney.setText(money);
        mPayMoney.setTypeface(mFontFace);
        if (!TextUtils.isEmpty(card.ui.get(0).attr.subTitle)) {
            mPayCount.setVisibility(View.VISIBLE);
            mPayCount.setText(card.ui.get(0).attr.subTitle);
        } else {
            mPayCount.setVisibility(View.GONE);
        }
        // The personality icon is loaded only when a personality name is set; Glide shows
        // ic_launcher_xy if the load fails or the icon is null.
        if (Constant.getPersonalityName() != null ) {
            Glide.with(mContext).load(Constant.getPersonalityIcon()).error(R.drawable.ic_launcher_xy).fallback(R.drawable.ic_launcher_xy).into(mBoxImg);
        }
    }
}
