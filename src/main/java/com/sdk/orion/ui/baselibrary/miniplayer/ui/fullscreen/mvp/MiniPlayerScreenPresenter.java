/*
 * Presenter for the full-screen mini player that turns media-player info into view state and turns
 * the view's button presses into playback, power-off, speed and collection requests. The view is
 * fixed at construction, and every view update in this class goes through it. Media info arrives
 * through a listener that init registers with the shared OrionMediaPlayerInfoManager and destroy
 * removes, so the two calls must be paired. Each update flows through updateMediaPlayerInfo into
 * the collect, forward/back, loop, speed and play-item setters. The user controls read the
 * manager's last stored info and the state controller's current player info to decide which
 * request to send, and the collection calls ask the manager to refresh afterwards.
 */
package com.sdk.orion.ui.baselibrary.miniplayer.ui.fullscreen.mvp;

import app.device.ByteUtil;

import com.google.gson.Gson;
import com.sdk.orion.bean.HammerMessageBean;
import com.sdk.orion.bean.HammerMusicBean;
import com.sdk.orion.bean.MediaPlayerInfoBean;
import com.sdk.orion.bean.PowerOffBean;
import com.sdk.orion.bean.SpeedPlayBean;
import com.sdk.orion.bean.SpeedSetBean;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.R;
import com.sdk.orion.ui.baselibrary.miniplayer.api.OrionIMediaPlayerInfoCallback;
import com.sdk.orion.ui.baselibrary.miniplayer.api.OrionMediaPlayerInfoManager;
import com.sdk.orion.ui.baselibrary.miniplayer.bean.OrionMiniPlayerInfoBean;
import com.sdk.orion.ui.baselibrary.miniplayer.ui.fullscreen.OrionMiniPlayerStateController;
import com.sdk.orion.ui.baselibrary.miniplayer.ui.fullscreen.support.ContentTypeMgr;
import com.sdk.orion.ui.baselibrary.utils.LogUtils;
import com.sdk.orion.ui.baselibrary.utils.NetUtil;
import com.sdk.orion.ui.baselibrary.utils.ToastUtils;
import com.sdk.orion.utils.GrabLogUtils;
import com.sdk.orion.utils.ParamsUtils.Slots;

import java.util.ArrayList;

/**
 * Implements the contract's presenter side: the public methods are called by the view, and results
 * come back to the view through mView.
 */
public class MiniPlayerScreenPresenter implements MiniPlayerContract.Presenter {

    /**
     * Set once in the constructor and never replaced; the view passed in receives every update the
     * presenter produces.
     */
    private final MiniPlayerContract.View mView;

    public MiniPlayerScreenPresenter(MiniPlayerContract.View view) {
        mView = view;
    }

    @Override
    public void init() {
        // Registering before requesting an update lets a reply to the request on the next line
        // reach mIMediaPlayerInfoCallback.
        OrionMediaPlayerInfoManager.getInstance().registerListener(mIMediaPlayerInfoCallback);
        OrionMediaPlayerInfoManager.getInstance().updateMeidaPlayInfo();
    }

    /**
     * Kept in a field so destroy can unregister the same instance that init registered. Successful
     * data is forwarded to updateMediaPlayerInfo; failures are only logged, so the view keeps
     * whatever state it last showed.
     */
    private OrionIMediaPlayerInfoCallback mIMediaPlayerInfoCallback = new OrionIMediaPlayerInfoCallback() {

        @Override
        public void onSucceed(MediaPlayerInfoBean data) {
            updateMediaPlayerInfo(data);
        }

        @Override
        public void onFailed(int code, String message) {
            LogUtils.d("testminplayer mIMediaPlayerInfoCallback:code:" + code + ", message:" + message);
        }

    };

    @Override
    public void destroy() {
        // Must be called when the view goes away; otherwise the manager keeps this listener and
        // updates keep reaching mView.
        OrionMediaPlayerInfoManager.getInstance().unregisterListener(mIMediaPlayerInfoCallback);
    }

    @Override
    public void backCtrl() {
        // Delegates straight to the state controller; this presenter does not check whether
        // stepping back is allowed, because setForwardBack only tells the view whether to offer
        // it.
        OrionMiniPlayerStateController.getInstance().backward();
    }

    @Override
    public void forwardCtrl() {
        OrionMiniPlayerStateController.getInstance().forward();
    }

