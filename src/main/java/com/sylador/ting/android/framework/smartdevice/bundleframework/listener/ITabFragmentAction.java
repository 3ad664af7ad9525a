/*
 * Declares three no-argument callbacks a tab fragment exposes for its search hint and refresh.
 */
package com.sylador.ting.android.framework.smartdevice.bundleframework.listener;

public interface ITabFragmentAction {


    void changeSearchHint();


    void clickRefresh();

    void onRefresh();
}
