/*
 * Integer codes for the server environments; environmentId starts at 1, the same value as
 * ENVIRONMENT_ON_LINE.
 */
package com.sylador.ting.android.framework.opensdk.constants;

/**
 * 常量
 */
public class BaseConstants {

    public static final int ENVIRONMENT_DEVELOP = 2;
    public static final int ENVIRONMENT_ON_LINE = 1;
    public static final int ENVIRONMENT_TEST = 4;
    public static final int ENVIRONMENT_UAT = 6;
    public static int environmentId = 1;

}
