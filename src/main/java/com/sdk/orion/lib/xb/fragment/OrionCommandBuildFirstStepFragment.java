/*
 * First step of building a command, where the user types the command word. The watcher caps the
 * trimmed text at 20 characters and rejects emoji by restoring the last accepted text. It also
 * toggles the clear icon and the shared Next button. When editing under task type 101 with the
 * text unchanged, Next moves on straight away. Otherwise Next sends the word to OrionClient for a
 * server check while a loading state shows. Success records the word and opens step two; rejection
 * shows the server's text in a dialog. setCommandBuildInterface must be called before the view is
 * built, because initView uses the interface.
 */
package com.sdk.orion.lib.xb.fragment;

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
import com.sdk.orion.lib.xb.OrionCommandBuild;
import com.sdk.orion.lib.xb.OrionCommandBuildActivity;
import com.sdk.orion.lib.xb.R;
import com.sdk.orion.lib.xb.utils.OrionCommandUtils;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.config.OrionResConfig;
import com.sdk.orion.ui.baselibrary.utils.InputFilter;
import com.sdk.orion.ui.baselibrary.utils.NetUtil;
import com.sdk.orion.ui.baselibrary.utils.ToastUtils;
import com.sdk.orion.ui.baselibrary.utils.keyboardvisibilityevent.util.UIUtil;

/** The xb flavour's step (same layout and logic as the command flavour's OrionCommandBuildFirstStepFragment). */
public class OrionCommandBuildFirstStepFragment extends Fragment {

    /**
     * The limit applies to the trimmed text.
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
     * Holds the last accepted text, stored trimmed, and starts empty. Restoring it therefore also
     * drops any leading or trailing spaces.
     */
    private String mInputTmp = "";

