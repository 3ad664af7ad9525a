/*
 * Walks the smart-home screens from the home activity's Skill tab, with SmartHomeServer installed
 * on the signed-in cloud by onCloud. It checks both what the screens show and what the server
 * stored. Each test signs in, sets up the server's devices and bindings, then opens the page
 * through smartHomePage. Each later screen is built from the intent the previous one started, with
 * SignedIn.build or Robolectric.buildActivity. The button and action helpers at the end build the
 * JSON the infrared test hands to the server, and published banners are cleared after each test.
 */
package com.cmcm.xiaobao.phone.smarthome;

import static host.Screens.await;
import static host.Screens.shows;
import static host.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.home.HomeActivity;
import com.cmcm.xiaobao.phone.smarthome.baseui.ContainsFragmentActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.time.Duration;
import java.util.Collections;

import host.SignedIn;
import standin.cloud.AccountIntents;
import standin.cloud.DeviceIntents;
import standin.smarthome.SmartHomeServer;

/**
 * The Skill tab's smart-home page lists the user's devices; a device is renamed from its detail; a
 * platform is bound from the brand list (a wrong password is refused) and its devices join the list; an
 * infrared device's buttons show their actions and are set to others.
 */
@RunWith(RobolectricTestRunner.class)
public class SmartHomeJobTest {
    /**
     * Kept by the tests that later read stored devices or bindings back from the server.
     */
    private SmartHomeServer homeCloud;

    /** Home for a signed-in user whose speaker shows smart home, on the Skill tab's smart-home page. */
    private HomeActivity smartHomePage() {
        // The showSmartHome ability at 1 is what this helper sets before launching home, so the
        // Skill tab offers the rl_sh entry clicked below.
        AccountIntents.attr(SignedIn.TOKEN, SignedIn.SN, "ability", Collections.singletonMap("showSmartHome", 1));
        HomeActivity home = SignedIn.launch();
        ((ViewPager) home.findViewById(R.id.vp)).setCurrentItem(2);
        // Idle after switching to page 2 of the ViewPager, so the Skill page is laid out before
        // rl_sh is looked up.
        SignedIn.idle();
        home.findViewById(R.id.rl_sh).performClick();
        return home;
    }

    @After
    public void unpublishBanners() {
        // Banners published through DeviceIntents outlive a test, and the other tests assert on a
        // page with no banner.
        DeviceIntents.clearBanners();
    }

    @Test
    public void listAndRenameADevice() throws Exception {
        homeCloud = SmartHomeServer.onCloud(SignedIn.signIn());
        // Only the lamp platform is bound, so the fan, added under another platform, must stay off
        // the list.
        homeCloud.bind("orion.ovs.rsplatform.lamp");
        homeCloud.addDevice("orion.ovs.rsplatform.lamp", "lamp-7", "台灯", "灯");
        homeCloud.addDevice("orion.ovs.rsplatform.fan", "fan-1", "风扇", "风扇");
        // Banner 1, titled 智能家居 and with its other two fields empty, makes a banner head the page
        // above the devices.
        DeviceIntents.banner(1, "智能家居", "", "");
        HomeActivity home = smartHomePage();
        View root = home.getWindow().getDecorView();
        RecyclerView list = home.findViewById(ViewIds.midea_list);
        // the published banner heads the page; the user scrolls down to the devices: only the bound platform's
        // lamp, under its type, with its brand as the brand list names it
        await(() -> list.getAdapter().getItemCount() > 3 && list.findViewById(ViewIds.iv) != null);
        // Scrolling to the last item brings the device rows into view before their texts are
        // looked for.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        await(() -> shows(root, "台灯"));
        assertEquals(false, shows(root, "风扇"));
        assertTrue(shows(root, "小灯智能"));

        tap(root, "台灯");
        // awaitNextStarted waits for the intent home started, and build turns it into the running
        // detail page.
        Activity detail = SignedIn.build(SignedIn.awaitNextStarted(home));
        detail.findViewById(ViewIds.bt_action).performClick();
        Activity rename = SignedIn.build(SignedIn.awaitNextStarted(detail));
        GridView places = rename.findViewById(ViewIds.midea_edit_location_grid);
        // Wait until more than two places have loaded, then idle so the grid creates its child
        // views before they are scanned.
        await(() -> places.getCount() > 2);
        SignedIn.idle();
        // Scan the children for 卧室; if none matches, the loop stops at the last child, and that
        // one is clicked.
        int bedroom = 0;
        while (bedroom < places.getChildCount() - 1 && !shows(places.getChildAt(bedroom), "卧室")) bedroom++;
        places.performItemClick(places.getChildAt(bedroom), bedroom, bedroom);
        // The save is checked by awaiting the page's finish and then reading equip_rename from the
        // server, which joins the place and the device name as 卧室的台灯.
        rename.findViewById(ViewIds.tv_right).performClick();
        await(rename::isFinishing);
        assertEquals("卧室的台灯", homeCloud.device("lamp-7").get("equip_rename").getAsString());
    }

