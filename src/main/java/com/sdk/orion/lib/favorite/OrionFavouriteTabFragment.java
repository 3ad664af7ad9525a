/*
 * Shows one tab of a user's favourites (music, album, children's song or children's story, chosen
 * by the ARG_TYPE argument), pages the list from a TabNet back end and lets the user delete or
 * play entries. The flow is: onCreate picks the TabNet, initView binds the views and listeners,
 * then refresh, load-more or onPageSelected call loadData, which calls getItemList and then
 * onGetMusicListSuccess or onGetMusicListFailed. Swipe deletes and multi-select deletes both go
 * through onDelete and onDelCollectionSuccess, which keep mCurrentCount, the adapter and the
 * choice header in step. Tapping a playable item sends an inverse-control play request to the
 * speaker. Speaker status pushes update the adapter's play markers between the registration in
 * initView and the removal in onDestroyView.
 */
package com.sdk.orion.lib.favorite;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evlavo.swipe.SwipeMenu;
import com.evlavo.swipe.SwipeMenuAdapter;
import com.evlavo.swipe.SwipeMenuRecyclerView;
import com.evlavo.swipe.SwipeMenuBridge;
import com.evlavo.swipe.SwipeMenuCreator;
import com.evlavo.swipe.SwipeMenuItem;
import com.evlavo.swipe.SwipeMenuItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.i;
import com.scwang.smartrefresh.layout.b.b_2;
import com.scwang.smartrefresh.layout.b.d_2;
import com.sdk.orion.bean.HammerMessageBean;
import com.sdk.orion.bean.HammerMusicBean;
import com.sdk.orion.bean.HammerMusicCollectionList;
import com.sdk.orion.bean.SpeakerStatus;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.lib.favorite.adapter.OrionFavoriteMusicAdapter;
import com.sdk.orion.lib.favorite.netUtils.TabNet;
import com.sdk.orion.lib.favorite.netUtils.TabNetChildrenSongImpl;
import com.sdk.orion.lib.favorite.netUtils.TabNetChildrenStoryImpl;
import com.sdk.orion.lib.favorite.netUtils.TabNetFmImpl;
import com.sdk.orion.lib.favorite.netUtils.TabNetMusicImpl;
import com.sdk.orion.ui.baselibrary.BaseApp;
import com.sdk.orion.ui.baselibrary.callback.ListAdapterCallback;
import com.sdk.orion.ui.baselibrary.config.OrionResConfig;
import com.sdk.orion.ui.baselibrary.fragment.BaseFragment;
import com.sdk.orion.ui.baselibrary.infoc.CollectionDelReporter;
import com.sdk.orion.ui.baselibrary.miniplayer.api.OrionISpeakerStatusCallback;
import com.sdk.orion.ui.baselibrary.miniplayer.api.OrionInverseControlCallback;
import com.sdk.orion.ui.baselibrary.miniplayer.api.OrionInverseControlManager;
import com.sdk.orion.ui.baselibrary.miniplayer.api.OrionSpeakerStatusManager;
import com.sdk.orion.ui.baselibrary.miniplayer.api.XYInverseControlManager;
import com.sdk.orion.ui.baselibrary.utils.ApplyPermissionUtils;
import com.sdk.orion.ui.baselibrary.utils.AttrUtils;
import com.sdk.orion.ui.baselibrary.utils.DialogUtil;
import com.sdk.orion.ui.baselibrary.utils.DimenUtils;
import com.sdk.orion.ui.baselibrary.utils.JumpUtil;
import com.sdk.orion.ui.baselibrary.utils.NetUtil;
import com.sdk.orion.ui.baselibrary.utils.SepeakerSupportUtils;
import com.sdk.orion.ui.baselibrary.widget.dialog.CommonDialog;
import com.sdk.orion.ui.baselibrary.widget.recyclerview.ListViewDecoration;
import com.sdk.orion.utils.Constant;
import com.sdk.orion.utils.OrionSpeakerMode;
import com.sdk.orion.utils.ParamsUtils.Slots;
import com.sdk.orion.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class OrionFavouriteTabFragment extends BaseFragment implements ListAdapterCallback, OrionISpeakerStatusCallback {
    private static final String TAG = "OrionFavouriteTabFragme";

    /**
     * Total number of favourites shown in the header title. Set from the server count on each
     * successful load and reduced locally after deletes, so it can drift from the server until the
     * next refresh.
     */
    private int mCurrentCount = 0;
    /**
     * Next page number to request, counting from 1. A refresh resets it to 1, and each non-empty
     * successful load adds one.
     */
    private int mPage = 1;

    private View mMainLayoutView;
    private SwipeMenuRecyclerView mRecyclerView;
    private SmartRefreshLayout mRefreshLayout;
    private OrionFavoriteChoiceView mFavoriteChoiceView;
    private OrionFavoriteMusicAdapter mMusicMenuAdapter;
    private View mDividerView;

    private View mContainerRlayout;
    private View mContainerRlayoutNotLonginMusic;
    private TextView mDesTv;
    private TextView mDes2Tv;
    private ImageView mPicIv;
    private ImageView mAnimTv;

    /**
     * Login flag from the last non-null list result. Only the music tab reads it, in
     * onDataChanged, to show the not-logged-in layout instead of the list.
     */
    private boolean mLogin; // 音乐使用
    private int mCollectionType;
    private String reportTrackId;
    public static final String ARG_TYPE = "collection_type";

    public static final int COLLECTION_TYPE_MUSIC = 0;
    public static final int COLLECTION_TYPE_ALBUM = 1;
    public static final int COLLECTION_TYPE_CHILDREN = 2;
    public static final int COLLECTION_TYPE_CHILDREN_STORY = 3;

    /**
     * Page size the back end is expected to use. It is compared with the returned list size to
     * decide whether another page may exist.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Shared generator for the random example episode number in showHelpDialog. It is created once
     * in the static block near the end of the class.
     */
    private static Random sRANDOM;

    /**
     * Back-end strategy for this tab, chosen once in onCreate. It supplies the list call, the
     * delete call and the inverse-control action, domain and intent.
     */
    private TabNet mTabNet;

    /**
     * Creates the fragment with the collection type in its arguments. onCreate reads that argument
     * without a null check, so instances must be built here or given an equivalent Bundle.
     */
    public static OrionFavouriteTabFragment newInstance(int collectionType) {
        OrionFavouriteTabFragment instance = new OrionFavouriteTabFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_TYPE, collectionType);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any type outside 0..3 falls through to the last branch, which uses the music back end.
        mCollectionType = getArguments().getInt(ARG_TYPE);
        if (mCollectionType == COLLECTION_TYPE_ALBUM) {
            mTabNet = new TabNetFmImpl();
        } else if (mCollectionType == COLLECTION_TYPE_MUSIC) {
            mTabNet = new TabNetMusicImpl();
        } else if (mCollectionType == COLLECTION_TYPE_CHILDREN) {
            mTabNet = new TabNetChildrenSongImpl();
        } else if (mCollectionType == COLLECTION_TYPE_CHILDREN_STORY) {
            mTabNet = new TabNetChildrenStoryImpl();
        } else {
            mTabNet = new TabNetMusicImpl();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.orion_sdk_fragment_favourite_music;
    }

    @Override
    protected void initView() {
        mMainLayoutView = findViewById(R.id.main_layout);
        mRecyclerView = (SwipeMenuRecyclerView) findViewById(R.id.recycler_view);
        mFavoriteChoiceView = (OrionFavoriteChoiceView) findViewById(R.id.view_header);
        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refresh_layout);
        mDividerView = findViewById(R.id.divider);
        // Each type gets its own header image attribute, and the count title starts at 0 until the
        // first load returns the real total.
        if (mCollectionType == COLLECTION_TYPE_ALBUM) {
            mFavoriteChoiceView.setMusicIv(AttrUtils.getDrawableResIdAttr(mActivity, R.attr.orion_sdk_favorite_choice_view_image_fm));
            updateCount(0);
        } else if (mCollectionType == COLLECTION_TYPE_MUSIC) {
            mFavoriteChoiceView.setMusicIv(AttrUtils.getDrawableResIdAttr(mActivity, R.attr.orion_sdk_favorite_choice_view_image_music));
            updateCount(0);
        } else if (mCollectionType == COLLECTION_TYPE_CHILDREN) {
            mFavoriteChoiceView.setMusicIv(AttrUtils.getDrawableResIdAttr(mActivity, R.attr.orion_sdk_favorite_choice_view_image_children_song));
            updateCount(0);
        } else if (mCollectionType == COLLECTION_TYPE_CHILDREN_STORY) {
            mFavoriteChoiceView.setMusicIv(AttrUtils.getDrawableResIdAttr(mActivity, R.attr.orion_sdk_favorite_choice_view_image_children_story));
            updateCount(0);
        } else {
            mFavoriteChoiceView.setMusicIv(AttrUtils.getDrawableResIdAttr(mActivity, R.attr.orion_sdk_favorite_choice_view_image_music));
            updateCount(0);
        }

        // The swipe menu creator and item listener must be set before the adapter is attached, so
        // every row gets the right-side delete item.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(new ListViewDecoration(DimenUtils.dp2px(20.0F)));
        mRecyclerView.setSwipeMenuCreator(mSwipeMenuCreator);
        mRecyclerView.setSwipeMenuItemClickListener(mMenuItemClickListener);
        // Pull-to-refresh is wired to loadData(false), which resets paging to page 1.
        mRefreshLayout.a(mRefreshListener);
        mRefreshLayout.e(true);
        // Load-more starts switched off by the same call that stopLoad later makes with hasMore,
        // so paging is enabled only after the first result shows there may be more.
        mRefreshLayout.d(false);
        // The RecyclerView's own load-more is turned off, so paging comes only from the refresh
        // layout's load-more listener.
        mRecyclerView.setAutoLoadMore(false);
        mRecyclerView.setLoadMoreListener(null);
        mRecyclerView.setAdapter(getMenuAdapter());
        mRefreshLayout.a(mOnLoadMoreListener);
        mFavoriteChoiceView.setOnActionCallback(new OrionFavoriteChoiceView.OnActionCallback() {
            @Override
            public void onActionDeleteAll() {
                // Deletes every selected item. The position -1 is ignored on the delete-all path.
                onDelete(true, -1);
            }

            @Override
            public void onActionSelectAll(boolean isAllSelect) {
                mMusicMenuAdapter.setAllItemsSelected(isAllSelect);
            }

            @Override
            public void onChoiceViewUpdate(boolean isShowChoice) {
                // While multi-select is shown, swiping is disabled so a swipe delete cannot run
                // during a selection.
                mMusicMenuAdapter.showSelectView(isShowChoice);
                if (isShowChoice) {
                    mMusicMenuAdapter.setSwipeEnable(false);
                } else {
                    mMusicMenuAdapter.setSwipeEnable(true);
                }
            }
        });
        initLoadingHelper(R.id.main_layout);
        // Starts speaker status callbacks to onSucceed and onFailed. The matching unregister is in
        // onDestroyView.
        OrionSpeakerStatusManager.getInstance().registerListener(this);
    }

    @Override
    protected void loadData(boolean loadMore) {
        // Every load leaves choice mode first, so selections from the old list cannot carry over
        // to the replaced one. The null check covers a call before initView has bound the header.
        if (mFavoriteChoiceView != null) {
            mFavoriteChoiceView.showChoice(false);
        }
        getItemList(loadMore);
    }

    /**
     * 菜单点击监听。
     */
    private SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // The menu is closed before the delete request starts, so the row slides back whatever
            // the outcome.
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection();
            int adapterPosition = menuBridge.getAdapterPosition();
            // Only clicks with direction -1 delete. The one delete item is added to the right menu
            // in mSwipeMenuCreator.
            if (direction == -1) {
                onDelete(false, adapterPosition);
            }
        }
    };

    private void getItemList(final boolean loadMore) {
        // A load-more keeps the current mPage, which already points past the last page received. A
        // refresh starts again from page 1.
        if(!loadMore) {
            mPage = 1;
        }
        // The page is sent as a string. The callback passes loadMore through so the result is
        // appended or replaces the list as needed.
        mTabNet.getItemList(String.valueOf(mPage), new JsonXYCallback<HammerMusicCollectionList>() {
            @Override
            public void onSucceed(HammerMusicCollectionList result) {
                onGetMusicListSuccess(result, loadMore);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                onGetMusicListFailed(errorMsg, loadMore);
            }
        });
    }


    private SwipeMenuAdapter getMenuAdapter() {
        // Keeps the adapter in mMusicMenuAdapter, which the delete, click and status code all use,
        // and registers this fragment for item clicks and onDataChanged.
        mMusicMenuAdapter = new OrionFavoriteMusicAdapter(getActivity(), mCollectionType);
        mMusicMenuAdapter.setListAdapterCallback(this);
        return mMusicMenuAdapter;
    }

    /**
     * 刷新监听。
     */
    private d_2 mRefreshListener = new d_2() {
        @Override
        public void onRefresh(@NonNull i refreshLayout) {
            loadData(false);
        }
    };

    /**
     * 加载更多监听。
     */
    private b_2 mOnLoadMoreListener = new b_2() {
        @Override
        public void onLoadMore(@NonNull i refreshLayout) {
            loadData(true);
        }
    };

    /**
     * Called when the tab becomes the visible page, so each switch to it reloads from page 1.
     */
    public void onPageSelected() {
        loadData(false);
    }

    /**
     * 删除。
     */
    private void onDelete(boolean isAll, int position) {
        List<Slots.DelCollectionItem> itemList = new ArrayList<>();
        if (isAll) {
            // If a delete-all finds nothing selected, it shows a toast and sends no request.
            if (mMusicMenuAdapter.getSelectedItems().size() == 0) {
                showToast(getResources().getString(R.string.orion_sdk_toast_less_delete));
                return;
            } else {
                // The adapter already supplies delete items built from the selected entries, so
                // they are sent as they are.
                itemList.addAll(mMusicMenuAdapter.getSelectedIds());
            }
        } else {
            HammerMusicBean hammerMusicBean = mMusicMenuAdapter.getItem(position);
            // A single delete builds one item from the row's sub source, track id and source, in
            // the constructor's order.
            itemList.add(new Slots.DelCollectionItem(hammerMusicBean.getSub_source(), hammerMusicBean.getTrack_id(), hammerMusicBean.getSource()));
        }
        mTabNet.delCollection(itemList, new JsonXYCallback<HammerMessageBean>() {
            @Override
            public void onSucceed(HammerMessageBean result) {
                // The service can answer without an error and still report failure through
                // isSuccess. That case is passed on and shows the failure toast there.
                onDelCollectionSuccess(result.isSuccess(), isAll, itemList, position);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                // A failed request appends the service message to the failure text. The list and
                // the count are left unchanged.
                showToast(getString(R.string.orion_sdk_favourite_delete_failure) + errorMsg);
            }
        });
    }

    /**
     * 删除成功
     */
    private void onDelCollectionSuccess(boolean success, boolean isAll, List<Slots.DelCollectionItem> itemList, int position) {
        if (success) {
            // For a delete-all, the report and the new count are computed from the selection
            // before removeSelectedItems changes the list. Reversing the order would report and
            // subtract the wrong items. For example, a count of 12 with 3 selected gives 9.
            if (isAll) {
                // The last argument is the collection type plus one, so the album type 1 is
                // reported as "2". The first argument is "2" for a batch delete and "1" for a
                // single delete.
                CollectionDelReporter.reportCollectionDel("2", mMusicMenuAdapter.getSelectedItemsSongNames(), getReportTrackId(itemList), String.valueOf(mCollectionType + 1));
                updateCount(mCurrentCount - mMusicMenuAdapter.getSelectedItems().size());
                mMusicMenuAdapter.removeSelectedItems();
                updateChoiceViewActionState();
            } else {
                // The title and track id are read from the row at position before
                // removeSelectedItem removes it, since after removal that index refers to the next
                // item.
                CollectionDelReporter.reportCollectionDel("1", mMusicMenuAdapter.getItem(position).getTitle(), mMusicMenuAdapter.getItem(position).getTrack_id(), String.valueOf(mCollectionType + 1));
                updateCount(mCurrentCount - 1);
                mMusicMenuAdapter.removeSelectedItem(position);
            }
            showToast(getResources().getString(R.string.orion_sdk_music_delete_sucess));
            // After any successful delete, choice mode is closed, which returns the header to its
            // normal state.
            exitChoiceMode();
        } else {
            showToast(getResources().getString(R.string.orion_sdk_music_delete_failed));
        }
    }

    /**
     * 获取收藏列表失败
     */
    private void onGetMusicListFailed(String errorMsg, boolean loadMore) {
        // The retry state is shown first. When offline, the network error view then hides the main
        // layout and shows a tap-to-retry hint.
        showRetryView();
        if (!NetUtil.isNetworkConnected()) {
            showNetworkError();
        }
        // hasMore is true, so after a failed page the user can still try loading more.
        stopLoad(loadMore, true);
    }

    /**
     * 获取收藏列表成功
     */
    private void onGetMusicListSuccess(HammerMusicCollectionList result, boolean loadMore) {
        // A null result keeps the previous login flag instead of clearing it.
        mLogin = result != null ? result.isLogin() : mLogin;
        showContentView();
        // A non-empty page requires a non-null result, a non-zero count and a non-empty list.
        // Anything else is treated as no more data.
        if (result != null && result.getCount() != 0 && result.getList() != null && result.getList().size() != 0) {
            mPage += 1;
            if (loadMore) {
                mMusicMenuAdapter.appendData(result.getList());
            } else {
                mMusicMenuAdapter.setData(result.getList());
            }
            updateCount(result.getCount());
            // More pages are assumed only when this page is full and the total is above one page.
            // For example, a total of 23 gives true for pages of 10 and 10, and false when page 3
            // returns 3 items. A total of exactly 10 gives false straight away.
            stopLoad(loadMore, (result.getList().size() == PAGE_SIZE) && result.getCount() > PAGE_SIZE);
            mMainLayoutView.setVisibility(View.VISIBLE);
        } else {
            // On an empty page, onDataChanged decides between the not-logged-in view, the empty
            // hint and the list, based on the adapter's current contents.
            onDataChanged();
            stopLoad(loadMore, false);
        }
    }

    /**
     * 左滑菜单
     */
    private SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {

        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
            // Every row gets the same single delete button, full row height and as wide as the
            // swipe_menu_width dimension.
            int width = getResources().getDimensionPixelSize(R.dimen.swipe_menu_width);
            SwipeMenuItem deleteItem = new SwipeMenuItem(getContext());
            deleteItem.setBackground(R.drawable.orion_sdk_selector_purple);
            deleteItem.setText(getResources().getString(R.string.orion_sdk_music_delete_select));
            deleteItem.setTextColor(Color.WHITE);
            deleteItem.setWidth(width);
            deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            rightMenu.addMenuItem(deleteItem);
        }
    };

    /**
     * RecycleView 子项点击回调。
     *
     * @param position index.
     */
    @Override
    public void onItemClick(int position) {
        // Playback is tried only outside multi-select. In multi-select, the adapter handles the
        // tap as a selection toggle and this method only refreshes the header state.
        if (!mMusicMenuAdapter.isSelectViewShown()) {
            HammerMusicBean item = mMusicMenuAdapter.getItem(position);
            if (item.getCopyright() == 1) { // 0：无版权   1：有版权
                // Tapping the item that is already playing does nothing.
                if (item.isPlaying()) {
                    return;
                } else {
                    // The speaker support checks are tried in order. The first check sends the
                    // play command, the second asks the user to upgrade the device, and otherwise,
                    // when read/write permission is granted, a wait-for-upgrade notice is shown.
                    if (SepeakerSupportUtils.isSpeakerSupport("16")) {
                        senInversePlay(item, getRealPosition(position));
                    } else if (SepeakerSupportUtils.isSpeakerSupport("19")) {
                        showGoUpgrade();
                    } else {
                        if (ApplyPermissionUtils.applyOfReadAndWrite(getActivity())) {
                            showWaitUpgrade();
                        }
                    }
                }
            } else {
                showCopyRightDialog();
            }
        }

        updateChoiceViewActionState();
        // Select-all is ticked only when the list is not empty and every item is selected. An
        // empty list would otherwise match 0 == 0.
        if (!mMusicMenuAdapter.isEmpty() && mMusicMenuAdapter.getSelectedItems().size() == mMusicMenuAdapter.getItemCount()) {
            mFavoriteChoiceView.setSelectAll(true);
        } else {
            mFavoriteChoiceView.setSelectAll(false);
        }
    }

    @Override
    public void onItemLongClick(final int position) {
    }

    /**
     * 获取真实的下标：统计该位置之前有版权的条目数。
     */
    private int getRealPosition(int position) {
        mMusicMenuAdapter.getMusicsList();
        int realPosition = 0;
        for (int i = 0; i < position; i++) {
            if (mMusicMenuAdapter.getItem(i).getCopyright() == 1) {
                realPosition++;
            }
        }
        return realPosition;
    }

    /**
     * 显示新的设备升级提示
     */
    private void showGoUpgrade() {
        CommonDialog commonDialog = DialogUtil.createAlertDialog(getActivity(),
                R.layout.common_dialog_layout,
                getString(R.string.orion_sdk_do_upgrade_tips),
                getString(R.string.orion_sdk_go_upgrade),
                getString(R.string.orion_sdk_click_upgrade),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        BaseApp.getInstance().getHostJumpListener().onClick("ovs://speakerSetting");
                    }
                },
                getString(R.string.orion_sdk_cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }
        );
        commonDialog.setButtonColor(DialogInterface.BUTTON_NEGATIVE, R.color.orion_sdk_color_999999);
        commonDialog.setButtonColor(DialogInterface.BUTTON_POSITIVE, R.color.orion_sdk_color_328cfd);
        // The dialog can only be closed with its buttons.
        commonDialog.setCanceledOnTouchOutside(false);
        commonDialog.setCancelable(false);
        commonDialog.show();
    }

    /**
     * 显示获取设备版本提示
     */
    private void showWaitUpgrade() {
        CommonDialog commonDialog = DialogUtil.createAlertDialog(getActivity(),
                R.layout.common_dialog_layout,
                getString(R.string.orion_sdk_do_upgrade_tips),
                getString(R.string.orion_sdk_do_upgrade_msg_tips),
                "",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                },
                getString(R.string.orion_sdk_do_ok),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }
        );
        commonDialog.setButtonColor(DialogInterface.BUTTON_NEGATIVE, R.color.orion_sdk_color_328cfd);
        commonDialog.setButtonColor(DialogInterface.BUTTON_POSITIVE, R.color.orion_sdk_color_328cfd);
        commonDialog.setCanceledOnTouchOutside(false);
        commonDialog.setCancelable(false);
        commonDialog.show();
    }

    /**
     * Header action states: 0 when choice mode is hidden, 1 when it is shown with nothing
     * selected, and 2 when at least one item is selected.
     */
    private void updateChoiceViewActionState() {
        // Returns early if initView has not bound the header.
        if (mFavoriteChoiceView == null) {
            return;
        }
        if (mFavoriteChoiceView.isShowChoice()) {
            if (mMusicMenuAdapter.getSelectedItems().size() > 0) {
                mFavoriteChoiceView.setActionState(2);
            } else {
                mFavoriteChoiceView.setActionState(1);
            }
        } else {
            mFavoriteChoiceView.setActionState(0);
        }
    }

    /**
     * Stores the count and writes it into the header. The album and children's story tabs use the
     * fm count string, and the other tabs use the music one.
     */
    private void updateCount(int count) {
        mCurrentCount = count;
        if (isAlbumOrChildrenStory()) {
            mFavoriteChoiceView.setTitleTv(getString(R.string.orion_sdk_favorite_fm_count, count));
        } else {
            mFavoriteChoiceView.setTitleTv(getString(R.string.orion_sdk_favorite_music_count, count));
        }
    }

    private boolean isAlbumOrChildrenStory() {
        return mCollectionType == COLLECTION_TYPE_ALBUM || mCollectionType == COLLECTION_TYPE_CHILDREN_STORY;
    }

    /**
     * The choice header and its divider are always shown or hidden together.
     */
    private void showChoiceView(boolean show) {
        mFavoriteChoiceView.setVisibility(show ? View.VISIBLE : View.GONE);
        mDividerView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDataChanged() {
        if (mCollectionType == COLLECTION_TYPE_MUSIC) {
            if (!mLogin) {
                showNotLoginMusicView();
            } else {
                hideNotLoginMusicView();
                if (mMusicMenuAdapter.isEmpty()) {
                    showNoContent();
                } else {
                    hideHintView();
                }
            }
        } else {
            if (mMusicMenuAdapter.isEmpty()) {
                showNoContent();
            } else {
                hideHintView();
            }
        }

        showChoiceView(!mMusicMenuAdapter.isEmpty());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops speaker status callbacks once the views are gone, so onSucceed does not update a
        // detached adapter.
        OrionSpeakerStatusManager.getInstance().unregisterListener(this);
    }

    private void stopLoad(boolean loadMore, boolean hasMore) {
        // Returns early when initView has not yet bound the refresh layout.
        if (mRefreshLayout == null) return;
        // Finishes whichever indicator the request started: load-more for paging, refresh for a
        // reload. It then sets whether load-more stays available.
        if (loadMore) {
            mRefreshLayout.b();
        } else {
            mRefreshLayout.c();
        }
        mRefreshLayout.d(hasMore);
    }

    private void senInversePlay(HammerMusicBean hammerMusicBean, int position) {
        // On screen-mode speakers with the child model active for the current serial number, only
        // the child-mode dialog is shown and no command is sent.
        if (OrionSpeakerMode.isModeScreen() && Constant.getChildModel(Constant.getSpeakerSn())) {
            showChildModelDialog();
            return;
        }
        // The listed speaker modes use the XY control path, which sends the inverse action in both
        // action slots. Every other mode takes the branch below, which also sends the domain,
        // intent, album name, artist and title.
        if (OrionSpeakerMode.isModeNanoMobile() || OrionSpeakerMode.isMODEXYCostDown() || OrionSpeakerMode.isModeHomeMobile() || OrionSpeakerMode.isModeNanoUnicom() || OrionSpeakerMode.isModeHomeUnicom() || OrionSpeakerMode.isModeScreen()) {
            Slots.InverseControl.ActionValue actionValue = new Slots.InverseControl.ActionValue("", hammerMusicBean.getAlbum_id(), hammerMusicBean.getTrack_id(), position + 1, hammerMusicBean.getSource(), hammerMusicBean.getSub_source());
            // The current time in milliseconds, as a string, is passed as the request's
            // identifier. Only failures give feedback, as a toast with the service message.
            XYInverseControlManager.inverseControl(mActivity, String.valueOf(System.currentTimeMillis()), mTabNet.getInverseAction(), mTabNet.getInverseAction(), actionValue, new OrionInverseControlCallback() {
                @Override
                public void onSuccess(int code, String msg) {

                }

                @Override
                public void onFailed(int code, String msg) {
                    ToastUtil.showToast(msg);
                }

                @Override
                public void onNotSupport() {

                }


            });
        } else {
            Slots.InverseControlAction.ActionValue actionValue = new Slots.InverseControlAction.ActionValue(
                    mTabNet.getInverseDomain(),
                    hammerMusicBean.getAlbum_id(),
                    hammerMusicBean.getAlbum(),
                    hammerMusicBean.getTrack_id(),
                    hammerMusicBean.getSource(),
                    position + 1,
                    mTabNet.getInverseIntent(),
                    hammerMusicBean.getArtist(),
                    hammerMusicBean.getTitle(),
                    hammerMusicBean.getSub_source()
            );
            OrionInverseControlManager.inverseControl(
                    getActivity(), String.valueOf(System.currentTimeMillis()), mTabNet.getInverseAction(), actionValue, new OrionInverseControlCallback() {
                        @Override
                        public void onSuccess(int code, String msg) {
                        }

                        @Override
                        public void onFailed(int code, String msg) {
                            ToastUtil.showToast(msg);
                        }

                        @Override
                        public void onNotSupport() {
                        }
                    });
        }


    }

    public void showNotLoginMusicView() {
        // The stub is inflated on the calling thread, and visibility changes are posted to the UI
        // thread. Nothing is shown once the fragment has no activity.
        inflateNotLoginMusicView();
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mContainerRlayoutNotLonginMusic.setVisibility(View.VISIBLE);
                    showChoiceView(false);
                }
            });
        }
    }


    public void hideNotLoginMusicView() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Does nothing if the not-logged-in layout was never inflated, so the choice
                    // header is not forced visible.
                    if (mContainerRlayoutNotLonginMusic != null) {
                        mContainerRlayoutNotLonginMusic.setVisibility(View.GONE);
                        showChoiceView(true);
                    }
                }
            });
        }
    }


    public void exitChoiceMode() {
        // Leaves choice mode only if it is shown, so no extra state change happens when it is
        // already hidden.
        if (mFavoriteChoiceView != null && mFavoriteChoiceView.isShowChoice()) {
            mFavoriteChoiceView.showChoice(false);
        }
    }

    /**
     * 初始化 没有登录的布局
     */
    private void inflateNotLoginMusicView() {
        // A ViewStub can be inflated only once, so the cached container ensures the stub is looked
        // up and inflated a single time.
        if (mContainerRlayoutNotLonginMusic != null) return;
        ((ViewStub) findViewById(R.id.vt_nologin_music)).inflate();
        mContainerRlayoutNotLonginMusic = findViewById(R.id.rl_music_nologin_container);
    }

    /**
     * 子模式 对话框
     */
    public void showChildModelDialog() {
        // The first button goes to the child-mode exit page and closes the dialog. The second
        // button's listener does nothing.
        CommonDialog dialog = DialogUtil.createAlertDialog(getContext(),
                "正在使用儿童模式",
                "当前「小雅AI图书馆」处在儿童模式，请到设备端点播内容或退出【儿童模式】后使用手机点播。",
                "去退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        JumpUtil.goToWhere("ovs://childmode?source=我页");
                        arg0.dismiss();
                    }
                }, "知道了", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                    }
                });
        dialog.setButtonColor(DialogInterface.BUTTON_POSITIVE, com.sdk.orion.ui.baselibrary.R.color.black);
        dialog.setButtonColor(DialogInterface.BUTTON_NEGATIVE, com.sdk.orion.ui.baselibrary.R.color.black);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * inflate view
     */
    private void inflateViewStub() {
        // Same single-inflation guard as for the not-logged-in layout. The hint container and its
        // four child views are cached together for showNetworkError and showNoContent.
        if (mContainerRlayout != null) return;
        ((ViewStub) findViewById(R.id.view_hint)).inflate();
        mContainerRlayout = findViewById(R.id.rl_container);
        mDesTv = (TextView) mContainerRlayout.findViewById(R.id.tv_des);
        mDes2Tv = (TextView) mContainerRlayout.findViewById(R.id.tv_des2);
        mPicIv = (ImageView) mContainerRlayout.findViewById(R.id.iv_pic);
        mAnimTv = (ImageView) mContainerRlayout.findViewById(R.id.iv_anim);
    }

    /**
     * 显示网络错误提示.
     */
    public void showNetworkError() {
        inflateViewStub();
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Unlike the empty-content view, the network error hides the whole main
                    // layout, and tapping the hint retries only when the device is online.
                    mMainLayoutView.setVisibility(View.GONE);
                    mContainerRlayout.setVisibility(View.VISIBLE);
                    mContainerRlayout.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            if (!NetUtil.isNetworkConnected()) {
                                showToast(getString(R.string.orion_sdk_network_not_good));
                                return;
                            }
                            loadData(false);
                        }
                    });

                    mPicIv.setVisibility(View.VISIBLE);
                    mPicIv.setImageDrawable(AttrUtils.getDrawableAttr(getActivity(), R.attr.orion_sdk_no_net_drawable));
                    mAnimTv.setVisibility(View.GONE);
                    mDesTv.setText(getString(R.string.orion_sdk_network_not_good));
                    mDes2Tv.setText(getString(R.string.orion_sdk_error_retry));
                    mDes2Tv.setTextColor(Color.parseColor("#03A9F4"));
                    mDes2Tv.setVisibility(View.VISIBLE);

                    showChoiceView(false);
                }
            });
        }
    }

    /**
     * 显示 无收藏内容
     */
    public void showNoContent() {
        inflateViewStub();
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The main layout stays visible here, and tapping the hint reloads from page 1
                    // when online.
                    mContainerRlayout.setVisibility(View.VISIBLE);
                    mContainerRlayout.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            if (!NetUtil.isNetworkConnected()) {
                                showToast(getString(R.string.orion_sdk_network_not_good));
                                return;
                            }
                            loadData(false);
                        }
                    });

                    mPicIv.setVisibility(View.VISIBLE);
                    mAnimTv.setVisibility(View.GONE);
                    mPicIv.setImageDrawable(AttrUtils.getDrawableAttr(getActivity(), R.attr.orion_sdk_collect_empty_image));
                    mDesTv.setText(getResources().getString(R.string.orion_sdk_no_collect));
                    mDesTv.setTextColor(AttrUtils.getColorAttr(getActivity(), R.attr.orion_sdk_favorite_no_content_big_text_color));
                    // The secondary tip comes from a resource with a configured name substituted
                    // by OrionResConfig. The third argument is passed through as it stands.
                    mDes2Tv.setText(OrionResConfig.changeNameInRes(R.string.orion_sdk_collect_tips, 3));
                    mDes2Tv.setTextColor(AttrUtils.getColorAttr(getActivity(), R.attr.orion_sdk_favorite_no_content_prop_color));
                    mDes2Tv.setVisibility(View.VISIBLE);

                    showChoiceView(false);
                }
            });
        }
    }

    /**
     * 隐藏提示视图
     */
    public void hideHintView() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Skips the change if the hint was never inflated, so a first successful load
                    // does not force the choice header visible on its own.
                    if (mContainerRlayout != null) {
                        mContainerRlayout.setVisibility(View.GONE);
                        mContainerRlayout.setOnClickListener(null);
                        showChoiceView(true);
                    }
                }
            });
        }
    }

    /**
     * 获取单曲列表 reportTrackId
     */
    public String getReportTrackId(List<Slots.DelCollectionItem> ids) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < ids.size(); i++) {
            builder.append(ids.get(i).getTrack_id()).append("|");
        }
        if (builder.length() > 0) {
            builder.deleteCharAt(builder.length() - 1);
        }
        return builder.toString();
    }

    @Override
    public void onSucceed(SpeakerStatus speakerStatus) {
        // Status can arrive before initView creates the adapter, so a null adapter is skipped.
        if (mMusicMenuAdapter!=null){
            mMusicMenuAdapter.updatePlayStatus(speakerStatus);
        }

    }

    @Override
    public void onFailed(int code, String msg) {

    }

    /**
     * 显示版权提示
     */
    private void showCopyRightDialog() {
        CommonDialog commonDialog = DialogUtil.createAlertDialog(mActivity,
                R.layout.orion_sdk_dialog_warm_layout,
                mActivity.getResources().getString(R.string.orion_sdk_favorite_warm_tips),
                mActivity.getResources().getString(R.string.orion_sdk_favorite_source_copyright_msg),
                getString(R.string.orion_sdk_favourite_good),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                },
                "",
                null
        );
        // Only one button has a listener and text. The empty second button text is passed with a
        // null listener.
        commonDialog.setButtonColor(DialogInterface.BUTTON_NEGATIVE,
                AttrUtils.getColorResIdAttr(mActivity, R.attr.orion_sdk_round_angle_dialog_text_color));
        commonDialog.show();
    }


    static {
        sRANDOM = new Random();
    }

    /**
     * 查看帮助
     */
    private void showHelpDialog(String type, String title, int count) {
        StringBuilder message = new StringBuilder();
        String speakerName = OrionResConfig.getInstance().getName();
        message.append(getString(R.string.orion_sdk_favourite_please_face))
                .append(speakerName)
                .append(getString(R.string.orion_sdk_favourite_say))
                .append(speakerName)
                .append(speakerName)
                .append(getString(R.string.orion_sdk_favourite_i_want_see));
        if (isAlbumOrChildrenStory()) {
            message.append(type).append(" ");
        }
        message.append(title);
        if (count > 0) {
            final int maxCount = 10;
            // Episode numbers are capped at 10. For example, a count of 25 gives a range of 10, so
            // nextInt returns 0 to 9 and the shown number is 1 to 10. A count of 3 gives 1 to 3.
            final int range = count > maxCount ? maxCount : count;
            int index = sRANDOM.nextInt(range) % range + 1;
            message.append(" ”").append("\n\n")
                    .append("“").append(speakerName).append(speakerName)
                    .append(getString(R.string.orion_sdk_favourite_i_want_listen))
                    .append(title)
                    .append(getString(R.string.orion_sdk_favourite_first))
                    .append(String.valueOf(index))
                    .append(getString(R.string.orion_sdk_favourite_ji));
        }
        message.append("”");

        Dialog dialog = DialogUtil.createHintDialog(getActivity(), message.toString(), getResources().getString(R.string.orion_sdk_music_btn_know), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        // This hint dialog can be dismissed by tapping outside or with back, unlike the upgrade
        // dialogs.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();
    }
}
