/*
 * Full-screen, transparent dialog for choosing an hour and minute with a PickTimeView. Callers
 * seed the start time with setTime and register a confirm listener. Each picker change overwrites
 * hour and minute, and the confirm button hands the latest values to the listener. Layout
 * inflation goes through an inflation aspect: onCreateView packs its arguments into an
 * InflateClosure whose run calls inflateLayout, and initView then wires the picker and buttons
 * inside rootView.
 */
package com.aldazo.evtaria.speakerclient.ui.SpeakerHour;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.utils.DateUtils;
import com.sdk.orion.ui.baselibrary.utils.DateUtil;
import com.sdk.orion.ui.baselibrary.widget.PickTimeView;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.text.SimpleDateFormat;

import org.aspectj.lang.JoinPoint;

public class PickTimeDialog extends DialogFragment implements PickTimeView.onSelectedChangeListener {

    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private View rootView;
    OnConfirmListener listener;
    /**
     * The selected time is set by setTime before the view exists and updated by onSelected.
     * initView and ConfirmClickListener read it.
     */
    int hour;
    int minute;

    static {
        AppMethodBeat.i(66502);
        ajc$preClinit();
        AppMethodBeat.o(66502);
    }

    private static void ajc$preClinit() {
        AppMethodBeat.i(66506);
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("PickTimeDialog.java", PickTimeDialog.class);
        ajc$tjp_0 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup", "resource:root", "",
                "android.view.View"), 40);
        AppMethodBeat.o(66506);
    }

    @Override
    public void onActivityCreated( Bundle savedInstanceState) {
        AppMethodBeat.i(66477);
        // requestFeature must run before super.onActivityCreated sets the dialog's content view,
        // because requesting a window feature after content is added throws.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        super.onActivityCreated(savedInstanceState);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        AppMethodBeat.o(66477);
    }

    /**
     * "yyyy年MM月dd日HH时mm分"获取时间long
     */
    private long getFormatTime(String time) {
        AppMethodBeat.i(66493);
        // If parsing fails, including on null text, it falls back to the current time, so the
        // picker still opens at a valid moment.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日HH时mm分");
        long time1 = 0;
        try {
            time1 = dateFormat.parse(time).getTime();
        } catch (Exception e) {
            e.printStackTrace();
            time1 = System.currentTimeMillis();
        }
        AppMethodBeat.o(66493);
        return time1;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        try {
            AppMethodBeat.i(66475);
            JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_0, this, inflater,
                    org.aspectj.runtime.internal.Conversions.intObject(R.layout.dialog_layout_pick_time), container);
            // inflate 调用经由切面执行
            layout.inflate.LayoutInflaterAgent inflateAspect = layout.inflate.LayoutInflaterAgent.aspectOf();
            // The order must match the indices InflateClosure.run reads: 0 dialog, 1 inflater, 2
            // boxed layout id, 3 container, 4 join point.
            Object[] state = {this, inflater, org.aspectj.runtime.internal.Conversions.intObject(R.layout.dialog_layout_pick_time), container, joinPoint};
            // The aspect decides how to proceed, and the closure's run does the actual inflate.
            // initView reads rootView, so it must come after this assignment.
            this.rootView = (View) inflateAspect.aroundInflate(new InflateClosure(state).linkClosureAndJoinPoint(4112));
            initView();
            View view = this.rootView;
            AppMethodBeat.o(66475);
            return view;
        } catch (Throwable throwable) {
            // Checked throwables raised through the aspect pass out unchanged instead of being
            // wrapped.
            throw rethrowUnchecked(throwable);
        }
    }

    static final View inflateLayout(PickTimeDialog dialog, LayoutInflater inflater, int layoutId, ViewGroup container,
                                    JoinPoint joinPoint) {
        AppMethodBeat.i(66505);
        // With a non-null container, inflate(int, ViewGroup) attaches the layout to it and returns
        // the container rather than the layout itself.
        View view = inflater.inflate(layoutId, container);
        AppMethodBeat.o(66505);
        return view;
    }

    private void initView() {
        AppMethodBeat.i(66482);
        PickTimeView pickTimeView = rootView.findViewById(R.id.pickDate);
        TextView tvCancel = rootView.findViewById(R.id.tv_cancel);
        TextView tvConfirm = rootView.findViewById(R.id.tv_confirm);
        pickTimeView.setViewType(2);
        pickTimeView.setOnSelectedChangeListener(this);
        pickTimeView.setLeftGone();
        pickTimeView.setRightGone();
        tvCancel.setOnClickListener(new CancelClickListener(this));
        tvConfirm.setOnClickListener(new ConfirmClickListener(this));
        // Uses a fixed date with the chosen hour and minute. onSelected reads back only HH and mm,
        // so the date part never reaches hour or minute.
        pickTimeView.setTimeMillis(getFormatTime(DateUtil.makeTime(2000,1,1,hour,minute)));
        AppMethodBeat.o(66482);
    }

    @Override
    public void onSelected(PickTimeView view, long date) {
        AppMethodBeat.i(66489);
        // Hour and minute come from formatting the millis as text and parsing it back; for
        // example, a picked 07:05 gives hour 7 and minute 5. If minute parsing fails, hour has
        // already been updated and minute keeps its old value.
        String time1 = DateUtils.formatTime("HH", date);
        String time2 = DateUtils.formatTime("mm", date);
        try {
            hour = Integer.parseInt(time1);
            minute = Integer.parseInt(time2);
        }catch (Exception e){
            e.printStackTrace();
        }
        AppMethodBeat.o(66489);
    }

    @Override
    public void onCustomSelected(PickTimeView view, String text) {

    }

    /**
     * Called before the view is created, this sets the picker's start time. Called later, it only
     * changes what confirm reports.
     */
    public void setTime(int hour,int minute){
        this.hour = hour;
        this.minute = minute;
    }

    public void setListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    /**
     * An erased generic cast rethrows any Throwable, checked or not, without wrapping. The
     * RuntimeException return type exists only so callers can write "throw rethrowUnchecked(...)".
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public interface OnConfirmListener{
        void onConfirm(int hour,int minute,DialogFragment dialog);
    }

}
