/*
 * Robolectric tests that open SmartDeviceWebActivity on a local HTML page, or through
 * HybridHelper.openUrl, then reach into the NativeHybridFragment's WebView shadow to drive the
 * "jscall" bridge object directly. Each test starts the same way: it initializes BaseApplication,
 * then HybridInitializer, then grants storage permission where a file is saved, and only then
 * builds the activity. The bridge is called from the test rather than from page script. Results
 * are read from the shadow's last loaded URL, the written file, or the shadow dialog, with
 * main-looper idling after setup and after bridge calls so posted work runs.
 */
package com.aldazo.evtaria.xmhybrid.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.util.Base64;

import com.aldazo.evtaria.xmhybrid.HybridInitializer;
import com.aldazo.evtaria.xmhybrid.R;
import com.aldazo.evtaria.xmhybrid.jsbridge.JsBridge;
import com.aldazo.evtaria.xmhybrid.nativeweb.NativeHybridFragment;
import com.aldazo.evtaria.xmhybrid.util.HybridHelper;
import com.sylador.ting.android.framework.BaseApplication;
import com.sylador.ting.android.framework.smartdevice.util.MD5;
import com.ximalaya.ting.android.hybridview.provider.fragmentstack.FragmentRouteStack;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;

import host.Screens;

/**
 * A smart-device H5 page (a local file, marked as one of ours) opens in SmartDeviceWebActivity
 * (NativeHybridFragment), and its calls to the "jscall" bridge are answered: device info back to the
 * page, a network-type callback run in the page, and an image it asks to save written to the phone.
 */
@RunWith(RobolectricTestRunner.class)
public class SmartDeviceWebJobTest {

    @Test
    public void pageCallsTheJsBridgeAndGetsItsAnswers() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BaseApplication.getInstance().init(app);
        HybridInitializer.getInstance().init(app);
        // Granted up front so the image save in this test is not stopped by a missing storage
        // permission.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File page = new File(app.getFilesDir(), "device_hub.html");
        try (FileWriter out = new FileWriter(page)) {
            // The script only names window.jscall; Robolectric's WebView does not execute
            // JavaScript, so the bridge methods are called from the test below.
            out.write("<html><body><script>var info = window.jscall.appReady();</script></body></html>");
        }
        String url = Uri.fromFile(page).toString();

        // extra_url names the page to load, and is_external_url=false has it treated as one of the
        // app's pages; the fragment must later report exactly this URL as loaded.
        SmartDeviceWebActivity activity = Robolectric.buildActivity(SmartDeviceWebActivity.class,
                new Intent(app, SmartDeviceWebActivity.class).putExtra("extra_url", url)
                        .putExtra("is_external_url", false)).setup().get();
        BaseApplication.setTopActivity(activity);
        // Runs work queued on the main looper during setup, so the fragment is attached and its
        // page load issued before the lookups below.
        shadowOf(Looper.getMainLooper()).idle();
        NativeHybridFragment fragment = (NativeHybridFragment) activity.getSupportFragmentManager().findFragmentById(R.id.base_manage_layout);
        assertNotNull(fragment);
        // The fragment's view is cast to the platform WebView so its shadow can report the last
        // loaded URL and the objects registered as JavaScript interfaces.
        ShadowWebView web = shadowOf((android.webkit.WebView) fragment.getWebView2().getView());
        assertEquals(url, web.getLastLoadedUrl());

        JsBridge bridge = (JsBridge) web.getJavascriptInterface("jscall");
        JSONObject info = new JSONObject(bridge.appReady());
        assertEquals("android", info.getString("platform"));

        // getNetworkStatus takes the name of a page callback and answers by loading a javascript:
        // URL; for "onNetwork" that URL starts with javascript:window.nativeCallBack.onNetwork('
        // once the looper has run.
        bridge.getNetworkStatus("onNetwork");
        shadowOf(Looper.getMainLooper()).idle();
        // The loaded URL doubles as the assertion message, so a failure shows what was actually
        // loaded.
        assertTrue(web.getLastLoadedUrl(), web.getLastLoadedUrl().startsWith("javascript:window.nativeCallBack.onNetwork('"));

        String png = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==";
        String image = "data:image/png;base64," + png;
        bridge.saveImage(image);
        // The expected name is the MD5 of the whole data URI, prefix included, plus .png, under
        // the external imageSave folder; the test polls until the file has bytes instead of
        // checking at once.
        File saved = new File(app.getExternalFilesDir("imageSave"), MD5.md5(image) + ".png");
        Screens.await(() -> saved.length() != 0, 0);
        // The file must hold the base64 text after the comma, decoded, so the data: prefix is
        // stripped before decoding.
        assertArrayEquals(Base64.decode(png, Base64.DEFAULT), Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void anImageThatCannotBeSavedClosesTheProgressDialog() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BaseApplication.getInstance().init(app);
        HybridInitializer.getInstance().init(app);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File page = new File(app.getFilesDir(), "device_hub.html");
        Files.write(page.toPath(), "<html><body></body></html>".getBytes());
        SmartDeviceWebActivity activity = Robolectric.buildActivity(SmartDeviceWebActivity.class,
                new Intent(app, SmartDeviceWebActivity.class).putExtra("extra_url", Uri.fromFile(page).toString())
                        .putExtra("is_external_url", false)).setup().get();
        BaseApplication.setTopActivity(activity);
        shadowOf(Looper.getMainLooper()).idle();
        NativeHybridFragment fragment = (NativeHybridFragment) activity.getSupportFragmentManager().findFragmentById(R.id.base_manage_layout);
        JsBridge bridge = (JsBridge) shadowOf((android.webkit.WebView) fragment.getWebView2().getView()).getJavascriptInterface("jscall");

        // no comma before the data, so nothing can be saved
        bridge.saveImage("data:image/png;base64");
        // The latest dialog is taken as the save's progress dialog; waiting for its dismissal
        // shows a failed save still closes it.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertNotNull(progress);
        Screens.await(() -> shadowOf(progress).hasBeenDismissed(), 0);
    }

    @Test
    public void pageOpenedWithAPageStackKeyJoinsThePageStackUnderThatKey() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApplication.getInstance().init(app);
        HybridInitializer.getInstance().init(app);
        // FragmentRouteStack is static, so it is cleared before and after this test to keep other
        // tests' entries from sitting on top or leaking out.
        FragmentRouteStack.clearAll();
        String url = "http://static.example/h5/help.html";

        HybridHelper.openUrl(app, url);
        // openUrl only records a started intent under Robolectric; that intent is built into a
        // real activity on the next line.
        Intent opened = shadowOf(app).getNextStartedActivity();
        SmartDeviceWebActivity activity = Robolectric.buildActivity(SmartDeviceWebActivity.class, opened).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        NativeHybridFragment fragment = (NativeHybridFragment) activity.getSupportFragmentManager().findFragmentById(R.id.base_manage_layout);
        assertNotNull(fragment);
        assertFalse(FragmentRouteStack.isEmpty());
        // The fragment itself, by reference, must be the stack top, and it must be pushed under
        // the smart-device home key.
        assertSame(fragment, FragmentRouteStack.topFragment().get());
        assertEquals("smart_device_home_page_stack_key", FragmentRouteStack.topKey());
        FragmentRouteStack.clearAll();
    }
}
