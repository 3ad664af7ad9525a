/*
 * Shows VIPRightsStyleDataModel entries in a RecyclerView as image tiles. onCreateViewHolder
 * inflates layout_vip_rights_view_item and sizes its image from the screen width before wrapping
 * it in a VIPRightsViewHolder. onBindViewHolder casts the holder and hands it to bindItemView,
 * which loads the entry's rights image with a default drawable and attaches a
 * VipRightsClickListener built from this adapter and the entry. The constructor keeps the caller's
 * list by reference, so getItemCount and getItem, which also serves ItemDataProvider, follow later
 * changes made to that list.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip.VIPRightsStyleDataModel;
import com.aldazo.evtaria.speakerclient.utils.ScreenUtils;
import com.ximalaya.ting.android.xdeviceframework.image.ImageManager2;
import com.ximalaya.ting.android.xdeviceframework.view.RoundedImageView;
import com.ximalaya.ting.android.xmtrace.widget.ItemDataProvider;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.List;

/**
 * 权益  Adapter
 */
public class VIPRightsRecycleAdapter extends RecyclerView.Adapter implements ItemDataProvider {

    /**
     * May be null: getItemCount then reports 0 and getItem returns null.
     */
    private List<VIPRightsStyleDataModel> rightsList;
    private Context context;
    private int selectedIndex;
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public VIPRightsRecycleAdapter(Context context, List<VIPRightsStyleDataModel> rightsList){
        this.context = context;
        this.rightsList = rightsList;
    }

    /**
     * ButterKnife.bind fills imgVipRights through the matching _ViewBinding class, whose unbind
     * sets it back to null.
     */
    class VIPRightsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_vip_rights)
        RoundedImageView imgVipRights;


        public VIPRightsViewHolder(View itemView) {
            super(itemView);
            AppMethodBeat.i(124437);
            ButterKnife.bind(this, itemView);
            AppMethodBeat.o(124437);
        }
    }

    @Override
    public Object getItem(int position) {
        AppMethodBeat.i(124463);
        // Only a null list is handled; with a non-null list, an out-of-range position throws from
        // List.get.
        Object item = rightsList != null ? rightsList.get(position) : null;
        AppMethodBeat.o(124463);
        return item;
    }

    @Override
    public int getItemCount() {
        AppMethodBeat.i(124461);
        int count = rightsList == null ? 0 : rightsList.size();
        AppMethodBeat.o(124461);
        return count;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppMethodBeat.i(124464);
        // The cast holds because onCreateViewHolder only ever returns VIPRightsViewHolder,
        // whatever the viewType.
        bindItemView((VIPRightsViewHolder) holder, position);
        AppMethodBeat.o(124464);
    }


    @Override
    public VIPRightsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AppMethodBeat.i(124459);
        // The width is the screen width minus 26dp of margin and the three 3dp gaps between the
        // four columns, divided by 4. For example, at 1080 px and density 3: (1080-78-27)/4 = 243 px
        // after integer division.
        int imgWidth = (ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(26.0f) - 3 * ScreenUtils.dpToPx(3.0f)) / 4;
        //图片比例为 168 / 206
        int imgHeight = (int) (imgWidth * 103 / 84.0f);
        // The height above keeps an 84:103 ratio to the width; for the 243 px example that is
        // (int)(243*103/84f) = (int)297.96 = 297 px.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_vip_rights_view_item, parent, false);
        ViewGroup.LayoutParams imgParams = new ViewGroup.LayoutParams(imgWidth - ScreenUtils.dpToPx(0.0f), imgHeight);
        // These params replace the width and height the layout file gave the image, so every
        // holder created here gets the same computed size before it is bound.
        view.findViewById(R.id.img_vip_rights).setLayoutParams(imgParams);
        VIPRightsViewHolder viewHolder = new VIPRightsViewHolder(view);
        AppMethodBeat.o(124459);
        return viewHolder;
    }

    public void bindItemView(VIPRightsViewHolder holder, int position) {
        AppMethodBeat.i(124460);
        // Covers a null or empty list only; position itself is trusted to be within the list.
        if (rightsList != null && rightsList.size() > 0) {

            VIPRightsStyleDataModel right = rightsList.get(position);
            if (right != null) {
                ImageManager2.getInstance(context).display(holder.imgVipRights, right.getRights_image(), R.drawable.vip_rights_default_icon);
            }
            // The listener is attached even when right is null, in which case it is built with
            // null.
            holder.imgVipRights.setOnClickListener(new VipRightsClickListener(VIPRightsRecycleAdapter.this,right));

        }
        AppMethodBeat.o(124460);
    }

}
