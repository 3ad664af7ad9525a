/*
 * Binds a list of alarm and reminder entries to swipeable RecyclerView rows. Each row shows a
 * zero-padded time, an optional event title and a Chinese phrase for how the entry repeats.
 * setData stores the list and redraws. onCreateContentView inflates a row,
 * onCompatCreateViewHolder wraps it in a DefaultViewHolder, and onBindViewHolder fills it and
 * picks which separator to show. The holder is an inner class: it reads the adapter's shared
 * typeface and turns weekday or day numbers into text with intToString. The click listener is
 * copied into each holder when the holder is made, so it has to be set before rows are created.
 */
package com.aldazo.evtaria.speakerclient.ui.skill.alarm;

import android.graphics.Typeface;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aldazo.evtaria.speakerclient.R;
import com.evlavo.swipe.SwipeMenuAdapter;

import java.util.List;

public class MenuViewTypeAdapter extends SwipeMenuAdapter<MenuViewTypeAdapter.DefaultViewHolder> {

    /**
     * 没有itemView
     */
    public static final int VIEW_TYPE_MENU_NONE = 1;

    /**
     * 有的itemView
     */
    public static final int VIEW_TYPE_MENU_SINGLE = 2;

    /**
     * Each holder gets a copy of this when it is created, so later changes do not reach holders
     * that already exist.
     */
    private OnItemClickListener mOnItemClickListener;
    /**
     * Kept as the same list reference that setData was given; null is read as an empty list.
     */
    private List<AlarmClockBean> showData;
    public AlarmClockFragment context;
    /**
     * Loaded once in the constructor and used for the time text of every row.
     */
    private Typeface mFontFace;

    /**
     * The fragment must already be attached, because this reads its activity's assets to load the
     * font.
     */
    public MenuViewTypeAdapter(AlarmClockFragment context) {
        this.context = context;
        mFontFace = Typeface.createFromAsset(context.getActivity().getAssets(), "fonts/Roboto-Light.ttf");
    }

