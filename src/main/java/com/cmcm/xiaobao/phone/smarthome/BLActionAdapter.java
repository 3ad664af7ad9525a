/*
 * Renders each BLFunctionBean as a row of the action list, and the attached ActionAdapterListener
 * decides how each row looks. getViewHolder inflates the row and caches its child views in
 * ActionViewHolder. bindView casts the item and hands it to bindActionItem, which asks the
 * listener whether the bean is configured and what display name its function code has. From those
 * answers it sets visibility, texts, colours and background. setListener must be called before any
 * row binds, because binding calls the listener right away; clicks go to two listener objects that
 * carry the adapter and the row position.
 */
package com.cmcm.xiaobao.phone.smarthome;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cmcm.xiaobao.phone.smarthome.model.BLFunctionBean;
import com.cmcm.xiaobao.phone.smarthome.widget.NormalRecyclerViewAdapter;
import com.sdk.orion.ui.baselibrary.utils.AttrUtils;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class BLActionAdapter extends NormalRecyclerViewAdapter
{
    /**
     * Package-visible and assigned only through setListener; it stays null until that call.
     */
    ActionAdapterListener listener;

    /**
     * Resolves a colour resource id to an ARGB int against the adapter's context; used for the
     * grey text in the enabled and unconfigured styles.
     */
    private int getColorCompat(final int n) {
        AppMethodBeat.i(4547);
        final int color = ContextCompat.getColor(this.context, n);
        AppMethodBeat.o(4547);
        return color;
    }

    /**
     * Styles one row in one of three ways. A bean the listener reports as unconfigured gets the
     * centred name and the first-time configure text. A configured bean whose function is "" gets
     * the greyed unsupported style with the unlink icon. A configured bean with any other function
     * gets the link icon, grey text and a quoted tip built by formatFunctionLabel(position, name).
     */
    protected void bindActionItem(final BLFunctionBean blFunctionBean, final RecyclerView.ViewHolder viewHolder, final int n) {
        AppMethodBeat.i(4545);
        final ActionViewHolder actionViewHolder = (ActionViewHolder)viewHolder;
        final String function = blFunctionBean.getFunction();
        // The display name is looked up even for unconfigured rows, but it is only shown when the
        // row is configured.
        final String nameByFunction = this.listener.getNameByFunction(function);
        actionViewHolder.nameText.setText(blFunctionBean.getName());
        // This colour comes from a theme attribute, so it follows the current theme rather than a
        // fixed colour resource.
        actionViewHolder.reconfigText.setTextColor(AttrUtils.getColorAttr(this.context, AttrIds.orion_sdk_smarthome_rignt_text));
        // Configured rows right-align the name and show the icon, function name, link icon and
        // tip.
        if (this.listener.isConfigured(blFunctionBean)) {
            actionViewHolder.nameLayout.setGravity(Gravity.RIGHT);
            actionViewHolder.configuredIcon.setVisibility(View.VISIBLE);
            actionViewHolder.functionText.setVisibility(View.VISIBLE);
            actionViewHolder.functionText.setText(nameByFunction);
            actionViewHolder.linkIcon.setVisibility(View.VISIBLE);
            actionViewHolder.tipText.setVisibility(View.VISIBLE);
            actionViewHolder.reconfigText.setText(StringsIds.bl_re_config);
            // An empty function code is the configured-but-unsupported case.
            // BLActionFragment.isFunctionConfigured counts "" as configured, so such beans land
            // here rather than in the unconfigured branch.
            if ("".equals(function)) {
                actionViewHolder.configuredIcon.setImageResource(SmartHomeDrawable.sh_sdk_ic_infra_red_unchecked);
                actionViewHolder.tipText.setText("暂不支持这个动作");
                actionViewHolder.linkIcon.setImageResource(SmartHomeDrawable.sh_sdk_ic_unlink);
                // Fixed grey values replace the resource colours here; the tip colour carries an
                // alpha prefix, so it is drawn fainter than the name.
                actionViewHolder.nameText.setTextColor(Color.parseColor("#9F9F9F"));
                actionViewHolder.functionText.setTextColor(Color.parseColor("#9F9F9F"));
                actionViewHolder.tipText.setTextColor(Color.parseColor("#99636363"));
                actionViewHolder.contentLayout.setBackgroundResource(SmartHomeDrawable.sh_sdk_shape_border_disable);
            }
            else {
                // This branch resets the icons, colours and background that the unsupported branch
                // changes. That matters because RecyclerView reuses holders, and a recycled row
                // that was greyed out would otherwise keep that look.
                actionViewHolder.linkIcon.setImageResource(SmartHomeDrawable.sh_sdk_ic_link);
                actionViewHolder.configuredIcon.setImageResource(SmartHomeDrawable.sh_sdk_ic_infra_red_selected);
                actionViewHolder.nameText.setTextColor(this.getColorCompat(ColorIds.sh_sdk_gray));
                actionViewHolder.functionText.setTextColor(this.getColorCompat(ColorIds.sh_sdk_gray));
                actionViewHolder.tipText.setTextColor(this.getColorCompat(ColorIds.sh_sdk_gray));
                if (this.listener != null) {
                    // Wraps the listener's label in literal double quotes, so a label ABC is shown
                    // as "ABC".
                    actionViewHolder.tipText.setText("\"" + this.listener.formatFunctionLabel(n, nameByFunction) + "\"");
                }
                actionViewHolder.contentLayout.setBackgroundResource(SmartHomeDrawable.sh_sdk_shape_border_enable);
            }
        }
        else {
            // Unconfigured rows hide the extras with GONE so they take no space. They also centre
            // the name and offer the first-time configure text.
            actionViewHolder.configuredIcon.setVisibility(View.GONE);
            actionViewHolder.nameLayout.setGravity(Gravity.CENTER);
            actionViewHolder.functionText.setVisibility(View.GONE);
            actionViewHolder.linkIcon.setVisibility(View.GONE);
            actionViewHolder.tipText.setVisibility(View.GONE);
            actionViewHolder.reconfigText.setText(StringsIds.bl_code_config);
            actionViewHolder.nameText.setTextColor(this.getColorCompat(ColorIds.sh_sdk_gray));
            // Only nameText gets its colour reset here; the hidden views keep whatever colour an
            // earlier binding gave them while they stay GONE.
            actionViewHolder.contentLayout.setBackgroundResource(SmartHomeDrawable.sh_sdk_shape_border);
        }
        // Both click listeners are created anew on each bind with the current position, so a
        // reused holder never reports the position it had before.
        actionViewHolder.reconfigText.setOnClickListener(new ActionItemClickListener(this, n));
        actionViewHolder.itemView.setOnClickListener(new BLActionAdapterClickListener(this, n));
        AppMethodBeat.o(4545);
    }

    @Override
    protected void bindView(final Object o, final RecyclerView.ViewHolder viewHolder, final int n) {
        AppMethodBeat.i(4549);
        // Each list item is cast to BLFunctionBean, so setList must be given BLFunctionBean items,
        // as BLActionFragment.showActionList does.
        this.bindActionItem((BLFunctionBean)o, viewHolder, n);
        AppMethodBeat.o(4549);
    }

    @Override
    protected RecyclerView.ViewHolder getViewHolder(final ViewGroup viewGroup, final int n) {
        AppMethodBeat.i(4540);
        // Every view type gets the same row layout, so the view type argument is not used.
        final ActionViewHolder actionViewHolder = new ActionViewHolder(this.inflateItemView(LayoutIds.sh_sdk_bl_actions_item, viewGroup));
        AppMethodBeat.o(4540);
        return actionViewHolder;
    }

    public void setListener(final ActionAdapterListener listener) {
        this.listener = listener;
    }

    /**
     * Looks up the row's child views once per inflation so that each bind can set them without
     * searching the view tree again.
     */
    private class ActionViewHolder extends RecyclerView.ViewHolder
    {
        View contentLayout;
        ImageView configuredIcon;
        LinearLayout nameLayout;
        TextView nameText;
        TextView functionText;
        ImageView linkIcon;
        TextView reconfigText;
        TextView tipText;
        
        public ActionViewHolder(final View view) {
            super(view);
            AppMethodBeat.i(4527);
            this.contentLayout = view.findViewById(ViewIds.rl_content);
            this.configuredIcon = (ImageView)view.findViewById(ViewIds.iv_configured);
            this.nameLayout = (LinearLayout)view.findViewById(ViewIds.ll_name);
            this.nameText = (TextView)view.findViewById(ViewIds.tv_name);
            this.functionText = (TextView)view.findViewById(ViewIds.tv_function);
            this.linkIcon = (ImageView)view.findViewById(ViewIds.iv);
            this.reconfigText = (TextView)view.findViewById(ViewIds.tv_re_config);
            this.tipText = (TextView)view.findViewById(ViewIds.tv_tip);
            AppMethodBeat.o(4527);
        }
    }
    
    /**
     * BLActionFragment supplies a BLActionListenerImpl as this listener. Because configured state,
     * names and labels come from here, the adapter keeps no function tables of its own.
     */
    public interface ActionAdapterListener
    {
        String formatFunctionLabel(final int p0, final String p1);
        
        String getNameByFunction(final String p0);
        
        boolean isConfigured(final BLFunctionBean p0);
        
        void onConfigureClick(final int p0);
    }
}
