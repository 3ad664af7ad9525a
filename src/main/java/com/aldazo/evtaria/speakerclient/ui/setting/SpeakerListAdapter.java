/*
 * Lists the account's speakers with one extra "add" row at the end and tracks which speaker is
 * selected. updateSpeakers copies the new list and picks the entry whose speakerId equals
 * Constant.getSpeakerId(). It passes that index to SpeakerInfoMgr and shows that speaker in
 * SettingFragment. Tapping a row does the same for that row. View type 0 is a speaker row; type 1
 * is the add row, which opens AddDevicesActivity.
 */
package com.aldazo.evtaria.speakerclient.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.m.account.SpeakerInfoMgr;
import com.aldazo.evtaria.speakerclient.ui.bleconnect.AddDevicesActivity;
import com.sdk.orion.bean.SpeakerInfo;
import com.sdk.orion.utils.Constant;
import com.sdk.orion.utils.OrionSpeakerMode;

import java.util.ArrayList;
import java.util.List;

public class SpeakerListAdapter extends RecyclerView.Adapter {
    private final Context context;
    private final LayoutInflater inflater;
    /**
     * The adapter's own list, cleared and refilled in place but never replaced.
     */
    private List<SpeakerInfo> speakers = new ArrayList<>();
    /**
     * Starts at 0 and carries over between updates unless a new match or a click changes it.
     */
    private int selectedIndex;

    private SettingFragment fragment;

    public SpeakerListAdapter(Context context, SettingFragment fragment) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.fragment = fragment;
    }

    public void updateSpeakers(List<SpeakerInfo> list) {
        speakers.clear();
        // A null or empty list only clears the rows and redraws. The index stays the same, the
        // fragment is not told, and getSelectedSpeaker returns null.
        if (list != null && list.size() > 0) {
            speakers.addAll(list);
            String currentSpeakerId = Constant.getSpeakerId();
            if (!TextUtils.isEmpty(currentSpeakerId)) {
                // If the stored id matches no entry, the old index stays. For example, an index of
                // 3 with a new 2-item list is still passed to updateSelect, but the size check
                // below then skips showSpeakerInfo.
                for (int i = 0; i < list.size(); i++) {
                    if (currentSpeakerId.equals(list.get(i).speakerId)) {
                        selectedIndex = i;
                        break;
                    }
                }
            } else {
                selectedIndex = 0;
            }
            SpeakerInfoMgr.getInstance().updateSelect(selectedIndex);
            if (selectedIndex < list.size()) {
                fragment.showSpeakerInfo(list.get(selectedIndex));
            }
        }
        notifyDataSetChanged();
    }

    public SpeakerInfo getSelectedSpeaker() {
        if (selectedIndex >= 0 && selectedIndex < speakers.size()) {
            SpeakerInfo deviceBean = speakers.get(selectedIndex);
            return deviceBean;
        } else {
            return null;
        }
    }

    @Override
    public int getItemCount() {
        // The +1 is the add row, so an empty list still shows one row.
        return speakers.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position is type 1. With 2 speakers the count is 3, so position 2 is the
        // add row.
        return position >= getItemCount() - 1 ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((MyHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public MyHolder createHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == 0) {
            view = inflater.inflate(R.layout.speaker_item, parent, false);
        } else {
            view = inflater.inflate(R.layout.speaker_item_add, parent, false);
        }
        return new MyHolder(view);
    }

    public void bindHolder(MyHolder holder, int position) {
        // A row whose layout contains the add_speaker view is treated as the add row and gets only
        // the launch listener.
        if (holder.addButton != null) {
            holder.addButton.setOnClickListener(view -> {
                context.startActivity(new Intent(context, AddDevicesActivity.class));
            });
            return;
        }

        // Keeps a speaker-row bind from reading past the end of the list.
        if (position >= speakers.size()) {
            return;
        }

        SpeakerInfo info = speakers.get(position);
        holder.checkBox.setVisibility(selectedIndex == position ? View.VISIBLE : View.GONE);
        // The xy mode and the fallback use the same drawable; yami or TD mode uses the yami
        // drawable.
        if (OrionSpeakerMode.isModeXy(info.sn)) {
            holder.iconView.setImageResource(R.drawable.pic_box_blick);
        } else if (OrionSpeakerMode.isModeYami(info.sn) || OrionSpeakerMode.isModeTD()) {
            holder.iconView.setImageResource(R.drawable.pic_box_yami);
        } else {
            holder.iconView.setImageResource(R.drawable.pic_box_blick);
        }
        // The click captures the position at bind time. notifyDataSetChanged rebinds every row,
        // which keeps the captured positions current.
        holder.itemView.setOnClickListener(itemView -> {
            fragment.showSpeakerInfo(info);
            selectedIndex = position;
            SpeakerInfoMgr.getInstance().updateSelect(selectedIndex);
            // Refills the list with the same elements in the same order before the redraw moves
            // the checkmark.
            SpeakerInfo[] specials = this.speakers.toArray(new SpeakerInfo[]{});
            this.speakers.clear();
            for (SpeakerInfo specail : specials) {
                this.speakers.add(specail);
            }
            notifyDataSetChanged();
        });
    }

    /**
     * Both text views are nullable because each layout contains only some of these ids.
     */
    public static class MyHolder extends RecyclerView.ViewHolder {
        @Nullable
        TextView checkBox, addButton;
        ImageView iconView;

        MyHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.speaker_checkbox);
            addButton = itemView.findViewById(R.id.add_speaker);
            iconView = itemView.findViewById(R.id.speaker_icon);
        }
    }
}
