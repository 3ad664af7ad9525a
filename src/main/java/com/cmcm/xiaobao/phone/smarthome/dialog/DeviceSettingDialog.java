/*
 * Shows a fixed-width dialog for one smart-home device, with a logo, model and brand text, a close
 * control, a setting button and an optional buy button. Callers supply the device through
 * Builder.withDeviceItem or setDeviceItem. This must happen before onCreate, because bindViews
 * reads the item only then. onCreate inflates the layout through LayoutInflaterAgent's around
 * advice, sizes and pads the content, then binds the views, and rethrow passes on any throwable
 * from it unchanged.
 */
package com.cmcm.xiaobao.phone.smarthome.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cmcm.xiaobao.phone.smarthome.bean.AllDeviceListBean;
import com.cmcm.xiaobao.phone.smarthome.SmartHomeDrawable;
import com.cmcm.xiaobao.phone.smarthome.ViewIds;
import com.cmcm.xiaobao.phone.smarthome.LayoutIds;
import com.cmcm.xiaobao.phone.smarthome.ResStyle;
import com.sdk.orion.ui.baselibrary.BaseApp;
import com.sdk.orion.ui.baselibrary.utils.DensityUtil;
import com.sdk.orion.ui.baselibrary.utils.SystemUtil;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import layout.inflate.LayoutInflaterAgent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * 功能/作用：智能家居中设备点击按钮
 */
public class DeviceSettingDialog extends Dialog {
    /*AOP埋点*/
    private static JoinPoint.StaticPart inflateJoinPoint = null;

    private ImageView logoView;
    private TextView titleView;
    private TextView tipView;
    private Button settingButton;
    private Button payButton;
    private View contentView;
    private ImageView closeView;

    /**
     * Read once, in bindViews. A null item leaves the logo and texts at their layout defaults and
     * hides the buy button.
     */
    AllDeviceListBean.DeviceItemBean deviceItem;

    /**
     * Set only by the one-argument constructor.
     */
    Context context;

    static {
        AppMethodBeat.i(16253);
        initJoinPoints();
        AppMethodBeat.o(16253);
    }

    public DeviceSettingDialog(Context context) {
        this(context, 0);
        this.context = context;
    }

    public DeviceSettingDialog(Context context, int themeResId) {
        super(context, ResStyle.common_dialog_style);
    }

