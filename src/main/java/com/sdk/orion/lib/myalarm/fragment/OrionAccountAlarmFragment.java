/*
 * Shows the account's alarm list in a pull-to-refresh list with a swipe-out delete button, and
 * opens the edit screen to add or change alarms. The list is fetched through the client singleton
 * on every resume, on a data load and on pull-to-refresh. A successful fetch fills the adapter; a
 * failed one shows the retry view when offline, or otherwise runs onDataChanged. Deleting goes
 * from the swipe menu to a confirm dialog, then to reportDelete, which builds report fields from
 * the alarm and calls internalDelete, or for scene alarms first fetches the scene detail.
 * onDataChanged switches the empty view, the list, the add row and the player margin by whether
 * the adapter is empty.
 */
package com.sdk.orion.lib.myalarm.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.evlavo.swipe.SwipeMenu;
import com.evlavo.swipe.SwipeMenuBridge;
import com.evlavo.swipe.SwipeMenuCreator;
import com.evlavo.swipe.SwipeMenuItem;
import com.evlavo.swipe.SwipeMenuItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.i;
import com.scwang.smartrefresh.layout.b.d_2;
import com.sdk.orion.bean.MyAlarmBean;
import com.sdk.orion.bean.MyAlarmDelBean;
import com.sdk.orion.bean.MyAlarmSimpleSceneDetailBean;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.lib.myalarm.R;
import com.sdk.orion.lib.myalarm.adapter.OrionAccountAlarmAdapter;
import com.sdk.orion.lib.myalarm.utils.OrionSayBedDetailCreateDate;
import com.sdk.orion.lib.myalarm.widgets.FixedSwipeMenuRecyclerView;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.BaseApp;
import com.sdk.orion.ui.baselibrary.activity.BaseActivity;
import com.sdk.orion.ui.baselibrary.callback.ListAdapterCallback;
import com.sdk.orion.ui.baselibrary.fragment.BaseFragment;
import com.sdk.orion.ui.baselibrary.infoc.MyAlarmReporter;
import com.sdk.orion.ui.baselibrary.utils.AttrUtils;
import com.sdk.orion.ui.baselibrary.utils.DensityUtil;
import com.sdk.orion.ui.baselibrary.utils.DialogUtil;
import com.sdk.orion.ui.baselibrary.utils.NetUtil;
import com.sdk.orion.utils.Constant;
import com.sdk.orion.utils.OrionSpeakerMode;

import java.util.List;

/**
 * 闹钟管理页面
 */
public class OrionAccountAlarmFragment extends BaseFragment implements ListAdapterCallback, View.OnClickListener {
    /**
     * 最小点击间隔
     */
    private static final int MIN_CLICK_DELAY_TIME = 500;

    /**
     * Label of the add row; it is shown only on new-system devices and only while the list has
     * alarms.
     */
    private TextView mTvAddAlarmSmoke;
    private RelativeLayout mRlAddAlarmSmoke;

    private AppBarLayout mAlarmContainer;
    private SmartRefreshLayout mRefreshLayout;
    private LinearLayout mEmptyView;
    /**
     * "New" badge on the add row, shown or hidden from a flag stored per user id.
     */
    private ImageView mIvAddAlarmSmokeNewTag;
    private OrionAccountAlarmAdapter mAlarmAdapter;
    private FixedSwipeMenuRecyclerView mRecyclerView;

