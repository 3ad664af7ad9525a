/*
 * Holds web addresses: a fixed HTTPS base, and a command-help page URL built by appending a path
 * to that base when the class loads.
 */
package com.sdk.orion.ui.baselibrary.web;

/**
 * 有关地址配置
 */
public class URLS {

    //Evtaria H5 地址
    public static String getEvtariaH5BaseUrl(){
        return "https://m.ximalaya.com";
    }


    //语音指令帮助
    public static String COMMAND_HELP = getEvtariaH5BaseUrl() + "/marketing/activity2/93489752647/ts-1603249049405";
    //获取语音指令地址
    public static String getCommandHelpUrl(){
        return COMMAND_HELP;
    }
}
