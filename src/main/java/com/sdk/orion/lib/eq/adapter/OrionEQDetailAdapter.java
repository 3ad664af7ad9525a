/*
 * Feeds an expandable list in which each group is a topic from an EQ detail response and each
 * child is one of that topic's sessions. Data comes in through putData, which swaps in the list
 * and triggers a redraw. The view callbacks then read topics and sessions by position from that
 * single list. Each session's numeric type picks one of three child layouts: a command line, a
 * session row showing duration with payment or progress state, or a pay button that asks the
 * presenter for order details. The skill type set through initSkillType only decides whether a pay
 * click also sends a report event.
 */
package com.sdk.orion.lib.eq.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sdk.orion.bean.EQDetailBean;
import com.sdk.orion.lib.eq.R;
import com.sdk.orion.lib.eq.mvp.OrionEQPresenter;
import com.sdk.orion.ui.baselibrary.infoc.record.ZhangYiYunEQSkillReport;
import com.sdk.orion.ui.baselibrary.utils.AttrUtils;
import com.sdk.orion.ui.baselibrary.utils.CompatUtils;
import com.sdk.orion.ui.baselibrary.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class OrionEQDetailAdapter extends BaseExpandableListAdapter {

    /**
     * Used to inflate layouts and resolve strings, colors and drawables.
     */
    private Context mContext;

    /**
     * Starts empty so every count is zero before putData runs; putData replaces it wholesale and
     * nothing here edits it in place.
     */
    private List<EQDetailBean.EQDetailTopic> mData = new ArrayList<>();

    /**
     * Receives the order-detail request when a pay button is tapped.
     */
    private OrionEQPresenter eqPresenter;

    /**
     * View type indices returned by getChildType; they must stay within 0 to getChildTypeCount() -
     * 1 for the list's view recycling to work.
     */
    private final int TYPE_1 = 0;
    private final int TYPE_2 = 1;
    private final int TYPE_3 = 2;
    /**
     * Session type values as they appear in the data; any other value is drawn with the TYPE_2
     * layout.
     */
    private static final int CHILD_TYPE_1 = 1;
    private static final int CHILD_TYPE_3 = 3;

    /**
     * The need_to_pay value that marks a session as free.
     */
    private static final String NOT_NEED_PAY = "0";

    /**
     * Status values compared in getChildView; any other value matches no case and changes nothing.
     */
    private static final String NOT_STARTED = "not_started";
    private static final String UNDERWAY = "underway";
    private static final String FINISH = "finish";

    /**
     * Defaults to 0, so no pay report is sent until initSkillType sets it to 30.
     */
    private int mSkillType;

    public OrionEQDetailAdapter(Context context, OrionEQPresenter eqPresenter) {
        mContext = context;
        this.eqPresenter = eqPresenter;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public int getGroupCount() {
        return mData.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Expects each topic's sessions list to be non-null.
        return mData.get(groupPosition).sessions.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return getGroupTopic(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getChildSession(groupPosition, childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Packs both positions into one id, e.g. group 2, child 5 gives 205; these ids follow
        // positions, not content.
        return groupPosition * 100 + childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public int getChildTypeCount() {
        // Three recycling pools, so a row inflated for one layout is only handed back for the same
        // layout, which keeps the getTag casts in getChildView matching their holders.
        return 3;
    }

    @Override
    public int getChildType(int groupPosition, int childPosition) {
        // Maps the session's type to a view type index, e.g. type 1 gives 0, type 3 gives 2, and
        // type 2 or any other value gives 1.
        if (mData.get(groupPosition).sessions.get(childPosition).type == CHILD_TYPE_1) {
            return TYPE_1;
        }
        if (mData.get(groupPosition).sessions.get(childPosition).type == CHILD_TYPE_3) {
            return TYPE_3;
        }
        return TYPE_2;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holderGroup = null;
        // The holder is kept as the view's tag so recycled rows skip findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.orion_sdk_skill_eq_group_item,
                    parent,
                    false);
            holderGroup = new GroupViewHolder();
            holderGroup.tvTitle = convertView.findViewById(R.id.skill_eq_item_category);
            holderGroup.imageView = convertView.findViewById(R.id.skill_eq_group_flag);
            holderGroup.headerView = convertView.findViewById(R.id.group_header);
            holderGroup.bottomView = convertView.findViewById(R.id.group_bottom);
            convertView.setTag(holderGroup);
        } else {
            holderGroup = (GroupViewHolder) convertView.getTag();
        }
        EQDetailBean.EQDetailTopic group = getGroupTopic(groupPosition);
        holderGroup.tvTitle.setText(group.title);
        // The arrow icon follows the expansion state on every bind, since recycled rows keep their
        // old icon.
        if (isExpanded) {
            holderGroup.imageView.setImageDrawable(CompatUtils.getDrawable(mContext, R.drawable.orion_sdk_eq_ic_pack_up));
        } else {
            holderGroup.imageView.setImageDrawable(CompatUtils.getDrawable(mContext, R.drawable.orion_sdk_ic_drop_down));
        }
        // The header line shows only above the first group and the bottom line only below the
        // last; with a single group both show.
        if (groupPosition == 0) {
            holderGroup.headerView.setVisibility(View.VISIBLE);
        } else {
            holderGroup.headerView.setVisibility(View.GONE);
        }
        if (groupPosition == mData.size() - 1) {
            holderGroup.bottomView.setVisibility(View.VISIBLE);
        } else {
            holderGroup.bottomView.setVisibility(View.GONE);
        }
        return convertView;
    }


    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        EQDetailBean.EQDetailSession childSession = getChildSession(groupPosition, childPosition);
        EQDetailBean.EQDetailTopic groupTopic = getGroupTopic(groupPosition);
        // The layout chosen here must match the type the list used to pick convertView, so each
        // case can cast the tag to its own holder.
        int type = getChildType(groupPosition, childPosition);

        ChildViewHolder holderItem = null;
        ChildViewHolderCommand holderCommand = null;
        ChildViewHolderCommandPay holderPay = null;
        switch (type) {
            case TYPE_1:
                if (convertView == null) {
                    convertView = LayoutInflater.from(mContext).inflate(
                            R.layout.orion_sdk_skill_eq_item_command,
                            parent,
                            false);
                    holderCommand = new ChildViewHolderCommand();
                    holderCommand.commandLayout = convertView.findViewById(R.id.item_bottom);
                    holderCommand.commandTextView = convertView.findViewById(R.id.skill_item_command);
                    holderCommand.childHeaderView = convertView.findViewById(R.id.skill_header_line);
                    holderCommand.childBottomView = convertView.findViewById(R.id.skill_footer_line);
                    convertView.setTag(holderCommand);
                } else {
                    holderCommand = (ChildViewHolderCommand) convertView.getTag();
                }
                holderCommand.commandTextView.setText(childSession.title);
                // The divider above a child is hidden for the first child in each group.
                if (childPosition == 0) {
                    holderCommand.childHeaderView.setVisibility(View.GONE);
                } else {
                    holderCommand.childHeaderView.setVisibility(View.VISIBLE);
                }
                break;
            case TYPE_2:
                if (convertView == null) {
                    convertView = LayoutInflater.from(mContext).inflate(
                            R.layout.orion_sdk_skill_eq_item,
                            parent,
                            false);
                    holderItem = new ChildViewHolder();
                    holderItem.sessionLayout = convertView.findViewById(R.id.item_top);
                    holderItem.title = convertView.findViewById(R.id.skill_eq_item_title);
                    holderItem.time = convertView.findViewById(R.id.skill_eq_item_time);
                    holderItem.imageView = convertView.findViewById(R.id.skill_eq_item_now_play_image);
                    holderItem.playStatusTextView = convertView.findViewById(R.id.skill_eq_item_now_play_textview);
                    holderItem.freePlayTextView = convertView.findViewById(R.id.skill_eq_item_free_play_text);
                    holderItem.childHeaderView = convertView.findViewById(R.id.skill_header_line);
                    holderItem.childBottomView = convertView.findViewById(R.id.skill_footer_line);
                    holderItem.eqLockView = convertView.findViewById(R.id.skill_eq_lock);
                    holderItem.freeTextView = convertView.findViewById(R.id.skill_eq_item_free_play_text);
                    convertView.setTag(holderItem);
                } else {
                    holderItem = (ChildViewHolder) convertView.getTag();
                }
                holderItem.title.setText(childSession.title);
                holderItem.time.setText(DateUtils.secToTime(childSession.duration));
                // The title is reset to black on every bind because a recycled row may still carry
                // the color set by an earlier status.
                holderItem.title.setTextColor(CompatUtils.getColor(mContext, R.color.orion_sdk_text_black));
                if (childPosition == 0) {
                    holderItem.childHeaderView.setVisibility(View.GONE);
                } else {
                    holderItem.childHeaderView.setVisibility(View.VISIBLE);
                }
                // For a topic_pay of 0, each session shows either a free label or a lock,
                // depending on need_to_pay, and the status text is hidden.
                if (groupTopic.topic_pay == 0) {
                    holderItem.playStatusTextView.setVisibility(View.GONE);
                    if (NOT_NEED_PAY.equals(childSession.need_to_pay)) {
                        holderItem.eqLockView.setVisibility(View.GONE);
                        holderItem.freeTextView.setVisibility(View.VISIBLE);
                    } else {
                        holderItem.eqLockView.setVisibility(View.VISIBLE);
                        holderItem.freeTextView.setVisibility(View.GONE);
                    }
                } else {
                    // For any other topic_pay, lock and free labels are hidden and the status text
                    // is shown. If status is null or an unmatched value, the title stays black and
                    // the status text stays visible with whatever text it last held.
                    holderItem.playStatusTextView.setVisibility(View.VISIBLE);
                    holderItem.eqLockView.setVisibility(View.GONE);
                    holderItem.freeTextView.setVisibility(View.GONE);
                    if (childSession.status != null) {
                        switch (childSession.status) {
                            case UNDERWAY:
                                holderItem.title.setTextColor(AttrUtils.getColorAttr(
                                        mContext, R.attr.orion_sdk_skill_eq_child_item_play_status_title_color_now));
                                holderItem.playStatusTextView.setVisibility(View.VISIBLE);
                                holderItem.playStatusTextView.setText(R.string.orion_sdk_lib_eq_doing);
                                break;
                            case FINISH:
                            case NOT_STARTED:
                                holderItem.title.setTextColor(
                                        CompatUtils.getColor(mContext, R.color.orion_sdk_color_count));
                                holderItem.playStatusTextView.setVisibility(View.GONE);
                                break;
                        }
                    }
                }
                break;
            case TYPE_3:
                if (convertView == null) {
                    convertView = LayoutInflater.from(mContext).inflate(
                            R.layout.orion_sdk_skill_eq_item_command_pay,
                            parent,
                            false);
                    holderPay = new ChildViewHolderCommandPay();
                    holderPay.payAction = convertView.findViewById(R.id.pay_action);
                    holderPay.childBottomView = convertView.findViewById(R.id.skill_footer_line);
                    convertView.setTag(holderPay);
                } else {
                    holderPay = (ChildViewHolderCommandPay) convertView.getTag();
                }
                // Appending an empty string turns the price into text for the format's
                // placeholder.
                holderPay.payAction.setText(String.format(mContext.getString(R.string.orion_sdk_lib_eq_pay_s), groupTopic.price + ""));
                CompatUtils.setBackground(holderPay.payAction, AttrUtils.getDrawableAttr(mContext, R.attr.orion_sdk_btn_selector_drawable));
                // A new listener is set on each bind, so a click uses this row's topic and group
                // position rather than those of the row it was recycled from.
                holderPay.payAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A report is sent only when the skill type is 30, and only for the first
                        // two groups; every pay click still requests the order below.
                        if (mSkillType == 30) {
                            // 事件上报
                            if (groupPosition == 0) {
                                ZhangYiYunEQSkillReport.clickPayReport("第一课课程");
                            } else if (groupPosition == 1) {
                                ZhangYiYunEQSkillReport.clickPayReport("第二课课程");
                            }
                        }
                        // The order request is keyed by the topic's productNo.
                        eqPresenter.getOrderDetailMessage(groupTopic.productNo);
                    }
                });
                break;
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child reports as selectable, including command and pay rows.
        return true;
    }

    /**
     * Holds the group row's views after the first inflate.
     */
    public class GroupViewHolder {
        TextView tvTitle;
        ImageView imageView;
        View headerView;
        View bottomView;
    }

    /**
     * Holds the session row's views; freePlayTextView and freeTextView are both looked up from the
     * same view id.
     */
    public class ChildViewHolder {
        RelativeLayout sessionLayout;
        TextView title;
        TextView time;
        ImageView imageView;
        TextView playStatusTextView;
        TextView freePlayTextView;
        View childHeaderView;
        View childBottomView;
        ImageView eqLockView;
        TextView freeTextView;
    }

    /**
     * Holds the command row's views.
     */
    public class ChildViewHolderCommand {
        RelativeLayout commandLayout;
        TextView commandTextView;
        View childHeaderView;
        View childBottomView;
    }

    /**
     * Holds the pay row's button and footer line.
     */
    public class ChildViewHolderCommandPay {
        TextView payAction;
        View childBottomView;
    }

    /**
     * Null or empty input leaves the current data in place and returns false. Otherwise the given
     * list object itself is stored and the list is redrawn.
     */
    public boolean putData(List<EQDetailBean.EQDetailTopic> data) {
        if (null != data && !data.isEmpty()) {
            mData = data;
            notifyDataSetChanged();
            return true;
        }
        return false;
    }

    /**
     * Returns the list the adapter reads from, not a copy.
     */
    public List<EQDetailBean.EQDetailTopic> getData() {
        return mData;
    }

    /**
     * Must be called before a pay button is clicked for the report check to see the intended
     * value.
     */
    public void initSkillType(int skillType){
        this.mSkillType = skillType;
    }

    /**
     * An out-of-range position fails the same way List.get does.
     */
    public EQDetailBean.EQDetailTopic getGroupTopic(int groupPosition) {
        return mData.get(groupPosition);
    }

    /**
     * Used by both getChild and getChildView, so both read the same session.
     */
    public EQDetailBean.EQDetailSession getChildSession(int groupPosition, int childPosition) {
        return mData.get(groupPosition).sessions.get(childPosition);
    }
}
