/*
 * Base class for login-flow fragments that adds a title bar, loading, network-error and no-content
 * views, a saved copy of tracking parameters, and handling for enter and exit animations that
 * hides or re-shows the fragment underneath. onActivityCreated wires the back button, title view,
 * slide listener and title bar, then wraps the finish listener so that finishing re-shows the
 * previous fragment. onCreateAnimation either runs the ready callbacks at once or hands them to
 * animation listeners. onPageLoadingCompleted sends each load state to an overridable hook.
 * Runnables posted through postOnUiThread carry this fragment as their token, and onDestroy
 * removes all of them.
 */
package com.aldazo.evtaria.xmlogin.fragment.base;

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
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.aldazo.evtaria.xmlogin.R;
import com.aldazo.evtaria.xmlogin.activity.BaseFragmentActivity;
import com.aldazo.evtaria.xmlogin.activity.XmLoginActivity;
import com.aldazo.evtaria.xmlogin.callback.FinishCallback;
import com.aldazo.evtaria.xmlogin.callback.Resettable;
import com.aldazo.evtaria.xmlogin.loginflow.handler.UiThreadHandler;
import com.aldazo.evtaria.xmlogin.session.TrackingParams;
import com.ximalaya.ting.android.xdeviceframework.download.ReadyCallback;
import com.ximalaya.ting.android.xdeviceframework.util.DrawableUtil;
import com.ximalaya.ting.android.xdeviceframework.view.SlideView;
import com.ximalaya.ting.android.xdeviceframework.view.TitleBar2;
import com.ximalaya.ting.android.xdeviceframework.view.lottie.XmLottieAnimationView;
import com.ximalaya.ting.android.xmtrace.AutoTraceHelper;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import com.ximalaya.ting.android.xmutil.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public abstract class BaseFragment2 extends BaseActivityLikeFragment {

    /**
     * When true, onMyResume first writes the saved tracking values back to TrackingParams and then
     * captures the current ones again.
     */
    protected boolean shouldRestoreState = true;
    /**
     * Keys 0 to 6 hold source, medium, term, rec track, rec src, item and category id, in the
     * order TrackingParams.update takes them.
     */
    protected SparseArray<String> stateValues = new SparseArray();
    protected TitleBar2 titleBar;
    /**
     * Only compared with zero: any nonzero value posts SceneTagRunnable on resume, always with a
     * delay of 0 ms.
     */
    protected int resumeDelay = 0;

    private TextView titleView;
    private View loadingView;
    private XmLottieAnimationView loadingAnimationView;
    /**
     * Defaults for the no-content view; the setters below ignore a non-positive image id and a
     * null title.
     */
    private int noContentBackgroundRes = R.drawable.host_bg_rect_stroke_0d000000_radius_4;
    private int noContentImageRes = R.drawable.host_no_content;
    private String noContentTitle = "暂无内容";
    private String noContentSubtitle = "";
    private String noContentButtonText = "去看看";
    protected boolean visibleFlag = false;
    /**
     * Reports LOADING when run; every call to onPageLoadingCompleted first removes it from the
     * UI-thread queue.
     */
    private Runnable loadingCompletedTask = () -> onPageLoadingCompleted(LoadCompleteType.LOADING);

    /**
     * Set in onActivityCreated when the host activity implements Resettable; it is reset on pause
     * and whenever the fragment stops being visible to the user.
     */
    private Resettable stateResetter;
    protected FinishCallback fragmentCallback;
    private Object[] callbackArgs;
    /**
     * Each member gets onPause in both onMyResume and onPause; the set is emptied in
     * onDestroyView.
     */
    private Set<Pausable> pausables;
    /**
     * Created in every constructor, so it is never null; onPause removes each entry from the UI
     * handler and then empties it.
     */
    private List<Runnable> pendingCallbacks;
    /**
     * When true, onHiddenChanged does not reach the superclass.
     */
    private boolean ignoreHiddenChanges;
    /**
     * Optional second target for hiding and showing the previous fragment, used alongside an
     * XmLoginActivity host; it is cleared in onDestroy.
     */
    private PreFragmentController preFragmentController;
    /**
     * Combined with isFragmentAd by OR in filtStatusBarSet.
     */
    private boolean statusBarFiltered;

    /**
     * Each constructor creates pendingCallbacks; the overloads pass show, mode and the finish
     * listener on to the superclass.
     */
    public BaseFragment2() {
        this.pendingCallbacks = new ArrayList();
    }

    public BaseFragment2(boolean show, @Nullable SlideView.OnFinishListener finishListener) {
        super(show, finishListener);
        this.pendingCallbacks = new ArrayList();
    }

    public BaseFragment2(boolean show, int mode, @Nullable SlideView.OnFinishListener finishListener) {
        super(show, mode, finishListener);
        this.pendingCallbacks = new ArrayList();
    }

    /**
     * Builds the bar only when the container exists and is still empty, so a second call, or a
     * layout that already fills the container, leaves it unchanged. The title and back actions are
     * added first and buildActions comes after them; onTitleBarCreated then lets subclasses adjust
     * the finished bar.
     */
    private void createTitleBar() {
        ViewGroup barHost = (ViewGroup) this.findViewById(this.getTitleBarResourceId());
        if (barHost != null && barHost.getChildCount() <= 0) {
            TitleBar2 tb = new TitleBar2(this.mActivity);
            tb.attachTo(barHost);
            tb.addAction(TitleBar2.Action2.createTitle(), null);
            tb.addAction(TitleBar2.Action2.createBack(), new BackButtonClickListener(this));
            tb.buildActions();
            this.titleBar = tb;
            AutoTraceHelper.bindTraceData(this.titleBar.findView("back"), "");
            this.titleBar.getBackView().setContentDescription("返回");
            this.onTitleBarCreated(tb);
        }
    }

    protected void onTitleBarCreated(TitleBar2 titleBar) {
    }

    /**
     * Override to place the title bar in another container; createTitleBar looks up this id.
     */
    public int getTitleBarResourceId() {
        return R.id.title_bar;
    }

    /**
     * True for ad fragments or when statusBarFiltered is set.
     */
    protected boolean filtStatusBarSet() {
        return this.isFragmentAd() || this.statusBarFiltered;
    }

    public Animation.AnimationListener getMyCreateAnimationListener(int transit, boolean enter, int nextAnim) {
        return null;
    }

    /**
     * Clearing the list keeps ready callbacks that have already run from running again.
     */
    final void handleAnimationDone(boolean enter) {
        this.readyCallbacks.clear();
    }

    /**
     * Takes a snapshot of the current TrackingParams values under keys 0 to 6.
     */
    protected void loadStateValues() {
        this.stateValues.put(0, TrackingParams.getInstance().getSource());
        this.stateValues.put(1, TrackingParams.getInstance().getMedium());
        this.stateValues.put(2, TrackingParams.getInstance().getTerm());
        this.stateValues.put(3, TrackingParams.getInstance().getRecTrack());
        this.stateValues.put(4, TrackingParams.getInstance().getRecSrc());
        this.stateValues.put(5, TrackingParams.getInstance().getItem());
        this.stateValues.put(6, TrackingParams.getInstance().getCategoryId());
    }

    protected boolean darkStatusBar() {
        // The status bar is dark whenever BaseFragmentActivity.lightStatusBar is false.
        return !BaseFragmentActivity.lightStatusBar;
    }

    protected boolean hideStatusBar() {
        return false;
    }

    protected boolean isFragmentAd() {
        return false;
    }

    /**
     * Does nothing when the snapshot is empty. onActivityCreated clears it, so the first
     * onMyResume skips the update and only captures values; on each later resume the values from
     * the previous resume are restored.
     */
    protected void applyStateValues() {
        if (this.stateValues.size() > 0) {
            TrackingParams.getInstance().update(this.stateValues.get(0), this.stateValues.get(1), this.stateValues.get(2), this.stateValues.get(3), this.stateValues.get(4), this.stateValues.get(5), this.stateValues.get(6));
        }
    }

    /**
     * Sets both the plain title_tv text, where a null title is skipped, and the title bar's title
     * view when that view is a TextView.
     */
    public void setTitle(String title) {
        if (this.titleView != null && title != null) {
            this.titleView.setText(title);
        }

        if (this.titleBar != null) {
            View titleView = this.titleBar.getTitleView();
            if (titleView != null && titleView instanceof TextView) {
                ((TextView)titleView).setText(title);
            }
        }

    }

    /**
     * When the host is an XmLoginActivity and a controller is set, both are told to hide the
     * fragment underneath.
     */
    public void hidePreFragment(boolean animate, boolean byHideSelf) {
        if (this.getHostActivity() != null && this.getHostActivity() instanceof XmLoginActivity) {
            ((XmLoginActivity)this.getHostActivity()).hideManagedPreFragment(animate, byHideSelf);
        }

        if (this.preFragmentController != null) {
            this.preFragmentController.hidePreFragment();
        }

    }

    /**
     * Mirror of hidePreFragment: both the XmLoginActivity host and the controller may be told to
     * show the fragment underneath.
     */
    public void showPreFragment(boolean animate, boolean byHideSelf) {
        if (this.getHostActivity() != null && this.getHostActivity() instanceof XmLoginActivity) {
            ((XmLoginActivity)this.getHostActivity()).showManagedPreFragment(animate, byHideSelf);
        }

        if (this.preFragmentController != null) {
            this.preFragmentController.showPreFragment();
        }

    }

    /**
     * Inflated on first use and cached after that. If inflation or the Lottie setup throws,
     * whatever loadingView holds by then is returned, which may be null or a view whose animation
     * was never set.
     */
    @Override
    protected View getLoadingView() {
        if (this.loadingView != null) {
            return this.loadingView;
        } else {
            try {
                this.loadingView = View.inflate(this.getHostActivity(), R.layout.host_loading_view_progress, (ViewGroup)null);
                this.loadingAnimationView = (XmLottieAnimationView)this.loadingView.findViewById(R.id.host_loading_view_progress_xmlottieview);
                this.loadingAnimationView.setImageAssetsFolder("lottie/host_loading/");
                this.loadingAnimationView.setAnimation("lottie/host_loading/loading.json");
                this.loadingAnimationView.loop(true);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return this.loadingView;
        }
    }

    /**
     * SHOW restarts the looping animation from progress 0; HIDE and every other type cancel it.
     * Nothing happens until getLoadingView has created the view.
     */
    @Override
    protected void loadingViewCallback(LoadingViewShowType viewShowType) {
        if (this.loadingView != null) {
            switch (viewShowType) {
                case SHOW:
                    if (this.loadingAnimationView != null) {
                        this.loadingAnimationView.setProgress(0.0F);
                        this.loadingAnimationView.playAnimation();
                    }
                    break;
                case HIDE:
                    if (this.loadingAnimationView != null) {
                        this.loadingAnimationView.cancelAnimation();
                    }
                    break;
                default:
                    if (this.loadingAnimationView != null) {
                        this.loadingAnimationView.cancelAnimation();
                    }
            }

        }
    }

    /**
     * A new view is inflated on each call, and null is returned if inflation throws; its retry
     * button is made visible and gets NoNetworkReloadClickListener.
     */
    @Override
    protected View getNetworkErrorView() {
        View view = null;

        try {
            view = View.inflate(this.getHostActivity(), R.layout.host_no_net_layout, null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (view != null) {
            TextView textView = (TextView)view.findViewById(R.id.btn_no_net);
            if (textView != null) {
                textView.setVisibility(View.VISIBLE);
                textView.setOnClickListener(new NoNetworkReloadClickListener(this));
                AutoTraceHelper.bindTraceData(textView, "");
            }
        }

        return view;
    }

    protected void onNoContentButtonClick(View view) {
    }

    /**
     * A non-positive id is ignored and the previous image stays in place.
     */
    public void setNoContentImageView(int resId) {
        if (resId > 0) {
            this.noContentImageRes = resId;
        }

    }

    protected boolean setNoContentImageViewVisibility() {
        return true;
    }

    protected void setNoContentTitleLayout(View view) {
    }

    /**
     * Null keeps the current title, while an empty string makes getNoContentView hide the title
     * row.
     */
    protected void setNoContentTitle(String title) {
        if (title != null) {
            this.noContentTitle = title;
        }

    }

    /**
     * Return true to show the action button; with false, a click on the image goes to
     * NoContentClickListener instead.
     */
    protected boolean onPrepareNoContentView() {
        return false;
    }

    /**
     * Built fresh on each call from the current field values. The title and subtitle rows are
     * hidden when their text is empty, and the subtitle defaults to empty. setNoContentTitleLayout
     * receives the title view even when that view has been hidden.
     */
    @Override
    protected View getNoContentView() {
        boolean buttonShow = this.onPrepareNoContentView();
        View noContentView = View.inflate(this.getHostActivity(), R.layout.host_no_content_layout, null);
        ImageView imageView = (ImageView)noContentView.findViewById(R.id.image_no_content);
        if (this.setNoContentImageViewVisibility()) {
            imageView.setImageResource(this.noContentImageRes);
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }

        TextView txtContentTitle = (TextView)noContentView.findViewById(R.id.tv_no_content_title);
        if (!TextUtils.isEmpty(this.noContentTitle)) {
            txtContentTitle.setText(this.noContentTitle);
        } else {
            txtContentTitle.setVisibility(View.GONE);
        }

        this.setNoContentTitleLayout(txtContentTitle);
        TextView txtContentSubtitle = (TextView)noContentView.findViewById(R.id.tv_no_content_subtitle);
        if (!TextUtils.isEmpty(this.noContentSubtitle)) {
            txtContentSubtitle.setText(this.noContentSubtitle);
        } else {
            txtContentSubtitle.setVisibility(View.GONE);
        }

        // The button and the clickable image exclude each other: with the button shown, the image
        // gets no click listener.
        if (buttonShow) {
            TextView btnContent = (TextView)noContentView.findViewById(R.id.btn_no_content);
            btnContent.setVisibility(View.VISIBLE);
            btnContent.setText(this.noContentButtonText);
            btnContent.setOnClickListener(new NoContentRetryClickListener(this));
            AutoTraceHelper.bindTraceData(btnContent, "");
            // The button background comes from noContentBackgroundRes and is fetched through
            // ContextCompat using mActivity.
            DrawableUtil.setBackgroundCompat(btnContent, ContextCompat.getDrawable(this.mActivity, this.noContentBackgroundRes));
        } else {
            imageView.setOnClickListener(new NoContentClickListener(this));
            AutoTraceHelper.bindTraceData(imageView, "");
        }

        return noContentView;
    }

    /**
     * Passed as the animate flag when an entering fragment without an animation hides the one
     * underneath.
     */
    protected boolean isFragmentCanPlay() {
        return false;
    }

    @CallSuper
    protected void loadingState() {
    }

    @CallSuper
    protected void loadDataOk() {
    }

    protected void loadDataError() {
    }

    /**
     * Cancels any pending delayed LOADING report first, so it cannot overwrite the state reported
     * now. NETWOEKERROR and NOCONTENT both lead to loadDataError.
     */
    @Override
    public void onPageLoadingCompleted(LoadCompleteType type) {
        this.removeCallbacks(this.loadingCompletedTask);
        super.onPageLoadingCompleted(type);
        switch (type) {
            case OK:
                this.loadDataOk();
                break;
            case LOADING:
                this.loadingState();
                break;
            case NETWOEKERROR:
                this.loadDataError();
                break;
            case NOCONTENT:
                this.loadDataError();
        }

    }

    /**
     * Public access to getPageLogicName.
     */
    public String getPageLogicNameForPublic() {
        return this.getPageLogicName();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Only a host that implements Resettable gets reset on pause or when the fragment stops
        // being visible.
        if (this.mActivity instanceof Resettable) {
            this.stateResetter = (Resettable)this.mActivity;
        }

        // The snapshot is emptied, so the first applyStateValues call after this is skipped.
        if (this.stateValues != null) {
            this.stateValues.clear();
        }

        View backButton = this.findViewById(R.id.back_btn);
        if (backButton != null) {
            backButton.setOnClickListener(new FinishClickListener(this));
            AutoTraceHelper.bindTraceData(backButton, "");
        }

        View titleTv = this.findViewById(R.id.title_tv);
        if (titleTv != null) {
            this.titleView = (TextView)titleTv;
        }

        // The slide listener and the title bar are set up before super.onActivityCreated runs.
        this.setSlideListener(new SlideListener(this));
        this.createTitleBar();
        super.onActivityCreated(savedInstanceState);
        // The finish listener is read after the superclass setup, so the wrapper wraps whichever
        // listener is in place at that point.
        SlideView.OnFinishListener listener = this.getFinishListener();
        this.setOnFinishListener(new FinishWrapperListener(listener));
    }

    @Override
    public final Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // isEnterAnimation is true only when entering with an animation resource. Example: enter
        // with nextAnim 0 gives false and the ready callbacks run below; enter with a positive id
        // gives true, and isAnimationRunning stays true until the listeners react.
        this.isAnimationCreated = true;
        this.isEnterAnimation = enter && nextAnim > 0;
        this.isAnimationRunning = this.isEnterAnimation;
        // Without an animation resource the ready callbacks are run right away.
        if (nextAnim <= 0) {
            // Without an animation, no animation end will hide the fragment underneath, so an
            // entering fragment that is not hidden does it here.
            if (enter && !this.isHidden()) {
                this.hidePreFragment(this.isFragmentCanPlay(), false);
            }

            List<ReadyCallback> callbacks = this.readyCallbacks;
            if (callbacks != null) {
                for (ReadyCallback callback : callbacks) {
                    callback.onReady();
                }

                // Runs only when the list exists; it clears the callbacks that just ran.
                this.handleAnimationDone(enter);
            }

            this.isAnimationRunning = false;
            return super.onCreateAnimation(transit, enter, nextAnim);
        }

        // With no host activity the resource can't be loaded, so the superclass default is
        // returned.
        if (this.getHostActivity() != null && nextAnim > 0) {
            Animation animation = AnimationUtils.loadAnimation(this.getHostActivity(), nextAnim);
            // Entering uses FragmentAnimationListener and leaving uses
            // PreFragmentAnimationListener; both are chained with the subclass listener from
            // getMyCreateAnimationListener, which may be null.
            if (enter) {
                FragmentAnimationListener enterListener = new FragmentAnimationListener(this, this, enter);
                animation.setAnimationListener(new ChainedAnimationListener(enterListener, this.getMyCreateAnimationListener(transit, enter, nextAnim)));
            } else {
                PreFragmentAnimationListener exitListener = new PreFragmentAnimationListener(this, this);
                animation.setAnimationListener(new ChainedAnimationListener(exitListener, this.getMyCreateAnimationListener(transit, enter, nextAnim)));
            }

            return animation;
        }

        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // ignoreHiddenChanges lets a subclass keep hidden-state changes from reaching the
        // superclass.
        if (!this.ignoreHiddenChanges) {
            super.onHiddenChanged(hidden);
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming invisible resets the host state, as onPause does.
        if (!isVisibleToUser && this.stateResetter != null) {
            this.stateResetter.reset();
        }

    }

    @Override
    public void onMyResume() {
        super.onMyResume();
        // SceneTagRunnable is posted with no token, so onDestroy's removeAllWithToken does not
        // remove it.
        if (this.resumeDelay != 0) {
            UiThreadHandler.postDelayed(new SceneTagRunnable(this), 0L);
        }

        // applyStateValues must come before loadStateValues, or the values just captured would be
        // written straight back.
        if (this.shouldRestoreState) {
            this.applyStateValues();
            this.loadStateValues();
        }

        Fragment parent = this;

        // Walks up the parent fragments until one is a ManageFragment or the chain ends.
        do {
            parent = parent.getParentFragment();
        } while(!(parent instanceof ManageFragment) && parent != null);

        // A new StatusBarReadyListener is added on every resume.
        this.addReadyCallback(new StatusBarReadyListener(this));
        if (this.pausables != null) {
            for (Pausable pausable : this.pausables) {
                pausable.onPause();
            }
        }

    }

    @Override
    public void onPause() {
        // The host state is reset before the superclass pauses.
        if (this.stateResetter != null) {
            this.stateResetter.reset();
        }

        if (this.pausables != null) {
            for (Pausable pausable : this.pausables) {
                pausable.onPause();
            }
        }

        // Runnables are removed one by one by identity, then the list is emptied so they are not
        // removed again on the next pause.
        for (Runnable runnable : this.pendingCallbacks) {
            this.removeCallbacks(runnable);
        }

        this.pendingCallbacks.clear();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (this.pausables != null) {
            this.pausables.clear();
        }

    }

    @Override
    public void onDestroy() {
        // Tokened posts from postOnUiThread are dropped first, so none of them runs after
        // destruction.
        UiThreadHandler.removeAllWithToken(this);
        super.onDestroy();
        if (this.titleBar != null) {
            this.titleBar.removeLayoutListener();
        }

        // The finish callback fires once with the class, fid and arguments; both fields are then
        // cleared, so a second onDestroy does not fire it again.
        if (this.fragmentCallback != null) {
            this.fragmentCallback.onFinishCallback(this.getClass(), this.fid, this.callbackArgs);
            this.callbackArgs = null;
            this.fragmentCallback = null;
        }

        this.removeFinishListener();
        this.removeSlideListener();
        if (this.fragmentCallback != null) {
            this.fragmentCallback = null;
        }

        if (this.preFragmentController != null) {
            this.preFragmentController = null;
        }

    }

    /**
     * A null runnable is ignored. The post carries this fragment as its token, so onDestroy
     * removes it, but it is not added to pendingCallbacks and so onPause does not remove it.
     */
    public void postOnUiThread(Runnable runnable) {
        if (runnable != null) {
            UiThreadHandler.postWithToken(this, runnable);
        }

    }

    public void postOnUiThreadDelayed(Runnable runnable, long delayMillis) {
        if (runnable != null) {
            UiThreadHandler.postDelayedWithToken(this, runnable, delayMillis);
        }

    }

    /**
     * Removes by runnable identity, whatever token it was posted with.
     */
    public void removeCallbacks(Runnable runnable) {
        if (runnable != null) {
            UiThreadHandler.removeCallback(runnable);
        }

    }

    /**
     * The fragment is added through AddFragmentRunnable on the host's UI thread; nothing happens
     * when the host is null or finishing. In debug builds the caller's stack trace is written to
     * the log.
     */
    public void startFragment(Fragment fragment, View view, int enterAnim, int exitAnim) {
        if (Logger.isDebug) {
            Logger.logToSd("base startfragment " + Log.getStackTraceString(new Throwable()));
        }

        Activity ctx = this.getHostActivity();
        if (ctx != null && !ctx.isFinishing()) {
            ctx.runOnUiThread(new AddFragmentRunnable(this, ctx, enterAnim, exitAnim, fragment));
        }

    }

    /**
     * Starts a fragment with no view and no enter or exit animation, passed as 0.
     */
    public void startFragment(Fragment fragment) {
        this.startFragment(fragment, (View)null, 0, 0);
    }

    public interface Pausable {
        void onPause();
    }

    /**
     * On finish, the fragment underneath is shown again without animation before the wrapped
     * listener decides; with no wrapped listener the result is false. Each return path closes the
     * AppMethodBeat pair.
     */
    class FinishWrapperListener implements SlideView.OnFinishListener {
        private SlideView.OnFinishListener wrappedListener;

        public FinishWrapperListener(SlideView.OnFinishListener listener) {
            this.wrappedListener = listener;
        }

        @Override
        public boolean onFinish() {
            AppMethodBeat.i(17015);
            BaseFragment2.this.showPreFragment(false, false);
            if (this.wrappedListener != null) {
                boolean result = this.wrappedListener.onFinish();
                AppMethodBeat.o(17015);
                return result;
            } else {
                AppMethodBeat.o(17015);
                return false;
            }
        }
    }

    /**
     * Each event goes to the secondary listener first and then to the primary; either may be null.
     * When canUpdateUi is false, all events are dropped for both.
     */
    public class ChainedAnimationListener implements Animation.AnimationListener {
        private Animation.AnimationListener primaryListener;
        private Animation.AnimationListener secondaryListener;

        public ChainedAnimationListener(Animation.AnimationListener listener0, Animation.AnimationListener listener1) {
            this.primaryListener = listener0;
            this.secondaryListener = listener1;
        }

        @Override
        public void onAnimationStart(Animation animation) {
            AppMethodBeat.i(16982);
            if (!BaseFragment2.this.canUpdateUi()) {
                AppMethodBeat.o(16982);
            } else {
                if (this.secondaryListener != null) {
                    this.secondaryListener.onAnimationStart(animation);
                }

                if (this.primaryListener != null) {
                    this.primaryListener.onAnimationStart(animation);
                }

                AppMethodBeat.o(16982);
            }
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            AppMethodBeat.i(16983);
            if (!BaseFragment2.this.canUpdateUi()) {
                AppMethodBeat.o(16983);
            } else {
                if (this.secondaryListener != null) {
                    this.secondaryListener.onAnimationEnd(animation);
                }

                if (this.primaryListener != null) {
                    this.primaryListener.onAnimationEnd(animation);
                }

                AppMethodBeat.o(16983);
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
            AppMethodBeat.i(16986);
            if (!BaseFragment2.this.canUpdateUi()) {
                AppMethodBeat.o(16986);
            } else {
                if (this.secondaryListener != null) {
                    this.secondaryListener.onAnimationRepeat(animation);
                }

                if (this.primaryListener != null) {
                    this.primaryListener.onAnimationRepeat(animation);
                }

                AppMethodBeat.o(16986);
            }
        }
    }

    /**
     * Lets something other than an XmLoginActivity host hide and show the fragment underneath.
     */
    public interface PreFragmentController {
        void hidePreFragment();

        void showPreFragment();
    }
}
