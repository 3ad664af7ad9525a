/*
 * Backs a list of voice print entries, showing each entry's nickname and, when its withholding
 * flag is set, a free-pay label. Each new row view is inflated through the LayoutInflaterAgent
 * aspect, which receives an InflateClosure whose run calls inflateView. Inflated rows are recycled
 * with a ViewHolder kept in the view tag. The static block must build inflateStaticPart before
 * getView can make a join point from it. updateData swaps the backing list and asks for a redraw.
 */
package com.sdk.orion.ui.baselibrary.plantform.freepay;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sdk.orion.bean.OrionSdkVoicePrintBean;
import com.sdk.orion.ui.baselibrary.R;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

import layout.inflate.LayoutInflaterAgent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class OrionVoicePrintAdapter extends BaseAdapter {
    /**
     * Static description of the inflate call site, built once in the static initializer and shared
     * by every getView call.
     */
    private static JoinPoint.StaticPart inflateStaticPart = null;
    /**
     * Starts empty, so getCount returns 0 until updateData is called.
     */
    private List<OrionSdkVoicePrintBean.OrionSdkVoicePrintListBean> mList = new ArrayList<>();
    private Context mContext = null;
    private LayoutInflater mInflater = null;

    static {
        AppMethodBeat.i(72139);
        initStaticParts();
        AppMethodBeat.o(72139);
    }

    public OrionVoicePrintAdapter(Context context) {
        AppMethodBeat.i(72126);
        this.mContext = context;
        // The inflater is obtained once here and reused for every row.
        mInflater = LayoutInflater.from(context);
        AppMethodBeat.o(72126);
    }

    // Describes the LayoutInflater.inflate(int, ViewGroup) call site in getView for the inflate aspect.
    private static void initStaticParts() {
        AppMethodBeat.i(72146);
        Factory factory = new Factory("OrionVoicePrintAdapter.java", OrionVoicePrintAdapter.class);
        inflateStaticPart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup",
                        "resource:root", "", "android.view.View"), 81);
        AppMethodBeat.o(72146);
    }

    /**
     * Target of InflateClosure.run; the parameters match the closure's state slots one for one.
     */
    static final View inflateView(OrionVoicePrintAdapter adapter, LayoutInflater inflater, int resource,
            ViewGroup root, JoinPoint joinPoint) {
        AppMethodBeat.i(72141);
        // getView passes a null root, so inflate returns the layout's own root view without
        // attaching it to any parent.
        View view = inflater.inflate(resource, root);
        AppMethodBeat.o(72141);
        return view;
    }

    @Override
    public int getCount() {
        AppMethodBeat.i(72129);
        int size = mList.size();
        AppMethodBeat.o(72129);
        return size;
    }

    @Override
    public Object getItem(int position) {
        AppMethodBeat.i(72133);
        // Throws IndexOutOfBoundsException for any position outside 0 to getCount() - 1.
        Object item = mList.get(position);
        AppMethodBeat.o(72133);
        return item;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id stays with a slot rather than with an entry
        // when updateData changes the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        try {
            AppMethodBeat.i(72137);
            ViewHolder holder;
            // A null convertView means there is no recycled row, so a new one is inflated, and its
            // child views are looked up once and cached in the holder.
            if (convertView == null) {
                holder = new ViewHolder();
                LayoutInflater inflater = mInflater;
                int layoutId = R.layout.orion_sdk_fragment_my_voice_print_item;
                // Builds this call's runtime join point from the static part, with this adapter as
                // caller, the inflater as target, and the boxed layout id and null root as
                // arguments.
                JoinPoint joinPoint = Factory.makeJP(inflateStaticPart, this, inflater,
                        Conversions.intObject(layoutId), null);
                LayoutInflaterAgent agent = LayoutInflaterAgent.aspectOf();
                Object[] args = {this, inflater, Conversions.intObject(layoutId), null, joinPoint};
                // aroundInflate receives the closure. When the aspect proceeds, the closure calls
                // inflateView, and whatever the aspect returns becomes the row view.
                convertView = (View) agent.aroundInflate(
                        new OrionVoicePrintAdapter$InflateClosure(args).linkClosureAndJoinPoint(4112));
                holder.nickName = convertView.findViewById(R.id.my_voice_nick_name);
                holder.isOpenFreePay = convertView.findViewById(R.id.is_open_free_pay);
                convertView.setTag(holder);
            } else {
                // Every row inflated above gets its holder tag before it is returned, so a
                // recycled row carries a ViewHolder.
                holder = (ViewHolder) convertView.getTag();
            }
            OrionSdkVoicePrintBean.OrionSdkVoicePrintListBean bean = mList.get(position);
            holder.nickName.setText(bean.nick_name);
            // Both branches set the visibility, so a recycled row that showed the label for a
            // withholding entry hides it again for one that has no withholding.
            if (bean.withholding) {
                holder.isOpenFreePay.setVisibility(View.VISIBLE);
                holder.isOpenFreePay.setText(mContext.getResources().getString(R.string.orion_sdk_my_voice_open_free_pay));
            } else {
                holder.isOpenFreePay.setVisibility(View.GONE);
            }
            AppMethodBeat.o(72137);
            return convertView;
        } catch (Throwable undeclared) {
            // Every throwable is handed to rethrow, which throws it unchanged and unwrapped.
            throw rethrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable object is thrown as is.
        // The RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }

    class ViewHolder {
        TextView nickName;
        TextView isOpenFreePay;
    }

    /**
     * Stores the caller's list itself, not a copy. Passing null makes getCount throw a
     * NullPointerException on the next layout.
     */
    public void updateData(List<OrionSdkVoicePrintBean.OrionSdkVoicePrintListBean> beanArrayList) {
        AppMethodBeat.i(72127);
        mList = beanArrayList;
        notifyDataSetChanged();
        AppMethodBeat.o(72127);
    }
}