    @Test
    public void bindAPlatformFromTheBrandList() throws Exception {
        homeCloud = SmartHomeServer.onCloud(SignedIn.signIn());
        // The lamp exists, but its platform is not bound yet, so the list only gains it after the
        // bind below.
        homeCloud.addDevice("orion.ovs.rsplatform.lamp", "lamp-7", "台灯", "灯");
        HomeActivity home = smartHomePage();
        RecyclerView devices = home.findViewById(ViewIds.midea_list);
        // Waiting for linear_add_smart_device makes sure the add entry is in the list before it is
        // clicked.
        await(() -> devices.getAdapter().getItemCount() > 1 && devices.findViewById(ViewIds.linear_add_smart_device) != null);
        devices.findViewById(ViewIds.linear_add_smart_device).performClick();
        // the brand list: the catalogue's smart-home brands, tiles by their logos
        Activity brands = SignedIn.build(SignedIn.awaitNextStarted(home));
        RecyclerView grid = brands.findViewById(ViewIds.recycler_brand);
        await(() -> grid.getAdapter() != null && grid.getChildCount() > 0);
        // The catalogue here has exactly three brands; the first tile leads to the login page
        // showing 小灯智能.
        assertEquals(3, grid.getAdapter().getItemCount());
        grid.getChildAt(0).performClick();
        Activity detail = SignedIn.build(SignedIn.awaitNextStarted(brands));
        View connect = detail.findViewById(ViewIds.bt_action);
        // bt_action is awaited until shown, and only then clicked.
        await(connect::isShown);
        connect.performClick();
        Activity login = SignedIn.build(SignedIn.awaitNextStarted(detail));
        assertTrue(shows(login.getWindow().getDecorView(), "小灯智能"));
        ((EditText) login.findViewById(ViewIds.et_user_name)).setText(SmartHomeServer.GOOD_USER);
        ((EditText) login.findViewById(ViewIds.et_pwd)).setText("wrong");
        View go = login.findViewById(ViewIds.bt_login);
        go.performClick();
        // The login button's coming back enabled marks the failed reply, after which the toast and
        // the still unbound platform are checked.
        await(go::isEnabled);
        assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
        assertFalse(homeCloud.isBound("orion.ovs.rsplatform.lamp"));
        ((EditText) login.findViewById(ViewIds.et_pwd)).setText(SmartHomeServer.GOOD_PASSWORD);
        go.performClick();
        // The correct password finishes the login page, and the brand list and detail behind it
        // finish too.
        await(login::isFinishing);
        assertTrue(homeCloud.isBound("orion.ovs.rsplatform.lamp"));
        assertTrue(brands.isFinishing() && detail.isFinishing());
        // home comes back to the front (its pages resume) and reads the device list again: the bound platform's lamp
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(home);
        // performResume is called by reflection with false and the reason "back" to run home's
        // resume path; the pause before it keeps pause and resume in order.
        ReflectionHelpers.callInstanceMethod(Activity.class, home, "performResume",
                ClassParameter.from(boolean.class, false), ClassParameter.from(String.class, "back"));
        await(() -> devices.getAdapter().getItemCount() > 3);
        devices.scrollToPosition(devices.getAdapter().getItemCount() - 1);
        View root = home.getWindow().getDecorView();
        await(() -> shows(root, "台灯"));
        // the page stays up after resuming: with no banners published, no banner scrolls (3 s on)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(shows(root, "台灯"));
    }

    @Test
    public void theLoginPageTurnedShowsOneForm() throws Exception {
        SmartHomeServer.onCloud(SignedIn.signIn());
        HomeActivity home = smartHomePage();
        RecyclerView devices = home.findViewById(ViewIds.midea_list);
        await(() -> devices.getAdapter().getItemCount() > 1 && devices.findViewById(ViewIds.linear_add_smart_device) != null);
        devices.findViewById(ViewIds.linear_add_smart_device).performClick();
        Activity brands = SignedIn.build(SignedIn.awaitNextStarted(home));
        RecyclerView grid = brands.findViewById(ViewIds.recycler_brand);
        await(() -> grid.getAdapter() != null && grid.getChildCount() > 0);
        grid.getChildAt(0).performClick();
        Activity detail = SignedIn.build(SignedIn.awaitNextStarted(brands));
        View connect = detail.findViewById(ViewIds.bt_action);
        await(connect::isShown);
        connect.performClick();
        // Only the intent is awaited here, so the login page can be built with an
        // ActivityController, which recreate needs.
        Intent loginPage = SignedIn.awaitNextStarted(detail);
        ActivityController<ContainsFragmentActivity> login = Robolectric.buildActivity(ContainsFragmentActivity.class, loginPage).setup();
        // the user turns the phone: the page comes back with its one login form
        login.recreate();
        SignedIn.idle();
        // After recreation ll_content holds exactly one child: the form is not added again on top
        // of the restored one.
        assertEquals(1, ((ViewGroup) login.get().findViewById(ViewIds.ll_content)).getChildCount());
    }

