/*
 * Shows category names as a horizontal row of rounded tabs whose look follows each model's
 * selected flag. A tap marks that tab selected, clears the flag on the other models, rebinds all
 * rows with notifyDataSetChanged and then passes the position to the registered listener. The
 * first tab gets its own margins and padding. Each holder records its original padding and layout
 * params when it is created, so a holder reused at a later position can be put back. setFilter
 * only stores its two values.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip.VIPAudiobookCategoryTitleModel;
import com.aldazo.evtaria.speakerclient.utils.ScreenUtils;
import com.ximalaya.ting.android.xmtrace.widget.ItemDataProvider;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.List;

public class VIPAudiobookHorizontalRecycleAdapter extends RecyclerView.Adapter implements ItemDataProvider {

    private Context context;
    private List<VIPAudiobookCategoryTitleModel> categories;
    private String keyword;
    private int mode;
    /**
     * While this is null, taps change nothing: the click handler neither selects the tab nor calls
     * out.
     */
    private OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public VIPAudiobookHorizontalRecycleAdapter(Context context, List<VIPAudiobookCategoryTitleModel> categories) {
        this.context = context;
        this.categories = categories;
    }

    @Override
    public int getItemCount() {
        AppMethodBeat.i(124239);
        int count = categories == null ? 0 : categories.size();
        AppMethodBeat.o(124239);
        return count;
    }

    @Override
    public Object getItem(int position) {
        AppMethodBeat.i(124241);
        Object object = categories != null ? categories.get(position) : null;
        AppMethodBeat.o(124241);
        return object;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppMethodBeat.i(124242);
        bindTab((VIPAudiobookHorizontalViewHolder) holder, position);
        AppMethodBeat.o(124242);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AppMethodBeat.i(124243);
        VIPAudiobookHorizontalViewHolder holder = createTabViewHolder(parent, viewType);
        AppMethodBeat.o(124243);
        return holder;
    }

    public void bindTab(VIPAudiobookHorizontalViewHolder holder, int position) {
        AppMethodBeat.i(124238);
        VIPAudiobookCategoryTitleModel model = categories.get(position);
        if (model != null) {
            // Position 0 gets a 24 dp high wrap-content box with a 15 dp left margin and 12 dp
            // side padding; the else branch undoes this, which is needed because the same holder
            // may later be recycled to another position.
            if (position == 0) {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ScreenUtils.dpToPx(24.0F));
                params.leftMargin = ScreenUtils.dpToPx(15.0F);
                params.rightMargin = ScreenUtils.dpToPx(6.0F);
                params.topMargin = ScreenUtils.dpToPx(8.0F);
                params.bottomMargin = ScreenUtils.dpToPx(8.0F);
                holder.tvTitle.setPadding(ScreenUtils.dpToPx(12.0F), 0, ScreenUtils.dpToPx(12.0F), 0);
                holder.tvTitle.setLayoutParams(params);
            } else {
                holder.tvTitle.setPadding(holder.defaultPaddingLeft, holder.defaultPaddingTop,
                        holder.defaultPaddingRight, holder.defaultPaddingBottom);
                // defaultParams is the object read in the constructor, so this restores the
                // original params after a position 0 bind replaced them.
                holder.tvTitle.setLayoutParams(holder.defaultParams);
            }
            holder.tvTitle.setText(model.getKeyword_name());
            // Background, colour and fake bold text are all set here from the model, so they
            // follow the flags that selectTab writes.
            if (model.isSelected()) {
                holder.tvTitle.setBackgroundResource(R.drawable.bg_vip_tab_round12_select);
                holder.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.color_353535));
                holder.tvTitle.getPaint().setFakeBoldText(true);
            } else {
                holder.tvTitle.setBackgroundResource(R.drawable.bg_vip_tab_round12_normal);
                holder.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.white_80));
                holder.tvTitle.getPaint().setFakeBoldText(false);
            }
            // The lambda captures this bind's position; after selectTab calls
            // notifyDataSetChanged, every row is rebound and gets a fresh listener.
            holder.tvTitle.setOnClickListener(v -> {
                AppMethodBeat.i(124244);
                if (itemClickListener != null) {
                    selectTab(position, holder);
                    itemClickListener.onItemClick(position);
                }
                AppMethodBeat.o(124244);
            });
        }
        AppMethodBeat.o(124238);
    }

    public VIPAudiobookHorizontalViewHolder createTabViewHolder(ViewGroup parent, int viewType) {
        AppMethodBeat.i(124237);
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_vip_xima_lecture_tab_view, parent, false);
        VIPAudiobookHorizontalViewHolder holder = new VIPAudiobookHorizontalViewHolder(inflate);
        AppMethodBeat.o(124237);
        return holder;
    }

    public void setFilter(String keyword, int mode) {
        this.keyword = keyword;
        this.mode = mode;
    }

    /**
     * Only the tapped position keeps the selected flag, null entries are skipped, and the
     * rebinding at the end restyles every row from those flags.
     */
    private void selectTab(int position, VIPAudiobookHorizontalViewHolder holder) {
        AppMethodBeat.i(124240);
        for (int i = 0; i < categories.size(); i++) {
            if (categories.get(i) == null) {
                continue;
            }
            if (i == position) {
                categories.get(i).setSelected(true);
                holder.tvTitle.getPaint().setFakeBoldText(true);
            } else {
                categories.get(i).setSelected(false);
                holder.tvTitle.getPaint().setFakeBoldText(false);
            }
        }
        // Redraws all rows rather than only the two that changed, since no record of the previous
        // selection is kept.
        notifyDataSetChanged();
        AppMethodBeat.o(124240);
    }


    /**
     * Unlike the album holder, this one is static and holds no reference to its adapter.
     */
    static class VIPAudiobookHorizontalViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;

        ViewGroup.LayoutParams defaultParams;
        int defaultPaddingLeft;
        int defaultPaddingTop;
        int defaultPaddingRight;
        int defaultPaddingBottom;

        VIPAudiobookHorizontalViewHolder(View itemView) {
            super(itemView);
            AppMethodBeat.i(124234);
            ButterKnife.bind(this, itemView);
            // These values are read right after binding and before any bindTab call alters padding
            // or params, so they hold the layout file's values.
            defaultParams = tvTitle.getLayoutParams();
            defaultPaddingLeft = tvTitle.getPaddingLeft();
            defaultPaddingTop = tvTitle.getPaddingTop();
            defaultPaddingRight = tvTitle.getPaddingRight();
            defaultPaddingBottom = tvTitle.getPaddingBottom();
            AppMethodBeat.o(124234);
        }
    }
}
