/*
 * Edits a music alarm action by offering five mutually exclusive options: one text field, another
 * text field, a pair of fields, a tag picked from a grid, or an option that needs no input. Focus
 * changes, row clicks, grid picks and text edits all go through onMusicViewChecked. That method
 * stores the chosen row in the inherited mCheckedItemPosition, maps it to mRequestStepType (201,
 * 202, 203, 204 or 210) and enables the save button only when that option's input is complete.
 * initData reverses this mapping to restore a saved scene. buildRequestParams adds the grid tag to
 * the request parameters only for step type 204.
 */
package com.sdk.orion.lib.myalarm.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sdk.orion.lib.myalarm.R;
import com.sdk.orion.lib.myalarm.adapter.OrionAlarmGridAdapter;
import com.sdk.orion.ui.baselibrary.utils.DensityUtil;
import com.sdk.orion.ui.baselibrary.utils.HtmlCompat;
import com.sdk.orion.ui.baselibrary.widget.EditLine;
import com.sdk.orion.ui.baselibrary.widget.WrapContentGridView;

import java.util.List;

/**
 * The fragment is the single focus listener and text listener for all five EditLines, so each
 * handler tells the fields apart by view id or by the current checked position.
 */
public class OrionAlarmCustomEditMusicFragment extends BaseOrionAlarmCustomEditFragment implements View.OnFocusChangeListener, TextWatcher {
    /**
     * One check icon per option row; its selected state always matches the selected state of its
     * row.
     */
    private ImageView mIvMusicCheck1;
    private ImageView mIvMusicCheck2;
    private ImageView mIvMusicCheck3;
    private ImageView mIvMusicCheck4;
    private ImageView mIvMusicCheck5;
    /**
     * Option 3 has two inputs, and save is enabled only when both are non-empty; option 4's
     * EditLine becomes the selected edit view, but its save rule depends on the grid instead.
     */
    private EditLine mMusicEditLine1Input1;
    private EditLine mMusicEditLine2Input1;
    private EditLine mMusicEditLine3Input1;
    private EditLine mMusicEditLine3Input2;
    private EditLine mMusicEditLine4Input1;
    /**
     * Holds the tag choice for option 4; a checked position of -1 means no tag is chosen, which
     * keeps save disabled.
     */
    private OrionAlarmGridAdapter mAlarmGridAdapter;

    @Override
    protected int getEditType() {
        return 1000;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.orion_sdk_fragment_account_alarm_custom_edit_music;
    }

    @Override
    public int getMiniPlayerBottomMargin() {
        // 70 dp is converted to pixels for the current screen density before it is used as the
        // mini player's bottom margin.
        return DensityUtil.dip2px(mActivity, 70);
    }

