package com.aldazo.evtaria.speakerclient.ui.ximalaya;

import static host.Screens.find;
import static host.Screens.tap;
import static com.aldazo.evtaria.speakerclient.ui.ximalaya.ContentScreens.open;
import static com.aldazo.evtaria.speakerclient.ui.ximalaya.ContentScreens.row;
import static com.aldazo.evtaria.speakerclient.ui.ximalaya.ContentScreens.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.base.XYContainsHistoryFragmentActivity;
import com.aldazo.evtaria.speakerclient.ui.menu.homepage.ModelItem;
import com.aldazo.evtaria.speakerclient.ui.menu.homepage.MulitViewTypeRecycleAdapter;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view.DialogueFlowView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import host.Screens;
import host.SignedIn;

/** The Content tab's album-list floors: 儿童's sub-categories, 相声's guess-you-like and customize floor, and what their taps open. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ContentFloorsJobTest {

    @Test
    public void aSubCategoryListsItsAlbumsAndAllListsEverySubCategory() throws Exception {
        Activity home = channel(1);
        View floor = row(floors(home), "故事");
        tap(floor, "故事");
        Activity stories = open(home);
        settle(1500);
        assertNotNull(find(stories.getWindow().getDecorView(), "安徒生童话"));
        assertNull(find(stories.getWindow().getDecorView(), "儿歌大全"));
        stories.finish();
        // the eighth cell is 全部 (nine sub-categories): all of them, each opening its albums
        tap(floor, "全部");
        Activity all = open(home);
        settle(500);
        tap(all.getWindow().getDecorView(), "启蒙");
        Activity start = open(all);
        settle(1500);
        assertNotNull(find(start.getWindow().getDecorView(), "三字经"));
        assertNull(find(start.getWindow().getDecorView(), "安徒生童话"));
    }

    @Test
    public void guessYouLikeOpensAnAlbumAndItsLastCellTheWholeList() throws Exception {
        Activity home = channel(2);
        View floor = row(floors(home), "猜你喜欢");
        tap(floor, "睡前故事");
        Activity album = open(home);
        settle(1000);
        assertNotNull(find(album.getWindow().getDecorView(), "睡前故事 第1集"));
        album.finish();
        // twelve albums, then the cell for all of them
        RecyclerView albums = floor.findViewById(R.id.rv_guess_you_like);
        albums.scrollToPosition(12);
        settle(300);
        View last = albums.findViewHolderForAdapterPosition(12).itemView;
        assertTrue(((TextView) last.findViewById(R.id.tv_all_num)).getText().toString().startsWith("全部"));
        last.performClick();
        Activity all = open(home);
        settle(1500);
        assertNotNull(find(all.getWindow().getDecorView(), "睡前故事"));
    }

    @Test
    public void theCustomizeFloorTurnsToTheNextSixAndMoreListsItAll() throws Exception {
        Activity home = channel(2);
        View floor = row(floors(home), "为你推荐");
        assertNotNull(find(floor, "睡前故事"));
        tap(floor, "换一批");
        settle(300);
        assertNotNull(find(floor, "三字经"));
        assertNull(find(floor, "睡前故事"));
        floor.findViewById(R.id.img_more).performClick();
        Activity all = open(home);
        settle(1500);
        // most played first
        ListView list = all.findViewById(R.id.list);
        assertNotNull(find(list.getChildAt(1), "睡前故事"));
    }

    /** A floor of a type the channel has no view for takes an empty row; the list lays out around it. */
    @Test
    public void aFloorOfAnUnknownTypeTakesAnEmptyRow() throws Exception {
        Activity home = channel(1);
        RecyclerView floors = floors(home);
        MulitViewTypeRecycleAdapter adapter = (MulitViewTypeRecycleAdapter) floors.getAdapter();
        adapter.addItem("新楼层", 99);
        int last = adapter.getItemCount() - 1;
        adapter.notifyItemInserted(last);
        floors.scrollToPosition(last);
        settle(300);
        assertNotNull(floors.findViewHolderForAdapterPosition(last));
    }

    /** Two floor items of the same model, tag, place and type are equal. */
    @Test
    public void floorItemsOfTheSameModelAndPlaceAreEqual() {
        Object floor = new Object();
        assertEquals(new ModelItem<>(floor, 3, 2), new ModelItem<>(floor, 3, 2));
    }

    /** The conversation card opens the chat from the card itself; a tap in the margin around it opens nothing. */
    @Test
    public void theConversationCardOpensTheChatFromTheCardOnly() throws Exception {
        Activity home = channel(0);
        DialogueFlowView card = new DialogueFlowView(home);
        ((ViewGroup) home.findViewById(android.R.id.content)).addView(card);
        settle(300);
        while (startedNext(home) != null) {
            // what the home screen started before the card was there
        }
        press(card, 2, 2);
        settle(300);
        assertNull(startedNext(home));
        View inside = card.findViewById(R.id.layout_container);
        press(card, inside.getLeft() + inside.getWidth() / 2f, inside.getTop() + inside.getHeight() / 2f);
        Intent chat = Screens.await(() -> startedNext(home), 0);
        assertEquals(XYContainsHistoryFragmentActivity.class.getName(), chat.getComponent().getClassName());
    }

    /** A finger's touch down and up at x, y of v. */
    private static void press(View v, float x, float y) {
        long t = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
        }
    }

    /** The screen started next from the home screen or the app, or null. */
    private static Intent startedNext(Activity home) {
        Intent next = shadowOf(home).getNextStartedActivity();
        return next != null ? next : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Home on the Content tab, on this channel (0 推荐, 1 儿童, 2 相声), its floors in. */
    private static Activity channel(int index) throws Exception {
        ContentScreens.content();
        Activity home = SignedIn.openHome();
        settle(1500);
        ((ViewPager) home.findViewById(R.id.main_content)).setCurrentItem(index, false);
        settle(1500);
        return home;
    }

    private static RecyclerView floors(Activity home) {
        return ContentScreens.shownPage(home.findViewById(R.id.main_content)).findViewById(R.id.content_recycle_view);
    }
}
