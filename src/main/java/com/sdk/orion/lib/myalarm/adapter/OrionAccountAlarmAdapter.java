/*
 * Shows a list of MyAlarmBean alarms as swipeable RecyclerView rows with time, date text, ring
 * type and volume, plus an extra content-and-duration block for alarm type 5. Data enters through
 * setData, appendData or removeItem. Each of these refreshes the list and then tells the optional
 * ListAdapterCallback, which also receives row clicks and long clicks as positions. Rows are
 * inflated in onCreateContentView through an aspect's around advice, which calls back into
 * inflateAroundBody0 via OrionAccountAlarmAdapter$AjcClosure1, and are then wrapped in the nested
 * ViewHolder. The static inflateJoinPoint is set by the class initializer, so it exists before any
 * row is created.
 */
package com.sdk.orion.lib.myalarm.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.swipe.SwipeMenuAdapter;
import com.sdk.orion.bean.MyAlarmBean;
import com.sdk.orion.lib.myalarm.R;
import com.sdk.orion.ui.baselibrary.callback.ListAdapterCallback;
import com.sdk.orion.ui.baselibrary.utils.DateUtil;
import com.sdk.orion.ui.baselibrary.utils.SepeakerSupportUtils;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import layout.inflate.LayoutInflaterAgent;

import java.lang.invoke.MethodHandles;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Supplies rows through SwipeMenuAdapter's content-view and holder hooks rather than through
 * onCreateViewHolder directly.
 */
public class OrionAccountAlarmAdapter extends SwipeMenuAdapter{

    private Context mContext;
    /**
     * Optional. Every data mutator and both row listeners check it for null before calling it.
     */
    private ListAdapterCallback mListAdapterCallback;
    /**
     * Loaded once per adapter here and applied to the time text on every bind.
     */
    private final Typeface mFontFace;
    /**
     * Starts empty. setData replaces it with the caller's own list, so later appendData and
     * removeItem calls change that list in place.
     */
    private List<MyAlarmBean> mAlarms = new ArrayList<>();

    public OrionAccountAlarmAdapter(Context context) {
        AppMethodBeat.i(41559);
        mContext = context;
        // 需要增肌字体Roboto-Light.ttf
        mFontFace = Typeface.createFromAsset(mContext.getAssets(), "fonts/Roboto-Light.ttf");
        AppMethodBeat.o(41559);
    }

    public void appendData(List<MyAlarmBean> data) {
        AppMethodBeat.i(41576);
        // data must not be null, because addAll dereferences it. Every row is redrawn, not only
        // the appended ones.
        mAlarms.addAll(data);
        notifyDataSetChanged();
        if (null != mListAdapterCallback) {
            mListAdapterCallback.onDataChanged();
        }
        AppMethodBeat.o(41576);
    }

