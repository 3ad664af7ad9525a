/*
 * Any page indicator must also handle ViewPager page-change callbacks.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view;

import androidx.viewpager.widget.ViewPager;

public interface PageIndicator extends ViewPager.OnPageChangeListener {
}