    @Override
    public int getItemViewType(int position) {
        // Every row reports type 2, whatever its data holds.
        return VIEW_TYPE_MENU_SINGLE;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the view can be drawn before setData is called.
        return showData == null ? 0 : showData.size();
    }

    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is passed only so
        // the row's layout params resolve.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.alarm_clock_item, parent, false);
    }

    @Override
    public DefaultViewHolder onCompatCreateViewHolder(View realContentView, int viewType) {
        DefaultViewHolder viewHolder = new DefaultViewHolder(realContentView);
        viewHolder.mOnItemClickListener = mOnItemClickListener;
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(DefaultViewHolder holder, int position) {
        holder.setData(showData.get(position));
        // The last row shows allLine and hides line, and every other row does the reverse. Both
        // branches set both views because a recycled holder keeps whatever visibility it had at
        // its previous position.
        if (position == showData.size() - 1) {
            holder.allLine.setVisibility(View.VISIBLE);
            holder.line.setVisibility(View.GONE);
        } else {
            holder.allLine.setVisibility(View.GONE);
            holder.line.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Call this before the list is shown. Holders created earlier keep the listener they were
     * given, which may be null.
     */
    public void setOnAlarmItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public void setData(List<AlarmClockBean> showData) {
        // notifyDataSetChanged rebinds every visible row, because no per-item changes are tracked.
        this.showData = showData;
        notifyDataSetChanged();
    }

    /**
     * 数字转中文
     */
    public String intToString(int time) {
        String resultData;
        // Values up to 10 map to a single character. Larger values are split into tens and units
        // digits: 25 gives "二" + "十" + "五" = "二十五", and 30 gives "三十" because digit 0 maps to an
        // empty string. Only the first two digits are read.
        if (time <= 10) {
            resultData = getBigWrite(time);
        } else {
            String temp = "" + time;
            char[] temp1 = temp.toCharArray();
            resultData = getBigWrite(temp1[0] - '0') + "十" + getBigWrite(temp1[1] - '0');
        }
        return resultData;
    }

    /**
     * 数字转中文
     */
    public String getBigWrite(int time) {
        // Only 1 to 10 map to a character. Zero, negative numbers and anything else give an empty
        // string.
        String result = "";
        if (time <= 10) {
            switch (time) {
                case 1:
                    result = "一";
                    break;
                case 2:
                    result = "二";
                    break;
                case 3:
                    result = "三";
                    break;
                case 4:
                    result = "四";
                    break;
                case 5:
                    result = "五";
                    break;
                case 6:
                    result = "六";
                    break;
                case 7:
                    result = "七";
                    break;
                case 8:
                    result = "八";
                    break;
                case 9:
                    result = "九";
                    break;
                case 10:
                    result = "十";
                    break;
                default:
                    result = "";
                    break;
            }

        }
        return result;
    }

    class DefaultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * alarm item onclick listener.
         */
        OnItemClickListener mOnItemClickListener;

        /**
         * line
         */
        RelativeLayout line;
        /**
         * allLine
         */
        RelativeLayout allLine;
        /**
         * time
         */
        TextView time;

        /**
         * more time loop repeat
         */
        TextView moreTime;

        /**
         * title
         */
        TextView title;


        public DefaultViewHolder(View itemView) {
            super(itemView);
            // The whole row is the click target, and taps go to onClick below.
            itemView.setOnClickListener(this);

            line = (RelativeLayout) itemView.findViewById(R.id.alarm_item_line);
            allLine = (RelativeLayout) itemView.findViewById(R.id.alarm_item_line_all);
            time = (TextView) itemView.findViewById(R.id.alarm_time_layout);
            moreTime = (TextView) itemView.findViewById(R.id.more_time);
            title = (TextView) itemView.findViewById(R.id.alarm_event);
        }

        /**
         * set data
         */
        public void setData(AlarmClockBean showData) {
            time.setTypeface(mFontFace);
            // The subtitle says 闹钟 by default and switches to 提醒 when the entry has event text.
            // getEvent must not be null, since isEmpty is called on it directly.
            String eventString = "闹钟";
            if (!showData.getEvent().isEmpty()) {
                title.setVisibility(View.VISIBLE);
                title.setText(showData.getEvent());
                eventString = "提醒";
            } else {
                title.setText("");
                title.setVisibility(View.GONE);
            }

            //xia sheng oncall
            if (showData.getFormatTime().getSuperType() == 1) {
                setTime(showData.getFormatTime().getDateHour(),
                        showData.getFormatTime().getDateMinute());
                moreTime.setText(eventString + "，只响一次");
            }

            //xun huan
            if (showData.getFormatTime().getSuperType() == 3) {

                //getSubType
                switch (showData.getFormatTime().getSubType()) {

                    //every day
                    case 3: {
                        moreTime.setText(eventString + "，每天");
                        setTime(showData.getFormatTime().getLoopDates().get(0).getLoopHour(),
                                showData.getFormatTime().getLoopDates().get(0).getLoopMinute());
                        break;
                    }
                    //week
                    case 4: {
                        int weekDay = showData.getFormatTime().getLoopDates().get(0).getLoopWeek();
                        // For example, weekDay 3 gives "每周三".
                        moreTime.setText(eventString + "，每周" + intToString(weekDay));
                        setTime(showData.getFormatTime().getLoopDates().get(0).getLoopHour(),
                                showData.getFormatTime().getLoopDates().get(0).getLoopMinute());
                        break;
                    }

                    //month
                    case 2: {
                        int day = showData.getFormatTime().getLoopDates().get(0).getLoopDay() ;
                        // For example, day 25 gives "每月二十五号".
                        moreTime.setText(eventString + "，每月" + intToString(day) + "号");
                        setTime(showData.getFormatTime().getLoopDates().get(0).getLoopHour(),
                                showData.getFormatTime().getLoopDates().get(0).getLoopMinute());
                        break;
                    }
                    //year
                    case 1: {
                        moreTime.setText(eventString + "，每年响一次");
                        setTime(showData.getFormatTime().getLoopDates().get(0).getLoopHour(),
                                showData.getFormatTime().getLoopDates().get(0).getLoopMinute());
                        break;
                    }
                    case 15: {
                        moreTime.setText(eventString + "，周一至周五");
                        setTime(showData.getFormatTime().getLoopDurationDate().getBegin().getLoopHour(),
                                showData.getFormatTime().getLoopDurationDate().getBegin().getLoopMinute());
                        break;
                    }
                    default:
                        break;

                }

            }


        }

        /**
         * @param hour   小时
         * @param minute 分钟
         */
        private void setTime(int hour, int minute) {
            String minuteString = "";
            // Pads each part to two digits, so hour 7 and minute 5 give "07:05"; values of 10 or
            // more are used as they are.
            if (minute < 10) {
                minuteString = "0" + minute;
            } else {
                minuteString = minute + "";
            }
            String hourString = "";
            if (hour < 10) {
                hourString = "0" + hour;
            } else {
                hourString = hour + "";
            }
            time.setText(hourString + ":" + minuteString);
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the row is being
                // removed or a layout is pending, and that value is passed on unchanged.
                mOnItemClickListener.onItemClick(getAdapterPosition());
            }
        }
    }
}
