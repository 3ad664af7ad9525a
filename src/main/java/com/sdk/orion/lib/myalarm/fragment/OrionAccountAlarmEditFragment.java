/*
 * Drives a screen that creates a new alarm or edits an existing one, then saves it to the server
 * and sends an analytics report. loadData either fetches the alarm's detail or fills in defaults
 * for a new alarm. It writes shared fields: ring type, alarm type, period type, album data and
 * volume, plus the mCreater helper that holds the chosen time and weekday flags. The time picker,
 * action-sheet listeners and onActivityResult change those same fields as the user edits.
 * createAlarmSetBean reads all of them to build the request, so initView and loadData must have
 * run before saving. After a confirmed save, reportEdit sends the event, and for scene alarms it
 * first makes a second request for the scene detail.
 */
package com.sdk.orion.lib.myalarm.fragment;

import android.graphics.Color;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.sdk.orion.bean.MyAlarmDetailBean;
import com.sdk.orion.bean.MyAlarmModifyBean;
import com.sdk.orion.bean.MyAlarmSetBean;
import com.sdk.orion.bean.MyAlarmSimpleSceneDetailBean;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.lib.myalarm.R;
import com.sdk.orion.lib.myalarm.bean.OrionSayBedSheetBean;
import com.sdk.orion.lib.myalarm.utils.AlarmPeriodType;
import com.sdk.orion.lib.myalarm.utils.OrionAlarmPeriodTypeActionSheet;
import com.sdk.orion.lib.myalarm.utils.OrionNormalActionSheet;
import com.sdk.orion.lib.myalarm.utils.OrionSayBedDetailCreateDate;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.BaseApp;
import com.sdk.orion.ui.baselibrary.activity.FragActivityBuilder;
import com.sdk.orion.ui.baselibrary.config.OrionResConfig;
import com.sdk.orion.ui.baselibrary.fragment.BaseFragment;
import com.sdk.orion.ui.baselibrary.infoc.MyAlarmReporter;
import com.sdk.orion.ui.baselibrary.utils.AttrUtils;
import com.sdk.orion.ui.baselibrary.utils.DateUtil;
import com.sdk.orion.ui.baselibrary.utils.DateUtils;
import com.sdk.orion.ui.baselibrary.utils.SepeakerSupportUtils;
import com.sdk.orion.ui.baselibrary.utils.logUtil;
import com.sdk.orion.ui.baselibrary.widget.PickTimeView;
import com.sdk.orion.ui.baselibrary.widget.dialog.OrionLoadingDialog;
import com.sdk.orion.utils.Constant;
import com.sdk.orion.utils.OrionSpeakerMode;
import com.sdk.orion.utils.ParamsUtils.Slots;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Listens to its own time picker and to its own clicks; onClick tells the clickable rows apart by
 * view id, so all clickable rows share one handler.
 */
public class OrionAccountAlarmEditFragment extends BaseFragment implements PickTimeView.onSelectedChangeListener, View.OnClickListener {
    /**
     * Argument keys written by the build methods and read back in onCreate.
     */
    private static final String ARG_ALARM_ID = "alarmId";
    private static final String ARG_FROM_WHERE = "from_where";
    /**
     * Request codes that onActivityResult uses to tell which sub-screen returned: the ring picker
     * or the album picker.
     */
    private static final int REQUEST_CODE_OPEN_RING_SET = 1002;
    private static final int REQUEST_CODE_OPEN_SMO0KE_RING_SET = 1003;
    /**
     * Picker text colours, parsed with Color.parseColor into the selected colour and the
     * unselected colour; the second carries an explicit ff alpha.
     */
    private static final String PICKTIME_SELECTED_COLOR = "#000000";
    private static final String PICKTIME_UNSELECTED_COLOR = "#ff636363";

    private TextView mTvRing;
    private TextView mTvRingType;
    private PickTimeView mPickDate;
    private TextView mTvSave;
    private TextView mTvAlarmDetailTime;
    private CheckBox mCbRing;
    private CheckBox mCbAlarm;
    private RelativeLayout mRlAlarmSmoke;
    private TextView mTvAlarmSmoke;
    private TextView mTvAlarmSmokeType;
    private RelativeLayout mRlAlarmVolume;
    private TextView mTvAlarmVolumeLabel;
    private SeekBar mSbAlarmVolumeProgress;
    private TextView mTvAlarmVolumeNum;

    private TextView mTvWeekState;
    private RelativeLayout mRLSettingRing;
    private RelativeLayout mRlAlarmTypeLayout;
    private View mLineSmoke;
    private View mLineVolume;

    /**
     * Holds the chosen time in millis and the selected weekdays; the display text, the period type
     * and the request body are all derived from it.
     */
    private OrionSayBedDetailCreateDate mCreater;
    private ImageView mIvNewTag;

    /**
     * Zero means create mode; any other id makes loadData fetch the detail and makes saveAlarm
     * call modify instead of create.
     */
    private long mAlarmId;
    /**
     * One of the FROM_ constants; reportEdit turns it into the report's source code.
     */
    private int mFromOuter = 1;
    /**
     * Ring choice with codes 0, 1 and 2; createAlarmSetBean maps 2 to alarm type 1 with the
     * "default" ring, 0 to type 3 with scene id 10, and 1 to type 4 with mSceneId.
     */
    private int mRingType = 2;
    /**
     * Text of the chosen ring; it is passed to the ring screen and shown as the label for ring
     * type 1.
     */
    private String mRingText = "";
    /**
     * One-based volume taken from the seek bar; it stays 1 when the seek bar listener is never
     * attached.
     */
    private int mVolumeNum = 1;
    /**
     * Preset for new alarms; showAlarmNum turns it into seek-bar progress 6.
     */
    private static final int DEFAULT_VOLUME = 7;
    /**
     * Stays -1 until known; the value 5 marks an album alarm and makes createAlarmSetBean send
     * album extra info instead of a ring.
     */
    private int mAlarmType = -1;
    private AlarmPeriodType mAlarmPeriodType = AlarmPeriodType.CUSTOM;
    /**
     * Album ring duration in minutes, with -1 meaning no limit; onClick sends it to the album
     * screen as text, with a negative value sent as 不限制.
     */
    private long mAlarmSmokeDuration = 0L;
    /**
     * Placeholder label shown in the album row until an album is chosen; it is also passed to the
     * album screen.
     */
    private String mAlarmSmokeText = "请选择";
    private long mAlbumId = 0L;
    private int mTabId = 0;
    private int mSceneId;
    /**
     * Created on first use by showLoadingDialog and reused for later saves.
     */
    private OrionLoadingDialog mLoadingDialog;

