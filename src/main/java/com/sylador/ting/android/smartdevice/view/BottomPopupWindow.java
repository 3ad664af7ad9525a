/*
 * Builds a full-width popup from a layout holding a title, a list and a close button, and dims the
 * top activity's window while the popup shows. The constructor runs init, which inflates the
 * layout through LayoutInflaterAgent with a BottomPopupWindowInflateClosure that calls back into
 * inflateAroundBody. Callers set a title and a BaseAdapter, then call show. showAtLocation drops
 * the window alpha to 0.5, and onDismiss restores it to 1 whatever caused the dismissal. Clicks on
 * the close button and calls to show are reported as AspectJ join points to PluginAgent.
 */
package com.sylador.ting.android.smartdevice.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sylador.ting.android.framework.BaseApplication;
import com.sylador.ting.android.smartdevice.R;
import com.ximalaya.ting.android.xmtrace.AutoTraceHelper;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import layout.inflate.LayoutInflaterAgent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public abstract class BottomPopupWindow extends PopupWindow implements AdapterView.OnItemClickListener,
        PopupWindow.OnDismissListener {

    static {

        // Runs once at class load, so both static join-point parts exist before any constructor or
        // show call uses them.
        initJoinPoints();
    }
    /**
     * 布局
     */
    protected View mContainerView;

    protected TextView mTitleTv;

    /**
     * Found by id in the inflated layout. setAdapter and setTitle check these views for null
     * before using them.
     */
    protected ListView mItemsLv;

    protected Context mContext;

    /**
     * Declares Throwable because init does. The context is stored before inflation and stays
     * available to subclasses.
     */
    public BottomPopupWindow(Context context) throws Throwable {
        super();

        init(context);


    }

    /**
     * Static descriptions of the inflate call and the showAtLocation call. initJoinPoints fills
     * them, and Factory.makeJP turns them into a join point for each event.
     */
    private static JoinPoint.StaticPart inflateJoinPoint;
    private static JoinPoint.StaticPart showAtLocationJoinPoint;

    private static void initJoinPoints() {

        Factory factory = new Factory("BottomPopupWindow.java", BottomPopupWindow.class);
        inflateJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup", "resource:root", "", "android.view.View"), 40);
        showAtLocationJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "showAtLocation", "com.sylador.ting.android.smartdevice.view.BottomPopupWindow", "android.view.View:int:int:int", "parent:gravity:x:y", "", "void"), 90);

    }

    /**
     * Inflates resource into root when the agent runs the closure. The closure passes a null root,
     * so the returned view has no parent until setContentView adopts it.
     */
    static final View inflateAroundBody(BottomPopupWindow window, LayoutInflater inflater, int resource, ViewGroup root,
            JoinPoint joinPoint) {
        return inflater.inflate(resource, root);
    }

    private void init(Context context) throws Throwable {

        this.mContext = context;

        // 加载View布局
        LayoutInflater inflater = LayoutInflater.from(context);
        int layout = R.layout.smart_device_view_popupwindow;
        // Records the inflate call with the layout id boxed and a null root, matching the
        // arguments the closure replays.
        JoinPoint inflateJoinPointInstance = Factory.makeJP(inflateJoinPoint, this, inflater, Conversions.intObject(layout), null);
        LayoutInflaterAgent agent = LayoutInflaterAgent.getInstance();
        // The slot order must match BottomPopupWindowInflateClosure.run, which reads 0 as the
        // window, 1 as the inflater, 2 as the layout id, 3 as the root and 4 as the join point.
        Object[] state = {this, inflater, Conversions.intObject(layout), null, inflateJoinPointInstance};
        // The agent runs the closure, which ends in inflateAroundBody, so mContainerView becomes
        // the inflated layout root.
        mContainerView = (View) agent.aroundInflate(new BottomPopupWindowInflateClosure(state).linkClosureAndJoinPoint(4112));
        mItemsLv = (ListView) mContainerView.findViewById(R.id.smartdevice_popup_list);
        mTitleTv = (TextView) mContainerView.findViewById(R.id.smartdevice_popup_title);

        this.setContentView(mContainerView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setAnimationStyle(R.style.SmartDeviceAnimationFade);
        // Together with the transparent background and outside touchability, this lets the popup
        // take focus and be dismissed by a touch outside it.
        this.setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));
        this.setOutsideTouchable(true);
        // Registers itself so that every dismissal path, the close button included, restores the
        // window alpha in onDismiss.
        this.setOnDismissListener(this);

        mContainerView.findViewById(R.id.smartdevice_popup_close).setOnClickListener(new View.OnClickListener() {
            private JoinPoint.StaticPart onClickJoinPoint;

            {
                AppMethodBeat.i(89578);
                // Calls the anonymous class's own initJoinPoints, not the outer static one, so
                // each listener fills its own onClickJoinPoint.
                initJoinPoints();
                AppMethodBeat.o(89578);
            }

            private void initJoinPoints() {
                AppMethodBeat.i(89580);
                Factory factory = new Factory("BottomPopupWindow.java", getClass());
                onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.sylador.ting.android.smartdevice.view.BottomPopupWindow$1", "android.view.View", "v", "", "void"), 55);
                AppMethodBeat.o(89580);
            }

            @Override
            public void onClick(View view) {
                AppMethodBeat.i(89576);
                JoinPoint makeJoinPoint = Factory.makeJP(this.onClickJoinPoint, this, this, view);
                PluginAgent.aspectOf().onClick(makeJoinPoint);
                // Reports the click first, then dismisses, which triggers onDismiss and restores
                // full alpha.
                BottomPopupWindow.this.dismiss();
                AppMethodBeat.o(89576);
            }
        });

        AutoTraceHelper.bindTraceData(mContainerView.findViewById(R.id.smartdevice_popup_close), "");
    }

    @Override
    public void onDismiss() {
        setBackgroundAlpha(1f);
    }

    /**
     * Registers this window as the item click listener along with the adapter. onItemClick is not
     * defined here, so each concrete subclass supplies it. Does nothing if the list view was not
     * found.
     */
    public void setAdapter(BaseAdapter adapter) {
        if (mItemsLv != null) {
            mItemsLv.setAdapter(adapter);
            mItemsLv.setOnItemClickListener(this);
        }
    }

    /**
     * Changes the alpha of the top activity's whole window, not of the popup. If there is no top
     * activity, the method returns without any change.
     */
    public void setBackgroundAlpha(float alpha) {
        // 判断当前Activity是否为空
        if (BaseApplication.getTopActivity() == null){
            return;
        }
        WindowManager.LayoutParams lp = BaseApplication.getTopActivity().getWindow().getAttributes();
        lp.alpha = alpha; //0.0-1.0
        BaseApplication.getTopActivity().getWindow().setAttributes(lp);
    }

    public void setTitle(int id) {
        if (mTitleTv != null) {
            mTitleTv.setText(id);
        }
    }

    /**
     * Shows with gravity 80 and zero offsets through the overridden showAtLocation. The finally
     * block reports afterShowAtLocation even if showing throws.
     */
    public void show(View parent) {
        JoinPoint showJoinPoint = Factory.makeJP(BottomPopupWindow.showAtLocationJoinPoint, this, this, new Object[]{parent, Conversions.intObject(80), Conversions.intObject(0), Conversions.intObject(0)});
        try {
            this.showAtLocation(parent, 80, 0, 0);
        } finally {
            PluginAgent.aspectOf().afterShowAtLocation(showJoinPoint);
        }
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // 显示弹窗时，背景阴影处理
        setBackgroundAlpha(0.5f);
        // Dimming runs before the super call, so the activity is already at half alpha when the
        // popup appears.
        super.showAtLocation(parent, gravity, x, y);
    }

}
