/*
 * Shows a management screen for a bound account. On load it fetches VIP info from OrionClient and
 * fills the name and remaining-days label, and only then fetches pay info, whose success reveals
 * the content and stores the URLs the two pay rows need. Tapping those rows hands the stored URL
 * to a WeiXinPay platform through PlantFormProxy and reloads VIP info whatever the outcome. Logout
 * asks for confirmation in a non-cancelable dialog, unbinds the XiaoWei account and finishes the
 * host activity on a "200" code. Skill and platform ids come from the host activity's intent and
 * are used only by linkRemove.
 */
package com.sdk.orion.ui.baselibrary.plantform.qqmusic;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.sdk.orion.bean.PlatformRemoveResponseBean;
import com.sdk.orion.bean.XiaoWeiAccountBean;
import com.sdk.orion.bean.XiaoWeiPayInfoBean;
import com.sdk.orion.bean.XiaoWeiVipInfoBean;
import com.sdk.orion.callback.JsonCallback;
import com.sdk.orion.callback.PlatformRemoveCallback;
import com.sdk.orion.callback.XiaoWeiJsonCallback;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.R;
import com.sdk.orion.ui.baselibrary.base.QQMusicPayBean;
import com.sdk.orion.ui.baselibrary.fragment.BaseFragment;
import com.sdk.orion.ui.baselibrary.plantform.PlantFormProxy;
import com.sdk.orion.ui.baselibrary.plantform.listener.ResponseCallBackListener;
import com.sdk.orion.ui.baselibrary.plantform.weixinpay.WeiXinPay;
import com.sdk.orion.ui.baselibrary.utils.DateUtil;
import com.sdk.orion.ui.baselibrary.utils.DialogUtil;
import com.sdk.orion.ui.baselibrary.utils.LogUtils;
import com.sdk.orion.ui.baselibrary.utils.ToastUtils;
import com.sdk.orion.ui.baselibrary.widget.dialog.CommonRoundAngleDialog;
import com.sdk.orion.utils.Constant;

import java.text.ParseException;

/**
 * qq 音乐管理界面
 */
public class QqMusicManageFragment extends BaseFragment implements View.OnClickListener{

    /**
     * getQQMusicManageIntent writes these extra keys and initDataFromIntent reads them back from
     * the host activity's intent.
     */
    private static final String ARG_SKILL_ID = "skill_id";
    private static final String ARG_PLATFORM_ID = "platform_id";

    /**
     * Two forms of one success code: the XiaoWei beans return their code as a string, compared
     * with RESPONSE_SUCCESS_CODE, while PlatformRemoveResponseBean returns an int.
     */
    private static final int RESPONSE_SUCCESS_CODE_INT = 200;
    private static final String RESPONSE_SUCCESS_CODE = "200";

    private String mSkillId = "";
    private String mPlatformId = "";
    /**
     * Set only by a successful getXiaoWeiPayInfo; while it is null, taps on the code and member
     * rows do nothing, and a later null result keeps the previous value.
     */
    private XiaoWeiPayInfoBean mXiaoWeiPayInfoBean;

    /**
     * Writes into the Intent passed in and returns that same instance, ready for the caller to
     * start the host activity with.
     */
    public static Intent getQQMusicManageIntent(Intent intent, String skillId, String platformId) {
        intent.putExtra(ARG_SKILL_ID, skillId);
        intent.putExtra(ARG_PLATFORM_ID, platformId);
        return intent;
    }

