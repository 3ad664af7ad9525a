/*
 * Holds a set of popups, links, feature switches and flags as plain mutable data. Each getter
 * returns its field as stored and each setter overwrites it, with no checks or links between
 * fields. The only preset values are the initial values on battery_online, use_flutter and grey.
 * Switches come in three forms: booleans, ints, and nested objects holding strings. The meaning of
 * on and off therefore depends on the field, and callers must read each one in its own form.
 */
package com.sdk.orion.bean;

import java.util.List;

public class OnStartBean {
    /**
     * popups and permission_popups stay null unless set. Unlike MyPurchasedBean.getList, neither
     * getter replaces null with an empty list.
     */
    private List<PopupsBean> popups;
    private String vip_link;
    /**
     * Starts at 0, which is the same as the int default, so leaving this initializer out would not
     * change the value.
     */
    private int battery_online = 0;
    // 任务钱包开关
    private TaskWalletSwitch task_wallet_switch;
    // 聚合知识付费图文详情web页地址
    private String bbs_url;
    // 动态错峰提示字段
    private String power_alert_status;
    private List<PushPermissionBean> permission_popups;
    /**
     * Stored as an int rather than a boolean, so it can carry more than two states; nothing here
     * limits its range.
     */
    private int nano_wakeup_switch;
    private boolean child_entry_is_on;
    private boolean is_child_mode;
    // AI链开关
    private TaskWalletSwitch ai_chain_switch;
    // 是否使用Flutter
    private int use_flutter = 1;

    // 灰度控制
    private int grey = 0;
    // sdk插件是否展示任务钱包、交互设置等按钮
    private boolean showSwitchControlButton;
    //上次查询历史功能介绍图片
    private TopQueryHistoryBean top_query_history;
    //声纹支付开关
    private TaskVoicePrintSwitch voicepay_switch;
    //sdk日志开关
    private boolean logEnable;
    //sdk是否有入口
    private boolean feedbackEnable;
    //是否允许四g上传日志
    private boolean log_upload_4g;
    //是否开启扫码
    private boolean scan_available;
    //是否开启闪退收集
    private int crash_switch;

    public boolean isFeedbackEnable() {
        return feedbackEnable;
    }

    public void setFeedbackEnable(boolean feedbackEnable) {
        this.feedbackEnable = feedbackEnable;
    }

    public boolean isLog_upload_4g() {
        return log_upload_4g;
    }

    public boolean isLogEnable() {
        return logEnable;
    }

    public void setLog_upload_4g(boolean log_upload_4g) {
        this.log_upload_4g = log_upload_4g;
    }

    public void setLogEnable(boolean logEnable) {
        this.logEnable = logEnable;
    }

    public boolean isScan_available() {
        return scan_available;
    }

    public void setScan_available(boolean scan_available) {
        this.scan_available = scan_available;
    }

    public int getCrash_switch() {
        return crash_switch;
    }

    public void setCrash_switch(int crash_switch) {
        this.crash_switch = crash_switch;
    }

    public TaskVoicePrintSwitch getVoicepay_switch() {
        return voicepay_switch;
    }

    /**
     * The parameter is named voicepay_voice, but it is stored in the voicepay_switch field.
     */
    public void setVoicepay_switch(TaskVoicePrintSwitch voicepay_voice) {
        this.voicepay_switch = voicepay_voice;
    }

    /**
     * Here the switch value is a String, not a boolean, and comes with off-tips text. Nothing in
     * this class parses the value, so callers compare the text themselves.
     */
    public static class TaskVoicePrintSwitch {
        private String voicepay_switch;
        private String voicepay_off_tips;

        public String getVoicepay_switch() {
            return voicepay_switch;
        }

        public String getVoicepay_off_tips() {
            return voicepay_off_tips;
        }

        public void setVoicepay_switch(String voicepay_switch) {
            this.voicepay_switch = voicepay_switch;
        }

        public void setVoicepay_off_tips(String voicepay_off_tips) {
            this.voicepay_off_tips = voicepay_off_tips;
        }
    }

    /**
     * Both guide image fields are plain strings that stay null until their setters run.
     */
    public static class TopQueryHistoryBean {
        private String guide_image_url;
        private String guide_image_jump_url;

        public String getGuide_image_url() {
            return guide_image_url;
        }

        public String getGuide_image_jump_url() {
            return guide_image_jump_url;
        }

        public void setGuide_image_url(String guide_image_url) {
            this.guide_image_url = guide_image_url;
        }

        public void setGuide_image_jump_url(String guide_image_jump_url) {
            this.guide_image_jump_url = guide_image_jump_url;
        }
    }

    public boolean isShowSwitchControlButton() {
        return showSwitchControlButton;
    }

    public void setShowSwitchControlButton(boolean showSwitchControlButton) {
        this.showSwitchControlButton = showSwitchControlButton;
    }

    public boolean isChild_entry_is_on() {
        return child_entry_is_on;
    }

