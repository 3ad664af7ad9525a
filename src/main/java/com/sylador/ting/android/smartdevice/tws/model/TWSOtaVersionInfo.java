/*
 * Describes the result of an upgrade check: whether an upgrade is needed or forced, the target
 * version, the package link and a description. It also holds a locally set current version and a
 * second forced flag. It is a Serializable bean of strings and booleans, so default Java
 * serialization covers every field. No method derives one field from another; each getter returns
 * only what its setter stored.
 */
package com.sylador.ting.android.smartdevice.tws.model;

import androidx.annotation.Keep;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.io.Serializable;

@Keep
public class TWSOtaVersionInfo implements Serializable {

    //是否需要升级（0: 不需要；1：需要）
    private boolean need_upgrade;
    //是否强制升级（0: 否；1：是）
    private boolean upgrade_forced;
    //升级的目标版本
    private String to_version;
    //升级的升级包链接
    private String pkg_url;
    //升级描述信息
    private String upgrade_desc;

    /**
     * Set only through setLocalVersion and left out of toString.
     */
    private String localVersion;
    /**
     * Separate from upgrade_forced: setForcedUpgrade and isForcedUpgrade touch only this field, so
     * the two forced flags can disagree.
     */
    private boolean isForcedUpgrade;

    public String getLocalVersion() {
        return localVersion;
    }

    public String getPkg_url() {
        return pkg_url;
    }

    public String getTo_version() {
        return to_version;
    }

    public String getUpgrade_desc() {
        return upgrade_desc;
    }

    public boolean isForcedUpgrade() {
        return isForcedUpgrade;
    }

    public boolean isNeed_upgrade() {
        return need_upgrade;
    }

    public boolean isUpgrade_forced() {
        return upgrade_forced;
    }

    public void setForcedUpgrade(boolean needForcingUpgrade) {
        isForcedUpgrade = needForcingUpgrade;
    }

    public void setLocalVersion(String localVersion) {
        this.localVersion = localVersion;
    }

    public void setNeed_upgrade(boolean need_upgrade) {
        this.need_upgrade = need_upgrade;
    }

    public void setPkg_url(String pkg_url) {
        this.pkg_url = pkg_url;
    }

    public void setTo_version(String to_version) {
        this.to_version = to_version;
    }

    public void setUpgrade_desc(String upgrade_desc) {
        this.upgrade_desc = upgrade_desc;
    }

    public void setUpgrade_forced(boolean upgrade_forced) {
        this.upgrade_forced = upgrade_forced;
    }

    /**
     * Lists only the five upgrade fields, leaving out localVersion and isForcedUpgrade; the entry
     * and exit AppMethodBeat ids must stay paired.
     */
    @Override
    public String toString() {
        AppMethodBeat.i(84278);
        String s = "TWSOtaVersionInfo{" +
                "need_upgrade=" + need_upgrade +
                ", upgrade_forced=" + upgrade_forced +
                ", to_version='" + to_version + '\'' +
                ", pkg_url='" + pkg_url + '\'' +
                ", upgrade_desc='" + upgrade_desc + '\'' +
                '}';
        AppMethodBeat.o(84278);
        return s;
    }
}
