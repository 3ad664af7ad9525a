/*
 * Backs a RecyclerView list of OrionDefaultAlarmCustomBean rows, each showing a title, a subtitle
 * and a check icon that is marked when its position equals the single selected index. updateData
 * replaces the list, updateItemSubTitle changes one subtitle and setSelectedPosition moves the
 * selection; each of these redraws all rows with notifyDataSetChanged. Rows are inflated through
 * an AspectJ around advice: onCreateViewHolder builds a join point from the static part made at
 * class initialization and hands a CustomInflateClosure to LayoutInflaterAgent, which ends in
 * inflateView. Clicks on a row or on its check icon reach the registered IViewItemListener
 * together with the adapter position.
 */
package com.sdk.orion.lib.myalarm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sdk.orion.lib.myalarm.R;
import com.sdk.orion.lib.myalarm.bean.OrionDefaultAlarmCustomBean;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;

public class OrionAlarmCustomAdapter extends RecyclerView.Adapter<OrionAlarmCustomAdapter.ItemViewHolder> {

    /**
     * Describes the inflate call as a join point. The static initializer sets it once, so it is
     * ready before any onCreateViewHolder call.
     */
    private static JoinPoint.StaticPart staticPart = null;
    private Context context;
    private String currentId;
    private ArrayList<OrionDefaultAlarmCustomBean> mData = new ArrayList<>();

    /**
     * Selected row index, where -1 means none; getSelectedItem then returns null through getItem's
     * range check. The field is public, so writing it directly skips the redraw that
     * setSelectedPosition performs.
     */
    public int mSelectedItem = -1;
    private IViewItemListener iViewItemListener;

    public List<OrionDefaultAlarmCustomBean> getData() {
        return mData;
    }

