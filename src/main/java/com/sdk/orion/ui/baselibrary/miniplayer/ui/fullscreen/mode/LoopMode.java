/*
 * Keeps the player's loop mode as one static int shared across the process and converts it to and
 * from the strings "order", "single" and "random". The int form steps order → single → random →
 * order through next, and getMode maps any other int to "order".
 */
package com.sdk.orion.ui.baselibrary.miniplayer.ui.fullscreen.mode;

public class LoopMode {
    public static final int LOOP_NOT_SUPPORT = -1;
    public static final int LOOP_ORDER = 0;
    public static final int LOOP_SINGLE = 1;
    public static final int LOOP_RANDOM = 2;

    public static final String ORDER = "order";
    public static final String SINGLE = "single";
    public static final String RANDOM = "random";
    public static int mCurrentLoopMode;

    public LoopMode() {
    }

    public static int getCurrentLoopMode() {
        return mCurrentLoopMode;
    }

    public static void setCurrentLoopMode(int currentLoopMode) {
        mCurrentLoopMode = currentLoopMode;
    }

    /**
     * Any other string, null included, sets LOOP_ORDER.
     */
    public static void setCurrentLoopMode(String currentLoopMode) {
        if (SINGLE.equals(currentLoopMode)) {
            mCurrentLoopMode = LOOP_SINGLE;
        } else if (RANDOM.equals(currentLoopMode)) {
            mCurrentLoopMode = LOOP_RANDOM;
        } else {
            mCurrentLoopMode = LOOP_ORDER;
        }
    }

    /**
     * Does not store its result: next(0) is 1, next(2) is 0 and next(-1) is 0.
     */
    public static int next(int defaultLoopMode) {
        if (defaultLoopMode >= LOOP_RANDOM) {
            return LOOP_ORDER;
        }
        defaultLoopMode++;
        return defaultLoopMode;
    }

    /**
     * Below LOOP_RANDOM the stored mode is advanced in place and returned; at LOOP_RANDOM or
     * above, LOOP_ORDER is returned and the stored value is left as it was.
     */
    public static int next() {
        if (mCurrentLoopMode >= LOOP_RANDOM) {
            return LOOP_ORDER;
        }
        mCurrentLoopMode++;
        return mCurrentLoopMode;
    }

    public static String getMode(int defaultLoopMode) {
        return defaultLoopMode == LOOP_SINGLE
                ? SINGLE
                : defaultLoopMode == LOOP_RANDOM
                ? RANDOM
                : ORDER;
    }

}
