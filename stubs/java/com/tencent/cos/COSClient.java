// Stand-in for the Tencent COS v4 SDK client. The cloud bucket is not reached: an upload copies the
// file into a local store (system property cos.store.dir, default <tmp>/cos-standin) under
// <appId>/<bucket>/<cosPath>, on a worker thread, and reports to the request's listener.
package com.tencent.cos;

import android.content.Context;

import com.tencent.cos.model.PutObjectRequest;
import com.tencent.cos.model.PutObjectResult;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class COSClient {
    private final String appId;

    /**
     * context, config and persistenceId are ignored; the SDK takes its region from the config's
     * end point.
     */
    public COSClient(Context context, String appId, COSConfig config, String persistenceId) {
        this.appId = appId;
    }

    public static File storeDir() {
        return new File(System.getProperty("cos.store.dir", new File(System.getProperty("java.io.tmpdir"), "cos-standin").getPath()));
    }

    public void putObjectAsyn(final PutObjectRequest request) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                PutObjectResult result = new PutObjectResult();
                File src = new File(String.valueOf(request.getSrcPath()));
                if (request.getSign() == null || request.getSign().isEmpty()) {
                    result.code = -96;
                    result.msg = "sign is empty";
                } else if (!src.isFile()) {
                    result.code = -1;
                    result.msg = "file not found: " + src;
                } else {
                    try {
                        File dst = new File(new File(new File(storeDir(), appId), request.getBucket()), request.getCosPath());
                        dst.getParentFile().mkdirs();
                        Files.copy(src.toPath(), dst.toPath(), StandardCopyOption.REPLACE_EXISTING);
                        result.code = 0;
                        result.msg = "SUCCESS";
                        result.access_url = dst.toURI().toString();
                        // Progress is reported once, at full size, after the copy, not as bytes go
                        // as in the SDK.
                        request.getListener().onProgress(request, src.length(), src.length());
                        request.getListener().onSuccess(request, result);
                        return;
                    } catch (Exception e) {
                        result.code = -2;
                        result.msg = String.valueOf(e.getMessage());
                    }
                }
                request.getListener().onFailed(request, result);
            }
        }, "cos-upload").start();
    }
}
