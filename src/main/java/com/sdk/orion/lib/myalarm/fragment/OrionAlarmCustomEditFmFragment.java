/*
 * Lets the user set an alarm's custom "fm" step by choosing one of three rows, each tied to a step
 * type (301, 302 or 303) and holding one or two text inputs. initViews binds the example texts,
 * check icons and inputs, and sends focus and text-change events back to this fragment. initData
 * then preselects a row and fills its inputs from mSimpleScene's params, so it depends on
 * initViews having run first. onFMViewChecked is the one place that clears and reapplies
 * selection, records mCheckedItemPosition and mRequestStepType, and enables save only when the
 * chosen row's inputs are filled.
 */
package com.sdk.orion.lib.myalarm.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sdk.orion.lib.myalarm.R;
import com.sdk.orion.ui.baselibrary.utils.DensityUtil;
import com.sdk.orion.ui.baselibrary.utils.HtmlCompat;
import com.sdk.orion.ui.baselibrary.widget.EditLine;

import java.util.List;

/**
 * @desc : 闹钟自定义语音编辑页面
 */
public class OrionAlarmCustomEditFmFragment extends BaseOrionAlarmCustomEditFragment implements View.OnFocusChangeListener, TextWatcher {
    // 有声View（1~3）
    private EditLine mFMEditLine1Input1, mFMEditLine2Input1, mFMEditLine3Input1, mFMEditLine3Input2;
    // 选择ImageView（1~3）
    private ImageView mIvFMCheck1, mIvFMCheck2, mIvFMCheck3;

    @Override
    protected int getLayoutId() {
        return R.layout.orion_sdk_fragment_account_alarm_custom_edit_fm;
    }

