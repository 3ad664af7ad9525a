/*
 * Children-story TabNet: fetching and deleting go to the shared OrionClient instance's
 * children-story collection calls, and the three inverse strings are constants.
 */
package com.sdk.orion.lib.favorite.netUtils;

import com.sdk.orion.bean.HammerMessageBean;
import com.sdk.orion.bean.HammerMusicCollectionList;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.utils.ParamsUtils.Slots;

import java.util.List;

public class TabNetChildrenStoryImpl implements TabNet {
    @Override
    public void delCollection(List<Slots.DelCollectionItem> messageList, JsonXYCallback<HammerMessageBean> callback) {
        OrionClient.getInstance().delChildrenStoryCollection(messageList, callback);
    }

    @Override
    public void getItemList(String type, JsonXYCallback<HammerMusicCollectionList> callback) {
        // Passes type through unchanged, with page size "10" and category type "1".
        OrionClient.getInstance().getChildrenStoryCollection(type, String.valueOf(PAGE_SIZE), CATEGORY_TYPE, callback);
    }

    @Override
    public String getInverseDomain() {
        // Same domain string as TabNetFmImpl; the intent and action set this category apart.
        return "fm";
    }

    @Override
    public String getInverseIntent() {
        return "app_key_play_children_story_collection";
    }

    @Override
    public String getInverseAction() {
        return "26";
    }
}
