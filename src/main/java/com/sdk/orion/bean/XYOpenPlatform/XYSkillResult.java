/*
 * Holds a list of skill records, each a plain mutable bean whose fields are set and read only
 * through paired getters and setters. XYSkillResult wraps the list and XYSkill describes one
 * entry. Neither class checks, copies or converts any value, so a getter returns exactly what its
 * setter last received.
 */
package com.sdk.orion.bean.XYOpenPlatform;

import java.util.List;

public class XYSkillResult {

    /**
     * Stays null until setList is called. getList hands back the same list reference, so changes
     * made through it are seen by every holder of this object.
     */
    private List<XYSkill> list;

    public List<XYSkill> getList() {
        return list;
    }

    public void setList(List<XYSkill> list) {
        this.list = list;
    }

    /**
     * A static nested class, so instances need no enclosing XYSkillResult and can be built on
     * their own.
     */
    public static class XYSkill {
        /**
         * Typed as Object, like clientId, ptfId, serviceUrl and wakeName, so any value can be
         * stored here, and a reader must check its runtime type before casting.
         */
        private Object act;
        private String category;
        private Object clientId;
        private String cmdSamples;
        /**
         * Kept as long, like updatedAt. Primitive fields such as these, and id, status and type,
         * start at 0, so an unset value cannot be told apart from a real 0.
         */
        private long createdAt;
        private String description;
        private String icon;
        /**
         * This numeric id is held separately from the String skillId below. The two are
         * independent fields, and nothing here keeps them in step.
         */
        private int id;
        private String name;
        private Object ptfId;
        private Object serviceUrl;
        private String skillId;
        private int status;
        private int type;
        private long updatedAt;
        private String version;
        private String versionDescription;
        private Object wakeName;

        public Object getAct() {
            return act;
        }

        public void setAct(Object act) {
            this.act = act;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public Object getClientId() {
            return clientId;
        }

        public void setClientId(Object clientId) {
            this.clientId = clientId;
        }

        public String getCmdSamples() {
            return cmdSamples;
        }

        public void setCmdSamples(String cmdSamples) {
            this.cmdSamples = cmdSamples;
        }

        public long getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(long createdAt) {
            this.createdAt = createdAt;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Object getPtfId() {
            return ptfId;
        }

        public void setPtfId(Object ptfId) {
            this.ptfId = ptfId;
        }

        public Object getServiceUrl() {
            return serviceUrl;
        }

        public void setServiceUrl(Object serviceUrl) {
            this.serviceUrl = serviceUrl;
        }

        public String getSkillId() {
            return skillId;
        }

        public void setSkillId(String skillId) {
            this.skillId = skillId;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public long getUpdatedAt() {
            return updatedAt;
        }

        public void setUpdatedAt(long updatedAt) {
            this.updatedAt = updatedAt;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getVersionDescription() {
            return versionDescription;
        }

        public void setVersionDescription(String versionDescription) {
            this.versionDescription = versionDescription;
        }

        public Object getWakeName() {
            return wakeName;
        }

        public void setWakeName(Object wakeName) {
            this.wakeName = wakeName;
        }
    }
}
