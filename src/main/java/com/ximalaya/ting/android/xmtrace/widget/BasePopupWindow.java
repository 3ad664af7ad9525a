/*
 * A PopupWindow that notifies PopupWindowTracker.onPopupShown each time it is shown through the
 * four-argument showAsDropDown or through showAtLocation. The constructors only forward to
 * PopupWindow's own constructors, and the shorter forms fill in default values.
 */
package com.ximalaya.ting.android.xmtrace.widget;

import com.ximalaya.ting.android.xmtrace.PopupWindowTracker;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.PopupWindow;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class BasePopupWindow extends PopupWindow {
    public BasePopupWindow(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * defStyleRes defaults to 0 here.
     */
    public BasePopupWindow(Context context, AttributeSet attributeSet, int defStyleAttr) {
        this(context, attributeSet, defStyleAttr, 0);
    }

    public BasePopupWindow(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
    }

    /**
     * Resolves to the (View, int, int) constructor, which gives a window with no content view,
     * width and height of 0, and focusable set to false.
     */
    public BasePopupWindow() {
        this(null, 0, 0);
    }

    public BasePopupWindow(View contentView, int width, int height) {
        this(contentView, width, height, false);
    }

    public BasePopupWindow(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        AppMethodBeat.i(6172);
        // The tracker is called after super returns, so it runs only if showing did not throw and
        // the window is already in its shown state.
        super.showAsDropDown(anchor, xoff, yoff, gravity);
        PopupWindowTracker.onPopupShown(this);
        AppMethodBeat.o(6172);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        AppMethodBeat.i(6174);
        // This path also reports to the tracker after super, just as showAsDropDown does.
        super.showAtLocation(parent, gravity, x, y);
        PopupWindowTracker.onPopupShown(this);
        AppMethodBeat.o(6174);
    }
}
