/*
 * Lists XimaLectureBookModel entries in a RecyclerView as cover tiles with a title and play count.
 * onCreateViewHolder inflates layout_vip_track_change_batch_item and sizes the cover from the
 * screen width. onBindViewHolder casts to VIPTrackChangeBatchViewHolder and defers to
 * bindItemView, which writes the title as name and speaker, loads the cover with a default
 * drawable, formats the play count and puts a VipTrackClickListener carrying this adapter and the
 * book on the whole tile. setFilters and setTrackId only store their arguments.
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
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip.XimaLectureBookModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.util.TextFormatUtil;
import com.aldazo.evtaria.speakerclient.utils.ScreenUtils;
import com.ximalaya.ting.android.xdeviceframework.image.ImageManager2;
import com.ximalaya.ting.android.xdeviceframework.view.RoundedImageView;
import com.ximalaya.ting.android.xmtrace.widget.ItemDataProvider;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.List;

/***
 * VIP 讲书换一批列表 Adapter
 */
public class VIPTrackChangeBatchRecycleAdapter extends RecyclerView.Adapter implements ItemDataProvider {

    /**
     * Kept by reference from the constructor and may be null, in which case getItemCount reports 0
     * and getItem returns null.
     */
    private List<XimaLectureBookModel> books;
    Context context;
    private int sortMode;
    private String bookType;
    private String sourceTag;
    long trackId;

    class VIPTrackChangeBatchViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_book)
        RoundedImageView imgBook;
        @BindView(R.id.tv_play_num)
        TextView tvPlayNum;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.cl_parent)
        ConstraintLayout clParent;

        VIPTrackChangeBatchViewHolder(View itemView) {
            super(itemView);
            AppMethodBeat.i(124475);
            ButterKnife.bind(this, itemView);
            AppMethodBeat.o(124475);
        }
    }

    public VIPTrackChangeBatchRecycleAdapter(Context context, List<XimaLectureBookModel> books){
        this.context = context;
        this.books = books;
    }

    @Override
    public Object getItem(int position) {
        AppMethodBeat.i(124494);
        // A non-null list with a position outside its range throws from List.get instead of
        // returning null.
        Object item = books != null ? books.get(position) : null;
        AppMethodBeat.o(124494);
        return item;
    }

    @Override
    public int getItemCount() {
        AppMethodBeat.i(124492);
        int count = books == null ? 0 : books.size();
        AppMethodBeat.o(124492);
        return count;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppMethodBeat.i(124496);
        // The cast holds because onCreateViewHolder builds only VIPTrackChangeBatchViewHolder,
        // whatever the viewType.
        bindItemView((VIPTrackChangeBatchViewHolder) holder, position);
        AppMethodBeat.o(124496);
    }

    @Override
    public VIPTrackChangeBatchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AppMethodBeat.i(124489);
        // The width is the screen width minus 10dp and the two 8dp gaps between the three
        // columns, divided by 3. For example, at 1080 px and density 3: (1080-30-48)/3 = 334 px.
        int imgWidth = (ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(10.0f) - 2 * ScreenUtils.dpToPx(8.0f)) / 3;
        // Height keeps a 108:158 ratio to the width; for the 334 px example that is
        // (int)(334*158/108f) = (int)488.6 = 488 px.
        int imgHeight = (int) (imgWidth * 158 / 108.0f);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_vip_track_change_batch_item, parent, false);
        // These FrameLayout params replace the width and height the layout file gave img_book, so
        // every holder made here shares the computed cover size.
        FrameLayout.LayoutParams imgParams = new FrameLayout.LayoutParams(imgWidth - ScreenUtils.dpToPx(0.0f), imgHeight);

        view.findViewById(R.id.img_book).setLayoutParams(imgParams);
        VIPTrackChangeBatchViewHolder viewHolder = new VIPTrackChangeBatchViewHolder(view);
        AppMethodBeat.o(124489);
        return viewHolder;
    }

    public void bindItemView(VIPTrackChangeBatchViewHolder holder, int position) {
        AppMethodBeat.i(124490);
        // Only a null or empty list is guarded; position is trusted to be in range.
        if (books != null && books.size() > 0) {
            XimaLectureBookModel book = books.get(position);
            // A null book skips all four updates, so a recycled holder keeps the text, image and
            // listener it was last bound with.
            if (book != null) {
                // String concatenation turns a null name or speaker into the text null, e.g. name
                // A with no speaker shows "A | null".
                holder.tvTitle.setText(book.getBook_name() + " | " + book.getSpeaker());
                ImageManager2.getInstance(context).display(holder.imgBook, book.getBook_cover(), R.drawable.album_default_xima_lecture);
                holder.tvPlayNum.setText(TextFormatUtil.formatPlayCount(book.getPlay_count()));
                // The listener sits on the root clParent, so a tap anywhere on the tile, not just
                // the cover, reaches it.
                holder.clParent.setOnClickListener(new VipTrackClickListener(VIPTrackChangeBatchRecycleAdapter.this,book));
            }
        }
        AppMethodBeat.o(124490);
    }

    /**
     * Does not call notifyDataSetChanged, so items already on screen are not rebound by this call.
     */
    public void setFilters(String bookType, int sortMode, String sourceTag){
        this.bookType = bookType;
        this.sortMode = sortMode;
        this.sourceTag = sourceTag;
    }

    public void setTrackId(long trackId){
        this.trackId = trackId;
    }
}
