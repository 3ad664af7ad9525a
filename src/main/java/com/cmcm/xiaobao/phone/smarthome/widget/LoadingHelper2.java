/*
 * Switches a screen between loading, error and content states by adding one shared loading/error
 * layout next to the content view in that view's parent. The constructor checks the parent type
 * and inflates the shared layout, routing the inflate through an around aspect; the new state view
 * is added to the parent and loading is shown at once. showLoading, showError and showContent then
 * toggle the content view, the shared layout and its two halves, starting or stopping the frame
 * animation. A tap on the retry button or error text switches back to loading and calls the
 * RetryListener.
 */
package com.cmcm.xiaobao.phone.smarthome.widget;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import layout.inflate.LayoutInflaterAgent;
import com.cmcm.xiaobao.phone.smarthome.LayoutIds;
import com.cmcm.xiaobao.phone.smarthome.SmartHomeStrings;
import com.cmcm.xiaobao.phone.smarthome.ViewIds;
import com.cmcm.xiaobao.phone.smarthome.sdk.SmartHomeSdk;
import com.sdk.orion.ui.baselibrary.utils.AnimationsContainer;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * <p>
 * 状态页辅助类：在contentView的父布局中加入loading、error布局，不同状态调用不同方法即可切换显示。
 * </p>
 */
