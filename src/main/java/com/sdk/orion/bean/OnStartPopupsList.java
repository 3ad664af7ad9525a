/*
 * Wraps a list of OnStartPopupsBean records. The constructor starts it as an empty ArrayList, so
 * getPopupsBeanList on a new object returns a list rather than null.
 */
package com.sdk.orion.bean;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

public class OnStartPopupsList {
    private List<OnStartPopupsBean> popupsBeanList;

    public OnStartPopupsList() {
        AppMethodBeat.i(59659);
        popupsBeanList = new ArrayList<>();
        AppMethodBeat.o(59659);
    }

    /**
     * 获取list
     */
    public List<OnStartPopupsBean> getPopupsBeanList() {
        return popupsBeanList;
    }

    /**
     * Accepts null. After that, getPopupsBeanList returns null, losing the empty list the
     * constructor set.
     */
    public void setPopupsBeanList(List<OnStartPopupsBean> popupsBeanList) {
        this.popupsBeanList = popupsBeanList;
    }
}
