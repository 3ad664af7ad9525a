/*
 * Shows an avatar image, the latest TTS message text and a red-point badge, and keeps them current
 * through EventBus events. initView binds the layout, registers with EventBus, loads the avatar
 * from Constant.getPersonalityIcon and makes the first TTS request. After that, push,
 * player-state, speaker-change and PersonalHeadViewEvent events reload the avatar, the message or
 * both, and a HomeState event can hide the badge. onAttachedToWindow registers only when not
 * already registered, and onDetachedFromWindow unregisters. A tap on the container opens the chat
 * scheme.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.m.cache.ImageLoader;
import com.aldazo.evtaria.speakerclient.push.PlayerStateEvent;
import com.aldazo.evtaria.speakerclient.push.PushMarkerE;
import com.aldazo.evtaria.speakerclient.ui.home.state.HomeState;
import com.aldazo.evtaria.speakerclient.ui.home.redpoint.TtsRedRequester;
import com.aldazo.evtaria.speakerclient.ui.menu.homepage.ContentFloorData;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.SpeakerChangeEvent;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.callback.ViewCallback;
import com.aldazo.evtaria.speakerclient.utils.SchemeRouter;
import com.sdk.orion.lib.personality.event.PersonalHeadViewEvent;
import com.sdk.orion.utils.Constant;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import app.device.ByteUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DialogueFlowView extends LinearLayout implements ViewCallback<ContentFloorData.FloorBean> {
    @BindView(R.id.img_avatar)
    ImageView imgAvatar;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.img_red_point)
    ImageView imgRedPoint;

    public DialogueFlowView(Context context) {
        super(context);
        AppMethodBeat.i(124990);
        initView();
        AppMethodBeat.o(124990);
    }

    public DialogueFlowView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        AppMethodBeat.i(124992);
        initView();
        AppMethodBeat.o(124992);
    }

    /**
     * Registers with EventBus here as well as on attach. The isRegistered check in
     * onAttachedToWindow keeps that second attempt from registering the view twice.
     */
    private void initView() {
        AppMethodBeat.i(124994);
        LinearLayout inflate = (LinearLayout) LinearLayout.inflate(getContext(), R.layout.layout_dialogue_flow_view, this);
        ButterKnife.bind(this, inflate);
        EventBus.getDefault().register(this);

        //头像
        loadAvatar(Constant.getPersonalityIcon());

        //tts消息
        TtsRedRequester.requestTtsRedLegacy(ttsRedBean -> {
            // The first load uses requestTtsRedLegacy, while later refreshes in getTtsMessage use
            // requestTtsRed. Both callbacks apply the result in the same way.
            AppMethodBeat.i(125007);
            if (ttsRedBean != null) {
                // A message that ByteUtil.isEmpty rejects keeps the text already shown. The badge
                // is still set from isRed, so a response with no message can still show or hide
                // the red point.
                if (!ByteUtil.isEmpty(ttsRedBean.getTtsMessage())) {
                    tvContent.setText(ttsRedBean.getTtsMessage());
                }
                imgRedPoint.setVisibility(ttsRedBean.isRed()?View.VISIBLE:View.GONE);
            }
            AppMethodBeat.o(125007);
        });
        AppMethodBeat.o(124994);
    }

    /**
     * Handlers run on the main thread because they touch views. A push marker refreshes both the
     * avatar and the message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PushMarkerE event) {
        AppMethodBeat.i(125003);
        //头像
        loadAvatar(Constant.getPersonalityIcon());

        //tts消息
        getTtsMessage();
        AppMethodBeat.o(125003);
    }

    /**
     * A player state change refreshes only the message and the badge, not the avatar.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PlayerStateEvent event) {
        AppMethodBeat.i(125000);
        //tts消息
        getTtsMessage();
        AppMethodBeat.o(125000);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SpeakerChangeEvent event) {
        AppMethodBeat.i(125004);
        //头像
        loadAvatar(Constant.getPersonalityIcon());

        //tts消息
        getTtsMessage();
        AppMethodBeat.o(125004);
    }

    /**
     * Only an enabled HomeState hides the badge. A disabled one leaves the badge as it is until
     * the next TTS response sets it again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HomeState event) {
        AppMethodBeat.i(125001);
        //红点
        if (event.enabled) {
            imgRedPoint.setVisibility(View.GONE);
        }
        AppMethodBeat.o(125001);
    }

    /**
     * Loads the avatar URL carried by the event rather than reading Constant.getPersonalityIcon.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PersonalHeadViewEvent event) {
        AppMethodBeat.i(124996);
        //头像
        loadAvatar(event.personalHeadView);
        AppMethodBeat.o(124996);
    }

    private void getTtsMessage() {
        AppMethodBeat.i(125002);
        TtsRedRequester.requestTtsRed(ttsRedBean -> {
            AppMethodBeat.i(125006);
            if (ttsRedBean != null) {
                if (!ByteUtil.isEmpty(ttsRedBean.getTtsMessage())) {
                    tvContent.setText(ttsRedBean.getTtsMessage());
                }
                imgRedPoint.setVisibility(ttsRedBean.isRed()?View.VISIBLE:View.GONE);
            }
            AppMethodBeat.o(125006);
        });
        AppMethodBeat.o(125002);
    }

    /**
     * Skips empty URLs, which leaves the previous image in place instead of clearing it.
     */
    private void loadAvatar(String url) {
        AppMethodBeat.i(124999);
        if (!ByteUtil.isEmpty(url)) {
            ImageLoader.loadImage(url, imgAvatar);
        }
        AppMethodBeat.o(124999);
    }

    /**
     * The whole container is the tap target, and a tap opens the chat scheme through SchemeRouter.
     */
    @OnClick(R.id.layout_container)
    public void onViewClick() {
        AppMethodBeat.i(124995);
        SchemeRouter.openScheme("ovs://chat");
        AppMethodBeat.o(124995);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Unregisters before the superclass detach, so events posted afterwards no longer reach this
     * view. A later attach registers it again.
     */
    @Override
    protected void onDetachedFromWindow() {
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }

    @Override
    public void setValue(ContentFloorData.FloorBean value) {

    }
}
