/*
 * Builds a horizontal row of len cells of equal width. Cell 0 is the editable field that receives
 * the keyboard; the other cells are plain text views. The strings array holds the typed characters
 * by cell position; getPassWord, update and notifyTextChanged read from it. Clicking anywhere on
 * the row focuses the field and asks for the keyboard. Both listener kinds get the same change and
 * complete notices, and both may be set at the same time.
 */
package com.aldazo.evtaria.xmlogin.veiw.gridedittext;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.aspectj.lang.JoinPoint;

/**
 * A row of code cells (six by default, attribute android:maxLength sets another count) over one
 * hidden edit text: PasswordTextWatcher spreads typed characters into the cells,
 * PasswordDeleteListener clears them from the end, and the listener hears every change and the
 * full code.
 */
public class GridPasswordView extends LinearLayout implements GridPasswordMarker {
    /** Told of every change and of a full code (used by the SMS screens). */
    public interface OnPasswordListener {
        void onTextChanged(String text);

        void onComplete(String text);
    }

    /** The same notices under the other screen's names. */
    public interface InputListener {
        void onChanged(String text);

        void onComplete(String text);
    }

    /**
     * Number of cells, fixed when the view is constructed; it sizes both strings and pwds.
     */
    int len;
    String[] strings;
    TextView[] pwds;
    ImeDelBugFixedEditText delEditText;
    final ImeDelBugFixedEditText.OnDeleteListener impl = new PasswordDeleteListener(this);
    private OnPasswordListener passwordListener;
    private InputListener inputListener;
    PasswordType passwordType = PasswordType.NUMBER;

    public GridPasswordView(Context context) {
        this(context, null);
    }

    public GridPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Reads android:maxLength from the layout, defaulting to 6; maxLength="4" gives four
        // cells. A view built in code, with no attributes, also gets 6.
        len = attrs == null ? 6 : attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "maxLength", 6);
        setOrientation(HORIZONTAL);
        strings = new String[len];
        pwds = new TextView[len];
        delEditText = new ImeDelBugFixedEditText(context);
        // Numeric keyboard, matching the default NUMBER password type.
        delEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        delEditText.setGravity(Gravity.CENTER);
        delEditText.addTextChangedListener(new PasswordTextWatcher(this));
        delEditText.setDelKeyEventListener(impl);
        delEditText.setOnKeyListener(new PasswordKeyListener(this));
        // The edit text itself is cell 0, so its text comes from typing and not from strings.
        pwds[0] = delEditText;
        // Width 0 with weight 1 makes every cell take an equal share of the row.
        addView(delEditText, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        for (int i = 1; i < len; i++) {
            TextView cell = new TextView(context);
            cell.setGravity(Gravity.CENTER);
            pwds[i] = cell;
            addView(cell, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        setOnClickListener(v -> activateInput());
    }

    public void setOnPasswordChangedListener(OnPasswordListener listener) {
        passwordListener = listener;
    }

    public void setOnPasswordChangedListener(InputListener listener) {
        inputListener = listener;
    }

    /** The code typed so far, cells in order. */
    public String getPassWord() {
        // Null cells are skipped, so gaps collapse: {"1", null, "3"} gives "13".
        StringBuilder sb = new StringBuilder();
        for (String s : strings) {
            if (s != null) {
                sb.append(s);
            }
        }
        return sb.toString();
    }

    /**
     * Clears both the stored characters and the cell texts; no listener is notified.
     */
    public void clearPassword() {
        for (int i = 0; i < len; i++) {
            strings[i] = null;
            pwds[i].setText(null);
        }
    }

    /** Focuses the hidden field and opens the keyboard. */
    public void activateInput() {
        // Focusability is set before requestFocus, since an unfocusable view cannot take focus.
        delEditText.setFocusable(true);
        delEditText.setFocusableInTouchMode(true);
        delEditText.requestFocus();
        // The service may be missing, so the keyboard request is skipped instead of failing.
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(delEditText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /** Redraws the cells from the typed code. */
    public void update() {
        // Starts at 1 because cell 0 is the edit text, which shows its own typed text.
        for (int i = 1; i < len; i++) {
            pwds[i].setText(strings[i]);
        }
        invalidate();
    }

    static void notifyTextChanged(GridPasswordView view) {
        String pwd = view.getPassWord();
        if (view.passwordListener != null) {
            view.passwordListener.onTextChanged(pwd);
        }
        if (view.inputListener != null) {
            view.inputListener.onChanged(pwd);
        }
        // Complete only when every cell holds a character: with len 6, the sixth character
        // triggers it. Change notices always come before completion.
        if (pwd.length() == view.len) {
            if (view.passwordListener != null) {
                view.passwordListener.onComplete(pwd);
            }
            if (view.inputListener != null) {
                view.inputListener.onComplete(pwd);
            }
        }
    }

    /**
     * Redraws the cells from strings.
     */
    static void updateInputState(GridPasswordView view) {
        view.update();
    }

    /**
     * Inflates into root; the join point argument is not read.
     */
    static View inflate_aroundBody0(GridPasswordView view, LayoutInflater inflater, int resource, ViewGroup root, JoinPoint joinPoint) {
        return inflater.inflate(resource, root);
    }

    static View inflate_aroundBody2(GridPasswordView view, LayoutInflater inflater, int resource, ViewGroup root, JoinPoint joinPoint) {
        return inflater.inflate(resource, root);
    }
}