    @Override
    public void loopCtrl() {
        // The mode steps through order, then single, then random, then back to order. An unknown
        // mode, or missing media info, play item or player, resets it to order.
        MediaPlayerInfoBean currentMediaInfo = OrionMediaPlayerInfoManager.getInstance().getLastMediaPlayInfo();

        // All four parts must be present before the mode is read; if any is null, the else branch
        // further down resets to order.
        if (currentMediaInfo != null && currentMediaInfo.getInfo() != null && currentMediaInfo.getInfo().getPlay_item() != null
                && currentMediaInfo.getInfo().getPlayer() != null) {
            String playType = currentMediaInfo.getInfo().getPlayer().getPlay_mode(); // 播放：顺序--->单曲--->随机---->顺序
            if ("order".equals(playType)) {
                OrionMiniPlayerStateController.getInstance().playSingle();
            } else if ("single".equals(playType)) {
                OrionMiniPlayerStateController.getInstance().playRandom();
            } else if ("random".equals(playType)) {
                OrionMiniPlayerStateController.getInstance().playOrder();
            } else {
                OrionMiniPlayerStateController.getInstance().playOrder();
            }
        } else {
            OrionMiniPlayerStateController.getInstance().playOrder();
        }
    }

    @Override
    public void setPowerOff(int delay) {
        // The delay is passed through unchanged. Success shows a fixed toast and does not touch
        // the view, while failure shows the server's message text as the toast.
        OrionClient.getInstance().setPowerOff(delay, new JsonXYCallback<PowerOffBean>() {
            @Override
            public void onSucceed(PowerOffBean data) {
                ToastUtils.showToast(R.string.toast_miniplayer_power_off_set_success);
            }

            @Override
            public void onFailed(int errcode, String msg) {
                LogUtils.d("errcode is " + errcode + ", msg is " + msg);
                ToastUtils.showToast(msg);
            }
        });
    }

    @Override
    public void getPowerOff( final boolean showTip) {
        // showTip only decides whether a failure produces a toast. The view is told of the failure
        // either way, so it can reset its power-off display even during silent refreshes.
        OrionClient.getInstance().getPowerOff(new JsonXYCallback<PowerOffBean>() {
            @Override
            public void onSucceed(PowerOffBean data) {
                if (mView != null) {
                    mView.onGetPowerOff(data);
                }
                GrabLogUtils.write("powerOff Success");
            }

            @Override
            public void onFailed(int errcode, String msg) {
                LogUtils.d("errcode is " + errcode + ", msg is " + msg);
                GrabLogUtils.write("powerOff Fail msg=" + msg);
                if (showTip){
                    ToastUtils.showToast(msg);
                } 
                if (mView != null) {
                    mView.onGetPowerOffFailed();
                }
            }
        });
    }

    @Override
    public void getSpeedPlayList() {
        // Success hands the whole list bean to the view; on failure the error code and message are
        // dropped and the view only learns that the call failed.
        OrionClient.getInstance().getSpeedPlayList(new JsonXYCallback<SpeedPlayBean>() {
            @Override
            public void onSucceed(SpeedPlayBean data) {
                if (mView != null) {
                    mView.onGetSpeedPlay(data);
                }
            }

            @Override
            public void onFailed(int errcode, String msg) {
                if (mView != null) {
                    mView.onGetSpeedPlayFailed();
                }
            }
        });
    }

    @Override
    public void setSpeedPlay(String speedNumber) {
        // On success the view is set from the speed number in the response rather than from
        // speedNumber, so the view shows what the server reports. Every failure, whatever its
        // cause, shows the same network toast.
        OrionClient.getInstance().setSpeedPlay(speedNumber, new JsonXYCallback<SpeedSetBean>() {
            @Override
            public void onSucceed(SpeedSetBean data) {
                ToastUtils.showToast(R.string.toast_speed_success);
                if (mView!=null){
                    mView.setSpeed(data.getSpeedNumber());
                }
            }

            @Override
            public void onFailed(int errcode, String msg) {
                ToastUtils.showToast(R.string.orion_sdk_network_not_good);
            }
        });
    }

