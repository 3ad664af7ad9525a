/*
 * Show listener given to the device dialog opened by SecondAllDeviceItemClickListener. Its onShow
 * is empty, so the dialog appearing causes no action here.
 */
package com.cmcm.xiaobao.phone.smarthome;

import android.content.DialogInterface;

class SecondItemDialogShowListener implements DialogInterface.OnShowListener {
    final SecondAllDeviceItemClickListener owner;

    SecondItemDialogShowListener(SecondAllDeviceItemClickListener secondAllDeviceItemClickListener) {
        this.owner = secondAllDeviceItemClickListener;
    }

    @Override
    public void onShow(DialogInterface dialog) {
    }
}
