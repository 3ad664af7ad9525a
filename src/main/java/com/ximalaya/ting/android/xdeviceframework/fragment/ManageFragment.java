/*
 * A container fragment that keeps a stack of child fragments. Each entry is held by a
 * SoftReference, so it can read back as null once it has been collected. The last entry of
 * fragmentStack is the current fragment. onBackPressed lets that fragment consume the press; if it
 * does not, showPreFragment reveals the entry beneath and removeTopFragment pops the top.
 * removeTopFragment commits a child-fragment removal and notifies each OnEntryRemoveListener.
 * hidePreFragment and showPreFragment toggle either the top entry or the second one, and fall back
 * to the host BaseFragmentActivity when no lower entry exists.
 */
package com.ximalaya.ting.android.xdeviceframework.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.ximalaya.ting.android.xdeviceframework.AnimResources;
import com.ximalaya.ting.android.xdeviceframework.LayoutResources;
import com.ximalaya.ting.android.xdeviceframework.activity.BaseFragmentActivity;
import com.ximalaya.ting.android.xdeviceframework.util.FragmentUtil2;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ManageFragment extends BaseFragment
{
	/**
	 * Called after an entry leaves the stack. It receives the removed fragment, or in a
	 * class-based removal the fragment that was passed in as the match key.
	 */
	public static interface OnEntryRemoveListener
	{

		public abstract void onEntryRemove(Fragment fragment);
	}


	/**
	 * Null means there are no listeners; execStackRemoveCallback checks for that before iterating.
	 */
	private ArrayList<OnEntryRemoveListener> stackRemoveCallbacks;

	/**
	 * True after the top fragment consumed the last back press, false after that press popped the
	 * stack.
	 */
	private boolean backPressHandled;
	/**
	 * Set to true by onBackPressed before the top fragment sees the press, whether or not the
	 * fragment then consumes it.
	 */
	private boolean curFragmentFinished;

	/**
	 * Index 0 is the bottom and the last index is the current fragment. The list is public, so
	 * outside code can change it directly. A collected entry stays in the list until a method that
	 * checks for null meets it.
	 */
	public List<SoftReference<Fragment>> fragmentStack;

	public ManageFragment()
	{
		AppMethodBeat.i(14875);
		backPressHandled = false;
		curFragmentFinished = false;
		fragmentStack = new ArrayList<SoftReference<Fragment>>();
		AppMethodBeat.o(14875);
	}

	private void execStackRemoveCallback(Fragment fragment)
	{
		AppMethodBeat.i(14967);
		if (stackRemoveCallbacks != null)
		{
			OnEntryRemoveListener onentryremovelistener;
			// The listener call sits in the loop's update clause, so each listener runs right
			// after next() assigns it, in list order.
			for (Iterator<OnEntryRemoveListener> iterator = stackRemoveCallbacks.iterator(); iterator.hasNext(); onentryremovelistener.onEntryRemove(fragment))
			{
				onentryremovelistener = iterator.next();
			}

		}
		AppMethodBeat.o(14967);
	}

	/**
	 * Commits removal of the fragment from the child fragment manager. With animate set, it reads
	 * "in_anim" and "out_anim" from the fragment's arguments; if either is missing or 0, it uses
	 * the slide-right pair. For example, arguments holding only in_anim still get slide_in_right
	 * and slide_out_right. The fragment must be a BaseFragment, or the cast throws.
	 * commitAllowingStateLoss lets the commit go through even after the host's state has been
	 * saved.
	 */
	private void removeFragment(Fragment fragment, boolean animate)
	{
		AppMethodBeat.i(15098);
		if (fragment != null)
		{
			FragmentTransaction fragmenttransaction = getChildFragmentManager().beginTransaction();
			if (animate)
			{
				int inAnim = 0;
				int outAnim = 0;
				Bundle bundle = fragment.getArguments();
				int resolvedInAnim = inAnim;
				int resolvedOutAnim = outAnim;
				if (bundle != null)
				{
					inAnim = bundle.getInt("in_anim");
					outAnim = bundle.getInt("out_anim");
					resolvedOutAnim = outAnim;
					resolvedInAnim = inAnim;
				}
				if (resolvedInAnim == 0 || resolvedOutAnim == 0)
				{
					fragmenttransaction.setCustomAnimations(AnimResources.slide_in_right, AnimResources.slide_out_right, AnimResources.slide_in_right, AnimResources.slide_out_right);
				} else
				{
					fragmenttransaction.setCustomAnimations(resolvedInAnim, resolvedOutAnim, resolvedInAnim, resolvedOutAnim);
				}
			}
			fragmenttransaction.remove(fragment);
			((BaseFragment)fragment).setIsAdd(false);
			fragmenttransaction.commitAllowingStateLoss();
		}
		AppMethodBeat.o(15098);
	}

	@Override
	public int getContainerLayoutId()
	{
		return LayoutResources.fra_manage;
	}

	public Fragment getCurrentFragment()
	{
		AppMethodBeat.i(14890);
		if (fragmentStack.size() > 0)
		{
			// This yields null both for a collected top entry and, through the else branch, for an
			// empty stack; callers cannot tell the two apart from the result.
			Fragment fragment = fragmentStack.get(fragmentStack.size() - 1).get();
			AppMethodBeat.o(14890);
			return fragment;
		} else
		{
			AppMethodBeat.o(14890);
			return null;
		}
	}

	public int getStackNum()
	{
		AppMethodBeat.i(15171);
		// The count includes collected entries that have not yet been pruned.
		int i = fragmentStack.size();
		AppMethodBeat.o(15171);
		return i;
	}

	@Override
	protected View getLoadingView()
	{
		return null;
	}

	@Override
	protected View getNetworkErrorView()
	{
		return null;
	}

	@Override
	protected View getNoContentView()
	{
		return null;
	}

	@Override
	protected void initListener()
	{
	}

	@Override
	protected void initUi(Bundle bundle)
	{
	}

	@Override
	protected void loadData()
	{
	}

	/**
	 * With targetCurrent set, hides the top entry; otherwise it hides the entry beneath the top,
	 * or asks the host to hide its own fragment when the stack holds one entry. useViewVisibility
	 * chooses between setting the view to GONE and calling FragmentUtil2.hideOrShowFragment. A
	 * collected second entry is skipped without any action.
	 */
	public void hidePreFragment(boolean targetCurrent, boolean useViewVisibility)
	{
		AppMethodBeat.i(15157);
		if (getCurrentFragment() != null)
		{
			if (fragmentStack.size() >= 1)
			{
				SoftReference<Fragment> softreference = fragmentStack.get(fragmentStack.size() - 1);
				if (softreference.get() != null)
				{
					if (targetCurrent)
					{
						if (useViewVisibility)
						{
							View view = softreference.get().getView();
							if (view != null)
							{
								view.setVisibility(View.GONE);
							}
						} else
						{
							FragmentUtil2.hideOrShowFragment(softreference.get(), true);
						}
					} else
					if (fragmentStack.size() >= 2)
					{
						// Example: with a stack [A, B, C] and targetCurrent false, B is the entry
						// hidden.
						SoftReference<Fragment> previousReference = fragmentStack.get(fragmentStack.size() - 2);
						if (previousReference.get() != null)
						{
							if (useViewVisibility)
							{
								View view = previousReference.get().getView();
								if (view != null)
								{
									view.setVisibility(View.GONE);
								}
							} else
							{
								FragmentUtil2.hideOrShowFragment(previousReference.get(), true);
							}
						}
					} else
					if (fragmentStack.size() == 1)
					{
						// The layer below a one-entry stack belongs to the host, which is reached
						// only when it is a BaseFragmentActivity that is not finishing.
						Activity activity = getHostActivity();
						if (activity != null && !activity.isFinishing() && (activity instanceof BaseFragmentActivity))
						{
							((BaseFragmentActivity)activity).hideFragment(useViewVisibility);
						}
					}
				}
			}
		} else
		if (targetCurrent)
		{
			// The top entry is empty or collected, so only the targetCurrent case reaches the
			// host.
			Activity activity = getHostActivity();
			if (activity != null && !activity.isFinishing() && (activity instanceof BaseFragmentActivity))
			{
				((BaseFragmentActivity)activity).hideFragment(useViewVisibility);
			}
		}
		AppMethodBeat.o(15157);
	}

	/**
	 * Returns true whenever the stack is non-empty, even when the top fragment consumes the press.
	 * A cleared top entry is dropped; a live top must be a BaseActivityLikeFragment.
	 */
	@Override
	public boolean onBackPressed()
	{
		AppMethodBeat.i(14903);
		if (fragmentStack.size() > 0)
		{
			BaseActivityLikeFragment baseactivitylikefragment = (BaseActivityLikeFragment)getCurrentFragment();
			if (baseactivitylikefragment == null)
			{
				// A collected top entry is dropped and the press goes to the entry below it.
				fragmentStack.remove(fragmentStack.size() - 1);
				AppMethodBeat.o(14903);
				// The recursion repeats until it finds a live top or an empty stack; for example,
				// [A, collected] drops the top entry and then handles A.
				return onBackPressed();
			}
			setCurFragmentFinish(true);
			if (!baseactivitylikefragment.onBackPressed())
			{
				// The entry beneath is shown before the pop. The top's getUnderThisHasPlayFragment
				// result becomes targetCurrent: true re-shows the top itself, and false shows the
				// entry beneath it, or the host's fragment when the stack has one entry.
				showPreFragment(baseactivitylikefragment.getUnderThisHasPlayFragment(), false);
				removeTopFragment();
				backPressHandled = false;
			} else
			{
				backPressHandled = true;
			}
			AppMethodBeat.o(14903);
			return true;
		} else
		{
			AppMethodBeat.o(14903);
			return false;
		}
	}

	@Override
	public void onDestroyView()
	{
		AppMethodBeat.i(14905);
		super.onDestroyView();
		AppMethodBeat.o(14905);
	}

	/**
	 * Removes one entry: the first match found scanning from bottom to top, with collected entries
	 * pruned along the way. An identity match is removed with animation. With matchByClass, the
	 * first fragment of an equal class is removed without animation, even if several entries share
	 * that class. With no match, the stack changes only by pruning.
	 */
	public void removeFragmentFromStacks(Fragment fragment, boolean matchByClass)
	{
		AppMethodBeat.i(15103);
		if (fragmentStack.size() > 0)
		{
			if (fragment != getCurrentFragment())
			{
				Iterator<SoftReference<Fragment>> iterator = fragmentStack.iterator();
				do
				{
					if (!iterator.hasNext())
					{
						break;
					}
					SoftReference<Fragment> softreference = iterator.next();
					Fragment fragment1 = softreference.get();
					if (fragment1 == null)
					{
						iterator.remove();
					} else
					if (matchByClass)
					{
						if (fragment1.getClass().equals(fragment.getClass()))
						{
							iterator.remove();
							removeFragment(fragment1, false);
							execStackRemoveCallback(fragment);
							break;
						}
					} else
					if (fragment1 == fragment)
					{
						iterator.remove();
						removeFragment(fragment1, true);
						execStackRemoveCallback(fragment);
						break;
					}
				} while (true);
			} else
			{
				// The current top goes through the normal back path, so it can still consume the
				// press and stay on the stack.
				onBackPressed();
			}
		}
		AppMethodBeat.o(15103);
	}

	/**
	 * Pops the top, commits its animated removal and notifies listeners. It then passes the new
	 * top to FragmentUtil2.setFragmentVisibility, or calls the host's onResumeMy when no live top
	 * remains. If the top entry is collected, nothing happens and the entry stays in place.
	 */
	public void removeTopFragment()
	{
		AppMethodBeat.i(15106);
		Fragment fragment = getCurrentFragment();
		if (fragment != null)
		{
			fragmentStack.remove(fragmentStack.size() - 1);
			removeFragment(fragment, true);
			execStackRemoveCallback(fragment);
			fragment = getCurrentFragment();
			if (fragment != null)
			{
				FragmentUtil2.setFragmentVisibility(fragment, false);
			} else
			{
				Activity activity = getHostActivity();
				if (activity != null && !activity.isFinishing() && (activity instanceof BaseFragmentActivity))
				{
					((BaseFragmentActivity)activity).onResumeMy();
				}
			}
		}
		AppMethodBeat.o(15106);
	}

	public void setCurFragmentFinish(boolean finished)
	{
		curFragmentFinished = finished;
	}

	/**
	 * Mirrors hidePreFragment with the same choice of target, but sets views to VISIBLE or calls
	 * hideOrShowFragment with false; onBackPressed calls it just before popping.
	 */
	public void showPreFragment(boolean targetCurrent, boolean useViewVisibility)
	{
		AppMethodBeat.i(15150);
		if (getCurrentFragment() != null)
		{
			if (fragmentStack.size() >= 1)
			{
				SoftReference<Fragment> softreference = fragmentStack.get(fragmentStack.size() - 1);
				if (softreference.get() != null)
				{
					if (targetCurrent)
					{
						if (useViewVisibility)
						{
							View view = softreference.get().getView();
							if (view != null)
							{
								view.setVisibility(View.VISIBLE);
							}
						} else
						{
							FragmentUtil2.hideOrShowFragment(softreference.get(), false);
						}
					} else
					if (fragmentStack.size() >= 2)
					{
						SoftReference<Fragment> previousReference = fragmentStack.get(fragmentStack.size() - 2);
						if (previousReference.get() != null)
						{
							if (useViewVisibility)
							{
								View view = previousReference.get().getView();
								if (view != null)
								{
									view.setVisibility(View.VISIBLE);
								}
							} else
							{
								FragmentUtil2.hideOrShowFragment(previousReference.get(), false);
							}
						}
					} else
					if (fragmentStack.size() == 1)
					{
						Activity activity = getHostActivity();
						if (activity != null && !activity.isFinishing() && (activity instanceof BaseFragmentActivity))
						{
							((BaseFragmentActivity)activity).showFragment(useViewVisibility);
						}
					}
				}
			}
		} else
		if (targetCurrent)
		{
			Activity activity = getHostActivity();
			if (activity != null && !activity.isFinishing() && (activity instanceof BaseFragmentActivity))
			{
				((BaseFragmentActivity)activity).showFragment(useViewVisibility);
			}
		}
		AppMethodBeat.o(15150);
	}
}
