/*
 * Shows a full-width bottom dialog listing playback speeds, with a close button. The constructor
 * copies the speed entries, and builder() must run before setSpeedTwiceData because builder()
 * creates the adapter. Tapping a row passes the entry's text and rid to the listener, moves the
 * chosen flag to that row, reports the click and dismisses the dialog. The sheet and its adapter
 * hold the same list object, so flag changes made by the adapter show up in mSpeedTwiceList.
 */
package com.sdk.orion.ui.baselibrary.miniplayer.ui.fullscreen.speedswitch;

import android.content.Context;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import android.text.TextUtils;

import com.sdk.orion.bean.SpeedPlayBean;
import com.sdk.orion.ui.baselibrary.R;
import com.sdk.orion.ui.baselibrary.infoc.ClickReport;
import com.sdk.orion.ui.baselibrary.widget.BaseOrionActionSheet;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

public class OrionSpeedSwitchActionSheet extends BaseOrionActionSheet {

    private RecyclerView mRecyclerView;
    private MyRecyclerAdapter mAdapter;
    private TextView mTvClose;

    /**
     * Shared with the adapter once builder() runs; row positions index into this list.
     */
    private List<SpeedPlayBean.Radios> mSpeedTwiceList;
    private OnUpdatePlayerSpeedListener mOnUpdatePlayerSpeedListener;

    public OrionSpeedSwitchActionSheet(Context context, SpeedPlayBean bean) {
        super(context);
        AppMethodBeat.i(69202);
        // Copies bean's entries into a list owned by this sheet; bean and its radio list must be
        // non-null, and the entry objects themselves are shared, not cloned.
        mSpeedTwiceList = new ArrayList<>();
        mSpeedTwiceList.clear();
        mSpeedTwiceList.addAll(bean.getRadios());
        AppMethodBeat.o(69202);
    }

