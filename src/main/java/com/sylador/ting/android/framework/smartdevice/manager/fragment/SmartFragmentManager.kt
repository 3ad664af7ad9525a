/*
 * Keeps one process-wide stack of fragments and shows them in the child fragment manager of the
 * BaseFragment each call passes in. Every startFragment overload goes through the private
 * pushFragment. It first drops an earlier entry of the same class when that class cannot repeat,
 * then records the fragment in mStacks, commits an add into R.id.base_manage_layout and notifies
 * listeners. Back handling runs through onBackPressed: the top fragment gets the first chance,
 * otherwise showPreFragment reveals what lies beneath and removeTopFragment pops it. When the
 * stack gains its first entry or loses its last live top, the hosting BaseFragmentActivity gets
 * onPauseMy or onResumeMy, so the list and the committed transactions must always change together.
 */
package com.sylador.ting.android.framework.smartdevice.manager.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.annotation.Keep
import androidx.fragment.app.Fragment

import com.sylador.ting.android.framework.R
import com.sylador.ting.android.framework.opensdk.constants.ConstantsOpenSdk
import com.sylador.ting.android.framework.smartdevice.activity.base.BaseFragmentActivity
import com.aldazo.evtaria.xmlogin.fragment.base.BaseActivityLikeFragment
import com.aldazo.evtaria.xmlogin.fragment.base.BaseFragment
import com.sylador.ting.android.framework.smartdevice.util.CustomToast
import com.ximalaya.ting.android.xdeviceframework.util.FragmentUtil2
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat
import com.ximalaya.ting.android.xmutil.Logger

object SmartFragmentManager {

    /**
     * Created lazily by addStackChangeListener and null until then, in which case both exec
     * callbacks do nothing.
     */
    private var mStackChangeListeners: ArrayList<StackChangeListener>? = null

     /**
      * The last index is the top, current fragment. An entry's get() can return null, so every
      * reader checks it. The setter only assigns, and because this is a public var, outside code
      * can swap the whole list.
      */
     var mStacks = java.util.ArrayList<MySoftReference>()
        set(mStacks) {
            AppMethodBeat.i(26270)
            field = mStacks
            AppMethodBeat.o(26270)
        }


    /**
     * Calls onEntryAdd on each listener in registration order. A listener added twice is called
     * twice.
     */
    private fun execStackAddCallback(fragment: Fragment?) {
        AppMethodBeat.i(27850)
        if (mStackChangeListeners != null) {
            for (listener in mStackChangeListeners!!) {
                listener.onEntryAdd(fragment)
            }
        }
        AppMethodBeat.o(27850)
    }

    /**
     * The fragment may be null: clearAllFragmentFromStacks sends a single null after emptying the
     * whole stack, and removeTagTop forwards entries whose get() returned null.
     */
    private fun execStackRemoveCallback(fragment: Fragment?) {
        AppMethodBeat.i(27847)
        if (mStackChangeListeners != null) {
            for (listener in mStackChangeListeners!!) {
                listener.onEntryRemove(fragment)
            }
        }
        AppMethodBeat.o(27847)
    }

    /**
     * Pushes with a null tag, so removeTagTop can never match this entry.
     */
    private fun pushFragment(curFragment: BaseFragment, fragment: Fragment?, inAnim: Int, outAnim: Int) {
        AppMethodBeat.i(27832)
        pushFragment(curFragment, fragment, null, inAnim, outAnim)
        AppMethodBeat.o(27832)
    }

