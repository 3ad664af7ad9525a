/*
 * Renders a history card that is mainly one picture, plus the reply text and, for push messages,
 * the send time. The first UI entry's autosize flag picks which of two image views shows the
 * picture, and both share one click listener. The listener reads the history stored by the latest
 * onBindView. An in-app URL is opened by JumpUtil, a payment link starts a payment through
 * PlantFormProxy, and any other link goes to the host's jump listener. Each of these paths posts
 * MaskLayerGoneEvent on the default EventBus, except when no host listener is registered.
 */
package com.aldazo.evtaria.speakerclient.ui.home.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.aldazo.evtaria.speakerclient.ui.home.event.MaskLayerGoneEvent;
import com.aldazo.evtaria.speakerclient.utils.JumpUtil;
import com.sdk.orion.bean.SpeakerHistory;
import com.sdk.orion.lib.history.R;
import com.sdk.orion.ui.baselibrary.BaseApp;
import com.sdk.orion.ui.baselibrary.base.AbstractOnSingleClickListener;
import com.sdk.orion.ui.baselibrary.base.QQMusicPayBean;
import com.sdk.orion.ui.baselibrary.plantform.PlantFormProxy;
import com.sdk.orion.ui.baselibrary.plantform.listener.ResponseCallBackListener;
import com.sdk.orion.ui.baselibrary.plantform.weixinpay.WeiXinPay;
import com.sdk.orion.ui.baselibrary.utils.ImageLoader;
import com.sdk.orion.ui.baselibrary.utils.ToastUtils;
import com.sdk.orion.utils.Constant;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

import org.greenrobot.eventbus.EventBus;

public class OrionHistoryImageVHome {


    private Context mContext;
    private ImageView mImage;
    private TextView mText;
    private RelativeLayout mRlBoxResponse;
    private TextView mTime;
    private View mTimeLayout;
    /**
     * Set in onBindView and read at tap time, so clicks act on the most recently bound history.
     */
    private SpeakerHistory.History mHistoryData;
    private final View mItemView;
    private ImageView mAutoScaleIv;
    /**
     * Static handoff slot between createView and create, separate from the per-instance mItemView.
     */
    private static View itemView;
    /**
     * Formats push times to the minute in the default locale and time zone.
     */
    private DateFormat mSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private ImageView mBoxImg;
    /**
     * Marker for payment links; the payment URL follows this prefix and "?link=".
     */
    private static final String PALTFORM_XIAOWEI_PAY="ovs://xiaoweipay";

    protected OrionHistoryImageVHome(View itemView) {
        this.mContext = itemView.getContext();
        this.mItemView = itemView;
    }

    public static OrionHistoryImageVHome create(ViewGroup parent) {
        if (itemView == null) {
            itemView = createView(parent);
        }
        OrionHistoryImageVHome vHome = new OrionHistoryImageVHome(itemView);
        itemView = null;
        return vHome;
    }

