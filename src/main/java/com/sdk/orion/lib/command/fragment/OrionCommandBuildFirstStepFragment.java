/*
 * Runs the first step of building a custom command, where the user types the command word, checks
 * it and moves on. A single TextWatcher caps the trimmed input at MAX_LENGTH characters, rejects
 * inserted emoji by restoring a snapshot of the earlier text, and switches the shared Next button
 * and the clear icon on or off. Tapping Next either skips the server check, when an existing
 * command's text is unchanged, or sends the word to OrionClient.checkCommandWord. Only after the
 * server accepts the word does the code record it and start the second step through the
 * OrionCommandBuild interface. setCommandBuildInterface must be called before the view is created,
 * since building the view already calls into that interface.
 */
package com.sdk.orion.lib.command.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.sdk.orion.bean.CommandCheckResponse;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.lib.command.OrionCommandBuild;
import com.sdk.orion.lib.command.OrionCommandBuildActivity;
import com.sdk.orion.lib.command.R;
import com.sdk.orion.lib.command.utils.OrionCommandUtils;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.config.OrionResConfig;
import com.sdk.orion.ui.baselibrary.utils.InputFilter;
import com.sdk.orion.ui.baselibrary.utils.NetUtil;
import com.sdk.orion.ui.baselibrary.utils.ToastUtils;
import com.sdk.orion.ui.baselibrary.utils.keyboardvisibilityevent.util.UIUtil;

/**
 * 自定义指令界面 输入指令名称的页面
 */
public class OrionCommandBuildFirstStepFragment extends Fragment {

    /**
     * The length is counted after trimming, so leading and trailing spaces do not count toward it.
     */
    private final static int MAX_LENGTH = 20;
    private OrionCommandBuild mCommandBuildInterface;
    private OrionCommandBuildActivity mActivity;
    private View mContentView;
    private EditText mCommandInput;
    private ImageView mClearInput;
    private TextView mNext;
    private TextWatcher mCommandInputWatcher;
    /**
     * Holds the last accepted trimmed text. Both the length check and the emoji check restore this
     * value, and it always holds at most MAX_LENGTH characters.
     */
    private String mInputTmp = "";

