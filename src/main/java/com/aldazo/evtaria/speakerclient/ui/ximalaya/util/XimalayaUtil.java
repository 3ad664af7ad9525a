/*
 * Display helpers and Bundle builders for the Ximalaya screens. The pixel helpers tolerate a null
 * context by returning fixed fallbacks. The status bar height is looked up once by reflection and
 * cached in a public static field. The Bundle builders write album data under a shared set of
 * string keys, so a page reading those keys can take a Bundle from any of the four builders;
 * fields a source lacks are simply absent from the Bundle.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.util;

import android.content.Context;
import android.os.Bundle;

import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.AlbumModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.Album;
import com.ximalaya.ting.android.opensdk.model.history.PlayHistoryAlbum;
import com.ximalaya.ting.android.opensdk.util.BaseUtil;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class XimalayaUtil extends BaseUtil {
    /**
     * Cache for getStatusBarHeight; 0 means not yet known, and any code can overwrite it because
     * it is public.
     */
    public static int statusBarHeight = 0;


    public static int dpToPx(Context context, float dpValue) {
        AppMethodBeat.i(122346);
        if (context == null) {
            // Without a context a fixed density of 1.5 is assumed and the result is truncated, not
            // rounded, so 10 dp gives 15.
            double scale = 1.5;
            AppMethodBeat.o(122346);
            return (int) (dpValue * scale);
        }
        float scale2 = context.getResources().getDisplayMetrics().density;
        AppMethodBeat.o(122346);
        // Adding 0.5 before the cast rounds to the nearest pixel, for example 10 dp at density
        // 2.75 gives 27.5 + 0.5, which becomes 28.
        return (int) ((dpValue * scale2) + 0.5f);
    }

    public static int getStatusBarHeight(Context context) {
        AppMethodBeat.i(122351);
        if (context == null) {
            AppMethodBeat.o(122351);
            return 0;
        } else if (statusBarHeight != 0) {
            int height = statusBarHeight;
            AppMethodBeat.o(122351);
            return height;
        } else {
            // 通过反射读取系统内部的 status_bar_height 资源, 结果缓存
            try {
                Class<?> clazz = Class.forName("com.android.internal.R$dimen");
                // Reads the status_bar_height field from the platform's internal dimen class and
                // resolves it as a pixel size. If reflection throws, the cache stays 0, so every
                // later call retries and returns 0.
                statusBarHeight = context.getResources().getDimensionPixelSize(Integer.parseInt(clazz.getField("status_bar_height").get(clazz.newInstance()).toString()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            int height = statusBarHeight;
            AppMethodBeat.o(122351);
            return height;
        }
    }

    public static int getScreenWidth(Context context) {
        AppMethodBeat.i(122349);
        if (context == null) {
            AppMethodBeat.o(122349);
            // A null context yields a width of 1, not 0.
            return 1;
        }
        int width = context.getResources().getDisplayMetrics().widthPixels;
        AppMethodBeat.o(122349);
        return width;
    }

    /**
     * A null album gives an empty Bundle rather than null, so callers can always read keys with
     * defaults.
     */
    public static Bundle albumToBundle(Album mAlbum) {
        AppMethodBeat.i(122375);
        if (mAlbum == null) {
            Bundle bundle = new Bundle();
            AppMethodBeat.o(122375);
            return bundle;
        }
        Bundle albumBundle = new Bundle();
        albumBundle.putString("album_title_key", mAlbum.getAlbumTitle());
        albumBundle.putString("album_introduction_key", mAlbum.getAlbumRichIntro());
        albumBundle.putLong("album_broadcast_time_key", mAlbum.getPlayCount());
        albumBundle.putString("album_cover_url_key", mAlbum.getCoverUrlMiddle());
        albumBundle.putLong("album_updated_time_key", mAlbum.getUpdatedAt());
        // Avatar and author-name keys are written only when an announcer exists; without one,
        // readers get their defaults for those keys.
        if (mAlbum.getAnnouncer() != null) {
            albumBundle.putString("album_avatar_url_key", mAlbum.getAnnouncer().getAvatarUrl());
            albumBundle.putString("album_auther_name_key", mAlbum.getAnnouncer().getNickname());
        }
        albumBundle.putLong("album_ID_key", mAlbum.getId());
        albumBundle.putLong("album_track_count_key", mAlbum.getIncludeTrackCount());
        AppMethodBeat.o(122375);
        return albumBundle;
    }

    /** A search result as the album page reads it: the albumToBundle keys it has. */
    public static Bundle searchResultListToBundle(com.aldazo.evtaria.speakerclient.ui.search.model.SearchResultList result) {
        Bundle bundle = new Bundle();
        if (result == null) {
            return bundle;
        }
        bundle.putString("album_title_key", result.getAlbumTitle());
        bundle.putString("album_introduction_key", result.getAlbum_short_intro());
        bundle.putLong("album_broadcast_time_key", result.getPlayCount());
        bundle.putString("album_cover_url_key", result.getCoverUrlMiddle());
        bundle.putLong("album_ID_key", result.getId());
        bundle.putLong("album_track_count_key", result.getIncludeTrackCount());
        return bundle;
    }

    /**
     * Writes the same keys as albumToBundle, plus the play-state keys and, when present, the
     * discount ids.
     */
    public static Bundle albumModelToBundle(AlbumModel mAlbum) {
        AppMethodBeat.i(122376);
        if (mAlbum == null) {
            Bundle bundle = new Bundle();
            AppMethodBeat.o(122376);
            return bundle;
        }
        Bundle albumBundle = new Bundle();
        albumBundle.putString("album_title_key", mAlbum.getAlbumTitle());
        albumBundle.putString("album_introduction_key", mAlbum.getAlbumRichIntro());
        albumBundle.putLong("album_broadcast_time_key", mAlbum.getPlayCount());
        albumBundle.putString("album_cover_url_key", mAlbum.getCoverUrlMiddle());
        albumBundle.putLong("album_updated_time_key", mAlbum.getUpdatedAt());
        // Extra play-state keys that the plain Album builder does not write.
        albumBundle.putBoolean("album_xima_book_track_play", mAlbum.isXimaBookTrackPlay());
        albumBundle.putLong("album_current_play_track_id", mAlbum.getCurrentPlayTrackId());
        if (mAlbum.getAnnouncer() != null) {
            albumBundle.putString("album_avatar_url_key", mAlbum.getAnnouncer().getAvatarUrl());
            albumBundle.putString("album_auther_name_key", mAlbum.getAnnouncer().getNickname());
        }
        // Discount keys are written only when discount data is present.
        if (mAlbum.getDiscounts() != null) {
            albumBundle.putLong("ALBUM_DISCOUNT_ACTIVITY_ID", mAlbum.getDiscounts().getDiscountsActivityId());
            albumBundle.putLong("ALBUM_DISCOUNT_COUPON_ID", mAlbum.getDiscounts().getDiscountsCouponId());
        }
        albumBundle.putLong("album_ID_key", mAlbum.getId());
        albumBundle.putLong("album_track_count_key", mAlbum.getIncludeTrackCount());
        AppMethodBeat.o(122376);
        return albumBundle;
    }

    /**
     * There is no null check here: a null historyAlbum throws a NullPointerException on the first
     * getter.
     */
    public static Bundle playHistoryAlbumToBundle(PlayHistoryAlbum historyAlbum) {
        AppMethodBeat.i(122377);
        // Only id, title and middle cover are copied from the history entry; every other key comes
        // from a freshly constructed Album's values, and the announcer keys are written only if
        // that new Album has an announcer.
        Album album = new Album();
        album.setId(historyAlbum.getAlbumId());
        album.setAlbumTitle(historyAlbum.getAlbumTitle());
        album.setCoverUrlMiddle(historyAlbum.getAlbumCoverUrlMiddle());
        Bundle albumToBundle = albumToBundle(album);
        AppMethodBeat.o(122377);
        return albumToBundle;
    }
}
