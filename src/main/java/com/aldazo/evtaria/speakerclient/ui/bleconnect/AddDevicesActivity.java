/*
 * Offers up to four device-setup entries; tapping one highlights it through selectedMode and opens
 * a matching setup screen, most of them also sending a click trace. Going back or tapping the
 * close icon goes through onExitRequested: if the account already has speakers the screen just
 * finishes, otherwise an exit dialog appears. Confirming that dialog starts an OrionClient logout
 * whose callback clears the account and reopens HomeActivity. In onCreate, setContentView must
 * come before initView, which looks up the views, and initData then reads the launch extras that
 * openScanner later forwards.
 */
package com.aldazo.evtaria.speakerclient.ui.bleconnect;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.diagnostics.AppLogger;
import com.aldazo.evtaria.speakerclient.storage.PreferenceFactory;
import com.aldazo.evtaria.speakerclient.ui.account.AccountManager;
import com.aldazo.evtaria.speakerclient.ui.basefw.BaseActivity;
import com.aldazo.evtaria.speakerclient.ui.codeScanner.ui.ScannerActivity;
import com.aldazo.evtaria.speakerclient.ui.connect.WifiConnectActivity;
import com.aldazo.evtaria.speakerclient.ui.home.HomeActivity;
import com.aldazo.evtaria.speakerclient.utils.DeviceUtils2;
import com.aldazo.evtaria.speakerclient.utils.DialogUtils;
import com.aldazo.evtaria.speakerclient.utils.StatusBarUtil;
import com.aldazo.evtaria.speakerclient.utils.location.LocationManager2;
import com.sdk.orion.orion.OrionClient;
import com.sylador.ting.android.framework.smartdevice.manager.activity.SmartActivityManager;
import com.aldazo.evtaria.speakerclient.ui.bleconnect.BleWifiConnectActivity;
import com.ximalaya.ting.android.xmtrace.XMTraceApi;

public class AddDevicesActivity extends BaseActivity implements View.OnClickListener {
    //当前选中的配网入口（1-4），用于高亮对应的布局
    private int selectedMode = 0;
    /**
     * Set true when the exit dialog is shown and cleared by either dialog listener; it is
     * package-private so those listener classes can write it.
     */
    boolean exitDialogShowing;
    private View miniLayout;
    private View aiLayout;
    private View miniBatteryLayout;
    private ConstraintLayout aiLibraryLayout;
    /**
     * Stays 0 when the stored preference is null; a non-numeric stored string makes parseInt throw
     * inside onCreate.
     */
    private int homeEntryType = 0;
    /**
     * Both this and scanType are filled from the launch extras in initData and passed unchanged to
     * ScannerActivity.
     */
    private String fromPageHome = "";
    private boolean scanType = false;

    /**
     * The extra keys written here must match the ones initData reads back.
     */
    public static void startIntent(Context context, String fromPageHome, boolean scan) {
        Intent intent = new Intent(context, AddDevicesActivity.class);
        intent.putExtra("from_page_home", fromPageHome);
        intent.putExtra("scan_type", scan);
        context.startActivity(intent);
    }

    @Override
    protected boolean showPlayer() {
        return false;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ble_activity_add_device);
        initView();
        initData();
        // Registers this screen with SmartActivityManager after the views and data are ready.
        SmartActivityManager.addActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Page-exit event; it carries the same currPageId as the page-view event sent in initData.
        XMTraceApi.EventBuilder trace = new XMTraceApi.EventBuilder();
        trace.pageExit(9476);
        trace.put("currPageId", "v217pg1911001");
        trace.send();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private void initData() {
        if (null != PreferenceFactory.getService().homeEntryType().get()) {
            homeEntryType = Integer.parseInt(PreferenceFactory.getService().homeEntryType().get());
        }

        XMTraceApi.EventBuilder trace = new XMTraceApi.EventBuilder();
        trace.pageView(9475, "netLink");
        trace.put("currPage", "netLink");
        trace.put("currPageId", "v217pg1911001");
        trace.send();

        // getStringExtra returns null when the extra is absent, so fromPageHome can become null
        // despite its "" default.
        Intent intent = getIntent();
        if (null != intent) {
            fromPageHome = intent.getStringExtra("from_page_home");
            scanType = intent.getBooleanExtra("scan_type", false);
        }
    }


    private void initTheme() {
        // 状态栏透明时为顶部栏留出状态栏高度
        if (statusBarTranslucent) {
            findView(R.id.rl_top).setPadding(0, StatusBarUtil.getStatusBarHeight(), 0, 0);
        }
    }

    private void initView() {
        initTheme();
        TextView appNameTv = findViewById(R.id.tv_title);
        appNameTv.setVisibility(View.GONE);

        ImageView closeIv = findViewById(R.id.iv_left);
        closeIv.setOnClickListener(this);
        miniLayout = (View) findViewById(R.id.mini_layout);
        aiLayout = (View) findViewById(R.id.ai_layout);
        miniBatteryLayout = findViewById(R.id.mini_battery_layout);
        aiLibraryLayout = findViewById(R.id.cl_ai_library_layout);


        // A stored value of 0 hides the battery entry; any other value leaves it as the layout
        // defines it.
        if((int)PreferenceFactory.getService().miniBatterySwitch().get()==0){
            miniBatteryLayout.setVisibility(View.GONE);
        }

        ImageView miniIv = (ImageView) findViewById(R.id.iv_selected_mini);
        ImageView aiIv = (ImageView) findViewById(R.id.iv_selected_ai);

        if((boolean)PreferenceFactory.getService().aiLibrarySwitch().get()){
            aiLibraryLayout.setVisibility(View.VISIBLE);
        }else{
            aiLibraryLayout.setVisibility(View.GONE);
        }

        // All four entries get listeners, including hidden ones; a GONE view receives no taps.
        miniLayout.setOnClickListener(this);
        aiLayout.setOnClickListener(this);
        miniBatteryLayout.setOnClickListener(this);
        aiLibraryLayout.setOnClickListener(this);
    }

