package com.ximalaya.ting.android.xdeviceframework.service;

/** Tells the status callbacks on the main thread that a task has started downloading. */
final class UpdateRunnable implements Runnable {
    final DownloadService service;
    final DownloadService.DownloadTask2 task;

    UpdateRunnable(DownloadService service, DownloadService.DownloadTask2 task) {
        this.service = service;
        this.task = task;
    }

    @Override
    public void run() {
        service.handleStart(task.url);
    }
}