    /**
     * The second layout is used except on EvtaRia. fromWhere should be one of the FROM_ constants
     * so the report gets a source code.
     */
    public static FragActivityBuilder build(Context context, String title, long alarmId, int fromWhere) {
        // Stores the alarm id and the source as extras; an id of 0 opens the screen in create
        // mode.
        return FragActivityBuilder.create(context, OrionAccountAlarmEditFragment.class)
                .secondLayoutRes(!OrionResConfig.isEvtaRia())
                .title(title)
                .putExtra(ARG_ALARM_ID, alarmId)
                .putExtra(ARG_FROM_WHERE, fromWhere);
    }

    /**
     * Same as the String overload, but the title comes from a string resource.
     */
    public static FragActivityBuilder build(Context context, @StringRes int titleRes, long alarmId, int fromWhere) {
        return FragActivityBuilder.create(context, OrionAccountAlarmEditFragment.class)
                .secondLayoutRes(!OrionResConfig.isEvtaRia())
                .title(titleRes)
                .putExtra(ARG_ALARM_ID, alarmId)
                .putExtra(ARG_FROM_WHERE, fromWhere);
    }

    public static final int ALARM_TYPE_EVTARIA_FM = 0;
    public static final int ALARM_TYPE_CUSTOM = 1;
    public static final int ALARM_TYPE_DEFAULT_RING = 2;
    /**
     * updateRingType assigns this value to mAlarmType for ring type 0; it differs from 5, the
     * value that marks an album alarm.
     */
    public static final int ALARM_TYPE_SMOKE = 3;
    /**
     * 卡片编辑
     */
    public static final int FROM_CARD_EDIT = 0;

    /**
     * 列表右上角添加
     */
    public static final int FROM_LIST_RIGHT_TOP_ADD = 1;

    /**
     * 列表编辑
     */
    public static final int FROM_LIST_EDIT = 2;
    /**
     * 列表添加
     */
    public static final int FROM_LIST_BUTTON_ADD = 3;


    @Override
    protected int getLayoutId() {
        return R.layout.orion_sdk_fragment_account_alarm_edit;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both keys are written by build; Bundle returns 0 for a missing key, which would mean
        // create mode and FROM_CARD_EDIT.
        mAlarmId = getArguments().getLong(ARG_ALARM_ID);
        mFromOuter = getArguments().getInt(ARG_FROM_WHERE);
    }

    @Override
    protected void initView() {
        setRightBtnText(R.string.orion_sdk_save);
        setRightBtnTextColor(AttrUtils.getColorStateListAttr(mActivity, R.attr.orion_sdk_alarm_top_right_btn_text_color_selector));
        // Saving stays disabled until loadData has filled in the fields, so an empty request can't
        // be sent.
        setRightBtnEnable(false);
        mTvRing = (TextView) findViewById(R.id.tv_ring);
        mTvRingType = (TextView) findViewById(R.id.tv_ring_type);
        mTvAlarmDetailTime = (TextView) findViewById(R.id.alarm_detail_time);
        mPickDate = (PickTimeView) findViewById(R.id.pickDate);
        mTvWeekState = (TextView) findViewById(R.id.account_alarm_week_state);
        mTvSave = (TextView) findViewById(R.id.text_save);
        mRlAlarmTypeLayout = (RelativeLayout) findViewById(R.id.account_alarm_type_layout);
        mRLSettingRing = (RelativeLayout) findViewById(R.id.rl_alarm_seeting_ring);
        mRlAlarmVolume = (RelativeLayout) findViewById(R.id.rl_alarm_volume);
        mTvAlarmVolumeLabel = (TextView) findViewById(R.id.tv_volume_label);
        mSbAlarmVolumeProgress = (SeekBar) findViewById(R.id.sb_volume_progress);
        mTvAlarmVolumeNum = (TextView) findViewById(R.id.tv_volume_num);
        mLineVolume = findViewById(R.id.line_alarm_volume);
        mRlAlarmSmoke = (RelativeLayout) findViewById(R.id.rl_alarm_smoke);
        mTvAlarmSmoke = (TextView) findViewById(R.id.tv_alarm_smoke);
        mIvNewTag = (ImageView) findViewById(R.id.iv_new_tag);
        mTvAlarmSmokeType = (TextView) findViewById(R.id.tv_alarm_smoke_type);
        mLineSmoke = findViewById(R.id.view_line_smoke);
        mRlAlarmSmoke.setOnClickListener(this);

        mCbRing = (CheckBox) findViewById(R.id.cb_ring);
        mCbAlarm = (CheckBox) findViewById(R.id.cb_alarm);
        mPickDate.setViewType(2);

        mPickDate.setOnSelectedChangeListener(this);
        mPickDate.setTextColor(Color.parseColor(PICKTIME_SELECTED_COLOR), Color.parseColor(PICKTIME_UNSELECTED_COLOR));
        mTvSave.setBackgroundResource(AttrUtils.getAttrId(mActivity, R.attr.orion_sdk_btn_selector_drawable));
        mTvSave.setOnClickListener(this);
        mRLSettingRing.setOnClickListener(this);
        mRlAlarmTypeLayout.setOnClickListener(this);

        // Must exist before loadData runs, because loadData and every listener read and write it.
        mCreater = new OrionSayBedDetailCreateDate();

        // The seek bar listener is attached only in this branch; when the check fails the volume
        // row is hidden and mVolumeNum stays 1, even after showAlarmNum later moves the bar.
        if(SepeakerSupportUtils.isSpeakerSupport("28")) {
            initSeekBarListener();

            // Only the two add entry points preset volume 7; the edit entry points wait for the
            // volume in the fetched detail.
            if (mFromOuter == FROM_LIST_RIGHT_TOP_ADD || mFromOuter == FROM_LIST_BUTTON_ADD) {
                showAlarmNum(DEFAULT_VOLUME);
            }
        }else{
            mRlAlarmVolume.setVisibility(View.GONE);
            mLineVolume.setVisibility(View.GONE);
        }

        // The album row and its divider appear only on the new speaker system, and so does the new
        // tag in checkAlarmRingNewFlagVisible.
        if (OrionSpeakerMode.isNewSystem()) {
            mLineSmoke.setVisibility(View.VISIBLE);
            mRlAlarmSmoke.setVisibility(View.VISIBLE);
        } else {
            mLineSmoke.setVisibility(View.GONE);
            mRlAlarmSmoke.setVisibility(View.GONE);
        }
        mTvAlarmSmokeType.setText(mAlarmSmokeText);
    }

