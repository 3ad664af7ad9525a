/*
 * Holds one module's sampling and upload settings as plain fields with getters and setters and no
 * checks on any value; fields never set keep Java defaults (false, 0, 0.0, null).
 */
package com.ximalaya.ting.android.apmbase;

import java.util.List;
import java.util.Map;

public class ModuleConfig {

    private boolean isEnable;
    /**
     * Stored exactly as given; nothing here limits it to a range.
     */
    private double sampleRate;
    private boolean needUploadLocalFile;
    private boolean preSample;
    private long sampleInterval;
    private long submitInterval;
    /**
     * Getters return these map references as stored and setters keep the caller's map, so later
     * changes to the map on either side show in this config.
     */
    private Map<String, List<String>> customSettings;
    private Map<String, Object> exception;

    public Map<String, List<String>> getCustomSettings() {
        return customSettings;
    }

    public Map<String, Object> getException() {
        return exception;
    }

    public long getSampleInterval() {
        return sampleInterval;
    }

    public double getSampleRate() {
        return sampleRate;
    }

    public long getSubmitInterval() {
        return submitInterval;
    }

    public boolean isEnable() {
        return isEnable;
    }

    public boolean isNeedUploadLocalFile() {
        return needUploadLocalFile;
    }

    public boolean isPreSample() {
        return preSample;
    }

    public void setCustomSettings(Map<String, List<String>> customSettings) {
        this.customSettings = customSettings;
    }

    public void setEnable(boolean enable) {
        isEnable = enable;
    }

    public void setException(Map<String, Object> exception) {
        this.exception = exception;
    }

    public void setNeedUploadLocalFile(boolean needUploadLocalFile) {
        this.needUploadLocalFile = needUploadLocalFile;
    }

    public void setPreSample(boolean preSample) {
        this.preSample = preSample;
    }

    public void setSampleInterval(long sampleInterval) {
        this.sampleInterval = sampleInterval;
    }

    public void setSampleRate(double sampleRate) {
        this.sampleRate = sampleRate;
    }

    public void setSubmitInterval(long submitInterval) {
        this.submitInterval = submitInterval;
    }
}
