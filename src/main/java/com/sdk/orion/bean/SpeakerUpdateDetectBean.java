/*
 * Groups the apk and rom upgrade descriptions with the current upgrade progress in one object.
 */
package com.sdk.orion.bean;

public class SpeakerUpdateDetectBean {
    /** 手机APP升级信息 */
    public SpeakerUpgradeBean apk;
    public UpgradeSpeakerResponseBean progress; //当前升级进度
    /** Rom升级信息 */
    public SpeakerUpgradeBean rom;
}
