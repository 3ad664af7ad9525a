/*
 * Turns a change-batch page request into a network fetch for one audiobook category. It looks up
 * the category at the selected position in the audiobook view's category list and builds a query
 * for one page of six type-2 items. The result goes to an albums callback that keeps this listener
 * and the position.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view;

import com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.DataFetcher;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip.BigCoffeeOrAudiobookQueryModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip.VIPAudiobookCategoryModel;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class AudiobookLoadMoreListener implements VIPAlbumChangeBatchView.OnLoadMoreListener {
    final VIPAudiobookView view;

    AudiobookLoadMoreListener(VIPAudiobookView view) {
        this.view = view;
    }

    @Override
    public void onLoadMore(int currentPage, int selectedPosition) {
        AppMethodBeat.i(125356);
        // A position at or past the end of the category list has no category, so nothing is
        // fetched; for example, position 3 with three categories returns here.
        if (selectedPosition >= view.categoryModels.size()) {
            // Every return path calls AppMethodBeat.o with the same number that was passed to
            // AppMethodBeat.i at entry, so the calls stay paired.
            AppMethodBeat.o(125356);
            return;
        }

        BigCoffeeOrAudiobookQueryModel queryModel = new BigCoffeeOrAudiobookQueryModel();
        queryModel.setKeywordid(((VIPAudiobookCategoryModel) view.categoryModels.get(selectedPosition)).getKeyword_id());
        queryModel.setType(2);
        queryModel.setPage(currentPage);
        // Page size 6 matches the two rows of three that the change-batch grid shows and the
        // multiple-of-six check in its setValue.
        queryModel.setSize(6);
        DataFetcher.fetchBigCoffee(queryModel, new VIPAudiobookAlbumsCallback(this, selectedPosition));
        AppMethodBeat.o(125356);
    }
}
