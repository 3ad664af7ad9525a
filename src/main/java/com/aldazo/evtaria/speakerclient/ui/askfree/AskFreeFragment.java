package com.aldazo.evtaria.speakerclient.ui.askfree;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.askfree.mvp.AskFreePresenterImpl;
import com.aldazo.evtaria.speakerclient.ui.askfree.mvp.AskFreeViewImpl;
import com.sdk.orion.ui.baselibrary.fragment.BaseFragment;
import com.sdk.orion.ui.baselibrary.utils.ToastUtils;

/**
 * Wake-free (ask-free) settings page, opened by ovs://minaskfree: one switch and an instruction picture.
 */
public class AskFreeFragment extends BaseFragment {

    private AskFreeViewImpl mView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_askfree_e2;
    }

    @Override
    protected void initView() {
        mView = new AskFreeViewImpl();
        // The presenter registers itself with the view; bind then starts it.
        new AskFreePresenterImpl(mView);
        mView.bind(this, mContentView);
    }

    public void showToast(int resId) {
        ToastUtils.showToast(resId);
    }

    @Override
    public void onDestroy() {
        if (mView != null) {
            mView.destroy();
        }
        super.onDestroy();
    }
}
