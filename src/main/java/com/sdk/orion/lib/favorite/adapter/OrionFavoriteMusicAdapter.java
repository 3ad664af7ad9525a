/*
 * Backs a RecyclerView list of favorited tracks, binding each HammerMusicBean to one of two row
 * layouts chosen once by the collection type given to the constructor. The bean list is the shared
 * state: the selected, selectable, playing and loading flags live on the beans, and the adapter
 * flips them from row clicks, bulk selection calls and speaker status updates before asking
 * RecyclerView to rebind. Data enters through setData or appendData, and both mark the currently
 * playing track from the last known speaker status before notifying the list and the callback.
 * Selected beans can be read out as deletion items, as a list or as a joined title string, and
 * removed in place.
 */
package com.sdk.orion.lib.favorite.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.swipe.SwipeMenuAdapter;
import com.evlavo.swipe.SwipeMenuLayout;
import com.sdk.orion.bean.HammerMusicBean;
import com.sdk.orion.bean.SpeakerStatus;
import com.sdk.orion.lib.favorite.R;
import com.sdk.orion.ui.baselibrary.callback.ListAdapterCallback;
import com.sdk.orion.ui.baselibrary.miniplayer.api.OrionSpeakerStatusManager;
import com.sdk.orion.utils.ParamsUtils.Slots;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows are built in two steps by the swipe base class: onCreateContentView inflates the content
 * and onCompatCreateViewHolder wraps it in a holder.
 */
public class OrionFavoriteMusicAdapter extends SwipeMenuAdapter<RecyclerView.ViewHolder> {
    /**
     * Put between song titles by getSelectedItemsSongNames.
     */
    public static final String REPORT_SEPARATOR = "|";
    public static final String IDS_SEPARATOR = ";";

    private final Context mContext;
    /**
     * setData stores the caller's list object itself, so later appends and removals here change
     * that same list.
     */
    private List<HammerMusicBean> mMusicsList;
    /**
     * Last status accepted by updatePlayStatus; a new status equal to it by equals() is ignored.
     */
    private SpeakerStatus mLastSpeakerStatus;

    private boolean mIsSwipeEnable;
    private boolean mIsShowSelectView;
    /**
     * A value of 1 selects the FM layout and holder for every row; for music rows, 0 and 2 put the
     * record icon beside the album and any other value puts the album icon there.
     */
    private int mCollectionType;

    private ListAdapterCallback mListAdapterCallback;
    /**
     * Switched together with swipe by setSwipeEnable; false makes the play-status frame INVISIBLE,
     * so it keeps its space in the row.
     */
    private boolean isshowPlayStatus;

    /**
     * The list starts empty rather than null, swipe and play status start on, and the select view
     * starts hidden.
     */
    public OrionFavoriteMusicAdapter(Context context, int collectionType) {
        mMusicsList = new ArrayList<>();
        mIsSwipeEnable = true;
        isshowPlayStatus = true;
        mContext = context;
        mCollectionType = collectionType;
    }

    /**
     * Accepts a status only when it, its action_vod and a non-empty track_id are all present;
     * initPlayStatus and updatePlayStatus both return early otherwise.
     */
    private boolean checkSpeakStatus(SpeakerStatus speakerStatus) {
        if (speakerStatus == null) return false;
        if (speakerStatus.action_vod == null) return false;
        if (TextUtils.isEmpty(speakerStatus.action_vod.track_id)) return false;
        return true;
    }

    /**
     * Also used by the inner view holders, which resolve their colors through the adapter's
     * context.
     */
    private int getColorByResId(int resId) {
        return ContextCompat.getColor(mContext, resId);
    }

    /**
     * Reads the status kept by the shared speaker status manager rather than mLastSpeakerStatus,
     * so freshly loaded data can show the playing row before any update arrives.
     */
    private void initPlayStatus() {
        SpeakerStatus speakerStatus = OrionSpeakerStatusManager.getInstance().getLastSpeakerStatus();
        if (!checkSpeakStatus(speakerStatus)) return;
        // Only sets flags to playing and never clears them; with any action other than "1" the
        // beans keep their flags, unlike updatePlayStatus, which stops rows.
        if (speakerStatus.action.equals("1")) {
            for (HammerMusicBean bean : mMusicsList) {
                if (isSameSong(speakerStatus, bean)) {
                    bean.setPlaying(true);
                }
            }
        }
    }