    @Test
    public void theInfraredButtonPageNamesEachButtonsActionOnItsFirstLoad() throws Exception {
        homeCloud = SmartHomeServer.onCloud(SignedIn.signIn());
        homeCloud.bind("orion.ovs.rsplatform.lamp");
        homeCloud.addDevice("orion.ovs.rsplatform.lamp", "tv-3", "客厅电视", "电视");
        // remote_control at 1 gives the television the infrared path through the rename page's
        // tv_action entry used below.
        homeCloud.device("tv-3").addProperty("remote_control", 1);
        // Two learned buttons: b1 already mapped to power_on, b2 with no function yet.
        JsonArray learned = new JsonArray();
        learned.add(button("b1", "红色键", "power_on"));
        learned.add(button("b2", "蓝色键", null));
        // The actions a button can take, each with its name, the voice line that sends it and an
        // image URL.
        JsonArray actions = new JsonArray();
        actions.add(action("power_on", "开机", "小豹小豹，打开电视"));
        actions.add(action("power_off", "关机", "小豹小豹，关闭电视"));
        homeCloud.infraredButtons("tv-3", learned, actions);
        HomeActivity home = smartHomePage();
        View root = home.getWindow().getDecorView();
        RecyclerView list = home.findViewById(ViewIds.midea_list);
        await(() -> list.getAdapter().getItemCount() > 3);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        await(() -> shows(root, "客厅电视"));
        // device -> detail -> rename page -> 指定红外码对应的动作: the infrared button page, loaded for the first time
        tap(root, "客厅电视");
        Activity detail = SignedIn.build(SignedIn.awaitNextStarted(home));
        detail.findViewById(ViewIds.bt_action).performClick();
        Activity rename = SignedIn.build(SignedIn.awaitNextStarted(detail));
        rename.findViewById(ViewIds.tv_action).performClick();
        Activity page = SignedIn.build(SignedIn.awaitNextStarted(rename));
        RecyclerView rows = page.findViewById(ViewIds.recycler_view);
        // Two rows, one for each learned button.
        await(() -> rows.getAdapter() != null && rows.getChildCount() == 2);
        // the configured button names its action (not "other") and the voice line that sends it
        TextView function = rows.getChildAt(0).findViewById(ViewIds.tv_function);
        assertTrue(function.isShown());
        assertEquals("开机", function.getText().toString());
        assertTrue(shows(rows.getChildAt(0), "\"小豹小豹，打开电视\""));
        // the user sets the other button to 关机 from the action list and saves: it sends power_off
        rows.getChildAt(1).findViewById(ViewIds.tv_re_config).performClick();
        // The re-config click starts the picker for a result; the request is kept so its answer
        // can be handed back below.
        ShadowActivity.IntentForResult asked = shadowOf(page).getNextStartedActivityForResult();
        Activity picker = SignedIn.build(asked.intent);
        RecyclerView options = picker.findViewById(ViewIds.rv);
        // The picker is used only once all three of its rows exist.
        await(() -> options.getChildCount() == 3);
        tap(options, "关机");
        assertTrue(picker.isFinishing());
        // The picker and the page are built separately, so the picker's result code and intent are
        // passed to the page with receiveResult.
        shadowOf(page).receiveResult(asked.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        SignedIn.idle();
        // tv_right saves, and the stored buttons are read back: b1 keeps power_on and b2 now has
        // power_off.
        page.findViewById(ViewIds.tv_right).performClick();
        await(page::isFinishing);
        JsonArray saved = homeCloud.infraredButtons("tv-3");
        assertEquals("power_on", saved.get(0).getAsJsonObject().get("function").getAsString());
        assertEquals("power_off", saved.get(1).getAsJsonObject().get("function").getAsString());
    }

    /**
     * A learned infrared button; a null function goes into the object as a JSON null through
     * Gson's addProperty.
     */
    private static JsonObject button(String id, String name, String function) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", name);
        o.addProperty("function", function);
        return o;
    }

    private static JsonObject action(String function, String name, String text) {
        JsonObject o = new JsonObject();
        o.addProperty("function", function);
        o.addProperty("name", name);
        o.addProperty("text", text);
        o.addProperty("img", "http://127.0.0.1:9/" + function + ".png");
        return o;
    }
}
