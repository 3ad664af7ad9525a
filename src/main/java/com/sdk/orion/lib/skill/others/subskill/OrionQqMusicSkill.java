/*
 * Drives a QQ music skill page with one action button whose state comes from the XiaoWei account
 * status rather than the platform bind info. A click either logs in or opens a management screen,
 * depending on the button's selected flag and on OrionResConfig.isXiaobao. Login goes through the
 * installed QQ client when one and a native login listener exist, otherwise through PlantFormProxy
 * with a QqMusic platform. The native path ends in a listener registered in initView, which sends
 * the token to qqNativeLogin and then bindXiaoWeiAccount before refreshing. onResume disables the
 * button until linkInfo's answer enables it, so setSkillItemBean and initView must run first.
 */
package com.sdk.orion.lib.skill.others.subskill;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.sdk.orion.bean.PlatformLoginBean;
import com.sdk.orion.bean.PlatformLoginResponseBean;
import com.sdk.orion.bean.PlatformRemoveResponseBean;
import com.sdk.orion.bean.PlatformResponseBean;
import com.sdk.orion.bean.SkillListBean;
import com.sdk.orion.bean.XiaoWeiAccountBean;
import com.sdk.orion.bean.XiaoWeiAccountStatusBean;
import com.sdk.orion.callback.PlatformCallback;
import com.sdk.orion.callback.PlatformRemoveCallback;
import com.sdk.orion.callback.XiaoWeiJsonCallback;
import com.sdk.orion.lib.skill.others.R;
import com.sdk.orion.lib.skillbase.subskill.OrionSimpleSkill;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.activity.ContainsFragmentActivity;
import com.sdk.orion.ui.baselibrary.config.OrionResConfig;
import com.sdk.orion.ui.baselibrary.infoc.record.QQMusicSkillReport;
import com.sdk.orion.ui.baselibrary.listener.ModelCommUtil;
import com.sdk.orion.ui.baselibrary.plantform.PlantFormProxy;
import com.sdk.orion.ui.baselibrary.plantform.freepay.listener.QqNativeLoginListener;
import com.sdk.orion.ui.baselibrary.plantform.freepay.listener.QqNativeLoginSuccessListener;
import com.sdk.orion.ui.baselibrary.plantform.listener.ResponseCallBackListener;
import com.sdk.orion.ui.baselibrary.plantform.qqmusic.QqMusic;
import com.sdk.orion.ui.baselibrary.plantform.qqmusic.QqMusicManageFragment;
import com.sdk.orion.ui.baselibrary.utils.AppInstallUtils;
import com.sdk.orion.utils.Constant;

import org.json.JSONException;
import org.json.JSONObject;

public class OrionQqMusicSkill extends OrionSimpleSkill {

    /**
     * Field name of the numeric code inside a remove failure message.
     */
    private static final String CODE = "code";
    /**
     * Success code of the account status response, compared as a string.
     */
    private static final String SUCCESS_CODE = "200";
    /**
     * QQ login states from the status response; any other state leaves the button's selection and
     * text as they were.
     */
    private static final String AVAILABLE = "AVAILABLE";
    private static final String NOT_AVAILABLE = "NOT_AVAILABLE";
    private static final String YES = "YES";
    private static final String NO = "NO";
    /**
     * "code" value in a remove failure message that means no account is bound.
     */
    private static final int CODE_VALUE = 501;
    private static final int SUCCESS_CODE_BACK = 200;
    /**
     * Supplies the skill id and platform id for the login and remove requests; null until
     * setSkillItemBean runs.
     */
    protected SkillListBean.DataBean mSkill;
    private TextView managerButton;

    @Override
    public void onLoadData(Activity context) {
    }

    @Override
    public void setSkillItemBean(SkillListBean.DataBean bean) {
        this.mSkill = bean;
    }

    @Override
    public void onResume(Activity context) {
        // Clicks are ignored until linkInfo receives a "200" status with data and enables the
        // button again.
        managerButton.setEnabled(false);
        linkInfo();
        // Sends a page view report on every resume.
        QQMusicSkillReport.pageViewReport();
    }

