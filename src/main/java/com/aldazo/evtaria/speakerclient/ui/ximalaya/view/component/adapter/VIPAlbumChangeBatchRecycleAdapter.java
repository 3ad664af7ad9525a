/*
 * Shows albums as cover cards sized so that three fit across a row, each with a title, a play
 * count and a click handler. RecyclerView's onCreateViewHolder and onBindViewHolder only delegate
 * to createAlbumViewHolder and bindAlbum, where the sizing and filling happen. The album list is
 * kept as the reference passed in, so changes to it appear once the adapter is notified. setFilter
 * only stores its three values in fields.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public class VIPAlbumChangeBatchRecycleAdapter extends RecyclerView.Adapter implements ItemDataProvider {

    /**
     * May be null; getItemCount then reports 0, so RecyclerView never asks bindAlbum for a
     * position.
     */
    private List<AlbumModel> albums;
    Context context;
    private String category;
    private int pageIndex;
    private String keyword;

    public VIPAlbumChangeBatchRecycleAdapter(Context context, List<AlbumModel> albums) {
        this.context = context;
        this.albums = albums;
    }

    @Override
    public int getItemCount() {
        AppMethodBeat.i(124226);
        int count = albums == null ? 0 : albums.size();
        AppMethodBeat.o(124226);
        return count;
    }

    @Override
    public Object getItem(int position) {
        AppMethodBeat.i(124227);
        // Returns null only when the list is null; a position outside the list throws from
        // List.get.
        Object object = albums != null ? albums.get(position) : null;
        AppMethodBeat.o(124227);
        return object;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppMethodBeat.i(124228);
        bindAlbum((VIPAlbumChangeBatchViewHolder) holder, position);
        AppMethodBeat.o(124228);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AppMethodBeat.i(124229);
        VIPAlbumChangeBatchViewHolder holder = createAlbumViewHolder(parent, viewType);
        AppMethodBeat.o(124229);
        return holder;
    }

    public VIPAlbumChangeBatchViewHolder createAlbumViewHolder(ViewGroup parent, int viewType) {
        AppMethodBeat.i(124224);
        // Cover width for three items per row; the height keeps a 108:158 ratio
        int width = (ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(10.0F) - 2 * ScreenUtils.dpToPx(8.0F)) / 3;
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_vip_album_change_batch_view_item, parent, false);
        // Worked example: on a 1080 px wide screen where dpToPx gives 30 for 10 dp and 24 for 8
        // dp, width is (1080 - 30 - 48) / 3 = 334 after integer division, and height is (int) (334
        // * 158 / 108.0F) = 488.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width - ScreenUtils.dpToPx(0.0F),
                (int) (width * 158 / 108.0F));
        // FrameLayout params are set on the cover, so the layout is expected to give img_album a
        // FrameLayout parent.
        inflate.findViewById(R.id.img_album).setLayoutParams(params);
        VIPAlbumChangeBatchViewHolder holder = new VIPAlbumChangeBatchViewHolder(inflate);
        AppMethodBeat.o(124224);
        return holder;
    }

    public void bindAlbum(VIPAlbumChangeBatchViewHolder holder, int position) {
        AppMethodBeat.i(124225);
        if (albums.size() > 0) {
            AlbumModel model = albums.get(position);
            if (model != null) {
                // When getIsFinished() returns 2, the title gets the ic_album_end_tag drawable as
                // a prefix, built by TextFormatUtil, with a space added before the title; any
                // other value shows the plain title.
                if (model.getIsFinished() == 2) {
                    holder.tvTitle.setText(TextFormatUtil.buildDrawablePrefixText(context, " " + model.getAlbumTitle(), R.drawable.ic_album_end_tag));
                } else {
                    holder.tvTitle.setText(model.getAlbumTitle());
                }
                ImageManager2.getInstance(context).display(holder.imgAlbum, model.getCoverUrlLarge(), R.drawable.album_default_xima_lecture);
                holder.tvPlayNum.setText(TextFormatUtil.formatPlayCount(model.getPlayCount()));
                // A new listener on each bind ties the card to the current model, so a recycled
                // holder never clicks through to the album it showed before.
                holder.clParent.setOnClickListener(new AlbumClickListener(this, model));
            }
        }
        AppMethodBeat.o(124225);
    }

    public void setFilter(String category, int pageIndex, String keyword) {
        this.category = category;
        this.pageIndex = pageIndex;
        this.keyword = keyword;
    }


    /**
     * As an inner class, each holder keeps a reference to its adapter; ButterKnife.bind fills the
     * four annotated fields that bindAlbum reads.
     */
    class VIPAlbumChangeBatchViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_album)
        RoundedImageView imgAlbum;
        @BindView(R.id.tv_play_num)
        TextView tvPlayNum;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.cl_parent)
        ConstraintLayout clParent;

        VIPAlbumChangeBatchViewHolder(View itemView) {
            super(itemView);
            AppMethodBeat.i(124188);
            ButterKnife.bind(this, itemView);
            AppMethodBeat.o(124188);
        }
    }
}
