/*
 * Makes one retry attempt for a COSPushManager.RetryController: it sleeps the delay for the
 * current attempt count, then runs the callback.
 */
package com.xiaomi.assemble.control;

import android.util.Log;

class CosRetryTask implements Runnable {
    final COSPushManager.RetryController retryController;

    CosRetryTask(COSPushManager.RetryController retryController) {
        this.retryController = retryController;
    }

    @Override
    public void run() {
        Log.i("ASSEMBLE_PUSH-cpm", "第" + retryController.retryCount + "次\u3000register");
        // Once the count reaches maxRetries or stopped is set, the run only logs.
        if (retryController.retryCount < retryController.maxRetries && !retryController.stopped) {
            try {
                Thread.sleep(retryController.retryDelays[retryController.retryCount]);
            } catch (InterruptedException e) {
            }
            if (retryController.callback != null && !retryController.stopped) {
                retryController.callback.run();
                // The count rises only after the callback has run, so a stop during the sleep does
                // not use up an attempt.
                retryController.retryCount++;
            }
        } else {
            Log.i("ASSEMBLE_PUSH-cpm", "重试未能成功，但已达到最大重试次数.");
        }
    }
}
