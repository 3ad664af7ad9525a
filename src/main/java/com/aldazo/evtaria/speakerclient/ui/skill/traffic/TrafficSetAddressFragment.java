/*
 * Edits the user's home address, company address and commute mode, then saves them to the server.
 * `loadData` fetches a `TrafficInfo`, and `handleTrafficInfo` fills the labels and checks the
 * matching mode button; home coordinates with no name are reverse-geocoded. The modify buttons
 * open `TrafficMapFragment` for a result, and `onActivityResult` copies the returned location into
 * `mTrafficInfo`. The right title button validates and uploads that object, closing the screen on
 * success. All of these steps read and write the single `mTrafficInfo`.
 */
package com.aldazo.evtaria.speakerclient.ui.skill.traffic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.SpeakerApp;
import com.aldazo.evtaria.speakerclient.base.ContainsFragmentActivity;
import com.aldazo.evtaria.speakerclient.m.data.net.Slots;
import com.aldazo.evtaria.speakerclient.m.data.net.bean.IntentActions;
import com.aldazo.evtaria.speakerclient.subs.net.source.BaseLoadDataCallback;
import com.aldazo.evtaria.speakerclient.subs.net.source.ConnectRepositoryImpl;
import com.aldazo.evtaria.speakerclient.ui.basefw.BaseFragment;

