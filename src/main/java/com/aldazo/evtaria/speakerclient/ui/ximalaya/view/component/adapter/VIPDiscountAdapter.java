/*
 * Binds the discount album list for a VIP section by reusing DiscountAdapter's item binding, then
 * adjusting the title and hiding the album tag. Every bind goes through bindItemView, which runs
 * the superclass binding first and then applies these changes to the same holder.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.AlbumModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.util.TextFormatUtil;

import java.util.List;

public class VIPDiscountAdapter extends DiscountAdapter {

    public VIPDiscountAdapter(Context context, List<AlbumModel> mAlbumList) {
        super(context, mAlbumList);
    }

    @Override
    public void bindItemView(ViewHolder holder, int pos) {
        // Runs first, so the title and tag visibility set below replace whatever the superclass
        // set.
        super.bindItemView(holder, pos);
        if (albumList.size() > 0) {
            AlbumModel album = (AlbumModel) albumList.get(pos);
            if (album != null) {
                // When getIsFinished() returns 2, the title gets the ic_album_end_tag drawable
                // before a space and the title, as in the other album adapters. imgAlbumTag is
                // hidden for every non-null album, whatever this value is.
                if (album.getIsFinished() == 2) {
                    holder.tvTitle.setText(TextFormatUtil.buildDrawablePrefixText(context, " " + album.getAlbumTitle(), R.drawable.ic_album_end_tag));
                } else {
                    holder.tvTitle.setText(album.getAlbumTitle());
                }
                holder.imgAlbumTag.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Each holder is cast to DiscountAdapter's ViewHolder; a holder of any other type
            // would throw ClassCastException here.
            ViewHolder mHolder = (ViewHolder) holder;
            bindItemView(mHolder, position);
    }
}
