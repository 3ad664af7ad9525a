/*
 * Serves as the base for screens whose host may be a ContainsFragmentActivity. Subclasses supply a
 * layout id and initView. The base inflates that layout in onCreateView and stores it as rootView,
 * then runs the top-bar style, loadData and tracking hooks in onActivityCreated. Loading, retry
 * and content states go through an optional LoadingHelper2 whose retry button calls loadData
 * again. Visibility is tracked in bannerShow and hidden from resume, pause, hidden changes and
 * user-visible hints, and hints are also pushed down to child fragments. Host calls such as
 * right-button text and top-bar style only take effect when the attached activity is a
 * ContainsFragmentActivity.
 */
package com.cmcm.xiaobao.phone.smarthome.baseui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.cmcm.xiaobao.phone.smarthome.sdk.SmartHomeSdk;
import com.cmcm.xiaobao.phone.smarthome.widget.LoadingHelper2;
import com.sdk.orion.ui.baselibrary.utils.DensityUtil;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import layout.inflate.LayoutInflaterAgent;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import java.lang.ref.WeakReference;

public abstract class BaseFragment extends Fragment {
    /**
     * Static description of the LayoutInflater.inflate call, built once by initJoinPoints in the
     * static initializer and reused for every inflation.
     */
    private static JoinPoint.StaticPart inflateJoinPoint;
    /**
     * Host activity, null until onAttach; the loading helper, top-bar helpers and right-button
     * text all read it.
     */
    public Activity activity;
    /**
     * Visibility flag: true after onResume, a show via onHiddenChanged or a visible hint, and
     * false after onPause, a hide or an invisible hint.
     */
    private boolean bannerShow;
    protected boolean hidden;
    /**
     * Null until initLoadingHelper runs; every show* method does nothing while it is null.
     */
    public LoadingHelper2 loadingHelper;
    public View rootView;

