/*
 * Drives an address-picking screen with two modes: a 2D map with a centre marker above a list of
 * nearby places, and a search mode that lists suggested addresses as the user types. Camera stops
 * on the map and text edits are sent to the presenter as requests, and the contract's display
 * methods fill the marker, camera and both lists. A selected nearby place or a tapped suggestion
 * becomes a SimpleTrafficInfo that is handed to the fragment. Views are looked up through the
 * fragment, so initView must run before any other method, and onDestroy ends the map's lifecycle.
 */
package com.aldazo.evtaria.speakerclient.ui.skill.traffic.mvp;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.SpeakerApp;
import com.aldazo.evtaria.speakerclient.base.ContainsFragmentActivity;
import com.aldazo.evtaria.speakerclient.log.LogUtil;
import com.aldazo.evtaria.speakerclient.ui.base.NormalRecyclerViewAdapter;
import com.aldazo.evtaria.speakerclient.ui.basefw.BaseActivity;
import com.aldazo.evtaria.speakerclient.ui.skill.traffic.NearByPoiAdapter;
import com.aldazo.evtaria.speakerclient.ui.skill.traffic.RecommendAddressAdapter;
import com.aldazo.evtaria.speakerclient.ui.skill.traffic.TrafficInfo;
import com.aldazo.evtaria.speakerclient.ui.skill.traffic.TrafficMapFragment;
import com.aldazo.evtaria.speakerclient.utils.StatusBarUtil;

import java.util.List;

/**
 * View层实现
 */
public class TrafficMapView extends TrafficContract.View implements View.OnClickListener {

    private static final String TAG = "map";
    /**
     * Zoom level used by moveMapToPosition.
     */
    private static final int MAP_LEVEL = 16;
    //fragment
    private TrafficMapFragment mFragment;

    private MapView mMapView;
    private AMap mAMap;
    /**
     * The only marker on the map. setUpMap adds it once, and setMarkerLocation moves it.
     */
    private Marker mLocationMarker;
    /**
     * Created on the first non-empty nearby result and kept afterwards, so saveAddress() does
     * nothing until a nearby list has been shown.
     */
    private NearByPoiAdapter mNearbyAdapter;
    //地图布局
    private RelativeLayout mMapLayout;
    //地址搜索layout
    private LinearLayout mSearchLayout;
    private EditText mEditText;
    private ImageView mClearIv;
    //附近地点列表
    private RecyclerView mNearbyRecyclerView;
    //推荐地点列表
    private RecyclerView mRecommendRecyclerView;
    //推荐地点列表adapter
    private RecommendAddressAdapter mRecommendAddressAdapter;
    //延迟注册地图移动监听的任务
    private Runnable mCameraListenerTask;

