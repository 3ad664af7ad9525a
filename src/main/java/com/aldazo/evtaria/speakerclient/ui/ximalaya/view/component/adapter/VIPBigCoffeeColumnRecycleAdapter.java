/*
 * Shows a list of AlbumModel entries as two-across cards in a RecyclerView, each with a cover, a
 * title and a formatted play count. onCreateViewHolder inflates the item and sizes the cover from
 * the screen width, and the ButterKnife-bound holder exposes the views. onBindViewHolder delegates
 * to bindItem, which fills those views from the album at that position and attaches a click
 * listener holding the adapter and the album. The albums list is kept by reference, so changes to
 * it show only after the adapter is notified.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.AlbumModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.util.TextFormatUtil;
import com.aldazo.evtaria.speakerclient.utils.ScreenUtils;
import com.ximalaya.ting.android.xdeviceframework.image.ImageManager2;
import com.ximalaya.ting.android.xmtrace.widget.ItemDataProvider;

import java.util.List;

public class VIPBigCoffeeColumnRecycleAdapter extends RecyclerView.Adapter implements ItemDataProvider {
    Context context;
    private List<AlbumModel> albums;
    /**
     * Set together with label by setLabelAndIndex.
     */
    int index;
    private String label;

    public VIPBigCoffeeColumnRecycleAdapter(Context context, List<AlbumModel> albums) {
        this.context = context;
        this.albums = albums;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the list shows no items instead of failing.
        return albums == null ? 0 : albums.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null only when the list is null; otherwise an out-of-range position throws from
        // List.get.
        return albums != null ? albums.get(position) : null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns a BigCoffeeColumnViewHolder for every
        // view type.
        bindItem((BigCoffeeColumnViewHolder) holder, position);
    }

    @NonNull
    @Override
    public BigCoffeeColumnViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //等分为2分
        int itemWidth = (ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(10) - (albums.size() - 1) * ScreenUtils.dpToPx(0)) / 2;
        View itemView = LayoutInflater.from(context).inflate(R.layout.layout_vip_big_coffee_column_view_item, parent, false);
        // The width above sets both cover dimensions. For a 1080 px screen with 30 px subtracted,
        // itemWidth is (1080 - 30) / 2 = 525 under integer division, and the cover becomes 525
        // wide by (int)(525 * 128 / 168f) = 400 high, which keeps a 168:128 ratio.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(itemWidth - ScreenUtils.dpToPx(0), (int) (itemWidth * 128 / 168f));
        // Only the cover view gets new layout params; the rest of the item keeps the sizes from
        // its layout.
        itemView.findViewById(R.id.img_album).setLayoutParams(layoutParams);
        BigCoffeeColumnViewHolder vipBigCoffeeColumnViewHolder = new BigCoffeeColumnViewHolder(itemView);
        return vipBigCoffeeColumnViewHolder;
    }

    public void bindItem(BigCoffeeColumnViewHolder holder, int position) {
        // An empty list or a null album skips binding entirely, leaving the holder's views as they
        // were.
        if (albums.size() > 0) {
            AlbumModel album = albums.get(position);
            if (album != null) {
                // When getIsFinished() returns 2, the title is rebuilt with the ic_album_end_tag
                // drawable in front of a space and the title text; any other value shows the plain
                // title.
                if (album.getIsFinished() == 2) {
                    holder.tvTitle.setText(TextFormatUtil.buildDrawablePrefixText(context, " " + album.getAlbumTitle(), R.drawable.ic_album_end_tag));
                } else {
                    holder.tvTitle.setText(album.getAlbumTitle());
                }
                ImageManager2.getInstance(context).display(holder.imgAlbum, album.getCoverUrlLarge(), R.drawable.album_default_big_coffee);
                holder.tvPlayNum.setText(TextFormatUtil.formatPlayCount(album.getPlayCount()));
                // A new listener is made on every bind and holds this adapter and the album for
                // this position, so a recycled holder clicks through to the album it now shows.
                holder.flParent.setOnClickListener(new VipBigCoffeeColumnAlbumClickListener(this, album));
            }
        }
    }

    public void setLabelAndIndex(String label, int index) {
        this.label = label;
        this.index = index;
    }

    /**
     * Non-static inner class, so each holder keeps a reference to its adapter. ButterKnife.bind in
     * the constructor fills the annotated fields, and the matching Unbinder clears them.
     */
    class BigCoffeeColumnViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_album)
        ImageView imgAlbum;

        @BindView(R.id.tv_play_num)
        TextView tvPlayNum;

        @BindView(R.id.tv_title)
        TextView tvTitle;


        @BindView(R.id.fl_parent)
        FrameLayout flParent;

        @BindView(R.id.rl_parent)
        ViewGroup rlParent;

        public BigCoffeeColumnViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
