/*
 * Shows a sheet listing up to seven week entries, each toggled on and off by a tap, with confirm
 * and cancel buttons. The constructor copies the caller's beans into a local array. builder then
 * inflates the layout and wires the buttons and the list; it must run before show, because the
 * adapter and item clicks depend on it. Taps flip the select flag on the local copies, and only
 * the confirm button hands that array to the listener, so cancelling leaves the caller's beans
 * unchanged.
 */
package com.sdk.orion.ui.baselibrary.widget.actionsheet;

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

import com.sdk.orion.bean.NormalSheetBean;
import com.sdk.orion.ui.baselibrary.R;
import com.sdk.orion.ui.baselibrary.widget.BaseOrionActionSheet;

/**
 * 支持多选的ActionSheet
 */

public class NormalActionSheet extends BaseOrionActionSheet implements AdapterView.OnItemClickListener {
    private OnOkButtonListener listener;
    private NormalASAdapter adapter;
    private Context context;
    /**
     * Fixed at seven slots; trailing slots with no input stay null and mark the end of the list
     * for the adapter.
     */
    private NormalSheetBean[] localWeekList = new NormalSheetBean[7];

    public NormalActionSheet(Context context, NormalSheetBean[] change) {
        super(context);
        this.context = context;
        // Copies each bean into a new one so toggles never alter the caller's array; an input of
        // more than seven items would overflow localWeekList.
        for (int i = 0; i < change.length; i++) {
            NormalSheetBean normalSheetBean = new NormalSheetBean();
            normalSheetBean.setSelect(change[i].isSelect());
            normalSheetBean.setWeek(change[i].getWeek());
            localWeekList[i] = normalSheetBean;
        }
    }

    /**
     * 点击监听
     */
    public NormalActionSheet setListener(OnOkButtonListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * 创建View
     */
    @Override
    public NormalActionSheet builder() {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.orion_sdk_activity_normal_action_sheet, null);
        // 获取自定义Dialog布局中的控件
        Point point = new Point();
        mDisplay.getSize(point);
        // Sets the minimum width to the display width so the sheet spans the screen.
        view.setMinimumWidth(point.x);
        ListView listView = view.findViewById(R.id.normal_as_listview);
        adapter = new NormalASAdapter();
        TextView okBtn = view.findViewById(R.id.normal_as_ok_btn);
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so setListener may be called before or after
                // builder. It receives the local array itself, not a copy.
                if (listener != null) {
                    listener.onClick(adapter.getIsSelected());
                }
                mDialog.dismiss();
            }
        });
        View noBtn = view.findViewById(R.id.normal_as_no_btn);
        noBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        // 设置Dialog布局
        mDialog.setContentView(view);
        // set adapters
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        return this;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        adapter.setChange(position);
    }

    public interface OnOkButtonListener {
        void onClick(NormalSheetBean[] weeks);
    }

    /**
     * 可选项列表的Adapter
     */
    public class NormalASAdapter extends BaseAdapter {
        private class ViewHolder {
            private ImageView check;
            private TextView content;
        }

        @Override
        public int getCount() {
            // Counts leading non-null slots. For a three-item input, slots 0 to 2 are filled and
            // slot 3 is null, so the count is 3.
            int count = 0;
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

        public NormalSheetBean[] getIsSelected() {
            return localWeekList;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder itemHolder;
            if (convertView == null) {
                itemHolder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.orion_sdk_normal_action_sheet_item, parent, false);
                itemHolder.content = convertView.findViewById(R.id.item_title);
                itemHolder.check = convertView.findViewById(R.id.check_tag);
                convertView.setTag(itemHolder);
            } else {
                itemHolder = (ViewHolder) convertView.getTag();
            }
            // Sets the check mark both ways because recycled rows keep the visibility of their
            // previous item.
            if (localWeekList[position].isSelect()) {
                itemHolder.check.setVisibility(View.VISIBLE);
            } else {
                itemHolder.check.setVisibility(View.GONE);
            }
            itemHolder.content.setText(String.format(context.getString(R.string.orion_sdk_normal_as_week), localWeekList[position].getWeek()));
            return convertView;
        }

        public void setChange(int position) {

            if (localWeekList[position].isSelect()) {
                localWeekList[position].setSelect(false);
            } else {
                localWeekList[position].setSelect(true);
            }
            // Forces the list to rebind its rows so the check mark follows the new flag.
            notifyDataSetChanged();
        }
    }

    @Override
    public void show() {
        super.show();
    }
}
