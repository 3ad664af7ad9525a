/*
 * Base for screens that host fragments. onCreate sets the shared container layout, then inflates
 * the subclass's content layout into its content frame through an AspectJ inflate advice, and
 * installs a ManageFragment if the subclass names a fragment container. A back press is reported
 * to FireworkAgent first, then offered to ManageFragment, then to getFragment(), and only then to
 * the platform default. A pause is likewise reported to FireworkAgent before the superclass runs.
 * manageFragment is the only shared state; it stays null when no container id is given, and the
 * back and remove paths check for that.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.feature.vip.contract.FragmentProvider;
import com.ximalaya.ting.android.xdeviceframework.activity.BaseFragmentActivity;
import com.ximalaya.ting.android.xdeviceframework.fragment.ManageFragment;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

public abstract class XYBaseActivity extends BaseFragmentActivity implements FragmentProvider {

    private ManageFragment manageFragment;

    static {
        // The static join-point parts must exist before any instance method builds a JoinPoint
        // from them, so they are created in the static initializer.
        ajc$preClinit();
    }

    /**
     * Each static part describes one intercepted site by kind, signature and a position number.
     * Factory.makeJP in onPause, setContentView and onBackPressed uses these parts.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("XYBaseActivity.java", XYBaseActivity.class);
        onPauseJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onPause", "com.aldazo.evtaria.speakerclient.ui.ximalaya.activity.XYBaseActivity", "", "", "",
                "void"), 56);
        inflateJoinPoint = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup", "resource:root", "",
                "android.view.View"), 81);
        onBackPressedJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onBackPressed", "com.aldazo.evtaria.speakerclient.ui.ximalaya.activity.XYBaseActivity", "", "",
                "", "void"), 282);
    }

    /**
     * Layout resource inflated into R.id.layout_content_fl; each concrete subclass supplies one.
     */
    protected abstract int getContentLayout();

    /**
     * -1 means no fragment container, so initFragment installs no ManageFragment. A subclass
     * returns a view id to enable one.
     */
    protected int getFragmentContainerId() {
        return -1;
    }

    /** The activity's frame layout (with the content frame layout_content_fl), set at creation. */
    public int getContainerLayoutId() {
        return R.layout.activity_base_layout;
    }

    private void initFragment() {
        final int fragmentContainerId = getFragmentContainerId();
        if (fragmentContainerId != -1) {
            manageFragment = new ManageFragment();
            replaceFragment(fragmentContainerId, manageFragment);
            return;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Order matters here. The container layout must be set before setContentView() looks up
        // layout_content_fl, or findViewById finds no frame to inflate into.
        setContentView(getContainerLayoutId());
        setContentView();
        initFragment();

    }

    private static JoinPoint.StaticPart inflateJoinPoint;

    /**
     * Does the actual inflate with the content frame as root. The two-argument inflate attaches
     * the new view to a non-null root.
     */
    static final View inflateView(final XYBaseActivity xybaseactivity, final LayoutInflater layoutinflater, final int i, final ViewGroup viewgroup, JoinPoint joinpoint)
    {
        return layoutinflater.inflate(i, viewgroup);
    }

    private void setContentView() {
        try {
            FrameLayout mFrameLayout = (FrameLayout) findViewById(R.id.layout_content_fl);
            LayoutInflater inflater = LayoutInflater.from(this);
            int contentLayout = getContentLayout();
            // The join point records the inflater as target and the boxed layout id and frame as
            // arguments, matching the inflate signature set up in ajc$preClinit.
            JoinPoint joinPoint = Factory.makeJP(inflateJoinPoint, this, inflater, org.aspectj.runtime.internal.Conversions.intObject(contentLayout), mFrameLayout);
            // the inflate into the content frame runs through the woven inflate aspect
            layout.inflate.LayoutInflaterAgent inflateAspect = layout.inflate.LayoutInflaterAgent.aspectOf();
            Object[] state = {this, inflater, org.aspectj.runtime.internal.Conversions.intObject(contentLayout), mFrameLayout, joinPoint};
            // aroundInflate receives the closure. The inflate itself happens when the advice
            // proceeds into InflateViewClosure.run, which calls inflateView with the state packed
            // above.
            inflateAspect.aroundInflate(new InflateViewClosure(state).linkClosureAndJoinPoint(4112));
        } catch (Throwable undeclared$) {
            // Any Throwable, checked or not, is rethrown unchanged through rethrow$.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * ManageFragment is asked first. If it consumes the press and its stack is empty, the page fragment is resumed.
     * Otherwise the page fragment is asked. Returns true if either one consumed the press.
     */
    public boolean handleBackPressed() {
        if (null != manageFragment && manageFragment.onBackPressed()) {
            // Checked after ManageFragment.onBackPressed() returns, so it sees the stack as that
            // call left it.
            if (manageFragment.fragmentStack.size() == 0) {
                this.getFragment().onResume();
            }
            return true;
        } else if (this.getFragment().onBackPressed()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        return super.dispatchTouchEvent(ev);
    }

    private static JoinPoint.StaticPart onBackPressedJoinPoint;
    @Override
    public void onBackPressed() {
        JoinPoint joinPoint = Factory.makeJP(onBackPressedJoinPoint, this, this);
        // FireworkAgent is told before any other handling, even when the activity is already
        // finishing.
        com.ximalaya.ting.android.firework.FireworkAgent.getInstance().beforeBackPressed(joinPoint);
        // A finishing activity ignores the press, so neither the fragments nor the default handler
        // run.
        if(isFinishing()){
            return;
        }
        // super.onBackPressed() runs only when neither ManageFragment nor the page fragment
        // consumed the press.
        if (!handleBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private static JoinPoint.StaticPart onPauseJoinPoint;
    @Override
    public void onPause() {
        JoinPoint joinPoint = Factory.makeJP(onPauseJoinPoint, this, this);
        // FireworkAgent is notified before super.onPause(), so it runs ahead of the platform pause
        // logic.
        com.ximalaya.ting.android.firework.FireworkAgent.getInstance().beforeActivityPause(joinPoint);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void removeFragmentFromManageFragment(Fragment fragment) {
        // Forwards with addToBackStack set to false.
        removeFragment(fragment, false);
    }

    /**
     * 从FrameStack的栈中擦除页面
     */
    public void removeFragment(Fragment fragment, boolean addToBackStack) {
        // manageFragment is null when getFragmentContainerId() returns -1; removal then does
        // nothing.
        if (manageFragment != null) {
            manageFragment.removeFragmentFromStacks(fragment, false);
        }
    }

    /**
     * Throws its argument as it is. The cast to T is erased, so checked exceptions pass through
     * without wrapping. The RuntimeException return type only lets callers write throw
     * rethrow$(...).
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
