/*
 * Runs an AMap 2D map screen inside a fragment so the user can choose an address. When a camera
 * move finishes, the centre point goes to the presenter's searchPoint, and the results come back
 * through showNearbyList. Typing in the search box asks for recommended tips, which come back
 * through showRecommendList and switch the screen to the search layout. A selected nearby POI or a
 * tapped tip becomes a TrafficInfo.SimpleTrafficInfo that is handed to the fragment. initView must
 * run first, because it assigns the map, views and marker that the other methods use without null
 * checks.
 */
package com.sdk.orion.lib.skill.traffic.mvp;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Tip;
import com.sdk.orion.bean.TrafficInfo;
import com.sdk.orion.lib.skill.traffic.R;
import com.sdk.orion.lib.skill.traffic.adapter.OrionNearByPoiAdapter;
import com.sdk.orion.lib.skill.traffic.adapter.OrionRecommendAddressAdapter;
import com.sdk.orion.lib.skill.traffic.fragment.OrionTrafficMapFragment;
import com.sdk.orion.ui.baselibrary.BaseApp;
import com.sdk.orion.ui.baselibrary.activity.ContainsFragmentActivity;
import com.sdk.orion.ui.baselibrary.base.AbstractNormalRecyclerViewAdapter;

import java.util.List;

/**
 * AMap 地图实现
 */
public class OrionTrafficMapView extends OrionTrafficContract.View implements View.OnClickListener {

    private static final String TAG = "map";
    /**
     * Zoom level that moveMapToPosition uses when it animates the camera to a point.
     */
    private static final int MAP_LEVEL = 16;

    /**
     * Host fragment: it supplies the views and the keyboard control, receives saved addresses, and
     * its activity is cast to ContainsFragmentActivity to toggle the top bar.
     */
    private OrionTrafficMapFragment mFragment;
    private MapView mMapView;
    private ImageView mClearIv;
    private EditText mEditText;
    private AMap mAMap;
    private RelativeLayout mMapLayout;
    private LinearLayout mSearchLayout;
    private RecyclerView mNearbyRecyclerView;
    private RecyclerView mRecommendRecyclerView;
    private OrionNearByPoiAdapter mNearbyAdapter;
    private OrionRecommendAddressAdapter mRecommendAddressAdapter;
    /**
     * Created in setUpMap and moved by setMarkerLocation; it stays null until initView has run.
     */
    private Marker mLocationMarker;

    public OrionTrafficMapView(OrionTrafficMapFragment fragment) {
        mFragment = fragment;
    }

    /**
     * The cast is unchecked, so a wrong target type fails with a ClassCastException at the
     * caller's assignment, not here.
     */
    private <T extends View> T findViewById(int id) {
        View view = mFragment.findViewById(id);
        return (T) view;
    }

    /**
     * Switches between map mode (map and nearby list shown, search layout gone, top bar shown) and
     * search mode, which is the exact opposite.
     */
    private void setMapVisible(boolean isVisible) {
        if (isVisible) {
            mMapLayout.setVisibility(View.VISIBLE);
            mNearbyRecyclerView.setVisibility(View.VISIBLE);
            mSearchLayout.setVisibility(View.GONE);
            ((ContainsFragmentActivity) mFragment.getActivity()).hideTopLayout(false);
        } else {
            mMapLayout.setVisibility(View.GONE);
            mNearbyRecyclerView.setVisibility(View.GONE);
            mSearchLayout.setVisibility(View.VISIBLE);
            ((ContainsFragmentActivity) mFragment.getActivity()).hideTopLayout(true);
        }
    }

