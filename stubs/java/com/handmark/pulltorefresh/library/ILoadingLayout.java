// Stand-in for the PullToRefresh library (served only as an apklib): the header texts/colour the app sets.
package com.handmark.pulltorefresh.library;

public interface ILoadingLayout {
    void setPullLabel(CharSequence label);
    void setRefreshingLabel(CharSequence label);
    void setReleaseLabel(CharSequence label);
    void setAllViewColor(int color);
}
