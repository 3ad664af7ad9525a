/*
 * Keeps the selected backend environment as an int in shared preferences and maps it to the codes
 * other components expect. On the XiaoMei channel pre is -1 and test is 1; on other channels pre
 * is 1 and test is 2. Online is 0 on both.
 */
package com.cmcm.xiaobao.phone.commons.utils;

import com.cmcm.xiaobao.phone.smarthome.sdk.ChannelUtil;
import com.sdk.orion.utils.GrabLogUtils;
import com.sdk.orion.utils.SPUtil;

/**
 * 环境的工具类
 */
public class EnvironmentUtils {

    /**
     * Computed from the channel at class load, so it is not a compile-time constant; the switches
     * below therefore match the literals 1, 2 and -1.
     */
    public static final int ENV_PRE = ChannelUtil.isXiaoMei()?-1:1;

    public static final int ENV_ONLINE = 0;

    public static final int ENV_TEST = ChannelUtil.isXiaoMei()?1:2;


    /**
     * 获取当前的环境状态
     */
    public static int getEnvironment() {
        int environment;
        // 如果是Debug包，直接返回SP中指定的环境
        if (SPUtil.getBoolean("isDebugApk", false)) {
            // With nothing stored, a debug build falls back to test and a release build to online.
            environment = SPUtil.getInt("ENVIRONMENT_KEY", ENV_TEST);
        } else {
            environment = SPUtil.getInt("ENVIRONMENT_KEY", ENV_ONLINE);
        }
        return environment;
    }

    public static int getOrionEnv() {
        int env;
        // 环境编号 1、2 按数值匹配，与渠道无关
        switch (getEnvironment()) {
            // Value 1 is test on XiaoMei and pre elsewhere, so on either channel test maps to 0,
            // pre to 1 and online to 2.
            case 1:
                if (ChannelUtil.isXiaoMei()){
                    env = 0;
                }else{
                    env = 1;
                }
                break;
            case ENV_ONLINE:
                env = 2;
                break;
            case 2:
                env = 0;
                break;
            case -1:
                env = 1;
                break;
            // Any other stored value maps to 0.
            default:
                env = 0;
                break;
        }
        return env;
    }

    public static String getLogEnv() {
        String env;
        switch (getEnvironment()) {
            // Same mapping as getOrionEnv, with labels: test is "debug", pre is "pre", online is
            // "online", and unknown values are "debug".
            case 1:
                if (ChannelUtil.isXiaoMei()){
                    env = "debug";
                }else{
                    env = "pre";
                }
                break;
            case ENV_ONLINE:
                env = "online";
                break;
            case 2:
                env = "debug";
                break;
            case -1:
                env = "pre";
                break;
            default:
                env = "debug";
                break;
        }
        return env;
    }

    public static boolean isTestEnv() {
        return getEnvironment() == ENV_TEST;
    }

    public static void setEnvironment(int environment) {
        SPUtil.putInt("ENVIRONMENT_KEY", environment);
        // The label is read back from the stored value, so it reflects what was just written.
        GrabLogUtils.write("Environment change Environment to : " + getLogEnv());
    }
}
