/*
 * Defines the MVP pair for the traffic map screen. View is the abstract screen side: it receives
 * nearby POI lists, keyword tips, marker and camera positions and a resolved address, and takes
 * lifecycle hooks forwarded from its host. Presenter is built around one View and exposes locate,
 * reverse-geocode, tip and POI-search calls. Their asynchronous results come back through the
 * View's show and move methods.
 */
package com.aldazo.evtaria.speakerclient.ui.skill.traffic.mvp;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.amap.api.maps2d.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Tip;
import com.aldazo.evtaria.speakerclient.ui.base.BasePresenter;
import com.aldazo.evtaria.speakerclient.ui.base.BaseView;

import java.util.List;

public interface TrafficContract {
    abstract class View extends BaseView<Presenter> {

        public abstract void showNearbyList(List<PoiItem> list);

        public abstract void showRecommendList(List<Tip> list);

        public abstract void setMarkerLocation(LatLng location);

        public abstract void moveMapToPosition(LatLng location);

        public abstract void onPause();

        public abstract void onResume();

        public abstract void onSaveInstanceState(@Nullable Bundle outState);

        public abstract boolean onBackPress();

        public abstract void saveAddress();

        public abstract void initView(@Nullable Bundle savedInstanceState);

        public abstract void onGetHomeAddress(String homeAddress);
    }

    abstract class Presenter extends BasePresenter<View> {

        /**
         * The view is handed to BasePresenter, which the implementation reads back as mView when
         * delivering results.
         */
        public Presenter(@NonNull View baseView) {
            super(baseView);
        }

        public abstract void startLocate();

        public abstract void getCityByLatLonPoint(LatLonPoint latLonPoint);

        public abstract void getRecommendedAddresses(String keyWord);

        /**
         * isFirst marks the opening search for a point; only then may the implementation insert
         * its starting POI at the head of the results.
         */
        public abstract void searchPois(LatLonPoint latLonPoint, boolean isFirst);
    }
}
