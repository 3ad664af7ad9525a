/*
 * Shows the user's membership card: avatar, nickname, a membership badge, an expiry or prompt line
 * and a buy/renew button. setValue picks one of three states from the style model: is_vip set, not
 * VIP with a positive expiry time, or neither. For that state it sets every text, color and badge.
 * Taps on the buy button open a purchase web page, while taps on the card itself only send a trace
 * event.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.storage.PreferenceFactory;
import com.aldazo.evtaria.speakerclient.ui.web.bridge.BaseWebViewFragment;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.EvtariaConstants;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip.VIPFloorModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip.VIPInformationCssModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip.VIPInformationStyleModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.callback.ViewCallback;
import com.aldazo.evtaria.speakerclient.utils.DateUtils;
import com.sdk.orion.ui.baselibrary.utils.ImageLoader;

import app.device.ByteUtil;

/**
 * 会员个人信息悬浮窗视图
 */
public class VIPInformationSuspensionView extends LinearLayout implements ViewCallback<VIPFloorModel.FloorModel> {

    @BindView(R.id.img_avatar)
    ImageView imgAvatar;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.img_vip)
    ImageView imgVip;
    @BindView(R.id.tv_vip_expire_date)
    TextView tvVipExpireDate;
    @BindView(R.id.tv_vip_buy)
    TextView tvVipBuy;
    @BindView(R.id.cl_parent)
    ConstraintLayout clParent;

    /**
     * setValue sets this to "rePay", "dueToPay" or "payForVIP" for the three states in that order;
     * it stays null until a style model arrives.
     */
    String payType; //区分非会员和会员支付类型

    public VIPInformationSuspensionView(Context context) {
        // Delegates to the two-argument constructor, so initView runs once whichever constructor
        // is used.
        this(context, null);
    }

    public VIPInformationSuspensionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        View view = inflate(getContext(), R.layout.layout_vip_information_suspension_view, this);
        ButterKnife.bind(this, view);
    }

    @OnClick({R.id.tv_vip_buy, R.id.cl_parent})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_vip_buy:
                //会员支付页面
                String memberBuyUrl = (String) PreferenceFactory.getService().memberBuyUrl().get();
                if (ByteUtil.isEmpty(memberBuyUrl)) {
                    memberBuyUrl = EvtariaConstants.memberIndexUrl;
                }
                // Opens the purchase page in a web view activity titled "会员购买" (member purchase);
                // the trace event below is sent after that.
                BaseWebViewFragment.startWebViewActivity(getContext(), "会员购买", memberBuyUrl);
                com.ximalaya.ting.android.xmtrace.XMTraceApi.EventBuilder builder = new com.ximalaya.ting.android.xmtrace.XMTraceApi.EventBuilder();
                builder.click(8300);
                builder.put("currPage", "vipChannel");
                builder.put("currPageId", "v215pg1909002");
                builder.put("vipStatus", "XX");
                builder.send();
                break;
            case R.id.cl_parent:
                com.ximalaya.ting.android.xmtrace.XMTraceApi.EventBuilder event = new com.ximalaya.ting.android.xmtrace.XMTraceApi.EventBuilder();
                // Card taps only record a trace event, using clickButton rather than the click
                // call that the buy button uses.
                event.clickButton(8299);
                event.put("currPage", "vipChannel");
                event.put("currPageId", "v215pg1909002");
                event.send();
                break;
        }
    }

    @Override
    public void setValue(VIPFloorModel.FloorModel dataModel) {
        // A null model, or one without a style model, leaves the card as it was.
        if (dataModel != null) {
            if (dataModel.getCss() != null) {
                VIPInformationCssModel css = (VIPInformationCssModel) dataModel.getCss();
            }
            if (dataModel.getStyle() != null) {
                VIPInformationStyleModel styleModel = (VIPInformationStyleModel) dataModel.getStyle();
                // The avatar loads as a circle, with pic_default_avatar passed as the fallback
                // drawable.
                ImageLoader.loadCircleImage(styleModel.getAvatar_url(), R.drawable.pic_default_avatar, imgAvatar);
                tvUsername.setText(styleModel.getNickname());
                // Each branch sets the name color, badge, expiry line and button text, so a
                // rebound card keeps nothing from an earlier state.
                if (styleModel.isIs_vip()) {
                    tvUsername.setTextColor(ContextCompat.getColor(getContext(), R.color.color_E6C09C));
                    imgVip.setVisibility(View.VISIBLE);
                    imgVip.setImageResource(R.drawable.vip_light);
                    // Active members see the formatted expiry time followed by " 到期" (expires).
                    tvVipExpireDate.setText(DateUtils.formatDate(styleModel.getVip_expire_time()) + " 到期");
                    tvVipBuy.setText(getResources().getString(R.string.member_renewal_fee));
                    payType = "rePay";
                } else {
                    tvUsername.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    // Not VIP but with a positive expiry time gives the expired-badge state. For
                    // example, is_vip false with expiry 0 falls to the last branch, while any
                    // positive expiry lands here.
                    if (styleModel.getVip_expire_time() > 0) {
                        imgVip.setVisibility(View.VISIBLE);
                        imgVip.setImageResource(R.drawable.vip_expired);
                        tvVipExpireDate.setText(getResources().getString(R.string.member_renewal_fee_tip));
                        tvVipBuy.setText(getResources().getString(R.string.member_renewal_fee_now));
                        payType = "dueToPay";
                    } else {
                        // The badge is hidden only when there is neither a membership nor a
                        // positive expiry time.
                        imgVip.setVisibility(View.GONE);
                        tvVipExpireDate.setText(getResources().getString(R.string.member_open_tip));
                        tvVipBuy.setText(getResources().getString(R.string.member_open));
                        payType = "payForVIP";
                    }
                }
            }
        }
    }
}
