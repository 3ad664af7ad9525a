/*
 * Shows feedback suggestions with their replies in a list, where each row collapses to two lines
 * or expands to a hundred. Rows are built through ViewHolder, which inflates the row layout once
 * and caches child lookups on the recycled view's tag. Per-position expand flags in checkedStates
 * are read on every bind. A click on a row's button flips that flag. For an unread reply (status
 * 1), the click also marks the reply read through SuggestRepository and updates the stored status,
 * so the new-reply dot goes away.
 */
package com.aldazo.evtaria.speakerclient.ui.account.feedback;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.diagnostics.AppLogger;
import com.sdk.orion.bean.SuggestInfos.SuggestInfo;
import com.sdk.orion.utils.Constant;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;

public class SuggestListAdapter extends BaseAdapter {
    private Context context;
    /**
     * Held by reference, not copied, so updateReplyStatus writes straight into these items.
     */
    private List<SuggestInfo> suggestList;

    /**
     * Expand flags are keyed by list position, not suggestion id. Positions never put read as
     * false, so rows added after construction start collapsed.
     */
    private SparseBooleanArray checkedStates;
        /**
         * Formats creation times to the minute in the default locale and time zone.
         */
        private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");


    public SuggestListAdapter(Context context, List<SuggestInfo> suggestList) {
        this.context = context;
        this.suggestList = suggestList;
        initCheckedStates();
    }

        /**
         * 初始化全部节点为关闭状态
         */
        private void initCheckedStates() {
            // Explicit false entries equal the default for missing keys, so this loop only
            // presizes the map.
            checkedStates = new SparseBooleanArray(getCount());
            for (int i = 0; i < getCount(); i++) {
                checkedStates.put(i, false);
            }
        }

        /**
         * 获取分页列表的长度
         */
    @Override
    public int getCount() {
            // A null list counts as empty, so the list shows no rows.
            return suggestList != null ? suggestList.size() : 0;
        }

    @Override
    public SuggestInfo getItem(int position) {
        // Returns null only when the list itself is null; an out-of-range position still throws
        // from List.get.
        return suggestList != null ? suggestList.get(position) : null;
    }

