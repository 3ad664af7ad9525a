/*
 * Dialog click listener whose onClick ignores both the dialog and the button index.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.util;

import android.content.DialogInterface;

class NoOpClickListener implements DialogInterface.OnClickListener {
    NoOpClickListener() {
    }

    public void onClick(DialogInterface dialog, int which) {
    }
}
