/*
 * Wraps an OkHttp RequestBody so that each chunk the inner body writes passes through
 * CountingSink. CountingSink checks the cancel signal before the chunk and reports the running
 * byte count after it. Content type and length come straight from the wrapped body.
 */
package com.ximalaya.ting.android.upload.http;

import com.ximalaya.ting.android.upload.IUpCancellationSignal;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/** Wraps a body: reports bytes written and stops the write when the signal says cancelled. */
class ProgressRequestBody extends RequestBody {
    private final RequestBody body;
    private final ProgressCallback progress;
    /**
     * Reported as given and not tied to contentLength, so progress can be measured against the
     * whole file while this body carries only one block.
     */
    private final long totalSize;
    private final IUpCancellationSignal cancelSignal;

    ProgressRequestBody(RequestBody body, ProgressCallback progress, long totalSize, IUpCancellationSignal cancelSignal) {
        this.body = body;
        this.progress = progress;
        this.totalSize = totalSize;
        this.cancelSignal = cancelSignal;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return body.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // The wrapped body writes into a buffer placed over CountingSink. Without the flush, bytes
        // still held in that buffer would be neither sent nor reported before writeTo returns.
        BufferedSink counting = Okio.buffer(new CountingSink(sink));
        body.writeTo(counting);
        counting.flush();
    }

    private final class CountingSink extends ForwardingSink {
        private long written;

        CountingSink(Sink delegate) {
            super(delegate);
        }

        @Override
        public void write(Buffer source, long byteCount) throws IOException {
            // Cancel is checked only between chunks, so a chunk that passes this point is sent in
            // full. The message CANCELLED lets UploadResult.isAborted recognise the failure.
            if (cancelSignal != null && cancelSignal.isCancelled()) {
                throw new IOException(UploadResult.CANCELLED);
            }
            super.write(source, byteCount);
            // Only bytes already handed to the delegate are counted; two writes of 8192 and 100
            // bytes report 8192 and then 8292.
            written += byteCount;
            if (progress != null) {
                progress.onProgress(written, totalSize);
            }
        }
    }
}
