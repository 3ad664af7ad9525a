/*
 * Children-mode login screen. When data loads, it asks OrionClient for the children-mode login
 * status of this device, and each request hands this fragment to its callback. queryLoginStatus
 * and showStatus are package-visible and final, so callbacks in this package can call them.
 * Confirm logs in with accessUrl, quit leaves children mode, and cancel goes back or closes the
 * activity.
 */
package com.aldazo.evtaria.speakerclient.ui.account;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.basefw.BaseFragment;
import com.aldazo.evtaria.speakerclient.utils.MarketingUrls;
import com.aldazo.evtaria.speakerclient.utils.ScreenUtils;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.utils.ToastUtil;

/**
 * 儿童模式登录
 */
public class XmChildrenFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Login URL used by confirm; it starts empty, and loginXmChildren will not log in while it is
     * empty.
     */
    String accessUrl = "";
    String pendingValue = "";

    TextView tipsView;

    private LinearLayout parentLayout;
    private TextView phoneNumberView;
    private ImageView tipsIcon;
    private TextView confirmView;
    private TextView cancelView;
    private TextView quitView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_xm_children;
    }

    @Override
    protected void initView() {
        parentLayout = findViewById(R.id.ll_parent);
        phoneNumberView = findViewById(R.id.tv_phone_num);
        tipsView = findViewById(R.id.tv_tips);
        confirmView = findViewById(R.id.tv_confirm);
        cancelView = findViewById(R.id.tv_cancel);
        quitView = findViewById(R.id.tv_quit);
        tipsIcon = findViewById(R.id.iv_tips);
        // The tips image is as wide as its parent, as tall as the screen is wide, and pinned to
        // the bottom; on a 1080 px wide screen it is 1080 px tall.
        int screenWidth = ScreenUtils.getScreenWidth();
        FrameLayout.LayoutParams tempParams = new FrameLayout.LayoutParams(FrameLayout
                .LayoutParams.MATCH_PARENT, screenWidth, Gravity.BOTTOM);
        tipsIcon.setLayoutParams(tempParams);
        confirmView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        quitView.setOnClickListener(this);
        initLoadingHelper(parentLayout);
    }

    @Override
    protected void loadData() {
        super.loadData();
        // Uses the same skill tag that quitChildrenMode sends, so the status query and the quit
        // request refer to one skill.
        queryLoginStatus(MarketingUrls.skillTagErtongmoshi);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                // If handleClickBack does not consume the click, the hosting activity is closed;
                // the null check covers a fragment that is no longer attached.
                if (!handleClickBack()) {
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }
                break;
            case R.id.tv_confirm:
                loginXmChildren();
                break;
            case R.id.tv_quit:
                quitChildrenMode();
                break;
            default:
                break;
        }
    }

    private void quitChildrenMode() {
        OrionClient.getInstance().quitXmChildren(MarketingUrls.skillTagErtongmoshi,
                AccountManager.getDeviceSn(), new ChildrenSyncCallback(this));
    }

    private void loginXmChildren() {
        // Without an access URL there is nothing to log in to, so the user is asked to leave and
        // retry and xmLogin is not called.
        if (TextUtils.isEmpty(accessUrl)) {
            ToastUtil.showToast("访问地址无效请退出重试");
            return;
        }
        OrionClient.getInstance().xmLogin(accessUrl, new ChildrenLoginCallback(this));
    }

    /**
     * 查询登录状态
     *
     * @param url 查询URL
     */
    final void queryLoginStatus(String url) {
        // The same url is handed to the callback along with this fragment.
        OrionClient.getInstance().getXmChildrenLoginStatus(url, false, AccountManager.getDeviceSn(),
                new ChildrenStatusCallback(this, url));
    }

    /**
     * 根据返回结果显示当前状态
     *
     * @param tips 号码栏显示的文字
     * @param login 是否登录
     */
    final void showStatus(String tips, boolean login) {
        phoneNumberView.setText(tips);
        // When logged in, only quit is visible; when logged out, confirm and cancel are visible
        // and quit is hidden, so the two sets never show together.
        if (login) {
            quitView.setVisibility(View.VISIBLE);
            confirmView.setVisibility(View.GONE);
            cancelView.setVisibility(View.GONE);
        } else {
            quitView.setVisibility(View.GONE);
            confirmView.setVisibility(View.VISIBLE);
            cancelView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean showPlayer() {
        return false;
    }
}
