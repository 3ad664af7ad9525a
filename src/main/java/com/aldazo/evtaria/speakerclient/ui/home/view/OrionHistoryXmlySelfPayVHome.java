/*
 * Binds a history entry offering paid content, which shows either a paid badge or a pay button
 * depending on the first card UI item's purchase flag. Instances come from create(), which wraps
 * the view cached by createView() or inflates one, and initView() must run before onBindView(). In
 * the unpaid state, tapping the pay button starts a payment through XmlyPayManager using the order
 * content, token and history id. It then disables the button and posts MaskLayerGoneEvent on the
 * default EventBus. Both states also get the icon, subject, optional sub-subject, discounted price
 * and reply text.
 */
package com.aldazo.evtaria.speakerclient.ui.home.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.aldazo.evtaria.speakerclient.ui.history.XmlyPayManager;
import com.aldazo.evtaria.speakerclient.ui.home.event.MaskLayerGoneEvent;
import com.sdk.orion.bean.SpeakerHistory;
import com.sdk.orion.lib.history.R;
import com.sdk.orion.ui.baselibrary.base.AbstractOnSingleClickListener;
import com.sdk.orion.ui.baselibrary.utils.CompatUtils;
import com.sdk.orion.ui.baselibrary.utils.ImageLoader;
import com.sdk.orion.utils.Constant;

import org.greenrobot.eventbus.EventBus;

public class OrionHistoryXmlySelfPayVHome {
    public static final int VH_PAID = 1;

    private View itemView;
    // Set by createView; create hands it to the new instance and clears it.
    private static View cachedView;

    private Context mContext;
    private Typeface mFontFace;
    private RelativeLayout mRvContent;
    private ImageView mPayIcon;
    private ImageView mIvPayed;
    private TextView mPayTitle;
    private TextView mPayCount;
    private TextView mPayMoney;
    private Button mPayBtn;
    private RelativeLayout mLayoutPayBtn;
    private ImageView mBoxImg;
    private TextView mBoxText;

    protected OrionHistoryXmlySelfPayVHome(View itemView) {
        this.itemView = itemView;
        mContext = itemView.getContext();
        // Used only for the price text.
        mFontFace = Typeface.createFromAsset(mContext.getAssets(), "fonts/Roboto-Light.ttf");
    }

    /**
     * Each instance takes the view createView cached, which is inflated only when there is none.
     */
    public static OrionHistoryXmlySelfPayVHome create(ViewGroup parent) {
        if (cachedView == null) {
            cachedView = createView(parent);
        }
        OrionHistoryXmlySelfPayVHome vHome = new OrionHistoryXmlySelfPayVHome(cachedView);
        cachedView = null;
        return vHome;
    }

    public static View createView(ViewGroup parent) {
        // Same effect as the sibling classes: the inflated view is both cached for create() and
        // returned.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.orion_sdk_history_item_xmly_self_pay, parent, false);
        cachedView = itemView;
        return itemView;
    }

    public void initView() {
        // Unlike the other history item classes here, the box layout and user voice ids are taken
        // from the library's R; only the transparent colour comes from the app's R.
        itemView.findViewById(R.id.orion_sdk_history_item_box_layout).setBackgroundResource(com.aldazo.evtaria.speakerclient.R.color.transparent);
        itemView.findViewById(R.id.history_item_user_voice_id).setVisibility(View.GONE);
        mRvContent = itemView.findViewById(R.id.rl_content);
        mPayIcon = itemView.findViewById(R.id.pay_icon);
        mIvPayed = itemView.findViewById(R.id.iv_payed);
        mPayTitle = itemView.findViewById(R.id.pay_title);
        mPayCount = itemView.findViewById(R.id.pay_count);
        mPayMoney = itemView.findViewById(R.id.pay_money);
        mPayBtn = itemView.findViewById(R.id.pay_now_btn);
        mLayoutPayBtn = itemView.findViewById(R.id.rl_pay);
        mBoxImg = itemView.findViewById(R.id.box_icon);
        mBoxText = itemView.findViewById(R.id.box_text);
        // The error block is hidden once at setup and not touched again in onBindView.
        itemView.findViewById(R.id.error_layout).setVisibility(View.GONE);
    }

