package com.sdk.orion.ui.baselibrary.fragment;

/** A page of a tabbed pager: a BaseFragment that carries its tab's title. */
public abstract class PagerFragment extends BaseFragment {
    private CharSequence mTabTitle;

    public void setTabTitle(CharSequence title) {
        mTabTitle = title;
    }

    public CharSequence getTabTitle() {
        return mTabTitle;
    }
}