    /**
     * Returns null for an index outside 0..getItemCount()-1, such as -1 or an index left over
     * after a shorter list was set. Any exception raised by the lookup is printed and also gives
     * null.
     */
    public OrionDefaultAlarmCustomBean getItem(int index) {
        AppMethodBeat.i(41630);
        try {
            if (index < 0 || index >= getItemCount()) {
                AppMethodBeat.o(41630);
                return null;
            }
            OrionDefaultAlarmCustomBean bean = mData.get(index);
            AppMethodBeat.o(41630);
            return bean;
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(41630);
        return null;
    }

    public OrionAlarmCustomAdapter(Context context) {
        AppMethodBeat.i(41622);
        this.context = context;
        AppMethodBeat.o(41622);
    }

    @Override
    public int getItemCount() {
        AppMethodBeat.i(41639);
        // mData can be null because updateData stores its argument as is; a null list counts as
        // zero rows.
        int count = mData == null ? 0 : mData.size();
        AppMethodBeat.o(41639);
        return count;
    }

    public void setCurrentItem(String itemId) {
        currentId = itemId;
    }

    public void setIViewItemListener(IViewItemListener iViewItemLisenter) {
        this.iViewItemListener = iViewItemLisenter;
    }

    public interface IViewItemListener {
        void onItemClickListener(View view, int position);

        void onItemLongClickListener(View view, int position);
    }

    /**
     * Stores the caller's list reference, so later edits the caller makes appear after the next
     * notify. The selected index is kept as it is and may now point past the end.
     */
    public void updateData(ArrayList<OrionDefaultAlarmCustomBean> data) {
        AppMethodBeat.i(41623);
        mData = data;
        notifyDataSetChanged();
        AppMethodBeat.o(41623);
    }

    /**
     * Does nothing for an out-of-range index. Otherwise it changes the bean in place and redraws
     * every row.
     */
    public void updateItemSubTitle(int index, String subTitle) {
        AppMethodBeat.i(41624);
        if (getItem(index) == null) {
            AppMethodBeat.o(41624);
            return;
        }
        getItem(index).setSubTitle(subTitle);
        notifyDataSetChanged();
        AppMethodBeat.o(41624);
    }

    /**
     * Has no range check: a position past the end marks no row, and getSelectedItem returns null
     * for it.
     */
    public void setSelectedPosition(int position) {
        AppMethodBeat.i(41625);
        mSelectedItem = position;
        notifyDataSetChanged();
        AppMethodBeat.o(41625);
    }

    public int getSelectedPosition() {
        return mSelectedItem;
    }

    public OrionDefaultAlarmCustomBean getSelectedItem() {
        AppMethodBeat.i(41626);
        OrionDefaultAlarmCustomBean bean = getItem(mSelectedItem);
        AppMethodBeat.o(41626);
        return bean;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        AppMethodBeat.i(41637);
        // RecyclerView passes a position within 0..getItemCount()-1, so the list is read directly.
        OrionDefaultAlarmCustomBean data = mData.get(position);
        holder.mLeftTv.setText(data.getTitle());
        holder.mArrowRightTv.setText(data.getSubTitle());
        holder.mCheckIv.setSelected(position == mSelectedItem);
        holder.root.setSelected(position == mSelectedItem);
        // Hides the divider under the last row only. With 3 rows, position 2 gets GONE while 0 and
        // 1 get VISIBLE. The else branch matters because a recycled holder may still carry GONE
        // from an earlier last-row bind.
        if (position == getItemCount() - 1) {
            holder.mBottomLineView.setVisibility(View.GONE);
        } else {
            holder.mBottomLineView.setVisibility(View.VISIBLE);
        }
        AppMethodBeat.o(41637);
    }

    private void matchType(ItemViewHolder holder, OrionDefaultAlarmCustomBean.Type type) {
    }

    /**
     * Tells whether a view id is the row's check icon. Icon clicks and row clicks both reach
     * onItemClickListener, so a listener can use this to tell them apart.
     */
    public boolean isCheckIcon(int resId) {
        return resId == R.id.iv_check;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            AppMethodBeat.i(41633);
            LayoutInflater inflater = LayoutInflater.from(context);
            int layoutId = R.layout.orion_sdk_layout_item_alarm_custom;
            // Join point for the inflate call, with the layout id and the attach flag boxed the
            // way AspectJ's Conversions expects. It travels in the closure state so the advice can
            // inspect the call.
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, inflater,
                    new Object[]{Conversions.intObject(layoutId), parent, Conversions.booleanObject(false)});
            // the inflate call runs through the inflate aspect's around advice
            layout.inflate.LayoutInflaterAgent inflateAspect = layout.inflate.LayoutInflaterAgent.aspectOf();
            // CustomInflateClosure.run reads this array in this order. attachToRoot is false
            // because RecyclerView attaches item views itself.
            Object[] state = {this, inflater, Conversions.intObject(layoutId), parent, Conversions.booleanObject(false), joinPoint};
            // The advice decides when the closure's run reaches inflateView, and its result is
            // cast back to View.
            View view = (View) inflateAspect.aroundInflate(new CustomInflateClosure(state).linkClosureAndJoinPoint(4112));
            ItemViewHolder holder = new ItemViewHolder(view);
            AppMethodBeat.o(41633);
            return holder;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Casting to the inferred type parameter lets a checked exception pass as unchecked. The
     * method always throws, and its return type only allows it to be written as throw
     * sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Declared as a non-static inner class so that onClick can reach the adapter's
     * iViewItemListener.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * Describes the execution of onClick as a join point; it is passed to PluginAgent on every
         * click.
         */
        private static JoinPoint.StaticPart staticPart = null;
        public ImageView mCheckIv;
        public RelativeLayout root;
        public TextView mArrowRightTv;
        public TextView mLeftTv;
        public View mBottomLineView;

        static {
            AppMethodBeat.i(41613);
            initStaticParts();
            AppMethodBeat.o(41613);
        }

        /**
         * Looks up the row's child views once per holder. Both the whole row and the check icon
         * send clicks to onClick.
         */
        public ItemViewHolder(View itemView) {
            super(itemView);
            AppMethodBeat.i(41611);
            root = (RelativeLayout) itemView.findViewById(R.id.root);
            mCheckIv = (ImageView) itemView.findViewById(R.id.iv_check);
            mArrowRightTv = (TextView) itemView.findViewById(R.id.tv_arrow_right);
            mLeftTv = (TextView) itemView.findViewById(R.id.tv_left);
            mBottomLineView = itemView.findViewById(R.id.view_bottom_line);
            itemView.setOnClickListener(this);
            mCheckIv.setOnClickListener(this);
            AppMethodBeat.o(41611);
        }

        private static void initStaticParts() {
            AppMethodBeat.i(41615);
            Factory factory = new Factory("OrionAlarmCustomAdapter.java", ItemViewHolder.class);
            staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.sdk.orion.lib.myalarm.adapter.OrionAlarmCustomAdapter$ItemViewHolder", "android.view.View", "v", "", "void"), 137);
            AppMethodBeat.o(41615);
        }

        @Override
        public void onClick(View v) {
            AppMethodBeat.i(41612);
            // A new join point is built on each click, and PluginAgent's onClick advice runs
            // before the listener.
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
            PluginAgent.aspectOf().onClick(joinPoint);
            if (iViewItemListener != null) {
                // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the row is being
                // removed, and the listener receives that value as given.
                iViewItemListener.onItemClickListener(v, getAdapterPosition());
            }
            AppMethodBeat.o(41612);
        }
    }

    /**
     * Performs the plain inflate that the around advice wraps, reached through
     * CustomInflateClosure.run, and returns the inflated row view.
     */
    static final View inflateView(OrionAlarmCustomAdapter adapter, LayoutInflater inflater, int layoutId, ViewGroup root, boolean attachToRoot, JoinPoint joinPoint) {
        AppMethodBeat.i(41648);
        View view = inflater.inflate(layoutId, root, attachToRoot);
        AppMethodBeat.o(41648);
        return view;
    }

    static {
        AppMethodBeat.i(41645);
        initStaticParts();
        AppMethodBeat.o(41645);
    }

    private static void initStaticParts() {
        AppMethodBeat.i(41649);
        Factory factory = new Factory("OrionAlarmCustomAdapter.java", OrionAlarmCustomAdapter.class);
        // Method-call signature of LayoutInflater.inflate(int, ViewGroup, boolean) with its
        // parameter names, matching the three boxed arguments built in onCreateViewHolder.
        staticPart = factory.makeSJP("method-call", factory.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup:boolean", "resource:root:attachToRoot", "", "android.view.View"), 82);
        AppMethodBeat.o(41649);
    }


}