    private boolean isItemSelected(int position) {
        return mMusicsList.get(position).isSelected();
    }

    /**
     * Matches by track id first; failing that, it compares artist plus title, but only when both
     * artists are non-empty. Example: ids "a1" and "b2" differ, both artists are "X", and bean
     * title "Y" equals the status track "Y", so the result is true.
     */
    private boolean isSameSong(SpeakerStatus speakerStatus, HammerMusicBean musicBean) {
        if (speakerStatus == null || musicBean == null || speakerStatus.action_vod == null) {
            return false;
        } else if (musicBean.getTrack_id().equals(speakerStatus.action_vod.track_id)) {
            return true;
        } else if (TextUtils.isEmpty(musicBean.getArtist()) || TextUtils.isEmpty(speakerStatus.action_vod.artist)) {
            return false;
        } else if (musicBean.getArtist().equals(speakerStatus.action_vod.artist) && musicBean.getTitle().equals(speakerStatus.action_vod.track)) {
            return true;
        }
        return false;
    }

    /**
     * Holders are recycled, so every visual property is set again here rather than only those that
     * differ from defaults.
     */
    private void onBindFMViewHolder(FmViewHolder holder, final int position) {
        // Closes a menu left open by the previous item of this recycled row and applies the
        // current swipe setting.
        if (holder.itemView instanceof SwipeMenuLayout) {
            SwipeMenuLayout swipeLayout = (SwipeMenuLayout) holder.itemView;
            swipeLayout.setSwipeEnable(mIsSwipeEnable);
            if (swipeLayout.isMenuOpen()) {
                swipeLayout.smoothCloseMenu();
            }
        }

        // Later writes win: setCopyRight sets the title color again below, and a playing item
        // finally turns it orange.
        holder.mTitleTv.setTextColor(mContext.getResources().getColor(R.color.orion_sdk_black_90));
        HammerMusicBean musicInfo = mMusicsList.get(position);
        holder.setTitle(musicInfo.getTitle());
        String artist = musicInfo.getArtist();
        if (TextUtils.isEmpty(artist)) {
            holder.mSourceTv.setVisibility(View.GONE);
        } else {
            holder.setSourceTv(artist);
            holder.mSourceTv.setVisibility(View.VISIBLE);
        }
        String album = musicInfo.getAlbum();
        if (TextUtils.isEmpty(album)) {
            holder.mAlbumTv.setVisibility(View.GONE);
        } else {
            holder.mAlbumTv.setVisibility(View.VISIBLE);
            holder.setAlbum(album);
        }
        // Numbers are 1-based, so position 0 shows "1".
        holder.setNumber(String.valueOf(position + 1));
        holder.setCopyRight(musicInfo.getCopyright() == 1);
        holder.mSelectIv.setSelected(musicInfo.isSelected());
        holder.showSelectView(musicInfo.isSelectable());
        holder.mPlayStatusFl.setVisibility(isshowPlayStatus ? View.VISIBLE : View.INVISIBLE);

        // Tapping the select icon toggles selection even outside select mode, reports the click,
        // then rebinds every row so the icons match.
        holder.mSelectIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean newIsSelect = !isItemSelected(position);
                setItemSelected(newIsSelect, position);
                if (mListAdapterCallback != null) {
                    mListAdapterCallback.onItemClick(position);
                }
                notifyDataSetChanged();
            }
        });

        // A body tap toggles selection only in select mode, but the callback gets the click either
        // way.
        holder.mRootRlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIsShowSelectView) {
                    boolean newIsSelect = !isItemSelected(position);
                    setItemSelected(newIsSelect, position);
                    notifyDataSetChanged();
                }
                if (mListAdapterCallback != null) {
                    mListAdapterCallback.onItemClick(position);
                }
            }
        });

        // Returning true consumes the long press, so no ordinary click follows it.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mListAdapterCallback != null) {
                    mListAdapterCallback.onItemLongClick(position);
                }
                return true;
            }
        });

        //停止播放动画
        Drawable ivDraw = holder.mPlayStatusIv.getBackground();
        // Stops any animation left on the recycled view before the playing state is decided anew
        // below.
        if (ivDraw instanceof AnimationDrawable) {
            AnimationDrawable animationDrawable = (AnimationDrawable) ivDraw;
            animationDrawable.stop();
        }
        //点击映射加载状态
        holder.mPlayLoadingPb.setVisibility(musicInfo.isVodLoading() ? View.VISIBLE : View.GONE);

        // A playing item overrides the loading spinner set just above, clears the foreground image
        // so the animated background shows, and starts the animation.
        if (musicInfo.isPlaying()) {
            holder.mTitleTv.setTextColor(mContext.getResources().getColor(R.color.orion_sdk_orange));
            holder.mPlayStatusIv.setVisibility(View.VISIBLE);
            holder.mPlayStatusIv.setBackgroundResource(R.drawable.anim_play);
            holder.mPlayStatusIv.setImageResource(0);
            holder.mPlayLoadingPb.setVisibility(View.GONE);
            //开启播放动画
            AnimationDrawable animationDrawable = (AnimationDrawable) holder.mPlayStatusIv.getBackground();
            if (null != animationDrawable) {
                animationDrawable.start();
            }
        } else {
            holder.mPlayStatusIv.setBackgroundResource(0);
            holder.mPlayStatusIv.setImageResource(musicInfo.getCopyright() == 1 ?
                    R.drawable.orion_sdk_ic_play : R.drawable.orion_sdk_ic_play_no_copyright);
        }
    }

    /**
     * Same steps as the FM binder, except that the artist line and the album icon, which depends
     * on the collection type, are set here.
     */
    private void onBindMusicViewHolder(final MusicViewHolder holder, final int position) {
        if (holder.itemView instanceof SwipeMenuLayout) {
            SwipeMenuLayout swipeLayout = (SwipeMenuLayout) holder.itemView;
            swipeLayout.setSwipeEnable(mIsSwipeEnable);
            if (swipeLayout.isMenuOpen()) {
                swipeLayout.smoothCloseMenu();
            }
        }

        HammerMusicBean musicInfo = mMusicsList.get(position);
        holder.mTitleTv.setTextColor(mContext.getResources().getColor(R.color.orion_sdk_black_90));
        holder.setTitle(musicInfo.getTitle());
        String artist = musicInfo.getArtist();
        if (TextUtils.isEmpty(artist)) {
            holder.mArtistTv.setVisibility(View.GONE);
        } else {
            holder.setArtist(artist);
            holder.mArtistTv.setVisibility(View.VISIBLE);
        }
        String album = musicInfo.getAlbum();
        if (TextUtils.isEmpty(album)) {
            holder.mAlbumTv.setVisibility(View.GONE);
        } else {
            holder.mAlbumTv.setVisibility(View.VISIBLE);
            holder.setAlbum(album);
        }
        holder.mPlayStatusFl.setVisibility(isshowPlayStatus ? View.VISIBLE : View.INVISIBLE);
        // setCompoundDrawables draws with the drawable's own bounds, so the bounds are set to its
        // minimum size first or the icon would not show properly.
        if (mCollectionType == 0 || mCollectionType == 2) {
            Drawable leftDrawable = mContext.getResources().getDrawable(R.drawable.orion_sdk_ic_record);
            leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
            holder.mAlbumTv.setCompoundDrawables(leftDrawable, null, null, null);
        } else {
            Drawable leftDrawable = mContext.getResources().getDrawable(R.drawable.orion_sdk_ic_album);
            leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
            holder.mAlbumTv.setCompoundDrawables(leftDrawable, null, null, null);
        }
        holder.setNumber(String.valueOf(position + 1));
        holder.setCopyRight(musicInfo.getCopyright() == 1);
        holder.mSelectIv.setSelected(musicInfo.isSelected());
        holder.showSelectView(musicInfo.isSelectable());

        holder.mSelectIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean newIsSelect = !isItemSelected(position);
                setItemSelected(newIsSelect, position);
                if (mListAdapterCallback != null) {
                    mListAdapterCallback.onItemClick(position);
                }
                notifyDataSetChanged();
            }
        });

        holder.mRootRlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIsShowSelectView) {
                    boolean newIsSelect = !isItemSelected(position);
                    setItemSelected(newIsSelect, position);
                    notifyDataSetChanged();
                }
                if (mListAdapterCallback != null) {
                    mListAdapterCallback.onItemClick(position);
                }
            }
        });

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mListAdapterCallback != null) {
                    mListAdapterCallback.onItemLongClick(position);
                }
                return true;
            }
        });

        //停止播放动画
        Drawable ivDraw = holder.mPlayStatusIv.getBackground();
        if (ivDraw instanceof AnimationDrawable) {
            AnimationDrawable animationDrawable = (AnimationDrawable) ivDraw;
            animationDrawable.stop();
        }
        //点击映射加载状态
        holder.mPlayLoadingPb.setVisibility(musicInfo.isVodLoading() ? View.VISIBLE : View.GONE);
        if (musicInfo.isPlaying()) {
            holder.mTitleTv.setTextColor(mContext.getResources().getColor(R.color.orion_sdk_orange));
            holder.mPlayStatusIv.setVisibility(View.VISIBLE);
            holder.mPlayStatusIv.setImageResource(0);
            holder.mPlayStatusIv.setBackgroundResource(R.drawable.anim_play);
            holder.mPlayLoadingPb.setVisibility(View.GONE);
            //开启播放动画
            AnimationDrawable animationDrawable = (AnimationDrawable) holder.mPlayStatusIv.getBackground();
            if (null != animationDrawable) {
                animationDrawable.start();
            }
        } else {
            holder.mPlayStatusIv.setBackgroundResource(0);
            holder.mPlayStatusIv.setImageResource(musicInfo.getCopyright() == 1 ?
                    R.drawable.orion_sdk_ic_play : R.drawable.orion_sdk_ic_play_no_copyright);
        }
    }

    /**
     * Changes only the bean; each caller triggers the rebind itself.
     */
    private void setItemSelected(boolean isSelected, int position) {
        mMusicsList.get(position).setSelected(isSelected);
    }

    /**
     * A null list is ignored; after appending, the playing scan runs over the whole list, not only
     * the new items.
     */
    public void appendData(List<HammerMusicBean> datas) {
        if (datas == null) return;
        mMusicsList.addAll(datas);
        initPlayStatus();
        notifyDataSetChanged();
        if (mListAdapterCallback != null) {
            mListAdapterCallback.onDataChanged();
        }
    }

    /**
     * An index outside the list throws from List.get.
     */
    public HammerMusicBean getItem(int position) {
        return mMusicsList == null ? null : mMusicsList.get(position);
    }

    @Override
    public int getItemCount() {
        return mMusicsList == null ? 0 : mMusicsList.size();
    }

    /**
     * Gives back the live list, not a copy, so changes through it bypass the notifications.
     */
    public List<HammerMusicBean> getMusicsList() {
        return (mMusicsList == null) ? new ArrayList<>() : mMusicsList;
    }

    /**
     * 获取选中的项目ids
     */
    public List<Slots.DelCollectionItem> getSelectedIds() {
        // Makes one deletion item per selected bean from its sub source, track id and source, in
        // that argument order, keeping list order.
        List<Slots.DelCollectionItem> delCollectionItems = new ArrayList<>();
        for (int i = 0; i < getItemCount(); i++) {
            if (isItemSelected(i)) {
                HammerMusicBean bean = mMusicsList.get(i);
                delCollectionItems.add(new Slots.DelCollectionItem(bean.getSub_source(), bean.getTrack_id(), bean.getSource()));
            }
        }
        return delCollectionItems;
    }

    /**
     * 获取选中的hammermusicbean
     */
    public List<HammerMusicBean> getSelectedItems() {
        // Returns the same bean objects, in list order; an empty list when nothing is selected.
        List<HammerMusicBean> selectedI3dItems = new ArrayList<>();
        for (int position = 0; position < getItemCount(); position++) {
            if (isItemSelected(position)) {
                selectedI3dItems.add(mMusicsList.get(position));
            }
        }
        return selectedI3dItems;
    }

    /**
     * 获取选中的歌曲名称，以 REPORT_SEPARATOR 拼接
     */
    public String getSelectedItemsSongNames() {
        // Each title is followed by the separator and the last one is removed. Example: titles "A"
        // and "B" give "A|B"; no selection gives "".
        StringBuilder ids = new StringBuilder();
        List<HammerMusicBean> selectedI3dItems = getSelectedItems();
        for (HammerMusicBean bean : selectedI3dItems) {
            ids.append(bean.getTitle());
            ids.append(REPORT_SEPARATOR);
        }
        if (ids.length() > 0) {
            ids.deleteCharAt(ids.length() - 1);
        }
        return ids.toString();
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    public boolean isSelectViewShown() {
        return mIsShowSelectView;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The holder type depends only on the collection type, never on the item, so these casts
        // match what onCompatCreateViewHolder built.
        if (mCollectionType == 1) {
            onBindFMViewHolder((FmViewHolder) viewHolder, position);
        } else {
            onBindMusicViewHolder((MusicViewHolder) viewHolder, position);
        }

    }

    @Override
    public void onCompatBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        // An empty payload does a full bind; any non-empty payload only refreshes the loading
        // spinner from the bean. updatePlayStatus notifies without a payload, so it gets full
        // binds.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            if (holder instanceof FmViewHolder) {
                FmViewHolder mHolder = (FmViewHolder) holder;
                mHolder.mPlayLoadingPb.setVisibility(mMusicsList.get(position).isVodLoading() ? View.VISIBLE : View.GONE);
            } else if (holder instanceof MusicViewHolder) {
                MusicViewHolder mHolder = (MusicViewHolder) holder;
                mHolder.mPlayLoadingPb.setVisibility(mMusicsList.get(position).isVodLoading() ? View.VISIBLE : View.GONE);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCompatCreateViewHolder(View realContentView, int viewType) {
        // Same collection-type rule as the bind and inflate methods; the view type argument is not
        // used.
        if (mCollectionType == 1) {
            return new FmViewHolder(realContentView);
        }
        return new MusicViewHolder(realContentView);
    }

    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {
        // Inflates with the parent but without attaching, so RecyclerView can add the row itself.
        if (mCollectionType == 1) {
            return LayoutInflater.from(parent.getContext()).inflate(R.layout.orion_sdk_layout_item_favorite_fm, parent, false);
        }
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.orion_sdk_layout_item_favorite_music, parent, false);
    }

    /**
     * Removes by index whether or not that item is selected.
     */
    public void removeSelectedItem(int position) {
        mMusicsList.remove(position);
        notifyDataSetChanged();
        if (mListAdapterCallback != null) {
            mListAdapterCallback.onDataChanged();
        }
    }

    /**
     * removeAll goes by equals, so any element equal to a selected bean is removed as well.
     */
    public void removeSelectedItems() {
        List<HammerMusicBean> selectedItems = getSelectedItems();
        mMusicsList.removeAll(selectedItems);

        notifyDataSetChanged();
        if (mListAdapterCallback != null) {
            mListAdapterCallback.onDataChanged();
        }
    }

    /**
     * Sets every bean and then rebinds once, instead of once per row.
     */
    public void setAllItemsSelected(boolean isSelected) {
        for (int position = 0; position < getItemCount(); position++) {
            setItemSelected(isSelected, position);
        }
        notifyDataSetChanged();
    }

    /**
     * 初始化数据
     */
    public void setData(List<HammerMusicBean> datas) {
        // Replaces the list rather than copying into it, then marks the playing track and
        // notifies.
        mMusicsList = datas;
        initPlayStatus();
        notifyDataSetChanged();
        if (mListAdapterCallback != null) {
            mListAdapterCallback.onDataChanged();
        }
    }

    public void setListAdapterCallback(ListAdapterCallback listAdapterCallback) {
        mListAdapterCallback = listAdapterCallback;
    }

    /**
     * Swipe and the play-status frame are switched together by this single call.
     */
    public void setSwipeEnable(boolean isEnable) {
        mIsSwipeEnable = isEnable;
        isshowPlayStatus = isEnable;
        notifyDataSetChanged();
    }

    /**
     * The selectable flag is written to every bean because the binders read it to show or hide the
     * select views.
     */
    public void showSelectView(boolean isShow) {
        mIsShowSelectView = isShow;
        for (int position = 0; position < getItemCount(); position++) {
            mMusicsList.get(position).setSelectable(isShow);
        }
        // Hiding also clears every selection, and setAllItemsSelected does the rebind, so each
        // branch rebinds exactly once.
        if (isShow) {
            notifyDataSetChanged();
        } else {
            setAllItemsSelected(false);
        }
    }

    /**
     * 更新播放状态
     */
    public void updatePlayStatus(SpeakerStatus speakerStatus) {
        // Only rows whose state changes are notified. Example: with A playing and B idle, a status
        // for B with action "1" stops A and notifies row 0, then starts B and notifies row 1.
        if (!checkSpeakStatus(speakerStatus)) return;
        // mLastSpeakerStatus is updated only here, after the checks pass.
        if (mLastSpeakerStatus != null && mLastSpeakerStatus.equals(speakerStatus)) {
            return;
        }
        mLastSpeakerStatus = speakerStatus;
        for (int i = 0; i < mMusicsList.size(); i++) {
            if (isSameSong(speakerStatus, mMusicsList.get(i))) {
                // A matching item plays with action "1" and stops with any other action; the
                // loading flag is cleared on each change.
                if (speakerStatus.action.equals("1")) {
                    if (!mMusicsList.get(i).isPlaying()) {
                        //重置播放映射
                        mMusicsList.get(i).setVodLoading(false);
                        mMusicsList.get(i).setPlaying(true);
                        notifyItemChanged(i);
                    }
                } else {
                    if (mMusicsList.get(i).isPlaying()) {
                        mMusicsList.get(i).setPlaying(false);
                        //重置播放映射
                        mMusicsList.get(i).setVodLoading(false);
                        notifyItemChanged(i);
                    }
                }
            } else {
                // Any item that does not match the status is stopped, so at most the matching
                // tracks stay playing.
                if (mMusicsList.get(i).isPlaying()) {
                    mMusicsList.get(i).setPlaying(false);
                    //重置播放映射
                    mMusicsList.get(i).setVodLoading(false);
                    notifyItemChanged(i);
                }
            }
        }
    }

    public void updateVodLoaidng(HammerMusicBean bean, boolean isSuccess) {

    }

    /**
     * Not static, so the holder can call the adapter's getColorByResId.
     */
    public class FmViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout mRootRlayout;
        private TextView mNumberTv;
        private TextView mTitleTv;
        private TextView mSourceTv;
        private TextView mAlbumTv;
        private ImageView mSelectIv;

        private final FrameLayout mNumberFlayout;
        private ImageView mPlayStatusIv;
        private FrameLayout mPlayStatusFl;
        private ProgressBar mPlayLoadingPb;

        public FmViewHolder(View itemView) {
            super(itemView);
            mRootRlayout = itemView.findViewById(R.id.root);
            mTitleTv = (TextView) itemView.findViewById(R.id.tv_fm_title);
            mNumberTv = (TextView) itemView.findViewById(R.id.tv_number);
            mSourceTv = (TextView) itemView.findViewById(R.id.tv_source);
            mNumberFlayout = itemView.findViewById(R.id.fl_number);
            mAlbumTv = (TextView) itemView.findViewById(R.id.tv_album);
            mSelectIv = (ImageView) itemView.findViewById(R.id.image_choice);
            mPlayStatusIv = (ImageView) itemView.findViewById(R.id.iv_play_status);
            mPlayStatusFl = itemView.findViewById(R.id.fl_play_status);
            mPlayLoadingPb = itemView.findViewById(R.id.pb_play_loading);
        }

        /**
         * 标题
         *
         * @param title
         */
        public void setTitle(String title) {
            mTitleTv.setText(title);
        }

        /**
         * 设置来源
         *
         * @param source
         */
        public void setSourceTv(String source) {
            mSourceTv.setText(source);
        }

        /**
         * 设置专辑名字
         *
         * @param album
         */
        public void setAlbum(String album) {
            mAlbumTv.setText(album);
        }

        /**
         * 序号
         *
         * @param number
         */
        public void setNumber(String number) {
            mNumberTv.setText(number);
            // One character gets 18dip and more get 16dip; "9" gives 18 and "10" gives 16.
            if (number.trim().length() <= 1) {
                mNumberTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            } else {
                mNumberTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            }
        }

        /**
         * 设置版权
         *
         * @param isCopyRight
         */
        public void setCopyRight(boolean isCopyRight) {
            mNumberTv.setTextColor(getColorByResId(
                    isCopyRight ? R.color.orion_sdk_black_90 : R.color.orion_sdk_black_30));
            mTitleTv.setTextColor(getColorByResId(
                    isCopyRight ? R.color.orion_sdk_black_90 : R.color.orion_sdk_black_30));
            mSourceTv.setTextColor(getColorByResId(
                    isCopyRight ? R.color.orion_sdk_9f9f9f : R.color.orion_sdk_black_30));
            mAlbumTv.setTextColor(getColorByResId(
                    isCopyRight ? R.color.orion_sdk_9f9f9f : R.color.orion_sdk_black_30));
            // The bind sets this icon again for rows that are not playing and clears it for
            // playing rows.
            mPlayStatusIv.setImageResource(isCopyRight ?
                    R.drawable.orion_sdk_ic_play : R.drawable.orion_sdk_ic_play_no_copyright);
        }

        /**
         * The select icon and the number frame are shown or hidden together.
         */
        public void showSelectView(boolean isShow) {
            mSelectIv.setVisibility(isShow ? View.VISIBLE : View.GONE);
            mNumberFlayout.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Holds the music row's views; besides the FM holder's views, it also has an artist line and a
     * divider that setCopyRight colors.
     */
    public class MusicViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout mRootRlayout;
        private final FrameLayout mNumberFlayout;

        private TextView mNumberTv;
        private TextView mTitleTv;
        private TextView mArtistTv;
        private TextView mAlbumTv;
        private TextView mDivideTv;
        private ImageView mSelectIv;
        private ImageView mPlayStatusIv;
        private FrameLayout mPlayStatusFl;
        private ProgressBar mPlayLoadingPb;

        public MusicViewHolder(View itemView) {
            super(itemView);
            mRootRlayout = itemView.findViewById(R.id.root);
            mNumberFlayout = itemView.findViewById(R.id.fl_number);
            mTitleTv = (TextView) itemView.findViewById(R.id.tv_music_title);
            mNumberTv = (TextView) itemView.findViewById(R.id.tv_number);
            mArtistTv = (TextView) itemView.findViewById(R.id.tv_music_artist);
            mAlbumTv = (TextView) itemView.findViewById(R.id.tv_music_album);
            mSelectIv = (ImageView) itemView.findViewById(R.id.image_choice);
            mDivideTv = (TextView) itemView.findViewById(R.id.divide);
            mPlayStatusIv = itemView.findViewById(R.id.iv_play_status);
            mPlayStatusFl = itemView.findViewById(R.id.fl_play_status);
            mPlayLoadingPb = itemView.findViewById(R.id.pb_play_loading);
        }

        /**
         * 标题
         *
         * @param title
         */
        public void setTitle(String title) {
            mTitleTv.setText(title);
        }

        /**
         * 设置歌手名字
         *
         * @param artist
         */
        public void setArtist(String artist) {
            mArtistTv.setText(artist);
        }

        /**
         * 设置专辑名字
         *
         * @param album
         */
        public void setAlbum(String album) {
            mAlbumTv.setText(album);
        }

        /**
         * 序号
         *
         * @param number
         */
        public void setNumber(String number) {
            mNumberTv.setText(number);
            if (number.trim().length() <= 1) {
                mNumberTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            } else {
                mNumberTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            }
        }

        /**
         * 设置版权
         *
         * @param isCopyRight
         */
        public void setCopyRight(boolean isCopyRight) {
            mNumberTv.setTextColor(getColorByResId(
                    isCopyRight ? R.color.orion_sdk_black_90 : R.color.orion_sdk_black_30));
            mTitleTv.setTextColor(getColorByResId(
                    isCopyRight ? R.color.orion_sdk_black_90 : R.color.orion_sdk_black_30));
            mArtistTv.setTextColor(getColorByResId(
                    isCopyRight ? R.color.orion_sdk_black_50 : R.color.orion_sdk_black_30));
            mAlbumTv.setTextColor(getColorByResId(
                    isCopyRight ? R.color.orion_sdk_black_50 : R.color.orion_sdk_black_30));
            mDivideTv.setTextColor(getColorByResId(
                    isCopyRight ? R.color.orion_sdk_black_50 : R.color.orion_sdk_black_30));
            mPlayStatusIv.setImageResource(isCopyRight ?
                    R.drawable.orion_sdk_ic_play : R.drawable.orion_sdk_ic_play_no_copyright);
        }

        /**
         * Swaps the number text for the number frame; the select icon's own visibility is left as
         * it is here.
         */
        public void showSelectView(boolean isShow) {
            mNumberTv.setVisibility(isShow ? View.GONE : View.VISIBLE);
            mNumberFlayout.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }
}
