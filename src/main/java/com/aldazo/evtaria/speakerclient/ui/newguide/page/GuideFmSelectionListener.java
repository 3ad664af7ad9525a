/*
 * Enables or disables the FM page's next button as the adapter reports whether enough items are
 * selected.
 */
package com.aldazo.evtaria.speakerclient.ui.newguide.page;

import com.aldazo.evtaria.speakerclient.ui.newguide.adapter.GuideRecyclerViewAdapter;

class GuideFmSelectionListener implements GuideRecyclerViewAdapter.SelectionListener {
    final GuideFmPage page;

    GuideFmSelectionListener(GuideFmPage fragment) {
        this.page = fragment;
    }

    @Override
    public void onSelected(int pos) {

    }

    @Override
    public void onSelectionChanged(boolean isEnough) {
        // Disabling needs all three group adapters to be empty. If isEnough is false but one group
        // still has a selection, the button keeps its state. If isEnough is true, the button is
        // enabled at once.
        if (!isEnough && page.groupAdapter1.getSelectedIds().size() == 0 && page.groupAdapter2.getSelectedIds().size() == 0 && page.groupAdapter3.getSelectedIds().size() == 0) {
            page.nextButton.setEnabled(isEnough);
        } else if (isEnough) {
            page.nextButton.setEnabled(isEnough);
        }
    }
}
