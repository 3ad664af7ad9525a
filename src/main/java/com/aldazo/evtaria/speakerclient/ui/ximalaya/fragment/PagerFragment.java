package com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment;

public abstract class PagerFragment<T> extends com.ximalaya.ting.android.xdeviceframework.fragment.BaseFragment {
}
