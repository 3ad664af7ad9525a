/*
 * Children-song TabNet: fetching and deleting go to the shared OrionClient instance's
 * children-song collection calls, and the three inverse strings are constants.
 */
package com.sdk.orion.lib.favorite.netUtils;

import com.sdk.orion.bean.HammerMessageBean;
import com.sdk.orion.bean.HammerMusicCollectionList;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.utils.ParamsUtils.Slots;

import java.util.List;

public class TabNetChildrenSongImpl implements TabNet {
    @Override
    public void delCollection(List<Slots.DelCollectionItem> messageList, JsonXYCallback<HammerMessageBean> callback) {
        OrionClient.getInstance().delChildrenSongCollection(messageList, callback);
    }

    @Override
    public void getItemList(String type, JsonXYCallback<HammerMusicCollectionList> callback) {
        // Passes type through unchanged, with PAGE_SIZE sent as the string "10" and CATEGORY_TYPE
        // "1".
        OrionClient.getInstance().getChildrenSongCollection(type, String.valueOf(PAGE_SIZE), CATEGORY_TYPE, callback);
    }

    @Override
    public String getInverseDomain() {
        return "children_song";
    }

    @Override
    public String getInverseIntent() {
        // Same intent as the music and fm implementations; only the domain and action differ.
        return "app_key_play_collection";
    }

    @Override
    public String getInverseAction() {
        return "25";
    }
}
