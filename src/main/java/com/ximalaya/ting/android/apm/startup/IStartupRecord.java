package com.ximalaya.ting.android.apm.startup;

/** The marks the host app sets during launch. */
public interface IStartupRecord {
    boolean isStartupEnded();

    void onAdLoadBegin();

    void onAdLoadEnd();

    void onApplicationInitEnd();

    void onStageBegin(String stageKey);

    void onStageEnd(String stageKey);

    void onStartupBegin();

    void onStartupEnd();
}
