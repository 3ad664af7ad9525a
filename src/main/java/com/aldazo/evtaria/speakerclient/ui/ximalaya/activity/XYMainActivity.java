package com.aldazo.evtaria.speakerclient.ui.ximalaya.activity;

public class XYMainActivity extends XYBaseActivity {
}