    private TextView mTvName;
    private TextView mTvDaysLeft;
    private RelativeLayout mQqMusicManagerLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.orion_sdk_fragment_qqmusic_manage;
    }

    @Override
    protected void initView() {
        mTvName = (TextView) findViewById(R.id.name);
        mTvDaysLeft = (TextView) findViewById(R.id.tv_days_left);
        mQqMusicManagerLayout = (RelativeLayout) findViewById(R.id.qq_manager_fragment);
        findViewById(R.id.rl_qq_code).setOnClickListener(this);
        findViewById(R.id.rl_qq_member).setOnClickListener(this);
        findViewById(R.id.tv_logout).setOnClickListener(this);
        // Shows 0 days until VIP info arrives and setVipInfoView replaces the label.
        mTvDaysLeft.setText(String.format(mActivity.getString(R.string.text_left_days), 0));
        initDataFromIntent();
        initLoadingHelper(mQqMusicManagerLayout);
    }

    @Override
    protected void loadData(boolean isPullRefresh) {
        // A pull refresh and the first load take the same path, and pay info is reloaded along
        // with it from setVipInfoView.
        loadVIPInfo();
    }

    /**
     * 加载vip信息, 天数, 用户名, 会员图标
     */
    private void loadVIPInfo(){
        OrionClient.getInstance().getXiaoWeiVipInfo(new XiaoWeiJsonCallback<XiaoWeiVipInfoBean>() {
            @Override
            public void onSucceed(XiaoWeiVipInfoBean xiaoWeiVipInfoBean) {
                // A null bean is ignored: no retry view, no toast and no pay-info request follow.
                if (xiaoWeiVipInfoBean != null){
                    // On any other code, the string code is parsed to int and passed to this
                    // callback's own onFailed, which shows the retry view and toasts desc.
                    if (RESPONSE_SUCCESS_CODE.equals(xiaoWeiVipInfoBean.getCode())) {
                        XiaoWeiVipInfoBean.DataBean.VipInfoBean vipInfoBean = xiaoWeiVipInfoBean.getData().getVip_info();
                        if(!TextUtils.isEmpty(vipInfoBean.getVip_name())){
                            mTvName.setText(vipInfoBean.getVip_name());
                        }
                        try {
                            // If the end date fails to parse, the response's own code, "200" here,
                            // goes to onFailed, so the retry view appears even though the request
                            // succeeded.
                            int diffDays = DateUtil.daysBetween(DateUtil.getYMD(), vipInfoBean.getEnd_time());
                            setVipInfoView(diffDays);
                        } catch (ParseException e) {
                            e.printStackTrace();
                            onFailed(Integer.parseInt(xiaoWeiVipInfoBean.getCode()), xiaoWeiVipInfoBean.getDesc());
                        }
                    } else {
                        onFailed(Integer.parseInt(xiaoWeiVipInfoBean.getCode()), xiaoWeiVipInfoBean.getDesc());
                    }
                }
            }

            @Override
            public void onFailed(int errorCode, String message) {
                showRetryView();
                showToast(message);
            }
        });
    }

    private void setVipInfoView(int diffDays) {
        // An expired membership gives a negative count and is shown as zero: -3 becomes 0, giving
        // the gray icon and an empty label, while 12 gives the gold icon and the left-days text
        // formatted with 12.
        if (diffDays < 0){
            diffDays = 0;
        }
        if(diffDays == 0){
            Drawable drawable= getResources().getDrawable(R.drawable.orion_sdk_ic_diamonds_gray);
            // 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mTvDaysLeft.setCompoundDrawables(drawable, null, null, null);
            mTvDaysLeft.setText("");
        } else {
            Drawable drawable= getResources().getDrawable(R.drawable.orion_sdk_ic_diamonds_gold);
            // 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mTvDaysLeft.setCompoundDrawables(drawable, null, null, null);
            mTvDaysLeft.setText(String.format(mActivity.getString(R.string.text_left_days), diffDays));
        }
        // Pay info is fetched only after VIP info succeeds and the view is filled, so a VIP
        // failure never reaches showContentView.
        getXiaoWeiPayInfo();
    }

    private void initDataFromIntent() {
        // A missing extra makes getStringExtra return null, which overwrites the empty-string
        // defaults.
        Intent intent = mActivity.getIntent();
        if (intent != null) {
            mSkillId = intent.getStringExtra(ARG_SKILL_ID);
            mPlatformId = intent.getStringExtra(ARG_PLATFORM_ID);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.rl_qq_code) {
            // 提取码--充值码
            if (mXiaoWeiPayInfoBean != null) {
                // Both rows go through clickQQCode; the code row passes the cdkey URL and the
                // member row the pay URL.
                clickQQCode(mXiaoWeiPayInfoBean.getCdkey_url());
            }
        } else if (id == R.id.rl_qq_member) {
            // 开通会员
            if (mXiaoWeiPayInfoBean != null) {
                clickQQCode(mXiaoWeiPayInfoBean.getPay_url());
            }
        } else if (id == R.id.tv_logout) {
            // 退出
            exitDialog();
        }
    }

    private void logout(){
        Log.d("test_platform", "logout");
        // On "200" it toasts and finishes the activity; any other non-empty code is parsed to int
        // and sent to onFailed, which only toasts desc; a null bean or an empty code does nothing.
        OrionClient.getInstance().unbindXiaoWeiAccount(new XiaoWeiJsonCallback<XiaoWeiAccountBean>() {
            @Override
            public void onSucceed(XiaoWeiAccountBean xiaoWeiAccountBean) {
                LogUtils.d("logout onSucceed xiaoWeiAccountBean : " + new Gson().toJson(xiaoWeiAccountBean));
                if (xiaoWeiAccountBean != null){
                    if (RESPONSE_SUCCESS_CODE.equals(xiaoWeiAccountBean.getCode())){
                        ToastUtils.showToast(R.string.orion_sdk_qq_music_logout);
                        mActivity.finish();
                    } else {
                        if (!TextUtils.isEmpty(xiaoWeiAccountBean.getCode())){
                            onFailed(Integer.parseInt(xiaoWeiAccountBean.getCode()), xiaoWeiAccountBean.getDesc());
                        }
                    }
                }
            }

            @Override
            public void onFailed(int errorCode, String message) {
                showToast(message);
            }
        });
    }

    /**
     * 退出关联
     */
    public void linkRemove() {
        // Uses the stored access token and the ids read from the intent; on code 200 it toasts and
        // finishes like logout, otherwise onFailed logs and toasts desc.
        OrionClient.getInstance().removePlatformBind(Constant.getAccessToken(), mSkillId, mPlatformId,
                new PlatformRemoveCallback<PlatformRemoveResponseBean>() {
            @Override
            public void onSucceed(PlatformRemoveResponseBean platformResponseBean) {
                Log.d("test_platform", "linkRemove onSucceed removePlatformBind : " + new Gson().toJson(platformResponseBean));
                if (platformResponseBean != null) {
                    if (platformResponseBean.getCode() == RESPONSE_SUCCESS_CODE_INT) {
                        ToastUtils.showToast(R.string.orion_sdk_qq_music_logout);
                        mActivity.finish();
                    } else {
                        onFailed(platformResponseBean.getCode(), platformResponseBean.getDesc());
                    }
                }
            }

            @Override
            public void onFailed(int errorCode, String msg) {
                Log.d("test_platform", "onFailed removePlatformBind errorCode: " + errorCode + ", msg : " + msg);
                ToastUtils.showToast(msg);
            }
        });
    }

    private void getXiaoWeiPayInfo(){
        OrionClient.getInstance().getXiaoWeiPayInfo(new JsonCallback<XiaoWeiPayInfoBean>() {
            @Override
            public void onSucceed(XiaoWeiPayInfoBean xiaoWeiPayInfo) {
                // The content is shown before the null check, so a null result still reveals the
                // screen, and the rows stay inactive unless earlier pay info was stored.
                showContentView();
                if (xiaoWeiPayInfo != null){
                    mXiaoWeiPayInfoBean = xiaoWeiPayInfo;
                }
            }

            @Override
            public void onFailed(int errorCode, String message) {
                // Unlike the VIP failure path, no toast is shown here.
                showRetryView();
            }
        });
    }

    private void clickQQCode(String payUrl) {
        // Sets a new WeiXinPay as the proxy's platform and calls startPay on the returned object;
        // both outcomes toast the message and reload VIP info, which in turn reloads pay info.
        PlantFormProxy.getInstance().setPlantForm(new WeiXinPay()).startPay(mActivity, QQMusicPayBean.newBuilder().payUrl(payUrl).build(),
                new ResponseCallBackListener<String>() {
            @Override
            public void onSuccess(String response) {
                ToastUtils.showToast(response);
                loadVIPInfo();
            }

            @Override
            public void onError(String errorCode, String error) {
                ToastUtils.showToast(error);
                loadVIPInfo();
            }
        });
    }

    private void exitDialog() {
        CommonRoundAngleDialog commonDialog = DialogUtil.createRoundAngleAlertDialog(mActivity,
                R.string.orion_sdk_dialog_logout_is_logout, R.string.orion_sdk_dialog_logout_sure, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        logout();
                    }
                }, R.string.orion_sdk_dialog_logout_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }
        );

        // With both flags false, the dialog closes only through its buttons: confirm runs logout
        // and cancel dismisses it.
        commonDialog.setCanceledOnTouchOutside(false);
        commonDialog.setCancelable(false);
        commonDialog.show();
    }
}
