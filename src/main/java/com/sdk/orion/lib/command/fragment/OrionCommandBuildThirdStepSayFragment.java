/*
 * Configures the third step for the speak-text intent, where the user types the words to be said.
 * The step-UI override binds the say input, attaches a text watcher and shows the sound layout.
 * The watcher rejects emoji by restoring the text saved before the edit, and enables or disables
 * the next button depending on whether the text is blank. Back-fill restores the saved command's
 * text, which also passes through the watcher.
 */
package com.sdk.orion.lib.command.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.sdk.orion.lib.command.R;
import com.sdk.orion.lib.command.utils.OrionCommandParamsUtil;
import com.sdk.orion.ui.baselibrary.config.OrionResConfig;
import com.sdk.orion.ui.baselibrary.utils.InputFilter;
import com.sdk.orion.ui.baselibrary.utils.ToastUtils;

public class OrionCommandBuildThirdStepSayFragment extends OrionCommandBuildThirdStepFragment {

    /**
     * Trimmed text as it stood before the latest edit; onTextChanged restores it when an emoji is
     * typed. It starts empty, so a revert before any snapshot empties the box.
     */
    private String mInputTmp;

    public OrionCommandBuildThirdStepSayFragment() {
        mInputTmp = "";
    }

    @Override
    protected void setCommandBuildStepUI(int step) {
        super.setCommandBuildStepUI(step);
        setCommandBuildStepSayUI();
    }

    /**
     * 设置小雅说配置内容界面
     */
    private void setCommandBuildStepSayUI() {
        if (mCommandBuildInterface != null) {
            mCommandBuildInterface.setHeadHintText(OrionResConfig.changeNameInRes(R.string.orion_sdk_command_setting_third_step_say_hint));
        }
        // mSayInput is bound here and used by back-fill, so this setup must run before
        // initSayBackFillData.
        mSayInput = (EditText) mContentView.findViewById(R.id.et_evtaria_say_input);
        mSayInput.addTextChangedListener(mCommandInputWatcher);
        //显示小雅说输入框
        mSoundLayout.setVisibility(View.VISIBLE);
    }


    @Override
    protected void initBackFillData() {
        super.initBackFillData();
        initSayBackFillData();
    }

    private void initSayBackFillData() {
        // Reads getCommandInfo rather than the create bean the other third-step fragments use, and
        // only for intent intentData[0].
        if (mActivity.getCommandInfo() != null
                && mActivity.getCommandInfo().getIntent().equals(OrionCommandParamsUtil.intentData[0])) {
            mSayInput.setText(mActivity.getCommandInfo().getText());
            // Puts the cursor at the end of the restored text.
            mSayInput.setSelection(mSayInput.getText().length());
            if (mCommandBuildInterface != null) {
                mCommandBuildInterface.setNextStatus(true);
            }
        }
    }

    private int maxLen = 200;

    /**
     * 小雅说输入框内容输入监听类
     */
    private TextWatcher mCommandInputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            if (null != s) {
                // The snapshot is saved before every edit, wherever it starts.
                mInputTmp = s.toString().trim();
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Only pure insertions into non-blank text are checked: before == 0 means no
            // characters were replaced, and blank text is skipped.
            if (!(mSayInput.getText().toString().trim().length() != 0 && before == 0)) {
                return;
            }
            // Every inserted character is tested. The setText revert fires this watcher again,
            // which overwrites mInputTmp.
            for (int i = start; i < start + count; i++) {
                // Example: with "hi" in the box, typing an emoji at the end gives start 2. The
                // emoji char is flagged, the box is reset to "hi" and the cursor is set to 2.
                // Because the snapshot is trimmed, leading and trailing spaces are lost on revert.
                if (InputFilter.isEmojiCharacter(s.charAt(i))) {
                    String input = mInputTmp;
                    mSayInput.setText(input);
                    mSayInput.setSelection(input.trim().length());
                    ToastUtils.showToast(R.string.orion_sdk_input_emojy_hint);
                    return;
                }
            }
        }


        @Override
        public void afterTextChanged(Editable s) {
            if (null == mCommandBuildInterface) {
                return;
            }

            // Next is disabled for empty, whitespace-only or single-newline text, and enabled
            // otherwise.
            if (TextUtils.isEmpty(s) || mSayInput.getText().toString().trim().length() <= 0
                    || "\n".equals(mSayInput.getText().toString())) {
                mCommandBuildInterface.setNextStatus(false);
            } else {
                mCommandBuildInterface.setNextStatus(true);
            }
        }
    };

}
