/*
 * Shows the user's voice-print list and lets them open one entry or start adding a new one. On
 * each resume it stamps a start time and asks OrionClient for the list. The callback switches
 * between the spinner, the list, the empty layout and the retry view, with setVoicePrintListData
 * doing the list-versus-empty choice. onPause pairs the start time with an end time for a
 * page-view report. Item clicks and the add button open ContainsFragmentActivity hosting another
 * fragment, passing this page's name and code "1" as the previous page.
 */
package com.sdk.orion.ui.baselibrary.plantform.freepay;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.sdk.orion.bean.OrionSdkVoicePrintAdPic;
import com.sdk.orion.bean.OrionSdkVoicePrintBean;
import com.sdk.orion.callback.JsonCallback;
import com.sdk.orion.callback.SkillDataCallBack;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.BaseApp;
import com.sdk.orion.ui.baselibrary.R;
import com.sdk.orion.ui.baselibrary.activity.ContainsFragmentActivity;
import com.sdk.orion.ui.baselibrary.fragment.BaseFragment;
import com.sdk.orion.ui.baselibrary.infoc.ClickReport;
import com.sdk.orion.ui.baselibrary.infoc.PageViewReport;
import com.sdk.orion.ui.baselibrary.infoc.VoicePrintReport;
import com.sdk.orion.ui.baselibrary.utils.AttrUtils;
import com.sdk.orion.ui.baselibrary.utils.DateUtils;
import com.sdk.orion.ui.baselibrary.utils.DensityUtil;
import com.sdk.orion.ui.baselibrary.utils.NetUtil;
import com.sdk.orion.utils.SPUtil;

import java.util.ArrayList;

/**
 * 声纹添加页
 */
