/*
 * Shows a payable order card from the speaker history and runs its pay flow. The constructor loads
 * a light font once, and each bind applies it to the amount text. Each bind also wires the content
 * area to the presenter's operate listener with TYPE_SKILL_DETAIL. In the pay flow, the operate
 * listener is offered VH_PAID first. If it does not consume the action, the holder reports the pay
 * start and opens the order detail screen. A callback then re-enables the pay button, shows a
 * toast and tells the presenter the outcome. onPayed switches between the paid badge and the pay
 * button.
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

import androidx.annotation.Nullable;

import com.sdk.orion.bean.XYSpeakerHistory;
import com.sdk.orion.lib.history.OrionSpeakerHistoryView;
import com.sdk.orion.lib.history.R;
import com.sdk.orion.lib.order.OrionOrderDetailActivity;
import com.sdk.orion.ui.baselibrary.base.AbstractOnSingleClickListener;
import com.sdk.orion.ui.baselibrary.infoc.OrionPaymentReport;
import com.sdk.orion.ui.baselibrary.infoc.PayReporter;
import com.sdk.orion.ui.baselibrary.plantform.listener.ResponseCallBackListener;
import com.sdk.orion.ui.baselibrary.utils.ToastUtils;

public class OrionHistoryOrderVHolder extends OrionHistoryBaseCardVHolder {
    /**
     * Action code passed to the operate listener when the pay button is pressed.
     */
    public static final int VH_PAID = 1;
    private ImageView mPayIcon;
    private ImageView mIvPayed;
    private ImageView mCompetitiveIv;
    private TextView mPayTitle;
    private TextView mPayMoney;
    private Button mPayBtn;
    private RelativeLayout mLayoutPayBtn;
    private TextView mPayTip;
    private TextView mPayCount;
    private RelativeLayout mRvContent;
    private ImageView mBoxImg;
    private Typeface mFontFace;

    public static OrionHistoryOrderVHolder create(ViewGroup parent) {
        return new OrionHistoryOrderVHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.orion_sdk_history_item_order, parent, false));
    }

    protected OrionHistoryOrderVHolder(View itemView) {
        super(itemView);
        // Loaded once per holder instead of on every bind; onBindView reuses it for mPayMoney.
        mFontFace = Typeface.createFromAsset(mContext.getAssets(), "fonts/Roboto-Light.ttf");
    }

    private void onPayButtonClick(final XYSpeakerHistory.ListBean.ResponseBean.OrderBean orderBean, @Nullable final XYSpeakerHistory.ListBean item) {
        // A true return means the host handled the payment itself. Only on false does the holder
        // send its own reports and open the order detail screen.
        if (!getPresenter().getOperateListener().onClickItem(VH_PAID, orderBean)) {
            reportPay(orderBean);
            OrionOrderDetailActivity.start(mContext, orderBean, new ResponseCallBackListener<String>() {
                @Override
                public void onSuccess(String msg) {
                    // The button is re-enabled in both onSuccess and onError, so it becomes usable
                    // again whichever result comes back.
                    mPayBtn.setEnabled(true);
                    ToastUtils.showToast(msg);
                    // The presenter learns which history entry was paid, identified by its
                    // historyId.
                    getPresenter().onPaySuccess(item.historyId);
                    // This detail report sends "1" as its first argument, while reportPay sends
                    // "0" before the screen opens. Any exception is printed and swallowed, so
                    // reporting cannot break the success path.
                    try {
                        PayReporter.reportDetail("1", orderBean.getOrderNo(), orderBean.getPayClientId(), orderBean.getPayAccessToken(), "1", String.valueOf(System.currentTimeMillis()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(String reqId, String error) {
                    mPayBtn.setEnabled(true);
                    // Only error codes "902" and "901" tell the presenter the pay flow has
                    // finished; other errors only show the toast.
                    if ("902".equals(reqId) || "901".equals(reqId)) {
                        getPresenter().onPayFinish();
                    }
                    ToastUtils.showToast(error);
                }
            });
        }
    }

    /**
     * When true, the paid badge shows and the pay button area is removed from layout (GONE). When
     * false, the badge is hidden but keeps its space (INVISIBLE) and the button area shows.
     */
    private void onPayed(boolean result) {
        mIvPayed.setVisibility(result ? View.VISIBLE : View.INVISIBLE);
        mLayoutPayBtn.setVisibility(result ? View.GONE : View.VISIBLE);
    }

    private void reportPay(XYSpeakerHistory.ListBean.ResponseBean.OrderBean orderBean) {
        // Both reports share one try block. If Float.parseFloat fails on a non-numeric amount, the
        // detail report has already been sent, but the order message is skipped. A numeric amount
        // such as "12.50" becomes 12.5f.
        try {
            PayReporter.reportDetail("0", orderBean.getOrderNo(), orderBean.getPayClientId(), orderBean.getPayAccessToken(), "1", String.valueOf(System.currentTimeMillis()));
            OrionPaymentReport.reportOrderMessage(2, 2, 1, new OrionPaymentReport.OrderMessage(orderBean.getPayAccessToken(), orderBean.getOrderNo(), 1, orderBean.getAmount(),
                    1), new OrionPaymentReport.PayContentMessage(orderBean.getSubject(), "1", mContext.getString(R.string.orion_sdk_self_pay),
                    "1", Float.parseFloat(orderBean.getAmount()), 0, 0));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initView() {
        super.initView();
        mRvContent = itemView.findViewById(R.id.rl_content);
        mPayIcon = itemView.findViewById(R.id.pay_icon);
        mCompetitiveIv = itemView.findViewById(R.id.iv_competitive);
        mIvPayed = itemView.findViewById(R.id.iv_payed);
        mPayTitle = itemView.findViewById(R.id.pay_title);
        mPayCount = itemView.findViewById(R.id.pay_count);
        mPayMoney = itemView.findViewById(R.id.pay_money);
        mPayBtn = itemView.findViewById(R.id.pay_now_btn);
        mLayoutPayBtn = itemView.findViewById(R.id.rl_pay);
        mPayTip = itemView.findViewById(R.id.pay_tip);
        mBoxImg = itemView.findViewById(R.id.box_icon);
    }

    @Override
    protected void onBindView(@Nullable final XYSpeakerHistory.ListBean item, @Nullable XYSpeakerHistory.ListBean.ResponseBean.CardBean cardInfo) {
        if (item == null || cardInfo == null) {
            return;
        }

        // The listener is replaced on each bind, so a recycled holder forwards the item it
        // currently shows.
        mRvContent.setOnClickListener(new AbstractOnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                getPresenter().getOperateListener().onClickItem(OrionSpeakerHistoryView.TYPE_SKILL_DETAIL, item);
            }
        });

        mPayMoney.setTypeface(mFontFace);
    }

}
