package com.aldazo.sdk.lib.wakeupword.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.home.HomeActivity;
import com.aldazo.evtaria.speakerclient.ui.setting.SettingsRoute;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.Collections;

/**
 * From the Me tab's wake word screen the add button opens the add page (its build button's
 * background marks it disabled: with none the page threw on opening); a typed word enables it.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class WakeWordAddPageTest {

    @Test
    public void addPageOpensAndATypedWordEnablesBuild() {
        HomeActivity home = SettingsRoute.home("N_PROD1_XY", "1.9.80", Collections.singletonMap("showCustomWakeupWord", 1));
        SettingsRoute.tapMeItem(home, "自定义唤醒词");
        Activity words = SettingsRoute.next(home);
        words.findViewById(R.id.tv_wake_word_add).performClick();
        Activity add = SettingsRoute.next(words);
        assertTrue(add instanceof WakeWordBuildActivity);
        assertFalse(add.findViewById(R.id.tv_wake_word_build).isClickable());
        ((EditText) add.findViewById(R.id.et_wake_word_input)).setText("小红你好");
        assertTrue(add.findViewById(R.id.tv_wake_word_build).isClickable());
        assertTrue(add.findViewById(R.id.iv_clear_input).isShown());
    }
}
