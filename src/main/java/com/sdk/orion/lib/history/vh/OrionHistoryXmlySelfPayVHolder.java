/*
 * Binds a pay card from a speaker history entry in a list row. create inflates the row, initView
 * looks up its views, and onBindView installs a click handler on the content area that hands the
 * whole history entry to the presenter's operate listener with TYPE_XMLY_SELF_PAY_DETAIL, and sets
 * the light font on the amount text.
 */
package com.sdk.orion.lib.history.vh;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sdk.orion.bean.XYSpeakerHistory;
import com.sdk.orion.lib.history.OrionSpeakerHistoryView;
import com.sdk.orion.lib.history.R;
import com.sdk.orion.ui.baselibrary.base.AbstractOnSingleClickListener;

@Deprecated
public class OrionHistoryXmlySelfPayVHolder extends OrionHistoryBaseCardVHolder {

    private ImageView mBoxImg;
    private ImageView mPayIcon;
    private ImageView mIvPayed;
    private TextView mPayTitle;
    private TextView mPayCount;
    private TextView mPayMoney;
    private Button mPayBtn;

    private RelativeLayout mRvContent;
    private RelativeLayout mLayoutPayBtn;
    private Typeface mFontFace;

    public static final int VH_PAID = 0x01;

    protected OrionHistoryXmlySelfPayVHolder(View itemView) {
        super(itemView);
        // The font is loaded once per holder through the base class's mContext.
        mFontFace = Typeface.createFromAsset(mContext.getAssets(), "fonts/Roboto-Light.ttf");
    }

    public static OrionHistoryXmlySelfPayVHolder create(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.orion_sdk_history_item_xmly_self_pay, parent, false);
        return new OrionHistoryXmlySelfPayVHolder(itemView);
    }

    @Override
    public void initView() {
        super.initView();
        mRvContent = itemView.findViewById(R.id.rl_content);
        mPayIcon = itemView.findViewById(R.id.pay_icon);
        mIvPayed = itemView.findViewById(R.id.iv_payed);
        mPayTitle = itemView.findViewById(R.id.pay_title);
        mPayCount = itemView.findViewById(R.id.pay_count);
        mPayMoney = itemView.findViewById(R.id.pay_money);
        mPayBtn = itemView.findViewById(R.id.pay_now_btn);
        mLayoutPayBtn = itemView.findViewById(R.id.rl_pay);

        mBoxImg = itemView.findViewById(R.id.box_icon);
    }

    @Override
    protected void onBindView(XYSpeakerHistory.ListBean historyBean,
                              XYSpeakerHistory.ListBean.ResponseBean.CardBean cardBean) {
        // Same guard as the other cards: with a null entry or card, or no UI entries, no listener
        // is set, so a reused row keeps the one from its last bind.
        if (!(historyBean == null || cardBean == null || cardBean.getUi() == null || cardBean.getUi().size() == 0)) {

            XYSpeakerHistory.ListBean.ResponseBean.CardBean.UiBean uiBean = cardBean.getUi().get(0);

            mRvContent.setOnClickListener(new AbstractOnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    // The listener captures the historyBean of this bind; each bind installs a new
                    // listener, so a click reports the entry currently shown.
                    OrionHistoryXmlySelfPayVHolder.this.getPresenter().getOperateListener().onClickItem(OrionSpeakerHistoryView.TYPE_XMLY_SELF_PAY_DETAIL, historyBean);
                }
            });

            mPayMoney.setTypeface(mFontFace);
        }
    }

    private void handlePayCount(XYSpeakerHistory.ListBean.ResponseBean.CardBean cardBean) {
    }


    private void onPurchase() {
        // Switches the row to the paid state by showing the paid marker and removing the pay
        // button area from the layout.
        mIvPayed.setVisibility(View.VISIBLE);
        mLayoutPayBtn.setVisibility(View.GONE);
    }
}
