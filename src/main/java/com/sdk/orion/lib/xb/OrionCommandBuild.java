/*
 * Callbacks that step fragments use to drive their host: next-button state, step changes, header
 * hint, step image and command word.
 */
package com.sdk.orion.lib.xb;

public interface OrionCommandBuild {
    void setNextStatus(boolean enable);

    void startBuildSecondStepTask();

    void setBuildThirdStepLoadMode(int type);

    void setHeadHintText(String text);

    void setStepNumPick(int resourceId);

    void recordCommandWord(String commandWord);
}
