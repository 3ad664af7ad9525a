/*
 * Feeds a RecyclerView with SmartHomeDataBean rows, choosing one of four layouts from each bean's
 * item_type. setData stores the list, prepends a support-entry placeholder, and for an empty list
 * also adds an empty-state placeholder. getItemViewType maps item_type to a view type and
 * getViewHolder inflates the matching layout. bindView casts the item and hands it to
 * bindDataToHolder, which fills the holder according to its class. The items list and context
 * fields come from NormalRecyclerViewAdapter, and getItem exposes rows through ItemDataProvider.
 */
package com.cmcm.xiaobao.phone.smarthome;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cmcm.xiaobao.phone.smarthome.widget.NormalRecyclerViewAdapter;
import com.sdk.orion.ui.baselibrary.utils.CompatUtils;
import com.sdk.orion.ui.baselibrary.utils.DensityUtil;
import com.ximalaya.ting.android.xmtrace.widget.ItemDataProvider;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import common.shadow.helper.ShadowHelper;

import java.util.List;

public class SmartHomeDeviceAdapter extends NormalRecyclerViewAdapter implements ItemDataProvider {

    /**
     * Set once in the static initializer from the class's simple name and used as the log tag in
     * bindDataToHolder.
     */
    private final static String TAG;
    Activity activity;

    static {
        AppMethodBeat.i(5553);
        TAG = SmartHomeDeviceAdapter.class.getSimpleName();
        AppMethodBeat.o(5553);
    }

