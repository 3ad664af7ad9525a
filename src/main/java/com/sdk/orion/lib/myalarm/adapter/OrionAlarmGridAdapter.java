/*
 * Feeds a grid of checkable text buttons, one per Label, where mSelectedPos allows at most one
 * selected label at a time. getView reuses the ViewHolder kept in a recycled view's tag or creates
 * one; the holder's constructor inflates the cell through the inflate aspect's around advice via
 * GridViewHolderInflateClosure. Each bind copies the selection into the button's checked state and
 * into the Label's checked field. A click toggles that position through checkItem, which informs
 * the OnItemSelectedListener and redraws. GridComponentData supplies the fixed music and news
 * label lists.
 */
package com.sdk.orion.lib.myalarm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.sdk.orion.lib.myalarm.R;
import com.sdk.orion.ui.baselibrary.BaseApp;
import com.sdk.orion.ui.baselibrary.widget.CheckableTextView;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;

public class OrionAlarmGridAdapter extends BaseAdapter {

    /**
     * Kept by reference from the constructor. It may be null, in which case the grid shows
     * nothing.
     */
    private List<Label> mList;
    private Context mContext;

    /**
     * Index into mList of the selected label, or -1 when nothing is selected.
     */
    private int mSelectedPos = -1;

    private OnItemSelectedListener mOnItemSelectedListener;

