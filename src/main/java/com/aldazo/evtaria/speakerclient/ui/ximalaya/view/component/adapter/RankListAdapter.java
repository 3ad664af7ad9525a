/*
 * Turns a list of RankListModel entries into a RecyclerView row of equal-width rank tiles, and
 * opens a RankFragment screen when a tile is clicked. Each model's view type of 2, 3 or 4 selects
 * one of three holder classes, and onCreateViewHolder sizes the tile by dividing the screen width
 * by that number. onBindViewHolder then sets a background chosen by position, plus the model's
 * name, and sends clicks to openRank. openRank builds the start intent with rank type and rank key
 * extras. getItem exposes the same list through ItemDataProvider.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.base.ContainsFragmentActivity;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment.RankFragment;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.model.RankListModel;
import com.aldazo.evtaria.speakerclient.utils.ScreenUtils;
import com.ximalaya.ting.android.xmtrace.widget.ItemDataProvider;

import java.util.List;

public class RankListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemDataProvider {

    private Context context;
    /**
     * Held by reference, not copied; view types, tile widths and clicks all read it live, so
     * changes to it must be followed by a RecyclerView notify call.
     */
    private List<RankListModel> rankModels;

    public RankListAdapter(Context context, List<RankListModel> rankModels) {
        this.context = context;
        this.rankModels = rankModels;
    }

    @Override
    public int getItemViewType(int position) {
        // Each model picks its own holder class; a view type other than 2, 3 or 4 makes
        // onCreateViewHolder return null.
        return rankModels.get(position).getViewType();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (rankModels.size() > 0) {
            final RankListModel model = rankModels.get(position);
            // A null entry skips binding, so a recycled holder keeps the text, background and
            // click listener it last had.
            if (model != null) {
                if (holder instanceof RankTwoViewHolder) {
                    final RankTwoViewHolder rankView = (RankTwoViewHolder) holder;
                    // The background depends on position, not on the model; with two tiles, only
                    // positions 0 and 1 get a background here, and any later position keeps the
                    // one the view already has.
                    if (position == 0) {
                        rankView.tvList.setBackgroundResource(R.drawable.paid_list_large);
                    } else if (position == 1) {
                        rankView.tvList.setBackgroundResource(R.drawable.free_list_large);
                    }
                    rankView.tvList.setText(model.getName());
                    // The lambda captures the bound position, and the listener is replaced on
                    // every bind, so a recycled holder opens the entry it now shows.
                    rankView.itemView.setOnClickListener(v -> {
                        openRank(position);
                    });
                } else if (holder instanceof RankThreeViewHolder) {
                    // Three-column tiles use the middle-sized drawables for positions 0 to 2.
                    final RankThreeViewHolder rankView = (RankThreeViewHolder) holder;
                    if (position == 0) {
                        rankView.tvList.setBackgroundResource(R.drawable.paid_list_middle);
                    } else if (position == 1) {
                        rankView.tvList.setBackgroundResource(R.drawable.free_list_middle);
                    } else if (position == 2) {
                        rankView.tvList.setBackgroundResource(R.drawable.hot_list_middle);
                    }
                    rankView.tvList.setText(model.getName());
                    rankView.itemView.setOnClickListener(v -> {
                        openRank(position);
                    });
                } else if (holder instanceof RankFourViewHolder) {
                    // Four-column tiles use the small drawables for positions 0 to 3.
                    final RankFourViewHolder rankView = (RankFourViewHolder) holder;
                    if (position == 0) {
                        rankView.tvList.setBackgroundResource(R.drawable.paid_list_small);
                    } else if (position == 1) {
                        rankView.tvList.setBackgroundResource(R.drawable.free_list_small);
                    } else if (position == 2) {
                        rankView.tvList.setBackgroundResource(R.drawable.hot_list_small);
                    } else if (position == 3) {
                        rankView.tvList.setBackgroundResource(R.drawable.peak_list_small);
                    }
                    rankView.tvList.setText(model.getName());
                    rankView.itemView.setOnClickListener(v -> {
                        openRank(position);
                    });
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // The item width splits the screen width, minus margins and gaps, evenly among the items
        if (viewType == 2) {
            // The gap count comes from the list size, not from viewType. Example: if dpToPx(30) is
            // 90 and dpToPx(10) is 30, then a 1080 px screen with two models gives (1080 - 90 - 30
            // * 1) / 2 = 480 px per tile.
            int rankWidth = (ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(30.0F)
                    - ScreenUtils.dpToPx(10.0F) * (rankModels.size() - 1)) / 2;
            // The tile gets a fixed width and a wrap-content height; these params replace the ones
            // that inflate derived from parent.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(rankWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            View view = inflater.inflate(R.layout.layout_floor_rank_list_item_view, parent, false);
            view.setLayoutParams(lp);
            return new RankTwoViewHolder(view);
        } else if (viewType == 3) {
            // With the same values and three models, (1080 - 90 - 30 * 2) / 3 = 310 px.
            int rankWidth = (ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(30.0F)
                    - ScreenUtils.dpToPx(10.0F) * (rankModels.size() - 1)) / 3;
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(rankWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            View view = inflater.inflate(R.layout.layout_floor_rank_list_item_view, parent, false);
            view.setLayoutParams(lp);
            return new RankThreeViewHolder(view);
        } else if (viewType == 4) {
            // With the same values and four models, (1080 - 90 - 30 * 3) / 4 = 225 px.
            int rankWidth = (ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(30.0F)
                    - ScreenUtils.dpToPx(10.0F) * (rankModels.size() - 1)) / 4;
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(rankWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            View view = inflater.inflate(R.layout.layout_floor_rank_list_item_view, parent, false);
            view.setLayoutParams(lp);
            return new RankFourViewHolder(view);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return rankModels == null ? 0 : rankModels.size();
    }

    @Override
    public Object getItem(int position) {
        // Serves ItemDataProvider; this returns null for a null list, but an out-of-range position
        // still throws from List.get.
        return rankModels != null ? rankModels.get(position) : null;
    }

    /**
     * The three holder classes share one layout and one field and differ only in type, which lets
     * the instanceof chain in onBindViewHolder pick backgrounds per column count.
     */
    public static class RankTwoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_list)
        TextView tvList;

        public RankTwoViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills tvList through the matching _ViewBinding class, which throws
            // if tv_list is missing.
            ButterKnife.bind(this, itemView);
        }
    }

    public static class RankThreeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_list)
        TextView tvList;

        public RankThreeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class RankFourViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_list)
        TextView tvList;

        public RankFourViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private void openRank(int position) {
        // The model is read again at click time, so the click opens whatever entry is at this
        // position when it is tapped.
        RankListModel rankListModel = rankModels.get(position);
        if (rankListModel != null) {
            Intent intent = ContainsFragmentActivity.getStartIntent(context, RankFragment.class, rankListModel.getName());
            int rank_type = rankListModel.getRank_type();
            // Only rank type 2 is a paid rank; everything else opens as free
            String param
                    = rank_type == 1 ? "rank_id_free" :
                    rank_type == 2 ? "rank_id_pay" : "rank_id_free";
            // Example: rank_type 2 puts rank_id_pay; 1, 0 or any other value puts rank_id_free.
            intent.putExtra("extra_rank_type", param);
            // The rank key is passed through unchanged for RankFragment to read as extra_rank_id.
            intent.putExtra("extra_rank_id", rankListModel.getRank_key());
            context.startActivity(intent);
        }
    }
}
