/*
 * ScrollView that remembers whether it sits at the very top and passes each scroll change on to
 * registered listeners. onScrollChanged updates atTop before notifying, so a listener that calls
 * getIsTop already sees the new state.
 */
package com.aldazo.evtaria.speakerclient.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

public class SmartHomeScrollView extends ScrollView {
    public interface ScrollListener {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }
    /**
     * True until the first scroll event; after that, true only while the vertical offset t is
     * exactly 0.
     */
    private boolean atTop = true;
    private List<ScrollListener> scrollListeners = new ArrayList<>();

    public SmartHomeScrollView(Context context) {
        super(context);
        AppMethodBeat.i(128668);
        AppMethodBeat.o(128668);
    }

    public boolean getIsTop() {
        return atTop;
    }

    /**
     * Listeners run in registration order; adding one twice makes it run twice, a null entry
     * throws on the next scroll, and there is no way to remove one.
     */
    public void addScrollListener(ScrollListener listener) {
        scrollListeners.add(listener);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        AppMethodBeat.i(128673);
        super.onScrollChanged(l, t, oldl, oldt);
        atTop = t == 0;
        for (ScrollListener scrollListener : scrollListeners) {
            scrollListener.onScrollChanged(l, t, oldl, oldt);
        }
        AppMethodBeat.o(128673);
    }

    public SmartHomeScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        AppMethodBeat.i(128670);
        AppMethodBeat.o(128670);
    }

    public SmartHomeScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        AppMethodBeat.i(128671);
        AppMethodBeat.o(128671);
    }
}
