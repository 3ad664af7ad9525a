/*
 * Keeps a stack of child fragments inside this fragment's own container and lets callers push,
 * pop, find and trim them. Every start call ends in pushFragment, which first clears a duplicate
 * or same-instance entry, then appends a weakly held entry with an optional tag, picks animations
 * and commits an add. Removals update mStacks themselves and then call removeFragment for the
 * transaction and execStackRemoveCallback for listeners. Back presses go to the top fragment
 * first; if it does not handle them, the one below is shown and the top is popped. The hosting
 * BaseFragmentActivity gets onPauseMy when a push starts from an empty stack and onResumeMy when
 * some removals leave no live top.
 */
package com.sylador.ting.android.framework.smartdevice.fragment.base;

import com.aldazo.evtaria.xmlogin.fragment.base.BaseActivityLikeFragment;
import com.aldazo.evtaria.xmlogin.fragment.base.BaseFragment;
import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.sylador.ting.android.framework.R;
import com.sylador.ting.android.framework.opensdk.constants.ConstantsOpenSdk;
import com.sylador.ting.android.framework.smartdevice.activity.base.BaseFragmentActivity;
import com.sylador.ting.android.framework.smartdevice.util.CustomToast;
import com.ximalaya.ting.android.xdeviceframework.util.FragmentUtil2;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import com.ximalaya.ting.android.xmutil.Logger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 该fragment应该作为activity里面的根fragment，可类比为MainActivity
 */
@Keep
public class ManageFragment extends BaseFragment {
    /**
     * Set only by onBackPressed: true when the top fragment handled the press itself, false when
     * it was popped.
     */
    private boolean isFragmentInsideBack = false;

    /**
     * Set to true by each onBackPressed call that reaches a live top fragment; it is reset only
     * through setCurFragmentFinish.
     */
    private boolean isCurFragmentFinish = false;
    /**
     * 当前堆栈中的Fragment的弱引用，按顺序push到这个堆栈中去．
     */
    public List<MySoftReference> mStacks = new ArrayList<>();

    /**
     * 删除，移出堆栈 监听集合
     */
    private ArrayList<StackChangeListener> mStackChangeListeners;

    /**
     * Notified from initUi, so it must be set before the UI is built to receive onCreated.
     */
    private IManageFragmeStateChange mManageFragmeStateChange;

    /**
     * Holds the fragment weakly together with the tag given at push time; get() returns null once
     * the fragment is collected, which is why every stack walk checks for null.
     */
    public static class MySoftReference extends WeakReference<Fragment> {

        /**
         * Null for pushes made without a tag; the tag lookups call tag.equals on it, so null tags
         * never match.
         */
        private final String fragmentTag;

        public MySoftReference(Fragment r, String tag) {
            super(r);
            fragmentTag = tag;
        }

        public String getFragmentTag() {
            return fragmentTag;
        }
    }

    /**
     * 用户如果想要监听堆栈变化，可以实现接口
     */
    public interface StackChangeListener {
        /**
         * 某个fragment被添加到堆栈里
         *
         * @param fragment 被添加的fragment
         */
        void onEntryAdd(Fragment fragment);

        /**
         * 某个fragment从堆栈移除
         *
         * @param fragment 被移除的fragment
         */
        void onEntryRemove(Fragment fragment);
    }

    /**
     * The list is created on first use and duplicates are not filtered, so a listener added twice
     * is called twice per event.
     */
    public void addStackChangeListener(StackChangeListener listener) {
        if (listener != null) {
            if (mStackChangeListeners == null) {
                mStackChangeListeners = new ArrayList<>();
            }
            mStackChangeListeners.add(listener);
        }
    }

    public void removeStackChangeListener(StackChangeListener listener) {
        if (listener != null) {
            if (mStackChangeListeners != null) {
                mStackChangeListeners.remove(listener);
            }
        }
    }

    /**
     * The list is iterated directly, so a listener must not add or remove listeners from inside
     * onEntryAdd.
     */
    private void execStackAddCallback(Fragment fragment) {
        if (mStackChangeListeners != null) {
            for (StackChangeListener listener : mStackChangeListeners) {
                listener.onEntryAdd(fragment);
            }
        }

    }