    public SmartHomeDeviceAdapter(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void bindView(Object object, RecyclerView.ViewHolder holder, int position) {
        AppMethodBeat.i(5547);
        // The cast expects every row in items to be a SmartHomeDataBean, which holds for the
        // placeholders setData builds.
        SmartHomeDataBean deviceBean = (SmartHomeDataBean) object;
        bindDataToHolder(deviceBean, holder, position);
        AppMethodBeat.o(5547);
    }

    @Override
    public Object getItem(int position) {
        AppMethodBeat.i(5545);
        // Returns the raw row, placeholders included, so after setData position 0 is the
        // support-entry bean; an out-of-range position throws from List.get.
        Object item = items.get(position);
        AppMethodBeat.o(5545);
        return item;
    }

    @Override
    public int getItemViewType(int position) {
        AppMethodBeat.i(5530);
        // With no list set yet, -1 is reported as the type.
        if (items == null) {
            AppMethodBeat.o(5530);
            return -1;
        }
        SmartHomeDataBean bean = (SmartHomeDataBean) items.get(position);
        // item_type is used as the view type directly: 0 support, 1 empty, 2 title, 3 device
        // content, as set by setData or by whoever built the list.
        int type = bean.getItem_type();
        AppMethodBeat.o(5530);
        return type;
    }

    @Override
    protected RecyclerView.ViewHolder getViewHolder(ViewGroup parent, int viewType) {
        AppMethodBeat.i(5527);
        // These type numbers must match the item_type values written by setData and the holder
        // classes checked in bindDataToHolder.
        if (viewType == 0) { // 支持设备入口
            SupportHolder supportHolder = new SupportHolder(inflateItemView(LayoutIds.new_smart_item_support, parent));
            AppMethodBeat.o(5527);
            return supportHolder;
        } else if (viewType == 1) { // 空列表
            EmptyHolder emptyHolder = new EmptyHolder(inflateItemView(LayoutIds.new_smart_item_empty, parent));
            AppMethodBeat.o(5527);
            return emptyHolder;
        } else if (viewType == 2) { // 分类标题
            TitleHolder titleHolder = new TitleHolder(inflateItemView(LayoutIds.new_smart_item_title, parent));
            AppMethodBeat.o(5527);
            return titleHolder;
        } else if (viewType == 3) { // 设备内容
            ContentHolder contentHodler = new ContentHolder(inflateItemView(LayoutIds.new_smart_item_content, parent));
            AppMethodBeat.o(5527);
            return contentHodler;
        }
        AppMethodBeat.o(5527);
        return null;
    }

    /**
     * 设置数据
     *
     * @param data 开发者自己的数据源
     */
    public void setData(List<SmartHomeDataBean> data) {
        AppMethodBeat.i(5524);
        // A null list is ignored, and the previous items stay displayed.
        if (data == null) {
            AppMethodBeat.o(5524);
            return;
        }
        // The list is kept by reference, so the placeholders below go into the caller's own list
        // object, which must support add(int, E).
        this.items = data;

        // Runs before the support row is added, so this test sees only the caller's rows.
        if (items.size() == 0) {
            SmartHomeDataBean deviceBean = new SmartHomeDataBean();
            deviceBean.setItem_type(1); // 空列表
            items.add(0, deviceBean);
        }
        // Inserted at index 0 after the empty row, so the support entry ends up first. Example: an
        // empty list becomes [type 0, type 1] with size 2; three device rows become size 4 with
        // the support entry at position 0.
        SmartHomeDataBean deviceBean = new SmartHomeDataBean();
        deviceBean.setItem_type(0); // 支持设备入口
        items.add(0, deviceBean);
        // Full refresh; no item-level change notifications are sent.
        this.notifyDataSetChanged();
        AppMethodBeat.o(5524);
    }

    protected void bindDataToHolder(SmartHomeDataBean bean, RecyclerView.ViewHolder viewHolder, int position) {
        AppMethodBeat.i(5541);
        Log.e(TAG, bean.toString());
        if (viewHolder instanceof SupportHolder) {
            SupportHolder holder = (SupportHolder) viewHolder;
            // Clears any listener on the row itself so that only the two inner panels respond to
            // clicks.
            holder.itemView.setOnClickListener(null);
            // Each listener is given this adapter instance.
            holder.supportList.setOnClickListener(new SmartHomeDeviceClickListener(this));
            holder.addDeviceView.setOnClickListener(new DeviceAdapterFirstClickListener(this));

            // A background that is not already a ColorDrawable is replaced with an empty
            // ColorDrawable before the shadow is applied to that view.
            if(!(holder.addDeviceView.getBackground() instanceof ColorDrawable)){
                holder.addDeviceView.setBackgroundDrawable(new ColorDrawable());
            }
            if(!(holder.supportList.getBackground() instanceof ColorDrawable)){
                holder.supportList.setBackgroundDrawable(new ColorDrawable());
            }

            // Two builders with identical settings, one per panel: shadow radius 8, corner radius
            // 8 dp converted to pixels, offset 2 and the card_shadow color. Changing the look
            // means changing both.
            ShadowHelper.Builder shaper = new ShadowHelper.Builder();
            shaper.setContext(context.getApplicationContext());
            shaper.setShadowRadius(8);
            shaper.setCornerRadius((float) DensityUtil.dip2px(context.getApplicationContext(), 8.0F));
            shaper.setShadowColor(CompatUtils.getColor(context, ColorIds.card_shadow));
            shaper.setStyle("drawer");
            shaper.setShadowOffset(2.0F);
            shaper.applyTo(holder.addDeviceView);

            ShadowHelper.Builder shaper2 = new ShadowHelper.Builder();
            shaper2.setContext(context.getApplicationContext());
            shaper2.setShadowRadius(8);
            shaper2.setCornerRadius((float) DensityUtil.dip2px(context.getApplicationContext(), 8.0F));
            shaper2.setShadowColor(CompatUtils.getColor(context, ColorIds.card_shadow));
            shaper2.setStyle("drawer");
            shaper2.setShadowOffset(2.0F);
            shaper2.applyTo(holder.supportList);
        } else if (viewHolder instanceof EmptyHolder) {
            EmptyHolder holder = (EmptyHolder) viewHolder;
            // The row is disabled, and only the add button gets a listener.
            holder.itemView.setEnabled(false);
            holder.addButton.setOnClickListener(new DeviceAdapterSecondClickListener(this));
        } else if (viewHolder instanceof TitleHolder) {
            TitleHolder holder = (TitleHolder) viewHolder;
            holder.itemView.setEnabled(false);
            // Category text comes from the sh_equip_type_id_txt of a type 2 bean.
            holder.categoryText.setText(bean.getSh_equip_type_id_txt());
        } else if (viewHolder instanceof ContentHolder) {
            ContentHolder holder = (ContentHolder) viewHolder;
            holder.itemView.setEnabled(true);

            holder.dividerView.setVisibility(View.VISIBLE);
            // Shows equip_rename, or empty text when it is null or empty.
            holder.nameText.setText(!TextUtils.isEmpty(bean.getEquip_rename()) ? bean.getEquip_rename() : "");
            // Brand falls back to the orion_sdk_traffic_unknow string. The icon background set
            // next must be a GradientDrawable, and mutate() gives this view its own copy, so
            // tinting it with item_bg_color does not recolor other icons sharing the same drawable
            // state.
            holder.brandText.setText(!TextUtils.isEmpty(bean.getBrand_name()) ? bean.getBrand_name() : context.getString(SmartHomeStrings.orion_sdk_traffic_unknow));
            ((GradientDrawable) holder.iconImage.getBackground().mutate()).setColor(context.getResources().getColor(bean.getItem_bg_color()));
            // Glide loads the equip_type_logo image, scaled with fitCenter, into the same
            // ImageView whose background was just tinted.
            Glide.with(context).load(bean.getEquip_type_logo()).fitCenter().into(holder.iconImage);

            // The offline icon is shown only when isOnline is false, which never happens for
            // PLATFORM_KOOKONG devices.
            if (bean.isOnline()) {
                holder.statusIcon.setVisibility(View.GONE);
            } else {
                holder.statusIcon.setVisibility(View.VISIBLE);
            }

            // Generic-type devices (sh_equip_type_id "0") show a setup hint in the top-item color
            // and hide the second line; all others show query examples in the bottom-item color.
            if(bean.isCommonType()){
                holder.descText.setTextColor(context.getResources().getColor(ColorIds.text_color_skill_list_item_top));
                holder.descText.setText(SmartHomeStrings.smarthome_click_to_setting);
                holder.descText2.setVisibility(View.GONE);
            } else {
                // Every branch below sets the text of both description views and the visibility of
                // the second, so a recycled holder never keeps the previous device's examples.
                if (bean.getQuery_exmaples() != null) {
                    String queryFirstEx = "";
                    String querySecondEx = null;

                    // The size checks guard get(); for example, ["turn on"] yields a first example
                    // and leaves the second null, so descText2 is hidden.
                    if (bean.getQuery_exmaples().size() > 0) {
                        queryFirstEx = bean.getQuery_exmaples().get(0);
                    }
                    if (bean.getQuery_exmaples().size() > 1) {
                        querySecondEx = bean.getQuery_exmaples().get(1);
                    }

                    holder.descText.setTextColor(context.getResources().getColor(ColorIds.text_color_skill_list_item_bottom));
                    if (!TextUtils.isEmpty(queryFirstEx)) {
                        // Wraps the example in double quotes; String.valueOf on a non-null String
                        // returns it unchanged.
                        holder.descText.setText("\"" + String.valueOf(queryFirstEx) + "\"");
                    } else {
                        holder.descText.setText("");
                    }

                    if (!TextUtils.isEmpty(querySecondEx)) {
                        holder.descText2.setVisibility(View.VISIBLE);
                        holder.descText2.setText("\"" + String.valueOf(querySecondEx) + "\"");
                    } else {
                        holder.descText2.setText("");
                        holder.descText2.setVisibility(View.GONE);
                    }
                } else {
                    // A null example list ends the same as an empty one: both lines cleared and
                    // the second hidden.
                    holder.descText.setTextColor(context.getResources().getColor(ColorIds.text_color_skill_list_item_bottom));
                    holder.descText.setText("");
                    holder.descText2.setText("");
                    holder.descText2.setVisibility(View.GONE);
                }
            }

        }
        AppMethodBeat.o(5541);
    }

    /**
     * Looks up the device-row views once per holder; the casts must match the view types in the
     * new_smart_item_content layout.
     */
    private class ContentHolder extends RecyclerView.ViewHolder {

        private TextView nameText, brandText, descText, descText2;
        private ImageView statusIcon, iconImage;
        private View dividerView, rlView;

        public ContentHolder(View itemView) {
            super(itemView);
            AppMethodBeat.i(5462);
            nameText = (TextView) itemView.findViewById(ViewIds.tv_name);
            brandText = (TextView) itemView.findViewById(ViewIds.tv_brand);
            statusIcon =(ImageView) itemView.findViewById(ViewIds.tv_status);
            descText = (TextView) itemView.findViewById(ViewIds.tv_desc);
            descText2 = (TextView) itemView
                    .findViewById(ViewIds.tv_desc2);
            iconImage = (ImageView) itemView.findViewById(ViewIds.iv_icon);
            dividerView = itemView.findViewById(ViewIds.view_divider);
            rlView = itemView.findViewById(ViewIds.rl);
            AppMethodBeat.o(5462);
        }
    }


    /**
     * Holder for the empty-state placeholder; bindDataToHolder uses only addButton.
     */
    private class EmptyHolder extends RecyclerView.ViewHolder {
        private ImageView emptyImage;
        private TextView addButton;

        public EmptyHolder(View itemView) {
            super(itemView);
            AppMethodBeat.i(5490);
            emptyImage = (ImageView) itemView.findViewById(ViewIds.iv_pic_empty);
            addButton = (TextView) itemView.findViewById(ViewIds.btn_add_device);
            AppMethodBeat.o(5490);
        }
    }

    /**
     * Holder for the support-entry row with its two clickable panels, which bindDataToHolder also
     * decorates with shadows.
     */
    private class SupportHolder extends RecyclerView.ViewHolder {
        private LinearLayout supportList, addDeviceView;

        public SupportHolder(View itemView) {
            super(itemView);
            AppMethodBeat.i(5498);
            supportList =  (LinearLayout) itemView.findViewById(ViewIds.linear_support_device_list);
            addDeviceView = (LinearLayout) itemView.findViewById(ViewIds.linear_add_smart_device);
            AppMethodBeat.o(5498);
        }
    }

    /**
     * Holder for category title rows, filled from sh_equip_type_id_txt.
     */
    private class TitleHolder extends RecyclerView.ViewHolder {
        private TextView categoryText;

        public TitleHolder(View itemView) {
            super(itemView);
            AppMethodBeat.i(5508);
            categoryText = (TextView) itemView.findViewById(ViewIds.tv_category);
            AppMethodBeat.o(5508);
        }
    }
}