    /**
     * Gives every row the same right-side menu: one delete item whose width comes from a dimension
     * resource and whose height matches the row.
     */
    private SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
            int width = getResources().getDimensionPixelSize(R.dimen.swipe_menu_width);
            SwipeMenuItem deleteItem = new SwipeMenuItem(getContext());
            deleteItem.setBackground(R.drawable.orion_sdk_selector_purple);
            deleteItem.setText(getString(R.string.orion_sdk_alarm_delete));
            deleteItem.setTextColor(Color.WHITE);
            deleteItem.setWidth(width);
            deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            rightMenu.addMenuItem(deleteItem);
        }
    };


    /**
     * Pull-to-refresh runs the same fetch as resume and loadData.
     */
    private d_2 mOnRefreshListener = new d_2() {
        @Override
        public void onRefresh(@NonNull i refreshlayout) {
            loadAlarmList();
        }
    };

    /**
     * Handles taps on swipe-menu items, which leads to the delete confirmation.
     */
    private SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // Closes the swiped row first, so it slides back whether or not the user later
            // confirms the delete.
            menuBridge.closeMenu();
            int menuPosition = menuBridge.getDirection();
            int adapterPosition = menuBridge.getAdapterPosition();

            // Only the right-hand menu (direction -1) opens the delete dialog. Any other value is ignored.
            if (menuPosition == -1) {
                showDeleteDialog(adapterPosition);
            }
        }
    };

    /**
     * Time of the last accepted row click. It starts at 0, so the first click always passes the
     * debounce because the current time is far above 500.
     */
    private long lastClickTime = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.orion_sdk_fragment_account_alarm;
    }

    @Override
    public int getMiniPlayerBottomMargin() {
        // 70 dp in pixels for this device, the same value updatePlayerMargin uses for an empty
        // list.
        return DensityUtil.dip2px(mActivity, 70);
    }

    @Override
    protected void initView() {
        // Must run before initLoadingHelper below, because initRecyclerView is where
        // mRefreshLayout is assigned.
        initTitleBar();
        initRecyclerView();

        mEmptyView = (LinearLayout) findViewById(R.id.layout_empty);
        mTvAddAlarmSmoke = (TextView) findViewById(R.id.tv_add_alarm_smoke);
        mRlAddAlarmSmoke = (RelativeLayout) findViewById(R.id.rl_alarm_smoke_add);
        mIvAddAlarmSmokeNewTag = (ImageView) findViewById(R.id.iv_new_alarm_tag);
        mAlarmContainer = (AppBarLayout) findViewById(R.id.cl_alarm_container);

        mRlAddAlarmSmoke.setOnClickListener(this);
        Button addButton = (Button) findViewById(R.id.btn_add);
        addButton.setBackgroundResource(AttrUtils.getAttrId(mActivity, R.attr.orion_sdk_btn_selector_drawable));
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the edit screen with alarm id 0. The last argument depends on the entry
                // point: 3 here, 1 from the title-bar button and the add row, and 2 with a real
                // alarm id from a list row.
                OrionAccountAlarmEditFragment.build(mActivity, R.string.orion_sdk_alarm_edit, 0, 3).start();
            }
        });

        // On new-system devices the empty-state button gets a different label.
        if (OrionSpeakerMode.isNewSystem()) {
            addButton.setText(R.string.orion_sdk_alarm_add_smoke);
        } else {
            addButton.setText(getString(R.string.orion_sdk_alarm_add));
        }

        initLoadingHelper(mRefreshLayout);

        ImageView picAlarmEducation = (ImageView) findViewById(R.id.pic_alarm_education);
        // Loads the background image from the address held in Constant, showing the bundled
        // drawable until the load completes.
        Glide.with(getActivity())
                .load(Constant.getAlarmBg())
                .placeholder(R.drawable.pic_alarm_education_de_nano)
                .into(picAlarmEducation);
    }

    private void initTitleBar() {
        mActivity.findViewById(R.id.iv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow finishes the host activity only when handleClickBack returns
                // false.
                if (!handleClickBack()) {
                    mActivity.finish();
                }
            }
        });
        // The right title-bar image comes from a theme attribute, so it follows the current theme.
        setRightImageView(AttrUtils.getDrawableAttr(getActivity(), R.attr.orion_sdk_alarm_top_add_selector_drawable));
    }

    private void initRecyclerView() {
        mRecyclerView = (FixedSwipeMenuRecyclerView) findViewById(R.id.recycler_view);
        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refresh_layout);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setSwipeMenuCreator(mSwipeMenuCreator);
        mRecyclerView.setSwipeMenuItemClickListener(mMenuItemClickListener);
        mRefreshLayout.a(mOnRefreshListener);
        mRefreshLayout.e(true);
        mRefreshLayout.d(false);
        mAlarmAdapter = new OrionAccountAlarmAdapter(getActivity());
        // Registers this fragment as the adapter's ListAdapterCallback, the interface that
        // declares onItemClick, onItemLongClick and onDataChanged below.
        mAlarmAdapter.setListAdapterCallback(this);
        mRecyclerView.setAdapter(mAlarmAdapter);
    }

    @Override
    protected void loadData(boolean isManual) {
        // isManual is ignored; every load sends the same request.
        loadAlarmList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches each time the fragment resumes, which includes coming back from the edit
        // screen.
        loadAlarmList();
    }

    private void loadAlarmList() {
        OrionClient.getInstance().getAlarmListXY(new JsonXYCallback<List<MyAlarmBean>>() {
            @Override
            public void onSucceed(List<MyAlarmBean> list) {
                // Replaces the adapter data with the server list, then shows the content view.
                mAlarmAdapter.setData(list);
                mRefreshLayout.c(true);
                showContentView();
            }

            @Override
            public void onFailed(int code, String msg) {
                mRefreshLayout.c(false);
                // Offline gets the retry view. A failure while connected goes to onDataChanged,
                // which shows whatever the adapter already holds, or the empty view if it holds
                // nothing.
                if (!NetUtil.isNetworkConnected()) {
                    showRetryView();
                } else {
                    onDataChanged();
                }
            }
        });
    }

    @Override
    public void clickRightBtn() {
        // Besides opening the add screen, this clears the stored "new" flag for the current user
        // on new-system devices, so the badge on the add row stays hidden.
        OrionAccountAlarmEditFragment.build(mActivity, R.string.orion_sdk_alarm_edit, 0, 1).start();
        if (OrionSpeakerMode.isNewSystem()) //新机型
            Constant.setShowAlarmAddNewFlag(Constant.getXmUserId(),false);

    }

    @Override
    public void onItemClick(int position) {
        // Debounce example: with the last accepted click at 700 ms, a click at 1000 ms gives 300,
        // which is not above 500, so it is ignored. lastClickTime stays 700, so a click at 1300 ms
        // (600) is accepted.
        final long nowTime = System.currentTimeMillis();
        final long duration = nowTime - lastClickTime;
        if (duration > MIN_CLICK_DELAY_TIME) { // 防止重复快速点击
            lastClickTime = nowTime;
            // A null item means the position no longer matches the adapter, so the list is
            // refetched instead of opening the editor.
            if (mAlarmAdapter.getItem(position) != null) {
                OrionAccountAlarmEditFragment.build(mActivity, R.string.orion_sdk_alarm_edit, mAlarmAdapter.getItem(position).getAlarm_id(), 2).start();
                if (OrionSpeakerMode.isNewSystem()) //新机型
                    Constant.setShowAlarmAddNewFlag(Constant.getXmUserId(),false);
            } else {
                loadAlarmList();
            }
        }
    }

    @Override
    public void onItemLongClick(int position) {
    }



    /**
     * Confirm starts the delete flow for this position; cancel only dismisses the dialog.
     */
    private void showDeleteDialog(final int position) {
        Dialog dialog = DialogUtil.createRoundAngleAlertDialog(mActivity, R.string.orion_sdk_alarm_delete_dialog_msg, R.string.orion_sdk_confirm,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onDelete(position);
                    }
                }, R.string.orion_sdk_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        dialog.show();
    }

    /**
     * Every confirmed delete goes through reportDelete, which decides by alarm type whether and
     * how internalDelete is called.
     */
    private void onDelete(final int position) {
        reportDelete(position);
    }

    private void internalDelete(final int position) {
        // The row is looked up again because the list may have been reloaded since the dialog
        // opened; a missing row triggers a refetch instead.
        if (mAlarmAdapter.getItem(position) == null) {
            loadAlarmList();
            return;
        }
        final MyAlarmBean target = mAlarmAdapter.getItem(position);
        // The server delete uses the alarm id, not the position.
        OrionClient.getInstance().deleteAlarmXY(target.getAlarm_id(), new JsonXYCallback<MyAlarmDelBean>() {
            @Override
            public void onSucceed(MyAlarmDelBean myAlarmDelBean) {
                // A null response or is_deleted false counts as failure, and the row stays in
                // place.
                if (myAlarmDelBean != null && myAlarmDelBean.is_deleted()) {
                    // Searches by id instead of reusing position, because a reload can replace the
                    // adapter data while the request is pending. Only the first matching row is
                    // removed.
                    for (int i = 0; i < mAlarmAdapter.getItemCount(); i++) {
                        MyAlarmBean current = mAlarmAdapter.getItem(i);
                        if (current != null && current.getAlarm_id() == target.getAlarm_id()) {
                            mAlarmAdapter.removeItem(i);
                            break;
                        }
                    }
                    showToast(getString(R.string.orion_sdk_delete_success));
                } else {
                    showToast(getString(R.string.orion_sdk_delete_failed));
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // Offline shows a fixed network message; otherwise the server's own message is
                // shown.
                if (!NetUtil.isNetworkConnected()) {
                    showToast(R.string.orion_sdk_network_not_good);
                } else {
                    showToast(msg);
                }
            }
        });
    }

    /**
     * Builds the report fields for the alarm at position, then starts the delete that fits its
     * alarm type.
     */
    private void reportDelete(int position) {
        MyAlarmBean item = mAlarmAdapter.getItem(position);
        if (item == null) {
            loadAlarmList();
            return;
        }
        StringBuilder alarmRepeat = new StringBuilder();
        // Both stay empty for repeating alarms; only the one-time case below fills them.
        final String[] paramTime = {""};
        final String[] paramDate = {""};
        // For a one-time alarm the alarm text is used as both time and date, and alarmRepeat stays
        // empty.
        if (item.getType() == 1 && item.getSub_type() == 0) {//一次性闹钟
            paramTime[0] = item.getText();
            paramDate[0] = item.getText();
        } else {
            List<Integer> week = item.getWeek();
            // Example: for week values a and b the result is "<each-week>A|<each-week>B" once the
            // trailing '|' is removed, where A and B come from getWeekDayOfValue.
            for (int i = 0; i < week.size(); i++) {
                alarmRepeat.append(getString(R.string.orion_sdk_alarm_each_week));
                alarmRepeat.append(OrionSayBedDetailCreateDate.getWeekDayOfValue(week.get(i)));
                alarmRepeat.append("|");
            }
            //删除字符串最后的'|'
            try {
                // With an empty week list nothing was appended, lastIndexOf returns -1 and
                // deleteCharAt throws. The catch leaves an empty repeat string.
                alarmRepeat.deleteCharAt(alarmRepeat.lastIndexOf("|"));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        int alarmType = item.getAlarm_type();
        // Types 1, 3 and 5 report and delete at once. Type 2 does neither here. Type 4 (scene)
        // reports only after a detail fetch. Any other value takes no action.
        switch (alarmType) {
            case 1:
            case 3:
            case 5:
                MyAlarmReporter.report("4", paramTime[0], item.getExtra_info().getRing_text(), alarmRepeat.toString(), paramDate[0], 0, 0);
                internalDelete(position);
                break;
            case 2:
                break;
            case 4://情景
                handleCustomAlarmDelete(position, item, alarmRepeat, paramTime[0], paramDate[0]);
                break;
        }
    }

    /**
     * 情景列表的上报
     *
     * @param position    删除列表位置
     * @param item        item
     * @param stringBuilder  闹钟重复周期
     * @param alarmTime   闹钟时间
     * @param alarmDate   闹钟日期
     */
    private void handleCustomAlarmDelete(final int position,
                                         final MyAlarmBean item,
                                         final StringBuilder stringBuilder,
                                         final String alarmTime,
                                         final String alarmDate) {
        // Fetches the scene by its id. The alarm is deleted on both success and failure, but the
        // report is sent only when the detail has a non-empty title.
        OrionClient.getInstance().simpleSceneDetailXY(item.getExtra_info().getScene_id(), new JsonXYCallback<MyAlarmSimpleSceneDetailBean>() {
            @Override
            public void onSucceed(MyAlarmSimpleSceneDetailBean result) {
                internalDelete(position);
                if (result != null && !TextUtils.isEmpty(result.getTitle())) {
                    StringBuilder actionList = new StringBuilder();
                    int stepType = 0;
                    int eventUtter = 0;

                    // Each step becomes one segment, "action|title|params...", and the segments
                    // are joined with ';'. Example: a weather step with desc D and params [p],
                    // then a news step with no params, under title T, give "D|T|p;<news>|T".
                    for (MyAlarmSimpleSceneDetailBean.StepsBean step : result.getSteps()) {
                        if ("weather".equals(step.getDomain())) {
                            // stepType and eventUtter hold the values of the last step that sets
                            // them, so with several steps only the last matching one is reported.
                            stepType = 1;
                            actionList.append(step.getDesc())
                                    .append("|");
                        } else if ("music".equals(step.getDomain())) {
                            stepType = 2;
                            actionList.append(BaseApp.getAppContext().getString(R.string.orion_sdk_function_music))
                                    .append("|");
                            // A music step_type outside these cases keeps the eventUtter left by
                            // an earlier step, or 0.
                            switch (step.getStep_type()) {
                                case 201:
                                    eventUtter = 1;
                                    break;
                                case 202:
                                    eventUtter = 2;
                                    break;
                                case 203:
                                    eventUtter = 3;
                                    break;
                                case 204:
                                    eventUtter = 4;
                                    break;
                                case 210:
                                    eventUtter = 5;
                                    break;
                            }
                        } else if ("fm".equals(step.getDomain())) {
                            // An fm step_type outside both groups adds no action label and keeps
                            // the earlier stepType, though the title and params are still
                            // appended.
                            switch (step.getStep_type()) {
                                case 301:
                                case 302:
                                case 303:
                                    stepType = 3;
                                    actionList.append(getString(R.string.orion_sdk_function_audio_program))
                                            .append("|");
                                    break;
                                case 311:
                                case 312:
                                case 313:
                                    stepType = 5;
                                    actionList.append(getString(R.string.orion_sdk_function_radio_station))
                                            .append("|");
                                    break;
                            }
                            switch (step.getStep_type()) {
                                case 301:
                                case 311:
                                    eventUtter = 1;
                                    break;
                                case 302:
                                case 312:
                                    eventUtter = 2;
                                    break;
                                case 303:
                                case 313:
                                    eventUtter = 3;
                                    break;
                            }
                        } else if ("news".equals(step.getDomain())) {
                            stepType = 4;
                            actionList.append(BaseApp.getAppContext().getString(R.string.orion_sdk_alarm_news))
                                    .append("|");
                            switch (step.getStep_type()) {
                                case 401:
                                    eventUtter = 1;
                                    break;
                                case 402:
                                    eventUtter = 2;
                                    break;
                            }
                        }

                        // The title is repeated in every step's segment.
                        actionList.append(result.getTitle())
                                .append("|");

                        for (String param : step.getParams()) {
                            actionList.append(param)
                                    .append("|");
                        }

                        try {
                            // Drops the '|' after the last param, or after the title when there
                            // are none. The title is non-empty, so a '|' is always there.
                            actionList.deleteCharAt(actionList.lastIndexOf("|"));
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                        actionList.append(";");
                    }

                    try {
                        // Drops the final ';'. If the scene has no steps, actionList is empty,
                        // deleteCharAt(-1) throws, and the catch sends an empty action list.
                        actionList.deleteCharAt(actionList.lastIndexOf(";"));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    // Uses the same "4" code and field order as the simple-alarm report, plus the
                    // step type and event values worked out above.
                    MyAlarmReporter.report("4", alarmTime, actionList.toString(), stringBuilder.toString(), alarmDate, stepType, eventUtter);
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                internalDelete(position); // 获取情景详情失败时也删除闹钟
            }
        });
    }

    /**
     * Shows or hides the add row and its badge on new-system devices; on other devices it leaves
     * their visibility untouched.
     */
    private void updateAlarmSmokeAddUi() {
        if (!OrionSpeakerMode.isNewSystem()) { // 非新机型直接返回
            return;
        }

        if (!mAlarmAdapter.isEmpty()) {
            mAlarmContainer.setVisibility(View.VISIBLE);
            mRlAddAlarmSmoke.setVisibility(View.VISIBLE);
            mTvAddAlarmSmoke.setVisibility(View.VISIBLE);
            // The badge flag is stored per user id, so clearing it for one account leaves other
            // accounts' badges as they are.
            boolean isshow =Constant.getShowAlarmAddNewFlag(Constant.getXmUserId());//是否显示新标识
            if(isshow)
                mIvAddAlarmSmokeNewTag.setVisibility(View.VISIBLE);
            else
                mIvAddAlarmSmokeNewTag.setVisibility(View.GONE);

        } else {
            mAlarmContainer.setVisibility(View.GONE);
            mRlAddAlarmSmoke.setVisibility(View.GONE);
            mTvAddAlarmSmoke.setVisibility(View.GONE);

        }
    }

    /**
     * Description: 更新播放器的位置
     *
     * @param isEmpty true为空闹钟； false为有数据
     */
    private void updatePlayerMargin(boolean isEmpty) {
        try {
            // Moves the player up to 70 dp above the bottom for an empty list and 15 dp otherwise.
            // The catch also covers a host activity that is not a BaseActivity, where the cast
            // throws.
            if (mActivity != null) {
                ((BaseActivity) mActivity).updateMargin(isEmpty ? DensityUtil.dip2px(mActivity, 70) :
                        DensityUtil.dip2px(mActivity, 15));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onDataChanged() {
        showContentView();
        // The empty view and the list always get opposite visibilities, both taken from the
        // adapter's isEmpty.
        mEmptyView.setVisibility(mAlarmAdapter.isEmpty() ? View.VISIBLE : View.GONE);
        updateAlarmSmokeAddUi();
        mRecyclerView.setVisibility(mAlarmAdapter.isEmpty() ? View.GONE : View.VISIBLE);
        updatePlayerMargin(mAlarmAdapter.isEmpty());
    }

    @Override
    public void onClick(View v) {
        // The add row is the only view this fragment registers with this listener, so the id check
        // matches just that row.
        if (v.getId() == R.id.rl_alarm_smoke_add) {
            OrionAccountAlarmEditFragment.build(mActivity, R.string.orion_sdk_alarm_edit, 0, 1).start();
            Constant.setShowAlarmAddNewFlag(Constant.getXmUserId(),false);//点击添加按钮后不再显示新标识
        }
    }



}
