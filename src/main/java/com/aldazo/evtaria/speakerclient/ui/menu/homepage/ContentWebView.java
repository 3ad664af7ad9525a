package com.aldazo.evtaria.speakerclient.ui.menu.homepage;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/** Web view of an H5 content channel; tells a listener its scroll top so the page can allow pull-to-refresh at 0. */
public class ContentWebView extends WebView {

    public interface OnTopChangedListener {
        void onTopChanged(int y);
    }

    private OnTopChangedListener onTopChangedListener;

    public ContentWebView(Context context) {
        super(context);
    }

    public ContentWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(OnTopChangedListener listener) {
        this.onTopChangedListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onTopChangedListener != null) {
            onTopChangedListener.onTopChanged(t);
        }
    }
}
