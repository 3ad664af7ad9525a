package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.focusimage;

public class FocusImageView extends android.widget.RelativeLayout {
}
