/*
 * Shows a full-width popup near a tapped point where the user picks feedback reasons from a grid,
 * then sends the chosen reason ids with a history id and hands the joined reason text to a
 * listener. The caller builds it with a FeedBackBean, sets an OnFeedbackListener and calls
 * showDialog, which shows the window, then places it at the tap or shifted above it and picks
 * which arrow to show. onCreate binds the grid to a FeedBackAdapter, which calls updatePageDisplay
 * on selection changes to update the confirm button and header. Confirm submits through
 * ConnectRepositoryImpl, notifies the listener and dismisses.
 */
package com.aldazo.evtaria.speakerclient.widget.feedback;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.m.data.net.Slots;
import com.aldazo.evtaria.speakerclient.m.data.net.bean.IntentActions;
import com.aldazo.evtaria.speakerclient.subs.net.source.BaseLoadDataCallback;
import com.aldazo.evtaria.speakerclient.subs.net.source.ConnectRepositoryImpl;
import com.aldazo.evtaria.speakerclient.utils.DensityUtil;
import com.aldazo.evtaria.speakerclient.utils.NetUtil;
import com.aldazo.evtaria.speakerclient.utils.ToastUtils;
import com.aldazo.evtaria.speakerclient.widget.feedback.adapte.FeedBackAdapter;
import com.aldazo.evtaria.speakerclient.widget.feedback.bean.FeedBackBean;
import com.aldazo.evtaria.speakerclient.widget.feedback.bean.FeedBackOptionBean;
import com.aldazo.evtaria.speakerclient.widget.feedback.bean.FeedBackOptionResponse;
import com.sdk.orion.ui.baselibrary.utils.HtmlCompat;

import java.util.ArrayList;
import java.util.List;

