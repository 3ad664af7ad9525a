/*
 * Adapts a list of icon-and-label entries for an adapter-backed list view, copying the entries at
 * construction and inflating one row layout per new row. getView keeps a small holder in each
 * row's tag, so the icon and label views are looked up only once per inflated row. It then fills
 * in the text, a selected or unselected text color, and an image taken from a drawable resource
 * or, failing that, from a URL through ImageLoader.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.m.cache.ImageLoader;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

public class IconTextAdapter extends ArrayAdapter<IconTextAdapter.IconTextItem> {
    private int layoutRes;
    private Context context;
    private List<IconTextItem> items;

    public IconTextAdapter(@NonNull Context context, @LayoutRes int resource, List<IconTextItem> items) {
        super(context, resource);
        AppMethodBeat.i(115735);
        // Copies the caller's entries into a private list, so later changes to that list are not
        // seen here; a null list throws NullPointerException from addAll.
        this.items = new ArrayList<IconTextItem>();
        this.items.addAll(items);
        this.layoutRes = resource;
        this.context = context;
        AppMethodBeat.o(115735);
    }

    @Override
    public int getCount() {
        AppMethodBeat.i(115736);
        // Counts the private copy rather than the superclass's own storage, which the constructor
        // leaves empty.
        int count = items.size();
        AppMethodBeat.o(115736);
        return count;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        AppMethodBeat.i(115738);
        ItemHolder itemHolder;
        // A null convertView means a fresh row: the layout is inflated and its holder is stored in
        // the tag, so recycled rows skip the findViewById calls.
        if(convertView == null){
            convertView = View.inflate(context,layoutRes,null);
            itemHolder = new ItemHolder();
            itemHolder.icon = (ImageView) convertView.findViewById(R.id.main_img_item);
            itemHolder.label = (TextView) convertView.findViewById(R.id.main_txt_item);
            convertView.setTag(itemHolder);
        }else{
            itemHolder = (ItemHolder) convertView.getTag();
        }
        // A null entry leaves the row's views as they were after inflation or after the last
        // position bound to them.
        if (items.get(position) != null ){
            itemHolder.label.setText(TextUtils.isEmpty(items.get(position).text) ? "" : items.get(position).text);
            // Selected entries use color_333333 and the others color_999999; both branches set a
            // color because a recycled row keeps its previous one.
            if (items.get(position).selected) {
                itemHolder.label.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
            }else{
                itemHolder.label.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
            }
            // A positive imageRes wins over imageUrl; with imageRes 0 and an empty URL the icon is
            // not touched.
            if(items.get(position).imageRes > 0){
                itemHolder.icon.setImageResource(items.get(position).imageRes);
            }else {
                String imageUrl = items.get(position).imageUrl;
                if (!TextUtils.isEmpty(imageUrl)) {
                    ImageLoader.loadImage(imageUrl, itemHolder.icon);
                }
            }
        }
        AppMethodBeat.o(115738);
        return convertView;
    }

    private static class ItemHolder {
        ImageView icon;
        TextView label;
    }

    public static class IconTextItem{
        public String imageUrl;
        public String text;
        public int imageRes;
        public boolean  selected;

        public IconTextItem(String imageUrl, String text,int imageRes,boolean selected) {
            this.imageUrl = imageUrl;
            this.text = text;
            this.imageRes = imageRes;
            this.selected = selected;
        }
    }
}
