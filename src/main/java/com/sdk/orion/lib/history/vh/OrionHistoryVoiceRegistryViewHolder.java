/*
 * Binds an order card with a pay button in the history list. create inflates the layout, the
 * constructor loads a light font from the app's assets, and initView looks up the child views.
 * onBindView takes its image, title and subtitle from the attribute data of the card's first UI
 * entry. The pay button passes the button link to OrionJumpUtil.goToWhere.
 */
package com.sdk.orion.lib.history.vh;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.sdk.orion.bean.XYSpeakerHistory;
import com.sdk.orion.lib.history.R;
import com.sdk.orion.lib.history.utils.OrionJumpUtil;
import com.sdk.orion.ui.baselibrary.base.AbstractOnSingleClickListener;
import com.sdk.orion.ui.baselibrary.utils.ImageLoader;

/**
 * 订单 UI
 *
 */
public class OrionHistoryVoiceRegistryViewHolder extends OrionHistoryBaseCardVHolder {
    private static final String TYPE_QUALITY = "1";
    private RelativeLayout mLayoutPayBtn;
    private ImageView mPayIcon;
    private TextView mPayTitle;
    private TextView mPayMoney;
    private TextView mPayCount;
    private Button mPayBtn;

    private ImageView mCompetitiveIv;
    private ImageView mIvPayed;

    private ImageView mBoxImg;

    // 字体
    private Typeface mFontFace;

    protected OrionHistoryVoiceRegistryViewHolder(View itemView) {
        super(itemView);
        // This relies on mContext being available once the base constructor returns. The font is
        // loaded once for each holder rather than on every bind.
        mFontFace = Typeface.createFromAsset(mContext.getAssets(), "fonts/Roboto-Light.ttf");
    }

    public static OrionHistoryVoiceRegistryViewHolder create(ViewGroup parent) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.orion_sdk_history_item_order, parent, false);
        return new OrionHistoryVoiceRegistryViewHolder(rootView);
    }

    @Override
    public void initView() {
        super.initView();
        mPayIcon = (ImageView) itemView.findViewById(R.id.pay_icon);
        mCompetitiveIv = (ImageView) itemView.findViewById(R.id.iv_competitive);

        // 支付成功icon
        mIvPayed = (ImageView) itemView.findViewById(R.id.iv_payed);
        mPayTitle = (TextView) itemView.findViewById(R.id.pay_title);
        mPayCount = (TextView) itemView.findViewById(R.id.pay_count);
        mPayMoney = (TextView) itemView.findViewById(R.id.pay_money);
        mPayBtn = (Button) itemView.findViewById(R.id.pay_now_btn);
        mLayoutPayBtn = (RelativeLayout) itemView.findViewById(R.id.rl_pay);
        mBoxImg = (ImageView) itemView.findViewById(R.id.box_icon);

    }

    @Override
    protected void onBindView(@Nullable XYSpeakerHistory.ListBean history,
                              @Nullable final XYSpeakerHistory.ListBean.ResponseBean.CardBean card) {
        // Each step of the path card.getUi().get(0).getAttr() is checked here, so the chained
        // calls later in this method and in the click handler reach a non-null attr.
        if ((history == null) || (card == null) || (card.getUi() == null) || card.getUi().isEmpty()
                || (card.getUi().get(0) == null) || (card.getUi().get(0).getAttr() == null)) {
            return;
        }

        // Every bind resets these states first. The paid icon is invisible but still takes its
        // space, the pay area is shown, and the count is hidden until a subtitle exists.
        mIvPayed.setVisibility(View.INVISIBLE);
        mLayoutPayBtn.setVisibility(View.VISIBLE);
        mPayCount.setVisibility(View.GONE);
        // The listener is set on every bind and reads the button when clicked. It is a no-op when
        // the button is null; otherwise it passes the link with the "消息页" source label.
        mPayBtn.setOnClickListener(new AbstractOnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (card.getUi().get(0).getAttr().getButton() == null) {
                    return;
                }
                OrionJumpUtil.goToWhere(card.getUi().get(0).getAttr().getButton().link, "消息页");
            }
        });
        mPayBtn.setTextColor(ContextCompat.getColor(mContext, R.color.orion_sdk_white));
        // The image is loaded with corner radius 6, using the default card picture as a
        // placeholder.
        ImageLoader.loadRoundImage(card.getUi().get(0).getAttr().getImage(), R.drawable.orion_sdk_history_pic_card_default, 6, mPayIcon);
        // 标题
        mPayTitle.setText(card.getUi().get(0).getAttr().getTitle());
        mPayMoney.setTypeface(mFontFace);
        // The count line shows the subtitle only when it is non-empty; a null or empty subtitle
        // leaves it GONE.
        if (!TextUtils.isEmpty(card.getUi().get(0).getAttr().getSubTitle())) {
            mPayCount.setVisibility(View.VISIBLE);
            mPayCount.setText(card.getUi().get(0).getAttr().getSubTitle());
        } else {
            mPayCount.setVisibility(View.GONE);
        }
    }
}
