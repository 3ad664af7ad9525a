/*
 * Holds one registration record as plain strings, each read and written through its own getter and
 * setter with no validation or conversion. No constructor is declared, so every field starts null
 * until a caller or a deserializer fills it. isEmpty uses that null default to detect a record
 * whose identifying fields were never set. toString gives a readable dump of most fields.
 */
package com.sylador.ting.android.smartdevice.tws.model;

import androidx.annotation.Keep;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

@Keep
public class TWSRegisteredInfo {
    /**
     * Setters store whatever they are given, including null or empty strings, so no field is
     * guaranteed to be non-null after construction.
     */
    private String id;
    private String sn_left;
    private String sn_right;
    private String uid;
    private String listen_mode;
    private String scene_mode;
    private String client_id;
    private String product_id;
    private String rom_version;
    private String speaker_version;
    private String name;
    /**
     * The two timestamps are kept as raw strings; nothing in this class parses, formats or
     * compares them.
     */
    private String update_dt;
    private String create_dt;

    private String mac;
    private String ssid;

    /**
     * Both scene strings are carried unchanged and are the only fields that toString leaves out.
     */
    private String scene_data;
    private String scene_default_data;

    public String getClient_id() {
        return client_id;
    }

    public String getCreate_dt() {
        return create_dt;
    }

    public String getId() {
        return id;
    }

    public String getListen_mode() {
        return listen_mode;
    }

    public String getMac() {
        return mac;
    }

    public String getName() {
        return name;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getRom_version() {
        return rom_version;
    }

    public String getScene_data() {
        return scene_data;
    }

    public String getScene_default_data() {
        return scene_default_data;
    }

    public String getScene_mode() {
        return scene_mode;
    }

    public String getSn_left() {
        return sn_left;
    }

    public String getSn_right() {
        return sn_right;
    }

    public String getSpeaker_version() {
        return speaker_version;
    }

    public String getSsid() {
        return ssid;
    }

    public String getUid() {
        return uid;
    }

    public String getUpdate_dt() {
        return update_dt;
    }

    /**
     * True only when id, uid, sn_left and sn_right are all null; every other field is ignored, and
     * an empty string counts as present. For example, a record with just name and mac set still
     * reports empty, while one whose uid was set to "" does not.
     */
    public boolean isEmpty(){
        return id == null && uid == null && sn_left == null && sn_right == null;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

    public void setCreate_dt(String create_dt) {
        this.create_dt = create_dt;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setListen_mode(String listen_mode) {
        this.listen_mode = listen_mode;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setRom_version(String rom_version) {
        this.rom_version = rom_version;
    }

    public void setScene_data(String scene_data) {
        this.scene_data = scene_data;
    }

    public void setScene_default_data(String scene_default_data) {
        this.scene_default_data = scene_default_data;
    }

    public void setScene_mode(String scene_mode) {
        this.scene_mode = scene_mode;
    }

    public void setSn_left(String sn_left) {
        this.sn_left = sn_left;
    }

    public void setSn_right(String sn_right) {
        this.sn_right = sn_right;
    }

    public void setSpeaker_version(String speaker_version) {
        this.speaker_version = speaker_version;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUpdate_dt(String update_dt) {
        this.update_dt = update_dt;
    }

    @Override
    public String toString() {
        // Paired with the AppMethodBeat.o call below that uses the same argument; the text is
        // built into a local first so that the closing call runs before the return.
        AppMethodBeat.i(84333);
        // Each value sits inside single quotes, so an unset field prints as 'null'; mac and ssid
        // are appended after create_dt.
        String sb = "TWSRegisteredInfo{" +
                "id='" + id + '\'' +
                ", sn_left='" + sn_left + '\'' +
                ", sn_right='" + sn_right + '\'' +
                ", uid='" + uid + '\'' +
                ", listen_mode='" + listen_mode + '\'' +
                ", scene_mode='" + scene_mode + '\'' +
                ", client_id='" + client_id + '\'' +
                ", product_id='" + product_id + '\'' +
                ", rom_version='" + rom_version + '\'' +
                ", speaker_version='" + speaker_version + '\'' +
                ", name='" + name + '\'' +
                ", update_dt='" + update_dt + '\'' +
                ", create_dt='" + create_dt + '\'' +
                ", mac='" + mac + '\'' +
                ", ssid='" + ssid + '\'' +
                '}';
        AppMethodBeat.o(84333);
        return sb;
    }
}
