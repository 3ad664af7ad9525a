/*
 * Backs a grid of age-type choices, showing each type's name and styling it as selected or
 * unselected according to its clickTag flag. Each new cell is inflated through the
 * LayoutInflaterAgent aspect, using InflateClosure and inflateView, and is then recycled with a
 * ViewHolder kept in the view tag. The static block builds inflateStaticPart before any getView
 * call uses it. The list passed to the constructor is the one displayed, because the adapter has
 * no method to replace it.
 */
package com.sdk.orion.ui.baselibrary.plantform.freepay;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.sdk.orion.ui.baselibrary.R;
import com.sdk.orion.ui.baselibrary.plantform.freepay.bean.OrionAgeTypeBean;
import com.sdk.orion.ui.baselibrary.utils.AttrUtils;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.ArrayList;

import layout.inflate.LayoutInflaterAgent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class OrionVoicePrintAgeGridViewAdapter extends BaseAdapter {
    /**
     * Static description of the inflate call site, set once by the static initializer and shared
     * by every getView call.
     */
    private static JoinPoint.StaticPart inflateStaticPart = null;
    private Context mContext;
    /**
     * The empty default is replaced in the constructor by the caller's list itself. A null
     * argument makes getCount throw.
     */
    private ArrayList<OrionAgeTypeBean> mNameList = new ArrayList<>();
    private LayoutInflater mInflater;

    static {
        AppMethodBeat.i(72181);
        initStaticParts();
        AppMethodBeat.o(72181);
    }

    public OrionVoicePrintAgeGridViewAdapter(Context context, ArrayList<OrionAgeTypeBean> ageTypeBeans) {
        AppMethodBeat.i(72164);
        this.mNameList = ageTypeBeans;
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
        notifyDataSetChanged();
        AppMethodBeat.o(72164);
    }

    // Describes the LayoutInflater.inflate(int, ViewGroup) call site in getView for the inflate aspect.
    private static void initStaticParts() {
        AppMethodBeat.i(72185);
        Factory factory = new Factory("OrionVoicePrintAgeGridViewAdapter.java", OrionVoicePrintAgeGridViewAdapter.class);
        inflateStaticPart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup",
                        "resource:root", "", "android.view.View"), 57);
        AppMethodBeat.o(72185);
    }

    /**
     * Target of InflateClosure.run. getView supplies a null root, so the returned view is the
     * layout root and is not attached to any parent.
     */
    static final View inflateView(OrionVoicePrintAgeGridViewAdapter adapter, LayoutInflater inflater, int resource,
            ViewGroup root, JoinPoint joinPoint) {
        AppMethodBeat.i(72182);
        View view = inflater.inflate(resource, root);
        AppMethodBeat.o(72182);
        return view;
    }

    @Override
    public int getCount() {
        AppMethodBeat.i(72166);
        int size = mNameList.size();
        AppMethodBeat.o(72166);
        return size;
    }

    @Override
    public Object getItem(int position) {
        AppMethodBeat.i(72169);
        // Positions outside 0 to getCount() - 1 throw IndexOutOfBoundsException.
        Object item = mNameList.get(position);
        AppMethodBeat.o(72169);
        return item;
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids are not tied to particular beans.
        return position;
    }

    /**
     * View.setBackground, used below, needs API 16.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        try {
            AppMethodBeat.i(72178);
            ViewHolder holder;
            // With no recycled cell available, a new one is inflated and its two child views are
            // looked up once and cached in a new holder.
            if (convertView == null) {
                holder = new ViewHolder();
                LayoutInflater inflater = mInflater;
                int layoutId = R.layout.orion_sdk_fragment_my_voice_print_age_layout;
                // Builds the runtime join point for this inflate call, with this adapter as
                // caller, the inflater as target, and the boxed layout id and null root as
                // arguments.
                JoinPoint joinPoint = Factory.makeJP(inflateStaticPart, this, inflater,
                        Conversions.intObject(layoutId), null);
                LayoutInflaterAgent agent = LayoutInflaterAgent.aspectOf();
                Object[] args = {this, inflater, Conversions.intObject(layoutId), null, joinPoint};
                // The aspect returns the cell view. If it proceeds, the closure calls inflateView.
                convertView = (View) agent.aroundInflate(
                        new OrionVoicePrintAgeGridViewAdapter$InflateClosure(args).linkClosureAndJoinPoint(4112));
                holder.ageLayout = convertView.findViewById(R.id.age_layout);
                holder.typeName = convertView.findViewById(R.id.age_type_name);
                convertView.setTag(holder);
            } else {
                // Cells inflated above always get their holder tag before being returned, so this
                // cast finds a ViewHolder.
                holder = (ViewHolder) convertView.getTag();
            }
            OrionAgeTypeBean ageTypeBean = mNameList.get(position);
            holder.typeName.setText(ageTypeBean.typeName);
            // Selected cells get the themed background attribute and white text, and others get
            // the gray rounded background and dark text. Both branches set the background and the
            // color, so a recycled cell never keeps the previous cell's styling.
            if (ageTypeBean.clickTag) {
                holder.ageLayout.setBackground(AttrUtils.getDrawableAttr(mContext, R.attr.orion_sdk_my_voice_print_interest_age_type_bg));
                holder.typeName.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            } else {
                holder.ageLayout.setBackgroundResource(R.drawable.orion_sdk_corners_button_gray_solid_bg);
                holder.typeName.setTextColor(ContextCompat.getColor(mContext, R.color.orion_sdk_black_90));
            }
            AppMethodBeat.o(72178);
            return convertView;
        } catch (Throwable undeclared) {
            // Propagates any throwable unchanged through rethrow, without wrapping it.
            throw rethrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the same throwable is thrown. The return type only
        // allows the throw rethrow(...) form.
        throw (T) thrown;
    }

    class ViewHolder {
        LinearLayout ageLayout;
        TextView typeName;
    }
}
