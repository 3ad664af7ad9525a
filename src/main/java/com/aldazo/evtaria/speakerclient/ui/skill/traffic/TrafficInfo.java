package com.aldazo.evtaria.speakerclient.ui.skill.traffic;

import com.amap.api.services.core.LatLonPoint;

/**
 * The commute addresses of the traffic skill, with the home and company points as map coordinates;
 * a coordinate of exactly 0 means the address is not set yet.
 */
public class TrafficInfo extends com.sdk.orion.bean.TrafficInfo {

    public LatLonPoint getHomeLatLon() {
        return getHome_lat() == 0 || getHome_lon() == 0 ? null : new LatLonPoint(getHome_lat(), getHome_lon());
    }

    public LatLonPoint getCompanyLatLon() {
        return getCompany_lat() == 0 || getCompany_lon() == 0 ? null
                : new LatLonPoint(getCompany_lat(), getCompany_lon());
    }
}