    public static View createView(ViewGroup parent) {
        itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.orion_sdk_history_item_image, parent, false);
        return itemView;
    }

    /**
     * This overload attaches the layout to parent. LayoutInflater returns the root when one is
     * given, so itemView holds parent here.
     */
    public static View createView(Context context, ViewGroup parent) {
        itemView =  LayoutInflater.from(context).inflate(R.layout.orion_sdk_history_item_image,parent);
        return itemView;
    }
    public void initView() {
        // The local name shadows the static field, so the lookups below use this instance's view.
        View itemView = mItemView;
        mImage = itemView.findViewById(R.id.image);
        LinearLayout mLayout = itemView.findViewById(R.id.response_text_layout);
        mLayout.setBackgroundResource(com.aldazo.evtaria.speakerclient.R.color.transparent);
        itemView.findViewById(com.aldazo.evtaria.speakerclient.R.id.history_item_user_voice_id).setVisibility(View.GONE);

        mRlBoxResponse = itemView.findViewById(R.id.rl_box_response);
        mText = itemView.findViewById(R.id.box_text);
        mTime = itemView.findViewById(R.id.user_voice_time);
        mTimeLayout = itemView.findViewById(R.id.time_view_push);
        mAutoScaleIv = itemView.findViewById(R.id.iv_autoscale);
        mBoxImg = itemView.findViewById(R.id.box_icon);
    }

    /**
     * Returns early when the history, its card or the passed card is null. Display uses the passed
     * card, while clicks read history.card.
     */
    public void onBindView(@Nullable final SpeakerHistory.History history, @Nullable final SpeakerHistory.Card card) {
        if (history == null || history.card == null || card == null) {
            return;
        }

        mHistoryData = history;

        // The time row shows only for BizPush items with a non-zero createDt. createDt is taken as
        // seconds, and multiplying by 1000L gives milliseconds in long arithmetic, so 90 becomes
        // 90000.
        if (history.createDt != 0 && "BizPush".equals(history.request.domain)) {
            mTimeLayout.setVisibility(View.VISIBLE);
            String time = mSdf.format(history.createDt * 1000L);
            mTime.setText(time);
        } else {
            mTimeLayout.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(card.text)) {
            mText.setText(history.response.data.get(0).ttsContent);
        } else {
            mText.setText(card.text);
        }

        // Exactly one of the two image views is visible. With autosize the picture goes to
        // mAutoScaleIv with a default placeholder; otherwise pushImage fills mImage.
        mAutoScaleIv.setVisibility(card.ui.get(0).attr.autosize ? View.VISIBLE : View.GONE);
        mImage.setVisibility(card.ui.get(0).attr.autosize ? View.GONE : View.VISIBLE);

        if (card.ui.get(0).attr.autosize) {
            ImageLoader.loadImage(card.ui.get(0).bg.image, R.drawable.orion_sdk_base_pic_image_default, mAutoScaleIv);
            mAutoScaleIv.setOnClickListener(mOnSingleClickListener);
        } else {
            ImageLoader.pushImage(card.ui.get(0).bg.image, mImage);
            mImage.setOnClickListener(mOnSingleClickListener);
        }

        // The response box is always hidden for this card type.
        mRlBoxResponse.setVisibility(View.GONE);

        if (Constant.getPersonalityName() != null) {
            Glide.with(mContext).load(Constant.getPersonalityIcon())
                    .error(R.drawable.ic_launcher_xy).fallback(R.drawable
                    .ic_launcher_xy).into(mBoxImg);
        }

    }

    /**
     * isClickBlock also opens in-app URLs, so a true result means the tap was already handled and
     * only the mask event is left.
     */
    AbstractOnSingleClickListener mOnSingleClickListener = new AbstractOnSingleClickListener() {
        @Override
        protected void onSingleClick(View v) {
            boolean isBlock = isClickBlock(mHistoryData);
            if (!isBlock) {
                handleClick(mHistoryData.card);
            } else {
                EventBus.getDefault().post(new MaskLayerGoneEvent());
            }
        }
    };


    private void handleClick(final SpeakerHistory.Card card) {
        String link = card.ui.get(0).attr.link;

        if (!TextUtils.isEmpty(link) && link.contains(PALTFORM_XIAOWEI_PAY)){
            link = link.substring((PALTFORM_XIAOWEI_PAY + "?link=").length());
            PlantFormProxy.getInstance().setPlantForm(new WeiXinPay()).
                    startPay(mContext, QQMusicPayBean.newBuilder().payUrl(link).build(), new ResponseCallBackListener<String>() {
                        @Override
                        public void onSuccess(String data) {
                            ToastUtils.showToast(data);
                        }
                        @Override
                        public void onError(String errorCode, String message) {
                            ToastUtils.showToast(message);
                        }
                    });
            // The event is posted right after the payment starts, without waiting for its
            // callback.
            EventBus.getDefault().post(new MaskLayerGoneEvent());
            return;
        }
        // Every other link goes to the host app; with no listener, nothing happens and no event is
        // posted.
        BaseApp.HostJumpListener hostJumpListener = BaseApp.getInstance().getHostJumpListener();
        if (hostJumpListener != null) {
            hostJumpListener.onClick(link);
            EventBus.getDefault().post(new MaskLayerGoneEvent());
        }
    }


    /**
     * Returns true only when the first UI entry's link is non-empty and JumpUtil treats it as an
     * app URL, and in that case it also navigates there. A null card or an empty link gives false.
     */
    private boolean isClickBlock(SpeakerHistory.History mHistoryData) {
        SpeakerHistory.Card card = mHistoryData.card;
        if (card != null) {
            String link = card.ui.get(0).attr.link;
            if (!TextUtils.isEmpty(link)) {
                boolean isAppUrl = JumpUtil.isAppUrl(link);
                if (isAppUrl) {
                    JumpUtil.goToWhere(link);
                    return true;
                } else {
                    return false;
                }
            }
        }

        return false;
    }


}
