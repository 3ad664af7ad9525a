package com.aldazo.evtaria.speakerclient.ui.ximalaya.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.aldazo.evtaria.speakerclient.R;
import com.github.ybq.android.spinkit.SpinKitView;

/**
 * ListView with a footer that asks its listener for the next page when the list is scrolled to the
 * end (or the footer is tapped). Load states: 0 done, 1 network error, 2 no data, 3 loading,
 * 4 no more data; any other value hides the footer.
 */
public class LoadMoreListView extends ListView {

    public interface LoadMoreListener {
        void loadMore();

        void initFooter(View footer);
    }

    /** The same contract under the name some screens use. */
    public interface Callback extends LoadMoreListener {
    }

    View footerView;
    ProgressBar progressView;
    TextView footerText;
    boolean loading;
    boolean atBottom;
    int state;
    private LoadMoreListener listener;

    public LoadMoreListView(Context context) {
        super(context);
        init(context);
    }

    public LoadMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LoadMoreListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LinearLayout footer = new LinearLayout(context);
        footer.setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        footer.setPadding(pad, pad, pad, pad);
        // The spinner carries the id the lists' footer setup (BaseListFragment.initListFooter) looks up.
        progressView = new SpinKitView(context);
        progressView.setId(R.id.iv_anim);
        footerText = new TextView(context);
        footer.addView(progressView);
        footer.addView(footerText);
        footerView = footer;
        footerView.setVisibility(INVISIBLE);
        footerView.setOnClickListener(new LoadMoreClickListener(this));
        addFooterView(footerView, null, false);
        setOnScrollListener(new LoadMoreScrollListener(this));
    }

    public void setLoadMoreCallback(LoadMoreListener listener) {
        this.listener = listener;
        if (listener != null) {
            listener.initFooter(footerView);
        }
    }

    /** Called by the scroll and click listeners: shows the spinner and asks for the next page. */
    static void loadNextPage(LoadMoreListView view) {
        if (view.listener == null || view.loading) {
            return;
        }
        view.loading = true;
        view.setLoadState(3);
        view.listener.loadMore();
    }

    public void setLoadState(int state) {
        this.state = state;
        loading = state == 3;
        footerView.setVisibility(state >= 1 && state <= 4 ? VISIBLE : INVISIBLE);
        new LoadMoreStatusUpdater(this, state).run();
    }

    public void setLoadMoreState(int state) {
        setLoadState(state);
    }

    public void setFooterState(int state) {
        setLoadState(state);
    }

    public void onLoadMoreComplete(int state) {
        setLoadState(state);
    }
}
