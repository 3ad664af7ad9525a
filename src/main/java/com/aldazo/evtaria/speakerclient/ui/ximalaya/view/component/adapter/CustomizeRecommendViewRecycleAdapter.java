/*
 * Feeds a RecyclerView with album cards laid out three to a row, each showing a cover, title, play
 * count and paid badge. onCreateViewHolder sizes the cover and its bottom shade from the screen
 * width, then wraps the row in a RecommendViewHolder whose fields are filled by view binding.
 * onBindViewHolder passes to bindAlbum, which fills those views from the AlbumModel at that
 * position and attaches a click listener carrying the album. getItem exposes the same list through
 * ItemDataProvider.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.AlbumModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.util.TextFormatUtil;
import com.aldazo.evtaria.speakerclient.utils.ScreenUtils;
import com.ximalaya.ting.android.xdeviceframework.image.ImageManager2;
import com.ximalaya.ting.android.xdeviceframework.view.RoundedImageView;
import com.ximalaya.ting.android.xmtrace.widget.ItemDataProvider;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.List;

public class CustomizeRecommendViewRecycleAdapter extends RecyclerView.Adapter implements ItemDataProvider {
    /**
     * Kept as the caller's own list, so changes made to it show up after the adapter is notified.
     */
    private List<AlbumModel> albums;
    private long moduleId;
    private long recommendId;
    String recommendTitle = "";
    String recommendSource = "";

    Context context;

    public CustomizeRecommendViewRecycleAdapter(Context context,List<AlbumModel> albums) {
        this.context = context;
        this.albums = albums;
    }

    @Override
    public int getItemCount() {
        AppMethodBeat.i(123902);

        // A null list counts as empty, so no rows are created or bound.
        int size = (albums == null) ? 0 : albums.size();

        AppMethodBeat.o(123902);
        return size;
    }

    @Override
    public Object getItem(int position) {
        AppMethodBeat.i(123903);

        Object object = null;
        // Returns null for a null list; an out-of-range position still throws from List.get.
        if (albums!=null)
            object = albums.get(position);
        AppMethodBeat.o(123903);
        return object;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppMethodBeat.i(123904);

        // The cast relies on onCreateViewHolder always creating a RecommendViewHolder, whatever
        // the view type.
        bindAlbum((RecommendViewHolder) holder, position);

        AppMethodBeat.o(123904);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AppMethodBeat.i(123905);

        RecyclerView.ViewHolder viewHolder = onCreateViewHolder_2(parent,viewType);

        AppMethodBeat.o(123905);
        return viewHolder;
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter.
     */
    public class RecommendViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.img_album)
        RoundedImageView imgAlbum;

        @BindView(R.id.img_album_tag)
        ImageView imgAlbumTag;

        @BindView(R.id.tv_title)
        TextView tvTitle;

        @BindView(R.id.tv_play_num)
        TextView tvPlayNum;

        @BindView(R.id.cl_parent)
        ConstraintLayout clParent;

        public RecommendViewHolder(View itemView){
            super(itemView);
            AppMethodBeat.i(123868);
            // Fills the five annotated fields from itemView; the layout must contain all of their
            // ids.
            ButterKnife.bind(this,itemView);
            AppMethodBeat.o(123868);
        }

    }

    public RecommendViewHolder onCreateViewHolder_2(ViewGroup parent, int viewType){
        AppMethodBeat.i(123900);
        View view;
        // Width is the screen minus 10dp, minus 10dp for each of the two gaps between the three
        // columns, divided by 3. For a 1080 px screen at 3x density: (1080 − 30 − 60) / 3 = 330 px.
        int itemWidth = (ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(10.0F) - 2 * ScreenUtils.dpToPx(10.0F)) / 3;

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        view = layoutInflater.inflate(R.layout.layout_customize_recommend_adapter, parent, false);

        // Makes the cover a square with itemWidth on each side. These params replace any size
        // given in the layout and assume img_album sits in a FrameLayout.
        FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams(itemWidth - ScreenUtils.dpToPx(0.0F), itemWidth - ScreenUtils.dpToPx(0.0F));
        view.findViewById(R.id.img_album).setLayoutParams(imageParams);

        // A 30 dp strip as wide as the cover, pinned to the bottom of fl_album so it overlays the
        // cover's lower edge.
        ConstraintLayout.LayoutParams bgShadeParams = new ConstraintLayout.LayoutParams(itemWidth, ScreenUtils.dpToPx(30.0F));
        bgShadeParams.bottomToBottom = R.id.fl_album;
        view.findViewById(R.id.bg_shade).setLayoutParams(bgShadeParams);

        RecommendViewHolder recommendViewHolder = new RecommendViewHolder(view);

        AppMethodBeat.o(123900);
        return recommendViewHolder;
    }

    public void bindAlbum(RecommendViewHolder holder, int position) {
        AppMethodBeat.i(123901);
        // An empty list binds nothing and leaves a recycled row showing its old content.
        if (albums.size() > 0) {
            AlbumModel item = albums.get(position);
            if (item != null){
                // Finished status 2 puts the end-tag drawable before the title; the leading space
                // separates the icon from the text.
                if (item.getIsFinished() == 2){
                    holder.tvTitle.setText(TextFormatUtil.buildDrawablePrefixText(context, " "+item.getAlbumTitle(), R.drawable.ic_album_end_tag));
                } else {
                    holder.tvTitle.setText(item.getAlbumTitle());
                }
                ImageManager2.getInstance(context).display(holder.imgAlbum, item.getCoverUrlLarge(), R.drawable.cover_default_album);
                holder.tvPlayNum.setText(TextFormatUtil.formatPlayCount(item.getPlayCount()));
                // Paid albums show a badge, with a different image for VIP-free ones, and free
                // albums hide it with GONE. Both branches set visibility because a recycled holder
                // may still carry the previous album's state.
                if (item.isPaid()) {
                    holder.imgAlbumTag.setVisibility(View.VISIBLE);
                    if (item.isIs_vip_free()) {
                        holder.imgAlbumTag.setImageResource(R.drawable.vip_list6);
                    } else {
                        holder.imgAlbumTag.setImageResource(R.drawable.fine_product_list6);
                    }
                } else {
                    holder.imgAlbumTag.setVisibility(View.GONE);
                }

                // A new listener on each bind carries this adapter and the current album, so a
                // reused row never opens the album it showed before.
                holder.clParent.setOnClickListener(new CustomizeRecommendAlbumClickListener(this, item));
            }
        }
        AppMethodBeat.o(123901);
    }

    /**
     * Overwrites all four recommendation fields at once; the two text fields hold empty strings
     * until this is called.
     */
    public void setRecommendInfo(long moduleId, long recommendId, String recommendTitle, String recommendSource) {
        this.moduleId = moduleId;
        this.recommendId = recommendId;
        this.recommendTitle = recommendTitle;
        this.recommendSource = recommendSource;
    }
}
