package com.ximalaya.ting.android.configurecenter.base;

/** The config center: values by group and name, and listeners told when a fresh configuration has arrived. */
public interface IConfigureCenter {
    /** Told when the configuration has been (re)loaded. */
    interface ConfigUpdateListener {
        void onUpdateSuccess();
    }

    /** Server environment: 1 online, 4 test, 6 UAT. */
    @interface Environment {
        int ENVIRONMENT_ON_LINE = 1;
        int ENVIRONMENT_TEST = 4;
        int ENVIRONMENT_UAT = 6;
    }
}