    /**
     * Removes fra in its own transaction on curFragment's child manager. With isAnim true, it
     * replays the animations pushFragment stored in the arguments.
     */
    private fun removeFragment(curFragment: BaseFragment, fra: Fragment?, isAnim: Boolean) {
        AppMethodBeat.i(27855)
        if (fra != null) {
            val fm = curFragment.childFragmentManager
            val ft: androidx.fragment.app.FragmentTransaction = fm.beginTransaction()
            if (isAnim) {
                val bundle: Bundle? = fra.getArguments()
                var inAnim = 0
                var outAnim = 0
                if (bundle != null) {
                    inAnim = bundle.getInt("in_anim")
                    outAnim = bundle.getInt("out_anim")
                }

                // Three cases. Pushed with (0,0): no keys were stored, getInt returns 0, and the
                // default right slides are used. Pushed with (-1,-1): the stored -1 is nonzero but
                // fails the inner test, so no animation is set. Pushed with two real animation
                // ids: the same pair is reused for the exit.
                if (inAnim != 0 && outAnim != 0) {
                    if (inAnim != -1 && outAnim != -1) {
                        ft.setCustomAnimations(inAnim, outAnim, inAnim, outAnim)
                    }
                } else {
                    ft.setCustomAnimations(R.anim.smart_framework_slide_in_right,
                            R.anim.smart_framework_slide_out_right, R.anim.smart_framework_slide_in_right,
                            R.anim.smart_framework_slide_out_right)
                }
            }
            ft.remove(fra)
            (fra as? BaseFragment)?.setIsAdd(false)
            // Allowing state loss lets removal commit after the host saved its state; such a
            // removal may not survive a restore.
            ft.commitAllowingStateLoss()
        }
        AppMethodBeat.o(27855)
    }

    /**
     * 添加FragmentStack的变化监听器
     */
    fun addStackChangeListener(listener: StackChangeListener?) {
        // Each method pairs AppMethodBeat.i and AppMethodBeat.o with the same number, and each
        // early return calls o first so the pairs stay matched.
        AppMethodBeat.i(27873)
        if (listener == null) {
            AppMethodBeat.o(27873)
            return
        }
        // There is no duplicate check, so adding the same listener twice registers it twice.
        if (mStackChangeListeners == null) {
            mStackChangeListeners = java.util.ArrayList()
        }
        mStackChangeListeners?.add(listener)
        AppMethodBeat.o(27873)
    }

    /**
     * 清除所有的Fragment
     */
    fun clearAllFragmentFromStacks(fragment: BaseFragment) {
        // Assumes every live entry is a BaseFragment, because the cast below is unchecked and
        // throws for anything else. An empty stack does nothing and sends no callback.
        AppMethodBeat.i(27843)
        if (mStacks.size > 0) {
            val fm = fragment.childFragmentManager
            // All removals share one transaction, and no animations are set on it.
            val ft: androidx.fragment.app.FragmentTransaction = fm.beginTransaction()
            for (reference in mStacks) {
                val softFra: Fragment? = reference.get()
                if (softFra != null) {
                    ft.remove(softFra)
                    (softFra as BaseFragment).setIsAdd(false)
                }
            }
            ft.commitAllowingStateLoss()
            // The list is cleared even for entries whose get() was null, and listeners then get
            // one null remove callback instead of one per fragment.
            mStacks.clear()
            execStackRemoveCallback(null)
        }
        AppMethodBeat.o(27843)
    }

    /**
     * 查询前一个fragment
     */
    fun findPreFragment(): Fragment? {
        // Returns the entry just below the top only when both the top and that entry are still
        // alive. For example, [A,B,C] gives B, while [A] or a cleared top gives null.
        AppMethodBeat.i(27817)
        if (getCurrentFragment() != null && mStacks.size >= 1) {
            val curReference: MySoftReference? = mStacks.get(mStacks.size - 1)
            if (curReference?.get() != null && mStacks.size >= 2) {
                val reference = mStacks.get(mStacks.size - 2)
                val preFra = reference?.get()
                if (preFra != null) {
                    AppMethodBeat.o(27817)
                    return preFra
                }
            }
        }
        AppMethodBeat.o(27817)
        return null
    }

