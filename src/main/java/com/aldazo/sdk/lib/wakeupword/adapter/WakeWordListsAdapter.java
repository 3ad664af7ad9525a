/*
 * Shows the wake word list in a swipe-menu RecyclerView and reports which word the user picks.
 * Rows are inflated through the LayoutInflaterAgent aspect, wrapped in AwakeUpWordHolder and bound
 * from wakeWords. Binding also records selectedPosition, which ItemClickListener reads together
 * with selectListener to decide whether a click changes the choice. putData replaces the list and
 * redraws everything.
 */
package com.aldazo.sdk.lib.wakeupword.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resource.DrawableIds;
import app.resource.LayoutRes2;
import app.resource.StringIds;
import app.resource.ViewIds;
import ui.dialog.WakeWordConstants;

import layout.inflate.LayoutInflaterAgent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import com.evlavo.swipe.SwipeMenuAdapter;
import com.sdk.orion.bean.WakeWordBean;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

public class WakeWordListsAdapter extends SwipeMenuAdapter {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    private LayoutInflater inflater;
    private Context context;
    /**
     * Package-visible so ItemClickListener can read it. putData clears and refills this same
     * instance, and getData hands out this instance rather than a copy.
     */
    List<WakeWordBean> wakeWords = new ArrayList<>();

    /**
     * Index of the row last bound with enabled or pending-enable status. It starts at 0, is only
     * updated during binding and is never cleared by putData.
     */
    int selectedPosition;
    OnSelectListener selectListener;

    static {
        AppMethodBeat.i(42293);
        ajc$preClinit();
        AppMethodBeat.o(42293);
    }

    public WakeWordListsAdapter(Context context) {
        AppMethodBeat.i(42241);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        AppMethodBeat.o(42241);
    }

