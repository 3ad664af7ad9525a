package com.sdk.orion.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * 第三方平台登录 SDK 接口参数
 */
public class PlatformLoginBean implements Parcelable {

    /**
     * 技能 ID
     */
    private String skill_id;

    /**
     * 第三方平台 ID
     */
    private String platform_id;

    /**
     * 客户端 ID
     */
    private String client_id;

    /**
     * 设备 ID
     */
    private String device_id;

    /**
     * 第三方平台 accessToken
     */
    private String access_token;

    /**
     * 第三方数据渠道，默认 "0"
     */
    private String source_flag = "0";

    /**
     * 构建一个 Builder 类的实例
     *
     * @return Builder实例
     */
    public static Builder newBuilder() {
        // Builder has no declared constructor, so it also gets an implicit public one. This
        // factory is an equivalent entry point, and each call returns a fresh, empty builder.
        AppMethodBeat.i(59752);

        Builder builder = new Builder();

        AppMethodBeat.o(59752);
        return builder;
    }

    /**
     * 私有构造方法
     *
     * @param builder Builder
     */
    private PlatformLoginBean(Builder builder) {
        // Only build() calls this. All six fields are copied from the builder, so the field
        // default "0" for source_flag is always replaced. Because the builder's own source_flag
        // also defaults to "0", the bean keeps "0" when sourceFlag() was never called.
        AppMethodBeat.i(59751);

        skill_id = builder.skill_id;
        platform_id = builder.platform_id;
        client_id = builder.client_id;
        device_id = builder.device_id;
        access_token = builder.access_token;
        source_flag = builder.source_flag;

        AppMethodBeat.o(59751);
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Reordering, adding or
     * removing a field in one place but not the other shifts every later value.
     */
    protected PlatformLoginBean(Parcel in) {
        AppMethodBeat.i(59754);

        skill_id = in.readString();
        platform_id = in.readString();
        client_id = in.readString();
        device_id = in.readString();
        access_token = in.readString();
        source_flag = in.readString();

        AppMethodBeat.o(59754);
    }

    /**
     * Android finds this field by the name CREATOR to rebuild instances from a Parcel, so it must
     * stay public, static and final.
     */
    public static final Creator<PlatformLoginBean> CREATOR = new Creator<PlatformLoginBean>() {
        @Override
        public PlatformLoginBean createFromParcel(Parcel in) {
            AppMethodBeat.i(59745);

            PlatformLoginBean loginBean = new PlatformLoginBean(in);

            AppMethodBeat.o(59745);
            return loginBean;
        }

        @Override
        public PlatformLoginBean[] newArray(int size) {
            AppMethodBeat.i(59746);

            // Every element of the new array starts as null.
            PlatformLoginBean[] beans = new PlatformLoginBean[size];

            AppMethodBeat.o(59746);
            return beans;
        }
    };

    @Override
    public int describeContents() {
        // 0 means no file descriptors are written; the bean holds only strings.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the wire order that the Parcel constructor reads back. writeString
        // accepts null and readString returns it, so unset fields come back as null.
        AppMethodBeat.i(59753);

        dest.writeString(skill_id);
        dest.writeString(platform_id);
        dest.writeString(client_id);
        dest.writeString(device_id);
        dest.writeString(access_token);
        dest.writeString(source_flag);

        AppMethodBeat.o(59753);
    }

    /**
     * 获取技能 ID
     *
     * @return 技能 ID
     */
    public String getSkillId() {
        return skill_id;
    }

    /**
     * 获取第三方平台 ID
     *
     * @return 第三方平台 ID
     */
    public String getPlatformId() {
        return platform_id;
    }

    /**
     * 获取客户端 ID
     *
     * @return 客户端 ID
     */
    public String getClientId() {
        return client_id;
    }

    /**
     * 获取设备 ID
     *
     * @return 设备 ID
     */
    public String getDeviceId() {
        return device_id;
    }

    /**
     * 获取第三方平台 accessToken
     *
     * @return 第三方平台 accessToken
     */
    public String getAccessToken() {
        return access_token;
    }

    /**
     * 获取第三方数据渠道
     *
     * @return 第三方数据渠道
     */
    public String getSource_flag() {
        return source_flag;
    }

    /**
     * 用于构造 {@link PlatformLoginBean} 实例的构造器
     */
    public static final class Builder {

        // 技能 ID
        private String skill_id;

        // 第三方平台 ID
        private String platform_id;

        // 客户端 ID
        private String client_id;

        // 设备 ID
        private String device_id;

        // 第三方平台 accessToken
        private String access_token;

        // 第三方数据渠道
        private String source_flag = "0";

        /**
         * 设置技能 ID
         *
         * @param skillId 技能 ID
         * @return Builder
         */
        public Builder skillId(String skillId) {
            this.skill_id = skillId;
            return this;
        }

        /**
         * 设置第三方平台 ID
         *
         * @param platformId 第三方平台 ID
         * @return Builder
         */
        public Builder platformId(String platformId) {
            this.platform_id = platformId;
            return this;
        }

        /**
         * 设置客户端 ID
         *
         * @param clientId 客户端 ID
         * @return Builder
         */
        public Builder clientId(String clientId) {
            this.client_id = clientId;
            return this;
        }

        /**
         * 设置设备 ID
         *
         * @param deviceId 设备 ID
         * @return Builder
         */
        public Builder deviceId(String deviceId) {
            this.device_id = deviceId;
            return this;
        }

        /**
         * 设置第三方平台 accessToken
         *
         * @param accessToken 第三方平台 accessToken
         * @return Builder
         */
        public Builder accessToken(String accessToken) {
            this.access_token = accessToken;
            return this;
        }

        /**
         * 设置第三方数据渠道
         *
         * @param sourceFlag 第三方数据渠道
         * @return Builder
         */
        public Builder sourceFlag(String sourceFlag) {
            this.source_flag = sourceFlag;
            return this;
        }

        /**
         * 构造一个 {@link PlatformLoginBean} 实例
         *
         * @return PlatformLoginBean
         */
        public PlatformLoginBean build() {
            // Every call builds a new bean from the builder's current values, so one builder can
            // produce several beans. Later setter calls don't change beans that were already
            // built.
            AppMethodBeat.i(59749);

            PlatformLoginBean loginBean = new PlatformLoginBean(this);

            AppMethodBeat.o(59749);
            return loginBean;
        }
    }
}
