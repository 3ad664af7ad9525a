/*
 * Shows a list of AlbumModel entries as a row of album cards in a RecyclerView, each card a third
 * of the screen width minus a margin. onCreateViewHolder inflates and sizes a card, and the
 * holder's ButterKnife binding fills its view fields. onBindViewHolder then sets cover, title,
 * play count and paid tag from the album at that position. The card at position 12 becomes a "view
 * all" entry showing totalCount and opens GuessYouLikeFragment. Every other card opens
 * AlbumDetailFragment for its album id. The adapter keeps the caller's list itself rather than a
 * copy.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.base.ContainsFragmentActivity;
import com.aldazo.evtaria.speakerclient.base.ContainsXyFragmentActivity;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment.AlbumDetailFragment;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment.GuessYouLikeFragment;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.AlbumModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.util.TextFormatUtil;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.util.XimalayaUtil;
import com.aldazo.evtaria.speakerclient.utils.ScreenUtils;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.Album;
import com.ximalaya.ting.android.xdeviceframework.image.ImageManager2;
import com.ximalaya.ting.android.xdeviceframework.view.RoundedImageView;
import com.ximalaya.ting.android.xmtrace.widget.ItemDataProvider;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.List;

public class GuessYouLikeAdapter extends RecyclerView.Adapter implements ItemDataProvider {

    private Context context;
    /**
     * Must be non-null before the RecyclerView asks for the count, because getItemCount calls size
     * on it without a check.
     */
    private List<AlbumModel> albums;
    private long startId;
    private long endId;
    /**
     * Shown on the view-all card; it stays 0 until setTotalCount is called.
     */
    private long totalCount;

    public GuessYouLikeAdapter(Context context, List<AlbumModel> positions) {
        this.context = context;
        this.albums = positions;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    @Override
    public Object getItem(int position) {
        AppMethodBeat.i(123980);
        // Serves ItemDataProvider: null when there is no list, otherwise the element at position,
        // so an index past the end throws from List.get.
        Object object = albums != null ? albums.get(position) : null;
        AppMethodBeat.o(123980);
        return object;
    }

    @Override
    public int getItemCount() {
        AppMethodBeat.i(123979);
        int count = albums.size();
        AppMethodBeat.o(123979);
        return count;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AppMethodBeat.i(123981);

        // The cast holds because onCreateViewHolder only ever creates GuessLikeViewHolder
        // instances, whatever the viewType.
        bindAlbumItem((GuessLikeViewHolder) holder, position);

        AppMethodBeat.o(123981);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AppMethodBeat.i(123982);

        GuessLikeViewHolder homePageViewHolder1 = createGuessLikeViewHolder(parent,
                viewType);

        AppMethodBeat.o(123982);
        return homePageViewHolder1;
    }

    public void bindAlbumItem(GuessLikeViewHolder holder, int position) {
        AppMethodBeat.i(123978);

        // With an empty list the holder is left exactly as it was, including any listener from an
        // earlier bind.
        if (albums.size() > 0) {
            ImageManager2.getInstance(context).display(holder.imgAlbum,
                    albums.get(position).getCoverUrlLarge(),
                    R.drawable.cover_default_album);
            // When getIsFinished returns 2, the ic_album_end_tag drawable is placed before the
            // title; the leading space separates the drawable from the text.
            if (albums.get(position).getIsFinished() == 2) {
                holder.tvTitle.setText(TextFormatUtil.buildDrawablePrefixText(context, " " + albums.get(position).getAlbumTitle(), R.drawable.ic_album_end_tag));
            } else {
                holder.tvTitle.setText(albums.get(position).getAlbumTitle());
            }
            holder.tvPlayNum.setText(TextFormatUtil.formatPlayCount(albums.get(position).getPlayCount()));
            // Every branch sets the tag's visibility because holders are recycled and may still
            // show the tag of an earlier album. Paid vip-free albums get vip_list6, other paid
            // albums fine_product_list6, and unpaid albums hide the tag.
            if (albums.get(position).isPaid()) {
                holder.imgAlbumTag.setVisibility(View.VISIBLE);
                if (albums.get(position).isIs_vip_free()) {
                    holder.imgAlbumTag.setImageResource(R.drawable.vip_list6);
                } else {
                    holder.imgAlbumTag.setImageResource(R.drawable.fine_product_list6);
                }
            } else {
                holder.imgAlbumTag.setVisibility(View.GONE);
            }

            // the item at position 12 is shown as the "view all" entry
            if (position == 12) {
                holder.llViewAll.setVisibility(View.VISIBLE);
                holder.imgAlbum.setVisibility(View.GONE);
                holder.tvTitle.setVisibility(View.GONE);
                holder.tvPlayNum.setVisibility(View.GONE);
                // For example, a totalCount of 57 displays the fixed prefix followed by 57.
                holder.tvAllNum.setText("全部" + totalCount);
            } else {
                // Visibility is restored here because a recycled holder last bound at position 12
                // would otherwise keep its cover, title and play count hidden.
                holder.imgAlbum.setVisibility(View.VISIBLE);
                holder.tvTitle.setVisibility(View.VISIBLE);
                holder.tvPlayNum.setVisibility(View.VISIBLE);
                holder.llViewAll.setVisibility(View.GONE);
            }

            // The listener is replaced on each bind and captures the position passed to this call;
            // each tap starts a new activity.
            holder.clParent.setOnClickListener(v -> {
                AppMethodBeat.i(123983);
                if (position == 12) {
                    Intent intent = ContainsFragmentActivity.getStartIntent(context, GuessYouLikeFragment.class, "猜你喜欢");
                    context.startActivity(intent);
                } else {
                    // Only the id is set on the Album; albumToBundle turns it into the extras the
                    // detail screen receives.
                    Album album = new Album();
                    album.setId(albums.get(position).getId());
                    Intent intent = ContainsXyFragmentActivity.getStartIntent(context, AlbumDetailFragment.class, "专辑详情");
                    intent.putExtras(XimalayaUtil.albumToBundle(album));
                    context.startActivity(intent);
                }
                AppMethodBeat.o(123983);
            });
        }

        AppMethodBeat.o(123978);
    }

    public GuessLikeViewHolder createGuessLikeViewHolder(ViewGroup parent, int type) {
        AppMethodBeat.i(123976);
        LayoutInflater mInflater = LayoutInflater.from(context);
        View view = mInflater.inflate(R.layout.layout_guess_you_like_item, parent, false);

        // Three cards share the screen width after a 45 dp margin. For example, a 1080 px screen
        // where 45 dp converts to 135 px gives (1080 - 135) / 3 = 315 px per card.
        int width = (ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(45.0f)) / 3;
        // Replacing the inflated params fixes the width to that value and lets the height follow
        // the content.
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(width, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);

        GuessLikeViewHolder guessYouLikeHeadHolder = new GuessLikeViewHolder(view);

        AppMethodBeat.o(123976);
        return guessYouLikeHeadHolder;
    }

    public void setIdRange(long startId, long endId) {
        this.startId = startId;
        this.endId = endId;
    }

    public class GuessLikeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_album)
        RoundedImageView imgAlbum;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_play_num)
        TextView tvPlayNum;
        @BindView(R.id.tv_all_num)
        TextView tvAllNum;
        @BindView(R.id.ll_view_all)
        LinearLayout llViewAll;
        @BindView(R.id.divider)
        View divider;
        @BindView(R.id.cl_parent)
        ConstraintLayout clParent;
        @BindView(R.id.img_album_tag)
        ImageView imgAlbumTag;

        public GuessLikeViewHolder(View view) {
            super(view);
            AppMethodBeat.i(123972);
            ButterKnife.bind(this, view);
            AppMethodBeat.o(123972);
        }
    }
}
