/*
 * Shows a dialog sheet listing week entries that the user toggles on or off, then hands the edited
 * selection to a listener on OK. The constructor copies the caller's beans into a private
 * seven-slot array. `builder()` inflates the layout and wires the list, adapter and buttons, so it
 * must run before `show()`. Taps go through `onItemClick` to the adapter, which flips a bean in
 * that shared array and redraws. OK passes the same array to the listener.
 */
package com.sdk.orion.lib.myalarm.utils;

import android.content.Context;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sdk.orion.lib.myalarm.R;
import com.sdk.orion.lib.myalarm.bean.OrionSayBedSheetBean;
import com.sdk.orion.ui.baselibrary.widget.BaseOrionActionSheet;

public class OrionNormalActionSheet extends BaseOrionActionSheet implements AdapterView.OnItemClickListener {

    private ListView listView;
    private Context context;
    private SayBedListAdapter adapter;
    private TextView okButton;
    private OnOkButtonListener listener;

    /**
     * Fixed at seven slots, so the constructor's `weekList` may hold at most seven entries. The
     * adapter reads and flips these same beans, and OK hands this array out, so the listener sees
     * every toggle.
     */
    private OrionSayBedSheetBean[] localWeekList = new OrionSayBedSheetBean[7];

    /**
     * Receives the whole array, selected and unselected entries alike; callers check `isSelect()`
     * on each bean.
     */
    public interface OnOkButtonListener {
        void onClick(OrionSayBedSheetBean[] selected);
    }

    public OrionNormalActionSheet(Context context, OrionSayBedSheetBean[] weekList) {
        super(context);
        this.context = context;

        // Work on copies so the caller's beans stay unchanged while the sheet is edited
        for (int index = 0; index < weekList.length; index++) {
            OrionSayBedSheetBean bean = new OrionSayBedSheetBean();
            bean.setSelect(weekList[index].isSelect());
            bean.setWeek(weekList[index].getWeek());
            localWeekList[index] = bean;
        }
    }

    @Override
    public OrionNormalActionSheet builder() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.orion_sdk_normal_actionsheet, null);

        Point point = new Point();
        mDisplay.getSize(point);
        // A minimum width equal to the display width makes the sheet span the full screen.
        view.setMinimumWidth(point.x);

        listView = (ListView) view.findViewById(R.id.say_bed_time_listview);
        adapter = new SayBedListAdapter();

        okButton = (TextView) view.findViewById(R.id.say_bed_time_okbutton);
        // The listener runs before `dismiss()`. With no listener set, OK only closes the dialog.
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != listener)
                    listener.onClick(adapter.getIsSelected());
                mDialog.dismiss();
            }
        });

        // Cancel skips the listener, but toggles already made stay in `localWeekList` for this
        // instance.
        view.findViewById(R.id.say_bed_time_cancel_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });

        mDialog.setContentView(view);

        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        return this;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list row position equals the array index, since the adapter maps rows one-to-one
        // onto `localWeekList`.
        adapter.setChange(position);
    }

    /**
     * Returns this so it can be chained after `builder()`.
     */
    public OrionNormalActionSheet setListener(OnOkButtonListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void show() {
        super.show();
    }

    public class SayBedListAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return localWeekList.length;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        /**
         * Returns the live array, not a copy.
         */
        public OrionSayBedSheetBean[] getIsSelected() {
            return localWeekList;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses the tagged holder on recycled rows to avoid repeated `findViewById` calls.
            ViewHolder holder = null;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.orion_sdk_say_bed_time_item, parent, false);
                holder.content = (TextView) convertView.findViewById(R.id.say_bad_item_title);
                holder.check = (ImageView) convertView.findViewById(R.id.say_bed_check_tag);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // `GONE` rather than `INVISIBLE` frees the icon's space on unselected rows.
            if(localWeekList[position].isSelect()){
                holder.check.setVisibility(View.VISIBLE);
            }else{
                holder.check.setVisibility(View.GONE);
            }
            // The label is the localized every-week prefix followed directly by the bean's week
            // text, with no separator added.
            holder.content.setText(context.getString(R.string.orion_sdk_alarm_every_week) + localWeekList[position].getWeek());
            return convertView;
        }

        /**
         * Inverts one entry. For example, tapping row 2 while it is selected sets it to false; a
         * second tap sets it back to true.
         */
        public void setChange(int position) {
            if (localWeekList[position].isSelect()) {
                localWeekList[position].setSelect(false);
            } else {
                localWeekList[position].setSelect(true);
            }
            // This makes the list call `getView` again, so the check icon follows the new state.
            notifyDataSetChanged();
        }

        private class ViewHolder {
            private ImageView check;
            private TextView content;
        }
    }
}
