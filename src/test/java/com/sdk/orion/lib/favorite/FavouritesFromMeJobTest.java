/*
 * Runs the favourites screen reached from the Me tab against songs seeded with FavouriteIntents,
 * and checks each outcome on screen and, where the test changes favourites, in the speaker's
 * favourites. openFavourites switches the home pager to the Me page, taps 我的收藏 and builds the
 * screen that tap starts. delete climbs from a row's title to its swipe menu and taps the delete
 * label there. The third test covers choice mode: select-many, then the select-all image, then a
 * switch away from the tab and back. After that, selecting all again must still turn the action
 * into delete.
 */
package com.sdk.orion.lib.favorite;

import static host.Screens.await;
import static host.Screens.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static host.Screens.shows;
import static host.Screens.tap;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import host.SignedIn;
import standin.cloud.FavouriteIntents;
import standin.cloud.Speaker;

/** The Me tab's "我的收藏" lists the speaker's favourite songs; the user deletes one, then the last; a song
 * without copyright is not played but explained. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesFromMeJobTest {

    @Test
    public void deleteAFavouriteSong() {
        // Signing in returns the server, and the speaker for SN is taken from it so that
        // favourites can be seeded before the screen opens.
        Speaker speaker = SignedIn.signIn().speaker(SignedIn.SN);
        FavouriteIntents.add(speaker, FavouriteIntents.MUSIC, "t1", "小星星", "童声", "儿歌精选");
        FavouriteIntents.add(speaker, FavouriteIntents.MUSIC, "t2", "两只老虎", "童声", "儿歌精选");
        Activity favs = openFavourites();
        View root = favs.getWindow().getDecorView();
        await(() -> shows(root, "两只老虎"));
        delete(favs, "两只老虎");
        // Both the speaker-side removal and the row vanishing are awaited, and t1 must survive the
        // deletion of t2.
        await(() -> !FavouriteIntents.isCollected(speaker, FavouriteIntents.MUSIC, "t2"));
        await(() -> !shows(root, "两只老虎"));
        assertTrue(FavouriteIntents.isCollected(speaker, FavouriteIntents.MUSIC, "t1"));
        delete(favs, "小星星"); // the last one: the page shows its no-favourites hint
        await(() -> shows(root, favs.getString(R.string.orion_sdk_no_collect)));
    }

    @Test
    public void aSongWithoutCopyrightShowsTheNoticeWhenTapped() {
        Speaker speaker = SignedIn.signIn().speaker(SignedIn.SN);
        FavouriteIntents.add(speaker, FavouriteIntents.MUSIC, "t1", "小星星", "童声", "儿歌精选");
        FavouriteIntents.withoutCopyright(speaker, FavouriteIntents.MUSIC, "t1");
        Activity favs = openFavourites();
        await(() -> shows(favs.getWindow().getDecorView(), "小星星"));
        tap(favs.getWindow().getDecorView(), "小星星");
        String notice = favs.getString(R.string.orion_sdk_favorite_source_copyright_msg);
        await(() -> ShadowDialog.getLatestDialog() != null && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), notice));
    }

    @Test
    public void selectAllSelectsEveryFavouriteAgainAfterLeavingChoiceMode() {
        Speaker speaker = SignedIn.signIn().speaker(SignedIn.SN);
        FavouriteIntents.add(speaker, FavouriteIntents.MUSIC, "t1", "小星星", "童声", "儿歌精选");
        FavouriteIntents.add(speaker, FavouriteIntents.MUSIC, "t2", "两只老虎", "童声", "儿歌精选");
        Activity favs = openFavourites();
        View root = favs.getWindow().getDecorView();
        await(() -> shows(root, "两只老虎"));
        // Climbs from the song's title to the first ancestor that holds view_header, which is the
        // page owning this list's header and action.
        View page = find(root, "两只老虎");
        while (page.findViewById(R.id.view_header) == null) page = (View) page.getParent();
        View header = page.findViewById(R.id.view_header);
        TextView action = header.findViewById(R.id.action);
        String many = favs.getString(R.string.orion_sdk_music_select_many_text);
        String delete = favs.getString(R.string.orion_sdk_music_delete_select);
        // Select-many enters choice mode and image_choice then selects all; the action text
        // switching to the delete label confirms both steps.
        tap(header, many);
        header.findViewById(R.id.image_choice).performClick();
        assertEquals(delete, action.getText().toString());
        // the user looks at another tab and comes back: choice mode is left
        ViewPager tabs = favs.findViewById(R.id.view_pager);
        // The pager goes to page 1 and back to 0, and the action text returning to the select-many
        // label is what the await below checks.
        tabs.setCurrentItem(1);
        tabs.setCurrentItem(0);
        await(() -> many.contentEquals(action.getText()));
        // select all again: every song is selected, ready to delete
        tap(header, many);
        header.findViewById(R.id.image_choice).performClick();
        assertEquals(delete, action.getText().toString());
    }

    private static Activity openFavourites() {
        // Page 3 of the home pager is the page that shows 我的收藏, which is awaited before it is
        // tapped.
        Activity home = SignedIn.launch();
        ((ViewPager) home.findViewById(com.aldazo.evtaria.speakerclient.R.id.vp)).setCurrentItem(3);
        View me = home.getWindow().getDecorView();
        await(() -> shows(me, "我的收藏"));
        tap(me, "我的收藏");
        return SignedIn.build(SignedIn.awaitNextStarted(home));
    }

    /** Taps the delete of the row's swipe menu. */
    private static void delete(Activity favs, String title) {
        // Climbs from the title to the enclosing SwipeMenuLayout, so the tap finds the delete
        // label inside that row's menu rather than any other view carrying the same text.
        View row = find(favs.getWindow().getDecorView(), title);
        while (!(row instanceof com.evlavo.swipe.SwipeMenuLayout)) row = (View) row.getParent();
        tap(row, favs.getString(R.string.orion_sdk_music_delete_select));
    }
}
