/*
 * Holds one process-wide set of attribution values and turns them into URL query fragments. update
 * sets seven of the fields together. buildQueryString joins the non-empty ones into key:value
 * pairs. buildResourceQuery, buildContentQuery and buildPlayResourceQuery wrap values in
 * URL-encoded x_xmly_ parameters and return null when there is nothing to send.
 */
package com.aldazo.evtaria.xmlogin.session;

import android.text.TextUtils;
import android.util.SparseArray;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class TrackingParams {
    private Map<String, String> paramMap;
    private String resourceSuffix;
    private volatile SparseArray<String> sparseParams;
    private volatile String categoryId;
    /**
     * isQueryUpToDate compares this against a freshly built query string to decide whether
     * buildContentQuery may send anything.
     */
    private volatile String expectedQuery;
    private volatile String item;
    private volatile String medium;
    private volatile String playResource;
    private volatile String playSource;
    private volatile String recSrc;
    private volatile String recTrack;
    private volatile String source;
    private volatile String term;
    private volatile String traceId;

    /**
     * Holder-class idiom: the JVM initializes SingletonHolder on first access, so the instance is
     * created lazily and only once, with no explicit locking.
     */
    public static TrackingParams getInstance() {
        AppMethodBeat.i(34475);
        TrackingParams trackingParams = SingletonHolder.instance;
        AppMethodBeat.o(34475);
        return trackingParams;
    }

    /**
     * Appends the current epoch milliseconds to traceId with no separator; for example, traceId
     * "abc" at 1000 ms gives "abc1000". An empty or null traceId gives "" rather than null.
     */
    public String buildRequestId() {
        String requestId;
        AppMethodBeat.i(34539);
        if (TextUtils.isEmpty(this.traceId)) {
            requestId = "";
        } else {
            requestId = "" + this.traceId + "" + System.currentTimeMillis();
        }
        AppMethodBeat.o(34539);
        return requestId;
    }

    public String buildContentQuery() {
        AppMethodBeat.i(34549);
        // Returns null when the attribution values no longer match expectedQuery, or when there is
        // no trace id. buildRequestId runs again on the next line, so the encoded value carries
        // that second call's timestamp.
        if (!isQueryUpToDate() || TextUtils.isEmpty(buildRequestId())) {
            AppMethodBeat.o(34549);
            return null;
        }
        String query = "x_xmly_content=" + URLEncoder.encode(buildRequestId());
        AppMethodBeat.o(34549);
        return query;
    }

    public String buildQueryString() {
        AppMethodBeat.i(34530);
        // Each part is added only when its field is non-empty, and parts are joined by "&". For
        // example, source "app" and term "x" give "xm_source:app&xm_term:x". If source is empty
        // the result starts with "&", and with every field empty it is "".
        String sourceQuery = (((("" + (TextUtils.isEmpty(this.source) ? "" : "xm_source:" + this.source)) + (TextUtils.isEmpty(this.medium) ? "" : "&xm_medium:" + this.medium)) + (TextUtils.isEmpty(this.item) ? "" : "&xm_item:" + this.item)) + (TextUtils.isEmpty(this.term) ? "" : "&xm_term:" + this.term)) + (TextUtils.isEmpty(this.categoryId) ? "" : "&xm_categoryId:" + this.categoryId);
        StringBuilder recTrackBuilder = new StringBuilder();
        recTrackBuilder.append(sourceQuery);
        // rec_track and then rec_src are added last, in that order, under the same rule of
        // skipping empty fields.
        recTrackBuilder.append(TextUtils.isEmpty(this.recTrack) ? "" : "&rec_track:" + this.recTrack);
        String withRecTrack = recTrackBuilder.toString();
        StringBuilder recSrcBuilder = new StringBuilder();
        recSrcBuilder.append(withRecTrack);
        recSrcBuilder.append(TextUtils.isEmpty(this.recSrc) ? "" : "&rec_src:" + this.recSrc);
        String query = recSrcBuilder.toString();
        AppMethodBeat.o(34530);
        return query;
    }

    public String getRecSrc() {
        return this.recSrc;
    }

    public String getCategoryId() {
        return this.categoryId;
    }

    public String getItem() {
        return this.item;
    }

    public String getMedium() {
        return this.medium;
    }

    public String buildPlayResourceQuery() {
        AppMethodBeat.i(34551);
        // With no play resource, the method returns null rather than an empty parameter.
        if (TextUtils.isEmpty(this.playResource)) {
            AppMethodBeat.o(34551);
            return null;
        }
        try {
            String query = "x_xmly_play_resource=" + URLEncoder.encode(this.playResource);
            AppMethodBeat.o(34551);
            return query;
        } catch (Exception e) {
            e.printStackTrace();
            AppMethodBeat.o(34551);
            return null;
        }
    }

    public String getRecTrack() {
        return this.recTrack;
    }

    public String buildResourceQuery() {
        AppMethodBeat.i(34546);
        // When every attribution field is empty there is no resource parameter at all. Otherwise
        // the query string is built a second time for encoding.
        if (TextUtils.isEmpty(buildQueryString())) {
            AppMethodBeat.o(34546);
            return null;
        }
        String query = null;
        try {
            query = "x_xmly_resource=" + URLEncoder.encode(buildQueryString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The suffix, when set, is encoded and added straight after the encoded query with no
        // separator.
        if (!TextUtils.isEmpty(this.resourceSuffix)) {
            try {
                query = query + "" + URLEncoder.encode(this.resourceSuffix);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        try {
            // The result always ends with the encoded current milliseconds and a semicolon. For
            // example, source "a" at 1000 ms with no suffix gives
            // "x_xmly_resource=xm_source%3Aa1000;".
            query = query + "" + URLEncoder.encode(System.currentTimeMillis() + "") + ";";
        } catch (Exception e3) {
            e3.printStackTrace();
        }
        AppMethodBeat.o(34546);
        return query;
    }

    public String getSource() {
        return this.source;
    }

    public String getTerm() {
        return this.term;
    }

    public String getSuffix() {
        return this.resourceSuffix;
    }

    public String getPlaySource() {
        return this.playSource;
    }

    public boolean isQueryUpToDate() {
        AppMethodBeat.i(34536);
        // buildQueryString never returns null, so a null expectedQuery never counts as up to date.
        boolean equals = TextUtils.equals(this.expectedQuery, buildQueryString());
        AppMethodBeat.o(34536);
        return equals;
    }

    private static final class SingletonHolder {
        private static final TrackingParams instance;

        static {
            AppMethodBeat.i(34466);
            instance = new TrackingParams();
            AppMethodBeat.o(34466);
        }

        private SingletonHolder() {
        }
    }

    /**
     * The constructor is private, so the holder's static initializer is the only place an instance
     * is made.
     */
    private TrackingParams() {
        AppMethodBeat.i(34474);
        this.sparseParams = new SparseArray<>();
        this.paramMap = new HashMap<>();
        AppMethodBeat.o(34474);
    }

    /**
     * Overwrites all seven attribution fields at once; passing null or "" for any of them drops it
     * from buildQueryString. traceId, playResource and the suffix are not touched here.
     */
    public void update(String source, String medium, String term, String recTrack, String recSrc, String item, String categoryId) {
        this.source = source;
        this.medium = medium;
        this.term = term;
        this.recTrack = recTrack;
        this.recSrc = recSrc;
        this.item = item;
        this.categoryId = categoryId;
    }
}
