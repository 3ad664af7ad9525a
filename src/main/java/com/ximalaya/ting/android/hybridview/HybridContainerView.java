/*
 * Base FrameLayout for a hybrid page that must be attached to a Fragment and a
 * FragmentHelper.ViewHost before most calls work. attach holds the fragment and its activity
 * weakly and the view host strongly. Liveness comes from the fragment, while lifecycle listeners,
 * the title bar, the content view, and opening and closing pages are delegated to the host.
 * Activity lookup falls back from the weak activity to the fragment's activity, and the tip view
 * is built lazily inside this layout.
 */
package com.ximalaya.ting.android.hybridview;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ximalaya.ting.android.hybridview.log.HybridLog;
import com.ximalaya.ting.android.hybridview.view.TitleBar2;
import com.ximalaya.ting.android.hybridview.view.tipview.DefaultPageTipView;
import com.ximalaya.ting.android.hybridview.view.tipview.TipView;

import java.lang.ref.WeakReference;
import java.util.Set;

/**
 * Hybrid容器.
 * attach到某个Fragment中.在里面可以加载自己的view
 */
public abstract class HybridContainerView extends FrameLayout implements HybridContainer {

    /**
     * Set only by attach and never cleared; getActivityContext uses it to choose between the
     * attached activity and the view's own Context.
     */
    private boolean attached = false;
    /**
     * Weak references let the fragment and activity be collected while this view still exists; the
     * getters then return null.
     */
    private WeakReference<Fragment> attachFragment;
    private WeakReference<FragmentActivity> attachActivity;
    private TipView tipView;
    private FragmentHelper.ViewHost eventHandler;
    protected boolean darkMode = false;

    public HybridContainerView(@NonNull Context context) {
        super(context);
    }

    public HybridContainerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HybridContainerView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Both arguments are required. fragment.getActivity() may be null here, and then each lookup
     * reads the activity from the fragment instead.
     */
    public void attach(Fragment fragment, FragmentHelper.ViewHost viewHost) {
        if (viewHost == null || fragment == null) {
            throw new IllegalArgumentException();
        }
        this.attachFragment = new WeakReference<>(fragment);
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            this.attachActivity = new WeakReference<>(activity);
        }
        this.eventHandler = viewHost;
        this.attached = true;
    }

    @Override
    public final boolean isAlive() {
        // FragmentHelper decides liveness from the weakly held fragment, which is null before
        // attach or after collection.
        return FragmentHelper.isFragmentAlive(getAttachFragment());
    }

    @Override
    public final void addLifeCycleListener(LifeCycleListener lifeCycleListener) {
        // Needs attach first. Without a view host, this and the other unchecked delegations throw
        // NullPointerException, while close and getTitleView throw IllegalStateException.
        this.eventHandler.addLifeCycleListener(lifeCycleListener);
    }

    public final void removeLifeCycleListener(LifeCycleListener lifeCycleListener) {
        this.eventHandler.removeLifeCycleListener(lifeCycleListener);
    }

    /**
     * JS readiness is shown by toggling the title's visibility on the view host.
     */
    public final void setJsReadyState(boolean isJsReady) {
        this.eventHandler.setTitleVisible(isJsReady);
    }

    public NativeResponse openPage(Intent intent) {
        try {
            // Any exception from the host becomes a code -1 response with the message cannot open
            // page instead of propagating.
            return this.eventHandler.resolveIntent(intent);
        } catch (Exception e) {
            HybridLog.logError(HybridView.TAG, "start Activity error!!!");
            return NativeResponse.withCode(-1L, "cannot open page");
        }
    }

    /**
     * @return 宿主的Activity
     */
    @Override
    public final FragmentActivity getActivityContext() {
        // When attached, the activity comes from the weak references and may be null; when not,
        // the view's Context is used only if it is a FragmentActivity.
        if (attached) {
            return getAttachActivity();
        } else {
            if (getContext() instanceof FragmentActivity) {
                return (FragmentActivity) getContext();
            }
        }
        return null;
    }

    /**
     * @return 挂载在哪个页面上
     */
    protected FragmentActivity getAttachActivity() {
        if (attachActivity != null) {
            FragmentActivity activity = attachActivity.get();
            if (activity != null) {
                return activity;
            }
        }
        if (attachFragment != null) {
            Fragment fragment = attachFragment.get();
            if (fragment != null) {
                // Fallback when no activity was captured at attach or it has since been collected.
                return fragment.getActivity();
            }
        }
        return null;
    }

    @Override
    public final Fragment getAttachFragment() {
        if (attachFragment != null) {
            Fragment fragment = attachFragment.get();
            if (fragment != null) {
                return fragment;
            }
        }
        return null;
    }

    public View getContentView() {
        return eventHandler.getContentView();
    }

    public void close() {
        if (this.eventHandler == null) {
            throw new IllegalStateException("attach ContainerEventHandler first!");
        }
        this.eventHandler.close();
    }

    @Override
    public final Set<LifeCycleListener> getLifeCycleListeners() {
        return eventHandler.getLifeCycleListeners();
    }

    @Override
    public final TitleBar2 getTitleView() {
        if (this.eventHandler == null) {
            throw new IllegalStateException("attach ContainerEventHandler first!");
        }
        return this.eventHandler.getTitleView();
    }

    public TipView getTipView() {
        // Created lazily at full size. darkMode is read only here, so
        // setDarkMode after the first call does not restyle it.
        if (tipView == null) {
            tipView = new DefaultPageTipView(getContext(), darkMode);
            addView(tipView.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        return tipView;
    }

    public void setDarkMode(boolean darkMode) {
        this.darkMode = darkMode;
    }

    protected final void setJsReady(boolean jsReady) {
        // Does nothing on an unattached view instead of throwing.
        if(eventHandler!=null){
            eventHandler.setTitleVisible(jsReady);
        }
    }

    public void setTipView(TipView tipView) {
        // Replaces the cached tip view without adding it as a child; getTipView then returns it
        // instead of creating the default one.
        this.tipView = tipView;
    }

    public boolean isAttached() {
        return attached;
    }


}