    @Keep
    fun getCurrentFragment(): Fragment? {
        // A non-empty stack can still return null here when the top entry's get() is null.
        AppMethodBeat.i(27821)
        if (mStacks.size > 0) {
            val reference: MySoftReference? = mStacks.get(mStacks.size - 1)
            val fragment: Fragment? = reference?.get()
            AppMethodBeat.o(27821)
            return fragment
        } else {
            AppMethodBeat.o(27821)
            return null
        }
    }

    /**
     * 获取Fragment的数量
     */
    fun getFragmentCount(): Int {
        AppMethodBeat.i(27823)
        val size: Int = mStacks.size
        AppMethodBeat.o(27823)
        return size
    }

    /**
     * 隐藏前一个fragment
     */
    fun hidePreFragment(curFragment: BaseFragment, isFromPlayFragment: Boolean, isOnlyHideView: Boolean) {
        // Mirror of showPreFragment: the flag passed to FragmentUtil2.hideOrShowFragment is true
        // here and false there. isOnlyHideView only sets the view to GONE and leaves the
        // fragment's transaction state untouched.
        AppMethodBeat.i(27814)
        if (getCurrentFragment() != null) {
            if (mStacks.size >= 1) {
                val curReference: MySoftReference? = mStacks.get(mStacks.size - 1)
                val softFra = curReference?.get()
                if (softFra != null) {
                    //判断是不是播放页,如果是判断当前还显示该页吗
                    if (isFromPlayFragment) {
                        if (isOnlyHideView) {
                            softFra.view?.setVisibility(View.GONE)
                        } else {
                            FragmentUtil2.hideOrShowFragment(softFra, true)
                        }
                    } else {
                        if (mStacks.size >= 2) {
                            val reference: MySoftReference? = mStacks.get(mStacks.size - 2)
                            val preFra: Fragment? = reference?.get()
                            if (preFra != null) {
                                if (isOnlyHideView) {
                                    preFra.view?.setVisibility(View.GONE)
                                } else {
                                    FragmentUtil2.hideOrShowFragment(preFra, true)
                                }
                            }
                        } else if (mStacks.size == 1) {
                            val activity = curFragment.getActivity()
                            if (activity != null && !activity.isFinishing) {
                                if (activity is BaseFragmentActivity) {
                                    val baseFragmentActivity = activity as BaseFragmentActivity
                                    baseFragmentActivity.hideFragment(isOnlyHideView)
                                }
                            }
                        }
                    }
                }
            }
        } else {
            //当前未显示Fragment的情况下 播放页按back  页面内容消失
            if (isFromPlayFragment) {
                val activity = curFragment.getActivity()
                if (activity != null && !activity.isFinishing) {
                    if (activity is BaseFragmentActivity) {
                        val baseFragmentActivity: BaseFragmentActivity = activity
                        baseFragmentActivity.hideFragment(isOnlyHideView)
                    }
                }
            }
        }
        AppMethodBeat.o(27814)
    }

    fun onBackPressed(curFragment: BaseFragment): Boolean {
        // Returns true whenever the stack is non-empty, even if the top handled back itself, and
        // false only when it is empty. The top must be a live BaseActivityLikeFragment, because
        // the cast throws on null or on any other type.
        AppMethodBeat.i(27880)
        if (mStacks.size > 0) {
            val fragment: Fragment? = getCurrentFragment()
            val backFragment: BaseActivityLikeFragment = fragment as BaseActivityLikeFragment
            if (!backFragment.onBackPressed()) {
                // This must run before removeTopFragment, because showPreFragment reads the top
                // and second-from-top entries, which shift once the top is popped.
                showPreFragment(curFragment, backFragment.getUnderThisHasPlayFragment(), false)
                removeTopFragment(curFragment)
            }
            AppMethodBeat.o(27880)
            return true
        }
        AppMethodBeat.o(27880)
        return false
    }


