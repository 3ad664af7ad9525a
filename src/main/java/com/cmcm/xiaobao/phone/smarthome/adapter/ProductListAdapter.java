/*
 * Lists the products of one device type, picked by typeIndex from a list of DeviceTypeBean, with
 * each row showing a model name and a brand name. Count, items and bound rows all read
 * deviceTypes.get(typeIndex).getProducts(), so the list and index given to the constructor fix
 * what is shown. Row inflation goes through LayoutInflaterAgent's around advice via an
 * InflateViewClosure, which calls back into inflateItemView. A DeviceItemViewHolder kept in each
 * row's tag avoids repeated view lookups.
 */
package com.cmcm.xiaobao.phone.smarthome.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cmcm.xiaobao.phone.smarthome.LayoutIds;
import com.cmcm.xiaobao.phone.smarthome.ViewIds;
import com.cmcm.xiaobao.phone.smarthome.bean.AllDeviceListBean;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.ArrayList;

import layout.inflate.LayoutInflaterAgent;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class ProductListAdapter extends BaseAdapter {
    private static JoinPoint.StaticPart inflateStaticPart = null;

    private Context context;
    private ArrayList<AllDeviceListBean.DeviceTypeBean> deviceTypes;
    /**
     * Must lie between 0 and the list size minus 1, or every ArrayList lookup below throws
     * IndexOutOfBoundsException.
     */
    private int typeIndex = 0;

    private LayoutInflater inflater;

    static {
        AppMethodBeat.i(14346);
        initStaticParts();
        AppMethodBeat.o(14346);
    }

    public ProductListAdapter(Context context, ArrayList<AllDeviceListBean.DeviceTypeBean> deviceTypes, int typeIndex) {
        AppMethodBeat.i(14331);
        this.context = context;
        inflater = LayoutInflater.from(context);
        // The list is kept by reference, so edits the caller makes to it are seen on later binds.
        this.deviceTypes = deviceTypes;
        this.typeIndex = typeIndex;
        AppMethodBeat.o(14331);
    }

    // Describes the LayoutInflater.inflate call so the aspect can intercept it.
    private static void initStaticParts() {
        AppMethodBeat.i(14351);
        Factory factory = new Factory("SubListViewAdapter.java", ProductListAdapter.class);
        // The same inflate(int, ViewGroup, boolean) signature as the device-type adapter,
        // registered under this class.
        inflateStaticPart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup:boolean",
                        "resource:root:attachToRoot", "", "android.view.View"), 57);
        AppMethodBeat.o(14351);
    }

    @Override
    public int getCount() {
        AppMethodBeat.i(14333);
        // For example, with typeIndex 1 and five products under the second type, the count is 5
        // and getView is asked for positions 0 to 4.
        int size = deviceTypes.get(typeIndex).getProducts().size();
        AppMethodBeat.o(14333);
        return size;
    }

    @Override
    public Object getItem(int position) {
        AppMethodBeat.i(14337);
        // Returns the raw product object, the same element that getView casts to DeviceItemBean.
        Object item = deviceTypes.get(typeIndex).getProducts().get(position);
        AppMethodBeat.o(14337);
        return item;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        AppMethodBeat.i(14345);
        DeviceItemViewHolder holder;

        // Only fresh rows are inflated and looked up; recycled ones reuse the holder in their tag.
        if (convertView == null) {
            holder = new DeviceItemViewHolder();
            // Inflation goes through the LayoutInflaterAgent around advice.
            LayoutInflater inflater = this.inflater;
            int layoutId = LayoutIds.orion_sdk_all_device_right_item;
            JoinPoint joinPoint = Factory.makeJP(inflateStaticPart, this, inflater,
                    new Object[]{Conversions.intObject(layoutId), viewGroup, Conversions.booleanObject(false)});
            LayoutInflaterAgent agent = LayoutInflaterAgent.aspectOf();
            // InflateViewClosure.run reads these six slots by index in exactly this order, casting
            // each one, so a reorder on either side fails there.
            Object[] closureState = {this, inflater, Conversions.intObject(layoutId), viewGroup,
                    Conversions.booleanObject(false), joinPoint};
            try {
                convertView = (View) agent.aroundInflate(
                        new InflateViewClosure(closureState).linkClosureAndJoinPoint(4112));
            } catch (Throwable throwable) {
                // Rethrows whatever the advice throws, checked or not, without a throws clause on
                // getView.
                throw sneakyThrow(throwable);
            }
            holder.modelName = (TextView) convertView.findViewById(ViewIds.device_name);

            holder.brandName = (TextView) convertView.findViewById(ViewIds.device_type_name);

            convertView.setTag(holder);
        } else {
            holder = (DeviceItemViewHolder) convertView.getTag();
        }

        // The cast requires each product to be a DeviceItemBean, or it throws ClassCastException.
        // Both text fields are rewritten on every bind, so recycled rows show the current product.
        holder.modelName.setText(((AllDeviceListBean.DeviceItemBean) deviceTypes.get(typeIndex).getProducts().get(position)).getModel_name());

        holder.brandName.setText(((AllDeviceListBean.DeviceItemBean) deviceTypes.get(typeIndex).getProducts().get(position)).getBrand_name());

        AppMethodBeat.o(14345);
        return convertView;
    }

    static final View inflateItemView(ProductListAdapter adapter, LayoutInflater inflater, int layoutId,
                                      ViewGroup root, boolean attachToRoot, JoinPoint joinPoint) {
        AppMethodBeat.i(14349);
        // With attachToRoot false, the row takes layout params from the parent, but the list
        // attaches the row itself.
        View view = inflater.inflate(layoutId, root, attachToRoot);
        AppMethodBeat.o(14349);
        return view;
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Never returns normally; the return type only lets call sites be written as throw
        // sneakyThrow(...).
        throw (T) thrown;
    }

    /**
     * Filled once when a row is inflated and kept in that row's tag.
     */
    class DeviceItemViewHolder {
        TextView modelName;
        TextView brandName;
    }
}
