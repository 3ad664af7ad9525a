/*
 * Abstract fragment base whose lifecycle drives subclasses in a set order. onCreate passes the
 * argument bundle to initArguments, onCreateView inflates getLayoutId() and calls both initView
 * methods, and onActivityCreated calls loadData and tags the page with PluginAgent. Inflation goes
 * through LayoutInflaterAgent's aroundInflate, which receives an InflateClosure whose run method
 * calls back into inflateLayout. An optional LoadingHelper2 switches between content and error
 * views and calls loadData to retry, while a weakly referencing FragmentHandler forwards messages
 * to handleMessage.
 */
package com.aldazo.evtaria.speakerclient.ui.basefw;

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

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.aldazo.evtaria.speakerclient.SpeakerApp;
import com.aldazo.evtaria.speakerclient.widget.LoadingHelper2;
import com.sdk.orion.ui.baselibrary.utils.DensityUtil;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import layout.inflate.LayoutInflaterAgent;

import org.aspectj.lang.JoinPoint;

import java.lang.ref.WeakReference;

public abstract class BaseFragment extends Fragment {
    public Activity activity;
    protected View rootView;
    protected boolean hidden;
    protected LoadingHelper2 loadingHelper;

    /**
     * Gives every new instance a non-null argument bundle, so onCreate reaches initArguments even
     * when the creator set no arguments.
     */
    public BaseFragment() {
        if (getArguments() != null)
            setArguments(getArguments());
        else
            setArguments(new Bundle());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            int layoutId = getLayoutId();
            JoinPoint joinPoint = Factory.makeJP(inflateJoinPoint, this, inflater,
                    new Object[]{Conversions.intObject(layoutId), container, Conversions.booleanObject(false)});
            LayoutInflaterAgent inflaterAgent = LayoutInflaterAgent.aspectOf();
            // The element order must match the casts in InflateClosure.run: fragment, inflater,
            // layout id, container, attach flag, join point. attachToRoot is false, so the
            // container only supplies layout params.
            Object[] closureState = {this, inflater, Conversions.intObject(layoutId), container, Conversions.booleanObject(false), joinPoint};
            rootView = (View) inflaterAgent.aroundInflate(new InflateClosure(closureState).linkClosureAndJoinPoint(4112));
            // rootView is assigned first so that findViewById works inside initView; the
            // no-argument initView runs before the Bundle variant.
            initView();
            initView(savedInstanceState);
            return rootView;
        } catch (Throwable throwable) {
            // rethrow lets the Throwable from the advice escape unchanged, checked or not; the
            // throw keyword only satisfies the compiler, since rethrow never returns.
            throw rethrow(throwable);
        }
    }

    static final View inflateLayout(BaseFragment fragment, LayoutInflater inflater, int resource, @Nullable ViewGroup root, boolean attachToRoot, JoinPoint joinPoint) {
        return inflater.inflate(resource, root, attachToRoot);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // initLoadingHelper, closeKeyboard and getMiniPlayerBottomMargin use this field rather
        // than getActivity(), so it is null before attach.
        this.activity = activity;
    }

    public Activity getHostActivity() {
        return getActivity();
    }

    public <T extends View> T findViewById(int resId) {
        // rootView is null before onCreateView, so calling this earlier throws
        // NullPointerException.
        return rootView.findViewById(resId);
    }

    @Override
    public View getView() {
        // Returns the inflated root as soon as onCreateView has assigned it.
        return rootView;
    }

    // 指定布局 R.layout.xxx
    protected abstract int getLayoutId();

    // 加载数据
    protected void loadData() {
    }

    // 初期化参数
    protected void initArguments(Bundle arguments) {
    }

    // 处理保存实例
    protected void initView(Bundle savedInstanceState) {
    }

    // 处理页面
    protected abstract void initView();

    // 显示加载失败界面
    public void showRetryView() {
        if (loadingHelper == null) {
            return;
        }
        loadingHelper.showDefaultError();
    }

    // 展示加载内容布局
    public void showContentView() {
        if (loadingHelper == null) {
            return;
        }
        loadingHelper.showContent();
    }

    public void initLoadingHelper(int targetViewId) {
        if (rootView == null) {
            return;
        }
        // Does nothing before the view is inflated.
        initLoadingHelper(findViewById(targetViewId));
    }

    public void initLoadingHelper(View targetView) {
        // Only the first call creates the helper, so a later call with another target view is
        // ignored; the helper gets loadData as its retry action.
        if (loadingHelper == null) {
            loadingHelper = new LoadingHelper2(activity, targetView, this::loadData);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so loadData can use views found through rootView.
        loadData();
        PluginAgent.setBuryPageAndLayoutTag(this, getContext(), getView(), getLayoutId());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            initArguments(bundle);
        }
    }

    protected boolean isEditTextEmpty(EditText editText) {
        // The test is untrimmed: text of only spaces counts as not empty, although
        // getEditTextString would return "" for it.
        if (TextUtils.isEmpty(editText.getText().toString())) {
            return true;
        }
        return false;
    }

    protected String getEditTextString(EditText etXX) {
        return etXX.getText().toString().trim();
    }

    public void showToast(int msg) {
        showToast(SpeakerApp.getAppContext().getResources().getString(msg));
    }

    public void showToastMainThread(int msg) {
        showToastMainThread(SpeakerApp.getAppContext().getResources().getString(msg));
    }

    public void showToastMainThread(String msg) {
        // Posting to the root view runs the toast on the UI thread through ShowToastRunnable;
        // before onCreateView, the message is dropped.
        if (rootView != null) {
            rootView.post(new ShowToastRunnable(this, msg));
        }
    }

    public void showToast(final String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        try {
            // Any exception from creating or showing the toast is printed and swallowed.
            Toast.makeText(SpeakerApp.getAppContext(), msg, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void closeKeyboard() {
        if (activity == null)
            return;
        // peekDecorView does not create the decor view, so if none exists yet the keyboard is left
        // alone; the token belongs to the window, so this works whichever view has focus.
        View inputView = activity.getWindow().peekDecorView();
        if (inputView != null) {
            //隐藏键盘
            final InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(inputView.getWindowToken(), 0);
        }
    }

    /**
     * Fragment中一般创建Handler实例会导致内存泄漏
     */
    public static class FragmentHandler extends Handler {
        /**
         * Held weakly so that a pending message does not keep the fragment alive.
         */
        private WeakReference<BaseFragment> fragmentRef;

        public FragmentHandler(BaseFragment fragment) {
            AppMethodBeat.i(76488);
            fragmentRef = new WeakReference<>(fragment);
            AppMethodBeat.o(76488);
        }

        @Override
        public void handleMessage(Message msg) {
            AppMethodBeat.i(76489);
            super.handleMessage(msg);
            BaseFragment fragment = fragmentRef.get();
            // Messages that arrive after the fragment was collected or detached are dropped.
            if (fragment == null || fragment.isDetached()) {
                AppMethodBeat.o(76489);
                return;
            }
            fragment.handleMessage(msg);
            AppMethodBeat.o(76489);
        }

    }

    protected void handleMessage(Message msg) {
    }

    // 处理回退事件
    public boolean handleClickBack() {
        return onBackPress();
    }

    // 处理回退时间
    public boolean onBackPress() {
        return false;
    }

    // 点击顶部按钮时处理的业务逻辑
    public void clickRightBtn() {
    }

    /**
     * fragment是否隐藏
     *
     * @param hidden 隐藏时为true, 显示时为false
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        // hidden is true while either callback runs, because it is set before onFragmentHide and
        // cleared only after onFragmentShow.
        if (hidden) {
            this.hidden = true;
            onFragmentHide();
        } else {
            onFragmentShow();
            this.hidden = false;
        }
        PluginAgent.onFragmentHiddenChanged(this, hidden);
    }

    /**
     * fragment隐藏时
     */
    public void onFragmentHide() {
    }

    /**
     * fragment展现时
     */
    public void onFragmentShow() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        PluginAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        PluginAgent.onFragmentDestroy(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        PluginAgent.onFragmentPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        PluginAgent.onFragmentResume(this);
    }

    /**
     * 是否展示播放器
     *
     * @return true-展示底部迷你播放器
     */
    public boolean showPlayer() {
        // The default keeps the mini player shown; subclasses return false to opt out.
        return true;
    }

    /**
     * 迷你播放器bottom margin
     */
    public int getMiniPlayerBottomMargin() {
        // Uses the activity field, so onAttach must have run first.
        return DensityUtil.dip2px(activity, 15F);
    }

    public String getPlayerTag() {
        return getClass().getSimpleName();
    }
    private static JoinPoint.StaticPart inflateJoinPoint;

    static { initJoinPoints(); }

    /**
     * Builds the single static part describing the LayoutInflater.inflate call that onCreateView
     * wraps.
     */
    private static void initJoinPoints() { Factory factory = new Factory("BaseFragment.java", BaseFragment.class); inflateJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup:boolean", "resource:root:attachToRoot", "", "android.view.View"), 122); }

    // Rethrows any Throwable unchecked, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