    private static void ajc$preClinit() {
        AppMethodBeat.i(42304);
        Factory factory = new Factory("WakeWordListsAdapter.java", WakeWordListsAdapter.class);
        // Describes the LayoutInflater.inflate(int, ViewGroup, boolean) call made in
        // onCreateContentView; each inflate join point reuses it.
        ajc$tjp_0 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup:boolean",
                "resource:root:attachToRoot", "", "android.view.View"), 43);
        AppMethodBeat.o(42304);
    }

    public List<WakeWordBean> getData(){
        return wakeWords;
    }

    @Override
    public int getItemCount() {
        AppMethodBeat.i(42262);
        int size = wakeWords.size();
        AppMethodBeat.o(42262);
        return size;
    }

    public interface OnSelectListener {
        void onWakeWordSelected(WakeWordBean selectedWakeWord);
    }

    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {
        AppMethodBeat.i(42246);
        LayoutInflater layoutInflater = this.inflater;
        int layoutId = LayoutRes2.orion_sdk_wake_words_item_layout;
        // the inflate call runs through the layout inflater aspect
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, layoutInflater,
                new Object[]{Conversions.intObject(layoutId), parent, Conversions.booleanObject(false)});
        // The closure state holds the call's arguments in the order InflateItemInvoker.run reads
        // them. attachToRoot is false because the RecyclerView attaches the row itself.
        Object[] closureState = {this, layoutInflater, Conversions.intObject(layoutId), parent,
                Conversions.booleanObject(false), joinPoint};
        View itemView;
        try {
            itemView = (View) LayoutInflaterAgent.aspectOf()
                    .aroundInflate(new InflateItemInvoker(closureState).linkClosureAndJoinPoint(4112));
        } catch (RuntimeException | Error e) {
            // Unchecked throwables pass through unchanged. Checked ones from the advice are
            // wrapped, since this method cannot declare them.
            throw e;
        } catch (Throwable t) {
            throw new RuntimeException(t);
        }
        AppMethodBeat.o(42246);
        return itemView;
    }

    static final View inflateItemView(WakeWordListsAdapter adapter, LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToRoot, JoinPoint joinPoint) {
        AppMethodBeat.i(42302);
        // Performs the real inflation when the aspect proceeds; the join point argument is
        // accepted but not used here.
        View view = inflater.inflate(layoutId, parent, attachToRoot);
        AppMethodBeat.o(42302);
        return view;
    }

    @Override
    public AwakeUpWordHolder onCompatCreateViewHolder(View realContentView, int viewType) {
        AppMethodBeat.i(42249);
        AwakeUpWordHolder holder = new AwakeUpWordHolder(realContentView);
        AppMethodBeat.o(42249);
        return holder;
    }

    public class AwakeUpWordHolder extends RecyclerView.ViewHolder {
        private ImageView markImage;
        private TextView wakeWordText;
        private TextView hintText;
        private CheckBox selectBox;
        private FrameLayout selectLayout;
        private ImageView arrowImage;


        public AwakeUpWordHolder(View itemView) {
            super(itemView);
            AppMethodBeat.i(41792);
            selectLayout = (FrameLayout) itemView.findViewById(ViewIds.fl_select);
            selectBox = (CheckBox) itemView.findViewById(ViewIds.cb_select);
            wakeWordText = (TextView) itemView.findViewById(ViewIds.tv_wake_word);
            hintText = (TextView) itemView.findViewById(ViewIds.tv_wake_word_hint);
            markImage = (ImageView) itemView.findViewById(ViewIds.img_wake_word_mark);
            arrowImage = itemView.findViewById(ViewIds.arrow);
            AppMethodBeat.o(41792);
        }

        public void bind(WakeWordBean wakeWordBean, int position) {
            AppMethodBeat.i(41859);
            wakeWordText.setText(wakeWordBean.getWake_word());
            // 如果是"当前唤醒词" 或"待开启 "状态
            if (WakeWordConstants.stateEnabled.equals(wakeWordBean.getStatus())
                    || WakeWordConstants.statePendingEnable.equals(wakeWordBean.getStatus())) {
                hintText.setText(StringIds.orion_sdk_wake_word_current_hint);
                markImage.setVisibility(View.VISIBLE);
                markImage.setImageResource(DrawableIds.orion_sdk_wake_word_current);
                selectBox.setBackgroundResource(DrawableIds.orion_sdk_ic_list_choise_c);
                // Writes the outer adapter's field, so the last bound current or pending row wins;
                // ItemClickListener compares clicks against it.
                selectedPosition = position;
            } else {
                hintText.setText("");
                markImage.setVisibility(View.GONE);
                selectBox.setBackgroundResource(DrawableIds.orion_sdk_ic_list_choise_n);
            }
            // The arrow and enabled state are reset on every bind because holders are recycled and
            // the default-word branch below turns them off.
            arrowImage.setVisibility(View.VISIBLE);
            selectLayout.setEnabled(true);
            // 默认唤醒词
            if (WakeWordConstants.stateDefault.equals(wakeWordBean.getType())) {
                // Runs after the status branch, so a default-type word shows the default hint and
                // icons even when it is also the current one.
                hintText.setText(StringIds.orion_sdk_wake_word_default_hint);
                markImage.setVisibility(View.VISIBLE);
                selectBox.setBackgroundResource(DrawableIds.orion_sdk_wake_word_default_select);
                markImage.setImageResource(DrawableIds.orion_sdk_wake_word_default);
                arrowImage.setVisibility(View.GONE);
                selectLayout.setClickable(false);
                selectLayout.setEnabled(false);
            }
            AppMethodBeat.o(41859);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppMethodBeat.i(42268);
        bindItem((AwakeUpWordHolder) holder, position);
        AppMethodBeat.o(42268);
    }

    public void bindItem(AwakeUpWordHolder holder, int position) {
        AppMethodBeat.i(42261);
        // Uses the holder's current adapter position instead of the position argument. A holder
        // removed from the adapter reports RecyclerView.NO_POSITION, and nothing is bound then.
        final int adapterPosition = holder.getAdapterPosition();
        if (adapterPosition == RecyclerView.NO_POSITION) {
            // The matching AppMethodBeat.o has to run on this early return as well as at the end.
            AppMethodBeat.o(42261);
            return;
        }
        holder.bind(wakeWords.get(adapterPosition), adapterPosition);
        // A new listener on each bind captures this row's position, so a recycled view never keeps
        // a previous row's index.
        holder.selectLayout.setOnClickListener(new ItemClickListener(this,adapterPosition));
        AppMethodBeat.o(42261);
    }

    /**
     * update the WakeWords data
     * @param wakeWords data list
     */
    public void putData(List<WakeWordBean> wakeWords) {
        AppMethodBeat.i(42263);
        this.wakeWords.clear();
        for (int i = 0; i < wakeWords.size(); i++) {
            // Removes pending-create entries from the caller's own list before copying it. i--
            // keeps the index on the element that shifted down; e.g. with statuses [pending,
            // pending, X], i stays 0 twice and both pending entries are removed.
            if (WakeWordConstants.statePendingCreate.equals(wakeWords.get(i).getStatus())) {
                wakeWords.remove(i);
                i--;
            }
        }
        this.wakeWords.addAll(wakeWords);
        // Rebinds the rows, which refreshes selectedPosition as they are bound again.
        notifyDataSetChanged();
        AppMethodBeat.o(42263);
    }

    public void setOnSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
    }

}
