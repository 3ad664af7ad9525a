/*
 * Renames an existing voiceprint. The item and the previous page's name and code come from the
 * "frag_bundle" argument. The field starts out with the current nickname, and a clear icon is
 * shown while it holds text. On confirm, the name has its spaces stripped and is checked as empty,
 * non-Chinese or too long before updateVoicePrintNickName is called. When the server accepts it,
 * the registered nickname listener is told and the activity closes. Page views are reported on
 * pause with page code "12".
 */
package com.sdk.orion.ui.baselibrary.plantform.freepay;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.sdk.orion.bean.OrionSdkVoicePrintBean;
import com.sdk.orion.callback.SkillDataCallBack;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.R;
import com.sdk.orion.ui.baselibrary.fragment.BaseFragment;
import com.sdk.orion.ui.baselibrary.infoc.VoicePrintReport;
import com.sdk.orion.ui.baselibrary.listener.ModelCommUtil;
import com.sdk.orion.ui.baselibrary.utils.AttrUtils;
import com.sdk.orion.ui.baselibrary.utils.DateUtils;
import com.sdk.orion.ui.baselibrary.utils.DensityUtil;
import com.sdk.orion.ui.baselibrary.utils.NetUtil;

/**
 * 声纹列表修改账户名称
 */
public class OrionUpdateAccountFragment extends BaseFragment implements View.OnClickListener {

    private EditText mAccountEditText;
    private ImageView mClearAccountImageView;
    private Button mSureButton;
    /**
     * The voiceprint being edited. Its id is sent with the update, and its nick_name fills the
     * field at the start.
     */
    private OrionSdkVoicePrintBean.OrionSdkVoicePrintListBean mVoicePrintItemBean;
    private String mStartTime;
    private String mEndTime;
    private String mPreviousName;
    private String mPreviousCode;
    private final static String PREVIOUS_NAME_KEY = "PREVIOUS_NAME";
    private final static String PREVIOUS_CODE_KEY = "PREVIOUS_CODE";

    private final static String VOICE_PRINT_ITEM = "VOICE_PRINT_ITEM";
    /**
     * Maximum nickname length after spaces are stripped.
     */
    private static final int NAME_COUNT = 6;

    @Override
    protected int getLayoutId() {
        return R.layout.orion_sdk_fragment_my_voice_print_update_account;
    }

    @Override
    public boolean showPlayer() {
        return false;
    }

    @Override
    public int getMiniPlayerBottomMargin() {
        return DensityUtil.dip2px(mActivity, 70);
    }

    @Override
    public void onResume() {
        super.onResume();
        mStartTime = DateUtils.getDatetimeMills();
    }

    @Override
    public void onPause() {
        super.onPause();
        mEndTime = DateUtils.getDatetimeMills();
        VoicePrintReport.PageViewMessage pageViewMessage = new VoicePrintReport.PageViewMessage(getString(R.string.orion_sdk_voice_modify_voice_nickname), "12", mPreviousName, mPreviousCode, mStartTime, mEndTime, 1);
        VoicePrintReport.reportPageViewMessage(pageViewMessage);
    }

    @Override
    protected void initView() {
        Bundle frg_bundle = getArguments().getBundle("frag_bundle");
        // Unlike the create screen, there is no null check here: the arguments must hold
        // "frag_bundle" with a VOICE_PRINT_ITEM whose nick_name is not null.
        mVoicePrintItemBean = (OrionSdkVoicePrintBean.OrionSdkVoicePrintListBean) frg_bundle.getSerializable(VOICE_PRINT_ITEM);
        mPreviousName = frg_bundle.getString(PREVIOUS_NAME_KEY);
        mPreviousCode = frg_bundle.getString(PREVIOUS_CODE_KEY);
        mAccountEditText = (EditText) findViewById(R.id.account);
        mClearAccountImageView = (ImageView) findViewById(R.id.clear_account);
        // The watcher is added before setText, so the prefilled name already sets the clear icon's
        // visibility.
        mAccountEditText.addTextChangedListener(mTextWatcher);
        mAccountEditText.setText(mVoicePrintItemBean.nick_name);
        // Puts the cursor after the prefilled name.
        mAccountEditText.setSelection(mVoicePrintItemBean.nick_name.length());
        mClearAccountImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAccountEditText.setText("");
            }
        });
        mSureButton = (Button) findViewById(R.id.btn_sure);
        mSureButton.setBackgroundDrawable(AttrUtils.getDrawableAttr(getActivity(), R.attr.orion_sdk_btn_selector_drawable));
        mSureButton.setOnClickListener(this);
    }

    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String string = s.toString();
            // The clear icon is hidden when the field is empty and shown otherwise.
            if (TextUtils.isEmpty(string)) {
                mClearAccountImageView.setVisibility(View.GONE);
            } else {
                mClearAccountImageView.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * 判断是否为中文汉字的正则表达式
     * @param str 判断字符串
     * @return true 表示全部是中文, false 表示不全是中文
     */
    public static boolean isChinese(String str){
        // An empty string fails because + needs at least one character.
        String regEx = "[\\u4e00-\\u9fa5]+";
        boolean flg = str.matches(regEx);
        return flg;
    }

    private void updateAccountVoicePrint(int voiceprintId, final String nickName) {
        OrionClient.getInstance().updateVoicePrintNickName(voiceprintId, nickName, new SkillDataCallBack<OrionSdkVoicePrintBean>() {
            @Override
            public void onSucceed(OrionSdkVoicePrintBean orionVoicePrintReadContentBean) {
                // A null response shows nothing and leaves the screen open.
                if (orionVoicePrintReadContentBean != null) {
                    if (orionVoicePrintReadContentBean.rst_code == 0) {
                        showToast(orionVoicePrintReadContentBean.user_msg);
                        // The listener is optional, so it is told only when one is registered.
                        if (ModelCommUtil.getUpdateNickNameListener() != null) {
                            // The nickname is the one that was sent to the server.
                            // Spaces were stripped, the same as in validation.
                            ModelCommUtil.getUpdateNickNameListener().updateNickName(nickName);
                        }
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    } else {
                        showToast(orionVoicePrintReadContentBean.user_msg);
                    }
                }
            }

            @Override
            public void onFailed(int errorCode, String message) {
                // While online, the server's failure message is shown as it is.
                if (!NetUtil.isNetworkConnected()) {
                    showToast(getResources().getString(R.string.orion_sdk_network_not_good));
                } else {
                    showToast(message);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_sure) {
            // The same rules as the create screen, e.g. a seven-character name such as "张三李四王五赵"
            // is rejected because 7 > NAME_COUNT. Clicks are not throttled here.
            String nickStr = mAccountEditText.getText().toString().replaceAll(" ", "");
            if (TextUtils.isEmpty(nickStr)) {
                showToast(getResources().getString(R.string.orion_sdk_my_voice_update_account_name_null));
            } else if (!isChinese(nickStr)) {
                showToast(getResources().getString(R.string.orion_sdk_my_voice_update_account_name_chinese));
            } else {
                if (nickStr.length() > NAME_COUNT) {
                    showToast(getResources().getString(R.string.orion_sdk_my_voice_update_account_name_six));
                } else {
                    updateAccountVoicePrint(mVoicePrintItemBean.id, nickStr);
                }
            }
        }
    }
}