    /**
     * Only stores the fragment. No view is touched until initView.
     */
    public TrafficMapView(TrafficMapFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        mMapView = findViewById(R.id.mv);
        // The MapView needs its saved state before getMap and setUpMap use it.
        mMapView.onCreate(savedInstanceState);
        mAMap = mMapView.getMap();
        setUpMap();
        mMapLayout = findViewById(R.id.rl_map);
        mSearchLayout = findViewById(R.id.ll_search);
        // The cast requires the host activity to be a BaseActivity. When that activity handles the
        // status bar, the top padding pushes the search bar below it.
        if (((BaseActivity) mFragment.getActivity()).hasHandleStatusBar()) {
            View titleView = findViewById(R.id.rl_search_top);
            titleView.setPadding(0, StatusBarUtil.getStatusBarHeight(), 0, 0);
        }
        mClearIv = findViewById(R.id.iv_clear);
        mNearbyRecyclerView = findViewById(R.id.rv_nearby);
        mNearbyRecyclerView.setLayoutManager(new LinearLayoutManager(SpeakerApp.getAppContext()));
        mRecommendRecyclerView = findViewById(R.id.rv_recommend);
        mRecommendRecyclerView.setLayoutManager(new LinearLayoutManager(SpeakerApp.getAppContext()));
        mClearIv.setOnClickListener(this);
        findViewById(R.id.iv_left).setOnClickListener(this);
        findViewById(R.id.et).setOnClickListener(this);
        mEditText = findViewById(R.id.et_search);
        // Returning true consumes every editor action, including the keyboard's search key.
        // Suggestions are driven only by the text watcher below.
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
                // Each non-empty edit sends one request. Typing "ab" asks for suggestions for "a"
                // and then for "ab". An empty field hides the clear icon and empties the
                // suggestion list.
                String input = s.toString();
                if (!TextUtils.isEmpty(input)) {
                    ((TrafficContract.Presenter) mPresenter).getRecommendedAddresses(input);
                    mClearIv.setVisibility(View.VISIBLE);
                } else {
                    mClearIv.setVisibility(View.GONE);
                    if (mRecommendAddressAdapter != null)
                        mRecommendAddressAdapter.clearData();
                }
            }
        });
        // The loading state covers the map layout. showNearbyList reveals the content with
        // showContentView.
        initLoadingHelper(mMapLayout);
    }

    @Override
    public void onGetHomeAddress(String address) {
    }

    @Override
    public void saveAddress() {
        //选择的是附近地点
        if (mNearbyAdapter != null) {
            PoiItem poiItem = mNearbyAdapter.getSelectedData();
            saveAddress(poiItem, null);
        }
    }

    /**
     * A non-null poiItem takes precedence over the tip. When poiItem is null, the tip is used
     * instead, and a tip without a point returns without saving anything.
     */
    public void saveAddress(PoiItem poiItem, Tip tip) {
        String name, address;
        double latitude, longitude;
        if (poiItem == null) {
            if (tip.getPoint() == null)
                return;
            name = tip.getName();
            address = tip.getAddress();
            latitude = tip.getPoint().getLatitude();
            longitude = tip.getPoint().getLongitude();
        } else {
            name = poiItem.getTitle();
            address = poiItem.getSnippet();
            latitude = poiItem.getLatLonPoint().getLatitude();
            longitude = poiItem.getLatLonPoint().getLongitude();
        }
        TrafficInfo.SimpleTrafficInfo info = new TrafficInfo.SimpleTrafficInfo(name, address, latitude, longitude);
        mFragment.saveAddress(info);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                onBackPress();
                break;
            case R.id.iv_clear:
                // Clearing the text also fires afterTextChanged with empty input, which empties
                // the suggestion list.
                mEditText.getText().clear();
                mClearIv.setVisibility(View.GONE);
                break;
            case R.id.et:
                // Tapping the placeholder field switches from map mode to search mode.
                setMapVisible(false);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onBackPress() {
        //当前已经是搜索地址状态，需要切换到获取附近地址状态
        if (mSearchLayout.getVisibility() == View.VISIBLE) {
            mFragment.closeKeyboard();
            setMapVisible(true);
            return true;
        }
        return false;
    }

    private void setUpMap() {
        // The listener is registered 1000 ms after setup, so camera moves in the first second do
        // not trigger POI searches. The null check covers a run after onDestroy has cleared the
        // map.
        mCameraListenerTask = () -> {
            if (mAMap == null)
                return;
            mAMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
                @Override
                public void onCameraChange(CameraPosition cameraPosition) {
                }

                @Override
                public void onCameraChangeFinish(CameraPosition cameraPosition) {
                    // Each time the camera settles, a POI search is started at the new centre of
                    // the map.
                    double latitude = cameraPosition.target.latitude;
                    double longitude = cameraPosition.target.longitude;
                    LatLonPoint latLonPoint = new LatLonPoint(latitude, longitude);
                    ((TrafficContract.Presenter) mPresenter).searchPois(latLonPoint, false);
                    LogUtil.d(TAG, "onCameraChangeFinish:latitude="
                            + latitude + ";longitude=" + longitude);
                }
            });
        };
        // The task is kept in a field so onDestroy can remove it if it is still pending.
        mMapView.postDelayed(mCameraListenerTask, 1000);

        // The 0.5/0.5 anchor centres the icon on its point. The marker is added without a
        // position, and setMarkerLocation places it.
        mLocationMarker = mAMap.addMarker(new MarkerOptions().
                anchor(0.5f, 0.5f).
                icon(BitmapDescriptorFactory
                        .fromBitmap(BitmapFactory.decodeResource(SpeakerApp.getAppContext().getResources(),
                                R.drawable.ic_probation))));
    }

    @Override
    public void setMarkerLocation(LatLng latLng) {
        mLocationMarker.setPosition(latLng);
    }

    @Override
    public void moveMapToPosition(LatLng latLng) {
        // Animates rather than jumps, centring on latLng at zoom 16.
        mAMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, MAP_LEVEL));
    }

    @Override
    public void showNearbyList(List<PoiItem> poiItems) {
        // A null or empty result leaves the previous list and the loading state as they were.
        if (poiItems == null || poiItems.isEmpty())
            return;
        if (mNearbyAdapter == null) {
            mNearbyAdapter = new NearByPoiAdapter();
            mNearbyRecyclerView.setAdapter(mNearbyAdapter);
        }
        mNearbyAdapter.setList(poiItems);

        // Scrolls back to the first item so a reused list does not keep the old scroll offset.
        LinearLayoutManager layoutManager = (LinearLayoutManager) mNearbyRecyclerView.getLayoutManager();
        if (layoutManager != null) {
            layoutManager.scrollToPosition(0);
        }
        showContentView();
    }

    @Override
    public void showRecommendList(List<Tip> tips) {
        // An empty result keeps the current suggestions and the current mode.
        if (tips == null || tips.isEmpty())
            return;
        // Any non-empty suggestion result forces search mode.
        setMapVisible(false);
        if (mRecommendAddressAdapter == null) {
            mRecommendAddressAdapter = new RecommendAddressAdapter();
            mRecommendRecyclerView.setAdapter(mRecommendAddressAdapter);
            // The click listener is attached once, together with the adapter. A tap saves the
            // tapped tip directly.
            mRecommendAddressAdapter.setOnItemClickListener(new NormalRecyclerViewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, Object data, int position) {
                    saveAddress(null, (Tip) data);
                }

                @Override
                public void onItemLongClick(View view, Object data, int position) {

                }
            });
        }
        // If the field is blank when results arrive, the list is cleared instead, so suggestions
        // do not reappear after the user has cleared the text.
        if (!TextUtils.isEmpty(mEditText.getText().toString().trim())) {
            mRecommendAddressAdapter.setList(tips);
        } else {
            mRecommendAddressAdapter.clearData();
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) mRecommendRecyclerView.getLayoutManager();
        if (layoutManager != null) {
            layoutManager.scrollToPosition(0);
        }
    }

    /**
     * Map mode shows the map and the nearby list and hides the search layout. Search mode does the
     * reverse and asks the host activity, which must be a ContainsFragmentActivity, to hide its
     * top layout.
     */
    private void setMapVisible(boolean isMapVisible) {
        if (isMapVisible) {
            mMapLayout.setVisibility(View.VISIBLE);
            mNearbyRecyclerView.setVisibility(View.VISIBLE);
            mSearchLayout.setVisibility(View.GONE);

            ((ContainsFragmentActivity)mFragment.getActivity()).hideTopLayout(false);
        } else {
            mMapLayout.setVisibility(View.GONE);
            mNearbyRecyclerView.setVisibility(View.GONE);
            mSearchLayout.setVisibility(View.VISIBLE);

            ((ContainsFragmentActivity)mFragment.getActivity()).hideTopLayout(true);
        }
    }

    @Override
    public void onSaveInstanceState(@Nullable Bundle outState) {
        // The null checks skip these calls once onDestroy has released the map.
        if (mMapView != null)
            mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        if (mMapView != null)
            mMapView.onResume();
    }

    @Override
    public void onPause() {
        if (mMapView != null)
            mMapView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mMapView != null) {
            // Removes the delayed listener registration so it cannot run against a destroyed map.
            if (mCameraListenerTask != null)
                mMapView.removeCallbacks(mCameraListenerTask);
            // Clears the overlays, destroys the view, then drops both references so later
            // lifecycle calls do nothing.
            mAMap.clear();
            mMapView.onDestroy();
            mAMap = null;
            mMapView = null;
        }
    }

    /**
     * All lookups go through the fragment, which requires its view to exist.
     */
    private <T extends View> T findViewById(int id) {
        return mFragment.findViewById(id);
    }
}
