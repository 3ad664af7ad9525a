/*
 * Shows the user's infrared devices from one platform, named by the platform_id extra. Devices
 * still waiting for configuration are listed in the RecyclerView, and devices already configured
 * are named in a footer. loadData, and every resume after the first, request the user's equipment
 * list through OrionClient with a BLDeviceStudyCallback built from this fragment and the
 * isLoadData flag. handleDeviceList takes a device list with that flag and either fills the screen
 * or, on a load with nothing left to configure, opens the device list and finishes this activity.
 * The header and footer are added to a HeaderAndFooterWrapper around BLDeviceAdapter once each,
 * the first time there are configured devices to show.
 */
package com.cmcm.xiaobao.phone.smarthome;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.log.LogUtil;
import app.support.Dimens;
import com.cmcm.xiaobao.phone.infoc.reporter.NewSmartHomeReporter;
import com.cmcm.xiaobao.phone.smarthome.baseui.BaseFragment;
import com.cmcm.xiaobao.phone.smarthome.baseui.ContainsFragmentActivity;
import com.cmcm.xiaobao.phone.smarthome.event.EventTag;
import com.cmcm.xiaobao.phone.smarthome.model.PlantFormAuthType;
import com.cmcm.xiaobao.phone.smarthome.widget.HeaderAndFooterWrapper;
import com.cmcm.xiaobao.phone.smarthome.widget.SupportDeviceLabelView;
import com.sdk.orion.orion.OrionClient;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BLDeviceListFragment extends BaseFragment {

    /**
     * Cleared on the first onResume, so only later resumes reload the list.
     */
    private boolean firstResume = true;
    private BLDeviceAdapter deviceAdapter;
    private HeaderAndFooterWrapper headerWrapper;
    private String platformId;

    /**
     * Starts this fragment inside ContainsFragmentActivity with the platform id as an extra. It
     * then posts events that close the brand list and brand detail screens and refresh the device
     * list; BrandListFragment finishes its activity on FinishBrandList.
     */
    public static void startFragment(Context context, String platformId) {
        AppMethodBeat.i(4749);
        Intent i = ContainsFragmentActivity.getStartIntent(context, BLDeviceListFragment.class, "同步设备");
        i.putExtra("platform_id", platformId);
        context.startActivity(i);
        EventBus.getDefault().post(new EventTag.FinishBrandList());
        EventBus.getDefault().post(new EventTag.FinishBrandDetail());
        EventBus.getDefault().post(new EventTag.RefreshDeviceList());
        AppMethodBeat.o(4749);
    }

    @Override
    protected void initArguments(Bundle args) {
        AppMethodBeat.i(4752);
        super.initArguments(args);
        this.platformId = args.getString("platform_id");
        AppMethodBeat.o(4752);
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.sh_sdk_bl_list;
    }

    @Override
    protected void initView() {
        AppMethodBeat.i(4759);
        setRightBtnText(SmartHomeStrings.skill_intro_skip);
        RecyclerView rv = (RecyclerView) findViewById(ViewIds.rv);
        rv.setLayoutManager(new LinearLayoutManager(this.activity));
        this.deviceAdapter = new BLDeviceAdapter(this.activity);
        this.headerWrapper = new HeaderAndFooterWrapper(deviceAdapter);
        rv.setAdapter(this.headerWrapper);
        initLoadingHelper(rv);
        AppMethodBeat.o(4759);
    }

    @Override
    public void clickRightBtn() {
        AppMethodBeat.i(4762);
        super.clickRightBtn();
        SmartHomeDeviceListFragment.startDeviceList(this.activity);
        this.activity.finish();
        NewSmartHomeReporter.reportDetailClickData("17");
        AppMethodBeat.o(4762);
    }

    @Override
    public void onResume() {
        AppMethodBeat.i(4765);
        super.onResume();
        // The first resume does not reload the list
        if (this.firstResume) {
            this.firstResume = false;
            AppMethodBeat.o(4765);
            return;
        }
        loadDeviceList(true);
        AppMethodBeat.o(4765);
    }

    @Override
    protected void loadData() {
        AppMethodBeat.i(4768);
        loadDeviceList(true);
        AppMethodBeat.o(4768);
    }

    private void loadDeviceList(boolean isLoadData) {
        AppMethodBeat.i(4771);
        logMessage("Start getDeviceStudyList");
        // isLoadData is handed to the callback unchanged; both callers in this class pass true.
        OrionClient.getInstance().getSmartHomeSdk("/SmartHome/shGetUserAllEquipList", new PlantFormAuthType(this.platformId), new BLDeviceStudyCallback(this, isLoadData));
        AppMethodBeat.o(4771);
    }

    void handleDeviceList(List<SmartHomeDataBean> deviceDataList, boolean isLoadData) {
        AppMethodBeat.i(4779);
        List<SmartHomeDataBean> studyList = new ArrayList();
        List<SmartHomeDataBean> list = new ArrayList();
        boolean hasUndoneDevice = false;
        // Infrared devices still to configure go to the list, configured ones to the footer
        if (deviceDataList != null && !deviceDataList.isEmpty()) {
            // Devices without an infrared code are dropped entirely. A null or empty input leaves
            // both lists empty.
            for (SmartHomeDataBean bean : deviceDataList) {
                if (bean.hasInfraredCode()) {
                    if (bean.getConfig_done() == 0) {
                        list.add(bean);
                        hasUndoneDevice = true;
                    } else {
                        studyList.add(bean);
                    }
                }
            }
        }
        // The screen is shown when any device still needs configuring, or when isLoadData is
        // false. For example, a load with three configured devices and none pending shows nothing
        // and sends the user to the device list instead.
        if (hasUndoneDevice || !isLoadData) {
            this.deviceAdapter.setList(list);
            showSupportedDevices(studyList);
            showContentView();
        } else {
            logMessage("Jump to SmartHomeDeviceListFragment");
            SmartHomeDeviceListFragment.startDeviceList(this.activity);
            this.activity.finish();
        }
        AppMethodBeat.o(4779);
    }

    /**
     * Builds the footer labels from the devices' renamed names. A null or empty list returns
     * early, so no header or footer is added and an existing footer keeps its old labels.
     */
    public void showSupportedDevices(List<SmartHomeDataBean> allDataList) {
        AppMethodBeat.i(4785);
        if (allDataList == null || allDataList.isEmpty()) {
            AppMethodBeat.o(4785);
            return;
        }
        List<String> supportList = new ArrayList();
        for (SmartHomeDataBean bean : allDataList) {
            supportList.add(bean.getEquip_rename());
        }
        // The header and footer are each created only once and reused on later reloads, so repeat
        // calls only replace the label text.
        if (this.headerWrapper.getHeaderView() == null) {
            TextView tv = new TextView(this.activity);
            tv.setTextSize(14.0f);
            tv.setTypeface(null, Typeface.BOLD);
            tv.setTextColor(getResources().getColor(ColorIds.sh_sdk_black));
            tv.setGravity(Gravity.CENTER);
            int dp = Dimens.dpToPx(20.0f);
            tv.setText("控制设备要先选择类型和红外码");
            tv.setPadding(dp, dp, dp, dp);
            this.headerWrapper.addHeaderView(tv);
        }
        View footer = this.headerWrapper.getFooterView();
        if (footer == null) {
            footer = View.inflate(this.activity, LayoutIds.sh_sdk_bl_device_footer, null);
            this.headerWrapper.addFooterView(footer);
            // The wrapper is refreshed only when the footer is first added; later calls change
            // only the footer's label view.
            this.headerWrapper.notifyDataSetChanged();
        }
        SupportDeviceLabelView sd = (SupportDeviceLabelView) footer.findViewById(ViewIds.sd_lv);
        sd.setLabelText(supportList);
        sd.setSupportText("可成功控制的设备");
        AppMethodBeat.o(4785);
    }

    public void logMessage(String msg) {
        AppMethodBeat.i(4788);
        LogUtil.log("BLDeviceListFragment", msg);
        AppMethodBeat.o(4788);
    }

}
