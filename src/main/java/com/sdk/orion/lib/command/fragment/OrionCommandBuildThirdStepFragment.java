/*
 * Drives the third step of building a voice command: the user picks one of four phrase lines,
 * fills its inputs through a shared pop-up editor, and taps the host activity's next button to
 * submit. Focusing an input or checking a line's checkbox updates the shared selection state
 * (mCheckBox, mEditText, mLayout, mLineNun), so only one line stays selected and highlighted at a
 * time. When the pop-up editor reports done, the text is copied into the current input and the
 * next button is enabled once that line's required inputs are filled. Tapping next builds the slot
 * map and command text from the checked line and mode, and sends a resource check. If the check
 * passes, the code creates or updates the command on the server and opens the preview screen.
 */
package com.sdk.orion.lib.command.fragment;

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
import com.sdk.orion.lib.command.OrionCommandBuild;
import com.sdk.orion.lib.command.OrionCommandBuildActivity;
import com.sdk.orion.lib.command.OrionCommandPreviewActivity;
import com.sdk.orion.lib.command.R;
import com.sdk.orion.lib.command.utils.OrionCommandParamsUtil;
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
 * 命令词Fragment 第三步
 */
public class OrionCommandBuildThirdStepFragment extends Fragment {

    /**
     * Line numbers stored in mLineNun. Lines three and four scroll into view when focused, and
     * they are the only lines whose completeness depends on more than one input.
     */
    protected static final int LINE_NUM_THREE = 3;
    protected static final int LINE_NUM_FOUR = 4;
    protected OrionCommandBuildActivity mActivity;
    protected TextView mNext;
    protected TextView mWho;
    /**
     * Read from the "mode" argument. It indexes domainData and intentData. Modes 1 to 3 choose the
     * slot keys and phrase templates in musicRadioParamsHandle, and mode 0 takes the text from
     * mSayInput instead.
     */
    protected int mMode;//模式
    protected EditText mSayInput;//情景空
    protected TextView mLine1Text;//第1行文案
    protected EditText mLine1Input1;//第一个输入框
    protected EditText mLine2Input1;//第二行第1个输入框
    protected EditText mLine3Input1;//第三行第1个输入框
    protected EditText mLine3Input2;//第三行第2个输入框
    protected EditText mLine4Input1;//第四行第1个的输入框
    protected EditText mLine4Input2;//第四行第2个的输入框
    /**
     * The input being edited. Its text is mirrored into the pop-up editor, and onDoneHandle writes
     * the result back into it. It starts as mLine1Input1.
     */
    protected EditText mEditText;//输入框
    protected ScrollView mScroview;
    protected TextView mMiniHint1;//第一行提示文字
    protected TextView mMiniHint2;
    protected TextView mMiniHint3;
    protected TextView mMiniHint4;
    protected TextView mLine4Text;//第四行第一个文字控件
    protected LinearLayout mSoundLayout;//音频布局
    protected RelativeLayout mMusicLayout;//音乐布局
    protected RelativeLayout mLayoutLine1;//第一行
    protected RelativeLayout mLayoutLine2;//第二行
    protected RelativeLayout mLayoutLine3;//第三行
    protected RelativeLayout mLayoutLine4;//第四行
    protected RelativeLayout mLayout;//被选中时的样式布局
    protected View mContentView;
    protected RequestErrorView mRequestError;
    /**
     * Set by the focus listener to the line of the last focused input, and stays 0 until one gets
     * focus. It is read by initCheck, onDoneHandle and the success report.
     */
    protected int mLineNun;//第几行
    protected CheckBox mCheckBox1;//多选框1
    protected CheckBox mCheckBox2;
    protected CheckBox mCheckBox3;
    protected CheckBox mCheckBox4;
    /**
     * The checkbox of the selected line. The checkbox listener and setSelectStyle uncheck the
     * previous box before replacing it, so normally only one box is checked.
     */
    protected CheckBox mCheckBox;//当前选择的多选框
    protected Slots.CommandUpdate mCommandTotalBean;
    protected CommandCUCBean mCommandBean;
    /**
     * Raw map from musicData keys to slot values. It is rebuilt with every key set to "" before
     * each request, so a value left from another line or mode is not sent.
     */
    protected Map musicMap;
    protected String mColorStr;//主题色
    /**
     * Captured from the next button's clickability in onPause and restored through initCheck in
     * onStart.
     */
    protected boolean mNextStatus;//切换时，保存按钮状态
    protected OrionCommandBuild mCommandBuildInterface;
    /**
     * The checked line's inputs joined together, rebuilt each time a checkbox becomes checked;
     * empty inputs add nothing.
     */
    protected String mResourceCheckWord;//使用资源检测命令词

