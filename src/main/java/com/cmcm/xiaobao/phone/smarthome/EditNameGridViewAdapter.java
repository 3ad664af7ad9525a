/*
 * Grid adapter that shows name strings, highlights one selected entry and can collapse to the
 * first twelve. New rows are inflated through an around-advice chain: getView packs its arguments
 * into an InflateViewJoinPoint, the layout agent runs that closure, and the closure calls back
 * into inflateItemView for the real inflate. Changes to the selection or the collapse flag redraw
 * the grid through notifyDataSetChanged.
 */
package com.cmcm.xiaobao.phone.smarthome;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import layout.inflate.LayoutInflaterAgent;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class EditNameGridViewAdapter extends BaseAdapter {
    private static JoinPoint.StaticPart inflateJoinPoint;
    private final Context context;
    private List<String> items;
    /**
     * Index into items of the highlighted name; -1 means none, so no row matches in getView.
     */
    private int selectedPosition = -1;
    /**
     * When false, getCount caps the grid at twelve rows.
     */
    private boolean showAll = true;

    private static class ViewHolder {
        private TextView nameText;
    }

    static {
        AppMethodBeat.i(4965);
        initJoinPoints();
        AppMethodBeat.o(4965);
    }

    public EditNameGridViewAdapter(Context context) {
        this.context = context;
    }

    private static void initJoinPoints() {
        AppMethodBeat.i(4976);
        Factory factory = new Factory("EditNameGridViewAdapter.java", EditNameGridViewAdapter.class);
        inflateJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup:boolean", "resource:root:attachToRoot", "", "android.view.View"), 74);
        AppMethodBeat.o(4976);
    }

    public void setShowAll(boolean showAll) {
        AppMethodBeat.i(4952);
        this.showAll = showAll;
        notifyDataSetChanged();
        AppMethodBeat.o(4952);
    }

    public boolean isShowAll() {
        return this.showAll;
    }

    @Override
    public int getCount() {
        AppMethodBeat.i(4949);
        // A null list counts as empty. For example, 20 names collapse to 12, while 5 names stay 5.
        int count = this.items == null ? 0 : this.items.size();
        if (this.showAll) {
            AppMethodBeat.o(4949);
        } else {
            // Collapsed view shows at most 12 names
            count = Math.min(12, count);
            AppMethodBeat.o(4949);
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        try {
            AppMethodBeat.i(4961);
            ViewHolder holder;
            View view;
            // Only a new row is inflated; a recycled row reuses the holder stored in its tag.
            if (convertView == null) {
                holder = new ViewHolder();
                LayoutInflater layoutInflater = LayoutInflater.from(this.context);
                int layoutId = LayoutIds.sh_sdk_midea_edit_nick_name;
                JoinPoint joinPoint = Factory.makeJP(inflateJoinPoint, this, layoutInflater, new Object[]{Conversions.intObject(layoutId), parent, Conversions.booleanObject(false)});
                LayoutInflaterAgent agent = LayoutInflaterAgent.aspectOf();
                // Packed in the order InflateViewJoinPoint.run reads them back: adapter, inflater,
                // layout id, parent, attach flag, join point.
                Object[] state = {this, layoutInflater, Conversions.intObject(layoutId), parent, Conversions.booleanObject(false), joinPoint};
                view = (View) agent.aroundInflate(new InflateViewJoinPoint(state).linkClosureAndJoinPoint(4112));
                holder.nameText = (TextView) view.findViewById(ViewIds.edit_nickname_text);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
                view = convertView;
            }
            // Both the selected state and the text are set on every bind, because a recycled row
            // may still hold another position's values.
            holder.nameText.setSelected(this.selectedPosition == position);
            holder.nameText.setText(this.items.get(position));
            AppMethodBeat.o(4961);
            return view;
        } catch (Throwable throwable) {
            // The inflate agent may throw checked exceptions; pass them on unchanged
            throw rethrowUnchecked(throwable);
        }
    }

    /**
     * Replaces the list without calling notifyDataSetChanged, so the grid shows it on its next
     * refresh.
     */
    public void setItems(List<String> items) {
        this.items = items;
    }

    public String getSelectedItem() {
        AppMethodBeat.i(4955);
        // Expects items to be set and a selection to have been made, since the initial position -1
        // is not a valid index.
        String selectedItem = this.items.get(this.selectedPosition);
        AppMethodBeat.o(4955);
        return selectedItem;
    }

    /**
     * Target of the around closure, where the real inflation happens; the adapter and join point
     * arguments are not used here.
     */
    static final View inflateItemView(EditNameGridViewAdapter adapter, LayoutInflater inflater, int layoutResId, ViewGroup root, boolean attachToRoot, JoinPoint joinPoint) {
        AppMethodBeat.i(4972);
        View view = inflater.inflate(layoutResId, root, attachToRoot);
        AppMethodBeat.o(4972);
        return view;
    }

    public void setSelectedPosition(int selectedPosition) {
        AppMethodBeat.i(4963);
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
        AppMethodBeat.o(4963);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
