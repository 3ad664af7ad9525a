package com.aldazo.evtaria.speakerclient.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import androidx.annotation.Nullable;

import com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.IFragmentFinish;
import com.ximalaya.ting.android.xdeviceframework.fragment.BaseActivityLikeFragment;

/**
 * Base of the app's content pages (home content tab, VIP tab, album detail, search...): the framework's
 * activity-like fragment, plus initListener() once the page's views exist, findView(), and startFragment(),
 * which opens another content page in its own ContainsXyFragmentActivity.
 */
public abstract class XYBaseActivityLikeFragment extends BaseActivityLikeFragment implements IXYBaseFragment {

    /** Hooks the page's listeners to the views made by initUi. */
    protected abstract void initListener();

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The pages' @BindView fields (their committed *_ViewBinding classes) are filled before initUi reads them.
        ButterKnife.bind(this, view);
        super.onViewCreated(view, savedInstanceState);
        initListener();
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T findView(int id) {
        return (T) findViewById(id);
    }

    @Override
    public BaseActivityLikeFragment startFragment(Class<?> cls, Bundle bundle) {
        return startFragment(cls, bundle, 0, 0, null);
    }

    @Override
    public BaseActivityLikeFragment startFragment(Class<?> cls, Bundle bundle, int enterAnim, int exitAnim,
                                                  IFragmentFinish listener) {
        if (getActivity() == null) {
            return null;
        }
        Intent intent = ContainsXyFragmentActivity.getStartIntent(getActivity(), cls, null);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        if (enterAnim != 0 || exitAnim != 0) {
            getActivity().overridePendingTransition(enterAnim, exitAnim);
        }
        return null;
    }
}
