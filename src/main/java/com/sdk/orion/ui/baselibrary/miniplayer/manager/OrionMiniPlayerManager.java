/*
 * Keeps a floating mini player in step with the speaker's playback status and the host screen.
 * createPlayer builds the view and registers a status callback, and destroy unregisters it. Each
 * polled status goes through loopPlayerInfo, which posts data to the view on the UI thread and
 * decides whether to show or close the player. That decision uses the play or pause action,
 * whether the host screen changed since the player was last shown, whether the speaker id changed,
 * and the static created and user-closed flags in OrionMiniPlayerUtil. Host screens also pass in
 * onStart and onPause names and touch events, and vertical swipes hide or show the player.
 */
package com.sdk.orion.ui.baselibrary.miniplayer.manager;

import android.app.Activity;
import android.text.TextUtils;
import android.view.MotionEvent;

import com.sdk.orion.bean.SpeakerStatus;
import com.sdk.orion.ui.baselibrary.miniplayer.api.OrionISpeakerStatusCallback;
import com.sdk.orion.ui.baselibrary.miniplayer.api.OrionSpeakerStatusManager;
import com.sdk.orion.ui.baselibrary.miniplayer.bean.OrionMiniPlayerInfoBean;
import com.sdk.orion.ui.baselibrary.miniplayer.ui.OrionIPlayer;
import com.sdk.orion.ui.baselibrary.miniplayer.ui.OrionMiniPlayer;
import com.sdk.orion.ui.baselibrary.miniplayer.ui.fullscreen.OrionMiniPlayerStateController;
import com.sdk.orion.ui.baselibrary.miniplayer.utils.OrionMiniPlayerUtil;
import com.sdk.orion.ui.baselibrary.utils.LogUtils;
import com.sdk.orion.utils.Constant;
import com.sdk.orion.utils.OrionSpeakerMode;

public class OrionMiniPlayerManager implements OrionIMiniPlayerCallBack {

    private OrionIPlayer mMiniPlayer;
    private Activity mActivity;

    /**
     * Vertical travel in pixels that a gesture must exceed to hide or show the player, e.g. a
     * finger moving from y=500 to y=440 (60) hides it.
     */
    final public static int VISIBLE_STATE_CHANGE_SIZE = 50;

    public static final String TAG = OrionMiniPlayerManager.class.getSimpleName();
    public static boolean mCreated = false;
    private float yDown = 0;
    private boolean mMiniPlayerVisibilityChanged = false; // 视图的可视状态每变化一次改变一次值

    //========================================================

    private boolean isLastHost() {
        // True while the screen that last showed the player, or last paused, is the one now
        // started; both names start empty, so they match until onStart runs.
        return mLastHostName.equals(mCurHostName);
    }

    public String mCurHostName = "";
    public String mLastHostName = "";
    private String mCurrentSpeakerId = "";

    private boolean isSpeakerSwitch() {
        // False on the first poll because no id has been recorded yet; after that it is true when
        // the global speaker id differs from the one stored at the end of the previous poll.
        return !TextUtils.isEmpty(mCurrentSpeakerId) && !mCurrentSpeakerId.equals(Constant.getSpeakerId());
    }

    private boolean isSpeakerSwitchAndCurrentNotClose() {
        return isSpeakerSwitch() && !OrionMiniPlayerUtil.isUserClosed();
    }

    private boolean isPlayerClosed() {
        // The player counts as closed if it was never created or the user closed it.
        return !OrionMiniPlayerUtil.hasCreated() || OrionMiniPlayerUtil.isUserClosed();
    }

    // 轮询查询数据
    private void loopPlayerInfo(final SpeakerStatus speakerStatus) {
        LogUtils.d("loopPlayerInfo action:" + speakerStatus.action + ", mCurrentSpeakerId:" + mCurrentSpeakerId + ", Constant.getSpeakerId:" + Constant.getSpeakerId());
        SpeakerStatus.ActionInfo actionVod = speakerStatus.action_vod;
        // With no track, the view still gets whatever volume and action data exist and the shared
        // player info is cleared; the view is emptied and closed only when the speaker changed.
        if (actionVod == null || TextUtils.isEmpty(actionVod.track)) { // 没数据
            updatePlayerInfo(speakerStatus, actionVod);
            OrionMiniPlayerStateController.getInstance().setPlayerInfo(null);
            if (isSpeakerSwitch()) {
                if (mMiniPlayer != null) {
                    mMiniPlayer.close();
                    mMiniPlayer.updateBean(null);// 数据传空值。
                    updatePlayStatus("0");// 播放状态置0
                }
                notifyPlayerClosed();
            }
        } else {
            if ("1".equals(speakerStatus.action)) { // 播放state
                updatePlayerInfo(speakerStatus, actionVod);
                // Play shows the player even if the user closed it, and also when it was never
                // created, the host screen changed, or the speaker switched while it was open.
                if (!OrionMiniPlayerUtil.hasCreated() || OrionMiniPlayerUtil.isUserClosed() || !isLastHost() || isSpeakerSwitchAndCurrentNotClose()) {
                    mMiniPlayer.show();
                    OrionMiniPlayerUtil.setCreated(true);
                    mLastHostName = mCurHostName;
                }
            } else if ("0".equals(speakerStatus.action)) { // 暂停state
                updatePlayerInfo(speakerStatus, actionVod);
                if (OrionMiniPlayerUtil.hasCreated()) {
                    // Pause shows the player only if it was created before, and either it is open
                    // but the screen changed, or it is closed but the speaker switched without a
                    // user close.
                    if ((!mMiniPlayer.isClose() && !isLastHost()) || (mMiniPlayer.isClose() && isSpeakerSwitchAndCurrentNotClose())) {
                        mMiniPlayer.show();
                        OrionMiniPlayerUtil.setCreated(true);
                        mLastHostName = mCurHostName;
                    }
                }
                // A pause that arrives before any player was created tells the listener the player
                // is closed.
                if (!OrionMiniPlayerUtil.hasCreated()) {
                    notifyPlayerClosed();
                }
            }
        }
        // Stored after handling, so the next poll compares against this speaker id to detect a
        // switch.
        mCurrentSpeakerId = Constant.getSpeakerId();
    }