    @Override
    public void initView(final Activity context) {
        managerButton = (TextView) context.findViewById(R.id.bt_action);

        managerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Selected means the status was NOT_AVAILABLE or the last query failed, so this
                // branch logs in.
                if (managerButton.isSelected()) {
                    //登录
                    if (OrionResConfig.isXiaobao()) {
                        qqLogin(context);
                    } else {
                        linkLogin();
                    }
                } else{
                    //管理
                    if (OrionResConfig.isXiaobao()){
                        qqLogin(context);
                    }else{
                        // Opens the management fragment inside ContainsFragmentActivity, with an
                        // empty title when the platform type is 1, and passes the skill id and
                        // platform id with it.
                        mActivity.startActivity(QqMusicManageFragment.getQQMusicManageIntent(
                                ContainsFragmentActivity.getStartIntent(mActivity,
                                        QqMusicManageFragment.class,
                                        OrionResConfig.getPlatformType() == 1 ? "" : mActivity.getString(R.string.text_title_qq_music),
                                        false, true), String.valueOf(mSkill.getOvs_skill_id()), mSkill.getOvs_platform_id()));
                    }
                }
                // The text is read after the branch has started its action; the click is reported
                // only when it exactly equals one of the two literal labels.
                String qqlogin = managerButton.getText().toString().trim();
                Log.d("jsmith qqlogin", qqlogin);
                if (qqlogin.equals("登录") || qqlogin.equals("切换账号")) {

                    QQMusicSkillReport.clickReport(qqlogin);
                }
            }
        });
        // Registers the callback that receives token, expiry and openId from a native QQ login; it
        // is replaced each time initView runs.
        ModelCommUtil.setQqNativeLoginSuccessListener(new QqNativeLoginSuccessListener() {
            @Override
            public void checkCallBack(final String token, final String expires, final String openId) {
                OrionClient.getInstance().qqNativeLogin(
                        Constant.getAccessToken(),
                        String.valueOf(mSkill.getOvs_skill_id()),
                        mSkill.getOvs_platform_id(),
                        token,
                        expires,
                        "",
                        openId, "",
                        new PlatformCallback<PlatformResponseBean>() {
                            @Override
                            public void onSucceed(PlatformResponseBean platformResponseBean) {

                                // The XiaoWei bind runs only after qqNativeLogin succeeds. expires
                                // must be a decimal integer string, since Integer.parseInt throws
                                // NumberFormatException otherwise.
                                OrionClient.getInstance().bindXiaoWeiAccount(token, "", Integer.parseInt(expires), openId, new XiaoWeiJsonCallback<XiaoWeiAccountBean>() {
                                    @Override
                                    public void onSucceed(XiaoWeiAccountBean data) {
                                        // Both outcomes of the XiaoWei bind refresh the button.
                                        linkInfo();
                                    }

                                    @Override
                                    public void onFailed(int errorCode, String msg) {
                                        linkInfo();
                                    }
                                });
                            }

                            // A failed qqNativeLogin shows nothing and does not refresh, so the
                            // button keeps its state.
                            @Override
                            public void onFailed(int errorCode, String msg) {
                            }
                        });
            }
        });
    }

    private void qqLogin(Activity context) {
        QqNativeLoginListener qqNativeLoginListener = ModelCommUtil.getQqNativeLoginListener();
        // Both conditions are needed for the native path; if either is missing, the platform login
        // below runs instead.
        if (AppInstallUtils.isQQClientAvailable(context) && qqNativeLoginListener != null) {
            qqNativeLoginListener.openNativeQQLogin();
        } else {
            //无法使用QQ客户端登录时走平台登录
            linkLogin();
        }
    }


    @Override
    public View getContainerView() {
        LayoutInflater inflater = LayoutInflater.from(OrionClient.getOrionContext());
        // Uses the same layout as the other platform skill, which supplies the bt_action button.
        return inflater.inflate(R.layout.orion_sdk_skill_ximalaya, null, false);
    }

    public void linkLogin() {

        PlantFormProxy plantFormProxy = PlantFormProxy.getInstance();
        // The platform is set on the proxy before bindLogin is called on it.
        plantFormProxy.setPlantForm(new QqMusic());
        // Same request shape as the other platform skill, but with source flag "1".
        plantFormProxy.bindLogin(mActivity, PlatformLoginBean.newBuilder().clientId(Constant.getUClientId())
                .accessToken(Constant.getAccessToken())
                .deviceId(Settings.System.getString(mActivity.getContentResolver(), Settings.Secure.ANDROID_ID))
                .skillId(String.valueOf(mSkill.getOvs_skill_id()))
                .platformId(mSkill.getOvs_platform_id())
                .sourceFlag("1").build(), new ResponseCallBackListener<PlatformLoginResponseBean>() {
            @Override
            public void onSuccess(PlatformLoginResponseBean platformLoginResponseBean) {
                Toast.makeText(mActivity, R.string.orion_sdk_skill_others_login_success, Toast.LENGTH_SHORT).show();
                linkInfo();
            }

            @Override
            public void onError(String errorCode, String error) {
                Toast.makeText(mActivity, error, Toast.LENGTH_SHORT).show();
                linkInfo();
            }

        });
    }


    /**
     * The status query takes no skill or platform ids; it covers the QQ login and VIP state only.
     */
    public void linkInfo() {
        OrionClient.getInstance()
                .getXiaoWeiAccountStatus(new XiaoWeiJsonCallback<XiaoWeiAccountStatusBean>() {
                    @Override
                    public void onSucceed(XiaoWeiAccountStatusBean response) {
                        // Returns without touching the button for a missing response, or a "200"
                        // or missing code without data, so after onResume it stays disabled.
                        if (response == null || (response.getData() == null
                                && (response.getCode() == null || SUCCESS_CODE.equals(response.getCode())))) {
                            return;
                        }
                        // Only a "200" status makes the button visible and enabled. For example, a
                        // null code with data present skips the return and reaches the else
                        // branch, where Integer.parseInt(null) throws NumberFormatException.
                        if (SUCCESS_CODE.equals(response.getCode())) {

                            managerButton.setVisibility(View.VISIBLE);
                            managerButton.setEnabled(true);
                            // AVAILABLE means logged in: unselected, so a click manages the
                            // account, or logs in again in the Xiaobao configuration, whose text
                            // reflects that.
                            if (AVAILABLE.equals(response.getData().getQq_login_state())) {
                                managerButton.setSelected(false);
                                managerButton.setBackgroundResource(getBackgroundResource
                                        (mActivity));
                                if (OrionResConfig.isXiaobao()) {
                                    managerButton.setText(R.string.orion_sdk_skill_qq_login);
                                } else {
                                    managerButton.setText(R.string.orion_sdk_skill_others_manage_my_device);
                                }
                                if (YES.equals(response.getData().getQq_vip_state())) {

                                } else if (NO.equals(response.getData().getQq_vip_state())) {

                                }
                            } else if (NOT_AVAILABLE.equals(response.getData().getQq_login_state())) {
                                // NOT_AVAILABLE means logged out: selected, with the login text in
                                // both configurations.
                                managerButton.setSelected(true);
                                managerButton.setBackgroundResource(getBackgroundResource(mActivity));
                                if (OrionResConfig.isXiaobao()) {
                                    managerButton.setText(R.string.orion_sdk_skill_others_login);
                                } else {

                                    managerButton.setText(R.string.orion_sdk_skill_others_login);
                                }

                            }
                        } else {
                            // Any non-"200" code is handed to onFailed, so the button is hidden;
                            // the code must be numeric for parseInt.
                            onFailed(Integer.parseInt(response.getCode()), response.getDesc());
                        }
                    }

                    @Override
                    public void onFailed(int errorCode, String msg) {
                        // Hides the button and resets it to the login state; it stays disabled if
                        // onResume disabled it.
                        managerButton.setVisibility(View.GONE);
                        managerButton.setSelected(true);
                        managerButton.setBackgroundResource(getBackgroundResource(mActivity));
                        managerButton.setText(R.string.orion_sdk_skill_others_login);
                    }
                });
    }

    /**
     * Resolves the theme attribute to its resource id; an unresolved attribute gives 0, and
     * setBackgroundResource(0) removes the background.
     */
    private int getBackgroundResource(Context context) {
        TypedValue resolvedAttr = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.orion_sdk_skill_ximalaya_login_color, resolvedAttr, true);
        return resolvedAttr.resourceId;
    }

    public void linkRemove() {
        OrionClient.getInstance().
                removePlatformBind(Constant.getAccessToken(),
                        String.valueOf(mSkill.getOvs_skill_id()),
                        mSkill.getOvs_platform_id(),
                        new PlatformRemoveCallback<PlatformRemoveResponseBean>() {
                            @Override
                            public void onSucceed(PlatformRemoveResponseBean platformResponseBean) {
                                // A null response is ignored; only code 200 shows the success
                                // message and refreshes, and any other code does nothing.
                                if (platformResponseBean == null) return;
                                if (platformResponseBean.getCode() == 200) {
                                    Toast.makeText(mActivity, R.string.orion_sdk_skill_others_logout_success, Toast.LENGTH_SHORT).show();
                                    linkInfo();
                                }
                            }

                            @Override
                            public void onFailed(int errorCode, String msg) {
                                try {
                                    // The failure message is read as JSON. A "code" of 501 means
                                    // the account is not bound. A missing field gives 0 and shows
                                    // the raw message. A non-JSON message is shown as it is,
                                    // and the state is refreshed either way.
                                    int code = new JSONObject(msg).optInt(CODE);
                                    if (code == CODE_VALUE) {
                                        Toast.makeText(mActivity, R.string.orion_sdk_skill_others_account_unbound, Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
                                }
                                linkInfo();
                            }
                        });
    }

    @Override
    public boolean isContainerViewAbove() {
        // Returns true.
        return true;
    }

}
