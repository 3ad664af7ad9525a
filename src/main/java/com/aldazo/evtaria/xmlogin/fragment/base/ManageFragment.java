/*
 * Keeps a back stack of child fragments inside one host fragment and drives Android fragment
 * transactions from it. mStacks runs from bottom to top, and each entry is a weak reference with
 * an optional tag, so any entry may read null once its fragment is collected. The startFragment
 * overloads funnel into pushFragment, which first drops an older copy of the same class, then
 * records the entry, adds the fragment to the container and notifies stack listeners. Removals go
 * through removeFragment, which replays the animation codes that pushFragment stored in the
 * fragment's arguments. Pushing onto an empty stack calls onPauseMy on the host activity, and
 * several removal paths call onResumeMy once no live top remains.
 */
package com.aldazo.evtaria.xmlogin.fragment.base;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.aldazo.evtaria.xmlogin.R;
import com.aldazo.evtaria.xmlogin.activity.BaseFragmentActivity;
import com.aldazo.evtaria.xmlogin.opensdk.constants.ConstantsOpenSdk;
import com.ximalaya.ting.android.xdeviceframework.util.FragmentUtil2;
import com.ximalaya.ting.android.xdeviceframework.util.ToastUtil2;
import com.ximalaya.ting.android.xmutil.Logger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@Keep
public class ManageFragment extends BaseFragment {

    /**
     * Ordered bottom to top, so the last index is the visible top. An entry may be non-null while
     * its fragment has already been collected.
     */
    public List<StackEntry> mStacks;
    /**
     * Created on the first addStackChangeListener call; while it is null, both callback helpers
     * return at once.
     */
    private ArrayList<StackChangeListener> mStackChangeListeners;
    /**
     * Set by onBackPressed: true when the top fragment consumed the press itself, false when the
     * press popped it.
     */
    private boolean isFragmentInsideBack = false;
    /**
     * Set true on each back press that reaches a live top fragment; only setCurFragmentFinish sets
     * it again.
     */
    private boolean isCurFragmentFinish = false;
    /**
     * Notified once, through onCreated, from initUi.
     */
    private ManageStateListener mManageFragmeStateChange;

    public ManageFragment() {
        mStacks = new ArrayList<>();
    }

    /**
     * Called by pushFragment after the add is committed, so listeners already find the fragment in
     * mStacks.
     */
    private void execStackAddCallback(Fragment stackPop) {
        if (mStackChangeListeners == null) {
            return;
        }
        for (StackChangeListener addListener : mStackChangeListeners) {
            addListener.onEntryAdd(stackPop);
        }
    }

    /**
     * Receives the fragment taken off the stack; from removeTag and the tag-range removals this
     * may be null when the entry had already been collected.
     */
    private void execStackRemoveCallback(Fragment stackPop) {
        if (mStackChangeListeners == null) {
            return;
        }
        for (StackChangeListener addListener : mStackChangeListeners) {
            addListener.onEntryRemove(stackPop);
        }
    }

    private void pushFragment(Fragment fragment, int inAnim, int outAnim) {
        pushFragment(fragment, null, inAnim, outAnim);
    }

    /**
     * Removes a child fragment in its own transaction and clears its BaseFragment added flag, so
     * pushFragment accepts it again later. With isUseAnim the animations come from in_anim and
     * out_anim in its arguments, as pushFragment wrote them.
     */
    private void removeFragment(Fragment fragment, boolean isUseAnim) {
        if (fragment != null) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            if (isUseAnim) {
                Bundle bundle = fragment.getArguments();
                int inAnim = 0;
                int outAnim = 0;
                if (bundle != null) {
                    inAnim = bundle.getInt("in_anim");
                    outAnim = bundle.getInt("out_anim");
                }

                // Example: pushed with 0,0 nothing was stored, both values read 0, and the default
                // right-slide pair is used; pushed with -1,-1 the stored -1 skips custom
                // animation; pushed with two resource ids, both ids are replayed.
                if (inAnim == 0 || outAnim == 0) {
                    transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_right, R.anim.slide_in_right, R.anim.slide_out_right);
                } else {
                    if (inAnim != -1 && outAnim != -1) {
                        transaction.setCustomAnimations(inAnim, outAnim, inAnim, outAnim);
                    }
                }
            }
            transaction.remove(fragment);
            if (fragment instanceof BaseFragment) {
                ((BaseFragment) fragment).setIsAdd(false);
            }
            // Committing with state loss allowed lets the removal run after the host's state is
            // saved; such a change may be lost if that state is restored.
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * Null listeners are ignored; the same listener added twice is stored twice and called twice.
     */
    public void addStackChangeListener(StackChangeListener addListener) {
        if (addListener == null) {
            return;
        }
        if (mStackChangeListeners == null) {
            mStackChangeListeners = new ArrayList<>();
        }
        mStackChangeListeners.add(addListener);
    }