    private void notifyPlayerClosed() {
        if (mMiniPlayer != null && mMiniPlayer.getPlayerStateListener() != null) {
            mMiniPlayer.getPlayerStateListener().onPlayerClosed();
        }
    }

    private void onActionCallback(String cmdList) {
        mMiniPlayer.onActionCallback(cmdList);
    }

    private void setMiniPlayerState(boolean state) {
        mMiniPlayerVisibilityChanged = state;
    }

    //更新信息
    private void updateInfoBean(SpeakerStatus speakerStatus, SpeakerStatus.ActionInfo actionVod) {
        OrionMiniPlayerInfoBean infoBean = new OrionMiniPlayerInfoBean();
        infoBean.setAlbum_id(actionVod.album_id);
        infoBean.setAlbumTitle(actionVod.album_title);
        infoBean.setDomain(actionVod.domain);
        infoBean.setSource(actionVod.source);
        infoBean.setTrack(actionVod.track);
        infoBean.setTrack_id(actionVod.track_id);
        infoBean.setVolume(speakerStatus.volume);
        infoBean.setSub_source(actionVod.sub_source);
        // These speaker modes take the action key from the command list; all others use
        // action_key, and updatePlayerInfo makes the same choice.
        if (OrionSpeakerMode.isModeNanoMobile() || OrionSpeakerMode.isMODEXYCostDown()
                || OrionSpeakerMode.isModeHomeMobile() || OrionSpeakerMode.isModeNanoUnicom()
                || OrionSpeakerMode.isModeHomeUnicom() || OrionSpeakerMode.isModeScreen()) {
            infoBean.setActionKey(speakerStatus.getCmd_list());
        } else {
            infoBean.setActionKey(speakerStatus.action_key);
        }
        infoBean.setAction(speakerStatus.action);
        mMiniPlayer.updateBean(infoBean);
    }

    //视图层更新按钮状态值
    private void updatePlayStatus(String action) {
        // Any action other than "1" or "0" leaves the play button unchanged.
        if ("1".equals(action)) {
            mMiniPlayer.updatePlayStatus(true);
        } else if ("0".equals(action)) {
            mMiniPlayer.updatePlayStatus(false);
        }
    }

    //视图层更新标题
    private void updateTitle(String title) {
        mMiniPlayer.updateTitle(title);
    }

    //视图层更新专辑作者
    private void updateSubTitle(String artist, String albumTitle) {
        // The artist is preferred, and the album title is used when the artist is empty.
        mMiniPlayer.updateSubTitle(TextUtils.isEmpty(artist) ? albumTitle : artist);
    }

    //视图层更新音量
    private void updateVolume(int volume) {
        mMiniPlayer.updateVolume(volume);
    }


