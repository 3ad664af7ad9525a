/*
 * Binds a paid-album card in the speaker history list. After the layout is inflated and initView
 * has looked up the views, onBindView reads the custom data of the first UI entry. It fills the
 * upper card, styles it by pay type and purchase state, and passes the same card to the nested
 * BuyLayout, which shows at most one of four button groups. isShowPurchase is the shared test both
 * parts use, so a purchased album gets the paid tag above and an empty buy area below. Clicks
 * either open links through the host jump listener or go to the presenter's operate listener;
 * clicks and binds that pass the null checks are reported to CardReport, and in a dialog clicks
 * also post MaskLayerGoneEvent.
 */
package com.sdk.orion.lib.history.vh;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.sdk.orion.bean.XYSpeakerHistory;
import com.sdk.orion.bean.XYSpeakerHistory.ListBean;
import com.sdk.orion.lib.history.OrionSpeakerHistoryView;
import com.sdk.orion.lib.history.R;
import com.sdk.orion.lib.history.event.MaskLayerGoneEvent;
import com.sdk.orion.lib.history.mvp.OrionHistoryContract;
import com.sdk.orion.lib.history.widgets.DiscountPayView;
import com.sdk.orion.ui.baselibrary.BaseApp;
import com.sdk.orion.ui.baselibrary.base.AbstractOnSingleClickListener;
import com.sdk.orion.ui.baselibrary.infoc.CardReport;
import com.sdk.orion.ui.baselibrary.utils.ImageLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * View holder for one album-pay history card; the upper card and the BuyLayout below it are both
 * driven from the same CardBean.
 */
public class OrionHistoryAlbumPayVHolder extends OrionHistoryBaseCardVHolder {

    /**
     * Fixed at creation. When true, every click posts MaskLayerGoneEvent, and reports use "全局"
     * instead of "消息页" as the screen label.
     */
    private boolean mIsInDialog;

    // 上层视图
    // 主体内容布局
    private RelativeLayout mMainLayout;
    // 背景
    private ImageView mCardBg;
    // 顶部描述信息区
    private ImageView mAttrImage;
    // 专辑名称
    private TextView mAttrTitle;
    // 副标题
    private TextView mAttrSubTitle;
    // 类型标签
    private TextView mAttrTag;
    // 价格标签
    private TextView mAttrPrice;
    /**
     * Link text in the upper area; both the purchased branch and the unpurchased branch of
     * setUpperCardStyleByState make it visible.
     */
    private TextView mAttrLink;
    // 已购专辑标记
    private ImageView mPaidTag;

    // 下层视图
    // 购买按钮区域
    private BuyLayout mBuyLayout;

    // 优惠标签
    private DiscountPayView mDiscountPayView;

    /**
     * Protected, so instances come from create, which inflates the matching layout.
     */
    protected OrionHistoryAlbumPayVHolder(View itemView, boolean isInDialog) {
        super(itemView);
        mIsInDialog = isInDialog;
    }

    public static OrionHistoryAlbumPayVHolder create(ViewGroup parent, boolean isInDialog) {
        // attachToRoot is false because the list adds the item view to the parent itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.orion_sdk_history_item_album_pay, parent, false);
        return new OrionHistoryAlbumPayVHolder(itemView, isInDialog);
    }

    @Override
    public void initView() {
        // Runs the base class setup before this card's own view lookups.
        super.initView();
        mCardBg = itemView.findViewById(R.id.card_bg);
        mAttrImage = itemView.findViewById(R.id.attr_image);

        mAttrTag = itemView.findViewById(R.id.attr_tag);
        mAttrPrice = itemView.findViewById(R.id.attr_price);
        mAttrTitle = itemView.findViewById(R.id.attr_title);
        mAttrSubTitle = itemView.findViewById(R.id.attr_sub_title);
        mAttrLink = itemView.findViewById(R.id.attr_link);

        mMainLayout = itemView.findViewById(R.id.rl_main_content);
        // The layout_buy view in the item layout must be a BuyLayout, or this assignment fails
        // with a ClassCastException.
        mBuyLayout = itemView.findViewById(R.id.layout_buy);
        mDiscountPayView = itemView.findViewById(R.id.layout_discount);

        mPaidTag = itemView.findViewById(R.id.paid_tag);
    }

