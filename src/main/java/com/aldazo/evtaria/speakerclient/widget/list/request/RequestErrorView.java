/*
 * Builds a single-line input bar entirely in code: a rounded background image, an enter button at
 * the right edge, and a transparent EditText between them. A two-value state drives the enter
 * button's icon and clickability and the text colour. Each state change is reported through
 * InputListener.onChange. In state 1, either an enter-button click or the keyboard's Done action
 * passes the current text to onDone. RequestTextWatcher, attached in initView, reads mode,
 * previousText, originalText and maxLength and calls updateState as the user types, so those
 * fields are shared between the two classes.
 */
package com.aldazo.evtaria.speakerclient.widget.list.request;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.utils.ScreenUtils;
import com.aldazo.evtaria.speakerclient.utils.keyboard.KeyboardUtils;

/**
 * 请求输入
 */
public class RequestErrorView extends RelativeLayout {

    public RequestErrorView(Context context) {
        super(context);
        initView();
    }

    public RequestErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public RequestErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private ImageView enterButton;
    private EditText editText;

    /**
     * Mode 0 shows the default hint and any other value clears it; RequestTextWatcher applies its
     * length and emoji limits only when this is 3.
     */
    int mode = 1;

    private InputListener listener;

    public EditText getEditText() {
        return editText;
    }

    public String getText() {
        return editText.getText().toString();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is measured AT_MOST a huge size so the bar takes whatever height its children
        // need, ignoring the parent's height spec; the shift by 2 keeps the value inside the 30
        // bits MeasureSpec reserves for a size.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }

    public void setFocus(){
        editText.requestFocus();
        KeyboardUtils.showKeyboard(getContext(), editText);
    }

    public void setMode(int mode) {
        // The text is cleared while the old mode is still set, so the watcher judges the clearing
        // edit under the old mode; updateState(0) then forces the disabled state whatever the
        // watcher decided.
        editText.setText("");
        this.mode = mode;
        updateState(0);
        if (mode != 0) {
            editText.setHint(""); //取消hint信息
        } else {
            editText.setHint("你希望小雅的回答是");
        }
    }

    public void setOnViewListener(@NonNull InputListener listener) {
        this.listener = listener;
    }

    public void setSelection(int index) {
        // An index above zero enables the enter button before moving the caret; zero or a negative
        // index only disables it and leaves the caret where it is.
        if (index > 0) {
            updateState(1);
            editText.setSelection(index);
        } else {
            updateState(0);
        }
    }

    public void setText(String text) {
        // Null leaves the current text in place; any non-null value fires RequestTextWatcher like
        // a typed edit.
        if (text == null) {
            return;
        }
        editText.setText(text);
    }

    public void setTextHint(CharSequence hint) {
        if (hint == null) {
            return;
        }
        editText.setHint(hint);
    }

    private void initView() {
        setBackgroundResource(R.drawable.list_edit_container_bg);
        setAlpha(0.96f);
        setClickable(true);
        ImageView imageView = new ImageView(getContext());
        // The background strip is 32dp tall and spans the width, inset 14dp on each side.
        LayoutParams param = new LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils.dpToPx(32));
        param.setMargins(ScreenUtils.dpToPx(14), 0, ScreenUtils.dpToPx(14), 0);
        param.addRule(CENTER_VERTICAL);
        imageView.setLayoutParams(param);
        imageView.setBackgroundResource(R.drawable.list_edit_bg);
        addView(imageView);

        enterButton = new ImageView(getContext());
        LayoutParams enterParam = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        enterParam.setMargins(0, 0, ScreenUtils.dpToPx(17), 0);
        enterParam.addRule(CENTER_VERTICAL);
        enterParam.addRule(ALIGN_PARENT_RIGHT);
        enterButton.setLayoutParams(enterParam);
        enterButton.setImageResource(R.mipmap.ic_enter_u);
        // The state check repeats the button's clickability so a click never reaches onDone while
        // the bar is disabled.
        enterButton.setOnClickListener(v -> {
            if (listener != null && state == 1) {
                listener.onDone(getText());
            }
        });
        // Starts unclickable to match the initial state 0 and the ic_enter_u icon.
        enterButton.setClickable(false);
        addView(enterButton);

        editText = new EditText(getContext());
        LayoutParams editParam = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The 50dp right margin keeps typed text clear of the enter button, which sits 17dp from
        // the edge.
        editParam.setMargins(ScreenUtils.dpToPx(28), 0, ScreenUtils.dpToPx(50), 0);
        editParam.addRule(CENTER_VERTICAL);
        editText.setLayoutParams(editParam);
        editText.setGravity(Gravity.CENTER_VERTICAL);
        editText.setTextSize(16);
        editText.setTextColor(Color.parseColor("#80000000"));
        editText.setBackgroundColor(Color.parseColor("#00FFFFFF"));
        editText.setSingleLine(true);
        editText.setHintTextColor(Color.parseColor("#4C000000"));
        editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.addTextChangedListener(new RequestTextWatcher(this));
        editText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if(listener!=null){
                    if(state==1){
                        listener.onDone(getText());
                    }
                }
            }
            // Returning false leaves the action unconsumed, so the framework's default handling of
            // Done still runs after onDone.
            return false;
        });
        addView(editText);
    }

    /**
     * Snapshot taken by the watcher before each mode-3 edit and written back when an edit is
     * rejected.
     */
    String previousText = "";
    /**
     * Text equal to this counts as unchanged and keeps the bar disabled.
     */
    String originalText = "";
    /**
     * Maximum character count accepted in mode 3.
     */
    int maxLength = 20;

    /**
     * Starts at 0 to match the icon and clickability set in initView.
     */
    private int state = 0;

    final void updateState(int state) {
        // Only a real change restyles and notifies, so repeated calls with the same value never
        // fire onChange twice; a value other than 0 or 1 is stored and reported as false without
        // restyling.
        if (state != this.state) {
            this.state = state;
            switch (state) {
                case 0:
                    enterButton.setImageResource(R.mipmap.ic_enter_u);
                    enterButton.setClickable(false);
                    editText.setTextColor(Color.parseColor("#80000000"));
                    break;
                case 1:
                    enterButton.setImageResource(R.mipmap.ic_enter_n);
                    enterButton.setClickable(true);
                    editText.setTextColor(Color.parseColor("#E6000000"));
                    break;
            }
            if (listener != null) {
                listener.onChange(this.state == 1 ? true : false);
            }
        }
    }

    public interface InputListener {
        void onChange(boolean isShow);

        void onDone(String string);
    }
}
