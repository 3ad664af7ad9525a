package com.sdk.orion.lib.skillbase.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ViewGroup;

import com.sdk.orion.bean.SkillCenterBean;
import com.sdk.orion.lib.skillbase.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import host.Screens;
import host.SignedIn;

/** The skill centre's hot-query row (its layout, filled as OrionSkillCenterAdapter fills it) rolls its queries on by itself. */
@RunWith(RobolectricTestRunner.class)
public class PickerScrollViewTest {

    /** Every 3 s the next query moves to the middle, on the screen's thread: until that thread runs, the list it draws stays put. */
    @Test
    public void hotQueriesRollOnOnTheScreensThread() throws InterruptedException {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        screen.setContentView(R.layout.orion_adapter_skill_category_hot);
        PickerScrollView picker = screen.findViewById(R.id.pickerscrlllview);
        List<SkillCenterBean.QueryCollect> queries = new ArrayList<>();
        for (String q : new String[]{"今天天气", "讲个笑话", "播放儿歌", "定个闹钟", "明天下雨吗"}) {
            queries.add(new SkillCenterBean.QueryCollect(q));
        }
        picker.setData(queries);
        SignedIn.idle();

        // the first 3 s pass while the screen's thread is busy (drawing, say)
        Thread.sleep(4500);
        assertEquals("今天天气", queries.get(0).getQuery());

        SignedIn.idle();
        assertEquals("讲个笑话", queries.get(0).getQuery());
        assertEquals("今天天气", queries.get(4).getQuery());
    }

    /** A query chosen by its text moves to the middle of the row. */
    @Test
    public void aQueryChosenByItsTextMovesToTheMiddle() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        screen.setContentView(R.layout.orion_adapter_skill_category_hot);
        PickerScrollView picker = screen.findViewById(R.id.pickerscrlllview);
        List<SkillCenterBean.QueryCollect> queries = new ArrayList<>();
        for (String q : new String[]{"今天天气", "讲个笑话", "播放儿歌", "定个闹钟", "明天下雨吗"}) {
            queries.add(new SkillCenterBean.QueryCollect(q));
        }
        picker.setData(queries);

        picker.setSelected("明天下雨吗");
        assertEquals("明天下雨吗", queries.get(2).getQuery());
    }

    /** The row stops rolling once it leaves the window, and rolls on when it is back. */
    @Test
    public void hotQueriesStopRollingOffTheWindowAndRollOnBackInIt() throws InterruptedException {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        screen.setContentView(R.layout.orion_adapter_skill_category_hot);
        PickerScrollView picker = screen.findViewById(R.id.pickerscrlllview);
        List<SkillCenterBean.QueryCollect> queries = new ArrayList<>();
        for (String q : new String[]{"今天天气", "讲个笑话", "播放儿歌", "定个闹钟", "明天下雨吗"}) {
            queries.add(new SkillCenterBean.QueryCollect(q));
        }
        picker.setData(queries);
        ViewGroup parent = (ViewGroup) picker.getParent();
        int index = parent.indexOfChild(picker);
        parent.removeView(picker);
        SignedIn.idle();

        Thread.sleep(3500);
        SignedIn.idle();
        assertEquals("今天天气", queries.get(0).getQuery());

        parent.addView(picker, index);
        Screens.await(() -> "讲个笑话".equals(queries.get(0).getQuery()), 0);
    }
}
