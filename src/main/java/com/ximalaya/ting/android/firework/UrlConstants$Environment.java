/*
 * Lists the int codes allowed for FireworkManager's annotated environment field.
 */
package com.ximalaya.ting.android.firework;

public @interface UrlConstants$Environment {
    int ENVIRONMENT_ON_LINE = 1;
    int ENVIRONMENT_TEST = 4;
    int ENVIRONMENT_UAT = 6;
}
