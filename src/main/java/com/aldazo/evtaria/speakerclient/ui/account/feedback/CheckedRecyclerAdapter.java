/*
 * A RecyclerView adapter for a list of strings where each row can be toggled on and off. Selection
 * is kept in a SparseBooleanArray keyed by position; setItems resets it to all false, and a click
 * on either the row or its checkbox flips it. Each toggle rebinds every row and then notifies the
 * optional listener. getSelectedItem collects the selected strings in list order. Rows are
 * inflated through LayoutInflaterAgent.aroundInflate with a ViewInflateClosure, whose run calls
 * back into inflateView.
 */
package com.aldazo.evtaria.speakerclient.ui.account.feedback;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aldazo.evtaria.speakerclient.R;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import layout.inflate.LayoutInflaterAgent;
import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

import java.util.ArrayList;
import java.util.List;

public class CheckedRecyclerAdapter extends RecyclerView.Adapter {
    /**
     * The three descriptors are built once by ajc$preClinit, for the row inflate call and for the
     * checkbox and row click lambdas.
     */
    private static JoinPoint.StaticPart inflateJoinPoint = null;
    private static JoinPoint.StaticPart rootClickJoinPoint = null;
    private static JoinPoint.StaticPart checkBoxClickJoinPoint = null;

    /**
     * Starts as an empty list, so getItemCount and getSelectedItem work before setItems; setItems
     * stores the caller's list itself.
     */
    private List<String> items;

    /**
     * Maps each position to its selected flag; a key that was never put reads as false.
     */
    private SparseBooleanArray selectedStates;

    private OnSelectionChangedListener selectionListener;

    static {
        AppMethodBeat.i(73418);
        ajc$preClinit();
        AppMethodBeat.o(73418);
    }

    public interface OnSelectionChangedListener {
        void onSelectionChanged();
    }

    public CheckedRecyclerAdapter(Context context) {
        AppMethodBeat.i(73365);
        this.selectedStates = new SparseBooleanArray();
        this.items = new ArrayList<>();
        AppMethodBeat.o(73365);
    }

    // Called from the inflate closure that the layout aspect runs.
    static final View inflateView(CheckedRecyclerAdapter adapter, LayoutInflater inflater, int resource, ViewGroup root,
            boolean attachToRoot, JoinPoint joinPoint) {
        AppMethodBeat.i(73419);
        View view = inflater.inflate(resource, root, attachToRoot);
        AppMethodBeat.o(73419);
        return view;
    }

