/*
 * Binds album rows in the home page recommendation list. createView inflates the row layout,
 * createViewHolder looks up the row's child views once, and bindView fills them from an AlbumModel
 * and sets the row's click handler. A click reports the item to AnalyticsTracker using the source
 * values last given to setStatParams. It then opens AlbumDetailFragment inside
 * ContainsXyFragmentActivity, with the album packed into the intent extras and started from the
 * Context given to the constructor.
 */
package com.aldazo.evtaria.speakerclient.ui.menu.homepage.adapterprovider;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.base.ContainsXyFragmentActivity;
import com.aldazo.evtaria.speakerclient.ui.menu.homepage.BaseRecycleViewHolder;
import com.aldazo.evtaria.speakerclient.ui.menu.homepage.HomePageContentFragment;
import com.aldazo.evtaria.speakerclient.ui.menu.homepage.ItemAdapterDelegate;
import com.aldazo.evtaria.speakerclient.ui.menu.homepage.ModelItem;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment.AlbumDetailFragment;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.AlbumModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.util.TextFormatUtil;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.util.XimalayaUtil;
import com.aldazo.evtaria.speakerclient.utils.AnalyticsTracker;
import com.aldazo.evtaria.speakerclient.utils.ScreenUtils;
import com.sdk.orion.ui.baselibrary.utils.ImageLoader;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.Album;

public class DefaultRecommendAdapterProvider implements ItemAdapterDelegate<DefaultRecommendAdapterProvider.DefaultRecommendHolder, AlbumModel> {

    /**
     * Used only on click, to build the detail intent and start the activity.
     */
    private Context context;
    private HomePageContentFragment fragment;
    private long statModuleId;
    private long statModuleType;
    /**
     * Source values default to empty strings, so a click before setStatParams still reports
     * non-null text.
     */
    private String statSource = "";
    private String statSourceId = "";
    private String sortType = "综合排序";

    public DefaultRecommendAdapterProvider(Context context, HomePageContentFragment fragment) {
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public DefaultRecommendHolder createViewHolder(View view) {
        return new DefaultRecommendHolder(view);
    }

    @Override
    public View createView(LayoutInflater inflater, int resourceLayout, ViewGroup parent) {
        // The resourceLayout argument is ignored because the row layout is fixed; attachToRoot is
        // false so the list attaches the row itself.
        return inflater.inflate(R.layout.layout_default_recommend_album_item, parent, false);
    }

    @Override
    public void bindView(DefaultRecommendHolder holder, ModelItem<AlbumModel> model, View view, int position) {
        // A row with no holder, item or album is left unchanged, so it keeps whatever text, images
        // and click listener it last had.
        if (holder == null
                || model == null
                || model.getModel() == null) {
            return;
        }
        final AlbumModel album = model.getModel();
        if (album != null) {
            //标题
            holder.titleView.setText(album.getAlbumTitle());
            //简介
            if (TextUtils.isEmpty(album.getAlbumIntro())) {
                // INVISIBLE rather than GONE keeps the description's space in the layout when an
                // album has no intro.
                holder.descriptionView.setVisibility(View.INVISIBLE);
            } else {
                holder.descriptionView.setVisibility(View.VISIBLE);
                holder.descriptionView.setText(album.getAlbumIntro());
            }

            // The tag shows only for paid albums: VIP-free paid albums get vip_list4 and other
            // paid albums get fine_product_list4; free albums hide it with GONE so it takes no
            // space.
            if (album.isPaid()) {
                holder.albumTagView.setVisibility(View.VISIBLE);
                if (album.isIs_vip_free()) {
                    holder.albumTagView.setImageResource(R.drawable.vip_list4);
                } else {
                    holder.albumTagView.setImageResource(R.drawable.fine_product_list4);
                }
            } else {
                holder.albumTagView.setVisibility(View.GONE);
            }

            //封面图
            ImageLoader.loadCenterCropRoundImage(album.getCoverUrlMiddle(), ScreenUtils.dpToPx(1.0F), holder.coverView, R.drawable.cover_default_album);
            //播放量
            holder.playedCountView.setText(TextFormatUtil.formatPlayCount(album.getPlayCount()));
            //专辑音集数
            holder.trackCountView.setText("共" + album.getIncludeTrackCount() + "集");

            // Each bind replaces the listener, and the lambda captures this bind's final album, so
            // a reused row opens the album it currently shows.
            holder.parentLayout.setOnClickListener(v -> {
                //打点
                AnalyticsTracker.getInstance().reportItemClick(album.getAlbumTitle(), album.getId(), album.getKind(), statSource, statSourceId);

                Intent albumDetail = ContainsXyFragmentActivity.getStartIntent(context, AlbumDetailFragment.class, album.getAlbumTitle());
                // The cast needs the model instance to be an Album at run time, otherwise the
                // click throws ClassCastException before the activity starts.
                albumDetail.putExtras(XimalayaUtil.albumToBundle((Album) album));
                context.startActivity(albumDetail);
            });
        }
    }

    /**
     * Holds the row's child views so bindView sets them directly instead of searching the view
     * tree on every bind.
     */
    public static class DefaultRecommendHolder extends BaseRecycleViewHolder {

        TextView divider;
        TextView titleView;
        TextView descriptionView;
        ImageView coverView;
        ImageView albumTagView;
        TextView playedCountView;
        TextView trackCountView;
        RelativeLayout parentLayout;

        public DefaultRecommendHolder(@NonNull View itemView) {
            super(itemView);

            divider = itemView.findViewById(R.id.divider);

            titleView = itemView.findViewById(R.id.tv_title);

            descriptionView = itemView.findViewById(R.id.tv_description);

            albumTagView = itemView.findViewById(R.id.img_album_tag);

            coverView = itemView.findViewById(R.id.iv_pic);

            playedCountView = itemView.findViewById(R.id.tv_played);

            trackCountView = itemView.findViewById(R.id.tv_count);

            parentLayout = itemView.findViewById(R.id.rl_parent);

        }
    }

    /**
     * The click handler reads statSource and statSourceId from the fields at click time, so new
     * values also apply to rows that are already bound.
     */
    public void setStatParams(long statModuleId, long statModuleType, String statSource, String statSourceId) {
        this.statModuleId = statModuleId;
        this.statModuleType = statModuleType;
        this.statSource = statSource;
        this.statSourceId = statSourceId;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }
}
