/*
 * Pages fragments into a ViewPager through one pending FragmentTransaction, which instantiateItem
 * and destroyItem open lazily and finishUpdate commits. Fragments are tagged by container id and
 * tab category, so a fragment already held by the manager is shown again rather than rebuilt. On
 * destroy, a fragment whose category is in the keep-alive list is hidden; any other fragment is
 * removed. getItemPosition consumes entries from a caller-supplied map of positions. Any fragment
 * it reports as gone is recorded, so destroyItem removes it even when it is keep-alive.
 */
package com.aldazo.evtaria.speakerclient.ui.menu.homepage;

import android.os.Parcelable;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.aldazo.evtaria.speakerclient.diagnostics.AppLogger;
import com.tencent.bugly.crashreport.CrashReport;
import com.ximalaya.ting.android.opensdk.constants.ConstantsOpenSdk;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class HomePageTabAdapter extends TabCommonAdapter {
    private static final String TAG;
    /**
     * Category suffixes whose fragments are only hidden on destroyItem; null means every destroyed
     * fragment is removed.
     */
    private List<String> keepAliveTags;
    /**
     * Open transaction shared by instantiateItem and destroyItem; finishUpdate commits it and
     * resets it to null.
     */
    private FragmentTransaction mCurTransaction;
    private Fragment mCurrentPrimaryItem;
    private final FragmentManager mFragmentManager;
    private OnPrimaryItemChangedListener primaryItemListener;
    /**
     * Caller-supplied one-shot positions; getItemPosition removes each entry it matches.
     */
    private Map<SoftReference<Fragment>, Integer> fragmentPositions;
    /**
     * Objects getItemPosition reported as -2 (POSITION_NONE); destroyItem removes these even if
     * keep-alive and then drops them from this list.
     */
    private List<Object> detachedItems = new ArrayList();

    static {
        AppMethodBeat.i(95711);
        TAG = HomePageTabAdapter.class.getSimpleName();
        AppMethodBeat.o(95711);
    }

    public interface OnPrimaryItemChangedListener {
        void onPrimaryItemChanged(Fragment fragment, int i);
    }

    public HomePageTabAdapter(FragmentManager fm, List<TabCommonAdapter.TabItem> data) {
        super(fm, data);
        AppMethodBeat.i(95653);
        this.mCurrentPrimaryItem = null;
        this.mFragmentManager = fm;
        AppMethodBeat.o(95653);
    }

    private boolean shouldKeepFragment(Object object) {
        String id;
        AppMethodBeat.i(95701);
        if (object instanceof Fragment) {
            Fragment fragment = (Fragment) object;
            // True only when the fragment has a view and its tag suffix is non-empty and listed,
            // e.g. tag "android:switcher:5:news" gives "news".
            if (!(fragment.getView() == null || fragment.getView() == null || (id = getTagSuffix(fragment.getTag())) == null || id.isEmpty() || this.keepAliveTags == null || !this.keepAliveTags.contains(id))) {
                AppMethodBeat.o(95701);
                return true;
            }
        }
        AppMethodBeat.o(95701);
        return false;
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public void destroyItem(ViewGroup container, int position, Object object) {
        AppMethodBeat.i(95677);
        AppLogger.info(TAG, "destroyItem" + position);
        try {
            if (this.mCurTransaction == null) {
                this.mCurTransaction = this.mFragmentManager.beginTransaction();
            }
            // A hidden fragment keeps its state in the manager, so instantiateItem later finds it
            // by tag and shows it.
            if (this.detachedItems.contains(object) || !shouldKeepFragment(object)) {
                this.mCurTransaction.remove((Fragment) object);
            } else {
                this.mCurTransaction.hide((Fragment) object);
            }
            // The entry is dropped once handled, so the list holds only fragments still waiting to
            // be destroyed.
            if (this.detachedItems.contains(object)) {
                this.detachedItems.remove(object);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(95677);
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public void finishUpdate(ViewGroup container) {
        AppMethodBeat.i(95695);
        try {
            if (this.mCurTransaction != null) {
                // Runs synchronously so the next findFragmentByTag sees the adds and removes, and
                // is allowed after state has been saved.
                this.mCurTransaction.commitNowAllowingStateLoss();
                this.mCurTransaction = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Debug builds rethrow; release builds report the exception through Bugly's
            // CrashReport and continue.
            if (ConstantsOpenSdk.isDebug) {
                AppMethodBeat.o(95695);
                throw e;
            }
            CrashReport.postCatchedException(e);
        }
        AppMethodBeat.o(95695);
    }

    @Override // com.aldazo.evtaria.speakerclient.ui.menu.homepage.TabCommonAdapter
    public Fragment getItem(int position) {
        AppMethodBeat.i(95670);
        AppLogger.info(TAG, "getItem " + position);
        Fragment fragment = super.getItem(position);
        AppMethodBeat.o(95670);
        return fragment;
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public int getItemPosition(Object object) {
        int pos;
        AppMethodBeat.i(95699);
        if (this.fragmentPositions == null || !(object instanceof Fragment)) {
            // -2 is PagerAdapter.POSITION_NONE; without a map every fragment gets it, so the pager
            // drops and recreates each page on a data change.
            pos = -2;
        } else {
            Iterator<Map.Entry<SoftReference<Fragment>, Integer>> it = this.fragmentPositions.entrySet().iterator();
            int matchedPos = -2;
            SoftReference<Fragment> matchedKey = null;
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Map.Entry<SoftReference<Fragment>, Integer> entry = it.next();
                // Entries whose soft reference has been cleared or whose value is null are
                // skipped.
                if (!(entry.getKey() == null || entry.getKey().get() == null || !entry.getKey().get().equals(object) || entry.getValue() == null)) {
                    matchedPos = entry.getValue().intValue();
                    matchedKey = entry.getKey();
                    break;
                }
            }
            if (matchedKey != null) {
                // The matched entry is consumed. With map {A→3}, the first call for A returns 3
                // and empties the map; the next call returns -2 and records A as detached.
                this.fragmentPositions.remove(matchedKey);
            }
            pos = matchedPos;
        }
        if (pos == -2 && !this.detachedItems.contains(object)) {
            this.detachedItems.add(object);
        }
        AppMethodBeat.o(95699);
        return pos;
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = null;
        AppMethodBeat.i(95664);
        AppLogger.info(TAG, "instantiateItem " + position);
        if (this.mCurTransaction == null) {
            this.mCurTransaction = this.mFragmentManager.beginTransaction();
        }
        // A null tab item or an empty category yields a null fragment and adds nothing.
        TabCommonAdapter.TabItem tabItem = this.tabItems.get(position);
        if (!(tabItem == null || TextUtils.isEmpty(tabItem.category))) {
            // The tag depends on category, not position, so a tab keeps its fragment after the
            // tabs are reordered.
            String name = makeFragmentTag(container.getId(), tabItem.category);
            fragment = this.mFragmentManager.findFragmentByTag(name);
            if (fragment == null) {
                fragment = getItem(position);
                this.mCurTransaction.add(container.getId(), fragment, name);
            } else {
                // This undoes the hide that destroyItem applies to keep-alive fragments.
                this.mCurTransaction.show(fragment);
            }
            if (fragment != this.mCurrentPrimaryItem) {
                // New or re-shown pages start hidden from menus and the user; setPrimaryItem turns
                // these on for the current page.
                fragment.setMenuVisibility(false);
                fragment.setUserVisibleHint(false);
            }
        }
        AppMethodBeat.o(95664);
        return fragment;
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public Parcelable saveState() {
        return null;
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        AppMethodBeat.i(95683);
        Fragment fragment = (Fragment) object;
        // The visibility flags are swapped only when the primary fragment changes.
        if (fragment != this.mCurrentPrimaryItem) {
            if (this.mCurrentPrimaryItem != null) {
                this.mCurrentPrimaryItem.setMenuVisibility(false);
                this.mCurrentPrimaryItem.setUserVisibleHint(false);
            }
            if (fragment != null) {
                fragment.setMenuVisibility(true);
                fragment.setUserVisibleHint(true);
            }
            this.mCurrentPrimaryItem = fragment;
        }
        // The listener is called on every setPrimaryItem call, even when the primary fragment has
        // not changed.
        if (this.primaryItemListener != null) {
            this.primaryItemListener.onPrimaryItemChanged(fragment, position);
        }
        AppMethodBeat.o(95683);
    }

    private String makeFragmentTag(int viewId, String tag) {
        AppMethodBeat.i(95703);
        // Example: container id 7 and category "music" give "android:switcher:7:music".
        String fragmentTag = "android:switcher:" + viewId + ":" + tag;
        AppMethodBeat.o(95703);
        return fragmentTag;
    }

    private String getTagSuffix(String tag) {
        String suffix = null;
        AppMethodBeat.i(95707);
        if (!TextUtils.isEmpty(tag)) {
            int start = tag.lastIndexOf(":");
            // A tag with no colon gives null, and a trailing colon gives "", which
            // shouldKeepFragment also rejects.
            if (start >= 0 && start < tag.length()) {
                suffix = tag.substring(start + 1, tag.length());
            }
        }
        AppMethodBeat.o(95707);
        return suffix;
    }

    public void setKeepAliveTags(List<String> tags) {
        // The list is stored by reference and consulted at each destroyItem.
        this.keepAliveTags = tags;
    }

    public void setFragmentPositions(Map<SoftReference<Fragment>, Integer> map) {
        // Replaces any earlier map; getItemPosition consumes its matched entries.
        this.fragmentPositions = map;
    }
}