        /**
         * 更新指定建议的回复状态（已读为2，未读为1）
         */
        public void updateReplyStatus(int suggestid, boolean isReply){
            // Matches on each item's first suggest and stops at the first hit. For id 7 with
            // isReply true, that entry's reply_status becomes 2; an id with no match changes
            // nothing.
            for (int i = 0; i < suggestList.size(); i++) {
                if(suggestid == suggestList.get(i).getSuggests().get(0).getSuggest_id()){
                    suggestList.get(i).getSuggests().get(0).setReply_status(isReply ? 2:1);
                    break;
                }
            }
        }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled convertView brings back its ViewHolder through its tag, so only new rows are
        // inflated.
        ViewHolder holder = ViewHolder.obtain(convertView, R.layout.layout_suggest_list_item,
                    context);
            final SuggestInfo item = getItem(position);
            bindViewData(holder, item, position);
        return holder.getRootView();
    }

        /**
         * 指定位置是否为展开状态
         */
        private boolean isExpanded(int position) {
            return checkedStates.get(position);
        }

        /**
         * 点击查看更多，改变状态（关闭/开启）
         * @param position  位置
         * @param isExpaned 是否展开
         */
        private void setExpanded(int position, boolean isExpaned) {
            checkedStates.put(position, isExpaned);
            // Rebinding the visible rows is what applies the new flag, since bindViewData reads it
            // for every row.
            notifyDataSetChanged();
        }

    /**
     * Wraps one inflated row. The root view carries this holder as its tag, and child views are
     * looked up once and then served from views.
     */
    static class ViewHolder {
        private final SparseArray<View> views;
        private View rootView;
        protected Context context;
        private ImageView boxIcon;

        public ViewHolder(int layoutId, Context context) {
            super();
            this.context = context;
            // 解析布局参数，生成布局根视图
            views = new SparseArray<>();
            // Inflated without a parent, so the root is not attached here; the returned root is
            // handed back to the list by getView.
            rootView = LayoutInflater.from(context).inflate(layoutId, null);
            boxIcon = rootView.findViewById(R.id.box_icon);
            // 设置ViewHolder为根view的Tag
            rootView.setTag(this);
        }

        public static ViewHolder obtain(View convertView, int layoutId, Context context) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder(layoutId, context);
            } else {
                // Expects every convertView to carry a holder made here; any other tag fails the
                // cast.
                holder = (ViewHolder) convertView.getTag();
            }
            return holder;
        }

        /**
         * 用来给外部获得此元素的函数
         *
         * @return 根试图
         */
        public View getRootView() {
            return rootView;
        }

        public void setViewVisible(int id, boolean visible) {
            // Ids of zero or less are ignored. Hidden views use GONE, so they also give up their
            // layout space.
            if (id > 0) {
                if (visible) {
                    this.findView(id).setVisibility(View.VISIBLE);
                } else {
                    this.findView(id).setVisibility(View.GONE);
                }
            }
        }

        /**
         * 为其赋值
         *
         * @param text 要赋的值
         */
        public void setViewText(int id, String text) {
            // Null or empty text clears the view, so it never keeps the text it already shows.
            if (id > 0) {
                TextView tv = this.findView(id);
                tv.setText(text);
            }
        }

        /**
         * 获取子视图
         *
         * @param viewId
         *            子视图ID
         * @param <T>
         *            子视图泛型参数
         * @return 子视图
         */
        @SuppressWarnings("unchecked")
        public <T extends View> T findView(int viewId) {
            // Only hits are cached, so a missing id is searched for again on each call and returns
            // null.
            View view = views.get(viewId);
            if (view == null) {
                view = rootView.findViewById(viewId);
                if (view != null) {
                    views.put(viewId, view);
                }
            }
            return (T) view;
        }
    }

        /**
         * Expects each item to hold at least one suggest and one reply entry, since only the first
         * of each is read.
         */
        private void bindViewData(final ViewHolder holder, final SuggestInfo info,
                                  final int position) {
            holder.setViewText(R.id.tv_suggest_content, info.getSuggests().get(0).getSuggest_content());
            holder.setViewText(R.id.tv_suggest_reply, info.getReplys().get(0).getReply_content());
            // The icon is loaded only when a personality name is set; otherwise the icon view is
            // left untouched.
            if(Constant.getPersonalityName() != null){
                Glide.with(context).load(Constant.getPersonalityIcon())
                        .into(holder.boxIcon);
            }
            // create_dt is taken as seconds and scaled to milliseconds for the formatter, so 90
            // becomes 90000 ms.
            holder.setViewText(R.id.suggest_time,dateFormat.format(info.getSuggests().get(0).getCreate_dt()*1000L));
            final TextView tvContent = (TextView) holder.findView(R.id.tv_suggest_content);
            final TextView tvReply = (TextView) holder.findView(R.id.tv_suggest_reply);
            // The new-reply dot shows only for status 1; status 2 or any other value hides it.
            holder.setViewVisible(R.id.iv_new_point,info.getSuggests().get(0).getReply_status() == 1 ? true : false);
            TextView btnOpen = holder.findView(R.id.btn_open);

            // Expanded rows allow 100 lines and collapsed rows 2, and the button label names the
            // action the next click takes.
            if (isExpanded(position)) {
                tvContent.setMaxLines(100);
                tvReply.setMaxLines(100);
                btnOpen.setText(context.getText(R.string.suggest_click_close));
            } else {
                tvContent.setMaxLines(2);
                tvReply.setMaxLines(2);
                btnOpen.setText(context.getText(R.string.suggest_click_open));
            }
            AppLogger.debug("bindViewData","bindViewData reply : "+info.getSuggests().get(0).getReply_status());
            btnOpen.setOnClickListener(v->{
                // While the status stays 1, every click expands the row and sends the read request
                // again, and never collapses it.
                if (info.getSuggests().get(0).getReply_status() == 1){
                    tvContent.setMaxLines(100);
                    tvReply.setMaxLines(100);
                    setExpanded(position, true);
                    SuggestRepository.markSuggestRead(info.getSuggests().get(0).getSuggest_id()).subscribe(val->{
                        AppLogger.debug("","postSuggestRead success:"+val);
                        // A false result keeps the dot and sets the status back to 1 through
                        // updateReplyStatus, so the next click tries again.
                        holder.setViewVisible(R.id.iv_new_point,val? false : true);
                        updateReplyStatus(info.getSuggests().get(0).getSuggest_id() , val);
                        notifyDataSetChanged();
                    },e->{
                        AppLogger.debug("","postSuggestRead fail :"+e.getMessage());
                    });
                }else {
                    // Read replies toggle between expanded and collapsed; any status other than 1
                    // or 2 makes the button do nothing.
                    if (info.getSuggests().get(0).getReply_status() == 2){
                        if (isExpanded(position)) {
                            tvContent.setMaxLines(2);
                            tvReply.setMaxLines(2);
                            setExpanded(position, false);
                        } else {
                            tvContent.setMaxLines(100);
                            tvReply.setMaxLines(100);
                            setExpanded(position, true);
                        }
                    }
                }
            });
        }
}