    fun removeFragmentFromStacks(curFragment: BaseFragment, fra: Fragment?, isSystemAuto: Boolean) {
        // A null fra is ignored. If fra is the current top, the host's curFragment.onBackPressed
        // handles it instead of a direct removal.
        AppMethodBeat.i(27864)
        if (fra == null) {
            AppMethodBeat.o(27864)
            return
        }
        if (mStacks.size > 0) {
            if (fra !== getCurrentFragment()) {
                // Scans from the bottom, pruning entries whose get() is null as it goes. At most
                // one live entry is removed, because each branch breaks after its first match.
                val iterator = mStacks.iterator()
                while (iterator.hasNext()) {
                    val reference: MySoftReference? = iterator.next()
                    val softFra = reference?.get()
                    if (softFra == null) {
                        iterator.remove()
                    } else {
                        //如果是系统拉起的，则判断是当前Fragment是否可以多次拉起
                        if (isSystemAuto) {
                            //类相同
                            if (softFra.javaClass == fra.javaClass) {
                                //如果当前Fragment不可多次拉起，则需要移除掉前面的
                                if (fra is BaseActivityLikeFragment) {
                                    if (!(fra as BaseActivityLikeFragment).canRepeatInActivity()) {
                                        iterator.remove()
                                        removeFragment(curFragment, softFra, false)
                                        execStackRemoveCallback(fra)
                                        break
                                    }
                                }
                            }
                        } else {
                            //对象相同，才进行移除操作
                            if (softFra === fra) {
                                iterator.remove()
                                //如果Iterator还有元素，则不进行动画处理
                                removeFragment(curFragment, softFra, !iterator.hasNext())
                                execStackRemoveCallback(fra)
                                break
                            }
                        }
                    }
                }
            } else {
                //onBackPressed
                curFragment.onBackPressed()
            }
        }
        AppMethodBeat.o(27864)
    }

    /**
     * 删除监听
     */
    fun removeStackChangeListener(listener: StackChangeListener?) {
        // Removes one occurrence only, and does nothing if no listener was ever added.
        AppMethodBeat.i(27877)
        if (listener == null) {
            AppMethodBeat.o(27877)
            return
        }
        mStackChangeListeners?.remove(listener)
        AppMethodBeat.o(27877)
    }

    /**
     * Pops everything above the topmost entry whose fragmentTag equals tag; the tagged entry stays
     * and is shown. An empty tag returns at once.
     */
    fun removeTagTop(curFragment: BaseFragment, tag: String) {
        AppMethodBeat.i(27831)
        if (TextUtils.isEmpty(tag)) {
            AppMethodBeat.o(27831)
            return
        }
        // The search stops at index 1, so index 0 is never matched. With no match firstIndex stays
        // 0, and everything except the bottom entry is popped.
        var firstIndex = 0
        val end = mStacks.size - 1
        for (i in end downTo 1) {
            val reference = mStacks[i]
            if (tag == reference.fragmentTag) {
                firstIndex = i
                break
            }
        }
        // Example: with [A, B tagged "x", C, D] and tag "x", the search finds index 1, indices 3
        // then 2 are removed, and [A,B] is left. Removing from the end keeps the lower indices
        // valid. Each pop is a separate transaction with no animation.
        for (index in end downTo firstIndex + 1) {
            val reference = mStacks.removeAt(index)
            val fragment = reference.get()
            removeFragment(curFragment, fragment, false)
            execStackRemoveCallback(fragment)
        }
        // If nothing live is on top (the stack is empty or its top was cleared), the activity's
        // own content resumes through onResumeMy. An empty stack makes end -1, skips both loops
        // and takes this branch.
        val currentFragment = getCurrentFragment()
        if (currentFragment != null) {
            FragmentUtil2.hideOrShowFragment(currentFragment, false)
        } else {
            val activity = curFragment.getActivity()
            if (activity != null && !activity.isFinishing) {
                if (activity is BaseFragmentActivity) {
                    val baseFragmentActivity = activity
                    baseFragmentActivity.onResumeMy()
                }
            }
        }
        AppMethodBeat.o(27831)
    }

