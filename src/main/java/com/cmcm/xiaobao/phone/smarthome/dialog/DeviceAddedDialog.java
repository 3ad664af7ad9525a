/*
 * Shows a fixed-width dialog announcing a newly added smart-home device, with its logo, its title,
 * and either a go-to-use tip or a list of quoted example phrases to say. DeviceAddedDialogBuilder
 * creates the dialog and sets the equipment info, the show listener and whether it can be
 * cancelled. onCreate inflates the layout through an AspectJ around-closure, where
 * DeviceAddedInflateClosure calls back into inflateLayout. It then sizes the content and calls
 * bindViews, which reads equipInfo. Dialog.onCreate runs when the dialog is first created, so
 * setEquipInfo has to be called before the first show.
 */
package com.cmcm.xiaobao.phone.smarthome.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cmcm.xiaobao.phone.smarthome.LayoutIds;
import com.cmcm.xiaobao.phone.smarthome.ResStyle;
import com.cmcm.xiaobao.phone.smarthome.SmartHomeDrawable;
import com.cmcm.xiaobao.phone.smarthome.SmartHomeStrings;
import com.cmcm.xiaobao.phone.smarthome.SmartHomeSyncDataBean;
import com.cmcm.xiaobao.phone.smarthome.ViewIds;
import com.sdk.orion.ui.baselibrary.BaseApp;
import com.sdk.orion.ui.baselibrary.utils.DensityUtil;
import com.sdk.orion.ui.baselibrary.utils.SystemUtil;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;

import java.util.List;

public class DeviceAddedDialog extends Dialog {
    /**
     * The static join point for the inflate call, built once in the static initializer; onCreate
     * combines it with the actual arguments.
     */
    private static JoinPoint.StaticPart joinPointStaticPart = null;
    private Button btnKnow;
    /**
     * When this is null, bindViews only wires the button, and the views keep their layout
     * defaults.
     */
    private SmartHomeSyncDataBean.NewEquipInfoBean equipInfo;
    private ImageView ivAddDevice;
    private View rootView;
    private TextView tvContent;
    private TextView tvTip;
    private TextView tvTitle;

    static {
        AppMethodBeat.i(16180);
        initJoinPoints();
        AppMethodBeat.o(16180);
    }

    public DeviceAddedDialog(Context context) {
        this(context, 0);
    }

    /**
     * Every instance uses ResStyle.common_dialog_style as its theme.
     */
    public DeviceAddedDialog(Context context, int i) {
        super(context, ResStyle.common_dialog_style);
    }

    /**
     * Looks up views in the inflated content, wires the button to DeviceAddedClickListener, and
     * fills the views from equipInfo. It depends on setContentView having run, which is why
     * onCreate calls it last.
     */
    private void bindViews() {
        AppMethodBeat.i(16174);
        this.ivAddDevice = (ImageView) findViewById(ViewIds.iv_add_device);
        this.tvTitle = (TextView) findViewById(ViewIds.tv_title);
        this.tvTip = (TextView) findViewById(ViewIds.tv_tip);
        this.tvContent = (TextView) findViewById(ViewIds.tv_content);
        this.btnKnow = (Button) findViewById(ViewIds.btn_i_know);
        this.btnKnow.setOnClickListener(new DeviceAddedClickListener(this));
        SmartHomeSyncDataBean.NewEquipInfoBean newEquipInfoBean = this.equipInfo;
        if (newEquipInfoBean != null) {
            // Glide loads the logo with the application context, so the request follows the app
            // lifecycle rather than the dialog's; the default home icon shows while the image
            // loads.
            Glide.with(BaseApp.getAppContext()).load(this.equipInfo.getEquip_logo()).placeholder(SmartHomeDrawable.ic_home_default).into(this.ivAddDevice);
            this.tvTitle.setText(this.equipInfo.getTitle());
            // Without examples, the title is pushed down by 32dp and the content text is made
            // INVISIBLE rather than GONE, so it still takes up its layout space.
            if (this.equipInfo.getQuery_exmaples() == null || this.equipInfo.getQuery_exmaples().size() == 0) {
                this.tvTitle.setPadding(0, DensityUtil.dip2px(BaseApp.getAppContext(), 32.0f), 0, 0);
                this.tvTip.setText(SmartHomeStrings.smarthome_go_to_use);
                this.tvContent.setVisibility(View.INVISIBLE);
            } else {
                this.tvTip.setText(SmartHomeStrings.smarthome_please_say_to_speaker);
                this.tvContent.setVisibility(View.VISIBLE);
                List<String> query_exmaples = this.equipInfo.getQuery_exmaples();
                StringBuilder sb = new StringBuilder();
                if (query_exmaples != null) {
                    // One quoted example per line
                    for (int i = 0; i < query_exmaples.size(); i++) {
                        sb.append("“");
                        sb.append(query_exmaples.get(i));
                        sb.append("”");
                        // No newline follows the last item: for examples ["A", "B"] the text
                        // becomes “A”, a newline, then “B”.
                        sb.append(i == query_exmaples.size() + -1 ? "" : "\n");
                    }
                    this.tvContent.setText(sb);
                }
            }
        }
        AppMethodBeat.o(16174);
    }

