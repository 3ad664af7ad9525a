/*
 * List adapter that holds a list of beans, inflates item layouts with an application-context
 * inflater, and leaves holder creation and binding to getViewHolder and bindView. Each bind also
 * installs click and long-click handlers that report to the optional listener. setList replaces
 * the list reference and clearData empties it, and both trigger a full refresh.
 */
package com.aldazo.evtaria.speakerclient.ui.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.aldazo.evtaria.speakerclient.SpeakerApp;

import org.aspectj.lang.JoinPoint;

import java.util.ArrayList;
import java.util.List;

public abstract class NormalRecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected final Context context = SpeakerApp.getAppContext();
    protected List<T> items = new ArrayList<>();
    protected OnItemClickListener itemClickListener;

    /**
     * Set in the instance initializer below, which runs after context is assigned because field
     * initializers and initializer blocks execute in source order.
     */
    protected final LayoutInflater inflater ;

    public interface OnItemClickListener<T> {
        void onItemClick(View view, T bean, int position);

        void onItemLongClick(View view, T bean, int position);
    }

    {
        inflater = LayoutInflater.from(context);
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void clearData() {
        if (items != null && !items.isEmpty()) {
            items.clear();
            notifyDataSetChanged();
        }
    }


    @Override
    public int getItemCount() {
        if (items == null) {
            return 0;
        }
        return items.size();
    }


    protected View inflateItemView(int resId, ViewGroup root) {
        return inflater.inflate(resId, root, false);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Positions past the end, a null list or a null holder are ignored rather than bound.
        if (items == null || items.size() <= position || holder == null ) {
            return;
        }

        T bean = items.get(position);
        // The handlers use the position captured at bind time and read the item from the list
        // current at click time.
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(holder.itemView, items.get(position), position);
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemLongClick(holder.itemView, items.get(position), position);
            }
            // Returning true consumes the long press, so a normal click is not also fired.
            return true;
        });

        bindView(bean, holder, position);

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return getViewHolder(parent, viewType);
    }


    protected abstract RecyclerView.ViewHolder getViewHolder(ViewGroup parent, int viewType);


    protected abstract void bindView(T bean, RecyclerView.ViewHolder holder, int position);


    public void setList(List<T> list) {
        // Stores the given list itself, so later changes by the caller show up in the adapter.
        this.items = list;
        notifyDataSetChanged();
    }


    // Invoked through InflateItemViewClosure.
    static final View inflateView(NormalRecyclerViewAdapter adapter, LayoutInflater inflater, int resId, ViewGroup root,
            boolean attachToRoot, JoinPoint joinPoint) {
        return inflater.inflate(resId, root, attachToRoot);
    }
}
