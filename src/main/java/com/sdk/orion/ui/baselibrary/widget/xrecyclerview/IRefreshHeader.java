package com.sdk.orion.ui.baselibrary.widget.xrecyclerview;

/** The pull-to-refresh header of XRecyclerView and its states. */
public interface IRefreshHeader {
    int STATE_NORMAL = 0;
    int STATE_RELEASE_TO_REFRESH = 1;
    int STATE_REFRESHING = 2;
    int STATE_DONE = 3;

    /** The finger moved the header by delta pixels. */
    void onMove(float delta);

    /** The finger let go: true when the pull went far enough to refresh. */
    boolean releaseAction();

    void refreshComplete();

    int getVisibleHeight();

    int getState();
}
