/*
 * Holds one process-wide set of attribution values, such as utm fields, ad info, traffic,
 * recommendation and resource markers, and a trace id. It formats them into the fragments used by
 * tracking and requests. Each build method reads the current fields on every call, so results
 * follow later changes. TrackBuilder reads the source string, trace id and traffic from here for
 * each event.
 */
package com.ximalaya.xiaoya.usertracker;

import android.text.TextUtils;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class TrackerContext {
    private volatile String utmSource;
    private volatile String utmMedium;
    private volatile String utmTerm;
    private volatile String adInfo;
    private volatile String traffic;
    private volatile String recSrc;
    private volatile String recTrack;
    private volatile String expectedResource;
    private volatile String playResource;
    private String traceId;
    private Map<String, String> extras = new HashMap<>();

    public static TrackerContext getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * The holder class loads on the first getInstance call, so class initialization builds the
     * instance once, on first use.
     */
    private static class InstanceHolder {
        private static final TrackerContext instance = new TrackerContext();
    }

    private TrackerContext() {
    }

    public String buildAdParam() {
        // Includes the current time, so two calls made at different moments give different text.
        // For example, adInfo "a" gives "xm_ad:a&xm_adTime:" followed by the milliseconds.
        return TextUtils.isEmpty(adInfo) ? "" : ("xm_ad:" + adInfo + "&xm_adTime:" + System.currentTimeMillis());
    }

    public String buildContentParam() {
        // Returns null unless expectedResource equals the current source string and ad info is
        // present.
        if (!isResourceMatched() || TextUtils.isEmpty(buildAdParam())) {
            return null;
        }
        return "x_xmly_content=" + URLEncoder.encode(buildAdParam());
    }

    public String buildSourceParam() {
        // Each part appears only if it is set, and only xm_source lacks a leading "&". If only
        // medium "m" and recSrc "r" are set, the result is "&xm_medium:m&rec_src:r".
        return (TextUtils.isEmpty(utmSource) ? "" : ("xm_source:" + utmSource))
                + (TextUtils.isEmpty(utmMedium) ? "" : ("&xm_medium:" + utmMedium))
                + (TextUtils.isEmpty(utmTerm) ? "" : ("&xm_term:" + utmTerm))
                + (TextUtils.isEmpty(recTrack) ? "" : ("&rec_track:" + recTrack))
                + (TextUtils.isEmpty(recSrc) ? "" : ("&rec_src:" + recSrc));
    }

    public String buildPlayResourceParam() {
        if (TextUtils.isEmpty(playResource)) return null;
        return "x_xmly_play_resource=" + URLEncoder.encode(playResource);
    }

    public String buildResourceParam() {
        // Returns null when no source part is set. Otherwise it joins the encoded source, an
        // optional trace id and a timestamp with semicolons, for example
        // "x_xmly_resource=xm_source%3Aa;x_xmly_ts=<millis>;".
        if (TextUtils.isEmpty(buildSourceParam())) return null;
        String param = null;
        try {
            param = "x_xmly_resource=" + URLEncoder.encode(buildSourceParam());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(traceId)){
            try {
                param += (";x_xmly_tid=" + URLEncoder.encode(traceId));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            param += (";x_xmly_ts=" + URLEncoder.encode(System.currentTimeMillis() + "")+";");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return param;
    }

    public String getTraceId() {
        return traceId;
    }

    public String getTraffic() {
        return traffic;
    }

    public boolean isResourceMatched() {
        // buildSourceParam never returns null, so a null expectedResource never matches, even when
        // no source part is set.
        return TextUtils.equals(expectedResource, buildSourceParam());
    }
}
