/*
 * Describes a monitored page by its root view and two URL strings.
 */
package com.ximalaya.ting.android.pagemonitor;

import android.view.View;

public interface PageInfo {
    View getView();
    String getOriginUrl();
    String getUrl();
}
