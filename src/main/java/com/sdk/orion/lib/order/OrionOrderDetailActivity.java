/*
 * Opens an order detail screen whose content is an OrionOrderDetailFragment. The static start
 * methods put the order as a Serializable extra and, if a ResponseCallBackListener is given,
 * register it in the CallbackManager singleton under a generated key, since the listener object
 * itself is not stored in the extras. On each resume the activity reads the current intent, looks
 * the listener up by that key and replaces the fragment with a fresh one. onStart sends a
 * page-view report with the source channel, order number and amount, and pressing back reports
 * error "902" to the listener before closing.
 */
package com.sdk.orion.lib.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.sdk.orion.bean.XYSpeakerHistory;
import com.sdk.orion.ui.baselibrary.activity.BaseActivity;
import com.sdk.orion.ui.baselibrary.config.OrionResConfig;
import com.sdk.orion.ui.baselibrary.infoc.record.PayDetailReport;
import com.sdk.orion.ui.baselibrary.plantform.listener.CallbackManager;
import com.sdk.orion.ui.baselibrary.plantform.listener.ResponseCallBackListener;
import com.sdk.orion.ui.baselibrary.utils.DensityUtil;

/**
 * Describe: 订单详情页
 */
public class OrionOrderDetailActivity extends BaseActivity {


    /**
     * 订单
     */
    public static final String KEY_DATA = ":key_data";
    /**
     * 渠道来源
     */
    public static final String KEY_SOURCE = ":key_source";

    /**
     * 返回回调
     */
    private static final String PARAMS_KEY_LISTENER = "key_listener";


    private Bundle mBundle;
    private ResponseCallBackListener mListener;

    private String mSource = "";

    /**
     * @param data 订单
     */
    public static Intent getIntent(Context context, XYSpeakerHistory.ListBean.ResponseBean.OrderBean data, ResponseCallBackListener responseCallBackListener) {
        //按需设置状态栏颜色
        OrionResConfig.getInstance().setStatusBarDark(OrionResConfig.getInstance().isFragmentTabBarColorDark("OrionOrderDetailActivity"));

        Intent intent = new Intent(context, OrionOrderDetailActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets callers start this activity from a non-Activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_DATA, data);
        createRequestParamBundle(bundle, responseCallBackListener);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * @param data 订单
     */
    public static void pushStart(Context context, XYSpeakerHistory.ListBean.ResponseBean.OrderBean data, ResponseCallBackListener listener) {
        // The push flag is set on the order before it goes into the extras, so the flag travels
        // with the order.
        data.setPush(true);
        Intent intent = getIntent(context, data, listener);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }



    /**
     * @param data 订单
     */
    public static void start(Context context, XYSpeakerHistory.ListBean.ResponseBean.OrderBean data, ResponseCallBackListener listener, String source) {
        data.setPush(false);
        Intent intent = getIntent(context, data, listener);
        // Only this overload adds a source; the others leave it unset, and onStart then stores it
        // as "".
        intent.putExtra(KEY_SOURCE, source);
        context.startActivity(intent);
    }


    /**
     * @param data 订单
     */
    public static void start(Context context, XYSpeakerHistory.ListBean.ResponseBean.OrderBean data, ResponseCallBackListener listener) {
        data.setPush(false);
        context.startActivity(getIntent(context, data, listener));
    }


    @Override
    public boolean showPlayer() {
        return false;
    }

    /**
     * With a null listener no key is written, so setIntentData later looks up a null key.
     */
    private static void createRequestParamBundle(Bundle argumentBundle, ResponseCallBackListener listener) {
        if (listener != null) {
            CallbackManager callbackManager = CallbackManager.getInstance();
            String listenerKey = callbackManager.genCallbackKey();
            callbackManager.setResponseCallBackListener(listenerKey, listener);
            argumentBundle.putString(PARAMS_KEY_LISTENER, listenerKey);
        }
    }


    @Override
    protected int getMiniPlayerBottomMargin() {
        // The mini player sits 70dp above the bottom, converted to pixels for the current screen
        // density.
        return DensityUtil.dip2px(mActivity, 70);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.orion_sdk_skill_eq_detail_activity);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent is stored so that the onResume following it rebuilds the fragment from
        // the new order.
        setIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        setIntentData();
    }

    @Override
    public void onBackPressed() {
        if (null != mListener) {
            // Back counts as a cancel: the listener gets code "902" with a localized message, and
            // super.onBackPressed is skipped in favour of finish().
            mListener.onError("902", getResources().getString(R.string.orion_sdk_pay_dialog_operation_back));
        }
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }
        mSource = intent.getStringExtra(KEY_SOURCE);
        if (TextUtils.isEmpty(mSource)) {
            mSource = "";
        }
        XYSpeakerHistory.ListBean.ResponseBean.OrderBean data = (XYSpeakerHistory.ListBean.ResponseBean.OrderBean) intent.getSerializableExtra(KEY_DATA);
        // The order is read here to report it, which requires the KEY_DATA extra to be present.
        PayDetailReport.pageViewReport(mSource, data.getOrderNo(), data.getAmount());
    }

    public void setIntentData() {
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }
        mBundle = intent.getExtras();

        if (mBundle != null) {
            mListener = CallbackManager.getInstance().getResponseCallBackListener(mBundle.getString(PARAMS_KEY_LISTENER));
        }

        XYSpeakerHistory.ListBean.ResponseBean.OrderBean data = (XYSpeakerHistory.ListBean.ResponseBean.OrderBean) intent.getSerializableExtra(KEY_DATA);
        FragmentManager fm = getSupportFragmentManager();
        OrionOrderDetailFragment fragment = OrionOrderDetailFragment.newInstance(data, mTheme, mListener);
        // Runs on every resume, so returning to the screen always replaces the fragment with one
        // built from the current extras.
        fm.beginTransaction().replace(R.id.eq_activity, fragment).commit();

    }

}
