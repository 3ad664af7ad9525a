/*
 * Shows a centred, dimmed dialog with a grid of VIP benefits, an exchange button and a close icon.
 * A click on the exchange button checks login, then network, then the selected speaker. If all
 * three pass, it sends the speaker's serial number to XimalayaApiClient.exchangeVipSn with an
 * ExchangeCallback. That callback updates the view through the package-private fields
 * exchangeButton, exchangeText, ownerActivity and callback. Every click is also reported to
 * PluginAgent through an AspectJ join point that the static initializer builds once.
 */
package com.aldazo.evtaria.speakerclient.feature.vip.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.base.ContainsFragmentActivity;
import com.aldazo.evtaria.speakerclient.diagnostics.AppLogger;
import com.aldazo.evtaria.speakerclient.ui.account.AccountManager;
import com.aldazo.evtaria.speakerclient.ui.account.XYLoginFragment;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.adapter.IconTextAdapter;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.XimalayaApiClient;
import com.aldazo.evtaria.speakerclient.utils.NetworkUtils2;
import com.aldazo.evtaria.speakerclient.utils.ToastUtils2;
import com.sdk.orion.bean.SpeakerInfo;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

import java.util.ArrayList;
import java.util.List;

public class VipDialog extends Dialog implements View.OnClickListener {

    private GridView vipRightsGrid;
    private List<IconTextAdapter.IconTextItem> rightsItems = new ArrayList<>();
    /**
     * This field is package-private so ExchangeCallback can restyle the button and post the
     * delayed dismiss on it.
     */
    View exchangeButton;
    TextView exchangeText;

    /**
     * ExchangeCallback runs its update on this activity's UI thread, and openLogin starts the
     * login screen from it.
     */
    Activity ownerActivity;
    /**
     * It may be null, and ExchangeCallback checks it before calling onExchanged.
     */
    final OnExchangeListener callback;

    public VipDialog(@NonNull Context context, OnExchangeListener callback) {
        super(context, R.style.BuyAlbumDialog);
        AppMethodBeat.i(115783);
        // The context must be an Activity, or this cast throws ClassCastException. initView must
        // run before initRights, because initRights sets the adapter on the grid that initView
        // looks up.
        ownerActivity = (Activity) context;
        this.callback = callback;
        initView(context);
        initRights(context);
        AppMethodBeat.o(115783);
    }

    private void initView(Context context) {
        AppMethodBeat.i(115788);
        View root = View.inflate(context, R.layout.dialog_vip, null);
        exchangeText = root.findViewById(R.id.tv_exchange);
        vipRightsGrid = root.findViewById(R.id.gd_vip_rights);
        exchangeButton = root.findViewById(R.id.action_layout);
        exchangeButton.setOnClickListener(this);
        root.findViewById(R.id.ic_close).setOnClickListener(this);
        setContentView(root);
        // A touch outside the dialog also closes it, besides the close icon.
        setCanceledOnTouchOutside(true);

        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(R.style.PopupWindowFromButtomAnimation);
            if (Build.VERSION.SDK_INT >= 14) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                window.setDimAmount(0.5f);
            }
        }
        AppMethodBeat.o(115788);
    }

    private void initRights(Context context) {
        AppMethodBeat.i(115785);
        // Eight benefit entries, in grid order, each with an empty first text, a label, an icon
        // and the flag true.
        rightsItems.add(new IconTextAdapter.IconTextItem("",
                "会员去广告", R.drawable.vip_popup_ic_ad, true));
        rightsItems.add(new IconTextAdapter.IconTextItem("",
                "每天一本书", R.drawable.vip_popup_ic_book, true));
        rightsItems.add(new IconTextAdapter.IconTextItem("",
                "专享折扣", R.drawable.vip_popup_ic_discount, true));
        rightsItems.add(new IconTextAdapter.IconTextItem("",
                "每月优惠券", R.drawable.vip_popup_ic_ticket, true));
        rightsItems.add(new IconTextAdapter.IconTextItem("",
                "尊贵标识", R.drawable.vip_popup_ic_logo, true));
        rightsItems.add(new IconTextAdapter.IconTextItem("",
                "线下活动", R.drawable.vip_popup_ic_activity, true));
        rightsItems.add(new IconTextAdapter.IconTextItem("",
                "消费福利", R.drawable.vip_popup_ic_buy, true));
        rightsItems.add(new IconTextAdapter.IconTextItem("",
                "更换皮肤", R.drawable.vip_popup_ic_skin, true));

        IconTextAdapter adapter = new IconTextAdapter(context.getApplicationContext(),
                R.layout.item_vip_right, rightsItems);
        vipRightsGrid.setAdapter(adapter);
        // With a null listener the grid items do nothing on click, so only the exchange button and
        // the close icon respond.
        vipRightsGrid.setOnItemClickListener(null);
        AppMethodBeat.o(115785);
    }

    /**
     * initJoinPoints fills this once in the static initializer, before any onClick can read it.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;

    static {
        AppMethodBeat.i(115797);
        initJoinPoints();
        AppMethodBeat.o(115797);
    }

    private static void initJoinPoints() {
        AppMethodBeat.i(115799);
        Factory aspectFactory = new Factory("VipDialog.java", VipDialog.class);
        onClickJoinPoint = aspectFactory.makeSJP("method-execution",
                aspectFactory.makeMethodSig("1", "onClick",
                        "com.aldazo.evtaria.speakerclient.ui.ximalaya.dialog.VipDialog", "android.view.View", "v", "", "void"), 105);
        AppMethodBeat.o(115799);
    }

    @Override
    public void onClick(View view) {
        AppMethodBeat.i(115790);
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
        // The click is reported before the id is checked, so this happens for every click,
        // including those that stop at an early return.
        PluginAgent.aspectOf().onClick(joinPoint);
        int id = view.getId();
        if (id == R.id.action_layout) {
            // The first failing check ends the click, and each early return calls AppMethodBeat.o
            // first so that every i call stays paired.
            if (!AccountManager.isLoggedIn()) {
                openLogin();
                AppMethodBeat.o(115790);
                return;
            }
            if (!NetworkUtils2.isNetworkConnected()) {
                ToastUtils2.showToast("网络未连接，请检查网络");
                AppMethodBeat.o(115790);
                return;
            }
            SpeakerInfo speaker = AccountManager.getSelectedSpeaker();
            // With no selected speaker the click does nothing and shows no message.
            if (speaker == null) {
                AppMethodBeat.o(115790);
                return;
            }
            // Each click creates its own callback, so a second click before the first reply sends
            // a second request.
            XimalayaApiClient.exchangeVipSn(speaker.sn, new ExchangeCallback(this));
        } else if (id == R.id.ic_close) {
            // 关闭
            dismiss();
        }
        AppMethodBeat.o(115790);
    }

    private void openLogin() {
        AppMethodBeat.i(115792);
        Log.d("homeactivity","44444444");
        AppLogger.info("homeactivity","44444444");
        Class<XYLoginFragment> targetFragment = XYLoginFragment.class;
        // Opens XYLoginFragment inside ContainsFragmentActivity with the app name string, and this
        // dialog stays open meanwhile.
        Intent intent = ContainsFragmentActivity.getStartIntent(ownerActivity, targetFragment, ownerActivity.getString(R.string.app_name), true);
        ownerActivity.startActivity(intent);
        AppMethodBeat.o(115792);
    }

    /**
     * The dialog's creator supplies this listener, and onExchanged runs on the UI thread after a
     * successful exchange, before the delayed dismiss.
     */
    public interface OnExchangeListener {
        void onExchanged();
    }
}
