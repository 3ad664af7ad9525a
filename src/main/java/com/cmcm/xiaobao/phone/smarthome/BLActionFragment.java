/*
 * Screen that lists a device's button actions, lets each be mapped to a function, and saves the
 * mapping. start puts the device into the launching intent, initArguments reads it back, and
 * initView prepares the list and the right button text. loadData requests the button list through
 * OrionClient with a BLActionDataCallback. buildFunctionOptions turns functionTypes into a
 * name-to-code map and "name===image" strings, and showActionList shows functionBeans.
 * onActivityResult writes a picked function into the bean being edited, and clickRightBtn sends
 * all beans back.
 */
package com.cmcm.xiaobao.phone.smarthome;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cmcm.xiaobao.phone.infoc.reporter.NewSmartHomeReporter;
import com.cmcm.xiaobao.phone.smarthome.baseui.BaseFragment;
import com.cmcm.xiaobao.phone.smarthome.baseui.ContainsFragmentActivity;
import com.cmcm.xiaobao.phone.smarthome.model.BLFunctionBean;
import com.cmcm.xiaobao.phone.smarthome.model.BLFunctionList;
import com.cmcm.xiaobao.phone.smarthome.model.BLFunctionType;
import com.cmcm.xiaobao.phone.smarthome.model.SmartHomeEquipTypeId;
import com.sdk.orion.orion.OrionClient;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BLActionFragment extends BaseFragment
{
    /**
     * Maps display name to function code, with "其他" mapped to "". It is read both ways: by name in
     * onActivityResult, and by code in getFunctionName and isFunctionConfigured.
     */
    private Map<String, String> functionNames;
    /**
     * Index into functionBeans of the row being edited; -1 means none, and onActivityResult
     * ignores results while it is -1.
     */
    int editingPosition;
    SmartHomeDataBean deviceInfo;
    List<BLFunctionBean> functionBeans;
    List<BLFunctionType> functionTypes;
    ArrayList<String> functionItems;
    private RecyclerView recyclerView;
    private BLActionAdapter actionAdapter;
    
    public BLActionFragment() {
        AppMethodBeat.i(4657);
        this.functionNames = new HashMap<String, String>();
        this.editingPosition = -1;
        AppMethodBeat.o(4657);
    }
    
    public static final void start(final Context context, final SmartHomeDataBean smartHomeDataBean, final String s) {
        AppMethodBeat.i(4658);
        final Intent startIntent = ContainsFragmentActivity.getStartIntent(context, BLActionFragment.class, s);
        startIntent.putExtra("extra_device_info", smartHomeDataBean);
        context.startActivity(startIntent);
        AppMethodBeat.o(4658);
    }
    
    @Override
    public void clickRightBtn() {
        AppMethodBeat.i(4664);
        super.clickRightBtn();
        // Sends the whole functionBeans list, unchanged rows included, with the device id;
        // functionBeans and deviceInfo must already be set by the time the right button is
        // clicked.
        OrionClient.getInstance().getSmartHomeSdk("/SmartHome/editButtonFunction", new BLFunctionList(this.functionBeans, this.deviceInfo.getEquip_id()), new BLActionSaveCallback(this));
        NewSmartHomeReporter.reportDetailClickData("20");
        AppMethodBeat.o(4664);
    }
    
    @Override
    protected int getLayoutId() {
        return LayoutIds.sh_sdk_bl_action_fragment;
    }
    
    @Override
    protected void initArguments(final Bundle bundle) {
        AppMethodBeat.i(4660);
        super.initArguments(bundle);
        // deviceInfo stays null if the extra is missing, and loadData then skips the request.
        this.deviceInfo = (SmartHomeDataBean)bundle.getSerializable("extra_device_info");
        AppMethodBeat.o(4660);
    }
    
    @Override
    protected void initView() {
        AppMethodBeat.i(4662);
        this.recyclerView = (RecyclerView)this.findViewById(ViewIds.recycler_view);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.activity));
        ((ContainsFragmentActivity)this.activity).setRightText(StringsIds.sh_save_word);
        this.initLoadingHelper(this.recyclerView);
        AppMethodBeat.o(4662);
    }
    
    @Override
    protected void loadData() {
        AppMethodBeat.i(4666);
        super.loadData();
        if (this.deviceInfo == null) {
            AppMethodBeat.o(4666);
            return;
        }
        OrionClient.getInstance().getSmartHomeSdk("/SmartHome/getEquipButtonList", new SmartHomeEquipTypeId(this.deviceInfo.getEquip_id(), this.deviceInfo.getSh_equip_type_id()), new BLActionDataCallback(this));
        AppMethodBeat.o(4666);
    }
    
    @Override
    public void onActivityResult(final int n, final int n2, final Intent intent) {
        AppMethodBeat.i(4669);
        super.onActivityResult(n, n2, intent);
        // Only request code 11 together with RESULT_OK (-1) is handled; any other result leaves
        // the beans untouched.
        if (n == 11 && n2 == -1) {
            if (this.editingPosition == -1) {
                AppMethodBeat.o(4669);
                return;
            }
            // The picked name is turned back into a code through functionNames. Picking "其他"
            // stores "", which the adapter then shows in the unsupported style, and a name missing
            // from the map stores null. Only that one row is redrawn.
            this.functionBeans.get(this.editingPosition).setFunction(this.functionNames.get(intent.getStringExtra("selected_action")));
            this.actionAdapter.notifyItemChanged(this.editingPosition);
        }
        AppMethodBeat.o(4669);
    }
    
    @Override
    public void onDestroy() {
        AppMethodBeat.i(4672);
        super.onDestroy();
        this.functionNames.clear();
        AppMethodBeat.o(4672);
    }
    
    /**
     * Rebuilds both tables from functionTypes in list order and appends the "其他" entry last. For
     * example, types (Power, p, a.png) and (Mode, m, b.png) give the map {Power=p, Mode=m, 其他=""}
     * and the items ["Power===a.png", "Mode===b.png", "其他=== "]. When functionTypes is null or
     * empty, it returns early and the old tables stay. A repeated name keeps the later code in the
     * map but appears twice in the items.
     */
    final void buildFunctionOptions() {
        AppMethodBeat.i(4671);
        if (this.functionTypes == null || this.functionTypes.isEmpty()) {
            AppMethodBeat.o(4671);
            return;
        }
        this.functionNames.clear();
        this.functionItems = new ArrayList<String>();
        for (final BLFunctionType blFunctionType : this.functionTypes) {
            this.functionNames.put(blFunctionType.getName(), blFunctionType.getFunction());
            this.functionItems.add(blFunctionType.getName() + "===" + blFunctionType.getImg());
        }
        this.functionNames.put("其他", "");
        this.functionItems.add("其他=== ");
        AppMethodBeat.o(4671);
    }
    
    /**
     * Builds a new adapter on every call, so calling it again replaces whatever list was shown;
     * nothing changes when functionBeans is null or empty.
     */
    final void showActionList() {
        AppMethodBeat.i(4673);
        if (this.functionBeans == null || this.functionBeans.isEmpty()) {
            AppMethodBeat.o(4673);
            return;
        }
        this.actionAdapter = new BLActionAdapter();
        this.actionAdapter.setList(this.functionBeans);
        this.actionAdapter.setListener(new BLActionListenerImpl(this));
        this.recyclerView.setAdapter(this.actionAdapter);
        AppMethodBeat.o(4673);
    }
    
    /**
     * Collects the distinct display names of the functions used by every bean except the given
     * one, matched by id, in list order. Codes that getFunctionName cannot resolve come back as
     * the "其他=== " sentinel and are skipped.
     */
    public ArrayList<String> getOtherFunctions(final BLFunctionBean blFunctionBean, final List<BLFunctionBean> list) {
        AppMethodBeat.i(4674);
        final ArrayList<String> list2 = new ArrayList<String>();
        for (final BLFunctionBean blFunctionBean2 : list) {
            if (blFunctionBean2.getId().equals(blFunctionBean.getId())) {
                continue;
            }
            final String functionName = this.getFunctionName(blFunctionBean2.getFunction());
            if ("其他=== ".equals(functionName) || list2.contains(functionName)) {
                continue;
            }
            list2.add(functionName);
        }
        AppMethodBeat.o(4674);
        return list2;
    }
    
    /**
     * Reverse lookup by a linear scan of the map. If several names share a code, the one returned
     * depends on HashMap iteration order. An unknown code yields the "其他=== " sentinel rather than
     * a plain name.
     */
    public String getFunctionName(final String function) {
        AppMethodBeat.i(4676);
        for (final Map.Entry<String, String> entry : this.functionNames.entrySet()) {
            if (entry.getValue().equals(function)) {
                final String s = entry.getKey();
                AppMethodBeat.o(4676);
                return s;
            }
        }
        AppMethodBeat.o(4676);
        return "其他=== ";
    }
    
    public boolean isFunctionConfigured(final BLFunctionBean blFunctionBean) {
        AppMethodBeat.i(4677);
        final String function = blFunctionBean.getFunction();
        // True when the code is one of the known codes or is empty; empty counts even before
        // buildFunctionOptions has run, and the adapter then draws that row as unsupported.
        final boolean value = this.functionNames.containsValue(function) || "".equals(function);
        AppMethodBeat.o(4677);
        return value;
    }
}