    protected void onBindView(final SpeakerHistory.History history, final SpeakerHistory.Card card) {
        // Only history, card and a non-empty ui list are checked; everything below reads
        // card.ui.get(0) and its custom bean.
        if (history == null || card == null || card.ui == null || card.ui.size() == 0) {
            return;
        }
        SpeakerHistory.CardUI cardUI = card.ui.get(0);
        SpeakerHistory.CardUI.CustomBean customBean = cardUI.custom;
        // Each branch sets both the badge and the button area, so rebinding an entry whose state
        // changed switches cleanly between the two.
        if (customBean.purchase) { // 已经支付
            onPurchase();
        } else { // 未支付
            onNotPurchase(history, customBean);
        }
        if (TextUtils.isEmpty(card.text)) {
            // Falls back to the first response entry's ttsContent when the card has no text.
            mBoxText.setText(history.response.data.get(0).ttsContent);
        } else {
            mBoxText.setText(card.text);
        }
        // An empty iconUrl leaves the pay icon showing whatever it had before.
        if (!TextUtils.isEmpty(customBean.iconUrl)) {
            ImageLoader.loadRoundImage(customBean.iconUrl, R.drawable.orion_sdk_history_pic_card_default, 6, mPayIcon);
        }
        mPayTitle.setText(customBean.subject);
        handlePayCount(customBean);
        // Without orderContent, the price text is not updated and keeps its earlier value.
        if (customBean.orderContent != null) {
            String money = "\u00a5 " + customBean.orderContent.discountedPrice;
            mPayMoney.setText(money);
        }
        mRvContent.setOnClickListener(new AbstractOnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                boolean blockClick = false;
            }
        });
        mPayMoney.setTypeface(mFontFace);
        // The personality icon is loaded only when a name is set; ic_launcher_xy covers load
        // errors and a null source.
        if (Constant.getPersonalityName() != null ) {
            Glide.with(mContext).load(Constant.getPersonalityIcon()).error(R.drawable.ic_launcher_xy).fallback(R.drawable.ic_launcher_xy).into(mBoxImg);
        }
    }

    /**
     * The sub-subject line is shown only when non-empty, otherwise collapsed with GONE.
     */
    private void handlePayCount(SpeakerHistory.CardUI.CustomBean customBean) {
        if (!TextUtils.isEmpty(customBean.subSubject)) {
            mPayCount.setVisibility(View.VISIBLE);
            mPayCount.setText(customBean.subSubject);
        } else {
            mPayCount.setVisibility(View.GONE);
        }
    }

    private void onNotPurchase(final SpeakerHistory.History history, SpeakerHistory.CardUI.CustomBean customBean) {
        // 隐藏已支付图标
        mIvPayed.setVisibility(View.INVISIBLE);
        // 展示购买按钮
        mLayoutPayBtn.setVisibility(View.VISIBLE);
        // The enabled state comes from canClick on every bind, which also undoes the disabling
        // done after an earlier tap.
        mPayBtn.setEnabled(customBean.canClick);
        // The label is reset to the fixed "pay now" string each bind rather than taken from the
        // card.
        mPayBtn.setText(R.string.orion_sdk_pay_now);
        mPayBtn.setOnClickListener(new AbstractOnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // The payment starts and the button is disabled before the event is posted.
                onPayButtonClick(history);
                EventBus.getDefault().post(new MaskLayerGoneEvent());
            }
        });
        mPayBtn.setTextColor(CompatUtils.getColor(mContext, R.color.orion_sdk_white));
    }

    private void onPurchase() {
        mIvPayed.setVisibility(View.VISIBLE);
        mLayoutPayBtn.setVisibility(View.GONE);
    }

    private void onPayButtonClick(SpeakerHistory.History history) {
        isClickBlock(history);
        // Disabled right after starting the payment, so further taps do nothing until the next
        // bind re-applies canClick.
        mPayBtn.setEnabled(false);
    }

    private boolean isClickBlock(SpeakerHistory.History history) {
        // Reads the custom bean through history.card, not through the card passed to onBindView.
        SpeakerHistory.CardUI.CustomBean customBean = history.card.ui.get(0).custom;
        pay(customBean.orderContent, customBean.payAccessToken, history.historyId);
        return true;
    }

    private void pay(SpeakerHistory.OrderContent orderContent, String payAccessToken, String historyId) {
        // A new manager is created for each payment, and its success and finish callbacks leave
        // this view unchanged.
        new XmlyPayManager().pay(orderContent, payAccessToken, historyId, new XmlyPayManager.XmlyPayListener() {
            @Override
            public void onPaySuccess(String historyId) {

            }

            @Override
            public void onPayFinish(String historyId) {

            }
        });
    }
}
