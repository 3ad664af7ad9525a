/*
 * Shows one wake-up alarm entry passed in the launching intent, lets the user pick a time and
 * repeat days, and sends the result through the client singleton. onCreate binds views in init,
 * then setData copies the entry's fields to the screen, replays its stored repeat days into the
 * shared WakeUpDateCreator and picks the button mode. The picker, the action sheet and save all
 * read and write that one creator, and mOpenState decides whether the bottom button saves a
 * schedule or calls wakeUpSwitch. A successful request shows a toast and closes the screen; a
 * failed one only shows a toast.
 */
package com.sdk.orion.lib.wakeup.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.sdk.orion.bean.NormalSheetBean;
import com.sdk.orion.bean.WakeUpDateCreator;
import com.sdk.orion.bean.WakeUpListBean;
import com.sdk.orion.bean.WakeUpSetAlarmBean;
import com.sdk.orion.bean.WakeUpTimeData;
import com.sdk.orion.bean.WakeUpValueBean;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.lib.wakeup.R;
import com.sdk.orion.lib.wakeup.widgets.OrionWakeUpPlayer;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.activity.BaseActivity;
import com.sdk.orion.ui.baselibrary.config.OrionResConfig;
import com.sdk.orion.ui.baselibrary.utils.CompatUtils;
import com.sdk.orion.ui.baselibrary.utils.ImageLoader;
import com.sdk.orion.ui.baselibrary.utils.ToastUtils;
import com.sdk.orion.ui.baselibrary.widget.MediaPlayerManager;
import com.sdk.orion.ui.baselibrary.widget.PickTimeView;
import com.sdk.orion.ui.baselibrary.widget.actionsheet.NormalActionSheet;
import com.sdk.orion.utils.Constant;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class OrionWakeUpDetailActivity extends BaseActivity implements View.OnClickListener, PickTimeView.onSelectedChangeListener, MediaPlayerManager.OnPlayListener {

    /**
     * Values of mOpenState: 0 makes the bottom button call wakeUpSwitch, 1 makes it validate and
     * save.
     */
    private static final int    SAY_BED_IS_OPEN = 0;
    private static final int    SAY_BED_IS_CLOSE = 1;
    /**
     * Type and sub-type codes compared with the stored intent time in createWeekData and written
     * into the request by the set-params methods.
     */
    public static final int     TYPE_3 = 3;
    public static final int     TYPE_4 = 4;
    public static final int     TYPE_15 = 15;
    /**
     * Weekday count at which save treats the selection as every day.
     */
    public static final int     WEEK_DAYS = 7;
    private WakeUpListBean      mData;

    private int                 mOpenState;
    /**
     * Holds the selected time and weekdays; filled by createWeekData, onSelected and the action
     * sheet, read by save and saveWakeUp, and its time object's weekdays are cleared after a
     * successful save.
     */
    private WakeUpDateCreator   mCreator;
    private TextView mTitle;
    private TextView mContent;
    private ImageView mImage;
    private PickTimeView mPickDate;
    private TextView            mShowTimeLayout;
    private Animation           mRotate;
    private TextView            mWeekState;
    private ImageView           mRotateImage;
    private TextView            mSaveOrCloseButton;
    /**
     * Request payload built by one of the set-params methods; saveWakeUp reads it, so it must be
     * set first, as full, loopAndNotContinuity and once do.
     */
    private WakeUpValueBean mTimeData;
    private OrionWakeUpPlayer   mPlayer;

    /**
     * The extra key must match the one read in init; the bean travels as a Serializable extra.
     */
    public static Intent getStartIntent(Context context, WakeUpListBean bean) {
        Intent intent = new Intent(context, OrionWakeUpDetailActivity.class);
        intent.putExtra("data", bean);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.orion_sdk_activity_wake_up_detail);
        init();
        // Exceptions from setData, for example from a malformed repeat string, are printed and
        // swallowed so the screen stays open with whatever was already bound.
        try {
            setData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initTheme() {
        if (mHandleStatusBar) {
            OrionResConfig.handleTitleBar(this, R.id.rl_top);
        }
    }

    public void init() {
        // Null if the activity was started without the "data" extra; setData then throws and the
        // exception is caught in onCreate.
        mData = (WakeUpListBean) getIntent().getSerializableExtra("data");

        initTheme();

        findViewById(R.id.iv_left).setOnClickListener(this);
        findViewById(R.id.wake_up_alarm_type_layout).setOnClickListener(this);
        mTitle = (TextView) findViewById(R.id.wake_up_detail_title);
        mContent = (TextView) findViewById(R.id.wake_up_detail_context);
        mWeekState = (TextView) findViewById(R.id.wake_up_week_state);
        mShowTimeLayout = (TextView) findViewById(R.id.wake_up_detail_time);
        mSaveOrCloseButton = (TextView) findViewById(R.id.text_save);
        mImage = (ImageView) findViewById(R.id.wake_up_item_image);
        RelativeLayout mPlayLayout = (RelativeLayout) findViewById(R.id.wake_up_detail_play_layout);
        mRotateImage = (ImageView) findViewById(R.id.rotate_image);
        mPickDate = (PickTimeView) findViewById(R.id.pickDate);
        mRotate = AnimationUtils.loadAnimation(this, R.anim.rotate_anim);
        mPickDate.setViewType(2);
        mPickDate.setOnSelectedChangeListener(this);
        mPlayLayout.setOnClickListener(this);
        mShowTimeLayout.setOnClickListener(this);
        mSaveOrCloseButton.setOnClickListener(this);

        mCreator = new WakeUpDateCreator();
        mPlayer = new OrionWakeUpPlayer(this);
    }

    /**
     * set the data
     */
    private void setData() {
        // Provisional value; the finally block below always overwrites it with 0 or 1.
        mOpenState = mData.getIs_set();
        mTitle.setText(mData.getTrack_title());
        mContent.setText(mData.getTrack_content());
        ImageLoader.loadRoundImage(mData.getTrack_cover(), mImage);

        mShowTimeLayout.setText(mData.getDesc());
        mWeekState.setText(mData.getDate());

        // The finally block sets the button mode even if createWeekData throws; the exception
        // still propagates to onCreate.
        try {
            createWeekData();
        } finally {
            if (mData.getIs_set() == 0) {
                hasOpen();
            } else {
                stateFirstOpen();
            }
        }
    }

    /**
     * 创建周信息
     */
    private void createWeekData() {
        // Without an intent time the week label keeps the bean's date text and the creator gets no
        // weekdays.
        if (mData.getIntent_time() != null) {
            if (mData.getIntent_time().getSubType() == TYPE_3 && mData.getIntent_time().getSuperType() == TYPE_3) {
                mWeekState.setText(R.string.orion_sdk_wake_up_everyday);
                mCreator.setAllDayChoice();
            } else if (mData.getIntent_time().getSubType() == TYPE_4 && mData.getIntent_time().getSuperType() == TYPE_3) {
                // Only the first loop date is read; its weekday string is split on commas and each
                // piece parsed, e.g. "1,3,5" passes 1, 3 and 5 to setOneDay. An empty loop list or
                // a non-numeric piece throws.
                String weekStr= mData.getIntent_time().getLoopDates().get(0).getLoopWeek();

                String weeks[] = weekStr.split(",");
                if (weeks.length > 0) {
                    mPickDate.setLeftGone();
                    for(int i=0;i<weeks.length;i++){
                        mCreator.setOneDay(Integer.parseInt(weeks[i]));
                    }
                    mCreator.setResultTime();
                }

            } else if(mData.getIntent_time().getSubType() == TYPE_15 && mData.getIntent_time().getSuperType() == TYPE_3){
                String weekStr= mData.getIntent_time().getLoopDates().get(0).getLoopWeek();

                String weeks[] = weekStr.split(",");
                if (weeks.length > 0) {
                    mPickDate.setLeftGone();
                    for(int i=0;i<weeks.length;i++){
                        mCreator.setOneDay(Integer.parseInt(weeks[i]));
                    }
                    mCreator.setResultTime();
                }

            } else {
                // Any other type pair is shown as a one-time alarm.
                mWeekState.setText(R.string.orion_sdk_wake_up_only_once);
            }
        }
    }

    /**
     * 保存数据
     */
    private void save() {
        // Fills the creator's time object with the calendar fields of the selected instant,
        // formatted in the device's default time zone; seconds are forced to zero.
        WakeUpTimeData data = mCreator.getTime();
        long timeMillis = mCreator.getTimeMillis();
        data.setDay(parseTime("dd", timeMillis));
        data.setMonth(parseTime("MM", timeMillis));
        data.setYear(parseTime("yyyy", timeMillis));
        data.setMinute(parseTime("mm", timeMillis));
        data.setHour(parseTime("HH", timeMillis));
        data.setSecond(0);

        // The weekday count picks the request shape: 0 goes to once, 7 to full, 1 to 6 to
        // loopAndNotContinuity; any other count sends nothing. Each check reads the count again.
        if (mCreator.selectWeekDays() == 0) {
            once();
        }

        if (mCreator.selectWeekDays() == WEEK_DAYS) {
            full();
        }

        if (mCreator.selectWeekDays() > 0 && mCreator.selectWeekDays() < WEEK_DAYS) {
            loopAndNotContinuity();
        }
    }

    /**
     * 全部日期重复
     */
    private void full() {
        fullWakeUpSetParams();
        saveWakeUp();
    }

    private void fullWakeUpSetParams() {
        List<WakeUpValueBean.LoopValue> list = new ArrayList<>();
        list.add(new WakeUpValueBean.LoopValue(mCreator.getTime(), true));
        mTimeData = new WakeUpValueBean();
        mTimeData.setType(TYPE_3);
        mTimeData.setSub_type(TYPE_3);
        mTimeData.setLoop_value(list);
    }

    /**
     * 非连续日期重复
     */
    public void loopAndNotContinuity() {
        loopAndNotContinuitySetParams();
        saveWakeUp();
    }

    private void loopAndNotContinuitySetParams() {
        List<WakeUpValueBean.LoopValue> list = new ArrayList<>();
        // Unlike full, the loop value is built without the boolean argument; saveWakeUp also
        // passes mCreator itself alongside this payload.
        list.add(new WakeUpValueBean.LoopValue(mCreator.getTime()));
        mTimeData = new WakeUpValueBean();
        mTimeData.setType(TYPE_3);
        mTimeData.setSub_type(TYPE_4);
        mTimeData.setLoop_value(list);
    }

    /**
     * 只响一次
     */
    public void once() {
        onceWakeUpSetParams();
        saveWakeUp();
    }

    /**
     * One-time alarms use type 1 and sub-type 0 with a begin value from the creator's time instead
     * of a loop list.
     */
    private void onceWakeUpSetParams() {
        mTimeData = new WakeUpValueBean();
        mTimeData.setType(1);
        mTimeData.setSub_type(0);
        mTimeData.setBegin(new WakeUpValueBean.BeginBean(mCreator.getTime()));
    }

    /**
     * Formats the instant with a numeric pattern and parses the text back, e.g. "MM" for a March
     * time gives "03", then 3. Only all-digit patterns parse.
     */
    private Integer parseTime(String type, long time) {
        SimpleDateFormat f = new SimpleDateFormat(type, Locale.getDefault());
        return Integer.parseInt(f.format(time));
    }

    /**********************************************************点击事件**********************************************************/

    public void wakeUpSwitch(String alarmId, int type) {
        // The entry id arrives as alarmId, and mData.getAlarm_id is passed separately; onClick
        // always uses type 1.
        OrionClient.getInstance().switchWakeUp(alarmId, type, Constant.getSpeakerDeviceId(), mData.getAlarm_id(),
                new JsonXYCallback<String>() {

            @Override
            public void onSucceed(String response) {
                ToastUtils.showToast(R.string.orion_sdk_wake_up_set_success);
                finish();
            }

            @Override
            public void onFailed(int code, String err) {
                ToastUtils.showToast(R.string.orion_sdk_wake_up_set_failed);
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_left) {
            finish();
        } else if (id == R.id.text_save) {

            if (mOpenState == SAY_BED_IS_CLOSE) {
                willSave();
            }

            // In the open mode the button, labelled with the close string, calls wakeUpSwitch
            // instead of saving.
            if (mOpenState == SAY_BED_IS_OPEN) {
                wakeUpSwitch("" + mData.getId(), 1);
            }
        } else if (id == R.id.wake_up_alarm_type_layout) {
            showAlarmType();
        } else if (id == R.id.wake_up_detail_time) {
            // Tapping the time label toggles the picker, which hasOpen hides initially.
            if (mPickDate.isShown()) {
                mPickDate.setVisibility(View.GONE);
            } else {
                mPickDate.setVisibility(View.VISIBLE);
            }
        } else if (id == R.id.wake_up_detail_play_layout) {
            // onPlayStart and onPlayStop spin and stop the rotate image while the track plays.
            mPlayer.playMusic(mData.getTrack_url());
        }
    }

    /**
     * 选择闹钟类型
     */
    private void showAlarmType() {
        new NormalActionSheet(this, mCreator.getWeekList()).builder().setListener(new NormalActionSheet.OnOkButtonListener() {
            @Override
            public void onClick(NormalSheetBean[] normalSheetBean) {
                // Any change of repeat days moves the screen to save mode first, so the next
                // button press saves instead of switching.
                stateClose();
                mCreator.setData(normalSheetBean);
                mCreator.selectWeekText();
                // With repeat days the picker's left part is hidden via setLeftGone; it is shown
                // again for a one-time alarm.
                if (mCreator.selectWeekDays() != 0) {
                    mPickDate.setLeftGone();
                } else {
                    mPickDate.setLeftVisible();
                }

                mWeekState.setText(mCreator.getResultTime());
                mShowTimeLayout.setText(mCreator.getShowString());
            }
        }).show();
    }

    @Override
    public void onSelected(PickTimeView view, long time) {
        // Each selection updates the creator and the time label; for an entry loaded with is_set 0
        // it also switches to save mode so the change can be stored.
        mCreator.setTimeMillis(time);
        mShowTimeLayout.setText(mCreator.getShowString());

        if (mData.getIs_set() == 0) {
            stateClose();
        }
    }

    @Override
    public void onCustomSelected(PickTimeView view, String customer) {

    }

    private void willSave() {
        // A one-time alarm must lie in the future, while repeating alarms skip this check.
        // Example: choosing 07:00 at 08:00 with no weekdays shows the too-early toast and sends
        // nothing.
        if (mCreator.getTimeMillis() < System.currentTimeMillis() && mCreator.selectWeekDays() == 0) {
            ToastUtils.showToast(R.string.orion_sdk_wake_up_too_early);
            return;
        }
        save();
    }

    /**
     * 如果闹钟已经设置过，点开详情显示界面
     */
    public void hasOpen() {
        // Used for entries whose is_set is 0: edit title, close label in red, picker hidden until
        // the time label is tapped.
        mOpenState = SAY_BED_IS_OPEN;
        mSaveOrCloseButton.setText(R.string.orion_sdk_wake_up_close);
        TextView top = (TextView) findViewById(R.id.tv_title);
        top.setText(R.string.orion_sdk_wake_up_edit);
        mPickDate.setVisibility(View.GONE);
        mSaveOrCloseButton.setTextColor(CompatUtils.getColor(mActivity, R.color.orion_sdk_red));
    }

    /**
     * 首次打开详情当闹钟未设置过的显示界面
     */
    public void stateFirstOpen() {
        // Also replaces the week label that setData wrote with the once text.
        mOpenState = SAY_BED_IS_CLOSE;
        mSaveOrCloseButton.setText(R.string.orion_sdk_wake_up_open);
        mWeekState.setText(R.string.orion_sdk_wake_up_only_once);
        mSaveOrCloseButton.setTextColor(CompatUtils.getColor(mActivity, R.color.orion_sdk_say_bed_save_button_color));
    }

    /**
     * 关闭调整时间状态
     */
    public void stateClose() {
        // Switches the button to the save label in the save colour; the title and week text are
        // left unchanged.
        mOpenState = SAY_BED_IS_CLOSE;
        mSaveOrCloseButton.setText(R.string.orion_sdk_wake_up_save);
        mSaveOrCloseButton.setTextColor(CompatUtils.getColor(mActivity, R.color.orion_sdk_say_bed_save_button_color));
    }

    /**
     * 打开
     */
    public void stateOpen() {
        mOpenState = SAY_BED_IS_OPEN;
        mSaveOrCloseButton.setText(R.string.orion_sdk_wake_up_close);
        mSaveOrCloseButton.setTextColor(CompatUtils.getColor(mActivity, R.color.orion_sdk_red));
    }

    /**
     * 保存闹钟请求接口
     */
    public void saveWakeUp() {
        // Sends the creator along with mTimeData, so one of the set-params methods must have run
        // first.
        OrionClient.getInstance().saveWakeUp(mCreator, mTimeData, "" + mData.getId(), mData.getTrack_url(), Constant.getSpeakerDeviceId(),
                new JsonXYCallback<WakeUpSetAlarmBean>() {
            @Override
            public void onSucceed(WakeUpSetAlarmBean response) {
                ToastUtils.showToast(R.string.orion_sdk_wake_up_set_success);
                // The weekday selection in the creator's time object is cleared before the screen
                // closes.
                stateOpen();
                mCreator.getTime().setWeekClear();
                finish();
            }

            @Override
            public void onFailed(int code, String err) {
                // On failure the mode and the creator stay as they are, so pressing the button
                // again resends the same request.
                ToastUtils.showToast(R.string.orion_sdk_wake_up_set_failed);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player's media manager when one exists, so playback does not outlive the
        // screen.
        if (mPlayer.getMediaPlayerManager() != null) {
            mPlayer.getMediaPlayerManager().release();
        }
    }

    @Override
    public void onPlayStart(int position) {
        // Starts the rotate animation when playback begins; onPlayStop clears it.
        mRotateImage.startAnimation(mRotate);
    }

    @Override
    public void onPlayStop(int position) {
        mRotateImage.clearAnimation();
    }

}
