/*
 * Base fragment that inflates the layout named by getLayoutId, keeps the inflated root in
 * mContentView and the host activity in mActivity, and offers helpers to subclasses. onCreateView
 * passes the inflate through LayoutInflaterAgent's around advice as an InflateClosure, whose run
 * calls doInflate. After that, initView() and initView(Bundle) run, and loadData follows in
 * onActivityCreated. Lifecycle and visibility changes are reported to PluginAgent. Title-bar
 * helpers forward to the host only when it is a ContainsFragmentActivity, and the loading, toast,
 * keyboard and lookup helpers depend on mActivity or mContentView having been set.
 */
package com.sdk.orion.ui.baselibrary.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.CallSuper;
import androidx.annotation.ColorInt;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import com.sdk.orion.ui.baselibrary.activity.ContainsFragmentActivity;
import com.sdk.orion.ui.baselibrary.base.LoadingHelper;
import com.sdk.orion.ui.baselibrary.utils.DensityUtil;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import layout.inflate.LayoutInflaterAgent;

import java.lang.ref.WeakReference;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public abstract class BaseFragmentLib extends Fragment {

    /**
     * Static description of the LayoutInflater.inflate(int, ViewGroup, boolean) call, built once
     * in preClinit and used to create the join point in onCreateView.
     */
    private static JoinPoint.StaticPart inflateCallPoint;

    /**
     * View 对象
     */
    protected View mContentView;
    /**
     * 保存Activity对象
     */
    protected Activity mActivity;
    /**
     * 加载帮助类实例对象
     */
    protected LoadingHelper mLoadingHelper;
    /**
     * Fragment 是否隐藏
     */
    protected boolean mIsHide;

    static {
        // Runs during class initialization, so inflateCallPoint is set before any onCreateView
        // call can use it.
        preClinit();
    }

    /**
     * Keeps an existing arguments Bundle, otherwise installs an empty one, so a new instance has
     * non-null arguments and onCreate passes them to initArguments.
     */
    public BaseFragmentLib() {
        if (getArguments() != null) {
            setArguments(getArguments());
        } else {
            setArguments(new Bundle());
        }
    }

    private static void preClinit() {
        Factory factory = new Factory("BaseFragmentLib.java", BaseFragmentLib.class);
        inflateCallPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup:boolean", "resource:root:attachToRoot", "", "android.view.View"), 121);
    }

    /**
     * Performs the real inflate for InflateClosure; the fragment and join point parameters are not
     * used here. onCreateView passes attachToRoot false, so the returned view is the layout root
     * and is not added to container.
     */
    static final View doInflate(BaseFragmentLib fragment, LayoutInflater inflater, int resource, ViewGroup root,
            boolean attachToRoot, JoinPoint joinPoint) {
        return inflater.inflate(resource, root, attachToRoot);
    }

    protected abstract @LayoutRes
    int getLayoutId();

    protected abstract void initView();

    /**
     * 该方法在加载View成功后准备初始化View层数据时调用
     *
     * @param savedInstanceState {@link Fragment#onCreateView(LayoutInflater, ViewGroup, Bundle)}
     */
    protected void initView(Bundle savedInstanceState) {
    }

    protected void loadData() {
    }

    /**
     * 初始化Fragment参数
     *
     * @param bundle 参数 {@link Bundle}
     */
    protected void initArguments(@NonNull Bundle bundle) {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments reach initArguments before onCreateView, so subclasses can read them before
        // initView runs.
        final Bundle arguments = getArguments();
        if (arguments != null) {
            initArguments(arguments);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            // The id is read once, and the same value is boxed into both the join point and the
            // closure state.
            int layoutId = getLayoutId();
            // the inflate call is routed through the woven around advice
            JoinPoint joinPoint = Factory.makeJP(inflateCallPoint, this, inflater,
                    new Object[]{Conversions.intObject(layoutId), container, Conversions.booleanObject(false)});
            LayoutInflaterAgent aspect = LayoutInflaterAgent.aspectOf();
            // The order fragment, inflater, layout id, container, attachToRoot, join point must
            // match the indices InflateClosure.run reads.
            Object[] state = {this, inflater, Conversions.intObject(layoutId), container, Conversions.booleanObject(false), joinPoint};
            // The advice returns whatever the closure's run produces, and the cast assumes a View.
            // mContentView is assigned before both initView calls so that findViewById works
            // inside them.
            mContentView = (View) aspect.aroundInflate(new InflateClosure(state).linkClosureAndJoinPoint(4112));
            initView();
            initView(savedInstanceState);
            return mContentView;
        } catch (Throwable undeclared) {
            // aroundInflate may throw any Throwable; rethrow passes it on unchanged and unwrapped,
            // so checked exceptions surface as they are.
            throw rethrow(undeclared);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // loadData runs here, after the view exists; the list base class starts its first load
        // from this call.
        loadData();
        PluginAgent.setBuryPageAndLayoutTag(this, this.getContext(), this.getView(), getLayoutId());
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        this.mActivity = context;
    }

    /**
     * Returns mContentView instead of the framework's stored view, so it is null until
     * onCreateView has assigned it.
     */
    @Override
    public View getView() {
        return mContentView;
    }

    /**
     * The title-bar helpers below use this guard, so they do nothing before onAttach or when the
     * host is another kind of activity.
     */
    private boolean isContainsFragmentActivity() {
        return mActivity != null && mActivity instanceof ContainsFragmentActivity;
    }

    /**
     * 设置标题栏 右边图标
     */
    public void setRightImageView(int imgRes) {
        if (!isContainsFragmentActivity()) {
            return;
        }
        ((ContainsFragmentActivity) mActivity).setRightImageView(imgRes);
    }

    protected void setRightBtnText(int txtRes) {
        if (!isContainsFragmentActivity()) {
            return;
        }
        ((ContainsFragmentActivity) mActivity).setRightText(txtRes);
    }

    /**
     * 接受消息
     *
     * @param msg {@link Message}
     */
    protected void handleMessage(Message msg) {
    }

    /**
     * Holds only a weak reference, so a pending message does not keep the fragment reachable.
     * Messages are forwarded only while the referent is alive and not detached; otherwise they are
     * dropped.
     */
    public static class FragmentHandler extends Handler {

        private WeakReference<BaseFragment> reference;

        public FragmentHandler(BaseFragment baseFragment) {
            AppMethodBeat.i(56194);
            reference = new WeakReference<>(baseFragment);
            AppMethodBeat.o(56194);
        }

        @Override
        public void handleMessage(Message msg) {
            AppMethodBeat.i(56195);
            super.handleMessage(msg);
            BaseFragment baseFragment = reference.get();
            if (baseFragment != null && !baseFragment.isDetached()) {
                baseFragment.handleMessage(msg);
            }
            AppMethodBeat.o(56195);
        }
    }

    protected void setRightBtnTextColor(@ColorInt int color) {
        if (!isContainsFragmentActivity()) {
            return;
        }
        ((ContainsFragmentActivity) mActivity).setRightTextColor(color);
    }

    /**
     * 右侧按钮的点击事件
     */
    public void clickRightBtn() {

    }

    protected void setRightBtnEnable(boolean enabled) {
        if (!isContainsFragmentActivity()) {
            return;
        }
        ((ContainsFragmentActivity) mActivity).setRightTextEnable(enabled);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        PluginAgent.onFragmentDestroy(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // mIsHide is set before onFragmentHide and cleared only after onFragmentShow, so it reads
        // true inside both callbacks.
        if (hidden) {
            mIsHide = true;
            onFragmentHide();
        } else {
            onFragmentShow();
            mIsHide = false;
        }
        PluginAgent.onFragmentHiddenChanged(this, hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        PluginAgent.onFragmentResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        PluginAgent.onFragmentPause(this);
    }

    @CallSuper
    public void onFragmentShow() {

    }

    @CallSuper
    public void onFragmentHide() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        PluginAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
    }

    /**
     * 返回键监听，如果处理了返回事件，则需要返回true
     *
     * @return true 处理了返回事件
     */
    public boolean onBackPress() {
        return false;
    }

    /**
     * 处理返回事件
     */
    public boolean handleClickBack() {
        // Delegates to onBackPress, so a subclass overrides onBackPress and returns true to
        // consume the back event.
        return onBackPress();
    }

    /**
     * 是否显示悬浮播放器，默认显示
     *
     * @return true 显示
     */
    public boolean showPlayer() {
        return true;
    }

    ///////////////////////////////////////////////////////////////////////////
    // START: 页面提示
    ///////////////////////////////////////////////////////////////////////////

    public void initLoadingHelper(View contentView) {
        // The helper is created once, and later calls with another view are ignored. Its retry
        // action calls loadData.
        if (mLoadingHelper == null) {
            mLoadingHelper = new LoadingHelper(mActivity, contentView, this::loadData);
        }
    }

    public void initLoadingHelper(@IdRes int resId) {
        // Returns silently before the layout is inflated, since findViewById would dereference a
        // null mContentView.
        if (mContentView == null) {
            return;
        }
        initLoadingHelper(findViewById(resId));
    }

    public void showRetryView() {
        // Both show methods do nothing until initLoadingHelper has run.
        if (mLoadingHelper == null) {
            return;
        }
        mLoadingHelper.showRetryView();
    }

    public void showContentView() {
        if (mLoadingHelper == null) {
            return;
        }
        mLoadingHelper.showContentView();
    }

    ///////////////////////////////////////////////////////////////////////////
    // END: 页面提示
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 显示Toast提示
     */
    public void showToast(String tips) {
        // Null or empty text shows nothing. Exceptions from creating or showing the toast are
        // printed, not thrown.
        if (TextUtils.isEmpty(tips)) {
            return;
        }
        try {
            Toast.makeText(mActivity, tips, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showToast(@StringRes int resId) {
        // Needs an attached activity: with mActivity null this throws before showToast is reached.
        showToast(mActivity.getResources().getString(resId));
    }

    public void showToastMainThread(@StringRes int resId) {
        showToastMainThread(mActivity.getResources().getString(resId));
    }

    public void showToastMainThread(String msg) {
        // Posts to the content view's queue so the toast is shown on the view's thread. If no view
        // was inflated, the message is dropped silently.
        if (mContentView != null) {
            mContentView.post(new Runnable() {
                @Override
                public void run() {
                    AppMethodBeat.i(56191);
                    showToast(msg);
                    AppMethodBeat.o(56191);
                }
            });
        }
    }

    protected String getEditTextString(EditText edit) {
        // Trims whitespace, while isEditTextEmpty does not: for the text "  " this returns "" but
        // isEditTextEmpty returns false.
        return edit.getText().toString().trim();
    }

    protected boolean isEditTextEmpty(EditText edit) {
        return TextUtils.isEmpty(edit.getText().toString());
    }

    /**
     * 根据组建id，获取对应的组建
     *
     * @param id 组建id
     * @return 组建
     */
    public <T extends View> T findViewById(int id) {
        // Requires onCreateView to have run, since a null mContentView throws
        // NullPointerException. The result is cast to T without a check, so a wrong type fails at
        // the caller's assignment.
        return mContentView.findViewById(id);
    }

    /**
     * 关闭键盘事件
     */
    public void closeKeyboard() {
        if (mActivity == null) {
            return;
        }
        // peekDecorView returns null when the window has no decor yet; in that case nothing is
        // hidden.
        View view = mActivity.getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) mActivity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public String getPlayerTag() {
        // Uses the simple name of the runtime subclass, so each subclass gets its own tag.
        return this.getClass().getSimpleName();
    }

    public int getMiniPlayerBottomMargin() {
        // A fixed 15 dp margin converted to pixels for the current activity; mActivity must be
        // attached.
        return DensityUtil.dip2px(mActivity, 15);
    }

    /**
     * The generic cast lets a checked Throwable escape without being declared. The
     * RuntimeException return type only lets callers write throw rethrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
