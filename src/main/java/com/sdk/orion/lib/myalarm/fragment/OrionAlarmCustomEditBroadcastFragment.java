/*
 * Edits an alarm step that plays a broadcast, offering three rows that each own one EditLine
 * input, with only one row chosen at a time. All selection goes through onBroadcastViewChecked:
 * tapping a row, focusing its input, editing text, and restoring a saved step in initData. That
 * method records mCheckedItemPosition, sets mRequestStepType to 311, 312 or 313, highlights the
 * row and enables the save button only while that row's input is non-empty. moveLayout scrolls the
 * page when the keyboard opens or closes for the third input, and undoes that scroll later.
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
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.List;

/**
 * 广播编辑闹钟页面
 */

public class OrionAlarmCustomEditBroadcastFragment extends BaseOrionAlarmCustomEditFragment implements
        View.OnFocusChangeListener, TextWatcher {

    /**
     * Check icons for rows 1 to 3; their selected state shows which row is chosen.
     */
    private ImageView mIvBroadcastCheck1;
    private ImageView mIvBroadcastCheck2;
    private ImageView mIvBroadcastCheck3;

    /**
     * One input per row; row n pairs with position n and step type 310 + n.
     */
    private EditLine mBroadcastEditLine1Input1;
    private EditLine mBroadcastEditLine2Input1;
    private EditLine mBroadcastEditLine3Input1;


    @Override
    public int getMiniPlayerBottomMargin() {
        AppMethodBeat.i(47190);
        // The margin is 70 dp passed through DensityUtil.dip2px with the activity.
        int dip2px = DensityUtil.dip2px(mActivity, 70.0F);
        AppMethodBeat.o(47190);
        return dip2px;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.orion_sdk_fragment_account_alarm_custom_edit_broadcast;
    }

    @Override
    protected List<String> buildRequestParams() {
        // No parameters are built here; the inherited mRequestParams list is handed back as is.
        return mRequestParams;
    }

    @Override
    protected String getRequestDomain() {
        return "fm";
    }

    @Override
    protected int getEditType() {
        return 1003;
    }

    @Override
    protected void initViews() {
        AppMethodBeat.i(47196);

        TextView broadcast1 = (TextView) findViewById(R.id.tv_broadcast_exp_1);
        // The example hints wrap part of the text in an HTML font tag so it shows in mColorStr.
        broadcast1.setText(HtmlCompat.fromHtml("如：播放<font color='" + mColorStr + "'>中国之声</font>"));
        TextView broadcast2 = (TextView) findViewById(R.id.tv_broadcast_exp_2);
        broadcast2.setText(HtmlCompat.fromHtml("如：播放FM<font color='" + mColorStr + "'>87.6/97.4</font>"));
        TextView broadcast3 = (TextView) findViewById(R.id.tv_broadcast_exp_3);
        broadcast3.setText(HtmlCompat.fromHtml("如：播放AM<font color='" + mColorStr + "'>747/603</font>"));

        mIvBroadcastCheck1 = (ImageView) findViewById(R.id.iv_broadcast_check_1);
        mIvBroadcastCheck2 = (ImageView) findViewById(R.id.iv_broadcast_check_2);
        mIvBroadcastCheck3 = (ImageView) findViewById(R.id.iv_broadcast_check_3);

        mBroadcastEditLine1Input1 = (EditLine) findViewById(R.id.et_broadcast_line1_input1);
        mBroadcastEditLine2Input1 = (EditLine) findViewById(R.id.et_broadcast_line2_input1);
        mBroadcastEditLine3Input1 = (EditLine) findViewById(R.id.et_broadcast_line3_input1);

        // The fragment is the focus and text listener for all three inputs, so onFocusChange tells
        // them apart by view id.
        mBroadcastEditLine1Input1.setOnFocusChangeListener(this);
        mBroadcastEditLine2Input1.setOnFocusChangeListener(this);
        mBroadcastEditLine3Input1.setOnFocusChangeListener(this);

        mBroadcastEditLine1Input1.addTextChangedListener(this);
        mBroadcastEditLine2Input1.addTextChangedListener(this);
        mBroadcastEditLine3Input1.addTextChangedListener(this);

        // Tapping a row only moves focus to its input; the selection itself then happens in
        // onFocusChange.
        findViewById(R.id.rl_broadcast_1).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 点击，弹出键盘，弹出键盘判断是哪个edit的id弹出
                        mBroadcastEditLine1Input1.requestFocus();
                    }
                });
        findViewById(R.id.rl_broadcast_2).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mBroadcastEditLine2Input1.requestFocus();
                    }
                });
        findViewById(R.id.rl_broadcast_3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBroadcastEditLine3Input1.requestFocus();
            }
        });

        hideIcon(R.id.iv_broadcast_left_1);
        hideIcon(R.id.iv_broadcast_left_2);
        hideIcon(R.id.iv_broadcast_left_3);
        AppMethodBeat.o(47196);
    }

    @Override
    protected void initData() {
        AppMethodBeat.i(47197);

        // The base initData runs before mSimpleScene is read below.
        super.initData();
        // A saved step type of 311, 312 or 313 picks row 1, 2 or 3 and puts its first param back
        // into that input; any other type leaves every row unselected.
        switch (mSimpleScene.getStep_type()) {
            case 311:
                // The row is selected before setText, and setText then fires onTextChanged, which
                // checks the same row again. So for step type 311 with the param "中国之声", the save
                // button ends up enabled.
                onBroadcastViewChecked(1);
                // 数据回显 ，先只有一个
                mBroadcastEditLine1Input1.setText(mSimpleScene.getParams().get(0));
                break;
            case 312:
                onBroadcastViewChecked(2);
                mBroadcastEditLine2Input1.setText(mSimpleScene.getParams().get(0));
                break;
            case 313:
                onBroadcastViewChecked(3);
                mBroadcastEditLine3Input1.setText(mSimpleScene.getParams().get(0));
                break;
        }
        AppMethodBeat.o(47197);
    }

    @Override
    protected void moveLayout(boolean moveSmall) {
        AppMethodBeat.i(47199);

        super.moveLayout(moveSmall);
        // The save button is hidden while the layout is in its small state and shown again
        // otherwise.
        mTvSave.setVisibility(moveSmall ? View.GONE : View.VISIBLE);
        // The page scrolls only when the keyboard belongs to the third input, by one dimension
        // when shrinking and another when growing. The flag records whether that small-state
        // scroll is in effect.
        if (mShowKeyboardEditLineId == mBroadcastEditLine3Input1.getId()) {
            mScrollView.scrollBy(0, (int) (moveSmall ?
                    mActivity.getApplication().getResources().getDimension(R.dimen.scroll_y_diff_up_small) :
                    mActivity.getApplication().getResources().getDimension(R.dimen.scroll_y_diff_down_small)));
            this.layoutMoveSmall = moveSmall;
            layoutMoveSmall = moveSmall;
        } else {
            // If the keyboard now belongs to another input while the small scroll is still in
            // effect, the page scrolls back down once and the flag is cleared, so the offset is
            // not undone twice.
            if (layoutMoveSmall) {
                mScrollView.scrollBy(0, mActivity.getApplication().getResources().getDimensionPixelSize(R.dimen.scroll_y_diff_down_small));
                layoutMoveSmall = false;
            }
        }
        AppMethodBeat.o(47199);
    }


    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        AppMethodBeat.i(47209);

        final int id = v.getId();
        // Losing focus does nothing; gaining it selects the row and shows the shared input view
        // for that EditLine.
        if (id == R.id.et_broadcast_line1_input1) {
            if (hasFocus) {
                onBroadcastViewChecked(1);

                mInputEditView.setVisibility(View.VISIBLE);
                // 弹出键盘
                mInputEditView.setFocus(mBroadcastEditLine1Input1);
            }
        } else if (id == R.id.et_broadcast_line2_input1) {
            if (hasFocus) {
                onBroadcastViewChecked(2);

                mInputEditView.setFocusAndInputTypeNumber(mBroadcastEditLine2Input1, true);
                mInputEditView.setVisibility(View.VISIBLE);
            }
        } else if (id == R.id.et_broadcast_line3_input1) {
            if (hasFocus) {
                onBroadcastViewChecked(3);

                mInputEditView.setFocusAndInputTypeNumber(mBroadcastEditLine3Input1, false);
                mInputEditView.setVisibility(View.VISIBLE);
            }
        }
        AppMethodBeat.o(47209);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        AppMethodBeat.i(47211);

        // Every input shares this listener, so an edit re-checks the currently chosen row rather
        // than the edited field. If the position is not 1, 2 or 3, all rows are cleared and the
        // save button is left as it was.
        onBroadcastViewChecked(mCheckedItemPosition);
        AppMethodBeat.o(47211);

    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    /**
     * 列表项点击
     */
    private void onBroadcastViewChecked(int position) {
        AppMethodBeat.i(47204);
        // The steps run in order: record the position, clear every row and edit view, then select
        // one. This leaves at most one row selected.
        mCheckedItemPosition = position;
        unCheckAllBroadcast();
        unSelectAllEditView(mLayoutRoot);
        if (position == 1) {
            // 选中状态
            findViewById(R.id.rl_broadcast_1).setSelected(true);
            mIvBroadcastCheck1.setSelected(true);
            mRequestStepType = 311;
            onSelectedEditView(mBroadcastEditLine1Input1);
            // Save is enabled only while the chosen row has text. For example, typing "87.6" in
            // row 2 enables it, and deleting back to empty disables it through onTextChanged.
            if (!TextUtils.isEmpty(mBroadcastEditLine1Input1.getText())) {
                mTvSave.setEnabled(true);
            } else {
                mTvSave.setEnabled(false);
            }
        } else if (position == 2) {
            findViewById(R.id.rl_broadcast_2).setSelected(true);
            mIvBroadcastCheck2.setSelected(true);
            mRequestStepType = 312;
            onSelectedEditView(mBroadcastEditLine2Input1);
            if (!TextUtils.isEmpty(mBroadcastEditLine2Input1.getText())) {
                mTvSave.setEnabled(true);
            } else {
                mTvSave.setEnabled(false);
            }
        } else if (position == 3) {
            findViewById(R.id.rl_broadcast_3).setSelected(true);
            mIvBroadcastCheck3.setSelected(true);
            mRequestStepType = 313;
            onSelectedEditView(mBroadcastEditLine3Input1);

            if (!TextUtils.isEmpty(mBroadcastEditLine3Input1.getText())) {
                mTvSave.setEnabled(true);
            } else {
                mTvSave.setEnabled(false);
            }
        }
        AppMethodBeat.o(47204);
    }


    /**
     * Clears both the row container and its check icon for all three rows; the edit views are
     * cleared separately by unSelectAllEditView.
     */
    private void unCheckAllBroadcast() {
        AppMethodBeat.i(47205);

        findViewById(R.id.rl_broadcast_1).setSelected(false);
        findViewById(R.id.rl_broadcast_2).setSelected(false);
        findViewById(R.id.rl_broadcast_3).setSelected(false);

        mIvBroadcastCheck1.setSelected(false);
        mIvBroadcastCheck2.setSelected(false);
        mIvBroadcastCheck3.setSelected(false);

        AppMethodBeat.o(47205);
    }


}
