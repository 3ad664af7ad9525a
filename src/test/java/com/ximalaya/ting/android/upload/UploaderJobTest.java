/*
 * Starts an UploadStandIn server, points the upload.url property at it, and submits a
 * FileUploadTask for a 1.5 MiB random file. The result goes into a one-slot queue and the bytes
 * sent into an array. A second task names a file that was never written; it must fail and add no
 * file on the server. A separate test runs UploadTask2 directly on a batch whose only item already
 * has a file URL and checks that its callback reports success.
 */
package com.ximalaya.ting.android.upload;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.ximalaya.ting.android.upload.http.UploadHttpClient;
import com.ximalaya.ting.android.upload.http.UploadResult;
import com.ximalaya.ting.android.upload.model.ToUploadObject;
import com.ximalaya.ting.android.upload.model.UploadItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Random;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import standin.upload.UploadStandIn;

/**
 * The upload service (Uploader and its block upload task). Nothing in the tree queues an upload (Uploader has no
 * method that takes one, UploadTask2 no constructor), so the test starts the service and runs the task its queue
 * would run: a token, the file in 1 MiB blocks, then the file made from the blocks' contexts on the service.
 */
@RunWith(RobolectricTestRunner.class)
public class UploaderJobTest {

    @Test
    public void fileGoesUpInBlocksAndIsMadeWhole() throws Exception {
        UploadStandIn service = new UploadStandIn();
        service.start();
        // Set before any task runs; the finally block clears it and stops the server even if an
        // assertion fails.
        System.setProperty("upload.url", service.url());
        try {
            Application app = RuntimeEnvironment.getApplication();
            // Called for its effect of creating the uploader with the application before getConfig
            // and submit use it.
            Uploader.getInstance(app);
            // 1536 KiB is one and a half 1 MiB blocks, so the upload needs one full block and one
            // half block.
            byte[] data = new byte[1536 * 1024];
            // The fixed seed gives the same bytes on every run.
            new Random(7).nextBytes(data);
            File shot = new File(app.getFilesDir(), "shot.png");
            Files.write(shot.toPath(), data);
            // Capacity one is enough because each task adds one result, and the test takes it
            // before submitting the next task.
            BlockingQueue<UploadResult> results = new ArrayBlockingQueue<>(1);
            long[] progress = {0};
            UploadItem item = new UploadItem(shot.getPath(), "pictrue", "feedback");
            Uploader.submit(new FileUploadTask(new UploadHttpClient(new OkHttpClient(), 60), Uploader.getConfig(), item,
                    (key, result, json) -> results.add(result), (key, sent, total) -> progress[0] = sent, null, "shot", service.host()));

            UploadResult result = results.poll(30, TimeUnit.SECONDS);
            // The result's message is the assertion text, so a failed run shows why it failed.
            assertTrue(String.valueOf(result == null ? null : result.message), result != null && result.isOk());
            assertEquals(1, service.files.size());
            // Progress must reach the full length, 1536 × 1024 = 1572864 bytes.
            assertEquals(data.length, progress[0]);
            long id = service.files.keySet().iterator().next();
            // The id under which the server stored the assembled file must be the upload id in the
            // task's response.
            assertEquals(id, result.getResponse().getUploadId());
            assertArrayEquals(data, service.files.get(id));

            // a file gone before its turn: the task reports the failure and the service makes nothing
            UploadItem gone = new UploadItem(new File(app.getFilesDir(), "gone.png").getPath(), "pictrue", "feedback");
            Uploader.submit(new FileUploadTask(new UploadHttpClient(new OkHttpClient(), 60), Uploader.getConfig(), gone,
                    (key, r, json) -> results.add(r), (key, sent, total) -> { }, null, "gone", service.host()));
            assertFalse(results.poll(30, TimeUnit.SECONDS).isOk());
            // The count is still one, so the failed task created nothing on the server.
            assertEquals(1, service.files.size());
        } finally {
            service.stop();
            System.clearProperty("upload.url");
        }
    }

    @Test
    public void taskHandsItsResultToItsListener() {
        UploadItem done = new UploadItem("done.png");
        // The item already carries a file URL, and the test expects the task to report success for
        // such a batch.
        done.setFileUrl("http://files/done.png");
        ToUploadObject batch = new ToUploadObject();
        batch.addUploadItem(done);
        UploadTask2 task = new UploadTask2();
        // The fields are set directly and run executes on the test thread.
        task.uploadObject = batch;
        UploadResult[] result = {null};
        task.callback = (key, r, json) -> result[0] = r;
        task.run();
        // Idling the main looper runs any callback the task posted there before the result is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(result[0].isOk());
    }
}