    public OrionCommandBuildFirstStepFragment() {

        mCommandInputWatcher = new TextWatcher() {
                                   @Override
                                   public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                       if (null != s) {
                                           // The snapshot is saved only while the old text is
                                           // within the limit, so a restore never brings back text
                                           // that is too long.
                                           if (s.toString().trim().length() <= MAX_LENGTH) {
                                               mInputTmp = s.toString().trim();
                                           }
                                       }
                                   }

                                   @Override
                                   public void onTextChanged(CharSequence s, int start, int before, int count) {
                                       // setText inside the watcher runs the watcher again. The
                                       // restored text is within the limit, so that nested pass
                                       // doesn't revert a second time. For example, with 20
                                       // characters typed, a 21st character gives 21 > 20: a toast
                                       // shows, the 20-character snapshot comes back, and the
                                       // cursor goes to the end.
                                       if (mCommandInput.getText().toString().trim().length() > MAX_LENGTH) {
                                           ToastUtils.showToast(R.string.orion_sdk_input_num_limt_hint);
                                           mCommandInput.setText(mInputTmp);
                                           mCommandInput.setSelection(mInputTmp.length());
                                           return;
                                       } else {
                                           // The check applies only to pure insertions (before ==
                                           // 0) and tests just the first inserted character;
                                           // s.length() > start keeps charAt in range. For
                                           // example, typing an emoji after "abc" gives start 3,
                                           // and the field reverts to "abc".
                                           if (0 != mCommandInput.getText().toString().trim().length() && 0 == before
                                                   && s.length() > start && InputFilter.isEmojiCharacter(s.charAt(start))) {
                                               String restored = mInputTmp;
                                               mCommandInput.setText(restored);
                                               mCommandInput.setSelection(restored.toString().trim().length());
                                               ToastUtils.showToast(R.string.orion_sdk_input_emojy_hint);
                                               return;
                                           }
                                       }
                                   }

                                   @Override
                                   public void afterTextChanged(Editable s) {
                                       // Next and the clear icon are on only when the trimmed text
                                       // is non-empty and the field isn't a lone newline.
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
        // initView must run before initData, because initView is what assigns mActivity, which
        // initData reads.
        mContentView = inflater.inflate(R.layout.orion_sdk_layout_command_first_step, container, false);
        initView();
        initData();
        return mContentView;
    }

    @Nullable
    @Override
    public View getView() {
        // Returns the view inflated here, not the framework's stored view.
        return mContentView;
    }

    private void initData() {
        // Fills in the word when an existing command is being edited. That setText passes through
        // the watcher, so Next and the clear icon follow the filled text.
        if (mActivity.getCommandInfo() != null) {
            mCommandInput.setText(mActivity.getCommandInfo().getCommand_text());
            mCommandInput.setSelection(mCommandInput.getText().length());
        }
    }

    private void initView() {
        mClearInput = (ImageView) mContentView.findViewById(R.id.iv_clear_input);
        mCommandInput = mContentView.findViewById(R.id.et_command_input);
        ((TextView)mContentView.findViewById(R.id.tv_hint)).setText(OrionResConfig.changeNameInRes(R.string.orion_sdk_command_setting_word_hint));

        // Next belongs to the activity layout and is shared with the other steps. This step shows
        // it; the second step hides it.
        mNext = (TextView) (getActivity().findViewById(R.id.tv_next));
        mNext.setVisibility(View.VISIBLE);
        mNext.setText(R.string.orion_sdk_command_next_text);
        mCommandInput.addTextChangedListener(mCommandInputWatcher);

        mClearInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text also fires afterTextChanged, which turns Next off through
                // setNextStatus(false).
                mCommandInput.setText("");
                mClearInput.setVisibility(View.GONE);
                mNext.setClickable(false);
            }
        });

        mNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Task type 101 with text exactly equal to the saved command word, untrimmed,
                // skips the server check. Any difference, or any other task type, goes through
                // checkCommandWord.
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

        if (mCommandBuildInterface != null) {
            mCommandBuildInterface.setNextStatus(false);
        }
        setCommandBuildStepUI();

        // Assigned last in initView. The click and editor listeners read it only when they fire,
        // after this line has run.
        mActivity = (OrionCommandBuildActivity) getActivity();
        mCommandInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 6 is EditorInfo.IME_ACTION_DONE. Returning false keeps the editor's default
                // handling as well.
                if (actionId == 6) {
                    UIUtil.hideKeyboard(mActivity);
                }
                return false;
            }
        });
    }

    private void setCommandBuildStepUI() {
        mCommandBuildInterface.setHeadHintText(getString(R.string.orion_sdk_command_setting_first_step_hint));
        mCommandBuildInterface.setStepNumPick(R.drawable.orion_sdk_command_pic_1_3);
    }

    public void checkCommandWord() {
        // Only a truly empty field is refused here; text made of spaces passes on to the server.
        if (TextUtils.isEmpty(mCommandInput.getText())) {
            ToastUtils.showToast(R.string.orion_sdk_input_empty);
            return;
        }
        mActivity.showLoading("");
        // Captured as final, so the word recorded on success is the one that was sent, even if the
        // field changes meanwhile.
        final String commandWord = mCommandInput.getText().toString();
        OrionClient.getInstance().checkCommandWord(commandWord, new JsonXYCallback<CommandCheckResponse>() {

            @Override
            public void onFailed(int errCode, String errMessage) {
                // The offline toast is added only when there is no connection; OrionCommandUtils
                // shows the error code in every case.
                if (!NetUtil.isNetworkConnected()) {
                    ToastUtils.showToast(R.string.orion_sdk_network_not_good);
                }
                // The callback can arrive after the fragment has been detached, so the activity is
                // touched only while it is still added.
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
        // A true status means the server accepted the word. Only then is it recorded and step two
        // started. In both outcomes, loading is dismissed if the fragment is still added.
        if (response.isStatus()) {
            mCommandBuildInterface.recordCommandWord(commandWord);
            mCommandBuildInterface.startBuildSecondStepTask();
        } else {
            if (isAdded()) {
                mActivity.showDialog(response.getText());
            }
        }
        if (isAdded()) {
            mActivity.dismissLoading();
        }
    }

    /**
     * Must be set before onCreateView, because initView and the click handlers call the interface.
     */
    public void setCommandBuildInterface(OrionCommandBuild commandBuildInterface) {
        this.mCommandBuildInterface = commandBuildInterface;
    }
}
