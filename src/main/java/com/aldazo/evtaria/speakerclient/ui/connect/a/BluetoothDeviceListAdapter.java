/*
 * Feeds a list of Bluetooth devices to a list view, one row per device showing its name. Row views
 * are inflated from item_bluetooth only when no recycled view is passed in. That inflate call goes
 * through AspectJ around advice: getView builds a join point from the static part prepared in the
 * static block and wraps the arguments in an InflateClosure. The advice runs the closure, which
 * calls back into inflateItemView for the real inflate. A ViewHolder stored as the view tag keeps
 * the name TextView, so recycled rows skip findViewById.
 */
package com.aldazo.evtaria.speakerclient.ui.connect.a;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.aldazo.evtaria.speakerclient.R;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import layout.inflate.LayoutInflaterAgent;

import org.aspectj.lang.JoinPoint;

import java.util.List;

public class BluetoothDeviceListAdapter extends BaseAdapter {

    private Context context;
    /**
     * Kept by reference, not copied, so changes the owner makes to this list show here once the
     * adapter is told to refresh.
     */
    private List<BluetoothDevice> devices;

    /**
     * Set once in the static block before any getView call, then paired with per-call arguments
     * for every inflate join point.
     */
    private static JoinPoint.StaticPart inflateJoinPointPart;

    static {
        AppMethodBeat.i(84099);
        initJoinPointParts();
        AppMethodBeat.o(84099);
    }

    public BluetoothDeviceListAdapter(Context context, List<BluetoothDevice> devices) {
        this.context = context;
        this.devices = devices;
    }

    @Override
    public int getCount() {
        AppMethodBeat.i(84089);
        int size = devices.size();
        AppMethodBeat.o(84089);
        return size;
    }

    @Override
    public Object getItem(int position) {
        AppMethodBeat.i(84091);
        Object device = devices.get(position);
        AppMethodBeat.o(84091);
        return device;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Reached only through InflateClosure.run with its unpacked state; the join point argument is
     * not used here. With a null root, inflate returns the row layout's own root view, not
     * attached to any parent.
     */
    static final View inflateItemView(BluetoothDeviceListAdapter adapter, LayoutInflater inflater, int resourceId, ViewGroup root, JoinPoint joinPoint) {
        AppMethodBeat.i(84102);
        View inflate = inflater.inflate(resourceId, root);
        AppMethodBeat.o(84102);
        return inflate;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        try {
            AppMethodBeat.i(84097);
            ViewHolder viewHolder;
            if (view == null) {
                LayoutInflater from = LayoutInflater.from(this.context);
                // Join point for this inflate call: this adapter as the caller, the inflater as
                // the target, and the layout id and a null root as the arguments.
                JoinPoint makeJP = Factory.makeJP(inflateJoinPointPart, this, from, Conversions.intObject(R.layout.item_bluetooth), (Object) null);
                // Slot order here is what InflateClosure.run unpacks by index; reordering the
                // array breaks its casts.
                InflateClosure inflateClosure = new InflateClosure(new Object[]{BluetoothDeviceListAdapter.this, from, Conversions.intObject(R.layout.item_bluetooth), null, makeJP});
                // The around advice receives the linked closure and hands back the inflated row as
                // an Object.
                view = (View) LayoutInflaterAgent.aspectOf().aroundInflate(inflateClosure.linkClosureAndJoinPoint(4112));
                viewHolder = new ViewHolder();
                viewHolder.deviceName = (TextView) view.findViewById(R.id.tv_device_name);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            // Guards against a position past the end of the list; in that case the row keeps
            // whatever text it already had, possibly left over from a recycled row.
            if (this.devices.size() > position) {
                viewHolder.deviceName.setText(this.devices.get(position).getName());
            }
            AppMethodBeat.o(84097);
            return view;
        } catch (Throwable throwable) {
            // rethrow never returns normally; the throw keyword only lets the compiler see that
            // this branch ends.
            throw rethrow(throwable);
        }
    }

    private static void initJoinPointParts() {
        AppMethodBeat.i(84104);
        Factory factory = new Factory("BluethListViewAdapter.java", BluetoothDeviceListAdapter.class);
        // Describes the public inflate(int, ViewGroup) call returning View that getView makes; the
        // file name passed to the Factory only labels the join point.
        inflateJoinPointPart = factory.makeSJP("method-call", factory.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup", "resource:root", "", "android.view.View"), 45);
        AppMethodBeat.o(84104);
    }

    // Rethrows any throwable of the around advice unchanged, checked or not.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Cached per row view through setTag. It is non-static, so each holder keeps a reference to
     * the adapter instance.
     */
    class ViewHolder {
        public TextView deviceName;
    }
}
