/*
 * Binds a list of device-type rows, one per DeviceUiTypeBean, and highlights the row at a chosen
 * position. Callers supply the data with setDeviceTypes and the highlight with
 * setSelectedPosition, and getView reads both each time a row is bound. New rows are not inflated
 * directly. getView packs the inflate arguments and a join point into a closure and passes it to
 * LayoutInflaterAgent's around advice, which reaches inflateItemView when it proceeds. Each row
 * keeps a DeviceTypeViewHolder in its tag, so child lookups happen once per row view.
 */
package com.cmcm.xiaobao.phone.smarthome.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cmcm.xiaobao.phone.smarthome.ColorIds;
import com.cmcm.xiaobao.phone.smarthome.LayoutIds;
import com.cmcm.xiaobao.phone.smarthome.SmartHomeDrawable;
import com.cmcm.xiaobao.phone.smarthome.ViewIds;
import com.cmcm.xiaobao.phone.smarthome.bean.DeviceUiTypeBean;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.ArrayList;

import layout.inflate.LayoutInflaterAgent;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class DeviceTypeListAdapter extends BaseAdapter {
    /**
     * Built once in the static initializer below, and shared by every inflate join point that
     * getView creates.
     */
    private static JoinPoint.StaticPart inflateStaticPart = null;

    private LayoutInflater inflater;
    private Context context;

    /**
     * -1 matches no position, since list positions start at 0, so no row is highlighted until
     * setSelectedPosition is called.
     */
    private int selectedPosition = -1;

    static {
        AppMethodBeat.i(14014);
        initStaticParts();
        AppMethodBeat.o(14014);
    }

    public DeviceTypeListAdapter(Context context) {
        AppMethodBeat.i(13990);
        this.context = context;
        inflater = LayoutInflater.from(context);
        AppMethodBeat.o(13990);
    }

    /**
     * Stays null until setDeviceTypes runs, and getCount and getView dereference it, so data must
     * be set before the list asks for rows.
     */
    private ArrayList<DeviceUiTypeBean> deviceTypes;

    // Describes the LayoutInflater.inflate call so the aspect can intercept it.
    private static void initStaticParts() {
        AppMethodBeat.i(14020);
        Factory factory = new Factory("RootListViewAdapter.java", DeviceTypeListAdapter.class);
        // Describes LayoutInflater.inflate(int, ViewGroup, boolean), with parameter names
        // resource, root and attachToRoot and a View return type.
        inflateStaticPart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup:boolean",
                        "resource:root:attachToRoot", "", "android.view.View"), 80);
        AppMethodBeat.o(14020);
    }

    @Override
    public int getCount() {
        AppMethodBeat.i(13995);
        int size = deviceTypes.size();
        AppMethodBeat.o(13995);
        return size;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        AppMethodBeat.i(14013);
        DeviceTypeViewHolder holder;

        // Only a fresh row needs inflating and a new holder; a recycled row already carries its
        // holder as its tag.
        if (convertView == null) {
            holder = new DeviceTypeViewHolder();

            // Inflation goes through the LayoutInflaterAgent around advice.
            LayoutInflater inflater = this.inflater;
            int layoutId = LayoutIds.orion_sdk_all_device_left_item;
            // The join point records this adapter as the caller, the inflater as the target, and
            // the boxed layout id, parent and false as the arguments.
            JoinPoint joinPoint = Factory.makeJP(inflateStaticPart, this, inflater,
                    new Object[]{Conversions.intObject(layoutId), viewGroup, Conversions.booleanObject(false)});
            LayoutInflaterAgent agent = LayoutInflaterAgent.aspectOf();
            // The six slots follow the order of inflateItemView's parameters, adapter first and
            // join point last, so the two must change together.
            Object[] closureState = {this, inflater, Conversions.intObject(layoutId), viewGroup,
                    Conversions.booleanObject(false), joinPoint};
            try {
                convertView = (View) agent.aroundInflate(
                        new DeviceTypeInflateClosure(closureState).linkClosureAndJoinPoint(4112));
            } catch (Throwable throwable) {
                // The advice is declared to throw Throwable, and sneakyThrow passes any checked
                // exception on unchanged without getView declaring it.
                throw sneakyThrow(throwable);
            }

            holder.typeName = (TextView) convertView.findViewById(ViewIds.device_type_name);
            holder.rootItem = (RelativeLayout) convertView.findViewById(ViewIds.root_item);
            holder.leftBlueLine = convertView.findViewById(ViewIds.left_blue_line);
            holder.icon = (ImageView) convertView.findViewById(ViewIds.device_icon);
            holder.bottomLine = convertView.findViewById(ViewIds.color_bottom_line);
            // Storing the holder lets the else branch recover it with getTag when the list
            // recycles this view.
            convertView.setTag(holder);
        } else {
            holder = (DeviceTypeViewHolder) convertView.getTag();
        }

        // Both branches set visibility, background, colour and icon because a recycled row may
        // still show the other state. For example, a row last bound as selected has its bottom
        // line GONE and needs it VISIBLE again when it is reused for another position.
        if (selectedPosition == position) {
            holder.leftBlueLine.setVisibility(View.VISIBLE);
            holder.typeName.setTextColor(context.getResources().getColor(ColorIds.sh_sdk_color_4f94ff));

            Glide.with(context).load(deviceTypes.get(position).getType_logo_select()).fitCenter()
                    .into(holder.icon);

            holder.bottomLine.setVisibility(View.GONE);
            holder.rootItem.setBackgroundColor(Color.WHITE);
        } else {
            holder.leftBlueLine.setVisibility(View.GONE);

            // If the unselected logo fails to load, the default smart-home drawable is shown
            // instead.
            Glide.with(context).load(deviceTypes.get(position).getType_logo()).fitCenter()
                    .error(SmartHomeDrawable.orion_sdk_ic_smart_home_default)
                    .into(holder.icon);

            holder.bottomLine.setVisibility(View.VISIBLE);
            holder.rootItem.setBackgroundColor(context.getResources().getColor(ColorIds.sh_sdk_color_F4F4F5));
            holder.typeName.setTextColor(context.getResources().getColor(ColorIds.sh_sdk_color_999999));
        }
        // The name is set outside the branches because it does not depend on selection.
        holder.typeName.setText(deviceTypes.get(position).getType_name());

        AppMethodBeat.o(14013);
        return convertView;
    }

    /**
     * Takes effect only when rows are next bound. The adapter does not notify the list itself, so
     * the caller has to trigger a refresh.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    /**
     * Keeps the given list object itself, so later changes to that list show up on the next bind.
     */
    public void setDeviceTypes(ArrayList<DeviceUiTypeBean> deviceTypes) {
        this.deviceTypes = deviceTypes;
    }

    /**
     * Runs the real inflation when the advice proceeds. Because a parent is passed with
     * attachToRoot false, the row gets layout params from the parent but is returned unattached,
     * and the list adds it itself.
     */
    static final View inflateItemView(DeviceTypeListAdapter adapter, LayoutInflater inflater, int layoutId,
                                      ViewGroup root, boolean attachToRoot, JoinPoint joinPoint) {
        AppMethodBeat.i(14018);
        View view = inflater.inflate(layoutId, root, attachToRoot);
        AppMethodBeat.o(14018);
        return view;
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred at the call site, so the cast is unchecked and the throwable leaves as-is.
        // The method never returns, and its return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }

    /**
     * Caches the five child views of one row, filled once at inflation and reused on every rebind.
     */
    class DeviceTypeViewHolder {
        View leftBlueLine;
        ImageView icon;
        RelativeLayout rootItem;
        TextView typeName;
        View bottomLine;

        DeviceTypeViewHolder() {
        }
    }
}
