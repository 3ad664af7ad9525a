/*
 * Lists typed model items in a RecyclerView, with a map from viewType to ItemAdapterDelegate that
 * creates each row's view and holder and binds its data. Items are wrapped as ModelItem with their
 * viewType. The add methods append without notifying, so callers must signal the change
 * themselves; remove and clear notify. In debug builds a bad configuration throws; release builds
 * fall back to a usable default. getItem exposes the same models to ItemDataProvider.
 */
package com.aldazo.evtaria.speakerclient.ui.menu.homepage;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.aldazo.evtaria.speakerclient.SpeakerApp;
import com.aldazo.evtaria.speakerclient.diagnostics.AppLogger;
import com.ximalaya.ting.android.opensdk.constants.ConstantsOpenSdk;
import com.ximalaya.ting.android.xmtrace.widget.ItemDataProvider;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MulitViewTypeRecycleAdapter extends RecyclerView.Adapter implements ItemDataProvider {
    private static final String TAG;
    protected Context context;
    /**
     * Set by createItemViewHolder to the view the delegate last created.
     */
    private View lastCreatedView;
    protected LayoutInflater layoutInflater;
    /**
     * Created empty in the constructor and appended to by the add methods.
     */
    private List<ModelItem> items;
    /**
     * A copy of the constructor's map, so later changes to the caller's map do not reach the
     * adapter.
     */
    private Map<Integer, ItemAdapterDelegate> viewTypeDelegates;

    static {
        AppMethodBeat.i(98140);
        TAG = MulitViewTypeRecycleAdapter.class.getSimpleName();
        AppMethodBeat.o(98140);
    }

    @Override // com.ximalaya.ting.android.xmtrace.widget.a_2
    public Object getItem(int position) {
        AppMethodBeat.i(98138);
        ModelItem item = getModelItem(position);
        AppMethodBeat.o(98138);
        return item;
    }

    public MulitViewTypeRecycleAdapter(Context context, Map<Integer, ItemAdapterDelegate> itemAdapterDelegateMap) {
        AppMethodBeat.i(98073);
        if (context == null) {
            // A null context throws in debug builds; release builds use the application instance
            // instead.
            if (ConstantsOpenSdk.isDebug) {
                RuntimeException runtimeException = new RuntimeException(MulitViewTypeRecycleAdapter.class.getName() + " : context 不能为null");
                AppMethodBeat.o(98073);
                throw runtimeException;
            }
            context = SpeakerApp.mAppInstance;
        }
        this.context = context;
        if (itemAdapterDelegateMap == null) {
            itemAdapterDelegateMap = new HashMap();
        }
        this.viewTypeDelegates = new HashMap(itemAdapterDelegateMap);
        this.layoutInflater = LayoutInflater.from(context);
        this.items = new ArrayList();
        // Key validation runs only in debug builds with a non-empty map.
        if (!ConstantsOpenSdk.isDebug || itemAdapterDelegateMap.size() <= 0) {
            AppMethodBeat.o(98073);
            return;
        }
        List<Integer> indexKeyList = new ArrayList<>(itemAdapterDelegateMap.keySet());
        // After sorting, keys must start at 0 and step by 1. Keys {0,1,2} pass; {0,2} throws at
        // i=0 because 0 != 2-1; {1,2} throws for not starting at 0.
        Collections.sort(indexKeyList);
        int i = 0;
        while (i < indexKeyList.size()) {
            if (indexKeyList.get(0) == null || indexKeyList.get(0).intValue() == 0) {
                int nextIndex = i + 1;
                if (nextIndex < itemAdapterDelegateMap.size() && indexKeyList.get(i) != null && indexKeyList.get(nextIndex) != null && indexKeyList.get(i).intValue() != indexKeyList.get(nextIndex).intValue() - 1) {
                    RuntimeException e = new RuntimeException(MulitViewTypeRecycleAdapter.class.getName() + " viewType 必须连续");
                    AppMethodBeat.o(98073);
                    throw e;
                }
                i = nextIndex;
            } else {
                RuntimeException e2 = new RuntimeException(MulitViewTypeRecycleAdapter.class.getName() + " viewType 必须以0开头");
                AppMethodBeat.o(98073);
                throw e2;
            }
        }
        AppMethodBeat.o(98073);
    }

    private void checkViewTypeRegistered(int viewType) {
        AppMethodBeat.i(98102);
        // Outside debug builds an unregistered type is accepted, and its rows later get the empty
        // fallback view from createItemViewHolder.
        if ((this.viewTypeDelegates == null || !this.viewTypeDelegates.containsKey(Integer.valueOf(viewType))) && ConstantsOpenSdk.isDebug) {
            RuntimeException e = new RuntimeException("设置ViewType时要先进行配置");
            AppMethodBeat.o(98102);
            throw e;
        }
        AppMethodBeat.o(98102);
    }

    public void setLayoutInflater(LayoutInflater layoutInflater) {
        this.layoutInflater = layoutInflater;
    }

    public void clear() {
        AppMethodBeat.i(98128);
        // The size is taken before clearing so the removal notice covers every former row.
        int removedCount = this.items.size();
        this.items.clear();
        notifyItemRangeRemoved(0, removedCount);
        AppMethodBeat.o(98128);
    }

    public List<ModelItem> getItems() {
        return this.items;
    }

    public void pauseItems() {
        AppMethodBeat.i(98101);
        // Only delegates that implement PausableItemDelegate are told to pause.
        for (Map.Entry<Integer, ItemAdapterDelegate> entry : this.viewTypeDelegates.entrySet()) {
            ItemAdapterDelegate delegate = entry.getValue();
            if (delegate instanceof PausableItemDelegate) {
                ((PausableItemDelegate) delegate).onPause();
            }
        }
        AppMethodBeat.o(98101);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        AppMethodBeat.i(98085);
        if (this.items != null) {
            Log.i(TAG, "getItemCount=" + this.items.size());
            int size = this.items.size();
            AppMethodBeat.o(98085);
            return size;
        }
        AppMethodBeat.o(98085);
        return 0;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public long getItemId(int position) {
        AppMethodBeat.i(98093);
        Log.i(TAG, "getItemId position=" + position);
        AppMethodBeat.o(98093);
        return position;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemViewType(int position) {
        AppMethodBeat.i(98083);
        ModelItem model = getModelItem(position);
        // A null model means position is out of range; debug throws, release reports view type 0.
        if (model != null) {
            Log.i(TAG, "getItemViewType position=" + position);
            Log.i(TAG, "getItemViewType viewType=" + model.viewType);
            int viewType = model.viewType;
            AppMethodBeat.o(98083);
            return viewType;
        } else if (ConstantsOpenSdk.isDebug) {
            RuntimeException runtimeException = new RuntimeException(MulitViewTypeRecycleAdapter.class.getName() + " : 相关的viewType 没有注册");
            AppMethodBeat.o(98083);
            throw runtimeException;
        } else {
            AppMethodBeat.o(98083);
            return 0;
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AppMethodBeat.i(98136);
        // The cast holds for holders built here, since createItemViewHolder returns only
        // BaseRecycleViewHolder.
        bindItemViewHolder((BaseRecycleViewHolder) holder, position);
        AppMethodBeat.o(98136);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AppMethodBeat.i(98137);
        BaseRecycleViewHolder holder = createItemViewHolder(parent, viewType);
        AppMethodBeat.o(98137);
        return holder;
    }

    public void remove(int position) {
        AppMethodBeat.i(98125);
        // Positions at or past the end are ignored.
        if (position >= this.items.size()) {
            AppMethodBeat.o(98125);
            return;
        }
        this.items.remove(position);
        // Notifies exactly one removed row so later rows shift down with animation.
        notifyItemRangeRemoved(position, 1);
        AppMethodBeat.o(98125);
    }

    public void bindItemViewHolder(@NonNull BaseRecycleViewHolder holder, int position) {
        AppMethodBeat.i(98080);
        // Out-of-range binds throw in debug builds and are skipped in release builds.
        if (this.items == null || position >= this.items.size()) {
            if (ConstantsOpenSdk.isDebug) {
                RuntimeException runtimeException = new RuntimeException(MulitViewTypeRecycleAdapter.class.getName() + " error:getView listData:" + this.items + "position:" + position);
                AppMethodBeat.o(98080);
                throw runtimeException;
            }
            AppMethodBeat.o(98080);
            return;
        }
        try {
            Log.i(TAG, "onBindViewHolder position=" + position);
            this.items.get(position).getViewType();
            ItemAdapterDelegate delegate = null;
            // The map has unique keys, so at most one delegate matches the item's view type.
            Iterator<Integer> it = this.viewTypeDelegates.keySet().iterator();
            while (it.hasNext()) {
                Integer num = it.next();
                if (num.intValue() == this.items.get(position).getViewType()) {
                    delegate = this.viewTypeDelegates.get(num);
                }
            }
            // The view passed to the delegate is this holder's own item view.
            delegate.bindView(holder, this.items.get(position), holder.itemView, position);
        } catch (Exception ex) {
            Log.i(TAG, "Exception=" + ex.toString());
            ex.printStackTrace();
        }
        AppMethodBeat.o(98080);
    }

    public ModelItem getModelItem(int position) {
        AppMethodBeat.i(98090);
        // Returns null for an empty list or a position past the end.
        if (this.items == null || getItemCount() <= 0 || position >= this.items.size()) {
            AppMethodBeat.o(98090);
            return null;
        }
        Log.i(TAG, "getItem position=" + position);
        ModelItem model = this.items.get(position);
        AppMethodBeat.o(98090);
        return model;
    }

    @NonNull
    public BaseRecycleViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        AppMethodBeat.i(98076);
        // A viewType is resolved through the registered map only.
        ItemAdapterDelegate delegate = this.viewTypeDelegates.get(Integer.valueOf(viewType));
        if (delegate == null) {
            if (ConstantsOpenSdk.isDebug) {
                RuntimeException runtimeException = new RuntimeException(MulitViewTypeRecycleAdapter.class.getName() + "没有注册到相应的 ViewType " + viewType);
                AppMethodBeat.o(98076);
                throw runtimeException;
            }
            AppMethodBeat.o(98076);
            // Release builds get an empty row, which bindItemViewHolder leaves as it is.
            return new BaseRecycleViewHolder(new View(parent.getContext()));
        }
        View view = delegate.createView(this.layoutInflater, viewType, parent);
        // Kept as the most recently created view.
        this.lastCreatedView = view;
        // The delegate wraps its own view in the holder it returns.
        BaseRecycleViewHolder holderItem = delegate.createViewHolder(view);
        Log.i(TAG, "onCreateViewHolder position=" + viewType);
        AppMethodBeat.o(98076);
        return holderItem;
    }

    public ModelItem addItem(Object model, int viewType) {
        AppMethodBeat.i(98104);
        // Plain adds pass -1 as the subtype.
        ModelItem typedItem = addTypedItem(model, viewType, -1);
        AppMethodBeat.o(98104);
        return typedItem;
    }

    public ModelItem addTypedItem(Object data, int viewType, int subType) {
        AppMethodBeat.i(98109);
        // Null data is ignored and null is returned, with nothing added.
        if (data == null) {
            AppMethodBeat.o(98109);
            return null;
        }
        checkViewTypeRegistered(viewType);
        ModelItem item = new ModelItem<>(data, viewType, subType);
        // No change notice is sent; the caller must notify the adapter after adding.
        this.items.add(item);
        AppMethodBeat.o(98109);
        return item;
    }

    public void addItems(List list, int viewType) {
        AppMethodBeat.i(98113);
        if (list == null || list.isEmpty()) {
            AppMethodBeat.o(98113);
            return;
        }
        checkViewTypeRegistered(viewType);
        // The first element fixes the class for the whole list; a null first element adds nothing.
        Object compareObj = list.get(0);
        if (compareObj == null) {
            AppMethodBeat.o(98113);
            return;
        }
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            Object o = iterator.next();
            // Mismatched or null elements are logged and removed from the caller's list, which
            // therefore must support Iterator.remove. For [A1, A2, B1], A1 and A2 are added and B1
            // leaves the list.
            if (o == null || o.getClass() != compareObj.getClass()) {
                AppLogger.error(MulitViewTypeRecycleAdapter.class.getSimpleName(), "Item 不能为null 并且同一Type的List中元素必须一致");
                iterator.remove();
            } else {
                // These items use the two-argument ModelItem constructor, unlike addTypedItem,
                // which passes a subtype.
                ModelItem item = new ModelItem<>(o, viewType);
                this.items.add(item);
            }
        }
        AppMethodBeat.o(98113);
    }
}