    @Override
    public BaseOrionActionSheet builder() {
        AppMethodBeat.i(69219);
        View root = LayoutInflater.from(mContext).inflate(R.layout.orion_sdk_speed_switch_actionsheet, null);
        // Set size
        Point point = new Point();
        // Setting the minimum width to the display width makes the sheet span the screen.
        mDisplay.getSize(point);
        root.setMinimumWidth((int) point.x);
        mDialog.setContentView(root);

        mTvClose = root.findViewById(R.id.power_off_close_button);
        mTvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppMethodBeat.i(69076);
                dismiss();
                AppMethodBeat.o(69076);
            }
        });
        mRecyclerView = root.findViewById(R.id.list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new MyRecyclerAdapter();
        mRecyclerView.setAdapter(mAdapter);
        // Passes the same list reference, not a copy, so setCheckedSpeed edits the entries
        // mSpeedTwiceList holds.
        mAdapter.setData(mSpeedTwiceList);
        mAdapter.setOnItemClickListener(new MyRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                AppMethodBeat.i(69085);
                if (null != mOnUpdatePlayerSpeedListener) {
                    // The position indexes mSpeedTwiceList, the list the adapter currently shows.
                    SpeedPlayBean.Radios radios = mSpeedTwiceList.get(position);
                    // With a null entry the listener is skipped, but the row is still marked
                    // checked and the sheet still closes.
                    if (null != radios) {
                        mOnUpdatePlayerSpeedListener.onUpdateSpeed(radios.getText());
                        // onUpdateSpeed gets the display text, while onSetSpeed gets the rid as a
                        // decimal string, e.g. rid 3 becomes "3".
                        mOnUpdatePlayerSpeedListener.onSetSpeed(String.valueOf(radios.getRid()));
                    }
                }
                // Runs whether or not a listener is set, so the check mark always follows the tap.
                mAdapter.setCheckedSpeed(position);
                dismiss();
                AppMethodBeat.o(69085);
            }
        });
        AppMethodBeat.o(69219);
        return this;
    }

    /**
     * 设置播放器的内部扩展方法接口回调
     */
    public void setOnUpdatePlayerSpeedListener(OnUpdatePlayerSpeedListener onUpdatePlayerSpeedListener) {
        this.mOnUpdatePlayerSpeedListener = onUpdatePlayerSpeedListener;
    }


    /**
     * 判断actionsheet是否正在显示
     * @return true: 正在显示
     *         false: 不显示
     */
    public boolean isShowing() {
        AppMethodBeat.i(69206);
        // Reports false when the dialog is null as well as when it is hidden.
        boolean isShowing = mDialog != null && mDialog.isShowing();
        AppMethodBeat.o(69206);
        return isShowing;
    }


    /**
     * 启动真正联动的实际方法
     */
    public interface OnUpdatePlayerSpeedListener {
        /**
         * 更新UI上的播放器的当前倍速
         */
        void onUpdateSpeed(String speed);

        /**
         * 调用播放器内部的逻辑方法修改倍速
         */
        void onSetSpeed(String rid);
    }

    /**
     * Binds each speed entry to a row, showing its text and a check icon whose selected state
     * follows the entry's chosen flag, and forwards row taps by position.
     */
    static class MyRecyclerAdapter extends RecyclerView.Adapter<MyRecyclerAdapter.MyViewHolder> {

        private List<SpeedPlayBean.Radios> mData;
        private OnItemClickListener mOnItemClickListener;

        private MyRecyclerAdapter() {
            AppMethodBeat.i(69144);
            mData = new ArrayList<>();
            AppMethodBeat.o(69144);
        }

        public void setData(List<SpeedPlayBean.Radios> data) {
            AppMethodBeat.i(69147);
            // Keeps the caller's list rather than a copy, then redraws every row.
            this.mData = data;
            notifyDataSetChanged();
            AppMethodBeat.o(69147);
        }

        public void setOnItemClickListener(OnItemClickListener listener) {
            this.mOnItemClickListener = listener;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            AppMethodBeat.i(69157);
            View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.orion_sdk_speed_switch_item, parent, false);
            MyViewHolder holder = new MyViewHolder(rootView);
            AppMethodBeat.o(69157);
            return holder;
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, final int position) {
            AppMethodBeat.i(69162);
            final SpeedPlayBean.Radios bean = mData.get(position);
            if (null != bean) {
                holder.content.setText(bean.getText());
                boolean isChecked = bean.isIsChoose();
                holder.check.setSelected(isChecked);
            }

            // The position is captured at bind time; setData and setCheckedSpeed both call
            // notifyDataSetChanged, so rows rebind with current positions.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppMethodBeat.i(69107);
                    if (null != mOnItemClickListener) {
                        // The sheet's handler runs first and only afterwards is the click
                        // reported.
                        mOnItemClickListener.onItemClick(position);

                        // Turns num into a speed label by dividing by 100 and trimming trailing
                        // zeros and then a trailing dot: num 150 gives "1.5", num 200 gives "2.0",
                        // then "2.", then "2", and num 125 stays "1.25".
                        String text = String.valueOf(bean.getNum() / 100.0f);
                        if (!TextUtils.isEmpty(text) && text.indexOf(".") > 0) {
                            text = text.replaceAll("0+?$", "");
                            text = text.replaceAll("[.]$", "");
                        }
                        ClickReport.report("倍速选择卡片", text);
                    }
                    AppMethodBeat.o(69107);
                }
            });
            AppMethodBeat.o(69162);
        }

        @Override
        public int getItemCount() {
            AppMethodBeat.i(69166);
            // A null list counts as zero rows.
            int count = mData == null ? 0 : mData.size();
            AppMethodBeat.o(69166);
            return count;

        }

        public interface OnItemClickListener {
            void onItemClick(int position);
        }

        /**
         * Looks up the title and check views once per inflated row so binding does not search
         * again.
         */
        private static class MyViewHolder extends RecyclerView.ViewHolder {

            private TextView content;
            private ImageView check;

            public MyViewHolder(View view) {
                super(view);
                AppMethodBeat.i(69128);
                content = (TextView) view.findViewById(R.id.tv_item_title);
                check = (ImageView) view.findViewById(R.id.iv_check_tag);
                AppMethodBeat.o(69128);
            }
        }

        /**
         * Walks the rows in order, setting the chosen flag on position and clearing it elsewhere;
         * e.g. flags [F,T,F] with position 2 become [F,F,T] and the list refreshes. It returns
         * without refreshing on reaching a null entry or a target row that is already chosen, and
         * rows before that point have already been cleared by then.
         */
        public void setCheckedSpeed(int position) {
            AppMethodBeat.i(69171);
            for (int i = 0; i < mData.size(); i++) {
                SpeedPlayBean.Radios bean = mData.get(i);
                if (null == bean) {
                    AppMethodBeat.o(69171);
                    return;
                }
                if (i == position) {
                    if (bean.isIsChoose()) {
                        AppMethodBeat.o(69171);
                        return;
                    }
                    bean.setIsChoose(true);
                } else {
                    if (bean.isIsChoose()) {
                        bean.setIsChoose(false);
                    }
                }
            }
            notifyDataSetChanged();
            AppMethodBeat.o(69171);
        }

    }

    /**
     * 设置倍速列表
     */
    public void setSpeedTwiceData(List<SpeedPlayBean.Radios> speedList) {
        // A null or empty list is ignored and the current speeds stay. Otherwise both the sheet
        // and the adapter switch to the new list. This must be called after builder(), where
        // mAdapter is assigned.
        AppMethodBeat.i(69211);
        if (speedList == null || speedList.size() <= 0) {
            AppMethodBeat.o(69211);
            return;
        }
        mSpeedTwiceList = speedList;
        mAdapter.setData(speedList);
        AppMethodBeat.o(69211);
    }
}