    /**
     * Walks from the bottom and removes non-high-priority fragments until stackSize - 1 of them
     * are gone; high-priority ones are skipped, and collected entries are dropped without
     * counting. Example: [A, B, C] with none high priority removes A and B and keeps C; with a
     * stack of one, nothing happens.
     */
    public void cleanFragmentsAsLowMemory() {
        int count = 0;
        int stackSize = mStacks.size();
        if (stackSize > 1) {
            Iterator<StackEntry> stackIt = mStacks.iterator();
            while (stackIt.hasNext() && count != stackSize - 1) {
                StackEntry stackPop = stackIt.next();
                Fragment fragment = stackPop.get();
                if (fragment == null) {
                    stackIt.remove();
                    continue;
                }
                if (fragment instanceof BaseFragment) {
                    BaseFragment baseFragment = (BaseFragment) fragment;
                    if (baseFragment.isHighPriority()) {
                        continue;
                    }
                }
                stackIt.remove();
                // Removed without animation and without stack listener callbacks.
                removeFragment(fragment, false);
                count++;
            }
        }
    }

    /**
     * Removes every live fragment in one transaction and empties the list; listeners get no
     * callbacks and the host activity gets no onResumeMy.
     */
    public void clearAllFragmentFromStacks() {
        if (mStacks.size() > 0) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            for (StackEntry stackPop : mStacks) {
                Fragment fragment = stackPop.get();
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
     * Scans from the top for this exact instance, optionally shows it, then drops every entry
     * above it. Entries above it whose fragment is collected or not a BaseFragment leave the list
     * without any transaction, and no listeners are told.
     */
    public void clearTopFragment(BaseFragment fragment, boolean isHideOrShow) {
        if (mStacks == null || mStacks.isEmpty()) {
            return;
        }

        for (int i = mStacks.size() - 1; i >= 0; i--) {
            StackEntry stackEntry = mStacks.get(i);
            Fragment stackFragment = stackEntry.get();
            if (fragment == stackFragment) {
                if (isHideOrShow) {
                    FragmentUtil2.hideOrShowFragment(stackFragment, false);
                }
                // Removes from the end down to i + 1, so the indices still to be visited by the
                // outer loop stay valid.
                for (int j = mStacks.size() - 1; j > i; j--) {
                    StackEntry tempPop = mStacks.remove(j);
                    Fragment tempFragment = tempPop.get();
                    if (tempFragment instanceof BaseFragment) {
                        ((BaseFragment) tempFragment).setIsAdd(false);
                        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
                        ft.remove(tempFragment);
                        ft.commitAllowingStateLoss();
                    }
                }
            }
        }
    }

    /**
     * Compares the exact runtime class name from the top down, so the most recently pushed
     * instance wins; a matching fragment that is not a BaseFragment is passed over and the search
     * goes on.
     */
    public BaseFragment findFragment(String className) {
        if (mStacks == null || mStacks.isEmpty()) {
            return null;
        }

        for (int i = mStacks.size() - 1; i >= 0; i--) {
            StackEntry stackEntry = mStacks.get(i);
            Fragment stackFragment = stackEntry.get();

            if (stackFragment != null && stackFragment.getClass().getName().equals(className)) {
                if (stackFragment instanceof BaseFragment) {
                    BaseFragment baseFragment = (BaseFragment) stackFragment;
                    return baseFragment;
                }
            }
        }
        return null;
    }

    /**
     * 查找上一个fragmetn
     */
    public Fragment findPreFragment() {
        // Returns the entry just below the top, but only when the top and that entry are both
        // still live; with fewer than two entries, or a collected one, the result is null.
        Fragment preFragment = null;
        if (getCurrentFragment() != null && mStacks.size() >= 1) {
            if (mStacks.get(mStacks.size() - 1).get() != null) {
                if (mStacks.size() >= 2) {
                    StackEntry preStackEntry = mStacks.get(mStacks.size() - 2);
                    if (preStackEntry.get() != null) {
                        preFragment = preStackEntry.get();
                    }
                }
            }
        }
        return preFragment;
    }

    @Override
    public int getContainerLayoutId() {
        return R.layout.fra_manage;
    }

    public boolean getCurFragmentFinish() {
        return isCurFragmentFinish;
    }

    public void setCurFragmentFinish(boolean isFinish) {
        isCurFragmentFinish = isFinish;
    }

    @Keep
    public Fragment getCurrentFragment() {
        // The list can be non-empty while this returns null, when the top entry's fragment has
        // been collected.
        if (mStacks != null && mStacks.size() > 0) {
            return mStacks.get(mStacks.size() - 1).get();
        } else {
            return null;
        }
    }

    public int getFragmentCount() {
        return mStacks == null ? 0 : mStacks.size();
    }

    /**
     * Uses exact class equality, so subclasses of clazz are not counted; collected entries are
     * skipped.
     */
    public int getFragmentCount(Class<?> clazz) {
        int count = 0;
        if (mStacks != null && mStacks.size() > 0) {
            for (int i = 0; i < mStacks.size(); i++) {
                StackEntry stack = mStacks.get(i);
                Fragment fragment = stack.get();
                if (fragment != null && fragment.getClass().equals(clazz)) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Counts all entries, collected ones included, unlike getFragmentCount(Class).
     */
    public int getStackNum() {
        return mStacks.size();
    }

    /**
     * Hides one level of the stack. isLastFragment picks the top entry itself, otherwise the entry
     * below it; with a single entry, or with no live top and isLastFragment set, the host activity
     * hides its own content instead. isHideOrShowLoadingInAct switches from FragmentUtil2 hiding
     * to setting the root view GONE.
     */
    public void hidePreFragment(boolean isLastFragment, boolean isHideOrShowLoadingInAct) {
        Activity fragmentActivity;
        if (getCurrentFragment() != null) {
            if (mStacks.size() >= 1) {
                StackEntry tempStackEntry = mStacks.get(mStacks.size() - 1);
                if (tempStackEntry.get() != null) {
                    if (isLastFragment) {
                        if (isHideOrShowLoadingInAct) {
                            View view = tempStackEntry.get().getView();
                            if (view != null) {
                                view.setVisibility(View.GONE);
                            }
                        } else {
                            FragmentUtil2.hideOrShowFragment(tempStackEntry.get(), true);
                        }
                    } else {
                        if (mStacks.size() >= 2) {
                            StackEntry preStackEntry = mStacks.get(mStacks.size() - 2);
                            if (preStackEntry.get() != null) {
                                if (isHideOrShowLoadingInAct) {
                                    View view = preStackEntry.get().getView();
                                    if (view != null) {
                                        view.setVisibility(View.GONE);
                                    }
                                } else {
                                    FragmentUtil2.hideOrShowFragment(preStackEntry.get(), true);
                                }
                            }
                        } else {
                            if (mStacks.size() == 1) {
                                fragmentActivity = getActivity_2();
                                if (fragmentActivity != null && !fragmentActivity.isFinishing()) {
                                    if (fragmentActivity instanceof BaseFragmentActivity) {
                                        ((BaseFragmentActivity) fragmentActivity).hideFragment(isHideOrShowLoadingInAct);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else {
            if (isLastFragment) {
                fragmentActivity = getActivity_2();
                if (fragmentActivity != null && !fragmentActivity.isFinishing()) {
                    if (fragmentActivity instanceof BaseFragmentActivity) {
                        ((BaseFragmentActivity) fragmentActivity).hideFragment(isHideOrShowLoadingInAct);
                    }
                }
            }
        }
    }

    /**
     * Recreates the list only when it is null; an existing stack is left untouched.
     */
    public void init() {
        if (mStacks == null) {
            mStacks = new ArrayList<>();
        }
    }

    @Override
    protected void initUi(Bundle bundle) {
        // The listener fires each time initUi runs, and only if it was set beforehand.
        if (mManageFragmeStateChange != null) {
            mManageFragmeStateChange.onCreated();
        }
    }

    public boolean isFragmentInsideBack() {
        return isFragmentInsideBack;
    }

    @Override
    public boolean onBackPressed() {
        // Returns true whenever the stack has entries, whether or not a fragment was popped; false
        // only when it is empty, so the caller can handle the press.
        if (mStacks.size() > 0) {
            // The live top entry is expected to be a BaseActivityLikeFragment.
            BaseActivityLikeFragment topFragment = ((BaseActivityLikeFragment) getCurrentFragment());
            if (topFragment == null) {
                // A collected top entry is dropped and the press goes to the entry below it.
                mStacks.remove(mStacks.size() - 1);
                return onBackPressed();
            }
            this.setCurFragmentFinish(true);
            // The top fragment gets the press first and is popped only when it returns false.
            if (!topFragment.onBackPressed()) {
                // The flag chooses what showPreFragment reveals: true re-shows the top itself,
                // false shows the entry below it or, with a single entry, the activity's own
                // content. It runs before removeTopFragment, while the outgoing fragment is still
                // in the stack.
                boolean isLastFragment = topFragment.getUnderThisHasPlayFragment();
                showPreFragment(isLastFragment, false);
                removeTopFragment();
                this.isFragmentInsideBack = false;
            } else {
                this.isFragmentInsideBack = true;
            }
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected void loadData() {

    }

    /**
     * Handles three cases. The current top goes through onBackPressed, which lets it keep itself.
     * By class, the bottom-most entry of the same class is removed if the given fragment is a
     * BaseActivityLikeFragment that cannot repeat. By identity, only that instance is removed.
     * Collected entries met during the scan are dropped.
     */
    public void removeFragmentFromStacks(Fragment fragment, boolean byClassType) {
        if (fragment == null) {
            return;
        }

        if (mStacks.size() > 0) {
            if (fragment != getCurrentFragment()) {
                for (Iterator<StackEntry> it = mStacks.iterator(); it.hasNext(); ) {
                    StackEntry stackEntry = it.next();
                    Fragment stackFragment = stackEntry.get();
                    if (stackFragment == null) {
                        it.remove();
                        continue;
                    }
                    if (byClassType) {
                        if (stackFragment.getClass().equals(fragment.getClass())) {
                            // The repeat check reads the given fragment rather than the stacked
                            // one; both share a class here.
                            if (BaseActivityLikeFragment.class.isInstance(fragment)) {
                                BaseActivityLikeFragment activityLikeFragment = (BaseActivityLikeFragment) fragment;
                                if (!activityLikeFragment.canRepeatInActivity()) {
                                    it.remove();
                                    removeFragment(stackFragment, false);
                                    execStackRemoveCallback(stackFragment);
                                    break;
                                }
                            }
                        }
                    } else {
                        if (stackFragment == fragment) {
                            it.remove();
                            // Animates only when the removed entry was the last one in the list.
                            removeFragment(stackFragment, !it.hasNext());
                            execStackRemoveCallback(fragment);
                            break;
                        }
                    }
                }
            } else {
                onBackPressed();
            }
        }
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
    protected View getNetworkErrorView() {
        return null;
    }

    @Override
    protected View getNoContentView() {
        return null;
    }

    @Override
    protected void loadingViewCallback(LoadingViewShowType showType) {

    }


    /**
     * Removes one registration of the listener; an unknown or null listener is ignored.
     */
    public void removeStackChangeListener(StackChangeListener removeListener) {
        if (removeListener == null) {
            return;
        }

        if (mStackChangeListeners != null) {
            mStackChangeListeners.remove(removeListener);
        }
    }

    /**
     * Removes only the topmost entry carrying the tag and leaves the entries above it in place; no
     * fragment is shown afterwards.
     */
    public void removeTag(String tag) {
        if (TextUtils.isEmpty(tag)) {
            return;
        }

        for (int i = mStacks.size() - 1; i >= 0; i--) {
            StackEntry stackEntry = mStacks.get(i);

            if (tag.equals(stackEntry.getTag())) {
                mStacks.remove(i);
                Fragment removeFragment = stackEntry.get();
                removeFragment(removeFragment, false);
                execStackRemoveCallback(removeFragment);
                break;
            }
        }
    }

    /**
     * 删除指定Tag的Fragment栈顶的所有fragment
     */
    public void removeTagTop(String tag) {
        if (TextUtils.isEmpty(tag)) {
            return;
        }

        // Keeps the tagged entry and removes everything above it. The search stops before index 0,
        // so if no entry above the bottom has the tag, toIndex stays 0 and all but the bottom
        // entry are removed. Example: tags [a, b, c, d] with "b" removes d, then c, and leaves b
        // on top.
        int fromIndex = mStacks.size() - 1;
        int toIndex = 0;
        for (int i = mStacks.size() - 1; i > toIndex; i--) {
            StackEntry stackEntry = mStacks.get(i);
            if (tag.equals(stackEntry.getTag())) {
                toIndex = i;
                break;
            }
        }
        for (int i = fromIndex; i > toIndex; i--) {
            StackEntry stackEntry = mStacks.remove(i);
            Fragment fragment = stackEntry.get();
            removeFragment(fragment, false);
            execStackRemoveCallback(fragment);
        }

        // After trimming, the new top is shown; if none is live, the activity resumes its own
        // content.
        Fragment currentFragment = getCurrentFragment();
        if (currentFragment != null) {
            FragmentUtil2.hideOrShowFragment(currentFragment, false);
        } else {
            Activity activity = getActivity_2();
            if (activity != null && !activity.isFinishing()) {
                if (activity instanceof BaseFragmentActivity) {
                    ((BaseFragmentActivity) activity).onResumeMy();
                }
            }
        }
    }

    /**
     * 删除栈顶元素直到指定tag的Fragment，并且返回当前Fragment
     */
    public Fragment removeTopAndReturnTagFragment(String tag) {
        if (TextUtils.isEmpty(tag)) {
            return null;
        }

        int fromIndex = mStacks.size() - 1;
        // Unlike removeTagTop, the search here includes index 0, and nothing is removed when no
        // entry has the tag. Example: tags [a, b, c] with "a" removes c and b and returns a's
        // fragment.
        int toIndex = -1;
        for (int i = mStacks.size() - 1; i >= 0; i--) {
            StackEntry stackEntry = mStacks.get(i);
            if (tag.equals(stackEntry.getTag())) {
                toIndex = i;
                break;
            }
        }

        if (toIndex < 0) {
            //当没有找到指定tag的Fragment时不移除
            return null;
        }
        for (int i = fromIndex; i > toIndex; i--) {
            StackEntry stackEntry = mStacks.remove(i);
            Fragment fragment = stackEntry.get();
            removeFragment(fragment, false);
            execStackRemoveCallback(fragment);
        }

        Fragment currentFragment = getCurrentFragment();
        if (currentFragment != null) {
            FragmentUtil2.hideOrShowFragment(currentFragment, false);
        } else {
            Activity activity = getActivity_2();
            if (activity != null && !activity.isFinishing()) {
                if (activity instanceof BaseFragmentActivity) {
                    ((BaseFragmentActivity) activity).onResumeMy();
                }
            }
        }
        // The new top, which is the tagged fragment, or null if that fragment was collected.
        return currentFragment;
    }

    /**
     * 删除栈顶Fragment
     */
    public void removeTopFragment() {
        // Pops with animation. When the entry below is missing or collected, the activity's
        // onResumeMy balances the onPauseMy from the push onto an empty stack.
        Fragment currentFragment = getCurrentFragment();
        if (currentFragment != null) {
            mStacks.remove(mStacks.size() - 1);
            removeFragment(currentFragment, true);
            execStackRemoveCallback(currentFragment);
            if (getCurrentFragment() == null) {
                Activity activity = getActivity_2();
                if (activity != null && !activity.isFinishing()) {
                    if (activity instanceof BaseFragmentActivity) {
                        ((BaseFragmentActivity) activity).onResumeMy();
                    }
                }
            }
        }
    }

    public void setManageFragmeStateChange(ManageStateListener mManageFragmeStateChange) {
        this.mManageFragmeStateChange = mManageFragmeStateChange;
    }

    /**
     * 显示栈中上一个页面
     */
    public void showPreFragment(boolean isLastFragment, boolean isHideOrShowLoadingInAct) {
        // Mirror of hidePreFragment that makes the chosen level visible; when the activity is
        // missing or finishing, a debug build shows a toast instead.
        Activity fragmentActivity = null;
        if (getCurrentFragment() != null) {
            if (mStacks.size() >= 1) {
                StackEntry tempStackEntry = mStacks.get(mStacks.size() - 1);
                if (tempStackEntry.get() != null) {
                    if (isLastFragment) {
                        if (isHideOrShowLoadingInAct) {
                            View view = tempStackEntry.get().getView();
                            if (view != null) {
                                view.setVisibility(View.VISIBLE);
                            }
                        } else {
                            FragmentUtil2.hideOrShowFragment(tempStackEntry.get(), false);
                        }
                    } else {
                        if (mStacks.size() >= 2) {
                            StackEntry preStackEntry = mStacks.get(mStacks.size() - 2);
                            if (preStackEntry.get() != null) {
                                if (isHideOrShowLoadingInAct) {
                                    View view = preStackEntry.get().getView();
                                    if (view != null) {
                                        view.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    FragmentUtil2.hideOrShowFragment(preStackEntry.get(), false);
                                }
                            }
                        } else {
                            if (mStacks.size() == 1) {
                                fragmentActivity = getActivity_2();
                                if (fragmentActivity != null && !fragmentActivity.isFinishing()) {
                                    if (fragmentActivity instanceof BaseFragmentActivity) {
                                        ((BaseFragmentActivity) fragmentActivity).showFragment(isHideOrShowLoadingInAct);
                                    }
                                } else if (ConstantsOpenSdk.isDebug){
                                    ToastUtil2.showText("此处可能出现导致白屏222");
                                }
                            }
                        }
                    }
                }
            }
        } else {
            if (isLastFragment) {
                fragmentActivity = getActivity_2();
                if (fragmentActivity != null && !fragmentActivity.isFinishing()) {
                    if (fragmentActivity instanceof BaseFragmentActivity) {
                        ((BaseFragmentActivity) fragmentActivity).showFragment(isHideOrShowLoadingInAct);
                    }
                } else if (ConstantsOpenSdk.isDebug){
                    ToastUtil2.showText("此处可能出现导致白屏111");
                }
            }
        }
    }

    /**
     * Goes on with 0,0, so the default slide animations are used.
     */
    public void startFragment(Fragment fragment, View targetView) {
        if (fragment == null) {
            return;
        }
        startFragment(fragment, 0, 0);
    }

    private void pushFragment(Fragment fragment, @Nullable String tag, int inAnim, int outAnim) {
        // Drops an older instance of the same class first when the fragment cannot repeat; if this
        // very instance is already on top, the call acts as a back press.
        removeFragmentFromStacks(fragment, true);
        // An empty stack before the push makes the host activity pause its own content. This runs
        // before the isAddFix check, so it happens even when the push is then abandoned.
        if (mStacks.size() <= 0) {
            Activity fragmentActivity = getActivity_2();
            if (fragmentActivity != null && !fragmentActivity.isFinishing()) {
                if (fragmentActivity instanceof BaseFragmentActivity) {
                    ((BaseFragmentActivity) fragmentActivity).onPauseMy();
                }
            }
        }
        if (fragment != null) {
            if (fragment instanceof BaseFragment) {
                BaseFragment baseFragment = (BaseFragment) fragment;
                // A fragment already flagged as added is not pushed twice; removeFragment clears
                // the flag again.
                if (baseFragment.isAddFix()) {
                    return;
                } else {
                    baseFragment.setIsAdd(true);
                }
            }
            StackEntry stackEntry = new StackEntry(fragment, tag);
            mStacks.add(stackEntry);
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            // A zero in either value selects the default slide pair and stores nothing, so a later
            // removal falls back to the same default.
            if (inAnim == 0 || outAnim == 0) {
                transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_right, R.anim.slide_in_right, R.anim.slide_out_right);
            } else {
                if (inAnim != -1 && outAnim != -1) {
                    transaction.setCustomAnimations(inAnim, outAnim, inAnim, outAnim);

                }

                // Storing both values lets removeFragment replay them, including -1, which means
                // no custom animation in either direction.
                Bundle bundle = fragment.getArguments();
                if (bundle == null) {
                    bundle = new Bundle();
                }
                bundle.putInt("in_anim", inAnim);
                bundle.putInt("out_anim", outAnim);
                fragment.setArguments(bundle);
            }
            // Every fragment goes into the same container, so each later add is drawn above the
            // earlier ones.
            transaction.add(R.id.base_manage_layout, fragment);
            transaction.commitAllowingStateLoss();
            // commitAllowingStateLoss is asynchronous, so listeners may hear of the fragment
            // before it is attached.
            execStackAddCallback(fragment);
        }
    }

    public void startFragment(Fragment fragment, View targetView, int inAnim, int outAnim) {
        if (fragment == null) {
            return;
        }
        pushFragment(fragment, inAnim, outAnim);
    }

    public Fragment startFragment(Fragment fragment, Bundle bundle, View targetView) {
        if (fragment == null) {
            return null;
        }
        return startFragment(fragment, bundle, targetView, 0, 0);
    }

    public Fragment startFragment(Fragment fragment, Bundle bundle, View targetView, int inAnim, int outAnim) {
        if (fragment == null) {
            return null;
        }
        // Replaces the arguments even with a null bundle, whereas startFragment(Fragment, Bundle)
        // keeps the existing arguments when the bundle is null.
        fragment.setArguments(bundle);
        startFragment(fragment, inAnim, outAnim);
        return fragment;
    }

    public Fragment startFragment(Fragment fragment, Bundle bundle, String tag, int inAnim, int outAnim) {
        if (fragment == null) {
            return null;
        }
        fragment.setArguments(bundle);
        // The tag given here is what removeTag, removeTagTop and removeTopAndReturnTagFragment
        // match against later.
        pushFragment(fragment, tag, inAnim, outAnim);
        return fragment;
    }

    public Fragment startFragment(Fragment fragment, Bundle bundle) {
        if (fragment == null) {
            return null;
        }
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        startFragment(fragment);
        return fragment;
    }

    /**
     * newInstance needs an accessible no-argument constructor. Any exception is swallowed; a class
     * that is not a Fragment is logged and returns null.
     */
    public Fragment startFragment(Class<?> cls, Bundle pBundle) {
        Fragment fragment = null;
        try {
            Object instance = cls.newInstance();
            if (instance != null && instance instanceof Fragment) {
                fragment = (Fragment) instance;
            }
            if (fragment != null) {
                if (pBundle != null) {
                    fragment.setArguments(pBundle);
                }
            }
            if (fragment != null) {
                startFragment(fragment);
            } else {
                Logger.log("fragment生成失败！！！");
            }
        } catch (Exception e) {
        }
        return fragment;
    }

    public void startFragment(Fragment fragment) {
        startFragment(fragment, 0, 0);
    }

    public void startFragment(Fragment fragment, int inAnim, int outAnim) {
        pushFragment(fragment, inAnim, outAnim);
    }

    public void startFragment(Fragment fragment, String tag, int inAnim, int outAnim) {
        pushFragment(fragment, tag, inAnim, outAnim);
    }

    /**
     * A weak reference, so the stack alone does not keep a fragment alive; get() returns null once
     * it is collected, which is why callers check each entry.
     */
    public static class StackEntry extends WeakReference<Fragment> {
        /**
         * May be null; lookups call tag.equals(entryTag), so an entry without a tag never matches.
         */
        private final String tag;

        public StackEntry(Fragment $fragment, String tag) {
            super($fragment);
            this.tag = tag;
        }

        public String getTag() {
            return tag;
        }
    }

    /**
     * Receives stack pushes and removals; onEntryRemove may be passed null for a collected entry.
     */
    public interface StackChangeListener {
        public void onEntryAdd(Fragment pop);

        public void onEntryRemove(Fragment pop);
    }

    /**
     * Signals that the manager fragment's UI has been initialised.
     */
    public interface ManageStateListener {
        public void onCreated();
    }
}
