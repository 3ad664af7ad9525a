/*
 * Dialog that lists candidate wake-word pronunciations and lets the user pick one. The constructor
 * only stores the context and list; onCreate, which runs when the dialog is first created or
 * shown, inflates, sizes and wires the layout, then fills the list. Clicks on OK, cancel and
 * middle go through onClick, which calls the matching listener and then DismissOnClickListener,
 * closing the dialog only while autoDismiss is true. Inflation and clicks are reported to AspectJ
 * aspects through static join points built when the class loads.
 */
package com.aldazo.sdk.lib.wakeupword.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import com.aldazo.sdk.lib.wakeupword.adapter.WakeWordPinyinListAdapter;
import com.sdk.orion.bean.WakeWordCheckBean;
import com.sdk.orion.ui.baselibrary.utils.DensityUtil;
import com.sdk.orion.ui.baselibrary.utils.SystemUtil;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import app.resource.LayoutRes2;
import app.resource.ViewIds;
import layout.inflate.LayoutInflaterAgent;

import org.aspectj.lang.JoinPoint;

import java.util.List;

/*
  选择语音唤醒词读音的弹窗
 */
public class WakeWordSelectDialog extends Dialog implements View.OnClickListener{

    private static JoinPoint.StaticPart inflateJoinPoint = null;

    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        AppMethodBeat.i(44053);
        initJoinPoints();
        AppMethodBeat.o(44053);
    }

    /**
     * Kept from the constructor for the adapter built in setupList.
     */
    private Context context;
    private TextView titleView;
    private Button okButton;
    private Button cancelButton;
    private Button middleButton;
    private ListView listView;
    private View contentView;
    /**
     * Holds a title given before the views exist; inflateLayout applies it once titleView is
     * found.
     */
    private CharSequence pendingTitle;

    /**
     * Package access because PositiveClickRunnable reads it when its delayed post runs, 100 ms
     * after the click.
     */
    DialogInterface.OnClickListener confirmListener;
    private DialogInterface.OnClickListener cancelListener;
    private DialogInterface.OnClickListener middleListener;
    private WakeWordSelectListener selectionListener;
    private List<WakeWordCheckBean.WakeWordBean> wakeWords;
    private WakeWordPinyinListAdapter adapter;

    /**
     * 选择完成时默认是否dismiss
     * */
    boolean autoDismiss = true;

    /**
     * Runs after each button's own listener.
     */
    private DialogInterface.OnClickListener dismissListener = new DismissOnClickListener(this);

    /*
      @param context
      @param themeResId
      @param wakeWords  待选择的数据
     */
    public WakeWordSelectDialog(@NonNull Context context, @StyleRes int themeResId, List<WakeWordCheckBean.WakeWordBean> wakeWords) {
        super(context, themeResId);
        AppMethodBeat.i(44018);
        bindData(context, wakeWords);
        AppMethodBeat.o(44018);
    }

    private static void initJoinPoints(){
        AppMethodBeat.i(44055);
        // Creates the two static descriptors once, from the static initializer, before any dialog
        // exists.
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("PinyinSelectDialog.java",WakeWordSelectDialog.class);
        inflateJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1","inflate","android.view.LayoutInflater","int:android.view.ViewGroup","resource:root","","android.view.View"),79);

        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1","onClick","com.aldazo.sdk.lib.wakeupword.widget.PinyinSelectDialog","android.view.View","view","","void"),103);
        AppMethodBeat.o(44055);
    }

    private void inflateLayout() {
        try {
            AppMethodBeat.i(44032);
            LayoutInflater layoutInflater = getLayoutInflater();
            // The inflater is the target and the layout id is a boxed argument. The same values
            // fill the closure's state array below, so the advice and the closure see the same
            // call.
            JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(inflateJoinPoint,this,layoutInflater,org.aspectj.runtime.internal.Conversions.intObject(LayoutRes2.orion_sdk_wake_word_pinyin_dialog_layout),null);

            // The order must match what InflateViewClosure.run reads: dialog, inflater, boxed id,
            // null root, join point.
            Object[] objects = {this,layoutInflater,org.aspectj.runtime.internal.Conversions.intObject(LayoutRes2.orion_sdk_wake_word_pinyin_dialog_layout),null,joinPoint};
            // Whatever the aspect's around advice returns becomes the content view; running the
            // closure performs the real inflate.
            Object result = LayoutInflaterAgent.aspectOf().aroundInflate(new InflateViewClosure(objects).linkClosureAndJoinPoint(4112));
            contentView = (View) result;


            // 设置dialog的宽高
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(DensityUtil.dip2px(getContext(), 262.0F),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // Width is fixed at 262 dp converted to pixels, and height wraps the content.
            this.setContentView(contentView, layoutParams);

            // 获取到decorview，给设置padding
            DisplayMetrics displayMetrics = SystemUtil.getScreenSize();
            View view = this.getWindow().getDecorView().findViewById(android.R.id.content);
            final float Min_padding_persent = 0.05F;
            // The padding is 5% of screen height, truncated. For example, a 1920-pixel-high screen
            // gives (int)(1920 × 0.05) = 96 px at the top and bottom of the window's content
            // frame.
            int size = (int) (displayMetrics.heightPixels * Min_padding_persent);
            view.setPadding(0, size, 0, size);

            // 获取控件
            titleView = contentView.findViewById(ViewIds.tv_title);
            if (pendingTitle != null) {
                titleView.setText(pendingTitle);
            }
            okButton = contentView.findViewById(ViewIds.btn_ok);
            cancelButton = contentView.findViewById(ViewIds.btn_cancel);
            middleButton = contentView.findViewById(ViewIds.btn_middle);
            listView = contentView.findViewById(ViewIds.lv_listview);

            // All three buttons share this dialog's onClick, which tells them apart by view id.
            okButton.setOnClickListener(this);
            cancelButton.setOnClickListener(this);
            middleButton.setOnClickListener(this);

            setCanceledOnTouchOutside(false);
            AppMethodBeat.o(44032);
        } catch (Throwable throwable) {
            // Any throwable, checked or not, leaves unchanged rather than wrapped.
            throw rethrow(throwable);
        }
    }

    /**
     * Does the inflate that InflateViewClosure runs on behalf of the aspect. With a null root,
     * inflate returns the layout's own root view without attaching it.
     */
    static final View inflateView(WakeWordSelectDialog wakeWordSelectDialog, LayoutInflater inflater, int layoutId, ViewGroup root, JoinPoint joinPoint) {
        AppMethodBeat.i(44054);
        View view = inflater.inflate(layoutId,root);
        AppMethodBeat.o(44054);
        return view;
    }

    @Override
    public void onClick(View v) {
        AppMethodBeat.i(44040);
        // Each click is reported to the PluginAgent aspect before any listener runs.
        JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(clickJoinPoint,this,this,v);
        PluginAgent.aspectOf().onClick(joinPoint);
        int clickId = v.getId();

        // When a confirm listener is set, selectionListener gets the adapter's selected position
        // at once, and confirmListener is reached through a 100 ms delayed post on the current
        // thread's looper so it runs after the dismiss below. Without a confirm listener, only the
        // dismiss step runs.
        if(clickId == ViewIds.btn_ok){
            if(confirmListener != null){
                selectionListener.onSelected(adapter.getSelectedPosition());
                // 等 Dialog 完全关闭后再 回调 确认 listener
                new Handler().postDelayed(new PositiveClickRunnable(this),100L);
            }
            // Runs for OK whether or not a confirm listener exists.
            dismissListener.onClick(this, DialogInterface.BUTTON_POSITIVE);
        } else if(clickId == ViewIds.btn_cancel){
            // The cancel and middle listeners run synchronously, before the dismiss step.
            if(cancelListener != null){
                cancelListener.onClick(this, DialogInterface.BUTTON_NEGATIVE);
            }
            dismissListener.onClick(this, DialogInterface.BUTTON_NEGATIVE);
        } else if(clickId == ViewIds.btn_middle){
            if(middleListener != null){
                middleListener.onClick(this,DialogInterface.BUTTON_NEUTRAL);
            }
            dismissListener.onClick(this, DialogInterface.BUTTON_NEUTRAL);
        }
        AppMethodBeat.o(44040);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppMethodBeat.i(44025);
        // super.onCreate comes first, and setupList must follow inflateLayout because it needs the
        // listView found there.
        super.onCreate(savedInstanceState);
        inflateLayout();
        setupList();
        AppMethodBeat.o(44025);
    }

    @Override
    public void setTitle(CharSequence title) {
        AppMethodBeat.i(44042);
        // Stored so inflateLayout can apply it if the views are not built yet; once they are, the
        // text view is updated directly as well.
        pendingTitle = title;
        if (titleView != null) {
            titleView.setText(title);
        }
        AppMethodBeat.o(44042);
    }

    private void setupList() {
        AppMethodBeat.i(44034);
        // The adapter supplies the selected position that onClick reads when OK is pressed.
        adapter = new WakeWordPinyinListAdapter(context,wakeWords);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        AppMethodBeat.o(44034);
    }

    private void bindData(Context context, List<WakeWordCheckBean.WakeWordBean> wakeWords) {
        this.context = context;

        this.wakeWords = wakeWords;
    }

    public void setCancelListener(DialogInterface.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setConfirmListener(DialogInterface.OnClickListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    /**
     * 选择完成后是否自动dismiss
     * */
    public void setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
    }

    public void setSelectionListener(WakeWordSelectListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    // 不声明受检异常，原样重新抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, and the cast is unchecked after
        // erasure, so even a checked throwable propagates unchanged. The return type only lets
        // callers write throw rethrow(...); the method never returns.
        throw (T) thrown;
    }

    public interface WakeWordSelectListener{
        /**
         * Receives the adapter's selected position when OK is pressed while a confirm listener is
         * set.
         */
        void onSelected(int position);
    }
}
