package com.xiaomi.assemble.control;

/**
 * Retry callback, where each attempt calls FTOSPushManager.a() again, or b() when the failed call
 * was an unregister.
 */
class FtosRegisterTask implements Runnable {

    final FTOSPushManager manager;
    final boolean register;

    FtosRegisterTask(FTOSPushManager manager, boolean register) {
        this.manager = manager;
        this.register = register;
    }

    @Override
    public void run() {
        if (register) {
            manager.a();
        } else {
            manager.b();
        }
    }

}
