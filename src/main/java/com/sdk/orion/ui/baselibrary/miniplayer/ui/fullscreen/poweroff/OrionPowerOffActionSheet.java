/*
 * Shows a full-width bottom sheet of power-off timer choices taken from a PowerOffBean, with an
 * optional banner and a countdown on each chosen row. builder() inflates the layout, hooks a
 * RecyclerView and a ListView to the same mSheetData list, and puts the view into the inherited
 * mDialog. A row click can only be handled after that, because builder() creates the adapter it
 * uses. Tapping a ListView row reports that row's rid to the OnOkButtonListener, flips the row's
 * choose flag and dismisses the dialog. updateData swaps in a new bean and refreshes the banner
 * and both lists.
 */
package com.sdk.orion.ui.baselibrary.miniplayer.ui.fullscreen.poweroff;

import android.content.Context;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sdk.orion.bean.PowerOffBean;
import com.sdk.orion.ui.baselibrary.R;
import com.sdk.orion.ui.baselibrary.widget.BaseOrionActionSheet;
import com.sdk.orion.ui.baselibrary.widget.countdown.CountdownTime;
import com.sdk.orion.ui.baselibrary.widget.countdown.CountdownView;

import java.util.List;

public class OrionPowerOffActionSheet extends BaseOrionActionSheet implements AdapterView.OnItemClickListener {
    private OnOkButtonListener listener;
    private PowerOffBean powerOffBean;
    private Context context;
    /**
     * Both adapters read this field on every call, so replacing it in updateData is enough for
     * them to see the new rows once notified.
     */
    private List<PowerOffBean.RadiosBean> mSheetData;//数据
    private PowerOffListAdapter adapter;
    private TextView okButton;
    private ListView listView;

    private TextView mTvPreText;
    private TextView mTvPostText;
    private RelativeLayout mRlPrePostText;
    private RecyclerView mRecyclerView;

    /**
     * Only the ListView rows hand this to their CountdownView, in getView; the RecyclerView rows
     * never attach it.
     */
    public CountdownTime.OnTimeCountdownOverListener onTimeCountdownOverListener;

    public OrionPowerOffActionSheet(Context context, PowerOffBean powerOffBean) {
        super(context);
        this.context = context;
        this.powerOffBean = powerOffBean;
        // The radios list is taken at once, so the bean passed here must not be null.
        mSheetData = powerOffBean.getRadios();
    }

    @Override
    public BaseOrionActionSheet builder() {
        return builder_2();
    }

    public boolean isShowing() {
        // Reports false when the base class has not created a dialog yet.
        return mDialog != null && mDialog.isShowing();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The rid is read before setChange flips the flag, so the listener gets the tapped row's
        // rid whether that row was chosen or not.
        if (listener != null) {
            int rid = mSheetData.get(position).getRid();
            listener.onClick(rid);
        }
        adapter.setChange(position);
        mDialog.dismiss();
    }

    public OrionPowerOffActionSheet setListener(OnOkButtonListener listener) {
        this.listener = listener;
        return this;
    }

    public void setOnTimeCountdownOverListener(CountdownTime.OnTimeCountdownOverListener onTimeCountdownOverListener) {
        this.onTimeCountdownOverListener = onTimeCountdownOverListener;
    }

    @Override
    public void show() {
        super.show();
    }

