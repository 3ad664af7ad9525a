// Stand-in for the PullToRefresh library (served only as an apklib): a vertical layout holding a pull
// header (LoadingLayout) above the refreshable view. Pulling past the header's height while the view is
// at its start and releasing starts a refresh; onRefreshComplete ends it.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.handmark.pulltorefresh.library.internal.LoadingLayout;

import android.graphics.drawable.Drawable;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH, MANUAL_REFRESH_ONLY;

        public boolean showHeaderLoadingLayout() {
            return this == PULL_FROM_START || this == BOTH;
        }

        public boolean showFooterLoadingLayout() {
            return this == PULL_FROM_END || this == BOTH || this == MANUAL_REFRESH_ONLY;
        }

        public boolean permitsPullToRefresh() {
            return this != DISABLED && this != MANUAL_REFRESH_ONLY;
        }
    }

    public enum Orientation { VERTICAL, HORIZONTAL }

    public enum AnimationStyle { ROTATE, FLIP }

    public enum State { RESET, PULL_TO_REFRESH, RELEASE_TO_REFRESH, REFRESHING, MANUAL_REFRESHING }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);
        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnLastItemVisibleListener {
        void onLastItemVisible();
    }

    private Mode mode = Mode.PULL_FROM_START;
    private Mode currentMode = Mode.PULL_FROM_START;
    private State state = State.RESET;
    protected T mRefreshableView;
    private LoadingLayout headerLayout;
    private OnRefreshListener<T> onRefreshListener;
    private OnRefreshListener2<T> onRefreshListener2;
    private boolean overScrollEnabled = true;
    private boolean scrollingWhileRefreshing;
    private float lastY, startY;
    private boolean pulling;

    public PullToRefreshBase(Context context) {
        this(context, null, Mode.PULL_FROM_START);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public PullToRefreshBase(Context context, Mode mode) {
        this(context, null, mode);
    }

    public PullToRefreshBase(Context context, Mode mode, AnimationStyle animStyle) {
        // animStyle is ignored here, whereas the library uses it to choose the header's rotate or
        // flip animation.
        this(context, null, mode);
    }

    private PullToRefreshBase(Context context, AttributeSet attrs, Mode mode) {
        super(context, attrs);
        this.mode = mode;
        init(context, attrs);
    }

    /**
     * Only a header is built: unlike the library, there is no footer, so a pull from the end never
     * starts, and no pull-to-refresh attributes are read from attrs.
     */
    private void init(Context context, AttributeSet attrs) {
        setOrientation(getPullToRefreshScrollDirection() == Orientation.HORIZONTAL ? HORIZONTAL : VERTICAL);
        mRefreshableView = createRefreshableView(context, attrs);
        headerLayout = getLoadingLayout(context, Mode.PULL_FROM_START, getPullToRefreshScrollDirection(), null);
        headerLayout.setVisibility(GONE);
        super.addView(headerLayout, -1, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        super.addView(mRefreshableView, -1, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        headerLayout.reset();
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    public abstract Orientation getPullToRefreshScrollDirection();

    protected abstract boolean isReadyForPullStart();

    protected abstract boolean isReadyForPullEnd();

    /** The header for each mode; subclasses give their own. */
    public LoadingLayout getLoadingLayout(Context context, Mode mode, Orientation scrollDirection, TypedArray attrs) {
        // Every hook here does nothing, whereas the library's headers draw a rotating or flipping
        // indicator.
        return new LoadingLayout(context, mode, scrollDirection, attrs) {
            protected int getDefaultDrawableResId() { return 0; }
            protected void onLoadingDrawableSet(Drawable imageDrawable) { }
            protected void onPullImpl(float scaleOfLayout) { }
            protected void pullToRefreshImpl() { }
            protected void refreshingImpl() { }
            protected void releaseToRefreshImpl() { }
            protected void resetImpl() { }
            protected int getHorizontalLayoutId() { return 0; }
            protected int getVerticalLayoutId() { return 0; }
        };
    }

    /** The library's hooks: a refresh started (doScroll: bring the header into view), state saved and restored. */
    protected void onRefreshing(boolean doScroll) {
        headerLayout.refreshing();
    }

    protected void onPtrSaveInstanceState(android.os.Bundle saveState) {
    }

    protected void onPtrRestoreInstanceState(android.os.Bundle savedInstanceState) {
    }

    /**
     * Only the super state and the hooks are saved here, whereas the library also saves the mode
     * and state.
     */
    @Override
    protected android.os.Parcelable onSaveInstanceState() {
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putParcelable("ptr_super", super.onSaveInstanceState());
        onPtrSaveInstanceState(bundle);
        return bundle;
    }

    @Override
    protected void onRestoreInstanceState(android.os.Parcelable state) {
        if (state instanceof android.os.Bundle) {
            android.os.Bundle bundle = (android.os.Bundle) state;
            onPtrRestoreInstanceState(bundle);
            super.onRestoreInstanceState(bundle.getParcelable("ptr_super"));
        } else {
            super.onRestoreInstanceState(state);
        }
    }

    public final T getRefreshableView() {
        return mRefreshableView;
    }

    public final LoadingLayout getHeaderLayout() {
        return headerLayout;
    }

    public final int getHeaderSize() {
        return headerLayout.getContentSize();
    }

    /**
     * Gives the header alone, whereas the library's proxy also reaches the footer.
     */
    public ILoadingLayout getLoadingLayoutProxy() {
        return headerLayout;
    }

    public final Mode getMode() {
        return mode;
    }

    public final Mode getCurrentMode() {
        return currentMode;
    }

    public final State getState() {
        return state;
    }

    /**
     * Only stores the mode, whereas the library also updates its header and footer for it.
     */
    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public final boolean isRefreshing() {
        return state == State.REFRESHING || state == State.MANUAL_REFRESHING;
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        onRefreshListener = listener;
        onRefreshListener2 = null;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        onRefreshListener2 = listener;
        onRefreshListener = null;
    }

    /**
     * Stored but read nowhere in this stub, whereas the library uses it for pulls started by
     * over-scrolling.
     */
    public void setPullToRefreshOverScrollEnabled(boolean enabled) {
        overScrollEnabled = enabled;
    }

    public void setScrollingWhileRefreshingEnabled(boolean enabled) {
        scrollingWhileRefreshing = enabled;
    }

    public final void setRefreshing() {
        setRefreshing(Mode.PULL_FROM_START);
    }

    /** Starts a refresh from the given end without calling the listeners (the caller started it). */
    public final void setRefreshing(Mode from) {
        if (isRefreshing()) {
            return;
        }
        currentMode = from;
        state = State.MANUAL_REFRESHING;
        if (from.showHeaderLoadingLayout()) {
            headerLayout.setVisibility(VISIBLE);
            headerLayout.refreshing();
        }
    }

    public void onRefreshComplete() {
        if (state != State.RESET) {
            state = State.RESET;
            headerLayout.reset();
            headerLayout.setVisibility(GONE);
        }
    }

    private void callRefreshListener() {
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh(this);
        } else if (onRefreshListener2 != null) {
            if (currentMode == Mode.PULL_FROM_END) {
                onRefreshListener2.onPullUpToRefresh(this);
            } else {
                onRefreshListener2.onPullDownToRefresh(this);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!mode.showHeaderLoadingLayout() || (isRefreshing() && !scrollingWhileRefreshing)) {
            return isRefreshing() && !scrollingWhileRefreshing;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startY = lastY = event.getY();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!isRefreshing() && event.getY() - startY > 0 && isReadyForPullStart()) {
                    pulling = true;
                    lastY = event.getY();
                }
                break;
        }
        return pulling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!pulling) {
            return false;
        }
        int headerHeight = Math.max(headerLayout.getContentSize(), 1);
        float distance = (event.getY() - startY) / 2f;
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                lastY = event.getY();
                // The header is shown by visibility here, not by the library's scrolling of the
                // whole layout.
                headerLayout.setVisibility(distance > 0 ? VISIBLE : GONE);
                headerLayout.onPull(distance / headerHeight);
                State next = distance >= headerHeight ? State.RELEASE_TO_REFRESH : State.PULL_TO_REFRESH;
                if (next != state) {
                    state = next;
                    if (next == State.RELEASE_TO_REFRESH) {
                        headerLayout.releaseToRefresh();
                    } else {
                        headerLayout.pullToRefresh();
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pulling = false;
                if (state == State.RELEASE_TO_REFRESH) {
                    currentMode = Mode.PULL_FROM_START;
                    state = State.REFRESHING;
                    onRefreshing(true);
                    callRefreshListener();
                } else {
                    onRefreshComplete();
                }
                return true;
        }
        return true;
    }
}
