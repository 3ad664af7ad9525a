/*
 * Binds a list of wake-up greeting items to list rows, recycling inflated rows through a holder
 * stored as each row's tag. The owner passes items to setData, which also refreshes the list.
 * getView reuses or inflates a row, then setDataToView fills in the title, content and cover, plus
 * a status area chosen by the item's is_set value. A tap on a row's play area is passed to the
 * single listener set through setClickPlayListener, together with the row position and track URL.
 */
package com.sdk.orion.lib.wakeup.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.sdk.orion.bean.WakeUpListBean;
import com.sdk.orion.lib.wakeup.R;
import com.sdk.orion.ui.baselibrary.utils.ImageLoader;

import java.util.List;

public class OrionWakeUpAdapter extends BaseAdapter {
    /**
     * These constants are compared with getIs_set() in setDataToView. Value 0 shows the time and
     * date, 1 hides the time and shows the not-open text, and 3 blanks both texts and grays the
     * cover.
     */
    public static final int SET_TIME = 0;
    public static final int NOT_SET = 1;
    public static final int SET_COLOR = 3;
    private Activity context;
    private List<WakeUpListBean> data;

    public OrionWakeUpAdapter(Activity context) {
        this.context = context;
    }

    public void setData(List<WakeUpListBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // With no data set yet the list reports zero rows, so getView is only asked for positions
        // below data.size().
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data == null ? null : data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so the same id can point to a different item after setData
        // replaces the list.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no row to recycle, so a new holder inflates one and
        // tags it. Recycled rows later return that holder through getTag.
        if (convertView == null) {
            holder = new ViewHolder(context, parent);
            convertView = holder.convertView;
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (data != null && data.size() > 0) {
            setDataToView(holder, position, data.get(position));
        }

        return convertView;
    }

    private void setDataToView(ViewHolder holder, final int position, @NonNull final WakeUpListBean item) {
        holder.title.setText(item.getTrack_title());
        holder.content.setText(item.getTrack_content());

        // A recycled row may still be hidden or grayscale from the item it showed before, so
        // visibility and the color filter are reset on every bind.
        holder.image.setVisibility(View.VISIBLE);
        holder.image.clearColorFilter();
        ImageLoader.loadRoundImage(item.getTrack_cover(), holder.image);
        // A new listener is attached on every bind, so the captured position and item always match
        // what the row now shows. Taps are ignored while no listener is set.
        holder.playLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClickPlay(position, item.getTrack_url());
                }
            }
        });

        if (item.getIs_set() == NOT_SET) {
            holder.time.setVisibility(View.GONE);
            holder.data.setText(R.string.orion_sdk_wake_up_un_open);
        } else if (item.getIs_set() == SET_TIME) {
            holder.time.setVisibility(View.VISIBLE);
            holder.time.setText(item.getTime());
            holder.data.setText(item.getDate());
        } else if (item.getIs_set() == SET_COLOR) {
            holder.time.setVisibility(View.VISIBLE);
            holder.time.setText("");
            holder.data.setText("");
            // show the cover in grayscale
            ColorMatrix cm = new ColorMatrix();
            cm.setSaturation(0);
            ColorMatrixColorFilter cc = new ColorMatrixColorFilter(cm);
            holder.image.setColorFilter(cc);
        }
    }

    /**
     * Keeps a row's child views so that a recycled row skips the findViewById lookups.
     */
    static class ViewHolder {
        private View convertView;
        private ImageView image;
        private TextView title;
        private TextView content;
        private TextView time;
        private TextView data;
        private View playLayout;


        private ViewHolder(Context context, ViewGroup viewGroup) {
            // Passing attachToRoot false lets the ListView add the row itself, while the parent
            // still supplies the layout params.
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.orion_sdk_adapter_wake_up, viewGroup, false);

            title = (TextView) convertView.findViewById(R.id.wake_up_item_title);
            content = (TextView) convertView.findViewById(R.id.wake_up_item_context);
            image = (ImageView) convertView.findViewById(R.id.wake_up_item_image);
            time = (TextView) convertView.findViewById(R.id.wake_up_time);
            data = (TextView) convertView.findViewById(R.id.wake_up_data);
            playLayout = convertView.findViewById(R.id.rl_play);
            convertView.setTag(this);
        }
    }

    /**
     * Only one listener is kept; each call to setClickPlayListener replaces the previous one.
     */
    private OnClickPlayListener mListener;

    public void setClickPlayListener(OnClickPlayListener listener) {
        mListener = listener;
    }

    public interface OnClickPlayListener {
        void onClickPlay(int position, String path);
    }
}
