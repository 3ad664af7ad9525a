/*
 * Runs a screen where the user browses personalities in a looping ViewPager, hears each one's
 * greeting through the shared TTS synthesizer, opens its voice settings, or confirms a switch.
 * loadData fetches the current configuration first, then getPersonalityList loads the list, builds
 * the pager and lands on the current entry. Page changes map the pager's virtual index to a list
 * index in mPosition, which the buttons, dialogs, setPersonality and the status poll callbacks all
 * read. A confirmed switch is sent to the server and followed by OrionPersonalityStatusPoll, whose
 * success callback saves the choice and closes the activity. A home-key receiver and the
 * voice-settings path set isHome so the next onResume reports a page view.
 */
package com.sdk.orion.lib.personality.fragment;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.cm.speech.tts.SpeechException;
import com.cm.speech.tts.SpeakListener;
import com.sdk.orion.bean.ChildModeBean;
import com.sdk.orion.bean.PersonalityBean;
import com.sdk.orion.bean.PersonalityCurrentBean;
import com.sdk.orion.bean.PersonalityListBean;
import com.sdk.orion.bean.PersonalitySetRespBean;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.lib.personality.R;
import com.sdk.orion.lib.personality.adapter.OrionPersonalityAdapter;
import com.sdk.orion.lib.personality.event.PersonalHeadViewEvent;
import com.sdk.orion.lib.personality.utils.OrionPersonalityParams;
import com.sdk.orion.lib.personality.utils.OrionPersonalityStatusPoll;
import com.sdk.orion.lib.personality.utils.OrionPersonalityUtil;
import com.sdk.orion.lib.personality.utils.OrionSystemVoiceUtils;
import com.sdk.orion.lib.personality.utils.ZoomOutPageTransformer;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.fragment.BaseFragment;
import com.sdk.orion.ui.baselibrary.infoc.PersonalPageViewReport;
import com.sdk.orion.ui.baselibrary.utils.LogUtils;
import com.sdk.orion.ui.baselibrary.utils.NetUtil;
import com.sdk.orion.ui.baselibrary.utils.SepeakerSupportUtils;
import com.sdk.orion.ui.baselibrary.utils.ToastUtils;
import com.sdk.orion.ui.baselibrary.widget.dialog.OrionImageTextDialog;
import com.sdk.orion.ui.baselibrary.widget.dialog.XDialog;
import com.sdk.orion.ui.baselibrary.widget.speakerstatus.ChildModeManager;
import com.sdk.orion.utils.Constant;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OrionPersonalityListFragment extends BaseFragment implements View.OnClickListener, 
		OrionPersonalityStatusPoll.PersonalitySetStatusListener {

	private static final String LOG_TAG = "HomeReceiver";

	private static String TAG = "OrionPersonality";
	/**
	 * Dialog types that showTipDialog's positive button dispatches on; TYPE_MSG only reports the
	 * click, the others also act.
	 */
	private static final int TYPE_CONFIRM = 2;
	private static final int TYPE_MSG = 1;
	private static final int TYPE_SUPPORT = 3;
	private static final int TYPE_MODE_CHILD = 6;

	private TextView mPersonalityNameTv, mPersonalityDescTv;
	private ImageView mAttributeIv;
	private Button mSettingVoiceBtn, mSelectPreBtn;
	private ViewPager mViewPager;
	private List<PersonalityBean> mPersonalityList;
	/**
	 * Virtual pager index whose modulo list size is 0, near the middle of the adapter's range so
	 * the user can swipe both ways from the start.
	 */
	private int mDefaultIndex;
	private int mCharacterType;
	/**
	 * Id and character type of the configuration the server reports as current; judgeModeChild
	 * treats id 2 with type 1 as child mode being on.
	 */
	private int mCurrentId;
	/**
	 * Index into mPersonalityList of the shown page, always derived as pager index modulo list
	 * size.
	 */
	private int mPosition;
	/**
	 * Set once the zero-volume hint has been shown, so it appears at most once per fragment
	 * instance.
	 */
	private boolean isVoiceHint;
	private OrionPersonalityAdapter mOrionPersonalityAdapter;
	private OrionSystemVoiceUtils mSystemVoiceUtils;
	private OrionPersonalityStatusPoll mOrionPersonalityStatusPoll;
	private LinearLayout mSelectedLayout;
	private PersonalityCurrentBean mPersonalityCurrentBean;
	/**
	 * True while the unsupported-speaker dialog is pending, which keeps personalitySpeaker from
	 * stacking the volume hint on top of it.
	 */
	private boolean isDialogShow;

	@Override
	protected int getLayoutId() {
		return R.layout.orion_fragment_personality_list;
	}

	@Override
	protected void initView() {
		// Paired with the unregister in onDestroyView; both use the hosting activity as context.
		registerHomeKeyReceiver(getActivity());
		mPersonalityNameTv = (TextView) findViewById(R.id.tv_personality_name);
		mPersonalityDescTv = (TextView) findViewById(R.id.tv_personality_desc);
		mAttributeIv = (ImageView) findViewById(R.id.iv_attribute);
		mSettingVoiceBtn = (Button) findViewById(R.id.btn_setting_voice);
		mSelectPreBtn = (Button) findViewById(R.id.btn_select_pre);
		mSelectedLayout = (LinearLayout) findViewById(R.id.layout_selected);
		mViewPager = (ViewPager) findViewById(R.id.viewpager);
		mSelectPreBtn.setOnClickListener(this);
		mSettingVoiceBtn.setOnClickListener(this);
		initLoadingHelper(R.id.layout_button);

		initBack();
		initData();
	}

	/**
	 * 修改情景选中ui
	 * 并播放系统音色
	 *
	 * @param position
	 */
	private void changePersonalitySelectUi(int position, boolean isFirst) {
		// Guards against a position left over from a longer list, or any position when the list is
		// empty.
		if (OrionPersonalityListFragment.this.mPersonalityList.size() <= position) {
			return;
		}
		PersonalityBean bean = OrionPersonalityListFragment.this.mPersonalityList.get(position);
		String status = bean.getStatus();
		mPersonalityNameTv.setText(bean.getName());
		mPersonalityDescTv.setText(bean.getDesc());

		// Selected-state markers are shown only when the entry matches the server's current
		// configuration; before the current config arrives nothing is marked.
		boolean setSelect = (mPersonalityCurrentBean != null
				&& mPersonalityList.get(mPosition).getId() == mPersonalityCurrentBean.getInfo().getId());
		mSelectedLayout.setVisibility(setSelect ? View.VISIBLE : View.GONE);
		mSelectPreBtn.setVisibility(setSelect ? View.GONE : View.VISIBLE);
		Glide.with(getActivity()).load(bean.getPropImg()).into(mAttributeIv);

		// Status "1" enables both buttons; any other value greys them out and makes them
		// unclickable.
		setNextStatus(mSettingVoiceBtn, mSelectPreBtn, status.equals("1"));
		// The first layout after loading skips the greeting so opening the screen does not start
		// speech.
		if (!isFirst) {
			personalitySpeaker(bean);
		}
	}

	private boolean checkPersonalitySupport() {
		boolean support = true;

		// Defaults to supported when the list is not loaded or the position is out of range.
		if (mPersonalityList != null && mPersonalityList.size() > mPosition) {
			String deviceMinVer = mPersonalityList.get(mPosition).getDeviceMinVer();
			// Only a three-part dotted version such as "2.1.0" is compared, as major 2, minor 1,
			// patch 0; any other form leaves support true. A non-numeric part makes parseInt
			// throw.
			if (deviceMinVer.contains(".")) {
				String[] split = deviceMinVer.split("\\.");
				if (split.length == 3) {
					support = SepeakerSupportUtils.isSupport(Integer.parseInt(split[0]), Integer.parseInt(split[1]), Integer.parseInt(split[2]));
				}
			}
		}
		return support;
	}

	private void getPersonalityList(PersonalityCurrentBean bean) {
		// Stored before the request so later UI updates and the voice-settings screen can compare
		// against the current id.
		mPersonalityCurrentBean = bean;
		final int currentId = bean.getInfo().getId();

		mCurrentId = currentId;
		mCharacterType = bean.getInfo().getCharacter_type();
		OrionClient.getInstance().getPersonalityList(new JsonXYCallback<PersonalityListBean>() {

			@Override
			public void onSucceed(PersonalityListBean personalityListBean) {
				showContentView();
				if (personalityListBean != null) {
					// The list is replaced, not appended, so a retry after failure does not
					// duplicate entries.
					mPersonalityList.clear();
					mPersonalityList.addAll(personalityListBean.getList());

					mOrionPersonalityAdapter.putData(mPersonalityList);

					// Clears any listener left from an earlier load so the programmatic moves
					// below cannot trigger onPageSelected and a greeting.
					mViewPager.setOnPageChangeListener(null);
					initViewPager();
					// This runs after initViewPager and offsets the centered default by the current
					// id; the page listener is attached afterwards so the first show plays no preview.
					mViewPager.setCurrentItem(mDefaultIndex + currentId - 1);
					mViewPager.setOnPageChangeListener(mOnPageChangeListener);
					// Example: with 3 entries and mDefaultIndex 498, current id 2 gives item 499
					// and 499 % 3 = 1, the second list entry.
					mPosition = mViewPager.getCurrentItem() % mPersonalityList.size();
					changePersonalitySelectUi(mPosition, true);

					//默认情景ui设置
					mSelectedLayout.setVisibility(View.VISIBLE);
					mSelectPreBtn.setVisibility(View.GONE);
				}
			}

			@Override
			public void onFailed(int erro, String msg) {
				showRetryView();
				Log.d(TAG, "onFailed--erro:" + erro + " msg:" + msg);
			}
		});
	}

	/**
	 * 返回键
	 */
	private void initBack() {
		mActivity.findViewById(R.id.iv_left).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only when the base class does not consume the back press is speech stopped, the
				// synthesizer released and the activity finished.
				if (!handleClickBack()) {
					// State 1 is treated as speaking throughout this class; stopSpeaking is only
					// called then.
					if (OrionPersonalityUtil.getTtsSynthesizer(getActivity()).getState() == 1) {
						OrionPersonalityUtil.getTtsSynthesizer(getActivity()).stopSpeaking();
					}
					OrionPersonalityUtil.getTtsSynthesizer(getActivity()).release();
					getActivity().finish();
				}
			}
		});
	}

	private void initData() {
		isVoiceHint = false;
		mPersonalityList = new ArrayList<>();
		mOrionPersonalityAdapter = new OrionPersonalityAdapter(getActivity());
		mSystemVoiceUtils = new OrionSystemVoiceUtils(getActivity());
		mSystemVoiceUtils.setOnAudioFocusChangeListener(mOnAudioFocusChangeListener);
		mOrionPersonalityStatusPoll = new OrionPersonalityStatusPoll(getActivity());
		mOrionPersonalityStatusPoll.setPersonalitySetStatusListener(this);
		// When the speaker lacks personality support a TYPE_SUPPORT dialog is shown at once, and
		// its button finishes the activity.
		if (!SepeakerSupportUtils.isSpeakerSupportPersonaly()) {
			isDialogShow = true;
			showTipDialog(getResources().getString(R.string.orion_personality_voice_hint), "",
					R.drawable.orion_hint_image, getResources().getString(R.string.orion_personality_nosupport_title),
					getResources().getString(R.string.orion_personality_nosupport_text), TYPE_SUPPORT);
		}
	}

	private AudioManager.OnAudioFocusChangeListener mOnAudioFocusChangeListener = new AudioManager.OnAudioFocusChangeListener() {

		@Override
		public void onAudioFocusChange(int focusChange) {
			Log.d(TAG, "onAudioFocusChange:focusChange" + focusChange);
			// Only permanent focus loss stops the greeting; transient losses are ignored.
			if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
				if (OrionPersonalityUtil.getTtsSynthesizer(getActivity()).getState() == 1) {
					OrionPersonalityUtil.getTtsSynthesizer(getActivity()).stopSpeaking();
				}
			}
		}
	};

	private ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

		}

		@Override
		public void onPageSelected(int position) {
			// The adapter exposes a large virtual page count, so the real entry is the selected
			// index modulo list size.
			mPosition = position % mPersonalityList.size();
			changePersonalitySelectUi(mPosition, false);
		}

		@Override
		public void onPageScrollStateChanged(int state) {

		}
	};

	/**
	 * 初始化ViewPager
	 */
	private void initViewPager() {
		mViewPager.setAdapter(mOrionPersonalityAdapter);
		// A limit of 30 keeps many neighbouring pages alive so the zoom transformer has views on
		// both sides while swiping.
		mViewPager.setOffscreenPageLimit(30);
		mViewPager.setPageTransformer(true, new ZoomOutPageTransformer());
		int center = OrionPersonalityParams.MAX_VALUE / 2;
		// 下面这个代码主要作用是为了保证开始进来可以左右滑动，另外使默认选中为第一个
		mDefaultIndex = center - center
				% mPersonalityList.size();
		mViewPager.setCurrentItem(mDefaultIndex);
		LogUtils.d(TAG + "mDefaultIndex:" + mDefaultIndex);
	}

	/**
	 * 儿童模式判断
	 */
	
	private void judgeModeChild(int type) {
		// Child mode on blocks both actions and offers to turn it off, regardless of the requested
		// type.
		if (mCurrentId == 2 && mCharacterType == 1) {
			showModeChildHintDialog();
		} else if(type==1){
			toPersonalitySettingVoice();
			// Leaving for the voice-settings screen counts as leaving the page, so the next
			// onResume sends a page report.
			isHome=true;
		} else if(type==2){
			// Type 2 reports the click, then asks for confirmation with a TYPE_CONFIRM dialog
			// naming the chosen personality.
			if (mPersonalityList != null && mPersonalityList.size() > mPosition) {
				PersonalPageViewReport.reportCLick(mPersonalityList.get(mPosition).getId()+"");
				String format = String.format(getResources().getString(R.string.orion_personality_change_hint), mPersonalityList.get(mPosition).getName());
				showTipDialog(getResources().getString(R.string.orion_personality_confirm_hint),getResources().getString(R.string.orion_personality_think_hint), R.drawable.image_personality_chage_confirm,
						getResources().getString(R.string.orion_personality_change_config_hint), format,TYPE_CONFIRM);
			}
		}
	}

	private void showModeChildHintDialog() {
		Dialog dialog = new XDialog.Builder(mActivity)
				.setImage(R.drawable.ic_mode_child_warning)
				.setFirstText("是否关闭儿童模式")
				.setFirstTextColor(R.color.x_dialog_color_first_text_default)
				.setSecondText(getResources().getString(R.string
						.orion_personality_is_close))
				.setLeftButtonText("再想想")
				.setLeftButtonTextColor(R.color.x_dialog_color_first_text_default_70)
				.setLeftButtonBackgroundColor(R.color.x_dialog_color_left_button_text_default)
				.setLeftButtonClickListener(v -> {
				})
				.setRightButtonText("关闭")
				.setRightButtonTextColor(R.color.white)
				.setRightButtonBackgroundColor(R.color.color_btn_enabled)
				.setRightButtonClickListener(v -> {
					// Child mode is turned off through the manager and the local type cleared, so
					// the next button press skips this dialog.
					ChildModeManager.getInstance()
							.setChildMode(0, null);
					mCharacterType = 0;
					ToastUtils.showToast(getResources()
							.getString(R.string.mode_child_turned_off));
				})
				.build();
		dialog.show();
	}

	private void personalitySpeaker(PersonalityBean personalityBean) {
		// Any running greeting is stopped first so swiping quickly never overlaps two voices.
		if (OrionPersonalityUtil.getTtsSynthesizer(getActivity()).getState() == 1) {
			OrionPersonalityUtil.getTtsSynthesizer(getActivity()).stopSpeaking();
		}
		// Status "0" entries get no preview, matching their disabled buttons.
		if (personalityBean.getStatus().equals("0")) {
			return;
		}
		// With system volume at 0 the hint is shown instead of speaking, once, and not while the
		// unsupported dialog is up.
		if (mSystemVoiceUtils.getCurrentSystemVoice() == 0 && !isVoiceHint && !isDialogShow) {
			isVoiceHint = true;
			showTipDialog(getResources().getString(R.string.orion_personality_voice_hint), "",
					R.drawable.orion_hint_image, getResources().getString(R.string.orion_personality_title_hint),
					getResources().getString(R.string.orion_personality_voice_text), TYPE_MSG);
			return;
		}

		OrionPersonalityUtil.getTtsSynthesizer(getActivity()).setSpeakerRole(personalityBean.getTtsPer());
		// Preview speed is fixed at 5 for every personality.
		OrionPersonalityUtil.getTtsSynthesizer(getActivity()).setSpeed(5);
		startToSpeech(personalityBean.getAppHiTxt());
	}
	
	@Override
	public boolean onBackPress() {
		OrionPersonalityUtil.getTtsSynthesizer(getActivity()).stopSpeaking();
		return super.onBackPress();
	}

	@Override
	public boolean showPlayer() {
		return false;
	}

	@Override
	protected void loadData(boolean isLoadMore) {
		OrionClient.getInstance().getPersonalityCurrConf(new JsonXYCallback<PersonalityCurrentBean>() {
			@Override
			public void onSucceed(PersonalityCurrentBean personalityCurrentBean) {
				if (personalityCurrentBean != null) {
					getPersonalityList(personalityCurrentBean);
					EventBus.getDefault().post(new PersonalHeadViewEvent(personalityCurrentBean.getInfo().getAvatar1()));
					Constant.saveTempPersonalityBean(personalityCurrentBean.getInfo());
				}
			}

			@Override
			public void onFailed(int erro, String msg) {
				Log.d(TAG, "getPersonalityCurrConf:code" + erro + " msg:" + msg);
				showRetryView();
				ToastUtils.showToast(msg);
			}
		});
	}

	@Override
	public void onSuccess() {

		// Runs when the status poll reports the switch took effect; the finally block closes the
		// activity even if saving or the toast throws.
		if (mPersonalityList != null && mPersonalityList.size() > mPosition) {
			try {
				/**
				 * 保存情景信息
				 */
				Constant.saveTempPersonalityBean(mPersonalityList.get(mPosition));
				// The string comes through the application's resources.
				ToastUtils.showToast(String.format(getActivity().getApplication().getResources().getString(R.string.orion_personality_change_success_hint), mPersonalityList.get(mPosition).getName()));
			} catch (Exception e) {
				Log.d(TAG, "onSuccess:e" + e.getMessage());
			} finally {
				if (getActivity() != null) {
					getActivity().finish();
				}
			}
		}
	}

	@Override
	public void onResponse(int status, String msg) {

	}

	@Override
	public void onFailed(int code) {
		// Poll results can arrive after the fragment is detached; getResources would fail then, so
		// they are dropped.
		if (!isAdded()) {
			return;
		}
		// Code 0 means the switch failed; any other code is reported as a timeout.
		if (code == 0) {
			ToastUtils.showToast(getResources().getString(R.string.orion_personality_change_failed_hint));
		} else {
			ToastUtils.showToast(getResources().getString(R.string.orion_personality_change_overtime_hint));
		}
	}

	@Override
	public void onClick(View view) {
		int viewId = view.getId();
		// Unsupported-version checks run before the network check, so an unsupported entry shows
		// its dialog even offline.
		if (!checkPersonalitySupport()) {
			showTipDialog(getResources().getString(R.string.orion_personality_voice_hint), "",
					R.drawable.orion_hint_image,
					getResources().getString(R.string.orion_personality_single_nosupport_title),
					getResources().getString(R.string.orion_personality_nosupport_text), TYPE_SUPPORT);
			return;
		}
		if(!NetUtil.checkNetWrokAvailable(getActivity())){
			ToastUtils.showToast(R.string.orion_personality_voice_play_fail);
			return;
		}
		if (viewId == R.id.btn_setting_voice) {
			judgeModeChild(1);

		} else if (viewId == R.id.btn_select_pre) {
			judgeModeChild(2);

		}
	}
	/**
	 * 弹出提示框
	 *
	 * @param positive
	 * @param type
	 */
	private void showTipDialog(String positive, String negative, int image, String message, String messageDetail, final int type) {
		OrionImageTextDialog.Builder builder = new OrionImageTextDialog.Builder(getActivity());
		builder.setPositiveButton(positive, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int which) {
				// The click report is skipped on an empty list, since mPosition would not index
				// anything.
				if (mPersonalityList.size() != 0) {
					PersonalPageViewReport.reportCLick(mPersonalityList.get(mPosition).getId() + "", "确认");
				}
				if (type == TYPE_CONFIRM) {
					setPersonality();
				} else if (type == TYPE_SUPPORT) {
					// Clearing the flag re-allows the volume hint, though the activity is
					// finishing anyway.
					isDialogShow = false;
					getActivity().finish();
				} else if(type==TYPE_MODE_CHILD){
					//关闭儿音模式
					OrionClient.getInstance().setChildModeXY(0, new JsonXYCallback<ChildModeBean>() {
						@Override
						public void onSucceed(ChildModeBean userData) {
							ToastUtils.showToast(getResources().getString(R.string.mode_child_turned_off));
							getActivity().finish();
						}

						@Override
						public void onFailed(int errorCode, String errorMsg) {

						}
					});
				}
			}
		});
		builder.setNegativeButton(negative, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int which) {
				PersonalPageViewReport.reportCLick(mPersonalityList.get(mPosition).getId() + "", "再想想");
			}
		});

		builder.setMssageText(message);
		builder.setMssageDetailText(messageDetail);
		OrionImageTextDialog dialog = builder.create();
		// The dialog cannot be dismissed by touch or back, so one of the two buttons must be
		// pressed.
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(false);
		dialog.show();
		// The image is applied after show().
		dialog.setTypeImage(image);
	}

	private void setPersonality() {
		// The id is read when the confirm button is pressed, so the page shown at that moment is
		// the one set.
		int id = mPersonalityList.get(mPosition).getId();
		OrionClient.getInstance().setPersonality(id, 5, 5, new JsonXYCallback<PersonalitySetRespBean>() {
			@Override
			public void onSucceed(PersonalitySetRespBean personalitySetRespBean) {
				Log.d(TAG, "setPersonality:onSucceed--personalitySetRespBean" + personalitySetRespBean);
				// rstCode 0 starts polling with the returned request id and updates the header
				// avatar immediately; 778 is routed to this callback's own onFailed, which toasts
				// rstDesc; other codes do nothing.
				if (personalitySetRespBean.getRstCode() == 0) {
					mOrionPersonalityStatusPoll.startPoll(personalitySetRespBean.getRequestId());
					EventBus.getDefault().post(new PersonalHeadViewEvent(mPersonalityList.get(mPosition).getAvatar1()));
				} else if (personalitySetRespBean.getRstCode() == 778) {
					onFailed(personalitySetRespBean.getRstCode(), personalitySetRespBean.getRstDesc());
				}
			}

			@Override
			public void onFailed(int errorCode, String errorMsg) {
				ToastUtils.showToast(errorMsg);
				Log.d(TAG, "setPersonality:code" + errorCode + " msg:" + errorMsg);
			}
		});
	}

	private void startToSpeech(String appHiTxt) {

		String txt = appHiTxt;
		// An empty greeting falls back to a fixed sample sentence so the voice can still be heard.
		if(appHiTxt.isEmpty()){
			txt = "今天天气怎么样";
		}
		// Audio is muted before speaking and unmuted when speech completes, is cancelled, stops
		// or fails.
		mSystemVoiceUtils.muteAudio(true);
		OrionPersonalityUtil.getTtsSynthesizer(getActivity()).startSpeaking2(txt, new SpeakListener() {
			@Override
			public void onStart() {
				Log.d(TAG, "list:onStart()");
			}

			@Override
			public void onCompleted() {
				Log.d(TAG, "list:onCompleted()");
				mSystemVoiceUtils.muteAudio(false);
			}

			@Override
			public void onSpeakBegin() {
				Log.d(TAG, "list:onSpeakBegin()");

			}

			@Override
			public void onCancel() {
				Log.d(TAG, "list:onCancel()");
				mSystemVoiceUtils.muteAudio(false);
			}

			@Override
			public void onError(SpeechException speechException) {
				Log.d(TAG, "list:onError():e" + speechException.toString());
				mSystemVoiceUtils.muteAudio(false);
				// showMsg posts to the UI thread because the toast is raised from a speech
				// callback.
				showMsg(R.string.orion_personality_voice_play_fail);
			}

			@Override
			public void onStop() {
				Log.d(TAG, "list:onStop()");
				mSystemVoiceUtils.muteAudio(false);
			}
		});

	}

	private void showMsg(final int msgId) {
		getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				ToastUtils.showToast(msgId);
			}
		});
	}

	private void setNextStatus(Button button, boolean status) {
		// The button's clickable flag doubles as its current enabled state, so repeated calls with
		// the same status skip restyling.
		if (button.isClickable() == status) {
			return;
		}
		if (status) {
			button.setBackgroundResource(R.drawable.orion_sdk_btn_border_red_radius30_material);
			button.setTextColor(getResources().getColor(R.color.white));
			button.setClickable(true);
		} else {
			button.setBackgroundResource(R.drawable.orion_sdk_btn_border_gray_radius30_material);
			button.setTextColor(getResources().getColor(R.color.black_30));
			button.setClickable(false);
		}
	}

	private void setNextStatus(Button button, Button button1, boolean status) {
		setNextStatus(button, status);
		setNextStatus(button1, status);
	}

	private void toPersonalitySettingVoice() {
		// Needs both the list and the current configuration; before loadData succeeds the button
		// does nothing.
		if (mPersonalityList != null && mPersonalityCurrentBean != null && mPersonalityList.size() > mPosition) {
			OrionSettingVoiceFragment.startSettingVoiceActivity(getActivity(), mPersonalityList.get(mPosition), mPersonalityCurrentBean.getInfo().getId(),"声音设置");
		}
	}
	/**
	 * Set by the receiver on home, recents, lock or assist and by opening voice settings; onResume
	 * reports once and clears it.
	 */
	private boolean isHome = false;

	@Override
	public void onResume() {
		super.onResume();
		if(isHome){
			isHome=false;
			PersonalPageViewReport.report("");
		}
	}

	private HomeWatcherReceiver mHomeKeyReceiver = null;
	/**
	 * 广播接收者监听Home键
	 */
	public class HomeWatcherReceiver extends BroadcastReceiver {
		private static final String SYSTEM_DIALOG_REASON_KEY = "reason";
		private static final String SYSTEM_DIALOG_REASON_RECENT_APPS = "recentapps";
		private static final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";
		private static final String SYSTEM_DIALOG_REASON_LOCK = "lock";
		private static final String SYSTEM_DIALOG_REASON_ASSIST = "assist";

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			LogUtils.d("HomeReceiver"+"onReceive: action: " + action);
			// Leaving the app raises ACTION_CLOSE_SYSTEM_DIALOGS with a "reason" extra; the four
			// reasons checked below all mean the page was left.
			if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
				// android.intent.action.CLOSE_SYSTEM_DIALOGS
				String reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY);
				LogUtils.d("HomeReceiver"+"reason: " + reason);

				if (SYSTEM_DIALOG_REASON_HOME_KEY.equals(reason)) {
					// 短按Home键
					isHome = true;
					LogUtils.d("HomeReceiver"+"homekey");
				} else if (SYSTEM_DIALOG_REASON_RECENT_APPS.equals(reason)) {
					isHome = true;
					// 长按Home键 或者 activity切换键
					LogUtils.d("HomeReceiver"+"long press home key or activity switch");
				} else if (SYSTEM_DIALOG_REASON_LOCK.equals(reason)) {
					// 锁屏
					isHome = true;
					LogUtils.d("HomeReceiver"+"lock");
				} else if (SYSTEM_DIALOG_REASON_ASSIST.equals(reason)) {
					// 长按Home键
					isHome = true;
					LogUtils.d("HomeReceiver"+"assist");
				}
			}
		}
	}

	private void registerHomeKeyReceiver(Context context) {
		LogUtils.d("HomeReceiver"+"registerHomeKeyReceiver");
		mHomeKeyReceiver = new HomeWatcherReceiver();
		final IntentFilter homeFilter = new IntentFilter(
				Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
		context.registerReceiver(mHomeKeyReceiver, homeFilter);
	}

	private void unregisterHomeKeyReceiver(Context context) {
		Log.i(LOG_TAG, "unregisterHomeKeyReceiver");
		// Skips unregistering if registration never ran.
		if (null != mHomeKeyReceiver) {
			context.unregisterReceiver(mHomeKeyReceiver);
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		unregisterHomeKeyReceiver(getActivity());
	}

}
