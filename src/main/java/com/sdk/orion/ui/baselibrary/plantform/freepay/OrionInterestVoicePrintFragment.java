/*
 * Collects a nickname, sex and age group for a new voiceprint, creates it on the server, then
 * opens the reading screen for it. The six age options are built into mAgeTypeList, which the grid
 * adapter shows; a grid tap keeps one option selected and stores its typeId. The sex images and
 * grid taps fill mSexValue and mAgeTypeValue, and the add button validates all three before
 * calling getVoicePrintAdd. A layout listener hides the add button while the soft keyboard covers
 * the screen. Page views are timed from onResume to onPause and reported with page code "1".
 */
package com.sdk.orion.ui.baselibrary.plantform.freepay;

import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.sdk.orion.bean.OrionSdkVoicePrintBean;
import com.sdk.orion.callback.SkillDataCallBack;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.BaseApp;
import com.sdk.orion.ui.baselibrary.R;
import com.sdk.orion.ui.baselibrary.activity.ContainsFragmentActivity;
import com.sdk.orion.ui.baselibrary.fragment.BaseFragment;
import com.sdk.orion.ui.baselibrary.infoc.ClickReport;
import com.sdk.orion.ui.baselibrary.infoc.VoicePrintReport;
import com.sdk.orion.ui.baselibrary.plantform.freepay.bean.OrionAgeTypeBean;
import com.sdk.orion.ui.baselibrary.utils.AttrUtils;
import com.sdk.orion.ui.baselibrary.utils.DateUtils;
import com.sdk.orion.ui.baselibrary.utils.DensityUtil;
import com.sdk.orion.ui.baselibrary.utils.NetUtil;

import java.util.ArrayList;

/**
 * 兴趣画像声纹
 */
public class OrionInterestVoicePrintFragment extends BaseFragment implements AdapterView.OnItemClickListener, View.OnClickListener {

    /**
     * Bundle keys read by the reading screen that setJumpAct opens.
     */
    private static final String IS_CREATE_VOICE = "CREATE_VOICE";
    private static final String VOICE_PRINT_ID = "VOICE_PRINT_ID";
    private static final String VOICE_PRINT_ITEM = "VOICE_PRINT_ITEM";

    private RelativeLayout mRlRoot;
    private ImageView mBoyImageView;
    private ImageView mGirlImageView;
    private Button mAddButton;
    private GridView mAgeGridView;
    private OrionVoicePrintAgeGridViewAdapter mAgeGrideViewAdapter;
    /**
     * Holds the six age options from setAgeTypeNames; the grid adapter shows this same list, and
     * onItemClick changes the clickTag flags in place.
     */
    public ArrayList<OrionAgeTypeBean> mAgeTypeList = new ArrayList<>();
    private EditText mNameEditText;
    /**
     * Set by isNameStandard only once the name passes its checks; sent to the server as the
     * nickname.
     */
    private String mVoiceName = "";
    private ProgressBar mLoadingPart;
    /**
     * "1" or "2" after a sex image is tapped; empty until then, which blocks submission.
     */
    private String mSexValue = "";
    /**
     * The selected age option's typeId as a string, e.g. "3"; empty until a grid item is tapped.
     */
    private String mAgeTypeValue = "";
    private String mStartTime;
    private String mEndTime;
    private String mPreviousName;
    private String mPreviousCode;
    private final static String PREVIOUS_NAME_KEY = "PREVIOUS_NAME";
    private final static String PREVIOUS_CODE_KEY = "PREVIOUS_CODE";

    /**
     * Upper limit on nickname length, counted after spaces are removed.
     */
    private static final int NICKNAME_COUNT = 6;
    private static final int MIN_DELAY_TIME = 1500;  // 两次点击间隔不能少于1500ms

    /**
     * Static, so the click throttle is shared by every instance of this fragment; it starts at 0,
     * so the first click always passes.
     */
    private static long mLastClickTime;


    @Override
    protected int getLayoutId() {
        // Fills the age list before the layout id is returned; each call appends six more entries.
        setAgeTypeNames();
        return R.layout.orion_sdk_fragment_my_voice_print_interest;
    }

    @Override
    public boolean showPlayer() {
        return false;
    }

    @Override
    public int getMiniPlayerBottomMargin() {
        return DensityUtil.dip2px(mActivity, 70);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The start of the visit, paired with mEndTime in onPause for the page view report.
        mStartTime = DateUtils.getDatetimeMills();
    }

