/*
 * A RecyclerView.ViewHolder that adds nothing of its own and only passes the given item view to
 * its parent.
 */
package com.aldazo.evtaria.speakerclient.ui.menu.homepage;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class BaseRecycleViewHolder extends RecyclerView.ViewHolder {

    public BaseRecycleViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
