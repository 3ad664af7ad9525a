/*
 * Empty subclass of PlayHistoryAlbum; PlayHistoryV2 parses album entries into it and later checks
 * for it.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.model.history;

import com.ximalaya.ting.android.opensdk.model.history.PlayHistoryAlbum;

public class PlayHistoryAlbumV2 extends PlayHistoryAlbum {
}
