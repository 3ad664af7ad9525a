/*
 * Binds one kind of history list item: a card with a video player and three buttons. `create`
 * inflates the item layout, and `initView` finds the player and makes this holder the click
 * listener for the three buttons. `onClick` sends each button to its own screen. Binding hands the
 * item to the base class and does nothing item-specific here.
 */
package com.sdk.orion.lib.history.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.sdk.orion.bean.XYSpeakerHistory.ListBean;
import com.sdk.orion.lib.history.OrionDeviceIntroFragment;
import com.sdk.orion.lib.history.R;
import com.sdk.orion.lib.history.note.OrionNoteActivity;
import com.sdk.orion.ui.baselibrary.activity.ContainsFragmentActivity;
import com.sdk.orion.ui.baselibrary.widget.FullVideoPlayer;

public class OrionHiViewHolder extends OrionBaseResponseVHolder implements View.OnClickListener {
    /**
     * Filled by `initView` from the inflated layout and stays null until `initView` runs.
     */
    private FullVideoPlayer videoView;

    protected OrionHiViewHolder(View itemView) {
        super(itemView);
    }

    public static OrionHiViewHolder create(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Passing `parent` lets the layout root's layout params apply, while `attachToRoot` false
        // leaves attaching the row to the `RecyclerView`.
        View itemView = inflater.inflate(R.layout.orion_sdk_history_item_box_hi, parent, false);
        return new OrionHiViewHolder(itemView);
    }

    @Override
    public void initView() {
        // The base class is set up first, before this holder looks up its own views in the same
        // item view.
        super.initView();
        videoView = itemView.findViewById(R.id.videoplayer);
        itemView.findViewById(R.id.video_hot_command).setOnClickListener(this);
        itemView.findViewById(R.id.video_hot_control).setOnClickListener(this);
        itemView.findViewById(R.id.video_key_note).setOnClickListener(this);
    }

    @Override
    public void onBindView(@Nullable Object data) {
        // The untyped bind casts straight to `ListBean`, so any other non-null object throws
        // `ClassCastException`, while null passes through to the typed overload.
        onBindView((ListBean) data);
    }

    @Override
    public void onBindView(@Nullable ListBean itemData) {
        super.onBindView(itemData);
        if (itemData == null) {
            return;
        }
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.video_hot_command) {
            // The hot-command and hot-control buttons open the same note screen and differ only in
            // the integer argument, 1 or 2.
            OrionNoteActivity.start(itemView.getContext(), 1);
        } else if (vId == R.id.video_hot_control) {
            OrionNoteActivity.start(itemView.getContext(), 2);
        } else if (vId == R.id.video_key_note) {
            // The key-note button opens the generic fragment-hosting activity with
            // `OrionDeviceIntroFragment` and a title read from a string resource.
            itemView.getContext().startActivity(ContainsFragmentActivity.getStartIntent(itemView.getContext(),
                    OrionDeviceIntroFragment.class,
                    itemView.getContext().getString(R.string.orion_sdk_help_device_intro)));
        }
    }

}
