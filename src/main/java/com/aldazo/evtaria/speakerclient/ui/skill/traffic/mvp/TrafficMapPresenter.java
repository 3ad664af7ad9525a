/*
 * Backs a map-based address picker. loadData centers on the POI passed to the constructor, or runs
 * a one-shot device location fix when that POI has no point; both paths end in a keyword POI
 * search within 10 km of the chosen point. Search results pass through processSearchResult to the
 * view's nearby list, with the starting POI prepended on a first search when it is missing. mCity,
 * filled by getCityByLatLonPoint, scopes both POI searches and input tips, while mLocation orders
 * the tips. onDestroy releases the location client that startLocate created.
 */
package com.aldazo.evtaria.speakerclient.ui.skill.traffic.mvp;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.aldazo.evtaria.speakerclient.SpeakerApp;
import com.aldazo.evtaria.speakerclient.log.LogUtil;

import java.util.Collections;
import java.util.List;

public class TrafficMapPresenter extends TrafficContract.Presenter {
    private static final String TAG = "map";

    public static final String KEY_WORD_COMPANY = "公司";
    public static final String KEY_WORD_HOME = "小区";

    /**
     * Stays empty until a reverse geocode reports a non-empty city; searches read whatever value
     * it holds when they are issued.
     */
    private String mCity = "";
    private String mKeyWord;
    private AMapLocationClient mClient;
    /**
     * Set once from the constructor's POI; a fix from startLocate is searched and centered on but
     * not stored here.
     */
    private LatLonPoint mLocation;
    private PoiItem mPoiItem;
    /**
     * Written by each searchPois call and read when a result arrives, so overlapping searches
     * share the latest call's flag.
     */
    private boolean mIsFirst;
    private AMapLocationListener mLocationListener;

    /**
     * poiItem is dereferenced immediately and must not be null; its point may be null, which makes
     * loadData fall back to device location.
     */
    public TrafficMapPresenter(@NonNull TrafficContract.View baseView, String keyWord, PoiItem poiItem) {
        super(baseView);
        mPoiItem = poiItem;
        mKeyWord = keyWord;
        mLocation = poiItem.getLatLonPoint();
    }

    @Override
    public void loadData() {
        if (mLocation == null) {
            startLocate();
        } else {
            mView.moveMapToPosition(convertToLatLng(mLocation));
            searchPois(mLocation, true);
        }
    }

