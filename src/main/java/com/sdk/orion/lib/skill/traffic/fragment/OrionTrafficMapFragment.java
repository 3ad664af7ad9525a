/*
 * Hosts a map page for choosing a home or company address. getMapIntent builds an intent for
 * ContainsFragmentActivity that carries the type and a starting PoiItem. initArguments reads them
 * back and links an OrionTrafficMapView and an OrionTrafficPresenter to each other. Lifecycle
 * callbacks, saved state and back presses are then forwarded to that view. The host's right button
 * starts a save, and saveAddress returns the result under "traffic_info" with RESULT_OK, then
 * finishes the activity. mView exists only after initArguments, so every forwarding method relies
 * on it having run.
 */
package com.sdk.orion.lib.skill.traffic.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.amap.api.services.core.PoiItem;
import com.sdk.orion.bean.TrafficInfo;
import com.sdk.orion.lib.skill.traffic.R;
import com.sdk.orion.lib.skill.traffic.mvp.OrionTrafficMapView;
import com.sdk.orion.lib.skill.traffic.mvp.OrionTrafficPresenter;
import com.sdk.orion.ui.baselibrary.activity.ContainsFragmentActivity;
import com.sdk.orion.ui.baselibrary.fragment.BaseFragment;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * 地图页面
 */
public class OrionTrafficMapFragment extends BaseFragment {

    /**
     * Values for EXTRA_TYPE. Only TYPE_HOME is tested; any other value gets the company title.
     */
    public static final int TYPE_HOME = 0;
    public static final int TYPE_COMPANY = 1;

    /**
     * Extra keys shared by getMapIntent, which writes them, and initArguments, which reads them.
     */
    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_LOCATION = "location";

    private OrionTrafficPresenter mPresenter;

    private OrionTrafficMapView mView;

    @Override
    protected int getLayoutId() {
        return R.layout.orion_sdk_fragment_traffic_map;
    }

    @Override
    protected void initArguments(Bundle bundle) {
        AppMethodBeat.i(45518);
        super.initArguments(bundle);
        // Example: type 1 gives the company title. A missing key makes getInt return 0, which
        // counts as home.
        String title = bundle.getInt(EXTRA_TYPE) == TYPE_HOME ?
                getString(R.string.orion_sdk_residential) : getString(R.string.orion_sdk_traffic_company);
        // This is null if the extra is absent, and it is handed to the presenter unchanged.
        PoiItem poiItem = bundle.getParcelable(EXTRA_LOCATION);
        // The view is built first so the presenter can take it, then the presenter is set back on
        // the view, linking the two both ways.
        mView = new OrionTrafficMapView(this);
        mPresenter = new OrionTrafficPresenter(mView, title, poiItem);
        mView.setPresenter(mPresenter);
        AppMethodBeat.o(45518);
    }

    /**
     * Left empty; setup happens in the Bundle overload below.
     */
    @Override
    protected void initView() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        AppMethodBeat.i(45526);
        super.initView(savedInstanceState);
        // Forwards the saved state so the view can restore its own state.
        mView.initView(savedInstanceState);
        AppMethodBeat.o(45526);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        AppMethodBeat.i(45502);
        // After super.onCreate, the host's right button becomes a blue commit label. The casts
        // require the host to be a ContainsFragmentActivity, which is the activity getMapIntent
        // targets.
        super.onCreate(savedInstanceState);
        ((ContainsFragmentActivity) mActivity).setRightTextColor(R.color.text_color_blue);
        ((ContainsFragmentActivity) mActivity).setRightText(R.string.orion_sdk_skill_traffic_commit);
        AppMethodBeat.o(45502);
    }

    @Override
    public void clickRightBtn() {
        AppMethodBeat.i(45507);
        // The commit button only delegates to the view.
        mView.saveAddress();
        AppMethodBeat.o(45507);
    }

    @Override
    public boolean onBackPress() {
        AppMethodBeat.i(45539);
        // The view's return value decides what the host does with the back press.
        boolean isBack = mView.onBackPress();
        AppMethodBeat.o(45539);
        return isBack;
    }

    @Override
    public void onResume() {
        AppMethodBeat.i(45535);
        super.onResume();
        // Resume and pause are forwarded after the super calls, so the map view follows the
        // fragment lifecycle.
        mView.onResume();
        AppMethodBeat.o(45535);
    }

    @Override
    public void onPause() {
        AppMethodBeat.i(45543);
        super.onPause();
        mView.onPause();
        AppMethodBeat.o(45543);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        AppMethodBeat.i(45545);
        super.onSaveInstanceState(outState);
        mView.onSaveInstanceState(outState);
        AppMethodBeat.o(45545);
    }

    @Override
    public void onDestroy() {
        AppMethodBeat.i(45548);
        super.onDestroy();
        // The view is destroyed after super.onDestroy, as the last step.
        mView.onDestroy();
        AppMethodBeat.o(45548);
    }

    /**
     * saveAddress sets an activity result, which reaches the caller only if this intent was
     * started for a result.
     */
    public static Intent getMapIntent(Context context, String title, int type, @NonNull PoiItem poiItem) {
        AppMethodBeat.i(45498);
        Intent intent = ContainsFragmentActivity.getStartIntent(context, OrionTrafficMapFragment.class, title);
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra(EXTRA_LOCATION, poiItem);
        AppMethodBeat.o(45498);
        return intent;
    }

    /**
     * 保存地址信息
     */
    public void saveAddress(TrafficInfo.SimpleTrafficInfo trafficInfo) {
        AppMethodBeat.i(45521);
        Intent intent = new Intent();
        // The key "traffic_info" must match the one the caller reads.
        intent.putExtra("traffic_info", trafficInfo);
        mActivity.setResult(Activity.RESULT_OK, intent);
        // setResult runs before finish so the result is delivered with the closing activity.
        mActivity.finish();
        AppMethodBeat.o(45521);
    }
}
