/*
 * Holds one version entry of a skill: its id, version string and notes, an update time as a long,
 * and minimum versions for iOS, Android and speaker clients. Each value is set and read through
 * plain accessors with no checks.
 */
package com.sdk.orion.bean;

public class SkillHistoryBean {

    /**
     * Minimum versions are kept as strings, so no numeric comparison happens here. These three use
     * camel-case names, while the other fields use underscores.
     */
    private String iosVersionMin;
    private String androidVersionMin;
    private String speakerVersionMin;
    private String skill_id;
    private String version_info;
    /**
     * Unlike the other fields it is a long, with no unit fixed in this class, and an unset value
     * reads as 0.
     */
    private long version_update_time;
    private String version;

    public String getAndroidVersionMin() {
        return androidVersionMin;
    }

    public String getIosVersionMin() {
        return iosVersionMin;
    }

    public String getSkill_id() {
        return skill_id;
    }

    public String getSpeakerVersionMin() {
        return speakerVersionMin;
    }

    public String getVersion() {
        return version;
    }

    public String getVersion_info() {
        return version_info;
    }

    public long getVersion_update_time() {
        return version_update_time;
    }

    public void setAndroidVersionMin(String androidVersionMin) {
        this.androidVersionMin = androidVersionMin;
    }

    public void setIosVersionMin(String iosVersionMin) {
        this.iosVersionMin = iosVersionMin;
    }

    public void setSkill_id(String skill_id) {
        this.skill_id = skill_id;
    }

    public void setSpeakerVersionMin(String speakerVersionMin) {
        this.speakerVersionMin = speakerVersionMin;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setVersion_info(String version_info) {
        this.version_info = version_info;
    }

    public void setVersion_update_time(long version_update_time) {
        this.version_update_time = version_update_time;
    }
}