    private void setUpMap() {
        // The camera listener is attached one second after setup, so camera moves that finish
        // within that first second start no point search.
        mMapView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mAMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {

                    @Override
                    public void onCameraChange(CameraPosition cameraPosition) {
                    }

                    @Override
                    public void onCameraChangeFinish(CameraPosition cameraPosition) {
                        // A drag that ends at latitude 39.9 and longitude 116.4 sends
                        // LatLonPoint(39.9, 116.4) to searchPoint with nearBySearch false.
                        LatLng latLng = cameraPosition.target;
                        double latitude = latLng.latitude;
                        double longitude = latLng.longitude;
                        LatLonPoint point = new LatLonPoint(latitude, longitude);
                        mPresenter.searchPoint(point, false);
                        Log.d(TAG, "onCameraChangeFinish:latitude=" + latitude + ";longitude=" + longitude);
                    }
                });
            }
        }, 1000);

        // The icon comes from the application context; anchor 0.5, 0.5 centres it on the marker's
        // position.
        Bitmap bitmap = BitmapFactory.decodeResource(BaseApp.mContext.getResources(), R.drawable.orion_sdk_skill_traffic_ic_probation);
        //绘制Marker
        mLocationMarker = mAMap.addMarker(new MarkerOptions()
                .anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromBitmap(bitmap)));
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // The MapView must receive onCreate with the saved state before getMap is called, and
        // setUpMap needs mAMap to add the marker.
        mMapView = findViewById(R.id.mv);
        mMapView.onCreate(savedInstanceState);
        //获取地图对象
        mAMap = mMapView.getMap();
        //设置地图相关操作
        setUpMap();
        mMapLayout = findViewById(R.id.rl_map);
        mSearchLayout = findViewById(R.id.ll_search);
        mClearIv = findViewById(R.id.iv_clear);
        mNearbyRecyclerView = findViewById(R.id.rv_nearby);
        mNearbyRecyclerView.setLayoutManager(new LinearLayoutManager(BaseApp.mContext));
        mRecommendRecyclerView = findViewById(R.id.rv_recommend);
        mRecommendRecyclerView.setLayoutManager(new LinearLayoutManager(BaseApp.mContext));

        // Taps on the clear icon, the back arrow and the et field are all handled in onClick.
        mClearIv.setOnClickListener(this);
        findViewById(R.id.iv_left).setOnClickListener(this);
        findViewById(R.id.et).setOnClickListener(this);
        mEditText = findViewById(R.id.et_search);

        // Returning true consumes every keyboard action, so searching relies only on the text
        // watcher below.
        mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                return true;
            }
        });

        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty text, even spaces alone, requests tips. Empty text hides the clear
                // icon and empties the tip list, if that adapter has been created yet.
                String keyword = s.toString();
                if (!TextUtils.isEmpty(keyword)) {
                    mPresenter.getRecommendedAddresses(keyword);
                    mClearIv.setVisibility(View.VISIBLE);
                } else {
                    mClearIv.setVisibility(View.GONE);
                    if (mRecommendAddressAdapter != null) {
                        mRecommendAddressAdapter.clearData();
                    }
                }
            }
        });

        // The loading state is attached to the map layout, and showNearbyList calls
        // showContentView once results arrive.
        initLoadingHelper(mMapLayout);
    }

    @Override
    public void showNearbyList(List<PoiItem> result) {
        // A null or empty result returns early, so the previous list and the loading state stay as
        // they were.
        if (result == null || result.isEmpty()) {
            return;
        }
        // The adapter is created on the first non-empty result. Later results replace its list,
        // and the list scrolls back to the first item.
        if (mNearbyAdapter == null) {
            mNearbyAdapter = new OrionNearByPoiAdapter();
            mNearbyRecyclerView.setAdapter(mNearbyAdapter);
        }
        mNearbyAdapter.setList(result);
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mNearbyRecyclerView.getLayoutManager();
        if (linearLayoutManager != null) {
            linearLayoutManager.scrollToPosition(0);
        }

        showContentView();
    }

    @Override
    public void showRecommendList(List<Tip> result) {
        if (result == null || result.isEmpty()) {
            return;
        }
        // Any non-empty tip result switches to search mode, even if the user had returned to the
        // map meanwhile.
        setMapVisible(false);

        if (mRecommendAddressAdapter == null) {
            mRecommendAddressAdapter = new OrionRecommendAddressAdapter();
            mRecommendRecyclerView.setAdapter(mRecommendAddressAdapter);
            // Tapping a tip saves it straight away with a null PoiItem, so saveAddress(PoiItem,
            // Tip) takes the tip branch.
            mRecommendAddressAdapter.setOnItemClickListener(new AbstractNormalRecyclerViewAdapter.OnItemClickListener<Tip>() {
                @Override
                public void onItemClick(View view, Tip data, int position) {
                    saveAddress(null, data);
                }

                @Override
                public void onItemLongClick(View view, Tip data, int position) {
                }
            });
        }
        //搜索框为空时不显示推荐结果，清空adapter数据
        if (!TextUtils.isEmpty(mEditText.getText().toString().trim())) {
            mRecommendAddressAdapter.setList(result);
        } else {
            mRecommendAddressAdapter.clearData();
        }

        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mRecommendRecyclerView.getLayoutManager();
        if (linearLayoutManager != null) {
            linearLayoutManager.scrollToPosition(0);
        }
    }

    @Override
    public void onGetHomeAddress(String address) {

    }

    @Override
    public void moveMapToPosition(LatLng latLng) {
        // When this animation finishes, the listener from setUpMap fires, which starts a new
        // searchPoint for the new centre.
        mAMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, MAP_LEVEL));
    }

    @Override
    public boolean onBackPress() {
        // In search mode, back closes the keyboard, returns to map mode and reports true.
        // Otherwise it returns false so the host handles back.
        if (mSearchLayout.getVisibility() == View.VISIBLE) {
            mFragment.closeKeyboard();
            setMapVisible(true);
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_left) {
            onBackPress();
        } else if (id == R.id.et) {
            setMapVisible(false);
        } else if (id == R.id.iv_clear) {
            mEditText.getText().clear();
            mClearIv.setVisibility(View.GONE);
        }
    }

    @Override
    public void setMarkerLocation(LatLng target) {
        // Depends on mLocationMarker having been created by setUpMap during initView.
        mLocationMarker.setPosition(target);
    }

    @Override
    public void saveAddress() {
        // Does nothing until a non-empty nearby list has created the adapter; the selected POI is
        // passed with a null Tip.
        if (mNearbyAdapter == null) return;
        PoiItem selectedData = mNearbyAdapter.getSelectedData();
        saveAddress(selectedData, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mMapView != null) {
            // Pending callbacks on the view's handler are removed first, so the delayed listener
            // setup does not run against a destroyed map.
            if (mMapView.getHandler() != null) {
                mMapView.getHandler().removeCallbacksAndMessages(null);
            }
            mAMap.clear();
            mMapView.onDestroy();
            // Setting both fields to null turns onPause, onResume and onSaveInstanceState into
            // no-ops through their null checks.
            mAMap = null;
            mMapView = null;
        }
    }

    @Override
    public void onPause() {
        // Each lifecycle forward is guarded because mMapView is null before initView and after
        // onDestroy.
        if (mMapView != null) {
            mMapView.onPause();
        }
    }

    @Override
    public void onResume() {
        if (mMapView != null) {
            mMapView.onResume();
        }
    }

    @Override
    public void onSaveInstanceState(@Nullable Bundle outState) {
        if (mMapView != null) {
            mMapView.onSaveInstanceState(outState);
        }
    }

    /**
     * Only one source is used. A non-null PoiItem supplies its title, its snippet as the address,
     * and its point; otherwise the Tip supplies its name, address and point.
     */
    public void saveAddress(PoiItem selectedData, Tip tipData) {
        String title;
        String address;
        double latitude;
        double longitude;
        if (selectedData == null) {
            title = tipData.getName();
            address = tipData.getAddress();
            latitude = tipData.getPoint().getLatitude();
            longitude = tipData.getPoint().getLongitude();
        } else {
            title = selectedData.getTitle();
            address = selectedData.getSnippet();
            latitude = selectedData.getLatLonPoint().getLatitude();
            longitude = selectedData.getLatLonPoint().getLongitude();
        }

        // The assembled title, address and coordinates are passed to the fragment, which decides
        // what happens with the saved address.
        TrafficInfo.SimpleTrafficInfo simpleTrafficInfo = new TrafficInfo.SimpleTrafficInfo(title, address, latitude, longitude);
        mFragment.saveAddress(simpleTrafficInfo);
    }

}
