package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view;

class VIPXimaLectureMoreClickListener {
}
