/*
 * Sets up the shared third-step form for a "say" command: one free-text input whose contents
 * decide whether Next is enabled. A TextWatcher stores the trimmed text before each edit in
 * mInputTmp. If an inserted character is an emoji, it restores that text and shows a toast. After
 * every change it enables Next only for non-blank text. The refill takes the text from
 * getCommandInfo when its intent equals intentData[0].
 */
package com.sdk.orion.lib.xb.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.sdk.orion.lib.xb.R;
import com.sdk.orion.lib.xb.utils.OrionCommandParamsUtil;
import com.sdk.orion.ui.baselibrary.config.OrionResConfig;
import com.sdk.orion.ui.baselibrary.utils.InputFilter;
import com.sdk.orion.ui.baselibrary.utils.ToastUtils;

/** The xb flavour's step (same layout and logic as the command flavour's OrionCommandBuildThirdStepSayFragment). */
public class OrionCommandBuildThirdStepSayFragment extends OrionCommandBuildThirdStepFragment {

    /**
     * The trimmed text before the latest edit, used to roll back an emoji insertion; it starts
     * empty.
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

    private void setCommandBuildStepSayUI() {
        if (mCommandBuildInterface != null) {
            mCommandBuildInterface.setHeadHintText(OrionResConfig.changeNameInRes(R.string.orion_sdk_command_setting_third_step_say_hint));
        }
        mSayInput = (EditText) mContentView.findViewById(R.id.et_evtaria_say_input);
        // Every later edit of the field goes through the watcher, including setText calls made
        // from code.
        mSayInput.addTextChangedListener(mCommandInputWatcher);
        mSoundLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initBackFillData() {
        super.initBackFillData();
        initSayBackFillData();
    }

    private void initSayBackFillData() {
        if (mActivity.getCommandInfo() != null
                && mActivity.getCommandInfo().getIntent().equals(OrionCommandParamsUtil.intentData[0])) {
            // The cursor is moved to the end of the refilled text, and Next is enabled directly,
            // since a matching command already has text.
            mSayInput.setText(mActivity.getCommandInfo().getText());
            mSayInput.setSelection(mSayInput.getText().length());
            if (mCommandBuildInterface != null) {
                mCommandBuildInterface.setNextStatus(true);
            }
        }
    }

    private int maxLen = 200;

    private TextWatcher mCommandInputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            if (null != s) {
                // Stored trimmed, so a rollback also drops leading and trailing spaces.
                mInputTmp = s.toString().trim();
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The check goes on only for a pure insertion into a non-blank field (before == 0).
            // Deletions and replacements skip the emoji scan.
            if (!(mSayInput.getText().toString().trim().length() != 0 && before == 0)) {
                return;
            }
            // Only the newly inserted characters, indices start to start + count - 1, are checked.
            // Example: pasting two characters after "ab" checks indices 2 and 3.
            for (int i = start; i < start + count; i++) {
                if (InputFilter.isEmojiCharacter(s.charAt(i))) {
                    // setText calls beforeTextChanged again, which overwrites mInputTmp.
                    String input = mInputTmp;
                    mSayInput.setText(input);
                    // mInputTmp is already trimmed, so its trimmed length is the end of the
                    // restored text.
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

            // Next is disabled for empty or whitespace-only text and enabled for anything else.
            if (TextUtils.isEmpty(s) || mSayInput.getText().toString().trim().length() <= 0
                    || "\n".equals(mSayInput.getText().toString())) {
                mCommandBuildInterface.setNextStatus(false);
            } else {
                mCommandBuildInterface.setNextStatus(true);
            }
        }
    };

}
