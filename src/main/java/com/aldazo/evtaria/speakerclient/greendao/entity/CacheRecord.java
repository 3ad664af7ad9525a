/*
 * Plain data holder for a cache entry with a nullable Long id, a string key and a long timestamp,
 * plus a full constructor, an empty one, and a getter and setter for each field.
 */
package com.aldazo.evtaria.speakerclient.greendao.entity;

public class CacheRecord {
    /**
     * The id is a boxed Long, so unlike timestamp it can be null.
     */
    private Long recordId;

    private String key;

    private long timestamp;

    public CacheRecord(Long recordId,String key,long timestamp){
        this.recordId = recordId;
        this.key = key;
        this.timestamp = timestamp;
    }

    public CacheRecord() {
    }
    public Long getRecordId() {
        return this.recordId;
    }
    public String getKey() {
        return this.key;
    }
    public long getTimestamp() {
        return this.timestamp;
    }
    public void setRecordId(Long recordId) {
        this.recordId = recordId;
    }
    public void setKey(String key) {
        this.key = key;
    }
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
