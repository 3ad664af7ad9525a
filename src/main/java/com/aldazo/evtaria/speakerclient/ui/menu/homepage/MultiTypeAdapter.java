/*
 * Fills a ListView or GridView from a list of ItemWrapper entries, each holding a model and a
 * viewType, and hands view creation and binding to the ItemViewDelegate registered for that
 * viewType. Callers fill the list with addItem or addItemAt. The list view then calls getCount,
 * getItemViewType and getView, and getView looks up the delegate, creates or reuses the row view
 * and binds the entry. Debug builds (ConstantsOpenSdk.isDebug) throw on setup errors that release
 * builds let through by returning defaults.
 */
package com.aldazo.evtaria.speakerclient.ui.menu.homepage;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.SpeakerApp;
import com.ximalaya.ting.android.opensdk.constants.ConstantsOpenSdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 针对 ListView 或 GridView 的数据加载模块
 */
public final class MultiTypeAdapter extends BaseAdapter {
    private static final String TAG = MultiTypeAdapter.class.getSimpleName();
    protected Context context;
    protected LayoutInflater inflater;
    /**
     * 存储 item 组合的 model 实例 - ItemWrapper
     */
    private  List<ItemWrapper> items;
    /**
     * Keyed by viewType. The keys must run 0..n-1 so that getItemViewType stays below
     * getViewTypeCount, which is this map's size.
     */
    private Map<Integer, ItemViewDelegate> providers;

    /**
     * 创建一个支持多 ItemView 的 Adapter
     *
     * @param context   上下文
     * @param providers ViewType和其相对应的 itemView 集合
     */
    public MultiTypeAdapter(Context context, Map<Integer, ItemViewDelegate> providers) {
        // Debug builds fail at once on a null context; release builds fall back to the application
        // instance so the inflater can still be built.
        if (context == null) {
            if (ConstantsOpenSdk.isDebug) {
                throw new RuntimeException(MultiTypeAdapter.class.getName() + " : context 不能为null");
            } else {
                context = SpeakerApp.mAppInstance;
            }
        }
        this.context = context;
        if (providers == null) {
            providers = new HashMap<>();
        }
        // Copied into a new map, so later changes to the caller's map do not add or remove
        // delegates here.
        this.providers = new HashMap<>(providers);
        this.inflater = LayoutInflater.from(context);
        //存在添加 wrapper 的可能性,所以一般设置成 arrayList
        this.items = new ArrayList<>();

        // Debug-only check that the sorted keys start at 0 and step by 1: {0,1,2} passes, {1,2}
        // fails the first test and {0,2} fails the second.
        if (ConstantsOpenSdk.isDebug && providers.size() > 0) {
            //检测 viewType 是否符合要求
            List<Integer> temp = new ArrayList<>(providers.keySet());
            Collections.sort(temp);
            for (int i = 0; i < temp.size(); i++) {
                if (temp.get(0) != null && temp.get(0) != 0) {
                    throw new RuntimeException(MultiTypeAdapter.class.getName() + " viewType 必须以0开头");
                }
                if (i + 1 < providers.size()) {
                    if (temp.get(i) != null && temp.get(i + 1) != null &&
                            temp.get(i) != (temp.get(i + 1) - 1)) {
                        throw new RuntimeException(MultiTypeAdapter.class.getName() + " viewType 必须连续");
                    }
                }
            }
        }
    }

    public void setInflater(LayoutInflater inflater) {
        this.inflater = inflater;
    }

    /**
     * Returns the adapter's own list, so changes made through it show in the rows after the next
     * notifyDataSetChanged.
     */
    public List<ItemWrapper> getItems() {
        return items;
    }

    /**
     * Forwards onPause only to delegates that implement PausableItemDelegate and leaves the others
     * alone.
     */
    public void pauseProviders(){
        for (Map.Entry<Integer, ItemViewDelegate> entry : providers.entrySet()) {
            ItemViewDelegate delegate = entry.getValue();
            if(delegate instanceof PausableItemDelegate) {
                ((PausableItemDelegate) delegate).onPause();
            }
        }
    }