    @Override
    protected void initViews() {
        ((TextView) findViewById(R.id.tv_music_exp_1)).setText(HtmlCompat.fromHtml("如：播放<font color='" + mColorStr + "'>薛之谦</font>的歌曲"));
        ((TextView) findViewById(R.id.tv_music_exp_2)).setText(HtmlCompat.fromHtml("如：播放<font color='" + mColorStr + "'>忘情水</font>"));
        ((TextView) findViewById(R.id.tv_music_exp_3)).setText(HtmlCompat.fromHtml("如：播放<font color='" + mColorStr + "'>刘德华</font>的" +
                "<font color='" + mColorStr + "'>忘情水</font>"));
        ((TextView) findViewById(R.id.tv_music_exp_4)).setText(HtmlCompat.fromHtml("请选择一个标签"));

        WrapContentGridView gridView = (WrapContentGridView) findViewById(R.id.music_grid_view);
        // Any tag pick switches to option 4 whatever its position, so the save check reruns
        // against the adapter's checked item.
        mAlarmGridAdapter = new OrionAlarmGridAdapter(mActivity, OrionAlarmGridAdapter.GridComponentData.getMusicList());
        mAlarmGridAdapter.setOnItemSelectedListener(new OrionAlarmGridAdapter.OnItemSelectedListener() {
            @Override
            public void onSelected(int position) {
                onMusicViewChecked(4);
            }
        });
        gridView.setAdapter(mAlarmGridAdapter);
        mIvMusicCheck1 = (ImageView) findViewById(R.id.iv_music_check_1);
        mIvMusicCheck2 = (ImageView) findViewById(R.id.iv_music_check_2);
        mIvMusicCheck3 = (ImageView) findViewById(R.id.iv_music_check_3);
        mIvMusicCheck4 = (ImageView) findViewById(R.id.iv_music_check_4);
        mIvMusicCheck5 = (ImageView) findViewById(R.id.iv_music_check_5);
        mMusicEditLine1Input1 = (EditLine) findViewById(R.id.et_music_line1_input1);
        mMusicEditLine2Input1 = (EditLine) findViewById(R.id.et_music_line2_input1);
        mMusicEditLine3Input1 = (EditLine) findViewById(R.id.et_music_line3_input1);
        mMusicEditLine3Input2 = (EditLine) findViewById(R.id.et_music_line3_input2);
        mMusicEditLine4Input1 = (EditLine) findViewById(R.id.et_music_line4_input1);

        // Gaining focus in an input selects that input's row, so the keyboard and the selection
        // stay in step.
        mMusicEditLine1Input1.setOnFocusChangeListener(this);
        mMusicEditLine2Input1.setOnFocusChangeListener(this);
        mMusicEditLine3Input1.setOnFocusChangeListener(this);
        mMusicEditLine3Input2.setOnFocusChangeListener(this);
        mMusicEditLine4Input1.setOnFocusChangeListener(this);

        // Every edit reruns onMusicViewChecked for the current row, so the save button follows
        // whether the fields are empty.
        mMusicEditLine1Input1.addTextChangedListener(this);
        mMusicEditLine2Input1.addTextChangedListener(this);
        mMusicEditLine3Input1.addTextChangedListener(this);
        mMusicEditLine3Input2.addTextChangedListener(this);
        mMusicEditLine4Input1.addTextChangedListener(this);

        // Clicking rows 1–3 only moves focus into the row's input, and onFocusChange then selects
        // the row; rows 4 and 5 have no text to type, so they select directly.
        findViewById(R.id.rl_music_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMusicEditLine1Input1.requestFocus();
            }
        });
        findViewById(R.id.rl_music_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMusicEditLine2Input1.requestFocus();
            }
        });
        findViewById(R.id.rl_music_3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMusicEditLine3Input1.requestFocus();
            }
        });
        findViewById(R.id.rl_music_4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMusicViewChecked(4);
            }
        });
        findViewById(R.id.rl_music_5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMusicViewChecked(5);
            }
        });
        hideIcon(R.id.iv_music_left_1);
        hideIcon(R.id.iv_music_left_2);
        hideIcon(R.id.iv_music_left_3);
        hideIcon(R.id.iv_music_left_4);
        hideIcon(R.id.iv_music_left_5);
    }

    @Override
    protected void initData() {
        super.initData();
        // Restores the saved choice from the scene's step type; types 201, 202 and 204 need at
        // least one param, and 203 needs two.
        switch (mSimpleScene.getStep_type()) {
            case 201:
                // The row is selected before setText, so the text change fires onTextChanged with
                // position 1 already set and the save button reflects the restored text.
                onMusicViewChecked(1);
                mMusicEditLine1Input1.setText(mSimpleScene.getParams().get(0));
                break;
            case 202:
                onMusicViewChecked(2);
                mMusicEditLine2Input1.setText(mSimpleScene.getParams().get(0));
                break;
            case 203:
                onMusicViewChecked(3);
                mMusicEditLine3Input1.setText(mSimpleScene.getParams().get(0));
                mMusicEditLine3Input2.setText(mSimpleScene.getParams().get(1));
                break;
            case 204:
                // The tag is checked before selecting row 4 because onMusicViewChecked(4) reads
                // getCheckedItemPosition; the other order would leave save disabled.
                mAlarmGridAdapter.checkItemByContent(mSimpleScene.getParams().get(0));
                onMusicViewChecked(4);
                break;
            case 210:
                onMusicViewChecked(5);
                break;
            // An unknown step type leaves every row unselected.
            default:
                break;
        }
    }

    @Override
    protected void moveLayout(boolean layoutMoveSmall) {
        super.moveLayout(layoutMoveSmall);
        if (mShowKeyboardEditLineId == mMusicEditLine2Input1.getId()) {
            // The parameter shadows the field, so the field must be read and written through this.
            if (!((this.layoutMoveSmall == layoutMoveSmall))) {
                mScrollView.scrollBy(0, (int) (layoutMoveSmall ? mActivity.getApplication().getResources().getDimension(R.dimen.scroll_y_diff_up_small)
                        : mActivity.getApplication().getResources().getDimension(R.dimen.scroll_y_diff_down_small)));
                this.layoutMoveSmall = layoutMoveSmall;
            }
        } else if (mShowKeyboardEditLineId == mMusicEditLine3Input1.getId()
                || mShowKeyboardEditLineId == mMusicEditLine3Input2.getId()) {
            if (!((layoutMoveNormal == layoutMoveSmall))) {
                mScrollView.scrollBy(0, (int) (layoutMoveSmall ? mActivity.getApplication().getResources().getDimension(R.dimen.scroll_y_diff_up_normal)
                        : mActivity.getApplication().getResources().getDimension(R.dimen.scroll_y_diff_down_normal)));
                layoutMoveNormal = layoutMoveSmall;
            }
        } else if (mShowKeyboardEditLineId == mMusicEditLine4Input1.getId()) {
            if (!((layoutMoveBig == layoutMoveSmall))) {
                mScrollView.scrollBy(0, (int) (layoutMoveSmall ? mActivity.getApplication().getResources().getDimension(R.dimen.scroll_y_diff_up_big)
                        : mActivity.getApplication().getResources().getDimension(R.dimen.scroll_y_diff_down_big)));
                layoutMoveBig = layoutMoveSmall;
            }
        } else {
            if (this.layoutMoveSmall) {
                mScrollView.scrollBy(0, (int) mActivity.getApplication().getResources().getDimension(R.dimen.scroll_y_diff_down_small));
                this.layoutMoveSmall = false;
            } else if (layoutMoveNormal) {
                mScrollView.scrollBy(0, (int) mActivity.getApplication().getResources().getDimension(R.dimen.scroll_y_diff_down_normal));
                layoutMoveNormal = false;
            } else if (layoutMoveBig) {
                mScrollView.scrollBy(0, (int) mActivity.getApplication().getResources().getDimension(R.dimen.scroll_y_diff_down_big));
                layoutMoveBig = false;
            }
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only focus gains act; losing focus changes nothing here, so the selection stays on the
        // last focused row.
        int id = v.getId();
        if (id == R.id.et_music_line1_input1) {
            if (hasFocus) {
                onMusicViewChecked(1);
                // The shared input view is shown and bound to whichever EditLine just gained
                // focus.
                mInputEditView.setVisibility(View.VISIBLE);
                mInputEditView.setFocus(mMusicEditLine1Input1);
            }
        } else if (id == R.id.et_music_line2_input1) {
            if (hasFocus) {
                onMusicViewChecked(2);
                mInputEditView.setVisibility(View.VISIBLE);
                mInputEditView.setFocus(mMusicEditLine2Input1);
            }

        } else if (id == R.id.et_music_line3_input1) {
            if (hasFocus) {
                onMusicViewChecked(3);
                mInputEditView.setVisibility(View.VISIBLE);
                mInputEditView.setFocus(mMusicEditLine3Input1);
            }

        } else if (id == R.id.et_music_line3_input2) {
            // Either input of option 3 selects row 3, and the input view binds to the one that got
            // focus.
            if (hasFocus) {
                onMusicViewChecked(3);
                mInputEditView.setVisibility(View.VISIBLE);
                mInputEditView.setFocus(mMusicEditLine3Input2);
            }

        } else if (id == R.id.et_music_line4_input1) {
            if (hasFocus) {
                onMusicViewChecked(4);
                mInputEditView.setVisibility(View.VISIBLE);
                mInputEditView.setFocus(mMusicEditLine4Input1);
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // If mCheckedItemPosition is not 1–5, this only clears every row, because no branch in
        // onMusicViewChecked matches.
        onMusicViewChecked(mCheckedItemPosition);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Clears all rows and edit views, then selects a single row, so at most one option is ever
     * marked.
     */
    private void onMusicViewChecked(int position) {
        mCheckedItemPosition = position;
        unCheckAllMusic();
        unSelectAllEditView(mLayoutRoot);
        if (position == 1) {
            findViewById(R.id.rl_music_1).setSelected(true);
            mIvMusicCheck1.setSelected(true);
            mRequestStepType = 201;
            onSelectedEditView(mMusicEditLine1Input1);
            // Save is enabled for option 1 only when its field has text; an empty string counts
            // the same as no text.
            if (!TextUtils.isEmpty(mMusicEditLine1Input1.getText())) {
                mTvSave.setEnabled(true);
            } else {
                mTvSave.setEnabled(false);
            }
            // Choosing options 1, 2, 3 or 5 clears any grid tag; option 4 keeps it, so going back
            // to option 4 preserves the pick.
            mAlarmGridAdapter.resetItem();
        } else if (position == 2) {
            findViewById(R.id.rl_music_2).setSelected(true);
            mIvMusicCheck2.setSelected(true);
            mRequestStepType = 202;
            onSelectedEditView(mMusicEditLine2Input1);
            if (!TextUtils.isEmpty(mMusicEditLine2Input1.getText())) {
                mTvSave.setEnabled(true);
            } else {
                mTvSave.setEnabled(false);
            }
            mAlarmGridAdapter.resetItem();
        } else if (position == 3) {
            findViewById(R.id.rl_music_3).setSelected(true);
            mIvMusicCheck3.setSelected(true);
            mRequestStepType = 203;
            // The focused input of the pair gets the edit-view selection and the other gets the
            // item selection; when neither has focus, for example during restore, the second input
            // gets the edit-view selection.
            if (mMusicEditLine3Input1.hasFocus()) {
                onSelectedEditView(mMusicEditLine3Input1);
                onSelectedItem(mMusicEditLine3Input2);
            } else {
                onSelectedEditView(mMusicEditLine3Input2);
                onSelectedItem(mMusicEditLine3Input1);
            }
            if (!TextUtils.isEmpty(mMusicEditLine3Input1.getText())
                    && !TextUtils.isEmpty(mMusicEditLine3Input2.getText())) {
                mTvSave.setEnabled(true);
            } else {
                mTvSave.setEnabled(false);
            }
            mAlarmGridAdapter.resetItem();
        } else if (position == 4) {
            findViewById(R.id.rl_music_4).setSelected(true);
            mIvMusicCheck4.setSelected(true);
            mRequestStepType = 204;
            onSelectedEditView(mMusicEditLine4Input1);
            // Option 4 saves only when a grid tag is checked, whatever its EditLine holds.
            if (mAlarmGridAdapter.getCheckedItemPosition() != -1) {
                mTvSave.setEnabled(true);
            } else {
                mTvSave.setEnabled(false);
            }
        } else if (position == 5) {
            findViewById(R.id.rl_music_5).setSelected(true);
            mIvMusicCheck5.setSelected(true);
            mRequestStepType = 210;
            // Option 5 has no input, so focus moves to the root layout to leave the text fields,
            // and save is always enabled.
            mLayoutRoot.requestFocus();
            mTvSave.setEnabled(true);
            mAlarmGridAdapter.resetItem();
        }
    }

    /**
     * Clears both the row background state and the check icon, which are tracked separately.
     */
    private void unCheckAllMusic() {
        findViewById(R.id.rl_music_1).setSelected(false);
        findViewById(R.id.rl_music_2).setSelected(false);
        findViewById(R.id.rl_music_3).setSelected(false);
        findViewById(R.id.rl_music_4).setSelected(false);
        findViewById(R.id.rl_music_5).setSelected(false);
        mIvMusicCheck1.setSelected(false);
        mIvMusicCheck2.setSelected(false);
        mIvMusicCheck3.setSelected(false);
        mIvMusicCheck4.setSelected(false);
        mIvMusicCheck5.setSelected(false);
    }

    @Override
    protected List<String> buildRequestParams() {
        // Only step type 204 adds the grid tag content here; for the other types the list is
        // returned as it already stands.
        if (mRequestStepType == 204) {
            mRequestParams.add(mAlarmGridAdapter.getCheckedItemContent());
        }
        return mRequestParams;
    }

    @Override
    protected String getRequestDomain() {
        return "music";
    }
}
