/*
 * Runs the third step of building a voice command. The user picks one of four input lines, types
 * its value in a shared pop-up input, and submits. onCreateView builds empty request beans, then
 * initView wires focus and check listeners so that focusing a line's field checks that line's box,
 * unchecks the previous one and opens the pop-up preloaded with the field's text. Finishing pop-up
 * input writes it back into the chosen field and enables the next button once that line's required
 * fields are filled. Pressing next builds slots and spoken text from the checked lines and the
 * mode, asks the server to check the resource, then creates or updates the command and opens a
 * preview.
 */
package com.sdk.orion.lib.xb.fragment;

import android.app.Fragment;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.sdk.orion.bean.CommandCUCBean;
import com.sdk.orion.bean.CommandCheckResponse;
import com.sdk.orion.bean.CommandCreateResponse;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.lib.xb.OrionCommandBuild;
import com.sdk.orion.lib.xb.OrionCommandBuildActivity;
import com.sdk.orion.lib.xb.OrionCommandPreviewActivity;
import com.sdk.orion.lib.xb.R;
import com.sdk.orion.lib.xb.utils.OrionCommandParamsUtil;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.infoc.CommandReport;
import com.sdk.orion.ui.baselibrary.utils.AttrUtils;
import com.sdk.orion.ui.baselibrary.utils.NetUtil;
import com.sdk.orion.ui.baselibrary.utils.SpUtils;
import com.sdk.orion.ui.baselibrary.utils.ToastUtils;
import com.sdk.orion.ui.baselibrary.utils.keyboardvisibilityevent.KeyboardVisibilityEvent;
import com.sdk.orion.ui.baselibrary.utils.keyboardvisibilityevent.KeyboardVisibilityEventListener;
import com.sdk.orion.ui.baselibrary.utils.keyboardvisibilityevent.util.UIUtil;
import com.sdk.orion.ui.baselibrary.widget.list.request.RequestErrorView;
import com.sdk.orion.utils.ParamsUtils.Slots;

import java.util.HashMap;
import java.util.Map;

/**
 * 对命令编辑第三个界面管理对象
 */
public class OrionCommandBuildThirdStepFragment extends Fragment {

    /**
     * Line numbers that are scrolled into view on focus and that may need two filled fields before
     * next is enabled.
     */
    protected static final int LINE_NUM_THREE = 3;
    protected static final int LINE_NUM_FOUR = 4;

    protected View mContentView;
    protected TextView mNext;

    protected OrionCommandBuild mCommandBuildInterface;
    /**
     * Clickability of the next button, saved in onPause and handed back to the build interface by
     * initCheck on the next onStart.
     */
    protected boolean mNextStatus;

    /**
     * Shared pop-up input that edits whichever line field is selected; its onDone text is copied
     * back into mEditText.
     */
    protected RequestErrorView mRequestError;

    protected ScrollView mScroview;

    protected LinearLayout mSoundLayout;
    protected RelativeLayout mMusicLayout;

    protected RelativeLayout mLayoutLine1;
    protected RelativeLayout mLayoutLine2;
    protected RelativeLayout mLayoutLine3;
    protected RelativeLayout mLayoutLine4;

    /**
     * Row layout of the currently checked line; it is set only when a box becomes checked, and its
     * background is reset when a box is unchecked.
     */
    protected RelativeLayout mLayout;


    /**
     * Checkbox of the currently selected line; it starts as mCheckBox1, so the first selection
     * already has a previous box to compare with.
     */
    protected CheckBox mCheckBox;
    protected CheckBox mCheckBox1;
    protected CheckBox mCheckBox2;
    protected CheckBox mCheckBox3;
    protected CheckBox mCheckBox4;

    protected TextView mLine1Text;
    protected TextView mMiniHint1;
    protected TextView mMiniHint2;
    protected TextView mMiniHint3;
    protected TextView mMiniHint4;
    protected TextView mLine4Text;

    protected EditText mLine1Input1;
    protected EditText mSayInput;
    protected EditText mLine2Input1;
    protected EditText mLine3Input1;
    protected EditText mLine3Input2;
    protected EditText mLine4Input1;
    protected EditText mLine4Input2;

    protected TextView mWho;

    protected CommandCUCBean mCommandBean;
    protected Slots.CommandUpdate mCommandTotalBean;


