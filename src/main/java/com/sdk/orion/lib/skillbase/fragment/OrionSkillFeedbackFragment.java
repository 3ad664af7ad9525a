/*
 * Lets the user rate a skill from one to five stars, write optional feedback text and submit both
 * through OrionClient. The skill id, version and any preset score come from the host activity's
 * intent bundle. The rating listener keeps mScore in step with the star bar, and every score
 * change refreshes the hint and whether submit is enabled. A text watcher keeps the character
 * count current. Submitting reports the click and sends id, score and text, then shows either a
 * success dialog that closes the activity or the retry view.
 */
package com.sdk.orion.lib.skillbase.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.lib.skillbase.R;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.fragment.BaseFragment;
import com.sdk.orion.ui.baselibrary.infoc.ClickReport;
import com.sdk.orion.ui.baselibrary.infoc.PageViewReport;
import com.sdk.orion.ui.baselibrary.utils.DialogUtil;
import com.sdk.orion.ui.baselibrary.widget.OrionRatingBar;

public class OrionSkillFeedbackFragment extends BaseFragment {

    private static final String TAG = OrionSkillFeedbackFragment.class.getSimpleName();

    private String mSkillId;                // 技能id
    private String mSkillVersion;           // 技能版本

    private TextView mScoreHint;            // 评分提示
    private TextView mSubmitTv;             // 提交按钮
    private TextView countTv;               // 字数统计
    private EditText mContentEt;            // 反馈内容
    private OrionRatingBar mScoreBar;       // 评分控件
    /**
     * Holds the current star count, where 0 means no rating. Submit stays disabled while it is 0.
     */
    private int mScore;                     // 本次评分

    @Override
    protected int getLayoutId() {
        return R.layout.orion_fragment_skill_feedback;
    }

    @Override
    protected void initView() {

        // The back arrow is looked up in the host activity, not in the fragment layout. The
        // activity finishes only when handleClickBack returns false.
        getActivity().findViewById(R.id.iv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!handleClickBack()) {
                    mActivity.finish();
                }
            }

        });

        mContentEt = (EditText) findViewById(R.id.et_content);
        mSubmitTv = (TextView) findViewById(R.id.tv_submit);
        countTv = (TextView) findViewById(R.id.tv_count);
        mScoreHint = (TextView) findViewById(R.id.tv_score_hint);
        mScoreBar = (OrionRatingBar) findViewById(R.id.tb_score);
        mScoreBar.setOnRatingChangeListener(mRatingChangeListener);
        mContentEt.addTextChangedListener(mTextWatcherListener);
        mSubmitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickReport.report("技能评分页", "技能", mSkillId, "", "提交");
                skillFeedback();
            }

        });
        setTitleText(getResources().getString(R.string.orion_sdk_skill_feedback_page_title));
        // initData runs last because it may set the star bar and the hint, and those need the
        // views found above.
        initData();
    }

    private TextWatcher mTextWatcherListener = new TextWatcher() {


        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        // Counts the characters of the whole text. For example, typing abc shows 3 in the theme
        // color, and clearing the text shows 0 in the plain count color.
        @Override
        public void afterTextChanged(Editable editable) {
            int length = editable.toString().length();
            countTv.setTextColor(ContextCompat.getColor(getActivity(), length > 0 ? R.color.main_theme_color : R.color.color_count));
            countTv.setText(String.valueOf(length));
        }

    };

    private OrionRatingBar.OnRatingChangeListener mRatingChangeListener = new OrionRatingBar.OnRatingChangeListener() {
        @Override
        public void onRatingChange(float ratingCount) {
            if (mScore == ratingCount && mScore > 0) {
                mScoreBar.setStar(mScore - 1);
                mScore -= 1;
            } else {
                mScore = (int) ratingCount;
            }
            handleScoreHint(mScore);
        }

    };

    /**
     * Reads frag_bundle from the host activity's intent, and with no bundle all three fields keep
     * their defaults. getInt returns 0 for a missing skill_score, and a score of 0 leaves the bar
     * and the hint untouched.
     */
    private void initData() {
        Bundle bundle = getActivity().getIntent().getBundleExtra("frag_bundle");
        if (bundle != null) {
            mSkillId = bundle.getString("skill_id");
            mSkillVersion = bundle.getString("skill_version");
            mScore = bundle.getInt("skill_score");
            if (mScore != 0) {
                mScoreBar.setStar(mScore);
                handleScoreHint(mScore);
            }
        }
    }

    @Override
    public boolean showPlayer() {
        return false;
    }

    public static Intent getFeedbackIntent(Intent intent) {
        return intent;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page view is reported on every resume with the skill id that initData read.
        PageViewReport.report("技能评分页", "技能", mSkillId);
    }

    /**
     * Updates the submit button first, then maps scores 1 to 5 to their hint strings. A score of
     * 0, or any other value, clears the hint.
     */
    private void handleScoreHint(int score) {
        updateSubmitStatus();
        switch (score) {
            case 1:
                changeScoreHint(R.string.orion_sdk_skill_score_one_hint);
                break;

            case 2:
                changeScoreHint(R.string.orion_sdk_skill_score_two_hint);
                break;

            case 3:
                changeScoreHint(R.string.orion_sdk_skill_score_three_hint);
                break;

            case 4:
                changeScoreHint(R.string.orion_sdk_skill_score_four_hint);
                break;

            case 5:
                changeScoreHint(R.string.orion_sdk_skill_score_five_hint);
                break;

            default:
                changeScoreHint("");
                break;
        }
    }

    private void updateSubmitStatus() {
        mSubmitTv.setEnabled(mScore > 0);
    }

    /**
     * If the string lookup throws, the error is logged and the hint is set to an empty string
     * instead.
     */
    private void changeScoreHint(int hintResId) {
        String hint = "";
        try {
            hint = getResources().getString(hintResId);
        } catch (Exception e) {
            Log.d(TAG, "e:" + e.getMessage());
        }
        mScoreHint.setText(hint);
    }

    /**
     * Posts the text update to the UI thread through the host activity.
     */
    private void changeScoreHint(String hint) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mScoreHint.setText(hint);
            }
        });
    }

    /**
     * The confirm button dismisses the dialog and then finishes the activity. The last two
     * arguments are passed as null.
     */
    private void showFeedbackSuccessDialog() {
        Dialog dialog = DialogUtil.createAlertDialog(mActivity, getString(R.string.orion_sdk_skill_feedback_title),
                getString(R.string.orion_sdk_skill_feedback_success_msg), getString(R.string.orion_sdk_confirm),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dI, int which) {
                        dI.dismiss();
                        mActivity.finish();
                    }

                }, null, null);
        dialog.show();
    }

    /**
     * Sends the skill id, the score as a decimal string and the raw feedback text. The text may be
     * empty, because submit only requires a score above 0.
     */
    private void skillFeedback() {
        OrionClient.getInstance().skillFeedbackXY(mSkillId, String.valueOf(mScore), mContentEt.getText().toString(),
                new JsonXYCallback<String>() {

                    @Override
                    public void onSucceed(String response) {
                        showFeedbackSuccessDialog();
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        showRetryView();
                    }

                });
    }

}
