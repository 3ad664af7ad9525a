package com.zalrovo.download;

import com.zalrovo.BasicRequest;
import com.zalrovo.RequestMethod;

/**
 * A file download: the folder and file name to save to, whether a partial file may be resumed
 * and whether an existing file is replaced.
 */
public class DownloadRequest extends BasicRequest<DownloadRequest> {

    private final String mFileDir;
    private final String mFileName;
    private final boolean isRange;
    private final boolean isDeleteOld;

    public DownloadRequest(String url, RequestMethod requestMethod, String fileFolder, String filename,
                           boolean isRange, boolean isDeleteOld) {
        super(url, requestMethod);
        this.mFileDir = fileFolder;
        this.mFileName = filename;
        this.isRange = isRange;
        this.isDeleteOld = isDeleteOld;
    }

    public String getFileDir() {
        return mFileDir;
    }

    public String getFileName() {
        return mFileName;
    }

    public boolean isRange() {
        return isRange;
    }

    public boolean isDeleteOld() {
        return isDeleteOld;
    }
}