    static {
        initJoinPoints();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    /**
     * Leaves the fragment with a non-null arguments Bundle from construction on, so onCreate
     * passes one to initArguments even when the creator sets none.
     */
    public BaseFragment() {
        if (getArguments() != null) {
            setArguments(getArguments());
        } else {
            setArguments(new Bundle());
        }
    }

    protected void initView(Bundle bundle) {
    }

    protected boolean isWhiteTopBar() {
        return true;
    }

    protected boolean shouldLoadData() {
        return true;
    }

    public boolean onBackPress() {
        return false;
    }

    protected void loadData() {
    }

    public void onFragmentHide() {
    }

    public void onFragmentShow() {
    }

    public void clickRightBtn() {
    }

    protected void initArguments(Bundle bundle) {
    }

    public int getChildFragmentCurrentItemId() {
        return -1;
    }

    // Holds the fragment weakly so pending messages do not leak it.
    public static class FragmentHandler extends Handler {
        private WeakReference<BaseFragment> fragmentRef;

        public FragmentHandler(BaseFragment baseFragment) {
            AppMethodBeat.i(15776);
            this.fragmentRef = new WeakReference<>(baseFragment);
            AppMethodBeat.o(15776);
        }

        @Override
        public void handleMessage(Message message) {
            AppMethodBeat.i(15779);
            super.handleMessage(message);
            BaseFragment baseFragment = (BaseFragment) this.fragmentRef.get();
            // Messages that arrive after the fragment is collected or detached are dropped.
            if (!(baseFragment == null || baseFragment.isDetached())) {
                baseFragment.onHandleMessage(message);
            }
            AppMethodBeat.o(15779);
        }
    }

    /**
     * Receives messages from FragmentHandler only while the fragment is still referenced and not
     * detached; override to act on them.
     */
    protected void onHandleMessage(Message message) {
    }

    /**
     * Returns the view stored by onCreateView instead of the framework's, so it is null until
     * inflation has run.
     */
    @Override
    public View getView() {
        return this.rootView;
    }

    public <T extends View> T findViewById(int i) {
        return this.rootView.findViewById(i);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        PluginAgent.onFragmentDestroy(this);
    }

    private boolean isContainsFragmentActivity() {
        Activity activity = this.activity;
        return activity != null && (activity instanceof ContainsFragmentActivity);
    }

    public void setRightBtnText(int i) {
        if (isContainsFragmentActivity()) {
            ((ContainsFragmentActivity) this.activity).setRightText(i);
        }
    }

    /**
     * Subclasses read their arguments in initArguments here, before onCreateView and initView run.
     */
    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            initArguments(arguments);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, Bundle bundle) {
        try {
            int layoutId = getLayoutId();
            // The boxed arguments mirror inflate(layoutId, viewGroup, false), so the view is not
            // attached to the container; the fragment manager does that itself.
            JoinPoint joinPoint = Factory.makeJP(inflateJoinPoint, this, layoutInflater, new Object[]{Conversions.intObject(layoutId), viewGroup, Conversions.booleanObject(false)});
            LayoutInflaterAgent agent = LayoutInflaterAgent.aspectOf();
            Object[] args = {this, layoutInflater, Conversions.intObject(layoutId), viewGroup, Conversions.booleanObject(false), joinPoint};
            // The inflation runs through the woven layout-inflate aspect.
            this.rootView = (View) agent.aroundInflate(new InflateLayoutClosure(args).linkClosureAndJoinPoint(4112));
            // Both initView hooks run after rootView is set, so findViewById works inside them;
            // initView() runs before initView(bundle).
            initView();
            initView(bundle);
            return this.rootView;
        } catch (Throwable throwable) {
            // Any failure from the aspect or the inflater propagates as is, checked exceptions
            // included, because this override cannot declare Throwable.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        setBannerShow(false);
        PluginAgent.onFragmentPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        setBannerShow(true);
        PluginAgent.onFragmentResume(this);
    }

    public void showLoadingWithTip(int i) {
        LoadingHelper2 helper = this.loadingHelper;
        if (helper != null) {
            helper.showErrorMessage(i);
            this.loadingHelper.showLoading();
        }
    }

    public void showLoadingTip(int i) {
        LoadingHelper2 helper = this.loadingHelper;
        if (helper != null) {
            helper.setContentText(i);
            helper.showLoading();
        }
    }

    public void showLoading2() {
        LoadingHelper2 helper = this.loadingHelper;
        if (helper != null) {
            helper.showLoading();
        }
    }

    public void showRetryView() {
        LoadingHelper2 helper = this.loadingHelper;
        if (helper != null) {
            helper.showDefaultError();
        }
    }

    public void showContentView() {
        LoadingHelper2 helper = this.loadingHelper;
        if (helper != null) {
            helper.showContent();
        }
    }

    public void showToast(String message) {
        // Null or empty text shows nothing; a failure while showing is printed and swallowed.
        if (!TextUtils.isEmpty(message)) {
            try {
                Toast.makeText(SmartHomeSdk.getInstance().getContext(), message, Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Looks the string up through the SDK's context, not the host activity; an empty string shows
     * nothing.
     */
    public void showToast(int i) {
        showToast(SmartHomeSdk.getInstance().getContext().getString(i));
    }

    /**
     * Creates the helper only once, and later calls keep the first helper even when given another
     * view; its retry listener calls loadData.
     */
    public void initLoadingHelper(View view) {
        if (this.loadingHelper == null) {
            this.loadingHelper = new LoadingHelper2(this.activity, view, new RetryClickListener(this));
        }
    }

    /**
     * Looks the view up in rootView, so this does nothing before onCreateView.
     */
    public void initLoadingHelper(int i) {
        if (this.rootView != null) {
            initLoadingHelper(findViewById(i));
        }
    }

    /**
     * Trims the text, while isEditTextEmpty does not: a field of only spaces gives an empty string
     * here yet is not empty there.
     */
    protected String getEditTextString(EditText editText) {
        return editText.getText().toString().trim();
    }

    protected boolean isEditTextEmpty(EditText editText) {
        return TextUtils.isEmpty(editText.getText().toString());
    }

    public boolean handleClickBack() {
        return onBackPress();
    }

    public boolean showPlayer() {
        return true;
    }

    /**
     * Passes 15.0 with the host activity to DensityUtil.dip2px; ContainsFragmentActivity uses this
     * value for its mini player.
     */
    public int getMiniPlayerBottomMargin() {
        return DensityUtil.dip2px(this.activity, 15.0f);
    }

    /**
     * Defaults to the runtime subclass's simple name, which the host activity returns as its
     * player tag.
     */
    public String getPlayerTag() {
        return getClass().getSimpleName();
    }

    /**
     * Both top-bar helpers do nothing unless the host is a ContainsFragmentActivity;
     * onActivityCreated picks one through isWhiteTopBar.
     */
    protected void applyWhiteTopBar() {
        if (this.activity != null && (this.activity instanceof ContainsFragmentActivity)) {
            ((ContainsFragmentActivity) this.activity).setTopBarWhiteStyle();
        }
    }

    protected void applyBannerTopBar() {
        if (this.activity != null && (this.activity instanceof ContainsFragmentActivity)) {
            ((ContainsFragmentActivity) this.activity).setTopBarBannerStyle();
        }
    }

    public void setBannerShow(boolean bannerShow) {
        this.bannerShow = bannerShow;
    }

    public boolean isBannerShow() {
        return this.bannerShow;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        setBannerShow(isVisibleToUser);
        // Children get their hint from their index, not from isVisibleToUser: only the child whose index equals
        // getChildFragmentCurrentItemId is set visible, so the default -1 hides all.
        setUserVisibleHintChildFragment(this, isVisibleToUser);
        PluginAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle bundle) {
        super.onActivityCreated(bundle);
        // Applies the white or banner top bar, then calls loadData if shouldLoadData allows, and
        // finally registers the page with PluginAgent using rootView and the layout id.
        if (isWhiteTopBar()) {
            applyWhiteTopBar();
        } else {
            applyBannerTopBar();
        }
        if (shouldLoadData()) {
            loadData();
        }
        PluginAgent.setBuryPageAndLayoutTag(this, getContext(), getView(), getLayoutId());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Order matters to subclasses: on hide, hidden is already true inside onFragmentHide, and
        // on show, hidden is still true inside onFragmentShow.
        if (hidden) {
            this.hidden = true;
            onFragmentHide();
            setBannerShow(false);
        } else {
            onFragmentShow();
            this.hidden = false;
            setBannerShow(true);
        }
        PluginAgent.onFragmentHiddenChanged(this, hidden);
    }

    /**
     * Recurses depth-first through the child fragments, skipping null or unadded ones; each
     * child's hint comes from its index in its parent's fragment list.
     */
    private void setUserVisibleHintChildFragment(Fragment fragment, boolean isVisibleToUser) {
        if (fragment != null && fragment.isAdded() && fragment.getChildFragmentManager() != null && fragment.getChildFragmentManager().getFragments() != null) {
            for (int i = 0; i < fragment.getChildFragmentManager().getFragments().size(); i++) {
                Fragment childFragment = (Fragment) fragment.getChildFragmentManager().getFragments().get(i);
                if (childFragment != null && childFragment.isAdded()) {
                    setUserVisible(childFragment, isVisibleToUser, i);
                    setUserVisibleHintChildFragment(childFragment, isVisibleToUser);
                }
            }
        }
    }

    /**
     * The index is compared with this fragment's getChildFragmentCurrentItemId at every depth; for
     * example, an id of 1 with children A, B and C makes only B visible.
     */
    private void setUserVisible(Fragment fragment, boolean isVisibleToUser, int childIndex) {
        if (fragment != null && fragment.isAdded()) {
            if (getChildFragmentCurrentItemId() == childIndex) {
                fragment.setUserVisibleHint(true);
            } else {
                fragment.setUserVisibleHint(false);
            }
        }
    }

    /**
     * Performs the real inflate when the aspect proceeds through InflateLayoutClosure.
     */
    static final View inflateView(BaseFragment baseFragment, LayoutInflater layoutInflater, int i, ViewGroup viewGroup, boolean z, JoinPoint joinPoint) {
        return layoutInflater.inflate(i, viewGroup, z);
    }

    /**
     * Describes the call as LayoutInflater.inflate(int resource, ViewGroup root, boolean
     * attachToRoot) returning View, which matches the arguments that onCreateView boxes.
     */
    private static void initJoinPoints() {
        Factory aspectFactory = new Factory("BaseFragment.java", BaseFragment.class);
        inflateJoinPoint = aspectFactory.makeSJP("method-call", aspectFactory.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup:boolean", "resource:root:attachToRoot", "", "android.view.View"), 173);
    }

    // Rethrows a checked throwable without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
