/*
 * Builds one favourites-deletion row of four columns and hands it to SupportWrapper.report under
 * the table "xy_m_collection_de". Callers pass one of the two delete-type constants and the
 * content type as a string.
 */
package com.sdk.orion.ui.baselibrary.infoc;

import com.sdk.orion.ui.baselibrary.infoc.table.TableUtils;
import com.sdk.orion.ui.baselibrary.report.SupportWrapper;

import java.util.HashMap;
import java.util.Map;

/** Favourites deleted: one ("1") or several ("2"), their titles and ids, and the content type (music 1, FM 2, children 3). */
public class CollectionDelReporter {
    /**
     * Value for the delete_type column when one item is removed; TYPE_DEL_MULTI marks a batch.
     */
    public static final String TYPE_DEL_SINGLE = "1";
    public static final String TYPE_DEL_MULTI = "2";

    /**
     * Each argument goes to its own column in call order, and the map is sized for exactly these
     * four.
     */
    public static void reportCollectionDel(String deleteType, String title, String id, String contentType) {
        Map<String, String> map = new HashMap<>(4);
        TableUtils.setValue(map, "delete_type", deleteType);
        TableUtils.setValue(map, "title", title);
        TableUtils.setValue(map, "id", id);
        TableUtils.setValue(map, "content_type", contentType);
        SupportWrapper.report("xy_m_collection_de", map);
    }
}