    @Override
    protected void onBindView(@Nullable XYSpeakerHistory.ListBean history, @Nullable XYSpeakerHistory.ListBean.ResponseBean.CardBean model) {
        // These early returns skip every setter below, so a reused holder keeps whatever an
        // earlier bind put in its views.
        if (history == null || model == null) {
            return;
        }
        if (model.getUi() == null || model.getUi().size() == 0) {
            return;
        }

        // Only the first UI entry is read. The report and style helpers also read index 0 from
        // history's own response card.
        XYSpeakerHistory.ListBean.ResponseBean.CardBean.UiBean.CustomBean customModel = model.getUi().get(0).getCustom();
        if (customModel == null) {
            return;
        }

        // 上层视图
        // 顶部描述信息区
        ImageLoader.loadCenterCropRoundImage(customModel.getIconUrl(), 4, mAttrImage, R.drawable.orion_sdk_history_pic_card_default);
        // 专辑名称
        mAttrTitle.setText(customModel.getSubject());
        // 副标题
        mAttrSubTitle.setText(customModel.getText());

        XYSpeakerHistory.ListBean.ResponseBean.CardBean.UiBean.CustomBean.AdditionDataBean additionDataBean = customModel.getAdditionData();
        // Without addition data there is no detail click, no state styling and no buy area update,
        // but the exposure report and the request text below still run.
        if (additionDataBean != null) {
            // 跳转到详情页
            mCardBg.setOnClickListener(new LinkOnClickListener(additionDataBean.getLink()) {
                @Override
                protected void onSingleClick(View v) {
                    // super opens the link first, so the mask event and the click report come
                    // after the jump.
                    super.onSingleClick(v);
                    if (mIsInDialog) {
                        EventBus.getDefault().post(new MaskLayerGoneEvent());
                    }
                    onReportCardClick(history, "访问详情页");
                }
            });

            // 上层视图 - 各个状态和券时适配
            setUpperCardStyleByState(history);

            // 下层视图
            mBuyLayout.setState(history, model, getPresenter(), OrionHistoryAlbumPayVHolder.this);
        }

        // 上报曝光
        onReportCardExpose(history);

        // 请求文本
        itemVoiceText.setText(history.request.getText());
        voiceSucess.setVisibility(View.VISIBLE);
        XYSpeakerHistory.ListBean.ResponseBean response = history.response;
        //  文案，没结果描述
        if (response.feedbackOption != null) {
            if (TextUtils.isEmpty(response.feedback)) {
                responseError.setText(R.string.orion_sdk_feedback_prompt_text);
                responseError.setOnClickListener(new AbstractOnSingleClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        getPresenter().showFeedBackOptionView(v,history);
                    }
                });
            } else {
                responseError.setText(R.string.orion_sdk_history_internet_collect);
            }
        }
    }

    /**
     * 获取专辑卡片当前购买状态文案拼接
     */
    private String getItemPurchasedStatus(ListBean data) {

        // Builds the purchase-status label used in reports. Example: "vipDiscount" with isVip
        // false gives "内容+会员", and with isVip true gives "内容". "vipFree" or "vipOnly" with isVip
        // true fall through to "0", as does any unknown type.
        XYSpeakerHistory.ListBean.ResponseBean.CardBean.UiBean.CustomBean custom =  data.getResponse().getCard().getUi().get(0).getCustom();
        XYSpeakerHistory.ListBean.ResponseBean.CardBean.UiBean.CustomBean.OrderContentBean orderContent =  custom.getOrderContent();
        // A missing order content or missing addition data reports "0", the same value as a
        // purchased album.
        if (null == orderContent){
            return "0";
        }
        String additionType = custom.getAdditionType();
        //附加数据信息 内部包括isVip
        XYSpeakerHistory.ListBean.ResponseBean.CardBean.UiBean.CustomBean.AdditionDataBean additionData =
                custom.getAdditionData();
        if (additionData == null){
            return "0";
        }
        boolean isVip = additionData.isVip;

        // Purchased albums report "0", so the labels below describe only what is still to be
        // bought.
        if (isShowPurchase(data)) {
            return "0";
        }
        switch (additionType) {
            case "vipFree":
                if (!isVip){
                    return "内容+会员";
                }
                break;
            case "vipOnly":
                if (!isVip) {
                    return "会员";
                }
                break;
            case "vipDiscount":
                if (!isVip) {
                    return "内容+会员";
                }
                return "内容";
            case "normal":
                return "内容";
        }
        return "0";
    }

    /**
     *  是否显示已购标签
     */
    public static boolean isShowPurchase(ListBean data){
        List<XYSpeakerHistory.ListBean.ResponseBean.CardBean.UiBean> uiBeans =
                data.getResponse().getCard().getUi();
        XYSpeakerHistory.ListBean.ResponseBean.CardBean.UiBean.CustomBean custom = uiBeans.get(0).getCustom();
        //付费类型
        String additionType = custom.getAdditionType();
        //附加数据信息 内部包括isVip
        XYSpeakerHistory.ListBean.ResponseBean.CardBean.UiBean.CustomBean.AdditionDataBean additionData =
                custom.getAdditionData();
        boolean isVip = false;
        if (additionData != null){
            isVip = additionData.isVip;
        }
        return custom.purchase && ("normal".equals(additionType)
                || "vipDiscount".equals(additionType)
                || (!isVip && "vipOnly".equals(additionType))
                || (!isVip && "vipFree".equals(additionType)));
    }

    /**
     * 卡片点击上报
     */
    private void onReportCardClick(ListBean data, String moduleName) {
        XYSpeakerHistory.ListBean.ResponseBean.CardBean.UiBean.CustomBean custom =  data.getResponse().getCard().getUi().get(0).getCustom();
        XYSpeakerHistory.ListBean.ResponseBean.CardBean.UiBean.CustomBean.OrderContentBean orderContent =  custom.getOrderContent();
        // In a dialog the screen label is "全局"; in the message page it is "消息页".
        String fullScreenStr = mIsInDialog ? "全局" : "消息页";
        // Price type 1 reports "单集"; any other value, or no order content, reports "专辑". Pay
        // content falls back to "" when there is no order content.
        CardReport.reportClick(data.getHistoryId(), "XmlySelfPay", "", 0,
                getItemPurchasedStatus(data),moduleName,
                fullScreenStr,custom.getAdditionType(),
                (orderContent != null && orderContent.getPriceType() == 1) ? "单集":"专辑",
                (orderContent != null ? orderContent.getPayContent():""),
                (custom.getSubject()));

    }

    /**
     * 卡片曝光上报
     */
    private void onReportCardExpose(ListBean data) {
        XYSpeakerHistory.ListBean.ResponseBean.CardBean.UiBean.CustomBean custom =  data.getResponse().getCard().getUi().get(0).getCustom();
        XYSpeakerHistory.ListBean.ResponseBean.CardBean.UiBean.CustomBean.OrderContentBean orderContent =  custom.getOrderContent();
        String fullScreenStr = mIsInDialog ? "全局" : "消息页";
        // Same fields as the click report, except there is no module name and two empty strings
        // come before the purchase status.
        CardReport.report(data.getHistoryId(), "XmlySelfPay", "", 0,
                "","",getItemPurchasedStatus(data),
                fullScreenStr,custom.getAdditionType(),
                (orderContent != null && orderContent.getPriceType() == 1) ? "单集":"专辑",
                (orderContent != null ? orderContent.getPayContent():""),
              (custom.getSubject()));
    }

    /**
     * 按付费类型和购买状态设置上层卡片样式
     */
    private void setUpperCardStyleByState(ListBean data) {
        ListBean.ResponseBean.CardBean cardBean = data.getResponse().getCard();
        // Each early return leaves the upper views as the previous bind left them.
        if (cardBean == null ||cardBean.getUi() == null || cardBean.getUi().size() == 0) {
            return;
        }
        List<ListBean.ResponseBean.CardBean.UiBean> uiBeans = cardBean.getUi();
        XYSpeakerHistory.ListBean.ResponseBean.CardBean.UiBean uiBean = uiBeans.get(0);
        XYSpeakerHistory.ListBean.ResponseBean.CardBean.UiBean.CustomBean custom = uiBean.getCustom();
        uiBean.getAttr();
        XYSpeakerHistory.ListBean.ResponseBean.CardBean.UiBean.CustomBean.OrderContentBean orderContent = custom.getOrderContent();
        if (orderContent == null) {
            return;
        }
        //付费类型
        String additionType = custom.getAdditionType();
        //附加数据信息 内部包括isVip
        XYSpeakerHistory.ListBean.ResponseBean.CardBean.UiBean.CustomBean.AdditionDataBean additionData =
                custom.getAdditionData();
        if (additionData == null){
            return;
        }
        // Default tag text for the three VIP types; "normal" has no tag and shows a price instead.
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("vipFree", "会员畅听");
        hashMap.put("vipOnly", "会员专享");
        hashMap.put("vipDiscount", "会员8折");
        // Purchased state: paid tag on, type tag hidden, price text taken from the addition data's
        // sub text, plain colour background. The method returns here, so the type switch is
        // skipped.
        if (isShowPurchase(data)) {
            mPaidTag.setVisibility(View.VISIBLE);
            mAttrSubTitle.setVisibility(View.VISIBLE);
            mAttrTag.setVisibility(View.GONE);
            mAttrPrice.setVisibility(View.VISIBLE);
            mAttrLink.setVisibility(View.VISIBLE);
            // The main layout is selected for purchased and "normal" cards and unselected for the
            // VIP types.
            mMainLayout.setSelected(true);
            mAttrPrice.setText(additionData.getSubText());
            //专辑不在在优惠券背景，使用背景色
            mCardBg.setImageResource(R.color.orion_sdk_history_album_pay_bg_normal);
            return;
        }
        // Visibility is reset on every bind before the switch, because a reused holder may still
        // hold the purchased-state settings.
        mPaidTag.setVisibility(View.GONE);
        mAttrSubTitle.setVisibility(View.VISIBLE);
        mAttrTag.setVisibility(View.VISIBLE);
        mAttrPrice.setVisibility(View.VISIBLE);
        mAttrLink.setVisibility(View.VISIBLE);
        // Any other type keeps the tag and price visible, with whatever text they already had.
        switch (additionType) {
            case "vipFree":
            case "vipOnly":
            case "vipDiscount":
                mMainLayout.setSelected(false);
                mAttrTag.setVisibility(View.VISIBLE);
                mAttrPrice.setVisibility(View.GONE);
                mAttrTag.setText(hashMap.get(additionType));
                // Example: a vipDiscount value of "7.5" gives "会员7.5折"; an empty value keeps the
                // map's "会员8折".
                if ("vipDiscount".equals(additionType)) {
                    if (TextUtils.isEmpty(additionData.getVipDiscount())) {
                        mAttrTag.setText(hashMap.get(additionType));
                    } else {
                        mAttrTag.setText("会员" + additionData.getVipDiscount() + "折");
                    }
                }

                // Only "vipOnly" rounds the default background with radius 4; "vipFree" and
                // "vipDiscount" load it with mode 0.
                int roundMode = 0;
                if (additionType.equals("vipOnly")){
                    roundMode = 4;
                }
                ImageLoader.loadCenterCropRoundImage(R.drawable.orion_sdk_album_pay_bg_default, roundMode, mCardBg);
                break;
            case "normal":
                mMainLayout.setSelected(true);
                mAttrTag.setVisibility(View.GONE);
                mAttrPrice.setVisibility(View.VISIBLE);
                mAttrPrice.setText(additionData.getSubText());
                mCardBg.setImageResource(R.color.orion_sdk_history_album_pay_bg_normal);
                break;
        }
    }


    /**
     * 通用点击跳转事件
     */
    public static class LinkOnClickListener extends AbstractOnSingleClickListener {

        private String link;

        public LinkOnClickListener(String link) {
            this.link = link;
        }

        @Override
        protected void onSingleClick(View v) {
            // Nothing happens for an empty or null link, or when the host has not registered a
            // jump listener.
            if (TextUtils.isEmpty(link)) {
                return;
            }
            BaseApp.HostJumpListener hostJumpListener = BaseApp.getInstance().getHostJumpListener();
            if (hostJumpListener != null) {
                hostJumpListener.onClick(link);
            }
        }
    }

    /**
     * 底部购买/优惠/会员状态布局
     */
    public static class BuyLayout extends LinearLayout {

        // 会员畅听状态布局
        private LinearLayout mLayoutVipFree;
        // 会员畅听购买专辑按钮
        private TextView mVipFreeTvBuyAlbum;
        // 会员畅听开通会员按钮
        private TextView mVipFreeTvBuyVip;
        // 会员专享状态布局
        private LinearLayout mLayoutVipOnly;
        // 会员专享信息
        private ImageView mVipOnlyAttrImage;
        private TextView mVipOnlyAttrTitle;
        private TextView mVipOnlyAttrSubTitle;
        private TextView mVipOnlyAttrLink;
        // 会员折扣状态布局
        private LinearLayout mLayoutVipDiscount;
        // 会员折扣购买专辑按钮
        private TextView mVipDiscountTvBuyAlbum;
        // 会员折扣开通会员按钮
        private TextView mVipDiscountTvBuyVip;
        // 普通状态布局
        private LinearLayout mLayoutNormal;
        // 普通按钮{购买}
        private TextView mNormalTvBuyAlbum;

        /**
         * Each constructor inflates the child layout, so the view works whether it is created in
         * code or from XML.
         */
        public BuyLayout(Context context) {
            super(context);
            initView(context);
        }

        public BuyLayout(Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);
            initView(context);
        }

        public BuyLayout(Context context, @Nullable AttributeSet attrs, int defStyle) {
            super(context, attrs, defStyle);
            initView(context);
        }

        private void initView(Context context) {
            // Inflating with this as the root attaches the children directly to this LinearLayout,
            // so the findViewById calls below search them.
            LayoutInflater.from(context).inflate(R.layout.orion_sdk_history_item_album_pay_buy, this);
            mLayoutVipFree = findViewById(R.id.layout_vip_free);
            mVipFreeTvBuyAlbum = findViewById(R.id.vip_free_tv_buy_album);
            mVipFreeTvBuyVip = findViewById(R.id.vip_free_tv_buy_vip);

            mLayoutVipOnly = findViewById(R.id.layout_vip_only);
            mVipOnlyAttrImage = findViewById(R.id.vip_only_attr_image);
            mVipOnlyAttrTitle = findViewById(R.id.vip_only_attr_title);
            mVipOnlyAttrSubTitle = findViewById(R.id.vip_only_attr_sub_title);
            mVipOnlyAttrLink = findViewById(R.id.vip_only_attr_link);

            mLayoutVipDiscount = findViewById(R.id.layout_vip_discount);
            mVipDiscountTvBuyAlbum = findViewById(R.id.vip_discount_tv_buy_album);
            mVipDiscountTvBuyVip = findViewById(R.id.vip_discount_tv_buy_vip);

            mLayoutNormal = findViewById(R.id.layout_normal);
            mNormalTvBuyAlbum = findViewById(R.id.normal_tv_buy_album);
        }

        public void setState(ListBean data, XYSpeakerHistory.ListBean.ResponseBean.CardBean model
                , OrionHistoryContract.Presenter presenter, OrionHistoryAlbumPayVHolder
                        holder) {
            // The same guards as the upper card; an early return leaves all groups as the previous
            // bind left them.
            if (model == null || model.getUi() == null || model.getUi().size() == 0) {
                return;
            }
            List<XYSpeakerHistory.ListBean.ResponseBean.CardBean.UiBean> uiBeans =
                    model.getUi();
            XYSpeakerHistory.ListBean.ResponseBean.CardBean.UiBean uiBean = uiBeans.get(0);
            XYSpeakerHistory.ListBean.ResponseBean.CardBean.UiBean.CustomBean custom = uiBean.getCustom();
            uiBean.getAttr();
            XYSpeakerHistory.ListBean.ResponseBean.CardBean.UiBean.CustomBean.OrderContentBean orderContent = custom.getOrderContent();
            if (orderContent == null) {
                return;
            }
            //付费类型
            String additionType = custom.getAdditionType();
            //附加数据信息 内部包括isVip
            XYSpeakerHistory.ListBean.ResponseBean.CardBean.UiBean.CustomBean.AdditionDataBean additionData =
                    custom.getAdditionData();
            if (additionData == null){
                return;
            }
            boolean isVip = additionData.isVip;
            // Shared by the buy-album buttons and the discount view. It hands the item to the
            // presenter as TYPE_XMLY_SELF_PAY, closes the mask when in a dialog, then reports
            // "购买收听".
            AbstractOnSingleClickListener clickListener = new AbstractOnSingleClickListener() {
                @Override
                protected void onSingleClick(View v) {
                    presenter.getOperateListener().onClickItem(OrionSpeakerHistoryView.TYPE_XMLY_SELF_PAY, data);
                    if (holder.mIsInDialog) {
                        EventBus.getDefault().post(new MaskLayerGoneEvent());
                    }
                    holder.onReportCardClick(data, "购买收听");
                }
            };

            // All groups and the discount view are hidden first, so groups from an earlier bind of
            // this reused view do not stay visible.
            mLayoutVipFree.setVisibility(View.GONE);
            mLayoutVipOnly.setVisibility(View.GONE);
            mLayoutVipDiscount.setVisibility(View.GONE);
            mLayoutNormal.setVisibility(View.GONE);
            holder.mDiscountPayView.setVisibility(View.GONE);
            // The coupon value and click listener are set before the purchase check, even though
            // the view stays hidden in the purchased case.
            holder.mDiscountPayView.setValue(additionData.couponInfo);
            holder.mDiscountPayView.setOnClickListener(clickListener);
            // A purchased album leaves the whole buy area empty.
            if (isShowPurchase(data)){
                holder.mDiscountPayView.setVisibility(View.GONE);
                return;
            }
            switch (additionType) {
                case "vipFree":
                    // VIP users get no buttons for a VIP-free album; the text and listeners are
                    // still set on the hidden views.
                    mLayoutVipFree.setVisibility(isVip ? View.GONE : View.VISIBLE);
                    mVipFreeTvBuyAlbum.setText(additionData.leftBtnTextAndroid);
                    mVipFreeTvBuyAlbum.setOnClickListener(clickListener);
                    mVipFreeTvBuyVip.setText(additionData.rightBtnTextAndroid);
                    // Opening VIP goes to the right-button link through the host, not through the
                    // presenter, and reports "开通会员".
                    mVipFreeTvBuyVip.setOnClickListener(new LinkOnClickListener(additionData.rightBtnLink) {
                        @Override
                        protected void onSingleClick(View v) {
                            super.onSingleClick(v);
                            if (holder.mIsInDialog) {
                                EventBus.getDefault().post(new MaskLayerGoneEvent());
                            }
                            holder.onReportCardClick(data, "开通会员");
                        }
                    });
                    break;
                case "vipOnly":
                    // Like vipFree, the group is hidden for VIP users. The title is selected only
                    // for them, so it is never selected while the group is visible.
                    mLayoutVipOnly.setVisibility(isVip ? View.GONE : View.VISIBLE);
                    ImageLoader.loadCircleImage(additionData.getImage(), R.drawable.orion_sdk_base_ic_default_avatar, mVipOnlyAttrImage);
                    mVipOnlyAttrTitle.setText(additionData.getAuthor());
                    mVipOnlyAttrSubTitle.setText(additionData.getContent());
                    mVipOnlyAttrTitle.setSelected(isVip);
                    mVipOnlyAttrLink.setText(additionData.btnTextAndroid);
                    mVipOnlyAttrLink.setOnClickListener(new LinkOnClickListener(additionData.btnLink) {
                        @Override
                        protected void onSingleClick(View v) {
                            super.onSingleClick(v);
                            if (holder.mIsInDialog) {
                                EventBus.getDefault().post(new MaskLayerGoneEvent());
                            }
                            holder.onReportCardClick(data, "开通会员");
                        }
                    });
                    holder.mDiscountPayView.setVisibility(View.GONE);
                    break;
                case "vipDiscount":
                    // This group is always shown for "vipDiscount"; only its buttons change with
                    // the VIP state.
                    mLayoutVipDiscount.setVisibility(View.VISIBLE);
                    mVipDiscountTvBuyAlbum.setOnClickListener(clickListener);
                    // 非会员
                    if (!isVip) {
                        // Non-VIP: the left button buys the album at the buy-album colour, and the
                        // right button opens the VIP link.
                        mVipDiscountTvBuyAlbum.setText(additionData.leftBtnTextAndroid);
                        mVipDiscountTvBuyAlbum.setBackgroundResource(R.color.orion_sdk_history_album_pay_btn_buy_album);
                        mVipDiscountTvBuyVip.setVisibility(View.VISIBLE);
                        mVipDiscountTvBuyVip.setText(additionData.rightBtnTextAndroid);
                        mVipDiscountTvBuyVip.setOnClickListener(new LinkOnClickListener(additionData.rightBtnLink) {
                            @Override
                            protected void onSingleClick(View v) {
                                super.onSingleClick(v);
                                if (holder.mIsInDialog) {
                                    EventBus.getDefault().post(new MaskLayerGoneEvent());
                                }
                                holder.onReportCardClick(data, "开通会员");
                            }
                        });
                        //album VIP状态
                    } else {
                        // VIP: one buy button with btnTextAndroid text and the default drawable;
                        // the open-VIP button is hidden.
                        mVipDiscountTvBuyAlbum.setText(additionData.btnTextAndroid);
                        mVipDiscountTvBuyAlbum.setBackgroundResource(R.drawable.orion_sdk_history_album_pay_buy_btn_default);
                        mVipDiscountTvBuyVip.setVisibility(View.GONE);
                    }
                    break;
                case "normal":
                    mLayoutNormal.setVisibility(View.VISIBLE);
                    // The normal group uses a fixed label and the shared buy listener; no text
                    // comes from the addition data.
                    mNormalTvBuyAlbum.setText("购买收听");
                    mNormalTvBuyAlbum.setOnClickListener(clickListener);
                    break;
            }
        }

    }
}
