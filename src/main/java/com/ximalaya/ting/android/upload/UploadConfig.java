/*
 * Bundles the options for one upload in final fields, filling each missing option with a default
 * at construction: filtered custom parameters, an octet-stream MIME type, a logging progress
 * listener, a signal that never cancels, and a TokenWaiter. FileUploadTask reads cancelSignal and
 * tokenWaiter from it and falls back to createDefault when given no config. The default helpers
 * receive this instance while it is still being built.
 */
package com.ximalaya.ting.android.upload;

import com.ximalaya.ting.android.upload.listener.TokenRetrier;
import com.ximalaya.ting.android.upload.listener.UploadProgressListener;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.HashMap;
import java.util.Map;

public final class UploadConfig {

    public final String mimeType;

    public final UploadProgressListener progressListener;

    public final IUpCancellationSignal cancelSignal;

    public final TokenRetrier tokenWaiter;

    public final Map<String, String> params;

    public final boolean chunkMode;

    /**
     * Delegates with a null retrier, so the default TokenWaiter is used.
     */
    public UploadConfig(Map<String, String> params, String mimeType, boolean chunkMode, UploadProgressListener progressListener, IUpCancellationSignal cancelSignal) {
        this(params, mimeType, chunkMode, progressListener, cancelSignal, (TokenRetrier) null);
    }

    // Keeps only the non-empty custom parameters whose keys start with "x:"
    private static Map<String, String> filterParams(Map<String, String> map) {
        AppMethodBeat.i(80645);
        // A null map yields an empty map, and matches are copied into this new map rather than
        // kept in the caller's.
        Map<String, String> result = new HashMap<>();
        if (map == null) {
            AppMethodBeat.o(80645);
            return result;
        }
        for (Map.Entry<String, String> entry : map.entrySet()) {
            // For example {"x:foo"="1", "bar"="2", "x:e"=""} keeps only "x:foo"="1".
            if (entry.getKey().startsWith("x:") && entry.getValue() != null && !entry.getValue().equals("")) {
                result.put(entry.getKey(), entry.getValue());
            }
        }
        AppMethodBeat.o(80645);
        return result;
    }

    public UploadConfig(Map<String, String> params, String mimeType, boolean chunkMode, UploadProgressListener progressListener, IUpCancellationSignal cancelSignal, TokenRetrier tokenWaiter) {
        AppMethodBeat.i(80641);
        this.params = filterParams(params);
        this.mimeType = resolveMimeType(mimeType);
        this.chunkMode = chunkMode;
        if (progressListener == null) {
            progressListener = new UploadProgressLogger(this);
        }
        this.progressListener = progressListener;
        if (cancelSignal == null) {
            cancelSignal = new NeverCancelledSignal(this);
        }
        this.cancelSignal = cancelSignal;
        if (tokenWaiter == null) {
            tokenWaiter = new TokenWaiter(this);
        }
        this.tokenWaiter = tokenWaiter;
        AppMethodBeat.o(80641);
    }

    public static UploadConfig createDefault() {
        AppMethodBeat.i(80646);
        // Every option is null or false, so each falls back to its default and chunkMode is false.
        UploadConfig config = new UploadConfig((Map<String, String>) null, (String) null, false, (UploadProgressListener) null, (IUpCancellationSignal) null);
        AppMethodBeat.o(80646);
        return config;
    }

    private static String resolveMimeType(String mimeType) {
        AppMethodBeat.i(80649);
        // Both null and an empty string fall back to application/octet-stream.
        if (mimeType == null || mimeType.equals("")) {
            AppMethodBeat.o(80649);
            return "application/octet-stream";
        }
        AppMethodBeat.o(80649);
        return mimeType;
    }
}
