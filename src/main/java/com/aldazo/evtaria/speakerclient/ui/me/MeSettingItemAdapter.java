/*
 * Binds MeSettingItemModel entries into settings tiles: each tile gets its title string and an
 * icon placed above the text. A new-alarm tag is shown only for the MY_ALARM_SMOKE item, and only
 * while Constant reports it for the current user.
 */
package com.aldazo.evtaria.speakerclient.ui.me;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.aldazo.evtaria.speakerclient.R;
import com.sdk.orion.utils.Constant;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.List;

public class MeSettingItemAdapter extends BaseQuickAdapter {

  public MeSettingItemAdapter(int layoutResId, @Nullable List data) {
    super(layoutResId, data);
  }

  protected void bindItem(BaseViewHolder holder, MeSettingItemModel item) {
    AppMethodBeat.i(90737);
    TextView textTV = holder.<TextView>getView(R.id.tv_setting_item_title);
    ImageView ivNewAlarmImg = holder.<ImageView>getView(R.id.iv_new_alarm_tag);

    textTV.setText(item.getItemNameRes());
    Drawable d = getContext().getResources().getDrawable(item.getItemRes());
    // Bounds are set to the drawable's minimum size, and setCompoundDrawablesWithIntrinsicBounds
    // then places it in the top slot.
    d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
    textTV.setCompoundDrawablesWithIntrinsicBounds(null, d, null, null);

    if (MeSettingItemType.MY_ALARM_SMOKE.equals(item.getItemType())) {
      if (Constant.getShowRedSmokeAlarm(Constant.getXmUserId())) {
        ivNewAlarmImg.setVisibility(View.VISIBLE);
      } else {
        ivNewAlarmImg.setVisibility(View.GONE);
      }
    } else {
      // Every other item hides the tag explicitly, because a recycled holder may still show it
      // from a previous smoke item.
      ivNewAlarmImg.setVisibility(View.GONE);
    }
    AppMethodBeat.o(90737);
  }

  @Override
  protected void convert(BaseViewHolder holder, Object item) {
    AppMethodBeat.i(90741);
    bindItem(holder, (MeSettingItemModel) item);
    AppMethodBeat.o(90741);
  }
}