    /**
     * The collection add/delete helpers below share one shape. On success the view is flipped to
     * the new state at once. On failure the toast is the generic network message if there is no
     * connection, otherwise the server's message. In both cases the manager is asked for fresh
     * media info afterwards.
     */
    private void addChildrenSongCollect(HammerMusicBean hammerMusicBean) {
        OrionClient.getInstance().addChildrenSongCollection(hammerMusicBean, new JsonXYCallback<HammerMessageBean>() {
            @Override
            public void onSucceed(HammerMessageBean data) {
                // Unlike the power-off and speed callbacks, this call does not check mView for
                // null.
                mView.onCollected(true);
                OrionMediaPlayerInfoManager.getInstance().updateMeidaPlayInfo();
            }

            @Override
            public void onFailed(int errcode, String msg) {
                LogUtils.d("testminplayer addChildrenSongCollect onFailed code:" + errcode + ", msg:" + msg);
                if (!NetUtil.isNetworkConnected()) {
                    ToastUtils.showToast(R.string.orion_sdk_network_not_good);
                } else {
                    ToastUtils.showToast(msg);
                }
                OrionMediaPlayerInfoManager.getInstance().updateMeidaPlayInfo();
            }
        });
    }

    /**
     * Same flow as addChildrenSongCollect, sent to the children-story collection endpoint.
     */
    private void addChildrenStoryCollect(HammerMusicBean hammerMusicBean) {
        OrionClient.getInstance().addChildrenStoryCollection(hammerMusicBean, new JsonXYCallback<HammerMessageBean>() {
            @Override
            public void onSucceed(HammerMessageBean data) {
                mView.onCollected(true);
                OrionMediaPlayerInfoManager.getInstance().updateMeidaPlayInfo();
            }

            @Override
            public void onFailed(int errcode, String msg) {
                LogUtils.d("testminplayer addChildrenStoryCollect onFailed code:" + errcode + ", msg:" + msg);
                if (!NetUtil.isNetworkConnected()) {
                    ToastUtils.showToast(R.string.orion_sdk_network_not_good);
                } else {
                    ToastUtils.showToast(msg);
                }
                OrionMediaPlayerInfoManager.getInstance().updateMeidaPlayInfo();
            }
        });
    }

    /**
     * Same flow as addChildrenSongCollect, sent to the FM collection endpoint.
     */
    private void addFmCollect(HammerMusicBean hammerMusicBean) {
        OrionClient.getInstance().addFmCollection(hammerMusicBean, new JsonXYCallback<HammerMessageBean>() {
            @Override
            public void onSucceed(HammerMessageBean data) {
                mView.onCollected(true);
                OrionMediaPlayerInfoManager.getInstance().updateMeidaPlayInfo();
            }

            @Override
            public void onFailed(int errcode, String msg) {
                LogUtils.d("testminplayer addFmCollect onFailed code:" + errcode + ", msg:" + msg);
                if (!NetUtil.isNetworkConnected()) {
                    ToastUtils.showToast(R.string.orion_sdk_network_not_good);
                } else {
                    ToastUtils.showToast(msg);
                }
                OrionMediaPlayerInfoManager.getInstance().updateMeidaPlayInfo();
            }
        });
    }

    /**
     * Same flow as addChildrenSongCollect, sent to the music collection endpoint.
     */
    private void addMusicCollect(HammerMusicBean hammerMusicBean) {
        OrionClient.getInstance().addMusicCollection(hammerMusicBean, new JsonXYCallback<HammerMessageBean>() {
            @Override
            public void onSucceed(HammerMessageBean data) {
                mView.onCollected(true);
                OrionMediaPlayerInfoManager.getInstance().updateMeidaPlayInfo();
            }

            @Override
            public void onFailed(int errcode, String msg) {
                LogUtils.d("testminplayer addMusicCollection onFailed code:" + errcode + ", msg:" + msg);
                if (!NetUtil.isNetworkConnected()) {
                    ToastUtils.showToast(R.string.orion_sdk_network_not_good);
                } else {
                    ToastUtils.showToast(msg);
                }
                OrionMediaPlayerInfoManager.getInstance().updateMeidaPlayInfo();
            }
        });
    }

