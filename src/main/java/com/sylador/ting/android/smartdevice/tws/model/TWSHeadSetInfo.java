/*
 * Declares private device fields with no constructor or accessors, so code outside this class can
 * neither read nor set them.
 */
package com.sylador.ting.android.smartdevice.tws.model;

public class TWSHeadSetInfo {

    private String deviceAddress; // 设备的mac地址
    private String deviceName;    // 设备的昵称
    private String deviceSN;      // 设备的序列号
    private String deviceType;    // 设备的类型，如“300”：1+1+1

    private String systemVersion;   // 当前耳机的系统版本

    private String softwareVersion; // 内部软件更新：语音识别，、OTA升级等

    private String voiceBookPattern;  // 耳机的语音通话模式

    private boolean isSmartSound;     // 耳机的智能音效设置

    private boolean isPleasantEar;    // 耳机的悦耳模式

    private String voiceOSNumber; // 语音操作系统：天猫精灵，小雅

}
