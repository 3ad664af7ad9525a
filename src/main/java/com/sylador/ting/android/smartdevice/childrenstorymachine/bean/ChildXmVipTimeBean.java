/*
 * Holds one VIP membership record for a child profile as plain mutable state, with one field per
 * key of the record listed below. Each getter and setter reads or writes its field directly, with
 * no checks or conversion.
 */
package com.sylador.ting.android.smartdevice.childrenstorymachine.bean;

public class ChildXmVipTimeBean {
    //        "id":0, 自增主键
    //        "profile":0, 人像id
    //        "vip_type":0, vip类型
    //        "vip_rank":0, vip等级
    //        "expiry_time":0, 到期时间
    //        "status":0,       状态
    //        "privilege":0,    特权
    //        "is_deleted":0, 是否被删除
    //        "last_modify_time":""  最后修改时

    private String expiry_time;
    /**
     * Unset ints read back as 0, the two time strings as null and is_deleted as false, so an
     * absent key looks the same as an explicit zero or false.
     */
    private int id;
    private boolean is_deleted;
    private String last_modify_time;
    private int privilege;
    private int profile;
    private int status;
    private int vip_rank;
    private int vip_type;

    public String getExpiry_time() {
        return expiry_time;
    }

    public int getId() {
        return id;
    }

    public String getLast_modify_time() {
        return last_modify_time;
    }

    public int getPrivilege() {
        return privilege;
    }

    public int getProfile() {
        return profile;
    }

    public int getStatus() {
        return status;
    }

    public int getVip_rank() {
        return vip_rank;
    }

    public int getVip_type() {
        return vip_type;
    }

    /**
     * The boolean getter puts the is prefix in front of the whole field name, giving isIs_deleted,
     * and its setter is setIs_deleted; callers must use these exact spellings.
     */
    public boolean isIs_deleted() {
        return is_deleted;
    }

    /**
     * expiry_time is kept as the raw string and is never parsed or compared with the current time
     * here, so any check of whether the VIP has run out is left to the caller.
     */
    public void setExpiry_time(String expiry_time) {
        this.expiry_time = expiry_time;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_deleted(boolean is_deleted) {
        this.is_deleted = is_deleted;
    }

    public void setLast_modify_time(String last_modify_time) {
        this.last_modify_time = last_modify_time;
    }

    public void setPrivilege(int privilege) {
        this.privilege = privilege;
    }

    public void setProfile(int profile) {
        this.profile = profile;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setVip_rank(int vip_rank) {
        this.vip_rank = vip_rank;
    }

    public void setVip_type(int vip_type) {
        this.vip_type = vip_type;
    }
}
