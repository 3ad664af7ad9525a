/*
 * Binds AlbumModel entries into layout_customize_recommend_album_item rows. Besides the fields
 * AlbumAdapter shows, it marks finished albums with an end-tag icon at the title. It shows a paid
 * badge picked by VIP-free status, loads the cover with rounded corners, and passes discount data
 * to a DiscountTagsView.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.AlbumModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.util.TextFormatUtil;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view.DiscountTagsView;
import com.aldazo.evtaria.speakerclient.utils.ScreenUtils;
import com.sdk.orion.ui.baselibrary.utils.ImageLoader;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.List;

public class AlbumModelAdapter extends BaseListAdapter<AlbumModel> {
    private static final String TAG;

    static {
        AppMethodBeat.i(115417);
        TAG = AlbumModelAdapter.class.getName();
        AppMethodBeat.o(115417);
    }

    public AlbumModelAdapter(Context context, List<AlbumModel> items) {
        // The row layout is fixed here, so callers pass only the context and the items.
        super(context, items, R.layout.layout_customize_recommend_album_item);
    }

    @Override
    public void bindView(ViewHolder viewHolder, AlbumModel album, int position) {
        AppMethodBeat.i(115416);
        bindAlbumModel(viewHolder, album, position);
        AppMethodBeat.o(115416);
    }

    public void bindAlbumModel(ViewHolder viewHolder, AlbumModel item, int position) {
        AppMethodBeat.i(115414);
        View divider = viewHolder.findView(R.id.divider);
        if(position == 0){
            divider.setVisibility(View.INVISIBLE);
        }else{
            divider.setVisibility(View.VISIBLE);
        }
        // 专辑是否完结 2:已完结
        if (item.getIsFinished() == 2) {
            viewHolder.setText(R.id.tv_title, item.getAlbumTitle());
            TextView tvTitle = (TextView) viewHolder.findView(R.id.tv_title);
            // Replaces the plain title set just above with text from
            // TextFormatUtil.buildDrawablePrefixText. It is given the title with one leading space
            // and the end-tag drawable.
            tvTitle.setText(TextFormatUtil.buildDrawablePrefixText(context, " " + item.getAlbumTitle(), R.drawable.ic_album_end_tag));
        } else {
            // An unfinished album gets the plain title, which also replaces any tagged text left
            // in a reused row.
            TextView tvTitle = (TextView) viewHolder.findView(R.id.tv_title);
            tvTitle.setText(item.getAlbumTitle());
        }
        viewHolder.setText(R.id.tv_id, String.valueOf(position + 1));
        if(TextUtils.isEmpty(item.getAlbumIntro())){
            viewHolder.setViewVisibility(R.id.tv_description, View.INVISIBLE);
        }else{
            viewHolder.setViewVisibility(R.id.tv_description, View.VISIBLE);
            TextView descriptionTx = (TextView) viewHolder.findView(R.id.tv_description);
            descriptionTx.setText(item.getAlbumIntro());
        }
        // The badge shows only for paid albums: VIP-free ones get vip_list4 and others get
        // fine_product_list4. Free albums hide it, which matters when a row is reused.
        if(item.isPaid()) {
            viewHolder.setViewVisible(R.id.img_album_tag, true);
            if(item.isIs_vip_free()){
                viewHolder.setImageRes(R.id.img_album_tag, R.drawable.vip_list4);
            }else {
                viewHolder.setImageRes(R.id.img_album_tag, R.drawable.fine_product_list4);
            }
        } else {
            viewHolder.setViewVisible(R.id.img_album_tag, false);
        }
        // The cover is center-cropped with a 1dp corner radius converted to pixels, with
        // cover_default_album as the default image.
        ImageLoader.loadCenterCropRoundImage(item.getCoverUrlMiddle(), ScreenUtils.dpToPx(1.0F),
                (ImageView)viewHolder.findView(R.id.iv_pic), R.drawable.cover_default_album);

        viewHolder.setText(R.id.tv_played, TextFormatUtil.formatPlayCount(item.getPlayCount()));
        viewHolder.setText(R.id.tv_count, "共" + item.getIncludeTrackCount() + "集");

        DiscountTagsView tagsView = (DiscountTagsView) viewHolder.findView(R.id.layout_discount);
        // Discount data is passed on every bind, so the tag view follows the current item.
        tagsView.setValue(item.getDiscounts());
        AppMethodBeat.o(115414);
    }
}
