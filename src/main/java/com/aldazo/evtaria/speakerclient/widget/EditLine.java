/*
 * Edit text limited to one line with its cursor hidden; it also stores a boolean set through
 * setPostFlag. Its only constructor takes attributes, so it is meant to be inflated from layout
 * XML.
 */
package com.aldazo.evtaria.speakerclient.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class EditLine extends AppCompatEditText {

    private boolean postFlag;

    public EditLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        AppMethodBeat.i(127969);

        setSingleLine();
        setCursorVisible(false);

        AppMethodBeat.o(127969);
    }

    public void setPostFlag(boolean flag) {
        this.postFlag = flag;
    }

}
