/*
 * A floating input bar that edits text on behalf of another EditText. Callers bind a source field
 * with setFocus(EditText) or setFocusAndInputTypeNumber, which copy its hint and text into an
 * internal EditText and open the keyboard. Each text change is compared with mOriginText to choose
 * a not-edited or edited state, and switchState restyles the arrow and text and reports the change
 * through OnViewListener.onChange. In the edited state the arrow or the keyboard's Done action
 * hands the text to onDone, and the arrow also writes it back into the bound field.
 */
package com.sdk.orion.lib.myalarm.widgets;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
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
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.sdk.orion.lib.myalarm.R;
import com.sdk.orion.ui.baselibrary.config.OrionResConfig;
import com.sdk.orion.ui.baselibrary.utils.DimenUtils;
import com.sdk.orion.ui.baselibrary.utils.keyboardvisibilityevent.util.UIUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OrionInputEditView extends RelativeLayout {

    /**
     * Modes understood by setMode, which picks the hint from them.
     */
    public static final int MODE_MORE = 0;
    public static final int MODE_CORRECT = 1;
    public static final int MODE_EDIT = 2;

    private Context mContext;
    private ImageView mRightBtn;
    private EditText mEditText;
    private EditText mTargetEditView; //绑定的输入源
    private OnViewListener mOnViewListener;
    private String mOriginText = "";
    /**
     * Starts as STATE_NOT_EDITED, matching the unclickable grey arrow set up in initRightBtn.
     */
    private int mCurState = 0;
    private static final int STATE_NOT_EDITED = 0;
    private static final int STATE_EDITED = 1;

    
    /**
     * Returning "" drops the whole inserted chunk and returning null keeps it unchanged, so
     * pasting a string with one matching character discards all of it, not just that character.
     * Text set through setText or copied from the bound field passes through this filter too.
     */
    InputFilter emojiFilter = new InputFilter() {
        Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]", Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
        
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            Matcher emojiMatcher = emoji.matcher(source);
            if (emojiMatcher.find()) {
                Toast.makeText(mContext, R.string.orion_sdk_alarm_not_support_face, 
                        Toast.LENGTH_SHORT).show();
                return "";
            }
            return null;
        }
    };

    public OrionInputEditView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public OrionInputEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public OrionInputEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    /**
     * The children are added in this order so the edit text is drawn above the background image
     * and the arrow.
     */
    private void initView() {
        setBackgroundResource(R.drawable.orion_sdk_list_edit_container_bg);
        setAlpha(0.96f);
        setClickable(true);
        initBackgroundIv();
        initRightBtn();
        initEditText();
    }

    /**
     * 初始化背景图
     */
    private void initBackgroundIv() {
        ImageView clIv = new ImageView(getContext());
        // The image is 32dp high with 14dp side margins, centred vertically behind the text.
        RelativeLayout.LayoutParams params = new LayoutParams(
                LayoutParams.MATCH_PARENT, DimenUtils.dp2px(32));
        params.setMargins(DimenUtils.dp2px(14), 0, DimenUtils.dp2px(14), 0);
        params.addRule(CENTER_VERTICAL);
        clIv.setLayoutParams(params);
        clIv.setBackgroundResource(R.drawable.orion_sdk_list_edit_bg);
        addView(clIv);
    }

    /**
     * 初始化提交右箭头图片
     */
    private void initRightBtn() {
        mRightBtn = new ImageView(getContext());
        LayoutParams params = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, DimenUtils.dp2px(17), 0);
        params.addRule(CENTER_VERTICAL);
        params.addRule(ALIGN_PARENT_RIGHT);
        mRightBtn.setLayoutParams(params);
        mRightBtn.setContentDescription("inputEditRightBtn");
        mRightBtn.setImageResource(R.mipmap.orion_sdk_base_ic_enter_u);
        // Only acts in the edited state and only when a listener is set; without a listener the
        // bound field is never updated either.
        mRightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mOnViewListener && mCurState == STATE_EDITED) {
                    mOnViewListener.onDone(getText());
                    if (mTargetEditView != null) {
                        mTargetEditView.setText(getText());
                    }
                }
            }
        });
        // Must come after setOnClickListener, which makes the view clickable again; switchState
        // later toggles this flag.
        mRightBtn.setClickable(false);
        addView(mRightBtn);
    }

    /**
     * 初始化文字输入框
     */
    private void initEditText() {
        mEditText = new EditText(getContext());
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The 50dp right margin leaves room for the arrow placed 17dp from the right edge.
        params.setMargins(DimenUtils.dp2px(28), 0, DimenUtils.dp2px(50), 0);
        params.addRule(CENTER_VERTICAL);
        mEditText.setLayoutParams(params);
        mEditText.setGravity(Gravity.CENTER_VERTICAL);
        mEditText.setTextSize(16);
        mEditText.setContentDescription("inputEditText");
        mEditText.setTextColor(Color.parseColor("#80000000"));
        mEditText.setBackgroundColor(Color.parseColor("#00FFFFFF"));
        mEditText.setSingleLine(true);
        mEditText.setHintTextColor(Color.parseColor("#4C000000"));
        mEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        mEditText.setFocusable(true);
        mEditText.setFocusableInTouchMode(true);
        
        mEditText.setFilters(new InputFilter[]{emojiFilter});
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // mOriginText is only ever "", so any non-empty text counts as edited and clearing
                // the field returns to not edited.
                if (mOriginText.equals(s.toString())) {
                    switchState(STATE_NOT_EDITED);
                } else {
                    switchState(STATE_EDITED);
                }
            }
        });
        mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(final TextView v, final int actionId, final KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (null != mOnViewListener && mCurState == STATE_EDITED) {
                        mOnViewListener.onDone(getText());
                    }
                }
                // Returning false leaves the action unconsumed, so the framework's default Done
                // handling still runs. Unlike the arrow, this path does not write the text back
                // into the bound field.
                return false;
            }
        });
        addView(mEditText);
    }

    /**
     * 切换编辑状态
     *
     * @param status 状态
     */
    private void switchState(int status) {
        // The early return means onChange fires only on real transitions, not on every keystroke.
        if (status == mCurState) {
            return;
        } else {
            mCurState = status;
        }
        switch (mCurState) {
            case STATE_NOT_EDITED:
                mRightBtn.setImageResource(R.mipmap.orion_sdk_base_ic_enter_u);
                mRightBtn.setClickable(false);
                mEditText.setTextColor(Color.parseColor("#80000000"));
                break;
            case STATE_EDITED:
                mRightBtn.setImageResource(R.mipmap.orion_sdk_base_ic_enter_n);
                mRightBtn.setClickable(true);
                mEditText.setTextColor(Color.parseColor("#E6000000"));
                break;
            default:
                //do nothing here
                break;
        }
        if (null != mOnViewListener) {
            mOnViewListener.onChange(mCurState == STATE_EDITED);
        }
    }

    /**
     * 获取该输入条绑定的源输入框
     * @return 目标控件
     */
    @SuppressWarnings("unused")
    public EditText getTargetView() {
        return mTargetEditView;
    }

    /**
     * 获取输入框文本
     * @return 输入框文本信息
     */
    public String getText() {
        return mEditText.getText().toString();
    }

    public void setFocus() {
        //软键盘的代码
        mEditText.requestFocus();
        UIUtil.showKeyboard(getContext(), mEditText);
    }

    /**
     * 设置为数字输入模式并绑定源输入框
     * @param numberType 未使用
     */
    public void setFocusAndInputTypeNumber(EditText etView,boolean numberType){
        // setRawInputType changes the keyboard to numbers with a decimal point without changing
        // how the text is displayed.
        mEditText.setRawInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        this.mTargetEditView = etView;
        //软键盘的代码
        mEditText.requestFocus();
        mEditText.setHint(etView.getHint());
        // Copying non-empty text makes it differ from mOriginText, so the bar opens already in the
        // edited state with the arrow enabled. The cursor is placed after the last character.
        if (!TextUtils.isEmpty(mTargetEditView.getText())) {
            String text = mTargetEditView.getText().toString();
            mEditText.setText(text);
            mEditText.setSelection(text.length());
        } else {
            // Clearing only when text remains avoids a needless watcher call; when it runs,
            // afterTextChanged resets the state to not edited.
            if (mEditText.getText().length() > 0) {
                // 移除编辑的文字，通过观察者回调恢复默认样式，隐藏保存按钮;
                mEditText.setText("");
            }
        }
        UIUtil.showKeyboard(getContext(), mEditText);

    }

    /**
     * Same flow as setFocusAndInputTypeNumber, but it switches the field back to plain text input
     * before copying the bound field's hint and text.
     */
    public void setFocus(EditText et) {
        mEditText.setInputType(InputType.TYPE_CLASS_TEXT);
        this.mTargetEditView = et;
        //软键盘的代码
        mEditText.requestFocus();
        mEditText.setHint(et.getHint());
        if (!TextUtils.isEmpty(mTargetEditView.getText())) {
            String text = mTargetEditView.getText().toString();
            mEditText.setText(text);
            mEditText.setSelection(text.length());
        } else {
            if (mEditText.getText().length() > 0) {
                // 移除编辑的文字，通过观察者回调恢复默认样式，隐藏保存按钮;
                mEditText.setText("");
            }
        }
        UIUtil.showKeyboard(getContext(), mEditText);
    }

    public void setMode(int mode) {
        // Clearing fires the watcher, which already moves to STATE_NOT_EDITED; the explicit call
        // ensures the state even when the text was empty. An unknown mode keeps the previous hint.
        mEditText.setText("");
        switchState(STATE_NOT_EDITED);
        switch (mode) {
            case MODE_MORE:
                mEditText.setHint(OrionResConfig.changeNameInRes(com.sdk.orion.ui.baselibrary.R.string.orion_sdk_request_hope));
                break;
            case MODE_CORRECT:
                mEditText.setHint("");
                break;
            case MODE_EDIT:
                mEditText.setHint("");
                break;
            default:
                //do nothing here
                break;
        }
    }

    /**
     * 设置目标光标位置
     * @param position 指定的目标光标位置
     */
    public void setSelection(int position) {
        // Any positive position forces the edited state regardless of the text; the position must
        // not exceed the current text length, since EditText.setSelection throws otherwise. For 0
        // or less the cursor is left where it is and the state resets to not edited.
        if (position > 0) {
            switchState(STATE_EDITED);
            mEditText.setSelection(position);
        } else {
            switchState(STATE_NOT_EDITED);
        }
    }

    /**
     * 设置文本
     */
    public void setText(String text) {
        // A null is ignored and leaves the current text and state unchanged; other values go
        // through the filter and the watcher, which update the state.
        if (text == null) {
            return;
        }
        mEditText.setText(text);
    }

    /**
     * Replaces any earlier listener, since only one is kept.
     */
    public void setOnViewListener(@NonNull OnViewListener listener) {
        mOnViewListener = listener;
    }

    public interface OnViewListener {
        /**
         * 完成编辑回调
         *
         * @param text 编辑完成的文字
         */
        void onDone(String text);

        /**
         * 状态改变回调
         *
         * @param enable 是否可以提交改动
         */
        void onChange(boolean enable);
    }

}
