/*
 * Lets the user build an alarm's wake-up content from an optional weather step plus at most one
 * selected media item, then saves it as a simple scene. initView fills the list from an item table
 * chosen by isXiaobaoOrXiaomei. loadData either preselects weather for scene ids 0 and 10, or
 * fetches the scene detail and maps its steps onto the list and the per-type scene fields through
 * updateEachStep. Tapping a row opens the matching editor for a result, and onActivityResult
 * stores the returned step in the field for that type and selects its row. The save button is
 * enabled while weather or a row is selected, and saving sends getSimpleScene's list and returns
 * the new scene id and title to the calling activity.
 */
package com.sdk.orion.lib.myalarm.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sdk.orion.bean.MyAlarmSimpleSceneDetailBean;
import com.sdk.orion.bean.MyAlarmSimpleSceneSetBean;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.lib.myalarm.R;
import com.sdk.orion.lib.myalarm.adapter.OrionAlarmCustomAdapter;
import com.sdk.orion.lib.myalarm.bean.OrionDefaultAlarmCustomBean;
import com.sdk.orion.lib.myalarm.utils.OrionAccountAlarmUtil;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.BaseApp;
import com.sdk.orion.ui.baselibrary.activity.ContainsFragmentActivity;
import com.sdk.orion.ui.baselibrary.activity.FragActivityBuilder;
import com.sdk.orion.ui.baselibrary.config.OrionResConfig;
import com.sdk.orion.ui.baselibrary.fragment.BaseFragment;
import com.sdk.orion.ui.baselibrary.utils.AttrUtils;
import com.sdk.orion.ui.baselibrary.utils.DensityUtil;
import com.sdk.orion.ui.baselibrary.utils.logUtil;
import com.sdk.orion.ui.baselibrary.widget.dialog.OrionLoadingDialog;
import com.sdk.orion.utils.ParamsUtils.Slots;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的-定时-个性铃声自定义设置Fragment
 */
