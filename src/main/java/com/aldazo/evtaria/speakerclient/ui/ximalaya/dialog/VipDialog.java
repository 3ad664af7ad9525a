/*
 * Presents a centered, dimmed dialog listing eight fixed VIP benefits in a grid, with a close icon
 * and an action area that claims VIP for the selected speaker. Pressing the action checks login,
 * then network, then asks XimalayaApiClient to exchange the speaker's serial number. A response of
 * "0" broadcasts BecomeVipEvent and marks the cached user info as VIP. It also greys the action
 * area, notifies the VipCallback and closes the dialog one second later.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import androidx.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.TextView;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.base.ContainsFragmentActivity;
import com.aldazo.evtaria.speakerclient.ui.account.AccountManager;
import com.aldazo.evtaria.speakerclient.ui.account.XYLoginFragment;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.adapter.VipRightAdapter;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.Callback;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.XimalayaApiClient;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.BecomeVipEvent;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.UserInfo;
import com.aldazo.evtaria.speakerclient.utils.NetUtil;
import com.aldazo.evtaria.speakerclient.utils.ToastUtils;
import com.sdk.orion.bean.SpeakerInfo;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class VipDialog extends Dialog implements View.OnClickListener {

    private List<VipRightAdapter.VipGridItem> mData = new ArrayList<>();
    private GridView mGridView;
    TextView mTvExchange;
    View mLayoutAction;
    /**
     * Held as an Activity for runOnUiThread and startActivity; the constructor casts, so a context
     * that is not an Activity throws ClassCastException.
     */
    Activity mContext;
    final VipCallback mVipCallback;

    public VipDialog(@NonNull Context context , VipCallback callback) {
        super(context, R.style.BuyAlbumDialog);
        mContext = (Activity) context;
        mVipCallback = callback;
        // Views are built in the constructor; initUI must come first because initGridView fills
        // the grid it finds.
        initUI(context);
        initGridView(context);
    }

    private void initGridView(Context context) {
        // Each entry passes an empty first argument, a label, an icon resource and true.
        mData.add(new VipRightAdapter.VipGridItem("", "会员去广告", R.drawable.vip_popup_ic_ad, true));
        mData.add(new VipRightAdapter.VipGridItem("", "每天一本书", R.drawable.vip_popup_ic_book, true));
        mData.add(new VipRightAdapter.VipGridItem("", "专享折扣", R.drawable.vip_popup_ic_discount, true));
        mData.add(new VipRightAdapter.VipGridItem("", "每月优惠券", R.drawable.vip_popup_ic_ticket, true));
        mData.add(new VipRightAdapter.VipGridItem("", "尊贵标识", R.drawable.vip_popup_ic_logo, true));
        mData.add(new VipRightAdapter.VipGridItem("", "线下活动", R.drawable.vip_popup_ic_activity, true));
        mData.add(new VipRightAdapter.VipGridItem("", "消费福利", R.drawable.vip_popup_ic_buy, true));
        mData.add(new VipRightAdapter.VipGridItem("", "更换皮肤", R.drawable.vip_popup_ic_skin, true));
        VipRightAdapter mAdapter = new VipRightAdapter(context.getApplicationContext(), R.layout.item_vip_right, mData);
        mGridView.setAdapter(mAdapter);
        // No item click listener is set, so grid entries only display.
        mGridView.setOnItemClickListener(null);
    }

    private void initUI(Context context) {
        final View view = View.inflate(context, R.layout.dialog_vip, null);
        mTvExchange = (TextView) view.findViewById(R.id.tv_exchange);
        mGridView = (GridView) view.findViewById(R.id.gd_vip_rights);
        mLayoutAction = view.findViewById(R.id.action_layout);
        mLayoutAction.setOnClickListener(this);
        view.findViewById(R.id.ic_close).setOnClickListener(this);

        setContentView(view);
        setCanceledOnTouchOutside(true);
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.CENTER);
            dialogWindow.setWindowAnimations(R.style.PopupWindowFromButtomAnimation);
            // The dim flag and the 0.5 amount apply only on API 14 and up.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                dialogWindow.setDimAmount(0.5f);
            }
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.action_layout) {
            // Checks run in order: not logged in opens the login screen, no network shows a toast,
            // otherwise the exchange request is sent.
            if (!AccountManager.hasLogin()) {
                goToLogin();
            } else if (!NetUtil.isNetworkConnected()) {
                ToastUtils.showToast("网络未连接，请检查网络");
            } else {
                SpeakerInfo info = AccountManager.getSelectedSpeaker();
                // With no selected speaker nothing happens and no message is shown.
                if (info != null) {
                    String sn = info.sn;
                    XimalayaApiClient.exchangeVipSn(sn, new Callback<String>() {
                        @Override
                        public void onSuccess(@NonNull String s) {
                            // Only the string "0" counts as success; any other response is ignored
                            // without feedback.
                            if (s.equals(String.valueOf(0))) {
                                // 成功
                                if (mContext != null) {
                                    // The event, user-info update, view changes and callback all
                                    // run on the activity's UI thread.
                                    mContext.runOnUiThread(() -> {
                                        EventBus.getDefault().post(new BecomeVipEvent());
                                        UserInfo info = AccountManager.getUserInfo();
                                        if (info != null) {
                                            info.setVip(true);
                                        }
                                        // setUserInfo is called even when no cached info existed,
                                        // passing null back.
                                        AccountManager.setUserInfo(info);
                                        mTvExchange.setText("已领取");
                                        mTvExchange.setTextColor(Color.parseColor("#999999"));
                                        mLayoutAction.setBackgroundResource(R.drawable.view_border_solid_gray);
                                        // Dismissal is delayed by 1000 ms, and the callback below
                                        // has already run by then.
                                        mLayoutAction.postDelayed(() -> dismiss(), 1000);
                                        if (mVipCallback != null) {
                                            mVipCallback.onVipExchanged();
                                        }
                                    });
                                }
                            }
                        }

                        @Override
                        public void onFail(String s) {
                            // A failure shows the returned message as a toast and leaves the
                            // dialog open.
                            ToastUtils.showToast(s);
                        }
                    });
                }
            }
        } else if (id == R.id.ic_close) {
            dismiss();
        }
    }

    private void goToLogin() {
        // Opens ContainsFragmentActivity hosting XYLoginFragment, titled with the app name; the
        // dialog itself is not dismissed.
        Intent intent = ContainsFragmentActivity.getStartIntent(mContext, XYLoginFragment.class, mContext.getString(R.string.app_name), true);
        mContext.startActivity(intent);
    }

    /**
     * Notified on the UI thread after a successful exchange; when the callback passed in is null,
     * no notification is sent.
     */
    public interface VipCallback {
        void onVipExchanged();
    }
}
