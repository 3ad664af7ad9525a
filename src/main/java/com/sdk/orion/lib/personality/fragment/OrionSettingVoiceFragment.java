/*
 * Shows one personality's voice settings, lets the user preview them through text-to-speech and
 * saves the chosen speed and pitch. startSettingVoiceActivity packs the bean, id and title into an
 * Intent; initArguments reads them back, initView fills the header and seek bars, and loadData
 * asks the server which personality is current and may replace the bean with the server's copy.
 * Each seek bar holds 0..100 internally but is snapped to nine levels; levels, not raw progress,
 * are compared, spoken and saved. Back handling, onStop, audio-focus loss and a fresh preview each
 * stop the TTS synthesizer before they continue.
 */
package com.sdk.orion.lib.personality.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cm.speech.tts.SpeechException;
import com.cm.speech.tts.SpeakListener;
import com.sdk.orion.bean.PersonalityBean;
import com.sdk.orion.bean.PersonalityCurrentBean;
import com.sdk.orion.bean.PersonalitySetRespBean;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.lib.personality.R;
import com.sdk.orion.lib.personality.event.PersonalHeadViewEvent;
import com.sdk.orion.lib.personality.utils.OrionPersonalityUtil;
import com.sdk.orion.lib.personality.utils.OrionSystemVoiceUtils;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.activity.ContainsFragmentActivity;
import com.sdk.orion.ui.baselibrary.fragment.BaseFragment;
import com.sdk.orion.ui.baselibrary.utils.ToastUtils;
import com.sdk.orion.ui.baselibrary.widget.dialog.OrionImageTextPersonalityDialog;
import com.sdk.orion.utils.Constant;

import org.greenrobot.eventbus.EventBus;

