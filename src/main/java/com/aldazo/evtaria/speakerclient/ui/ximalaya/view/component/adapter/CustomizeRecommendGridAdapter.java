/*
 * Fills each grid cell of a recommendation list from an AlbumModel and caps the grid at six cells.
 * bindViewData sets the title, cover, play count and paid tag. It then wires a click that opens
 * the album detail screen and sends a click report. The report reads the channel and block fields
 * set by setChannelBlockId, which stay at 0 and null if that method is never called.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.adapter;

import android.content.Context;
import android.content.Intent;
import androidx.core.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.base.ContainsXyFragmentActivity;
import com.aldazo.evtaria.speakerclient.infoc.ClickCustomizeRecommendReporter;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.adapter.BaseAdapter;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.adapter.ViewHolder;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment.AlbumDetailFragment;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.AlbumModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.util.BaseUtil;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.util.StringUtil;
import com.aldazo.evtaria.speakerclient.utils.DimenUtils;
import com.sdk.orion.ui.baselibrary.utils.ImageLoader;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.Album;

import java.util.List;

public class CustomizeRecommendGridAdapter  extends BaseAdapter<AlbumModel> {

    private final static String TAG = CustomizeRecommendGridAdapter.class.getName();

    /**
     * These fields are read when a cell is clicked, not when it is bound, so a later
     * setChannelBlockId call also changes reports from cells that are already bound.
     */
    private long channelId;
    private long blockId;
    private String blockName;

    public CustomizeRecommendGridAdapter(Context mContext, List<AlbumModel> mListData, int mLayoutResId) {
        super(mContext, mListData, mLayoutResId);
    }

    @Override
    public void bindViewData(ViewHolder viewHolder, AlbumModel album, int position) {
        TextView tvTitle = (TextView) viewHolder.getItemView(R.id.tv_title);
        // An album whose finished state is 2 gets a five-character prefix colored apart from the
        // rest of the title; any other value shows the plain title.
        if (album.getIsFinished() == 2) {
            String titleStr = "完结 | " + album.getAlbumTitle();
            SpannableString titleSpannable = new SpannableString(titleStr);
            ForegroundColorSpan foreColor7701 = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_ff7701));
            ForegroundColorSpan foreColor333 = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_333333));
            // Indices 0 to 5 cover exactly the prefix (two characters, a space, a bar and a
            // space), and the second span runs from index 5 to the end of the string.
            titleSpannable.setSpan(foreColor7701, 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            titleSpannable.setSpan(foreColor333, 5, titleStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvTitle.setText(titleSpannable);
        } else {
            tvTitle.setText(album.getAlbumTitle());
        }

        // Loads the middle-size cover with corners of 2dp converted to pixels, passing the default
        // album drawable as the last argument.
        ImageLoader.loadCenterCropRoundImage(album.getCoverUrlMiddle(), DimenUtils.dp2px(2), (ImageView) viewHolder.getItemView(R.id.img_album), R.drawable.cover_default_album);
        viewHolder.setText(R.id.tv_play_num, StringUtil.getFriendlyNumStr(album.getPlayCount()));
        // A paid album shows a tag: the VIP image when it is free for VIP members, otherwise the
        // paid-product image; an unpaid album hides the tag.
        if (album.isPaid()) {
            viewHolder.setVisibility(R.id.img_album_tag, true);
            if (album.isIs_vip_free()) {
                viewHolder.setImageResource(R.id.img_album_tag, R.drawable.vip_list6);
            } else {
                viewHolder.setImageResource(R.id.img_album_tag, R.drawable.fine_product_list6);
            }
        } else {
            viewHolder.setVisibility(R.id.img_album_tag, false);
        }

        // Each bind sets a new listener, which replaces the earlier one, so a click uses the album
        // bound at this position.
        viewHolder.getItemView(R.id.cl_parent).setOnClickListener(v->{
            // Only the ID is copied into a new Album, which is bundled as the arguments of the
            // detail screen.
            Album albumDetail = new Album();
            albumDetail.setId(album.getId());
            Intent intent = ContainsXyFragmentActivity.getStartIntent(context, AlbumDetailFragment.class, "专辑详情");
            intent.putExtras(BaseUtil.jump2AlbumBundle(albumDetail));
            context.startActivity(intent);

            // The report is sent after the activity start request and uses the block fields as
            // they are at the moment of the click.
            ClickCustomizeRecommendReporter.report(album.getItem_id(), album.getAlbumTitle(), channelId, blockName, blockId);
        });
    }

    /**
     * Stores the context that every later click report uses; call it before users can click cells.
     */
    public void setChannelBlockId(long channelId, long blockId, String name){
        this.channelId = channelId;
        this.blockId = blockId;
        this.blockName = name;
    }

    /**
     * 最大六个
     * @return count
     */
    @Override
    public int getCount() {
        // Shows at most six items: ten albums give 6 cells, and four albums give 4.
        return Math.min(super.getCount(), 6);
    }
}
