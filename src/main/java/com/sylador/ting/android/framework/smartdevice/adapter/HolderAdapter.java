/*
 * Base for list adapters that use the view-holder pattern. getView inflates the getConvertViewId
 * layout only for a new row, builds its holder through buildHolder and stores the holder as the
 * view tag. A recycled row reuses the holder from its tag before bindViewDatas runs. For clicks,
 * setClickListener stores the position, data and holder in keyed tags, and onClick reads them back
 * into the abstract four-argument onClick. updateViewItem rebinds a single row in place.
 */
package com.sylador.ting.android.framework.smartdevice.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.sylador.ting.android.framework.R;
import com.sylador.ting.android.framework.opensdk.constants.ConstantsOpenSdk;

import java.util.List;

public abstract class HolderAdapter<T> extends AbstractAdapter<T> implements
        View.OnClickListener {

    public HolderAdapter(Context context, List<T> list) {
        super(context, list);
    }

    /**
     * Empty base type; subclasses add fields for their row views.
     */
    public static class BaseViewHolder {

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        BaseViewHolder baseViewHolder;
        if (convertView == null) {
            // attachToRoot is false because the list view attaches the row itself.
            convertView = layoutInflater.inflate(getConvertViewId(), parent, false);
            baseViewHolder = buildHolder(convertView);
            convertView.setTag(baseViewHolder);
        } else {
            // Relies on every convertView having been made by the branch above, so its tag holds a
            // holder.
            baseViewHolder = (BaseViewHolder) convertView.getTag();
        }

        // An out-of-range position throws in debug builds; otherwise the row is returned unbound.
        // For example, with size 3, position 3 is not bound.
        if (listData != null && position < listData.size()) {
            bindViewDatas(baseViewHolder, listData.get(position), position);
        } else if(ConstantsOpenSdk.isDebug) {
            throw new RuntimeException(this.getClass().getName() + " error:getView listData:" + listData + "position:"+ position);
        }

        return convertView;

    }

    public abstract int getConvertViewId();

    public abstract BaseViewHolder buildHolder(View convertView);

    public abstract void bindViewDatas(BaseViewHolder baseViewHolder, T t, int position);

    @Override
    public void onClick(View v) {
        // If setClickListener never tagged this view, unboxing the null position throws
        // NullPointerException.
        int position = (int) v.getTag(R.id.view_holder_position);
        T data = (T) v.getTag(R.id.view_holder_data);
        BaseViewHolder holder = (BaseViewHolder) v.getTag(R.id.view_holder);
        onClick(v, data, position, holder);
    }


    public abstract void onClick(View v, T data, int position, BaseViewHolder baseViewHolder);

    public void setClickListener(View convertView, T data, int position, BaseViewHolder baseViewHolder) {
        convertView.setOnClickListener(this);
        convertView.setTag(R.id.view_holder_position, new Integer(position));
        convertView.setTag(R.id.view_holder_data, data);
        convertView.setTag(R.id.view_holder, baseViewHolder);
    }

    /**
     * Does nothing when context is null.
     */
    protected void showToast(String msg) {
        if (context != null) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }

    public void updateViewItem(View item, int position){
        // Only a null item or a negative position is filtered here; the position must still be
        // below the list size, and the item must carry the holder tag that getView set.
        if(item != null && position >= 0) {
            BaseViewHolder baseViewHolder = (BaseViewHolder) item.getTag();
            bindViewDatas(baseViewHolder, listData.get(position), position);
        }
    }
}
