package com.xiaomi.assemble.control;

/**
 * Retry callback, where each attempt calls FTOSPushManager.a() again.
 */
class FtosRegisterTask implements Runnable {

    final FTOSPushManager manager;

    FtosRegisterTask(FTOSPushManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.a();
    }

}
