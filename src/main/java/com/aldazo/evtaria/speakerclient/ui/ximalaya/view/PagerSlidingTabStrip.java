package com.aldazo.evtaria.speakerclient.ui.ximalaya.view;

public class PagerSlidingTabStrip extends android.widget.HorizontalScrollView {
}
