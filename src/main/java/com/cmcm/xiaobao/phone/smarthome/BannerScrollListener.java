/*
 * Decides on each scroll-state change of the smart-home list whether the banner should be visible,
 * and passes that decision to the owning SubSmarthomeFragment through setBannerShow.
 */
package com.cmcm.xiaobao.phone.smarthome;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class BannerScrollListener extends RecyclerView.OnScrollListener {
    final SubSmarthomeFragment fragment;


    BannerScrollListener(SubSmarthomeFragment subSmarthomeFragment) {
        this.fragment = subSmarthomeFragment;
    }


    @Override 
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        AppMethodBeat.i(13179);
        super.onScrollStateChanged(recyclerView, newState);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // The cast requires the RecyclerView to use a LinearLayoutManager; any other layout
        // manager throws ClassCastException here.
        int findFirstVisibleItemPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
        SubSmarthomeFragment subSmarthomeFragment = this.fragment;
        // The banner is shown only while the list is scrolled near its top
        boolean showBanner = true;
        // Example: with three attached children and first visible position 1 the banner stays;
        // first visible position 2, or fewer than two attached children, hides it.
        if (layoutManager.getChildCount() < 2 || findFirstVisibleItemPosition > 1) {
            showBanner = false;
        }
        subSmarthomeFragment.setBannerShow(showBanner);
        AppMethodBeat.o(13179);
    }
}
