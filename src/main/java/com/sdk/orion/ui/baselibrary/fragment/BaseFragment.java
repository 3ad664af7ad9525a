/*
 * Abstract fragment that inflates the layout from getLayoutId and then calls initView() and
 * initView(Bundle); initArguments runs earlier, from onCreate, and loadData(false) runs later,
 * once the activity exists. The attached Activity, kept in mActivity, backs the title-bar helpers,
 * which act only when the host is a ContainsFragmentActivity, and also the keyboard, margin and
 * mini-player helpers. Visibility is tracked three ways: mIsHide from hide and show, the banner
 * flag from pause, resume, hide, show and hints, and user-visible hints pushed down the child
 * fragment tree. An optional LoadingHelper swaps content and retry views and reloads data on
 * retry, and lifecycle events are forwarded to PluginAgent.
 */
package com.sdk.orion.ui.baselibrary.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.sdk.orion.ui.baselibrary.BaseApp;
import com.sdk.orion.ui.baselibrary.activity.BaseActivity;
import com.sdk.orion.ui.baselibrary.activity.ContainsFragmentActivity;
import com.sdk.orion.ui.baselibrary.base.LoadingHelper;
import com.sdk.orion.ui.baselibrary.config.OrionResConfig;
import com.sdk.orion.ui.baselibrary.miniplayer.utils.OrionMiniPlayerUtil;
import com.sdk.orion.ui.baselibrary.utils.DensityUtil;
import com.ximalaya.ting.android.xmtrace.PluginAgent;

import java.lang.ref.WeakReference;

public abstract class BaseFragment extends Fragment {
    public static final String ARGS_TYPE = "args_type";
    public static final String ARGS_BOOLEAN = "args_boolean";
    /** 封装 LoadingHelper 类，初始化view contentView retryView loadingView */
    protected LoadingHelper mLoadingHelper;
    /** view */
    protected View mContentView;
    public Activity mActivity;
    /**
     * Written by pause, resume, hide, show and visibility hints; whichever of these ran last
     * decides the value.
     */
    private boolean isBannerShow;
    /**
     * true:不显示
     * false:显示
     */
    protected boolean mIsHide;

    /**
     * Ensures the fragment starts with a Bundle, so callers can put values into getArguments()
     * without a null check; onCreate later hands that Bundle to initArguments.
     */
    public BaseFragment() {
        if (getArguments() != null) {
            setArguments(getArguments());
        } else {
            setArguments(new Bundle());
        }
    }

    /** 首页 mini player距离底部距离 */
    public static final int HOME_FIRST_MARGIN = DensityUtil.dip2px(BaseApp.getAppContext(), 55) + DensityUtil.dip2px(BaseApp.getAppContext(), 57);
    /** 其他页面mini player距离底部距离 */
    public static final int HOME_NORMAL_MARGIN = DensityUtil.dip2px(BaseApp.getAppContext(), 55);

    /**
     * fragment上初始化获取数据
     *
     * @param bundle 数据
     */
    protected void initArguments(Bundle bundle) {
    }

    /**
     * Read in onCreateView to inflate the layout and again in onActivityCreated for PluginAgent's
     * page tag, so it should return the same id both times.
     */
    protected abstract int getLayoutId();

    /**
     * mActivity stays null until this runs, and every helper that needs the host checks it or
     * depends on it.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 初始化获取数据
        Bundle arguments = getArguments();
        // initArguments runs before any view exists, so subclasses can copy arguments into fields
        // that initView reads later.
        if (arguments != null) {
            initArguments(arguments);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 加入全局样式
        // The clone is not used: the host activities set this theme themselves (BaseActivity.onCreate),
        // and views must keep the Activity as their context (OrionHistoryView.init needs it).
        inflater.cloneInContext(new ContextThemeWrapper(getActivity(), OrionResConfig.getInstance().getThemeId()));

        // Inflated with attachToRoot false; the framework adds the returned view to the container
        // itself.
        mContentView = inflater.inflate(getLayoutId(), container, false);
        // initView() binds views first, so an initView(Bundle) override restoring saved state
        // (null on a fresh start) can rely on them.
        initView();
        initView(savedInstanceState);
        return mContentView;
    }

    /** 初始化mContentView中的view */
    protected abstract void initView();

