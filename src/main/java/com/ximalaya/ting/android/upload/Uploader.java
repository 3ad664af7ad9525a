/*
 * A process-wide upload coordinator, created through getInstance. Its constructor starts a
 * dispatch thread that takes UploadTask2 instances from taskQueue and submits them to a
 * single-thread executor, so queued tasks run one at a time in queue order. submit sends other
 * runnables to that same executor. onUploadFailed resets the model's uploaded size and then
 * notifies each registered error listener.
 */
package com.ximalaya.ting.android.upload;

import android.content.Context;

import com.ximalaya.ting.android.upload.storage.UploadConfig;
import com.ximalaya.ting.android.upload.listener.TokenRetrier;
import com.ximalaya.ting.android.upload.listener.UploadErrorListener;
import com.ximalaya.ting.android.upload.listener.UploadProgressListener;
import com.ximalaya.ting.android.upload.model.IToUploadObject;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import com.ximalaya.ting.android.xmutil.Logger;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;

public class Uploader implements UploadErrorListener {


    private static volatile Uploader instance;
    /**
     * The application context, set on the first getInstance. getConfig passes it back to
     * getInstance, so getInstance must have run first.
     */
    public static Context appContext;

    /**
     * Copy-on-write, so the loop in onUploadFailed iterates over a snapshot.
     */
    private CopyOnWriteArrayList<UploadErrorListener> listeners;

    /**
     * Keeps the dispatch loop going; the loop checks it before each take.
     */
    private boolean running = true;

    private UploadProgressListener progressListener = new ProgressListenerAdapter(this);

    private IUpCancellationSignal cancelSignal = new NoCancelSignal(this);

    private LinkedBlockingQueue<UploadTask2> taskQueue;

    private TokenRetrier waitListener = new SessionWaiter(this);

    private TaskDispatchThread dispatchThread;

    /**
     * A single worker thread shared by queued tasks and submit, so no two of them run at the same
     * time.
     */
    private final ExecutorService executor;

    private UploadConfig uploadConfig;


    private Uploader(Context context) {
        AppMethodBeat.i(80057);
        // Only the application context is kept, so the context passed in, such as an activity, is
        // not retained.
        appContext = context.getApplicationContext();
        uploadConfig = new UploadConfig.Builder().build();
        executor = Executors.newSingleThreadExecutor();
        taskQueue = new LinkedBlockingQueue<>();
        dispatchThread = new TaskDispatchThread();
        dispatchThread.setName("object_upload_thread");
        dispatchThread.start();
        AppMethodBeat.o(80057);
    }


    /**
     * Double-checked locking on the volatile instance: the first caller's context builds the
     * single instance, and later contexts are ignored.
     */
    public static Uploader getInstance(Context context) {
        AppMethodBeat.i(80018);
        if (instance == null) {
            synchronized (Uploader.class) {
                if (instance == null) {
                    instance = new Uploader(context);
                }
            }
        }
        AppMethodBeat.o(80018);
        return instance;
    }


    @Override
    public void onUploadFailed(IToUploadObject uploadModel, int errorType, String errorMsg) {
        AppMethodBeat.i(80036);
        // The uploaded size is reset even when no listener is registered.
        if (uploadModel != null) {
            uploadModel.resetHadUploadedSize();
        }
        if (listeners == null || listeners.size() == 0) {
            AppMethodBeat.o(80036);
            return;
        }
        for (UploadErrorListener listener : listeners) {
            listener.onUploadFailed(uploadModel, errorType, errorMsg);
        }
        AppMethodBeat.o(80036);
    }

    public static UploadConfig getConfig() {
        AppMethodBeat.i(80052);
        UploadConfig uploadConfig = getInstance(appContext).uploadConfig;
        AppMethodBeat.o(80052);
        return uploadConfig;
    }




    /**
     * Does nothing before the instance exists.
     */
    static void submit(Runnable runnable) {
        AppMethodBeat.i(80089);
        Logger.e("cf_test", "___submitRunnable___");
        if (instance != null && instance.executor != null) {
            instance.executor.execute(runnable);
        }
        AppMethodBeat.o(80089);
    }

    /**
     * Takes queued upload tasks and hands them to the executor.
     */
    private class TaskDispatchThread extends Thread {

        @Override
        public void run() {
            AppMethodBeat.i(80005);
            super.run();
            // take blocks until a task arrives. An interrupt is printed and the loop waits again
            // while running is true.
            while (running) {
                try {
                    UploadTask2 task = taskQueue.take();
                    executor.submit(task);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            AppMethodBeat.o(80005);
        }
    }
}
