/*
 * Describes a device type by id, image URL and name, and is Serializable so it can be passed
 * whole. Identity rests on type_id alone: equals and hashCode ignore the image URL and name, and
 * isCommonOrAirCondition tests the id against two fixed values.
 */
package com.cmcm.xiaobao.phone.smarthome.model;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.io.Serializable;

@Keep
public class SmartDeviceType implements Serializable {
    private String type_id;
    private String type_img_url;
    private String type_name;

    @Override
    public boolean equals(Object obj) {
        AppMethodBeat.i(20053);
        boolean result = false;
        if (!(obj instanceof SmartDeviceType)) {
            AppMethodBeat.o(20053);
            return false;
        }
        SmartDeviceType type = (SmartDeviceType) obj;
        // Two types are equal only when both ids are non-empty and hold the same text. A null or
        // empty id on either side gives false, so two types that lack ids never match.
        if (!(TextUtils.isEmpty(type.getType_id()) || TextUtils.isEmpty(this.type_id) || !type.getType_id().equals(this.type_id))) {
            result = true;
        }
        AppMethodBeat.o(20053);
        return result;
    }

    @Override
    public int hashCode() {
        // Objects that are equal under equals share the same type_id, so they also get the same
        // hash; a null id hashes to 0.
        return this.type_id == null ? 0 : this.type_id.hashCode();
    }

    public String getType_id() {
        return this.type_id;
    }

    public String getType_img_url() {
        return this.type_img_url;
    }

    public String getType_name() {
        return this.type_name;
    }

    public boolean isCommonOrAirCondition() {
        AppMethodBeat.i(20057);
        // Calling equals on the constant means a null type_id gives false instead of throwing.
        // Only the exact strings "0" and "1" match, so "01" or " 1" do not.
        boolean result = String.valueOf(0).equals(this.type_id) || String.valueOf(1).equals(this.type_id);
        AppMethodBeat.o(20057);
        return result;
    }

    public void setType_id(String type_id) {
        this.type_id = type_id;
    }

    public void setType_img_url(String type_img_url) {
        this.type_img_url = type_img_url;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }
}