    /** 获取savedInstanceState */
    protected void initView(Bundle savedInstanceState) {
    }

    /** 重新加载数据 */
    protected void reLoadData() {
    }

    /** 初次加载和初次重新加载数据调用 */
    protected void loadData(boolean noDebounce) {
    }

    /**
     * Returns the layout kept here rather than the framework's own view, so it is null before
     * onCreateView.
     */
    @Override
    public View getView() {
        return mContentView;
    }

    /** 初始化 LoadingHelper */
    public void initLoadingHelper(int rid) {
        // findViewById dereferences mContentView directly, so this guard keeps it from being
        // called before onCreateView.
        if (mContentView == null) {
            return;
        }
        initLoadingHelper(findViewById(rid));
    }

    /** 初始化 LoadingHelper，点击重试时重新加载数据 */
    public void initLoadingHelper(View view) {
        // Only the first call builds the helper; later calls keep it, even when given another
        // view. The helper is built with mActivity, so call this after onAttach.
        if (mLoadingHelper == null) {
            mLoadingHelper = new LoadingHelper(mActivity, view, new LoadingHelper.OnClickRetryListener() {
                @Override
                public void onClickRetry() {
                    // Retry runs loadData(false) first and reLoadData after it, so a subclass
                    // overriding both gets both loads.
                    loadData(false);
                    reLoadData();
                }
            });
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // mIsHide becomes true before onFragmentHide but is cleared only after onFragmentShow, so
        // isFragmentShow() returns false inside both callbacks.
        if (hidden) {
            mIsHide = true;
            onFragmentHide();
            setBannerShow(false);
        } else {
            onFragmentShow();
            mIsHide = false;
            setBannerShow(true);
        }
        PluginAgent.onFragmentHiddenChanged(this, hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        setBannerShow(isVisibleToUser);
        try {
            // Hints can arrive before onAttach, so a null mActivity skips the margin update; the
            // update also needs isAttachedHomeActivity(), which returns false unless overridden.
            boolean isRefresh = mActivity != null && isVisibleToUser && isAttachedHomeActivity();
            if (isRefresh) {
                // isHomeFragment selects the larger margin, the 57 conversion added to the 55
                // base. If mActivity is not a BaseActivity, the cast throws and the catch logs it,
                // leaving the margin unchanged.
                int margin = isHomeFragment() ? HOME_FIRST_MARGIN : HOME_NORMAL_MARGIN;
                ((BaseActivity) mActivity).updateMargin(margin);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs after this fragment's own hint is set, so the whole child subtree follows it.
        setUserVisibleHintChildFragment(this, isVisibleToUser);
        PluginAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
    }

    /** 根据fragment当前显示状态设置子fragment的显示状态 */
    private void setUserVisibleHintChildFragment(Fragment fragment, boolean isVisible) {
        // isAdded is checked before getChildFragmentManager, which throws for a fragment that has
        // no host yet.
        if (fragment == null || !fragment.isAdded() || fragment.getChildFragmentManager() == null ||
                fragment.getChildFragmentManager().getFragments() == null) {
            return;
        }
        // Example: if getChildFragmentCurrentItemId() returns 1 and the list holds three added
        // children, a true hint gives them false, true, false, and a false hint gives all of them
        // false. The index i counts every list entry, including null or unadded ones that are
        // skipped.
        for (int i = 0; i < fragment.getChildFragmentManager().getFragments().size(); i++) {
            Fragment tmpFragment = fragment.getChildFragmentManager().getFragments().get(i);
            if (tmpFragment != null && tmpFragment.isAdded()) {
                setUserVisible(tmpFragment, isVisible, i);
                // At every depth the child's index is compared with this fragment's
                // getChildFragmentCurrentItemId, not with the parent child's own value.
                setUserVisibleHintChildFragment(tmpFragment, isVisible);
            }
        }
    }

    /**
     * fragment显示与否，处理
     *
     * @param fragment    相应的fragment
     * @param isVisible   显示与否的标记
     * @param currentItem 当前index
     */
    private void setUserVisible(Fragment fragment, boolean isVisible, int currentItem) {
        if (fragment == null || !fragment.isAdded()) {
            return;
        }
        // A child gets true only when isVisible is true and its index equals this fragment's
        // current item. With the default of -1, every child gets false.
        if (isVisible && getChildFragmentCurrentItemId() == currentItem) {
            fragment.setUserVisibleHint(true);
        } else {
            fragment.setUserVisibleHint(false);
        }
    }

    /** @return 当前的fragment的 current item index （fragment存在子fragment的时候重写）*/
    public int getChildFragmentCurrentItemId() {
        return -1;
    }

    /**
     * Unlike getEditTextString, no trim is done, so text of only spaces counts as not empty.
     */
    protected boolean isEditTextEmpty(EditText et) {
        return TextUtils.isEmpty(et.getText().toString());
    }

    /**
     * Returns false before onAttach or under any other host, which makes every title-bar setter
     * below do nothing.
     */
    private boolean isContainsFragmentActivity() {
        return (mActivity != null) && (mActivity instanceof ContainsFragmentActivity);
    }

    public void setTitleText(String title) {
        if (!isContainsFragmentActivity()) {
            return;
        }
        ((ContainsFragmentActivity) mActivity).setTitle(title);
    }

    protected String getEditTextString(EditText editText) {
        return editText.getText().toString().trim();
    }

    protected void setRightBtnText(int resId) {
        if (!isContainsFragmentActivity()) {
            return;
        }
        ((ContainsFragmentActivity) mActivity).setRightText(resId);
    }

    protected void setRightBtnText(String text) {
        if (!isContainsFragmentActivity()) {
            return;
        }
        ((ContainsFragmentActivity) mActivity).setRightText(text);
    }

    protected void setRightBtnTextColor(String textColor) {
        if (!isContainsFragmentActivity()) {
            return;
        }
        ((ContainsFragmentActivity) mActivity).setRightTextColor(textColor);
    }

    protected void setRightBtnTextColor(int resId) {
        if (!isContainsFragmentActivity()) {
            return;
        }
        ((ContainsFragmentActivity) mActivity).setRightTextColor(resId);
    }

    /** The activity this fragment is attached to (null before onAttach). */
    public Activity getAttachedActivity() {
        return mActivity;
    }

    /**
     * T is inferred at the call site, so a wrong target type fails with ClassCastException at the
     * assignment; it needs onCreateView to have run.
     */
    public <T extends View> T findViewById(int resId) {
        return mContentView.findViewById(resId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        PluginAgent.onFragmentDestroy(this);
    }

    public void clickRightBtn() {
    }

    protected void setRightBtnEnable(boolean enable) {
        if (!isContainsFragmentActivity()) {
            return;
        }
        ((ContainsFragmentActivity) mActivity).setRightTextEnable(enable);
    }

    /**
     * fragment隐藏
     */
    public void onFragmentHide() {
    }

    /**
     * fragment显示
     */
    public void onFragmentShow() {
    }

    /**
     * 关闭软键盘
     */
    public void closeKeyboard() {
        if (mActivity == null) {
            return;
        }
        // peekDecorView does not create the decor, so if the window has no view yet there is
        // nothing to hide.
        View view = mActivity.getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * @return true:使用 HOME_FIRST_MARGIN。
     * false:使用 HOME_NORMAL_MARGIN
     */
    protected boolean isHomeFragment() {
        return false;
    }

    /**
     * 处理消息
     *
     * @param msg msg
     */
    protected void handleMessage(Message msg) {
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing clears the banner flag and resuming sets it again, whatever the hidden state is.
        setBannerShow(false);
        PluginAgent.onFragmentPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        setBannerShow(true);
        PluginAgent.onFragmentResume(this);
    }

    public void setBannerShow(boolean bannerShow) {
        isBannerShow = bannerShow;
    }

    public boolean isBannerShow() {
        return isBannerShow;
    }

    /**
     * 当前页面是否可恢复
     *
     * @return true 可恢复
     */
    public boolean isFragmentRestorable() {
        return false;
    }

    public boolean isFragmentShow() {
        // Reflects only onHiddenChanged: a fragment that was never hidden returns true, whatever
        // its visibility hint.
        return !mIsHide;
    }

    /**
     * 显示内容页面
     */
    public void showContentView() {
        // Does nothing until initLoadingHelper has created the helper; the same holds for
        // showRetryView.
        if (mLoadingHelper == null) {
            return;
        }
        mLoadingHelper.showContentView();
    }

    /**
     * 显示重试页面
     */
    public void showRetryView() {
        if (mLoadingHelper == null) {
            return;
        }
        mLoadingHelper.showRetryView();
    }

    public boolean handleClickBack() {
        // Returns onBackPress's result, which is false unless a subclass overrides it.
        return onBackPress();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so loadData can use the views bound in initView; getView() here
        // returns the inflated layout.
        loadData(false);
        PluginAgent.setBuryPageAndLayoutTag(this, getContext(), getView(), getLayoutId());
    }

    /**
     * 是否播放器显示
     */
    public boolean showPlayer() {
        return OrionMiniPlayerUtil.isShowEnabled();
    }

    /**
     * 获取播放 Tag
     * @return Tag
     */
    public String getPlayerTag() {
        // Uses the simple class name, so all instances of one subclass share the same tag.
        return getClass().getSimpleName();
    }

    /**
     * @return MiniPlayer距离底部距离
     */
    public int getMiniPlayerBottomMargin() {
        // Converted with mActivity as the context, so this needs an attached fragment.
        return DensityUtil.dip2px(mActivity, 15);
    }

    public boolean onBackPress() {
        return false;
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    protected boolean isAttachedHomeActivity() {
        return false;
    }

    public void showToast(int resId) {
        // The text is resolved through the application context, so this works even after the
        // fragment is detached.
        showToast(BaseApp.getAppContext().getResources().getString(resId));
    }

    public void showToastMainThread(int resId) {
        showToastMainThread(BaseApp.getAppContext().getResources().getString(resId));
    }

    public void showToast(String msg) {
        // Null or empty text shows nothing.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        try {
            // The application context keeps the toast independent of the fragment's lifetime; any
            // exception thrown while showing it is printed and ignored.
            Toast.makeText(BaseApp.getAppContext(), msg, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showToastMainThread(final String msg) {
        // Posts to the content view's queue so that the toast is made on the UI thread; if no view
        // has been inflated yet, the message is dropped.
        if (mContentView != null) {
            mContentView.post(new Runnable() {
                @Override
                public void run() {
                    showToast(msg);
                }
            });
        }
    }

    public static class FragmentHandler extends Handler {
        private WeakReference<BaseFragment> reference;

        /**
         * The no-argument Handler constructor binds to the current thread's Looper, so create it
         * on a thread that has one. The weak reference keeps queued messages from holding the
         * fragment in memory.
         */
        public FragmentHandler(BaseFragment baseFragment) {
            reference = new WeakReference<>(baseFragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            BaseFragment baseFragment = reference.get();
            // Forwards only while the fragment is still reachable and not detached; otherwise the
            // message is dropped.
            if (baseFragment != null && !baseFragment.isDetached()) {
                baseFragment.handleMessage(msg);
            }
        }
    }

    /**
     * Like the setters above, these pass their argument to the host unchanged and act only under a
     * ContainsFragmentActivity.
     */
    public void setRightImageView(int resId) {
        if (!isContainsFragmentActivity()) {
            return;
        }
        ((ContainsFragmentActivity) mActivity).setRightImageView(resId);
    }

    public void setRightImageView(Drawable rightDrawable) {
        if (!isContainsFragmentActivity()) {
            return;
        }
        ((ContainsFragmentActivity) mActivity).setRightImageView(rightDrawable);
    }

    public void setRightBtnTextColor(ColorStateList colors) {
        if (!isContainsFragmentActivity()) {
            return;
        }
        ((ContainsFragmentActivity) mActivity).setRightTextColor(colors);
    }

    public void setTitleBarBackgroundColor(String color) {
        if (!isContainsFragmentActivity()) {
            return;
        }
        ((ContainsFragmentActivity) mActivity).setTitleBarBackgroundColor(color);
    }
}
