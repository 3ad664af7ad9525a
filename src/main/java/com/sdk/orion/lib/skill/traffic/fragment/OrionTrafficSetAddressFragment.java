/*
 * Lets the user pick home and company addresses and a travel mode (drive or bus), then save them
 * through OrionClient. loadData fetches the stored TrafficInfo, and handleTrafficInfo keeps it in
 * mTrafficInfo and fills the views. When there is a home position but no home name, the home text
 * is filled from a reverse geocode instead. Tapping a modify link opens the map screen for a
 * result, and onActivityResult copies the chosen place into mTrafficInfo. The host's right button
 * calls setAddress, which checks and uploads that same object; clicks and saving do nothing until
 * a load has set mTrafficInfo.
 */
package com.sdk.orion.lib.skill.traffic.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.sdk.orion.bean.TrafficInfo;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.lib.skill.traffic.R;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.BaseApp;
import com.sdk.orion.ui.baselibrary.activity.ContainsFragmentActivity;
import com.sdk.orion.ui.baselibrary.fragment.BaseFragment;

/**
 * 设置地址
 */
public class OrionTrafficSetAddressFragment extends BaseFragment implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Key under which the map screen's result Intent carries a TrafficInfo.SimpleTrafficInfo, read
     * in onActivityResult.
     */
    public static final String EXTRA_INFO = "traffic_info";

    /**
     * Request codes for the map screen; onActivityResult uses them to choose whether the result
     * fills the home or the company fields.
     */
    public static final int CODE_HOME = 11;
    public static final int CODE_COMPANY = 12;

    private TextView mHomeAddressTv, mCompanyAddressTv;
    private TextView mModifyHomeTv, mModifyCompanyTv;
    private RadioGroup mRadioGroup;
    private LinearLayout mSubwayLayout, mFeeLayout;
    private CheckBox mSubwayCb, mFeeCb;
    private TrafficInfo mTrafficInfo;

    public static void startTrafficActivity(Context context) {
        // Opens this fragment inside a ContainsFragmentActivity, the host type that onCreate casts
        // mActivity to.
        context.startActivity(ContainsFragmentActivity.getStartIntent(context, OrionTrafficSetAddressFragment.class,
                BaseApp.mContext.getResources().getString(R.string.orion_sdk_skill_traffic_set)));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The cast assumes the fragment is hosted by ContainsFragmentActivity, as
        // startTrafficActivity arranges; another host would throw ClassCastException here.
        super.onCreate(savedInstanceState);
        ((ContainsFragmentActivity) mActivity).setRightTextColor(R.color.text_color_blue);
        ((ContainsFragmentActivity) mActivity).setRightText(R.string.orion_sdk_skill_traffic_save);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.orion_sdk_traffic_set_address_fragment;
    }

    @Override
    protected void initView() {
        mHomeAddressTv = (TextView) findViewById(R.id.tv_home_address);
        mCompanyAddressTv = (TextView) findViewById(R.id.tv_company_address);
        mModifyHomeTv = (TextView) findViewById(R.id.tv_modify_home);
        mModifyCompanyTv = (TextView) findViewById(R.id.tv_modify_company);

        mRadioGroup = (RadioGroup) findViewById(R.id.rg_mode);
        mSubwayLayout = (LinearLayout) findViewById(R.id.ll_subway);
        mFeeLayout = (LinearLayout) findViewById(R.id.ll_fee);
        mSubwayCb = (CheckBox) findViewById(R.id.cb_subway);
        mFeeCb = (CheckBox) findViewById(R.id.cb_fee);

        // Both modify links share this fragment's onClick, which tells them apart by view id.
        findViewById(R.id.tv_modify_company).setOnClickListener(this);
        findViewById(R.id.tv_modify_home).setOnClickListener(this);
        mRadioGroup.setOnCheckedChangeListener(this);
        initLoadingHelper(mRadioGroup);
    }

    @Override
    protected void loadData(boolean isLoadMore) {
        // The saved addresses fill the page; with none (or on failure) the defaults let the user set them.
        OrionClient.getInstance().getTrafficAddress(new JsonXYCallback<TrafficInfo>() {
            @Override
            public void onSucceed(TrafficInfo info) {
                showContentView();
                handleTrafficInfo(info);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                // Defaults are applied only when nothing was loaded yet, so a failed reload does
                // not wipe out an address the user already picked on this page.
                if (mTrafficInfo == null) {
                    handleTrafficInfo(null);
                }
                showRetryView();
            }
        });
    }

    @Override
    public void clickRightBtn() {
        setAddress();
    }

    /**
     * 获取家的经纬度
     */
    public LatLonPoint getHomeLatLon(TrafficInfo info) {
        // A zero latitude or longitude counts as unset, so the result is null if either one is 0;
        // e.g. lat 39.9 with lon 0 gives null rather than a point.
        return info.getHome_lat() == 0 || info.getHome_lon() == 0 ? null
                : new LatLonPoint(info.getHome_lat(), info.getHome_lon());
    }

    /**
     * 获取公司的经纬度
     */
    public LatLonPoint getCompanyLatLon(TrafficInfo info) {
        return info.getCompany_lat() == 0 || info.getCompany_lon() == 0 ? null
                : new LatLonPoint(info.getCompany_lat(), info.getCompany_lon());
    }

    /**
     * Type 0 means home and any other value means company, matching the 0 and 1 that onClick
     * passes. It reads mTrafficInfo without a null check, which relies on onClick's guard. Title
     * and address may be empty when that place was never set.
     */
    private PoiItem getPoiItemByAddress(int type) {
        boolean isHome = type == 0;
        LatLonPoint latLonPoint = isHome ? getHomeLatLon(mTrafficInfo) : getCompanyLatLon(mTrafficInfo);
        String title = isHome ? mTrafficInfo.getHome_name() : mTrafficInfo.getCompany_name();
        String address = isHome ? mTrafficInfo.getHome_address() : mTrafficInfo.getCompany_address();
        return new PoiItem("", latLonPoint, title, address);
    }

    private void handleTrafficInfo(TrafficInfo trafficInfo) {
        if (trafficInfo == null) {
            // Defaults for a user with no saved data: mode 1 (drive), fee 0 and subway 1, which
            // the checkboxes below show as fee checked and subway unchecked.
            trafficInfo = new TrafficInfo();
            trafficInfo.setMode(1);
            trafficInfo.setFee(0);
            trafficInfo.setSubway(1);
        }

        mTrafficInfo = trafficInfo;
        // With no home name but stored coordinates, the name is left blank and the address text is
        // filled later by the asynchronous reverse geocode. With neither, the link reads as a
        // first-time setting.
        if (TextUtils.isEmpty(trafficInfo.getHome_name())) {
            if (trafficInfo.getHome_lat() != 0 && trafficInfo.getHome_lon() != 0) {
                getHomeAddress(new LatLonPoint(trafficInfo.getHome_lat(), trafficInfo.getHome_lon()));
            } else {
                mModifyHomeTv.setText(R.string.orion_sdk_traffic_setting);
            }
        } else {
            mHomeAddressTv.setText(trafficInfo.getHome_name());
            mModifyHomeTv.setText(R.string.orion_sdk_traffic_modify);
        }
        if (!TextUtils.isEmpty(trafficInfo.getCompany_name())) {
            mCompanyAddressTv.setText(trafficInfo.getCompany_name());
            mModifyCompanyTv.setText(R.string.orion_sdk_traffic_modify);

        } else {
            mModifyCompanyTv.setText(R.string.orion_sdk_traffic_setting);
        }

        // Mode 1 is driving and any other value is bus. A checkbox is ticked when its flag is 0,
        // the reverse of how setAddress writes it back. Checking a radio button also runs
        // onCheckedChanged, which hides the other mode's layout.
        if (mTrafficInfo.getMode() == 1) {
            mFeeLayout.setVisibility(View.VISIBLE);
            mFeeCb.setChecked(trafficInfo.getFee() == 0);
            mRadioGroup.check(R.id.rb_drive);
        } else {
            mSubwayLayout.setVisibility(View.VISIBLE);
            mSubwayCb.setChecked(trafficInfo.getSubway() == 0);
            mFeeCb.setChecked(trafficInfo.getFee() == 0);
            mRadioGroup.check(R.id.rb_bus);
        }
    }

    private void getHomeAddress(LatLonPoint latLonPoint) {
        // A new search object is built for each lookup, and the listener writes into mTrafficInfo
        // and the home text view when the answer arrives.
        GeocodeSearch geocodeSearch = new GeocodeSearch(BaseApp.mContext);
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                // 1000 is the success code of the reverse geocoding search
                if (rCode == 1000) {
                    if (result != null && result.getRegeocodeAddress() != null) {
                        String address = result.getRegeocodeAddress().getFormatAddress();
                        if (!TextUtils.isEmpty(address)) {
                            // The geocoded text goes into both the model and the view, so a later
                            // save uploads it as the home address.
                            mTrafficInfo.setHome_address(address);
                            mHomeAddressTv.setText(address);
                        }
                    }
                }
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {
            }
        });
        // Asks for the address near the point within a 10000-metre radius, with the point given in
        // AMap's own coordinate system.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 10000, "autonavi");
        geocodeSearch.getFromLocationAsyn(query);
    }

    private void setAddress() {
        // Nothing can be saved before loadData has produced a TrafficInfo.
        if (mTrafficInfo == null) {
            return;
        }

        if (!mTrafficInfo.hasSetHome()) {
            showToast(R.string.orion_sdk_traffic_set_home_address);
            return;
        }
        if (!mTrafficInfo.hasCompany()) {
            showToast(R.string.orion_sdk_traffic_set_company_address);
            return;
        }
        // Home and company are rejected only when the address text and both coordinates all match
        // exactly; the same coordinates with a different address string still pass.
        if (mTrafficInfo.getHome_address().equals(mTrafficInfo.getCompany_address())
                && mTrafficInfo.getHome_lat() == mTrafficInfo.getCompany_lat()
                && mTrafficInfo.getHome_lon() == mTrafficInfo.getCompany_lon()) {
            showToast(R.string.orion_sdk_traffic_company_home_address_error);
            return;
        }
        // Only the flag for the chosen mode is taken from its checkbox (checked gives 0, unchecked
        // gives 1); the other mode's flag keeps its loaded value. For example, driving with the
        // fee box ticked saves mode 1, fee 0.
        if (mRadioGroup.getCheckedRadioButtonId() == R.id.rb_drive) {
            mTrafficInfo.setMode(1);
            mTrafficInfo.setFee(mFeeCb.isChecked() ? 0 : 1);
        } else {
            mTrafficInfo.setMode(2);
            mTrafficInfo.setSubway(mSubwayCb.isChecked() ? 0 : 1);
        }
        OrionClient.getInstance().setTrafficAddress(mTrafficInfo, new JsonXYCallback<Object>(){
            @Override
            public void onSucceed(Object bean) {
                showToast(R.string.orion_sdk_traffic_set_address_success);
                // After a successful save the host activity closes, which ends this page.
                mActivity.finish();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                // On failure the server message is shown and the page stays open so the user can
                // try again.
                showToast(errorMsg);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick leaves mTrafficInfo and the views unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == CODE_HOME || requestCode == CODE_COMPANY) {
            // A RESULT_OK result is assumed to carry data; a missing extra simply ends the method.
            TrafficInfo.SimpleTrafficInfo simpleTrafficInfo = (TrafficInfo.SimpleTrafficInfo) data.getSerializableExtra(EXTRA_INFO);
            if (simpleTrafficInfo == null) {
                return;
            }
            if (requestCode == CODE_HOME) {
                // mTrafficInfo is non-null here, because onClick only starts a pick after a load
                // has set it.
                mTrafficInfo.setHome_name(simpleTrafficInfo.getName());
                mTrafficInfo.setHome_address(simpleTrafficInfo.getAddress());
                mTrafficInfo.setHome_lat(simpleTrafficInfo.getLat());
                mTrafficInfo.setHome_lon(simpleTrafficInfo.getLon());

                mHomeAddressTv.setText(simpleTrafficInfo.getName());
                mModifyHomeTv.setText(R.string.orion_sdk_traffic_modify);
            } else {
                mTrafficInfo.setCompany_name(simpleTrafficInfo.getName());
                mTrafficInfo.setCompany_address(simpleTrafficInfo.getAddress());
                mTrafficInfo.setCompany_lat(simpleTrafficInfo.getLat());
                mTrafficInfo.setCompany_lon(simpleTrafficInfo.getLon());

                mCompanyAddressTv.setText(simpleTrafficInfo.getName());
                mModifyCompanyTv.setText(R.string.orion_sdk_traffic_modify);
            }
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // Runs on user taps and also when handleTrafficInfo checks a button, keeping exactly one
        // of the fee and subway rows visible.
        boolean isDrive = checkedId == R.id.rb_drive;
        mFeeLayout.setVisibility(isDrive ? View.VISIBLE : View.GONE);
        mSubwayLayout.setVisibility(isDrive ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        if (mTrafficInfo == null) {
            return;
        }
        int id = v.getId();
        if (id == R.id.tv_modify_home) {
            // The index (0 for home, 1 for company) goes both to the map screen and to
            // getPoiItemByAddress, so the map opens on the currently stored place.
            Intent intent = OrionTrafficMapFragment.getMapIntent(mActivity,
                    mActivity.getString(R.string.orion_sdk_traffic_home), 0, getPoiItemByAddress(0));
            // Started from the activity with CODE_HOME, so the result comes back tagged as the
            // home pick.
            mActivity.startActivityForResult(intent, CODE_HOME);
        } else if (id == R.id.tv_modify_company) {
            Intent intent = OrionTrafficMapFragment.getMapIntent(mActivity,
                    mActivity.getString(R.string.orion_sdk_traffic_company), 1, getPoiItemByAddress(1));
            mActivity.startActivityForResult(intent, CODE_COMPANY);
        }
    }
}
