/*
 * Defines the two halves of a map screen for picking an address. The presenter runs point
 * searches, keyword tips, locating and city lookups. The view shows nearby POIs and tips, moves
 * the camera and the marker, saves the chosen address and receives the host's lifecycle and
 * back-press calls.
 */
package com.sdk.orion.lib.skill.traffic.mvp;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.amap.api.maps2d.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Tip;
import com.sdk.orion.ui.baselibrary.base.BasePresenter;
import com.sdk.orion.ui.baselibrary.base.BaseView;

import java.util.List;

public interface OrionTrafficContract {

    //MVP 内部接口交互类

    abstract class Presenter extends BasePresenter<View> {

        public Presenter(@NonNull View view) {
            super(view);
        }

        /**
         * The map view calls this with nearBySearch false each time a camera move finishes.
         */
        public abstract void searchPoint(LatLonPoint latLng, boolean nearBySearch);

        public abstract void getRecommendedAddresses(String keyword);

        public abstract void startLocate();

        public abstract void getCityByLatLonPoint(LatLonPoint point);
    }

    abstract class View extends BaseView<Presenter> {

        public abstract void initView(@Nullable Bundle savedInstanceState);

        public abstract void showNearbyList(List<PoiItem> result);

        public abstract void showRecommendList(List<Tip> result);

        public abstract void moveMapToPosition(LatLng latLng);

        public abstract void setMarkerLocation(LatLng target);

        public abstract void saveAddress();

        public abstract void onSaveInstanceState(@Nullable Bundle outState);

        public abstract void onResume();

        public abstract void onPause();

        /**
         * Returns true when the view handled the back press itself, so the caller should not act
         * on it.
         */
        public abstract boolean onBackPress();

        public abstract void onGetHomeAddress(String cityCode);
    }
}
