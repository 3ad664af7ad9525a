/*
 * Shows smart device types in a RecyclerView, each item with an icon and a name. Every item's
 * clicks go to a SmartDeviceTypeClickListener built from this adapter, an "other" flag and the
 * type. setList must supply the list before the RecyclerView asks for a count. Item views are
 * inflated with the SDK singleton's context by passing a TypeItemInflateClosure to
 * LayoutInflaterAgent's around advice, which calls back into inflateView. The join point for that
 * call is built once at class load.
 */
package com.cmcm.xiaobao.phone.smarthome;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cmcm.xiaobao.phone.smarthome.sdk.SmartHomeSdk;
import com.cmcm.xiaobao.phone.smarthome.image.ImageLoader;
import com.cmcm.xiaobao.phone.smarthome.model.SmartDeviceType;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.List;

import layout.inflate.LayoutInflaterAgent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class SmartDeviceTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * Stays null until setList is called. getItemCount reads it without a check, so setList must
     * run before the RecyclerView binds.
     */
    private List<SmartDeviceType> types;
    OnTypeSelectListener listener;

    static {
        AppMethodBeat.i(5053);
        ajc$preClinit();
        AppMethodBeat.o(5053);
    }

    // Static join point for the woven LayoutInflater.inflate call
    private static void ajc$preClinit() {
        AppMethodBeat.i(5062);
        Factory factory = new Factory("SmartDeviceTypeAdapter.java", SmartDeviceTypeAdapter.class);
        ajc$tjp_0 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup:boolean",
                        "resource:root:attachToRoot", "", "android.view.View"), 39);
        AppMethodBeat.o(5062);
    }

    @Override
    public int getItemCount() {
        AppMethodBeat.i(5050);
        int size = types.size();
        AppMethodBeat.o(5050);
        return size;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        AppMethodBeat.i(5047);
        SmartDeviceType type = types.get(i);
        DeviceTypeViewHolder holder = (DeviceTypeViewHolder) viewHolder;
        boolean isMore = false;
        // An entry counts as the "other" item only when both the id and the name are empty.
        // Example: id "" with name "Light" gives isMore false.
        if (TextUtils.isEmpty(type.getType_id()) && TextUtils.isEmpty(type.getType_name())) {
            isMore = true;
        }
        // The icon depends only on the image URL, not on isMore. A normal type without a URL also
        // gets the more icon, and an "other" entry that has a URL loads that image.
        if (!TextUtils.isEmpty(type.getType_img_url())) {
            ImageLoader.loadImage(type.getType_img_url(), holder.iconView);
        } else {
            holder.iconView.setImageResource(SmartHomeDrawable.sh_sdk_ic_more);
        }
        // "Other" entries show the fixed label 其他 instead of their empty name.
        holder.nameView.setText(isMore ? "其他" : type.getType_name());
        // A new listener is made on every bind, so after recycling the listener always carries the
        // type now at this position.
        holder.itemView.setOnClickListener(new SmartDeviceTypeClickListener(this, isMore, type));
        AppMethodBeat.o(5047);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        try {
            AppMethodBeat.i(5043);
            // Inflates with the SDK singleton's context, not the parent's, so SmartHomeSdk must
            // hold a context before the first item is created.
            LayoutInflater inflater = LayoutInflater.from(SmartHomeSdk.getInstance().getContext());
            int layoutId = LayoutIds.sh_sdk_type_item;
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, inflater,
                    new Object[]{Conversions.intObject(layoutId), viewGroup, Conversions.booleanObject(false)});
            LayoutInflaterAgent aspect = LayoutInflaterAgent.aspectOf();
            Object[] state = {this, inflater, Conversions.intObject(layoutId), viewGroup,
                    Conversions.booleanObject(false), joinPoint};
            // The attach flag is false because RecyclerView adds the item view itself. The
            // advice's result is cast to View.
            View view = (View) aspect.aroundInflate(new TypeItemInflateClosure(state).linkClosureAndJoinPoint(4112));
            DeviceTypeViewHolder holder = new DeviceTypeViewHolder(view);
            AppMethodBeat.o(5043);
            return holder;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Replaces the list and redraws every item. Passing null makes the next getItemCount throw.
     */
    public void setList(List<SmartDeviceType> types) {
        AppMethodBeat.i(5038);
        this.types = types;
        notifyDataSetChanged();
        AppMethodBeat.o(5038);
    }

    public void setListener(OnTypeSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Does the real inflate for TypeItemInflateClosure with the arguments it carries.
     */
    static final View inflateView(SmartDeviceTypeAdapter adapter,
                                  LayoutInflater inflater,
                                  int resource,
                                  ViewGroup root,
                                  boolean attachToRoot,
                                  JoinPoint joinPoint) {
        AppMethodBeat.i(5056);
        View v = inflater.inflate(resource, root, attachToRoot);
        AppMethodBeat.o(5056);
        return v;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private class DeviceTypeViewHolder extends RecyclerView.ViewHolder {
        ImageView iconView;
        TextView nameView;

        public DeviceTypeViewHolder(@NonNull View itemView) {
            super(itemView);
            AppMethodBeat.i(5028);
            iconView = itemView.findViewById(ViewIds.iv);
            nameView = itemView.findViewById(ViewIds.tv_name);
            AppMethodBeat.o(5028);
        }
    }

    /**
     * Separate callbacks for picking a concrete type and for picking the "other" item.
     */
    public interface OnTypeSelectListener {
        void onTypeClicked(SmartDeviceType type);

        void onMoreClicked();
    }
}
