/*
 * Carries the speed value returned once a speed setting succeeds, kept as the raw string with no
 * parsing.
 */
package com.sdk.orion.bean;

/**
 * 倍速播放设置 成功返回
 */
public class SpeedSetBean {
    private String speed_number;

    public String getSpeedNumber(){
        return speed_number;
    }

}