    public MyAlarmBean getItem(int position) {
        AppMethodBeat.i(41578);
        // Returns null instead of throwing when there is no list or when the position is negative
        // or not below the row count. The try block adds a second guard around the lookup.
        if (null == mAlarms || getItemCount() <= position || position < 0) {
            AppMethodBeat.o(41578);
            return null;
        }
        MyAlarmBean bean = null;
        try {
            bean = mAlarms.get(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(41578);
        return bean;
    }

    @Override
    public int getItemCount() {
        AppMethodBeat.i(41562);
        // A null list, which setData can install, counts as zero rows.
        int count = null == mAlarms ? 0 : mAlarms.size();
        AppMethodBeat.o(41562);
        return count;
    }

    public boolean isEmpty() {
        AppMethodBeat.i(41575);
        // Follows getItemCount, so a null list also counts as empty.
        boolean empty = getItemCount() == 0;
        AppMethodBeat.o(41575);
        return empty;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppMethodBeat.i(41587);
        // The cast holds because onCompatCreateViewHolder_2 is where this adapter creates every
        // holder.
        onBindViewHolder((ViewHolder) holder, position);
        AppMethodBeat.o(41587);
    }

    @Override
    public RecyclerView.ViewHolder onCompatCreateViewHolder(View realContentView, int viewType) {
        AppMethodBeat.i(41584);
        ViewHolder holder = onCompatCreateViewHolder_2(realContentView, viewType);
        AppMethodBeat.o(41584);
        return holder;
    }

    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {
        try {
            AppMethodBeat.i(41565);
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            int layoutId = R.layout.orion_sdk_layout_item_account_alarm;
            // Describes this inflate call with the layout id, the parent and attachToRoot false.
            // RecyclerView attaches rows itself, so the view must not be attached here.
            JoinPoint joinPoint = Factory.makeJP(inflateJoinPoint, this, inflater,
                    new Object[]{Conversions.intObject(layoutId), parent, Conversions.booleanObject(false)});
            LayoutInflaterAgent agent = LayoutInflaterAgent.aspectOf();
            // The array order is the order the closure's run unpacks, so both places must change
            // together.
            Object[] args = {this, inflater, Conversions.intObject(layoutId), parent,
                    Conversions.booleanObject(false), joinPoint};
            // the inflate call runs through the aspect's around advice
            View inflate = (View) agent.aroundInflate(new OrionAccountAlarmAdapter$AjcClosure1(args).linkClosureAndJoinPoint(4112));
            AppMethodBeat.o(41565);
            return inflate;
        } catch (Throwable throwable) {
            // Any throwable from the advice, checked or not, leaves unchanged. rethrow never
            // returns; the throw keyword only lets the catch block end in a throw statement.
            throw rethrow(throwable);
        }
    }

    public void removeItem(int pos) {
        AppMethodBeat.i(41580);
        // pos must be a valid index, or List.remove throws before any notification.
        // notifyItemRemoved updates only the removed row instead of redrawing the whole list.
        mAlarms.remove(pos);
        notifyItemRemoved(pos);
        if (null != mListAdapterCallback) {
            mListAdapterCallback.onDataChanged();
        }
        AppMethodBeat.o(41580);
    }

    public void setData(List<MyAlarmBean> data) {
        AppMethodBeat.i(41574);
        // Stores the given list itself, not a copy. A null list makes the adapter show no rows
        // until setData is called again.
        mAlarms = data;
        notifyDataSetChanged();
        if (null != mListAdapterCallback) {
            mListAdapterCallback.onDataChanged();
        }
        AppMethodBeat.o(41574);
    }

    public void setListAdapterCallback(ListAdapterCallback listAdapterCallback) {
        mListAdapterCallback = listAdapterCallback;
    }

    public void onBindViewHolder(ViewHolder holder, int position) {
        AppMethodBeat.i(41571);
        // Uses the holder's current adapter position rather than the position argument. A position
        // outside 0 to count minus 1, such as -1 when the holder is not bound to this adapter,
        // skips the whole bind, including the listeners.
        final int pos = holder.getAdapterPosition();
        if (getItemCount() <= pos || pos < 0) {
            AppMethodBeat.o(41571);
            return;
        }
        final MyAlarmBean bean = mAlarms.get(pos);
        // bean.getTime() is dereferenced without a check, so every bound alarm must carry a time.
        MyAlarmBean.TimeBean time = bean.getTime();
        String alarmTime = DateUtil.getDecimalValue(time.getHour(), "00")
                + ":"
                + DateUtil.getDecimalValue(time.getMinute(), "00");

        holder.setTime(alarmTime);
        // The font is set on every bind, because a recycled view is reused for many rows.
        holder.tvTime.setTypeface(this.mFontFace);

        // 音量
        MyAlarmBean.ExtraInfoBean extraInfo = bean.getExtra_info();

        // 显示闹钟类型
        if (bean.getAlarm_type() == 1) {
            // Type 1 shows a fixed string resource. Type 5 clears the type text, since its details
            // go into the smoke block. Any other type shows the ring text from extra info, or
            // empty text when extra info is missing.
            holder.setType(mContext.getString(R.string.orion_sdk_classical_music));
        } else if (bean.getAlarm_type() == 5) {
            holder.setType("");
        } else {
            holder.setType(extraInfo != null ? extraInfo.getRing_text() : "");
        }

        // Only two combinations get date text, colours and smoke-block visibility: type 1 with sub
        // type 0, and type 3 with sub type 4. Any other bean skips these updates.
        if (bean.getType() == 1
            && bean.getSub_type() == 0) {
            holder.setDates(bean.getText());

            try {
                // The string from DateUtil.makeTime is parsed back with the pattern below. If the
                // parse or any getter fails, the catch logs the error and the colouring is
                // skipped.
                String futureTime = DateUtil.makeTime(bean.getDate().getYear(), bean.getDate().getMonth(), bean.getDate().getDay(), bean.getTime().getHour(), bean.getTime().getMinute());

                SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日HH时mm分", Locale.getDefault());
                Date date = format.parse(futureTime);
                long timestamp = date.getTime();
                // The parsed time is the start of its minute, so an alarm for the current minute
                // already counts as expired. For example, at 08:15:30 an alarm set for 08:15
                // compares 08:15:00 with a later now.
                if (timestamp < System.currentTimeMillis()) {
                    // 闹钟无效
                    holder.tvDates.setText(R.string.orion_sdk_alarm_failed);
                    // Expired rows grey the date, time and volume texts with orion_sdk_black_30.
                    // Type 5 greys its two smoke texts instead of the type text.
                    holder.tvDates.setTextColor(ContextCompat.getColor(mContext, R.color.orion_sdk_black_30));
                    holder.tvTime.setTextColor(ContextCompat.getColor(mContext, R.color.orion_sdk_black_30));
                    holder.tvVolume.setTextColor(ContextCompat.getColor(mContext, R.color.orion_sdk_black_30));
                    if (bean.getAlarm_type() == 5) {
                        // true selects the grey colour for the smoke content and duration texts.
                        updateSmokeContentAndDuration(true, holder, bean);
                    } else {
                        holder.tvType.setTextColor(ContextCompat.getColor(mContext, R.color.orion_sdk_black_30));
                    }
                } else {
                    // 闹钟有效
                    holder.setDates(bean.getText());
                    // Normal colours are set explicitly, because a recycled view may still carry
                    // the grey from an expired alarm it showed before.
                    holder.tvTime.setTextColor(ContextCompat.getColor(mContext, R.color.color_1f1f1f));
                    holder.tvDates.setTextColor(ContextCompat.getColor(mContext, R.color.orion_sdk_9f9f9f));
                    holder.tvVolume.setTextColor(ContextCompat.getColor(mContext, R.color.orion_sdk_9f9f9f));
                    if (bean.getAlarm_type() == 5) {
                        updateSmokeContentAndDuration(false, holder, bean);
                    } else {
                        holder.tvType.setTextColor(ContextCompat.getColor(mContext, R.color.orion_color_ff636363));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // This runs after the try, so the smoke block is shown or hidden even when the expiry
            // check throws.
            if (bean.getAlarm_type() == 5) {
                holder.mFlAlarmSmoke.setVisibility(View.VISIBLE);
                holder.mIvAlarmSmokeFlag.setVisibility(View.VISIBLE);
            } else {
                holder.mFlAlarmSmoke.setVisibility(View.GONE);
                holder.mIvAlarmSmokeFlag.setVisibility(View.GONE);
            }
        } else if (bean.getType() == 3
            && bean.getSub_type() == 4) {
            holder.setDates(bean.getText());

            // This pair has no expiry check, so its rows always get the normal colours.
            holder.tvTime.setTextColor(ContextCompat.getColor(mContext, R.color.color_1f1f1f));
            holder.tvDates.setTextColor(ContextCompat.getColor(mContext, R.color.orion_sdk_9f9f9f));
            holder.tvVolume.setTextColor(ContextCompat.getColor(mContext, R.color.orion_sdk_9f9f9f));

            if (bean.getAlarm_type() == 5) {
                holder.mFlAlarmSmoke.setVisibility(View.VISIBLE);
                holder.mIvAlarmSmokeFlag.setVisibility(View.VISIBLE);
                // false keeps the smoke texts in the normal colour.
                updateSmokeContentAndDuration(false, holder, bean);
            } else {
                holder.tvType.setTextColor(ContextCompat.getColor(mContext, R.color.orion_color_ff636363));
                holder.mFlAlarmSmoke.setVisibility(View.GONE);
                holder.mIvAlarmSmokeFlag.setVisibility(View.GONE);
            }
        }

        // The volume view is shown only when SepeakerSupportUtils.isSpeakerSupport returns true
        // for "28". Without extra info, the view becomes visible but keeps whatever text it
        // already had.
        boolean speakerSupport = SepeakerSupportUtils.isSpeakerSupport("28");
        if (speakerSupport) {
            holder.tvVolume.setVisibility(View.VISIBLE);
            if (extraInfo != null) {
                int volume = extraInfo.getVolume();
                // The volume number is the format argument of the R.string.volume resource.
                String volumeStr = mContext.getString(R.string.volume, volume);
                holder.tvVolume.setText(volumeStr);
            }
        } else {
            holder.tvVolume.setVisibility(View.GONE);
        }

        // pos is captured when the row is bound, so the callback receives the position the row had
        // at that bind.
        holder.root.setOnClickListener(new View.OnClickListener() {
            private static JoinPoint.StaticPart onClickJoinPoint;

            static {
                AppMethodBeat.i(41533);
                preClinit();
                AppMethodBeat.o(41533);
            }

            private static void preClinit() {
                AppMethodBeat.i(41535);
                // the factory is bound to this listener's own class
                Factory factory = new Factory("OrionAccountAlarmAdapter.java", MethodHandles.lookup().lookupClass());
                onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.sdk.orion.lib.myalarm.adapter.OrionAccountAlarmAdapter$1", "android.view.View", "v", "", "void"), 216);
                AppMethodBeat.o(41535);
            }

            @Override
            public void onClick(View v) {
                AppMethodBeat.i(41530);
                // Each click builds a join point for this call and hands it to PluginAgent before
                // the callback runs.
                JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
                PluginAgent.aspectOf().onClick(joinPoint);
                if (null != mListAdapterCallback)
                    mListAdapterCallback.onItemClick(pos);
                AppMethodBeat.o(41530);
            }
        });

        // This listener sits on itemView, while the click listener sits on root.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            private static JoinPoint.StaticPart onLongClickJoinPoint;

            static {
                AppMethodBeat.i(41543);
                preClinit();
                AppMethodBeat.o(41543);
            }

            private static void preClinit() {
                AppMethodBeat.i(41546);
                // the factory is bound to this listener's own class
                Factory factory = new Factory("OrionAccountAlarmAdapter.java", MethodHandles.lookup().lookupClass());
                onLongClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onLongClick", "com.sdk.orion.lib.myalarm.adapter.OrionAccountAlarmAdapter$2", "android.view.View", "v", "", "boolean"), 225);
                AppMethodBeat.o(41546);
            }

            @Override
            public boolean onLongClick(View v) {
                AppMethodBeat.i(41541);
                JoinPoint joinPoint = Factory.makeJP(onLongClickJoinPoint, this, this, v);
                PluginAgent.aspectOf().onLongClick(joinPoint);
                if (null != mListAdapterCallback) {
                    mListAdapterCallback.onItemLongClick(pos);
                }
                AppMethodBeat.o(41541);
                // Returning true consumes the long press, so no click is delivered after it.
                return true;
            }
        });
        AppMethodBeat.o(41571);
    }

    /**
     * 更新抽烟提醒内容与时长
     *
     * @param invalid 闹钟是否已失效
     * @param holder  列表项
     * @param bean    闹钟数据
     */
    private void updateSmokeContentAndDuration(boolean invalid, ViewHolder holder, MyAlarmBean bean) {
        AppMethodBeat.i(41572);
        if (invalid) {
            holder.mTvAlarmSmokeContent.setTextColor(ContextCompat.getColor(mContext, R.color.orion_sdk_black_30));
            holder.mTvAlarmSmokeTimeLength.setTextColor(ContextCompat.getColor(mContext, R.color.orion_sdk_black_30));
        } else {
            holder.mTvAlarmSmokeContent.setTextColor(ContextCompat.getColor(mContext, R.color.orion_color_ff636363));
            holder.mTvAlarmSmokeTimeLength.setTextColor(ContextCompat.getColor(mContext, R.color.orion_color_ff636363));
        }
        MyAlarmBean.ExtraInfoBean extra_info = bean.getExtra_info();
        // Without extra info, only the colours change and both smoke texts keep their earlier
        // values.
        if (extra_info != null) {
            holder.mTvAlarmSmokeContent.setText(extra_info.getAlbum_title());
            // Zero or less shows 不限制. Otherwise the value is divided by 60 with integer division
            // and shown with 分钟, so 1800 becomes 30 and 90 becomes 1.
            if (extra_info.getRing_duration() <= 0) {
                holder.mTvAlarmSmokeTimeLength.setText("不限制");
            } else {
                long ring_duration = extra_info.getRing_duration() / 60;
                holder.mTvAlarmSmokeTimeLength.setText(String.valueOf(ring_duration) + "分钟");
            }
        }
        AppMethodBeat.o(41572);
    }

    /**
     * Looks up each row view once by id when the holder is made. The fields are private, but the
     * enclosing adapter reads them directly, which nested classes allow.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout root;
        private TextView tvTime;
        private TextView tvDates;
        private TextView tvVolume;
        private TextView tvType;

        private FrameLayout mFlAlarmSmoke;
        private ImageView mIvAlarmSmokeFlag;
        private TextView mTvAlarmSmokeContent;
        private TextView mTvAlarmSmokeTimeLength;

        public ViewHolder(View itemView) {
            super(itemView);
            AppMethodBeat.i(41550);
            // findViewById returns null for an id missing from the inflated layout, and later
            // binds would then fail on that field.
            root = itemView.findViewById(R.id.root);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvDates = itemView.findViewById(R.id.tv_dates);
            tvType = itemView.findViewById(R.id.tv_type);
            tvVolume = itemView.findViewById(R.id.tv_volume);

            mFlAlarmSmoke = itemView.findViewById(R.id.fl_alarm_smoke);
            mIvAlarmSmokeFlag = itemView.findViewById(R.id.iv_type_alarm_smoke);
            mTvAlarmSmokeContent = itemView.findViewById(R.id.tv_alarm_smoke_content);
            mTvAlarmSmokeTimeLength = itemView.findViewById(R.id.tv_alarm_smoke_timelength);
            AppMethodBeat.o(41550);
        }

        public void setDates(String dates) {
            AppMethodBeat.i(41552);
            this.tvDates.setText(dates);
            AppMethodBeat.o(41552);
        }

        public void setTime(String time) {
            AppMethodBeat.i(41551);
            this.tvTime.setText(time);
            AppMethodBeat.o(41551);
        }

        public void setType(String type) {
            AppMethodBeat.i(41553);
            this.tvType.setText(type);
            AppMethodBeat.o(41553);
        }
    }

    /**
     * The only place ViewHolder instances are made, which the cast in the generic onBindViewHolder
     * depends on.
     */
    public ViewHolder onCompatCreateViewHolder_2(View realContentView, int viewType) {
        AppMethodBeat.i(41567);
        ViewHolder holder = new ViewHolder(realContentView);
        AppMethodBeat.o(41567);
        return holder;
    }

    static final View inflateAroundBody0(OrionAccountAlarmAdapter adapter, LayoutInflater inflater, int id, ViewGroup root, boolean attachToRoot, JoinPoint join) {
        AppMethodBeat.i(41594);
        // Performs the real inflate for the around advice. It is reached only through the
        // closure's run with the stored arguments.
        View inflate = inflater.inflate(id, root, attachToRoot);
        AppMethodBeat.o(41594);
        return inflate;
    }

    /**
     * Describes the LayoutInflater.inflate call site. It is assigned once in preClinit during
     * class initialization and read by every onCreateContentView.
     */
    private static JoinPoint.StaticPart inflateJoinPoint;

    static {
        AppMethodBeat.i(41592);
        preClinit();
        AppMethodBeat.o(41592);
    }

    private static void preClinit() {
        AppMethodBeat.i(41596);
        Factory factory = new Factory("OrionAccountAlarmAdapter.java", OrionAccountAlarmAdapter.class);
        // The signature strings give inflate's declaring type, its parameter types and names, and
        // its View return type.
        inflateJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup:boolean", "resource:root:attachToRoot", "", "android.view.View"), 84);
        AppMethodBeat.o(41596);
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
