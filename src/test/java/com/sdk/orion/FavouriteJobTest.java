/*
 * Tests favourites through TabNetMusicImpl, the music tab's TabNet. page fetches one page by
 * number, passed as a string. Twelve tracks t1 to t12 are added in order, so page 1 reports a
 * count of 12, holds 10 items and starts with t12, and page 2 holds the remaining 2. Deleting t12
 * then drops the count to 11.
 */
package com.sdk.orion;

import static org.junit.Assert.assertEquals;

import com.sdk.orion.bean.HammerMessageBean;
import com.sdk.orion.bean.HammerMusicCollectionList;
import com.sdk.orion.lib.favorite.netUtils.TabNet;
import com.sdk.orion.lib.favorite.netUtils.TabNetMusicImpl;
import com.sdk.orion.utils.ParamsUtils.Slots;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import standin.cloud.FavouriteIntents;

/** Favourites through the favourites tab's net layer (TabNet): paged, newest first; delete. */
@RunWith(RobolectricTestRunner.class)
public class FavouriteJobTest extends CloudTestBase {

    private final TabNet music = new TabNetMusicImpl();

    private HammerMusicCollectionList page(int page) {
        Call<HammerMusicCollectionList> call = new Call<HammerMusicCollectionList>() {};
        music.getItemList(String.valueOf(page), call);
        return await(call).value;
    }

    @Test
    public void pagesAndDeletes() {
        // Added in order, so t12 is the newest and must come first.
        for (int i = 1; i <= 12; i++) FavouriteIntents.add(speaker, FavouriteIntents.MUSIC, "t" + i, "歌" + i, "歌手", "专辑");
        HammerMusicCollectionList first = page(1);
        assertEquals(12, first.getCount());
        assertEquals(10, first.getList().size());
        assertEquals("t12", first.getList().get(0).getTrack_id());
        // Twelve items with ten on page 1 leave two for page 2.
        assertEquals(2, page(2).getList().size());

        Call<HammerMessageBean> delete = new Call<HammerMessageBean>() {};
        // Deletes by track id "t12"; the other two fields are passed as shown.
        music.delCollection(Collections.singletonList(new Slots.DelCollectionItem("", "t12", "1")), delete);
        await(delete);
        assertEquals("success", delete.value.getMessage());
        assertEquals(11, page(1).getCount());
    }
}
