package com.aldazo.evtaria.speakerclient.base;

import android.os.Bundle;

import com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.IFragmentFinish;
import com.ximalaya.ting.android.xdeviceframework.fragment.BaseActivityLikeFragment;

/**
 * 类描述:对外Fragment栈管理接口
 */
public interface IXYBaseFragment {

    /**
     * 打开新的页面
     */
    BaseActivityLikeFragment startFragment(Class<?> cls, Bundle bundle);

    /**
     * 打开新的页面,指定进出动画及结束回调
     */
    BaseActivityLikeFragment startFragment(Class<?> cls, Bundle bundle, int enterAnim, int exitAnim, IFragmentFinish listener);
}
