/*
 * A single-line text input row built entirely in code: a rounded background, a vertically centered
 * EditText and a confirm image on the right. A TextWatcher compares the current text with
 * mOriginText and drives a two-state machine (not edited / edited) through switchState, which
 * recolors the text, swaps the button icon, toggles its clickability and reports onChange to the
 * listener. Submitting by tapping the button or pressing the keyboard's Done key calls onDone with
 * the current text, but only while in the edited state. setMode clears the text and chooses the
 * hint, and in MODE_COMMAND_EDIT an inserted emoji is rolled back to the previous text.
 */
package com.sdk.orion.ui.baselibrary.widget.list.request;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sdk.orion.ui.baselibrary.R;
import com.sdk.orion.ui.baselibrary.config.OrionResConfig;
import com.sdk.orion.ui.baselibrary.utils.DimenUtils;
import com.sdk.orion.ui.baselibrary.utils.InputFilter;
import com.sdk.orion.ui.baselibrary.utils.ToastUtils;
import com.sdk.orion.ui.baselibrary.utils.keyboardvisibilityevent.util.UIUtil;

/**
 * recyclerView 个性化定制 视图
 */

public class RequestErrorView extends RelativeLayout {

    //正常 问询
    public static final int MODE_MORE=0;
    //修改语
    public static final int MODE_CORRECT=1;
    //自定义编辑
    public static final int MODE_EDIT=2;
    //自定义编辑
    public static final int MODE_COMMAND_EDIT=3;

    /**
     * Confirm button; it shows the active icon and is clickable only in the edited state.
     */
    private ImageView mRightBtn;

    private EditText mEditText;

    /**
     * Baseline text: afterTextChanged treats any non-empty text that differs from it as edited.
     */
    private String mOriginText = "";

    /**
     * Text as it was before the latest change, captured only in MODE_COMMAND_EDIT so that an emoji
     * insertion can be rolled back.
     */
    private String mInputTmp = "";

    private int maxLen = 20;

    //文本框的状态
    private static final int STATE_NOT_EDITED=0;
    //文本被修改
    private static final int STATE_EDITED=1;

    private OnViewListener mOnViewListener;

    /**
     * Changed only through switchState, so the button icon, clickability and text color stay in
     * step with it.
     */
    private int mCurState=STATE_NOT_EDITED;

    /**
     * Stays MODE_CORRECT until setMode is called.
     */
    private int mCurMode=MODE_CORRECT;

    public RequestErrorView(Context context) {
        super(context);
        initView();
    }


    public RequestErrorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public RequestErrorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    private void initView() {
        setBackgroundResource(R.drawable.orion_sdk_list_edit_container_bg);
        setAlpha(0.96F);
        setClickable(true);

        //设置背景
        ImageView backView = new ImageView(getContext());
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,DimenUtils.dp2px(32));
        params.setMargins(DimenUtils.dp2px(14),0,DimenUtils.dp2px(14),0);
        params.addRule(CENTER_VERTICAL);
        backView.setLayoutParams(params);
        backView.setBackgroundResource(R.drawable.orion_sdk_list_edit_bg);
        addView(backView);

