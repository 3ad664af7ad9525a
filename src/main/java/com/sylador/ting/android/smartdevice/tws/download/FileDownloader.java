package com.sylador.ting.android.smartdevice.tws.download;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the headset firmware into saveDir (named after the URL's last path part), reporting
 * start (total bytes), progress (bytes so far), success or failure. The OTA page asks for one
 * thread; the transfer runs on the caller's thread. exit() stops it between reads.
 */
public class FileDownloader {
    private final String downloadUrl;
    private final File saveFile;
    private volatile boolean exited;

    public FileDownloader(Context context, String downloadUrl, File saveDir, int threadNum) {
        this.downloadUrl = downloadUrl;
        String path = urlPath(downloadUrl);
        String name = path.substring(path.lastIndexOf('/') + 1);
        this.saveFile = new File(saveDir, name.isEmpty() ? "firmware.bin" : name);
    }

    private static String urlPath(String url) {
        int q = url.indexOf('?');
        return q < 0 ? url : url.substring(0, q);
    }

    public File getFilePath() {
        return saveFile;
    }

    public void exit() {
        exited = true;
    }

    public void download(DownloadListener listener) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(downloadUrl).openConnection();
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(20000);
        try {
            if (conn.getResponseCode() / 100 != 2) {
                listener.onDownloadFailed();
                return;
            }
            int total = conn.getContentLength();
            listener.onDownloadStart(total);
            File dir = saveFile.getParentFile();
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
            int done = 0;
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(saveFile)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    if (exited) {
                        listener.onDownloadFailed();
                        return;
                    }
                    out.write(buffer, 0, n);
                    done += n;
                    listener.onDownloadProcess(done);
                }
            }
            if (total > 0 && done != total) {
                listener.onDownloadFailed();
            } else {
                listener.onDownloadSuccess();
            }
        } finally {
            conn.disconnect();
        }
    }
}
