/*
 * Feeds feedback option beans to a grid, one selectable text view per option, and records which
 * options are selected. Each newly inflated row gets a listener that adds or removes its bean in
 * the shared selection list and reports the new count through FeedbackSelectInterface. getView
 * marks each row from that list, so selection survives row recycling, and getSelectData hands the
 * list to the owner for submission.
 */
package com.aldazo.evtaria.speakerclient.widget.feedback.adapte;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.widget.feedback.bean.FeedBackOptionBean;
import com.aldazo.evtaria.speakerclient.widget.feedback.view.FeedBackSelectTextView;

import java.util.ArrayList;
import java.util.List;

public class FeedBackAdapter extends BaseAdapter {

    /**
     * Held as given, not copied; getCount treats null as empty, but getItem and getView index it
     * directly.
     */
    private List<FeedBackOptionBean> data = null;
    private LayoutInflater mInflater;

    private FeedbackSelectInterface mFeedbackSelectInterface;

    /**
     * Selected beans in the order they were first selected; membership is checked with the bean's
     * equals.
     */
    private List<FeedBackOptionBean> mSelectList;

    public FeedBackAdapter(Context context, List<FeedBackOptionBean> data) {
        this.mInflater = LayoutInflater.from(context);
        this.data = data;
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
        // The position doubles as the id, so ids follow list order.
        return position;
    }

    public List<FeedBackOptionBean> getSelectData(){
        // Returns the live list itself, so the caller sees later selection changes.
        return mSelectList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Only freshly inflated rows get a listener, via initView; recycled rows keep the one
            // they already have.
            convertView = mInflater.inflate(R.layout.item_feedback_layout, null);
            viewHolder.feedBackSelectTextView = (FeedBackSelectTextView) convertView.findViewById(R.id.tv_feedback_resion);
            initView(viewHolder.feedBackSelectTextView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.feedBackSelectTextView.setFeedBackViewContent(data.get(position));
        // A recycled row may have shown another option, so it shows whether this one is selected.
        viewHolder.feedBackSelectTextView.setSelectStatus(mSelectList.contains(data.get(position)));
        return convertView;
    }

    /**
     * The listener reads no row position, only the bean the view passes in, so it stays correct
     * after the row is recycled for another option.
     */
    private void initView(FeedBackSelectTextView feedBackSelectTextView) {

        feedBackSelectTextView.setOnFeedBackSelectListener(new FeedBackSelectTextView.OnFeedBackSelectListener() {
            @Override
            public void onSelected(FeedBackOptionBean feedBackOptionBean) {
                // Re-selecting an already selected bean adds no duplicate but still reports the
                // current count.
                if (!mSelectList.contains(feedBackOptionBean)) {
                    mSelectList.add(feedBackOptionBean);
                }

                // The select interface must be set before the user taps a row, or this call has no
                // target.
                mFeedbackSelectInterface.updatePageDisplay(mSelectList.size());
            }

            @Override
            public void onDeselected(FeedBackOptionBean feedBackOptionBean) {
                // The count is only reported when something was actually removed.
                if (mSelectList.contains(feedBackOptionBean)) {
                    mSelectList.remove(feedBackOptionBean);
                    mFeedbackSelectInterface.updatePageDisplay(mSelectList.size());
                }
            }
        });
    }

    public void setFeedbackSelectInterface(FeedbackSelectInterface feedbackSelectInterface) {
        mFeedbackSelectInterface = feedbackSelectInterface;
    }

    public final class ViewHolder {

        public FeedBackSelectTextView feedBackSelectTextView;
    }

    public interface FeedbackSelectInterface {

        void updatePageDisplay(int size);
    }
}
