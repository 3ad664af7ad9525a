/*
 * Binds each album to a grid cell: the title text, the medium cover URL into the picture view with
 * cover_default_album passed as the default image, and a paid marker that is visible only when the
 * album is paid and gone otherwise.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.adapter;

import android.content.Context;
import android.view.View;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.Album;

import java.util.List;

public class SubAlbumGridAdapter extends BaseAdapter<Album> {

    private static final String TAG = SubAlbumGridAdapter.class.getName();

    public SubAlbumGridAdapter(Context context, List<Album> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void bindViewData(ViewHolder holder, Album album, int position) {
        holder.setText(R.id.tv_title, album.getAlbumTitle());
        holder.setImageResource(R.id.iv_pic, album.getCoverUrlMiddle(), R.drawable.cover_default_album);
        holder.setVisibility(R.id.iv_paid, album.isPaid() ? View.VISIBLE : View.GONE);
    }
}
