package com.ximalaya.ting.android.hybridview.listener;

import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.ximalaya.ting.android.hybridview.HybridView;

/**
 * 页面加载监听器
 *
 */
public interface PageLoadListener {

    /**
     * 页面开始加载
     */
    void onPageStarted(HybridView view, String url);

    /**
     * 页面加载完成
     */
    void onPageFinished(HybridView view, String url);

    /**
     * 页面提交时
     */
    void onPageCommit(HybridView view, String url);

    /**
     * 加载错误时调用(客户端加载错误)
     */
    void onReceivedError(HybridView view, String failingUrl, int errorCode, String description);

    /**
     * 加载错误时调用(服务器加载错误)
     */
    void onReceivedHttpError(HybridView hybridView, String url,
                             WebResourceRequest request, WebResourceResponse response);

}
