/*
 * Shows one bedtime-story item passed in the intent under the key "data", lets the user pick a
 * time and a set of weekdays, and sends either a save request or a switch request for it. onCreate
 * runs init and then setData, which fills the views, loads any existing weekday schedule into
 * creater and sets openState. openState decides what the save button does. Picking a time or
 * weekdays feeds creater and puts the button into save mode; in that mode a tap validates the
 * choice and builds timeData as once, every day or some days before saveSayBed sends it. In open
 * mode the button sends a switch request instead, and a successful request of either kind closes
 * the screen.
 */
package com.aldazo.evtaria.speakerclient.ui.skill.saybed;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.m.cache.ImageLoader;
import com.aldazo.evtaria.speakerclient.m.data.net.Slots;
import com.aldazo.evtaria.speakerclient.m.data.net.bean.IntentActions;
import com.aldazo.evtaria.speakerclient.subs.net.source.BaseLoadDataCallback;
import com.aldazo.evtaria.speakerclient.subs.net.source.ConnectRepositoryImpl;
import com.aldazo.evtaria.speakerclient.ui.account.AccountManager;
import com.aldazo.evtaria.speakerclient.ui.basefw.BaseActivity;
import com.aldazo.evtaria.speakerclient.ui.home.MediaPlayerManager;
import com.aldazo.evtaria.speakerclient.utils.NormalActionSheet;
import com.sdk.orion.ui.baselibrary.widget.PickTimeView;
import com.aldazo.evtaria.speakerclient.utils.StatusBarUtil;
import com.aldazo.evtaria.speakerclient.utils.ToastUtils;
import com.aldazo.evtaria.speakerclient.utils.bean.SayBedSetAlarmBean;
import com.aldazo.evtaria.speakerclient.utils.bean.SayBedSheetBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class SayBedDetailActivity extends BaseActivity implements View.OnClickListener, PickTimeView.onSelectedChangeListener, MediaPlayerManager.OnPlayListener {


     private TextView title;
     private TextView content;
     private TextView showTimeLayout;
     private ImageView image;
     private ImageView rotateImage;
     private Animation rotate;
     private TextView weekState;

     private TextView saveOrCloseButton;//保存或者关闭

     private PickTimeView pickDate;//选择日期的控件
     private SayBedListBean data;

     /**
      * Holds the picked time and weekdays and is shared by the picker callback, the weekday sheet,
      * createWeekData and save.
      */
     private SayBedDetailCreateDate creater;

     /**
      * Stays null until one of the three SetParams methods builds it just before saveSayBed sends
      * it.
      */
     private SayBedValueBean timeData;

     /**
      * Holds SAY_BED_IS_OPEN (0) or SAY_BED_IS_CLOSE (1); onClick reads it to choose between the
      * switch request and saving.
      */
     private int openState;

     private int SAY_BED_IS_OPEN=0;
     private int SAY_BED_IS_CLOSE=1;

     private SayBedPlayer player;

     @Override
     protected void onCreate(@Nullable Bundle savedInstanceState) {
          super.onCreate(savedInstanceState);
          setContentView(R.layout.say_bed_activity);
          init();
          try{
               // An exception thrown in setData lands here; the button state is still set.
               setData();
          }catch (Exception e){
               e.printStackTrace();
          }
     }

     public void init(){
          // If the extra is missing, data is null and setData fails on its first line.
          data=(SayBedListBean) getIntent().getSerializableExtra("data");
          initTheme();
          findViewById(R.id.iv_left).setOnClickListener(this);
          findViewById(R.id.say_bed_alarm_type_layout).setOnClickListener(this);
          title=(TextView)findViewById(R.id.say_bad_detail_title);
          content=(TextView)findViewById(R.id.say_bad_detail_context);
          weekState=(TextView)findViewById(R.id.say_bed_week_state);
          showTimeLayout=(TextView)findViewById(R.id.say_detail_time);
          saveOrCloseButton=(TextView)findViewById(R.id.text_save);
          image=(ImageView)findViewById(R.id.say_bad_item_image);
          RelativeLayout playImage=(RelativeLayout)findViewById(R.id.say_bed_detail_play_layout);
          rotateImage=(ImageView)findViewById(R.id.rotate_image);


          pickDate=(PickTimeView)findViewById(R.id.pickDate);
          rotate=AnimationUtils.loadAnimation(this,R.anim.rotate_anim);


          pickDate.setViewType(2);
          pickDate.setOnSelectedChangeListener(this);
          playImage.setOnClickListener(this);
          showTimeLayout.setOnClickListener(this);
          saveOrCloseButton.setOnClickListener(this);

          creater=new SayBedDetailCreateDate();
          player = new SayBedPlayer(this);

     }

     /**
      * 初始化状态栏
      */
     private void initTheme() {
          if(hasHandleStatusBar()) {
               findView(R.id.rl_top).setPadding(0, StatusBarUtil.getStatusBarHeight(), 0, 0);
          }
     }

     private void setData(){
          openState=data.getIs_set();//0：未关闭 1：关闭

          title.setText(data.getTrack_title());
          content.setText(data.getTrack_content());
          ImageLoader.loadRoundImage(data.getTrack_cover(),image);
          //说说床头故事显示的时间
          showTimeLayout.setText(data.getDesc());
          /**
           * getDate 显示是未开启还是周几的显示，intentTime 所有循环时间的数据，包含下次播放时间的数据
           */
          weekState.setText(data.getDate());
          // The finally block sets the button state even if createWeekData throws, for example
          // when Integer.parseInt meets a non-numeric loopWeek entry or loopDates is empty. The
          // exception still goes on to onCreate.
          try{
               createWeekData();
          }finally{
               if(data.getIs_set()==0){//is_set:0 已开启;is_set:1能开启但是未设置;is_set:3 不允许开启;
                    hasOpen();
               }else{
                    // Used for every is_set value other than 0, and it overwrites the week text
                    // that createWeekData may have just written.
                    stateFirstOpen();
               }
          }
     }

     /**
      * Reads the type codes of intent_time. superType 3 with subType 3 means every day. subType 4
      * or 15 reads a comma-separated loopWeek list, for example "1,3,5", and passes each number to
      * creater.setOneDay before setResultTime. Any other pair counts as once. A null intent_time
      * leaves the date text from setData in place.
      */
     private void createWeekData(){
          if(data.getIntent_time()!=null){
               if(data.getIntent_time().getSubType()==3&&data.getIntent_time().getSuperType()==3) {
                    weekState.setText("每天");
                    creater.setAllDayChoice();
               }else if(data.getIntent_time().getSubType()==4&&data.getIntent_time().getSuperType()==3){//非连续的循环数据
                    String[] temp1=data.getIntent_time().getLoopDates().get(0).getLoopWeek().split(",");
                    if(temp1.length>0){
                         // Does what showAlarmType does when at least one weekday is selected.
                         pickDate.setLeftGone();
                         for (int i=0;i<temp1.length;i++){
                              creater.setOneDay(Integer.parseInt(temp1[i]));
                         }
                         creater.setResultTime();
                    }
               }else if(data.getIntent_time().getSubType()==15&&data.getIntent_time().getSuperType()==3){
                    String[] temp1=data.getIntent_time().getLoopDates().get(0).getLoopWeek().split(",");
                    if(temp1.length>0){
                         pickDate.setLeftGone();
                         for (int i=0;i<temp1.length;i++){
                              creater.setOneDay(Integer.parseInt(temp1[i]));
                         }
                         creater.setResultTime();
                    }
               }else{
                    weekState.setText("仅一次");
               }
          }
     }
     //设置开启状态并且文字变成关闭
     public void stateOpen(){
          openState= SAY_BED_IS_OPEN;
          saveOrCloseButton.setText("关闭");
          saveOrCloseButton.setTextColor(getResources().getColor(R.color.red));
     }
     //设置关闭状态文字变成保存
     public void stateClose(){
          openState=SAY_BED_IS_CLOSE;
          saveOrCloseButton.setText("保存");
          saveOrCloseButton.setTextColor(getResources().getColor(R.color.say_bed_save_button_color));
     }
     //第一次进入界面初始化状态
     public void stateFirstOpen(){
          openState=SAY_BED_IS_CLOSE;
          saveOrCloseButton.setText("开启");
          weekState.setText("仅一次");
          saveOrCloseButton.setTextColor(getResources().getColor(R.color.say_bed_save_button_color));
     }
     //设置开启状态时文字变成关闭
     public void hasOpen(){
          openState=SAY_BED_IS_OPEN;
          saveOrCloseButton.setText("关闭");
          ((TextView)findViewById(R.id.tv_title)).setText("编辑");
          pickDate.setVisibility(View.GONE);
          saveOrCloseButton.setTextColor(getResources().getColor(R.color.red));
     }


     @Override
     public void onClick(View v) {
          switch (v.getId()){
               case R.id.iv_left:
                    finish();
                    break;
               // In save mode the picked schedule is validated and saved. In open mode a switch
               // request with state 1 is sent for this item's id.
               case R.id.text_save:
                    if(openState==SAY_BED_IS_CLOSE){
                         willSave();
                    }
                    if(openState==SAY_BED_IS_OPEN){
                         sayBedSwitch(data.getId()+"",1);
                    }
                    break;
               case R.id.say_bed_detail_play_layout:
                    player.playMusice(data.getTrack_url());
                    break;
               case R.id.say_detail_time:
                    if(pickDate.isShown()){
                         pickDate.setVisibility(View.GONE);
                    }else{
                         pickDate.setVisibility(View.VISIBLE);
                    }
                    break;
               case R.id.say_bed_alarm_type_layout:
                    showAlarmType();
                    break;
          }
     }

     private void willSave(){
          // Rejects only a one-time schedule whose time has already passed. For example, 07:00
          // picked at 08:00 with no weekdays shows the toast, while the same time with a weekday
          // selected goes on to save.
          if(creater.getTimeMillis()<System.currentTimeMillis()&&creater.selectWeekDays()==0) {
               ToastUtils.showToast("时间过早，请重新选择");
          }else{
               save();
          }
     }

     public void once(){
          onceSayBedSetParams();
          saveSayBed();
     }

     public void loopAndNotContinuity(){
          loopAndNotContinuitySetParams();
          saveSayBed();
     }

     private void full(){
          fullSayBedSetParams();
          saveSayBed();
     }


     private void fullSayBedSetParams(){
          List<SayBedValueBean.LoopValue> loop_value=new ArrayList<>();
          // An every-day schedule is one LoopValue built from creater's time with the true flag,
          // sent as type 3 and sub-type 3, the same codes createWeekData reads back.
          SayBedValueBean.LoopValue tempData=new SayBedValueBean.LoopValue(creater.getTime(),true);
          loop_value.add(tempData);
          timeData=new SayBedValueBean();
          timeData.setType(3);//1表示单次，3表示循环
          timeData.setSub_type(3);
          timeData.setLoop_value(loop_value);
     }

     private void loopAndNotContinuitySetParams(){
          List<SayBedValueBean.LoopValue> loop_value=new ArrayList<>();
          // Selected weekdays are sent as sub-type 4 under the loop type, without the flag used
          // for every day.
          SayBedValueBean.LoopValue tempData=new SayBedValueBean.LoopValue(creater.getTime());
          loop_value.add(tempData);
          timeData=new SayBedValueBean();
          timeData.setType(3);//1表示单次，3表示循环
          timeData.setSub_type(4);
          timeData.setLoop_value(loop_value);
     }

     private void onceSayBedSetParams(){//单次只设置时间数据
          timeData=new SayBedValueBean();
          timeData.setType(1);
          timeData.setSub_type(0);
          // A one-time schedule has no loop values; only the begin time from creater is sent.
          timeData.setBegin(new SayBedValueBean.BeginBean(creater.getTime()));
     }

     private void showAlarmType(){
          // The sheet starts from creater's current weekday list. On OK the button goes into save
          // mode and the new selection is stored, counted and shown.
          NormalActionSheet as = new NormalActionSheet(this, creater.getWeekList());
          as.builder().setListener(new NormalActionSheet.OnOkButtonListener() {
               @Override
               public void onClick(SayBedSheetBean[] data) {
                    stateClose();
                    creater.setData(data);
                    creater.selectWeekText();
                    // With no weekday chosen the left part of the picker is shown again, since the
                    // schedule becomes one-time.
                    if(creater.selectWeekDays()!=0){
                         pickDate.setLeftGone();
                    }else{
                         pickDate.setLeftVisible();
                    }
                    weekState.setText(creater.getResultTime());
                    showTimeLayout.setText(creater.getShowString());
               }
          }).show();
     }

     /**
      * Splits creater's millis into fields using default-timezone patterns, where "MM" is month
      * and "mm" is minute. For example, 21:05 on 3 March gives day 3, month 3, hour 21, minute 5
      * and second 0. When selectWeekDays returns a value from 0 to 7, exactly one of the three
      * branches below builds timeData and saves.
      */
     private void save(){
          SimpleDateFormat sdf1= new SimpleDateFormat("dd");
          SimpleDateFormat sdf2= new SimpleDateFormat("MM");
          SimpleDateFormat sdf3= new SimpleDateFormat("yyyy");
          SimpleDateFormat sdf4= new SimpleDateFormat("mm");
          SimpleDateFormat sdf5= new SimpleDateFormat("HH");
          long time=creater.getTimeMillis();
          creater.getTime().setDay(Integer.parseInt(sdf1.format(time)));
          creater.getTime().setMonth(Integer.parseInt(sdf2.format(time)));
          creater.getTime().setYear(Integer.parseInt(sdf3.format(time)));
          creater.getTime().setMinute(Integer.parseInt(sdf4.format(time)));
          creater.getTime().setHour(Integer.parseInt(sdf5.format(time)));
          creater.getTime().setSecond(0);
          if(creater.selectWeekDays()==0){
               once();
          }
          if(creater.selectWeekDays()==7){
               full();
          }
          if(creater.selectWeekDays()>0&&creater.selectWeekDays()<7){
               loopAndNotContinuity();
          }
     }


     @Override
     public void onSelected(PickTimeView view, long timeMillis) {
          // Stores the picked time in creater and refreshes the displayed time text.
          creater.setTimeMillis(timeMillis);
          showTimeLayout.setText(creater.getShowString());

          if(data.getIs_set()==0) {//如果是已经开启闹钟 选择时间改变文字后变成保存
               stateClose();
          }
     }
     /**
      * 保存
      */
     public void saveSayBed(){
          // The item id is turned into a string for the request.
          Slots.SayBedBean.SondInfo sondData=new Slots.SayBedBean.SondInfo(data.getId()+"",data.getTrack_url(), AccountManager.getSelectedSpeakerDeviceId());

          //Sound_id 要播放的闹钟ID__媒体播放的url__用户所选设备的ID

          ConnectRepositoryImpl.getInstance().invokeList(
                  new BaseLoadDataCallback<SayBedSetAlarmBean>() {
                       @Override
                       public void onSuccess(SayBedSetAlarmBean data) {
                            ToastUtils.showToast("设置成功");
                            stateOpen();
                            creater.getTime().setWeekClear();
                            finish();
                       }
                       @Override
                       public void onError(int err, String msg) {
                            ToastUtils.showToast("设置失败，再试一次");
                       }
                  }, IntentActions.GET_SAY_BED_MODIFY, new Slots.SayBedBean("TIME",creater.getShowTime(),timeData,sondData));
     }


     /**
      * 开关通知
      */
     public void sayBedSwitch(String soundId,int state){
          //Sound_id 打开或者关闭的闹钟id __打开或者关闭的设备ID
          Slots.SayBedChildBean temp=new Slots.SayBedChildBean(soundId, AccountManager.getSelectedSpeakerDeviceId(),state,data.getAlarm_id());
          // Sends the item id, selected device, the requested state and the item's alarm id. On
          // success the screen closes without changing openState.
          ConnectRepositoryImpl.getInstance().invokeList(
                  new BaseLoadDataCallback<String>() {
                       @Override
                       public void onSuccess(String data) {
                            ToastUtils.showToast("设置成功");
                            finish();
                       }
                       @Override
                       public void onError(int err, String msg) {
                            ToastUtils.showToast("设置失败，再试一次");
                       }
                  }, IntentActions.GET_SAY_BED_SWITCH, new Slots.SayBedSwitch(temp));
     }

     @Override
     public void onPlayStart(int position) {
          // Playback callbacks drive the disc rotation: it starts here and is cleared in
          // onPlayStop.
          rotateImage.startAnimation(rotate);
     }

     @Override
     public void onPlayStop(int position) {
          rotateImage.clearAnimation();
     }

     @Override
     protected void onDestroy() {
          super.onDestroy();
          // Releases the player's media manager when the screen is destroyed, skipping it when no
          // manager exists.
          if(player.getMediaPlayerManager()!=null){
               player.getMediaPlayerManager().release();
          }
     }
}
