/*
 * Sends one analytics event, xy_m_collection_de, for removed saved items. The delete type, title,
 * id and content type go in as string fields, and the constants are the codes callers pass for the
 * two type fields.
 */
package com.aldazo.evtaria.speakerclient.infoc;

import com.aldazo.evtaria.speakerclient.report.XySupportWrapper;

import java.util.HashMap;
import java.util.Map;

public class CollectionDelReporter {

    public static final String TYPE_DEL_SINGLE = "1";//单个删除
    public static final String TYPE_DEL_MULTI = "2";//多个删除

    public static final String CONTENT_TYPE_MUSIC = "1";
    public static final String CONTENT_TYPE_FM = "2";
    public static final String CONTENT_TYPE_CHILDREN = "3";

    /**
     * @param deleteType  单个删除：1，多个删除：2
     * @param title       收藏的singleName
     * @param id          收藏的内容id
     * @param contentType 音乐：1 电台：2 儿歌：3
     */
    public static void reportCollectionDel(String deleteType, String title, String id, String contentType) {
        // The map is sized for its four entries, and the values go in as given, with no check for
        // null or empty.
        Map<String, String> map = new HashMap<>(4);
        map.put("delete_type", deleteType);
        map.put("title", title);
        map.put("id", id);
        map.put("content_type", contentType);
        XySupportWrapper.report("xy_m_collection_de", map);
    }
}