    /**
     * Gives the highlight background to the one entry matching selectedMode (1 ai, 2 mini, 3 mini
     * battery, 4 ai library) and the normal one to the rest. With selectedMode 3 only
     * miniBatteryLayout is highlighted; at 0 none is.
     */
    private void refreshModeBackgrounds() {
        aiLayout.setBackground( getResources().getDrawable( (selectedMode == 1)? R.drawable.ic_add_device_bg :R.drawable.ic_add_device_normal) );
        miniLayout.setBackground( getResources().getDrawable( (selectedMode == 2)? R.drawable.ic_add_device_bg :R.drawable.ic_add_device_normal) );
        miniBatteryLayout.setBackground( getResources().getDrawable( (selectedMode == 3)? R.drawable.ic_add_device_bg :R.drawable.ic_add_device_normal) );
        aiLibraryLayout.setBackground( getResources().getDrawable( (selectedMode == 4)? R.drawable.ic_add_device_bg :R.drawable.ic_add_device_normal) );
    }

    private void openWifiConnect() {
        // Setting the mode before starting the next screen keeps the tapped entry highlighted when
        // the user comes back.
        selectedMode = 1;
        refreshModeBackgrounds();
        Intent intent = new Intent(this, WifiConnectActivity.class);
        startActivity(intent);
        LocationManager2.getInstance().start();
        XMTraceApi.EventBuilder trace = new XMTraceApi.EventBuilder();
        trace.click(9576);
        trace.put("currPage", "netLink");
        trace.put("prodId", "1");
        trace.send();
    }

    private void openBleWifiConnect() {
        selectedMode = 3;
        refreshModeBackgrounds();
        Intent intent = new Intent(this, BleWifiConnectActivity.class);
        // The extra with value 1 is the only difference from toConnectNano, which opens the same
        // activity without it.
        intent.putExtra("nano_type", 1);
        startActivity(intent);
        XMTraceApi.EventBuilder trace = new XMTraceApi.EventBuilder();
        trace.click(9592);
        trace.put("currPage", "netLink");
        trace.send();
    }


    private void toConnectNano() {
        selectedMode = 2;
        refreshModeBackgrounds();
        Intent intent = new Intent(this, BleWifiConnectActivity.class);
        startActivity(intent);
        LocationManager2.getInstance().start();
        XMTraceApi.EventBuilder trace = new XMTraceApi.EventBuilder();
        trace.click(9577);
        trace.put("currPage", "netLink");
        trace.put("prodId", "2");
        trace.send();
    }

    /**
     * Unlike the other entries this sends no click trace; it passes on the origin page and scan
     * flag received at launch.
     */
    private void openScanner() {
        selectedMode = 4;
        refreshModeBackgrounds();
        ScannerActivity.startIntent(this, fromPageHome,scanType);
        LocationManager2.getInstance().start();
    }

    @Override
    public void onBackPressed() {
        // Not calling super keeps the default back behaviour from finishing the screen; the exit
        // rule in onExitRequested decides instead.
        onExitRequested();
    }

    private void onExitRequested() {
        sLoginState = 0;
        // A non-null, non-empty speaker list finishes the screen; a null or empty list shows the
        // exit dialog instead. For example, two speakers finish the screen, and zero speakers show
        // the dialog.
        if (AccountManager.getSpeakerList2() != null && AccountManager.getSpeakerList2().size() != 0)
            finish();
        else
            showExitDialog();
    }

    private static final String TAG = "AddDevicesActivity";

    protected static int sLoginState = 0;

    @Override
    public void onClick(View v) {
        // Maps each clickable view id to its action; any other id is ignored.
        switch (v.getId()) {
            case R.id.iv_left:
                onExitRequested();
                break;
            case R.id.mini_layout:
                toConnectNano();
                break;
            case R.id.ai_layout:
                openWifiConnect();
                break;
            case R.id.mini_battery_layout:
                openBleWifiConnect();
                break;
            case R.id.cl_ai_library_layout:
                openScanner();
                break;
            default:
                break;
        }
    }

    private void showExitDialog() {
        exitDialogShowing = true;
        // Both listeners keep a reference to this activity so they can clear exitDialogShowing
        // and, on confirm, call logout.
        Dialog dialog = DialogUtils.createResourceDialog(this,
                R.string.connect_exit_title,
                R.string.connect_exit_cancel,
                new ExitCancelListener(this),
                R.string.connect_exit_confirm,
                new ExitConfirmListener(this),
                R.drawable.tips_exit_accout,
                R.string.connect_exit_msg);
        dialog.show();
    }


    /**
     * LogoutCallback calls this on both outcomes; it clears the account, opens HomeActivity with
     * the logout flag set, then finishes this screen.
     */
    final void onLogoutSucceeded() {
        showToast("退出登录成功");
        AccountManager.logout();
        Intent intent = HomeActivity.getStartIntent(activity);
        intent.putExtra("logout", true);
        startActivity(intent);
        finish();
    }

    final void logout() {
        AppLogger.debug(TAG, "退出登录");
        String mobileId = AccountManager.getMobileId();
        String deviceId = DeviceUtils2.getDeviceIdOfApp();
        // The request runs asynchronously; its result reaches onLogoutSucceeded through
        // LogoutCallback.
        OrionClient.getInstance().logoutXY(mobileId, deviceId, new LogoutCallback(this));
    }

}
