package com.aldazo.evtaria.speakerclient.ui.codeScanner.ui;

import android.widget.RadioGroup;

import com.aldazo.evtaria.speakerclient.R;

/**
 * Picks the code type of the barcode page from its radio buttons: 17 QR code, 18 Code 128.
 */
class CheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
    final BarcodeActivity activity;

    CheckedChangeListener(BarcodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        activity.formatId = checkedId == R.id.rb_code_128 ? 18 : 17;
    }
}
