package com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment;

/** A list page shown as one tab of a pager; the tab strip shows its title. */
public abstract class PagerFragment<T> extends BaseListFragment<T> {
    private String tabTitle;

    public String getTabTitle() {
        return tabTitle;
    }

    public void setTabTitle(String tabTitle) {
        this.tabTitle = tabTitle;
    }
}
