/*
 * Drives a skill page with one action button that shows whether the user's account on the skill's
 * platform is bound. linkInfo queries the bind state and sets the button: selected means unbound
 * and a click starts a login, unselected means bound and a click asks to log out. Login goes
 * through PlantFormProxy with an Xmly platform, and removal goes through
 * OrionClient.removePlatformBind after a confirmation dialog. Every login result and every remove
 * failure ends in linkInfo, and onResume calls it too, so the button follows the server.
 * setSkillItemBean and initView must run before onResume, because linkInfo reads mSkill and its
 * callbacks write to managerButton.
 */
package com.sdk.orion.lib.skill.others.subskill;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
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
import com.sdk.orion.callback.PlatformCallback;
import com.sdk.orion.callback.PlatformRemoveCallback;
import com.sdk.orion.lib.skill.others.R;
import com.sdk.orion.lib.skillbase.subskill.OrionSimpleSkill;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.plantform.PlantFormProxy;
import com.sdk.orion.ui.baselibrary.plantform.listener.ResponseCallBackListener;
import com.sdk.orion.ui.baselibrary.plantform.xmly.Xmly;
import com.sdk.orion.ui.baselibrary.utils.DialogUtil;
import com.sdk.orion.ui.baselibrary.widget.dialog.CommonRoundAngleDialog;
import com.sdk.orion.utils.Constant;

import org.json.JSONException;
import org.json.JSONObject;

public class OrionQingTingSkill extends OrionSimpleSkill {

    public static final String KEY_RESPONSE_CODE = "code";
    public static final int RESPONSE_SUCCESS = 200;
    /**
     * Value of the "code" field in a remove failure message that means no account is bound.
     */
    public static final int RESPONSE_NO_ACCOUNT = 501;

    /**
     * Supplies the skill id and platform id for every request; null until setSkillItemBean runs.
     */
    protected SkillListBean.DataBean mSkill;

    /**
     * Its selected flag encodes the bind state: true after a bind value of 0, false after 1.
     */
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
        linkInfo();
    }

    @Override
    public void initView(final Activity context) {
        // Looked up in the activity's views, so the container view must already be attached there.
        managerButton = (TextView) context.findViewById(R.id.bt_action);

        managerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Selected means unbound, so the click logs in; otherwise a confirmation dialog
                // guards the unbind.
                if (managerButton.isSelected()) {
                    linkLogin();
                } else {
                    exitDialog();
                }
            }
        });
    }

    @Override
    public View getContainerView() {
        // Inflated with the OrionClient context rather than the activity, and not attached to a
        // parent.
        LayoutInflater inflater = LayoutInflater.from(OrionClient.getOrionContext());
        return inflater.inflate(R.layout.orion_sdk_skill_ximalaya, null, false);
    }

    public void linkLogin() {

        PlantFormProxy plantFormProxy = PlantFormProxy.getInstance();
        // The platform is set on the proxy before bindLogin is called on it.
        plantFormProxy.setPlantForm(new Xmly());
        // The request carries client id and access token from Constant, the ANDROID_ID setting as
        // device id, the skill id as a string, the platform id, and source flag "0".
        plantFormProxy.bindLogin(mActivity, PlatformLoginBean.newBuilder().clientId(Constant.getUClientId())
                .accessToken(Constant.getAccessToken())
                .deviceId(Settings.System.getString(mActivity.getContentResolver(), Settings.Secure.ANDROID_ID))
                .skillId(String.valueOf(mSkill.getOvs_skill_id()))
                .platformId(mSkill.getOvs_platform_id())
                .sourceFlag("0").build(), new ResponseCallBackListener<PlatformLoginResponseBean>() {
            @Override
            public void onSuccess(PlatformLoginResponseBean platformLoginResponseBean) {
                Toast.makeText(mActivity, R.string.orion_sdk_skill_others_login_success, Toast.LENGTH_SHORT).show();
                // A successful login refreshes the button from the server instead of flipping it
                // locally.
                linkInfo();
            }

            @Override
            public void onError(String errorCode, String error) {
                // The error text from the platform is shown as is, then the state is refreshed.
                Toast.makeText(mActivity, error, Toast.LENGTH_SHORT).show();
                linkInfo();
            }

        });
    }


    public void linkInfo() {
        OrionClient.getInstance().getPlatformBindInfo(Constant.getAccessToken(),
                String.valueOf(mSkill.getOvs_skill_id()),
                mSkill.getOvs_platform_id(),
                new PlatformCallback<PlatformResponseBean>() {
                    @Override
                    public void onSucceed(PlatformResponseBean platformResponseBean) {
                        // Made visible on any success, even with null data, in which case the
                        // previous selection and text remain.
                        managerButton.setVisibility(View.VISIBLE);
                        if (platformResponseBean.getData() != null) {
                            // Bind 0 means unbound: selected with login text. Bind 1 means bound:
                            // unselected with logout text. Any other value leaves the button as it
                            // was.
                            if (platformResponseBean.getData().getBind() == 0) {
                                managerButton.setSelected(true);
                                managerButton.setBackgroundResource(getBackgroundResource(mActivity));
                                managerButton.setText(R.string.orion_sdk_skill_others_login);
                            } else if (platformResponseBean.getData().getBind() == 1) {
                                managerButton.setSelected(false);
                                managerButton.setBackgroundResource(getBackgroundResource(mActivity));
                                managerButton.setText(R.string.orion_sdk_skill_others_logout);
                            }
                        }
                    }

                    @Override
                    public void onFailed(int errorCode, String msg) {
                        // A failed query only logs and shows the message; the button state is not
                        // changed.
                        Log.d("test_platform", "onFailed getPlatformBindInfo errorCode: " + errorCode + ", msg : " + msg);
                        Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
                    }
                });

    }


    /**
     * Resolves the theme attribute to its resource id; an unresolved attribute leaves resourceId
     * at 0, and setBackgroundResource(0) removes the background.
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
                                    // The failure message is read as JSON with a "code" field. 501
                                    // means the account is not bound. A missing field gives 0 and
                                    // shows the raw message. A non-JSON message is also shown
                                    // raw.
                                    int code = new JSONObject(msg).optInt(KEY_RESPONSE_CODE);
                                    if (code == RESPONSE_NO_ACCOUNT) {
                                        Toast.makeText(mActivity, R.string.orion_sdk_skill_others_account_unbound, Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
                                }
                                // Refreshes after every failure, whatever message was shown.
                                linkInfo();
                            }
                        });
    }

    @Override
    public boolean isContainerViewAbove() {
        return true;
    }

    /**
     * Confirming runs linkRemove and cancelling only dismisses. Back presses and outside touches
     * are disabled, so the user must choose one of the two buttons.
     */
    private void exitDialog() {
        CommonRoundAngleDialog commonDialog = DialogUtil.createRoundAngleAlertDialog(mActivity,
                R.string.orion_sdk_dialog_logout_is_logout,
                R.string.orion_sdk_dialog_logout_sure, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        linkRemove();
                    }
                },
                R.string.orion_sdk_dialog_logout_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                });
        commonDialog.setCanceledOnTouchOutside(false);
        commonDialog.setCancelable(false);
        commonDialog.show();
    }
}
