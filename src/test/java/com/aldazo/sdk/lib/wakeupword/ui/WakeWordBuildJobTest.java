/*
 * Two Robolectric tests walk from the Me tab into the wake word screens and assert on what the
 * user sees. Each builds its home with SettingsRoute.home and the showCustomWakeupWord ability set
 * to 1. Each later screen is then taken from the intent the previous one started, with
 * SettingsRoute.next or SignedIn.build, because Robolectric records a started activity without
 * running it. Waits are written as Screens.await over a lambda that returns null or false until
 * the awaited dialog, view, intent or toast is there.
 */
package com.aldazo.sdk.lib.wakeupword.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.home.HomeActivity;
import com.aldazo.evtaria.speakerclient.ui.setting.SettingsRoute;
import com.aldazo.sdk.lib.wakeupword.widget.WakeWordSelectDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import host.Screens;
import host.SignedIn;
import standin.cloud.CloudServer;
import standin.cloud.WakeWordIntents;

/**
 * Custom wake word: a typed word is checked (a character read two ways offers the choice of
 * spellings), scored, added and built by the speaker while the page polls; the preview shows it, and
 * the list it returns to has it as the speaker's word. Deleting it there gives the speaker back its
 * built-in word. Choosing another of its words in the list switches the speaker to it.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class WakeWordBuildJobTest {

    @Test
    public void aBuiltWordIsTheSpeakersWordUntilDeleted() {
        // With showCustomWakeupWord at 1 the Me tab has the 自定义唤醒词 item that the next line taps.
        HomeActivity home = SettingsRoute.home("N_PROD1_XY", "1.9.80", Collections.singletonMap("showCustomWakeupWord", 1));
        SettingsRoute.tapMeItem(home, "自定义唤醒词");
        Activity words = SettingsRoute.next(home);
        words.findViewById(R.id.tv_wake_word_add).performClick();
        Activity add = SettingsRoute.next(words);
        ((EditText) add.findViewById(R.id.et_wake_word_input)).setText("小红你好");
        add.findViewById(R.id.tv_wake_word_build).performClick();

        // The lambda returns the dialog's decor view only when the latest dialog is a
        // WakeWordSelectDialog and is showing, so another dialog shown first is not taken for it.
        View choice = Screens.await(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d instanceof WakeWordSelectDialog && d.isShowing() ? d.getWindow().getDecorView() : null;
        });
        // The dialog offers the hao4 reading. Tapping the hao3 spelling and confirming is what the
        // preview, and later the list, must reflect.
        assertTrue(Screens.shows(choice, "xiao3 hong2 ni3 hao4"));
        Screens.tap(choice, "xiao3 hong2 ni3 hao3");
        Screens.tap(choice, "确定");
        // The build finishes after the page's polling, so the preview's intent is awaited rather
        // than read at once.
        Activity preview = SignedIn.build(Screens.await(() -> shadowOf(add).getNextStartedActivity()));
        assertTrue(preview instanceof WakeWordPreviewActivity);
        assertTrue(Screens.shows(preview.getWindow().getDecorView(), "xiao3 hong2 ni3 hao3"));

        // 完成 leaves the preview for the list. The 当前唤醒词 marker is looked for in the row's parent,
        // because it sits beside the word's own text view, not in it.
        Screens.tap(preview.getWindow().getDecorView(), "完成");
        Activity list = SettingsRoute.next(preview);
        View row = Screens.await(() -> Screens.find(list.getWindow().getDecorView(), "小红你好"));
        assertTrue(Screens.shows((View) row.getParent(), "当前唤醒词"));

        // Touching the row opens the word's edit page; 删除 asks for confirmation in a dialog whose
        // 确定 is tapped next.
        Screens.touch(row);
        Activity edit = SettingsRoute.next(list);
        Screens.tap(edit.getWindow().getDecorView(), "删除");
        Screens.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        // After the deletion the edit page starts a fresh list. Seeing 小明同学 there shows the
        // speaker has its built-in word again, and the deleted word must be gone.
        Activity back = SignedIn.build(Screens.await(() -> shadowOf(edit).getNextStartedActivity()));
        Screens.await(() -> Screens.find(back.getWindow().getDecorView(), "小明同学"));
        assertFalse(Screens.shows(back.getWindow().getDecorView(), "小红你好"));
    }

    @Test
    public void anotherBuiltWordIsSwitchedTo() {
        HomeActivity home = SettingsRoute.home("N_PROD1_XY", "1.9.80", Collections.singletonMap("showCustomWakeupWord", 1));
        // The word is put on the speaker as already built before the list opens, so the list loads
        // it without the add page, and it is not yet the current word.
        WakeWordIntents.built(CloudServer.start().speaker(SignedIn.SN), "小白你好", "xiao3 bai2 ni3 hao3");
        SettingsRoute.tapMeItem(home, "自定义唤醒词");
        Activity list = SettingsRoute.next(home);
        // The found text's parent is the row; the row's own parent holds the fl_select control
        // that is clicked below.
        View row = (View) Screens.await(() -> Screens.find(list.getWindow().getDecorView(), "小白你好")).getParent();
        assertFalse(Screens.shows(row, "当前唤醒词"));
        ((View) row.getParent()).findViewById(R.id.fl_select).performClick();
        // The 切换成功 toast marks the switch reply; after it the list is searched again, and the
        // 当前唤醒词 row must now carry 小白你好.
        Screens.await(() -> "切换成功".equals(ShadowToast.getTextOfLatestToast()));
        View switched = (View) Screens.await(() -> Screens.find(list.getWindow().getDecorView(), "当前唤醒词")).getParent();
        assertTrue(Screens.shows(switched, "小白你好"));
    }
}
