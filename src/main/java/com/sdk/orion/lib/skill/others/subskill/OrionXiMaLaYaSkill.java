/*
 * Lets the user link or unlink an outside platform account for the skill held in mSkill, and keeps
 * the action button in step with the server's bind state. linkInfo asks the server whether the
 * account is bound and styles the button to match. A click on the button starts the platform login
 * through PlantFormProxy when unbound, or asks for confirmation and runs linkRemove when bound.
 * Login, removal and each resume all end in linkInfo, so the button always shows the last state
 * the server reported. setSkillItemBean and initView must run before any of these calls, because
 * they dereference mSkill and managerButton.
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

/**
 * 喜马拉雅扩展技能
 */

public class OrionXiMaLaYaSkill extends OrionSimpleSkill {
    /**
     * Compared with the code of a removal response; RESPONSE_NO_ACCOUNT is matched against the
     * KEY_RESPONSE_CODE field of a failure body.
     */
    public static final int RESPONSE_SUCCESS = 200;
    public static final int RESPONSE_NO_ACCOUNT = 501;

    public static final String KEY_RESPONSE_CODE = "code";
    /**
     * Set only through setSkillItemBean; linkInfo, linkLogin and linkRemove read its skill and
     * platform ids, so a null value makes them throw.
     */
    protected SkillListBean.DataBean mSkill;

    @Override
    public void onLoadData(Activity context) {
    }

    @Override
    public void setSkillItemBean(SkillListBean.DataBean bean) {
        mSkill = bean;
    }

    @Override
    public void onResume(Activity activity) {
        // Re-queries the bind state on every resume, so a change made while the screen was hidden
        // shows when the user returns.
        linkInfo();
    }

    @Override
    public void initView(Activity activity) {
        managerButton = activity.findViewById(R.id.bt_action);
        managerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // linkInfo marks the button selected only when bind is 0 (unbound), so a selected
                // click starts login and an unselected click offers logout.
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
        //放回技能组件自定义的布局View
        LayoutInflater inflater = LayoutInflater.from(OrionClient.getOrionContext());
        // Inflated with the SDK context and no parent, so the root gets no layout params from a
        // parent here.
        View view = inflater.inflate(R.layout.orion_sdk_skill_ximalaya, null, false);
        return view;
    }

    private TextView managerButton;

    public void linkLogin() {
        PlantFormProxy proxy = PlantFormProxy.getInstance();
        // The shared proxy gets a new Xmly platform before every bindLogin, so the call always
        // goes to that platform.
        proxy.setPlantForm(new Xmly());
        proxy.bindLogin(mActivity, PlatformLoginBean.newBuilder()
                .clientId(Constant.getUClientId())
                .accessToken(Constant.getAccessToken())
                .deviceId(Settings.System.getString(mActivity.getContentResolver(), Settings.System.ANDROID_ID))
                .skillId(String.valueOf(mSkill.getOvs_skill_id()))
                .platformId(mSkill.getOvs_platform_id())
                .sourceFlag("0")
                .build(), new ResponseCallBackListener<PlatformLoginResponseBean>() {
            @Override
            public void onSuccess(PlatformLoginResponseBean platformLoginResponseBean) {
                Toast.makeText(mActivity, R.string.orion_sdk_skill_others_login_success, Toast.LENGTH_SHORT).show();
                // Success re-queries the bind state rather than assuming it, so the button
                // reflects what the server now holds.
                linkInfo();
            }

            @Override
            public void onError(String errorCode, String error) {
                Toast.makeText(mActivity, error, Toast.LENGTH_SHORT).show();
                // Errors also re-query, so a failed or partly completed login still leaves the
                // button correct.
                linkInfo();
            }
        });
    }

    public void linkInfo() {
        OrionClient.getInstance().
                getPlatformBindInfo(Constant.getAccessToken(), String.valueOf(mSkill.getOvs_skill_id()),
                        mSkill.getOvs_platform_id(),
                        new PlatformCallback<PlatformResponseBean>() {
                            @Override
                            public void onSucceed(PlatformResponseBean platformResponseBean) {
                                // Only a successful query makes the button visible; a bind value
                                // other than 0 or 1 leaves its selection, background and text
                                // unchanged.
                                managerButton.setVisibility(View.VISIBLE);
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

                            @Override
                            public void onFailed(int errorCode, String msg) {
                                Log.d("test_platform", "onFailed getPlatformBindInfo errorCode: " + errorCode + ", msg : " + msg);
                                // A failed query leaves the button as it was and only shows the
                                // server message.
                                Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
                            }
                        });
    }

    /**
     * Resolves the theme attribute to a drawable resource id; if the activity theme lacks the
     * attribute, resourceId stays 0 and setBackgroundResource clears the background.
     */
    private int getBackgroundResource(Context context) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.orion_sdk_skill_ximalaya_login_color, typedValue, true);
        return typedValue.resourceId;
    }

    public void linkRemove() {
        OrionClient.getInstance().
                removePlatformBind(Constant.getAccessToken(), String.valueOf(mSkill.getOvs_skill_id()),
                        mSkill.getOvs_platform_id(), new PlatformRemoveCallback<PlatformRemoveResponseBean>() {
                            @Override
                            public void onSucceed(PlatformRemoveResponseBean platformResponseBean) {
                                // Only a non-null body with code 200 shows the toast and
                                // refreshes; any other code leaves the button as it was, with no
                                // message.
                                if (null != platformResponseBean && platformResponseBean.getCode() == RESPONSE_SUCCESS) {
                                    Toast.makeText(mActivity, R.string.orion_sdk_skill_others_logout_success, Toast.LENGTH_SHORT).show();
                                    linkInfo();
                                }
                            }

                            @Override
                            public void onFailed(int errorCode, String msg) {
                                try {
                                    JSONObject jsonObject = new JSONObject(msg);
                                    // On failure, msg is parsed as a JSON body, and code 501 gets
                                    // its own unbound-account message. If msg is not JSON, it is
                                    // shown raw, and the state is still refreshed below.
                                    if (jsonObject.optInt(KEY_RESPONSE_CODE) == RESPONSE_NO_ACCOUNT) {
                                        Toast.makeText(mActivity, R.string.orion_sdk_skill_others_account_unbound, Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
                                }
                                // Refreshes after every failure, whichever toast was shown, so the
                                // button matches the server again.
                                linkInfo();
                            }
                        });
    }

    @Override
    public boolean isContainerViewAbove() {
        return true;
    }

    private void exitDialog() {
        CommonRoundAngleDialog commonDialog = DialogUtil.createRoundAngleAlertDialog(mActivity, R.string.orion_sdk_dialog_logout_is_logout, R.string.orion_sdk_dialog_logout_sure,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        linkRemove();
                    }
                }, R.string.orion_sdk_dialog_logout_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        // With both cancel paths off, the dialog closes only through its buttons, and only the
        // confirm button runs linkRemove.
        commonDialog.setCanceledOnTouchOutside(false);
        commonDialog.setCancelable(false);
        commonDialog.show();
    }
}
