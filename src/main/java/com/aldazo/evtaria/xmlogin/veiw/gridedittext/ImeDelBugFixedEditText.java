/*
 * Wraps the keyboard's input connection so that, when a listener is set, a delete key-down goes to
 * the listener instead of the field. Some keyboards delete by asking to remove one character
 * before the cursor; that request is turned into the same key event, so both routes reach the
 * listener.
 */
package com.aldazo.evtaria.xmlogin.veiw.gridedittext;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import androidx.appcompat.widget.AppCompatEditText;

/** Edit text that reports the delete key even when the field is empty (some keyboards send no key event then). */
public class ImeDelBugFixedEditText extends AppCompatEditText {
    public interface OnDeleteListener {
        void onDelete();
    }

    /**
     * When null, delete keys pass through to the field unchanged.
     */
    private OnDeleteListener delListener;

    public ImeDelBugFixedEditText(Context context) {
        super(context);
    }

    public ImeDelBugFixedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDelKeyEventListener(OnDeleteListener listener) {
        delListener = listener;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // Passing true lets the wrapped connection be replaced later.
        return new InputConnectionWrapper(super.onCreateInputConnection(outAttrs), true) {
            @Override
            public boolean sendKeyEvent(KeyEvent event) {
                // Only key-down is handled, so one press fires once. Returning true consumes the
                // key, so the field's text is left to the listener.
                if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DEL && delListener != null) {
                    delListener.onDelete();
                    return true;
                }
                return super.sendKeyEvent(event);
            }

            @Override
            public boolean deleteSurroundingText(int beforeLength, int afterLength) {
                // Only the exact one-before, zero-after shape counts as a backspace; any other
                // deletion passes through.
                if (beforeLength == 1 && afterLength == 0) {
                    return sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                }
                return super.deleteSurroundingText(beforeLength, afterLength);
            }
        };
    }
}
