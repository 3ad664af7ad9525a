/*
 * Base fragment that wraps each page's layout in a FrameLayout, optionally inside a SlideView. It
 * runs the subclass hooks in lifecycle order: initUi once the view exists, loadData once the
 * activity is created, and onMyResume on resume only when the page is not hidden.
 * onPageLoadingCompleted keeps at most one state view stacked over the content in that frame. The
 * activity accessors fall back from getActivity() to the activity captured in onAttach. The slide
 * listeners are stored, so they can be set before or after the SlideView exists.
 */
package com.aldazo.evtaria.xmlogin.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ximalaya.ting.android.xdeviceframework.view.SlideView;

import org.aspectj.lang.JoinPoint;

/**
 * Base of the login (and device framework) pages. onCreateView inflates getContainerLayoutId()
 * into a frame (inside a SlideView when the page can slide away), then initUi; loadData runs once
 * the activity is created. onPageLoadingCompleted shows the loading, no-content or network-error
 * view over the content, or none of them (OK).
 */
public abstract class BaseFragment extends Fragment {

    /**
     * States passed to onPageLoadingCompleted; NETWOEKERROR, NOCONTENT and LOADING each map to one
     * of the overridable view getters.
     */
    public enum LoadCompleteType {
        OK, NETWOEKERROR, NOCONTENT, LOADING
    }

    public enum LoadingViewShowType {
        SHOW, HIDE
    }

    /**
     * Captured in onAttach only when the context is an Activity; getHostActivity falls back to it
     * when getActivity() returns null.
     */
    public Activity mActivity;
    public Context mContext;
    /** The tracking id of the page, set by a page before its resume is reported. */
    protected int pageId;
    protected int fid = -1;
    protected boolean isAnimationRunning;
    protected boolean isEnterAnimation;
    protected boolean isAnimationCreated;
    /**
     * Fixed at construction: decides whether onCreateView wraps the frame in a SlideView. The
     * default constructor passes false, 0 and no finish listener.
     */
    protected final boolean mCanSlide;
    protected final int mSlideMode;
    /**
     * Kept here so that listeners set before onCreateView still reach the SlideView built there,
     * and later changes are forwarded to it.
     */
    private SlideView.OnFinishListener mFinishListener;
    private SlideView.OnSlideListener mSlideListener;
    private SlideView mSlideView;
    /**
     * The FrameLayout holding the inflated content and, above it, the current state view; null
     * until onCreateView.
     */
    private FrameLayout mContainer;
    private View mContentView;
    /**
     * The state view currently added to mContainer, or null; at most one is shown at a time.
     */
    private View mStateView;
    private boolean mIsAdd;
    /**
     * Recorded even when the UI cannot be updated, so getLoadState returns the last requested
     * state.
     */
    private LoadCompleteType mLoadState = LoadCompleteType.OK;

    public BaseFragment() {
        this(false, 0, null);
    }

    public BaseFragment(boolean canSlide, SlideView.OnFinishListener finishListener) {
        this(canSlide, 0, finishListener);
    }

    public BaseFragment(boolean canSlide, int slideMode, SlideView.OnFinishListener finishListener) {
        mCanSlide = canSlide;
        mSlideMode = slideMode;
        mFinishListener = finishListener;
    }

    public abstract int getContainerLayoutId();

    protected abstract void initUi(Bundle savedInstanceState);

    protected abstract void loadData();

    protected String getPageLogicName() {
        return getClass().getSimpleName();
    }

    protected View getLoadingView() {
        return null;
    }

    protected View getNoContentView() {
        return null;
    }

    protected View getNetworkErrorView() {
        return null;
    }

