/*
 * Each method passes its arguments unchanged to the matching XimalayaUtil method. Because both
 * jump2AlbumBundle overloads accept a reference, a bare null argument is ambiguous and will not
 * compile.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.util;

import android.content.Context;
import android.os.Bundle;

import com.aldazo.evtaria.speakerclient.ui.search.model.SearchResultList;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.Album;

/** Size helpers and the album-page bundles under the names some pages call (see XimalayaUtil). */
public class BaseUtil {

    public static Bundle jump2AlbumBundle(Album album) {
        return XimalayaUtil.albumToBundle(album);
    }

    public static Bundle jump2AlbumBundle(SearchResultList result) {
        return XimalayaUtil.searchResultListToBundle(result);
    }

    public static int dp2px(Context context, float dp) {
        return XimalayaUtil.dpToPx(context, dp);
    }

    public static int getScreenWidth(Context context) {
        return XimalayaUtil.getScreenWidth(context);
    }
}
