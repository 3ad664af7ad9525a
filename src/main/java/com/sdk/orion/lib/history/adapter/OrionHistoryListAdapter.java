/*
 * A `RecyclerView` adapter over a list of history `ListBean` items, where each adapter position is
 * the index into `mDataList`. The presenter supplies view holders through its item factory and
 * stores history in a database. The constructor registers the adapter for speaker status, and
 * `onDestory` undoes it. Pages arrive through `appendData` (put at the top) and `bottomData` (put
 * at the end), which both drop items whose history id is already held, and `setData` replaces
 * everything. Event methods find items by history id or card type, change bean fields in place and
 * refresh, and several save the newest `PAGE_SIZE` items. Status updates reach visible rows only
 * once `setRcyclerView` has been called.
 */
package com.sdk.orion.lib.history.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.sdk.orion.bean.SpeakerStatus;
import com.sdk.orion.bean.XYSpeakerHistory;
import com.sdk.orion.bean.XYSpeakerHistory.ListBean;
import com.sdk.orion.bean.XYSpeakerHistory.ListBean.ResponseBean;
import com.sdk.orion.lib.history.OrionHistoryListItemFactory;
import com.sdk.orion.lib.history.mvp.OrionHistoryContract;
import com.sdk.orion.lib.history.vh.OrionHistoryImageDayBookVHolder;
import com.sdk.orion.lib.history.widgets.OrionHistoryRecyclerView;
import com.sdk.orion.ui.baselibrary.base.BaseAdapter;
import com.sdk.orion.ui.baselibrary.base.BaseViewHolder;
import com.sdk.orion.ui.baselibrary.miniplayer.api.OrionISpeakerStatusCallback;
import com.sdk.orion.ui.baselibrary.miniplayer.api.OrionSpeakerStatusManager;
import com.sdk.orion.ui.baselibrary.utils.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class OrionHistoryListAdapter extends BaseAdapter<OrionHistoryContract.Presenter>
        implements OrionISpeakerStatusCallback {

    /**
     * Caps how many items are saved: with 25 items held, indices 15 to 24 are saved.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Returned as-is by `getDataList`, so a caller's changes reach the adapter without any notify
     * call.
     */
    private List<ListBean> mDataList;
    private OrionHistoryRecyclerView mRecyclerView;

    private ViewGroup mViewGroup;

    public OrionHistoryListAdapter(OrionHistoryContract.Presenter presenter) {
        super(presenter);
        mDataList = new ArrayList<>();
        // The manager keeps this adapter as a listener until `onDestory` unregisters it.
        OrionSpeakerStatusManager.getInstance().registerListener(this);
    }

    @Override
    protected BaseViewHolder<?, OrionHistoryContract.Presenter> createVHolder(ViewGroup parent, int viewType) {
        mViewGroup=parent;
        // `viewType` is the value from `getItemViewType`, and the factory maps it to a holder.
        return mPresenter.getItemFactory().createResponseView(viewType, parent);
    }

    public List<ListBean> getDataList() {
        return mDataList;
    }

    /**
     * 加载历史记录会顶部数据。
     */
    public void appendData(List<ListBean> dataList) {
        if (mDataList == null) {
            mDataList = new ArrayList<>();
        }
        // Filtering comes before the empty check because it can empty the list; if every incoming
        // id is already held, nothing is inserted. It removes entries from the caller's list in
        // place, so that list must be modifiable.
        filtDuplicate(dataList);
        if (dataList == null || dataList.isEmpty()) {
            return;
        }
        // New items go in at index 0 in their given order, and the range insert lets existing rows
        // keep their views; unlike `bottomData`, nothing is saved here.
        mDataList.addAll(0, dataList);
        notifyItemRangeInserted(0, dataList.size());
    }

    /**
     * 加载底部数据，需要过滤重复数据
     */
    public void bottomData(List<ListBean> dataList) {
        if (mDataList == null) {
            mDataList = new ArrayList<>();
        }
        filtDuplicate(dataList);
        if (dataList == null || dataList.isEmpty()) {
            return;
        }
        mDataList.addAll(dataList);
        notifyDataSetChanged();
        // Appended items are the newest, so the save of the last `PAGE_SIZE` entries picks them
        // up.
        notifyHistoryToDb();
    }

    /**
     * Compares each incoming item against every held item, ignoring case. A held item with an
     * empty id never matches, and an incoming null id never matches. Duplicates inside the
     * incoming list itself are kept, since they are only checked against `mDataList`.
     */
    private void filtDuplicate(List<ListBean> dataList) {
        if (dataList == null) {
            return;
        }
        Iterator<ListBean> it = dataList.iterator();
        while (it.hasNext()) {
            ListBean next = it.next();
            for (ListBean bean : mDataList) {
                if (!TextUtils.isEmpty(bean.getHistoryId()) && bean.getHistoryId().equalsIgnoreCase(next.getHistoryId())) {
                    it.remove();
                    break;
                }
            }
        }
    }

    /**
     * The match is case-sensitive, and the whole list is refreshed once for every held item whose
     * id matches.
     */
    public void replaceItemData(String requestId) {
        int size = mDataList.size();
        for (int i = 0; i < size; i++) {
            if (!TextUtils.isEmpty(mDataList.get(i).getHistoryId()) && mDataList.get(i).getHistoryId().equals(requestId)) {
                notifyDataSetChanged();
            }
        }
    }

    public void setData(List<ListBean> dataList) {
        if (mDataList == null) {
            mDataList = new ArrayList<>();
        }
        // The same list object is cleared and refilled, so references from `getDataList` stay
        // live. A null input leaves the list empty and refreshes it without saving.
        mDataList.clear();
        if (dataList == null) {
            notifyDataSetChanged();
            return;
        }
        mDataList.addAll(dataList);
        notifyDataSetChanged();
        notifyHistoryToDb();
    }


    /**
     * Refreshes only for a matching item that has a card; a matching item without a card is
     * skipped.
     */
    public void canClick(String feedback) {
        int size = mDataList.size();
        for (int i = 0; i < size; i++) {
            ListBean listBean = mDataList.get(i);
            if (!TextUtils.isEmpty(listBean.getHistoryId()) && listBean.getHistoryId().equals(feedback)) {
                if (listBean.getResponse().getCard() == null) {
                    continue;
                }
                notifyDataSetChanged();
            }
        }
    }

    @Override
    public Object getItem(int index) {
        // No bounds check: `index` must lie in `0..getItemCount()-1`.
        return mDataList != null ? mDataList.get(index) : null;
    }

    /**
     * Only the first item whose id equals the given bean's id gets its request marked as speaking.
     */
    public void startVoice(ListBean listBean) {
        int len = mDataList.size();
        for (int i = 0; i < len; i++) {
            ListBean listBean1 = mDataList.get(i);
            if (!TextUtils.isEmpty(listBean1.getHistoryId()) && listBean1.getHistoryId().equals(listBean.getHistoryId())) {
                listBean1.getRequest().isSpeaking = true;
                notifyItemChanged(i + 1);
                notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * The given bean is not compared; the first item with a non-empty id whose request is marked
     * speaking is cleared, so at most one is cleared per call.
     */
    public void stopVoice(ListBean listBean) {
        int len = mDataList.size();
        for (int i = 0; i < len; i++) {
            ListBean listBean1 = mDataList.get(i);
            if (!TextUtils.isEmpty(listBean1.getHistoryId()) && listBean1.getRequest().isSpeaking) {
                listBean1.getRequest().isSpeaking = false;
                notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * A null `itemInfo` or a position outside the list is ignored. Type 0 writes `state` and
     * `msgId` to the request; any other type writes them to the response.
     */
    public void setItemState(final OrionHistoryContract.ListItemInfo itemInfo, int state, String msgId) {
        if (itemInfo == null ||
                itemInfo.getPosition() < 0 || itemInfo.getPosition() >= mDataList.size()) {
            return;
        }
        final ListBean listBean = mDataList.get(itemInfo.getPosition());
        if (listBean == null) {
            return;
        }
        if (itemInfo.getType() == 0) {
            listBean.getRequest().state = state;
            listBean.getRequest().feedback = msgId;
        } else {
            listBean.getResponse().state = state;
            listBean.getResponse().feedback = msgId;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so every existing item's id shifts when `appendData` inserts at the
        // top.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Items without a request get view type 0; the others get the factory's card type.
        return mDataList.get(position).getRequest() != null ? OrionHistoryListItemFactory.getCardType(mDataList.get(position)) : 0;
    }

    /**
     * Must be called when the list is torn down, or the status manager keeps calling this adapter.
     */
    public void onDestory() {
        OrionSpeakerStatusManager.getInstance().unregisterListener(this);
    }

    /**
     * Marks the order of every matching item with a card and an order as status 1. Only an order
     * not already at 1 triggers a refresh, so repeated calls for the same card change nothing.
     */
    public void onPaySuccess(String cardid) {
        int size = mDataList.size();
        for (int i = 0; i < size; i++) {
            ListBean listBean = mDataList.get(i);
            if (!TextUtils.isEmpty(listBean.getHistoryId()) && listBean.getHistoryId().equals(cardid)) {
                if (listBean.getResponse().getCard() == null || listBean.getResponse().order == null) {
                    continue;
                }
                ResponseBean.OrderBean order = listBean.getResponse().order;
                if (order != null && order.getStatus() != 1) {
                    order.setStatus(1);
                    notifyItemChanged(i + 1);
                    notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Looks at items whose first UI entry has type "XmlySelfPay". It sets `purchase` when type,
     * addition type, subject and text all equal those of the given bean's first UI entry, and
     * non-matching self-pay items are left unchanged. The given bean must have a card with at
     * least one UI entry. Refresh and save happen even when nothing matched.
     */
    public void onSelfPaySuccess(ListBean bean) {
        int size = mDataList.size();
        for (int i = 0; i < size; i++) {
            ListBean listBean = mDataList.get(i);
            if (listBean.getResponse().getCard() != null && listBean.getResponse().getCard().getUi() != null && listBean.getResponse().getCard().getUi().size() != 0) {
                ResponseBean.CardBean.UiBean uiBean = listBean.getResponse().getCard().getUi().get(0);
                if (uiBean.type.equals("XmlySelfPay")) {
                    ResponseBean.CardBean.UiBean uiBean1 = bean.getResponse().getCard().getUi().get(0);
                    if (uiBean1.type.equals(uiBean.type)
                            && uiBean1.custom.getAdditionType().equals(uiBean.custom.getAdditionType())
                            && uiBean1.custom.subject.equals(uiBean.custom.subject)
                            && uiBean1.custom.text.equals(uiBean.custom.text)) {
                        uiBean.custom.purchase = true;
                    }
                    continue;
                }
            }
        }
        notifyDataSetChanged();
        notifyHistoryToDb();
    }

    /**
     * The VIP flag goes into the self-pay addition data or, for the two VIP card types, into the
     * UI attributes; entries that are null or of other types are untouched.
     */
    public void onVipPaySuccess() {
        int size = mDataList.size();
        for (int i = 0; i < size; i++) {
            ListBean listBean = mDataList.get(i);
            if (listBean.getResponse().getCard() != null && listBean.getResponse().getCard().getUi() != null && listBean.getResponse().getCard().getUi().size() != 0) {
                ResponseBean.CardBean.UiBean uiBean = listBean.getResponse().getCard().getUi().get(0);
                if (uiBean.type.equals("XmlySelfPay")) {
                    ResponseBean.CardBean.UiBean.CustomBean.AdditionDataBean additionDataBean = uiBean.custom.additionData;
                    if (additionDataBean != null) {
                        additionDataBean.isVip = true;
                    }
                } else if (uiBean.type.equals("XmlyVipInfo") || uiBean.type.equals("XmlyVipInteraction")) {
                    ResponseBean.CardBean.UiBean.AttrBean attrBean = uiBean.attr;
                    if (attrBean != null) {
                        attrBean.setVip(true);
                    }
                } else {
                    continue;
                }
            }
        }
        notifyDataSetChanged();
        notifyHistoryToDb();
    }

    /**
     * 首页hello显示在第一个位置
     */
    public boolean isHelloOnTop() {
        if (mDataList == null || mDataList.isEmpty()) {
            return false;
        }
        // Only the head item is checked; an empty or null list gives false.
        return mDataList.get(0).isHello;
    }

    /**
     * 更新hello中的视频推荐数据
     */
    public void updateVideoRecommands(ResponseBean.Recommands recommands) {
        if (mDataList == null || mDataList.isEmpty()) {
            return;
        }
        ListBean bean = mDataList.get(0);
        // Only a hello item at index 0 receives the recommendations; otherwise the call is
        // ignored.
        if (bean == null || !bean.isHello) {
            return;
        }
        bean.response.recommands = recommands;
        notifyDataSetChanged();
    }

    /**
     * 去数据库更新历史记录
     */
    private void notifyHistoryToDb() {
        // The list is copied so the saved `subList` views a snapshot, not `mDataList` itself. With
        // 12 items, `subList(2, 12)` saves the last 10, and an empty list saves nothing.
        List<XYSpeakerHistory.ListBean> list = new ArrayList<>();
        list.addAll(mDataList);
        if (list.size() > PAGE_SIZE) {
            mPresenter.saveHistoryToDb(list.subList(list.size() - PAGE_SIZE, list.size()));
        } else if (list.size() > 0) {
            mPresenter.saveHistoryToDb(list);
        }
    }

    /**
     * Same lookup as `canClick`: a matching item with a card triggers a full refresh.
     */
    public void onPlatformLoginSuccess(String cardId) {
        int size = mDataList.size();
        for (int i = 0; i < size; i++) {
            ListBean listBean = mDataList.get(i);
            if (!TextUtils.isEmpty(listBean.getHistoryId()) && listBean.getHistoryId().equals(cardId)) {
                if (listBean.getResponse().getCard() == null) {
                    continue;
                }
                notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onSucceed(SpeakerStatus status) {
        int size = mDataList.size();
        for (int i = 0; i < size; i++) {
            // Computes the view type the same way as `getItemViewType`, and only rows of type 112
            // get the status.
            int type = mDataList.get(i).getRequest() != null ? OrionHistoryListItemFactory.getCardType(mDataList.get(i)) : 0;
            if (type == 112) {
                try {
                    List<Object> payloads = new ArrayList<>();
                    payloads.add(status);
                    if (mRecyclerView != null) {
                        // Assumes the layout manager is a `WrapContentLinearLayoutManager`, and
                        // finds the row's child view by its offset from the first visible
                        // position.
                        int first = ((WrapContentLinearLayoutManager)mRecyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                        // Example: `i` = 3 with first visible position 2 gives child index 2; a
                        // negative delta means the row is scrolled above the screen and is
                        // skipped.
                        int delta = i+1-first;
                        if(delta >=0) {
                            View child = mRecyclerView.getChildAt(delta);
                            if (mRecyclerView.getChildViewHolder(child) != null) {
                                // The status goes in as a payload so the holder can bind just that
                                // change. Any exception from the casts or lookups is caught and
                                // printed, and the loop goes on to the next row.
                                onBindViewHolder((OrionHistoryImageDayBookVHolder)mRecyclerView.getChildViewHolder(child), i, payloads);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Failures change nothing in the list.
     */
    @Override
    public void onFailed(int code, String msg) {

    }

    public void setRcyclerView(OrionHistoryRecyclerView rcyclerView){
        // Until this is set, `onSucceed` pushes no status to any row.
        mRecyclerView = rcyclerView;
    }
}
