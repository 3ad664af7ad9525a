/*
 * Posted by HmsPushManager.scheduleRetry; each run starts a fresh HmsTokenThread token request.
 */
package com.xiaomi.assemble.control;

class HmsRetryTask implements Runnable {

    final HmsPushManager manager;

    HmsRetryTask(HmsPushManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.requestToken();
    }

}
