/*
 * Shows a popup dialog that lists feedback options in a grid, placed at a given vertical screen
 * position with an arrow pointing up or down toward that spot. The constructors fill in a default
 * title and option list when the bean has none. onCreate inflates the layout and binds a
 * FeedBackAdapter, which calls updatePageDisplay after each selection change to toggle the confirm
 * button and the count text. On confirm, the selected option ids are sent through OrionClient with
 * the history id, the joined option text goes to the listener, and the dialog is dismissed.
 */
package com.sdk.orion.lib.history.widgets.feedback;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import com.sdk.orion.bean.FeedBackBean;
import com.sdk.orion.bean.FeedBackOptionBean;
import com.sdk.orion.bean.FeedBackOptionResponseBean;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.lib.history.R;
import com.sdk.orion.lib.history.widgets.feedback.adapte.FeedBackAdapter;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.BaseApp;
import com.sdk.orion.ui.baselibrary.utils.AttrUtils;
import com.sdk.orion.ui.baselibrary.utils.DensityUtil;
import com.sdk.orion.ui.baselibrary.utils.NetUtil;
import com.sdk.orion.ui.baselibrary.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class FeedbackDialog extends Dialog implements View.OnClickListener, FeedBackAdapter.FeedbackSelectInterface {
    /**
     * Options above this count get the tallest upward shift in getDialogShowY.
     */
    private static final int NUM_FOUR = 4;
    /**
     * Start index of the coloured span in updatePageDisplay.
     */
    private static final int NUM_TWO = 2;
    private Context mContext;
    private Button mBtnConfirm;
    private FeedBackAdapter mFeedbackAdapter;
    private GridView mGridView;
    private String mHistoryId;
    private FeedBackBean mFeedBackBean;
    private OnFeedbackListener mOnFeedbackListener;
    private TextView mTvFeedbackDefault;
    /**
     * Set by getDialogShowY and read by handleOrientation; true when the anchor lies in the upper
     * half of the screen.
     */
    private boolean isUp;
    /**
     * Screen height, stored in showDialog before getDialogShowY reads it.
     */
    private int mHeight;
    /**
     * Built by getSeletIdData as the selected options' rstr values joined with "|", then passed to
     * the listener.
     */
    private String mOptionStr;

    public interface OnFeedbackListener {
        void onComplete(String options);
    }

    public FeedbackDialog(@NonNull Context context, String historyId, FeedBackBean feedBackBean) {
        super(context);
        initStructure(context, historyId, feedBackBean);
    }

    public FeedbackDialog(@NonNull Context context, String historyId, FeedBackBean feedBackBean, @StyleRes int themeResId) {
        super(context, themeResId);
        initStructure(context, historyId, feedBackBean);
    }

    /**
     * The passed bean is dereferenced and may be changed here, so it must not be null.
     */
    private void initStructure(Context context, String historyId, FeedBackBean feedBackBean) {
        this.mContext = context;
        this.mHistoryId = historyId;
        this.mFeedBackBean = feedBackBean;
        if (mFeedBackBean.getOptions() == null) {
            mFeedBackBean.setTitle(context.getString(R.string.orion_sdk_feedback_choose_reason));
            mFeedBackBean.setOptions(mFeedBackBean.getDefaultData());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.orion_sdk_dialog_feedback_layout);
        initView();
        initData();
    }

    private void initView() {
        mBtnConfirm = findViewById(R.id.btn_confirm);
        mTvFeedbackDefault = findViewById(R.id.tv_feedback_default);
        mGridView = findViewById(R.id.feedback_grid);
        mBtnConfirm.setOnClickListener(this);
        if (mFeedBackBean != null) {
            mTvFeedbackDefault.setText(mFeedBackBean.getTitle());
        }
    }


    private void initData() {
        if (mFeedBackBean != null) {
            mFeedbackAdapter = new FeedBackAdapter(mContext, mFeedBackBean.getOptions());
            mFeedbackAdapter.setFeedbackSelectInterface(this);
            mGridView.setAdapter(mFeedbackAdapter);
        }
    }

    @Override
    public void onClick(View view) {
        // startSubmitOptionTask calls getSeletIdData, which builds mOptionStr, so it has to run
        // before onComplete reads it; the listener must already be set through
        // setOnFeedbackListener.
        if (view.getId() == R.id.btn_confirm) {
            startSubmitOptionTask();
            mOnFeedbackListener.onComplete(mOptionStr);
            dismiss();
        }
    }

    public void showDialog(int dialogShowX, int dialogShowY) {
        // show() comes first so that onCreate has run and the arrow views exist when
        // handleOrientation looks them up.
        show();
        mHeight = getScreenHeight();
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams mWindowLayoutParams = dialogWindow.getAttributes();
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        // With left-top gravity, x and y are offsets from the screen's top-left corner, and the
        // window spans the full screen width.
        dialogWindow.setGravity(Gravity.LEFT | Gravity.TOP);
        mWindowLayoutParams.width = getScreenWidth();
        mWindowLayoutParams.alpha = 1f;
        mWindowLayoutParams.x = 0;
        mWindowLayoutParams.y = getDialogShowY(dialogShowY);
        dialogWindow.setAttributes(mWindowLayoutParams);
        handleOrientation();
    }

    /**
     * Returns the window's top y and sets isUp. With a 2000px screen, an anchor at 800 is in the
     * upper half and is returned unchanged; an anchor at 1400 with 3 options is moved up by 185dp
     * so the dialog sits above it. The shift grows with the option count: 115dp for none, 185dp
     * for one to four, 225dp for more.
     */
    private int getDialogShowY(int dialogShowY) {
        if (dialogShowY <= (mHeight) / 2) {
            isUp = true;
        } else {
            isUp = false;
            int optionSize = 0;
            if (mFeedBackBean.getOptions() != null) {
                optionSize = mFeedBackBean.getOptions().size();
            }
            if (optionSize == 0) {
                dialogShowY -= DensityUtil.dip2px(getContext(), 115);
            } else if (optionSize <= NUM_FOUR) {
                dialogShowY -= DensityUtil.dip2px(getContext(), 185);
            } else if (optionSize > NUM_FOUR) {
                dialogShowY -= DensityUtil.dip2px(getContext(), 225);
            }
        }
        return dialogShowY;
    }

    @NonNull
    private Point getPointSize() {
        Display display = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        return point;
    }

    private int getScreenHeight() {
        return getPointSize().y;
    }

    private int getScreenWidth() {
        return getPointSize().x;
    }

    /**
     * Collects each selected option's rid in the order it was selected and builds mOptionStr
     * alongside it; selected rstr values "A" then "B" give "A|B".
     */
    private List<Integer> getSeletIdData() {
        List<FeedBackOptionBean> selectData = mFeedbackAdapter.getSelectData();
        int selectDataSize = selectData.size();
        List<Integer> list = new ArrayList<>();
        for (int i = 0; i < selectDataSize; i++) {
            list.add(selectData.get(i).getRid());
            mOptionStr = (i == 0) ? selectData.get(i).getRstr() : (mOptionStr + "|" + selectData.get(i).getRstr());
        }
        return list;
    }

    private void startSubmitOptionTask() {
        // The response is ignored on success; on failure a toast appears only when the device has
        // no network, so other errors pass silently.
        OrionClient.getInstance().getMusicFeedback(mHistoryId, getSeletIdData(), new JsonXYCallback<FeedBackOptionResponseBean>() {
            @Override
            public void onSucceed(FeedBackOptionResponseBean response) {
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                if (!NetUtil.isNetworkConnected()) {
                    ToastUtils.showToast(R.string.orion_sdk_network_not_good);
                }
            }
        });
    }

    private void handleOrientation() {
        // Exactly one of the two arrows is visible, matching isUp.
        findViewById(R.id.iv_arrow_up).setVisibility(isUp ? View.VISIBLE : View.GONE);
        findViewById(R.id.iv_arrow_down).setVisibility(isUp ? View.GONE : View.VISIBLE);
    }

    public void setOnFeedbackListener(OnFeedbackListener mOnFeedbackListener) {
        this.mOnFeedbackListener = mOnFeedbackListener;
    }

    @Override
    public void updatePageDisplay(int count) {
        mBtnConfirm.setVisibility(count > 0 ? View.VISIBLE : View.INVISIBLE);
        SpannableString spannableString = new SpannableString(mContext.getString(R.string.orion_sdk_feedback_had_chosen) + count + mContext.getString(R.string.orion_sdk_feedback_some_reason));
        // colour the selected count between the fixed prefix and suffix
        spannableString.setSpan(new ForegroundColorSpan(AttrUtils.getColorAttr(mContext, R.attr.orion_sdk_music_feedback_select_size_text_color)), NUM_TWO, spannableString.length() - 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        mTvFeedbackDefault.setText(count <= 0 ? BaseApp.getAppContext().getString(R.string.orion_sdk_feedback_choose_reason) : spannableString);
    }
}
