/*
 * Base fragment for full-screen pages. On top of BaseActivityLikeFragment it adds loading,
 * network-error and no-content views, a title bar, slide-to-close handling and UI-thread posting
 * tied to the page's lifecycle. onActivityCreated wires the back button, title view, slide
 * listener and title bar before the superclass runs. onCreateAnimation records whether an enter
 * animation is playing, so doAfterAnimation can hold IHandleOk tasks in showEndCallback until it
 * ends; onMyResume uses this to apply the status bar. Load results reported through
 * onPageLoadingCompleted cancel any pending delayed loading view and dispatch to loadingState,
 * loadDataOk or loadDataError, and onDestroy hands mFinishData to the registered IFragmentFinish.
 */
package com.sylador.ting.android.framework.smartdevice.fragment.base;

import com.aldazo.evtaria.xmlogin.fragment.base.BaseActivityLikeFragment;
import com.aldazo.evtaria.xmlogin.fragment.base.BaseFragment;
import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.sylador.ting.android.framework.R;
import com.sylador.ting.android.framework.opensdk.constants.ConstantsOpenSdk;
import com.sylador.ting.android.framework.smartdevice.activity.base.BaseFragmentActivity;
import com.sylador.ting.android.framework.smartdevice.commoninterface.IHandleOk;
import com.sylador.ting.android.framework.smartdevice.listener.IFragmentFinish;
import com.sylador.ting.android.framework.smartdevice.listener.IGotoTop;
import com.sylador.ting.android.framework.smartdevice.manager.StatusBarManager;
import com.sylador.ting.android.framework.smartdevice.manager.handler.HandlerManager;
import com.sylador.ting.android.framework.smartdevice.util.CustomToast;
import com.sylador.ting.android.framework.smartdevice.util.LocalImageUtil;
import com.sylador.ting.android.framework.smartdevice.util.ToolUtil;
import com.ximalaya.ting.android.xdeviceframework.view.SlideView;
import com.sylador.ting.android.framework.smartdevice.view.TitleBar;
import com.sylador.ting.android.framework.smartdevice.view.lottie.XmLottieAnimationView;
import com.ximalaya.ting.android.xmtrace.AutoTraceHelper;
import com.ximalaya.ting.android.xmutil.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Subclasses must supply getCurrentFragment and usually override the hooks further down that
 * return constants (status bar, play button, no-content button, slide-in listener).
 */
public abstract class BaseFragment2 extends BaseActivityLikeFragment {
    /**
     * Cleared in onActivityCreated, so its entries last only for the current view instance.
     */
    protected SparseArray<String> xmResourceMap = new SparseArray<>();
    protected int tabIdInBugly = 0;
    /**
     * Background of the no-content button; setNoContentButtonBackGround replaces it only with a
     * positive resource id.
     */
    private int mDefaultNocontentBg =
            R.drawable.smart_framework_host_bg_rect_stroke_0d000000_radius_4;

    /**
     * Shown by getNoContentView only while setNoContentImageViewVisibility returns true.
     */
    private int defaultNoContentImage = R.drawable.smart_framework_host_no_content;

    /**
     * Default empty-state title; an empty string hides the title view, but null is rejected by
     * setNoContentTitle, so this stays non-null unless set directly.
     */
    private String mNoContentTitle = "暂无内容";
    private String mNoContentSubtitle = "";
    private String noContentBtnName = "去看看";
    /**
     * When true, the end of the enter animation leaves the previous fragment visible instead of
     * hiding it.
     */
    protected boolean mNeedShowPreFragment = false;

    /**
     * Null until the first registerSimpleLifecycle call, so every loop over it checks for null
     * first. The copy-on-write set lets an observer register or drop others while onResume or
     * onPause iterates, and it ignores duplicates.
     */
    private Set<SimpleFragmentLifecycle> mSimpleLifecycles;

    /**
     * Both fields are built once by getLoadingView and reused for every later showing.
     */
    private XmLottieAnimationView mLoadingLottieView;
    private View mLoadingView2;

    protected TitleBar titleBar;