    public OrionCommandBuildFirstStepFragment() {

        mCommandInputWatcher = new TextWatcher() {
                                   @Override
                                   public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                       // The snapshot is taken only while the old text is within
                                       // the limit. A rejected over-long state therefore never
                                       // becomes the text that later gets restored.
                                       if (null != s) {
                                           // Takes a snapshot of the text before every edit while it
                                           // is within MAX_LENGTH, wherever the edit starts.
                                           if (s.toString().trim().length() <= MAX_LENGTH) {
                                               mInputTmp = s.toString().trim();
                                           }
                                       }
                                   }

                                   @Override
                                   public void onTextChanged(CharSequence s, int start, int before, int count) {
                                       // Example: with 20 characters typed, a 21st makes the
                                       // trimmed length 21, so the text goes back to the
                                       // 20-character snapshot. That setText runs this watcher
                                       // again, but the restored text fits, so the second pass
                                       // does not reject it.
                                       if (mCommandInput.getText().toString().trim().length() > MAX_LENGTH) {
                                           ToastUtils.showToast(R.string.orion_sdk_input_num_limt_hint);
                                           mCommandInput.setText(mInputTmp);
                                           // 设置光标在最后
                                           mCommandInput.setSelection(mInputTmp.length());
                                           return;
                                       } else {
                                           // before == 0 means the edit inserted characters
                                           // without replacing any, and start then points at the
                                           // first inserted character. The s.length() > start test
                                           // keeps charAt within range.
                                           if (0 != mCommandInput.getText().toString().trim().length() && 0 == before
                                                   && s.length() > start && InputFilter.isEmojiCharacter(s.charAt(start))) {
                                               // Restoring drops the whole insertion, not just the
                                               // emoji, and the restored text is trimmed because
                                               // the snapshot was trimmed.
                                               String restored = mInputTmp;
                                               mCommandInput.setText(restored);
                                               // 设置光标在最后
                                               mCommandInput.setSelection(restored.toString().trim().length());
                                               ToastUtils.showToast(R.string.orion_sdk_input_emojy_hint);
                                               return;
                                           }
                                       }
                                   }

                                   @Override
                                   public void afterTextChanged(Editable s) {
                                       // Runs after every change, including the setText calls made
                                       // by the clear button, initData and the restore paths, so
                                       // the Next state always follows the final text. Blank text
                                       // disables Next and hides the clear icon.
                                       if (!TextUtils.isEmpty(s)
                                               && mCommandInput.getText().toString().trim().length() > 0
                                               && !"\n".equals(mCommandInput.getText().toString())) {
                                           mCommandBuildInterface.setNextStatus(true);
                                           mClearInput.setVisibility(View.VISIBLE);
                                       } else {
                                           mCommandBuildInterface.setNextStatus(false);
                                           mClearInput.setVisibility(View.GONE);
                                       }
                                   }
                               };
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // initView must run before initData, because initData reads mActivity, which initView
        // assigns.
        mContentView = inflater.inflate(R.layout.orion_sdk_layout_command_first_step, container, false);
        initView();
        initData();
        return mContentView;
    }

    @Nullable
    @Override
    public View getView() {
        // Returns the view inflated in onCreateView, so callers get the same content view this
        // fragment built.
        return mContentView;
    }

    /**
     * Prefills the input when an existing command is being edited. Its setText fires the watcher,
     * which enables Next for a non-blank word, and the selection puts the cursor at the end.
     */
    private void initData() {
        if (mActivity.getCommandInfo() != null) {
            mCommandInput.setText(mActivity.getCommandInfo().getCommand_text());
            mCommandInput.setSelection(mCommandInput.getText().length());
        }
    }

    private void initView() {
        mClearInput = (ImageView) mContentView.findViewById(R.id.iv_clear_input);
        mCommandInput = mContentView.findViewById(R.id.et_command_input);
        ((TextView)mContentView.findViewById(R.id.tv_hint)).setText(OrionResConfig.changeNameInRes(R.string.orion_sdk_command_setting_word_hint));

        // The Next button belongs to the host activity's layout, not this fragment's, and the
        // second step hides it again.
        mNext = (TextView) (getActivity().findViewById(R.id.tv_next));
        mNext.setVisibility(View.VISIBLE);
        mNext.setText(R.string.orion_sdk_command_next_text);
        mCommandInput.addTextChangedListener(mCommandInputWatcher);

        mClearInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting empty text also triggers afterTextChanged, which disables Next through
                // the interface.
                mCommandInput.setText("");
                mClearInput.setVisibility(View.GONE);
                mNext.setClickable(false);
            }
        });

        mNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When task type 101 has stored command info and the text equals the stored
                // command text exactly, the word is recorded and the next step starts without a
                // server check. Any other case goes through checkCommandWord.
                if (mActivity.getCommandTaskType() == 101
                        && mActivity.getCommandInfo() != null
                        && mCommandInput.getText() != null
                        && mCommandInput.getText().toString().equals(mActivity.getCommandInfo().getCommand_text())) {
                    mCommandBuildInterface.recordCommandWord(mCommandInput.getText().toString());
                    mCommandBuildInterface.startBuildSecondStepTask();
                } else {
                    checkCommandWord();
                }
            }
        });

        // Next stays disabled until the watcher sees non-blank text.
        if (mCommandBuildInterface != null) {
            mCommandBuildInterface.setNextStatus(false);
        }
        setCommandBuildStepUI();

        // mActivity is assigned only here, so the click listeners and initData that use it depend
        // on initView having run.
        mActivity = (OrionCommandBuildActivity) getActivity();
        mCommandInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The listener returns false, so the editor's default handling of the action still
                // runs after the keyboard is hidden.
                if (actionId == 6) {
                    UIUtil.hideKeyboard(mActivity);
                }
                return false;
            }
        });
    }

    /**
     * 设置指令构建过程UI顶部显示
     */
    private void setCommandBuildStepUI() {
        // Unlike the second step, there is no null check here, so the interface must be set before
        // onCreateView runs.
        mCommandBuildInterface.setHeadHintText(getString(R.string.orion_sdk_command_setting_first_step_hint));
        mCommandBuildInterface.setStepNumPick(R.drawable.orion_sdk_command_pic_1_3);
    }

    /**
     * 检查指令名称 是否符合规则
     */
    public void checkCommandWord() {
        // Empty input shows a toast and returns before the loading indicator appears, so no
        // dismiss is needed on this path.
        if (TextUtils.isEmpty(mCommandInput.getText())) {
            ToastUtils.showToast(R.string.orion_sdk_input_empty);
            return;
        }
        mActivity.showLoading("");
        // The word is captured once, so the callback records exactly the word that was checked
        // even if the input changes while the request is pending.
        final String commandWord = mCommandInput.getText().toString();
        OrionClient.getInstance().checkCommandWord(commandWord, new JsonXYCallback<CommandCheckResponse>() {

            @Override
            public void onFailed(int errCode, String errMessage) {
                // The network toast is extra. The error for errCode is still shown either way.
                if (!NetUtil.isNetworkConnected()) {
                    ToastUtils.showToast(R.string.orion_sdk_network_not_good);
                }
                // The activity calls are skipped once the fragment has been detached.
                if (isAdded()) {
                    mActivity.dismissLoading();
                }
                OrionCommandUtils.showErr(errCode);
            }

            @Override
            public void onSucceed(CommandCheckResponse response) {
                checkCommandWordSuccess(response, commandWord);
            }
        });
    }

    private void checkCommandWordSuccess(CommandCheckResponse response, String commandWord) {
        // A rejected word leaves the user on this step and shows the server's explanation in a
        // dialog.
        if (response.isStatus()) {
            mCommandBuildInterface.recordCommandWord(commandWord);
            mCommandBuildInterface.startBuildSecondStepTask();
        } else {
            if (isAdded()) {
                mActivity.showDialog(response.getText());
            }
        }
        // Loading is dismissed on both outcomes, but only while the fragment is attached.
        if (isAdded()) {
            mActivity.dismissLoading();
        }
    }

    public void setCommandBuildInterface(OrionCommandBuild commandBuildInterface) {
        this.mCommandBuildInterface = commandBuildInterface;
    }
}
