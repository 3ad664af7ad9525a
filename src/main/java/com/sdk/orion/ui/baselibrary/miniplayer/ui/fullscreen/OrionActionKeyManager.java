/*
 * Holds one key string per music-playback action in a single process-wide instance: play, pause,
 * volume, previous, next, three loop modes, forward, backward and collect. Each action has a get,
 * a set and a reset method. Reset restores "-1", the value every key starts with. Values passed to
 * setters are stored unchecked, so null or any string is kept as given. The fields are plain,
 * unsynchronized references shared by every caller.
 */
package com.sdk.orion.ui.baselibrary.miniplayer.ui.fullscreen;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * 用于记录音乐播放时, 操作对应的key
 */
public class OrionActionKeyManager {

    // 默认key
    private static final String DEFAULT_KEY = "-1";

    // 播放
    private String mKeyPlay = DEFAULT_KEY;
    // 暂停
    private String mKeyPause = DEFAULT_KEY;
    // 音量
    private String mKeyVolume = DEFAULT_KEY;

    // 上一首
    private String mKeyPrevious = DEFAULT_KEY;
    // 下一首
    private String mKeyNext = DEFAULT_KEY;

    // 循环播放
    private String mKeyLoopSingle = DEFAULT_KEY;
    /**
     * Order and random loop modes each keep their own key, separate from the single-loop key
     * above.
     */
    private String mKeyLoopOrder = DEFAULT_KEY;
    private String mKeyLoopRandom = DEFAULT_KEY;

    // 快进
    private String mKeyForward = DEFAULT_KEY;
    // 快退
    private String mKeyBackward = DEFAULT_KEY;

    // 收藏
    private String mKeyCollect = DEFAULT_KEY;

    /**
     * Reading ProviderHolder.M_INSTANCE triggers that class's initialization on the first call.
     * The JVM runs the static initializer once under its class-initialization lock, so every
     * caller gets the same instance without explicit locking.
     */
    public static OrionActionKeyManager getInstance() {
        AppMethodBeat.i(67916);
        OrionActionKeyManager instance = ProviderHolder.M_INSTANCE;
        AppMethodBeat.o(67916);
        return instance;
    }

    /**
     * Holds the lone instance; it is created only when getInstance first touches this class, not
     * when OrionActionKeyManager loads.
     */
    private static class ProviderHolder {
        private static final OrionActionKeyManager M_INSTANCE;

        static {
            AppMethodBeat.i(67912);
            M_INSTANCE = new OrionActionKeyManager();
            AppMethodBeat.o(67912);
        }
    }

    /**
     * Private, so getInstance is the only way to obtain an instance.
     */
    private OrionActionKeyManager() {
    }

    public String getKeyBackward() {
        return mKeyBackward;
    }

    public String getKeyCollect() {
        return mKeyCollect;
    }

    public String getKeyForward() {
        return mKeyForward;
    }

    public String getKeyLoopOrder() {
        return mKeyLoopOrder;
    }

    public String getKeyLoopRandom() {
        return mKeyLoopRandom;
    }

    public String getKeyLoopSingle() {
        return mKeyLoopSingle;
    }

    public String getKeyNext() {
        return mKeyNext;
    }

    public String getKeyPause() {
        return mKeyPause;
    }

    public String getKeyPlay() {
        return mKeyPlay;
    }

    public String getKeyPrevious() {
        return mKeyPrevious;
    }

    public String getKeyVolume() {
        return mKeyVolume;
    }

    /**
     * Each reset method puts one key back to DEFAULT_KEY, so a reset key reads as "-1" until set
     * again; other keys are untouched.
     */
    public void resetKeyBackward() {
        this.mKeyBackward = DEFAULT_KEY;
    }

    public void resetKeyCollect() {
        this.mKeyCollect = DEFAULT_KEY;
    }

    public void resetKeyForward() {
        this.mKeyForward = DEFAULT_KEY;
    }

    public void resetKeyLoopOrder() {
        this.mKeyLoopOrder = DEFAULT_KEY;
    }

    public void resetKeyLoopRandom() {
        this.mKeyLoopRandom = DEFAULT_KEY;
    }

    public void resetKeyLoopSingle() {
        this.mKeyLoopSingle = DEFAULT_KEY;
    }

    public void resetKeyNext() {
        this.mKeyNext = DEFAULT_KEY;
    }

    public void resetKeyPause() {
        this.mKeyPause = DEFAULT_KEY;
    }

    public void resetKeyPlay() {
        this.mKeyPlay = DEFAULT_KEY;
    }

    public void resetKeyPrevious() {
        this.mKeyPrevious = DEFAULT_KEY;
    }

    public void resetKeyVolume() {
        this.mKeyVolume = DEFAULT_KEY;
    }

    /**
     * Setters overwrite one key each and apply no null or format check.
     */
    public void setKeyBackward(String keyBackward) {
        this.mKeyBackward = keyBackward;
    }

    public void setKeyCollect(String keyCollect) {
        this.mKeyCollect = keyCollect;
    }

    public void setKeyForward(String keyForward) {
        this.mKeyForward = keyForward;
    }

    public void setKeyLoopOrder(String keyLoopOrder) {
        this.mKeyLoopOrder = keyLoopOrder;
    }

    public void setKeyLoopRandom(String keyLoopRandom) {
        this.mKeyLoopRandom = keyLoopRandom;
    }

    public void setKeyLoopSingle(String keyLoopSingle) {
        this.mKeyLoopSingle = keyLoopSingle;
    }

    public void setKeyNext(String keyNext) {
        this.mKeyNext = keyNext;
    }

    public void setKeyPause(String keyPause) {
        this.mKeyPause = keyPause;
    }

    public void setKeyPlay(String keyPlay) {
        this.mKeyPlay = keyPlay;
    }

    public void setKeyPrevious(String keyPrevious) {
        this.mKeyPrevious = keyPrevious;
    }

    public void setKeyVolume(String keyVolume) {
        this.mKeyVolume = keyVolume;
    }
}