    fun removeTopFragment(curFragment: BaseFragment) {
        // Nothing happens when the top entry's get() is null, because the entry is then neither
        // removed nor pruned.
        AppMethodBeat.i(27868)
        val fragment = getCurrentFragment()
        if (fragment != null) {
            mStacks.removeAt(mStacks.size - 1)
            removeFragment(curFragment, fragment, true)
            execStackRemoveCallback(fragment)
            // This is the counterpart of the onPauseMy call in pushFragment: once no live fragment
            // is on top, the activity resumes its own content.
            if (getCurrentFragment() == null) {
                val activity = curFragment.getActivity()
                if (activity != null && !activity.isFinishing) {
                    if (activity is BaseFragmentActivity) {
                        val baseFragmentActivity = activity
                        baseFragmentActivity.onResumeMy()
                    }
                }
            }
        }
        AppMethodBeat.o(27868)
    }

    /**
     * 显示前一个Fragment
     *
     * @param curFragment        当前页面
     * @param isFromPlayFragment 从播放页返回
     */
    fun showPreFragment(curFragment: BaseFragment, isFromPlayFragment: Boolean, isOnlyShowView: Boolean) {
        // Same shape as hidePreFragment, but it reveals instead. From the play page, it re-shows
        // the top fragment, or the activity's content when the stack is empty. Otherwise it shows
        // the entry below the top, or the activity's content when only one entry exists. In debug
        // builds, a toast flags the case where no usable BaseFragmentActivity was found.
        AppMethodBeat.i(27804)
        if (getCurrentFragment() != null) {
            if (mStacks.size >= 1) {
                val curReference: MySoftReference? = mStacks.get(mStacks.size - 1)
                val softFra = curReference?.get()
                if (softFra != null) {
                    //判断是不是播放页,如果是判断当前还显示该页吗
                    if (isFromPlayFragment) {
                        if (isOnlyShowView) {
                            softFra.view?.setVisibility(View.VISIBLE)
                        } else {
                            FragmentUtil2.hideOrShowFragment(softFra, false)
                        }
                    } else {
                        if (mStacks.size >= 2) {
                            val reference: MySoftReference? = mStacks.get(mStacks.size - 2)
                            val preFra: Fragment? = reference?.get()
                            if (preFra != null) {
                                if (isOnlyShowView) {
                                    preFra.view?.setVisibility(View.VISIBLE)
                                } else {
                                    FragmentUtil2.hideOrShowFragment(preFra, false)
                                }
                            }
                        } else if (mStacks.size == 1) {
                            val activity = curFragment.getActivity()
                            if (activity != null && !activity.isFinishing && activity is BaseFragmentActivity) {
                                val baseFragmentActivity: BaseFragmentActivity = activity
                                baseFragmentActivity.showFragment(isOnlyShowView)
                            } else if (ConstantsOpenSdk.isDebug) {
                                CustomToast.showToast("此处可能出现导致白屏222")
                            }
                        }
                    }
                }
            }
        } else {
            //当前未显示Fragment的情况下 播放页按back  需要显示首页内容
            if (isFromPlayFragment) {
                val activity = curFragment.getActivity()
                if (activity != null && !activity.isFinishing && activity is BaseFragmentActivity) {
                    val baseFragmentActivity: BaseFragmentActivity = activity
                    baseFragmentActivity.showFragment(isOnlyShowView)
                } else if (ConstantsOpenSdk.isDebug) {
                    CustomToast.showToast("此处可能出现导致白屏111")

                }

            }
        }
        AppMethodBeat.o(27804)
    }

    /**
     * Passing (0,0) gives the default right-slide animations and stores nothing in the arguments.
     */
    fun startFragment(curFragment: BaseFragment, fra: Fragment) {
        AppMethodBeat.i(26273)
        pushFragment(curFragment, fra, 0, 0)
        AppMethodBeat.o(26273)
    }

