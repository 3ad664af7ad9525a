package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.focusimage;

public class ViewPagerInScroll extends androidx.viewpager.widget.ViewPager {
}