    @Override
    public void startLocate() {
        // Each call replaces mClient and mLocationListener, and onDestroy releases whichever pair
        // was stored last.
        mClient = new AMapLocationClient(SpeakerApp.getAppContext());
        mClient.setLocationOption(getDefaultOption());
        mLocationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                Log.d("test", "onPoiSearched");
                // A zero error code means the fix succeeded; any other code swaps the map for the
                // retry view.
                if (aMapLocation.getErrorCode() == 0) {
                    LatLonPoint latLonPoint = new LatLonPoint(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                    searchPois(latLonPoint, true);
                    mView.moveMapToPosition(convertToLatLng(latLonPoint));
                    LogUtil.d(TAG, "locate success:" + aMapLocation.getLatitude() + ";" + aMapLocation.getLongitude());
                } else {
                    mView.showRetryView();
                }
            }
        };
        mClient.setLocationListener(mLocationListener);
        mClient.startLocation();
    }

    @Override
    public void getCityByLatLonPoint(LatLonPoint latLonPoint) {
        GeocodeSearch mGeoCoder = new GeocodeSearch(SpeakerApp.getAppContext());
        mGeoCoder.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

            }

            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                // Only 1000 is handled as success; other codes leave mCity unchanged and send no
                // address to the view.
                if (rCode == 1000) {
                    if (result != null && result.getRegeocodeAddress() != null) {
                        String city = result.getRegeocodeAddress().getCity();
                        if (!TextUtils.isEmpty(city)) {
                            mCity = city;
                        }
                        String address = result.getRegeocodeAddress().getFormatAddress();
                        if (!TextUtils.isEmpty(address)) {
                            mView.onGetHomeAddress(address);
                        }
                        LogUtil.d(TAG, "city=" + mCity + ";address=" + address);
                    }
                }
            }
        });
        // Looks up the address within a 10000 m radius, with the point read in the AMAP coordinate
        // system.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 10000,
                GeocodeSearch.AMAP);
        mGeoCoder.getFromLocationAsyn(query);
    }

    @Override
    public void getRecommendedAddresses(String keyWord) {
        InputtipsQuery inputtipsQuery = new InputtipsQuery(keyWord, mCity);
        // Restricts tips to mCity; until a reverse geocode fills it, the query carries an empty
        // city.
        inputtipsQuery.setCityLimit(true);
        Inputtips inputTips = new Inputtips(SpeakerApp.getAppContext(), inputtipsQuery);
        inputTips.setInputtipsListener(new Inputtips.InputtipsListener() {
            @Override
            public void onGetInputtips(List<Tip> list, int i) {
                // A failed or empty response is dropped without informing the view, unlike POI
                // search, which shows retry.
                if (i != 1000 || list == null) {
                    return;
                }
                // Tips without a point sort to the end. The rest run nearest-first by
                // straight-line distance from mLocation when it is set.
                Collections.sort(list,(Tip o1,Tip o2)->{
                    if (o1.getPoint()==null || o2.getPoint()==null){
                        // With one missing point, 1 - 0 = 1 places the point-less tip after the
                        // other one; two missing points give 0.
                        return (o1.getPoint()==null ? 1 : 0) - (o2.getPoint()==null ? 1 : 0);
                    }
                    // With no reference point, all located tips compare equal; Collections.sort is
                    // stable, so they keep the server's order.
                    if (mLocation==null){
                        return 0;
                    }
                    // For example, tips 300 m and 1200 m away give Float.compare(300, 1200) < 0,
                    // so the nearer tip comes first.
                    return Float.compare(AMapUtils.calculateLineDistance(convertToLatLng(o1.getPoint()),convertToLatLng(mLocation)),
                            AMapUtils.calculateLineDistance(convertToLatLng(o2.getPoint()),convertToLatLng(mLocation)));}
                        );
                mView.showRecommendList(list);
            }
        });
        inputTips.requestInputtipsAsyn();
    }

    @Override
    public void searchPois(final LatLonPoint latLonPoint, boolean isFirst) {
        mIsFirst = isFirst;

        // The marker moves right away, before the asynchronous search returns.
        mView.setMarkerLocation(convertToLatLng(latLonPoint));

        // Searches the constructor keyword with no type filter in mCity, fetching the first page
        // of up to 11 items.
        PoiSearch.Query query = new PoiSearch.Query(mKeyWord, "", mCity);
        query.setPageSize(11);
        query.setPageNum(0);
        PoiSearch poiSearch = new PoiSearch(SpeakerApp.getAppContext(), query);
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int rCode) {
                Log.d("test", "onPoiSearched");
                processSearchResult(poiResult, rCode, query);
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {
            }
        });
        // A 10000 m circle around the point, with results ordered by distance from it.
        PoiSearch.SearchBound bound = new PoiSearch.SearchBound(latLonPoint, 10000, true);
        poiSearch.setBound(bound);
        poiSearch.searchPOIAsyn();// 触发异步查询
    }

    private void processSearchResult(PoiResult poiResult, int rCode, PoiSearch.Query query) {
        // A non-success code shows retry; a successful but empty result leaves the current list
        // unchanged.
        if (rCode != 1000) {
            mView.showRetryView();
            return;
        }
        if (poiResult != null && poiResult.getPois() != null && !poiResult.getPois().isEmpty()) {
            // The result is shown only when its query equals the one built by this search.
            if (poiResult.getQuery() != null && query.equals(poiResult.getQuery())) {  // 是否是同一条
                List<PoiItem> poiItemList = poiResult.getPois();
                if (mIsFirst) {
                    boolean hasHome = false;
                    // The starting POI is prepended only when it had a point and a non-empty title
                    // and no result shares that title. For example, a title A against results B
                    // and C gives A, B, C.
                    if (mLocation != null && !TextUtils.isEmpty(mPoiItem.getTitle())) {
                        for (PoiItem poiItem : poiItemList) {
                            if (mPoiItem.getTitle().equals(poiItem.getTitle())) {
                                hasHome = true;
                                break;
                            }
                        }
                        if (!hasHome) {
                            poiItemList.add(0, mPoiItem);
                        }
                    }
                }
                mView.showNearbyList(poiItemList);
            }
        }
    }

    /**
     * Does not check for null, so callers must pass a point.
     */
    public static LatLng convertToLatLng(LatLonPoint latLonPoint) {

        return new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
    }

    /**
     * 默认的定位参数
     */
    private AMapLocationClientOption getDefaultOption() {
        // Requests a single high-accuracy fix with addresses, a 30 s network timeout and cached
        // results allowed. setLocationProtocol is static, so it applies at class level rather than
        // to this option object.
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度模式
        mOption.setGpsFirst(false);//设置gps不优先
        mOption.setHttpTimeOut(30000);//设置网络请求超时时间为30秒
        mOption.setInterval(2000);//设置定位间隔为2秒
        mOption.setNeedAddress(true);//设置返回逆地理地址信息
        mOption.setOnceLocation(true);//设置单次定位
        mOption.setOnceLocationLatest(false);//设置不等待wifi刷新
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//设置网络请求的协议为HTTP
        mOption.setSensorEnable(false);//设置不使用传感器
        mOption.setWifiScan(true); //设置开启wifi扫描
        mOption.setLocationCacheEnable(true); //设置使用缓存定位
        return mOption;
    }

    @Override
    protected void onDestroy() {
        // The guard covers presenters that centered on a given POI and never called startLocate.
        if (mClient != null) {
            mClient.stopLocation();
            // Stops updates, detaches the listener and destroys the client before dropping the
            // reference, so no fix is delivered after teardown.
            mClient.unRegisterLocationListener(mLocationListener);
            mClient.onDestroy();
            mClient = null;
        }
    }
}
