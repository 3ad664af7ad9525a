/*
 * Lets the user pick a type for one device and saves the choice. It is started with a
 * SmartHomeDataBean under the "extra_device_info" key and lays out a four-column grid. It requests
 * the full type list from /SmartHome/getEquipTypeList, with the reply going to
 * DeviceTypeListCallback, and grid clicks go to DeviceTypeClickListener. saveEquipType sends the
 * bean's ids to /SmartHome/editEquipType, and SaveDeviceTypeCallback receives the reply.
 */
package com.cmcm.xiaobao.phone.smarthome;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cmcm.xiaobao.phone.smarthome.baseui.BaseFragment;
import com.cmcm.xiaobao.phone.smarthome.baseui.ContainsFragmentActivity;
import com.cmcm.xiaobao.phone.smarthome.model.SmartHomeTypeBean;
import com.sdk.orion.orion.OrionClient;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class SmartHomeDeviceTypeListFragment extends BaseFragment {
    RecyclerView recyclerView;
    SmartHomeDataBean dataBean; // 一个列表中的条目数据
    SmartDeviceTypeAdapter adapter;

    public final static void startDeviceList(Context context, SmartHomeDataBean bean) {
        AppMethodBeat.i(5887);

        Intent i = ContainsFragmentActivity.getStartIntent(context, SmartHomeDeviceTypeListFragment.class,
                "设备类型");
        // The key must match the one initArguments reads, and the bean is read back through
        // getSerializable.
        i.putExtra("extra_device_info", bean);
        context.startActivity(i);

        AppMethodBeat.o(5887);
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.sh_sdk_device_type_list_fragment;
    }

    @Override
    protected void initArguments(final Bundle bundle) {
        AppMethodBeat.i(5884);

        super.initArguments(bundle);
        dataBean = (SmartHomeDataBean) bundle.getSerializable("extra_device_info");
        // finish() only schedules the activity to close, so this method still returns and later
        // steps such as loadData may run while dataBean is null.
        if (dataBean == null) activity.finish();

        AppMethodBeat.o(5884);
    }

    @Override
    protected void initView() {
        AppMethodBeat.i(5896);

        recyclerView = findViewById(ViewIds.rv);
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 4));
        adapter = new SmartDeviceTypeAdapter();
        // The listener is given this fragment, so a click can reach methods such as saveEquipType.
        adapter.setListener(new DeviceTypeClickListener(this));

        initLoadingHelper(ViewIds.rv);

        AppMethodBeat.o(5896);
    }

    @Override
    protected void loadData() {
        AppMethodBeat.i(5897);

        // No request entity is sent; the request takes no filter and asks for the whole type list.
        OrionClient.getInstance().getSmartHomeSdk("/SmartHome/getEquipTypeList", null, new DeviceTypeListCallback(this));

        AppMethodBeat.o(5897);
    }

    /**
     * Calls the base class's clickRightBtn first and then builds the request from the type id the
     * bean holds at that moment, so the chosen type must already be written into dataBean; the
     * platform id is sent through String.valueOf, so an int 7 goes as "7".
     */
    public void saveEquipType() {
        AppMethodBeat.i(5899);

        super.clickRightBtn();
        SmartHomeTypeBean entity = new SmartHomeTypeBean(dataBean.getEquip_id(), dataBean.getSh_equip_type_id(),
                String.valueOf(dataBean.getPlatform_id()), dataBean.getSkill_platform_id());
        OrionClient.getInstance().getSmartHomeSdk("/SmartHome/editEquipType", entity, new SaveDeviceTypeCallback(this));

        AppMethodBeat.o(5899);
    }
}
