package com.cmcm.xiaobao.phone.smarthome.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.cmcm.xiaobao.phone.smarthome.baseui.BaseFragment;

import org.aspectj.lang.JoinPoint;

/**
 * A fragment of the smart-home tab pages that loads its data the first time it is shown (view
 * created and visible to the user), not when it is created inside a pager.
 */
public abstract class AbstractLazyLoadFragment extends BaseFragment {
    protected Activity mActivity;
    protected View mContentView;
    private boolean dataLoaded;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle bundle) {
        mActivity = getActivity();
        View view = super.onCreateView(inflater, container, bundle);
        mContentView = view;
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        lazyLoad();
    }

    private void lazyLoad() {
        if (!dataLoaded && mContentView != null && getUserVisibleHint() && isResumed()) {
            dataLoaded = true;
            loadData();
        }
    }

    /**
     * The page's own inflation, as the woven inflate call runs it.
     */
    public static View inflate_aroundBody0(AbstractLazyLoadFragment fragment, LayoutInflater inflater, int layoutId,
                                           ViewGroup root, boolean attachToRoot, JoinPoint joinPoint) {
        return inflater.inflate(layoutId, root, attachToRoot);
    }
}