    /*AOP埋点*/
    private static void initJoinPoints() {
        AppMethodBeat.i(16259);
        Factory factory = new Factory("DeviceSettingDialog.java", DeviceSettingDialog.class);
        // The static part describes a call to LayoutInflater.inflate(int, ViewGroup) that returns
        // a View. onCreate combines it with the concrete inflater and layout id into a join point.
        inflateJoinPoint = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup",
                        "resource:root", "", "android.view.View"), 54);
        AppMethodBeat.o(16259);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            AppMethodBeat.i(16237);
            super.onCreate(savedInstanceState);
            // 布局通过AOP切面加载
            LayoutInflater layoutInflater = getLayoutInflater();
            int layoutId = LayoutIds.orion_sdk_smart_home_layout_device_setting;
            // The root is passed as null, so the inflated view has no parent and reaches the
            // window only through setContentView below.
            JoinPoint joinPoint = Factory.makeJP(inflateJoinPoint, this, layoutInflater,
                    Conversions.intObject(layoutId), null);
            LayoutInflaterAgent inflaterAgent = LayoutInflaterAgent.aspectOf();
            Object[] closureArgs = {this, layoutInflater, Conversions.intObject(layoutId), null, joinPoint};
            // aroundInflate receives the closure linked to its argument array. inflateView below
            // takes the same five values in the same order and performs the actual inflate.
            contentView = (View) inflaterAgent.aroundInflate(
                    new DeviceSettingInflateClosure(closureArgs).linkClosureAndJoinPoint(4112));
            // The width is fixed at 270 dp converted to pixels, for example 540 px at a density of
            // 2. The height follows the content.
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(DensityUtil.dip2px
                    (getContext(), 270), ViewGroup.LayoutParams.WRAP_CONTENT);
            setContentView(contentView, layoutParams);

            DisplayMetrics dm = SystemUtil.getScreenSize();
            View view = getWindow().getDecorView().findViewById(android.R.id.content);

            int mScreenHeight = dm.heightPixels;
            // Pads the window content by 5% of the screen height at the top and the bottom. On a
            // 2000 px tall screen this gives 100 px each, truncated to int.
            view.setPadding(0, (int) (mScreenHeight * 0.05f), 0, (int) (mScreenHeight * 0.05f));

            // Must run after setContentView, because findViewById in bindViews finds these views
            // only once the content is set.
            bindViews();
            AppMethodBeat.o(16237);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private void bindViews() {
        AppMethodBeat.i(16245);
        logoView = findViewById(ViewIds.iv_add_device);
        titleView = findViewById(ViewIds.tv_title);
        tipView = findViewById(ViewIds.tv_tip_plant);
        settingButton = findViewById(ViewIds.btn_setting_button);
        payButton = findViewById(ViewIds.btn_pay_button);
        closeView = findViewById(ViewIds.iv_close_dialog);
        // Each listener is given this dialog.
        closeView.setOnClickListener(new DeviceSettingCloseListener(this));
        settingButton.setOnClickListener(new DeviceSettingJumpListener(this));
        payButton.setOnClickListener(new DeviceSettingBuyListener(this));

        /* 只有product_buy_url不为空,才展示购买按钮 */
        if (deviceItem != null && !TextUtils.isEmpty(deviceItem.getProduct_buy_url())) {
            payButton.setVisibility(View.VISIBLE);
        } else {
            payButton.setVisibility(View.GONE);
        }

        // Glide loads the logo with the application context and shows the default smart-home icon
        // if the load fails.
        if (deviceItem != null) {
            Glide.with(BaseApp.getAppContext())
                    .load(deviceItem.getLogo())
                    .error(SmartHomeDrawable.orion_sdk_ic_smart_home_default)
                    .into(logoView);
            titleView.setText(deviceItem.getModel_name());
            tipView.setText(deviceItem.getBrand_name());
        }
        AppMethodBeat.o(16245);
    }

    public void setDeviceItem(AllDeviceListBean.DeviceItemBean deviceItem) {
        this.deviceItem = deviceItem;
    }

    /**
     * Empty override, so calls to setTitle leave the dialog unchanged.
     */
    @Override
    public void setTitle(CharSequence title) {
    }

    static final View inflateView(DeviceSettingDialog target, LayoutInflater inflater,
                                  int resource, ViewGroup root, JoinPoint joinPoint) {
        AppMethodBeat.i(16256);
        View view = inflater.inflate(resource, root);
        AppMethodBeat.o(16256);
        return view;
    }

    /**
     * The cast to the unchecked type parameter lets any checked or unchecked throwable leave
     * onCreate without a throws clause. The declared RuntimeException return type exists only so
     * callers can write throw rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }


    public static class Builder {

        private Context context;
        private DeviceSettingDialog dialog;

        public Builder(Context context) {
            AppMethodBeat.i(16215);
            this.context = context;
            // The dialog is built right away. Every with* call changes this one instance, and
            // create returns that same instance each time instead of building a new one.
            dialog = new DeviceSettingDialog(this.context);
            AppMethodBeat.o(16215);
        }

        public DeviceSettingDialog create() {
            return dialog;
        }

        public Builder withDeviceItem(AllDeviceListBean.DeviceItemBean deviceItem) {
            AppMethodBeat.i(16217);
            dialog.setDeviceItem(deviceItem);
            AppMethodBeat.o(16217);
            return this;
        }

        public Builder withOnShowListener(DialogInterface.OnShowListener listener) {
            AppMethodBeat.i(16218);
            dialog.setOnShowListener(listener);
            AppMethodBeat.o(16218);
            return this;
        }

        public Builder withCancelable(boolean cancelable) {
            AppMethodBeat.i(16219);
            dialog.setCancelable(cancelable);
            AppMethodBeat.o(16219);
            return this;
        }


    }
}
