/*
 * Runs each added DownloadRequest on a fixed pool of daemon threads, streams the HTTP body into a
 * file in the request's folder, and resumes with a Range header when asked. A download goes
 * through a cancel check, connection, onStart and progress events to onFinish, or ends in onCancel
 * or onDownloadError. Every listener call goes through HandlerDelivery. start creates the executor
 * lazily and stop discards it, so add after stop builds a new pool.
 */
package com.zalrovo.download;

import com.zalrovo.HandlerDelivery;
import com.zalrovo.Headers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Downloads files on a fixed number of threads; listener events are posted to the main thread.
 */
public class DownloadQueue {

    private final int mThreadPoolSize;
    private ExecutorService mExecutor;

    public DownloadQueue(int threadPoolSize) {
        this.mThreadPoolSize = threadPoolSize;
    }

    public synchronized void start() {
        if (mExecutor == null) {
            // Daemon threads do not keep the process alive while downloads wait or run.
            mExecutor = Executors.newFixedThreadPool(mThreadPoolSize, r -> {
                Thread thread = new Thread(r, "zalrovo-download");
                thread.setDaemon(true);
                return thread;
            });
        }
    }

    public synchronized void stop() {
        // shutdownNow tries to interrupt running downloads and drops queued ones, which then get
        // no callback at all.
        if (mExecutor != null) mExecutor.shutdownNow();
        mExecutor = null;
    }

    public void add(final int what, final DownloadRequest request, final DownloadListener listener) {
        // Makes sure a pool exists, so adding after stop works.
        start();
        request.queue(true);
        mExecutor.execute(() -> download(what, request, listener));
    }

    private void download(int what, DownloadRequest request, DownloadListener listener) {
        // The request leaves the queue before the cancel check, so a request cancelled while
        // waiting gets onCancel and never starts.
        request.queue(false);
        if (request.isCanceled()) {
            post(() -> listener.onCancel(what));
            return;
        }
        request.start();
        HttpURLConnection connection = null;
        try {
            File dir = new File(request.getFileDir());
            if (!dir.exists() && !dir.mkdirs()) throw new java.io.IOException("cannot create " + dir);
            File target = new File(dir, request.getFileName());
            // With isDeleteOld an existing file is removed first, so rangeSize below becomes 0 and
            // the download starts over.
            if (target.exists() && request.isDeleteOld()) target.delete();
            // The resume offset is the size of the partial file: a 1000-byte file asks for
            // "bytes=1000-".
            long rangeSize = request.isRange() && target.exists() ? target.length() : 0;
            connection = (HttpURLConnection) new URL(request.buildUrl()).openConnection();
            connection.setRequestMethod(request.getRequestMethod().getValue());
            connection.setConnectTimeout(request.getConnectTimeout());
            connection.setReadTimeout(request.getReadTimeout());
            if (rangeSize > 0) connection.setRequestProperty("Range", "bytes=" + rangeSize + "-");
            int code = connection.getResponseCode();
            // A 416 answer to a non-zero offset is taken to mean the file is already complete, so
            // it is reported finished without reading anything.
            if (code == 416 && rangeSize > 0) {
                request.finish();
                post(() -> listener.onFinish(what, target.getAbsolutePath()));
                return;
            }
            if (code >= 400) throw new java.io.IOException("HTTP " + code);
            Headers headers = new Headers();
            headers.addAll(connection.getHeaderFields());
            // Only 206 appends; a 200 answer to a Range request truncates the file and rewrites it
            // from byte 0.
            boolean resume = code == HttpURLConnection.HTTP_PARTIAL;
            long start = resume ? rangeSize : 0;
            long length = connection.getContentLengthLong();
            // The total counts the bytes already on disk: offset 1000 and a 4000-byte 206 body
            // give 5000. An unknown length stays -1, which suppresses progress events.
            long all = resume && length >= 0 ? length + start : length;
            post(() -> listener.onStart(what, resume, start, headers, all));
            long done = start, startTime = System.currentTimeMillis();
            int lastProgress = -1;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(target, resume)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    // Cancel is checked once per buffer; the partial file stays on disk and finish
                    // is never called.
                    if (request.isCanceled()) {
                        post(() -> listener.onCancel(what));
                        return;
                    }
                    out.write(buffer, 0, n);
                    done += n;
                    if (all > 0) {
                        // Integer percent of the total; an event is posted only when the percent
                        // changes, so roughly one per percent rather than one per buffer.
                        int progress = (int) (done * 100 / all);
                        if (progress != lastProgress) {
                            lastProgress = progress;
                            // Speed is bytes of this session per second since the headers arrived:
                            // 500000 bytes in 2000 ms gives 250000. Math.max avoids dividing by
                            // zero in the first millisecond.
                            long fileCount = done, speed = (done - start) * 1000 / Math.max(1, System.currentTimeMillis() - startTime);
                            post(() -> listener.onProgress(what, progress, fileCount, speed));
                        }
                    }
                }
            }
            request.finish();
            post(() -> listener.onFinish(what, target.getAbsolutePath()));
        } catch (Exception e) {
            // Any failure, including a failed mkdirs or an HTTP status of 400 or more, reaches the
            // listener as onDownloadError instead of escaping the worker thread.
            post(() -> listener.onDownloadError(what, e));
        } finally {
            // Runs on every exit path, including the early returns for 416 and cancel.
            if (connection != null) connection.disconnect();
        }
    }

    private static void post(Runnable runnable) {
        HandlerDelivery.getInstance().post(runnable);
    }
}
