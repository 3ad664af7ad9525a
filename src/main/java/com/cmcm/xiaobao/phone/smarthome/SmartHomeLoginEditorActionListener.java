/*
 * Consumes every editor action it is attached to by returning true, doing nothing else; the
 * fragment reference is only stored.
 */
package com.cmcm.xiaobao.phone.smarthome;

import android.view.KeyEvent;
import android.widget.TextView;

class SmartHomeLoginEditorActionListener implements TextView.OnEditorActionListener{

    final SmartHomeLoginFragment fragment;

    SmartHomeLoginEditorActionListener(SmartHomeLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return true;
    }
}
