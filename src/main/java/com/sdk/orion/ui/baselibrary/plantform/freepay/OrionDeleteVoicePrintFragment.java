/*
 * Shows one voice print item passed in through the arguments and lets the user delete it or switch
 * a server-side authorization on and off with a checkbox. On each resume the fragment fetches
 * contract info into mOrionSdkVoicePrint, then either refreshes the checkbox from account info or,
 * if mIsWeixin is set, polls the speaker relation. Switching on runs a chain of steps: a confirm
 * dialog, a contract-info fetch, a Base64 agreement dialog, and finally the contract URL passed to
 * a ModelCommUtil listener with mIsWeixin set. Polling retries every 3 seconds through mRunnable
 * and mCount, then opens OrionVoicePrintReadingEndFragment.
 */
package com.sdk.orion.ui.baselibrary.plantform.freepay;

import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sdk.orion.bean.OrionSdkVoicePrintBean;
import com.sdk.orion.callback.SkillDataCallBack;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.BaseApp;
import com.sdk.orion.ui.baselibrary.R;
import com.sdk.orion.ui.baselibrary.activity.ContainsFragmentActivity;
import com.sdk.orion.ui.baselibrary.fragment.BaseFragment;
import com.sdk.orion.ui.baselibrary.infoc.ClickReport;
import com.sdk.orion.ui.baselibrary.infoc.PageViewReport;
import com.sdk.orion.ui.baselibrary.infoc.VoicePrintReport;
import com.sdk.orion.ui.baselibrary.listener.ModelCommUtil;
import com.sdk.orion.ui.baselibrary.plantform.freepay.listener.UpdateNickNameListener;
import com.sdk.orion.ui.baselibrary.plantform.freepay.listener.WeChatUrlListener;
import com.sdk.orion.ui.baselibrary.utils.AttrUtils;
import java.util.Base64;
import com.sdk.orion.ui.baselibrary.utils.DateUtils;
import com.sdk.orion.ui.baselibrary.utils.DialogUtil;
import com.sdk.orion.ui.baselibrary.utils.NetUtil;
import com.sdk.orion.ui.baselibrary.widget.dialog.CommonDialog;
import com.sdk.orion.ui.baselibrary.widget.dialog.ScrollVIewCommonDialog;
import com.sdk.orion.ui.baselibrary.widget.dialog.WeixinAgreementAlertDialog;

import java.util.List;

/**
 * Handles clicks on the back icon, the checkbox, the agreement text and the account row; the
 * delete text in the top bar has its own listener.
 */
public class OrionDeleteVoicePrintFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Bundle keys read in initView and reused when launching the account and reading-end screens.
     */
    private static final String VOICE_PRINT_ITEM = "VOICE_PRINT_ITEM";//声纹传值
    private static final String PREVIOUS_NAME_KEY = "PREVIOUS_NAME"; //参数
    private static final String PREVIOUS_CODE_KEY = "PREVIOUS_CODE"; //参数
    /**
     * Package name that isWeixinAvilible compares against every installed package.
     */
    private static final String TENCENT_INSTALL = "com.tencent.mm";
    /**
     * Keys of the bundle built in startFragment for OrionVoicePrintReadingEndFragment.
     */
    private static final String IS_CREATE_VOICE = "CREATE_VOICE";
    private static final String IS_SUCCESS = "IS_SUCCESS";
    private static final String VOICE_PRINT_ID = "VOICE_PRINT_ID";
    /**
     * Set in onPause and paired with mStartTime, which onResume sets, for the page-view report.
     */
    private String mEndTime;
    protected String mColorStr;
    private TextView mNickNameTexView;
    private TextView mAgreementTextView;
    private OrionSdkVoicePrintBean mOrionSdkVoicePrint;
    private CheckBox mAgreementCheckBox;
    private String mStartTime;
    private ProgressBar mLoadingProgressBar;
    /**
     * Source page name and code read from the arguments and passed unchanged into every
     * VoicePrintReport message.
     */
    private String mPreviousName, mPreviousCode; //页面来源
    /**
     * Set only in setDialogText once the contract URL is handed off, so the next onResume polls
     * the speaker relation; both poll callbacks clear it, so later resumes go back to the
     * account-info refresh.
     */
    private boolean mIsWeixin = false;
    /**
     * Counts the re-polls mRunnable has made; setDialogText resets it to 0 before each hand-off.
     */
    private int mCount = 0;
    /**
     * Item from the arguments; its id keys every server call here, and its nick_name is rewritten
     * before it is passed to the account screen.
     */
    private OrionSdkVoicePrintBean.OrionSdkVoicePrintListBean mVoicePrintItemBean;
    private Handler mRequestHandler = new Handler();
    /**
     * Scheduled 3 s after any poll that fails or does not report an enabled relation.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            // Returns when the fragment is no longer attached, since the views and startActivity
            // below need an attached fragment.
            if (!isAdded()) {
                return;
            }
            // With mCount starting at 0, the first run raises it to 1 and polls, and the second
            // raises it to 2 and polls. The third finds 2 and gives up, so there are at most three
            // polls in all.
            if (mCount <= 1) {
                mCount++;
                getVoicePrintSpeakerRel();
            } else {
                if (mLoadingProgressBar.getVisibility() == View.VISIBLE) {
                    mLoadingProgressBar.setVisibility(View.GONE);
                }
                // When polling gives up, the checkbox is unchecked and the result screen opens
                // with the flags "1","1" instead of the "1","0" used on success.
                mAgreementCheckBox.setChecked(false);
                startFragment("1", "1", mOrionSdkVoicePrint.voiceprint_id);
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.orion_sdk_fragment_my_voice_print_delete;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Start of the visible period reported in onPause.
        mStartTime = DateUtils.getDatetimeMills();
        getVoicePrint();
        // After a hand-off the checkbox state depends on the speaker relation; otherwise it is
        // refreshed from account info.
        if (mIsWeixin) {
            getVoicePrintSpeakerRel();
        } else {
            openVoicePrintAccountInfo();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reports the page view over the span from the last onResume to now.
        mEndTime = DateUtils.getDatetimeMills();
        //页面返回
        VoicePrintReport.PageViewMessage pageViewMessage = new VoicePrintReport.PageViewMessage(mActivity.getString(R.string.orion_sdk_voice_detail_page), "10", mPreviousName, mPreviousCode, mStartTime, mEndTime, 1);
        VoicePrintReport.reportPageViewMessage(pageViewMessage);
    }

    @Override
    public boolean showPlayer() {
        return false;
    }

    @Override
    protected void initView() {
        // Requires a "frag_bundle" bundle holding a serialized item under VOICE_PRINT_ITEM; if
        // either is missing, the dereference below throws a NullPointerException.
        Bundle mVoicePrintBundle = getArguments().getBundle("frag_bundle");
        mVoicePrintItemBean = (OrionSdkVoicePrintBean.OrionSdkVoicePrintListBean) mVoicePrintBundle.getSerializable(VOICE_PRINT_ITEM);
        mPreviousName = mVoicePrintBundle.getString(PREVIOUS_NAME_KEY);
        mPreviousCode = mVoicePrintBundle.getString(PREVIOUS_CODE_KEY);
        mColorStr = AttrUtils.getColorStringAttr(getActivity(), R.attr.orion_sdk_custom_indicator_color);
        // The back icon and the right text are looked up on the activity, not in this fragment's
        // layout.
        mActivity.findViewById(R.id.iv_left).setOnClickListener(this);
        mLoadingProgressBar = (ProgressBar) findViewById(R.id.loading_part);
        TextView mDeleteTextView = mActivity.findViewById(R.id.tv_right);
        mDeleteTextView.setTextColor(AttrUtils.getColorAttr(getActivity(),R.attr.orion_sdk_my_voice_print_delete_top_bar_right_color));
        mDeleteTextView.setText(getResources().getString(R.string.orion_sdk_my_voice_delete_voice_print));
        mDeleteTextView.setVisibility(View.VISIBLE);
        mDeleteTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteDialog();
            }
        });
        mNickNameTexView = (TextView) findViewById(R.id.my_voice_nick_name);
        mAgreementCheckBox = (CheckBox) findViewById(R.id.agreement_checkbox);
        mAgreementCheckBox.setOnClickListener(this);
        // The checkbox stays unclickable until a server response (account info or speaker
        // relation) arrives, so the user cannot toggle a state that has not been confirmed.
        mAgreementCheckBox.setClickable(false);
        mNickNameTexView.setText(mVoicePrintItemBean.nick_name);
        // Initial state comes from the item passed in; onResume replaces it with the server's
        // value.
        mAgreementCheckBox.setChecked(mVoicePrintItemBean.withholding);
        mAgreementTextView = (TextView) findViewById(R.id.agreement_textview);
        // The fixed colour string is substituted into the resource's format placeholder, and the
        // result is parsed as HTML.
        mAgreementTextView.setText(Html.fromHtml(String.format(getResources().getString(R.string.orion_sdk_my_voice_delete_agreement_voice_print), "#40c621")));
        mAgreementTextView.setOnClickListener(this);
        RelativeLayout mAccountLayout = (RelativeLayout) findViewById(R.id.account_layout);
        mAccountLayout.setOnClickListener(this);
        // Registers a shared listener so a nickname changed on the account screen shows here when
        // the user returns.
        ModelCommUtil.setUpdateNickNameListener(new UpdateNickNameListener() {
            @Override
            public void updateNickName(String nickName) {
                mNickNameTexView.setText(nickName);
            }
        });
    }

    @Override
    protected void loadData(boolean isLoading) {
        // Reload reuses the same contract-info fetch as onResume.
        getVoicePrint();
    }

    /**
     * 签约详情
     */
    private void getVoicePrint() {
        // Fetches contract info and caches it in mOrionSdkVoicePrint; the agreement text,
        // contract_url and voiceprint_id used later all come from this cache.
        OrionClient.getInstance().getWechatContractInfo(mVoicePrintItemBean.id, new SkillDataCallBack<OrionSdkVoicePrintBean>() {
            @Override
            public void onSucceed(OrionSdkVoicePrintBean orionSdkVoicePrintBean) {
                if (mLoadingProgressBar.getVisibility() == View.VISIBLE) {
                    mLoadingProgressBar.setVisibility(View.GONE);
                }
                // A null body hides the spinner but leaves the content view and the cache
                // unchanged.
                if (orionSdkVoicePrintBean != null) {
                    showContentView();
                    mOrionSdkVoicePrint = orionSdkVoicePrintBean;
                }
            }

            @Override
            public void onFailed(int errorCode, String msg) {
                if (mLoadingProgressBar.getVisibility() == View.VISIBLE) {
                    mLoadingProgressBar.setVisibility(View.GONE);
                }
                // A failure shows the retry view only when there is no network; other failures
                // just hide the spinner.
                if (!NetUtil.isNetworkConnected()) {
                    showRetryView();
                }
            }

        });
    }

    /**
     * 微信签约链接
     */
    private void getVoicePrintOpenUrl() {
        // Calls the same endpoint as getVoicePrint, but on success it opens the agreement dialog
        // instead of only caching.
        mLoadingProgressBar.setVisibility(View.VISIBLE);
        OrionClient.getInstance().getWechatContractInfo(mVoicePrintItemBean.id, new SkillDataCallBack<OrionSdkVoicePrintBean>() {
            @Override
            public void onSucceed(OrionSdkVoicePrintBean orionSdkVoicePrintBean) {
                if (mLoadingProgressBar.getVisibility() == View.VISIBLE) {
                    mLoadingProgressBar.setVisibility(View.GONE);
                }
                if (orionSdkVoicePrintBean != null) {
                    // Only rst_code 0 counts as success; any other code shows the server's
                    // user_msg and leaves the checkbox as it is.
                    if (orionSdkVoicePrintBean.rst_code == 0) {
                        mOrionSdkVoicePrint = orionSdkVoicePrintBean;
                        // user_agreement holds Base64 text that is decoded with the platform
                        // default charset and rendered as HTML; input that is not valid Base64
                        // makes the decoder throw IllegalArgumentException.
                        String mContent = new String(Base64.getDecoder().decode(mOrionSdkVoicePrint.user_agreement));
                        showAgreementHelpDialog(Html.fromHtml(mContent));
                    } else {
                        showToast(orionSdkVoicePrintBean.user_msg);
                    }
                } else {
                    // A null body undoes the check the user made, because the switch-on flow
                    // cannot continue.
                    mAgreementCheckBox.setChecked(false);
                }
            }

            @Override
            public void onFailed(int errorCode, String msg) {
                if (mLoadingProgressBar.getVisibility() == View.VISIBLE) {
                    mLoadingProgressBar.setVisibility(View.GONE);
                }
                // Any failure undoes the check; the network toast is shown only when offline.
                mAgreementCheckBox.setChecked(false);
                if (!NetUtil.isNetworkConnected()) {
                    showToast(getResources().getString(R.string.orion_sdk_network_not_good));
                }
            }
        });
    }

    /**
     * 删除声纹
     */
    private void getVoicePrintDelete() {
        // Deletes the item on the server; on rst_code 0 it reports the button, shows a toast and
        // finishes the hosting activity.
        OrionClient.getInstance().getVoicePrintDel(mVoicePrintItemBean.id, new SkillDataCallBack<OrionSdkVoicePrintBean>() {
            @Override
            public void onSucceed(OrionSdkVoicePrintBean orionSdkVoicePrintBean) {
                if (orionSdkVoicePrintBean != null) {
                    if (orionSdkVoicePrintBean.rst_code == 0) {
                        //按钮点击
                        VoicePrintReport.ButtonMessage buttonMessage = new VoicePrintReport.ButtonMessage(mActivity.getString(R.string.orion_sdk_my_voice_delete_voice_print), "5", mActivity.getString(R.string.orion_sdk_voice_detail_page), "10", mPreviousName, mPreviousCode, DateUtils.getDatetimeMills(), 1);
                        VoicePrintReport.reportButtonMessage(buttonMessage);
                        showToast(getActivity().getResources().getString(R.string.orion_sdk_my_voice_delete_voice_print_success));
                        getActivity().finish();
                    } else {
                        showToast(orionSdkVoicePrintBean.user_msg);
                    }
                }
            }

            // Failures are ignored, so the user can simply tap delete again.
            @Override
            public void onFailed(int errorCode, String msg) {

            }

        });
    }

    /**
     * 取消授权声纹
     */
    private void delVoicePrintAuthorization() {
        // Revokes the authorization; the checkbox is already unchecked by the click, so each
        // outcome other than success puts the check back.
        OrionClient.getInstance().delVoicePrintAuthorization(mVoicePrintItemBean.id, new SkillDataCallBack<OrionSdkVoicePrintBean>() {
            @Override
            public void onSucceed(OrionSdkVoicePrintBean orionSdkVoicePrintBean) {
                if (orionSdkVoicePrintBean != null) {
                    if (orionSdkVoicePrintBean.rst_code == 0) {
                        // Sets the unchecked state again so the view matches the server.
                        mAgreementCheckBox.setChecked(false);
                        //按钮点击
                        VoicePrintReport.ButtonMessage buttonMessage = new VoicePrintReport.ButtonMessage(mActivity.getString(R.string.orion_sdk_cancel), "4", getString(R.string.orion_sdk_voice_detail_page), "10", mPreviousName, mPreviousCode, DateUtils.getDatetimeMills(), 1);
                        VoicePrintReport.reportButtonMessage(buttonMessage);
                        showToast(orionSdkVoicePrintBean.user_msg);
                    } else {
                        showToast(orionSdkVoicePrintBean.user_msg);
                        // The server refused, so the check is restored to match the state that is
                        // still active.
                        mAgreementCheckBox.setChecked(true);
                    }
                } else {
                    mAgreementCheckBox.setChecked(true);
                }
            }

            @Override
            public void onFailed(int errorCode, String msg) {
                mAgreementCheckBox.setChecked(true);
            }
        });
    }

    /**
     * 查看声纹用户关系
     */
    private void getVoicePrintSpeakerRel() {
        // Shows the spinner, which stays visible through retries until setVoicePrintStatus or
        // mRunnable hides it.
        mLoadingProgressBar.setVisibility(View.VISIBLE);
        OrionClient.getInstance().getVoicePrintSpeakerRel(mVoicePrintItemBean.id, new SkillDataCallBack<OrionSdkVoicePrintBean>() {
            @Override
            public void onSucceed(OrionSdkVoicePrintBean orionSdkVoicePrintBean) {
                // mIsWeixin is cleared in both callbacks, so the poll that follows a hand-off runs
                // on only one resume.
                setVoicePrintStatus(orionSdkVoicePrintBean);
                mIsWeixin = false;
            }

            @Override
            public void onFailed(int errorCode, String msg) {
                // A failed poll also schedules a retry, so it counts toward the same limit of
                // three polls.
                mRequestHandler.postDelayed(mRunnable, 3000);
                if (!NetUtil.isNetworkConnected()) {
                    showToast(getResources().getString(R.string.orion_sdk_network_not_good));
                }
                mIsWeixin = false;
            }
        });
    }

    /**
     * Decides whether the speaker relation is in place: only a non-null body with rst_code 0 and
     * enable true ends polling. Each other case posts mRunnable again after 3 s.
     */
    private void setVoicePrintStatus(OrionSdkVoicePrintBean orionSdkVoicePrintBean) {
        if (orionSdkVoicePrintBean != null) {
            // Any non-null response confirms the server state, so the checkbox becomes clickable
            // even if polling continues.
            mAgreementCheckBox.setClickable(true);
            if (orionSdkVoicePrintBean.rst_code == 0) {
                if (orionSdkVoicePrintBean.enable) {
                    mAgreementCheckBox.setChecked(true);
                    VoicePrintReport.reportShow(2, 2, 4, 1, 0);
                    mLoadingProgressBar.setVisibility(View.GONE);
                    // The id passed on comes from the cached contract info in mOrionSdkVoicePrint,
                    // not from the bean given as the parameter.
                    startFragment("1", "0", mOrionSdkVoicePrint.voiceprint_id);
                } else {
                    mRequestHandler.postDelayed(mRunnable, 3000);
                }
            } else {
                mRequestHandler.postDelayed(mRunnable, 3000);
            }
        } else {
            mRequestHandler.postDelayed(mRunnable, 3000);
        }
    }

    /**
     * Opens the reading-end screen only while attached; the bundle names this page as the source
     * with code "10".
     */
    private void startFragment(String isCreateVoicePrint,String isSuccess,int voicePrintId) {
        if (isAdded()) {
            Bundle bundle = new Bundle();
            bundle.putString(IS_CREATE_VOICE, isCreateVoicePrint);
            bundle.putString(IS_SUCCESS, isSuccess);
            bundle.putInt(VOICE_PRINT_ID, voicePrintId);
            bundle.putString(PREVIOUS_NAME_KEY, mActivity.getString(R.string.orion_sdk_voice_detail_page));
            bundle.putString(PREVIOUS_CODE_KEY, "10");
            // Uses the application context to build the intent and passes the two flags as true;
            // the empty string is given as the title.
            startActivity(ContainsFragmentActivity.getStartIntent(BaseApp.getAppContext(), OrionVoicePrintReadingEndFragment.class,
                    "", true, true, bundle));
        }
    }

    /**
     * Refreshes the checkbox from the info.withholding value in the server response; a null info
     * means unchecked.
     */
    private void openVoicePrintAccountInfo() {
        OrionClient.getInstance().delVoicePrintAccountInfo(mVoicePrintItemBean.id, new SkillDataCallBack<OrionSdkVoicePrintBean>() {
            @Override
            public void onSucceed(OrionSdkVoicePrintBean orionSdkVoicePrintBean) {
                // A null body leaves the checkbox untouched, including its clickable state.
                if (orionSdkVoicePrintBean != null) {
                    mAgreementCheckBox.setClickable(true);
                    if (orionSdkVoicePrintBean.info != null) {
                        if (orionSdkVoicePrintBean.info.withholding) {
                            mAgreementCheckBox.setChecked(true);
                        } else {
                            mAgreementCheckBox.setChecked(false);
                        }

                    } else {
                        mAgreementCheckBox.setChecked(false);
                    }
                }
            }

            @Override
            public void onFailed(int errorCode, String msg) {

            }
        });
    }

    /**
     * 打开声纹 开通语音快捷支付权限 dialog
     */
    private void openDialog() {
        //开通语音快捷支付权限
        CommonDialog openDialog = DialogUtil.createAlertDialog(getActivity(), 0, R.string.orion_sdk_my_voice_delete_open_agreement_dialog, R.string.orion_sdk_normal_as_ok, new DialogInterface.OnClickListener() {
            // Confirming starts the contract-info fetch that leads to the agreement dialog.
            @Override
            public void onClick(DialogInterface dialog, int which) {
                getVoicePrintOpenUrl();
                dialog.dismiss();
                ClickReport.report("声纹详情页", "声纹", String.valueOf(mVoicePrintItemBean.id), "确认开通语音快捷支付权限弹框", "确认");
            }
        }, R.string.orion_sdk_normal_as_no, new DialogInterface.OnClickListener() {
            // The click has already checked the box, so cancelling has to uncheck it.
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mAgreementCheckBox.setChecked(false);
                dialog.dismiss();
                ClickReport.report("声纹详情页", "声纹", String.valueOf(mVoicePrintItemBean.id), "确认开通语音快捷支付权限弹框", "取消");
            }
        });
        openDialog.setTitle("");
        // The dialog cannot be dismissed by touching outside it or by pressing back, so one of the
        // two buttons always runs and the checkbox is always set.
        openDialog.setCanceledOnTouchOutside(false);
        openDialog.setCancelable(false);
        openDialog.show();
    }

    /**
     * 关闭声纹 开通语音快捷支付权限 dialog
     */
    private void closeDialog() {
        //关闭语音快捷支付权限
        CommonDialog closeDialog = DialogUtil.createAlertDialog(getActivity(), 0, R.string.orion_sdk_my_voice_delete_close_agreement_dialog, R.string.orion_sdk_normal_as_ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Revokes on the server; the checkbox stays unchecked unless that call reports
                // otherwise.
                delVoicePrintAuthorization();
                dialog.dismiss();
                ClickReport.report("声纹详情页", "声纹", String.valueOf(mVoicePrintItemBean.id), "确认关闭语音快捷支付权限弹框", "确认");
            }
        }, R.string.orion_sdk_normal_as_no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The click had already unchecked the box, so cancelling puts the check back.
                mAgreementCheckBox.setChecked(true);
                dialog.dismiss();
                ClickReport.report("声纹详情页", "声纹", String.valueOf(mVoicePrintItemBean.id), "确认关闭语音快捷支付权限弹框", "取消");
            }
        });
        closeDialog.setTitle("");
        closeDialog.setCanceledOnTouchOutside(false);
        closeDialog.setCancelable(false);
        closeDialog.show();
    }

    /**
     * 删除声纹 dialog
     */
    private void deleteDialog() {
        CommonDialog deleteDialog = DialogUtil.createAlertDialog(getActivity(), 0, R.string.orion_sdk_my_voice_delete_delete_voice_print_dialog, R.string.orion_sdk_my_voice_delete_voice_print, new DialogInterface.OnClickListener() {
            // This handler does not dismiss the dialog; on success the activity finishes instead.
            @Override
            public void onClick(DialogInterface dialog, int which) {
                getVoicePrintDelete();
            }
        }, R.string.orion_sdk_normal_as_no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        // Colours the negative button with the red resource colour.
        deleteDialog.setButtonColor(DialogInterface.BUTTON_NEGATIVE, R.color.orion_sdk_red);
        deleteDialog.setTitle("");
        deleteDialog.setCanceledOnTouchOutside(false);
        deleteDialog.setCancelable(false);
        deleteDialog.show();
    }

    /**
     * Read-only agreement view opened from the agreement text; unlike the other dialogs it can be
     * cancelled with back, and it never touches the checkbox.
     */
    private void showHelpDialog(CharSequence message) {
        WeixinAgreementAlertDialog alertDialog = DialogUtil.createAgreementDialog(getActivity(), message, getResources().getString(R.string.orion_sdk_normal_as_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alertDialog.setMessageGravity(Gravity.LEFT);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(true);
        alertDialog.show();
    }

    private void showAgreementHelpDialog(CharSequence message) {
        ScrollVIewCommonDialog alertDialog = DialogUtil.createScrollVIewCommonDialog(getActivity(), getResources().getString(R.string.orion_sdk_my_voice_dialog_title), message, R.string.orion_sdk_normal_as_ok, new DialogInterface.OnClickListener() {
            // Dismissal is left to setDialogText, which keeps the dialog open while the contract
            // URL is still missing.
            @Override
            public void onClick(DialogInterface dialog, int which) {
                setDialogText(dialog);
                ClickReport.report("声纹详情页", "声纹", String.valueOf(mVoicePrintItemBean.id), "语音快捷支付代扣服务协议弹框", "确认");
            }
        }, R.string.orion_sdk_normal_as_no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Declining the agreement ends the switch-on flow and undoes the check.
                dialog.dismiss();
                mAgreementCheckBox.setChecked(false);
                ClickReport.report("声纹详情页", "声纹", String.valueOf(mVoicePrintItemBean.id), "语音快捷支付代扣服务协议弹框", "取消");
            }
        });
        alertDialog.setButtonColor(DialogInterface.BUTTON_NEGATIVE, R.color.orion_sdk_red);
        alertDialog.setTitle(getResources().getString(R.string.orion_sdk_my_voice_dialog_title));
        alertDialog.setMessageGravity(Gravity.LEFT);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    /**
     * Hands off the cached contract URL if it exists. Otherwise it leaves the dialog open and
     * fetches contract info again so that a second confirm can go ahead.
     */
    private void setDialogText(DialogInterface dialog) {
        if (mOrionSdkVoicePrint != null && mOrionSdkVoicePrint.contract_url != null) {
            dialog.dismiss();
            // Without the package named by TENCENT_INSTALL, the flow stops with a toast and an
            // unchecked box.
            if (isWeixinAvilible(getActivity())) {
                //按钮点击
                VoicePrintReport.ButtonMessage buttonMessage = new VoicePrintReport.ButtonMessage(getString(R.string.orion_sdk_open), "3", mActivity.getString(R.string.orion_sdk_voice_detail_page), "10", mPreviousName, mPreviousCode, DateUtils.getDatetimeMills(), 1);
                VoicePrintReport.reportButtonMessage(buttonMessage);
                WeChatUrlListener weChatUrlListener = ModelCommUtil.getWeChatUrlListener();
                VoicePrintReport.reportShow(2, 1, 4, 1, 0);
                // If no listener is registered the URL goes nowhere, but mIsWeixin is still set,
                // so the next resume polls anyway.
                if (weChatUrlListener != null) {
                    weChatUrlListener.setWeChatUrl(mOrionSdkVoicePrint.contract_url);
                }
                mIsWeixin = true;
                // Resets the retry budget so the poll after the hand-off gets its full three
                // attempts.
                mCount = 0;
            } else {
                showToast(getActivity().getResources().getString(R.string.orion_sdk_no_weixin_install));
                mAgreementCheckBox.setChecked(false);
            }

        } else {
            // The spinner is hidden again by the getVoicePrint callbacks.
            mLoadingProgressBar.setVisibility(View.VISIBLE);
            getVoicePrint();
        }
    }

    /**
     * 判断是否安装微信
     */
    public static boolean isWeixinAvilible(Context context) {
        // Lists all installed packages with flags 0 and compares each name exactly with
        // TENCENT_INSTALL; a null list counts as not installed.
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals(TENCENT_INSTALL)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_left) {
            // handleClickBack can take over the back action; only when it returns false does the
            // activity finish.
            if (!handleClickBack()) {
                mActivity.finish();
            }
        } else if (v.getId() == R.id.agreement_checkbox) {
            // A CheckBox toggles before its click listener runs, so isChecked here is the state
            // the user asked for: checked leads to the open dialog and unchecked to the close
            // dialog.
            if (mAgreementCheckBox.isChecked()) {
                mAgreementCheckBox.setChecked(true);
                openDialog();
            } else {
                mAgreementCheckBox.setChecked(false);
                closeDialog();
            }

        } else if (v.getId() == R.id.agreement_textview) {
            // Uses the cached agreement if there is one; otherwise it shows the spinner and
            // fetches contract info, and the user has to tap again.
            if (mOrionSdkVoicePrint != null && mOrionSdkVoicePrint.user_agreement != null) {
                String mContent = new String(Base64.getDecoder().decode(mOrionSdkVoicePrint.user_agreement));
                showHelpDialog(Html.fromHtml(mContent));
            } else {
                mLoadingProgressBar.setVisibility(View.VISIBLE);
                getVoicePrint();
            }
        } else if (v.getId() == R.id.account_layout) {
            Bundle bundle = new Bundle();
            // Copies the displayed nickname, which the update listener may have changed, into the
            // item before it is serialized for the account screen.
            mVoicePrintItemBean.nick_name = mNickNameTexView.getText().toString();
            bundle.putSerializable(VOICE_PRINT_ITEM, mVoicePrintItemBean);
            bundle.putString(PREVIOUS_NAME_KEY, mActivity.getString(R.string.orion_sdk_voice_detail_page));
            bundle.putString(PREVIOUS_CODE_KEY, "10");
            startActivity(ContainsFragmentActivity.getStartIntent(BaseApp.getAppContext(), OrionUpdateAccountFragment.class,
                    getResources().getString(R.string.orion_sdk_my_voice_title), false, false, bundle));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes any pending retry so mRunnable does not poll after the fragment is destroyed.
        mRequestHandler.removeCallbacks(mRunnable);
        PageViewReport.report("声纹列表页", "声纹详情页");
    }

}
