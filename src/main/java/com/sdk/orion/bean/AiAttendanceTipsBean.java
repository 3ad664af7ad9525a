/*
 * Holds daily check-in state (streak length, today's completion and prompt flags, today's coin
 * reward and a message), all as Strings behind camelCase accessors that store and return each
 * value unchanged.
 */
package com.sdk.orion.bean;

/**
 * Desc      : 打卡 接口 Bean
 */
public class AiAttendanceTipsBean {
    /**
     * A String, not a number, so callers must parse it and handle null or non-numeric text
     * themselves.
     */
    private String continue_days;   //已连续打卡天数
    /**
     * Also a String; nothing here turns the flags into booleans, so their meaning depends on how
     * callers read the text.
     */
    private String flag_completed;  //今日是否已打卡
    private String flag_popup;      //是否需要提示
    private String cur_reward_coin; //今日打卡奖励金币
    private String message;         //提示语


    public String getContinueDays() {
        return continue_days;
    }

    public void setContinueDays(String continue_days) {
        this.continue_days = continue_days;
    }

    public String getFlagCompleted() {
        return flag_completed;
    }

    public void setFlagCompleted(String flag_completed) {
        this.flag_completed = flag_completed;
    }

    public String getFlagPopup() {
        return flag_popup;
    }

    public void setFlagPopup(String flag_popup) {
        this.flag_popup = flag_popup;
    }

    public String getCurRewardCoin() {
        return cur_reward_coin;
    }

    public void setCurRewardCoin(String cur_reward_coin) {
        this.cur_reward_coin = cur_reward_coin;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
