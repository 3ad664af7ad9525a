/*
 * An AspectJ aspect that turns page visibility events into popup decisions in FireworkManager. The
 * static entry points take a fragment or activity and route it two ways: the "shown" paths end in
 * dismissPopup for that page, and the "hidden" paths end in tryShowPopup, but only for a fragment
 * that is still user-visible and resumed. Before-advice on Activity.onBackPressed calls
 * FireworkManager.onActivityPaused, skipping repeat presses. Before-advice on onPause makes sure a
 * hidden container exists in the decor view while a "pop_fragment" dialog is attached. The static
 * lifecycleObserver removes such dialogs when a FragmentActivity is destroyed.
 */
package com.ximalaya.ting.android.firework;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.GenericLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.ximalaya.ting.android.firework.base.FireworkCallback;
import com.ximalaya.ting.android.firework.base.FireworkDialog;
import com.ximalaya.ting.android.firework.model.FireworkButton;

import java.util.List;

import time.server.clock.api.base.ServerClock;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;

@Aspect
public class FireworkAgent {
    /**
     * Any failure from the static initializer is kept here and later passed as the cause of the
     * NoAspectBoundException thrown by getInstance.
     */
    private static Throwable initError;

    static {        try {
        createInstance();
    } catch (Throwable e) {
        initError = e;
    }
    }

    /**
     * Aspect accessor: it returns the instance built in the static block, and throws only when
     * createInstance failed.
     */
    public static FireworkAgent getInstance() {
        if (instance == null) {
            throw new NoAspectBoundException("com.ximalaya.ting.android.firework.FireworkAgent", initError);
        }
        return instance;
    }

    public static FireworkAgent instance;

    private static void createInstance() {
        instance = new FireworkAgent();
    }

    /**
     * fragment显示的时候
     *
     * @param object
     */
    public static void onFragmentShown(Object object) {
        // Non-Fragment arguments are ignored. A fragment whose visible hint is false, or which is
        // hidden, never reaches dispatchFragmentShown.
        if (!(object instanceof Fragment)) return;
        Fragment fragment = (Fragment) object;
        if (fragment.getUserVisibleHint() && !fragment.isHidden()) {
            dispatchFragmentShown(fragment);
        }
    }

    /**
     * fragment隐藏的时候
     *
     * @param object
     */
    public static void onFragmentHidden(Object object) {
        if (!(object instanceof Fragment)) return;
        Fragment fragment = (Fragment) object;
        // The fragment must still be un-hidden with visible ancestors here. dispatchFragmentHidden
        // then checks again and also requires isResumed.
        if (!fragment.isHidden() && FireworkUtils.isAncestorFragmentsVisible(fragment)) {
            dispatchFragmentHidden(fragment);
        }
    }

    /**
     * 用于替代onFragmentShown
     *
     * @param object
     */
    public static void setFragmentShown(Object object, boolean shown) {
        // Unlike onFragmentShown, this skips the visibility checks. shown=false takes the hidden
        // path, which still applies its own isShowing check before any popup.
        if (!(object instanceof Fragment)) return;
        Fragment fragment = (Fragment) object;
        if (!shown) {
            dispatchFragmentHidden(fragment);
        } else {
            dispatchFragmentShown(fragment);
        }
    }

    /**
     * 用于替代onFragmentHidden
     *
     * @param object
     */
    public static void setFragmentHidden(Object object, boolean hidden) {
        if (!(object instanceof Fragment)) return;
        Fragment fragment = (Fragment) object;
        // The flag maps the other way round from setFragmentShown: hidden=true goes to
        // dispatchFragmentHidden.
        if (hidden) {
            dispatchFragmentHidden(fragment);
        } else {
            dispatchFragmentShown(fragment);
        }
    }

    /**
     * activity显示的时候
     *
     * @param activity
     */
    public static void onActivityShown(Activity activity) {
        // The activity itself serves as the page whose popup is dismissed.
        FireworkManager.getInstance().dismissPopup(activity);
    }

    /**
     * activity隐藏的时候
     *
     * @param activity
     */
    public static void onActivityHidden(Activity activity) {
        FireworkManager.getInstance().tryShowPopup(activity);
    }

    /**
     * 给view设置页面标记
     */
    public static void setPageLogicName(@NonNull View view, String logicName) {
        if (view == null) return;
        // A keyed tag is stored apart from the view's plain setTag(Object) value, so both can
        // coexist.
        view.setTag(FireworkIds.firework_page_logic_name, logicName);
    }

    private static void dispatchFragmentHidden(Fragment fragment) {
        if (fragment == null) return;
        // A popup is tried only while all three hold. For example, a fragment in an activity that
        // is not resumed gets no popup, even with a true visible hint.
        boolean isShowing = fragment.getUserVisibleHint() && fragment.isResumed()
                && FireworkUtils.isAncestorFragmentsVisible(fragment);
        if (isShowing) {
            FireworkManager.getInstance().tryShowPopup(fragment);
        }
    }

    private static void dispatchFragmentShown(Fragment fragment) {
        // No visibility check here: dismissal is always requested for the fragment's page.
        FireworkManager.getInstance().dismissPopup(fragment);
    }

    //返回键
    private int lastTargetHash = 0;
    /**
     * lastBackPressTime, together with lastTargetHash, debounces back presses per activity; a hash
     * of 0 means no press has been recorded yet.
     */
    private long lastBackPressTime = 0L;