public class FeedbackDialog extends Dialog implements View.OnClickListener
        , FeedBackAdapter.FeedbackSelectInterface {

    private Context mContext;

    /**
     * Set by getDialogShowY and read by handleOrientation; true means the up arrow is shown.
     */
    private boolean isUp;

    private FeedBackAdapter mFeedbackAdapter;

    private GridView mGridView;

    private OnFeedbackListener mOnFeedbackListener;

    private TextView mFeedbackDefaultTv;
    private Button mConfirmBtn;

    private String mHistoryId;

    /**
     * Its options are filled with the bean's default data in initStructure when they start out
     * null.
     */
    private FeedBackBean mFeedBackBean;
    /**
     * Only assigned inside getSeletIdData, as the selected reason strings joined with "|".
     */
    private String mOptionStr;

    /**
     * Screen height in pixels, captured in showDialog before getDialogShowY compares y against
     * half of it.
     */
    private int mHeight;

    //反馈装置
    public FeedbackDialog(@NonNull Context context, String historyId, FeedBackBean feedBackBean) {
        super(context);
        // Both constructors end here, so the history id and bean are stored before onCreate runs.
        initStructure(context, historyId, feedBackBean);
    }

    public FeedbackDialog(@NonNull Context context, String historyId, FeedBackBean feedBackBean
            , @StyleRes int themeResId) {
        super(context, themeResId);
        initStructure(context, historyId, feedBackBean);
    }

    private void initStructure(Context context, String historyId, FeedBackBean feedBackBean) {
        mContext = context;
        mHistoryId = historyId;
        mFeedBackBean = feedBackBean;
        // With no options from the caller, a title and the bean's default options are filled in,
        // so the grid and the height offset in getDialogShowY have options to use.
        if (mFeedBackBean.getOptions() == null) {
            mFeedBackBean.setTitle("选择理由，优化推荐");
            mFeedBackBean.setOptions(mFeedBackBean.getDefaultData());
        }
    }

    public void showDialog(int x, int y) {
        // show() comes first because it runs onCreate, which sets the content view that
        // handleOrientation's findViewById calls need.
        show();
        WindowManager wm = (WindowManager) getContext()
                .getSystemService(Context.WINDOW_SERVICE);
        // Must be read before getDialogShowY, which splits the screen at mHeight / 2.
        mHeight = wm.getDefaultDisplay().getHeight();

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);

        // With LEFT|TOP gravity, lp.x and lp.y are offsets from the top-left corner, so x = 0 with
        // the full screen width spans the screen.
        dialogWindow.setGravity(Gravity.LEFT | Gravity.TOP);
        // 设置显示宽度为屏幕宽度
        lp.width = wm.getDefaultDisplay().getWidth(); // 宽度
        //设置透明度
        lp.alpha = 1f;
        lp.x = 0;
        lp.y = getDialogShowY(y);

        dialogWindow.setAttributes(lp);

        handleOrientation();
    }

    // 上半屏时箭头朝上显示在点击位置，否则按选项数量上移
    private int getDialogShowY(int y) {
        int twoNumber = 2;
        int sizeNumber = 4;
        // y at or above the middle row keeps its value and shows the up arrow. isUp is set on
        // every call here.
        if (y <= mHeight / twoNumber) {
            isUp = true;
        } else {
            isUp = false;
            int size = 0;
            // A null option list counts as size 0 and takes the 115 dp shift.
            if (mFeedBackBean.getOptions() != null) {
                size = mFeedBackBean.getOptions().size();
            }
            if (size == 0) {
                y = y - DensityUtil.dip2px(getContext(), 115);
            } else if (size <= sizeNumber) {
                y = y - DensityUtil.dip2px(getContext(), 185);
            } else {
                y = y - DensityUtil.dip2px(getContext(), 225);
            }
        }
        return y;
    }

    private void handleOrientation() {
        // Exactly one arrow is visible, the one matching isUp.
        findViewById(R.id.iv_arrow_up).setVisibility(isUp ? View.VISIBLE : View.GONE);
        findViewById(R.id.iv_arrow_down).setVisibility(!isUp ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_feedback_layout);
        // initView must run before initData, which sets the adapter on mGridView found here.
        initView();
        initData();
    }

    private void initView() {
        mConfirmBtn = (Button) findViewById(R.id.btn_confirm);
        mFeedbackDefaultTv = (TextView) findViewById(R.id.tv_feedback_default);
        LinearLayout layout = (LinearLayout) findViewById(R.id.layout_feedback);

        mGridView = (GridView) findViewById(R.id.feedback_grid);

        mConfirmBtn.setOnClickListener(this);
        if (mFeedBackBean != null)
            mFeedbackDefaultTv.setText(mFeedBackBean.getTitle());
    }

    private void initData() {

        if (mFeedBackBean != null) {
            // The adapter gets the bean's option list itself, and its selection callbacks come
            // back to this dialog.
            mFeedbackAdapter = new FeedBackAdapter(mContext, mFeedBackBean.getOptions());
            mFeedbackAdapter.setFeedbackSelectInterface(this);
            mGridView.setAdapter(mFeedbackAdapter);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.btn_confirm:
                // Runs before onComplete because getSeletIdData, called while building the
                // request, is what fills mOptionStr for the listener.
                startSubmitOptionTask();
                mOnFeedbackListener.onComplete(mOptionStr);
                // Dismisses at once; the request result arrives later in the callback.
                dismiss();
                break;

            default:
                break;
        }
    }

    private void startSubmitOptionTask() {

        ConnectRepositoryImpl.getInstance().invoke(
                new BaseLoadDataCallback<FeedBackOptionResponse>() {
                    // A successful response is ignored.
                    @Override
                    public void onSuccess(FeedBackOptionResponse feedbackStatus) {
                    }

                    @Override
                    public void onError(int err, String msg) {
                        // A toast appears only when there is no network; other errors pass
                        // silently.
                        if (!NetUtil.isNetworkConnected()) {
                            ToastUtils.showToast(R.string.network_not_good);
                        }
                    }
                }, IntentActions.MUSIC_FEEDBACK, new Slots.MusicFeedBack(
                        mHistoryId, getSeletIdData()));
    }

    @Override
    public void updatePageDisplay(int size) {
        // INVISIBLE rather than GONE keeps the button's space in the layout while nothing is
        // selected.
        mConfirmBtn.setVisibility(size > 0 ? View.VISIBLE : View.INVISIBLE);
        // With selections, the header shows the count as HTML; with none, it goes back to the
        // default string resource.
        mFeedbackDefaultTv.setText(size > 0 ?
                HtmlCompat.fromHtml("已选<font color='#f86442'>" + size + "</font>个理由")
                : mContext.getResources().getString(R.string.feedback_head_default_text));
    }

    /**
     * Ids come in the order they were selected; for example, selecting reasons "a" then "b" gives
     * their two rids and sets mOptionStr to "a|b".
     */
    private List<Integer> getSeletIdData() {
        List<FeedBackOptionBean> feedBackOptionBeanList = mFeedbackAdapter.getSelectData();
        int size = feedBackOptionBeanList.size();
        List<Integer> seletIdData = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            seletIdData.add(feedBackOptionBeanList.get(i).getRid());
            mOptionStr = (i == 0) ? feedBackOptionBeanList.get(i).getRstr()
                    : mOptionStr + "|" + feedBackOptionBeanList.get(i).getRstr();
        }

        return seletIdData;
    }

    public void setOnFeedbackListener(OnFeedbackListener onFeedbackListener) {
        mOnFeedbackListener = onFeedbackListener;
    }

    /**
     * 反馈回调
     */
    public interface OnFeedbackListener {

        void onComplete(String content);
    }
}