    private static void ajc$preClinit() {
        AppMethodBeat.i(73422);
        Factory factory = new Factory("CheckedRecyclerAdapter.java", CheckedRecyclerAdapter.class);
        inflateJoinPoint = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup:boolean",
                "resource:root:attachToRoot", "", "android.view.View"), 35);
        rootClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda$onBindViewHolder$1",
                "com.aldazo.evtaria.speakerclient.ui.account.feedback.CheckedRecyclerAdapter", "int:android.view.View",
                "position:view", "", "void"), 54);
        checkBoxClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda$onBindViewHolder$0",
                "com.aldazo.evtaria.speakerclient.ui.account.feedback.CheckedRecyclerAdapter", "int:android.view.View",
                "position:view", "", "void"), 45);
        AppMethodBeat.o(73422);
    }

    private boolean isSelected(int position) {
        AppMethodBeat.i(73404);
        // SparseBooleanArray.get returns false for a missing key, so a position outside the stored
        // range counts as unselected.
        boolean selected = selectedStates.get(position);
        AppMethodBeat.o(73404);
        return selected;
    }

    public ArrayList<String> getSelectedItem() {
        AppMethodBeat.i(73407);
        ArrayList<String> selectedList = new ArrayList<>();
        // The loop walks positions in order, so the result follows list order; for items [A, B, C]
        // with B and C toggled on, it returns [B, C].
        for (int i = 0; i < items.size(); i++) {
            if (isSelected(i)) {
                selectedList.add(items.get(i));
            }
        }
        AppMethodBeat.o(73407);
        return selectedList;
    }

    private void setSelected(int position, boolean selected) {
        AppMethodBeat.i(73393);
        selectedStates.put(position, selected);
        // notifyDataSetChanged rebinds every visible row, which refreshes each checkbox state and
        // reattaches its click listeners.
        notifyDataSetChanged();
        AppMethodBeat.o(73393);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AppMethodBeat.i(73412);
        ItemViewHolder holder = createItemViewHolder(parent, viewType);
        AppMethodBeat.o(73412);
        return holder;
    }

    @Override
    public int getItemCount() {
        AppMethodBeat.i(73382);
        int count = items == null ? 0 : items.size();
        AppMethodBeat.o(73382);
        return count;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppMethodBeat.i(73411);
        bindItem((ItemViewHolder) holder, position);
        AppMethodBeat.o(73411);
    }

    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        try {
            AppMethodBeat.i(73373);
            final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            JoinPoint joinPoint = Factory.makeJP(inflateJoinPoint, this, inflater,
                    new Object[]{org.aspectj.runtime.internal.Conversions.intObject(R.layout.layout_suggest_item), parent, org.aspectj.runtime.internal.Conversions.booleanObject(false)});
            LayoutInflaterAgent agent = LayoutInflaterAgent.aspectOf();
            // ViewInflateClosure.run reads this state by index: adapter, inflater, layout id,
            // parent, attach flag, join point, so both places must keep the same order.
            Object[] args = {this, inflater, org.aspectj.runtime.internal.Conversions.intObject(R.layout.layout_suggest_item), parent,
                    org.aspectj.runtime.internal.Conversions.booleanObject(false), joinPoint};
            // attachToRoot is false because the RecyclerView adds the row itself; the parent only
            // supplies layout parameters.
            final View v = (View) agent.aroundInflate(new ViewInflateClosure(args).linkClosureAndJoinPoint(4112));
            ItemViewHolder holder = new ItemViewHolder(v);
            AppMethodBeat.o(73373);
            return holder;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public void bindItem(ItemViewHolder holder, final int position) {
        AppMethodBeat.i(73379);
        holder.titleView.setText(items.get(position));
        holder.checkBox.setSelected(isSelected(position));
        // The checkbox and the whole row run the same toggle: flip the stored flag for the
        // position captured at bind time, rebind all rows, then notify the listener if one is set.
        holder.checkBox.setOnClickListener(v -> {
                    AppMethodBeat.i(73416);
                    JoinPoint joinPoint = Factory.makeJP(checkBoxClickJoinPoint, this, this, org.aspectj.runtime.internal.Conversions.intObject(position), v);
                    PluginAgent.aspectOf().onClickLambda(joinPoint);
                    setSelected(position, !isSelected(position));
                    // The listener is optional and may be null.
                    if (selectionListener != null) {
                        selectionListener.onSelectionChanged();
                    }
                    AppMethodBeat.o(73416);
                }
        );
        holder.rootLayout.setOnClickListener(v -> {
                    AppMethodBeat.i(73413);
                    JoinPoint joinPoint = Factory.makeJP(rootClickJoinPoint, this, this, org.aspectj.runtime.internal.Conversions.intObject(position), v);
                    PluginAgent.aspectOf().onClickLambda(joinPoint);
                    setSelected(position, !isSelected(position));
                    if (selectionListener != null) {
                        selectionListener.onSelectionChanged();
                    }
                    AppMethodBeat.o(73413);
                }
        );
        AppMethodBeat.o(73379);
    }

    public void setItems(List<String> items) {
        AppMethodBeat.i(73386);
        if (items != null) {
            this.items = items;
            // A fresh array replaces the old one, so selections from a previous list are dropped;
            // the list size is used as its initial capacity.
            this.selectedStates = new SparseBooleanArray(items.size());
            // Puts false for each position, so a three-item list gets keys 0, 1 and 2, all false.
            resetSelection(items.size());
            notifyDataSetChanged();
            AppMethodBeat.o(73386);
        } else {
            IllegalArgumentException exception = new IllegalArgumentException("model Data must not be null");
            // AppMethodBeat.o is called before the throw so that this path still closes the
            // matching i call.
            AppMethodBeat.o(73386);
            throw exception;
        }
    }

    private void resetSelection(int limits) {
        AppMethodBeat.i(73390);
        for (int ind = 0; ind < limits; ind++) {
            selectedStates.put(ind, false);
        }
        AppMethodBeat.o(73390);
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    /**
     * Holds the row's root layout, title and checkbox button, found by id once per created row;
     * bindItem fills them for each position.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout rootLayout;
        private TextView titleView;
        private ImageButton checkBox;

        public ItemViewHolder(View view) {
            super(view);
            AppMethodBeat.i(73352);
            rootLayout = (RelativeLayout) view.findViewById(R.id.root);
            titleView = (TextView) view.findViewById(R.id.title);
            checkBox = (ImageButton) view.findViewById(R.id.checkbox);
            AppMethodBeat.o(73352);
        }

    }

    /**
     * Passing null stops the change notifications; the toggle lambdas check for null before
     * calling.
     */
    public void setSelectionListener(OnSelectionChangedListener listener) {
        this.selectionListener = listener;
    }
}
