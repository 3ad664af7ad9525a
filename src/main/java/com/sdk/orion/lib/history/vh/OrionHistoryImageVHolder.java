/*
 * Binds a history entry whose card is mainly one image, and sends taps on that image to the host
 * app. onBindView shows a formatted time only for push entries, takes the text from the card or
 * from the first UI title, and lets the autosize flag choose which of two image views is shown.
 * The bound entry is kept in mHistoryData so that the shared click listener can read it later. A
 * tap is offered to the presenter's operate listener first, and only an unhandled tap follows the
 * card link through the host jump listener.
 */
package com.sdk.orion.lib.history.vh;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.sdk.orion.bean.XYSpeakerHistory;
import com.sdk.orion.lib.history.OrionSpeakerHistoryView;
import com.sdk.orion.lib.history.R;
import com.sdk.orion.ui.baselibrary.BaseApp;
import com.sdk.orion.ui.baselibrary.base.AbstractOnSingleClickListener;
import com.sdk.orion.ui.baselibrary.utils.ImageLoader;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

public class OrionHistoryImageVHolder extends OrionHistoryBaseCardVHolder {

    private static final String PALTFORM_XIAOWEI_PAY = "ovs://xiaoweipay";

    private ImageView mImage;
    private TextView mTime;
    private RelativeLayout mRlBoxResponse;
    private ImageView mBoxImg;
    private ImageView mAutoScaleIv;
    private TextView mText;
    private View mTimeLayout;
    private XYSpeakerHistory.ListBean mHistoryData;
    /**
     * Formats push times as year-month-day hour:minute, in the device's default time zone.
     */
    private DateFormat mSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private Context mContext;

    protected OrionHistoryImageVHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
    }

    public static OrionHistoryImageVHolder create(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.orion_sdk_history_item_image, parent, false);
        return new OrionHistoryImageVHolder(view);
    }

    @Override
    public void initView() {
        super.initView();
        mImage = itemView.findViewById(R.id.image);
        mRlBoxResponse = itemView.findViewById(R.id.rl_box_response);
        mText = itemView.findViewById(R.id.box_text);
        // The time text and its container are looked up inside the response_top subview, not
        // directly in itemView.
        View orion_sdk_history_response_top = itemView.findViewById(R.id.response_top);
        mTime = orion_sdk_history_response_top.findViewById(R.id.user_voice_time);
        mTimeLayout = orion_sdk_history_response_top.findViewById(R.id.time_view_push);
        mAutoScaleIv = itemView.findViewById(R.id.iv_autoscale);
        mBoxImg = itemView.findViewById(R.id.box_icon);
    }

    @Override
    protected void onBindView(@Nullable XYSpeakerHistory.ListBean data,
                              @Nullable XYSpeakerHistory.ListBean.ResponseBean.CardBean card) {
        // The text fallback reads the card from data, while the other lookups read the card
        // parameter.
        if (data == null || data.getResponse().getCard() == null) return;
        this.mHistoryData = data;
        // The time row shows only when createTs is non-zero and the domain is BizPush; a createTs
        // of 0 hides it.
        if (data.getCreateTs() != 0 && "BizPush".equals(data.getRequest().getDomain())) {
            mTimeLayout.setVisibility(View.VISIBLE);
            // createTs is treated as seconds and multiplied by 1000L to get milliseconds, so the
            // product is computed as a long.
            String time = mSdf.format(data.getCreateTs() * 1000L);
            mTime.setText(time);
        } else {
            mTimeLayout.setVisibility(View.GONE);
        }
        // An empty or null card text falls back to the title of the response card's first UI
        // element.
        if (TextUtils.isEmpty(card.getText())) {
            mText.setText(data.getResponse().getCard().getUi().get(0).getAttr().getTitle());
        } else {
            mText.setText(card.getText());
        }
        // The autosize flag makes exactly one of the two image views visible: true shows
        // mAutoScaleIv and hides mImage, and false does the reverse.
        mAutoScaleIv.setVisibility(card.getUi().get(0).getAttr().autosize ? View.VISIBLE : View.GONE);
        mImage.setVisibility(card.getUi().get(0).getAttr().autosize ? View.GONE : View.VISIBLE);
        if (card.getUi().get(0).getAttr().autosize) {
            ImageLoader.loadImage(card.getUi().get(0).getBg().getImage(), R.drawable.orion_sdk_base_pic_image_default, mAutoScaleIv);
            mAutoScaleIv.setOnClickListener(mOnSingleClickListener);
        } else {
            ImageLoader.pushImage(card.getUi().get(0).getBg().getImage(), mImage);
            mImage.setOnClickListener(mOnSingleClickListener);
        }
        // The box response area is hidden on every bind that gets this far.
        mRlBoxResponse.setVisibility(View.GONE);
    }

    /**
     * Both image views share this listener, which reads mHistoryData at tap time and so always
     * acts on the most recently bound entry.
     */
    AbstractOnSingleClickListener mOnSingleClickListener = new AbstractOnSingleClickListener() {
        @Override
        protected void onSingleClick(View v) {
            // A true result from onClickItem means the host handled the tap; false passes the
            // entry's response card to handleClick.
            if (!getPresenter().getOperateListener().onClickItem(OrionSpeakerHistoryView.TYPE_PUSH, mHistoryData)) {
                handleClick(mHistoryData.getResponse().getCard());
            }
        }
    };

    /**
     * The link of the card's first UI element goes to the host jump listener; if no listener is
     * registered, the tap does nothing.
     */
    private void handleClick(XYSpeakerHistory.ListBean.ResponseBean.CardBean card1) {
        String skil = card1.getUi().get(0).getAttr().getLink();
        BaseApp.HostJumpListener hostJumpListener = BaseApp.getInstance().getHostJumpListener();
        if (hostJumpListener != null) {
            hostJumpListener.onClick(skil);
        }
    }

}
