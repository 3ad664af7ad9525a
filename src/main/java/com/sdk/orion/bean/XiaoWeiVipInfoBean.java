/*
 * Mutable reply holder with code, desc and sid strings plus a DataBean that wraps one VipInfoBean.
 * Reading a value goes through getData, then getVip_info, then a field, and any link in that chain
 * may be null. There are plain getters and setters only; nothing is validated or copied.
 */
package com.sdk.orion.bean;

public class XiaoWeiVipInfoBean {
    private String code;
    private DataBean data;
    private String desc;
    private String sid;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getDesc() {
        return desc;
    }

    public String getSid() {
        return sid;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public static class DataBean {
        private VipInfoBean vip_info;

        public VipInfoBean getVip_info() {
            return vip_info;
        }

        public void setVip_info(VipInfoBean vip_info) {
            this.vip_info = vip_info;
        }

        /**
         * start_time and end_time are plain strings, so no date parsing or ordering between them
         * is checked here; vip_flag is an int and reads 0 when never set.
         */
        public static class VipInfoBean {
            private String end_time;
            private String start_time;
            private int vip_flag;
            private String vip_name;
            /**
             * Stored as a plain string and returned exactly as set, with no check that it holds a
             * usable address.
             */
            private String vip_pay_page;

            public String getEnd_time() {
                return end_time;
            }

            public String getStart_time() {
                return start_time;
            }

            public int getVip_flag() {
                return vip_flag;
            }

            public String getVip_name() {
                return vip_name;
            }

            public String getVip_pay_page() {
                return vip_pay_page;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }

            public void setStart_time(String start_time) {
                this.start_time = start_time;
            }

            public void setVip_flag(int vip_flag) {
                this.vip_flag = vip_flag;
            }

            public void setVip_name(String vip_name) {
                this.vip_name = vip_name;
            }

            public void setVip_pay_page(String vip_pay_page) {
                this.vip_pay_page = vip_pay_page;
            }
        }
    }
}