public class OrionSettingVoiceFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Log tag shared by the focus listener, the speech callbacks and the request callbacks.
     */
    private static String TAG = "OrionPersonalitySet";
    private PersonalityBean mPersonalityBean;
    private OrionSystemVoiceUtils mSystemVoiceUtils;
    private TextView mPersonalityNameTv;
    private TextView mPersonalityDetailTv;
    private ImageView mPersonalityImageIv;
    private TextView mAuditionTv;
    private ProgressBar mProgressBar;
    private SeekBar mAuditionSb;
    private SeekBar mPhonologySb;
    private RelativeLayout mAuditionRl;
    private static final String PERSONALITY_BEAN = "Personality";
    private static final String PERSONALITY_ID = "PersonalityId";
    /**
     * Written from the extras and again from the server reply, but only the comparison that sets
     * isCurrentPersonality reads the server value.
     */
    private int personId;
    /**
     * Starts from the locally stored id and is overwritten by getCurrentPersonality. It decides
     * whether leaving with changes prompts and whether the save button saves at all.
     */
    private boolean isCurrentPersonality;
    private static final String TITLE = "title";
    private String mTitle;
    /**
     * Time of the last accepted audition tap. Rejected taps leave it unchanged, so the one-second
     * window is measured from the last accepted tap.
     */
    private long mLastClickTime;
    private final long MIN_TIME = 1000;
    /**
     * Set once the zero-volume hint has been shown. After that, later taps speak even if the
     * system volume is still zero.
     */
    private boolean isVoiceHint;

    private static final int SEEKBAR_MIN = 1;
    private static final int SEEKBAR_MAX = 9;
    /**
     * Width of one level on the 0..100 bar: 100 / (9 - 1) = 12.5.
     */
    private static final float SEEKBAR_STEP = 100.00f / (SEEKBAR_MAX - SEEKBAR_MIN); // 12.5f

    /**
     * Maps raw progress 0..100 to a level 1..9. The two ends are pinned, and any nonzero progress
     * below one step gives level 2 rather than 1. Progress above 87.5 but below 100 gives level 8
     * rather than 9. Examples: 5 gives 2, 90 gives 8, 30 gives round(2.4)+1 = 3, 50 gives
     * round(4.0)+1 = 5.
     */
    private int formatSeekBarProgress(int progress){
        // 特殊处理，0 --> 1, 100 -->9
        if(progress==0){
            return SEEKBAR_MIN;
        }
        if(progress==100){
            return SEEKBAR_MAX;
        }
        int level;
        // Without this branch, a progress of 1..6 would round to 0 and become level 1, the same as
        // an empty bar.
        if(progress>0 && progress<SEEKBAR_STEP){   //0, 12.5
            level = SEEKBAR_MIN + 1;
        }else if(progress<100 && progress > (SEEKBAR_MAX-2)*SEEKBAR_STEP){     //87.5,100
            level = SEEKBAR_MAX-1;
        }else{
            // 其他逻辑
            level = Math.round(progress/SEEKBAR_STEP) + 1;
        }
        // The final clamp keeps the result within 1..9.
        if(level<SEEKBAR_MIN){
            level = SEEKBAR_MIN;
        }else if(level>SEEKBAR_MAX){
            level = SEEKBAR_MAX;
        }

        return level;
    }

    /**
     * Inverse of formatSeekBarProgress. Level 2 gives round(12.5) = 13, level 8 gives round(87.5)
     * = 88, and level 9 gives 100. A level of 0 gives round(-12.5) = -12, which is clamped to 0.
     * Each result maps back to the same level, so snapping the bar is stable.
     */
    private int toSeekBarProgress(int level){
        int progress = Math.round((level-1)*SEEKBAR_STEP);  //[1,9] --> [0,100]
        if(progress<=0) {
            progress = 0;
        }else if(progress >= 100) {
            progress = 100;
        }
        return progress;
    }

    /**
     * Current speed level 1..9, compared with the bean's stored speed and sent on save.
     */
    private int getAuditionSbProgress() {
        int progress = formatSeekBarProgress(mAuditionSb.getProgress());
        return progress;
    }

    /**
     * Current pitch level 1..9, used the same way as the speed level.
     */
    private int getPhonologySbProgress() {
        int progress = formatSeekBarProgress(mPhonologySb.getProgress());
        return progress;
    }

    /**
     * Passed to OrionSystemVoiceUtils. Only a permanent focus loss stops the preview, and only
     * while the synthesizer reports state 1; transient losses are ignored.
     */
    private AudioManager.OnAudioFocusChangeListener mOnAudioFocusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            Log.d(TAG, "onAudioFocusChange:focusChange" + focusChange);
            if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                if (OrionPersonalityUtil.getTtsSynthesizer(getActivity()).getState() == 1) {
                    OrionPersonalityUtil.getTtsSynthesizer(getActivity()).stopSpeaking();
                }
            }
        }
    };

    /**
     * The extra keys must match those read in initArguments. The title is passed both to the
     * container's start intent and as its own extra.
     */
    public static void startSettingVoiceActivity(Context context, PersonalityBean bean, int id, String title) {
        Intent intent = ContainsFragmentActivity.getStartIntent(context, OrionSettingVoiceFragment.class, title);
        intent.putExtra(PERSONALITY_BEAN, bean);
        intent.putExtra(PERSONALITY_ID, id);
        intent.putExtra(TITLE, title);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.orion_fragment_setting_voice;
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        // The bean extra must be present, because its id is read unconditionally below.
        mPersonalityBean = (PersonalityBean) bundle.getSerializable(PERSONALITY_BEAN);
        personId = bundle.getInt(PERSONALITY_ID);
        mTitle = bundle.getString(TITLE);
        // A first guess from locally stored state; the server reply in getCurrentPersonality may
        // change it.
        isCurrentPersonality = mPersonalityBean.getId() == Constant.getPersonalityID();
    }

    @Override
    protected void initView() {
        mPersonalityNameTv = findViewById(R.id.personality_name);
        mPersonalityDetailTv = findViewById(R.id.personality_detail);
        mPersonalityImageIv = findViewById(R.id.personality_image);
        mAuditionTv = findViewById(R.id.audition_text);
        mProgressBar = findViewById(R.id.audition_progress);
        mAuditionSb = findViewById(R.id.speed_progress);
        mPhonologySb = findViewById(R.id.phonology_progress);
        mAuditionRl = findViewById(R.id.bg_image_view);
        mAuditionRl.setOnClickListener(this);

        mAuditionTv.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);

        // The right title button acts as the save button; see clickRightBtn.
        setRightBtnTextColor(R.color.app_blue);
        setRightBtnText(R.string.orion_personality_save);
        setRightBtnEnable(true);
        if (mPersonalityBean !=null) {
            mPersonalityNameTv.setText(mPersonalityBean.getName());
            mPersonalityDetailTv.setText(mPersonalityBean.getDesc());
            Glide.with(getActivity()).load(mPersonalityBean.getAvatar2()).into(mPersonalityImageIv);
            // The bean's speed and pitch strings must parse as integers, or parseInt throws. They
            // are stored as levels 1..9 and converted to bar positions here.
            mAuditionSb.setProgress(toSeekBarProgress(Integer.parseInt(mPersonalityBean.getTtsSpeed())));
            mPhonologySb.setProgress(toSeekBarProgress(Integer.parseInt(mPersonalityBean.getTtsPit())));
            setTitleText(mTitle);
        }
        mSystemVoiceUtils = new OrionSystemVoiceUtils(getActivity());
        mSystemVoiceUtils.setOnAudioFocusChangeListener(mOnAudioFocusChangeListener);
        // Only the end of a drag is handled: the thumb snaps to the position of its level, so a
        // drag released at 30 jumps to 25.
        mAuditionSb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (seekBar != null) {
                    int progress = seekBar.getProgress();
                    progress = formatSeekBarProgress(progress);
                    progress = toSeekBarProgress(progress);
                    seekBar.setProgress(progress);
                }
            }
        });
        // Same snapping as the speed bar, applied to pitch.
        mPhonologySb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (seekBar != null) {
                    int progress = seekBar.getProgress();
                    progress = formatSeekBarProgress(progress);
                    progress = toSeekBarProgress(progress);
                    seekBar.setProgress(progress);
                }
            }
        });
    }

    // 判断返回并弹出对话框
    @Override
    public boolean handleClickBack() {
        // Returning true consumes the back action because the confirm dialog has taken over. False
        // lets the host finish.
        return userBackDialog();
    }

    @Override
    public boolean onBackPress() {
        return userBackDialog();
    }

    /**
     * Changes are detected by comparing levels with the bean's stored values. Only the current
     * personality prompts before leaving; any other personality just stops speech and lets back
     * proceed without asking.
     */
    private boolean userBackDialog() {
        boolean isSave;
        if (getAuditionSbProgress() != Integer.parseInt(mPersonalityBean.getTtsSpeed())
                || getPhonologySbProgress() != Integer.parseInt(mPersonalityBean.getTtsPit())) {
            isSave = true;
        } else {
            isSave = false;
        }

        // Dialog type 4 is the only type whose positive button stops speech and finishes the
        // activity.
        if (isSave && isCurrentPersonality) {
            //返回对话框
            showTipDialog(getStringValue(R.string.orion_personality_back),
                    getStringValue(R.string.orion_personality_think),
                    getStringValue(R.string.orion_personality_back_title),
                    String.format(getStringValue(R.string.orion_personality_back_detail), mPersonalityBean.getName()),
                    R.drawable.image_personality_voice_setting,
                    4);
            return true;
        } else {
            if (OrionPersonalityUtil.getTtsSynthesizer(getActivity()).getState() == 1) {
                OrionPersonalityUtil.getTtsSynthesizer(getActivity()).stopSpeaking();
            }
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Taps within one second of the last accepted tap only show a hint, which keeps repeated
        // taps from restarting speech.
        if ((System.currentTimeMillis() - mLastClickTime) <= MIN_TIME) {
            showMsg(R.string.orion_personality_click_too_more_hint);
            return;
        }
        mLastClickTime = System.currentTimeMillis();
        if (id == R.id.bg_image_view) {
            ToastUtils.showToast(R.string.orion_personality_audition_hint);
            int phonologySbProgress = getPhonologySbProgress();
            // Pitch level 1 or 2 is sent as 2. Higher levels pass through unchanged.
            int pitch = 2;
            if (phonologySbProgress > 2) {
                pitch = phonologySbProgress;
            }
            OrionPersonalityUtil.getTtsSynthesizer(getActivity()).setPitch(pitch);
            int auditionSbProgress = getAuditionSbProgress();
            // Speed level 1 or 2 is sent as 3, so level 3 and the two lowest levels sound the
            // same. Higher levels pass through.
            int speed = 3;
            if (auditionSbProgress > 2) {
                speed = auditionSbProgress;
            }
            OrionPersonalityUtil.getTtsSynthesizer(getActivity()).setSpeed(speed);
            // Speaker role and rates must be set on the shared synthesizer before startToSpeech,
            // which uses whatever it holds.
            OrionPersonalityUtil.getTtsSynthesizer(getActivity()).setSpeakerRole(mPersonalityBean.getTtsPer());
            startToSpeech(mPersonalityBean.getAppHiTxt2());
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops any preview when the screen leaves the foreground, so speech does not continue
        // behind other screens.
        if (OrionPersonalityUtil.getTtsSynthesizer(getActivity()).getState() == 1) {
            OrionPersonalityUtil.getTtsSynthesizer(getActivity()).stopSpeaking();
        }
    }

    /**
     * With system volume at zero, the first tap shows a hint dialog (type 1) instead of speaking.
     * After that, each tap stops any running speech and mutes other audio through
     * mSystemVoiceUtils. Only onCompleted, onStop and onError unmute; onCancel does not.
     */
    private void startToSpeech(String hiText) {
        int currentSystemVoice = mSystemVoiceUtils.getCurrentSystemVoice();
        if (currentSystemVoice == 0 && !isVoiceHint) {
            isVoiceHint = true;
            showTipDialog(getResources().getString(R.string.orion_personality_voice_hint),
                    "",
                    getResources().getString(R.string.orion_personality_title_hint),
                    getResources().getString(R.string.orion_personality_voice_text),
                    R.drawable.orion_hint_image,
                    1);
        } else {
            // A personality without greeting text falls back to a fixed sample sentence.
            if (hiText.isEmpty()) {
                hiText = "今天天气怎么样";
            }
            if (OrionPersonalityUtil.getTtsSynthesizer(getActivity()).getState() == 1) {
                OrionPersonalityUtil.getTtsSynthesizer(getActivity()).stopSpeaking();
            }
            mSystemVoiceUtils.muteAudio(true);
            // Callbacks are routed through changeUi and showMsg, which post to the UI thread, so
            // no view is touched directly here.
            OrionPersonalityUtil.getTtsSynthesizer(getActivity()).startSpeaking2(hiText, new SpeakListener() {
                @Override
                public void onStart() {
                    Log.d(TAG, "set:onStart()");
                    // Shows the progress bar and hides the audition label until speech actually
                    // begins in onSpeakBegin.
                    changeUi(View.GONE, View.VISIBLE, true);
                }

                @Override
                public void onCancel() {
                    Log.d(TAG, "set:onCancel()");
                }

                @Override
                public void onCompleted() {
                    Log.d(TAG, "set:onCompleted()");
                    mSystemVoiceUtils.muteAudio(false);
                    changeUi(View.VISIBLE, View.GONE, true);
                }

                @Override
                public void onSpeakBegin() {
                    Log.d(TAG, "set:onSpeakBegin()");
                    changeUi(View.VISIBLE, View.GONE, true);
                }

                @Override
                public void onStop() {
                    Log.d(TAG, "set:onStop()");
                    mSystemVoiceUtils.muteAudio(false);
                    changeUi(View.VISIBLE, View.GONE, true);
                }

                @Override
                public void onError(SpeechException e) {
                    mSystemVoiceUtils.muteAudio(false);
                    changeUi(View.VISIBLE, View.GONE, true);
                    Log.d(TAG, "onError:code" + e.toString());
                    showMsg(R.string.orion_personality_voice_play_fail);
                }
            });
        }
    }

    /**
     * Builds a non-cancellable dialog, so the user must press a button. The tpye argument only
     * matters for its positive button: 4 stops speech and finishes the activity, and 1, 3 and 5
     * add no action there. An empty leftText is still passed to the negative button, whose handler
     * dismisses. The image is set after show and skipped when drawable is 0.
     */
    private void showTipDialog(String rightText, String leftText, String title, String text, int drawable, final int tpye) {
        OrionImageTextPersonalityDialog.Builder builder = new OrionImageTextPersonalityDialog.Builder(getActivity());
        builder.setPositiveButton(rightText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (tpye == 4) {
                    if (OrionPersonalityUtil.getTtsSynthesizer(getActivity()).getState() == 1) {
                        OrionPersonalityUtil.getTtsSynthesizer(getActivity()).stopSpeaking();
                    }
                    getActivity().finish();
                }
            }
        });
        builder.setNegativeButton(leftText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setMssageText(title);
        builder.setMssageDetailText(text);
        OrionImageTextPersonalityDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        if (drawable != 0) {
            dialog.setTypeImage(drawable);
        }
    }

    /**
     * Same dialog layout as showTipDialog, but the positive button starts savePersonality. Closing
     * the activity is left to a successful save.
     */
    private void showTipSaveDialog(String rightText, String leftText, String title, String text,
                                   int drawable) {
        OrionImageTextPersonalityDialog.Builder builder = new OrionImageTextPersonalityDialog.Builder(getActivity());

        builder.setPositiveButton(rightText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                savePersonality();
            }
        });
        builder.setNegativeButton(leftText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setMssageText(title);
        builder.setMssageDetailText(text);
        OrionImageTextPersonalityDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        if (drawable != 0) {
            dialog.setTypeImage(drawable);
        }
    }

    /**
     * Needs an attached activity; calling it after detach fails on getActivity().
     */
    private String getStringValue(int levelText) {
        String string = getActivity().getResources().getString(levelText);
        return string;
    }

    /**
     * Posts the toast to the UI thread, so the TTS callbacks can call it from any thread.
     */
    private void showMsg(final int msg) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showToast(msg);
            }
        });
    }

    /**
     * Every caller passes true for rlClickable, so the audition area stays tappable throughout.
     * Overlapping previews are instead limited by the one-second tap window.
     */
    private void changeUi(final int tvVisibility, final int proVisibility, final boolean rlClickable) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mAuditionTv.setVisibility(tvVisibility);
                mProgressBar.setVisibility(proVisibility);
                mAuditionRl.setClickable(rlClickable);
            }
        });
    }

    @Override
    public boolean showPlayer() {
        return false;
    }

    @Override
    protected void loadData(boolean fromSavedInstanceState) {
        // Each data load asks the server for the current personality, which may update
        // isCurrentPersonality and the seek bars.
        getCurrentPersonality();
    }

    private void getCurrentPersonality() {
        OrionClient.getInstance().getPersonalityCurrConf(new JsonXYCallback<PersonalityCurrentBean>() {
            @Override
            public void onSucceed(PersonalityCurrentBean bean) {
                if (bean != null) {
                    PersonalityBean info = bean.getInfo();
                    if (info != null) {
                        personId = info.getId();
                        // If this screen's personality is the current one, the server copy
                        // replaces the bean, so later change checks compare against server values.
                        // The bars are reset to those values, including after any drags made
                        // before the reply arrived.
                        isCurrentPersonality = mPersonalityBean.getId() == personId;
                        if (mPersonalityBean.getId() == personId) {
                            mPersonalityBean = info;
                            mAuditionSb.setProgress(toSeekBarProgress(Integer.parseInt(info.getTtsSpeed())));
                            mPhonologySb.setProgress(toSeekBarProgress(Integer.parseInt(info.getTtsPit())));
                        }
                    }
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // On failure the locally derived isCurrentPersonality stays in effect.
                Log.d(TAG, "getPersonalityCurrConf:code" + code + " msg:" + msg);
                ToastUtils.showToast(msg);
            }
        });
    }

    /*保存设置*/
    private void savePersonality() {
        // Sends the personality id with the speed and pitch levels 1..9 taken from the bars at the
        // moment of the call.
        OrionClient.getInstance().setPersonality(mPersonalityBean.getId(), getAuditionSbProgress(), getPhonologySbProgress(),
                new JsonXYCallback<PersonalitySetRespBean>() {
                    @Override
                    public void onSucceed(PersonalitySetRespBean bean) {
                        // A nonzero result code in an otherwise successful reply goes through the
                        // same handling as a transport failure.
                        if (bean.getRstCode() != 0) {
                            this.onFailed(bean.getRstCode(), bean.getRstDesc());
                        } else {
                            // Publishes the saved personality's first avatar to subscribers, then
                            // closes the screen.
                            EventBus.getDefault().post(new PersonalHeadViewEvent(mPersonalityBean.getAvatar1()));
                            ToastUtils.showToast(R.string.orion_personality_save_success);
                            getActivity().finish();
                        }

                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        // Code 778 opens the dialog built from the nosupport strings; as type 3
                        // its positive button leaves the screen open. Code 771 shows the server's
                        // own message, and any other code shows the generic failure text.
                        if (code == 778) {
                            showTipDialog(getResources().getString(R.string.orion_personality_voice_hint),
                                    "",
                                    getResources().getString(R.string.orion_personality_nosupport_title),
                                    getResources().getString(R.string.orion_personality_nosupport_text),
                                    R.drawable.orion_hint_image,
                                    3);
                        } else if (code == 771) {
                            ToastUtils.showToast(msg);
                        } else {
                            ToastUtils.showToast(R.string.orion_personality_save_failure);
                        }
                    }
                });
    }

    @Override
    public void clickRightBtn() {
        super.clickRightBtn();
        if (isCurrentPersonality) {
            boolean isSave;
            if (getAuditionSbProgress() != Integer.parseInt(mPersonalityBean.getTtsSpeed())
                    || getPhonologySbProgress() != Integer.parseInt(mPersonalityBean.getTtsPit())) {
                isSave = true;
            } else {
                isSave = false;
            }
            if (isSave) {
                showTipSaveDialog(getStringValue(R.string.orion_personality_back_save),
                        getStringValue(R.string.orion_personality_think),
                        getStringValue(R.string.orion_personality_back_save),
                        String.format(getStringValue(R.string.orion_personality_save_detail), mPersonalityBean.getName()),
                        R.drawable.image_personality_voice_setting);
            } else {
                savePersonality();
            }
        } else {
            showTipDialog(getStringValue(R.string.orion_personality_voice_hint),
                    "",
                    getStringValue(R.string.orion_personality_save_no_woke),
                    getStringValue(R.string.orion_personality_save_no_woke_hint),
                    R.drawable.image_personality_voice_setting,
                    5);
        }
    }


}
