/*
 * Enables or disables the behind view's children depending on which page of the above view is
 * selected.
 */
package com.aldazo.evtaria.speakerclient.widget.slidingmenu;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class ViewPagerChildrenToggleListener extends CustomViewAbove.SimplePageChangeListener {
    final CustomViewAbove view;

    ViewPagerChildrenToggleListener(CustomViewAbove above) {
        view = above;
    }

    @Override
    public void onPageSelected(int position) {
        AppMethodBeat.i(129886);
        // Pages 0 and 2 enable the children and page 1 disables them; other positions, or a null
        // behindView, leave them unchanged.
        if (view.behindView != null) {
            if (position != 0) {
                if (position == 1) {
                    view.behindView.setChildrenEnabled(false);
                } else if (position == 2) {
                    view.behindView.setChildrenEnabled(true);
                }
            } else {
                view.behindView.setChildrenEnabled(true);
            }
        }
        AppMethodBeat.o(129886);
    }
}
