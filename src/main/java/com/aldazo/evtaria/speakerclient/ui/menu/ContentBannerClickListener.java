/*
 * Forwards banner callbacks from ContentBannerView to the AnalyticsTracker singleton. Neither
 * callback reads the held ContentFragment.
 */
package com.aldazo.evtaria.speakerclient.ui.menu;

import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.model.ContentBannerModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view.ContentBannerView;
import com.aldazo.evtaria.speakerclient.utils.AnalyticsTracker;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class ContentBannerClickListener implements ContentBannerView.OnBannerItemClickListener {
    final ContentFragment contentFragment;

    @Override
    public void onItemClick(int position, ContentBannerModel model) {
        AppMethodBeat.i(92077);
        // A click is reported through reportBannerExposed with the clicked model, and position is
        // not used.
        AnalyticsTracker.getInstance().reportBannerExposed(model);
        AppMethodBeat.o(92077);
    }

    ContentBannerClickListener(ContentFragment fragment) {
        this.contentFragment = fragment;
    }

    @Override
    public void onItemExposed(int position, ContentBannerModel model) {
        AppMethodBeat.i(92078);
        // An exposure callback is reported through reportBannerSlipped, and position is again not
        // used.
        AnalyticsTracker.getInstance().reportBannerSlipped(model);
        AppMethodBeat.o(92078);
    }
}
