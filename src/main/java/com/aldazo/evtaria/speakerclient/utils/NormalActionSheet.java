/*
 * Shows a bottom dialog listing up to seven weekday entries, each with a check mark the user can
 * toggle. The constructor copies the caller's beans into a private array, taps on rows change only
 * that copy, and the OK button hands the copy to the listener before dismissing. builder() must
 * run before show() and before any row tap, since it creates the adapter and sets the dialog's
 * content.
 */
package com.aldazo.evtaria.speakerclient.utils;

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

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.utils.bean.SayBedSheetBean;

public class NormalActionSheet extends AbstractActionSheet implements AdapterView.OnItemClickListener {
    private Context context;
    private OnOkButtonListener listener;
    // 在这里进行数据拷贝
    private SayBedSheetBean[] localWeekList = new SayBedSheetBean[7];
    private SayBedListAdapter adapter;
    
    /**
     * weekList may have at most seven entries, and a longer array throws
     * ArrayIndexOutOfBoundsException; each element must be non-null because its select flag and
     * week are read.
     */
    public NormalActionSheet(Context context, SayBedSheetBean[] weekList) {
        super(context);
        this.context = context;
        SayBedSheetBean temp;
        for (int i = 0; i < weekList.length; i++) {
            temp = new SayBedSheetBean();
            temp.setSelect(weekList[i].isSelect());
            temp.setWeek(weekList[i].getWeek());
            localWeekList[i] = temp;
        }
    }
    
    public NormalActionSheet setListener(OnOkButtonListener listener) {
        this.listener = listener;
        return this;
    }
    
    @Override
    public NormalActionSheet builder() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.normal_actionsheet, null);
        
        // set view and width
        Point size = new Point();
        mDisplay.getSize(size);
        // Forces the sheet to at least the full display width.
        view.setMinimumWidth(size.x);
        
        ListView listView = view.findViewById(R.id.say_bed_time_listview);
        adapter = new SayBedListAdapter();
        TextView okButton = view.findViewById(R.id.say_bed_time_okbutton);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    // Passes the adapter's live copy array, so the listener sees every toggle made
                    // while the dialog was open.
                    listener.onClick(adapter.getIsSelected());
                }
                mDialog.dismiss();
            }
        });
        View cancelButton = view.findViewById(R.id.say_bed_time_cancel_button);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        mDialog.setContentView(view);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        return this;
    }
    
    @Override
    public void show() {
        super.show();
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 响应点击,改变当前勾选的状态
        adapter.setChange(position);
    }
    
    public interface OnOkButtonListener {
        public void onClick(SayBedSheetBean[] weekList);
    }
    
    public class SayBedListAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // One row per filled slot, at most seven.
            int count = 0;
            // Counts only the leading non-null slots; for example, a five-entry weekList leaves
            // slots five and six null, giving five rows.
            while (count < localWeekList.length && localWeekList[count] != null) {
                count++;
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
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(context)
                        .inflate(R.layout.say_bed_time_item, parent, false);
                holder.content = convertView.findViewById(R.id.say_bad_item_title);
                holder.check = convertView.findViewById(R.id.say_bed_check_tag);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            if (localWeekList[position].isSelect()) {
                holder.check.setVisibility(View.VISIBLE);
                
            } else {
                holder.check.setVisibility(View.GONE);
            }
            // The week text from the bean is shown after the "每周" prefix.
            holder.content.setText("每周" + localWeekList[position].getWeek());
            return convertView;
        }
        
        /**
         * 获得拷贝后的bean数组
         */
        public SayBedSheetBean[] getIsSelected() {
            // Returns the internal array itself, not a further copy, so later toggles show up in
            // the array that was handed out.
            return localWeekList;
        }
        
        /**
         * 修改选中状态
         */
        public void setChange(int position) {
            if (localWeekList[position].isSelect()) {
                localWeekList[position].setSelect(false);
            } else {
                localWeekList[position].setSelect(true);
            }
            // Redraws the rows so the check mark follows the new state.
            notifyDataSetChanged();
        }
        
        private class ViewHolder {
            private TextView content;
            private ImageView check;
        }
    }
    
}