public class LoadingHelper2 {
    //inflate调用的AspectJ连接点静态信息
    private static JoinPoint.StaticPart inflateStaticPart = null;
    private View rootView;//loading、error两个状态共用的布局
    private LinearLayout loadingLayout;//loading根布局
    private ImageView loadingImage;//loading动画
    private LinearLayout errorLayout;//error根布局
    private TextView errorText;//error文字提示
    private TextView retryButton;//error重试按钮
    private TextView loadingContentText;//loading提示文字
    private View contentView;//内容布局
    /**
     * May be null; in that case taps on the error view do nothing.
     */
    RetryListener retryListener;
    private AnimationsContainer.FramesSequenceAnimation loadingAnimation; //帧动画
    /**
     * 重试按钮点击事件监听
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The retry button and the error text share this listener, so either one triggers a
            // retry.
            if (v.getId() == ViewIds.bt_retry || v.getId() == ViewIds.tv_error) {
                if (retryListener != null) {
                    // Loading is shown before the callback, so a callback that sets a new state
                    // synchronously is not overwritten.
                    showLoading();
                    retryListener.onClickRetry();
                }
            }
        }
    };

    static {
        AppMethodBeat.i(23844);
        initStaticParts();
        AppMethodBeat.o(23844);
    }

    public LoadingHelper2(@NonNull Context context, @NonNull View contentView, RetryListener retryListener) {
        AppMethodBeat.i(23822);
        // The content view must already have a parent: without one this is null, which fails the
        // type check below and throws.
        ViewGroup parent = (ViewGroup) contentView.getParent();
        // Only these three parent types are accepted; any other ViewGroup, such as a ScrollView,
        // throws IllegalArgumentException.
        if (parent instanceof FrameLayout || parent instanceof LinearLayout || parent instanceof RelativeLayout) {
            this.contentView = contentView;//记住内容布局
            this.retryListener = retryListener;
            inflateView(context, parent);
        } else {
            IllegalArgumentException exception = new IllegalArgumentException("parentView instance error");
            // The method trace is closed before the throw so that its entry and exit stay paired.
            AppMethodBeat.o(23822);
            throw exception;
        }
        AppMethodBeat.o(23822);
    }

    /**
     * 初始化AspectJ连接点静态信息
     */
    private static void initStaticParts() {
        AppMethodBeat.i(23846);
        Factory factory = new Factory("LoadingHelper.java", LoadingHelper2.class);
        // Describes the inflate(int, ViewGroup, boolean) call that inflateView routes through the
        // aspect.
        inflateStaticPart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup:boolean",
                        "resource:root:attachToRoot", "", "android.view.View"), 62);
        AppMethodBeat.o(23846);
    }

    private void stopAnimation() {
        AppMethodBeat.i(23843);
        // There is nothing to stop if loading was never shown.
        if (loadingAnimation != null)
            loadingAnimation.stop();
        AppMethodBeat.o(23843);
    }

    /**
     * 显示加载状态
     */
    public void showLoading() {
        AppMethodBeat.i(23832);
        // Hides the content and shows the shared layout with only its loading half visible.
        contentView.setVisibility(View.GONE);
        rootView.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        startAnimation(loadingImage);
        AppMethodBeat.o(23832);
    }

    /**
     * 默认错误提示,重试按钮展示
     */
    public void showDefaultError() {
        AppMethodBeat.i(23836);
        // Zero ids select the default messages in showError.
        showError(0, 0);
        AppMethodBeat.o(23836);
    }

    /**
     * 显示指定的错误提示
     *
     * @param errorMessageResId 错误提示资源id
     */
    public void showErrorMessage(@StringRes int errorMessageResId) {
        AppMethodBeat.i(23834);
        showError(errorMessageResId, 0);
        AppMethodBeat.o(23834);
    }

    /**
     * 设置loading提示文字,展示位置在xml中定义.
     *
     * @param loadingContentResId 文字提示资源id
     */
    public void setContentText(@StringRes int loadingContentResId) {
        AppMethodBeat.i(23831);
        // Needs the views found in inflateView, which the constructor has already run.
        loadingContentText.setText(loadingContentResId);
        AppMethodBeat.o(23831);
    }

    public void showContent() {
        AppMethodBeat.i(23833);
        // Hiding rootView hides both the loading and error halves; the next show call sets both
        // halves again.
        contentView.setVisibility(View.VISIBLE);
        rootView.setVisibility(View.GONE);
        stopAnimation();
        AppMethodBeat.o(23833);
    }

    /**
     * @param errorMessageResId 错误提示资源id
     * @param retryTextResId 按钮的文字
     */
    public void showError(@StringRes int errorMessageResId, @StringRes int retryTextResId) {
        AppMethodBeat.i(23835);
        // Steps run in this order: content hidden, shared layout shown, error half shown,
        // animation stopped, loading half hidden.
        contentView.setVisibility(View.GONE);
        rootView.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.VISIBLE);
        stopAnimation();
        loadingLayout.setVisibility(View.GONE);
        // Any id that is 0 or less means the default retry text is used.
        retryButton.setText(retryTextResId <= 0 ? SmartHomeStrings.error_retry : retryTextResId);
        // With no message id, the text depends on the network. For example, showDefaultError shows
        // network_not_good while offline and loading_error while online. A positive id is shown as
        // given.
        errorText.setText(errorMessageResId <= 0 ? (isNetworkAvailable(SmartHomeSdk.getInstance().getContext()) ?
                SmartHomeStrings.loading_error :
                SmartHomeStrings.network_not_good)
                : errorMessageResId);
        AppMethodBeat.o(23835);
    }

    /**
     * 检测网络连接是否可用
     */
    public static boolean isNetworkAvailable(@Nullable Context context) {
        AppMethodBeat.i(23840);
        // A null context counts as no network.
        if (context == null) {
            AppMethodBeat.o(23840);
            return false;
        }
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // No active network, or one that is not available, gives false.
        boolean available = activeNetworkInfo != null && activeNetworkInfo.isAvailable();
        AppMethodBeat.o(23840);
        return available;
    }

    private void startAnimation(@NonNull ImageView imageView) {
        AppMethodBeat.i(23842);
        // The animation is created once, bound to the first image passed, and reused by later
        // calls.
        if (loadingAnimation == null)
            loadingAnimation = AnimationsContainer.getInstance().createLoadingAnim(imageView);
        loadingAnimation.start();
        AppMethodBeat.o(23842);
    }

    /**
     * 创建loading,error布局,两个状态共用一个view文件
     * @param context Context,主要用于LayoutInflater
     * @param parentView contentView的parent
     */
    private void inflateView(Context context, ViewGroup parentView) {
        try {
            AppMethodBeat.i(23828);
            LayoutInflater inflater = LayoutInflater.from(context);
            int layoutId = LayoutIds.sh_sdk_loading_helper_layout;
            //inflate调用经由切面环绕执行
            JoinPoint joinPoint = Factory.makeJP(inflateStaticPart, this, inflater,
                    new Object[]{Conversions.intObject(layoutId), null, Conversions.booleanObject(false)});
            // The aspect's aroundInflate receives the closure linked to the join point and decides
            // how to run the real inflate.
            LayoutInflaterAgent agent = LayoutInflaterAgent.aspectOf();
            // The closure's state repeats the call's arguments so the inflate can be replayed:
            // helper, inflater, layout id, null parent and attachToRoot false.
            Object[] state = {this, inflater, Conversions.intObject(layoutId), null, Conversions.booleanObject(false), joinPoint};
            rootView = (View) agent.aroundInflate(new LoadingHelperInflateClosure(state).linkClosureAndJoinPoint(4112));
            // Inflated without a parent, the view has no layout params, so it is given
            // MATCH_PARENT in both directions to fill the parent.
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            rootView.setLayoutParams(params);
            loadingLayout = rootView.findViewById(ViewIds.ll_loading);
            loadingImage = rootView.findViewById(ViewIds.iv_loading);
            errorLayout = rootView.findViewById(ViewIds.ll_error);
            errorText = rootView.findViewById(ViewIds.tv_error);
            retryButton = rootView.findViewById(ViewIds.bt_retry);
            loadingContentText = rootView.findViewById(ViewIds.loading_helper_content);

            retryButton.setOnClickListener(clickListener);
            errorText.setOnClickListener(clickListener);
            //父布局是LinearLayout时加到第一个位置
            if (parentView instanceof LinearLayout) {
                parentView.addView(rootView, 0);
            } else {
                // In a FrameLayout or RelativeLayout it is added as the last child, so it draws
                // over the content.
                parentView.addView(rootView);
            }
            // A new helper therefore starts in the loading state with the content hidden.
            showLoading();
            AppMethodBeat.o(23828);
        } catch (Throwable thrown) {
            // Any Throwable, checked or not, is rethrown unchanged.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The plain inflate that the around aspect's closure runs; helper and joinPoint are not used
     * here.
     */
    static final View inflateLayout(LoadingHelper2 helper, LayoutInflater inflater, int layoutId, ViewGroup root,
            boolean attachToRoot, JoinPoint joinPoint) {
        AppMethodBeat.i(23845);
        View view = inflater.inflate(layoutId, root, attachToRoot);
        AppMethodBeat.o(23845);
        return view;
    }

    /**
     * 不声明地重新抛出任意异常
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked exception escape without a throws clause; this method
        // never returns normally.
        throw (T) thrown;
    }

    /**
     * Called after the helper has already switched back to the loading state.
     */
    public interface RetryListener {
        void onClickRetry();
    }
}
