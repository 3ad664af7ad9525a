/*
 * Lets the user rename a smart-home device by choosing a location and a device type from two
 * grids, joining them as location + "的" + type. onCreate reads the device from the intent and
 * splits its current name into a DeviceName. It then builds the views and asks the smart home SDK
 * for the list of rename words. The response fills the location grid, with "无" put first, and the
 * type grid, and preselects the current parts. Item clicks update the shared DeviceName and the
 * name label. The top-right button sends the joined name, plus its separate location and type, to
 * the rename endpoint.
 */
package com.cmcm.xiaobao.phone.smarthome;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cmcm.xiaobao.phone.infoc.reporter.NewSmartHomeReporter;
import com.cmcm.xiaobao.phone.smarthome.baseui.BaseActivity;
import com.cmcm.xiaobao.phone.smarthome.image.ImageLoader;
import com.cmcm.xiaobao.phone.smarthome.model.DeviceEditNameBean;
import com.cmcm.xiaobao.phone.smarthome.model.DeviceRenameResp;
import com.cmcm.xiaobao.phone.smarthome.model.MideaReNameReq;
import com.cmcm.xiaobao.phone.smarthome.sdk.ChannelConfig;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.utils.AttrUtils;
import com.sdk.orion.utils.OrionSpeakerMode;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import app.support.StatusBar;
import org.aspectj.lang.JoinPoint;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * SmartHome edit name main Activity
 */
