/*
 * Shows an animated Lottie toast over the top activity by adding a container view straight to its
 * window's decor view, and removes it again. showToast finds or inflates the container and
 * detaches any earlier container from both the current and the previously used decor view. It then
 * builds the content for the requested type and attaches the container. clearToast does the same
 * detaching without adding anything. Every inflate goes through LayoutInflaterAgent's around
 * advice, using join point descriptors that the static initializer builds once.
 */
package com.ximalaya.ting.android.xdeviceframework.util.toast;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.ximalaya.ting.android.xmutil.Logger;
import com.ximalaya.ting.android.xdeviceframework.BaseApplication;
import com.ximalaya.ting.android.xdeviceframework.LayoutResources;
import com.ximalaya.ting.android.xdeviceframework.ResourceIds;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import layout.inflate.LayoutInflaterAgent;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;

import java.lang.ref.WeakReference;

class ToastAnimationManager {
    /**
     * Decor view that last received a container, read by showToast and clearToast to remove a
     * stale one; held weakly so this static field does not keep a closed activity's window
     * reachable.
     */
    private static WeakReference<ViewGroup> decorRef;

    /**
     * Descriptors of LayoutInflater.inflate calls, filled by initPointcuts and passed to
     * Factory.makeJP whenever a join point is built.
     */
    private static JoinPoint.StaticPart successToastPointcut;

    private static JoinPoint.StaticPart successToastViewPointcut;

    private static JoinPoint.StaticPart subscriptionItemPointcut;

    private static JoinPoint.StaticPart toastItemPointcut;

    private static JoinPoint.StaticPart vipItemPointcut;

    /**
     * 展示Toast
     */
    public static void showToast(int type, CharSequence text) {
        AppMethodBeat.i(19440);
        if (text == null) {
            text = "";
        }
        Activity activity = BaseApplication.getTopActivity();
        // Without a live top activity there is no window to draw into, so nothing is shown and any
        // existing container is left as it is.
        if (activity == null) {
            AppMethodBeat.o(19440);
            return;
        }
        if (activity.isFinishing()) {
            AppMethodBeat.o(19440);
            return;
        }

        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        if (decorView == null) {
            AppMethodBeat.o(19440);
            return;
        }

        // Has no effect beyond making sure ToastCustomManager's static initialization has run.
        ToastCustomManager.ensureInitialized();

        // An existing container means a toast is still on this window; it is emptied and detached
        // so the new content replaces it instead of stacking on top.
        ViewGroup decorChild = decorView.findViewById(ResourceIds.framework_toast_lottie);

        if (decorChild == null) {
            LayoutInflater inflater = LayoutInflater.from(activity);
            // Inflated with a null root, so the container has no parent yet and can be added to
            // the decor view at the end.
            decorChild = (ViewGroup) proceedInflate(
                    new InflateViewJoinPoint(new Object[] { inflater, Conversions.intObject(LayoutResources.framework_subscription_success_toast), null, Factory.makeJP(successToastPointcut, null, inflater, Conversions.intObject(LayoutResources.framework_subscription_success_toast), null) }).linkClosureAndJoinPoint(16));
        } else {
            decorChild.clearAnimation();
            decorChild.removeAllViews();
            decorView.removeView(decorChild);
        }

        // Example: a toast shown in activity A, then another shown once B is on top, finds A's
        // decor here and strips A's container; when the decor is unchanged this branch does
        // nothing, since the container was handled above.
        if (decorRef != null) {
            ViewGroup oldDecorView = decorRef.get();
            if (oldDecorView != null && oldDecorView != decorView) { //防止在多个DecorView中添加动画，在退出的activity中移除动画
                ViewGroup oldLottie = oldDecorView.findViewById(ResourceIds.framework_toast_lottie);
                if (oldLottie != null) {
                    oldLottie.clearAnimation();
                    oldLottie.removeAllViews();
                    oldDecorView.removeView(oldLottie);
                }
            }
        }

        // Recorded before the content is built, so even when no content results, the next call or
        // clearToast still checks this window.
        decorRef = new WeakReference<>(decorView);

        View animView = createToastView(type, activity, decorChild, text);

        // Unknown types give null; the old container is already detached, so the net effect is
        // that the previous toast disappears and nothing new is shown.
        if (animView == null) {
            AppMethodBeat.o(19440);
            return;
        }

        // Content is added before the container joins the decor view, so the toast is complete
        // when it appears.
        decorChild.addView(animView);

        decorView.addView(decorChild);
        AppMethodBeat.o(19440);
    }

