/*
 * A Runnable that a CountingSink posts. When it runs, it reports that sink's current byte count
 * and the body's total length to the listener.
 */
package com.ximalaya.ting.httpclient.internal;

class ProgressNotifier implements Runnable {

    final ProgressRequestBody.CountingSink countingSink;

    ProgressNotifier(ProgressRequestBody.CountingSink countingSink) {
        this.countingSink = countingSink;
    }

    @Override
    public void run() {
        countingSink.requestBody.listener.onProgress(countingSink.bytesWritten,
                countingSink.requestBody.contentLength());
    }
}
