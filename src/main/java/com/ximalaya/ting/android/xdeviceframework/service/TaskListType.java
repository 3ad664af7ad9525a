package com.ximalaya.ting.android.xdeviceframework.service;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/** Gson type of the stored download-task list (DownloadService's history). */
final class TaskListType extends TypeToken<List<DownloadService.DownloadTask2>> {
    final DownloadService service;

    TaskListType(DownloadService service) {
        this.service = service;
    }
}
