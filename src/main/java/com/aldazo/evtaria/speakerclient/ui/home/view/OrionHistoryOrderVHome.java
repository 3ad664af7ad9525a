/*
 * Binds one order card from the speaker history into an inflated item view, showing the paid or
 * unpaid state, product picture, title, subtitle and price, and opens the order detail screen when
 * the pay button is tapped. Callers get an instance from create, call initView once to look up
 * child views, then call onBindView for each entry; onBindView relies on the fields initView
 * fills. A tap on pay reports the attempt and disables the button, and the detail screen's
 * callback enables it again on success or error. The static cachedView is shared by every instance
 * of the class and is consumed by create.
 */
package com.aldazo.evtaria.speakerclient.ui.home.view;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sdk.orion.bean.SpeakerHistory.Card;
import com.sdk.orion.bean.SpeakerHistory.History;
import com.sdk.orion.bean.SpeakerHistory.OrderBean;
import com.sdk.orion.lib.history.R;
import com.sdk.orion.lib.order.OrionOrderDetailActivity;
import com.sdk.orion.ui.baselibrary.base.AbstractOnSingleClickListener;
import com.sdk.orion.ui.baselibrary.config.OrionResConfig;
import com.sdk.orion.ui.baselibrary.infoc.OrionPaymentReport;
import com.aldazo.evtaria.speakerclient.infoc.PayReporter;
import com.sdk.orion.ui.baselibrary.plantform.listener.ResponseCallBackListener;
import com.sdk.orion.ui.baselibrary.utils.CompatUtils;
import com.sdk.orion.ui.baselibrary.utils.ImageLoader;
import com.sdk.orion.ui.baselibrary.utils.ToastUtils;
import com.sdk.orion.utils.Constant;

public class OrionHistoryOrderVHome {
    private Context mContext;
    private View itemView;
    // Set by createView; create hands it to the new instance and clears it.
    private static View cachedView;

    private Typeface mFontFace;
    private RelativeLayout mRvContent;
    private ImageView mCompetitiveIv, mPayIcon, mIvPayed, mBoxImg;
    private TextView mPayTitle, mPayCount, mPayMoney, mBoxText, mPayTip;
    private Button mPayBtn;
    private RelativeLayout mLayoutPayBtn;

    public static final int VH_PAID = 1;

    /**
     * The font is loaded from the app assets once per instance and is applied only to the price
     * text in onBindView.
     */
    protected OrionHistoryOrderVHome(View itemView) {
        this.itemView = itemView;
        this.mContext = itemView.getContext();
        mFontFace = Typeface.createFromAsset(mContext.getAssets(), "fonts/Roboto-Light.ttf");
    }

    /**
     * The new instance wraps the view createView cached; only when there is none does this
     * inflate one for the given parent.
     */
    public static OrionHistoryOrderVHome create(ViewGroup parent) {
        if (cachedView == null) {
            cachedView = createView(parent);
        }
        OrionHistoryOrderVHome vHome = new OrionHistoryOrderVHome(cachedView);
        // Clearing the static matters because a View can have only one parent, so two holders must
        // not wrap the same inflated view.
        cachedView = null;
        return vHome;
    }

    /**
     * This always inflates a fresh view and caches it for the next create.
     */
    public static View createView(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.orion_sdk_history_item_order, parent,
                        false);

