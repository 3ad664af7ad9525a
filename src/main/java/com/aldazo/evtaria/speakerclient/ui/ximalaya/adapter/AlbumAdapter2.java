/*
 * Binds one ranked album row: the rank number, cover and title for every album, then either a paid
 * layout (badge, rating, description, first price entry) or a free layout (description only), and
 * finally the play and track counts shared by both. The base adapter calls bindView for each
 * visible row, and bindView hands the row to bindAlbum with the item cast to AlbumModel. Every
 * branch sets the visibility of the views it touches, so a recycled row does not keep state from
 * the album it showed before.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.AlbumModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.util.TextFormatUtil;
import com.ximalaya.ting.android.opensdk.model.pay.AlbumPriceTypeDetail;

import java.util.List;

/**
 * 排行榜适配器
 **/
public class AlbumAdapter2 extends BaseListAdapter {
    private static final String TAG = AlbumAdapter2.class.getName();

    public AlbumAdapter2(Context context, List list, int layoutResourceId) {
        super(context, list, layoutResourceId);
    }

    @Override
    public void bindView(ViewHolder holder, Object item, int position) {
        // Every list item must be an AlbumModel, or this cast throws ClassCastException.
        bindAlbum(holder, (AlbumModel) item, position);
    }

    public void bindAlbum(ViewHolder holder, final AlbumModel item, int position) {
        View divider = (View) holder.findView(R.id.divider);
        // INVISIBLE rather than GONE hides the first row's divider but keeps its space, so the
        // first row has the same height as the rest.
        if (position == 0) {
            divider.setVisibility(View.INVISIBLE);
        } else {
            divider.setVisibility(View.VISIBLE);
        }

        holder.setText2(R.id.tv_title, item.getAlbumTitle());
        // The rank is one-based. Position 0 shows "1", and position 9 shows "10".
        holder.setText2(R.id.tv_id, String.valueOf(position + 1));
        holder.loadImage(R.id.iv_pic, item.getCoverUrlMiddle(), R.drawable.cover_default_album);

        if (item.isPaid()) {
            holder.setViewVisible(R.id.tv_description, true);
            holder.setViewVisible(R.id.tv_played, true);
            holder.setViewVisible(R.id.tv_count, true);
            holder.setViewVisible(R.id.tv_price, false);
            holder.setViewVisible(R.id.img_album_tag, true);

            if (item.isIs_vip_free()) {
                holder.setImageRes(R.id.img_album_tag, R.drawable.vip_list);
            } else {
                holder.setImageRes(R.id.img_album_tag, R.drawable.fine_product_list);
            }
            // The finished label shows only when getIsFinished returns 2. The same test below adds
            // a leading space to the title and shows the line image.
            holder.setViewVisible(R.id.tv_finished, (item.getIsFinished() == 2));

            if (item.getIsFinished() == 2) {
                holder.setText2(R.id.tv_title, " " + item.getAlbumTitle());
                holder.setViewVisible(R.id.img_album_line, true);
            } else {
                holder.setViewVisible(R.id.img_album_line, false);
            }

            holder.setText2(R.id.tv_description, item.getAlbumIntro());
            TextView tvRating = (TextView) holder.findView(R.id.tv_rating);
            RatingBar ratingBar = (RatingBar) holder.findView(R.id.rating_bar);
            // A null or non-numeric score throws here and is swallowed. The rating bar and the
            // text are then cleared, so a reused row does not keep its earlier rating.
            try {
                ratingBar.setRating(Float.parseFloat(item.getAlbumScore()));
                tvRating.setText(item.getAlbumScore());
            } catch (Exception e) {
                e.printStackTrace();
                ratingBar.setRating(0f);
                tvRating.setText("");
            }

            // Only the first price entry is used. A null or empty list leaves priceDetail null,
            // and the whole price block below is skipped.
            List<AlbumPriceTypeDetail> priceTypeInfo = item.getPriceTypeInfos();
            AlbumPriceTypeDetail priceDetail = null;
            if (priceTypeInfo != null && !priceTypeInfo.isEmpty()) {
                priceDetail = priceTypeInfo.get(0);
            }

            if (priceDetail != null) {
                // The prices are compared as doubles within 0.001 instead of with ==. For example,
                // 9.9 and 9.9 take the first branch, and 9.9 with a discounted price of 6.9 takes
                // the second.
                double price = priceDetail.getPrice();
                double discountedPrice = priceDetail.getDiscountedPrice();
                // The original price is shown through String.valueOf(double), so 10 displays as
                // "10.0".
                holder.setText2(R.id.tv_price, String.valueOf(priceDetail.getPrice()));

                // 假如专辑的原价等于折后价
                if (Math.abs(price - discountedPrice) < 0.001) {
                    // In both branches the tag, VIP price and separator views end up hidden. The
                    // branches differ only in which views receive text.
                    holder.setViewVisible(R.id.tv_price_tag, false);
                    holder.setViewVisible(R.id.tv_vip_price_tag, false);
                    holder.setViewVisible(R.id.tv_vip_price, false);
                    holder.setViewVisible(R.id.tv_seperator, false);
                    holder.setText2(R.id.tv_price_tag, priceDetail.getPriceUnit());
                } else {
                    holder.setViewVisible(R.id.tv_vip_price, false);
                    holder.setViewVisible(R.id.tv_price_tag, false);
                    holder.setViewVisible(R.id.tv_vip_price_tag, false);
                    holder.setViewVisible(R.id.tv_seperator, false);
                    holder.setText2(R.id.tv_vip_price, String.valueOf(priceDetail.getDiscountedPrice()));
                    holder.setText2(R.id.tv_vip_price_tag, priceDetail.getPriceUnit());
                }
            }
        } else {
            holder.setViewVisible(R.id.img_album_tag, false);
            holder.setViewVisible(R.id.tv_finished, false);
            holder.setViewVisible(R.id.img_album_line, false);
            // An empty or null intro hides the description with INVISIBLE, which keeps its space
            // in the layout.
            if (TextUtils.isEmpty(item.getAlbumIntro())) {
                holder.setViewVisibility(R.id.tv_description, View.INVISIBLE);
            } else {
                holder.setViewVisibility(R.id.tv_description, View.VISIBLE);
                ((TextView) holder.findView(R.id.tv_description)).setText(item.getAlbumIntro());
            }
        }

        // The play count and track count are set for both paid and free albums. For example, 12
        // tracks shows "共12集".
        holder.setText2(R.id.tv_played, TextFormatUtil.formatPlayCount(item.getPlayCount()));
        holder.setText2(R.id.tv_count, "共" + item.getIncludeTrackCount() + "集");
    }
}
