package com.ximalaya.ting.android.hybridview;

import androidx.fragment.app.FragmentActivity;

import com.ximalaya.ting.android.hybridview.view.TitleBar2;

/** A HybridHost that is a view placed in a fragment: it knows its activity and the page's title bar. */
public interface HybridContainer extends HybridHost {
    FragmentActivity getActivityContext();

    TitleBar2 getTitleView();
}