    /**
     * Receives the one-item list built in collectCtrl from the controller's current player info;
     * success sets the view to not collected.
     */
    private void deleteChildrenSongCollect(ArrayList<Slots.DelCollectionItem> ids) {
        OrionClient.getInstance().delChildrenSongCollection(ids, new JsonXYCallback<HammerMessageBean>() {
            @Override
            public void onSucceed(HammerMessageBean data) {
                mView.onCollected(false);
                OrionMediaPlayerInfoManager.getInstance().updateMeidaPlayInfo();
            }

            @Override
            public void onFailed(int errcode, String msg) {
                LogUtils.d("testminplayer deleteFmCollect onFailed code:" + errcode + ", msg:" + msg);
                if (!NetUtil.isNetworkConnected()) {
                    ToastUtils.showToast(R.string.orion_sdk_network_not_good);
                } else {
                    ToastUtils.showToast(msg);
                }
                OrionMediaPlayerInfoManager.getInstance().updateMeidaPlayInfo();
            }
        });
    }

    /**
     * Same flow as deleteChildrenSongCollect, sent to the children-story collection endpoint.
     */
    private void deleteChildrenStoryCollect(ArrayList<Slots.DelCollectionItem> ids) {
        OrionClient.getInstance().delChildrenStoryCollection(ids, new JsonXYCallback<HammerMessageBean>() {
            @Override
            public void onSucceed(HammerMessageBean data) {
                mView.onCollected(false);
                OrionMediaPlayerInfoManager.getInstance().updateMeidaPlayInfo();
            }

            @Override
            public void onFailed(int errcode, String msg) {
                LogUtils.d("testminplayer deleteFmCollect onFailed code:" + errcode + ", msg:" + msg);
                if (!NetUtil.isNetworkConnected()) {
                    ToastUtils.showToast(R.string.orion_sdk_network_not_good);
                } else {
                    ToastUtils.showToast(msg);
                }
                OrionMediaPlayerInfoManager.getInstance().updateMeidaPlayInfo();
            }
        });
    }

    /**
     * Same flow as deleteChildrenSongCollect, sent to the FM collection endpoint.
     */
    private void deleteFmCollect(ArrayList<Slots.DelCollectionItem> ids) {
        OrionClient.getInstance().delFmCollection(ids, new JsonXYCallback<HammerMessageBean>() {
            @Override
            public void onSucceed(HammerMessageBean data) {
                mView.onCollected(false);
                OrionMediaPlayerInfoManager.getInstance().updateMeidaPlayInfo();
            }

            @Override
            public void onFailed(int errcode, String msg) {
                LogUtils.d("testminplayer deleteFmCollect onFailed code:" + errcode + ", msg:" + msg);
                if (!NetUtil.isNetworkConnected()) {
                    ToastUtils.showToast(R.string.orion_sdk_network_not_good);
                } else {
                    ToastUtils.showToast(msg);
                }
                OrionMediaPlayerInfoManager.getInstance().updateMeidaPlayInfo();
            }
        });
    }

    /**
     * Unlike the other delete helpers, this one takes no list. It reads track id, source and
     * sub-source from the controller itself and sends them as separate arguments. If the
     * controller has no player info, nothing is sent and the view is not changed.
     */
    private void deleteMusicCollect() {
        OrionMiniPlayerInfoBean orionMiniPlayerInfoBean = OrionMiniPlayerStateController.getInstance().getPlayerInfo();
        if (orionMiniPlayerInfoBean == null) {
            return;
        }

        OrionClient.getInstance().deleteMusicCollection(orionMiniPlayerInfoBean.getTrack_id(), orionMiniPlayerInfoBean.getSource(), orionMiniPlayerInfoBean.getSub_source(), new JsonXYCallback<HammerMessageBean>() {
            @Override
            public void onSucceed(HammerMessageBean data) {
                mView.onCollected(false);
                OrionMediaPlayerInfoManager.getInstance().updateMeidaPlayInfo();
            }

            @Override
            public void onFailed(int errcode, String msg) {
                LogUtils.d("testminplayer deleteMusicCollection onFailed code:" + errcode + ", msg:" + msg);
                if (!NetUtil.isNetworkConnected()) {
                    ToastUtils.showToast(R.string.orion_sdk_network_not_good);
                } else {
                    ToastUtils.showToast(msg);
                }
                OrionMediaPlayerInfoManager.getInstance().updateMeidaPlayInfo();
            }
        });
    }