    @Override
    protected void initViews() {
        // 有声--有声（1）
        ((TextView) findViewById(R.id.tv_fm_exp_1)).setText(HtmlCompat.fromHtml("如：播放<font color='" + mColorStr + "'>段子来了</font>"));
        // 有声--有声（2）
        ((TextView) findViewById(R.id.tv_fm_exp_2)).setText(HtmlCompat.fromHtml("如：播放<font color='" + mColorStr + "'>相声/小说/有声书</font>等"));
        // 有声--有声（3）
        ((TextView) findViewById(R.id.tv_fm_exp_3)).setText(HtmlCompat.fromHtml("如：播放<font color='" + mColorStr + "'>单田芳</font>主播的<font color='" + mColorStr + "'>乱世枭雄</font>"));

        // 初始化控件
        mIvFMCheck1 = (ImageView) findViewById(R.id.iv_fm_check_1);
        mIvFMCheck2 = (ImageView) findViewById(R.id.iv_fm_check_2);
        mIvFMCheck3 = (ImageView) findViewById(R.id.iv_fm_check_3);
        mFMEditLine1Input1 = (EditLine) findViewById(R.id.et_fm_line1_input1);
        mFMEditLine2Input1 = (EditLine) findViewById(R.id.et_fm_line2_input1);
        mFMEditLine3Input1 = (EditLine) findViewById(R.id.et_fm_line3_input1);
        mFMEditLine3Input2 = (EditLine) findViewById(R.id.et_fm_line3_input2);

        // 设置监听
        mFMEditLine1Input1.setOnFocusChangeListener(this);
        mFMEditLine2Input1.setOnFocusChangeListener(this);
        mFMEditLine3Input1.setOnFocusChangeListener(this);
        mFMEditLine3Input2.setOnFocusChangeListener(this);
        mFMEditLine1Input1.addTextChangedListener(this);
        mFMEditLine2Input1.addTextChangedListener(this);
        mFMEditLine3Input1.addTextChangedListener(this);
        mFMEditLine3Input2.addTextChangedListener(this);

        // Tapping a row card focuses that row's first input, which leads to onFocusChange and so
        // selects the row; row 3's card always goes to its first input.
        findViewById(R.id.rl_fm_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFMEditLine1Input1.requestFocus();
            }
        });
        findViewById(R.id.rl_fm_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFMEditLine2Input1.requestFocus();
            }
        });
        findViewById(R.id.rl_fm_3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFMEditLine3Input1.requestFocus();
            }
        });

        hideIcon(R.id.iv_fm_left_1);
        hideIcon(R.id.iv_fm_left_2);
        hideIcon(R.id.iv_fm_left_3);
    }

    @Override
    protected void initData() {
        super.initData();
        // 初始化有声
        switch (mSimpleScene.getStep_type()) {
            case 301:
                onFMViewChecked(1);
                mFMEditLine1Input1.setText(mSimpleScene.getParams().get(0));
                break;
            case 302:
                onFMViewChecked(2);
                mFMEditLine2Input1.setText(mSimpleScene.getParams().get(0));
                break;
            case 303:
                onFMViewChecked(3);
                mFMEditLine3Input1.setText(mSimpleScene.getParams().get(0));
                mFMEditLine3Input2.setText(mSimpleScene.getParams().get(1));
                break;
        }
    }

    @Override
    protected int getEditType() {
        return 1001;
    }

    @Override
    protected List<String> buildRequestParams() {
        // Returns the inherited list as it is; nothing here rebuilds it from the edit fields.
        return mRequestParams;
    }

    @Override
    protected String getRequestDomain() {
        return "fm";
    }

    @Override
    public int getMiniPlayerBottomMargin() {
        // Converts 70 dp to pixels for the current screen density, so at a density of 2.0 the
        // margin is about 140 px.
        return DensityUtil.dip2px(mActivity, 70);
    }

    @Override
    protected void moveLayout(boolean moveLayout) {
        super.moveLayout(moveLayout);
        // The save button is hidden while the layout is moved up and shown again when it moves
        // back.
        mTvSave.setVisibility(moveLayout ? View.GONE : View.VISIBLE);

        // When the keyboard belongs to either row-3 input, the view scrolls by the "up" dimension
        // on moving and the "down" dimension on restoring, and the flag records the last
        // direction. If another input is active while the flag is still set, one "down" scroll
        // undoes the earlier move, and clearing the flag stops it from being undone twice.
        if (mShowKeyboardEditLineId == mFMEditLine3Input1.getId() || mShowKeyboardEditLineId == mFMEditLine3Input2.getId()) {
            // 有声三视图可以显示更多
            mScrollView.scrollBy(0, (int) (moveLayout ? mActivity.getApplication().getResources().getDimension(R.dimen.scroll_y_diff_up_small)
                    : mActivity.getApplication().getResources().getDimension(R.dimen.scroll_y_diff_down_small)));
            layoutMoveSmall = moveLayout;
        } else if (layoutMoveSmall) {
            // 其它视图
            mScrollView.scrollBy(0, mActivity.getApplication().getResources().getDimensionPixelSize(R.dimen.scroll_y_diff_down_small));
            layoutMoveSmall = false;
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only gaining focus has an effect; losing focus is ignored. Both row-3 inputs select row
        // 3, but the input view is pointed at whichever one actually has focus.
        int id = v.getId();
        if (id == R.id.et_fm_line1_input1) {
            if (hasFocus) {
                onFMViewChecked(1);
                // 展示键盘
                mInputEditView.setVisibility(View.VISIBLE);
                mInputEditView.setFocus(mFMEditLine1Input1);
            }
        } else if (id == R.id.et_fm_line2_input1) {
            if (hasFocus) {
                onFMViewChecked(2);
                // 展示键盘
                mInputEditView.setVisibility(View.VISIBLE);
                mInputEditView.setFocus(mFMEditLine2Input1);
            }
        } else if (id == R.id.et_fm_line3_input1) {
            if (hasFocus) {
                onFMViewChecked(3);
                // 展示键盘
                mInputEditView.setVisibility(View.VISIBLE);
                mInputEditView.setFocus(mFMEditLine3Input1);
            }
        } else if (id == R.id.et_fm_line3_input2) {
            if (hasFocus) {
                onFMViewChecked(3);
                // 展示键盘
                mInputEditView.setVisibility(View.VISIBLE);
                mInputEditView.setFocus(mFMEditLine3Input2);
            }
        }

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Any edit in any of the four inputs re-runs selection for the current row, so the save
        // button follows the text as it is typed.
        onFMViewChecked(mCheckedItemPosition);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * 设置选中的播放器模式视图。
     *
     * @param index 模式的序号
     */
    private void onFMViewChecked(int index) {
        // The position is stored before anything else. An index outside 1–3 clears every row and
        // leaves save in its previous state.
        mCheckedItemPosition = index;

        // All rows and every edit line under mLayoutRoot are cleared first, so at most one row
        // looks selected afterwards.
        unCheckAllFM();
        unSelectAllEditView(mLayoutRoot);

        if (index == 1) {
            findViewById(R.id.rl_fm_1).setSelected(true);

            mIvFMCheck1.setSelected(true);

            // This step type is what the request reports for row 1, and rows 2 and 3 set 302 and
            // 303 the same way.
            mRequestStepType = 301;

            onSelectedEditView(mFMEditLine1Input1);

            if (!TextUtils.isEmpty(mFMEditLine1Input1.getText())) {
                mTvSave.setEnabled(true);
            } else {
                mTvSave.setEnabled(false);
            }

        } else if (index == 2) {
            findViewById(R.id.rl_fm_2).setSelected(true);

            mIvFMCheck2.setSelected(true);

            mRequestStepType = 302;

            onSelectedEditView(mFMEditLine2Input1);

            if (!TextUtils.isEmpty(mFMEditLine2Input1.getText())) {
                mTvSave.setEnabled(true);
            } else {
                mTvSave.setEnabled(false);
            }

        } else if (index == 3) {
            findViewById(R.id.rl_fm_3).setSelected(true);

            mIvFMCheck3.setSelected(true);

            mRequestStepType = 303;

            // Row 3 has two inputs. The focused one gets the edit style and the other gets the
            // item style. If neither has focus, for example when called from initData or a text
            // change, the second input gets the edit style.
            if (mFMEditLine3Input1.hasFocus()) {
                onSelectedEditView(mFMEditLine3Input1);
                onSelectedItem(mFMEditLine3Input2);
            } else {
                onSelectedEditView(mFMEditLine3Input2);
                onSelectedItem(mFMEditLine3Input1);
            }


            // Both row-3 inputs must be non-empty. If only the first input has text,
            // TextUtils.isEmpty is true for the second, and save stays disabled.
            if (!TextUtils.isEmpty(mFMEditLine3Input1.getText()) && !TextUtils.isEmpty(mFMEditLine3Input2.getText())) {
                mTvSave.setEnabled(true);
            } else {
                mTvSave.setEnabled(false);
            }
        }
    }

    /**
     * 清空所有播放器模式的选中状态。
     */
    private void unCheckAllFM() {
        findViewById(R.id.rl_fm_1).setSelected(false);
        findViewById(R.id.rl_fm_2).setSelected(false);
        findViewById(R.id.rl_fm_3).setSelected(false);
        mIvFMCheck1.setSelected(false);
        mIvFMCheck2.setSelected(false);
        mIvFMCheck3.setSelected(false);
    }
}
