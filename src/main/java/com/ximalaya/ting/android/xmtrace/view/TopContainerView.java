/*
 * A FrameLayout that draws its children as usual and then writes a debug line through TraceLog
 * after every dispatchDraw. The line appears only when TraceLog's threshold is DEBUG or lower.
 */
package com.ximalaya.ting.android.xmtrace.view;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.FrameLayout;

import com.ximalaya.ting.android.xmtrace.utils.TraceLog;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class TopContainerView extends FrameLayout {

    protected TopContainerView(Context context) {
        super(context);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        AppMethodBeat.i(93727);
        super.dispatchDraw(canvas);
        TraceLog.logDebug("TopContainerView", "绘制完成 -------");
        AppMethodBeat.o(93727);
    }
}
