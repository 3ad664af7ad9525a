/*
 * Declares fragment actions that either build a BaseFragment instance or return a fragment Class,
 * for the history, e-book tab, every-day update, downloading and download screens.
 */
package com.sylador.ting.android.framework.smartdevice.bundleframework.route.action.mylisten;

import com.sylador.ting.android.framework.smartdevice.bundleframework.route.action.base.IAction;
import com.aldazo.evtaria.xmlogin.fragment.base.BaseFragment;

public interface IMyListenFragmentAction extends IAction {

    BaseFragment newHistoryFragment(boolean add, boolean fromGuide, boolean isShowAdvertisement);

    /**
     * The Class getters return raw Class, so callers get no compile-time check of the fragment
     * type.
     */
    Class getHistoryFragmentClazz();

    BaseFragment newEBookTabFragment();

    Class getEBookTabFragmentClazz();

    Class getEveryDayUpdateFragmentClazz();

    Class getDownloadingFragmetClazz();

    Class getDownloadFragmetClazz();

}
