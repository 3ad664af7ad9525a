/*
 * Robolectric tests of search, with a paused looper, starting from the top search bar of the home
 * screen. They type a word, press search and check the results, the search history stored through
 * DaoManager, opening an album from the results, and that a recreated album screen holds a single
 * content fragment. Each newly started screen is taken with SignedIn.awaitNextStarted and built
 * with SignedIn.build or Robolectric.buildActivity. settle drives the looper between steps.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya;

import static host.Screens.find;
import static com.aldazo.evtaria.speakerclient.ui.ximalaya.ContentScreens.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.base.ContainsXyFragmentActivity;
import com.aldazo.evtaria.speakerclient.greendao.DaoManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

import host.Screens;
import host.SignedIn;
import standin.content.ContentServer;

/** Search the content from the Content tab's search bar; the word goes into the search history; an album found opens. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SearchJobTest {

    @Test
    public void searchingAWordShowsItsAlbumsAndKeepsItInHistory() throws Exception {
        ContentServer content = ContentScreens.content();
        Activity home = SignedIn.openHome();
        settle(1000);
        home.findViewById(R.id.ll_top_search).performClick();
        // The search screen is started by an intent from home; awaitNextStarted takes that intent
        // and build creates the activity from it.
        Activity search = SignedIn.build(SignedIn.awaitNextStarted(home));
        View page = search.getWindow().getDecorView();
        EditText box = search.findViewById(R.id.et_search);
        box.setText("相声");
        search.findViewById(R.id.tv_search).performClick();
        // Results are only drawn after the looper has run the request and its answer.
        settle(1500);
        assertNotNull(find(page, "经典相声集"));
        assertNotNull(find(page, "相声名段精选"));
        // An album that does not match the word is absent, so the results are filtered.
        assertNull(find(page, "儿歌大全"));
        // The newest history entry sits at index 0 and holds the word just searched.
        assertEquals("相声", DaoManager.queryLatestSearchHistory().get(0).getSearchHistory());
        // The user taps an album's row in the results: the album page shows its tracks.
        Screens.tap(page, "经典相声集");
        Activity album = SignedIn.build(SignedIn.awaitNextStarted(search));
        settle(1000);
        assertNotNull(find(album.getWindow().getDecorView(), "经典相声集 第3集"));
        // An empty query asks nothing and adds nothing to the history.
        int asked = content.requests().size();
        box.setText("");
        search.findViewById(R.id.tv_search).performClick();
        settle(500);
        assertEquals(asked, content.requests().size());
        // Only the earlier word is in history, so neither the empty query nor opening the album
        // added an entry.
        assertEquals(1, DaoManager.queryLatestSearchHistory().size());
    }

    @Test
    public void theAlbumPageTurnedShowsOneAlbum() throws Exception {
        ContentScreens.content();
        Activity home = SignedIn.openHome();
        settle(1000);
        home.findViewById(R.id.ll_top_search).performClick();
        Activity search = SignedIn.build(SignedIn.awaitNextStarted(home));
        ((EditText) search.findViewById(R.id.et_search)).setText("相声");
        search.findViewById(R.id.tv_search).performClick();
        settle(1500);
        Screens.tap(search.getWindow().getDecorView(), "经典相声集");
        // The controller is kept so the test can call recreate; setup takes the activity through
        // create, start and resume.
        ActivityController<ContainsXyFragmentActivity> album =
                Robolectric.buildActivity(ContainsXyFragmentActivity.class, SignedIn.awaitNextStarted(search)).setup();
        settle(1000);
        // The user turns the phone: the album page is rebuilt from its saved state and shows one album, not two.
        album.recreate();
        settle(1000);
        int pages = 0;
        // Counts fragments in the ll_content container; restoring a second album page on top of
        // the first would make the count 2.
        for (Fragment f : album.get().getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.ll_content) pages++;
        }
        assertEquals(1, pages);
    }
}
