/*
 * Copies an input stream into an output stream as an HttpRequest.a_2 operation. The constructor
 * passes the closeable target and the close-exception flag to the superclass. b runs copyStream,
 * which reads until end of stream and returns the request.
 */
package com.aldazo.evtaria.speakerclient.utils;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

class StreamCopier extends HttpRequest.a_2 {


    final HttpRequest request;

    final InputStream input;

    final OutputStream output;

    StreamCopier(final HttpRequest request, final Closeable target,
                 final boolean ignoreCloseExceptions, final InputStream input,
                 final OutputStream output) {
        super(target, ignoreCloseExceptions);

        this.request = request;
        this.input = input;
        this.output = output;
    }

    @Override
    public Object b() throws HttpRequest.HttpRequestException, IOException {
        AppMethodBeat.i(126634);
        Object result = copyStream();
        AppMethodBeat.o(126634);
        return result;
    }

    public HttpRequest copyStream() throws IOException {
        AppMethodBeat.i(126632);
        // The buffer length comes from the request's i field.
        byte[] buffer = new byte[request.i];
        int n;
        // read returns -1 only at end of stream. Each write uses exactly n bytes, so a short read
        // never writes leftover buffer contents.
        while ((n = input.read(buffer)) != -1) {
            output.write(buffer, 0, n);
        }
        // Returns the same request object; copyStream itself closes neither stream.
        HttpRequest httpRequest = request;
        AppMethodBeat.o(126632);
        return httpRequest;
    }
}