    // Builds the static join point used to trace the layout inflation
    private static void initJoinPoints() {
        AppMethodBeat.i(16184);
        org.aspectj.runtime.reflect.Factory aspectFactory = new org.aspectj.runtime.reflect.Factory("DeviceAddedDialog.java", DeviceAddedDialog.class);
        // Describes LayoutInflater.inflate(int resource, ViewGroup root) as a method-call join
        // point; onCreate supplies the real arguments.
        joinPointStaticPart = aspectFactory.makeSJP("method-call", aspectFactory.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup", "resource:root", "", "android.view.View"), 51);
        AppMethodBeat.o(16184);
    }

    /**
     * Performs the real inflation when DeviceAddedInflateClosure runs. With the null root that
     * onCreate passes, the view comes back unattached and its root layout params are dropped.
     */
    static final View inflateLayout(DeviceAddedDialog deviceAddedDialog, LayoutInflater layoutInflater, int i, ViewGroup viewGroup, JoinPoint joinPoint) {
        AppMethodBeat.i(16182);
        View inflate = layoutInflater.inflate(i, viewGroup);
        AppMethodBeat.o(16182);
        return inflate;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        try {
            AppMethodBeat.i(16168);
            super.onCreate(bundle);
            LayoutInflater layoutInflater = getLayoutInflater();
            int i = LayoutIds.cm_layout_device_added;
            // The join point records the inflater as target, then two arguments: the layout id
            // boxed as an Integer and a null root.
            JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(joinPointStaticPart, this, layoutInflater, org.aspectj.runtime.internal.Conversions.intObject(i), null);
            // The inflation runs through the woven closure so it can be traced
            View view = (View) layout.inflate.LayoutInflaterAgent.getInstance().aroundInflate(new DeviceAddedInflateClosure(new Object[]{this, layoutInflater, org.aspectj.runtime.internal.Conversions.intObject(i), null, joinPoint}).linkClosureAndJoinPoint(4112));
            this.rootView = view;
            // The view was inflated without a parent, so its size is set here: 270dp converted to
            // pixels for the width, and WRAP_CONTENT (-2) for the height.
            setContentView(view, new ViewGroup.LayoutParams(DensityUtil.dip2px(getContext(), 270.0f), -2));
            DisplayMetrics screenSize = SystemUtil.getScreenSize();
            View findViewById = getWindow().getDecorView().findViewById(android.R.id.content);
            int screenHeight = screenSize.heightPixels;
            // Example: on a screen 2000 pixels tall, the content frame gets 100 pixels of padding
            // at both top and bottom.
            findViewById.setPadding(0, (int) (((float) screenHeight) * 0.05f), 0, (int) (((float) screenHeight) * 0.05f));
            bindViews();
            AppMethodBeat.o(16168);
        } catch (Throwable th) {
            // Any Throwable, checked or not, is passed on through rethrow as the same object,
            // without wrapping.
            throw rethrow(th);
        }
    }

    // Rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so nothing is converted at runtime; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }

    /**
     * Only bindViews reads this, during onCreate, so a value set after the dialog has been created
     * is not shown.
     */
    public void setEquipInfo(SmartHomeSyncDataBean.NewEquipInfoBean newEquipInfoBean) {
        this.equipInfo = newEquipInfoBean;
    }

    /**
     * This override has an empty body, so window titles are ignored; the visible heading comes
     * from equipInfo in bindViews.
     */
    @Override
    public void setTitle(CharSequence charSequence) {
    }

    /**
     * Creates the dialog at once in its constructor. Each setter forwards to that instance and
     * returns the builder for chaining, and build returns the same instance on every call.
     */
    public static class DeviceAddedDialogBuilder {
        private Context context;
        private DeviceAddedDialog dialog;

        public DeviceAddedDialogBuilder(Context context2) {
            AppMethodBeat.i(16146);
            this.context = context2;
            this.dialog = new DeviceAddedDialog(this.context);
            AppMethodBeat.o(16146);
        }

        public DeviceAddedDialog build() {
            return this.dialog;
        }

        public DeviceAddedDialogBuilder setEquipInfo(SmartHomeSyncDataBean.NewEquipInfoBean newEquipInfoBean) {
            AppMethodBeat.i(16153);
            this.dialog.setEquipInfo(newEquipInfoBean);
            AppMethodBeat.o(16153);
            return this;
        }

        public DeviceAddedDialogBuilder setOnShowListener(DialogInterface.OnShowListener onShowListener) {
            AppMethodBeat.i(16155);
            this.dialog.setOnShowListener(onShowListener);
            AppMethodBeat.o(16155);
            return this;
        }

        public DeviceAddedDialogBuilder setCancelable(boolean cancelable) {
            AppMethodBeat.i(16157);
            this.dialog.setCancelable(cancelable);
            AppMethodBeat.o(16157);
            return this;
        }
    }
}
