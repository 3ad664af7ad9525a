/*
 * Holds a list of SpeakerInfo entries, each with id, name, sn, productId, osVersion, status, uid,
 * mac and createdAt/updatedAt values. It is a plain holder with getters and setters and no
 * validation; list stays null until set.
 */
package com.sdk.orion.bean.XYOpenPlatform;

import java.util.List;

public class XYDeviceResult {


    /**
     * Null until setList runs; getList returns this same list object, so changes made through it
     * show up in the bean.
     */
    private List<SpeakerInfo> list;

    public List<SpeakerInfo> getList() {
        return list;
    }

    public void setList(List<SpeakerInfo> list) {
        this.list = list;
    }

    public static class SpeakerInfo {

        /**
         * Stored as long, like updatedAt; both read 0 when unset.
         */
        private long createdAt;
        private int id;
        /**
         * Typed Object rather than String, so callers must check its runtime type before use; it
         * may be null.
         */
        private Object mac;
        private String name;
        private String osVersion;
        private String productId;
        private String sn;
        /**
         * A plain int with no allowed range enforced here; it reads 0 when unset.
         */
        private int status;
        private int uid;
        private long updatedAt;

        public long getCreatedAt() {
            return createdAt;
        }

        public int getId() {
            return id;
        }

        public Object getMac() {
            return mac;
        }

        public String getName() {
            return name;
        }

        public String getOsVersion() {
            return osVersion;
        }

        public String getProductId() {
            return productId;
        }

        public String getSn() {
            return sn;
        }

        public int getStatus() {
            return status;
        }

        public int getUid() {
            return uid;
        }

        public long getUpdatedAt() {
            return updatedAt;
        }

        public void setCreatedAt(long createdAt) {
            this.createdAt = createdAt;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setMac(Object mac) {
            this.mac = mac;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOsVersion(String osVersion) {
            this.osVersion = osVersion;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setUpdatedAt(long updatedAt) {
            this.updatedAt = updatedAt;
        }
    }
}
