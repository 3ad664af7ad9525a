/*
 * Tracks, in one process-wide instance, whether each mini player action is waiting to complete:
 * play, pause, previous, next, three loop modes, forward, backward, collect and volume. A separate
 * flag records that a message is being sent. All flags start false and change only through their
 * setters. Nothing here clears a flag on its own, so whoever sets one to true must set it back to
 * false. The flags are plain, unsynchronized booleans shared by all callers.
 */
package com.sdk.orion.ui.baselibrary.miniplayer.ui.fullscreen;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * 迷你播放器的加载状态管理
 */
public class OrionMiniPlayerLoadingManager {

    // 播放
    private boolean isPlayLoading = false;
    // 暂停
    private boolean isPauseLoading = false;
    // 上一首
    private boolean isPreviousLoading = false;
    // 下一首
    private boolean isNextLoading = false;
    // 单曲循环
    private boolean isLoopSingleLoading = false;
    // 顺序播放
    private boolean isLoopOrderLoading = false;
    // 随机播放
    private boolean isLoopRandomLoading = false;
    // 快进
    private boolean isForwardLoading = false;
    // 快退
    private boolean isBackwardLoading = false;
    // 收藏
    private boolean isCollectLoading = false;
    // 音量
    private boolean isVolumeLoading = false;
    // 消息发送中
    private boolean isMsgSending = false;

    /**
     * The first call initializes ProviderHolder. The JVM runs that static initializer once, so
     * every caller receives the same instance.
     */
    public static OrionMiniPlayerLoadingManager getInstance() {
        AppMethodBeat.i(67969);
        OrionMiniPlayerLoadingManager instance = ProviderHolder.M_INSTANCE;
        AppMethodBeat.o(67969);
        return instance;
    }

    private static class ProviderHolder {
        private static final OrionMiniPlayerLoadingManager M_INSTANCE;

        static {
            AppMethodBeat.i(67964);
            M_INSTANCE = new OrionMiniPlayerLoadingManager();
            AppMethodBeat.o(67964);
        }
    }

    /**
     * Private, so getInstance is the only source of an instance.
     */
    private OrionMiniPlayerLoadingManager() {
    }

    public boolean isBackwardLoading() {
        return isBackwardLoading;
    }

    public boolean isCollectLoading() {
        return isCollectLoading;
    }

    public boolean isForwardLoading() {
        return isForwardLoading;
    }

    public boolean isLoopOrderLoading() {
        return isLoopOrderLoading;
    }

    public boolean isLoopRandomLoading() {
        return isLoopRandomLoading;
    }

    public boolean isLoopSingleLoading() {
        return isLoopSingleLoading;
    }

    public boolean isMsgSending() {
        return isMsgSending;
    }

    public boolean isNextLoading() {
        return isNextLoading;
    }

    public boolean isPauseLoading() {
        return isPauseLoading;
    }

    public boolean isPlayLoading() {
        return isPlayLoading;
    }

    public boolean isPreviousLoading() {
        return isPreviousLoading;
    }

    public boolean isVolumeLoading() {
        return isVolumeLoading;
    }

    /**
     * Each setter writes exactly one flag; setting one flag never changes another.
     */
    public void setBackwardLoading(boolean backwardLoading) {
        isBackwardLoading = backwardLoading;
    }

    public void setCollectLoading(boolean collectLoading) {
        isCollectLoading = collectLoading;
    }

    public void setForwardLoading(boolean forwardLoading) {
        isForwardLoading = forwardLoading;
    }

    public void setLoopOrderLoading(boolean loopOrderLoading) {
        isLoopOrderLoading = loopOrderLoading;
    }

    public void setLoopRandomLoading(boolean loopRandomLoading) {
        isLoopRandomLoading = loopRandomLoading;
    }

    public void setLoopSingleLoading(boolean loopSingleLoading) {
        isLoopSingleLoading = loopSingleLoading;
    }

    /**
     * The message-sending flag is independent of the per-action loading flags.
     */
    public void setMsgSending(boolean msgSending) {
        isMsgSending = msgSending;
    }

    public void setNextLoading(boolean nextLoading) {
        isNextLoading = nextLoading;
    }

    public void setPauseLoading(boolean pauseLoading) {
        isPauseLoading = pauseLoading;
    }

    public void setPlayLoading(boolean playLoading) {
        isPlayLoading = playLoading;
    }

    public void setPreviousLoading(boolean previousLoading) {
        isPreviousLoading = previousLoading;
    }

    public void setVolumeLoading(boolean volumeLoading) {
        isVolumeLoading = volumeLoading;
    }
}
