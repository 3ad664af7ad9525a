/*
 * Abstract base for list screens. It passes the slide flag and the finish callback to BaseFragment
 * and makes subclasses handle refresh, load-more, click and item-click events.
 */
package com.ximalaya.ting.android.xdeviceframework.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.ximalaya.ting.android.xdeviceframework.view.SlideView;
import com.ximalaya.ting.android.xdeviceframework.view.refreshload.RefreshLoadMoreListener;

import java.util.Map;

public abstract class BaseListFragment extends BaseFragment implements RefreshLoadMoreListener,View.OnClickListener,
        AdapterView.OnItemClickListener {
    public BaseListFragment(boolean canSLided, SlideView.IOnFinishListener callBack) {
        super(canSLided, callBack);
    }

    /**
     * Subclasses fetch the page given by pageId, with extra request values in params.
     */
    protected abstract void getListData(int pageId, Map<String, Object> params);
}