    @Override
    public int getCount() {
        if (items != null) {
            int count = items.size();
            Log.i(TAG, "getCount" + count);
            return count;
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    /**
     * The id is just the position, so an entry's id changes when it moves.
     */
    @Override
    public long getItemId(int position) {
        Log.i(TAG, "getItemId position" + position);
        return position;
    }

    /**
     * A missing entry throws in debug builds and maps to type 0 in release builds.
     */
    @Override
    public int getItemViewType(int position) {
        ItemWrapper item = getItemAt(position);
        if (item != null) {
            Log.i(TAG, "getItemViewType position" + position);
            Log.i(TAG, "getItemViewType viewType" + item.viewType);
            return item.viewType;
        } else if(ConstantsOpenSdk.isDebug) {
            throw new RuntimeException(MultiTypeAdapter.class.getName() + " : 相关的viewType 没有注册");
        }
        return 0;
    }


    /**
     * 创建 ViewHolder
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        //获取 ItemViewDelegate
        ItemViewDelegate delegate = providers.get(getItemViewType(position));
        if (delegate == null) {
            if(ConstantsOpenSdk.isDebug) {
                throw new RuntimeException(MultiTypeAdapter.class.getName() + "没有注册到相应的 ViewType " + getItemViewType(position) + "    " + position);
            }
            return null;
        }
        EmptyPlaceholder holder = null;
        // A fresh row gets its view and holder from the delegate, and the holder is stored as the
        // view's default tag. A recycled row reads the holder back from that tag, which works
        // because the list view only recycles views of the same type.
        if (convertView == null) {
            //创建 convertView
            convertView = delegate.createView(inflater, position, parent);
            //创建 ViewHolder
            holder = delegate.createViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (EmptyPlaceholder) convertView.getTag();
        }
        // The position goes into a keyed tag so it does not overwrite the holder kept in the
        // default tag.
        convertView.setTag(R.id.main_mult_view_type_position, position);
        //刷新 view 的数据
        if(items != null && position < items.size()) {
            // Any exception from binding is printed and swallowed, so one bad entry still returns
            // its row view instead of ending the whole list.
            try {
                ItemWrapper modelItem = items.get(position);
                delegate.bindView(holder, items.get(position), (View) convertView, position);
            }catch (Exception e) {
                e.printStackTrace();
            }
        } else if(ConstantsOpenSdk.isDebug){
            // Only debug builds throw here; release builds return the row without binding it.
            throw new RuntimeException(MultiTypeAdapter.class.getName() + " error:getView listData:" + items + "position:" + position);
        }
        Log.i(TAG, "getView position" + position);
        return convertView;
    }

    @Override
    public int getViewTypeCount() {
        if (providers != null) {
            int count = providers.size();
            Log.i(TAG, "getViewTypeCount" + count);
            // Never below 1, because the list view rejects a view type count of zero, even when no
            // delegates are registered.
            if (count < 1) {
                return 1;
            } else {
                return providers.size();
            }
        }
        return 1;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    /**
     * 检查 viewType 是否属于 providers 中声明的一种
     * 不属于则抛出异常
     */
    private void checkViewTypeRegistered(int viewType) {
        // Debug builds throw for an unregistered type. Release builds accept it, and getView then
        // returns null for that row.
        final boolean containsViewType = providers != null && providers.containsKey(viewType);
        if (!containsViewType && ConstantsOpenSdk.isDebug) {
            throw new RuntimeException("设置ViewType时要先进行配置");
        }
    }

    /**
     * 获取 ItemWrapper
     */
    public ItemWrapper getItemAt(int position) {
        // Positions at or past the end give null instead of throwing.
        if (items != null && getCount() > 0 && position < items.size()) {
            Log.i(TAG, "getItem position" + position);
            return items.get(position);
        }
        return null;
    }

    /**
     * 在列表尾部添加一条数据
     */
    public ItemWrapper addItem(Object model, int viewType) {
        // Passes -1 as the recorded position, meaning none was given.
        return addItemAt(model, viewType, -1);
    }

    /**
     * 在列表尾部添加一条数据,并记录给定的 position
     *
     * @param position 记录到 ItemWrapper 中的 position
     */
    public ItemWrapper addItemAt(Object model, int viewType, int position) {
        // A null model is dropped and null is returned, so no null model reaches the delegates.
        if (model == null) {
            return null;
        }
        checkViewTypeRegistered(viewType);
        // The position is only stored in the wrapper; the entry is always appended at the end of
        // the list.
        ItemWrapper itemWrapper = new ItemWrapper(model, viewType, position);
        items.add(itemWrapper);
        return itemWrapper;
    }

    /**
     * Only empties the list; the rows change after notifyDataSetChanged.
     */
    public void clear() {
        items.clear();
    }
}