    /**
     * The !within clause keeps onBackPressed implementations inside the androidx.fragment packages
     * from matching.
     */
    @Before("execution(void onBackPressed()) && target(android.app.Activity) && !within(androidx.fragment..*)")
    public void beforeBackPressed(JoinPoint joinPoint) {
        if (!(joinPoint.getTarget() instanceof Activity)) {
            return;
        }
        // Presses on the same activity within 500 ms of the last processed press are dropped.
        // Example: presses at 1000, 1400 and 1600 ms give 1000 (processed), 1400 (dropped, 400 ≤
        // 500) and 1600 (processed, because the stored time is still 1000 and 600 > 500).
        if (lastTargetHash != 0 && joinPoint.getTarget().hashCode() == lastTargetHash
                && ServerClock.currentTimeMillis() - lastBackPressTime <= 500) {
            return;
        }
        lastTargetHash = joinPoint.getTarget().hashCode();
        lastBackPressTime = ServerClock.currentTimeMillis();
        // The time and hash are updated only for processed presses, before the manager is
        // notified.
        FireworkManager.getInstance().onActivityPaused((Activity) joinPoint.getTarget());
    }
    //返回键

    //手势返回
    @Before("execution(void onPause()) && target(android.app.Activity) && !within(androidx.fragment..*)")
    public void beforeActivityPause(JoinPoint joinPoint) {
        if (!(joinPoint.getTarget() instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) joinPoint.getTarget();
        if (activity == null) return;
        // Only a FragmentActivity offers the support FragmentManager needed to find the popup
        // dialog.
        if (!(activity instanceof FragmentActivity)) return;

        FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
        if (fm == null) return;
        List<Fragment> fragments = fm.getFragments();
        Fragment fragment = null;
        if (fragments != null && fragments.size() > 0) {
            for (Fragment f : fragments) {
                // Only a FireworkDialog with the tag "pop_fragment" counts; lifecycleObserver uses
                // the same tag when removing dialogs.
                if (f instanceof FireworkDialog && "pop_fragment".equals(f.getTag())) {
                    fragment = f;
                    break;
                }
            }
        }
        if (fragment == null) return;
        ViewGroup decorView = FireworkUtils.getDecorViewGroup(activity);
        if (decorView == null) return;
        // The lookup by id means repeated pauses add at most one container per decor view. It
        // starts GONE so it covers nothing until something makes it visible.
        if (decorView.findViewById(FireworkIds.firework_container_id) == null) {
            FrameLayout frameLayout = new FrameLayout(activity);
            frameLayout.setId(FireworkIds.firework_container_id);
            decorView.addView(frameLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                    .MATCH_PARENT));
            frameLayout.setVisibility(View.GONE);

        }
    }

    //手势返回

    //兜底返回

    private static GenericLifecycleObserver lifecycleObserver = new GenericLifecycleObserver() {
        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            // Only ON_DESTROY of a FragmentActivity is handled; every other event or owner is
            // ignored.
            if (event != Lifecycle.Event.ON_DESTROY) return;
            if (!(source instanceof FragmentActivity)) return;
            FragmentActivity activity = (FragmentActivity) source;
            try {
                List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
                if (fragments == null || fragments.size() == 0) return;
                boolean needCommit = false;
                // Every matching dialog is removed in one transaction, committed only if at least
                // one matched. Allowing state loss avoids the IllegalStateException a plain commit
                // throws after the state has been saved.
                FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
                for (Fragment f : fragments) {
                    if (f instanceof FireworkDialog && "pop_fragment".equals(f.getTag())) {
                        needCommit = true;
                        transaction.remove(f);
                    }
                }
                if (needCommit) {
                    transaction.commitAllowingStateLoss();
                }
            } catch (Exception e) {
            }
        }
    };

    //兜底返回

    //自动检测fireworkCallback的使用问题
    @Before("fireworkCallback(pageData)")
    public void beforeFireworkCallback(JoinPoint joinPoint, FireworkCallback pageData) {
        // callbackType selects the dispatcher call: onLoadSuccess→onShow, onLoadFail→onHide,
        // onJump→bindButton, onClose→onFragmentAttached. Any other value does nothing.
        if ("onLoadSuccess".equals(pageData.callbackType())) {
            FireworkManager.getInstance().getCallback().onShow();
        } else if ("onLoadFail".equals(pageData.callbackType())) {
            FireworkManager.getInstance().getCallback().onHide();
        } else if ("onJump".equals(pageData.callbackType())) {
            // Element 0 of getArgs() is cast to Fragment. Element 1 is bound only if it is a
            // FireworkButton; otherwise null is bound.
            Fragment fragment = (Fragment) joinPoint.getArgs()[0];
            if (joinPoint.getArgs()[1] instanceof FireworkButton) {
                FireworkManager.getInstance().getCallback().bindButton(fragment, (FireworkButton) joinPoint.getArgs()[1]);
            } else {
                FireworkManager.getInstance().getCallback().bindButton(fragment, null);
            }
        } else if ("onClose".equals(pageData.callbackType())) {
            // The first join point argument is cast to Fragment, so a non-Fragment argument throws
            // ClassCastException before the callback runs.
            FireworkManager.getInstance().getCallback().onFragmentAttached((Fragment) joinPoint.getArgs()[0]);
        }
    }
    //自动检测fireworkCallback的使用问题
}