    @Override
    protected View getLoadingView() {
        if (mLoadingView2 != null) {
            return mLoadingView2;
        }
        try {
            // Inflated without a parent; the caller decides where it is attached.
            mLoadingView2 = View.inflate(getActivity_2(), R.layout.smart_framework_host_loading_view_progress, null);
            mLoadingLottieView = mLoadingView2.findViewById(R.id.host_loading_view_progress_xmlottieview);
            mLoadingLottieView.setImageAssetsFolder("lottie/host_loading/");
            mLoadingLottieView.setAnimation("lottie/host_loading/loading.json");
            mLoadingLottieView.loop(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mLoadingView2;
    }

    @Override
    protected void loadingViewCallback(BaseFragment.LoadingViewShowType type) {
        if (mLoadingView2 == null) {
            return;
        }
        switch (type) {
            case SHOW:
                if (mLoadingLottieView != null) {
                    // Rewinding first makes each showing play from the start instead of resuming
                    // where the last cancel left it.
                    mLoadingLottieView.setProgress(0.0F);
                    mLoadingLottieView.playAnimation();
                }
                break;
            case HIDE:
            default:
                if (mLoadingLottieView != null) {
                    mLoadingLottieView.cancelAnimation();
                }
                break;
        }
    }

    public String getLoggerTag() {
        return getClass().getSimpleName();
    }

    /**
     * The base version only logs an error and returns null; pages hosted under a ManageFragment
     * have to override it.
     */
    protected ManageFragment getManageFragment() {
        Logger.e("BaseFragment", "getManageFragment 为空！！！");
        return null;
    }

    @Override
    protected View getNetworkErrorView() {
        View view = null;
        try {
            view = View.inflate(getActivity_2(), R.layout.smart_framework_host_no_net_layout, null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (view != null) {
            final TextView btn = view.findViewById(R.id.btn_no_net);
            if (btn != null) {
                btn.setVisibility(View.VISIBLE);
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Switching to LOADING first also cancels any pending delayed loading
                        // task, so loadData starts with the loading view already shown.
                        onPageLoadingCompleted(LoadCompleteType.LOADING);
                        loadData();
                    }
                });
                com.ximalaya.ting.android.xmtrace.AutoTraceHelper.bindTraceData(btn, "");
            }
        }
        return view;
    }

    /**
     * Hook read at the start of getNoContentView: true adds the text button, false makes the image
     * the click target instead.
     */
    protected boolean onPrepareNoContentView() {
        return false;
    }

    @Override
    protected View getNoContentView() {
        // Called before any field is read, so an override can change the title, subtitle or button
        // text here and have the change apply to this view.
        boolean addBtn = onPrepareNoContentView();
        View noContent = View.inflate(getActivity_2(), R.layout.smart_framework_host_no_content_layout,null);


        ImageView image = noContent.findViewById(R.id.image_no_content);
        if (setNoContentImageViewVisibility()) {
            image.setImageResource(defaultNoContentImage);
            image.setVisibility(View.VISIBLE);
        } else {
            image.setVisibility(View.GONE);
        }

        TextView title = noContent.findViewById(R.id.tv_no_content_title);
        // Only the empty check decides visibility, so "" hides the title while any other text
        // replaces the default.
        if (!TextUtils.isEmpty(mNoContentTitle)) {
            title.setText(mNoContentTitle);
        } else {
            title.setVisibility(View.GONE);
        }
        // Called even when the title has just been hidden, letting subclasses adjust its layout
        // either way.
        setNoContentTitleLayout(title);

        TextView subtitle = noContent.findViewById(R.id.tv_no_content_subtitle);
        if (!TextUtils.isEmpty(mNoContentSubtitle)) {
            subtitle.setText(mNoContentSubtitle);
        } else {
            subtitle.setVisibility(View.GONE);
        }

        if (addBtn) {

            final TextView btn = noContent.findViewById(R.id.btn_no_content);
            btn.setVisibility(View.VISIBLE);
            btn.setText(noContentBtnName);
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onNoContentButtonClick(v);
                }
            });
            com.ximalaya.ting.android.xmtrace.AutoTraceHelper.bindTraceData(btn, "");
            // The button background is resolved through mActivity, so the fragment must be
            // attached when this view is built.
            LocalImageUtil.setBackgroundDrawable(btn, ContextCompat.getDrawable(mActivity, mDefaultNocontentBg));
        } else { // 使图片支持点击
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onNoContentButtonClick(v);
                }
            });
            com.ximalaya.ting.android.xmtrace.AutoTraceHelper.bindTraceData(image, "");
        }

        return noContent;
    }

    /**
     * Read in onMyResume once the enter animation is over; true hides the status bar for this
     * page.
     */
    protected boolean hideStatusBar() {
        return false;
    }

    /**
     * Returns the opposite of the app-wide dark-mode flag: dark status-bar content in light mode.
     */
    protected boolean darkStatusBar() {
        return !BaseFragmentActivity.sIsDarkMode;
    }

    public String getPageLogicNameForPublic() {
        return getPageLogicName();
    }

    /**
     * Forwards to the listener when one is set and does nothing otherwise; both flags are ignored
     * here.
     */
    public void hidePreFragment(boolean needHide, boolean fromAnimationCompleted) {
        if (showOrHidePreFragmentListener != null) {

            showOrHidePreFragmentListener.hidePreFragment();
        }
    }


    @Override
    public void onDestroy() {
        HandlerManager.onTagDestroy(this);
        super.onDestroy();
        if (titleBar != null) titleBar.release();
        // The finish callback gets the page class, fid and any data set through
        // setFinishCallBackData, and is then cleared so a second onDestroy cannot fire it again.
        if (mCallbackFinish != null) {
            mCallbackFinish.onFinishCallback(getClass(), fid, mFinishData);
            mFinishData = null;
            mCallbackFinish = null;
        }
        removeFinishListener();
        removeSlideListener();
        mCallbackFinish = null;

        if (showOrHidePreFragmentListener != null) {
            showOrHidePreFragmentListener = null;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        if (mActivity instanceof IGotoTop) {
            iGotoTop = (IGotoTop) mActivity;
        }

        // The map is cleared on each view creation so entries from a previous view instance do not
        // carry over.
        if (xmResourceMap != null) xmResourceMap.clear();
        final View backBtn = findViewById(R.id.back_btn);
        if (backBtn != null) {
            backBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finishFragment();
                }
            });
            com.ximalaya.ting.android.xmtrace.AutoTraceHelper.bindTraceData(backBtn, "");
        }
        final View title = findViewById(R.id.title_tv);
        // The cast assumes any view with the title_tv id is a TextView.
        if (title != null) mTitleTV = (TextView) title;
        // As a slide starts, the previous page is shown under this one; if the slide is abandoned
        // (keepFragment), it is hidden again.
        setSlideListener(new SlideView.OnSlideListener() {
            @Override
            public void slideStart() {
                showPreFragment(false, true);
            }

            @Override
            public void slideEnd() {
            }

            @Override
            public void keepFragment() {
                hidePreFragment(false, true);
            }
        });

        createTitleBar();
        super.onActivityCreated(savedInstanceState);
        SlideView.OnFinishListener listener = getFinishListener();
        // The wrapper shows the previous page before delegating, so it is already visible when
        // this page closes.
        setOnFinishListener(new OnFinishListenerWraper(listener));
    }

    @Override
    public boolean onBackPressed() {
        return super.onBackPressed();
    }

    /**
     * Wraps a SlideView finish listener; onFinish returns false when no inner listener was
     * supplied.
     */
    class OnFinishListenerWraper implements SlideView.IOnFinishListener {
        private SlideView.OnFinishListener finishListener;

        public OnFinishListenerWraper(SlideView.OnFinishListener finishListener) {
            this.finishListener = finishListener;
        }

        @Override
        public boolean onFinish() {
            showPreFragment(false, false);
            if (finishListener != null) return finishListener.onFinish();
            else {
                return false;
            }
        }
    }

    /**
     * Override to build the title bar in a different container.
     */
    public int getTitleBarResourceId() {
        return R.id.title_bar;
    }

    /**
     * Hook that receives the title bar right after createTitleBar builds it; it is not called when
     * no bar is built.
     */
    protected void setTitleBar(TitleBar titleBar) {

    }

    private void createTitleBar() {
        // A title bar is built only when the container exists and is still empty. Layouts that
        // already fill the container keep their own content, and titleBar then stays null.
        final ViewGroup titleBarContainer = (ViewGroup) findViewById(getTitleBarResourceId());
        if (titleBarContainer != null && titleBarContainer.getChildCount() <= 0) {
            titleBar = new TitleBar(mActivity).inflate(titleBarContainer)
                    .addAction(TitleBar.ActionType.TITLE(), null)
                    .addAction(TitleBar.ActionType.BACK(), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            finishFragment();
                        }
                    })
                    .create();
            // The "back" key is expected to name the action added as ActionType.BACK just above.
            AutoTraceHelper.bindTraceData(titleBar.getActionView("back"), "");
            titleBar.getBack().setContentDescription("返回");
            setTitleBar(titleBar);
        }
    }

    /**
     * Called from onPageLoadingCompleted whenever the page enters the LOADING state.
     */
    @CallSuper
    protected void loadingState() {

    }

    /**
     * One second, in milliseconds; a suggested value for the delay argument of
     * onPageLoadingCompleted(type, delay).
     */
    protected static final long DEFAULT_SHOW_LOADING_VIEW_DELAY = 1000;

    public void onPageLoadingCompleted(LoadCompleteType type, long delay) {
        // Only LOADING with a positive delay does anything; any other type, or a delay of zero or
        // less, is ignored rather than handled at once. For example, (LOADING, 1000) drops any
        // earlier pending task and shows loading one second later, unless a result reported
        // through onPageLoadingCompleted(type) removes the task first. Calling it again restarts
        // the wait.
        if (type == LoadCompleteType.LOADING && delay > 0) {
            removeCallbacks(this.mDelayShowLoadingViewTask);
            postOnUiThreadDelayed(this.mDelayShowLoadingViewTask, delay);
        }
    }

    /**
     * 有数据，开发人员在这个接口进行有数据的界面初始化
     */
    @CallSuper
    protected void loadDataOk() {

    }

    /**
     * 加载数据失败
     */
    protected void loadDataError() {

    }

    /**
     * Runnables posted with the RemovedOnPause variants; they stay listed until onPause removes
     * them all, even after they have run.
     */
    private List<Runnable> mPostRunnables = new ArrayList<>();
    private TextView mTitleTV;

    /**
     * 支持在页面没有onPause时, 执行一个Runnable
     */
    public void postOnUiThreadAndRemovedOnPause(Runnable r) {
        // Tracking the runnable lets onPause cancel it if it has not run yet; null is ignored.
        if (r == null) return;
        mPostRunnables.add(r);
        HandlerManager.postOnUiThread(this, r);
    }

    public void postOnUiThread(Runnable r) {
        if (r == null) return;
        HandlerManager.postOnUiThread(this, r);
    }

    /**
     * The delay comes first here, the reverse of postOnUiThreadDelayed.
     */
    public void postOnUiThreadDelayedAndRemovedOnPause(long delayMillis, Runnable r) {
        if (r == null) return;
        mPostRunnables.add(r);
        HandlerManager.postOnUiThreadDelayed(this, r, delayMillis);
    }

    public void postOnUiThreadDelayed(Runnable r, final long delayMillis) {
        if (r == null) return;
        HandlerManager.postOnUiThreadDelayed(this, r, delayMillis);
    }

    /**
     * Only the runnable is passed on, with no tag; null is ignored.
     */
    public void removeCallbacks(Runnable r) {
        if (r == null) return;
        HandlerManager.removeCallbacks(r);
    }

    @Override
    public void onMyResume() {
        // After the superclass resume, the status bar is applied once the enter animation has
        // ended, and then the simple-lifecycle observers are told.
        super.onMyResume();
        if (tabIdInBugly != 0) {

            HandlerManager.postOnBackgroundThreadDelay(new Runnable() {
                @Override
                public void run() {
                }
            }, 0);
        }

        // Walks up the parent chain until it meets a ManageFragment or reaches the top.
        Fragment parentFragment = this;
        do {
            parentFragment = parentFragment.getParentFragment();
        } while (!(parentFragment instanceof ManageFragment) && parentFragment != null);
        // Deferred with doAfterAnimation so the status bar changes only after the page has slid
        // in. Ad pages, or pages that called setFilterStatusBarSet(true), leave it alone.
        doAfterAnimation(new IHandleOk() {
            @Override
            public void onReady() {
                if (!filtStatusBarSet()) {
                    if (hideStatusBar()) {
                        StatusBarManager.hideStatusBar(getWindow(), true);
                    } else {
                        StatusBarManager.hideStatusBar(getWindow(), false);
                    }
                }
            }
        });

        if (mSimpleLifecycles != null) {
            for (SimpleFragmentLifecycle simpleLifecycle : mSimpleLifecycles) {
                simpleLifecycle.onResume();
            }
        }
    }

    @Override
    public final Animation onCreateAnimation(final int transit, final boolean enter, final int nextAnim) {
        isOnCreateAnimationCalled = true;
        // True only when entering with an animation resource. For example, (enter=true,
        // nextAnim=0) gives false, and so does an exit with an animation, so doAfterAnimation runs
        // tasks immediately during an exit.
        hasEnterAnimation = enter && nextAnim > 0;
        isAnimationShowing = hasEnterAnimation;
        if (nextAnim <= 0) {
            // With no animation, the previous page is hidden straight away when this page enters
            // visible.
            if (enter && !isHidden()) {
                hidePreFragment(isFragmentCanPlay(), false);
            }
            // The queued tasks run synchronously here and the queue is then emptied, so each task
            // runs once.
            if (showEndCallback != null) {
                for (IHandleOk ok : showEndCallback) {
                    ok.onReady();
                }
                handleAnimationDone(enter);
            }
            isAnimationShowing = false;
            return super.onCreateAnimation(transit, enter, nextAnim);
        } else {
            // 支持自定义动画
            final BaseFragment2 curFra = this;
            if (getActivity_2() != null && nextAnim > 0) {
                Animation anim = AnimationUtils.loadAnimation(getActivity_2(), nextAnim);
                if (enter) {
                    Animation.AnimationListener createAnimationListener = new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                            isAnimationShowing = true;
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            // Once the page can no longer update its UI, nothing here runs, so the
                            // flag and queued tasks stay as they are.
                            if (!canUpdateUi()) return;
                            isAnimationShowing = false;
                            if (!curFra.isHidden() && !mNeedShowPreFragment) {
                                hidePreFragment(isFragmentCanPlay(), false);
                            }
                            if (showEndCallback != null) {
                                // The queued tasks run in a later UI-thread message, after this
                                // end callback has returned, so they see the finished animation.
                                // The null check is repeated for that later moment.
                                postOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (showEndCallback != null) {
                                            for (IHandleOk ok : showEndCallback) {
                                                ok.onReady();
                                            }
                                        }
                                        handleAnimationDone(enter);
                                    }
                                });
                            }
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                    };
                    // AnimationAssembling calls the subclass listener from
                    // getMyCreateAnimationListener before this one.
                    anim.setAnimationListener(new AnimationAssembling(createAnimationListener, getMyCreateAnimationListener(transit, enter, nextAnim)));
                } else {
                    Animation.AnimationListener animationListener = new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            // Only a page that was hidden, rather than removed, shows the previous
                            // page again here.
                            if (curFra.isHidden() && canUpdateUi()) {
                                showPreFragment(isFragmentCanPlay(), false);
                            }
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                    };
                    anim.setAnimationListener(new AnimationAssembling(animationListener, getMyCreateAnimationListener(transit, enter, nextAnim)));
                }
                return anim;
            } else {
                return super.onCreateAnimation(transit, enter, nextAnim);
            }
        }
    }

    /**
     * Fans each animation callback out to two listeners, the second one first. Either may be null,
     * and every callback is dropped once the page can no longer update its UI.
     */
    public class AnimationAssembling implements Animation.AnimationListener {
        public AnimationAssembling(Animation.AnimationListener animationListener, Animation.AnimationListener otherAnimationListener) {
            this.animationListener = animationListener;
            this.otherAnimationListener = otherAnimationListener;
        }

        private Animation.AnimationListener animationListener;
        private Animation.AnimationListener otherAnimationListener;

        @Override
        public void onAnimationStart(Animation animation) {
            if (!canUpdateUi()) return;
            if (otherAnimationListener != null) otherAnimationListener.onAnimationStart(animation);
            if (animationListener != null) animationListener.onAnimationStart(animation);
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            if (!canUpdateUi()) return;
            if (otherAnimationListener != null) otherAnimationListener.onAnimationEnd(animation);
            if (animationListener != null) animationListener.onAnimationEnd(animation);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
            if (!canUpdateUi()) return;
            if (otherAnimationListener != null) otherAnimationListener.onAnimationRepeat(animation);
            if (animationListener != null) animationListener.onAnimationRepeat(animation);
        }
    }

    private void handleAnimationDone(boolean enter) {
        // Empties the whole queue whatever the direction; the enter flag is not read.
        showEndCallback.clear();
    }

    /** The host activity got a new intent (singleTop); pages that reload on it override this. */
    public void onNewIntent(android.content.Intent intent) {
    }

    /** Lets the page close with a slide gesture, or not. */
    public void setSlideAble(boolean slideAble) {
        // Does nothing when the root view is not a SlideView, including before the view exists,
        // when getView returns null.
        if (getView() instanceof SlideView) {
            ((SlideView) getView()).setSlide(slideAble);
        }
    }

    /**
     * Whether the slide may start anywhere (true) or only at the edge; SlideView starts a slide
     * only at its left edge, so the flag is kept for the page to read.
     */
    protected boolean fullSlideAble = true;

    public void setFullSlideAble(boolean fullSlideAble) {
        this.fullSlideAble = fullSlideAble;
    }

    /** The page can show its network-error view now (it is attached). */
    public boolean canShowErrorPage() {
        // Availability follows canUpdateUi, the same check the animation callbacks use.
        return canUpdateUi();
    }

    public void showErrorPage() {
        // Goes through the full onPageLoadingCompleted dispatch, so it also cancels a pending
        // delayed loading view and calls loadDataError.
        onPageLoadingCompleted(LoadCompleteType.NETWOEKERROR);
    }

    /** Enter-animation state read by onCreateAnimation; callbacks wait in showEndCallback until it ends. */
    protected boolean isOnCreateAnimationCalled;
    protected boolean hasEnterAnimation;
    protected boolean isAnimationShowing;
    /**
     * Final and never null. Tasks are added by doAfterAnimation and removed only by
     * handleAnimationDone.
     */
    protected final List<IHandleOk> showEndCallback = new ArrayList<>();

    /** Runs the task now, or once the enter animation has ended. */
    public void doAfterAnimation(IHandleOk task) {
        // A null task is ignored. During an enter animation tasks queue up and later run in the
        // order added; otherwise the task runs right away on the calling thread.
        if (task == null) return;
        if (isAnimationShowing) {
            showEndCallback.add(task);
        } else {
            task.onReady();
        }
    }

    /**
     * Hook for an extra animation listener; returning null means only the internal listener runs.
     */
    public Animation.AnimationListener getMyCreateAnimationListener(final int transit, final boolean enter, final int nextAnim) {
        return null;
    }

    public TitleBar getTitleBar() {
        return titleBar;
    }

    public void setNoContentImageView(int resId) {
        // Ids of zero or less are ignored and the current image is kept.
        if (resId > 0) {
            this.defaultNoContentImage = resId;
        }
    }

    /**
     * @param title empty will hide
     */
    protected void setNoContentTitle(String title) {
        // Null is ignored and keeps the current title; pass "" to hide it.
        if (title != null) mNoContentTitle = title;
    }

    /**
     * @param subtitle empty will hide
     */
    protected void setNoContentSubtitle(String subtitle) {
        // Null is ignored and keeps the current subtitle; pass "" to hide it.
        if (subtitle != null) mNoContentSubtitle = subtitle;
    }

    /**
     * Hook called with the title view every time getNoContentView builds a view.
     */
    protected void setNoContentTitleLayout(View titleView) {

    }

    @Deprecated
    protected boolean setNetworkErrorButtonVisiblity() {
        return true;
    }

    /**
     * False hides the no-content image; when no button is added, the click listener is still
     * attached to the hidden image.
     */
    protected boolean setNoContentImageViewVisibility() {
        return true;
    }

    public void setNoContentButtonBackGround(int resId) {
        // Ids of zero or less are ignored and the default background is kept.
        if (resId > 0) {
            this.mDefaultNocontentBg = resId;
        }
    }

    /**
     * Receives clicks on the no-content button, or on the image when onPrepareNoContentView
     * returns false.
     */
    protected void onNoContentButtonClick(View v) {
        //子类重写
    }

    /**
     * Passed as the first argument of hidePreFragment and showPreFragment from the animation code.
     */
    protected boolean isFragmentCanPlay() {
        return false;
    }

    protected boolean isFragmentAd() {
        return false;
    }

    private boolean mFilterStatusBarSet = false;

    protected boolean filtStatusBarSet() {
        // True makes onMyResume leave the status bar as it is; ad pages always skip it.
        return isFragmentAd() || mFilterStatusBarSet;
    }

    public void setFilterStatusBarSet(boolean filter) {
        mFilterStatusBarSet = filter;
    }

    protected boolean isPageBgDark() {
        return false;
    }

    protected boolean isShowPlayButton() {
        return true;
    }

    public void setNoContentBtnName(String noContentBtnName) {
        this.noContentBtnName = noContentBtnName;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser && iGotoTop != null) {
            iGotoTop.reset();
        }
    }

    private IShowOrHidePreFragmentListener showOrHidePreFragmentListener;

    private IGotoTop iGotoTop;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        // While the filter is set, the superclass never hears of hidden changes.
        if (!mFilterOnHiddenChanged) {
            super.onHiddenChanged(hidden);
        }
    }

    private boolean mFilterOnHiddenChanged = false;

    public void setFilterOnHiddenChanged(boolean filter) {
        mFilterOnHiddenChanged = filter;
    }

    /**
     * Forwards to the listener when one is set; both flags are ignored here.
     */
    public void showPreFragment(boolean needShow, boolean fromAnimationCompleted) {
        if (showOrHidePreFragmentListener != null) {
            showOrHidePreFragmentListener.showPreFragment();
        }
    }

    public void setShowOrHidePreFragmentListener(IShowOrHidePreFragmentListener listener) {
        this.showOrHidePreFragmentListener = listener;
    }

    public IGotoTop getiGotoTop() {
        return iGotoTop;
    }

    public abstract BaseFragment2 getCurrentFragment();

    public void setTitle(String titleResId) {
        // The parameter carries the title text itself. Both the plain title view and the title
        // bar's title are updated when present.
        if (mTitleTV != null && titleResId != null) {
            mTitleTV.setText(titleResId);
        }
        if (titleBar != null) {
            View title = titleBar.getTitle();
            if (title != null && title instanceof TextView) {
                ((TextView) title).setText(titleResId);
            }
        }
    }

    public void setTitle(int titleResId) {
        // The resource is resolved through getStringSafe for each of the two views.
        if (mTitleTV != null && titleResId != 0) {
            mTitleTV.setText(getStringSafe(titleResId));
        }
        if (titleBar != null) {
            View title = titleBar.getTitle();
            if (title != null && title instanceof TextView) {
                String titlestr = getStringSafe(titleResId);
                ((TextView) title).setText(titlestr);
            }
        }
    }

    public String getTitleFromTitleView() {
        // The plain title view takes precedence over the title bar; an empty string is returned
        // when neither exists.
        if (mTitleTV != null) return mTitleTV.getText().toString();
        if (titleBar != null && titleBar.getTitle() instanceof TextView)
            return ((TextView) titleBar.getTitle()).getText().toString();
        return "";
    }

    /**
     * open a fragment, using default animation
     */
    public void startFragment(Fragment fragment) {
        // Passing 0 for both animations selects the default right-slide animations.
        startFragment(fragment, null, 0, 0);
    }

    public void startFragmentWithSilde(Fragment fragment) {
        // Same effect as startFragment(fragment): zero animations fall back to the default slide.
        startFragment(fragment, 0, 0);
    }

    public void startFragment(Fragment fragment, int enterAnim, int exitAnim) {
        startFragment(fragment, null, enterAnim, exitAnim);
    }

    public void startFragment(Fragment fragment, View sharedView) {
        startFragment(fragment, sharedView, 0, 0);
    }

    public void startFragment(final Fragment fragment, final View sharedView, final int enterAnim, final int exitAnim) {

        if (Logger.isDebug) {
            // In debug builds the full call stack is written to the log file to record where each
            // page was opened.
            Logger.logToSd("base startfragment " + Log.getStackTraceString(new Throwable()));
        }

        final Activity act = getActivity_2();
        if (act == null || act.isFinishing())
            return;
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!ToolUtil.activityIsValid(act)) {
                    return;
                }

                FragmentTransaction trans =
                        getFragmentManager() == null ? null : getFragmentManager().beginTransaction();
                if (trans == null)
                    return;

                try {
                    if (enterAnim != 0 && exitAnim != 0) {
                        // set custom animations if they've been passed in
                        trans.setCustomAnimations(enterAnim, exitAnim, enterAnim, exitAnim);
                    } else {
                        trans.setCustomAnimations(
                                R.anim.smart_framework_slide_in_right,  // enter
                                R.anim.smart_framework_slide_out_right,  // exit
                                R.anim.smart_framework_slide_in_right,  // popEnter
                                R.anim.smart_framework_slide_out_right // popExit
                        );
                    }
                    trans.add(android.R.id.content, fragment);
                    trans.addToBackStack(null);
                    // Allows committing after the state has been saved, at the cost of losing this
                    // transaction if that state is restored.
                    trans.commitAllowingStateLoss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    public boolean canShowVideoFloatWindow() {
        return false;
    }

    public void showToastForDebug(String message) {
        // Shown only in debug builds.
        if (ConstantsOpenSdk.isDebug) {
            CustomToast.showFailToast(message);
        }
    }

    protected void setTitleBarActionContentDescription(String btnKey, String description) {
        // Does nothing before createTitleBar has built a bar; btnKey must match the key of an
        // added action.
        if (titleBar == null) return;

        View msgView = titleBar.getActionView(btnKey);
        if (msgView != null) {
            msgView.setContentDescription(description);
        }
    }


    @Override
    public void onPause() {
        if (iGotoTop != null) {
            iGotoTop.reset();
        }

        if (mSimpleLifecycles != null) {
            for (SimpleFragmentLifecycle simpleLifecycle : mSimpleLifecycles) {
                simpleLifecycle.onPause();
            }
        }

        // Cancels every runnable posted with the RemovedOnPause variants that has not yet run; the
        // list is then emptied so the next resume starts fresh.
        for (Runnable r : mPostRunnables) {
            removeCallbacks(r);
        }
        mPostRunnables.clear();
        super.onPause();
    }

    public void registerSimpleLifecycle(SimpleFragmentLifecycle lifecycle) {
        // Null is ignored and duplicates are absorbed by the set. There is no unregister method;
        // the whole set is cleared in onDestroyView, so observers must register again after the
        // view is recreated.
        if (lifecycle == null) return;
        if (mSimpleLifecycles == null) {
            mSimpleLifecycles = new CopyOnWriteArraySet<>();
        }
        mSimpleLifecycles.add(lifecycle);
    }

    @Override
    public void onPageLoadingCompleted(LoadCompleteType type) {
        // Any reported state cancels a pending delayed loading view first, so a late timer cannot
        // cover a result. The superclass then switches the view before the matching hook runs.
        removeCallbacks(this.mDelayShowLoadingViewTask);
        super.onPageLoadingCompleted(type);
        switch (type) {
            case LOADING:
                loadingState();
                break;
            case OK:
                loadDataOk();
                break;
            case NETWOEKERROR:
                loadDataError();
                break;
            // An empty result is handled by the same hook as a network error.
            case NOCONTENT:
                loadDataError();
                break;
        }
    }

    /**
     * Set through setShowOrHidePreFragmentListener; it is called on slide, animation and finish
     * events, and onDestroy drops it.
     */
    public interface IShowOrHidePreFragmentListener {
        void hidePreFragment();

        void showPreFragment();
    }

    /**
     * Observers added with registerSimpleLifecycle, called from onMyResume and onPause.
     */
    public interface SimpleFragmentLifecycle {
        void onPause();

        void onResume();
    }

    /**
     * Called once from onDestroy and then cleared.
     */
    protected IFragmentFinish mCallbackFinish;
    private Object[] mFinishData;

    public void setCallbackFinish(IFragmentFinish callbackFinish) {
        mCallbackFinish = callbackFinish;
    }

    public void setFinishCallBackData(Object... data) {
        // Varargs, so calling it with no arguments stores an empty array rather than null.
        mFinishData = data;
    }

    /**
     * Reports LOADING through onPageLoadingCompleted, which also removes this task and calls
     * loadingState.
     */
    private Runnable mDelayShowLoadingViewTask = new Runnable() {
        @Override
        public void run() {
            onPageLoadingCompleted(LoadCompleteType.LOADING);
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Observers are dropped together with the view; registrations do not survive a view
        // recreation.
        if (mSimpleLifecycles != null) mSimpleLifecycles.clear();
    }

    public BaseFragment2() {
        super();
    }

    public BaseFragment2
            (boolean useSlide, @Nullable SlideView.IOnFinishListener
                    listener) {
        // The slide setting and the finish listener are handled by the superclass.
        super(useSlide, listener);
    }

    public BaseFragment2
            (boolean useSlide, int slideDirection, @Nullable SlideView.IOnFinishListener
                    listener) {
        super(useSlide, slideDirection, listener);
    }

    public BaseFragment2
            (boolean useSlide, int slideDirection, @Nullable SlideView.IOnFinishListener
                    listener, @ColorRes int bgColorRes) {
        super(useSlide, slideDirection, listener);
    }

    public BaseFragment2
            (boolean useSlide, int slideDirection, @Nullable SlideView.IOnFinishListener
                    listener, boolean fullScreen) {
        super(useSlide, slideDirection, listener);
    }

}