        //设置右边 按钮
        mRightBtn = new ImageView(getContext());
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        rightParams.setMargins(0,0,DimenUtils.dp2px(17),0);
        rightParams.addRule(CENTER_VERTICAL);
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        mRightBtn.setLayoutParams(rightParams);
        mRightBtn.setContentDescription("inputEditRightBtn");
        mRightBtn.setImageResource(R.mipmap.orion_sdk_base_ic_enter_u);
        mRightBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is null-checked because setOnViewListener may not have been called
                // yet; the state check also stops unchanged or empty text from being submitted.
                if(mOnViewListener!=null && mCurState==STATE_EDITED){
                    mOnViewListener.onDone(getText());
                }
            }
        });
        // Starts disabled to match the initial STATE_NOT_EDITED.
        mRightBtn.setClickable(false);
        addView(mRightBtn);

        //设置中间 输入框
        mEditText = new EditText(getContext());
        LayoutParams editParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The 50dp right margin leaves room for the confirm button so the text does not run under
        // it.
        editParams.setMargins(DimenUtils.dp2px(28),0,DimenUtils.dp2px(50),0);
        editParams.addRule(CENTER_VERTICAL);
        mEditText.setLayoutParams(editParams);
        mEditText.setGravity(Gravity.CENTER_VERTICAL);
        mEditText.setTextSize(16);
        mEditText.setContentDescription("inputEditText");
        mEditText.setTextColor(Color.parseColor("#80000000"));
        mEditText.setBackgroundColor(Color.parseColor("#00FFFFFF"));
        mEditText.setSingleLine(true);
        mEditText.setHintTextColor(Color.parseColor("#4C000000"));
        // Makes the keyboard show a Done key, which the editor action listener below handles.
        mEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        mEditText.setFocusable(true);
        mEditText.setFocusableInTouchMode(true);

        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                //保存上一次的输入
                if(s!=null && mCurMode==MODE_COMMAND_EDIT){
                    // beforeTextChanged runs before the edit is applied, so this is the text
                    // before the insertion.
                    mInputTmp=s.toString();
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // before==0 means characters were inserted without replacing any, and start is the
                // index of the first new character; only that first character is tested, so
                // pasting "a" followed by an emoji checks only 'a'.
                if(mCurMode==MODE_COMMAND_EDIT && getText().length()!=0 && before==0){
                    //禁止输入表情
                    char t =s.charAt(start);
                    if(InputFilter.isEmojiCharacter(t)){
                        // Restores the pre-insertion text and puts the cursor at its end;
                        // setSelection also re-runs switchState for the restored length.
                        setText(mInputTmp);
                        setSelection(getText().length());
                        ToastUtils.showToast(R.string.orion_sdk_input_emojy_hint);
                    }
                }
            }


            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text always counts as not edited, even when it differs from mOriginText.
                if(!mOriginText.equals(editable.toString()) && getText().length()!=0){
                    switchState(STATE_EDITED);
                }else{
                    switchState(STATE_NOT_EDITED);
                }
            }
        });

        mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_DONE){
                    if(mOnViewListener!=null && mCurState==STATE_EDITED){
                        mOnViewListener.onDone(getText());
                    }
                }
                // Returning false leaves the action unconsumed, so the framework still runs its
                // default handling for Done.
                return false;
            }
        });

        addView(mEditText);
    }


    /**
     * 切换状态机
     */
    private void switchState(int state){
        // The early return means onChange fires only on real transitions, not on every keystroke.
        if(state==mCurState){
            return;
        }
        mCurState=state;
        if(mCurState==STATE_EDITED){
            mRightBtn.setImageResource(R.mipmap.orion_sdk_base_ic_enter_n);
            mRightBtn.setClickable(true);
            mEditText.setTextColor(Color.parseColor("#E6000000"));
        }else if(mCurState==STATE_NOT_EDITED){
            mRightBtn.setImageResource(R.mipmap.orion_sdk_base_ic_enter_u);
            mRightBtn.setClickable(false);
            mEditText.setTextColor(Color.parseColor("#80000000"));
        }
        if(mOnViewListener!=null){
            mOnViewListener.onChange(mCurState==STATE_EDITED);
        }
    }


    public EditText getEditText() {
        return mEditText;
    }


    public String getText(){
        return mEditText.getText().toString();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's height constraint and measures against a very large AT_MOST bound
        // so the row takes its content height; shifting right by 2 keeps the value inside the 30
        // bits MeasureSpec reserves for size, since the top two bits hold the mode.
        super.onMeasure(widthMeasureSpec,MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE>>2, MeasureSpec.AT_MOST));
    }


    public void setFocus(){
        mEditText.requestFocus();
        // Focus is requested first so the keyboard attaches to this EditText.
        UIUtil.showKeyboard(getContext(),mEditText);
    }

    public void setMode(int mode){
        // Clearing fires afterTextChanged under the old mode; the switchState call then forces the
        // not-edited state under the new one.
        mEditText.setText("");
        mCurMode=mode;
        switchState(STATE_NOT_EDITED);
        if(mode==MODE_MORE){
            mEditText.setHint(OrionResConfig.changeNameInRes(R.string.orion_sdk_request_hope));
        }else{
            mEditText.setHint("");
        }
    }



    public void setOnViewListener(@NonNull OnViewListener listener) {
        this.mOnViewListener = listener;
    }

    public void setText(String text) {
        // Null is ignored and the current text is kept.
        if(text==null){
            return;
        }
        mEditText.setText(text);
    }


    public void setSelection(int index){
        // An index of 0 or less only resets the state and does not move the cursor.
        if(index>0){
            switchState(STATE_EDITED);
            mEditText.setSelection(index);
        }else{
            switchState(STATE_NOT_EDITED);
        }

    }


    public void setTextHint(CharSequence hint){
        if(hint==null){
            return;
        }
        mEditText.setHint(hint);
    }


    public interface OnViewListener{
        /**
         * Called with true on entering the edited state and false on leaving it.
         */
        void onChange(boolean avalidate);
        void onDone(String orignText);
    }
}
