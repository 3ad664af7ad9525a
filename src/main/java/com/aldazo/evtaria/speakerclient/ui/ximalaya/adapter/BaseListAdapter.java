/*
 * Generic BaseAdapter over a list owned by the caller and one row layout. getView obtains a
 * ViewHolder for the reused or new view, then calls the subclass's bindView. The adapter is also a
 * click listener. onClick reports the click to PluginAgent, reads the position, item and holder
 * tags from the clicked view, and passes them to onItemClick2. A null list counts as empty.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.aldazo.evtaria.speakerclient.R;
import com.ximalaya.ting.android.xmtrace.PluginAgent;

import java.util.List;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

public abstract class BaseListAdapter<T> extends BaseAdapter implements View.OnClickListener {
    /**
     * Static part for the onClick execution, created once in the static initializer and used by
     * every onClick.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;
    protected List<T> items;
    protected Context context;
    protected int layoutId;

    static {
        initJoinPoints();
    }

    public BaseListAdapter(Context context, List<T> items, int layoutId) {
        super();
        this.context = context;
        // The list is kept by reference, so clear() also empties the caller's list.
        this.items = items;
        this.layoutId = layoutId;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("BaseAdapter.java", BaseListAdapter.class);
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.aldazo.evtaria.speakerclient.ui.ximalaya.adapter.BaseAdapter",
                "android.view.View", "view", "", "void"), 92);
    }

    /**
     * 清空集合
     */
    public void clear() {
        // Skips the notification when there is nothing to clear; a null or empty list leaves the
        // adapter as it is.
        if (items != null && items.size() > 0) {
            items.clear();
            notifyDataSetChanged();
        }
    }

    public List<T> getItems() {
        return items;
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public T getItem(int position) {
        // Returns null only when the list is null; an out-of-range position still throws from
        // List.get.
        return items != null ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change when items move.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // ViewHolder.obtain gets the row from convertView or from layoutId; the holder's root is
        // what the list shows.
        ViewHolder viewHolder = ViewHolder.obtain(convertView, layoutId, context);
        bindView(viewHolder, getItem(position), position);
        return viewHolder.getRootView();
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
        PluginAgent.aspectOf().onClick(joinPoint);
        // The clicked view must carry an Integer tag under view_holder_position; unboxing a
        // missing tag throws NullPointerException.
        int position = (int) v.getTag(R.id.view_holder_position);
        T data = (T) v.getTag(R.id.view_holder_data);
        ViewHolder viewHolder = (ViewHolder) v.getTag(R.id.view_holder);
        onItemClick2(v, data, position, viewHolder);
    }

    public abstract void bindView(ViewHolder viewHolder, T item, int position);

    /**
     * Empty by default; clicks do nothing unless a subclass overrides this.
     */
    protected void onItemClick2(View clicedView, T data, int pos, ViewHolder viewHolder){}
}
