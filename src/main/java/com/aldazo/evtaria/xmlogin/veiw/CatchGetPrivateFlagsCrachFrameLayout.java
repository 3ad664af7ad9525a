/*
 * FrameLayout whose touch dispatch catches any Exception thrown by the normal FrameLayout handling
 * and prints its stack trace instead of passing it to the caller.
 */
package com.aldazo.evtaria.xmlogin.veiw;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class CatchGetPrivateFlagsCrachFrameLayout extends FrameLayout {

    public CatchGetPrivateFlagsCrachFrameLayout(@NonNull Context context) {
        super(context);
    }

    public CatchGetPrivateFlagsCrachFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CatchGetPrivateFlagsCrachFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        AppMethodBeat.i(31734);
        // Starts as true, so if dispatch throws, the event is reported as consumed and is not
        // offered to parent views.
        boolean result = true;
        try {
            result = super.dispatchTouchEvent(ev);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(31734);
        return result;
    }
}
