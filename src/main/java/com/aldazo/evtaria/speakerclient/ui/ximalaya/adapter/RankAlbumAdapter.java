/*
 * Binds one row of the ranked album list each time BaseAdapter calls bindViewData, using the row
 * position and its AlbumModel. Every row gets a title, a 1-based rank number, a cover, a play
 * count and a track count. Paid albums also get a tag icon, a finished marker, an intro, a score
 * and price text taken from the first price type entry. Unpaid albums show only the intro, and the
 * intro's view is made invisible when the intro is empty.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.AlbumModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.util.StringUtil;
import com.ximalaya.ting.android.opensdk.model.pay.AlbumPriceTypeDetail;

import java.util.List;

/**
 * 排行榜专辑适配器
 */
public class RankAlbumAdapter extends BaseAdapter<AlbumModel> {

    private static final String TAG = RankAlbumAdapter.class.getName();

    /**
     * Hands the context, the album list and the row layout id unchanged to BaseAdapter.
     */
    public RankAlbumAdapter(Context mContext, List<AlbumModel> mListData, int mLayoutResId) {
        super(mContext, mListData, mLayoutResId);
    }

    @Override
    public void bindViewData(ViewHolder viewHolder, final AlbumModel item, int position) {
        View divider = viewHolder.getItemView(R.id.divider);
        // The first row's divider is set INVISIBLE rather than GONE, so the row keeps the
        // divider's space while only later rows show the line.
        if (position == 0) {
            divider.setVisibility(View.INVISIBLE);
        } else {
            divider.setVisibility(View.VISIBLE);
        }
        
        viewHolder.setText(R.id.tv_title, item.getAlbumTitle());
        // The rank is 1-based, so position 0 shows "1" and position 9 shows "10".
        viewHolder.setText(R.id.tv_id, String.valueOf(position + 1));
        // The third argument is a drawable passed along with the cover URL.
        viewHolder.setImageResource(R.id.iv_pic, item.getCoverUrlMiddle(), R.drawable.cover_default_album);
        // The paid branch sets the intro, play count and track count visible unconditionally,
        // while the unpaid branch below decides the intro's visibility from its content.
        if (item.isPaid()) {
            //description
            viewHolder.setVisibility(R.id.tv_description, true);

            viewHolder.setVisibility(R.id.tv_played, true);
            viewHolder.setVisibility(R.id.tv_count, true);

            viewHolder.setVisibility(R.id.tv_price, false);
            viewHolder.setVisibility(R.id.img_album_tag, true);
            // Albums free for VIP members get the vip_list tag, and other paid albums get
            // fine_product_list.
            if (item.isIs_vip_free()) {
                viewHolder.setImageResource(R.id.img_album_tag, R.drawable.vip_list);
            } else {
                viewHolder.setImageResource(R.id.img_album_tag, R.drawable.fine_product_list);
            }
            // A finished value of exactly 2 drives three things: the finished view is shown, the
            // title gets a leading space and the line image appears.
            viewHolder.setVisibility(R.id.tv_finished, item.getIsFinished() == 2);

            if (item.getIsFinished() == 2) {
                // This replaces the title already written at the top of the method.
                viewHolder.setText(R.id.tv_title, " " + item.getAlbumTitle());
                viewHolder.setVisibility(R.id.img_album_line, true);
            } else {
                viewHolder.setVisibility(R.id.img_album_line, false);
            }

            viewHolder.setText(R.id.tv_description, item.getAlbumIntro());

            TextView tvRating = viewHolder.getItemView(R.id.tv_rating);
            RatingBar rb = viewHolder.getItemView(R.id.rating_bar);
            // A score that is null or not a number throws here. The exception is printed, and
            // the rating bar and rating text are cleared for this row.
            try {
                float rate = Float.parseFloat(item.getAlbumScore());
                rb.setRating(rate);
                tvRating.setText(item.getAlbumScore());
            } catch (Exception e) {
                e.printStackTrace();
                rb.setRating(0);
                tvRating.setText("");
            }

            List<AlbumPriceTypeDetail> priceDetails = item.getPriceTypeInfos();
            AlbumPriceTypeDetail detail = null;
            // Only the first price detail is used, and a null or empty list skips all price
            // handling for this row.
            if (priceDetails != null && !priceDetails.isEmpty()) {
                detail = priceDetails.get(0);
            }
            if (detail != null) {
                double price = detail.getPrice();
                double priceVip = detail.getDiscountedPrice();
                // String.valueOf on a double gives text such as "9.9" or "10.0".
                viewHolder.setText(R.id.tv_price, String.valueOf(detail.getPrice()));
                // The prices are doubles, so they count as equal within 0.001. For example, 9.9
                // and 9.9 take the first branch, while 9.9 and 4.9 take the second, which writes
                // the discounted price and its unit.
                if (Math.abs(price - priceVip) < 0.001) {
                    viewHolder.setVisibility(R.id.tv_price_tag, false);
                    viewHolder.setVisibility(R.id.tv_vip_price_tag, false);
                    viewHolder.setVisibility(R.id.tv_vip_price, false);
                    viewHolder.setVisibility(R.id.tv_seperator, false);

                    viewHolder.setText(R.id.tv_price_tag, detail.getPriceUnit());
                } else {
                    viewHolder.setVisibility(R.id.tv_vip_price, false);
                    viewHolder.setVisibility(R.id.tv_price_tag, false);
                    viewHolder.setVisibility(R.id.tv_vip_price_tag, false);
                    viewHolder.setVisibility(R.id.tv_seperator, false);
                    viewHolder.setText(R.id.tv_vip_price, String.valueOf(detail.getDiscountedPrice()));
                    viewHolder.setText(R.id.tv_vip_price_tag, detail.getPriceUnit());
                }
            }
        } else {
            String description = item.getAlbumIntro();
            if (TextUtils.isEmpty(description)) {
                // INVISIBLE keeps the description's space in the row layout.
                viewHolder.setVisibility(R.id.tv_description, View.INVISIBLE);
            } else {
                viewHolder.setVisibility(R.id.tv_description, View.VISIBLE);
                ((TextView) viewHolder.getItemView(R.id.tv_description)).setText(item.getAlbumIntro());
            }
        }

        // The play count and track count are written for every row, paid or not.
        viewHolder.setText(R.id.tv_played, StringUtil.getFriendlyNumStr(item.getPlayCount()));
        // A count of 12 tracks gives "共12集".
        viewHolder.setText(R.id.tv_count, "共" + item.getIncludeTrackCount() + "集");
    }

}
