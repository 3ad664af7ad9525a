package com.sdk.orion.lib.history.widgets.audioplay;

/**
 * @ClassName OrionIPlayComplete
 * @Description 播放完成后进行变量的重置操作
 */
public interface OrionIPlayComplete {
    /**
     * Called from the play thread at end of data or on a write failure.
     */
    void onPlayComplete();
}
