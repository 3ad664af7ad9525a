/*
 * Runnable wrapper whose run calls MeViewV2.refreshSettingItems, so the refresh can be posted or
 * delayed like any task.
 */
package com.aldazo.evtaria.speakerclient.ui.me.actions;

class RefreshRunnable implements Runnable {
    final MeViewV2 pager;

    RefreshRunnable(MeViewV2 pager) {
        this.pager = pager;
    }

    @Override
    public void run() {
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.i(91079);
        pager.refreshSettingItems();
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.o(91079);
    }
}
