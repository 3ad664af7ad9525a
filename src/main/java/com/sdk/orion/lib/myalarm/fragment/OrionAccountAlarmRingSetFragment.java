/*
 * Shows the default alarm ring types in a list and returns the chosen one to the calling activity
 * as a result. The ring type passed in at launch is used directly as the initially selected list
 * position. Tapping a custom item opens a custom music screen for a result. When that screen
 * returns a non-zero scene id, row 1 is selected and the result is saved at once. Otherwise the
 * save button maps the selected item's type to a ring type code and scene id, then finishes the
 * activity.
 */
package com.sdk.orion.lib.myalarm.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sdk.orion.lib.myalarm.R;
import com.sdk.orion.lib.myalarm.adapter.OrionAlarmSetTypeAdapter;
import com.sdk.orion.lib.myalarm.bean.OrionDefaultSetTypeBean;
import com.sdk.orion.lib.myalarm.utils.OrionAccountAlarmUtil;
import com.sdk.orion.ui.baselibrary.activity.FragActivityBuilder;
import com.sdk.orion.ui.baselibrary.config.OrionResConfig;
import com.sdk.orion.ui.baselibrary.fragment.BaseFragment;
import com.sdk.orion.ui.baselibrary.utils.AttrUtils;
import com.sdk.orion.ui.baselibrary.utils.DensityUtil;

/**
 * 设置闹铃
 */
public class OrionAccountAlarmRingSetFragment extends BaseFragment
        implements OrionAlarmSetTypeAdapter.IViewItemListener, View.OnClickListener {

    /**
     * Argument and result key for the ring type code; the same int is also used as the adapter's
     * selected position in initView.
     */
    public static final String PARAM_RING_TYPE = "ring_type";

    /**
     * onActivityResult matches this code to recognise results from the custom music screen.
     */
    private static final int REQUEST_CODE_OPEN_CUSTOM_MUSIC = 1002;

    private RecyclerView mListAlarmSet;
    private OrionAlarmSetTypeAdapter mTypeAdapter;

    private int mRingType;
    private int mSceneId;
    private String mRingText = "";

    @Override
    protected int getLayoutId() {
        return R.layout.orion_sdk_fragment_account_alarm_set;
    }

    @Override
    public int getMiniPlayerBottomMargin() {
        // Returns 70 dp converted to pixels for the activity's screen density.
        return DensityUtil.dip2px(mActivity, 70);
    }

    /**
     * The extra keys here are the ones read back in onCreate; the layout flag is the inverse of
     * isEvtaRia, as in every screen this fragment opens or returns to.
     */
    public static FragActivityBuilder build(Context pContext, int ringType, int sceneId, String ringText) {
        return FragActivityBuilder.create(pContext, OrionAccountAlarmRingSetFragment.class)
                .title(R.string.orion_sdk_alarm_set_alarm_music)
                .putExtra(PARAM_RING_TYPE, ringType)
                .secondLayoutRes(!OrionResConfig.isEvtaRia())
                .putExtra("ring_text", ringText)
                .putExtra("scene_id", sceneId);
    }

    @Override
    protected void initView() {
        mListAlarmSet = (RecyclerView) findViewById(R.id.list_alarm_set);
        mListAlarmSet.setLayoutManager(new LinearLayoutManager(mActivity));
        mListAlarmSet.setItemAnimator(new DefaultItemAnimator());
        mListAlarmSet.setHasFixedSize(true);
        mTypeAdapter = new OrionAlarmSetTypeAdapter(mActivity);
        mTypeAdapter.setIViewItemListener(this);
        // The list is filled before the launch ring type is applied, so a ring type of 2 is passed
        // as position 2 of the default type list.
        mTypeAdapter.updateData(OrionAccountAlarmUtil.getDefaultSetType());
        mListAlarmSet.setAdapter(mTypeAdapter);
        mTypeAdapter.setSelectedPosition(mRingType);
        View v = findViewById(R.id.text_save);
        // The background drawable is resolved from a theme attribute, so the save button follows
        // the current theme.
        v.setBackgroundResource(AttrUtils.getAttrId(mActivity, R.attr.orion_sdk_btn_selector_drawable));
        v.setOnClickListener(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mRingType is later used by initView as the selected position.
        mRingType = getArguments().getInt(PARAM_RING_TYPE);
        mSceneId = getArguments().getInt("scene_id");
        mRingText = getArguments().getString("ring_text");
    }


    @Override
    public void onItemClickListener(View view, int position) {
        // Only the custom item opens another screen; save later reads whatever the adapter reports
        // as selected.
        if (mTypeAdapter.isItemCustom(position)) {
            //跳转到自定义铃声
            Intent intent = OrionAccountAlarmCustomMusicFragment.build(mActivity, mSceneId)
                    .secondLayoutRes(!OrionResConfig.isEvtaRia())
                    .getIntent();
            startActivityForResult(intent, REQUEST_CODE_OPEN_CUSTOM_MUSIC);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code and a non-null intent are checked. A missing scene id reads as 0,
        // which leaves the selection unchanged and skips the automatic save.
        if (requestCode == REQUEST_CODE_OPEN_CUSTOM_MUSIC && data != null) {
            mSceneId = data.getIntExtra("scene_id", 0);
            mRingText = data.getStringExtra("ring_text");
            if (mSceneId != 0) {
                // Selects row 1 and saves at once, so a pick on the custom screen also finishes
                // this screen with the result.
                mTypeAdapter.setSelectedPosition(1);
                save();
            }
        }
    }

    @Override
    public void onItemLongClickListener(View view, int position) {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.text_save) {
            save();
        }
    }

    private void save() {
        Intent data = new Intent();
        // With no selection nothing is returned and the activity stays open.
        if (mTypeAdapter.getSelectedItem() == null) {
            return;
        }
        // Ring type codes: FM is 0 with the fixed scene id 10, custom is 1 with the scene id from
        // the custom screen, and classic is 2 with no scene id extra. Any other type sends only
        // the ring text and the layout flag.
        if (mTypeAdapter.getSelectedItem().getType() == OrionDefaultSetTypeBean.Type.FM) {
            // 选择了电台类型时 sceneId 为 10
            data.putExtra("scene_id", 10);
            data.putExtra(PARAM_RING_TYPE, 0);
        } else if (mTypeAdapter.getSelectedItem().getType() == OrionDefaultSetTypeBean.Type.CUSTOM) {
            data.putExtra("scene_id", mSceneId);
            data.putExtra(PARAM_RING_TYPE, 1);
        } else if (mTypeAdapter.getSelectedItem().getType() == OrionDefaultSetTypeBean.Type.CLASSIC) {
            data.putExtra(PARAM_RING_TYPE, 2);
        }
        data.putExtra("ring_text", mRingText);
        // Carries the same layout flag that build passes to secondLayoutRes.
        data.putExtra("lyout_resource", !OrionResConfig.isEvtaRia());

        mActivity.setResult(Activity.RESULT_OK, data);
        mActivity.finish();
    }
}
