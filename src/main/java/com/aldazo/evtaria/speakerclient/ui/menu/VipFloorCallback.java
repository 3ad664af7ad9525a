/*
 * Turns the VIP page's floor-list response into adapter rows for VIPFragment, and settles the
 * fragment's loading, refresh and footer state on both success and failure. onSuccess casts the
 * result to VIPFloorModel and passes it to handleFloorModel. That method clears the adapter, maps
 * each floor's type id onto a TAB_TYPE row and then refreshes the list. The floor matched as
 * TAB_TYPE_2 is also stored in fragment.floorModel and shown in the sticky header.
 * VipUserInfoCallback later patches that same object with user details, so user info only lands
 * after this callback has run.
 */
package com.aldazo.evtaria.speakerclient.ui.menu;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.NonNull;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.ResultCallback;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip.VIPBannerStyleModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip.VIPFloorModel;
import com.ximalaya.ting.android.xdeviceframework.fragment.BaseFragment;
import com.ximalaya.ting.android.xdeviceframework.util.ComponentStateUtil;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.List;

class VipFloorCallback implements ResultCallback {
    final VIPFragment fragment;

    VipFloorCallback(VIPFragment vipFragment) {
        fragment = vipFragment;
    }

    public void handleFloorModel(@NonNull VIPFloorModel model) {
        AppMethodBeat.i(92901);
        // A fragment with no activity gets no updates at all: the request flag, the spinner and
        // the list are left exactly as they were.
        if (fragment.getActivity() == null) {
            AppMethodBeat.o(92901);
            return;
        }
        // Loading is marked finished before the floor list is checked, so an empty response still
        // hides the spinner and reports OK.
        fragment.dataRequested = false;
        fragment.mFlVipLoading.setVisibility(View.GONE);
        fragment.onLoadCompleted(BaseFragment.LoadCompleteType.OK);
        List<VIPFloorModel.FloorModel> floorsList = model.getData();
        // An empty or missing floor list ends the refresh but keeps the adapter's previous rows,
        // because clear() is only reached when there is data.
        if (ComponentStateUtil.isCollectionEmpty(floorsList)) {
            if (fragment.mainListview != null)
                fragment.mainListview.onRefreshComplete(false);
            AppMethodBeat.o(92901);
            return;
        }
        fragment.homePageAdapter.clear();
        for (VIPFloorModel.FloorModel floorModel : floorsList) {
            // Type ids are offset by two before matching: a floor_type_id of 7 gives 5, which is
            // compared with each TAB_TYPE constant in turn, and a value that matches none of them
            // adds no row.
            int createType = floorModel.getFloor_type_id() - 2;
            if (createType == VIPFragment.TAB_TYPE_1) {
                // Banner floors contribute their style's sub_data rather than the floor itself,
                // and a banner floor without a style adds nothing.
                VIPBannerStyleModel bannerStyleModel = (VIPBannerStyleModel)floorModel.getStyle();
                if (bannerStyleModel != null)
                    fragment.homePageAdapter.addItem(bannerStyleModel.getSub_data(), VIPFragment.TAB_TYPE_1);
            } else if (createType == VIPFragment.TAB_TYPE_2) {
                // If several floors match TAB_TYPE_2, the last one becomes fragment.floorModel and
                // the sticky header's value, while each of them still gets its own row.
                fragment.floorModel = floorModel;
                fragment.stickyVipInformation.setValue(floorModel);
                fragment.homePageAdapter.addItem(floorModel, VIPFragment.TAB_TYPE_2);
            } else if (createType == VIPFragment.TAB_TYPE_3) {
                fragment.homePageAdapter.addItem(floorModel, VIPFragment.TAB_TYPE_3);
            } else if (createType == VIPFragment.TAB_TYPE_4) {
                fragment.homePageAdapter.addItem(floorModel, VIPFragment.TAB_TYPE_4);
            } else if (createType == VIPFragment.TAB_TYPE_5) {
                // Providers such as AudiobookAdapterProvider clear this flag after binding, so it
                // holds only until the first bind after this refresh.
                floorModel.setPullToRefresh(true);
                fragment.homePageAdapter.addItem(floorModel, VIPFragment.TAB_TYPE_5);
            } else if (createType == VIPFragment.TAB_TYPE_6) {
                fragment.homePageAdapter.addItem(floorModel, VIPFragment.TAB_TYPE_6);
            } else if (createType == VIPFragment.TAB_TYPE_7) {
                floorModel.setPullToRefresh(true);
                fragment.homePageAdapter.addItem(floorModel, VIPFragment.TAB_TYPE_7);
            } else if (createType == VIPFragment.TAB_TYPE_8) {
                floorModel.setPullToRefresh(true);
                fragment.homePageAdapter.addItem(floorModel, VIPFragment.TAB_TYPE_8);
            } else if (createType == VIPFragment.TAB_TYPE_11) {
                floorModel.setPullToRefresh(true);
                fragment.homePageAdapter.addItem(floorModel, VIPFragment.TAB_TYPE_11);
            }
        }
        // No load-more is offered after a full floor refresh.
        if (fragment.mainListview != null)
            fragment.mainListview.setHasMore(false);
        // Rows are published only after the loop, so the adapter sees the cleared and refilled
        // list as one change.
        fragment.homePageAdapter.notifyDataSetChanged();
        if (fragment.mainListview != null) {
            fragment.mainListview.onRefreshComplete(false);
            // The end-of-page footer text is set here when the refilled list can still scroll
            // down; VipScrollListener sets the same text later, once the list can no longer
            // scroll.
            if(((ListView) fragment.mainListview.getRefreshableView()).canScrollVertically(1)) {
                fragment.mainListview.setFootViewText(fragment.getResources().getString(R.string.vip_tab_page_end_tip));
            }
        }
        AppMethodBeat.o(92901);
    }

    @Override
    public void onFail(String message) {
        AppMethodBeat.i(92905);
        // The request flag is cleared before the activity check, so a later request can start even
        // when this fragment has lost its activity.
        fragment.dataRequested = false;
        if (fragment.getActivity() == null) {
            AppMethodBeat.o(92905);
            return;
        }
        // A failure keeps whatever rows the adapter already holds: with items present the load is
        // reported OK so they stay visible, and only an empty adapter shows the network error
        // state.
        if (fragment.homePageAdapter.getItems() != null && fragment.homePageAdapter.getItems().size() > 0) {
            fragment.onLoadCompleted(BaseFragment.LoadCompleteType.OK);
        } else {
            fragment.onLoadCompleted(BaseFragment.LoadCompleteType.NETWOEKERROR);
        }
        fragment.mFlVipLoading.setVisibility(View.GONE);
        if (fragment.mainListview != null) {
            fragment.mainListview.onRefreshComplete(true);
        }
        AppMethodBeat.o(92905);
    }

    @Override
    public void onSuccess(@NonNull Object result) {
        AppMethodBeat.i(92909);
        // The result is cast without a check, so this callback must only be used for requests that
        // yield a VIPFloorModel.
        handleFloorModel((VIPFloorModel) result);
        AppMethodBeat.o(92909);
    }
}
