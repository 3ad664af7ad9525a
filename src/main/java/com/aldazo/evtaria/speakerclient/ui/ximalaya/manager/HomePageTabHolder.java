/*
 * Process-wide static holder for the home page tab list, which the static initializer sets to an
 * empty ArrayList.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.manager;

import com.aldazo.evtaria.speakerclient.ui.menu.homepage.HomePageTabModel;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

public class HomePageTabHolder {
    private static List<HomePageTabModel.HomePageTabDataBean> tabs;

    public static List<HomePageTabModel.HomePageTabDataBean> getTabs() {
        return tabs;
    }

    /**
     * Stores the given reference without copying it, so later changes made by the caller show
     * through getTabs, and passing null makes getTabs return null.
     */
    public static void setTabs(List<HomePageTabModel.HomePageTabDataBean> tabs) {
        HomePageTabHolder.tabs = tabs;
    }

    static {
        AppMethodBeat.i(119587);
        tabs = new ArrayList();
        AppMethodBeat.o(119587);
    }
}
