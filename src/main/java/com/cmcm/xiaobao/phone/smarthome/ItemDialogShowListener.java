/*
 * Show listener passed to the device dialog opened from AllDeviceItemClickListener. Its onShow has
 * no body, so showing the dialog triggers nothing here.
 */
package com.cmcm.xiaobao.phone.smarthome;

import android.content.DialogInterface;

class ItemDialogShowListener implements DialogInterface.OnShowListener {
    final AllDeviceItemClickListener owner;

    ItemDialogShowListener(AllDeviceItemClickListener allDeviceItemClickListener) {
        this.owner = allDeviceItemClickListener;
    }

    @Override
    public void onShow(DialogInterface dialog) {
    }
}
