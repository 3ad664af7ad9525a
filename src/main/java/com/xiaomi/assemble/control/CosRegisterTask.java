/*
 * Runnable that calls a() on its COSPushManager each time it is run.
 */
package com.xiaomi.assemble.control;

class CosRegisterTask implements Runnable {

    final COSPushManager manager;

    CosRegisterTask(COSPushManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.a();
    }

}
