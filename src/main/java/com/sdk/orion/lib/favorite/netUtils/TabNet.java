/*
 * Contract for one favorites category's network access: fetching and deleting collection items
 * through JsonXYCallback, plus the category's fixed inverse domain, intent and action strings.
 */
package com.sdk.orion.lib.favorite.netUtils;

import com.sdk.orion.bean.HammerMessageBean;
import com.sdk.orion.bean.HammerMusicCollectionList;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.utils.ParamsUtils.Slots;

import java.util.List;

public interface TabNet {

    int PAGE_SIZE = 10;
    /**
     * Shared by every implementation.
     */
    String CATEGORY_TYPE = "1";

    void delCollection(List<Slots.DelCollectionItem> messageList, JsonXYCallback<HammerMessageBean> callback);

    void getItemList(String type, JsonXYCallback<HammerMusicCollectionList> callback);

    String getInverseDomain();

    String getInverseIntent();

    String getInverseAction();
}
