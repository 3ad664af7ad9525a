/*
 * Callback interface that hands a list of File objects to its implementer.
 */
package com.ximalaya.ting.android.xmlogmanager.uploadlog;

import java.io.File;
import java.util.List;

public interface FileListCallback {
    void onFilesReady(List<File> files);
}
