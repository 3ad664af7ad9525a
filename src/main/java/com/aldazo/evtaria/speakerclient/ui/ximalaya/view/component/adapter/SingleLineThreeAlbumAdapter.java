/*
 * Each model's getViewTypeId chooses the row type. All three types inflate the same item layout,
 * through three static helpers that only call LayoutInflater.inflate and ignore their adapter and
 * JoinPoint arguments; callers here pass null for the JoinPoint. Binding sets the title, loads the
 * large album cover and attaches a click listener that matches the type and holds the bound model.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.m.cache.ImageLoader;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.model.SingleLineThreeAlbumViewModel;

import org.aspectj.lang.JoinPoint;

import java.util.List;

/**
 * Three albums in a row on the content page. View type 1 is a played track (title is the track,
 * the tap is reported first), 2 a plain album, anything else an album opened the same way.
 */
public class SingleLineThreeAlbumAdapter extends RecyclerView.Adapter<SingleLineThreeAlbumAdapter.Holder> {
    final Context context;
    /**
     * Used as given, not copied; changes to it show only after the adapter is notified.
     */
    private final List<SingleLineThreeAlbumViewModel> albums;

    public SingleLineThreeAlbumAdapter(Context context, List<SingleLineThreeAlbumViewModel> albums) {
        this.context = context;
        this.albums = albums;
    }

    static View inflateFirstView(SingleLineThreeAlbumAdapter adapter, LayoutInflater inflater, int resource, ViewGroup root,
            boolean attachToRoot, JoinPoint joinPoint) {
        return inflater.inflate(resource, root, attachToRoot);
    }

    static View inflateSecondView(SingleLineThreeAlbumAdapter adapter, LayoutInflater inflater, int resource, ViewGroup root,
            boolean attachToRoot, JoinPoint joinPoint) {
        return inflater.inflate(resource, root, attachToRoot);
    }

    static View inflateThirdView(SingleLineThreeAlbumAdapter adapter, LayoutInflater inflater, int resource, ViewGroup root,
            boolean attachToRoot, JoinPoint joinPoint) {
        return inflater.inflate(resource, root, attachToRoot);
    }

    /**
     * The type comes straight from the model, so onCreateViewHolder and onBindViewHolder agree on
     * it for each position.
     */
    @Override
    public int getItemViewType(int position) {
        return albums.get(position).getViewTypeId();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view;
        // The three branches differ only in which helper inflates; parent is passed with
        // attachToRoot false so the view gets the parent's layout params while RecyclerView does
        // the attaching.
        if (viewType == 1) {
            view = inflateFirstView(this, inflater, R.layout.item_single_line_three_album, parent, false, null);
        } else if (viewType == 2) {
            view = inflateSecondView(this, inflater, R.layout.item_single_line_three_album, parent, false, null);
        } else {
            view = inflateThirdView(this, inflater, R.layout.item_single_line_three_album, parent, false, null);
        }
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        SingleLineThreeAlbumViewModel model = albums.get(position);
        // Reading the type again rather than trusting the holder keeps binding tied to the current
        // model at this position.
        int type = getItemViewType(position);
        holder.title.setText(type == 1 ? model.getTrack_title() : model.getAlbum_title());
        // The default album drawable is passed for the cover slot.
        ImageLoader.loadImage(model.getAlbum_cover_url_large(), holder.cover, R.drawable.cover_default_album);
        // A listener is set on every bind because holders are recycled; without this, a reused row
        // would open the album of the item it showed before.
        if (type == 1) {
            holder.itemView.setOnClickListener(new AlbumTrackingClickListener(this, model));
        } else if (type == 2) {
            holder.itemView.setOnClickListener(new AlbumOpenClickListener(this, model));
        } else {
            holder.itemView.setOnClickListener(new SingleLineThreeAlbumClickListener(this, model));
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no bind or type lookup is asked for.
        return albums == null ? 0 : albums.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView cover;
        final TextView title;

        /**
         * Both ids must exist in item_single_line_three_album, otherwise the fields are null and
         * binding fails.
         */
        Holder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.img_album);
            title = itemView.findViewById(R.id.tv_title);
        }
    }
}