public class TrafficSetAddressFragment extends BaseFragment implements View.OnClickListener,
        RadioGroup.OnCheckedChangeListener {
    /**
     * Key for the `SimpleTrafficInfo` that the map screen returns.
     */
    public static final String EXTRA_INFO = "traffic_info";
    /**
     * Request codes that tell `onActivityResult` whether the returned location replaces home or
     * company.
     */
    public static final int CODE_HOME = 11;
    public static final int CODE_COMPANY = 12;

    private TextView mHomeAddressTv;
    private TextView mCompanyAddressTv;
    private TextView mModifyHomeTv;
    private TextView mModifyCompanyTv;
    private RadioGroup mRadioGroup;
    private LinearLayout mSubwayLayout;
    private LinearLayout mFeeLayout;
    private CheckBox mSubwayCb;
    private CheckBox mFeeCb;
    /**
     * Null until `loadData` answers, with data or with an error. Until then, the modify clicks and
     * the save button do nothing.
     */
    private TrafficInfo mTrafficInfo;

    public static void startTrafficActivity(Context context) {
        Intent intent = ContainsFragmentActivity.getStartIntent(context, TrafficSetAddressFragment.class, "设置");
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((ContainsFragmentActivity) activity).setRightTextColor(R.color.text_color_blue);
        ((ContainsFragmentActivity) activity).setRightText(R.string.save);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.traffic_set_address_fragment;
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
        findViewById(R.id.tv_modify_company).setOnClickListener(this);
        findViewById(R.id.tv_modify_home).setOnClickListener(this);
        mRadioGroup.setOnCheckedChangeListener(this);
        initLoadingHelper(mRadioGroup);
    }

    @Override
    public void onClick(View v) {
        // Ignores taps before any info has loaded, because `getPoiItemByAddress` reads
        // `mTrafficInfo`.
        if (mTrafficInfo != null) {
            switch (v.getId()) {
                case R.id.tv_modify_home:
                    Intent intent = TrafficMapFragment.getMapIntent(activity, activity.getString(R.string.traffic_home), TrafficMapFragment.TYPE_HOME, getPoiItemByAddress(TrafficMapFragment.TYPE_HOME));
                    activity.startActivityForResult(intent, CODE_HOME);
                    break;

                case R.id.tv_modify_company:
                    Intent companyIntent = TrafficMapFragment.getMapIntent(activity, activity.getString(R.string.traffic_company), TrafficMapFragment.TYPE_COMPANY, getPoiItemByAddress(TrafficMapFragment.TYPE_COMPANY));
                    activity.startActivityForResult(companyIntent, CODE_COMPANY);
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Builds the starting POI for the map screen from the stored coordinates, name and address of
     * the chosen kind, with an empty id.
     */
    private PoiItem getPoiItemByAddress(int type) {
        boolean isHome = type == TrafficMapFragment.TYPE_HOME;
        LatLonPoint latLonPoint = isHome ? mTrafficInfo.getHomeLatLon() : mTrafficInfo.getCompanyLatLon();
        String name = isHome ? mTrafficInfo.getHome_name() : mTrafficInfo.getCompany_name();
        String address = isHome ? mTrafficInfo.getHome_address() : mTrafficInfo.getCompany_address();
        return new PoiItem("", latLonPoint, name, address);
    }

    @Override
    public void clickRightBtn() {
        setAddress();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and unrelated request codes are ignored, so `mTrafficInfo` changes
        // only after a confirmed pick.
        if (resultCode == Activity.RESULT_OK && (requestCode == CODE_HOME || requestCode == CODE_COMPANY)) {
            TrafficInfo.SimpleTrafficInfo trafficInfo = (TrafficInfo.SimpleTrafficInfo) data.getSerializableExtra(EXTRA_INFO);
            if (trafficInfo != null) {
                // Any code other than `CODE_HOME` here is `CODE_COMPANY`, because of the check
                // above.
                if (requestCode == CODE_HOME) {
                    mTrafficInfo.setHome_name(trafficInfo.getName());
                    mTrafficInfo.setHome_address(trafficInfo.getAddress());
                    mTrafficInfo.setHome_lat(trafficInfo.getLat());
                    mTrafficInfo.setHome_lon(trafficInfo.getLon());
                    mHomeAddressTv.setText(trafficInfo.getName());
                    mModifyHomeTv.setText(R.string.traffic_modify);
                } else {
                    mTrafficInfo.setCompany_name(trafficInfo.getName());
                    mTrafficInfo.setCompany_address(trafficInfo.getAddress());
                    mTrafficInfo.setCompany_lat(trafficInfo.getLat());
                    mTrafficInfo.setCompany_lon(trafficInfo.getLon());
                    mCompanyAddressTv.setText(trafficInfo.getName());
                    mModifyCompanyTv.setText(R.string.traffic_modify);
                }
            }
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // Only `rb_drive` shows the fee option; any other checked id shows the subway option.
        // `mRadioGroup.check` in `handleTrafficInfo` also runs this listener.
        boolean isDrive = checkedId == R.id.rb_drive;
        mFeeLayout.setVisibility(isDrive ? View.VISIBLE : View.GONE);
        mSubwayLayout.setVisibility(isDrive ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void loadData() {
        ConnectRepositoryImpl.getInstance().invoke(new BaseLoadDataCallback<TrafficInfo>() {

            @Override
            public void onSuccess(TrafficInfo data) {
                showContentView();
                handleTrafficInfo(data);
            }

            @Override
            public void onError(int err, String msg) {
                // On failure with no prior data, defaults are set (mode 1, fee 0, subway 1) so
                // that the modify buttons work. An existing object is kept as it is.
                if (mTrafficInfo == null) {
                    mTrafficInfo = new TrafficInfo();
                    mTrafficInfo.setMode(1);
                    mTrafficInfo.setFee(0);
                    mTrafficInfo.setSubway(1);
                }
                showRetryView();
            }
        }, IntentActions.TRAFFIC_GET_ADDRESS);
    }

    private void handleTrafficInfo(TrafficInfo trafficInfo) {
        // A null payload gets the same defaults as the error path.
        if (trafficInfo == null) {
            trafficInfo = new TrafficInfo();
            trafficInfo.setMode(1);
            trafficInfo.setFee(0);
            trafficInfo.setSubway(1);
        }
        mTrafficInfo = trafficInfo;
        // With no home name, a zero latitude or longitude counts as unset. For example, (0, 116.4)
        // shows the setting prompt, while two non-zero values trigger a reverse geocode to fill
        // the label.
        if (TextUtils.isEmpty(trafficInfo.getHome_name())) {
            if (trafficInfo.getHome_lat() == 0 || trafficInfo.getHome_lon() == 0) {
                mModifyHomeTv.setText(R.string.traffic_setting);
            } else {
                getHomeAddress(new LatLonPoint(trafficInfo.getHome_lat(), trafficInfo.getHome_lon()));
            }
        } else {
            mHomeAddressTv.setText(trafficInfo.getHome_name());
            mModifyHomeTv.setText(R.string.traffic_modify);
        }

        // Company has no geocoding fallback: an empty name simply shows the setting prompt.
        if (!TextUtils.isEmpty(trafficInfo.getCompany_name())) {
            mCompanyAddressTv.setText(trafficInfo.getCompany_name());
            mModifyCompanyTv.setText(R.string.traffic_modify);
        } else {
            mModifyCompanyTv.setText(R.string.traffic_setting);
        }

        // Mode 1 means drive and anything else means bus. The checkbox is checked when its field
        // is 0; `setAddress` maps checked back to 0 and unchecked to 1.
        if (mTrafficInfo.getMode() == 1) {
            mFeeLayout.setVisibility(View.VISIBLE);
            mFeeCb.setChecked(trafficInfo.getFee() == 0);
            mRadioGroup.check(R.id.rb_drive);
        } else {
            mSubwayLayout.setVisibility(View.VISIBLE);
            mSubwayCb.setChecked(trafficInfo.getSubway() == 0);
            // In bus mode the fee box is checked, so switching to drive before saving gives fee 0.
            mFeeCb.setChecked(true);
            mRadioGroup.check(R.id.rb_bus);
        }
    }

    /**
     * Starts an asynchronous reverse geocode around the point. The callback updates the home
     * address and label only when `rCode` is 1000 and a non-empty formatted address is returned;
     * otherwise the label stays unchanged.
     */
    private void getHomeAddress(LatLonPoint latLng) {
        GeocodeSearch search = new GeocodeSearch(SpeakerApp.getAppContext());
        search.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
                if (rCode == 1000 && regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null) {
                    String formatAddress = regeocodeResult.getRegeocodeAddress().getFormatAddress();
                    if (!TextUtils.isEmpty(formatAddress)) {
                        mTrafficInfo.setHome_address(formatAddress);
                        mHomeAddressTv.setText(formatAddress);
                    }
                }
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {

            }
        });
        RegeocodeQuery query = new RegeocodeQuery(latLng, 10000,
                "autonavi");// 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
        search.getFromLocationAsyn(query);// 发起异步逆地理编码请求
    }

    /**
     * Checks run in order and stop at the first failure: home set, company set, then the two must
     * not match. They count as matching only if the address text and both coordinates are all
     * equal.
     */
    private void setAddress() {
        if (mTrafficInfo != null) {
            if (!mTrafficInfo.hasSetHome()) {
                showToast(R.string.traffic_set_home_address);
            } else if (!mTrafficInfo.hasCompany()) {
                showToast(R.string.traffic_set_company_address);
            } else if (mTrafficInfo.getHome_address().equals(mTrafficInfo.getCompany_address())
                    && mTrafficInfo.getHome_lat() == mTrafficInfo.getCompany_lat()
                    && mTrafficInfo.getHome_lon() == mTrafficInfo.getCompany_lon()) {
                showToast(R.string.traffic_company_home_address_error);
            } else {
                // Only the field for the chosen mode is written; the other one keeps its loaded
                // value.
                if (mRadioGroup.getCheckedRadioButtonId() == R.id.rb_drive) {
                    mTrafficInfo.setMode(1);
                    mTrafficInfo.setFee(mFeeCb.isChecked() ? 0 : 1);
                } else {
                    mTrafficInfo.setMode(2);
                    mTrafficInfo.setSubway(mSubwayCb.isChecked() ? 0 : 1);
                }

                // Uploads the whole object. On success it shows a toast and closes the screen; on
                // error it shows the server message and stays open, so the user can retry.
                ConnectRepositoryImpl.getInstance().invoke(new BaseLoadDataCallback<Object>() {

                    @Override
                    public void onSuccess(Object data) {
                        showToast(R.string.traffic_set_address_success);
                        activity.finish();
                    }

                    @Override
                    public void onError(int err, String msg) {
                        showToast(msg);
                    }
                }, IntentActions.TRAFFIC_SET_ADDRESS, new Slots.TrafficInfoBean(mTrafficInfo));
            }
        }
    }

}
