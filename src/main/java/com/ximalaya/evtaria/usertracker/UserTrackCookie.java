/*
 * Keeps one process-wide set of attribution, recommendation, ad, play-resource, tid and traffic
 * values, and turns them into cookie strings. Setters overwrite the fields. getXMLYResource joins
 * the non-empty attribution fields into a "key:value&..." text, which getXmResourceCookie
 * URL-encodes along with the tid and the current time. setXmAdResource takes a snapshot of that
 * text, so getXMAdResourceCookie emits the ad cookie only while the attribution has not changed
 * since the snapshot.
 */
package com.ximalaya.evtaria.usertracker;

import android.text.TextUtils;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * 支持的cookie内容
 */

public class UserTrackCookie {

    private static UserTrackCookie sInstance;

    /**
     * The JVM initializes HolderClass on the first call, so the single instance is created lazily
     * and exactly once.
     */
    public static UserTrackCookie getInstance() {
        return HolderClass.instance;
    }

    private Map<String, String> xmResourceMap = new HashMap<>();

    /**
     * Kept as text because it is appended directly after the ad id; both setXmAdContent overloads
     * fill it from a long.
     */
    private volatile String xmAdTime;

    private String xmTid;

    private volatile String xmSource;

    private volatile String xmMedium;

    private volatile String xmTerm;

    private volatile String xmAd;

    private volatile String xmPlayResource;

    /**
     * Zero means no track id, and the string-id overload of setXmAdContent resets it to zero.
     */
    private volatile long xmAdTrackId;

    private volatile String xmAdResource;

    private volatile String xmRecSrc;

    private volatile String xmRecTrack;

    private volatile String xmTraffic;

    private UserTrackCookie() {
    }

    public String getXmTid() {
        return xmTid;
    }

    public String getXmSource() {
        return xmSource;
    }

    public String getXmMedium() {
        return xmMedium;
    }

    public String getXmTerm() {
        return xmTerm;
    }

    public void setXmTrafficContent(String content) {
        xmTraffic = content;
    }

    public String getXmTrafficContent() {
        return xmTraffic;
    }

    public void setXmRecContent(String rec_track, String rec_src) {
        xmRecSrc = rec_src;
        xmRecTrack = rec_track;
    }

    /**
     * Each part is added only when it is non-empty, and every part after the first carries its own
     * "&". For example, source "a" and term "t" give "xm_source:a&xm_term:t". With an empty source
     * the result starts with "&", and with every field empty it is "".
     */
    public String getXMLYResource() {
        StringBuilder sb = new StringBuilder();

        //xm_source:2&xm_medium:3&xm_term:4&rec_track:5&rec_src:6
        sb.append(TextUtils.isEmpty(xmSource) ? "" : "xm_source:" + xmSource);
        sb.append(TextUtils.isEmpty(xmMedium) ? "" : "&xm_medium:" + xmMedium);
        sb.append(TextUtils.isEmpty(xmTerm) ? "" : "&xm_term:" + xmTerm);
        sb.append(TextUtils.isEmpty(xmRecTrack) ? "" : "&rec_track:" + xmRecTrack);
        sb.append(TextUtils.isEmpty(xmRecSrc) ? "" : "&rec_src:" + xmRecSrc);


        return sb.toString();
    }

    public void setXmPlayResource(String playResource) {
        xmPlayResource = playResource;
    }


    public void setXmTid(String xmTid) {
        this.xmTid = xmTid;
    }

    /**
     * The xmTs argument is ignored, so this behaves exactly like the three-argument setXmContent.
     */
    @Deprecated
    public void setXmContent(long xmTs, String source, String medium, String term) {
        xmSource = source;
        xmMedium = medium;
        xmTerm = term;

        //用新的覆盖掉老的
        xmRecTrack = null;
        xmRecSrc = null;
    }


    /**
     * 设置xm_source
     *
     * @param source 渠道来源
     * @param medium 特殊流量来源
     * @param term   流量类型
     */

    public void setXmContent(String source, String medium, String term) {
        xmSource = source;
        xmMedium = medium;
        xmTerm = term;

        //用新的覆盖掉老的
        xmRecTrack = null;
        xmRecSrc = null;
    }

