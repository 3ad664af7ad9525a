/*
 * Integer codes for runtime environments, plus a mutable static field holding the current one,
 * online by default.
 */
package com.aldazo.evtaria.xmlogin.opensdk.constants;

public class BaseConstants {

    //线上环境
    public static final int ENVIRONMENT_ON_LINE = 1;

    public static final int ENVIRONMENT_DEVELOP = 2;

    public static final int ENVIRONMENT_TEST = 4;

    public static final int ENVIRONMENT_UAT = 6;

    // 当前环境的类型
    public static int environmentId = ENVIRONMENT_ON_LINE;
    
    
}