    private void execStackRemoveCallback(Fragment fragment) {
        if (mStackChangeListeners != null) {
            for (StackChangeListener listener : mStackChangeListeners) {
                listener.onEntryRemove(fragment);
            }
        }
    }

    /**
     * 遇到低内存的时候，清除堆栈中除栈顶外非高优先级的Fragment
     */
    public void cleanFragmentsAsLowMemory() {
        // Walks from the bottom and stops once size - 1 fragments have been removed; collected
        // entries are dropped and high-priority ones skipped, and neither counts. Example: [A, B,
        // C] with no high-priority entry removes A (count 1) and B (count 2), then count equals 2
        // and C stays. Listeners are not notified here.
        int size = mStacks.size();
        if (size > 1) {
            int count = 0;
            Iterator<MySoftReference> iterator = mStacks.iterator();

            while (iterator.hasNext()) {
                if (count == size - 1) {
                    break;
                }

                MySoftReference reference = iterator.next();

                Fragment fragment = reference.get();
                if (fragment == null) {
                    iterator.remove();
                } else {
                    //判断当前Fragment是否为高优先级，高优先级的不清除
                    if (fragment instanceof BaseFragment && ((BaseFragment) fragment).isHighPriority()) {
                        continue;
                    }
                    iterator.remove();
                    removeFragment(fragment, false);
                    count++;
                }
            }
        }
    }