@Keep
public class SmartHomeEditNameActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    public static final String EXTRA_DEVICE_INFO = "extra_device_info";
    public static final String EXTRA_DEVICE_NAME = "extra_device_name";
    /**
     * Read in initData; startActivity never sets it, so that path defaults to false and the button
     * reads "保存".
     */
    public static final String EXTRA_FROM_CHOOSE_DEVICE_TYPE = "from_bl_choose_type";

    protected SmartHomeDataBean mDeviceInfo; //设备信息
    private TextView mNameTv;

    protected DeviceName mDeviceName;
    private EditNameGridViewAdapter mLocationAdapter;
    private EditNameGridViewAdapter mTypeAdapter;
    protected TextView save;
    protected TextView title;
    private TextView moreText;
    private ImageView mTypeIv;
    /**
     * When true, the top-right button reads "下一步" and the infrared action entry stays hidden.
     */
    boolean mFromTypeList;//是否是来自选择设备类型页面

    public static void startActivity(Context context, @NonNull SmartHomeDataBean item) {
        AppMethodBeat.i(6046);
        Intent intent = new Intent(context, SmartHomeEditNameActivity.class);
        // initData reads this back with getSerializableExtra, so the bean travels serialized.
        intent.putExtra(EXTRA_DEVICE_INFO, item);
        context.startActivity(intent);
        AppMethodBeat.o(6046);
    }



    /**
     * Holds the two editable parts of a nickname, the location and the type, and rebuilds the full
     * name from them; "无" or an empty location means the name is the type alone.
     */
    @Keep
    public static class DeviceName implements Serializable {

        private String mLocation;
        private String mTypeName;

        DeviceName(String location, String name) {
            this.mLocation = location;
            this.mTypeName = name;
        }

        /**
         * Splits the stored rename at the first '的' that is not at index 0, for example "客厅的空调"
         * gives location "客厅" and type "空调". When there is no '的', or it is the first character,
         * or the name is empty, the whole rename stays as the type and the location is "无". Only
         * the first '的' splits, so "客厅的灯的开关" gives "客厅" and "灯的开关".
         */
        public static DeviceName create(SmartHomeDataBean bean) {
            AppMethodBeat.i(6011);
            String location = "无";
            String typeName = bean.getEquip_rename();
            //如果是自定义的昵称，更好的一种情况是直接将改成存成两个字段，而不是现在通过"的"字判断。
            int dePos = 0;
            if (!TextUtils.isEmpty(bean.getEquip_rename())) {
                dePos = bean.getEquip_rename().indexOf('的');
            }
            // A '的' at index 0 would leave an empty location, so only a positive index splits.
            if (dePos > 0) {
                location = bean.getEquip_rename().substring(0, dePos);
                typeName = bean.getEquip_rename().substring(dePos + 1);
            }
            DeviceName deviceName = new DeviceName(location, typeName);
            AppMethodBeat.o(6011);
            return deviceName;
        }

        public String getLocation() {
            return mLocation;
        }

        public String getTypeName() {
            return mTypeName;
        }

        public void setLocation(String location) {
            this.mLocation = location;
        }

        public void setTypeName(String name) {
            this.mTypeName = name;
        }

        /**
         * Treats both an empty string and the placeholder "无" as having no location, matching the
         * first entry that getReNameWordsSuccess adds to the location grid.
         */
        public boolean isLocationEmpty() {
            AppMethodBeat.i(6017);
            boolean empty = TextUtils.isEmpty(mLocation) || TextUtils.equals(mLocation, "无");
            AppMethodBeat.o(6017);
            return empty;
        }

        @Override
        public String toString() {
            AppMethodBeat.i(6021);
            if (isLocationEmpty()) {
                AppMethodBeat.o(6021);
                return mTypeName;
            } else {
                // The inverse of create, so "客厅" and "空调" give back "客厅的空调".
                String name = String.format("%s的%s", mLocation, mTypeName);
                AppMethodBeat.o(6021);
                return name;
            }
        }
    }


    @Override
    protected String getPlayerTag() {
        AppMethodBeat.i(6085);
        String tag = SmartHomeEditNameActivity.class.getSimpleName();
        AppMethodBeat.o(6085);
        return tag;
    }

    /**
     * 初始化界面数据
     */
    protected void initData() {
        AppMethodBeat.i(6049);
        mDeviceInfo = (SmartHomeDataBean) getIntent().getSerializableExtra(EXTRA_DEVICE_INFO);
        mFromTypeList = getIntent().getBooleanExtra(EXTRA_FROM_CHOOSE_DEVICE_TYPE, false);
        // Finishing here does not stop onCreate, which still runs initView and queryAllNameList;
        // those steps check mDeviceInfo or mDeviceName for null themselves.
        if (mDeviceInfo == null) {
            this.finish();
            AppMethodBeat.o(6049);
            return;
        }
        mDeviceName = DeviceName.create(mDeviceInfo);
        AppMethodBeat.o(6049);
    }

    /**
     * Switches the toggle between "收起位置" with an up arrow and "更多位置" with a down arrow, following
     * the location adapter's show-all flag; it needs moreText and mLocationAdapter, so it can only
     * run after initView has set them.
     */
    private void updateShowAllTextStatus() {
        AppMethodBeat.i(6067);
        BitmapDrawable drawable;
        if (mLocationAdapter.isShowAll()) {
            moreText.setText("收起位置  ");
            drawable = (BitmapDrawable) getResources().getDrawable(SmartHomeDrawable.sh_sdk_ic_sign_drop_up);
            drawable.setColorFilter(getResources().getColor(ColorIds.orion_sdk_app_blue), PorterDuff.Mode.SRC_IN);
        } else {
            moreText.setText("更多位置  ");
            drawable = (BitmapDrawable) getResources().getDrawable(SmartHomeDrawable.sh_sdk_ic_sign_drop_down_);
            drawable.setColorFilter(getResources().getColor(ColorIds.orion_sdk_app_blue), PorterDuff.Mode.SRC_IN);
        }
        // setCompoundDrawables draws only within the drawable's own bounds, so the bounds are set
        // to the bitmap size first.
        drawable.setBounds(0, 0, drawable.getBitmap().getWidth(), drawable.getBitmap().getHeight());
        moreText.setCompoundDrawables(null, null, drawable, null);
        AppMethodBeat.o(6067);
    }

    /**
     * 更新昵称
     */
    public void updateNickName() {
        AppMethodBeat.i(6059);
        if (mDeviceName != null) {
            // mDeviceName stays null when initData finished early for lack of device info, hence
            // the check.
            mNameTv.setText(mDeviceName.toString());
        }
        AppMethodBeat.o(6059);
    }

    /**
     * 初始化界面
     */
    protected void initView() {
        AppMethodBeat.i(6052);
        if (mHandleStatusBar) {
            View top = findView(ViewIds.rl_top);
            top.setPadding(0, StatusBar.getStatusBarHeight(), 0, 0);
        }

        save = (TextView) findView(ViewIds.tv_right);
        save.setVisibility(View.VISIBLE);
        save.setOnClickListener(this);
        save.setText(!mFromTypeList ? "保存" : "下一步");

        title = (TextView) findView(ViewIds.tv_title);
        title.setText("设备名称");
        findView(ViewIds.iv_left).setOnClickListener(this);
        findView(ViewIds.more_nick_button).setOnClickListener(this);
        moreText = (TextView) findView(ViewIds.more_nick_button);
        mNameTv = (TextView) findViewById(ViewIds.tv_name);
        mTypeIv = (ImageView) findViewById(ViewIds.iv_type);

        GridView locationView = (GridView) findView(ViewIds.midea_edit_location_grid);
        mLocationAdapter = new EditNameGridViewAdapter(this);
        locationView.setAdapter(mLocationAdapter);
        locationView.setOnItemClickListener(this);
        // The location grid starts collapsed behind the "更多位置" toggle, while the type grid always
        // shows all items.
        mLocationAdapter.setShowAll(false);

        GridView typeView = (GridView) findView(ViewIds.midea_edit_type_grid);
        mTypeAdapter = new EditNameGridViewAdapter(this);
        typeView.setAdapter(mTypeAdapter);
        typeView.setOnItemClickListener(this);
        mTypeAdapter.setShowAll(true);

        updateNickName();

        updateShowAllTextStatus();

        TextView typeErrorTv = (TextView) findViewById(ViewIds.tv_type_error);

        save.setTextColor(AttrUtils.getColorAttr(mActivity, AttrIds.orion_sdk_smarthome_rignt_text));

        // Devices with infrared codes get a type-error hint naming their current type; outside the
        // choose-type flow they also get an action entry.
        if (mDeviceInfo != null && mDeviceInfo.hasInfraredCode()) {
            if (!mFromTypeList) {
                TextView tvAction = (TextView) findViewById(ViewIds.tv_action);
                tvAction.setVisibility(View.VISIBLE);
                tvAction.setOnClickListener(new InfraredActionClickListener(this));
            }

            typeErrorTv.setText(String.format(getString(SmartHomeStrings.bl_type_error), mDeviceInfo.getEquip_type_name()));
            typeErrorTv.setVisibility(View.VISIBLE);
        }
        typeErrorTv.setOnClickListener(new ChangeTypeClickListener(this));
        if (mDeviceInfo != null) {
            // A change_type of 1 shows the hint as well and replaces any infrared text with the
            // online-device change message.
            if (mDeviceInfo.getChange_type() == 1) {
                typeErrorTv.setVisibility(View.VISIBLE);
                typeErrorTv.setText(getString(SmartHomeStrings.smart_home_change_online_device));
            }
        }
        AppMethodBeat.o(6052);
    }


    /**
     * 查询所有的昵称
     */
    public void queryAllNameList() {
        AppMethodBeat.i(6071);
        if (mDeviceInfo == null) {
            AppMethodBeat.o(6071);
            return;
        }
        // The rename words are fetched by the device's type id; the SmartHomeEditNameCallback
        // handles the reply.
        MideaReNameReq mideaReNameReq = new MideaReNameReq(mDeviceInfo.getSh_equip_type_id());
        OrionClient.getInstance().getSmartHomeSdk("/SmartHome/shGetRenameList",
                mideaReNameReq,
                new SmartHomeEditNameCallback(this));
        AppMethodBeat.o(6071);
    }

    /**
     * Fills both grids from the rename-list response and edits its lists in place. With common
     * ["客厅","卧室"], the list becomes ["无","客厅","卧室"]; a location of "卧室" selects index 2, and an
     * unknown location gives -1, which Math.max turns into 0, that is "无". With no extra words,
     * the type list is just the current type name, so the type grid is never empty and index 0 is
     * the current type.
     */
    final void getReNameWordsSuccess(DeviceRenameResp response) {
        AppMethodBeat.i(6075);
        // Puts "无" first, so that index 0 is always the no-location choice and the fallback
        // selection.
        response.getCommon().add(0, "无");
        mLocationAdapter.setItems(response.getCommon());
        int position = response.getCommon().indexOf(mDeviceName.getLocation());

        mLocationAdapter.setSelectedPosition(Math.max(0, position));

        if (response.getExtra() == null) {
            response.setExtra(new ArrayList<String>());
        }
        if (response.getExtra().isEmpty()) {
            response.getExtra().add(mDeviceName.getTypeName());
        }

        int pos = response.getExtra().indexOf(mDeviceName.getTypeName());
        mTypeAdapter.setItems(response.getExtra());
        mTypeAdapter.setSelectedPosition(Math.max(0, pos));
        ImageLoader.loadImage(response.type_img_url, mTypeIv);
        AppMethodBeat.o(6075);
    }


    /**
     * Sends the composed name along with its parts: the location goes as an empty string when it
     * is "无" or empty. Both branches of the type check send the current type name.
     */
    public void modifyNickName() {
        AppMethodBeat.i(6070);
        if (mDeviceInfo == null) {
            AppMethodBeat.o(6070);
            return;
        }
        DeviceEditNameBean req = new DeviceEditNameBean();
        req.setPlatform_id(String.valueOf(mDeviceInfo.getPlatform_id()));
        req.setEquip_id(mDeviceInfo.getEquip_id());
        req.setEquip_rename(mDeviceName.toString());
        req.setSkill_platform_id(mDeviceInfo.getSkill_platform_id());

        String type = mDeviceName.getTypeName();
        if (mDeviceName.isLocationEmpty()) {
            req.setEquip_rename_location("");
        } else {
            req.setEquip_rename_location(mDeviceName.getLocation());
        }
        if (mTypeAdapter.getCount() == 1) {
            req.setEquip_rename_device(mDeviceName.getTypeName());
        } else {
            req.setEquip_rename_device(type);
        }
        OrionClient.getInstance().getSmartHomeSdk("/SmartHome/shEquipRename",
                req,
                new EditNameCallback(this));
        AppMethodBeat.o(6070);
    }

    /**
     * On channel two only the save text turns white; otherwise the top bar gets a white
     * background, the new back icon and a black title, which matches needStatusBlackFont.
     */
    public void setTopBarWhiteStyle() {
        AppMethodBeat.i(6056);
        if (ChannelConfig.isChannelTwo()) {
            TextView saveTv = (TextView) findViewById(ViewIds.tv_right);
            saveTv.setTextColor(getResources().getColor(ColorIds.sh_sdk_white));
        } else {
            ImageView backIv = (ImageView) findViewById(ViewIds.iv_left);
            backIv.setImageResource(SmartHomeDrawable.back_selector_new);
            findView(ViewIds.rl_top).setBackgroundColor(getResources().getColor(ColorIds.white));
            TextView saveTv = (TextView) findView(ViewIds.tv_title);
            saveTv.setTextColor(getResources().getColor(ColorIds.sh_sdk_text_color_black));
        }
        AppMethodBeat.o(6056);
    }

    @Override
    protected boolean needStatusBlackFont() {
        AppMethodBeat.i(6050);
        boolean blackFont = !ChannelConfig.isChannelTwo();
        AppMethodBeat.o(6050);
        return blackFont;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        AppMethodBeat.i(6042);
        AppMethodBeat.create(this);
        super.onCreate(savedInstanceState);
        // The layout must be set before initView looks up its views.
        setContentView(LayoutIds.sh_sdk_edit_name);

        // initData runs first because initView reads mFromTypeList and mDeviceInfo.
        initData();

        initView();

        setTopBarWhiteStyle();
        // Requested last, because the response fills the adapters that initView creates.
        queryAllNameList();
        AppMethodBeat.o(6042);
    }

    @Override
    protected void onDestroy() {
        AppMethodBeat.i(6077);
        super.onDestroy();
        AppMethodBeat.o(6077);
    }


    @Override
    public void onClick(View view) {
        AppMethodBeat.i(6061);
        // Each click first passes an AspectJ join point, built from the static part set in
        // initPointcuts, to PluginAgent before handling the view id.
        JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(onClickPointcut, this, this, view);
        PluginAgent.aspectOf().onClick(joinPoint);
        int id = view.getId();
        if (id == ViewIds.tv_right) {
            modifyNickName();
        } else if (id == ViewIds.iv_left) {
            finish();
        } else if (id == ViewIds.more_nick_button) {
            mLocationAdapter.setShowAll(!mLocationAdapter.isShowAll());
            updateShowAllTextStatus();
        }
        AppMethodBeat.o(6061);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AppMethodBeat.i(6079);
        JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(onItemClickPointcut, this, this,
                new Object[]{parent, view, org.aspectj.runtime.internal.Conversions.intObject(position), org.aspectj.runtime.internal.Conversions.longObject(id)});
        PluginAgent.aspectOf().onItemLick(joinPoint);
        // Any grid pick enables saving. Both grids share this listener and are told apart by the
        // parent's id; each branch updates one part of mDeviceName, refreshes the label and
        // reports a click with its own code.
        save.setEnabled(true);
        if (parent.getId() == ViewIds.midea_edit_location_grid) {
            mLocationAdapter.setSelectedPosition(position);
            mDeviceName.setLocation(mLocationAdapter.getSelectedItem());
            updateNickName();

            if (mDeviceInfo != null) {
                NewSmartHomeReporter.reportDeviceClickData("3", mDeviceInfo.getSh_equip_type_id());
            }
        } else if (parent.getId() == ViewIds.midea_edit_type_grid) {
            mTypeAdapter.setSelectedPosition(position);
            mDeviceName.setTypeName(mTypeAdapter.getSelectedItem());
            updateNickName();

            if (mDeviceInfo != null) {
                NewSmartHomeReporter.reportDeviceClickData("2", mDeviceInfo.getSh_equip_type_id());
            }
        }
        AppMethodBeat.o(6079);
    }

    @Override
    public boolean showPlayer() {
        AppMethodBeat.i(6083);
        // The listed speaker modes never show the player; every other mode defers to the base
        // class.
        if (OrionSpeakerMode.isModeNanoMobile() ||
                OrionSpeakerMode.isMODEXYCostDown() ||
                OrionSpeakerMode.isModeHomeMobile() ||
                OrionSpeakerMode.isModeNanoUnicom() ||
                OrionSpeakerMode.isModeHomeUnicom()) {
            AppMethodBeat.o(6083);
            return false;
        }
        boolean showPlayer = super.showPlayer();
        AppMethodBeat.o(6083);
        return showPlayer;
    }

    static {
        AppMethodBeat.i(6089);
        initPointcuts();
        AppMethodBeat.o(6089);
    }

    private static void initPointcuts() {
        AppMethodBeat.i(6090);
		/*************************插件打桩代码区域****************************/
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("SmartHomeEditNameActivity.java", SmartHomeEditNameActivity.class);
        onClickPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcm.xiaobao.phone.smarthome.SmartHomeEditNameActivity", "android.view.View", "v", "", "void"), 189);
        onItemClickPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "com.cmcm.xiaobao.phone.smarthome.SmartHomeEditNameActivity", "android.widget.AdapterView:android.view.View:int:long", "parent:view:position:id", "", "void"), 301);
		/*************************插件打桩代码区域****************************/
        AppMethodBeat.o(6090);
    }

    /**
     * These have no initializer of their own, so the values assigned in the static block above are
     * kept even though they are declared after it.
     */
    private static JoinPoint.StaticPart onItemClickPointcut;
	private static JoinPoint.StaticPart onClickPointcut;
}
