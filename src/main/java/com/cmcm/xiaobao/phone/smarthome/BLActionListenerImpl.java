/*
 * Answers the action adapter's questions by reading the fragment's shared state: functionBeans,
 * functionTypes, functionItems and deviceInfo. A configure tap stores the row as editingPosition
 * and opens the configure screen for a result, passing the other functions and all items. Name and
 * configured checks are delegated to the fragment, while labels are built here.
 */
package com.cmcm.xiaobao.phone.smarthome;

import android.content.Intent;

import com.cmcm.xiaobao.phone.smarthome.model.BLFunctionBean;
import com.cmcm.xiaobao.phone.smarthome.model.BLFunctionType;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class BLActionListenerImpl implements BLActionAdapter.ActionAdapterListener {

    final BLActionFragment fragment;

    BLActionListenerImpl(BLActionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfigureClick(int position) {
        AppMethodBeat.i(4650);
         // Recorded before the configure screen opens; that screen's result comes back through the
         // activity under request code 11.
         fragment.editingPosition = position;
        BLFunctionBean function = fragment.functionBeans.get(position);

        Intent intent = BLConfigureActionFragment.createIntent(fragment.activity,
                fragment.getOtherFunctions(function, fragment.functionBeans),
                fragment.functionItems);

        fragment.activity.startActivityForResult(intent, 11);
        AppMethodBeat.o(4650);
    }

    @Override
    public String getNameByFunction(String function) {
        AppMethodBeat.i(4651);
        String name = fragment.getFunctionName(function);
        AppMethodBeat.o(4651);
        return name;
    }

    @Override
    public boolean isConfigured(BLFunctionBean function) {
        AppMethodBeat.i(4652);
        boolean configured = fragment.isFunctionConfigured(function);
        AppMethodBeat.o(4652);
        return configured;
    }

    @Override
    public String formatFunctionLabel(int position, String typeValue) {
        AppMethodBeat.i(4653);

        BLFunctionBean function = fragment.functionBeans.get(position);

        // Default label: an opening quote, the wake phrase, typeValue, then the device name, so
        // typeValue X and name Y give "小豹小豹，XY.
        String label = "\"小豹小豹，" + typeValue + fragment.deviceInfo.getEquip_name();

        if (fragment.functionTypes !=null && !fragment.functionTypes.isEmpty()){

            // The first type whose function equals this bean's function replaces the default with
            // its text; a bean with a null function keeps the default.
            for (BLFunctionType type: fragment.functionTypes){
                if (function.getFunction() !=null && function.getFunction().equals(type.getFunction())){
                    label = type.getText();
                    break;
                }
            }
        }

        AppMethodBeat.o(4653);
        return label;
    }
}
