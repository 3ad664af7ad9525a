/*
 * Wraps an OkHttp request body to report upload progress. writeTo wraps the given sink in a
 * CountingSink, whose writes add to a running byte count. Each write posts a ProgressNotifier
 * through DispatcherProvider's dispatcher, after removing the task posted by that sink's previous
 * write. Notifications therefore run on the dispatcher, not the writing thread.
 */
package com.ximalaya.ting.httpclient.internal;

import com.ximalaya.ting.httpclient.DispatchTask;
import com.ximalaya.ting.httpclient.DispatcherProvider;
import com.ximalaya.ting.httpclient.ProgressListener;
import com.ximalaya.ting.httpclient.Request2;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

public class ProgressRequestBody extends RequestBody {

    private final RequestBody delegate;
    private final Request2 request;
    final ProgressListener listener;

    public ProgressRequestBody(RequestBody delegate, Request2 request, ProgressListener listener) {
        this.delegate = delegate;
        this.request = request;
        this.listener = listener;
    }

    @Override
    public long contentLength() {
        try {
            return delegate.contentLength();
        } catch (IOException e) {
            e.printStackTrace();
            // Returns -1 when the delegate cannot give a length. OkHttp treats -1 as an unknown
            // length, and the listener receives the same value as its total.
            return -1;
        }
    }

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public void writeTo(BufferedSink sink) {
        try {
            // Each call wraps the sink it is given, so a body written again (retry, redirect)
            // reaches the new sink and counts from zero.
            BufferedSink bufferedSink = Okio.buffer(new CountingSink(sink));

            delegate.writeTo(bufferedSink);
            // Flushing pushes the last buffered bytes through CountingSink, so its final count
            // reaches the full body size.
            bufferedSink.flush();
        } catch (Exception ignore) {
        }
    }

    final class CountingSink extends ForwardingSink {
        final ProgressRequestBody requestBody = ProgressRequestBody.this;
        long bytesWritten;
        private DispatchTask progressTask;

        public CountingSink(Sink delegate) {
            super(delegate);
        }

        @Override
        public void write(Buffer source, long byteCount) throws IOException {
            super.write(source, byteCount);

            bytesWritten += byteCount;
            if (listener != null) {
                // Before a new task is posted, the task from the previous write is handed to
                // removeTask.
                if (progressTask != null) {
                    DispatcherProvider.get().removeTask(progressTask);
                }
                progressTask = new DispatchTask(request, new ProgressNotifier(this));
                DispatcherProvider.get().post(progressTask);
            }
        }
    }
}