public class OrionAccountAlarmCustomMusicFragment extends BaseFragment implements OrionAlarmCustomAdapter.IViewItemListener,
        View.OnClickListener {

    /**
     * Argument key read back in onCreate, and also the result extra key under which the saved
     * scene id is returned to the caller.
     */
    public static final String PARAM_SCENE_ID = "scene_id";//场景的id
    /**
     * Result extra key carrying the saved scene's title back to the caller after a successful
     * save.
     */
    public static final String PARAM_RING_TEXT = "ring_text";//铃声的文字描述

    /**
     * One request code is shared by all four editors; onActivityResult tells them apart by the
     * result code instead.
     */
    private static final int REQUEST_CODE_OPEN_CONTENT_SET = 1001;//请求打开内容设置界面

    /**
     * Adapter row of the news item: row 1 when isXiaobaoOrXiaomei is true, otherwise row 2, with
     * FM at row 1 and broadcast at row 3 in the longer list. Being static final, it is fixed when
     * the class is initialised.
     */
    public static final int NEWS_POS = (isXiaobaoOrXiaomei() ? 1 : 2);//新闻位置
    //小宝和小美没有FM和电台

    private RelativeLayout mRlAlarmWeather;

    /**
     * Weather toggle; its selected state alone decides whether the weather step goes into the
     * saved list.
     */
    private ImageView mIvCheck;

    private RecyclerView mListAlarmCustom;

    private TextView mTvSave;//保存按钮

    private OrionAlarmCustomAdapter mTypeAdapter;

    private int mSceneId;//场景ID
    private OrionLoadingDialog mLoadingDialog;

    private ArrayList<Slots.SimpleScene> simpleScenes = new ArrayList<>();

    /**
     * Fixed weather step, added first to the saved list whenever the toggle is selected; unlike
     * the media scenes it is never replaced by server or editor data.
     */
    private Slots.SimpleScene mWeatherSimpleScene = new Slots.SimpleScene("weather", 1, 101, new ArrayList<>());//天气

    /**
     * The four media fields stay null until the scene detail or an editor result fills them; while
     * a field is null, tapping that row's check icon opens the editor instead of selecting the
     * row.
     */
    private Slots.SimpleScene mMusicSimpleScene;//音乐
    private Slots.SimpleScene mNewsSimpleScene;//新闻
    private Slots.SimpleScene mFMSimpleScene;//fm,小宝没有
    private Slots.SimpleScene mBroadcastSimpleScene;//电台，小宝没有

    /**
     * Together with lastClickTime, drops item clicks that arrive within 500 ms of the last
     * accepted one; lastClickTime starting at 0 lets the first click through.
     */
    private final int MIN_CLICK_DELAY_TIME = 500; // 500ms内只能点击1次
    private long lastClickTime = 0;

    /**
     * Builds the launcher for this screen with the scene id that onCreate reads back; an id of 0
     * or 10 makes loadData skip the server fetch.
     */
    public static FragActivityBuilder build(Context context, int sceneId) {
        // The same isEvtaRia check decides the second-layout flag here and in every editor started
        // from editSimpleScene.
        return FragActivityBuilder.create(context, OrionAccountAlarmCustomMusicFragment.class)
                .title(R.string.orion_sdk_account_custom)
                .secondLayoutRes(!OrionResConfig.isEvtaRia())
                .putExtra(PARAM_SCENE_ID, sceneId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.orion_sdk_fragment_account_alarm_custom_music;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once here; loadData and setSimpleSceneDetail rely on this value afterwards.
        mSceneId = getArguments().getInt(PARAM_SCENE_ID);
    }

    @Override
    protected void initView() {
        //天气设置
        mRlAlarmWeather = (RelativeLayout) findViewById(R.id.rl_alarm_weather);
        mIvCheck = (ImageView) findViewById(R.id.iv_check);
        mRlAlarmWeather.setOnClickListener(this);
        mIvCheck.setOnClickListener(this);

        //保存设置
        mTvSave = (TextView) findViewById(R.id.text_save);
        mTvSave.setOnClickListener(this);
        // Label of the row next to the weather toggle; its text goes through changeNameInRes
        // rather than being shown straight from the string resource.
        final TextView tv_left = (TextView) findViewById(R.id.tv_left);
        tv_left.setText(OrionResConfig.changeNameInRes(R.string.orion_sdk_broadcast_item));

        // Resolves the save button background from a theme attribute, so the button follows the
        // host theme.
        final int resId = AttrUtils.getAttrId(mActivity, R.attr.orion_sdk_btn_selector_drawable);
        mTvSave.setBackgroundResource(resId);

        //多种项目设置
        mListAlarmCustom = (RecyclerView) findViewById(R.id.list_alarm_custom);
        mListAlarmCustom.setLayoutManager(new LinearLayoutManager(mActivity));
        mListAlarmCustom.setItemAnimator(new DefaultItemAnimator());
        mListAlarmCustom.setHasFixedSize(true);
        mTypeAdapter = new OrionAlarmCustomAdapter(mActivity);
        mTypeAdapter.setIViewItemListener(this);//adapterlistener
        // The item table must line up with the row numbers hard-coded elsewhere in this class:
        // music at 0, news at NEWS_POS, FM at 1 and broadcast at 3.
        final ArrayList<OrionDefaultAlarmCustomBean> simpleSceneList =
                isXiaobaoOrXiaomei() ? OrionAccountAlarmUtil.getXiaoBaoAlarmCustom() : OrionAccountAlarmUtil.getDefaultAlarmCustom();
        mTypeAdapter.updateData(simpleSceneList);
        mListAlarmCustom.setAdapter(mTypeAdapter);
    }

    /**
     * For scene ids 0 and 10 nothing is fetched: weather is preselected and the save button is
     * enabled at once. Any other id loads the stored steps asynchronously.
     */
    @Override
    protected void loadData(boolean isInitLoad) {
        //获取详情
        if (mSceneId == 0 || mSceneId == 10) {
            //天气默认开启
            mIvCheck.setSelected(true);
            updateSaveState();
            return;
        }
        //其他场景需要获取详情显示
        setSimpleSceneDetail();
    }

    @Override
    public void onItemLongClickListener(View view, final int position) {

    }

    @Override
    public void onItemClickListener(View view, final int position) {
        // Runs before the debounce check, so the save button is refreshed even for clicks that are
        // then dropped.
        updateSaveState();
        //防止连续点击
        final long currentTime = System.currentTimeMillis();
        if ((currentTime - lastClickTime) <= MIN_CLICK_DELAY_TIME) {
            return;
        }
        lastClickTime = currentTime;

        // A tap on the check icon of an already configured row only toggles its selection. When
        // the row's scene field is still null, control falls through and opens the editor so the
        // user configures it first; for example, tapping music's icon while mMusicSimpleScene is
        // null opens the music editor.
        if (mTypeAdapter.isCheckIcon(view.getId())) {
            //点击了图标
            if (mTypeAdapter.getSelectedPosition() == position) {
                //说明是选中状态
                mTypeAdapter.setSelectedPosition(-1);
                updateSaveState();
                return;
            } else {
                //说明是未选中状态,选中之后return
                if (position == 0 && mMusicSimpleScene != null) {
                    mTypeAdapter.setSelectedPosition(0);
                    updateSaveState();
                    return;
                } else if (position == NEWS_POS && mNewsSimpleScene != null) {
                    mTypeAdapter.setSelectedPosition(NEWS_POS);
                    updateSaveState();
                    return;
                } else if (!isXiaobaoOrXiaomei()) {
                    if (position == 1 && mFMSimpleScene != null) {
                        mTypeAdapter.setSelectedPosition(1);
                        updateSaveState();
                        return;
                    } else if (position == 3 && mBroadcastSimpleScene != null) {
                        mTypeAdapter.setSelectedPosition(3);
                        updateSaveState();
                        return;
                    }
                }
            }
        }
        // Reached by taps outside the check icon and by icon taps on unconfigured rows; the editor
        // opens only when the adapter has an item at that position.
        final OrionDefaultAlarmCustomBean itemData = mTypeAdapter.getItem(position);
        if (itemData == null) {
            return;
        }
        editSimpleScene(position);
    }

    /**
     * Picks the editor fragment and title by the row's type, attaches the currently stored scene
     * for that type and starts the editor for a result. FM and broadcast rows start nothing when
     * isXiaobaoOrXiaomei is true.
     */
    private void editSimpleScene(int position) {
        final OrionDefaultAlarmCustomBean itemData = mTypeAdapter.getItem(position);
        final OrionDefaultAlarmCustomBean.Type customType = itemData.getType();
        final Class<? extends BaseOrionAlarmCustomEditFragment> editDetailCls;
        final String title;
        Slots.SimpleScene simpleScene = null;
        Intent startIntent;

        if (customType == OrionDefaultAlarmCustomBean.Type.MUSIC) {
            //点击音乐
            editDetailCls = OrionAlarmCustomEditMusicFragment.class;
            title = BaseApp.getAppContext().getString(R.string.orion_sdk_function_music);
            simpleScene = mMusicSimpleScene;
            startIntent = ContainsFragmentActivity.getStartIntent(mActivity, editDetailCls, title, false, false, !OrionResConfig.isEvtaRia());
            BaseOrionAlarmCustomEditFragment.getStartIntent(startIntent, simpleScene);
            startActivityForResult(startIntent, REQUEST_CODE_OPEN_CONTENT_SET);
        } else if (customType == OrionDefaultAlarmCustomBean.Type.NEWS) {
            //点击新闻
            editDetailCls = OrionAlarmCustomEditNewsFragment.class;
            title = BaseApp.getAppContext().getString(R.string.orion_sdk_alarm_news);
            simpleScene = mNewsSimpleScene;
            startIntent = ContainsFragmentActivity.getStartIntent(mActivity, editDetailCls, title, false, false, !OrionResConfig.isEvtaRia());
            BaseOrionAlarmCustomEditFragment.getStartIntent(startIntent, simpleScene);
            startActivityForResult(startIntent, REQUEST_CODE_OPEN_CONTENT_SET);
        } else if (!isXiaobaoOrXiaomei()) {//小宝和小美没有电台
            if (customType == OrionDefaultAlarmCustomBean.Type.FM) {
                //点击FM
                editDetailCls = OrionAlarmCustomEditFmFragment.class;
                title = BaseApp.getAppContext().getString(R.string.orion_sdk_function_audio_program);
                simpleScene = mFMSimpleScene;
                startIntent = ContainsFragmentActivity.getStartIntent(mActivity, editDetailCls, title, false, false, !OrionResConfig.isEvtaRia());
                BaseOrionAlarmCustomEditFragment.getStartIntent(startIntent, simpleScene);
                startActivityForResult(startIntent, REQUEST_CODE_OPEN_CONTENT_SET);
            } else if (customType == OrionDefaultAlarmCustomBean.Type.BROADCAST) {
                //点击电台
                editDetailCls = OrionAlarmCustomEditBroadcastFragment.class;
                title = BaseApp.getAppContext().getString(R.string.orion_sdk_function_radio_station);
                simpleScene = mBroadcastSimpleScene;
                startIntent = ContainsFragmentActivity.getStartIntent(mActivity, editDetailCls, title, false, false, !OrionResConfig.isEvtaRia());
                BaseOrionAlarmCustomEditFragment.getStartIntent(startIntent, simpleScene);
                startActivityForResult(startIntent, REQUEST_CODE_OPEN_CONTENT_SET);
            }
        }
    }

    /**
     * Editor results carry the extras "selected_desc" and "simple_step". The step is copied into a
     * new scene with group 0, and that group is then replaced by the one for its type.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CODE_OPEN_CONTENT_SET) {
            return;
        }
        if (data == null) {
            return;
        }

        String desc = data.getStringExtra("selected_desc");
        Slots.CheckSimpleStep checkSimpleStep = (Slots.CheckSimpleStep) data.getSerializableExtra("simple_step");
        Slots.SimpleScene simpleScene = new Slots.SimpleScene(checkSimpleStep.getDomain(), 0, checkSimpleStep.getStep_type(), checkSimpleStep.getParams());

        // Result codes map to rows: 1000 is music (row 0, group 2), 1001 FM (row 1, group 3), 1002
        // news (NEWS_POS, group 4) and 1003 broadcast (row 3, group 5). Any other code stores
        // nothing, but the save state is still refreshed.
        switch (resultCode) {
            case 1000:
                mTypeAdapter.updateItemSubTitle(0, desc);
                mTypeAdapter.setSelectedPosition(0);
                mMusicSimpleScene = simpleScene;
                mMusicSimpleScene.setGroup(2);
                break;
            case 1002:
                mTypeAdapter.updateItemSubTitle(NEWS_POS, desc);
                mTypeAdapter.setSelectedPosition(NEWS_POS);
                mNewsSimpleScene = simpleScene;
                mNewsSimpleScene.setGroup(4);
                break;
            case 1001:
                mTypeAdapter.updateItemSubTitle(1, desc);
                mTypeAdapter.setSelectedPosition(1);
                mFMSimpleScene = simpleScene;
                mFMSimpleScene.setGroup(3);
                break;
            case 1003:
                mTypeAdapter.updateItemSubTitle(3, desc);
                mTypeAdapter.setSelectedPosition(3);
                mBroadcastSimpleScene = simpleScene;
                mBroadcastSimpleScene.setGroup(5);
                break;
            default:
                break;
        }

        updateSaveState();
    }


    @Override
    public void onClick(View v) {
        int vId = v.getId();
        // The whole weather row and its check icon flip the same toggle.
        if (vId == R.id.iv_check || vId == R.id.rl_alarm_weather) {
            boolean isSelected = mIvCheck.isSelected();
            mIvCheck.setSelected(!isSelected);
            updateSaveState();
        } else if (vId == R.id.text_save) {
            setSimpleScene();
        }
    }

    /**
     * When true, the list has no FM or broadcast rows, and the FM and broadcast branches of the
     * click, edit, load and save handling are skipped.
     */
    public static boolean isXiaobaoOrXiaomei() {
        return OrionResConfig.isXiaobao() || OrionResConfig.isXiaomei();
    }

    //判断是否需要启用保存button
    private void updateSaveState() {
        // Enabled when weather is on or any row is selected. This holds even if that row's scene
        // is missing or has step type 0; getSimpleScene then leaves it out, and saving can still
        // report that nothing is set.
        if (mIvCheck.isSelected() || mTypeAdapter.getSelectedItem() != null) {
            mTvSave.setEnabled(true);
        } else {
            mTvSave.setEnabled(false);
        }
    }

    /**
     * Replays each stored step through updateEachStep in the order the server returns them, so a
     * later media step replaces the row selection made by an earlier one. On failure only the
     * error text is shown, and the default list state is kept.
     */
    private void setSimpleSceneDetail() {
        OrionClient.getInstance().simpleSceneDetailXY(mSceneId, new JsonXYCallback<MyAlarmSimpleSceneDetailBean>() {
            @Override
            public void onSucceed(MyAlarmSimpleSceneDetailBean simpleSceneDetail) {
                if (simpleSceneDetail == null) {
                    logUtil.d("test_setSimpleSceneDetail", "simpleSceneDetail data is empty");
                    return;
                }
                for (MyAlarmSimpleSceneDetailBean.StepsBean stepsBean : simpleSceneDetail.getSteps()) {
                    updateEachStep(stepsBean);
                }
            }

            @Override
            public void onFailed(int errCode, String errString) {
                showToast(errString);
            }
        });
    }

    /**
     * Created lazily on the first save and reused afterwards.
     */
    private void showLoadingDialog() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new OrionLoadingDialog.Builder(mActivity).create();
        }
        mLoadingDialog.show();
    }

    private void dismissLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    //设置步骤
    private void setSimpleScene() {
        // An empty list means neither weather nor a usable media step is chosen, so no request is
        // sent.
        List<Slots.SimpleScene> simpleSceneList = getSimpleScene();
        if (simpleSceneList.size() == 0) {
            showToast(getString(R.string.orion_sdk_account_not_set_content));
            return;
        }
        showLoadingDialog();
        // The dialog is dismissed in both callbacks. On success the new scene id and title are
        // returned with RESULT_OK, and the host activity closes.
        OrionClient.getInstance().setSimpleSceneXY(simpleSceneList, new JsonXYCallback<MyAlarmSimpleSceneSetBean>() {
            @Override
            public void onFailed(int errCode, String errString) {
                dismissLoadingDialog();
                showToast(errString);
            }

            @Override
            public void onSucceed(MyAlarmSimpleSceneSetBean data) {
                dismissLoadingDialog();
                final Intent intent = new Intent();
                intent.putExtra(PARAM_SCENE_ID, data.getScene_id());
                intent.putExtra(PARAM_RING_TEXT, data.getTitle());
                mActivity.setResult(Activity.RESULT_OK, intent);
                mActivity.finish();
            }
        });
    }

    /**
     * Builds the list to save: the weather step first when its toggle is on, then at most one
     * media step. That step comes from the field matching the selected row's type, and only if it
     * is non-null with a step type other than 0. For example, weather on and the music row
     * selected with step type 0 yields just the weather step.
     */
    private List<Slots.SimpleScene> getSimpleScene() {
        List<Slots.SimpleScene> simpleScene = new ArrayList<>();
        //当前选中的天气
        if (mIvCheck.isSelected()) {
            simpleScene.add(mWeatherSimpleScene);
        }

        //用户没有选中，直接返回现有的天气
        if (mTypeAdapter.getSelectedItem() == null) {
            return simpleScene;
        }
        if (mTypeAdapter.getSelectedItem().getType() == OrionDefaultAlarmCustomBean.Type.MUSIC
                && mMusicSimpleScene != null && mMusicSimpleScene.getStep_type() != 0) {
            simpleScene.add(mMusicSimpleScene);
        } else if (mTypeAdapter.getSelectedItem().getType() == OrionDefaultAlarmCustomBean.Type.NEWS
                && mNewsSimpleScene != null && mNewsSimpleScene.getStep_type() != 0) {
            simpleScene.add(mNewsSimpleScene);
        } else if (!isXiaobaoOrXiaomei()) {
            if (mTypeAdapter.getSelectedItem().getType() == OrionDefaultAlarmCustomBean.Type.FM
                    && mFMSimpleScene != null && mFMSimpleScene.getStep_type() != 0) {
                simpleScene.add(mFMSimpleScene);
            } else if (mTypeAdapter.getSelectedItem().getType() == OrionDefaultAlarmCustomBean.Type.BROADCAST
                    && mBroadcastSimpleScene != null && mBroadcastSimpleScene.getStep_type() != 0) {
                simpleScene.add(mBroadcastSimpleScene);
            }
        }
        return simpleScene;
    }

    /**
     * In the fm domain, step types 311, 312 and 313 go to the broadcast row (row 3); any other fm
     * step type goes to the FM row (row 1).
     */
    private boolean isStepBroadcast(MyAlarmSimpleSceneDetailBean.StepsBean stepsBean) {
        int stepsType = stepsBean.getStep_type();
        return stepsType == 311 || stepsType == 312 || stepsType == 313;
    }

    //更新每一步的动作
    private void updateEachStep(MyAlarmSimpleSceneDetailBean.StepsBean simpleStepBean) {
        Slots.SimpleScene simpleScene = new Slots.SimpleScene(simpleStepBean.getDomain(), 0,
                simpleStepBean.getStep_type(), simpleStepBean.getParams());
        if ("weather".equals(simpleStepBean.getDomain())) {
            mIvCheck.setSelected(true);
        } else if ("music".equals(simpleStepBean.getDomain())) {
            mTypeAdapter.setSelectedPosition(0);
            mTypeAdapter.updateItemSubTitle(0, simpleStepBean.getDesc());
            mMusicSimpleScene = simpleScene;
        } else if ("news".equals(simpleStepBean.getDomain())) {
            mTypeAdapter.setSelectedPosition(NEWS_POS);
            mTypeAdapter.updateItemSubTitle(NEWS_POS, simpleStepBean.getDesc());
            mNewsSimpleScene = simpleScene;
        } else if (!isXiaobaoOrXiaomei() && "fm".equals(simpleStepBean.getDomain())) {
            //判断是否是电台 311、312、313
            boolean stepBroadcast = isStepBroadcast(simpleStepBean);
            if (stepBroadcast) {
                mTypeAdapter.setSelectedPosition(3);
                mTypeAdapter.updateItemSubTitle(3, simpleStepBean.getDesc());
                mBroadcastSimpleScene = simpleScene;
            } else {
                mTypeAdapter.setSelectedPosition(1);
                mTypeAdapter.updateItemSubTitle(1, simpleStepBean.getDesc());
                mFMSimpleScene = simpleScene;
            }
        }
        updateSaveState();
    }


    /**
     * Bottom margin for the mini player: 70 dp converted to pixels with the activity's display
     * density.
     */
    @Override
    public int getMiniPlayerBottomMargin() {
        return DensityUtil.dip2px(mActivity, 70);
    }


}
