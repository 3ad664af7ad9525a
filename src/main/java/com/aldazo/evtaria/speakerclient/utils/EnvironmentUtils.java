/*
 * Maps the debug settings to an environment code and a name for that code.
 */
package com.aldazo.evtaria.speakerclient.utils;

import com.aldazo.evtaria.speakerclient.config2.DebugHelper;

public class EnvironmentUtils {

    /**
     * 环境类型
     * @return 0 测试环境，2 线上环境
     */
    public static int getEnvType(){
        // Code 0 only when debugging is enabled and the selected environment is 1; in every other
        // case, including non-debug builds, 2.
        if (DebugHelper.debugEnabled && DebugHelper.getInstance().getEnvironment() == 1) {
            return 0;
        } else {
            return 2;
        }
    }

    /**
     * 环境名称
     */
    public static String getEnvName(){
        // Code 0 gives debug and code 2 gives online.
        switch (getEnvType()){
            case 0:
                return "debug";
            case 1:
                return "";
            case 2:
                return "online";
        }

        return "debug";
    }
}
