/*
 * Runnable that shows the activity's barcodeBitmap in barcodeImage; because it updates a view it
 * has to run on the UI thread, and it reads the bitmap when it runs, not when it is built.
 */
package com.aldazo.evtaria.speakerclient.ui.codeScanner.ui;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * 更新图片的任务
 */
class BitmapUpdateTask implements Runnable {

    final BarcodeActivity activity;

    BitmapUpdateTask(BarcodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AppMethodBeat.i(78879);
        activity.barcodeImage.setImageBitmap(activity.barcodeBitmap);
        AppMethodBeat.o(78879);
    }
}
