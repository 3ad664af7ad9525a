/*
 * Adapts the feedback option list to a grid and keeps a separate list of selected options. Each
 * item is a FeedBackSelectTextView whose select and deselect callbacks update that list and report
 * its size through FeedbackSelectInterface. getSelectData hands out the live list in selection
 * order. setFeedbackSelectInterface must be called before any item is tapped.
 */
package com.sdk.orion.lib.history.widgets.feedback.adapte;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.sdk.orion.bean.FeedBackOptionBean;
import com.sdk.orion.lib.history.R;
import com.sdk.orion.lib.history.widgets.feedback.view.FeedBackSelectTextView;

import java.util.ArrayList;
import java.util.List;

public class FeedBackAdapter extends BaseAdapter {
    private FeedbackSelectInterface mFeedbackSelectInterface;
    private List<FeedBackOptionBean> data = null;
    /**
     * Contains no duplicates, because it is only added to after a contains check; membership
     * depends on FeedBackOptionBean equality.
     */
    private List<FeedBackOptionBean> mSelectList;
    private LayoutInflater mInflater;

    public FeedBackAdapter(Context context, List<FeedBackOptionBean> list) {
        this.mInflater = LayoutInflater.from(context);
        this.data = list;
        mSelectList = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return data != null ? data.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view;
        if (convertView == null) {
            holder = new ViewHolder();
            view = mInflater.inflate(R.layout.orion_sdk_item_feedback_layout, null);
            holder.feedBackSelectTextView = view.findViewById(R.id.tv_feedback_resion);
            // The listener is attached only once per inflated view. It acts on the bean passed to
            // the callback, not on a position, so it still fits after the view is recycled for
            // another option.
            initView(holder.feedBackSelectTextView);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) convertView.getTag();
        }
        // Always rebind, because a recycled view may be showing a different option, and show
        // whether that option is selected.
        holder.feedBackSelectTextView.setFeedBackViewContent(data.get(position));
        holder.feedBackSelectTextView.setSelectStatus(mSelectList.contains(data.get(position)));
        return view;
    }

    private void initView(FeedBackSelectTextView selectTextView) {
        selectTextView.setOnFeedBackSelectListener(new FeedBackSelectTextView.OnFeedBackSelectListener() {
            @Override
            public void onSelect(FeedBackOptionBean feedBackOptionBean) {
                // onSelect reports the size even when the option was already selected, while
                // onDeselect reports only after an actual removal.
                if (!mSelectList.contains(feedBackOptionBean)) {
                    mSelectList.add(feedBackOptionBean);
                }
                mFeedbackSelectInterface.updatePageDisplay(mSelectList.size());
            }

            @Override
            public void onDeselect(FeedBackOptionBean feedBackOptionBean) {
                if (mSelectList.contains(feedBackOptionBean)) {
                    mSelectList.remove(feedBackOptionBean);
                    mFeedbackSelectInterface.updatePageDisplay(mSelectList.size());
                }
            }
        });
    }

    /**
     * Returns the adapter's own list object, so later selection changes show through to the
     * caller.
     */
    public List<FeedBackOptionBean> getSelectData() {
        return mSelectList;
    }

    public void setFeedbackSelectInterface(FeedbackSelectInterface feedbackSelectInterface) {
        this.mFeedbackSelectInterface = feedbackSelectInterface;
    }

    /**
     * Stored in the item view's tag so recycled views skip the findViewById lookup.
     */
    public final class ViewHolder {
        public FeedBackSelectTextView feedBackSelectTextView;
    }

    public interface FeedbackSelectInterface {
        void updatePageDisplay(int count);
    }
}
