package com.sdk.orion.lib.command;

/**
 * @ClassName OrionCommandBuild
 * @Description 个性化命令构建
 */

public interface OrionCommandBuild {
    /**
     * 语音识别内容
     * @param recordWord 识别内容
     */
    void recordCommandWord(String recordWord);

    /**
     * 下一步状态
     * @param status 是否可以点击下一步
     */
    void setNextStatus(boolean status);

    /**
     * 设置顶部提示文字
     * @param text 文字
     */
    void setHeadHintText(String text);

    /**
     * Sets how the third step loads; the meaning of each mode value lies with the implementation.
     */
    void setBuildThirdStepLoadMode(int mode);

    /**
     * 开始第二步构建任务
     */
    void startBuildSecondStepTask();

    /**
     * Passes the picked step number to the implementation.
     */
    void setStepNumPick(int stepNumPick);
}
