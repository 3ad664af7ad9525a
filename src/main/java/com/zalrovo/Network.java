/*
 * Abstracts one response exchange: status code, response headers, an output stream for the request
 * body and an input stream for the reply, released on close.
 */
package com.zalrovo;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;

public interface Network extends Closeable {

    int getResponseCode() throws IOException;

    InputStream getServerStream(int responseCode, Headers responseHeaders) throws IOException;

    OutputStream getOutputStream() throws IOException;

    Map<String, List<String>> getResponseHeaders();

}
