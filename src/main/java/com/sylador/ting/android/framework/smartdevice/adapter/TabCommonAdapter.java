/*
 * Supplies ViewPager pages from a list of FragmentHolder entries, each naming a Fragment class, a
 * title and optional arguments. When the pager asks for a page, getItem creates it from the class
 * by reflection and applies the arguments. getItem then records the instance in the holder's
 * SoftReference, so getFragment and getFragmentAtPosition can return it later by class or by
 * position. Those lookups return null before the pager has created the page, and they can also
 * return null after the soft reference is cleared. FragmentStatePagerAdapter may call getItem
 * again, so the recorded reference always points to the newest instance.
 */
package com.sylador.ting.android.framework.smartdevice.adapter;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Fragment 展示适配器，配合 ViewPager 使用
 */
public class TabCommonAdapter extends FragmentStatePagerAdapter {
    /**
     * The constructor replaces this initial list with the caller's own list object; a null
     * argument would make getCount throw.
     */
    private List<FragmentHolder> fragList = new ArrayList<>();

    public TabCommonAdapter(FragmentManager fm, List<FragmentHolder> list) {
        super(fm);
        AppMethodBeat.i(9589);
        fragList = list;
        AppMethodBeat.o(9589);
    }

    /**
     * Compares class names and returns from the first matching holder that has a reference, even
     * when its referent has been cleared; a matching holder without a reference is skipped and the
     * search continues.
     */
    public Fragment getFragment(Class<? extends Fragment> clz) {
        AppMethodBeat.i(9608);
        if (!fragList.isEmpty()) {
            for (FragmentHolder fragmentHolder : fragList) {
                if (fragmentHolder.fragment.getName().equals(clz.getName())) {
                    //找到了对应的fragment的holder，检查对应的fragment等在
                    if (fragmentHolder.realFragment != null) {
                        Fragment fragment = fragmentHolder.realFragment.get();
                        AppMethodBeat.o(9608);
                        return fragment;
                    }
                }
            }
        }

        AppMethodBeat.o(9608);
        return null;
    }

    /**
     * No bounds check, so an index outside the list throws IndexOutOfBoundsException.
     */
    public Fragment getFragmentAtPosition(int index) {
        AppMethodBeat.i(9604);
        FragmentHolder fragmentHolder = fragList.get(index);
        Fragment fragment;
        if (fragmentHolder != null && (fragmentHolder.realFragment != null)) {
            fragment = (Fragment) fragmentHolder.realFragment.get();
            AppMethodBeat.o(9604);
            return fragment;
        }

        AppMethodBeat.o(9604);
        return null;
    }


    public Class getFragmentClassAtPositon(int position) {
        AppMethodBeat.i(9610);
        // A position at or above the size returns null; a negative position still reaches get and
        // throws.
        if (fragList == null || fragList.size() <= position) {
            AppMethodBeat.o(9610);
            return null;
        }
        FragmentHolder fragmentHolder = fragList.get(position);
        if (fragmentHolder == null) {
            AppMethodBeat.o(9610);
            return null;
        }
        Class cls = fragmentHolder.fragment;
        AppMethodBeat.o(9610);
        return cls;
    }

    @Override
    public Fragment getItem(int position) {
        AppMethodBeat.i(9595);
        FragmentHolder fragInfo = fragList.get(position);
        // A null class yields a plain empty Fragment, and realFragment is not touched.
        if (null != fragInfo.fragment) {
            try {
                // newInstance needs an accessible no-argument constructor; any failure falls back
                // to an empty Fragment and leaves realFragment unchanged.
                Fragment fragment = (Fragment) fragInfo.fragment.newInstance();
                if (fragInfo.args != null) {
                    fragment.setArguments(fragInfo.args);
                }
                // Overwrites any earlier reference, so lookups follow the latest page the pager
                // created.
                fragInfo.realFragment = new SoftReference<>(fragment);
                AppMethodBeat.o(9595);
                return fragment;
            } catch (Exception e) {
                Fragment fragment = new Fragment();
                AppMethodBeat.o(9595);
                return fragment;
            }
        } else {
            Fragment fragment = new Fragment();
            AppMethodBeat.o(9595);
            return fragment;
        }
    }

    @Override
    public int getCount() {
        AppMethodBeat.i(9599);
        int size = fragList.size();
        AppMethodBeat.o(9599);
        return size;
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        AppMethodBeat.i(9612);
        // Exceptions from the framework's commit step are printed and swallowed, so the pager
        // keeps running.
        try {
            super.finishUpdate(container);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(9612);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        AppMethodBeat.i(9601);
        String title = fragList.get(position).title;
        // A null title becomes an empty string.
        if (title != null) {
            AppMethodBeat.o(9601);
            return title;
        }
        AppMethodBeat.o(9601);
        return "";
    }

    /**
     * Describes one page; realFragment stays null until getItem first creates that page.
     */
    public static class FragmentHolder {
        public String title;
        public Class<? extends Fragment> fragment;
        public Bundle args;
        public SoftReference<Fragment> realFragment;

        public FragmentHolder(Class<? extends Fragment> fragment, String title) {
            this.fragment = fragment;
            this.title = title;
        }

        public FragmentHolder(Class<? extends Fragment> fragment, String title, Bundle args) {
            this.fragment = fragment;
            this.title = title;
            this.args = args;
        }
    }
}
