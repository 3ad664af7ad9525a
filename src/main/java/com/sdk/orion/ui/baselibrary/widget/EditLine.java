/*
 * Provides a single-line text field with a hidden cursor, plus a flag that callers set through
 * setPostFlag and read back through shouldPost; nothing here acts on the flag.
 */
package com.sdk.orion.ui.baselibrary.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class EditLine extends AppCompatEditText {
    private boolean mPostFlag;

    public EditLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine();
        setCursorVisible(false);
    }

    public void setPostFlag(boolean postFlag) {
        this.mPostFlag = postFlag;
    }

    public boolean shouldPost() {
        return mPostFlag;
    }
}