    @Override
    public void onResume() {
        // Re-checked on every resume, so the tag hides once onClick has cleared the flag and the
        // album screen has closed.
        super.onResume();
        checkAlarmRingNewFlagVisible();
    }

    private void checkAlarmRingNewFlagVisible() {
        if (!OrionSpeakerMode.isNewSystem()) {
            return;
        }
        // The flag is stored per user id; INVISIBLE keeps the tag's space in the layout.
        if (Constant.getShowEditAlarmAddNewFlag(Constant.getXmUserId())) {
            mIvNewTag.setVisibility(View.VISIBLE);
        } else {
            mIvNewTag.setVisibility(View.INVISIBLE);
        }
    }

    private void initSeekBarListener() {
        mSbAlarmVolumeProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                if(seekBar != null){
                    // Progress is zero-based and the stored volume is one-based; for example,
                    // progress 6 is shown and saved as 7. showAlarmNum does the reverse.
                    int numProgress = progress + 1;
                    mTvAlarmVolumeNum.setText(String.valueOf(numProgress));
                    mVolumeNum = numProgress;
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.account_alarm_type_layout) {
            showAlarmPeriodType();
        } else if (v.getId() == R.id.rl_alarm_seeting_ring) {
            // Passes the current ring type, scene id and text so the ring screen can preselect
            // them; its result comes back under REQUEST_CODE_OPEN_RING_SET.
            mActivity.startActivityForResult(OrionAccountAlarmRingSetFragment.build(mActivity, mRingType, mSceneId, mRingText).getIntent(), REQUEST_CODE_OPEN_RING_SET);
        } else if (v.getId() == R.id.text_save) {
            saveAlarm();
        } else if (v.getId() == R.id.rl_alarm_smoke) {
            // Duration goes out as 不限制 when negative and as plain minutes otherwise, which is the
            // same text form onActivityResult parses back. The new-tag flag is cleared so the next
            // onResume hides the tag.
            mActivity.startActivityForResult(OrionAccountAlarmSmokeSetFragment.build(mActivity, String.valueOf(mAlbumId), mAlarmSmokeDuration < 0 ? "不限制" : String.valueOf(mAlarmSmokeDuration), mAlarmSmokeText, mTabId).getIntent(), REQUEST_CODE_OPEN_SMO0KE_RING_SET);
            Constant.setShowEditAlarmAddNewFlag(Constant.getXmUserId(), false);
        }
    }

    @Override
    public void onSelected(PickTimeView view, long timeMillis) {
        // The week text is recomputed before getShowString, so the shown text matches the new
        // time.
        mCreater.setTimeMillis(timeMillis);
        mCreater.selectWeekText();
        mTvAlarmDetailTime.setText(mCreater.getShowString());
    }

    @Override
    public void onCustomSelected(PickTimeView view, String time) {
    }

