/*
 * Drives a map screen that lists points of interest near a position and suggests addresses for
 * typed keywords. Loading starts from the location of the PoiItem given to the constructor. If
 * that item has no location, a one-shot device location fix is requested first, and its result
 * feeds the same nearby search. Each nearby search is an asynchronous keyword search bounded to a
 * radius of 10000 around a point, and its results pass through processSearchResult before reaching
 * the view. The city found by reverse geocoding is kept in mCity and scopes both POI searches and
 * input tips, so it must be set before those calls for their results to be limited to that city.
 */
package com.sdk.orion.lib.skill.traffic.mvp;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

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
import com.sdk.orion.ui.baselibrary.BaseApp;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class OrionTrafficPresenter extends OrionTrafficContract.Presenter {
    private static final String TAG = "map";

    private String mKeyWord;
    /**
     * Reference point for sorting input tips. It starts as the passed item's location and is
     * replaced by a successful device fix.
     */
    private LatLonPoint mLocation;
    /**
     * Starts empty and is replaced only by a non-empty city from reverse geocoding.
     */
    private String mCity = "";
    private AMapLocationClient mClient;
    private AMapLocationListener mLocationListener;
    /**
     * Set by each searchPoint call. While true, processSearchResult may put mPoiItem at the head
     * of the results.
     */
    private boolean mIsFirst;
    private PoiItem mPoiItem;

    public OrionTrafficPresenter(@NonNull OrionTrafficContract.View view, String keyWord, PoiItem poiItem) {
        super(view);
        mPoiItem = poiItem;
        mKeyWord = keyWord;
        // poiItem must not be null, but its point may be; a null point makes loadData locate the
        // device instead.
        mLocation = poiItem.getLatLonPoint();
    }

    /**
     * 将 LatLonPoint 转换成 LatLng
     */
    public static LatLng convertToLatLng(LatLonPoint location) {
        return new LatLng(location.getLatitude(), location.getLongitude());
    }

    /**
     * 获取默认的定位参数
     */
    private AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption mOption = new AMapLocationClientOption();

        // 设置定位模式为高精度模式
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mOption.setGpsFirst(false);
        mOption.setHttpTimeOut(30000L);
        mOption.setInterval(2000L);
        mOption.setNeedAddress(true);
        // Requests a single fix, so the listener in startLocate fires once per startLocation call.
        mOption.setOnceLocation(true);
        mOption.setOnceLocationLatest(false);
        // 设置定位请求协议为HTTP
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);

        mOption.setSensorEnable(false);
        mOption.setWifiScan(true);
        mOption.setLocationCacheEnable(true);

        return mOption;
    }

    /**
     * 处理搜索结果
     */
    private void processSearchResult(PoiResult poiResult, int rCode, PoiSearch.Query query) {
        // 1000 表示搜索成功
        if (rCode != 1000) {
            // Any code other than 1000 shows the retry view, while an empty success on the next
            // check leaves the view unchanged.
            mView.showRetryView();
            return;
        }
        if (poiResult == null || poiResult.getPois() == null || poiResult.getPois().isEmpty()) {
            return;
        }

        // Results whose getQuery() does not equal the query this search sent are dropped.
        if (poiResult.getQuery() == null || !query.equals(poiResult.getQuery())) {
            return;
        }

        List<PoiItem> poiItems = poiResult.getPois();

        // 第一个是首页传回来的地址
        if (mIsFirst && mPoiItem.getLatLonPoint() != null && !TextUtils.isEmpty(mPoiItem.getTitle())) {
            boolean isHasName = false;
            for (PoiItem poiItem : poiItems) {
                if (mPoiItem.getTitle().equals(poiItem.getTitle())) {
                    isHasName = true;
                    break;
                }
            }
            if (!isHasName) {
                poiItems.add(0, mPoiItem);
            }
        }

        mView.showNearbyList(poiItems);
    }

    @Override
    public void getCityByLatLonPoint(LatLonPoint locationPoint) {
        GeocodeSearch geocodeSearch = new GeocodeSearch(BaseApp.mContext);
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onGeocodeSearched(
                    GeocodeResult geocodeResult,
                    int rCode) {
            }

            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                // Only code 1000 is handled; other codes are ignored without notifying the view.
                if (rCode == 1000) {
                    if (result == null || result.getRegeocodeAddress() == null) {
                        return;
                    }

                    // A missing city keeps the previous mCity, so an earlier value survives a
                    // weaker lookup.
                    String city = result.getRegeocodeAddress().getCity();
                    if (!TextUtils.isEmpty(city)) {
                        mCity = city;
                    }

                    String address = result.getRegeocodeAddress().getFormatAddress();
                    if (!TextUtils.isEmpty(address)) {
                        mView.onGetHomeAddress(address);
                    }
                    Log.d(TAG, "city=" + mCity + ";address=" + address);
                }
            }
        });
        // Reverse geocode within radius 10000 of the point, using the "autonavi" coordinate type.
        RegeocodeQuery query = new RegeocodeQuery(locationPoint, 10000f, "autonavi");
        geocodeSearch.getFromLocationAsyn(query);
    }

    /**
     * 根据搜索关键字获取推荐的地址
     */
    @Override
    public void getRecommendedAddresses(final String keyWord) {
        // Tips are limited to mCity, which is empty until getCityByLatLonPoint succeeds.
        InputtipsQuery inputquery = new InputtipsQuery(keyWord, mCity);
        inputquery.setCityLimit(true);
        Inputtips inputTips = new Inputtips(BaseApp.mContext, inputquery);
        inputTips.setInputtipsListener(new Inputtips.InputtipsListener() {
            @Override
            public void onGetInputtips(List<Tip> tipList, int rCode) {
                if (rCode != 1000 || tipList == null) {
                    return;
                }
                // 按与当前位置的距离排序，没有坐标的排在后面
                Collections.sort(tipList, new Comparator<Tip>() {
                    @Override
                    public int compare(Tip lhs, Tip rhs) {
                        // Tips without a point sort last. With lhs null and rhs set, 1 - 0 = 1
                        // puts lhs after rhs; when both are null the result is 0.
                        if (lhs.getPoint() == null || rhs.getPoint() == null) {
                            return (lhs.getPoint() == null ? 1 : 0) - (rhs.getPoint() == null ? 1 : 0);
                        }
                        // Without a reference point, all tips that have points compare equal and
                        // keep their order, because Collections.sort is stable.
                        if (mLocation == null) {
                            return 0;
                        }
                        return Float.compare(AMapUtils.calculateLineDistance(convertToLatLng(lhs.getPoint()), convertToLatLng(mLocation)),
                                AMapUtils.calculateLineDistance(convertToLatLng(rhs.getPoint()), convertToLatLng(mLocation)));
                    }
                });
                mView.showRecommendList(tipList);
            }
        });
        inputTips.requestInputtipsAsyn();
    }

    @Override
    public void loadData() {
        // With no starting point, the device fix in startLocate runs the first search instead.
        if (mLocation == null) {
            startLocate();
            return;
        }
        mView.moveMapToPosition(convertToLatLng(mLocation));
        searchPoint(mLocation, true);
    }

    // 释放定位客户端
    @Override
    protected void onDestroy() {
        // Stops, unregisters and destroys the client, then clears it, so a second call does
        // nothing.
        if (null != mClient) {
            mClient.stopLocation();
            mClient.unRegisterLocationListener(mLocationListener);
            mClient.onDestroy();
            mClient = null;
        }
    }

    @Override
    public void searchPoint(LatLonPoint point, boolean isFirst) {
        mIsFirst = isFirst;
        mView.setMarkerLocation(convertToLatLng(point));
        // Searches mKeyWord with an empty category in mCity, taking only the first page of 11
        // items.
        PoiSearch.Query query = new PoiSearch.Query(mKeyWord, "", mCity);
        query.setPageSize(11);
        query.setPageNum(0);

        final PoiSearch poiSearch = new PoiSearch(BaseApp.mContext, query);
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {

            }

            @Override
            public void onPoiSearched(PoiResult poiResult, int i) {
                Log.d("test", "onPoiSearched");
                // The query built for this call is passed along, so processSearchResult can drop
                // results for any other query.
                processSearchResult(poiResult, i, query);
            }
        });

        poiSearch.setBound(new PoiSearch.SearchBound(point, 10000, true));//设置周边搜索的中心点以及区域
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void startLocate() {
        mClient = new AMapLocationClient(BaseApp.mContext);
        mClient.setLocationOption(getDefaultOption());
        mLocationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                Log.d("test", "onPoiSearched");
                // 0 表示定位成功
                if (aMapLocation.getErrorCode() == 0) {
                    LatLonPoint location = new LatLonPoint(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                    mLocation = location;
                    searchPoint(location, true);
                    mView.moveMapToPosition(convertToLatLng(location));
                    Log.d(TAG, "locate success:" + aMapLocation.getLatitude() + ";" + aMapLocation.getLongitude());
                } else {
                    mView.showRetryView();
                }
            }
        };
        mClient.setLocationListener(mLocationListener);
        mClient.startLocation();
    }


}