    /**
     * Leaves the current attribution untouched when the current xmSource equals any non-empty
     * entry in interceptsSources. Otherwise it replaces the values the same way setXmContent does.
     * For example, with current source "p" and intercepts {"p"}, the call has no effect. A null or
     * empty varargs array never intercepts.
     */
    public void setXmContentWithIntercept(String source, String medium, String term, String... interceptsSources) {
        boolean isIntercept = false;
        if (interceptsSources != null && interceptsSources.length > 0) {
            for (String item : interceptsSources) {
                if (!TextUtils.isEmpty(item) && TextUtils.equals(item, xmSource)) {
                    isIntercept = true;
                    break;
                }
            }
        }

        if (!isIntercept) {
            xmSource = source;
            xmMedium = medium;
            xmTerm = term;

            //用新的覆盖掉老的
            xmRecTrack = null;
            xmRecSrc = null;
        }
    }

    public void setXmAdContent(String ad, long xmTime) {
        xmAd = ad;
        xmAdTime = String.valueOf(xmTime);
        xmAdTrackId = 0;
    }

    public void setXmAdContent(long ad, long xmTime, long trackId) {
        xmAd = String.valueOf(ad);
        xmAdTime = String.valueOf(xmTime);
        xmAdTrackId = trackId;
    }

    /**
     * Snapshot of the current attribution text, which isResourceMatch later compares against.
     */
    public void setXmAdResource() {
        xmAdResource = getXMLYResource();
    }


    /**
     * Before any snapshot, xmAdResource is null while getXMLYResource returns at least "", so this
     * returns false.
     */
    public boolean isResourceMatch() {
        return TextUtils.equals(xmAdResource, getXMLYResource());
    }


    /**
     * Produces "" whenever xmAd is empty, whatever the value of xmAdTime.
     */
    public String getXMAdContent() {
        //xm_ad:string&xm_adTime:141520
        StringBuilder sb = new StringBuilder();
        // xm_adTime takes the time recorded with the ad content.
        sb.append(TextUtils.isEmpty(xmAd) ? "" : "xm_ad:" + xmAd +
                "&xm_adTime:" + xmAdTime
        );
        return sb.toString();
    }

    public String getXmAdId() {
        return xmAd;
    }


    public long getXmAdTrackId() {
        return xmAdTrackId;
    }


    /**
     * xm_resource组成的cookie
     */
    public String getXmResourceCookie() {
        // Returns null when there is no attribution. Otherwise the result is
        // "x_xmly_resource=<encoded>;" plus an optional "x_xmly_tid=<encoded>;" plus
        // "x_xmly_ts=<millis>;", and the tid part appears only when xmTid is non-empty.
        String uri;
        if (TextUtils.isEmpty(getXMLYResource())) {
            uri = null;
        } else {
            uri = null;
            try {
                uri = "x_xmly_resource=" + URLEncoder.encode(getXMLYResource());
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (!TextUtils.isEmpty(xmTid)) {
                try {
                    uri += ";x_xmly_tid=" + URLEncoder.encode(xmTid);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            try {
                uri += ";x_xmly_ts=" + URLEncoder.encode(System.currentTimeMillis() + "")
                        + ";";
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return uri;
    }

    public String getXMAdResourceCookie() {
        String adUri;
        // The ad cookie is tied to the attribution that was current when setXmAdResource ran. Any
        // later change to source, medium, term or the rec fields suppresses it.
        if (isResourceMatch() && !TextUtils.isEmpty(getXMAdContent())) {
            adUri = "x_xmly_content=" + URLEncoder.encode(getXMAdContent());
        } else {
            adUri = null;
        }
        return adUri;
    }

    public String getXmPlayResourceCookie() {
        String uri;
        // Returns null when no play resource is set, so callers can skip the cookie entirely.
        if (TextUtils.isEmpty(xmPlayResource)) {
            uri = null;
        } else {
            uri = "x_xmly_play_resource=" + URLEncoder.encode(xmPlayResource);
        }
        return uri;
    }

    /**
     * Clears only the attribution and rec fields. Ad data, tid, play resource, traffic and the ad
     * snapshot stay, so isResourceMatch then compares the snapshot with "".
     */
    public void clearXMLYResource() {
        xmSource = null;
        xmMedium = null;
        xmTerm = null;
        xmRecSrc = null;
        xmRecTrack = null;
    }

    /**
     * Returns every field to its initial state, including the ad snapshot and the track id.
     */
    public void clear() {
        xmTid = null;
        xmSource = null;
        xmMedium = null;
        xmTerm = null;
        xmAd = null;
        xmAdTime = null;
        xmAdResource = null;
        xmPlayResource = null;
        xmRecSrc = null;
        xmRecTrack = null;
        xmTraffic = null;
        xmAdTrackId = 0;
    }

    private static class HolderClass {
        private static final UserTrackCookie instance = new UserTrackCookie();
    }
}