public class OrionAddVoicePrintFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    private static final String VOICE_PRINT_ITEM = "VOICE_PRINT_ITEM";
    private static final String PREVIOUS_NAME_KEY = "PREVIOUS_NAME";
    private static final String PREVIOUS_CODE_KEY = "PREVIOUS_CODE";
    private static final String VOICE_PRINT_ID = "VOICE_PRINT_ID";
    private static final String IS_CREATE_VOICE = "CREATE_VOICE";
    /**
     * Upper limit checked by the add button: with 6 or more loaded entries it shows a toast
     * instead of opening the add flow.
     */
    private static final int VOICE_PRINT_COUNT = 6;
    private ListView mVoicePrintListView;
    /**
     * Null until the first successful load, then replaced by the server's list on each success.
     * onItemClick indexes it by row position, and the failure path uses null to mean nothing has
     * loaded yet.
     */
    public ArrayList<OrionSdkVoicePrintBean.OrionSdkVoicePrintListBean> mVoicePrintList;
    private RelativeLayout mRlRoot;
    private ImageView mNoContentImageView;
    private LinearLayout mNoContentLayout;
    private Button mAddButton;
    private ProgressBar mLoadingPart;
    private OrionVoicePrintAdapter mOrionVoicePrintAdapter;
    /**
     * Filled from the caller's "frag_bundle" in initView, defaulting to empty strings, and sent
     * back out in the onPause page-view report.
     */
    private String mPreviousName;
    private String mPreviousCode;
    /**
     * mStartTime is set in onResume and mEndTime in onPause, so each report covers one visible
     * span of the page.
     */
    private String mStartTime;
    private String mEndTime;

    @Override
    protected int getLayoutId() {
        return R.layout.orion_sdk_fragment_my_voice_print_add;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is fetched again on every resume, so changes made on the pushed add or delete
        // pages show up on return.
        mStartTime = DateUtils.getDatetimeMills();
        getVoicePrint();
    }

    @Override
    public void onPause() {
        super.onPause();
        mEndTime = DateUtils.getDatetimeMills();
        // "1" is the same code this page passes forward as PREVIOUS_CODE_KEY, so the report and
        // the next pages identify this page the same way.
        VoicePrintReport.PageViewMessage message = new VoicePrintReport.PageViewMessage(mActivity.getString(R.string.orion_sdk_home_voice_list),
                "1", mPreviousName, mPreviousCode, mStartTime, mEndTime, 1);
        VoicePrintReport.reportPageViewMessage(message);
    }

    @Override
    public int getMiniPlayerBottomMargin() {
        // 70 dp is converted to pixels for the current screen density.
        return DensityUtil.dip2px(mActivity, 70.0F);
    }

    @Override
    protected void initView() {
        // Only the inner bundle is null-checked; getArguments() itself must be non-null or this
        // line throws.
        Bundle bundle = getArguments().getBundle("frag_bundle");
        if (bundle != null) {
            mPreviousName = bundle.getString(PREVIOUS_NAME_KEY, "");
            mPreviousCode = bundle.getString(PREVIOUS_CODE_KEY, "");
        } else {
            mPreviousName = "";
            mPreviousCode = "";
        }
        mActivity.findViewById(R.id.iv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When handleClickBack returns false, nothing else consumed the back action, so
                // the whole host activity is finished.
                if (!handleClickBack()) {
                    mActivity.finish();
                }
            }
        });
        mVoicePrintListView = (ListView) findViewById(R.id.listview_view);
        mRlRoot = (RelativeLayout) findViewById(R.id.rl_root);
        mNoContentImageView = (ImageView) findViewById(R.id.pic_add_voice_print_education);
        mNoContentLayout = (LinearLayout) findViewById(R.id.layout_empty);
        mAddButton = (Button) findViewById(R.id.btn_add);
        mLoadingPart = (ProgressBar) findViewById(R.id.loading_part);
        mAddButton.setBackgroundDrawable(AttrUtils.getDrawableAttr(getActivity(), R.attr.orion_sdk_btn_selector_drawable));
        mOrionVoicePrintAdapter = new OrionVoicePrintAdapter(getActivity());
        mVoicePrintListView.setAdapter(mOrionVoicePrintAdapter);
        mVoicePrintListView.setOnItemClickListener(this);
        initLoadingHelper(mVoicePrintListView);
        mAddButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickReport.report("声纹列表页", "", "添加声纹");
                // A null list, meaning nothing has loaded yet, does not block the add flow.
                if (mVoicePrintList != null && mVoicePrintList.size() >= VOICE_PRINT_COUNT) {//声纹总数是六条，所以当前页面上面的添加按钮失效。
                    showToast(R.string.orion_sdk_my_voice_count_six);
                } else {
                    Bundle bundle = new Bundle();
                    // These extras mark this page as the predecessor, so the next page can report
                    // where it was entered from.
                    bundle.putString(PREVIOUS_NAME_KEY, getString(R.string.orion_sdk_home_voice_list));
                    bundle.putString(PREVIOUS_CODE_KEY, "1");
                    startActivity(ContainsFragmentActivity.getStartIntent(BaseApp.getAppContext(), OrionInterestVoicePrintFragment.class,
                            getResources().getString(R.string.orion_sdk_my_voice_title), false, false, bundle));
                }
            }
        });
    }

    /**
     * Both requests are sent one after the other without waiting, and their callbacks may complete
     * in either order.
     */
    @Override
    protected void loadData(boolean isLoadMore) {
        // 第一步：获取声纹广告图
        getVoicePrintAdPic();
        // 第二步：查询声纹列表
        getVoicePrint();
    }

    //获取声纹PicUrl and link
    private void getVoicePrintAdPic() {
        OrionClient.getInstance().getVoiceAdPic(new JsonCallback<OrionSdkVoicePrintAdPic>() {
            @Override
            public void onSucceed(OrionSdkVoicePrintAdPic data) {
                // The link and picture URL are only saved to preferences; this fragment never
                // reads them back.
                SPUtil.saveString("voice_print_pic_link", data.getLink());
                SPUtil.saveString("voice_print_pic_url", data.getPic_url());

            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
            }
        });
    }


    /**
     * 获取声音列表
     */
    private void getVoicePrint() {
        // The empty layout is hidden before the request so a refresh never briefly shows the "add
        // voice print" prompt.
        mLoadingPart.setVisibility(View.VISIBLE);
        //刷新的时候也不显示“添加声纹”的界面
        if (mNoContentLayout.getVisibility() == View.VISIBLE) {
            mNoContentLayout.setVisibility(View.GONE);
        }
        mNoContentLayout.setVisibility(View.GONE);
        OrionClient.getInstance().getVoicePrintList(new SkillDataCallBack<OrionSdkVoicePrintBean>() {

            @Override
            public void onSucceed(OrionSdkVoicePrintBean mVoicePrintBean) {
                // The content view is restored before the new data is applied, which clears a
                // retry view left by an earlier failure.
                showContentView();
                mLoadingPart.setVisibility(View.GONE);
                setVoicePrintListData(mVoicePrintBean);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                mLoadingPart.setVisibility(View.GONE);
                // A retry view is shown when the device is offline or no list has loaded yet. Other
                // failures just hide the spinner and keep whatever content was already there.
                if (!NetUtil.isNetworkConnected() || mVoicePrintList == null) {
                    showRetryView();
                }
            }
        });
    }

    private void setVoicePrintListData(OrionSdkVoicePrintBean mVoicePrintBean) {

        // A null result is ignored, leaving the previous list and views as they were; a non-null
        // bean must carry a non-null voiceprint_list.
        if (mVoicePrintBean != null) {
            mVoicePrintList = mVoicePrintBean.voiceprint_list;
            // With an empty list the ListView is hidden and only notified, so the adapter keeps
            // its earlier rows; updateData is called only for a non-empty list.
            if (mVoicePrintBean.voiceprint_list.size() == 0) {
                mVoicePrintListView.setVisibility(View.GONE);
                mNoContentLayout.setVisibility(View.VISIBLE);
                mOrionVoicePrintAdapter.notifyDataSetChanged();
            } else {
                mOrionVoicePrintAdapter.updateData(mVoicePrintBean.voiceprint_list);
                mNoContentLayout.setVisibility(View.GONE);
                mVoicePrintListView.setVisibility(View.VISIBLE);
            }
            //根据当前是否有声纹列表切换背景色
            if (mActivity instanceof ContainsFragmentActivity && ((ContainsFragmentActivity) mActivity).isOtherLayoutRes) {
                mRlRoot.setBackgroundColor(mVoicePrintBean.voiceprint_list.size() == 0 ?
                        AttrUtils.getColorAttr(mActivity, R.attr.orion_sdk_activity_top_bar_bg_second) :
                        AttrUtils.getColorAttr(mActivity, R.attr.orion_sdk_bg_color_alarm_list_page));
            }
        }

    }

    /**
     * 点击item事件（当前页面，listView的item点击事件）
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The row position is used as an index into mVoicePrintList, which relies on the adapter
        // showing that same list in the same order.
        PageViewReport.report("声纹详情页", "", "声纹", String.valueOf(mVoicePrintList.get(position).id), "", "");
        Bundle bundle = new Bundle();
        // The whole entry is put into the bundle as a Serializable so
        // OrionDeleteVoicePrintFragment can show it without fetching it again.
        bundle.putSerializable(VOICE_PRINT_ITEM, mVoicePrintList.get(position));
        bundle.putString(PREVIOUS_NAME_KEY, mActivity.getString(R.string.orion_sdk_home_voice_list));
        bundle.putString(PREVIOUS_CODE_KEY, "1");
        startActivity(ContainsFragmentActivity.getStartIntent(BaseApp.getAppContext(), OrionDeleteVoicePrintFragment.class,
                getResources().getString(R.string.orion_sdk_my_voice_title), false, false, bundle));
    }

    /**
     * 在当前页面的时候都隐藏通用播放控制器
     */
    @Override
    public boolean showPlayer() {
        // Returning false keeps the shared player controller hidden while this fragment is shown.
        return false;
    }
}