    public void updateData(PowerOffBean bean) {
        // A null bean keeps the old data but still refreshes both lists below.
        if (bean != null) {
            powerOffBean = bean;
            updatePrePostText(bean.getBanner());
            mSheetData = bean.getRadios();
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (mRecyclerView != null && mRecyclerView.getAdapter() != null) {
            mRecyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    public void updatePrePostText(PowerOffBean.BannerBean banner) {
        // Before builder() finds the banner views this does nothing; builder_2 then applies the
        // bean's banner itself.
        if (banner != null && mTvPreText != null && mTvPostText != null && mRlPrePostText != null) {
            mTvPreText.setText(banner.getPreText());
            mTvPostText.setText(banner.getPostText());
            // The banner row is hidden whenever the pre text is empty, even if post text is
            // present.
            mRlPrePostText.setVisibility(TextUtils.isEmpty(banner.getPreText()) ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Binds the same item layout and countdown logic as PowerOffListAdapter.getView, without the
     * countdown-over listener.
     */
    class MyRecyclerAdapter extends RecyclerView.Adapter<MyRecyclerAdapter.MyViewHolder> {

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(context);
            View view = inflater.inflate(R.layout.orion_sdk_power_off_item, parent, false);
            MyViewHolder myViewHolder = new MyViewHolder(view);
            return myViewHolder;
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            if (mSheetData.get(position).isChoose()) {
                holder.check.setSelected(true);
                holder.tvCountDown.setVisibility(View.VISIBLE);
                holder.viewCountDown.setVisibility(View.VISIBLE);
                // Remaining time is the row's end timestamp minus the bean's current timestamp,
                // e.g. endTs 1000 and nowTs 940 give 60, passed with the rid as a string.
                int countLong = mSheetData.get(position).getEndTs() - powerOffBean.getNowTs();
                // When the end time is not after the current time, the chosen row shows no
                // countdown at all.
                if (countLong > 0) {
                    holder.viewCountDown.setCountdownTime(countLong, mSheetData.get(position).getRid() + "");
                } else {
                    holder.tvCountDown.setVisibility(View.GONE);
                    holder.viewCountDown.setVisibility(View.GONE);
                }
            } else {
                holder.check.setSelected(false);
                holder.tvCountDown.setVisibility(View.GONE);
                holder.viewCountDown.setVisibility(View.GONE);
            }
            holder.content.setText(mSheetData.get(position).getText());
        }

        @Override
        public int getItemCount() {
            // The count follows whatever list mSheetData holds at the moment of the call.
            return mSheetData.size();
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            private CountdownView viewCountDown;
            private TextView content;
            private ImageView check;
            private TextView tvCountDown;

            public MyViewHolder(View itemView) {
                super(itemView);
                this.viewCountDown = itemView.findViewById(R.id.view_count_down);
                this.content = itemView.findViewById(R.id.tv_item_title);
                this.tvCountDown = itemView.findViewById(R.id.tv_count_down);
                this.check = itemView.findViewById(R.id.iv_check_tag);
            }
        }
    }

    public OrionPowerOffActionSheet builder_2() {
        // Inflated with no parent because the dialog, not a view group, will host it.
        View view = LayoutInflater.from(mContext).inflate(R.layout.orion_sdk_power_off_actionsheet, null);
        Point point = new Point();
        mDisplay.getSize(point);
        // The display width becomes the minimum width so the sheet spans the screen.
        view.setMinimumWidth(point.x);
        mRlPrePostText = view.findViewById(R.id.rl_pre_post_text);
        mTvPreText = view.findViewById(R.id.tv_pre_text);
        mTvPostText = view.findViewById(R.id.tv_post_text);
        // The banner is filled as soon as its views exist, from the bean given to the constructor
        // or the last updateData.
        updatePrePostText(powerOffBean.getBanner());
        listView = view.findViewById(R.id.power_off_listview);
        mRecyclerView = view.findViewById(R.id.list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(new MyRecyclerAdapter());
        // onItemClick calls setChange on this adapter, so it must exist before the ListView gets
        // its click listener below.
        adapter = new PowerOffListAdapter();
        okButton = view.findViewById(R.id.power_off_close_button);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close button only dismisses; it sends nothing to the listener.
                mDialog.dismiss();
            }
        });
        //将布局设置给Dialog
        mDialog.setContentView(view);
        // The adapter is attached after the dialog has its content view, then this sheet handles
        // row clicks.
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        return this;
    }

    public class PowerOffListAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mSheetData.size();
        }

        @Override
        public Object getItem(int position) {
            return mSheetData.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0; click handling relies on the position instead.
            return 0;
        }

        //选中的rid
        public int getSelectedRid() {
            // Returns the rid of the first chosen row, or 0 when no row is chosen or the list is
            // empty.
            for (int i = 0; i < mSheetData.size(); i++) {
                if (mSheetData.get(i).isChoose()) {
                    return mSheetData.get(i).getRid();
                }
            }
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Views are recycled: a new row stores its holder as a tag, a reused row reads it
            // back.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.orion_sdk_power_off_item, parent, false);
                holder.content = convertView.findViewById(R.id.tv_item_title);
                holder.check = (ImageView) convertView.findViewById(R.id.iv_check_tag);
                holder.viewCountDown = convertView.findViewById(R.id.view_count_down);
                holder.tvCountDown = convertView.findViewById(R.id.tv_count_down);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            if (mSheetData.get(position).isChoose()) {
                holder.check.setSelected(true);
                holder.tvCountDown.setVisibility(View.VISIBLE);
                holder.viewCountDown.setVisibility(View.VISIBLE);
                // Same remaining-time rule as the RecyclerView binding: end timestamp minus the
                // bean's current timestamp.
                int countLong = mSheetData.get(position).getEndTs() - powerOffBean.getNowTs();
                if (countLong > 0) {
                    holder.viewCountDown.setCountdownTime(countLong, mSheetData.get(position).getRid() + "");
                    // The countdown-over listener is attached only while a countdown is running
                    // for this row.
                    holder.viewCountDown.setOnTimeCountdownOverListener(onTimeCountdownOverListener);
                } else {
                    holder.tvCountDown.setVisibility(View.GONE);
                    holder.viewCountDown.setVisibility(View.GONE);
                    // A recycled view whose time has run out drops any listener set by an earlier
                    // binding.
                    holder.viewCountDown.removeOnTimeCountdownOverListener();
                }
            } else {
                holder.check.setSelected(false);
                holder.tvCountDown.setVisibility(View.GONE);
                holder.viewCountDown.setVisibility(View.GONE);
            }
            holder.content.setText(mSheetData.get(position).getText());
            notifyDataSetChanged();
            return convertView;
        }

        public void setChange(int position) {
            // Only the tapped row's flag is flipped; flags of other rows stay as they were.
            if (mSheetData.get(position).isChoose()) {
                mSheetData.get(position).setIsChoose(false);
            } else {
                mSheetData.get(position).setIsChoose(true);
            }
            notifyDataSetChanged();
        }

        private class ViewHolder {
            private CountdownView viewCountDown;
            private TextView content;
            private ImageView check;
            private TextView tvCountDown;
        }
    }

    /**
     * Receives the rid of the row the user tapped.
     */
    public interface OnOkButtonListener {
        void onClick(int rid);
    }
}
