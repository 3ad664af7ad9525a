/*
 * Pager adapter that builds one page per TabItem, creating each page fragment by reflection from
 * the item's class and arguments. getItem stores a soft reference to each new fragment in its
 * TabItem, so getFragmentAtPosition can return that fragment later without recreating it.
 * getItemPosition reports a page as removed when its class is listed in invalidatedClasses or the
 * fragment is in cachedFragments, which makes the pager rebuild it.
 */
package com.aldazo.evtaria.speakerclient.ui.menu.homepage;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.tencent.bugly.crashreport.CrashReport;
import com.ximalaya.ting.android.opensdk.constants.ConstantsOpenSdk;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TabCommonAdapter extends FragmentStatePagerAdapter {

    private List<SoftReference<Fragment>> cachedFragments;

    protected List<TabItem> tabItems = new ArrayList<>();

    public TabCommonAdapter(FragmentManager fragmentManager, List<TabItem> tabItems) {
        super(fragmentManager);
        AppMethodBeat.i(98218);
        // Keeps the caller's list itself, not a copy, so later edits to that list change getCount.
        this.tabItems = tabItems;
        AppMethodBeat.o(98218);
    }

    @Nullable
    public TabItem getTabItem(int position) {
        AppMethodBeat.i(98236);
        TabItem tabItem = null;
        // Positions at or past the end return null instead of throwing; a negative position still
        // reaches List.get and throws.
        if (tabItems.size() > position) {
            tabItem = tabItems.get(position);
        }
        AppMethodBeat.o(98236);
        return tabItem;
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        AppMethodBeat.i(98244);
        try {
            super.finishUpdate(container);
        } catch (Exception e) {
            e.printStackTrace();
            // With isDebug set, the exception propagates after the matching AppMethodBeat.o call;
            // otherwise it is reported through Bugly CrashReport and the update finishes quietly.
            if (ConstantsOpenSdk.isDebug) {
                AppMethodBeat.o(98244);
                throw e;
            } else
                CrashReport.postCatchedException(e);
        }
        AppMethodBeat.o(98244);
    }

    @Override
    public int getCount() {
        AppMethodBeat.i(98227);
        int size = tabItems.size();
        AppMethodBeat.o(98227);
        return size;
    }

    @Nullable
    public Fragment getFragmentAtPosition(int position) {
        AppMethodBeat.i(98234);
        TabItem tabItem = null;
        if (tabItems.size() > position) {
            tabItem = tabItems.get(position);
        }
        // Returns null when no fragment has been created for the tab yet or when the garbage
        // collector has cleared the soft reference.
        if (tabItem != null && tabItem.fragmentRef != null) {
            AppMethodBeat.o(98234);
            return tabItem.fragmentRef.get();
        }
        AppMethodBeat.o(98234);
        return null;
    }

    @Override
    public Fragment getItem(int position) {
        AppMethodBeat.i(98224);
        TabItem tabItem = tabItems.get(position);
        if (tabItem.fragmentClass != null) {
            try {
                // newInstance needs an accessible no-argument constructor. A new fragment is
                // created on every call, and its soft reference replaces any earlier one in the
                // TabItem.
                Fragment fragment = tabItem.fragmentClass.newInstance();
                if (tabItem.arguments != null) {
                    fragment.setArguments(tabItem.arguments);
                }
                tabItem.fragmentRef = new SoftReference<>(fragment);
                AppMethodBeat.o(98224);
                return fragment;
            } catch (Exception e) {
                // ignored
            }
        }
        // A missing class or any failure to instantiate yields a blank Fragment, so the pager
        // still gets a page.
        Fragment f = new Fragment();
        AppMethodBeat.o(98224);
        return f;
    }

    private List<Class> invalidatedClasses;

    @Override
    public int getItemPosition(Object object) {
        AppMethodBeat.i(98247);
        // A listed class is removed after one match, so only the next check of a fragment of that
        // class returns POSITION_NONE; e.g. with [X] listed, the first X page checked is rebuilt
        // and later checks fall through.
        if (object != null && invalidatedClasses != null && invalidatedClasses.contains(object.getClass())) {
            invalidatedClasses.remove(object.getClass());
            AppMethodBeat.o(98247);
            return POSITION_NONE;
        }
        // A matched cached fragment is likewise dropped from the list, compared by identity;
        // cleared references are skipped but left in the list.
        if (object != null && cachedFragments != null && object instanceof Fragment) {
            Iterator<SoftReference<Fragment>> it = cachedFragments.iterator();
            while (it.hasNext()) {
                SoftReference<Fragment> ref = it.next();
                if (ref != null && ref.get() != null && ref.get() == object) {
                    it.remove();
                    AppMethodBeat.o(98247);
                    return POSITION_NONE;
                }
            }
        }
        int itemPosition = super.getItemPosition(object);
        AppMethodBeat.o(98247);
        return itemPosition;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        AppMethodBeat.i(98229);
        CharSequence title = tabItems.get(position).title;
        if (title != null) {
            AppMethodBeat.o(98229);
            return title;
        }
        AppMethodBeat.o(98229);
        return "";
    }

    public static class TabItem {
        // fragment 信息
        public Class<? extends Fragment> fragmentClass;
        public String title;
        public Bundle arguments;
        public String category;
        /**
         * Set by getItem. Because it is a soft reference, the fragment can be reclaimed under
         * memory pressure and get() can then return null.
         */
        public SoftReference<Fragment> fragmentRef;

        // 其他扩展信息
        public String route;

        public boolean selected = false;

        public TabItem(Class<? extends Fragment> fragmentClass, String title, String category, Bundle arguments, String route) {
            this.fragmentClass = fragmentClass;
            this.title = title;
            this.arguments = arguments;
            this.category = category;
            this.route = route;
        }

    }
}
