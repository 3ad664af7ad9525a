/*
 * A card that shows the user's membership details, built from a floor model. The constructors
 * inflate the layout and bind the child views with ButterKnife. setValue then fills the avatar,
 * nickname, badge, expiry line and buy-button text for one of three membership states. It also
 * records that state in vipStatus. A later tap on the buy button opens a purchase page and sends
 * vipStatus with its tracking event, while a tap on the card body only sends a separate tracking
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
import com.ximalaya.ting.android.xmtrace.XMTraceApi;

import app.device.ByteUtil;

public class VIPInformationView extends LinearLayout implements ViewCallback<VIPFloorModel.FloorModel>{

    @BindView(R.id.img_avatar) ImageView imgAvatar;
    @BindView(R.id.tv_username) TextView tvUsername;
    @BindView(R.id.img_vip) ImageView imgVip;
    @BindView(R.id.tv_vip_expire_date) TextView tvVipExpireDate;
    @BindView(R.id.tv_vip_buy) TextView tvVipBuy;

    private int floorTypeId;
    private String buyText;
    /**
     * Tracking label for the membership state: "rePay", "dueToPay" or "payForVIP", set by setValue
     * only when the floor model carries a style, so a buy tap before that sends the field while it
     * is still null.
     */
    private String vipStatus;

    public VIPInformationView(Context context) {
        super(context);
        initViews();
    }

    public VIPInformationView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }


    private void initViews() {
        View view = inflate(getContext(), R.layout.layout_vip_information_view, this);
        ButterKnife.bind(this, view);
    }

    /**
     * v215pg1909002
     * */
    @OnClick({R.id.tv_vip_buy, R.id.cl_parent})
    public void onClick(View view) {
        // The @OnClick annotation routes taps on both the buy text and the container to this one
        // method, so the id picks the branch.
        switch (view.getId()) {
            case R.id.cl_parent:
                XMTraceApi.EventBuilder eventBuilderLook = new XMTraceApi.EventBuilder();
                eventBuilderLook.click(8299);
                eventBuilderLook.put("currPage", "vipChannel");
                eventBuilderLook.put("currPageId", "v215pg1909002");
                eventBuilderLook.send();
                break;
            case R.id.tv_vip_buy:
                // The purchase URL is read from preferences at tap time rather than cached, so the
                // value stored most recently is the one used.
                String url  = PreferenceFactory.getService().vipBuyUrl().get();
                // no stored purchase url: fall back to the default member page
                if(ByteUtil.isEmpty(url)){
                    url = EvtariaConstants.memberIndexUrl;
                }
                // The page opens with a fixed Chinese title, and the click event is sent after the
                // page is started.
                BaseWebViewFragment.startWebViewActivity(getContext(), "会员购买", url);
                XMTraceApi.EventBuilder eventBuilder = new XMTraceApi.EventBuilder();
                eventBuilder.click(8300);
                eventBuilder.put("currPage", "vipChannel");
                eventBuilder.put("currPageId", "v215pg1909002");
                eventBuilder.put("vipStatus", vipStatus);
                eventBuilder.send();
                break;
            default:
                break;
        }
    }

    public void setValue(VIPFloorModel.FloorModel floorModel){
        if(floorModel != null){
            this.floorTypeId = floorModel.getFloor_type_id();
            if(floorModel.getCss() != null){
                VIPInformationCssModel css = (VIPInformationCssModel) floorModel.getCss();
            }
            if(floorModel.getStyle() != null){
                // The cast requires the style object to be a VIPInformationStyleModel; any other
                // type throws ClassCastException here.
                VIPInformationStyleModel style = (VIPInformationStyleModel) floorModel.getStyle();
                ImageLoader.loadCircleImage(style.getAvatar_url(),R
                        .drawable.pic_default_avatar,imgAvatar);
                tvUsername.setText(style.getNickname());
                // Three states are chosen from is_vip and vip_expire_time. For example, is_vip
                // false with an expire time of 0 hides the badge, shows the open texts and sets
                // vipStatus to "payForVIP".
                if(style.isIs_vip()){
                    tvUsername.setTextColor(ContextCompat.getColor(getContext(),
                            R.color.color_E6C09C));
                    // Visibility is set in every branch, because setValue may run again on the
                    // same view and an earlier call may have hidden or shown the badge.
                    imgVip.setVisibility(VISIBLE);
                    imgVip.setImageResource(com.aldazo.evtaria.speakerclient.R.drawable.vip_light);
                    // The expiry line is DateUtils.formatDate of the expire time followed by a
                    // fixed suffix, so its format depends entirely on that helper.
                    tvVipExpireDate.setText(DateUtils.formatDate(style.getVip_expire_time())+" 到期");
                    tvVipBuy.setText(getResources().getString(R.string.member_renewal_fee));
                    buyText = "续费";
                    vipStatus = "rePay";
                }else{
                    tvUsername.setTextColor(ContextCompat.getColor(getContext(),
                            R.color.white));
                    // A positive expire time while is_vip is false is treated as a lapsed
                    // membership, with the expired badge and the renew-now texts.
                    if(style.getVip_expire_time()> 0){
                        imgVip.setVisibility(VISIBLE);
                        imgVip.setImageResource(R.drawable.vip_expired);
                        tvVipExpireDate.setText(getResources().getString(R.string.member_renewal_fee_tip));
                        tvVipBuy.setText(getResources().getString(R.string.member_renewal_fee_now));
                        buyText = "续费";
                        vipStatus = "dueToPay";
                    }else{
                        imgVip.setVisibility(GONE);
                        tvVipExpireDate.setText(getResources().getString(R.string.member_open_tip));
                        tvVipBuy.setText(getResources().getString(R.string.member_open));
                        buyText = "开通";
                        vipStatus = "payForVIP";
                    }
                }
            }
        }
    }
}
