/*
 * Turns page selection on the sliding menu's above view into calls to the menu's open and close
 * callbacks.
 */
package com.aldazo.evtaria.speakerclient.widget.slidingmenu;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class SlidingMenuPageListener implements CustomViewAbove.PageChangeListener {
    final SlidingMenu menu;

    SlidingMenuPageListener(SlidingMenu slidingMenu) {
        menu = slidingMenu;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        AppMethodBeat.i(129995);
        // Page 0 fires onOpen and page 1 fires onClose; the listeners are read from the menu on
        // every call, null ones are skipped, and other positions do nothing.
        if ((position == 0) && (menu.openListener != null)) {
            menu.openListener.onOpen();
        } else if ((position == 1) && (menu.closeListener != null)) {
            menu.closeListener.onClose();
        }
        AppMethodBeat.o(129995);
    }
}
