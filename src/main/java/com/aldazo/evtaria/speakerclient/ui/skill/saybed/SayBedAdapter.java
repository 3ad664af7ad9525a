/*
 * Binds a list of SayBedListBean items to list rows and reuses each row's child views through a
 * ViewHolder stored in the row's tag. setData replaces the list and asks the list to redraw.
 * getView then fills each row with title, content, cover and a schedule status, and sends taps on
 * the play area to the listener registered with setClickPlayListener. The status shown depends on
 * is_set: 1 hides the time and shows a fixed text, 0 shows time and date, and 3 blanks both and
 * turns the cover grey.
 */
package com.aldazo.evtaria.speakerclient.ui.skill.saybed;

import android.app.Activity;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.m.cache.ImageLoader;

import java.util.List;

/**
 * 描述：说说床头故事适配器
 */

public class SayBedAdapter extends BaseAdapter {

     /**
      * Kept by reference from setData and null until it is first called, so getCount reports 0
      * rows before that.
      */
     private List<SayBedListBean> data;
     private Activity  context;

     public SayBedAdapter(Activity context){
          this.context=context;
     }

     @Override
     public int getCount() {
          return data == null ? 0 : data.size();
     }

     @Override
     public Object getItem(int position) {
          return null;
     }

     @Override
     public long getItemId(int position) {
          return 0;
     }

     @Override
     public View getView(final int position, View convertView, ViewGroup parent) {
          ViewHolder holder;
          // Only a new row is inflated and looked up; a recycled row gets its holder back from the
          // tag set below.
          if (convertView == null) {
               holder = new ViewHolder();
               convertView = LayoutInflater.from(context).inflate(R.layout.say_bed_item, parent, false);
               holder.title = convertView.findViewById(R.id.say_bad_item_title);
               holder.content = convertView.findViewById(R.id.say_bad_item_context);
               holder.image = convertView.findViewById(R.id.say_bad_item_image);
               holder.time=convertView.findViewById(R.id.say_bed_time);
               holder.data=convertView.findViewById(R.id.say_bed_data);
               holder.playLayout=convertView.findViewById(R.id.rl_play);

               // The tag is the only link from a recycled row to its holder, so it must be set
               // before the view is returned.
               convertView.setTag(holder);
          } else {
               holder = (ViewHolder) convertView.getTag();
          }

          if (data != null && data.size() > 0) {

               holder.title.setText(data.get(position).getTrack_title());
               holder.content.setText(data.get(position).getTrack_content());
               holder.image.setVisibility(View.VISIBLE);
               // Rows are recycled, so a grey filter left by an is_set 3 item has to be cleared
               // here before another item reuses the view.
               holder.image.clearColorFilter();

               ImageLoader.loadRoundImage(data.get(position).getTrack_cover(), holder.image);

               // The lambda captures position and reads data when tapped, so after setData swaps
               // the list the url comes from the new list at that index. The listener is also
               // checked at tap time, so a listener set after binding is still used.
               holder.playLayout.setOnClickListener(v -> {
                         if(mListener!=null){
                              mListener.onClickPlay(position,data.get(position).getTrack_url());
                         }
               });
               //is_set 1=未设置
               if (data.get(position).getIs_set() == 1) {
                    // For an is_set value other than 0, 1 or 3 no branch runs, and the time and
                    // date texts stay as the recycled row left them.
                    holder.time.setVisibility(View.GONE);
                    holder.data.setText("未开启");
               }else if(data.get(position).getIs_set()==0){
                    holder.time.setVisibility(View.VISIBLE);
                    holder.time.setText(data.get(position).getTime());
                    holder.data.setText(data.get(position).getDate());
               }else if(data.get(position).getIs_set()==3){
                    holder.time.setVisibility(View.VISIBLE);
                    holder.time.setText("");
                    holder.data.setText("");
                    // A saturation of 0 renders the cover in greyscale; the filter stays on the
                    // view until clearColorFilter runs at the next bind.
                    ColorMatrix colorMatrix = new ColorMatrix();
                    colorMatrix.setSaturation(0);
                    ColorMatrixColorFilter filter = new ColorMatrixColorFilter(colorMatrix);
                    holder.image.setColorFilter(filter);
               }
          }

          return convertView;
     }

     /**
      * May stay null, in which case play taps do nothing.
      */
     private OnClickPlayListener mListener;

     public void setClickPlayListener(OnClickPlayListener listener) {
          mListener = listener;
     }

     public interface OnClickPlayListener {
          void onClickPlay(int position, String url);
     }

     public void setData(List<SayBedListBean> data) {
          this.data = data;
          // Makes the list call getCount and getView again for the new data.
          notifyDataSetChanged();
     }

     private static class ViewHolder {
          private TextView title;
          private TextView content;
          private TextView time;
          private TextView data;
          private ImageView image;
          private View playLayout;
     }
}