    @Override
    public void onPause() {
        super.onPause();
        mEndTime = DateUtils.getDatetimeMills();
        VoicePrintReport.PageViewMessage pageViewMessage = new VoicePrintReport.PageViewMessage(mActivity.getString(R.string.orion_sdk_home_voice_list), "1", mPreviousName, mPreviousCode, mStartTime, mEndTime, 1);
        VoicePrintReport.reportPageViewMessage(pageViewMessage);
    }

    @Override
    protected void loadData(boolean isLoadMore) {

    }

    @Override
    protected void initView() {
        // The previous page's name and code come from the nested "frag_bundle"; both default to ""
        // so the reports never get null.
        Bundle frg_bundle = getArguments().getBundle("frag_bundle");
        if (frg_bundle != null) {
            mPreviousName = frg_bundle.getString(PREVIOUS_NAME_KEY, "");
            mPreviousCode = frg_bundle.getString(PREVIOUS_CODE_KEY, "");
        } else {
            mPreviousName = "";
            mPreviousCode = "";
        }

        // The back arrow is in the host activity's layout, so it is found through mActivity rather
        // than this fragment's view.
        mActivity.findViewById(R.id.iv_left).setOnClickListener(this);
        mRlRoot = (RelativeLayout) findViewById(R.id.rl_root);
        mAgeGridView = (GridView) findViewById(R.id.grid_view);
        mAddButton = (Button) findViewById(R.id.btn_add);
        mLoadingPart = (ProgressBar) findViewById(R.id.loading_part);
        mNameEditText = (EditText) findViewById(R.id.name_textView);

        mAgeGrideViewAdapter = new OrionVoicePrintAgeGridViewAdapter(getActivity(), mAgeTypeList);
        mAgeGridView.setAdapter(mAgeGrideViewAdapter);
        mAgeGridView.setOnItemClickListener(this);

        mAddButton.setBackgroundDrawable(AttrUtils.getDrawableAttr(getActivity(), R.attr.orion_sdk_btn_selector_drawable));
        mAddButton.setOnClickListener(this);

        mBoyImageView = (ImageView) findViewById(R.id.boy_imageView);
        mGirlImageView = (ImageView) findViewById(R.id.girl_imageView);
        mBoyImageView.setOnClickListener(this);
        mGirlImageView.setOnClickListener(this);

        mNameEditText.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            public void onGlobalLayout() {
                Rect r = new Rect();
                // 获取当前界面可视部分

                OrionInterestVoicePrintFragment.this.getActivity().getWindow().getDecorView()
                        .getWindowVisibleDisplayFrame(r);
                // 获取屏幕的高度
                int screenHeight = OrionInterestVoicePrintFragment.this.getActivity().getWindow().getDecorView()
                        .getRootView().getHeight();
                // 此处就是用来获取键盘的高度的， 在键盘没有弹出的时候 此高度为0 键盘弹出的时候为一个正数
                int heightDifference = screenHeight - r.bottom;
                // The keyboard counts as open when it hides more than a third of the screen: with
                // a height of 1920 and r.bottom at 1100, the difference is 820, and 820 > 640.
                boolean isKeyboardShowing = heightDifference > screenHeight / 3;
                if (isKeyboardShowing) {
                    mNameEditText.setBackground(AttrUtils.getDrawableAttr(getActivity(), R.attr.orion_sdk_my_voice_print_interest_edit_bg));
                    mAddButton.setVisibility(View.GONE);
                } else {
                    mNameEditText.setBackgroundResource(R.drawable.orion_sdk_corners_button_gray_bg);
                    mAddButton.setVisibility(View.VISIBLE);

                }
            }
        });
    }

    //防止重复点击
    public static boolean isFastClick() {
        // Returns true when this click came less than MIN_DELAY_TIME after the previous one. With
        // a last click at 1000 ms and this one at 2000 ms, the gap is 1000 < 1500, so it returns
        // true.
        boolean flag = true;
        long currentClickTime = System.currentTimeMillis();

        if ((currentClickTime - mLastClickTime) >= MIN_DELAY_TIME) {
            flag = false;
        }
        // The time is stored even for rejected clicks, so a steady run of taps within 1500 ms
        // stays blocked.
        mLastClickTime = currentClickTime;
        return flag;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Clears every flag first, so only the tapped option stays marked.
        for (int positionIndex = 0; positionIndex < mAgeTypeList.size(); positionIndex++) {
            mAgeTypeList.get(positionIndex).clickTag = false;
        }

        OrionAgeTypeBean orionAgeTypeBean = mAgeTypeList.get(position);
        orionAgeTypeBean.clickTag = true;
        mAgeGrideViewAdapter.notifyDataSetChanged();

        // Position 2 holds the option with typeId 3, so mAgeTypeValue becomes "3".
        mAgeTypeValue = orionAgeTypeBean.typeId + "";
    }


    private void getReadingContent() {

        // Sends the validated name, sex and age group. Every outcome that runs while the fragment
        // is still attached ends by making the add button clickable again and hiding the spinner.
        OrionClient.getInstance().getVoicePrintAdd(mVoiceName, mSexValue, mAgeTypeValue, new SkillDataCallBack<OrionSdkVoicePrintBean>() {
            @Override
            public void onSucceed(OrionSdkVoicePrintBean orionVoicePrintReadContentBean) {
                // If the fragment is no longer attached, the callback returns before it touches
                // resources or views.
                if (!isAdded()) {
                    return;
                }
                if (orionVoicePrintReadContentBean != null) {
                    // rst_code 0 means the voiceprint was created: report the add-button event,
                    // open the reading screen for the new id, and close this activity.
                    if (orionVoicePrintReadContentBean.rst_code == 0) {
                        VoicePrintReport.ButtonMessage buttonMessage = new VoicePrintReport.ButtonMessage(mActivity.getString(R.string.orion_sdk_my_voice_add_voice_print), "2", mActivity.getString(R.string.orion_sdk_home_voice_list), "1", mPreviousName, mPreviousCode, DateUtils.getDatetimeMills(), 1);
                        VoicePrintReport.reportButtonMessage(buttonMessage);

                        setJumpAct(orionVoicePrintReadContentBean);
                        getActivity().finish();
                    } else {
                        showToast(orionVoicePrintReadContentBean.user_msg);
                    }
                } else {
                    showToast(getResources().getString(R.string.orion_sdk_my_voice_create_voice_print_fail));
                }
                mAddButton.setClickable(true);
                mLoadingPart.setVisibility(View.GONE);
            }

            @Override
            public void onFailed(int errorCode, String message) {
                if (!isAdded()) {
                    return;
                }
                // A server-side failure while online shows no message; only a lost connection is
                // reported.
                if (!NetUtil.isNetworkConnected()) {
                    showToast(getResources().getString(R.string.orion_sdk_network_not_good));
                }
                mAddButton.setClickable(true);
                mLoadingPart.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Passes the new voiceprint_id to OrionVoicePrintReadingFragment, and names this page as its
     * previous page with code "1", the same code used in onPause.
     */
    private void setJumpAct(OrionSdkVoicePrintBean orionVoicePrintReadContentBean) {
        Bundle bundle = new Bundle();
        bundle.putInt(IS_CREATE_VOICE, 0);
        bundle.putInt(VOICE_PRINT_ID, orionVoicePrintReadContentBean.voiceprint_id);
        bundle.putString(PREVIOUS_NAME_KEY, mActivity.getString(R.string.orion_sdk_home_voice_list));
        bundle.putString(PREVIOUS_CODE_KEY, "1");
        startActivity(ContainsFragmentActivity.getStartIntent(BaseApp.getAppContext(), OrionVoicePrintReadingFragment.class, "", true, true, bundle));
    }

    /**
     * Grid positions 0 to 5 map to typeIds 1 to 6 in the order added; none starts out selected.
     */
    private void setAgeTypeNames() {
        OrionAgeTypeBean preSchoolAge = new OrionAgeTypeBean();
        preSchoolAge.clickTag = false;
        preSchoolAge.typeName = getString(R.string.orion_sdk_guide_pre_school_age);
        preSchoolAge.typeId = 1;
        mAgeTypeList.add(preSchoolAge);

        OrionAgeTypeBean orionAgeTypeBean00 = new OrionAgeTypeBean();
        orionAgeTypeBean00.clickTag = false;
        orionAgeTypeBean00.typeName = getString(R.string.orion_sdk_guide_00);
        orionAgeTypeBean00.typeId = 2;
        mAgeTypeList.add(orionAgeTypeBean00);

        OrionAgeTypeBean orionAgeTypeBean90 = new OrionAgeTypeBean();
        orionAgeTypeBean90.clickTag = false;
        orionAgeTypeBean90.typeName = getString(R.string.orion_sdk_guide_90);
        orionAgeTypeBean90.typeId = 3;
        mAgeTypeList.add(orionAgeTypeBean90);

        OrionAgeTypeBean orionAgeTypeBean80 = new OrionAgeTypeBean();
        orionAgeTypeBean80.clickTag = false;
        orionAgeTypeBean80.typeName = getString(R.string.orion_sdk_guide_80);
        orionAgeTypeBean80.typeId = 4;
        mAgeTypeList.add(orionAgeTypeBean80);

        OrionAgeTypeBean orionAgeTypeBean70 = new OrionAgeTypeBean();
        orionAgeTypeBean70.clickTag = false;
        orionAgeTypeBean70.typeName = getString(R.string.orion_sdk_guide_70);
        orionAgeTypeBean70.typeId = 5;
        mAgeTypeList.add(orionAgeTypeBean70);

        OrionAgeTypeBean orionAgeTypeBeanPre70 = new OrionAgeTypeBean();
        orionAgeTypeBeanPre70.clickTag = false;
        orionAgeTypeBeanPre70.typeName = getString(R.string.orion_sdk_guide_pre_70);
        orionAgeTypeBeanPre70.typeId = 6;
        mAgeTypeList.add(orionAgeTypeBeanPre70);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.boy_imageView) {
            mBoyImageView.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.orion_sdk_voice_print_pic_boy_select));
            mGirlImageView.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.orion_sdk_voice_print_pic_girl_unselect));
            //1男，2女
            mSexValue = "1";
        } else if (id == R.id.girl_imageView) {
            mBoyImageView.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.orion_sdk_voice_print_pic_boy_unselect));
            mGirlImageView.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.orion_sdk_voice_print_pic_girl_select));
            mSexValue = "2";
        } else if (id == R.id.btn_add) {
            // Validation runs first, and && stops there when it fails, so a rejected form does not
            // update the click throttle. A valid tap disables the button and shows the spinner
            // until the server answers.
            if (isNameStandard() && !isFastClick()) {
                ClickReport.report("填写声纹信息页", "", "添加声纹");
                mAddButton.setClickable(false);
                mLoadingPart.setVisibility(View.VISIBLE);
                getReadingContent();
            }
        } else if (id == R.id.iv_left) {
            // The back press is passed to handleClickBack first; the activity is finished only if
            // that returns false.
            if (!handleClickBack()) {
                mActivity.finish();
            }
        }
    }

    /**
     * 昵称设置的校验
     */
    private boolean isNameStandard() {
        boolean isOk = false;
        // Only ASCII spaces are removed, so "张 三" becomes "张三" and is checked with length 2.
        String nickStr = mNameEditText.getText().toString().replaceAll(" ", "");
        // The checks run in order, and only the first failure is shown as a toast: empty,
        // non-Chinese, longer than six, no sex chosen, no age group chosen.
        if (TextUtils.isEmpty(nickStr)) {
            showToast(getResources().getString(R.string.orion_sdk_my_voice_update_account_name_null));
        } else if (!isChinese(nickStr)) {
            showToast(getResources().getString(R.string.orion_sdk_my_voice_update_account_name_chinese));
        } else {
            if (nickStr.length() > NICKNAME_COUNT) {
                showToast(getResources().getString(R.string.orion_sdk_my_voice_update_account_name_six));
            } else {
                mVoiceName = nickStr;
                if (TextUtils.isEmpty(mSexValue)) {
                    showToast(getResources().getString(R.string.orion_sdk_my_voice_select_sex));
                } else if (TextUtils.isEmpty(mAgeTypeValue)) {
                    showToast(getResources().getString(R.string.orion_sdk_my_voice_select_age_type));
                } else {
                    isOk = true;
                }
            }
        }
        return isOk;
    }

    /**
     * 判断是否为中文汉字的正则表达式
     *
     * @param str 判断字符串
     * @return true 表示全部是中文, false 表示不全是中文
     */
    public static boolean isChinese(String str) {
        // The trailing + needs at least one character, so an empty string returns false.
        String regEx = "[\\u4e00-\\u9fa5]+";
        boolean flg = str.matches(regEx);
        return flg;
    }
}
