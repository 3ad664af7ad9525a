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

    /** The id of what this tab lists (e.g. a ranking list), set by the page that builds the tabs. */
    private String fragmentId;

    public String getFragmentId() {
        return fragmentId;
    }

    public void setFragmentId(String fragmentId) {
        this.fragmentId = fragmentId;
    }
}
