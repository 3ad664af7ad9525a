/*
 * Shows the detail screen for one smart-home device inside a ContainsFragmentActivity. A caller
 * starts it with a SmartHomeDataBean, which arrives as the serialized "data_bean" extra. loadData,
 * and later each RefreshDeviceList event, request /SmartHome/userEquipDetail for that bean's
 * sh_id, with the reply going to a DeviceDetailCallback that holds this fragment. onResume paints
 * the icon from the same bean. The fragment is registered on the default EventBus from onCreate
 * until onDestroy, so events posted in that window, such as RefreshDeviceList from
 * SmartHomeDeviceListFragment.startDeviceList or a new type id, reach it.
 */
package com.cmcm.xiaobao.phone.smarthome;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Message;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.cmcm.xiaobao.phone.smarthome.baseui.BaseFragment;
import com.cmcm.xiaobao.phone.smarthome.baseui.ContainsFragmentActivity;
import com.cmcm.xiaobao.phone.smarthome.event.EventTag;
import com.sdk.orion.orion.OrionClient;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SmartHomeDeviceDetailFragment extends BaseFragment {
    SmartHomeDataBean dataBean;
    ImageView iconLogo;
    TextView nameView;
    TextView companyView;
    TextView typeView;
    TextView detailView;
    TextView changeTypeButton;
    MyListView cardList;
    DeviceQueryAdapter adapter;
    LinearLayout queryNullLayout;
    private ViewAnimator animator;
    private TextView actionButton;

    /**
     * Kept from shrinking so the static entry point stays reachable by its name.
     */
    @Keep
    public static void startDeviceList(Context context, SmartHomeDataBean bean) {
        AppMethodBeat.i(5670);

        Intent i = ContainsFragmentActivity.getStartIntent(context, SmartHomeDeviceDetailFragment.class,
                "");
        // The key must match the one initArguments reads, and the bean must be Serializable for
        // the getSerializable cast there to work.
        i.putExtra("data_bean", bean);
        context.startActivity(i);

        AppMethodBeat.o(5670);
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.sh_sdk_fragment_smarthome_device_detail;
    }

    @Override
    protected void initArguments(final Bundle bundle) {
        AppMethodBeat.i(5673);

        super.initArguments(bundle);
        // If the extra is missing, dataBean stays null; every later use of dataBean in this class
        // checks for null, so the screen then loads nothing.
        dataBean = (SmartHomeDataBean) bundle.getSerializable("data_bean");

        AppMethodBeat.o(5673);
    }

    @Override
    protected boolean isWhiteTopBar() {
        return true;
    }

    @Override
    protected void initView() {
        AppMethodBeat.i(5684);

        animator = findViewById(ViewIds.animator);
        iconLogo = findViewById(ViewIds.img_icon_logo);
        nameView = findViewById(ViewIds.name);
        companyView = findViewById(ViewIds.company);
        typeView = findViewById(ViewIds.type);
        detailView = findViewById(ViewIds.detail);
        actionButton = findViewById(ViewIds.bt_action);
        changeTypeButton = findViewById(ViewIds.bt_change_device_type);

        queryNullLayout = findViewById(ViewIds.query_null_layout);

        actionButton.setText(SmartHomeStrings.smart_home_device_detail_action_button);
        actionButton.setOnClickListener(new DetailEditClickListener(this));
        changeTypeButton.setOnClickListener(new DetailTypeListClickListener(this));

        cardList = findViewById(ViewIds.card_list);
        adapter = new DeviceQueryAdapter(activity);
        cardList.setAdapter(adapter);

        initLoadingHelper(animator);
        AppMethodBeat.o(5684);
    }

    @Override
    protected void loadData() {
        AppMethodBeat.i(5693);

        if (dataBean != null) loadDetail(dataBean.getSh_id());

        AppMethodBeat.o(5693);
    }

    @Override
    protected void onHandleMessage(final Message msg) {
        AppMethodBeat.i(5690);

        super.onHandleMessage(msg);
        switch (msg.what) {

        }
        AppMethodBeat.o(5690);
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        AppMethodBeat.i(5677);

        super.onCreate(savedInstanceState);
        // Registration here pairs with the unregister in onDestroy; without it neither @Subscribe
        // method below receives events, and without the unregister the bus would keep referencing
        // a destroyed fragment.
        EventBus.getDefault().register(this);

        AppMethodBeat.o(5677);
    }

    @Override
    public void onDestroy() {
        AppMethodBeat.i(5712);

        super.onDestroy();
        EventBus.getDefault().unregister(this);

        AppMethodBeat.o(5712);
    }

    /**
     * EventBus chooses between the two onEvent overloads by the class of the posted event; this
     * one starts a fresh detail request for the current bean.
     */
    @Subscribe
    public void onEvent(EventTag.RefreshDeviceList message) {
        AppMethodBeat.i(5706);
        if (dataBean != null) {
            loadDetail(dataBean.getSh_id());
        }
        AppMethodBeat.o(5706);
    }

    @Override
    public void onResume() {
        AppMethodBeat.i(5699);

        super.onResume();
        if (dataBean != null) {
            // The cast requires the layout to give iconLogo a GradientDrawable background, or it
            // throws ClassCastException; the bean's item_bg_color is treated as a color resource
            // id.
            GradientDrawable iconBg = (GradientDrawable) iconLogo.getBackground();
            iconBg.setColor(activity.getResources().getColor(dataBean.getItem_bg_color()));
            // Runs on every resume, so the background color and the logo loaded asynchronously by
            // Glide are redrawn each time the screen returns.
            Glide.with(activity).load(dataBean.getEquip_type_logo()).fitCenter().into(iconLogo);
        }

        AppMethodBeat.o(5699);
    }

    /**
     * Each call sends a new request without waiting for an earlier one, so an initial load and a
     * refresh event can both be in flight.
     */
    public void loadDetail(int sh_id) {
        AppMethodBeat.i(5700);

        SmartHomeSkillBean entity = new SmartHomeSkillBean();
        // The id travels as its decimal string, for example 42 becomes "42".
        entity.setSh_id(sh_id + "");
        OrionClient.getInstance().getSmartHomeSdk("/SmartHome/userEquipDetail", entity, new DeviceDetailCallback(this));

        AppMethodBeat.o(5700);
    }

    @Subscribe
    public void onEvent(EventTag.RefreshSh_equip_type_id message) {
        AppMethodBeat.i(5710);
        if (dataBean != null) {
            // Only the bean held here changes; no request is sent and nothing is redrawn.
            dataBean.setSh_equip_type_id(message.Sh_equip_type_id);
        }
        AppMethodBeat.o(5710);
    }
}
