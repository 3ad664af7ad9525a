/*
 * Lists a device's query example groups: each row shows a group name and that group's example
 * phrases, one per line inside quotation marks. Items start as an empty list and setItems replaces
 * them wholesale, so the caller must call notifyDataSetChanged afterwards, as DeviceDetailCallback
 * does. A row is inflated by passing a QueryInflateClosure to LayoutInflaterAgent's around advice.
 * The closure calls back into inflateView for the real inflate. A view holder stored in the row's
 * tag lets recycled rows skip both inflation and the view lookups.
 */
package com.cmcm.xiaobao.phone.smarthome;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.ArrayList;

import layout.inflate.LayoutInflaterAgent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class DeviceQueryAdapter extends BaseAdapter {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * Starts empty, so getCount returns 0 before data arrives. setItems assigns the caller's list
     * itself.
     */
    private ArrayList<SmartHomeDeviceDetailBean.QueryExmaplesBean> items;
    private Context context;

    static {
        AppMethodBeat.i(5748);
        ajc$preClinit();
        AppMethodBeat.o(5748);
    }

    public DeviceQueryAdapter(Context context) {
        AppMethodBeat.i(5739);
        items = new ArrayList<>();
        this.context = context;
        AppMethodBeat.o(5739);
    }

    // Static join point for the woven LayoutInflater.inflate call
    private static void ajc$preClinit() {
        AppMethodBeat.i(5752);
        Factory factory = new Factory("SmartHomeDeviceDetailQueryAdapter.java", DeviceQueryAdapter.class);
        ajc$tjp_0 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup:boolean",
                        "resource:root:attachToRoot", "", "android.view.View"), 49);
        AppMethodBeat.o(5752);
    }

    @Override
    public int getCount() {
        AppMethodBeat.i(5742);
        int size = items.size();
        AppMethodBeat.o(5742);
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
    public View getView(int i, View view, ViewGroup viewGroup) {
        try {
            AppMethodBeat.i(5745);
            QueryViewHolder viewHolder;
            // Only a null convertView is inflated. A recycled view already carries its
            // QueryViewHolder in its tag, set below.
            if (view == null) {
                viewHolder = new QueryViewHolder();
                LayoutInflater inflater = LayoutInflater.from(context);
                int layoutId = LayoutIds.orion_sdk_smarthome_device_detail_querys;
                // The join point records the inflater as target, with the three inflate arguments
                // boxed. The state array repeats them in the exact order QueryInflateClosure.run
                // reads them: adapter, inflater, layout id, parent, attach flag, join point.
                JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, inflater,
                        new Object[]{Conversions.intObject(layoutId), viewGroup, Conversions.booleanObject(false)});
                LayoutInflaterAgent aspect = LayoutInflaterAgent.aspectOf();
                Object[] state = {this, inflater, Conversions.intObject(layoutId), viewGroup,
                        Conversions.booleanObject(false), joinPoint};
                // The advice decides how the closure runs, and its result is cast to View. The
                // attach flag is false so the ListView, not the inflater, adds the row to the
                // parent.
                view = (View) aspect.aroundInflate(new QueryInflateClosure(state).linkClosureAndJoinPoint(4112));
                viewHolder.titleView = view.findViewById(ViewIds.query_title);
                viewHolder.nameView = view.findViewById(ViewIds.query_name);
                view.setTag(viewHolder);
            } else {
                viewHolder = (QueryViewHolder) view.getTag();
            }
            SmartHomeDeviceDetailBean.QueryExmaplesBean bean = items.get(i);
            viewHolder.titleView.setText(bean.getName());
            ArrayList<String> querys = bean.getQuerys();
            // Example: querys ["a", "b"] gives "“ a ”\n“ b ”", with no newline after the last
            // entry. An empty list leaves the text empty.
            String result = "";
            for (int j = 0; j < querys.size(); j++) {
                if (j == querys.size() - 1) {
                    result += "“ " + querys.get(j) + " ”";
                } else {
                    result += "“ " + querys.get(j) + " ”\n";
                }
            }
            viewHolder.nameView.setText(result);
            AppMethodBeat.o(5745);
            return view;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Does the real inflate for QueryInflateClosure.run with the arguments unpacked from its state
     * array.
     */
    static final View inflateView(DeviceQueryAdapter adapter,
                                  LayoutInflater inflater,
                                  int resource,
                                  ViewGroup root,
                                  boolean attachToRoot,
                                  JoinPoint joinPoint) {
        AppMethodBeat.i(5750);
        View v = inflater.inflate(resource, root, attachToRoot);
        AppMethodBeat.o(5750);
        return v;
    }

    public void setItems(ArrayList<SmartHomeDeviceDetailBean.QueryExmaplesBean> items) {
        this.items = items;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Holds the two text views found once per inflated row, so binding a recycled row costs no
     * findViewById calls.
     */
    private class QueryViewHolder {
        private TextView titleView;
        private TextView nameView;
    }

}