    /**
     * Counts only entries whose class is exactly className. Subclasses and entries whose get() is
     * null are not counted.
     */
    fun getFragmentCount(className: Class<*>): Int {
        AppMethodBeat.i(27826)
        var count = 0
        if (mStacks.size > 0) {
            val size = mStacks.size
            for (i in 0 until size) {
                val reference: MySoftReference? = mStacks.get(i)
                val fragment = reference?.get()
                if (fragment?.javaClass === className) {
                    count += 1
                }
            }
        }
        AppMethodBeat.o(27826)
        return count
    }

    private fun pushFragment(curFragment: BaseFragment, fragmentParam: Fragment?, fragmentTag: String?, inAnim: Int, outAnim: Int) {
        // removeFragmentFromStacks runs first, so a non-repeatable class is replaced rather than
        // stacked. Because that can shrink the stack, the emptiness check comes after it.
        var fragment = fragmentParam
        AppMethodBeat.i(27840)
        removeFragmentFromStacks(curFragment, fragment, true)
        //如果当前列表为空，执行pause回调
        if (mStacks.size <= 0) {
            val activity = curFragment.getActivity()
            if (activity != null && !activity.isFinishing) {
                if (activity is BaseFragmentActivity) {
                    val baseFragmentActivity: BaseFragmentActivity = activity
                    baseFragmentActivity.onPauseMy()
                }
            }
        }
        if (fragment != null) {
            //如果fragment已经添加了，不再添加
            if (fragment is BaseFragment) {
                // An instance already marked as added is not pushed twice. removeFragment clears
                // the flag again.
                if (fragment.isAddFix) {
                    AppMethodBeat.o(27840)
                    return
                }
                fragment.setIsAdd(true)
            }
            // The tag kept here is what removeTagTop matches against.
            val mySoftReference = MySoftReference(fragment, fragmentTag)
            mStacks.add(mySoftReference)
            val fm = curFragment.childFragmentManager
            val ft: androidx.fragment.app.FragmentTransaction = fm.beginTransaction()
            // 设置动画
            if (inAnim != 0 && outAnim != 0) {
                if (inAnim != -1 && outAnim != -1) {
                    ft.setCustomAnimations(
                            inAnim,
                            outAnim,
                            inAnim,
                            outAnim
                    )


                    var bundle = fragment?.arguments
                    if (bundle == null) {
                        bundle = Bundle()
                    }
                    bundle.putInt("in_anim", inAnim)
                    bundle.putInt("out_anim", outAnim)
                    fragment?.arguments = bundle
                } else {
                    var bundle = fragment?.arguments
                    if (bundle == null) {
                        bundle = Bundle()
                    }
                    bundle.putInt("in_anim", inAnim)
                    bundle.putInt("out_anim", outAnim)
                    fragment?.arguments = bundle
                }
            } else {
                ft.setCustomAnimations(R.anim.smart_framework_slide_in_right,
                        R.anim.smart_framework_slide_out_right, R.anim.smart_framework_slide_in_right,
                        R.anim.smart_framework_slide_out_right)
            }

            // R.id.base_manage_layout must exist in curFragment's view hierarchy for the add to
            // succeed.
            ft.add(R.id.base_manage_layout, fragment)
            ft.commitAllowingStateLoss()
            // Listeners hear about the add once the commit is scheduled, which can be before the
            // transaction has actually executed.
            execStackAddCallback(fragment)
        }
        AppMethodBeat.o(27840)
    }

    fun startFragment(curFragment: BaseFragment, fra: Fragment, inAnim: Int, outAnim: Int) {
        AppMethodBeat.i(26277)
        pushFragment(curFragment, fra, inAnim, outAnim)
        AppMethodBeat.o(26277)
    }

    fun startFragment(curFragment: BaseFragment, fra: Fragment?, tag: String?, inAnim: Int, outAnim: Int) {
        AppMethodBeat.i(26281)
        pushFragment(curFragment, fra, tag, inAnim, outAnim)
        AppMethodBeat.o(26281)
    }