    /**
     * Field of the current line that the pop-up edits; it starts as mLine1Input1 and is switched
     * in setSelectStyle.
     */
    protected EditText mEditText;

    /**
     * Number (1 to 4) of the line whose field last gained focus; it stays 0 until then, which
     * stops initCheck from restoring the next status.
     */
    protected int mLineNun;

    protected String mColorStr;

    /**
     * Mode read from the fragment arguments; it indexes domainData and intentData and decides
     * which slot keys and spoken text each line fills.
     */
    protected int mMode;

    protected OrionCommandBuildActivity mActivity;
    /**
     * Slot map sent with the command; every musicData key is reset to an empty string before each
     * request, so only the checked line's keys carry values.
     */
    protected Map musicMap;

    /**
     * Concatenated text of the checked line's fields, rebuilt whenever a box becomes checked.
     */
    protected String mResourceCheckWord;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        mContentView = inflater.inflate(R.layout.orion_sdk_layout_command_third_step, container, false);

        mColorStr = AttrUtils.getColorStringAttr(getActivity(), R.attr.orion_sdk_command_indicator_color);
        // initData must run before initView, because initView calls setCommandBuildStepUI, which
        // writes domain and intent into the mCommandBean created here.
        initData();
        initView();
        // Resize mode lets the window shrink for the keyboard, so the pop-up input stays on
        // screen.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return mContentView;
    }


    @Nullable
    @Override
    public View getView() {
        // Returns the view kept from onCreateView rather than the one the framework stores.
        return mContentView;
    }

    private void initData() {
        // Creates empty request beans and fills musicMap with every slot key mapped to an empty
        // string.
        mCommandTotalBean = new Slots.CommandUpdate();
        mCommandBean = new CommandCUCBean();
        musicMap = new HashMap();
        initMusicMap();
    }

    protected void initView() {
        mRequestError = (RequestErrorView) mContentView.findViewById(R.id.view_edit_container);
        mScroview = (ScrollView) mContentView.findViewById(R.id.view_scroll);
        //控件的初始化
        mSoundLayout = (LinearLayout) mContentView.findViewById(R.id.layout_sound_mode);
        mMusicLayout = (RelativeLayout) mContentView.findViewById(R.id.layout_music_mode);
        // The arguments bundle must exist; a missing "mode" key yields 0.
        mMode = getArguments().getInt("mode");
        // The host must be OrionCommandBuildActivity, or this cast fails.
        mActivity = (OrionCommandBuildActivity) getActivity();
        // The next button lives in the activity's layout, not in this fragment's view.
        mNext = getActivity().findViewById(R.id.tv_next);
        mNext.setVisibility(View.VISIBLE);
        mNext.setText(R.string.orion_sdk_command_build_command);
        // Next starts disabled; the interface may still be null here if it is set after the view
        // is created.
        if(mCommandBuildInterface != null) {
            mCommandBuildInterface.setNextStatus(false);
        }
        mNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startCheckResourceTask();
            }
        });
        // The button stays unclickable until onDoneHandle finds the selected line complete;
        // onPause saves this flag into mNextStatus.
        mNext.setClickable(false);
        initPublicPartView();
        setCommandBuildStepUI(mMode);
        mRequestError.setOnViewListener(new RequestErrorView.OnViewListener() {


            @Override
            public void onDone(String input) {
                onDoneHandle(input);
            }

            @Override
            public void onChange(boolean hasChenged) {
            }
        });
        mRequestError.setMode(3);
        mActivity.handleSoftKeyboardPop(mRequestError);

        // When the keyboard closes, the pop-up is hidden, the chosen field's border is reset, and
        // the activity's header hint and next row reappear. When it opens, only the next row is
        // hidden.
        KeyboardVisibilityEvent.setEventListener(getActivity(), new KeyboardVisibilityEventListener() {
            @Override
            public void onVisibilityChanged(boolean isOpen) {
                if(isOpen) {
                    mActivity.setLayoutNextVisible(View.GONE);
                }
                else {
                    mRequestError.setVisibility(View.GONE);
                    changeInputFrameStatus();
                    mActivity.setHeadHintVisible(View.VISIBLE);
                    mActivity.setLayoutNextVisible(View.VISIBLE);
                }
            }
        });

    }

    protected void initBackFillData() {
        // Called from onStart to restore the next status saved before the fragment was paused.
        initCheck();
    }

    private void initCheck() {
        // The restore happens only after a line has been focused and the mode is non-zero; on a
        // first start mLineNun is 0, so nothing is sent.
        if(mLineNun > 0 && mMode > 0) {
            if(mCommandBuildInterface != null) {
                mCommandBuildInterface.setNextStatus(mNextStatus);
            }
        }
    }

    private void initPublicPartView() {
        // Looks up the four lines' views and links each field to its checkbox, so focus and check
        // state stay in step.
        mCheckBox1 = (CheckBox) mMusicLayout.findViewById(R.id.cb_line1);
        mCheckBox2 = (CheckBox) mMusicLayout.findViewById(R.id.cb_line2);
        mCheckBox3 = (CheckBox) mMusicLayout.findViewById(R.id.cb_line3);
        mCheckBox4 = (CheckBox) mMusicLayout.findViewById(R.id.cb_line4);
        mCheckBox = mCheckBox1;

        mMiniHint1 = (TextView) mMusicLayout.findViewById(R.id.tv_line1_mini_hint);
        mMiniHint2 = (TextView) mMusicLayout.findViewById(R.id.tv_line2_mini_hint);
        mMiniHint3 = (TextView) mMusicLayout.findViewById(R.id.tv_line3_mini_hint);
        mMiniHint4 = (TextView) mMusicLayout.findViewById(R.id.tv_line4_mini_hint);

        mLine1Input1 = (EditText) mMusicLayout.findViewById(R.id.et_line1_input1);
        mLine2Input1 = (EditText) mMusicLayout.findViewById(R.id.et_line2_input1);
        mLine3Input1 = (EditText) mMusicLayout.findViewById(R.id.et_line3_input1);
        mLine3Input2 = (EditText) mMusicLayout.findViewById(R.id.et_line3_input2);
        mLine4Input1 = (EditText) mMusicLayout.findViewById(R.id.et_line4_input1);

        mEditText = mLine1Input1;
        //初始化各行
        mLayoutLine1 = (RelativeLayout) mContentView.findViewById(R.id.layout_line1);
        mLayoutLine2 = (RelativeLayout) mContentView.findViewById(R.id.layout_line2);
        mLayoutLine3 = (RelativeLayout) mContentView.findViewById(R.id.layout_line3);
        mLayoutLine4 = (RelativeLayout) mContentView.findViewById(R.id.layout_line4);
        // Tapping anywhere on a row focuses its first field, and the focus listener then selects
        // the whole line.
        mLayoutLine1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mLine1Input1.requestFocus();
            }
        });
        mLayoutLine2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mLine2Input1.requestFocus();
            }
        });
        mLayoutLine3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mLine3Input1.requestFocus();
            }
        });
        mLayoutLine4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mLine4Input1.requestFocus();
            }
        });
        //给EditText和CheckBox设置相关监听事件
        setInputOnFocusChangeListener(mLine1Input1, mCheckBox1, 1, mLayoutLine1);
        setInputOnFocusChangeListener(mLine2Input1, mCheckBox2, 2, mLayoutLine2);
        setInputOnFocusChangeListener(mLine3Input1, mCheckBox3, 3, mLayoutLine3);
        setInputOnFocusChangeListener(mLine3Input2, mCheckBox3, 3, mLayoutLine3);
        setInputOnFocusChangeListener(mLine4Input1, mCheckBox4, 4, mLayoutLine4);
        setChckBoxOnCheckedChangeListener(mCheckBox1, mLine1Input1, null, mLayoutLine1);
        setChckBoxOnCheckedChangeListener(mCheckBox2, mLine2Input1, null, mLayoutLine2);
        setChckBoxOnCheckedChangeListener(mCheckBox3, mLine3Input1, mLine3Input2, mLayoutLine3);
        setChckBoxOnCheckedChangeListener(mCheckBox4, mLine4Input1, mLine4Input2, mLayoutLine4);

    }

    protected void setMiniHintText(String hint1, String hint2, String hint3) {
        mMiniHint1.setText(Html.fromHtml(hint1));
        mMiniHint2.setText(Html.fromHtml(hint2));
        mMiniHint3.setText(Html.fromHtml(hint3));
    }

    protected void setMiniHintText(String hint1, String hint2, String hint3, String hint4) {
        mMiniHint1.setText(Html.fromHtml(hint1));
        mMiniHint2.setText(Html.fromHtml(hint2));
        mMiniHint3.setText(Html.fromHtml(hint3));
        mMiniHint4.setText(Html.fromHtml(hint4));
    }

    protected void setInputHintText(String input1, String input2, String input3) {
        mLine1Input1.setHint(input1);
        mLine2Input1.setHint(input2);
        mLine3Input1.setHint(input3);
    }

    protected void setInputHintText(String input1, String input2, String input3, String input4, String input5) {
        mLine1Input1.setHint(input1);
        mLine2Input1.setHint(input2);
        mLine3Input1.setHint(input3);
        mLine3Input2.setHint(input4);
        mLine4Input1.setHint(input5);
    }

    protected void setInputHintText(String input1, String input2, String input3, String input4, String input5, String input6) {
        mLine1Input1.setHint(input1);
        mLine2Input1.setHint(input2);
        mLine3Input1.setHint(input3);
        mLine3Input2.setHint(input4);
        mLine4Input1.setHint(input5);
        mLine4Input2.setHint(input6);
    }

    /**
     * 设置每行checkBox对应的checkBox的选中状态
     *
     * @param checkBox   当前有焦点的CheckBox
     * @param editText1  当前需要设置为有焦点的EditText
     * @param editText2  特殊行可能的第二个EditText
     * @param layoutline 当前行的布局
     */
    protected void setChckBoxOnCheckedChangeListener(final CheckBox checkBox,
                                                     final EditText editText1,
                                                     final EditText editText2,
                                                     final RelativeLayout layoutline) {
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Fields of a checked line get dark text; fields of an unchecked line get faded
                // text.
                changeLineTextStatus(b, editText1, editText2);
                if (b) {
                    // Re-sets the old box; if it is this same box, setting true changes nothing.
                    // If the old box was checked, unchecking it runs this listener for that box
                    // with false, and that call resets mLayout's background while mLayout still
                    // points to the old row.
                    mCheckBox.setChecked(mCheckBox == checkBox ? true : false);
                    mCheckBox = checkBox;
                    mLayout = layoutline;
                    mLayout.setBackgroundResource(R.drawable.orion_sdk_bg_command_selector);
                    // Enables next only if the first field has text. For two-field lines, the
                    // statement below overrides this with a check of both fields.
                    mCommandBuildInterface.setNextStatus(editText1.getText().length() > 0 ? true : false);
                    mResourceCheckWord = editText1.getText().length() > 0 ? editText1.getText().toString() : "";
                    if(editText2 != null) {
                        mCommandBuildInterface.setNextStatus(editText1.length() > 0 && editText2.length() > 0 ? true : false);
                        mResourceCheckWord += editText2.getText().length() > 0 ? editText2.getText().toString() : "";
                    }
                    if (!(editText2 != null && editText2.isFocused()) && editText1 != null) {
                        editText1.requestFocus();
                    }
                } else {
                    // Resets the row background held in mLayout, disables next and restores the
                    // border of the current mEditText.
                    mLayout.setBackgroundResource(R.drawable.orion_sdk_btn_write);
                    mCommandBuildInterface.setNextStatus(false);
                    changeInputFrameStatus();
                }
            }
        });
    }

    /**
     * 行内输入框文字颜色的改变
     *
     * @param value      radio当前选中的值，用来定状态
     * @param editText1  当前需要设置为有焦点的EditText
     * @param editText2  特殊行可能的第二个EditText
     */
    private void changeLineTextStatus(boolean value, EditText editText1, EditText editText2) {
        editText1.setTextColor(value ?
                ContextCompat.getColor(getActivity(), R.color.orion_sdk_text_black)
                :
                ContextCompat.getColor(getActivity(), R.color.orion_sdk_black_30));
        if (editText2 != null) {
            editText2.setTextColor(value ?
                    ContextCompat.getColor(getActivity(), R.color.orion_sdk_text_black)
                    :
                    ContextCompat.getColor(getActivity(), R.color.orion_sdk_black_30));
        }
    }

    /**
     * 设置选中行输入框的样式
     *
     * @param checkBox 点击的check框
     * @param et       当前输入框
     */
    private void setSelectStyle(CheckBox checkBox, EditText et) {
        // Unchecking the old box runs its check listener with false, which fades its text and
        // disables next until this line's box is checked below.
        if (mCheckBox != checkBox) {
            mCheckBox.setChecked(false);
        }
        if (mEditText != et) {
            //移除上一个输入框的编辑状态,并改变上一个输入框的背景
            changeInputFrameStatus();
        }
        mCheckBox = checkBox;
        mEditText = et;
        // The theme's picked-border drawable immediately replaces the resource background. The
        // transparent bottom line replaces the underline that changeInputFrameStatus draws.
        mEditText.setBackgroundResource(R.drawable.orion_sdk_bg_ai_word);
        mEditText.setBackgroundDrawable(AttrUtils.getDrawableAttr(getActivity(),
                R.attr.orion_sdk_custom_picked_content_border_drawable));
        Drawable drawable = getResources().getDrawable(R.drawable.orion_sdk_line_one_px_trans);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mEditText.setCompoundDrawables(null, null, null, drawable);
        mEditText.setTextColor(ContextCompat.getColor(getActivity(), R.color.orion_sdk_text_black));
        // Shows the pop-up and hides the activity's header hint and next row while editing.
        mRequestError.setVisibility(View.VISIBLE);
        // If the box was not already checked, this runs its check listener with true, which
        // records mLayout, sets next from the field text and requests focus.
        mCheckBox.setChecked(true);
        mActivity.setHeadHintVisible(View.GONE);
        mActivity.setLayoutNextVisible(View.GONE);
        mRequestError.getEditText().setInputType(InputType.TYPE_CLASS_TEXT);
        if (mEditText == mLine3Input2 && mMode == 2) {
            mRequestError.getEditText().setRawInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        } else if (mMode == 3 && (mEditText == mLine2Input1 || mEditText == mLine3Input1)) {
            mRequestError.getEditText().setRawInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        } else {
            mRequestError.getEditText().setRawInputType(InputType.TYPE_CLASS_TEXT);
        }
        mRequestError.setFocus();
        // The pop-up starts with the field's text and the cursor at the end. For an empty field,
        // the pop-up is cleared and shows the field's hint instead.
        if(!TextUtils.isEmpty(mEditText.getText())){
            String content = mEditText.getText().toString();
            mRequestError.setText(content);
            mRequestError.setSelection(content.length());
        }else{
            if (mRequestError.getText().length() > 0) {
                mRequestError.setText("");
            }
            mRequestError.setTextHint(mEditText.getHint());
        }

    }

    /**
     * 输入框状态还原
     */
    private void changeInputFrameStatus() {
        // There is nothing to reset before a field has been assigned.
        if(mEditText == null) {
            return;
        }
        // getActivity and getResources need the fragment to be attached, so a detached fragment
        // skips the reset.
        if (isAdded()) {
            mEditText.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.orion_sdk_transparent));
            // The field goes back to a transparent background with a one-pixel underline.
            // setBounds is needed because setCompoundDrawables draws with the drawable's bounds as
            // given.
            Drawable drawable = getResources().getDrawable(R.drawable.orion_sdk_line_one_px);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mEditText.setCompoundDrawables(null, null, null, drawable);
        }
    }

    /**
     * 监听输入框的焦点状态，将状态同步给CheckBox
     *
     * @param editText 当前输入框
     * @param checkBox 对应的CheckBox
     * @param lineNun  输入框所在的行号
     * @param layout   输入框所在行的布局
     */
    protected void setInputOnFocusChangeListener(final EditText editText, final CheckBox checkBox, final int lineNun, final RelativeLayout layout) {
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Only gaining focus is handled; losing focus leaves the line selected.
                if (b) {
                    setSelectStyle(checkBox, editText);
                    mLineNun = lineNun;
                    if(mLineNun == LINE_NUM_FOUR || mLineNun == LINE_NUM_THREE) {
                        mScroview.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mScroview.scrollTo(0, layout.getTop());
                            }
                        }, 300);
                    }
                }
            }
        });
    }

    protected void setCommandBuildStepUI(int mode) {
        // Sets domain and intent for the mode, and shows the step-three picture if the build
        // interface is already set.
        setModeData(mode);
        if(mCommandBuildInterface != null) {
            mCommandBuildInterface.setStepNumPick(R.drawable.orion_sdk_command_pic_3_3);
        }
    }

    private void setModeData(int mode) {
        // A mode past the end of domainData leaves domain and intent unset. intentData is indexed
        // with the same mode without its own bounds check.
        if(mode >= OrionCommandParamsUtil.domainData.length) {
            return;
        }
        mCommandBean.setDomain(OrionCommandParamsUtil.domainData[mode]);
        mCommandBean.setIntent(OrionCommandParamsUtil.intentData[mode]);
    }

    private void onDoneHandle(String input) {
        // Called when the pop-up reports finished input; empty input is ignored, so the field and
        // the next state stay unchanged.
        if (TextUtils.isEmpty(input)) {
            return;
        }
        mEditText.setText(input);
        boolean nextStatus = true;
        if (mLineNun == LINE_NUM_THREE) {
            if (mMode == 3) {
                nextStatus = mLine3Input1.length() > 0;
            } else {
                nextStatus = mLine3Input1.length() > 0 && mLine3Input2.length() > 0;
            }
        } else if (mLineNun == LINE_NUM_FOUR) {
            if (mMode == 2) {
                nextStatus = mLine4Input1.length() > 0 && mLine4Input2.length() > 0;
            } else {
                nextStatus = mLine4Input1.length() > 0;
            }
        }

        if(mCommandBuildInterface != null) {
            mCommandBuildInterface.setNextStatus(nextStatus);
        }
        // This clickable flag is what onPause saves into mNextStatus.
        mNext.setClickable(nextStatus);
        changeInputFrameStatus();
        // Hiding the keyboard lets the visibility listener close the pop-up and bring the next row
        // back.
        UIUtil.hideKeyboard(getActivity());
    }

    private void getRequestParams() {
        // Starts from an all-empty slot map, so values from an earlier attempt or another line
        // don't linger.
        initMusicMap();
        String word;
        // Mode 0 takes its text from mSayInput and stores it under musicData[4]. Every other mode
        // derives both slots and text from the checked lines.
        if(mMode == 0) {
            word = mSayInput.getText().toString();
            musicMap.put(OrionCommandParamsUtil.musicData[4], word);
        }
        else {
            word = musicRadioParamsHandle();
        }
        mCommandBean.setSlots(musicMap);
        mCommandBean.setText(word);
        mCommandTotalBean.setCommand_text(mActivity.getCommandWord());
        mCommandTotalBean.setIs_example(mActivity.getIsExample());
        // UPDATE_TASK is the update path. The id comes from the command info when present,
        // otherwise from getCommandId.
        if(mActivity.getCommandTaskType() == OrionCommandParamsUtil.UPDATE_TASK) {
            mCommandTotalBean.setCommand_id(mActivity.getCommandInfo() != null ? mActivity.getCommandInfo().getCommand_id() : mActivity.getCommandId());
        }
        // The action bean is attached after command text, example flag and, for updates, the id
        // are set.
        mCommandTotalBean.setAction(mCommandBean);
    }

    private void initMusicMap() {
        // clear() before the refill also drops any key that is not in musicData; duplicate keys in
        // musicData simply overwrite each other.
        if(musicMap.size() > 0) {
            musicMap.clear();
        }
        for(int i = 0; i < OrionCommandParamsUtil.musicData.length; i++) {
            musicMap.put(OrionCommandParamsUtil.musicData[i], "");
        }
    }

    private String musicRadioParamsHandle() {
        // Lines are tested in order 1 to 4, and each checked line overwrites word, so with several
        // checked the last one wins. With none checked, the result is an empty string.
        String play = getString(R.string.orion_sdk_command_play_text);
        String de = getString(R.string.orion_sdk_de);
        String music = getString(R.string.orion_sdk_music);
        String record = getString(R.string.orion_sdk_command_sound_program);
        String commentary = getString(R.string.orion_sdk_command_commentaries);
        String word = "";
        if(mCheckBox1.isChecked()) {
            String word1 = mLine1Input1.getText().toString();
            if(mMode == 1) {
                musicMap.put(OrionCommandParamsUtil.musicData[0], word1);
                word = play + word1 + de + music;
            }
            else if(mMode == 2) {
                musicMap.put(OrionCommandParamsUtil.musicData[1], word1);
                word = play + word1 + record;
            }
            else if(mMode == 3) {
                musicMap.put(OrionCommandParamsUtil.musicData[7], word1);
                word = play + word1;
            }
        }
        if(mCheckBox2.isChecked()) {
            String word2 = mLine2Input1.getText().toString();
            if(mMode == 1) {
                musicMap.put(OrionCommandParamsUtil.musicData[2], word2);
                word = play + word2;
            }
            else if(mMode == 2) {
                musicMap.put(OrionCommandParamsUtil.musicData[6], word2);
                word = play + word2 + record;
            }
            else if(mMode == 3){
                musicMap.put(OrionCommandParamsUtil.musicData[8], word2);
                word = play + "FM" + word2;
            }
        }
        if(mCheckBox3.isChecked()) {
            String word3 = mLine3Input1.getText().toString();
            // word is set for every mode first. Mode 3 replaces it below with play + "AM" + the
            // first field and ignores the second, so 603 gives play + "AM603".
            String word4 = mLine3Input2 != null ? mLine3Input2.getText().toString() : "";
            word = play + word3 + de + word4;
            if(mMode == 1) {
                musicMap.put(OrionCommandParamsUtil.musicData[0], word3);
                musicMap.put(OrionCommandParamsUtil.musicData[2], word4);

            }
            else if(mMode == 2) {
                musicMap.put(OrionCommandParamsUtil.musicData[1], word3);
                musicMap.put(OrionCommandParamsUtil.musicData[3], word4);
            }
            else if(mMode == 3) {
                musicMap.put(OrionCommandParamsUtil.musicData[9], word3);
                word = play + "AM" + word3;
            }
        }
        if(mCheckBox4.isChecked()) {
            String word5 = mLine4Input1.getText().toString();
            if(mMode == 1) {
                musicMap.put(OrionCommandParamsUtil.musicData[5], word5);
                word = play + word5 + music;
            }
            else if(mMode == 2){
                String word6 = mLine4Input2.getText().toString();
                musicMap.put(OrionCommandParamsUtil.musicData[0], word5);
                musicMap.put(OrionCommandParamsUtil.musicData[1], word6);
                word = play + word5 + commentary + word6;
            }
        }
        return word;
    }


    @Override
    public void onStart() {
        super.onStart();
        // Re-applies the saved next status each time the fragment starts.
        initBackFillData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refills the pop-up from the selected field, so it matches the field after the fragment
        // returns.
        if(mEditText != null) {
            String content = mEditText.getText().toString();
            mRequestError.setText(content);
            mRequestError.setSelection(content.length());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saved for initCheck on the next start.
        mNextStatus = mNext.isClickable();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The keyboard is hidden only when the window's soft-input state bits are unspecified. The
        // resize bits set in onCreateView lie outside SOFT_INPUT_MASK_STATE and don't affect the
        // test.
        if((getActivity().getWindow().getAttributes().softInputMode & WindowManager.LayoutParams.SOFT_INPUT_MASK_STATE) == WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED){
            UIUtil.hideKeyboard(getActivity());
        }
    }


    public void setCommandBuildInterface(OrionCommandBuild commandBuildInterface) {
        // The checkbox listener calls the interface without a null check, so it must be set before
        // any box is checked.
        mCommandBuildInterface = commandBuildInterface;
    }

    private void startCheckResourceTask() {
        // Shows loading, builds the request from the current input and asks the server to check
        // the resource; only a true status goes on to create or update.
        mActivity.showLoading("");
        getRequestParams();
        OrionClient.getInstance().checkCommandResource(mActivity.getCommandWord(), mActivity.getIsExample(), mCommandBean, new JsonXYCallback<CommandCheckResponse>() {
            @Override
            public void onSucceed(CommandCheckResponse response) {
                if(response.isStatus()) {
                    startRequestTask(mActivity.getCommandTaskType());
                }
                else {
                    mActivity.showDialog(response.getText());
                }
                // Loading is dismissed as soon as the create or update request is sent, not when
                // that request answers.
                mActivity.dismissLoading();
            }

            @Override
            public void onFailed(int code, String msg) {
                responseFaild(code, msg);
            }
        });
    }

    /**
     * CREATE_TASK adds and UPDATE_TASK updates. Any other task type sends nothing.
     */
    private void startRequestTask(int taskType) {
        switch (taskType) {
            case OrionCommandParamsUtil.CREATE_TASK:
                addCommand();
                break;
            case OrionCommandParamsUtil.UPDATE_TASK:
                updateCommand();
                break;
        }
    }

    private void addCommand() {
        // Sends the command word, example flag and the bean built in getRequestParams; both
        // outcomes go through the shared handlers, tagged CREATE_TASK.
        OrionClient.getInstance().addCommand(mActivity.getCommandWord(), mActivity.getIsExample(), mCommandBean, new JsonXYCallback<CommandCreateResponse>() {
            @Override
            public void onSucceed(CommandCreateResponse response) {
                responseSuccessHandle(response, OrionCommandParamsUtil.CREATE_TASK);
            }

            @Override
            public void onFailed(int code, String msg) {
                responseFaild(code, msg);
            }
        });
    }

    private void updateCommand() {
        // The id comes from the command info when present, otherwise from getCommandId, the same
        // choice getRequestParams makes.
        OrionClient.getInstance().updateCommand(mActivity.getCommandInfo() != null ? mActivity.getCommandInfo().getCommand_id() : mActivity.getCommandId(), mActivity.getCommandWord(), mActivity.getIsExample(), mCommandBean, new JsonXYCallback<CommandCreateResponse>() {
            @Override
            public void onSucceed(CommandCreateResponse response) {
                responseSuccessHandle(response, OrionCommandParamsUtil.UPDATE_TASK);
            }

            @Override
            public void onFailed(int code, String msg) {
                responseFaild(code, msg);
            }
        });
    }

    private void responseSuccessHandle(CommandCreateResponse response, int mode) {
        // Acts only on a non-null response with a create or update flag set; otherwise no preview
        // opens.
        if(response != null && (response.isCreate_res() || response.isUpdate_res())) {
            // When an example becomes a command, that example id is marked in preferences and the
            // example counter drops by one, for example from 5 to 4.
            if(response.getIs_example() == 1 && mActivity.getCommandExampleId() != 0) {
                SpUtils.saveBoolean(OrionCommandParamsUtil.COMMAND_EXAMPLE_KEY + mActivity.getCommandExampleId(), true);
                int example_num = SpUtils.getInt(OrionCommandParamsUtil.COMMAND_NUM_KEY);
                SpUtils.saveInt(OrionCommandParamsUtil.COMMAND_NUM_KEY, example_num - 1);
            }
            Intent intent = new Intent(getActivity(), OrionCommandPreviewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString(OrionCommandParamsUtil.COMMAND_DISPLAY_STR_KEY, response.getDisplay_info());
            bundle.putString(OrionCommandParamsUtil.COMMAND_WORD_KEY, response.getCommand_text());
            // The preview opens with PREVIEW_MODE and the task type, CREATE_TASK or UPDATE_TASK,
            // passed through.
            bundle.putInt(OrionCommandParamsUtil.COMMAND_OPERATION_MODE, OrionCommandParamsUtil.PREVIEW_MODE);
            bundle.putInt(OrionCommandParamsUtil.COMMAND_NUM_KEY, mActivity.getCommandNum());
            bundle.putInt(OrionCommandParamsUtil.COMMAND_TASK_KEY, mode);
            intent.putExtras(bundle);
            startActivity(intent);
            String actionType = "2";
            String sceneTye = "1";
            // Reports "0" for create or "1" for update, the response's text fields, the selected
            // line number and two fixed type codes.
            CommandReport.report(mode == OrionCommandParamsUtil.CREATE_TASK ? "0" : "1", response.getCommand_text(), response.getIntent(), response.getText(), mLineNun, actionType, sceneTye);
        }
    }

    private void responseFaild(int code, String msg) {
        // The network toast shows when offline. Loading is always dismissed. The server message
        // shows for any code other than 500, so being offline with a non-500 code shows both
        // toasts.
        if(!NetUtil.isNetworkConnected()) {
            ToastUtils.showToast(R.string.orion_sdk_network_not_good);
        }
        mActivity.dismissLoading();
        if(code != 500) {
            ToastUtils.showToast(msg);
        }
    }
}
