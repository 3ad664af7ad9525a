/*
 * Picker screen for choosing one action. createIntent puts the already-selected names and all
 * "name===image" entries into the intent under two fixed keys, and initArguments reads them back
 * under the same keys. initView binds them to a BLActionConfigureAdapter, with taps handled by a
 * BLConfigureItemClickListener that receives this fragment.
 */
package com.cmcm.xiaobao.phone.smarthome;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cmcm.xiaobao.phone.smarthome.baseui.BaseFragment;
import com.cmcm.xiaobao.phone.smarthome.baseui.ContainsFragmentActivity;
import com.cmcm.xiaobao.phone.smarthome.widget.NormalRecyclerViewAdapter;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

public class BLConfigureActionFragment extends BaseFragment
{
    private List<String> actionList;
    private List<String> selectedList;
    
    @Override
    protected int getLayoutId() {
        return LayoutIds.sh_sdk_device_configure_action_fragment;
    }
    
    @Override
    protected void initArguments(final Bundle bundle) {
        AppMethodBeat.i(4689);
        super.initArguments(bundle);
        // Either list is null when its extra is absent; a null selected list leaves every row
        // enabled.
        this.selectedList = bundle.getStringArrayList("selected_list");
        this.actionList = bundle.getStringArrayList("action_list");
        AppMethodBeat.o(4689);
    }
    
    @Override
    protected void initView() {
        AppMethodBeat.i(4694);
        final RecyclerView recyclerView = (RecyclerView)this.findViewById(ViewIds.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.activity));
        final NormalRecyclerViewAdapter<String> list = new BLActionConfigureAdapter(this.selectedList);
        // The adapter gets the full action list, while the selected list only decides which of
        // those rows are disabled.
        list.setList(this.actionList);
        list.setOnItemClickListener(new BLConfigureItemClickListener(this));
        recyclerView.setAdapter(list);
        AppMethodBeat.o(4694);
    }
    
    @Override
    public void onCreate(@Nullable final Bundle bundle) {
        AppMethodBeat.i(4691);
        super.onCreate(bundle);
        AppMethodBeat.o(4691);
    }
    
    public static final Intent createIntent(final Context context, final ArrayList<String> list, final ArrayList<String> list2) {
        AppMethodBeat.i(4688);
        // Here the third argument is a fixed string, whereas BLActionFragment.start takes it from
        // its caller. The extra keys must stay the same as those read in initArguments.
        final Intent startIntent = ContainsFragmentActivity.getStartIntent(context, BLConfigureActionFragment.class, "红外配置");
        startIntent.putExtra("selected_list", list);
        startIntent.putExtra("action_list", list2);
        AppMethodBeat.o(4688);
        return startIntent;
    }
}