    protected void loadingViewCallback(LoadingViewShowType type) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        if (context instanceof Activity) {
            mActivity = (Activity) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Uses the host activity as the context of the frame and SlideView, and the inflater's
        // context only when no activity is available.
        Context context = getAttachedActivity() != null ? getAttachedActivity() : inflater.getContext();
        mContainer = new FrameLayout(context);
        // Inflated with attachToRoot false, so the layout's params are generated against the
        // frame, then added to it explicitly.
        mContentView = inflater.inflate(getContainerLayoutId(), mContainer, false);
        mContainer.addView(mContentView);
        View root = mContainer;
        // With sliding, the SlideView becomes the returned root with the frame as its child, and
        // it receives whatever listeners were set so far.
        if (mCanSlide) {
            mSlideView = new SlideView(context);
            mSlideView.addView(mContainer);
            mSlideView.setOnFinishListener(mFinishListener);
            mSlideView.setOnSlideListener(mSlideListener);
            root = mSlideView;
        }
        // A clickable root consumes touches on its empty areas instead of letting them pass to
        // views behind it.
        root.setClickable(true);
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initUi runs only after onCreateView has returned, so findViewById can already reach the
        // content through getView().
        initUi(savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // loadData follows initUi, since onActivityCreated comes after onViewCreated in the
        // fragment lifecycle.
        loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            onMyResume();
        }
    }

    /** Resume hook of a page that is visible (not hidden behind another page). */
    public void onMyResume() {
    }

    public boolean onBackPressed() {
        return false;
    }

    /** Shows the view for the state over the content; OK shows the content alone. */
    public void onPageLoadingCompleted(LoadCompleteType type) {
        // The state is stored before the checks, so a call made while detached or before
        // onCreateView only records it.
        mLoadState = type;
        if (!canUpdateUi() || mContainer == null) {
            return;
        }
        // Removes the previous state view first. HIDE is reported only when that view is the same
        // object getLoadingView() returns now.
        if (mStateView != null) {
            mContainer.removeView(mStateView);
            if (mStateView == getLoadingView()) {
                loadingViewCallback(LoadingViewShowType.HIDE);
            }
            mStateView = null;
        }
        View view = null;
        switch (type) {
            case LOADING:
                view = getLoadingView();
                break;
            case NOCONTENT:
                view = getNoContentView();
                break;
            case NETWOEKERROR:
                view = getNetworkErrorView();
                break;
            default:
                break;
        }
        // OK, or a getter that returns null, leaves only the content visible.
        if (view != null) {
            // A reused state view may still have another parent, and addView throws
            // IllegalStateException for a child that already has one.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            // Added after the content, so it is drawn over it and fills the whole frame.
            mContainer.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mStateView = view;
            if (type == LoadCompleteType.LOADING) {
                loadingViewCallback(LoadingViewShowType.SHOW);
            }
        }
    }

    public LoadCompleteType getLoadState() {
        return mLoadState;
    }

    public boolean canUpdateUi() {
        // True only while added, not detached, and hosted by an activity that is not finishing.
        return isAdded() && !isDetached() && getActivity() != null && !getActivity().isFinishing();
    }

    /**
     * Searches getView(), or the frame while getView() is still null, and returns null before
     * onCreateView. The cast is unchecked, so the caller's target type must match the found view.
     */
    public <T extends View> T findViewById(int id) {
        View root = getView();
        if (root == null) {
            root = mContainer;
        }
        return root == null ? null : (T) root.findViewById(id);
    }

    public Activity getHostActivity() {
        // getActivity() comes first; the activity kept from onAttach covers the times when
        // getActivity() returns null.
        return getActivity() != null ? getActivity() : mActivity;
    }

    public Activity getAttachedActivity() {
        return getHostActivity();
    }

    /** The host activity as the FragmentActivity it is (null when detached). */
    public androidx.fragment.app.FragmentActivity getFragmentActivity() {
        Activity activity = getHostActivity();
        return activity instanceof androidx.fragment.app.FragmentActivity ? (androidx.fragment.app.FragmentActivity) activity : null;
    }

    public androidx.fragment.app.FragmentActivity getOwnerActivity() {
        return getFragmentActivity();
    }

    public Activity getBaseActivity() {
        return getHostActivity();
    }