    public void setChild_entry_is_on(boolean child_entry_is_on) {
        this.child_entry_is_on = child_entry_is_on;
    }

    public boolean isIs_child_mode() {
        return is_child_mode;
    }

    public void setIs_child_mode(boolean is_child_mode) {
        this.is_child_mode = is_child_mode;
    }

    /**
     * These accessors drop the underscores of ai_chain_switch (getaiChainSwitch,
     * setaiChainSwitch), and the bbs_url accessors do the same (getBbsUrl). A search for the
     * accessor by field name will therefore not find them, unlike the other accessors here.
     */
    public TaskWalletSwitch getaiChainSwitch() {
        return ai_chain_switch;
    }

    public void setaiChainSwitch(TaskWalletSwitch ai_chain_switch) {
        this.ai_chain_switch = ai_chain_switch;
    }

    public int getUse_flutter() {
        return use_flutter;
    }

    public void setUse_flutter(int use_flutter) {
        this.use_flutter = use_flutter;
    }

    public int getGrey() {
        return grey;
    }

    public void setGrey(int grey) {
        this.grey = grey;
    }

    public TopQueryHistoryBean getTop_query_history() {
        return top_query_history;
    }

    public void setTop_query_history(TopQueryHistoryBean top_query_history) {
        this.top_query_history = top_query_history;
    }

    public int getNano_wakeup_switch() {
        return nano_wakeup_switch;
    }

    public void setNano_wakeup_switch(int nano_wakeup_switch) {
        this.nano_wakeup_switch = nano_wakeup_switch;
    }

    public List<PushPermissionBean> getPermission_popups() {
        return permission_popups;
    }

    public void setPermission_popups(List<PushPermissionBean> permission_popups) {
        this.permission_popups = permission_popups;
    }

    public TaskWalletSwitch getTask_wallet_switch() {
        return task_wallet_switch;
    }

    public void setTask_wallet_switch(TaskWalletSwitch task_wallet_switch) {
        this.task_wallet_switch = task_wallet_switch;
    }

    public String getBbsUrl() {
        return bbs_url;
    }

    public void setBbsUrl(String bbs_url) {
        this.bbs_url = bbs_url;
    }

    public String getPower_alert_status() {
        return power_alert_status;
    }

    public void setPower_alert_status(String power_alert_status) {
        this.power_alert_status = power_alert_status;
    }

    /**
     * Entries of permission_popups. times and id are plain ints with no range checks.
     */
    public static class PushPermissionBean {
        private int times;
        private int id;
        private String title;
        private String image_url;

        public int getId() {
            return id;
        }

        public String getImage_url() {
            return image_url;
        }

        public int getTimes() {
            return times;
        }

        public String getTitle() {
            return title;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public void setTimes(int times) {
            this.times = times;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Holds a single String field, android. This one class is reused for both task_wallet_switch
     * and ai_chain_switch, so changing it changes both fields' shape.
     */
    public static class TaskWalletSwitch {
        private String android;

        public String getAndroid() {
            return android;
        }

        public void setAndroid(String android) {
            this.android = android;
        }
    }

    public void setBattery_online(int battery_online) {
        this.battery_online = battery_online;
    }

    public int getBattery_online() {
        return battery_online;
    }

    /**
     * Entries of popups. Per the comment below, link_type is 0 for no jump and 1 for a jump, but
     * nothing here enforces those two values.
     */
    public static class PopupsBean {
        /**
         * image_url : xxxxx
         * start_ts : xxxx
         * end_ts : xxxx
         * link_type : 0:不可以跳转,1:可以跳转
         * link_url : xxxxxx
         * title : xxxxx
         * id : 6
         */

        private String image_url;
        /**
         * start_ts and end_ts are separate int fields. No code here compares them or checks that
         * start_ts comes before end_ts.
         */
        private int start_ts;
        private int end_ts;
        private int link_type;
        private String link_url;
        private String title;
        private int id;

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public void setStart_ts(int start_ts) {
            this.start_ts = start_ts;
        }

        public void setEnd_ts(int end_ts) {
            this.end_ts = end_ts;
        }

        public void setLink_type(int link_type) {
            this.link_type = link_type;
        }

        public void setLink_url(String link_url) {
            this.link_url = link_url;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getImage_url() {
            return image_url;
        }

        public int getStart_ts() {
            return start_ts;
        }

        public int getEnd_ts() {
            return end_ts;
        }

        public int getLink_type() {
            return link_type;
        }

        public String getLink_url() {
            return link_url;
        }

        public String getTitle() {
            return title;
        }

        public int getId() {
            return id;
        }
    }

    public List<PopupsBean> getPopups() {
        return popups;
    }

    /**
     * Stores the given list itself, not a copy, so later changes to that list show through
     * getPopups.
     */
    public void setPopups(List<PopupsBean> pop) {
        this.popups = pop;
    }

    public String getVip_link() {
        return vip_link;
    }

    public void setVip_link(String vip_link) {
        this.vip_link = vip_link;
    }
}