    /**
     * Must run before initView, because setCommandBuildStepUI writes the domain and intent into
     * mCommandBean.
     */
    private void initData() {
        mCommandTotalBean = new Slots.CommandUpdate();
        mCommandBean = new CommandCUCBean();
        musicMap = new HashMap();
        initMusicMap();
    }

    /**
     * Clears the map, then adds every musicData entry with an empty value. Afterwards the map
     * holds only those keys, so if musicData has 10 distinct entries it holds 10.
     */
    private void initMusicMap() {
        if (musicMap.size() > 0) {
            musicMap.clear();
        }
        for (int j = 0; j < OrionCommandParamsUtil.musicData.length; j++) {
            musicMap.put(OrionCommandParamsUtil.musicData[j], "");
        }
    }

    /**
     * Stores the domain and intent for the mode and shows the step-three picture through the host
     * interface, if one is attached.
     */
    protected void setCommandBuildStepUI(int mode) {
        setModeData(mode);
        if (mCommandBuildInterface != null) {
            mCommandBuildInterface.setStepNumPick(R.drawable.orion_sdk_command_pic_3_3);
        }
    }

    /**
     * Restores the saved next-button state only after some input has been focused and the mode is
     * not 0. Otherwise the button keeps the disabled state that initView set.
     */
    private void initCheck() {
        if (mLineNun > 0 && mMode > 0) {
            if (mCommandBuildInterface != null) {
                mCommandBuildInterface.setNextStatus(mNextStatus);
            }
        }
    }

    protected void initBackFillData() {
        initCheck();//回显逻辑
    }

