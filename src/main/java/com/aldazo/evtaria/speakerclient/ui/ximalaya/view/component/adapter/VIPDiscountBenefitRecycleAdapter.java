/*
 * Lists AlbumModel entries as discount-benefit cards in a RecyclerView, each showing a cover, a
 * title and a formatted play count. onCreateViewHolder inflates the item at its layout size, and
 * the ButterKnife-bound holder exposes its views. onBindViewHolder hands each position to
 * bindItem, which fills the views and attaches a click listener holding the adapter and the album.
 * getItem serves entries from the same list for ItemDataProvider.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.AlbumModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.util.TextFormatUtil;
import com.aldazo.evtaria.speakerclient.utils.ScreenUtils;
import com.sdk.orion.ui.baselibrary.utils.ImageLoader;
import com.ximalaya.ting.android.xmtrace.widget.ItemDataProvider;

import java.util.List;

public class VIPDiscountBenefitRecycleAdapter extends RecyclerView.Adapter implements ItemDataProvider {

    Context context;
    private List<AlbumModel> albums;

    public VIPDiscountBenefitRecycleAdapter(Context context, List<AlbumModel> albums) {
        this.context = context;
        this.albums = albums;
    }

    @Override
    public int getItemCount() {
        // A null list reads as zero items.
        return albums == null ? 0 : albums.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for a null list; a position outside the list throws from List.get.
        return albums != null ? albums.get(position) : null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns a VIPDiscountBenefitViewHolder for
        // every view type.
        bindItem((VIPDiscountBenefitViewHolder) holder, position);
    }

    @NonNull
    @Override
    public VIPDiscountBenefitViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Unlike the big-coffee adapter, nothing is sized here; the item keeps its layout
        // dimensions.
        View itemView = LayoutInflater.from(context).inflate(R.layout.layout_vip_discount_benefit_view_item, parent, false);
        VIPDiscountBenefitViewHolder vipBenefitViewHolder = new VIPDiscountBenefitViewHolder(itemView);
        return vipBenefitViewHolder;
    }

    public void bindItem(VIPDiscountBenefitViewHolder holder, int pos) {
        // A null or empty list, or a null album, returns before any view is touched, leaving the
        // holder's previous content in place.
        if (albums == null || albums.size() <= 0) {
            return;
        }
        AlbumModel albumModle = albums.get(pos);
        if (albumModle == null) {
            return;
        }
        // When getIsFinished() returns 2, the title gets ic_album_end_tag and a space in front;
        // any other value sets the title as is.
        if (albumModle.getIsFinished() == 2) {
            holder.tvTitle.setText(TextFormatUtil.buildDrawablePrefixText(context, " " + albumModle.getAlbumTitle(), R.drawable.ic_album_end_tag));
        } else {
            holder.tvTitle.setText(albumModle.getAlbumTitle());
        }
        // Loads the large cover URL into imgAlbum, passing 2 dp converted to pixels and
        // album_default_xima_lecture as the drawable argument.
        ImageLoader.loadCenterCropRoundImage(albumModle.getCoverUrlLarge(), ScreenUtils.dpToPx(2), holder.imgAlbum, R.drawable.album_default_xima_lecture);
        holder.tvPlayNum.setText(TextFormatUtil.formatPlayCount(albumModle.getPlayCount()));
        // A fresh listener is made on each bind, so after recycling it refers to the album the
        // holder now shows.
        holder.clParent.setOnClickListener(new VipDiscountBenefitAlbumClickListener(this, albumModle));
    }

    /**
     * tvPay and tvDiscount are bound, but bindItem never writes them, so they show whatever the
     * layout gives them.
     */
    class VIPDiscountBenefitViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_album)
        ImageView imgAlbum;

        @BindView(R.id.tv_play_num)
        TextView tvPlayNum;

        @BindView(R.id.tv_title)
        TextView tvTitle;

        @BindView(R.id.tv_pay)
        TextView tvPay;

        @BindView(R.id.tv_discount)
        TextView tvDiscount;

        @BindView(R.id.cl_parent)
        ConstraintLayout clParent;

        public VIPDiscountBenefitViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