    private void dismissLoadingDialog() {
        // Guarded because both save callbacks call it, and the dialog may never have been created
        // or may already be closed.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    protected void loadData(boolean isRefresh) {
        // Starts from the current time; for edits, createWeekData replaces it with the alarm's
        // stored time.
        mCreater.setTimeMillis(System.currentTimeMillis());
        if (mAlarmId != 0) {
            // The ring row stays disabled until the detail arrives, so the ring screen is never
            // opened with the default ring values.
            mRLSettingRing.setEnabled(false);
            OrionClient.getInstance().getAlarmDetailXY(mAlarmId, new JsonXYCallback<MyAlarmDetailBean>() {
                @Override
                public void onSucceed(MyAlarmDetailBean data) {
                    mRLSettingRing.setEnabled(true);
                    mTvSave.setEnabled(true);
                    setRightBtnEnable(true);
                    // Type 5 is an album alarm. The server's duration is in seconds: zero or less
                    // becomes -1 (no limit), otherwise it becomes whole minutes, so 1800 becomes
                    // 30. resetRing then chooses a ring type by time of day for the ring row.
                    if (data.getAlarm_type() == 5) {
                        upCheckBoxUi(true);
                        mAlarmSmokeText = data.getExtra_info().getAlbum_title();
                        mAlarmType = data.getAlarm_type();
                        long duration = data.getExtra_info().getRing_duration();
                        if (duration <= 0) {
                            mAlarmSmokeDuration = -1;
                        } else {
                            mAlarmSmokeDuration = duration / 60;
                        }
                        mAlbumId = data.getExtra_info().getAlbum_id();
                        mTabId = data.getExtra_info().getTab_id();
                        updateAlarmSmokeText();
                        resetRing();
                    } else {
                        // Every other type leaves mAlarmType at its earlier value, which is -1 on
                        // first load, so saving uses the ring mapping from mRingType.
                        upCheckBoxUi(false);
                        if (data.getAlarm_type() == 1) {
                            mTvRingType.setText(getString(R.string.orion_sdk_classical_music));
                            mRingText = getString(R.string.orion_sdk_classical_music);
                        } else {
                            mTvRingType.setText(data.getExtra_info().getRing_text());
                            mRingText = data.getExtra_info().getRing_text();
                        }
                        setCurrentAlarmTypeAndSceneId(data);
                    }
                    createWeekData(data);
                    mPickDate.setVisibility(View.VISIBLE);

                    // Takes effect on mVolumeNum only if initSeekBarListener attached the
                    // listener.
                    showAlarmNum(data.getExtra_info().getVolume());
                }

                @Override
                public void onFailed(int errorCode, String errorMessage) {

                    // This one error code shows a toast only while the fragment is attached and
                    // then closes the screen; every other error only shows the server's message.
                    if (errorCode == 701432) {
                        if (!isDetached() && isAdded()) {
                            showToast(getString(R.string.orion_sdk_alarm_modified));
                        }
                        mActivity.finish();
                    } else {
                        showToast(errorMessage);
                    }
                }
            });
        } else {
            // For a new alarm, the ring defaults by time of day: from 4:00 through 11:00 it is 0,
            // and otherwise 2. For example, 10:59 and 11:00 give 0, while 11:01 and 3:59 give 2.
            mAlarmPeriodType = AlarmPeriodType.ONCE;
            mTvAlarmDetailTime.setText(getCurrentFormatTime());
            // 默认铃声
            int currentHour = DateUtils.getCurrentHourOfDay();
            int currentMinute = DateUtils.getCurrentMinute();
            if (currentHour >= 4 && (currentHour < 11 || (currentHour == 11 && currentMinute < 1))) {
                mRingType = 0;
            } else {
                mRingType = 2;
            }
            updateRingType();
            // New alarms start with no weekdays chosen, which matches the ONCE period set above.
            mTvWeekState.setText("仅一次");
            mPickDate.setVisibility(View.VISIBLE);
            mTvSave.setEnabled(true);
            setRightBtnEnable(true);
            upCheckBoxUi(false);
            mAlarmSmokeText = "请选择";
            mTvAlarmSmokeType.setText(mAlarmSmokeText);
        }
    }

    /**
     * 按当前时间重置铃声
     */
    private void resetRing(){
        int currentHour = DateUtils.getCurrentHourOfDay();
        int currentMinute = DateUtils.getCurrentMinute();
         boolean isMorning;
         if (currentHour >= 4 && (currentHour < 11 || (currentHour == 11 && currentMinute < 1))) {
             isMorning = true;
         } else {
             isMorning = false;
         }
        if(isMorning){
            mRingType = 0;
            mTvRingType.setText(getString(R.string.orion_sdk_classical_morning_radio));
        }else{
            mRingType = 2;
            mTvRingType.setText(getString(R.string.orion_sdk_classical_music));
        }
    }

    /**
     * Maps detail type 1 to ring 2, type 4 to ring 1 and type 3 to ring 0, and types 4 and 3 also
     * take the scene id; any other type leaves mRingType and mSceneId unchanged.
     */
    private void setCurrentAlarmTypeAndSceneId(MyAlarmDetailBean data) {
        switch (data.getAlarm_type()) {
            case 1:
                mRingType = 2;
                break;

            case 4:
                mRingType = 1;
                mSceneId = data.getExtra_info().getScene_id();
                break;

            case 3:
                mRingType = 0;
                mSceneId = data.getExtra_info().getScene_id();
                break;
        }

    }

    /**
     * Handles two shapes. Type 1 with sub type 0 is a one-time alarm with a full date; type 3 with
     * sub type 4 repeats weekly. Any other shape leaves the period type, picker and mCreater time
     * as they were.
     */
    private void createWeekData(MyAlarmDetailBean myAlarmDetailBean) {
        if (myAlarmDetailBean.getType() == 1
                && myAlarmDetailBean.getSub_type() == 0) {
            mAlarmPeriodType = AlarmPeriodType.ONCE;
            mTvWeekState.setText(BaseApp.getAppContext().getString(R.string.orion_sdk_alarm_just_once));
            // The built date string must match the pattern in getFormatTime; if it doesn't parse,
            // the picker falls back to the current time.
            String time = DateUtil.makeTime(myAlarmDetailBean.getDate().getYear(), myAlarmDetailBean.getDate().getMonth(),
                    myAlarmDetailBean.getDate().getDay(), myAlarmDetailBean.getTime().getHour(),
                    myAlarmDetailBean.getTime().getMinute());
            mPickDate.setTimeMillis(getFormatTime(time));
            mCreater.setTimeMillis(getFormatTime(time));
            mTvAlarmDetailTime.setText(formatTime(getFormatTime(time)));
        } else if (myAlarmDetailBean.getType() == 3
                && myAlarmDetailBean.getSub_type() == 4) {
            mTvWeekState.setText(myAlarmDetailBean.getText());
            List<Integer> list = myAlarmDetailBean.getWeek();
            if (list != null && list.size() > 0) {
                // Repeating alarms carry no date, so the left part of the picker is hidden. Every
                // listed day is marked before setResultTime builds its summary.
                mPickDate.setLeftGone();
                for (int i = 0; i < list.size(); i++) {
                    mCreater.setOneDay(list.get(i));
                }
                mCreater.setResultTime();
            }
            // 需要解析闹钟类型
            mAlarmPeriodType = getSelectAlarmPeriodType(mCreater.getWeekList(), myAlarmDetailBean.getLegalType());
            // Today's date plus the stored hour and minute make a parsable time, since a weekly
            // alarm has no date of its own.
            StringBuilder timeStringBuilder = new StringBuilder(getDateFormatTime());
            timeStringBuilder.append(myAlarmDetailBean.getTime().getHour()).append("时")
                    .append(myAlarmDetailBean.getTime().getMinute()).append("分");
            mPickDate.setTimeMillis(getFormatTime(timeStringBuilder.toString()));
            mCreater.setTimeMillis(getFormatTime(timeStringBuilder.toString()));
            mTvAlarmDetailTime.setText(myAlarmDetailBean.getText() + DateUtil.getDecimalValue(myAlarmDetailBean.getTime().getHour(), "00")
                    + ":" + DateUtil.getDecimalValue(myAlarmDetailBean.getTime().getMinute(), "00"));
        }
    }

