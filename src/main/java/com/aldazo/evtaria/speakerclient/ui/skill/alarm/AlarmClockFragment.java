/*
 * Shows a list of alarm entries with swipe menus, and a help panel whose title and quoted example
 * phrases come from the network. initView sets up the list and requests only the help text.
 * getReminder fetches reminders and, on success, chains into getClockData to fetch alarms. Both
 * append to the shared showData list and hand the whole list to the adapter. Row taps and
 * swipe-menu taps only show toasts with the positions involved.
 */
package com.aldazo.evtaria.speakerclient.ui.skill.alarm;

import android.graphics.Color;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.m.data.net.Slots;
import com.aldazo.evtaria.speakerclient.m.data.net.bean.IntentActions;
import com.aldazo.evtaria.speakerclient.m.help.EduBaseHelp;
import com.aldazo.evtaria.speakerclient.subs.net.source.BaseLoadDataCallback;
import com.aldazo.evtaria.speakerclient.subs.net.source.ConnectRepositoryImpl;
import com.aldazo.evtaria.speakerclient.ui.account.AccountManager;
import com.aldazo.evtaria.speakerclient.ui.basefw.BaseFragment;
import com.evlavo.swipe.SwipeMenu;
import com.evlavo.swipe.SwipeMenuBridge;
import com.evlavo.swipe.SwipeMenuCreator;
import com.evlavo.swipe.SwipeMenuItem;
import com.evlavo.swipe.SwipeMenuItemClickListener;
import com.evlavo.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class AlarmClockFragment extends BaseFragment {

    /**
     * Shared by both loaders and never cleared, so each successful fetch appends to what is
     * already shown.
     */
    private List<AlarmClockBean> showData = new ArrayList<>();
    private SwipeMenuCreator swipeMenuCreator;
    MenuViewTypeAdapter menuAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.alarm_clock_detail;
    }

    @Override
    protected void initView() {

        // Builds the swipe menus for each row from its view type: only type 2 rows get a right
        // menu, holding one full-height item labelled "删除" (delete) with a fixed width taken from
        // a dimension resource; other types get no items.
        swipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
                int width = getResources().getDimensionPixelSize(R.dimen.alarm_item_width);
                int height = ViewGroup.LayoutParams.MATCH_PARENT;
                // type: 1.不添加左侧菜单 2.添加右侧菜单
                if (viewType == 2) {
                    // right.
                    SwipeMenuItem wechatItem = new SwipeMenuItem(getActivity())
                            .setBackground(R.drawable.selector_purple)
                            .setText("删除")
                            .setTextColor(Color.WHITE)
                            .setWidth(width)
                            .setHeight(height);
                    swipeRightMenu.addMenuItem(wechatItem);
                }
            }
        };

        // Sets up the list: a vertical linear layout, the swipe menu creator, the menu click
        // handler, then the adapter with its row click listener. After that the help text is
        // requested.
        SwipeMenuRecyclerView swipeMenuRecyclerView = (SwipeMenuRecyclerView) findViewById(R.id.recycler_view);
        swipeMenuRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        swipeMenuRecyclerView.setSwipeMenuCreator(swipeMenuCreator);
        swipeMenuRecyclerView.setSwipeMenuItemClickListener(menuItemClickListener);
        menuAdapter = new MenuViewTypeAdapter(this);
        menuAdapter.setOnAlarmItemClickListener(onItemClickListener);
        swipeMenuRecyclerView.setAdapter(menuAdapter);
        getTextContext();
    }

    public void getClockData() {
        ConnectRepositoryImpl.getInstance().invoke(new BaseLoadDataCallback<List<AlarmClockBean>>() {
            @Override
            public void onSuccess(List<AlarmClockBean> alarmClockBean) {
                // An empty result adds nothing, but setData still runs so the adapter gets the
                // current list.
                if (alarmClockBean.size() > 0) {
                    showData.addAll(alarmClockBean);
                }
                AlarmClockFragment.this.menuAdapter.setData(showData);
            }

            @Override
            public void onError(int err, String msg) {
                AlarmClockFragment.this.showToast(msg);
            }
        }, IntentActions.ALERM_CLOCK, new Slots.QueryHistory(0,0,0,AccountManager.getSelectedSpeakerDeviceId(),AccountManager.getSelectedSpeakerDeviceId()));
    }

    public void getReminder() {

        // Two identical queries, both built from the selected speaker device id, are sent together
        // through invokeList.
        List<Slots.QueryHistory> temp = new ArrayList<>();
        temp.add(new Slots.QueryHistory(0,0,0,AccountManager.getSelectedSpeakerDeviceId(),AccountManager.getSelectedSpeakerDeviceId()));
        temp.add(new Slots.QueryHistory(0,0,0,AccountManager.getSelectedSpeakerDeviceId(),AccountManager.getSelectedSpeakerDeviceId()));

        ConnectRepositoryImpl.getInstance().invokeList(new BaseLoadDataCallback<List<AlarmClockBean>>() {
            @Override
            public void onSuccess(List<AlarmClockBean> alarmClockBean) {
                if (alarmClockBean.size() > 0) {
                    showData.addAll(alarmClockBean);
                }
                AlarmClockFragment.this.menuAdapter.setData(showData);
                // Alarms are fetched only after reminders succeed, so reminders come first in
                // showData, followed by alarms; an error stops the chain after a toast.
                getClockData();
            }

            @Override
            public void onError(int err, String msg) {
                AlarmClockFragment.this.showToast(msg);
            }
        }, IntentActions.REMENBER_CLOCK,temp);
    }

    public void getTextContext() {
        ConnectRepositoryImpl.getInstance().invoke(new BaseLoadDataCallback<EduBaseHelp>() {
            @Override
            public void onSuccess(EduBaseHelp eduBaseHelp) {
                handleSuccess(eduBaseHelp);
            }

            @Override
            public void onError(int err, String msg) {
            }
        }, IntentActions.EDU_REMINDER);
    }

    private void handleSuccess(EduBaseHelp edu) {
        EduBaseHelp.EduContent tempData = edu.data;

        TextView title = (TextView) findViewById(R.id.alarm_layout_title);
        // The title is set even when there are no example items.
        title.setText(tempData.title);
        String[] tempStr = tempData.items;
        if (tempStr != null && tempStr.length != 0) {
            StringBuilder sb = new StringBuilder();
            for (String item : tempStr) {
                // Each item is trimmed, wrapped in double quotes and followed by a blank line, so
                // the item "  Wake me at 7 " becomes "\"Wake me at 7\"" followed by two newlines.
                String quotedItem = "\"" + item.trim() + "\"\n\n";
                sb.append(quotedItem);
            }
            // When items is null or empty, this text view is left unchanged.
            TextView context = (TextView) findViewById(R.id.alarm_layout_context);
            context.setText(sb.toString());
        }
    }

    /**
     * Row taps show a toast with the tapped position.
     */
    private OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(int position) {
            AlarmClockFragment.this.showToast("我是第" + position + "条。");

        }
    };

    private SwipeMenuItemClickListener menuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // Closes the opened menu first, before the toast is shown.
            menuBridge.closeMenu();

            int direction = menuBridge.getDirection();// 左侧还是右侧菜单。
            int adapterPosition = menuBridge.getAdapterPosition(); // RecyclerView的Item的position。
            int menuPosition = menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。
            // -1: 右侧菜单, 1: 左侧菜单
            if (direction == -1) {
                // Tapping the first item of the right menu on the third row gives adapterPosition
                // 2 and menuPosition 0, so the toast reads "list第2; 右侧菜单第0".
                showToast("list第" + adapterPosition + "; 右侧菜单第" + menuPosition);
            } else if (direction == 1) {
                showToast("list第" + adapterPosition + "; 左侧菜单第" + menuPosition);
            }
        }
    };

}
