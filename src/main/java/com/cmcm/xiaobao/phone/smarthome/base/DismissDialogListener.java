/*
 * Dialog button handler that closes the dialog it is attached to, whichever button index is
 * pressed.
 */
package com.cmcm.xiaobao.phone.smarthome.base;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final BaseSmartHomeSkill skill;

    DismissDialogListener(BaseSmartHomeSkill skill) {
        this.skill = skill;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
