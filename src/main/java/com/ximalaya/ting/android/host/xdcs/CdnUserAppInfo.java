/*
 * Plain data holder for details about an external app and the device battery, attached as the
 * props of a CdnEventApp. Each value is a public field and also has a matching getter and setter,
 * so either route reads or writes the same value. Nothing is checked, so an unset number stays 0,
 * the flag stays false and strings stay null.
 */
package com.ximalaya.ting.android.host.xdcs;

import androidx.annotation.Keep;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * The Keep annotation marks the class so code shrinking does not remove it.
 */
@Keep
public class CdnUserAppInfo {
    // 外部APP名
    public String outter_app_name;
    // 外部APP包名
    public String outter_package_name;
    // 外部APP版本号
    public String outter_app_version;
    // 外部APP首次安装时间
    public long firstInstallTime;
    // 外部APP最后升级时间
    public long lastUpdateTime;
    // 电量
    public int batteryVol;
    // 充电状态
    public boolean batteryCharge;

    public int getBatteryVol() {
        return batteryVol;
    }

    public long getFirstInstallTime() {
        return firstInstallTime;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public String getOutter_app_name() {
        return outter_app_name;
    }

    public String getOutter_app_version() {
        return outter_app_version;
    }

    public String getOutter_package_name() {
        return outter_package_name;
    }

    /**
     * The boolean getter uses the is prefix, so bean-style readers see the property as
     * batteryCharge.
     */
    public boolean isBatteryCharge() {
        return batteryCharge;
    }

    public void setBatteryCharge(boolean batteryCharge) {
        this.batteryCharge = batteryCharge;
    }

    public void setBatteryVol(int batteryVol) {
        this.batteryVol = batteryVol;
    }

    public void setFirstInstallTime(long firstInstallTime) {
        this.firstInstallTime = firstInstallTime;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public void setOutter_app_name(String outter_app_name) {
        this.outter_app_name = outter_app_name;
    }

    public void setOutter_app_version(String outter_app_version) {
        this.outter_app_version = outter_app_version;
    }

    public void setOutter_package_name(String outter_package_name) {
        this.outter_package_name = outter_package_name;
    }

    @Override
    public String toString() {
        AppMethodBeat.i(64218);
        // Strings are wrapped in single quotes, so a null name prints as 'null' and an empty one
        // prints as ''; numbers and the flag print raw.
        String description="CdnUserAppInfo{" +
                "outter_app_name='" + outter_app_name + '\'' +
                ", outter_package_name='" + outter_package_name + '\'' +
                ", outter_app_version='" + outter_app_version + '\'' +
                ", firstInstallTime=" + firstInstallTime +
                ", lastUpdateTime=" + lastUpdateTime +
                ", batteryVol=" + batteryVol +
                ", batteryCharge=" + batteryCharge +
                '}';
        AppMethodBeat.o(64218);
        return description;
    }
}