        cachedView = itemView;
        return itemView;
    }

    /**
     * Must run before onBindView, which uses these fields. It also hides the user-voice row and
     * clears the response background, so this item shows only the response card. The ids come from
     * two R classes, the library's and the app's.
     */
    public void initView() {

        mRvContent = itemView.findViewById(R.id.rl_content);
        mPayIcon = (ImageView) itemView.findViewById(R.id.pay_icon);
        mCompetitiveIv = (ImageView) itemView.findViewById(R.id.iv_competitive);
        mIvPayed = (ImageView) itemView.findViewById(R.id.iv_payed);
        mPayTitle = (TextView) itemView.findViewById(R.id.pay_title);
        mPayCount = (TextView) itemView.findViewById(R.id.pay_count);
        mPayMoney = (TextView) itemView.findViewById(R.id.pay_money);
        mPayBtn = (Button) itemView.findViewById(R.id.pay_now_btn);
        mLayoutPayBtn = itemView.findViewById(R.id.rl_pay);
        mPayTip = (TextView) itemView.findViewById(R.id.pay_tip);
        mBoxImg = (ImageView) itemView.findViewById(R.id.box_icon);
        mBoxText = (TextView) itemView.findViewById(R.id.box_text);
        itemView.findViewById(R.id.response_text_layout).setBackgroundResource(com.aldazo.evtaria.speakerclient.R.color.transparent);
        itemView.findViewById(com.aldazo.evtaria.speakerclient.R.id.history_item_user_voice_id).setVisibility(View.GONE);
    }

    /**
     * Returns with nothing changed when history, card or card.order is null, so the views keep
     * whatever the previous bind set.
     */
    public void onBindView(@Nullable final History history, @Nullable final Card card) {
        if(null == history || null == card || null == card.order) {
            return;
        }
        final OrderBean order = card.order;
        // A quality of 1 shows the badge image. Any other value removes it from the layout.
        mCompetitiveIv.setVisibility(1 == card.order.getQuality() ? View.VISIBLE : View.GONE);
        // Status 1 counts as paid: the paid mark shows, the pay row is removed, and the tip is
        // built from two string resources, the configured robot name and the album of the first
        // history.response.data entry, which must exist.
        if (card.order.getStatus() == 1) {
            mIvPayed.setVisibility(View.VISIBLE);
            mLayoutPayBtn.setVisibility(View.GONE);
            String mRobotName = OrionResConfig.getInstance().getName();
            String mVoiceStr = mContext.getString(R.string.orion_sdk_history_tell_me) + mRobotName + mRobotName + mContext.getString(R.string.orion_sdk_favourite_i_want_see) + history.response.data.get(0).album;
            mPayTip.setText(mVoiceStr);
        } else {
            // INVISIBLE rather than GONE keeps the paid mark's space in the layout while the pay
            // row is shown.
            mIvPayed.setVisibility(View.INVISIBLE);
            mLayoutPayBtn.setVisibility(View.VISIBLE);
            // The order's canClick flag decides whether the button starts enabled.
            mPayBtn.setEnabled(card.order.canClick);
            mPayBtn.setText(R.string.orion_sdk_pay_now);
            // The listener is replaced on every bind, so it captures this bind's order and
            // history.
            mPayBtn.setOnClickListener(new AbstractOnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    onPayButtonClick(order, history);
                    // The button stays disabled after a tap until the detail screen's callback
                    // enables it in onSuccess or onError. This blocks repeat taps in the meantime.
                    mPayBtn.setEnabled(false);
                    PayReporter.report("2", order.getPayAccessToken());

                }
            });
            mPayBtn.setTextColor(CompatUtils.getColor(mContext, R.color.orion_sdk_white));
        }

        // Card text wins. When it is null or empty, the ttsContent of the first response data
        // entry is shown instead.
        if (TextUtils.isEmpty(card.text)) {
            mBoxText.setText(history.response.data.get(0).ttsContent);
        } else {
            mBoxText.setText(card.text);
        }
        // The picture is loaded only when the list is non-null and non-empty and its first URL is
        // non-empty. Otherwise the icon is left as it was.
        if (order.getPictures() != null && order.getPictures().size() > 0 && !TextUtils.isEmpty(order.getPictures().get(0))) {
            ImageLoader.loadRoundImage(order.getPictures().get(0), R.drawable.orion_sdk_history_pic_card_default, 6, mPayIcon);
        }
        mPayTitle.setText(order.getSubject());
        // An empty or null subtitle removes the row entirely instead of showing a blank line.
        if (!TextUtils.isEmpty(order.getSubSubject())) {
            mPayCount.setVisibility(View.VISIBLE);
            mPayCount.setText(order.getSubSubject());
        } else {
            mPayCount.setVisibility(View.GONE);
        }
        // The amount string gets a currency sign and a space in front, so an amount of "9.90"
        // shows as "¥ 9.90".
        String mPayText = "\u00A5 " + order.getAmount();
        mPayMoney.setText(mPayText);
        mRvContent.setOnClickListener(new AbstractOnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
            }
        });
        mPayMoney.setTypeface(mFontFace);

        // The avatar loads only when a personality name is set. Glide shows the launcher drawable
        // when the icon is null or fails to load.
        if (null != Constant.getPersonalityName()) {
            Glide.with(mContext).load(Constant.getPersonalityIcon()).error(R.drawable.ic_launcher_xy)
                    .fallback(R.drawable.ic_launcher_xy).into(mBoxImg);
        }
    }

    /**
     * Reports the attempt first and then opens the detail screen. The listener handles both
     * outcomes by enabling the pay button again and showing a toast.
     */
    private void onPayButtonClick(final OrderBean order, @Nullable History history) {
        boolean blockClick = false;

        // 常规处理
        if (!blockClick) {
            reportPay(order);
            // The detail screen takes the cloud history's order type; both have the same JSON fields.
            OrionOrderDetailActivity.start(mContext, new com.google.gson.Gson().fromJson(new com.google.gson.Gson().toJson(order), com.sdk.orion.bean.XYSpeakerHistory.ListBean.ResponseBean.OrderBean.class), new ResponseCallBackListener<String>() {
                // On success the toast shows the returned message, then a detail report of type
                // "1" is sent with the current time in milliseconds.
                @Override
                public void onSuccess(String msg) {
                    mPayBtn.setEnabled(true);
                    ToastUtils.showToast(msg);

                    // Any exception from the report is printed, so it cannot escape the callback
                    // after the toast has shown.
                    try {
                        PayReporter.reportDetail("1"
                                , order.getOrderNo(), order.getPayClientId(), order.getPayAccessToken()
                                , "1"
                                , String.valueOf(System.currentTimeMillis()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(String errorCode, String error) {
                    mPayBtn.setEnabled(true);
                    if ("902".equals(errorCode)) {
                    } else if ("901".equals(errorCode)) {
                    }
                    // The error text is shown as a toast whatever the error code is.
                    ToastUtils.showToast(error);
                }
            });
        }
    }

    /**
     * Sends a detail report of type "0" and then an order report built from the order and its
     * amount. Float.parseFloat throws on an amount that is not numeric. For example, with the
     * amount "abc" the detail report has already gone out, but the catch prints the exception and
     * skips reportOrderMessage.
     */
    private void reportPay(OrderBean order) {
        try {
            PayReporter.reportDetail("0"
                    , order.getOrderNo(), order.getPayClientId(), order.getPayAccessToken()
                    , "1"
                    , String.valueOf(System.currentTimeMillis()));

            OrionPaymentReport.OrderMessage orderMessage = new OrionPaymentReport.OrderMessage(order.getPayAccessToken(), order.getOrderNo()
                    , 1, order.getAmount(), 1);
            OrionPaymentReport.PayContentMessage payContentMessage = new OrionPaymentReport.PayContentMessage(order.getSubject()
                    , "1", mContext.getString(R.string.orion_sdk_self_pay), "1", Float.parseFloat(order.getAmount())
                    , 0.0f, 0);

            OrionPaymentReport.reportOrderMessage(2, 2
                    , 1, orderMessage, payContentMessage);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onPayed(boolean isPayed) {
        mIvPayed.setVisibility(isPayed ? View.VISIBLE : View.INVISIBLE);
        mLayoutPayBtn.setVisibility(isPayed ? View.GONE : View.VISIBLE);
    }
}
