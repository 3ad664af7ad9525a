/*
 * Binds each Album into a row of the layout passed at construction. BaseListAdapter.getView calls
 * bindView, which delegates to bindAlbum. bindAlbum fills the divider state, title, a 1-based
 * index, an optional intro, the cover image, the formatted play count and the track total.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.util.TextFormatUtil;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.Album;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.List;

public class AlbumAdapter extends BaseListAdapter<Album> {
    private static final String TAG;

    static {
        AppMethodBeat.i(115373);
        TAG = AlbumAdapter.class.getName();
        AppMethodBeat.o(115373);
    }

    public AlbumAdapter(Context context, List<Album> items, int layoutId) {
        super(context, items, layoutId);
    }

    @Override
    public void bindView(ViewHolder viewHolder, Album album, int position) {
        AppMethodBeat.i(115372);
        bindAlbum(viewHolder, album, position);
        AppMethodBeat.o(115372);
    }

    public void bindAlbum(ViewHolder viewHolder, Album item, int position) {
        AppMethodBeat.i(115370);
        View divider = viewHolder.findView(R.id.divider);
        // The first row hides its divider with INVISIBLE, so the divider still keeps its space.
        if(position == 0){
            divider.setVisibility(View.INVISIBLE);
        }else{
            divider.setVisibility(View.VISIBLE);
        }
        viewHolder.setText(R.id.tv_title, item.getAlbumTitle());
        // The shown index is 1-based: position 0 displays "1".
        viewHolder.setText(R.id.tv_id, String.valueOf(position + 1));
        // Both branches set visibility because a reused row view may carry the previous item's
        // state. A null or empty intro hides the description.
        if(TextUtils.isEmpty(item.getAlbumIntro())){
            viewHolder.setViewVisibility(R.id.tv_description, View.INVISIBLE);
        }else{
            viewHolder.setViewVisibility(R.id.tv_description, View.VISIBLE);
            TextView descriptionTx = (TextView) viewHolder.findView(R.id.tv_description);
            descriptionTx.setText(item.getAlbumIntro());
        }
        viewHolder.loadImage(R.id.iv_pic, item.getCoverUrlMiddle(), R.drawable.cover_default_album);
        viewHolder.setText(R.id.tv_played, TextFormatUtil.formatPlayCount(item.getPlayCount()));
        // For example, an album with 12 tracks shows 共12集.
        viewHolder.setText(R.id.tv_count, "共" + item.getIncludeTrackCount() + "集");
        AppMethodBeat.o(115370);
    }
}
