/*
 * Callback for a finished page load; LoadNotifyTask calls it once per registered listener.
 */
package com.ximalaya.ting.android.pagemonitor;

public interface PageLoadListener {
    void onPageLoad(PageLoadModel pageModel);
}