    /**
     * Parses text such as yyyy年MM月dd日HH时mm分; any parse failure falls back to the current time
     * instead of throwing. A new SimpleDateFormat is made on each call.
     */
    private long getFormatTime(String time) {
        long timeMills;
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日HH时mm分");
            Date date = format.parse(time);
            timeMills = date.getTime();
        } catch (Exception e) {
            e.printStackTrace();
            timeMills = System.currentTimeMillis();
        }
        return timeMills;
    }

    /**
     * EEE inserts a weekday name in the default locale between the date and the time.
     */
    private String getCurrentFormatTime() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd/EEE HH:mm");
        return format.format(System.currentTimeMillis());
    }


    private String getDateFormatTime() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
        return format.format(System.currentTimeMillis());
    }

    /**
     * Uses the same pattern as getCurrentFormatTime, but for a given instant; it shows the
     * one-time alarm's stored time.
     */
    private String formatTime(long timeMill) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd/EEE HH:mm");
        return format.format(timeMill);
    }

    private void saveAlarm() {
        // The dialog opened here is closed by whichever callback modifyAlarm or createAlarm gets.
        showLoadingDialog();
        if (mAlarmId != 0) {
            modifyAlarm();
        } else {
            createAlarm();
        }
    }

    private Slots.AlarmSet createAlarmSetBean(boolean isModify) {
        int alarmType, subType;
        // No chosen weekdays means a one-time alarm (type 1, sub type 0) with a full date.
        // Otherwise it is a weekly alarm (type 3, sub type 4) whose date is sent as 0/0/0.
        alarmType = mCreater.getSelectWeekDays() == 0 ? 1 : 3;
        subType = mCreater.getSelectWeekDays() == 0 ? 0 : 4;
        int year, month, day, hour, minute, second;
        if (alarmType == 1 && subType == 0) {
            long time = mCreater.getTimeMillis();
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(time);
            year = calendar.get(Calendar.YEAR);
            // Calendar months start at 0, so March (2) is sent as 3.
            month = calendar.get(Calendar.MONTH) + 1;
            day = calendar.get(Calendar.DAY_OF_MONTH);
            hour = calendar.get(Calendar.HOUR_OF_DAY);
            minute = calendar.get(Calendar.MINUTE);
            second = calendar.get(Calendar.SECOND);
        } else {
            long time = mCreater.getTimeMillis();
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(time);
            year = month = day = 0;
            hour = calendar.get(Calendar.HOUR_OF_DAY);
            minute = calendar.get(Calendar.MINUTE);
            second = calendar.get(Calendar.SECOND);
        }

        Slots.AlarmSet.ExtraInfo extraInfo;
        int ringAlarmType;
        // An album alarm sends its duration in seconds, for example 30 minutes as 1800; an
        // unlimited or zero duration is sent as -1.
        if (mAlarmType == 5) {
            ringAlarmType = 5;
            long duration = (mAlarmSmokeDuration <= 0 ? -1 : mAlarmSmokeDuration * 60);
            extraInfo = new Slots.AlarmSet.ExtraInfoBean2(mAlbumId, duration, mAlarmSmokeText, mVolumeNum, mTabId);
        } else {
            if (mRingType == 2) {
                ringAlarmType = 1;
                extraInfo = new Slots.AlarmSet.ExtraInfoBean("default", mVolumeNum);
            } else if (mRingType == 0) {
                ringAlarmType = 3;
                extraInfo = new Slots.AlarmSet.ExtraInfoBean2(10, mVolumeNum);
            } else if (mRingType == 1) {
                ringAlarmType = 4;
                extraInfo = new Slots.AlarmSet.ExtraInfoBean2(mSceneId, mVolumeNum);
            } else {
                // An unknown ring type sends alarm type 0 with no extra info.
                extraInfo = null;
                ringAlarmType = 0;
            }
        }
        int[] weeks = mCreater.getSelectedArray();
        Slots.AlarmSet alarmSet;
        // Only the modify request carries the alarm id; both kinds carry the legal type of the
        // current period.
        if (isModify) {
            alarmSet = new Slots.AlarmSet(mAlarmId, alarmType, subType, new Slots.AlarmSet.DateBean(year, month, day)
                    , new Slots.AlarmSet.TimeBean(hour, minute, second), weeks, ringAlarmType, extraInfo, mAlarmPeriodType.getLegalType());
        } else {
            alarmSet = new Slots.AlarmSet(alarmType, subType, new Slots.AlarmSet.DateBean(year, month, day)
                    , new Slots.AlarmSet.TimeBean(hour, minute, second), weeks, ringAlarmType, extraInfo, mAlarmPeriodType.getLegalType());
        }
        return alarmSet;
    }

    private void modifyAlarm() {

        // The same bean is kept for reportEdit, so the report describes exactly what was sent.
        final Slots.AlarmSet alarmSetBean = createAlarmSetBean(true);
        OrionClient.getInstance().modifyAlarmXY(alarmSetBean, new JsonXYCallback<MyAlarmModifyBean>() {
            @Override
            public void onSucceed(MyAlarmModifyBean data) {
                dismissLoadingDialog();
                // The screen closes only when the server confirms the change. Otherwise the
                // server's message is shown, or a generic failure text when the body is null.
                if (data != null && data.isIs_modified()) {
                    // Any exception from reporting is caught, so a reporting problem never blocks
                    // the success toast or finish.
                    try {
                        reportEdit(alarmSetBean);
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                    showToast(getString(R.string.orion_sdk_modify_alarm_success));
                    mActivity.finish();
                } else if (data != null) {
                    showToast(data.getMsg());
                } else {
                    showToast(getString(R.string.orion_sdk_modify_alarm_failed));
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                dismissLoadingDialog();
                showToast(errorMessage);
            }
        });
    }

    private void createAlarm() {
        // Mirrors modifyAlarm, but sends no id and checks is_set instead of is_modified.
        final Slots.AlarmSet alarmSetBean = createAlarmSetBean(false);
        OrionClient.getInstance().setAlarmXY(alarmSetBean, new JsonXYCallback<MyAlarmSetBean>() {
            @Override
            public void onSucceed(MyAlarmSetBean data) {
                dismissLoadingDialog();
                if (data != null && data.isIs_set()) {
                    try {
                        reportEdit(alarmSetBean);
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                    showToast(getString(R.string.orion_sdk_set_alarm_success));
                    mActivity.finish();
                } else if (data != null) {
                    showToast(data.getMsg());
                } else {
                    showToast(getString(R.string.orion_sdk_set_alarm_failed));
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                dismissLoadingDialog();
                showToast(errorMessage);
            }
        });
    }

    /**
     * 根据选中来更新周末工作日和智能闹钟
     *
     * @param beans 选择的天
     */
    private AlarmPeriodType getSelectAlarmPeriodType(@NonNull OrionSayBedSheetBean[] beans, String legalType) {

        // Counts come from mCreater, not from beans, so mCreater must already hold the same
        // selection. Checks run in order: all 7 days, then none, then the workday pattern, then
        // the holiday pattern.
        if (mCreater.getSelectWeekDays() == 7) {
            return AlarmPeriodType.EVERYDAY;
        } else if (mCreater.getSelectWeekDays() == 0) {
            return AlarmPeriodType.ONCE;
        } else if (Arrays.equals(AlarmPeriodType.WORKDAY.getData(), beans)) {
            // The workday pattern counts as LEGAL_WORKDAY only when legalType matches exactly;
            // otherwise it is plain WORKDAY.
            if (AlarmPeriodType.LEGAL_WORKDAY.getLegalType().equals(legalType)) {
                return AlarmPeriodType.LEGAL_WORKDAY;
            }  else {
                return AlarmPeriodType.WORKDAY;
            }
        } else if (Arrays.equals(AlarmPeriodType.LEGAL_HOLIDAY.getData(), beans)) {
            // The holiday pattern without a matching legal type falls through to CUSTOM.
            if (AlarmPeriodType.LEGAL_HOLIDAY.getLegalType().equals(legalType)) {
                return AlarmPeriodType.LEGAL_HOLIDAY;
            }
        }
        // CUSTOM is a single enum constant, so its result text is shared and is overwritten on
        // each call.
        AlarmPeriodType.CUSTOM.setResultTime(mCreater.getResultTime());
        return AlarmPeriodType.CUSTOM;
    }

    private void showAlarmPeriodType() {
        // The sheet opens with the current period type preselected.
        new OrionAlarmPeriodTypeActionSheet(mActivity, mAlarmPeriodType).builder()
                .setListener(new OrionAlarmPeriodTypeActionSheet.OnSelectListener() {
                    @Override
                    public void onClick(AlarmPeriodType type) {
                        // CUSTOM is stored before the weekday sheet opens; until that sheet is
                        // confirmed, mCreater keeps its old days.
                        mAlarmPeriodType = type;
                        if (type == AlarmPeriodType.CUSTOM) {
                            showCustomAlarmPeroidType();
                            return;
                        }
                        mCreater.setData(type.getData());
                        mCreater.selectWeekText();
                        // Any chosen weekday makes the alarm repeat, so the date column is hidden;
                        // with no weekdays it is shown again.
                        if (mCreater.getSelectWeekDays() != 0) {
                            mPickDate.setLeftGone();
                        } else {
                            mPickDate.setLeftVisible();
                        }
                        mTvWeekState.setText(mAlarmPeriodType.getResultTime());
                        // 更新闹钟显示时间
                        mTvAlarmDetailTime.setText(mCreater.getShowString());
                    }
                })
                .show();
    }

    private void showCustomAlarmPeroidType() {
        // Seeded with the current week list, so the sheet opens with the days already chosen.
        new OrionNormalActionSheet(mActivity, mCreater.getWeekList()).builder()
                .setListener(new OrionNormalActionSheet.OnOkButtonListener() {
                    @Override
                    public void onClick(OrionSayBedSheetBean[] weeks) {
                        mCreater.setData(weeks);
                        mCreater.selectWeekText();
                        if (mCreater.getSelectWeekDays() != 0) {
                            mPickDate.setLeftGone();
                        } else {
                            mPickDate.setLeftVisible();
                        }
                        // An empty legal type is passed here, so the two legal variants are
                        // returned only if their own legal type equals the empty string.
                        mAlarmPeriodType = getSelectAlarmPeriodType(weeks, "");
                        mTvWeekState.setText(mAlarmPeriodType == AlarmPeriodType.CUSTOM ?
                                mCreater.getResultTime()
                                : mAlarmPeriodType.getResultTime());
                        // 更新闹钟显示时间
                        mTvAlarmDetailTime.setText(mCreater.getShowString());
                    }
                })
                .show();
    }

    @Override
    public void clickRightBtn() {
        // The top-right button saves exactly as the bottom save button does.
        saveAlarm();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without an Intent are ignored, whatever their request code.
        if (data == null) {
            return;
        }

        // The ring result is used whatever its result code. updateRingType then sets mAlarmType to
        // a value other than 5, so the next save sends a ring instead of an album.
        if (requestCode == REQUEST_CODE_OPEN_RING_SET) {
            mSceneId = data.getIntExtra("scene_id", 0);
            mRingType = data.getIntExtra("ring_type", 0);
            mRingText = data.getStringExtra("ring_text");
            updateRingType();
            upCheckBoxUi(false);

        } else if (requestCode == REQUEST_CODE_OPEN_SMO0KE_RING_SET && resultCode == Activity.RESULT_OK) {


            String albumId = data.getStringExtra("alarm_smoke_albumid");
            String alarmRingDuration = data.getStringExtra("alarm_smoke_alarm_ring_duration");
            // An empty album id becomes 0. A non-numeric id or a missing duration extra would
            // throw here.
            mAlbumId = TextUtils.isEmpty(albumId) ? 0 : Long.parseLong(albumId);
            // 不限制 becomes -1 and an empty duration becomes 0; both later go to the server as -1.
            if (alarmRingDuration.equals("不限制")) {
                mAlarmSmokeDuration = -1;
            } else {
                mAlarmSmokeDuration = TextUtils.isEmpty(alarmRingDuration) ? 0 : Long.parseLong(alarmRingDuration);
            }
            mAlarmSmokeText = data.getStringExtra("alarm_smoke_alarm_text");
            mTabId = data.getIntExtra(AlarmSmokeRootContentFragment.SMOKE_TABID, 0);
            // Marks the alarm as an album alarm, so createAlarmSetBean sends the album extra info.
            mAlarmType = 5;
            updateAlarmSmokeText();
            upCheckBoxUi(true);
        }
    }

    /**
     * Sets the ring label and the mAlarmType that goes with it; any other ring type leaves both
     * unchanged.
     */
    private void updateRingType() {
        switch (mRingType) {
            case 0:
                mTvRingType.setText(OrionResConfig.getInstance().getName() + getString(R.string.orion_sdk_alarm_diantai));
                mAlarmType = ALARM_TYPE_SMOKE;
                break;

            case 1:
                // A custom ring with no text shows the generic custom label instead.
                mTvRingType.setText(TextUtils.isEmpty(mRingText) ? BaseApp.getAppContext().getString(R.string.orion_sdk_account_custom) : mRingText);

                mAlarmType = 4;
                break;

            case 2:
                mTvRingType.setText(getString(R.string.orion_sdk_alarm_classical_music));
                mAlarmType = 1;
                break;
        }
    }

    private void upCheckBoxUi(boolean isSmoke) {
        // Exactly one of the two boxes ends up checked: the album box or the ring box.
        mCbAlarm.setChecked(isSmoke);
        mCbRing.setChecked(!isSmoke);
    }

    private void updateAlarmSmokeText() {

        // Builds "title|duration". For example, an eight-character title with 30 minutes shows its
        // first six characters, then "...|30分钟"; a duration of zero or less shows 不限制.
        String duration = mAlarmSmokeDuration <= 0 ? "不限制" : String.valueOf(mAlarmSmokeDuration) + "分钟";
        StringBuilder stringBuilder = new StringBuilder(transfromString(mAlarmSmokeText));
        stringBuilder.append("|").append(duration);

        mTvAlarmSmokeType.setText(stringBuilder);
    }

    private String transfromString(String source) {
        StringBuilder sb;
        // Cuts titles longer than 6 UTF-16 units to the first 6 plus "..."; source must not be
        // null.
        if (source.length() > 6) {
            sb = new StringBuilder(source.substring(0, 6)).append("...");
        }else {
            sb= new StringBuilder(source);
        }
        return sb.toString();
    }

    private void showAlarmNum(int progressNum) {
        // Volume 7 becomes progress 6; this is the reverse of the +1 in the seek bar listener.
        mSbAlarmVolumeProgress.setProgress(progressNum - 1);
    }

    private void showLoadingDialog() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new OrionLoadingDialog.Builder(mActivity).create();
        }
        mLoadingDialog.show();
    }

    private void reportEdit(Slots.AlarmSet alarmSetBean){
        StringBuilder timeBuilder = new StringBuilder();
        StringBuilder repeatBuilder = new StringBuilder();
        String ring = "";
        String date = "";
        // A one-time alarm gets text like Y年M月D日H时M分, which is reported both as the time and as
        // the date.
        if (alarmSetBean.getType() == 1 && alarmSetBean.getSub_type() == 0) {
            Slots.AlarmSet.DateBean dateBean = alarmSetBean.getDate();
            Slots.AlarmSet.TimeBean timeBean = alarmSetBean.getTime();
            timeBuilder.append(dateBean.getYear()).append("年").
                    append(dateBean.getMonth()).append("月").
                    append(dateBean.getDay()).append("日").
                    append(timeBean.getHour()).append("时").
                    append(timeBean.getMinute()).append("分");
            date = timeBuilder.toString();

        } else if (alarmSetBean.getType() == 3 && alarmSetBean.getSub_type() == 4) {
            OrionSayBedSheetBean[] list = mCreater.getWeekList();
            for (int i = 0; i < list.length; i++) {
                // Each selected day adds 每周<week>|; the last | is then removed, so two days give
                // 每周A|每周B.
                if (list[i].isSelect()) {

                    repeatBuilder.append("每周").append(list[i].getWeek()).append("|");
                }
            }
            try {
                // With no selected days, lastIndexOf returns -1 and deleteCharAt throws; the catch
                // leaves the text empty.
                repeatBuilder.deleteCharAt(repeatBuilder.lastIndexOf("|"));
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        // 上报的操作来源
        String operateType = "";
        // Source codes: card edit 3, top-right add 0, list edit 2, bottom add 1; any other value
        // reports an empty code.
        switch (mFromOuter){
            case FROM_CARD_EDIT:
                operateType = "3";
                break;
            case FROM_LIST_RIGHT_TOP_ADD:
                operateType = "0";
                break;
            case FROM_LIST_EDIT:
                operateType = "2";
                break;
            case FROM_LIST_BUTTON_ADD:
                operateType = "1";
                break;
            default:break;
        }
        // Types 1 and 3 are reported at once, with domain and category 0. Type 4 first needs the
        // scene detail, so it reports later inside that callback. Any other type, including 5,
        // sends no report.
        switch(alarmSetBean.getAlarm_type()){
            case 1:
            case 3:
                ring = ((Slots.AlarmSet.ExtraInfoBean)alarmSetBean.getExtra_info()).getRing_type();
                MyAlarmReporter.report(operateType,timeBuilder.toString(),ring,repeatBuilder.toString(),date,
                        0,0);
                break;
            case 4:
                // Copied into final locals for the callback, because operateType and date are
                // reassigned above and timeBuilder could still change.
                final String operate0 = operateType;
                final String time0 = timeBuilder.toString();
                final String week0 = repeatBuilder.toString();
                final String dateTime = date;
                OrionClient.getInstance().simpleSceneDetailXY(((Slots.AlarmSet.ExtraInfoBean2)alarmSetBean.getExtra_info()).getScene_id(), new JsonXYCallback<MyAlarmSimpleSceneDetailBean>() {
                    @Override
                    public void onSucceed(MyAlarmSimpleSceneDetailBean myAlarmSimpleSceneDetailBean) {
                        // Nothing is reported when the detail is null or has no title.
                        if(myAlarmSimpleSceneDetailBean != null && !TextUtils.isEmpty(myAlarmSimpleSceneDetailBean.getTitle())) {
                            // 场景内容类别与步骤类别，以最后一步为准
                            int domainType = 0;
                            int stepCategory = 0;
                            List<MyAlarmSimpleSceneDetailBean.StepsBean> list = myAlarmSimpleSceneDetailBean.getSteps();
                            StringBuilder sceneBuilder = new StringBuilder();
                            // Each step adds its title, a domain label and its params, all joined
                            // by |; the trailing | is replaced by ;. One weather step with
                            // description D and param p gives "T|D|p;", and the final ; is removed
                            // after the loop.
                            for (MyAlarmSimpleSceneDetailBean.StepsBean bean : list) {
                                sceneBuilder.append(myAlarmSimpleSceneDetailBean.getTitle()).append("|");
                                if ("weather".equals(bean.getDomain())) {
                                    sceneBuilder.append(bean.getDesc()).append("|");
                                    domainType = 1;
                                } else if ("music".equals(bean.getDomain())) {
                                    sceneBuilder.append("音乐").append("|");
                                    domainType = 2;
                                    // Music step types 201 to 204 give categories 1 to 4, and 210
                                    // gives 5; any other type keeps the category from earlier
                                    // steps.
                                    switch (bean.getStep_type()) {
                                        case 201:
                                            stepCategory = 1;
                                            break;
                                        case 202:
                                            stepCategory = 2;
                                            break;
                                        case 203:
                                            stepCategory = 3;
                                            break;
                                        case 204:
                                            stepCategory = 4;
                                            break;
                                        case 210:
                                            stepCategory = 5;
                                            break;
                                        default:
                                            break;
                                    }
                                } else if ("fm".equals(bean.getDomain())) {
                                    // fm steps 301 to 303 are audio programs (domain 3) and 311 to
                                    // 313 are radio (domain 5), each with categories 1 to 3. Other
                                    // fm types add no label but still append their params.
                                    switch (bean.getStep_type()) {
                                        case 301:
                                            sceneBuilder.append("有声节目").append("|");
                                            domainType = 3;
                                            stepCategory = 1;
                                            break;
                                        case 302:
                                            sceneBuilder.append("有声节目").append("|");
                                            domainType = 3;
                                            stepCategory = 2;
                                            break;
                                        case 303:
                                            sceneBuilder.append("有声节目").append("|");
                                            domainType = 3;
                                            stepCategory = 3;
                                            break;
                                        case 311:
                                            sceneBuilder.append("广播电台").append("|");
                                            domainType = 5;
                                            stepCategory = 1;
                                            break;
                                        case 312:
                                            sceneBuilder.append("广播电台").append("|");
                                            domainType = 5;
                                            stepCategory = 2;
                                            break;
                                        case 313:
                                            sceneBuilder.append("广播电台").append("|");
                                            domainType = 5;
                                            stepCategory = 3;
                                            break;
                                        default:
                                            break;
                                    }
                                } else if ("news".equals(bean.getDomain())) {
                                    sceneBuilder.append("新闻").append("|");
                                    domainType = 4;
                                    // News steps 401 and 402 give categories 1 and 2; other news
                                    // types keep the earlier category.
                                    switch (bean.getStep_type()) {
                                        case 401:
                                            stepCategory = 1;
                                            break;
                                        case 402:
                                            stepCategory = 2;
                                            break;
                                        default:
                                            break;
                                    }
                                }

                                for (String text : bean.getParams()) {
                                    sceneBuilder.append(text).append("|");
                                }
                                try {
                                    sceneBuilder.deleteCharAt(sceneBuilder.lastIndexOf("|"));
                                }catch(Exception e){
                                    e.printStackTrace();
                                }
                                sceneBuilder.append(";");
                            }
                            try {
                                // With an empty step list there is no ;, so this throws and the
                                // catch reports an empty scene text.
                                sceneBuilder.deleteCharAt(sceneBuilder.lastIndexOf(";"));
                            }catch(Exception e){
                                e.printStackTrace();
                            }

                            MyAlarmReporter.report(operate0, time0, sceneBuilder.toString(), week0, dateTime, domainType,
                                    stepCategory);
                        }else{
                            logUtil.d("test_setSimpleSceneDetail","simpleSceneDetail data is empty");
                        }

                    }

                    @Override
                    public void onFailed(int i, String s) {
                        logUtil.d("test_reportDelete","simpleSceneDetail error : " + s);
                    }
                });
                // The report for type 4 is sent later, when the scene request answers, not before
                // this method returns.
                return;
        }
    }
}
