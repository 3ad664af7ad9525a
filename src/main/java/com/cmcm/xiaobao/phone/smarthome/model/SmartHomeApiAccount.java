/*
 * Holds an account name, password and skill platform id. The platform id is set only through the
 * three-argument constructor and has no accessor.
 */
package com.cmcm.xiaobao.phone.smarthome.model;

import androidx.annotation.Keep;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

@Keep
public class SmartHomeApiAccount {
    private String account;
    private String password;
    private String skill_platform_id;

    public SmartHomeApiAccount(String account, String password, String platform_id) {
        this.account = account;
        this.password = password;
        this.skill_platform_id = platform_id;
    }

    public String getAccount() {
        return this.account;
    }

    /**
     * getPasswd and setPasswd read and write the field named password, so field-based JSON uses
     * password as the key.
     */
    public String getPasswd() {
        return this.password;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setPasswd(String passwd) {
        this.password = passwd;
    }

    @Override
    public String toString() {
        AppMethodBeat.i(22290);
        String description = "SmartHomeApiAccount{account='" + this.account + '\'' + ", password='" + this.password + '\'' + ", iot_platform_id='" + this.skill_platform_id + '\'' + '}';
        AppMethodBeat.o(22290);
        return description;
    }

    /**
     * The no-argument constructor leaves all three fields null until they are set one by one.
     */
    public SmartHomeApiAccount() {
    }
}