    //播放器信息更新
    private void updatePlayerInfo(final SpeakerStatus mSpeakerStatus, final SpeakerStatus.ActionInfo actionVod) {
        // The updates run on the UI thread and are skipped entirely when no activity is set,
        // before createPlayer or after destroy. loopPlayerInfo can still call show in that case.
        if (mActivity != null) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The bean is rebuilt only when both objects exist; the title needs only
                    // actionVod, and the volume needs only the status.
                    if (mSpeakerStatus != null && actionVod != null) {
                        updateInfoBean(mSpeakerStatus, actionVod);
                    }
                    if (mSpeakerStatus != null) {
                        if (OrionSpeakerMode.isModeNanoMobile() || OrionSpeakerMode.isMODEXYCostDown()
                                || OrionSpeakerMode.isModeHomeMobile() || OrionSpeakerMode.isModeNanoUnicom()
                                || OrionSpeakerMode.isModeHomeUnicom() || OrionSpeakerMode.isModeScreen()) {
                            onActionCallback(mSpeakerStatus.getCmd_list());
                        } else {
                            onActionCallback(mSpeakerStatus.action_key);
                        }
                        updatePlayStatus(mSpeakerStatus.action);
                    }
                    if (actionVod != null) {
                        updateTitle(actionVod.track);
                        updateSubTitle(actionVod.artist, actionVod.album_title);
                    }
                    if (mSpeakerStatus != null) {
                        updateVolume(mSpeakerStatus.volume);
                        OrionMiniPlayerStateController.getInstance().updateStatusBean(mSpeakerStatus);
                    }
                }
            });
        }
    }

    //添加播放状态变化轮询接口。
    private OrionISpeakerStatusCallback mStatusCallback = new OrionISpeakerStatusCallback() {

        @Override
        public void onFailed(int what, String msg) {
            LogUtils.d(TAG + what + ":" + msg);
        }

        @Override
        public void onSucceed(SpeakerStatus status) {
            // Network state is set before the status is processed, so the view has it when show or
            // close runs.
            mMiniPlayer.setNetworkStatus(status.isNetworOk());
            loopPlayerInfo(status);
        }
    };

    public OrionMiniPlayerManager() {
        // The view object exists from construction on, but it is only attached to a screen in
        // createPlayer.
        mMiniPlayer = new OrionMiniPlayer();
    }

    @Override
    public void createPlayer(Activity activity, int margin) {
        mActivity = activity;
        // The view is built before the callback is registered, so incoming statuses find a player
        // to update.
        mMiniPlayer.getMiniPlayer(activity, margin);
        // 添加播放状态变化轮询接口
        OrionSpeakerStatusManager.getInstance().registerListener(mStatusCallback);
    }


    @Override
    public void destroy() {
        // Unregistering first stops polled statuses from reaching a player that is being torn
        // down.
        OrionSpeakerStatusManager.getInstance().unregisterListener(mStatusCallback);
        mMiniPlayer.destroy();
        mActivity = null;
    }


    /**
     * 更新margin视图
     *
     * @param margin bottom
     */
    @Override
    public void updateMargin(int margin) {
        if (mMiniPlayer != null) {
            mMiniPlayer.updateMargin(margin);
        }
    }

    @Override
    public void postAction(int action) {

    }

    @Override
    public OrionIPlayer getPlayer() {
        return mMiniPlayer;
    }

    @Override
    public void onStart(String simpleName) {
        LogUtils.d(TAG + "onStart simpleName:" + simpleName);
        mCurHostName = simpleName;
        // A player the user closed is closed again when a new screen starts, so it does not
        // reappear there.
        if (mMiniPlayer != null && OrionMiniPlayerUtil.isUserClosed()) {
            mMiniPlayer.close();
        }
    }

    @Override
    public void onPause(String simpleName) {
        // Recording the paused screen as the last host makes isLastHost false once a different
        // screen starts, so the next poll shows the player on that screen.
        mLastHostName = simpleName;
    }

    //隐藏视图

    @Override
    public void hide() {
        // Hiding happens only when the player is on screen and not closed.
        if (mMiniPlayer.isPlayerShowed() && !isPlayerClosed()) {
            mMiniPlayer.hide();
        }
    }

    //显示视图层
    @Override
    public void show() {
        // Showing is refused when the player is closed and not playing, already on screen, or has
        // no track to display.
        if (isPlayerClosed() && !mMiniPlayer.isPlaying()) {
            return;
        }
        if (mMiniPlayer.isPlayerShowed()) {
            return;
        }
        if (TextUtils.isEmpty(OrionMiniPlayerStateController.getInstance().getPlayerInfo().getTrack())) {
            return;
        }
        mMiniPlayer.show();
        mLastHostName = mCurHostName;
    }

    //处理手势事件，控制和优化yaxis
    @Override
    public void handleDispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // A new gesture records its start and clears the flag set by an earlier move.
            yDown = ev.getY();//获取当前按下的坐标
            setMiniPlayerState(false);
        }
        final float yUp = ev.getY();//获取当前的坐标
        // On lift, total travel decides the result unless a move already hid the player, e.g. a
        // press at 500 and lift at 430 (70 up) hides it.
        if (ev.getAction() == MotionEvent.ACTION_UP && !mMiniPlayerVisibilityChanged) {
            if (yDown - yUp > VISIBLE_STATE_CHANGE_SIZE) {
                hide();
                setMiniPlayerState(false);
            } else if (yUp - yDown > VISIBLE_STATE_CHANGE_SIZE) {
                show();
                setMiniPlayerState(false);
            }
        }
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            // The flag stops the lift from toggling again. Resetting yDown makes each further
            // 50-pixel step count from here, e.g. a press at 500 and a move to 440 hide the player
            // and yDown becomes 440.
            if (yDown - yUp > VISIBLE_STATE_CHANGE_SIZE) {//向上移动触发的逻辑
                hide();
                setMiniPlayerState(true);
                yDown = yUp;
            } else if (yUp - yDown > VISIBLE_STATE_CHANGE_SIZE) {//向下移动触发的逻辑
                show();
                // A downward move clears the flag, so the lift may still toggle again.
                setMiniPlayerState(false);
                yDown = yUp;
            }
        }
    }
}
