/*
 * Keeps a vertical list of at most two status rows for the current speaker: network off,
 * microphone off, Bluetooth on, child mode and an update tip. Status comes from three sources: the
 * speaker-status callback, the child-mode query and the update query. The queries run again on
 * inflation, on every window visibility change and on each speaker-change event. Each result adds
 * or removes a key in mStatusMap. sortStatusView then picks the visible types from a priority
 * list, and updateStatusView rebuilds the container only when the order changed; otherwise it
 * rebinds the cached rows in place. The constructor registers with EventBus, so the owner must
 * call onDestroy.
 */
package com.sdk.orion.ui.baselibrary.widget.speakerstatus;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.sdk.orion.bean.SpeakerStatus;
import com.sdk.orion.bean.SpeakerUpdateInfo;
import com.sdk.orion.ui.baselibrary.BaseApp;
import com.sdk.orion.ui.baselibrary.R;
import com.sdk.orion.ui.baselibrary.event.SDKEvent;
import com.sdk.orion.ui.baselibrary.infoc.UpdateTipsReport;
import com.sdk.orion.ui.baselibrary.miniplayer.api.OrionISpeakerStatusCallback;
import com.sdk.orion.ui.baselibrary.miniplayer.api.OrionSpeakerStatusManager;
import com.sdk.orion.ui.baselibrary.utils.SpUtils;
import com.sdk.orion.ui.baselibrary.widget.ListInfoView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SpeakerStatusView extends LinearLayout {

    private Context mContext;
    private LinearLayout mListInfoContainer;
    private OrionISpeakerStatusCallback mStatusCallback;
    /**
     * Keys are the active statuses. The value carries data only for the update tip, a map holding
     * content and url; every other status stores null. Presence is tested with containsKey, so a
     * null value still counts as active.
     */
    private HashMap<SpeakerStatusType, Object> mStatusMap = new HashMap<>();
    /**
     * Display priority used while the network is off. It has no Bluetooth or microphone entries,
     * so those rows never show while TYPE_WIFI_CLOSE is active.
     */
    private List<SpeakerStatusType> mListHasWifi = new ArrayList<>();
    /**
     * Display priority used while the network is on.
     */
    private List<SpeakerStatusType> mListWithoutWifi = new ArrayList<>();
    /**
     * The types shown right now, in display order, capped at two by sortStatusView.
     */
    private List<SpeakerStatusType> mResultList = new ArrayList<>();
    /**
     * One row per shown type, reused across updates so that a change in status alone rebinds the
     * existing row instead of creating a new one.
     */
    private Map<SpeakerStatusType, ListInfoView> mViewCache = new HashMap<>();
    private OnItemClickListener mOnItemClickListener;
    private String mSpeakerUpgradeVersion;
    /**
     * Prefix for the per-update dismiss flag in SpUtils; for example, update id 7 gives the key
     * "speakerUpdateVersion7".
     */
    private static final String SPEAKER_UPGRADE_MARK = "speakerUpdateVersion";
    private final static String URL = "url";

    public static interface OnItemClickListener{
        void onClickListInfo(int mode);
    }

    public SpeakerStatusView(Context context) {
        this(context, null);
    }

    public SpeakerStatusView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpeakerStatusView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Turns the three booleans of each report into inserts or removes. Each insert re-sorts
        // and redraws, so one report can redraw up to three times.
        mStatusCallback = new OrionISpeakerStatusCallback() {
            @Override
            public void onSucceed(SpeakerStatus speakerStatus) {
                //状态
                boolean networOk = speakerStatus.isNetworOk();
                boolean micOpen = speakerStatus.isMicOpen();
                boolean bluetoothOpen = speakerStatus.isBluetoothOpen();
                if (!networOk) {
                    insertStatusToMap(SpeakerStatusType.TYPE_WIFI_CLOSE, null);
                } else {
                    removeStatusFromMap(SpeakerStatusType.TYPE_WIFI_CLOSE);
                }

                if (!micOpen) {
                    insertStatusToMap(SpeakerStatusType.TYPE_MIC_CLOSE, null);
                } else {
                    removeStatusFromMap(SpeakerStatusType.TYPE_MIC_CLOSE);
                }

                if (bluetoothOpen) {
                    insertStatusToMap(SpeakerStatusType.TYPE_BLUETOOTH_OPEN, null);
                } else {
                    removeStatusFromMap(SpeakerStatusType.TYPE_BLUETOOTH_OPEN);
                }

                testItemPos();
            }

            @Override
            public void onFailed(int errorCode, String jsonError) {
                testItemPos();
            }
        };
        mContext = context;
        initView();
        // Registering here means the view stays subscribed until onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // onFinishInflate runs only after inflation from XML, so a view built in code neither
        // registers the status callback nor fills the priority lists.
        setListener();
        //获取状态
        getUpdateH5();
        getChildMode();
        //初始化type列表
        initStatusDefaultList();
        testItemPos();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        // Runs on both show and hide, so status is fetched again each time the window's visibility
        // changes.
        super.onWindowVisibilityChanged(visibility);
        getUpdateH5();
        getChildMode();
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, where the view may be touched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SDKEvent.ChangeSpeaker changeSpeaker) {
        //切换音箱的时候重新获取一下状态
        getUpdateH5();
        getChildMode();
    }

    /**
     * 初始化view
     */
    private void initView() {
        setClickable(true);
        // The same width-matching, height-wrapping params are shared by the inner container and
        // this view.
        LayoutParams params = new LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT
                , FrameLayout.LayoutParams.WRAP_CONTENT);
        mListInfoContainer = new LinearLayout(mContext);
        mListInfoContainer.setLayoutParams(params);
        mListInfoContainer.setOrientation(VERTICAL);
        setLayoutParams(params);
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        addView(mListInfoContainer);
    }

    /**
     * 初始化默认占比列表
     */
    public void initStatusDefaultList() {
        mListHasWifi.add(SpeakerStatusType.TYPE_WIFI_CLOSE);
        mListHasWifi.add(SpeakerStatusType.CHILD_MODE);
        mListHasWifi.add(SpeakerStatusType.TYPE_UPGRADE_SHOW);

        mListWithoutWifi.add(SpeakerStatusType.CHILD_MODE);
        mListWithoutWifi.add(SpeakerStatusType.TYPE_BLUETOOTH_OPEN);
        mListWithoutWifi.add(SpeakerStatusType.TYPE_MIC_CLOSE);
        mListWithoutWifi.add(SpeakerStatusType.TYPE_UPGRADE_SHOW);
    }

    /**
     * 注册监听
     */
    private void setListener() {
        OrionSpeakerStatusManager.getInstance().registerListener(mStatusCallback);
    }

    /**
     * 获取儿童角
     */
    private void getChildMode() {
        ChildModeManager.getInstance().getChildMode(new ChildModeManager.ChildModeCallback() {
            @Override
            public void onSucceed(boolean result) {
                // True inserts the child-mode status and false removes it; the value is null
                // because the row needs no extra data.
                if (result) {
                    insertStatusToMap(SpeakerStatusType.CHILD_MODE, null);
                } else {
                    removeStatusFromMap(SpeakerStatusType.CHILD_MODE);
                }
            }

        });
    }

    private void getUpdateH5() {
        UpdateH5Manager.getInstance().getUpdataH5(new UpdateH5Manager.UpdateH5Callback() {
            @Override
            public void onSucceed(SpeakerUpdateInfo speakerUpdateInfo) {
                // The tip is removed if the info is null, if this update id was already dismissed,
                // or if its title or link is empty.
                if (speakerUpdateInfo != null) {
                    mSpeakerUpgradeVersion = null;//清空id
                    mSpeakerUpgradeVersion = SPEAKER_UPGRADE_MARK + speakerUpdateInfo.id;
                    if (!SpUtils.getBoolean(mSpeakerUpgradeVersion, false) && !TextUtils.isEmpty(speakerUpdateInfo.title) && !TextUtils.isEmpty(speakerUpdateInfo.h5_link)) {
                        Map map = new HashMap(10);
                        // Row text is the title followed by a localized suffix; the link is kept
                        // under URL for the click handler.
                        map.put("content", speakerUpdateInfo.title + mContext.getString(R.string.orion_sdk_update_h5_click_look));
                        map.put(URL,speakerUpdateInfo.h5_link);
                        insertStatusToMap(SpeakerStatusType.TYPE_UPGRADE_SHOW, map);
                    } else {
                        removeStatusFromMap(SpeakerStatusType.TYPE_UPGRADE_SHOW);
                    }
                } else {
                    removeStatusFromMap(SpeakerStatusType.TYPE_UPGRADE_SHOW);
                }
                testItemPos();
            }
        });
    }


    private void testItemPos() {
    }

    /**
     * 添加项目
     */
    private void insertStatusToMap(SpeakerStatusType type, Object object) {
        // put replaces any earlier value, for example a newer update map, and the list is always
        // re-sorted and redrawn, even if the status was already present.
        mStatusMap.put(type, object);
        sortStatusView();
        updateStatusView();
    }

    private void removeStatusFromMap(SpeakerStatusType type) {
        // Redraws only when the key was present, so repeated "off" reports for an absent status
        // change nothing.
        if (mStatusMap.containsKey(type)) {
            mStatusMap.remove(type);
            sortStatusView();
            updateStatusView();
        }
    }

    /**
     * 根据当前优先级数组和状态数组重新排序，得到最后要显示的列表
     */
    private void sortStatusView() {
        List<SpeakerStatusType> list = new ArrayList<>();
        // Example: with statuses WIFI_CLOSE, MIC_CLOSE and CHILD_MODE, the has-wifi list gives
        // WIFI_CLOSE then CHILD_MODE; with BLUETOOTH_OPEN, MIC_CLOSE and UPGRADE_SHOW and the
        // network on, the result is BLUETOOTH_OPEN then MIC_CLOSE.
        if (mStatusMap.containsKey(SpeakerStatusType.TYPE_WIFI_CLOSE)) {
            list.addAll(mListHasWifi);
        } else {
            list.addAll(mListWithoutWifi);
        }
        mResultList.clear();
        for (int i = 0; i < list.size(); i++) {
            // The cap of two is checked before each add, so lower-priority active statuses are
            // dropped.
            if (mResultList.size() >= 2) {
                break;
            }
            if (mStatusMap.containsKey(list.get(i))) {
                mResultList.add(list.get(i));
            }
        }
    }

    /**
     * 假如有顺序改变，view改变
     */
    private void updateStatusView() {
        boolean result = checkSortChanged();
        if (result) {
            // On a change, every row is detached and rows for types no longer shown are evicted
            // from the cache. Rows still shown keep their cached instance and are re-added below
            // in the new order.
            mListInfoContainer.removeAllViews();
            List<SpeakerStatusType> list = new ArrayList<>();
            // Types are collected first and removed in a second loop, because removing from a
            // HashMap while iterating its keySet would throw ConcurrentModificationException.
            for (SpeakerStatusType type : mViewCache.keySet()) {
                if (!mResultList.contains(type)) {
                    list.add(type);
                }
            }
            for (SpeakerStatusType type : list) {
                mViewCache.remove(type);
            }
        }
        // Gets or creates the row for each shown type, sets its mode and listeners, and adds it to
        // the container only when the order changed; otherwise the row already attached at that
        // position is updated in place.
        for (SpeakerStatusType type : mResultList) {
            Object object = mStatusMap.get(type);
            ListInfoView view = null;
            if (mViewCache.containsKey(type)) {
                view = mViewCache.get(type);
            } else {
                view = new ListInfoView(mContext);
                mViewCache.put(type, view);
            }
            if (type == SpeakerStatusType.TYPE_WIFI_CLOSE) {
                // These mode values must match the ones checkSortChanged expects for each type, or
                // every update would count as an order change.
                view.setMode(1);
                view.setTextClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemClickListener != null) {
                            // The click passes the mode that SpeakerStatusUtil maps from this
                            // row's type to the owner's listener, if one is set.
                            mOnItemClickListener.onClickListInfo(SpeakerStatusUtil.getModeFromType(type));
                        }
                    }
                });
                if (result) {
                    mListInfoContainer.addView(view);
                }
            } else if (type == SpeakerStatusType.CHILD_MODE) {
                view.setMode(12);
                if (result) {
                    mListInfoContainer.addView(view);
                }
            } else if (type == SpeakerStatusType.TYPE_BLUETOOTH_OPEN) {
                view.setMode(256);
                if (result) {
                    mListInfoContainer.addView(view);
                }
            } else if (type == SpeakerStatusType.TYPE_MIC_CLOSE) {
                view.setMode(16);
                view.setTextClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onClickListInfo(SpeakerStatusUtil.getModeFromType(type));
                        }
                    }
                });
                if (result) {
                    mListInfoContainer.addView(view);
                }
            } else if (type == SpeakerStatusType.TYPE_UPGRADE_SHOW) {
                // The dismiss flag is checked again here, and the row is bound and attached only
                // when it is not set and a map was stored for the tip.
                if (!SpUtils.getBoolean(mSpeakerUpgradeVersion) && object != null && object instanceof Map) {
                    Map map = (Map) object;
                    view.setMode(10, map);
                    view.setTextClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // With a url present, the link goes to the host's jump listener if it
                            // exists, and click report "2" is sent either way.
                            if (map.get(URL) != null) {
                                BaseApp.HostJumpListener hostJumpListener = BaseApp.getInstance().getHostJumpListener();
                                if(hostJumpListener != null){
                                    hostJumpListener.onClick(map.get(URL).toString());
                                }
                                //点击上报
                                UpdateTipsReport.report("2");
                            }
                        }
                    });
                    view.setCloseClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Saving the flag under this update's key makes later fetches of the
                            // same update id remove the tip instead of showing it.
                            SpUtils.saveBoolean(mSpeakerUpgradeVersion, true);
                            removeStatusFromMap(SpeakerStatusType.TYPE_UPGRADE_SHOW);
                        }
                    });
                    // Sent on every pass that binds the tip, including redraws caused by other
                    // statuses, not just the first time it appears.
                    UpdateTipsReport.report("1");
                    if (result) {
                        mListInfoContainer.addView(view);
                    }
                }
            }
        }
    }

    /**
     * 假如新组装的列表项和原来不一样，返回true
     */
    private boolean checkSortChanged() {
        if (mListInfoContainer == null || mResultList == null) {
            // A missing container or list is treated as changed, which forces a full rebuild.
            return true;
        }
        // A different child count is treated as changed without checking the modes.
        if (mListInfoContainer.getChildCount() != mResultList.size()) {
            return true;
        }
        for (int i = 0; i < mResultList.size(); i++) {
            // Compares the row at each position with the mode expected for its type, so any
            // difference in membership or order returns true. The cast assumes that every child is
            // a ListInfoView.
            ListInfoView view = (ListInfoView) mListInfoContainer.getChildAt(i);
            switch (mResultList.get(i)) {
                case CHILD_MODE:
                    if (view.getMode() != 12) {
                        return true;
                    }
                    break;
                case TYPE_MIC_CLOSE:
                    if (view.getMode() != 16) {
                        return true;
                    }
                    break;
                case TYPE_WIFI_CLOSE:
                    if (view.getMode() != 1) {
                        return true;
                    }
                    break;
                case TYPE_UPGRADE_SHOW:
                    if (view.getMode() != 10) {
                        return true;
                    }
                    break;
                case TYPE_BLUETOOTH_OPEN:
                    if (view.getMode() != 256) {
                        return true;
                    }
                    break;
                case TYPE_UPGRADE_OFFLINE:
                    if (view.getMode() != 11) {
                        return true;
                    }
                    break;
                default:
                    return true;
            }
        }
        return false;
    }


    /**
     * The owner must call this. It removes the status callback, the click listener and the event
     * bus registration.
     */
    public void onDestroy() {
        OrionSpeakerStatusManager.getInstance().unregisterListener(mStatusCallback);
        EventBus.getDefault().unregister(this);
        // Clearing the listener makes any later row click do nothing.
        mOnItemClickListener = null;
    }
}
