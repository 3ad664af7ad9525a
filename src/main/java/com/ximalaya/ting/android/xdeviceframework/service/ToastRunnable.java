package com.ximalaya.ting.android.xdeviceframework.service;

import android.widget.Toast;

/** Shows a download message as a short toast (posted to the main thread). */
final class ToastRunnable implements Runnable {
    final DownloadService service;
    final String msg;

    ToastRunnable(DownloadService service, String msg) {
        this.service = service;
        this.msg = msg;
    }

    @Override
    public void run() {
        Toast.makeText(service, msg, Toast.LENGTH_SHORT).show();
    }
}
