package com.ximalaya.ting.android.hybridview;

import androidx.fragment.app.Fragment;

import com.tencent.smtt.sdk.WebView;

import java.util.Set;

/**
 * HybridView的宿主（HybridHost）。
 */
public interface HybridHost {
    /**
     * @return 该HybridHost是否处于可使用状态。
     */
    boolean isAlive();
    /**
     * 返回HybridHost所绑定的WebView。
     * @return 该HybridHost所绑定的WebView。
     */
    WebView getWebView();
    /**
     * 为HybridHost添加生命周期事件监听器{@link LifeCycleListener}。
     * @param listener 生命周期事件监听器
     */
    void addLifeCycleListener(LifeCycleListener listener);

    /**
     * 获取已绑定的{@link LifeCycleListener}对象。
     * @return 生命周期事件监听器集合
     */
    Set<LifeCycleListener> getLifeCycleListeners();

    /**
     * @return WebView所附着的Fragment
     */
    Fragment getAttachFragment();
}
