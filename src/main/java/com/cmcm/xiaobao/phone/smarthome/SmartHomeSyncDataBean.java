/*
 * Carries a list of SmartHomeDataBean entries and a NewEquipInfoBean that describes a new device
 * by logo, title and example queries, each read and set through plain getters and setters. Both
 * classes are Serializable and marked @Keep, so code shrinking does not remove or rename them.
 */
package com.cmcm.xiaobao.phone.smarthome;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class SmartHomeSyncDataBean implements Serializable {
    private NewEquipInfoBean new_equip_info;

    public List<SmartHomeDataBean> getList() {
        return list;
    }

    public NewEquipInfoBean getNew_equip_info() {
        return new_equip_info;
    }

    public void setList(List<SmartHomeDataBean> list) {
        this.list = list;
    }

    public void setNew_equip_info(NewEquipInfoBean new_equip_info) {
        this.new_equip_info = new_equip_info;
    }

    private List<SmartHomeDataBean> list;
    @Keep
    public static class NewEquipInfoBean implements Serializable {
        private String equip_logo;
        private List<String> query_exmaples;
        private String title;

        public String getEquip_logo() {
            return equip_logo;
        }

        public List<String> getQuery_exmaples() {
            return query_exmaples;
        }

        public String getTitle() {
            return title;
        }

        public void setEquip_logo(String equip_logo) {
            this.equip_logo = equip_logo;
        }

        public void setQuery_exmaples(List<String> query_exmaples) {
            this.query_exmaples = query_exmaples;
        }

        public void setTitle(String title) {
            this.title = title;
        }

    }

}
