/*
 * Top-anchored dialog that lists the account's speakers and offers a way to add devices. The
 * CustomDialog constructor inflates the layout and calls initView, which binds the speaker
 * adapter, sizes the list by speaker count and wires three ways to close: the add-devices area,
 * the mask and the adapter's dismiss callback. onCreate then sets the window animation and, when
 * the status bar can be made translucent, pads the list below it.
 */
package com.aldazo.evtaria.speakerclient.widget.dialog;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.account.AccountManager;
import com.aldazo.evtaria.speakerclient.ui.bleconnect.AddDevicesActivity;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.adapter.ContentTopSpeakerListAdapter;
import com.aldazo.evtaria.speakerclient.utils.StatusBarUtil;
import com.sdk.orion.bean.SpeakerInfo;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ContentTopSpeakerListDialog extends CustomDialog {
    /**
     * Static part for the add-devices lambda's join point, set once by initJoinPoints.
     */
    private static JoinPoint.StaticPart parentClickStaticPart = null;
    private ContentTopSpeakerListAdapter adapter;

    public ContentTopSpeakerListDialog(Context context) {
        super(context, R.style.ContentTopSpeakerListDialog);
        AppMethodBeat.i(129207);
        // Gravity is set after super, by which time initView has already run inside the base
        // constructor.
        setGravity(Gravity.TOP);
        AppMethodBeat.o(129207);
    }

    static {
        AppMethodBeat.i(129211);
        initJoinPoints();
        AppMethodBeat.o(129211);
    }

    private void initStatusBar() {
        AppMethodBeat.i(129206);
        // Everything below runs only when the window was made translucent; otherwise the list gets
        // no extra top padding.
        if (StatusBarUtil.makeTranslucent(getWindow())) {
            if (StatusBarUtil.shouldStyleWindow()) {
                StatusBarUtil.prepareWindow(getWindow());
                StatusBarUtil.styleWindow(getWindow());
            }
            // Top padding equal to the status bar height keeps the first row from sitting under
            // the translucent bar.
            findView(R.id.rv_add_devices).setPadding(0, StatusBarUtil.getStatusBarHeight(), 0, 0);
            if (Build.VERSION.SDK_INT >= 23) {
                // Color 0 is fully transparent ARGB.
                getWindow().setNavigationBarColor(0);
            }
        }
        AppMethodBeat.o(129206);
    }

    @Override
    public ViewGroup.LayoutParams createLayoutParams() {
        AppMethodBeat.i(129204);
        // Full width and content height, replacing the full-screen default.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        AppMethodBeat.o(129204);
        return layoutParams;
    }

    @Override
    protected void initView() {
        AppMethodBeat.i(129209);
        // The adapter gets the speaker list as read now; the sizing below reads it again.
        this.adapter = new ContentTopSpeakerListAdapter(getContext(), AccountManager.getSpeakerList2());
        ((RecyclerView) findView(R.id.rv_add_devices)).setAdapter(this.adapter);
        ((RecyclerView) findView(R.id.rv_add_devices)).setLayoutManager(new LinearLayoutManager(getContext()));
        findView(R.id.ll_parent).setOnClickListener(view -> {
            AppMethodBeat.i(129210);
            JoinPoint joinPoint = Factory.makeJP(parentClickStaticPart, this, this, view);
            PluginAgent.aspectOf().onClickLambda(joinPoint);
            // Opens the add-devices screen with the dialog's constructor context, then closes the
            // dialog.
            AddDevicesActivity.startIntent(this.context, "from_page_home", false);
            dismiss();
            AppMethodBeat.o(129210);
        });
        findView(R.id.layout_mask).setOnClickListener(new SpeakerListDialogClickListener(this));
        // Lets the adapter close this dialog through its own dismiss listener.
        this.adapter.setOnDismissListener(this::dismiss);
        List<SpeakerInfo> speakerList = AccountManager.getSpeakerList2();
        // Sizing by count: null or empty collapses the list to 0 by 0; fewer than 5, e.g. 3
        // speakers, gives full width and wrap-content height so it fits its rows; 5 or more keeps
        // the XML size. New LinearLayout params replace any margins or weight from the layout file
        // and assume the list's parent is a LinearLayout.
        if (speakerList == null || speakerList.size() == 0) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, 0);
            findView(R.id.rv_add_devices).setLayoutParams(layoutParams);
        } else if (speakerList.size() < 5) {
            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-1, -2);
            findView(R.id.rv_add_devices).setLayoutParams(layoutParams2);
        }
        AppMethodBeat.o(129209);
    }

    @Override
    @RequiresApi(api = 21)
    protected void onCreate(Bundle savedInstanceState) {
        AppMethodBeat.i(129205);
        // findView works here because the content view was inflated in the constructor.
        super.onCreate(savedInstanceState);
        getWindow().setWindowAnimations(R.style.ContentTopSpeakerDialogAnim);
        initStatusBar();
        AppMethodBeat.o(129205);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_content_top_speaker_list;
    }

    private static void initJoinPoints() {
        AppMethodBeat.i(129213);
        Factory aspectFactory = new Factory("ContentTopSpeakerListDialog.java", ContentTopSpeakerListDialog.class);
        parentClickStaticPart = aspectFactory.makeSJP("method-execution", aspectFactory.makeMethodSig("1002", "lambda$initView$0", "com.aldazo.evtaria.speakerclient.widget.dialog.ContentTopSpeakerListDialog", "android.view.View", "v", "", "void"), 85);
        AppMethodBeat.o(129213);
    }
}