    /**
     * 清除堆栈中所有Fragment
     */
    public void clearAllFragmentFromStacks() {
        // Removes every live fragment in one transaction and then drops all entries, collected
        // ones included; listeners and the activity are not notified.
        if (mStacks.size() > 0) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            for (MySoftReference mStack : mStacks) {
                Fragment fragment = mStack.get();
                if (fragment != null) {
                    transaction.remove(fragment);
                    ((BaseFragment) fragment).setIsAdd(false);
                }
            }
            transaction.commitAllowingStateLoss();
            mStacks.clear();
        }
    }

    /**
     * 移除指定Fragment之上的所有Fragment
     */
    public void clearTopFragment(BaseFragment clearUnderIncludeBaseFragment, boolean isShowPreFragment) {
        // Scans from the top for the given instance; if it is absent nothing changes. When found
        // it is optionally shown, and every entry above it is dropped, with each live BaseFragment
        // removed in its own transaction. Listeners are not notified.
        if (mStacks != null && !mStacks.isEmpty()) {
            for (int i = mStacks.size() - 1; i >= 0; i--) {
                Fragment tmpFragment = mStacks.get(i).get();
                if (clearUnderIncludeBaseFragment == tmpFragment) {
                    if (isShowPreFragment)
                        FragmentUtil2.hideOrShowFragment(tmpFragment, false);
                    // Counting j down from the current top makes remove(j) always take the last
                    // element. Example: size 5 with a match at i = 2 removes index 4, then index
                    // 3.
                    for (int j = mStacks.size() - 1; j > i; j--) {
                        Fragment fragment = mStacks.remove(j).get();
                        if (fragment instanceof BaseFragment) {
                            ((BaseFragment) fragment).setIsAdd(false);

                            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();

                            transaction.remove(fragment);

                            transaction.commitAllowingStateLoss();
                        }
                    }
                }
            }
        }
    }

    /**
     * Searches from the top by exact class name, so the entry nearest the top wins and subclasses
     * never match; returns null if nothing matches or the match is not a BaseFragment.
     */
    public BaseFragment findFragment(String targetClassName) {
        if (mStacks != null && !mStacks.isEmpty()) {
            for (int i = mStacks.size() - 1; i >= 0; i--) {
                Fragment tmpFragment = mStacks.get(i).get();
                if (tmpFragment != null && tmpFragment.getClass().getName().equals(targetClassName)) {
                    if (tmpFragment instanceof BaseFragment) {
                        return (BaseFragment) tmpFragment;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Returns the entry just below the top only when both it and the top are still live; otherwise
     * null.
     */
    public Fragment findPreFragment() {
        if (getCurrentFragment() != null) {
            if (mStacks.size() >= 1 && mStacks.get(mStacks.size() - 1).get() != null) {
                if (mStacks.size() >= 2) {
                    WeakReference<Fragment> preFraReference = mStacks.get(mStacks.size() - 2);
                    if (preFraReference.get() != null) {
                        return preFraReference.get();
                    }
                }
            }
        } else {
            return null;
        }
        return null;
    }



    /**
     * Counts entries whose fragments may already have been collected.
     */
    public int getStackNum() {
        return mStacks.size();
    }

    @Override
    public int getContainerLayoutId() {
        return R.layout.smart_framework_fra_manage;
    }

    @Override
    protected String getPageLogicName() {
        return "managerFragment";
    }

    @Override
    protected View getLoadingView() {
        return null;
    }


    @Override
    protected View getNoContentView() {
        return null;
    }

    @Override
    protected View getNetworkErrorView() {
        return null;
    }

    @Override
    protected void loadData() {

    }

    private void pushFragment(Fragment fragment, int enterAnim, int exitAnim) {
        pushFragment(fragment, null, enterAnim, exitAnim);
    }


    private void pushFragment(Fragment fragment, @Nullable String tag, int enterAnim, int exitAnim) {
        // With ignoreClass true, a fragment that is already on top is popped through
        // onBackPressed. Otherwise the lowest entry of the same class is removed when the class
        // does not allow repeats. Collected entries passed along the way are pruned.
        removeFragmentFromStacks(fragment, true);

        // Checked after the cleanup above, so onPauseMy runs only when this push starts from an
        // empty stack.
        if (mStacks.size() <= 0) {
            Activity activity = getActivity();
            if (activity != null && !activity.isFinishing()) {
                if (activity instanceof BaseFragmentActivity) {
                    ((BaseFragmentActivity) activity).onPauseMy();
                }
            }
        }

        if (fragment != null) {
            if (fragment instanceof BaseFragment) {
                BaseFragment baseFragment = (BaseFragment) fragment;
                // An already-added fragment is left alone: no entry, transaction or callback. The
                // cleanup above has still run.
                if (baseFragment.isAddFix()) {
                    return;
                } else {
                    baseFragment.setIsAdd(true);
                }
            }
            // The entry is appended before the commit so getCurrentFragment returns it right away,
            // even though the transaction runs later.
            mStacks.add(new MySoftReference(fragment, tag));
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            // A 0 in either value selects the default slide pair and stores nothing, so
            // removeFragment later reads 0 and uses the defaults too. Two values other than -1 are
            // applied and saved as in_anim/out_anim. Otherwise at least one is -1: no animation is
            // set, but the values are still saved, so the pop also skips animation. Example: (-1,
            // R.anim.x) gives no animation on push or pop.
            if (enterAnim == 0 || exitAnim == 0) {
                transaction.setCustomAnimations(R.anim.smart_framework_slide_in_right, R.anim.smart_framework_slide_out_right,
                        R.anim.smart_framework_slide_in_right, R.anim.smart_framework_slide_out_right);
            } else if (enterAnim != -1 && exitAnim != -1) {
                transaction.setCustomAnimations(enterAnim, exitAnim, enterAnim, exitAnim);
                Bundle args = fragment.getArguments();
                if (args == null) {
                    args = new Bundle();
                }
                args.putInt("in_anim", enterAnim);
                args.putInt("out_anim", exitAnim);
                fragment.setArguments(args);
            } else {
                Bundle args = fragment.getArguments();
                if (args == null) {
                    args = new Bundle();
                }
                args.putInt("in_anim", enterAnim);
                args.putInt("out_anim", exitAnim);
                fragment.setArguments(args);
            }
            // Fragments are added, not replaced, so lower entries keep their views in the
            // container; showPreFragment and hidePreFragment control what is visible.
            transaction.add(R.id.base_manage_layout, fragment);
            // Allowed after the state is saved, at the cost of the change being lost if the state
            // is restored.
            transaction.commitAllowingStateLoss();
            // Listeners run once the commit is queued, so the fragment may not be attached yet.
            execStackAddCallback(fragment);
        }

    }

    public boolean isFragmentInsideBack() {
        return isFragmentInsideBack;
    }

    public void setCurFragmentFinish(boolean isFinish) {
        isCurFragmentFinish = isFinish;
    }

    public boolean getCurFragmentFinish() {
        return isCurFragmentFinish;
    }

    @Override
    public boolean onBackPressed() {
        // Every stacked fragment is expected to be a BaseActivityLikeFragment, because the top
        // entry is cast without a check.
        if (mStacks.size() > 0) {
            BaseActivityLikeFragment curFragment = (BaseActivityLikeFragment) getCurrentFragment();
            if (curFragment == null) {
                // A collected top entry is dropped and the press goes to the entry below it.
                mStacks.remove(mStacks.size() - 1);
                return onBackPressed();
            }
            setCurFragmentFinish(true);
            // The entry below is shown before the top is popped because showPreFragment picks its
            // target relative to the current top. The top fragment's getUnderThisHasPlayFragment
            // decides whether showPreFragment shows the top itself or the entry below it.
            if (!curFragment.onBackPressed()) {
                // 显示下一个页面
                showPreFragment(curFragment.getUnderThisHasPlayFragment(), false);
                // 弹出当前的页面
                removeTopFragment();
                isFragmentInsideBack = false;
            } else {
                isFragmentInsideBack = true;
            }
            // Returns true whenever the stack was non-empty, even if the press popped the last
            // entry; false tells the caller that nothing here handled it.
            return true;
        } else {
            return false;
        }
    }

    /**
     * 显示前一个Fragment
     */
    public void showPreFragment(boolean showFromTop, boolean usePlan) {
        // showFromTop chooses the top entry (true) or the one below it (false). usePlan makes the
        // view VISIBLE directly instead of using a fragment show through FragmentUtil2. Example:
        // [A, B] with showFromTop false shows A, while [B] alone asks the activity to show its own
        // content.
        if (getCurrentFragment() != null) {
            if (mStacks.size() >= 1 && mStacks.get(mStacks.size() - 1).get() != null) {
                if (showFromTop) {
                    if (usePlan) {
                        View fraView = ((Fragment) mStacks.get(mStacks.size() - 1).get()).getView();
                        if (fraView != null) {
                            fraView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        FragmentUtil2.hideOrShowFragment(((Fragment) mStacks.get(mStacks.size() - 1).get()), false);
                    }
                } else {
                    // The entry below must be live; a collected one is passed over with no
                    // fallback unless the stack has exactly one entry.
                    if (mStacks.size() >= 2 && mStacks.get(mStacks.size() - 2).get() != null) {
                        if (usePlan) {
                            View fraView = ((Fragment) mStacks.get(mStacks.size() - 2).get()).getView();
                            if (fraView != null) {
                                fraView.setVisibility(View.VISIBLE);
                            }
                        } else {
                            FragmentUtil2.hideOrShowFragment(((Fragment) mStacks.get(mStacks.size() - 2).get()), false);
                        }
                    } else {
                        if (mStacks.size() == 1) {
                            Activity activity = getActivity();
                            if (activity != null && !activity.isFinishing() && activity instanceof BaseFragmentActivity) {
                                ((BaseFragmentActivity) activity).showFragment(usePlan);
                            } else if (ConstantsOpenSdk.isDebug) {
                                CustomToast.showToast("此处可能出现导致白屏222");
                            }
                        }
                    }
                }
            }
        } else {
            // Reached when the stack is empty or its top was collected; only the showFromTop case
            // is passed to the activity.
            if (showFromTop) {
                Activity activity = getActivity();
                if (activity != null && !activity.isFinishing() && activity instanceof BaseFragmentActivity) {
                    ((BaseFragmentActivity) activity).showFragment(usePlan);
                } else if (ConstantsOpenSdk.isDebug) {
                    CustomToast.showToast("此处可能出现导致白屏111");
                }
            }
        }
    }

    /**
     * 隐藏前一个Fragment
     */
    public void hidePreFragment(boolean showFromTop, boolean usePlan) {
        // Mirrors showPreFragment, but hides with View.GONE or a FragmentUtil2 hide and shows no
        // debug toast when the activity cannot take over.
        if (getCurrentFragment() != null) {
            if (mStacks.size() >= 1 && mStacks.get(mStacks.size() - 1).get() != null) {
                if (showFromTop) {
                    if (usePlan) {
                        View fraView = ((Fragment) mStacks.get(mStacks.size() - 1).get()).getView();
                        if (fraView != null) {
                            fraView.setVisibility(View.GONE);
                        }
                    } else {
                        FragmentUtil2.hideOrShowFragment(((Fragment) mStacks.get(mStacks.size() - 1).get()), true);
                    }
                } else {
                    if (mStacks.size() >= 2 && mStacks.get(mStacks.size() - 2).get() != null) {
                        if (usePlan) {
                            View fraView = ((Fragment) mStacks.get(mStacks.size() - 2).get()).getView();
                            if (fraView != null) {
                                fraView.setVisibility(View.GONE);
                            }
                        } else {
                            FragmentUtil2.hideOrShowFragment(((Fragment) mStacks.get(mStacks.size() - 2).get()), true);
                        }
                    } else {
                        if (mStacks.size() == 1) {
                            Activity activity = getActivity();
                            if (activity != null && !activity.isFinishing()) {
                                if (activity instanceof BaseFragmentActivity) {
                                    ((BaseFragmentActivity) activity).hideFragment(usePlan);
                                }
                            }
                        }
                    }
                }
            }
        } else {
            if (showFromTop) {
                Activity activity = getActivity();
                if (activity != null && !activity.isFinishing()) {
                    if (activity instanceof BaseFragmentActivity) {
                        ((BaseFragmentActivity) activity).hideFragment(usePlan);
                    }
                }
            }
        }
    }

    /**
     * 获取当前栈中targetClass的Fragment个数
     *
     * @param targetClass
     * @return
     */
    public int getFragmentCount(Class<?> targetClass) {
        // Matches by exact class equality, so subclasses and collected entries are not counted.
        int result = 0;
        if (mStacks != null && mStacks.size() > 0) {
            for (int i = 0; i < mStacks.size(); i++) {
                Fragment fragment = mStacks.get(i).get();
                if (fragment != null && fragment.getClass().equals(targetClass)) {
                    result++;
                }
            }
        }
        return result;
    }

    /**
     * Only runs the transaction and clears the added flag; callers must drop the stack entry
     * themselves. With isPopAnim, the in_anim/out_anim values saved by pushFragment are replayed,
     * and a missing bundle or key reads as 0 and falls back to the default slides.
     */
    private void removeFragment(Fragment fragment, boolean isPopAnim) {
        if (fragment != null) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            if (isPopAnim) {
                int inAnim = 0;
                int outAnim = 0;
                Bundle bundle = fragment.getArguments();
                if (bundle != null) {
                    inAnim = bundle.getInt("in_anim");
                    outAnim = bundle.getInt("out_anim");
                }
                if (inAnim == 0 || outAnim == 0) {
                    transaction.setCustomAnimations(R.anim.smart_framework_slide_in_right,
                            R.anim.smart_framework_slide_out_right, R.anim.smart_framework_slide_in_right,
                            R.anim.smart_framework_slide_out_right);
                } else if (inAnim != -1 && outAnim != -1) {
                    transaction.setCustomAnimations(inAnim, outAnim,
                            inAnim, outAnim);
                }
            }
            transaction.remove(fragment);
            if (fragment instanceof BaseFragment) {
                ((BaseFragment) fragment).setIsAdd(false);
            }

            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * 把从堆栈中移除掉这个Fragment。如果该Fragment正在显示，则按返回处理。
     *
     * @param fragment
     */
    public void removeFragmentFromStacks(Fragment fragment, boolean ignoreClass) {
        // With ignoreClass false, removes exactly this instance. With ignoreClass true, removes
        // the first other entry of the same class, but only when the given fragment is a
        // BaseActivityLikeFragment that cannot repeat; the given fragment need not be on the
        // stack. At most one entry is removed.
        if (fragment == null) {
            return;
        }
        if (mStacks.size() > 0) {
            // The top goes through onBackPressed, so it may handle the press and stay, and the
            // entry below it is shown when it is popped.
            if (fragment == getCurrentFragment()) {
                onBackPressed();
                return;
            }

            Iterator<MySoftReference> iterator = mStacks.iterator();

            while (iterator.hasNext()) {
                MySoftReference reference = iterator.next();

                Fragment fragmentIterator = reference.get();
                if (fragmentIterator == null) {
                    iterator.remove();
                } else {
                    if (ignoreClass) {
                        //去重，保证相同fragment在栈中有且仅有一个
                        if (fragmentIterator.getClass().equals(fragment.getClass()) && BaseActivityLikeFragment.class.isInstance(fragment) &&
                                !((BaseActivityLikeFragment) fragment).canRepeatInActivity()) {
                            iterator.remove();
                            removeFragment(fragmentIterator, false);
                            // Listeners get the removed older instance, not the fragment that is
                            // being pushed.
                            execStackRemoveCallback(fragmentIterator);
                            break;
                        }
                    } else {
                        if (fragmentIterator == fragment) {
                            iterator.remove();
                            boolean isPopAnim = true;
                            // The pop animation is used only when no entry follows the removed one
                            // in the list.
                            if (iterator.hasNext()) {
                                isPopAnim = false;
                            }
                            removeFragment(fragmentIterator, isPopAnim);
                            execStackRemoveCallback(fragment);
                            break;
                        }
                    }
                }

            }
        }
    }

    /**
     * 移除特定tag的fragment
     *
     * @param tag tag
     */
    public void removeTag(String tag) {
        // Searches from the top and removes only the topmost entry with an equal tag, with no
        // animation. The new top is not re-shown, and listeners receive null if that entry was
        // collected.
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        int len = mStacks.size();
        for (int i = len - 1; i >= 0; i--) {
            MySoftReference reference = mStacks.get(i);

            String fragmentTag = reference.getFragmentTag();
            if (tag.equals(fragmentTag)) {
                mStacks.remove(i);
                Fragment fragment = reference.get();
                removeFragment(fragment, false);
                execStackRemoveCallback(fragment);
                break;
            }
        }
    }

    /**
     * 移除特定tag以上的所有fragment（不包含本身）
     *
     * @param tag tag
     */
    public void removeTagTop(String tag) {
        if (TextUtils.isEmpty(tag)) {
            return;
        }

        int len = mStacks.size();
        int topToPop = len - 1;
        // Index 0 is never compared in the search below, so a tag that is missing or only at the
        // bottom leaves storedIndex 0, and everything above the bottom entry is removed.
        int storedIndex = 0; // 无法找到，移除全部

        // 找到需要钓出来的界面索引
        for (int i = topToPop; i > 0; i--) {
            String fragmentTag = mStacks.get(i).getFragmentTag();
            if (tag.equals(fragmentTag)) {
                storedIndex = i;
                break;
            }
        }

        // Example: tags [a, b, c, d] with "b" gives storedIndex 1, removes indexes 3 and 2 and
        // leaves [a, b]; with "z" it leaves only [a].
        for (int i = topToPop; i > storedIndex; i--) {
            Fragment fragment = mStacks.remove(i).get();

            removeFragment(fragment, false);
            execStackRemoveCallback(fragment);
        }

        // 重新展示顶上的界面
        Fragment fragment = getCurrentFragment();
        if (fragment != null) {
            FragmentUtil2.hideOrShowFragment(fragment, false);
        } else {
            Activity activity = getActivity();
            if (activity != null && !activity.isFinishing()) {
                if (activity instanceof BaseFragmentActivity) {
                    ((BaseFragmentActivity) activity).onResumeMy();
                }
            }
        }
    }

    /**
     * 移除特定tag以上的所有fragment（不包含本身）
     *
     * @param tag tag
     */
    public Fragment removeTopAndReturnTagFragment(String tag) {
        // Unlike removeTagTop, this also searches index 0, and a missing tag removes nothing and
        // returns null. It returns the new top, which is null if the tagged entry was collected.
        Fragment returnFragment = null;
        if (TextUtils.isEmpty(tag)) {
            return returnFragment;
        }

        int len = mStacks.size();
        int topToPop = len - 1;
        int storedIndex = -1; // 无法找到

        // 找到需要钓出来的界面索引
        for (int i = topToPop; i >= 0; i--) {
            String fragmentTag = mStacks.get(i).getFragmentTag();
            if (tag.equals(fragmentTag)) {
                storedIndex = i;
                break;
            }
        }

        // 没找到，直接返回
        if (storedIndex < 0) {
            return returnFragment;
        }

        // Example: tags [a, b, c] with "a" gives storedIndex 0, removes indexes 2 and 1 and
        // returns a's fragment.
        for (int i = topToPop; i > storedIndex; i--) {
            Fragment fragment = mStacks.remove(i).get();

            removeFragment(fragment, false);
            execStackRemoveCallback(fragment);
        }

        // 重新展示顶上的界面
        Fragment fragment = getCurrentFragment();
        if (fragment != null) {
            returnFragment = fragment;
            FragmentUtil2.hideOrShowFragment(fragment, false);
        } else {
            Activity activity = getActivity();
            if (activity != null && !activity.isFinishing()) {
                if (activity instanceof BaseFragmentActivity) {
                    ((BaseFragmentActivity) activity).onResumeMy();
                }
            }
        }

        return returnFragment;
    }

    /**
     * 弹出上一层
     */
    public void removeTopFragment() {
        // Does nothing if the top entry was collected, so that entry stays. It does not show the
        // new top; onBackPressed calls showPreFragment before calling this.
        Fragment removedFragment = getCurrentFragment();
        if (removedFragment != null) {
            mStacks.remove(mStacks.size() - 1);

            // The pop uses the animation stored at push time.
            removeFragment(removedFragment, true);
            execStackRemoveCallback(removedFragment);
            if (getCurrentFragment() == null) {
                Activity activity = getActivity();
                if (activity != null && !activity.isFinishing()) {
                    if (activity instanceof BaseFragmentActivity) {
                        ((BaseFragmentActivity) activity).onResumeMy();
                    }
                }
            }
        }
    }

    /**
     * fragment 弹出的时候的回调
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public void init() {
        // mStacks is public and can be set to null from outside; this restores an empty list only
        // in that case.
        if (mStacks == null) {
            mStacks = new ArrayList<MySoftReference>();
        }
    }

    /**
     * 获取当前栈顶fragment
     *
     * @return Fragment
     */
    @Keep
    public Fragment getCurrentFragment() {
        // Returns null both for an empty stack and for a collected top entry, and callers treat
        // the two cases alike.
        if (mStacks != null && mStacks.size() > 0) {
            return mStacks.get(mStacks.size() - 1).get();
        }

        return null;
    }

    /**
     * Counts entries whose fragments may already have been collected, same as getStackNum.
     */
    public int getFragmentCount() {
        return mStacks == null ? 0 : mStacks.size();
    }

    /**
     * 启动下一页，需要有动画效果的
     *
     * @param nextFragment
     * @param shareElement 未使用
     */
    public void startFragment(Fragment nextFragment, View shareElement) {
        // shareElement is ignored, and 0, 0 selects the default slide animations.
        if (nextFragment == null) {
            return;
        }

        pushFragment(nextFragment, 0, 0);
    }

    /**
     * 启动下一页，需要有动画效果的
     *
     * @param nextFragment
     * @param enterAnim    fragment进入时的动画
     * @param exitAnim     fragment退出时的动画
     * @param shareElement 未使用
     */
    public void startFragment(Fragment nextFragment, View shareElement, int enterAnim,
                              int exitAnim) {
        if (nextFragment == null) {
            return;
        }

        pushFragment(nextFragment, enterAnim, exitAnim);
    }


    /**
     * 启动下一页，需要有动画效果的，
     *
     * @param nextFragment
     * @param args
     * @param shareElement 未使用
     * @return
     */
    public Fragment startFragment(Fragment nextFragment, Bundle args, View shareElement) {
        if (nextFragment == null) {
            return null;
        }

        // Passing 0, 0 selects the default slide animations.
        return startFragment(nextFragment, args, shareElement, 0, 0);
    }


    /**
     * 启动下一页，需要有动画效果的，
     *
     * @param nextFragment
     * @param args
     * @param shareElement 未使用
     * @param enterAnim    fragment进入时的动画
     * @param exitAnim     fragment退出时的动画
     * @return
     */
    public Fragment startFragment(Fragment nextFragment, Bundle args, View shareElement, int enterAnim,
                                  int exitAnim) {
        if (nextFragment == null) {
            return null;
        }
        // The arguments are set even when args is null, which clears any existing ones;
        // pushFragment then creates a fresh Bundle if it has animation values to store.
        nextFragment.setArguments(args);
        startFragment(nextFragment, enterAnim, exitAnim);
        return nextFragment;
    }

    /**
     * 启动下一页，需要有动画效果的
     *
     * @param nextFragment
     * @param args
     * @param tag
     * @param enterAnim    fragment进入时的动画
     * @param exitAnim     fragment退出时的动画
     * @return
     */
    public Fragment startFragment(Fragment nextFragment, Bundle args, String tag, int enterAnim,
                                  int exitAnim) {
        if (nextFragment == null) {
            return null;
        }
        // Same as above, but the tag is kept on the entry for removeTag, removeTagTop and
        // removeTopAndReturnTagFragment.
        nextFragment.setArguments(args);
        pushFragment(nextFragment, tag, enterAnim, exitAnim);
        return nextFragment;
    }

    /**
     * 启动下一页，使用默认动画，
     *
     * @param nextFragment
     * @param args
     * @return
     */
    public Fragment startFragment(Fragment nextFragment, Bundle args) {
        if (nextFragment == null) {
            return null;
        }
        // Unlike the overloads above, a null args keeps the fragment's existing arguments.
        if (args != null) {
            nextFragment.setArguments(args);
        }
        startFragment(nextFragment);
        return nextFragment;
    }

    /**
     * 启动下一页.
     *
     * @param targetClass
     * @param args
     */
    public Fragment startFragment(Class<?> targetClass, Bundle args) {
        Fragment frag = null;
        try {
            // Requires an accessible no-argument constructor. An exception here returns null,
            // while one thrown during the push is swallowed and the created fragment is still
            // returned.
            Object o = targetClass.newInstance();

            if (o != null && o instanceof Fragment) {
                frag = (Fragment) o;
            }

            if (frag != null && args != null) {
                frag.setArguments(args);
            }

            if (frag != null) {
                startFragment(frag);
            } else {
                Logger.log("fragment生成失败！！！");
            }

        } catch (Exception e) {
        }
        return frag;
    }

    /**
     * 启动下一页(默认动画).
     *
     * @param nextFragment
     */
    public void startFragment(Fragment nextFragment) {
        // 0, 0 selects the default slide animations.
        pushFragment(nextFragment, 0, 0);
    }

    /**
     * 启动下一页，需要有动画效果的
     *
     * @param nextFragment
     * @param enterAnim    fragment进入时的动画
     * @param exitAnim     fragment退出时的动画
     */
    public void startFragment(Fragment nextFragment, int enterAnim,
                              int exitAnim) {
        pushFragment(nextFragment, enterAnim, exitAnim);
    }

    /**
     * 启动下一页，需要有动画效果的
     *
     * @param nextFragment
     * @param enterAnim    fragment进入时的动画
     * @param exitAnim     fragment退出时的动画
     */
    public void startFragment(Fragment nextFragment, String tag, int enterAnim, int exitAnim) {
        pushFragment(nextFragment, tag, enterAnim, exitAnim);
    }

    public interface IManageFragmeStateChange {
        public void onCreated();
    }

    public void setManageFragmeStateChange(IManageFragmeStateChange stateChange) {
        mManageFragmeStateChange = stateChange;
    }

    /**
     * onCreated fires each time initUi runs, provided a listener was registered first.
     */
    @Override
    protected void initUi(Bundle savedInstanceState) {
        if (mManageFragmeStateChange != null) {
            mManageFragmeStateChange.onCreated();
        }
    }

    /**
     * 加载过程中异常的回调
     */
    @Override
    protected void loadingViewCallback(BaseFragment.LoadingViewShowType loadingViewShowType) {

    }
}
