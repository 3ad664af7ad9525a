/*
 * Page indicator type that adds nothing beyond ViewPager's page-change callbacks.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.focusimage;

import androidx.viewpager.widget.ViewPager;

public interface PageIndicator extends ViewPager.OnPageChangeListener {
}
