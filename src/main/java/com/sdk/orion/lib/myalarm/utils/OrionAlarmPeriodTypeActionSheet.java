/*
 * Shows a bottom sheet that lists alarm repeat periods and reports the tapped one. The constructor
 * fills a static list of options in a fixed order, adding two optional entries only when their
 * Constant flags are on. builder() inflates the layout, hides the OK and cancel buttons, and
 * attaches an adapter that draws one row per list entry, with a check mark on the current period.
 * A tap passes the period at that row's position to the listener and closes the sheet.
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

import androidx.annotation.NonNull;

import com.sdk.orion.lib.myalarm.R;
import com.sdk.orion.ui.baselibrary.widget.BaseOrionActionSheet;
import com.sdk.orion.utils.Constant;

import java.util.ArrayList;
import java.util.List;

/**
 * 闹钟周期选择
 */
public class OrionAlarmPeriodTypeActionSheet extends BaseOrionActionSheet implements AdapterView.OnItemClickListener {

    private Context context;
    private ListView listView;
    private SayBedListAdapter adapter;
    private AlarmPeriodType mAlarmPeriodType;
    /**
     * Static, so every instance shares it. Each constructor clears and refills it, so a sheet that
     * is already open will read whatever the newest instance put there.
     */
    private static List<AlarmPeriodType> sAlarmPeriodTypesList;
    private OnSelectListener mOnSelectListener;


    /**
     * 构造函数
     *
     * @param context
     */
    public OrionAlarmPeriodTypeActionSheet(Context context, @NonNull AlarmPeriodType mAlarmPeriodType) {
        super(context);
        this.context = context;
        this.mAlarmPeriodType = mAlarmPeriodType;
        // The list is created once and reused on later constructions.
        if (sAlarmPeriodTypesList == null) {
            sAlarmPeriodTypesList = new ArrayList<>();
        } else {
            sAlarmPeriodTypesList.clear();
        }
        sAlarmPeriodTypesList.add(AlarmPeriodType.ONCE);
        sAlarmPeriodTypesList.add(AlarmPeriodType.EVERYDAY);

        /**
         * 是否显示工作日闹钟
         */
        if (Constant.isShowWorkDayAlarm()) {
            sAlarmPeriodTypesList.add(AlarmPeriodType.LEGAL_WORKDAY);
        }
        /**
         * 是否显示节假日闹钟
         */
        if (Constant.isShowHolidayAlarm()) {
            sAlarmPeriodTypesList.add(AlarmPeriodType.LEGAL_HOLIDAY);
        }

        // The order fixes what each position means. With both flags off the list is ONCE,
        // EVERYDAY, WORKDAY, CUSTOM, so position 2 is WORKDAY. With both flags on, position 2 is
        // LEGAL_WORKDAY.
        sAlarmPeriodTypesList.add(AlarmPeriodType.WORKDAY);
        sAlarmPeriodTypesList.add(AlarmPeriodType.CUSTOM);

    }

    /**
     * Must run before show(), because it sets the dialog's content view and the list adapter. It
     * uses mContext, mDisplay and mDialog from the base class and returns this for chaining.
     */
    @Override
    public OrionAlarmPeriodTypeActionSheet builder() {

        // 获取Dialog布局
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.orion_sdk_normal_actionsheet, null);

        // 设置Dialog最小宽度为屏幕宽度
        Point point = new Point();
        // Stretches the sheet to the full display width.
        mDisplay.getSize(point);
        view.setMinimumWidth(point.x);

        listView = (ListView) view.findViewById(R.id.say_bed_time_listview);
        adapter = new SayBedListAdapter();

        ((TextView) view.findViewById(R.id.say_bed_time_okbutton)).setVisibility(View.GONE);
        view.findViewById(R.id.say_bed_time_cancel_button).setVisibility(View.GONE);

        // 将布局设置给Dialog
        mDialog.setContentView(view);

        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        return this;
    }

    @Override
    public void show() {
        super.show();

    }

    /**
     * position indexes the same static list the adapter draws from. The listener is optional, and
     * the sheet is dismissed either way.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (mOnSelectListener != null) {
            mOnSelectListener.onClick(sAlarmPeriodTypesList.get(position));
        }
        dismiss();
    }

    /**
     * Returns this so it can be chained after builder().
     */
    public OrionAlarmPeriodTypeActionSheet setListener(OnSelectListener listener) {
        this.mOnSelectListener = listener;
        return this;
    }

    public interface OnSelectListener {
        /**
         * 选择回调
         *
         * @param alarmPeriodType 选择的周期
         */
        void onClick(AlarmPeriodType alarmPeriodType);
    }

    public class SayBedListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return sAlarmPeriodTypesList.size();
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
            // Recycled rows carry their holder in the view tag, so findViewById runs only when a
            // row is first inflated.
            SayBedListAdapter.ViewHolder holder = null;
            if (convertView == null) {
                holder = new SayBedListAdapter.ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.orion_sdk_say_bed_time_item, parent, false);
                holder.content = (TextView) convertView.findViewById(R.id.say_bad_item_title);
                holder.check = (ImageView) convertView.findViewById(R.id.say_bed_check_tag);
                convertView.setTag(holder);
            } else {
                holder = (SayBedListAdapter.ViewHolder) convertView.getTag();
            }

            // Compared by reference, so only the row holding the instance given to the constructor
            // shows the check. Every other row hides it, which also clears a check left on a
            // recycled view.
            if (sAlarmPeriodTypesList.get(position) == mAlarmPeriodType) {
                holder.check.setVisibility(View.VISIBLE);
            } else {
                holder.check.setVisibility(View.GONE);
            }

            holder.content.setText(sAlarmPeriodTypesList.get(position).getDesc());
            return convertView;
        }

        private class ViewHolder {
            private TextView content;
            private ImageView check;
        }

    }

}