    static {
        AppMethodBeat.i(19492);
        // Runs once at class load, so the pointcut fields are set before showToast can build a
        // join point.
        initPointcuts();
        AppMethodBeat.o(19492);
    }

    /**
     * Describes five inflate calls: the first two use the (int, ViewGroup) overload, the last
     * three the (int, ViewGroup, boolean) overload.
     */
    private static void initPointcuts() {
        AppMethodBeat.i(19510);
        Factory tmp = new Factory("ToastAnimationManager.java", ToastAnimationManager.class);
        successToastPointcut = tmp.makeSJP("method-call", tmp.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup", "resource:root", "", "android.view.View"), 63);
        successToastViewPointcut = tmp.makeSJP("method-call", tmp.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup", "resource:root", "", "android.view.View"), 112);
        subscriptionItemPointcut = tmp.makeSJP("method-call", tmp.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup:boolean", "resource:root:attachToRoot", "", "android.view.View"), 194);
        toastItemPointcut = tmp.makeSJP("method-call", tmp.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup:boolean", "resource:root:attachToRoot", "", "android.view.View"), 271);
        vipItemPointcut = tmp.makeSJP("method-call", tmp.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup:boolean", "resource:root:attachToRoot", "", "android.view.View"), 355);
        AppMethodBeat.o(19510);
    }

    /**
     * Performs the real three-argument inflate once the advice proceeds; with attachToRoot false,
     * root only supplies layout parameters and the view comes back unattached.
     */
    static final View inflateAttachedViewPoint(LayoutInflater inflater, int resource, ViewGroup root, boolean attachToRoot, JoinPoint joinPoint) {
        AppMethodBeat.i(19507);
        View inflateView = inflater.inflate(resource, root, attachToRoot);
        AppMethodBeat.o(19507);
        return inflateView;
    }

    /**
     * Real two-argument inflate; with a null root the view is returned detached, with a non-null
     * root it is also added to that root.
     */
    static final View inflateView(LayoutInflater inflater, int resource, ViewGroup root, JoinPoint joinPoint) {
        AppMethodBeat.i(19495);
        View inflateView = inflater.inflate(resource, root);

        AppMethodBeat.o(19495);
        return inflateView;
    }

    /**
     * 生成Toast View
     *
     * @return toast view
     */
    private static View createToastView(int type, Activity activity, ViewGroup decorChild, CharSequence text) {
        AppMethodBeat.i(19451);
        View view = null;
        // Type 1 builds the subscription animation showing text, type 2 the VIP animation, which
        // does not use text; any other value returns null.
        switch (type) {
            case 1: {
                view = createSubscriptionToast(activity, decorChild, text);
                break;
            }
            case 2: {
                view = createVipToast(activity, decorChild, type);
                break;
            }
            default:
        }
        AppMethodBeat.o(19451);
        return view;
    }

    private static View createSubscriptionToast(Activity activity, ViewGroup decorChild, CharSequence text) {
        AppMethodBeat.i(19460);
        // Null here makes showToast stop before attaching the container.
        if (decorChild == null || activity == null || activity.isFinishing()) {
            AppMethodBeat.o(19460);
            return null;
        }

        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflated against decorChild with attachToRoot false: decorChild supplies the layout
        // parameters, and showToast attaches the item itself; attaching here as well would make
        // that addView fail, since the view would already have a parent.
        View view = (View) proceedInflate(
                new InflateViewWithIndexJoinPoint(new Object[] { inflater, Conversions.intObject(LayoutResources.framework_subscription_success_toast_item), decorChild, Conversions.booleanObject(false), Factory.makeJP(subscriptionItemPointcut, null, inflater, new Object[] { Conversions.intObject(LayoutResources.framework_subscription_success_toast_item), decorChild, Conversions.booleanObject(false) }) }).linkClosureAndJoinPoint(16));

        // The item layout must hold a LottieAnimationView with this id and a TextView with
        // framework_tv_toast_content, or the cast and the calls below fail.
        LottieAnimationView animationView = (LottieAnimationView) view.findViewById(ResourceIds.framework_lottie_view_subscription);
        animationView.setAnimation("xframeworklottie/toast/subscription/toast_subscription_success.json");
        animationView.loop(false);
        TextView tvHint = view.findViewById(ResourceIds.framework_tv_toast_content);
        tvHint.setText(text);
        // Listeners are registered before playback so they receive the first update and the end
        // event.
        animationView.addAnimatorUpdateListener(new ToastAlphaUpdater(tvHint));
        animationView.addAnimatorListener(new ToastAnimationEndListener(animationView, tvHint));
        if (animationView.isAnimating()) {
            animationView.cancelAnimation();
        }
        animationView.playAnimation();

        AppMethodBeat.o(19460);
        return view;
    }

    static final View inflateAttachedView(LayoutInflater inflater, int resource, ViewGroup root, boolean attachToRoot, JoinPoint joinPoint) {
        AppMethodBeat.i(19500);
        View inflateView = inflater.inflate(resource, root, attachToRoot);
        AppMethodBeat.o(19500);
        return inflateView;
    }

    private static View createVipToast(Activity activity, ViewGroup decorChild, int type) {
        AppMethodBeat.i(19478);
        if (decorChild == null || activity == null || activity.isFinishing()) {
            AppMethodBeat.o(19478);
            return null;
        }

        LayoutInflater inflater = LayoutInflater.from(activity);
        // The inflated root itself is cast, so framework_toast_use_vip_item must have a
        // LottieAnimationView as its root element; that view is the content returned.
        LottieAnimationView animationView = (LottieAnimationView) proceedInflate(
                new BindViewJoinPoint(new Object[] { inflater, Conversions.intObject(LayoutResources.framework_toast_use_vip_item), decorChild, Conversions.booleanObject(false), Factory.makeJP(vipItemPointcut, null, inflater, new Object[] { Conversions.intObject(LayoutResources.framework_toast_use_vip_item), decorChild, Conversions.booleanObject(false) }) }).linkClosureAndJoinPoint(16));
        // The image folder is set before the animation JSON so Lottie resolves the images the
        // animation refers to from this assets folder.
        animationView.setImageAssetsFolder("xframeworklottie/toast/vip/images/");
        animationView.setAnimation("xframeworklottie/toast/vip/VIP.json");
        animationView.loop(false);
        animationView.setProgress(0);
        animationView.addAnimatorListener(new SubscriptionToastAnimListener(animationView));
        animationView.playAnimation();
        AppMethodBeat.o(19478);
        return animationView;
    }

    /**
     * 清空
     */
    public static void clearToast() {
        AppMethodBeat.i(19489);
        // First clears the window that last showed a toast, which may belong to an activity no
        // longer on top.
        if (decorRef != null) {
            ViewGroup oldDecorView = decorRef.get();
            if (oldDecorView != null) {
                ViewGroup oldLottie = oldDecorView.findViewById(ResourceIds.framework_toast_lottie);
                if (oldLottie != null) {
                    oldLottie.clearAnimation();
                    oldLottie.removeAllViews();
                    oldDecorView.removeView(oldLottie);
                }
            }
        }

        // Then also clears the current top activity's decor; unlike showToast, a finishing
        // activity is not skipped here.
        Activity activity = BaseApplication.getTopActivity();
        if (activity == null) {
            AppMethodBeat.o(19489);
            return;
        }

        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        if (decorView == null) {
            AppMethodBeat.o(19489);
            return;
        }

        ViewGroup decorChild = decorView.findViewById(ResourceIds.framework_toast_lottie);

        if (decorChild == null) {
            AppMethodBeat.o(19489);
            return;
        }

        decorChild.clearAnimation();
        decorChild.removeAllViews();
        Logger.d("ToastManager", "移除=====11111");
        decorView.removeView(decorChild);
        AppMethodBeat.o(19489);
    }

    /** Runs the inflate through the inflater advice; what inflate throws is rethrown unchecked. */
    private static Object proceedInflate(org.aspectj.lang.ProceedingJoinPoint joinPoint) {
        try {
            return LayoutInflaterAgent.aspectOf().aroundInflate(joinPoint);
        } catch (Throwable t) {
            throw t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
        }
    }
}
