/*
 * Holds a device catalogue as a two-level tree: a list of device types, each carrying its own list
 * of product entries. Every class here is plain fields with getters and setters and no logic, so
 * all values stay null until set. The snake_case field names are kept as-is, and when a name-based
 * mapper such as Gson fills these classes, renaming a field changes the key it reads.
 */
package com.cmcm.xiaobao.phone.smarthome.bean;

import java.util.ArrayList;

public class AllDeviceListBean {

    /**
     * Top level of the tree; null until setList runs, so callers must check before iterating.
     */
    private ArrayList<DeviceTypeBean> list;

    public ArrayList<DeviceTypeBean> getList() {
        return list;
    }
    public void setList(ArrayList<DeviceTypeBean> list) {
        this.list = list;
    }

    /**
     * One device category together with the products listed under it.
     */
    public static class DeviceTypeBean {
        /**
         * Products of this category; may be null or empty, and nothing here checks either case.
         */
        private ArrayList<DeviceItemBean> products;
        private String type_key;
        private String type_logo;
        /**
         * Stored apart from type_logo; nothing in this class picks between the two images.
         */
        private String type_logo_select;
        private String type_name;

        public ArrayList<DeviceItemBean> getProducts() {
            return products;
        }

        public void setProducts(ArrayList<DeviceItemBean> products) {
            this.products = products;
        }

        public String getType_key() {
            return type_key;
        }

        public void setType_key(String type_key) {
            this.type_key = type_key;
        }

        public String getType_logo() {
            return type_logo;
        }

        public void setType_logo(String type_logo) {
            this.type_logo = type_logo;
        }

        public String getType_logo_select() {
            return type_logo_select;
        }

        public void setType_logo_select(String type_logo_select) {
            this.type_logo_select = type_logo_select;
        }

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }
    }


    /**
     * One product entry inside a category; every field is an unchecked String, so URLs and links
     * are kept exactly as received.
     */
    public static class DeviceItemBean {
        private String brand_name;
        private String logo;
        private String model_name;
        private String ovs_link;
        private String product_buy_url;

        public String getBrand_name() {
            return brand_name;
        }
        public void setBrand_name(String brand_name) {
            this.brand_name = brand_name;
        }
        public String getLogo() {
            return logo;
        }
        public void setLogo(String logo) {
            this.logo = logo;
        }
        public String getModel_name() {
            return model_name;
        }
        public void setModel_name(String model_name) {
            this.model_name = model_name;
        }
        public String getOvs_link() {
            return ovs_link;
        }
        public void setOvs_link(String ovs_link) {
            this.ovs_link = ovs_link;
        }
        public String getProduct_buy_url() {
            return product_buy_url;
        }
        public void setProduct_buy_url(String product_buy_url) {
            this.product_buy_url = product_buy_url;
        }

    }


}
