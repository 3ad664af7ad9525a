/*
 * Holds a title and image URL for a smart-home page header. Two instances are equal when their
 * titles match, whatever their images, and hashCode uses only the title, so instances with equal
 * titles hash alike.
 */
package com.cmcm.xiaobao.phone.smarthome;

import android.text.TextUtils;

import androidx.annotation.Keep;

/**
 * 智能家居页面头部信息数据
 *
 */
@Keep
public class SmartHomeHeaderData {
    private static final String COMMON = "通用";
    private static final String UNKNOW = "未知";
    private String title;
    private String img;

    public SmartHomeHeaderData(String title, String img) {
        // A null title becomes an empty string, so null and empty titles count as equal.
        this.title = title == null ? "" : title;
        this.img = img;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof SmartHomeHeaderData)) {
            return false;
        }
        SmartHomeHeaderData data = (SmartHomeHeaderData) obj;
        return TextUtils.equals(title, data.title);
    }

    public String getImg() {
        return img;
    }

    public String getTitle() {
        // The first read replaces the COMMON text with UNKNOW and stores it, so later equals calls
        // compare the replaced title.
        if (COMMON.equals(title)) {
            title = UNKNOW;
        }
        return title;
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + title.hashCode();
        return result;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
