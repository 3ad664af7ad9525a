/*
 * Reacts to choices made in the device type list of SmartHomeDeviceTypeListFragment. A type click
 * copies the type's id and name into the fragment's dataBean, also uses the name as the new
 * rename, and then asks the fragment to save. The more entry opens the feedback page and closes
 * the current activity.
 */
package com.cmcm.xiaobao.phone.smarthome;

import com.cmcm.xiaobao.phone.smarthome.baseui.ContainsFragmentActivity;
import com.cmcm.xiaobao.phone.smarthome.model.SmartDeviceType;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class DeviceTypeClickListener implements SmartDeviceTypeAdapter.OnTypeSelectListener {
    final SmartHomeDeviceTypeListFragment fragment;

    DeviceTypeClickListener(SmartHomeDeviceTypeListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTypeClicked(SmartDeviceType type) {
        AppMethodBeat.i(5851);
        fragment.dataBean.setSh_equip_type_id(type.getType_id());
        fragment.dataBean.setEquip_type_name(type.getType_name());
        // The rename is reset to the type name, so any earlier custom name is replaced by the
        // chosen category's name.
        fragment.dataBean.setEquip_rename(type.getType_name());
        // Called after the three setters, so the bean already holds the new type when the save
        // starts.
        fragment.saveEquipType();
        AppMethodBeat.o(5851);
    }

    @Override
    public void onMoreClicked() {
        AppMethodBeat.i(5849);
        fragment.activity.startActivity(ContainsFragmentActivity.getStartIntent(
                fragment.activity, SmartHomeFeedbackFragment.class, "问题反馈"
        ));
        fragment.activity.finish();
        AppMethodBeat.o(5849);
    }
}
