/*
 * Shows one order's details (name, first picture, price, description and a pay button labelled by
 * status) from an order bean passed in the fragment arguments. newInstance puts the bean and an
 * optional theme id into a Bundle. If a callback listener is given, it registers it with
 * CallbackManager under a generated key and stores only that key. onCreate reads all three back.
 * onCreateView inflates and looks up the views, and onResume fills them through initData and wires
 * the back icon, so the views must exist before initData runs.
 */
package com.sdk.orion.lib.order;

import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.sdk.orion.bean.XYSpeakerHistory;
import com.sdk.orion.ui.baselibrary.config.OrionResConfig;
import com.sdk.orion.ui.baselibrary.plantform.listener.CallbackManager;
import com.sdk.orion.ui.baselibrary.plantform.listener.ResponseCallBackListener;
import com.sdk.orion.ui.baselibrary.utils.AttrUtils;
import com.sdk.orion.ui.baselibrary.utils.ImageLoader;

public class OrionOrderDetailFragment extends Fragment {

    /**
     * Argument key for the serialized order bean; KEY_THEME holds a theme resource id, where 0
     * means no theme override.
     */
    public static final String ORDER_BEAN = "order_bean";
    public static final String KEY_THEME = ":key_theme";
    /**
     * Argument key for the CallbackManager key string, so the Bundle carries only a String rather
     * than the listener object.
     */
    private static final String PARAMS_KEY_LISTENER = "key_listener";

    /**
     * Resolved in onCreate; stays null when no arguments exist.
     */
    private ResponseCallBackListener mListener;

    private ImageView mLeftIv;
    private TextView mTitleTv, mOrderNameTv, mOrderPriceTv, mOrderDetailTv, mPayButtonTv;
    private ImageView mOrderPicIv;
    private CheckBox mPayCheckBox;
    private XYSpeakerHistory.ListBean.ResponseBean.OrderBean mOrderBean;

    private static final int SUCCESS_CODE = 1;

    /**
     * 应用主题
     */
    private int mKeyTheme;


    public static OrionOrderDetailFragment newInstance(XYSpeakerHistory.ListBean.ResponseBean.OrderBean data, int key_theme, ResponseCallBackListener listener) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(ORDER_BEAN, data);
        bundle.putInt(KEY_THEME, key_theme);
        OrionOrderDetailFragment fragment = new OrionOrderDetailFragment();
        createRequestParamBundle(bundle, listener);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Does nothing for a null listener, so PARAMS_KEY_LISTENER is then absent from the bundle and
     * onCreate looks up a null key.
     */
    private static void createRequestParamBundle(Bundle bundle, ResponseCallBackListener listener) {
        if (listener != null) {
            CallbackManager callbackManager = CallbackManager.getInstance();
            String key_listener = callbackManager.genCallbackKey();
            callbackManager.setResponseCallBackListener(key_listener, listener);
            bundle.putString(PARAMS_KEY_LISTENER, key_listener);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (null != bundle) {
            // Recovers the listener that newInstance registered, using the key stored in the
            // arguments.
            mListener = CallbackManager.getInstance().getResponseCallBackListener(bundle.getString(PARAMS_KEY_LISTENER));
            mOrderBean = (XYSpeakerHistory.ListBean.ResponseBean.OrderBean) bundle.getSerializable(ORDER_BEAN);
            // A missing theme falls back to 0, which onCreateView treats as using the host's own
            // theme.
            mKeyTheme = bundle.getInt(KEY_THEME, 0);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        if (mKeyTheme != 0) {
            // Inflating through the wrapped context makes theme attributes in the layout resolve
            // against mKeyTheme.
            inflater = inflater.cloneInContext(new ContextThemeWrapper(getActivity(), mKeyTheme));
        }
        View root = inflater.inflate(R.layout.orion_sdk_skill_order_detail, container, false);

        OrionResConfig.handleTitleBar(getActivity(), root.findViewById(R.id.rl_top), true);

        mLeftIv = (ImageView) root.findViewById(R.id.iv_left);

        mTitleTv = (TextView) root.findViewById(R.id.tv_title);

        mOrderNameTv = (TextView) root.findViewById(R.id.order_name);
        mOrderPicIv = (ImageView) root.findViewById(R.id.order_pic);
        mOrderPriceTv = (TextView) root.findViewById(R.id.order_price);
        mOrderDetailTv = (TextView) root.findViewById(R.id.order_detail);
        mPayCheckBox = (CheckBox) root.findViewById(R.id.check_pay);
        // The pay checkbox starts checked every time the view is created.
        mPayCheckBox.setChecked(true);
        mPayButtonTv = (TextView) root.findViewById(R.id.pay_button);


        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Called from each onResume, so views are refilled every time the fragment resumes; with a
     * null mOrderBean only the title and button background are set.
     */
    private void initData() {
        mTitleTv.setText(R.string.orion_sdk_order_orion_pay);
        if (null != mOrderBean) {
            mOrderNameTv.setText(mOrderBean.getSubject());
            // Only the first picture is loaded; a null or empty list leaves the image view as
            // inflated.
            if (null != mOrderBean.getPictures() && 0 != mOrderBean.getPictures().size()) {
                ImageLoader.loadImage(mOrderBean.getPictures().get(0), R.drawable.orion_sdk_pic_payment_default, mOrderPicIv);
            }
            // The amount is inserted into the localized price format string.
            mOrderPriceTv.setText(String.format(getString(R.string.orion_sdk_order_s_yuan), mOrderBean.getAmount()));
            mOrderDetailTv.setText(mOrderBean.getDetail());
            // Status 1 shows the paid label and disables the button; any other status shows the
            // pay label with the button left enabled.
            if (mOrderBean.getStatus() == 1) {
                mPayButtonTv.setText(R.string.orion_sdk_order_pay_success);
                mPayButtonTv.setEnabled(false);
            } else {
                mPayButtonTv.setText(R.string.orion_sdk_order_pay);
            }
        }
        // The background drawable comes from a theme attribute resolved against the activity.
        mPayButtonTv.setBackgroundResource(AttrUtils.getAttrId(getActivity(), R.attr.orion_sdk_btn_selector_drawable));
    }

    @Override
    public void onResume() {
        super.onResume();

        initData();

        // Assigned on each resume, replacing the previous click listener.
        mLeftIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a listener, back reports error code "902" with the back-operation message
                // and then finishes the host activity; without one, the click does nothing.
                if (null != mListener) {
                    mListener.onError("902", getResources().getString(R.string.orion_sdk_pay_dialog_operation_back));
                    getActivity().finish();
                }
            }
        });
    }
}
