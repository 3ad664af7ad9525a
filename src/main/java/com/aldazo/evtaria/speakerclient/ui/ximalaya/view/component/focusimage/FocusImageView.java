package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.focusimage;

public class FocusImageView extends android.widget.RelativeLayout {
}