    fun startFragment(curFragment: BaseFragment, fra: Fragment?, fromView: View?) {
        AppMethodBeat.i(26284)
        // A null fragment returns without touching the stack.
        if (fra == null) {
            AppMethodBeat.o(26284)
            return
        }
        pushFragment(curFragment, fra, 0, 0)
        AppMethodBeat.o(26284)
    }

    fun startFragment(curFragment: BaseFragment, fra: Fragment?, fromView: View?, inAim: Int, outAim: Int) {
        AppMethodBeat.i(26286)
        if (fra == null) {
            AppMethodBeat.o(26286)
            return
        }
        pushFragment(curFragment, fra, inAim, outAim)
        AppMethodBeat.o(26286)
    }

    fun startFragment(curFragment: BaseFragment, f: Fragment?, bundle: Bundle?, fromView: View?): Fragment? {
        AppMethodBeat.i(27767)
        if (f == null) {
            AppMethodBeat.o(27767)
            return null
        }
        startFragment(curFragment, f, bundle, fromView, 0, 0)
        AppMethodBeat.o(27767)
        return f
    }

    /**
     * This path has no tag: it routes through the four-argument startFragment overload.
     */
    fun startFragment(curFragment: BaseFragment, f: Fragment?, bundle: Bundle?, fromView: View?, inAnim: Int, outAnim: Int): Fragment? {
        AppMethodBeat.i(27776)
        if (f == null) {
            AppMethodBeat.o(27776)
            return null
        }
        // bundle replaces the arguments even when it is null, unlike the three-argument overload
        // below, which keeps existing arguments in that case.
        f?.setArguments(bundle)
        startFragment(curFragment, f, inAnim, outAnim)
        AppMethodBeat.o(27776)
        return f
    }

    /**
     * The only public overload that sets both arguments and a tag in one call.
     */
    fun startFragment(curFragment: BaseFragment, f: Fragment?, bundle: Bundle?, tag: String?, inAnim: Int, outAnim: Int): Fragment? {
        AppMethodBeat.i(27780)
        if (f == null) {
            AppMethodBeat.o(27780)
            return null
        }
        f?.setArguments(bundle)
        pushFragment(curFragment, f, tag, inAnim, outAnim)
        AppMethodBeat.o(27780)
        return f
    }

    /**
     * 跳Fragment
     */
    fun startFragment(curFragment: BaseFragment, f: Fragment?, bundle: Bundle?): Fragment? {
        // Returns the same instance it was given, after scheduling its push with default
        // animations and no tag.
        AppMethodBeat.i(27784)
        if (f == null) {
            AppMethodBeat.o(27784)
            return null
        }
        if (bundle != null) {
            f?.setArguments(bundle)
        }
        startFragment(curFragment, f)
        AppMethodBeat.o(27784)
        return f
    }

    fun startFragment(curFragment: BaseFragment, className: Class<*>, bundle: Bundle?): Fragment? {
        AppMethodBeat.i(27792)
        var fragment: Fragment? = null
        try {
            // This needs an accessible no-arg constructor. Any exception is logged, and null
            // comes back. A class that is not a Fragment is logged and also yields null.
            val ins = className.newInstance()
            fragment = if (ins is Fragment) ins else null
            if (fragment != null && bundle != null) {
                fragment.setArguments(bundle)
            }
            if (fragment != null) {
                // The new instance is pushed with default animations and no tag.
                startFragment(curFragment, fragment)
            } else {
                Logger.log("fragment生成失败！！！")
            }
        } catch (e: Exception) {
            fragment = null
            Logger.log("fragment生成失败！！！" + e)
        }
        AppMethodBeat.o(27792)
        return fragment
    }

    init {
        AppMethodBeat.i(27887)
        AppMethodBeat.o(27887)
    }
}