    /** The host's resources; throws NullPointerException when not attached. */
    public android.content.res.Resources getResourcesSafe() {
        return getHostActivity().getResources();
    }

    /** The activity this page belongs to (the Kotlin callers' name for it). */
    public Activity getActivity_2() {
        return getHostActivity();
    }

    public Window getWindow() {
        Activity activity = getHostActivity();
        return activity == null ? null : activity.getWindow();
    }

    public String getStringSafe(int resId) {
        // Falls back to the attach context, and returns an empty string when neither context
        // exists instead of throwing.
        Context context = getHostActivity() != null ? getHostActivity() : mContext;
        return context == null ? "" : context.getString(resId);
    }

    public void setIsAdd(boolean isAdd) {
        mIsAdd = isAdd;
    }

    /** Added to its manager (set by ManageFragment), or attached to the activity. */
    public boolean isAddFix() {
        return mIsAdd || isAdded();
    }

    /** Whether the page under this one shows the player (nothing here sets it: no login page plays). */
    public boolean getUnderThisHasPlayFragment() {
        return false;
    }

    /** Pages that stay on top when others are cleared. */
    public boolean isHighPriority() {
        return false;
    }

    public void setOnFinishListener(SlideView.OnFinishListener listener) {
        // Stores the listener and, if the SlideView already exists, passes it on; otherwise
        // onCreateView applies the stored value.
        mFinishListener = listener;
        if (mSlideView != null) {
            mSlideView.setOnFinishListener(listener);
        }
    }

    public SlideView.OnFinishListener getFinishListener() {
        return mFinishListener;
    }

    public void removeFinishListener() {
        setOnFinishListener(null);
    }

    public void setSlideListener(SlideView.OnSlideListener listener) {
        mSlideListener = listener;
        if (mSlideView != null) {
            mSlideView.setOnSlideListener(listener);
        }
    }

    public void removeSlideListener() {
        setSlideListener(null);
    }

    // Bodies of the inflate calls the layout aspect wraps (InflateViewCall* closures run them).
    static View inflate_aroundBody0(BaseFragment fragment, LayoutInflater inflater, int res, ViewGroup root, boolean attach, JoinPoint jp) {
        return inflater.inflate(res, root, attach);
    }

    static View inflate_aroundBody2(BaseFragment fragment, LayoutInflater inflater, int res, ViewGroup root, boolean attach, JoinPoint jp) {
        return inflater.inflate(res, root, attach);
    }

    static View inflate_aroundBody4(BaseFragment fragment, LayoutInflater inflater, int res, ViewGroup root, boolean attach, JoinPoint jp) {
        return inflater.inflate(res, root, attach);
    }

    static View inflate_aroundBody6(BaseFragment fragment, LayoutInflater inflater, int res, ViewGroup root, boolean attach, JoinPoint jp) {
        return inflater.inflate(res, root, attach);
    }

    static View inflate_aroundBody8(BaseFragment fragment, LayoutInflater inflater, int res, ViewGroup root, boolean attach, JoinPoint jp) {
        return inflater.inflate(res, root, attach);
    }

    static View inflate_aroundBody10(BaseFragment fragment, LayoutInflater inflater, int res, ViewGroup root, boolean attach, JoinPoint jp) {
        return inflater.inflate(res, root, attach);
    }

    static View inflate_aroundBody12(BaseFragment fragment, LayoutInflater inflater, int res, ViewGroup root, boolean attach, JoinPoint jp) {
        return inflater.inflate(res, root, attach);
    }

    static View inflate_aroundBody14(BaseFragment fragment, LayoutInflater inflater, int res, ViewGroup root, boolean attach, JoinPoint jp) {
        return inflater.inflate(res, root, attach);
    }

    static View inflate_aroundBody16(BaseFragment fragment, LayoutInflater inflater, int res, ViewGroup root, boolean attach, JoinPoint jp) {
        return inflater.inflate(res, root, attach);
    }
}
