/*
 * Renders a pick list of actions, each given as a "name===image" string like those
 * BLActionFragment.buildFunctionOptions builds. bindConfigureItem splits the string and shows the
 * name. When the name is in the selected list passed to the constructor, it disables the row and
 * recolours it. It loads the image part, or falls back to a default icon when that part is blank.
 */
package com.cmcm.xiaobao.phone.smarthome;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cmcm.xiaobao.phone.smarthome.image.ImageLoader;
import com.cmcm.xiaobao.phone.smarthome.widget.NormalRecyclerViewAdapter;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.List;

public class BLActionConfigureAdapter extends NormalRecyclerViewAdapter
{
    /**
     * Names already chosen; when it is null, no row is disabled. The constructor stores the
     * caller's list itself, so later changes to that list show on the next bind.
     */
    private List<String> selectedActions;

    public BLActionConfigureAdapter(final List<String> selectedActions) {
        this.selectedActions = selectedActions;
    }

    protected void bindConfigureItem(final String s, final RecyclerView.ViewHolder viewHolder, final int n) {
        AppMethodBeat.i(4598);
        final ConfigureViewHolder configureViewHolder = (ConfigureViewHolder)viewHolder;
        // Each item must contain "===" followed by at least one character, or split[1] throws.
        // Java's split drops trailing empty strings, so "其他=== " keeps its space as the second
        // element; trim then turns it into "" and the default icon is used.
        final String[] split = s.split("===");
        final String s2 = split[0];
        final String trim = split[1].trim();
        boolean b = false;
        if (this.selectedActions != null && this.selectedActions.contains(s2)) {
            b = true;
        }
        configureViewHolder.nameText.setText(s2);
        // Disabling the item view makes already-selected actions not pickable, and the colour
        // chosen below shows that state.
        configureViewHolder.itemView.setEnabled(!b);
        TextView textView = configureViewHolder.nameText;
        int n2;
        if (b) {
            n2 = ColorIds.sh_sdk_btn_click;
        }
        else {
            n2 = ColorIds.sh_sdk_gray;
        }
        textView.setTextColor(ContextCompat.getColor(this.context, n2));
        // For example, "A===img" passes img to ImageLoader, while "其他=== " trims to "" and shows
        // the sh_sdk_ic_other drawable.
        if (TextUtils.isEmpty(trim)) {
            configureViewHolder.iconView.setImageResource(SmartHomeDrawable.sh_sdk_ic_other);
        }
        else {
            ImageLoader.loadImage(trim, configureViewHolder.iconView);
        }
        AppMethodBeat.o(4598);
    }

    @Override
    protected void bindView(final Object o, final RecyclerView.ViewHolder viewHolder, final int n) {
        AppMethodBeat.i(4601);
        this.bindConfigureItem((String)o, viewHolder, n);
        AppMethodBeat.o(4601);
    }

    @Override
    protected RecyclerView.ViewHolder getViewHolder(final ViewGroup viewGroup, final int n) {
        AppMethodBeat.i(4593);
        final ConfigureViewHolder configureViewHolder = new ConfigureViewHolder(this.inflateItemView(LayoutIds.sh_sdk_bl_action_configure_item, viewGroup));
        AppMethodBeat.o(4593);
        return configureViewHolder;
    }

    private class ConfigureViewHolder extends RecyclerView.ViewHolder
    {
        TextView nameText;
        ImageView iconView;
        
        public ConfigureViewHolder(final View view) {
            super(view);
            AppMethodBeat.i(4583);
            this.nameText = (TextView)view.findViewById(ViewIds.tv_name);
            this.iconView = (ImageView)view.findViewById(ViewIds.iv);
            AppMethodBeat.o(4583);
        }
    }
}
