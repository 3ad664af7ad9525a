package com.sdk.orion.ui.baselibrary.web;

/** What a host registers with OrionWebViewUtil to hear of the web page's operations (no caller yet). */
public interface OperateListener {
}
