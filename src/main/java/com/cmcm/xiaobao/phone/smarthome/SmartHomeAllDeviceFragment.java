/*
 * Shows the supported devices in two lists: a left list of device UI types backed by
 * DeviceTypeListAdapter, and a right list that initView only looks up. loadData requests the
 * product catalog from the SmartHome SDK and passes this fragment to AllDeviceCallback to handle
 * the reply. Taps on the left list go to AllDeviceTypeClickListener. The fragment stays registered
 * on EventBus from onCreate to onDestroy and finishes its activity when a JumpDeviceList event
 * arrives.
 */
package com.cmcm.xiaobao.phone.smarthome;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.widget.ListView;
import android.widget.ViewAnimator;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.cmcm.xiaobao.phone.smarthome.adapter.DeviceTypeListAdapter;
import com.cmcm.xiaobao.phone.smarthome.baseui.BaseFragment;
import com.cmcm.xiaobao.phone.smarthome.baseui.ContainsFragmentActivity;
import com.cmcm.xiaobao.phone.smarthome.bean.AllDeviceListBean;
import com.cmcm.xiaobao.phone.smarthome.bean.DeviceUiTypeBean;
import com.cmcm.xiaobao.phone.smarthome.event.EventTag;
import com.sdk.orion.orion.OrionClient;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SmartHomeAllDeviceFragment extends BaseFragment {

    /**
     * Both lists are created in the constructor, so they are never null when initView or a
     * callback reaches them.
     */
    ArrayList<AllDeviceListBean.DeviceTypeBean> types;
    ArrayList<DeviceUiTypeBean> deviceUiTypes;

    DeviceTypeListAdapter leftAdapter;
    ListView rightList;
    private ListView leftList;
    int selectedPosition;
    private ViewAnimator animator;

    public SmartHomeAllDeviceFragment() {
        AppMethodBeat.i(5174);
        types = new ArrayList<>();
        deviceUiTypes = new ArrayList<>();
        AppMethodBeat.o(5174);
    }

    @Keep
    public static void startDeviceList(Context context) {
        AppMethodBeat.i(5177);
        // Opens this fragment inside ContainsFragmentActivity under a fixed title. The caller's
        // context starts the activity.
        Intent intent = ContainsFragmentActivity.getStartIntent(context, SmartHomeAllDeviceFragment.class, "支持的设备");
        context.startActivity(intent);
        AppMethodBeat.o(5177);
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.orion_sdk_smart_home_all_device;
    }

    @Override
    protected void initArguments(Bundle argument) {
        AppMethodBeat.i(5180);
        super.initArguments(argument);
        AppMethodBeat.o(5180);
    }

    @Override
    protected void initView() {
        AppMethodBeat.i(5188);
        animator = (ViewAnimator) findViewById(ViewIds.animator);
        initLoadingHelper(animator);

        leftList = (ListView) findViewById(ViewIds.left_listview);
        leftAdapter = new DeviceTypeListAdapter(getActivity());
        // The adapter receives deviceUiTypes before the list is attached, so the left list
        // reflects what that list holds when it is drawn.
        leftAdapter.setDeviceTypes(deviceUiTypes);
        leftList.setAdapter(leftAdapter);

        rightList = (ListView) findViewById(ViewIds.right_listview);
        leftList.setOnItemClickListener(new AllDeviceTypeClickListener(this));
        AppMethodBeat.o(5188);
    }

    public void loadProducts() {
        AppMethodBeat.i(5199);
        // No request parameters are sent. AllDeviceCallback gets this fragment, so it can fill the
        // lists once the reply arrives.
        OrionClient.getInstance().getSmartHomeSdk("/SmartHome/productInfos", null, new AllDeviceCallback(this));
        AppMethodBeat.o(5199);
    }

    @Override
    protected void loadData() {
        AppMethodBeat.i(5197);
        loadProducts();
        AppMethodBeat.o(5197);
    }

    @Override
    public void onCreate(@Nullable Bundle saveInstance) {
        AppMethodBeat.i(5184);
        super.onCreate(saveInstance);
        // Registering here and unregistering in onDestroy keeps the subscription for the
        // fragment's whole life. EventBus register requires at least one @Subscribe method, which
        // onEvent provides.
        EventBus.getDefault().register(this);
        AppMethodBeat.o(5184);
    }


    @Override
    public void onDestroy() {
        AppMethodBeat.i(5202);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        AppMethodBeat.o(5202);
    }

    @Subscribe
    public void onEvent(EventTag.JumpDeviceList event) {
        AppMethodBeat.i(5200);
        // A JumpDeviceList event closes the whole hosting activity, not just this fragment.
        getActivity().finish();
        AppMethodBeat.o(5200);
    }

    @Override
    public void onResume() {
        AppMethodBeat.i(5198);
        super.onResume();
        AppMethodBeat.o(5198);
    }

    @Override
    protected void onHandleMessage(Message message) {
        AppMethodBeat.i(5193);
        super.onHandleMessage(message);
        // The switch has no cases, so every message is handled only by the base class.
        switch (message.what) {
            default:
                break;
        }
        AppMethodBeat.o(5193);
    }

    @Override
    protected boolean isWhiteTopBar() {
        return true;
    }
}
