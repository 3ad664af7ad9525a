/*
 * Streams one component package from its URL into a uniquely named file in the app's private tmp
 * folder, calling the ProgressListener after every chunk. It returns the complete file and leaves
 * deleting it to the caller. Any failure or thread interrupt deletes the partial file and
 * rethrows. SyncExecutor stops a running download by interrupting the worker thread.
 */
package com.ximalaya.ting.android.hybridview.compmanager.sync;

import android.os.SystemClock;
import android.util.Log;

import com.ximalaya.ting.android.hybridview.HybridConfig;
import com.ximalaya.ting.android.hybridview.component.Component;
import com.ximalaya.ting.android.hybridview.utils.ComponentLogger;
import com.ximalaya.ting.android.hybridview.utils.FileUtils2;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Random;

public class ComponentDownloader {
    /**
     * Resolved once, when the class loads, from the context in HybridConfig. That context must
     * therefore be set before the first downloader is created.
     */
    private static final String tmpDir;
    private File tmpFolder;

    static {
        AppMethodBeat.i(40161);
        tmpDir = HybridConfig.getContext().getFileStreamPath("tmp").getAbsolutePath();
        AppMethodBeat.o(40161);
    }

    public ComponentDownloader() {
        AppMethodBeat.i(40154);
        ComponentLogger.init();
        this.tmpFolder = new File(tmpDir);
        AppMethodBeat.o(40154);
    }

    public File download(Component component, ProgressListener listener) throws Exception {
        AppMethodBeat.i(40158);
        // A random number from 4096 to 65535, written in hex, always has four digits (1000 to
        // ffff), so names look like "<version>.a3f2". The suffix keeps files from separate
        // attempts apart.
        String md5Name = Integer.toHexString(new Random(System.currentTimeMillis()).nextInt(61440) + 4096);
        File file = new File(this.tmpFolder, component.getVersion() + "." + md5Name);
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        InputStream is = null;
        FileOutputStream fos = null;
        boolean result = false;
        HttpURLConnection connection = null;
        try {
            String host = new URL(component.getUrl()).getHost();
            connection = (HttpURLConnection) new URL(component.getUrl()).openConnection();
            // Asking for identity encoding keeps the server from compressing the body, so the
            // saved bytes are the ones the md5 check hashes.
            connection.setRequestProperty("Accept-Encoding", "identity");
            connection.setRequestProperty("Host", host);
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            try {
                connection.getRequestProperties();
            } catch (Throwable t) {
                t.printStackTrace();
            }
            connection.connect();
            is = connection.getInputStream();
            long expectTotal = connection.getContentLength();
            // Without a Content-Length header, progress is measured against an assumed 1 MiB. For
            // larger packages the percent can therefore go past 100.
            if (expectTotal == -1) {
                expectTotal = 1048576;
            }
            fos = new FileOutputStream(file);
            byte[] buffer = new byte[4096];
            float count = 0.0f;
            long startTime = SystemClock.elapsedRealtime();
            // The interrupt flag is checked before each 4 KB read. Cancelling the future with
            // interruption ends this loop and leads to the InterruptedIOException below.
            while (!Thread.currentThread().isInterrupted()) {
                int bytesread = is.read(buffer, 0, buffer.length);
                if (bytesread == -1) {
                    break;
                }
                fos.write(buffer, 0, bytesread);
                count += (float) bytesread;
                if (listener != null) {
                    int percent = (int) ((count / ((float) expectTotal)) * 100.0f);
                    // Speed is bytes per millisecond, truncated, then multiplied by 1000. For
                    // example, 10000 bytes after 3 ms gives 3333, then 3333000. The max with 1
                    // avoids dividing by zero when the first chunk arrives in under a millisecond.
                    long speed = (long) (count / ((float) Math.max(1L, SystemClock.elapsedRealtime() - startTime))) * 1000;
                    listener.onProgress(percent, speed, expectTotal);
                }
            }
            if (Thread.currentThread().isInterrupted()) {
                InterruptedIOException exception = new InterruptedIOException();
                AppMethodBeat.o(40158);
                throw exception;
            }
            if (listener != null) {
                // A final 100 percent with speed 0 marks completion, even when the assumed total
                // made the earlier percentages fall short or overshoot.
                listener.onProgress(100, 0, expectTotal);
            }
            result = true;
            Log.d("comp_downloader", "[down] download success: " + component.getCompId() + " from " + component.getUrl());
        } catch (Exception e2) {
            Log.w("comp_downloader", "[down] fail to download: " + component.getCompId() + " from " + component.getUrl(), e2);
            AppMethodBeat.o(40158);
            // The exception is logged and rethrown so the caller's retry loop sees it; the finally
            // block still closes the streams and removes the file.
            throw e2;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e22) {
                    e22.printStackTrace();
                }
            }
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e22) {
                    e22.printStackTrace();
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
            // drop the partial file when the download did not complete
            if (!result) {
                FileUtils2.deleteFile(file);
            }
        }
        AppMethodBeat.o(40158);
        return file;
    }

    /**
     * Speed is the value computed in the read loop, and size is the expected total: the
     * Content-Length or the assumed 1 MiB.
     */
    public interface ProgressListener {
        void onProgress(int percent, long speed, long size);
    }
}
