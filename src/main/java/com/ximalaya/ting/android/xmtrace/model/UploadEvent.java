/*
 * One tracked event as it is stored and uploaded. The constructor sets the core fields, and trace
 * links, match details and per-item properties are filled in afterwards through setters or direct
 * field writes. The fields marked transient hold in-memory flags, left out by serializers that
 * honor the keyword.
 */
package com.ximalaya.ting.android.xmtrace.model;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** One event as it is stored and uploaded: service, time, ids, properties and trace links. */
public class UploadEvent {
    public String serviceId;
    public long clientTime;
    public int dataId;
    public int metaId;
    public Map<String, String> props;
    public boolean isCustom;
    public long sessionId;
    public List<ConfigModel.GRes> greses;
    public long seq;
    public int cid;
    public int mt;
    public String key;
    public String matchType;
    public String oriViewId;
    public String ubtTraceId;
    public String ubtPrevTraceId;
    public List<UbtSourceModel> ubtSource;
    public List<PropsM> propsM;
    public transient boolean isUbtSource;
    public transient boolean shouldClearPrevSource;
    /**
     * Private, unlike the other flags, and read and written only through the accessors below.
     */
    private transient boolean uploadAtOnce;

    public UploadEvent(String serviceId, long clientTime, int dataId, int metaId, Map<String, String> props,
                       boolean isCustom, long sessionId, List<ConfigModel.GRes> greses, long seq, int cid) {
        this.serviceId = serviceId;
        this.clientTime = clientTime;
        this.dataId = dataId;
        this.metaId = metaId;
        this.props = props;
        this.isCustom = isCustom;
        this.sessionId = sessionId;
        this.greses = greses;
        this.seq = seq;
        this.cid = cid;
    }

    /**
     * props is created on first use, so this works on an event built with null props. An existing
     * key is overwritten.
     */
    public void addProps(String key, String value) {
        if (props == null) props = new HashMap<>();
        props.put(key, value);
    }

    /**
     * Does nothing when props is null.
     */
    public void removeProps(String key) {
        if (props != null) props.remove(key);
    }

    /**
     * Both trace ids are set together; a null argument clears that id.
     */
    public void setUbtTraceId(String traceId, String prevTraceId) {
        this.ubtTraceId = traceId;
        this.ubtPrevTraceId = prevTraceId;
    }

    public void setUbtSource(List<UbtSourceModel> ubtSource) {
        this.ubtSource = ubtSource;
    }

    public void setUploadAtOnce(boolean uploadAtOnce) {
        this.uploadAtOnce = uploadAtOnce;
    }

    public boolean isUploadAtOnce() {
        return uploadAtOnce;
    }

    /** Properties of one item of a multi-item event, with its own trace id. */
    public static class PropsM {
        public String key;
        public Map<String, String> props;
        public String ubtTraceId;

        /**
         * ubtTraceId starts null and is assigned separately.
         */
        public PropsM(String key, Map<String, String> props) {
            this.key = key;
            this.props = props;
        }
    }
}
