/*
 * Shows the list's bottom row as a spinner plus a hint. setState shows the spinner and loading
 * hint, shows the no-more hint alone, or hides the whole row. SimpleViewSwitcher holds the
 * spinner, so setProgressStyle can swap in an AVLoadingIndicatorView. The hint setters only store
 * text, which appears at the next setState call.
 */
package com.sdk.orion.ui.baselibrary.widget.xrecyclerview;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** The "loading more" row of XRecyclerView: a spinner and a hint while loading, a hint when there is no more. */
public class LoadingMoreFooter extends LinearLayout {
    public static final int STATE_LOADING = 0;
    public static final int STATE_COMPLETE = 1;
    public static final int STATE_NOMORE = 2;

    private final SimpleViewSwitcher mProgressBar;
    private final TextView mText;
    private String loadingHint = "正在加载...";
    private String noMoreHint = "没有更多了";

    public LoadingMoreFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mProgressBar = new SimpleViewSwitcher(context);
        // The default spinner is the small platform ProgressBar, the same one that
        // setProgressStyle(-1) installs.
        mProgressBar.setView(new ProgressBar(context, null, android.R.attr.progressBarStyleSmall));
        addView(mProgressBar);
        mText = new TextView(context);
        mText.setText(loadingHint);
        addView(mText);
    }

    /**
     * A null hint keeps the current one. The visible text stays unchanged until the next setState.
     */
    public void setLoadingHint(String hint) {
        if (hint != null) loadingHint = hint;
    }

    public void setNoMoreHint(String hint) {
        if (hint != null) noMoreHint = hint;
    }

    public void setProgressStyle(int style) {
        // -1 selects the platform small spinner. Any other value becomes the indicator id of a
        // grey AVLoadingIndicatorView.
        if (style == -1) {
            mProgressBar.setView(new ProgressBar(getContext(), null, android.R.attr.progressBarStyleSmall));
        } else {
            AVLoadingIndicatorView progressView = new AVLoadingIndicatorView(getContext());
            progressView.setIndicatorColor(0xffB5B5B5);
            progressView.setIndicatorId(style);
            mProgressBar.setView(progressView);
        }
    }

    /**
     * STATE_COMPLETE and any unknown value take the default branch and hide the row. The spinner's
     * visibility is left as it was there, so only STATE_LOADING shows it again after STATE_NOMORE
     * hid it.
     */
    public void setState(int state) {
        switch (state) {
            case STATE_LOADING:
                mProgressBar.setVisibility(VISIBLE);
                mText.setText(loadingHint);
                setVisibility(VISIBLE);
                break;
            case STATE_NOMORE:
                mProgressBar.setVisibility(GONE);
                mText.setText(noMoreHint);
                setVisibility(VISIBLE);
                break;
            default:
                mText.setText(loadingHint);
                setVisibility(GONE);
                break;
        }
    }
}