    /**
     * Toggles collection for the current item. The collected flag and item type come from the
     * manager's last media info, while the identifiers sent come from the state controller's
     * player info. Missing media info, info or play item makes this a no-op.
     */
    @Override
    public void collectCtrl() {
        MediaPlayerInfoBean currentMediaInfo = OrionMediaPlayerInfoManager.getInstance().getLastMediaPlayInfo();

        if (currentMediaInfo != null && currentMediaInfo.getInfo() != null && currentMediaInfo.getInfo().getPlay_item() != null) {
            // The direction of the toggle depends on this stored flag, not on what the view
            // currently shows, so it stays correct even if the view lags behind.
            boolean isCollect = currentMediaInfo.getInfo().getPlay_item().getIsCollected();
            String itemType = currentMediaInfo.getInfo().getPlay_item().getItemType();
            if (isCollect) {
                // Without player info there are no identifiers to send, so the delete is skipped
                // and the view is left as is.
                OrionMiniPlayerInfoBean orionMiniPlayerInfoBean = OrionMiniPlayerStateController.getInstance().getPlayerInfo();
                if (orionMiniPlayerInfoBean == null) {
                    return;
                }

                ArrayList<Slots.DelCollectionItem> list = new ArrayList<>();
                // The single entry is built with sub-source first, then track id, then source; the
                // constructor's argument order must be kept.
                list.add(new Slots.DelCollectionItem(orionMiniPlayerInfoBean.getSub_source(), orionMiniPlayerInfoBean.getTrack_id(), orionMiniPlayerInfoBean.getSource()));

                int type = -1;
                // Maps the item-type string to a local dispatch code. For example, "103" gives 1,
                // which the next switch routes to deleteFmCollect; "102" gives 2, routed to
                // deleteChildrenSongCollect. Any other string leaves -1.
                switch (itemType) {
                    case "101":
                        type = 0;
                        break;
                    case "102":
                        type = 2;
                        break;
                    case "103":
                        type = 1;
                        break;
                    case "104":
                        type = 3;
                        break;
                    default:
                        break;
                }

                // Code -1 falls to default, so an unrecognised item type sends no request and does
                // not change the view.
                switch (type) {
                    case 0: {
                        deleteMusicCollect();
                        break;
                    }
                    case 1: {
                        deleteFmCollect(list);
                        break;
                    }
                    case 2: {
                        deleteChildrenSongCollect(list);
                        break;
                    }
                    case 3: {
                        deleteChildrenStoryCollect(list);
                        break;
                    }
                    default:
                        break;
                }
            } else {
                // As in the delete branch, adding needs the controller's player info to fill the
                // request bean; without it nothing happens.
                OrionMiniPlayerInfoBean orionMiniPlayerInfoBean = OrionMiniPlayerStateController.getInstance().getPlayerInfo();
                if (orionMiniPlayerInfoBean == null) {
                    return;
                }

                // Built the same way for every item type, with category always set to "1"; only
                // the endpoint chosen below differs.
                HammerMusicBean hammerMusicBean = new HammerMusicBean();
                hammerMusicBean.setAlbum(orionMiniPlayerInfoBean.getAlbumTitle());
                hammerMusicBean.setAlbum_id(orionMiniPlayerInfoBean.getAlbum_id());
                hammerMusicBean.setArtist(orionMiniPlayerInfoBean.getArtist());
                hammerMusicBean.setCategory("1");
                hammerMusicBean.setTitle(orionMiniPlayerInfoBean.getTrack());
                hammerMusicBean.setTrack_id(orionMiniPlayerInfoBean.getTrack_id());
                hammerMusicBean.setSource(orionMiniPlayerInfoBean.getSource());
                hammerMusicBean.setSub_source(orionMiniPlayerInfoBean.getSub_source());

                int type = -1;
                // Same string-to-code mapping as the delete branch: "101" to 0, "102" to 2, "103"
                // to 1, "104" to 3, and anything else to -1.
                switch (itemType) {
                    case "101":
                        type = 0;
                        break;
                    case "102":
                        type = 2;
                        break;
                    case "103":
                        type = 1;
                        break;
                    case "104":
                        type = 3;
                        break;
                    default:
                        break;
                }

                // Code 0 adds to music, 1 to FM, 2 to children songs and 3 to children stories; -1
                // does nothing.
                switch (type) {
                    case 0: {
                        addMusicCollect(hammerMusicBean);
                        break;
                    }
                    case 1: {
                        addFmCollect(hammerMusicBean);
                        break;
                    }
                    case 2: {
                        addChildrenSongCollect(hammerMusicBean);
                        break;
                    }
                    case 3: {
                        addChildrenStoryCollect(hammerMusicBean);
                        break;
                    }
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Reads the collected flag only when ContentTypeMgr says the item type supports collection, so
     * an unsupported type always shows -1 whatever its flag says.
     */
    private void setCollect(MediaPlayerInfoBean.InfoBean infoBean) {
        // Without player info or a play item, the item is shown as not collectable.
        if (infoBean.getPlayer() != null && infoBean.getPlay_item() != null) {
            // 1：已收藏，0：未收藏，-1：不支持收藏
            if (ContentTypeMgr.isSupportCollection(infoBean.getPlay_item().getItemType())) {
                // Folds the boolean into the numeric view state, so true gives 1 and false gives
                // 0.
                int isColect = infoBean.getPlay_item().getIsCollected() ? 1 : 0;
                mView.setCollect(isColect);
            } else {
                mView.setCollect(-1);
            }
        } else {
            mView.setCollect(-1);
        }
    }

    /**
     * Decides whether the view offers previous and next from the item type alone, via
     * ContentTypeMgr; the play mode does not matter here.
     */
    private void setForwardBack(MediaPlayerInfoBean.InfoBean infoBean) {
        // Without player info or a play item, previous and next are disabled.
        if (infoBean.getPlayer() != null && infoBean.getPlay_item() != null) {
            // true 说明可以设置上一首下一首，否则不可以
            if (ContentTypeMgr.isSupportForwardBack(infoBean.getPlay_item().getItemType())) {
                mView.setForwardBack(true);
            } else {
                mView.setForwardBack(false);
            }
        } else {
            mView.setForwardBack(false);
        }
    }

    /**
     * Maps the mode string to the view's index: order gives 0, single gives 1, random gives 2. A
     * null player, a null mode or any other string calls nothing, so the view keeps its previous
     * loop state.
     */
    private void setLoop(MediaPlayerInfoBean.InfoBean infoBean) {
        if (infoBean.getPlayer() != null) {
            String playType = infoBean.getPlayer().getPlay_mode(); // 播放模式：单曲播放："single"； 顺序播放："order"；随机播放："random"

            if ("order".equals(playType)) {
                mView.setLoop(0);
            } else if ("single".equals(playType)) {
                mView.setLoop(1);
            } else if ("random".equals(playType)) {
                mView.setLoop(2);
            }
        }
    }


    /**
     * Speed support and the current speed are set separately. With no play item, support is not
     * updated; with an empty speed number, the shown speed is not updated.
     */
    private void setSpeed(MediaPlayerInfoBean.InfoBean infoBean) {
        if (infoBean != null) {
            if (infoBean.getPlay_item() != null) {
                String itemType = infoBean.getPlay_item().getItemType();
                boolean support = ContentTypeMgr.isSupportSpeed(itemType);
                mView.setIsSupportSpeed(support);
            }
            // Only a non-empty speed number reaches the view, so an update without one does not
            // blank a speed that was set earlier.
            if (!ByteUtil.isEmpty(infoBean.getSpeedNumber())) {
                mView.setSpeed(infoBean.getSpeedNumber());
            }
        } else {
            mView.setIsSupportSpeed(false);
        }
    }


    /**
     * A null play item is ignored, so the view keeps showing the last item it received.
     */
    private void setPlayItem(MediaPlayerInfoBean.InfoBean.PlayItemBean playItem) {
        if (playItem != null) {
            mView.setPlayItem(playItem);
        }
    }

    /**
     * Called for each successful media-info callback. Null data or a null info block is ignored
     * entirely. Otherwise each setter runs in turn on the same info block, and the play item is
     * pushed last.
     */
    private void updateMediaPlayerInfo(MediaPlayerInfoBean data) {
        // Serialises the whole bean to JSON with a new Gson instance on every update, only for the
        // debug log.
        LogUtils.d("testminplayer updateMediaPlayerInfo:" + new Gson().toJson(data));
        if (data != null && data.getInfo() != null) {
            MediaPlayerInfoBean.InfoBean infoBean = data.getInfo();
            setCollect(infoBean);
            setForwardBack(infoBean);
            setLoop(infoBean);
            setSpeed(infoBean);
            setPlayItem(infoBean.getPlay_item());
        }
    }

}
