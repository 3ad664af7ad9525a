package com.aldazo.sdk.lib.wakeupword.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;

/**
 * Custom wake word: the bundled pinyin map is copied out for the wake_word library, and a
 * word is scored against PASS_MARK (a four-character word passes, a two-character word does not).
 */
@RunWith(RobolectricTestRunner.class)
public class WakeWordNativeTest {

    @Test
    public void fourCharacterWordPassesTwoCharacterWordDoesNot() {
        WakeWordNative ww = new WakeWordNative(RuntimeEnvironment.getApplication());
        assertTrue(new File(ww.path).isFile());
        ww.initMap(ww.path);
        float good = ww.getWakeWordScore(ww.transWakeWordToPyin("小明同学".getBytes(StandardCharsets.UTF_8)));
        float bad = ww.getWakeWordScore(ww.transWakeWordToPyin("小明".getBytes(StandardCharsets.UTF_8)));
        assertTrue(good >= WakeWordNative.PASS_MARK);
        assertTrue(bad < WakeWordNative.PASS_MARK);
    }

    @Test
    public void scoreIsZeroWithoutTheMap() {
        WakeWordNative ww = new WakeWordNative(RuntimeEnvironment.getApplication());
        ww.initMap("");
        assertEquals(0f, ww.getWakeWordScore("小明同学".getBytes(StandardCharsets.UTF_8)), 0f);
    }
}
