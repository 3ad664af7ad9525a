/*
 * Checks that a ProgressRequestBody can be written twice, and that the second write sends the
 * whole content to the new sink instead of the first one.
 */
package com.ximalaya.ting.httpclient.internal;

import static org.junit.Assert.assertEquals;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProgressRequestBodyTest {

    @Test
    public void secondWriteReachesTheNewSink() {
        ProgressRequestBody body = new ProgressRequestBody(
                RequestBody.create(MediaType.parse("text/plain"), "hello"), null, null);
        // The first sink is thrown away; only the second buffer must hold "hello".
        body.writeTo(new Buffer());
        Buffer second = new Buffer();
        body.writeTo(second);
        assertEquals("hello", second.readUtf8());
    }
}
