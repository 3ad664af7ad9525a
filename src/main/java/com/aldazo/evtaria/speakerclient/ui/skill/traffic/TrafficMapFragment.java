/*
 * Hosts the map screen where a home or company location is picked, and returns the chosen location
 * to the screen that started it. `getMapIntent` packs the type and a starting POI into the start
 * intent. `initArguments` reads them back and builds a `TrafficMapView` and a
 * `TrafficMapPresenter` linked to each other. Lifecycle calls, back press and the right title
 * button are forwarded to that view. `saveAddress` sends the result back with `RESULT_OK` and
 * closes the activity. `initArguments` must run before any forwarded call, because it is the only
 * place `mView` is created.
 */
package com.aldazo.evtaria.speakerclient.ui.skill.traffic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.amap.api.services.core.PoiItem;
import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.base.ContainsFragmentActivity;
import com.aldazo.evtaria.speakerclient.ui.basefw.BaseFragment;
import com.aldazo.evtaria.speakerclient.ui.skill.traffic.mvp.TrafficMapPresenter;
import com.aldazo.evtaria.speakerclient.ui.skill.traffic.mvp.TrafficMapView;

public class TrafficMapFragment extends BaseFragment {
    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_LOCATION = "location";
    public static final int TYPE_HOME = 0;
    public static final int TYPE_COMPANY = 1;

    private TrafficMapView mView;
    private TrafficMapPresenter mPresenter;

    /**
     * `poiItem` must not be null. It travels as a Parcelable under `EXTRA_LOCATION` and is read
     * back in `initArguments`.
     */
    public static Intent getMapIntent(Context context, String title, int type, @NonNull PoiItem poiItem) {
        Intent intent = ContainsFragmentActivity.getStartIntent(context, TrafficMapFragment.class, title);
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra(EXTRA_LOCATION, poiItem);
        return intent;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((ContainsFragmentActivity)activity).setRightTextColor(R.color.text_color_blue);
        ((ContainsFragmentActivity)activity).setRightText(R.string.button_txt_ok);
    }

    @Override
    public void clickRightBtn() {
        mView.saveAddress();
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        int type = bundle.getInt(EXTRA_TYPE);
        // Any type other than `TYPE_HOME` is treated as company, so an unknown value gets the
        // company label.
        String name = type == TYPE_HOME ? "小区" : "公司";
        PoiItem poiItem = bundle.getParcelable(EXTRA_LOCATION);
        // The view is built first because the presenter's constructor takes it. `setPresenter`
        // then completes the two-way link.
        mView = new TrafficMapView(this);
        mPresenter = new TrafficMapPresenter(mView, name, poiItem);
        mView.setPresenter(mPresenter);
    }

    /**
     * The caller reads this `SimpleTrafficInfo` under `TrafficSetAddressFragment.EXTRA_INFO` in
     * its `onActivityResult`.
     */
    public void saveAddress(TrafficInfo.SimpleTrafficInfo info) {
        Intent intent = new Intent();
        intent.putExtra(TrafficSetAddressFragment.EXTRA_INFO, info);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The map view receives the saved state so it can restore itself after recreation.
        mView.initView(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.traffic_map_fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        mView.onResume();
    }

    @Override
    public boolean onBackPress() {
        // The map view alone decides whether the back press is consumed.
        return mView.onBackPress();
    }

    @Override
    public void onPause() {
        super.onPause();
        mView.onPause();
    }
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mView.onDestroy();
    }
}