    /**
     * Precondition: the fragment is created with an arguments bundle; a bundle without "mode"
     * gives mode 0. The host activity must be an OrionCommandBuildActivity, or the cast fails.
     */
    protected void initView() {
        mRequestError = mContentView.findViewById(R.id.view_edit_container);
        mScroview = mContentView.findViewById(R.id.view_scroll);
        mSoundLayout = mContentView.findViewById(R.id.layout_sound_mode);//通用layout
        mMusicLayout = mContentView.findViewById(R.id.layout_music_mode);//音乐layout
        Bundle args = getArguments();
        mMode = args.getInt("mode");
        mActivity = (OrionCommandBuildActivity) getActivity();
        // The next button belongs to the host activity's layout, not this fragment's, so its text,
        // listener and state are set again here for this step.
        mNext = getActivity().findViewById(R.id.tv_next);
        mNext.setVisibility(View.VISIBLE);//下一步按钮控件
        mNext.setText(R.string.orion_sdk_command_build_command);//下一步按钮文案
        if (mCommandBuildInterface != null) {
            mCommandBuildInterface.setNextStatus(false);
        }
        mNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startCheckResourceTask();
            }
        });
        // Stays unclickable until onDoneHandle finds the current line complete.
        mNext.setClickable(false);//默认下一步置灰
        initPublicPartView();//初始化图文混排部分View
        setCommandBuildStepUI(mMode);
        mRequestError.setOnViewListener(new RequestErrorView.OnViewListener() {
            @Override
            public void onChange(boolean status) {

            }

            @Override
            public void onDone(String value) {
                //自定义弹层操作完成键
                onDoneHandle(value);
            }
        });
        mRequestError.setMode(3);
        mActivity.handleSoftKeyboardPop(mRequestError);
        // An open keyboard hides the activity's next row. A closed keyboard hides the pop-up
        // editor, removes the highlight frame from the current input, and shows the head hint and
        // next row again.
        KeyboardVisibilityEvent.setEventListener(getActivity(), new KeyboardVisibilityEventListener() {
            @Override
            public void onVisibilityChanged(boolean isOpen) {
                if (isOpen) {
                    mActivity.setLayoutNextVisible(View.GONE);
                    return;
                }
                mRequestError.setVisibility(View.GONE);
                changeInputFrameStatus();
                mActivity.setHeadHintVisible(View.VISIBLE);
                mActivity.setLayoutNextVisible(View.VISIBLE);
            }
        });
    }

    /**
     * A mode at or past domainData's length leaves the domain and intent unset. The same index is
     * then used to read intentData.
     */
    private void setModeData(int mode) {
        if (mode >= OrionCommandParamsUtil.domainData.length) {
            return;
        }
        mCommandBean.setDomain(OrionCommandParamsUtil.domainData[mode]);
        mCommandBean.setIntent(OrionCommandParamsUtil.intentData[mode]);
    }

    /**
     * Three-input variant that sets hints for the first input of lines one to three.
     */
    protected void setInputHintText(String text1, String text2, String text3) {
        mLine1Input1.setHint(text1);
        mLine2Input1.setHint(text2);
        mLine3Input1.setHint(text3);
    }

    /**
     * Five-input variant that also covers the second input of line three and the first of line
     * four.
     */
    protected void setInputHintText(String text1, String text2, String text3, String text4, String text5) {
        mLine1Input1.setHint(text1);
        mLine2Input1.setHint(text2);
        mLine3Input1.setHint(text3);
        mLine3Input2.setHint(text4);
        mLine4Input1.setHint(text5);
    }

    /**
     * Six-input variant that adds the second input of line four.
     */
    protected void setInputHintText(String text1, String text2, String text3, String text4, String text5, String text6) {
        mLine1Input1.setHint(text1);
        mLine2Input1.setHint(text2);
        mLine3Input1.setHint(text3);
        mLine3Input2.setHint(text4);
        mLine4Input1.setHint(text5);
        mLine4Input2.setHint(text6);
    }

    /**
     * 设置文字提示
     *
     * @param text1
     */
    protected void setMiniHintText(String text1, String text2, String text3) {
        // Hints go through Html.fromHtml, so they can carry markup such as colored spans.
        mMiniHint1.setText(Html.fromHtml(text1));
        mMiniHint2.setText(Html.fromHtml(text2));
        mMiniHint3.setText(Html.fromHtml(text3));
    }

    protected void setMiniHintText(String text1, String text2, String text3, String text4) {
        mMiniHint1.setText(Html.fromHtml(text1));
        mMiniHint2.setText(Html.fromHtml(text2));
        mMiniHint3.setText(Html.fromHtml(text3));
        mMiniHint4.setText(Html.fromHtml(text4));
    }


    //多选操作
    private void initPublicPartView() {
        mCheckBox1 = mMusicLayout.findViewById(R.id.cb_line1);
        mCheckBox2 = mMusicLayout.findViewById(R.id.cb_line2);
        mCheckBox3 = mMusicLayout.findViewById(R.id.cb_line3);
        mCheckBox4 = mMusicLayout.findViewById(R.id.cb_line4);
        mCheckBox = mCheckBox1;//默认为1
        mMiniHint1 = mMusicLayout.findViewById(R.id.tv_line1_mini_hint);
        mMiniHint2 = mMusicLayout.findViewById(R.id.tv_line2_mini_hint);
        mMiniHint3 = mMusicLayout.findViewById(R.id.tv_line3_mini_hint);
        mMiniHint4 = mMusicLayout.findViewById(R.id.tv_line4_mini_hint);
        /**
         * 第一行
         */
        mLine1Input1 = mMusicLayout.findViewById(R.id.et_line1_input1);
        /**
         * 第二行
         */
        mLine2Input1 = mMusicLayout.findViewById(R.id.et_line2_input1);
        /**
         * 第三行
         */
        mLine3Input1 = mMusicLayout.findViewById(R.id.et_line3_input1);
        mLine3Input2 = mMusicLayout.findViewById(R.id.et_line3_input2);
        /**
         * 第四行
         */
        mLine4Input1 = mMusicLayout.findViewById(R.id.et_line4_input1);
        mEditText = mLine1Input1;//默认为第1个
        mLayoutLine1 = mContentView.findViewById(R.id.layout_line1);
        mLayoutLine2 = mContentView.findViewById(R.id.layout_line2);
        mLayoutLine3 = mContentView.findViewById(R.id.layout_line3);
        mLayoutLine4 = mContentView.findViewById(R.id.layout_line4);

        // Tapping anywhere on a row focuses that row's first input, and the focus listener then
        // selects the row.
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

        // Both inputs of line three share checkbox three and line number 3, so focusing either one
        // selects the same line.
        setInputOnFocusChangeListener(mLine1Input1, mCheckBox1, 1, mLayoutLine1);
        setInputOnFocusChangeListener(mLine2Input1, mCheckBox2, 2, mLayoutLine2);
        setInputOnFocusChangeListener(mLine3Input1, mCheckBox3, LINE_NUM_THREE, mLayoutLine3);
        setInputOnFocusChangeListener(mLine3Input2, mCheckBox3, LINE_NUM_THREE, mLayoutLine3);
        setInputOnFocusChangeListener(mLine4Input1, mCheckBox4, LINE_NUM_FOUR, mLayoutLine4);

        // Lines one and two have one input each, so their second input is null. Lines three and
        // four pass a pair, and the checked-change listener then requires both to be filled.
        setChckBoxOnCheckedChangeListener(mCheckBox1, mLine1Input1, null, mLayoutLine1);
        setChckBoxOnCheckedChangeListener(mCheckBox2, mLine2Input1, null, mLayoutLine2);
        setChckBoxOnCheckedChangeListener(mCheckBox3, mLine3Input1, mLine3Input2, mLayoutLine3);
        setChckBoxOnCheckedChangeListener(mCheckBox4, mLine4Input1, mLine4Input2, mLayoutLine4);
    }

    /**
     * Only gaining focus has an effect. It selects the line's style, records the line number, and
     * for lines three and four scrolls the row to the top after a 300 ms delay, reading
     * layout.getTop() when the delayed task runs.
     */
    protected void setInputOnFocusChangeListener(EditText editText, final CheckBox checkBox, final int lineNun, final RelativeLayout layout) {
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    setSelectStyle(checkBox, editText);
                    mLineNun = lineNun;
                    if (lineNun == LINE_NUM_FOUR || lineNun == LINE_NUM_THREE) {//最后两行需要滑动到指定位置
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

    /**
     * 多选框选中状态变化监听事件
     *
     * @param checkBox
     * @param editText1
     * @param editText2
     * @param layoutline 修改样式的时候使用的layout
     */
    protected void setChckBoxOnCheckedChangeListener(final CheckBox checkBox, final EditText editText1, final EditText editText2, final RelativeLayout layoutline) {
        // When checked, the line takes over the selection and the next button reflects whether its
        // inputs are filled. When unchecked, it loses its highlight and disables next.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isCheck) {
                changeLineTextStatus(isCheck, editText1, editText2);
                if (isCheck) {
                    // Unchecking a different previous box fires that box's own listener through
                    // its else branch while mLayout still points at the previous row. For example,
                    // checking box 2 while box 1 is selected resets row one's background before
                    // mLayout becomes row two. If the box is the same one, it stays checked and
                    // nothing is fired.
                    mCheckBox.setChecked(mCheckBox == checkBox ? true : false);
                    mCheckBox = checkBox;
                    mLayout = layoutline;
                    mLayout.setBackgroundResource(R.drawable.orion_sdk_bg_command_selector);
                    // For two-input lines, the call inside the null check below overrides this
                    // one, so both inputs must be non-empty.
                    mCommandBuildInterface.setNextStatus(editText1.getText().length() > 0 ? true : false);
                    mResourceCheckWord = editText1.getText().length() > 0 ? editText1.getText().toString() : "";
                    if (editText2 != null) {
                        mCommandBuildInterface.setNextStatus(editText1.length() > 0 && editText2.length() > 0 ? true : false);
                        mResourceCheckWord += editText2.getText().length() > 0 ? editText2.getText().toString() : "";
                    }
                    // Keeps focus on the second input if the user tapped it; otherwise focus moves
                    // to the first input, which also runs the focus listener.
                    if (editText2 == null || !editText2.isFocused()) {
                        if (editText1 != null) {
                            editText1.requestFocus();
                        }
                    }
                } else {
                    // mLayout is the row of the last box that became checked; this is the row that
                    // loses its highlight.
                    mLayout.setBackgroundResource(R.drawable.orion_sdk_btn_write);
                    mCommandBuildInterface.setNextStatus(false);
                    changeInputFrameStatus();
                }
            }
        });
    }


    /**
     * 切换命令词选中状态
     *
     * @param isCheck
     * @param editText1
     * @param editText2
     */
    private void changeLineTextStatus(boolean isCheck, EditText editText1, EditText editText2) {
        // Full black for the checked line and 30% black for an unchecked one, applied to both
        // inputs of a pair.
        editText1.setTextColor(isCheck ? ContextCompat.getColor(getActivity(), R.color.orion_sdk_text_black) : ContextCompat.getColor(getActivity(), R.color.orion_sdk_black_30));
        if (editText2 != null) {
            editText2.setTextColor(isCheck ? ContextCompat.getColor(getActivity(), R.color.orion_sdk_text_black) : ContextCompat.getColor(getActivity(), R.color.orion_sdk_black_30));
        }
    }


    /**
     * 获取对应模式对应的数据
     *
     * @return
     */
    private String musicRadioParamsHandle() {
        String commandWord = "";
        if (mCheckBox1.isChecked()) {
            String line1Input1 = mLine1Input1.getText().toString();
            if (mMode == 1) {
                musicMap.put(OrionCommandParamsUtil.musicData[0], line1Input1);
                commandWord = "播放" + line1Input1 + "的歌曲";
            } else if (mMode == 2) {
                musicMap.put(OrionCommandParamsUtil.musicData[1], line1Input1);
                commandWord = "播放" + line1Input1 + "有声节目";
            } else if (mMode == 3) {
                musicMap.put(OrionCommandParamsUtil.musicData[7], line1Input1);
                commandWord = "播放" + line1Input1;
            }
        }

        if (mCheckBox2.isChecked()) {
            String line2Input1 = mLine2Input1.getText().toString();
            if (mMode == 1) {
                musicMap.put(OrionCommandParamsUtil.musicData[2], line2Input1);
                commandWord = "播放" + line2Input1;
            } else if (mMode == 2) {
                musicMap.put(OrionCommandParamsUtil.musicData[6], line2Input1);
                commandWord = "播放" + line2Input1 + "有声节目";
            } else if (mMode == 3) {
                musicMap.put(OrionCommandParamsUtil.musicData[8], line2Input1);
                commandWord = "播放FM" + line2Input1;
            }
        }

        // Line three builds its "播放…的…" template first. Modes 1 and 2 keep it with two slots,
        // while mode 3 replaces it with an AM phrase using only the first input.
        if (mCheckBox3.isChecked()) {
            String text1 = mLine3Input1.getText().toString();
            String text2 = "";
            if (mLine3Input2 != null) {
                text2 = mLine3Input2.getText().toString();
            }
            commandWord = "播放" + text1 + "的" + text2;
            if (mMode == 1) {
                musicMap.put(OrionCommandParamsUtil.musicData[0], text1);
                musicMap.put(OrionCommandParamsUtil.musicData[2], text2);
            } else if (mMode == 2) {
                musicMap.put(OrionCommandParamsUtil.musicData[1], text1);
                musicMap.put(OrionCommandParamsUtil.musicData[3], text2);
            } else if (mMode == 3) {
                musicMap.put(OrionCommandParamsUtil.musicData[9], text1);
                commandWord = "播放AM" + text1;
            }
        }

        // Line four has templates for modes 1 and 2 only. In any other mode commandWord keeps
        // whatever earlier checks set.
        if (mCheckBox4.isChecked()) {
            String line4Input1 = mLine4Input1.getText().toString();

            if (mMode == 2) {
                String line4Input2 = mLine4Input2.getText().toString();
                musicMap.put(OrionCommandParamsUtil.musicData[0], line4Input1);
                musicMap.put(OrionCommandParamsUtil.musicData[1], line4Input2);
                commandWord = "播放" + line4Input1 + "解说的" + line4Input2;
            } else if (mMode == 1) {
                musicMap.put(OrionCommandParamsUtil.musicData[5], line4Input1);
                commandWord = "播放" + line4Input1 + "歌曲";
            }
        }
        return commandWord;
    }

    /**
     * Refills the pop-up editor from the current input and puts the cursor at the end, so a
     * resumed screen shows the text being edited.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mEditText != null) {
            String text = mEditText.getText().toString();
            mRequestError.setText(text);
            mRequestError.setSelection(text.length());
        }
    }

    /**
     * 设置获取焦点后的样式
     *
     * @param checkBox
     * @param editText
     */
    private void setSelectStyle(CheckBox checkBox, EditText editText) {
        // Unchecking the previous box runs its listener, which clears the previous row's
        // highlight. The old input's frame is reset before mEditText changes, because
        // changeInputFrameStatus acts on whichever input mEditText holds.
        if (mCheckBox != checkBox) {
            mCheckBox.setChecked(false);
        }
        if (mEditText != editText) {
            changeInputFrameStatus();
        }
        mCheckBox = checkBox;
        mEditText = editText;
        mEditText.setBackgroundResource(R.drawable.orion_sdk_bg_ai_word);//输入框
        // Replaces the background set just above with the drawable from the theme attribute.
        mEditText.setBackgroundDrawable(AttrUtils.getDrawableAttr(getActivity(), R.attr.orion_sdk_custom_picked_content_border_drawable));
        //给mEditText设置drawable
        Drawable drawable = getResources().getDrawable(R.drawable.orion_sdk_line_one_px_trans);
        // setCompoundDrawables draws using the drawable's own bounds, which start empty, so the
        // bounds are set to the intrinsic minimum size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mEditText.setCompoundDrawables(null, null, null, drawable);
        mEditText.setTextColor(ContextCompat.getColor(getActivity(), R.color.orion_sdk_text_black));
        mRequestError.setVisibility(View.VISIBLE);
        mCheckBox.setChecked(true);
        mActivity.setHeadHintVisible(View.GONE);
        mActivity.setLayoutNextVisible(View.GONE);
        // Resets the editor to plain text, then narrows it to decimal numbers for mode 2's second
        // line-three input and for mode 3's line-two and first line-three inputs.
        mRequestError.getEditText().setInputType(InputType.TYPE_CLASS_TEXT);
        if (mEditText == mLine3Input2 && mMode == 2) {
            mRequestError.getEditText().setRawInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        } else if (mMode == 3 && (mEditText == mLine2Input1 || mEditText == mLine3Input1)) {
            mRequestError.getEditText().setRawInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        } else {
            mRequestError.getEditText().setRawInputType(InputType.TYPE_CLASS_TEXT);
        }
        mRequestError.setFocus();
        // Shows the input's existing text with the cursor at the end; an empty input clears the
        // editor and shows the input's hint instead.
        if (!TextUtils.isEmpty(mEditText.getText())) {
            String text = mEditText.getText().toString();
            mRequestError.setText(text);
            mRequestError.setSelection(text.length());
        } else {
            if (mRequestError.getText().length() > 0) {
                mRequestError.setText("");
            }
            mRequestError.setTextHint(mEditText.getHint());
        }
    }


    /**
     * 取消选中后，恢复默认样式，真实框
     */
    private void changeInputFrameStatus() {
        // Does nothing before any input is selected. The isAdded check skips getActivity and
        // getResources calls that need an attached fragment.
        if (mEditText == null) {
            return;
        }
        if (isAdded()) {
            mEditText.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.orion_sdk_transparent));//输入框取消边框
            Drawable drawable = getResources().getDrawable(R.drawable.orion_sdk_line_one_px);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mEditText.setCompoundDrawables(null, null, null, drawable);
        }
    }

    /**
     * Returns the view inflated in onCreateView rather than the one the framework stores.
     */
    @Nullable
    @Override
    public View getView() {
        return mContentView;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Order matters: initData creates the beans that initView fills, and initView needs
        // mContentView already inflated.
        mContentView = inflater.inflate(R.layout.orion_sdk_layout_command_third_step, container, false);
        mColorStr = AttrUtils.getColorStringAttr(getActivity(), R.attr.orion_sdk_custom_indicator_color);
        initData();
        initView();
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return mContentView;
    }


    public void setCommandBuildInterface(OrionCommandBuild commandBuildInterface) {
        mCommandBuildInterface = commandBuildInterface;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The button's clickability is the saved state, because onDoneHandle sets it alongside the
        // host's next status.
        mNextStatus = mNext.isClickable();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Hides the keyboard only when the window's soft-input state bits are unspecified.
        if ((getActivity().getWindow().getAttributes().softInputMode & WindowManager.LayoutParams.SOFT_INPUT_MASK_STATE) == WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED) {
            UIUtil.hideKeyboard(getActivity());
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // Runs every time the fragment starts, so the saved next-button state is reapplied after
        // returning from another screen.
        initBackFillData();
    }

    //-----------------请求接口------------------

    /**
     * 开始检测资源
     */

    private void startCheckResourceTask() {
        // The parameters are built before the check because the check sends mCommandBean. The
        // loading indicator is dismissed after the check even if the create or update request it
        // starts is still pending.
        mActivity.showLoading("");
        getRequestParams();
        OrionClient.getInstance().checkCommandResource(mActivity.getCommandWord(), mActivity.getIsExample(), mCommandBean, new JsonXYCallback<CommandCheckResponse>() {
            @Override
            public void onSucceed(CommandCheckResponse response) {
                if (response.isStatus()) {
                    startRequestTask(mActivity.getCommandTaskType());
                } else {
                    mActivity.showDialog(response.getText());
                }
                mActivity.dismissLoading();
            }

            @Override
            public void onFailed(int errorCode, String message) {
                responseFaild(errorCode, message);
            }
        });
    }

    /**
     * 开始请求服务器数据
     *
     * @param type
     */
    private void startRequestTask(int type) {
        // CREATE_TASK adds a command and UPDATE_TASK updates one. Any other type sends nothing.
        switch (type) {
            case OrionCommandParamsUtil.CREATE_TASK:
                addCommand();
                break;
            case OrionCommandParamsUtil.UPDATE_TASK:
                updateCommand();
                break;
            default:
                break;
        }
    }


    /**
     * 构造请求的参数
     */
    private void getRequestParams() {
        initMusicMap();
        String commandText = "";
        // Mode 0 sends mSayInput's text as the only slot value (musicData[4]). The other modes
        // take the slots and text from the checked line.
        if (mMode == 0) {
            commandText = mSayInput.getText().toString();
            musicMap.put(OrionCommandParamsUtil.musicData[4], commandText);
        } else {
            commandText = musicRadioParamsHandle();
        }
        mCommandBean.setSlots(musicMap);
        mCommandBean.setText(commandText);
        mCommandTotalBean.setCommand_text(mActivity.getCommandWord());
        mCommandTotalBean.setIs_example(mActivity.getIsExample());
        // A command id is sent only for an update (UPDATE_TASK). It comes from the command info
        // when present, else from getCommandId.
        if (mActivity.getCommandTaskType() == OrionCommandParamsUtil.UPDATE_TASK) {
            mCommandTotalBean.setCommand_id(mActivity.getCommandInfo() != null ? mActivity.getCommandInfo().getCommand_id() : mActivity.getCommandId());
        }
        mCommandTotalBean.setAction(mCommandBean);
    }


    /**
     * 添加命令词到服务器
     */
    private void addCommand() {
        OrionClient.getInstance().addCommand(mActivity.getCommandWord(), mActivity.getIsExample(), mCommandBean, new JsonXYCallback<CommandCreateResponse>() {
            @Override
            public void onSucceed(CommandCreateResponse response) {
                responseSuccessHandle(response, OrionCommandParamsUtil.CREATE_TASK);
            }

            @Override
            public void onFailed(int errorCode, String message) {
                responseFaild(errorCode, message);
            }
        });
    }

    /**
     * 成功的处理
     *
     * @param response
     */
    private void responseSuccessHandle(CommandCreateResponse response, int taskType) {
        // Shows the preview only when the server reports a successful create or update; otherwise
        // it shows the server's message in a dialog if the fragment is still attached.
        if (response == null) {
            return;
        }
        if (response.isCreate_res() || response.isUpdate_res()) {
            // For an example command with a known example id, the example's preference flag is set
            // and the stored command count drops by one. For example, a count of 5 becomes 4.
            if (response.getIs_example() == 1 && mActivity.getCommandExampleId() != 0) {
                SpUtils.saveBoolean(OrionCommandParamsUtil.COMMAND_EXAMPLE_KEY + mActivity.getCommandExampleId(), true);
                SpUtils.saveInt(OrionCommandParamsUtil.COMMAND_NUM_KEY, SpUtils.getInt(OrionCommandParamsUtil.COMMAND_NUM_KEY) - 1);
            }
            Intent intent = new Intent(getActivity(), OrionCommandPreviewActivity.class);
            Bundle bundle = new Bundle();
            // The preview receives the display info, command text, preview mode, command count and
            // task type.
            bundle.putString(OrionCommandParamsUtil.COMMAND_DISPLAY_STR_KEY, response.getDisplay_info());
            bundle.putString(OrionCommandParamsUtil.COMMAND_WORD_KEY, response.getCommand_text());
            bundle.putInt(OrionCommandParamsUtil.COMMAND_OPERATION_MODE, OrionCommandParamsUtil.PREVIEW_MODE);
            bundle.putInt(OrionCommandParamsUtil.COMMAND_NUM_KEY, mActivity.getCommandNum());
            bundle.putInt(OrionCommandParamsUtil.COMMAND_TASK_KEY, taskType);
            intent.putExtras(bundle);
            startActivity(intent);
            /**
             * 任务，提交命令词成功
             * */
            CommandReport.report(taskType == OrionCommandParamsUtil.CREATE_TASK ? "0" : "1",
                    response.getCommand_text(), response.getIntent(), response.getText(), mLineNun, "2", "1");
        } else {
            if (isAdded()) {
                mActivity.showDialog(response.getMsg());
            }
        }
    }

    //------------------更新服务端数据-----------------------------

    /**
     * 更新命令词
     */
    private void updateCommand() {
        // Uses the same id source as getRequestParams: the command info's id when present, else
        // getCommandId.
        OrionClient.getInstance().updateCommand(mActivity.getCommandInfo() != null ? mActivity.getCommandInfo().getCommand_id() : mActivity.getCommandId(), mActivity.getCommandWord(), mActivity.getIsExample(), mCommandBean, new JsonXYCallback<CommandCreateResponse>() {
            @Override
            public void onSucceed(CommandCreateResponse response) {
                responseSuccessHandle(response, OrionCommandParamsUtil.UPDATE_TASK);
            }

            @Override
            public void onFailed(int errorCode, String message) {
                responseFaild(errorCode, message);
            }
        });
    }


    /**
     * 请求失败的处理
     */
    private void responseFaild(int errorCode, String message) {
        // Warns about the network when it is down, always dismisses loading, and also shows the
        // server's message for every code except 500, so two toasts can appear.
        if (!NetUtil.isNetworkConnected()) {
            ToastUtils.showToast(R.string.orion_sdk_network_not_good);
        }
        mActivity.dismissLoading();
        if (errorCode != 500) {
            ToastUtils.showToast(message);
        }
    }

    /**
     * An empty value leaves the input and the button as they were. A non-empty value on line one
     * or two always enables next. Lines three and four need both inputs filled, except line three
     * in mode 3 and line four outside mode 2. Example: mode 1, line three with "A" in the first
     * input and the second empty gives false.
     */
    private void onDoneHandle(String value) {
        if (TextUtils.isEmpty(value)) {
            return;
        }
        mEditText.setText(value);
        boolean status = true;
        if (mLineNun == LINE_NUM_THREE) {
            if (mMode == 3) {
                status = mLine3Input1.length() > 0;
            } else {
                status = mLine3Input1.length() > 0 && mLine3Input2.length() > 0;
            }
        } else if (mLineNun == LINE_NUM_FOUR) {
            if (mMode == 2) {
                status = mLine4Input1.length() > 0 && mLine4Input2.length() > 0;
            } else {
                status = mLine4Input1.length() > 0;
            }
        }
        if (mCommandBuildInterface != null) {
            mCommandBuildInterface.setNextStatus(status);
        }
        // The button's clickability is set together with the host's status, so onPause saves the
        // same value.
        mNext.setClickable(status);
        changeInputFrameStatus();
        UIUtil.hideKeyboard(getActivity());
    }
}
