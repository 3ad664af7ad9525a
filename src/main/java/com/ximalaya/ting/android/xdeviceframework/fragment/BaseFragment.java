/*
 * Runs the page lifecycle in a fixed order: onAttach records the host, onCreateView passes the
 * layout inflate to the inflater aspect's around advice, and onViewCreated calls initUi, then
 * initListener, then loadData unless the page loads lazily. mDataLoaded keeps loadData to one call
 * per view. onResume makes the deferred call for lazy pages, and onDestroyView clears the flag so
 * a recreated view loads again. onLoadCompleted keeps at most one state view on the root, tracked
 * in mStateView. Image views registered for recycling are held weakly, and their drawables are
 * cleared when the view goes.
 */
package com.ximalaya.ting.android.xdeviceframework.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import layout.inflate.LayoutInflaterAgent;

/**
 * Base of the framework's fragments: inflates getContainerLayoutId() (through the layout
 * inflater aspect), then runs initUi, initListener and loadData (at once, or on first resume when
 * isLazyLoad()). onLoadCompleted shows the loading, no-content or network-error view over the
 * content, or removes it (OK).
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {

    /**
     * NETWOEKERROR is the only state whose view gets a reload click listener; OK adds no state
     * view at all.
     */
    public enum LoadCompleteType {
        OK, LOADING, NOCONTENT, NETWOEKERROR
    }

    protected Activity mActivity;
    protected Context mContext;
    /**
     * Only stored and returned through setIsAdd and isAdd; it is separate from Fragment.isAdded().
     */
    private boolean mIsAdd;
    /**
     * True once loadData has run for the current view; onDestroyView clears it.
     */
    private boolean mDataLoaded;
    /**
     * The state view now on the root, or null; onLoadCompleted removes it before adding another.
     */
    private View mStateView;
    /**
     * Last type given to onLoadCompleted, stored even when there is no view to draw on.
     */
    private LoadCompleteType mLoadState = LoadCompleteType.OK;

    /**
     * Describes the inflate(resource, root, attachToRoot) call for the advice; the static block
     * builds it once.
     */
    private static JoinPoint.StaticPart inflateStaticPart;
    protected boolean mCanSlide;
    protected com.ximalaya.ting.android.xdeviceframework.view.SlideView.OnFinishListener mFinishCallback;

    public BaseFragment() {
    }

    /** canSlide: the page may be slid away; callBack is told when it is. */
    public BaseFragment(boolean canSlide, com.ximalaya.ting.android.xdeviceframework.view.SlideView.OnFinishListener callBack) {
        mCanSlide = canSlide;
        mFinishCallback = callBack;
    }

    static {
        Factory factory = new Factory("BaseFragment.java", BaseFragment.class);
        inflateStaticPart = factory.makeSJP("method-call", factory.makeMethodSig("1", "inflate",
                "android.view.LayoutInflater", "int:android.view.ViewGroup:boolean", "resource:root:attachToRoot", "",
                "android.view.View"), 60);
    }

    public abstract int getContainerLayoutId();

    protected abstract void initUi(Bundle savedInstanceState);

    protected abstract void loadData();

    protected void initListener() {
    }

    /**
     * Return true to move loadData from onViewCreated to the first onResume that has a view.
     */
    protected boolean isLazyLoad() {
        return false;
    }

    /**
     * Null means nothing is shown for this state; the same holds for the two getters below.
     */
    protected View getLoadingView() {
        return null;
    }

    protected View getNoContentView() {
        return null;
    }

    protected View getNetworkErrorView() {
        return null;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // getHostActivity falls back to getActivity() when this is still null.
        mActivity = getActivity();
        mContext = context;
    }

    public Activity getHostActivity() {
        return mActivity != null ? mActivity : getActivity();
    }

    public void setIsAdd(boolean isAdd) {
        mIsAdd = isAdd;
    }

    public boolean isAdd() {
        return mIsAdd;
    }

    public boolean canUpdateUi() {
        // False while detached or while the host is finishing; check it before touching views from
        // late callbacks.
        return isAdded() && getActivity() != null && !getActivity().isFinishing();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int layoutId = getContainerLayoutId();
        // attachToRoot is passed as false because the Fragment adds the returned view to the
        // container itself.
        JoinPoint joinPoint = Factory.makeJP(inflateStaticPart, this, inflater,
                new Object[]{Conversions.intObject(layoutId), container, Conversions.booleanObject(false)});
        // The closure is built from these six values; the advice proceeds with them to do the real
        // inflate.
        Object[] state = {this, inflater, Conversions.intObject(layoutId), container, Conversions.booleanObject(false), joinPoint};
        try {
            ProceedingJoinPoint pjp = new OnCreateViewJoinPoint(state).linkClosureAndJoinPoint(4112);
            return (View) LayoutInflaterAgent.aspectOf().aroundInflate(pjp);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new RuntimeException(t);
        }
    }

    /**
     * Does the plain inflate that the advice's proceed ends in.
     */
    static View inflateOnCreateView(BaseFragment fragment, LayoutInflater inflater, int resource, ViewGroup root,
                                    boolean attachToRoot, JoinPoint joinPoint) {
        return inflater.inflate(resource, root, attachToRoot);
    }

    static View inflateOnInflateView(BaseFragment fragment, LayoutInflater inflater, int resource, ViewGroup root,
                                     boolean attachToRoot, JoinPoint joinPoint) {
        return inflater.inflate(resource, root, attachToRoot);
    }

    static View inflateOnViewCreated(BaseFragment fragment, LayoutInflater inflater, int resource, ViewGroup root,
                                     boolean attachToRoot, JoinPoint joinPoint) {
        return inflater.inflate(resource, root, attachToRoot);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initUi runs first so that initListener can attach to the views it set up.
        initUi(savedInstanceState);
        initListener();
        if (!isLazyLoad()) {
            // Set before loadData, so a later onResume does not load a second time.
            mDataLoaded = true;
            loadData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A lazy load waits until a view exists; the flag stops repeat resumes from loading again.
        if (isLazyLoad() && !mDataLoaded && getView() != null) {
            mDataLoaded = true;
            loadData();
        }
        onMyResume();
    }

    public void onMyResume() {
    }

    public <T extends View> T findViewById(int id) {
        View root = getView();
        // Null before onCreateView returns and after the view is destroyed.
        return root == null ? null : root.findViewById(id);
    }

    /**
     * Weak references keep this list from holding views alive; the url and placeId arguments are
     * not stored.
     */
    private final java.util.List<java.lang.ref.WeakReference<android.widget.ImageView>> mRecycleImages = new java.util.ArrayList<>();
    private boolean mUnderThisHasPlayFragment;

    /** Image views whose pictures are let go when the view is destroyed. */
    public void addImageViewInRecycleList(android.widget.ImageView image, String url, int placeId) {
        if (image != null) {
            mRecycleImages.add(new java.lang.ref.WeakReference<>(image));
        }
    }

    @Override
    public void onDestroyView() {
        for (java.lang.ref.WeakReference<android.widget.ImageView> ref : mRecycleImages) {
            android.widget.ImageView iv = ref.get();
            if (iv != null) {
                iv.setImageDrawable(null);
            }
        }
        mRecycleImages.clear();
        // Cleared so a new view loads again, in onViewCreated or, for lazy pages, on the next
        // onResume.
        mDataLoaded = false;
        super.onDestroyView();
    }

    /** Back press handled by the page (true) or left to the host (false). */
    public boolean onBackPressed() {
        return false;
    }

    public void setOnFinishListener(com.ximalaya.ting.android.xdeviceframework.view.SlideView.OnFinishListener listener) {
        mFinishCallback = listener;
    }

    public boolean getUnderThisHasPlayFragment() {
        return mUnderThisHasPlayFragment;
    }

    public void setUnderThisHasPlayFragment(boolean has) {
        mUnderThisHasPlayFragment = has;
    }

    public LoadCompleteType getLoadState() {
        return mLoadState;
    }

    /** Shows the view of the state over the content; OK removes it. */
    public void onLoadCompleted(LoadCompleteType type) {
        // Recorded before the root check, so getLoadState reports the type even when nothing is
        // drawn.
        mLoadState = type;
        View root = getView();
        if (!(root instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) root;
        // The old state view is removed first, so OK leaves only the content.
        if (mStateView != null) {
            group.removeView(mStateView);
            mStateView = null;
        }
        View stateView = null;
        if (type == LoadCompleteType.LOADING) {
            stateView = getLoadingView();
        } else if (type == LoadCompleteType.NOCONTENT) {
            stateView = getNoContentView();
        } else if (type == LoadCompleteType.NETWOEKERROR) {
            stateView = getNetworkErrorView();
            if (stateView != null) {
                stateView.setOnClickListener(new ReloadClickListener(this));
            }
        }
        if (stateView != null) {
            // A reused state view is taken from its old parent first, since addView throws for a
            // view that already has one.
            if (stateView.getParent() instanceof ViewGroup) {
                ((ViewGroup) stateView.getParent()).removeView(stateView);
            }
            // The view is added as the last child, after the content, and fills the root.
            group.addView(stateView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            mStateView = stateView;
        }
    }

    /** Views of a page may name the page as their click listener; a page handles the clicks it cares about. */
    @Override
    public void onClick(View v) {
    }

    /** The window of the activity that holds this page (null while detached). */
    public android.view.Window getWindow() {
        return getActivity() == null ? null : getActivity().getWindow();
    }
}
