/*
 * Reads an OkHttp response body as a string and throws an IOException carrying the status code for
 * any non-success answer; try-with-resources closes the response on both paths.
 */
package evtaria;

import java.io.IOException;

import okhttp3.Response;
import okhttp3.ResponseBody;

/** Reads an HTTP response's body as text, closing the response. */
public class ResponseReader {
    private final Response response;

    public ResponseReader(Response response) {
        this.response = response;
    }

    public String readString() throws IOException {
        try (Response r = response) {
            ResponseBody body = r.body();
            if (!r.isSuccessful()) {
                throw new IOException("HTTP " + r.code());
            }
            return body == null ? "" : body.string();
        }
    }
}