    public OrionAlarmGridAdapter(Context context, List<Label> list) {
        mContext = context;
        mList = list;

    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * position must lie within the list. A null list gives null.
     */
    public Label getItem(int position) {
        AppMethodBeat.i(41676);
        Label label = mList == null ? null : mList.get(position);
        AppMethodBeat.o(41676);
        return label;
    }

    @Override
    public int getCount() {
        AppMethodBeat.i(41675);
        int count = mList == null ? 0 : mList.size();
        AppMethodBeat.o(41675);
        return count;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AppMethodBeat.i(41677);
        ViewHolder holder;
        // A new holder inflates its own view and stores itself as that view's tag, which is how a
        // recycled convertView yields its holder here.
        if (convertView == null) {
            holder = new ViewHolder(mContext);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Rebinding on every call stops a recycled button from showing text or checked state left
        // over from its earlier position.
        holder.init(mList, position, mSelectedPos);
        // A fresh listener is attached on each bind so that a click uses this call's position, not
        // the one the recycled view was first bound to.
        holder.button.setOnClickListener(new View.OnClickListener() {
            private static JoinPoint.StaticPart staticPart = null;

            static {
                AppMethodBeat.i(41657);
                initStaticParts();
                AppMethodBeat.o(41657);
            }

            private static void initStaticParts() {
                AppMethodBeat.i(41658);
                // this listener's class, reached through a class nested in it
                Class<?> listenerClass = new Object() {
                }.getClass().getEnclosingClass();
                Factory factory = new Factory("OrionAlarmGridAdapter.java", listenerClass);
                staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.sdk.orion.lib.myalarm.adapter.OrionAlarmGridAdapter$1", "android.view.View", "v", "", "void"), 64);
                AppMethodBeat.o(41658);
            }

            @Override
            public void onClick(View v) {
                AppMethodBeat.i(41655);
                // PluginAgent's advice sees the click before the selection changes.
                JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
                PluginAgent.aspectOf().onClick(joinPoint);
                checkItem(position);
                AppMethodBeat.o(41655);
            }
        });
        View view = holder.convertView;
        AppMethodBeat.o(41677);
        return view;
    }

    /**
     * Acts as a toggle: clicking the selected position clears it to -1, and any other position
     * becomes the only selection. With 2 selected, clicking 2 gives -1 and clicking 4 gives 4. The
     * listener receives the new value, -1 included, before the redraw.
     */
    public void checkItem(int position) {
        AppMethodBeat.i(41679);
        if (mSelectedPos == position) {
            mSelectedPos = -1;
        } else {
            mSelectedPos = position;
        }

        if (null != this.mOnItemSelectedListener) {
            mOnItemSelectedListener.onSelected(mSelectedPos);
        }
        notifyDataSetChanged();
        AppMethodBeat.o(41679);
    }

    /**
     * 点击选中根据内容
     */
    public void checkItemByContent(String content) {
        // Selects the first label whose content equals the given text. If no label matches, the
        // previous selection stays, and a non-empty list is still redrawn. Each scanned label
        // needs non-null content, since equals is called on it.
        AppMethodBeat.i(41680);
        if (mList == null || mList.size() == 0) {
            AppMethodBeat.o(41680);
            return;
        }

        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).content.equals(content)) {
                mSelectedPos = i;
                break;
            }
        }
        notifyDataSetChanged();
        AppMethodBeat.o(41680);
    }

    public String getCheckedItemContent() {
        AppMethodBeat.i(41681);
        // The guard makes -1, or an index at or past the list size, return null.
        if (mList != null && mSelectedPos >= 0 && mList.size() > mSelectedPos) {
            String content = mList.get(mSelectedPos).content;
            AppMethodBeat.o(41681);
            return content;
        }

        AppMethodBeat.o(41681);
        return null;
    }

    /**
     * 获取选中的位置
     */
    public int getCheckedItemPosition() {
        return mSelectedPos;
    }

    /**
     * 重置item 让全部都不选中
     */
    public void resetItem() {
        AppMethodBeat.i(41682);
        // Clears the selection without calling the OnItemSelectedListener, whereas checkItem does
        // call it.
        mSelectedPos = -1;
        notifyDataSetChanged();
        AppMethodBeat.o(41682);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mOnItemSelectedListener = listener;
    }

    public interface OnItemSelectedListener {
        void onSelected(int position);
    }

    /**
     * tag holds a fixed key and content holds the text that is shown and matched by
     * checkItemByContent. checked is overwritten with the adapter's selection each time the label
     * is bound.
     */
    public static class Label {
        public String tag;
        public String content;
        public boolean checked;

        public Label(String tag, String content, boolean checked) {
            this.tag = tag;
            this.content = content;
            this.checked = checked;
        }
    }

    /**
     * Holds one grid cell's inflated view and its CheckableTextView, and is stored on that view as
     * its tag.
     */
    static class ViewHolder {
        private static JoinPoint.StaticPart staticPart = null;
        private View convertView;
        private CheckableTextView button;

        static {
            AppMethodBeat.i(41671);
            initStaticParts();
            AppMethodBeat.o(41671);
        }

        private ViewHolder(Context context) {
            try {
                AppMethodBeat.i(41667);
                LayoutInflater inflater = LayoutInflater.from(context);
                int layoutId = R.layout.orion_sdk_alarm_adapter_grid_item;
                // Join point for inflate(int, ViewGroup) with a null root, so the inflated view
                // comes back unattached and becomes the cell view.
                JoinPoint joinPoint = Factory.makeJP(staticPart, this, inflater, Conversions.intObject(layoutId), null);
                // the inflate call runs through the inflate aspect's around advice
                layout.inflate.LayoutInflaterAgent inflateAspect = layout.inflate.LayoutInflaterAgent.aspectOf();
                // GridViewHolderInflateClosure.run reads this array in this order.
                Object[] state = {this, inflater, Conversions.intObject(layoutId), null, joinPoint};
                convertView = (View) inflateAspect.aroundInflate(new GridViewHolderInflateClosure(state).linkClosureAndJoinPoint(4112));
                button = convertView.findViewById(R.id.btn);
                // getView uses this tag to find the holder when the view returns as convertView.
                convertView.setTag(this);
                AppMethodBeat.o(41667);
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        private static void initStaticParts() {
            AppMethodBeat.i(41673);
            Factory factory = new Factory("OrionAlarmGridAdapter.java", ViewHolder.class);
            // Signature of the two-argument inflate(int, ViewGroup), matching the call in
            // inflateView.
            staticPart = factory.makeSJP("method-call", factory.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup", "resource:root", "", "android.view.View"), 131);
            AppMethodBeat.o(41673);
        }

        /**
         * Performs the plain inflate that the advice wraps. With a null root it returns the
         * layout's root view without attaching it.
         */
        static final View inflateView(ViewHolder holder, LayoutInflater inflater, int layoutId, ViewGroup root, JoinPoint joinPoint) {
            AppMethodBeat.i(41672);
            View view = inflater.inflate(layoutId, root);
            AppMethodBeat.o(41672);
            return view;
        }

        private void init(List<Label> list, int position, int selectedPos) {
            AppMethodBeat.i(41668);
            // Leaves the button's earlier text and checked state unchanged when the list is null
            // or the position is past its end.
            if (list == null || list.size() <= position) {
                AppMethodBeat.o(41668);
                return;
            }
            Label label = list.get(position);
            button.setText(label.content);
            button.setChecked(position == selectedPos);
            // Writes the selection back into the Label, so checked reflects the selection only for
            // labels that have been bound since it last changed.
            list.get(position).checked = position == selectedPos ? true : false;
            AppMethodBeat.o(41668);
        }

        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

    }

    /**
     * 音乐和新闻类型列表
     */
    public static class GridComponentData {

        /**
         * Builds a new list of six labels on each call, all unchecked. The display text comes from
         * string resources through BaseApp's app context, while the tags are fixed keys.
         */
        public static List<Label> getMusicList() {
            AppMethodBeat.i(41662);
            List<Label> list = new ArrayList<Label>();
            list.add(new Label("popular", BaseApp.getAppContext().getString(R.string.orion_sdk_alarm_popular), false));
            list.add(new Label("electronic", BaseApp.getAppContext().getString(R.string.orion_sdk_alarm_electronics), false));
            list.add(new Label("folk", BaseApp.getAppContext().getString(R.string.orion_sdk_alarm_ballad), false));
            list.add(new Label("country", BaseApp.getAppContext().getString(R.string.orion_sdk_alarm_country), false));
            list.add(new Label("classical", BaseApp.getAppContext().getString(R.string.orion_sdk_alarm_classical), false));
            list.add(new Label("light", BaseApp.getAppContext().getString(R.string.orion_sdk_alarm_light), false));
            AppMethodBeat.o(41662);
            return list;
        }

        /**
         * 消息类型列表
         */
        public static List<Label> getNewsList() {
            // Works like getMusicList but returns nine news categories, all unchecked.
            AppMethodBeat.i(41664);
            List<Label> list = new ArrayList<Label>();
            list.add(new Label("finance", BaseApp.getAppContext().getString(R.string.orion_sdk_alarm_finance), false));
            list.add(new Label("technology", BaseApp.getAppContext().getString(R.string.orion_sdk_alarm_technology), false));
            list.add(new Label("sports", BaseApp.getAppContext().getString(R.string.orion_sdk_alarm_sports), false));
            list.add(new Label("entertainment", BaseApp.getAppContext().getString(R.string.orion_sdk_alarm_entertainment), false));
            list.add(new Label("military", BaseApp.getAppContext().getString(R.string.orion_sdk_alarm_military), false));//军事
            list.add(new Label("houseProperty", BaseApp.getAppContext().getString(R.string.orion_sdk_alarm_house_property), false));//房产
            list.add(new Label("vehicle", BaseApp.getAppContext().getString(R.string.orion_sdk_alarm_vehicle), false));//汽车
            list.add(new Label("politics", BaseApp.getAppContext().getString(R.string.orion_sdk_alarm_politics), false));//政治
            list.add(new Label("sociology", BaseApp.getAppContext().getString(R.string.orion_sdk_alarm_sociology), false));
            AppMethodBeat.o(41664);
            return list;
        }
    }


}
